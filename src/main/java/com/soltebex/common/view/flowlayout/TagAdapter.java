/*
 * Subclasses build one view per list item in getView. The layout registered through
 * setOnDataChangedListener rebuilds every tag when notifyDataChanged runs. setSelected adds
 * positions to a set that the layout merges into its own selection on each rebuild.
 */
package com.soltebex.common.view.flowlayout;

import android.view.View;

import java.util.HashSet;
import java.util.List;
import java.util.Set;

/**
 * Makes the tag views of a TagFlowLayout and holds which positions start selected.
 */
public abstract class TagAdapter<T> {

    interface OnDataChangedListener {
        void onChanged();
    }

    private final List<T> datas;
    private final Set<Integer> checkedPositions = new HashSet<>();
    private OnDataChangedListener onDataChangedListener;

    public TagAdapter(List<T> datas) {
        this.datas = datas;
    }

    public int getCount() {
        // A null list counts as empty, so the layout adds no tags; getItem would throw on a null
        // list.
        return datas == null ? 0 : datas.size();
    }

    public T getItem(int position) {
        return datas.get(position);
    }

    public abstract View getView(FlowLayout parent, int position, T t);

    /** Marks positions as selected and redraws the layout that shows this adapter. */
    public void setSelected(int... positions) {
        for (int position : positions) {
            // The set keeps each position only once, and nothing here ever removes one, so these
            // positions are selected again on every later rebuild.
            checkedPositions.add(position);
        }
        notifyDataChanged();
    }

    Set<Integer> getPreCheckedList() {
        return checkedPositions;
    }

    public void notifyDataChanged() {
        if (onDataChangedListener != null) {
            onDataChangedListener.onChanged();
        }
    }

    void setOnDataChangedListener(OnDataChangedListener listener) {
        onDataChangedListener = listener;
    }
}
