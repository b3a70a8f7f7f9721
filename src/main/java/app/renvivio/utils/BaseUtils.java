/*
 * Lazily created shared helper; getLongitudArray treats a null array as empty, so a null list of
 * paths gives 0.
 */
package app.renvivio.utils;

public class BaseUtils {
    private static BaseUtils baseUtils = null;

    public static BaseUtils getInstance() {
        if (baseUtils == null) {
            baseUtils = new BaseUtils();
        }
        return baseUtils;
    }

    /**
     * The length of the array, 0 for null.
     */
    public int getLongitudArray(String[] pArray) {
        return pArray == null ? 0 : pArray.length;
    }
}
