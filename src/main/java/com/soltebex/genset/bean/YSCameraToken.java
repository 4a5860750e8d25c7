/*
 * Builds the JSON body of a signed POST request: an id, a system block holding key, signature,
 * time and version, a method name that defaults to camera/getCameraInfo, and params holding access
 * token and device serial. getJsonStr stamps the current time and recomputes the signature before
 * serializing, so each call yields a fresh body. Fields not passed to a constructor keep their
 * initial values.
 */
package com.soltebex.genset.bean;

import com.soltebex.common.utils.Md5Utils;

import java.util.Date;

import org.json.JSONException;
import org.json.JSONObject;

public class YSCameraToken {    //POST请求时请以JSON格式进行传参，JSON概要如下：

    /**
     * id : 123456
     * system : {"key":"the secret key","sign":"the sign of api","time":"the lastest request time,seconds since 1970","ver":"API VERSION"}
     * method : the method name of api which you want to request
     * params : {"accessToken":"the accesstoken of Account Owner","deviceSerial":"serial"}
     */

    private String id = "123456";
    private String key = "YOUR_APP_KEY";

    private String time = "";
    private String sign = "";
    private String ver = "1.0";
    private String method = "camera/getCameraInfo";

    private String accessToken = "";
    private String deviceSerial = "565153245";
    private String secret = "YOUR_APP_SECRET";

    public YSCameraToken() {

    }

    /**
     * Sets only the credentials and the device; id, ver and method keep their initial values, and
     * getJsonStr fills in time and sign.
     */
    public YSCameraToken(String key, String accessToken, String deviceSerial, String secret) {

        this.key = key;
        this.accessToken = accessToken;
        this.deviceSerial = deviceSerial;
        this.secret = secret;
    }

    /**
     * The time and sign given here last only until the next getJsonStr call, which overwrites
     * both.
     */
    public YSCameraToken(String id, String key, String time, String sign, String ver, String method, String accessToken, String deviceSerial) {

        this.id = id;
        this.key = key;
        this.time = time;
        this.sign = sign;
        this.ver = ver;
        this.method = method;
        this.accessToken = accessToken;
        this.deviceSerial = deviceSerial;
    }

    public void setAccessToken(String accessToken) {
        this.accessToken = accessToken;
    }

    public void setDeviceSerial(String deviceSerial) {
        this.deviceSerial = deviceSerial;
    }

    /**
     * The millisecond clock is divided by 1000 with integer division, so 1500000000123 becomes
     * "1500000000". time must be set before getSign runs because the signature covers it.
     */
    public String getJsonStr() throws JSONException {
        time = "" + new Date().getTime() / 1000;
        sign = getSign();

        JSONObject root = new JSONObject();
        root.put("id", id);

        JSONObject system = new JSONObject();
        system.put("key", key);
        system.put("sign", sign);
        system.put("time", time);
        system.put("ver", ver);
        root.put("system", system);

        root.put("method", method);

        JSONObject params = new JSONObject();
        params.put("accessToken", accessToken);
        params.put("deviceSerial", deviceSerial);
        root.put("params", params);

        String body = root.toString();
        return body;
    }

    /**
     * Hashes accessToken, deviceSerial, method, time and secret as name:value pairs in that fixed
     * order, joined by commas, with Md5Utils.md5. The secret appears only inside this digest and
     * is never put into the JSON body.
     */
    private String getSign() {
        String str = "accessToken:" + accessToken + "," +
                "deviceSerial:" + deviceSerial + "," +
                "method:" + method + "," +
                "time:" + time + "," +
                "secret:" + secret;

        return Md5Utils.md5(str);
    }
}
