/*
 * Connects EquipmentFilterBtnFragment's @BindView fields to views in its inflated layout and
 * disconnects them again. ButterKnife.bind finds this class by the target's class name and returns
 * it as the Unbinder that the fragment keeps. The constructor looks up each id under source and
 * assigns it with the declared type, and unbind() nulls the same sixteen fields. Both lists have
 * to stay in step with the fragment's annotated fields and the layout's ids, or binding fails at
 * view creation.
 */
package com.soltebex.order_form2.view.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.soltebex.A8.dherss.R;
import com.soltebex.common.view.DateSelectView;

public class EquipmentFilterBtnFragment_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until the first unbind; its null value marks the binding as
   * released.
   */
  private EquipmentFilterBtnFragment target;

  @UiThread
  public EquipmentFilterBtnFragment_ViewBinding(EquipmentFilterBtnFragment target, View source) {
    this.target = target;

    target.rbAll = Utils.findRequiredViewAsType(source, R.id.rb_all, "field 'rbAll'", RadioButton.class);
    target.rbManufactureProduct = Utils.findRequiredViewAsType(source, R.id.rb_manufacture_product, "field 'rbManufactureProduct'", RadioButton.class);
    target.rbManufactureFinish = Utils.findRequiredViewAsType(source, R.id.rb_manufacture_finish, "field 'rbManufactureFinish'", RadioButton.class);
    target.rgFilter1 = Utils.findRequiredViewAsType(source, R.id.rg_filter_1, "field 'rgFilter1'", RadioGroup.class);
    target.rbQualityProduct = Utils.findRequiredViewAsType(source, R.id.rb_quality_product, "field 'rbQualityProduct'", RadioButton.class);
    target.rbQualityFinish = Utils.findRequiredViewAsType(source, R.id.rb_quality_finish, "field 'rbQualityFinish'", RadioButton.class);
    target.rbLogisticSend = Utils.findRequiredViewAsType(source, R.id.rb_logistic_send, "field 'rbLogisticSend'", RadioButton.class);
    target.rgFilter2 = Utils.findRequiredViewAsType(source, R.id.rg_filter_2, "field 'rgFilter2'", RadioGroup.class);
    target.rbLogisticFinish = Utils.findRequiredViewAsType(source, R.id.rb_logistic_finish, "field 'rbLogisticFinish'", RadioButton.class);
    target.rbOnsite = Utils.findRequiredViewAsType(source, R.id.rb_onsite, "field 'rbOnsite'", RadioButton.class);
    target.rbAfterSale = Utils.findRequiredViewAsType(source, R.id.rb_after_sale, "field 'rbAfterSale'", RadioButton.class);
    target.rgFilter3 = Utils.findRequiredViewAsType(source, R.id.rg_filter_3, "field 'rgFilter3'", RadioGroup.class);
    target.rbServiceFinish = Utils.findRequiredViewAsType(source, R.id.rb_service_finish, "field 'rbServiceFinish'", RadioButton.class);
    target.rgFilter4 = Utils.findRequiredViewAsType(source, R.id.rg_filter_4, "field 'rgFilter4'", RadioGroup.class);
    target.btnConfirm = Utils.findRequiredViewAsType(source, R.id.btn_confirm, "field 'btnConfirm'", Button.class);
    target.dateSelectView = Utils.findRequiredViewAsType(source, R.id.date_select_view, "field 'dateSelectView'", DateSelectView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    EquipmentFilterBtnFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rbAll = null;
    target.rbManufactureProduct = null;
    target.rbManufactureFinish = null;
    target.rgFilter1 = null;
    target.rbQualityProduct = null;
    target.rbQualityFinish = null;
    target.rbLogisticSend = null;
    target.rgFilter2 = null;
    target.rbLogisticFinish = null;
    target.rbOnsite = null;
    target.rbAfterSale = null;
    target.rgFilter3 = null;
    target.rbServiceFinish = null;
    target.rgFilter4 = null;
    target.btnConfirm = null;
    target.dateSelectView = null;
  }
}
