/*
 * Map screen with no layout of its own. onCreate only fetches the agency's MapaGoogle and, when
 * online and both coordinates are set, hands it to MapaGoogleUtils to display.
 * existeMapaInmobiliaria is the gate: it shows an informational dialog and returns false when
 * either coordinate is missing.
 */
package app.renvivio.ocampo.activities;

import android.os.Bundle;
import android.support.v4.app.DialogFragment;
import android.support.v4.app.FragmentActivity;
import android.widget.Toast;

import app.renvivio.constants.Constantes;
import app.renvivio.dialogs.InformeDialogo;
import app.renvivio.exception.InmobiliariaNoEncontradaException;
import app.renvivio.functions.json.InmobiliariaUtilsJSON;
import app.renvivio.model.MapaGoogle;
import app.renvivio.utils.ConnectionUtils;
import app.renvivio.utils.MapaGoogleUtils;

public class PestaniaMapaInmo extends FragmentActivity {

	@Override
	public void onCreate( Bundle savedInstanceState ) {	
		super.onCreate( savedInstanceState );
		this.abrirMapaGoogleInmobiliaria();			
	}
		
	
	
	/**
	 * Se verifica si existe un mapa configurado para la inmobiliaria.
	 * 
	 * @param pMapaGoogle
	 */
	public boolean existeMapaInmobiliaria(MapaGoogle pMapaGoogle) {
		
		boolean result = true;		
		
		// Coordinates are compared with the text "null", not the null reference. A null getter
		// result makes equals throw, and abrirMapaGoogleInmobiliaria catches that as a generic
		// exception and shows a toast.
		if (( pMapaGoogle.getLatitud().equals("null") ) || (pMapaGoogle.getLongitud().equals("null") )){			
			DialogFragment newFragment = InformeDialogo.getInstance("Informe", "No existen mapa configurado para la Inmobiliaria.");
		    newFragment.show(getSupportFragmentManager(), "dialog");
		    result = false;
		}
		
		return result;
	}
	
	
	
	/**
	 * 
	 * Se abre la aplicacion de google maps y muestra la ubicacion de la inmobiliaria.
	 * 
	 * */
	public void abrirMapaGoogleInmobiliaria() {
	
		try {
			
			// Offline, neither the map nor any message is shown.
			if (new ConnectionUtils().hayConexionInternet(this)){
			
				MapaGoogle mapaGoogleInmo = InmobiliariaUtilsJSON.getInstance().getInmobiliaria().getMapaGoogle();		
				
				if (this.existeMapaInmobiliaria(mapaGoogleInmo)){					
					MapaGoogleUtils.getInstance().mostrarMapa(mapaGoogleInmo, this);
				}
			}			
		}catch(InmobiliariaNoEncontradaException ine){		
			ine.printStackTrace();
			Toast.makeText(getApplicationContext(), Constantes.MSJ_INFO_PAGINA_NO_ENCONTRADA, Toast.LENGTH_SHORT).show();
		}catch( Exception e){
		
			Toast.makeText(getApplicationContext(), Constantes.MSJ_INFO_PAGINA_NO_ENCONTRADA, Toast.LENGTH_SHORT).show();
		}
	}
}
