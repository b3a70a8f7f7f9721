package app.renvivio.functions.json;

import app.renvivio.constants.Constantes;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Sends the contact form's message through the server.
 */
public class EnvioMailUtilsJSON extends BaseUtilsJSON {

	private static EnvioMailUtilsJSON envioMailUtils = null;

	/**
	 * Kept on the shared instance: enviarMail sets it before obtenerEstructuraJSON reads it, and
	 * it keeps the last query until the next send.
	 */
	private String parametros = "";

	public static EnvioMailUtilsJSON getInstance() {

		if (envioMailUtils == null) {
			envioMailUtils = new EnvioMailUtilsJSON();
		}
		return envioMailUtils;
	}

	public String obtenerEstructuraJSON() {
		return obtenerStringJSONConURL(Constantes.pathRaiz + "/app/json/enviarMail.php" + parametros);
	}

	/**
	 * The values arrive URL-encoded and go into the query as they are. Returns true only when the
	 * server answers that the message was sent.
	 */
	public boolean enviarMail(String pEmail, String pNombre, String pTelefono, String pAsunto) {

		parametros = "?email=" + pEmail + "&nombre=" + pNombre + "&telefono=" + pTelefono + "&asunto=" + pAsunto;
		try {
			// True only for a "resultado" of exactly "OK"; "ok", a missing key, a body that is not
			// JSON, or a failed read ("") all give false.
			return "OK".equals(new JSONObject(obtenerEstructuraJSON()).getString("resultado"));
		} catch (JSONException e) {
			e.printStackTrace();
			return false;
		}
	}
}
