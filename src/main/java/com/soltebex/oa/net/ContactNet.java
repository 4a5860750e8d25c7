/*
 * Handles contact form submission, listing, deletion and editing. Each request goes through
 * HttpClient2 with a callback that parses the JSON reply with Gson and reports to a
 * caller-supplied Handler. Success is a Code that reads as 1; toasts tell the user the result,
 * while the handler receives the what codes the caller passed in. The methods differ in what they
 * post: submitContact attaches the created Contact, getAllContactData fills the caller's list, and
 * deleteContact posts its single code whatever happens.
 */
package com.soltebex.oa.net;

import com.google.devtools.build.android.desugar.runtime.ThrowableExtension;
import a8.soltebex.com.precommon.net.HttpClient2;
import a8.soltebex.com.precommon.net.Param;
import a8.soltebex.com.precommon.util.UrlBuilder;

import android.content.Context;
import android.os.Handler;
import android.os.Message;
import android.util.Log;
import android.widget.Toast;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.soltebex.common.api.ApiUrls2;
import com.soltebex.common.bean.base.Result;
import com.soltebex.oa.bean.Contact;
import com.soltebex.oa.bean.WrapContact;

import java.util.List;
import java.util.Map;

import okhttp3.Request;

/**
 * 联系人接口
 */
public class ContactNet{
    public static String TAG = "ContactNet";


    /**
     * 提交联系人表单
     */
    public static void submitContact(Map<String, String> params, Context context, Handler handler, int SUCCESS, int ERROR) {
        // Form fields go to HttpClient2.request as parameters on the plain add-contact URL.
        String url = ApiUrls2.getAddContactUrl();
        HttpClient2.HttpCallback callback = new HttpClient2.HttpCallback() {
            @Override
            public void onResponse(Object response) {
                handleResponse((String) response);
            }

            @Override
            public void onError(Request request, Exception e) {
                handler.sendEmptyMessage(ERROR);
                ThrowableExtension.printStackTrace(e);
            }

            public void handleResponse(String response) {
                Log.i(TAG, "submitContact-response->" + response);
                // The TypeToken keeps the generic type, so Data deserializes as a WrapContact
                // instead of a map and getContact can be called on it.
                Result<WrapContact> result = new Gson().fromJson(response, new TypeToken<Result<WrapContact>>() {
                }.getType());
                String str = "" + result.Code;
                if ("1".equals(str)) {
                    // On success the handler receives the Contact returned in the reply as
                    // msg.obj.
                    Message msg = handler.obtainMessage(SUCCESS);
                    msg.obj = result.Data.getContact();
                    handler.sendMessage(msg);
                    Toast.makeText(context, "\u63d0\u4ea4\u8054\u7cfb\u4eba\u6210\u529f", Toast.LENGTH_SHORT).show();
                } else {
                    handler.sendEmptyMessage(ERROR);
                    Toast.makeText(context, "\u63d0\u4ea4\u8054\u7cfb\u4eba\u5931\u8d25", Toast.LENGTH_SHORT).show();
                }
            }
        };
        HttpClient2.request(url, callback, params);
    }


    /**
     * 获取联系人
     */
    public static void getAllContactData(String url, List<Contact> allContacts, Handler handler, int successHandlerCode) {

        // The caller supplies the complete list URL, which is used as given with nothing appended.
        String reUrl = url;

        HttpClient2.HttpCallback callback = new HttpClient2.HttpCallback() {
            @Override
            public void onResponse(Object response) {
                handleResponse((String) response);
            }

            @Override
            public void onError(Request request, Exception e) {
                // Network failures are only printed and no message is posted, so a caller waiting
                // for successHandlerCode hears nothing.
                ThrowableExtension.printStackTrace(e);
            }

            public void handleResponse(String response) {
                Log.i(TAG, "getAllContactData-response->" + response);
                Result<java.util.List<Contact>> result = new Gson().fromJson(response, new TypeToken<Result<List<Contact>>>() {
                }.getType());
                Log.i(TAG, "Allcontactdatas-->" + result.Data);
                // A reply without Data also returns silently; successHandlerCode is posted only
                // after the list has been extended.
                if (result.Data == null) {
                    return;
                }
                // Appends to the caller's list rather than replacing it, so two calls with the
                // same URL hold each contact twice unless the caller clears the list first.
                allContacts.addAll(result.Data);
                handler.sendEmptyMessage(successHandlerCode);
            }
        };
        HttpClient2.get(reUrl, callback);

    }

    /**
     * 删除联系人
     */
    public static void deleteContact(Param param, Context context, Handler handler,  int ERROR) {
        // The caller's Param becomes the delete URL's query, for example a Param named id with
        // value 7.
        String url = UrlBuilder.build(ApiUrls2.getDeleteContactUrl(), param);
        HttpClient2.HttpCallback callback = new HttpClient2.HttpCallback() {
            @Override
            public void onResponse(Object response) {
                handleResponse((String) response);
            }

            @Override
            public void onError(Request request, Exception e) {
                Log.e(TAG, "s-->" + request.toString());
                handler.sendEmptyMessage(ERROR);
                ThrowableExtension.printStackTrace(e);
            }

            public void handleResponse(String response) {
                Log.i(TAG, "deleteContact-response->" + response);
                Result<Object> result = new Gson().fromJson(response, Result.class);
                String str = "" + result.Code;
                if ("1".equals(str)) {
                    Toast.makeText(context, "\u5220\u9664\u8054\u7cfb\u4eba\u6210\u529f", Toast.LENGTH_SHORT).show();
                } else {
                    Toast.makeText(context, "\u5220\u9664\u8054\u7cfb\u4eba\u5931\u8d25", Toast.LENGTH_SHORT).show();
                }
                // ERROR is posted after success and failure alike, as it is in onError, so the
                // handler learns only that the call finished; only the toast shows which outcome
                // occurred.
                handler.sendEmptyMessage(ERROR);
            }
        };
        HttpClient2.get(url, callback);


    }

    /**
     * 编辑（更改）联系人
     */
    public static void updateContact(Map<String, String> params, long id, Context context, Handler handler, int SUCCESS, int ERROR) {
        // The contact id goes in the query string and the edited fields in params.
        String url = UrlBuilder.build(ApiUrls2.getEditContactUrl(), new Param("id", id + ""));

        HttpClient2.HttpCallback callback = new HttpClient2.HttpCallback() {
            @Override
            public void onResponse(Object response) {
                handleResponse((String) response);
            }

            @Override
            public void onError(Request request, Exception e) {
                handler.sendEmptyMessage(ERROR);
                ThrowableExtension.printStackTrace(e);
            }

            public void handleResponse(String response) {
                Log.i(TAG, "updateCompany-response->" + response);
                Result<Object> result = new Gson().fromJson(response, Result.class);
                String str = "" + result.Code;
                // Code read as text must equal "1" for SUCCESS; any other code, including a
                // missing one, gives ERROR.
                if ("1".equals(str)) {
                    Toast.makeText(context, "\u66f4\u65b0\u8054\u7cfb\u4eba\u6210\u529f", Toast.LENGTH_SHORT).show();

                    handler.sendEmptyMessage(SUCCESS);
                } else {

                    Toast.makeText(context, "\u66f4\u65b0\u8054\u7cfb\u4eba\u5931\u8d25", Toast.LENGTH_SHORT).show();
                    handler.sendEmptyMessage(ERROR);
                }

            }
        };
        HttpClient2.request(url, callback, params);
    }
}
