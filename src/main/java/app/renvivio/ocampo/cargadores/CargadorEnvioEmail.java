/*
 * Shows the waiting screen inherited from CargadorPropiedades and sends the contact email in the
 * background, using the fields stored in Communicator's email DTO. The background task stores the
 * outcome in envioMailExitoso, and the activity finishes once the send returns, whether or not it
 * succeeded.
 */
package app.renvivio.ocampo.cargadores;

import android.os.AsyncTask;
import android.os.Bundle;

import app.renvivio.communicators.Communicator;
import app.renvivio.functions.json.EnvioMailUtilsJSON;

public class CargadorEnvioEmail extends CargadorPropiedades
{

	/**
	 * False until PrefetchData stores the value returned by enviarMail.
	 */
	private boolean	envioMailExitoso;

	@Override
	protected void onCreate( Bundle savedInstanceState )
	{
		super.onCreate( savedInstanceState );
		// The send starts right after the superclass has set up the waiting layout.
		new PrefetchData().execute();
	}

	/******************************************************************************************************************
	 * Getters y Setters
	 *****************************************************************************************************************/

	public boolean isEnvioMailExitoso()
	{
		return envioMailExitoso;
	}

	public void setEnvioMailExitoso( boolean envioMailExitoso )
	{
		this.envioMailExitoso = envioMailExitoso;
	}

	/******************************************************************************************************************
	 * Envio de mail asyncrono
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
			// Reads four fields from Communicator's DTO, which must be filled before this activity
			// starts.
			String email =  Communicator.getDatosEMailDTO().getEmail();
			String nombre =  Communicator.getDatosEMailDTO().getNombre();
			String telefono =  Communicator.getDatosEMailDTO().getTelefono();
			String asunto =  Communicator.getDatosEMailDTO().getAsunto();

			EnvioMailUtilsJSON envioMail = EnvioMailUtilsJSON.getInstance();
			// The boolean from enviarMail is the only record of success; nothing in this class
			// shows it to the user.
			CargadorEnvioEmail.this.setEnvioMailExitoso( envioMail.enviarMail(email, nombre, telefono, asunto) );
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
			// Closing returns the user to the previous screen; this code shows no toast about the
			// result.
			CargadorEnvioEmail.this.finish();
		}
	}
}
