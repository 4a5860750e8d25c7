/*
 * Feeds a RecyclerView with one row per OaPlanListBean, filling in the project name, content,
 * creator, time and a status label. The reverse-task, edit and delete controls are shown only when
 * the bean's matching flags allow them. onCreateViewHolder inflates item_oa_plan_list through
 * inflateViewHolder, and onBindViewHolder passes each row to bindItem. Every tap on a row or on
 * one of its buttons goes to the single OnPlanActionListener with the position that was bound, and
 * is dropped while no listener is set. The list is held by reference, so a caller that changes it
 * must notify the adapter itself.
 */
package com.soltebex.oa.adapter;

import a8.soltebex.com.precommon.util.DateUtils;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.soltebex.A8.dherss.R;
import com.soltebex.oa.bean.OaPlanListBean;

import java.util.List;

public class OaPlanListAdapter extends RecyclerView.Adapter {
    private static final String TAG = "OaPlanListAdapter";


    /**
     * Callbacks for the four tap targets of a row; each receives the position captured in
     * bindItem, not a fresh adapter position.
     */
    public interface OnPlanActionListener {
        void onItemClick(int position);

        void onEditClick(int position);

        void onDeleteClick(int position);

        void onReverseTaskClick(int position);
    }

    private Context context;
    /**
     * Shared with the caller; null is allowed and counts as an empty list in getItemCount.
     */
    private List<OaPlanListBean> beans;
    /**
     * Null until setListener is called; taps before then do nothing.
     */
    private OnPlanActionListener listener;

    /**
     * Neither argument is checked, but context must be non-null before the first row is created or
     * bound, because inflation and the status colours read it.
     */
    public OaPlanListAdapter(List<OaPlanListBean> beans, Context context) {
        this.beans = beans;
        this.context = context;
    }

    /**
     * An inner (non-static) class; its view fields are filled by ButterKnife.bind in the
     * constructor.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {
        View rootView;
        @BindView(R.id.iv_oa_plan_project)
        ImageView ivOaPlanProject;
        @BindView(R.id.tv_item_oa_plan_project_name)
        TextView tvItemOaPlanProjectName;
        @BindView(R.id.tv_item_oa_plan_status)
        TextView tvItemOaPlanStatus;
        @BindView(R.id.iv_item_btn_oa_plan_edit)
        ImageView ivItemBtnOaPlanEdit;
        @BindView(R.id.iv_item_btn_oa_plan_delete)
        ImageView ivItemBtnOaPlanDelete;
        @BindView(R.id.tv_item_oa_plan_content)
        TextView tvItemOaPlanContent;
        @BindView(R.id.tv_item_oa_plan_build_name)
        TextView tvItemOaPlanBuildName;
        @BindView(R.id.tv_item_oa_plan_build_time)
        TextView tvItemOaPlanBuildTime;
        @BindView(R.id.tv_item_btn_oa_plan_reverse_task)
        TextView tvItemBtnOaPlanReverseTask;

        public ViewHolder(View itemView) {
            super(itemView);
            this.rootView = itemView;
            ButterKnife.bind(this, itemView);
        }
    }

    /**
     * Inflates with the adapter's own context rather than the parent's, and with attachToRoot
     * false so RecyclerView can add the row itself. The view type i is ignored, so every row uses
     * the same layout.
     */
    public OaPlanListAdapter.ViewHolder inflateViewHolder(ViewGroup viewGroup, int i) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_oa_plan_list, viewGroup, false);
        return new OaPlanListAdapter.ViewHolder(view);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {

        return inflateViewHolder(viewGroup, i);
    }

    @Override
    public int getItemCount() {
        if (beans == null) {
            return 0;
        }
        return beans.size();
    }

    public void bindItem(ViewHolder holder, int p) {
        OaPlanListBean bean = beans.get(p);

        // A null entry skips all binding, so the row keeps whatever a previous item left in its
        // views.
        if (bean != null) {
            String project = bean.getProject();
            // A null or empty project name shows "---" rather than a blank.
            if (TextUtils.isEmpty(project)) {
                holder.tvItemOaPlanProjectName.setText("---");
            } else {
                holder.tvItemOaPlanProjectName.setText(project);
            }

            holder.tvItemOaPlanContent.setText(bean.getContent());
            holder.tvItemOaPlanBuildName.setText(bean.getCreateName());
            // The raw time string is reformatted by DateUtils.normalizeToMinute before it is
            // shown.
            holder.tvItemOaPlanBuildTime.setText(DateUtils.normalizeToMinute(bean.getTime()));
            // Only statuses 0 and 1 set the label. Any other value clears the text so a recycled
            // view does not keep the previous item's status.
            switch (bean.getStatus()) {
                case 0:
                    holder.tvItemOaPlanStatus.setText("已提交");
                    holder.tvItemOaPlanStatus.setTextColor(context.getResources().getColor(R.color.gray001));
                    break;
                case 1:
                    holder.tvItemOaPlanStatus.setText("已确认");
                    holder.tvItemOaPlanStatus.setTextColor(context.getResources().getColor(R.color.blue09));
                    break;
                default:
                    holder.tvItemOaPlanStatus.setText("");
                    break;
            }

            // The listener is replaced on every bind, so it always reports the p of the item
            // currently shown in this row.
            holder.itemView.setOnClickListener(view -> {
                if (listener != null) {
                    listener.onItemClick(p);
                }
            });

            if (bean.isIsTranForm()) {
                holder.tvItemBtnOaPlanReverseTask.setVisibility(View.VISIBLE);

            }else{
                holder.tvItemBtnOaPlanReverseTask.setVisibility(View.GONE);
            }
            // Hides the button's parent view, so the whole edit area disappears rather than just
            // the icon; the delete button below follows the same rule.
            if (bean.isIsEdit()) {
                ((View) holder.ivItemBtnOaPlanEdit.getParent()).setVisibility(View.VISIBLE);

            } else {
                ((View) holder.ivItemBtnOaPlanEdit.getParent()).setVisibility(View.GONE);
            }

            if (bean.isIsDelete()) {
                ((View) holder.ivItemBtnOaPlanDelete.getParent()).setVisibility(View.VISIBLE);

            } else {
                ((View) holder.ivItemBtnOaPlanDelete.getParent()).setVisibility(View.GONE);
            }

            holder.ivItemBtnOaPlanEdit.setOnClickListener(view -> {
                if (listener != null) {
                    listener.onEditClick(p);
                }
            });
            holder.ivItemBtnOaPlanDelete.setOnClickListener(view -> {
                if (listener != null) {
                    listener.onDeleteClick(p);
                }
            });
            holder.tvItemBtnOaPlanReverseTask.setOnClickListener(view -> {
                if (listener != null) {
                    listener.onReverseTaskClick(p);
                }
            });
        }
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int i) {
        // The cast holds because onCreateViewHolder only ever returns this adapter's ViewHolder.
        OaPlanListAdapter.ViewHolder holder = (OaPlanListAdapter.ViewHolder) viewHolder;
        bindItem(holder, i);
    }

    /**
     * Passing null turns all row callbacks off again.
     */
    public void setListener(OnPlanActionListener listener) {
        this.listener = listener;
    }
}
