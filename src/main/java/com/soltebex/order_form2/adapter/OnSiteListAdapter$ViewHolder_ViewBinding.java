/*
 * Fills the view fields of an OnSiteListAdapter row holder from an inflated row, and later clears
 * them again. ButterKnife.bind, called in the holder's constructor, creates one instance per
 * holder. The constructor resolves all nine views up front, and unbind reverses that exactly once.
 */
package com.soltebex.order_form2.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.soltebex.A8.dherss.R;
import com.soltebex.common.view.TitleEditView;

public class OnSiteListAdapter$ViewHolder_ViewBinding implements Unbinder {
    /**
     * The holder being bound. unbind sets it to null, which is how a second unbind is detected.
     */
    private OnSiteListAdapter.ViewHolder holder;

    @UiThread
    public OnSiteListAdapter$ViewHolder_ViewBinding(OnSiteListAdapter.ViewHolder holder, View source) {
        this.holder = holder;
        // Each lookup finds the view by id under source and casts it to the given class. The
        // quoted field name only labels the error raised when the row layout lacks that id or
        // holds another type there. A layout change therefore fails here at bind time, not later
        // when the adapter touches the field.
        holder.tvSerial = Utils.findRequiredViewAsType(source, R.id.tv_serial, "field \'tvSerial\'", TextView.class);
        holder.btnOnSiteComplete = Utils.findRequiredViewAsType(source, R.id.btn_on_site_complete, "field \'btnOnSiteComplete\'", TextView.class);
        holder.tvOnSiteTime = Utils.findRequiredViewAsType(source, R.id.tv_on_site_time, "field \'tvOnSiteTime\'", TitleEditView.class);
        holder.tvWarrantyDueTime = Utils.findRequiredViewAsType(source, R.id.tv_warranty_due_time, "field \'tvWarrantyDueTime\'", TitleEditView.class);
        holder.etWarrantyReminderDate = Utils.findRequiredViewAsType(source, R.id.et_warranty_reminder_date, "field \'etWarrantyReminderDate\'", TitleEditView.class);
        holder.etCreateUser = Utils.findRequiredViewAsType(source, R.id.et_create_user, "field \'etCreateUser\'", TitleEditView.class);
        holder.llOperation = Utils.findRequiredViewAsType(source, R.id.ll_operation, "field \'llOperation\'", LinearLayout.class);
        holder.tvEdit = Utils.findRequiredViewAsType(source, R.id.tv_edit, "field \'tvEdit\'", TextView.class);
        holder.tvDelete = Utils.findRequiredViewAsType(source, R.id.tv_delete, "field \'tvDelete\'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        OnSiteListAdapter.ViewHolder holder = this.holder;
        // A second call finds null here and throws instead of silently doing nothing.
        if (holder == null) throw new IllegalStateException("Bindings already cleared.");
        // The reference is dropped before the fields are cleared, so this binding no longer keeps
        // the holder reachable.
        this.holder = null;
        holder.tvSerial = null;
        holder.btnOnSiteComplete = null;
        holder.tvOnSiteTime = null;
        holder.tvWarrantyDueTime = null;
        holder.etWarrantyReminderDate = null;
        holder.etCreateUser = null;
        holder.llOperation = null;
        holder.tvEdit = null;
        holder.tvDelete = null;
    }
}
