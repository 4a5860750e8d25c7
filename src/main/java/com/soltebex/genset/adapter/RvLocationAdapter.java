/*
 * Lists map search results (PoiInfo) and highlights one chosen place. Tapping a row stores its
 * PoiInfo as selectedPoi, tells the optional listener, and refreshes every row. Each bind then
 * works out again, by address, which index matches the selection. getSelectedPoi returns the place
 * from the last tap.
 */
package com.soltebex.genset.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.baidu.mapapi.search.core.PoiInfo;
import com.soltebex.A8.dherss.R;
import com.soltebex.order_form2.bean.OnItemClickListener;

import java.util.List;

public class RvLocationAdapter extends RecyclerView.Adapter<RvLocationAdapter.ViewHolder> {
    private static final String TAG = "RvGensetAdapter";
    private List<PoiInfo> poiList;
    private Context context;
    /**
     * Stays null until the first tap; while it is null, row 0 is the one highlighted.
     */
    private PoiInfo selectedPoi = null;
    private OnItemClickListener listener;

    public class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_poi_name) TextView tvPoiName;
        @BindView(R.id.tv_poi_address) TextView tvPoiAddress;
        View rootView;

        public ViewHolder(View view) {
            super(view);
            rootView = view;
            ButterKnife.bind(this, view);
        }

    }

    public RvLocationAdapter(Context context, List<PoiInfo> poiList) {
        this.poiList = poiList;
        this.context = context;
    }

    @Override
    public RvLocationAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.baidu_location_item, parent, false);
        RvLocationAdapter.ViewHolder holder = new RvLocationAdapter.ViewHolder(view);
        return holder;
    }

    @Override
    public int getItemCount() {
        return poiList.size();
    }

    @Override
    public void onBindViewHolder(final RvLocationAdapter.ViewHolder holder, final int i) {
    	// Starts at 0, so the first row is highlighted when nothing is selected or no address
    	// matches.
    	int currentSelectedItem = 0;
    	
    	if(selectedPoi != null) {
    		// The scan runs to the end of the list and keeps the last match, treating two null
    		// addresses as equal. For addresses [A, B, A] and a selection with address A, index 2
    		// is highlighted. Every bind repeats the full scan.
    		for(int j = 0; j < poiList.size(); j ++) {
        		PoiInfo info = poiList.get(j);
        		if(selectedPoi.address == null ? info.address == null : selectedPoi.address.equals(info.address)) {
        			currentSelectedItem = j;
        		}
        	}
    	}
    	
    	if(currentSelectedItem == i) {
    		holder.tvPoiName.setTextColor(context.getResources().getColor(R.color.accent_color));
        	holder.tvPoiAddress.setTextColor(context.getResources().getColor(R.color.accent_color));
    	} else {
    		// Rows that are not selected are reset to black and gray, so a recycled row loses its
    		// old accent color.
    		holder.tvPoiName.setTextColor(context.getResources().getColor(com.luck.picture.lib.R.color.black));
        	holder.tvPoiAddress.setTextColor(context.getResources().getColor(R.color.gray_text));
    	}
    	
        
        PoiInfo poiInfo = poiList.get(i);
        
        holder.tvPoiName.setText(poiInfo.name);
        holder.tvPoiAddress.setText(poiInfo.address);
        holder.rootView.setOnClickListener(v -> {
            selectedPoi = poiInfo;
            if (listener != null) {
                listener.onItemClick(holder.rootView, i);
            }
            // Rebinds all rows so the old highlight clears and the new one appears.
            notifyDataSetChanged();
        });
    }

    public PoiInfo getSelectedPoi() {
    	return selectedPoi;
    }
    public void setOnItemClickListener(OnItemClickListener listener) {
        this.listener = listener;
    }
}
