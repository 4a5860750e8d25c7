/*
 * Binds twelve fields of SelectApprovalSeverceIdListActivity to views of its layout and sends
 * clicks on the back layout to the activity's onViewClicked(). unbind nulls the same twelve fields
 * and removes that listener; call it once, after which the binding holds nothing.
 */
package com.soltebex.oa.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.soltebex.A8.dherss.R;

/**
 * ButterKnife calls these constructors when the activity binds, and the Unbinder it returns is
 * what the activity later calls unbind on.
 */
public class SelectApprovalSeverceIdListActivity_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and nulled by unbind; a null here means the bindings were already
   * cleared.
   */
  private SelectApprovalSeverceIdListActivity target;

  /**
   * The back layout's view, kept only so unbind can remove its click listener after the activity's
   * field is nulled.
   */
  private View view2131297950;

  @UiThread
  public SelectApprovalSeverceIdListActivity_ViewBinding(SelectApprovalSeverceIdListActivity target) {
    // Looks views up in the window's decor view, so the activity's content view must be set before
    // binding.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SelectApprovalSeverceIdListActivity_ViewBinding(final SelectApprovalSeverceIdListActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws IllegalStateException, with the quoted field name in the
    // message, when the id is missing or the view has another type.
    target.llOaPlanRight = Utils.findRequiredViewAsType(source, R.id.ll_oa_plan_right, "field 'llOaPlanRight'", LinearLayout.class);
    target.tvBtnNoteListPersonSearch = Utils.findRequiredViewAsType(source, R.id.tv_btn_note_list_person_search, "field 'tvBtnNoteListPersonSearch'", TextView.class);
    target.tvBtnNoteListProgectSearch = Utils.findRequiredViewAsType(source, R.id.tv_btn_note_list_progect_search, "field 'tvBtnNoteListProgectSearch'", TextView.class);
    target.tvBtnNoteListTimeSearch = Utils.findRequiredViewAsType(source, R.id.tv_btn_note_list_time_search, "field 'tvBtnNoteListTimeSearch'", TextView.class);
    target.tvBtnNoteListSearch = Utils.findRequiredViewAsType(source, R.id.tv_btn_note_list_search, "field 'tvBtnNoteListSearch'", TextView.class);
    target.tvBtnReturn = Utils.findRequiredViewAsType(source, R.id.tv_btn_return, "field 'tvBtnReturn'", TextView.class);
    // Found untyped first because the same view is both cast into llBtnOaBack and given the click
    // listener.
    view = Utils.findRequiredView(source, R.id.ll_btn_oa_back, "field 'llBtnOaBack' and method 'onViewClicked'");
    target.llBtnOaBack = Utils.castView(view, R.id.ll_btn_oa_back, "field 'llBtnOaBack'", LinearLayout.class);
    view2131297950 = view;
    // ButterKnife's debouncing listener drops a click that comes right after another, so quick
    // double taps reach onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
    target.tvOaPlanListTitle = Utils.findRequiredViewAsType(source, R.id.tv_oa_plan_list_title, "field 'tvOaPlanListTitle'", TextView.class);
    target.tvBtnSelect = Utils.findRequiredViewAsType(source, R.id.tv_btn_select, "field 'tvBtnSelect'", TextView.class);
    target.tvBtnNewBuild = Utils.findRequiredViewAsType(source, R.id.tv_btn_new_build, "field 'tvBtnNewBuild'", TextView.class);
    target.rlvSelectServiceId = Utils.findRequiredViewAsType(source, R.id.rlv_select_service_id, "field 'rlvSelectServiceId'", RecyclerView.class);
    target.sflSelectServiceId = Utils.findRequiredViewAsType(source, R.id.sfl_select_service_id, "field 'sflSelectServiceId'", SmartRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SelectApprovalSeverceIdListActivity target = this.target;
    // A second call to unbind fails here instead of nulling the fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields so any later call is caught by the check above.
    this.target = null;

    target.llOaPlanRight = null;
    target.tvBtnNoteListPersonSearch = null;
    target.tvBtnNoteListProgectSearch = null;
    target.tvBtnNoteListTimeSearch = null;
    target.tvBtnNoteListSearch = null;
    target.tvBtnReturn = null;
    target.llBtnOaBack = null;
    target.tvOaPlanListTitle = null;
    target.tvBtnSelect = null;
    target.tvBtnNewBuild = null;
    target.rlvSelectServiceId = null;
    target.sflSelectServiceId = null;

    // The listener's inner class holds the activity, so it is detached before the stored view is
    // dropped.
    view2131297950.setOnClickListener(null);
    view2131297950 = null;
  }
}
