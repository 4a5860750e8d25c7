/*
 * Tests for the service route on the map and for the evaluation screen. The route is reached
 * through FieldServiceTest's tracking and form helpers and must appear on the Baidu MapView as one
 * polyline and one marker. The evaluation is opened from the finished tab of the admin's service
 * list and checked for its ratings and labels, its hidden buttons and the manager's appeal, which
 * must reach the server's store. A last test compares the total score with the stars of the total
 * bar.
 */
package com.soltebex.order_service;

import static com.soltebex.order_service.ServiceScreens.tap;
import static com.soltebex.order_service.ServiceScreens.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.DialogInterface;
import android.support.v7.app.AlertDialog;
import android.view.View;
import android.widget.EditText;

import com.baidu.mapapi.map.MapView;
import com.baidu.mapapi.map.Marker;
import com.baidu.mapapi.map.Overlay;
import com.baidu.mapapi.map.Polyline;
import com.google.gson.JsonObject;
import com.soltebex.A8.dherss.R;
import com.soltebex.order_service.activity.FieldServiceOrderActivity;
import com.soltebex.order_service.activity.OrderTrackingActivity;
import com.soltebex.order_service.activity.ServicePathActivity;
import com.soltebex.order_service.activity.ViewEvaluationActivity;
import com.soltebex.order_service.view.RatingBar;
import com.soltebex.testsupport.TestServer;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

/** The engineer's route of a service on the map, and the customer's evaluation with the manager's appeal. */
@RunWith(RobolectricTestRunner.class)
public class EvaluationAndPathTest {
    @Rule
    public TestServer server = new TestServer();

    @Test
    public void servicePathDrawsTheRecordedRoute() {
        // The admin's first tracking row leads to sheet FW202401150005, whose recorded route is
        // drawn.
        OrderTrackingActivity tracking = FieldServiceTest.tracking("admin", 0);
        TestServer.labelled(tracking.findViewById(R.id.tv_engineer_name), tracking.getString(R.string.svl_engineer));
        FieldServiceOrderActivity form = FieldServiceTest.openForm(tracking, "FW202401150005");
        TestServer.labelled(form.findViewById(R.id.et_agree_time), form.getString(R.string.svl_agree_time));
        TestServer.labelled(form.findViewById(R.id.tv_service_number), form.getString(R.string.svc_order_number));
        tap(form.findViewById(R.id.ll_service_path));
        ServicePathActivity path = ServiceScreens.next(form, ServicePathActivity.class);
        MapView map = path.findViewById(R.id.map_view);

        // The map is read once it holds exactly two overlays.
        TestServer.waitFor(() -> map.getMap().getOverlays().size() == 2);
        int points = 0;
        // The polyline gives the number of route points; any other overlay is cast to Marker,
        // whose latitude must be 23.13 within 0.001.
        for (Overlay overlay : map.getMap().getOverlays()) {
            if (overlay instanceof Polyline) {
                points = ((Polyline) overlay).getPoints().size();
            } else {
                assertEquals(23.13, ((Marker) overlay).getPosition().latitude, 0.001);
            }
        }
        // The recorded route has two points.
        assertEquals(2, points);
        // The left title button must finish the screen.
        tap(path.findViewById(R.id.tv_left));
        assertTrue(path.isFinishing());
    }

    @Test
    public void managerAppealsAnEvaluation() {
        OrderServiceActivity hub = ServiceScreens.hub("admin");
        // The first of the two rows in the finished tab is the evaluated sheet FW202401150007.
        View evaluated = ServiceScreens.row(ServiceScreens.serviceTab(hub, 2), 2, 0);
        assertEquals("FW202401150007", text(evaluated, R.id.tv_repair_number));
        tap(evaluated.findViewById(R.id.tv_see_review));
        ViewEvaluationActivity evaluation = ServiceScreens.next(hub, ViewEvaluationActivity.class);
        View screen = evaluation.getWindow().getDecorView();
        // An attitude of 8.0 on screen means the evaluation has loaded.
        TestServer.waitFor(() -> "8.0".equals(text(screen, R.id.tv_attitude)));
        assertEquals("10", text(screen, R.id.tv_completion_rate));
        assertEquals("服务及时", text(screen, R.id.tv_evaluation_content));
        // No rejection text is shown for a sheet that has not been appealed.
        assertEquals("", text(screen, R.id.tv_application_rejected));
        // the three ratings and the total under the words of the customer's evaluation
        TestServer.labelled(screen.findViewById(R.id.tv_attitude), evaluation.getString(R.string.svl_attitude));
        TestServer.labelled(screen.findViewById(R.id.rb_timeliness), evaluation.getString(R.string.svl_timeliness));
        TestServer.labelled(screen.findViewById(R.id.tv_completion_rate), evaluation.getString(R.string.svl_completion_rate));
        TestServer.labelled(screen.findViewById(R.id.tv_total), evaluation.getString(R.string.svl_total));
        TestServer.labelled(screen.findViewById(R.id.tv_evaluation_content), evaluation.getString(R.string.svl_evaluation_content));

        // no 重新评价 or 申诉 that do nothing beside the working 申诉仲裁
        assertEquals(View.GONE, evaluation.findViewById(R.id.tv_re_evaluation).getVisibility());
        assertEquals(View.GONE, evaluation.findViewById(R.id.tv_appeals).getVisibility());
        // 申诉仲裁 opens a dialog that takes the reason; its positive button submits the appeal.
        tap(evaluation.findViewById(R.id.tv_arbitration));
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        ((EditText) dialog.findViewById(R.id.et_reason)).setText("客户评价与事实不符");
        tap(dialog.getButton(DialogInterface.BUTTON_POSITIVE));

        // The arbitration button hides once the appeal is accepted, so that is the signal to check
        // the results.
        TestServer.waitFor(() -> evaluation.findViewById(R.id.tv_arbitration).getVisibility() == View.GONE);
        assertEquals("客户评价与事实不符", text(screen, R.id.tv_appeal_content));
        TestServer.labelled(screen.findViewById(R.id.tv_appeal_content), evaluation.getString(R.string.svl_appeal_content));
        // The appeal is stored on service record 5 with IsManagerAppeal set, and the shop order
        // with the sheet's number gets the action "appeal".
        JsonObject log = TestServer.server().store.get("servicerecords", 5);
        assertEquals("客户评价与事实不符", log.get("AppealContent").getAsString());
        assertTrue(log.get("IsManagerAppeal").getAsBoolean());
        assertEquals("appeal", TestServer.server().store.first("shoporders", "No", "FW202401150007").get("action").getAsString());
    }

    @Test
    public void totalStarsMatchTheShownTotal() {
        OrderServiceActivity hub = ServiceScreens.hub("admin");
        tap(ServiceScreens.row(ServiceScreens.serviceTab(hub, 2), 2, 0).findViewById(R.id.tv_see_review));
        ViewEvaluationActivity evaluation = ServiceScreens.next(hub, ViewEvaluationActivity.class);
        View screen = evaluation.getWindow().getDecorView();
        // The wait ends once the total shows 8.5; the star value is then compared with a tolerance
        // of 0.001.
        TestServer.waitFor(() -> "8.5".equals(text(screen, R.id.tv_total)));
        // 8.5 of 10 is four and a half of the five stars
        assertEquals(4.5f, evaluation.<RatingBar>findViewById(R.id.rb_total).getStar(), 0.001f);
    }
}
