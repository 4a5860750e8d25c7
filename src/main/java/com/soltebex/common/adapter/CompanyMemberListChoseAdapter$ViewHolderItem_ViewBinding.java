/*
 * Fills the eleven view fields of a member row holder of CompanyMemberListChoseAdapter from an
 * inflated row, and nulls them on unbind. The holder's own constructor triggers this through
 * ButterKnife.bind, so the lookups run once per inflated row. After that, getChildView reads the
 * fields on every rebind without searching the view tree again.
 */
package com.soltebex.common.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.soltebex.A8.dherss.R;

public class CompanyMemberListChoseAdapter$ViewHolderItem_ViewBinding implements Unbinder {
  private CompanyMemberListChoseAdapter.ViewHolderItem target;

  @UiThread
  public CompanyMemberListChoseAdapter$ViewHolderItem_ViewBinding(CompanyMemberListChoseAdapter.ViewHolderItem target,
      View source) {
    this.target = target;

    // Each lookup is required: a missing id or a view of the wrong class throws at once. The ids
    // must therefore stay in the child row layout even when the adapter hides the view.
    target.ivCheckbox = Utils.findRequiredViewAsType(source, R.id.iv_checkbox, "field 'ivCheckbox'", CheckBox.class);
    target.ivIcon = Utils.findRequiredViewAsType(source, R.id.iv_icon, "field 'ivIcon'", ImageView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
    target.llTime = Utils.findRequiredViewAsType(source, R.id.ll_time, "field 'llTime'", LinearLayout.class);
    target.tvAddress = Utils.findRequiredViewAsType(source, R.id.tv_address, "field 'tvAddress'", TextView.class);
    target.llAddress = Utils.findRequiredViewAsType(source, R.id.ll_address, "field 'llAddress'", LinearLayout.class);
    target.tvStatus = Utils.findRequiredViewAsType(source, R.id.tv_status, "field 'tvStatus'", TextView.class);
    target.tvMap = Utils.findRequiredViewAsType(source, R.id.tv_map, "field 'tvMap'", TextView.class);
    target.ivStatus = Utils.findRequiredViewAsType(source, R.id.iv_status, "field 'ivStatus'", ImageView.class);
    target.lloutItem = Utils.findRequiredViewAsType(source, R.id.llout_item, "field 'lloutItem'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CompanyMemberListChoseAdapter.ViewHolderItem target = this.target;
    // Taking the reference, checking it and then clearing this.target makes a repeated unbind
    // throw instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields drops the holder's references to the row views.
    target.ivCheckbox = null;
    target.ivIcon = null;
    target.tvName = null;
    target.tvTime = null;
    target.llTime = null;
    target.tvAddress = null;
    target.llAddress = null;
    target.tvStatus = null;
    target.tvMap = null;
    target.ivStatus = null;
    target.lloutItem = null;
  }
}
