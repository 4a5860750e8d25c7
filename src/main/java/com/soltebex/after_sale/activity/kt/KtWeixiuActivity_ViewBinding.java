/*
 * Attaches each view field of KtWeixiuActivity to a widget found by resource id under one root
 * view, and later clears those fields again. The one-argument constructor takes the activity
 * window's decor view as that root and hands off to the two-argument constructor, which stores the
 * activity and assigns every field in turn. unbind() must come after construction and works only
 * once: it drops the stored activity reference, then nulls each field it assigned. A second call
 * throws instead of clearing anything again.
 */
package com.soltebex.after_sale.activity.kt;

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
import butterknife.internal.Utils;

import com.soltebex.A8.dherss.R;
import com.soltebex.common.view.MyGridView;
import com.soltebex.common.view.linkedit.LinkEditText;

/**
 * Implements ButterKnife's Unbinder, so the caller keeps the instance returned at bind time and
 * calls unbind() when the views should no longer be held.
 */
public class KtWeixiuActivity_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until the first unbind(); unbind() uses a null value here to tell
   * that clearing has already happened.
   */
  private KtWeixiuActivity activity;

  /**
   * Suits an activity whose content view is already set: the decor view is the root of the whole
   * window, so every id below must be found somewhere inside it.
   */
  @UiThread
  public KtWeixiuActivity_ViewBinding(KtWeixiuActivity activity) {
    // getWindow().getDecorView() creates the decor if it does not yet exist, but ids from the
    // layout are only found once the activity's content has been inflated into it.
    this(activity, activity.getWindow().getDecorView());
  }

  /**
   * Can be given any root view, so the lookups are limited to that subtree; each id below must be
   * present there with a compatible widget class, or construction fails.
   */
  @UiThread
  public KtWeixiuActivity_ViewBinding(KtWeixiuActivity activity, View source) {
    // Stored before any lookup, so the later unbind() knows which activity's fields to clear.
    this.activity = activity;

    // findRequiredViewAsType looks up the id under source and throws IllegalStateException naming
    // the quoted field if the id is absent or the view cannot be cast to the given class, so a
    // layout change that drops or retypes a widget fails here at bind time, not later on first
    // use.
    activity.tvLeft = Utils.findRequiredViewAsType(source, R.id.tv_left, "field 'tvLeft'", ImageView.class);
    activity.tvTitleBar = Utils.findRequiredViewAsType(source, R.id.tv_title_bar, "field 'tvTitleBar'", TextView.class);
    activity.tvRight = Utils.findRequiredViewAsType(source, R.id.tv_right, "field 'tvRight'", TextView.class);
    // The class passed in must be assignable to the activity field's declared type; for example
    // this et-prefixed field is read as a plain TextView, so the layout widget only has to be some
    // TextView.
    activity.etWeixiuArriveTime = Utils.findRequiredViewAsType(source, R.id.et_weixiu_arrive_time, "field 'etWeixiuArriveTime'", TextView.class);
    // LinkEditText is one of the project's own widget classes; the cast check here means the
    // layout must use that class or a subclass for this id.
    activity.etWeixiuArriveRoad = Utils.findRequiredViewAsType(source, R.id.et_weixiu_arrive_road, "field 'etWeixiuArriveRoad'", LinkEditText.class);
    activity.etWeixiuRealArriveTime = Utils.findRequiredViewAsType(source, R.id.et_weixiu_real_arrive_time, "field 'etWeixiuRealArriveTime'", TextView.class);
    // Container layouts are bound next to the fields they hold, which lets the activity show or
    // hide a whole row through one reference.
    activity.llRealTime = Utils.findRequiredViewAsType(source, R.id.ll_real_time, "field 'llRealTime'", LinearLayout.class);
    activity.etWeixiuStartAddress = Utils.findRequiredViewAsType(source, R.id.et_weixiu_start_address, "field 'etWeixiuStartAddress'", TextView.class);
    activity.llStartAddress = Utils.findRequiredViewAsType(source, R.id.ll_start_address, "field 'llStartAddress'", LinearLayout.class);
    activity.etWeixiuRealArriveAddress = Utils.findRequiredViewAsType(source, R.id.et_weixiu_real_arrive_address, "field 'etWeixiuRealArriveAddress'", TextView.class);
    activity.llRealAddress = Utils.findRequiredViewAsType(source, R.id.ll_real_address, "field 'llRealAddress'", LinearLayout.class);
    activity.tvSetLocation = Utils.findRequiredViewAsType(source, R.id.tv_set_location, "field 'tvSetLocation'", TextView.class);
    activity.etWeixiuLinedistance = Utils.findRequiredViewAsType(source, R.id.et_weixiu_linedistance, "field 'etWeixiuLinedistance'", TextView.class);
    activity.llLinedistance = Utils.findRequiredViewAsType(source, R.id.ll_linedistance, "field 'llLinedistance'", LinearLayout.class);
    activity.etWeixiuEstimatedistance = Utils.findRequiredViewAsType(source, R.id.et_weixiu_estimatedistance, "field 'etWeixiuEstimatedistance'", TextView.class);
    activity.llEstimatedistance = Utils.findRequiredViewAsType(source, R.id.ll_estimatedistance, "field 'llEstimatedistance'", LinearLayout.class);
    activity.etWeixiuArriveHandleDetail = Utils.findRequiredViewAsType(source, R.id.et_weixiu_arrive_handle_detail, "field 'etWeixiuArriveHandleDetail'", LinkEditText.class);
    activity.etWeixiuHandleDetail = Utils.findRequiredViewAsType(source, R.id.et_weixiu_handle_detail, "field 'etWeixiuHandleDetail'", LinkEditText.class);
    activity.ivWeixiuCa = Utils.findRequiredViewAsType(source, R.id.iv_weixiu_ca, "field 'ivWeixiuCa'", ImageView.class);
    activity.tvWeihuCa = Utils.findRequiredViewAsType(source, R.id.tv_weihu_ca, "field 'tvWeihuCa'", TextView.class);
    // MyGridView is another project widget class, checked the same way as the standard widgets.
    activity.gvWeixiuPicture = Utils.findRequiredViewAsType(source, R.id.gv_weixiu_picture, "field 'gvWeixiuPicture'", MyGridView.class);
    activity.etWeixiuRepairEvaluate = Utils.findRequiredViewAsType(source, R.id.et_weixiu_repair_evaluate, "field 'etWeixiuRepairEvaluate'", LinkEditText.class);
    activity.tvWeixiuWeibaoren = Utils.findRequiredViewAsType(source, R.id.tv_weixiu_weibaoren, "field 'tvWeixiuWeibaoren'", TextView.class);
    activity.ivWeixiuWeibaoren = Utils.findRequiredViewAsType(source, R.id.iv_weixiu_weibaoren, "field 'ivWeixiuWeibaoren'", ImageView.class);
    activity.llWeixiuWeibaoren = Utils.findRequiredViewAsType(source, R.id.ll_weixiu_weibaoren, "field 'llWeixiuWeibaoren'", LinearLayout.class);
    activity.etWeixiuCustomerPhone = Utils.findRequiredViewAsType(source, R.id.et_weixiu_customer_phone, "field 'etWeixiuCustomerPhone'", LinkEditText.class);
    activity.etWeixiuRemark = Utils.findRequiredViewAsType(source, R.id.et_weixiu_remark, "field 'etWeixiuRemark'", LinkEditText.class);
    activity.btnWeixiuEdit = Utils.findRequiredViewAsType(source, R.id.btn_weixiu_edit, "field 'btnWeixiuEdit'", Button.class);
    activity.btnWangcheng = Utils.findRequiredViewAsType(source, R.id.btn_wangcheng, "field 'btnWangcheng'", Button.class);
    // textView2 and textView17 keep the layout's default-style ids and field names as they stand;
    // renaming either id in the layout requires changing its lookup and the matching null
    // assignment in unbind().
    activity.textView2 = Utils.findRequiredViewAsType(source, R.id.textView2, "field 'textView2'", TextView.class);
    activity.etHuiFangRen = Utils.findRequiredViewAsType(source, R.id.et_hui_fang_ren, "field 'etHuiFangRen'", EditText.class);
    activity.tvHuifangTime = Utils.findRequiredViewAsType(source, R.id.tv_huifang_time, "field 'tvHuifangTime'", TextView.class);
    activity.lloutHuifangTime = Utils.findRequiredViewAsType(source, R.id.llout_huifang_time, "field 'lloutHuifangTime'", LinearLayout.class);
    activity.textView17 = Utils.findRequiredViewAsType(source, R.id.textView17, "field 'textView17'", TextView.class);
    activity.tvFuwuShouliTime = Utils.findRequiredViewAsType(source, R.id.tv_fuwu_shouli_time, "field 'tvFuwuShouliTime'", TextView.class);
    activity.lloutFuwushouliTime = Utils.findRequiredViewAsType(source, R.id.llout_fuwushouli_time, "field 'lloutFuwushouliTime'", LinearLayout.class);
    activity.tvBeijianDaoweiTime = Utils.findRequiredViewAsType(source, R.id.tv_beijian_daowei_time, "field 'tvBeijianDaoweiTime'", TextView.class);
    activity.tvRenyuanDaoweiTime = Utils.findRequiredViewAsType(source, R.id.tv_renyuan_daowei_time, "field 'tvRenyuanDaoweiTime'", TextView.class);
    activity.tvJiejueWentiTime = Utils.findRequiredViewAsType(source, R.id.tv_jiejue_wenti_time, "field 'tvJiejueWentiTime'", TextView.class);
    // Each radio button and its RadioGroup are bound separately, so the activity can both set a
    // single button and read the group's checked id.
    activity.rbSolvetheproblemYes = Utils.findRequiredViewAsType(source, R.id.rb_solvetheproblem_yes, "field 'rbSolvetheproblemYes'", RadioButton.class);
    activity.rbSolvetheproblemNo = Utils.findRequiredViewAsType(source, R.id.rb_solvetheproblem_no, "field 'rbSolvetheproblemNo'", RadioButton.class);
    activity.rgSolvetheproblem = Utils.findRequiredViewAsType(source, R.id.rg_solvetheproblem, "field 'rgSolvetheproblem'", RadioGroup.class);
    activity.rbJishixingManyi = Utils.findRequiredViewAsType(source, R.id.rb_jishixing_manyi, "field 'rbJishixingManyi'", RadioButton.class);
    activity.rbJishixingYiban = Utils.findRequiredViewAsType(source, R.id.rb_jishixing_yiban, "field 'rbJishixingYiban'", RadioButton.class);
    activity.rbJishixingBumanyi = Utils.findRequiredViewAsType(source, R.id.rb_jishixing_bumanyi, "field 'rbJishixingBumanyi'", RadioButton.class);
    activity.rgJishixing = Utils.findRequiredViewAsType(source, R.id.rg_jishixing, "field 'rgJishixing'", RadioGroup.class);
    activity.rbFuwutaiduManyi = Utils.findRequiredViewAsType(source, R.id.rb_fuwutaidu_manyi, "field 'rbFuwutaiduManyi'", RadioButton.class);
    activity.rbFuwutaiduYiban = Utils.findRequiredViewAsType(source, R.id.rb_fuwutaidu_yiban, "field 'rbFuwutaiduYiban'", RadioButton.class);
    activity.rbFuwutaiduBumanyi = Utils.findRequiredViewAsType(source, R.id.rb_fuwutaidu_bumanyi, "field 'rbFuwutaiduBumanyi'", RadioButton.class);
    activity.rgFuwutaidu = Utils.findRequiredViewAsType(source, R.id.rg_fuwutaidu, "field 'rgFuwutaidu'", RadioGroup.class);
    activity.etRemark = Utils.findRequiredViewAsType(source, R.id.et_remark, "field 'etRemark'", EditText.class);
    activity.lloutHuifang = Utils.findRequiredViewAsType(source, R.id.llout_huifang, "field 'lloutHuifang'", LinearLayout.class);
    activity.etWeixiuRealStartTime = Utils.findRequiredViewAsType(source, R.id.et_weixiu_real_start_time, "field 'etWeixiuRealStartTime'", TextView.class);
    activity.llRealStartTime = Utils.findRequiredViewAsType(source, R.id.ll_real_start_time, "field 'llRealStartTime'", LinearLayout.class);
    activity.etWeixiuRealCompleteTime = Utils.findRequiredViewAsType(source, R.id.et_weixiu_real_complete_time, "field 'etWeixiuRealCompleteTime'", TextView.class);
    activity.llRealCompleteTime = Utils.findRequiredViewAsType(source, R.id.ll_real_complete_time, "field 'llRealCompleteTime'", LinearLayout.class);
    activity.etWeixiuTimeSpan = Utils.findRequiredViewAsType(source, R.id.et_weixiu_time_span, "field 'etWeixiuTimeSpan'", TextView.class);
    activity.llTimeSpan = Utils.findRequiredViewAsType(source, R.id.ll_time_span, "field 'llTimeSpan'", LinearLayout.class);
    // The rd-prefixed buttons follow the same pattern as the rb-prefixed ones, with their group
    // bound right after them.
    activity.rdWeixiuNormal = Utils.findRequiredViewAsType(source, R.id.rd_weixiu_normal, "field 'rdWeixiuNormal'", RadioButton.class);
    activity.rdWeixiuAbnormal = Utils.findRequiredViewAsType(source, R.id.rd_weixiu_abnormal, "field 'rdWeixiuAbnormal'", RadioButton.class);
    activity.rgWeixiuType = Utils.findRequiredViewAsType(source, R.id.rg_weixiu_type, "field 'rgWeixiuType'", RadioGroup.class);
    activity.llAbnormalityReason = Utils.findRequiredViewAsType(source, R.id.ll_abnormality_reason, "field 'llAbnormalityReason'", LinearLayout.class);
    activity.etWeixiuAbnormalityReason = Utils.findRequiredViewAsType(source, R.id.et_weixiu_abnormality_reason, "field 'etWeixiuAbnormalityReason'", LinkEditText.class);
    // If any lookup in this constructor throws, fields assigned before it stay set on the activity
    // and no binder is returned to the caller, so no unbind() will clear them.
    activity.btnStartOff = Utils.findRequiredViewAsType(source, R.id.btn_start_off, "field 'btnStartOff'", Button.class);
    // Last lookup; a field added to the activity needs a line in this list and a matching null
    // assignment in unbind().
    activity.btnArrive = Utils.findRequiredViewAsType(source, R.id.btn_arrive, "field 'btnArrive'", Button.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // Copied into a local first because the member is nulled before the fields are cleared, and
    // the fields are reached through this copy.
    KtWeixiuActivity activity = this.activity;
    // A null reference means unbind() already ran, so a repeat call fails loudly with
    // IllegalStateException rather than passing silently.
    if (activity == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulled before the field clearing, so once this line runs any later call hits the check
    // above.
    this.activity = null;

    // The order of these assignments does not matter; what matters is that they list exactly the
    // fields assigned in the constructor, so no view stays reachable from the activity after
    // unbinding.
    activity.tvLeft = null;
    activity.tvTitleBar = null;
    activity.tvRight = null;
    activity.etWeixiuArriveTime = null;
    activity.etWeixiuArriveRoad = null;
    activity.etWeixiuRealArriveTime = null;
    activity.llRealTime = null;
    activity.etWeixiuStartAddress = null;
    activity.llStartAddress = null;
    activity.etWeixiuRealArriveAddress = null;
    activity.llRealAddress = null;
    activity.tvSetLocation = null;
    activity.etWeixiuLinedistance = null;
    activity.llLinedistance = null;
    activity.etWeixiuEstimatedistance = null;
    activity.llEstimatedistance = null;
    activity.etWeixiuArriveHandleDetail = null;
    activity.etWeixiuHandleDetail = null;
    activity.ivWeixiuCa = null;
    activity.tvWeihuCa = null;
    activity.gvWeixiuPicture = null;
    activity.etWeixiuRepairEvaluate = null;
    activity.tvWeixiuWeibaoren = null;
    activity.ivWeixiuWeibaoren = null;
    activity.llWeixiuWeibaoren = null;
    activity.etWeixiuCustomerPhone = null;
    activity.etWeixiuRemark = null;
    activity.btnWeixiuEdit = null;
    activity.btnWangcheng = null;
    activity.textView2 = null;
    activity.etHuiFangRen = null;
    activity.tvHuifangTime = null;
    activity.lloutHuifangTime = null;
    activity.textView17 = null;
    activity.tvFuwuShouliTime = null;
    activity.lloutFuwushouliTime = null;
    activity.tvBeijianDaoweiTime = null;
    activity.tvRenyuanDaoweiTime = null;
    activity.tvJiejueWentiTime = null;
    // Radio buttons and their groups are cleared one by one, just as they were bound one by one.
    activity.rbSolvetheproblemYes = null;
    activity.rbSolvetheproblemNo = null;
    activity.rgSolvetheproblem = null;
    activity.rbJishixingManyi = null;
    activity.rbJishixingYiban = null;
    activity.rbJishixingBumanyi = null;
    activity.rgJishixing = null;
    activity.rbFuwutaiduManyi = null;
    activity.rbFuwutaiduYiban = null;
    activity.rbFuwutaiduBumanyi = null;
    activity.rgFuwutaidu = null;
    activity.etRemark = null;
    activity.lloutHuifang = null;
    activity.etWeixiuRealStartTime = null;
    activity.llRealStartTime = null;
    activity.etWeixiuRealCompleteTime = null;
    activity.llRealCompleteTime = null;
    activity.etWeixiuTimeSpan = null;
    activity.llTimeSpan = null;
    activity.rdWeixiuNormal = null;
    activity.rdWeixiuAbnormal = null;
    activity.rgWeixiuType = null;
    activity.llAbnormalityReason = null;
    activity.etWeixiuAbnormalityReason = null;
    activity.btnStartOff = null;
    // Final assignment; after it every field the constructor set is null again, and code in the
    // activity that touches these views after unbind() will throw NullPointerException.
    activity.btnArrive = null;
  }
}
