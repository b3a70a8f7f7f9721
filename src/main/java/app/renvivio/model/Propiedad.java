/*
 * Holds one property's details as display-ready strings, mostly filled by
 * PublicacionUtilsJSON.crearPropiedad, which replaces missing values with placeholder messages
 * from Constantes. The Mostrar methods turn a field into a labelled line, such as "Estado: Nuevo",
 * or into an empty string when the field holds MSJ_INFO_NO_DISPONIBLE, so views can hide that
 * line. Image paths are built from Constantes.pathRaiz and the property id.
 */
package app.renvivio.model;

import app.renvivio.constants.Constantes;

public class Propiedad {

	private int idPropiedad;
	private String direccion;
	private String Antiguedad;
	private String cantBanios;
	private String cantDormitorios;
	private String descripcion;
	private String cochera;
	private String patio;
	private String ubicacion;
	private String estado;
	/**
	 * crearPropiedad does not set this field, so it stays null unless a caller sets it.
	 */
	private String cotizacion;
	private String tipoPropiedad;
	private String superficieLote; 
	private String montoExpensas;
	private String balcon;
	private String medidas;
	private String pathImagenDefinitiva;
	private String supCubierta;
	/**
	 * Not filled by crearPropiedad; it stays null unless a caller sets it.
	 */
	private String codigo;
	/**
	 * Built by crearPropiedad from the latitud, longitud and texto keys.
	 */
	private MapaGoogle mapaGoogle;
	
	
	public int getIdPropiedad() {
		return idPropiedad;
	}
	
	public void setIdPropiedad(int idPropiedad) {
		this.idPropiedad = idPropiedad;
	}
	
	public String getDireccion() {
		return direccion;
	}
	
	public void setDireccion(String direccion) {
		this.direccion = direccion;
	}
	
	public String getAntiguedad() {
		return Antiguedad;
	}
	
	public void setAntiguedad(String antiguedad) {
		Antiguedad = antiguedad;
	}
	
	public String getCantBanios() {
		return cantBanios;
	}
	
	public void setCantBanios(String cantBanios) {
		this.cantBanios = cantBanios;
	}
	
	public String getCantDormitorios() {
		return cantDormitorios;
	}
	
	public void setCantDormitorios(String cantDormitorios) {
		this.cantDormitorios = cantDormitorios;
	}
	
	public String getDescripcion() {
		return descripcion;
	}
	
	public void setDescripcion(String descripcion) {
		this.descripcion = descripcion;
	}
	
	public String getCochera() {
		return cochera;
	}
	
	public void setCochera(String cochera) {
		this.cochera = cochera;
	}
	
	public String getPatio() {
		return patio;
	}
	
	public void setPatio(String patio) {
		this.patio = patio;
	}
	
	public String getUbicacion() {
		return ubicacion;
	}
	
	public void setUbicacion(String ubicacion) {
		this.ubicacion = ubicacion;
	}
	
	public String getEstado() {
		return estado;
	}
	
	/**
	 * estado must be set first, because a null value throws NullPointerException. The match is on
	 * exact text, so only the placeholder itself is hidden.
	 */
	public String getEstadoMostrar() {
		return getEstado().equals(Constantes.MSJ_INFO_NO_DISPONIBLE)? "":"Estado: " + getEstado(); 
	}
	
	public void setEstado(String estado) {
		this.estado = estado;
	}
	
	public String getCotizacion() {
		return cotizacion;
	}
	
	public void setCotizacion(String cotizacion) {
		this.cotizacion = cotizacion;
	}
	
	public String getTipoPropiedad() {
		return tipoPropiedad;
	}
	
	public void setTipoPropiedad(String tipoPropiedad) {
		this.tipoPropiedad = tipoPropiedad;
	}
	
	public String getSuperficieLote() {
		return superficieLote;
	}
	
	/**
	 * For example, supCubierta "120" gives "Superficie Cubierta: 120", and the placeholder gives
	 * "".
	 */
	public String getSuperficieCubiertaMostrar() {
		return getSupCubierta().equals(Constantes.MSJ_INFO_NO_DISPONIBLE)? "":"Superficie Cubierta: " + getSupCubierta();
	}
	
