/*
 * Builds the open-service dialog in code and runs its two platform calls on a worker thread. The
 * neutral button asks for an SMS code for the typed phone, and the positive button opens the
 * service with the phone and the code. run, shared with SecureValidate, turns a BaseException into
 * its error code. It toasts any non-zero code on the main thread and then hands the code to the
 * listener.
 */
package com.soltebex.genset.ez_ui;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.text.InputType;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.Toast;

import com.soltebex.A8.dherss.R;
import com.soltebex.genset.EZopenSDKhelper.MyEZOpenSDK;
import com.videogo.exception.BaseException;

/**
 * The dialog that opens the camera platform's service for a phone number (asked for when
 * playing fails because the account has not opened it): get an SMS code, then open with it.
 * The listener hears 0 on success, else the platform's error code.
 */
public class OpenYSService {
    public interface OpenYSServiceListener {
        void onOpenYSService(int code);
    }

    public static void openYSServiceDialog(final Activity activity, final OpenYSServiceListener listener) {
        LinearLayout content = new LinearLayout(activity);
        content.setOrientation(LinearLayout.VERTICAL);
        final EditText phone = new EditText(activity);
        phone.setHint(R.string.video_phone_hint);
        phone.setInputType(InputType.TYPE_CLASS_PHONE);
        final EditText code = new EditText(activity);
        code.setHint(R.string.video_sms_code_hint);
        code.setInputType(InputType.TYPE_CLASS_NUMBER);
        content.addView(phone);
        content.addView(code);
        // The neutral button gets a null listener here and its real one only after show, because
        // getButton returns null until the dialog is shown.
        final AlertDialog dialog = new AlertDialog.Builder(activity)
                .setTitle(R.string.video_open_ys_service)
                .setView(content)
                .setNeutralButton(R.string.video_get_sms_code, null)
                .setNegativeButton(android.R.string.cancel, null)
                .setPositiveButton(R.string.video_open, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface d, int which) {
                        // Both texts are read on the main thread when the button is pressed,
                        // before run moves to a worker thread. The positive button closes the
                        // dialog at once, so the result arrives later through the listener.
                        final String p = phone.getText().toString().trim();
                        final String c = code.getText().toString().trim();
                        run(activity, listener, new Call() {
                            @Override
                            public void call() throws BaseException {
                                MyEZOpenSDK.getInstance().openEzvizService(p, c);
                            }
                        });
                    }
                })
                .show();
        // Asking for a code keeps the dialog open for typing it in.
        dialog.getButton(AlertDialog.BUTTON_NEUTRAL).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                final String p = phone.getText().toString().trim();
                // No listener is passed, so the code request reports only failures, and only by
                // toast.
                run(activity, null, new Call() {
                    @Override
                    public void call() throws BaseException {
                        MyEZOpenSDK.getInstance().getOpenEzvizServiceSMSCode(p);
                    }
                });
            }
        });
    }

    interface Call {
        void call() throws BaseException;
    }

    /** Runs the platform call off the main thread; failures are shown, the result goes to the listener. */
    static void run(final Activity activity, final OpenYSServiceListener listener, final Call call) {
        new Thread(new Runnable() {
            @Override
            public void run() {
                // Stays 0, meaning success, when the call returns normally; only a BaseException
                // is turned into a code.
                int result = 0;
                try {
                    call.call();
                } catch (BaseException e) {
                    result = e.getErrorCode();
                }
                // A final copy is needed because the inner Runnable can capture only effectively
                // final variables.
                final int code = result;
                // The toast and the listener run on the main thread, so listeners may touch views.
                activity.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        // For example, error code 120 is toasted with the failed-operation text
                        // and is then still handed to the listener.
                        if (code != 0) {
                            Toast.makeText(activity, activity.getString(R.string.video_operation_failed, code), Toast.LENGTH_SHORT).show();
                        }
                        if (listener != null) {
                            listener.onOpenYSService(code);
                        }
                    }
                });
            }
        }).start();
    }
}
