/*
 * Connects a filter fragment to its inflated layout. The constructor looks up each required view
 * by id in the given source view and stores it, typed, in the matching field of the target. unbind
 * later clears those fields. The constructor must run first, because unbind reads the target
 * stored there, and a second unbind call finds that target null and throws.
 */
package com.soltebex.order_form2.view.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.soltebex.A8.dherss.R;
import com.soltebex.common.view.DateSelectView;

public class ApprovalFilterBtnFragment_ViewBinding implements Unbinder {
    private ApprovalFilterBtnFragment target;

    @UiThread
    public ApprovalFilterBtnFragment_ViewBinding(ApprovalFilterBtnFragment target, View source) {
        this.target = target;

        // Each lookup is required: Utils.findRequiredViewAsType throws, naming the field, if the
        // id is missing from the source view or the view has another type, so the layout must
        // contain all nine ids.
        target.rbAll = Utils.findRequiredViewAsType(source, R.id.rb_all, "field 'rbAll'", RadioButton.class);
        target.rbDraft = Utils.findRequiredViewAsType(source, R.id.rb_draft, "field 'rbDraft'", RadioButton.class);
        target.rbPending = Utils.findRequiredViewAsType(source, R.id.rb_pending, "field 'rbPending'", RadioButton.class);
        target.rgFilterApproval1 = Utils.findRequiredViewAsType(source, R.id.rg_filter_approval_1, "field 'rgFilterApproval1'", RadioGroup.class);
        target.rbPass = Utils.findRequiredViewAsType(source, R.id.rb_pass, "field 'rbPass'", RadioButton.class);
        target.rbFail = Utils.findRequiredViewAsType(source, R.id.rb_fail, "field 'rbFail'", RadioButton.class);
        target.rgFilterApproval2 = Utils.findRequiredViewAsType(source, R.id.rg_filter_approval_2, "field 'rgFilterApproval2'", RadioGroup.class);
        target.btnConfirm = Utils.findRequiredViewAsType(source, R.id.btn_confirm, "field 'btnConfirm'", Button.class);
        target.dateSelectView = Utils.findRequiredViewAsType(source, R.id.date_select_view, "field 'dateSelectView'", DateSelectView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        ApprovalFilterBtnFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // The stored target is nulled before the fields are cleared, which is what makes any later
        // unbind call hit the check above.
        this.target = null;

        target.rbAll = null;
        target.rbDraft = null;
        target.rbPending = null;
        target.rgFilterApproval1 = null;
        target.rbPass = null;
        target.rbFail = null;
        target.rgFilterApproval2 = null;
        target.btnConfirm = null;
        target.dateSelectView = null;
    }
}
