/*
 * ButterKnife binder for SignDetailAllNew. The constructor looks up each required view by ID under
 * the source view and assigns it to the activity's package-visible field. unbind clears those
 * fields again. findRequiredViewAsType fails when a view is missing or has another type, so the
 * layout must contain all seven IDs.
 */
package com.soltebex.oa.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.haibin.calendarview.CalendarLayout;
import com.haibin.calendarview.CalendarView;
import com.soltebex.A8.dherss.R;
import com.soltebex.common.view.MylistView;

public class SignDetailAllNew_ViewBinding implements Unbinder {
  /**
   * Held until unbind; null means the bindings were already cleared.
   */
  private SignDetailAllNew target;

  @UiThread
  public SignDetailAllNew_ViewBinding(SignDetailAllNew target) {
    // Uses the window's decor view as the root, so any view in the activity's layout can be found.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SignDetailAllNew_ViewBinding(SignDetailAllNew target, View source) {
    this.target = target;

    target.calendar1 = Utils.findRequiredViewAsType(source, R.id.calendar1, "field 'calendar1'", LinearLayout.class);
    target.lvContent = Utils.findRequiredViewAsType(source, R.id.lv_content, "field 'lvContent'", MylistView.class);
    // The toolbar ID comes from another library's R class rather than the app's own.
    target.toolbar = Utils.findRequiredViewAsType(source, com.luck.picture.lib.R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.tvNotePDate = Utils.findRequiredViewAsType(source, R.id.tv_note_p_date, "field 'tvNotePDate'", TextView.class);
    target.calendarViewNotP = Utils.findRequiredViewAsType(source, R.id.calendarView_not_p, "field 'calendarViewNotP'", CalendarView.class);
    target.scAll = Utils.findRequiredViewAsType(source, R.id.sc_all, "field 'scAll'", ScrollView.class);
    target.calendarLayoutNoteP = Utils.findRequiredViewAsType(source, R.id.calendarLayout_note_p, "field 'calendarLayoutNoteP'", CalendarLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SignDetailAllNew target = this.target;
    // A second unbind throws. The target reference is dropped before its fields are cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.calendar1 = null;
    target.lvContent = null;
    target.toolbar = null;
    target.tvNotePDate = null;
    target.calendarViewNotP = null;
    target.scAll = null;
    target.calendarLayoutNoteP = null;
  }
}
