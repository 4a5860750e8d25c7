/*
 * ButterKnife binding for LoginDemoActivity. The constructor finds each annotated view by id under
 * the given root, which is the window's decor view by default, and assigns it to the matching
 * activity field; a missing id or a wrong type throws. unbind sets all those fields to null and
 * can succeed only once.
 */
package com.soltebex.common.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jude.rollviewpager.RollPagerView;
import com.soltebex.A8.dherss.R;

public class LoginDemoActivity_ViewBinding implements Unbinder {
  private LoginDemoActivity target;

  @UiThread
  public LoginDemoActivity_ViewBinding(LoginDemoActivity target) {
    // The decor view covers the whole window, but only after setContentView has run.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public LoginDemoActivity_ViewBinding(LoginDemoActivity target, View source) {
    this.target = target;

    // Throws when the id is absent or the view is not the given class; the quoted string names the
    // field in that error.
    target.etLoginCompanyname = Utils.findRequiredViewAsType(source, R.id.et_login_companyname, "field 'etLoginCompanyname'", EditText.class);
    target.etLoginUsername = Utils.findRequiredViewAsType(source, R.id.et_login_username, "field 'etLoginUsername'", EditText.class);
    target.etLoginPassword = Utils.findRequiredViewAsType(source, R.id.et_login_password, "field 'etLoginPassword'", EditText.class);
    target.cbSave = Utils.findRequiredViewAsType(source, R.id.cb_save, "field 'cbSave'", CheckBox.class);
    target.tvTest = Utils.findRequiredViewAsType(source, R.id.tv_test, "field 'tvTest'", TextView.class);
    target.tvSetLanguage = Utils.findRequiredViewAsType(source, R.id.tv_set_language, "field 'tvSetLanguage'", TextView.class);
    target.btnSignUp = Utils.findRequiredViewAsType(source, R.id.btn_sign_up, "field 'btnSignUp'", Button.class);
    target.btnSignIn = Utils.findRequiredViewAsType(source, R.id.btn_sign_in, "field 'btnSignIn'", Button.class);
    target.tvVersionVersion = Utils.findRequiredViewAsType(source, R.id.tv_version_version, "field 'tvVersionVersion'", TextView.class);
    target.tvA8key = Utils.findRequiredViewAsType(source, R.id.tv_A8key, "field 'tvA8key'", TextView.class);
    target.tvOrderSearch = Utils.findRequiredViewAsType(source, R.id.tv_order_search, "field 'tvOrderSearch'", TextView.class);
    target.vpBanner = Utils.findRequiredViewAsType(source, R.id.vp_banner, "field 'vpBanner'", RollPagerView.class);
    target.llBanner = Utils.findRequiredViewAsType(source, R.id.ll_banner, "field 'llBanner'", LinearLayout.class);
    target.llLogo = Utils.findRequiredViewAsType(source, R.id.ll_logo, "field 'llLogo'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    LoginDemoActivity target = this.target;
    // A second unbind fails here because target was cleared the first time.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields are nulled, which is how a repeated unbind is detected.
    this.target = null;

    target.etLoginCompanyname = null;
    target.etLoginUsername = null;
    target.etLoginPassword = null;
    target.cbSave = null;
    target.tvTest = null;
    target.tvSetLanguage = null;
    target.btnSignUp = null;
    target.btnSignIn = null;
    target.tvVersionVersion = null;
    target.tvA8key = null;
    target.tvOrderSearch = null;
    target.vpBanner = null;
    target.llBanner = null;
    target.llLogo = null;
  }
}
