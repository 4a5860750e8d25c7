/*
 * Tests the power-apply sheet screens under Robolectric. The tests cover the list and its status
 * filter, a sheet opened from a push, creating and editing a sheet, and recording a generator run
 * that finishes a sheet. openFromPush hands a JPushBean to the receiver's openPushTarget, keeps
 * the last SolidDetailActivity intent that was started, builds that screen, and waits for its
 * data. Results are read from the TestServer store's approvalsheets and electricityservices
 * records or from what the screens show.
 */
package com.soltebex.after_sale;

import static com.soltebex.after_sale.Screens.click;
import static com.soltebex.after_sale.Screens.confirm;
import static com.soltebex.after_sale.Screens.dialog;
import static com.soltebex.after_sale.Screens.kept;
import static com.soltebex.after_sale.Screens.started;
import static com.soltebex.after_sale.Screens.status;
import static com.soltebex.after_sale.Screens.tapRow;
import static com.soltebex.after_sale.Screens.type;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.DatePickerDialog;
import android.app.TimePickerDialog;
import android.content.Intent;
import android.widget.HeaderViewListAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.soltebex.A8.dherss.R;
import com.soltebex.after_sale.activity.solid.AddSolidActivity;
import com.soltebex.after_sale.activity.solid.AddSolidServiceActivity;
import com.soltebex.after_sale.activity.solid.SolidDetailActivity;
import com.soltebex.after_sale.activity.solid.SolidListActivity;
import com.soltebex.common.bean.JPushBean;
import com.soltebex.common.receiver.MyJpushBroadcastReceive;
import com.soltebex.testsupport.TestServer;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.concurrent.Callable;

import a8.soltebex.com.precommon.util.DateUtils;

@RunWith(RobolectricTestRunner.class)
public class PowerApplyTest {
    @Rule
    public TestServer server = new TestServer();

    @Test
    public void listFiltersByStatus() {
        TestServer.loginAsAdmin();
        SolidListActivity list = Robolectric.buildActivity(SolidListActivity.class).setup().get();
        ListView rows = list.findViewById(R.id.list);
        // the sheets the reply brought, without the list's header and footer
        Callable<Integer> sheets = () -> ((HeaderViewListAdapter) rows.getAdapter()).getWrappedAdapter().getCount();
        // The adapter null check runs first so sheets.call does not run on a list without an
        // adapter; two sheets are expected unfiltered.
        TestServer.waitFor(() -> rows.getAdapter() != null && sheets.call() == 2);
        TestServer.labelled(list.findViewById(R.id.tv_detail), list.getString(R.string.as_label_generator_number));
        noNumberLabel(list.findViewById(R.id.tv_sheet_number));

        // After this filter is chosen, one sheet must remain.
        click(list, R.id.rd_wait_approve);

        TestServer.waitFor(() -> sheets.call() == 1);
    }

    /** A power-apply sheet has no number (the code never fills tv_sheet_number): no 单号： stands with nothing beside it. */
    private static void noNumberLabel(android.view.View number) {
        assertFalse(TestServer.reads((android.view.ViewGroup) number.getParent(), number, number.getContext().getString(R.string.as_tv_sheet_number_label)));
    }

    /** The sheet screen that a push of this type opens over the main screen. */
    private static SolidDetailActivity openFromPush(int type, int sheetId) {
        // The push type is passed as each test gives it, 16 or 19, and the sheet id is set on the
        // bean.
        JPushBean push = new JPushBean(type, 1);
        push.setRepairSheetId(sheetId);
        MyJpushBroadcastReceive.openPushTarget(RuntimeEnvironment.getApplication(), push);
        Intent opened = null;
        // Drains every started activity and keeps the last one whose class is SolidDetailActivity,
        // since other screens may be started too. If none matches, opened stays null and is passed
        // to buildActivity as it is.
        for (Intent i; (i = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) != null; ) {
            opened = i.getComponent().getClassName().equals(SolidDetailActivity.class.getName()) ? i : opened;
        }
        SolidDetailActivity detail = Robolectric.buildActivity(SolidDetailActivity.class, opened).setup().get();
        // A filled tv_create_name shows that the sheet has loaded.
        TestServer.waitFor(() -> ((TextView) detail.findViewById(R.id.tv_create_name)).length() > 0);
        return detail;
    }

