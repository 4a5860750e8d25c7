/*
 * Finds the detail screen's views by resource id under one root view and assigns each to a field
 * of the given KtDispatchDetailActivity, then sets those same fields back to null in unbind.
 * Construct the binding once the activity's layout is in place, before any code reads the fields.
 * Call unbind once, when the views are no longer needed. The only state is the target reference:
 * it is non-null while bound and null once unbind has run, which is how a second unbind is
 * detected. A required view that is missing or has the wrong type makes the constructor throw.
 */
package com.soltebex.after_sale.activity.kt;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.ScrollView;
import android.widget.Spinner;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.soltebex.A8.dherss.R;
import com.soltebex.common.view.BaoXiuProcessView;
import com.soltebex.common.view.linkedit.LinkEditText;

public class KtDispatchDetailActivity_ViewBinding implements Unbinder {
  /**
   * Activity whose fields are filled in. It is kept so unbind can reach the same object later, and
   * it is set to null there to mark the bindings as cleared.
   */
  private KtDispatchDetailActivity target;

  /**
   * Uses the window's decor view as the search root, so any id in the activity's content layout
   * can be found. The layout must already be set when this runs, or the required lookups below
   * fail.
   */
  @UiThread
  public KtDispatchDetailActivity_ViewBinding(KtDispatchDetailActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Root-view variant that the activity-only constructor delegates to. Another root can be passed,
   * but every id below must exist somewhere under it.
   */
  @UiThread
  public KtDispatchDetailActivity_ViewBinding(KtDispatchDetailActivity target, View source) {
    // The target is saved before any lookup, so it is already set if a lookup below throws partway
    // through.
    this.target = target;

    // Each findRequiredViewAsType call finds the id under source and casts it to the class given.
    // If the view is absent, or the cast fails, it throws IllegalStateException, and the quoted
    // field description appears in that message to name the failing field.
    target.tvLeft = Utils.findRequiredViewAsType(source, R.id.tv_left, "field 'tvLeft'", ImageView.class);
    target.tvTitleBar = Utils.findRequiredViewAsType(source, R.id.tv_title_bar, "field 'tvTitleBar'", TextView.class);
    target.tvRight = Utils.findRequiredViewAsType(source, R.id.tv_right, "field 'tvRight'", TextView.class);
    // This id comes from com.yalantis.ucrop.R rather than the app's own R class. The lookup only
    // succeeds while the layout's scroll view uses the id that constant holds.
    target.scrollView = Utils.findRequiredViewAsType(source, com.yalantis.ucrop.R.id.scrollView, "field 'scrollView'", ScrollView.class);
    target.lvWeixiu = Utils.findRequiredViewAsType(source, R.id.lv_weixiu, "field 'lvWeixiu'", ListView.class);
    target.processView = Utils.findRequiredViewAsType(source, R.id.process_view, "field 'processView'", BaoXiuProcessView.class);
    target.btnJiedan = Utils.findRequiredViewAsType(source, R.id.btn_jiedan, "field 'btnJiedan'", Button.class);
    target.btnQueren = Utils.findRequiredViewAsType(source, R.id.btn_queren, "field 'btnQueren'", Button.class);
    target.btnEditWeixiu = Utils.findRequiredViewAsType(source, R.id.btn_weixiu_edit, "field 'btnEditWeixiu'", Button.class);
    target.btnWangcheng = Utils.findRequiredViewAsType(source, R.id.btn_wangcheng, "field 'btnWangcheng'", Button.class);
    target.btnJudan = Utils.findRequiredViewAsType(source, R.id.btn_judan, "field 'btnJudan'", Button.class);
    target.btnArrive = Utils.findRequiredViewAsType(source, R.id.btn_arrive, "field 'btnArrive'", Button.class);
    target.btnFenpai = Utils.findRequiredViewAsType(source, R.id.btn_fenpai, "field 'btnFenpai'", Button.class);
    target.btnPaigong = Utils.findRequiredViewAsType(source, R.id.btn_paigong, "field 'btnPaigong'", Button.class);
    target.btnChongxinPaigong = Utils.findRequiredViewAsType(source, R.id.btn_chongxin_paigong, "field 'btnChongxinPaigong'", Button.class);
    target.btnZaichiPaigong = Utils.findRequiredViewAsType(source, R.id.btn_zaichi_paigong, "field 'btnZaichiPaigong'", Button.class);
    target.btnGuangbi = Utils.findRequiredViewAsType(source, R.id.btn_guangbi, "field 'btnGuangbi'", Button.class);
    target.btnBohui = Utils.findRequiredViewAsType(source, R.id.btn_bohui, "field 'btnBohui'", Button.class);
    target.btnZuofui = Utils.findRequiredViewAsType(source, R.id.btn_zuofui, "field 'btnZuofui'", Button.class);
    target.ivAvatar = Utils.findRequiredViewAsType(source, R.id.iv_avatar, "field 'ivAvatar'", ImageView.class);
    target.tvCreateName = Utils.findRequiredViewAsType(source, R.id.tv_create_name, "field 'tvCreateName'", TextView.class);
    target.tvCreateTime = Utils.findRequiredViewAsType(source, R.id.tv_create_time, "field 'tvCreateTime'", TextView.class);
    target.tvTypeName = Utils.findRequiredViewAsType(source, R.id.tv_type_name, "field 'tvTypeName'", TextView.class);
    target.tvStatusName = Utils.findRequiredViewAsType(source, R.id.tv_status_name, "field 'tvStatusName'", TextView.class);
    target.tvSheetNumber = Utils.findRequiredViewAsType(source, R.id.tv_sheet_number, "field 'tvSheetNumber'", TextView.class);
    target.tvCompanyname = Utils.findRequiredViewAsType(source, R.id.tv_companyname, "field 'tvCompanyname'", TextView.class);
    target.tvTopCompany = Utils.findRequiredViewAsType(source, R.id.tv_top_company, "field 'tvTopCompany'", TextView.class);
    target.llTopAccept = Utils.findRequiredViewAsType(source, R.id.ll_top_accept, "field 'llTopAccept'", LinearLayout.class);
    target.tvTopAcceptCompany = Utils.findRequiredViewAsType(source, R.id.tv_top_accept_company, "field 'tvTopAcceptCompany'", TextView.class);
    target.tvHint = Utils.findRequiredViewAsType(source, R.id.tv_hint, "field 'tvHint'", TextView.class);
    target.tvCloseReason = Utils.findRequiredViewAsType(source, R.id.tv_close_reason, "field 'tvCloseReason'", TextView.class);
    target.llCloseReason = Utils.findRequiredViewAsType(source, R.id.ll_close_reason, "field 'llCloseReason'", LinearLayout.class);
    target.btnShouli = Utils.findRequiredViewAsType(source, R.id.btn_shouli, "field 'btnShouli'", Button.class);
    target.btnStartOff = Utils.findRequiredViewAsType(source, R.id.btn_start_off, "field 'btnStartOff'", Button.class);
    target.etKtAgent = Utils.findRequiredViewAsType(source, R.id.et_kt_agent, "field 'etKtAgent'", LinkEditText.class);
    target.etKtAgentContact = Utils.findRequiredViewAsType(source, R.id.et_kt_agent_contact, "field 'etKtAgentContact'", LinkEditText.class);
    target.etKtAgentContactNo = Utils.findRequiredViewAsType(source, R.id.et_kt_agent_contact_no, "field 'etKtAgentContactNo'", LinkEditText.class);
    target.etKtAgentAddress = Utils.findRequiredViewAsType(source, R.id.et_kt_agent_address, "field 'etKtAgentAddress'", LinkEditText.class);
    target.etKtUser = Utils.findRequiredViewAsType(source, R.id.et_kt_user, "field 'etKtUser'", LinkEditText.class);
    target.etKtUserContact = Utils.findRequiredViewAsType(source, R.id.et_kt_user_contact, "field 'etKtUserContact'", LinkEditText.class);
    target.etKtUserContactNo = Utils.findRequiredViewAsType(source, R.id.et_kt_user_contact_no, "field 'etKtUserContactNo'", LinkEditText.class);
    target.etKtUserAddress = Utils.findRequiredViewAsType(source, R.id.et_kt_user_address, "field 'etKtUserAddress'", LinkEditText.class);
    target.rdInstallation = Utils.findRequiredViewAsType(source, R.id.rd_installation, "field 'rdInstallation'", CheckBox.class);
    target.rdCommissioning = Utils.findRequiredViewAsType(source, R.id.rd_commissioning, "field 'rdCommissioning'", CheckBox.class);
    target.rdMaintenance = Utils.findRequiredViewAsType(source, R.id.rd_maintenance, "field 'rdMaintenance'", CheckBox.class);
    target.rdInspection = Utils.findRequiredViewAsType(source, R.id.rd_inspection, "field 'rdInspection'", CheckBox.class);
    target.rdTechnicalCommunication = Utils.findRequiredViewAsType(source, R.id.rd_technical_communication, "field 'rdTechnicalCommunication'", CheckBox.class);
    target.rdTraining = Utils.findRequiredViewAsType(source, R.id.rd_training, "field 'rdTraining'", CheckBox.class);
    target.rdOther = Utils.findRequiredViewAsType(source, R.id.rd_other, "field 'rdOther'", CheckBox.class);
    target.llKtWorkTrade = Utils.findRequiredViewAsType(source, R.id.ll_kt_work_trade, "field 'llKtWorkTrade'", LinearLayout.class);
    // Free-text field paired with the rd_other checkbox above. It is a plain EditText, unlike the
    // LinkEditText fields around it.
    target.etWorkOther = Utils.findRequiredViewAsType(source, R.id.et_work_other, "field 'etWorkOther'", EditText.class);
    target.rdNormalService = Utils.findRequiredViewAsType(source, R.id.rd_normal_service, "field 'rdNormalService'", RadioButton.class);
    target.rdPaidService = Utils.findRequiredViewAsType(source, R.id.rd_paid_service, "field 'rdPaidService'", RadioButton.class);
    target.rdServiceOther = Utils.findRequiredViewAsType(source, R.id.rd_service_other, "field 'rdServiceOther'", RadioButton.class);
    target.rgServiceType = Utils.findRequiredViewAsType(source, R.id.rg_service_type, "field 'rgServiceType'", RadioGroup.class);
    target.etKtServiceOther = Utils.findRequiredViewAsType(source, R.id.et_kt_service_other, "field 'etKtServiceOther'", EditText.class);
    // Product and genset fields use LinkEditText, like the agent and user fields above.
    target.etProductName = Utils.findRequiredViewAsType(source, R.id.et_product_name, "field 'etProductName'", LinkEditText.class);
    target.etGensetNo = Utils.findRequiredViewAsType(source, R.id.et_genset_no, "field 'etGensetNo'", LinkEditText.class);
    target.tvLeave = Utils.findRequiredViewAsType(source, R.id.tv_leave, "field 'tvLeave'", TextView.class);
    target.tvReturn = Utils.findRequiredViewAsType(source, R.id.tv_return, "field 'tvReturn'", TextView.class);
    target.tvDepartureTime = Utils.findRequiredViewAsType(source, R.id.tv_departure_time, "field 'tvDepartureTime'", TextView.class);
    target.tvEstimatedWorkTime = Utils.findRequiredViewAsType(source, R.id.tv_estimated_work_time, "field 'tvEstimatedWorkTime'", TextView.class);
    target.etTravelAdvance = Utils.findRequiredViewAsType(source, R.id.et_travel_advance, "field 'etTravelAdvance'", LinkEditText.class);
    target.btnBupai = Utils.findRequiredViewAsType(source, R.id.btn_bupai, "field 'btnBupai'", Button.class);
    target.llName = Utils.findRequiredViewAsType(source, R.id.ll_name, "field 'llName'", LinearLayout.class);
    target.tv2 = Utils.findRequiredViewAsType(source, R.id.tv_2, "field 'tv2'", TextView.class);
    target.tvWeixiuCreateTime = Utils.findRequiredViewAsType(source, R.id.tv_weixiu_create_time, "field 'tvWeixiuCreateTime'", TextView.class);
    target.tvWeixiuStatus = Utils.findRequiredViewAsType(source, R.id.tv_weixiu_status, "field 'tvWeixiuStatus'", TextView.class);
    target.tvAssignUser = Utils.findRequiredViewAsType(source, R.id.tv_assign_user, "field 'tvAssignUser'", TextView.class);
    // The only Spinner on the screen. Its adapter and selection are left to the activity; this
    // binding only assigns the view reference.
    target.spTimes = Utils.findRequiredViewAsType(source, R.id.sp_times, "field 'spTimes'", Spinner.class);
    target.textView12 = Utils.findRequiredViewAsType(source, R.id.textView12, "field 'textView12'", TextView.class);
    // Last lookup. The constructor has assigned all of the fields it binds only if execution gets
    // past this line.
    target.llWeixiuInfo = Utils.findRequiredViewAsType(source, R.id.ll_weixiu_info, "field 'llWeixiuInfo'", LinearLayout.class);
  }

  /**
   * Subclasses that override this must call the super method (enforced by CallSuper), or the
   * fields cleared here would keep their view references.
   */
  @Override
  @CallSuper
  public void unbind() {
    KtDispatchDetailActivity target = this.target;
    // A second call, or a call on a binding whose target was already cleared, throws instead of
    // silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulling the reference first marks the binding as cleared, so any later unbind call fails the
    // check above.
    this.target = null;

    // Each field set in the constructor is cleared here in the same order, so the activity stops
    // holding references into the view hierarchy. After this, code in the activity that reads
    // these fields gets null.
    target.tvLeft = null;
    target.tvTitleBar = null;
    target.tvRight = null;
    target.scrollView = null;
    target.lvWeixiu = null;
    target.processView = null;
    target.btnJiedan = null;
    target.btnQueren = null;
    target.btnEditWeixiu = null;
    target.btnWangcheng = null;
    target.btnJudan = null;
    target.btnArrive = null;
    target.btnFenpai = null;
    target.btnPaigong = null;
    target.btnChongxinPaigong = null;
    target.btnZaichiPaigong = null;
    target.btnGuangbi = null;
    target.btnBohui = null;
    target.btnZuofui = null;
    target.ivAvatar = null;
    target.tvCreateName = null;
    target.tvCreateTime = null;
    target.tvTypeName = null;
    target.tvStatusName = null;
    target.tvSheetNumber = null;
    target.tvCompanyname = null;
    target.tvTopCompany = null;
    target.llTopAccept = null;
    target.tvTopAcceptCompany = null;
    target.tvHint = null;
    target.tvCloseReason = null;
    target.llCloseReason = null;
    target.btnShouli = null;
    target.btnStartOff = null;
    // LinkEditText fields are cleared like the rest. Nulling only drops the activity's reference;
    // it does not touch the view's text or listeners.
    target.etKtAgent = null;
    target.etKtAgentContact = null;
    target.etKtAgentContactNo = null;
    target.etKtAgentAddress = null;
    target.etKtUser = null;
    target.etKtUserContact = null;
    target.etKtUserContactNo = null;
    target.etKtUserAddress = null;
    target.rdInstallation = null;
    target.rdCommissioning = null;
    target.rdMaintenance = null;
    target.rdInspection = null;
    target.rdTechnicalCommunication = null;
    target.rdTraining = null;
    target.rdOther = null;
    target.llKtWorkTrade = null;
    target.etWorkOther = null;
    target.rdNormalService = null;
    target.rdPaidService = null;
    target.rdServiceOther = null;
    target.rgServiceType = null;
    target.etKtServiceOther = null;
    target.etProductName = null;
    target.etGensetNo = null;
    target.tvLeave = null;
    target.tvReturn = null;
    target.tvDepartureTime = null;
    target.tvEstimatedWorkTime = null;
    target.etTravelAdvance = null;
    target.btnBupai = null;
    target.llName = null;
    target.tv2 = null;
    target.tvWeixiuCreateTime = null;
    target.tvWeixiuStatus = null;
    target.tvAssignUser = null;
    target.spTimes = null;
    target.textView12 = null;
    target.llWeixiuInfo = null;
  }
}
