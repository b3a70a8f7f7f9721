/*
 * Fills the agency tab layout with the agency's description. getView inflates pestania_empresa
 * when no view is given. It reads the description from the InmobiliariaUtilsJSON singleton rather
 * than from the inmobiliaria field set in the constructor. A missing agency shows
 * Constantes.MSJ_INFO_NO_DISPONIBLE instead. The count, item and id methods report zero or null,
 * so the view comes from getView alone.
 */
package app.renvivio.ocampo.adapters;

import android.app.Activity;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import app.renvivio.constants.Constantes;
import app.renvivio.exception.InmobiliariaNoEncontradaException;
import app.renvivio.functions.json.InmobiliariaUtilsJSON;
import app.renvivio.model.Inmobiliaria;
import app.renvivio.ocampo.R;

public class InmobiliariaAdapter extends BaseAdapter {
	protected Inmobiliaria inmobiliaria;
	protected Activity  activity;

	public InmobiliariaAdapter(Inmobiliaria pInmobiliaria, Activity pActivity) {
		this.setActivity(pActivity);
		this.setInmobiliaria(pInmobiliaria);
	}


	@Override
	public int getCount() {
		// With a count of zero, a list that asks getCount first requests no rows from this
		// adapter.
		return 0;		
	}

	@Override
	public Object getItem(int position) {
		return null;
	}

	@Override
	public long getItemId(int position) {
		return 0;
	}

    /**
     * Caches the text views of a row so they can be found again through the view's tag.
     */
    static class ViewHolder {
		TextView tvtitulo_post;
		TextView tquienesSomos;
	}
    
    
	@Override
	public View getView(int position, View inmobiliariaView, ViewGroup parent) {
		View vi = inmobiliariaView;
		// With no view to recycle, the agency layout is inflated; tquienesSomos is its qsomosCompletar.
		if (inmobiliariaView == null) {
			LayoutInflater inflater = (LayoutInflater) activity.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
			vi = inflater.inflate(R.layout.pestania_empresa, null);
		}
		// A fresh holder is built and set as the tag on every call, even for a recycled view, so a
		// previous tag is replaced.
		final ViewHolder holder = new ViewHolder();
		holder.tquienesSomos = (TextView) vi.findViewById(R.id.qsomosCompletar);

		vi.setTag(holder);
		try {
			holder.tquienesSomos.setText(InmobiliariaUtilsJSON.getInstance().getInmobiliaria().getDescripcion());
		} catch (InmobiliariaNoEncontradaException e) {
			// InmobiliariaNoEncontradaException from the singleton leaves the fallback message in
			// place of the description.
			holder.tquienesSomos.setText(Constantes.MSJ_INFO_NO_DISPONIBLE);
		}
		
		return vi;
	}


	public Inmobiliaria getInmobiliaria() {
		return inmobiliaria;
	}


	public void setInmobiliaria(Inmobiliaria inmobiliaria) {
		this.inmobiliaria = inmobiliaria;
	}


	public Activity getActivity() {
		return activity;
	}


	public void setActivity(Activity activity) {
		this.activity = activity;
	}

}
