/*
 * Logs the user in through the legacy Facebook Android SDK and then opens a feed dialog filled
 * with the selected publication and the agency's data. publicarPropiedadEnMuro checks
 * connectivity, stores a new Facebook object in a field and starts authorization. The SDK reports
 * the login outcome through onActivityResult, which must pass it to authorizeCallback before the
 * DialogListener can fire. On success, mensaje_En_El_Muro builds the post from Communicator's
 * selected item and InmobiliariaUtilsJSON, and SampleDialogListener confirms a finished post with
 * a toast.
 */
package app.renvivio.ocampo.api.facebook;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.Menu;
import android.widget.EditText;
import android.widget.Toast;

import app.renvivio.communicators.Communicator;
import app.renvivio.constants.Constantes;
import app.renvivio.dialogs.BaseDialogListener;
import app.renvivio.exception.InmobiliariaNoEncontradaException;
import app.renvivio.functions.json.InmobiliariaUtilsJSON;
import app.renvivio.utils.ConnectionUtils;

import com.facebook.android.AsyncFacebookRunner;
import com.facebook.android.DialogError;
import com.facebook.android.Facebook;
import com.facebook.android.FacebookError;

public class FacebookActivity extends Activity
{

	/**
	 * Set by publicarPropiedadEnMuro and read by onActivityResult; it stays null until a publish
	 * attempt has started.
	 */
	private Facebook facebook;
	EditText etTitulo;
	EditText etDescripcion;
	EditText etUrl;
	EditText etLink;
	EditText etCaption;

	public void publicarPropiedadEnMuro()
	{
		ConnectionUtils connectionUtils = new ConnectionUtils();
		boolean hayConexion = connectionUtils.hayConexionInternet( FacebookActivity.this );

		if ( hayConexion )
		{
			// Each attempt replaces the field with a new instance built from the app id, and
			// onActivityResult then uses that instance.
			facebook = new Facebook( Constantes.ID_APP_FB );

			AsyncFacebookRunner mAsyncRunner = new AsyncFacebookRunner( facebook );

			if ( !facebook.isSessionValid() )
			{
				// An empty permission array requests only the default login permissions; the
				// listener receives the result that arrives through onActivityResult.
				facebook.authorize( FacebookActivity.this, new String[] {}, new Facebook.DialogListener()
				{
					public void onComplete( Bundle values )
					{
						Toast mensaje = Toast.makeText( FacebookActivity.this, "Has iniciado la sesion correctamente.",
								Toast.LENGTH_SHORT );
						mensaje.show();
						// Passes the field instance, which now holds the session, so the feed
						// dialog runs as the logged-in user.
						mensaje_En_El_Muro( facebook );
					}

					public void onFacebookError( FacebookError error )
					{
						Toast mensaje = Toast.makeText( FacebookActivity.this,
								"Ha ocurrido un error al intentar iniciar sesión", Toast.LENGTH_SHORT );
						mensaje.show();
					}

					public void onError( DialogError e )
					{
						Toast mensaje = Toast.makeText( FacebookActivity.this,
								"Ha ocurrido un error al intentar iniciar sesión", Toast.LENGTH_SHORT );
						mensaje.show();
					}

					// Cancelling the login shows no message and posts nothing.
					public void onCancel()
					{
					}
				} );

			}
		}
	}

	@Override
	public boolean onCreateOptionsMenu( Menu menu )
	{
		return true;
	}

	public void mensaje_En_El_Muro( Facebook facebook )
	{
		Bundle params = new Bundle();
		try
		{
			// String.valueOf turns a null description into the text "null" instead of throwing.
			params.putString( "description", String.valueOf( InmobiliariaUtilsJSON.getInstance()
					.getInmobiliaria().getDescripcion() ) );

			// The name joins the publication title and operation with a hyphen; for example, title
			// "Casa" and operation "Venta" give "Casa-Venta".
			params.putString( "name", Communicator.getItemListadoPublicacion().getPublicacion()
					.getTitulo()
					+ "-" + Communicator.getItemListadoPublicacion().getPublicacion().getOperacion() );

			params.putString( "caption", String.valueOf( InmobiliariaUtilsJSON.getInstance().getInmobiliaria()
					.getTitulo() ) );

			params.putString( "picture", String.valueOf( Communicator.getItemListadoPublicacion().getPropiedad()
					.getPathImagenDefinitiva() ) );

			// The link is pathPropiedad followed directly by the publication id, with no separator
			// added here.
			params.putString( "link", Constantes.pathPropiedad
					+ Communicator.getItemListadoPublicacion().getPublicacion().getIdPublicacion() );

			// Opens the SDK's feed dialog with these fields; success is reported only through
			// SampleDialogListener.onComplete.
			facebook.dialog( FacebookActivity.this, "feed", params, new SampleDialogListener() );

		}
		catch ( InmobiliariaNoEncontradaException e )
		{
			// If the agency cannot be found, the dialog is never shown and a toast says so.
			Log.e( "error al obtener datos de la propiedad", "fallo", e );
			Toast.makeText( FacebookActivity.this, Constantes.MSJ_INFO_PAGINA_NO_ENCONTRADA, Toast.LENGTH_SHORT ).show();
		}
	}

	@Override
	public void onActivityResult( int requestCode, int resultCode, Intent data )
	{
		super.onActivityResult( requestCode, resultCode, data );
		// Forwards the login result to the SDK. The facebook field is null until
		// publicarPropiedadEnMuro has run, for example after the screen is recreated; then there
		// is no login to complete.
		if ( facebook != null )
		{
			facebook.authorizeCallback( requestCode, resultCode, data );
		}
	}

	/**
	 * Overrides only completion; the other dialog callbacks come from BaseDialogListener.
	 */
	public class SampleDialogListener extends BaseDialogListener
	{
		public void onComplete( Bundle values )
		{
			Toast mensaje = Toast.makeText( FacebookActivity.this, "Se ha publicado en el Muro", Toast.LENGTH_SHORT );
			mensaje.show();
		}
	}

}
