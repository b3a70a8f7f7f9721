/*
 * Robolectric tests of the contact form. The send helper fills the mail, name and phone fields,
 * sets a subject only when one is given, and presses send. One test checks that a stored property
 * message fills the empty subject, is stored URL-encoded and reaches the mail loader, which
 * reports success. The other checks that a blank name, an address without an @ and an offline
 * device each show their dialog and start nothing.
 */
package app.renvivio.ocampo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.net.ConnectivityManager;
import android.widget.EditText;

import app.renvivio.communicators.Communicator;
import app.renvivio.ocampo.activities.PestaniaContacto;
import app.renvivio.ocampo.cargadores.CargadorEnvioEmail;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

public class PestaniaContactoTest extends ServerTest {

    private static PestaniaContacto send(String email, String nombre, String telefono, String asunto) {
        PestaniaContacto contact = Robolectric.buildActivity(PestaniaContacto.class).setup().get();
        ((EditText) contact.findViewById(R.id.completarMail)).setText(email);
        ((EditText) contact.findViewById(R.id.completarNombre)).setText(nombre);
        ((EditText) contact.findViewById(R.id.completarTelefono)).setText(telefono);
        // A null subject leaves the field as the screen filled it, so the stored property message
        // shows through.
        if (asunto != null) {
            ((EditText) contact.findViewById(R.id.completarAsunto)).setText(asunto);
        }
        contact.findViewById(R.id.btnSend).performClick();
        return contact;
    }

    @Test
    public void contactSendsThePropertyMessage() throws Exception {
        Communicator.setMensajeEnvioPropiedad("Me interesa la propiedad 10");
        PestaniaContacto contact = send("ana@example.com", "Ana Diaz", "011 1234", null);

        // The subject shows the message stored before the screen was built.
        assertEquals("Me interesa la propiedad 10", ((EditText) contact.findViewById(R.id.completarAsunto)).getText().toString());
        assertDialog("Mensaje de Envio", "El mensaje ha sido enviado exitosamente.");
        // Encoding turns each space into +, so the DTO keeps the query-ready form.
        assertEquals("Me+interesa+la+propiedad+10", Communicator.getDatosEMailDTO().getAsunto());
        CargadorEnvioEmail sender = follow(contact, CargadorEnvioEmail.class);
        // The result is read only once the loader is finishing.
        waitFor(sender::isFinishing);
        assertTrue(sender.isEnvioMailExitoso());
    }

    @Test
    public void contactFormRefusesMissingFieldsAndBadEmailsAndWarnsOffline() {
        // A name of only a space counts as missing.
        PestaniaContacto contact = send("ana@example.com", " ", "011 1234", "Consulta");
        assertDialog("Informe", "Debe ingresar los campos obligatorios.");
        assertNull(shadowOf(contact).getNextStartedActivity());

        // Without an @ the address fails validarEMail's pattern.
        contact = send("ana.example.com", "Ana", "011 1234", "Consulta");
        assertDialog("Informe", "El e-mail ingresado no es correcto.");
        assertNull(shadowOf(contact).getNextStartedActivity());

        ConnectivityManager connectivity = (ConnectivityManager) RuntimeEnvironment.getApplication().getSystemService(Context.CONNECTIVITY_SERVICE);
        // With no active network, the failure dialog is shown and the loader is never started.
        shadowOf(connectivity).setActiveNetworkInfo(null);
        contact = send("ana@example.com", "Ana", "011 1234", "Consulta");
        assertDialog("Mensaje de Envio", "El mensaje no se ha podido enviar.");
        assertNull(shadowOf(contact).getNextStartedActivity());
    }
}
