/*
 * Shows a list of repair orders in a RecyclerView, one row per RepairOrders entry, with labels and
 * buttons chosen by a list type fixed at construction. onCreateViewHolder inflates the row layout
 * into a ViewHolder filled by ButterKnife, and onBindViewHolder hands off to renderItem.
 * renderItem fills the text, formats the creation time, sets visibilities from statusType, status
 * and subStatus, and attaches click handlers. Item, dispatch and archive callbacks are optional
 * listeners set by the caller; with no dispatch listener, tapping dispatch opens a cancel/confirm
 * dialog instead.
 */
package com.soltebex.user.adapter;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.soltebex.A8.dherss.R;
import com.soltebex.common.utils.ImageViewUtils;
import com.soltebex.order_form2.bean.OnItemClickListener;
import com.soltebex.order_service.bean.RepairOrders;
import com.soltebex.user.activity.UserInternalDispatchActivity;
import com.soltebex.user.activity.UserViewEvaluationActivity;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;

/**
 * 状态类型列表的适配器
 */

public class UserServiceStatusTypeListAdapter extends RecyclerView.Adapter  {
    /**
     * Used to start the follow-up activities and to build the fallback dispatch dialog.
     */
    Context context;
    /**
     * Kept by reference as passed in; the item count and every bind read it, so later changes by
     * the caller appear once the adapter is notified.
     */
    ArrayList<RepairOrders> repairOrders;
    /**
     * Selects the switch branch in renderItem: 0 shows a per-status label, 2 labels every row 未完成
     * and 3 labels every row 已完成. Any other value changes no visibility and no status label.
     */
    int statusType;

    public UserServiceStatusTypeListAdapter(ArrayList<RepairOrders> repairOrders, int statusType, Context context) {
        this.repairOrders =repairOrders;
        this.statusType = statusType;
        this.context =context;
    }

    @Override
    public int getItemCount() {
        return repairOrders.size();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // viewType is passed along but not used, so every row has the same layout.
        return inflateViewHolder(parent,viewType);

    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // The cast holds because inflateViewHolder is the only factory onCreateViewHolder uses.
        renderItem((ViewHolder) holder, position);

    }

