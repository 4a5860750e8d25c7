/*
 * Links the icon, name and badge views of a member search row into a
 * CompanyMemberSearchAdapter.ViewHolderItem, and releases them on unbind. Each field is found by
 * id in the given row and checked against its expected class.
 */
package com.soltebex.common.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.soltebex.A8.dherss.R;
import com.view.drop.WaterDrop;

public class CompanyMemberSearchAdapter$ViewHolderItem_ViewBinding implements Unbinder {
  private CompanyMemberSearchAdapter.ViewHolderItem target;

  @UiThread
  public CompanyMemberSearchAdapter$ViewHolderItem_ViewBinding(CompanyMemberSearchAdapter.ViewHolderItem target,
      View source) {
    this.target = target;

    target.ivIcon = Utils.findRequiredViewAsType(source, R.id.iv_icon, "field 'ivIcon'", ImageView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    // The badge must be a WaterDrop; a view of any other class at this id makes the lookup throw.
    target.badgeview = Utils.findRequiredViewAsType(source, R.id.badgeview, "field 'badgeview'", WaterDrop.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CompanyMemberSearchAdapter.ViewHolderItem target = this.target;
    // A second unbind call throws here, because target was already cleared by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivIcon = null;
    target.tvName = null;
    target.badgeview = null;
  }
}
