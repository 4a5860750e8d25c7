/*
 * Binds MonitorFragment's views by resource id into its fields and routes clicks on chosen views
 * to the fragment. The constructor looks up each id in source, casts it and stores it. Each view
 * that gets a click listener is also kept in a view field here, because thirteen of them have no
 * fragment field and unbind could not reach them otherwise. Fifteen control views forward to
 * target.OnClick and thirteen playback views forward to target.onClick; these are two different
 * methods that differ only in case. unbind undoes all of this and works once per instance.
 */
package com.soltebex.genset.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.soltebex.A8.dherss.R;

public class MonitorFragment_ViewBinding implements Unbinder {
  /**
   * Fragment that receives the views and clicks; set in the constructor and nulled first in
   * unbind, where a null value marks the binding as already cleared.
   */
  private MonitorFragment target;

  /**
   * Holds the iv_stop view so unbind can detach its listener; this field and the other view fields
   * exist only for listener removal and are never read by the fragment.
   */
  private View viewIvStop;

  private View viewIvManual;

  private View viewIvAuto;

  private View viewIvAlarmreset;

  private View viewIvStart;

  private View viewIvContorFadians;

  private View viewIvContorShidians;

  /**
   * These two layouts are RelativeLayout fields in the fragment, but here they are held as plain
   * View, since only their listeners need to be removed.
   */
  private View viewRloutShouqishipin;

  private View viewRloutFangxiashipin;

  private View viewIvContorShidian;

  private View viewIvControlShidianClose;

  private View viewIvControlShidianOpen;

  private View viewIvContorFadian;

  private View viewIvControlFadianOpen;

  private View viewIvControlFadianClose;

  /**
   * From here on, the realplay views have no fragment field, so these fields hold the binding's
   * only reference to them.
   */
  private View viewRealplayPlayBtn;

  private View viewRealplayFullPlayBtn;

  private View viewRealplayPlayIv;

  private View viewRealplayFullPreviouslyBtn;

  private View viewRealplayCaptureRl;

  private View viewRealplayFullVideoBtn;

  private View viewRealplayFullVideoStartBtn;

  private View viewRealplayQualityBtn;

  private View viewRealplayFullPtzBtn;

  private View viewRealplayFullPtzAnimBtn;

  private View viewRealplaySoundBtn;

  private View viewRealplayFullSoundBtn;

  private View viewRealplayFullTalkAnimBtn;

