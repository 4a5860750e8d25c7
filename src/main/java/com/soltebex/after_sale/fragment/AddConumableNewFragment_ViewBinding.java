/*
 * Finds each view that AddConumableNewFragment uses in a given root view, stores it in the
 * fragment's fields, and routes taps on eight of those views to the fragment's one onViewClicked
 * method. The constructor does all lookups and listener wiring in a single pass, so the fragment's
 * fields are filled as soon as it returns. unbind undoes both steps: it clears the fragment's
 * fields and then detaches every listener the constructor set. Between the two calls this object
 * keeps the fragment and the clickable views in its own fields, and unbind may run only once after
 * construction.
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
 * Binds the views and click handlers of {@link AddConumableNewFragment}.
 */
public class AddConumableNewFragment_ViewBinding implements Unbinder {
  /**
   * Kept until unbind so that unbind can null the fragment's fields. After unbind it is null, and
   * a second unbind detects that and throws.
   */
  private AddConumableNewFragment target;

  /**
   * Each view given a click listener is kept here so unbind can detach it later. tvLeftView is
   * among them even though the fragment has no field for that view.
   */
  private View btnOkView;
  private View btnSaveView;
  private View ivBtnErweimaView;
  private View tvBtnAddPartsNewView;
  private View linBtnCustomerSignatureNewView;
  private View linBtnCustomerSignatureNew2View;
  private View linBtnCustomerSignature2NewView;
  private View tvLeftView;

