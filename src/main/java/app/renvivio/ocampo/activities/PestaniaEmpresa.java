/*
 * Company-info screen that fills five text views (description, address, phone, hours, staff) from
 * the agency data fetched through InmobiliariaUtilsJSON. onCreate sets the layout first and then
 * calls completarCamposDeLaEmpresa, which looks the views up by id and so needs that layout in
 * place. Missing values fall back to Constantes.MSJ_INFO_NO_DISPONIBLE, and when the agency is not
 * found every field gets that message. setearCamposInmobiliaria applies the same field mapping to
 * a given view, with a fallback text chosen by the caller.
 */
package app.renvivio.ocampo.activities;

import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.util.Log;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import app.renvivio.constants.Constantes;
import app.renvivio.exception.InmobiliariaNoEncontradaException;
import app.renvivio.functions.json.InmobiliariaUtilsJSON;
import app.renvivio.model.Inmobiliaria;
import app.renvivio.ocampo.R;
import app.renvivio.utils.ConnectionUtils;

public class PestaniaEmpresa extends FragmentActivity {

	@Override
	public void onCreate( Bundle savedInstanceState ) {	
		super.onCreate( savedInstanceState );
		setContentView( R.layout.pestania_empresa );	
		this.completarCamposDeLaEmpresa();
	}
	
	
	
	/**
	 * Se completan los campos propio de la inmobiliaria
	 * 
	 * */
	public void completarCamposDeLaEmpresa() {
	
		try {				
			// Without a connection nothing is written, so the views keep whatever text the layout
			// gives them and no message is shown.
			if (new ConnectionUtils().hayConexionInternet(this)){				
				
				Inmobiliaria inmobiliaria = InmobiliariaUtilsJSON.getInstance().getInmobiliaria();
				
				TextView viewQuienesSomos = ( TextView ) findViewById(R.id.qsomosCompletar);
				// Each field falls back on its own. For example, a null description shows the
				// not-available message while a non-null address still shows the address.
				viewQuienesSomos.setText( inmobiliaria.getDescripcion() != null ? inmobiliaria.getDescripcion() : Constantes.MSJ_INFO_NO_DISPONIBLE );

				TextView viewDireccion = ( TextView ) findViewById(R.id.direccionCompletar);
				viewDireccion.setText( inmobiliaria.getDireccion() != null ? inmobiliaria.getDireccion() : Constantes.MSJ_INFO_NO_DISPONIBLE );

				TextView viewTelefono = ( TextView ) findViewById(R.id.telefonoCompletar);
				viewTelefono.setText( inmobiliaria.getTelefono() != null ? inmobiliaria.getTelefono() : Constantes.MSJ_INFO_NO_DISPONIBLE );

				TextView viewHorarios = ( TextView ) findViewById(R.id.horariosCompletar);
				viewHorarios.setText( inmobiliaria.getHorarios() != null ? inmobiliaria.getHorarios() : Constantes.MSJ_INFO_NO_DISPONIBLE );

				TextView viewInfoStaff = ( TextView ) findViewById(R.id.infoStaffCompletar);
				viewInfoStaff.setText( inmobiliaria.getStaff() != null ? inmobiliaria.getStaff() : Constantes.MSJ_INFO_NO_DISPONIBLE );
			}
		}catch(InmobiliariaNoEncontradaException ne){
			
			// In the not-found case all five fields get the not-available message, and the
			// exception is logged under the tag "inmo".
			TextView viewQuienesSomos = ( TextView ) findViewById(R.id.qsomosCompletar);
			viewQuienesSomos.setText( Constantes.MSJ_INFO_NO_DISPONIBLE );

			TextView viewDireccion = ( TextView ) findViewById(R.id.direccionCompletar);
			viewDireccion.setText( Constantes.MSJ_INFO_NO_DISPONIBLE );

			TextView viewTelefono = ( TextView ) findViewById(R.id.telefonoCompletar);
			viewTelefono.setText( Constantes.MSJ_INFO_NO_DISPONIBLE );

			TextView viewHorarios = ( TextView ) findViewById(R.id.horariosCompletar);
			viewHorarios.setText( Constantes.MSJ_INFO_NO_DISPONIBLE );

			TextView viewInfoStaff = ( TextView ) findViewById(R.id.infoStaffCompletar);
			viewInfoStaff.setText( Constantes.MSJ_INFO_NO_DISPONIBLE );
			
			Log.e("inmo", "no encontrada", ne);

		}catch( Exception e){

			// Any other failure only shows a short toast. Fields already written before the
			// failure keep their new text.
			Toast.makeText(getApplicationContext(), Constantes.MSJ_INFO_PAGINA_NO_ENCONTRADA, Toast.LENGTH_SHORT).show();
		}		
	}
	
	
	/**
	 * Looks the views up inside pView rather than in the activity, so it can fill any view tree
	 * that holds these ids. pMessage replaces each null field, and a null pInmobiliaria throws at
	 * the first getter.
	 */
	public void setearCamposInmobiliaria(Inmobiliaria pInmobiliaria,View pView,String pMessage) {		

		TextView viewQuienesSomos = ( TextView ) pView.findViewById(R.id.qsomosCompletar);
		viewQuienesSomos.setText( pInmobiliaria.getDescripcion() != null ? pInmobiliaria.getDescripcion() : pMessage );

		TextView viewDireccion = ( TextView ) pView.findViewById(R.id.direccionCompletar);
		viewDireccion.setText( pInmobiliaria.getDireccion() != null ? pInmobiliaria.getDireccion() : pMessage );

		TextView viewTelefono = ( TextView ) pView.findViewById(R.id.telefonoCompletar);
		viewTelefono.setText( pInmobiliaria.getTelefono() != null ? pInmobiliaria.getTelefono() : pMessage );

		TextView viewHorarios = ( TextView ) pView.findViewById(R.id.horariosCompletar);
		viewHorarios.setText( pInmobiliaria.getHorarios() != null ? pInmobiliaria.getHorarios() : pMessage );

		TextView viewInfoStaff = ( TextView ) pView.findViewById(R.id.infoStaffCompletar);
		viewInfoStaff.setText( pInmobiliaria.getStaff() != null ? pInmobiliaria.getStaff() : pMessage );
	}
	

}
