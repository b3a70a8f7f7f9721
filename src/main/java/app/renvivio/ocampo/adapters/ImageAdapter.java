/*
 * Shows a grid of images from the path array supplied by ImageUtilsJSON. Each cell is a new 140 by
 * 140 center-cropped ImageView. AQuery loads into it the image that ImageUtils.obtenerImagen
 * returns for that path.
 */
package app.renvivio.ocampo.adapters;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import app.renvivio.exception.ImagenNoEncontradaException;
import app.renvivio.functions.json.ImageUtilsJSON;
import app.renvivio.utils.ImageUtils;

import com.androidquery.AQuery;

public class ImageAdapter extends BaseAdapter {
	public String[] imagenes;
	private Context mContext;

	public ImageAdapter(ImageUtilsJSON pImageUtilJSON, Context pContext) {
		this.setImagenes(pImageUtilJSON.getListaPathImagenes());
		this.mContext = pContext;
	}

	@Override
	public int getCount() {
		return this.imagenes.length;
	}

	@Override
	public Object getItem(int position) {
		return this.imagenes[position];
	}

	@Override
	public long getItemId(int position) {
		// Every item reports id 0, so ids cannot tell images apart.
		return 0;
	}

	@Override
	public View getView(int pPosition, View pConvertView, ViewGroup pParent) {
		// A new ImageView is built on every call, so pConvertView is never reused as the cell.
		ImageView imageView = new ImageView(mContext);

		try {		
			// A null path yields a blank ImageView with no size or scale settings.
			if (this.imagenes[pPosition] != null) {
				AQuery aq = new AQuery(pConvertView);
				imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
				imageView.setLayoutParams(new AbsListView.LayoutParams(140, 140));
				aq.id(imageView).image(ImageUtils.getInstance().obtenerImagen(this.imagenes[pPosition]));
			}
		} catch (ImagenNoEncontradaException e) {
			// A missing image is only printed, and the empty view is still returned.
			e.printStackTrace();
		}

		return imageView;
	}
	
	public String[] getImagenes() {
		return imagenes;
	}

	public void setImagenes(String[] imagenes) {
		this.imagenes = imagenes;
	}
}
