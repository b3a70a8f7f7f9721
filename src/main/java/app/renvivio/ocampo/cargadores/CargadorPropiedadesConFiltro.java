/*
 * Runs a filtered property search in the background, stores the results in Communicator, and then
 * decides whether to open ListadoPropiedades. When a distance was chosen, it first checks that
 * every result has a map. If any map is missing, it asks the user whether to continue without the
 * distance; otherwise it requires GPS to be on and narrows the list to properties within the
 * chosen radius. Each path ends by finishing this loader, either right away or from a dialog
 * button.
 */
package app.renvivio.ocampo.cargadores;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.location.Location;
import android.os.AsyncTask;
import android.os.Bundle;
import android.widget.Toast;

import app.renvivio.communicators.Communicator;
import app.renvivio.functions.json.PublicacionUtilsJSON;
import app.renvivio.listados.ItemListadoPublicaciones;
import app.renvivio.model.Publicacion;
import app.renvivio.ocampo.activities.ListadoPropiedades;
import app.renvivio.utils.GPSUtils;
import app.renvivio.utils.ParamsMappersUtils;

import java.util.List;

public class CargadorPropiedadesConFiltro extends CargadorPropiedades
{
	private List<ItemListadoPublicaciones>	listaItemsPublicaciones;
	/**
	 * Built in onCreate with this activity as context so onPostExecute can show the missing-maps
	 * question.
	 */
	private AlertDialog.Builder dialogo;

	/******************************************************************************************************************
	 * Life Cycle
	 *****************************************************************************************************************/

	@Override
	protected void onCreate( Bundle savedInstanceState )
	{
		super.onCreate( savedInstanceState );
		dialogo = new AlertDialog.Builder(this);
		// Started after the builder exists, since onPostExecute may use it.
		new PrefetchData().execute();
	}

	/******************************************************************************************************************
	 * Alerts
	 *****************************************************************************************************************/

	public void mostrarMensajeGPSInhabilitado()
	{
		Toast.makeText( getApplicationContext(),
				" El GPS NO está activado, para la busqueda con distancialo debe activar ", Toast.LENGTH_SHORT )
				.show();
	}

	/******************************************************************************************************************
	 * Metodos
	 *****************************************************************************************************************/
	public List<ItemListadoPublicaciones> cargarPublicacionesConFiltro( String pUrlFilter )
	{
		PublicacionUtilsJSON publicacionUtilsJSON = PublicacionUtilsJSON.getInstance();
		// The filter string goes to PublicacionUtilsJSON unchanged; in this flow it comes from
		// Communicator.getUrlFiltro.
		List<Publicacion> publicaciones = publicacionUtilsJSON.getPublicacionesConFiltro( pUrlFilter );
		return this.cargarPublicaciones( publicaciones );
	}

	public List<ItemListadoPublicaciones> getListaItemsPublicaciones()
	{
		return listaItemsPublicaciones;
	}

	public void setListaItemsPublicaciones( List<ItemListadoPublicaciones> listaItemsPublicaciones )
	{
		this.listaItemsPublicaciones = listaItemsPublicaciones;
	}

	/******************************************************************************************************************
	 * Cargar propiedades asyncrona
	 *****************************************************************************************************************/

	// Async Task to access the web
	private class PrefetchData extends AsyncTask<Void, Void, Void>
	{
		/**
		 * Computed off the UI thread along with the search and read later in onPostExecute.
		 */
		private boolean existenMapasConfigurados;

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
			Communicator.setListaItemPublicaciones( CargadorPropiedadesConFiltro.this
					.cargarPublicacionesConFiltro( Communicator.getUrlFiltro() ) );
			// Checked on the full filtered list before any distance filtering, so one property
			// without a map anywhere in the results triggers the question.
			existenMapasConfigurados = CargadorPropiedadesConFiltro.this
					.existenTodosLosMapasConfigurados( Communicator.getListaItemPublicaciones() );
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
			if ( Communicator.getListaItemPublicaciones().size() > 0 )
			{
				// With "Sin Determinar" as the distance choice, the list opens without any
				// location filtering.
				if ( Communicator.getBusquedaDistancia().equals( "Sin Determinar" ) )
				{
					Intent i = new Intent( CargadorPropiedadesConFiltro.this, ListadoPropiedades.class );
					startActivity( i );
					CargadorPropiedadesConFiltro.this.finish();
				}
				else
				{
					if ( !this.existenMapasConfigurados )
					{
						// Not cancelable, so the user must choose one of the two buttons to leave
						// this screen.
						dialogo.setTitle("Importante");
						dialogo.setMessage("Existen Mapas de propiedades que no han sido cargados. No se tendrá en cuenta la distancia ¿Desea  continuar?");
						dialogo.setCancelable(false);
						dialogo.setPositiveButton("SI ",  new DialogInterface.OnClickListener() {
							public void onClick(DialogInterface dialogo, int id) {
								// Choosing yes opens the filtered list without applying any
								// distance.
								Intent i = new Intent( CargadorPropiedadesConFiltro.this, ListadoPropiedades.class );
								startActivity( i );
								CargadorPropiedadesConFiltro.this.finish();
							}
						});
						dialogo.setNegativeButton("Cancelar", new DialogInterface.OnClickListener() {
							public void onClick(DialogInterface dialogo, int id) {
								// Cancel only closes the loader and opens nothing.
								CargadorPropiedadesConFiltro.this.finish();
							}
						});
						dialogo.show();
					}
					else
					{
						// obtenemos el gps
						GPSUtils gpsUtils = GPSUtils.getInstance( CargadorPropiedadesConFiltro.this );
						// GPS must be on before the location is requested; the chosen distance
						// option is then mapped through ParamsMappersUtils to a number and parsed.
						if ( gpsUtils.GPSHabilitado() )
						{
							// obtenemos el numero de distancia
							double distanciaIngresada = Double.valueOf( ParamsMappersUtils.getInstance()
									.getMapaValoresParametros().get( Communicator.getBusquedaDistancia() ) );
							System.out.println( "distancia ingresada: " + distanciaIngresada );
							// obtenemos la geolocalizacion
							Location location = gpsUtils.getLocation();

							// Intersectamos las propiedades del filtro anterior y nos quedamos con las que
							// tenga menor distancia de la ingresada
							Communicator.setListaItemPublicaciones( CargadorPropiedadesConFiltro.this
									.cargarPublicacionesConCoordenadas( Communicator.getListaItemPublicaciones(),
											location, distanciaIngresada ) );
							// The narrowed list has replaced the stored one, so an empty result
							// here means no filtered property lies within range.
							if ( Communicator.getListaItemPublicaciones().size() > 0 )
							{
								Intent i = new Intent( CargadorPropiedadesConFiltro.this, ListadoPropiedades.class );
								startActivity( i );
								CargadorPropiedadesConFiltro.this.finish();
							}
							else
							{
								CargadorPropiedadesConFiltro.this.mostrarMensajeNoExistenElementosParaLaBusqueda();
								CargadorPropiedadesConFiltro.this.finish();
							}
						}
						else
						{
							// Without GPS, the search ends here instead of falling back to the
							// unfiltered list.
							CargadorPropiedadesConFiltro.this.mostrarMensajeGPSInhabilitado();
							CargadorPropiedadesConFiltro.this.finish();
						}
					}
				}
			}
			else
			{
				// Reached when the filter itself returned nothing, before any distance check.
				CargadorPropiedadesConFiltro.this.mostrarMensajeNoExistenElementosParaLaBusqueda();
				CargadorPropiedadesConFiltro.this.finish();
			}
		}
	}

}
