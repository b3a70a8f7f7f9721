/*
 * Opens Twitter's web tweet page for either the agency's root address or one property's public
 * page, then finishes at once so this activity never shows a screen of its own.
 */
package app.renvivio.ocampo.api.twitter;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;

import app.renvivio.communicators.Communicator;
import app.renvivio.constants.Constantes;

/**
 * Shares the agency, or the selected property, through Twitter's web share address.
 */
public class TwitterActivity extends Activity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// When the agency flag is false, a listing item with its property must already be stored
		// in Communicator.
		String link = Communicator.isTwiteaInmobiliaria() ? Constantes.pathRaiz
				: Constantes.pathPropiedad + Communicator.getItemListadoPublicacion().getPropiedad().getIdPropiedad();
		startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://twitter.com/intent/tweet?url=" + Uri.encode(link))));
		finish();
	}
}
