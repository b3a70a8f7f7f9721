package app.renvivio.ocampo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.net.Uri;

import app.renvivio.api.google.GoogleActivity;
import app.renvivio.communicators.Communicator;
import app.renvivio.ocampo.activities.PantallaCompartirInmoRedesSocialesActivity;
import app.renvivio.ocampo.activities.PantallaPropiedadActivity;
import app.renvivio.ocampo.api.facebook.CompartirPropiedadFacebookActivity;
import app.renvivio.ocampo.api.twitter.TwitterActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowLog;

public class SharingTest extends ServerTest {

    /** What the app handed to the Facebook stand-in's dialog. */
    private static String facebookDialog() {
        return ShadowLog.getLogsForTag("Facebook").get(ShadowLog.getLogsForTag("Facebook").size() - 1).msg;
    }

    @Test
    public void agencyIsSharedOnFacebookTwitterAndGoogle() {
        PantallaCompartirInmoRedesSocialesActivity share = Robolectric.buildActivity(PantallaCompartirInmoRedesSocialesActivity.class).setup().get();
        String link = Uri.encode("http://localhost:8080/");

        share.findViewById(R.id.buttonCompartirFacebook).performClick();
        assertEquals("Se ha publicado en el Muro", toast());
        assertTrue(facebookDialog().contains("name=Inmobiliaria del Centro"));
        share.findViewById(R.id.buttonCompartirTwitter).performClick();
        TwitterActivity twitter = follow(share, TwitterActivity.class);
        assertEquals("https://twitter.com/intent/tweet?url=" + link, shadowOf(twitter).getNextStartedActivity().getDataString());
        share.findViewById(R.id.buttonGoogle).performClick();
        GoogleActivity google = follow(share, GoogleActivity.class);
        assertEquals("https://plus.google.com/share?url=" + link, shadowOf(google).getNextStartedActivity().getDataString());
    }

    @Test
    public void propertyIsSharedOnFacebook() {
        Communicator.setItemListadoPublicacion(items("?operacion=venta&tipo_propiedad=casa&dormitorios=").get(0));
        PantallaPropiedadActivity property = Robolectric.buildActivity(PantallaPropiedadActivity.class).setup().get();
        property.findViewById(R.id.buttonCompartir).performClick();
        Intent send = shadowOf(property).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
        ActivityInfo chosen = property.getPackageManager().queryIntentActivities(send, 0).get(0).activityInfo;
        assertEquals(CompartirPropiedadFacebookActivity.class.getName(), chosen.name);
        CompartirPropiedadFacebookActivity share = Robolectric.buildActivity(CompartirPropiedadFacebookActivity.class, send).setup().get();
        share.onActivityResult(0, Activity.RESULT_CANCELED, null);

        share.findViewById(R.id.buttonPublicarMuro).performClick();
        assertEquals("Se ha publicado en el Muro", toast());
        String dialog = facebookDialog() + " ";
        assertTrue(dialog.contains("name=Casa en el centro-venta "));
        assertTrue(dialog.contains("link=http://localhost:8080/propiedad.php?id=1 "));
        assertTrue(dialog.contains("picture=http://localhost:8080/images/10/small.jpg "));
    }
}
