package app.renvivio.functions.json;

import app.renvivio.constants.Constantes;

import org.json.JSONArray;
import org.json.JSONException;

/**
 * The full addresses of a property's images, fetched from the server when it is built.
 */
public class ImageUtilsJSON extends BaseUtilsJSON {

	private String idPropiedad;
	private String[] listaPathImagenes;

	/**
	 * When the server's answer is not a JSON array of names, the list stays null.
	 */
	public ImageUtilsJSON(String pIdPropiedad) {

		// The id must be set before obtenerEstructuraJSON, because the request address uses it.
		this.idPropiedad = pIdPropiedad;
		try {
			JSONArray nombres = new JSONArray(obtenerEstructuraJSON());
			String[] paths = new String[nombres.length()];
			for (int i = 0; i < nombres.length(); i++) {
				paths[i] = Constantes.pathRaiz + "images/" + idPropiedad + "/" + nombres.getString(i);
			}
			// Assigned only after every name is read, so a bad element leaves the list null
			// instead of partly filled.
			this.listaPathImagenes = paths;
		} catch (JSONException e) {
			e.printStackTrace();
		}
	}

	public String obtenerEstructuraJSON() {
		return obtenerStringJSONConURL(Constantes.pathRaiz + "/app/json/getImagenesPropiedad.php?idpropiedad=" + idPropiedad);
	}

	/**
	 * Null when the fetch failed; BaseUtils.getLongitudArray counts that as 0.
	 */
	public String[] getListaPathImagenes() {
		return listaPathImagenes;
	}
}
