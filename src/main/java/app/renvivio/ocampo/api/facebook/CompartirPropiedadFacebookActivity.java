/*
 * Shows the property share screen and, when its publish button is tapped, starts the inherited
 * login-and-post flow that shares the selected property on the user's wall.
 */
package app.renvivio.ocampo.api.facebook;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;

import app.renvivio.ocampo.R;

public class CompartirPropiedadFacebookActivity extends FacebookActivity implements View.OnClickListener
{
	@Override
	protected void onCreate( Bundle savedInstanceState )
	{
		super.onCreate( savedInstanceState );
		setContentView( R.layout.compartir_propiedad );

		final Button botonFacebook = ( Button ) findViewById( R.id.buttonPublicarMuro );
		// The activity itself is the listener, so taps arrive in onClick below.
		botonFacebook.setOnClickListener( this );
	}

	@Override
	public void onClick( View v )
	{
		if ( v.getId() == R.id.buttonPublicarMuro )
		{
			this.publicarPropiedadEnMuro();
		}
	}

}
