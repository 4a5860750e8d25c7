/*
 * Connects a MyViewHolder of the user-role adapter to the check box and name text inside its row
 * view, and releases those references again. The constructor looks up both views by id in the
 * source view. unbind may run only once: a second call finds no target and throws.
 */
package com.soltebex.organiation_structure.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.soltebex.A8.dherss.R;

public class OrganiationStructureAddUserRolesRlvAdapter$MyViewHolder_ViewBinding implements Unbinder {
  private OrganiationStructureAddUserRolesRlvAdapter.MyViewHolder target;

  @UiThread
  public OrganiationStructureAddUserRolesRlvAdapter$MyViewHolder_ViewBinding(
      OrganiationStructureAddUserRolesRlvAdapter.MyViewHolder target, View source) {
    this.target = target;

    // findRequiredViewAsType fails if the row layout lacks this id or holds another view type
    // there, and the quoted field name appears in that error.
    target.cbUserRoles = Utils.findRequiredViewAsType(source, R.id.cb_user_roles, "field 'cbUserRoles'", CheckBox.class);
    target.tvUserRoles = Utils.findRequiredViewAsType(source, R.id.tv_user_roles, "field 'tvUserRoles'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    OrganiationStructureAddUserRolesRlvAdapter.MyViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.cbUserRoles = null;
    target.tvUserRoles = null;
  }
}
