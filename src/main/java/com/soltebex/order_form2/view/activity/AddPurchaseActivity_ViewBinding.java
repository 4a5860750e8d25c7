/*
 * Binds the views of the purchase-entry screen to the fields of an AddPurchaseActivity and routes
 * four click targets to its onViewClicked handler. The constructor looks up each required view by
 * id, casts it and stores it in the activity. unbind later reverses this by clearing those fields
 * and removing the listeners. Construct the binding once the activity's layout is in place, and
 * call unbind exactly once.
 */
package com.soltebex.order_form2.view.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.Button;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.luck.picture.lib.R;
import com.soltebex.common.view.MyGridView;
import com.soltebex.common.view.TitleEditView;

public class AddPurchaseActivity_ViewBinding implements Unbinder {
  private AddPurchaseActivity target;

  /**
   * Only the four clickable views are kept here, because unbind needs them to detach their
   * listeners; every other view lives solely in the target's fields.
   */
  private View viewTvEndTime;

  private View viewBtnEdit;

  private View viewBtnComplete;

  private View viewTvReserveTime;

  @UiThread
  public AddPurchaseActivity_ViewBinding(AddPurchaseActivity target) {
    // Uses the window's decor view as the search root, so the content view must already be set, or
    // the required lookups fail.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AddPurchaseActivity_ViewBinding(final AddPurchaseActivity target, View source) {
    this.target = target;

    View view;
    // The toolbar id comes from the imported R class, while every other id is taken from the fully
    // qualified R named inline.
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.etNumber = Utils.findRequiredViewAsType(source, com.soltebex.A8.dherss.R.id.et_number, "field 'etNumber'", TitleEditView.class);
    target.etContent = Utils.findRequiredViewAsType(source, com.soltebex.A8.dherss.R.id.et_content, "field 'etContent'", TitleEditView.class);
    // The untyped view is fetched first so the same instance can be cast into the field and also
    // kept for listener removal; the description string names both field and method for lookup
    // errors.
    view = Utils.findRequiredView(source, com.soltebex.A8.dherss.R.id.tv_end_time, "field 'tvEndTime' and method 'onViewClicked'");
    target.tvEndTime = Utils.castView(view, com.soltebex.A8.dherss.R.id.tv_end_time, "field 'tvEndTime'", TitleEditView.class);
    viewTvEndTime = view;
    // A debouncing listener lets a rapid double tap reach onViewClicked only once instead of
    // twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        // The clicked view is passed through, so a single handler can serve all four sources.
        target.onViewClicked(clickedView);
      }
    });
    // Plain bindings like this one get no listener, so they need only clearing in unbind.
    target.tvAddress = Utils.findRequiredViewAsType(source, com.soltebex.A8.dherss.R.id.tv_address, "field 'tvAddress'", TextView.class);
    target.btnAddress = Utils.findRequiredViewAsType(source, com.soltebex.A8.dherss.R.id.btn_address, "field 'btnAddress'", TextView.class);
    target.etRemark = Utils.findRequiredViewAsType(source, com.soltebex.A8.dherss.R.id.et_remark, "field 'etRemark'", TitleEditView.class);
    target.gvPicture = Utils.findRequiredViewAsType(source, com.soltebex.A8.dherss.R.id.gv_picture, "field 'gvPicture'", MyGridView.class);
    target.etPurchaseRemark = Utils.findRequiredViewAsType(source, com.soltebex.A8.dherss.R.id.et_purchase_remark, "field 'etPurchaseRemark'", TitleEditView.class);
    target.gvCustomerPicture = Utils.findRequiredViewAsType(source, com.soltebex.A8.dherss.R.id.gv_customer_picture, "field 'gvCustomerPicture'", MyGridView.class);
    target.etCustomerRemark = Utils.findRequiredViewAsType(source, com.soltebex.A8.dherss.R.id.et_customer_remark, "field 'etCustomerRemark'", TitleEditView.class);
    // The edit and complete buttons follow the same find, cast, remember and listen pattern as
    // tvEndTime.
    view = Utils.findRequiredView(source, com.soltebex.A8.dherss.R.id.btn_edit, "field 'btnEdit' and method 'onViewClicked'");
    target.btnEdit = Utils.castView(view, com.soltebex.A8.dherss.R.id.btn_edit, "field 'btnEdit'", Button.class);
    viewBtnEdit = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, com.soltebex.A8.dherss.R.id.btn_complete, "field 'btnComplete' and method 'onViewClicked'");
    target.btnComplete = Utils.castView(view, com.soltebex.A8.dherss.R.id.btn_complete, "field 'btnComplete'", Button.class);
    viewBtnComplete = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    target.etCost = Utils.findRequiredViewAsType(source, com.soltebex.A8.dherss.R.id.et_cost, "field 'etCost'", TitleEditView.class);
    // tvReserveTime is typed as TitleEditView rather than TextView, matching tvEndTime.
    view = Utils.findRequiredView(source, com.soltebex.A8.dherss.R.id.tv_reserve_time, "field 'tvReserveTime' and method 'onViewClicked'");
    target.tvReserveTime = Utils.castView(view, com.soltebex.A8.dherss.R.id.tv_reserve_time, "field 'tvReserveTime'", TitleEditView.class);
    viewTvReserveTime = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    target.textView27 = Utils.findRequiredViewAsType(source, com.soltebex.A8.dherss.R.id.textView27, "field 'textView27'", TextView.class);
    // Both radio buttons and their group are bound separately; no change listener is attached
    // here, so any selection handling must be wired by the activity.
    target.rbTypePurchase = Utils.findRequiredViewAsType(source, com.soltebex.A8.dherss.R.id.rb_type_purchase, "field 'rbTypePurchase'", RadioButton.class);
    target.rbTypeSelfMake = Utils.findRequiredViewAsType(source, com.soltebex.A8.dherss.R.id.rb_type_self_make, "field 'rbTypeSelfMake'", RadioButton.class);
    target.rgType = Utils.findRequiredViewAsType(source, com.soltebex.A8.dherss.R.id.rg_type, "field 'rgType'", RadioGroup.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AddPurchaseActivity target = this.target;
    // A second unbind call finds target null and throws, which enforces the once-only contract.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target before the field resets makes the guard above trip on any repeated call.
    this.target = null;

    // Nulling these fields stops the activity from holding views after unbinding.
    target.toolbar = null;
    target.etNumber = null;
    target.etContent = null;
    target.tvEndTime = null;
    target.tvAddress = null;
    target.btnAddress = null;
    target.etRemark = null;
    target.gvPicture = null;
    target.etPurchaseRemark = null;
    target.gvCustomerPicture = null;
    target.etCustomerRemark = null;
    target.btnEdit = null;
    target.btnComplete = null;
    target.etCost = null;
    target.tvReserveTime = null;
    target.textView27 = null;
    target.rbTypePurchase = null;
    target.rbTypeSelfMake = null;
    target.rgType = null;

    // Each anonymous listener captures target, so leaving it on the view would keep the activity
    // reachable through the view hierarchy.
    viewTvEndTime.setOnClickListener(null);
    viewTvEndTime = null;
    viewBtnEdit.setOnClickListener(null);
    viewBtnEdit = null;
    viewBtnComplete.setOnClickListener(null);
    viewBtnComplete = null;
    viewTvReserveTime.setOnClickListener(null);
    viewTvReserveTime = null;
  }
}
