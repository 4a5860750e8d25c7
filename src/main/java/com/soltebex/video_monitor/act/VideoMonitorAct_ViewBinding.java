/*
 * Connects a VideoMonitorAct to the views in its layout. The two-argument constructor finds each
 * required view by resource id, casts it and stores it in a field of the target. For 18 clickable
 * controls it also installs a debounced click listener: 13 forward to target.onClick and 5 to
 * target.onViewClicked. Those 18 views are also kept in this object's own fields so that unbind()
 * can detach their listeners. unbind() works once: it nulls every field it bound on the target and
 * clears every listener it installed.
 */
package com.soltebex.video_monitor.act;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.SurfaceView;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.HorizontalScrollView;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.soltebex.A8.dherss.R;
import com.soltebex.genset.ez_ui.LoadingTextView;
import com.videogo.widget.CheckTextButton;
import com.videogo.widget.TitleBar;

public class VideoMonitorAct_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and nulled by unbind(). A null value marks the bindings as already
   * cleared.
   */
  private VideoMonitorAct target;

  /**
   * This field and the 17 like it below hold the same View objects that are stored into the
   * target's fields. They are kept here so unbind() can still reach the views to remove listeners
   * after it has nulled the target's references.
   */
  private View playIvView;

  private View playBtnView;

  private View soundBtnView;

  private View qualityBtnView;

  private View captureRlView;

  private View fullPlayBtnView;

  private View fullSoundBtnView;

  private View fullPreviouslyBtnView;

  private View fullVideoBtnView;

  private View fullVideoStartBtnView;

  private View fullPtzBtnView;

  private View fullTalkAnimBtnView;

  private View fullPtzAnimBtnView;

  private View ptzBtnView;

  private View talkBtnView;

  private View previouslyBtnView;

  private View videoBtnView;

  private View videoStartBtnView;

  @UiThread
  public VideoMonitorAct_ViewBinding(VideoMonitorAct target) {
    // Searches from the window's decor view, so the activity's content view must already be set,
    // or every required lookup fails.
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Must run on the main thread, as annotated. It binds in a fixed order and throws at the first
   * missing or mistyped view, leaving fields bound before that point set on the target.
   */
  @UiThread
  public VideoMonitorAct_ViewBinding(final VideoMonitorAct target, View source) {
    this.target = target;

    // Scratch variable reused by each clickable view, holding it from lookup through cast, keeping
    // and listener registration.
    View view;
    // findRequiredViewAsType fails with an IllegalStateException that includes the quoted
    // description when the id is absent from the source tree or the view has the wrong type.
    target.tvLeft = Utils.findRequiredViewAsType(source, R.id.tv_left, "field 'tvLeft'", ImageView.class);
    target.tvTitleBar = Utils.findRequiredViewAsType(source, R.id.tv_title_bar, "field 'tvTitleBar'", TextView.class);
    target.tvRight1 = Utils.findRequiredViewAsType(source, R.id.tv_right1, "field 'tvRight1'", TextView.class);
    target.tvRight = Utils.findRequiredViewAsType(source, R.id.tv_right, "field 'tvRight'", TextView.class);
    target.tvBtnRightShare = Utils.findRequiredViewAsType(source, R.id.tv_btn_right_share, "field 'tvBtnRightShare'", ImageView.class);
    target.rlHead = Utils.findRequiredViewAsType(source, R.id.rl_head, "field 'rlHead'", RelativeLayout.class);
    target.titleBarPortrait = Utils.findRequiredViewAsType(source, R.id.title_bar_portrait, "field 'titleBarPortrait'", TitleBar.class);
    target.realplaySv = Utils.findRequiredViewAsType(source, R.id.realplay_sv, "field 'realplaySv'", SurfaceView.class);
    target.realplayTipTv = Utils.findRequiredViewAsType(source, R.id.realplay_tip_tv, "field 'realplayTipTv'", TextView.class);
    // Clickable views are first looked up as plain Views so the same object can be cast into the
    // target field, kept for unbind() and given a listener. The description names both the field
    // and the handler for error messages.
    view = Utils.findRequiredView(source, R.id.realplay_play_iv, "field 'realplayPlayIv' and method 'onClick'");
    target.realplayPlayIv = Utils.castView(view, R.id.realplay_play_iv, "field 'realplayPlayIv'", ImageView.class);
    playIvView = view;
    // DebouncingOnClickListener ignores clicks that arrive while an earlier one is still pending,
    // so a burst of taps calls the handler once. All 13 controls routed to onClick share that one
    // method and are told apart only by the View passed in.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.realplayLoading = Utils.findRequiredViewAsType(source, R.id.realplay_loading, "field 'realplayLoading'", LoadingTextView.class);
    target.realplayPrivacyLy = Utils.findRequiredViewAsType(source, R.id.realplay_privacy_ly, "field 'realplayPrivacyLy'", LinearLayout.class);
    target.realplayPageAnimIv = Utils.findRequiredViewAsType(source, R.id.realplay_page_anim_iv, "field 'realplayPageAnimIv'", ImageView.class);
    target.realplayLoadingRl = Utils.findRequiredViewAsType(source, R.id.realplay_loading_rl, "field 'realplayLoadingRl'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.realplay_play_btn, "field 'realplayPlayBtn' and method 'onClick'");
    target.realplayPlayBtn = Utils.castView(view, R.id.realplay_play_btn, "field 'realplayPlayBtn'", ImageButton.class);
    playBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // Each clickable control below repeats the same sequence of lookup, cast, keep and listen;
    // only the id, the target field and the handler differ.
    view = Utils.findRequiredView(source, R.id.realplay_sound_btn, "field 'realplaySoundBtn' and method 'onClick'");
    target.realplaySoundBtn = Utils.castView(view, R.id.realplay_sound_btn, "field 'realplaySoundBtn'", ImageButton.class);
    soundBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.realplay_quality_btn, "field 'realplayQualityBtn' and method 'onClick'");
    target.realplayQualityBtn = Utils.castView(view, R.id.realplay_quality_btn, "field 'realplayQualityBtn'", Button.class);
    qualityBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // A CheckTextButton from the videogo widget package, bound as a field only; no listener is set
    // for it here.
    target.fullscreenButton = Utils.findRequiredViewAsType(source, R.id.fullscreen_button, "field 'fullscreenButton'", CheckTextButton.class);
    target.tvImg = Utils.findRequiredViewAsType(source, R.id.tv_img, "field 'tvImg'", TextView.class);
    target.realplayControlRl = Utils.findRequiredViewAsType(source, R.id.realplay_control_rl, "field 'realplayControlRl'", LinearLayout.class);
    target.titleBarLandscape = Utils.findRequiredViewAsType(source, R.id.title_bar_landscape, "field 'titleBarLandscape'", TitleBar.class);
    target.realplayRatioTv = Utils.findRequiredViewAsType(source, R.id.realplay_ratio_tv, "field 'realplayRatioTv'", TextView.class);
    target.realplayRecordIv = Utils.findRequiredViewAsType(source, R.id.realplay_record_iv, "field 'realplayRecordIv'", ImageView.class);
    target.realplayRecordTv = Utils.findRequiredViewAsType(source, R.id.realplay_record_tv, "field 'realplayRecordTv'", TextView.class);
    target.realplayRecordLy = Utils.findRequiredViewAsType(source, R.id.realplay_record_ly, "field 'realplayRecordLy'", LinearLayout.class);
    target.realplayFullPtzPromptIv = Utils.findRequiredViewAsType(source, R.id.realplay_full_ptz_prompt_iv, "field 'realplayFullPtzPromptIv'", ImageView.class);
    target.realplayPromptRl = Utils.findRequiredViewAsType(source, R.id.realplay_prompt_rl, "field 'realplayPromptRl'", RelativeLayout.class);
    target.ivOffline = Utils.findRequiredViewAsType(source, R.id.iv_offline, "field 'ivOffline'", ImageView.class);
    target.realplayCaptureIv = Utils.findRequiredViewAsType(source, R.id.realplay_capture_iv, "field 'realplayCaptureIv'", ImageView.class);
    target.realplayCaptureWatermarkIv = Utils.findRequiredViewAsType(source, R.id.realplay_capture_watermark_iv, "field 'realplayCaptureWatermarkIv'", ImageView.class);
    // A RelativeLayout takes clicks here rather than a button, since any View can carry an
    // OnClickListener.
    view = Utils.findRequiredView(source, R.id.realplay_capture_rl, "field 'realplayCaptureRl' and method 'onClick'");
    target.realplayCaptureRl = Utils.castView(view, R.id.realplay_capture_rl, "field 'realplayCaptureRl'", RelativeLayout.class);
    captureRlView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.realplay_full_play_btn, "field 'realplayFullPlayBtn' and method 'onClick'");
    target.realplayFullPlayBtn = Utils.castView(view, R.id.realplay_full_play_btn, "field 'realplayFullPlayBtn'", ImageButton.class);
    fullPlayBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.realplay_full_sound_btn, "field 'realplayFullSoundBtn' and method 'onClick'");
    target.realplayFullSoundBtn = Utils.castView(view, R.id.realplay_full_sound_btn, "field 'realplayFullSoundBtn'", ImageButton.class);
    fullSoundBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // Bound as a field only, with no click handler here, unlike the controls on either side of it.
    target.realplayFullTalkBtn = Utils.findRequiredViewAsType(source, R.id.realplay_full_talk_btn, "field 'realplayFullTalkBtn'", ImageButton.class);
    view = Utils.findRequiredView(source, R.id.realplay_full_previously_btn, "field 'realplayFullPreviouslyBtn' and method 'onClick'");
    target.realplayFullPreviouslyBtn = Utils.castView(view, R.id.realplay_full_previously_btn, "field 'realplayFullPreviouslyBtn'", ImageButton.class);
    fullPreviouslyBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.realplay_full_video_btn, "field 'realplayFullVideoBtn' and method 'onClick'");
    target.realplayFullVideoBtn = Utils.castView(view, R.id.realplay_full_video_btn, "field 'realplayFullVideoBtn'", ImageButton.class);
    fullVideoBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.realplay_full_video_start_btn, "field 'realplayFullVideoStartBtn' and method 'onClick'");
    target.realplayFullVideoStartBtn = Utils.castView(view, R.id.realplay_full_video_start_btn, "field 'realplayFullVideoStartBtn'", ImageButton.class);
    fullVideoStartBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.realplayFullVideoContainer = Utils.findRequiredViewAsType(source, R.id.realplay_full_video_container, "field 'realplayFullVideoContainer'", FrameLayout.class);
    view = Utils.findRequiredView(source, R.id.realplay_full_ptz_btn, "field 'realplayFullPtzBtn' and method 'onClick'");
    target.realplayFullPtzBtn = Utils.castView(view, R.id.realplay_full_ptz_btn, "field 'realplayFullPtzBtn'", ImageButton.class);
    fullPtzBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.realplayFullRateTv = Utils.findRequiredViewAsType(source, R.id.realplay_full_rate_tv, "field 'realplayFullRateTv'", TextView.class);
    target.realplayFullFlowTv = Utils.findRequiredViewAsType(source, R.id.realplay_full_flow_tv, "field 'realplayFullFlowTv'", TextView.class);
    target.realplayFullFlowLy = Utils.findRequiredViewAsType(source, R.id.realplay_full_flow_ly, "field 'realplayFullFlowLy'", LinearLayout.class);
    target.realplayFullOperateBar = Utils.findRequiredViewAsType(source, R.id.realplay_full_operate_bar, "field 'realplayFullOperateBar'", RelativeLayout.class);
    // This control, like the others named realplayFull*, routes to onClick.
    view = Utils.findRequiredView(source, R.id.realplay_full_talk_anim_btn, "field 'realplayFullTalkAnimBtn' and method 'onClick'");
    target.realplayFullTalkAnimBtn = Utils.castView(view, R.id.realplay_full_talk_anim_btn, "field 'realplayFullTalkAnimBtn'", ImageButton.class);
    fullTalkAnimBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.realplay_full_ptz_anim_btn, "field 'realplayFullPtzAnimBtn' and method 'onClick'");
    target.realplayFullPtzAnimBtn = Utils.castView(view, R.id.realplay_full_ptz_anim_btn, "field 'realplayFullPtzAnimBtn'", ImageButton.class);
    fullPtzAnimBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.realplayPtzDirectionIv = Utils.findRequiredViewAsType(source, R.id.realplay_ptz_direction_iv, "field 'realplayPtzDirectionIv'", ImageView.class);
    // Like realplayFullTalkBtn, this button gets a field but no click handler here.
    target.realplayFullAnimBtn = Utils.findRequiredViewAsType(source, R.id.realplay_full_anim_btn, "field 'realplayFullAnimBtn'", ImageButton.class);
    target.realplayPlayRl = Utils.findRequiredViewAsType(source, R.id.realplay_play_rl, "field 'realplayPlayRl'", RelativeLayout.class);
    target.realplayPageLy = Utils.findRequiredViewAsType(source, R.id.realplay_page_ly, "field 'realplayPageLy'", LinearLayout.class);
    // From here on, the clickable controls route to onViewClicked instead of onClick. Changing
    // which method a control reaches means changing the handler in its wrapper and in its
    // description text.
    view = Utils.findRequiredView(source, R.id.realplay_ptz_btn, "field 'realplayPtzBtn' and method 'onViewClicked'");
    target.realplayPtzBtn = Utils.castView(view, R.id.realplay_ptz_btn, "field 'realplayPtzBtn'", ImageButton.class);
    ptzBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.realplayPtzBtnLy = Utils.findRequiredViewAsType(source, R.id.realplay_ptz_btn_ly, "field 'realplayPtzBtnLy'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.realplay_talk_btn, "field 'realplayTalkBtn' and method 'onViewClicked'");
    target.realplayTalkBtn = Utils.castView(view, R.id.realplay_talk_btn, "field 'realplayTalkBtn'", ImageButton.class);
    talkBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.realplayTalkBtnLy = Utils.findRequiredViewAsType(source, R.id.realplay_talk_btn_ly, "field 'realplayTalkBtnLy'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.realplay_previously_btn, "field 'realplayPreviouslyBtn' and method 'onViewClicked'");
    target.realplayPreviouslyBtn = Utils.castView(view, R.id.realplay_previously_btn, "field 'realplayPreviouslyBtn'", ImageButton.class);
    previouslyBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.realplayPreviouslyBtnLy = Utils.findRequiredViewAsType(source, R.id.realplay_previously_btn_ly, "field 'realplayPreviouslyBtnLy'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.realplay_video_btn, "field 'realplayVideoBtn' and method 'onViewClicked'");
    target.realplayVideoBtn = Utils.castView(view, R.id.realplay_video_btn, "field 'realplayVideoBtn'", ImageButton.class);
    videoBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.realplay_video_start_btn, "field 'realplayVideoStartBtn' and method 'onViewClicked'");
    target.realplayVideoStartBtn = Utils.castView(view, R.id.realplay_video_start_btn, "field 'realplayVideoStartBtn'", ImageButton.class);
    videoStartBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.realplayVideoContainer = Utils.findRequiredViewAsType(source, R.id.realplay_video_container, "field 'realplayVideoContainer'", FrameLayout.class);
    target.realplayVideoContainerLy = Utils.findRequiredViewAsType(source, R.id.realplay_video_container_ly, "field 'realplayVideoContainerLy'", LinearLayout.class);
    target.realplayOperateLy = Utils.findRequiredViewAsType(source, R.id.realplay_operate_ly, "field 'realplayOperateLy'", LinearLayout.class);
    // Last binding; the scroll view is only stored, so unbind() clears its field but has no
    // listener to remove.
    target.ezopenRealplayOperateBar = Utils.findRequiredViewAsType(source, R.id.ezopen_realplay_operate_bar, "field 'ezopenRealplayOperateBar'", HorizontalScrollView.class);
  }

  /**
   * CallSuper requires any subclass that overrides unbind() to call this version, so the target's
   * fields and the 18 listeners still get cleared.
   */
  @Override
  @CallSuper
  public void unbind() {
    // Copied to a local because the field is nulled next but is still needed to clear the target's
    // bound fields.
    VideoMonitorAct target = this.target;
    // A second call fails here, because the first call left the field null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After this point the activity's references to these views are null, so any later use of them
    // inside the activity would hit null.
    target.tvLeft = null;
    target.tvTitleBar = null;
    target.tvRight1 = null;
    target.tvRight = null;
    target.tvBtnRightShare = null;
    target.rlHead = null;
    target.titleBarPortrait = null;
    target.realplaySv = null;
    target.realplayTipTv = null;
    target.realplayPlayIv = null;
    target.realplayLoading = null;
    target.realplayPrivacyLy = null;
    target.realplayPageAnimIv = null;
    target.realplayLoadingRl = null;
    target.realplayPlayBtn = null;
    target.realplaySoundBtn = null;
    target.realplayQualityBtn = null;
    target.fullscreenButton = null;
    target.tvImg = null;
    target.realplayControlRl = null;
    target.titleBarLandscape = null;
    target.realplayRatioTv = null;
    target.realplayRecordIv = null;
    target.realplayRecordTv = null;
    target.realplayRecordLy = null;
    target.realplayFullPtzPromptIv = null;
    target.realplayPromptRl = null;
    target.ivOffline = null;
    target.realplayCaptureIv = null;
    target.realplayCaptureWatermarkIv = null;
    target.realplayCaptureRl = null;
    target.realplayFullPlayBtn = null;
    target.realplayFullSoundBtn = null;
    target.realplayFullTalkBtn = null;
    target.realplayFullPreviouslyBtn = null;
    target.realplayFullVideoBtn = null;
    target.realplayFullVideoStartBtn = null;
    target.realplayFullVideoContainer = null;
    target.realplayFullPtzBtn = null;
    target.realplayFullRateTv = null;
    target.realplayFullFlowTv = null;
    target.realplayFullFlowLy = null;
    target.realplayFullOperateBar = null;
    target.realplayFullTalkAnimBtn = null;
    target.realplayFullPtzAnimBtn = null;
    target.realplayPtzDirectionIv = null;
    target.realplayFullAnimBtn = null;
    target.realplayPlayRl = null;
    target.realplayPageLy = null;
    target.realplayPtzBtn = null;
    target.realplayPtzBtnLy = null;
    target.realplayTalkBtn = null;
    target.realplayTalkBtnLy = null;
    target.realplayPreviouslyBtn = null;
    target.realplayPreviouslyBtnLy = null;
    target.realplayVideoBtn = null;
    target.realplayVideoStartBtn = null;
    target.realplayVideoContainer = null;
    target.realplayVideoContainerLy = null;
    target.realplayOperateLy = null;
    target.ezopenRealplayOperateBar = null;

    // Listeners are removed through the views kept in this object, since the target's fields are
    // already null. Removing them also drops each listener's reference to the target, and nulling
    // the kept view afterwards releases this object's hold on it.
    playIvView.setOnClickListener(null);
    playIvView = null;
    playBtnView.setOnClickListener(null);
    playBtnView = null;
    soundBtnView.setOnClickListener(null);
    soundBtnView = null;
    qualityBtnView.setOnClickListener(null);
    qualityBtnView = null;
    captureRlView.setOnClickListener(null);
    captureRlView = null;
    fullPlayBtnView.setOnClickListener(null);
    fullPlayBtnView = null;
    fullSoundBtnView.setOnClickListener(null);
    fullSoundBtnView = null;
    fullPreviouslyBtnView.setOnClickListener(null);
    fullPreviouslyBtnView = null;
    fullVideoBtnView.setOnClickListener(null);
    fullVideoBtnView = null;
    fullVideoStartBtnView.setOnClickListener(null);
    fullVideoStartBtnView = null;
    fullPtzBtnView.setOnClickListener(null);
    fullPtzBtnView = null;
    fullTalkAnimBtnView.setOnClickListener(null);
    fullTalkAnimBtnView = null;
    fullPtzAnimBtnView.setOnClickListener(null);
    fullPtzAnimBtnView = null;
    ptzBtnView.setOnClickListener(null);
    ptzBtnView = null;
    talkBtnView.setOnClickListener(null);
    talkBtnView = null;
    previouslyBtnView.setOnClickListener(null);
    previouslyBtnView = null;
    videoBtnView.setOnClickListener(null);
    videoBtnView = null;
    videoStartBtnView.setOnClickListener(null);
    videoStartBtnView = null;
  }
}
