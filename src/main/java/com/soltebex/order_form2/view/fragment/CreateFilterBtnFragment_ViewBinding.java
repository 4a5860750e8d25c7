/*
 * Finds eight required views of CreateFilterBtnFragment by id in the source view and assigns each
 * to the matching field: the confirm button, four radio buttons, both radio groups and the date
 * selector. unbind later nulls all of them. The constructor must run before unbind, which reads
 * the target it stores.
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

public class CreateFilterBtnFragment_ViewBinding implements Unbinder {
    private CreateFilterBtnFragment target;

    @UiThread
    public CreateFilterBtnFragment_ViewBinding(CreateFilterBtnFragment target, View source) {
        this.target = target;

        // Each lookup throws, naming the field, if the source view lacks the id or the view found
        // has another type, so the layout passed in must contain every one of these ids.
        target.btnConfirm = Utils.findRequiredViewAsType(source, R.id.btn_confirm, "field 'btnConfirm'", Button.class);
        target.rbAll = Utils.findRequiredViewAsType(source, R.id.rb_all, "field 'rbAll'", RadioButton.class);
        target.rbPending = Utils.findRequiredViewAsType(source, R.id.rb_pending, "field 'rbPending'", RadioButton.class);
        target.rbPass = Utils.findRequiredViewAsType(source, R.id.rb_pass, "field 'rbPass'", RadioButton.class);
        target.rbFail = Utils.findRequiredViewAsType(source, R.id.rb_fail, "field 'rbFail'", RadioButton.class);
        target.rgFilterApproval1 = Utils.findRequiredViewAsType(source, R.id.rg_filter_approval_1, "field 'rgFilterApproval1'", RadioGroup.class);
        target.rgFilterApproval2 = Utils.findRequiredViewAsType(source, R.id.rg_filter_approval_2, "field 'rgFilterApproval2'", RadioGroup.class);
        target.dateSelectView = Utils.findRequiredViewAsType(source, R.id.date_select_view, "field 'dateSelectView'", DateSelectView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        CreateFilterBtnFragment target = this.target;
        // The target is nulled before the fields, so a second unbind fails at the check above
        // instead of touching the fragment again.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.btnConfirm = null;
        target.rbAll = null;
        target.rbPending = null;
        target.rbPass = null;
        target.rbFail = null;
        target.rgFilterApproval1 = null;
        target.rgFilterApproval2 = null;
        target.dateSelectView = null;
    }
}
