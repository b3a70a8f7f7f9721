/*
 * Detail screen for the publication picked in the list. onCreate copies the selected item from
 * Communicator into a field, and cargarPropiedad fills in the title, main image, description,
 * features, address and location. It then wires seven buttons, which onClick dispatches to
 * contact, call, map, photo grid, share, Twitter and Google actions. Several actions hand data to
 * the next screen through Communicator statics before starting it: the contact message, the
 * selected property and the share flags.
 */
package app.renvivio.ocampo.activities;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.v4.app.DialogFragment;
import android.support.v4.app.FragmentActivity;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;
import android.widget.Toast;

import app.renvivio.api.google.GoogleActivity;
import app.renvivio.communicators.Communicator;
import app.renvivio.constants.Constantes;
import app.renvivio.dialogs.InformeDialogo;
import app.renvivio.exception.InmobiliariaNoEncontradaException;
import app.renvivio.functions.json.ImageUtilsJSON;
import app.renvivio.functions.json.InmobiliariaUtilsJSON;
import app.renvivio.listados.ItemListadoPublicaciones;
import app.renvivio.model.Inmobiliaria;
import app.renvivio.model.MapaGoogle;
import app.renvivio.model.Propiedad;
import app.renvivio.ocampo.R;
import app.renvivio.ocampo.api.twitter.TwitterActivity;
import app.renvivio.ocampo.cargadores.CargadorFotosPropiedad;
import app.renvivio.utils.BaseUtils;
import app.renvivio.utils.ConnectionUtils;
import app.renvivio.utils.MapaGoogleUtils;
import app.renvivio.utils.TelefonoUtils;

import com.androidquery.AQuery;

public class PantallaPropiedadActivity extends FragmentActivity  implements View.OnClickListener{

	/**
	 * Set once in onCreate; every other method reads it through the getter.
	 */
	private ItemListadoPublicaciones itemListadoPublicacion;

	@Override
	public void onCreate(Bundle savedInstanceState) {

		super.onCreate(savedInstanceState);
		setContentView(R.layout.propiedad_principal);

		// Must run before cargarPropiedad, which dereferences this item throughout.
		this.setItemListadoPublicacion(Communicator.getItemListadoPublicacion());
		this.cargarPropiedad();

	}

	public void cargarPropiedad() {

		TextView tituloPropiedad = (TextView) findViewById(R.id.tituloPropiedad);
		// Title T and operation O are shown as "T-O".
		tituloPropiedad.setText(this.getItemListadoPublicacion().getPublicacion().getTitulo() + "-" + this.getItemListadoPublicacion().getPublicacion().getOperacion());

		AQuery aquery = new AQuery(this);
		ImageUtilsJSON imageUtilJSON = new ImageUtilsJSON(String.valueOf(this.getItemListadoPublicacion().getPropiedad().getIdPropiedad()));

		// With at least one image path the main image is shown, otherwise the no-image path;
		// either way the chosen path is recorded on the Propiedad as pathImagenDefinitiva.
		if ( BaseUtils.getInstance().getLongitudArray(imageUtilJSON.getListaPathImagenes()) != 0) {

			aquery.id(R.id.imagenPropiedad).image(this.getItemListadoPublicacion().getPropiedad().getPathImagenPrincipal());
			this.getItemListadoPublicacion().getPropiedad().setPathImagenDefinitiva(this.getItemListadoPublicacion().getPropiedad().getPathImagenPrincipal());

		} else {
			aquery.id(R.id.imagenPropiedad).image(this.getItemListadoPublicacion().getPropiedad().getPathSinImagen());
			this.getItemListadoPublicacion().getPropiedad().setPathImagenDefinitiva(this.getItemListadoPublicacion().getPropiedad().getPathSinImagen());
		}		

		TextView descPropiedad = (TextView) findViewById(R.id.textoPropDescripcion);
		// A description that is null or the literal text "null" is replaced by
		// Constantes.MSJ_INFO_NO_DISPONIBLE.
		descPropiedad.setText(this.getItemListadoPublicacion().getPropiedad().getDescripcion() != null && !this.getItemListadoPublicacion().getPropiedad().getDescripcion().equals("null")  ? this.getItemListadoPublicacion().getPropiedad().getDescripcion()
				: Constantes.MSJ_INFO_NO_DISPONIBLE);

		TextView caracteristicasUnidad = (TextView) findViewById(R.id.textoCaracteristicasProp);
		Propiedad propiedad = this.getItemListadoPublicacion().getPropiedad();
		// Joins the eight display values with " - ", e.g. estado E and cubierta C start as "E - C
		// - ...".
		caracteristicasUnidad.setText(propiedad.getEstadoMostrar() + " - " + propiedad.getSupCubiertaMostrar() + " - " + propiedad.getSuperficieLoteMostrar() + " - " + propiedad.getCantidadDormitoriosMostrar() + " - " + propiedad.getCantidadBañosMostrar() + " - " + propiedad.getAntiguedadMostrar() + " - " + propiedad.getPatioMostrar() + " - " + propiedad.getCocheraMostrar());

		TextView direccionPropiedad = (TextView) findViewById(R.id.textoPropDireccion);
		direccionPropiedad.setText(this.getItemListadoPublicacion().getPropiedad().getDireccion());

		TextView ubicacionPropiedad = (TextView) findViewById(R.id.textoPropUbicacion);
		ubicacionPropiedad.setText(this.getItemListadoPublicacion().getPropiedad().getUbicacion());

		// Listeners are wired only after the views are filled.
		asignarListeners();

	}

