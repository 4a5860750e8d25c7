/*
 * Lists the steps of an approval process, one row per ApprovalProgress, showing a status icon,
 * status text, opinion, approver name and approval time. The RecyclerView callbacks forward to
 * createItemViewHolder and bindItem. Each bind writes all five views, including the empty cases,
 * because the rows are recycled.
 */
package com.soltebex.order_form2.adapter;

import a8.soltebex.com.precommon.util.DateUtils;
import a8.soltebex.com.precommon.util.TextViewUtils;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.soltebex.A8.dherss.R;
import com.soltebex.order_form2.bean.ApprovalProgress;

import java.util.List;

public class OrderProgressAdapter extends RecyclerView.Adapter {

    /**
     * Public and read by getItemCount, so it must not be null. A caller who replaces or edits it
     * must also notify the adapter.
     */
    public List<ApprovalProgress> progresses;

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        bindItem((OrderProgressViewHolder) holder, position);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int position) {
        return createItemViewHolder(parent, position);
    }

    public OrderProgressAdapter(List<ApprovalProgress> progresses) {
        this.progresses = progresses;
    }

    public OrderProgressViewHolder createItemViewHolder(final ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.order_progress_item, parent, false);
        return new OrderProgressViewHolder(view);
    }


    public void bindItem(final OrderProgressViewHolder holder, int position) {

        ApprovalProgress progress = progresses.get(position);
        // Status codes map in pairs to three icons: 1 or 4 shows the wait drawable, 2 or 5 the
        // agree drawable, and 3 or 6 the disagree drawable. For example, a status of 5 gets
        // oaapproval_agree.
        switch (progress.getApprovalNowStatus()) {
            case 1:
            case 4:
                holder.ivApprovalStatus.setImageResource(R.drawable.oaapproval_wait);
                break;
            case 2:
            case 5:
                holder.ivApprovalStatus.setImageResource(R.drawable.oaapproval_agree);
                break;
            case 3:
            case 6:
                holder.ivApprovalStatus.setImageResource(R.drawable.oaapproval_disagree);
                break;
            default:
                // Any other code clears the image, so a reused row does not show the icon of the
                // step it held before.
                holder.ivApprovalStatus.setImageDrawable(null);
                break;
        }
        TextViewUtils.setText(holder.tvApprovalStatus, progress.getApprovalNowStatusName());
        holder.tvAgreeContent.setText(""); // a reused row must not keep a previous step's opinion
        TextViewUtils.setText(holder.tvAgreeContent, progress.getSuggestion());
        TextViewUtils.setText(holder.tvApprovalPeople, progress.getApprovalUserName());
        // A time is shown only for a step whose isIsApproval is true. Otherwise it is blanked, so
        // a recycled row drops an earlier time.
        if (progress.isIsApproval())
            TextViewUtils.setText(holder.tvApprovalTime, DateUtils.normalizeToDateTime(progress.getApprovalTime()));
        else TextViewUtils.setText(holder.tvApprovalTime, "");
    }

    @Override
    public int getItemCount() {
        return progresses.size();
    }

    /**
     * An inner, non-static class, so each holder keeps a reference to its adapter.
     */
    class OrderProgressViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.iv_approval_status)
        ImageView ivApprovalStatus;
        @BindView(R.id.tv_approval_people)
        TextView tvApprovalPeople;
        @BindView(R.id.tv_approval_status)
        TextView tvApprovalStatus;
        @BindView(R.id.tv_approval_time)
        TextView tvApprovalTime;
        @BindView(R.id.tv_agree_content)
        TextView tvAgreeContent;

        public OrderProgressViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
