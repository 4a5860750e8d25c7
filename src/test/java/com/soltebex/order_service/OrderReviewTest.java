package com.soltebex.order_service;

import static com.soltebex.order_service.ServiceScreens.status;
import static com.soltebex.order_service.ServiceScreens.tap;
import static com.soltebex.order_service.ServiceScreens.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.support.v7.app.AlertDialog;
import android.widget.EditText;

import com.soltebex.A8.dherss.R;
import com.soltebex.common.api.AppState;
import com.soltebex.order_service.activity.OrderReviewActivity;
import com.soltebex.testsupport.TestServer;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowApplication;
import org.robolectric.shadows.ShadowDialog;

/** Reviewing a repair sheet as the dispatcher: accept it for dispatch, or send it back with a reason. */
@RunWith(RobolectricTestRunner.class)
public class OrderReviewTest {
    @Rule
    public TestServer server = new TestServer();

    @Before
    public void loginAsDispatcher() {
        TestServer.loginAs("admin");
        AppState.isDispatcher = true;
    }

    /** As the order message list opens it (OrderMessageFragment's row action). */
    private static OrderReviewActivity review(int sheetId, int status) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), OrderReviewActivity.class)
                .putExtra("REPAIR_SHEET_ID", sheetId).putExtra("ORDER_POSITION", 0)
                .putExtra("STATUS", status).putExtra("SUBSTATUS", 0).putExtra("REVIEW_TYPE", 0);
        OrderReviewActivity review = Robolectric.buildActivity(OrderReviewActivity.class, intent).setup().get();
        TestServer.waitFor(() -> !text(review.getWindow().getDecorView(), R.id.tv_service_number).isEmpty());
        return review;
    }

    private static void sendBack(OrderReviewActivity review, String reason) {
        tap(review.findViewById(R.id.tv_order_rejection));
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        ((EditText) dialog.findViewById(R.id.et_reason)).setText(reason);
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
    }

    @Test
    public void acceptingASheetPutsItUpForDispatch() {
        OrderReviewActivity review = review(1, 7);
        assertEquals("审核维修单", text(review.getWindow().getDecorView(), R.id.tv_title_bar));

        tap(review.findViewById(R.id.tv_order_acceptance));
        tap(org.robolectric.Shadows.shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView().findViewById(R.id.tv_accepted_to_be_sent));

        TestServer.waitFor(() -> status(1) == 0);
        Intent next = ServiceScreens.started(review);
        assertEquals(OrderServiceActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("isAccepted", next.getStringExtra(OrderServiceActivity.EXTRA_IS_ACCEPTED));
    }

    @Test
    public void sendingBackReturnsTheReasonAndOnlyWorksUnderReview() {
        OrderReviewActivity review = review(1, 7);
        sendBack(review, "资料不全");

        TestServer.waitFor(review::isFinishing);
        assertEquals(6, status(1));
        assertEquals(Activity.RESULT_OK, shadowOf(review).getResultCode());
        assertEquals("isReject", shadowOf(review).getResultIntent().getStringExtra(OrderReviewActivity.RESULT_KEY));
        assertTrue(TestServer.server().store.where("serviceprocess", "Content", "资料不全").size() == 1);

        OrderReviewActivity other = review(2, 0);
        sendBack(other, "重复申请");
        TestServer.waitFor(() -> !ShadowDialog.getLatestDialog().isShowing());
        assertFalse(other.isFinishing());
        assertEquals(0, status(2));
    }
}
