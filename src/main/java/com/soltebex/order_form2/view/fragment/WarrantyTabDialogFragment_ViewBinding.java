/*
 * Connects the fragment's tab field to the TableView with id tab under a given root view, and
 * unbind sets that field back to null. findRequiredViewAsType fails if the view is absent or has
 * another type. A second unbind throws IllegalStateException.
 */
package com.soltebex.order_form2.view.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.soltebex.A8.dherss.R;
import com.soltebex.common.view.tabview.TableView;

public class WarrantyTabDialogFragment_ViewBinding implements Unbinder {
    private WarrantyTabDialogFragment target;

    @UiThread
    public WarrantyTabDialogFragment_ViewBinding(WarrantyTabDialogFragment target,
                                                 View source) {
        this.target = target;

        target.tab = Utils.findRequiredViewAsType(source, R.id.tab, "field 'tab'", TableView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        WarrantyTabDialogFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tab = null;
    }
}
