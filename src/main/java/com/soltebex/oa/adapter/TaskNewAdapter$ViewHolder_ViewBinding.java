/*
 * Connects each child view of one task row to the matching field of TaskNewAdapter.ViewHolder, and
 * later releases those fields. The constructor runs when the holder calls ButterKnife.bind. It
 * looks up every view id inside the inflated row and casts it to the field's type. unbind reverses
 * this by nulling the same fields and the stored target, so one binding can be cleared only once.
 */
package com.soltebex.oa.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.soltebex.A8.dherss.R;

public class TaskNewAdapter$ViewHolder_ViewBinding implements Unbinder {
  /**
   * Holder whose fields were filled; it stays non-null from construction until unbind and is the
   * flag unbind checks to detect a second call.
   */
  private TaskNewAdapter.ViewHolder target;

  @UiThread
  public TaskNewAdapter$ViewHolder_ViewBinding(TaskNewAdapter.ViewHolder target, View source) {
    this.target = target;

    // Each required lookup throws if the id is absent from the row or the view is not of the given
    // class, so a layout change that drops or retypes any of these ids fails at bind time instead
    // of leaving a null field. The quoted text names the field in that exception message.
    target.civTaskIcon = Utils.findRequiredViewAsType(source, R.id.civ_task_icon, "field 'civTaskIcon'", ImageView.class);
    target.tvTaskBuildername = Utils.findRequiredViewAsType(source, R.id.tv_task_buildername, "field 'tvTaskBuildername'", TextView.class);
    target.tvTaskBuildertime = Utils.findRequiredViewAsType(source, R.id.tv_task_buildertime, "field 'tvTaskBuildertime'", TextView.class);
    target.tvTaskFromTime = Utils.findRequiredViewAsType(source, R.id.tv_task_from_time, "field 'tvTaskFromTime'", TextView.class);
    target.tvTaskStatus = Utils.findRequiredViewAsType(source, R.id.tv_task_status, "field 'tvTaskStatus'", TextView.class);
    target.tvTaskTitle = Utils.findRequiredViewAsType(source, R.id.tv_task_title, "field 'tvTaskTitle'", TextView.class);
    target.tvTaskContent = Utils.findRequiredViewAsType(source, R.id.tv_task_content, "field 'tvTaskContent'", TextView.class);
    target.tvTaskProject = Utils.findRequiredViewAsType(source, R.id.tv_task_project, "field 'tvTaskProject'", TextView.class);
    target.tvTaskStopTime = Utils.findRequiredViewAsType(source, R.id.tv_task_stop_time, "field 'tvTaskStopTime'", TextView.class);
    target.pbTaskProgress = Utils.findRequiredViewAsType(source, R.id.pb_task_progress, "field 'pbTaskProgress'", ProgressBar.class);
    target.tvTaskProgerss = Utils.findRequiredViewAsType(source, R.id.tv_task_progerss, "field 'tvTaskProgerss'", TextView.class);
    target.ivTaskOtherFile1 = Utils.findRequiredViewAsType(source, R.id.iv_task_other_file1, "field 'ivTaskOtherFile1'", ImageView.class);
    target.ivTaskOtherFile2 = Utils.findRequiredViewAsType(source, R.id.iv_task_other_file2, "field 'ivTaskOtherFile2'", ImageView.class);
    target.ivTaskOtherFile3 = Utils.findRequiredViewAsType(source, R.id.iv_task_other_file3, "field 'ivTaskOtherFile3'", ImageView.class);
    target.ivTaskOtherFile4 = Utils.findRequiredViewAsType(source, R.id.iv_task_other_file4, "field 'ivTaskOtherFile4'", ImageView.class);
    target.ivTaskOtherFile5 = Utils.findRequiredViewAsType(source, R.id.iv_task_other_file5, "field 'ivTaskOtherFile5'", ImageView.class);
    target.llTaskOtherFile = Utils.findRequiredViewAsType(source, R.id.ll_task_other_file, "field 'llTaskOtherFile'", LinearLayout.class);
    target.ivTaskStepsUp = Utils.findRequiredViewAsType(source, R.id.iv_task_steps_up, "field 'ivTaskStepsUp'", ImageView.class);
    target.llTaskSteps = Utils.findRequiredViewAsType(source, R.id.ll_task_steps, "field 'llTaskSteps'", LinearLayout.class);
    target.rlvTaskSteps = Utils.findRequiredViewAsType(source, R.id.rlv_task_steps, "field 'rlvTaskSteps'", RecyclerView.class);
    target.tvTaskExcute = Utils.findRequiredViewAsType(source, R.id.tv_task_excute, "field 'tvTaskExcute'", TextView.class);
    target.tvTaskCreater = Utils.findRequiredViewAsType(source, R.id.tv_task_creater, "field 'tvTaskCreater'", TextView.class);
  }

  /**
   * Subclasses overriding this must call through because of CallSuper, otherwise these fields
   * would keep references to the row's views.
   */
  @Override
  @CallSuper
  public void unbind() {
    TaskNewAdapter.ViewHolder target = this.target;
    // A second call finds target already null and throws rather than silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The reference is cleared before the fields so the binding no longer holds the holder even
    // though the holder itself is still reachable through the local copy.
    this.target = null;

    // Every field assigned in the constructor is nulled here; a field added there must also be
    // added here or its view stays referenced.
    target.civTaskIcon = null;
    target.tvTaskBuildername = null;
    target.tvTaskBuildertime = null;
    target.tvTaskFromTime = null;
    target.tvTaskStatus = null;
    target.tvTaskTitle = null;
    target.tvTaskContent = null;
    target.tvTaskProject = null;
    target.tvTaskStopTime = null;
    target.pbTaskProgress = null;
    target.tvTaskProgerss = null;
    target.ivTaskOtherFile1 = null;
    target.ivTaskOtherFile2 = null;
    target.ivTaskOtherFile3 = null;
    target.ivTaskOtherFile4 = null;
    target.ivTaskOtherFile5 = null;
    target.llTaskOtherFile = null;
    target.ivTaskStepsUp = null;
    target.llTaskSteps = null;
    target.rlvTaskSteps = null;
    target.tvTaskExcute = null;
    target.tvTaskCreater = null;
  }
}
