package app.renvivio.ocampo;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.widget.ImageView;
import android.widget.TextView;

import app.renvivio.communicators.Communicator;
import app.renvivio.ocampo.activities.ListadoPropiedades;
import app.renvivio.ocampo.activities.PantallaCompartirInmoRedesSocialesActivity;
import app.renvivio.ocampo.activities.PestaniaHome;
import app.renvivio.ocampo.cargadores.CargadorPublicacionesAlquiler;
import app.renvivio.ocampo.cargadores.CargadorPublicacionesVenta;

import java.util.Arrays;

import org.junit.Test;
import org.robolectric.Robolectric;

public class PestaniaHomeTest extends ServerTest {

    @Test
    public void homeShowsTheAgencyAndItsButtonsOpenTheirScreens() throws Exception {
        PestaniaHome home = Robolectric.buildActivity(PestaniaHome.class).setup().get();

        assertEquals("Inmobiliaria del Centro", ((TextView) home.findViewById(R.id.tituloInmobiliaria)).getText().toString());
        ImageView logo = (ImageView) home.findViewById(R.id.imagenInmobiliaria);
        waitFor(() -> logo.getDrawable() instanceof BitmapDrawable);

        home.findViewById(R.id.buttonLlamar).performClick();
        Intent call = shadowOf(home).getNextStartedActivity();
        assertEquals(Intent.ACTION_CALL, call.getAction());
        assertEquals("tel:011-4555-1234", call.getDataString());
        home.findViewById(R.id.buttonPubEnAlquiler).performClick();
        started(home, CargadorPublicacionesAlquiler.class);
        home.findViewById(R.id.buttonPubEnVenta).performClick();
        started(home, CargadorPublicacionesVenta.class);
        home.findViewById(R.id.buttonFacebook).performClick();
        started(home, PantallaCompartirInmoRedesSocialesActivity.class);
    }

    @Test
    public void featuredRentalsAndSalesAreListed() throws Exception {
        CargadorPublicacionesAlquiler rentals = Robolectric.buildActivity(CargadorPublicacionesAlquiler.class).setup().get();
        waitFor(rentals::isFinishing);
        started(rentals, ListadoPropiedades.class);
        assertEquals(Arrays.asList(2, 6), ids(Communicator.getListaItemPublicaciones()));

        CargadorPublicacionesVenta sales = Robolectric.buildActivity(CargadorPublicacionesVenta.class).setup().get();
        waitFor(sales::isFinishing);
        started(sales, ListadoPropiedades.class);
        assertEquals(Arrays.asList(1, 4), ids(Communicator.getListaItemPublicaciones()));
    }
}
