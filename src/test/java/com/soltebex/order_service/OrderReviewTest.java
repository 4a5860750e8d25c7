/*
 * Drives the order-review screen under Robolectric against the TestServer backend. Each test logs
 * in as a role and opens the review from the hub's first order message, or builds it directly from
 * intent extras. It taps send-back or acceptance, then checks the next started screen and the
 * sheet's Status in the store's servicesheets record. The helpers run in a fixed order:
 * reviewFirstMessage waits until the sheet's details have loaded, and only then do sendBack or
 * accept tap the review's buttons.
 */
package com.soltebex.order_service;

import static com.soltebex.order_service.ServiceScreens.next;
import static com.soltebex.order_service.ServiceScreens.row;
import static com.soltebex.order_service.ServiceScreens.sheet;
import static com.soltebex.order_service.ServiceScreens.status;
import static com.soltebex.order_service.ServiceScreens.tap;
import static com.soltebex.order_service.ServiceScreens.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.DialogInterface;
import android.content.Intent;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;

import com.soltebex.A8.dherss.R;
import com.soltebex.order_service.activity.OrderReviewActivity;
import com.soltebex.order_service.activity.OrderTrackingActivity;
import com.soltebex.testsupport.TestServer;
import com.soltebex.user.activity.UserInternalDispatchActivity;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

/**
 * Reviewing a repair sheet from the order messages: the dispatcher sends it back, or accepts it for dispatch, for an
 * engineer of his own or the shop; the engineer takes the sheet dispatched to him.
 */
@RunWith(RobolectricTestRunner.class)
public class OrderReviewTest {
    /**
     * JUnit applies this rule around every test method of the class.
     */
    @Rule
    public TestServer server = new TestServer();

    /** The hub's first order message, opened with its review button. */
    private static OrderReviewActivity reviewFirstMessage(OrderServiceActivity hub, String number) {
        RecyclerView messages = hub.findViewById(R.id.rv_order_message);
        // Checking the first row's sheet number before tapping makes a different list order fail
        // here, not on a later status check of the wrong sheet.
        assertEquals(number, text(row(messages, 1, 0), R.id.tv_repair_number));
        tap(row(messages, 1, 0).findViewById(R.id.tv_order_review));
        OrderReviewActivity review = next(hub, OrderReviewActivity.class);
        // Waits until the review shows the same number, so its details have arrived before callers
        // tap any button.
        TestServer.waitFor(() -> number.equals(text(review.getWindow().getDecorView(), R.id.tv_service_number)));
        return review;
    }

    /**
     * Taps the rejection button, types the reason into the latest dialog's et_reason field and
     * confirms with the positive button.
     */
    private static void sendBack(OrderReviewActivity review, String reason) {
        tap(review.findViewById(R.id.tv_order_rejection));
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        ((EditText) dialog.findViewById(R.id.et_reason)).setText(reason);
        tap(dialog.getButton(DialogInterface.BUTTON_POSITIVE));
    }

    /** 审核通过, then one of the acceptance popup's choices. */
    private static void accept(OrderReviewActivity review, int choice) {
        tap(review.findViewById(R.id.tv_order_acceptance));
        // The choice is a view id inside the popup that the acceptance tap opened, such as
        // R.id.tv_internal_dispatch or R.id.tv_external_dispatch.
        tap(shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView().findViewById(choice));
    }

    @Test
    public void dispatcherSendsASheetBackAndItsMessageOffersClosing() {
        OrderServiceActivity hub = ServiceScreens.hub("admin");
        OrderReviewActivity review = reviewFirstMessage(hub, "FW202401150001");
        assertEquals("审核维修单", text(review.getWindow().getDecorView(), R.id.tv_title_bar));
        sendBack(review, "资料不全");

        TestServer.waitFor(review::isFinishing);
        // Sheet 1 goes to Status 6 when it is sent back.
        assertEquals(6, status(1));
        // Exactly one process record carries the reason; a send-back submitted twice would give
        // two.
        assertEquals(1, TestServer.server().store.where("serviceprocess", "Content", "资料不全").size());
        // Hands the review's result to the hub by hand, because Robolectric does not pass results
        // between separately built activities.
        shadowOf(hub).receiveResult(review.getIntent(), shadowOf(review).getResultCode(), shadowOf(review).getResultIntent());
        View message = row(hub.findViewById(R.id.rv_order_message), 1, 0);
        // With the result, the hub's message shows the dismissed mark and the close button.
        assertEquals(View.VISIBLE, message.findViewById(R.id.tv_dismissed).getVisibility());
        assertEquals(View.VISIBLE, message.findViewById(R.id.tv_cancel_order).getVisibility());
    }

