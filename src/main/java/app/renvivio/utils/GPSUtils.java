package app.renvivio.utils;

import android.content.Context;
import android.location.Location;
import android.location.LocationManager;

public class GPSUtils {
    private static GPSUtils gpsUtils = null;
    private LocationManager locationManager;

    /**
     * The shared instance, reading the location service of the given context.
     */
    public static GPSUtils getInstance(Context pContext) {
        if (gpsUtils == null) {
            gpsUtils = new GPSUtils();
        }
        // Replaced on every call, so the shared instance uses the service of the last context
        // passed.
        gpsUtils.locationManager = (LocationManager) pContext.getSystemService(Context.LOCATION_SERVICE);
        return gpsUtils;
    }

    public boolean GPSHabilitado() {
        // Only the GPS provider is checked; network location is not considered.
        return locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER);
    }

    /**
     * The last position that the GPS knows, or null when it has none.
     */
    public Location getLocation() {
        // The last fix may be old; it is not refreshed here.
        return locationManager.getLastKnownLocation(LocationManager.GPS_PROVIDER);
    }

    /**
     * The distance between the two points, in metres.
     */
    public float getDistanciaEntreDosPuntos(double pLatitud1, double pLongitud1, double pLatitud2, double pLongitud2) {
        // distanceBetween writes into the array; with length 1 only the distance is filled, longer
        // arrays also get bearings.
        float[] resultado = new float[1];
        Location.distanceBetween(pLatitud1, pLongitud1, pLatitud2, pLongitud2, resultado);
        return resultado[0];
    }
}
