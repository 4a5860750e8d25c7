/*
 * Binds MonitorActivity's view fields and click handlers from a root view, and undoes that in
 * unbind. The constructor finds each view id under source and stores typed views in the activity's
 * fields. For clickable views it also keeps the view here and attaches a DebouncingOnClickListener
 * that forwards to target.OnClick(v), so one activity method handles every one of these clicks.
 * unbind clears the activity's fields, detaches each listener kept here and drops the activity
 * reference, so it can run only once.
 */
package com.soltebex.genset.activity;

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

public class MonitorActivity_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind, which uses it as the already-cleared flag.
   */
  private MonitorActivity target;
  /**
   * Clickable views are kept here only so unbind can remove their listeners; the activity may also
   * hold the same view in its own field.
   */
  private View viewStop;
  private View viewManual;
  private View viewAuto;
  private View viewAlarmreset;
  private View viewStart;
  private View viewContorFadians;
  private View viewContorShidians;
  private View viewShouqishipin;
  private View viewFangxiashipin;
  private View viewContorShidian;
  private View viewContorFadian;
  private View viewBackbutton;

  @UiThread
  public MonitorActivity_ViewBinding(MonitorActivity target) {
    // With no explicit root, lookups run against the window's decor view, so the activity's
    // content must already be set or the required lookups fail.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MonitorActivity_ViewBinding(final MonitorActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws an IllegalStateException carrying this description if the id is
    // absent, and castView throws if the view is not an ImageView, so a layout mismatch surfaces
    // here instead of as a later null.
    view = Utils.findRequiredView(source, R.id.iv_stop, "field 'ivStop' and method 'OnClick'");
    target.ivStop = Utils.castView(view, R.id.iv_stop, "field 'ivStop'", ImageView.class);
    viewStop = view;
    // ButterKnife's debouncing listener shares one enabled flag across all such listeners and
    // re-enables it on the next main-thread pass, so a quick double tap on any of these controls
    // reaches OnClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.OnClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_manual, "field 'ivManual' and method 'OnClick'");
    target.ivManual = Utils.castView(view, R.id.iv_manual, "field 'ivManual'", ImageView.class);
    viewManual = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.OnClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_auto, "field 'ivAuto' and method 'OnClick'");
    target.ivAuto = Utils.castView(view, R.id.iv_auto, "field 'ivAuto'", ImageView.class);
    viewAuto = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.OnClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_alarmreset, "field 'ivAlarmreset' and method 'OnClick'");
    target.ivAlarmreset = Utils.castView(view, R.id.iv_alarmreset, "field 'ivAlarmreset'", ImageView.class);
    viewAlarmreset = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.OnClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_start, "field 'ivStart' and method 'OnClick'");
    target.ivStart = Utils.castView(view, R.id.iv_start, "field 'ivStart'", ImageView.class);
    viewStart = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.OnClick(v);
      }
    });
    // Views from here up to the next clickable one only need a typed reference, so they get no
    // listener and are not kept in this class.
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.ivShidian = Utils.findRequiredViewAsType(source, R.id.iv_shidian, "field 'ivShidian'", ImageView.class);
    target.tvShidian = Utils.findRequiredViewAsType(source, R.id.tv_shidian, "field 'tvShidian'", TextView.class);
    target.tvFadian = Utils.findRequiredViewAsType(source, R.id.tv_fadian, "field 'tvFadian'", TextView.class);
    target.tvShidianxian = Utils.findRequiredViewAsType(source, R.id.tv_shidianxian, "field 'tvShidianxian'", TextView.class);
    target.ivFadian = Utils.findRequiredViewAsType(source, R.id.iv_fadian, "field 'ivFadian'", ImageView.class);
    target.tvFadianxian = Utils.findRequiredViewAsType(source, R.id.tv_fadianxian, "field 'tvFadianxian'", TextView.class);
    target.tvXian = Utils.findRequiredViewAsType(source, R.id.tv_xian, "field 'tvXian'", TextView.class);
    // The views with these ids must be LinearLayouts, or the typed lookup throws.
    target.include = Utils.findRequiredViewAsType(source, R.id.include, "field 'include'", LinearLayout.class);
    target.includes = Utils.findRequiredViewAsType(source, R.id.includes, "field 'includes'", LinearLayout.class);
    target.ivPowerGeneration = Utils.findRequiredViewAsType(source, R.id.iv_power_generation, "field 'ivPowerGeneration'", ImageView.class);
    target.ivMains = Utils.findRequiredViewAsType(source, R.id.iv_mains, "field 'ivMains'", ImageView.class);
    target.ivPowerGenerations = Utils.findRequiredViewAsType(source, R.id.iv_power_generations, "field 'ivPowerGenerations'", ImageView.class);
    target.ivMainss = Utils.findRequiredViewAsType(source, R.id.iv_mainss, "field 'ivMainss'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.iv_contor_fadians, "field 'ivContorFadians' and method 'OnClick'");
    target.ivContorFadians = Utils.castView(view, R.id.iv_contor_fadians, "field 'ivContorFadians'", ImageView.class);
    viewContorFadians = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.OnClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_contor_shidians, "field 'ivContorShidians' and method 'OnClick'");
    target.ivContorShidians = Utils.castView(view, R.id.iv_contor_shidians, "field 'ivContorShidians'", ImageView.class);
    viewContorShidians = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.OnClick(v);
      }
    });
    target.ivFadians = Utils.findRequiredViewAsType(source, R.id.iv_fadians, "field 'ivFadians'", ImageView.class);
    // These two are RelativeLayouts rather than ImageViews, yet they route to the same OnClick as
    // the buttons.
    view = Utils.findRequiredView(source, R.id.rlout_shouqishipin, "field 'rloutShouqishipin' and method 'OnClick'");
    target.rloutShouqishipin = Utils.castView(view, R.id.rlout_shouqishipin, "field 'rloutShouqishipin'", RelativeLayout.class);
    viewShouqishipin = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.OnClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.rlout_fangxiashipin, "field 'rloutFangxiashipin' and method 'OnClick'");
    target.rloutFangxiashipin = Utils.castView(view, R.id.rlout_fangxiashipin, "field 'rloutFangxiashipin'", RelativeLayout.class);
    viewFangxiashipin = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.OnClick(v);
      }
    });
    target.realplayPageLy = Utils.findRequiredViewAsType(source, R.id.realplay_page_ly, "field 'realplayPageLy'", LinearLayout.class);
    // The activity has no field for iv_contor_shidian, iv_contor_fadian or btn_backbutton; only
    // their clicks are bound, and the view is kept here solely for unbind.
    view = Utils.findRequiredView(source, R.id.iv_contor_shidian, "method 'OnClick'");
    viewContorShidian = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.OnClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_contor_fadian, "method 'OnClick'");
    viewContorFadian = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.OnClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_backbutton, "method 'OnClick'");
    viewBackbutton = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.OnClick(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    MonitorActivity target = this.target;
    // A second call finds target already null and throws, so callers must unbind exactly once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the rest of the teardown, so a repeat call reports the bindings as cleared
    // even if a later step throws.
    this.target = null;

    // After this the activity's view fields read as null, so any activity code that runs after
    // unbind must expect null views.
    target.ivStop = null;
    target.ivManual = null;
    target.ivAuto = null;
    target.ivAlarmreset = null;
    target.ivStart = null;
    target.tvName = null;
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

    // Listeners are removed too, because each anonymous listener captures target and would keep
    // the activity reachable from its view.
    viewStop.setOnClickListener(null);
    viewStop = null;
    viewManual.setOnClickListener(null);
    viewManual = null;
    viewAuto.setOnClickListener(null);
    viewAuto = null;
    viewAlarmreset.setOnClickListener(null);
    viewAlarmreset = null;
    viewStart.setOnClickListener(null);
    viewStart = null;
    viewContorFadians.setOnClickListener(null);
    viewContorFadians = null;
    viewContorShidians.setOnClickListener(null);
    viewContorShidians = null;
    viewShouqishipin.setOnClickListener(null);
    viewShouqishipin = null;
    viewFangxiashipin.setOnClickListener(null);
    viewFangxiashipin = null;
    viewContorShidian.setOnClickListener(null);
    viewContorShidian = null;
    viewContorFadian.setOnClickListener(null);
    viewContorFadian = null;
    viewBackbutton.setOnClickListener(null);
    viewBackbutton = null;
  }
}
