/*
 * Connects the annotated fields of GensetSearchNewActivity to the views in its layout, and routes
 * taps on the back icon, the search button and the office field to its onViewClicked. The
 * constructor looks up each view by id, casts it to the field's type and assigns it. It wraps the
 * three clickable views in DebouncingOnClickListener so rapid repeat taps are suppressed. unbind
 * reverses all of this: it nulls every field and detaches the click listeners, which is why the
 * activity checks its refresh layout for null before using it.
 */
package com.soltebex.genset.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.soltebex.A8.dherss.R;

public class GensetSearchNewActivity_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and cleared by unbind; a null value means the bindings have already
   * been released.
   */
  private GensetSearchNewActivity target;

  /**
   * The three clickable views are kept here so unbind can still remove their listeners after the
   * activity's fields are nulled.
   */
  private View viewTvLeft;

  private View viewTvCommit;

  private View viewEtGensetSearchOffice;

  @UiThread
  public GensetSearchNewActivity_ViewBinding(GensetSearchNewActivity target) {
    // Binds against the window's decor view, so lookups search the whole activity layout.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public GensetSearchNewActivity_ViewBinding(final GensetSearchNewActivity target, View source) {
    this.target = target;

    View view;
    // Fails with the given description if the layout lacks this id, so a missing view shows up at
    // bind time rather than as a null later on.
    view = Utils.findRequiredView(source, R.id.tv_left, "field 'tvLeft' and method 'onViewClicked'");
    target.tvLeft = Utils.castView(view, R.id.tv_left, "field 'tvLeft'", ImageView.class);
    viewTvLeft = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.tvBack = Utils.findRequiredViewAsType(source, R.id.tv_back, "field 'tvBack'", TextView.class);
    target.tvTitleBar = Utils.findRequiredViewAsType(source, R.id.tv_title_bar, "field 'tvTitleBar'", TextView.class);
    target.tvRight1 = Utils.findRequiredViewAsType(source, R.id.tv_right1, "field 'tvRight1'", TextView.class);
    target.tvRight = Utils.findRequiredViewAsType(source, R.id.tv_right, "field 'tvRight'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_commit, "field 'tvCommit' and method 'onViewClicked'");
    target.tvCommit = Utils.castView(view, R.id.tv_commit, "field 'tvCommit'", TextView.class);
    viewTvCommit = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.etGensetSearchName = Utils.findRequiredViewAsType(source, R.id.et_genset_search_name, "field 'etGensetSearchName'", EditText.class);
    view = Utils.findRequiredView(source, R.id.et_genset_search_office, "field 'etGensetSearchOffice' and method 'onViewClicked'");
    target.etGensetSearchOffice = Utils.castView(view, R.id.et_genset_search_office, "field 'etGensetSearchOffice'", TextView.class);
    viewEtGensetSearchOffice = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.etGensetSearchInspectionNumber = Utils.findRequiredViewAsType(source, R.id.et_genset_search_inspection_number, "field 'etGensetSearchInspectionNumber'", EditText.class);
    target.rlvGensetSearchNew = Utils.findRequiredViewAsType(source, R.id.rlv_genset_search_new, "field 'rlvGensetSearchNew'", RecyclerView.class);
    target.srfGensetSearchNew = Utils.findRequiredViewAsType(source, R.id.srf_genset_search_new, "field 'srfGensetSearchNew'", SmartRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    GensetSearchNewActivity target = this.target;
    // A second call to unbind throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvLeft = null;
    target.tvBack = null;
    target.tvTitleBar = null;
    target.tvRight1 = null;
    target.tvRight = null;
    target.tvCommit = null;
    target.etGensetSearchName = null;
    target.etGensetSearchOffice = null;
    target.etGensetSearchInspectionNumber = null;
    target.rlvGensetSearchNew = null;
    target.srfGensetSearchNew = null;

    // Removing the listeners drops the references they hold to the activity through target.
    viewTvLeft.setOnClickListener(null);
    viewTvLeft = null;
    viewTvCommit.setOnClickListener(null);
    viewTvCommit = null;
    viewEtGensetSearchOffice.setOnClickListener(null);
    viewEtGensetSearchOffice = null;
  }
}