    public ViewHolder inflateViewHolder(ViewGroup viewGroup,int type) {
        // Passing the parent with attachToRoot false gives the row layout params from the
        // RecyclerView while leaving attachment to it.
        View view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.user_service_status_type_item_list, viewGroup, false);
        return new ViewHolder(view);
    }

    /**
     * Fills one row from repairOrders at position and attaches its handlers; it runs on every
     * bind, including recycled holders, so each handler set here replaces the previous order's.
     */
    public void renderItem(final ViewHolder holder, int position) {
        RepairOrders repairOrder=repairOrders.get(position);
        ImageViewUtils.loadImage(repairOrder.getCreateHeaderUrl(),holder.mIvAvatar);
        holder.mTvUser.setText(repairOrder.getUser());
        holder.mTvRepairNumber.setText(repairOrder.getRepairSheetNumber());
        holder.mTvRepairPersonPhone.setText(repairOrder.getRepairPersonPhone());
        // A new formatter on each bind, using the device's default time zone and locale; the
        // pattern puts two spaces between date and time.
        SimpleDateFormat formatter = new SimpleDateFormat("yyyy-MM-dd  HH:mm");
        // The creation time arrives as "/Date(<millis>)/"; stripping the wrapper leaves the
        // number, e.g. "/Date(1500)/" becomes "1500", then 1500 ms after the epoch. Any other text
        // left inside, such as an offset suffix, makes Long.valueOf throw NumberFormatException.
        long  lcc = Long.valueOf(repairOrder.getCreateTime().replace("/Date(","").replace(")/",""));
        String createTime = formatter.format(new Date(lcc));

        holder.mTvCreateTime.setText(createTime);
        int status = repairOrder.getStatus();
        int substatus=repairOrder.getSubStatus();
        //按列表类型控制各item元素的展示
        switch (statusType){
            // Dispatch and archive start hidden and the label blank, then known statuses turn them
            // back on. Status 7, 0, 1 and 2 with subStatus 0 to 2 show dispatch; 6 shows dispatch
            // and archive; 4 with subStatus 0 only sets the label. Any other combination leaves a
            // blank label and both buttons hidden.
            case 0:
                    holder.mTvDispatch.setVisibility(View.GONE);
                    holder.mTvConfirmArchive.setVisibility(View.GONE);
                    holder.mTvServiceStatus.setText("");
                    //审核中数据展示
                    if (status==7) {
                        holder.mTvServiceStatus.setText("审核中");
                        holder.mTvDispatch.setVisibility(View.VISIBLE);
                    }
                    //已通过数据展示
                    else if (status==0||status==1) {
                        holder.mTvServiceStatus.setText("已通过");
                        holder.mTvDispatch.setVisibility(View.VISIBLE);
                    }
                    //已出发数据展示
                    else if(status==2){
                        if(   substatus==0){ //已出发
                            holder.mTvServiceStatus.setText("已出发");
                            holder.mTvDispatch.setVisibility(View.VISIBLE);
                        }
                        else if(  substatus== 1 ) { //正在途中
                            holder.mTvServiceStatus.setText("正在途中");
                            holder.mTvDispatch.setVisibility(View.VISIBLE);
                        }
                        else if(  substatus== 2 ) { //已到达
                            holder.mTvServiceStatus.setText("已到达");
                            holder.mTvDispatch.setVisibility(View.VISIBLE);
                        }
                    }
                    else if(status==6){ //已驳回
                        holder.mTvServiceStatus.setText("已驳回");
                        holder.mTvConfirmArchive.setVisibility(View.VISIBLE);
                        holder.mTvDispatch.setVisibility(View.VISIBLE);
                    }
                    else if(status==4){
                         if(  substatus==0 ){ //已取消
                             holder.mTvServiceStatus.setText("已取消");
                         }
                    }
                    break;
            // Fixed orange label; hides go, dispatch, added-service and cancel. Status 3 reveals
            // see-review and hides not-evaluated and failed. Status 4 hides see-review and
            // archive, with subStatus 1 showing not-evaluated and 0 hiding it.
            case 3://已完成
                          holder.mTvServiceStatus.setText("已完成");
                          holder.mTvServiceStatus.setTextColor(Color.parseColor("#FFA740"));
                          holder.mTvReadyToGo.setVisibility(View.GONE);
                          holder.mTvDispatch.setVisibility(View.GONE);
                          holder.mTvAddedService.setVisibility(View.GONE);
                          if(status==3){
                              holder.mTvNotYetEvaluated.setVisibility(View.GONE);
                              holder.mTvProjectFailed.setVisibility(View.GONE);
                              holder.mTvSeeReview.setVisibility(View.VISIBLE);
                          }
                          holder.mTvCancelService.setVisibility(View.GONE);
                          if(status==4){
                              if(substatus==0){
                                  holder.mTvSeeReview.setVisibility(View.GONE);
                                  holder.mTvNotYetEvaluated.setVisibility(View.GONE);
                                  holder.mTvConfirmArchive.setVisibility(View.GONE);
                              }
                              else if(substatus==1){
                                  holder.mTvSeeReview.setVisibility(View.GONE);
                                  holder.mTvConfirmArchive.setVisibility(View.GONE);
                                  holder.mTvNotYetEvaluated.setVisibility(View.VISIBLE);
                              }
                          }
                          break;
            // Same rules as the finished list except the label text; for status 4 with subStatus
            // 1, not-evaluated is hidden and then shown, so it ends visible.
            case 2://未完成
                holder.mTvServiceStatus.setText("未完成");
                holder.mTvServiceStatus.setTextColor(Color.parseColor("#FFA740"));
                holder.mTvReadyToGo.setVisibility(View.GONE);
                holder.mTvDispatch.setVisibility(View.GONE);
                holder.mTvAddedService.setVisibility(View.GONE);
                if(status==3){
                    holder.mTvNotYetEvaluated.setVisibility(View.GONE);
                    holder.mTvProjectFailed.setVisibility(View.GONE);
                    holder.mTvSeeReview.setVisibility(View.VISIBLE);
                }
                holder.mTvCancelService.setVisibility(View.GONE);
                if(status==4){
                    if(substatus==0){
                        holder.mTvSeeReview.setVisibility(View.GONE);
                        holder.mTvNotYetEvaluated.setVisibility(View.GONE);
                        holder.mTvConfirmArchive.setVisibility(View.GONE);
                    }
                    else if(substatus==1){
                        holder.mTvSeeReview.setVisibility(View.GONE);
                        holder.mTvNotYetEvaluated.setVisibility(View.GONE);
                        holder.mTvConfirmArchive.setVisibility(View.GONE);
                        holder.mTvNotYetEvaluated.setVisibility(View.VISIBLE);
                    }
                }
                break;


        }

        //各item元素点击事件
        if (itemClickListener != null) {
            // Attached only if a listener is already set at bind time, so rows bound earlier keep
            // no handler; the captured position is the bind-time one.
            holder.getItemView().setOnClickListener(view -> itemClickListener.onItemClick(holder.getItemView(), position));
        }

        // The dispatch listener is read at click time, so it can be set after binding; without
        // one, the click falls back to the dialog for this row.
        holder.mTvDispatch.setOnClickListener(view -> {
            if (dispatchListener != null) {
                dispatchListener.onDispatchClick(holder.mTvDispatch, position);
            } else {
                showDispatchDialog(repairOrders, position, holder.mTvDispatch, holder.mTvReadyToGo, holder.mTvConfirmArchive);
            }
        });

        holder.mTvAddedService.setOnClickListener(view->{
            // Passes the order's status, subStatus and sheet id, read when clicked.
            UserInternalDispatchActivity.startInternalDispatch(context,repairOrder.getStatus(),repairOrder.getSubStatus(),repairOrder.getRepairSheetId());
        });

        holder.mTvConfirmArchive.setOnClickListener(view->{
            // Does nothing unless an archive listener is set when the button is tapped.
            if (archiveListener != null) {
                archiveListener.onArchiveClick(holder.mTvConfirmArchive, position);
            }

        });

        holder.mTvReadyToGo.setOnClickListener(view->{
            // Null engineer avatar and name become empty strings; this launch matches see-review,
            // both passing "false".
            UserViewEvaluationActivity.start(context,repairOrder.getRepairSheetId(),repairOrder.getLastServiceLogId()+"",repairOrder.getStatus(),repairOrder.getSubStatus(),repairOrder.getRepairSheetNumber(),
                    repairOrder.getLastEngineerAvatarUrl() == null ?  "" : repairOrder.getLastEngineerAvatarUrl(),
                    repairOrder.getLastEngineerName() == null ?  "" : repairOrder.getLastEngineerName(),"false");
        });

        //查看评价
        holder.mTvSeeReview.setOnClickListener(view->{
            UserViewEvaluationActivity.start(context,repairOrder.getRepairSheetId(),repairOrder.getLastServiceLogId()+"",repairOrder.getStatus(),repairOrder.getSubStatus(),repairOrder.getRepairSheetNumber(),
                    repairOrder.getLastEngineerAvatarUrl() == null ?  "" : repairOrder.getLastEngineerAvatarUrl(),
                    repairOrder.getLastEngineerName() == null ?  "" : repairOrder.getLastEngineerName(),"false");
        });

        //未填写的评价
        holder.mTvNotYetEvaluated.setOnClickListener(view->{
            // The trailing "true" is the only difference from the other two evaluation launches.
            UserViewEvaluationActivity.start(context,repairOrder.getRepairSheetId(),repairOrder.getLastServiceLogId()+"",repairOrder.getStatus(),repairOrder.getSubStatus(),repairOrder.getRepairSheetNumber(),
                    repairOrder.getLastEngineerAvatarUrl() == null ?  "" : repairOrder.getLastEngineerAvatarUrl(),
                    repairOrder.getLastEngineerName() == null ?  "" : repairOrder.getLastEngineerName(),"true");
        });

    }
    /**
     * Holds one row's views; ButterKnife.bind fills the annotated fields, so each id must exist in
     * the row layout.
     */
    static class ViewHolder extends RecyclerView.ViewHolder {
        /**
         * The row view given to the constructor; getItemView returns it as the target for the item
         * click listener.
         */
        View itemView;
        @BindView(R.id.iv_avatar)
        ImageView mIvAvatar;
        @BindView(R.id.tv_repair_number)
        TextView mTvRepairNumber;
        @BindView(R.id.tv_repair_person_phone)
        TextView mTvRepairPersonPhone;
        @BindView(R.id.tv_create_time)
        TextView mTvCreateTime;
        @BindView(R.id.tv_service_status)
        TextView mTvServiceStatus;
        @BindView(R.id.tv_dispatch)
        TextView mTvDispatch;
        @BindView(R.id.tv_added_service)
        TextView mTvAddedService;
        @BindView(R.id.tv_cancel_service)
        TextView mTvCancelService;
        @BindView(R.id.tv_confirm_archive)
        TextView mTvConfirmArchive;
        @BindView(R.id.tv_see_review)
        TextView mTvSeeReview;
        @BindView(R.id.tv_user)
        TextView mTvUser;
        @BindView(R.id.tv_not_yet_evaluated)
        TextView mTvNotYetEvaluated;
        @BindView(R.id.tv_ready_to_go)
        TextView mTvReadyToGo;

        @BindView(R.id.tv_confirm_arrival)
        TextView mTvConfirmArrival;
        @BindView(R.id.tv_project_completion)
        TextView mTvProjectCompletion;
        @BindView(R.id.tv_project_failed)
        TextView mTvProjectFailed;

        ViewHolder(View itemView) {
            super(itemView);
            this.itemView = itemView;
            // Runs after super and fills every @BindView field; a missing id in the layout fails
            // here, at row creation.
            ButterKnife.bind(this, itemView);
        }

        public View getItemView() {
            return itemView;
        }
    }

    private OnItemClickListener itemClickListener;

    /**
     * 工单点击事件
     *
     * @param itemClickListener
     */
    public void setOnItemClickListener(OnItemClickListener itemClickListener) {
        this.itemClickListener = itemClickListener;
    }

    /**
     * Read at click time; when null, dispatch clicks show the built-in dialog.
     */
    public DispatchListener dispatchListener;

    /**
     * 派工按钮点击事件
     *
     * @param itemClickListener
     */
    public void setOnDispatchClickListener(DispatchListener itemClickListener) {
        this.dispatchListener = itemClickListener;
    }

    public interface DispatchListener {
        void onDispatchClick(View view, int position);
    }


    /**
     * Read at click time; when null, archive taps do nothing.
     */
    public ArchiveListener archiveListener;

    /**
     * 确认归档按钮点击事件
     *
     * @param itemClickListener
     */
    public void setOnArchiveClickListener(ArchiveListener itemClickListener) {
        this.archiveListener = itemClickListener;
    }

    public interface ArchiveListener {
        void onArchiveClick(View view, int position);
    }




    /**
     * The type parameter receives the row position. tv_cancel dismisses, then passes the list,
     * that position and the three row buttons to UserInternalDispatchActivity.cancelRepairOrder;
     * tv_consider only dismisses.
     */
    private void showDispatchDialog(ArrayList<RepairOrders> repairOrders, int type, TextView dispatch, TextView mTvReadyToGo, TextView archive) {
        AlertDialog.Builder builder = new AlertDialog.Builder(context);

        View view = LayoutInflater.from(context).inflate(R.layout.update_manage_dialog, null);
        TextView cancel = (TextView) view.findViewById(R.id.tv_cancel);
        TextView consider = (TextView) view.findViewById(R.id.tv_consider);

        Dialog show = builder.create();
        show.show();
        // Setting the content after show replaces the layout the alert dialog installs when first
        // shown, so only the inflated view appears.
        show.getWindow().setContentView(view);
        cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                show.dismiss();
                // Uses the adapter's own list field rather than the argument; from renderItem both
                // are the same list.
                UserInternalDispatchActivity.cancelRepairOrder(UserServiceStatusTypeListAdapter.this.repairOrders, type, dispatch, mTvReadyToGo, archive);

            }
        });
        consider.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                show.dismiss();

            }
        });
    }
}
