/*
 * Names the shared preferences file and its keys for the public cloud server's IP, port and code,
 * plus a separate last-used IP, port and code.
 */
package com.soltebex.public_cloud.prefs;

public class PublicCloudPrefs {
    public static final String FILE_PREF = "file_public_cloud";

    public static final String KEY_IP = "key_public_cloud_ip";
    public static final String KEY_PORT = "key_public_cloud_port";
    public static final String KEY_CODE = "key_public_cloud_code";
    public static final String KEY_LAST_IP = "key_public_cloud_last_ip";
    public static final String KEY_LAST_PORT = "key_public_cloud_last_port";
    public static final String KEY_LAST_CODE = "key_public_cloud_last_code";
}
