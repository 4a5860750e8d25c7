/*
 * Feeds a list of Taskbean records into a RecyclerView as task rows, with an optional blank header
 * row in select mode. getItemCount and getItemViewType both read selectMode. They decide whether
 * position 0 is a header, and bindHolder uses the same flag to shift positions back onto taskList
 * indices. Row contents come from bindTaskInfo: title, project, deadline, progress and assignees.
 * A click on the steps strip toggles the nested steps list inside the row. Taskbean's own fields
 * are read but never written here.
 */
package com.soltebex.oa.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.soltebex.A8.dherss.R;
import com.soltebex.oa.bean.Taskbean;

import a8.soltebex.com.precommon.util.DateUtils;
import a8.soltebex.com.precommon.util.LogUtils;

import java.util.List;

public class TaskNewAdapter extends RecyclerView.Adapter<TaskNewAdapter.ViewHolder>
{
    private Context context;
    private List<Taskbean> taskList;
    /**
     * Optional; when null, row taps do nothing.
     */
    private ItemClickListener itemClickListener;
    private static final String TAG = "TaskNewAdapter";
    /**
     * View type of a real task row; any other value passed to createHolder is treated as the
     * header.
     */
    private final int normalViewType = 0;//普通item类型
    private final int headerViewType = 22222;//头部type
    /**
     * When true every adapter position is one higher than its taskList index because row 0 is the
     * header.
     */
    private boolean selectMode; // 标识是否复选模式

    private ViewClickListener viewClickListener;

    @Override
    public void onBindViewHolder(ViewHolder holder, int position)
    {

        bindHolder(holder, position);
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType)
    {

        return createHolder(parent, viewType);
    }

    public TaskNewAdapter(List<Taskbean> taskList, Context context)
    {
        this.taskList = taskList;
        this.context = context;

    }

    /**
     * Header rows get a bare View with no layout and no bound child views, so code must never
     * touch a header holder's fields.
     */
    public ViewHolder createHolder(ViewGroup parent, int viewType)
    {
        ViewHolder holder;
        // For example, viewType 0 inflates the task row layout, while 22222 (or anything else)
        // produces an empty header view.
        if (viewType == normalViewType)
        { // 普通的item
            View view = LayoutInflater.from(context).inflate(R.layout.item_task_layout_new, parent, false);
            holder = new ViewHolder(view, normalViewType);
        }
        else  //头部的type
            holder = new ViewHolder(new View(parent.getContext()), headerViewType);
        return holder;
    }

    @Override
    public int getItemViewType(int position)
    {
        int viewType = normalViewType;
        // Only position 0 in select mode is a header; without select mode every position is a
        // normal row.
        if (getSelectMode() && position == 0) //复选模式 头部 使用headerViewType
            viewType = headerViewType;

        return viewType;
    }

    @Override
    public int getItemCount()
    {
        int itemCount;
        // With three tasks, select mode reports 4 rows (header plus 3) and normal mode 3; a null
        // list gives 0 either way, even in select mode, so no header shows.
        if (getSelectMode())
        { // 复选模式的 itemCount +1 (头部)
            if (taskList == null)
                itemCount = 0;
            else
                itemCount = taskList.size() + 1;
        } else
        {
            if (taskList == null)
                itemCount = 0;
            else
                itemCount = taskList.size();
        }
        return itemCount;
    }


    public void bindHolder(ViewHolder holder, final int position)
    {
        // Header rows are skipped entirely, since their holders have no bound fields.
        if (getItemViewType(position) == normalViewType)
        {
            Log.i(TAG, "onBindViewHolder: position " + position);

            final Taskbean taskbean;
            // In select mode position 3 maps to taskList.get(2); position 0 never reaches here
            // because it is the header.
            if (getSelectMode()) //选择模式下 position -1
                taskbean = taskList.get(position - 1);
            else //非选择模式下
                taskbean = taskList.get(position);

            // The listener receives the adapter position, which in select mode includes the header
            // offset, not the taskList index.
            holder.itemView.setOnClickListener((view) -> {
                if (itemClickListener != null)
                {
                    itemClickListener.onItemClick(position);
                }
            });


            bindTaskInfo(holder, taskbean, position);
            // Holders are recycled, so the expanded state is reset on every bind; otherwise a row
            // could show a previous task's open steps list.
            holder.ivTaskStepsUp.setSelected(false);
            holder.rlvTaskSteps.setVisibility(View.GONE);
            /*点击展开步骤*/
            holder.llTaskSteps.setOnClickListener((view) -> {
                // The arrow's selected state is the only record of whether the list is open; each
                // tap flips both together.
                boolean selected = holder.ivTaskStepsUp.isSelected();
                LogUtils.debugWithTag(TAG, "===selected====" + selected);
                if (selected)
                {
                    holder.ivTaskStepsUp.setSelected(false);
                    holder.rlvTaskSteps.setVisibility(View.GONE);
                } else
                {
                    holder.ivTaskStepsUp.setSelected(true);
                    holder.rlvTaskSteps.setVisibility(View.VISIBLE);
                }
                LogUtils.debugWithTag(TAG, "===selected====" + selected);
            });

        }
    }

