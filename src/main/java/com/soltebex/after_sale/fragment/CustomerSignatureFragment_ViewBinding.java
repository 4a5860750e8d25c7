/*
 * Connects the fragment's @BindView fields to the views of its inflated layout and clears them
 * again. ButterKnife.bind finds this class by the fragment's name. The constructor looks up each
 * id in the given root view and stores the view in the matching field. The object it builds is the
 * Unbinder that onDestroyView calls, and a second unbind throws.
 */
package com.soltebex.after_sale.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.soltebex.A8.dherss.R;
import com.soltebex.common.view.MyGridView;
import com.soltebex.common.view.SignatureView;
import com.soltebex.common.view.TitleEditView;

public class CustomerSignatureFragment_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, which is how a repeated unbind is detected.
   */
  private CustomerSignatureFragment target;

  @UiThread
  public CustomerSignatureFragment_ViewBinding(CustomerSignatureFragment target, View source) {
    this.target = target;

    // Each lookup throws with the field named in the message if the id is absent from the layout
    // or the view has another type, so the layout must contain all fourteen ids.
    target.textView = Utils.findRequiredViewAsType(source, R.id.textView, "field 'textView'", TextView.class);
    target.etRunningHour = Utils.findRequiredViewAsType(source, R.id.et_running_hour, "field 'etRunningHour'", EditText.class);
    target.etRunningMinute = Utils.findRequiredViewAsType(source, R.id.et_running_minute, "field 'etRunningMinute'", EditText.class);
    target.llRunningTiem = Utils.findRequiredViewAsType(source, R.id.ll_running_tiem, "field 'llRunningTiem'", LinearLayout.class);
    target.etInspectionCardNumber = Utils.findRequiredViewAsType(source, R.id.et_inspection_card_number, "field 'etInspectionCardNumber'", EditText.class);
    target.ivErweima = Utils.findRequiredViewAsType(source, R.id.iv_erweima, "field 'ivErweima'", ImageView.class);
    target.llNumber = Utils.findRequiredViewAsType(source, R.id.ll_number, "field 'llNumber'", LinearLayout.class);
    target.tvInspectionDate = Utils.findRequiredViewAsType(source, R.id.tv_inspection_date, "field 'tvInspectionDate'", TextView.class);
    target.tvDisplayName = Utils.findRequiredViewAsType(source, R.id.tv_displayName, "field 'tvDisplayName'", TextView.class);
    target.gvPicture = Utils.findRequiredViewAsType(source, R.id.gv_picture, "field 'gvPicture'", MyGridView.class);
    target.sgvCustomer = Utils.findRequiredViewAsType(source, R.id.sgv_customer, "field 'sgvCustomer'", SignatureView.class);
    target.sgvCustomer2 = Utils.findRequiredViewAsType(source, R.id.sgv_customer2, "field 'sgvCustomer2'", SignatureView.class);
    target.contentCustomerSignature = Utils.findRequiredViewAsType(source, R.id.content_customer_signature, "field 'contentCustomerSignature'", LinearLayout.class);
    target.tevAddress = Utils.findRequiredViewAsType(source, R.id.tev_address, "field 'tevAddress'", TitleEditView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CustomerSignatureFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target reference is dropped first, then every bound field is set to null so the fragment
    // holds no views after its view is destroyed; setAddress checks for this null.
    this.target = null;

    target.textView = null;
    target.etRunningHour = null;
    target.etRunningMinute = null;
    target.llRunningTiem = null;
    target.etInspectionCardNumber = null;
    target.ivErweima = null;
    target.llNumber = null;
    target.tvInspectionDate = null;
    target.tvDisplayName = null;
    target.gvPicture = null;
    target.sgvCustomer = null;
    target.sgvCustomer2 = null;
    target.contentCustomerSignature = null;
    target.tevAddress = null;
  }
}
