/*
 * Holds one row of a publications list: an id plus the Publicacion and Propiedad the row shows. It
 * is Serializable so it can be passed whole between components. It also exposes a Parcel-based
 * CREATOR.
 */
package app.renvivio.listados;

import android.os.Parcel;
import android.os.Parcelable;

import app.renvivio.model.Propiedad;
import app.renvivio.model.Publicacion;

import java.io.Serializable;

public class ItemListadoPublicaciones implements Serializable {

	/**
	 * Fixed version number so that stored or passed instances stay readable while the field layout
	 * stays compatible.
	 */
	private static final long serialVersionUID = 1L;
	private long id;
	private Publicacion publicacion;
	private Propiedad propiedad;

	public ItemListadoPublicaciones() {}
	
	public long getId() {
		return id;
	}

	public void setId(long id) {
		this.id = id;
	}

	public Propiedad getPropiedad() {
		return propiedad;
	}

	public void setPropiedad(Propiedad propiedad) {
		this.propiedad = propiedad;
	}

	public Publicacion getPublicacion() {
		return publicacion;
	}

	public void setPublicacion(Publicacion publicacion) {
		this.publicacion = publicacion;
	}
	
    public static final Parcelable.Creator<ItemListadoPublicaciones> CREATOR = new Parcelable.Creator<ItemListadoPublicaciones>() {

    	@Override
    	public ItemListadoPublicaciones createFromParcel(Parcel in) {
    		return new ItemListadoPublicaciones(in);
    	}

    	@Override
    	public ItemListadoPublicaciones[] newArray(int size) {
    		return new ItemListadoPublicaciones[size];
    	}

    };

    /**
     * readFromParcel reads nothing, so an item created from a Parcel keeps id 0 and a null
     * publication and property.
     */
    private ItemListadoPublicaciones(Parcel in) {
    	readFromParcel(in);
    }

    private void readFromParcel(Parcel in) {
    }

}