    /*绑定任务信息*/
    private void bindTaskInfo(ViewHolder holder, Taskbean taskbean, int position)
    {


        // A null entry in taskList leaves the row showing whatever the recycled holder last
        // displayed.
        if (taskbean != null)
        {
            taskbean.getHeaderImgUrl();

            holder.tvTaskCreater.setText(taskbean.getBuilderName());
            String title = taskbean.getTitle();
            // Null or empty titles show "----"; titles up to 30 chars show whole, and a 45-char
            // title shows only its first 30 chars.
            if (TextUtils.isEmpty(title) || title.length() <= 30)
            {
                if (TextUtils.isEmpty(title))
                {
                    holder.tvTaskTitle.setText("----");
                }else {
                    holder.tvTaskTitle.setText(title);
                }

            } else
            {
                holder.tvTaskTitle.setText(title.substring(0, 30));
            }
            holder.tvTaskProject.setText(TextUtils.isEmpty(taskbean.getCompanyProjectOrOtherName()) ? "---" : taskbean.getCompanyProjectOrOtherName());
            // The cutoff date is passed through DateUtils.normalizeToMinute before display.
            holder.tvTaskStopTime.setText(DateUtils.normalizeToMinute(taskbean.getCutOffDate()));
            holder.pbTaskProgress.setProgress(taskbean.getProgress());
            // The same progress value drives the bar and the label, e.g. 40 sets the bar to 40 and
            // shows "40%".
            holder.tvTaskProgerss.setText(taskbean.getProgress() + "%");
            // Null or empty assignee lists show "---", so the loop below always has at least one
            // element.
            if (taskbean.getAppointUsers() != null && !taskbean.getAppointUsers().isEmpty())
            {
                List<String> pointUsers = taskbean.getAppointUsers();
                String users = "";
                // Appends every name except the last with a separator, then the last one alone,
                // e.g. ["A","B","C"] becomes "A、B、C" and a single name has no separator.
                for (int i = 0; i < pointUsers.size() - 1; i++)
                {

                    users += pointUsers.get(i) + "、";

                }
                users += pointUsers.get(pointUsers.size() - 1);
                holder.tvTaskExcute.setText(users);
            } else
            {
                holder.tvTaskExcute.setText("---");
            }


        }
    }

    /*获取选择模式*/
    public boolean getSelectMode()
    {
        return selectMode;
    }

    /**
     * Only stores the flag; item count, view types and index mapping change the next time the
     * RecyclerView queries the adapter, so switching modes must be followed by a data-set refresh
     * to keep positions consistent.
     */
    public void setSelectMode(boolean selectMode)
    {
        this.selectMode = selectMode;
    }

    /**
     * Non-static inner class so its constructor can compare against the adapter's normalViewType.
     */
    public class ViewHolder extends RecyclerView.ViewHolder
    {


        @BindView(R.id.civ_task_icon)
        ImageView civTaskIcon;
        @BindView(R.id.tv_task_buildername)
        TextView tvTaskBuildername;
        @BindView(R.id.tv_task_buildertime)
        TextView tvTaskBuildertime;
        @BindView(R.id.tv_task_from_time)
        TextView tvTaskFromTime;
        @BindView(R.id.tv_task_status)
        TextView tvTaskStatus;
        @BindView(R.id.tv_task_title)
        TextView tvTaskTitle;
        @BindView(R.id.tv_task_content)
        TextView tvTaskContent;
        @BindView(R.id.tv_task_project)
        TextView tvTaskProject;
        @BindView(R.id.tv_task_stop_time)
        TextView tvTaskStopTime;
        @BindView(R.id.pb_task_progress)
        ProgressBar pbTaskProgress;
        @BindView(R.id.tv_task_progerss)
        TextView tvTaskProgerss;
        @BindView(R.id.iv_task_other_file1)
        ImageView ivTaskOtherFile1;
        @BindView(R.id.iv_task_other_file2)
        ImageView ivTaskOtherFile2;
        @BindView(R.id.iv_task_other_file3)
        ImageView ivTaskOtherFile3;
        @BindView(R.id.iv_task_other_file4)
        ImageView ivTaskOtherFile4;
        @BindView(R.id.iv_task_other_file5)
        ImageView ivTaskOtherFile5;
        @BindView(R.id.ll_task_other_file)
        LinearLayout llTaskOtherFile;
        @BindView(R.id.iv_task_steps_up)
        ImageView ivTaskStepsUp;
        @BindView(R.id.ll_task_steps)
        LinearLayout llTaskSteps;
        @BindView(R.id.rlv_task_steps)
        RecyclerView rlvTaskSteps;
        @BindView(R.id.tv_task_excute)
        TextView tvTaskExcute;
        /**
         * Always the item view, for both header and normal holders.
         */
        View rootView;
        @BindView(R.id.tv_task_creater)
        TextView tvTaskCreater;

        public ViewHolder(View view, int Type)
        {
            super(view);

            // Binding runs only for normal rows because the header's plain View contains none of
            // the required ids and ButterKnife would throw.
            if (Type == normalViewType)
            {
                rootView = view;
                ButterKnife.bind(this, view);

            } else
                rootView = view;

        }
    }

    public ViewClickListener getViewClickListener()
    {
        return viewClickListener;
    }

    public void setViewClickListener(ViewClickListener viewClickListener)
    {
        this.viewClickListener = viewClickListener;
    }

    public void setItemClickListener(ItemClickListener itemClickListener)
    {

        this.itemClickListener = itemClickListener;

    }

    public interface ViewClickListener
    {
        void onViewClick(View view);
    }

    public interface ItemClickListener
    {
        void onItemClick(int position);
    }
}
