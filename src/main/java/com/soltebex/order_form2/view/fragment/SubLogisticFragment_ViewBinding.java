/*
 * Connects SubLogisticFragment's annotated fields and click handler to views in its inflated
 * layout. The constructor looks up each view by id, casts it to the field's type and assigns it,
 * and four of them also get a listener that forwards taps to onViewClicked. unbind reverses this:
 * it nulls every field, removes the four listeners and drops the target. It may run only once.
 */
package com.soltebex.order_form2.view.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.soltebex.A8.dherss.R;
import com.soltebex.common.view.MylistView;

public class SubLogisticFragment_ViewBinding implements Unbinder {
    /**
     * Set to null by unbind, so a second unbind call finds it null and throws.
     */
    private SubLogisticFragment target;

    /**
     * The four clickable views are kept separately so unbind can still remove their listeners
     * after the fragment's fields are cleared.
     */
    private View viewLogisticDone;
    private View viewAddLogistic;
    private View viewLogisticShow;
    private View viewLogisticContent;

    @UiThread
    public SubLogisticFragment_ViewBinding(final SubLogisticFragment target, View source) {
        this.target = target;

        View view;
        // findRequiredView throws when the id is missing from the layout. The description string
        // names the field and method for that error message.
        view = Utils.findRequiredView(source, R.id.tv_logistic_done, "field 'tvLogisticDone' and method 'onViewClicked'");
        target.tvLogisticDone = Utils.castView(view, R.id.tv_logistic_done, "field 'tvLogisticDone'", TextView.class);
        viewLogisticDone = view;
        // ButterKnife's debouncing listener ignores further clicks until the main thread
        // re-enables it, so a quick double tap reaches onViewClicked once instead of starting two
        // screens or dialogs.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.btn_order_add_logistic, "field 'btnOrderAddLogistic' and method 'onViewClicked'");
        target.btnOrderAddLogistic = Utils.castView(view, R.id.btn_order_add_logistic, "field 'btnOrderAddLogistic'", TextView.class);
        viewAddLogistic = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        // Views without a click handler are found and cast in one step.
        target.llLogisticTitle = Utils.findRequiredViewAsType(source, R.id.ll_logistic_title, "field 'llLogisticTitle'", LinearLayout.class);
        target.tvTop = Utils.findRequiredViewAsType(source, R.id.tv_top, "field 'tvTop'", TextView.class);
        target.tvBottom = Utils.findRequiredViewAsType(source, R.id.tv_bottom, "field 'tvBottom'", TextView.class);
        target.ivTitleLogistic = Utils.findRequiredViewAsType(source, R.id.iv_title_logistic, "field 'ivTitleLogistic'", ImageView.class);
        target.lvLogistic = Utils.findRequiredViewAsType(source, R.id.lv_logistic, "field 'lvLogistic'", MylistView.class);
        view = Utils.findRequiredView(source, R.id.btn_logistic_show, "field 'btnLogisticShow' and method 'onViewClicked'");
        target.btnLogisticShow = Utils.castView(view, R.id.btn_logistic_show, "field 'btnLogisticShow'", TextView.class);
        viewLogisticShow = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_logistic_content, "field 'llLogisticContent' and method 'onViewClicked'");
        target.llLogisticContent = Utils.castView(view, R.id.ll_logistic_content, "field 'llLogisticContent'", LinearLayout.class);
        viewLogisticContent = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.llLogistic = Utils.findRequiredViewAsType(source, R.id.ll_logistic, "field 'llLogistic'", LinearLayout.class);
        target.tvLogisticNumber = Utils.findRequiredViewAsType(source, R.id.tv_logistic_number, "field 'tvLogisticNumber'", TextView.class);
        target.tvLogisticNumberExplain = Utils.findRequiredViewAsType(source, R.id.tv_logistic_number_explain, "field 'tvLogisticNumberExplain'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        SubLogisticFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Cleared first, so any later call throws instead of nulling the fields again.
        this.target = null;

        target.tvLogisticDone = null;
        target.btnOrderAddLogistic = null;
        target.llLogisticTitle = null;
        target.tvTop = null;
        target.tvBottom = null;
        target.ivTitleLogistic = null;
        target.lvLogistic = null;
        target.btnLogisticShow = null;
        target.llLogisticContent = null;
        target.llLogistic = null;
        target.tvLogisticNumber = null;
        target.tvLogisticNumberExplain = null;

        // The anonymous listeners capture the fragment, so removing them stops the views from
        // keeping it reachable.
        viewLogisticDone.setOnClickListener(null);
        viewLogisticDone = null;
        viewAddLogistic.setOnClickListener(null);
        viewAddLogistic = null;
        viewLogisticShow.setOnClickListener(null);
        viewLogisticShow = null;
        viewLogisticContent.setOnClickListener(null);
        viewLogisticContent = null;
    }
}
