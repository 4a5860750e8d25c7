/*
 * Fills the three view fields of a NotePAdapter.ViewHolder from a row view, and nulls them again
 * on unbind.
 */
package com.soltebex.oa.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.soltebex.A8.dherss.R;

public class NotePAdapter$ViewHolder_ViewBinding implements Unbinder {
    private NotePAdapter.ViewHolder holder;

    @UiThread
    public NotePAdapter$ViewHolder_ViewBinding(NotePAdapter.ViewHolder holder, View source) {
        this.holder = holder;
        // The quoted field name goes into the exception thrown when the id is missing or the view
        // has a different class.
        holder.tvNo = Utils.findRequiredViewAsType(source, R.id.tv_no, "field 'tvNo'", TextView.class);
        holder.tvInfo = Utils.findRequiredViewAsType(source, R.id.tv_info, "field 'tvInfo'", TextView.class);
        holder.btnDetail = Utils.findRequiredViewAsType(source, R.id.btn_detail, "field 'btnDetail'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        NotePAdapter.ViewHolder holder = this.holder;
        // Unbinding works only once: the first call nulls holder, so any later call throws.
        if (holder == null) throw new IllegalStateException("Bindings already cleared.");
        this.holder = null;

        holder.tvNo = null;
        holder.tvInfo = null;
        holder.btnDetail = null;
    }
}
