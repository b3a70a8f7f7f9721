package app.renvivio.ocampo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.graphics.drawable.BitmapDrawable;
import android.widget.GridView;
import android.widget.ImageView;

import app.renvivio.communicators.Communicator;
import app.renvivio.ocampo.activities.PantallaImagenActivity;
import app.renvivio.ocampo.activities.PantallaImagenesActivity;
import app.renvivio.ocampo.cargadores.CargadorFotosPropiedad;

import org.junit.Test;
import org.robolectric.Robolectric;

public class PhotosTest extends ServerTest {

    @Test
    public void photosOpenInAGridAndOneFullSize() throws Exception {
        Communicator.setItemListadoPublicacion(items("?operacion=venta&tipo_propiedad=casa&dormitorios=").get(0));
        CargadorFotosPropiedad loader = Robolectric.buildActivity(CargadorFotosPropiedad.class).setup().get();
        waitFor(loader::isFinishing);
        PantallaImagenesActivity photos = follow(loader, PantallaImagenesActivity.class);

        GridView grid = (GridView) photos.findViewById(R.id.grilla_imagenes);
        assertEquals(3, grid.getAdapter().getCount());
        ImageView cell = (ImageView) grid.getAdapter().getView(2, null, grid);
        assertTrue(cell.getDrawable() instanceof BitmapDrawable);
        grid.performItemClick(cell, 2, 0);
        PantallaImagenActivity photo = follow(photos, PantallaImagenActivity.class);
        assertEquals(2, Communicator.getPosicionImagen());
        ImageView full = (ImageView) photo.findViewById(R.id.full_image_view);
        waitFor(() -> full.getDrawable() instanceof BitmapDrawable);
    }

    @Test
    public void propertyWithoutPhotosSaysSo() throws Exception {
        Communicator.setItemListadoPublicacion(items("?operacion=alquiler%20temporario&tipo_propiedad=&dormitorios=").get(0));
        CargadorFotosPropiedad loader = Robolectric.buildActivity(CargadorFotosPropiedad.class).setup().get();

        waitFor(loader::isFinishing);
        assertEquals("No existen imagenes para la propiedad.", toast());
        assertNull(shadowOf(loader).getNextStartedActivity());
    }
}
