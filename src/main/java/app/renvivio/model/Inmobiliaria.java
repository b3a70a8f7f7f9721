/*
 * Plain bean for the agency data that InmobiliariaUtilsJSON fills from the server; every field is
 * a string except the map point, and each stays null until its setter runs. The logo address is
 * not in the JSON.
 */
package app.renvivio.model;

import app.renvivio.constants.Constantes;

/**
 * The agency's data, as read from its web server.
 */
public class Inmobiliaria {

	private String titulo;
	private String telefono;
	private String descripcion;
	private String direccion;
	private String horarios;
	private String staff;
	private MapaGoogle mapaGoogle;

	/**
	 * Static because it only joins the server root with "images/logo.jpg"; it relies on pathRaiz
	 * ending in a slash.
	 */
	public static String getPathLogo() {
		return Constantes.pathRaiz + "images/logo.jpg";
	}

	public String getTitulo() {
		return titulo;
	}

	public void setTitulo(String titulo) {
		this.titulo = titulo;
	}

	public String getTelefono() {
		return telefono;
	}

	public void setTelefono(String telefono) {
		this.telefono = telefono;
	}

	public String getDescripcion() {
		return descripcion;
	}

	public void setDescripcion(String descripcion) {
		this.descripcion = descripcion;
	}

	public String getDireccion() {
		return direccion;
	}

	public void setDireccion(String direccion) {
		this.direccion = direccion;
	}

	public String getHorarios() {
		return horarios;
	}

	public void setHorarios(String horarios) {
		this.horarios = horarios;
	}

	public String getStaff() {
		return staff;
	}

	public void setStaff(String staff) {
		this.staff = staff;
	}

	public MapaGoogle getMapaGoogle() {
		return mapaGoogle;
	}

	public void setMapaGoogle(MapaGoogle mapaGoogle) {
		this.mapaGoogle = mapaGoogle;
	}
}
