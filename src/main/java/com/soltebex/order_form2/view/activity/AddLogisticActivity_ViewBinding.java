/*
 * Connects AddLogisticActivity's annotated fields to views found under a root view, and sends
 * clicks on eight of those views to onViewClicked. The constructor looks up each view by id,
 * checks its type and stores it in the activity field. For each clickable view it also keeps its
 * own reference and sets a debouncing listener. unbind reverses all of this in one pass: it clears
 * the activity fields, then removes each listener and drops the reference. It can run only once.
 */
package com.soltebex.order_form2.view.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.luck.picture.lib.R;
import com.soltebex.common.view.MyGridView;
import com.soltebex.common.view.TitleEditView;

public class AddLogisticActivity_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind, which uses its null state to detect a second call.
   */
  private AddLogisticActivity target;

  /**
   * Held only so unbind can remove the click listeners; there is one for each view wired to
   * onViewClicked.
   */
  private View view2131297219;
  private View view2131299648;
  private View view2131297067;
  private View view2131299647;
  private View view2131296582;
  private View view2131297582;
  private View view2131299773;
  private View view2131297579;

  @UiThread
  public AddLogisticActivity_ViewBinding(AddLogisticActivity target) {
    // Uses the window's decor view as the search root, so it must run after setContentView has
    // attached the layout or the lookups fail.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AddLogisticActivity_ViewBinding(final AddLogisticActivity target, View source) {
    this.target = target;

    View view;
    // Here R is the picture library's resource class from the imports, so the toolbar id comes
    // from it while the other ids name the app's R in full.
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    // findRequiredView throws, with a message built from this text, when the id is not in the
    // layout; castView then throws if the view is not the expected class.
    view = Utils.findRequiredView(source, com.soltebex.A8.dherss.R.id.et_serial_number, "field 'etSerialNumber' and method 'onViewClicked'");
    target.etSerialNumber = Utils.castView(view, com.soltebex.A8.dherss.R.id.et_serial_number, "field 'etSerialNumber'", TitleEditView.class);
    view2131297219 = view;
    // DebouncingOnClickListener drops a repeat click that arrives before the previous one is
    // handled, so a quick double tap runs onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, com.soltebex.A8.dherss.R.id.tv_logistic_type, "field 'tvLogisticType' and method 'onViewClicked'");
    target.tvLogisticType = Utils.castView(view, com.soltebex.A8.dherss.R.id.tv_logistic_type, "field 'tvLogisticType'", TitleEditView.class);
    view2131299648 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Views with no click handling are only looked up and cast; they get no listener and no stored
    // reference.
    target.etLogisticNumber = Utils.findRequiredViewAsType(source, com.soltebex.A8.dherss.R.id.et_logistic_number, "field 'etLogisticNumber'", TitleEditView.class);
    view = Utils.findRequiredView(source, com.soltebex.A8.dherss.R.id.et_logistic_company, "field 'etLogisticCompany' and method 'onViewClicked'");
    target.etLogisticCompany = Utils.castView(view, com.soltebex.A8.dherss.R.id.et_logistic_company, "field 'etLogisticCompany'", TitleEditView.class);
    view2131297067 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.etLogisticContent = Utils.findRequiredViewAsType(source, com.soltebex.A8.dherss.R.id.et_logistic_content, "field 'etLogisticContent'", TitleEditView.class);
    view = Utils.findRequiredView(source, com.soltebex.A8.dherss.R.id.tv_logistic_time, "field 'tvLogisticTime' and method 'onViewClicked'");
    target.tvLogisticTime = Utils.castView(view, com.soltebex.A8.dherss.R.id.tv_logistic_time, "field 'tvLogisticTime'", TitleEditView.class);
    view2131299647 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.etRemark = Utils.findRequiredViewAsType(source, com.soltebex.A8.dherss.R.id.et_remark, "field 'etRemark'", TitleEditView.class);
    target.gvPicture = Utils.findRequiredViewAsType(source, com.soltebex.A8.dherss.R.id.gv_picture, "field 'gvPicture'", MyGridView.class);
    view = Utils.findRequiredView(source, com.soltebex.A8.dherss.R.id.btn_logistic_submit, "field 'btnLogisticSubmit' and method 'onViewClicked'");
    target.btnLogisticSubmit = Utils.castView(view, com.soltebex.A8.dherss.R.id.btn_logistic_submit, "field 'btnLogisticSubmit'", Button.class);
    view2131296582 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, com.soltebex.A8.dherss.R.id.iv_code, "field 'ivCode' and method 'onViewClicked'");
    target.ivCode = Utils.castView(view, com.soltebex.A8.dherss.R.id.iv_code, "field 'ivCode'", ImageView.class);
    view2131297582 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.etLogisticDistance = Utils.findRequiredViewAsType(source, com.soltebex.A8.dherss.R.id.et_logistic_distance, "field 'etLogisticDistance'", TitleEditView.class);
    target.etLogisticPrice = Utils.findRequiredViewAsType(source, com.soltebex.A8.dherss.R.id.et_logistic_price, "field 'etLogisticPrice'", TitleEditView.class);
    view = Utils.findRequiredView(source, com.soltebex.A8.dherss.R.id.tv_plan_finish_time, "field 'tvPlanFinishTime' and method 'onViewClicked'");
    target.tvPlanFinishTime = Utils.castView(view, com.soltebex.A8.dherss.R.id.tv_plan_finish_time, "field 'tvPlanFinishTime'", TitleEditView.class);
    view2131299773 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.etLogisticKg = Utils.findRequiredViewAsType(source, com.soltebex.A8.dherss.R.id.et_logistic_kg, "field 'etLogisticKg'", TitleEditView.class);
    // The clear button is wired for clicks only; the activity has no field for it.
    view = Utils.findRequiredView(source, com.soltebex.A8.dherss.R.id.iv_clear_company, "method 'onViewClicked'");
    view2131297579 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    AddLogisticActivity target = this.target;
    // A second call fails here instead of clearing the fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared first so the binding stops holding the activity.
    this.target = null;

    // Drops the activity's view references so they do not outlive the layout.
    target.toolbar = null;
    target.etSerialNumber = null;
    target.tvLogisticType = null;
    target.etLogisticNumber = null;
    target.etLogisticCompany = null;
    target.etLogisticContent = null;
    target.tvLogisticTime = null;
    target.etRemark = null;
    target.gvPicture = null;
    target.btnLogisticSubmit = null;
    target.ivCode = null;
    target.etLogisticDistance = null;
    target.etLogisticPrice = null;
    target.tvPlanFinishTime = null;
    target.etLogisticKg = null;

    // Removing each listener ends that view's link to target, which every anonymous listener
    // captures.
    view2131297219.setOnClickListener(null);
    view2131297219 = null;
    view2131299648.setOnClickListener(null);
    view2131299648 = null;
    view2131297067.setOnClickListener(null);
    view2131297067 = null;
    view2131299647.setOnClickListener(null);
    view2131299647 = null;
    view2131296582.setOnClickListener(null);
    view2131296582 = null;
    view2131297582.setOnClickListener(null);
    view2131297582 = null;
    view2131299773.setOnClickListener(null);
    view2131299773 = null;
    view2131297579.setOnClickListener(null);
    view2131297579 = null;
  }
}
