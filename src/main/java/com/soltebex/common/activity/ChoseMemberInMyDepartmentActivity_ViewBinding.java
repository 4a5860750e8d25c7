/*
 * Connects ChoseMemberInMyDepartmentActivity's fields to views found under the given root, or
 * under the window's decor view. Clicks on tv_left and tv_right are sent to the activity's onClick
 * through ButterKnife's DebouncingOnClickListener. unbind nulls those fields and removes both
 * click listeners, and it works only once per binding.
 */
package com.soltebex.common.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.ExpandableListView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.soltebex.A8.dherss.R;

public class ChoseMemberInMyDepartmentActivity_ViewBinding implements Unbinder {
  private ChoseMemberInMyDepartmentActivity target;

  private View viewTvLeft;

  private View viewTvRight;

  @UiThread
  public ChoseMemberInMyDepartmentActivity_ViewBinding(ChoseMemberInMyDepartmentActivity target) {
    // With no explicit root, the whole window's view tree is searched.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ChoseMemberInMyDepartmentActivity_ViewBinding(final ChoseMemberInMyDepartmentActivity target,
      View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is missing or the view has a different type; the
    // quoted text names the field in that error.
    target.exlv_companycontacts = Utils.findRequiredViewAsType(source, R.id.exlv_companycontacts, "field 'exlv_companycontacts'", ExpandableListView.class);
    target.tv_title_bar = Utils.findRequiredViewAsType(source, R.id.tv_title_bar, "field 'tv_title_bar'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_left, "field 'tv_left' and method 'onClick'");
    target.tv_left = Utils.castView(view, R.id.tv_left, "field 'tv_left'", ImageView.class);
    // The clickable view is kept so that its listener can be removed in unbind.
    viewTvLeft = view;
    // DebouncingOnClickListener ignores a click that arrives right after one it has just handled,
    // then passes the view to onClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_right, "field 'tv_right' and method 'onClick'");
    target.tv_right = Utils.castView(view, R.id.tv_right, "field 'tv_right'", TextView.class);
    viewTvRight = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.id_ed_Search = Utils.findRequiredViewAsType(source, R.id.id_ed_Search, "field 'id_ed_Search'", EditText.class);
    target.lin_search = Utils.findRequiredViewAsType(source, R.id.lin_search, "field 'lin_search'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ChoseMemberInMyDepartmentActivity target = this.target;
    // target is nulled just below, so a second unbind call ends here with an exception.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.exlv_companycontacts = null;
    target.tv_title_bar = null;
    target.tv_left = null;
    target.tv_right = null;
    target.id_ed_Search = null;
    target.lin_search = null;

    // Removing the listeners stops the views from calling back into the activity after unbinding.
    viewTvLeft.setOnClickListener(null);
    viewTvLeft = null;
    viewTvRight.setOnClickListener(null);
    viewTvRight = null;
  }
}
