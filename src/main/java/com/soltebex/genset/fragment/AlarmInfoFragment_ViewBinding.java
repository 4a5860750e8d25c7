/*
 * Finds AlarmInfoFragment's alarm list and no-alarm text by id and assigns them to its fields.
 * Binding fails if either view is missing from the layout. unbind nulls both fields and throws
 * IllegalStateException when it is called a second time.
 */
package com.soltebex.genset.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.soltebex.A8.dherss.R;

public class AlarmInfoFragment_ViewBinding implements Unbinder {
  private AlarmInfoFragment target;

  @UiThread
  public AlarmInfoFragment_ViewBinding(AlarmInfoFragment target, View source) {
    this.target = target;

    target.lvNowalarminfo = Utils.findRequiredViewAsType(source, R.id.lv_nowalarminfo, "field 'lvNowalarminfo'", ListView.class);
    target.tvNowalarm = Utils.findRequiredViewAsType(source, R.id.tv_nowalarm, "field 'tvNowalarm'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AlarmInfoFragment target = this.target;
    // target is cleared right after this check, which is what makes a repeated unbind fail.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.lvNowalarminfo = null;
    target.tvNowalarm = null;
  }
}
