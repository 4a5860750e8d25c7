/*
 * Connects AddOnsiteActivity's fields to the views in its layout. Clicks on the serial-number
 * field, the on-site time field and the submit button all go to the activity's onViewClicked. The
 * constructor looks up each view by id, and unbind reverses that by nulling the fields and
 * removing the three listeners. unbind may run only once.
 */
package com.soltebex.order_form2.view.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.soltebex.A8.dherss.R;
import com.soltebex.common.view.MyGridView;
import com.soltebex.common.view.TitleEditView;

public class AddOnsiteActivity_ViewBinding implements Unbinder {
  /**
   * Nulled by unbind, so a later unbind sees null and throws.
   */
  private AddOnsiteActivity target;

  /**
   * Clickable views are kept for unbind, which detaches their listeners.
   */
  private View viewSerialNumber;

  private View viewSubmit;

  private View viewOnSiteTime;

  @UiThread
  public AddOnsiteActivity_ViewBinding(AddOnsiteActivity target) {
    // Uses the decor view as the lookup root, so the layout must be set before binding.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AddOnsiteActivity_ViewBinding(final AddOnsiteActivity target, View source) {
    this.target = target;

    View view;
    target.toolbar = Utils.findRequiredViewAsType(source, com.luck.picture.lib.R.id.toolbar, "field 'toolbar'", Toolbar.class);
    // The serial-number field is both a bound field and a click target. Its click goes to the same
    // onViewClicked as submit and the on-site time.
    view = Utils.findRequiredView(source, R.id.et_serial_number, "field 'etSerialNumber' and method 'onViewClicked'");
    target.etSerialNumber = Utils.castView(view, R.id.et_serial_number, "field 'etSerialNumber'", TitleEditView.class);
    viewSerialNumber = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_on_site_time, "field 'tvOnSiteTime' and method 'onViewClicked'");
    // castView throws if the view at this id is not a TitleEditView.
    target.tvOnSiteTime = Utils.castView(view, R.id.tv_on_site_time, "field 'tvOnSiteTime'", TitleEditView.class);
    viewOnSiteTime = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // The remaining views have no click binding here. Each lookup throws if its id is missing or
    // the view type differs, with the field name in the message.
    target.tvWarrantyDueTime = Utils.findRequiredViewAsType(source, R.id.tv_warranty_due_time, "field 'tvWarrantyDueTime'", TitleEditView.class);
    target.etWarrantyReminderDaysTime = Utils.findRequiredViewAsType(source, R.id.et_warranty_reminder_days_time, "field 'etWarrantyReminderDaysTime'", TitleEditView.class);
    target.etOnSiteContent = Utils.findRequiredViewAsType(source, R.id.et_on_site_content, "field 'etOnSiteContent'", TitleEditView.class);
    target.tvAddress = Utils.findRequiredViewAsType(source, R.id.tv_address, "field 'tvAddress'", TextView.class);
    target.btnAddress = Utils.findRequiredViewAsType(source, R.id.btn_address, "field 'btnAddress'", TextView.class);
    target.etRemark = Utils.findRequiredViewAsType(source, R.id.et_remark, "field 'etRemark'", TitleEditView.class);
    target.gvOnSitePicture = Utils.findRequiredViewAsType(source, R.id.gv_on_site_picture, "field 'gvOnSitePicture'", MyGridView.class);
    target.gvAttachmentPicture = Utils.findRequiredViewAsType(source, R.id.gv_attachment_picture, "field 'gvAttachmentPicture'", MyGridView.class);
    target.ivEngineerSignature = Utils.findRequiredViewAsType(source, R.id.iv_engineer_signature, "field 'ivEngineerSignature'", ImageView.class);
    target.llEngineerSignature = Utils.findRequiredViewAsType(source, R.id.ll_engineer_signature, "field 'llEngineerSignature'", LinearLayout.class);
    target.ivCustomerSignature = Utils.findRequiredViewAsType(source, R.id.iv_customer_signature, "field 'ivCustomerSignature'", ImageView.class);
    // The field names and ids differ here: llCustomerSignature binds to llout_customer_signature,
    // so renaming either side means changing this line.
    target.llCustomerSignature = Utils.findRequiredViewAsType(source, R.id.llout_customer_signature, "field 'llCustomerSignature'", LinearLayout.class);
    target.ivCustomerSignature2 = Utils.findRequiredViewAsType(source, R.id.iv_customer_signature2, "field 'ivCustomerSignature2'", ImageView.class);
    target.llCustomerSignature2 = Utils.findRequiredViewAsType(source, R.id.llout_customer_signature2, "field 'llCustomerSignature2'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.btn_submit, "field 'btnSubmit' and method 'onViewClicked'");
    // The submit view is cast to Button, while AddMoneyPlanActivity binds its submit as a
    // TextView.
    target.btnSubmit = Utils.castView(view, R.id.btn_submit, "field 'btnSubmit'", Button.class);
    viewSubmit = view;
    // Debounced like the other two, so rapid repeated taps do not each reach onViewClicked.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    AddOnsiteActivity target = this.target;
    // Throws on a second call instead of ignoring it.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbar = null;
    target.etSerialNumber = null;
    target.tvOnSiteTime = null;
    target.tvWarrantyDueTime = null;
    target.etWarrantyReminderDaysTime = null;
    target.etOnSiteContent = null;
    target.tvAddress = null;
    target.btnAddress = null;
    target.etRemark = null;
    target.gvOnSitePicture = null;
    target.gvAttachmentPicture = null;
    target.ivEngineerSignature = null;
    target.llEngineerSignature = null;
    target.ivCustomerSignature = null;
    target.llCustomerSignature = null;
    target.ivCustomerSignature2 = null;
    target.llCustomerSignature2 = null;
    target.btnSubmit = null;

    // Detaching the listeners releases the anonymous classes that capture target.
    viewSerialNumber.setOnClickListener(null);
    viewSerialNumber = null;
    viewOnSiteTime.setOnClickListener(null);
    viewOnSiteTime = null;
    viewSubmit.setOnClickListener(null);
    viewSubmit = null;
  }
}
