/*
 * Attaches each view field of ReimbursementActivityV2 by id, and later detaches them. The
 * one-argument constructor binds against the activity's decor view, so setContentView must already
 * have run. The two-argument constructor assigns the eleven fields. unbind nulls the same eleven
 * fields and clears the target, so a second call fails.
 */
package com.soltebex.oa.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.soltebex.A8.dherss.R;
import com.soltebex.common.view.MylistView;

public class ReimbursementActivityV2_ViewBinding implements Unbinder {
    private ReimbursementActivityV2 target;

    @UiThread
    public ReimbursementActivityV2_ViewBinding(ReimbursementActivityV2 target) {
        // The decor view is the window's root, so every id in the inflated layout can be found
        // from it.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public ReimbursementActivityV2_ViewBinding(ReimbursementActivityV2 target, View source) {
        this.target = target;

        // Each lookup fails if the id is missing or the view is not of the stated class. The
        // quoted text names the field in that error.
        target.listBackBtn = Utils.findRequiredViewAsType(source, R.id.list_back_btn, "field 'listBackBtn'", ImageView.class);
        target.logSendOut = Utils.findRequiredViewAsType(source, R.id.log_send_out, "field 'logSendOut'", TextView.class);
        target.commonTitleRL = Utils.findRequiredViewAsType(source, R.id.common_title_RL, "field 'commonTitleRL'", RelativeLayout.class);
        target.lvBaoxiudan = Utils.findRequiredViewAsType(source, R.id.lv_baoxiudan, "field 'lvBaoxiudan'", MylistView.class);
        target.tvAccount = Utils.findRequiredViewAsType(source, R.id.tv_account, "field 'tvAccount'", TextView.class);
        target.gvDownloadPicture = Utils.findRequiredViewAsType(source, R.id.gv_download_picture, "field 'gvDownloadPicture'", GridView.class);
        target.mainLayout = Utils.findRequiredViewAsType(source, R.id.main_layout, "field 'mainLayout'", LinearLayout.class);
        target.lloutBoom = Utils.findRequiredViewAsType(source, R.id.llout_boom, "field 'lloutBoom'", LinearLayout.class);
        target.tvOperation = Utils.findRequiredViewAsType(source, R.id.tv_operation, "field 'tvOperation'", TextView.class);
        target.lloutShenpiButton = Utils.findRequiredViewAsType(source, R.id.llout_shenpi_button, "field 'lloutShenpiButton'", LinearLayout.class);
        target.scrollviewChailvdan = Utils.findRequiredViewAsType(source, R.id.scrollview_chailvdan, "field 'scrollviewChailvdan'", ScrollView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        ReimbursementActivityV2 target = this.target;
        // target is cleared before the fields, so a repeated unbind throws instead of nulling
        // fields of an activity already released.
        if (target == null)
            throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Nulling every field lets the views be collected even while the activity object is still
        // referenced.
        target.listBackBtn = null;
        target.logSendOut = null;
        target.commonTitleRL = null;
        target.lvBaoxiudan = null;
        target.tvAccount = null;
        target.gvDownloadPicture = null;
        target.mainLayout = null;
        target.lloutBoom = null;
        target.tvOperation = null;
        target.lloutShenpiButton = null;
        target.scrollviewChailvdan = null;
    }
}
