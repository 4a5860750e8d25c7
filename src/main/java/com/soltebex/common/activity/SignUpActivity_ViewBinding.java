/*
 * Connects each view in the sign-up layout to the matching package-private field of
 * SignUpActivity, looking it up by resource id under a root view. unbind sets every one of those
 * fields back to null. The target reference doubles as a guard that allows only one unbind.
 */
package com.soltebex.common.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.soltebex.A8.dherss.R;

public class SignUpActivity_ViewBinding implements Unbinder {
    /**
     * Non-null only between construction and unbind; unbind uses it to detect a second call.
     */
    private SignUpActivity target;

    @UiThread
    public SignUpActivity_ViewBinding(SignUpActivity target) {
        // With no root given, the lookups search the window's decor view, which covers the whole
        // activity content.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public SignUpActivity_ViewBinding(SignUpActivity target, View source) {
        this.target = target;

        // findRequiredViewAsType throws if the id is absent or the view is not of the given class.
        // The quoted field name is used in that error message.
        target.etCompanyName = Utils.findRequiredViewAsType(source, R.id.et_company_name, "field 'etCompanyName'", TextView.class);
        target.etUserName = Utils.findRequiredViewAsType(source, R.id.et_user_name, "field 'etUserName'", EditText.class);
        target.etUserNickName = Utils.findRequiredViewAsType(source, R.id.et_user_nick_name, "field 'etUserNickName'", EditText.class);
        target.etPassword = Utils.findRequiredViewAsType(source, R.id.et_password, "field 'etPassword'", EditText.class);
        target.etEnsurePassword = Utils.findRequiredViewAsType(source, R.id.et_ensure_password, "field 'etEnsurePassword'", EditText.class);
        target.btnSignUp = Utils.findRequiredViewAsType(source, R.id.btn_sign_up, "field 'btnSignUp'", Button.class);
        target.ivBack = Utils.findRequiredViewAsType(source, R.id.iv_back, "field 'ivBack'", ImageView.class);
        target.etCompany = Utils.findRequiredViewAsType(source, R.id.et_company, "field 'etCompany'", TextView.class);
        target.tvCheckSignMode = Utils.findRequiredViewAsType(source, R.id.iv_check_sign_mode, "field 'tvCheckSignMode'", ImageView.class);
        target.llCompany = Utils.findRequiredViewAsType(source, R.id.ll_company, "field 'llCompany'", LinearLayout.class);
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
        target.llLogo = Utils.findRequiredViewAsType(source, R.id.ll_logo, "field 'llLogo'", LinearLayout.class);
        target.etPhone = Utils.findRequiredViewAsType(source, R.id.et_phone, "field 'etPhone'", EditText.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        SignUpActivity target = this.target;
        // A second unbind throws IllegalStateException instead of silently doing nothing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Clearing target and every field leaves the activity holding no view references once
        // unbound.
        this.target = null;

        target.etCompanyName = null;
        target.etUserName = null;
        target.etUserNickName = null;
        target.etPassword = null;
        target.etEnsurePassword = null;
        target.btnSignUp = null;
        target.ivBack = null;
        target.etCompany = null;
        target.tvCheckSignMode = null;
        target.llCompany = null;
        target.tvTitle = null;
        target.llLogo = null;
        target.etPhone = null;
    }
}
