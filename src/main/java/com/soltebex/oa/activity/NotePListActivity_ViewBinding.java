/*
 * Binds NotePListActivity's toolbar, list, refresh layout and four filter buttons from the view
 * hierarchy, and routes clicks on those buttons to onViewClicked. The button views are kept in
 * fields so unbind can remove their click listeners after the activity's fields are cleared.
 */
package com.soltebex.oa.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.luck.picture.lib.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class NotePListActivity_ViewBinding implements Unbinder {
  private NotePListActivity target;

  /**
   * References to the four clickable buttons, held so unbind can detach their listeners.
   */
  private View projectSearchView;

  private View timeSearchView;

  private View searchView;

  private View personSearchView;

  @UiThread
  public NotePListActivity_ViewBinding(NotePListActivity target) {
    // Searches from the window's decor view, so it must run after the activity's content view is
    // set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public NotePListActivity_ViewBinding(final NotePListActivity target, View source) {
    this.target = target;

    View view;
    // The toolbar id comes from the imported picture-library R, while every other id is qualified
    // with the app's R class.
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.lvNote = Utils.findRequiredViewAsType(source, com.soltebex.A8.dherss.R.id.lv_note, "field 'lvNote'", ListView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, com.soltebex.A8.dherss.R.id.refresh_layout, "field 'refreshLayout'", SmartRefreshLayout.class);
    // Found first as a plain View, then cast to TextView for the field, so the same instance also
    // gets the listener; a missing view or one of the wrong type throws IllegalStateException
    // naming the field.
    view = Utils.findRequiredView(source, com.soltebex.A8.dherss.R.id.tv_btn_note_list_person_search, "field 'tvBtnNoteListPersonSearch' and method 'onViewClicked'");
    target.tvBtnNoteListPersonSearch = Utils.castView(view, com.soltebex.A8.dherss.R.id.tv_btn_note_list_person_search, "field 'tvBtnNoteListPersonSearch'", TextView.class);
    personSearchView = view;
    // DebouncingOnClickListener ignores clicks on any view using it until a re-enable posted to
    // the main thread has run, so a quick double tap reaches onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, com.soltebex.A8.dherss.R.id.tv_btn_note_list_progect_search, "field 'tvBtnNoteListProgectSearch' and method 'onViewClicked'");
    target.tvBtnNoteListProgectSearch = Utils.castView(view, com.soltebex.A8.dherss.R.id.tv_btn_note_list_progect_search, "field 'tvBtnNoteListProgectSearch'", TextView.class);
    projectSearchView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, com.soltebex.A8.dherss.R.id.tv_btn_note_list_time_search, "field 'tvBtnNoteListTimeSearch' and method 'onViewClicked'");
    target.tvBtnNoteListTimeSearch = Utils.castView(view, com.soltebex.A8.dherss.R.id.tv_btn_note_list_time_search, "field 'tvBtnNoteListTimeSearch'", TextView.class);
    timeSearchView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, com.soltebex.A8.dherss.R.id.tv_btn_note_list_search, "field 'tvBtnNoteListSearch' and method 'onViewClicked'");
    target.tvBtnNoteListSearch = Utils.castView(view, com.soltebex.A8.dherss.R.id.tv_btn_note_list_search, "field 'tvBtnNoteListSearch'", TextView.class);
    searchView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    NotePListActivity target = this.target;
    // A second unbind throws because target is set to null on the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbar = null;
    target.lvNote = null;
    target.refreshLayout = null;
    target.tvBtnNoteListPersonSearch = null;
    target.tvBtnNoteListProgectSearch = null;
    target.tvBtnNoteListTimeSearch = null;
    target.tvBtnNoteListSearch = null;

    // Each listener captures the activity, so removing it keeps these views from holding on to the
    // activity.
    personSearchView.setOnClickListener(null);
    personSearchView = null;
    projectSearchView.setOnClickListener(null);
    projectSearchView = null;
    timeSearchView.setOnClickListener(null);
    timeSearchView = null;
    searchView.setOnClickListener(null);
    searchView = null;
  }
}
