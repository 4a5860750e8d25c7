/*
 * Binds the views of the maintenance form layout to fields of FillInTheMaintenanceFormActivity,
 * and later clears those fields. The constructor looks up each view by id under a root view and
 * assigns it to the matching activity field. unbind nulls those same fields and the kept target,
 * so the activity stops referencing the views. The only state here is the target reference, which
 * also shows whether bindings are live: construction must come first, and unbind can succeed only
 * once.
 */
package com.soltebex.user.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.soltebex.A8.dherss.R;

public class FillInTheMaintenanceFormActivity_ViewBinding implements Unbinder {
  /**
   * Activity whose fields are filled. It is set on construction and cleared by unbind, so a null
   * here means the bindings were already released.
   */
  private FillInTheMaintenanceFormActivity target;

  /**
   * Convenience constructor that binds against the activity window's decor view. The content
   * layout must already be set, or the required lookups below find nothing and fail.
   */
  @UiThread
  public FillInTheMaintenanceFormActivity_ViewBinding(FillInTheMaintenanceFormActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Every lookup here is required. If an id is missing under source, or its view is not of the
   * requested class, ButterKnife throws using the quoted field description. The layout must
   * therefore contain all 29 views with matching types.
   */
  @UiThread
  public FillInTheMaintenanceFormActivity_ViewBinding(FillInTheMaintenanceFormActivity target,
      View source) {
    this.target = target;

    target.mTvCancel = Utils.findRequiredViewAsType(source, R.id.tv_cancel, "field 'mTvCancel'", TextView.class);
    target.mTvCommit = Utils.findRequiredViewAsType(source, R.id.tv_commit, "field 'mTvCommit'", TextView.class);
    target.mEtUserName = Utils.findRequiredViewAsType(source, R.id.et_user_name, "field 'mEtUserName'", EditText.class);
    target.mEtRepairPerson = Utils.findRequiredViewAsType(source, R.id.et_repair_person, "field 'mEtRepairPerson'", EditText.class);
    target.mEtReporterPhone = Utils.findRequiredViewAsType(source, R.id.et_reporter_phone, "field 'mEtReporterPhone'", EditText.class);
    target.mEtFieldPerson = Utils.findRequiredViewAsType(source, R.id.et_field_person, "field 'mEtFieldPerson'", EditText.class);
    target.mEtFieldPersonPhone = Utils.findRequiredViewAsType(source, R.id.et_field_person_phone, "field 'mEtFieldPersonPhone'", EditText.class);
    target.mEtCountry = Utils.findRequiredViewAsType(source, R.id.et_country, "field 'mEtCountry'", EditText.class);
    target.mEtCity = Utils.findRequiredViewAsType(source, R.id.et_city, "field 'mEtCity'", EditText.class);
    target.mEtServiceAddress = Utils.findRequiredViewAsType(source, R.id.et_service_address, "field 'mEtServiceAddress'", EditText.class);
    // Service completion time, production date, failure time and the other tv_ ids are bound as
    // TextView while their neighbours are EditText. The declared field types in the activity must
    // match these classes.
    target.mTvServiceCompletionTime = Utils.findRequiredViewAsType(source, R.id.tv_service_completion_time, "field 'mTvServiceCompletionTime'", TextView.class);
    target.mEtUnitBrand = Utils.findRequiredViewAsType(source, R.id.et_unit_brand, "field 'mEtUnitBrand'", EditText.class);
    target.mEtEquipmentModel = Utils.findRequiredViewAsType(source, R.id.et_equipment_model, "field 'mEtEquipmentModel'", EditText.class);
    target.mEtFactoryNumber = Utils.findRequiredViewAsType(source, R.id.et_factory_number, "field 'mEtFactoryNumber'", EditText.class);
    target.mEtPower = Utils.findRequiredViewAsType(source, R.id.et_power, "field 'mEtPower'", EditText.class);
    target.mTvProductionDate = Utils.findRequiredViewAsType(source, R.id.tv_production_date, "field 'mTvProductionDate'", TextView.class);
    target.mEtCumulativeRunTime = Utils.findRequiredViewAsType(source, R.id.et_cumulative_run_time, "field 'mEtCumulativeRunTime'", EditText.class);
    target.mEtEngineBrand = Utils.findRequiredViewAsType(source, R.id.et_engine_brand, "field 'mEtEngineBrand'", EditText.class);
    target.mEtGeneratorBrand = Utils.findRequiredViewAsType(source, R.id.et_generator_brand, "field 'mEtGeneratorBrand'", EditText.class);
    target.mEtControllerBrand = Utils.findRequiredViewAsType(source, R.id.et_controller_brand, "field 'mEtControllerBrand'", EditText.class);
    target.mEtGensetUsageDescription = Utils.findRequiredViewAsType(source, R.id.et_genset_usage_description, "field 'mEtGensetUsageDescription'", EditText.class);
    target.mTvUploadingUnitPhoto = Utils.findRequiredViewAsType(source, R.id.tv_uploading_unit_photo, "field 'mTvUploadingUnitPhoto'", TextView.class);
    target.mTvCloudServiceId = Utils.findRequiredViewAsType(source, R.id.tv_cloud_service_id, "field 'mTvCloudServiceId'", TextView.class);
    target.mEtFaultDescription = Utils.findRequiredViewAsType(source, R.id.et_fault_description, "field 'mEtFaultDescription'", EditText.class);
    target.mTvFailureTime = Utils.findRequiredViewAsType(source, R.id.tv_failure_time, "field 'mTvFailureTime'", TextView.class);
    target.mTvUploadFaultPhotosAndVideo = Utils.findRequiredViewAsType(source, R.id.tv_upload_fault_photos_and_video, "field 'mTvUploadFaultPhotosAndVideo'", TextView.class);
    target.mTvFaultSource = Utils.findRequiredViewAsType(source, R.id.tv_fault_source, "field 'mTvFaultSource'", TextView.class);
    target.mTvFaultDescription = Utils.findRequiredViewAsType(source, R.id.tv_fault_description, "field 'mTvFaultDescription'", TextView.class);
    target.mEtMaintenanceContent = Utils.findRequiredViewAsType(source, R.id.et_maintenance_content, "field 'mEtMaintenanceContent'", EditText.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // Copies the target into a local before clearing the field, so the views can still be nulled
    // on it. Clearing this.target first makes a second unbind throw instead of running again.
    FillInTheMaintenanceFormActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulls each field set in the constructor, in the same order, so the activity no longer
    // references views of a layout that may be torn down. No listeners were attached to these
    // views, so there is no listener cleanup.
    target.mTvCancel = null;
    target.mTvCommit = null;
    target.mEtUserName = null;
    target.mEtRepairPerson = null;
    target.mEtReporterPhone = null;
    target.mEtFieldPerson = null;
    target.mEtFieldPersonPhone = null;
    target.mEtCountry = null;
    target.mEtCity = null;
    target.mEtServiceAddress = null;
    target.mTvServiceCompletionTime = null;
    target.mEtUnitBrand = null;
    target.mEtEquipmentModel = null;
    target.mEtFactoryNumber = null;
    target.mEtPower = null;
    target.mTvProductionDate = null;
    target.mEtCumulativeRunTime = null;
    target.mEtEngineBrand = null;
    target.mEtGeneratorBrand = null;
    target.mEtControllerBrand = null;
    target.mEtGensetUsageDescription = null;
    target.mTvUploadingUnitPhoto = null;
    target.mTvCloudServiceId = null;
    target.mEtFaultDescription = null;
    target.mTvFailureTime = null;
    target.mTvUploadFaultPhotosAndVideo = null;
    target.mTvFaultSource = null;
    target.mTvFaultDescription = null;
    target.mEtMaintenanceContent = null;
  }
}
