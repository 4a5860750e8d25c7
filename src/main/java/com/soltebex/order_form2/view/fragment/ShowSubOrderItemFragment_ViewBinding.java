/*
 * Binds the views of a sub-order item layout into fields of ShowSubOrderItemFragment and releases
 * them again. The constructor finds each bound id in the source view, casts it to the declared
 * type and assigns it to the fragment. Four clickable views also get a debouncing listener that
 * forwards the clicked view to the fragment's onViewClicked, and this object keeps those four so
 * unbind can remove their listeners. unbind nulls the fragment's view fields and the kept views,
 * and a second call throws.
 */
package com.soltebex.order_form2.view.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.soltebex.A8.dherss.R;
import com.soltebex.common.view.TitleEditView;

/**
 * Holds the fragment only between construction and unbind; a null target marks the bindings as
 * already released.
 */
public class ShowSubOrderItemFragment_ViewBinding implements Unbinder {
  private ShowSubOrderItemFragment target;

  /**
   * Clickable views are kept here, apart from the fragment fields, because unbind nulls those
   * fields first and still needs these references to detach the listeners.
   */
  private View viewBtnAddMoney;

  private View viewLlMoney;

  private View viewLlBom;

  private View viewRlSubOrderBrief;

  @UiThread
  public ShowSubOrderItemFragment_ViewBinding(final ShowSubOrderItemFragment target, View source) {
    this.target = target;

    // Reused for each clickable view: it holds the untyped view while that view is cast into the
    // fragment field and stored for unbind.
    View view;
    target.tvNumber = Utils.findRequiredViewAsType(source, R.id.tv_number, "field 'tvNumber'", TextView.class);
    target.etProductNo = Utils.findRequiredViewAsType(source, R.id.et_product_no, "field 'etProductNo'", TitleEditView.class);
    target.etProductName = Utils.findRequiredViewAsType(source, R.id.et_product_name, "field 'etProductName'", TitleEditView.class);
    target.etModelSpecifications = Utils.findRequiredViewAsType(source, R.id.et_model_specifications, "field 'etModelSpecifications'", TitleEditView.class);
    target.etProductNumber = Utils.findRequiredViewAsType(source, R.id.et_product_number, "field 'etProductNumber'", TitleEditView.class);
    target.tvOrderTime = Utils.findRequiredViewAsType(source, R.id.tv_order_time, "field 'tvOrderTime'", TitleEditView.class);
    target.tvWarrantyMonth = Utils.findRequiredViewAsType(source, R.id.tv_warranty_month, "field 'tvWarrantyMonth'", TitleEditView.class);
    target.etSubOrderContent = Utils.findRequiredViewAsType(source, R.id.et_sub_order_content, "field 'etSubOrderContent'", TitleEditView.class);
    target.llSubOrderBrief = Utils.findRequiredViewAsType(source, R.id.ll_sub_order_brief, "field 'llSubOrderBrief'", LinearLayout.class);
    target.tvSubOrderHint = Utils.findRequiredViewAsType(source, R.id.tv_sub_order_hint, "field 'tvSubOrderHint'", TextView.class);
    // The description names both the field and the click method, so a missing view reports both
    // bindings that depend on it.
    view = Utils.findRequiredView(source, R.id.rl_sub_order_brief, "field 'rlSubOrderBrief' and method 'onViewClicked'");
    target.rlSubOrderBrief = Utils.castView(view, R.id.rl_sub_order_brief, "field 'rlSubOrderBrief'", RelativeLayout.class);
    viewRlSubOrderBrief = view;
    // The debouncing listener ignores clicks that arrive before the main thread runs the re-enable
    // step posted by the previous click, so a fast double tap reaches onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.tvBom = Utils.findRequiredViewAsType(source, R.id.tv_bom, "field 'tvBom'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_bom, "field 'llBom' and method 'onViewClicked'");
    target.llBom = Utils.castView(view, R.id.ll_bom, "field 'llBom'", LinearLayout.class);
    viewLlBom = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.tvBomHint = Utils.findRequiredViewAsType(source, R.id.tv_bom_hint, "field 'tvBomHint'", TextView.class);
    // Like the other three clickable views, the add-money button passes itself to the same
    // onViewClicked, so the fragment can only tell them apart by the view it receives.
    view = Utils.findRequiredView(source, R.id.btn_add_money, "field 'btnAddMoney' and method 'onViewClicked'");
    target.btnAddMoney = Utils.castView(view, R.id.btn_add_money, "field 'btnAddMoney'", ImageView.class);
    viewBtnAddMoney = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.tvTotalMoney = Utils.findRequiredViewAsType(source, R.id.tv_total_money, "field 'tvTotalMoney'", TextView.class);
    target.tevDepositPer = Utils.findRequiredViewAsType(source, R.id.tev_deposit_per, "field 'tevDepositPer'", TitleEditView.class);
    target.tevDeliverPer = Utils.findRequiredViewAsType(source, R.id.tev_deliver_per, "field 'tevDeliverPer'", TitleEditView.class);
    target.tevOnSitePer = Utils.findRequiredViewAsType(source, R.id.tev_on_site_per, "field 'tevOnSitePer'", TitleEditView.class);
    target.tevAfterSalePer = Utils.findRequiredViewAsType(source, R.id.tev_after_sale_per, "field 'tevAfterSalePer'", TitleEditView.class);
    target.tvDeposit = Utils.findRequiredViewAsType(source, R.id.tv_deposit, "field 'tvDeposit'", TextView.class);
    target.tvDeliver = Utils.findRequiredViewAsType(source, R.id.tv_deliver, "field 'tvDeliver'", TextView.class);
    target.tvOnSite = Utils.findRequiredViewAsType(source, R.id.tv_on_site, "field 'tvOnSite'", TextView.class);
    target.tvAfterSale = Utils.findRequiredViewAsType(source, R.id.tv_after_sale, "field 'tvAfterSale'", TextView.class);
    target.tvDepositDate = Utils.findRequiredViewAsType(source, R.id.tv_deposit_date, "field 'tvDepositDate'", TextView.class);
    target.tvDeliverDate = Utils.findRequiredViewAsType(source, R.id.tv_deliver_date, "field 'tvDeliverDate'", TextView.class);
    target.tvOnSiteDate = Utils.findRequiredViewAsType(source, R.id.tv_on_site_date, "field 'tvOnSiteDate'", TextView.class);
    target.tvAfterSaleDate = Utils.findRequiredViewAsType(source, R.id.tv_after_sale_date, "field 'tvAfterSaleDate'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_money, "field 'llMoney' and method 'onViewClicked'");
    target.llMoney = Utils.castView(view, R.id.ll_money, "field 'llMoney'", LinearLayout.class);
    viewLlMoney = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.tvMoneyHint = Utils.findRequiredViewAsType(source, R.id.tv_money_hint, "field 'tvMoneyHint'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ShowSubOrderItemFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvNumber = null;
    target.etProductNo = null;
    target.etProductName = null;
    target.etModelSpecifications = null;
    target.etProductNumber = null;
    target.tvOrderTime = null;
    target.tvWarrantyMonth = null;
    target.etSubOrderContent = null;
    target.llSubOrderBrief = null;
    target.tvSubOrderHint = null;
    target.rlSubOrderBrief = null;
    target.tvBom = null;
    target.llBom = null;
    target.tvBomHint = null;
    target.btnAddMoney = null;
    target.tvTotalMoney = null;
    target.tevDepositPer = null;
    target.tevDeliverPer = null;
    target.tevOnSitePer = null;
    target.tevAfterSalePer = null;
    target.tvDeposit = null;
    target.tvDeliver = null;
    target.tvOnSite = null;
    target.tvAfterSale = null;
    target.tvDepositDate = null;
    target.tvDeliverDate = null;
    target.tvOnSiteDate = null;
    target.tvAfterSaleDate = null;
    target.llMoney = null;
    target.tvMoneyHint = null;

    // Removing each listener drops the anonymous listener, which holds the fragment, from views
    // that may outlive this binding.
    viewRlSubOrderBrief.setOnClickListener(null);
    viewRlSubOrderBrief = null;
    viewLlBom.setOnClickListener(null);
    viewLlBom = null;
    viewBtnAddMoney.setOnClickListener(null);
    viewBtnAddMoney = null;
    viewLlMoney.setOnClickListener(null);
    viewLlMoney = null;
  }
}
