package app.renvivio.model;

/**
 * A map point; a coordinate that is not set holds the text "null".
 */
public class MapaGoogle {

	/**
	 * Kept as text so the server's digits pass unchanged, e.g. -34.6120 keeps its trailing zero in
	 * the map link.
	 */
	private String latitud;
	private String longitud;
	private String descripcion;

	public String getLatitud() {
		return latitud;
	}

	public void setLatitud(String latitud) {
		this.latitud = latitud;
	}

	public String getLongitud() {
		return longitud;
	}

	public void setLongitud(String longitud) {
		this.longitud = longitud;
	}

	public String getDescripcion() {
		return descripcion;
	}

	public void setDescripcion(String descripcion) {
		this.descripcion = descripcion;
	}
}
