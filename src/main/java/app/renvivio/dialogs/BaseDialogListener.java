package app.renvivio.dialogs;

import android.util.Log;

import com.facebook.android.DialogError;
import com.facebook.android.Facebook;
import com.facebook.android.FacebookError;

/**
 * Facebook dialog listener that logs errors and ignores a cancel; subclasses handle onComplete.
 */
public abstract class BaseDialogListener implements Facebook.DialogListener {

	/**
	 * Both errors are only logged under the tag "facebook"; the user is not told.
	 */
	public void onFacebookError(FacebookError e) {
		Log.e("facebook", "Error de Facebook", e);
	}

	public void onError(DialogError e) {
		Log.e("facebook", "Error en el dialogo", e);
	}

	/**
	 * A cancel is not an error, so it is neither logged nor reported.
	 */
	public void onCancel() {
	}
}
