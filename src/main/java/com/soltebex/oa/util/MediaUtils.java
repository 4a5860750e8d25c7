package com.soltebex.oa.util;

import java.math.BigDecimal;

/**
 * Number formatting for displayed readings.
 */
public class MediaUtils {

    /** The number rounded half-up to the given decimals, e.g. ("12.345", 1) gives "12.3"; text that is no number is returned as is. */
    public static String formatDecimal(String value, int decimals) {
        try {
            return new BigDecimal(value.trim()).setScale(decimals, BigDecimal.ROUND_HALF_UP).toPlainString();
        } catch (NumberFormatException e) {
            return value;
        }
    }
}
