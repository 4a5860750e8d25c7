/*
 * Drives the approval screens under Robolectric against the TestServer rule by signing in as a
 * fixture user, opening the office dashboard and tapping through the pending list, sheet views and
 * submit forms. The static helpers chain together. office signs in and opens the dashboard.
 * pendingRows and openFirstPending reach a sheet through the pending tab. newSheet, chooseTheAdmin
 * and submitToTheAdmin start a new sheet and send it. Each test seeds or edits records through
 * kept and the server's store before the screen that loads them is opened. It then reads the
 * stored records back to check what the screens sent. Every open takes the intent that the
 * previous tap started, so the tap must always come first.
 */
package com.soltebex.oa;

import static com.soltebex.oa.OaScreens.alert;
import static com.soltebex.oa.OaScreens.choose;
import static com.soltebex.oa.OaScreens.kept;
import static com.soltebex.oa.OaScreens.open;
import static com.soltebex.oa.OaScreens.pick;
import static com.soltebex.oa.OaScreens.press;
import static com.soltebex.oa.OaScreens.receive;
import static com.soltebex.oa.OaScreens.row;
import static com.soltebex.oa.OaScreens.started;
import static com.soltebex.oa.OaScreens.tap;
import static com.soltebex.oa.OaScreens.tapRow;
import static com.soltebex.oa.OaScreens.text;
import static com.soltebex.oa.OaScreens.type;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.graphics.Rect;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ImageView;

import com.google.gson.JsonObject;
import com.soltebex.A8.dherss.R;
import com.soltebex.A8.dherss.databinding.ActivityOfficeNewBinding;
import com.soltebex.oa.activity.ApprovalNotificationActivity;
import com.soltebex.oa.activity.ApprovalSubmitActivityV2Show;
import com.soltebex.oa.activity.ApprovalSubmitActivityV2Submit;
import com.soltebex.oa.activity.ChaiLvDanActivityV2;
import com.soltebex.oa.activity.GeneralApprovalNewAct;
import com.soltebex.oa.activity.LeaveApplicationV2;
import com.soltebex.oa.activity.LoanBillV2;
import com.soltebex.oa.activity.OfficeNewActivity;
import com.soltebex.oa.activity.ReimbursementActivityV2;
import com.soltebex.oa.activity.SelectApprovalSeverceIdListActivity;
import com.soltebex.testsupport.TestServer;
import com.zaaach.citypicker.CityPickerActivity;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import java.util.HashMap;
import java.util.Map;
import java.util.TreeMap;

/**
 * Approvals against the backend stand-in: the pending tab with each sheet's type, the approver's agreement, the
 * applicant's withdrawal, new leave, reimbursement (which the approver disagrees to) and general
 * sheets (bound to a picked service order) from the office's new-approval entry.
 */
@RunWith(RobolectricTestRunner.class)
public class ApprovalTest {
    /**
     * The rule provides the server for each test. Records read through kept are asserted after the
     * screens act, so seeding has to happen before the screen that shows them is created.
     */
    @Rule
    public TestServer server = new TestServer();

    /** The office's dashboard, as the app page's office card opens it, signed in as the user. */
    private static OfficeNewActivity office(String user) {
        // Sign-in comes before the activity is built, so the dashboard starts under that user.
        TestServer.loginAs(user);
        return open(OfficeNewActivity.class);
    }

    /** The rows of the pending tab that the office's pending-approvals button opens. */
    private static RecyclerView pendingRows(OfficeNewActivity office) {
        // The pending button starts the notification list; open builds that activity from the
        // intent the office recorded, so it only works after this tap.
        tap(office, R.id.btn_pending);
        ApprovalNotificationActivity list = open(ApprovalNotificationActivity.class, started(office));
        ViewPager pages = list.findViewById(R.id.vp_approval);
        // The rows sit in the first page of the ViewPager, reached through the adapter's item.
        // That page's view must already exist, or getView returns nothing to search.
        return ((FragmentPagerAdapter) pages.getAdapter()).getItem(0).getView().findViewById(R.id.rv_approval);
    }

