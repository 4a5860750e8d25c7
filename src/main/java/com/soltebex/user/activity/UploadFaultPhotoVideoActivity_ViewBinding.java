/*
 * Binds the views of an activity's fault photo and video upload screen to the activity's fields
 * with ButterKnife, and clears them again. The constructors look up each view by resource id under
 * a root view and store it into the matching field of the target activity. unbind() must be called
 * at most once: it sets every field it assigned back to null and then forgets the target, so a
 * second call fails.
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
 * Implements the ButterKnife Unbinder contract, so the binding object returned to the activity is
 * what it later calls unbind() on.
 */
public class UploadFaultPhotoVideoActivity_ViewBinding implements Unbinder {
  /**
   * Holds the bound activity until unbind() clears it; a null value marks the bindings as already
   * released.
   */
  private UploadFaultPhotoVideoActivity target;

  @UiThread
  public UploadFaultPhotoVideoActivity_ViewBinding(UploadFaultPhotoVideoActivity target) {
    // Uses the window's decor view as the search root, so any view in the activity's whole window
    // can be found.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public UploadFaultPhotoVideoActivity_ViewBinding(UploadFaultPhotoVideoActivity target,
      View source) {
    // The target is kept before the lookups so that unbind() later knows which activity's fields
    // to clear.
    this.target = target;

    // findRequiredViewAsType throws if the id is absent under source or the view is not of the
    // given class; the quoted field name appears in that error message.
    target.mTvCancel = Utils.findRequiredViewAsType(source, R.id.tv_cancel, "field 'mTvCancel'", TextView.class);
    target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTvTitle'", TextView.class);
    target.mTvCommit = Utils.findRequiredViewAsType(source, R.id.tv_commit, "field 'mTvCommit'", TextView.class);
    // From here the lookups come in six groups of four for the same item: an add icon, a preview
    // image, a delete icon and the RelativeLayout around them, e.g. lines for the fault photo,
    // then the nameplate photo, then other photos.
    target.mIvAddFaultPhoto = Utils.findRequiredViewAsType(source, R.id.iv_add_fault_photo, "field 'mIvAddFaultPhoto'", ImageView.class);
    target.mIvFaultPhoto = Utils.findRequiredViewAsType(source, R.id.iv_fault_photo, "field 'mIvFaultPhoto'", ImageView.class);
    target.mIvDeleteFaultPhoto = Utils.findRequiredViewAsType(source, R.id.iv_delete_fault_photo, "field 'mIvDeleteFaultPhoto'", ImageView.class);
    target.mRlFaultPhoto = Utils.findRequiredViewAsType(source, R.id.rl_fault_photo, "field 'mRlFaultPhoto'", RelativeLayout.class);
    target.mIvAddFaultNameplatePhoto = Utils.findRequiredViewAsType(source, R.id.iv_add_fault_nameplate_photo, "field 'mIvAddFaultNameplatePhoto'", ImageView.class);
    target.mIvFaultNameplatePhoto = Utils.findRequiredViewAsType(source, R.id.iv_fault_nameplate_photo, "field 'mIvFaultNameplatePhoto'", ImageView.class);
    target.mIvDeleteFaultNameplatePhoto = Utils.findRequiredViewAsType(source, R.id.iv_delete_fault_nameplate_photo, "field 'mIvDeleteFaultNameplatePhoto'", ImageView.class);
    target.mRlFaultNameplatePhoto = Utils.findRequiredViewAsType(source, R.id.rl_fault_nameplate_photo, "field 'mRlFaultNameplatePhoto'", RelativeLayout.class);
    target.mIvAddOtherPhotos = Utils.findRequiredViewAsType(source, R.id.iv_add_other_photos, "field 'mIvAddOtherPhotos'", ImageView.class);
    target.mIvOtherPhotos = Utils.findRequiredViewAsType(source, R.id.iv_other_photos, "field 'mIvOtherPhotos'", ImageView.class);
    target.mIvDeleteOtherPhotos = Utils.findRequiredViewAsType(source, R.id.iv_delete_other_photos, "field 'mIvDeleteOtherPhotos'", ImageView.class);
    target.mRlOtherPhotos = Utils.findRequiredViewAsType(source, R.id.rl_other_photos, "field 'mRlOtherPhotos'", RelativeLayout.class);
    // The last three groups repeat the same four-view pattern for the phenomenon video, the
    // monitor panel video and other videos.
    target.mIvAddFaultPhenomenonVideo = Utils.findRequiredViewAsType(source, R.id.iv_add_fault_phenomenon_video, "field 'mIvAddFaultPhenomenonVideo'", ImageView.class);
    target.mIvFaultPhenomenonVideo = Utils.findRequiredViewAsType(source, R.id.iv_fault_phenomenon_video, "field 'mIvFaultPhenomenonVideo'", ImageView.class);
    target.mIvDeleteFaultPhenomenonVideo = Utils.findRequiredViewAsType(source, R.id.iv_delete_fault_phenomenon_video, "field 'mIvDeleteFaultPhenomenonVideo'", ImageView.class);
    target.mRlFaultPhenomenonVideo = Utils.findRequiredViewAsType(source, R.id.rl_fault_phenomenon_video, "field 'mRlFaultPhenomenonVideo'", RelativeLayout.class);
    target.mIvAddMonitorPanelVideo = Utils.findRequiredViewAsType(source, R.id.iv_add_monitor_panel_video, "field 'mIvAddMonitorPanelVideo'", ImageView.class);
    target.mIvMonitorPanelVideo = Utils.findRequiredViewAsType(source, R.id.iv_monitor_panel_video, "field 'mIvMonitorPanelVideo'", ImageView.class);
    target.mIvDeleteMonitorPanelVideo = Utils.findRequiredViewAsType(source, R.id.iv_delete_monitor_panel_video, "field 'mIvDeleteMonitorPanelVideo'", ImageView.class);
    target.mRlMonitorPanelVideo = Utils.findRequiredViewAsType(source, R.id.rl_monitor_panel_video, "field 'mRlMonitorPanelVideo'", RelativeLayout.class);
    target.mIvAddOtherVideos = Utils.findRequiredViewAsType(source, R.id.iv_add_other_videos, "field 'mIvAddOtherVideos'", ImageView.class);
    target.mIvOtherVideos = Utils.findRequiredViewAsType(source, R.id.iv_other_videos, "field 'mIvOtherVideos'", ImageView.class);
    target.mIvDeleteOtherVideos = Utils.findRequiredViewAsType(source, R.id.iv_delete_other_videos, "field 'mIvDeleteOtherVideos'", ImageView.class);
    target.mRlOtherVideos = Utils.findRequiredViewAsType(source, R.id.rl_other_videos, "field 'mRlOtherVideos'", RelativeLayout.class);
  }

