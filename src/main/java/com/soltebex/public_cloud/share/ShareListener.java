/*
 * Share-result callbacks that show a toast on success or failure using the application instance,
 * so they need no activity. Failures also log the error message when a cause is given; start and
 * cancel do nothing.
 */
package com.soltebex.public_cloud.share;

import com.soltebex.common.utils.LogUtils;
import com.soltebex.myApplication;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.zaaach.citypicker.util.ToastUtils;

public class ShareListener implements UMShareListener {

    /**
     * 分享开始的回调
     *
     * @param platform 平台类型
     */
    @Override
    public void onStart(SHARE_MEDIA platform) {
    }

    /**
     * 分享成功的回调
     *
     * @param platform 平台类型
     */
    @Override
    public void onResult(SHARE_MEDIA platform) {
        // The platform value is put in front of the success text.
        ToastUtils.showToast(myApplication.getInstance(),platform + "分享成功了");
    }

    /**
     * 分享失败的回调
     *
     * @param platform 平台类型
     * @param t        错误原因
     */
    @Override
    public void onError(SHARE_MEDIA platform, Throwable t) {
        ToastUtils.showToast(myApplication.getInstance(), platform + "分享失败啦");
        // t may be null, so the message is logged only when a cause is present.
        if (t != null) {
            LogUtils.debugWithTag("CustomShareListener", "===onError===throwable===" + t.getMessage());
        }
    }

    /**
     * 分享取消的回调
     *
     * @param platform 平台类型
     */
    @Override
    public void onCancel(SHARE_MEDIA platform) {
    }
}
