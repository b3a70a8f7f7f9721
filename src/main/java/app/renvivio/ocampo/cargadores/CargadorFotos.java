/*
 * Base waiting screen for photo loading: it shows the progress layout and offers helpers that
 * build an ImageUtilsJSON for the selected property and report when that property has no images.
 * Subclasses such as CargadorFotosPropiedad call these helpers from their own background task and
 * then finish.
 */
package app.renvivio.ocampo.cargadores;

import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.view.View;
import android.widget.Toast;

import app.renvivio.communicators.Communicator;
import app.renvivio.functions.json.ImageUtilsJSON;
import app.renvivio.model.Propiedad;
import app.renvivio.ocampo.R;

public class CargadorFotos extends FragmentActivity
{

	/******************************************************************************************************************
	 * Life Cycle
	 *****************************************************************************************************************/

	@Override
	protected void onCreate( Bundle savedInstanceState )
	{
		super.onCreate( savedInstanceState );
		System.out.println( "LoadingScreenActivity  screen started" );
		setContentView( R.layout.pantalla_espera );
		// The spinner is made visible explicitly so it shows while a subclass's task runs.
		findViewById( R.id.progress_bar ).setVisibility( View.VISIBLE );
	}

	/******************************************************************************************************************
	 * Metodos
	 *****************************************************************************************************************/

	public ImageUtilsJSON cargarFotos( Propiedad pPropiedad )
	{
		// se usa la propiedad del item seleccionado, no el parametro
		String idPropiedad = String.valueOf( Communicator.getItemListadoPublicacion().getPropiedad().getIdPropiedad() );
		// Only the id is passed in; callers then read the image path list from the returned object
		// to decide whether there is anything to show.
		ImageUtilsJSON imageUtils = new ImageUtilsJSON( idPropiedad );

		return imageUtils;

	}

	/******************************************************************************************************************
	 * Alerts
	 *****************************************************************************************************************/

	public void mostrarMensajeNoExistenFotosParaPropiedad()
	{
		// The application context lets the toast stay visible after the activity finishes, which
		// subclasses do immediately after calling this.
		Toast.makeText( getApplicationContext(), "No existen imagenes para la propiedad.", Toast.LENGTH_SHORT ).show();
	}
}
