/*
 * Connects an OaPlanListActivity to its layout. The constructor looks up ten views by ID, stores
 * each in a field of the activity, and gives five of them a click listener that forwards to the
 * activity's onViewClicked. The binding keeps its own references to those five clickable views so
 * that unbind can detach their listeners after it has cleared the activity's fields. unbind may
 * run only once; a second call throws because target is cleared first.
 */
package com.soltebex.oa.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.soltebex.A8.dherss.R;

public class OaPlanListActivity_ViewBinding implements Unbinder {
    /**
     * Cleared by unbind; a null value marks the binding as already released.
     */
    private OaPlanListActivity target;

    /**
     * Held only so unbind can remove the click listener; the activity's own field is nulled before
     * the listener is detached.
     */
    private View viewLlBtnOaBack;
    private View viewTvBtnNewBuild;
    private View viewTvBtnSelect;
    private View viewTvBtnOaPlanSearchTimeS;
    private View viewTvBtnOaPlanSearchTimeE;

    /**
     * Uses the window's decor view as the search root, so the activity's content view must already
     * be set when this runs.
     */
    @UiThread
    public OaPlanListActivity_ViewBinding(OaPlanListActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public OaPlanListActivity_ViewBinding(final OaPlanListActivity target, View source) {
        this.target = target;

        View view;
        // findRequiredView fails with an exception naming this field and method if the ID is
        // absent from source, so a layout missing the view breaks binding at once rather than
        // later.
        view = Utils.findRequiredView(source, R.id.ll_btn_oa_back, "field 'llBtnOaBack' and method 'onViewClicked'");
        target.llBtnOaBack = Utils.castView(view, R.id.ll_btn_oa_back, "field 'llBtnOaBack'", LinearLayout.class);
        viewLlBtnOaBack = view;
        // The debouncing listener suppresses a rapid second click before the first has been
        // handled. All five listeners share the one onViewClicked, which receives the clicked view
        // to tell them apart.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
        target.tvOaPlanListTitle = Utils.findRequiredViewAsType(source, R.id.tv_oa_plan_list_title, "field 'tvOaPlanListTitle'", TextView.class);
        view = Utils.findRequiredView(source, R.id.tv_btn_select, "field 'tvBtnSelect' and method 'onViewClicked'");
        target.tvBtnSelect = Utils.castView(view, R.id.tv_btn_select, "field 'tvBtnSelect'", TextView.class);
        viewTvBtnSelect = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_btn_new_build, "field 'tvBtnNewBuild' and method 'onViewClicked'");
        target.tvBtnNewBuild = Utils.castView(view, R.id.tv_btn_new_build, "field 'tvBtnNewBuild'", TextView.class);
        viewTvBtnNewBuild = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
        target.tlOaPlanList = Utils.findRequiredViewAsType(source, R.id.tl_oa_plan_list, "field 'tlOaPlanList'", TabLayout.class);
        target.vpOaPlanList = Utils.findRequiredViewAsType(source, R.id.vp_oa_plan_list, "field 'vpOaPlanList'", ViewPager.class);
        // tvBtnReturn and llOaPlanRight are bound without a listener, so clicks on them do not
        // reach onViewClicked through this binding.
        target.tvBtnReturn = Utils.findRequiredViewAsType(source, R.id.tv_btn_return, "field 'tvBtnReturn'", TextView.class);
        target.llOaPlanRight = Utils.findRequiredViewAsType(source, R.id.ll_oa_plan_right, "field 'llOaPlanRight'", LinearLayout.class);
        view = Utils.findRequiredView(source, R.id.tv_btn_oa_plan_search_time_s, "field 'tvBtnOaPlanSearchTimeS' and method 'onViewClicked'");
        target.tvBtnOaPlanSearchTimeS = Utils.castView(view, R.id.tv_btn_oa_plan_search_time_s, "field 'tvBtnOaPlanSearchTimeS'", TextView.class);
        viewTvBtnOaPlanSearchTimeS = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_btn_oa_plan_search_time_e, "field 'tvBtnOaPlanSearchTimeE' and method 'onViewClicked'");
        target.tvBtnOaPlanSearchTimeE = Utils.castView(view, R.id.tv_btn_oa_plan_search_time_e, "field 'tvBtnOaPlanSearchTimeE'", TextView.class);
        viewTvBtnOaPlanSearchTimeE = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        OaPlanListActivity target = this.target;
        // Reading and clearing target first makes a repeated unbind call fail fast instead of
        // nulling the fields twice.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.llBtnOaBack = null;
        target.tvOaPlanListTitle = null;
        target.tvBtnSelect = null;
        target.tvBtnNewBuild = null;
        target.tlOaPlanList = null;
        target.vpOaPlanList = null;
        target.tvBtnReturn = null;
        target.llOaPlanRight = null;
        target.tvBtnOaPlanSearchTimeS = null;
        target.tvBtnOaPlanSearchTimeE = null;

        // Removing the listeners drops the anonymous classes' references to the activity; the
        // stored view references are then cleared too.
        viewLlBtnOaBack.setOnClickListener(null);
        viewLlBtnOaBack = null;
        viewTvBtnSelect.setOnClickListener(null);
        viewTvBtnSelect = null;
        viewTvBtnNewBuild.setOnClickListener(null);
        viewTvBtnNewBuild = null;
        viewTvBtnOaPlanSearchTimeS.setOnClickListener(null);
        viewTvBtnOaPlanSearchTimeS = null;
        viewTvBtnOaPlanSearchTimeE.setOnClickListener(null);
        viewTvBtnOaPlanSearchTimeE = null;
    }
}
