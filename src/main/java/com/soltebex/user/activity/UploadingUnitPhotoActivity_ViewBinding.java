/*
 * Fills each of the activity's view fields with the view found by its id under a root view, and
 * clears them again on unbind. The one-argument constructor uses the window's decor view as the
 * root. The two-argument one looks up each id and casts it to the field's type, and the field name
 * string labels the error raised when a view is missing or of another type. unbind may run once
 * only; a second call throws because target has already been set to null.
 */
package com.soltebex.user.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.soltebex.A8.dherss.R;

/**
 * target is non-null from construction until unbind, which marks whether the bindings are live.
 */
public class UploadingUnitPhotoActivity_ViewBinding implements Unbinder {
  private UploadingUnitPhotoActivity target;

  @UiThread
  public UploadingUnitPhotoActivity_ViewBinding(UploadingUnitPhotoActivity target) {
    // The decor view holds the whole window content, so setContentView must have run first, as it
    // does in the activity's onCreate.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public UploadingUnitPhotoActivity_ViewBinding(UploadingUnitPhotoActivity target, View source) {
    this.target = target;

    // Each lookup fails at once if the id is missing from the layout or the view has the wrong
    // class, rather than leaving a null field to fail later.
    target.mTvCancel = Utils.findRequiredViewAsType(source, R.id.tv_cancel, "field 'mTvCancel'", TextView.class);
    target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTvTitle'", TextView.class);
    target.mTvCommit = Utils.findRequiredViewAsType(source, R.id.tv_commit, "field 'mTvCommit'", TextView.class);
    target.mIvAddEnginePanorama = Utils.findRequiredViewAsType(source, R.id.iv_add_engine_panorama, "field 'mIvAddEnginePanorama'", ImageView.class);
    target.mIvEnginePanorama = Utils.findRequiredViewAsType(source, R.id.iv_engine_panorama, "field 'mIvEnginePanorama'", ImageView.class);
    target.mRlEnginePanorama = Utils.findRequiredViewAsType(source, R.id.rl_engine_panorama, "field 'mRlEnginePanorama'", RelativeLayout.class);
    target.mIvDeletePanorama = Utils.findRequiredViewAsType(source, R.id.iv_delete_panorama, "field 'mIvDeletePanorama'", ImageView.class);
    target.mIvAddUnitControlPanel = Utils.findRequiredViewAsType(source, R.id.iv_add_unit_control_panel, "field 'mIvAddUnitControlPanel'", ImageView.class);
    target.mIvUnitControlPanel = Utils.findRequiredViewAsType(source, R.id.iv_unit_control_panel, "field 'mIvUnitControlPanel'", ImageView.class);
    target.mIvDeleteUnitControlPanel = Utils.findRequiredViewAsType(source, R.id.iv_delete_unit_control_panel, "field 'mIvDeleteUnitControlPanel'", ImageView.class);
    target.mRlUnitControlPanel = Utils.findRequiredViewAsType(source, R.id.rl_unit_control_panel, "field 'mRlUnitControlPanel'", RelativeLayout.class);
    target.mIvAddGeneratorSetNameplate = Utils.findRequiredViewAsType(source, R.id.iv_add_generator_set_nameplate, "field 'mIvAddGeneratorSetNameplate'", ImageView.class);
    target.mIvGeneratorSetNameplate = Utils.findRequiredViewAsType(source, R.id.iv_generator_set_nameplate, "field 'mIvGeneratorSetNameplate'", ImageView.class);
    target.mIvDeleteGeneratorSetNameplate = Utils.findRequiredViewAsType(source, R.id.iv_delete_generator_set_nameplate, "field 'mIvDeleteGeneratorSetNameplate'", ImageView.class);
    target.mRlGeneratorSetNameplate = Utils.findRequiredViewAsType(source, R.id.rl_generator_set_nameplate, "field 'mRlGeneratorSetNameplate'", RelativeLayout.class);
    target.mIvAddGeneratorMottoLicense = Utils.findRequiredViewAsType(source, R.id.iv_add_generator_motto_license, "field 'mIvAddGeneratorMottoLicense'", ImageView.class);
    target.mIvGeneratorMottoLicense = Utils.findRequiredViewAsType(source, R.id.iv_generator_motto_license, "field 'mIvGeneratorMottoLicense'", ImageView.class);
    target.mIvDeleteGeneratorMottoLicense = Utils.findRequiredViewAsType(source, R.id.iv_delete_generator_motto_license, "field 'mIvDeleteGeneratorMottoLicense'", ImageView.class);
    target.mRlGeneratorMottoLicense = Utils.findRequiredViewAsType(source, R.id.rl_generator_motto_license, "field 'mRlGeneratorMottoLicense'", RelativeLayout.class);
    target.mIvAddEngineLicensePlate = Utils.findRequiredViewAsType(source, R.id.iv_add_engine_license_plate, "field 'mIvAddEngineLicensePlate'", ImageView.class);
    target.mIvEngineLicensePlate = Utils.findRequiredViewAsType(source, R.id.iv_engine_license_plate, "field 'mIvEngineLicensePlate'", ImageView.class);
    target.mIvDeleteEngineLicensePlate = Utils.findRequiredViewAsType(source, R.id.iv_delete_engine_license_plate, "field 'mIvDeleteEngineLicensePlate'", ImageView.class);
    target.mRlEngineLicensePlate = Utils.findRequiredViewAsType(source, R.id.rl_engine_license_plate, "field 'mRlEngineLicensePlate'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // target is copied to a local and the field is nulled before the views are cleared, so any
    // later unbind finds null and throws.
    UploadingUnitPhotoActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Setting every view field to null means the activity no longer points at the views once
    // unbind has run.
    target.mTvCancel = null;
    target.mTvTitle = null;
    target.mTvCommit = null;
    target.mIvAddEnginePanorama = null;
    target.mIvEnginePanorama = null;
    target.mRlEnginePanorama = null;
    target.mIvDeletePanorama = null;
    target.mIvAddUnitControlPanel = null;
    target.mIvUnitControlPanel = null;
    target.mIvDeleteUnitControlPanel = null;
    target.mRlUnitControlPanel = null;
    target.mIvAddGeneratorSetNameplate = null;
    target.mIvGeneratorSetNameplate = null;
    target.mIvDeleteGeneratorSetNameplate = null;
    target.mRlGeneratorSetNameplate = null;
    target.mIvAddGeneratorMottoLicense = null;
    target.mIvGeneratorMottoLicense = null;
    target.mIvDeleteGeneratorMottoLicense = null;
    target.mRlGeneratorMottoLicense = null;
    target.mIvAddEngineLicensePlate = null;
    target.mIvEngineLicensePlate = null;
    target.mIvDeleteEngineLicensePlate = null;
    target.mRlEngineLicensePlate = null;
  }
}
