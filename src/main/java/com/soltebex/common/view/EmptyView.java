/*
 * Wraps an inflated layout whose text view carries a hint message, for display when a list has no
 * rows. The setters and attach methods return the same view so calls can be chained. Attaching
 * inserts the view into the list's parent and registers it as the list's empty view, and ListView
 * then shows or hides it as the adapter empties or fills.
 */
package com.soltebex.common.view;

import android.content.Context;
import android.support.annotation.StringRes;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.soltebex.A8.dherss.R;

/**
 * 无数据View
 */

public class EmptyView extends RelativeLayout {

    private TextView       hintText;



    public EmptyView(Context context) {
        this(context, null);
    }

    public EmptyView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public EmptyView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        View view = LayoutInflater.from(context).inflate(R.layout.empty_hint, null);
        hintText = (TextView) view.findViewById(R.id.tv_empty);
        addView(view);
    }

    public EmptyView setHintText(String msg) {
        hintText.setText(msg);
        return this;
    }

    public EmptyView setHintRes(@StringRes int resId) {
        hintText.setText(resId);
        return this;
    }

    public EmptyView attachTo(ListView absListView) {
        // Starts hidden so it appears only when the ListView finds its adapter empty. The list's
        // parent must be a ViewGroup for the cast below.
        this.setVisibility(GONE);
        ((ViewGroup) absListView.getParent()).addView(this);
        absListView.setEmptyView(this);
        return this;
    }

    public EmptyView attachToAt(ListView absListView, int position) {
        this.setVisibility(GONE);
        ((ViewGroup) absListView.getParent()).addView(this, position);
        absListView.setEmptyView(this);
        return this;
    }
}
