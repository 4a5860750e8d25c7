/*
 * Binds the fragment's view fields and click handlers to views in the inflated layout, and undoes
 * this in unbind. The constructor looks up each required view by id, casts it into the matching
 * fragment field, keeps its own reference, and attaches a debouncing listener that forwards the
 * click to onViewClicked. unbind clears the fragment fields and the listeners, and it may run only
 * once.
 */
package com.soltebex.after_sale.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.soltebex.A8.dherss.R;

public class InspectionCardListNewFragment_ViewBinding implements Unbinder {
  private InspectionCardListNewFragment target;

  /**
   * Kept separately so unbind can remove the listeners after the fragment fields are nulled.
   * viewLeft has no matching fragment field at all.
   */
  private View viewGensetStart;

  private View viewGensetEnd;

  private View viewGensetType;

  private View viewGensetSearch;

  private View viewLeft;

  private View viewRight;

  @UiThread
  public InspectionCardListNewFragment_ViewBinding(final InspectionCardListNewFragment target,
      View source) {
    this.target = target;

    View view;
    // findRequiredView fails when the id is absent from the layout, and the description string
    // names the field and method in that error.
    view = Utils.findRequiredView(source, R.id.tv_genset_start, "field 'tvGensetStart' and method 'onViewClicked'");
    target.tvGensetStart = Utils.castView(view, R.id.tv_genset_start, "field 'tvGensetStart'", TextView.class);
    viewGensetStart = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_genset_end, "field 'tvGensetEnd' and method 'onViewClicked'");
    target.tvGensetEnd = Utils.castView(view, R.id.tv_genset_end, "field 'tvGensetEnd'", TextView.class);
    viewGensetEnd = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_genset_type, "field 'tvGensetType' and method 'onViewClicked'");
    target.tvGensetType = Utils.castView(view, R.id.tv_genset_type, "field 'tvGensetType'", TextView.class);
    viewGensetType = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_genset_search, "field 'tvGensetSearch' and method 'onViewClicked'");
    target.tvGensetSearch = Utils.castView(view, R.id.tv_genset_search, "field 'tvGensetSearch'", TextView.class);
    viewGensetSearch = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // The list and refresh views get fields only, with no click listener.
    target.rlvInspectionNew = Utils.findRequiredViewAsType(source, R.id.rlv_inspection_new, "field 'rlvInspectionNew'", RecyclerView.class);
    target.srlInspectionNew = Utils.findRequiredViewAsType(source, R.id.srl_inspection_new, "field 'srlInspectionNew'", SmartRefreshLayout.class);
    view = Utils.findRequiredView(source, R.id.tv_right, "field 'tv_right' and method 'onViewClicked'");
    target.tv_right = Utils.castView(view, R.id.tv_right, "field 'tv_right'", TextView.class);
    viewRight = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.tv_title_bar = Utils.findRequiredViewAsType(source, R.id.tv_title_bar, "field 'tv_title_bar'", TextView.class);
    // tv_left is bound only to the click method, not to a field.
    view = Utils.findRequiredView(source, R.id.tv_left, "method 'onViewClicked'");
    viewLeft = view;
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
    InspectionCardListNewFragment target = this.target;
    // A second call throws because target was nulled on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvGensetStart = null;
    target.tvGensetEnd = null;
    target.tvGensetType = null;
    target.tvGensetSearch = null;
    target.rlvInspectionNew = null;
    target.srlInspectionNew = null;
    target.tv_right = null;
    target.tv_title_bar = null;

    // Removing the listeners stops the views from holding the fragment through them.
    viewGensetStart.setOnClickListener(null);
    viewGensetStart = null;
    viewGensetEnd.setOnClickListener(null);
    viewGensetEnd = null;
    viewGensetType.setOnClickListener(null);
    viewGensetType = null;
    viewGensetSearch.setOnClickListener(null);
    viewGensetSearch = null;
    viewRight.setOnClickListener(null);
    viewRight = null;
    viewLeft.setOnClickListener(null);
    viewLeft = null;
  }
}
