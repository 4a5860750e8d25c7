/*
 * Connects the six row views of an adapter item holder to their layout IDs, and later clears them.
 * The constructor looks up each ID in the inflated row and stores the typed view on the holder.
 * unbind nulls those same fields and drops the holder reference, so it can succeed only once per
 * binding.
 */
package com.soltebex.genset.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.soltebex.A8.dherss.R;

public class RvGensetNewAdapter$ViewHolder_ViewBinding implements Unbinder {
    private RvGensetNewAdapter.ViewHolder target;

    @UiThread
    public RvGensetNewAdapter$ViewHolder_ViewBinding(RvGensetNewAdapter.ViewHolder target, View source) {
        this.target = target;

        // Each lookup throws an exception naming the field if the ID is missing from the row or
        // the view has a different type, so the row layout must contain all six views.
        target.ivGenset = Utils.findRequiredViewAsType(source, R.id.iv_genset, "field 'ivGenset'", ImageView.class);
        target.tvGensetName = Utils.findRequiredViewAsType(source, R.id.tv_genset_name, "field 'tvGensetName'", TextView.class);
        target.tvGensetAddress = Utils.findRequiredViewAsType(source, R.id.tv_genset_address, "field 'tvGensetAddress'", TextView.class);
        target.ivGensetStatus = Utils.findRequiredViewAsType(source, R.id.iv_genset_status, "field 'ivGensetStatus'", ImageView.class);
        target.tvGensetStatus = Utils.findRequiredViewAsType(source, R.id.tv_genset_status, "field 'tvGensetStatus'", TextView.class);
        target.llBtnGensetStatus = Utils.findRequiredViewAsType(source, R.id.ll_btn_genset_status, "field 'llBtnGensetStatus'", LinearLayout.class);
    }

    @CallSuper
    @Override
    public void unbind() {
        RvGensetNewAdapter.ViewHolder target = this.target;
        // A second unbind call ends up here, because the first call already set target to null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.ivGenset = null;
        target.tvGensetName = null;
        target.tvGensetAddress = null;
        target.ivGensetStatus = null;
        target.tvGensetStatus = null;
        target.llBtnGensetStatus = null;
    }
}
