/*
 * Binds the fragment's view fields to the views in its inflated layout and clears them again. The
 * constructor looks up each id in the source view and assigns the result to the matching field of
 * the target. unbind nulls those same fields and drops the target, so it works only once.
 * ButterKnife.bind in the fragment returns this object as its Unbinder, and the fragment's
 * onDestroyView calls unbind on it.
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

public class SubOrderFilterBtnFragment_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind; its null state is what makes a second unbind fail.
   */
  private SubOrderFilterBtnFragment target;

  /**
   * Each lookup throws if the id is missing from source or the view is not of the given class,
   * with the quoted field name in the message, so the layout must contain all 25 ids with matching
   * types.
   */
  @UiThread
  public SubOrderFilterBtnFragment_ViewBinding(SubOrderFilterBtnFragment target, View source) {
    this.target = target;

    target.rdStatusAll = Utils.findRequiredViewAsType(source, R.id.rd_status_all, "field 'rdStatusAll'", RadioButton.class);
    target.rdStatusPending = Utils.findRequiredViewAsType(source, R.id.rd_status_pending, "field 'rdStatusPending'", RadioButton.class);
    target.rgFilterStatus1 = Utils.findRequiredViewAsType(source, R.id.rg_filter_status_1, "field 'rgFilterStatus1'", RadioGroup.class);
    target.rdStatusFinish = Utils.findRequiredViewAsType(source, R.id.rd_status_finish, "field 'rdStatusFinish'", RadioButton.class);
    target.rdStatusLogistic = Utils.findRequiredViewAsType(source, R.id.rd_status_logistic, "field 'rdStatusLogistic'", RadioButton.class);
    target.rgFilterStatus2 = Utils.findRequiredViewAsType(source, R.id.rg_filter_status_2, "field 'rgFilterStatus2'", RadioGroup.class);
    target.rdStatusLogisticFinish = Utils.findRequiredViewAsType(source, R.id.rd_status_logistic_finish, "field 'rdStatusLogisticFinish'", RadioButton.class);
    target.rdStatusOnSite = Utils.findRequiredViewAsType(source, R.id.rd_status_on_site, "field 'rdStatusOnSite'", RadioButton.class);
    target.rgFilterStatus3 = Utils.findRequiredViewAsType(source, R.id.rg_filter_status_3, "field 'rgFilterStatus3'", RadioGroup.class);
    target.rdStatusFinishOnSite = Utils.findRequiredViewAsType(source, R.id.rd_status_finish_on_site, "field 'rdStatusFinishOnSite'", RadioButton.class);
    target.rdStatusOrderFinish = Utils.findRequiredViewAsType(source, R.id.rd_status_order_finish, "field 'rdStatusOrderFinish'", RadioButton.class);
    target.rgFilterStatus4 = Utils.findRequiredViewAsType(source, R.id.rg_filter_status_4, "field 'rgFilterStatus4'", RadioGroup.class);
    target.rdDepartAll = Utils.findRequiredViewAsType(source, R.id.rd_depart_all, "field 'rdDepartAll'", RadioButton.class);
    target.rdDepartDesign = Utils.findRequiredViewAsType(source, R.id.rd_depart_design, "field 'rdDepartDesign'", RadioButton.class);
    target.rgDepartType1 = Utils.findRequiredViewAsType(source, R.id.rg_depart_type_1, "field 'rgDepartType1'", RadioGroup.class);
    target.rdDepartPurchase = Utils.findRequiredViewAsType(source, R.id.rd_depart_purchase, "field 'rdDepartPurchase'", RadioButton.class);
    target.rdDepartManufacture = Utils.findRequiredViewAsType(source, R.id.rd_depart_manufacture, "field 'rdDepartManufacture'", RadioButton.class);
    target.rgDepartType2 = Utils.findRequiredViewAsType(source, R.id.rg_depart_type_2, "field 'rgDepartType2'", RadioGroup.class);
    target.rdDepartLogistic = Utils.findRequiredViewAsType(source, R.id.rd_depart_logistic, "field 'rdDepartLogistic'", RadioButton.class);
    target.rdDepartAfterSale = Utils.findRequiredViewAsType(source, R.id.rd_depart_after_sale, "field 'rdDepartAfterSale'", RadioButton.class);
    target.rgDepartType3 = Utils.findRequiredViewAsType(source, R.id.rg_depart_type_3, "field 'rgDepartType3'", RadioGroup.class);
    // btnConfirm and dateSelectView are bound here too, so the fragment's listeners can use them
    // once onCreateView has returned.
    target.btnConfirm = Utils.findRequiredViewAsType(source, R.id.btn_confirm, "field 'btnConfirm'", Button.class);
    target.dateSelectView = Utils.findRequiredViewAsType(source, R.id.date_select_view, "field 'dateSelectView'", DateSelectView.class);
    target.rdDepartQuality = Utils.findRequiredViewAsType(source, R.id.rd_depart_quality, "field 'rdDepartQuality'", RadioButton.class);
    target.rgDepartType4 = Utils.findRequiredViewAsType(source, R.id.rg_depart_type_4, "field 'rgDepartType4'", RadioGroup.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SubOrderFilterBtnFragment target = this.target;
    // A second call throws instead of clearing the fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Target dropped first, so any later call hits the check above.
    this.target = null;

    // After these lines every field the constructor set is null; code running after onDestroyView
    // must check for null, as the fragment's refresh does.
    target.rdStatusAll = null;
    target.rdStatusPending = null;
    target.rgFilterStatus1 = null;
    target.rdStatusFinish = null;
    target.rdStatusLogistic = null;
    target.rgFilterStatus2 = null;
    target.rdStatusLogisticFinish = null;
    target.rdStatusOnSite = null;
    target.rgFilterStatus3 = null;
    target.rdStatusFinishOnSite = null;
    target.rdStatusOrderFinish = null;
    target.rgFilterStatus4 = null;
    target.rdDepartAll = null;
    target.rdDepartDesign = null;
    target.rgDepartType1 = null;
    target.rdDepartPurchase = null;
    target.rdDepartManufacture = null;
    target.rgDepartType2 = null;
    target.rdDepartLogistic = null;
    target.rdDepartAfterSale = null;
    target.rgDepartType3 = null;
    target.btnConfirm = null;
    target.dateSelectView = null;
    target.rdDepartQuality = null;
    target.rgDepartType4 = null;
  }
}
