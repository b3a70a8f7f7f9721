/*
 * Holds the four contact-form values, set once in the constructor and only read after; no encoding
 * happens here, so callers must pass them already encoded.
 */
package app.renvivio.dto;

/**
 * The contact form's values, already URL-encoded, handed to the mail loader.
 */
public class DatosEMailDTO {

	private String email;
	private String nombre;
	private String telefono;
	private String asunto;

	public DatosEMailDTO(String email, String nombre, String telefono, String asunto) {
		this.email = email;
		this.nombre = nombre;
		this.telefono = telefono;
		this.asunto = asunto;
	}

	public String getEmail() {
		return email;
	}

	public String getNombre() {
		return nombre;
	}

	public String getTelefono() {
		return telefono;
	}

	public String getAsunto() {
		return asunto;
	}
}
