/*
 * A single test opens internal dispatch from the admin's service list and confirms without
 * choosing an engineer. It expects the 当前未选择 toast and the sheet's status to be left at 0.
 */
package com.soltebex.order_service;

import static com.soltebex.order_service.ServiceScreens.next;
import static com.soltebex.order_service.ServiceScreens.row;
import static com.soltebex.order_service.ServiceScreens.status;
import static com.soltebex.order_service.ServiceScreens.tap;
import static org.junit.Assert.assertEquals;

import android.support.v7.widget.RecyclerView;

import com.soltebex.A8.dherss.R;
import com.soltebex.testsupport.TestServer;
import com.soltebex.user.activity.UserInternalDispatchActivity;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/** Internal dispatch from the service list's dispatch button: the engineer list, and a confirm without a pick. */
@RunWith(RobolectricTestRunner.class)
public class DispatchTest {
    @Rule
    public TestServer server = new TestServer();

    @Test
    public void confirmingWithoutAPickAssignsNobody() {
        OrderServiceActivity hub = ServiceScreens.hub("admin");
        // The dispatch button sits on the fourth of the four rows in the service tab.
        tap(row(ServiceScreens.serviceTab(hub, 0), 4, 3).findViewById(R.id.tv_added_service));
        UserInternalDispatchActivity dispatch = next(hub, UserInternalDispatchActivity.class);
        // The dispatch screen gets sheet 2's id; the default -1 makes a missing extra fail.
        assertEquals(2, dispatch.getIntent().getIntExtra("REPAIR_SHEET_ID", -1));
        // The returned row is not used; the call only reaches the first row of the engineer list
        // before confirming.
        row(dispatch.<RecyclerView>findViewById(R.id.rv_internal_dispatch), 1, 0);

        tap(dispatch.findViewById(R.id.tv_right));
        assertEquals("当前未选择", ShadowToast.getTextOfLatestToast());
        // Nothing was assigned, so sheet 2 is still at status 0.
        assertEquals(0, status(2));
    }
}
