/*
 * Looks up the views of an activity's layout by resource id, checks each against its expected
 * widget type, and stores it in a field of the activity. Five of those views are also wired to the
 * activity's single Click method through ButterKnife debounced listeners. The two-argument
 * constructor does all the binding; the one-argument form only supplies the activity window's
 * decor view as the search root. Five View fields keep the clickable views so that unbind can
 * detach their listeners after it has cleared the activity's fields. A binding can be unbound only
 * once, because a second call throws.
 */
package com.soltebex.after_sale.activity.kt;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.CardView;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.soltebex.A8.dherss.R;
import com.soltebex.common.view.MyGridView;
import com.soltebex.common.view.linkedit.LinkEditText;

public class AddKtBuDanActivity_ViewBinding implements Unbinder {
  /**
   * The bound activity, kept so that unbind can reach its fields. Null means the bindings are
   * already cleared, and unbind uses that state to refuse a second call.
   */
  private AddKtBuDanActivity target;

  /**
   * This field and the four like it hold the clickable views apart from the activity's fields.
   * unbind nulls the activity's fields first and still needs these references afterwards to remove
   * the listeners.
   */
  private View tvLeftView;

  private View tvRightView;

  private View etWeixiuArriveTimeView;

  private View etWeixiuRealArriveTimeView;

  private View llWeixiuWeibaorenView;

