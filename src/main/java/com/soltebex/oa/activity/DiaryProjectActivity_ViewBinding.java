/*
 * Fills the view fields of a DiaryProjectActivity from its layout and clears them again.
 * Construction looks up each id under a root view, either the window's decor view or one given by
 * the caller, and assigns the cast result to the matching field. Any missing id or wrong view type
 * throws during construction. unbind() sets every bound field back to null and can succeed only
 * once per binding.
 */
package com.soltebex.oa.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.CardView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.soltebex.A8.dherss.R;

public class DiaryProjectActivity_ViewBinding implements Unbinder {
  /**
   * Refers to the bound activity until unbind() nulls it.
   */
  private DiaryProjectActivity target;

  @UiThread
  public DiaryProjectActivity_ViewBinding(DiaryProjectActivity target) {
    // The decor view only holds the project layout after setContentView, so this must run after
    // it.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public DiaryProjectActivity_ViewBinding(DiaryProjectActivity target, View source) {
    // Saved so unbind() can find the same activity.
    this.target = target;

    // Throws if tv_project_name is not under source or is not a TextView; the quoted field name
    // appears in that error.
    target.tvProjectName = Utils.findRequiredViewAsType(source, R.id.tv_project_name, "field 'tvProjectName'", TextView.class);
    target.tvProjectInfo = Utils.findRequiredViewAsType(source, R.id.tv_project_info, "field 'tvProjectInfo'", TextView.class);
    target.tvProjectNo = Utils.findRequiredViewAsType(source, R.id.tv_project_no, "field 'tvProjectNo'", TextView.class);
    target.tvProjectModel = Utils.findRequiredViewAsType(source, R.id.tv_project_model, "field 'tvProjectModel'", TextView.class);
    target.tvProjectType = Utils.findRequiredViewAsType(source, R.id.tv_project_type, "field 'tvProjectType'", TextView.class);
    target.tvProjectLevel = Utils.findRequiredViewAsType(source, R.id.tv_project_level, "field 'tvProjectLevel'", TextView.class);
    target.tvProjectPrincipal = Utils.findRequiredViewAsType(source, R.id.tv_project_principal, "field 'tvProjectPrincipal'", TextView.class);
    target.tvStartTime = Utils.findRequiredViewAsType(source, R.id.tv_start_time, "field 'tvStartTime'", TextView.class);
    target.ivStart = Utils.findRequiredViewAsType(source, R.id.iv_start, "field 'ivStart'", ImageView.class);
    target.cvStartTime = Utils.findRequiredViewAsType(source, R.id.cv_start_time, "field 'cvStartTime'", CardView.class);
    target.tvEndTime = Utils.findRequiredViewAsType(source, R.id.tv_end_time, "field 'tvEndTime'", TextView.class);
    target.ivEnd = Utils.findRequiredViewAsType(source, R.id.iv_end, "field 'ivEnd'", ImageView.class);
    target.cvEndTime = Utils.findRequiredViewAsType(source, R.id.cv_end_time, "field 'cvEndTime'", CardView.class);
    target.tvProjectContent = Utils.findRequiredViewAsType(source, R.id.tv_project_content, "field 'tvProjectContent'", TextView.class);
    target.tvRemark = Utils.findRequiredViewAsType(source, R.id.tv_remark, "field 'tvRemark'", TextView.class);
    // Uses the picture library's R.id.toolbar, matching the id in the activity's @BindView
    // annotation.
    target.toolbar = Utils.findRequiredViewAsType(source, com.luck.picture.lib.R.id.toolbar, "field 'toolbar'", Toolbar.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    DiaryProjectActivity target = this.target;
    // A second unbind() throws here instead of clearing an already cleared activity.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Once cleared, the activity must not touch these views until it is bound again.
    target.tvProjectName = null;
    target.tvProjectInfo = null;
    target.tvProjectNo = null;
    target.tvProjectModel = null;
    target.tvProjectType = null;
    target.tvProjectLevel = null;
    target.tvProjectPrincipal = null;
    target.tvStartTime = null;
    target.ivStart = null;
    target.cvStartTime = null;
    target.tvEndTime = null;
    target.ivEnd = null;
    target.cvEndTime = null;
    target.tvProjectContent = null;
    target.tvRemark = null;
    target.toolbar = null;
  }
}
