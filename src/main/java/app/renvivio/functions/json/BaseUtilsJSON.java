package app.renvivio.functions.json;

import android.util.Log;

import app.renvivio.json.interfaces.IUtilsJSON;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;

/**
 * Reads the JSON text that the agency's web server answers.
 */
public abstract class BaseUtilsJSON implements IUtilsJSON {

	/**
	 * Returns the body of a GET to pUrl as UTF-8 text, or "" when the server can't be read.
	 */
	public String obtenerStringJSONConURL(String pUrl) {

		try {
			HttpURLConnection conexion = (HttpURLConnection) new URL(pUrl).openConnection();
			try {
				// HttpURLConnection throws IOException here for an error status such as 404, so
				// that case also returns "".
				InputStream entrada = conexion.getInputStream();
				ByteArrayOutputStream contenido = new ByteArrayOutputStream();
				byte[] buffer = new byte[4096];
				for (int leidos; (leidos = entrada.read(buffer)) != -1; ) {
					contenido.write(buffer, 0, leidos);
				}
				// Decoding the whole body at once keeps a multi-byte UTF-8 character split across
				// two 4096-byte reads intact.
				return contenido.toString("UTF-8");
			} finally {
				// Disconnecting in finally releases the connection even when reading throws.
				conexion.disconnect();
			}
		} catch (IOException e) {
			Log.e("json", "No se pudo leer " + pUrl, e);
			// "" is not valid JSON, so callers see a failed read as a JSONException when they
			// parse.
			return "";
		}
	}
}
