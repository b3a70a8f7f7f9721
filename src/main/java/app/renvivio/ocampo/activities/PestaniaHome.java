/*
 * Home screen that shows the agency title and logo and offers four buttons: call the agency, open
 * rental listings, open sale listings and open the social sharing screen. onCreate sets the
 * layout, then loads the title, then the logo, then registers the button listeners; all three
 * steps look up views in that layout. onClick dispatches on the view id. Each navigation except
 * the call first checks connectivity and does nothing when offline. The agency data is fetched
 * again from InmobiliariaUtilsJSON each time it is used.
 */
package app.renvivio.ocampo.activities;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;
import android.widget.Toast;

import app.renvivio.constants.Constantes;
import app.renvivio.exception.InmobiliariaNoEncontradaException;
import app.renvivio.functions.json.InmobiliariaUtilsJSON;
import app.renvivio.listados.ItemListadoPublicaciones;
import app.renvivio.model.Inmobiliaria;
import app.renvivio.ocampo.R;
import app.renvivio.ocampo.cargadores.CargadorPublicacionesAlquiler;
import app.renvivio.ocampo.cargadores.CargadorPublicacionesVenta;
import app.renvivio.utils.ConnectionUtils;
import app.renvivio.utils.TelefonoUtils;

import com.androidquery.AQuery;

import java.util.List;

public class PestaniaHome extends FragmentActivity implements View.OnClickListener {

	/**
	 * callIntent, btnLlamada and listaItemsPublicaciones are only read and written through their
	 * accessors here. realizarLlamada builds its own local intent, which shadows callIntent and
	 * leaves this field unchanged.
	 */
	public Intent callIntent;
	Button btnLlamada;		  
	List <ItemListadoPublicaciones> listaItemsPublicaciones;
	
	@Override
	public void onCreate( Bundle savedInstanceState )
	{		

		  super.onCreate( savedInstanceState );
		  setContentView( R.layout.home_principal );
		  cargarDatosInmobiliaria();
		  cargarImagenPrincipalPantallaHome();
		  this.cargarListeners();		  	
		
	}
	
	
	/**
	 * Se encarga de cargar el titulo de la inmobiliaria
	 */
	public void cargarDatosInmobiliaria() {

		try {

			// Offline, the title view keeps its layout text and no message is shown.
			if (new ConnectionUtils().hayConexionInternet(this)) {
				
				String tituloInmo = InmobiliariaUtilsJSON.getInstance().getInmobiliaria().getTitulo();					
				TextView txtTituloInmo = (TextView) findViewById(R.id.tituloInmobiliaria);
				txtTituloInmo.setText(tituloInmo );				

			}
		} catch (InmobiliariaNoEncontradaException ine) {

			ine.printStackTrace();
			// Both catch branches show the same toast; only the not-found branch also prints the
			// stack trace.
			Toast.makeText(getApplicationContext(), Constantes.MSJ_INFO_PAGINA_NO_ENCONTRADA, Toast.LENGTH_SHORT).show();
		} catch (Exception e) {

			Toast.makeText(getApplicationContext(), Constantes.MSJ_INFO_PAGINA_NO_ENCONTRADA, Toast.LENGTH_SHORT).show();
		}
			
	}
	
	
	/**
	 * Loads the agency logo from the server into the home image; called from onCreate.
	 */
	public void cargarImagenPrincipalPantallaHome (){

		 // Unlike the title, the logo is requested with no connectivity check. The path comes from
		 // a static getter on Inmobiliaria, and AQuery loads the image into the view
		 // asynchronously.
		 String path = Inmobiliaria.getPathLogo();
		 AQuery aQuery = new AQuery ( this );
		 aQuery.id(R.id.imagenInmobiliaria).image(path);
	}
	
	
	public void cargarListeners(){
		
		Button botonLlamar = (Button) findViewById(R.id.buttonLlamar);
		botonLlamar.setOnClickListener(this);
		
		Button  botonPubAlquiler = (Button) findViewById(R.id.buttonPubEnAlquiler);
		botonPubAlquiler.setOnClickListener(this);
		
		Button  botonPubVenta = (Button) findViewById(R.id.buttonPubEnVenta);
		botonPubVenta.setOnClickListener(this);
		
		Button  botonFacebook = (Button) findViewById(R.id.buttonFacebook);
		botonFacebook.setOnClickListener(this);
	
	}
	
