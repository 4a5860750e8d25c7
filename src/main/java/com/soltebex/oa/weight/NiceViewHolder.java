/*
 * Wraps a dialog's inflated root view and finds child views by id, caching each so repeated
 * setters on one id search the tree once; every setter goes through getView.
 */
package com.soltebex.oa.weight;

import android.util.SparseArray;
import android.view.View;
import android.widget.TextView;

public class NiceViewHolder {
    private SparseArray<View> views;
    private View itemView;

    private NiceViewHolder(View itemView) {
        this.itemView = itemView;
        this.views = new SparseArray<>();
    }

    public static NiceViewHolder of(View itemView) {
        return new NiceViewHolder(itemView);
    }

    /**
     * The result is cast unchecked to the caller's type, so a wrong type fails with
     * ClassCastException at the caller; a null lookup is stored but tried again on the next call
     * because the check treats null as missing.
     */
    public <T extends View> T getView(int viewId) {
        View view = views.get(viewId);
        if (null == view) {
            view = itemView.findViewById(viewId);
            views.put(viewId, view);
        }
        return (T) view;
    }

    public View getConvertView() {
        return itemView;
    }

    /**
     * The id must name a TextView, or the assignment fails.
     */
    public void setText2(int viewId, String text) {
        TextView view = getView(viewId);
        view.setText(text);
    }

    public void setTextRes(int viewId, int textId) {
        TextView view = getView(viewId);
        view.setText(textId);
    }

    public void setTextColor2(int viewId, int textColor) {
        TextView view = getView(viewId);
        view.setTextColor(textColor);
    }

    public void setOnClickListener2(int viewId, View.OnClickListener listener) {
        getView(viewId).setOnClickListener(listener);
    }

    public void setBackgroundRes(int viewId, int backgroundRes) {
        getView(viewId).setBackgroundResource(backgroundRes);
    }

    public void setBackgroundColor2(int viewId, int color) {
        getView(viewId).setBackgroundColor(color);
    }
}
