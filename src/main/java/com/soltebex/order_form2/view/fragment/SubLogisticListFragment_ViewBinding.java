/*
 * Binds SubLogisticListFragment's single ListView field and clears it again in unbind.
 */
package com.soltebex.order_form2.view.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ListView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.soltebex.A8.dherss.R;

public class SubLogisticListFragment_ViewBinding implements Unbinder {
    private SubLogisticListFragment target;


    @UiThread
    public SubLogisticListFragment_ViewBinding(final SubLogisticListFragment target, View source) {
        this.target = target;

        // Throws if the layout has no view with this id or if that view is not a ListView.
        target.lvSubLogistic = Utils.findRequiredViewAsType(source, R.id.lv_sub_logistic, "field 'lvSubLogistic'", ListView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        SubLogisticListFragment target = this.target;
        // A second unbind throws because target was already set to null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.lvSubLogistic = null;

    }
}
