/*
 * Connects AddMoneyPlanActivity's annotated fields to views from its layout, and routes clicks on
 * the submit and comment buttons to onViewClicked. ButterKnife.bind(this) in the activity creates
 * it with the window's decor view as the lookup root. unbind clears every field and both
 * listeners, and may run only once.
 */
package com.soltebex.order_form2.view.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.soltebex.A8.dherss.R;
import com.soltebex.common.view.TitleEditView;

public class AddMoneyPlanActivity_ViewBinding implements Unbinder {
  /**
   * Cleared by unbind, which is how a second unbind is detected.
   */
  private AddMoneyPlanActivity target;

  /**
   * The clickable views are kept so that unbind can detach their listeners after the target's
   * fields are nulled.
   */
  private View viewSubmit;

  private View viewComment;

  @UiThread
  public AddMoneyPlanActivity_ViewBinding(AddMoneyPlanActivity target) {
    // Searches the whole window, so setContentView must have run before binding, as it does in
    // onCreate.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AddMoneyPlanActivity_ViewBinding(final AddMoneyPlanActivity target, View source) {
    this.target = target;

    View view;
    // Each lookup throws when the id is missing from the layout or the view has another type, and
    // names the field in the message. The toolbar id comes from the picture library's R class, not
    // the app's.
    target.toolbar = Utils.findRequiredViewAsType(source, com.luck.picture.lib.R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.tvTotalMoney = Utils.findRequiredViewAsType(source, R.id.tv_total_money, "field 'tvTotalMoney'", TextView.class);
    target.tvTotalMoneyRemainPercent = Utils.findRequiredViewAsType(source, R.id.tv_total_money_remain_percent, "field 'tvTotalMoneyRemainPercent'", TextView.class);
    target.tevDepositPer = Utils.findRequiredViewAsType(source, R.id.tev_deposit_per, "field 'tevDepositPer'", TitleEditView.class);
    target.ivSwitch = Utils.findRequiredViewAsType(source, R.id.iv_switch, "field 'ivSwitch'", ImageView.class);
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
    // Submit and comment share one handler, which tells them apart by view id. The debouncing
    // listener ignores rapid repeated clicks, so one quick double tap does not submit twice.
    view = Utils.findRequiredView(source, R.id.btn_submit, "field 'btnSubmit' and method 'onViewClicked'");
    target.btnSubmit = Utils.castView(view, R.id.btn_submit, "field 'btnSubmit'", TextView.class);
    viewSubmit = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_comment, "field 'btnComment' and method 'onViewClicked'");
    target.btnComment = Utils.castView(view, R.id.btn_comment, "field 'btnComment'", TextView.class);
    viewComment = view;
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
    AddMoneyPlanActivity target = this.target;
    // A second call throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbar = null;
    target.tvTotalMoney = null;
    target.tvTotalMoneyRemainPercent = null;
    target.tevDepositPer = null;
    target.ivSwitch = null;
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
    target.btnSubmit = null;
    target.btnComment = null;

    // Removing the listeners releases the anonymous classes, which capture target and so keep the
    // activity reachable from the views.
    viewSubmit.setOnClickListener(null);
    viewSubmit = null;
    viewComment.setOnClickListener(null);
    viewComment = null;
  }
}
