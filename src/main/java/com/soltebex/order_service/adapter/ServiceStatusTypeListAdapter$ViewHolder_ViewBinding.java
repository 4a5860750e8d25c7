/*
 * Connects a ServiceStatusTypeListAdapter.ViewHolder to the views of one inflated row. The
 * constructor looks up seventeen views in the source view by resource id and stores each one in
 * the matching holder field. unbind clears those fields again. The holder is kept in target
 * between the two calls, so unbind can succeed only once for each binding.
 */
package com.soltebex.order_service.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.soltebex.A8.dherss.R;

public class ServiceStatusTypeListAdapter$ViewHolder_ViewBinding implements Unbinder {
  /**
   * Holder being filled. unbind sets this to null, which is how a second unbind is detected.
   */
  private ServiceStatusTypeListAdapter.ViewHolder target;

  @UiThread
  public ServiceStatusTypeListAdapter$ViewHolder_ViewBinding(ServiceStatusTypeListAdapter.ViewHolder target, View source) {
    this.target = target;

    // Each lookup throws if source has no view with that id or the view is not of the given class.
    // The quoted field name is used only in that error message. There is one lookup for each
    // @BindView field of the holder.
    target.mIvAvatar = Utils.findRequiredViewAsType(source, R.id.iv_avatar, "field 'mIvAvatar'", ImageView.class);
    target.mTvRepairNumber = Utils.findRequiredViewAsType(source, R.id.tv_repair_number, "field 'mTvRepairNumber'", TextView.class);
    target.mTvRepairPersonPhone = Utils.findRequiredViewAsType(source, R.id.tv_repair_person_phone, "field 'mTvRepairPersonPhone'", TextView.class);
    target.mTvCreateTime = Utils.findRequiredViewAsType(source, R.id.tv_create_time, "field 'mTvCreateTime'", TextView.class);
    target.mTvServiceStatus = Utils.findRequiredViewAsType(source, R.id.tv_service_status, "field 'mTvServiceStatus'", TextView.class);
    target.mTvDispatch = Utils.findRequiredViewAsType(source, R.id.tv_dispatch, "field 'mTvDispatch'", TextView.class);
    target.mTvAddedService = Utils.findRequiredViewAsType(source, R.id.tv_added_service, "field 'mTvAddedService'", TextView.class);
    target.mTvCancelService = Utils.findRequiredViewAsType(source, R.id.tv_cancel_service, "field 'mTvCancelService'", TextView.class);
    target.mTvConfirmArchive = Utils.findRequiredViewAsType(source, R.id.tv_confirm_archive, "field 'mTvConfirmArchive'", TextView.class);
    target.mTvSeeReview = Utils.findRequiredViewAsType(source, R.id.tv_see_review, "field 'mTvSeeReview'", TextView.class);
    target.mTvUser = Utils.findRequiredViewAsType(source, R.id.tv_user, "field 'mTvUser'", TextView.class);
    target.mTvNotYetEvaluated = Utils.findRequiredViewAsType(source, R.id.tv_not_yet_evaluated, "field 'mTvNotYetEvaluated'", TextView.class);
    target.mTvReadyToGo = Utils.findRequiredViewAsType(source, R.id.tv_ready_to_go, "field 'mTvReadyToGo'", TextView.class);
    target.mTvConfirmArrival = Utils.findRequiredViewAsType(source, R.id.tv_confirm_arrival, "field 'mTvConfirmArrival'", TextView.class);
    target.mTvProjectCompletion = Utils.findRequiredViewAsType(source, R.id.tv_project_completion, "field 'mTvProjectCompletion'", TextView.class);
    target.mTvProjectFailed = Utils.findRequiredViewAsType(source, R.id.tv_project_failed, "field 'mTvProjectFailed'", TextView.class);
    target.mTvViewReport = Utils.findRequiredViewAsType(source, R.id.tv_view_report, "field 'mTvViewReport'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ServiceStatusTypeListAdapter.ViewHolder target = this.target;
    // A second call finds target already null and throws instead of clearing the fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields, so any later call on this binding hits the check above.
    this.target = null;

    // Nulls every field the constructor set, so the holder keeps no references to the row's views.
    target.mIvAvatar = null;
    target.mTvRepairNumber = null;
    target.mTvRepairPersonPhone = null;
    target.mTvCreateTime = null;
    target.mTvServiceStatus = null;
    target.mTvDispatch = null;
    target.mTvAddedService = null;
    target.mTvCancelService = null;
    target.mTvConfirmArchive = null;
    target.mTvSeeReview = null;
    target.mTvUser = null;
    target.mTvNotYetEvaluated = null;
    target.mTvReadyToGo = null;
    target.mTvConfirmArrival = null;
    target.mTvProjectCompletion = null;
    target.mTvProjectFailed = null;
    target.mTvViewReport = null;
  }
}
