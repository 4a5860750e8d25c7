/*
 * Binds an announcement row's view holder to its child views. The constructor looks up the title,
 * submit-time and collapsible content views by id inside the row and writes them into the holder.
 * unbind later clears those fields and may run only once.
 */
package com.soltebex.oa.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.soltebex.A8.dherss.R;
import com.soltebex.common.view.CollapsibleTextView;

public class AnnounceAdapter$ViewHolder_ViewBinding implements Unbinder {
  private AnnounceAdapter.ViewHolder target;

  @UiThread
  public AnnounceAdapter$ViewHolder_ViewBinding(AnnounceAdapter.ViewHolder target, View source) {
    this.target = target;

    // Each lookup is required: a missing id or a view of another type makes ButterKnife throw
    // here, so item_announce must keep all three ids.
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvSubmitTime = Utils.findRequiredViewAsType(source, R.id.tv_submit_time, "field 'tvSubmitTime'", TextView.class);
    target.tvContent = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'tvContent'", CollapsibleTextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AnnounceAdapter.ViewHolder target = this.target;
    // A second call finds target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.tvSubmitTime = null;
    target.tvContent = null;
  }
}
