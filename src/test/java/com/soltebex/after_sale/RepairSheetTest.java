/*
 * These tests drive the repair-sheet list, detail and add/edit screens under Robolectric and check
 * what the TestServer rule's in-process backend kept. Each test logs in, builds a screen, then
 * acts through the Screens helpers click, type and confirm. Because screens work asynchronously,
 * TestServer.waitFor polls until the expected state appears. Store records are read back as copies
 * through kept and status. Any seeding of store records or swapping of a handler happens before
 * the screen is built, because each screen loads its data during setup.
 */
package com.soltebex.after_sale;

import static com.soltebex.after_sale.Screens.click;
import static com.soltebex.after_sale.Screens.confirm;
import static com.soltebex.after_sale.Screens.kept;
import static com.soltebex.after_sale.Screens.status;
import static com.soltebex.after_sale.Screens.type;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.soltebex.A8.dherss.R;
import com.soltebex.after_sale.activity.Add_BaoXiuActivity;
import com.soltebex.after_sale.activity.BaoXiuDetailActivity;
import com.soltebex.after_sale.activity.BaoXiuListActivity;
import com.soltebex.common.bean.UserInfo;
import com.soltebex.server.BackendServer;
import com.soltebex.testsupport.TestServer;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;

@RunWith(RobolectricTestRunner.class)
public class RepairSheetTest {
    /**
     * JUnit builds a new test instance for every test method, so each test gets its own server and
     * store. The counts and ids below, such as four sheets and a new id of 5, come from that fresh
     * seed.
     */
    @Rule
    public TestServer server = new TestServer();

    /**
     * Returns only once the adapter holds the 4 seeded sheets, so later clicks never act on a list
     * that is still empty.
     */
    private static BaoXiuListActivity openList() {
        BaoXiuListActivity list = Robolectric.buildActivity(BaoXiuListActivity.class).setup().get();
        RecyclerView rows = list.findViewById(R.id.lv_form);
        TestServer.waitFor(() -> rows.getAdapter().getItemCount() == 4);
        return list;
    }

    /**
     * The sheet id travels as an int extra under "baoxiu_id". A non-empty sheet number is the sign
     * that the detail load has been bound to the views.
     */
    private static BaoXiuDetailActivity openDetail(int sheetId) {
        Intent intent = new Intent().putExtra("baoxiu_id", sheetId);
        BaoXiuDetailActivity detail = Robolectric.buildActivity(BaoXiuDetailActivity.class, intent).setup().get();
        TestServer.waitFor(() -> ((TextView) detail.findViewById(R.id.tv_sheet_number)).length() > 0);
        return detail;
    }

    @Test
    public void listFiltersByTypeAndOpensTheTappedSheet() {
        TestServer.loginAsAdmin();
        BaoXiuListActivity list = openList();
        RecyclerView rows = list.findViewById(R.id.lv_form);

        // The test waits for both the adapter count and the laid-out child count to reach 1,
        // because getChildAt(0) stays null until the row has actually been laid out.
        click(list, R.id.rd_budan);
        TestServer.waitFor(() -> rows.getAdapter().getItemCount() == 1 && rows.getChildCount() == 1);
        click(rows.getChildAt(0));

        // Tapping the row only records the started Intent, and that Intent must carry sheet id 2.
        Intent opened = shadowOf(list).getNextStartedActivity();
        assertEquals(BaoXiuDetailActivity.class.getName(), opened.getComponent().getClassName());
        assertEquals(2, opened.getIntExtra("baoxiu_id", -1));
    }

    @Test
    public void adminSavesTheCompanyPosition() {
        TestServer.loginAsAdmin();
        Screens.locateAt("23.13", "113.26", "广州市示例路1号");
        BaoXiuListActivity list = openList();

        click(list, R.id.tv_right1);
        // The btn_location tap is followed by two confirms. dialog() returns the last AlertDialog
        // still showing, so the first confirm answers the newest dialog and the second answers the
        // one tv_right1 opened.
        click(Screens.dialog().findViewById(R.id.btn_location));
        confirm();
        confirm();

        // kept returns null until position 1 exists, so the wait ends as soon as the save has been
        // stored.
        TestServer.waitFor(() -> kept("positions", 1) != null);
        assertEquals("广州市示例路1号", kept("positions", 1).get("Address").getAsString());
    }

    @Test
    public void newRepairSheetIsSubmittedWithItsEquipment() {
        TestServer.loginAsAdmin();
        Add_BaoXiuActivity add = Robolectric.buildActivity(Add_BaoXiuActivity.class).setup().get();
        type(add, R.id.et_baoxiuren, "陈先生");
        type(add, R.id.et_baoxiuren_phone, "13700000009");
        type(add, R.id.et_xianchangren, "周师傅");
        type(add, R.id.et_fault_description, "无法启动;");
        type(add, R.id.et_address, "广州市示例路9号");

        click(add, R.id.tv_right);

        TestServer.waitFor(add::isFinishing);
        // Id 5 follows the four seeded sheets. The new sheet must be stored with Status 7.
        JsonObject sheet = kept("repairsheets", 5);
        assertEquals("陈先生", sheet.get("RepairPersonName").getAsString());
        assertEquals(7, sheet.get("Status").getAsInt());
        // Exactly one equipment record must point at the new sheet.
        assertEquals(1, TestServer.server().store.where("repairequipments", "RepairSheetId", 5).size());
    }

