/*
 * Connects ActivityAboutApp's annotated view fields to the views in its layout and releases them
 * again. A constructor looks up each field by resource id under a root view and assigns it
 * directly on the activity; unbind nulls the same fields and the stored target, and can succeed
 * only once.
 */
package com.soltebex.common.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.soltebex.A8.dherss.R;

public class ActivityAboutApp_ViewBinding implements Unbinder {
    private ActivityAboutApp target;

    @UiThread
    public ActivityAboutApp_ViewBinding(ActivityAboutApp target) {
        // Without an explicit root, the activity's window decor view is searched, so the content
        // view must already be set.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public ActivityAboutApp_ViewBinding(ActivityAboutApp target, View source) {
        this.target = target;

        // findRequiredViewAsType throws if the id is absent or the view has a different type; the
        // quoted field name appears in that message.
        target.aboutBack = Utils.findRequiredViewAsType(source, R.id.about_back, "field 'aboutBack'", ImageView.class);
        target.commonTitleRL = Utils.findRequiredViewAsType(source, R.id.common_title_RL, "field 'commonTitleRL'", LinearLayout.class);
        target.tvBb = Utils.findRequiredViewAsType(source, R.id.tv_bb, "field 'tvBb'", TextView.class);
        target.tvVersion = Utils.findRequiredViewAsType(source, R.id.tv_version, "field 'tvVersion'", TextView.class);
        target.tvA8keyw = Utils.findRequiredViewAsType(source, R.id.tv_A8keyw, "field 'tvA8keyw'", TextView.class);
        target.tvA8key = Utils.findRequiredViewAsType(source, R.id.tv_A8key, "field 'tvA8key'", TextView.class);
        target.tvDescrition = Utils.findRequiredViewAsType(source, R.id.tv_descrition, "field 'tvDescrition'", TextView.class);
        target.btnCheckforupdate = Utils.findRequiredViewAsType(source, R.id.btn_checkforupdate, "field 'btnCheckforupdate'", Button.class);
        target.ivQr = Utils.findRequiredViewAsType(source, R.id.iv_qr, "field 'ivQr'", ImageView.class);
        target.ivWechatQr = Utils.findRequiredViewAsType(source, R.id.iv_wechat_qr, "field 'ivWechatQr'", ImageView.class);
        target.tvWechatQr = Utils.findRequiredViewAsType(source, R.id.tv_wechat_qr, "field 'tvWechatQr'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        ActivityAboutApp target = this.target;
        // A second unbind finds the target already null and throws instead of clearing the fields
        // twice.
        if (target == null)
            throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Each field is cleared so the activity no longer holds references to the views after
        // unbinding.
        target.aboutBack = null;
        target.commonTitleRL = null;
        target.tvBb = null;
        target.tvVersion = null;
        target.tvA8keyw = null;
        target.tvA8key = null;
        target.tvDescrition = null;
        target.btnCheckforupdate = null;
        target.ivQr = null;
        target.ivWechatQr = null;
        target.tvWechatQr = null;
    }
}
