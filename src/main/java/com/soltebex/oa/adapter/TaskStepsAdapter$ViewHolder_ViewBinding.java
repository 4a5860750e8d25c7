/*
 * Connects each child view of one task-step row to the matching field of
 * TaskStepsAdapter.ViewHolder, and later releases those fields. The constructor looks up and casts
 * each view id from the inflated row. unbind nulls the same fields and the stored target, and a
 * second call throws.
 */
package com.soltebex.oa.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.soltebex.A8.dherss.R;

public class TaskStepsAdapter$ViewHolder_ViewBinding implements Unbinder {
  private TaskStepsAdapter.ViewHolder target;

  @UiThread
  public TaskStepsAdapter$ViewHolder_ViewBinding(TaskStepsAdapter.ViewHolder target, View source) {
    this.target = target;

    // Each lookup throws if the id is missing from the row or the view has a different class, so
    // the step layout must keep all six ids.
    target.tvTaskStepsStartTime = Utils.findRequiredViewAsType(source, R.id.tv_task_steps_start_time, "field 'tvTaskStepsStartTime'", TextView.class);
    target.tvTaskStepsDistanceTime = Utils.findRequiredViewAsType(source, R.id.tv_task_steps_distance_time, "field 'tvTaskStepsDistanceTime'", TextView.class);
    target.tvTaskStepsUserName = Utils.findRequiredViewAsType(source, R.id.tv_task_steps_user_name, "field 'tvTaskStepsUserName'", TextView.class);
    target.tvTaskStepsStatusName = Utils.findRequiredViewAsType(source, R.id.tv_task_steps_status_name, "field 'tvTaskStepsStatusName'", TextView.class);
    target.llTaskStepsUserName = Utils.findRequiredViewAsType(source, R.id.ll_task_steps_user_name, "field 'llTaskStepsUserName'", LinearLayout.class);
    target.tvTaskStepsRemark = Utils.findRequiredViewAsType(source, R.id.tv_task_steps_remark, "field 'tvTaskStepsRemark'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    TaskStepsAdapter.ViewHolder target = this.target;
    // target doubles as the already-cleared flag, so a repeated unbind throws instead of doing
    // nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Every field set in the constructor is nulled so the holder no longer references the row's
    // views; new fields need an entry in both places.
    target.tvTaskStepsStartTime = null;
    target.tvTaskStepsDistanceTime = null;
    target.tvTaskStepsUserName = null;
    target.tvTaskStepsStatusName = null;
    target.llTaskStepsUserName = null;
    target.tvTaskStepsRemark = null;
  }
}
