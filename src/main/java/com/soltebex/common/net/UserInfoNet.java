/*
 * Sends the user's new phone, e-mail, display name or avatar to the server as synchronous POSTs
 * through BaseNet, and each call returns the raw reply.
 */
package com.soltebex.common.net;

import com.soltebex.common.api.ApiUrls2;
import com.soltebex.common.net.base.BaseNet;

import java.io.File;
import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

import a8.soltebex.com.precommon.util.UrlBuilder;

/**
 * Changes to the user's own profile; each returns the server's JSON reply, "" on failure.
 */
public class UserInfoNet extends BaseNet {

    public static String updatePhone(String phone) {
        return sendSyncPost(UrlBuilder.build(ApiUrls2.bindPhoneUrl()), single("Phone", phone));
    }

    public static String updateEmail(String email) {
        return sendSyncPost(UrlBuilder.build(ApiUrls2.bindEmailUrl()), single("Email", email));
    }

    public static String updateDisplayName(String displayName) {
        return sendSyncPost(UrlBuilder.build(ApiUrls2.changeDisplayNameUrl()), single("DisplayName", displayName));
    }

    /**
     * Uploads the avatar picture file.
     */
    public static String uploadAvatar(File file) {
        // The avatar is sent as a file upload with an empty form map, so the picture is the only
        // content of the request.
        return sendSyncPost(UrlBuilder.build(ApiUrls2.uploadHeadImageUrl()), new HashMap<String, String>(),
                Collections.singletonList(file));
    }

    /**
     * Builds the one-field form body that the three text changes share. The key is the field name
     * the server reads, such as "Phone".
     */
    private static Map<String, String> single(String key, String value) {
        Map<String, String> map = new HashMap<>();
        map.put(key, value);
        return map;
    }
}
