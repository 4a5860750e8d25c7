/*
 * Connects a SelectControlTypeRlvAdapter.MyViewHolder to its checkbox and brand text view by id,
 * and unbind sets both fields to null. Both ids must resolve to views of those types. unbind
 * clears the stored target before the fields, so a second call throws IllegalStateException.
 */
package com.soltebex.genset.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.soltebex.A8.dherss.R;

public class SelectControlTypeRlvAdapter$MyViewHolder_ViewBinding implements Unbinder {
    private SelectControlTypeRlvAdapter.MyViewHolder target;

    @UiThread
    public SelectControlTypeRlvAdapter$MyViewHolder_ViewBinding(SelectControlTypeRlvAdapter.MyViewHolder target, View source) {
        this.target = target;

        // The checkbox is only looked up here; the adapter sets its checked state on every bind.
        target.cbControlCheckbox = Utils.findRequiredViewAsType(source, R.id.cb_control_checkbox, "field 'cbControlCheckbox'", CheckBox.class);
        target.tvControlBrand = Utils.findRequiredViewAsType(source, R.id.tv_control_brand, "field 'tvControlBrand'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        SelectControlTypeRlvAdapter.MyViewHolder target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.cbControlCheckbox = null;
        target.tvControlBrand = null;
    }
}
