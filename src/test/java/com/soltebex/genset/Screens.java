package com.soltebex.genset;

import static org.robolectric.Shadows.shadowOf;

import android.app.DatePickerDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.os.Looper;
import android.support.design.widget.TabLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;

import com.soltebex.testsupport.TestServer;

import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;

/** Taps on what the genset screens show: list rows the list really lays out, tabs, date pickers. */
public final class Screens {
    private Screens() {
    }

    /** The row at the adapter position (headers included) as the list lays it out on the screen. */
    public static View row(ListView list, int position) {
        list.setSelection(position);
        TestServer.waitFor(() -> position >= list.getFirstVisiblePosition() && position <= list.getLastVisiblePosition());
        View row = list.getChildAt(position - list.getFirstVisiblePosition());
        if (!row.isShown() || !row.getGlobalVisibleRect(new Rect())) {
            throw new AssertionError("row " + position + " is not on the screen");
        }
        return row;
    }

    /** The view of the row whose text starts with the text, once one does. */
    public static View reading(ViewGroup row, String text) {
        View[] found = new View[1];
        TestServer.waitFor(() -> {
            for (int i = 0; i < row.getChildCount() && found[0] == null; i++) {
                View v = row.getChildAt(i);
                found[0] = v instanceof android.widget.TextView && ((android.widget.TextView) v).getText().toString().startsWith(text) ? v : null;
            }
            return found[0] != null;
        });
        return found[0];
    }

    /** Taps the row that the list shows at the position: the list hands the tap to its item listener. */
    public static void tapRow(ListView list, int position) {
        list.performItemClick(row(list, position), position, list.getItemIdAtPosition(position));
        shadowOf(Looper.getMainLooper()).idle();
    }

    public static View row(RecyclerView list, int position) {
        list.scrollToPosition(position);
        View[] row = new View[1];
        TestServer.waitFor(() -> (row[0] = list.getLayoutManager().findViewByPosition(position)) != null);
        return row[0];
    }

    /** Taps the tab, then lets its pager scroll the page into place. */
    public static void tapTab(TabLayout tabs, int index) {
        TestServer.tap(((ViewGroup) tabs.getChildAt(0)).getChildAt(index));
        frames(tabs);
    }

    /** Draws the window's frames for a second, so that scrolls and slides (a pager's page) run to their end, then lays it out. */
    public static void frames(View inWindow) {
        View window = inWindow.getRootView();
        Canvas canvas = new Canvas(Bitmap.createBitmap(window.getWidth(), window.getHeight(), Bitmap.Config.ARGB_8888));
        for (int frame = 0; frame < 50; frame++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
            window.draw(canvas);
        }
        // and one layout pass of the whole window, with its global layout listeners
        window.requestLayout();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Taps the date field, picks the date in the picker it opens (month 1-12) and confirms. */
    public static void pickDate(View field, int year, int month, int day) {
        TestServer.tap(field);
        DatePickerDialog picker = (DatePickerDialog) ShadowDialog.getLatestDialog();
        picker.updateDate(year, month - 1, day);
        TestServer.tap(picker.getButton(DialogInterface.BUTTON_POSITIVE));
    }

    /** Starts the screen that the last tap on a control of from started, as the app starts it. */
    @SuppressWarnings("unchecked")
    public static <T extends android.app.Activity> T next(android.app.Activity from, Class<T> type) {
        shadowOf(Looper.getMainLooper()).idle();
        Intent intent = shadowOf(from).getNextStartedActivity();
        if (intent == null || !type.getName().equals(intent.getComponent().getClassName())) {
            throw new AssertionError(type.getSimpleName() + " not started: " + intent);
        }
        return Robolectric.buildActivity(type, intent).setup().get();
    }
}
