// Stand-in for the UMeng share SDK's utils (not served): the empty values returned when a cache lookup fails.
package com.umeng.socialize.utils;

public class DefaultClass {
    public static String getString() {
        return "";
    }

    public static byte[] getBytes() {
        return new byte[0];
    }
}
