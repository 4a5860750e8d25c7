/*
 * Connects the fragment's layout to its annotated members. The constructor looks up 14 card views
 * in source by id, stores cv_order_management in the fragment's cvOrderManagement field and gives
 * every card a DebouncingOnClickListener that forwards to onViewClicked. Each view is kept in a
 * field so unbind can detach its listener. unbind works once: it drops the target reference first
 * and throws on any later call.
 */
package com.soltebex.common.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.CardView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.soltebex.A8.dherss.R;

public class ApplicationV3FragmentForZongShen_ViewBinding implements Unbinder {
  /**
   * The fragment that receives the bindings. It becomes null once unbind has run, which is how a
   * second unbind is detected.
   */
  private ApplicationV3FragmentForZongShen target;

  /**
   * Each card view is held only so unbind can remove its click listener.
   */
  private View viewOrderManagement;

  private View viewAlarm;

  private View viewAfterSale;

  private View viewMaintenance;

  private View viewOa;

  private View viewPowerStation;

  private View viewCloud;

  private View viewOrderSearch;

  private View viewReliability;

  private View viewPersonInfo;

  private View viewCloud2Cloud;

  private View viewQr;

  private View viewCompany;

  private View viewContact;

  /**
   * Must run on the UI thread with the inflated root as source. Every id must be present there or
   * findRequiredView throws, and the description string names the field or method in that error.
   */
  @UiThread
  public ApplicationV3FragmentForZongShen_ViewBinding(ApplicationV3FragmentForZongShen target,
      View source) {
    this.target = target;

    View view;
    // The only card also bound to a field: it is looked up, then checked as a CardView. The
    // assignment inside the call also keeps the view in the local for the listener below.
    target.cvOrderManagement = Utils.castView(view = Utils.findRequiredView(source, R.id.cv_order_management, "field 'cvOrderManagement' and method 'onViewClicked'"), R.id.cv_order_management, "field 'cvOrderManagement'", CardView.class);
    viewOrderManagement = view;
    // The debouncing listener drops rapid repeat clicks before doClick. All cards call the same
    // onViewClicked, which tells them apart by view id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.cv_alarm, "method 'onViewClicked'");
    viewAlarm = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.cv_after_sale, "method 'onViewClicked'");
    viewAfterSale = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.cv_maintenance, "method 'onViewClicked'");
    viewMaintenance = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.cv_oa, "method 'onViewClicked'");
    viewOa = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.cv_power_station, "method 'onViewClicked'");
    viewPowerStation = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.cv_cloud, "method 'onViewClicked'");
    viewCloud = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.cv_order_search, "method 'onViewClicked'");
    viewOrderSearch = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.cv_reliability, "method 'onViewClicked'");
    viewReliability = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.cv_person_info, "method 'onViewClicked'");
    viewPersonInfo = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.cv_cloud_2_cloud, "method 'onViewClicked'");
    viewCloud2Cloud = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.cv_qr, "method 'onViewClicked'");
    viewQr = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.cv_company, "method 'onViewClicked'");
    viewCompany = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.cv_contact, "method 'onViewClicked'");
    viewContact = view;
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
    ApplicationV3FragmentForZongShen target = this.target;
    // A second call finds target already null and fails here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The reference is dropped before the fields are reset, so the binding no longer holds the
    // fragment.
    this.target = null;

    // Nulls the fragment's field so it keeps no view after the view is destroyed.
    target.cvOrderManagement = null;

    // Each listener is detached and each view reference dropped, so the views no longer point at
    // this binding or the fragment.
    viewOrderManagement.setOnClickListener(null);
    viewOrderManagement = null;
    viewAlarm.setOnClickListener(null);
    viewAlarm = null;
    viewAfterSale.setOnClickListener(null);
    viewAfterSale = null;
    viewMaintenance.setOnClickListener(null);
    viewMaintenance = null;
    viewOa.setOnClickListener(null);
    viewOa = null;
    viewPowerStation.setOnClickListener(null);
    viewPowerStation = null;
    viewCloud.setOnClickListener(null);
    viewCloud = null;
    viewOrderSearch.setOnClickListener(null);
    viewOrderSearch = null;
    viewReliability.setOnClickListener(null);
    viewReliability = null;
    viewPersonInfo.setOnClickListener(null);
    viewPersonInfo = null;
    viewCloud2Cloud.setOnClickListener(null);
    viewCloud2Cloud = null;
    viewQr.setOnClickListener(null);
    viewQr = null;
    viewCompany.setOnClickListener(null);
    viewCompany = null;
    viewContact.setOnClickListener(null);
    viewContact = null;
  }
}
