/*
 * Looks up each of the fourteen views of one repair-order list row inside the row's root view and
 * stores them in the matching fields of a BaoXiuListAdapter.ViewHolder, then clears those fields
 * again on unbind. ButterKnife.bind in the holder's constructor reaches this class, which it
 * returns as an Unbinder. The constructor must finish before unbind is called, and unbind may
 * succeed only once.
 */
package com.soltebex.after_sale.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.soltebex.A8.dherss.R;

public class BaoXiuListAdapter$ViewHolder_ViewBinding implements Unbinder {

    /**
     * Holder whose fields are filled; unbind sets this to null, and that null is what marks the
     * binding as cleared.
     */
    private BaoXiuListAdapter.ViewHolder target;

    @UiThread
    public BaoXiuListAdapter$ViewHolder_ViewBinding(BaoXiuListAdapter.ViewHolder target, View source) {

        this.target = target;

        // Each lookup is required: if the inflated row lacks an id, or holds a view of another
        // type there, construction fails with an exception naming the quoted field. Both row
        // layouts the adapter can inflate must therefore contain every id below.
        target.ivAvatar = Utils.findRequiredViewAsType(source, R.id.iv_avatar, "field 'ivAvatar'", ImageView.class);
        target.tvCreateName = Utils.findRequiredViewAsType(source, R.id.tv_create_name, "field 'tvCreateName'", TextView.class);
        target.tvCreateTime = Utils.findRequiredViewAsType(source, R.id.tv_create_time, "field 'tvCreateTime'", TextView.class);
        target.tvTypeName = Utils.findRequiredViewAsType(source, R.id.tv_type_name, "field 'tvTypeName'", TextView.class);
        target.tvStatusName = Utils.findRequiredViewAsType(source, R.id.tv_status_name, "field 'tvStatusName'", TextView.class);
        target.tvSheetNumber = Utils.findRequiredViewAsType(source, R.id.tv_sheet_number, "field 'tvSheetNumber'", TextView.class);
        target.tvCompany = Utils.findRequiredViewAsType(source, R.id.tv_company, "field 'tvCompany'", TextView.class);
        target.tvAcceptCompany = Utils.findRequiredViewAsType(source, R.id.tv_accept_company, "field 'tvAcceptCompany'", TextView.class);
        target.tvDetail = Utils.findRequiredViewAsType(source, R.id.tv_detail, "field 'tvDetail'", TextView.class);
        target.llAccept = Utils.findRequiredViewAsType(source, R.id.ll_accept, "field 'llAccept'", LinearLayout.class);
        target.tvContentName = Utils.findRequiredViewAsType(source, R.id.tv_content_name, "field 'tvContentName'", TextView.class);
        target.llAppoint = Utils.findRequiredViewAsType(source, R.id.ll_appoint, "field 'llAppoint'", LinearLayout.class);
        target.tvAppointUser = Utils.findRequiredViewAsType(source, R.id.tv_appoint_user, "field 'tvAppointUser'", TextView.class);
        target.tvAppointTitle = Utils.findRequiredViewAsType(source, R.id.tv_appoint_title, "field 'tvAppointTitle'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {

        BaoXiuListAdapter.ViewHolder target = this.target;
        // A second call finds target already null and throws instead of silently doing nothing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Dropping the reference before nulling the fields means any later unbind hits the check
        // above.
        this.target = null;

        // After this the holder keeps no references to the row's views, and its view fields must
        // not be read until it is bound again.
        target.ivAvatar = null;
        target.tvCreateName = null;
        target.tvCreateTime = null;
        target.tvTypeName = null;
        target.tvStatusName = null;
        target.tvSheetNumber = null;
        target.tvCompany = null;
        target.tvAcceptCompany = null;
        target.tvDetail = null;
        target.llAccept = null;
        target.tvContentName = null;
        target.llAppoint = null;
        target.tvAppointUser = null;
        target.tvAppointTitle = null;
    }
}
