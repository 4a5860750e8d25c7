/*
 * Connects OrderReviewActivity to its layout: the constructor looks up one view per id in a view
 * tree, checks its type and stores it in the matching activity field, and unbind later nulls those
 * same fields again. The binding holds the activity until unbind, and unbind may run only once.
 */
package com.soltebex.order_service.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.soltebex.A8.dherss.R;
import com.soltebex.common.view.linkedit.LinkEditText;

/**
 * ButterKnife binding of OrderReviewActivity's views (the code its annotation processor generates).
 */
public class OrderReviewActivity_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind; unbind sets it to null and uses that to tell a second
   * call apart.
   */
  private OrderReviewActivity target;

  /**
   * Takes the window's decor view as the tree to search, so it only works after the activity has
   * called setContentView; before that the ids are not found.
   */
  @UiThread
  public OrderReviewActivity_ViewBinding(OrderReviewActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * The source view is the root searched for every id; any view tree containing the layout's ids
   * will do, not only the decor view.
   */
  @UiThread
  public OrderReviewActivity_ViewBinding(OrderReviewActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType fails with an exception whose message carries the quoted field
    // description when the id is absent or the view is of another type, so construction stops at
    // the first missing view rather than leaving a null field.
    target.mTvBack = Utils.findRequiredViewAsType(source, R.id.tv_back, "field 'mTvBack'", TextView.class);
    target.mTvLeft = Utils.findRequiredViewAsType(source, R.id.tv_left, "field 'mTvLeft'", ImageView.class);
    target.mTvTitleBar = Utils.findRequiredViewAsType(source, R.id.tv_title_bar, "field 'mTvTitleBar'", TextView.class);
    target.mTvRight = Utils.findRequiredViewAsType(source, R.id.tv_right, "field 'mTvRight'", TextView.class);
    target.mTvServiceNumber = Utils.findRequiredViewAsType(source, R.id.tv_service_number, "field 'mTvServiceNumber'", TextView.class);
    // The ScrollView field lets the activity scroll the whole review form.
    target.mScrollView = Utils.findRequiredViewAsType(source, R.id.scrollView, "field 'mScrollView'", ScrollView.class);
    target.mTvRejection = Utils.findRequiredViewAsType(source, R.id.tv_rejection, "field 'mTvRejection'", TextView.class);
    target.mTvOrders = Utils.findRequiredViewAsType(source, R.id.tv_orders, "field 'mTvOrders'", TextView.class);
    target.mTvUnitDataInfo = Utils.findRequiredViewAsType(source, R.id.tv_unit_data_info, "field 'mTvUnitDataInfo'", TextView.class);
    target.mTvRunningCurve = Utils.findRequiredViewAsType(source, R.id.tv_running_curve, "field 'mTvRunningCurve'", TextView.class);
    // These form fields are all typed LinkEditText, so the layout must declare that custom view
    // for each of these ids, not a plain EditText.
    target.mEtName = Utils.findRequiredViewAsType(source, R.id.et_name, "field 'mEtName'", LinkEditText.class);
    target.mEtCounty = Utils.findRequiredViewAsType(source, R.id.et_county, "field 'mEtCounty'", LinkEditText.class);
    target.mEtCity = Utils.findRequiredViewAsType(source, R.id.et_city, "field 'mEtCity'", LinkEditText.class);
    target.mEtAddress = Utils.findRequiredViewAsType(source, R.id.et_address, "field 'mEtAddress'", LinkEditText.class);
    target.mEtExpectedTime = Utils.findRequiredViewAsType(source, R.id.et_expected_time, "field 'mEtExpectedTime'", LinkEditText.class);
    target.mEtRepairPerson = Utils.findRequiredViewAsType(source, R.id.et_repair_person, "field 'mEtRepairPerson'", LinkEditText.class);
    target.mEtRepairPersonPhone = Utils.findRequiredViewAsType(source, R.id.et_repair_person_phone, "field 'mEtRepairPersonPhone'", LinkEditText.class);
    target.mEtScenePerson = Utils.findRequiredViewAsType(source, R.id.et_scene_person, "field 'mEtScenePerson'", LinkEditText.class);
    target.mEtScenePersonPhone = Utils.findRequiredViewAsType(source, R.id.et_scene_person_phone, "field 'mEtScenePersonPhone'", LinkEditText.class);
    // The three radio buttons and the group that contains them are bound separately, so the
    // activity can read the checked state either per button or through the group.
    target.mRbDataService = Utils.findRequiredViewAsType(source, R.id.rb_data_service, "field 'mRbDataService'", RadioButton.class);
    target.mRbInspection = Utils.findRequiredViewAsType(source, R.id.rb_inspection, "field 'mRbInspection'", RadioButton.class);
    target.mRbMaintenance = Utils.findRequiredViewAsType(source, R.id.rb_maintenance, "field 'mRbMaintenance'", RadioButton.class);
    target.mRgServiceContent = Utils.findRequiredViewAsType(source, R.id.rg_service_content, "field 'mRgServiceContent'", RadioGroup.class);
    // The fault, service content and debug content containers are stored as LinearLayout fields.
    target.mLlFault = Utils.findRequiredViewAsType(source, R.id.ll_fault, "field 'mLlFault'", LinearLayout.class);
    target.mLlServiceContent = Utils.findRequiredViewAsType(source, R.id.ll_service_content, "field 'mLlServiceContent'", LinearLayout.class);
    target.mLlDebugContent = Utils.findRequiredViewAsType(source, R.id.ll_debug_content, "field 'mLlDebugContent'", LinearLayout.class);
    target.mEtBrand = Utils.findRequiredViewAsType(source, R.id.et_brand, "field 'mEtBrand'", LinkEditText.class);
    target.mEtModelNumber = Utils.findRequiredViewAsType(source, R.id.et_model_number, "field 'mEtModelNumber'", LinkEditText.class);
    target.mEtSerial = Utils.findRequiredViewAsType(source, R.id.et_serial, "field 'mEtSerial'", LinkEditText.class);
    target.mEtStandard = Utils.findRequiredViewAsType(source, R.id.et_standard, "field 'mEtStandard'", LinkEditText.class);
    target.mEtManufactureDate = Utils.findRequiredViewAsType(source, R.id.et_manufacture_date, "field 'mEtManufactureDate'", LinkEditText.class);
    target.mEtTotalRunTime = Utils.findRequiredViewAsType(source, R.id.et_total_run_time, "field 'mEtTotalRunTime'", LinkEditText.class);
    target.mEtEngineBrand = Utils.findRequiredViewAsType(source, R.id.et_engine_brand, "field 'mEtEngineBrand'", LinkEditText.class);
    target.mEtGeneratorBrand = Utils.findRequiredViewAsType(source, R.id.et_generator_brand, "field 'mEtGeneratorBrand'", LinkEditText.class);
    target.mEtControllerBrand = Utils.findRequiredViewAsType(source, R.id.et_controller_brand, "field 'mEtControllerBrand'", LinkEditText.class);
    target.mEtUseDescription = Utils.findRequiredViewAsType(source, R.id.et_use_description, "field 'mEtUseDescription'", LinkEditText.class);
    target.mEtCollectorToken = Utils.findRequiredViewAsType(source, R.id.et_collector_token, "field 'mEtCollectorToken'", LinkEditText.class);
    // Resource ids are matched exactly as written, including mixed case such as tv_Content;
    // renaming an id in the layout without changing it here breaks the lookup.
    target.mTvContent = Utils.findRequiredViewAsType(source, R.id.tv_Content, "field 'mTvContent'", TextView.class);
    target.mEtDetailDescribe = Utils.findRequiredViewAsType(source, R.id.et_detail_describe, "field 'mEtDetailDescribe'", LinkEditText.class);
    target.mTvOrderAcceptance = Utils.findRequiredViewAsType(source, R.id.tv_order_acceptance, "field 'mTvOrderAcceptance'", TextView.class);
    target.mTvOrderRejection = Utils.findRequiredViewAsType(source, R.id.tv_order_rejection, "field 'mTvOrderRejection'", TextView.class);
    target.mEtCreateTime = Utils.findRequiredViewAsType(source, R.id.et_create_time, "field 'mEtCreateTime'", LinkEditText.class);
    target.mLinearLayout = Utils.findRequiredViewAsType(source, R.id.linear_layout, "field 'mLinearLayout'", LinearLayout.class);
    // Linear_Layout_Other and Linear_Layout_Video keep their capitalised spelling from the layout.
    target.mLinearLayoutOther = Utils.findRequiredViewAsType(source, R.id.Linear_Layout_Other, "field 'mLinearLayoutOther'", LinearLayout.class);
    target.mLinearLayoutVideo = Utils.findRequiredViewAsType(source, R.id.Linear_Layout_Video, "field 'mLinearLayoutVideo'", LinearLayout.class);
    target.mTvBreakDownParts = Utils.findRequiredViewAsType(source, R.id.tv_BreakDownParts, "field 'mTvBreakDownParts'", TextView.class);
    target.mTvBreakDownPhenomenon = Utils.findRequiredViewAsType(source, R.id.tv_BreakDownPhenomenon, "field 'mTvBreakDownPhenomenon'", TextView.class);
    target.mLlBottomButton = Utils.findRequiredViewAsType(source, R.id.ll_bottom_button, "field 'mLlBottomButton'", LinearLayout.class);
    // The last lookup; if every line above succeeded, all fields of the activity listed here refer
    // to views of the given tree.
    target.mRl = Utils.findRequiredViewAsType(source, R.id.rl, "field 'mRl'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // The target is copied to a local first so the field can be nulled before the view fields are
    // cleared.
    OrderReviewActivity target = this.target;
    // A second unbind finds the field already null and throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling every field drops the activity's references to the views, so the view tree is no
    // longer reachable through the activity object once unbind has run.
    target.mTvBack = null;
    target.mTvLeft = null;
    target.mTvTitleBar = null;
    target.mTvRight = null;
    target.mTvServiceNumber = null;
    target.mScrollView = null;
    target.mTvRejection = null;
    target.mTvOrders = null;
    target.mTvUnitDataInfo = null;
    target.mTvRunningCurve = null;
    target.mEtName = null;
    target.mEtCounty = null;
    target.mEtCity = null;
    target.mEtAddress = null;
    target.mEtExpectedTime = null;
    target.mEtRepairPerson = null;
    target.mEtRepairPersonPhone = null;
    target.mEtScenePerson = null;
    target.mEtScenePersonPhone = null;
    target.mRbDataService = null;
    target.mRbInspection = null;
    target.mRbMaintenance = null;
    target.mRgServiceContent = null;
    target.mLlFault = null;
    target.mLlServiceContent = null;
    target.mLlDebugContent = null;
    target.mEtBrand = null;
    target.mEtModelNumber = null;
    target.mEtSerial = null;
    target.mEtStandard = null;
    target.mEtManufactureDate = null;
    target.mEtTotalRunTime = null;
    target.mEtEngineBrand = null;
    target.mEtGeneratorBrand = null;
    target.mEtControllerBrand = null;
    target.mEtUseDescription = null;
    target.mEtCollectorToken = null;
    target.mTvContent = null;
    target.mEtDetailDescribe = null;
    target.mTvOrderAcceptance = null;
    target.mTvOrderRejection = null;
    target.mEtCreateTime = null;
    target.mLinearLayout = null;
    target.mLinearLayoutOther = null;
    target.mLinearLayoutVideo = null;
    target.mTvBreakDownParts = null;
    target.mTvBreakDownPhenomenon = null;
    target.mLlBottomButton = null;
    // Clearing follows the same order as binding, so each field set in the constructor has a
    // matching null here.
    target.mRl = null;
  }
}
