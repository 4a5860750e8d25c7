/*
 * Lets the user change their password. Three text fields are checked as they are typed, and the
 * submit button is enabled only when no field is empty or flagged with an error. A click sends the
 * old, new and confirmed passwords to PasswordNet.changePassword, with a Handler for the reply.
 * The TextInputLayouts' error-enabled flags are the shared state: the text watchers set and clear
 * them, and updateSubmitButton reads them. On a reply with what 0, the handler stores the new
 * password under "pwd" in the "user" preferences, opens LoginActivity and finishes.
 */
package com.soltebex.common.activity;

import a8.soltebex.com.precommon.util.TextViewUtils;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.design.widget.TextInputLayout;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.soltebex.A8.dherss.R;
import com.soltebex.common.net.PasswordNet;
import com.soltebex.common.utils.ProgressDialogUtils;
import com.soltebex.common.utils.ValidationUtils;

import java.util.HashMap;
import java.util.Map;

/**
 * ModifyPasswordActivity
 * 功能：重置密码的界面
 */
public class ModifyPasswordActivity extends Activity {
    @BindView(R.id.tv_left)
    ImageView tv_left;
    @BindView(R.id.tv_right)
    TextView tv_right;
    @BindView(R.id.tv_title_bar)
    TextView tv_title_bar;
    @BindView(R.id.til_old)
    TextInputLayout til_old;

