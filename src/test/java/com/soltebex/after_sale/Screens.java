package com.soltebex.after_sale;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Rect;
import android.graphics.drawable.BitmapDrawable;
import android.os.Looper;
import android.support.v7.app.AlertDialog;
import android.view.View;
import android.widget.AbsListView;
import android.widget.ImageView;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.soltebex.A8.dherss.R;
import com.soltebex.testsupport.TestServer;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

/** Acting on the after-sale screens and reading what the backend stand-in kept. */
final class Screens {
    private Screens() {
    }

    /** Types into a field that a user can reach: shown on the screen and enabled. */
    static void type(Activity a, int id, String text) {
        TextView field = a.findViewById(id);
        field.requestRectangleOnScreen(new Rect(0, 0, field.getWidth(), field.getHeight()), true);
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(a.getResources().getResourceEntryName(id) + " can't be typed into",
                field.isShown() && field.isEnabled() && field.getGlobalVisibleRect(new Rect()));
        field.setText(text);
    }

    /** The screen that `from` started last (waits for it), built from the Intent as the app made it. */
    static <T extends Activity> T started(Activity from, Class<T> screen) {
        TestServer.waitFor(() -> shadowOf(from).peekNextStartedActivity() != null);
        Intent intent = shadowOf(from).getNextStartedActivity();
        assertEquals(screen.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(screen, intent).setup().get();
    }

    /** Hands the result of a screen that closed back to the screen that started it for one. */
    static void returnTo(Activity caller, Activity closed) {
        TestServer.waitFor(closed::isFinishing);
        shadowOf(caller).receiveResult(closed.getIntent(), shadowOf(closed).getResultCode(), shadowOf(closed).getResultIntent());
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Taps the row that the list shows at `position`: it must be on the screen with a size, as for TestServer.tap. */
    static void tapRow(AbsListView list, int position) {
        TestServer.waitFor(() -> list.getCount() > position);
        list.setSelection(position);
        shadowOf(Looper.getMainLooper()).idle();
        View row = list.getChildAt(position - list.getFirstVisiblePosition());
        row.requestRectangleOnScreen(new Rect(0, 0, row.getWidth(), row.getHeight()), true);
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue("row " + position + " isn't shown", row.isShown() && row.getHeight() > 0 && row.getGlobalVisibleRect(new Rect()));
        list.performItemClick(row, position, list.getItemIdAtPosition(position));
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Taps as a user can (TestServer.tap), then idles the main looper (ButterKnife and RxView re-enable clicks through it). */
    static void click(View v) {
        TestServer.tap(v);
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

    /** Draws nothing and saves the signature pad that the tapped row opened. */
    static void sign(Activity a, int row) {
        click(a, row);
        click(dialog().findViewById(R.id.btn_savepicture));
    }

    /** Waits until the image shows a signature loaded back: wider than high, as the pads are (the error icon is square). */
    static void showsSignature(ImageView image) {
        TestServer.waitFor(() -> image.isShown() && image.getDrawable() instanceof BitmapDrawable
                && ((BitmapDrawable) image.getDrawable()).getBitmap().getWidth() > ((BitmapDrawable) image.getDrawable()).getBitmap().getHeight());
    }

    private static final int[] REPORT = {R.id.et_weixiu_arrive_time, R.id.et_weixiu_arrive_road,
            R.id.et_weixiu_arrive_handle_detail, R.id.et_weixiu_handle_detail, R.id.et_weixiu_repair_evaluate};

    /** Types the texts into the last fields of a service report: arrival time, route, handling, result, evaluation. */
    static void report(Activity a, String... texts) {
        for (int i = 0; i < texts.length; i++) {
            type(a, REPORT[REPORT.length - texts.length + i], texts[i]);
        }
    }

    /** The last AlertDialog shown that is still on screen (waits for it): a load's ProgressHUD may come after it. */
    static Dialog dialog() {
        return TestServer.showing(d -> (d instanceof AlertDialog || d instanceof android.app.AlertDialog) && !(d instanceof ProgressDialog));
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

    /** A copy of the record taken under the store's lock, so never half-way through a request's handler. */
    static JsonObject kept(String collection, long id) {
        synchronized (TestServer.server().store) {
            JsonObject row = TestServer.server().store.get(collection, id);
            return row == null ? null : row.deepCopy();
        }
    }

    static int status(String collection, long id) {
        return kept(collection, id).get("Status").getAsInt();
    }
}
