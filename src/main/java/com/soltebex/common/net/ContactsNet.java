/*
 * Asks the server for the departments of a company with their members and hands the result to a
 * Handler as one message. Both the reply path and the error path of the HttpClient2 callback send
 * MSG_DEPARTMENT_MEMBERS with a list, so the receiving screen treats a failed request and an empty
 * company the same way.
 */
package com.soltebex.common.net;

import android.os.Handler;
import android.os.Message;

import com.soltebex.common.api.ApiUrls2;
import com.soltebex.common.bean.base.Result;
import com.soltebex.common.bean.company.DepartmentAndMemberBean;
import com.soltebex.common.net.base.BaseNet;
import com.soltebex.common.utils.GsonUtils;

import java.util.ArrayList;
import java.util.List;

import a8.soltebex.com.precommon.net.HttpClient2;
import a8.soltebex.com.precommon.net.Param;
import a8.soltebex.com.precommon.util.UrlBuilder;
import okhttp3.Request;

/**
 * The departments of the user's company with their members.
 */
public class ContactsNet extends BaseNet {
    public static final int MSG_DEPARTMENT_MEMBERS = 21892;

    /**
     * Sends MSG_DEPARTMENT_MEMBERS to handler with the list of departments and members (an empty
     * list when the request fails).
     */
    public static void fetchMyDepartmentMembers(final Handler handler, int customerId) {
        String url = UrlBuilder.build(ApiUrls2.getDepartAndUsersUrl(), new Param("customerId", customerId));
        HttpClient2.get(url, new HttpClient2.HttpCallback<String>() {
            @Override
            public void onResponse(String response) {
                Result<List<DepartmentAndMemberBean>> result = GsonUtils.parseResultList(response, DepartmentAndMemberBean.class);
                // A reply that fails to parse, carries a Code other than 1 or has no Data falls
                // back to an empty list, so message.obj is a list in these cases too.
                List<DepartmentAndMemberBean> list = result != null && result.Code == 1 && result.Data != null
                        ? result.Data : new ArrayList<DepartmentAndMemberBean>();
                Message.obtain(handler, MSG_DEPARTMENT_MEMBERS, list).sendToTarget();
            }

            @Override
            public void onError(Request request, Exception e) {
                // A failed request sends the same empty list as a bad reply.
                Message.obtain(handler, MSG_DEPARTMENT_MEMBERS, new ArrayList<DepartmentAndMemberBean>()).sendToTarget();
            }
        });
    }
}
