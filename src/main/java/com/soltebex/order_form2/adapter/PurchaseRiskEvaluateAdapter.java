/*
 * Lists risk evaluations in a RecyclerView, one row per entry showing its content and formatted
 * create time. onCreateViewHolder inflates the row, and the holder binds its two views.
 * onBindViewHolder fills them and, when a listener was set beforehand, sends taps on the whole row
 * to it with the row's position. The list passed to the constructor is read directly through get
 * and size.
 */
package com.soltebex.order_form2.adapter;

import a8.soltebex.com.precommon.util.DateUtils;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.soltebex.A8.dherss.R;
import com.soltebex.common.view.TitleEditView;
import com.soltebex.order_form2.bean.OnItemClickListener;
import com.soltebex.order_form2.bean.PurchaseRiskEvaluate;

import java.util.List;

public class PurchaseRiskEvaluateAdapter extends RecyclerView.Adapter<PurchaseRiskEvaluateAdapter.ViewHolder> {

    private Context context;
    private List<PurchaseRiskEvaluate> evaluates;
    private OnItemClickListener itemClickListener;

    public PurchaseRiskEvaluateAdapter(Context context, List<PurchaseRiskEvaluate> list){
        this.context = context;
        this.evaluates = list;
    }

    @Override
    public PurchaseRiskEvaluateAdapter.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        View view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.purchase_risk_item,viewGroup,false);
        return new PurchaseRiskEvaluateAdapter.ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(PurchaseRiskEvaluateAdapter.ViewHolder viewHolder, int i) {
        PurchaseRiskEvaluate evaluate = evaluates.get(i);
        viewHolder.tevRisk.setText(evaluate.getOrderForDepartRiskContent());
        viewHolder.tvTime.setText(DateUtils.normalizeToDateTime(evaluate.getCreateTime()));
        if (itemClickListener != null) {
            // The listener is checked at bind time, so setting it after rows are bound leaves
            // those rows without a click handler until they are bound again.
            viewHolder.getItemRootView().setOnClickListener(v -> itemClickListener.onItemClick(viewHolder.getItemRootView(), i));
        }
    }

    @Override
    public int getItemCount() {
        return evaluates.size();
    }

    public OnItemClickListener getItemClickListener() {
        return itemClickListener;
    }

    public void setItemClickListener(OnItemClickListener itemClickListener) {
        this.itemClickListener = itemClickListener;
    }

    /**
     * Keeps the two bound views plus the item root, which is the view that receives the row click.
     */
    static class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tev_risk)
        TitleEditView tevRisk;
        @BindView(R.id.tv_time)
        TitleEditView tvTime;

        View itemRootView;

        ViewHolder(View itemView){
            super(itemView);
            itemRootView = itemView;
            ButterKnife.bind(this, itemView);
        }

        public View getItemRootView() {
            return itemRootView;
        }
    }
}
