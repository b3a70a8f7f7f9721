/*
 * Fetches the agency's JSON from the server and maps it into an Inmobiliaria with its map point.
 * getInstance lazily makes one shared instance, but the instance keeps no data, so each
 * getInmobiliaria call does a fresh network read.
 */
package app.renvivio.functions.json;

import app.renvivio.constants.Constantes;
import app.renvivio.exception.InmobiliariaNoEncontradaException;
import app.renvivio.model.Inmobiliaria;
import app.renvivio.model.MapaGoogle;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Reads the agency's data from the server on every call.
 */
public class InmobiliariaUtilsJSON extends BaseUtilsJSON {

	private static InmobiliariaUtilsJSON inmobiliariaUtils = null;

	public static InmobiliariaUtilsJSON getInstance() {

		if (inmobiliariaUtils == null) {
			inmobiliariaUtils = new InmobiliariaUtilsJSON();
		}
		return inmobiliariaUtils;
	}

	public String obtenerEstructuraJSON() {
		return obtenerStringJSONConURL(Constantes.pathRaiz + "/app/json/getInmobiliaria.php");
	}

	public Inmobiliaria getInmobiliaria() throws InmobiliariaNoEncontradaException {

		try {
			// On an I/O failure obtenerStringJSONConURL returns "", which this constructor rejects
			// with a JSONException, so an unreachable server also ends as
			// InmobiliariaNoEncontradaException.
			JSONObject inmobiliariaJSON = new JSONObject(obtenerEstructuraJSON());

			Inmobiliaria inmobiliaria = new Inmobiliaria();
			// getString throws when a key is absent, so one missing field fails the whole read
			// rather than leaving a null field.
			inmobiliaria.setTitulo(inmobiliariaJSON.getString("titulo"));
			inmobiliaria.setTelefono(inmobiliariaJSON.getString("telefono"));
			inmobiliaria.setDescripcion(inmobiliariaJSON.getString("descripcion"));
			inmobiliaria.setDireccion(inmobiliariaJSON.getString("direccion"));
			inmobiliaria.setHorarios(inmobiliariaJSON.getString("horarios"));
			inmobiliaria.setStaff(inmobiliariaJSON.getString("staff"));

			// As for a property, the map comes from the flat keys latitud, longitud and texto.
			MapaGoogle mapaGoogle = new MapaGoogle();
			mapaGoogle.setLatitud(inmobiliariaJSON.getString("latitud"));
			mapaGoogle.setLongitud(inmobiliariaJSON.getString("longitud"));
			mapaGoogle.setDescripcion(inmobiliariaJSON.getString("texto"));
			inmobiliaria.setMapaGoogle(mapaGoogle);

			return inmobiliaria;

		} catch (JSONException e) {
			// The JSON error is kept as the cause so it stays in the stack trace.
			throw new InmobiliariaNoEncontradaException("No se pudo leer la inmobiliaria", e);
		}
	}
}
