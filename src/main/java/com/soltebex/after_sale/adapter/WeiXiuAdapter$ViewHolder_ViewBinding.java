/*
 * Finds the nine views of one repair-record row of WeiXiuAdapter by id inside the row view and
 * stores them in the holder's fields, then nulls them on unbind. The holder's constructor triggers
 * this through ButterKnife.bind, and unbind is allowed to succeed once.
 */
package com.soltebex.after_sale.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.soltebex.A8.dherss.R;

public class WeiXiuAdapter$ViewHolder_ViewBinding implements Unbinder {

    /**
     * Null after unbind, which serves as the already-cleared flag.
     */
    private WeiXiuAdapter.ViewHolder target;

    @UiThread
    public WeiXiuAdapter$ViewHolder_ViewBinding(WeiXiuAdapter.ViewHolder target, View source) {
        this.target = target;

        // Every lookup is required, so the weixiu_item layout must hold each id with the stated
        // view type; otherwise construction throws an exception naming the quoted field.
        target.tvWeixiuName = Utils.findRequiredViewAsType(source, R.id.tv_weixiu_name, "field 'tvWeixiuName'", TextView.class);
        target.tvWeixiuStatus = Utils.findRequiredViewAsType(source, R.id.tv_weixiu_status, "field 'tvWeixiuStatus'", TextView.class);
        target.tvWeixiuStatusName = Utils.findRequiredViewAsType(source, R.id.tv_weixiu_status_name, "field 'tvWeixiuStatusName'", TextView.class);
        target.tvWeixiuTime = Utils.findRequiredViewAsType(source, R.id.tv_weixiu_time, "field 'tvWeixiuTime'", TextView.class);
        target.tvArrivalRound = Utils.findRequiredViewAsType(source, R.id.tv_arrival_round, "field 'tvArrivalRound'", TextView.class);
        target.tvNumber = Utils.findRequiredViewAsType(source, R.id.tv_number, "field 'tvNumber'", TextView.class);
        target.tvResult = Utils.findRequiredViewAsType(source, R.id.tv_result, "field 'tvResult'", TextView.class);
        target.rlContent = Utils.findRequiredViewAsType(source, R.id.rl_content, "field 'rlContent'", RelativeLayout.class);
        target.tvHint = Utils.findRequiredViewAsType(source, R.id.tv_hint, "field 'tvHint'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        WeiXiuAdapter.ViewHolder target = this.target;
        // A repeated unbind throws rather than clearing the fields twice.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // From here on the holder's view fields are null and must not be read.
        target.tvWeixiuName = null;
        target.tvWeixiuStatus = null;
        target.tvWeixiuStatusName = null;
        target.tvWeixiuTime = null;
        target.tvArrivalRound = null;
        target.tvNumber = null;
        target.tvResult = null;
        target.rlContent = null;
        target.tvHint = null;
    }

}
