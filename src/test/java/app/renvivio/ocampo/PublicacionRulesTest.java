package app.renvivio.ocampo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import app.renvivio.functions.json.PublicacionUtilsJSON;
import app.renvivio.model.Propiedad;
import app.renvivio.model.Publicacion;

import java.util.List;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The rules by which the server's publications become what the screens show. */
@RunWith(RobolectricTestRunner.class)
public class PublicacionRulesTest {

    private static final String[] KEYS = { "idpublicacion", "operacion", "titulo", "moneda", "monto", "idpropiedad", "direccion",
            "antiguedad", "cantDormitorios", "descripcion", "cochera", "patio", "ubicacion", "estado", "tipoPropiedad",
            "superficieLote", "montoExpensas", "balcon", "medidas", "cantBanios", "supCubierta", "latitud", "longitud", "texto" };

    /** A publication whose every key holds "1", but for the given key/value pairs. */
    private static String publication(String... keyValues) throws Exception {
        JSONObject json = new JSONObject();
        for (String key : KEYS) {
            json.put(key, "1");
        }
        for (int i = 0; i < keyValues.length; i += 2) {
            json.put(keyValues[i], keyValues[i + 1]);
        }
        return json.toString();
    }

    private static List<Publicacion> parse(String json) {
        return PublicacionUtilsJSON.getInstance().getPublicaciones(json);
    }

    @Test
    public void currencyCodesPriceAndPresenceFields() throws Exception {
        List<Publicacion> list = parse("[" + publication("moneda", "0", "monto", "0", "cochera", "0", "patio", "2") + ","
                + publication("moneda", "1", "monto", "0.00", "balcon", "0") + "," + publication("moneda", "€") + "]");

        assertEquals("$", list.get(0).getMoneda());
        assertEquals("Consultar", list.get(0).getMonto());
        assertEquals("No posee", list.get(0).getPropiedad().getCochera());
        assertEquals("SI", list.get(0).getPropiedad().getPatio());
        assertEquals("u$s", list.get(1).getMoneda());
        assertEquals("0.00", list.get(1).getMonto());
        assertEquals("No posee", list.get(1).getPropiedad().getBalcon());
        assertEquals("SI", list.get(1).getPropiedad().getCochera());
        assertEquals("€", list.get(2).getMoneda());
    }

    @Test
    public void badElementsStopTheListOrTheirFields() throws Exception {
        assertEquals(1, parse("[" + publication() + ", 5, " + publication() + "]").size());
        assertEquals(0, parse("").size());

        Publicacion badId = parse("[" + publication("idpublicacion", "x") + "]").get(0);
        assertNull(badId.getTitulo());
        JSONObject withoutEstado = new JSONObject(publication());
        withoutEstado.remove("estado");
        Publicacion badProperty = PublicacionUtilsJSON.getInstance().getDevolverPublicacion(withoutEstado);
        assertEquals("1", badProperty.getTitulo());
        assertNull(badProperty.getPropiedad());
    }

    @Test
    public void shownFeaturesHideOnlyTheNotAvailableText() throws Exception {
        Propiedad propiedad = parse("[" + publication("estado", "", "cantDormitorios", "No posee", "supCubierta", "80") + "]").get(0).getPropiedad();

        assertEquals("", propiedad.getEstadoMostrar());
        assertEquals("Cantidad Dormitorios: No posee", propiedad.getCantidadDormitoriosMostrar());
        assertEquals("Superficie Cubierta: 80", propiedad.getSupCubiertaMostrar());
        assertEquals("Patio: SI", propiedad.getPatioMostrar());
    }
}
