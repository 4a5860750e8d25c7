/*
 * Binds the fragment's layout to its view fields and sends taps to a single handler. The
 * constructor finds each view by resource id inside the given root, casts it to the field's
 * declared type and stores it on the target fragment. Six of these views also get a debouncing
 * click listener that forwards to target.onViewClicked, and they are kept in private fields here.
 * Later, unbind nulls every fragment field the constructor set and then detaches each of those six
 * listeners. The constructor must run before the fragment touches any bound field, and unbind may
 * be called only once.
 */
package com.soltebex.after_sale.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.soltebex.A8.dherss.R;
import com.soltebex.common.view.MyGridView;
import com.soltebex.common.view.TitleEditView;

/**
 * Implements ButterKnife's Unbinder, so the fragment can release all of its view references and
 * click listeners with one unbind call.
 */
public class AddConumableDetailNewFragment_ViewBinding implements Unbinder {
  /**
   * Fragment whose fields receive the views. Unbind nulls it, and it is also the marker that
   * bindings are still live, so a second unbind finds null and throws.
   */
  private AddConumableDetailNewFragment target;

  /**
   * Kept only so unbind can remove its click listener; the fragment's own btnOk field is nulled
   * separately.
   */
  private View btnOk;

  /**
   * Held for the same reason as btnOk: unbind needs the view to detach its listener.
   */
  private View ivBtnErweima;

  private View tvBtnAddPartsNew;

  /**
   * Not to be confused with linBtnCustomerSignatureNew2, which gets no listener and so has no
   * private reference here.
   */
  private View linBtnCustomerSignatureNew;

  private View linBtnCustomerSignature2New;

  /**
   * tvLeft has a click listener but no matching field on the fragment, so this is the only
   * reference the binding keeps to it.
   */
  private View tvLeft;

