/*
 * Looks up each widget that ApprovalSubmitActivityV2Submit declares as a field in a view tree,
 * stores it in that field, and clears the fields again on unbind. The one-argument constructor
 * searches the activity's window decor view, so the activity's content view must already be set.
 * The two-argument form searches any root it is given. No click listeners are attached here, so
 * the binding keeps no view references beyond the target, and unbind is valid exactly once per
 * binding.
 */
package com.soltebex.oa.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.soltebex.A8.dherss.R;
import com.soltebex.common.view.MyGridView;
import com.soltebex.common.view.TitleEditView;

public class ApprovalSubmitActivityV2Submit_ViewBinding implements Unbinder {
  /**
   * Held only until unbind; a null value afterwards marks the binding as cleared.
   */
  private ApprovalSubmitActivityV2Submit target;

  @UiThread
  public ApprovalSubmitActivityV2Submit_ViewBinding(ApprovalSubmitActivityV2Submit target) {
    // Uses the decor view so the lookups cover the whole window, including the layout passed to
    // setContentView.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ApprovalSubmitActivityV2Submit_ViewBinding(ApprovalSubmitActivityV2Submit target,
      View source) {
    this.target = target;

    // Each lookup throws IllegalStateException, with the quoted field name in its message, if the
    // id is absent from source or the view is not of the given class. A layout change that drops
    // or retypes one of these ids therefore fails here rather than later on a null field. In this
    // layout tv_back must be an ImageView.
    target.tvBack = Utils.findRequiredViewAsType(source, R.id.tv_back, "field 'tvBack'", ImageView.class);
    target.tvSubmit = Utils.findRequiredViewAsType(source, R.id.tv_submit, "field 'tvSubmit'", TextView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.commonTitleRL = Utils.findRequiredViewAsType(source, R.id.common_title_RL, "field 'commonTitleRL'", RelativeLayout.class);
    target.etApprovalContext = Utils.findRequiredViewAsType(source, R.id.et_approval_context, "field 'etApprovalContext'", TitleEditView.class);
    target.ivApprovalType = Utils.findRequiredViewAsType(source, R.id.iv_approval_type, "field 'ivApprovalType'", ImageView.class);
    target.tvBillType = Utils.findRequiredViewAsType(source, R.id.tv_bill_type, "field 'tvBillType'", TextView.class);
    target.tvReasonAndValue = Utils.findRequiredViewAsType(source, R.id.tv_reason_and_value, "field 'tvReasonAndValue'", TextView.class);
    target.lloutApprovalType = Utils.findRequiredViewAsType(source, R.id.llout_approval_type, "field 'lloutApprovalType'", LinearLayout.class);
    target.tvPhoto = Utils.findRequiredViewAsType(source, R.id.tv_photo, "field 'tvPhoto'", TextView.class);
    target.gvPicture = Utils.findRequiredViewAsType(source, R.id.gv_picture, "field 'gvPicture'", MyGridView.class);
    target.gvSendRange = Utils.findRequiredViewAsType(source, R.id.gv_send_range, "field 'gvSendRange'", MyGridView.class);
    target.tvReader = Utils.findRequiredViewAsType(source, R.id.tv_reader, "field 'tvReader'", TextView.class);
    target.gvReadRange = Utils.findRequiredViewAsType(source, R.id.gv_read_range, "field 'gvReadRange'", MyGridView.class);
    // The three radio buttons are bound as separate fields alongside their RadioGroup; this class
    // neither reads nor sets any checked state.
    target.rbOaApprovalTypeService = Utils.findRequiredViewAsType(source, R.id.rb_oa_approval_type_service, "field 'rbOaApprovalTypeService'", RadioButton.class);
    target.rbOaApprovalTypeOrder = Utils.findRequiredViewAsType(source, R.id.rb_oa_approval_type_order, "field 'rbOaApprovalTypeOrder'", RadioButton.class);
    target.rbOaApprovalTypeOther = Utils.findRequiredViewAsType(source, R.id.rb_oa_approval_type_other, "field 'rbOaApprovalTypeOther'", RadioButton.class);
    target.rgOaApprovalBindType = Utils.findRequiredViewAsType(source, R.id.rg_oa_approval_bind_type, "field 'rgOaApprovalBindType'", RadioGroup.class);
    target.tvOaApprovalAddTypeTitle = Utils.findRequiredViewAsType(source, R.id.tv_oa_approval_add_type_title, "field 'tvOaApprovalAddTypeTitle'", TextView.class);
    target.ivBtnOaApprovalAddType = Utils.findRequiredViewAsType(source, R.id.iv_btn_oa_approval_add_type, "field 'ivBtnOaApprovalAddType'", ImageView.class);
    target.tvApprovalBindNumber = Utils.findRequiredViewAsType(source, R.id.tv_approval_bind_number, "field 'tvApprovalBindNumber'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // Copies target to a local and clears the field before nulling views, so a second unbind hits
    // the null check and throws instead of running again.
    ApprovalSubmitActivityV2Submit target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields drops the activity's references to these views, so the activity must not
    // touch them after unbind.
    target.tvBack = null;
    target.tvSubmit = null;
    target.tvTitle = null;
    target.commonTitleRL = null;
    target.etApprovalContext = null;
    target.ivApprovalType = null;
    target.tvBillType = null;
    target.tvReasonAndValue = null;
    target.lloutApprovalType = null;
    target.tvPhoto = null;
    target.gvPicture = null;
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
  }
}
