/*
 * Base for the property loaders: it shows the waiting screen and provides list helpers that
 * subclasses call from background tasks. cargarPublicaciones wraps each Publicacion in an
 * ItemListadoPublicaciones, existenTodosLosMapasConfigurados checks that every item's property has
 * a map, and cargarPublicacionesConCoordenadas keeps only the items within a distance of a given
 * location. CargadorPropiedadesConFiltro runs the map check before the distance filter because the
 * filter reads each property's map coordinates.
 */
package app.renvivio.ocampo.cargadores;

import android.location.Location;
import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.view.View;
import android.widget.Toast;

import app.renvivio.listados.ItemListadoPublicaciones;
import app.renvivio.model.MapaGoogle;
import app.renvivio.model.Publicacion;
import app.renvivio.ocampo.R;
import app.renvivio.utils.GPSUtils;
import app.renvivio.utils.MapaGoogleUtils;

import java.util.ArrayList;
import java.util.List;

public class CargadorPropiedades extends FragmentActivity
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
		findViewById( R.id.progress_bar ).setVisibility( View.VISIBLE );
	}

	/******************************************************************************************************************
	 * Metodos
	 *****************************************************************************************************************/
	public boolean existenTodosLosMapasConfigurados( List<ItemListadoPublicaciones> pPublicaciones )
	{
		// Starts true, so an empty list counts as fully configured.
		boolean hayMapaConfigurado = true;
		// si todos los mapas no estan hay que enviar un mensaje
		MapaGoogleUtils mGoogleUtils = MapaGoogleUtils.getInstance();

		for ( ItemListadoPublicaciones itemPublicacion : pPublicaciones )
		{
			if ( !mGoogleUtils.existeMapaConfiguradoParaPropiedad( itemPublicacion.getPropiedad() ) )
			{
				hayMapaConfigurado = false;
				// Stops at the first property without a map, because one missing map is enough to
				// return false.
				break;
			}
		}
		return hayMapaConfigurado;
	}

	public List<ItemListadoPublicaciones> cargarPublicaciones( List<Publicacion> pPublicaciones )
	{
		List<ItemListadoPublicaciones> listaItemsPublicaciones = new ArrayList<ItemListadoPublicaciones>();

		for ( Publicacion pub : pPublicaciones )
		{
			ItemListadoPublicaciones itemPublicacion = new ItemListadoPublicaciones();
			// The property is taken from the publication itself, so the item's two fields refer to
			// the same listing.
			itemPublicacion.setPropiedad( pub.getPropiedad() );
			itemPublicacion.setPublicacion( pub );
			listaItemsPublicaciones.add( itemPublicacion );
		}
		// Keeps the input order; an empty input gives an empty list, never null.
		return listaItemsPublicaciones;
	}

	public List<ItemListadoPublicaciones> cargarPublicacionesConCoordenadas( List<ItemListadoPublicaciones> pPublicaciones,
			Location pLocation, double pDistanciaIngresada )
	{
		List<ItemListadoPublicaciones> listaItemsPublicaciones = new ArrayList<ItemListadoPublicaciones>();

		for ( ItemListadoPublicaciones itemListadoPub : pPublicaciones )
		{
			MapaGoogle mapaPropiedad = itemListadoPub.getPropiedad().getMapaGoogle();

			// Property coordinates go first and the device location second; the result is compared
			// below in the same unit as the limit multiplied by 1000.
			float distanciaCalculada = GPSUtils.getInstance( this ).getDistanciaEntreDosPuntos(
					Double.valueOf( mapaPropiedad.getLatitud() ), Double.valueOf( mapaPropiedad.getLongitud() ),
					pLocation.getLatitude(), pLocation.getLongitude() );

			// la distancia se multiplica por 1000 porque se el valor viene en km
			if ( distanciaCalculada <= pDistanciaIngresada * 1000 )
			{
				// With 2.5 entered, the limit is 2500, so a property 2400 away is kept, one at
				// exactly 2500 is also kept, and one at 2600 is dropped.
				ItemListadoPublicaciones itemPublicacion = new ItemListadoPublicaciones();
				itemPublicacion.setPropiedad( itemListadoPub.getPropiedad() );
				itemPublicacion.setPublicacion( itemListadoPub.getPublicacion() );
				// Adds a new item that holds the input item's property and publication.
				listaItemsPublicaciones.add( itemPublicacion );
			}
		}
		return listaItemsPublicaciones;
	}

	/******************************************************************************************************************
	 * Alerts
	 *****************************************************************************************************************/

	public void mostrarMensajeNoExistenElementosParaLaBusqueda()
	{
		// The application context lets the toast stay visible after the calling loader finishes.
		Toast.makeText( getApplicationContext(), "No existen resultados para la busqueda ingresada.",
				Toast.LENGTH_SHORT ).show();
	}
}
