/*
 * Produces MD5 hex digests. The two key methods append the same fixed key to the input and give
 * equal results, while hashPlain hashes the input alone. UrlBuilder uses signWithKey for its sign
 * parameter.
 */
package a8.soltebex.com.precommon.util;

public class SignUtils {
    /**
     * 签名的key
     */
    private static final String SIGN_KEY = "YOUR_SIGN_KEY";

    /***
     * 获得加签的字符串
     *
     * @param url 加签的url
     */
    public static String signWithKey(String url) {

        return Md5Utils.md5Hex(url + SIGN_KEY);
    }

    public static String signWithKeyAlt(String key){
        return Md5Utils.md5Hex(key + SIGN_KEY);
    }

    public static String hashPlain(String str) {
        return Md5Utils.md5Hex(str);
    }
}
