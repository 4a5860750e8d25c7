/*
 * Binds the views of the password screen into the activity's fields and connects the back row and
 * the save button to its onViewClicked method. The constructor finds each id under the root view.
 * It casts the two clickable views into their fields, keeps them here and gives them debouncing
 * click listeners. unbind clears all eleven fields, detaches both listeners and nulls the target,
 * so it works once per binding.
 */
package com.soltebex.organiation_structure.act;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.soltebex.A8.dherss.R;

public class OrganiationStructureReversePasswordAct_ViewBinding implements Unbinder {
    /**
     * Nulled by unbind; a null here makes a repeat unbind throw IllegalStateException.
     */
    private OrganiationStructureReversePasswordAct target;

    /**
     * Kept so unbind can remove the listeners set on these exact View objects.
     */
    private View backButton;
    private View saveButton;

    @UiThread
    public OrganiationStructureReversePasswordAct_ViewBinding(OrganiationStructureReversePasswordAct target) {
        // The decor view is the lookup root, so setContentView must already have run, or the
        // required lookups fail.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public OrganiationStructureReversePasswordAct_ViewBinding(final OrganiationStructureReversePasswordAct target, View source) {
        this.target = target;

        View view;
        // Plain lookups check both that the id exists and that the view matches the stated class,
        // and they throw with the quoted description if not.
        target.tvBtnReturn = Utils.findRequiredViewAsType(source, R.id.tv_btn_return, "field 'tvBtnReturn'", TextView.class);
        view = Utils.findRequiredView(source, R.id.ll_btn_oa_back, "field 'llBtnOaBack' and method 'onViewClicked'");
        target.llBtnOaBack = Utils.castView(view, R.id.ll_btn_oa_back, "field 'llBtnOaBack'", LinearLayout.class);
        backButton = view;
        // Back clicks go through a debouncing listener, so rapid repeat taps do not reach the
        // activity.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.tvOaPlanListTitle = Utils.findRequiredViewAsType(source, R.id.tv_oa_plan_list_title, "field 'tvOaPlanListTitle'", TextView.class);
        target.tvBtnSelect = Utils.findRequiredViewAsType(source, R.id.tv_btn_select, "field 'tvBtnSelect'", TextView.class);
        target.tvBtnNewBuild = Utils.findRequiredViewAsType(source, R.id.tv_btn_new_build, "field 'tvBtnNewBuild'", TextView.class);
        target.tvBtnNewAdd = Utils.findRequiredViewAsType(source, R.id.tv_btn_new_add, "field 'tvBtnNewAdd'", ImageView.class);
        target.llOaPlanRight = Utils.findRequiredViewAsType(source, R.id.ll_oa_plan_right, "field 'llOaPlanRight'", LinearLayout.class);
        // The three password inputs are bound without listeners; the activity reads their text
        // when save is pressed.
        target.etOrganiationStructureUserNewPassoard = Utils.findRequiredViewAsType(source, R.id.et_organiation_structure_user_new_passoard, "field 'etOrganiationStructureUserNewPassoard'", EditText.class);
        target.etOrganiationStructureUserRepeatNewPassoard = Utils.findRequiredViewAsType(source, R.id.et_organiation_structure_user_repeat_new_passoard, "field 'etOrganiationStructureUserRepeatNewPassoard'", EditText.class);
        target.etOrganiationStructureCurrentPassoard = Utils.findRequiredViewAsType(source, R.id.et_organiation_structure_current_passoard, "field 'etOrganiationStructureCurrentPassoard'", EditText.class);
        // The save button is the second click source, and the activity switches on its id to run
        // the password check.
        view = Utils.findRequiredView(source, R.id.btn_organiation_structure_password_save, "field 'btnOrganiationStructurePasswordSave' and method 'onViewClicked'");
        target.btnOrganiationStructurePasswordSave = Utils.castView(view, R.id.btn_organiation_structure_password_save, "field 'btnOrganiationStructurePasswordSave'", Button.class);
        saveButton = view;
        // This listener captures the activity, which is why unbind must detach it.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        // Nulls the target before clearing fields, so a second call fails at the check above.
        OrganiationStructureReversePasswordAct target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Clearing the fields means the activity no longer references its views after unbind.
        target.tvBtnReturn = null;
        target.llBtnOaBack = null;
        target.tvOaPlanListTitle = null;
        target.tvBtnSelect = null;
        target.tvBtnNewBuild = null;
        target.tvBtnNewAdd = null;
        target.llOaPlanRight = null;
        target.etOrganiationStructureUserNewPassoard = null;
        target.etOrganiationStructureUserRepeatNewPassoard = null;
        target.etOrganiationStructureCurrentPassoard = null;
        target.btnOrganiationStructurePasswordSave = null;

        // Detaching both listeners drops their references to the activity, and then the stored
        // views are released.
        backButton.setOnClickListener(null);
        backButton = null;
        saveButton.setOnClickListener(null);
        saveButton = null;
    }
}
