/*
 * Shows each image URL in a grid cell loaded through ImageViewUtils. A tap opens
 * ActivityForURLGetImage with the tapped index and the whole URL list as extras. A new cell is
 * inflated on every call, without recycling.
 */
package com.soltebex.common.adapter;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.soltebex.A8.dherss.R;
import com.soltebex.common.activity.ActivityForURLGetImage;
import com.soltebex.common.adapter.base.BaseListAdapter;
import com.soltebex.common.utils.ImageViewUtils;

import java.util.ArrayList;
import java.util.List;

public class ImageGridAdapter extends BaseListAdapter<String> {
    /**
     * Unlike the other adapters here, this constructor takes the Context first and the list
     * second.
     */
    public ImageGridAdapter(Context context,List<String> items) {
        super(items,context);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        View view = inflater.inflate(R.layout.item_for_grideimagevie, null);
        ImageView imageView = (ImageView) view.findViewById(R.id.iv_item_for_imageview);
        ImageViewUtils.loadNetworkImage(items.get(position),imageView);
        imageView.setOnClickListener(v -> {
            Intent intent = new Intent(context, ActivityForURLGetImage.class);
            intent.putExtra("position", position);
            // The cast requires the list to be an ArrayList at runtime; any other List type throws
            // ClassCastException when a cell is tapped.
            intent.putStringArrayListExtra("urls", (ArrayList<String>) items);
            context.startActivity(intent);
        });
        return view;
    }

}
