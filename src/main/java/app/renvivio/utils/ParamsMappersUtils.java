/*
 * Translates labels a user picks (operation, property type, counts, distances) into the values
 * sent as parameters, held in one HashMap filled by the constructor. getInstance lazily creates
 * one shared instance on its first call, but the constructor is public, so code calling new gets
 * its own separate map. Callers look labels up with get, and a label not in the map yields null.
 */
package app.renvivio.utils;

import java.util.HashMap;

public class ParamsMappersUtils {
    private static ParamsMappersUtils paramsMappersUtils = null;
    /**
     * Keys are the exact labels and are case-sensitive, so "venta" finds nothing while "Venta"
     * finds "venta".
     */
    private HashMap<String, String> mapaValoresParametros;

    public ParamsMappersUtils() {
        mapaValoresParametros = new HashMap<String, String>();
        mapaValoresParametros.put("todo","todo");
        mapaValoresParametros.put("Venta","venta");
        mapaValoresParametros.put("Alquiler","alquiler");
        // Spaces in these values are already percent-encoded as %20; encoding such a value again
        // would turn the % into %25.
        mapaValoresParametros.put("Alquiler Temporario","alquiler%20temporario");
        mapaValoresParametros.put("Cualquiera","");
        mapaValoresParametros.put("Campo","campo");
        mapaValoresParametros.put("Casa","casa");
        mapaValoresParametros.put("Casa quinta","casa%20quinta");
        mapaValoresParametros.put("Chacra","chacra");
        mapaValoresParametros.put("Cochera","cochera");
        mapaValoresParametros.put("Consultorio","consultorio");
        mapaValoresParametros.put("Country","country");
        mapaValoresParametros.put("Departamento","departamento");
        mapaValoresParametros.put("Duplex","duplex");
        mapaValoresParametros.put("Fondo de comercio","fondo%20de%20comercio");
        mapaValoresParametros.put("Fraccion","fraccion");
        mapaValoresParametros.put("Galpon","galpon");
        mapaValoresParametros.put("Local","local");
        mapaValoresParametros.put("Lote","lote");
        mapaValoresParametros.put("Oficina","oficina");
        mapaValoresParametros.put("PH","ph");
        mapaValoresParametros.put("Piso","piso");
        mapaValoresParametros.put("Terreno","terreno");
        // Like "Cualquiera", this maps to the empty string, so both labels send the same empty
        // value.
        mapaValoresParametros.put("Indistinto","");

        // Counts map to themselves, while distance labels drop the " KM" suffix, e.g. "0.5 KM"
        // becomes "0.5"; "Mas de 20 KM" sets no upper bound, so it maps to "Infinity".
        mapaValoresParametros.put("0","0");
        mapaValoresParametros.put("1","1");
        mapaValoresParametros.put("2","2");
        mapaValoresParametros.put("3","3");
        mapaValoresParametros.put("4","4");
        mapaValoresParametros.put("5","5");
        mapaValoresParametros.put("0.5 KM","0.5");
        mapaValoresParametros.put("1 KM","1");
        mapaValoresParametros.put("1.5 KM","1.5");
        mapaValoresParametros.put("2 KM","2");
        mapaValoresParametros.put("3 KM","3");
        mapaValoresParametros.put("4 KM","4");
        mapaValoresParametros.put("5 KM","5");
        mapaValoresParametros.put("7 KM","7");
        mapaValoresParametros.put("10 KM","10");
        mapaValoresParametros.put("15 KM","15");
        mapaValoresParametros.put("20 KM","20");
        mapaValoresParametros.put("Mas de 20 KM","Infinity");
    }

    public static ParamsMappersUtils getInstance() {
        if(paramsMappersUtils==null){
            paramsMappersUtils = new ParamsMappersUtils();
        }
        return paramsMappersUtils;
    }

    /**
     * Returns the field itself, not a copy, so edits made through it change what every user of the
     * shared instance sees.
     */
    public HashMap<String, String> getMapaValoresParametros() {
        return mapaValoresParametros;
    }

    /**
     * Replaces the whole map on this instance; a null argument is stored as is, and later lookups
     * through it then throw NullPointerException.
     */
    public void setMapaValoresParametros(HashMap<String, String> mapaValoresParametros) {
        this.mapaValoresParametros = mapaValoresParametros;
    }

}
