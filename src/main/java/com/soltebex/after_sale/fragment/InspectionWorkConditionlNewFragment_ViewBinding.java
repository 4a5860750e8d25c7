/*
 * Wires the views of an inspection work-condition form into InspectionWorkConditionlNewFragment.
 * The constructor finds eleven views in the inflated source view and stores them in the fragment's
 * fields. For four of those views it also installs a click listener that forwards to the
 * fragment's onViewClicked. unbind undoes this: it clears the fragment's fields, detaches the four
 * listeners and drops its own view references. The constructor runs once on a freshly inflated
 * view before the fragment uses those fields, and unbind may run at most once after that.
 */
package com.soltebex.after_sale.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.soltebex.A8.dherss.R;

public class InspectionWorkConditionlNewFragment_ViewBinding implements Unbinder {
  /**
   * The fragment being bound. It is non-null from construction until unbind, which relies on that
   * to detect a second call.
   */
  private InspectionWorkConditionlNewFragment target;

  /**
   * These four fields keep the clickable views, so unbind can still remove their listeners after
   * it has cleared the fragment's own references.
   */
  private View phasesView;

  private View waterView;

  private View oilQualityView;

  private View machineOilView;

  /**
   * Each lookup throws if the id is missing from source or the view has the wrong type, and the
   * quoted description names the field in that error message.
   */
  @UiThread
  public InspectionWorkConditionlNewFragment_ViewBinding(
      final InspectionWorkConditionlNewFragment target, View source) {
    this.target = target;

    // Reused for each clickable view. The untyped lookup lets the same View be cast into the
    // field, remembered and given a listener.
    View view;
    target.etGenstInspectionWorkConditionTime = Utils.findRequiredViewAsType(source, R.id.et_genst_inspection_work_condition_time, "field 'etGenstInspectionWorkConditionTime'", EditText.class);
    view = Utils.findRequiredView(source, R.id.et_genst_inspection_work_condition_phases, "field 'etGenstInspectionWorkConditionPhases' and method 'onViewClicked'");
    // Unlike the plain input fields, this field is typed TextView, and castView throws if the
    // layout supplies something that is not a TextView.
    target.etGenstInspectionWorkConditionPhases = Utils.castView(view, R.id.et_genst_inspection_work_condition_phases, "field 'etGenstInspectionWorkConditionPhases'", TextView.class);
    phasesView = view;
    // DebouncingOnClickListener drops a click that arrives while an earlier click is still
    // pending, so a double tap reaches onViewClicked once. The clicked view is passed through, so
    // the fragment can tell the four sources apart by id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.et_genst_inspection_work_condition_water, "field 'etGenstInspectionWorkConditionWater' and method 'onViewClicked'");
    target.etGenstInspectionWorkConditionWater = Utils.castView(view, R.id.et_genst_inspection_work_condition_water, "field 'etGenstInspectionWorkConditionWater'", TextView.class);
    waterView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    // Plain input fields get one typed lookup and no listener, so unbind only has to null them.
    target.etGenstInspectionWorkConditionValtage = Utils.findRequiredViewAsType(source, R.id.et_genst_inspection_work_condition_valtage, "field 'etGenstInspectionWorkConditionValtage'", EditText.class);
    view = Utils.findRequiredView(source, R.id.et_genst_inspection_work_condition_oil_quality, "field 'etGenstInspectionWorkConditionOilQuality' and method 'onViewClicked'");
    target.etGenstInspectionWorkConditionOilQuality = Utils.castView(view, R.id.et_genst_inspection_work_condition_oil_quality, "field 'etGenstInspectionWorkConditionOilQuality'", TextView.class);
    oilQualityView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.etGenstInspectionWorkConditionTate = Utils.findRequiredViewAsType(source, R.id.et_genst_inspection_work_condition_tate, "field 'etGenstInspectionWorkConditionTate'", EditText.class);
    view = Utils.findRequiredView(source, R.id.et_genst_inspection_work_condition_machine_oil, "field 'etGenstInspectionWorkConditionMachineOil' and method 'onViewClicked'");
    target.etGenstInspectionWorkConditionMachineOil = Utils.castView(view, R.id.et_genst_inspection_work_condition_machine_oil, "field 'etGenstInspectionWorkConditionMachineOil'", TextView.class);
    machineOilView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.etGenstInspectionWorkConditionSpeed = Utils.findRequiredViewAsType(source, R.id.et_genst_inspection_work_condition_speed, "field 'etGenstInspectionWorkConditionSpeed'", EditText.class);
    target.etGenstInspectionWorkConditionMachineIa = Utils.findRequiredViewAsType(source, R.id.et_genst_inspection_work_condition_machine_ia, "field 'etGenstInspectionWorkConditionMachineIa'", EditText.class);
    target.etGenstInspectionWorkConditionIb = Utils.findRequiredViewAsType(source, R.id.et_genst_inspection_work_condition_ib, "field 'etGenstInspectionWorkConditionIb'", EditText.class);
    target.etGenstInspectionWorkConditionIc = Utils.findRequiredViewAsType(source, R.id.et_genst_inspection_work_condition_ic, "field 'etGenstInspectionWorkConditionIc'", EditText.class);
  }

  /**
   * Subclasses that override unbind must call this one, or the fields and listeners stay attached.
   */
  @Override
  @CallSuper
  public void unbind() {
    InspectionWorkConditionlNewFragment target = this.target;
    // A second unbind fails here, before it can reach the view fields that were already nulled.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After this the fragment must not touch these fields until it is bound again, because they no
    // longer point at the old view hierarchy.
    target.etGenstInspectionWorkConditionTime = null;
    target.etGenstInspectionWorkConditionPhases = null;
    target.etGenstInspectionWorkConditionWater = null;
    target.etGenstInspectionWorkConditionValtage = null;
    target.etGenstInspectionWorkConditionOilQuality = null;
    target.etGenstInspectionWorkConditionTate = null;
    target.etGenstInspectionWorkConditionMachineOil = null;
    target.etGenstInspectionWorkConditionSpeed = null;
    target.etGenstInspectionWorkConditionMachineIa = null;
    target.etGenstInspectionWorkConditionIb = null;
    target.etGenstInspectionWorkConditionIc = null;

    // Removing each listener also releases the fragment, because every anonymous listener captured
    // target.
    phasesView.setOnClickListener(null);
    phasesView = null;
    waterView.setOnClickListener(null);
    waterView = null;
    oilQualityView.setOnClickListener(null);
    oilQualityView = null;
    machineOilView.setOnClickListener(null);
    machineOilView = null;
  }
}
