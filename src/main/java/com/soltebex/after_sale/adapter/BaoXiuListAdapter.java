/*
 * Shows a list of repair orders in a RecyclerView, one row per BaoXiuDan in the list passed to the
 * constructor. onCreateViewHolder inflates one of two row layouts, depending on the build flavor,
 * and wraps it in a ViewHolder whose fields ButterKnife fills. onBindViewHolder then copies one
 * order's creator, time, type, status, sheet number, companies and description into those fields.
 * In the group flavor it also shows the dispatch count and the latest assignee. The list is held
 * by reference, so changes to it appear only after the adapter is notified.
 */
package com.soltebex.after_sale.adapter;

import a8.soltebex.com.precommon.util.DateUtils;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.soltebex.A8.dherss.R;
import com.soltebex.BuildFlavor;
import com.soltebex.after_sale.bean.BaoXiuDan;
import com.soltebex.common.utils.ImageViewUtils;
import com.soltebex.order_form2.bean.OnItemClickListener;

import java.util.List;

/**
 * @描述 报修单列表 适配器
 */
public class BaoXiuListAdapter extends RecyclerView.Adapter {
    Context context;
    List<BaoXiuDan> items;
    /**
     * Optional. When it is set before rows are bound, a tap on a row reports the row view and its
     * position.
     */
    private OnItemClickListener itemClickListener;

    public BaoXiuListAdapter(List<BaoXiuDan> items, Context context) {
        this.items = items;
        this.context = context;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = null;
        // Group-flavor rows use a separate layout that must carry the same ids, because the
        // ViewHolder binds all of them as required views.
        if (BuildFlavor.IS_GROUP_FLAVOR) {
            view = LayoutInflater.from(parent.getContext()).inflate(R.layout.baoxiu_item_list_kt, parent, false);
        } else {
            view = LayoutInflater.from(parent.getContext()).inflate(R.layout.baoxiu_item_list, parent, false);
        }
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        final ViewHolder viewHolder = (ViewHolder) holder;
        // position must be a valid index into items; the list is read directly on each bind.
        BaoXiuDan bean = items.get(position);

        ImageViewUtils.loadImage(bean.getCreateHeaderUrl(), ((ViewHolder) holder).ivAvatar);

        ((ViewHolder) holder).tvCreateTime.setText(DateUtils
                .normalizeToDateTime(bean.getCreateTime()));
        ((ViewHolder) holder).tvCreateName.setText(bean.getCreateName());
        ((ViewHolder) holder).tvTypeName.setText(bean.getTypeName());
        ((ViewHolder) holder).tvStatusName.setText(bean.getStatusName());
        ((ViewHolder) holder).tvSheetNumber.setText(bean.getRepairSheetNumber());
        ((ViewHolder) holder).tvDetail.setText(bean.getDetailDescribe());
        ((ViewHolder) holder).tvCompany.setText(bean.getCurrentCompanyName() +
                "-"+ bean.getCurrentDepartmentName());
        // The acceptance line shows only when an accepting company name exists, and the else
        // branch hides it again on a recycled row that showed it for an earlier order. Example:
        // company Alpha and department Repair give the text Alpha-Repair.
        if (!TextUtils.isEmpty(bean.getAcceptCompanyName())){
            ((ViewHolder) holder).llAccept.setVisibility(View.VISIBLE);
            ((ViewHolder) holder).tvAcceptCompany.setText(bean.getAcceptCompanyName() +
                    "-"+ bean.getAcceptDepartmentName());
        } else {
            ((ViewHolder) holder).llAccept.setVisibility(View.GONE);
        }
        // Only the group flavor fills the dispatch section; otherwise llAppoint keeps whatever
        // visibility its layout gives it. getAppointName() must be non-null here, since its size
        // goes into the title before the empty check. With three names the user line shows the one
        // at index 2, and with none it is set to empty text.
        if (BuildFlavor.IS_GROUP_FLAVOR){
            ((ViewHolder) holder).llAppoint.setVisibility(View.VISIBLE);
            ((ViewHolder) holder).tvAppointTitle.setText(String.format(context.getString(R.string.time_send_workers),bean.getAppointName().size()));
            // 显示最后一次派工的人员
            if (!bean.getAppointName().isEmpty()) {
                ((ViewHolder) holder).tvAppointUser.setText((CharSequence) bean.getAppointName().get(bean.getAppointName().size()-1));
            } else {
                ((ViewHolder) holder).tvAppointUser.setText("");
            }
        }
        // The click handler is attached only while a listener is set.
        if (itemClickListener != null) {
            // The lambda captures the position passed to this bind, so a tap reports the position
            // the row had when it was last bound.
            viewHolder.getRootView().setOnClickListener(view -> {
                itemClickListener.onItemClick(viewHolder.getRootView(), position);
            });
        }

    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    /**
     * Keeps the root view, used for click handling, next to the row's bound child views.
     */
    static class ViewHolder extends RecyclerView.ViewHolder {
        View rootView;

        public View getRootView() {
            return rootView;
        }
        @BindView(R.id.iv_avatar)
        ImageView ivAvatar;
        @BindView(R.id.tv_create_name)
        TextView tvCreateName;
        @BindView(R.id.tv_create_time)
        TextView tvCreateTime;
        @BindView(R.id.tv_type_name)
        TextView tvTypeName;
        @BindView(R.id.tv_status_name)
        TextView tvStatusName;
        @BindView(R.id.tv_sheet_number)
        TextView tvSheetNumber;
        @BindView(R.id.tv_company)
        TextView tvCompany;
        @BindView(R.id.tv_accept_company)
        TextView tvAcceptCompany;
        @BindView(R.id.tv_detail)
        TextView tvDetail;
        @BindView(R.id.ll_accept)
        LinearLayout llAccept;
        @BindView(R.id.tv_content_name)
        TextView tvContentName;
        @BindView(R.id.ll_appoint)
        LinearLayout llAppoint;
        @BindView(R.id.tv_appoint_user)
        TextView tvAppointUser;
        @BindView(R.id.tv_appoint_title)
        TextView tvAppointTitle;

        /**
         * super must run first so that itemView is set. ButterKnife.bind then fills the annotated
         * fields through the matching ViewBinding class and fails if any id is absent from the
         * inflated layout.
         */
        ViewHolder(View rootView) {
            super(rootView);
            this.rootView = rootView;
            ButterKnife.bind(this, rootView);
        }


    }

    /**
     * Takes effect only for rows bound after this call; rows already on screen keep their earlier
     * click state until they are rebound.
     */
    public void setOnItemClickListener(OnItemClickListener listener) {
        itemClickListener = listener;
    }
}
