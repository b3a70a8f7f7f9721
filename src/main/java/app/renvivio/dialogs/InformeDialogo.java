/*
 * A DialogFragment with a title, a message and a single "Aceptar" button that only dismisses it;
 * getInstance stores both texts in the fragment's arguments and onCreateDialog reads them back, so
 * they survive the fragment being recreated.
 */
package app.renvivio.dialogs;

import android.app.AlertDialog;
import android.app.Dialog;
import android.os.Bundle;
import android.support.v4.app.DialogFragment;

/**
 * An informative dialog with a title, a message and one button that closes it.
 */
public class InformeDialogo extends DialogFragment {

	public static InformeDialogo getInstance(String pTitulo, String pMensaje) {

		InformeDialogo dialogo = new InformeDialogo();
		Bundle args = new Bundle();
		args.putString("titulo", pTitulo);
		args.putString("mensaje", pMensaje);
		dialogo.setArguments(args);
		return dialogo;
	}

	@Override
	public Dialog onCreateDialog(Bundle savedInstanceState) {

		return new AlertDialog.Builder(getActivity())
				.setTitle(getArguments().getString("titulo"))
				.setMessage(getArguments().getString("mensaje"))
				.setPositiveButton("Aceptar", null)
				.create();
	}
}
