package com.soltebex.order_service;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.soltebex.testsupport.TestServer;

import org.robolectric.RuntimeEnvironment;

/** Shared steps of the service-order screen tests: rows of a list, taps, kept records. */
public final class ServiceScreens {
    private ServiceScreens() {
    }

    /** Lays the list out (as a frame would) once it holds at least n rows, and returns row pos. */
    public static View row(RecyclerView list, int count, int pos) {
        TestServer.waitFor(() -> list.getAdapter() != null && list.getAdapter().getItemCount() >= count);
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(20000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 20000);
        return list.findViewHolderForAdapterPosition(pos).itemView;
    }

    public static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    /** Taps a view and lets the main looper run (ButterKnife's and RxView's click handling). */
    public static void tap(View view) {
        view.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** A copy of the sheet taken under the store's lock, so never half-way through a request's handler. */
    public static JsonObject sheet(long id) {
        synchronized (TestServer.server().store) {
            return TestServer.server().store.get("servicesheets", id).deepCopy();
        }
    }

    public static int status(long id) {
        return sheet(id).get("Status").getAsInt();
    }

    /** The position the stand-in location client reports (WGS84). */
    public static void locateAt(double latitude, double longitude) {
        RuntimeEnvironment.getApplication().getSharedPreferences("baidu_location", Context.MODE_PRIVATE).edit()
                .putString("latitude", String.valueOf(latitude)).putString("longitude", String.valueOf(longitude)).commit();
    }

    /** Lets RxView's one-second throttle pass, so the same button can be tapped again. */
    public static void afterThrottle() throws InterruptedException {
        Thread.sleep(1100);
    }

    /** The next screen the activity started (waiting for a reply that starts it). */
    public static Intent started(Activity activity) {
        TestServer.waitFor(() -> shadowOf(activity).peekNextStartedActivity() != null);
        return shadowOf(activity).getNextStartedActivity();
    }
}
