/*
 * Wires EquipmentLifeCycleActivity's fields to the views of its layout and sends clicks on four
 * section headers, manufacture, quality, logistic and on site, to its onViewClicked(View). The
 * constructor looks up every field in the source view and keeps each clickable header in its own
 * field. unbind nulls the same fields and detaches those four listeners, and a second unbind
 * throws. The lookups and the nulling list the same fields, so a field added to one side belongs
 * on the other too.
 */
package com.soltebex.order_form2.view.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import com.soltebex.common.view.TitleEditView;
import android.support.v7.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.soltebex.A8.dherss.R;

/**
 * ButterKnife binding of EquipmentLifeCycleActivity (the generated class that its @BindView and @OnClick need).
 */
public class EquipmentLifeCycleActivity_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and nulled first in unbind; a null here marks a binding that was
   * already cleared.
   */
  private EquipmentLifeCycleActivity target;

  /**
   * The four clickable headers, kept so unbind can still remove their listeners after the
   * activity's own fields for them are nulled.
   */
  private View view_ll_sub_manufacture;
  private View view_ll_sub_logistic;
  private View view_ll_sub_on_site;
  private View view_ll_sub_quality;

  @UiThread
  public EquipmentLifeCycleActivity_ViewBinding(EquipmentLifeCycleActivity target) {
    // Looks views up in the window's decor view, so the activity's content view must be set first,
    // or the required lookups below throw.
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Works on any root view that holds these ids; findRequiredViewAsType throws
   * IllegalStateException naming the field when an id is missing or the view has another type, so
   * a layout change shows up at bind time instead of as a null later.
   */
  @UiThread
  public EquipmentLifeCycleActivity_ViewBinding(final EquipmentLifeCycleActivity target, View source) {
    this.target = target;

    // Reused for each clickable header: the view is found untyped once, then cast into the
    // activity's field and given the listener.
    View view;
    // Manufacture section: its empty-state text and arrow image, then its clickable header.
    target.tvManufactureNoData = Utils.findRequiredViewAsType(source, R.id.tv_manufacture_no_data, "field 'tvManufactureNoData'", TextView.class);
    target.ivManufactureArrow = Utils.findRequiredViewAsType(source, R.id.iv_manufacture_arrow, "field 'ivManufactureArrow'", ImageView.class);
    // The quoted text names both the field and the method, and appears in the exception message
    // when the view is missing.
    view = Utils.findRequiredView(source, R.id.ll_sub_manufacture, "field 'llSubManufacture' and method 'onViewClicked'");
    target.llSubManufacture = Utils.castView(view, R.id.ll_sub_manufacture, "field 'llSubManufacture'", LinearLayout.class);
    view_ll_sub_manufacture = view;
    // ButterKnife's debouncing listener drops a click that comes right after another; p0 is the
    // clicked header, so the activity's onViewClicked has to tell the four sections apart by the
    // view it receives.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Quality section, bound in the same order: text, arrow, then the clickable header.
    target.tvQualityNoData = Utils.findRequiredViewAsType(source, R.id.tv_quality_no_data, "field 'tvQualityNoData'", TextView.class);
    target.ivQualityArrow = Utils.findRequiredViewAsType(source, R.id.iv_quality_arrow, "field 'ivQualityArrow'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.ll_sub_quality, "field 'llSubQuality' and method 'onViewClicked'");
    target.llSubQuality = Utils.castView(view, R.id.ll_sub_quality, "field 'llSubQuality'", LinearLayout.class);
    // Stored for unbind; its listener captures the activity just as the manufacture one does.
    view_ll_sub_quality = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Logistic section, same pattern of text, arrow and clickable header.
    target.tvOnLogisticNoData = Utils.findRequiredViewAsType(source, R.id.tv_on_logistic_no_data, "field 'tvOnLogisticNoData'", TextView.class);
    target.ivLogisticArrow = Utils.findRequiredViewAsType(source, R.id.iv_logistic_arrow, "field 'ivLogisticArrow'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.ll_sub_logistic, "field 'llSubLogistic' and method 'onViewClicked'");
    target.llSubLogistic = Utils.castView(view, R.id.ll_sub_logistic, "field 'llSubLogistic'", LinearLayout.class);
    view_ll_sub_logistic = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // On-site section, the last of the four headers that take clicks.
    target.tvOnSiteNoData = Utils.findRequiredViewAsType(source, R.id.tv_on_site_no_data, "field 'tvOnSiteNoData'", TextView.class);
    target.ivOnSiteArrow = Utils.findRequiredViewAsType(source, R.id.iv_on_site_arrow, "field 'ivOnSiteArrow'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.ll_sub_on_site, "field 'llSubOnSite' and method 'onViewClicked'");
    target.llSubOnSite = Utils.castView(view, R.id.ll_sub_on_site, "field 'llSubOnSite'", LinearLayout.class);
    view_ll_sub_on_site = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // From here on the fields get no listener in this binding and are only looked up; any click
    // handling for them lies outside this class.
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    // TitleEditView fields are cast to that class, so the layout must declare these ids with that
    // view type or binding throws.
    target.etManufactureCreateTime = Utils.findRequiredViewAsType(source, R.id.et_manufacture_create_time, "field 'etManufactureCreateTime'", TitleEditView.class);
    target.etManufactureDepartAndUser = Utils.findRequiredViewAsType(source, R.id.et_manufacture_depart_and_user, "field 'etManufactureDepartAndUser'", TitleEditView.class);
    target.etNumber = Utils.findRequiredViewAsType(source, R.id.et_number, "field 'etNumber'", TitleEditView.class);
    target.etName = Utils.findRequiredViewAsType(source, R.id.et_name, "field 'etName'", TitleEditView.class);
    target.etModel = Utils.findRequiredViewAsType(source, R.id.et_model, "field 'etModel'", TitleEditView.class);
    target.etRemark = Utils.findRequiredViewAsType(source, R.id.et_remark, "field 'etRemark'", TitleEditView.class);
    target.etFactoryDate = Utils.findRequiredViewAsType(source, R.id.et_factory_date, "field 'etFactoryDate'", TitleEditView.class);
    target.etStatus = Utils.findRequiredViewAsType(source, R.id.et_status, "field 'etStatus'", TitleEditView.class);
    // The add buttons are plain TextView fields and get no click listener here.
    target.btnOrderAddManufacture = Utils.findRequiredViewAsType(source, R.id.btn_order_add_manufacture, "field 'btnOrderAddManufacture'", TextView.class);
    target.llManufactures = Utils.findRequiredViewAsType(source, R.id.ll_manufactures, "field 'llManufactures'", LinearLayout.class);
    target.llQualitys = Utils.findRequiredViewAsType(source, R.id.ll_qualitys, "field 'llQualitys'", LinearLayout.class);
    target.btnOrderAddQuality = Utils.findRequiredViewAsType(source, R.id.btn_order_add_quality, "field 'btnOrderAddQuality'", TextView.class);
    target.etQualityCreateTime = Utils.findRequiredViewAsType(source, R.id.et_quality_create_time, "field 'etQualityCreateTime'", TitleEditView.class);
    target.etQualityDepartAndUser = Utils.findRequiredViewAsType(source, R.id.et_quality_depart_and_user, "field 'etQualityDepartAndUser'", TitleEditView.class);
    target.etLogisticCreateTime = Utils.findRequiredViewAsType(source, R.id.et_logistic_create_time, "field 'etLogisticCreateTime'", TitleEditView.class);
    target.etLogisticDepartAndUser = Utils.findRequiredViewAsType(source, R.id.et_logistic_depart_and_user, "field 'etLogisticDepartAndUser'", TitleEditView.class);
    target.btnOrderAddLogistic = Utils.findRequiredViewAsType(source, R.id.btn_order_add_logistic, "field 'btnOrderAddLogistic'", TextView.class);
    target.etOnSiteCreateTime = Utils.findRequiredViewAsType(source, R.id.et_on_site_create_time, "field 'etOnSiteCreateTime'", TitleEditView.class);
    target.etOnSiteDepartAndUser = Utils.findRequiredViewAsType(source, R.id.et_on_site_depart_and_user, "field 'etOnSiteDepartAndUser'", TitleEditView.class);
    target.btnOrderAddOnSite = Utils.findRequiredViewAsType(source, R.id.btn_order_add_on_site, "field 'btnOrderAddOnSite'", TextView.class);
    // The per-section number, done and content views follow, grouped by manufacture, quality,
    // logistic and on site, each checked for its declared type.
    target.tvManufactureNumberExplain = Utils.findRequiredViewAsType(source, R.id.tv_manufacture_number_explain, "field 'tvManufactureNumberExplain'", TextView.class);
    target.tvManufactureNumber = Utils.findRequiredViewAsType(source, R.id.tv_manufacture_number, "field 'tvManufactureNumber'", TextView.class);
    target.tvManufactureDone = Utils.findRequiredViewAsType(source, R.id.tv_manufacture_done, "field 'tvManufactureDone'", TextView.class);
    target.llProductManufactureContent = Utils.findRequiredViewAsType(source, R.id.ll_product_manufacture_content, "field 'llProductManufactureContent'", LinearLayout.class);
    target.btnShowManufactureList = Utils.findRequiredViewAsType(source, R.id.btn_show_manufacture_list, "field 'btnShowManufactureList'", TextView.class);
    target.llManufactureContent = Utils.findRequiredViewAsType(source, R.id.ll_manufacture_content, "field 'llManufactureContent'", LinearLayout.class);
    target.llEquipmentManufacture = Utils.findRequiredViewAsType(source, R.id.ll_equipment_manufacture, "field 'llEquipmentManufacture'", LinearLayout.class);
    target.tvPartQualityDone = Utils.findRequiredViewAsType(source, R.id.tv_part_quality_done, "field 'tvPartQualityDone'", TextView.class);
    target.tvQualityNumber = Utils.findRequiredViewAsType(source, R.id.tv_quality_number, "field 'tvQualityNumber'", TextView.class);
    target.tvQualityDone = Utils.findRequiredViewAsType(source, R.id.tv_quality_done, "field 'tvQualityDone'", TextView.class);
    target.llProductQualityContent = Utils.findRequiredViewAsType(source, R.id.ll_product_quality_content, "field 'llProductQualityContent'", LinearLayout.class);
    target.tvQualityNumberExplain = Utils.findRequiredViewAsType(source, R.id.tv_quality_number_explain, "field 'tvQualityNumberExplain'", TextView.class);
    target.btnQualityShow = Utils.findRequiredViewAsType(source, R.id.btn_quality_show, "field 'btnQualityShow'", TextView.class);
    target.llQualityContent = Utils.findRequiredViewAsType(source, R.id.ll_quality_content, "field 'llQualityContent'", LinearLayout.class);
    target.llEquipmentQuality = Utils.findRequiredViewAsType(source, R.id.ll_equipment_quality, "field 'llEquipmentQuality'", LinearLayout.class);
    target.tvLogisticNumber = Utils.findRequiredViewAsType(source, R.id.tv_logistic_number, "field 'tvLogisticNumber'", TextView.class);
    target.tvLogisticDone = Utils.findRequiredViewAsType(source, R.id.tv_logistic_done, "field 'tvLogisticDone'", TextView.class);
    target.llOtherContent = Utils.findRequiredViewAsType(source, R.id.ll_other_content, "field 'llOtherContent'", LinearLayout.class);
    target.tvLogisticNumberExplain = Utils.findRequiredViewAsType(source, R.id.tv_logistic_number_explain, "field 'tvLogisticNumberExplain'", TextView.class);
    target.btnLogisticShow = Utils.findRequiredViewAsType(source, R.id.btn_logistic_show, "field 'btnLogisticShow'", TextView.class);
    target.llLogisticTitle = Utils.findRequiredViewAsType(source, R.id.ll_logistic_title, "field 'llLogisticTitle'", LinearLayout.class);
    target.llLogisticContent = Utils.findRequiredViewAsType(source, R.id.ll_logistic_content, "field 'llLogisticContent'", LinearLayout.class);
    target.llEquipmentLogistic = Utils.findRequiredViewAsType(source, R.id.ll_equipment_logistic, "field 'llEquipmentLogistic'", LinearLayout.class);
    target.tvOnSiteNumber = Utils.findRequiredViewAsType(source, R.id.tv_on_site_number, "field 'tvOnSiteNumber'", TextView.class);
    target.tvOnSiteDone = Utils.findRequiredViewAsType(source, R.id.tv_on_site_done, "field 'tvOnSiteDone'", TextView.class);
    target.tvOnSiteNumberExplain = Utils.findRequiredViewAsType(source, R.id.tv_on_site_number_explain, "field 'tvOnSiteNumberExplain'", TextView.class);
    target.btnOnSiteShow = Utils.findRequiredViewAsType(source, R.id.btn_on_site_show, "field 'btnOnSiteShow'", TextView.class);
    target.llOnSiteTitle = Utils.findRequiredViewAsType(source, R.id.ll_on_site_title, "field 'llOnSiteTitle'", LinearLayout.class);
    target.llOnSiteContent = Utils.findRequiredViewAsType(source, R.id.ll_on_site_content, "field 'llOnSiteContent'", LinearLayout.class);
    target.llEquipmentOnSite = Utils.findRequiredViewAsType(source, R.id.ll_equipment_on_site, "field 'llEquipmentOnSite'", LinearLayout.class);
    // The title images of the logistic and on-site sections, bound last here and nulled last in
    // unbind.
    target.ivTitleLogistic = Utils.findRequiredViewAsType(source, R.id.iv_title_logistic, "field 'ivTitleLogistic'", ImageView.class);
    target.ivTitleOnSite = Utils.findRequiredViewAsType(source, R.id.iv_title_on_site, "field 'ivTitleOnSite'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    EquipmentLifeCycleActivity target = this.target;
    // A second call fails here rather than nulling the fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields, so the check above catches every later call.
    this.target = null;

    // Nulls every field the constructor assigned, in the same order, so the activity keeps no view
    // references after unbind; reading any of them later gives null.
    target.tvManufactureNoData = null;
    target.ivManufactureArrow = null;
    target.llSubManufacture = null;
    target.tvQualityNoData = null;
    target.ivQualityArrow = null;
    target.llSubQuality = null;
    target.tvOnLogisticNoData = null;
    target.ivLogisticArrow = null;
    target.llSubLogistic = null;
    target.tvOnSiteNoData = null;
    target.ivOnSiteArrow = null;
    target.llSubOnSite = null;
    target.toolbar = null;
    target.etManufactureCreateTime = null;
    target.etManufactureDepartAndUser = null;
    target.etNumber = null;
    target.etName = null;
    target.etModel = null;
    target.etRemark = null;
    target.etFactoryDate = null;
    target.etStatus = null;
    target.btnOrderAddManufacture = null;
    target.llManufactures = null;
    target.llQualitys = null;
    target.btnOrderAddQuality = null;
    target.etQualityCreateTime = null;
    target.etQualityDepartAndUser = null;
    target.etLogisticCreateTime = null;
    target.etLogisticDepartAndUser = null;
    target.btnOrderAddLogistic = null;
    target.etOnSiteCreateTime = null;
    target.etOnSiteDepartAndUser = null;
    target.btnOrderAddOnSite = null;
    target.tvManufactureNumberExplain = null;
    target.tvManufactureNumber = null;
    target.tvManufactureDone = null;
    target.llProductManufactureContent = null;
    target.btnShowManufactureList = null;
    target.llManufactureContent = null;
    target.llEquipmentManufacture = null;
    target.tvPartQualityDone = null;
    target.tvQualityNumber = null;
    target.tvQualityDone = null;
    target.llProductQualityContent = null;
    target.tvQualityNumberExplain = null;
    target.btnQualityShow = null;
    target.llQualityContent = null;
    target.llEquipmentQuality = null;
    target.tvLogisticNumber = null;
    target.tvLogisticDone = null;
    target.llOtherContent = null;
    target.tvLogisticNumberExplain = null;
    target.btnLogisticShow = null;
    target.llLogisticTitle = null;
    target.llLogisticContent = null;
    target.llEquipmentLogistic = null;
    target.tvOnSiteNumber = null;
    target.tvOnSiteDone = null;
    target.tvOnSiteNumberExplain = null;
    target.btnOnSiteShow = null;
    target.llOnSiteTitle = null;
    target.llOnSiteContent = null;
    target.llEquipmentOnSite = null;
    target.ivTitleLogistic = null;
    target.ivTitleOnSite = null;

    // Each header listener's inner class holds the activity, so it is detached before the stored
    // view is dropped; these pairs run in a different order than binding, but each pair stands
    // alone.
    view_ll_sub_manufacture.setOnClickListener(null);
    view_ll_sub_manufacture = null;
    view_ll_sub_logistic.setOnClickListener(null);
    view_ll_sub_logistic = null;
    view_ll_sub_on_site.setOnClickListener(null);
    view_ll_sub_on_site = null;
    view_ll_sub_quality.setOnClickListener(null);
    view_ll_sub_quality = null;
  }
}
