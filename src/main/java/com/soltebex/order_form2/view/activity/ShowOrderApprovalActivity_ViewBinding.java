/*
 * Connects the activity's views and click handlers. The constructor finds each required view under
 * the source root by id, assigns it to the matching activity field, and gives five buttons a
 * DebouncingOnClickListener that forwards to onViewClicked. It keeps those button views so unbind
 * can remove their listeners, null every bound field and refuse a second call.
 */
package com.soltebex.order_form2.view.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.luck.picture.lib.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class ShowOrderApprovalActivity_ViewBinding implements Unbinder {
    private ShowOrderApprovalActivity target;

    /**
     * Each field keeps one button view, taken in the constructor, so unbind can detach its click
     * listener.
     */
    private View view2131296536;
    private View view2131296543;
    private View view2131296547;
    private View view2131296552;
    private View view2131296642;

    @UiThread
    public ShowOrderApprovalActivity_ViewBinding(ShowOrderApprovalActivity target) {
        // Uses the window's decor view as the root, so lookups cover the whole layout.
        // setContentView must therefore have run first, as it does in onCreate before
        // ButterKnife.bind.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public ShowOrderApprovalActivity_ViewBinding(final ShowOrderApprovalActivity target, View source) {
        this.target = target;

        View view;
        // findRequiredViewAsType fails with an exception naming the field when the id is missing
        // or the view has another type, so a layout mismatch shows up at bind time.
        target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
        target.flOrderDetail = Utils.findRequiredViewAsType(source, com.soltebex.A8.dherss.R.id.fl_order_detail, "field 'flOrderDetail'", FrameLayout.class);
        target.flSubOrder = Utils.findRequiredViewAsType(source, com.soltebex.A8.dherss.R.id.fl_sub_order, "field 'flSubOrder'", FrameLayout.class);
        target.flComment = Utils.findRequiredViewAsType(source, com.soltebex.A8.dherss.R.id.fl_comment, "field 'flComment'", FrameLayout.class);
        // Lookup and cast are split for the buttons so the raw View can also be stored and given a
        // listener.
        view = Utils.findRequiredView(source, com.soltebex.A8.dherss.R.id.btn_comment, "field 'btnComment' and method 'onViewClicked'");
        target.btnComment = Utils.castView(view, com.soltebex.A8.dherss.R.id.btn_comment, "field 'btnComment'", TextView.class);
        view2131296536 = view;
        // DebouncingOnClickListener ignores further clicks until the current one has been handled,
        // so a quick double tap does not submit twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, com.soltebex.A8.dherss.R.id.btn_cancel, "field 'btnCancel' and method 'onViewClicked'");
        target.btnCancel = Utils.castView(view, com.soltebex.A8.dherss.R.id.btn_cancel, "field 'btnCancel'", TextView.class);
        view2131296543 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, com.soltebex.A8.dherss.R.id.btn_submit_approval, "field 'btnSubmitApproval' and method 'onViewClicked'");
        target.btnSubmitApproval = Utils.castView(view, com.soltebex.A8.dherss.R.id.btn_submit_approval, "field 'btnSubmitApproval'", TextView.class);
        view2131296552 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, com.soltebex.A8.dherss.R.id.btn_check, "field 'btnCheck' and method 'onViewClicked'");
        target.btnCheck = Utils.castView(view, com.soltebex.A8.dherss.R.id.btn_check, "field 'btnCheck'", TextView.class);
        view2131296547 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, com.soltebex.A8.dherss.R.id.btn_approval, "field 'btnApproval' and method 'onViewClicked'");
        target.btnApproval = Utils.castView(view, com.soltebex.A8.dherss.R.id.btn_approval, "field 'btnApproval'", TextView.class);
        view2131296642 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.refreshLayout = Utils.findRequiredViewAsType(source, com.soltebex.A8.dherss.R.id.refresh_layout, "field 'refreshLayout'", SmartRefreshLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        ShowOrderApprovalActivity target = this.target;
        // A second unbind throws, because target is cleared on the first call before any field is
        // touched.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.toolbar = null;
        target.flOrderDetail = null;
        target.flSubOrder = null;
        target.flComment = null;
        target.btnComment = null;
        target.btnCancel = null;
        target.btnSubmitApproval = null;
        target.btnCheck = null;
        target.btnApproval = null;
        target.refreshLayout = null;

        // Removing each listener drops the views' reference to the activity, so the activity is no
        // longer reachable through them.
        view2131296536.setOnClickListener(null);
        view2131296536 = null;
        view2131296543.setOnClickListener(null);
        view2131296543 = null;
        view2131296552.setOnClickListener(null);
        view2131296552 = null;
        view2131296547.setOnClickListener(null);
        view2131296547 = null;
        view2131296642.setOnClickListener(null);
        view2131296642 = null;
    }
}
