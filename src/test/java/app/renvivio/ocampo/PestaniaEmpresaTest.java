/*
 * Robolectric test that the company tab shows the agency's description, address, phone, hours and
 * staff, and that the row built by InmobiliariaAdapter, given null and the activity, fills the
 * same description field.
 */
package app.renvivio.ocampo;

import static org.junit.Assert.assertEquals;

import android.widget.TextView;

import app.renvivio.ocampo.activities.PestaniaEmpresa;
import app.renvivio.ocampo.adapters.InmobiliariaAdapter;

import org.junit.Test;
import org.robolectric.Robolectric;

public class PestaniaEmpresaTest extends ServerTest {

    @Test
    public void companyTabShowsTheAgencyData() {
        PestaniaEmpresa company = Robolectric.buildActivity(PestaniaEmpresa.class).setup().get();
        // Kept in one variable because both the tab and the adapter's row must show the same text.
        String descripcion = "Somos una inmobiliaria familiar dedicada a la venta y el alquiler de propiedades.";

        assertEquals(descripcion, ((TextView) company.findViewById(R.id.qsomosCompletar)).getText().toString());
        assertEquals("Av. Corrientes 1500, Buenos Aires", ((TextView) company.findViewById(R.id.direccionCompletar)).getText().toString());
        assertEquals("011-4555-1234", ((TextView) company.findViewById(R.id.telefonoCompletar)).getText().toString());
        assertEquals("Lunes a viernes de 9 a 18 hs", ((TextView) company.findViewById(R.id.horariosCompletar)).getText().toString());
        assertEquals("Maria Gomez (martillera), Juan Perez (ventas)", ((TextView) company.findViewById(R.id.infoStaffCompletar)).getText().toString());
        // getView gets no recycled view and no parent, so the adapter has to build its own row.
        TextView adapted = (TextView) new InmobiliariaAdapter(null, company).getView(0, null, null).findViewById(R.id.qsomosCompletar);
        assertEquals(descripcion, adapted.getText().toString());
    }
}
