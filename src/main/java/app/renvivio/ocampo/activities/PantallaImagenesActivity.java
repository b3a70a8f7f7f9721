/*
 * Shows every image of a property in a grid built from Communicator.getImageUtilsJSON(). Tapping
 * an image stores its position in Communicator and opens PantallaImagenActivity, which uses that
 * position to pick the image.
 */
package app.renvivio.ocampo.activities;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.DialogFragment;
import android.support.v4.app.FragmentActivity;
import android.view.View;
import android.widget.AdapterView;
import android.widget.GridView;

import app.renvivio.communicators.Communicator;
import app.renvivio.dialogs.InformeDialogo;
import app.renvivio.ocampo.R;
import app.renvivio.ocampo.adapters.ImageAdapter;

//Esta clase se encarga de mostrar un listado de todas las imagenes de una propiedad.
public class PantallaImagenesActivity extends FragmentActivity implements AdapterView.OnItemClickListener {

	@Override
	public void onCreate(Bundle savedInstanceState) {

		super.onCreate(savedInstanceState);
		setContentView(R.layout.grilla_imagenes);
		GridView gridView = (GridView) findViewById(R.id.grilla_imagenes);

		

		gridView.setAdapter(new ImageAdapter(Communicator.getImageUtilsJSON(), this));

		gridView.setOnItemClickListener(this);

	}

	@Override
	public void onItemClick(AdapterView<?> arg0, View arg1, int pPosition, long arg3) {

		// Must be stored before startActivity, because PantallaImagenActivity reads it in
		// onCreate.
		Communicator.setPosicionImagen(pPosition);
		Intent intent = new Intent(this, PantallaImagenActivity.class);

		this.startActivity(intent);

	}

	
	/**
	 * Shows an informative dialog saying the property has no images.
	 */
	public void mostrarMensajeNoExistenFotosParaPropiedad() {

		DialogFragment newFragment = InformeDialogo.getInstance("Informe", "No existen imagenes para la propiedad.");
		newFragment.show(getSupportFragmentManager(), "dialog");

	}
	



}
