/*
 * Wires the activity's @BindView fields to views found by id and clears them again on unbind. Both
 * constructors end in the two-argument one, which looks up each view in the given root and casts
 * it to the field's type. unbind nulls every field and then refuses a second call, so binding and
 * unbinding must happen once each and in that order.
 */
package com.soltebex.after_sale.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.soltebex.A8.dherss.R;

public class TelephoneReturnVisit_ViewBinding implements Unbinder {
  /**
   * The bound activity, set once in the constructor and cleared by unbind; null marks bindings
   * already cleared.
   */
  private TelephoneReturnVisit target;

  @UiThread
  public TelephoneReturnVisit_ViewBinding(TelephoneReturnVisit target) {
    // Uses the window's decor view as the search root, so every id is looked up in the whole
    // inflated layout; setContentView must already have run.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public TelephoneReturnVisit_ViewBinding(TelephoneReturnVisit target, View source) {
    this.target = target;

    // findRequiredViewAsType fails with an error naming the field if the id is missing or the view
    // has another type, so layout and field types must match.
    target.tvLeft = Utils.findRequiredViewAsType(source, R.id.tv_left, "field 'tvLeft'", ImageView.class);
    target.tvTitleBar = Utils.findRequiredViewAsType(source, R.id.tv_title_bar, "field 'tvTitleBar'", TextView.class);
    target.tvRight = Utils.findRequiredViewAsType(source, R.id.tv_right, "field 'tvRight'", TextView.class);
    target.etHuiFangRen = Utils.findRequiredViewAsType(source, R.id.et_hui_fang_ren, "field 'etHuiFangRen'", EditText.class);
    target.tvHuifangTime = Utils.findRequiredViewAsType(source, R.id.tv_huifang_time, "field 'tvHuifangTime'", TextView.class);
    target.lloutHuifangTime = Utils.findRequiredViewAsType(source, R.id.llout_huifang_time, "field 'lloutHuifangTime'", LinearLayout.class);
    target.textView17 = Utils.findRequiredViewAsType(source, R.id.textView17, "field 'textView17'", TextView.class);
    target.tvFuwuShouliTime = Utils.findRequiredViewAsType(source, R.id.tv_fuwu_shouli_time, "field 'tvFuwuShouliTime'", TextView.class);
    target.tvBeijianDaoweiTime = Utils.findRequiredViewAsType(source, R.id.tv_beijian_daowei_time, "field 'tvBeijianDaoweiTime'", TextView.class);
    target.tvRenyuanDaoweiTime = Utils.findRequiredViewAsType(source, R.id.tv_renyuan_daowei_time, "field 'tvRenyuanDaoweiTime'", TextView.class);
    target.tvJiejueWentiTime = Utils.findRequiredViewAsType(source, R.id.tv_jiejue_wenti_time, "field 'tvJiejueWentiTime'", TextView.class);
    target.rbSolvetheproblemYes = Utils.findRequiredViewAsType(source, R.id.rb_solvetheproblem_yes, "field 'rbSolvetheproblemYes'", RadioButton.class);
    target.rbSolvetheproblemNo = Utils.findRequiredViewAsType(source, R.id.rb_solvetheproblem_no, "field 'rbSolvetheproblemNo'", RadioButton.class);
    target.rbJishixingManyi = Utils.findRequiredViewAsType(source, R.id.rb_jishixing_manyi, "field 'rbJishixingManyi'", RadioButton.class);
    target.rbJishixingYiban = Utils.findRequiredViewAsType(source, R.id.rb_jishixing_yiban, "field 'rbJishixingYiban'", RadioButton.class);
    target.rbJishixingBumanyi = Utils.findRequiredViewAsType(source, R.id.rb_jishixing_bumanyi, "field 'rbJishixingBumanyi'", RadioButton.class);
    target.rbFuwutaiduManyi = Utils.findRequiredViewAsType(source, R.id.rb_fuwutaidu_manyi, "field 'rbFuwutaiduManyi'", RadioButton.class);
    target.rbFuwutaiduYiban = Utils.findRequiredViewAsType(source, R.id.rb_fuwutaidu_yiban, "field 'rbFuwutaiduYiban'", RadioButton.class);
    target.rbFuwutaiduBumanyi = Utils.findRequiredViewAsType(source, R.id.rb_fuwutaidu_bumanyi, "field 'rbFuwutaiduBumanyi'", RadioButton.class);
    // Binds the layout's root view under its own id, alongside the child views above.
    target.activityTelephoneReturnVisit = Utils.findRequiredViewAsType(source, R.id.activity_telephone_return_visit, "field 'activityTelephoneReturnVisit'", LinearLayout.class);
    target.rgSolvetheproblem = Utils.findRequiredViewAsType(source, R.id.rg_solvetheproblem, "field 'rgSolvetheproblem'", RadioGroup.class);
    target.rgJishixing = Utils.findRequiredViewAsType(source, R.id.rg_jishixing, "field 'rgJishixing'", RadioGroup.class);
    target.rgFuwutaidu = Utils.findRequiredViewAsType(source, R.id.rg_fuwutaidu, "field 'rgFuwutaidu'", RadioGroup.class);
    target.llout_fuwushouli_time = Utils.findRequiredViewAsType(source, R.id.llout_fuwushouli_time, "field 'llout_fuwushouli_time'", LinearLayout.class);
    target.etRemark = Utils.findRequiredViewAsType(source, R.id.et_remark, "field 'etRemark'", EditText.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    TelephoneReturnVisit target = this.target;
    // A second unbind reaches this check and throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields so the check above catches any later call.
    this.target = null;

    // Dropping each view reference lets the views be released while the activity object itself may
    // still be reachable; the set of fields matches those assigned in the constructor.
    target.tvLeft = null;
    target.tvTitleBar = null;
    target.tvRight = null;
    target.etHuiFangRen = null;
    target.tvHuifangTime = null;
    target.lloutHuifangTime = null;
    target.textView17 = null;
    target.tvFuwuShouliTime = null;
    target.tvBeijianDaoweiTime = null;
    target.tvRenyuanDaoweiTime = null;
    target.tvJiejueWentiTime = null;
    target.rbSolvetheproblemYes = null;
    target.rbSolvetheproblemNo = null;
    target.rbJishixingManyi = null;
    target.rbJishixingYiban = null;
    target.rbJishixingBumanyi = null;
    target.rbFuwutaiduManyi = null;
    target.rbFuwutaiduYiban = null;
    target.rbFuwutaiduBumanyi = null;
    target.activityTelephoneReturnVisit = null;
    target.rgSolvetheproblem = null;
    target.rgJishixing = null;
    target.rgFuwutaidu = null;
    target.llout_fuwushouli_time = null;
    target.etRemark = null;
  }
}
