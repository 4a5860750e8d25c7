/*
 * Shows a one-field dialog for the security SMS code and checks the code through the platform on a
 * worker thread, reusing OpenYSService.run. run toasts any failure, and a wrapping listener
 * forwards the same code to the SecureValidateListener. Callers therefore get one callback per
 * press of the validate button.
 */
package com.soltebex.genset.ez_ui;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.text.InputType;
import android.widget.EditText;

import com.soltebex.A8.dherss.R;
import com.soltebex.genset.EZopenSDKhelper.MyEZOpenSDK;
import com.videogo.exception.BaseException;

/**
 * The dialog for the camera platform's security check (asked for when playing fails on a new
 * terminal): the SMS code the platform sent is checked. The listener hears 0 on success, else the
 * platform's error code.
 */
public class SecureValidate {
    public interface SecureValidateListener {
        void onSecureValidate(int code);
    }

    public static void secureValidateDialog(final Activity activity, final SecureValidateListener listener) {
        final EditText code = new EditText(activity);
        code.setHint(R.string.video_sms_code_hint);
        code.setInputType(InputType.TYPE_CLASS_NUMBER);
        new AlertDialog.Builder(activity)
                .setTitle(R.string.video_secure_validate)
                .setView(code)
                .setNegativeButton(android.R.string.cancel, null)
                .setPositiveButton(R.string.video_validate, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface d, int which) {
                        // The code is read on the main thread while the dialog still holds the
                        // text. The dialog closes on press, so retrying a wrong code means showing
                        // the dialog again.
                        final String c = code.getText().toString().trim();
                        OpenYSService.run(activity, new OpenYSService.OpenYSServiceListener() {
                            @Override
                            public void onOpenYSService(int result) {
                                // listener is called without a null check, so callers must pass
                                // one; run skips only a null wrapper, and this wrapper is never
                                // null.
                                listener.onSecureValidate(result);
                            }
                        }, new OpenYSService.Call() {
                            @Override
                            public void call() throws BaseException {
                                MyEZOpenSDK.getInstance().validateSecureSMSCode(c);
                            }
                        });
                    }
                })
                .show();
    }
}
