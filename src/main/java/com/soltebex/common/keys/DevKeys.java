/*
 * String constants for host, port, note and start-ad entries; the class defines nothing else.
 */
package com.soltebex.common.keys;

public class DevKeys {
    public final static String FILE_DEV = "file_dev";
    public final static String HOST = "host";
    public final static String PORT = "port";
    public final static String PROJECT_NOTE = "project_note";

    public final static String START_AD = "start_ad";
}
