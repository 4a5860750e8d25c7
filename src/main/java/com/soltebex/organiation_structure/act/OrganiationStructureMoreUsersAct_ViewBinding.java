/*
 * Binds the views of the more-users screen into the activity's fields and sends clicks from five
 * of them to the activity's single onViewClicked method. The constructor looks each id up under a
 * root view. Views that also take clicks are fetched once, cast into their field, kept in a
 * private field here, and given a debouncing listener. unbind later nulls every activity field,
 * detaches those listeners and clears the target, so it may run just once per binding.
 */
package com.soltebex.organiation_structure.act;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.soltebex.A8.dherss.R;

/**
 * Keeps the bound activity plus each clickable view, because unbind needs the raw View objects to
 * detach their listeners.
 */
public class OrganiationStructureMoreUsersAct_ViewBinding implements Unbinder {
    /**
     * Set in the constructor and nulled at the start of unbind; that null marks the binding as
     * used, and a second unbind throws.
     */
    private OrganiationStructureMoreUsersAct target;

    /**
     * These five fields hold the same View objects that were given click listeners, one per
     * clickable id.
     */
    private View backButton;
    private View addDepartmentUsersIcon;
    private View addDepartmentUsersText;
    private View userSearchButton;
    private View userTypeButton;

    /**
     * Uses the window's decor view as the lookup root, so the activity must already have its
     * content view set; otherwise the required lookups fail and throw.
     */
    @UiThread
    public OrganiationStructureMoreUsersAct_ViewBinding(OrganiationStructureMoreUsersAct target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public OrganiationStructureMoreUsersAct_ViewBinding(final OrganiationStructureMoreUsersAct target, View source) {
        this.target = target;

        View view;
        target.tvBtnReturn = Utils.findRequiredViewAsType(source, R.id.tv_btn_return, "field 'tvBtnReturn'", TextView.class);
        view = Utils.findRequiredView(source, R.id.ll_btn_oa_back, "field 'llBtnOaBack' and method 'onViewClicked'");
        target.llBtnOaBack = Utils.castView(view, R.id.ll_btn_oa_back, "field 'llBtnOaBack'", LinearLayout.class);
        backButton = view;
        // ButterKnife's debouncing listener drops repeat clicks that arrive in quick succession
        // before passing the view on.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                // All five clickable views call this same method, and the activity tells them
                // apart by v.getId().
                target.onViewClicked(v);
            }
        });
        target.tvOaPlanListTitle = Utils.findRequiredViewAsType(source, R.id.tv_oa_plan_list_title, "field 'tvOaPlanListTitle'", TextView.class);
        target.tvBtnSelect = Utils.findRequiredViewAsType(source, R.id.tv_btn_select, "field 'tvBtnSelect'", TextView.class);
        target.tvBtnNewBuild = Utils.findRequiredViewAsType(source, R.id.tv_btn_new_build, "field 'tvBtnNewBuild'", TextView.class);
        target.tvBtnNewAdd = Utils.findRequiredViewAsType(source, R.id.tv_btn_new_add, "field 'tvBtnNewAdd'", ImageView.class);
        target.llOaPlanRight = Utils.findRequiredViewAsType(source, R.id.ll_oa_plan_right, "field 'llOaPlanRight'", LinearLayout.class);
        // The add-department-users icon and its text label each get their own listener, so a tap
        // on either reaches onViewClicked, each with its own id.
        view = Utils.findRequiredView(source, R.id.iv_btn_add_department_users, "field 'ivBtnAddDepartmentUsers' and method 'onViewClicked'");
        target.ivBtnAddDepartmentUsers = Utils.castView(view, R.id.iv_btn_add_department_users, "field 'ivBtnAddDepartmentUsers'", ImageView.class);
        addDepartmentUsersIcon = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_btn_add_department_users, "field 'tvBtnAddDepartmentUsers' and method 'onViewClicked'");
        target.tvBtnAddDepartmentUsers = Utils.castView(view, R.id.tv_btn_add_department_users, "field 'tvBtnAddDepartmentUsers'", TextView.class);
        addDepartmentUsersText = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        // The search EditText is bound with no listener; in this binding, only the separate search
        // button view delivers a click.
        target.etOrganiationStructureUserSearch = Utils.findRequiredViewAsType(source, R.id.et_organiation_structure_user_search, "field 'etOrganiationStructureUserSearch'", EditText.class);
        view = Utils.findRequiredView(source, R.id.ll_btn_user_search, "field 'llBtnUserSearch' and method 'onViewClicked'");
        target.llBtnUserSearch = Utils.castView(view, R.id.ll_btn_user_search, "field 'llBtnUserSearch'", LinearLayout.class);
        userSearchButton = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_btn_user_type, "field 'llBtnUserType' and method 'onViewClicked'");
        target.llBtnUserType = Utils.castView(view, R.id.ll_btn_user_type, "field 'llBtnUserType'", LinearLayout.class);
        userTypeButton = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.tvUserType = Utils.findRequiredViewAsType(source, R.id.tv_user_type, "field 'tvUserType'", TextView.class);
        // The list and refresh container are bound as plain fields; their adapter and refresh
        // behaviour are set on the activity, not here.
        target.rlvMoreUsers = Utils.findRequiredViewAsType(source, R.id.rlv_more_users, "field 'rlvMoreUsers'", RecyclerView.class);
        target.srlOrganiationStructureMoreUsers = Utils.findRequiredViewAsType(source, R.id.srl_organiation_structure_more_users, "field 'srlOrganiationStructureMoreUsers'", SmartRefreshLayout.class);
        target.llDepartmentInfoView = Utils.findRequiredViewAsType(source, R.id.ll_department_info_view, "field 'llDepartmentInfoView'", LinearLayout.class);
        target.tvDepartmentName = Utils.findRequiredViewAsType(source, R.id.tv_department_name, "field 'tvDepartmentName'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        // The target is copied into a local and the field is nulled before any clearing, so a
        // repeated call fails at the check instead of touching views twice.
        OrganiationStructureMoreUsersAct target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Nulls every view field on the activity so it stops referencing the view tree after
        // unbind.
        target.tvBtnReturn = null;
        target.llBtnOaBack = null;
        target.tvOaPlanListTitle = null;
        target.tvBtnSelect = null;
        target.tvBtnNewBuild = null;
        target.tvBtnNewAdd = null;
        target.llOaPlanRight = null;
        target.ivBtnAddDepartmentUsers = null;
        target.tvBtnAddDepartmentUsers = null;
        target.etOrganiationStructureUserSearch = null;
        target.llBtnUserSearch = null;
        target.llBtnUserType = null;
        target.tvUserType = null;
        target.rlvMoreUsers = null;
        target.srlOrganiationStructureMoreUsers = null;
        target.llDepartmentInfoView = null;
        target.tvDepartmentName = null;

        // Each anonymous listener captures the activity, so removing it from the view drops that
        // reference, and then the held view is released.
        backButton.setOnClickListener(null);
        backButton = null;
        addDepartmentUsersIcon.setOnClickListener(null);
        addDepartmentUsersIcon = null;
        addDepartmentUsersText.setOnClickListener(null);
        addDepartmentUsersText = null;
        userSearchButton.setOnClickListener(null);
        userSearchButton = null;
        userTypeButton.setOnClickListener(null);
        userTypeButton = null;
    }
}
