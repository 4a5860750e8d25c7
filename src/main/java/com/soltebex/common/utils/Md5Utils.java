package com.soltebex.common.utils;

/**
 * MD5 as 32 lowercase hex characters (the shared precommon md5Hex gives uppercase).
 */
public class Md5Utils extends a8.soltebex.com.precommon.util.Md5Utils {

    public static String md5(String s) {
        String hex = md5Hex(s);
        return hex == null ? null : hex.toLowerCase();
    }
}
