package com.soltebex.genset.bean;

import com.soltebex.common.utils.Md5Utils;

import java.util.Date;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Builds the signed JSON body that asks the camera platform for an account's access token, in the
 * same shape as YSCameraToken (id, system {key, sign, time, ver}, method, params {phone}).
 */
public class GetaccessToken {
    private String id = "123456";
    private String key;
    private String secret;
    private String phone;
    private String ver = "1.0";
    private String method = "token/getAccessToken";

    public GetaccessToken(String key, String secret, String phone) {
        this.key = key;
        this.secret = secret;
        this.phone = phone;
    }

    public String getjsonstr() {
        try {
            return json();
        } catch (JSONException e) {
            throw new IllegalStateException(e);
        }
    }

    private String json() throws JSONException {
        String time = "" + new Date().getTime() / 1000;
        JSONObject root = new JSONObject();
        root.put("id", id);
        JSONObject system = new JSONObject();
        system.put("key", key);
        system.put("sign", Md5Utils.md5("phone:" + phone + ",method:" + method + ",time:" + time + ",secret:" + secret));
        system.put("time", time);
        system.put("ver", ver);
        root.put("system", system);
        root.put("method", method);
        JSONObject params = new JSONObject();
        params.put("phone", phone);
        root.put("params", params);
        return root.toString();
    }
}
