/*
 * Looks up ApprovalFragment's two required grids by id in the source view, throwing if either is
 * missing or has another type, and assigns them to its fields. unbind nulls both fields and,
 * having dropped the target first, throws if called again.
 */
package com.soltebex.order_form2.view.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.soltebex.A8.dherss.R;
import com.soltebex.common.view.MyGridView;

public class ApprovalFragment_ViewBinding implements Unbinder {
    private ApprovalFragment target;

    @UiThread
    public ApprovalFragment_ViewBinding(ApprovalFragment target, View source) {
        this.target = target;

        target.gvCheck = Utils.findRequiredViewAsType(source, R.id.gv_check, "field 'gvCheck'", MyGridView.class);
        target.gvAuthorize = Utils.findRequiredViewAsType(source, R.id.gv_authorize, "field 'gvAuthorize'", MyGridView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        ApprovalFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.gvCheck = null;
        target.gvAuthorize = null;
    }
}
