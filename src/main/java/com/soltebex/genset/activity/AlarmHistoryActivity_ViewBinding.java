/*
 * Finds the activity's six view fields in a root view and sends clicks on the four clickable ones
 * to the activity's OnClick handler. Those four views are kept so unbind can remove their
 * listeners and clear every field it set.
 */
package com.soltebex.genset.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.soltebex.A8.dherss.R;
import com.soltebex.common.view.pullToRefrsh.XListView;

public class AlarmHistoryActivity_ViewBinding implements Unbinder {
    private AlarmHistoryActivity target;

    private View listBackBtnView;
    private View linQueryView;
    private View etStartDateView;
    private View etEndDateView;

    @UiThread
    public AlarmHistoryActivity_ViewBinding(AlarmHistoryActivity target) {
        // Uses the activity window's decor view as the root to search.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public AlarmHistoryActivity_ViewBinding(final AlarmHistoryActivity target, View source) {
        this.target = target;

        View view;
        // The required lookups throw if the id is not in the layout, so a layout change that drops
        // one of these views fails here.
        target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
        view = Utils.findRequiredView(source, R.id.list_back_btn, "field 'listBackBtn' and method 'OnClick'");
        target.listBackBtn = Utils.castView(view, R.id.list_back_btn, "field 'listBackBtn'", TextView.class);
        listBackBtnView = view;
        // The listener drops a click that arrives right after another one, which stops double taps
        // from starting two loads or two pickers.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                // All four listeners call the same OnClick, which chooses the action by the view's
                // id.
                target.OnClick(clickedView);
            }
        });
        view = Utils.findRequiredView(source, R.id.lin_query, "field 'linQuery' and method 'OnClick'");
        target.linQuery = Utils.castView(view, R.id.lin_query, "field 'linQuery'", LinearLayout.class);
        linQueryView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.OnClick(clickedView);
            }
        });
        view = Utils.findRequiredView(source, R.id.et_start_date, "field 'etStartDate' and method 'OnClick'");
        target.etStartDate = Utils.castView(view, R.id.et_start_date, "field 'etStartDate'", TextView.class);
        etStartDateView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.OnClick(clickedView);
            }
        });
        view = Utils.findRequiredView(source, R.id.et_end_date, "field 'etEndDate' and method 'OnClick'");
        target.etEndDate = Utils.castView(view, R.id.et_end_date, "field 'etEndDate'", TextView.class);
        etEndDateView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.OnClick(clickedView);
            }
        });
        target.lvHistory = Utils.findRequiredViewAsType(source, R.id.alarmhistory_list, "field 'lvHistory'", XListView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        AlarmHistoryActivity target = this.target;
        // A second unbind throws instead of clearing the fields again.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tvName = null;
        target.listBackBtn = null;
        target.linQuery = null;
        target.etStartDate = null;
        target.etEndDate = null;
        target.lvHistory = null;

        // Removing the listeners means the views no longer hold the anonymous listeners that
        // reference the activity.
        listBackBtnView.setOnClickListener(null);
        listBackBtnView = null;
        linQueryView.setOnClickListener(null);
        linQueryView = null;
        etStartDateView.setOnClickListener(null);
        etStartDateView = null;
        etEndDateView.setOnClickListener(null);
        etEndDateView = null;
    }
}
