/*
 * Looks up the views of an activity's layout by resource id and stores each one in a field of that
 * activity, then clears those fields again when unbind is called. The one-argument constructor
 * searches from the activity's window decor view, and the two-argument constructor searches from
 * any root view the caller passes in. The binding keeps a reference to the activity until unbind
 * runs. The order of calls is fixed: construct once after the layout is in place, then unbind at
 * most once, because a second unbind throws.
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
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.soltebex.A8.dherss.R;
import com.soltebex.common.view.MyGridView;
import com.soltebex.common.view.linkedit.LinkEditText;

/**
 * Implements ButterKnife's Unbinder, so the activity can hold this object through that interface
 * and release all its view references with a single call.
 */
public class AddKTServiceDispatchAty_ViewBinding implements Unbinder {
  /**
   * Points to the bound activity until unbind clears it to null; unbind checks for that null to
   * detect a repeated call.
   */
  private AddKTServiceDispatchAty target;

  /**
   * Passes the decor view as the search root, which covers the whole window, so the activity's
   * content view must already be set or the required lookups below will throw.
   */
  @UiThread
  public AddKTServiceDispatchAty_ViewBinding(AddKTServiceDispatchAty target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AddKTServiceDispatchAty_ViewBinding(AddKTServiceDispatchAty target, View source) {
    // The activity is stored before any lookup runs, so it is recorded even if a later lookup
    // throws partway through.
    this.target = target;

    // Each lookup searches below source for the id, casts the view to the given class, and throws
    // if the view is missing or has another type. The quoted field text appears in that exception
    // message, so a broken layout points straight to the field that failed.
    target.tvLeft = Utils.findRequiredViewAsType(source, R.id.tv_left, "field 'tvLeft'", ImageView.class);
    target.tvTitleBar = Utils.findRequiredViewAsType(source, R.id.tv_title_bar, "field 'tvTitleBar'", TextView.class);
    target.tvRight = Utils.findRequiredViewAsType(source, R.id.tv_right, "field 'tvRight'", TextView.class);
    target.etKtAgent = Utils.findRequiredViewAsType(source, R.id.et_kt_agent, "field 'etKtAgent'", LinkEditText.class);
    target.etKtAgentContact = Utils.findRequiredViewAsType(source, R.id.et_kt_agent_contact, "field 'etKtAgentContact'", LinkEditText.class);
    target.etKtAgentContactNo = Utils.findRequiredViewAsType(source, R.id.et_kt_agent_contact_no, "field 'etKtAgentContactNo'", LinkEditText.class);
    target.etKtAgentAddress = Utils.findRequiredViewAsType(source, R.id.et_kt_agent_address, "field 'etKtAgentAddress'", LinkEditText.class);
    target.etKtUser = Utils.findRequiredViewAsType(source, R.id.et_kt_user, "field 'etKtUser'", LinkEditText.class);
    target.etKtUserContact = Utils.findRequiredViewAsType(source, R.id.et_kt_user_contact, "field 'etKtUserContact'", LinkEditText.class);
    target.etKtUserContactNo = Utils.findRequiredViewAsType(source, R.id.et_kt_user_contact_no, "field 'etKtUserContactNo'", LinkEditText.class);
    target.etKtUserAddress = Utils.findRequiredViewAsType(source, R.id.et_kt_user_address, "field 'etKtUserAddress'", LinkEditText.class);
    target.tvKtDepartment = Utils.findRequiredViewAsType(source, R.id.tv_kt_department, "field 'tvKtDepartment'", TextView.class);
    target.cvKtDepartment = Utils.findRequiredViewAsType(source, R.id.cv_kt_department, "field 'cvKtDepartment'", CardView.class);
    // These seven entries are typed as CheckBox, so the layout must declare CheckBox views (or
    // subclasses) for these ids. A RadioButton there would fail the cast, because RadioButton is
    // not a CheckBox subclass.
    target.rdInstallation = Utils.findRequiredViewAsType(source, R.id.rd_installation, "field 'rdInstallation'", CheckBox.class);
    target.rdCommissioning = Utils.findRequiredViewAsType(source, R.id.rd_commissioning, "field 'rdCommissioning'", CheckBox.class);
    target.rdMaintenance = Utils.findRequiredViewAsType(source, R.id.rd_maintenance, "field 'rdMaintenance'", CheckBox.class);
    target.rdInspection = Utils.findRequiredViewAsType(source, R.id.rd_inspection, "field 'rdInspection'", CheckBox.class);
    target.rdTechnicalCommunication = Utils.findRequiredViewAsType(source, R.id.rd_technical_communication, "field 'rdTechnicalCommunication'", CheckBox.class);
    target.rdTraining = Utils.findRequiredViewAsType(source, R.id.rd_training, "field 'rdTraining'", CheckBox.class);
    target.rdOther = Utils.findRequiredViewAsType(source, R.id.rd_other, "field 'rdOther'", CheckBox.class);
    target.llKtWorkTrade = Utils.findRequiredViewAsType(source, R.id.ll_kt_work_trade, "field 'llKtWorkTrade'", LinearLayout.class);
    target.etWorkOther = Utils.findRequiredViewAsType(source, R.id.et_work_other, "field 'etWorkOther'", EditText.class);
    // These three buttons are bound as RadioButton, and the RadioGroup that follows is bound as a
    // separate field, so the activity can reach either the single buttons or the group as a whole.
    target.rdNormalService = Utils.findRequiredViewAsType(source, R.id.rd_normal_service, "field 'rdNormalService'", RadioButton.class);
    target.rdPaidService = Utils.findRequiredViewAsType(source, R.id.rd_paid_service, "field 'rdPaidService'", RadioButton.class);
    target.rdServiceOther = Utils.findRequiredViewAsType(source, R.id.rd_service_other, "field 'rdServiceOther'", RadioButton.class);
    target.rgServiceType = Utils.findRequiredViewAsType(source, R.id.rg_service_type, "field 'rgServiceType'", RadioGroup.class);
    target.etKtServiceOther = Utils.findRequiredViewAsType(source, R.id.et_kt_service_other, "field 'etKtServiceOther'", EditText.class);
    // LinkEditText is a custom view type, so the layout must use that class (or a subclass) for
    // these ids; a plain EditText would fail the cast.
    target.etProductName = Utils.findRequiredViewAsType(source, R.id.et_product_name, "field 'etProductName'", LinkEditText.class);
    target.etGensetNo = Utils.findRequiredViewAsType(source, R.id.et_genset_no, "field 'etGensetNo'", LinkEditText.class);
    target.tvLeave = Utils.findRequiredViewAsType(source, R.id.tv_leave, "field 'tvLeave'", TextView.class);
    target.tvReturn = Utils.findRequiredViewAsType(source, R.id.tv_return, "field 'tvReturn'", TextView.class);
    target.tvDepartureTime = Utils.findRequiredViewAsType(source, R.id.tv_departure_time, "field 'tvDepartureTime'", TextView.class);
    target.tvEstimatedWorkTime = Utils.findRequiredViewAsType(source, R.id.tv_estimated_work_time, "field 'tvEstimatedWorkTime'", TextView.class);
    target.etTravelAdvance = Utils.findRequiredViewAsType(source, R.id.et_travel_advance, "field 'etTravelAdvance'", LinkEditText.class);
    target.tvPhoto = Utils.findRequiredViewAsType(source, R.id.tv_photo, "field 'tvPhoto'", TextView.class);
    // The grid must be the custom MyGridView type for the same cast reason.
    target.gvPicture = Utils.findRequiredViewAsType(source, R.id.gv_picture, "field 'gvPicture'", MyGridView.class);
    target.iv = Utils.findRequiredViewAsType(source, R.id.iv, "field 'iv'", ImageView.class);
    target.tvKtUserName = Utils.findRequiredViewAsType(source, R.id.tv_kt_user_name, "field 'tvKtUserName'", TextView.class);
    target.cvKtUser = Utils.findRequiredViewAsType(source, R.id.cv_kt_user, "field 'cvKtUser'", CardView.class);
    target.tvKtUserNameList = Utils.findRequiredViewAsType(source, R.id.tv_kt_user_name_list, "field 'tvKtUserNameList'", TextView.class);
    target.cvKtUserList = Utils.findRequiredViewAsType(source, R.id.cv_kt_user_list, "field 'cvKtUserList'", CardView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // Copies the field to a local before clearing it, so the body still reaches the activity while
    // the binding itself no longer holds it.
    AddKTServiceDispatchAty target = this.target;
    // A second unbind finds null here and throws IllegalStateException, because the fields have
    // already been cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Sets every field assigned in the constructor back to null, which drops the activity's strong
    // references to those views. After this point, activity code that reads any of these fields
    // gets null.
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
    target.tvKtDepartment = null;
    target.cvKtDepartment = null;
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
    target.tvPhoto = null;
    target.gvPicture = null;
    target.iv = null;
    target.tvKtUserName = null;
    target.cvKtUser = null;
    target.tvKtUserNameList = null;
    // This is the last field set in the constructor, and the list here must stay in step with it:
    // a field added there but not here would keep its view referenced after unbind.
    target.cvKtUserList = null;
  }
}
