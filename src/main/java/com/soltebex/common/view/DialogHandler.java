package com.soltebex.common.view;

import android.content.DialogInterface;
import android.os.Handler;
import android.os.Message;

import java.lang.ref.WeakReference;

/**
 * Stands in for an AlertDialog's button handler: it runs the button's listener but never
 * dismisses the dialog, so the dialog stays open until its code dismisses it.
 */
public class DialogHandler extends Handler {

    private final WeakReference<DialogInterface> dialog;

    public DialogHandler(DialogInterface dialog) {
        this.dialog = new WeakReference<>(dialog);
    }

    @Override
    public void handleMessage(Message msg) {
        switch (msg.what) {
            case DialogInterface.BUTTON_POSITIVE:
            case DialogInterface.BUTTON_NEGATIVE:
            case DialogInterface.BUTTON_NEUTRAL:
                if (msg.obj instanceof DialogInterface.OnClickListener) {
                    ((DialogInterface.OnClickListener) msg.obj).onClick(dialog.get(), msg.what);
                }
                break;
            default:
                break;
        }
    }
}
