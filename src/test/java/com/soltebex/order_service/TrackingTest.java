/*
 * Follows single orders through the tracking screen and the engineer's service-list buttons. Each
 * test logs in as the dispatcher or the engineer, opens the first tab of the hub's service list
 * and taps a row or its buttons. It then checks the tracking screen's texts, or the sheet's Status
 * and SubStatus in the store. For set-out tests it also checks the Paths array in the
 * servicerecords store. Each arrival is tapped only after the row shows 已接受 again, so the list has
 * redrawn before the next button is pressed.
 */
package com.soltebex.order_service;

import static com.soltebex.order_service.ServiceScreens.next;
import static com.soltebex.order_service.ServiceScreens.row;
import static com.soltebex.order_service.ServiceScreens.sheet;
import static com.soltebex.order_service.ServiceScreens.status;
import static com.soltebex.order_service.ServiceScreens.tap;
import static com.soltebex.order_service.ServiceScreens.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.google.gson.JsonObject;
import com.soltebex.A8.dherss.R;
import com.soltebex.order_service.activity.OrderTrackingActivity;
import com.soltebex.testsupport.TestServer;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** Tracking one order: its state and process record, and the engineer's departure and arrival. */
@RunWith(RobolectricTestRunner.class)
public class TrackingTest {
    /**
     * JUnit applies this rule around every test method of the class.
     */
    @Rule
    public TestServer server = new TestServer();

    @Test
    public void trackingShowsTheWaitAndTheProcessRecord() {
        TestServer.server().store.get("servicesheets", 3).addProperty("ExpectedTime", ""); // applied for without a time
        OrderServiceActivity hub = ServiceScreens.hub("admin");
        // Row 2 of the four sheets in service is sheet 3, as the order number checked below shows.
        tap(row(ServiceScreens.serviceTab(hub, 0), 4, 2));
        OrderTrackingActivity tracking = next(hub, OrderTrackingActivity.class);
        View screen = tracking.getWindow().getDecorView();
        // Waits for the tracking state text, which arrives after the screen opens.
        TestServer.waitFor(() -> "等待工程师接单".equals(text(screen, R.id.tv_order_tracking)));
        assertEquals("重新派遣", text(screen, R.id.tv_dispatch));
        assertEquals("FW202401150003", text(screen, R.id.tv_order_number));

        // Lets the screen finish sliding in first, since tap only taps a view a user could reach.
        ServiceScreens.settle(tracking.findViewById(R.id.tv_order_tracking));
        tap(tracking.findViewById(R.id.tv_order_tracking));
        View popup = org.robolectric.Shadows.shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
        // The popup that the tracking text opens shows the process record's status.
        assertEquals("已派工", text(popup, R.id.tv_status));
        tap(popup.findViewById(R.id.iv_close));

        // The title bar's left button closes the tracking screen.
        tap(tracking.findViewById(R.id.tv_left));
        assertTrue(tracking.isFinishing());
    }

    @Test
    public void dispatcherSeesASheetAwaitingDispatch() {
        OrderServiceActivity hub = ServiceScreens.hub("admin");
        // Row 3 of the list is the sheet that has been accepted but not yet dispatched.
        tap(row(ServiceScreens.serviceTab(hub, 0), 4, 3));
        OrderTrackingActivity tracking = next(hub, OrderTrackingActivity.class);
        TestServer.waitFor(() -> "已审核待派遣".equals(text(tracking.getWindow().getDecorView(), R.id.tv_order_tracking)));
        assertEquals(View.VISIBLE, tracking.findViewById(R.id.tv_select_dispatch).getVisibility());
        // This sheet shows the dispatch choice but no time row.
        assertEquals(View.GONE, tracking.findViewById(R.id.rl_time).getVisibility());
    }

    @Test
    public void engineerSetsOutAndArrivesFromTheServiceList() {
        ServiceScreens.locateAt(23.10, 113.30);
        RecyclerView list = ServiceScreens.serviceTab(ServiceScreens.hub("engineer"), 0);
        // In the engineer's list of at least two rows, row 1 is sheet 4, waiting to set out.
        assertEquals("待出发", text(row(list, 2, 1), R.id.tv_service_status));

        tap(row(list, 2, 1).findViewById(R.id.tv_ready_to_go));
        // Setting out moves sheet 4 to SubStatus 1.
        TestServer.waitFor(() -> sheet(4).get("SubStatus").getAsInt() == 1);
        // The first Paths entry of record 2 is the start point, which should match the position
        // set above within 0.05.
        JsonObject start = TestServer.server().store.get("servicerecords", 2).getAsJsonArray("Paths").get(0).getAsJsonObject();
        assertEquals(23.1, start.get("Latitude").getAsDouble(), 0.05);
        assertEquals(113.3, start.get("Longitude").getAsDouble(), 0.05);

        // Waits for the row to redraw as accepted before tapping arrival in it.
        TestServer.waitFor(() -> "已接受".equals(text(row(list, 2, 1), R.id.tv_service_status)));
        tap(row(list, 2, 1).findViewById(R.id.tv_confirm_arrival));
        // Arrival moves sheet 4 to SubStatus 2, and its Status is 2.
        TestServer.waitFor(() -> sheet(4).get("SubStatus").getAsInt() == 2);
        assertEquals(2, status(4));
    }

    /** On the way to two sheets at once, the engineer's position is reported for the second one too. */
    @Test
    public void engineerOnTheWayToTwoSheetsReportsHisPositionForBoth() {
        // Changed under the store's lock, so a request handler never sees it half-way through.
        synchronized (TestServer.server().store) {
            TestServer.server().store.get("servicesheets", 3).addProperty("Status", 2); // taken by him, to set out
        }
        ServiceScreens.locateAt(23.10, 113.30);
        // With sheet 3 taken too, the list holds three rows: row 1 is sheet 4 and row 2 is sheet
        // 3.
        RecyclerView list = ServiceScreens.serviceTab(ServiceScreens.hub("engineer"), 0);
        tap(row(list, 3, 1).findViewById(R.id.tv_ready_to_go));
        TestServer.waitFor(() -> sheet(4).get("SubStatus").getAsInt() == 1);
        TestServer.waitFor(() -> "已接受".equals(text(row(list, 3, 1), R.id.tv_service_status)));
        assertEquals("待出发", text(row(list, 3, 2), R.id.tv_service_status));
        tap(row(list, 3, 2).findViewById(R.id.tv_ready_to_go));
        TestServer.waitFor(() -> sheet(3).get("SubStatus").getAsInt() == 1);

        // More than one Paths entry in record 1 means a report arrived after the start.
        TestServer.waitFor(() -> { // the start, then a report every 10 s
            synchronized (TestServer.server().store) {
                return TestServer.server().store.get("servicerecords", 1).getAsJsonArray("Paths").size() > 1;
            }
        });
        tap(row(list, 3, 1).findViewById(R.id.tv_confirm_arrival)); // arriving ends each sheet's reports
        TestServer.waitFor(() -> sheet(4).get("SubStatus").getAsInt() == 2);
        // Waits for the second row to redraw before tapping its arrival.
        TestServer.waitFor(() -> "已接受".equals(text(row(list, 3, 2), R.id.tv_service_status)));
        tap(row(list, 3, 2).findViewById(R.id.tv_confirm_arrival));
        TestServer.waitFor(() -> sheet(3).get("SubStatus").getAsInt() == 2);
    }
}
