package app.renvivio.exception;

/**
 * An image could not be read from its address.
 */
public class ImagenNoEncontradaException extends Exception {

	private static final long serialVersionUID = 1L;

	/**
	 * pCausa may be null when bytes were read but did not decode into an image.
	 */
	public ImagenNoEncontradaException(String pMensaje, Throwable pCausa) {
		super(pMensaje, pCausa);
	}
}
