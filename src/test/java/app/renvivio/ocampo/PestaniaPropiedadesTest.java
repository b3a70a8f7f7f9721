package app.renvivio.ocampo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.location.Location;
import android.location.LocationManager;
import android.os.Looper;
import android.widget.Spinner;

import app.renvivio.communicators.Communicator;
import app.renvivio.ocampo.activities.ListadoPropiedades;
import app.renvivio.ocampo.activities.PestaniaPropiedades;
import app.renvivio.ocampo.cargadores.CargadorPropiedadesConFiltro;

import java.util.Arrays;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;

public class PestaniaPropiedadesTest extends ServerTest {

    /** Chooses the spinners' positions on the search screen and presses Buscar. */
    private static PestaniaPropiedades search(int operacion, int tipo, int dormitorios, int distancia) {
        PestaniaPropiedades search = Robolectric.buildActivity(PestaniaPropiedades.class).setup().get();
        ((Spinner) search.findViewById(R.id.idTipoOperacion)).setSelection(operacion);
        ((Spinner) search.findViewById(R.id.idTipoPropiedad)).setSelection(tipo);
        ((Spinner) search.findViewById(R.id.idCantidadDormitorios)).setSelection(dormitorios);
        ((Spinner) search.findViewById(R.id.idDistancia)).setSelection(distancia);
        search.findViewById(R.id.botonBuscar).performClick();
        return search;
    }

    /** GPS on or off, at the agency's position. */
    private static void gps(boolean enabled) {
        LocationManager gps = (LocationManager) RuntimeEnvironment.getApplication().getSystemService(Context.LOCATION_SERVICE);
        shadowOf(gps).setLocationEnabled(true);
        shadowOf(gps).setProviderEnabled(LocationManager.GPS_PROVIDER, enabled);
        Location agency = new Location(LocationManager.GPS_PROVIDER);
        agency.setLatitude(-34.6037);
        agency.setLongitude(-58.3816);
        shadowOf(gps).setLastKnownLocation(LocationManager.GPS_PROVIDER, agency);
    }

    @Test
    public void searchListsWhatMatchesAndCalls() throws Exception {
        PestaniaPropiedades search = search(2, 0, 0, 0);

        assertEquals("?operacion=alquiler&tipo_propiedad=&dormitorios=", Communicator.getUrlFiltro());
        CargadorPropiedadesConFiltro loader = follow(search, CargadorPropiedadesConFiltro.class);
        waitFor(loader::isFinishing);
        started(loader, ListadoPropiedades.class);
        assertEquals(Arrays.asList(2, 6), ids(Communicator.getListaItemPublicaciones()));

        search.findViewById(R.id.buttonLlamarPropiedad).performClick();
        Intent call = shadowOf(search).getNextStartedActivity();
        assertEquals(Intent.ACTION_CALL, call.getAction());
        assertEquals("tel:011-4555-1234", call.getDataString());
    }

    @Test
    public void distanceSearchKeepsWhatLiesWithin20KmOrBeyond() throws Exception {
        gps(true);
        CargadorPropiedadesConFiltro loader = follow(search(2, 0, 0, 11), CargadorPropiedadesConFiltro.class);

        waitFor(loader::isFinishing);
        started(loader, ListadoPropiedades.class);
        assertEquals(Arrays.asList(2), ids(Communicator.getListaItemPublicaciones()));

        loader = follow(search(2, 0, 0, 12), CargadorPropiedadesConFiltro.class);
        waitFor(loader::isFinishing);
        started(loader, ListadoPropiedades.class);
        assertEquals(Arrays.asList(2, 6), ids(Communicator.getListaItemPublicaciones()));
    }

    @Test
    public void distanceSearchWithAMissingMapAsksAndThenListsAll() throws Exception {
        gps(true);
        CargadorPropiedadesConFiltro loader = follow(search(1, 0, 0, 1), CargadorPropiedadesConFiltro.class);

        waitFor(() -> ShadowAlertDialog.getLatestAlertDialog() != null);
        assertDialog("Importante", "Existen Mapas de propiedades que no han sido cargados. No se tendrá en cuenta la distancia ¿Desea  continuar?");
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        started(loader, ListadoPropiedades.class);
        assertEquals(Arrays.asList(1, 4, 5), ids(Communicator.getListaItemPublicaciones()));
    }

    @Test
    public void distanceSearchWithTheGpsOffOnlyWarns() {
        gps(false);
        PestaniaPropiedades search = search(0, 0, 0, 2);

        assertEquals(" El GPS NO está activado, para la busqueda con distancia lo debe activar ", toast());
        assertNull(shadowOf(search).getNextStartedActivity());
    }

    @Test
    public void searchWithoutResultsSaysSo() throws Exception {
        CargadorPropiedadesConFiltro loader = follow(search(0, 13, 6, 0), CargadorPropiedadesConFiltro.class);

        waitFor(loader::isFinishing);
        assertEquals("No existen resultados para la busqueda ingresada.", toast());
        assertNull(shadowOf(loader).getNextStartedActivity());
    }
}
