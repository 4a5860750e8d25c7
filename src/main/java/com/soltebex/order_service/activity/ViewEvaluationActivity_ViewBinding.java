/*
 * Binds ViewEvaluationActivity's view fields to views in its layout and later clears them again.
 * The constructor looks up each view by its resource id under a source view, casts it to the
 * field's declared type and assigns it straight into the activity's fields, so those fields must
 * be reachable from this package. unbind then sets the same fields to null. The two steps run in
 * order, one binding per target: construct once after the layout is set, and call unbind once when
 * the views are no longer wanted.
 */
package com.soltebex.order_service.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.soltebex.A8.dherss.R;
import com.soltebex.order_service.view.RatingBar;

/**
 * Implements Butter Knife's Unbinder, so whoever holds the instance can release the activity's
 * view references through that interface alone.
 */
public class ViewEvaluationActivity_ViewBinding implements Unbinder {
  /**
   * Holds the bound activity until unbind runs; a null value afterwards is what marks this binding
   * as already released.
   */
  private ViewEvaluationActivity target;

  /**
   * Convenience form that searches the activity's whole window.
   */
  @UiThread
  public ViewEvaluationActivity_ViewBinding(ViewEvaluationActivity target) {
    // Uses the window's decor view as the search root, so every view in the activity's content is
    // in reach; the layout must already be set, or the lookups below will not find their ids.
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Main form; source is the root under which each id is searched, and may be any view that
   * contains the layout.
   */
  @UiThread
  public ViewEvaluationActivity_ViewBinding(ViewEvaluationActivity target, View source) {
    this.target = target;

    // Each lookup is required: if the id is absent under source, or the view found is not of the
    // given class, Butter Knife throws, and the quoted field name appears in that error to show
    // which binding failed.
    target.mTvLeft = Utils.findRequiredViewAsType(source, R.id.tv_left, "field 'mTvLeft'", ImageView.class);
    target.mTvBack = Utils.findRequiredViewAsType(source, R.id.tv_back, "field 'mTvBack'", TextView.class);
    target.mTvTitleBar = Utils.findRequiredViewAsType(source, R.id.tv_title_bar, "field 'mTvTitleBar'", TextView.class);
    target.mTvRight = Utils.findRequiredViewAsType(source, R.id.tv_right, "field 'mTvRight'", TextView.class);
    target.mTvApplicationRejected = Utils.findRequiredViewAsType(source, R.id.tv_application_rejected, "field 'mTvApplicationRejected'", TextView.class);
    // RatingBar here is the app's own view class from order_service.view, not
    // android.widget.RatingBar, so the views with these ids in the layout must be that class.
    target.mRbAttitude = Utils.findRequiredViewAsType(source, R.id.rb_attitude, "field 'mRbAttitude'", RatingBar.class);
    target.mTvAttitude = Utils.findRequiredViewAsType(source, R.id.tv_attitude, "field 'mTvAttitude'", TextView.class);
    target.mRbTimeliness = Utils.findRequiredViewAsType(source, R.id.rb_timeliness, "field 'mRbTimeliness'", RatingBar.class);
    target.mTvTimeliness = Utils.findRequiredViewAsType(source, R.id.tv_timeliness, "field 'mTvTimeliness'", TextView.class);
    target.mRbCompletionRate = Utils.findRequiredViewAsType(source, R.id.rb_completion_rate, "field 'mRbCompletionRate'", RatingBar.class);
    target.mTvCompletionRate = Utils.findRequiredViewAsType(source, R.id.tv_completion_rate, "field 'mTvCompletionRate'", TextView.class);
    target.mTvTotal = Utils.findRequiredViewAsType(source, R.id.tv_total, "field 'mTvTotal'", TextView.class);
    target.mRbTotal = Utils.findRequiredViewAsType(source, R.id.rb_total, "field 'mRbTotal'", RatingBar.class);
    target.mTvIsConfirmed = Utils.findRequiredViewAsType(source, R.id.tv_is_confirmed, "field 'mTvIsConfirmed'", TextView.class);
    target.mLlCancel = Utils.findRequiredViewAsType(source, R.id.ll_cancel, "field 'mLlCancel'", LinearLayout.class);
    target.mLlUserEvaluation = Utils.findRequiredViewAsType(source, R.id.ll_user_evaluation, "field 'mLlUserEvaluation'", LinearLayout.class);
    target.mLlCauseComplaint = Utils.findRequiredViewAsType(source, R.id.ll_cause_complaint, "field 'mLlCauseComplaint'", LinearLayout.class);
    target.mLl = Utils.findRequiredViewAsType(source, R.id.ll, "field 'mLl'", LinearLayout.class);
    target.mTvEvaluationContent = Utils.findRequiredViewAsType(source, R.id.tv_evaluation_content, "field 'mTvEvaluationContent'", TextView.class);
    target.mTvAppealContent = Utils.findRequiredViewAsType(source, R.id.tv_appeal_content, "field 'mTvAppealContent'", TextView.class);
    // Both radio buttons and their group are bound separately, so the activity can read the group
    // or either button directly.
    target.mRbIsCompleted = Utils.findRequiredViewAsType(source, R.id.rb_is_completed, "field 'mRbIsCompleted'", RadioButton.class);
    target.mRbIsNoCompleted = Utils.findRequiredViewAsType(source, R.id.rb_is_no_completed, "field 'mRbIsNoCompleted'", RadioButton.class);
    target.mRgServiceCompletionConfirm = Utils.findRequiredViewAsType(source, R.id.rg_service_completion_confirm, "field 'mRgServiceCompletionConfirm'", RadioGroup.class);
    target.mTvRepairSheetNumber = Utils.findRequiredViewAsType(source, R.id.tv_repair_sheet_number, "field 'mTvRepairSheetNumber'", TextView.class);
    target.mIvLastEngineerAvatarUrl = Utils.findRequiredViewAsType(source, R.id.iv_last_engineer_avatar_url, "field 'mIvLastEngineerAvatarUrl'", ImageView.class);
    target.mTvLastEngineerName = Utils.findRequiredViewAsType(source, R.id.tv_last_engineer_name, "field 'mTvLastEngineerName'", TextView.class);
    target.mTvServiceCompletedTime = Utils.findRequiredViewAsType(source, R.id.tv_service_completed_time, "field 'mTvServiceCompletedTime'", TextView.class);
    target.mTvReEvaluation = Utils.findRequiredViewAsType(source, R.id.tv_re_evaluation, "field 'mTvReEvaluation'", TextView.class);
    target.mTvArbitration = Utils.findRequiredViewAsType(source, R.id.tv_arbitration, "field 'mTvArbitration'", TextView.class);
    target.mTvAppeals = Utils.findRequiredViewAsType(source, R.id.tv_appeals, "field 'mTvAppeals'", TextView.class);
  }

  /**
   * CallSuper means a subclass that overrides unbind must call this one, so the fields still get
   * cleared.
   */
  @Override
  @CallSuper
  public void unbind() {
    ViewEvaluationActivity target = this.target;
    // A second call fails fast here instead of nulling fields that may have been bound again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The reference is dropped before the fields are cleared, so the check above lets only the
    // first call clear them.
    this.target = null;

    // Nulling each field lets the views be collected with the layout while the activity object
    // lives on; after this, any use of these fields in the activity gets null.
    target.mTvLeft = null;
    target.mTvBack = null;
    target.mTvTitleBar = null;
    target.mTvRight = null;
    target.mTvApplicationRejected = null;
    target.mRbAttitude = null;
    target.mTvAttitude = null;
    target.mRbTimeliness = null;
    target.mTvTimeliness = null;
    target.mRbCompletionRate = null;
    target.mTvCompletionRate = null;
    target.mTvTotal = null;
    target.mRbTotal = null;
    target.mTvIsConfirmed = null;
    target.mLlCancel = null;
    target.mLlUserEvaluation = null;
    target.mLlCauseComplaint = null;
    target.mLl = null;
    target.mTvEvaluationContent = null;
    target.mTvAppealContent = null;
    target.mRbIsCompleted = null;
    target.mRbIsNoCompleted = null;
    target.mRgServiceCompletionConfirm = null;
    target.mTvRepairSheetNumber = null;
    target.mIvLastEngineerAvatarUrl = null;
    target.mTvLastEngineerName = null;
    target.mTvServiceCompletedTime = null;
    target.mTvReEvaluation = null;
    target.mTvArbitration = null;
    target.mTvAppeals = null;
  }
}
