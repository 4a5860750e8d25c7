/*
 * Binds the ten views of the ForgetPasswardActivity layout to its fields and sends clicks on the
 * back image, the send-code text and the next text to onViewClicked. The constructor searches the
 * given source view, or else the window's decor view, and fails at once if any id is absent or of
 * another type. unbind nulls the target and all ten fields, then removes the three click
 * listeners, for which it keeps those views in fields of its own. It may be called only once.
 */
package com.soltebex.common.activity;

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

public class ForgetPasswardActivity_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind, so null signals the binding is released.
   */
  private ForgetPasswardActivity target;

  /**
   * These three views are kept only so unbind can detach their click listeners.
   */
  private View viewIvCustomBackNew;

  private View viewTvFindPasswardSendCode;

  private View viewTvBtFindPasswardNext;

  @UiThread
  public ForgetPasswardActivity_ViewBinding(ForgetPasswardActivity target) {
    // The decor view covers the whole window, so setContentView must have been called first.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ForgetPasswardActivity_ViewBinding(final ForgetPasswardActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView followed by castView is used where the view also gets a listener: the raw
    // view is kept for unbind and the field gets the cast one.
    view = Utils.findRequiredView(source, R.id.iv_custom_back_new, "field 'ivCustomBackNew' and method 'onViewClicked'");
    target.ivCustomBackNew = Utils.castView(view, R.id.iv_custom_back_new, "field 'ivCustomBackNew'", ImageView.class);
    viewIvCustomBackNew = view;
    // Debounced, so a fast double tap reaches onViewClicked once; all three listeners call the
    // same method, which switches on the view id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    // Views without click handlers are looked up and cast in one step.
    target.tvCustomCancleNew = Utils.findRequiredViewAsType(source, R.id.tv_custom_cancle_new, "field 'tvCustomCancleNew'", TextView.class);
    target.tvCustomTitleBarNew = Utils.findRequiredViewAsType(source, R.id.tv_custom_title_bar_new, "field 'tvCustomTitleBarNew'", TextView.class);
    target.tvCustomRight1New = Utils.findRequiredViewAsType(source, R.id.tv_custom_right1_new, "field 'tvCustomRight1New'", TextView.class);
    target.tvCustomRight2New = Utils.findRequiredViewAsType(source, R.id.tv_custom_right2_new, "field 'tvCustomRight2New'", TextView.class);
    target.llLogo = Utils.findRequiredViewAsType(source, R.id.ll_logo, "field 'llLogo'", LinearLayout.class);
    target.etFindPasswardPhone = Utils.findRequiredViewAsType(source, R.id.et_find_passward_phone, "field 'etFindPasswardPhone'", EditText.class);
    target.etFindPasswardCode = Utils.findRequiredViewAsType(source, R.id.et_find_passward_code, "field 'etFindPasswardCode'", EditText.class);
    view = Utils.findRequiredView(source, R.id.tv_find_passward_send_code, "field 'tvFindPasswardSendCode' and method 'onViewClicked'");
    target.tvFindPasswardSendCode = Utils.castView(view, R.id.tv_find_passward_send_code, "field 'tvFindPasswardSendCode'", TextView.class);
    viewTvFindPasswardSendCode = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_bt_find_passward_next, "field 'tvBtFindPasswardNext' and method 'onViewClicked'");
    target.tvBtFindPasswardNext = Utils.castView(view, R.id.tv_bt_find_passward_next, "field 'tvBtFindPasswardNext'", TextView.class);
    viewTvBtFindPasswardNext = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ForgetPasswardActivity target = this.target;
    // A second unbind throws here, since the first one nulled target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields releases the view references held by the activity.
    target.ivCustomBackNew = null;
    target.tvCustomCancleNew = null;
    target.tvCustomTitleBarNew = null;
    target.tvCustomRight1New = null;
    target.tvCustomRight2New = null;
    target.llLogo = null;
    target.etFindPasswardPhone = null;
    target.etFindPasswardCode = null;
    target.tvFindPasswardSendCode = null;
    target.tvBtFindPasswardNext = null;

    // Listeners are removed so a pending click cannot call onViewClicked on an unbound activity.
    viewIvCustomBackNew.setOnClickListener(null);
    viewIvCustomBackNew = null;
    viewTvFindPasswardSendCode.setOnClickListener(null);
    viewTvFindPasswardSendCode = null;
    viewTvBtFindPasswardNext.setOnClickListener(null);
    viewTvBtFindPasswardNext = null;
  }
}