    /** The pending tab's first row, which opens the sheet. */
    private static ApprovalSubmitActivityV2Show openFirstPending(OfficeNewActivity office) {
        RecyclerView rows = pendingRows(office);
        // The first row of the pending list is the sheet the tests expect, because each test
        // leaves only one sheet pending for the signed-in user.
        tap(row(rows, 1, 0));
        // The sheet was started by the list activity, which is the row's context, not by the
        // office, so the intent is taken from there.
        ApprovalSubmitActivityV2Show sheet = open(ApprovalSubmitActivityV2Show.class, started((Activity) rows.getContext()));
        // The scroll view turning visible is taken as the sign that the sheet has loaded, so later
        // reads don't see empty fields.
        TestServer.waitFor(() -> sheet.findViewById(R.id.sv).getVisibility() == View.VISIBLE);
        return sheet;
    }

    /** The office's new-approval entry and the kind of sheet picked in its list. */
    private static Intent newSheet(OfficeNewActivity office, int kind) {
        // The entry opens a list dialog of sheet kinds. The tests pass 0 for general, 1 for leave,
        // 2 for reimbursement, 3 for travel and 4 for loan, matching the forms they then open.
        tap(office, R.id.ll_approval);
        tapRow(alert().getListView(), 5, kind);
        return started(office);
    }

    /** The approver grid's add cell opens the member chooser, which hands the admin back. */
    private static void chooseTheAdmin(Activity sheet) {
        // Before any approver is chosen, the grid's first child is the add cell, so the wait makes
        // sure it has been laid out before it is tapped.
        GridView approvers = sheet.findViewById(R.id.gv_send_range);
        TestServer.waitFor(() -> approvers.getChildCount() > 0);
        tap(approvers.getChildAt(0).findViewById(R.id.iv_avatar));
        // The chooser answers with user ID 1, which later shows up as Approver_UserId 1 on the
        // stored sheet.
        choose(sheet, 1L, "张经理");
    }

    /** Sends the sheet to the admin with its reason, as the submit screen does, and waits for it to close. */
    private static void submitToTheAdmin(Activity submit, String reason) {
        // The steps run in order: approver first, then the reason, then submit. The screen
        // finishing is taken as the sign that the send completed.
        chooseTheAdmin(submit);
        type(submit, R.id.et_approval_context, reason);
        tap(submit, R.id.tv_submit);
        TestServer.waitFor(submit::isFinishing);
    }

    /** Types into the text field of the dialog that tapping a form row opened, and confirms it. */
    private static void fillRow(View row, int field, String value) {
        // The row's tap opens a dialog, whose field is then looked up by the given ID. The
        // positive button writes the value back into the form row.
        tap(row);
        ((EditText) alert().findViewById(field)).setText(value);
        press(DialogInterface.BUTTON_POSITIVE);
    }

