/*
 * Binds MonitorApplicationFrag's views for ButterKnife: the constructor looks up each view id in
 * source, stores the typed view in the fragment's field, and attaches a debounced click listener
 * that forwards to onViewClicked. Clickable views are also kept here so unbind can detach their
 * listeners, including cv_scan_add_genset, which has no field on the fragment. unbind clears the
 * fragment fields and listeners, and a second call throws.
 */
package com.soltebex.common.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.CardView;
import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.jude.rollviewpager.RollPagerView;
import com.soltebex.A8.dherss.R;

public class MonitorApplicationFrag_ViewBinding implements Unbinder {
  /**
   * Non-null only between construction and unbind; unbind uses null as its already-cleared marker.
   */
  private MonitorApplicationFrag target;

  /**
   * Kept so unbind can remove the listener after the fragment field is nulled.
   */
  private View viewOrganiationStructure;

  private View viewQr;

  private View viewGensetMonitor;

  private View viewOa;

  private View viewMaintenance;

  private View viewAfterSale;

  private View viewPersonInfo;

  private View viewPushManager;

  private View viewCompany;

  private View viewCloud;

  private View viewScanAddGenset;

  /**
   * Must run on the UI thread; a missing required id makes Utils throw, so the layout must contain
   * every id listed here.
   */
  @UiThread
  public MonitorApplicationFrag_ViewBinding(final MonitorApplicationFrag target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.cv_organiation_structure, "field 'cvOrganiationStructure' and method 'onViewClicked'");
    target.cvOrganiationStructure = Utils.castView(view, R.id.cv_organiation_structure, "field 'cvOrganiationStructure'", CardView.class);
    viewOrganiationStructure = view;
    // The debouncing listener collapses rapid repeated taps into one onViewClicked call, so a
    // double tap opens a screen once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // The banner and QR image have no click handler, so they are bound by type without a stored
    // view.
    target.vpBanner = Utils.findRequiredViewAsType(source, R.id.vp_banner, "field 'vpBanner'", RollPagerView.class);
    target.ivQr = Utils.findRequiredViewAsType(source, R.id.iv_qr, "field 'ivQr'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.cv_qr, "field 'cvQr' and method 'onViewClicked'");
    target.cvQr = Utils.castView(view, R.id.cv_qr, "field 'cvQr'", CardView.class);
    viewQr = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.cv_genset_monitor, "field 'cvGensetMonitor' and method 'onViewClicked'");
    target.cvGensetMonitor = Utils.castView(view, R.id.cv_genset_monitor, "field 'cvGensetMonitor'", CardView.class);
    viewGensetMonitor = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.cv_oa, "field 'cvOa' and method 'onViewClicked'");
    target.cvOa = Utils.castView(view, R.id.cv_oa, "field 'cvOa'", CardView.class);
    viewOa = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.cv_maintenance, "field 'cvMaintenance' and method 'onViewClicked'");
    target.cvMaintenance = Utils.castView(view, R.id.cv_maintenance, "field 'cvMaintenance'", CardView.class);
    viewMaintenance = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.cv_after_sale, "field 'cvAfterSale' and method 'onViewClicked'");
    target.cvAfterSale = Utils.castView(view, R.id.cv_after_sale, "field 'cvAfterSale'", CardView.class);
    viewAfterSale = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.cv_person_info, "field 'cvPersonInfo' and method 'onViewClicked'");
    target.cvPersonInfo = Utils.castView(view, R.id.cv_person_info, "field 'cvPersonInfo'", CardView.class);
    viewPersonInfo = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.cv_push_manager, "field 'cvPushManager' and method 'onViewClicked'");
    target.cvPushManager = Utils.castView(view, R.id.cv_push_manager, "field 'cvPushManager'", CardView.class);
    viewPushManager = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.cv_company, "field 'cvCompany' and method 'onViewClicked'");
    target.cvCompany = Utils.castView(view, R.id.cv_company, "field 'cvCompany'", CardView.class);
    viewCompany = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.cv_cloud, "field 'cvCloud' and method 'onViewClicked'");
    target.cvCloud = Utils.castView(view, R.id.cv_cloud, "field 'cvCloud'", CardView.class);
    viewCloud = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // A click target only: the fragment declares no field for this id, so only the local view
    // reference is kept.
    view = Utils.findRequiredView(source, R.id.cv_scan_add_genset, "method 'onViewClicked'");
    viewScanAddGenset = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  /**
   * Subclasses overriding unbind must call this implementation.
   */
  @Override
  @CallSuper
  public void unbind() {
    MonitorApplicationFrag target = this.target;
    // Clearing target first makes a repeated unbind throw instead of running twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Drops the fragment's view references so the destroyed view hierarchy is no longer reachable
    // through the fragment.
    target.cvOrganiationStructure = null;
    target.vpBanner = null;
    target.ivQr = null;
    target.cvQr = null;
    target.cvGensetMonitor = null;
    target.cvOa = null;
    target.cvMaintenance = null;
    target.cvAfterSale = null;
    target.cvPersonInfo = null;
    target.cvPushManager = null;
    target.cvCompany = null;
    target.cvCloud = null;

    // Listeners are removed through the stored views, since the fragment fields were just nulled
    // and can no longer reach them.
    viewOrganiationStructure.setOnClickListener(null);
    viewOrganiationStructure = null;
    viewQr.setOnClickListener(null);
    viewQr = null;
    viewGensetMonitor.setOnClickListener(null);
    viewGensetMonitor = null;
    viewOa.setOnClickListener(null);
    viewOa = null;
    viewMaintenance.setOnClickListener(null);
    viewMaintenance = null;
    viewAfterSale.setOnClickListener(null);
    viewAfterSale = null;
    viewPersonInfo.setOnClickListener(null);
    viewPersonInfo = null;
    viewPushManager.setOnClickListener(null);
    viewPushManager = null;
    viewCompany.setOnClickListener(null);
    viewCompany = null;
    viewCloud.setOnClickListener(null);
    viewCloud = null;
    viewScanAddGenset.setOnClickListener(null);
    viewScanAddGenset = null;
  }
}
