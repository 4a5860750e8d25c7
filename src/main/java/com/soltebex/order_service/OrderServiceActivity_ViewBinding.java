/*
 * Connects the activity's twelve view fields to views under a root and routes clicks from four of
 * them to onBackClicked or onViewClicked. Each clickable view is looked up, cast and stored in a
 * private field, then given a debouncing listener that calls the activity. The other views are
 * only looked up and assigned. unbind sets every target field to null, removes the four listeners
 * and forgets the target, so a second call throws.
 */
package com.soltebex.order_service;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.CardView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.soltebex.A8.dherss.R;
import com.soltebex.common.view.NoScrollViewPager;

public class OrderServiceActivity_ViewBinding implements Unbinder {
    private OrderServiceActivity target;

    /**
     * Kept only so that unbind can remove each listener; the activity's own fields are cleared
     * separately.
     */
    private View equipmentView;
    private View applicationView;
    private View newsView;
    private View backView;

    @UiThread
    public OrderServiceActivity_ViewBinding(OrderServiceActivity target) {
        // Uses the window's decor view as the root, so the layout must already be set, as onCreate
        // does before binding.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public OrderServiceActivity_ViewBinding(final OrderServiceActivity target, View source) {
        this.target = target;

        View view;
        // findRequiredView fails when the id is missing under source. The description names the
        // field and method in that error.
        view = Utils.findRequiredView(source, R.id.tv_back, "field 'mTvBack' and method 'onBackClicked'");
        target.mTvBack = Utils.castView(view, R.id.tv_back, "field 'mTvBack'", ImageView.class);
        backView = view;
        // The debouncing listener ignores a tap that arrives while an earlier one is still being
        // handled, so a quick double tap finishes the activity once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onBackClicked(v);
            }
        });
        // All three cards share onViewClicked, which tells them apart by view id.
        view = Utils.findRequiredView(source, R.id.cv_equipment, "field 'cvEquipment' and method 'onViewClicked'");
        target.cvEquipment = Utils.castView(view, R.id.cv_equipment, "field 'cvEquipment'", CardView.class);
        equipmentView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.cv_application, "field 'cvApplication' and method 'onViewClicked'");
        target.cvApplication = Utils.castView(view, R.id.cv_application, "field 'cvApplication'", CardView.class);
        applicationView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.cv_news, "field 'cvNews' and method 'onViewClicked'");
        target.cvNews = Utils.castView(view, R.id.cv_news, "field 'cvNews'", CardView.class);
        newsView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        // These views get no listeners, so they are looked up and cast in one step and are not
        // kept in fields here.
        target.vpContent = Utils.findRequiredViewAsType(source, R.id.vp_content, "field 'vpContent'", NoScrollViewPager.class);
        target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTvTitle'", TextView.class);
        target.mIvOrderMessage = Utils.findRequiredViewAsType(source, R.id.iv_order_message, "field 'mIvOrderMessage'", ImageView.class);
        target.mTvOrderMessage = Utils.findRequiredViewAsType(source, R.id.tv_order_message, "field 'mTvOrderMessage'", TextView.class);
        target.mIvServiceSituation = Utils.findRequiredViewAsType(source, R.id.iv_service_situation, "field 'mIvServiceSituation'", ImageView.class);
        target.mTvServiceSituation = Utils.findRequiredViewAsType(source, R.id.tv_service_situation, "field 'mTvServiceSituation'", TextView.class);
        target.ivNews = Utils.findRequiredViewAsType(source, R.id.iv_news, "field 'ivNews'", ImageView.class);
        target.tvNews = Utils.findRequiredViewAsType(source, R.id.tv_news, "field 'tvNews'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        OrderServiceActivity target = this.target;
        // Clearing the target first means any repeated unbind fails at this check instead of
        // running twice.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mTvBack = null;
        target.cvEquipment = null;
        target.cvApplication = null;
        target.cvNews = null;
        target.vpContent = null;
        target.mTvTitle = null;
        target.mIvOrderMessage = null;
        target.mTvOrderMessage = null;
        target.mIvServiceSituation = null;
        target.mTvServiceSituation = null;
        target.ivNews = null;
        target.tvNews = null;

        // Each listener captured the target, so it is removed from the view itself in case the
        // view outlives this binding.
        backView.setOnClickListener(null);
        backView = null;
        equipmentView.setOnClickListener(null);
        equipmentView = null;
        applicationView.setOnClickListener(null);
        applicationView = null;
        newsView.setOnClickListener(null);
        newsView = null;
    }
}
