// Stand-in for the Ezviz SDK's BaseResponse: parses a platform reply {"result":{"code":"200","msg":..,"data":..}}.
package com.videogo.openapi.model;

import com.videogo.exception.BaseException;

import org.json.JSONException;
import org.json.JSONObject;

public abstract class BaseResponse {
    public abstract Object paser(String result) throws BaseException, JSONException;

    /** True for code 200; otherwise throws the reply's message and code. */
    protected boolean paserCode(String result) throws BaseException, JSONException {
        JSONObject reply = new JSONObject(result);
        JSONObject res = reply.optJSONObject("result");
        String code = res == null ? reply.optString("code") : res.optString("code");
        if ("200".equals(code)) {
            return true;
        }
        String msg = res == null ? reply.optString("msg") : res.optString("msg");
        int errorCode;
        try {
            errorCode = Integer.parseInt(code);
        } catch (NumberFormatException e) {
            errorCode = -1;
        }
        throw new BaseException(msg, errorCode);
    }
}
