/*
 * Copies the four header views of a department row of CompanyMemberListChoseAdapter from a row
 * into a ViewHolderGroup, and clears them again on unbind. The constructor does the lookups, and
 * unbind may run only once per binding.
 */
package com.soltebex.common.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.soltebex.A8.dherss.R;

public class CompanyMemberListChoseAdapter$ViewHolderGroup_ViewBinding implements Unbinder {
  private CompanyMemberListChoseAdapter.ViewHolderGroup target;

  @UiThread
  public CompanyMemberListChoseAdapter$ViewHolderGroup_ViewBinding(CompanyMemberListChoseAdapter.ViewHolderGroup target,
      View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is missing from the layout or the view has another
    // type, so a layout change fails here and not later.
    target.tvGroupName = Utils.findRequiredViewAsType(source, R.id.tv_group_name, "field 'tvGroupName'", TextView.class);
    target.tvSelectAll = Utils.findRequiredViewAsType(source, R.id.tv_selectAll, "field 'tvSelectAll'", TextView.class);
    target.tvNumber = Utils.findRequiredViewAsType(source, R.id.tv_number, "field 'tvNumber'", TextView.class);
    target.ivCheckbox = Utils.findRequiredViewAsType(source, R.id.iv_checkbox, "field 'ivCheckbox'", CheckBox.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CompanyMemberListChoseAdapter.ViewHolderGroup target = this.target;
    // A second unbind finds target already null and throws, so each binding can be cleared exactly
    // once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvGroupName = null;
    target.tvSelectAll = null;
    target.tvNumber = null;
    target.ivCheckbox = null;
  }
}
