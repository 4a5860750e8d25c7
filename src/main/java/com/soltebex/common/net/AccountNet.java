/*
 * Static helpers that turn registration and password-reset inputs into form fields and post them
 * through BaseNet.sendSyncPost, returning the server's response text. Each method builds a fresh
 * HashMap, fills it under fixed server key names and picks its own ApiUrls2 endpoint, and none
 * keeps state between calls. Through BaseRepository.postAsString an IOException comes back as an
 * empty string rather than an exception, so callers must tell failure from success by the returned
 * text.
 */
package com.soltebex.common.net;

import com.soltebex.common.api.ApiUrls2;
import com.soltebex.common.net.base.BaseNet;

import java.util.HashMap;

public class AccountNet extends BaseNet {

    public static String registerUser(String userId, String displayName, String password, String confirmPassword) {
        String url = ApiUrls2.getRegisterUserProfileAltUrl();
        HashMap<String, String> postData = new HashMap<>();
        postData.put("UserID", userId);
        postData.put("DisplayName", displayName);
        postData.put("Password", password);
        postData.put("ConfirmPassword", confirmPassword);
        // No field is checked here, so a ConfirmPassword that differs from Password is posted as
        // given.
        return sendSyncPost(url, postData);
    }

    /**
     * 外部用户注册
     */
    public static String registerWithCustomer(String userId, String displayName, String phone, String password, String confirmPassword, String customerId, String companyName,boolean isOut) {
        String url = ApiUrls2.getRegisterUserOrCustomerUrl();
        HashMap<String, String> postData = new HashMap<>();
        // CustomerID and CompanyName are sent only for outside users. With isOut false, the
        // customerId and companyName arguments are dropped, while the five user fields below are
        // sent in every case.
        if (isOut){
            postData.put("CustomerID",customerId);
            postData.put("CompanyName",companyName);
        }
        postData.put("UserID", userId);
        postData.put("Phone",phone);
        postData.put("DisplayName", displayName);
        postData.put("Password", password);
        postData.put("ConfirmPassword", confirmPassword);
        return sendSyncPost(url, postData);
    }

    public static String registerByPhone(String phone, String password, String confirmPassword) {
        // This differs from resetPassword only in the URL: it posts the same three fields
        // to the register-profile URL.
        String url = ApiUrls2.getRegisterUserProfileUrl();
        HashMap<String, String> postData = new HashMap<>();
        postData.put("Phone", phone);
        postData.put("Password", password);
        postData.put("ConfirmPassword", confirmPassword);
        return sendSyncPost(url, postData);
    }

    public static String resetPassword(String phone, String password, String confirmPassword) {
        String url = ApiUrls2.getResetPasswordUrl();
        HashMap<String, String> postData = new HashMap<>();
        postData.put("Phone", phone);
        postData.put("Password", password);
        postData.put("ConfirmPassword", confirmPassword);
        return sendSyncPost(url, postData);
    }



    public static String registerByPhoneCompany(String companyName,String companyKey,String phone,String password,String confirmPassword) {
        String url = ApiUrls2.getRegisterUserAndCustomerAltUrl();
        HashMap<String, String> postData = new HashMap<>();
        postData.put("Phone", phone);
        postData.put("Password", password);
        postData.put("ConfirmPassword", confirmPassword);
        // The companyKey argument is sent under the CustomerID key, the same key
        // registerWithCustomer uses for its customerId.
        postData.put("CustomerID", companyKey);
        postData.put("CompanyName", companyName);
        return sendSyncPost(url, postData);
    }

}
