/*
 * Downloads a picture from an address and decodes it into a Bitmap through a lazily created shared
 * instance. Both a failed read and a body that is not an image end as ImagenNoEncontradaException.
 */
package app.renvivio.utils;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import app.renvivio.exception.ImagenNoEncontradaException;

import java.io.IOException;
import java.io.InputStream;
import java.net.URL;

public class ImageUtils {
    private static ImageUtils imageUtils = null;

    public static ImageUtils getInstance() {
        if (imageUtils == null) {
            imageUtils = new ImageUtils();
        }
        return imageUtils;
    }

    /**
     * Reads the image at pPath; an address that can't be read or decoded throws.
     */
    public Bitmap obtenerImagen(String pPath) throws ImagenNoEncontradaException {
        // try-with-resources closes the stream on every path, including the throw below.
        try (InputStream entrada = new URL(pPath).openStream()) {
            Bitmap imagen = BitmapFactory.decodeStream(entrada);
            // decodeStream returns null rather than throwing for bytes that are not an image; the
            // exception raised here is not an IOException, so the catch below passes it on
            // unchanged.
            if (imagen == null) {
                throw new ImagenNoEncontradaException("Imagen no valida: " + pPath, null);
            }
            return imagen;
        } catch (IOException e) {
            throw new ImagenNoEncontradaException("Imagen no encontrada: " + pPath, e);
        }
    }
}
