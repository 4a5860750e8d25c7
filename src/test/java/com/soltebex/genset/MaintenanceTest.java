/*
 * Tests the maintenance flow against the test server's store: the reminder list and its badge, the
 * visit form WeihuluruActivity and its upload, and approval through Shenpicontent and UpRemark. A
 * visit is saved only once both the engineer's and the customer's signatures exist; sign makes
 * each one by opening its dialog and pressing save. Records are read back from the
 * maintenancerecords collection, which already holds one record before any upload, so a new visit
 * shows up at index 1. The retry test swaps the AddMaintenanceRecord handler so that only the
 * first call fails, then checks that the form sends the same signatures again.
 */
package com.soltebex.genset;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.graphics.Rect;
import android.os.Looper;
import android.view.MotionEvent;
import android.widget.EditText;
import android.widget.HeaderViewListAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.soltebex.A8.dherss.R;
import com.soltebex.genset.activity.MaintenRemindActivity;
import com.soltebex.genset.activity.Shenpicontent;
import com.soltebex.genset.activity.UpRemark;
import com.soltebex.genset.activity.WeihuluruActivity;
import com.soltebex.genset.bean.Thistory;
import com.soltebex.server.BackendServer;
import com.soltebex.testsupport.TestServer;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.List;

/** Maintenance: the reminders, recording a visit with its signatures, approving or rejecting a record. */
@RunWith(RobolectricTestRunner.class)
public class MaintenanceTest {
    @Rule
    public TestServer server = new TestServer();

    @Before
    public void login() {
        TestServer.loginAsAdmin();
    }

    /**
     * All stored maintenance records; index 0 holds the record present before any upload, as the
     * size checks below show.
     */
    private static List<JsonObject> records() {
        return TestServer.server().store.list("maintenancerecords");
    }

    /**
     * Opens the signature dialog through the given layout and presses save in the latest dialog,
     * so only one slot can be signed per call.
     */
    private static void sign(WeihuluruActivity form, int openId) {
        TestServer.tap(form.findViewById(openId));
        TestServer.tap(ShadowDialog.getLatestDialog().findViewById(R.id.btn_savepicture));
    }

