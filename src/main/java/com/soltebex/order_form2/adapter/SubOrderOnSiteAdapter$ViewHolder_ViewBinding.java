/*
 * Fills the four TitleEditView fields of SubOrderOnSiteAdapter.ViewHolder from views found by id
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

public class SubOrderOnSiteAdapter$ViewHolder_ViewBinding implements Unbinder {
    private SubOrderOnSiteAdapter.ViewHolder target;

    @UiThread
    public SubOrderOnSiteAdapter$ViewHolder_ViewBinding(SubOrderOnSiteAdapter.ViewHolder target, View source) {
        this.target = target;

        target.etOnSiteCreateTime = Utils.findRequiredViewAsType(source, R.id.et_on_site_create_time, "field 'etOnSiteCreateTime'", TitleEditView.class);
        target.etOnSiteDepartAndUser = Utils.findRequiredViewAsType(source, R.id.et_on_site_depart_and_user, "field 'etOnSiteDepartAndUser'", TitleEditView.class);
        target.tevWorkHours = Utils.findRequiredViewAsType(source, R.id.tev_work_hours, "field 'tevWorkHours'", TitleEditView.class);
        target.tevProductCost = Utils.findRequiredViewAsType(source, R.id.tev_product_cost, "field 'tevProductCost'", TitleEditView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        SubOrderOnSiteAdapter.ViewHolder target = this.target;
        // unbind may run only once: target is set to null before the fields are cleared, so a
        // second call throws here.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.etOnSiteCreateTime = null;
        target.etOnSiteDepartAndUser = null;
        target.tevWorkHours = null;
        target.tevProductCost = null;
    }
}
