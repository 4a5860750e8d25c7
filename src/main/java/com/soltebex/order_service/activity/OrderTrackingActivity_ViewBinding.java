/*
 * Binds the views of OrderTrackingActivity's layout to that activity's fields and clears them
 * again. The constructor looks up each view id under a root view and assigns it, cast to the
 * declared type, straight into the activity's fields, so those fields must be non-private and of a
 * matching type. unbind() reverses this by nulling every field the constructor set and dropping
 * the held activity, and a second call is refused. The one-argument constructor must run after the
 * activity's content view is set, because it searches the window's decor view.
 */
package com.soltebex.order_service.activity;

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

public class OrderTrackingActivity_ViewBinding implements Unbinder {
  /**
   * Activity whose fields were filled; unbind() sets this to null, which is how a repeated call is
   * detected and how this object stops referencing the activity.
   */
  private OrderTrackingActivity target;

  @UiThread
  public OrderTrackingActivity_ViewBinding(OrderTrackingActivity target) {
    // Uses the whole window's decor view as the search root, so any id from the activity's
    // inflated layout, including the map and the sliding panel, can be found; calling this before
    // setContentView leaves the ids absent and the first lookup fails.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public OrderTrackingActivity_ViewBinding(OrderTrackingActivity target, View source) {
    this.target = target;

    // Each lookup is required: if the id is missing under source, or the view is not of the given
    // class, ButterKnife throws with the quoted field text in its message, so a layout change that
    // drops or retypes one of these views fails at bind time rather than leaving a null field.
    target.mMapView = Utils.findRequiredViewAsType(source, R.id.map_view, "field 'mMapView'", MapView.class);
    target.mTvLeft = Utils.findRequiredViewAsType(source, R.id.tv_left, "field 'mTvLeft'", ImageView.class);
    target.mTvTitleBar = Utils.findRequiredViewAsType(source, R.id.tv_title_bar, "field 'mTvTitleBar'", TextView.class);
    target.mTvRight = Utils.findRequiredViewAsType(source, R.id.tv_right, "field 'mTvRight'", TextView.class);
    target.mRlHead = Utils.findRequiredViewAsType(source, R.id.rl_head, "field 'mRlHead'", RelativeLayout.class);
    target.mTvOrderTracking = Utils.findRequiredViewAsType(source, R.id.tv_order_tracking, "field 'mTvOrderTracking'", TextView.class);
    target.mTvExpectedArrive = Utils.findRequiredViewAsType(source, R.id.tv_expected_arrive, "field 'mTvExpectedArrive'", TextView.class);
    target.mTvEstimatedWorkTime = Utils.findRequiredViewAsType(source, R.id.tv_estimated_work_time, "field 'mTvEstimatedWorkTime'", TextView.class);
    // The sliding panel is bound by its library type, so the layout must declare this id as that
    // panel class and not as a plain container.
    target.mSlidingLayout = Utils.findRequiredViewAsType(source, R.id.sliding_layout, "field 'mSlidingLayout'", SlidingUpPanelLayout.class);
    target.mRlTime = Utils.findRequiredViewAsType(source, R.id.rl_time, "field 'mRlTime'", RelativeLayout.class);
    target.mTvSelectDispatch = Utils.findRequiredViewAsType(source, R.id.tv_select_dispatch, "field 'mTvSelectDispatch'", TextView.class);
    target.mRlConfirm = Utils.findRequiredViewAsType(source, R.id.rl_confirm, "field 'mRlConfirm'", RelativeLayout.class);
    target.mRlDispatch = Utils.findRequiredViewAsType(source, R.id.rl_dispatch, "field 'mRlDispatch'", RelativeLayout.class);
    target.mTvDispatch = Utils.findRequiredViewAsType(source, R.id.tv_dispatch, "field 'mTvDispatch'", TextView.class);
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
    target.mTvProjectFailed = Utils.findRequiredViewAsType(source, R.id.tv_project_failed, "field 'mTvProjectFailed'", TextView.class);
    target.mTvProjectCompleted = Utils.findRequiredViewAsType(source, R.id.tv_project_completed, "field 'mTvProjectCompleted'", TextView.class);
    target.mRlShop = Utils.findRequiredViewAsType(source, R.id.rl_shop, "field 'mRlShop'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // Reading and clearing this.target before touching the fields makes a second unbind() find
    // null and throw instead of nulling fields of an activity this object no longer tracks.
    OrderTrackingActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields lets the views and the map view be collected even if the activity object
    // outlives its window; activity code that reads these fields after unbind() will see null.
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
    target.mTvProjectFailed = null;
    target.mTvProjectCompleted = null;
    target.mRlShop = null;
  }
}
