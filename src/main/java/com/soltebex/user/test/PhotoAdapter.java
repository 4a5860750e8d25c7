/*
 * Shows picked media as square, center-cropped thumbnails in a RecyclerView, followed by one add
 * cell at index items.size() while fewer than maxCount items are held. There is a single view
 * type: a plain ImageView built in onCreateViewHolder, and onBindViewHolder decides by position
 * whether it becomes the add cell or a thumbnail. Tapping the add cell always calls addListener;
 * tapping a thumbnail calls photoListener only when one is set. setData and setColumnCount only
 * store values, so the caller has to get the RecyclerView to rebind before the grid changes.
 */
package com.soltebex.user.test;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.luck.picture.lib.entity.LocalMedia;
import com.soltebex.A8.dherss.R;
import com.soltebex.common.utils.ImageViewUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * Grid of picked media (thumbnails) followed by an add cell while fewer than the allowed count are
 * picked. A thumbnail tap and the add cell go to their listeners.
 */
public class PhotoAdapter extends RecyclerView.Adapter<PhotoAdapter.ViewHolder> {
    private final Context context;
    private final OnAddClickListener addListener;
    private OnPhotoClickListener photoListener;
    /**
     * Holds the caller's list itself, not a copy, so changes the caller makes to that list show up
     * on the next bind.
     */
    private List<LocalMedia> items = new ArrayList<>();
    private int maxCount = 9;

    public PhotoAdapter(Context context, OnAddClickListener addListener) {
        this.context = context;
        this.addListener = addListener;
    }

    public void setData(List<LocalMedia> items) {
        // A null list becomes an empty one, so getItemCount and onBindViewHolder never have to
        // check for null.
        this.items = items == null ? new ArrayList<>() : items;
    }

    /** The most media that can be picked; the add cell shows only below it. */
    public void setColumnCount(int maxCount) {
        this.maxCount = maxCount;
    }

    public void setOnPhotoClickListener(OnPhotoClickListener photoListener) {
        this.photoListener = photoListener;
    }

    @Override
    public int getItemCount() {
        // With maxCount 9 and 3 items this gives 4 cells, the last being the add cell; with 9
        // items it gives 9 and no add cell. If there are more items than maxCount, only the items
        // are counted.
        return items.size() < maxCount ? items.size() + 1 : items.size();
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        ImageView image = new ImageView(context);
        int size = parent.getResources().getDimensionPixelSize(R.dimen.service_photo_cell);
        image.setLayoutParams(new RecyclerView.LayoutParams(size, size));
        image.setScaleType(ImageView.ScaleType.CENTER_CROP);
        return new ViewHolder(image);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        ImageView image = (ImageView) holder.itemView;
        // The only index beyond the media is the extra cell counted in getItemCount, so it is
        // drawn as the add button.
        if (position == items.size()) {
            image.setImageResource(R.mipmap.add_black);
            image.setOnClickListener(v -> addListener.onAddClick());
        } else {
            ImageViewUtils.loadFileImage(items.get(position).getPath(), image);
            image.setOnClickListener(v -> {
                if (photoListener != null) {
                    // getAdapterPosition is read at tap time, so the reported index matches the
                    // holder's current place rather than the position it was bound at.
                    photoListener.onPhotoClick(holder.getAdapterPosition(), v);
                }
            });
        }
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        ViewHolder(View itemView) {
            super(itemView);
        }
    }

    public interface OnAddClickListener {
        void onAddClick();
    }

    public interface OnPhotoClickListener {
        void onPhotoClick(int position, View v);
    }
}
