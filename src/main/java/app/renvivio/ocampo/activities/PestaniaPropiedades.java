/*
 * Builds a property search screen and starts the filtered property loader or a phone call from it.
 * cargarCombosBusqueda fills four spinners from fixed label arrays. The search button turns the
 * selected labels into a query string through the ParamsMappersUtils value map. It hands that
 * string and the distance label to Communicator's static setters and then calls
 * validarGPS_LlamarCargador. The call button dials the agency phone read from
 * InmobiliariaUtilsJSON. A list item click passes the matching entry of listaItemPublicaciones to
 * Communicator and opens PantallaPropiedadActivity.
 */
package app.renvivio.ocampo.activities;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.util.Log;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.Spinner;
import android.widget.Toast;

import app.renvivio.communicators.Communicator;
import app.renvivio.constants.Constantes;
import app.renvivio.exception.InmobiliariaNoEncontradaException;
import app.renvivio.functions.json.InmobiliariaUtilsJSON;
import app.renvivio.listados.ItemListadoPublicaciones;
import app.renvivio.model.Inmobiliaria;
import app.renvivio.ocampo.R;
import app.renvivio.ocampo.cargadores.CargadorPropiedadesConFiltro;
import app.renvivio.utils.GPSUtils;
import app.renvivio.utils.ParamsMappersUtils;
import app.renvivio.utils.TelefonoUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Acts as the click listener for both buttons and as an item click listener, dispatching on view
 * id or list position.
 */
public class PestaniaPropiedades extends FragmentActivity implements View.OnClickListener, AdapterView.OnItemClickListener {
	private Spinner spinnerTipoOperacion;
	private Spinner spinnerTipoPropiedad;
	private Spinner spinnerCantidadDormitorios;
	private Spinner spinnerDistancia;