	public void asignarListeners() {

		Button botonContactoPropiedad = (Button) findViewById(R.id.buttonContactoPropiedad);
		botonContactoPropiedad.setOnClickListener(this);

		Button botonFotos = (Button) findViewById(R.id.ButtonFotos);
		botonFotos.setOnClickListener(this);

		Button botonMapa = (Button) findViewById(R.id.ButtonMapa);
		botonMapa.setOnClickListener(this);

		Button botonLlamar = (Button) findViewById(R.id.buttonLlamarPropiedad);
		botonLlamar.setOnClickListener(this);

		Button botonCompartirPropiedad = (Button) findViewById(R.id.buttonCompartir);
		botonCompartirPropiedad.setOnClickListener(this);

		Button botonTwitter = (Button) findViewById(R.id.buttonTwitter);
		botonTwitter.setOnClickListener(this);

		Button botonGoogle = (Button) findViewById(R.id.buttonGooglePropiedad);
		botonGoogle.setOnClickListener(this);

	}

	@Override
	public void onClick(View pView) {

		// The seven buttons wired in asignarListeners trigger this.
		switch (pView.getId()) {

		case R.id.buttonContactoPropiedad:
			this.mostrarPantallaContactoPropiedad();
			break;

		case R.id.buttonLlamarPropiedad:
			this.realizarLlamada();
			break;

		case R.id.ButtonMapa:
			this.mostrarMapa();
			break;

		case R.id.ButtonFotos:
			this.mostrarGrillaFotos();
			break;

		case R.id.buttonCompartir:
			this.compartirPropiedad();
			break;

		case R.id.buttonGooglePropiedad:
			this.compartirPropiedadEnGoogleMas();
			break;	
			
			case R.id.buttonTwitter:
			this.compartirPropiedadEnTwitter();
			break;	
			
			
		

		default:
			break;

		}

	}

	 /**
	  * Only delegates to the superclass.
	  */
	 public void onDestroy(){
	    	super.onDestroy();
	    
	    }
	
	public void mostrarGrillaFotos() {

		// Reads Communicator's current item rather than the field, and stores it before the
		// connection check, so the selected property is set even when offline.
		Communicator.setPropiedadSeleccionada(Communicator.getItemListadoPublicacion().getPropiedad());
		ConnectionUtils connUtils = new ConnectionUtils();
		if(connUtils.hayConexionInternet(this)){

		Intent intent = new Intent(this, CargadorFotosPropiedad.class);
		this.startActivity(intent);
		}
	}

	public void mostrarPantallaContactoPropiedad() {

		
		// The message embeds the property's id, location and address, and is handed to
		// PestaniaContacto through Communicator.
		String mensaje = "Me gustaria que se contacten conmigo "
		+"\n porque me interesaria la propiedad " 
		+ "\n con codigo " + this.getItemListadoPublicacion().getPropiedad().getIdPropiedad() + 
		" ubicada en Provincia-Pais: " + this.getItemListadoPublicacion().getPropiedad().getUbicacion() + 
		" Direccion : " + this.getItemListadoPublicacion().getPropiedad().getDireccion();
		
     
		 Communicator.setMensajeEnvioPropiedad(mensaje);
		
		 Intent intent = new Intent(this, PestaniaContacto.class);
		
		this.startActivity(intent);

	}

