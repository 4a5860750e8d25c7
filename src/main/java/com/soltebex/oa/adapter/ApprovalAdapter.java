/*
 * Feeds approval cards to a RecyclerView. onCreateViewHolder inflates item_approval and also
 * stores the LayoutInflater that bindApproval later reuses for suggestion rows, so a holder must
 * be created before any bind. bindApproval reads the Approval at the position and fills the
 * applicant header, the content, a type-specific summary line, the status label and the approve
 * buttons. It then rebuilds one child row per ProcessSheet inside lloutAdd. A row click is passed
 * with its position to the listener set through setOnItemClickListener, if one is set.
 */
package com.soltebex.oa.adapter;

import com.google.devtools.build.android.desugar.runtime.ThrowableExtension;
import a8.soltebex.com.precommon.util.DateUtils;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.soltebex.A8.dherss.R;
import com.soltebex.common.api.AppState;
import com.soltebex.common.utils.ImageViewUtils;
import com.soltebex.common.utils.MiscUtils;
import com.soltebex.oa.bean.approval.Approval;
import com.soltebex.oa.bean.approval.ProcessSheet;
import com.soltebex.order_form2.bean.OnItemClickListener;

import java.util.ArrayList;
import java.util.List;

public class ApprovalAdapter extends RecyclerView.Adapter<ApprovalAdapter.ViewHolder> {

    /**
     * The backing list is held by reference: getItemCount and bindApproval read it directly, so a
     * caller that changes it must notify the adapter.
     */
    private List<Approval> approvals;


    /**
     * Supplies strings and colors while binding; it comes from the constructor.
     */
    private Context context;
    /**
     * The constructor does not set this. Each onCreateViewHolder reassigns it from the parent's
     * context, and bindApproval uses it to inflate suggestion rows.
     */
    private LayoutInflater inflater;
    /**
     * This is optional; while it is null, row clicks do nothing.
     */
    private OnItemClickListener itemClickListener;

    /**
     * All binding happens in bindApproval. The position passed here is the one the click listener
     * later reports.
     */
    @Override
    public void onBindViewHolder(ViewHolder holder, final int position) {
        bindApproval(holder, position);

    }

    /**
     * The class is non-static, so each holder keeps a reference to its adapter. rootView is the
     * whole card and receives the click listener.
     */
    class ViewHolder extends RecyclerView.ViewHolder {
        View rootView;
        @BindView(R.id.iv_avatar)
        ImageView ivAvatar;
        @BindView(R.id.tv_applicantname)
        TextView tvApplicantname;
        @BindView(R.id.tv_applicationDate)
        TextView tvApplicationDate;
        @BindView(R.id.tv_approval_type)
        TextView tvApprovalType;
        @BindView(R.id.tv_approverl_name)
        TextView tvApproverlName;
        @BindView(R.id.llout_describe_approval)
        LinearLayout lloutDescribeApproval;
        @BindView(R.id.tv_copyName)
        TextView tvCopyName;
        @BindView(R.id.ll_copyName)
        LinearLayout llCopyName;
        @BindView(R.id.tv_approvalContent)
        TextView tvApprovalContent;
        @BindView(R.id.iv_approval_type)
        ImageView ivApprovalType;
        @BindView(R.id.tv_bill_type)
        TextView tvBillType;
        @BindView(R.id.tv_reason_and_value)
        TextView tvReasonAndValue;
        @BindView(R.id.llout_approval_type)
        LinearLayout lloutApprovalType;
        @BindView(R.id.iv_approval_status)
        ImageView ivApprovalStatus;
        @BindView(R.id.tv_approvalername)
        TextView tvApprovalername;
        @BindView(R.id.tv_approval_agreeornot)
        TextView tvApprovalAgreeornot;
        @BindView(R.id.tv_agreevalue)
        TextView tvAgreevalue;
        @BindView(R.id.llout_agreevalue)
        LinearLayout lloutAgreevalue;
        @BindView(R.id.tv_approvaltime)
        TextView tvApprovaltime;
        @BindView(R.id.tv_agreeornot)
        TextView tvAgreeornot;
        @BindView(R.id.llout_add)
        LinearLayout lloutAdd;
        @BindView(R.id.llout_list_reply)
        LinearLayout lloutListReply;
        @BindView(R.id.llout_approval_reply)
        LinearLayout lloutApprovalReply;
        @BindView(R.id.tv_operation)
        TextView tvOperation;
        /**
         * 审批按钮
         */
        @BindView(R.id.llout_shenpi_button)
        LinearLayout lloutShenpiButton;

