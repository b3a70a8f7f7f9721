package app.renvivio.exception;

/**
 * The agency's data could not be read from the server.
 */
public class InmobiliariaNoEncontradaException extends Exception {

	private static final long serialVersionUID = 1L;

	/**
	 * Wraps the JSONException from a missing key or a body that is not JSON.
	 */
	public InmobiliariaNoEncontradaException(String pMensaje, Throwable pCausa) {
		super(pMensaje, pCausa);
	}
}