	public void realizarLlamada() {
		
		Inmobiliaria inmobiliaria;

		try {

			// Throws InmobiliariaNoEncontradaException when the agency cannot be found, handled by
			// the first catch.
			inmobiliaria = InmobiliariaUtilsJSON.getInstance().getInmobiliaria();

			// Only a number accepted by TelefonoUtils is dialled; ACTION_CALL places the call
			// directly and needs the CALL_PHONE permission, so a SecurityException would fall to
			// the last catch.
			if (TelefonoUtils.getInstance().telefonoValido(inmobiliaria.getTelefono())) {
				Intent callIntent = new Intent(Intent.ACTION_CALL);
				callIntent.setData(Uri.parse("tel:" + inmobiliaria.getTelefono()));
				startActivity(callIntent);

			} else {

				Toast.makeText(getBaseContext(), "Error:No se puede marcar porque el numero ingresado es incorrecto ... ", Toast.LENGTH_SHORT).show();
			}

		} catch (InmobiliariaNoEncontradaException e) {

			Toast.makeText(getBaseContext(), "Error:No se puede marcar porque no se encuentra el numero cargado ... ", Toast.LENGTH_SHORT).show();

		} catch (ActivityNotFoundException activityException) {
			Log.e("dialing-example", "Call failed", activityException);
			Toast.makeText(getBaseContext(), "Error:No se puede marcar porque no hay una aplicacion para llamar ... ", Toast.LENGTH_SHORT).show();
		} catch (Exception e) {

			// Any other failure shows the generic page-not-found message.
			Toast.makeText(getApplicationContext(), Constantes.MSJ_INFO_PAGINA_NO_ENCONTRADA, Toast.LENGTH_SHORT).show();

		}
	}

	/**
	 * Returns false and shows an informative dialog when latitude or longitude is the literal text
	 * "null"; both values must be non-null, since equals is called on them.
	 */
	public boolean existeMapaPropiedad(MapaGoogle pMapaGoogle) {
		
		boolean existeMapa = true;
		
		if (pMapaGoogle.getLatitud().equals("null") || pMapaGoogle.getLongitud().equals("null")) {

			DialogFragment newFragment = InformeDialogo.getInstance("Informe", "No existen mapa configurado para la propiedad.");
			newFragment.show(getSupportFragmentManager(), "dialog");
			existeMapa = false;

		}
		
		return existeMapa;
	}

	public void mostrarMapa() {

		// Uses Communicator's current item, not the field.
		MapaGoogle mapaGooglePropiedad = Communicator.getItemListadoPublicacion().getPropiedad().getMapaGoogle();
		
		if(this.existeMapaPropiedad(mapaGooglePropiedad)){
			
			MapaGoogleUtils.getInstance().mostrarMapa(mapaGooglePropiedad, this);
		} 
		
		
		

	}

	public void compartirPropiedad() {
	
		
		// Writes the field back so Communicator again holds this screen's item.
		Communicator.setItemListadoPublicacion(this.getItemListadoPublicacion());
		Intent sendIntent = new Intent();
		sendIntent.setAction(Intent.ACTION_SEND);
		// The shared text is Constantes.pathPropiedad followed by the property id, e.g. id 42
		// appends "42".
		sendIntent.putExtra(Intent.EXTRA_TEXT, Constantes.pathPropiedad+ this.getItemListadoPublicacion().getPropiedad().getIdPropiedad());
		sendIntent.setType("text/plain");
		// createChooser always shows an app picker titled "Compartir vía" instead of a remembered
		// default.
		startActivity(Intent.createChooser(sendIntent,"Compartir vía"));
		

	}

	
	public void compartirPropiedadEnTwitter() {

		// false: TwitterActivity shares the selected property, not the agency.
		Communicator.setTwiteaInmobiliaria(false);
		this.startActivity(new Intent(this, TwitterActivity.class));
	}
	public void compartirPropiedadEnGoogleMas() {

		// false makes GoogleActivity share this property rather than the agency.
		Communicator.setGoogleaInmobiliaria(false);
		this.startActivity(new Intent(this, GoogleActivity.class));
	}
	

	/**
	 * Not reached from onClick; when online, opens a profile screen in the Facebook app by its
	 * explicit class name, passing the fixed numeric id as extra_user_id.
	 */
	public void mostrarPaginaFacebook() {

		ConnectionUtils connUtils = new ConnectionUtils();
		if(connUtils.hayConexionInternet(this)){

		// view a profile
		Intent intent = new Intent(Intent.ACTION_VIEW);

		intent.setClassName("com.facebook.katana", "com.facebook.katana.ProfileTabHostActivity");

		Long uid = new Long("100000000000000");

		intent.putExtra("extra_user_id", uid);

		startActivity(intent);
		}

	}

	
	// GETTERS SETTERS
	public ItemListadoPublicaciones getItemListadoPublicacion() {
		return itemListadoPublicacion;
	}

	public void setItemListadoPublicacion(ItemListadoPublicaciones itemListadoPublicacion) {
		this.itemListadoPublicacion = itemListadoPublicacion;
	}

	
		
}
