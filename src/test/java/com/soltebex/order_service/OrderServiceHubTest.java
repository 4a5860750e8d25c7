package com.soltebex.order_service;

import static com.soltebex.order_service.ServiceScreens.row;
import static com.soltebex.order_service.ServiceScreens.tap;
import static com.soltebex.order_service.ServiceScreens.text;
import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.soltebex.A8.dherss.R;
import com.soltebex.common.api.AppState;
import com.soltebex.order_service.activity.OrderReviewActivity;
import com.soltebex.order_service.activity.OrderTrackingActivity;
import com.soltebex.testsupport.TestServer;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The service-order hub opened by the module grid's after-sale card: order messages and the service list. */
@RunWith(RobolectricTestRunner.class)
public class OrderServiceHubTest {
    @Rule
    public TestServer server = new TestServer();

    private static OrderServiceActivity openHub() {
        TestServer.loginAs("admin");
        AppState.isDispatcher = true;
        AppState.isAdmin = true;
        AppState.useStatus202Filter = true;
        return Robolectric.buildActivity(OrderServiceActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), OrderServiceActivity.class)).setup().get();
    }

    @Test
    public void messagesListSheetsToReviewAndOpenTheReview() {
        OrderServiceActivity hub = openHub();
        RecyclerView messages = hub.findViewById(R.id.rv_order_message);

        View first = row(messages, 1, 0);
        assertEquals(1, messages.getAdapter().getItemCount());
        assertEquals("FW202401150001", text(first, R.id.tv_repair_number));
        assertEquals("维修", text(first, R.id.tv_type));

        tap(first.findViewById(R.id.tv_order_review));
        Intent review = ServiceScreens.started(hub);
        assertEquals(OrderReviewActivity.class.getName(), review.getComponent().getClassName());
        assertEquals(1, review.getIntExtra("REPAIR_SHEET_ID", -1));
    }

    @Test
    public void serviceListShowsSheetsInServiceAndOpensTracking() {
        OrderServiceActivity hub = openHub();
        tap(hub.findViewById(R.id.cv_application));
        RecyclerView list = hub.findViewById(R.id.rv_service_status);

        View first = row(list, 4, 0);
        assertEquals(4, list.getAdapter().getItemCount());
        assertEquals("工程师已到达", text(first, R.id.tv_service_status));
        assertEquals(View.VISIBLE, row(list, 4, 3).findViewById(R.id.tv_added_service).getVisibility());

        tap(first);
        Intent tracking = ServiceScreens.started(hub);
        assertEquals(OrderTrackingActivity.class.getName(), tracking.getComponent().getClassName());
        assertEquals(5, tracking.getIntExtra("REPAIR_SHEET_ID", -1));
    }
}
