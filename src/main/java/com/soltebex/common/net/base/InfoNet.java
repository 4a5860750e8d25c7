/*
 * Loads the signed-in user's record, copies it into the static fields of AppState, then signals a
 * Handler with SUCCESS (17) or FAILED (18). The copying happens before the message is sent, so a
 * handler reacting to SUCCESS reads the new values. Besides the plain profile fields, it derives
 * several role and permission flags from three booleans in the user record.
 */
package com.soltebex.common.net.base;

import a8.soltebex.com.precommon.net.HttpClient2;
import a8.soltebex.com.precommon.net.Param;
import a8.soltebex.com.precommon.util.UrlBuilder;

import android.os.Handler;

import com.soltebex.common.api.ApiUrls2;
import com.soltebex.common.api.AppState;
import com.soltebex.common.bean.UserInfo;
import com.soltebex.common.bean.base.Result;
import com.soltebex.common.utils.GsonUtils;
import com.soltebex.common.utils.LogUtils;

import okhttp3.Request;

/**
 * 其他基本信息
 */

public class InfoNet {

    public static final int SUCCESS = 17;
    public static final int FAILED = 18;
    public static final String TAG = "InfoNet";

    /**
     * 获取当前用户的所有信息
     */
    public static void getUserInfo(Handler handler) {
        String url = UrlBuilder.build(ApiUrls2.getUserInfoUrl(), new Param("id", "0"));
        HttpClient2.request(url, new HttpClient2.HttpCallback<String>() {
            @Override
            public void onResponse(String response) {
                LogUtils.debugWithTag(TAG,"======response======"+response);
                Result<UserInfo> result = GsonUtils.parseResult(response,UserInfo.class);
                if (result.Code == 1){
                    AppState.currentUser = result.Data;
                    AppState.companyName = result.Data.getCompanyName();
                    AppState.phone = result.Data.getPhone();
                    AppState.userName = result.Data.getUserName();
                    AppState.customerKeyId = result.Data.getCustomerKeyID();
                    AppState.userId = result.Data.getUserID();
                    // The service-order roles of the company build (MainV3Activity sets its own for
                    // the engineer and manager builds): the dispatcher, or the engineer who accepts.
                    UserInfo u = result.Data;
                    // A chained assignment gives every flag on the line the same value. For
                    // example, with IsServiceDispatch true, the dispatcher flags are true and
                    // every engineer flag below is false, even when IsAccept is true. With
                    // IsServiceDispatch false and IsAccept true, the engineer flags are true.
                    AppState.isDispatcher = AppState.useStatus202Filter = AppState.canViewUnitData = u.getIsServiceDispatch();
                    // True when the user has the admin role or is a manager, independent of the
                    // other two flags.
                    AppState.isAdmin = AppState.canAuditReport = u.getIsAdminRole() || u.getIsManager();
                    AppState.isEngineer = AppState.canTakeOrders = AppState.canFillReport = AppState.useStatus101Filter
                            = AppState.showAwaitingAcceptance = AppState.isEditable = AppState.fieldServiceEnabled
                            = u.getIsAccept() && !u.getIsServiceDispatch();
                    handler.sendEmptyMessage(SUCCESS);
                }else {
                    handler.sendEmptyMessage(FAILED);
                }
            }

            @Override
            public void onError(Request request, Exception e) {
                handler.sendEmptyMessage(FAILED);
            }
        });
    }
}
