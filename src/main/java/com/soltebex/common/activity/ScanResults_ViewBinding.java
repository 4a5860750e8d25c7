/*
 * Connects ScanResults's twelve view fields to their layout views and sends clicks on the details
 * button to ScanResults.OnClick(View). The constructor finds every view under a source view and
 * keeps the one clickable view in viewMoreDetails. unbind() nulls the fields, removes that
 * listener and may run only once.
 */
package com.soltebex.common.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.soltebex.A8.dherss.R;

public class ScanResults_ViewBinding implements Unbinder {
  private ScanResults target;

  /**
   * Held only so unbind() can clear the click listener.
   */
  private View viewMoreDetails;

  @UiThread
  public ScanResults_ViewBinding(ScanResults target) {
    // Searches from the window's decor view, so any view in the content layout can be found.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ScanResults_ViewBinding(final ScanResults target, View source) {
    this.target = target;

    View view;
    // Each required lookup throws IllegalStateException if the layout lacks the id or the view is
    // not a TextView, so a mismatched layout fails here rather than in parseScanResult().
    target.results_Serial_No = Utils.findRequiredViewAsType(source, R.id.results_Serial_No, "field 'results_Serial_No'", TextView.class);
    target.tv_GensetName = Utils.findRequiredViewAsType(source, R.id.tv_GensetName, "field 'tv_GensetName'", TextView.class);
    target.results_RatedPower = Utils.findRequiredViewAsType(source, R.id.results_RatedPower, "field 'results_RatedPower'", TextView.class);
    target.results_Frequency = Utils.findRequiredViewAsType(source, R.id.results_Frequency, "field 'results_Frequency'", TextView.class);
    target.tv_ResponsibleCompany = Utils.findRequiredViewAsType(source, R.id.tv_ResponsibleCompany, "field 'tv_ResponsibleCompany'", TextView.class);
    target.tv_ResponsiblePerson = Utils.findRequiredViewAsType(source, R.id.tv_ResponsiblePerson, "field 'tv_ResponsiblePerson'", TextView.class);
    target.tv_ResponsiblePhone = Utils.findRequiredViewAsType(source, R.id.tv_ResponsiblePhone, "field 'tv_ResponsiblePhone'", TextView.class);
    target.tv_MaintenanceCompany = Utils.findRequiredViewAsType(source, R.id.tv_MaintenanceCompany, "field 'tv_MaintenanceCompany'", TextView.class);
    target.tv_ContactsPerson = Utils.findRequiredViewAsType(source, R.id.tv_ContactsPerson, "field 'tv_ContactsPerson'", TextView.class);
    target.tv_ContactsPhone = Utils.findRequiredViewAsType(source, R.id.tv_ContactsPhone, "field 'tv_ContactsPhone'", TextView.class);
    // The details button is a LinearLayout. It is first found as a plain View so the same
    // reference can also receive the click listener.
    view = Utils.findRequiredView(source, R.id.more_details_btn, "field 'more_details_btn' and method 'OnClick'");
    target.more_details_btn = Utils.castView(view, R.id.more_details_btn, "field 'more_details_btn'", LinearLayout.class);
    viewMoreDetails = view;
    // The debouncing listener ignores rapid repeat taps, so OnClick cannot start the equipment
    // screen twice from one double tap.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.OnClick(v);
      }
    });
    target.tv_InspectionCardNumber = Utils.findRequiredViewAsType(source, R.id.tv_InspectionCardNumber, "field 'tv_InspectionCardNumber'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ScanResults target = this.target;
    // Clearing target before nulling the fields makes a second unbind() throw instead of failing
    // partway through.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.results_Serial_No = null;
    target.tv_GensetName = null;
    target.results_RatedPower = null;
    target.results_Frequency = null;
    target.tv_ResponsibleCompany = null;
    target.tv_ResponsiblePerson = null;
    target.tv_ResponsiblePhone = null;
    target.tv_MaintenanceCompany = null;
    target.tv_ContactsPerson = null;
    target.tv_ContactsPhone = null;
    target.more_details_btn = null;
    target.tv_InspectionCardNumber = null;

    // The listener is removed before the reference is dropped, so the view no longer holds a
    // listener that refers to ScanResults.
    viewMoreDetails.setOnClickListener(null);
    viewMoreDetails = null;
  }
}
