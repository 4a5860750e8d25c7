/*
 * Binds OrderScheduleView's annotated fields to the child views with matching ids, and releases
 * them again. ButterKnife.bind locates this class for the view and calls its constructor. The
 * constructor looks up all 22 views in the source and assigns them directly to the view's
 * package-private fields. unbind sets the same 22 fields back to null and may be called only once
 * per binding; afterwards the view holds no child references.
 */
package com.soltebex.order_form2.view.component;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.soltebex.A8.dherss.R;

public class OrderScheduleView_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and nulled by unbind; a null value marks a binding that has already
   * been released.
   */
  private OrderScheduleView target;

  @UiThread
  public OrderScheduleView_ViewBinding(OrderScheduleView target) {
    // Uses the view as its own source, since the child views live inside it.
    this(target, target);
  }

  @UiThread
  public OrderScheduleView_ViewBinding(OrderScheduleView target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is missing from the source or the view is not of the
    // given type. The quoted field name goes into that error message, so a layout that lacks one
    // of these ids fails at bind time rather than later.
    target.ivDesign = Utils.findRequiredViewAsType(source, R.id.iv_design, "field 'ivDesign'", ImageView.class);
    target.tvDesignLineRight = Utils.findRequiredViewAsType(source, R.id.tv_design_line_right, "field 'tvDesignLineRight'", TextView.class);
    target.tvDesignNumber = Utils.findRequiredViewAsType(source, R.id.tv_design_number, "field 'tvDesignNumber'", TextView.class);
    target.tvPurchaseLineLeft = Utils.findRequiredViewAsType(source, R.id.tv_purchase_line_left, "field 'tvPurchaseLineLeft'", TextView.class);
    target.ivPurchase = Utils.findRequiredViewAsType(source, R.id.iv_purchase, "field 'ivPurchase'", ImageView.class);
    target.tvPurchaseLineRight = Utils.findRequiredViewAsType(source, R.id.tv_purchase_line_right, "field 'tvPurchaseLineRight'", TextView.class);
    target.tvPurchaseNumber = Utils.findRequiredViewAsType(source, R.id.tv_purchase_number, "field 'tvPurchaseNumber'", TextView.class);
    target.tvManufactureLineLeft = Utils.findRequiredViewAsType(source, R.id.tv_manufacture_line_left, "field 'tvManufactureLineLeft'", TextView.class);
    target.ivManufacture = Utils.findRequiredViewAsType(source, R.id.iv_manufacture, "field 'ivManufacture'", ImageView.class);
    target.tvManufactureLineRight = Utils.findRequiredViewAsType(source, R.id.tv_manufacture_line_right, "field 'tvManufactureLineRight'", TextView.class);
    target.tvManufactureNumber = Utils.findRequiredViewAsType(source, R.id.tv_manufacture_number, "field 'tvManufactureNumber'", TextView.class);
    target.tvQualityLineLeft = Utils.findRequiredViewAsType(source, R.id.tv_quality_line_left, "field 'tvQualityLineLeft'", TextView.class);
    target.ivQuality = Utils.findRequiredViewAsType(source, R.id.iv_quality, "field 'ivQuality'", ImageView.class);
    target.tvQualityLineRight = Utils.findRequiredViewAsType(source, R.id.tv_quality_line_right, "field 'tvQualityLineRight'", TextView.class);
    target.tvQualityNumber = Utils.findRequiredViewAsType(source, R.id.tv_quality_number, "field 'tvQualityNumber'", TextView.class);
    target.tvLogisticLineLeft = Utils.findRequiredViewAsType(source, R.id.tv_logistic_line_left, "field 'tvLogisticLineLeft'", TextView.class);
    target.ivLogistic = Utils.findRequiredViewAsType(source, R.id.iv_logistic, "field 'ivLogistic'", ImageView.class);
    target.tvLogisticLineRight = Utils.findRequiredViewAsType(source, R.id.tv_logistic_line_right, "field 'tvLogisticLineRight'", TextView.class);
    target.tvLogisticNumber = Utils.findRequiredViewAsType(source, R.id.tv_logistic_number, "field 'tvLogisticNumber'", TextView.class);
    target.tvOnSiteLineLeft = Utils.findRequiredViewAsType(source, R.id.tv_on_site_line_left, "field 'tvOnSiteLineLeft'", TextView.class);
    target.ivOnSite = Utils.findRequiredViewAsType(source, R.id.iv_on_site, "field 'ivOnSite'", ImageView.class);
    target.tvOnSiteNumber = Utils.findRequiredViewAsType(source, R.id.tv_on_site_number, "field 'tvOnSiteNumber'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    OrderScheduleView target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After this, the view's fields are null, so setSubOrder must not run on an unbound view.
    target.ivDesign = null;
    target.tvDesignLineRight = null;
    target.tvDesignNumber = null;
    target.tvPurchaseLineLeft = null;
    target.ivPurchase = null;
    target.tvPurchaseLineRight = null;
    target.tvPurchaseNumber = null;
    target.tvManufactureLineLeft = null;
    target.ivManufacture = null;
    target.tvManufactureLineRight = null;
    target.tvManufactureNumber = null;
    target.tvQualityLineLeft = null;
    target.ivQuality = null;
    target.tvQualityLineRight = null;
    target.tvQualityNumber = null;
    target.tvLogisticLineLeft = null;
    target.ivLogistic = null;
    target.tvLogisticLineRight = null;
    target.tvLogisticNumber = null;
    target.tvOnSiteLineLeft = null;
    target.ivOnSite = null;
    target.tvOnSiteNumber = null;
  }
}
