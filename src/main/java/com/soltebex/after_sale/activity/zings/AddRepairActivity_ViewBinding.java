/*
 * Binds seven views of AddRepairActivity to its fields and clears them again on unbind. No click
 * listeners are registered. The single-argument constructor delegates to the two-argument one.
 * findRequiredViewAsType throws if a view id is missing or its class does not match, and the
 * description string names the field in that error.
 */
package com.soltebex.after_sale.activity.zings;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.soltebex.A8.dherss.R;
import com.soltebex.common.view.MyGridView;
import com.soltebex.common.view.TitleEditView;

public class AddRepairActivity_ViewBinding implements Unbinder {
    private AddRepairActivity target;

    @UiThread
    public AddRepairActivity_ViewBinding(AddRepairActivity target) {
        // Searches from the window's decor view, so the activity's content view must be set before
        // binding.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public AddRepairActivity_ViewBinding(AddRepairActivity target, View source) {
        this.target = target;

        // tevAddress and gvPicture use the app's own TitleEditView and MyGridView types. The
        // layout must declare those classes for the type check to pass.
        target.tevAddress = Utils.findRequiredViewAsType(source, R.id.tev_address, "field 'tevAddress'", TitleEditView.class);
        target.tv_left = Utils.findRequiredViewAsType(source, R.id.tv_left, "field 'tv_left'", ImageView.class);
        target.tv_right = Utils.findRequiredViewAsType(source, R.id.tv_right, "field 'tv_right'", TextView.class);
        target.tv_title_bar = Utils.findRequiredViewAsType(source, R.id.tv_title_bar, "field 'tv_title_bar'", TextView.class);
        target.lin_customer_signature = Utils.findRequiredViewAsType(source, R.id.lin_customer_signature, "field 'lin_customer_signature'", LinearLayout.class);
        target.ivErweima = Utils.findRequiredViewAsType(source, R.id.iv_erweima, "field 'ivErweima'", ImageView.class);
        target.gvPicture = Utils.findRequiredViewAsType(source, R.id.gv_picture, "field 'gvPicture'", MyGridView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        AddRepairActivity target = this.target;
        // A null target means unbind already ran; throwing prevents a second clear.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        // Nulling each field drops the activity's references to the old view tree.
        target.tevAddress = null;
        target.tv_left = null;
        target.tv_right = null;
        target.tv_title_bar = null;
        target.lin_customer_signature = null;
        target.ivErweima = null;
        target.gvPicture = null;
    }
}
