/*
 * Looks up enum constants by declaration position or by exact name.
 */
package a8.soltebex.com.precommon.util;

public class EnumUtils {

    public static <T extends Enum<T>> T getEnumByIndex(Class<T> enumClazz, int i) {
        // Out-of-range i throws ArrayIndexOutOfBoundsException.
        return enumClazz.getEnumConstants()[i];
    }

    public static <T extends Enum<T>> T getEnumByName(Class<T> enumClazz, String name) {
        return Enum.valueOf(enumClazz,name);
    }

}
