/*
 * Robolectric test of the listing screen. It stores a list of items in Communicator before
 * building the activity, checks the row count and one row's title and description, then clicks
 * that row and checks that the property screen starts with the clicked item stored.
 */
package app.renvivio.ocampo;

import static org.junit.Assert.assertEquals;

import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import app.renvivio.communicators.Communicator;
import app.renvivio.ocampo.activities.ListadoPropiedades;
import app.renvivio.ocampo.activities.PantallaPropiedadActivity;

import org.junit.Test;
import org.robolectric.Robolectric;

public class ListadoPropiedadesTest extends ServerTest {

    @Test
    public void listingShowsARowAPublicationAndOpensTheClickedOne() {
        Communicator.setListaItemPublicaciones(items("?operacion=alquiler&tipo_propiedad=&dormitorios="));
        ListadoPropiedades listing = Robolectric.buildActivity(ListadoPropiedades.class).setup().get();

        ListView list = (ListView) listing.findViewById(R.id.ListadoPublicaciones);
        // The items for this rental filter give two rows.
        assertEquals(2, list.getAdapter().getCount());
        View row = list.getAdapter().getView(1, null, list);
        assertEquals("Local En alquiler", ((TextView) row.findViewById(R.id.tituloPublicacion)).getText().toString());
        assertEquals("Ubicacion: Av. Principal 100. Valor : $ 60000", ((TextView) row.findViewById(R.id.descripcionPublicacion)).getText().toString());

        // Clicking row 1 must store that row's item in Communicator, whose publication id is 6.
        list.performItemClick(row, 1, 1);
        started(listing, PantallaPropiedadActivity.class);
        assertEquals(6, Communicator.getItemListadoPublicacion().getPublicacion().getIdPublicacion());
    }
}
