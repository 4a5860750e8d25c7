/*
 * Binds the nine views of one plan-list row onto the fields of OaPlanListAdapter.ViewHolder and
 * releases them again. The constructor looks up each view by id inside the row's root view and
 * assigns it to the holder, so the holder's fields can be used as soon as construction returns.
 * unbind clears the stored target first and then nulls every view field. A second unbind throws,
 * so it may run at most once per binding.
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

/**
 * Implements ButterKnife's Unbinder, the object that ButterKnife.bind hands back for this holder.
 */
public class OaPlanListAdapter$ViewHolder_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind; a null value marks the binding as already cleared.
   */
  private OaPlanListAdapter.ViewHolder target;

  @UiThread
  public OaPlanListAdapter$ViewHolder_ViewBinding(OaPlanListAdapter.ViewHolder target, View source) {
    this.target = target;

    // Each lookup throws if the id is absent from source or the view is not of the requested type;
    // the quoted field name is used only in that error message.
    target.ivOaPlanProject = Utils.findRequiredViewAsType(source, R.id.iv_oa_plan_project, "field 'ivOaPlanProject'", ImageView.class);
    target.tvItemOaPlanProjectName = Utils.findRequiredViewAsType(source, R.id.tv_item_oa_plan_project_name, "field 'tvItemOaPlanProjectName'", TextView.class);
    target.tvItemOaPlanStatus = Utils.findRequiredViewAsType(source, R.id.tv_item_oa_plan_status, "field 'tvItemOaPlanStatus'", TextView.class);
    target.ivItemBtnOaPlanEdit = Utils.findRequiredViewAsType(source, R.id.iv_item_btn_oa_plan_edit, "field 'ivItemBtnOaPlanEdit'", ImageView.class);
    target.ivItemBtnOaPlanDelete = Utils.findRequiredViewAsType(source, R.id.iv_item_btn_oa_plan_delete, "field 'ivItemBtnOaPlanDelete'", ImageView.class);
    target.tvItemOaPlanContent = Utils.findRequiredViewAsType(source, R.id.tv_item_oa_plan_content, "field 'tvItemOaPlanContent'", TextView.class);
    target.tvItemOaPlanBuildName = Utils.findRequiredViewAsType(source, R.id.tv_item_oa_plan_build_name, "field 'tvItemOaPlanBuildName'", TextView.class);
    target.tvItemOaPlanBuildTime = Utils.findRequiredViewAsType(source, R.id.tv_item_oa_plan_build_time, "field 'tvItemOaPlanBuildTime'", TextView.class);
    target.tvItemBtnOaPlanReverseTask = Utils.findRequiredViewAsType(source, R.id.tv_item_btn_oa_plan_reverse_task, "field 'tvItemBtnOaPlanReverseTask'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    OaPlanListAdapter.ViewHolder target = this.target;
    // Reading the target into a local and nulling the field before clearing the views makes a
    // repeated unbind fail at this check.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivOaPlanProject = null;
    target.tvItemOaPlanProjectName = null;
    target.tvItemOaPlanStatus = null;
    target.ivItemBtnOaPlanEdit = null;
    target.ivItemBtnOaPlanDelete = null;
    target.tvItemOaPlanContent = null;
    target.tvItemOaPlanBuildName = null;
    target.tvItemOaPlanBuildTime = null;
    target.tvItemBtnOaPlanReverseTask = null;
  }
}
