/*
 * Finds the time, project and status text views and the content layout of one
 * DiaryPContentCreateAdapter row and stores them in its ViewHolder, then nulls them again on
 * unbind.
 */
package com.soltebex.oa.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.soltebex.A8.dherss.R;

public class DiaryPContentCreateAdapter$ViewHolder_ViewBinding implements Unbinder {
  private DiaryPContentCreateAdapter.ViewHolder target;

  @UiThread
  public DiaryPContentCreateAdapter$ViewHolder_ViewBinding(DiaryPContentCreateAdapter.ViewHolder target, View source) {
    this.target = target;

    target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
    target.tvProject = Utils.findRequiredViewAsType(source, R.id.tv_project, "field 'tvProject'", TextView.class);
    target.tvDairyStatus = Utils.findRequiredViewAsType(source, R.id.tv_dairy_status, "field 'tvDairyStatus'", TextView.class);
    // ll_content is the layout whose background the adapter changes to mark conflicting entries.
    target.ll_content = Utils.findRequiredViewAsType(source, R.id.ll_content, "field 'll_content'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    DiaryPContentCreateAdapter.ViewHolder target = this.target;
    // Calling unbind after the fields are cleared throws, so release happens only once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTime = null;
    target.tvProject = null;
    target.tvDairyStatus = null;
    target.ll_content = null;
  }
}
