/*
 * Robolectric tests that drive the user build's service screens against the backend that the
 * TestServer rule serves, and check both what the screens show and what the server's store holds
 * afterwards. Before each test the customer is logged in. Most tests reach a screen through
 * serviceList, which sets the build flag and login preference and then builds the main screen, and
 * through track, which opens a row's tracking screen once its data has loaded. Other tests build a
 * screen directly from an Intent with a sheet or genset id. Each test taps controls, waits on
 * TestServer for the asynchronous load or the server call to land, and then compares sheet numbers
 * read through status(n) and sheet(n), stored record fields, or view text.
 */
package com.soltebex.user;

import static com.soltebex.order_service.ServiceScreens.next;
import static com.soltebex.order_service.ServiceScreens.row;
import static com.soltebex.order_service.ServiceScreens.sheet;
import static com.soltebex.order_service.ServiceScreens.status;
import static com.soltebex.order_service.ServiceScreens.tap;
import static com.soltebex.order_service.ServiceScreens.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.content.Intent;
import android.graphics.Rect;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;

import com.google.gson.JsonObject;
import com.soltebex.A8.dherss.R;
import com.soltebex.BuildFlavor;
import com.soltebex.common.activity.MainV3Activity;
import com.soltebex.order_service.ServiceScreens;
import com.soltebex.order_service.activity.ServiceProcessRecordActivity;
import com.soltebex.testsupport.TestServer;
import com.soltebex.user.activity.ServiceApplicationActivity;
import com.soltebex.user.activity.UserAuditReportActivity;
import com.soltebex.user.activity.UserOrderReviewActivity;
import com.soltebex.user.activity.UserOrderTrackingActivity;
import com.soltebex.user.activity.UserViewEvaluationActivity;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** The customer's side (user build): his service list, tracking with cancel, review, report and evaluation. */
@RunWith(RobolectricTestRunner.class)
public class UserServiceTest {
    @Rule
    public TestServer server = new TestServer();

    /** The customer company's user (company 1002) who applied for the seeded services. */
    @Before
    public void loginAsCustomer() {
        // This runs before every test, so engineersReview's later switch to the engineer account
        // lasts only for the test that calls it.
        TestServer.loginAs("1002", "client");
    }

    /** The user build's main screen, its service list card, and the list of the tab (0 all, 1 unfinished, 2 finished). */
    private static RecyclerView serviceList(int tab) {
        // The flag is static and is set before the activity is built. Nothing in this class sets
        // it back.
        BuildFlavor.isUserBuild = true;
        // commit writes synchronously, so the company-login value is in place before
        // MainV3Activity is set up.
        RuntimeEnvironment.getApplication().getSharedPreferences("user", Context.MODE_PRIVATE).edit()
                .putBoolean("isPersonLogin", false).commit();
        // setup() takes the activity through create, start and resume, so its service card exists
        // when serviceTab picks the tab's list.
        return ServiceScreens.serviceTab(Robolectric.buildActivity(MainV3Activity.class).setup().get(), tab);
    }

    /** Taps row pos of the list and waits for the tracking screen it opens to show the sheet and its flow. */
    private static UserOrderTrackingActivity track(RecyclerView list, int count, int pos) {
        // count is passed on to row together with the list. Callers pass 7 for the all tab and 2
        // for the finished tab.
        tap(row(list, count, pos));
        // The list's context is the main activity, so the screen it starts is looked up from
        // there.
        UserOrderTrackingActivity tracking = next((android.app.Activity) list.getContext(), UserOrderTrackingActivity.class);
        // Both the sheet number and the flow text load asynchronously, so reading them before both
        // are non-empty would see blank text.
        TestServer.waitFor(() -> !text(tracking.getWindow().getDecorView(), R.id.tv_order_number).isEmpty()
                && !text(tracking.getWindow().getDecorView(), R.id.tv_order_tracking).isEmpty());
        return tracking;
    }

    @Test
    public void customerCancelsAServiceFromHisList() {
        RecyclerView list = serviceList(0);
        // Row 0 of the all tab is the sheet numbered FW202401150007, and row 6 is the one under
        // review.
        assertEquals("FW202401150007", text(row(list, 7, 0), R.id.tv_repair_number));
        View underReview = row(list, 7, 6);
        assertEquals("审核中", text(underReview, R.id.tv_service_status));

        // On an under-review row, tapping tv_dispatch opens a confirmation dialog, and tv_cancel
        // in that dialog confirms it.
        tap(underReview.findViewById(R.id.tv_dispatch));
        tap(ShadowDialog.getLatestDialog().findViewById(R.id.tv_cancel));

        // The cancel from row 6 sets server sheet 1 to status 4.
        TestServer.waitFor(() -> status(1) == 4);
        // The row is fetched again inside the lambda instead of reusing underReview, because the
        // list may rebind its views when it refreshes after the cancel.
        TestServer.waitFor(() -> "已取消".equals(text(row(list, 7, 6), R.id.tv_dispatch)));
    }

