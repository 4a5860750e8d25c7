/*
 * String constants only, used as login-related keys; the class has no methods or state.
 */
package com.soltebex.common.keys;

public class LoginKeys {

    public final static String USER = "user";
    public final static String PWD = "pwd";
    public final static String NAME = "name";
    public final static String XUHAO = "xuhao";

    public final static String USER_IS_AUTO_LOGIN = "user_isauto_login";
    /**
     * 是否是个人登录
     */
    public final static String IS_PERSON_LOGIN = "isPersonLogin";
}
