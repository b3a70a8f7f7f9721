/*
 * Declares one call that returns the raw JSON text of a source.
 */
package app.renvivio.json.interfaces;

public interface IUtilsJSON {
	
	public String obtenerEstructuraJSON() throws Exception;
		
}