    @Test
    public void pushOpensTheSheetAndTheManagerApprovesIt() {
        TestServer.loginAsAdmin();
        SolidDetailActivity detail = openFromPush(16, 1);
        TestServer.labelled(detail.findViewById(R.id.et_station_name), detail.getString(R.string.as_label_station_name));
        noNumberLabel(detail.findViewById(R.id.tv_sheet_number));
        // The approve button appears only after the sheet loads, so the test waits for it instead
        // of asserting at once.
        TestServer.waitFor(() -> detail.findViewById(R.id.btn_shenpi_y).getVisibility() == android.view.View.VISIBLE);

        click(detail, R.id.btn_shenpi_y);
        confirm();

        // Approval sets sheet 1's status to 1.
        TestServer.waitFor(() -> status("approvalsheets", 1) == 1);
    }

    @Test
    public void newSheetWaitsForApproval() {
        TestServer.loginAs("engineer");
        AddSolidActivity add = Robolectric.buildActivity(AddSolidActivity.class).setup().get();
        type(add, R.id.et_area, "华南大区");
        type(add, R.id.et_station_name, "番禺基站");
        type(add, R.id.et_station_number, "JZ-003");

        click(add, R.id.tv_right);

        TestServer.waitFor(add::isFinishing);
        // The new sheet is id 3 and is stored with Status 0.
        JsonObject sheet = kept("approvalsheets", 3);
        assertEquals("番禺基站", sheet.get("BaseStationName").getAsString());
        assertEquals(0, sheet.get("Status").getAsInt());
    }

    @Test
    public void editKeepsTheSheetsDepartment() {
        TestServer.loginAs("engineer");
        // a sheet of another department than its maker's (the engineer's is 2)
        TestServer.server().store.get("approvalsheets", 1).addProperty("DepartmentId", 1);
        SolidDetailActivity detail = openFromPush(16, 1);
        TestServer.waitFor(() -> detail.findViewById(R.id.tv_right).getVisibility() == android.view.View.VISIBLE);
        click(detail, R.id.tv_right);
        AddSolidActivity edit = started(detail, AddSolidActivity.class);
        type(edit, R.id.et_remark, "改由管理部供电");

        click(edit, R.id.tv_right);

        TestServer.waitFor(edit::isFinishing);
        assertEquals("改由管理部供电", kept("approvalsheets", 1).get("Remark").getAsString());
        assertEquals(1, kept("approvalsheets", 1).get("DepartmentId").getAsInt());
    }

    @Test
    public void generatorRecordFromThePushFinishesTheSheet() {
        TestServer.loginAs("engineer");
        SolidDetailActivity detail = openFromPush(19, 2);
        TestServer.labelled(detail.findViewById(R.id.tv_weixiu_name), detail.getString(R.string.as_label_service_user));
        // Row 0 of the service list opens the record screen.
        tapRow(detail.findViewById(R.id.lv_weixiu), 0);
        AddSolidServiceActivity service = started(detail, AddSolidServiceActivity.class);
        TestServer.waitFor(() -> service.findViewById(R.id.btn_done).getVisibility() == android.view.View.VISIBLE);
        type(service, R.id.et_generating_capacity, "120");
        type(service, R.id.et_oil_consumption, "30");
        android.view.View start = service.findViewById(R.id.et_start_date);
        TestServer.labelled(start, service.getString(R.string.as_label_start_date));
        // The click goes to the start field's parent, which opens the date dialog; that dialog is
        // confirmed before the time dialog appears.
        click((android.view.View) start.getParent());
        ((DatePickerDialog) dialog()).updateDate(2024, 0, 2);
        confirm();
        ((TimePickerDialog) dialog()).updateTime(8, 30);
        confirm();

        click(service, R.id.btn_done);

        // Finishing the record sets sheet 2's status to 5 and marks the service IsComplete.
        TestServer.waitFor(() -> status("approvalsheets", 2) == 5);
        assertTrue(kept("electricityservices", 1).get("IsComplete").getAsBoolean());
        // The stored StartTime is compared after DateUtils.normalizeToDateTime against the date
        // and time picked above.
        assertEquals("2024-01-02 08:30", DateUtils.normalizeToDateTime(kept("electricityservices", 1).get("StartTime").getAsString()));

        // reopened, the finished record reads each value beside its label
        AddSolidServiceActivity finished = Robolectric.buildActivity(AddSolidServiceActivity.class, service.getIntent()).setup().get();
        TestServer.waitFor(() -> ((TextView) finished.findViewById(R.id.et_generating_capacity)).getText().toString().equals("120"));
        TestServer.labelled(finished.findViewById(R.id.et_generating_capacity), finished.getString(R.string.as_label_generating_capacity));
    }
}
