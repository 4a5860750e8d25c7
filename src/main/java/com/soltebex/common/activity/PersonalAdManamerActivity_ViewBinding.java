/*
 * Binds PersonalAdManamerActivity's views. Each required view is looked up by id in source and
 * cast to its field's type; the Utils lookups are given description strings that name the field.
 * Five of the views also get a debouncing click listener that forwards to target.onViewClicked.
 * Those five views are kept in fields so unbind can remove their listeners. unbind clears every
 * bound field and must run only once, because a second call throws IllegalStateException.
 */
package com.soltebex.common.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.soltebex.A8.dherss.R;

public class PersonalAdManamerActivity_ViewBinding implements Unbinder {
    /**
     * Set to null by unbind; that null is what marks the bindings as cleared.
     */
    private PersonalAdManamerActivity target;

    /**
     * Kept only so unbind can detach the click listener from this view.
     */
    private View customBackView;
    private View configLogoView;
    private View addConfigView;
    private View editConfigView;
    private View loadErrorView;

    @UiThread
    public PersonalAdManamerActivity_ViewBinding(PersonalAdManamerActivity target) {
        // Uses the window's decor view as the search root, so the activity's content view must
        // already be set.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public PersonalAdManamerActivity_ViewBinding(final PersonalAdManamerActivity target, View source) {
        this.target = target;

        View view;
        // A view that is both a field and a click source is found first and then cast, so the same
        // View reference can take the listener.
        view = Utils.findRequiredView(source, R.id.iv_custom_back_new, "field 'ivCustomBackNew' and method 'onViewClicked'");
        target.ivCustomBackNew = Utils.castView(view, R.id.iv_custom_back_new, "field 'ivCustomBackNew'", ImageView.class);
        customBackView = view;
        // ButterKnife's debouncing listener ignores further clicks until the current click has
        // been handled on the main thread.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // findRequiredViewAsType finds and casts in one step for views that have no click binding.
        target.tvCustomCancleNew = Utils.findRequiredViewAsType(source, R.id.tv_custom_cancle_new, "field 'tvCustomCancleNew'", TextView.class);
        target.tvCustomTitleBarNew = Utils.findRequiredViewAsType(source, R.id.tv_custom_title_bar_new, "field 'tvCustomTitleBarNew'", TextView.class);
        target.tvCustomRight1New = Utils.findRequiredViewAsType(source, R.id.tv_custom_right1_new, "field 'tvCustomRight1New'", TextView.class);
        target.tvCustomRight2New = Utils.findRequiredViewAsType(source, R.id.tv_custom_right2_new, "field 'tvCustomRight2New'", TextView.class);
        target.rlvPersonalAdMade = Utils.findRequiredViewAsType(source, R.id.rlv_personal_ad_made, "field 'rlvPersonalAdMade'", RecyclerView.class);
        target.srflPersonalAdMade = Utils.findRequiredViewAsType(source, R.id.srfl_personal_ad_made, "field 'srflPersonalAdMade'", SmartRefreshLayout.class);
        // The layout must provide a RelativeLayout for this id, otherwise the cast fails at bind
        // time.
        target.llPersonalAdAdd = Utils.findRequiredViewAsType(source, R.id.ll_personal_ad_add, "field 'llPersonalAdAdd'", RelativeLayout.class);
        view = Utils.findRequiredView(source, R.id.iv_config_logo, "field 'ivConfigLogo' and method 'onViewClicked'");
        target.ivConfigLogo = Utils.castView(view, R.id.iv_config_logo, "field 'ivConfigLogo'", ImageView.class);
        configLogoView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.tvConfigName = Utils.findRequiredViewAsType(source, R.id.tv_config_name, "field 'tvConfigName'", TextView.class);
        target.tvConfigRemark = Utils.findRequiredViewAsType(source, R.id.tv_config_remark, "field 'tvConfigRemark'", TextView.class);
        target.tvConfigCustomerName = Utils.findRequiredViewAsType(source, R.id.tv_config_customer_name, "field 'tvConfigCustomerName'", TextView.class);
        view = Utils.findRequiredView(source, R.id.tv_add_config, "field 'tvAddConfig' and method 'onViewClicked'");
        target.tvAddConfig = Utils.castView(view, R.id.tv_add_config, "field 'tvAddConfig'", TextView.class);
        addConfigView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.llPersonalConfigAdd = Utils.findRequiredViewAsType(source, R.id.ll_personal_config_add, "field 'llPersonalConfigAdd'", LinearLayout.class);
        target.tvAdCount = Utils.findRequiredViewAsType(source, R.id.tv_ad_count, "field 'tvAdCount'", TextView.class);
        view = Utils.findRequiredView(source, R.id.iv_edit_config, "field 'ivEditConfig' and method 'onViewClicked'");
        target.ivEditConfig = Utils.castView(view, R.id.iv_edit_config, "field 'ivEditConfig'", ImageView.class);
        editConfigView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.llLoadYes = Utils.findRequiredViewAsType(source, R.id.ll_load_yes, "field 'llLoadYes'", LinearLayout.class);
        view = Utils.findRequiredView(source, R.id.rl_load_error, "field 'rlLoadError' and method 'onViewClicked'");
        target.rlLoadError = Utils.castView(view, R.id.rl_load_error, "field 'rlLoadError'", RelativeLayout.class);
        loadErrorView = view;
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
        PersonalAdManamerActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Cleared before the fields so a repeated unbind hits the guard above.
        this.target = null;

        target.ivCustomBackNew = null;
        target.tvCustomCancleNew = null;
        target.tvCustomTitleBarNew = null;
        target.tvCustomRight1New = null;
        target.tvCustomRight2New = null;
        target.rlvPersonalAdMade = null;
        target.srflPersonalAdMade = null;
        target.llPersonalAdAdd = null;
        target.ivConfigLogo = null;
        target.tvConfigName = null;
        target.tvConfigRemark = null;
        target.tvConfigCustomerName = null;
        target.tvAddConfig = null;
        target.llPersonalConfigAdd = null;
        target.tvAdCount = null;
        target.ivEditConfig = null;
        target.llLoadYes = null;
        target.rlLoadError = null;

        // Removing the listeners drops the views' references back to target through the anonymous
        // classes.
        customBackView.setOnClickListener(null);
        customBackView = null;
        configLogoView.setOnClickListener(null);
        configLogoView = null;
        addConfigView.setOnClickListener(null);
        addConfigView = null;
        editConfigView.setOnClickListener(null);
        editConfigView = null;
        loadErrorView.setOnClickListener(null);
        loadErrorView = null;
    }
}
