/*
 * Connects a ManufactureNumberAdapter.ViewHolder to the nine views of one row and later lets them
 * go. The constructor looks up each required view by id in the row and assigns it to the matching
 * holder field. ButterKnife throws an IllegalStateException if a view is missing or has a
 * different type. unbind clears the stored holder first and then nulls each field, so the row's
 * views are no longer held.
 */
package com.soltebex.order_form2.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.soltebex.A8.dherss.R;
import com.soltebex.common.view.TitleEditView;

public class ManufactureNumberAdapter$ViewHolder_ViewBinding implements Unbinder {
  private ManufactureNumberAdapter.ViewHolder target;

  @UiThread
  public ManufactureNumberAdapter$ViewHolder_ViewBinding(ManufactureNumberAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // The quoted field name appears only in the exception message when this lookup fails.
    target.etNumber = Utils.findRequiredViewAsType(source, R.id.et_number, "field 'etNumber'", TitleEditView.class);
    target.llCopy = Utils.findRequiredViewAsType(source, R.id.ll_copy, "field 'llCopy'", LinearLayout.class);
    target.llOtherContent = Utils.findRequiredViewAsType(source, R.id.ll_other_content, "field 'llOtherContent'", LinearLayout.class);
    target.ivCollapsing = Utils.findRequiredViewAsType(source, R.id.iv_collapsing, "field 'ivCollapsing'", ImageView.class);
    target.etToken = Utils.findRequiredViewAsType(source, R.id.et_token, "field 'etToken'", TitleEditView.class);
    target.etName = Utils.findRequiredViewAsType(source, R.id.et_name, "field 'etName'", TitleEditView.class);
    target.etModel = Utils.findRequiredViewAsType(source, R.id.et_model, "field 'etModel'", TitleEditView.class);
    target.etDate = Utils.findRequiredViewAsType(source, R.id.et_date, "field 'etDate'", TitleEditView.class);
    target.etRemark = Utils.findRequiredViewAsType(source, R.id.et_remark, "field 'etRemark'", TitleEditView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ManufactureNumberAdapter.ViewHolder target = this.target;
    // Because target is cleared just after this check, a second unbind always reaches it and
    // throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.etNumber = null;
    target.llCopy = null;
    target.llOtherContent = null;
    target.ivCollapsing = null;
    target.etToken = null;
    target.etName = null;
    target.etModel = null;
    target.etDate = null;
    target.etRemark = null;
  }
}
