/*
 * Binds the nine views of one order-message row into OrderMessageListAdapter.ViewHolder, whose
 * constructor creates this binding through ButterKnife.bind. The constructor fills the fields from
 * the row's root view by id, and unbind sets them back to null; unbind may run only once per
 * binding.
 */
package com.soltebex.order_service.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.soltebex.A8.dherss.R;

public class OrderMessageListAdapter$ViewHolder_ViewBinding implements Unbinder {
  private OrderMessageListAdapter.ViewHolder target;

  @UiThread
  public OrderMessageListAdapter$ViewHolder_ViewBinding(OrderMessageListAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // Each lookup requires the id to exist under the row view as a view of the given class, or
    // Butter Knife throws an error naming the field.
    target.mIvAvatar = Utils.findRequiredViewAsType(source, R.id.iv_avatar, "field 'mIvAvatar'", ImageView.class);
    target.mTvRepairNumber = Utils.findRequiredViewAsType(source, R.id.tv_repair_number, "field 'mTvRepairNumber'", TextView.class);
    target.mTvCreateTime = Utils.findRequiredViewAsType(source, R.id.tv_create_time, "field 'mTvCreateTime'", TextView.class);
    // The review, dismissed, re-review and cancel views bound here are the ones the adapter shows
    // or hides depending on the order's status.
    target.mTvOrderReview = Utils.findRequiredViewAsType(source, R.id.tv_order_review, "field 'mTvOrderReview'", TextView.class);
    target.mTvReview = Utils.findRequiredViewAsType(source, R.id.tv_review, "field 'mTvReview'", TextView.class);
    target.mTvType = Utils.findRequiredViewAsType(source, R.id.tv_type, "field 'mTvType'", TextView.class);
    target.mTvDismissed = Utils.findRequiredViewAsType(source, R.id.tv_dismissed, "field 'mTvDismissed'", TextView.class);
    target.mTvReReview = Utils.findRequiredViewAsType(source, R.id.tv_re_review, "field 'mTvReReview'", TextView.class);
    target.mTvCancelOrder = Utils.findRequiredViewAsType(source, R.id.tv_cancel_order, "field 'mTvCancelOrder'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    OrderMessageListAdapter.ViewHolder target = this.target;
    // After the first unbind the target is null, so a repeat call throws instead of clearing
    // anything.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mIvAvatar = null;
    target.mTvRepairNumber = null;
    target.mTvCreateTime = null;
    target.mTvOrderReview = null;
    target.mTvReview = null;
    target.mTvType = null;
    target.mTvDismissed = null;
    target.mTvReReview = null;
    target.mTvCancelOrder = null;
  }
}
