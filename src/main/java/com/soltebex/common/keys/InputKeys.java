/*
 * Holds one string constant, INPUT_FILE, and nothing else.
 */
package com.soltebex.common.keys;

public class InputKeys {
    public final static String INPUT_FILE = "input_file";
}
