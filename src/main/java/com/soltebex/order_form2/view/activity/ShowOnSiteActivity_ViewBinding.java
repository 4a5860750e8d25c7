/*
 * Implements ButterKnife's Unbinder for ShowOnSiteActivity. The constructor looks up each view by
 * id under a source view and assigns it to the matching package-private field of the activity, and
 * unbind sets those fields back to null. The one-argument constructor uses the window's decor view
 * as the source, so any view in the activity's content can be found. Lookups must succeed for
 * every field, and unbind works once only.
 */
package com.soltebex.order_form2.view.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.luck.picture.lib.R;
import com.soltebex.common.view.MyGridView;
import com.soltebex.common.view.MylistView;
import com.soltebex.common.view.TitleEditView;

public class ShowOnSiteActivity_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind; clearing it marks the bindings as released.
   */
  private ShowOnSiteActivity target;

  @UiThread
  public ShowOnSiteActivity_ViewBinding(ShowOnSiteActivity target) {
    // The decor view is the window's root view, so the search covers the whole content layout set
    // in onCreate.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ShowOnSiteActivity_ViewBinding(ShowOnSiteActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is absent or the view is not of the given class, and
    // names the field in the message using the description string. The toolbar id comes from the
    // imported R, while every other id uses the fully qualified app R.
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    // Each class argument must match the field's declared type in the activity; for example,
    // tvOnSiteTime must be found as a TitleEditView.
    target.tvOnSiteTime = Utils.findRequiredViewAsType(source, com.soltebex.A8.dherss.R.id.tv_on_site_time, "field 'tvOnSiteTime'", TitleEditView.class);
    target.tvWarrantyDueTime = Utils.findRequiredViewAsType(source, com.soltebex.A8.dherss.R.id.tv_warranty_due_time, "field 'tvWarrantyDueTime'", TitleEditView.class);
    target.etWarrantyReminderDate = Utils.findRequiredViewAsType(source, com.soltebex.A8.dherss.R.id.et_warranty_reminder_date, "field 'etWarrantyReminderDate'", TitleEditView.class);
    target.etOnSiteContent = Utils.findRequiredViewAsType(source, com.soltebex.A8.dherss.R.id.et_on_site_content, "field 'etOnSiteContent'", TitleEditView.class);
    target.etAddress = Utils.findRequiredViewAsType(source, com.soltebex.A8.dherss.R.id.et_address, "field 'etAddress'", TextView.class);
    target.tvLookMap = Utils.findRequiredViewAsType(source, com.soltebex.A8.dherss.R.id.tv_look_map, "field 'tvLookMap'", TextView.class);
    target.etRemark = Utils.findRequiredViewAsType(source, com.soltebex.A8.dherss.R.id.et_remark, "field 'etRemark'", TitleEditView.class);
    target.gvOnSitePicture = Utils.findRequiredViewAsType(source, com.soltebex.A8.dherss.R.id.gv_on_site_picture, "field 'gvOnSitePicture'", MyGridView.class);
    target.gvAttachmentPicture = Utils.findRequiredViewAsType(source, com.soltebex.A8.dherss.R.id.gv_attachment_picture, "field 'gvAttachmentPicture'", MyGridView.class);
    target.ivEngineerSignature = Utils.findRequiredViewAsType(source, com.soltebex.A8.dherss.R.id.iv_engineer_signature, "field 'ivEngineerSignature'", ImageView.class);
    target.llEngineerSignature = Utils.findRequiredViewAsType(source, com.soltebex.A8.dherss.R.id.ll_engineer_signature, "field 'llEngineerSignature'", LinearLayout.class);
    target.ivCustomerSignature = Utils.findRequiredViewAsType(source, com.soltebex.A8.dherss.R.id.iv_customer_signature, "field 'ivCustomerSignature'", ImageView.class);
    target.lloutCustomerSignature = Utils.findRequiredViewAsType(source, com.soltebex.A8.dherss.R.id.llout_customer_signature, "field 'lloutCustomerSignature'", LinearLayout.class);
    target.ivCustomerSignature2 = Utils.findRequiredViewAsType(source, com.soltebex.A8.dherss.R.id.iv_customer_signature2, "field 'ivCustomerSignature2'", ImageView.class);
    target.lloutCustomerSignature2 = Utils.findRequiredViewAsType(source, com.soltebex.A8.dherss.R.id.llout_customer_signature2, "field 'lloutCustomerSignature2'", LinearLayout.class);
    target.lvManufacture = Utils.findRequiredViewAsType(source, com.soltebex.A8.dherss.R.id.lv_manufacture, "field 'lvManufacture'", MylistView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ShowOnSiteActivity target = this.target;
    // A second call to unbind fails here instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is cleared before the fields, so even a repeated call hits the guard above.
    this.target = null;

    // Nulling every bound field leaves the activity holding no view references once unbind
    // returns.
    target.toolbar = null;
    target.tvOnSiteTime = null;
    target.tvWarrantyDueTime = null;
    target.etWarrantyReminderDate = null;
    target.etOnSiteContent = null;
    target.etAddress = null;
    target.tvLookMap = null;
    target.etRemark = null;
    target.gvOnSitePicture = null;
    target.gvAttachmentPicture = null;
    target.ivEngineerSignature = null;
    target.llEngineerSignature = null;
    target.ivCustomerSignature = null;
    target.lloutCustomerSignature = null;
    target.ivCustomerSignature2 = null;
    target.lloutCustomerSignature2 = null;
    target.lvManufacture = null;
  }
}
