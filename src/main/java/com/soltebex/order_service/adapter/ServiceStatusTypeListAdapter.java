/*
 * Shows a list of RepairOrders as RecyclerView rows, filling the avatar, user, sheet number, phone
 * and creation time from each order. The status text and the action buttons a row shows depend on
 * listType, which is fixed in the constructor, on the AppState role flags and on the order's
 * status and subStatus. onBindViewHolder also wires the buttons to open the dispatch, audit report
 * or evaluation screen for the order's repair sheet. Whole-row, ready-to-go and confirm-arrival
 * taps go to listeners, which must be set through the setters before rows are bound.
 */
package com.soltebex.order_service.adapter;

import android.content.Context;
import android.graphics.Color;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.soltebex.A8.dherss.R;
import com.soltebex.common.api.AppState;
import com.soltebex.common.utils.ImageViewUtils;
import com.soltebex.common.utils.LogUtils;
import com.soltebex.order_form2.bean.OnItemClickListener;
import com.soltebex.order_service.activity.AuditReportActivity;
import com.soltebex.user.activity.UserInternalDispatchActivity;
import com.soltebex.order_service.activity.ViewEvaluationActivity;
import com.soltebex.order_service.bean.RepairOrders;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;

public class ServiceStatusTypeListAdapter extends RecyclerView.Adapter<ServiceStatusTypeListAdapter.ViewHolder> {
    /**
     * Stored by reference, so the caller's later changes to the list show only after the adapter
     * is notified. It must not be null, because getItemCount reads its size.
     */
    ArrayList<RepairOrders> repairOrders;
    /**
     * Selects the switch branch in onBindViewHolder. Only 0, 2 and 3 have branches, so any other
     * value sets no status text and no buttons.
     */
    int listType;
    /**
     * Each of these three listeners is attached to a row only if it is non-null when that row is
     * bound.
     */
    private OnItemClickListener onItemClickListener;
    private OnConfirmArrivalClickListener mOnConfirmArrivalClickListener;
    private OnReadyToGoClickListener mOnReadyToGoClickListener;
    /**
     * Launch context for every activity started from a row, and for the toast.
     */
    Context context;

    public ServiceStatusTypeListAdapter(ArrayList<RepairOrders> repairOrders, int listType,Context context) {
        this.repairOrders = repairOrders;
        this.listType = listType;
        this.context = context;

    }