  /**
   * Lookups and listener attachment must run on the main thread. Each lookup searches source by
   * id. A missing id or a wrong view type throws IllegalStateException with the quoted description
   * in its message, for example "field 'tvBack'". A layout that lacks any of these ids therefore
   * fails here, not later with a NullPointerException.
   */
  @UiThread
  public AddConumableDetailNewFragment_ViewBinding(final AddConumableDetailNewFragment target,
      View source) {
    this.target = target;

    // Reused for each view that needs both a field and a listener: the same instance is cast into
    // the fragment field and stored for unbind.
    View view;
    // Plain bindings, found and cast in one step, with no listener.
    target.tvBack = Utils.findRequiredViewAsType(source, R.id.tv_back, "field 'tvBack'", TextView.class);
    target.tvTitleBar = Utils.findRequiredViewAsType(source, R.id.tv_title_bar, "field 'tvTitleBar'", TextView.class);
    target.tvRight1 = Utils.findRequiredViewAsType(source, R.id.tv_right1, "field 'tvRight1'", TextView.class);
    target.tvRight = Utils.findRequiredViewAsType(source, R.id.tv_right, "field 'tvRight'", TextView.class);
    target.rInspectionTypeb1 = Utils.findRequiredViewAsType(source, R.id.r_inspection_typeb1, "field 'rInspectionTypeb1'", RadioButton.class);
    target.rInspectionTypeb2 = Utils.findRequiredViewAsType(source, R.id.r_inspection_typeb2, "field 'rInspectionTypeb2'", RadioButton.class);
    target.rInspectionTypeb3 = Utils.findRequiredViewAsType(source, R.id.r_inspection_typeb3, "field 'rInspectionTypeb3'", RadioButton.class);
    target.rInspectionTypeb4 = Utils.findRequiredViewAsType(source, R.id.r_inspection_typeb4, "field 'rInspectionTypeb4'", RadioButton.class);
    target.rgInspectionType = Utils.findRequiredViewAsType(source, R.id.rg_inspection_type, "field 'rgInspectionType'", RadioGroup.class);
    target.llAddIndpectionRunnlingData = Utils.findRequiredViewAsType(source, R.id.ll_add_indpection_runnling_data, "field 'llAddIndpectionRunnlingData'", LinearLayout.class);
    target.llAddIndpectionWeihuDetail = Utils.findRequiredViewAsType(source, R.id.ll_add_indpection_weihu_detail, "field 'llAddIndpectionWeihuDetail'", LinearLayout.class);
    target.rbInspectionAddAgreeVerry = Utils.findRequiredViewAsType(source, R.id.rb_inspection_add_agree_verry, "field 'rbInspectionAddAgreeVerry'", RadioButton.class);
    target.rbInspectionAddAgree = Utils.findRequiredViewAsType(source, R.id.rb_inspection_add_agree, "field 'rbInspectionAddAgree'", RadioButton.class);
    target.rbInspectionAddDisagree = Utils.findRequiredViewAsType(source, R.id.rb_inspection_add_disagree, "field 'rbInspectionAddDisagree'", RadioButton.class);
    target.rgInspectionAddEvaluate = Utils.findRequiredViewAsType(source, R.id.rg_inspection_add_evaluate, "field 'rgInspectionAddEvaluate'", RadioGroup.class);
    // Found untyped first and cast separately, because the uncast View is what gets stored and
    // receives the listener. The description names both the field and the method, so a failure
    // message points at either use.
    view = Utils.findRequiredView(source, R.id.btn_ok, "field 'btnOk' and method 'onViewClicked'");
    target.btnOk = Utils.castView(view, R.id.btn_ok, "field 'btnOk'", Button.class);
    btnOk = view;
    // DebouncingOnClickListener shares one enabled flag across all its instances and re-enables it
    // on the next main-loop post. A double tap, or taps on two of these views in the same frame,
    // therefore reaches onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // Every listener forwards the tapped view to this same method rather than to a separate
        // callback per button.
        target.onViewClicked(v);
      }
    });
    // btnSave is bound as a field only and gets no listener here, unlike btnOk.
    target.btnSave = Utils.findRequiredViewAsType(source, R.id.btn_save, "field 'btnSave'", Button.class);
    target.tvNumberNew = Utils.findRequiredViewAsType(source, R.id.tv_number_new, "field 'tvNumberNew'", TextView.class);
    target.etInspectionCardNew = Utils.findRequiredViewAsType(source, R.id.et_inspection_card_new, "field 'etInspectionCardNew'", EditText.class);
    view = Utils.findRequiredView(source, R.id.iv_btn_erweima, "field 'ivBtnErweima' and method 'onViewClicked'");
    target.ivBtnErweima = Utils.castView(view, R.id.iv_btn_erweima, "field 'ivBtnErweima'", ImageView.class);
    ivBtnErweima = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.tvNameNew = Utils.findRequiredViewAsType(source, R.id.tv_name_new, "field 'tvNameNew'", TextView.class);
    target.engineerNew = Utils.findRequiredViewAsType(source, R.id.engineer_new, "field 'engineerNew'", EditText.class);
    target.llXuJianNumber = Utils.findRequiredViewAsType(source, R.id.ll_xunjian_number, "field 'llXuJianNumber'", LinearLayout.class);
    target.etAddInspecttionGensetFault = Utils.findRequiredViewAsType(source, R.id.et_add_inspecttion_genset_fault, "field 'etAddInspecttionGensetFault'", EditText.class);
    target.etAddInspecttionGensetReason = Utils.findRequiredViewAsType(source, R.id.et_add_inspecttion_genset_reason, "field 'etAddInspecttionGensetReason'", EditText.class);
    target.etAddInspecttionGensetMethod = Utils.findRequiredViewAsType(source, R.id.et_add_inspecttion_genset_method, "field 'etAddInspecttionGensetMethod'", EditText.class);
    target.etAddInspecttionGensetWorkLoad = Utils.findRequiredViewAsType(source, R.id.et_add_inspecttion_genset_work_load, "field 'etAddInspecttionGensetWorkLoad'", EditText.class);
    target.etAddInspecttionGensetServberUser = Utils.findRequiredViewAsType(source, R.id.et_add_inspecttion_genset_server_user, "field 'etAddInspecttionGensetServberUser'", EditText.class);
    target.etAddInspecttionGensetServerRemark = Utils.findRequiredViewAsType(source, R.id.et_add_inspecttion_genset_server_remark, "field 'etAddInspecttionGensetServerRemark'", EditText.class);
    target.tevAddressNew = Utils.findRequiredViewAsType(source, R.id.tev_address_new, "field 'tevAddressNew'", TitleEditView.class);
    target.gvPictureAddIndespictionNew = Utils.findRequiredViewAsType(source, R.id.gv_picture_add_indespiction_new, "field 'gvPictureAddIndespictionNew'", MyGridView.class);
    target.linViewInspectionNew = Utils.findRequiredViewAsType(source, R.id.lin_view_inspection_new, "field 'linViewInspectionNew'", LinearLayout.class);
    target.llInspectionContentNew = Utils.findRequiredViewAsType(source, R.id.ll_inspection_content_new, "field 'llInspectionContentNew'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.tv_btn_add_parts_new, "field 'tvBtnAddPartsNew' and method 'onViewClicked'");
    target.tvBtnAddPartsNew = Utils.castView(view, R.id.tv_btn_add_parts_new, "field 'tvBtnAddPartsNew'", TextView.class);
    tvBtnAddPartsNew = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.etSparePartsNew = Utils.findRequiredViewAsType(source, R.id.et_spare_parts_new, "field 'etSparePartsNew'", EditText.class);
    target.etRepairSituationNew = Utils.findRequiredViewAsType(source, R.id.et_repair_situation_new, "field 'etRepairSituationNew'", EditText.class);
    target.etYawpCausesNew = Utils.findRequiredViewAsType(source, R.id.et_yawp_causes_new, "field 'etYawpCausesNew'", EditText.class);
    target.linReasonNew = Utils.findRequiredViewAsType(source, R.id.lin_reason_new, "field 'linReasonNew'", LinearLayout.class);
    target.edCustomerOpinionNew = Utils.findRequiredViewAsType(source, R.id.ed_customer_opinion_new, "field 'edCustomerOpinionNew'", EditText.class);
    target.tvDetermineNew = Utils.findRequiredViewAsType(source, R.id.tv_determine_new, "field 'tvDetermineNew'", TextView.class);
    // Three signature images are bound. The ids img_customer_sign_new2 and img_customer_sign2_new
    // differ only in where the 2 sits and map to different fields.
    target.imgCustomerSignNew = Utils.findRequiredViewAsType(source, R.id.img_customer_sign_new, "field 'imgCustomerSignNew'", ImageView.class);
    target.imgCustomerSignNew2 = Utils.findRequiredViewAsType(source, R.id.img_customer_sign_new2, "field 'imgCustomerSignNew2'", ImageView.class);
    target.imgCustomerSign2New = Utils.findRequiredViewAsType(source, R.id.img_customer_sign2_new, "field 'imgCustomerSign2New'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.lin_btn_customer_signature_new, "field 'linBtnCustomerSignatureNew' and method 'onViewClicked'");
    target.linBtnCustomerSignatureNew = Utils.castView(view, R.id.lin_btn_customer_signature_new, "field 'linBtnCustomerSignatureNew'", LinearLayout.class);
    linBtnCustomerSignatureNew = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // Bound without a listener, whereas linBtnCustomerSignature2New just below does get one; again
    // the ids differ only by the position of the 2.
    target.linBtnCustomerSignatureNew2 = Utils.findRequiredViewAsType(source, R.id.lin_btn_customer_signature_new2, "field 'linBtnCustomerSignatureNew2'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.lin_btn_customer_signature2_new, "field 'linBtnCustomerSignature2New' and method 'onViewClicked'");
    target.linBtnCustomerSignature2New = Utils.castView(view, R.id.lin_btn_customer_signature2_new, "field 'linBtnCustomerSignature2New'", LinearLayout.class);
    linBtnCustomerSignature2New = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // These containers are cast to LinearLayout or FrameLayout, so changing their element type in
    // the layout makes the cast fail at bind time.
    target.contentEasywearMaterialStatistics = Utils.findRequiredViewAsType(source, R.id.content_easywear_material_statistics, "field 'contentEasywearMaterialStatistics'", LinearLayout.class);
    target.maintenanceRulesNew = Utils.findRequiredViewAsType(source, R.id.maintenance_rules_new, "field 'maintenanceRulesNew'", FrameLayout.class);
    target.loadTestNew = Utils.findRequiredViewAsType(source, R.id.load_test_new, "field 'loadTestNew'", FrameLayout.class);
    // Bound for the click only: the description lists just the method, and the view is kept solely
    // in the private tvLeft field.
    view = Utils.findRequiredView(source, R.id.tv_left, "method 'onViewClicked'");
    tvLeft = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  /**
   * Subclasses that override this must call it. The target is read into a local and the field
   * nulled before anything is cleared, so a repeated call sees null and throws
   * IllegalStateException instead of clearing twice.
   */
  @Override
  @CallSuper
  public void unbind() {
    AddConumableDetailNewFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fragment's fields drops its references to the view hierarchy, so the views can
    // be collected while the fragment object lives on. Any later use of these fields throws
    // NullPointerException.
    target.tvBack = null;
    target.tvTitleBar = null;
    target.tvRight1 = null;
    target.tvRight = null;
    target.rInspectionTypeb1 = null;
    target.rInspectionTypeb2 = null;
    target.rInspectionTypeb3 = null;
    target.rInspectionTypeb4 = null;
    target.rgInspectionType = null;
    target.llAddIndpectionRunnlingData = null;
    target.llAddIndpectionWeihuDetail = null;
    target.rbInspectionAddAgreeVerry = null;
    target.rbInspectionAddAgree = null;
    target.rbInspectionAddDisagree = null;
    target.rgInspectionAddEvaluate = null;
    target.btnOk = null;
    target.btnSave = null;
    target.tvNumberNew = null;
    target.etInspectionCardNew = null;
    target.ivBtnErweima = null;
    target.tvNameNew = null;
    target.engineerNew = null;
    target.llXuJianNumber = null;
    target.etAddInspecttionGensetFault = null;
    target.etAddInspecttionGensetReason = null;
    target.etAddInspecttionGensetMethod = null;
    target.etAddInspecttionGensetWorkLoad = null;
    target.etAddInspecttionGensetServberUser = null;
    target.etAddInspecttionGensetServerRemark = null;
    target.tevAddressNew = null;
    target.gvPictureAddIndespictionNew = null;
    target.linViewInspectionNew = null;
    target.llInspectionContentNew = null;
    target.tvBtnAddPartsNew = null;
    target.etSparePartsNew = null;
    target.etRepairSituationNew = null;
    target.etYawpCausesNew = null;
    target.linReasonNew = null;
    target.edCustomerOpinionNew = null;
    target.tvDetermineNew = null;
    target.imgCustomerSignNew = null;
    target.imgCustomerSignNew2 = null;
    target.imgCustomerSign2New = null;
    target.linBtnCustomerSignatureNew = null;
    target.linBtnCustomerSignatureNew2 = null;
    target.linBtnCustomerSignature2New = null;
    target.contentEasywearMaterialStatistics = null;
    target.maintenanceRulesNew = null;
    target.loadTestNew = null;

    // Listeners are removed because each one captures target, and leaving them would keep the
    // fragment reachable from the views. These private fields are non-null here, since the
    // constructor either set all six or threw.
    btnOk.setOnClickListener(null);
    btnOk = null;
    ivBtnErweima.setOnClickListener(null);
    ivBtnErweima = null;
    tvBtnAddPartsNew.setOnClickListener(null);
    tvBtnAddPartsNew = null;
    linBtnCustomerSignatureNew.setOnClickListener(null);
    linBtnCustomerSignatureNew = null;
    linBtnCustomerSignature2New.setOnClickListener(null);
    linBtnCustomerSignature2New = null;
    // tvLeft has no fragment field, so detaching and dropping it here is its only cleanup.
    tvLeft.setOnClickListener(null);
    tvLeft = null;
  }
}
