/*
 * Fills the approval row holder's 25 view fields from the inflated item_approval layout. The
 * constructor looks up each id inside source and casts it to the field's type, and unbind nulls
 * every field and forgets the holder. ButterKnife.bind in the holder's constructor finds this
 * class by its name, so this binding runs once per inflated row, and unbind may be called only
 * once after it.
 */
package com.soltebex.oa.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.soltebex.A8.dherss.R;

public class ApprovalAdapter$ViewHolder_ViewBinding implements Unbinder {
  private ApprovalAdapter.ViewHolder target;

  @UiThread
  public ApprovalAdapter$ViewHolder_ViewBinding(ApprovalAdapter.ViewHolder target, View source) {
    // The holder is kept only so that unbind can clear its fields later.
    this.target = target;

    // Each lookup is required: a layout missing any of these ids, or holding a different view type
    // under one, makes this constructor throw and the row cannot be created.
    target.ivAvatar = Utils.findRequiredViewAsType(source, R.id.iv_avatar, "field 'ivAvatar'", ImageView.class);
    target.tvApplicantname = Utils.findRequiredViewAsType(source, R.id.tv_applicantname, "field 'tvApplicantname'", TextView.class);
    target.tvApplicationDate = Utils.findRequiredViewAsType(source, R.id.tv_applicationDate, "field 'tvApplicationDate'", TextView.class);
    target.tvApprovalType = Utils.findRequiredViewAsType(source, R.id.tv_approval_type, "field 'tvApprovalType'", TextView.class);
    target.tvApproverlName = Utils.findRequiredViewAsType(source, R.id.tv_approverl_name, "field 'tvApproverlName'", TextView.class);
    // The adapter shows or hides lloutDescribeApproval according to the approval status.
    target.lloutDescribeApproval = Utils.findRequiredViewAsType(source, R.id.llout_describe_approval, "field 'lloutDescribeApproval'", LinearLayout.class);
    target.tvCopyName = Utils.findRequiredViewAsType(source, R.id.tv_copyName, "field 'tvCopyName'", TextView.class);
    target.llCopyName = Utils.findRequiredViewAsType(source, R.id.ll_copyName, "field 'llCopyName'", LinearLayout.class);
    // These are the content text and the bill-type block (icon, label, reason-and-value text and
    // container) that the adapter fills according to the approval type.
    target.tvApprovalContent = Utils.findRequiredViewAsType(source, R.id.tv_approvalContent, "field 'tvApprovalContent'", TextView.class);
    target.ivApprovalType = Utils.findRequiredViewAsType(source, R.id.iv_approval_type, "field 'ivApprovalType'", ImageView.class);
    target.tvBillType = Utils.findRequiredViewAsType(source, R.id.tv_bill_type, "field 'tvBillType'", TextView.class);
    target.tvReasonAndValue = Utils.findRequiredViewAsType(source, R.id.tv_reason_and_value, "field 'tvReasonAndValue'", TextView.class);
    target.lloutApprovalType = Utils.findRequiredViewAsType(source, R.id.llout_approval_type, "field 'lloutApprovalType'", LinearLayout.class);
    // The adapter fills its per-step text through views it finds by these same ids inside each
    // inflated suggestion row, not through these holder fields.
    target.ivApprovalStatus = Utils.findRequiredViewAsType(source, R.id.iv_approval_status, "field 'ivApprovalStatus'", ImageView.class);
    target.tvApprovalername = Utils.findRequiredViewAsType(source, R.id.tv_approvalername, "field 'tvApprovalername'", TextView.class);
    target.tvApprovalAgreeornot = Utils.findRequiredViewAsType(source, R.id.tv_approval_agreeornot, "field 'tvApprovalAgreeornot'", TextView.class);
    target.tvAgreevalue = Utils.findRequiredViewAsType(source, R.id.tv_agreevalue, "field 'tvAgreevalue'", TextView.class);
    target.lloutAgreevalue = Utils.findRequiredViewAsType(source, R.id.llout_agreevalue, "field 'lloutAgreevalue'", LinearLayout.class);
    target.tvApprovaltime = Utils.findRequiredViewAsType(source, R.id.tv_approvaltime, "field 'tvApprovaltime'", TextView.class);
    target.tvAgreeornot = Utils.findRequiredViewAsType(source, R.id.tv_agreeornot, "field 'tvAgreeornot'", TextView.class);
    // lloutAdd receives those suggestion rows. lloutApprovalReply is hidden when there are no
    // process sheets, and lloutShenpiButton shows only for pending approvals assigned to the
    // current user.
    target.lloutAdd = Utils.findRequiredViewAsType(source, R.id.llout_add, "field 'lloutAdd'", LinearLayout.class);
    target.lloutListReply = Utils.findRequiredViewAsType(source, R.id.llout_list_reply, "field 'lloutListReply'", LinearLayout.class);
    target.lloutApprovalReply = Utils.findRequiredViewAsType(source, R.id.llout_approval_reply, "field 'lloutApprovalReply'", LinearLayout.class);
    target.tvOperation = Utils.findRequiredViewAsType(source, R.id.tv_operation, "field 'tvOperation'", TextView.class);
    target.lloutShenpiButton = Utils.findRequiredViewAsType(source, R.id.llout_shenpi_button, "field 'lloutShenpiButton'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // The null check makes a repeated unbind throw. Clearing this.target before the fields marks
    // the binding as spent.
    ApprovalAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivAvatar = null;
    target.tvApplicantname = null;
    target.tvApplicationDate = null;
    target.tvApprovalType = null;
    target.tvApproverlName = null;
    target.lloutDescribeApproval = null;
    target.tvCopyName = null;
    target.llCopyName = null;
    target.tvApprovalContent = null;
    target.ivApprovalType = null;
    target.tvBillType = null;
    target.tvReasonAndValue = null;
    target.lloutApprovalType = null;
    target.ivApprovalStatus = null;
    target.tvApprovalername = null;
    target.tvApprovalAgreeornot = null;
    target.tvAgreevalue = null;
    target.lloutAgreevalue = null;
    target.tvApprovaltime = null;
    target.tvAgreeornot = null;
    target.lloutAdd = null;
    target.lloutListReply = null;
    target.lloutApprovalReply = null;
    target.tvOperation = null;
    target.lloutShenpiButton = null;
  }
}
