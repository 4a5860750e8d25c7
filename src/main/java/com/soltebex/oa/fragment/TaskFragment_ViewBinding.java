/*
 * Sets the six view fields of a TaskFragment from its inflated layout and clears them again on
 * unbind; TaskFragment.onCreateView creates it through ButterKnife.bind and onDestroyView calls
 * unbind.
 */
package com.soltebex.oa.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.CardView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.soltebex.A8.dherss.R;

public class TaskFragment_ViewBinding implements Unbinder {
  private TaskFragment target;

  @UiThread
  public TaskFragment_ViewBinding(TaskFragment target, View source) {
    this.target = target;

    // Each lookup is required, so a layout that lacks an id, or has a view of another type there,
    // fails when the binding is built.
    target.tvStartTime = Utils.findRequiredViewAsType(source, R.id.tv_start_time, "field 'tvStartTime'", TextView.class);
    target.tvEndTime = Utils.findRequiredViewAsType(source, R.id.tv_end_time, "field 'tvEndTime'", TextView.class);
    target.btnSearch = Utils.findRequiredViewAsType(source, R.id.btn_search, "field 'btnSearch'", CardView.class);
    target.llTimeSearch = Utils.findRequiredViewAsType(source, R.id.ll_time_search, "field 'llTimeSearch'", LinearLayout.class);
    target.lvTask = Utils.findRequiredViewAsType(source, R.id.lv_Task, "field 'lvTask'", ListView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refresh_layout, "field 'refreshLayout'", SmartRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    TaskFragment target = this.target;
    // A second unbind throws, so the fragment must unbind once per bind.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields lets TaskFragment detect a destroyed view, as finishRefresh does with
    // lvTask.
    target.tvStartTime = null;
    target.tvEndTime = null;
    target.btnSearch = null;
    target.llTimeSearch = null;
    target.lvTask = null;
    target.refreshLayout = null;
  }
}
