/*
 * Connects the InspectionReportContents screen's views to that activity's fields and click
 * handler, and undoes the connection later. The constructor looks up each view by id in the source
 * view, stores it in the activity, and routes clicks on the right and left title views to
 * target.onClick. unbind must come after the constructor and only once: it clears the stored
 * fields and detaches both listeners.
 */
package com.soltebex.after_sale.activity.zings;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.soltebex.A8.dherss.R;

public class InspectionReportContents_ViewBinding implements Unbinder {
  private InspectionReportContents target;

  private View viewTvRight;

  private View viewTvLeft;

  @UiThread
  public InspectionReportContents_ViewBinding(InspectionReportContents target) {
    // Uses the window's decor view as the lookup root, so the layout must already be set by
    // setContentView before this runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public InspectionReportContents_ViewBinding(final InspectionReportContents target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is missing from the layout; the description string is the
    // text of that error. castView then fails if the view is not a TextView.
    view = Utils.findRequiredView(source, R.id.tv_right, "field 'tv_right' and method 'onClick'");
    target.tv_right = Utils.castView(view, R.id.tv_right, "field 'tv_right'", TextView.class);
    viewTvRight = view;
    // DebouncingOnClickListener drops extra clicks that arrive in quick succession, so onClick
    // runs once for a fast double tap.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.tv_title_bar = Utils.findRequiredViewAsType(source, R.id.tv_title_bar, "field 'tv_title_bar'", TextView.class);
    target.lv_inpection = Utils.findRequiredViewAsType(source, R.id.lv_inspection, "field 'lv_inpection'", ListView.class);
    target.tv_genset_name = Utils.findRequiredViewAsType(source, R.id.tv_genset_name, "field 'tv_genset_name'", TextView.class);
    target.tv_genset_number = Utils.findRequiredViewAsType(source, R.id.tv_genset_number, "field 'tv_genset_number'", TextView.class);
    // The left view is only given a listener, with no field, so it is kept in viewTvLeft just so
    // unbind can detach it.
    view = Utils.findRequiredView(source, R.id.tv_left, "method 'onClick'");
    viewTvLeft = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    InspectionReportContents target = this.target;
    // A second unbind finds target already null and throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_right = null;
    target.tv_title_bar = null;
    target.lv_inpection = null;
    target.tv_genset_name = null;
    target.tv_genset_number = null;

    // Removing the listeners stops a late click from calling onClick on an activity whose fields
    // are now null.
    viewTvRight.setOnClickListener(null);
    viewTvRight = null;
    viewTvLeft.setOnClickListener(null);
    viewTvLeft = null;
  }
}
