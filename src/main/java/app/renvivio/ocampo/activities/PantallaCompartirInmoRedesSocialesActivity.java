/*
 * Lets the user share the agency on Facebook, Twitter or Google from three buttons. The Facebook
 * button checks the connection and creates a Facebook client with the app id. When its session is
 * not valid, it starts a login whose success callback builds a feed post from the agency data in
 * InmobiliariaUtilsJSON and opens the feed dialog. SampleDialogListener then confirms the post
 * with a toast. The Twitter and Google buttons set a Communicator flag to true, meaning the agency
 * rather than a property is shared, before starting their activities.
 */
package app.renvivio.ocampo.activities;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.Toast;

import app.renvivio.api.google.GoogleActivity;
import app.renvivio.communicators.Communicator;
import app.renvivio.constants.Constantes;
import app.renvivio.dialogs.BaseDialogListener;
import app.renvivio.exception.InmobiliariaNoEncontradaException;
import app.renvivio.functions.json.InmobiliariaUtilsJSON;
import app.renvivio.ocampo.R;
import app.renvivio.ocampo.api.twitter.TwitterActivity;
import app.renvivio.utils.ConnectionUtils;

import com.facebook.android.AsyncFacebookRunner;
import com.facebook.android.DialogError;
import com.facebook.android.Facebook;
import com.facebook.android.FacebookError;

//COMPARTE TANTO UNA PROPIEDAD ESPECIFICA COMO LA INMOBILIARIA EN ESA PARTE SOLO SE PODRA COMPARTIR LA INMOBILIARIA EN REDES SOCIALES.
public class PantallaCompartirInmoRedesSocialesActivity extends Activity implements View.OnClickListener{
	

	private Facebook facebook;
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		
		super.onCreate(savedInstanceState);
		setContentView(R.layout.compartir_redes_sociales);
		Button botonCompartirFacebook= (Button) findViewById(R.id.buttonCompartirFacebook);
		botonCompartirFacebook.setOnClickListener(this);
		Button botonCompartirTwitter= (Button) findViewById(R.id.buttonCompartirTwitter);
		botonCompartirTwitter.setOnClickListener(this);
		Button botonCompartirGoogle= (Button) findViewById(R.id.buttonGoogle);
		botonCompartirGoogle.setOnClickListener(this);
		
		

	}
	
	
	private void publicarInmoEnMuro() {
		
		
		 ConnectionUtils connUtils = new ConnectionUtils();
			if(connUtils.hayConexionInternet(this)){

				facebook = new Facebook(Constantes.ID_APP_FB);
				new AsyncFacebookRunner(facebook);
				
				if(!facebook.isSessionValid()){
					// Login asks for no extra permissions; the feed dialog only opens from this
					// login's success callback.
					facebook.authorize(this, new String[] {} ,new Facebook.DialogListener() {
						
				
						@Override
						public void onFacebookError(FacebookError e) {
							Toast mensaje = Toast.makeText(PantallaCompartirInmoRedesSocialesActivity.this,"Ha ocurrido un error al intentar iniciar sesión", Toast.LENGTH_SHORT);
							mensaje.show();
							
						}
						
						@Override
						public void onError(DialogError e) {
							Toast mensaje = Toast.makeText(PantallaCompartirInmoRedesSocialesActivity.this,"Ha ocurrido un error al intentar iniciar sesión", Toast.LENGTH_SHORT);
							mensaje.show();
							
						}
						
						@Override
						public void onComplete(Bundle values) {
							Toast mensaje = Toast.makeText(PantallaCompartirInmoRedesSocialesActivity.this,"Has iniciado la sesion correctamente.", Toast.LENGTH_SHORT);
							mensaje.show();
							
							// Failures while building the post, other than a missing agency, are only
							// printed, so the user sees the login toast but no error.
							try {				
								mensaje_inmobiliaria_En_El_Muro(facebook);
							
							} catch (Exception e) {
								
								e.printStackTrace();
							}
							
						}
						
						@Override
						public void onCancel() {
							
						}
					});
					
					

				}
		    }
		
	}
		
		/**
		 * Only the success case is handled here; other dialog outcomes are left to
		 * BaseDialogListener.
		 */
		public class SampleDialogListener extends BaseDialogListener {
			
			
			public void onComplete(Bundle values) {
				
	
				Toast mensaje = Toast.makeText(PantallaCompartirInmoRedesSocialesActivity.this,"Se ha publicado en el Muro", Toast.LENGTH_SHORT);
				mensaje.show();
				
			}
		}  
		
	/**
	 * Each getInmobiliaria call can throw InmobiliariaNoEncontradaException, which is caught
	 * below; other exceptions reach the caller. Description and caption are concatenated with ""
	 * so a null turns into the text "null", while name and picture are passed as returned.
	 */
	public void mensaje_inmobiliaria_En_El_Muro(Facebook facebook) throws Exception {

		Bundle params = new Bundle();
		
		try {
		
		params.putString("description", InmobiliariaUtilsJSON.getInstance().getInmobiliaria().getDescripcion()+"");
		params.putString("name", InmobiliariaUtilsJSON.getInstance().getInmobiliaria().getTitulo());
		params.putString("caption", InmobiliariaUtilsJSON.getInstance().getInmobiliaria().getTitulo()+"");
			
		params.putString("picture", InmobiliariaUtilsJSON.getInstance().getInmobiliaria().getPathLogo());
		// The link always points at Constantes.pathRaiz, whatever agency is loaded.
		params.putString("link", Constantes.pathRaiz);
		
		// Opens the "feed" dialog with the parameters above; it is not reached when the agency
		// cannot be found, and that case is logged and shown in a toast.
		facebook.dialog(this, "feed", params, new SampleDialogListener());

		} catch (InmobiliariaNoEncontradaException e) {
			
			// Logs under the tag "error al obtener datos de la propiedad".
			Log.e("error al obtener datos de la propiedad", "fallo", e);
			Toast.makeText(this, Constantes.MSJ_INFO_PAGINA_NO_ENCONTRADA, Toast.LENGTH_SHORT).show();
		}

	}


	@Override
	public void onClick(View pView) {
		
		if(R.id.buttonCompartirFacebook == pView.getId()){
			
			this.publicarInmoEnMuro();
			
		}
		else if (R.id.buttonCompartirTwitter == pView.getId()){
			
			
			   // true tells TwitterActivity to share the agency; PantallaPropiedadActivity sets it
			   // to false for a property.
			   Communicator.setTwiteaInmobiliaria(true);
			   
				Intent intent = new Intent(this, TwitterActivity.class);
				
				this.startActivity(intent);
			
			
			
			
		}
		else if (R.id.buttonGoogle == pView.getId()){
			
					
			   // true makes GoogleActivity share the agency rather than a property.
			   Communicator.setGoogleaInmobiliaria(true);
				Intent intent = new Intent(this, GoogleActivity.class);
				
				this.startActivity(intent);
			
			
			
		}
		
		
	}
	

}