  /**
   * Runs on the UI thread because it reads and changes views. Each required lookup throws if the
   * id is absent from source or the view is not of the requested class. A layout that drops or
   * retypes one of these ids therefore fails here, not later with a null field. The quoted strings
   * only name the field or method in that error message.
   */
  @UiThread
  public AddConumableNewFragment_ViewBinding(final AddConumableNewFragment target, View source) {
    this.target = target;

    // Reused for each clickable view: one lookup gives the raw View, which is cast into the
    // fragment field, stored for unbind and given a listener.
    View view;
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
    // Clickable views use findRequiredView followed by castView instead of findRequiredViewAsType.
    // The listener is set on the uncast View, and that same object is kept in btnOkView.
    view = Utils.findRequiredView(source, R.id.btn_ok, "field 'btnOk' and method 'onViewClicked'");
    target.btnOk = Utils.castView(view, R.id.btn_ok, "field 'btnOk'", Button.class);
    btnOkView = view;
    // DebouncingOnClickListener drops a click that arrives while an earlier debounced click is
    // still pending re-enable on the main thread. A quick double tap on OK therefore reaches
    // onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        // All clickable views call the same onViewClicked and pass the tapped view. The fragment
        // must tell them apart, for example by the view's id.
        target.onViewClicked(clickedView);
      }
    });
    // The save button follows the same find, cast, keep, listen sequence as OK and shares its
    // handler.
    view = Utils.findRequiredView(source, R.id.btn_save, "field 'btnSave' and method 'onViewClicked'");
    target.btnSave = Utils.castView(view, R.id.btn_save, "field 'btnSave'", Button.class);
    btnSaveView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    target.tvNumberNew = Utils.findRequiredViewAsType(source, R.id.tv_number_new, "field 'tvNumberNew'", TextView.class);
    target.etInspectionCardNew = Utils.findRequiredViewAsType(source, R.id.et_inspection_card_new, "field 'etInspectionCardNew'", EditText.class);
    // The image button is cast to ImageView, so the layout must declare an ImageView or a subclass
    // for this id, or the cast step throws.
    view = Utils.findRequiredView(source, R.id.iv_btn_erweima, "field 'ivBtnErweima' and method 'onViewClicked'");
    target.ivBtnErweima = Utils.castView(view, R.id.iv_btn_erweima, "field 'ivBtnErweima'", ImageView.class);
    ivBtnErweimaView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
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
    // TitleEditView and MyGridView are the app's own view classes. The same class check applies,
    // so the layout must use these classes or their subclasses at these ids.
    target.tevAddressNew = Utils.findRequiredViewAsType(source, R.id.tev_address_new, "field 'tevAddressNew'", TitleEditView.class);
    target.gvPictureAddIndespictionNew = Utils.findRequiredViewAsType(source, R.id.gv_picture_add_indespiction_new, "field 'gvPictureAddIndespictionNew'", MyGridView.class);
    target.linViewInspectionNew = Utils.findRequiredViewAsType(source, R.id.lin_view_inspection_new, "field 'linViewInspectionNew'", LinearLayout.class);
    // A plain TextView is made clickable here by attaching a listener. Clickability does not
    // depend on the view's type.
    view = Utils.findRequiredView(source, R.id.tv_btn_add_parts_new, "field 'tvBtnAddPartsNew' and method 'onViewClicked'");
    target.tvBtnAddPartsNew = Utils.castView(view, R.id.tv_btn_add_parts_new, "field 'tvBtnAddPartsNew'", TextView.class);
    tvBtnAddPartsNewView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    target.etSparePartsNew = Utils.findRequiredViewAsType(source, R.id.et_spare_parts_new, "field 'etSparePartsNew'", EditText.class);
    target.etRepairSituationNew = Utils.findRequiredViewAsType(source, R.id.et_repair_situation_new, "field 'etRepairSituationNew'", EditText.class);
    target.etYawpCausesNew = Utils.findRequiredViewAsType(source, R.id.et_yawp_causes_new, "field 'etYawpCausesNew'", EditText.class);
    target.linReasonNew = Utils.findRequiredViewAsType(source, R.id.lin_reason_new, "field 'linReasonNew'", LinearLayout.class);
    target.edCustomerOpinionNew = Utils.findRequiredViewAsType(source, R.id.ed_customer_opinion_new, "field 'edCustomerOpinionNew'", EditText.class);
    target.tvDetermineNew = Utils.findRequiredViewAsType(source, R.id.tv_determine_new, "field 'tvDetermineNew'", TextView.class);
    target.imgCustomerSignNew = Utils.findRequiredViewAsType(source, R.id.img_customer_sign_new, "field 'imgCustomerSignNew'", ImageView.class);
    target.imgCustomerSignNew2 = Utils.findRequiredViewAsType(source, R.id.img_customer_sign_new2, "field 'imgCustomerSignNew2'", ImageView.class);
    target.imgCustomerSign2New = Utils.findRequiredViewAsType(source, R.id.img_customer_sign2_new, "field 'imgCustomerSign2New'", ImageView.class);
    // Three signature containers are bound one after another with their own listeners. Their image
    // views above are only stored, with no listener.
    view = Utils.findRequiredView(source, R.id.lin_btn_customer_signature_new, "field 'linBtnCustomerSignatureNew' and method 'onViewClicked'");
    target.linBtnCustomerSignatureNew = Utils.castView(view, R.id.lin_btn_customer_signature_new, "field 'linBtnCustomerSignatureNew'", LinearLayout.class);
    linBtnCustomerSignatureNewView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    // This id and the next differ only in where the digit 2 sits. Each resolves to its own view,
    // field and listener, so renaming one id in the layout breaks only its own lookup.
    view = Utils.findRequiredView(source, R.id.lin_btn_customer_signature_new2, "field 'linBtnCustomerSignatureNew2' and method 'onViewClicked'");
    target.linBtnCustomerSignatureNew2 = Utils.castView(view, R.id.lin_btn_customer_signature_new2, "field 'linBtnCustomerSignatureNew2'", LinearLayout.class);
    linBtnCustomerSignatureNew2View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.lin_btn_customer_signature2_new, "field 'linBtnCustomerSignature2New' and method 'onViewClicked'");
    target.linBtnCustomerSignature2New = Utils.castView(view, R.id.lin_btn_customer_signature2_new, "field 'linBtnCustomerSignature2New'", LinearLayout.class);
    linBtnCustomerSignature2NewView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    target.contentEasywearMaterialStatistics = Utils.findRequiredViewAsType(source, R.id.content_easywear_material_statistics, "field 'contentEasywearMaterialStatistics'", LinearLayout.class);
    target.maintenanceRulesNew = Utils.findRequiredViewAsType(source, R.id.maintenance_rules_new, "field 'maintenanceRulesNew'", FrameLayout.class);
    target.loadTestNew = Utils.findRequiredViewAsType(source, R.id.load_test_new, "field 'loadTestNew'", FrameLayout.class);
    // tv_left is bound only for its click: the description names just the method, and no fragment
    // field receives the view. tvLeftView is the sole reference kept for it.
    view = Utils.findRequiredView(source, R.id.tv_left, "method 'onViewClicked'");
    tvLeftView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    // Copied to a local so this.target can be nulled first while the fragment fields are still
    // reachable for clearing.
    AddConumableNewFragment target = this.target;
    // The check runs before anything is cleared, so a repeated call changes no state before it
    // throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Only the fragment fields set by the constructor are nulled. There is none for tv_left, so
    // the fragment loses its view references and no longer holds views from the old layout.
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

    // Removing each listener drops the anonymous listener, which captured the fragment, so these
    // views no longer keep the fragment reachable. The view is read before its field is nulled,
    // because nulling it first would leave nothing to clear the listener on.
    btnOkView.setOnClickListener(null);
    btnOkView = null;
    btnSaveView.setOnClickListener(null);
    btnSaveView = null;
    ivBtnErweimaView.setOnClickListener(null);
    ivBtnErweimaView = null;
    tvBtnAddPartsNewView.setOnClickListener(null);
    tvBtnAddPartsNewView = null;
    linBtnCustomerSignatureNewView.setOnClickListener(null);
    linBtnCustomerSignatureNewView = null;
    linBtnCustomerSignatureNew2View.setOnClickListener(null);
    linBtnCustomerSignatureNew2View = null;
    linBtnCustomerSignature2NewView.setOnClickListener(null);
    linBtnCustomerSignature2NewView = null;
    // tv_left's listener is cleared last like the others, though the fragment has no field for
    // that view.
    tvLeftView.setOnClickListener(null);
    tvLeftView = null;
  }
}
