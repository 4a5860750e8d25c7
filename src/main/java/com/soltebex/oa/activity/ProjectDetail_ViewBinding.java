/*
 * Binds ProjectDetail's views and click handlers for ButterKnife: the constructor looks up each
 * required view in the source view, casts it into the matching target field, and routes clicks on
 * the back icon, right label and confirm button through a DebouncingOnClickListener to
 * target.OnClick. unbind reverses this, nulling the fields and removing the three listeners, and
 * may run only once.
 */
package com.soltebex.oa.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.soltebex.A8.dherss.R;
import com.soltebex.common.view.linkedit.LinkEditText;

public class ProjectDetail_ViewBinding implements Unbinder {
  /**
   * Cleared by unbind; null means the bindings are already gone.
   */
  private ProjectDetail target;

  /**
   * The three clickable views are kept so unbind can remove their listeners.
   */
  private View tvLeftView;
  private View tvRightView;
  private View confirmView;

  @UiThread
  public ProjectDetail_ViewBinding(com.soltebex.oa.activity.ProjectDetail target) {
    // The one-argument form searches the whole window, starting from its decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ProjectDetail_ViewBinding(final ProjectDetail target, View source) {
    this.target = target;

    View view;
    // findRequiredView fails with the quoted description when the layout lacks the view, so every
    // ID here must exist in the layout ProjectDetail sets.
    view = Utils.findRequiredView(source, R.id.tv_left, "field 'tvLeft' and method 'OnClick'");
    target.tvLeft = Utils.castView(view, R.id.tv_left, "field 'tvLeft'", ImageView.class);
    tvLeftView = view;
    // The debouncing listener drops a click that arrives right after another, so a quick double
    // tap reaches OnClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    // Views with no click handler need only a typed lookup.
    target.tvTitleBar = Utils.findRequiredViewAsType(source, R.id.tv_title_bar, "field 'tvTitleBar'", TextView.class);
    target.tvRight1 = Utils.findRequiredViewAsType(source, R.id.tv_right1, "field 'tvRight1'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_right, "field 'tvRight' and method 'OnClick'");
    target.tvRight = Utils.castView(view, R.id.tv_right, "field 'tvRight'", TextView.class);
    tvRightView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    target.etProjectName = Utils.findRequiredViewAsType(source, R.id.et_project_name, "field 'etProjectName'", LinkEditText.class);
    target.etProjectStartTime = Utils.findRequiredViewAsType(source, R.id.et_project_start_time, "field 'etProjectStartTime'", LinkEditText.class);
    target.etProjectEndTime = Utils.findRequiredViewAsType(source, R.id.et_project_end_time, "field 'etProjectEndTime'", LinkEditText.class);
    target.etProjectOfCompany = Utils.findRequiredViewAsType(source, R.id.et_project_of_company, "field 'etProjectOfCompany'", LinkEditText.class);
    target.linearlayoutEdit = Utils.findRequiredViewAsType(source, R.id.linearlayout_edit, "field 'linearlayoutEdit'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.bt_oa_confirm, "field 'btOaConfirm' and method 'OnClick'");
    target.btOaConfirm = Utils.castView(view, R.id.bt_oa_confirm, "field 'btOaConfirm'", Button.class);
    confirmView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ProjectDetail target = this.target;
    // A second unbind throws instead of running on already-nulled fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvLeft = null;
    target.tvTitleBar = null;
    target.tvRight1 = null;
    target.tvRight = null;
    target.etProjectName = null;
    target.etProjectStartTime = null;
    target.etProjectEndTime = null;
    target.etProjectOfCompany = null;
    target.linearlayoutEdit = null;
    target.btOaConfirm = null;

    // Removing the listeners drops their references to target.
    tvLeftView.setOnClickListener(null);
    tvLeftView = null;
    tvRightView.setOnClickListener(null);
    tvRightView = null;
    confirmView.setOnClickListener(null);
    confirmView = null;
  }
}
