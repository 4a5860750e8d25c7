/*
 * Binds DevSettingAty's host, port, title-bar, server and switch views, and makes the server field
 * open the picker through onViewClicked. Unbind clears every bound field and the one listener set
 * here. The target and the server view are held between construction and unbind so the wiring can
 * be reversed, and unbind may run only once.
 */
package com.soltebex.common.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.Switch;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.soltebex.A8.dherss.R;
import com.soltebex.common.view.TitleEditView;

public class DevSettingAty_ViewBinding implements Unbinder {
  private DevSettingAty target;

  /**
   * Held so that unbind can remove the click listener attached to the server field.
   */
  private View etServerView;

  @UiThread
  public DevSettingAty_ViewBinding(DevSettingAty target) {
    // The decor view is the lookup root, so the layout must already be set before this constructor
    // runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public DevSettingAty_ViewBinding(final DevSettingAty target, View source) {
    this.target = target;

    View view;
    // Each required lookup throws, naming the quoted field, if the ID is missing from the layout
    // or the view has a different type.
    target.etHost = Utils.findRequiredViewAsType(source, R.id.et_host, "field 'etHost'", EditText.class);
    target.etPort = Utils.findRequiredViewAsType(source, R.id.et_port, "field 'etPort'", EditText.class);
    target.tvLeft = Utils.findRequiredViewAsType(source, R.id.tv_left, "field 'tvLeft'", ImageView.class);
    target.tvTitleBar = Utils.findRequiredViewAsType(source, R.id.tv_title_bar, "field 'tvTitleBar'", TextView.class);
    target.tvRight1 = Utils.findRequiredViewAsType(source, R.id.tv_right1, "field 'tvRight1'", TextView.class);
    target.tvRight = Utils.findRequiredViewAsType(source, R.id.tv_right, "field 'tvRight'", TextView.class);
    // The field and the click handler share one lookup, so the same view is cast into etServer and
    // given the listener.
    view = Utils.findRequiredView(source, R.id.et_server, "field 'etServer' and method 'onViewClicked'");
    target.etServer = Utils.castView(view, R.id.et_server, "field 'etServer'", TitleEditView.class);
    etServerView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // The clicked view is not passed on, because onViewClicked takes no argument.
        target.onViewClicked();
      }
    });
    target.swStartAd = Utils.findRequiredViewAsType(source, R.id.sw_start_ad, "field 'swStartAd'", Switch.class);
    target.swProjectNote = Utils.findRequiredViewAsType(source, R.id.sw_project_note, "field 'swProjectNote'", Switch.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    DevSettingAty target = this.target;
    // The first unbind nulls target, so a second call throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.etHost = null;
    target.etPort = null;
    target.tvLeft = null;
    target.tvTitleBar = null;
    target.tvRight1 = null;
    target.tvRight = null;
    target.etServer = null;
    target.swStartAd = null;
    target.swProjectNote = null;

    etServerView.setOnClickListener(null);
    etServerView = null;
  }
}
