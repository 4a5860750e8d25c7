/*
 * Shows function entries as cards with a title and an icon, and forwards card taps to an optional
 * OnItemClickListener2. Each row is inflated from one layout, and in mode 1 each item is treated
 * as a FunctionModelBean. Unlike the module adapters, it keeps no selection state and never
 * changes items.
 */
package com.soltebex.common.adapter;

import android.content.Context;
import android.support.v7.widget.CardView;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.soltebex.A8.dherss.R;
import com.soltebex.common.bean.FunctionModelBean;

import java.util.List;

/**
 * 应用功能项adapter
 */

public class ApplicationCustomRlvAdapter<T> extends RecyclerView.Adapter{
    private static final String TAG = "ApplicationCustomRlvAdapter";

    public Context context;

    public List<T> items;

    /**
     * Only 1 fills the title and icon, but the click handler is attached in every mode.
     */
    public  int mode;

    public void setListener(OnItemClickListener2 listener) {
        this.listener = listener;
    }

    /**
     * 点击监听
     */
    private  OnItemClickListener2 listener;

    public interface OnItemClickListener2 {
        void onItemClick(int position);

    }



    public ApplicationCustomRlvAdapter(List<T> items, Context context, int mode) {
        this.items = items;
        this.context = context;
        this.mode=mode;
    }
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return inflateViewHolder(parent, viewType);
    }

    public MyViewHolder inflateViewHolder(ViewGroup parent, int viewType
    ) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_application_custom, parent, false);
        return new MyViewHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        bindItem((MyViewHolder) holder,position);
    }

    public void bindItem(final MyViewHolder myHolder, int position) {
        if(this.mode==1) {
            // A null item leaves the title and icon unset while the card still reports clicks.
            final FunctionModelBean model = (FunctionModelBean) items.get(position);
            if (model != null) {
                myHolder.tvApplicationTitle.setText(model.getFunctionTitle());
                myHolder.ivApplicationIcon.setImageResource(model.getFunctionResourceId());
            }
        }
        // The lambda captures the position passed to this bind. A row bound at 3 reports 3 until
        // it is bound again, even if items shift.
        myHolder.cvApplicationItem.setOnClickListener(view -> {
            // The listener is read at click time, so it can be set or replaced after rows are
            // bound; with none set, taps do nothing.
            if (listener != null) {
                listener.onItemClick(position);
            }
        });
    }

    @Override
    public int getItemCount() {
        return items != null ? items.size() : 0;
    }



    class MyViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.iv_application_icon)
        ImageView ivApplicationIcon;
        @BindView(R.id.tv_application_title)
        TextView tvApplicationTitle;
        @BindView(R.id.cv_application_item)
        CardView cvApplicationItem;


        public MyViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }
}
