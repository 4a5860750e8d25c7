/*
 * Binds the ten view fields of SolidWeiXiuAdapter.ViewHolder to child views of one row view, and
 * can later clear them. Each lookup goes through Butter Knife's findRequiredViewAsType, which
 * fails fast if a layout id is missing or has the wrong view type. The binding keeps the holder so
 * that unbind can null each field. A second unbind throws IllegalStateException.
 */
package com.soltebex.after_sale.adapter.solid;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.CardView;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.soltebex.A8.dherss.R;

public class SolidWeiXiuAdapter$ViewHolder_ViewBinding implements Unbinder {
    /**
     * Set in the constructor and cleared by unbind. A null value marks the bindings as already
     * released.
     */
    private SolidWeiXiuAdapter.ViewHolder viewHolder;

    @UiThread
    public SolidWeiXiuAdapter$ViewHolder_ViewBinding(SolidWeiXiuAdapter.ViewHolder viewHolder, View view) {
        this.viewHolder = viewHolder;
        viewHolder.tvWeixiuName = Utils.findRequiredViewAsType(view, R.id.tv_weixiu_name, "field 'tvWeixiuName'", TextView.class);
        viewHolder.tvResult = Utils.findRequiredViewAsType(view, R.id.tv_result, "field 'tvResult'", TextView.class);
        viewHolder.tvWeixiuStatus = Utils.findRequiredViewAsType(view, R.id.tv_weixiu_status, "field 'tvWeixiuStatus'", TextView.class);
        viewHolder.tvWeixiuStatusName = Utils.findRequiredViewAsType(view, R.id.tv_weixiu_status_name, "field 'tvWeixiuStatusName'", TextView.class);
        viewHolder.tvWeixiuTime = Utils.findRequiredViewAsType(view, R.id.tv_weixiu_time, "field 'tvWeixiuTime'", TextView.class);
        viewHolder.tvStatusName = Utils.findRequiredViewAsType(view, R.id.tv_status_name, "field 'tvStatusName'", TextView.class);
        viewHolder.ivIcon = Utils.findRequiredViewAsType(view, R.id.iv_icon, "field 'ivIcon'", ImageView.class);
        viewHolder.tvNumber = Utils.findRequiredViewAsType(view, R.id.tv_number, "field 'tvNumber'", TextView.class);
        viewHolder.rlContent = Utils.findRequiredViewAsType(view, R.id.rl_content, "field 'rlContent'", RelativeLayout.class);
        // re_myinfo must be a support-library CardView, or this lookup throws.
        viewHolder.reMyinfo = Utils.findRequiredViewAsType(view, R.id.re_myinfo, "field 'reMyinfo'", CardView.class);
    }

    @CallSuper
    @Override    public void unbind() {
        // The local copy allows this.viewHolder to be nulled first, so the state check and the
        // clearing run only once.
        SolidWeiXiuAdapter.ViewHolder viewHolder = this.viewHolder;
        if (viewHolder == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // Once this reference is dropped, the fields below are cleared through the local copy.
        this.viewHolder = null;
        viewHolder.tvWeixiuName = null;
        viewHolder.tvResult = null;
        viewHolder.tvWeixiuStatus = null;
        viewHolder.tvWeixiuStatusName = null;
        viewHolder.tvWeixiuTime = null;
        viewHolder.tvStatusName = null;
        viewHolder.ivIcon = null;
        viewHolder.tvNumber = null;
        viewHolder.rlContent = null;
        viewHolder.reMyinfo = null;
    }
}
