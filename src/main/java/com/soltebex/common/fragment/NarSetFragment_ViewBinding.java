/*
 * Binds the views of NarSetFragment's layout to its fields and routes clicks on nine of them to
 * the fragment's single onClick handler, then undoes all of it in unbind. The constructor looks
 * each view up by id in the given root view, casts it to the field's type and stores it on the
 * target. For clickable views it also keeps the view in a private field so unbind can detach the
 * listener after the fragment's fields are cleared. Binding and unbinding each happen once, in
 * that order.
 */
package com.soltebex.common.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.CardView;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.Switch;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.soltebex.A8.dherss.R;

public class NarSetFragment_ViewBinding implements Unbinder {
  /**
   * Fragment whose fields are filled. unbind sets this to null, and that null is how a second
   * unbind is detected.
   */
  private NarSetFragment target;

  /**
   * Views that were given a click listener, kept here so unbind can still reach them after it has
   * nulled the fragment's fields. Each is the same object as the matching target field; for
   * example, avatarView is target.ivAvatar.
   */
  private View avatarView;
  private View modifyPasswordView;
  private View logOutView;
  private View adConfigView;
  private View functionModelSetView;
  private View publicCloudView;
  private View appGuideView;
  private View appShopView;
  private View appCloudView;

  /**
   * Runs on the UI thread. Every listed id must exist under source; otherwise the ButterKnife
   * lookup fails, and the string argument names the missing field in the error.
   */
  @UiThread
  public NarSetFragment_ViewBinding(NarSetFragment target, View source) {
    this.target = target;

    View view;
    // The view is fetched once as a plain View and then cast for the typed field. The same
    // reference can then be kept in avatarView and given a listener without a second lookup.
    view = Utils.findRequiredView(source, R.id.iv_avatar, "field 'ivAvatar' and method 'onClick'");
    target.ivAvatar = Utils.castView(view, R.id.iv_avatar, "field 'ivAvatar'", ImageView.class);
    avatarView = view;
    // The debounced listener drops a tap that arrives before the previous one has been handled, so
    // one quick double tap runs onClick only once. onClick gets the tapped view and must tell the
    // nine views apart itself.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Views without a click handler are looked up and cast in one step and are not remembered
    // here, since unbind only has to null the fragment field.
    target.tvDisplayName = Utils.findRequiredViewAsType(source, R.id.tv_display_name, "field 'tvDisplayName'", TextView.class);
    target.swGesture = Utils.findRequiredViewAsType(source, R.id.sw_gesture, "field 'swGesture'", Switch.class);
    target.swNotification = Utils.findRequiredViewAsType(source, R.id.sw_notification, "field 'swNotification'", Switch.class);
    target.cvNotification = Utils.findRequiredViewAsType(source, R.id.cv_notification, "field 'cvNotification'", CardView.class);
    view = Utils.findRequiredView(source, R.id.cv_modify_password, "field 'cvModifyPassword' and method 'onClick'");
    target.cvModifyPassword = Utils.castView(view, R.id.cv_modify_password, "field 'cvModifyPassword'", CardView.class);
    modifyPasswordView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.cvGestureSet = Utils.findRequiredViewAsType(source, R.id.cv_gesture_set, "field 'cvGestureSet'", CardView.class);
    target.cvRefreshInterval = Utils.findRequiredViewAsType(source, R.id.cv_refresh_interval, "field 'cvRefreshInterval'", CardView.class);
    target.cvLanguage = Utils.findRequiredViewAsType(source, R.id.cv_language, "field 'cvLanguage'", CardView.class);
    target.cvVoiceType = Utils.findRequiredViewAsType(source, R.id.cv_voice_type, "field 'cvVoiceType'", CardView.class);
    target.cvMap = Utils.findRequiredViewAsType(source, R.id.cv_map, "field 'cvMap'", CardView.class);
    target.cvAbout = Utils.findRequiredViewAsType(source, R.id.cv_about, "field 'cvAbout'", CardView.class);
    target.cvDev = Utils.findRequiredViewAsType(source, R.id.cv_dev, "field 'cvDev'", CardView.class);
    view = Utils.findRequiredView(source, R.id.tv_log_out, "field 'tvLogOut' and method 'onClick'");
    target.tvLogOut = Utils.castView(view, R.id.tv_log_out, "field 'tvLogOut'", TextView.class);
    logOutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.rlCenterContent = Utils.findRequiredViewAsType(source, R.id.rl_center_content, "field 'rlCenterContent'", RelativeLayout.class);
    target.tvAbout = Utils.findRequiredViewAsType(source, R.id.tv_about, "field 'tvAbout'", TextView.class);
    target.swIsReceiveAd = Utils.findRequiredViewAsType(source, R.id.sw_is_receive_ad, "field 'swIsReceiveAd'", Switch.class);
    view = Utils.findRequiredView(source, R.id.cv_ad_config, "field 'cvAdConfig' and method 'onClick'");
    target.cvAdConfig = Utils.castView(view, R.id.cv_ad_config, "field 'cvAdConfig'", CardView.class);
    adConfigView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.cvIsShowAd = Utils.findRequiredViewAsType(source, R.id.cv_is_show_ad, "field 'cvIsShowAd'", CardView.class);
    view = Utils.findRequiredView(source, R.id.cv_function_model_set, "field 'cvFunctionModelSet' and method 'onClick'");
    target.cvFunctionModelSet = Utils.castView(view, R.id.cv_function_model_set, "field 'cvFunctionModelSet'", CardView.class);
    functionModelSetView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.cv_public_cloud, "field 'cvPublicCloud' and method 'onClick'");
    target.cvPublicCloud = Utils.castView(view, R.id.cv_public_cloud, "field 'cvPublicCloud'", CardView.class);
    publicCloudView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.cv_app_guide, "field 'cvAppGuide' and method 'onClick'");
    target.cvAppGuide = Utils.castView(view, R.id.cv_app_guide, "field 'cvAppGuide'", CardView.class);
    appGuideView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.cv_app_shop, "field 'cvAppShop' and method 'onClick'");
    target.cvAppShop = Utils.castView(view, R.id.cv_app_shop, "field 'cvAppShop'", CardView.class);
    appShopView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.cv_app_cloud, "field 'cvAppCloud' and method 'onClick'");
    target.cvAppCloud = Utils.castView(view, R.id.cv_app_cloud, "field 'cvAppCloud'", CardView.class);
    appCloudView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    NarSetFragment target = this.target;
    // A second call fails fast instead of running the clean-up again on views that were already
    // set to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // This is cleared before anything else, so a repeat call is rejected by the check above even
    // if a later step throws.
    this.target = null;

    // Each field set in the constructor is reset to null, so fragment code that runs after unbind
    // sees null views rather than stale ones.
    target.ivAvatar = null;
    target.tvDisplayName = null;
    target.swGesture = null;
    target.swNotification = null;
    target.cvNotification = null;
    target.cvModifyPassword = null;
    target.cvGestureSet = null;
    target.cvRefreshInterval = null;
    target.cvLanguage = null;
    target.cvVoiceType = null;
    target.cvMap = null;
    target.cvAbout = null;
    target.cvDev = null;
    target.tvLogOut = null;
    target.rlCenterContent = null;
    target.tvAbout = null;
    target.swIsReceiveAd = null;
    target.cvAdConfig = null;
    target.cvIsShowAd = null;
    target.cvFunctionModelSet = null;
    target.cvPublicCloud = null;
    target.cvAppGuide = null;
    target.cvAppShop = null;
    target.cvAppCloud = null;

    // Listeners are removed from the views themselves because each anonymous listener captures
    // target. A view that outlives the binding would otherwise keep the fragment reachable.
    avatarView.setOnClickListener(null);
    avatarView = null;
    modifyPasswordView.setOnClickListener(null);
    modifyPasswordView = null;
    logOutView.setOnClickListener(null);
    logOutView = null;
    adConfigView.setOnClickListener(null);
    adConfigView = null;
    functionModelSetView.setOnClickListener(null);
    functionModelSetView = null;
    publicCloudView.setOnClickListener(null);
    publicCloudView = null;
    appGuideView.setOnClickListener(null);
    appGuideView = null;
    appShopView.setOnClickListener(null);
    appShopView = null;
    appCloudView.setOnClickListener(null);
    appCloudView = null;
  }
}
