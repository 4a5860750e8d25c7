/*
 * Swaps the Handler held by a dialog's alert controller for a DialogHandler bound to that dialog.
 * getDeclaredField searches only the dialog's own runtime class, so a subclass that does not
 * itself declare mAlert fails; any failure is printed and leaves the dialog unchanged.
 */
package com.soltebex.common.utils;

import android.app.Dialog;

import com.soltebex.common.view.DialogHandler;

import java.lang.reflect.Field;

/**
 * 通过反射把Dialog内部AlertController的mHandler替换为DialogHandler
 */
public class DialogHandlerUtils {
    public static void fixDialogHandler(Dialog dialog) {
        try {
            Field mAlert = dialog.getClass().getDeclaredField("mAlert");
            mAlert.setAccessible(true);
            Object alertController = mAlert.get(dialog);
            Field mHandler = alertController.getClass().getDeclaredField("mHandler");
            mHandler.setAccessible(true);
            mHandler.set(alertController, new DialogHandler(dialog));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
