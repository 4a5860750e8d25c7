package com.soltebex.common.net;

import a8.soltebex.com.precommon.net.Param;
import a8.soltebex.com.precommon.util.UrlBuilder;

import com.soltebex.common.api.ApiUrls2;
import com.soltebex.common.net.base.BaseRepository;

public class UserRecordNet extends BaseRepository{

    /**
     * Clears the unread count of the given type; userId goes as a decimal string. Returns "" on
     * IOException.
     */
    public static String cleanUnReadCount(int type,long userId){
        return getAsString(UrlBuilder.build(ApiUrls2.cleanSignInUnReadCountUrl(),
                new Param("type", type),
                new Param("userId", "" + userId)));
    }
}
