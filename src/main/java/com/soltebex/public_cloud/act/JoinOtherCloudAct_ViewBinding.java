/*
 * Links JoinOtherCloudAct's four annotated fields to views under a root view and sends clicks from
 * the delete and join buttons to the same onViewClicked, which chooses by view ID. The
 * one-argument constructor uses the window's decor view as root, so it must run after
 * setContentView. unbind clears the fields and both click listeners and throws
 * IllegalStateException on a second call.
 */
package com.soltebex.public_cloud.act;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.soltebex.A8.dherss.R;

public class JoinOtherCloudAct_ViewBinding implements Unbinder {
  private JoinOtherCloudAct target;

  /**
   * The two button views are kept so unbind can detach their listeners.
   */
  private View view2131299315;

  private View view2131299320;

  @UiThread
  public JoinOtherCloudAct_ViewBinding(JoinOtherCloudAct target) {
    // Finds views through the whole window rather than a given root, as an activity has no
    // separate root view to pass.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public JoinOtherCloudAct_ViewBinding(final JoinOtherCloudAct target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.tv_btn_delte, "field 'tvBtnDelte' and method 'onViewClicked'");
    target.tvBtnDelte = Utils.castView(view, R.id.tv_btn_delte, "field 'tvBtnDelte'", ImageView.class);
    view2131299315 = view;
    // Repeat clicks that come in too fast are ignored, so one tap on delete finishes the screen
    // once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Passing the clicked view lets onViewClicked pick the action from its ID.
        target.onViewClicked(p0);
      }
    });
    // A missing or wrongly typed view throws here at bind time instead of failing later.
    target.etOrganiationStructureUserName = Utils.findRequiredViewAsType(source, R.id.et_organiation_structure_user_name, "field 'etOrganiationStructureUserName'", EditText.class);
    view = Utils.findRequiredView(source, R.id.tv_btn_join_other_cloud, "field 'tvBtnJoinOtherCloud' and method 'onViewClicked'");
    target.tvBtnJoinOtherCloud = Utils.castView(view, R.id.tv_btn_join_other_cloud, "field 'tvBtnJoinOtherCloud'", TextView.class);
    view2131299320 = view;
    // The join button also gets a debounced listener, so a double tap starts only one lookup.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.llJoinOhterCloud = Utils.findRequiredViewAsType(source, R.id.ll_join_ohter_cloud, "field 'llJoinOhterCloud'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    JoinOtherCloudAct target = this.target;
    // Clearing target first makes a repeat unbind fail loudly instead of nulling fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvBtnDelte = null;
    target.etOrganiationStructureUserName = null;
    target.tvBtnJoinOtherCloud = null;
    target.llJoinOhterCloud = null;

    // Both listeners are removed so the button views no longer point back at the activity.
    view2131299315.setOnClickListener(null);
    view2131299315 = null;
    view2131299320.setOnClickListener(null);
    view2131299320 = null;
  }
}
