package app.renvivio.utils;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;

import app.renvivio.model.MapaGoogle;
import app.renvivio.model.Propiedad;

public class MapaGoogleUtils {

    private static MapaGoogleUtils mapaGoogleUtils = null;

    public static MapaGoogleUtils getInstance() {
        if (mapaGoogleUtils == null) {
            mapaGoogleUtils = new MapaGoogleUtils();
        }
        return mapaGoogleUtils;
    }

    public boolean existeMapaConfiguradoParaPropiedad(Propiedad pPropiedad) {
        // A coordinate holding the text "null" means no map is configured; both latitude and
        // longitude must differ from it.
        return !pPropiedad.getMapaGoogle().getLatitud().equals("null") && !pPropiedad.getMapaGoogle().getLongitud().equals("null");
    }

    public void mostrarMapa(MapaGoogle pMapaGoogle, Activity pActividad) {
        // Example: latitude -34.6, longitude -58.4, description "Casa" gives
        // "geo:0,0?q=-34.6,-58.4(Casa)&z=5", a labelled pin at zoom 5. The description is
        // percent-encoded, so a "#" or "&" in it stays part of the label.
        String uri = "geo:0,0?q=" + pMapaGoogle.getLatitud() + "," + pMapaGoogle.getLongitud() + "("+Uri.encode(pMapaGoogle.getDescripcion())+")&z=5";

        Intent i = new Intent(Intent.ACTION_VIEW, Uri.parse(uri));

        // Pinning the class makes only the Google Maps app handle this intent; if it is missing,
        // startActivity throws ActivityNotFoundException.
        i.setClassName("com.google.android.apps.maps", "com.google.android.maps.MapsActivity");

        pActividad.startActivity(i);

    }
}
