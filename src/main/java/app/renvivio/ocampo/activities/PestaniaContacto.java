/*
 * Contact screen that collects an e-mail, name, phone and subject, checks them and hands them off
 * for sending. onCreate prefills the subject from a message left in the shared Communicator and
 * makes this activity the send button's click listener. On click, the four fields are URL-encoded
 * into a DatosEMailDTO stored in Communicator. They are then checked in order: blanks, e-mail
 * format, connectivity. CargadorEnvioEmail is started only if all three checks pass, and each
 * outcome is reported through an InformeDialogo built by one of the mostrar methods.
 */
package app.renvivio.ocampo.activities;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.DialogFragment;
import android.support.v4.app.FragmentActivity;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import app.renvivio.communicators.Communicator;
import app.renvivio.dialogs.InformeDialogo;
import app.renvivio.dto.DatosEMailDTO;
import app.renvivio.ocampo.R;
import app.renvivio.ocampo.cargadores.CargadorEnvioEmail;
import app.renvivio.utils.ConnectionUtils;
import app.renvivio.utils.ValidateEmailUtils;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;

public class PestaniaContacto extends FragmentActivity implements View.OnClickListener  {
	
	
	
	@Override
	public void onCreate( Bundle savedInstanceState )
	{		

		  super.onCreate( savedInstanceState );
		  setContentView( R.layout.pestania_contacto );		
		  
		  Button btnSend = (Button) findViewById(R.id.btnSend);
		  
		  
		  // A subject left in Communicator by another screen prefills the subject field. It is
		  // then reset to an empty string so it is used once; a later visit with no new message
		  // passes the null check and writes empty text.
		  if ( Communicator.getMensajeEnvioPropiedad() != null ){
			  ((EditText)findViewById(R.id.completarAsunto)).setText(Communicator.getMensajeEnvioPropiedad());		  
		  }
		  
		  Communicator.setMensajeEnvioPropiedad("");
		  
		  this.envioDeEMail(btnSend);
		
	}
	
	
	public void envioDeEMail ( Button pButton ){
		
		pButton.setOnClickListener(this);	
	}
	
	
	@Override
	public void onClick(View pView) {
		
		
		if (R.id.btnSend == pView.getId()) {
			
			String email = ((EditText)findViewById(R.id.completarMail)).getText().toString();
			String nombre = ((EditText)findViewById(R.id.completarNombre)).getText().toString();
			String telefono = ((EditText)findViewById(R.id.completarTelefono)).getText().toString();
			String asunto = ((EditText)findViewById(R.id.completarAsunto)).getText().toString();
			
			
			try {
				
				String asuntoUTF8 = URLEncoder.encode(asunto,"UTF-8");
				String emailUTF8 = URLEncoder.encode(email,"UTF-8");
				String nombreUTF8 = URLEncoder.encode(nombre,"UTF-8");
				String telefonoUTF8 = URLEncoder.encode(telefono,"UTF-8");
				
				// The encoded DTO is stored in Communicator before any check runs, so rejected
				// input still replaces whatever was stored there.
				Communicator.setDatosEMailDTO(new DatosEMailDTO(emailUTF8,nombreUTF8,telefonoUTF8,asuntoUTF8));
			
				// Every field is checked raw after trimming, before encoding turns spaces into "+".
				if 	(( "".equals(email.trim() ) ) || ( "".equals(nombre.trim() ) )  || ( "".equals(telefono.trim() ) ) || ( "".equals(asunto.trim() ) )){	

					mostrarMensajeCamposObligatorios( );
				}else{
						
					if (!ValidateEmailUtils.validarEMail(email)){

						mostrarMensajeEMailInvalido();
						
					}else{
					
						// Connectivity is checked last. The success dialog is shown as soon as the
						// loader activity is started, without waiting on any result from it.
						if (new ConnectionUtils().hayConexionInternet(this)){
						
							Intent intent = new Intent( this, CargadorEnvioEmail.class );
							startActivity( intent );	
							
							mostrarMensajeEnvioExitoso ();
							
						}else{
						
							mostrarMensajeEnvioError ();
						}					
					}
				}
						
			}catch( UnsupportedEncodingException eEncoding){
				
				eEncoding.printStackTrace();
			}				 
		}	
	}

	
	
	public void mostrarMensajeEnvioExitoso () {

		// All four dialogs are shown under the same fragment tag, "dialog", on the support
		// fragment manager.
		DialogFragment newFragment = InformeDialogo.getInstance("Mensaje de Envio", "El mensaje ha sido enviado exitosamente.");
	    newFragment.show(getSupportFragmentManager(), "dialog");
	}
	
	
	
	public void mostrarMensajeEnvioError () {
		
		DialogFragment newFragment = InformeDialogo.getInstance("Mensaje de Envio", "El mensaje no se ha podido enviar.");
		newFragment.show(getSupportFragmentManager(), "dialog");
	}
	
	
	
	public void mostrarMensajeEMailInvalido () {

		DialogFragment newFragment = InformeDialogo.getInstance("Informe", "El e-mail ingresado no es correcto.");
		newFragment.show(getSupportFragmentManager(), "dialog");
	}
	
	
	
	public void mostrarMensajeCamposObligatorios (){
	
		DialogFragment newFragment = InformeDialogo.getInstance("Informe", "Debe ingresar los campos obligatorios.");
		newFragment.show(getSupportFragmentManager(), "dialog");	
	}
	
}