    @Test
    public void acceptedSheetIsEditedKeepingItsPhotos() {
        // an accepted sheet with a photo, and a faulty part with one, kept where the uploads are served
        String photo = TestServer.server().baseUrl() + "upload/sheet/front.jpg";
        // The sheet is changed in place inside the store, before login and before the detail
        // opens, so the first load already sees Status 0 and the photo.
        JsonObject sheet = TestServer.server().store.get("repairsheets", 1);
        sheet.addProperty("Status", 0);
        sheet.add("ImageUrlArrays", new JsonArray());
        sheet.getAsJsonArray("ImageUrlArrays").add(photo);
        JsonObject part = new JsonObject();
        part.addProperty("RepairSheetId", 1);
        part.addProperty("Name", "发动机");
        // The part gets a deep copy, so its image array and the sheet's image array are separate
        // objects in the store.
        part.add("ImageUrlArray", sheet.getAsJsonArray("ImageUrlArrays").deepCopy());
        TestServer.server().store.add("repairequipments", part);
        TestServer.loginAsAdmin();
        BaoXiuDetailActivity detail = openDetail(1);
        TestServer.labelled(detail.findViewById(R.id.et_baoxiuren), detail.getString(R.string.as_label_baoxiuren));
        TestServer.labelled(detail.findViewById(R.id.et_name), detail.getString(R.string.as_label_fault_pieces));
        // the detail fills no 部门 (单位 names it), so no empty 部门： picker stands there
        assertFalse(detail.findViewById(R.id.tv_department).isShown());

        click(detail, R.id.tv_right);
        // started waits for the Intent that tapping tv_right launched and builds the edit screen
        // from it, just as the app made it.
        Add_BaoXiuActivity edit = Screens.started(detail, Add_BaoXiuActivity.class);
        TestServer.labelled(edit.findViewById(R.id.et_remark), edit.getString(R.string.as_label_remark));
        type(edit, R.id.et_remark, "已核实");
        click(edit, R.id.tv_right);

        TestServer.waitFor(edit::isFinishing);
        assertEquals("已核实", kept("repairsheets", 1).get("Remark").getAsString());
        // Editing must leave the accepted status at 0.
        assertEquals(0, status("repairsheets", 1));
        assertEquals(photo, kept("repairsheets", 1).getAsJsonArray("ImageUrlArrays").get(0).getAsString());
        // The part's id is read from the same object after store.add, so the add has filled it in
        // there. Both photo URLs must come back unchanged after the save.
        assertEquals(photo, kept("repairequipments", part.get("RepairEquipmentId").getAsLong()).getAsJsonArray("ImageUrlArray").get(0).getAsString());
    }

    @Test
    public void aPartAddedWhileEditingIsCreated() {
        JsonObject part = new JsonObject();
        part.addProperty("RepairSheetId", 1);
        part.addProperty("Name", "发动机");
        TestServer.server().store.add("repairequipments", part);
        TestServer.loginAsAdmin();
        BaoXiuDetailActivity detail = openDetail(1);
        click(detail, R.id.tv_right);
        Add_BaoXiuActivity edit = Screens.started(detail, Add_BaoXiuActivity.class);

        android.view.View parts = edit.findViewById(R.id.repair_cud);
        // tv_add appends a row. Two children means the seeded part plus the new one, and the new
        // one is at index 1.
        click(parts.findViewById(R.id.tv_add));
        android.widget.ListView rows = parts.findViewById(R.id.lv_cud);
        TestServer.waitFor(() -> rows.getChildCount() == 2);
        TextView name = rows.getChildAt(1).findViewById(R.id.et_repair_equipment_name);
        assertTrue(name.isShown());
        name.setText("水泵");
        click(edit, R.id.tv_right);

        TestServer.waitFor(edit::isFinishing);
        // Two records for sheet 1 show that the new part was created while the seeded part was
        // kept.
        assertEquals(2, TestServer.server().store.where("repairequipments", "RepairSheetId", 1).size());
    }

    @Test
    public void managerAcceptsAndAssignsASheet() {
        TestServer.loginAsAdmin();
        BaoXiuDetailActivity detail = openDetail(1);

        // After the btn_shouli dialog is confirmed, the sheet's status must become 0.
        click(detail, R.id.btn_shouli);
        confirm();
        TestServer.waitFor(() -> status("repairsheets", 1) == 0);

        click(detail, R.id.btn_paigong);
        // The chooser screen is never built. Its result, a one-engineer list under "choselist", is
        // fed straight back to the detail screen, and then the following dialog is confirmed.
        Intent chooser = shadowOf(detail).getNextStartedActivity();
        UserInfo engineer = new UserInfo(2L);
        engineer.setDisplayName("李工");
        ArrayList<UserInfo> chosen = new ArrayList<>();
        chosen.add(engineer);
        shadowOf(detail).receiveResult(chooser, Activity.RESULT_OK, new Intent().putParcelableArrayListExtra("choselist", chosen));
        confirm();

        TestServer.waitFor(() -> status("repairsheets", 1) == 1);
    }

