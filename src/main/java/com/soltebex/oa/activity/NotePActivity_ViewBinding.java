/*
 * Looks up thirteen views of NotePActivity by id and assigns them to the activity's fields, then
 * clears those fields on unbind. The lookups search the window's view tree, so the binding has to
 * be created after the activity's layout is set.
 */
package com.soltebex.oa.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.soltebex.A8.dherss.R;

public class NotePActivity_ViewBinding implements Unbinder {
  private NotePActivity target;

  @UiThread
  public NotePActivity_ViewBinding(NotePActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public NotePActivity_ViewBinding(NotePActivity target, View source) {
    this.target = target;

    // Each lookup throws an IllegalStateException naming the quoted field when the id is missing
    // or the view is not of the given class, so a layout mismatch fails here instead of leaving a
    // null field.
    target.calendar1 = Utils.findRequiredViewAsType(source, R.id.calendar1, "field 'calendar1'", LinearLayout.class);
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
    // This id is resolved through com.luck.picture.lib.R, unlike the others, so the layout's
    // toolbar must carry that library's id.
    target.toolbar = Utils.findRequiredViewAsType(source, com.luck.picture.lib.R.id.toolbar, "field 'toolbar'", Toolbar.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    NotePActivity target = this.target;
    // A second unbind throws, because target was set to null on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Dropping the reference before clearing fields means this binding no longer holds on to the
    // activity.
    this.target = null;

    target.calendar1 = null;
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
    target.toolbar = null;
  }
}
