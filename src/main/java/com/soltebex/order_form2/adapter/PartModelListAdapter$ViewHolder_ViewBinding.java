/*
 * Sets and clears the single name view of a PartModelListAdapter row holder. ButterKnife.bind in
 * the holder's constructor creates it.
 */
package com.soltebex.order_form2.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.soltebex.A8.dherss.R;

public class PartModelListAdapter$ViewHolder_ViewBinding implements Unbinder {
    private PartModelListAdapter.ViewHolder holder;

    @UiThread
    public PartModelListAdapter$ViewHolder_ViewBinding(PartModelListAdapter.ViewHolder holder, View source) {
        this.holder = holder;
        // Fails with the quoted field name if the row layout has no TextView under this id.
        holder.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field \'tvName\'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        PartModelListAdapter.ViewHolder holder = this.holder;
        // Throws on a second unbind, once holder is already null.
        if (holder == null) throw new IllegalStateException("Bindings already cleared.");
        this.holder = null;
        holder.tvName = null;
    }
}
