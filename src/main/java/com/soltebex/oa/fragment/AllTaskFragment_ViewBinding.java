/*
 * Fills AllTaskFragment's three bound view fields from a source view, and sends clicks on the
 * no-more image through a debouncing listener to onViewClicked. unbind nulls those fields and
 * removes the click listener. It works once: a second call throws IllegalStateException because
 * target has already been cleared.
 */
package com.soltebex.oa.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.soltebex.A8.dherss.R;

public class AllTaskFragment_ViewBinding implements Unbinder {
    private AllTaskFragment target;

    private View ivNoMoreView;

    @UiThread
    public AllTaskFragment_ViewBinding(final AllTaskFragment target, View source) {
        this.target = target;

        View view;
        target.rlvAllTask = Utils.findRequiredViewAsType(source, R.id.rlv_all_task, "field 'rlvAllTask'", RecyclerView.class);
        target.smrflAllTask = Utils.findRequiredViewAsType(source, R.id.smrfl_all_task, "field 'smrflAllTask'", SmartRefreshLayout.class);
        view = Utils.findRequiredView(source, R.id.iv_no_more, "field 'ivNoMore' and method 'onViewClicked'");
        target.ivNoMore = Utils.castView(view, R.id.iv_no_more, "field 'ivNoMore'", ImageView.class);
        // The view is kept here so that unbind can remove its click listener.
        ivNoMoreView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked();
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        AllTaskFragment target = this.target;
        // target is nulled on the first unbind, so this throw marks a repeated unbind.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.rlvAllTask = null;
        target.smrflAllTask = null;
        target.ivNoMore = null;

        ivNoMoreView.setOnClickListener(null);
        ivNoMoreView = null;
    }
}