  /**
   * CallSuper requires any overriding unbind() to call this one, so the field clearing below still
   * happens.
   */
  @Override
  @CallSuper
  public void unbind() {
    UploadFaultPhotoVideoActivity target = this.target;
    // A second unbind() finds the target already null and throws instead of silently doing
    // nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is cleared before the fields so the guard above catches a repeat call even if the
    // clearing below is interrupted.
    this.target = null;

    // Each field set in the constructor is reset to null, so the activity no longer holds
    // references to views from the released layout.
    target.mTvCancel = null;
    target.mTvTitle = null;
    target.mTvCommit = null;
    target.mIvAddFaultPhoto = null;
    target.mIvFaultPhoto = null;
    target.mIvDeleteFaultPhoto = null;
    target.mRlFaultPhoto = null;
    target.mIvAddFaultNameplatePhoto = null;
    target.mIvFaultNameplatePhoto = null;
    target.mIvDeleteFaultNameplatePhoto = null;
    target.mRlFaultNameplatePhoto = null;
    target.mIvAddOtherPhotos = null;
    target.mIvOtherPhotos = null;
    target.mIvDeleteOtherPhotos = null;
    target.mRlOtherPhotos = null;
    target.mIvAddFaultPhenomenonVideo = null;
    target.mIvFaultPhenomenonVideo = null;
    target.mIvDeleteFaultPhenomenonVideo = null;
    target.mRlFaultPhenomenonVideo = null;
    target.mIvAddMonitorPanelVideo = null;
    target.mIvMonitorPanelVideo = null;
    target.mIvDeleteMonitorPanelVideo = null;
    target.mRlMonitorPanelVideo = null;
    target.mIvAddOtherVideos = null;
    target.mIvOtherVideos = null;
    target.mIvDeleteOtherVideos = null;
    target.mRlOtherVideos = null;
  }
}
