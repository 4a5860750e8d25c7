/*
 * Shows AlarmHistoryValueBean entries as checkable rows in a RecyclerView. Tapping a row toggles
 * its entry in the selectedItems list, which the caller supplies and can read back.
 * onBindViewHolder sets the checkbox from list membership and shows the description. It then
 * installs a click handler that adds or removes the bean, redraws every row with
 * notifyDataSetChanged and passes the position to an optional listener. Although the class is
 * generic over T, every item must be an AlarmHistoryValueBean, or the cast in binding throws a
 * ClassCastException.
 */
package com.soltebex.genset.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.soltebex.A8.dherss.R;
import com.soltebex.genset.bean.AlarmHistoryValueBean;

import java.util.List;

public class AlarmHistoryDetailRlvAdapter<T> extends RecyclerView.Adapter<AlarmHistoryDetailRlvAdapter<T>.MyViewHolder> {
    public Context context;
    public List<T> items;
    public List<T> selectedItems;

    public AlarmHistoryDetailRlvAdapter(List<T> items, Context context, List<T> selectedItems) {
        this.items = items;
        this.context = context;
        this.selectedItems = selectedItems;
    }

    @Override
    public AlarmHistoryDetailRlvAdapter<T>.MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.tv_genset_shuxing_select, parent, false);

        return new MyViewHolder(view);
    }

    @Override
    public void onBindViewHolder(AlarmHistoryDetailRlvAdapter<T>.MyViewHolder holder, int position) {
        AlarmHistoryValueBean bean = (AlarmHistoryValueBean) items.get(position);
        // A null entry skips all binding, so the row keeps the checkbox state, text and click
        // handler of whatever the holder last showed.
        if (bean != null) {
            // Membership is tested with equals, so an equal but distinct bean in selectedItems
            // also checks this row.
            if (selectedItems.contains(bean)) {
                holder.cbControlCheckbox.setChecked(true);
            } else {
                holder.cbControlCheckbox.setChecked(false);
            }

            holder.tvControlBrand.setText(bean.getDescribe());
            // The handler captures the bean and the position at bind time. notifyDataSetChanged
            // rebinds every row, so each handler is replaced on the next redraw.
            holder.itemView.setOnClickListener(v -> {
                if (selectedItems.contains(bean)) {
                    selectedItems.remove(bean);
                } else {
                    selectedItems.add((T) bean);
                }
                notifyDataSetChanged();

                if (listener != null) {
                    listener.onItemClick(position);
                }
            });
        }
    }


    @Override
    public int getItemCount() {
        // A null items list counts as zero rows.
        return items != null ? items.size() : 0;
    }

    class MyViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.cb_control_checkbox)
        CheckBox cbControlCheckbox;

        @BindView(R.id.tv_control_brand)
        TextView tvControlBrand;

        public MyViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    // 添加点击事件
    public interface OnItemClickListener2 {
        void onItemClick(int position);
    }

    /**
     * Optional. While it is null, a tap only toggles the selection and redraws.
     */
    private AlarmHistoryDetailRlvAdapter.OnItemClickListener2 listener;

    public void setOnItemClickListener(AlarmHistoryDetailRlvAdapter.OnItemClickListener2 listener) {
        this.listener = listener;
    }
}
