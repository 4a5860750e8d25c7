/*
 * Robolectric tests drive the gesture-lock settings screen, the unlock screen and the
 * push-category switches through their real views, each under the TestServer rule. Gestures are
 * fed by a helper that lays a GestureLock out at a fixed size, dispatches one continuous synthetic
 * stroke and then drains the main looper so results land before the asserts. Outcomes are read
 * from the "password" SharedPreferences file, from activity finishing state and result codes, and,
 * for the push switches, from the server's stored user record.
 */
package com.soltebex.common;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Looper;
import android.os.SystemClock;
import android.support.v7.app.AlertDialog;
import android.view.MotionEvent;
import android.view.View;
import android.widget.Switch;

import com.google.gson.JsonObject;
import com.soltebex.A8.dherss.R;
import com.soltebex.common.activity.LockGretureActivity;
import com.soltebex.common.activity.MainV3Activity;
import com.soltebex.common.activity.NotificationSwitchActivity;
import com.soltebex.common.activity.SettingGestrueActivity;
import com.soltebex.common.api.AppState;
import com.soltebex.common.view.gesture.GestureLock;
import com.soltebex.testsupport.TestServer;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity.IntentForResult;
import org.robolectric.shadows.ShadowDialog;

/** "My" settings screens: the gesture lock (set, unlock, lock-out) and the push-category switches. */
@RunWith(RobolectricTestRunner.class)
public class SettingsTest {
    /**
     * The tests also call TestServer's static helpers (tap, loginAs, waitFor, server) directly.
     */
    @Rule
    public TestServer server = new TestServer();

    /**
     * Opens the app's private preferences file by name; the "password" file holds the saved
     * gesture string and the isopengrestrue flag asserted below.
     */
    private static SharedPreferences prefs(String file) {
        return RuntimeEnvironment.getApplication().getSharedPreferences(file, Context.MODE_PRIVATE);
    }

