package com.soltebex.after_sale;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Looper;
import android.support.v7.app.AlertDialog;
import android.view.View;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.soltebex.A8.dherss.R;
import com.soltebex.testsupport.TestServer;

import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

/** Acting on the after-sale screens and reading what the backend stand-in kept. */
final class Screens {
    private Screens() {
    }

    static void type(Activity a, int id, String text) {
        ((TextView) a.findViewById(id)).setText(text);
    }

    /** Clicks, then idles the main looper (ButterKnife and RxView re-enable clicks through it). */
    static void click(View v) {
        v.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Lets RxView's one-second throttle pass before the same view is clicked again. */
    static void afterThrottle() {
        try {
            Thread.sleep(1100);
        } catch (InterruptedException e) {
            throw new IllegalStateException(e);
        }
    }

    static void click(Activity a, int id) {
        TestServer.waitFor(() -> a.findViewById(id).getVisibility() == View.VISIBLE);
        click(a.findViewById(id));
    }

    /** The dialog on screen now (waits for it). */
    static Dialog dialog() {
        TestServer.waitFor(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing());
        return ShadowDialog.getLatestDialog();
    }

    static void press(Dialog d, int which) {
        click(d instanceof AlertDialog ? ((AlertDialog) d).getButton(which) : ((android.app.AlertDialog) d).getButton(which));
    }

    /** Types into the one-line input dialog the tapped field opened, and confirms it. */
    static void answer(View field, String text) {
        click(field);
        ((TextView) dialog().findViewById(R.id.et_baoxiao_remark)).setText(text);
        confirm();
    }

    static void confirm() {
        press(dialog(), DialogInterface.BUTTON_POSITIVE);
    }

    /** Where the Baidu location stand-in reports the device. */
    static void locateAt(String lat, String lng, String address) {
        RuntimeEnvironment.getApplication().getSharedPreferences("baidu_location", Context.MODE_PRIVATE).edit()
                .putString("latitude", lat).putString("longitude", lng).putString("address", address).commit();
    }

    static JsonObject kept(String collection, long id) {
        return TestServer.server().store.get(collection, id);
    }

    static int status(String collection, long id) {
        return kept(collection, id).get("Status").getAsInt();
    }
}
