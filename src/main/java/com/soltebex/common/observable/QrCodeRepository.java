/*
 * On subscription, fetches server information through UtilityNet, logs it and parses it into a
 * QrCodeURL result. No schedulers are applied, so the request runs on the subscribing thread.
 */
package com.soltebex.common.observable;

import com.soltebex.common.bean.QrCodeURL;
import com.soltebex.common.bean.base.Result;
import com.soltebex.common.net.UtilityNet;
import com.soltebex.common.utils.GsonUtils;
import com.soltebex.common.utils.LogUtils;

import rx.Observable;

public class QrCodeRepository {
    private static final String TAG = "QrCodeObservableHelp";

    public static Observable<Result<QrCodeURL>> fetchQrCode() {
        return Observable.<String>create(e -> {
            String jsonStr = UtilityNet.getServerInfo();
            LogUtils.infoWithTag(TAG, "" + jsonStr);
            e.onNext(jsonStr);
        }).map(json -> GsonUtils.parseResult(json, QrCodeURL.class));
    }

}
