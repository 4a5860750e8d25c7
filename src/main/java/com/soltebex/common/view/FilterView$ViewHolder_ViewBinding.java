/*
 * Binds each field of FilterView.ViewHolder to its view inside a source view by resource id, and
 * clears them all again on unbind. Every lookup is required, so a missing id or a view of the
 * wrong type fails during construction with a message naming the field. The binding holds the
 * target until unbind, which may run only once.
 */
package com.soltebex.common.view;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.soltebex.A8.dherss.R;

public class FilterView$ViewHolder_ViewBinding implements Unbinder {
  private FilterView.ViewHolder target;

  @UiThread
  public FilterView$ViewHolder_ViewBinding(FilterView.ViewHolder target, View source) {
    this.target = target;

    target.llSearch = Utils.findRequiredViewAsType(source, R.id.ll_search, "field 'llSearch'", LinearLayout.class);
    target.llFilter = Utils.findRequiredViewAsType(source, R.id.ll_filter, "field 'llFilter'", LinearLayout.class);
    target.tvFilterText = Utils.findRequiredViewAsType(source, R.id.tv_filter_text, "field 'tvFilterText'", TextView.class);
    target.ivClearFilter = Utils.findRequiredViewAsType(source, R.id.iv_clear_filter, "field 'ivClearFilter'", ImageView.class);
    target.llFilterHint = Utils.findRequiredViewAsType(source, R.id.ll_filter_hint, "field 'llFilterHint'", LinearLayout.class);
    target.llBtnFilter = Utils.findRequiredViewAsType(source, R.id.ll_btn_filter, "field 'llBtnFilter'", LinearLayout.class);
    target.llCenterContent = Utils.findRequiredViewAsType(source, R.id.ll_center_content, "field 'llCenterContent'", LinearLayout.class);
    // This field is a plain View, so the lookup checks only that the view exists and makes no type
    // check.
    target.viewSearchHeight = Utils.findRequiredView(source, R.id.view_search_height, "field 'viewSearchHeight'");
  }

  @Override
  @CallSuper
  public void unbind() {
    FilterView.ViewHolder target = this.target;
    // A second unbind throws instead of passing silently, because the target reference was already
    // dropped by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.llSearch = null;
    target.llFilter = null;
    target.tvFilterText = null;
    target.ivClearFilter = null;
    target.llFilterHint = null;
    target.llBtnFilter = null;
    target.llCenterContent = null;
    target.viewSearchHeight = null;
  }
}
