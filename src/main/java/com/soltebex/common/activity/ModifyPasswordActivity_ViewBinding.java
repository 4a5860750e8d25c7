/*
 * Connects ModifyPasswordActivity's fields to the views in its layout, and routes clicks on the
 * back icon and the reset button to the activity's onClick. The constructor resolves each id in
 * the source view and throws if a view is missing or of the wrong type. It keeps the two clickable
 * views so that unbind can detach their listeners. unbind nulls every bound field and both
 * listeners, and can run once; a second call throws because the target is already null.
 */
package com.soltebex.common.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.TextInputLayout;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.soltebex.A8.dherss.R;

public class ModifyPasswordActivity_ViewBinding implements Unbinder {
    private ModifyPasswordActivity target;

    /**
     * These views are held only so that unbind can remove the click listeners installed on them.
     */
    private View tvLeftView;
    private View btnResetPasswordView;

    @UiThread
    public ModifyPasswordActivity_ViewBinding(ModifyPasswordActivity target) {
        // Searches the window's decor view, so the activity's content must be set before binding.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public ModifyPasswordActivity_ViewBinding(final ModifyPasswordActivity target, View source) {
        this.target = target;

        View view;
        // The back icon needs both a field and a listener, so it is found as a plain View first
        // and then cast into the field.
        view = Utils.findRequiredView(source, R.id.tv_left, "field 'tv_left' and method 'onClick'");
        target.tv_left = Utils.castView(view, R.id.tv_left, "field 'tv_left'", ImageView.class);
        tvLeftView = view;
        // DebouncingOnClickListener calls doClick only for clicks that pass its debounce check.
        // The activity's onClick then tells the two views apart by id.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        target.tv_right = Utils.findRequiredViewAsType(source, R.id.tv_right, "field 'tv_right'", TextView.class);
        target.tv_title_bar = Utils.findRequiredViewAsType(source, R.id.tv_title_bar, "field 'tv_title_bar'", TextView.class);
        target.til_old = Utils.findRequiredViewAsType(source, R.id.til_old, "field 'til_old'", TextInputLayout.class);
        target.til_new = Utils.findRequiredViewAsType(source, R.id.til_new, "field 'til_new'", TextInputLayout.class);
        target.til_confirm_password = Utils.findRequiredViewAsType(source, R.id.til_confirm_password, "field 'til_confirm_password'", TextInputLayout.class);
        target.et_old = Utils.findRequiredViewAsType(source, R.id.et_old, "field 'et_old'", EditText.class);
        target.et_new = Utils.findRequiredViewAsType(source, R.id.et_new, "field 'et_new'", EditText.class);
        target.et_confirm_password = Utils.findRequiredViewAsType(source, R.id.et_confirm_password, "field 'et_confirm_password'", EditText.class);
        view = Utils.findRequiredView(source, R.id.btn_reset_password, "field 'btn_reset_password' and method 'onClick'");
        target.btn_reset_password = Utils.castView(view, R.id.btn_reset_password, "field 'btn_reset_password'", Button.class);
        btnResetPasswordView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        ModifyPasswordActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tv_left = null;
        target.tv_right = null;
        target.tv_title_bar = null;
        target.til_old = null;
        target.til_new = null;
        target.til_confirm_password = null;
        target.et_old = null;
        target.et_new = null;
        target.et_confirm_password = null;
        target.btn_reset_password = null;

        // Removing the listeners drops their references to the activity along with the view
        // fields.
        tvLeftView.setOnClickListener(null);
        tvLeftView = null;
        btnResetPasswordView.setOnClickListener(null);
        btnResetPasswordView = null;
    }
}
