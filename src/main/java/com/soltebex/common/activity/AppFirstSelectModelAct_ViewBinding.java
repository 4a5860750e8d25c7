/*
 * Binds AppFirstSelectModelAct's nine view fields from a root view and forwards clicks on the back
 * and confirm views to onViewClicked. unbind undoes this by nulling the fields and detaching both
 * listeners. The one-argument constructor uses the activity window's decor view as the root, so it
 * relies on the content view having been set first, as onCreate does before ButterKnife.bind.
 */
package com.soltebex.common.activity;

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

public class AppFirstSelectModelAct_ViewBinding implements Unbinder {
    private AppFirstSelectModelAct target;

    /**
     * Holds the back view only so that unbind can remove its click listener.
     */
    private View view2131297950;
    /**
     * Holds the confirm view only so that unbind can remove its click listener.
     */
    private View view2131299348;

    @UiThread
    public AppFirstSelectModelAct_ViewBinding(AppFirstSelectModelAct target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public AppFirstSelectModelAct_ViewBinding(final AppFirstSelectModelAct target, View source) {
        this.target = target;

        View view;
        // The required lookups throw if the id is absent from source or the view is not of the
        // requested type, so a layout missing any of these ids fails here at bind time instead of
        // later.
        target.tvBtnReturn = Utils.findRequiredViewAsType(source, R.id.tv_btn_return, "field 'tvBtnReturn'", TextView.class);
        view = Utils.findRequiredView(source, R.id.ll_btn_oa_back, "field 'llBtnOaBack' and method 'onViewClicked'");
        target.llBtnOaBack = Utils.castView(view, R.id.ll_btn_oa_back, "field 'llBtnOaBack'", LinearLayout.class);
        view2131297950 = view;
        // The debouncing listener drops a second click that arrives before the first has been
        // handled, so a quick double tap on confirm does not submit twice.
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
        target.rlvAppModel = Utils.findRequiredViewAsType(source, R.id.rlv_app_model, "field 'rlvAppModel'", RecyclerView.class);
        target.sflAppModel = Utils.findRequiredViewAsType(source, R.id.sfl_app_model, "field 'sflAppModel'", SmartRefreshLayout.class);
        view = Utils.findRequiredView(source, R.id.tv_btn_select_model, "field 'tvBtnSelectModel' and method 'onViewClicked'");
        target.tvBtnSelectModel = Utils.castView(view, R.id.tv_btn_select_model, "field 'tvBtnSelectModel'", TextView.class);
        view2131299348 = view;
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
        AppFirstSelectModelAct target = this.target;
        // A second call throws because target has already been cleared by the first.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tvBtnReturn = null;
        target.llBtnOaBack = null;
        target.tvOaPlanListTitle = null;
        target.tvBtnSelect = null;
        target.tvBtnNewBuild = null;
        target.llOaPlanRight = null;
        target.rlvAppModel = null;
        target.sflAppModel = null;
        target.tvBtnSelectModel = null;

        // Detaching the listeners drops their references to the activity along with the stored
        // views.
        view2131297950.setOnClickListener(null);
        view2131297950 = null;
        view2131299348.setOnClickListener(null);
        view2131299348 = null;
    }
}
