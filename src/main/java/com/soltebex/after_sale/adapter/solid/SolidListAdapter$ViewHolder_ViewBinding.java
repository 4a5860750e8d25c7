/*
 * Binds the eleven view fields of SolidListAdapter.ViewHolder to child views of one row view, and
 * can later clear them. The constructor looks up each id under the given view with Butter Knife's
 * findRequiredViewAsType, which throws if the id is absent or the view has another type. It also
 * keeps the holder, so that unbind can null every field afterwards. Only one unbind call is
 * allowed per binding, and a second call throws.
 */
package com.soltebex.after_sale.adapter.solid;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.soltebex.A8.dherss.R;

public class SolidListAdapter$ViewHolder_ViewBinding implements Unbinder {
    /**
     * Holder whose fields this binding filled. It becomes null after unbind, and that null is how
     * a repeated unbind is detected.
     */
    private SolidListAdapter.ViewHolder viewHolder;

    @UiThread
    public SolidListAdapter$ViewHolder_ViewBinding(SolidListAdapter.ViewHolder viewHolder, View view) {
        this.viewHolder = viewHolder;
        // The quoted field name is used only in the error message thrown when the id is missing or
        // the view is not of the requested class.
        viewHolder.ivAvatar = Utils.findRequiredViewAsType(view, R.id.iv_avatar, "field 'ivAvatar'", ImageView.class);
        viewHolder.tvCreateName = Utils.findRequiredViewAsType(view, R.id.tv_create_name, "field 'tvCreateName'", TextView.class);
        viewHolder.tvCreateTime = Utils.findRequiredViewAsType(view, R.id.tv_create_time, "field 'tvCreateTime'", TextView.class);
        viewHolder.tvTypeName = Utils.findRequiredViewAsType(view, R.id.tv_type_name, "field 'tvTypeName'", TextView.class);
        viewHolder.tvStatusName = Utils.findRequiredViewAsType(view, R.id.tv_status_name, "field 'tvStatusName'", TextView.class);
        viewHolder.tvSheetNumber = Utils.findRequiredViewAsType(view, R.id.tv_sheet_number, "field 'tvSheetNumber'", TextView.class);
        viewHolder.tvCompany = Utils.findRequiredViewAsType(view, R.id.tv_company, "field 'tvCompany'", TextView.class);
        viewHolder.tvAcceptCompany = Utils.findRequiredViewAsType(view, R.id.tv_accept_company, "field 'tvAcceptCompany'", TextView.class);
        viewHolder.tvDetail = Utils.findRequiredViewAsType(view, R.id.tv_detail, "field 'tvDetail'", TextView.class);
        viewHolder.llAccept = Utils.findRequiredViewAsType(view, R.id.ll_accept, "field 'llAccept'", LinearLayout.class);
        viewHolder.tvContentName = Utils.findRequiredViewAsType(view, R.id.tv_content_name, "field 'tvContentName'", TextView.class);
    }

    @CallSuper
    @Override    public void unbind() {
        // Reading into a local and clearing this.viewHolder before the field writes means the
        // already-cleared check can succeed only once.
        SolidListAdapter.ViewHolder viewHolder = this.viewHolder;
        if (viewHolder == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.viewHolder = null;
        // Nulling the view references means the holder no longer keeps the row's views reachable,
        // even if the holder itself is still referenced.
        viewHolder.ivAvatar = null;
        viewHolder.tvCreateName = null;
        viewHolder.tvCreateTime = null;
        viewHolder.tvTypeName = null;
        viewHolder.tvStatusName = null;
        viewHolder.tvSheetNumber = null;
        viewHolder.tvCompany = null;
        viewHolder.tvAcceptCompany = null;
        viewHolder.tvDetail = null;
        viewHolder.llAccept = null;
        viewHolder.tvContentName = null;
    }
}
