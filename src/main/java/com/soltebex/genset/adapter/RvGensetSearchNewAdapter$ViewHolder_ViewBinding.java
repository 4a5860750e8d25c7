/*
 * Connects a RvGensetSearchNewAdapter.ViewHolder to its image and name views by id, and unbind
 * releases those references. Binding needs both ids to be present with the right view types.
 * unbind can run only once: it clears the stored target, so a second call throws
 * IllegalStateException.
 */
package com.soltebex.genset.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.soltebex.A8.dherss.R;

public class RvGensetSearchNewAdapter$ViewHolder_ViewBinding implements Unbinder {
    private RvGensetSearchNewAdapter.ViewHolder target;

    @UiThread
    public RvGensetSearchNewAdapter$ViewHolder_ViewBinding(RvGensetSearchNewAdapter.ViewHolder target, View source) {
        this.target = target;

        target.ivGenset = Utils.findRequiredViewAsType(source, R.id.iv_genset, "field 'ivGenset'", ImageView.class);
        target.tvGensetName = Utils.findRequiredViewAsType(source, R.id.tv_genset_name, "field 'tvGensetName'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        RvGensetSearchNewAdapter.ViewHolder target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.ivGenset = null;
        target.tvGensetName = null;
    }
}
