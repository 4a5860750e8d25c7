/*
 * String constants for crash-related settings; the class holds nothing else.
 */
package com.soltebex.common.keys;

public class CrashKeys {
    public final static String FILE_CRASH = "file_crash";
    public final static String CRASH_FILE_PATH = "crash_file_path";
    public final static String UPLOAD_STATE = "upload_state";

}