    @Test
    public void approversAgreeToAPendingSheetInTheirTurn() {
        // A fourth user, cloned from user 2, gives the sheet a second approver with their own
        // login name.
        JsonObject assistant = kept("users", 2).deepCopy();
        assistant.addProperty("ID", 4);
        assistant.addProperty("UserID", "assistant");
        TestServer.server().store.add("users", assistant);
        // The seeded sheet gets two approvers in order, plus a second process step for user 4
        // copied from the first, so agreement can pass from one approver to the next.
        JsonObject kept = kept("approvals", 1); // the applicant chose the admin, then the assistant
        kept.addProperty("ApproverIds", "1,4");
        JsonObject second = kept.getAsJsonArray("processSheets").get(0).getAsJsonObject().deepCopy();
        second.addProperty("ID", 2);
        second.addProperty("Approver_UserId", 4);
        kept.getAsJsonArray("processSheets").add(second);
        TestServer.loginAs("admin");
        // A controller is used instead of open so the office can be paused and later restarted, to
        // check that its badge refreshes on return.
        ActivityController<OfficeNewActivity> office = Robolectric.buildActivity(OfficeNewActivity.class).setup();
        // The data binding is fetched from the content view's root so the pending badge's text and
        // visibility can be polled.
        ActivityOfficeNewBinding counts = DataBindingUtil.getBinding(((ViewGroup) office.get().findViewById(android.R.id.content)).getChildAt(0));
        TestServer.waitFor(() -> "1".equals(counts.waterDropNotify.getText().toString())); // 待审批 1
        ApprovalSubmitActivityV2Show sheet = openFirstPending(office.get());
        office.pause().stop(); // the pending list and the sheet cover the office
        // Someone who is only an approver gets no withdraw button on the sheet.
        assertEquals(View.GONE, sheet.findViewById(R.id.llout_cancel_button).getVisibility());
        GridView approvers = sheet.findViewById(R.id.gv_send_range);
        // With two approvers, the first cell carries an arrow toward the next one. The check
        // requires it to be drawn, sized and on screen, not merely present in the layout.
        TestServer.waitFor(() -> approvers.getChildCount() > 1);
        View then = approvers.getChildAt(0).findViewById(R.id.tv_arrow); // the admin, then the assistant
        assertTrue(then.getBackground() != null && then.getHeight() > 0 && then.getGlobalVisibleRect(new Rect()));

        // The approve button asks for confirmation, and the positive button agrees.
        tap(sheet, R.id.llout_shenpi_button);
        press(DialogInterface.BUTTON_POSITIVE);
        TestServer.waitFor(sheet::isFinishing);
        // After the first agreement, the sheet keeps status 0 but moves to approver 4, and only
        // the first process step is marked 1. So the sheet waits for the second approver.
        assertEquals(0, kept.get("Status").getAsInt());
        assertEquals(4, kept.get("Approver_UserId").getAsInt());
        assertEquals(1, kept.getAsJsonArray("processSheets").get(0).getAsJsonObject().get("Status").getAsInt());
        office.restart().resume(); // back on the office, its 待审批 count is gone with the agreed sheet
        TestServer.waitFor(() -> counts.waterDropNotify.getVisibility() == View.GONE);

        // The assistant now finds the same sheet at the head of their own pending list. Their
        // agreement, as the last approver, takes the sheet's status to 1.
        ApprovalSubmitActivityV2Show next = openFirstPending(office("assistant"));
        tap(next, R.id.llout_shenpi_button);
        press(DialogInterface.BUTTON_POSITIVE);
        TestServer.waitFor(next::isFinishing);
        assertEquals(1, kept.get("Status").getAsInt());
    }

    @Test
    public void pendingTabShowsEachSheetsOwnType() {
        // Each extra sheet is a copy of the leave sheet with a new type. Removing ID keeps the
        // copies from clashing with sheet 1 in the store.
        for (int type : new int[]{2, 0}) { // a reimbursement and a general sheet beside the leave sheet
            JsonObject sheet = kept("approvals", 1).deepCopy();
            sheet.remove("ID");
            sheet.addProperty("Type", type);
            // A distinct Content lets each row be identified by text, whatever order the list
            // shows them in.
            sheet.addProperty("Content", "单" + type);
            TestServer.server().store.add("approvals", sheet);
        }
        RecyclerView rows = pendingRows(office("admin"));
        Map<String, String> types = new HashMap<>();
        // A type label counts only when it is shown. A hidden label records an empty string, which
        // is what the general sheet is expected to give.
        for (int i = 0; i < 3; i++) {
            View row = row(rows, 3, i);
            TestServer.labelled(row.findViewById(R.id.tv_approverl_name), "审批人");
            types.put(text(row, R.id.tv_approvalContent), row.findViewById(R.id.tv_bill_type).isShown() ? text(row, R.id.tv_bill_type) : "");
        }
        // The TreeMap sorts the entries by content, so the expected string doesn't depend on row
        // order. 单0 and 单2 sort before the leave sheet's text.
        assertEquals("{单0=, 单2=报销单, 家中有事请假一天=请假单}", new TreeMap<>(types).toString());
    }

