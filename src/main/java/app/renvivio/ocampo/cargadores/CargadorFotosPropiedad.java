/*
 * Loads the selected property's photo list in the background behind the inherited waiting screen,
 * then either opens PantallaImagenesActivity or shows a no-images toast. The ImageUtilsJSON built
 * in doInBackground is kept in a field, read in onPostExecute and passed to the next screen
 * through Communicator.setImageUtilsJSON, which must happen before startActivity. The loader
 * finishes itself on both branches.
 */
package app.renvivio.ocampo.cargadores;

import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;

import app.renvivio.communicators.Communicator;
import app.renvivio.functions.json.ImageUtilsJSON;
import app.renvivio.ocampo.activities.PantallaImagenesActivity;
import app.renvivio.utils.BaseUtils;

public class CargadorFotosPropiedad extends CargadorFotos
{
	/**
	 * Null until doInBackground stores the result of cargarFotos.
	 */
	private ImageUtilsJSON	imageUtilsJSON;

	@Override
	protected void onCreate( Bundle savedInstanceState )
	{
		super.onCreate( savedInstanceState );
		new PrefetchData().execute();
	}

	/******************************************************************************************************************
	 * Getters y Setters
	 *****************************************************************************************************************/

	public ImageUtilsJSON getImageUtilsJSON()
	{
		return imageUtilsJSON;
	}

	public void setImageUtilsJSON( ImageUtilsJSON imageUtilsJSON )
	{
		this.imageUtilsJSON = imageUtilsJSON;
	}

	/******************************************************************************************************************
	 * Cargar fotos asyncrona
	 *****************************************************************************************************************/

	// Async Task to access the web
	private class PrefetchData extends AsyncTask<Void, Void, Void>
	{
		@Override
		protected void onPreExecute()
		{
			super.onPreExecute();
		}

		/*
		 * (non-Javadoc)
		 * @see android.os.AsyncTask#doInBackground(Params[])
		 */
		@Override
		protected Void doInBackground( Void... params )
		{
			// cargarFotos ignores this argument and reads the id from Communicator's selected list
			// item instead.
			CargadorFotosPropiedad.this
					.setImageUtilsJSON( CargadorFotosPropiedad.this.cargarFotos( Communicator
							.getPropiedadSeleccionada() ) );
			return null;
		}

		/*
		 * (non-Javadoc)
		 * @see android.os.AsyncTask#onPostExecute(java.lang.Object)
		 */
		@Override
		protected void onPostExecute( Void result )
		{
			super.onPostExecute( result );
			// muestra las imagenes si hay alguna y cierra esta activity

			if ( BaseUtils.getInstance().getLongitudArray(
					CargadorFotosPropiedad.this.getImageUtilsJSON().getListaPathImagenes() ) > 0 )
			{
				// Stored before the intent fires so the image screen can read it from
				// Communicator.
				Communicator.setImageUtilsJSON( getImageUtilsJSON() );
				Intent i = new Intent( CargadorFotosPropiedad.this, PantallaImagenesActivity.class );
				startActivity( i );
			}
			else
			{
				CargadorFotosPropiedad.this.mostrarMensajeNoExistenFotosParaPropiedad();
			}
			// Finishing removes the waiting screen from the back stack, so pressing back from the
			// image screen skips it.
			CargadorFotosPropiedad.this.finish();
		}
	}

}
