/*
 * Feeds a RecyclerView with one detailed row per SubOrder, showing its number, product, model,
 * quantity, due date, status, warranty months, content and the first department of each of six
 * types. Rows are inflated in onCreateViewHolder and filled in onBindViewHolder through
 * bindItemView, which reads the order at the given position from the list passed to the
 * constructor. That list is held by reference, so getItemCount follows it directly. A click
 * listener, if set before binding, is attached to each row's root and reports the bound position.
 */
package com.soltebex.order_form2.adapter;

import a8.soltebex.com.precommon.util.DateUtils;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.soltebex.A8.dherss.R;
import com.soltebex.common.view.TitleEditView;
import com.soltebex.order_form2.bean.OnItemClickListener;
import com.soltebex.order_form2.bean.SubOrder;
import com.soltebex.order_form2.utils.SubOrderHelp;

import java.util.List;

/**
 * 订单列表
 */
public class SubOrderListAdapter extends RecyclerView.Adapter<SubOrderListAdapter.ViewHolder> {
    /**
     * Used in bindItemView to load the sub_order string for each row's heading.
     */
    private Context context;
    /**
     * Caller's list held by reference; read by getItemCount and bindItemView.
     */
    private List<SubOrder> orders;
    private OnItemClickListener onItemClickListener;

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        bindItemView(holder, position);
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return inflateViewHolder(parent, viewType);
    }

    public SubOrderListAdapter(Context context, List<SubOrder> orders) {
        this.context = context;
        this.orders = orders;
    }

    public ViewHolder inflateViewHolder(ViewGroup parent, int viewType) {
        // Passing parent with attachToRoot false gives the row the parent's layout params while
        // leaving the RecyclerView to add it.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_show_sub_order_item, parent, false);
        return new ViewHolder(view);
    }

    public void bindItemView(ViewHolder holder, final int position) {
        // Position must lie within the list, or get throws IndexOutOfBoundsException.
        SubOrder order = orders.get(position);
        // The heading is the sub_order string followed by the custom number in parentheses; for
        // number 1024 it ends in "(1024)", and a null number appears as "(null)" through string
        // concatenation.
        holder.tvNumber.setText(context.getString(R.string.sub_order)+"("+order.getOrderFormCustomNumber()+")");
        holder.etProductName.setText(order.getOrderFormProduct());
        holder.etModelSpecifications.setText(order.getOrderFormModelAndNorm());
        // Appending an empty string turns the quantity into its text form; for a quantity of 5 the
        // field shows "5".
        holder.etProductNumber.setText(order.getOrderFormQuantity() + "");
        holder.tvOrderTime.setText(DateUtils.normalizeToDate(order.getDueTime()));
        holder.tvStatus.setText(order.getStatusName());
        // getName is called on each result with no null check, so these six lines rely on
        // getFirstDepartment returning an object for every department type.
        holder.tvDesignDepartmentName.setText(SubOrderHelp.getFirstDepartment(order, SubOrderHelp.DepartType.DESIGN).getName());
        holder.tvPurchaseDepartmentName.setText(SubOrderHelp.getFirstDepartment(order, SubOrderHelp.DepartType.PURCHASE).getName());
        holder.tvManufactureDepartmentName.setText(SubOrderHelp.getFirstDepartment(order, SubOrderHelp.DepartType.MANUFACTURE).getName());
        holder.tvDepartmentQualityName.setText(SubOrderHelp.getFirstDepartment(order, SubOrderHelp.DepartType.QUALITY).getName());
        holder.tvLogisticDepartmentName.setText(SubOrderHelp.getFirstDepartment(order, SubOrderHelp.DepartType.LOGISTIC).getName());
        holder.tvAfterSaleDepartmentName.setText(SubOrderHelp.getFirstDepartment(order, SubOrderHelp.DepartType.AFTER_SALE).getName());
        // Warranty months are turned into text the same way as the quantity above.
        holder.tvWarrantyMonth.setText(order.getWarrantyMonth() + "");
        holder.etSubOrderContent.setText(order.getOrderFormContent());
        // Attached only at bind time, so a listener set later reaches a row only when that row is
        // next bound.
        if (onItemClickListener != null) {
            // Captures this bind's position; the row reports it until bound again.
            holder.getRootView().setOnClickListener(v -> onItemClickListener.onItemClick(holder.getRootView(), position));
        }
    }

    @Override

    public int getItemCount() {
        // One row per sub-order; an empty list shows nothing.
        return orders.size();
    }

    public OnItemClickListener getOnItemClickListener() {
        return onItemClickListener;
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    /**
     * Keeps the inflated root so the click handler covers the whole row.
     */
    static class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_number)
        TextView tvNumber;
        @BindView(R.id.et_product_no)
        TitleEditView etProductNo;
        @BindView(R.id.et_product_name)
        TitleEditView etProductName;
        @BindView(R.id.et_model_specifications)
        TitleEditView etModelSpecifications;
        @BindView(R.id.et_product_number)
        TitleEditView etProductNumber;
        @BindView(R.id.tv_order_time)
        TitleEditView tvOrderTime;
        @BindView(R.id.tv_warranty_month)
        TitleEditView tvWarrantyMonth;
        @BindView(R.id.tv_design_department_name)
        TitleEditView tvDesignDepartmentName;
        @BindView(R.id.tv_purchase_department_name)
        TitleEditView tvPurchaseDepartmentName;
        @BindView(R.id.tv_manufacture_department_name)
        TitleEditView tvManufactureDepartmentName;
        @BindView(R.id.tv_department_quality_name)
        TitleEditView tvDepartmentQualityName;
        @BindView(R.id.tv_logistic_department_name)
        TitleEditView tvLogisticDepartmentName;
        @BindView(R.id.tv_after_sale_department_name)
        TitleEditView tvAfterSaleDepartmentName;
        @BindView(R.id.et_sub_order_content)
        TitleEditView etSubOrderContent;
        @BindView(R.id.tv_item_hint)
        TextView tvItemHint;
        @BindView(R.id.tv_status)
        TextView tvStatus;
        View rootView;

        ViewHolder(View view) {
            super(view);
            rootView = view;
            // Fills the @BindView fields from view, failing if any id is missing from the row
            // layout.
            ButterKnife.bind(this, view);
        }

        public View getRootView() {
            return rootView;
        }
    }
}
