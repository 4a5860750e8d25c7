/*
 * Connects a SubOnSiteFragment to its inflated layout. Required views are looked up by id, cast
 * and assigned to the fragment's fields, and five views get a listener that forwards clicks to
 * onViewClicked. The voucher button is clickable but has no field on the fragment, so it is held
 * only here, in viewOnSiteVoucher. unbind nulls every field, detaches all five listeners and may
 * run only once.
 */
package com.soltebex.order_form2.view.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.soltebex.A8.dherss.R;
import com.soltebex.common.view.MylistView;

public class SubOnSiteFragment_ViewBinding implements Unbinder {
  /**
   * Cleared by unbind; a null value marks the bindings as already released.
   */
  private SubOnSiteFragment target;

  /**
   * Each of these five View fields exists only so unbind can take the click listener off that
   * view.
   */
  private View viewOnSiteDone;

  private View viewOnSiteContent;

  private View viewOrderAddOnSite;

  private View viewOnSiteVoucher;

  private View viewOnSiteShow;

  /**
   * Runs on the main thread; every id here must exist in source, because a missing required view
   * makes the Utils call throw with the quoted description.
   */
  @UiThread
  public SubOnSiteFragment_ViewBinding(final SubOnSiteFragment target, View source) {
    this.target = target;

    View view;
    target.tvTop = Utils.findRequiredViewAsType(source, R.id.tv_top, "field 'tvTop'", TextView.class);
    target.tvBottom = Utils.findRequiredViewAsType(source, R.id.tv_bottom, "field 'tvBottom'", TextView.class);
    target.ivTitleOnSite = Utils.findRequiredViewAsType(source, R.id.iv_title_on_site, "field 'ivTitleOnSite'", ImageView.class);
    target.tvOnSiteNumber = Utils.findRequiredViewAsType(source, R.id.tv_on_site_number, "field 'tvOnSiteNumber'", TextView.class);
    target.tvOnSiteNumberExplain = Utils.findRequiredViewAsType(source, R.id.tv_on_site_number_explain, "field 'tvOnSiteNumberExplain'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_on_site_done, "field 'tvOnSiteDone' and method 'onViewClicked'");
    target.tvOnSiteDone = Utils.castView(view, R.id.tv_on_site_done, "field 'tvOnSiteDone'", TextView.class);
    viewOnSiteDone = view;
    // Debouncing drops further clicks until the main thread has handled the current one, so a
    // quick double tap reaches onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_order_add_on_site, "field 'btnOrderAddOnSite' and method 'onViewClicked'");
    target.btnOrderAddOnSite = Utils.castView(view, R.id.btn_order_add_on_site, "field 'btnOrderAddOnSite'", TextView.class);
    viewOrderAddOnSite = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.llOnSiteTitle = Utils.findRequiredViewAsType(source, R.id.ll_on_site_title, "field 'llOnSiteTitle'", LinearLayout.class);
    target.lvOnsite = Utils.findRequiredViewAsType(source, R.id.lv_onsite, "field 'lvOnsite'", MylistView.class);
    view = Utils.findRequiredView(source, R.id.btn_on_site_show, "field 'btnOnSiteShow' and method 'onViewClicked'");
    target.btnOnSiteShow = Utils.castView(view, R.id.btn_on_site_show, "field 'btnOnSiteShow'", TextView.class);
    viewOnSiteShow = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_on_site_content, "field 'llOnSiteContent' and method 'onViewClicked'");
    target.llOnSiteContent = Utils.castView(view, R.id.ll_on_site_content, "field 'llOnSiteContent'", LinearLayout.class);
    viewOnSiteContent = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.llOnSite = Utils.findRequiredViewAsType(source, R.id.ll_on_site, "field 'llOnSite'", LinearLayout.class);
    // Looked up only for its click, since the fragment declares no field for this button; the
    // description therefore names just the method.
    view = Utils.findRequiredView(source, R.id.btn_order_on_site_voucher, "method 'onViewClicked'");
    viewOnSiteVoucher = view;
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
    SubOnSiteFragment target = this.target;
    // Unbinding twice throws rather than repeating the cleanup.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields keeps the fragment from holding the destroyed view tree; the fragment
    // calls unbind from onDestroyView, so these fields are null between views.
    target.tvTop = null;
    target.tvBottom = null;
    target.ivTitleOnSite = null;
    target.tvOnSiteNumber = null;
    target.tvOnSiteNumberExplain = null;
    target.tvOnSiteDone = null;
    target.btnOrderAddOnSite = null;
    target.llOnSiteTitle = null;
    target.lvOnsite = null;
    target.btnOnSiteShow = null;
    target.llOnSiteContent = null;
    target.llOnSite = null;

    // Removing the listeners drops each view's reference to its anonymous listener, which captures
    // the fragment.
    viewOnSiteDone.setOnClickListener(null);
    viewOnSiteDone = null;
    viewOrderAddOnSite.setOnClickListener(null);
    viewOrderAddOnSite = null;
    viewOnSiteShow.setOnClickListener(null);
    viewOnSiteShow = null;
    viewOnSiteContent.setOnClickListener(null);
    viewOnSiteContent = null;
    viewOnSiteVoucher.setOnClickListener(null);
    viewOnSiteVoucher = null;
  }
}
