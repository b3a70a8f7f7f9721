/*
 * Builds a five-tab shell whose tabs each host one Pestania activity, but only when
 * ConnectionUtils reports an internet connection; otherwise just the main layout is shown.
 * cargarPestañas stores the host in the tabHost field, which the overridden getTabHost returns. It
 * adds the tabs, shrinks each tab's label and width, and then starts PestaniaPropiedades.
 * onTabChanged restarts this activity for the Home tab and starts PestaniaPropiedades for the
 * Propiedades tab.
 */
package app.renvivio.ocampo.activities;

import android.app.TabActivity;
import android.content.Intent;
import android.os.Bundle;
import android.widget.TabHost;
import android.widget.TabWidget;
import android.widget.TextView;

import app.renvivio.ocampo.R;
import app.renvivio.utils.ConnectionUtils;

/**
 * 
 * Inicio de la aplicacion el cual va a contener la información principal de la inmobiliaria.
 * 
 * */
public class MainActivity extends TabActivity implements TabHost.OnTabChangeListener {
	 TabHost tabHost;

	    
	
	/**
	 * Metodo llamado al crearse la aplicacion
	 * */
		@Override
		public void onCreate(Bundle savedInstanceState)
		{
			 super.onCreate(savedInstanceState);
			 setContentView(R.layout.main);
			ConnectionUtils connUtils = new ConnectionUtils();
			if(connUtils.hayConexionInternet(this)){
			  this.cargarPestañas();
			}
		}
		
		public void cargarPestañas(){

				// super.getTabHost() is needed because this class's getTabHost returns the field,
				// which is still null at this point.
				this.setTabHost(super.getTabHost());
				String[] pestañas = { "Home", "Empresa", "Propiedades", "Contacto", "Mapa" };
				Class<?>[] actividades = { PestaniaHome.class, PestaniaEmpresa.class, PestaniaPropiedades.class,
						PestaniaContacto.class, PestaniaMapaInmo.class };
				for (int i = 0; i < pestañas.length; i++) {
					tabHost.addTab(tabHost.newTabSpec(pestañas[i]).setIndicator(pestañas[i]).setContent(new Intent(this, actividades[i])));
					// Must follow addTab, since it looks up the tab view at index i, which exists
					// only once that tab is added.
					this.cambiarTamañoTab(tabHost, i);
				}
				tabHost.setOnTabChangedListener(this);

				Intent intent = new Intent(this, PestaniaPropiedades.class);
				this.startActivity(intent);
			
		}

	
		
		public void onTabChanged(String tabId)
		{
			// Tab ids are the labels from the pestañas array, so these strings must match them
			// exactly.
			if(tabId.equals("Home"))
			 {
				Intent intent = new Intent(this, MainActivity.class);
				this.startActivity(intent);
				getTabHost().setCurrentTab(0);
			 }
			 else if (tabId.equals("Propiedades"))
			 {
				 Intent intent = new Intent(this, PestaniaPropiedades.class);
				 getTabHost().setCurrentTab(2);
				 this.startActivity(intent);
			 }

		}




		public void cambiarTamañoTab(TabHost pTabHost, int posTab) {

			TabWidget tw = (TabWidget) pTabHost.findViewById(android.R.id.tabs);
			TextView tv = (TextView) tw.getChildTabViewAt(posTab).findViewById(android.R.id.title);
			tv.setTextSize(10);
			
			// Layout width is in pixels, so every tab is 100 px wide whatever the screen density.
			pTabHost.getTabWidget().getChildAt(posTab).getLayoutParams().width=100;
		}

		public TabHost getTabHost() {
			return tabHost;
		}

		public void setTabHost(TabHost tabHost) {
			this.tabHost = tabHost;
		}
	  }
