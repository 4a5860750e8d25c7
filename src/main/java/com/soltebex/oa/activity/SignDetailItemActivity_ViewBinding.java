/*
 * Connects SignDetailItemActivity's annotated view fields to the views in its layout, and clears
 * them again. The one-argument constructor searches the activity window's decor view, and the
 * two-argument one searches any root it is given. It assigns each field by id and checks the
 * view's type. unbind drops the target reference first and then nulls every field, so a second
 * unbind throws IllegalStateException.
 */
package com.soltebex.oa.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.CardView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.soltebex.A8.dherss.R;

/**
 * ButterKnife.bind(this) in the activity returns an instance of this class, found by the
 * activity's class name with the _ViewBinding suffix.
 */
public class SignDetailItemActivity_ViewBinding implements Unbinder {
  /**
   * Null once unbind has run; this is how a repeated unbind is detected.
   */
  private SignDetailItemActivity target;

  @UiThread
  public SignDetailItemActivity_ViewBinding(SignDetailItemActivity target) {
    // The decor view is the window's root, so every view added by setContentView lies under it.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SignDetailItemActivity_ViewBinding(SignDetailItemActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is missing under source or the view is not of the
    // given class; the quoted text names the field in that message.
    target.tvSignTime = Utils.findRequiredViewAsType(source, R.id.tv_sign_time, "field 'tvSignTime'", TextView.class);
    target.tvSignAddress = Utils.findRequiredViewAsType(source, R.id.tv_sign_address, "field 'tvSignAddress'", TextView.class);
    target.tvCopyName = Utils.findRequiredViewAsType(source, R.id.tv_copyName, "field 'tvCopyName'", TextView.class);
    target.tvSignRemark = Utils.findRequiredViewAsType(source, R.id.tv_sign_remark, "field 'tvSignRemark'", TextView.class);
    target.linPic = Utils.findRequiredViewAsType(source, R.id.lin_pic, "field 'linPic'", LinearLayout.class);
    target.llCompany = Utils.findRequiredViewAsType(source, R.id.ll_company, "field 'llCompany'", LinearLayout.class);
    target.cvCompany = Utils.findRequiredViewAsType(source, R.id.cv_company, "field 'cvCompany'", CardView.class);
    target.llContact = Utils.findRequiredViewAsType(source, R.id.ll_contact, "field 'llContact'", LinearLayout.class);
    target.cvContact = Utils.findRequiredViewAsType(source, R.id.cv_contact, "field 'cvContact'", CardView.class);
    target.llProject = Utils.findRequiredViewAsType(source, R.id.ll_project, "field 'llProject'", LinearLayout.class);
    target.cvProject = Utils.findRequiredViewAsType(source, R.id.cv_project, "field 'cvProject'", CardView.class);
    target.tvProjectNoData = Utils.findRequiredViewAsType(source, R.id.tv_project_no_data, "field 'tvProjectNoData'", TextView.class);
    target.tvProject = Utils.findRequiredViewAsType(source, R.id.tv_project, "field 'tvProject'", TextView.class);
    target.ivAvatar = Utils.findRequiredViewAsType(source, R.id.iv_avatar, "field 'ivAvatar'", ImageView.class);
    target.tvCreateName = Utils.findRequiredViewAsType(source, R.id.tv_create_name, "field 'tvCreateName'", TextView.class);
    target.llName = Utils.findRequiredViewAsType(source, R.id.ll_name, "field 'llName'", LinearLayout.class);
    // The toolbar id comes from the picture library's R class, matching the @BindView on the
    // field.
    target.toolbar = Utils.findRequiredViewAsType(source, com.luck.picture.lib.R.id.toolbar, "field 'toolbar'", Toolbar.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SignDetailItemActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields so that the check above rejects any later call.
    this.target = null;

    target.tvSignTime = null;
    target.tvSignAddress = null;
    target.tvCopyName = null;
    target.tvSignRemark = null;
    target.linPic = null;
    target.llCompany = null;
    target.cvCompany = null;
    target.llContact = null;
    target.cvContact = null;
    target.llProject = null;
    target.cvProject = null;
    target.tvProjectNoData = null;
    target.tvProject = null;
    target.ivAvatar = null;
    target.tvCreateName = null;
    target.llName = null;
    target.toolbar = null;
  }
}
