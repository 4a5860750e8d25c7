/*
 * Connects SearchTaskNewActivity's fields and its onViewClicked handler to the views of the
 * inflated layout, and later undoes both. The constructor looks up thirteen views. For the seven
 * clickable ones it also keeps the raw view in a private field and sets a listener that forwards
 * the click to onViewClicked. unbind nulls the thirteen target fields, removes the seven listeners
 * and drops the kept views, and it can run only once.
 */
package com.soltebex.oa.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.soltebex.A8.dherss.R;

public class SearchTaskNewActivity_ViewBinding implements Unbinder {
    /**
     * Becomes null in unbind and is the guard against a second call.
     */
    private SearchTaskNewActivity target;

    /**
     * Kept apart from the target's typed fields, so unbind can still reach each clickable view
     * after those fields are nulled.
     */
    private View ivTaskNewSearchView;
    private View tvTaskCancleNewView;
    private View rlTaskHighSearchShowView;
    private View llTaskSearchStartTimeView;
    private View llTaskSearchStopTimeView;
    private View tvBtTaskSearchCancleView;
    private View tvBtTaskSearchCerternView;

    @UiThread
    public SearchTaskNewActivity_ViewBinding(SearchTaskNewActivity target) {
        // Binds against the window's decor view, so setContentView must have run before this.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public SearchTaskNewActivity_ViewBinding(SearchTaskNewActivity target, View source) {
        this.target = target;

        View view;
        // For clickable views the lookup and the cast are separate steps. The lookup's description
        // names both the field and the method, so an error for a missing id points at both.
        view = Utils.findRequiredView(source, R.id.iv_task_new_search, "field 'ivTaskNewSearch' and method 'onViewClicked'");
        target.ivTaskNewSearch = Utils.castView(view, R.id.iv_task_new_search, "field 'ivTaskNewSearch'", ImageView.class);
        ivTaskNewSearchView = view;
        // DebouncingOnClickListener ignores further clicks on any bound view until the main thread
        // has processed the current one, so a double tap runs onViewClicked once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                // p0 is the clicked view, and onViewClicked switches on its id.
                target.onViewClicked(p0);
            }
        });
        // Views without a click handler need only the typed lookup.
        target.etSerchTaskNew = Utils.findRequiredViewAsType(source, R.id.et_serch_task_new, "field 'etSerchTaskNew'", EditText.class);
        view = Utils.findRequiredView(source, R.id.tv_task_cancle_new, "field 'tvTaskCancleNew' and method 'onViewClicked'");
        target.tvTaskCancleNew = Utils.castView(view, R.id.tv_task_cancle_new, "field 'tvTaskCancleNew'", TextView.class);
        tvTaskCancleNewView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.tvTaskSearchHigh = Utils.findRequiredViewAsType(source, R.id.tv_task_search_high, "field 'tvTaskSearchHigh'", TextView.class);
        // The arrow is bound so that toggleHighSearch can read and flip it. Only the header row
        // carries the click.
        target.ivTaskSearchHigh = Utils.findRequiredViewAsType(source, R.id.iv_task_search_high, "field 'ivTaskSearchHigh'", ImageView.class);
        view = Utils.findRequiredView(source, R.id.rl_task_high_search_show, "field 'rlTaskHighSearchShow' and method 'onViewClicked'");
        target.rlTaskHighSearchShow = Utils.castView(view, R.id.rl_task_high_search_show, "field 'rlTaskHighSearchShow'", RelativeLayout.class);
        rlTaskHighSearchShowView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.tvTaskSearchStartTime = Utils.findRequiredViewAsType(source, R.id.tv_task_search_start_time, "field 'tvTaskSearchStartTime'", TextView.class);
        view = Utils.findRequiredView(source, R.id.ll_task_search_start_time, "field 'llTaskSearchStartTime' and method 'onViewClicked'");
        target.llTaskSearchStartTime = Utils.castView(view, R.id.ll_task_search_start_time, "field 'llTaskSearchStartTime'", LinearLayout.class);
        llTaskSearchStartTimeView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.tvTaskSearchStopTime = Utils.findRequiredViewAsType(source, R.id.tv_task_search_stop_time, "field 'tvTaskSearchStopTime'", TextView.class);
        view = Utils.findRequiredView(source, R.id.ll_task_search_stop_time, "field 'llTaskSearchStopTime' and method 'onViewClicked'");
        target.llTaskSearchStopTime = Utils.castView(view, R.id.ll_task_search_stop_time, "field 'llTaskSearchStopTime'", LinearLayout.class);
        llTaskSearchStopTimeView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_bt_task_search_cancle, "field 'tvBtTaskSearchCancle' and method 'onViewClicked'");
        target.tvBtTaskSearchCancle = Utils.castView(view, R.id.tv_bt_task_search_cancle, "field 'tvBtTaskSearchCancle'", TextView.class);
        tvBtTaskSearchCancleView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_bt_task_search_certern, "field 'tvBtTaskSearchCertern' and method 'onViewClicked'");
        target.tvBtTaskSearchCertern = Utils.castView(view, R.id.tv_bt_task_search_certern, "field 'tvBtTaskSearchCertern'", TextView.class);
        tvBtTaskSearchCerternView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // Binding the panel last is fine, because listeners read fields only when a click arrives,
        // after the constructor has returned.
        target.llTaskHighSearchLayout = Utils.findRequiredViewAsType(source, R.id.ll_task_high_search_layout, "field 'llTaskHighSearchLayout'", LinearLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        SearchTaskNewActivity target = this.target;
        // A second unbind finds target null and throws.
        if (target == null)
            throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Nulling fields lets the views be collected even while the activity object is still
        // referenced.
        target.ivTaskNewSearch = null;
        target.etSerchTaskNew = null;
        target.tvTaskCancleNew = null;
        target.tvTaskSearchHigh = null;
        target.ivTaskSearchHigh = null;
        target.rlTaskHighSearchShow = null;
        target.tvTaskSearchStartTime = null;
        target.llTaskSearchStartTime = null;
        target.tvTaskSearchStopTime = null;
        target.llTaskSearchStopTime = null;
        target.tvBtTaskSearchCancle = null;
        target.tvBtTaskSearchCertern = null;
        target.llTaskHighSearchLayout = null;

        // Removing each listener breaks the link from the view back to this binding and its
        // target.
        ivTaskNewSearchView.setOnClickListener(null);
        ivTaskNewSearchView = null;
        tvTaskCancleNewView.setOnClickListener(null);
        tvTaskCancleNewView = null;
        rlTaskHighSearchShowView.setOnClickListener(null);
        rlTaskHighSearchShowView = null;
        llTaskSearchStartTimeView.setOnClickListener(null);
        llTaskSearchStartTimeView = null;
        llTaskSearchStopTimeView.setOnClickListener(null);
        llTaskSearchStopTimeView = null;
        tvBtTaskSearchCancleView.setOnClickListener(null);
        tvBtTaskSearchCancleView = null;
        tvBtTaskSearchCerternView.setOnClickListener(null);
        tvBtTaskSearchCerternView = null;
    }
}
