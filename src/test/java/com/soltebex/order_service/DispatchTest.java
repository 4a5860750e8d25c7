package com.soltebex.order_service;

import static com.soltebex.order_service.ServiceScreens.row;
import static com.soltebex.order_service.ServiceScreens.sheet;
import static com.soltebex.order_service.ServiceScreens.status;
import static com.soltebex.order_service.ServiceScreens.tap;
import static com.soltebex.order_service.ServiceScreens.text;
import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;

import com.soltebex.A8.dherss.R;
import com.soltebex.common.api.AppState;
import com.soltebex.testsupport.TestServer;
import com.soltebex.user.activity.UserInternalDispatchActivity;
import com.soltebex.user.activity.UserOrderTrackingActivity;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

/** Internal dispatch: the service list's dispatch button opens the engineer list; the pick is assigned. */
@RunWith(RobolectricTestRunner.class)
public class DispatchTest {
    @Rule
    public TestServer server = new TestServer();

    private static UserInternalDispatchActivity dispatchFromServiceList() {
        TestServer.loginAs("admin");
        AppState.isDispatcher = true;
        AppState.isAdmin = true;
        OrderServiceActivity hub = Robolectric.buildActivity(OrderServiceActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), OrderServiceActivity.class)).setup().get();
        tap(hub.findViewById(R.id.cv_application));
        RecyclerView list = hub.findViewById(R.id.rv_service_status);
        tap(row(list, 4, 3).findViewById(R.id.tv_added_service));
        Intent dispatch = ServiceScreens.started(hub);
        assertEquals(2, dispatch.getIntExtra("REPAIR_SHEET_ID", -1));
        return Robolectric.buildActivity(UserInternalDispatchActivity.class, dispatch).setup().get();
    }

    @Test
    public void pickedEngineerIsAssignedAndTrackingOpens() {
        UserInternalDispatchActivity dispatch = dispatchFromServiceList();
        RecyclerView engineers = dispatch.findViewById(R.id.rv_internal_dispatch);
        tap(row(engineers, 1, 0));
        assertEquals("李工", text(row(engineers, 1, 0), R.id.tv_display_name));

        tap(dispatch.findViewById(R.id.tv_right));
        TestServer.waitFor(() -> status(2) == 1);
        assertEquals(2, sheet(2).get("LastEngineerId").getAsInt());
        Intent tracking = ServiceScreens.started(dispatch);
        assertEquals(UserOrderTrackingActivity.class.getName(), tracking.getComponent().getClassName());
    }

    @Test
    public void confirmingWithoutAPickAssignsNobody() {
        UserInternalDispatchActivity dispatch = dispatchFromServiceList();
        row(dispatch.<RecyclerView>findViewById(R.id.rv_internal_dispatch), 1, 0);

        tap(dispatch.findViewById(R.id.tv_right));
        assertEquals("当前未选择", ShadowToast.getTextOfLatestToast());
        assertEquals(0, status(2));
    }
}