        ViewHolder(View itemView) {
            super(itemView);
            // ButterKnife searches inside rootView, and every @BindView id must exist in
            // item_approval or bind throws.
            rootView = itemView;
            ButterKnife.bind(this, rootView);
        }
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        return inflateViewHolder(parent, viewType);
    }

    /**
     * Inflates with attachToRoot false because RecyclerView attaches item views itself. As a side
     * effect it replaces the shared inflater field.
     */
    public ViewHolder inflateViewHolder(ViewGroup parent, int viewType) {
        inflater = LayoutInflater.from(parent.getContext());
        View view = inflater.inflate(R.layout.item_approval, parent, false);
        ViewHolder holder = new ViewHolder(view);

        return holder;
    }

    /**
     * Writes the card's parts from the approval at position. Holders are recycled, so text fields
     * are set explicitly even when the data is empty.
     */
    public void bindApproval(final ViewHolder holder, int position) {

        Approval approval = approvals.get(position);

        // Only null falls back to the placeholder icon; an empty URL string still goes to
        // ImageViewUtils.loadImage.
        if (approval.getApplicantHeaderImageUrl() != null) {
            ImageViewUtils.loadImage(approval.getApplicantHeaderImageUrl(), holder.ivAvatar);
        } else {
            holder.ivAvatar.setImageResource(R.drawable.ic_person_black_24dp);
        }
        // Values that MiscUtils.isValidString rejects clear the text, so a recycled card does not
        // show the previous applicant.
        if (MiscUtils.isValidString(approval.getApplicantName())) {
            holder.tvApplicantname.setText(approval.getApplicantName());
        } else {
            holder.tvApplicantname.setText("");
        }

        if (MiscUtils.isValidString(approval.getTime())) {
            holder.tvApplicationDate.setText(DateUtils.normalizeToDateTime(approval.getTime()));
        } else {
            holder.tvApplicationDate.setText("");
        }

        if (MiscUtils.isValidString(approval.getApproverName())) {
            holder.tvApproverlName.setText(approval.getApproverName());
        } else {
            holder.tvApproverlName.setText("");
        }

        // Types 3 and 4 show the no_remark string when the content is missing; every other type
        // shows havenostr.
        if (approval.getType() == 3) {
            if (!MiscUtils.isValidString(approval.getContent())) {
                holder.tvApprovalContent.setText(R.string.no_remark);
            } else {
                holder.tvApprovalContent.setText(approval.getContent());
            }
        } else if (approval.getType() == 4) {
            if (!MiscUtils.isValidString(approval.getContent())) {
                holder.tvApprovalContent.setText(R.string.no_remark);
            } else {
                holder.tvApprovalContent.setText(approval.getContent());
            }
        } else {
            if (!MiscUtils.isValidString(approval.getContent())) {
                holder.tvApprovalContent.setText(R.string.havenostr);
            } else {
                holder.tvApprovalContent.setText(approval.getContent());
            }
        }
        // records collects the one-line summary for tvReasonAndValue. It stays empty for types
        // without a case below, or when the value cannot be used.
        String records = "";
        // Case 0 has no break, so it runs on into the leave branch and shows the leave icon and
        // summary. Only the type check after the status switch hides the type section again for
        // type 0.
        switch (approval.getType()) {
            case 0:
                holder.lloutApprovalType.setVisibility(View.GONE);
                /*请假*/
            case 1:
                holder.lloutApprovalType.setVisibility(View.VISIBLE);
                holder.ivApprovalType.setImageResource(R.drawable.approve_leave);
                holder.tvBillType.setText(R.string.approve_leave);
                if (MiscUtils.isValidString(approval.getValue())) {
                    try {
                        // The value is parsed as hours. For example, value "8" with reason "sick"
                        // gives "sick" + total_leave + "8.0" + hours, because a double is
                        // concatenated with a decimal part.
                        double totalLeaveHours = Double.parseDouble(approval.getValue());
                        String reson = "";
                        if (approval.getLeaveApplication() != null && MiscUtils.isValidString
                                (approval.getLeaveApplication().getReson())) {
                            reson = approval.getLeaveApplication().getReson();
                        }
                        records = reson + context.getString(R.string.total_leave) + totalLeaveHours + context.getString(R.string.hours);
                    } catch (Exception e) {
                        ThrowableExtension.printStackTrace(e);
                        records = "";
                    }
                }
                break;
            /*报销*/
            case 2:
                holder.lloutApprovalType.setVisibility(View.VISIBLE);
                holder.ivApprovalType.setImageResource(R.drawable.approve_reimbursement);
                holder.tvBillType.setText(R.string.approve_reimbursement);
                // A null or non-numeric value makes parseDouble throw, and the catch leaves
                // records empty. The amount is formatted with ExpenseClaimAdapter.MONEY_FORMAT.
                try {
                    records = context.getString(R.string.total) + ExpenseClaimAdapter.MONEY_FORMAT.format(Double.parseDouble
                            (approval.getValue())) + context.getString(R.string.yuan);
                } catch (Exception e) {
                    ThrowableExtension.printStackTrace(e);
                    records = "";
                }
                break;

            /*差旅*/
            case 3:
                try {
                    holder.lloutApprovalType.setVisibility(View.VISIBLE);
                    holder.ivApprovalType.setImageResource(R.drawable.approve_travel);
                    holder.tvBillType.setText(R.string.approve_travel);
                    // Travel and loan values are inserted as the raw string, with no parsing or
                    // money formatting.
                    records = context.getString(R.string.advice) + approval.getValue() + context.getString(R.string.yuan);
                } catch (Exception e) {
                    ThrowableExtension.printStackTrace(e);
                    records = "";
                }
                break;
            
            
            /*借款*/
            case 4:
                try {
                    holder.lloutApprovalType.setVisibility(View.VISIBLE);
                    holder.ivApprovalType.setImageResource(R.drawable.approve_loan);
                    holder.tvBillType.setText(R.string.approve_loan);
                    records = context.getString(R.string.total_borrowing) + approval.getValue() + context.getString(R.string.yuan);
                } catch (Exception e) {
                    ThrowableExtension.printStackTrace(e);
                    records = "";
                }
                break;
        }

        // An empty records clears the text, so recycled cards don't keep an old summary.
        if (MiscUtils.isValidString(records)) {
            holder.tvReasonAndValue.setText(records);
        } else {
            holder.tvReasonAndValue.setText("");
        }

        // Status 0, 1 and 2 each set the label, its color and the button visibility. Any other
        // value leaves these as the holder last had them.
        switch (approval.getStatus()) {
            /*待审批*/
            case 0:
                holder.lloutDescribeApproval.setVisibility(View.VISIBLE);
                holder.tvApprovalType.setText(R.string.dshenpi);
                holder.tvApprovalType.setTextColor(context.getResources().getColor(R.color.gray));

                /**
                 * 判断是可以同意，不同意
                 */

                if (AppState.currentUser.getID() == approval.getApprover_UserId()) {
                    holder.lloutShenpiButton.setVisibility(View.VISIBLE);
                } else {
                    holder.lloutShenpiButton.setVisibility(View.GONE);
                }
                break;
            /*通过*/
            case 1:
                holder.lloutShenpiButton.setVisibility(View.GONE);
                holder.lloutDescribeApproval.setVisibility(View.GONE);
                holder.tvApprovalType.setText(R.string.agree);
                holder.tvApprovalType.setTextColor(context.getResources().getColor(R.color.yellow));
                break;
            /*未通过*/
            case 2:
                holder.lloutShenpiButton.setVisibility(View.GONE);
                holder.lloutDescribeApproval.setVisibility(View.GONE);
                holder.tvApprovalType.setText(R.string.disagree);
                holder.tvApprovalType.setTextColor(context.getResources().getColor(R.color.gaiReg));
                break;
        }


        // This has the final say on the type section's visibility and overrides what the type
        // switch set: the section is hidden only for type 0.
        if (approval.getType() == 0) {
            holder.lloutApprovalType.setVisibility(View.GONE);
        } else {
            holder.lloutApprovalType.setVisibility(View.VISIBLE);
        }

        // The reply section is hidden when the sheet list is null or empty.
        if (approval.getProcessSheets() == null || approval.getProcessSheets().size() <= 0) {
            holder.lloutApprovalReply.setVisibility(View.GONE);
        } else {
            holder.lloutApprovalReply.setVisibility(View.VISIBLE);
        }


        /*审批建议*/
        holder.lloutAdd.removeAllViews();

        // lloutAdd was emptied just above; without that, a recycled holder would pile up the rows
        // of earlier items. One child row is then added per process sheet, in list order.
        ArrayList<ProcessSheet> processSheets = approval.getProcessSheets();
        if (processSheets != null && processSheets.size() != 0) {

            for (int i = 0; i < processSheets.size(); i++) {
                ProcessSheet processSheet = processSheets.get(i);
                // With a null parent, the child layout's root layout attributes are not applied,
                // and addView gives the row the container's default layout params.
                View view = inflater.inflate(R.layout.childview_approval_suggestion_layout, null);
                if (MiscUtils.isValidString(processSheet.getApproverName())) {
                    ((TextView) view.findViewById(R.id.tv_approvalername)).setText(processSheet.getApproverName());
                }

                // The combined agreeornot string set at the end of this loop body overwrites this
                // text.
                if (MiscUtils.isValidString(processSheet.getSuggestion())) {
                    ((TextView) view.findViewById(R.id.tv_approval_agreeornot)).setText(processSheet.getSuggestion());
                }

                if (MiscUtils.isValidString(processSheet.getApprovalTime())) {
                    ((TextView) view.findViewById(R.id.tv_approvaltime)).setText(DateUtils.normalizeToDateTime(processSheet.getApprovalTime
                            ()));
                }


                ImageView ivApprovalStatus = (ImageView) view.findViewById(R.id.iv_approval_status);
                TextView tvAgreeornot = (TextView) view.findViewById(R.id.tv_agreeornot);

                // Builds the status text, then the suggestion, then the agreed value. For example,
                // status 2, suggestion "ok" and agree value "1500.9" give disagree + "ok" + "，" +
                // title_approval_value + "1500", because the int cast truncates.
                String agreeornot = "";
                if (processSheet.getStatus() == 1) {
                    agreeornot = context.getString(R.string.agree);
                    tvAgreeornot.setText(R.string.agree);
                    tvAgreeornot.setTextColor(context.getResources().getColor(R.color.yellow));
                    ivApprovalStatus.setImageResource(R.drawable.oaapproval_agree);
                } else if (processSheet.getStatus() == 2) {
                    tvAgreeornot.setText(R.string.disagree);
                    agreeornot += context.getString(R.string.disagree);
                    tvAgreeornot.setTextColor(context.getResources().getColor(R.color.gaiReg));
                    ivApprovalStatus.setImageResource(R.drawable.oaapproval_disagree);
                } else {
                    tvAgreeornot.setText(R.string.dshenpi);
                    // Only the pending label gets "。" after it; agree and disagree are followed
                    // directly by the suggestion.
                    agreeornot = context.getString(R.string.dshenpi) + "。";
                    tvAgreeornot.setTextColor(context.getResources().getColor(R.color.gray));
                    ivApprovalStatus.setImageResource(R.drawable.oaapproval_wait);
                }

                if (MiscUtils.isValidString(processSheet.getSuggestion())) {
                    agreeornot += processSheet.getSuggestion();
                }

                if (MiscUtils.isValidString(processSheet.getAgreeValue())) {
                    // Only the exact string "0" is skipped; "0.0" is parsed and appends 0.
                    if (!"0".equals(processSheet.getAgreeValue())) {
                        try {
                            // The "，" separator is added only when a suggestion comes before the
                            // value.
                            if (MiscUtils.isValidString(processSheet.getSuggestion())) {
                                agreeornot += "，" + context.getString(R.string.title_approval_value) + (int) (Double.parseDouble(processSheet
                                        .getAgreeValue()));
                            } else {
                                agreeornot += context.getString(R.string.title_approval_value) + (int) (Double.parseDouble(processSheet
                                        .getAgreeValue()));
                            }
                        } catch (NumberFormatException e) {
                            ThrowableExtension.printStackTrace(e);
                        }
                    }
                }

                ((TextView) view.findViewById(R.id.tv_approval_agreeornot)).setText(agreeornot);

                holder.lloutAdd.addView(view);

            }
        }

        // Each bind sets a new listener that replaces the previous one and reports the position
        // captured at this bind.
        holder.rootView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (itemClickListener != null) {
                    itemClickListener.onItemClick(holder.rootView, position);
                }
            }
        });
    }

    /**
     * Passing null stops click forwarding.
     */
    public void setOnItemClickListener(OnItemClickListener itemClickListener) {
        this.itemClickListener = itemClickListener;
    }

    @Override
    public int getItemCount() {
        return approvals.size();
    }

    /**
     * Keeps the list reference and the context; the inflater arrives later from
     * onCreateViewHolder.
     */
    public ApprovalAdapter(List<Approval> approvals, Context context) {
        this.approvals = approvals;
        this.context = context;
    }
}