    @Test
    public void applicantWithdrawsASheetNobodyApprovedYet() {
        // Copying the sheet to user 1 gives the view a reader line to show.
        kept("approvals", 1).addProperty("CopyForUserIds", "1");
        ApprovalSubmitActivityV2Show sheet = openFirstPending(office("engineer"));
        assertEquals("家中有事,共请假8小时", text(sheet, R.id.tv_reason_and_value));
        assertEquals("阅读人：张经理", text(sheet, R.id.tv_reader)); // the reader copied in, beside the label
        // The applicant sees only the withdraw path, with no approve button.
        assertEquals(View.GONE, sheet.findViewById(R.id.llout_shenpi_button).getVisibility());

        tap(sheet, R.id.llout_cancel_button);
        press(DialogInterface.BUTTON_POSITIVE);
        TestServer.waitFor(sheet::isFinishing);
        // Withdrawal removes the stored sheet entirely, so kept finds nothing.
        assertNull(kept("approvals", 1));
    }

    @Test
    public void submitsALeaveSheetToAnApprover() {
        ApprovalSubmitActivityV2Submit submit = open(ApprovalSubmitActivityV2Submit.class, newSheet(office("engineer"), 1));
        TestServer.labelled(submit.findViewById(R.id.gv_send_range), "审批人");

        // The type row opens the form for the chosen kind. Its intent is kept so that receive can
        // pass the form's result back to the submit screen.
        tap(submit, R.id.llout_approval_type);
        Intent formRequest = started(submit);
        LeaveApplicationV2 form = open(LeaveApplicationV2.class, formRequest);
        tap(form, R.id.rl_leave_matters);
        tapRow(alert().getListView(), 2, 1);
        press(DialogInterface.BUTTON_POSITIVE);
        tap(form, R.id.rl_start_time);
        // Start 9:00 and end 13:00 on the same day make four hours, which the stored Value "4"
        // checks.
        pick(2024, 6, 3, 9, 0);
        tap(form, R.id.rl_end_time);
        pick(2024, 6, 3, 13, 0);
        TestServer.labelled(form.findViewById(R.id.tv_leave_text), "请假事由");
        TestServer.labelled(form.findViewById(R.id.tv_end_time), "结束时间");
        TestServer.labelled(form.findViewById(R.id.et_dayworkhour), "每天工作小时");
        // Sending the form brings up a dialog, which the test closes with the negative button
        // before handing the result back.
        tap(form, R.id.log_send_out);
        press(DialogInterface.BUTTON_NEGATIVE);
        receive(submit, formRequest, form);
        bindTheServiceOrder(submit);

        submitToTheAdmin(submit, "周一上午看病");
        // The new sheet becomes record 2, after the seeded one.
        JsonObject kept = kept("approvals", 2);
        assertEquals(1, kept.get("Type").getAsInt());
        assertEquals("4", kept.get("Value").getAsString());
        assertEquals("2024-06-03 09:00", kept.getAsJsonObject("LeaveApplication").get("StartTime").getAsString());
        assertEquals(1, kept.get("Approver_UserId").getAsInt());
    }