  /**
   * Must be built on the main thread because it looks up views and sets listeners; every id must
   * exist under source or construction fails.
   */
  @UiThread
  public MonitorFragment_ViewBinding(final MonitorFragment target, View source) {
    this.target = target;

    // Reused as a scratch slot for each view that gets both a field and a click listener.
    View view;
    // findRequiredView throws IllegalStateException when the id is missing, and its message
    // includes this description, naming the field and method that needed the view.
    view = Utils.findRequiredView(source, R.id.iv_stop, "field 'ivStop' and method 'OnClick'");
    // castView checks the view is an ImageView and throws with the description if not, so a wrong
    // type fails here instead of later in the fragment.
    target.ivStop = Utils.castView(view, R.id.iv_stop, "field 'ivStop'", ImageView.class);
    viewIvStop = view;
    // DebouncingOnClickListener instances share one enabled flag that turns back on during the
    // next main-loop pass, so a second click on this view or any other bound view in the same pass
    // is dropped.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // Uses the fragment's capitalised OnClick, the handler for all fifteen control views.
        target.OnClick(v);
      }
    });
    // iv_manual, iv_auto, iv_alarmreset and iv_start go through the same steps as iv_stop: look
    // up, cast into the fragment field, keep here, attach the debounced listener.
    view = Utils.findRequiredView(source, R.id.iv_manual, "field 'ivManual' and method 'OnClick'");
    target.ivManual = Utils.castView(view, R.id.iv_manual, "field 'ivManual'", ImageView.class);
    viewIvManual = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.OnClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_auto, "field 'ivAuto' and method 'OnClick'");
    target.ivAuto = Utils.castView(view, R.id.iv_auto, "field 'ivAuto'", ImageView.class);
    viewIvAuto = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.OnClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_alarmreset, "field 'ivAlarmreset' and method 'OnClick'");
    target.ivAlarmreset = Utils.castView(view, R.id.iv_alarmreset, "field 'ivAlarmreset'", ImageView.class);
    viewIvAlarmreset = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.OnClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_start, "field 'ivStart' and method 'OnClick'");
    target.ivStart = Utils.castView(view, R.id.iv_start, "field 'ivStart'", ImageView.class);
    viewIvStart = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.OnClick(v);
      }
    });
    // Field-only bindings: findRequiredViewAsType looks up and casts in one call, attaches no
    // listener and keeps nothing here, so unbind only nulls the fragment field.
    target.ivShidian = Utils.findRequiredViewAsType(source, R.id.iv_shidian, "field 'ivShidian'", ImageView.class);
    target.tvShidian = Utils.findRequiredViewAsType(source, R.id.tv_shidian, "field 'tvShidian'", TextView.class);
    target.tvFadian = Utils.findRequiredViewAsType(source, R.id.tv_fadian, "field 'tvFadian'", TextView.class);
    target.tvShidianxian = Utils.findRequiredViewAsType(source, R.id.tv_shidianxian, "field 'tvShidianxian'", TextView.class);
    target.ivFadian = Utils.findRequiredViewAsType(source, R.id.iv_fadian, "field 'ivFadian'", ImageView.class);
    target.tvFadianxian = Utils.findRequiredViewAsType(source, R.id.tv_fadianxian, "field 'tvFadianxian'", TextView.class);
    target.tvXian = Utils.findRequiredViewAsType(source, R.id.tv_xian, "field 'tvXian'", TextView.class);
    // include and includes must be LinearLayouts at those ids; any other view type throws here.
    target.include = Utils.findRequiredViewAsType(source, R.id.include, "field 'include'", LinearLayout.class);
    target.includes = Utils.findRequiredViewAsType(source, R.id.includes, "field 'includes'", LinearLayout.class);
    target.ivPowerGeneration = Utils.findRequiredViewAsType(source, R.id.iv_power_generation, "field 'ivPowerGeneration'", ImageView.class);
    target.ivMains = Utils.findRequiredViewAsType(source, R.id.iv_mains, "field 'ivMains'", ImageView.class);
    target.ivPowerGenerations = Utils.findRequiredViewAsType(source, R.id.iv_power_generations, "field 'ivPowerGenerations'", ImageView.class);
    target.ivMainss = Utils.findRequiredViewAsType(source, R.id.iv_mainss, "field 'ivMainss'", ImageView.class);
    // ivContorFadians and ivContorShidians go back to the field-plus-click pattern with OnClick.
    view = Utils.findRequiredView(source, R.id.iv_contor_fadians, "field 'ivContorFadians' and method 'OnClick'");
    target.ivContorFadians = Utils.castView(view, R.id.iv_contor_fadians, "field 'ivContorFadians'", ImageView.class);
    viewIvContorFadians = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.OnClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_contor_shidians, "field 'ivContorShidians' and method 'OnClick'");
    target.ivContorShidians = Utils.castView(view, R.id.iv_contor_shidians, "field 'ivContorShidians'", ImageView.class);
    viewIvContorShidians = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.OnClick(v);
      }
    });
    // If any lookup fails partway through, the fields already assigned on the fragment stay set
    // and the constructor throws without returning a binding.
    target.ivFadians = Utils.findRequiredViewAsType(source, R.id.iv_fadians, "field 'ivFadians'", ImageView.class);
    // The two rlout views are cast to RelativeLayout and also forward clicks to OnClick.
    view = Utils.findRequiredView(source, R.id.rlout_shouqishipin, "field 'rloutShouqishipin' and method 'OnClick'");
    target.rloutShouqishipin = Utils.castView(view, R.id.rlout_shouqishipin, "field 'rloutShouqishipin'", RelativeLayout.class);
    viewRloutShouqishipin = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.OnClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.rlout_fangxiashipin, "field 'rloutFangxiashipin' and method 'OnClick'");
    target.rloutFangxiashipin = Utils.castView(view, R.id.rlout_fangxiashipin, "field 'rloutFangxiashipin'", RelativeLayout.class);
    viewRloutFangxiashipin = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.OnClick(v);
      }
    });
    // Three more field-only views, with no click handling.
    target.realplayPageLy = Utils.findRequiredViewAsType(source, R.id.realplay_page_ly, "field 'realplayPageLy'", LinearLayout.class);
    target.ivOffline = Utils.findRequiredViewAsType(source, R.id.iv_offline, "field 'ivOffline'", ImageView.class);
    target.tvImg = Utils.findRequiredViewAsType(source, R.id.tv_img, "field 'tvImg'", TextView.class);
    // Six switch controls follow, each bound to a fragment field and forwarding to OnClick.
    view = Utils.findRequiredView(source, R.id.iv_contor_shidian, "field 'ivContorShidian' and method 'OnClick'");
    target.ivContorShidian = Utils.castView(view, R.id.iv_contor_shidian, "field 'ivContorShidian'", ImageView.class);
    viewIvContorShidian = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.OnClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_control_shidian_close, "field 'ivControlShidianClose' and method 'OnClick'");
    target.ivControlShidianClose = Utils.castView(view, R.id.iv_control_shidian_close, "field 'ivControlShidianClose'", ImageView.class);
    viewIvControlShidianClose = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.OnClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_control_shidian_open, "field 'ivControlShidianOpen' and method 'OnClick'");
    target.ivControlShidianOpen = Utils.castView(view, R.id.iv_control_shidian_open, "field 'ivControlShidianOpen'", ImageView.class);
    viewIvControlShidianOpen = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.OnClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_contor_fadian, "field 'ivContorFadian' and method 'OnClick'");
    target.ivContorFadian = Utils.castView(view, R.id.iv_contor_fadian, "field 'ivContorFadian'", ImageView.class);
    viewIvContorFadian = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.OnClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_control_fadian_open, "field 'ivControlFadianOpen' and method 'OnClick'");
    target.ivControlFadianOpen = Utils.castView(view, R.id.iv_control_fadian_open, "field 'ivControlFadianOpen'", ImageView.class);
    viewIvControlFadianOpen = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.OnClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_control_fadian_close, "field 'ivControlFadianClose' and method 'OnClick'");
    target.ivControlFadianClose = Utils.castView(view, R.id.iv_control_fadian_close, "field 'ivControlFadianClose'", ImageView.class);
    viewIvControlFadianClose = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.OnClick(v);
      }
    });
    // Last field binding; every view after it is bound for its click only.
    target.llGensetControl = Utils.findRequiredViewAsType(source, R.id.ll_genset_control, "field 'llGensetControl'", LinearLayout.class);
    // The description names only a method, so there is no cast and no fragment field; clicks go to
    // the lowercase onClick, not OnClick.
    view = Utils.findRequiredView(source, R.id.realplay_play_btn, "method 'onClick'");
    viewRealplayPlayBtn = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.realplay_full_play_btn, "method 'onClick'");
    viewRealplayFullPlayBtn = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // realplay_play_iv and realplay_capture_rl are wired the same way; their types are never
    // checked since nothing casts them.
    view = Utils.findRequiredView(source, R.id.realplay_play_iv, "method 'onClick'");
    viewRealplayPlayIv = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.realplay_full_previously_btn, "method 'onClick'");
    viewRealplayFullPreviouslyBtn = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.realplay_capture_rl, "method 'onClick'");
    viewRealplayCaptureRl = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.realplay_full_video_btn, "method 'onClick'");
    viewRealplayFullVideoBtn = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // Each listener captures target, so while attached it keeps the fragment reachable from the
    // view.
    view = Utils.findRequiredView(source, R.id.realplay_full_video_start_btn, "method 'onClick'");
    viewRealplayFullVideoStartBtn = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.realplay_quality_btn, "method 'onClick'");
    viewRealplayQualityBtn = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.realplay_full_ptz_btn, "method 'onClick'");
    viewRealplayFullPtzBtn = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.realplay_full_ptz_anim_btn, "method 'onClick'");
    viewRealplayFullPtzAnimBtn = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.realplay_sound_btn, "method 'onClick'");
    viewRealplaySoundBtn = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.realplay_full_sound_btn, "method 'onClick'");
    viewRealplayFullSoundBtn = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // Thirteenth and last method-only binding; all of them are released in unbind.
    view = Utils.findRequiredView(source, R.id.realplay_full_talk_anim_btn, "method 'onClick'");
    viewRealplayFullTalkAnimBtn = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    MonitorFragment target = this.target;
    // A second call sees the null set just below and throws instead of clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulls the 33 fragment fields (15 click-bound plus 18 field-only) so the fragment holds no
    // views after unbinding.
    target.ivStop = null;
    target.ivManual = null;
    target.ivAuto = null;
    target.ivAlarmreset = null;
    target.ivStart = null;
    target.ivShidian = null;
    target.tvShidian = null;
    target.tvFadian = null;
    target.tvShidianxian = null;
    target.ivFadian = null;
    target.tvFadianxian = null;
    target.tvXian = null;
    target.include = null;
    target.includes = null;
    target.ivPowerGeneration = null;
    target.ivMains = null;
    target.ivPowerGenerations = null;
    target.ivMainss = null;
    target.ivContorFadians = null;
    target.ivContorShidians = null;
    target.ivFadians = null;
    target.rloutShouqishipin = null;
    target.rloutFangxiashipin = null;
    target.realplayPageLy = null;
    target.ivOffline = null;
    target.tvImg = null;
    target.ivContorShidian = null;
    target.ivControlShidianClose = null;
    target.ivControlShidianOpen = null;
    target.ivContorFadian = null;
    target.ivControlFadianOpen = null;
    target.ivControlFadianClose = null;
    target.llGensetControl = null;

    // Removing each listener breaks the view-to-listener-to-fragment chain, and dropping the view
    // field frees the view; no null checks are needed because a finished constructor set all 28
    // fields.
    viewIvStop.setOnClickListener(null);
    viewIvStop = null;
    viewIvManual.setOnClickListener(null);
    viewIvManual = null;
    viewIvAuto.setOnClickListener(null);
    viewIvAuto = null;
    viewIvAlarmreset.setOnClickListener(null);
    viewIvAlarmreset = null;
    viewIvStart.setOnClickListener(null);
    viewIvStart = null;
    viewIvContorFadians.setOnClickListener(null);
    viewIvContorFadians = null;
    viewIvContorShidians.setOnClickListener(null);
    viewIvContorShidians = null;
    viewRloutShouqishipin.setOnClickListener(null);
    viewRloutShouqishipin = null;
    viewRloutFangxiashipin.setOnClickListener(null);
    viewRloutFangxiashipin = null;
    viewIvContorShidian.setOnClickListener(null);
    viewIvContorShidian = null;
    viewIvControlShidianClose.setOnClickListener(null);
    viewIvControlShidianClose = null;
    viewIvControlShidianOpen.setOnClickListener(null);
    viewIvControlShidianOpen = null;
    viewIvContorFadian.setOnClickListener(null);
    viewIvContorFadian = null;
    viewIvControlFadianOpen.setOnClickListener(null);
    viewIvControlFadianOpen = null;
    viewIvControlFadianClose.setOnClickListener(null);
    viewIvControlFadianClose = null;
    // The realplay views are reachable only through these fields, so this is the only place their
    // listeners are detached.
    viewRealplayPlayBtn.setOnClickListener(null);
    viewRealplayPlayBtn = null;
    viewRealplayFullPlayBtn.setOnClickListener(null);
    viewRealplayFullPlayBtn = null;
    viewRealplayPlayIv.setOnClickListener(null);
    viewRealplayPlayIv = null;
    viewRealplayFullPreviouslyBtn.setOnClickListener(null);
    viewRealplayFullPreviouslyBtn = null;
    viewRealplayCaptureRl.setOnClickListener(null);
    viewRealplayCaptureRl = null;
    viewRealplayFullVideoBtn.setOnClickListener(null);
    viewRealplayFullVideoBtn = null;
    viewRealplayFullVideoStartBtn.setOnClickListener(null);
    viewRealplayFullVideoStartBtn = null;
    viewRealplayQualityBtn.setOnClickListener(null);
    viewRealplayQualityBtn = null;
    viewRealplayFullPtzBtn.setOnClickListener(null);
    viewRealplayFullPtzBtn = null;
    viewRealplayFullPtzAnimBtn.setOnClickListener(null);
    viewRealplayFullPtzAnimBtn = null;
    viewRealplaySoundBtn.setOnClickListener(null);
    viewRealplaySoundBtn = null;
    viewRealplayFullSoundBtn.setOnClickListener(null);
    viewRealplayFullSoundBtn = null;
    viewRealplayFullTalkAnimBtn.setOnClickListener(null);
    viewRealplayFullTalkAnimBtn = null;
  }
}
