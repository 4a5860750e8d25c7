/*
 * Binds the views of a NotePNewActivity layout to the activity's fields, wires two clickable
 * layouts to its onViewClicked handler, and undoes all of it on unbind. The constructor looks up
 * each field by resource id in the source view and casts it to the field's declared type. It also
 * keeps the two clickable views in its own fields so unbind can still reach them after the
 * activity's fields are nulled. unbind may run only once, because it clears target first and a
 * second call finds it null.
 */
package com.soltebex.oa.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.haibin.calendarview.CalendarLayout;
import com.haibin.calendarview.CalendarView;
import com.soltebex.A8.dherss.R;

public class NotePNewActivity_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and nulled by unbind; a null value is what marks the bindings as
   * already cleared.
   */
  private NotePNewActivity target;

  /**
   * Held apart from target.llBtnOaBack so unbind can still detach the click listener after the
   * activity field has been nulled.
   */
  private View viewLlBtnOaBack;

  private View viewLlOaPlanRight;

  @UiThread
  public NotePNewActivity_ViewBinding(NotePNewActivity target) {
    // Uses the window's decor view as the search root, so every id must be in the activity's
    // current content; this constructor only works after setContentView.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public NotePNewActivity_ViewBinding(final NotePNewActivity target, View source) {
    this.target = target;

    View view;
    // Each lookup throws if the id is missing or the view has another type, and the quoted
    // description names the field in that error.
    target.pb = Utils.findRequiredViewAsType(source, R.id.pb, "field 'pb'", ProgressBar.class);
    target.ivAvatar = Utils.findRequiredViewAsType(source, R.id.iv_avatar, "field 'ivAvatar'", ImageView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.ivAdd = Utils.findRequiredViewAsType(source, R.id.iv_add, "field 'ivAdd'", TextView.class);
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
    target.llInfoAndComment = Utils.findRequiredViewAsType(source, R.id.ll_info_and_comment, "field 'llInfoAndComment'", LinearLayout.class);
    target.tvDiary = Utils.findRequiredViewAsType(source, R.id.tv_diary, "field 'tvDiary'", TextView.class);
    target.tvCreateTime = Utils.findRequiredViewAsType(source, R.id.tv_create_time, "field 'tvCreateTime'", TextView.class);
    target.lvDiary = Utils.findRequiredViewAsType(source, R.id.lv_diary, "field 'lvDiary'", ListView.class);
    target.infoContent = Utils.findRequiredViewAsType(source, R.id.info_content, "field 'infoContent'", LinearLayout.class);
    target.scAll = Utils.findRequiredViewAsType(source, R.id.sc_all, "field 'scAll'", ScrollView.class);
    target.tvNotePDate = Utils.findRequiredViewAsType(source, R.id.tv_note_p_date, "field 'tvNotePDate'", TextView.class);
    target.calendarViewNotP = Utils.findRequiredViewAsType(source, R.id.calendarView_not_p, "field 'calendarViewNotP'", CalendarView.class);
    target.calendarLayoutNoteP = Utils.findRequiredViewAsType(source, R.id.calendarLayout_note_p, "field 'calendarLayoutNoteP'", CalendarLayout.class);
    target.tvBtnReturn = Utils.findRequiredViewAsType(source, R.id.tv_btn_return, "field 'tvBtnReturn'", TextView.class);
    // Looked up as a plain View first so the same reference can be cast for the field and also
    // kept for the listener; the description names both the field and the handler.
    view = Utils.findRequiredView(source, R.id.ll_btn_oa_back, "field 'llBtnOaBack' and method 'onViewClicked'");
    target.llBtnOaBack = Utils.castView(view, R.id.ll_btn_oa_back, "field 'llBtnOaBack'", LinearLayout.class);
    viewLlBtnOaBack = view;
    // The debouncing listener ignores further clicks until the current one has been dispatched, so
    // a fast double tap runs onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.tvOaPlanListTitle = Utils.findRequiredViewAsType(source, R.id.tv_oa_plan_list_title, "field 'tvOaPlanListTitle'", TextView.class);
    target.tvBtnSelect = Utils.findRequiredViewAsType(source, R.id.tv_btn_select, "field 'tvBtnSelect'", TextView.class);
    target.tvBtnNewBuild = Utils.findRequiredViewAsType(source, R.id.tv_btn_new_build, "field 'tvBtnNewBuild'", TextView.class);
    // Both clickable layouts share onViewClicked, which receives the clicked view as its argument.
    view = Utils.findRequiredView(source, R.id.ll_oa_plan_right, "field 'llOaPlanRight' and method 'onViewClicked'");
    target.llOaPlanRight = Utils.castView(view, R.id.ll_oa_plan_right, "field 'llOaPlanRight'", LinearLayout.class);
    viewLlOaPlanRight = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    // Copied into a local before the field is cleared, so the nulling below still has a reference.
    NotePNewActivity target = this.target;
    // A second unbind finds the field already null and fails at once rather than touching views a
    // second time.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clears every field set in the constructor, so the activity keeps no views from this binding.
    target.pb = null;
    target.ivAvatar = null;
    target.tvName = null;
    target.ivAdd = null;
    target.tvTime = null;
    target.llInfoAndComment = null;
    target.tvDiary = null;
    target.tvCreateTime = null;
    target.lvDiary = null;
    target.infoContent = null;
    target.scAll = null;
    target.tvNotePDate = null;
    target.calendarViewNotP = null;
    target.calendarLayoutNoteP = null;
    target.tvBtnReturn = null;
    target.llBtnOaBack = null;
    target.tvOaPlanListTitle = null;
    target.tvBtnSelect = null;
    target.tvBtnNewBuild = null;
    target.llOaPlanRight = null;

    // Uses the saved views because the activity fields were nulled above; the anonymous listeners
    // hold target, so leaving them attached would keep the activity reachable from the views.
    viewLlBtnOaBack.setOnClickListener(null);
    viewLlBtnOaBack = null;
    viewLlOaPlanRight.setOnClickListener(null);
    viewLlOaPlanRight = null;
  }
}
