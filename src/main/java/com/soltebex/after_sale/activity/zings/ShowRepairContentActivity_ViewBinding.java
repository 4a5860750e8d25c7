/*
 * Connects ShowRepairContentActivity's annotated fields to views in its layout and routes clicks
 * on tv_right, tv_left and shenpi_btn to the activity's onClick. The constructors look up each id
 * under a root view with required lookups, which fail when the id is absent or the view has the
 * wrong type. unbind reverses all of this by clearing the fields and the three listeners, and it
 * may run only once per binding.
 */
package com.soltebex.after_sale.activity.zings;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.soltebex.A8.dherss.R;
import com.soltebex.common.view.MyGridView;

public class ShowRepairContentActivity_ViewBinding implements Unbinder {
  /**
   * Non-null while the binding is active; unbind sets it to null and uses that to reject a second
   * call.
   */
  private ShowRepairContentActivity target;

  /**
   * The three clickable views are kept so unbind can remove their listeners after the activity
   * fields are cleared.
   */
  private View tvRightView;

  private View tvLeftView;

  private View shenpiBtnView;

  @UiThread
  public ShowRepairContentActivity_ViewBinding(ShowRepairContentActivity target) {
    // Uses the window's decor view as the root, so the content view must already be set, as
    // onCreate does before it binds.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ShowRepairContentActivity_ViewBinding(final ShowRepairContentActivity target, View source) {
    this.target = target;

    // Reused for each clickable view, because these need both a field cast and a listener.
    View view;
    target.gvPicture = Utils.findRequiredViewAsType(source, R.id.gv_picture, "field 'gvPicture'", MyGridView.class);
    target.lin_view = Utils.findRequiredViewAsType(source, R.id.lin_view, "field 'lin_view'", LinearLayout.class);
    target.tv_add_parts = Utils.findRequiredViewAsType(source, R.id.tv_add_parts, "field 'tv_add_parts'", TextView.class);
    target.engineer = Utils.findRequiredViewAsType(source, R.id.engineer, "field 'engineer'", TextView.class);
    target.et_inspection_card = Utils.findRequiredViewAsType(source, R.id.et_inspection_card, "field 'et_inspection_card'", EditText.class);
    target.et_ault_phenomenon = Utils.findRequiredViewAsType(source, R.id.et_ault_phenomenon, "field 'et_ault_phenomenon'", EditText.class);
    target.et_cause = Utils.findRequiredViewAsType(source, R.id.et_cause, "field 'et_cause'", EditText.class);
    target.et_solution = Utils.findRequiredViewAsType(source, R.id.et_solution, "field 'et_solution'", EditText.class);
    target.et_spare_parts = Utils.findRequiredViewAsType(source, R.id.et_spare_parts, "field 'et_spare_parts'", EditText.class);
    target.et_repair_situation = Utils.findRequiredViewAsType(source, R.id.et_repair_situation, "field 'et_repair_situation'", EditText.class);
    target.rg_set_options = Utils.findRequiredViewAsType(source, R.id.rg_set_options, "field 'rg_set_options'", RadioGroup.class);
    target.rb_great_satisfaction = Utils.findRequiredViewAsType(source, R.id.rb_great_satisfaction, "field 'rb_great_satisfaction'", RadioButton.class);
    target.rb_satisfaction = Utils.findRequiredViewAsType(source, R.id.rb_satisfaction, "field 'rb_satisfaction'", RadioButton.class);
    target.rb_yawp = Utils.findRequiredViewAsType(source, R.id.rb_yawp, "field 'rb_yawp'", RadioButton.class);
    target.et_yawp_causes = Utils.findRequiredViewAsType(source, R.id.et_yawp_causes, "field 'et_yawp_causes'", EditText.class);
    target.ed_customer_opinion = Utils.findRequiredViewAsType(source, R.id.ed_customer_opinion, "field 'ed_customer_opinion'", EditText.class);
    target.iv_customer_sign = Utils.findRequiredViewAsType(source, R.id.img_customer_sign, "field 'iv_customer_sign'", ImageView.class);
    target.lin_reason = Utils.findRequiredViewAsType(source, R.id.lin_reason, "field 'lin_reason'", LinearLayout.class);
    // Looked up as a plain View first so the same object can take the listener after the cast.
    view = Utils.findRequiredView(source, R.id.tv_right, "field 'tv_right' and method 'onClick'");
    target.tv_right = Utils.castView(view, R.id.tv_right, "field 'tv_right'", TextView.class);
    tvRightView = view;
    // The debouncing listener drops a second click that arrives right after the first, so a double
    // tap calls onClick only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_left, "field 'tv_left' and method 'onClick'");
    target.tv_left = Utils.castView(view, R.id.tv_left, "field 'tv_left'", ImageView.class);
    tvLeftView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tv_title_bar = Utils.findRequiredViewAsType(source, R.id.tv_title_bar, "field 'tv_title_bar'", TextView.class);
    target.ll_content = Utils.findRequiredViewAsType(source, R.id.ll_content, "field 'll_content'", LinearLayout.class);
    target.iv_erweima = Utils.findRequiredViewAsType(source, R.id.iv_erweima, "field 'iv_erweima'", ImageView.class);
    target.tv_determine = Utils.findRequiredViewAsType(source, R.id.tv_determine, "field 'tv_determine'", TextView.class);
    target.tv_name = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tv_name'", TextView.class);
    target.tv_number = Utils.findRequiredViewAsType(source, R.id.tv_number, "field 'tv_number'", TextView.class);
    target.ll_btn_shenpi = Utils.findRequiredViewAsType(source, R.id.ll_btn_shenpi, "field 'll_btn_shenpi'", LinearLayout.class);
    target.llout_suggest = Utils.findRequiredViewAsType(source, R.id.llout_suggest, "field 'llout_suggest'", LinearLayout.class);
    target.tv_suggest = Utils.findRequiredViewAsType(source, R.id.tv_suggest, "field 'tv_suggest'", TextView.class);
    // shenpi_btn has no field on the activity; only its click listener is bound.
    view = Utils.findRequiredView(source, R.id.shenpi_btn, "method 'onClick'");
    shenpiBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ShowRepairContentActivity target = this.target;
    // Calling unbind a second time throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing the fields drops the activity's references to the views; any later use of them
    // throws a NullPointerException.
    target.gvPicture = null;
    target.lin_view = null;
    target.tv_add_parts = null;
    target.engineer = null;
    target.et_inspection_card = null;
    target.et_ault_phenomenon = null;
    target.et_cause = null;
    target.et_solution = null;
    target.et_spare_parts = null;
    target.et_repair_situation = null;
    target.rg_set_options = null;
    target.rb_great_satisfaction = null;
    target.rb_satisfaction = null;
    target.rb_yawp = null;
    target.et_yawp_causes = null;
    target.ed_customer_opinion = null;
    target.iv_customer_sign = null;
    target.lin_reason = null;
    target.tv_right = null;
    target.tv_left = null;
    target.tv_title_bar = null;
    target.ll_content = null;
    target.iv_erweima = null;
    target.tv_determine = null;
    target.tv_name = null;
    target.tv_number = null;
    target.ll_btn_shenpi = null;
    target.llout_suggest = null;
    target.tv_suggest = null;

    // Removing the listeners stops the views from holding callbacks that still reference the
    // target.
    tvRightView.setOnClickListener(null);
    tvRightView = null;
    tvLeftView.setOnClickListener(null);
    tvLeftView = null;
    shenpiBtnView.setOnClickListener(null);
    shenpiBtnView = null;
  }
}
