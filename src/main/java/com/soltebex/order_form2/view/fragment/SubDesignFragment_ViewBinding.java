/*
 * Binds eleven views of the sub-order design layout into SubDesignFragment fields and later
 * releases them. Four of these views (the finish text, the add button, the edit button and the
 * content block) also get a debouncing click listener that forwards to the fragment's
 * onViewClicked. This object keeps those four so unbind can remove their listeners after it has
 * nulled the fragment fields. The ids match those in the fragment's @BindView and @OnClick
 * annotations.
 */
package com.soltebex.order_form2.view.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.soltebex.A8.dherss.R;

public class SubDesignFragment_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until the first unbind; the null check in unbind relies on that.
   */
  private SubDesignFragment target;

  /**
   * Kept apart from the fragment fields because those are nulled before the listeners are removed.
   */
  private View viewTvDesignDone;

  private View viewBtnOrderAddDesign;

  private View viewBtnDesignEdit;

  private View viewLlDesignContent;

  @UiThread
  public SubDesignFragment_ViewBinding(final SubDesignFragment target, View source) {
    this.target = target;

    View view;
    // Looked up untyped first so the same view object can be cast into the field and stored for
    // unbind.
    view = Utils.findRequiredView(source, R.id.tv_design_done, "field 'tvDesignDone' and method 'onViewClicked'");
    target.tvDesignDone = Utils.castView(view, R.id.tv_design_done, "field 'tvDesignDone'", TextView.class);
    viewTvDesignDone = view;
    // The debouncing listener drops clicks that arrive before the main thread runs the re-enable
    // step posted by the previous click, so a double tap on the finish text opens one dialog.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_order_add_design, "field 'btnOrderAddDesign' and method 'onViewClicked'");
    target.btnOrderAddDesign = Utils.castView(view, R.id.btn_order_add_design, "field 'btnOrderAddDesign'", TextView.class);
    viewBtnOrderAddDesign = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // Fields without a listener are found and cast in one call.
    target.llDesigns = Utils.findRequiredViewAsType(source, R.id.ll_designs, "field 'llDesigns'", LinearLayout.class);
    target.tvNoData = Utils.findRequiredViewAsType(source, R.id.tv_no_data, "field 'tvNoData'", TextView.class);
    target.tvDesignDepartmentName2 = Utils.findRequiredViewAsType(source, R.id.tv_design_department_name2, "field 'tvDesignDepartmentName2'", TextView.class);
    target.tvDesignCreateUser = Utils.findRequiredViewAsType(source, R.id.tv_design_create_user, "field 'tvDesignCreateUser'", TextView.class);
    target.tvDesignCreateTime = Utils.findRequiredViewAsType(source, R.id.tv_design_create_time, "field 'tvDesignCreateTime'", TextView.class);
    view = Utils.findRequiredView(source, R.id.btn_design_edit, "field 'btnDesignEdit' and method 'onViewClicked'");
    target.btnDesignEdit = Utils.castView(view, R.id.btn_design_edit, "field 'btnDesignEdit'", TextView.class);
    viewBtnDesignEdit = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.tvDesignStatus = Utils.findRequiredViewAsType(source, R.id.tv_design_status, "field 'tvDesignStatus'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_design_content, "field 'llDesignContent' and method 'onViewClicked'");
    target.llDesignContent = Utils.castView(view, R.id.ll_design_content, "field 'llDesignContent'", LinearLayout.class);
    viewLlDesignContent = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.llProductDesignContent = Utils.findRequiredViewAsType(source, R.id.ll_product_design_content, "field 'llProductDesignContent'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // Reading and then clearing target first makes a second unbind throw.
    SubDesignFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvDesignDone = null;
    target.btnOrderAddDesign = null;
    target.llDesigns = null;
    target.tvNoData = null;
    target.tvDesignDepartmentName2 = null;
    target.tvDesignCreateUser = null;
    target.tvDesignCreateTime = null;
    target.btnDesignEdit = null;
    target.tvDesignStatus = null;
    target.llDesignContent = null;
    target.llProductDesignContent = null;

    // Detaching the listeners removes their reference to the fragment from views that may outlive
    // the binding.
    viewTvDesignDone.setOnClickListener(null);
    viewTvDesignDone = null;
    viewBtnOrderAddDesign.setOnClickListener(null);
    viewBtnOrderAddDesign = null;
    viewBtnDesignEdit.setOnClickListener(null);
    viewBtnDesignEdit = null;
    viewLlDesignContent.setOnClickListener(null);
    viewLlDesignContent = null;
  }
}
