/*
 * Connects GeneralApprovalNewAct's view fields to widgets in its layout, and sends clicks on the
 * back button, the submit text and the add-type image to the activity's single OnClick handler.
 * The constructor finds each view by resource id under a root view, casts it to the field's type
 * and stores it on the activity. unbind undoes this exactly once: it nulls those fields and
 * detaches the three listeners whose views it kept.
 */
package com.soltebex.oa.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.soltebex.A8.dherss.R;
import com.soltebex.common.view.MyGridView;
import com.soltebex.common.view.TitleEditView;

public class GeneralApprovalNewAct_ViewBinding implements Unbinder {
  /**
   * Activity being bound; set to null by unbind, which is how a second unbind call is detected.
   */
  private GeneralApprovalNewAct target;

  /**
   * Click-bound views are kept here as well as on the activity, so unbind can remove their
   * listeners after the activity's fields are cleared.
   */
  private View viewListBackBtn;

  private View viewTvSubmit;

  private View viewIvBtnOaApprovalAddType;

  @UiThread
  public GeneralApprovalNewAct_ViewBinding(GeneralApprovalNewAct target) {
    // Uses the window's decor view as the search root, so the activity's content view must already
    // be set or the required lookups below fail.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public GeneralApprovalNewAct_ViewBinding(final GeneralApprovalNewAct target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is not found under source; the description string names
    // the field and the method in that error.
    view = Utils.findRequiredView(source, R.id.list_back_btn, "field 'listBackBtn' and method 'OnClick'");
    target.listBackBtn = Utils.castView(view, R.id.list_back_btn, "field 'listBackBtn'", ImageView.class);
    viewListBackBtn = view;
    // The debounced listener passes the clicked view to OnClick, so OnClick must tell the three
    // click targets apart by id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.OnClick(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_submit, "field 'tvSubmit' and method 'OnClick'");
    target.tvSubmit = Utils.castView(view, R.id.tv_submit, "field 'tvSubmit'", TextView.class);
    viewTvSubmit = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.OnClick(clickedView);
      }
    });
    // Views without click handlers are looked up and cast in one step; a missing id or a different
    // widget type in the layout fails here, at bind time.
    target.etApprovalContext = Utils.findRequiredViewAsType(source, R.id.et_approval_context, "field 'etApprovalContext'", TitleEditView.class);
    target.tvPhoto = Utils.findRequiredViewAsType(source, R.id.tv_photo, "field 'tvPhoto'", TextView.class);
    target.gvPicture = Utils.findRequiredViewAsType(source, R.id.gv_picture, "field 'gvPicture'", MyGridView.class);
    target.tvSend = Utils.findRequiredViewAsType(source, R.id.tv_send, "field 'tvSend'", TextView.class);
    target.gvSendRange = Utils.findRequiredViewAsType(source, R.id.gv_send_range, "field 'gvSendRange'", MyGridView.class);
    target.tvReader = Utils.findRequiredViewAsType(source, R.id.tv_reader, "field 'tvReader'", TextView.class);
    target.gvReadRange = Utils.findRequiredViewAsType(source, R.id.gv_read_range, "field 'gvReadRange'", MyGridView.class);
    target.rbOaApprovalTypeService = Utils.findRequiredViewAsType(source, R.id.rb_oa_approval_type_service, "field 'rbOaApprovalTypeService'", RadioButton.class);
    target.rbOaApprovalTypeOrder = Utils.findRequiredViewAsType(source, R.id.rb_oa_approval_type_order, "field 'rbOaApprovalTypeOrder'", RadioButton.class);
    target.rbOaApprovalTypeOther = Utils.findRequiredViewAsType(source, R.id.rb_oa_approval_type_other, "field 'rbOaApprovalTypeOther'", RadioButton.class);
    target.rgOaApprovalBindType = Utils.findRequiredViewAsType(source, R.id.rg_oa_approval_bind_type, "field 'rgOaApprovalBindType'", RadioGroup.class);
    target.tvOaApprovalAddTypeTitle = Utils.findRequiredViewAsType(source, R.id.tv_oa_approval_add_type_title, "field 'tvOaApprovalAddTypeTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.iv_btn_oa_approval_add_type, "field 'ivBtnOaApprovalAddType' and method 'OnClick'");
    target.ivBtnOaApprovalAddType = Utils.castView(view, R.id.iv_btn_oa_approval_add_type, "field 'ivBtnOaApprovalAddType'", ImageView.class);
    viewIvBtnOaApprovalAddType = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.OnClick(clickedView);
      }
    });
    target.tvApprovalBindNumber = Utils.findRequiredViewAsType(source, R.id.tv_approval_bind_number, "field 'tvApprovalBindNumber'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    GeneralApprovalNewAct target = this.target;
    // A second unbind is rejected rather than repeated without effect.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target before the field resets makes any later unbind call fail the check above.
    this.target = null;

    target.listBackBtn = null;
    target.tvSubmit = null;
    target.etApprovalContext = null;
    target.tvPhoto = null;
    target.gvPicture = null;
    target.tvSend = null;
    target.gvSendRange = null;
    target.tvReader = null;
    target.gvReadRange = null;
    target.rbOaApprovalTypeService = null;
    target.rbOaApprovalTypeOrder = null;
    target.rbOaApprovalTypeOther = null;
    target.rgOaApprovalBindType = null;
    target.tvOaApprovalAddTypeTitle = null;
    target.ivBtnOaApprovalAddType = null;
    target.tvApprovalBindNumber = null;

    // Detaching the listeners drops the anonymous classes, which capture target, so the views no
    // longer reference the activity through them.
    viewListBackBtn.setOnClickListener(null);
    viewListBackBtn = null;
    viewTvSubmit.setOnClickListener(null);
    viewTvSubmit = null;
    viewIvBtnOaApprovalAddType.setOnClickListener(null);
    viewIvBtnOaApprovalAddType = null;
  }
}
