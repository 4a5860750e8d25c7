/*
 * Binds the option activity's five view fields from a root view and routes clicks on the left,
 * right and approval buttons to its onClick. Each listener is a DebouncingOnClickListener, which
 * drops further clicks until the current one has been handled. The clicked views are kept so
 * unbind can detach their listeners. unbind works once; a second call throws
 * IllegalStateException.
 */
package com.soltebex.after_sale.activity.zings;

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

public class InspectionOptionActivity_ViewBinding implements Unbinder {
    private InspectionOptionActivity target;

    /**
     * Kept only so unbind can remove the click listeners set on these views.
     */
    private View viewTvRight;
    private View viewTvLeft;
    private View viewShenpiBtn;

    @UiThread
    public InspectionOptionActivity_ViewBinding(InspectionOptionActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public InspectionOptionActivity_ViewBinding(InspectionOptionActivity target, View source) {
        this.target = target;

        target.viewPager = Utils.findRequiredViewAsType(source, R.id.viewpager, "field 'viewPager'", ViewPager.class);
        target.tabLayout = Utils.findRequiredViewAsType(source, R.id.sliding_tabs, "field 'tabLayout'", TabLayout.class);
        // tv_right is both a field and a click target, so it is found once and then cast for the
        // field.
        View viewTvRight = Utils.findRequiredView(source, R.id.tv_right, "field 'tv_right' and method 'onClick'");
        target.tv_right = Utils.castView(viewTvRight, R.id.tv_right, "field 'tv_right'", TextView.class);
        this.viewTvRight = viewTvRight;
        viewTvRight.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onClick(clicked);
            }
        });
        target.tv_title_bar = Utils.findRequiredViewAsType(source, R.id.tv_title_bar, "field 'tv_title_bar'", TextView.class);
        target.ll_btn_shenpi = Utils.findRequiredViewAsType(source, R.id.ll_btn_shenpi, "field 'll_btn_shenpi'", LinearLayout.class);
        // tv_left and shenpi_btn have no field in the activity; they are looked up only to attach
        // click handlers.
        View viewTvLeft = Utils.findRequiredView(source, R.id.tv_left, "method 'onClick'");
        this.viewTvLeft = viewTvLeft;
        viewTvLeft.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onClick(clicked);
            }
        });
        View viewShenpiBtn = Utils.findRequiredView(source, R.id.shenpi_btn, "method 'onClick'");
        this.viewShenpiBtn = viewShenpiBtn;
        viewShenpiBtn.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onClick(clicked);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        InspectionOptionActivity target = this.target;
        // A second unbind finds target already null and throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.viewPager = null;
        target.tabLayout = null;
        target.tv_right = null;
        target.tv_title_bar = null;
        target.ll_btn_shenpi = null;

        // Removing the listeners drops the anonymous classes' reference to the activity along with
        // the views.
        viewTvRight.setOnClickListener(null);
        viewTvRight = null;
        viewTvLeft.setOnClickListener(null);
        viewTvLeft = null;
        viewShenpiBtn.setOnClickListener(null);
        viewShenpiBtn = null;
    }
}