  @UiThread
  public AddKtBuDanActivity_ViewBinding(AddKtBuDanActivity target) {
    // Searches the whole window from its decor view. The lookups in the other constructor need
    // every id to be found, so the content view must already be set when this runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AddKtBuDanActivity_ViewBinding(final AddKtBuDanActivity target, View source) {
    this.target = target;

    // Reused for each clickable view, because that view is needed twice: cast into the activity's
    // field and given a listener.
    View view;
    // The description string appears only in the exception ButterKnife throws when the id is
    // absent from the layout, and it names both the field and the method that depend on it.
    view = Utils.findRequiredView(source, R.id.tv_left, "field 'tvLeft' and method 'Click'");
    // castView checks the found view against ImageView and throws with the same description when
    // the layout declares a different type.
    target.tvLeft = Utils.castView(view, R.id.tv_left, "field 'tvLeft'", ImageView.class);
    tvLeftView = view;
    // ButterKnife's debouncing listener ignores further clicks until the main thread re-enables
    // it. A quick double tap therefore reaches Click only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // The same Click method serves all five clickable views, and the clicked View is passed
        // straight through to it.
        target.Click(v);
      }
    });
    // Views with no click handler are found and cast in one call, and no extra reference to them
    // is kept here.
    target.tvTitleBar = Utils.findRequiredViewAsType(source, R.id.tv_title_bar, "field 'tvTitleBar'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_right, "field 'tvRight' and method 'Click'");
    target.tvRight = Utils.castView(view, R.id.tv_right, "field 'tvRight'", TextView.class);
    tvRightView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.Click(v);
      }
    });
    // These eight entry views are bound as the LinkEditText custom type, so the layout must
    // declare that exact class or the cast throws.
    target.etKtAgent = Utils.findRequiredViewAsType(source, R.id.et_kt_agent, "field 'etKtAgent'", LinkEditText.class);
    target.etKtAgentContact = Utils.findRequiredViewAsType(source, R.id.et_kt_agent_contact, "field 'etKtAgentContact'", LinkEditText.class);
    target.etKtAgentContactNo = Utils.findRequiredViewAsType(source, R.id.et_kt_agent_contact_no, "field 'etKtAgentContactNo'", LinkEditText.class);
    target.etKtAgentAddress = Utils.findRequiredViewAsType(source, R.id.et_kt_agent_address, "field 'etKtAgentAddress'", LinkEditText.class);
    target.etKtUser = Utils.findRequiredViewAsType(source, R.id.et_kt_user, "field 'etKtUser'", LinkEditText.class);
    target.etKtUserContact = Utils.findRequiredViewAsType(source, R.id.et_kt_user_contact, "field 'etKtUserContact'", LinkEditText.class);
    target.etKtUserContactNo = Utils.findRequiredViewAsType(source, R.id.et_kt_user_contact_no, "field 'etKtUserContactNo'", LinkEditText.class);
    target.etKtUserAddress = Utils.findRequiredViewAsType(source, R.id.et_kt_user_address, "field 'etKtUserAddress'", LinkEditText.class);
    // Although they carry the same prefix as the radio buttons further down, these seven views are
    // bound as CheckBox and are not placed in any RadioGroup here.
    target.rdInstallation = Utils.findRequiredViewAsType(source, R.id.rd_installation, "field 'rdInstallation'", CheckBox.class);
    target.rdCommissioning = Utils.findRequiredViewAsType(source, R.id.rd_commissioning, "field 'rdCommissioning'", CheckBox.class);
    target.rdMaintenance = Utils.findRequiredViewAsType(source, R.id.rd_maintenance, "field 'rdMaintenance'", CheckBox.class);
    target.rdInspection = Utils.findRequiredViewAsType(source, R.id.rd_inspection, "field 'rdInspection'", CheckBox.class);
    target.rdTechnicalCommunication = Utils.findRequiredViewAsType(source, R.id.rd_technical_communication, "field 'rdTechnicalCommunication'", CheckBox.class);
    target.rdTraining = Utils.findRequiredViewAsType(source, R.id.rd_training, "field 'rdTraining'", CheckBox.class);
    target.rdOther = Utils.findRequiredViewAsType(source, R.id.rd_other, "field 'rdOther'", CheckBox.class);
    target.llKtWorkTrade = Utils.findRequiredViewAsType(source, R.id.ll_kt_work_trade, "field 'llKtWorkTrade'", LinearLayout.class);
    target.etWorkOther = Utils.findRequiredViewAsType(source, R.id.et_work_other, "field 'etWorkOther'", EditText.class);
    // These three RadioButtons and the RadioGroup bound after them are kept as separate fields, so
    // the activity can read either the group or each button.
    target.rdNormalService = Utils.findRequiredViewAsType(source, R.id.rd_normal_service, "field 'rdNormalService'", RadioButton.class);
    target.rdPaidService = Utils.findRequiredViewAsType(source, R.id.rd_paid_service, "field 'rdPaidService'", RadioButton.class);
    target.rdServiceOther = Utils.findRequiredViewAsType(source, R.id.rd_service_other, "field 'rdServiceOther'", RadioButton.class);
    target.rgServiceType = Utils.findRequiredViewAsType(source, R.id.rg_service_type, "field 'rgServiceType'", RadioGroup.class);
    target.etKtServiceOther = Utils.findRequiredViewAsType(source, R.id.et_kt_service_other, "field 'etKtServiceOther'", EditText.class);
    target.etProductName = Utils.findRequiredViewAsType(source, R.id.et_product_name, "field 'etProductName'", LinkEditText.class);
    target.etGensetNo = Utils.findRequiredViewAsType(source, R.id.et_genset_no, "field 'etGensetNo'", LinkEditText.class);
    target.tvLeave = Utils.findRequiredViewAsType(source, R.id.tv_leave, "field 'tvLeave'", TextView.class);
    target.tvReturn = Utils.findRequiredViewAsType(source, R.id.tv_return, "field 'tvReturn'", TextView.class);
    target.tvDepartureTime = Utils.findRequiredViewAsType(source, R.id.tv_departure_time, "field 'tvDepartureTime'", TextView.class);
    target.tvEstimatedWorkTime = Utils.findRequiredViewAsType(source, R.id.tv_estimated_work_time, "field 'tvEstimatedWorkTime'", TextView.class);
    target.etTravelAdvance = Utils.findRequiredViewAsType(source, R.id.et_travel_advance, "field 'etTravelAdvance'", LinkEditText.class);
    // Bound as a TextView rather than an editable field and made clickable. A tap on it goes to
    // Click instead of opening text entry through this binding.
    view = Utils.findRequiredView(source, R.id.et_weixiu_arrive_time, "field 'etWeixiuArriveTime' and method 'Click'");
    target.etWeixiuArriveTime = Utils.castView(view, R.id.et_weixiu_arrive_time, "field 'etWeixiuArriveTime'", TextView.class);
    etWeixiuArriveTimeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.Click(v);
      }
    });
    target.etWeixiuArriveRoad = Utils.findRequiredViewAsType(source, R.id.et_weixiu_arrive_road, "field 'etWeixiuArriveRoad'", LinkEditText.class);
    // The second clickable time field follows the same pattern as the one above, with its own
    // retained View so that its listener can be removed on unbind.
    view = Utils.findRequiredView(source, R.id.et_weixiu_real_arrive_time, "field 'etWeixiuRealArriveTime' and method 'Click'");
    target.etWeixiuRealArriveTime = Utils.castView(view, R.id.et_weixiu_real_arrive_time, "field 'etWeixiuRealArriveTime'", TextView.class);
    etWeixiuRealArriveTimeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.Click(v);
      }
    });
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
    target.gvWeixiuPicture = Utils.findRequiredViewAsType(source, R.id.gv_weixiu_picture, "field 'gvWeixiuPicture'", MyGridView.class);
    target.etWeixiuRepairEvaluate = Utils.findRequiredViewAsType(source, R.id.et_weixiu_repair_evaluate, "field 'etWeixiuRepairEvaluate'", LinkEditText.class);
    target.tvWeixiuWeibaoren = Utils.findRequiredViewAsType(source, R.id.tv_weixiu_weibaoren, "field 'tvWeixiuWeibaoren'", TextView.class);
    target.ivWeixiuWeibaoren = Utils.findRequiredViewAsType(source, R.id.iv_weixiu_weibaoren, "field 'ivWeixiuWeibaoren'", ImageView.class);
    // The whole LinearLayout row is the click target, not the text or image views inside it that
    // are bound just above.
    view = Utils.findRequiredView(source, R.id.ll_weixiu_weibaoren, "field 'llWeixiuWeibaoren' and method 'Click'");
    target.llWeixiuWeibaoren = Utils.castView(view, R.id.ll_weixiu_weibaoren, "field 'llWeixiuWeibaoren'", LinearLayout.class);
    llWeixiuWeibaorenView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.Click(v);
      }
    });
    target.etWeixiuCustomerPhone = Utils.findRequiredViewAsType(source, R.id.et_weixiu_customer_phone, "field 'etWeixiuCustomerPhone'", LinkEditText.class);
    target.etWeixiuRemark = Utils.findRequiredViewAsType(source, R.id.et_weixiu_remark, "field 'etWeixiuRemark'", LinkEditText.class);
    // The id comes from the R class of the ucrop library, not the app's own R. The lookup still
    // searches this activity's view tree for a view carrying that id.
    target.scrollView = Utils.findRequiredViewAsType(source, com.yalantis.ucrop.R.id.scrollView, "field 'scrollView'", ScrollView.class);
    target.tvDepartment = Utils.findRequiredViewAsType(source, R.id.tv_department, "field 'tvDepartment'", TextView.class);
    // Uses the support-library CardView imported above, so the layout must declare that class for
    // the cast to succeed.
    target.cvDepartment = Utils.findRequiredViewAsType(source, R.id.cv_department, "field 'cvDepartment'", CardView.class);
    target.rdWeixiuNormal = Utils.findRequiredViewAsType(source, R.id.rd_weixiu_normal, "field 'rdWeixiuNormal'", RadioButton.class);
    target.rdWeixiuAbnormal = Utils.findRequiredViewAsType(source, R.id.rd_weixiu_abnormal, "field 'rdWeixiuAbnormal'", RadioButton.class);
    target.rgWeixiuType = Utils.findRequiredViewAsType(source, R.id.rg_weixiu_type, "field 'rgWeixiuType'", RadioGroup.class);
    target.llAbnormalityReason = Utils.findRequiredViewAsType(source, R.id.ll_abnormality_reason, "field 'llAbnormalityReason'", LinearLayout.class);
    target.etWeixiuAbnormalityReason = Utils.findRequiredViewAsType(source, R.id.et_weixiu_abnormality_reason, "field 'etWeixiuAbnormalityReason'", LinkEditText.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AddKtBuDanActivity target = this.target;
    // A second call, or a call after a failed clear, ends here because target has already been set
    // to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Set to null before the fields are touched, so the binding counts as cleared even if a later
    // step throws.
    this.target = null;

    // Dropping every view reference in the activity keeps the destroyed view tree from being held
    // alive through the activity's fields.
    target.tvLeft = null;
    target.tvTitleBar = null;
    target.tvRight = null;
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
    target.scrollView = null;
    target.tvDepartment = null;
    target.cvDepartment = null;
    target.rdWeixiuNormal = null;
    target.rdWeixiuAbnormal = null;
    target.rgWeixiuType = null;
    target.llAbnormalityReason = null;
    target.etWeixiuAbnormalityReason = null;

    // Each anonymous listener captured the final target parameter. Removing the listeners breaks
    // the path from these views back to the activity, and nulling the retained fields then
    // releases the views from this binding as well.
    tvLeftView.setOnClickListener(null);
    tvLeftView = null;
    tvRightView.setOnClickListener(null);
    tvRightView = null;
    etWeixiuArriveTimeView.setOnClickListener(null);
    etWeixiuArriveTimeView = null;
    etWeixiuRealArriveTimeView.setOnClickListener(null);
    etWeixiuRealArriveTimeView = null;
    // The last clickable view is released here, and after this the binding holds no reference to
    // the activity or its views.
    llWeixiuWeibaorenView.setOnClickListener(null);
    llWeixiuWeibaorenView = null;
  }
}
