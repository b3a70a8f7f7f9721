/*
 * Lazily created singleton with one check: a phone number is valid when non-null and non-empty.
 */
package app.renvivio.utils;

public class TelefonoUtils {
    private static TelefonoUtils validateTelefono = null;

    public static TelefonoUtils getInstance(){
        if(validateTelefono==null){
            validateTelefono = new TelefonoUtils();
        }
        return validateTelefono;
    }

    /**
     * Whitespace-only input such as " " passes, since only exact emptiness is tested.
     */
    public boolean telefonoValido (String pNumeroTelefono){
        return pNumeroTelefono!=null && !pNumeroTelefono.equals("");
    }

}
