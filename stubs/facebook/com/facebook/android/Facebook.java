/*
 * Stand-in for the Facebook Android SDK (a sign-in service that is not rebuilt here): only the
 * members this app calls. authorize signs in at once; dialog writes the action and its
 * parameters to the log. Neither reaches Facebook.
 */
package com.facebook.android;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;

public class Facebook {

    public interface DialogListener {
        void onComplete(Bundle values);

        void onFacebookError(FacebookError e);

        void onError(DialogError e);

        void onCancel();
    }

    private final String appId;
    private boolean sessionValid;

    public Facebook(String appId) {
        this.appId = appId;
    }

    public boolean isSessionValid() {
        return sessionValid;
    }

    public void authorize(Activity activity, String[] permissions, DialogListener listener) {
        sessionValid = true;
        Log.i("Facebook", "authorize app " + appId);
        listener.onComplete(new Bundle());
    }

    public void dialog(Context context, String action, Bundle parameters, DialogListener listener) {
        StringBuilder texto = new StringBuilder("dialog " + action);
        for (String clave : parameters.keySet()) {
            texto.append(' ').append(clave).append('=').append(parameters.get(clave));
        }
        Log.i("Facebook", texto.toString());
        listener.onComplete(new Bundle());
    }

    public void authorizeCallback(int requestCode, int resultCode, Intent data) {
    }
}
