/*
 * Binds the icon, title and card fields of an ApplicationCustomRlvAdapter holder by id from the
 * row view. unbind clears the three fields and the stored target, and throws if the target was
 * already cleared.
 */
package com.soltebex.common.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.CardView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.soltebex.A8.dherss.R;

public class ApplicationCustomRlvAdapter$MyViewHolder_ViewBinding implements Unbinder {
  private ApplicationCustomRlvAdapter.MyViewHolder target;

  @UiThread
  public ApplicationCustomRlvAdapter$MyViewHolder_ViewBinding(ApplicationCustomRlvAdapter.MyViewHolder target,
      View source) {
    this.target = target;

    // Each lookup throws an exception naming the field if the inflated item_application_custom row
    // lacks the id or the view has another type, so that layout must contain all three.
    target.ivApplicationIcon = Utils.findRequiredViewAsType(source, R.id.iv_application_icon, "field 'ivApplicationIcon'", ImageView.class);
    target.tvApplicationTitle = Utils.findRequiredViewAsType(source, R.id.tv_application_title, "field 'tvApplicationTitle'", TextView.class);
    target.cvApplicationItem = Utils.findRequiredViewAsType(source, R.id.cv_application_item, "field 'cvApplicationItem'", CardView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ApplicationCustomRlvAdapter.MyViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivApplicationIcon = null;
    target.tvApplicationTitle = null;
    target.cvApplicationItem = null;
  }
}
