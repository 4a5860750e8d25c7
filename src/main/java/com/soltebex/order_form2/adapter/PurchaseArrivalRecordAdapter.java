/*
 * Shows purchase arrival records in a RecyclerView, one collapsible card per record.
 * onCreateViewHolder inflates the row, and its holder binds the views. onBindViewHolder writes the
 * time, remark and quantity, restores the row's expanded state from a per-position map, and wires
 * the arrow and an optional item-click callback. It then refills the row's picture grid with the
 * record's image URLs. The record list is kept by reference and read by get and size.
 */
package com.soltebex.order_form2.adapter;

import a8.soltebex.com.precommon.util.DateUtils;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.util.SparseBooleanArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.soltebex.A8.dherss.R;
import com.soltebex.common.adapter.GvPicDeleteAdapter;
import com.soltebex.common.adapter.base.BaseListAdapter;
import com.soltebex.common.bean.ImagePath;
import com.soltebex.common.view.MyGridView;
import com.soltebex.common.view.TitleEditView;
import com.soltebex.order_form2.bean.OnItemClickListener;
import com.soltebex.order_form2.bean.PurchaseArrivalRecord;

import java.util.ArrayList;
import java.util.List;

public class PurchaseArrivalRecordAdapter extends RecyclerView.Adapter<PurchaseArrivalRecordAdapter.ViewHolder> {

    private Context context;
    private List<PurchaseArrivalRecord> records;
    private OnItemClickListener itemClickListener;
    /**
     * Expanded flag per adapter position. Positions never put read as false, so every row starts
     * collapsed. It lives in the adapter rather than the holder because holders are reused for
     * other positions.
     */
    private final SparseBooleanArray expanded = new SparseBooleanArray();

    public PurchaseArrivalRecordAdapter(Context context, List<PurchaseArrivalRecord> list){
        this.context = context;
        this.records = list;
    }

    @Override
    public PurchaseArrivalRecordAdapter.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        View view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.purchase_arrival_record_item,viewGroup,false);
        return new PurchaseArrivalRecordAdapter.ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(PurchaseArrivalRecordAdapter.ViewHolder viewHolder, int i) {
        PurchaseArrivalRecord arrival = records.get(i);
        // Arrival time is passed through DateUtils.normalizeToDateTime before it is shown.
        viewHolder.tevArriveTime.setText(DateUtils.normalizeToDateTime(arrival.getOrderForDepartArrivalTime()));
        viewHolder.tevCaption.setText(arrival.getOrderForDepartArrivalRemark());
        viewHolder.tevNumber.setText(arrival.getOrderForDepartArrivalQuantity());
        // The icon is picked after the visibility flips, so it shows the new state: an up arrow
        // while the detail is visible, a down arrow while it is gone. The state is kept per
        // position and reapplied on each bind.
        viewHolder.llDetail.setVisibility(expanded.get(i) ? View.VISIBLE : View.GONE);
        viewHolder.ivCollapsing.setImageResource(expanded.get(i) ? com.luck.picture.lib.R.drawable.arrow_up : com.luck.picture.lib.R.drawable.arrow_down);
        // A tap flips the detail from its current visibility. It then stores the result under the
        // position captured at bind time, so a later bind of that position restores it.
        viewHolder.ivCollapsing.setOnClickListener(v -> {
            viewHolder.llDetail.setVisibility(viewHolder.llDetail.getVisibility() == View.VISIBLE ? View.GONE : View.VISIBLE);
            viewHolder.ivCollapsing.setImageResource(viewHolder.llDetail.getVisibility() == View.VISIBLE ? com.luck.picture.lib.R.drawable.arrow_up : com.luck.picture.lib.R.drawable.arrow_down);
            expanded.put(i, viewHolder.llDetail.getVisibility() == View.VISIBLE);
        });
        if (itemClickListener != null) {
            // The listener is attached only if one was set before binding, so rows bound earlier
            // get no row-click handler until they are bound again.
            viewHolder.getItemRootView().setOnClickListener(v -> itemClickListener.onItemClick(viewHolder.getItemRootView(), i));
        }
        // The grid adapter is created once per holder, in display-only mode with a no-op callback,
        // and reused on every later bind.
        if (viewHolder.gvPicture.getAdapter() == null) {
            List<ImagePath> list = new ArrayList<>();
            GvPicDeleteAdapter adapter = new GvPicDeleteAdapter(list, context, v -> {
            }, null, GvPicDeleteAdapter.Type.ONLY_SHOW);
            viewHolder.gvPicture.setAdapter(adapter);
        }
        ((BaseListAdapter) viewHolder.gvPicture.getAdapter()).getItems().clear();
        List<String> imagesArray = arrival.getOrderForDepartArrivalImagesArrays();
        for (int j = 0; j < imagesArray.size(); j++) {
            ImagePath imagePath = new ImagePath(ImagePath.Type.URL, imagesArray.get(j));
            ((BaseListAdapter) viewHolder.gvPicture.getAdapter()).getItems().add(imagePath);
        }
        ((BaseListAdapter) viewHolder.gvPicture.getAdapter()).notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return records.size();
    }

    public OnItemClickListener getItemClickListener() {
        return itemClickListener;
    }

    public void setItemClickListener(OnItemClickListener itemClickListener) {
        this.itemClickListener = itemClickListener;
    }

    /**
     * Holds the row's views, which ButterKnife.bind fills in the constructor. itemRootView keeps
     * the inflated root, which is the view that receives row clicks.
     */
    static class ViewHolder extends RecyclerView.ViewHolder{
        @BindView(R.id.tev_arrive_time)
        TitleEditView tevArriveTime;
        @BindView(R.id.tev_number)
        TitleEditView tevNumber;
        @BindView(R.id.gv_picture)
        MyGridView gvPicture;
        @BindView(R.id.tev_caption)
        TitleEditView tevCaption;
        @BindView(R.id.iv_collapsing)
        ImageView ivCollapsing;
        @BindView(R.id.ll_detail)
        LinearLayout llDetail;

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
