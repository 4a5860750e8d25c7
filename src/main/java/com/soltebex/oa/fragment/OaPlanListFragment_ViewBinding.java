/*
 * Assigns the fragment's list, refresh layout and empty-image fields from the inflated layout and
 * routes taps on the image to onViewClicked. ButterKnife.bind in createView builds this object.
 * The fragment's unbinder calls unbind in onDestroyView, which clears the fields and removes the
 * click listener.
 */
package com.soltebex.oa.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.soltebex.A8.dherss.R;

public class OaPlanListFragment_ViewBinding implements Unbinder {
  private OaPlanListFragment target;

  private View viewIvNoMore;

  @UiThread
  public OaPlanListFragment_ViewBinding(final OaPlanListFragment target, View source) {
    this.target = target;

    View view;
    target.rlvAllTask = Utils.findRequiredViewAsType(source, R.id.rlv_all_task, "field 'rlvAllTask'", RecyclerView.class);
    target.smrflAllTask = Utils.findRequiredViewAsType(source, R.id.smrfl_all_task, "field 'smrflAllTask'", SmartRefreshLayout.class);
    // The image is kept in viewIvNoMore so that unbind can remove its listener;
    // DebouncingOnClickListener ignores taps that come in quick succession.
    view = Utils.findRequiredView(source, R.id.iv_no_more, "field 'ivNoMore' and method 'onViewClicked'");
    target.ivNoMore = Utils.castView(view, R.id.iv_no_more, "field 'ivNoMore'", ImageView.class);
    viewIvNoMore = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    OaPlanListFragment target = this.target;
    // A binding can be released only once; a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rlvAllTask = null;
    target.smrflAllTask = null;
    target.ivNoMore = null;

    viewIvNoMore.setOnClickListener(null);
    viewIvNoMore = null;
  }
}
