/*
 * Lists generator sets in a RecyclerView and reports taps by position to an optional listener.
 * Each entry gets one row with an image and a display name. The ViewHolder gets its views through
 * ButterKnife. onBindViewHolder loads each entry's image and name and sets up the click handler. A
 * null list simply shows no rows.
 */
package com.soltebex.genset.adapter;

import a8.soltebex.com.precommon.util.TextViewUtils;

import android.content.Context;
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
import com.soltebex.common.utils.LogUtils;
import com.soltebex.genset.bean.Generatorset;

import java.util.List;

public class RvGensetSearchNewAdapter extends RecyclerView.Adapter<RvGensetSearchNewAdapter.ViewHolder> {
    private static final String TAG = "RvGensetSearchNewAdapter";
    private List<Generatorset> genSets;
    private Context context;
    private OnGensetClickListener listener;

    public class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.iv_genset) ImageView ivGenset;
        @BindView(R.id.tv_genset_name) TextView tvGensetName;

        public ViewHolder(View view) {
            super(view);
            // Fills the annotated image and name fields from the row view; they stay null until
            // this runs.
            ButterKnife.bind(this, view);
        }

    }

    public interface OnGensetClickListener {
        void onItemClick(int position);
    }

    public RvGensetSearchNewAdapter(List<Generatorset> genSets, Context context) {
        this.genSets = genSets;
        this.context = context;
    }

    @Override
    public RvGensetSearchNewAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.v3_genset_item_search_new, parent, false);
        RvGensetSearchNewAdapter.ViewHolder holder = new RvGensetSearchNewAdapter.ViewHolder(view);
        return holder;
    }

    @Override
    public int getItemCount() {
        if (genSets == null) {
            return 0;
        } else {
            return genSets.size();
        }
    }

    @Override
    public void onBindViewHolder(final RvGensetSearchNewAdapter.ViewHolder holder, final int i) {
        LogUtils.infoWithTag(TAG, "onBindViewHolder: position " + i);
        Generatorset gs = genSets.get(i);
        // A null entry keeps its row but is shown with no image or name.
        if (gs != null) {
            ImageViewUtils.loadUnitImage(gs.getImgUrl(), holder.ivGenset);
            TextViewUtils.setText(holder.tvGensetName, gs.getDisplayName());
        } else {
            holder.ivGenset.setImageDrawable(null);
            holder.tvGensetName.setText("");
        }
        // The handler captures the position passed to this bind, so a tap reports that index. It
        // checks for a listener at tap time, so a listener set after binding still receives
        // clicks.
        holder.itemView.setOnClickListener(v -> {
            if (listener != null) {
                listener.onItemClick(i);
            }
        });
    }

    /**
     * Passing null stops click reports, because the row handlers skip a missing listener.
     */
    public void setOnItemClickListener(OnGensetClickListener listener) {
        this.listener = listener;
    }
}