    @Test
    public void remindersListDueGensetsAndRecordingAVisitNeedsBothSignatures() {
        // The controller is kept so the test can pause and resume the reminders later and make
        // them reload.
        org.robolectric.android.controller.ActivityController<MaintenRemindActivity> shown = Robolectric.buildActivity(MaintenRemindActivity.class).setup();
        MaintenRemindActivity remind = shown.get();
        ListView due = remind.findViewById(R.id.policelist);
        TestServer.waitFor(() -> ((HeaderViewListAdapter) due.getAdapter()).getWrappedAdapter().getCount() == 1);
        // The badge reads 1, matching the single due genset.
        TestServer.waitFor(() -> remindBadge(remind, "1"));
        // the header row, then 3号机组, due since its NextDate (sent as /Date(ms)/)
        android.view.View row = Screens.row(due, 1);
        assertEquals("2024-01-01", ((TextView) row.findViewById(R.id.tv_next_maintenance_date)).getText().toString());
        // Both fields of the due row are checked against their label text.
        TestServer.labelled(row.findViewById(R.id.tv_next_maintenance_date), "下次保养时间");
        TestServer.labelled(row.findViewById(R.id.tv_maintenance_countdown), "保养倒计时");
        TestServer.tap(row.findViewById(R.id.police_wh_btn));
        // Builds the activity that the tap started, here the visit form for the due genset.
        WeihuluruActivity form = Screens.next(remind, WeihuluruActivity.class);

        ListView contents = form.findViewById(R.id.mlistView);
        // Two maintenance items are offered: row 0 is 更换机油 and row 1 is 更换空滤.
        TestServer.waitFor(() -> contents.getAdapter().getCount() == 2);
        TestServer.labelled(form.findViewById(R.id.DaySetting), "维保间隔(天)");
        TestServer.labelled(form.findViewById(R.id.hourSetting), "维保间隔(小时)");
        // the scan and camera squares say what they do
        assertTrue(TestServer.reads((android.view.ViewGroup) form.findViewById(R.id.Sweep).getParent(), null, "扫一扫"));
        assertTrue(TestServer.reads((android.view.ViewGroup) form.findViewById(R.id.Picture_btn).getParent(), null, "拍照"));
        // 更换空滤, ticked and unticked again, leaves its longer reminder lead behind
        Screens.tapRow(contents, 1);
        Screens.tapRow(contents, 1);
        // Row 0 is ticked last, so the selection text must name 更换机油.
        Screens.tapRow(contents, 0);
        assertTrue(((TextView) form.findViewById(R.id.tv_selectcontext)).getText().toString().contains("更换机油"));
        java.time.LocalDate today = java.time.LocalDate.now();
        // Today's date is picked as the visit date, so the stored Date is compared against
        // today.toString() below.
        Screens.pickDate(form.findViewById(R.id.LastDate), today.getYear(), today.getMonthValue(), today.getDayOfMonth());
        ((EditText) form.findViewById(R.id.LastHour)).setText("120");

        // Without signatures, the upload only toasts the request for a signature.
        TestServer.tap(form.findViewById(R.id.upload));
        assertEquals(form.getString(R.string.please_add_autograph), ShadowToast.getTextOfLatestToast());
        // holding 按住说话 shows the listening bar, which the speech engine's loudness then sizes
        android.view.View hold = form.findViewById(R.id.btn_start_yuyinshibie), wave = form.findViewById(R.id.wave);
        // A down event on the hold button starts listening; the main looper is idled so the wave
        // bar is laid out before its size and visibility are read.
        hold.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 1, 1, 0));
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(wave.getBackground() != null && wave.getHeight() > 0 && wave.getGlobalVisibleRect(new Rect()));
        // Feeds a loudness value as the speech callback would, then lifts the finger.
        form.onRmsChanged(50f);
        hold.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, 1, 1, 0));
        // With only the engineer's signature the upload is still refused, and the store still
        // holds just the earlier record.
        sign(form, R.id.llayout_qianming);
        TestServer.tap(form.findViewById(R.id.upload));
        assertEquals(form.getString(R.string.please_add_autograph), ShadowToast.getTextOfLatestToast());
        assertEquals(1, records().size());

        // The customer's signature completes the pair, and the upload adds the second record.
        sign(form, R.id.lin_add_client);
        TestServer.tap(form.findViewById(R.id.upload));
        TestServer.waitFor(() -> records().size() == 2);
        JsonObject record = records().get(1);
        // Genset 3 is the due genset whose record button was tapped.
        assertEquals(3, record.get("GeneratorSetID").getAsInt());
        assertEquals(today.toString(), record.get("Date").getAsString());
        assertEquals(120, record.get("RunHour").getAsInt());
        // the history row names the kind of visit picked on the form (the default, 常规维保)
        assertEquals("常规维保", record.get("TypeName").getAsString());
        assertTrue(record.get("Content").getAsString().contains("更换机油"));
        // HourAhead 10 and DayAhead 7 are the values left by the tick sequence on the two items.
        assertEquals(10, record.get("HourAhead").getAsInt());
        assertEquals(7, record.get("DayAhead").getAsInt());
        // the two signatures are kept for their slots, not as photos
        assertEquals(0, record.getAsJsonArray("ImageUrls").size());
        assertTrue(record.get("MainEngineer").getAsString().endsWith(".png") && record.get("MainCustomer").getAsString().endsWith(".png"));
        // With a positive day interval, the next date must lie after today; comparing the strings
        // works because yyyy-MM-dd strings sort the same way as the dates.
        assertTrue(record.get("DayInterval").getAsInt() > 0);
        assertTrue(record.get("NextDate").getAsString().compareTo(today.toString()) > 0);
        // The same NextDate is written onto genset 3 itself, which moves it out of the due list.
        assertEquals(record.get("NextDate"), TestServer.server().store.get("generatorsets", 3).get("NextDate"));
        // back on the reminders, the genset due later leaves the list, and the badge its count
        shown.pause().resume();
        TestServer.waitFor(() -> ((HeaderViewListAdapter) due.getAdapter()).getWrappedAdapter().getCount() == 0);
        // The badge must show neither 1 nor 0, so with nothing due it is hidden or empty.
        TestServer.waitFor(() -> !remindBadge(remind, "1") && !remindBadge(remind, "0"));
    }

    /** Opens the reminders and taps the record button on the one due genset. */
    private static MaintenRemindActivity tapRecordOnTheDueGenset() {
        MaintenRemindActivity remind = Robolectric.buildActivity(MaintenRemindActivity.class).setup().get();
        ListView due = remind.findViewById(R.id.policelist);
        TestServer.waitFor(() -> ((HeaderViewListAdapter) due.getAdapter()).getWrappedAdapter().getCount() == 1);
        // Row 1, because row 0 of the list is the search header.
        TestServer.tap(Screens.row(due, 1).findViewById(R.id.police_wh_btn));
        return remind;
    }

    @Test
    public void visitRefusedOnceIsSentAgainWithTheSameSignatures() {
        MaintenRemindActivity remind = tapRecordOnTheDueGenset();
        WeihuluruActivity form = Screens.next(remind, WeihuluruActivity.class);
        ListView contents = form.findViewById(R.id.mlistView);
        TestServer.waitFor(() -> contents.getAdapter().getCount() == 2);
        Screens.tapRow(contents, 0);
        ((EditText) form.findViewById(R.id.LastHour)).setText("120");
        sign(form, R.id.llayout_qianming);
        sign(form, R.id.lin_add_client);
        // The original handler is kept so the replacement can pass every call after the first to
        // it unchanged.
        com.soltebex.server.BackendServer.Handler add = TestServer.server().handler("Api/Maintenance/AddMaintenanceRecord");
        int[] calls = {0};
        // calls counts requests: the first gets a failure reply carrying 保存失败, and every later one
        // goes to the original handler, so only the retry stores a record.
        TestServer.server().on("Api/Maintenance/AddMaintenanceRecord", r -> ++calls[0] == 1 ? com.soltebex.server.BackendServer.fail(0, "保存失败") : add.handle(r));
        TestServer.tap(form.findViewById(R.id.upload));
        // A failed save shows the parameter_notenough_tryagain toast and leaves the form open.
        TestServer.waitFor(() -> form.getString(R.string.parameter_notenough_tryagain).equals(ShadowToast.getTextOfLatestToast()));
        // the signatures still show, so upload again sends them as they are
        TestServer.tap(form.findViewById(R.id.upload));
        // The retry adds the second record, and the form then finishes.
        TestServer.waitFor(() -> records().size() == 2);
        JsonObject record = records().get(1);
        assertTrue(record.get("MainEngineer").getAsString().endsWith(".png") && record.get("MainCustomer").getAsString().endsWith(".png"));
        TestServer.waitFor(form::isFinishing);
    }

    @Test
    public void leavingTheVisitFormStopsItsLocationUpdates() {
        MaintenRemindActivity remind = tapRecordOnTheDueGenset();
        shadowOf(Looper.getMainLooper()).idle();
        // The form is built from the intent the reminders started, so it gets the same extras as
        // in the other tests.
        org.robolectric.android.controller.ActivityController<WeihuluruActivity> form =
                Robolectric.buildActivity(WeihuluruActivity.class, shadowOf(remind).getNextStartedActivity()).setup();
        // locationClient is read directly as a field of the form, and it must be running once the
        // form is set up.
        assertTrue(form.get().locationClient.isStarted());
        // Taking the lifecycle through to destroy must stop the location updates.
        form.pause().stop().destroy();
        assertTrue(!form.get().locationClient.isStarted());
    }

    /**
     * True when a visible BadgeView among the children of the list tab's parent shows exactly the
     * given text; otherwise false.
     */
    private static boolean remindBadge(MaintenRemindActivity remind, String count) {
        // the count shows on the badge attached to the list tab
        android.view.ViewGroup parent = (android.view.ViewGroup) remind.findViewById(R.id.tv_mainten_list).getParent();
        for (int i = 0; i < parent.getChildCount(); i++) {
            android.view.View v = parent.getChildAt(i);
            if (v instanceof com.soltebex.common.view.BadgeView && v.getVisibility() == android.view.View.VISIBLE
                    && count.equals(((TextView) v).getText().toString())) {
                return true;
            }
        }
        return false;
    }

    @Test
    public void tappingTheSearchHeaderRowOpensNothing() {
        MaintenRemindActivity remind = Robolectric.buildActivity(MaintenRemindActivity.class).setup().get();
        ListView due = remind.findViewById(R.id.policelist);
        TestServer.waitFor(() -> ((HeaderViewListAdapter) due.getAdapter()).getWrappedAdapter().getCount() == 1);
        Screens.tapRow(due, 0); // the header row with the search box
        // Tapping the header starts no activity, and the data row below it stays shown.
        assertEquals(null, shadowOf(remind).getNextStartedActivity());
        assertTrue(Screens.row(due, 1).isShown());
    }

    @Test
    public void approvingAndRejectingARecordStoresTheDecisionOnce() {
        // a pending record's approve dialog: its rows show their words and the tapped one prefills the remark
        Thistory pending = new Thistory();
        // A pending record 1 with empty content and image arrays, passed to the detail screen as
        // the shenpi extra.
        pending.setID(1);
        pending.setContents(new String[0]);
        pending.setImageUrls(new String[0]);
        Shenpicontent detail = Robolectric.buildActivity(Shenpicontent.class, new Intent().putExtra("shenpi", pending)).setup().get();
        TestServer.tap(detail.findViewById(R.id.shenpi_btn));
        // Pressing the approve option in the dialog starts UpRemark with 审批通过 as its shenpi text.
        TestServer.tap(ShadowDialog.getLatestDialog().findViewById(R.id.toyshenpi));
        Intent approve = shadowOf(detail).getNextStartedActivity();
        assertEquals("审批通过", approve.getStringExtra("shenpi"));
        UpRemark remark = Robolectric.buildActivity(UpRemark.class, approve).setup().get();
        ((EditText) remark.findViewById(R.id.remark)).setText("保养到位");
        TestServer.tap(remark.findViewById(R.id.submit));
        // The approval reply finishes the remark screen; the first stored record then has state 1
        // and the typed remark as Suggest.
        TestServer.waitFor(remark::isFinishing);
        JsonObject record = records().get(0);
        assertEquals(1, record.get("ApprovalState").getAsInt());
        assertEquals("保养到位", record.get("Suggest").getAsString());

        // A second decision on the same record, state 2, built directly with the extras that
        // UpRemark reads.
        Intent reject = new Intent().putExtra("MaintenanceRecordId", "1").putExtra("State", "2").putExtra("shenpi", "不通过");
        UpRemark again = Robolectric.buildActivity(UpRemark.class, reject).setup().get();
        // The toast count is taken first so the wait can tell this reply's toast from the
        // approval's toast.
        int toasts = ShadowToast.shownToastCount();
        TestServer.tap(again.findViewById(R.id.submit));
        // the approval's own toast is already shown: wait for the one of this reply
        TestServer.waitFor(() -> ShadowToast.shownToastCount() > toasts);
        shadowOf(Looper.getMainLooper()).idle();
        // The state stays 1 and the remark screen stays open, because the server refused the
        // second decision.
        assertEquals(1, record.get("ApprovalState").getAsInt());
        assertTrue(!again.isFinishing());
        // the refusal is told as the server words it, not as a success
        assertEquals("该记录已审批", ShadowToast.getTextOfLatestToast());
    }
}
