/*
 * Bean for one listing publication, linking an operation, a title and a price to its Propiedad.
 * The price is kept as two strings, currency and amount, with no parsing, so any formatting is
 * done by whoever shows it. idPublicacion is 0 until set.
 */
package app.renvivio.model;

/**
 * A publication of a property: the operation, its title and its price.
 */
public class Publicacion {

	private int idPublicacion;
	private String operacion;
	private String titulo;
	private String moneda;
	private String monto;
	private Propiedad propiedad;

	public int getIdPublicacion() {
		return idPublicacion;
	}

	public void setIdPublicacion(int idPublicacion) {
		this.idPublicacion = idPublicacion;
	}

	public String getOperacion() {
		return operacion;
	}

	public void setOperacion(String operacion) {
		this.operacion = operacion;
	}

	public String getTitulo() {
		return titulo;
	}

	public void setTitulo(String titulo) {
		this.titulo = titulo;
	}

	public String getMoneda() {
		return moneda;
	}

	public void setMoneda(String moneda) {
		this.moneda = moneda;
	}

	public String getMonto() {
		return monto;
	}

	public void setMonto(String monto) {
		this.monto = monto;
	}

	public Propiedad getPropiedad() {
		return propiedad;
	}

	public void setPropiedad(Propiedad propiedad) {
		this.propiedad = propiedad;
	}
}
