/*
 * Finds the views of a detail screen, assigns them to fields of BaoXiuDetailActivity, and later
 * clears those fields, following ButterKnife's Unbinder contract. The constructor looks up each
 * view by resource id under a root view and stores it, already cast, straight into a field of the
 * activity, so those fields must be reachable from this package. unbind drops the binding's own
 * reference to the activity and then sets every one of those fields back to null. A binding is
 * created once after the layout exists and may be unbound only once; a second call throws.
 */
package com.soltebex.after_sale.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.CardView;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.soltebex.A8.dherss.R;
import com.soltebex.common.view.BaoXiuProcessView;
import com.soltebex.common.view.CUDListView;
import com.soltebex.common.view.MyGridView;
import com.soltebex.common.view.flowlayout.TagFlowLayout;
import com.soltebex.common.view.linkedit.LinkEditText;

public class BaoXiuDetailActivity_ViewBinding implements Unbinder {
  /**
   * The activity being bound. It is non-null from construction until unbind, and unbind's null
   * check uses it to tell whether the bindings were already cleared.
   */
  private BaoXiuDetailActivity detailActivity;

  /**
   * Uses the window's decor view as the search root, so ids are looked up across the whole window.
   * The activity must already have set its content view, or the first lookup below fails with
   * IllegalStateException.
   */
  @UiThread
  public BaoXiuDetailActivity_ViewBinding(BaoXiuDetailActivity activity) {
    this(activity, activity.getWindow().getDecorView());
  }

