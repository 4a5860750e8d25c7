/*
 * Holds the item list, Context and LayoutInflater that subclasses use to build views, and answers
 * the count, item and id lookups that BaseAdapter requires. Every notifyDataSetChanged also
 * reports the current item count to an optional IntCallback.
 */
package com.soltebex.common.adapter.base;

import android.content.Context;
import android.view.LayoutInflater;
import android.widget.BaseAdapter;

import a8.soltebex.com.precommon.callback.IntCallback;

import java.util.List;

/**
 * 所有ListAdapter的共通代码的部分，统一为其提供数据和Context等，减少重复。
 *
 * @param <T> ListAdapter中填充View的对象。
 */
public abstract class BaseListAdapter<T> extends BaseAdapter {

    /**
     * Held by reference: callers and subclasses mutate it in place, then call
     * notifyDataSetChanged.
     */
    protected List<T> items;
    protected Context context;
    protected LayoutInflater inflater;

    public BaseListAdapter(List<T> items, Context context) {
        this.items = items;
        this.context = context;
        inflater = LayoutInflater.from(this.context);
    }

    @Override
    public int getCount() {
        if (items == null) {
            return 0;
        } else {
            return items.size();
        }
    }

    @Override
    public T getItem(int position) {
        // A position at or past getCount returns null instead of throwing.
        return position < getCount() ? items.get(position) : null;
    }

    public List<T> getItems() {
        return items;
    }

    @Override
    public long getItemId(int position) {
        // The id is just the position, so ids shift whenever items are inserted or removed.
        return position;
    }
    protected IntCallback sizeListener;
    @Override
    public void notifyDataSetChanged() {
        super.notifyDataSetChanged();
        if (sizeListener != null) {
            // Reports items.size(), not getCount(), so adapters with an extra add slot report only
            // their real items. Once a listener is set, items must not be null.
            sizeListener.onResult(items.size());
        }
    }
    public IntCallback getSizeListener() {
        return sizeListener;
    }

    public void setSizeListener(IntCallback sizeListener) {
        this.sizeListener = sizeListener;
    }
}
