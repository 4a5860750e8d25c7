/*
 * Wires AnnounceListActivity's annotated fields to its layout views, and routes clicks on the back
 * button and the right panel to onViewClicked. Each of these two clickable views is kept in a
 * field so unbind can remove its click listener. Lookups throw when a required view is missing or
 * of the wrong type.
 */
package com.soltebex.oa.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.soltebex.A8.dherss.R;

public class AnnounceListActivity_ViewBinding implements Unbinder {
    private AnnounceListActivity target;

    private View backView;
    private View planRightView;

    @UiThread
    public AnnounceListActivity_ViewBinding(AnnounceListActivity target) {
        // The search covers the whole window, so the layout must already be set when this runs.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public AnnounceListActivity_ViewBinding(final AnnounceListActivity target, View source) {
        this.target = target;

        target.lvAnnounce =  Utils.findRequiredViewAsType(source, R.id.lv_announce, "field 'lvAnnounce'", ListView.class);
        target.refreshLayout =  Utils.findRequiredViewAsType(source, R.id.refresh_layout, "field 'refreshLayout'", com.scwang.smartrefresh.layout.SmartRefreshLayout.class);

        // Views that carry both a field and a click handler are first found as plain Views and
        // then cast. This lets the error text name both uses.
        View llBtnOaBack = Utils.findRequiredView(source, R.id.ll_btn_oa_back, "field 'llBtnOaBack' and method 'onViewClicked'");
        target.llBtnOaBack = Utils.castView(llBtnOaBack, R.id.ll_btn_oa_back, "field 'llBtnOaBack'", LinearLayout.class);
        backView = llBtnOaBack;
        // DebouncingOnClickListener forwards the tap to onViewClicked while holding back rapid
        // repeat taps.
        llBtnOaBack.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.tvOaPlanListTitle = Utils.findRequiredViewAsType(source, R.id.tv_oa_plan_list_title, "field 'tvOaPlanListTitle'", TextView.class);
        target.tvBtnNewBuild = Utils.findRequiredViewAsType(source, R.id.tv_btn_new_build, "field 'tvBtnNewBuild'", TextView.class);
        target.tvBtnNewAdd = Utils.findRequiredViewAsType(source, R.id.tv_btn_new_add, "field 'tvBtnNewAdd'", ImageView.class);
        View llOaPlanRight = Utils.findRequiredView(source, R.id.ll_oa_plan_right, "field 'llOaPlanRight' and method 'onViewClicked'");
        target.llOaPlanRight = Utils.castView(llOaPlanRight, R.id.ll_oa_plan_right, "field 'llOaPlanRight'", LinearLayout.class);
        planRightView = llOaPlanRight;
        llOaPlanRight.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        AnnounceListActivity target = this.target;
        // Calling unbind twice throws rather than being ignored.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Once these fields are nulled, the activity's reply handler sees refreshLayout as null
        // and returns early.
        target.lvAnnounce = null;
        target.refreshLayout = null;
        target.llBtnOaBack = null;
        target.tvOaPlanListTitle = null;
        target.tvBtnNewBuild = null;
        target.tvBtnNewAdd = null;
        target.llOaPlanRight = null;

        // Removing the listeners stops the views from keeping the activity reachable through the
        // anonymous click handlers.
        backView.setOnClickListener(null);
        backView = null;
        planRightView.setOnClickListener(null);
        planRightView = null;
    }
}
