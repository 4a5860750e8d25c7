/*
 * Connects the task-details screen's activity to the views in its layout and can later disconnect
 * them. The constructor looks up each view by its resource id under a root view, checks its type
 * and stores it in a field of the activity. unbind() sets those same fields back to null and may
 * run only once per binding. Both steps touch the activity's fields directly, so they belong on
 * the UI thread, as the annotations mark.
 */
package com.soltebex.oa.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.soltebex.A8.dherss.R;
import com.soltebex.common.view.MyGridView;

/**
 * Holds the one activity it filled, so that unbind() can find and clear the same object later.
 */
public class TaskDetailsActivity_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until the first unbind(); a null here is what marks the bindings as
   * already cleared.
   */
  private TaskDetailsActivity target;

  /**
   * Uses the window's decor view as the search root, so the activity's content view must already
   * be set; otherwise the required lookups below find nothing and fail.
   */
  @UiThread
  public TaskDetailsActivity_ViewBinding(TaskDetailsActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Binds against an arbitrary root view, so the layout can be searched from any view that
   * contains all the ids below.
   */
  @UiThread
  public TaskDetailsActivity_ViewBinding(TaskDetailsActivity target, View source) {
    // The target is stored before any lookup, but if a lookup fails the constructor throws and no
    // binding object is returned to the caller.
    this.target = target;

    // Each lookup is required: ButterKnife's helper fails with an error that quotes the
    // description string, such as "field 'ivHead'", when the id is missing or the view is not of
    // the given class.
    target.ivHead = Utils.findRequiredViewAsType(source, R.id.iv_head, "field 'ivHead'", ImageView.class);
    target.tvBuildername = Utils.findRequiredViewAsType(source, R.id.tv_buildername, "field 'tvBuildername'", TextView.class);
    target.tvBuildertime = Utils.findRequiredViewAsType(source, R.id.tv_buildertime, "field 'tvBuildertime'", TextView.class);
    target.ivTitle = Utils.findRequiredViewAsType(source, R.id.iv_title, "field 'ivTitle'", ImageView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.ivExecutor = Utils.findRequiredViewAsType(source, R.id.iv_executor, "field 'ivExecutor'", ImageView.class);
    target.tvExecutor = Utils.findRequiredViewAsType(source, R.id.tv_executor, "field 'tvExecutor'", TextView.class);
    target.ivCopyName = Utils.findRequiredViewAsType(source, R.id.iv_copyName, "field 'ivCopyName'", ImageView.class);
    target.tvCopyName = Utils.findRequiredViewAsType(source, R.id.tv_copyName, "field 'tvCopyName'", TextView.class);
    target.ivCutoffdate = Utils.findRequiredViewAsType(source, R.id.iv_cutoffdate, "field 'ivCutoffdate'", ImageView.class);
    target.tvCutoffdate = Utils.findRequiredViewAsType(source, R.id.tv_cutoffdate, "field 'tvCutoffdate'", TextView.class);
    target.ivRemark = Utils.findRequiredViewAsType(source, R.id.iv_remark, "field 'ivRemark'", ImageView.class);
    target.tvRemark = Utils.findRequiredViewAsType(source, R.id.tv_remark, "field 'tvRemark'", TextView.class);
    // Icon and label views come in pairs for each row, and both halves of a pair are bound
    // independently, so the layout must contain both ids.
    target.ivTixing = Utils.findRequiredViewAsType(source, R.id.iv_tixing, "field 'ivTixing'", ImageView.class);
    target.tvIsimportantLeft = Utils.findRequiredViewAsType(source, R.id.tv_isimportant_left, "field 'tvIsimportantLeft'", TextView.class);
    target.tvIsimportant = Utils.findRequiredViewAsType(source, R.id.tv_isimportant, "field 'tvIsimportant'", TextView.class);
    target.ivStatus = Utils.findRequiredViewAsType(source, R.id.iv_status, "field 'ivStatus'", ImageView.class);
    target.tvStatusLeft = Utils.findRequiredViewAsType(source, R.id.tv_status_left, "field 'tvStatusLeft'", TextView.class);
    target.tvStatus = Utils.findRequiredViewAsType(source, R.id.tv_status, "field 'tvStatus'", TextView.class);
    // The three buttons are bound as plain fields with no click listeners here, so any click
    // handling for them has to be set up by the activity itself.
    target.btnFinish = Utils.findRequiredViewAsType(source, R.id.btn_finish, "field 'btnFinish'", Button.class);
    target.btnReset = Utils.findRequiredViewAsType(source, R.id.btn_reset, "field 'btnReset'", Button.class);
    target.btnCancle = Utils.findRequiredViewAsType(source, R.id.btn_cancle, "field 'btnCancle'", Button.class);
    target.tvProjectNoData = Utils.findRequiredViewAsType(source, R.id.tv_project_no_data, "field 'tvProjectNoData'", TextView.class);
    target.tvProject = Utils.findRequiredViewAsType(source, R.id.tv_project, "field 'tvProject'", TextView.class);
    target.llProject = Utils.findRequiredViewAsType(source, R.id.ll_project, "field 'llProject'", LinearLayout.class);
    // Unlike every other id in this constructor, the toolbar id is read from the picture library's
    // R class rather than the app's own R class.
    target.toolbar = Utils.findRequiredViewAsType(source, com.luck.picture.lib.R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.tvStartTime = Utils.findRequiredViewAsType(source, R.id.tv_start_time, "field 'tvStartTime'", TextView.class);
    target.tvWorkHour = Utils.findRequiredViewAsType(source, R.id.tv_work_hour, "field 'tvWorkHour'", TextView.class);
    // The grid is bound as the project's own MyGridView type, so the view with this id must be
    // that class or a subclass of it.
    target.gvPicture = Utils.findRequiredViewAsType(source, R.id.gv_picture, "field 'gvPicture'", MyGridView.class);
    target.tvPhotoTitle = Utils.findRequiredViewAsType(source, R.id.tv_photo_title, "field 'tvPhotoTitle'", TextView.class);
  }

  /**
   * Callers must invoke this at most once: a second call finds target already null and throws
   * IllegalStateException.
   */
  @Override
  @CallSuper
  public void unbind() {
    TaskDetailsActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The binding's reference is dropped before the fields are cleared, so this object no longer
    // holds the activity even if the clearing below were interrupted.
    this.target = null;

    // After this point, any activity code that reads these fields gets null, so view access must
    // stop once the bindings are released.
    target.ivHead = null;
    target.tvBuildername = null;
    target.tvBuildertime = null;
    target.ivTitle = null;
    target.tvTitle = null;
    target.ivExecutor = null;
    target.tvExecutor = null;
    target.ivCopyName = null;
    target.tvCopyName = null;
    target.ivCutoffdate = null;
    target.tvCutoffdate = null;
    target.ivRemark = null;
    target.tvRemark = null;
    target.ivTixing = null;
    target.tvIsimportantLeft = null;
    target.tvIsimportant = null;
    target.ivStatus = null;
    target.tvStatusLeft = null;
    target.tvStatus = null;
    target.btnFinish = null;
    target.btnReset = null;
    target.btnCancle = null;
    target.tvProjectNoData = null;
    target.tvProject = null;
    target.llProject = null;
    target.toolbar = null;
    target.tvStartTime = null;
    target.tvWorkHour = null;
    target.gvPicture = null;
    target.tvPhotoTitle = null;
  }
}
