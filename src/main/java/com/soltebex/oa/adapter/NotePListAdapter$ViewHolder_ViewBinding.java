/*
 * Fills the seven view fields of a NotePListAdapter.ViewHolder: the avatar image, the name, time
 * and status texts, and three TitleEditView fields. On unbind it nulls all seven so the holder no
 * longer refers to the row.
 */
package com.soltebex.oa.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.soltebex.A8.dherss.R;
import com.soltebex.common.view.TitleEditView;

public class NotePListAdapter$ViewHolder_ViewBinding implements Unbinder {
    private NotePListAdapter.ViewHolder holder;

    @UiThread
    public NotePListAdapter$ViewHolder_ViewBinding(NotePListAdapter.ViewHolder holder, View source) {
        this.holder = holder;
        // A missing id, or a view of another class, makes this lookup throw with the quoted field
        // name in the message.
        holder.ivHead = Utils.findRequiredViewAsType(source, R.id.iv_head, "field 'ivHead'", ImageView.class);
        holder.tvUserName = Utils.findRequiredViewAsType(source, R.id.tv_user_name, "field 'tvUserName'", TextView.class);
        holder.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
        holder.tvStatus = Utils.findRequiredViewAsType(source, R.id.tv_status, "field 'tvStatus'", TextView.class);
        // These three fields are found as TitleEditView rather than TextView, so the row layout
        // must declare that class at these ids.
        holder.tevContent = Utils.findRequiredViewAsType(source, R.id.tev_content, "field 'tevContent'", TitleEditView.class);
        holder.tevWorkHours = Utils.findRequiredViewAsType(source, R.id.tev_work_hours, "field 'tevWorkHours'", TitleEditView.class);
        holder.tevWorkDate = Utils.findRequiredViewAsType(source, R.id.tev_work_date, "field 'tevWorkDate'", TitleEditView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        NotePListAdapter.ViewHolder holder = this.holder;
        // The first unbind nulls holder, so calling unbind again throws instead of silently
        // clearing nothing.
        if (holder == null) throw new IllegalStateException("Bindings already cleared.");
        this.holder = null;

        // Every bound field is cleared in the same order it was bound.
        holder.ivHead = null;
        holder.tvUserName = null;
        holder.tvTime = null;
        holder.tvStatus = null;
        holder.tevContent = null;
        holder.tevWorkHours = null;
        holder.tevWorkDate = null;
    }
}
