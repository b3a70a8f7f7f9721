/*
 * Turns a list of ItemListadoPublicaciones into rows of the list_row layout. Each row shows a
 * title made of property type and operation and a line with address, currency and amount. The list
 * is kept by reference from the constructor, so its changes appear once the list view asks again.
 * Row ids come from each item's getId.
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
import app.renvivio.listados.ItemListadoPublicaciones;
import app.renvivio.ocampo.R;

import java.util.List;

public class ItemPublicacionAdapter extends BaseAdapter {
	protected Activity activity;
	protected List<ItemListadoPublicaciones> itemsListadoPublicaciones;

	public ItemPublicacionAdapter(Activity activity, List<ItemListadoPublicaciones> pList) {
		this.activity = activity;
		this.itemsListadoPublicaciones = pList;
	}

	@Override
	public int getCount() {
		// Delegates to the held list; a null list passed to the constructor makes this throw.
		return itemsListadoPublicaciones.size();
	}

	@Override
	public Object getItem(int position) {
		return itemsListadoPublicaciones.get(position);
	}

	@Override
	public long getItemId(int position) {
		// For a position outside 0 to size minus 1, get throws IndexOutOfBoundsException.
		return itemsListadoPublicaciones.get(position).getId();
	}

	@Override
	public View getView(int position, View pView, ViewGroup parent) {
		View vi = pView;

		// A row is inflated only when there is no view to recycle.
		if (pView == null) {
			LayoutInflater inflater = (LayoutInflater) activity.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
			vi = inflater.inflate(R.layout.list_row, null);
		}

		ItemListadoPublicaciones item = itemsListadoPublicaciones.get(position);
		
		// Any null in the publication or property chain is caught and printed, and the row then
		// says that its data is not available instead of keeping another publication's text.
		try {
			TextView nombre = (TextView) vi.findViewById(R.id.tituloPublicacion);
			// A "Casa" property in a "Venta" publication gives the title "Casa En Venta".
			nombre.setText(item.getPublicacion().getPropiedad().getTipoPropiedad() +" En "+ item.getPublicacion().getOperacion());

			TextView tipo = (TextView) vi.findViewById(R.id.descripcionPublicacion);
			// The address comes from the item's own getPropiedad, while currency and amount come
			// from its publication. An example is "Ubicacion: <address>. Valor : USD 100000".
			tipo.setText("Ubicacion: " + item.getPropiedad().getDireccion() + ". Valor : "+ item.getPublicacion().getMoneda() + " " + item.getPublicacion().getMonto());
			
		} catch (Exception e) {
			e.printStackTrace();
			((TextView) vi.findViewById(R.id.tituloPublicacion)).setText(Constantes.MSJ_INFO_NO_DISPONIBLE);
			((TextView) vi.findViewById(R.id.descripcionPublicacion)).setText(Constantes.MSJ_INFO_NO_DISPONIBLE);
		}

		return vi;
	}
}
