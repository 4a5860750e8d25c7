/*
 * Ties ApplicationV3Fragment to views in its layout and sends every tap on them to the fragment's
 * single onViewClicked handler. The constructor looks up each view by resource id in source. Where
 * the fragment has a matching field, it stores the typed CardView or LinearLayout there. It also
 * keeps its own reference to each of the twenty clickable views so that unbind can detach their
 * listeners. An instance is single use: unbind drops the fragment reference first, so a second
 * call fails instead of clearing fields twice.
 */
package com.soltebex.common.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.CardView;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.soltebex.A8.dherss.R;

public class ApplicationV3Fragment_ViewBinding implements Unbinder {
  /**
   * Set once by the constructor and nulled by unbind; unbind uses null here as its only sign that
   * bindings were already cleared.
   */
  private ApplicationV3Fragment fragment;

  /**
   * Each view field below holds a clickable view only so unbind can remove its listener later;
   * none is read anywhere else in this class.
   */
  private View viewOrderManagement;

  private View viewAfterSale;

  private View viewOffline;

  private View viewOrganiationStructure;

  private View viewAlarm;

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

  private View viewInspectionWeibao;

  private View viewInspectionWeibaoRepair;

  private View viewInspectionDisWeibaoRepair;

  private View viewInspectionWeibaoNewDebug;

  /**
   * Every lookup here is required, so a layout lacking any listed id stops construction with an
   * exception and leaves the fragment partly bound.
   */
  @UiThread
  public ApplicationV3Fragment_ViewBinding(final ApplicationV3Fragment fragment, View source) {
    this.fragment = fragment;

    View view;
    // The description string only labels the error raised when the id is absent, naming both the
    // field and the click method that depend on it.
    view = Utils.findRequiredView(source, R.id.cv_order_management, "field 'cvOrderManagement' and method 'onViewClicked'");
    // castView checks the found view is a CardView, so changing this element's type in the layout
    // breaks binding at this line rather than at first use.
    fragment.cvOrderManagement = Utils.castView(view, R.id.cv_order_management, "field 'cvOrderManagement'", CardView.class);
    viewOrderManagement = view;
    // Debouncing listeners share one enabled flag, so after a tap on any card, further taps on any
    // card are dropped until the main thread re-enables them.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // All twenty cards call this same method, so the fragment must tell them apart by the id
        // of v; a new card needs a matching case there.
        fragment.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.cv_after_sale, "field 'cvAfterSale' and method 'onViewClicked'");
    fragment.cvAfterSale = Utils.castView(view, R.id.cv_after_sale, "field 'cvAfterSale'", CardView.class);
    viewAfterSale = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        fragment.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.cv_offline, "field 'cvOffline' and method 'onViewClicked'");
    fragment.cvOffline = Utils.castView(view, R.id.cv_offline, "field 'cvOffline'", CardView.class);
    viewOffline = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        fragment.onViewClicked(v);
      }
    });
    // These two layouts are stored but get no listener, so the binding keeps no reference of its
    // own to them and unbind only nulls the fragment fields.
    fragment.llInspectionZing = Utils.findRequiredViewAsType(source, R.id.ll_inspection_zing, "field 'llInspectionZing'", LinearLayout.class);
    fragment.llDiaryApplication = Utils.findRequiredViewAsType(source, R.id.ll_diary_application, "field 'llDiaryApplication'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.cv_organiation_structure, "field 'cvOrganiationStructure' and method 'onViewClicked'");
    fragment.cvOrganiationStructure = Utils.castView(view, R.id.cv_organiation_structure, "field 'cvOrganiationStructure'", CardView.class);
    viewOrganiationStructure = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        fragment.onViewClicked(v);
      }
    });
    // From here on the cards have no fragment field; only the click is wired, so the binding's
    // field is the sole reference that unbind can clear.
    view = Utils.findRequiredView(source, R.id.cv_alarm, "method 'onViewClicked'");
    viewAlarm = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        fragment.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.cv_maintenance, "method 'onViewClicked'");
    viewMaintenance = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        fragment.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.cv_oa, "method 'onViewClicked'");
    viewOa = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        fragment.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.cv_power_station, "method 'onViewClicked'");
    viewPowerStation = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        fragment.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.cv_cloud, "method 'onViewClicked'");
    viewCloud = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        fragment.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.cv_order_search, "method 'onViewClicked'");
    viewOrderSearch = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        fragment.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.cv_reliability, "method 'onViewClicked'");
    viewReliability = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        fragment.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.cv_person_info, "method 'onViewClicked'");
    viewPersonInfo = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        fragment.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.cv_cloud_2_cloud, "method 'onViewClicked'");
    viewCloud2Cloud = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        fragment.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.cv_qr, "method 'onViewClicked'");
    viewQr = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        fragment.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.cv_company, "method 'onViewClicked'");
    viewCompany = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        fragment.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.cv_contact, "method 'onViewClicked'");
    viewContact = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        fragment.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.cv_inspection_weibao, "method 'onViewClicked'");
    viewInspectionWeibao = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        fragment.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.cv_inspection_weibao_repair, "method 'onViewClicked'");
    viewInspectionWeibaoRepair = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        fragment.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.cv_inspection_dis_weibao_repair, "method 'onViewClicked'");
    viewInspectionDisWeibaoRepair = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        fragment.onViewClicked(v);
      }
    });
    // Adding another card means adding a field, a block like this one, and the matching listener
    // removal in unbind, or the listener outlives unbind.
    view = Utils.findRequiredView(source, R.id.cv_inspection_weibao_new_debug, "method 'onViewClicked'");
    viewInspectionWeibaoNewDebug = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        fragment.onViewClicked(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    // The field is copied to a local so it can be nulled at once while the fields of the copied
    // fragment are still cleared below.
    ApplicationV3Fragment fragment = this.fragment;
    if (fragment == null) {
      // On a second unbind this throws IllegalStateException before touching any view, since every
      // view field below would already be null and dereferencing it would fail.
      throw new IllegalStateException("Bindings already cleared.");
    }
    this.fragment = null;

    // Only the six fragment fields the constructor assigned are nulled; the fragment keeps no
    // other references from this binding.
    fragment.cvOrderManagement = null;
    fragment.cvAfterSale = null;
    fragment.cvOffline = null;
    fragment.llInspectionZing = null;
    fragment.llDiaryApplication = null;
    fragment.cvOrganiationStructure = null;

    // Each anonymous listener captures the fragment, so removing it stops the view from keeping
    // the fragment reachable; the field is nulled afterwards so the binding holds no view.
    viewOrderManagement.setOnClickListener(null);
    viewOrderManagement = null;
    viewAfterSale.setOnClickListener(null);
    viewAfterSale = null;
    viewOffline.setOnClickListener(null);
    viewOffline = null;
    viewOrganiationStructure.setOnClickListener(null);
    viewOrganiationStructure = null;
    viewAlarm.setOnClickListener(null);
    viewAlarm = null;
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
    viewInspectionWeibao.setOnClickListener(null);
    viewInspectionWeibao = null;
    viewInspectionWeibaoRepair.setOnClickListener(null);
    viewInspectionWeibaoRepair = null;
    viewInspectionDisWeibaoRepair.setOnClickListener(null);
    viewInspectionDisWeibaoRepair = null;
    // Unbind assumes the constructor completed, because every view field is dereferenced without a
    // null check.
    viewInspectionWeibaoNewDebug.setOnClickListener(null);
    viewInspectionWeibaoNewDebug = null;
  }
}
