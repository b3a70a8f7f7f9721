/*
 * Robolectric tests of the main tab screen, run with the RealTabShadows shadows named in @Config.
 * They check the number of tabs, the starting tab and the search tab's spinners; that with no
 * active network only a toast appears and nothing starts; and that switching tabs starts the
 * matching screen.
 */
package app.renvivio.ocampo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.net.ConnectivityManager;
import android.widget.Spinner;
import android.widget.TabHost;

import app.renvivio.ocampo.activities.MainActivity;
import app.renvivio.ocampo.activities.PestaniaPropiedades;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

@Config(shadows = { RealTabShadows.RealTabHost.class, RealTabShadows.RealTabSpec.class, RealTabShadows.RealTabActivity.class,
        RealTabShadows.RealActivityGroup.class, RealTabShadows.NoSdkSandbox.class })
public class MainActivityTest extends ServerTest {

    @Test
    public void startLoadsTheTabsAndOpensTheSearch() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();

        TabHost tabs = main.getTabHost();
        // Five tabs, and the screen opens on the one tagged "Home".
        assertEquals(5, tabs.getTabWidget().getTabCount());
        assertEquals("Home", tabs.getCurrentTabTag());
        // The search screen reached from main offers 4 operation choices and 13 distance choices.
        PestaniaPropiedades search = follow(main, PestaniaPropiedades.class);
        assertEquals(4, ((Spinner) search.findViewById(R.id.idTipoOperacion)).getCount());
        assertEquals(13, ((Spinner) search.findViewById(R.id.idDistancia)).getCount());
    }

    @Test
    public void offlineStartOnlyShowsTheToast() {
        ConnectivityManager connectivity = (ConnectivityManager) RuntimeEnvironment.getApplication().getSystemService(Context.CONNECTIVITY_SERVICE);
        // A null active network is what makes the screen treat the device as offline.
        shadowOf(connectivity).setActiveNetworkInfo(null);

        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();

        assertEquals("Error:Comprueba tu conexión a Internet. Saliendo ... ", toast());
        // After the toast, no activity may be started.
        assertNull(shadowOf((Activity) main).getNextStartedActivity());
    }

    @Test
    public void tabsSwitchScreens() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        started(main, PestaniaPropiedades.class);

        // Selecting tab 2 leads to the search screen again, and tab 0 back to MainActivity.
        main.getTabHost().setCurrentTab(2);
        started(main, PestaniaPropiedades.class);
        main.getTabHost().setCurrentTab(0);
        started(main, MainActivity.class);
    }
}