    @Test
    public void customerCancelsAServiceFromItsTracking() {
        // Row 5 of the all tab opens sheet 2, whose flow reads dispatching after approval.
        UserOrderTrackingActivity tracking = track(serviceList(0), 7, 5);
        assertEquals("审核通过派遣中", text(tracking.getWindow().getDecorView(), R.id.tv_order_tracking));
        assertEquals("2024-01-21", text(tracking.getWindow().getDecorView(), R.id.tv_expected_time));

        // On the tracking screen the cancel action sits on tv_not_yet_evaluated and is confirmed
        // through the same dialog button as in the list.
        tap(tracking.findViewById(R.id.tv_not_yet_evaluated));
        tap(ShadowDialog.getLatestDialog().findViewById(R.id.tv_cancel));

        // After a successful cancel the tracking screen closes itself, and only then is sheet 2's
        // new status checked.
        TestServer.waitFor(tracking::isFinishing);
        assertEquals(4, status(2));
    }

    @Test
    public void reviewFromTrackingAcceptsTheService() {
        // Row 6 leads to sheet 1, which is still under review.
        UserOrderTrackingActivity tracking = track(serviceList(0), 7, 6);
        tap(tracking.findViewById(R.id.tv_check_detail_info));
        UserOrderReviewActivity review = next(tracking, UserOrderReviewActivity.class);
        TestServer.waitFor(() -> "示例客户工厂".equals(text(review.getWindow().getDecorView(), R.id.et_name)));
        // the sheet's creation time, under the label that says so
        android.view.ViewGroup created = (android.view.ViewGroup) review.findViewById(R.id.et_create_time).getParent();
        // The label is the first child of the creation-time field's parent.
        assertEquals(review.getString(R.string.svc_order_time), ((android.widget.TextView) created.getChildAt(0)).getText().toString());
        assertEquals("2024-01-20", text(review.getWindow().getDecorView(), R.id.et_expected_time));

        // Acceptance opens a popup window rather than a dialog, so its choice is found through the
        // application's latest popup.
        tap(review.findViewById(R.id.tv_order_acceptance));
        tap(org.robolectric.Shadows.shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView().findViewById(R.id.tv_accepted_to_be_sent));
        // Accepting moves sheet 1 from its review status to 0.
        TestServer.waitFor(() -> status(1) == 0);
        // the accepted sheet goes back to the main screen below, closing the screens over it, not to a second one
        TestServer.singleTask(ServiceScreens.started(review).getComponent());
    }