    /** Draws through the 3x3 points given as row*3+col, on a 400x400 lock. */
    private static void draw(GestureLock lock, int... points) {
        // The view is measured and laid out at exactly 400x400 before initLayout, so the
        // coordinates computed in the loop land on the lock's points for that size.
        lock.measure(View.MeasureSpec.makeMeasureSpec(400, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(400, View.MeasureSpec.EXACTLY));
        lock.layout(0, 0, 400, 400);
        lock.initLayout();
        // Every event shares one timestamp as both down time and event time.
        long t = SystemClock.uptimeMillis();
        for (int i = 0; i < points.length; i++) {
            // Column is index mod 3 and row is index div 3, each scaled to 100, 200 or 300; for
            // point 5, x = 100*(2+1) = 300 and y = 100*(1+1) = 200.
            float x = 100 * (points[i] % 3 + 1);
            float y = 100 * (points[i] / 3 + 1);
            // Only the first point is ACTION_DOWN and the rest are ACTION_MOVE, so the points form
            // a single stroke in the given order.
            lock.dispatchTouchEvent(MotionEvent.obtain(t, t, i == 0 ? MotionEvent.ACTION_DOWN : MotionEvent.ACTION_MOVE, x, y, 0));
        }
        // The release always comes at (300, 200), which is point 5's position, whatever the last
        // drawn point was.
        lock.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_UP, 300, 200, 0));
        // Runs callbacks posted by the lock, such as dialogs, finish and results, so the caller
        // can assert right after draw returns.
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void gestureLockIsTurnedOnFromTheDrawerAfterDrawingItTwice() {
        MainV3Activity main = MainScreenTest.openMain("admin", false);
        Switch gestureLock = MainScreenTest.openDrawer(main).findViewById(R.id.mTogBtn3);
        TestServer.tap(gestureLock);
        // Tapping the switch only records a start-for-result, so the test builds
        // SettingGestrueActivity itself from that intent.
        IntentForResult start = shadowOf(main).getNextStartedActivityForResult();
        SettingGestrueActivity set = Robolectric.buildActivity(SettingGestrueActivity.class, start.intent).setup().get();
        GestureLock lock = set.findViewById(R.id.gesturelock_sz);
        // The same pattern is drawn twice, first to set it and then to confirm it, before the
        // confirmation dialog's positive button is tapped.
        draw(lock, 0, 1, 2, 5);
        draw(lock, 0, 1, 2, 5);
        TestServer.tap(((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE));

        // The saved value is the drawn indices joined in order: 0, 1, 2, 5 gives "0125".
        assertEquals("0125", prefs("password").getString("password", null));
        assertTrue(set.isFinishing());
        // Hands the settings screen's result back to the main screen, which is what turns the
        // drawer switch on.
        shadowOf(main).receiveResult(start.intent, shadowOf(set).getResultCode(), shadowOf(set).getResultIntent());
        assertTrue(gestureLock.isChecked());
        assertTrue(prefs("password").getBoolean("isopengrestrue", false));
    }

    @Test
    public void gestureWithTooFewPointsIsRefused() {
        SettingGestrueActivity set = Robolectric.buildActivity(SettingGestrueActivity.class).setup().get();
        // Three points, twice over, leave nothing saved and the screen open, while the four-point
        // pattern above is accepted.
        draw(set.<GestureLock>findViewById(R.id.gesturelock_sz), 0, 1, 2);
        draw(set.<GestureLock>findViewById(R.id.gesturelock_sz), 0, 1, 2);

        assertFalse(prefs("password").contains("password"));
        assertFalse(set.isFinishing());
        TestServer.tap(set.findViewById(R.id.list_back_btn));
        assertTrue(set.isFinishing());
    }

    @Test
    public void unlockAcceptsTheSavedGestureAndLocksAfterThreeFailures() {
        // commit writes synchronously, so the saved gesture is in place before the unlock screen
        // reads it.
        prefs("password").edit().putString("password", "0125").commit();
        // The result code asserted below equals this extra's value.
        Intent start = new Intent().putExtra("requestcode", "2");
        LockGretureActivity unlock = Robolectric.buildActivity(LockGretureActivity.class, start).setup().get();
        GestureLock lock = unlock.findViewById(R.id.gestruelock_js);
        draw(lock, 0, 1, 2, 5);
        assertEquals(2, shadowOf(unlock).getResultCode());
        assertTrue(unlock.isFinishing());

        // A fresh screen from the same intent checks the failure path apart from the earlier
        // success.
        LockGretureActivity locked = Robolectric.buildActivity(LockGretureActivity.class, start).setup().get();
        GestureLock lock2 = locked.findViewById(R.id.gestruelock_js);
        // Pattern 8, 7, 6, 3 differs from the saved "0125", so each of the three attempts fails.
        for (int i = 0; i < 3; i++) {
            draw(lock2, 8, 7, 6, 3);
        }
        // After the third failure, touch is disabled and btn_wjmm appears, but the screen stays
        // open.
        assertFalse(lock2.touchEnabled);
        assertEquals(View.VISIBLE, locked.findViewById(R.id.btn_wjmm).getVisibility());
        assertFalse(locked.isFinishing());
        assertTrue(locked.findViewById(R.id.tv_lockGreture).getHeight() > 0); // the lock-out notice shows above the pattern
        TestServer.tap(locked.findViewById(R.id.btn_wjmm)); // its dialog says which password to type
        assertEquals(locked.getString(R.string.oa_current_password), ((android.widget.EditText) ShadowDialog.getLatestDialog().findViewById(R.id.et_enter_password)).getHint().toString());
    }

    @Test
    public void pushSwitchesAreSentToTheServer() {
        // Signs in first, because the switches screen and the save both work on the current user.
        TestServer.loginAs("engineer");
        NotificationSwitchActivity a = Robolectric.buildActivity(NotificationSwitchActivity.class).setup().get();
        // sw_task and sw_diary are toggled, and tv_right then submits the change.
        TestServer.tap(a.findViewById(R.id.sw_task));
        TestServer.tap(a.findViewById(R.id.sw_diary));
        TestServer.tap(a.findViewById(R.id.tv_right));
        // Waits for the save round trip to update the local current user before reading the server
        // side.
        TestServer.waitFor(() -> AppState.currentUser.isNotOpenWorkPush());

        // The two toggled switches show as true in IsNotOpenWorkPush and IsNotOpenDiaryPush, while
        // the untouched sign-in flag stays false.
        JsonObject stored = TestServer.server().store.first("users", "UserID", "engineer");
        assertTrue(stored.get("IsNotOpenWorkPush").getAsBoolean());
        assertTrue(stored.get("IsNotOpenDiaryPush").getAsBoolean());
        assertFalse(stored.get("IsNotOpenSigninPush").getAsBoolean());
    }
}
