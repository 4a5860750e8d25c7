/*
 * Connects AlarmHistoryFragment's annotated fields to views in its inflated layout and sends
 * clicks on the two date fields and the query row to its OnClick. The constructor finds each
 * required view by id, casts it to the field's type, and keeps the three clickable views so that
 * unbind can detach their listeners. unbind clears the fields and listeners and can run only once;
 * a second call throws IllegalStateException.
 */
package com.soltebex.genset.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.soltebex.A8.dherss.R;

public class AlarmHistoryFragment_ViewBinding implements Unbinder {
  private AlarmHistoryFragment target;

  private View startDateView;

  private View endDateView;

  private View queryView;

  @UiThread
  public AlarmHistoryFragment_ViewBinding(final AlarmHistoryFragment target, View source) {
    this.target = target;

    View view;
    // The description string is used in the exception that is thrown when the layout has no view
    // with this id.
    view = Utils.findRequiredView(source, R.id.et_start_date, "field 'etStartDate' and method 'OnClick'");
    target.etStartDate = Utils.castView(view, R.id.et_start_date, "field 'etStartDate'", TextView.class);
    startDateView = view;
    // DebouncingOnClickListener drops rapid repeat clicks and forwards the remaining ones to the
    // fragment's single OnClick, which switches on the view id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.OnClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.et_end_date, "field 'etEndDate' and method 'OnClick'");
    target.etEndDate = Utils.castView(view, R.id.et_end_date, "field 'etEndDate'", TextView.class);
    endDateView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.OnClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.lin_query, "field 'linQuery' and method 'OnClick'");
    target.linQuery = Utils.castView(view, R.id.lin_query, "field 'linQuery'", LinearLayout.class);
    queryView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.OnClick(v);
      }
    });
    // The refresh layout and the list are bound as fields only and get no listeners here.
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refresh_layout, "field 'refreshLayout'", SmartRefreshLayout.class);
    target.lvHistory = Utils.findRequiredViewAsType(source, R.id.lv_history, "field 'lvHistory'", ListView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AlarmHistoryFragment target = this.target;
    // target is set to null below, so a second unbind fails here instead of dereferencing views
    // that were already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.etStartDate = null;
    target.etEndDate = null;
    target.linQuery = null;
    target.refreshLayout = null;
    target.lvHistory = null;

    // Removing the listeners stops the views from keeping a reference to the fragment after
    // unbinding.
    startDateView.setOnClickListener(null);
    startDateView = null;
    endDateView.setOnClickListener(null);
    endDateView = null;
    queryView.setOnClickListener(null);
    queryView = null;
  }
}