	/**
	 * Starts empty and is replaced through setListaItemPublicaciones; onItemClick indexes it by
	 * the clicked position.
	 */
	List<ItemListadoPublicaciones> listaItemPublicaciones = new ArrayList<ItemListadoPublicaciones>();
	
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.propiedades_principal);
		// Runs before any click can arrive, so the spinner fields that onClick reads are already
		// set.
		cargarCombosBusqueda();
		
		Button btnBuscar = (Button) findViewById(R.id.botonBuscar);
		btnBuscar.setOnClickListener(this);
		
		Button btnLlamar = (Button) findViewById(R.id.buttonLlamarPropiedad);
		btnLlamar.setOnClickListener(this);		
	}
	
	/*
	 * Chequeo que el celular tenga habilitado el GPS y llamo al CARGADOR de PROPIEDADES
	 * Si la distancia esta en la opcion SIN DETERMINAR es porque no se aplicara este filtro.
	 * */
	public void validarGPS_LlamarCargador(String pDistancia) {
		
		// Only a distance other than "Sin Determinar" with GPS off stops the search: "1 KM" with
		// GPS disabled shows the toast and starts nothing, while "Sin Determinar" starts the
		// loader whatever the GPS state.
		if (!pDistancia.equals("Sin Determinar") && GPSUtils.getInstance(this).GPSHabilitado()) {
			Intent intent = new Intent(this,CargadorPropiedadesConFiltro.class);
			startActivity(intent);
		}else if(!pDistancia.equals("Sin Determinar") && !GPSUtils.getInstance(this).GPSHabilitado()){
			Toast.makeText(getApplicationContext(), " El GPS NO está activado, para la busqueda con distancia lo debe activar ", Toast.LENGTH_SHORT).show();
		}else{
			Intent intent = new Intent(this,CargadorPropiedadesConFiltro.class);
			startActivity(intent);		
		}		
	}
	
	@Override
	public void onClick(View pView) {
		switch (pView.getId()) {
		case R.id.buttonLlamarPropiedad:
			realizarLlamada();
			break;
		case R.id.botonBuscar:
			// Each spinner holds a non-empty array and selects its first entry by default, so
			// getSelectedItem has a value even if the user changed nothing.
			String tipoOperacion = this.getSpinnerTipoOperacion().getSelectedItem().toString();
			String tipoPropiedad = this.getSpinnerTipoPropiedad().getSelectedItem().toString();
			String cantidadDormitorios = this.getSpinnerCantidadDormitorios().getSelectedItem().toString();
			
			//Obtengo el texto del spinner distancia			
			String distancia = this.getSpinnerDistancia().getSelectedItem().toString();
			
			HashMap<String, String> paramsUtils = ParamsMappersUtils.getInstance().getMapaValoresParametros();
			// For "Venta", "Casa" and "2", each label is looked up in the map, giving
			// "?operacion=" + map.get("Venta") + "&tipo_propiedad=" + map.get("Casa") +
			// "&dormitorios=" + map.get("2"). A label missing from the map is concatenated as the
			// text "null".
			String pUrlBusqueda = "?operacion="+ paramsUtils.get(tipoOperacion)+"&tipo_propiedad="+ paramsUtils.get(tipoPropiedad) +"&dormitorios=" +paramsUtils.get(cantidadDormitorios);
			// Both values are stored before the loader activity is launched, so they are already
			// set when it starts.
			Communicator.setUrlFiltro(pUrlBusqueda);
			Communicator.setBusquedaDistancia(distancia);
			
			validarGPS_LlamarCargador(distancia);
			break;
		default:
			break;
		}
	}
	
	public void cargarCombosBusqueda() {
		
		this.setSpinnerTipoOperacion((Spinner) findViewById(R.id.idTipoOperacion));
		// The first entry of each array is the no-filter option, and it is what the search sends
		// when nothing is chosen.
		String tipoOperaciones[] = { "Cualquiera", "Venta", "Alquiler", "Alquiler Temporario" };
		this.getSpinnerTipoOperacion().setAdapter(new ArrayAdapter<String>(this, android.R.layout.simple_dropdown_item_1line, tipoOperaciones));
		
		this.setSpinnerTipoPropiedad((Spinner) findViewById(R.id.idTipoPropiedad));
		String tipoPropiedad[] = { "Cualquiera", "Campo", "Casa", "Casa quinta", "Chacra", "Cochera",
				"Consultorio", "Country", "Departamento", "Duplex", "Fondo de comercio", "Fraccion",
				"Galpon", "Local", "Lote", "Oficina", "PH", "Piso", "Terreno" };
		this.getSpinnerTipoPropiedad().setAdapter(new ArrayAdapter<String>(this, android.R.layout.simple_spinner_item, tipoPropiedad));
		
		this.setSpinnerCantidadDormitorios((Spinner) findViewById(R.id.idCantidadDormitorios));
		String cantDormitorios[] = { "Indistinto", "0", "1", "2", "3", "4", "5" };
		this.getSpinnerCantidadDormitorios().setAdapter(new ArrayAdapter<String>(this, android.R.layout.simple_spinner_item,cantDormitorios));
		//las opciones de de búsqueda por distancia
		this.setSpinnerDistancia((Spinner) findViewById(R.id.idDistancia));
		// "Sin Determinar" must stay identical to the literal checked in
		// validarGPS_LlamarCargador, or the no-distance case would demand GPS.
		String distancias[] = { "Sin Determinar","0.5 KM", "1 KM", "1.5 KM", "2 KM", "3 KM", "4 KM", "5 KM",
				"7 KM", "10 KM", "15 KM", "20 KM", "Mas de 20 KM" };
		this.getSpinnerDistancia().setAdapter(new ArrayAdapter<String>(this, android.R.layout.simple_spinner_item,distancias));
	}
	
	public void realizarLlamada() {
		try {
			Inmobiliaria inmobiliaria = InmobiliariaUtilsJSON.getInstance().getInmobiliaria();
			
			if (TelefonoUtils.getInstance().telefonoValido(inmobiliaria.getTelefono())) {
				// ACTION_CALL places the call at once instead of only opening the dialer with the
				// number filled in.
				Intent callIntent = new Intent(Intent.ACTION_CALL);
				callIntent.setData(Uri.parse("tel:" + inmobiliaria.getTelefono()));
				startActivity(callIntent);
			} else {
				// Reached when TelefonoUtils rejects the stored number, so no call intent is
				// built.
				Toast.makeText(getBaseContext(), "Error:No se puede marcar porque el numero ingresado es incorrecto ... ",
						Toast.LENGTH_SHORT).show();
			}
		} catch (InmobiliariaNoEncontradaException e) {
			Toast.makeText(getBaseContext(), "Error:No se puede marcar porque no se encuentra el numero cargado ... ",
					Toast.LENGTH_SHORT).show();
		} catch (ActivityNotFoundException activityException) {
			// With no dialer present, the failure is logged and a toast says so.
			Log.e("dialing-example", "Call failed", activityException);
			Toast.makeText(getBaseContext(), "Error:No se puede marcar porque no hay una aplicacion para llamar ... ", Toast.LENGTH_SHORT).show();
		} catch (Exception e) {
			Toast.makeText(getApplicationContext(), Constantes.MSJ_INFO_PAGINA_NO_ENCONTRADA, Toast.LENGTH_SHORT).show();
		}
	}

	public Spinner getSpinnerTipoOperacion() {
		return spinnerTipoOperacion;
	}

	public void setSpinnerTipoOperacion(Spinner spinnerTipoOperacion) {
		this.spinnerTipoOperacion = spinnerTipoOperacion;
	}

	public Spinner getSpinnerTipoPropiedad() {
		return spinnerTipoPropiedad;
	}

	public void setSpinnerTipoPropiedad(Spinner spinnerTipoPropiedad) {
		this.spinnerTipoPropiedad = spinnerTipoPropiedad;
	}

	public Spinner getSpinnerCantidadDormitorios() {
		return spinnerCantidadDormitorios;
	}

	public void setSpinnerCantidadDormitorios(Spinner spinnerCantidadDormitorios) {
		this.spinnerCantidadDormitorios = spinnerCantidadDormitorios;
	}

	public List<ItemListadoPublicaciones> getListaItemPublicaciones() {
		return listaItemPublicaciones;
	}

	public void setListaItemPublicaciones(List<ItemListadoPublicaciones> listaItemPublicaciones) {
		this.listaItemPublicaciones = listaItemPublicaciones;
	}

	public Spinner getSpinnerDistancia() {
		return spinnerDistancia;
	}

	public void setSpinnerDistancia(Spinner spinnerDistancia) {
		this.spinnerDistancia = spinnerDistancia;
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int pPosition, long id) {

		// The position must be below the list size, or get throws IndexOutOfBoundsException; the
		// item reaches the detail screen only through Communicator.
		ItemListadoPublicaciones itemListadoPublicacion = this.getListaItemPublicaciones().get(pPosition);
		Communicator.setItemListadoPublicacion(itemListadoPublicacion);
		Intent intent = new Intent(this, PantallaPropiedadActivity.class);
		startActivity(intent);
	}
}