	public Intent getCallIntent() {
		return callIntent;
	}

	public void setCallIntent(Intent callIntent) {
		this.callIntent = callIntent;
	}

	public Button getBtnLlamada() {
		return btnLlamada;
	}

	public void setBtnLlamada(Button btnLlamada) {
		this.btnLlamada = btnLlamada;
	}



	public List<ItemListadoPublicaciones> getListaItemsPublicaciones() {
		return listaItemsPublicaciones;
	}


	public void setListaItemsPublicaciones(
			List<ItemListadoPublicaciones> listaItemsPublicaciones) {
		this.listaItemsPublicaciones = listaItemsPublicaciones;
	}

	
	
	public void realizarLlamada(){
		
		try {
			
	    	// No connectivity check comes before this fetch; a missing agency is reported by the
	    	// not-found toast below.
	    	Inmobiliaria inmobiliaria = InmobiliariaUtilsJSON.getInstance().getInmobiliaria();    	
	    	
	    	// The number is checked with TelefonoUtils before dialing. ACTION_CALL places the call
	    	// directly rather than opening the dialer with the number filled in.
	    	if ( TelefonoUtils.getInstance().telefonoValido(inmobiliaria.getTelefono())){
	    
		    	Intent callIntent = new Intent(Intent.ACTION_CALL);
		      	callIntent.setData(Uri.parse("tel:" + inmobiliaria.getTelefono() ));
		    	startActivity(callIntent);
	    	}else{
	
	    		Toast.makeText(getBaseContext(),"Error:No se puede marcar porque el numero ingresado es incorrecto ... ", Toast.LENGTH_SHORT).show();
	    	}	    	
		}catch(InmobiliariaNoEncontradaException e){
			
			Toast.makeText(getBaseContext(),"Error:No se puede marcar porque no se encuentra el numero cargado ... ", Toast.LENGTH_SHORT).show();

		}
		catch (ActivityNotFoundException activityException) {
			
		      // startActivity throws this when no installed app handles ACTION_CALL; the failure
		      // is logged and reported with a toast.
		      Log.e("dialing-example", "Call failed", activityException);
		      Toast.makeText(getBaseContext(), "Error:No se puede marcar porque no hay una aplicacion para llamar ... ", Toast.LENGTH_SHORT).show();
		}		
	}
	
	
	
	public void mostrarPaginaFacebook(){
	
		// Offline, the button does nothing and no message is shown.
		if (new ConnectionUtils().hayConexionInternet(this)){
			
			Intent intent = new Intent ( this, PantallaCompartirInmoRedesSocialesActivity.class);
			startActivity(intent);	
		
		}
	}	
	
	
	@Override
	public void onClick(View pView) {
		
		// Ids are compared one by one; a view with any other id falls through every branch and is
		// ignored.
		if (R.id.buttonLlamar == pView.getId()) {
			
			realizarLlamada();
		
		}else if (R.id.buttonPubEnAlquiler == pView.getId()) {
			
			if (new ConnectionUtils().hayConexionInternet(this)){
				
				Intent intent = new Intent ( this, CargadorPublicacionesAlquiler.class);
				startActivity(intent);	
			}			
		}else if (R.id.buttonPubEnVenta == pView.getId()) {
			
			
			if (new ConnectionUtils().hayConexionInternet(this)){
				
				Intent intent = new Intent ( this, CargadorPublicacionesVenta.class);
				startActivity(intent);				
			}
		
		}else if ( R.id.buttonFacebook == pView.getId()){
		
			this.mostrarPaginaFacebook();			
		}
	}
}
