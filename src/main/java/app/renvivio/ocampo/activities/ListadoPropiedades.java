/*
 * Shows the property publications held in Communicator as a list and opens the detail screen for
 * the tapped row. onCreate hands Communicator.getListaItemPublicaciones() to
 * cargarListaPropiedades, which binds an ItemPublicacionAdapter to the ListView and registers this
 * activity as its click listener. onItemClick looks up the tapped row in that same shared list,
 * stores the chosen item back into Communicator and starts PantallaPropiedadActivity, which reads
 * it. cargarPublicaciones separately wraps Publicacion objects into list items.
 */
package app.renvivio.ocampo.activities;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;

import app.renvivio.communicators.Communicator;
import app.renvivio.listados.ItemListadoPublicaciones;
import app.renvivio.model.Publicacion;
import app.renvivio.ocampo.R;
import app.renvivio.ocampo.adapters.ItemPublicacionAdapter;

import java.util.ArrayList;
import java.util.List;

//Listado de las publicaciones realizadas por la inmobiliaria.
public class ListadoPropiedades extends FragmentActivity implements AdapterView.OnItemClickListener{

	
	@Override
	public void onCreate(Bundle savedInstanceState){


		super.onCreate(savedInstanceState);
		setContentView(R.layout.listado_publicaciones);
		this.cargarListaPropiedades(Communicator.getListaItemPublicaciones());

	}



	public void cargarListaPropiedades(List<ItemListadoPublicaciones> pListaItemPublicaciones){

		// Sets the layout again, so each call rebuilds the list on a fresh view, even right after
		// onCreate has set it.
		setContentView(R.layout.listado_publicaciones);
		ListView lv;
		lv = (ListView) findViewById(R.id.ListadoPublicaciones);
		ItemPublicacionAdapter publicacionAdapter = new ItemPublicacionAdapter(this, pListaItemPublicaciones);
		lv.setAdapter(publicacionAdapter);
		lv.setOnItemClickListener(this);

	}


	@Override
	public void onItemClick(AdapterView<?> parent, final View view,
			int pPosition, long id) {

		// The position indexes Communicator's list, not the adapter's, so the two only line up
		// while the list shown is the one Communicator returns, as onCreate arranges.
		ItemListadoPublicaciones itemListadoPublicacion = Communicator.getListaItemPublicaciones().get(pPosition);

		// PantallaPropiedadActivity reads this item in its onCreate, so it must be stored before
		// startActivity.
		Communicator.setItemListadoPublicacion(itemListadoPublicacion);

		Intent intent = new Intent(this, PantallaPropiedadActivity.class);

		this.startActivity(intent);		

	}

	/**
	 * Keeps input order and pairs each publication with its own property; an empty input gives an
	 * empty list.
	 */
	public List<ItemListadoPublicaciones> cargarPublicaciones(List<Publicacion> pPublicaciones){
		List<ItemListadoPublicaciones> listaItemsPublicaciones = new ArrayList<ItemListadoPublicaciones>();
		for(Publicacion pub : pPublicaciones){

			ItemListadoPublicaciones itemPublicacion = new ItemListadoPublicaciones();
			itemPublicacion.setPropiedad(pub.getPropiedad());
			itemPublicacion.setPublicacion(pub);
			listaItemsPublicaciones.add(itemPublicacion);
		}
		return listaItemsPublicaciones;

	}

}
