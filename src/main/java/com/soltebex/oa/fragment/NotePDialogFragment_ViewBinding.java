/*
 * Fills NotePDialogFragment's three view fields from the inflated view by resource id, failing
 * when a view is missing or has the wrong type. unbind sets all three back to null. It works once:
 * a second call throws IllegalStateException because target has already been cleared.
 */
package com.soltebex.oa.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.soltebex.A8.dherss.R;
import com.soltebex.common.view.MylistView;

public class NotePDialogFragment_ViewBinding implements Unbinder {
  private NotePDialogFragment target;

  @UiThread
  public NotePDialogFragment_ViewBinding(NotePDialogFragment target, View source) {
    this.target = target;

    target.lvProject = Utils.findRequiredViewAsType(source, R.id.lv_project, "field 'lvProject'", MylistView.class);
    target.lvOther = Utils.findRequiredViewAsType(source, R.id.lv_other, "field 'lvOther'", MylistView.class);
    target.llOther = Utils.findRequiredViewAsType(source, R.id.ll_other, "field 'llOther'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    NotePDialogFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.lvProject = null;
    target.lvOther = null;
    target.llOther = null;
  }
}
