/*
 * Turns JSON text from the server into Publicacion objects, each carrying a Propiedad with a
 * MapaGoogle. The fetch methods build a URL from Constantes.pathRaiz and pass it to the inherited
 * obtenerStringJSONConURL. They hand the returned text to getPublicaciones, which parses it as an
 * array and calls getDevolverPublicacion for each element. That method calls crearPropiedad on the
 * same object, so publication and property fields come from one flat JSON object. A single lazily
 * created instance is shared through getInstance, and it also holds a list of featured
 * publications that callers set and read.
 */
package app.renvivio.functions.json;

import android.util.Log;

import app.renvivio.constants.Constantes;
import app.renvivio.model.MapaGoogle;
import app.renvivio.model.Propiedad;
import app.renvivio.model.Publicacion;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class PublicacionUtilsJSON extends BaseUtilsJSON {
	
	/**
	 * Created on the first getInstance call and reused by every later call.
	 */
	private static PublicacionUtilsJSON publicacionUtils = null;
	
	private List<Publicacion> publicacionesDestacadas= new ArrayList<Publicacion>();
	
	public static PublicacionUtilsJSON getInstance(){
		
		if (publicacionUtils==null){
			publicacionUtils = new PublicacionUtilsJSON();			
		}		
		return publicacionUtils;		
	}	
	
	public String getEstructuraJSON() throws Exception{
		return obtenerEstructuraJSON();		
	}
	
	public boolean tieneFotosPropiedad(String pEstructuraJSON){
		return true;
	}
	
	/**
	 * Parses pEstructuraJSON as a top-level array. On a JSONException, such as text that is not an
	 * array or an element that is not an object, the error is printed and the list built so far is
	 * returned. The result can therefore be empty or partial, but the method itself always returns
	 * a list object.
	 */
	public List<Publicacion> getPublicaciones(String pEstructuraJSON){
		
		List<Publicacion> listaPublicaciones = new ArrayList<Publicacion>();
		
		try {
			
			JSONArray jsonArray = new JSONArray(pEstructuraJSON);			
			
			for (int i=0; i<jsonArray.length(); i++) {
                
                JSONObject publicacionJSON = jsonArray.getJSONObject(i); 

	       	    Publicacion publicacion = getDevolverPublicacion(publicacionJSON);
	         	listaPublicaciones.add(publicacion); 	     
			}
			
		} catch (JSONException e) {
			e.printStackTrace();
		}
		
		return listaPublicaciones;		
	}
	
	/**
	 * Fills the publication field by field. A missing key or a non-numeric idpublicacion stops the
	 * filling at that point; the exception is printed and the partly filled object is still
	 * returned, so the remaining fields stay unset.
	 */
	public Publicacion getDevolverPublicacion(JSONObject pJSONObject){
		
 		Publicacion pub = new Publicacion();
 		
        try {
       	
            pub.setIdPublicacion(Integer.valueOf(pJSONObject.getString("idpublicacion")));
            pub.setOperacion(pJSONObject.getString("operacion"));
            pub.setTitulo(pJSONObject.getString("titulo"));
            
            // "0" and "1" are currency codes; anything else is already the symbol
            if (pJSONObject.getString("moneda").equals("0") || pJSONObject.getString("moneda").equals("1")){
    	    	// For example, moneda "1" becomes "u$s" and "0" becomes "$".
    	    	pub.setMoneda((pJSONObject.getString("moneda").equals("0")? "$": "u$s"));
            }
            else {
            	pub.setMoneda(pJSONObject.getString("moneda"));
            }
            
            // A zero amount is shown as MSJ_INFO_CONSULTAR instead of a price. Only the exact text
            // "0" matches, so "150000" or "0.00" is kept as it arrives.
            pub.setMonto((pJSONObject.getString("monto").equals("0")? Constantes.MSJ_INFO_CONSULTAR: (pJSONObject.getString("monto"))));
            
           	// crearPropiedad catches its own JSONException and returns null, so the publication
           	// can end up holding a null property.
           	Propiedad prop = crearPropiedad(pJSONObject);
           	pub.setPropiedad(prop);
            
        }  catch (NumberFormatException e) {
       	 	e.printStackTrace();
        } catch (JSONException e) {
       	 	e.printStackTrace();
        }      
			
		return pub;
	}
	
	/**
	 * Reads the property from the same flat object as the publication. Text fields fall back to
	 * MSJ_INFO_NO_DISPONIBLE when empty, and yes/no fields map "0" to MSJ_INFO_NO_POSEE and any
	 * other value to "SI". A missing key returns null instead of a partial property.
	 */
	public Propiedad crearPropiedad(JSONObject pJSONObject){
		
		Propiedad prop = new Propiedad();
		
		 try {
		   		// A non-numeric idpropiedad throws NumberFormatException, which is not caught
		   		// here; getDevolverPublicacion catches it, and setPropiedad is then never called.
		   		prop.setIdPropiedad(Integer.valueOf(pJSONObject.getString("idpropiedad")));
		   	    prop.setDireccion((pJSONObject.getString("direccion").equals("")? Constantes.MSJ_INFO_NO_DISPONIBLE: (pJSONObject.getString("direccion"))));			
		   	    prop.setAntiguedad(((pJSONObject.getString("antiguedad").equals("") || (pJSONObject.getString("antiguedad") == null))? Constantes.MSJ_INFO_NO_DISPONIBLE:(pJSONObject.getString("antiguedad"))));
		   	    prop.setCantDormitorios((pJSONObject.getString("cantDormitorios")== null? Constantes.MSJ_INFO_NO_POSEE: (pJSONObject.getString("cantDormitorios"))));
		   	    prop.setDescripcion((pJSONObject.getString("descripcion").equals("")? Constantes.MSJ_INFO_NO_DISPONIBLE: (pJSONObject.getString("descripcion"))));
		   	    // For example, cochera "0" gives MSJ_INFO_NO_POSEE, while "1" or "2" both give
		   	    // "SI"; patio and balcon follow the same rule.
		   	    prop.setCochera((pJSONObject.getString("cochera").equals("0")? Constantes.MSJ_INFO_NO_POSEE: "SI"));
		   	    prop.setPatio((pJSONObject.getString("patio").equals("0")? Constantes.MSJ_INFO_NO_POSEE: "SI"));
		   	    prop.setUbicacion((pJSONObject.getString("ubicacion") != null? pJSONObject.getString("ubicacion"): Constantes.MSJ_INFO_NO_DISPONIBLE));
		   	    prop.setEstado((pJSONObject.getString("estado").equals("")? Constantes.MSJ_INFO_NO_DISPONIBLE: pJSONObject.getString("estado")));
		   	    prop.setTipoPropiedad((pJSONObject.getString("tipoPropiedad").equals("")? Constantes.MSJ_INFO_NO_DISPONIBLE: pJSONObject.getString("tipoPropiedad")));
		   	    prop.setSuperficieLote((pJSONObject.getString("superficieLote").equals("")? Constantes.MSJ_INFO_NO_DISPONIBLE: pJSONObject.getString("superficieLote")));
		   	    prop.setMontoExpensas((pJSONObject.getString("montoExpensas").equals("")? Constantes.MSJ_INFO_NO_DISPONIBLE: pJSONObject.getString("montoExpensas")));
		   	    prop.setBalcon((pJSONObject.getString("balcon").equals("0")? Constantes.MSJ_INFO_NO_POSEE: "SI"));
		   	    prop.setMedidas((pJSONObject.getString("medidas").equals("")? Constantes.MSJ_INFO_NO_DISPONIBLE: pJSONObject.getString("medidas")));
		   	    prop.setCantBanios((pJSONObject.getString("cantBanios")==null? Constantes.MSJ_INFO_NO_DISPONIBLE:  pJSONObject.getString("cantBanios")));
		   	    prop.setSupCubierta((pJSONObject.getString("supCubierta").equals("")? Constantes.MSJ_INFO_NO_DISPONIBLE: pJSONObject.getString("supCubierta")));
		   	    prop.setDireccion((pJSONObject.getString("direccion").equals("")? Constantes.MSJ_INFO_NO_DISPONIBLE: pJSONObject.getString("direccion")));

		   	    // Coordinates and the text under key "texto" are kept as strings for the map.
		   	    MapaGoogle mapaGoogle = new MapaGoogle();
		   	    mapaGoogle.setLatitud((pJSONObject.getString("latitud")== null? null: pJSONObject.getString("latitud")));
		   	    mapaGoogle.setLongitud((pJSONObject.getString("longitud")== null? null: pJSONObject.getString("longitud")));
		   	    mapaGoogle.setDescripcion((pJSONObject.getString("texto")== null? null: pJSONObject.getString("texto")));
			    prop.setMapaGoogle(mapaGoogle);

     	       return prop;
	       	
            } catch(JSONException e){
            	e.printStackTrace();
            	return null;
            }		 
	}
	
	public String obtenerEstructuraJSON() throws Exception{
		
		return obtenerStringJSONConURL(Constantes.pathRaiz + "/app/json/getPublicaciones.php");		
		        
	}
	
	/**
	 * pUrlFiltro is appended unchanged after the .php path, so it must carry its own leading query
	 * separator and encoding.
	 */
	public List<Publicacion> getPublicacionesConFiltro(String pUrlFiltro){
		Log.i("log", Constantes.pathRaiz + "app/json/getPropiedadesConFiltro.php" + pUrlFiltro);
		return getPublicaciones(obtenerStringJSONConURL(Constantes.pathRaiz + "/app/json/getPropiedadesConFiltro.php" + pUrlFiltro));
	}
	
	public List<Publicacion> getPublicacionesDestacadasEnVenta(){
		return getPublicaciones(obtenerStringJSONConURL(Constantes.pathRaiz + "/app/json/getPublicacionesDestacadasVenta.php"));
	}
	
	public List<Publicacion> getPublicacionesDestacadasEnAlquiler(){
		return getPublicaciones(obtenerStringJSONConURL(Constantes.pathRaiz + "/app/json/getPublicacionesDestacadasAlquiler.php"));
	}

	/**
	 * No method in this class fills this list. It is returned exactly as stored by
	 * setPublicacionesDestacadas, and it starts empty.
	 */
	public List<Publicacion> getPublicacionesDestacadas() {
		return publicacionesDestacadas;
	}

	public void setPublicacionesDestacadas(
			List<Publicacion> publicacionesDestacadas) {
		this.publicacionesDestacadas = publicacionesDestacadas;
	}	
}
