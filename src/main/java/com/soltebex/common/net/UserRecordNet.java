package com.soltebex.common.net;

import a8.soltebex.com.precommon.net.Param;
import a8.soltebex.com.precommon.util.UrlBuilder;

import com.soltebex.common.api.ApiUrls2;
import com.soltebex.common.net.base.BaseRepository;

public class UserRecordNet extends BaseRepository{

    /**
     * month is sent as the "type" query parameter and userId as a decimal string. Returns "" on
     * IOException.
     */
    public static String getUserRecord(int month,long userId){
        return getAsString(UrlBuilder.build(ApiUrls2.cleanSignInUnReadCountUrl(),
                new Param("type", month),
                new Param("userId", "" + userId)));
    }
}
