/*
 * Robolectric tests of the property screen. The helper stores the first item for a given filter in
 * Communicator before building the activity, so each test picks its property by filter: a house
 * for sale, id 10, for the data and the buttons, and a lot for sale for the case without a map.
 * The tests check the text fields and the picture, then check that each button opens its screen or
 * intent with the expected data, including the share addresses that TwitterActivity and
 * GoogleActivity build.
 */
package app.renvivio.ocampo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.widget.ImageView;
import android.widget.TextView;

import app.renvivio.api.google.GoogleActivity;
import app.renvivio.communicators.Communicator;
import app.renvivio.ocampo.activities.PantallaPropiedadActivity;
import app.renvivio.ocampo.activities.PestaniaContacto;
import app.renvivio.ocampo.api.twitter.TwitterActivity;
import app.renvivio.ocampo.cargadores.CargadorFotosPropiedad;

import org.junit.Test;
import org.robolectric.Robolectric;

public class PantallaPropiedadActivityTest extends ServerTest {

    /**
     * The item is set before setup() so it is already in Communicator when the activity is
     * created.
     */
    private static PantallaPropiedadActivity property(String urlFiltro) {
        Communicator.setItemListadoPublicacion(items(urlFiltro).get(0));
        return Robolectric.buildActivity(PantallaPropiedadActivity.class).setup().get();
    }

    private static String text(PantallaPropiedadActivity property, int id) {
        return ((TextView) property.findViewById(id)).getText().toString();
    }

    @Test
    public void propertyShowsItsDataAndImage() throws Exception {
        PantallaPropiedadActivity property = property("?operacion=venta&tipo_propiedad=casa&dormitorios=");

        assertEquals("Casa en el centro-venta", text(property, R.id.tituloPropiedad));
        assertEquals("Casa de tres dormitorios con patio y cochera.", text(property, R.id.textoPropDescripcion));
        assertEquals("Estado: Muy bueno - Superficie Cubierta: 180 - Superficie Lote: 300 - Cantidad Dormitorios: 3"
                + " - Cantidad Baños: 2 - Antiguedad: 15 años - Patio: SI - Cochera: SI", text(property, R.id.textoCaracteristicasProp));
        assertEquals("Av. de Mayo 1200", text(property, R.id.textoPropDireccion));
        assertEquals("Buenos Aires-Argentina", text(property, R.id.textoPropUbicacion));
        ImageView image = (ImageView) property.findViewById(R.id.imagenPropiedad);
        // The test polls until the view holds a BitmapDrawable instead of asserting right after
        // setup.
        waitFor(() -> image.getDrawable() instanceof BitmapDrawable);
    }

    @Test
    public void propertyButtonsOpenTheirScreens() {
        PantallaPropiedadActivity property = property("?operacion=venta&tipo_propiedad=casa&dormitorios=");
        // The public page of property 10; the share, Twitter and Google buttons must all use this
        // same link.
        String link = "http://localhost:8080/propiedad.php?id=10";

        property.findViewById(R.id.buttonContactoPropiedad).performClick();
        started(property, PestaniaContacto.class);
        // The contact button leaves a prefilled message naming the property code and its province
        // and country.
        assertTrue(Communicator.getMensajeEnvioPropiedad().contains("con codigo 10 ubicada en Provincia-Pais: Buenos Aires-Argentina"));
        property.findViewById(R.id.buttonLlamarPropiedad).performClick();
        assertEquals("tel:011-4555-1234", shadowOf(property).getNextStartedActivity().getDataString());
        property.findViewById(R.id.ButtonMapa).performClick();
        Intent map = shadowOf(property).getNextStartedActivity();
        // The map intent puts the coordinates and the percent-encoded title as label in the query,
        // at zoom 5, and is aimed at the Google Maps package.
        assertEquals("geo:0,0?q=-34.6120,-58.3900(Casa%20en%20el%20centro)&z=5", map.getDataString());
        assertEquals("com.google.android.apps.maps", map.getComponent().getPackageName());
        property.findViewById(R.id.ButtonFotos).performClick();
        started(property, CargadorFotosPropiedad.class);
        property.findViewById(R.id.buttonCompartir).performClick();
        Intent chooser = shadowOf(property).getNextStartedActivity();
        // The share button starts a chooser, so the real intent is its EXTRA_INTENT, carrying the
        // link as text.
        assertEquals(link, chooser.<Intent>getParcelableExtra(Intent.EXTRA_INTENT).getStringExtra(Intent.EXTRA_TEXT));

        // The tweet address carries the property link, so the agency flag must be false when
        // TwitterActivity runs.
        property.findViewById(R.id.buttonTwitter).performClick();
        TwitterActivity twitter = follow(property, TwitterActivity.class);
        assertEquals("https://twitter.com/intent/tweet?url=" + Uri.encode(link), shadowOf(twitter).getNextStartedActivity().getDataString());
        property.findViewById(R.id.buttonGooglePropiedad).performClick();
        GoogleActivity google = follow(property, GoogleActivity.class);
        assertEquals("https://plus.google.com/share?url=" + Uri.encode(link), shadowOf(google).getNextStartedActivity().getDataString());
    }

    @Test
    public void propertyWithoutMapShowsItsDialog() {
        // The lot has no map configured, so the map button shows the dialog and starts nothing.
        PantallaPropiedadActivity property = property("?operacion=venta&tipo_propiedad=lote&dormitorios=");

        property.findViewById(R.id.ButtonMapa).performClick();
        assertDialog("Informe", "No existen mapa configurado para la propiedad.");
        assertNull(shadowOf(property).getNextStartedActivity());
    }
}