    @Test
    public void assignedWorkerTakesTheSheetAndArrives() {
        TestServer.loginAs("engineer");
        Screens.locateAt("23.10", "113.30", "广州市示例路1号");
        // The detail opens as the engineer, on sheet 3.
        BaoXiuDetailActivity detail = openDetail(3);

        click(detail, R.id.btn_jiedan);
        // Tapping the time field inside the btn_jiedan dialog opens another dialog. The first
        // confirm answers that newest one, and the second answers the btn_jiedan dialog.
        click(Screens.dialog().findViewById(R.id.et_weixiu_arrive_time));
        confirm();
        confirm();
        TestServer.waitFor(() -> status("repairsheets", 3) == 2);
        // tv_arrival_round appears only after the sheet has moved to status 2, so the test waits
        // for the view to exist before checking its label.
        TestServer.waitFor(() -> detail.findViewById(R.id.tv_arrival_round) != null);
        TestServer.labelled(detail.findViewById(R.id.tv_arrival_round), detail.getString(R.string.as_label_arrive_road));

        click(detail, R.id.btn_arrive);
        confirm();
        // The service log id is taken from the first log stored for sheet 3.
        long log = TestServer.server().store.first("servicelogs", "RepairSheetId", 3).get("RepairServiceId").getAsLong();
        TestServer.waitFor(() -> !kept("servicelogs", log).get("RealityTime").getAsString().isEmpty());
        // The address recorded on arrival must contain part of the address given to locateAt
        // above.
        assertTrue(kept("servicelogs", log).get("RepairAddress").getAsString().contains("示例路"));
    }

    @Test
    public void sheetWhoseReplyHasNoServiceListIsShown() {
        // Keeps the stock handler and wraps it, so the reply is the real one with "RepairServices"
        // stripped from Data. The wrapper must be installed before openDetail, because the load
        // runs during setup.
        BackendServer.Handler sheet = TestServer.server().handler("Api/Services/GetRepairSheet");
        TestServer.server().on("Api/Services/GetRepairSheet", r -> {
            JsonObject reply = (JsonObject) sheet.handle(r);
            reply.getAsJsonObject("Data").remove("RepairServices");
            return reply;
        });
        TestServer.loginAs("engineer");
        BaoXiuDetailActivity detail = openDetail(3);

        // Without the service list, tv_hint must stay hidden while btn_jiedan shows.
        assertFalse(detail.findViewById(R.id.tv_hint).isShown());
        assertTrue(detail.findViewById(R.id.btn_jiedan).isShown());
    }

    @Test
    public void onlyTheAssignedWorkerMayTakeASheetWhileTheManagerMayReassignIt() {
        TestServer.loginAsAdmin();
        BaoXiuDetailActivity detail = openDetail(3);
        // btn_chongxin_paigong becomes visible only once the load is done. For the admin,
        // btn_jiedan must then be GONE.
        TestServer.waitFor(() -> detail.findViewById(R.id.btn_chongxin_paigong).getVisibility() == android.view.View.VISIBLE);
        assertEquals(android.view.View.GONE, detail.findViewById(R.id.btn_jiedan).getVisibility());

        click(detail, R.id.btn_chongxin_paigong);
        Intent chooser = shadowOf(detail).getNextStartedActivity();
        ArrayList<UserInfo> chosen = new ArrayList<>();
        // Reassigns the sheet to user 1.
        chosen.add(new UserInfo(1L));
        shadowOf(detail).receiveResult(chooser, Activity.RESULT_OK, new Intent().putParcelableArrayListExtra("choselist", chosen));
        confirm();

        // The wait ends when sheet 3 has two process records, and the sheet must stay at status 1.
        TestServer.waitFor(() -> TestServer.server().store.where("repairprocess", "RepairSheetId", 3).size() == 2);
        assertEquals(1, status("repairsheets", 3));
    }

    @Test
    public void sheetWithoutFaultDescriptionIsNotSent() {
        TestServer.loginAsAdmin();
        Add_BaoXiuActivity add = Robolectric.buildActivity(Add_BaoXiuActivity.class).setup().get();
        type(add, R.id.et_baoxiuren, "陈先生");
        type(add, R.id.et_xianchangren, "周师傅");
        type(add, R.id.et_address, "广州市示例路9号");

        click(add, R.id.tv_right);

        // Without a fault description the submit sends nothing: the screen stays open and the
        // store still holds the 4 seeded sheets.
        assertEquals(false, add.isFinishing());
        assertEquals(4, TestServer.server().store.list("repairsheets").size());
    }
}
