/*
 * Connects the newer task-details activity to its layout and routes ten clickable views to a
 * single handler on that activity. The constructor finds each view by id and type, stores it in
 * the activity's fields, and for the clickable ones also keeps the raw View in this object and
 * attaches a debouncing listener that calls target.onViewClicked(v). unbind() clears the
 * activity's fields, then detaches and forgets the ten listeners, and it may be called only once
 * per binding. All of this touches views, so it is meant for the UI thread.
 */
package com.soltebex.oa.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.luck.picture.lib.R;
import com.soltebex.common.view.MyGridView;

public class TaskDetailsNewActivity_ViewBinding implements Unbinder {
  /**
   * Non-null until the first unbind(); unbind() relies on it to tell a first call from a repeated
   * one.
   */
  private TaskDetailsNewActivity target;

  /**
   * Each clickable view is kept here as well as in the activity's field, so unbind() can still
   * remove its listener after the activity's fields have been set to null.
   */
  private View taskStepsView;

  /**
   * The nine fields bt1View through bt9View follow the same pattern, holding the views bound to
   * tvBtTaskDetailBt1 through tvBtTaskDetailBt9 respectively.
   */
  private View bt1View;

  private View bt2View;

  private View bt3View;

  private View bt4View;

  private View bt5View;

  private View bt6View;

  private View bt7View;

  private View bt8View;

  private View bt9View;

