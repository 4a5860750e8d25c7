/*
 * ButterKnife binder for SignDetailAll. The constructor looks up the calendar container, the list
 * and the toolbar by ID under the source view and assigns them to the activity's fields. unbind
 * sets them back to null, and a missing or wrongly typed view makes binding fail.
 */
package com.soltebex.oa.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.soltebex.A8.dherss.R;
import com.soltebex.common.view.MylistView;

public class SignDetailAll_ViewBinding implements Unbinder {
  private SignDetailAll target;

  @UiThread
  public SignDetailAll_ViewBinding(SignDetailAll target) {
    // Uses the window's decor view as the root for the lookups.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SignDetailAll_ViewBinding(SignDetailAll target, View source) {
    this.target = target;

    target.calendar1 = Utils.findRequiredViewAsType(source, R.id.calendar1, "field 'calendar1'", LinearLayout.class);
    target.lvContent = Utils.findRequiredViewAsType(source, R.id.lv_content, "field 'lvContent'", MylistView.class);
    // The toolbar ID comes from another library's R class.
    target.toolbar = Utils.findRequiredViewAsType(source, com.luck.picture.lib.R.id.toolbar, "field 'toolbar'", Toolbar.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SignDetailAll target = this.target;
    // Unbinding twice throws. The target is cleared before the view fields are reset.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.calendar1 = null;
    target.lvContent = null;
    target.toolbar = null;
  }
}
