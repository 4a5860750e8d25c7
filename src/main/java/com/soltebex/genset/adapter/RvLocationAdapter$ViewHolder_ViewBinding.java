/*
 * Connects a RvLocationAdapter.ViewHolder to its place-name and address text views by id, and
 * unbind drops both references. unbind clears the stored target first, so a second call throws
 * IllegalStateException instead of running twice.
 */
package com.soltebex.genset.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.soltebex.A8.dherss.R;

public class RvLocationAdapter$ViewHolder_ViewBinding implements Unbinder {
    private RvLocationAdapter.ViewHolder target;

    @UiThread
    public RvLocationAdapter$ViewHolder_ViewBinding(RvLocationAdapter.ViewHolder target, View source) {
        this.target = target;

        // Both ids must exist in the row layout as TextViews for binding to succeed.
        target.tvPoiName = Utils.findRequiredViewAsType(source, R.id.tv_poi_name, "field 'tvPoiName'", TextView.class);
        target.tvPoiAddress = Utils.findRequiredViewAsType(source, R.id.tv_poi_address, "field 'tvPoiAddress'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        RvLocationAdapter.ViewHolder target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tvPoiName = null;
        target.tvPoiAddress = null;
    }
}
