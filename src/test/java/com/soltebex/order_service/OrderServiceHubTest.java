package com.soltebex.order_service;

import static com.soltebex.order_service.ServiceScreens.row;
import static com.soltebex.order_service.ServiceScreens.status;
import static com.soltebex.order_service.ServiceScreens.tap;
import static com.soltebex.order_service.ServiceScreens.text;
import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.google.gson.JsonObject;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.soltebex.A8.dherss.R;
import com.soltebex.order_service.activity.OrderTrackingActivity;
import com.soltebex.server.BackendServer;
import com.soltebex.testsupport.TestServer;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The service-order hub opened by the app page's after-sale card: order messages and the service list. */
@RunWith(RobolectricTestRunner.class)
public class OrderServiceHubTest {
    @Rule
    public TestServer server = new TestServer();

    /** The customer's company user has no service role: his messages are his own sheets, whatever their status. */
    @Test
    public void customerClosesTheSheetSentBackAndTheOthersKeepTheirButtons() {
        synchronized (TestServer.server().store) {
            TestServer.server().store.get("servicesheets", 7).addProperty("Status", 6); // sent back by the dispatcher
        }
        OrderServiceActivity hub = ServiceScreens.hub("1002", "client");
        RecyclerView messages = hub.findViewById(R.id.rv_order_message);
        View sentBack = row(messages, 7, 0);
        assertEquals("FW202401150007", text(sentBack, R.id.tv_repair_number));
        assertEquals(View.GONE, sentBack.findViewById(R.id.tv_order_review).getVisibility());

        tap(sentBack.findViewById(R.id.tv_cancel_order));
        TestServer.waitFor(() -> status(7) == 4 && messages.getAdapter().getItemCount() == 6);
        for (int pos = 0; pos < 6; pos++) { // drawn in the holders of the rows before, the sent-back one's among them
            View row = row(messages, 6, pos);
            assertEquals(View.VISIBLE, row.findViewById(R.id.tv_order_review).getVisibility());
            assertEquals(View.GONE, row.findViewById(R.id.tv_cancel_order).getVisibility());
        }
        assertEquals("FW202401150006", text(row(messages, 6, 0), R.id.tv_repair_number));
    }

    /** A later page of messages whose load fails is asked for again by the next load-more, so none of its sheets is skipped. */
    @Test
    public void messagesOfAPageThatFailedComeWithTheNextLoadMore() {
        synchronized (TestServer.server().store) {
            for (int i = 0; i < 21; i++) { // 22 sheets under review: a second page of two
                JsonObject copy = TestServer.server().store.get("servicesheets", 1).deepCopy();
                copy.remove("RepairSheetId");
                TestServer.server().store.add("servicesheets", copy);
            }
        }
        BackendServer.Handler lister = TestServer.server().handler("Api/Services/FindServiceApplications");
        boolean[] failed = new boolean[1];
        TestServer.server().on("Api/Services/FindServiceApplications", r -> {
            if (r.i("page", 1) == 2 && !failed[0]) {
                failed[0] = true;
                return BackendServer.fail(0, "服务器繁忙");
            }
            return lister.handle(r);
        });
        OrderServiceActivity hub = ServiceScreens.hub("admin");
        RecyclerView messages = hub.findViewById(R.id.rv_order_message);
        SmartRefreshLayout more = (SmartRefreshLayout) messages.getParent();
        row(messages, 20, 19);

        more.autoLoadmore();
        TestServer.waitFor(() -> failed[0] && !more.isLoading());
        assertEquals(20, messages.getAdapter().getItemCount());
        more.autoLoadmore();
        TestServer.waitFor(() -> messages.getAdapter().getItemCount() == 22);
    }

    /** The dispatcher (roles from his user info) sees every sheet in service, with the dispatch buttons. */
    @Test
    public void serviceListShowsSheetsInServiceAndOpensTracking() {
        OrderServiceActivity hub = ServiceScreens.hub("admin");
        RecyclerView list = ServiceScreens.serviceTab(hub, 0);

        assertEquals("工程师已到达", text(row(list, 4, 0), R.id.tv_service_status));
        assertEquals(4, list.getAdapter().getItemCount());
        assertEquals(hub.getString(R.string.svc_re_dispatch), text(row(list, 4, 2), R.id.tv_dispatch));
        assertEquals(View.VISIBLE, row(list, 4, 2).findViewById(R.id.tv_dispatch).getVisibility());
        assertEquals(View.VISIBLE, row(list, 4, 3).findViewById(R.id.tv_added_service).getVisibility());

        tap(row(list, 4, 0));
        Intent tracking = ServiceScreens.started(hub);
        assertEquals(OrderTrackingActivity.class.getName(), tracking.getComponent().getClassName());
        assertEquals(5, tracking.getIntExtra("REPAIR_SHEET_ID", -1));
    }
}
