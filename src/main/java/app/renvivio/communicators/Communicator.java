/*
 * Holds static fields through which one screen leaves data for the next: listing filters, the
 * chosen listing item and the whole list, contact-form texts and values, image data and the
 * position of the shown picture, the selected property, and two flags that tell the share
 * activities what to share. Each field has only a plain setter and getter, with no copying or
 * checks, so a reader sees whatever any screen set last, and null, false or 0 before any set. A
 * value must be set before the screen that reads it is started, and it stays until overwritten.
 */
package app.renvivio.communicators;

import app.renvivio.dto.DatosEMailDTO;
import app.renvivio.functions.json.ImageUtilsJSON;
import app.renvivio.listados.ItemListadoPublicaciones;
import app.renvivio.model.Propiedad;

import java.util.List;

/**
 * State handed from one screen to the next.
 */
public class Communicator {

	private static String urlFiltro;
	private static String busquedaDistancia;
	/**
	 * The share activities read this item's property id for their link when their flag is false;
	 * the listing screen stores the clicked row here.
	 */
	private static ItemListadoPublicaciones itemListadoPublicacion;
	private static List<ItemListadoPublicaciones> listaItemPublicaciones;
	/**
	 * Prefilled subject for the contact form; the contact test sets it and expects it in the
	 * subject field.
	 */
	private static String mensajeEnvioPropiedad;
	/**
	 * Holds values already URL-encoded, so a subject such as "Me interesa la propiedad 10" is kept
	 * as "Me+interesa+la+propiedad+10".
	 */
	private static DatosEMailDTO datosEMailDTO;
	private static ImageUtilsJSON imageUtilsJSON;
	/**
	 * Starts at 0 until a screen sets it.
	 */
	private static int posicionImagen;
	private static Propiedad propiedadSeleccionada;
	/**
	 * true makes TwitterActivity share the server root; false makes it share the current item's
	 * property page.
	 */
	private static boolean twiteaInmobiliaria;
	/**
	 * Same choice for GoogleActivity; the two flags are separate, so setting one leaves the other
	 * as it was.
	 */
	private static boolean googleaInmobiliaria;

	public static String getUrlFiltro() {
		return urlFiltro;
	}

	public static void setUrlFiltro(String pUrlFiltro) {
		urlFiltro = pUrlFiltro;
	}

	public static String getBusquedaDistancia() {
		return busquedaDistancia;
	}

	public static void setBusquedaDistancia(String pBusquedaDistancia) {
		busquedaDistancia = pBusquedaDistancia;
	}

	public static ItemListadoPublicaciones getItemListadoPublicacion() {
		return itemListadoPublicacion;
	}

	public static void setItemListadoPublicacion(ItemListadoPublicaciones pItemListadoPublicacion) {
		itemListadoPublicacion = pItemListadoPublicacion;
	}

	public static List<ItemListadoPublicaciones> getListaItemPublicaciones() {
		return listaItemPublicaciones;
	}

	public static void setListaItemPublicaciones(List<ItemListadoPublicaciones> pListaItemPublicaciones) {
		listaItemPublicaciones = pListaItemPublicaciones;
	}

	public static String getMensajeEnvioPropiedad() {
		return mensajeEnvioPropiedad;
	}

	public static void setMensajeEnvioPropiedad(String pMensajeEnvioPropiedad) {
		mensajeEnvioPropiedad = pMensajeEnvioPropiedad;
	}

	public static DatosEMailDTO getDatosEMailDTO() {
		return datosEMailDTO;
	}

	public static void setDatosEMailDTO(DatosEMailDTO pDatosEMailDTO) {
		datosEMailDTO = pDatosEMailDTO;
	}

	public static ImageUtilsJSON getImageUtilsJSON() {
		return imageUtilsJSON;
	}

	public static void setImageUtilsJSON(ImageUtilsJSON pImageUtilsJSON) {
		imageUtilsJSON = pImageUtilsJSON;
	}

	public static int getPosicionImagen() {
		return posicionImagen;
	}

	public static void setPosicionImagen(int pPosicionImagen) {
		posicionImagen = pPosicionImagen;
	}

	public static Propiedad getPropiedadSeleccionada() {
		return propiedadSeleccionada;
	}

	public static void setPropiedadSeleccionada(Propiedad pPropiedadSeleccionada) {
		propiedadSeleccionada = pPropiedadSeleccionada;
	}

	public static boolean isTwiteaInmobiliaria() {
		return twiteaInmobiliaria;
	}

	public static void setTwiteaInmobiliaria(boolean pTwiteaInmobiliaria) {
		twiteaInmobiliaria = pTwiteaInmobiliaria;
	}

	public static boolean isGoogleaInmobiliaria() {
		return googleaInmobiliaria;
	}

	public static void setGoogleaInmobiliaria(boolean pGoogleaInmobiliaria) {
		googleaInmobiliaria = pGoogleaInmobiliaria;
	}
}
