/*
 * Shows the progress entries of one task, its ProgressListBean list, as a simple RecyclerView list
 * with one row type. createHolder inflates the step row layout and binds its views through
 * ButterKnife. bindHolder then copies the time, time difference, user name, status name and
 * content of the entry at that position into the row.
 */
package com.soltebex.oa.adapter;

import a8.soltebex.com.precommon.util.DateUtils;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.soltebex.A8.dherss.R;
import com.soltebex.oa.bean.Taskbean;
import com.soltebex.order_form2.bean.OnItemClickListener;

import java.util.List;

public class TaskStepsAdapter extends RecyclerView.Adapter<TaskStepsAdapter.ViewHolder> {

    private Context context;
    private List<Taskbean.ProgressListBean> progressList;
    private OnItemClickListener itemClickListener;
    private static final String TAG = "TaskStepsAdapter";

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {

        bindHolder(holder, position);
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        return createHolder(parent, viewType);
    }

    public TaskStepsAdapter(Context context, List<Taskbean.ProgressListBean> progressList) {
        this.progressList = progressList;
        this.context = context;

    }


    /**
     * viewType is ignored because this adapter has only one row type.
     */
    public ViewHolder createHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_task_steps_new, parent, false);
        return new ViewHolder(view);
    }


    @Override
    public int getItemCount() {
        // A null list is shown as empty instead of failing.
        if (progressList == null) {
            return 0;
        } else
            return progressList.size();
    }


    public void bindHolder(ViewHolder holder, int position) {
        // The position indexes progressList directly; there is no header offset here.
        Taskbean.ProgressListBean progressListBean = progressList.get(position);
        // A null entry leaves the recycled row showing its previous step's texts.
        if (progressListBean != null) {
            // The step time is passed through DateUtils.normalizeToMinute, while the time
            // difference below is shown as received.
            holder.tvTaskStepsStartTime.setText(DateUtils.normalizeToMinute(progressListBean.getTime()));
            holder.tvTaskStepsDistanceTime.setText(progressListBean.getTimeDifference());

            holder.tvTaskStepsUserName.setText( progressListBean.getUserName());
            holder.tvTaskStepsStatusName.setText( progressListBean.getStatusName());
            holder.tvTaskStepsRemark.setText(progressListBean.getContent());
        }
    }


    /**
     * Every holder is built from the inflated step layout, so all bound fields are non-null after
     * construction.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {


        @BindView(R.id.tv_task_steps_start_time)
        TextView tvTaskStepsStartTime;
        @BindView(R.id.tv_task_steps_distance_time)
        TextView tvTaskStepsDistanceTime;
        @BindView(R.id.tv_task_steps_user_name)
        TextView tvTaskStepsUserName;
        @BindView(R.id.tv_task_steps_status_name)
        TextView tvTaskStepsStatusName;
        @BindView(R.id.ll_task_steps_user_name)
        LinearLayout llTaskStepsUserName;
        @BindView(R.id.tv_task_steps_remark)
        TextView tvTaskStepsRemark;
        View rootView;

        public ViewHolder(View view) {
            super(view);
            rootView = view;
            ButterKnife.bind(this, view);
        }
    }




}
