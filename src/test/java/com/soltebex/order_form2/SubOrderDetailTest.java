/*
 * Robolectric tests that drive the order module's screens against the TestServer rule and check
 * both the views and the server's store. Each test logs in as admin first. push() feeds a
 * notification-opened broadcast to the JPush receiver and collects the three activities it starts.
 * detail() builds on push() to reach a loaded sub-order detail, which most tests start from.
 * Server-backed views are read only after TestServer.waitFor sees their data, and actions such as
 * the warranty return and the close are checked through records the server keeps.
 */
package com.soltebex.order_form2;

import static com.soltebex.order_form2.OrderScreens.confirm;
import static com.soltebex.order_form2.OrderScreens.intent;
import static com.soltebex.order_form2.OrderScreens.kept;
import static com.soltebex.order_form2.OrderScreens.open;
import static com.soltebex.order_form2.OrderScreens.recyclerRow;
import static com.soltebex.order_form2.OrderScreens.started;
import static com.soltebex.order_form2.OrderScreens.tap;
import static com.soltebex.order_form2.OrderScreens.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.soltebex.A8.dherss.R;
import com.soltebex.common.activity.MainV3Activity;
import com.soltebex.common.view.TitleEditView;
import com.soltebex.common.receiver.MyJpushBroadcastReceive;
import com.soltebex.order_form2.view.activity.OrderApprovalListActivity;
import com.soltebex.order_form2.view.activity.ShowOrderApprovalActivity;
import com.soltebex.order_form2.view.activity.ShowSubDesignActivity2;
import com.soltebex.order_form2.view.activity.ShowSubOrderDetailActivity;
import com.soltebex.order_form2.view.activity.SubOrderTrackListActivity;
import com.soltebex.testsupport.TestServer;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

/**
 * The pushes of the order module (types 50 and 51), the sub-order tracking list (jobs 14 and 15), the sub-order detail
 * with its department sections, warranty money and close (job 16), and the approval list (job 4).
 */
@RunWith(RobolectricTestRunner.class)
public class SubOrderDetailTest {
    /**
     * JUnit applies this rule around every test; the tests reach the server through TestServer's
     * static methods.
     */
    @Rule
    public TestServer server = new TestServer();

    /** The screens a push opens when its notification is tapped, in stack order (the main screen first). */
    static Intent[] push(int type, int id, int orderFormId) {
        // The receiver is handed the broadcast action that JPush sends when a notification is
        // opened.
        Intent tapped = new Intent("cn.jpush.android.intent.NOTIFICATION_OPENED");
        // The payload is built by string concatenation, so push(50, 0, 3) sends
        // {"UserId":1,"Type":50,"ID":0,"OrderFormId":3}.
        tapped.putExtra("cn.jpush.android.EXTRA", "{\"UserId\":1,\"Type\":" + type + ",\"ID\":" + id + ",\"OrderFormId\":" + orderFormId + "}");
        // The receiver is called directly with the application context, so the activities it
        // starts are recorded on the application's shadow.
        new MyJpushBroadcastReceive().onReceive(RuntimeEnvironment.getApplication(), tapped);
        Intent[] opened = new Intent[3];
        // getNextStartedActivity pops the most recently started intent first, so filling the array
        // from index 2 down to 0 leaves it in stack order; fewer than three starts leaves a null
        // that fails the next check.
        for (int i = 2; i >= 0; i--) {
            opened[i] = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        }
        // The bottom of the stack must be the main screen.
        assertEquals(MainV3Activity.class.getName(), opened[0].getComponent().getClassName());
        return opened;
    }

    /** The sub-order detail as the type 50 push opens it. */
    static ShowSubOrderDetailActivity detail(int orderFormId) {
        // Type 50 carries the sub-order in OrderFormId, with ID unused as 0.
        Intent[] opened = push(50, 0, orderFormId);
        assertEquals(SubOrderTrackListActivity.class.getName(), opened[1].getComponent().getClassName());
        // The detail is built from the top intent, the one the tracking list sits under.
        ShowSubOrderDetailActivity detail = open(ShowSubOrderDetailActivity.class, opened[2]);
        // The number field fills in only after the server answers; for orderFormId 3 it must
        // contain "HT-2024-002-3".
        TestServer.waitFor(() -> text(detail.findViewById(R.id.tv_number), R.id.tv_number).contains("HT-2024-002-" + orderFormId));
        return detail;
    }

