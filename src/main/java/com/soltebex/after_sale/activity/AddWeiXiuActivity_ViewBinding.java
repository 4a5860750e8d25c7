/*
 * Connects AddWeiXiuActivity's view fields to the views in its layout, and later releases them.
 * The one-argument constructor takes the activity window's decor view as the search root and hands
 * off to the two-argument constructor. That constructor looks up each resource id under the root,
 * casts the view to the declared widget class, and writes it straight into the matching activity
 * field. unbind nulls the stored target and then every field it filled. The activity's view fields
 * are therefore non-null only between construction and unbind, and each binding can be unbound
 * only once.
 */
package com.soltebex.after_sale.activity;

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

public class AddWeiXiuActivity_ViewBinding implements Unbinder {
  /**
   * Kept only so unbind can reach the activity again; set to null by unbind, and that null is the
   * marker that the binding has already been released.
   */
  private AddWeiXiuActivity target;

  /**
   * Searching from the decor view covers the whole window, so the activity's content view must
   * already be inflated; otherwise the required lookups below find nothing and throw.
   */
  @UiThread
  public AddWeiXiuActivity_ViewBinding(AddWeiXiuActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AddWeiXiuActivity_ViewBinding(AddWeiXiuActivity target, View source) {
    // The target is stored before any lookup; the lookups themselves search source independently
    // of one another, so their order does not affect the result.
    this.target = target;

    // Every lookup is required: if no view with the id exists under source, ButterKnife throws
    // IllegalStateException, and the quoted field description appears in the message; a view of a
    // different class also throws instead of being returned. tvLeft is bound as an ImageView
    // despite its prefix.
    target.tvLeft = Utils.findRequiredViewAsType(source, R.id.tv_left, "field 'tvLeft'", ImageView.class);
    target.tvTitleBar = Utils.findRequiredViewAsType(source, R.id.tv_title_bar, "field 'tvTitleBar'", TextView.class);
    target.tvRight = Utils.findRequiredViewAsType(source, R.id.tv_right, "field 'tvRight'", TextView.class);
    // Time, address and distance values are bound as plain TextView, while free-text inputs such
    // as etWeixiuArriveRoad are bound as LinkEditText. Code using the TextView fields therefore
    // gets only TextView methods from them.
    target.etWeixiuArriveTime = Utils.findRequiredViewAsType(source, R.id.et_weixiu_arrive_time, "field 'etWeixiuArriveTime'", TextView.class);
    target.etWeixiuArriveRoad = Utils.findRequiredViewAsType(source, R.id.et_weixiu_arrive_road, "field 'etWeixiuArriveRoad'", LinkEditText.class);
    target.etWeixiuRealArriveTime = Utils.findRequiredViewAsType(source, R.id.et_weixiu_real_arrive_time, "field 'etWeixiuRealArriveTime'", TextView.class);
    // Each value view is followed by its enclosing LinearLayout, bound as a separate field; both
    // ids must exist in the layout, or construction fails.
    target.llRealTime = Utils.findRequiredViewAsType(source, R.id.ll_real_time, "field 'llRealTime'", LinearLayout.class);
    target.etWeixiuStartAddress = Utils.findRequiredViewAsType(source, R.id.et_weixiu_start_address, "field 'etWeixiuStartAddress'", TextView.class);
    target.llStartAddress = Utils.findRequiredViewAsType(source, R.id.ll_start_address, "field 'llStartAddress'", LinearLayout.class);
    target.etWeixiuRealArriveAddress = Utils.findRequiredViewAsType(source, R.id.et_weixiu_real_arrive_address, "field 'etWeixiuRealArriveAddress'", TextView.class);
    target.llRealAddress = Utils.findRequiredViewAsType(source, R.id.ll_real_address, "field 'llRealAddress'", LinearLayout.class);
    target.tvSetLocation = Utils.findRequiredViewAsType(source, R.id.tv_set_location, "field 'tvSetLocation'", TextView.class);
    target.etWeixiuLinedistance = Utils.findRequiredViewAsType(source, R.id.et_weixiu_linedistance, "field 'etWeixiuLinedistance'", TextView.class);
    target.llLinedistance = Utils.findRequiredViewAsType(source, R.id.ll_linedistance, "field 'llLinedistance'", LinearLayout.class);
    target.etWeixiuEstimatedistance = Utils.findRequiredViewAsType(source, R.id.et_weixiu_estimatedistance, "field 'etWeixiuEstimatedistance'", TextView.class);
    target.llEstimatedistance = Utils.findRequiredViewAsType(source, R.id.ll_estimatedistance, "field 'llEstimatedistance'", LinearLayout.class);
    target.etWeixiuArriveHandleDetail = Utils.findRequiredViewAsType(source, R.id.et_weixiu_arrive_handle_detail, "field 'etWeixiuArriveHandleDetail'", LinkEditText.class);
    target.etWeixiuHandleDetail = Utils.findRequiredViewAsType(source, R.id.et_weixiu_handle_detail, "field 'etWeixiuHandleDetail'", LinkEditText.class);
    target.ivWeixiuCa = Utils.findRequiredViewAsType(source, R.id.iv_weixiu_ca, "field 'ivWeixiuCa'", ImageView.class);
    target.tvWeihuCa = Utils.findRequiredViewAsType(source, R.id.tv_weihu_ca, "field 'tvWeihuCa'", TextView.class);
    // The picture grid is bound as MyGridView, so the layout must declare that exact custom class
    // (or a subclass) under this id.
    target.gvWeixiuPicture = Utils.findRequiredViewAsType(source, R.id.gv_weixiu_picture, "field 'gvWeixiuPicture'", MyGridView.class);
    target.etWeixiuRepairEvaluate = Utils.findRequiredViewAsType(source, R.id.et_weixiu_repair_evaluate, "field 'etWeixiuRepairEvaluate'", LinkEditText.class);
    target.tvWeixiuWeibaoren = Utils.findRequiredViewAsType(source, R.id.tv_weixiu_weibaoren, "field 'tvWeixiuWeibaoren'", TextView.class);
    target.ivWeixiuWeibaoren = Utils.findRequiredViewAsType(source, R.id.iv_weixiu_weibaoren, "field 'ivWeixiuWeibaoren'", ImageView.class);
    target.llWeixiuWeibaoren = Utils.findRequiredViewAsType(source, R.id.ll_weixiu_weibaoren, "field 'llWeixiuWeibaoren'", LinearLayout.class);
    target.etWeixiuCustomerPhone = Utils.findRequiredViewAsType(source, R.id.et_weixiu_customer_phone, "field 'etWeixiuCustomerPhone'", LinkEditText.class);
    target.etWeixiuRemark = Utils.findRequiredViewAsType(source, R.id.et_weixiu_remark, "field 'etWeixiuRemark'", LinkEditText.class);
    target.btnWeixiuEdit = Utils.findRequiredViewAsType(source, R.id.btn_weixiu_edit, "field 'btnWeixiuEdit'", Button.class);
    target.btnWangcheng = Utils.findRequiredViewAsType(source, R.id.btn_wangcheng, "field 'btnWangcheng'", Button.class);
    // textView2 and textView17 take their field names straight from the resource ids.
    target.textView2 = Utils.findRequiredViewAsType(source, R.id.textView2, "field 'textView2'", TextView.class);
    // etHuiFangRen and etRemark are bound as the platform EditText rather than LinkEditText,
    // unlike the other editable fields here.
    target.etHuiFangRen = Utils.findRequiredViewAsType(source, R.id.et_hui_fang_ren, "field 'etHuiFangRen'", EditText.class);
    target.tvHuifangTime = Utils.findRequiredViewAsType(source, R.id.tv_huifang_time, "field 'tvHuifangTime'", TextView.class);
    target.lloutHuifangTime = Utils.findRequiredViewAsType(source, R.id.llout_huifang_time, "field 'lloutHuifangTime'", LinearLayout.class);
    target.textView17 = Utils.findRequiredViewAsType(source, R.id.textView17, "field 'textView17'", TextView.class);
    target.tvFuwuShouliTime = Utils.findRequiredViewAsType(source, R.id.tv_fuwu_shouli_time, "field 'tvFuwuShouliTime'", TextView.class);
    target.lloutFuwushouliTime = Utils.findRequiredViewAsType(source, R.id.llout_fuwushouli_time, "field 'lloutFuwushouliTime'", LinearLayout.class);
    target.tvBeijianDaoweiTime = Utils.findRequiredViewAsType(source, R.id.tv_beijian_daowei_time, "field 'tvBeijianDaoweiTime'", TextView.class);
    target.tvRenyuanDaoweiTime = Utils.findRequiredViewAsType(source, R.id.tv_renyuan_daowei_time, "field 'tvRenyuanDaoweiTime'", TextView.class);
    target.tvJiejueWentiTime = Utils.findRequiredViewAsType(source, R.id.tv_jiejue_wenti_time, "field 'tvJiejueWentiTime'", TextView.class);
    // For each question, the individual RadioButtons and their RadioGroup are separate fields.
    // Callers can therefore check a single button, or read the group's checked id, without a
    // further lookup.
    target.rbSolvetheproblemYes = Utils.findRequiredViewAsType(source, R.id.rb_solvetheproblem_yes, "field 'rbSolvetheproblemYes'", RadioButton.class);
    target.rbSolvetheproblemNo = Utils.findRequiredViewAsType(source, R.id.rb_solvetheproblem_no, "field 'rbSolvetheproblemNo'", RadioButton.class);
    target.rgSolvetheproblem = Utils.findRequiredViewAsType(source, R.id.rg_solvetheproblem, "field 'rgSolvetheproblem'", RadioGroup.class);
    target.rbJishixingManyi = Utils.findRequiredViewAsType(source, R.id.rb_jishixing_manyi, "field 'rbJishixingManyi'", RadioButton.class);
    target.rbJishixingYiban = Utils.findRequiredViewAsType(source, R.id.rb_jishixing_yiban, "field 'rbJishixingYiban'", RadioButton.class);
    target.rbJishixingBumanyi = Utils.findRequiredViewAsType(source, R.id.rb_jishixing_bumanyi, "field 'rbJishixingBumanyi'", RadioButton.class);
    target.rgJishixing = Utils.findRequiredViewAsType(source, R.id.rg_jishixing, "field 'rgJishixing'", RadioGroup.class);
    target.rbFuwutaiduManyi = Utils.findRequiredViewAsType(source, R.id.rb_fuwutaidu_manyi, "field 'rbFuwutaiduManyi'", RadioButton.class);
    target.rbFuwutaiduYiban = Utils.findRequiredViewAsType(source, R.id.rb_fuwutaidu_yiban, "field 'rbFuwutaiduYiban'", RadioButton.class);
    target.rbFuwutaiduBumanyi = Utils.findRequiredViewAsType(source, R.id.rb_fuwutaidu_bumanyi, "field 'rbFuwutaiduBumanyi'", RadioButton.class);
    target.rgFuwutaidu = Utils.findRequiredViewAsType(source, R.id.rg_fuwutaidu, "field 'rgFuwutaidu'", RadioGroup.class);
    target.etRemark = Utils.findRequiredViewAsType(source, R.id.et_remark, "field 'etRemark'", EditText.class);
    target.lloutHuifang = Utils.findRequiredViewAsType(source, R.id.llout_huifang, "field 'lloutHuifang'", LinearLayout.class);
    target.etWeixiuRealStartTime = Utils.findRequiredViewAsType(source, R.id.et_weixiu_real_start_time, "field 'etWeixiuRealStartTime'", TextView.class);
    target.llRealStartTime = Utils.findRequiredViewAsType(source, R.id.ll_real_start_time, "field 'llRealStartTime'", LinearLayout.class);
    target.etWeixiuRealCompleteTime = Utils.findRequiredViewAsType(source, R.id.et_weixiu_real_complete_time, "field 'etWeixiuRealCompleteTime'", TextView.class);
    target.llRealCompleteTime = Utils.findRequiredViewAsType(source, R.id.ll_real_complete_time, "field 'llRealCompleteTime'", LinearLayout.class);
    target.etWeixiuTimeSpan = Utils.findRequiredViewAsType(source, R.id.et_weixiu_time_span, "field 'etWeixiuTimeSpan'", TextView.class);
    target.llTimeSpan = Utils.findRequiredViewAsType(source, R.id.ll_time_span, "field 'llTimeSpan'", LinearLayout.class);
    // These two buttons use an rd prefix, but they are bound the same way as the rb buttons and
    // belong to rgWeixiuType, which is bound right after them.
    target.rdWeixiuNormal = Utils.findRequiredViewAsType(source, R.id.rd_weixiu_normal, "field 'rdWeixiuNormal'", RadioButton.class);
    target.rdWeixiuAbnormal = Utils.findRequiredViewAsType(source, R.id.rd_weixiu_abnormal, "field 'rdWeixiuAbnormal'", RadioButton.class);
    target.rgWeixiuType = Utils.findRequiredViewAsType(source, R.id.rg_weixiu_type, "field 'rgWeixiuType'", RadioGroup.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // The target is copied to a local so the field can be cleared first while the views are still
    // reached through the local.
    AddWeiXiuActivity target = this.target;
    // A second unbind, or one after a failed clear, sees null here and throws instead of silently
    // doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Dropping every view reference lets the view tree be garbage-collected even if the activity
    // object lives on. After this, any read of these fields in the activity yields null, so no
    // code may touch them after unbind.
    target.tvLeft = null;
    target.tvTitleBar = null;
    target.tvRight = null;
    target.etWeixiuArriveTime = null;
    target.etWeixiuArriveRoad = null;
    target.etWeixiuRealArriveTime = null;
    target.llRealTime = null;
    target.etWeixiuStartAddress = null;
    target.llStartAddress = null;
    target.etWeixiuRealArriveAddress = null;
    target.llRealAddress = null;
    target.tvSetLocation = null;
    target.etWeixiuLinedistance = null;
    target.llLinedistance = null;
    target.etWeixiuEstimatedistance = null;
    target.llEstimatedistance = null;
    target.etWeixiuArriveHandleDetail = null;
    target.etWeixiuHandleDetail = null;
    target.ivWeixiuCa = null;
    target.tvWeihuCa = null;
    target.gvWeixiuPicture = null;
    target.etWeixiuRepairEvaluate = null;
    target.tvWeixiuWeibaoren = null;
    target.ivWeixiuWeibaoren = null;
    target.llWeixiuWeibaoren = null;
    target.etWeixiuCustomerPhone = null;
    target.etWeixiuRemark = null;
    target.btnWeixiuEdit = null;
    target.btnWangcheng = null;
    target.textView2 = null;
    target.etHuiFangRen = null;
    target.tvHuifangTime = null;
    target.lloutHuifangTime = null;
    target.textView17 = null;
    target.tvFuwuShouliTime = null;
    target.lloutFuwushouliTime = null;
    target.tvBeijianDaoweiTime = null;
    target.tvRenyuanDaoweiTime = null;
    target.tvJiejueWentiTime = null;
    target.rbSolvetheproblemYes = null;
    target.rbSolvetheproblemNo = null;
    target.rgSolvetheproblem = null;
    target.rbJishixingManyi = null;
    target.rbJishixingYiban = null;
    target.rbJishixingBumanyi = null;
    target.rgJishixing = null;
    target.rbFuwutaiduManyi = null;
    target.rbFuwutaiduYiban = null;
    target.rbFuwutaiduBumanyi = null;
    target.rgFuwutaidu = null;
    target.etRemark = null;
    target.lloutHuifang = null;
    target.etWeixiuRealStartTime = null;
    target.llRealStartTime = null;
    target.etWeixiuRealCompleteTime = null;
    target.llRealCompleteTime = null;
    target.etWeixiuTimeSpan = null;
    target.llTimeSpan = null;
    target.rdWeixiuNormal = null;
    target.rdWeixiuAbnormal = null;
    target.rgWeixiuType = null;
  }
}