  /**
   * The decor view is only a usable root once the activity's content view is set; calling this
   * earlier makes the first required lookup fail.
   */
  @UiThread
  public TaskDetailsNewActivity_ViewBinding(TaskDetailsNewActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * The target parameter is final so the anonymous click listeners below can capture it; each
   * listener therefore holds a reference to the activity for as long as it stays attached to its
   * view.
   */
  @UiThread
  public TaskDetailsNewActivity_ViewBinding(final TaskDetailsNewActivity target, View source) {
    this.target = target;

    // A scratch variable reused for each clickable view, holding the untyped view between the
    // lookup, the cast and the listener registration.
    View view;
    // R here is the picture library's R class from the import, so the title and toolbar ids come
    // from there, while every later id names the app's R class in full.
    target.toolbarTitle = Utils.findRequiredViewAsType(source, R.id.toolbar_title, "field 'toolbarTitle'", TextView.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    // Every lookup is required: a missing id or a view of the wrong class makes ButterKnife fail
    // with an error that quotes the description string.
    target.civTaskIcon = Utils.findRequiredViewAsType(source, com.soltebex.A8.dherss.R.id.civ_task_icon, "field 'civTaskIcon'", ImageView.class);
    target.tvTaskBuildername = Utils.findRequiredViewAsType(source, com.soltebex.A8.dherss.R.id.tv_task_buildername, "field 'tvTaskBuildername'", TextView.class);
    target.tvTaskBuildertime = Utils.findRequiredViewAsType(source, com.soltebex.A8.dherss.R.id.tv_task_buildertime, "field 'tvTaskBuildertime'", TextView.class);
    target.tvTaskFromTime = Utils.findRequiredViewAsType(source, com.soltebex.A8.dherss.R.id.tv_task_from_time, "field 'tvTaskFromTime'", TextView.class);
    target.tvTaskStatus = Utils.findRequiredViewAsType(source, com.soltebex.A8.dherss.R.id.tv_task_status, "field 'tvTaskStatus'", TextView.class);
    target.tvTaskTitle = Utils.findRequiredViewAsType(source, com.soltebex.A8.dherss.R.id.tv_task_title, "field 'tvTaskTitle'", TextView.class);
    target.tvTaskContent = Utils.findRequiredViewAsType(source, com.soltebex.A8.dherss.R.id.tv_task_content, "field 'tvTaskContent'", TextView.class);
    target.tvTaskProject = Utils.findRequiredViewAsType(source, com.soltebex.A8.dherss.R.id.tv_task_project, "field 'tvTaskProject'", TextView.class);
    target.tvTaskStartTime = Utils.findRequiredViewAsType(source, com.soltebex.A8.dherss.R.id.tv_task_start_time, "field 'tvTaskStartTime'", TextView.class);
    target.tvTaskStopTime = Utils.findRequiredViewAsType(source, com.soltebex.A8.dherss.R.id.tv_task_stop_time, "field 'tvTaskStopTime'", TextView.class);
    target.tvTaskPreTime = Utils.findRequiredViewAsType(source, com.soltebex.A8.dherss.R.id.tv_task_pre_time, "field 'tvTaskPreTime'", TextView.class);
    target.tvTaskExcute = Utils.findRequiredViewAsType(source, com.soltebex.A8.dherss.R.id.tv_task_excute, "field 'tvTaskExcute'", TextView.class);
    target.tvTaskCopyRange = Utils.findRequiredViewAsType(source, com.soltebex.A8.dherss.R.id.tv_task_copy_range, "field 'tvTaskCopyRange'", TextView.class);
    target.pbTaskProgress = Utils.findRequiredViewAsType(source, com.soltebex.A8.dherss.R.id.pb_task_progress, "field 'pbTaskProgress'", ProgressBar.class);
    target.tvTaskProgerss = Utils.findRequiredViewAsType(source, com.soltebex.A8.dherss.R.id.tv_task_progerss, "field 'tvTaskProgerss'", TextView.class);
    target.ivTaskOtherFile1 = Utils.findRequiredViewAsType(source, com.soltebex.A8.dherss.R.id.iv_task_other_file1, "field 'ivTaskOtherFile1'", ImageView.class);
    target.ivTaskOtherFile2 = Utils.findRequiredViewAsType(source, com.soltebex.A8.dherss.R.id.iv_task_other_file2, "field 'ivTaskOtherFile2'", ImageView.class);
    target.ivTaskOtherFile3 = Utils.findRequiredViewAsType(source, com.soltebex.A8.dherss.R.id.iv_task_other_file3, "field 'ivTaskOtherFile3'", ImageView.class);
    target.ivTaskOtherFile4 = Utils.findRequiredViewAsType(source, com.soltebex.A8.dherss.R.id.iv_task_other_file4, "field 'ivTaskOtherFile4'", ImageView.class);
    target.ivTaskOtherFile5 = Utils.findRequiredViewAsType(source, com.soltebex.A8.dherss.R.id.iv_task_other_file5, "field 'ivTaskOtherFile5'", ImageView.class);
    target.llTaskOtherFile = Utils.findRequiredViewAsType(source, com.soltebex.A8.dherss.R.id.ll_task_other_file, "field 'llTaskOtherFile'", LinearLayout.class);
    target.ivTaskStepsUp = Utils.findRequiredViewAsType(source, com.soltebex.A8.dherss.R.id.iv_task_steps_up, "field 'ivTaskStepsUp'", ImageView.class);
    // Clickable views are fetched untyped first and then cast, because the listener is attached to
    // the plain View while the activity field needs the specific type; the description mentions
    // both the field and the method so an error names both.
    view = Utils.findRequiredView(source, com.soltebex.A8.dherss.R.id.ll_task_steps, "field 'llTaskSteps' and method 'onViewClicked'");
    target.llTaskSteps = Utils.castView(view, com.soltebex.A8.dherss.R.id.ll_task_steps, "field 'llTaskSteps'", LinearLayout.class);
    taskStepsView = view;
    // ButterKnife's debouncing listener ignores a second tap that arrives before the first one has
    // been dispatched, so a fast double tap triggers onViewClicked only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // Every clickable view in this class calls this same handler and passes itself as v, so
        // the activity has to tell the ten sources apart from the view it receives.
        target.onViewClicked(v);
      }
    });
    // The list, refresh layout and picture grid are bound without listeners; any scrolling,
    // refresh or item handling for them is set up elsewhere.
    target.rlvTaskSteps = Utils.findRequiredViewAsType(source, com.soltebex.A8.dherss.R.id.rlv_task_steps, "field 'rlvTaskSteps'", RecyclerView.class);
    target.swipeLayout = Utils.findRequiredViewAsType(source, com.soltebex.A8.dherss.R.id.swipe_layout, "field 'swipeLayout'", SwipeRefreshLayout.class);
    target.gvTaksDetailPicture = Utils.findRequiredViewAsType(source, com.soltebex.A8.dherss.R.id.gv_taks_detail_picture, "field 'gvTaksDetailPicture'", MyGridView.class);
    // Buttons bt1 to bt9 repeat the same find, cast, store and listen sequence, each storing its
    // view in the matching btNView field for unbind().
    view = Utils.findRequiredView(source, com.soltebex.A8.dherss.R.id.tv_bt_task_detail_bt1, "field 'tvBtTaskDetailBt1' and method 'onViewClicked'");
    target.tvBtTaskDetailBt1 = Utils.castView(view, com.soltebex.A8.dherss.R.id.tv_bt_task_detail_bt1, "field 'tvBtTaskDetailBt1'", TextView.class);
    bt1View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, com.soltebex.A8.dherss.R.id.tv_bt_task_detail_bt2, "field 'tvBtTaskDetailBt2' and method 'onViewClicked'");
    target.tvBtTaskDetailBt2 = Utils.castView(view, com.soltebex.A8.dherss.R.id.tv_bt_task_detail_bt2, "field 'tvBtTaskDetailBt2'", TextView.class);
    bt2View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, com.soltebex.A8.dherss.R.id.tv_bt_task_detail_bt3, "field 'tvBtTaskDetailBt3' and method 'onViewClicked'");
    target.tvBtTaskDetailBt3 = Utils.castView(view, com.soltebex.A8.dherss.R.id.tv_bt_task_detail_bt3, "field 'tvBtTaskDetailBt3'", TextView.class);
    bt3View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // The three button rows are bound after the buttons they follow in lookup order; since all
    // lookups are required, reordering them would change only which missing id is reported first.
    target.llTaskDetailBt1 = Utils.findRequiredViewAsType(source, com.soltebex.A8.dherss.R.id.ll_task_detail_bt1, "field 'llTaskDetailBt1'", LinearLayout.class);
    view = Utils.findRequiredView(source, com.soltebex.A8.dherss.R.id.tv_bt_task_detail_bt4, "field 'tvBtTaskDetailBt4' and method 'onViewClicked'");
    target.tvBtTaskDetailBt4 = Utils.castView(view, com.soltebex.A8.dherss.R.id.tv_bt_task_detail_bt4, "field 'tvBtTaskDetailBt4'", TextView.class);
    bt4View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, com.soltebex.A8.dherss.R.id.tv_bt_task_detail_bt5, "field 'tvBtTaskDetailBt5' and method 'onViewClicked'");
    target.tvBtTaskDetailBt5 = Utils.castView(view, com.soltebex.A8.dherss.R.id.tv_bt_task_detail_bt5, "field 'tvBtTaskDetailBt5'", TextView.class);
    bt5View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, com.soltebex.A8.dherss.R.id.tv_bt_task_detail_bt6, "field 'tvBtTaskDetailBt6' and method 'onViewClicked'");
    target.tvBtTaskDetailBt6 = Utils.castView(view, com.soltebex.A8.dherss.R.id.tv_bt_task_detail_bt6, "field 'tvBtTaskDetailBt6'", TextView.class);
    bt6View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // Like the other two row containers, this one is a plain field with no listener, so a tap on
    // the row itself does not reach onViewClicked.
    target.llTaskDetailBt2 = Utils.findRequiredViewAsType(source, com.soltebex.A8.dherss.R.id.ll_task_detail_bt2, "field 'llTaskDetailBt2'", LinearLayout.class);
    view = Utils.findRequiredView(source, com.soltebex.A8.dherss.R.id.tv_bt_task_detail_bt7, "field 'tvBtTaskDetailBt7' and method 'onViewClicked'");
    target.tvBtTaskDetailBt7 = Utils.castView(view, com.soltebex.A8.dherss.R.id.tv_bt_task_detail_bt7, "field 'tvBtTaskDetailBt7'", TextView.class);
    bt7View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, com.soltebex.A8.dherss.R.id.tv_bt_task_detail_bt8, "field 'tvBtTaskDetailBt8' and method 'onViewClicked'");
    target.tvBtTaskDetailBt8 = Utils.castView(view, com.soltebex.A8.dherss.R.id.tv_bt_task_detail_bt8, "field 'tvBtTaskDetailBt8'", TextView.class);
    bt8View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, com.soltebex.A8.dherss.R.id.tv_bt_task_detail_bt9, "field 'tvBtTaskDetailBt9' and method 'onViewClicked'");
    target.tvBtTaskDetailBt9 = Utils.castView(view, com.soltebex.A8.dherss.R.id.tv_bt_task_detail_bt9, "field 'tvBtTaskDetailBt9'", TextView.class);
    bt9View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // By this line all ten listener fields are non-null, which unbind() depends on when it
    // detaches them without checking for null.
    target.llTaskDetailBt3 = Utils.findRequiredViewAsType(source, com.soltebex.A8.dherss.R.id.ll_task_detail_bt3, "field 'llTaskDetailBt3'", LinearLayout.class);
  }

  /**
   * Undoes the constructor in two passes: first the activity's view fields, then the listeners
   * this binding attached.
   */
  @Override
  @CallSuper
  public void unbind() {
    TaskDetailsNewActivity target = this.target;
    // A repeated call stops here with IllegalStateException before it reaches the listener fields,
    // which are already null after the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing these means activity code that runs after unbind and reads the fields sees null,
    // not detached views.
    target.toolbarTitle = null;
    target.toolbar = null;
    target.civTaskIcon = null;
    target.tvTaskBuildername = null;
    target.tvTaskBuildertime = null;
    target.tvTaskFromTime = null;
    target.tvTaskStatus = null;
    target.tvTaskTitle = null;
    target.tvTaskContent = null;
    target.tvTaskProject = null;
    target.tvTaskStartTime = null;
    target.tvTaskStopTime = null;
    target.tvTaskPreTime = null;
    target.tvTaskExcute = null;
    target.tvTaskCopyRange = null;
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
    target.swipeLayout = null;
    target.gvTaksDetailPicture = null;
    target.tvBtTaskDetailBt1 = null;
    target.tvBtTaskDetailBt2 = null;
    target.tvBtTaskDetailBt3 = null;
    target.llTaskDetailBt1 = null;
    target.tvBtTaskDetailBt4 = null;
    target.tvBtTaskDetailBt5 = null;
    target.tvBtTaskDetailBt6 = null;
    target.llTaskDetailBt2 = null;
    target.tvBtTaskDetailBt7 = null;
    target.tvBtTaskDetailBt8 = null;
    target.tvBtTaskDetailBt9 = null;
    target.llTaskDetailBt3 = null;

    // Removing each listener breaks the view-to-activity reference captured through the final
    // target, so a view that outlives the screen no longer keeps the activity reachable; the field
    // is then nulled so this object drops the view too.
    taskStepsView.setOnClickListener(null);
    taskStepsView = null;
    bt1View.setOnClickListener(null);
    bt1View = null;
    bt2View.setOnClickListener(null);
    bt2View = null;
    bt3View.setOnClickListener(null);
    bt3View = null;
    bt4View.setOnClickListener(null);
    bt4View = null;
    bt5View.setOnClickListener(null);
    bt5View = null;
    bt6View.setOnClickListener(null);
    bt6View = null;
    bt7View.setOnClickListener(null);
    bt7View = null;
    bt8View.setOnClickListener(null);
    bt8View = null;
    // This is the last of the ten listener removals; each one must run, since skipping any would
    // leave that view holding a listener that still calls into the activity.
    bt9View.setOnClickListener(null);
    bt9View = null;
  }
}
