package com.soltebex.oa;

import static com.soltebex.oa.OaScreens.alert;
import static com.soltebex.oa.OaScreens.choose;
import static com.soltebex.oa.OaScreens.kept;
import static com.soltebex.oa.OaScreens.open;
import static com.soltebex.oa.OaScreens.press;
import static com.soltebex.oa.OaScreens.receive;
import static com.soltebex.oa.OaScreens.row;
import static com.soltebex.oa.OaScreens.started;
import static com.soltebex.oa.OaScreens.tap;
import static com.soltebex.oa.OaScreens.text;
import static com.soltebex.oa.OaScreens.type;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.GridView;
import android.widget.RadioButton;

import com.google.gson.JsonObject;
import com.soltebex.A8.dherss.R;
import com.soltebex.oa.activity.ApprovalNotificationActivity;
import com.soltebex.oa.activity.ApprovalSubmitActivityV2Show;
import com.soltebex.oa.activity.ApprovalSubmitActivityV2Submit;
import com.soltebex.oa.activity.GeneralApprovalNewAct;
import com.soltebex.oa.activity.LeaveApplicationV2;
import com.soltebex.oa.activity.OfficeNewActivity;
import com.soltebex.oa.activity.SelectApprovalSeverceIdListActivity;
import com.soltebex.testsupport.TestServer;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * Approvals against the backend stand-in: the pending tab and the approver's agreement, the
 * applicant's withdrawal, and new leave and general sheets (bound to a picked service order) from the
 * office's new-approval entry.
 */
@RunWith(RobolectricTestRunner.class)
public class ApprovalTest {
    @Rule
    public TestServer server = new TestServer();

    /** The pending tab's first row opens the sheet, as ApprovalBaseFragment does. */
    private static ApprovalSubmitActivityV2Show openFirstPending() {
        ApprovalNotificationActivity list = open(ApprovalNotificationActivity.class);
        ViewPager pages = list.findViewById(R.id.vp_approval);
        View page = ((FragmentPagerAdapter) pages.getAdapter()).getItem(0).getView();
        tap(row(page.findViewById(R.id.rv_approval), 1, 0));
        ApprovalSubmitActivityV2Show sheet = open(ApprovalSubmitActivityV2Show.class, started(list));
        TestServer.waitFor(() -> sheet.findViewById(R.id.sv).getVisibility() == View.VISIBLE);
        return sheet;
    }

    /** The approver grid's add cell opens the member chooser, which hands the admin back. */
    private static void chooseTheAdmin(Activity sheet) {
        GridView approvers = sheet.findViewById(R.id.gv_send_range);
        tap(approvers.getAdapter().getView(0, null, approvers).findViewById(R.id.iv_avatar));
        choose(sheet, 1L, "张经理");
    }

    @Test
    public void approverAgreesToAPendingSheet() {
        TestServer.loginAsAdmin();
        ApprovalSubmitActivityV2Show sheet = openFirstPending();
        assertEquals(View.GONE, sheet.findViewById(R.id.llout_cancel_button).getVisibility());

        tap(sheet, R.id.llout_shenpi_button);
        press(DialogInterface.BUTTON_POSITIVE);
        TestServer.waitFor(sheet::isFinishing);
        JsonObject kept = kept("approvals", 1);
        assertEquals(1, kept.get("Status").getAsInt());
        assertEquals(1, kept.getAsJsonArray("processSheets").get(0).getAsJsonObject().get("Status").getAsInt());
    }

    @Test
    public void applicantWithdrawsASheetNobodyApprovedYet() {
        TestServer.loginAs("engineer");
        ApprovalSubmitActivityV2Show sheet = openFirstPending();
        assertEquals(View.GONE, sheet.findViewById(R.id.llout_shenpi_button).getVisibility());

        tap(sheet, R.id.llout_cancel_button);
        press(DialogInterface.BUTTON_POSITIVE);
        TestServer.waitFor(sheet::isFinishing);
        assertNull(kept("approvals", 1));
    }

    @Test
    public void submitsALeaveSheetToAnApprover() {
        TestServer.loginAs("engineer");
        OfficeNewActivity office = open(OfficeNewActivity.class);
        tap(office, R.id.ll_approval);
        alert().getListView().performItemClick(null, 1, 1);
        ApprovalSubmitActivityV2Submit submit = open(ApprovalSubmitActivityV2Submit.class, started(office));

        tap(submit, R.id.llout_approval_type);
        Intent formRequest = started(submit);
        LeaveApplicationV2 form = open(LeaveApplicationV2.class, formRequest);
        type(form, R.id.tv_leave_text, "看病");
        type(form, R.id.tv_start_time, "2024-06-03 09:00");
        type(form, R.id.tv_end_time, "2024-06-03 13:00");
        tap(form, R.id.log_send_out);
        press(DialogInterface.BUTTON_NEGATIVE);
        receive(submit, formRequest, form);

        chooseTheAdmin(submit);

        type(submit, R.id.et_approval_context, "周一上午看病");
        tap(submit, R.id.tv_submit);
        TestServer.waitFor(submit::isFinishing);
        JsonObject kept = kept("approvals", 2);
        assertEquals(1, kept.get("Type").getAsInt());
        assertEquals("4", kept.get("Value").getAsString());
        assertEquals("看病", kept.getAsJsonObject("LeaveApplication").get("Reason").getAsString());
        assertEquals(1, kept.get("Approver_UserId").getAsInt());
    }

    @Test
    public void submitsAGeneralSheetBoundToAPickedServiceOrder() {
        kept("servicesheets", 2).addProperty("CreatePersonId", 2);
        TestServer.loginAs("engineer");
        OfficeNewActivity office = open(OfficeNewActivity.class);
        tap(office, R.id.ll_approval);
        alert().getListView().performItemClick(null, 0, 0);
        GeneralApprovalNewAct form = open(GeneralApprovalNewAct.class, started(office));

        ((RadioButton) form.findViewById(R.id.rb_oa_approval_type_service)).setChecked(true);
        tap(form, R.id.iv_btn_oa_approval_add_type);
        Intent pickRequest = started(form);
        SelectApprovalSeverceIdListActivity orders = open(SelectApprovalSeverceIdListActivity.class, pickRequest);
        tap(row(orders.findViewById(R.id.rlv_select_service_id), 1, 0));
        receive(form, pickRequest, orders);
        assertEquals("FW202401150002", text(form, R.id.tv_oa_approval_add_type_title));

        chooseTheAdmin(form);
        type(form, R.id.et_approval_context, "申请更换FW202401150002的配件");
        tap(form, R.id.tv_submit);

        TestServer.waitFor(() -> kept("approvals", 2) != null);
        assertEquals(0, kept("approvals", 2).get("Type").getAsInt());
        assertEquals("申请更换FW202401150002的配件", kept("approvals", 2).get("Content").getAsString());
    }
}
