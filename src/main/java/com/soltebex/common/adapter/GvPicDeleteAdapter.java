/*
 * Feeds a GridView with picture tiles followed by one add tile. Positions below items.size()
 * become DeleteItemView tiles that load a URL or a local path, and the last position is a plain
 * image button that calls OnAddClickListener. A tile's clear action first notifies
 * OnDeleteListener, then removes the picture from items and refreshes the grid. A tap on the
 * picture goes to OnItemClickListener2, or opens ImagePathActivity when that listener is not set.
 * Type.ONLY_SHOW hides the add tile and the clear button on each tile.
 */
package com.soltebex.common.adapter;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.soltebex.A8.dherss.R;
import com.soltebex.common.activity.ImagePathActivity;
import com.soltebex.common.adapter.base.BaseListAdapter;
import com.soltebex.common.bean.ImagePath;
import com.soltebex.common.view.DeleteItemView;

import java.util.ArrayList;
import java.util.List;

/**
 * GridView展示、添加和删除多张图片的adapter封装
 * 图片点击和删除事件使用DeleteItemView中的DeleteItemListener
 */
public class GvPicDeleteAdapter extends BaseListAdapter<ImagePath> {
    private ArrayList<String> picPaths;
    //是否可以编辑，CANEDIT类型可点击放大和编辑图片Item，ONLY_SHOW只能放大图片
    public Type type = Type.CANEDIT;

    /**
     * Returns null for the add tile's position, because that position has no ImagePath.
     */
    @Override
    public ImagePath getItem(int position) {
        return getItemAt(position);
    }

    public enum Type {
        ONLY_SHOW,CANEDIT
    }
    //Item的点击事件回掉
    public OnItemClickListener2 itemClickListener;
    /**
     * Optional; when it is null, a clear only removes the picture.
     */
    public OnDeleteListener deleteListener;

    /**
     * Every other constructor chains here, so the add listener always comes from this argument.
     */
    public GvPicDeleteAdapter(List<ImagePath> list, Context context, OnAddClickListener onAddClickListener) {
        super(list, context);
        this.addClickListener = onAddClickListener;
    }

    public GvPicDeleteAdapter(List<ImagePath> list, Context context, OnAddClickListener onAddClickListener, OnItemClickListener2 itemClickListener) {
        this(list, context, onAddClickListener);
        this.itemClickListener = itemClickListener;
    }

    public GvPicDeleteAdapter(List<ImagePath> list, Context context, OnAddClickListener onAddClickListener, OnItemClickListener2 itemClickListener, OnDeleteListener deleteListener) {
        this(list, context, onAddClickListener);
        this.itemClickListener = itemClickListener;
        this.deleteListener = deleteListener;
    }
    /**
     * Only this constructor chooses the type; the others keep CANEDIT.
     */
    public GvPicDeleteAdapter(List<ImagePath> list, Context context, OnAddClickListener onAddClickListener, OnItemClickListener2 itemClickListener, Type type) {
        this(list, context, onAddClickListener);
        this.itemClickListener = itemClickListener;
        this.type = type;
    }

    public interface OnItemClickListener2 {
        void onClick(View v, int position);
    }

    public interface OnDeleteListener {
        void onDelete(int position);
    }

    @Override
    public int getCount() {
        // One slot is always reserved for the add tile: 3 pictures give a count of 4, and an empty
        // or null list gives 1.
        if (items == null) {
            return 1;
        } else {
            return items.size() + 1;
        }
    }

    /**
     * Example: with 3 pictures, positions 0 to 2 return items and position 3 returns null.
     */
    public ImagePath getItemAt(int position) {
        //最后一项是添加按钮,没有对应的图片
        if (position < getCount() - 1) {
            return items.get(position);
        }
        return null;
    }


    //设置图片路径列表
    public void setPicPaths(ArrayList<String> picPaths) {
        this.picPaths = picPaths;
    }

    @Override
    public View getView(int position2, View view, ViewGroup parent) {
        View convertView = view;
        // Each call builds a new tile; the view passed in is returned only when neither branch
        // matches.
        if (position2 == getCount() - 1) {
            ImageView imageView = new ImageView(context);
            imageView.setImageResource(R.drawable.ic_add_circle_black_48px);
            imageView.setOnClickListener(view1 -> {
                // The listener field is read at click time, so a later setOnAddClickListener also
                // affects tiles already shown.
                if (addClickListener != null) {
                    addClickListener.onAddClick(view1);
                }
            });
            convertView = imageView;
            if (type == Type.ONLY_SHOW) {
                // The hidden add tile still counts in getCount.
                imageView.setVisibility(View.GONE);
            }
        } else if (position2 != getCount()) {//等于getCount前的所有图片

            final DeleteItemView deleteItemView = new DeleteItemView(context, position2);
            ImagePath path = items.get(position2);
            // Only the URL and PATH types are loaded; any other type leaves the tile without an
            // image.
            if (path.getType() == ImagePath.Type.URL) {
                deleteItemView.setUrl(path.getImagePath());
            } else if (path.getType() == ImagePath.Type.PATH) {
                deleteItemView.setPath(path.getImagePath());
            }
            convertView = deleteItemView;
            if (type == Type.ONLY_SHOW) {
                deleteItemView.getIv_clear().setVisibility(View.GONE);
            }
            //图片点击和删除点击事件回调
            deleteItemView.setCallBack(position2, new DeleteItemView.DeleteItemListener() {
                @Override
                public void onClear(int position) {
                    // The delete listener runs before removal, so it still sees the picture at
                    // this index in items.
                    if (deleteListener != null) {
                        deleteListener.onDelete(position);
                    }
                    items.remove(position);
                    // Refreshing re-runs getView, so the tiles after the removed one get shifted
                    // positions.
                    notifyDataSetChanged();
                }

                @Override
                public void onAvatarClick(int position) {
                    if (itemClickListener != null) {
                        itemClickListener.onClick(deleteItemView, position);
                    } else {
                        // Without an item listener, the viewer opens only when the context is an
                        // Activity, and it receives the whole list and the tapped index.
                        if (context instanceof Activity)
                            ImagePathActivity.start((Activity) context, items, position);
                    }
                }
            });
        }
        return convertView;
    }

    public OnAddClickListener getAddClickListener() {
        return addClickListener;
    }

    /**
     * Replaces the add-button listener.
     */
    public void setOnAddClickListener(OnAddClickListener addClickListener) {
        this.addClickListener = addClickListener;
    }

    /**
     * @description 添加按钮点击时执行
     */
    public OnAddClickListener addClickListener;

    public interface OnAddClickListener {
        void onAddClick(View view);
    }
}
