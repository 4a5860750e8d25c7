/*
 * Fills the four view fields of a NoteProjectAdapter.ViewHolder, three texts and a supplement
 * image, from a row view, and clears them again on unbind.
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

public class NoteProjectAdapter$ViewHolder_ViewBinding implements Unbinder {
    private NoteProjectAdapter.ViewHolder holder;

    @UiThread
    public NoteProjectAdapter$ViewHolder_ViewBinding(NoteProjectAdapter.ViewHolder holder, View source) {
        this.holder = holder;
        // The quoted field name appears in the exception if the id is not in source or has another
        // class.
        holder.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
        holder.tvProject = Utils.findRequiredViewAsType(source, R.id.tv_project, "field 'tvProject'", TextView.class);
        holder.tvContent = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'tvContent'", TextView.class);
        holder.ivSupplement = Utils.findRequiredViewAsType(source, R.id.iv_supplement, "field 'ivSupplement'", ImageView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        NoteProjectAdapter.ViewHolder holder = this.holder;
        // Only one unbind is allowed: holder is nulled on the first call, so a second call throws.
        if (holder == null) throw new IllegalStateException("Bindings already cleared.");
        this.holder = null;

        // All four fields are nulled so the holder keeps no views after unbind.
        holder.tvTime = null;
        holder.tvProject = null;
        holder.tvContent = null;
        holder.ivSupplement = null;
    }
}