    @Test
    public void reimbursementSheetIsSubmittedAndTheApproverDisagrees() {
        ApprovalSubmitActivityV2Submit submit = open(ApprovalSubmitActivityV2Submit.class, newSheet(office("engineer"), 2));
        tap(submit, R.id.llout_approval_type);
        Intent formRequest = started(submit);
        ReimbursementActivityV2 form = open(ReimbursementActivityV2.class, formRequest);
        View claim = form.findViewById(R.id.lv_baoxiudan);
        // Each claim row is filled through its own dialog. The money is entered as 320.5 so the
        // summary's two-decimal formatting can be checked.
        fillRow(claim.findViewById(R.id.rlayout_name), R.id.et_baoxiao_name, "差旅住宿");
        fillRow(claim.findViewById(R.id.rlayout_money), R.id.et_baoxiao_money, "320.5");
        fillRow(claim.findViewById(R.id.rlayout_remark), R.id.et_baoxiao_remark, "两晚");
        TestServer.labelled(claim.findViewById(R.id.et_money), "报销金额");
        TestServer.labelled(form.findViewById(R.id.tv_account), form.getString(R.string.total)); // the sum beside its word
        tap(form, R.id.log_send_out);
        receive(submit, formRequest, form);
        // The summary on the submit screen shows 320.5 formatted as 320.50.
        assertEquals("合计：320.50元", text(submit, R.id.tv_reason_and_value));
        submitToTheAdmin(submit, "出差住宿报销");
        assertEquals(2, kept("approvals", 2).get("Type").getAsInt());

        // The admin's first pending row is the new reimbursement, as the reason field shown on the
        // sheet confirms.
        ApprovalSubmitActivityV2Show sheet = openFirstPending(office("admin"));
        assertEquals("出差住宿报销", text(sheet, R.id.et_approval_context));
        TestServer.labelled(sheet.findViewById(R.id.et_approval_context), "审批内容");
        tap(sheet, R.id.llout_shenpi_button);
        // The negative button disagrees. The stored status is polled until it reads 2.
        press(DialogInterface.BUTTON_NEGATIVE);
        TestServer.waitFor(() -> kept("approvals", 2).get("Status").getAsInt() == 2);
        // The seeded sheet 1 stays at 0, so disagreeing changed only the sheet that was opened.
        assertEquals(0, kept("approvals", 1).get("Status").getAsInt());
    }

    @Test
    public void loanSheetRowsSayWhatTheyTakeAndFillTheSummary() {
        ApprovalSubmitActivityV2Submit submit = open(ApprovalSubmitActivityV2Submit.class, newSheet(office("engineer"), 4));
        tap(submit, R.id.llout_approval_type);
        Intent formRequest = started(submit);
        LoanBillV2 form = open(LoanBillV2.class, formRequest);
        assertEquals(form.getString(R.string.titles_loan_reason), text(form, R.id.tv_reason));
        fillRow(form.findViewById(R.id.rl_reasons_borrowing), R.id.et_name_inter, "采购配件");
        fillRow(form.findViewById(R.id.rl_amount_of_money), R.id.et_number, "500");
        tap(form, R.id.log_send_out);
        receive(submit, formRequest, form);
        // The summary joins the reason, the loan word and the amount with two decimals, so 500
        // shows as 500.00.
        assertEquals("采购配件借款：500.00元", text(submit, R.id.tv_reason_and_value));
    }

    /** Taps a trip's place row and types the city into the city picker it opens (its field, then its OK). */
    private static void pickCity(Activity form, View row, String city) {
        tap(row);
        Intent request = started(form);
        CityPickerActivity picker = open(CityPickerActivity.class, request);
        // The picker's root holds the text field first and the confirm control second, and the
        // lookups depend on that order.
        ViewGroup fields = (ViewGroup) ((ViewGroup) picker.findViewById(android.R.id.content)).getChildAt(0);
        ((EditText) fields.getChildAt(0)).setText(city);
        tap(fields.getChildAt(1));
        // The picked city is handed back to the travel form under the same request that opened the
        // picker.
        receive(form, request, picker);
    }

