/*
 * Binds the views of ServiceProcessRecordActivity's layout to its fields and clears them again.
 * The constructor looks up each id under a root view and casts it to the field's declared type, so
 * a missing or mistyped view stops binding with an exception; unbind() nulls the same fields and
 * drops the activity reference. The description and time fields are bound as LinkEditText, so the
 * layout must use that class for those ids.
 */
package com.soltebex.order_service.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.soltebex.A8.dherss.R;
import com.soltebex.common.view.linkedit.LinkEditText;

public class ServiceProcessRecordActivity_ViewBinding implements Unbinder {
  /**
   * Held only until unbind(), which uses its null state to detect a repeated call.
   */
  private ServiceProcessRecordActivity target;

  @UiThread
  public ServiceProcessRecordActivity_ViewBinding(ServiceProcessRecordActivity target) {
    // The decor view covers the whole inflated content, so this constructor works only once
    // setContentView has run.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ServiceProcessRecordActivity_ViewBinding(ServiceProcessRecordActivity target,
      View source) {
    // Fields are filled in the listed order; if one lookup throws, the constructor does not
    // complete and the fields assigned before it stay set on the activity.
    this.target = target;

    // tv_left is bound as an ImageView while tv_back is a TextView; each id must match its class
    // in the layout or the lookup fails.
    target.mTvLeft = Utils.findRequiredViewAsType(source, R.id.tv_left, "field 'mTvLeft'", ImageView.class);
    target.mTvBack = Utils.findRequiredViewAsType(source, R.id.tv_back, "field 'mTvBack'", TextView.class);
    target.mTvTitleBar = Utils.findRequiredViewAsType(source, R.id.tv_title_bar, "field 'mTvTitleBar'", TextView.class);
    target.mTvRight = Utils.findRequiredViewAsType(source, R.id.tv_right, "field 'mTvRight'", TextView.class);
    target.mEtDetailDescribe = Utils.findRequiredViewAsType(source, R.id.et_detail_describe, "field 'mEtDetailDescribe'", LinkEditText.class);
    target.mEtCreateTime = Utils.findRequiredViewAsType(source, R.id.et_create_time, "field 'mEtCreateTime'", LinkEditText.class);
    // Each photo section has an add view and a display view here and a delete view further below,
    // all bound as ImageView; the panorama section also has a LinearLayout container.
    target.mIvAddFaultCrewPanoramaPhoto = Utils.findRequiredViewAsType(source, R.id.iv_add_fault_crew_panorama_photo, "field 'mIvAddFaultCrewPanoramaPhoto'", ImageView.class);
    target.mLlFaultCrewPanoramaPhoto = Utils.findRequiredViewAsType(source, R.id.ll_fault_crew_panorama_photo, "field 'mLlFaultCrewPanoramaPhoto'", LinearLayout.class);
    target.mIvFaultCrewPanoramaPhoto = Utils.findRequiredViewAsType(source, R.id.iv_fault_crew_panorama_photo, "field 'mIvFaultCrewPanoramaPhoto'", ImageView.class);
    target.mIvAddFaultBeforeReplacement = Utils.findRequiredViewAsType(source, R.id.iv_add_fault_before_replacement, "field 'mIvAddFaultBeforeReplacement'", ImageView.class);
    target.mIvFaultBeforeReplacement = Utils.findRequiredViewAsType(source, R.id.iv_fault_before_replacement, "field 'mIvFaultBeforeReplacement'", ImageView.class);
    target.mIvAddFaultAfterReplacement = Utils.findRequiredViewAsType(source, R.id.iv_add_fault_after_replacement, "field 'mIvAddFaultAfterReplacement'", ImageView.class);
    target.mIvFaultAfterReplacement = Utils.findRequiredViewAsType(source, R.id.iv_fault_after_replacement, "field 'mIvFaultAfterReplacement'", ImageView.class);
    target.mIvAddBeforeOperation = Utils.findRequiredViewAsType(source, R.id.iv_add_before_operation, "field 'mIvAddBeforeOperation'", ImageView.class);
    target.mIvBeforeOperation = Utils.findRequiredViewAsType(source, R.id.iv_before_operation, "field 'mIvBeforeOperation'", ImageView.class);
    target.mIvAddAfterOperation = Utils.findRequiredViewAsType(source, R.id.iv_add_after_operation, "field 'mIvAddAfterOperation'", ImageView.class);
    target.mIvAfterOperation = Utils.findRequiredViewAsType(source, R.id.iv_after_operation, "field 'mIvAfterOperation'", ImageView.class);
    target.mLlDescribe = Utils.findRequiredViewAsType(source, R.id.ll_describe, "field 'mLlDescribe'", LinearLayout.class);
    target.mIvDeletePanorama = Utils.findRequiredViewAsType(source, R.id.iv_delete_panorama, "field 'mIvDeletePanorama'", ImageView.class);
    target.mIvDeleteBeforeOperation = Utils.findRequiredViewAsType(source, R.id.iv_delete_before_operation, "field 'mIvDeleteBeforeOperation'", ImageView.class);
    target.mIvDeleteAfterOperation = Utils.findRequiredViewAsType(source, R.id.iv_delete_after_operation, "field 'mIvDeleteAfterOperation'", ImageView.class);
    target.mIvDeleteBeforeReplacement = Utils.findRequiredViewAsType(source, R.id.iv_delete_before_replacement, "field 'mIvDeleteBeforeReplacement'", ImageView.class);
    target.mIvDeleteAfterReplacement = Utils.findRequiredViewAsType(source, R.id.iv_delete_after_replacement, "field 'mIvDeleteAfterReplacement'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ServiceProcessRecordActivity target = this.target;
    // Clearing this.target before the fields makes a second unbind() throw "Bindings already
    // cleared." instead of repeating the work.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After this the activity's view fields are null, so any click or async callback in the
    // activity that still reads them must run before unbind() or check for null.
    target.mTvLeft = null;
    target.mTvBack = null;
    target.mTvTitleBar = null;
    target.mTvRight = null;
    target.mEtDetailDescribe = null;
    target.mEtCreateTime = null;
    target.mIvAddFaultCrewPanoramaPhoto = null;
    target.mLlFaultCrewPanoramaPhoto = null;
    target.mIvFaultCrewPanoramaPhoto = null;
    target.mIvAddFaultBeforeReplacement = null;
    target.mIvFaultBeforeReplacement = null;
    target.mIvAddFaultAfterReplacement = null;
    target.mIvFaultAfterReplacement = null;
    target.mIvAddBeforeOperation = null;
    target.mIvBeforeOperation = null;
    target.mIvAddAfterOperation = null;
    target.mIvAfterOperation = null;
    target.mLlDescribe = null;
    target.mIvDeletePanorama = null;
    target.mIvDeleteBeforeOperation = null;
    target.mIvDeleteAfterOperation = null;
    target.mIvDeleteBeforeReplacement = null;
    target.mIvDeleteAfterReplacement = null;
  }
}