    @BindView(R.id.til_new)
    TextInputLayout til_new;
    @BindView(R.id.til_confirm_password)
    TextInputLayout til_confirm_password;
    @BindView(R.id.et_old)
    EditText et_old;
    @BindView(R.id.et_new)
    EditText et_new;
    @BindView(R.id.et_confirm_password)
    EditText et_confirm_password;
    @BindView(R.id.btn_reset_password)
    Button btn_reset_password;
    private Dialog progressDialog;
    /**
     * Created during construction, so it handles messages on the main thread. Every message first
     * closes the progress dialog. Only what == 0 does anything more, so other codes leave the user
     * on this screen.
     */
    private Handler handler = new Handler(){
        @Override
        public void handleMessage(Message msg) {
            dismissProgressDialog();
            switch (msg.what){
                case 0:
                    Toast.makeText(ModifyPasswordActivity.this,R.string.Change_Password_Success,Toast.LENGTH_SHORT).show();
                    // et_new is read when the message arrives, so the stored value is whatever
                    // that field holds at that moment.
                    getSharedPreferences("user", MODE_PRIVATE).edit().putString("pwd", TextViewUtils.getText(et_new)).apply();
                    Intent intent = new Intent(getBaseContext(), LoginActivity.class);
                    startActivity(intent);
                    finish();
                    break;
            }

        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // requestWindowFeature has to come before setContentView, because Android rejects it once
        // content has been added.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_modify_password);
        // The @BindView fields stay null until this call, so both init methods must follow it.
        ButterKnife.bind(this);
        initTitleBar();
        initTextWatchers();
    }

    @Override
    protected void onPause() {
        super.onPause();
        dismissProgressDialog();
    }

    private void dismissProgressDialog(){
        if (progressDialog!=null&&progressDialog.isShowing()){
            progressDialog.cancel();
        }
    }

    /**
     * Title
     */
    private void initTitleBar() {
        tv_title_bar.setText(R.string.Modify_password);
        // Background colour 0 is fully transparent, and the empty text leaves the right title-bar
        // slot blank.
        tv_right.setBackgroundColor(0);
        tv_right.setText("");
    }

    /**
     * Returns true only when the confirmation equals et_new's current text. A confirmation shorter
     * than the new password returns false without touching the error, so typing "abc" against
     * "abc123" (3 < 6) stays quiet. Once it is as long or longer, any difference sets the mismatch
     * error.
     */
    private boolean checkConfirmMatches(String confirmPasswordStr,TextInputLayout til) {

        String newPasswordStr = TextViewUtils.getText(et_new);
        if(confirmPasswordStr.length()<newPasswordStr.length())
            return false;

        if(!newPasswordStr.equals(confirmPasswordStr)) {
            til.setError(getResources().getString(R.string.passwords_do_not_match));
            til.setErrorEnabled(true);

            return false;
        }

        til.setErrorEnabled(false);

        return true;
    }

    /**
     * Returns true when the text fails ValidationUtils.isValidPassword, after showing the format
     * error. Returns false after clearing the error. So true means the password is invalid.
     */
    private boolean checkPasswordFormat(Editable editable,TextInputLayout til) {
        String passwordStr = editable.toString();

        if(!ValidationUtils.isValidPassword(passwordStr)){
            til.setError(getBaseContext().getResources().getString(R.string.mima_name));
            til.setErrorEnabled(true);

            return true;
        }
        til.setErrorEnabled(false);
        return false;

    }

    /**
     * The back icon and the submit button both reach this method through the listeners the binding
     * class installs, and are told apart by id.
     */
    @OnClick({ R.id.btn_reset_password, R.id.tv_left })
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_left:
                //返回
                finish();
                break;
            case R.id.btn_reset_password:
                // reset password
                String confirmStr = TextViewUtils.getText(et_confirm_password);
                // A mismatched or too-short confirmation stops the submit here, before any of the
                // empty-field toasts.
                if(!checkConfirmMatches(confirmStr,til_confirm_password))
                    return;
                submitPasswords();
                break;
            default:
                break;
        }
    }

    private void submitPasswords() {
        // checkFieldNotEmpty returns true when the field is empty, so submitting stops at the
        // first empty field after its prompt is toasted.
        if(checkFieldNotEmpty(et_old,getResources().getString(R.string.inter_old_password))){
            return;
        }
        if(checkFieldNotEmpty(et_new,getResources().getString(R.string.inter_new_password))){
            return;
        }
        if(checkFieldNotEmpty(et_confirm_password,getResources().getString(R.string.Confirm_password))){
            return;
        }
        // Rechecks the layout error flags and the empty fields, disabling the button and stopping
        // if any check fails.
        if(updateSubmitButton()){
            return;
        }

        //此时，Button已经是Enable状态了。

        final Map<String, String> params = new HashMap<>();
        // The map keys are passed to PasswordNet unchanged, so renaming one changes the request.
        params.put("OldPassword", TextViewUtils.getText(et_old));
        params.put("NewPassword", TextViewUtils.getText(et_new));
        params.put("ConfirmNewPassword", TextViewUtils.getText(et_confirm_password));

        PasswordNet.changePassword(params, handler);



        // The dialog is kept in progressDialog so that the handler and onPause can cancel it.
        ProgressDialogUtils progressDialogUtils = new ProgressDialogUtils();
        progressDialog = progressDialogUtils.createAndShowDialog(this,getResources().getString(R.string.committing));





    }

    /**
     * Disables the button and returns true when any field is empty or any layout shows an error.
     * Otherwise it enables the button and returns false.
     */
    private boolean updateSubmitButton(){
        //if any of the inputs has an error or is empty, disable the Button
        if(til_old.isErrorEnabled() || til_new.isErrorEnabled() || til_confirm_password.isErrorEnabled() ||
                TextUtils.isEmpty(TextViewUtils.getText(et_old))|| TextUtils.isEmpty(TextViewUtils.getText(et_new).toString())
                || TextUtils.isEmpty(TextViewUtils.getText(et_confirm_password).toString())) {
            btn_reset_password.setEnabled(false);
            return true;
        }
        btn_reset_password.setEnabled(true);
        return false;

    }

    /**
     * Returns true, after a short toast showing note, when the field's text is empty, and false
     * otherwise.
     */
    private boolean checkFieldNotEmpty(EditText editText,String note){
        String stringOld = TextViewUtils.getText(editText);
        if(TextUtils.isEmpty(stringOld)){
            Toast.makeText(ModifyPasswordActivity.this,note,Toast.LENGTH_SHORT).show();
            return true;
        }
        return false;
    }

    private void initTextWatchers() {
        // The button starts disabled. Only updateSubmitButton enables it, once every field is
        // filled and no layout shows an error.
        btn_reset_password.setEnabled(false);
        til_old.setHint(getString(R.string.old_password));
        til_new.setHint(getString(R.string.new_password));
        til_confirm_password.setHint(getString(R.string.confirm_password));

        et_old.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                // The old and new fields refresh the button on every edit, whatever the format
                // check returns.
                checkPasswordFormat(editable,til_old);
                updateSubmitButton();
            }
        });
        et_new.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                checkPasswordFormat(editable,til_new);
                updateSubmitButton();
            }
        });
        et_confirm_password.addTextChangedListener(new TextWatcher() {

            @Override
            public void onTextChanged(CharSequence c, int start, int before,
                                      int count) {}

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count,
                                          int after) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                // An invalid format leaves the format error on the confirm layout and skips the
                // match check, so the button is not refreshed on this path.
                if(checkPasswordFormat(editable,til_confirm_password)){
                    return;
                }
                // The button is refreshed only when the confirmation matches; a mismatch leaves
                // its previous enabled state.
                if(checkConfirmMatches(editable.toString(),til_confirm_password)){
                    updateSubmitButton();
                }
            }
        });
    }
}
