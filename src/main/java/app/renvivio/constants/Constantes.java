package app.renvivio.constants;

/**
 * Texts shown in place of missing data, and the addresses of the agency's web server.
 */
public class Constantes {

	/**
	 * These texts are shown to the user as they are, so changing one changes what the screens
	 * display.
	 */
	public static final String MSJ_INFO_NO_DISPONIBLE = "No disponible";
	public static final String MSJ_INFO_NO_POSEE = "No posee";
	public static final String MSJ_INFO_CONSULTAR = "Consultar";
	public static final String MSJ_INFO_PAGINA_NO_ENCONTRADA = "No se ha podido acceder a la pagina.";

	// Ends in a slash: callers append "images/..." or "/app/json/...".
	public static final String pathRaiz = "http://localhost:8080/";

	// Public page of a property; the property id is appended.
	public static final String pathPropiedad = pathRaiz + "propiedad.php?id=";

	// Placeholder: the agency's Facebook application id is not known.
	public static final String ID_APP_FB = "0000000000";
}
