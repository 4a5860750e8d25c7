/*
 * Connects a MyViewHolder of the user adapter to its row's views: the avatar ImageView and six
 * TextViews for name, department, phone and the edit, password and enable-state buttons. Each
 * lookup is by id in the source view and fails if the view is missing or of another type. unbind
 * clears all seven references and may run only once; a second call throws because target is
 * already null.
 */
package com.soltebex.organiation_structure.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.soltebex.A8.dherss.R;

public class OrganiationStructureUsersRlvAdapter$MyViewHolder_ViewBinding implements Unbinder {
  private OrganiationStructureUsersRlvAdapter.MyViewHolder target;

  @UiThread
  public OrganiationStructureUsersRlvAdapter$MyViewHolder_ViewBinding(
      OrganiationStructureUsersRlvAdapter.MyViewHolder target, View source) {
    this.target = target;

    target.ivUserIcon = Utils.findRequiredViewAsType(source, R.id.iv_user_icon, "field 'ivUserIcon'", ImageView.class);
    target.tvUserName = Utils.findRequiredViewAsType(source, R.id.tv_user_name, "field 'tvUserName'", TextView.class);
    target.tvBelowDepartment = Utils.findRequiredViewAsType(source, R.id.tv_below_department, "field 'tvBelowDepartment'", TextView.class);
    target.tvUserPhone = Utils.findRequiredViewAsType(source, R.id.tv_user_phone, "field 'tvUserPhone'", TextView.class);
    target.tvBtnUserEdit = Utils.findRequiredViewAsType(source, R.id.tv_btn_user_edit, "field 'tvBtnUserEdit'", TextView.class);
    target.tvBtnUserReversePassward = Utils.findRequiredViewAsType(source, R.id.tv_btn_user_reverse_passward, "field 'tvBtnUserReversePassward'", TextView.class);
    target.tvBtnUserForbid = Utils.findRequiredViewAsType(source, R.id.tv_btn_user_forbid, "field 'tvBtnUserForbid'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    OrganiationStructureUsersRlvAdapter.MyViewHolder target = this.target;
    // Reading target into a local first lets the method mark the binding released and still clear
    // the holder's fields through the local.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivUserIcon = null;
    target.tvUserName = null;
    target.tvBelowDepartment = null;
    target.tvUserPhone = null;
    target.tvBtnUserEdit = null;
    target.tvBtnUserReversePassward = null;
    target.tvBtnUserForbid = null;
  }
}