  /**
   * Lets callers supply another root view. Each lookup throws IllegalStateException naming the
   * field if the id is absent under the root or the view is not of the requested class. So the
   * layout must hold every id with a matching widget type. A failure part-way leaves the earlier
   * fields already assigned on the activity.
   */
  @UiThread
  public BaoXiuDetailActivity_ViewBinding(BaoXiuDetailActivity detailActivity, View view) {
    // Stored before any lookup. If a lookup then throws, the constructor never returns, so no
    // half-built binding reaches the caller to be unbound.
    this.detailActivity = detailActivity;

    // The quoted string only feeds the error message for a missing or mistyped view and selects
    // nothing. tvLeft is bound as an ImageView despite its prefix, so turning that layout widget
    // into a TextView would make this lookup throw.
    detailActivity.tvLeft = Utils.findRequiredViewAsType(view, R.id.tv_left, "field 'tvLeft'", ImageView.class);
    detailActivity.tvTitleBar = Utils.findRequiredViewAsType(view, R.id.tv_title_bar, "field 'tvTitleBar'", TextView.class);
    detailActivity.tvRight = Utils.findRequiredViewAsType(view, R.id.tv_right, "field 'tvRight'", TextView.class);
    // This id comes from the uCrop library's R class, not the app's own R. The layout's scroll
    // view must carry that same id value for the lookup to find it.
    detailActivity.scrollView = Utils.findRequiredViewAsType(view, com.yalantis.ucrop.R.id.scrollView, "field 'scrollView'", ScrollView.class);
    detailActivity.lvWeixiu = Utils.findRequiredViewAsType(view, R.id.lv_weixiu, "field 'lvWeixiu'", ListView.class);
    detailActivity.processView = Utils.findRequiredViewAsType(view, R.id.process_view, "field 'processView'", BaoXiuProcessView.class);
    detailActivity.btnJiedan = Utils.findRequiredViewAsType(view, R.id.btn_jiedan, "field 'btnJiedan'", Button.class);
    detailActivity.btnQueren = Utils.findRequiredViewAsType(view, R.id.btn_queren, "field 'btnQueren'", Button.class);
    detailActivity.btnEditWeixiu = Utils.findRequiredViewAsType(view, R.id.btn_weixiu_edit, "field 'btnEditWeixiu'", Button.class);
    detailActivity.btnWangcheng = Utils.findRequiredViewAsType(view, R.id.btn_wangcheng, "field 'btnWangcheng'", Button.class);
    detailActivity.btnJudan = Utils.findRequiredViewAsType(view, R.id.btn_judan, "field 'btnJudan'", Button.class);
    detailActivity.btnArrive = Utils.findRequiredViewAsType(view, R.id.btn_arrive, "field 'btnArrive'", Button.class);
    detailActivity.btnFenpai = Utils.findRequiredViewAsType(view, R.id.btn_fenpai, "field 'btnFenpai'", Button.class);
    detailActivity.btnPaigong = Utils.findRequiredViewAsType(view, R.id.btn_paigong, "field 'btnPaigong'", Button.class);
    detailActivity.btnChongxinPaigong = Utils.findRequiredViewAsType(view, R.id.btn_chongxin_paigong, "field 'btnChongxinPaigong'", Button.class);
    detailActivity.btnZaichiPaigong = Utils.findRequiredViewAsType(view, R.id.btn_zaichi_paigong, "field 'btnZaichiPaigong'", Button.class);
    detailActivity.btnGuangbi = Utils.findRequiredViewAsType(view, R.id.btn_guangbi, "field 'btnGuangbi'", Button.class);
    detailActivity.btnBohui = Utils.findRequiredViewAsType(view, R.id.btn_bohui, "field 'btnBohui'", Button.class);
    detailActivity.btnZuofui = Utils.findRequiredViewAsType(view, R.id.btn_zuofui, "field 'btnZuofui'", Button.class);
    detailActivity.ivAvatar = Utils.findRequiredViewAsType(view, R.id.iv_avatar, "field 'ivAvatar'", ImageView.class);
    detailActivity.tvCreateName = Utils.findRequiredViewAsType(view, R.id.tv_create_name, "field 'tvCreateName'", TextView.class);
    detailActivity.tvCreateTime = Utils.findRequiredViewAsType(view, R.id.tv_create_time, "field 'tvCreateTime'", TextView.class);
    detailActivity.tvTypeName = Utils.findRequiredViewAsType(view, R.id.tv_type_name, "field 'tvTypeName'", TextView.class);
    detailActivity.tvStatusName = Utils.findRequiredViewAsType(view, R.id.tv_status_name, "field 'tvStatusName'", TextView.class);
    detailActivity.tvSheetNumber = Utils.findRequiredViewAsType(view, R.id.tv_sheet_number, "field 'tvSheetNumber'", TextView.class);
    detailActivity.tvCompanyname = Utils.findRequiredViewAsType(view, R.id.tv_companyname, "field 'tvCompanyname'", TextView.class);
    detailActivity.tvTopCompany = Utils.findRequiredViewAsType(view, R.id.tv_top_company, "field 'tvTopCompany'", TextView.class);
    detailActivity.llTopAccept = Utils.findRequiredViewAsType(view, R.id.ll_top_accept, "field 'llTopAccept'", LinearLayout.class);
    detailActivity.tvTopAcceptCompany = Utils.findRequiredViewAsType(view, R.id.tv_top_accept_company, "field 'tvTopAcceptCompany'", TextView.class);
    detailActivity.tvHint = Utils.findRequiredViewAsType(view, R.id.tv_hint, "field 'tvHint'", TextView.class);
    detailActivity.tvCloseReason = Utils.findRequiredViewAsType(view, R.id.tv_close_reason, "field 'tvCloseReason'", TextView.class);
    detailActivity.llCloseReason = Utils.findRequiredViewAsType(view, R.id.ll_close_reason, "field 'llCloseReason'", LinearLayout.class);
    detailActivity.btnShouli = Utils.findRequiredViewAsType(view, R.id.btn_shouli, "field 'btnShouli'", Button.class);
    detailActivity.btnStartOff = Utils.findRequiredViewAsType(view, R.id.btn_start_off, "field 'btnStartOff'", Button.class);
    // These nine form entries, through etSpecifications, are all requested as LinkEditText. The
    // layout must declare that class or a subclass for each id, not a plain EditText.
    detailActivity.etBaoxiuren = Utils.findRequiredViewAsType(view, R.id.et_baoxiuren, "field 'etBaoxiuren'", LinkEditText.class);
    detailActivity.etBaoxiurenPhone = Utils.findRequiredViewAsType(view, R.id.et_baoxiuren_phone, "field 'etBaoxiurenPhone'", LinkEditText.class);
    detailActivity.etXianchangren = Utils.findRequiredViewAsType(view, R.id.et_xianchangren, "field 'etXianchangren'", LinkEditText.class);
    detailActivity.etXianchangrenPhone = Utils.findRequiredViewAsType(view, R.id.et_xianchangren_phone, "field 'etXianchangrenPhone'", LinkEditText.class);
    detailActivity.etGensetName = Utils.findRequiredViewAsType(view, R.id.et_genset_name, "field 'etGensetName'", LinkEditText.class);
    detailActivity.etFactoryNumber = Utils.findRequiredViewAsType(view, R.id.et_factory_number, "field 'etFactoryNumber'", LinkEditText.class);
    detailActivity.etModel = Utils.findRequiredViewAsType(view, R.id.et_model, "field 'etModel'", LinkEditText.class);
    detailActivity.etBrand = Utils.findRequiredViewAsType(view, R.id.et_brand, "field 'etBrand'", LinkEditText.class);
    detailActivity.etSpecifications = Utils.findRequiredViewAsType(view, R.id.et_specifications, "field 'etSpecifications'", LinkEditText.class);
    // Custom view types are requested here and below (CUDListView, TagFlowLayout, MyGridView).
    // Replacing any of them in the layout with a stock widget breaks the type check.
    detailActivity.repairCud = Utils.findRequiredViewAsType(view, R.id.repair_cud, "field 'repairCud'", CUDListView.class);
    detailActivity.tvDepartment = Utils.findRequiredViewAsType(view, R.id.tv_department, "field 'tvDepartment'", TextView.class);
    detailActivity.iv = Utils.findRequiredViewAsType(view, R.id.iv, "field 'iv'", ImageView.class);
    detailActivity.cvDepartment = Utils.findRequiredViewAsType(view, R.id.cv_department, "field 'cvDepartment'", CardView.class);
    detailActivity.flContent = Utils.findRequiredViewAsType(view, R.id.fl_content, "field 'flContent'", TagFlowLayout.class);
    detailActivity.etFaultDescription = Utils.findRequiredViewAsType(view, R.id.et_fault_description, "field 'etFaultDescription'", LinkEditText.class);
    detailActivity.etRemark = Utils.findRequiredViewAsType(view, R.id.et_remark, "field 'etRemark'", LinkEditText.class);
    detailActivity.etAddress = Utils.findRequiredViewAsType(view, R.id.et_address, "field 'etAddress'", LinkEditText.class);
    detailActivity.tvPhoto = Utils.findRequiredViewAsType(view, R.id.tv_photo, "field 'tvPhoto'", TextView.class);
    detailActivity.gvPicture = Utils.findRequiredViewAsType(view, R.id.gv_picture, "field 'gvPicture'", MyGridView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    BaoXiuDetailActivity detailActivity = this.detailActivity;
    if (detailActivity == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    // Cleared first, so the binding stops holding the activity. The field clearing below still
    // works through the local copy.
    this.detailActivity = null;

    // Each field set in the constructor is reset here. A field added to one list but not the other
    // would either keep its view after unbind or never be bound.
    detailActivity.tvLeft = null;
    detailActivity.tvTitleBar = null;
    detailActivity.tvRight = null;
    detailActivity.scrollView = null;
    detailActivity.lvWeixiu = null;
    detailActivity.processView = null;
    detailActivity.btnJiedan = null;
    detailActivity.btnQueren = null;
    detailActivity.btnEditWeixiu = null;
    detailActivity.btnWangcheng = null;
    detailActivity.btnJudan = null;
    detailActivity.btnArrive = null;
    detailActivity.btnFenpai = null;
    detailActivity.btnPaigong = null;
    detailActivity.btnChongxinPaigong = null;
    detailActivity.btnZaichiPaigong = null;
    detailActivity.btnGuangbi = null;
    detailActivity.btnBohui = null;
    detailActivity.btnZuofui = null;
    detailActivity.ivAvatar = null;
    detailActivity.tvCreateName = null;
    detailActivity.tvCreateTime = null;
    detailActivity.tvTypeName = null;
    detailActivity.tvStatusName = null;
    detailActivity.tvSheetNumber = null;
    detailActivity.tvCompanyname = null;
    detailActivity.tvTopCompany = null;
    detailActivity.llTopAccept = null;
    detailActivity.tvTopAcceptCompany = null;
    detailActivity.tvHint = null;
    detailActivity.tvCloseReason = null;
    detailActivity.llCloseReason = null;
    detailActivity.btnShouli = null;
    detailActivity.btnStartOff = null;
    detailActivity.etBaoxiuren = null;
    detailActivity.etBaoxiurenPhone = null;
    detailActivity.etXianchangren = null;
    detailActivity.etXianchangrenPhone = null;
    detailActivity.etGensetName = null;
    detailActivity.etFactoryNumber = null;
    detailActivity.etModel = null;
    detailActivity.etBrand = null;
    detailActivity.etSpecifications = null;
    detailActivity.repairCud = null;
    detailActivity.tvDepartment = null;
    detailActivity.iv = null;
    detailActivity.cvDepartment = null;
    detailActivity.flContent = null;
    detailActivity.etFaultDescription = null;
    detailActivity.etRemark = null;
    detailActivity.etAddress = null;
    detailActivity.tvPhoto = null;
    // After this last reset the activity's bound view fields are null. Code that reads them after
    // unbind gets a NullPointerException.
    detailActivity.gvPicture = null;
  }
}
