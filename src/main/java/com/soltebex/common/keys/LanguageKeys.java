/*
 * Both constants hold the same string, "language"; their values are interchangeable.
 */
package com.soltebex.common.keys;

public class LanguageKeys {

    public final static String LANGUAGE_FILE = "language";
    //选择语言
    public final static String LANGUAGE = "language";
}
