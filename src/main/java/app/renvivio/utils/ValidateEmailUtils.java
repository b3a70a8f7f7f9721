package app.renvivio.utils;

import java.util.regex.Pattern;

public class ValidateEmailUtils {

    private static final Pattern PATRON_EMAIL = Pattern.compile("^[\\w.%+-]+@[\\w-]+(\\.[\\w-]+)*\\.[A-Za-z]{2,}$");

    /**
     * True when pEmail has the form name@domain.tld.
     */
    public static boolean validarEMail(String pEmail) {
        return pEmail != null && PATRON_EMAIL.matcher(pEmail).matches();
    }
}