    @Test
    public void travelSheetWithOneTripFilledByTappingIsSubmitted() {
        ApprovalSubmitActivityV2Submit submit = open(ApprovalSubmitActivityV2Submit.class, newSheet(office("engineer"), 3));
        tap(submit, R.id.llout_approval_type);
        Intent formRequest = started(submit);
        ChaiLvDanActivityV2 form = open(ChaiLvDanActivityV2.class, formRequest);
        fillRow(form.findViewById(R.id.rlayout_chuchaishiyou), R.id.et_name_inter, "现场调试");
        View trip = form.findViewById(R.id.lv_chalvdan);
        pickCity(form, trip.findViewById(R.id.rlayout_chufadi), "上海");
        pickCity(form, trip.findViewById(R.id.rlayout_mudidi), "成都");
        tap(trip.findViewById(R.id.rlayout_chufashijian));
        pick(2024, 6, 3, 0, 0);
        tap(trip.findViewById(R.id.rlayout_daodashijian));
        pick(2024, 6, 5, 0, 0);
        tap(trip.findViewById(R.id.rlayout_jiaotonggongju));
        // The transport dialog is a radio group; choosing train shows up as 火车 in the stored trip.
        tap(alert().findViewById(R.id.rd_train));
        press(DialogInterface.BUTTON_POSITIVE);
        // Both cost dialogs use the same field ID. Travel 300 plus stay 200 gives the 500.00
        // budget in the summary, and 100 is the advance.
        fillRow(trip.findViewById(R.id.rl_travel_costs), R.id.et_travle_costs, "300");
        fillRow(trip.findViewById(R.id.rl_stay_costs), R.id.et_travle_costs, "200");
        type(form, R.id.et_yuzhi, "100");
        tap(form, R.id.log_send_out);
        receive(submit, formRequest, form);
        assertEquals("1个行程预算：500.00元预借：100", text(submit, R.id.tv_reason_and_value));

        submitToTheAdmin(submit, "成都现场调试出差");
        JsonObject saved = kept("approvals", 2).getAsJsonObject("TravelExpense").getAsJsonArray("Travels").get(0).getAsJsonObject();
        // The arrival time is stored as a date without a time of day, and the transport as its
        // label.
        assertEquals("上海-成都 2024-06-05 火车 300", saved.get("DeparturePlace").getAsString() + "-" + saved.get("Destination").getAsString()
                + " " + saved.get("ArrivalTime").getAsString() + " " + saved.get("Transport").getAsString() + " " + saved.get("TransportMoney").getAsString());
    }

    /** Binds the sheet to service order FW202401150002, picked from a tap on the number's box, as from its arrow. */
    private static void bindTheServiceOrder(Activity form) {
        // The order is given CreatePersonId 2 before the picker loads, so the picker can list it.
        kept("servicesheets", 2).addProperty("CreatePersonId", 2);
        tap(form, R.id.rb_oa_approval_type_service);
        // The box is reached with a touch event rather than a click.
        TestServer.touch(form.findViewById(R.id.tv_oa_approval_add_type_title));
        Intent pickRequest = started(form);
        SelectApprovalSeverceIdListActivity orders = open(SelectApprovalSeverceIdListActivity.class, pickRequest);
        tap(row(orders.findViewById(R.id.rlv_select_service_id), 1, 0));
        receive(form, pickRequest, orders);
        // The chosen order's number replaces the box's text once the picker hands it back.
        assertEquals("FW202401150002", text(form, R.id.tv_oa_approval_add_type_title));
    }

    @Test
    public void submitsAGeneralSheetBoundToAPickedServiceOrder() {
        // Kind 0 opens the general form straight away, without the separate submit screen or a
        // type row.
        GeneralApprovalNewAct form = open(GeneralApprovalNewAct.class, newSheet(office("engineer"), 0));
        bindTheServiceOrder(form);

        chooseTheAdmin(form);
        GridView approvers = form.findViewById(R.id.gv_send_range);
        // After choosing, the grid holds exactly two cells, with the admin first.
        TestServer.waitFor(() -> approvers.getChildCount() == 2); // the admin and the add cell
        ImageView remove = approvers.getChildAt(0).findViewById(R.id.iv_clear);
        assertTrue(remove.getDrawable() != null && remove.getHeight() > 0 && remove.getGlobalVisibleRect(new Rect())); // the approver's remove mark
        type(form, R.id.et_approval_context, "申请更换FW202401150002的配件");
        // This form isn't waited on to close; the test polls the store for the new record instead.
        tap(form, R.id.tv_submit);

        TestServer.waitFor(() -> kept("approvals", 2) != null);
        assertEquals(0, kept("approvals", 2).get("Type").getAsInt());
        assertEquals("申请更换FW202401150002的配件", kept("approvals", 2).get("Content").getAsString());
    }
}
