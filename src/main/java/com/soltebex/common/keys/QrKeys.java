/*
 * Two string constants for QR entries; QR_URL's value is uppercase.
 */
package com.soltebex.common.keys;

public class QrKeys {

    public final static String QR_FILE = "qr_file";
    public final static String QR_URL = "QR_URL";
}
