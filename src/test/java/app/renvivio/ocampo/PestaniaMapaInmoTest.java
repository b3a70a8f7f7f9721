package app.renvivio.ocampo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import app.renvivio.model.MapaGoogle;
import app.renvivio.ocampo.activities.PestaniaMapaInmo;

import org.junit.Test;
import org.robolectric.Robolectric;

public class PestaniaMapaInmoTest extends ServerTest {

    @Test
    public void mapTabOpensGoogleMapsAtTheAgency() {
        PestaniaMapaInmo map = Robolectric.buildActivity(PestaniaMapaInmo.class).setup().get();

        Intent intent = shadowOf(map).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, intent.getAction());
        assertEquals("geo:0,0?q=-34.6037,-58.3816(Inmobiliaria%20del%20Centro)&z=5", intent.getDataString());
        assertEquals("com.google.android.maps.MapsActivity", intent.getComponent().getClassName());
    }

    @Test
    public void agencyWithoutMapShowsItsDialog() {
        PestaniaMapaInmo map = Robolectric.buildActivity(PestaniaMapaInmo.class).setup().get();
        MapaGoogle sinMapa = new MapaGoogle();
        sinMapa.setLatitud("null");
        sinMapa.setLongitud("null");

        assertFalse(map.existeMapaInmobiliaria(sinMapa));
        assertDialog("Informe", "No existen mapa configurado para la Inmobiliaria.");
    }
}