	public String getSuperficieLoteMostrar() {
		return getSuperficieLote().equals(Constantes.MSJ_INFO_NO_DISPONIBLE)? "":"Superficie Lote: " + getSuperficieLote();
	}
	
	/**
	 * cantDormitorios must be non-null, or the equals call throws NullPointerException.
	 */
	public String getCantidadDormitoriosMostrar() {
		return getCantDormitorios().equals(Constantes.MSJ_INFO_NO_DISPONIBLE)? "":"Cantidad Dormitorios: " + getCantDormitorios();
	}
	
	public String getCantidadBañosMostrar() {
		return getCantBanios().equals(Constantes.MSJ_INFO_NO_DISPONIBLE)? "":"Cantidad Baños: " + getCantBanios();
	}
	
	public String getAntiguedadMostrar() {
		return getAntiguedad().equals(Constantes.MSJ_INFO_NO_DISPONIBLE)? "":"Antiguedad: " + getAntiguedad();
	}
	
	/**
	 * When built by crearPropiedad, patio holds "SI" or MSJ_INFO_NO_POSEE; for example, "SI" gives
	 * "Patio: SI".
	 */
	public String getPatioMostrar() {
		return getPatio().equals(Constantes.MSJ_INFO_NO_DISPONIBLE)? "":"Patio: " + getPatio();
	}
	
	
	/**
	 * cochera comes from crearPropiedad as "SI" or MSJ_INFO_NO_POSEE and is labelled the same way
	 * as patio.
	 */
	public String getCocheraMostrar() {
		return getCochera().equals(Constantes.MSJ_INFO_NO_DISPONIBLE)? "":"Cochera: " + getCochera();
	}
	
	public String getBalconMostrar() {
		return getBalcon().equals(Constantes.MSJ_INFO_NO_DISPONIBLE)? "":"Balcon: " + getBalcon();
	}

	
	public void setSuperficieLote(String superficieLote) {
		this.superficieLote = superficieLote;
	}
	
	public String getMontoExpensas() {
		return montoExpensas;
	}
	
	public void setMontoExpensas(String montoExpensas) {
		this.montoExpensas = montoExpensas;
	}
	
	public String getBalcon() {
		return balcon;
	}
	
	public void setBalcon(String balcon) {
		this.balcon = balcon;
	}
	
	public String getMedidas() {
		return medidas;
	}
	
	public void setMedidas(String medidas) {
		this.medidas = medidas;
	}
	
	/**
	 * The id is read at call time, so it should be set first. For example, id 42 gives pathRaiz
	 * followed by "images/42/small.jpg", and an unset id gives "images/0/small.jpg".
	 */
	public String getPathImagenPrincipal(){
		
		return Constantes.pathRaiz + "images/" + getIdPropiedad() + "/" + "small.jpg";	 	
	 	
	}
	
	/**
	 * The same path for every property, because it does not use the id.
	 */
	public String getPathSinImagen(){
		
		return Constantes.pathRaiz + "images//" + "sinImagen.jpg";	 	
	 	
	}

	/**
	 * The image shown for the property: PantallaPropiedadActivity.cargarPropiedad sets it to
	 * getPathImagenPrincipal, or to getPathSinImagen when the property has no images.
	 */
	public void setPathImagenDefinitiva(String pathImagenDefinitiva){
		this.pathImagenDefinitiva = pathImagenDefinitiva;
	}
	
	public String getPathImagenDefinitiva(){
		return pathImagenDefinitiva;	
	}	


	public String getSupCubierta() {
		return supCubierta;
	}
	
	/**
	 * Gives the same result as getSuperficieCubiertaMostrar for the same supCubierta.
	 */
	public String getSupCubiertaMostrar() {
		return getSupCubierta().equals(Constantes.MSJ_INFO_NO_DISPONIBLE)? "":"Superficie Cubierta: " + getSupCubierta();
	}
	
	public void setSupCubierta(String supCubierta) {
		this.supCubierta = supCubierta;
	}
	
	public String getCodigo() {
		return codigo;
	}

	public void setCodigo(String codigo) {
		this.codigo = codigo;
	}

	public MapaGoogle getMapaGoogle() {
		return mapaGoogle;
	}

	public void setMapaGoogle(MapaGoogle mapaGoogle) {
		this.mapaGoogle = mapaGoogle;
	}

	
}