    @Test
    public void pushOpensTheDetailWithItsDepartmentSections() {
        TestServer.loginAsAdmin();
        // Sub-order 3 is the one in on-site service, which the status and section checks below
        // rely on.
        ShowSubOrderDetailActivity detail = detail(3);

        assertEquals("现场服务中", text(detail.findViewById(R.id.tv_status), R.id.tv_status));
        assertEquals(View.VISIBLE, detail.findViewById(R.id.tv_design_status).getVisibility());
        assertEquals(View.GONE, detail.findViewById(R.id.tv_design_done).getVisibility());
        assertTrue(text(detail.findViewById(R.id.tv_quality_number), R.id.tv_quality_number).contains("3"));
        assertEquals(View.VISIBLE, detail.findViewById(R.id.btn_order_add_on_site).getVisibility());
        assertEquals("1条BOM信息", text(detail.findViewById(R.id.tv_bom), R.id.tv_bom));
        assertEquals("管理部 - 张经理", text(detail.findViewById(R.id.et_manufacture_depart_and_user), R.id.et_manufacture_depart_and_user));
        assertEquals("管理部 - 张经理", text(detail.findViewById(R.id.et_quality_depart_and_user), R.id.et_quality_depart_and_user));
        assertEquals("管理部 - 张经理", text(detail.findViewById(R.id.et_logistic_depart_and_user), R.id.et_logistic_depart_and_user));
        assertEquals("服务部 - 李工", text(detail.findViewById(R.id.et_on_site_depart_and_user), R.id.et_on_site_depart_and_user));
        assertEquals("创建时间", ((TitleEditView) detail.findViewById(R.id.et_on_site_create_time)).getTitle());

        // The BOM row must hand its own sub-order id (3) to the design screen; the default 0 makes
        // a missing extra fail.
        tap(detail.findViewById(R.id.ll_bom));
        Intent bom = started(detail);
        assertEquals(ShowSubDesignActivity2.class.getName(), bom.getComponent().getClassName());
        assertEquals(3, bom.getIntExtra("sub_order_id", 0));
    }

    @Test
    public void warrantyMoneyIsReturnedOnceAndTheSubOrderClosed() {
        TestServer.loginAsAdmin();
        ShowSubOrderDetailActivity detail = detail(3);
        // The warranty button starts out hidden and appears once the detail's data is loaded,
        // hence the wait before tapping it.
        View warranty = detail.findViewById(R.id.btn_center_warranty_recovery);
        TestServer.waitFor(() -> warranty.getVisibility() != View.GONE);

        tap(warranty);
        // OrderScreens.returnWarranty completes the open warranty dialog with the name and the
        // amount 50000.
        OrderScreens.returnWarranty("质保金", "50000");
        // Funding 2 is flagged as returned, and the first warrantyback record must carry the
        // amount entered.
        TestServer.waitFor(() -> kept("fundings", 2).get("IsWarrantyBack").getAsBoolean());
        assertEquals("50000", TestServer.server().store.list("warrantybacks").get(0).get("WarrantyBackMoney").getAsString());

        // Close becomes available only after the warranty return, so its visibility is waited for
        // too.
        View close = detail.findViewById(R.id.btn_center_close);
        TestServer.waitFor(() -> close.getVisibility() != View.GONE);
        tap(close);
        confirm();
        // After the confirm dialog, sub-order 3 must reach status 2 on the server.
        TestServer.waitFor(() -> kept("orderforms", 3).get("Status").getAsInt() == 2);
    }

    @Test
    public void warrantyDialogOpenedBeforeARotationReturnsTheSubOrdersFunding() {
        TestServer.loginAsAdmin();
        // The screen is built through an ActivityController rather than open() so that the test
        // can recreate it; the top pushed intent goes through OrderScreens.delivered first.
        ActivityController<ShowSubOrderDetailActivity> detail = Robolectric.buildActivity(ShowSubOrderDetailActivity.class,
                OrderScreens.delivered(push(50, 0, 3)[2])).setup();
        View warranty = detail.get().findViewById(R.id.btn_center_warranty_recovery);
        TestServer.waitFor(() -> warranty.getVisibility() != View.GONE);
        tap(warranty);
        // Recreating the activity while the dialog is up checks that a dialog opened before the
        // rotation still submits funding 2.
        detail.recreate();
        OrderScreens.returnWarranty("质保金", "50000");
        TestServer.waitFor(() -> kept("fundings", 2).get("IsWarrantyBack").getAsBoolean());
    }

    @Test
    public void logisticsSectionCountsTheUnfinishedApartFromTheFinished() {
        TestServer.loginAsAdmin();
        ShowSubOrderDetailActivity detail = detail(3);
        // of the six sets two have been received, four not
        TestServer.waitFor(() -> text(detail.findViewById(R.id.tv_logistic_number), R.id.tv_logistic_number).contains("已完成2"));
        String counts = text(detail.findViewById(R.id.tv_logistic_number), R.id.tv_logistic_number);
        assertTrue(counts, counts.contains("未完成4 已完成2"));
    }

