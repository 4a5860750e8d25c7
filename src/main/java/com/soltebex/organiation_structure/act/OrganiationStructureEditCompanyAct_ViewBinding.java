/*
 * Connects the edit-company screen's layout to its fields and click handler. The constructor looks
 * up each view by id and fails with an exception if one is missing or of the wrong type. It wires
 * the back, location and save views to onViewClicked through debouncing listeners, keeping those
 * three views so their listeners can be removed later. unbind clears every field and listener, and
 * it may run only once per binding.
 */
package com.soltebex.organiation_structure.act;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.soltebex.A8.dherss.R;

public class OrganiationStructureEditCompanyAct_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and cleared by unbind; a null value marks a binding that has already
   * been released.
   */
  private OrganiationStructureEditCompanyAct target;

  /**
   * These three view fields hold the only views given click listeners, so unbind can detach those
   * listeners after the activity's own fields are nulled.
   */
  private View view2131296597;

  private View view2131297950;

  private View view2131299312;

  @UiThread
  public OrganiationStructureEditCompanyAct_ViewBinding(
      OrganiationStructureEditCompanyAct target) {
    // Uses the window's decor view as the search root, so it finds the views only once
    // setContentView has run, as the activity's onCreate does before binding.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public OrganiationStructureEditCompanyAct_ViewBinding(
      final OrganiationStructureEditCompanyAct target, View source) {
    this.target = target;

    View view;
    target.tvBtnReturn = Utils.findRequiredViewAsType(source, R.id.tv_btn_return, "field 'tvBtnReturn'", TextView.class);
    // Clickable views are found as plain View first and cast separately, because the uncast
    // reference is what gets stored and given the listener. The description string names both the
    // field and the method for the error message.
    view = Utils.findRequiredView(source, R.id.ll_btn_oa_back, "field 'llBtnOaBack' and method 'onViewClicked'");
    target.llBtnOaBack = Utils.castView(view, R.id.ll_btn_oa_back, "field 'llBtnOaBack'", LinearLayout.class);
    view2131296597 = view;
    // The debouncing listener drops a second tap that arrives before the main thread has processed
    // the first one; taps after that still go through.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Every listener forwards the clicked view itself, so onViewClicked tells the buttons
        // apart by view id.
        target.onViewClicked(p0);
      }
    });
    target.tvOaPlanListTitle = Utils.findRequiredViewAsType(source, R.id.tv_oa_plan_list_title, "field 'tvOaPlanListTitle'", TextView.class);
    target.tvBtnSelect = Utils.findRequiredViewAsType(source, R.id.tv_btn_select, "field 'tvBtnSelect'", TextView.class);
    target.tvBtnNewBuild = Utils.findRequiredViewAsType(source, R.id.tv_btn_new_build, "field 'tvBtnNewBuild'", TextView.class);
    target.tvBtnNewAdd = Utils.findRequiredViewAsType(source, R.id.tv_btn_new_add, "field 'tvBtnNewAdd'", ImageView.class);
    target.llOaPlanRight = Utils.findRequiredViewAsType(source, R.id.ll_oa_plan_right, "field 'llOaPlanRight'", LinearLayout.class);
    target.etOrganiationStructureCompanyId = Utils.findRequiredViewAsType(source, R.id.et_organiation_structure_company_id, "field 'etOrganiationStructureCompanyId'", EditText.class);
    target.etOrganiationStructureCompanyName = Utils.findRequiredViewAsType(source, R.id.et_organiation_structure_company_name, "field 'etOrganiationStructureCompanyName'", EditText.class);
    target.tvBtnOrganiationStructureCompanyEmail = Utils.findRequiredViewAsType(source, R.id.tv_btn_organiation_structure_company_email, "field 'tvBtnOrganiationStructureCompanyEmail'", EditText.class);
    target.etOrganiationStructureCompanyContactName = Utils.findRequiredViewAsType(source, R.id.et_organiation_structure_company_contact_name, "field 'etOrganiationStructureCompanyContactName'", EditText.class);
    target.etOrganiationStructureCompanyContactPhone = Utils.findRequiredViewAsType(source, R.id.et_organiation_structure_company_contact_phone, "field 'etOrganiationStructureCompanyContactPhone'", EditText.class);
    target.etOrganiationStructureComapnyAddress = Utils.findRequiredViewAsType(source, R.id.et_organiation_structure_comapny_address, "field 'etOrganiationStructureComapnyAddress'", EditText.class);
    target.tvBtnOrganiationStructureCompanyLongtitude = Utils.findRequiredViewAsType(source, R.id.tv_btn_organiation_structure_company_longtitude, "field 'tvBtnOrganiationStructureCompanyLongtitude'", TextView.class);
    target.tvBtnOrganiationStructureCompanyLatitude = Utils.findRequiredViewAsType(source, R.id.tv_btn_organiation_structure_company_latitude, "field 'tvBtnOrganiationStructureCompanyLatitude'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_btn_company_location, "field 'tvBtnCompanyLocation' and method 'onViewClicked'");
    target.tvBtnCompanyLocation = Utils.castView(view, R.id.tv_btn_company_location, "field 'tvBtnCompanyLocation'", TextView.class);
    view2131299312 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.rbOrganiationStructureCompanyYes = Utils.findRequiredViewAsType(source, R.id.rb_organiation_structure_company_yes, "field 'rbOrganiationStructureCompanyYes'", RadioButton.class);
    target.rbOrganiationStructureCompanyNo = Utils.findRequiredViewAsType(source, R.id.rb_organiation_structure_company_no, "field 'rbOrganiationStructureCompanyNo'", RadioButton.class);
    target.rgOrganiationStructureIsSubsidiary = Utils.findRequiredViewAsType(source, R.id.rg_organiation_structure_is_subsidiary, "field 'rgOrganiationStructureIsSubsidiary'", RadioGroup.class);
    view = Utils.findRequiredView(source, R.id.btn_organiation_structure_company_save, "field 'btnOrganiationStructureCompanySave' and method 'onViewClicked'");
    target.btnOrganiationStructureCompanySave = Utils.castView(view, R.id.btn_organiation_structure_company_save, "field 'btnOrganiationStructureCompanySave'", Button.class);
    view2131297950 = view;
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
    OrganiationStructureEditCompanyAct target = this.target;
    // A second call fails here instead of nulling the fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // target is cleared before the fields, so the binding no longer reaches the activity, while
    // the local copy is still used below.
    this.target = null;

    // After this the activity's view fields are null, so activity code that touches them after
    // unbinding gets a NullPointerException.
    target.tvBtnReturn = null;
    target.llBtnOaBack = null;
    target.tvOaPlanListTitle = null;
    target.tvBtnSelect = null;
    target.tvBtnNewBuild = null;
    target.tvBtnNewAdd = null;
    target.llOaPlanRight = null;
    target.etOrganiationStructureCompanyId = null;
    target.etOrganiationStructureCompanyName = null;
    target.tvBtnOrganiationStructureCompanyEmail = null;
    target.etOrganiationStructureCompanyContactName = null;
    target.etOrganiationStructureCompanyContactPhone = null;
    target.etOrganiationStructureComapnyAddress = null;
    target.tvBtnOrganiationStructureCompanyLongtitude = null;
    target.tvBtnOrganiationStructureCompanyLatitude = null;
    target.tvBtnCompanyLocation = null;
    target.rbOrganiationStructureCompanyYes = null;
    target.rbOrganiationStructureCompanyNo = null;
    target.rgOrganiationStructureIsSubsidiary = null;
    target.btnOrganiationStructureCompanySave = null;

    // The anonymous listeners capture the activity, so removing them keeps the views from holding
    // it after unbind.
    view2131296597.setOnClickListener(null);
    view2131296597 = null;
    view2131299312.setOnClickListener(null);
    view2131299312 = null;
    view2131297950.setOnClickListener(null);
    view2131297950 = null;
  }
}
