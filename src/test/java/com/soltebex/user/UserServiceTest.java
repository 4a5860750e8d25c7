package com.soltebex.user;

import static com.soltebex.order_service.ServiceScreens.row;
import static com.soltebex.order_service.ServiceScreens.sheet;
import static com.soltebex.order_service.ServiceScreens.status;
import static com.soltebex.order_service.ServiceScreens.tap;
import static com.soltebex.order_service.ServiceScreens.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;

import com.soltebex.A8.dherss.R;
import com.soltebex.BuildFlavor;
import com.soltebex.common.activity.MainV3Activity;
import com.soltebex.order_service.ServiceScreens;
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
import org.robolectric.shadows.ShadowApplication;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import com.google.gson.JsonObject;

/** The customer's side (user build): its service list, tracking with cancel, review, report and evaluation. */
@RunWith(RobolectricTestRunner.class)
public class UserServiceTest {
    @Rule
    public TestServer server = new TestServer();

    /** The customer company's user (company 1002) who applied for the seeded services. */
    @Before
    public void loginAsCustomer() {
        TestServer.loginAs("1002", "client");
    }

    /** As the user build's service list opens it ("全部服务" tab); waits for the sheet and then its flow (the status text). */
    private static UserOrderTrackingActivity track(int sheetId, int status, int subStatus, String type) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), UserOrderTrackingActivity.class).putExtra("REPAIR_SHEET_ID", sheetId)
                .putExtra("STATUS", status).putExtra("SUBSTATUS", subStatus).putExtra("SERVICE_STATUS_TYPE", type);
        UserOrderTrackingActivity tracking = Robolectric.buildActivity(UserOrderTrackingActivity.class, intent).setup().get();
        TestServer.waitFor(() -> !text(tracking.getWindow().getDecorView(), R.id.tv_order_number).isEmpty()
                && !text(tracking.getWindow().getDecorView(), R.id.tv_order_tracking).isEmpty());
        return tracking;
    }

    @Test
    public void userBuildListsTheCustomersServicesAndOpensTracking() {
        BuildFlavor.isUserBuild = true;
        RuntimeEnvironment.getApplication().getSharedPreferences("user", Context.MODE_PRIVATE).edit()
                .putBoolean("isPersonLogin", false).commit();
        MainV3Activity main = Robolectric.buildActivity(MainV3Activity.class).setup().get();
        tap(main.findViewById(R.id.cv_application));
        RecyclerView list = main.findViewById(R.id.rv_service_status);

        View first = row(list, 7, 0);
        assertEquals("FW202401150007", text(first, R.id.tv_repair_number));
        assertEquals("审核中", text(row(list, 7, 6), R.id.tv_service_status));

        tap(row(list, 7, 6));
        Intent tracking = ServiceScreens.started(main);
        assertEquals(UserOrderTrackingActivity.class.getName(), tracking.getComponent().getClassName());
        assertEquals(1, tracking.getIntExtra("REPAIR_SHEET_ID", -1));
    }

    @Test
    public void customerCancelsAServiceUnderReview() {
        UserOrderTrackingActivity tracking = track(1, 7, 0, "isDispatch");
        assertEquals("等待商家审核", text(tracking.getWindow().getDecorView(), R.id.tv_order_tracking));

        tap(tracking.findViewById(R.id.tv_not_yet_evaluated));
        tap(ShadowDialog.getLatestDialog().findViewById(R.id.tv_cancel));

        TestServer.waitFor(tracking::isFinishing);
        assertEquals(4, status(1));
    }

    @Test
    public void reviewFromTrackingAcceptsTheService() {
        UserOrderTrackingActivity tracking = track(1, 7, 0, "isDispatch");
        tap(tracking.findViewById(R.id.tv_check_detail_info));
        UserOrderReviewActivity review = Robolectric.buildActivity(UserOrderReviewActivity.class,
                ServiceScreens.started(tracking)).setup().get();
        TestServer.waitFor(() -> "示例客户工厂".equals(text(review.getWindow().getDecorView(), R.id.et_name)));

        tap(review.findViewById(R.id.tv_order_acceptance));
        tap(org.robolectric.Shadows.shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView().findViewById(R.id.tv_accepted_to_be_sent));
        TestServer.waitFor(() -> status(1) == 0);
    }

    @Test
    public void fieldServiceOrderShowsTheFinishedReport() {
        UserOrderTrackingActivity tracking = track(6, 3, 0, "true");
        tap(tracking.findViewById(R.id.rl_field_service_order));
        UserAuditReportActivity report = Robolectric.buildActivity(UserAuditReportActivity.class,
                ServiceScreens.started(tracking)).setup().get();

        TestServer.waitFor(() -> "设置控制器参数并试机".equals(text(report.getWindow().getDecorView(), R.id.et_repair_content)));
        assertEquals("控制系统参数未设置", text(report.getWindow().getDecorView(), R.id.et_break_down_parts));
    }

    private static void rate(UserViewEvaluationActivity evaluation, int bar, float stars) {
        View view = evaluation.findViewById(bar);
        view.layout(0, 0, 500, 50);
        float x = 500 * stars / 5 - 1;
        view.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, x, 25, 0));
    }

    @Test
    public void customerEvaluatesAFinishedService() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), UserViewEvaluationActivity.class).putExtra("REPAIR_SHEET_ID", 6)
                .putExtra("LAST_SERVICE_LOG_ID", "4").putExtra("STATUS", 3).putExtra("SUBSTATUS", 0)
                .putExtra("REPAIR_SHEET_NUMBER", "FW202401150006").putExtra("LAST_ENGINEER_NAME", "李工")
                .putExtra("IS_EVALUATION_COMPLETED", "false");
        UserViewEvaluationActivity evaluation = Robolectric.buildActivity(UserViewEvaluationActivity.class, intent).setup().get();
        TestServer.waitFor(() -> !text(evaluation.getWindow().getDecorView(), R.id.tv_service_completed_time).isEmpty());

        tap(evaluation.findViewById(R.id.tv_commit));
        assertFalse(evaluation.isFinishing());

        tap(evaluation.findViewById(R.id.rb_is_completed));
        rate(evaluation, R.id.rb_attitude, 4.5f);
        rate(evaluation, R.id.rb_timeliness, 4);
        rate(evaluation, R.id.rb_completion_rate, 5);
        ((EditText) evaluation.findViewById(R.id.et_pingjia)).setText("很满意");
        try {
            ServiceScreens.afterThrottle();
        } catch (InterruptedException e) {
            throw new AssertionError(e);
        }
        tap(evaluation.findViewById(R.id.tv_commit));

        TestServer.waitFor(evaluation::isFinishing);
        assertEquals(4, status(6));
        assertEquals(9, TestServer.server().store.get("servicerecords", 4).get("ServiceAttitudeScore").getAsInt());
        assertEquals("很满意", TestServer.server().store.get("servicerecords", 4).get("EvaluationContent").getAsString());
        assertTrue(sheet(6).get("IsCompleted").getAsBoolean());
    }

    @Test
    public void applicationIsSentForReviewOnlyWithTheReporter() throws InterruptedException {
        ServiceApplicationActivity form = Robolectric.buildActivity(ServiceApplicationActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), ServiceApplicationActivity.class).putExtra("IS_REAPPLY", "true")).setup().get();
        tap(form.findViewById(R.id.tv_commit));
        assertEquals("请填写报修人", ShadowToast.getTextOfLatestToast());

        ((EditText) form.findViewById(R.id.et_baoxiuren)).setText("王先生");
        ((EditText) form.findViewById(R.id.et_baoxiuren_phone)).setText("13900000003");
        ((EditText) form.findViewById(R.id.et_country)).setText("中国");
        ((EditText) form.findViewById(R.id.et_city)).setText("广州");
        ((EditText) form.findViewById(R.id.tv_username)).setText("示例客户工厂");
        ((EditText) form.findViewById(R.id.et_describe)).setText("机组冒黑烟");
        tap(form.findViewById(R.id.tv_commit));

        TestServer.waitFor(form::isFinishing);
        JsonObject applied = sheet(8);
        assertEquals(7, applied.get("Status").getAsInt());
        assertEquals("王先生", applied.get("RepairPersonName").getAsString());
        assertEquals("机组冒黑烟", applied.get("DetailDescribe").getAsString());
        assertEquals(10, applied.get("CreatePersonId").getAsInt());
    }
}
