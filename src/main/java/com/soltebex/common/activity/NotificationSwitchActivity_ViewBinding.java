/*
 * Finds the notification screen's four title-bar views and four switches by id in a source view,
 * and stores them in NotificationSwitchActivity's fields, which stay null until this runs. unbind
 * sets them back to null. Each lookup throws if the id is missing or the view has another type.
 * unbind throws if called twice, because the first call clears the target.
 */
package com.soltebex.common.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.Switch;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.soltebex.A8.dherss.R;

public class NotificationSwitchActivity_ViewBinding implements Unbinder {
  private NotificationSwitchActivity target;

  @UiThread
  public NotificationSwitchActivity_ViewBinding(NotificationSwitchActivity target) {
    // Binds against the window's decor view, so the activity must have called setContentView
    // first.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public NotificationSwitchActivity_ViewBinding(NotificationSwitchActivity target, View source) {
    this.target = target;

    target.tvLeft = Utils.findRequiredViewAsType(source, R.id.tv_left, "field 'tvLeft'", ImageView.class);
    target.tvTitleBar = Utils.findRequiredViewAsType(source, R.id.tv_title_bar, "field 'tvTitleBar'", TextView.class);
    target.tvRight1 = Utils.findRequiredViewAsType(source, R.id.tv_right1, "field 'tvRight1'", TextView.class);
    target.tvRight = Utils.findRequiredViewAsType(source, R.id.tv_right, "field 'tvRight'", TextView.class);
    target.swSign = Utils.findRequiredViewAsType(source, R.id.sw_sign, "field 'swSign'", Switch.class);
    target.swTask = Utils.findRequiredViewAsType(source, R.id.sw_task, "field 'swTask'", Switch.class);
    target.swApproval = Utils.findRequiredViewAsType(source, R.id.sw_approval, "field 'swApproval'", Switch.class);
    target.swDiary = Utils.findRequiredViewAsType(source, R.id.sw_diary, "field 'swDiary'", Switch.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    NotificationSwitchActivity target = this.target;
    // target doubles as the bound marker: null here means unbind already ran.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvLeft = null;
    target.tvTitleBar = null;
    target.tvRight1 = null;
    target.tvRight = null;
    target.swSign = null;
    target.swTask = null;
    target.swApproval = null;
    target.swDiary = null;
  }
}