    @Test
    public void warrantyOkWithNoFundingsClosesTheDialogAndSubmitsNothing() {
        TestServer.loginAsAdmin();
        ShowSubOrderDetailActivity detail = detail(3);
        View warranty = detail.findViewById(R.id.btn_center_warranty_recovery);
        TestServer.waitFor(() -> warranty.getVisibility() != View.GONE);
        // The fundings are cleared only after the button is visible, so the detail's own load is
        // unaffected and only the dialog's request finds the list empty.
        TestServer.server().store.list("fundings").clear(); // the dialog's funding request finds none

        tap(warranty);
        confirm();
        // Idling the main looper runs anything posted by the OK tap before the check that no
        // warrantyback was stored.
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(TestServer.server().store.list("warrantybacks").isEmpty());
    }

    @Test
    public void trackListFiltersByStatusAndOpensTheSubOrder() {
        TestServer.loginAsAdmin();
        SubOrderTrackListActivity list = open(SubOrderTrackListActivity.class, intent(SubOrderTrackListActivity.class));
        RecyclerView rows = list.findViewById(R.id.rv_sub_order);
        // Without a filter the list holds four sub-orders.
        TestServer.waitFor(() -> rows.getAdapter().getItemCount() == 4);

        // The filter panel, the on-site status and 确定 narrow the list to the single sub-order in
        // on-site service.
        tap(list.findViewById(R.id.ll_filter));
        tap(list.findViewById(R.id.rd_status_on_site));
        tap(list.findViewById(R.id.btn_confirm));
        TestServer.waitFor(() -> rows.getAdapter().getItemCount() == 1);
        View row = recyclerRow(rows, 0);
        assertEquals("HT-2024-002-3", text(row, R.id.et_order_number));

        tap(row);
        Intent opened = started(list);
        assertEquals(ShowSubOrderDetailActivity.class.getName(), opened.getComponent().getClassName());
        assertEquals(3, opened.getIntExtra("sub_order_id", 0));
        // The row also passes its parent order id, 2, next to the sub-order id 3.
        assertEquals(2, opened.getIntExtra("order_id", 0));
        // the status is followed by the picked time once, however often 确定 is pressed
        assertEquals("筛选条件：现场服务中2024-01-01 ~ 至今", OrderScreens.filteredTwice(list, R.id.rd_status_on_site, 2024, 1, 1));
    }

    @Test
    public void trackListNamesTheOrderFinishedFilter() {
        TestServer.loginAsAdmin();
        SubOrderTrackListActivity list = open(SubOrderTrackListActivity.class, intent(SubOrderTrackListActivity.class));
        RecyclerView rows = list.findViewById(R.id.rv_sub_order);
        TestServer.waitFor(() -> rows.getAdapter().getItemCount() == 4);
        assertEquals("筛选条件：订单完成2024-01-01 ~ 至今", OrderScreens.filteredTwice(list, R.id.rd_status_order_finish, 2024, 1, 1));
    }

    @Test
    public void approvalPushOpensTheListAndTheContract() {
        TestServer.loginAsAdmin();
        // Type 51 carries the order in ID (2); opened[1] is the approval list and opened[2] the
        // contract above it.
        Intent[] opened = push(51, 2, 0);
        assertEquals(OrderApprovalListActivity.class.getName(), opened[1].getComponent().getClassName());

        OrderApprovalListActivity list = open(OrderApprovalListActivity.class, opened[1]);
        RecyclerView rows = list.findViewById(R.id.rv_order);
        TestServer.waitFor(() -> rows.getAdapter().getItemCount() == 2);
        // The first row in the list is an approved one.
        assertEquals("审批通过", text(recyclerRow(rows, 0), R.id.tv_status));
        assertEquals("筛选条件：待审批2024-01-01 ~ 至今", OrderScreens.filteredTwice(list, R.id.rb_pending, 2024, 1, 1));

        ShowOrderApprovalActivity contract = open(ShowOrderApprovalActivity.class, opened[2]);
        TestServer.waitFor(() -> "HT-2024-002".equals(text(contract.findViewById(R.id.et_order_customer_number), R.id.et_order_customer_number)));
        // Pending main-looper work is run before the submit button's visibility is read, so the
        // state set after loading is in place.
        shadowOf(Looper.getMainLooper()).idle();
        // The submit-for-approval button is hidden on this contract.
        assertEquals(View.GONE, contract.findViewById(R.id.btn_submit_approval).getVisibility());
    }
}
