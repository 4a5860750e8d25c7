/*
 * Drives a grid of picture tiles plus a trailing add tile, with the add tile inflated from a
 * layout rather than built in code. getCount reserves one extra slot. getView turns each earlier
 * position into a DeleteItemView that shows a URL or a local path, and turns the last position
 * into the add tile. Clearing a tile notifies OnDeleteListener, removes the item and redraws the
 * grid; tapping a tile calls OnItemClickListener2 or opens ImagePathActivity. context2 holds the
 * constructor's context and is used for inflation, for the tiles and for launching the viewer.
 */
package com.soltebex.common.adapter;

import android.app.Activity;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.soltebex.A8.dherss.R;
import com.soltebex.common.activity.ImagePathActivity;
import com.soltebex.common.adapter.base.BaseListAdapter;
import com.soltebex.common.bean.ImagePath;
import com.soltebex.common.view.DeleteItemView;

import java.util.List;

public class GvPicNewDeleteAdapter extends BaseListAdapter<ImagePath> {
    //是否可以编辑，CANEDIT类型可点击放大和编辑图片Item，ONLY_SHOW只能放大图片
    public Type type = Type.CANEDIT;

    @Override
    public ImagePath getItem(int position) {
        // Returns null for the add tile's position, because it has no ImagePath.
        return getItemAt(position);
    }

    /**
     * ONLY_SHOW hides the add tile and the clear buttons. Only the constructor that takes a Type
     * changes it from CANEDIT.
     */
    public enum Type {
        ONLY_SHOW,CANEDIT
    }
    //Item的点击事件回掉
    public OnItemClickListener2 itemClickListener;
    public OnDeleteListener deleteListener;

    /**
     * Every constructor path assigns the context it was given, so this matches the context passed
     * to the superclass.
     */
    public Context context2;

    /**
     * All other constructors chain here, so the add listener always comes from this argument.
     */
    public GvPicNewDeleteAdapter(List<ImagePath> list, Context context, OnAddClickListener onAddClickListener) {
        super(list, context);
        this.addClickListener = onAddClickListener;
        this.context2 = context;
    }

    public GvPicNewDeleteAdapter(List<ImagePath> list, Context context, OnAddClickListener onAddClickListener, OnItemClickListener2 itemClickListener) {
        this(list, context, onAddClickListener);
        this.itemClickListener = itemClickListener;
        this.context2 = context;
    }

    public GvPicNewDeleteAdapter(List<ImagePath> list, Context context, OnAddClickListener onAddClickListener, OnItemClickListener2 itemClickListener, OnDeleteListener deleteListener) {
        this(list, context, onAddClickListener);
        this.itemClickListener = itemClickListener;
        this.deleteListener = deleteListener;
        this.context2 = context;
    }
    public GvPicNewDeleteAdapter(List<ImagePath> list, Context context, OnAddClickListener onAddClickListener, OnItemClickListener2 itemClickListener, Type type) {
        this(list, context, onAddClickListener);
        this.itemClickListener = itemClickListener;
        this.type = type;
        this.context2 = context;
    }

    public interface OnItemClickListener2 {
        void onClick(View v, int position);
    }

    public interface OnDeleteListener {
        void onDelete(int position);
    }

    @Override
    public int getCount() {
        // The last slot is the add tile: 2 pictures give a count of 3, and a null list gives 1.
        if (items == null) {
            return 1;
        } else {
            return items.size() + 1;
        }
    }

    /**
     * Example: with 2 pictures, positions 0 and 1 return items and position 2 returns null.
     */
    public ImagePath getItemAt(int position) {
        //最后一项是添加按钮,没有对应的图片
        if (position < getCount() - 1) {
            return items.get(position);
        }
        return null;
    }

    @Override
    public View getView(int position2, View view, ViewGroup parent) {
        View convertView = view;
        // A new view is built on every call; the recycled view is returned only when no branch
        // matches.
        if (position2 == getCount() - 1) {
            convertView = LayoutInflater.from(context2).inflate(R.layout.gv_add_item, null);
            convertView.setOnClickListener(view1 -> {
                // The listener is read at click time, so replacing it later also affects tiles
                // already shown.
                if (addClickListener != null) {
                    addClickListener.onAddClick(view1);
                }
            });
            if (type == Type.ONLY_SHOW) {
                // The whole inflated tile is hidden, but its slot stays counted in getCount.
                convertView.setVisibility(View.GONE);
            }
        } else if (position2 != getCount()) {//等于getCount前的所有图片

            final DeleteItemView deleteItemView = new DeleteItemView(context2, position2);
            ImagePath path = items.get(position2);
            // Only the URL and PATH types load an image; other types leave the tile empty.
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
                    if (deleteListener != null) {
                        // Notified before removal, so the listener can still read the item at this
                        // index.
                        deleteListener.onDelete(position);
                    }
                    items.remove(position);
                    // Redrawing renumbers the remaining tiles, because each later item shifts down
                    // by one.
                    notifyDataSetChanged();
                }

                @Override
                public void onAvatarClick(int position) {
                    if (itemClickListener != null) {
                        itemClickListener.onClick(deleteItemView, position);
                    } else {
                        // With no item listener, the viewer opens only for an Activity context,
                        // with the full list and the tapped index.
                        if (context2 instanceof Activity)
                            ImagePathActivity.start((Activity) context2, items, position);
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
     * Sets the add-button listener.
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
