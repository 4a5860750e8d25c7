/*
 * Connects an AppGuideInCompanyConfigFrag to the views of an inflated layout. The constructor
 * looks up each required view by id, casts it and stores it in a fragment field, then hooks four
 * of those views to the fragment's single onViewClicked handler. unbind reverses this: it clears
 * the fragment's view fields and the four click listeners, and it may run only once per instance.
 * The constructor runs on the UI thread, and the source view must hold every listed id; a missing
 * id or a view of the wrong type makes the lookup throw.
 */
package com.soltebex.public_cloud.frag;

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

public class AppGuideInCompanyConfigFrag_ViewBinding implements Unbinder {
    /**
     * Fragment being bound; unbind sets it to null, and that null is how a second unbind call is
     * detected.
     */
    private AppGuideInCompanyConfigFrag target;

    /**
     * The four clickable views are kept here, apart from the fragment's fields, so that unbind can
     * still detach their listeners after it has cleared those fields.
     */
    private View ivConfigLogoView;
    private View tvAddConfigView;
    private View ivEditConfigView;
    private View rlLoadErrorView;

    @UiThread
    public AppGuideInCompanyConfigFrag_ViewBinding(final AppGuideInCompanyConfigFrag target, View source) {
        this.target = target;

        target.rlvPersonalAdMade = Utils.findRequiredViewAsType(source, R.id.rlv_personal_ad_made, "field 'rlvPersonalAdMade'", RecyclerView.class);
        target.srflPersonalAdMade = Utils.findRequiredViewAsType(source, R.id.srfl_personal_ad_made, "field 'srflPersonalAdMade'", SmartRefreshLayout.class);
        target.llPersonalAdAdd = Utils.findRequiredViewAsType(source, R.id.ll_personal_ad_add, "field 'llPersonalAdAdd'", RelativeLayout.class);
        // The view is first found as a plain View, so the same reference serves both the typed
        // fragment field and the listener registration. The description string names the field and
        // the method, for the error thrown when the id is missing.
        View view = Utils.findRequiredView(source, R.id.iv_config_logo, "field 'ivConfigLogo' and method 'onViewClicked'");
        target.ivConfigLogo = Utils.castView(view, R.id.iv_config_logo, "field 'ivConfigLogo'", ImageView.class);
        ivConfigLogoView = view;
        // Every clickable view forwards to the same onViewClicked, which must tell the views apart
        // by the clicked view it receives. The debouncing wrapper ignores repeat clicks that
        // arrive before it re-enables itself.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
        target.tvConfigName = Utils.findRequiredViewAsType(source, R.id.tv_config_name, "field 'tvConfigName'", TextView.class);
        target.tvConfigRemark = Utils.findRequiredViewAsType(source, R.id.tv_config_remark, "field 'tvConfigRemark'", TextView.class);
        target.tvConfigCustomerName = Utils.findRequiredViewAsType(source, R.id.tv_config_customer_name, "field 'tvConfigCustomerName'", TextView.class);
        View view2 = Utils.findRequiredView(source, R.id.tv_add_config, "field 'tvAddConfig' and method 'onViewClicked'");
        target.tvAddConfig = Utils.castView(view2, R.id.tv_add_config, "field 'tvAddConfig'", TextView.class);
        tvAddConfigView = view2;
        view2.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
        target.llPersonalConfigAdd = Utils.findRequiredViewAsType(source, R.id.ll_personal_config_add, "field 'llPersonalConfigAdd'", LinearLayout.class);
        target.tvAdCount = Utils.findRequiredViewAsType(source, R.id.tv_ad_count, "field 'tvAdCount'", TextView.class);
        View view3 = Utils.findRequiredView(source, R.id.iv_edit_config, "field 'ivEditConfig' and method 'onViewClicked'");
        target.ivEditConfig = Utils.castView(view3, R.id.iv_edit_config, "field 'ivEditConfig'", ImageView.class);
        ivEditConfigView = view3;
        view3.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
        target.llLoadYes = Utils.findRequiredViewAsType(source, R.id.ll_load_yes, "field 'llLoadYes'", LinearLayout.class);
        View view4 = Utils.findRequiredView(source, R.id.rl_load_error, "field 'rlLoadError' and method 'onViewClicked'");
        target.rlLoadError = Utils.castView(view4, R.id.rl_load_error, "field 'rlLoadError'", RelativeLayout.class);
        rlLoadErrorView = view4;
        view4.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        AppGuideInCompanyConfigFrag target = this.target;
        // A second unbind finds target already null and fails here, so it never clears the
        // listeners twice.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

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

        // Removing the listeners drops the anonymous classes' captured references to the fragment,
        // so these views no longer keep it reachable.
        ivConfigLogoView.setOnClickListener(null);
        ivConfigLogoView = null;
        tvAddConfigView.setOnClickListener(null);
        tvAddConfigView = null;
        ivEditConfigView.setOnClickListener(null);
        ivEditConfigView = null;
        rlLoadErrorView.setOnClickListener(null);
        rlLoadErrorView = null;
    }
}
