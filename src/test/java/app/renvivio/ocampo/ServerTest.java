package app.renvivio.ocampo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.os.Looper;

import app.renvivio.functions.json.PublicacionUtilsJSON;
import app.renvivio.listados.ItemListadoPublicaciones;
import app.renvivio.ocampo.cargadores.CargadorPropiedades;

import java.io.IOException;
import java.net.Socket;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

/** Runs each test against the server stand-in of stubs/servidor, started once on port 8080. */
@RunWith(RobolectricTestRunner.class)
public abstract class ServerTest {

    @Before
    public void startServer() throws Exception {
        try (Socket running = new Socket("localhost", 8080)) {
            return;
        } catch (IOException notRunning) {
            Class.forName("ServidorInmobiliaria").getMethod("main", String[].class).invoke(null, (Object) new String[0]);
        }
    }

    /** Idles the main looper until the condition holds, while AsyncTasks work in the background. */
    static void waitFor(BooleanSupplier condition) throws InterruptedException {
        for (int i = 0; i < 500 && !condition.getAsBoolean(); i++) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertTrue("condition not reached", condition.getAsBoolean());
    }

    /** The intent that from started last, checked to open the expected screen. */
    static Intent started(Activity from, Class<? extends Activity> expected) {
        Intent intent = shadowOf(from).getNextStartedActivity();
        assertEquals(expected.getName(), intent.getComponent().getClassName());
        return intent;
    }

    /** Starts, as the app does, the screen that from opened last. */
    static <T extends Activity> T follow(Activity from, Class<T> expected) {
        return Robolectric.buildActivity(expected, started(from, expected)).setup().get();
    }

    /** The publications that the server gives for a search, as list items. */
    static List<ItemListadoPublicaciones> items(String urlFiltro) {
        return new CargadorPropiedades().cargarPublicaciones(PublicacionUtilsJSON.getInstance().getPublicacionesConFiltro(urlFiltro));
    }

    /** The publication ids of a list, in order. */
    static List<Integer> ids(List<ItemListadoPublicaciones> items) {
        List<Integer> ids = new ArrayList<Integer>();
        for (ItemListadoPublicaciones item : items) {
            ids.add(item.getPublicacion().getIdPublicacion());
        }
        return ids;
    }

    /** The text of the latest toast, once the main looper has shown it. */
    static String toast() {
        shadowOf(Looper.getMainLooper()).idle();
        return ShadowToast.getTextOfLatestToast();
    }

    static void assertDialog(String title, String message) {
        shadowOf(Looper.getMainLooper()).idle();
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals(title, shadowOf(dialog).getTitle().toString());
        assertEquals(message, shadowOf(dialog).getMessage().toString());
    }
}
