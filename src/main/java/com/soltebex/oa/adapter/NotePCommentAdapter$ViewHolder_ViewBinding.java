/*
 * Binds the four view fields of a NotePCommentAdapter.ViewHolder to their ids in a comment row,
 * including the LinearLayout llCommentContent. On unbind it nulls all four, so the holder no
 * longer refers to the row's views.
 */
package com.soltebex.oa.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.soltebex.A8.dherss.R;

public class NotePCommentAdapter$ViewHolder_ViewBinding implements Unbinder {
    private NotePCommentAdapter.ViewHolder holder;

    @UiThread
    public NotePCommentAdapter$ViewHolder_ViewBinding(NotePCommentAdapter.ViewHolder holder, View source) {
        this.holder = holder;
        // Each lookup throws, naming the quoted field, if the id is absent from source or the view
        // is not of the requested class.
        holder.tvCommentName = Utils.findRequiredViewAsType(source, R.id.tv_comment_name, "field 'tvCommentName'", TextView.class);
        holder.tvCommentContent = Utils.findRequiredViewAsType(source, R.id.tv_comment_content, "field 'tvCommentContent'", TextView.class);
        holder.llCommentContent = Utils.findRequiredViewAsType(source, R.id.ll_comment_content, "field 'llCommentContent'", LinearLayout.class);
        holder.tvCommentTime = Utils.findRequiredViewAsType(source, R.id.tv_comment_time, "field 'tvCommentTime'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        NotePCommentAdapter.ViewHolder holder = this.holder;
        // Protects against a second unbind: the first call nulls holder, so any later call fails
        // here with an IllegalStateException.
        if (holder == null) throw new IllegalStateException("Bindings already cleared.");
        this.holder = null;

        // Every bound field is cleared, including llCommentContent.
        holder.tvCommentName = null;
        holder.tvCommentContent = null;
        holder.llCommentContent = null;
        holder.tvCommentTime = null;
    }
}
