/*
 * Finds the views of UserOrderTrackingActivity's layout by id and assigns them to the activity's
 * fields, including a Baidu MapView and a sliding-up panel. Binding happens once, in the
 * constructor, and any missing or wrongly typed view throws there through the Butterknife helper.
 * unbind later nulls exactly the same fields and refuses a second call.
 */
package com.soltebex.user.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.baidu.mapapi.map.MapView;
import com.sothree.slidinguppanel.SlidingUpPanelLayout;
import com.soltebex.A8.dherss.R;

/**
 * The activity reference is the binder's only state; the constructor sets it and unbind clears it.
 */
public class UserOrderTrackingActivity_ViewBinding implements Unbinder {
  /**
   * Non-null between construction and the first unbind; null afterwards, which unbind uses to
   * reject repeat calls.
   */
  private UserOrderTrackingActivity target;

  /**
   * Uses the window's decor view as the search root, so the activity's layout must be in place
   * before this runs or the required lookups throw.
   */
  @UiThread
  public UserOrderTrackingActivity_ViewBinding(UserOrderTrackingActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Every lookup searches below source and type-checks the result; the quoted field name ends up
   * in the exception message if a view cannot be found or cast.
   */
  @UiThread
  public UserOrderTrackingActivity_ViewBinding(UserOrderTrackingActivity target, View source) {
    this.target = target;

    // Only the reference is stored here; nothing in this binder drives the MapView's lifecycle
    // methods, so the activity has to do that itself.
    target.mMapView = Utils.findRequiredViewAsType(source, R.id.map_view, "field 'mMapView'", MapView.class);
    // As in the layout's other screens, mTvLeft is checked as an ImageView, not a TextView.
    target.mTvLeft = Utils.findRequiredViewAsType(source, R.id.tv_left, "field 'mTvLeft'", ImageView.class);
    target.mTvTitleBar = Utils.findRequiredViewAsType(source, R.id.tv_title_bar, "field 'mTvTitleBar'", TextView.class);
    target.mTvRight = Utils.findRequiredViewAsType(source, R.id.tv_right, "field 'mTvRight'", TextView.class);
    target.mRlHead = Utils.findRequiredViewAsType(source, R.id.rl_head, "field 'mRlHead'", RelativeLayout.class);
    target.mTvOrderTracking = Utils.findRequiredViewAsType(source, R.id.tv_order_tracking, "field 'mTvOrderTracking'", TextView.class);
    target.mTvExpectedArrive = Utils.findRequiredViewAsType(source, R.id.tv_expected_arrive, "field 'mTvExpectedArrive'", TextView.class);
    target.mTvEstimatedWorkTime = Utils.findRequiredViewAsType(source, R.id.tv_estimated_work_time, "field 'mTvEstimatedWorkTime'", TextView.class);
    // The panel must be a SlidingUpPanelLayout from the com.sothree library; a different layout
    // class with this id fails the cast check during binding.
    target.mSlidingLayout = Utils.findRequiredViewAsType(source, R.id.sliding_layout, "field 'mSlidingLayout'", SlidingUpPanelLayout.class);
    target.mRlTime = Utils.findRequiredViewAsType(source, R.id.rl_time, "field 'mRlTime'", RelativeLayout.class);
    target.mTvSelectDispatch = Utils.findRequiredViewAsType(source, R.id.tv_select_dispatch, "field 'mTvSelectDispatch'", TextView.class);
    target.mRlConfirm = Utils.findRequiredViewAsType(source, R.id.rl_confirm, "field 'mRlConfirm'", RelativeLayout.class);
    target.mRlDispatch = Utils.findRequiredViewAsType(source, R.id.rl_dispatch, "field 'mRlDispatch'", RelativeLayout.class);
    target.mTvDispatch = Utils.findRequiredViewAsType(source, R.id.tv_dispatch, "field 'mTvDispatch'", TextView.class);
    target.mIvEngineer = Utils.findRequiredViewAsType(source, R.id.iv_engineer, "field 'mIvEngineer'", ImageView.class);
    target.mTvEngineerName = Utils.findRequiredViewAsType(source, R.id.tv_engineer_name, "field 'mTvEngineerName'", TextView.class);
    target.mRlEngineer = Utils.findRequiredViewAsType(source, R.id.rl_engineer, "field 'mRlEngineer'", RelativeLayout.class);
    target.mTvExpectedTime = Utils.findRequiredViewAsType(source, R.id.tv_expected_time, "field 'mTvExpectedTime'", TextView.class);
    target.mTvRepairPersonName = Utils.findRequiredViewAsType(source, R.id.tv_repair_person_name, "field 'mTvRepairPersonName'", TextView.class);
    target.mTvFieldPersonName = Utils.findRequiredViewAsType(source, R.id.tv_field_person_name, "field 'mTvFieldPersonName'", TextView.class);
    target.mTvOrderNumber = Utils.findRequiredViewAsType(source, R.id.tv_order_number, "field 'mTvOrderNumber'", TextView.class);
    target.mTvOrderTime = Utils.findRequiredViewAsType(source, R.id.tv_order_time, "field 'mTvOrderTime'", TextView.class);
    target.mTvAddress = Utils.findRequiredViewAsType(source, R.id.tv_address, "field 'mTvAddress'", TextView.class);
    target.mTvType = Utils.findRequiredViewAsType(source, R.id.tv_type, "field 'mTvType'", TextView.class);
    target.mTvCountyCity = Utils.findRequiredViewAsType(source, R.id.tv_county_city, "field 'mTvCountyCity'", TextView.class);
    target.mTvCheckDetailInfo = Utils.findRequiredViewAsType(source, R.id.tv_check_detail_info, "field 'mTvCheckDetailInfo'", TextView.class);
    target.mRlFieldServiceOrder = Utils.findRequiredViewAsType(source, R.id.rl_field_service_order, "field 'mRlFieldServiceOrder'", RelativeLayout.class);
    target.mTvNotYetEvaluated = Utils.findRequiredViewAsType(source, R.id.tv_not_yet_evaluated, "field 'mTvNotYetEvaluated'", TextView.class);
    target.mTvConfirmationEvaluation = Utils.findRequiredViewAsType(source, R.id.tv_confirmation_evaluation, "field 'mTvConfirmationEvaluation'", TextView.class);
    target.mTvAuditReport = Utils.findRequiredViewAsType(source, R.id.tv_audit_report, "field 'mTvAuditReport'", TextView.class);
    target.mTvEvaluationCompletion = Utils.findRequiredViewAsType(source, R.id.tv_evaluation_completion, "field 'mTvEvaluationCompletion'", TextView.class);
    target.mTvSeeReview = Utils.findRequiredViewAsType(source, R.id.tv_see_review, "field 'mTvSeeReview'", TextView.class);
    target.mTvArrivedCancel = Utils.findRequiredViewAsType(source, R.id.tv_arrived_cancel, "field 'mTvArrivedCancel'", TextView.class);
    target.mRlArrived = Utils.findRequiredViewAsType(source, R.id.rl_arrived, "field 'mRlArrived'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    UserOrderTrackingActivity target = this.target;
    // Reached on any second call, since the first call already cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared first so that the null check above detects repeat calls.
    this.target = null;

    // Nulling these releases the views, the map view included, from the activity; later reads of
    // these fields in the activity return null.
    target.mMapView = null;
    target.mTvLeft = null;
    target.mTvTitleBar = null;
    target.mTvRight = null;
    target.mRlHead = null;
    target.mTvOrderTracking = null;
    target.mTvExpectedArrive = null;
    target.mTvEstimatedWorkTime = null;
    target.mSlidingLayout = null;
    target.mRlTime = null;
    target.mTvSelectDispatch = null;
    target.mRlConfirm = null;
    target.mRlDispatch = null;
    target.mTvDispatch = null;
    target.mIvEngineer = null;
    target.mTvEngineerName = null;
    target.mRlEngineer = null;
    target.mTvExpectedTime = null;
    target.mTvRepairPersonName = null;
    target.mTvFieldPersonName = null;
    target.mTvOrderNumber = null;
    target.mTvOrderTime = null;
    target.mTvAddress = null;
    target.mTvType = null;
    target.mTvCountyCity = null;
    target.mTvCheckDetailInfo = null;
    target.mRlFieldServiceOrder = null;
    target.mTvNotYetEvaluated = null;
    target.mTvConfirmationEvaluation = null;
    target.mTvAuditReport = null;
    target.mTvEvaluationCompletion = null;
    target.mTvSeeReview = null;
    target.mTvArrivedCancel = null;
    target.mRlArrived = null;
  }
}
