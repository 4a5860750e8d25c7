/*
 * Connects AddCustomerActivity's annotated fields to the views in its layout, and clears them
 * again later. The one-argument constructor searches the activity window's decor view. The
 * two-argument constructor searches any given root and throws when a required view is missing or
 * has the wrong type. unbind releases the activity and nulls each view field it set.
 */
package com.soltebex.oa.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.luck.picture.lib.R;
import com.soltebex.common.view.TitleEditView;

public class AddCustomerActivity_ViewBinding implements Unbinder {
    /**
     * Held only so unbind can null the same activity's fields; it is set to null once unbound.
     */
    private AddCustomerActivity target;

    @UiThread
    public AddCustomerActivity_ViewBinding(AddCustomerActivity target) {
        // The search root is the whole window, so this must run after setContentView has inflated
        // the layout.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public AddCustomerActivity_ViewBinding(AddCustomerActivity target, View source) {
        this.target = target;
        // The description string appears in the exception message if the view is absent or is not
        // a Toolbar.
        target.toolbar =  Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);

        target.etCompanyName = Utils.findRequiredViewAsType(source, com.soltebex.A8.dherss.R.id.et_company_name, "field 'etCompanyName'", TitleEditView.class);
        target.tvCompanyShortName = Utils.findRequiredViewAsType(source, com.soltebex.A8.dherss.R.id.tv_company_short_name,"field 'tvCompanyShortName'",TitleEditView.class);
        target.etCompanyTelephone = Utils.findRequiredViewAsType(source, com.soltebex.A8.dherss.R.id.et_company_telephone, "field 'etCompanyTelephone'", TitleEditView.class);
        target.etCompanyMailbox = Utils.findRequiredViewAsType(source, com.soltebex.A8.dherss.R.id.et_company_mailbox, "field 'etCompanyMailbox'", TitleEditView.class);
        target.etCompanyAddress = Utils.findRequiredViewAsType(source, com.soltebex.A8.dherss.R.id.et_company_address, "field 'etCompanyAddress'", TitleEditView.class);
        target.etContactName = Utils.findRequiredViewAsType(source, com.soltebex.A8.dherss.R.id.et_contact_name, "field 'etContactName'", TitleEditView.class);
        target.etContactTelephone = Utils.findRequiredViewAsType(source, com.soltebex.A8.dherss.R.id.et_contact_telephone, "field 'etContactTelephone'", TitleEditView.class);
        target.etContactMailbox = Utils.findRequiredViewAsType(source, com.soltebex.A8.dherss.R.id.et_contact_mailbox, "field 'etContactMailbox'", TitleEditView.class);

        target.btOaConfirm =  Utils.findRequiredViewAsType(source, com.soltebex.A8.dherss.R.id.bt_oa_confirm, "field 'btOaConfirm'", Button.class);
        target.linearlayoutEdit =  Utils.findRequiredViewAsType(source, com.soltebex.A8.dherss.R.id.linearlayout_edit, "field 'linearlayoutEdit'", LinearLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        AddCustomerActivity target = this.target;
        // A second call to unbind throws instead of silently doing nothing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Each field is set back to null so the activity no longer holds references to its views
        // after unbinding.
        target.toolbar = null;

        target.etCompanyName = null;
        target.tvCompanyShortName = null;
        target.etCompanyTelephone = null;
        target.etCompanyMailbox = null;
        target.etCompanyAddress = null;
        target.etContactName = null;
        target.etContactTelephone = null;
        target.etContactMailbox = null;
        target.btOaConfirm = null;
        target.linearlayoutEdit = null;
    }
}
