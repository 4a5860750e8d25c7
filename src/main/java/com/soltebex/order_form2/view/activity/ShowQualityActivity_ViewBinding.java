/*
 * Connects ShowQualityActivity's annotated view fields to the views in its layout, and releases
 * them again. ButterKnife.bind locates this class by its name; the constructors look up each view
 * by id and type and store it on the activity, and unbind nulls every one of those fields. Calling
 * unbind a second time throws.
 */
package com.soltebex.order_form2.view.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.luck.picture.lib.R;
import com.soltebex.common.view.MyGridView;
import com.soltebex.common.view.SignatureView;
import com.soltebex.common.view.TitleEditView;

public class ShowQualityActivity_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind; clearing it is what marks the binding as released.
   */
  private ShowQualityActivity target;

  @UiThread
  public ShowQualityActivity_ViewBinding(ShowQualityActivity target) {
    // Uses the window's decor view as the search root, so any view in the activity's content can
    // be found.
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Each lookup is a required one: findRequiredViewAsType throws if the id is missing from the
   * hierarchy or the view is not of the given class, and the quoted field name goes into that
   * error message.
   */
  @UiThread
  public ShowQualityActivity_ViewBinding(ShowQualityActivity target, View source) {
    this.target = target;

    // The toolbar id comes from the imported R class; every other id below is taken from
    // com.soltebex.A8.dherss.R.
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.etSerialNumber = Utils.findRequiredViewAsType(source, com.soltebex.A8.dherss.R.id.et_serial_number, "field 'etSerialNumber'", TitleEditView.class);
    target.etDate = Utils.findRequiredViewAsType(source, com.soltebex.A8.dherss.R.id.et_date, "field 'etDate'", TitleEditView.class);
    target.etContent = Utils.findRequiredViewAsType(source, com.soltebex.A8.dherss.R.id.et_content, "field 'etContent'", TitleEditView.class);
    target.etRemark = Utils.findRequiredViewAsType(source, com.soltebex.A8.dherss.R.id.et_remark, "field 'etRemark'", TitleEditView.class);
    target.gvCheckPicture = Utils.findRequiredViewAsType(source, com.soltebex.A8.dherss.R.id.gv_check_picture, "field 'gvCheckPicture'", MyGridView.class);
    target.gvFactoryPicture = Utils.findRequiredViewAsType(source, com.soltebex.A8.dherss.R.id.gv_factory_picture, "field 'gvFactoryPicture'", MyGridView.class);
    target.gvFactoryClientPicture = Utils.findRequiredViewAsType(source, com.soltebex.A8.dherss.R.id.gv_factory_client_picture, "field 'gvFactoryClientPicture'", MyGridView.class);
    target.etEquipmentName = Utils.findRequiredViewAsType(source, com.soltebex.A8.dherss.R.id.et_equipment_name, "field 'etEquipmentName'", TitleEditView.class);
    target.etEquipmentModel = Utils.findRequiredViewAsType(source, com.soltebex.A8.dherss.R.id.et_equipment_model, "field 'etEquipmentModel'", TitleEditView.class);
    target.etFactoryDate = Utils.findRequiredViewAsType(source, com.soltebex.A8.dherss.R.id.et_factory_date, "field 'etFactoryDate'", TitleEditView.class);
    target.etCreateDate = Utils.findRequiredViewAsType(source, com.soltebex.A8.dherss.R.id.et_create_date, "field 'etCreateDate'", TitleEditView.class);
    target.gvProductPicture = Utils.findRequiredViewAsType(source, com.soltebex.A8.dherss.R.id.gv_product_picture, "field 'gvProductPicture'", MyGridView.class);
    target.rdAgree = Utils.findRequiredViewAsType(source, com.soltebex.A8.dherss.R.id.rd_agree, "field 'rdAgree'", RadioButton.class);
    target.rdDisagree = Utils.findRequiredViewAsType(source, com.soltebex.A8.dherss.R.id.rd_disagree, "field 'rdDisagree'", RadioButton.class);
    target.rgResult = Utils.findRequiredViewAsType(source, com.soltebex.A8.dherss.R.id.rg_result, "field 'rgResult'", RadioGroup.class);
    target.tevDisagreeReason = Utils.findRequiredViewAsType(source, com.soltebex.A8.dherss.R.id.tev_disagree_reason, "field 'tevDisagreeReason'", TitleEditView.class);
    target.sgv = Utils.findRequiredViewAsType(source, com.soltebex.A8.dherss.R.id.sgv, "field 'sgv'", SignatureView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ShowQualityActivity target = this.target;
    // Guards against a second unbind; the target is detached before the fields are cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling each field drops the activity's references into the view hierarchy; any use of these
    // fields after unbind gets null.
    target.toolbar = null;
    target.etSerialNumber = null;
    target.etDate = null;
    target.etContent = null;
    target.etRemark = null;
    target.gvCheckPicture = null;
    target.gvFactoryPicture = null;
    target.gvFactoryClientPicture = null;
    target.etEquipmentName = null;
    target.etEquipmentModel = null;
    target.etFactoryDate = null;
    target.etCreateDate = null;
    target.gvProductPicture = null;
    target.rdAgree = null;
    target.rdDisagree = null;
    target.rgResult = null;
    target.tevDisagreeReason = null;
    target.sgv = null;
  }
}
