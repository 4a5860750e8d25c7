/*
 * String constants only; USER_MODULE_FUNCTION's value is spelled differently from its name.
 */
package com.soltebex.common.keys;

public class FunctionKeys {
    public static final String USER_MODULE_FUNCTION = "userModulFuction";
    public static final String IS_GENSET_LIST = "isGensetList";
    public static final String IS_OPEN_FUNCTION = "isOpenFunction";

}
