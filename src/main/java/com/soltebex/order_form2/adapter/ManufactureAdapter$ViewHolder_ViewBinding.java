/*
 * Connects a ManufactureAdapter.ViewHolder to the views of one row layout and later lets them go.
 * The constructor looks up each required view by id inside the given row view, checks its type and
 * stores it in the matching holder field. unbind drops those references again. The two calls are
 * meant to run once each, in that order, because unbind clears the stored holder and refuses to
 * run a second time.
 */
package com.soltebex.order_form2.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.soltebex.A8.dherss.R;
import com.soltebex.common.view.TitleEditView;

public class ManufactureAdapter$ViewHolder_ViewBinding implements Unbinder {
  /**
   * The holder being filled. It stays set from the constructor until unbind clears it, and a null
   * here is how a repeated unbind is detected.
   */
  private ManufactureAdapter.ViewHolder target;

  @UiThread
  public ManufactureAdapter$ViewHolder_ViewBinding(ManufactureAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // ButterKnife's findRequiredViewAsType throws an IllegalStateException naming the quoted field
    // if the id is missing from the row or the view has a different type. So a layout change that
    // drops or retypes one of these ids fails when the row is created, not later when the field is
    // used.
    target.etNumber = Utils.findRequiredViewAsType(source, R.id.et_number, "field 'etNumber'", TitleEditView.class);
    target.llCopy = Utils.findRequiredViewAsType(source, R.id.ll_copy, "field 'llCopy'", LinearLayout.class);
    target.llOtherContent = Utils.findRequiredViewAsType(source, R.id.ll_other_content, "field 'llOtherContent'", LinearLayout.class);
    target.llTitle = Utils.findRequiredViewAsType(source, R.id.ll_title, "field 'llTitle'", LinearLayout.class);
    target.llDetail = Utils.findRequiredViewAsType(source, R.id.ll_detail, "field 'llDetail'", LinearLayout.class);
    target.ivCollapsing = Utils.findRequiredViewAsType(source, R.id.iv_collapsing, "field 'ivCollapsing'", ImageView.class);
    target.etToken = Utils.findRequiredViewAsType(source, R.id.et_token, "field 'etToken'", TitleEditView.class);
    target.etName = Utils.findRequiredViewAsType(source, R.id.et_name, "field 'etName'", TitleEditView.class);
    target.etModel = Utils.findRequiredViewAsType(source, R.id.et_model, "field 'etModel'", TitleEditView.class);
    target.etDate = Utils.findRequiredViewAsType(source, R.id.et_date, "field 'etDate'", TitleEditView.class);
    target.etCreateTime = Utils.findRequiredViewAsType(source, R.id.et_create_time, "field 'etCreateTime'", TitleEditView.class);
    target.etRemark = Utils.findRequiredViewAsType(source, R.id.et_remark, "field 'etRemark'", TitleEditView.class);
    target.etStatus = Utils.findRequiredViewAsType(source, R.id.et_status, "field 'etStatus'", TitleEditView.class);
    target.cb = Utils.findRequiredViewAsType(source, R.id.cb, "field 'cb'", CheckBox.class);
    target.llOperation = Utils.findRequiredViewAsType(source, R.id.ll_operation, "field 'llOperation'", LinearLayout.class);
    target.ivDelete = Utils.findRequiredViewAsType(source, R.id.iv_delete, "field 'ivDelete'", ImageView.class);
    target.ivEdit = Utils.findRequiredViewAsType(source, R.id.iv_edit, "field 'ivEdit'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ManufactureAdapter.ViewHolder target = this.target;
    // The holder is copied to a local and the field is cleared before the views are released, so a
    // second unbind finds null and throws instead of running again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Each field assigned in the constructor is set back to null here, so the holder keeps no
    // views of a row that is being discarded.
    target.etNumber = null;
    target.llCopy = null;
    target.llOtherContent = null;
    target.llTitle = null;
    target.llDetail = null;
    target.ivCollapsing = null;
    target.etToken = null;
    target.etName = null;
    target.etModel = null;
    target.etDate = null;
    target.etCreateTime = null;
    target.etRemark = null;
    target.etStatus = null;
    target.cb = null;
    target.llOperation = null;
    target.ivDelete = null;
    target.ivEdit = null;
  }
}
