/*
 * Decides whether the device has a usable network by asking ConnectivityManager for the active
 * network, and turns a missing connection into a short toast and a false result.
 */
package app.renvivio.utils;

import android.app.Activity;
import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.widget.Toast;

public class ConnectionUtils extends Activity {

    public static boolean verificaConexion(Context referenciaContext) {
        boolean isConectado = false;

        ConnectivityManager connectivityManager =
                (ConnectivityManager) referenciaContext.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo networkInfo = connectivityManager.getActiveNetworkInfo();

        // A null NetworkInfo means there is no active network; true needs it both connected and
        // available.
        if (networkInfo != null && networkInfo.isConnected()) {
            if (networkInfo.isAvailable()) {
                isConectado = true;
            }
        }
        return isConectado;
    }

    public boolean hayConexionInternet(Activity pActivity) {
        if (!verificaConexion(pActivity)) {
            // With no connection, warns the user with a toast, then calls finish() and returns
            // false.
            Toast.makeText(pActivity.getBaseContext(), "Error:Comprueba tu conexión a Internet. Saliendo ... ", Toast.LENGTH_SHORT).show();
            finish();
            return false;
        }

        return true;
    }

}