    @Test
    public void onlyASheetUnderReviewCanBeSentBack() {
        TestServer.loginAs("admin");
        // The extras name sheet 2, whose stored Status is 0, so the review opens on a sheet that
        // is not under review.
        OrderReviewActivity review = Robolectric.buildActivity(OrderReviewActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), OrderReviewActivity.class).putExtra("REPAIR_SHEET_ID", 2)
                        .putExtra("ORDER_POSITION", 0).putExtra("STATUS", 0).putExtra("SUBSTATUS", 0).putExtra("REVIEW_TYPE", 1))
                .setup().get();
        TestServer.waitFor(() -> !text(review.getWindow().getDecorView(), R.id.tv_service_number).isEmpty());
        sendBack(review, "重复申请");

        // Once the dialog has closed, the reply has been handled, so the checks below see its
        // outcome.
        TestServer.waitFor(() -> !ShadowDialog.getLatestDialog().isShowing());
        assertFalse(review.isFinishing());
        // The review stays open and sheet 2 keeps Status 0.
        assertEquals(0, status(2));
    }

    @Test
    public void acceptingASheetPutsItUpForDispatch() {
        OrderReviewActivity review = reviewFirstMessage(ServiceScreens.hub("admin"), "FW202401150001");
        accept(review, R.id.tv_accepted_to_be_sent);

        // Accepting moves sheet 1 to Status 0, which the dispatch tests also expect before any
        // engineer is picked.
        TestServer.waitFor(() -> status(1) == 0);
        Intent next = ServiceScreens.started(review);
        assertEquals(OrderServiceActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("isAccepted", next.getStringExtra(OrderServiceActivity.EXTRA_IS_ACCEPTED));
        // the hub below the review takes the intent (onNewIntent opens its service list), closing the review over it
        TestServer.singleTask(next.getComponent());
    }

    @Test
    public void acceptedSheetIsDispatchedToThePickedEngineer() {
        OrderReviewActivity review = reviewFirstMessage(ServiceScreens.hub("admin"), "FW202401150001");
        accept(review, R.id.tv_internal_dispatch);
        UserInternalDispatchActivity dispatch = next(review, UserInternalDispatchActivity.class);
        // Choosing internal dispatch opens the engineer picker without changing the sheet's status
        // yet.
        assertEquals(0, status(1));

        RecyclerView engineers = dispatch.findViewById(R.id.rv_internal_dispatch);
        assertEquals("李工", text(row(engineers, 1, 0), R.id.tv_display_name));
        // Tapping the row selects the engineer; tv_right confirms the pick.
        tap(row(engineers, 1, 0));
        tap(dispatch.findViewById(R.id.tv_right));

        TestServer.waitFor(() -> status(1) == 1);
        // Status 1 and LastEngineerId 2 record the dispatch to the engineer picked from the first
        // row.
        assertEquals(2, sheet(1).get("LastEngineerId").getAsInt());
        Intent tracking = ServiceScreens.started(dispatch);
        assertEquals("com.soltebex.user.activity.UserOrderTrackingActivity", tracking.getComponent().getClassName());
    }

    @Test
    public void acceptedSheetIsDispatchedToTheShop() {
        TestServer.server().store.get("servicesheets", 1).addProperty("ExpectedTime", ""); // applied for without a time
        OrderReviewActivity review = reviewFirstMessage(ServiceScreens.hub("admin"), "FW202401150001");
        // Waits for the repair person's name, so the acceptance popup opens on a fully loaded
        // sheet.
        TestServer.waitFor(() -> "王先生".equals(text(review.getWindow().getDecorView(), R.id.et_repair_person)));
        accept(review, R.id.tv_external_dispatch);

        // Shop dispatch goes straight to tracking, with Status still 0.
        OrderTrackingActivity tracking = next(review, OrderTrackingActivity.class);
        assertEquals(0, status(1));
        assertTrue(sheet(1).get("IsOutsourceToShop").getAsBoolean());
        // The shop order is found by the sheet's number, and the action it was sent with is
        // addServices.
        assertEquals("addServices", TestServer.server().store.first("shoporders", "No", "FW202401150001").get("action").getAsString());
        TestServer.waitFor(() -> tracking.findViewById(R.id.rl_shop).isShown());
    }

    /** The engineer's messages are the sheets waiting for him; he takes one from its review. */
    @Test
    public void engineerTakesTheSheetDispatchedToHim() {
        // Sets the position the location client reports, which taking the sheet records.
        ServiceScreens.locateAt(23.10, 113.30);
        OrderServiceActivity hub = ServiceScreens.hub("engineer");
        View message = row(hub.findViewById(R.id.rv_order_message), 1, 0);
        // For the engineer, the message row's labels read 等待接单 and 查看订单 rather than the
        // dispatcher's.
        assertEquals("等待接单", text(message, R.id.tv_review));
        assertEquals("查看订单", text(message, R.id.tv_order_review));
        OrderReviewActivity review = reviewFirstMessage(hub, "FW202401150003");

        tap(review.findViewById(R.id.tv_orders));
        // Taking the sheet moves sheet 3 to Status 2.
        TestServer.waitFor(() -> status(3) == 2);
        // AgreeLatitude is the latitude set above, 23.10, within 0.05.
        assertEquals(23.1, TestServer.server().store.get("servicerecords", 1).get("AgreeLatitude").getAsDouble(), 0.05);
    }
}
