/*
 * Looks up the thirteen views of AddSolidServiceActivity's layout by resource id and stores each
 * in the matching field of that activity, then clears those fields on unbind. The constructor
 * holds the activity in target, and unbind releases it and nulls every bound field, after which
 * this object cannot be used again.
 */
package com.soltebex.after_sale.activity.solid;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.soltebex.A8.dherss.R;
import com.soltebex.common.view.linkedit.LinkEditText;

public class AddSolidServiceActivity_ViewBinding implements Unbinder {
    /**
     * The activity whose fields are filled in; it becomes null once unbind has run, which is how a
     * second unbind is detected.
     */
    private AddSolidServiceActivity target;

    /**
     * Searches the activity's whole window decor view, so the activity's content view must already
     * be set or every required lookup fails.
     */
    @UiThread
    public AddSolidServiceActivity_ViewBinding(AddSolidServiceActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    /**
     * Every lookup is required: ButterKnife's Utils throws IllegalStateException naming the quoted
     * field when the id is absent from source or the view is not of the given class, so a removed
     * or retyped view fails here rather than later as a null field.
     */
    @UiThread
    public AddSolidServiceActivity_ViewBinding(AddSolidServiceActivity target, View source) {
        this.target = target;

        // The cast is to LinkEditText, so the layout must declare that class or a subclass for
        // each of these edit ids.
        target.etAddress = Utils.findRequiredViewAsType(source, R.id.et_address, "field 'etAddress'", LinkEditText.class);
        target.etStartDate = Utils.findRequiredViewAsType(source, R.id.et_start_date, "field 'etStartDate'", LinkEditText.class);
        target.etEndDate = Utils.findRequiredViewAsType(source, R.id.et_end_date, "field 'etEndDate'", LinkEditText.class);
        target.etGeneratingCapacity = Utils.findRequiredViewAsType(source, R.id.et_generating_capacity, "field 'etGeneratingCapacity'", LinkEditText.class);
        target.etOilConsumption = Utils.findRequiredViewAsType(source, R.id.et_oil_consumption, "field 'etOilConsumption'", LinkEditText.class);
        target.etRemark = Utils.findRequiredViewAsType(source, R.id.et_remark, "field 'etRemark'", LinkEditText.class);
        target.activityAddBaoXiu = Utils.findRequiredViewAsType(source, R.id.activity_add_bao_xiu, "field 'activityAddBaoXiu'", LinearLayout.class);
        target.rlRelatMyaddress = Utils.findRequiredViewAsType(source, R.id.rl_relat_myaddress, "field 'rlRelatMyaddress'", RelativeLayout.class);
        // tvLeft is bound as an ImageView despite its prefix, so the tv_left view in the layout
        // must be an ImageView.
        target.tvLeft = Utils.findRequiredViewAsType(source, R.id.tv_left, "field 'tvLeft'", ImageView.class);
        target.tvTitleBar = Utils.findRequiredViewAsType(source, R.id.tv_title_bar, "field 'tvTitleBar'", TextView.class);
        target.tvRight = Utils.findRequiredViewAsType(source, R.id.tv_right, "field 'tvRight'", TextView.class);
        target.btnEdit = Utils.findRequiredViewAsType(source, R.id.btn_edit, "field 'btnEdit'", Button.class);
        target.btnDone = Utils.findRequiredViewAsType(source, R.id.btn_done, "field 'btnDone'", Button.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        AddSolidServiceActivity target = this.target;
        // target is read and cleared before the fields, so a repeated call throws instead of
        // running the clearing twice.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Nulling each field drops the activity's references to its views; activity code reading
        // them after unbind gets null.
        target.etAddress = null;
        target.etStartDate = null;
        target.etEndDate = null;
        target.etGeneratingCapacity = null;
        target.etOilConsumption = null;
        target.etRemark = null;
        target.activityAddBaoXiu = null;
        target.rlRelatMyaddress = null;
        target.tvLeft = null;
        target.tvTitleBar = null;
        target.tvRight = null;
        target.btnEdit = null;
        target.btnDone = null;
    }
}
