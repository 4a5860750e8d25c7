/*
 * Binds NoteEditActivity's seven view fields to views found under a root view, and sends clicks on
 * tv_left and tv_right to target.OnClick through debouncing listeners. unbind() clears the fields,
 * detaches both listeners and may be called only once.
 */
package com.soltebex.oa.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.soltebex.A8.dherss.R;
import com.soltebex.common.view.MyGridView;

public class NoteEditActivity_ViewBinding implements Unbinder {
  private NoteEditActivity target;

  private View tvLeftView;

  private View tvRightView;

  @UiThread
  public NoteEditActivity_ViewBinding(NoteEditActivity target) {
    // Searches from the window's decor view, so setContentView must already have run.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public NoteEditActivity_ViewBinding(final NoteEditActivity target, View source) {
    this.target = target;

    View view;
    // The lookup throws if the layout has no tv_left; the quoted text is used in that error.
    view = Utils.findRequiredView(source, R.id.tv_left, "field 'tvLeft' and method 'OnClick'");
    target.tvLeft = Utils.castView(view, R.id.tv_left, "field 'tvLeft'", ImageView.class);
    tvLeftView = view;
    // Clicks reach OnClick, which tells the back arrow from the submit text by view id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.OnClick(v);
      }
    });
    target.tvTitleBar = Utils.findRequiredViewAsType(source, R.id.tv_title_bar, "field 'tvTitleBar'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_right, "field 'tvRight' and method 'OnClick'");
    target.tvRight = Utils.castView(view, R.id.tv_right, "field 'tvRight'", TextView.class);
    tvRightView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.OnClick(v);
      }
    });
    // tvNumber must exist in this layout, because updateWordCount writes the counter into it on
    // every edit.
    target.etContent = Utils.findRequiredViewAsType(source, R.id.et_content, "field 'etContent'", EditText.class);
    target.tvNumber = Utils.findRequiredViewAsType(source, R.id.tv_number, "field 'tvNumber'", TextView.class);
    target.tvReader = Utils.findRequiredViewAsType(source, R.id.tv_reader, "field 'tvReader'", TextView.class);
    target.gvReadRange = Utils.findRequiredViewAsType(source, R.id.gv_read_range, "field 'gvReadRange'", MyGridView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    NoteEditActivity target = this.target;
    // Calling unbind() twice throws, because the first call set the target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvLeft = null;
    target.tvTitleBar = null;
    target.tvRight = null;
    target.etContent = null;
    target.tvNumber = null;
    target.tvReader = null;
    target.gvReadRange = null;

    // Detaching the listeners drops their captured reference to the activity.
    tvLeftView.setOnClickListener(null);
    tvLeftView = null;
    tvRightView.setOnClickListener(null);
    tvRightView = null;
  }
}
