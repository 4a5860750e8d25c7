/*
 * Wires the four text fields of an alarm-history row holder to views found by id in the row
 * layout, and releases them again. The constructor fills each field through a required lookup that
 * fails when the id is absent or the view is not a TextView. unbind clears the stored holder
 * before nulling the fields, so calling it a second time throws an IllegalStateException.
 */
package com.soltebex.genset.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.soltebex.A8.dherss.R;

public class AlarmHistoryAdapter$ViewHolder_ViewBinding implements Unbinder {
  private AlarmHistoryAdapter.ViewHolder target;

  @UiThread
  public AlarmHistoryAdapter$ViewHolder_ViewBinding(AlarmHistoryAdapter.ViewHolder target,
      View source) {
    this.target = target;

    target.historyStyles = Utils.findRequiredViewAsType(source, R.id.history_styles, "field 'historyStyles'", TextView.class);
    target.historyMark = Utils.findRequiredViewAsType(source, R.id.history_mark, "field 'historyMark'", TextView.class);
    target.historyStartTime = Utils.findRequiredViewAsType(source, R.id.history_start_time, "field 'historyStartTime'", TextView.class);
    target.historyEndTime = Utils.findRequiredViewAsType(source, R.id.history_end_time, "field 'historyEndTime'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AlarmHistoryAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.historyStyles = null;
    target.historyMark = null;
    target.historyStartTime = null;
    target.historyEndTime = null;
  }
}