    /** The engineer's review of the sheet waiting for him (sheet 3, a fault sheet), once it is loaded. */
    private static UserOrderReviewActivity engineersReview() {
        // The single-argument login replaces the customer login made in loginAsCustomer.
        TestServer.loginAs("engineer");
        // The review screen is built directly with sheet id 3 and the fault review type, without
        // going through a list.
        UserOrderReviewActivity review = Robolectric.buildActivity(UserOrderReviewActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), UserOrderReviewActivity.class).putExtra("REPAIR_SHEET_ID", 3)
                        .putExtra(UserOrderReviewActivity.EXTRA_REVIEW_TYPE, UserOrderReviewActivity.REVIEW_TYPE_FAULT)).setup().get();
        TestServer.waitFor(() -> "示例客户工厂".equals(text(review.getWindow().getDecorView(), R.id.et_name)));
        return review;
    }

    @Test
    public void takingTheSheetWithoutALocationFixSendsNothing() {
        UserOrderReviewActivity review = engineersReview();
        // No location was set for this test, so tapping tv_orders cannot take the sheet.
        tap(review.findViewById(R.id.tv_orders));

        TestServer.waitFor(() -> review.getString(R.string.located_failed).equals(ShadowToast.getTextOfLatestToast()));
        // Sheet 3 keeps status 1, which shows that no take request changed it.
        assertEquals(1, status(3));
    }

    @Test
    public void takenSheetShowsEachPhotoOnce() {
        // The location is set before the screen is built, so the take request has coordinates.
        ServiceScreens.locateAt(23.10, 113.30);
        // Giving sheet 3 a panoramic photo before loading makes the screen build one photo view,
        // as the next assertion checks.
        TestServer.server().store.get("servicesheets", 3).addProperty("GenSetPanoramicPhotoUrl", "upload/1/P.png");
        UserOrderReviewActivity review = engineersReview();
        assertEquals(1, ((android.view.ViewGroup) review.findViewById(R.id.linear_layout)).getChildCount());
        // a new name, to see when the screen has shown the sheet reloaded after taking it
        TestServer.server().store.get("servicesheets", 3).addProperty("User", "示例客户二厂");
        // Taking the sheet makes the screen reload it, which is when a duplicated photo view would
        // appear.
        tap(review.findViewById(R.id.tv_orders));

        TestServer.waitFor(() -> "示例客户二厂".equals(text(review.getWindow().getDecorView(), R.id.et_name)));
        // Once taken, sheet 3 goes from status 1 to 2. The later child count of 1 shows that the
        // reload replaced the photo rather than adding it again.
        assertEquals(2, status(3));
        assertEquals(1, ((android.view.ViewGroup) review.findViewById(R.id.linear_layout)).getChildCount());
    }

    @Test
    public void finishedServiceShowsItsFieldServiceOrder() {
        // Service record 4 belongs to the finished sheet 6, and its before-repair panorama is
        // expected to reach the process-record screen's extra.
        TestServer.server().store.get("servicerecords", 4).addProperty("BeforRepairBreakDownGenSetPanoramicPhotoUrl", "upload/1/P.png");
        TestServer.server().store.get("servicesheets", 6).addProperty("GeneratorBrand", "斯坦福");
        TestServer.server().store.get("servicesheets", 6).addProperty("ControllerBrand", "深海");
        TestServer.server().store.get("servicesheets", 6).remove("ManufactureDate"); // as the application form leaves it
        // Row 1 of the finished tab opens sheet 6.
        UserOrderTrackingActivity tracking = track(serviceList(2), 2, 1);
        assertEquals("本次项目已完成", text(tracking.getWindow().getDecorView(), R.id.tv_order_tracking));
        tap(tracking.findViewById(R.id.rl_field_service_order));
        UserAuditReportActivity report = next(tracking, UserAuditReportActivity.class);

        TestServer.waitFor(() -> "设置控制器参数并试机".equals(text(report.getWindow().getDecorView(), R.id.et_repair_content)));
        assertEquals("控制系统参数未设置", text(report.getWindow().getDecorView(), R.id.et_break_down_parts));
        // The expected text is formatted in the JVM's default time zone, the same way the screen
        // formats it, so the check holds in any zone.
        assertEquals(new java.text.SimpleDateFormat("yyyy-MM-dd HH:mm").format(1705305000000L),
                text(report.getWindow().getDecorView(), R.id.et_service_complete_time));
        assertEquals("斯坦福", text(report.getWindow().getDecorView(), R.id.et_generator_brand));
        assertEquals("深海", text(report.getWindow().getDecorView(), R.id.et_controller_brand));
        assertEquals("2024-01-25", text(report.getWindow().getDecorView(), R.id.et_expected_time));
        // each value beside its label, the hints being cleared in display mode
        TestServer.labelled(report.findViewById(R.id.et_generator_brand), report.getString(R.string.svc_generator_brand));
        TestServer.labelled(report.findViewById(R.id.et_controller_brand), report.getString(R.string.svc_controller_brand));
        TestServer.labelled(report.findViewById(R.id.et_break_down_parts), report.getString(R.string.svl_break_down_parts));
        TestServer.labelled(report.findViewById(R.id.et_name), report.getString(R.string.svc_user));
        tap(report.findViewById(R.id.ll_service_process_record));
        // Tapping the process-record row passes record 4's before-repair panorama URL on as an
        // extra.
        assertEquals("upload/1/P.png", ServiceScreens.started(report).getStringExtra(ServiceProcessRecordActivity.EXTRA_BEFORE_REPAIR_PANORAMA_URL));
    }

    /** The report of a sheet the server no longer has lets go of its progress, and its service path row opens nothing. */
    @Test
    public void reportOfAMissingSheetStaysUsable() {
        // Sheet 99 is not in the server's store.
        UserAuditReportActivity report = Robolectric.buildActivity(UserAuditReportActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), UserAuditReportActivity.class).putExtra("REPAIR_SHEET_ID", 99)).setup().get();
        // Once the failed load ends, the progress dialog must be dismissed rather than left
        // showing.
        TestServer.waitFor(() -> !ShadowDialog.getLatestDialog().isShowing());

        tap(report.findViewById(R.id.ll_service_path));
        // A null next activity means the tap on the service path row started no screen.
        assertNull(org.robolectric.Shadows.shadowOf(report).getNextStartedActivity());
    }

    /**
     * Sets a rating bar by one ACTION_DOWN at the horizontal point for the given stars.
     */
    private static void rate(UserViewEvaluationActivity evaluation, int bar, float stars) {
        View view = evaluation.findViewById(bar);
        // Passing immediate=true asks the parents to scroll the bar into view at once, so a bar
        // below the fold can still be touched.
        view.requestRectangleOnScreen(new Rect(0, 0, view.getWidth(), view.getHeight()), true);
        // A touch on a bar that is off screen would prove nothing, so visibility is asserted
        // first.
        assertTrue(view.isShown() && view.getGlobalVisibleRect(new Rect()));
        // Example: for a 500 px bar, 4.5 stars gives 500 * 4.5 / 5 - 1 = 449. Taking one pixel off
        // keeps the point inside the bar even at 5 stars.
        float x = view.getWidth() * stars / 5 - 1;
        view.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, x, view.getHeight() / 2f, 0));
    }

    /** The finished tab offers to evaluate the sheet not yet evaluated, and to view the evaluation of the evaluated one. */
    @Test
    public void customerEvaluatesAFinishedService() throws InterruptedException {
        RecyclerView list = serviceList(2);
        // Row 0 of the finished tab is the already evaluated sheet FW202401150007.
        View evaluated = row(list, 2, 0);
        assertEquals("FW202401150007", text(evaluated, R.id.tv_repair_number));
        // On the evaluated row, tv_see_review is hidden and tv_not_yet_evaluated carries the
        // see-review text. The unevaluated row at index 1 has the reverse.
        assertEquals(View.GONE, evaluated.findViewById(R.id.tv_see_review).getVisibility());
        assertEquals(list.getContext().getString(R.string.svc_see_review), text(evaluated, R.id.tv_not_yet_evaluated));
        UserOrderTrackingActivity tracking = track(list, 2, 0); // its tracking offers the evaluation, to view only
        assertEquals(tracking.getString(R.string.svc_see_review), text(tracking.getWindow().getDecorView(), R.id.tv_evaluation_completion));
        tap(tracking.findViewById(R.id.tv_evaluation_completion));
        // The view-only mode is passed as the string "true", not as a boolean extra.
        assertEquals("true", next(tracking, UserViewEvaluationActivity.class).getIntent().getStringExtra("IS_EVALUATION_COMPLETED"));
        View finished = row(list, 2, 1);
        assertEquals(View.GONE, finished.findViewById(R.id.tv_not_yet_evaluated).getVisibility());
        assertEquals(list.getContext().getString(R.string.svc_evaluation_completion), text(finished, R.id.tv_see_review));

        tap(finished.findViewById(R.id.tv_see_review));
        // The evaluation screen is started from the main activity that owns the list.
        UserViewEvaluationActivity evaluation = next((android.app.Activity) list.getContext(), UserViewEvaluationActivity.class);
        TestServer.waitFor(() -> !text(evaluation.getWindow().getDecorView(), R.id.tv_service_completed_time).isEmpty());

        // Committing before any choice or rating leaves the screen open.
        tap(evaluation.findViewById(R.id.tv_commit));
        assertFalse(evaluation.isFinishing());

        TestServer.labelled(evaluation.findViewById(R.id.rb_attitude), evaluation.getString(R.string.svl_attitude));
        TestServer.labelled(evaluation.findViewById(R.id.rb_timeliness), evaluation.getString(R.string.svl_timeliness));
        TestServer.labelled(evaluation.findViewById(R.id.rb_completion_rate), evaluation.getString(R.string.svl_completion_rate));
        TestServer.labelled(evaluation.findViewById(R.id.tv_total), evaluation.getString(R.string.svl_total));
        TestServer.labelled(evaluation.findViewById(R.id.rg_service_completion_confirm), evaluation.getString(R.string.svl_completion_confirm));
        tap(evaluation.findViewById(R.id.rb_is_completed));
        // Here 4.5 stars are stored on service record 4 as an attitude score of 9.
        rate(evaluation, R.id.rb_attitude, 4.5f);
        rate(evaluation, R.id.rb_timeliness, 4);
        rate(evaluation, R.id.rb_completion_rate, 5);
        ((EditText) evaluation.findViewById(R.id.et_pingjia)).setText("很满意");
        ServiceScreens.afterThrottle();
        tap(evaluation.findViewById(R.id.tv_commit));

        TestServer.waitFor(evaluation::isFinishing);
        // After the evaluation, sheet 6 has status 4 and is marked completed.
        assertEquals(4, status(6));
        assertEquals(9, TestServer.server().store.get("servicerecords", 4).get("ServiceAttitudeScore").getAsInt());
        assertEquals("很满意", TestServer.server().store.get("servicerecords", 4).get("EvaluationContent").getAsString());
        assertTrue(sheet(6).get("IsCompleted").getAsBoolean());
    }

    /** The application form takes the customer's genset, one recorded without coordinates, into its fields. */
    @Test
    public void applicationIsFilledFromAGensetWithoutCoordinates() {
        // Genset 3 is given to customer 2 and loses both coordinates, so the form must fill its
        // fields without a location.
        JsonObject genset = TestServer.server().store.get("generatorsets", 3);
        genset.addProperty("CustomerId", 2);
        genset.remove("Latitude");
        genset.remove("Longitude");
        ServiceApplicationActivity form = Robolectric.buildActivity(ServiceApplicationActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), ServiceApplicationActivity.class).putExtra("genset_id", 3)).setup().get();
        // The form's loading dialog closes once the genset has been read, and only then are its
        // fields set.
        TestServer.waitFor(() -> !ShadowDialog.getLatestDialog().isShowing());

        assertEquals("M3", text(form.getWindow().getDecorView(), R.id.et_equipment_model));
        assertEquals("GS-0003", text(form.getWindow().getDecorView(), R.id.et_factory_number));
    }

    @Test
    public void applicationIsSentForReviewOnlyWithTheReporter() throws java.io.IOException {
        // A reapply with no sheet or genset id starts the form empty.
        ServiceApplicationActivity form = Robolectric.buildActivity(ServiceApplicationActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), ServiceApplicationActivity.class).putExtra("IS_REAPPLY", "true")).setup().get();
        // Committing with no reporter is refused with a toast and sends nothing.
        tap(form.findViewById(R.id.tv_commit));
        assertEquals("请填写报修人", ShadowToast.getTextOfLatestToast());

        ((EditText) form.findViewById(R.id.et_baoxiuren)).setText("王先生");
        ((EditText) form.findViewById(R.id.et_baoxiuren_phone)).setText("13900000003");
        ((EditText) form.findViewById(R.id.et_country)).setText("中国");
        ((EditText) form.findViewById(R.id.et_city)).setText("广州");
        ((EditText) form.findViewById(R.id.tv_username)).setText("示例客户工厂");
        ((EditText) form.findViewById(R.id.et_describe)).setText("机组冒黑烟");
        // a fault photo from the gallery, kept as the sheet's breakdown photo (not as its first unit photo)
        android.widget.GridView faults = form.findViewById(R.id.gv_picture2);
        // The grid's last cell opens the photo source chooser, and item 1 of the chooser's list is
        // picked.
        tap(faults.getChildAt(faults.getChildCount() - 1));
        ServiceScreens.tapItem(((android.support.v7.app.AlertDialog) ShadowDialog.getLatestDialog()).getListView(), 1);
        // A real 40x30 JPEG is written so that the picked Uri points to a decodable image.
        java.io.File photo = java.io.File.createTempFile("fault", ".jpg");
        android.graphics.Bitmap.createBitmap(40, 30, android.graphics.Bitmap.Config.ARGB_8888)
                .compress(android.graphics.Bitmap.CompressFormat.JPEG, 90, new java.io.FileOutputStream(photo));
        // The result is delivered for the Intent the form itself started, which is how the form
        // matches it to its picker request.
        org.robolectric.Shadows.shadowOf(form).receiveResult(ServiceScreens.started(form), android.app.Activity.RESULT_OK,
                new Intent().setData(android.net.Uri.fromFile(photo)));
        tap(form.findViewById(R.id.tv_commit));

        TestServer.waitFor(form::isFinishing);
        // The new application becomes sheet 8 with status 7.
        JsonObject applied = sheet(8);
        assertEquals(7, applied.get("Status").getAsInt());
        assertEquals("王先生", applied.get("RepairPersonName").getAsString());
        assertEquals("机组冒黑烟", applied.get("DetailDescribe").getAsString());
        assertEquals("", applied.get("BreakDownParts").getAsString()); // none picked, not the prompt
        // The creator id 10 is the account that was logged in as the customer.
        assertEquals(10, applied.get("CreatePersonId").getAsInt());
        // The fault photo is uploaded under the breakdown photo name, not under a unit photo name.
        assertTrue(applied.get("BreakDownPartsPhotoUrl").getAsString().endsWith("/BREAKDOWN_PARTS_PHOTO.png"));
    }
}
