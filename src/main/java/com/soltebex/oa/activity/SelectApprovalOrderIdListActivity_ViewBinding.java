/*
 * Connects SelectApprovalOrderIdListActivity's view fields to a view tree and forwards its clicks.
 * The constructor looks up each required view by id and assigns the matching activity field. For
 * the back button and the two time labels, it also installs a DebouncingOnClickListener that calls
 * onViewClicked. Those three views are kept in fields so unbind can remove their listeners. unbind
 * then nulls every field it set, and a second call throws.
 */
package com.soltebex.oa.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.soltebex.A8.dherss.R;

public class SelectApprovalOrderIdListActivity_ViewBinding implements Unbinder {
    private SelectApprovalOrderIdListActivity target;

    /**
     * Held only so unbind can clear the click listeners on the back button, start-time label and
     * end-time label, in that order.
     */
    private View view2131297950;
    private View view2131299331;
    private View view2131299330;

    @UiThread
    public SelectApprovalOrderIdListActivity_ViewBinding(SelectApprovalOrderIdListActivity target) {
        // Uses the activity window's decor view as the root, so ids are searched across all
        // content the activity has set.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public SelectApprovalOrderIdListActivity_ViewBinding(final SelectApprovalOrderIdListActivity target, View source) {
        this.target = target;

        View view;
        // findRequiredViewAsType fails at bind time if the id is missing from the layout or the
        // view is not of the given class. The message string names the field for that error.
        target.rlvSelectServiceId = Utils.findRequiredViewAsType(source, R.id.rlv_select_service_id, "field 'rlvSelectServiceId'", RecyclerView.class);
        target.sflSelectServiceId = Utils.findRequiredViewAsType(source, R.id.sfl_select_service_id, "field 'sflSelectServiceId'", SmartRefreshLayout.class);
        target.tvBtnReturn = Utils.findRequiredViewAsType(source, R.id.tv_btn_return, "field 'tvBtnReturn'", TextView.class);
        // Each click view is found once, cast into its field, and kept for unbind. The same view
        // object receives the listener.
        view = Utils.findRequiredView(source, R.id.ll_btn_oa_back, "field 'llBtnOaBack' and method 'onViewClicked'");
        target.llBtnOaBack = Utils.castView(view, R.id.ll_btn_oa_back, "field 'llBtnOaBack'", LinearLayout.class);
        view2131297950 = view;
        // DebouncingOnClickListener filters rapid repeated clicks before passing the view to
        // onViewClicked, which dispatches on the view's id.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.tvOaPlanListTitle = Utils.findRequiredViewAsType(source, R.id.tv_oa_plan_list_title, "field 'tvOaPlanListTitle'", TextView.class);
        target.tvBtnSelect = Utils.findRequiredViewAsType(source, R.id.tv_btn_select, "field 'tvBtnSelect'", TextView.class);
        target.tvBtnNewBuild = Utils.findRequiredViewAsType(source, R.id.tv_btn_new_build, "field 'tvBtnNewBuild'", TextView.class);
        target.llOaPlanRight = Utils.findRequiredViewAsType(source, R.id.ll_oa_plan_right, "field 'llOaPlanRight'", LinearLayout.class);
        view = Utils.findRequiredView(source, R.id.tv_btn_order_search_time_s, "field 'tvBtnOrderSearchTimeS' and method 'onViewClicked'");
        target.tvBtnOrderSearchTimeS = Utils.castView(view, R.id.tv_btn_order_search_time_s, "field 'tvBtnOrderSearchTimeS'", TextView.class);
        view2131299331 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_btn_order_search_time_e, "field 'tvBtnOrderSearchTimeE' and method 'onViewClicked'");
        target.tvBtnOrderSearchTimeE = Utils.castView(view, R.id.tv_btn_order_search_time_e, "field 'tvBtnOrderSearchTimeE'", TextView.class);
        view2131299330 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        SelectApprovalOrderIdListActivity target = this.target;
        // Clearing target first makes a second unbind fail here instead of touching fields that
        // were already nulled.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.rlvSelectServiceId = null;
        target.sflSelectServiceId = null;
        target.tvBtnReturn = null;
        target.llBtnOaBack = null;
        target.tvOaPlanListTitle = null;
        target.tvBtnSelect = null;
        target.tvBtnNewBuild = null;
        target.llOaPlanRight = null;
        target.tvBtnOrderSearchTimeS = null;
        target.tvBtnOrderSearchTimeE = null;

        // Removing the listeners drops the anonymous listener objects that hold a reference to the
        // activity.
        view2131297950.setOnClickListener(null);
        view2131297950 = null;
        view2131299331.setOnClickListener(null);
        view2131299331 = null;
        view2131299330.setOnClickListener(null);
        view2131299330 = null;
    }
}
