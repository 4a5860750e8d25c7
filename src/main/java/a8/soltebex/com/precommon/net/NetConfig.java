/*
 * Holds the session id that UrlBuilder puts into URLs, plus broadcast action names and intent
 * extra keys. ResponseCodeChecker sends the login, kick-out and code-check actions with the
 * message and code extras.
 */
package a8.soltebex.com.precommon.net;

public class NetConfig {
    public static String sessionId;

    public static final String ACTION_LOGIN = "com.soltebex.dherss.activity.base.login";
    public static final String ACTION_UPDATE_VERSION = "com.soltebex.dherss.activity.base.update_version";
    public static final String ACTION_KIT_OUT = "com.soltebex.dherss.activity.base.kit_out";
    public static final String ACTION_CODE_CHECK = "com.soltebex.dherss.code_check";
    public static final String KEY_MESSAGE = "key_message";
    public static final String KEY_CODE = "key_code";


}
