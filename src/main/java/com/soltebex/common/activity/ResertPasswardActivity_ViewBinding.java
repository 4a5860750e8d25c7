/*
 * Connects ResertPasswardActivity's view fields to the views in its layout and sends clicks on
 * four of them to the activity's onViewClicked(View). The constructor finds each view by id under
 * a source view and assigns it to the matching field on the target. For the clickable views it
 * also keeps the view in a private field so that unbind() can detach the listener later. unbind()
 * undoes both steps and may run only once per binding. The constructors are marked for the UI
 * thread.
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

public class ResertPasswardActivity_ViewBinding implements Unbinder {
  /**
   * Activity whose fields are filled in; unbind() sets this to null, which is how a second
   * unbind() is detected.
   */
  private ResertPasswardActivity target;

  /**
   * Clickable views are kept only so unbind() can remove their listeners; the three fields below
   * serve the same purpose for the other clickable views.
   */
  private View viewBack;

  private View viewPasswardHint;

  private View viewCerternPasswardHint;

  private View viewCerternResertPassward;

  @UiThread
  public ResertPasswardActivity_ViewBinding(ResertPasswardActivity target) {
    // Uses the window's decor view as the search root, so any view in the activity's content can
    // be found by id.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ResertPasswardActivity_ViewBinding(final ResertPasswardActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws IllegalStateException, naming this field and method, if the id is
    // absent from the layout, so a layout missing this view fails at bind time rather than on
    // first use.
    view = Utils.findRequiredView(source, R.id.iv_custom_back_new, "field 'ivCustomBackNew' and method 'onViewClicked'");
    // castView fails in the same way if the view found under this id is not an ImageView.
    target.ivCustomBackNew = Utils.castView(view, R.id.iv_custom_back_new, "field 'ivCustomBackNew'", ImageView.class);
    viewBack = view;
    // DebouncingOnClickListener ignores clicks that follow too quickly after one it has handled,
    // so a double tap gives one onViewClicked call. All four clickable views share that handler,
    // which must tell them apart by view id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // Views without a click handler need only a lookup and a type check, done in one call.
    target.tvCustomCancleNew = Utils.findRequiredViewAsType(source, R.id.tv_custom_cancle_new, "field 'tvCustomCancleNew'", TextView.class);
    target.tvCustomTitleBarNew = Utils.findRequiredViewAsType(source, R.id.tv_custom_title_bar_new, "field 'tvCustomTitleBarNew'", TextView.class);
    target.tvCustomRight1New = Utils.findRequiredViewAsType(source, R.id.tv_custom_right1_new, "field 'tvCustomRight1New'", TextView.class);
    target.tvCustomRight2New = Utils.findRequiredViewAsType(source, R.id.tv_custom_right2_new, "field 'tvCustomRight2New'", TextView.class);
    target.llLogo = Utils.findRequiredViewAsType(source, R.id.ll_logo, "field 'llLogo'", LinearLayout.class);
    target.etFindPasswardPhone = Utils.findRequiredViewAsType(source, R.id.et_find_passward_phone, "field 'etFindPasswardPhone'", EditText.class);
    target.etResertPassward = Utils.findRequiredViewAsType(source, R.id.et_resert_passward, "field 'etResertPassward'", EditText.class);
    view = Utils.findRequiredView(source, R.id.iv_resert_passward_hint, "field 'ivResertPasswardHint' and method 'onViewClicked'");
    target.ivResertPasswardHint = Utils.castView(view, R.id.iv_resert_passward_hint, "field 'ivResertPasswardHint'", ImageView.class);
    viewPasswardHint = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.etResertPasswardCertern = Utils.findRequiredViewAsType(source, R.id.et_resert_passward_certern, "field 'etResertPasswardCertern'", EditText.class);
    view = Utils.findRequiredView(source, R.id.iv_resert_certern_passward_hint, "field 'ivResertCerternPasswardHint' and method 'onViewClicked'");
    target.ivResertCerternPasswardHint = Utils.castView(view, R.id.iv_resert_certern_passward_hint, "field 'ivResertCerternPasswardHint'", ImageView.class);
    viewCerternPasswardHint = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_bt_certern_resert_passward, "field 'tvBtCerternResertPassward' and method 'onViewClicked'");
    target.tvBtCerternResertPassward = Utils.castView(view, R.id.tv_bt_certern_resert_passward, "field 'tvBtCerternResertPassward'", TextView.class);
    viewCerternResertPassward = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ResertPasswardActivity target = this.target;
    // Reading and clearing target first makes a second unbind() fail at once instead of running
    // over fields that are already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Every bound field is nulled so the activity keeps no references to these views after
    // unbinding.
    target.ivCustomBackNew = null;
    target.tvCustomCancleNew = null;
    target.tvCustomTitleBarNew = null;
    target.tvCustomRight1New = null;
    target.tvCustomRight2New = null;
    target.llLogo = null;
    target.etFindPasswardPhone = null;
    target.etResertPassward = null;
    target.ivResertPasswardHint = null;
    target.etResertPasswardCertern = null;
    target.ivResertCerternPasswardHint = null;
    target.tvBtCerternResertPassward = null;

    // Each listener is removed before its view reference is dropped; otherwise the view would keep
    // an anonymous listener that still holds the target.
    viewBack.setOnClickListener(null);
    viewBack = null;
    viewPasswardHint.setOnClickListener(null);
    viewPasswardHint = null;
    viewCerternPasswardHint.setOnClickListener(null);
    viewCerternPasswardHint = null;
    viewCerternResertPassward.setOnClickListener(null);
    viewCerternResertPassward = null;
  }
}
