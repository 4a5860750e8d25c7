package com.soltebex.common.bean;

/**
 * The latest app version the server offered: version name, download URL and description.
 */
public class DownAppVersion {
    public static String dversion;
    public static String durl;
    public static String ddescrition;
}
