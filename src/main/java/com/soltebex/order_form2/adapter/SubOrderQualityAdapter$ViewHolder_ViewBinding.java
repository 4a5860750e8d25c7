/*
 * Fills the four TitleEditView fields of SubOrderQualityAdapter.ViewHolder from views found by id
 * in a row, and clears them again on unbind. ButterKnife.bind in the holder's constructor creates
 * this class, and each lookup throws if its view is missing or is not a TitleEditView.
 */
package com.soltebex.order_form2.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.soltebex.A8.dherss.R;
import com.soltebex.common.view.TitleEditView;

public class SubOrderQualityAdapter$ViewHolder_ViewBinding implements Unbinder {
    private SubOrderQualityAdapter.ViewHolder target;

    @UiThread
    public SubOrderQualityAdapter$ViewHolder_ViewBinding(SubOrderQualityAdapter.ViewHolder target, View source) {
        this.target = target;

        target.etQualityCreateTime = Utils.findRequiredViewAsType(source, R.id.et_quality_create_time, "field 'etQualityCreateTime'", TitleEditView.class);
        target.etQualityDepartAndUser = Utils.findRequiredViewAsType(source, R.id.et_quality_depart_and_user, "field 'etQualityDepartAndUser'", TitleEditView.class);
        target.tevWorkHours = Utils.findRequiredViewAsType(source, R.id.tev_work_hours, "field 'tevWorkHours'", TitleEditView.class);
        target.tevProductCost = Utils.findRequiredViewAsType(source, R.id.tev_product_cost, "field 'tevProductCost'", TitleEditView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        SubOrderQualityAdapter.ViewHolder target = this.target;
        // Only one unbind is allowed: target is set to null before the fields are cleared, so any
        // second call throws here.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.etQualityCreateTime = null;
        target.etQualityDepartAndUser = null;
        target.tevWorkHours = null;
        target.tevProductCost = null;
    }
}
