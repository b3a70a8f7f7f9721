/*
 * Fetches the highlighted sale publications in the background while the inherited waiting screen
 * shows, wraps each one with cargarPublicaciones and saves the list in Communicator.
 * ListadoPropiedades receives the list only through Communicator, so the list must be saved before
 * the intent starts. Once the task ends, either the list screen opens or the no-results toast
 * appears, and the loader closes itself in both cases.
 */
package app.renvivio.ocampo.cargadores;

import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;

import app.renvivio.communicators.Communicator;
import app.renvivio.functions.json.PublicacionUtilsJSON;
import app.renvivio.listados.ItemListadoPublicaciones;
import app.renvivio.model.Publicacion;
import app.renvivio.ocampo.activities.ListadoPropiedades;

import java.util.List;

/**
 * <p>
 * Esta clase se encarga de cargar las publicaciones destacadas en venta y mostrarlas en el listado.
 */
public class CargadorPublicacionesVenta extends CargadorPropiedades
{

	/******************************************************************************************************************
	 * Life Cycle
	 *****************************************************************************************************************/

	@Override
	protected void onCreate( Bundle savedInstanceState )
	{
		super.onCreate( savedInstanceState );
		// Launched as soon as the superclass has shown the progress layout.
		new PrefetchData().execute();
	}

	/******************************************************************************************************************
	 * Metodos
	 *****************************************************************************************************************/

	public List<ItemListadoPublicaciones> cargarPublicacionesDestacadasEnVenta()
	{
		// Called only from doInBackground, so the request for sale publications never runs on the
		// UI thread.
		PublicacionUtilsJSON publicacionUtilsJSON = PublicacionUtilsJSON.getInstance();
		List<Publicacion> publicaciones = publicacionUtilsJSON.getPublicacionesDestacadasEnVenta();
		return this.cargarPublicaciones( publicaciones );

	}

	/******************************************************************************************************************
	 * Cargar propiedades asyncrona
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
			// The wrapped list replaces whatever Communicator held from an earlier search.
			Communicator.setListaItemPublicaciones( CargadorPublicacionesVenta.this
					.cargarPublicacionesDestacadasEnVenta() );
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
			// cargarPublicaciones never returns null, so a fetch with no results leads to the
			// toast.
			if ( Communicator.getListaItemPublicaciones().size() > 0 )
			{
				Intent i = new Intent( CargadorPublicacionesVenta.this, ListadoPropiedades.class );
				startActivity( i );
			}
			else
			{
				CargadorPublicacionesVenta.this.mostrarMensajeNoExistenElementosParaLaBusqueda();
			}
			// Runs after either branch, so this waiting screen is not left on the back stack.
			CargadorPublicacionesVenta.this.finish();
		}
	}

}