    @Override
    public ServiceStatusTypeListAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflated with attachToRoot false because the RecyclerView adds the row itself.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.service_status_type_item_list, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, final int position) {
        // The click lambdas below capture data and position, so each click acts on the order this
        // holder showed at its last bind.
        final RepairOrders data = repairOrders.get(position);
        ImageViewUtils.loadImage(data.getCreateHeaderUrl(), holder.mIvAvatar);
        holder.mTvUser.setText(data.getUser());
        holder.mTvRepairNumber.setText(data.getRepairSheetNumber());
        holder.mTvRepairPersonPhone.setText(data.getRepairPersonPhone());

        // createTime arrives as "/Date(millis)/"
        SimpleDateFormat f = new SimpleDateFormat("yyyy-MM-dd  HH:mm");
        // Strips the wrapper and parses the rest as epoch milliseconds, e.g.
        // "/Date(1500000000000)/" becomes 1500000000000. A non-numeric remainder throws
        // NumberFormatException, and a null createTime throws NullPointerException.
        long lt = new Long(data.getCreateTime().replace("/Date(", "").replace(")/", ""));
        // Formatted in the device's default time zone, with two spaces between date and time as
        // the pattern gives.
        String createTime = f.format(new Date(lt));
        holder.mTvCreateTime.setText(createTime);

        int status = data.getStatus();
        int subStatus = data.getSubStatus();

        // Only status values 0, 1, 2 and 4 are handled under listType 0. Other status or subStatus
        // values leave the status text empty and the buttons as they were.
        switch (listType) {
            case 0:
                // Cleared first so that a recycled row does not keep its previous text when no
                // branch below sets one.
                holder.mTvServiceStatus.setText("");
                // The admin and engineer blocks are separate ifs. If both flags are true, the
                // engineer block runs second and its settings win; for example, status 0 ends with
                // empty text.
                if (AppState.isAdmin) {
                    holder.mTvConfirmArchive.setVisibility(View.GONE);
                    holder.mTvCancelService.setVisibility(View.GONE);
                    holder.mTvSeeReview.setVisibility(View.GONE);

                    // For admins, status 0/0 offers only added-service. Status 0/1 and status 1
                    // offer only dispatch. Status 2 and status 4/0 offer neither.
                    if (status == 0) {
                        if (subStatus == 0) {
                            //待派遣
                            holder.mTvServiceStatus.setText("待派遣");
                            holder.mTvDispatch.setVisibility(View.GONE);
                            holder.mTvAddedService.setVisibility(View.VISIBLE);
                        } else if (subStatus == 1) {
                            //工程师已拒绝
                            holder.mTvServiceStatus.setText("工程师已拒单");
                            holder.mTvAddedService.setVisibility(View.GONE);
                            holder.mTvDispatch.setVisibility(View.VISIBLE);
                        }
                    } else if (status == 1) {
                        //等待工程师接单
                        holder.mTvServiceStatus.setText("等待工程师接单");
                        holder.mTvAddedService.setVisibility(View.GONE);
                        holder.mTvDispatch.setVisibility(View.VISIBLE);
                    } else if (status == 2) {
                        if (subStatus == 0) {
                            //工程师已接单
                            holder.mTvServiceStatus.setText("工程师已接单");
                        } else if (subStatus == 1) {
                            //工程师已出发
                            holder.mTvServiceStatus.setText("工程师已出发");
                        } else if (subStatus == 2) {
                            //工程师已到达
                            holder.mTvServiceStatus.setText("工程师已到达");
                        }
                        holder.mTvDispatch.setVisibility(View.GONE);
                        holder.mTvAddedService.setVisibility(View.GONE);
                    } else if (status == 4) {
                        if (subStatus == 0) {
                            holder.mTvServiceStatus.setText("已取消");
                            holder.mTvDispatch.setVisibility(View.GONE);
                            holder.mTvAddedService.setVisibility(View.GONE);
                        }
                    }

                }

                if (AppState.isEngineer) {
                    // For engineers, 2/0 shows only ready-to-go and 2/1 shows only
                    // confirm-arrival. 2/2 shows both completion and failure, while 0, 1 and 4/0
                    // hide all four buttons.
                    if (status == 0) {
                        //待派遣
                        holder.mTvServiceStatus.setText("");
                        holder.mTvReadyToGo.setVisibility(View.GONE);
                        holder.mTvConfirmArrival.setVisibility(View.GONE);
                        holder.mTvProjectCompletion.setVisibility(View.GONE);
                        holder.mTvProjectFailed.setVisibility(View.GONE);
                    } else if (status == 1) {
                        //等待工程师接单
                        holder.mTvServiceStatus.setText("");
                        holder.mTvReadyToGo.setVisibility(View.GONE);
                        holder.mTvConfirmArrival.setVisibility(View.GONE);
                        holder.mTvProjectCompletion.setVisibility(View.GONE);
                        holder.mTvProjectFailed.setVisibility(View.GONE);
                    } else if (status == 2) {
                        if (subStatus == 0) {
                            //待出发
                            holder.mTvServiceStatus.setText("待出发");
                            holder.mTvProjectCompletion.setVisibility(View.GONE);
                            holder.mTvProjectFailed.setVisibility(View.GONE);
                            holder.mTvConfirmArrival.setVisibility(View.GONE);
                            holder.mTvReadyToGo.setVisibility(View.VISIBLE);
                        } else if (subStatus == 1) {
                            //已接受
                            holder.mTvServiceStatus.setText("已接受");
                            holder.mTvProjectCompletion.setVisibility(View.GONE);
                            holder.mTvProjectFailed.setVisibility(View.GONE);
                            holder.mTvReadyToGo.setVisibility(View.GONE);
                            holder.mTvConfirmArrival.setVisibility(View.VISIBLE);
                        } else if (subStatus == 2) {
                            //已到达
                            holder.mTvServiceStatus.setText("已到达");
                            holder.mTvReadyToGo.setVisibility(View.GONE);
                            holder.mTvConfirmArrival.setVisibility(View.GONE);
                            holder.mTvProjectCompletion.setVisibility(View.VISIBLE);
                            holder.mTvProjectFailed.setVisibility(View.VISIBLE);
                        }
                    } else if (status == 4) {
                        if (subStatus == 0) {
                            holder.mTvServiceStatus.setText("已取消");
                            holder.mTvReadyToGo.setVisibility(View.GONE);
                            holder.mTvConfirmArrival.setVisibility(View.GONE);
                            holder.mTvProjectCompletion.setVisibility(View.GONE);
                            holder.mTvProjectFailed.setVisibility(View.GONE);
                        }
                    }
                }
                // Runs after both role blocks, so an outsourced order never shows added-service,
                // whatever those blocks chose.
                if (data.isOutsourceToShop()) {
                    holder.mTvAddedService.setVisibility(View.GONE);
                }
                break;
            case 2:
                // listType 2 and 3 both start from fixed text, colour and default buttons, then
                // apply status overrides. Status 3 swaps review for not-yet-evaluated. Status 4
                // hides all for subStatus 0, or for subStatus 1 shows review plus the archive
                // button for admins or the report button for engineers.
                holder.mTvServiceStatus.setText("未完成");
                holder.mTvServiceStatus.setTextColor(Color.parseColor("#FFA740"));
                holder.mTvConfirmArchive.setVisibility(View.VISIBLE);
                holder.mTvDispatch.setVisibility(View.GONE);
                holder.mTvAddedService.setVisibility(View.GONE);
                if (status == 3) {
                    holder.mTvNotYetEvaluated.setVisibility(View.VISIBLE);
                    holder.mTvSeeReview.setVisibility(View.GONE);
                }
                holder.mTvCancelService.setVisibility(View.GONE);

                // A status 4 row with a subStatus other than 0 or 1 keeps the defaults set above.
                if (status == 4) {
                    if (subStatus == 0) {
                        holder.mTvSeeReview.setVisibility(View.GONE);
                        holder.mTvNotYetEvaluated.setVisibility(View.GONE);
                        holder.mTvConfirmArchive.setVisibility(View.GONE);
                        holder.mTvViewReport.setVisibility(View.GONE);
                    } else if (subStatus == 1) {
                        holder.mTvNotYetEvaluated.setVisibility(View.GONE);
                        holder.mTvSeeReview.setVisibility(View.VISIBLE);
                        if (AppState.isAdmin) {
                            holder.mTvViewReport.setVisibility(View.GONE);
                            holder.mTvConfirmArchive.setVisibility(View.VISIBLE);
                        }
                        if (AppState.isEngineer) {
                            holder.mTvConfirmArchive.setVisibility(View.GONE);
                            holder.mTvViewReport.setVisibility(View.VISIBLE);
                        }
                    }
                }
                break;
            case 3:
                holder.mTvServiceStatus.setText("已完成");
                holder.mTvServiceStatus.setTextColor(Color.parseColor("#FFA740"));
                holder.mTvConfirmArchive.setVisibility(View.VISIBLE);
                holder.mTvDispatch.setVisibility(View.GONE);
                holder.mTvAddedService.setVisibility(View.GONE);
                // Unlike listType 2, status 3 here also swaps archive for the report button when
                // the user is an engineer.
                if (status == 3) {
                    holder.mTvNotYetEvaluated.setVisibility(View.VISIBLE);
                    holder.mTvSeeReview.setVisibility(View.GONE);
                    if (AppState.isEngineer) {
                        holder.mTvConfirmArchive.setVisibility(View.GONE);
                        holder.mTvViewReport.setVisibility(View.VISIBLE);
                    }
                }
                holder.mTvCancelService.setVisibility(View.GONE);

                if (status == 4) {
                    if (subStatus == 0) {
                        holder.mTvSeeReview.setVisibility(View.GONE);
                        holder.mTvNotYetEvaluated.setVisibility(View.GONE);
                        holder.mTvConfirmArchive.setVisibility(View.GONE);
                        holder.mTvViewReport.setVisibility(View.GONE);
                    } else if (subStatus == 1) {
                        holder.mTvNotYetEvaluated.setVisibility(View.GONE);
                        holder.mTvSeeReview.setVisibility(View.VISIBLE);
                        if (AppState.isAdmin) {
                            holder.mTvViewReport.setVisibility(View.GONE);
                            holder.mTvConfirmArchive.setVisibility(View.VISIBLE);
                        }
                        if (AppState.isEngineer) {
                            holder.mTvConfirmArchive.setVisibility(View.GONE);
                            holder.mTvViewReport.setVisibility(View.VISIBLE);
                        }
                    }
                }
                break;
        }


        // Only these three handlers depend on a listener being set; the buttons below are always
        // wired to fixed screens.
        if (onItemClickListener != null) {
            // Reports the root view and the bound position, not the view that was clicked.
            holder.getRootView().setOnClickListener(v -> onItemClickListener.onItemClick(holder.getRootView(), position));
        }

        if (mOnReadyToGoClickListener != null) {

            holder.mTvReadyToGo.setOnClickListener(v -> mOnReadyToGoClickListener.onReadyToGoClick(v, position));

        }

        if (mOnConfirmArrivalClickListener != null) {

            holder.mTvConfirmArrival.setOnClickListener(v -> mOnConfirmArrivalClickListener.onConfirmArrivalClick(v, position));

        }


        // Dispatch and added-service open the same internal dispatch screen with the order's
        // status, subStatus and sheet id. Each logs the sheet id first.
        holder.mTvDispatch.setOnClickListener((v) -> {

            LogUtils.infoWithTag("data.getRepairSheetId()", "-------------------" + data.getRepairSheetId());

            UserInternalDispatchActivity.startInternalDispatch(context, data.getStatus(), data.getSubStatus(), data.getRepairSheetId());
        });

        holder.mTvAddedService.setOnClickListener((v) -> {

            LogUtils.infoWithTag("data.getRepairSheetId()", "-------------------" + data.getRepairSheetId());
            UserInternalDispatchActivity.startInternalDispatch(context, data.getStatus(), data.getSubStatus(), data.getRepairSheetId());
        });

        holder.mTvConfirmArchive.setOnClickListener((v) -> {
            // Archive and view-report open the audit report with two empty strings. Completion and
            // failure below pass "true" or "false" as the last argument instead.
            AuditReportActivity.start(context, data.getRepairSheetId(), "", "");
        });

        holder.mTvViewReport.setOnClickListener((v) -> {
            AuditReportActivity.start(context, data.getRepairSheetId(), "", "");
        });

        holder.mTvSeeReview.setOnClickListener((v) -> {
            // A null avatar URL or engineer name becomes an empty string, and the service log id
            // is turned into text by string concatenation.
            ViewEvaluationActivity.start(context, data.getRepairSheetId(), data.getLastServiceLogId()+"", data.getStatus(),
                    data.getSubStatus(), data.getRepairSheetNumber(), data.getLastEngineerAvatarUrl() != null ? data.getLastEngineerAvatarUrl() : ""
                    , data.getLastEngineerName() != null ? data.getLastEngineerName() : "", data.isOutsourceToShop());
        });

        holder.mTvNotYetEvaluated.setOnClickListener((v) -> {
            Toast.makeText(context, "用户暂未做出评价！", Toast.LENGTH_SHORT).show();
        });

        holder.mTvProjectCompletion.setOnClickListener((v) -> {
            AuditReportActivity.start(context, data.getRepairSheetId(), "", "true");
        });

        holder.mTvProjectFailed.setOnClickListener((v) -> {
            AuditReportActivity.start(context, data.getRepairSheetId(), "", "false");
        });

    }


    @Override
    public int getItemCount() {
        // One row per order in the shared list.
        return repairOrders.size();
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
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
        @BindView(R.id.tv_view_report)
        TextView mTvViewReport;
        /**
         * The whole inflated row, kept so the row-tap listener can be set on it and passed to
         * onItemClick.
         */
        View rootView;

        ViewHolder(View view) {
            super(view);
            this.rootView = view;
            // Runs after rootView is stored and before onBindViewHolder reads any field.
            ButterKnife.bind(this, view);

        }

        public View getRootView() {
            return rootView;
        }
    }

    /**
     * Call before the list is shown so that every row gets the handler at its first bind.
     */
    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    public void setOnConfirmArrivalClickListener(OnConfirmArrivalClickListener l) {
        this.mOnConfirmArrivalClickListener = l;
    }

    public void setOnReadyToGoClickListener(OnReadyToGoClickListener l) {
        this.mOnReadyToGoClickListener = l;
    }

    /**
     * Receives the clicked ready-to-go view and the position captured when the row was bound.
     */
    public interface OnReadyToGoClickListener {
        void onReadyToGoClick(View v, int position);
    }

    /**
     * Receives the confirm-arrival view and the position captured at bind time.
     */
    public interface OnConfirmArrivalClickListener {
        void onConfirmArrivalClick(View v, int position);
    }

}
