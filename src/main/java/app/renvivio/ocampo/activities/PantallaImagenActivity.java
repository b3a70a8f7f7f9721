/*
 * Shows one property image at full size. It takes the selected property's id from Communicator
 * and, when online, builds an ImageUtilsJSON and ImageAdapter for that id. It then sets the layout
 * and loads, with AQuery, the image at Communicator.getPosicionImagen(), the position
 * PantallaImagenesActivity stored from the grid tap. Offline, no layout is set at all.
 */
package app.renvivio.ocampo.activities;

import android.os.Bundle;
import android.support.v4.app.FragmentActivity;

import app.renvivio.communicators.Communicator;
import app.renvivio.functions.json.ImageUtilsJSON;
import app.renvivio.ocampo.R;
import app.renvivio.ocampo.adapters.ImageAdapter;
import app.renvivio.utils.ConnectionUtils;

import com.androidquery.AQuery;

public class PantallaImagenActivity extends FragmentActivity {
	
	public void onCreate(Bundle savedInstanceState) {
		
		super.onCreate(savedInstanceState);
		
		String idPropiedad = String.valueOf(Communicator.getItemListadoPublicacion().getPropiedad().getIdPropiedad());
		 ConnectionUtils connUtils = new ConnectionUtils();
		if(connUtils.hayConexionInternet(this)){
			
		
		 ImageUtilsJSON imUtilJSON = new ImageUtilsJSON(idPropiedad);
		 ImageAdapter imageAdapter = new ImageAdapter(imUtilJSON,this);
			
		 setContentView(R.layout.imagen_completa);

	
		 AQuery aquery = new AQuery(this);
		 
		 //Lanza la imagen seleccionada con el aQuery
		 aquery.id(R.id.full_image_view).image(imageAdapter.getImagenes()[Communicator.getPosicionImagen()]);
			
		}
	}
	


}
