/*
 * Opens each department's screens from a sub-order detail, drives them with the OrderScreens
 * helpers and checks the records the TestServer store keeps. The private helpers build on one
 * another. detailOf logs in and opens a detail, and openFrom taps one of the detail's buttons and
 * opens the screen that tap started. addFor does the same and also picks an equipment by serial
 * number. completeOnDetail confirms a done button on a fresh detail and waits for the order form's
 * flag. The equipment tests follow sub-order 3, where equipmentStatus reaches 1 after manufacture,
 * 2 and 3 through quality, 4 and 5 through logistics and receipt, and 6 to 8 through on-site
 * service and the warranty's return. Other tests rebuild a screen with recreate, pause and stop,
 * or newIntent, then check that an open dialog, a picked value or a reload still works.
 */
package com.soltebex.order_form2;

import static com.soltebex.order_form2.OrderScreens.confirm;
import static com.soltebex.order_form2.OrderScreens.equipmentStatus;
import static com.soltebex.order_form2.OrderScreens.inDialog;
import static com.soltebex.order_form2.OrderScreens.kept;
import static com.soltebex.order_form2.OrderScreens.menu;
import static com.soltebex.order_form2.OrderScreens.open;
import static com.soltebex.order_form2.OrderScreens.pick;
import static com.soltebex.order_form2.OrderScreens.recyclerRow;
import static com.soltebex.order_form2.OrderScreens.started;
import static com.soltebex.order_form2.OrderScreens.tap;
import static com.soltebex.order_form2.OrderScreens.text;
import static com.soltebex.order_form2.OrderScreens.type;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.graphics.Rect;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.GridView;

import com.google.gson.JsonObject;
import com.soltebex.A8.dherss.R;
import com.soltebex.common.view.TitleEditView;
import com.soltebex.order_form2.view.activity.AddDesignActivity;
import com.soltebex.order_form2.view.activity.AddLogisticActivity;
import com.soltebex.order_form2.view.activity.AddManufactureActivity;
import com.soltebex.order_form2.view.activity.AddOnsiteActivity;
import com.soltebex.order_form2.view.activity.AddPurchaseActivity;
import com.soltebex.order_form2.view.activity.AddQualityActivity;
import com.soltebex.order_form2.view.activity.EquipmentLifeCycleActivity;
import com.soltebex.order_form2.view.activity.LogisticListActivity;
import com.soltebex.order_form2.view.activity.ManufactureFilterListActivity;
import com.soltebex.order_form2.view.activity.ManufactureListActivity;
import com.soltebex.order_form2.view.activity.OnSiteListActivity;
import com.soltebex.order_form2.view.activity.PurchaseListActivity;
import com.soltebex.order_form2.view.activity.QualityListActivity;
import com.soltebex.order_form2.view.activity.ShowDesignActivity;
import com.soltebex.order_form2.view.activity.ShowLogisticActivity;
import com.soltebex.order_form2.view.activity.ShowOnSiteActivity;
import com.soltebex.order_form2.view.activity.ShowPurchaseActivity;
import com.soltebex.order_form2.view.activity.ShowQualityActivity;
import com.soltebex.order_form2.view.activity.ShowSubOrderDetailActivity;
import com.soltebex.testsupport.TestServer;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.util.Collections;
import java.util.List;

/**
 * The departments' work on an order form, each started from its section of the sub-order detail (jobs 12 and 17 to
 * 24): design with its parts, purchase with arrivals, manufacture, the equipment's life cycle, quality, logistics with
 * receipt and on-site service with its warranty.
 */
@RunWith(RobolectricTestRunner.class)
public class DepartmentScreensTest {
    @Rule
    public TestServer server = new TestServer();

    /**
     * Logs in before opening the detail, so each test that starts here runs as admin; tests that
     * open a screen directly log in themselves.
     */
    private static ShowSubOrderDetailActivity detailOf(int orderFormId) {
        TestServer.loginAsAdmin();
        return SubOrderDetailTest.detail(orderFormId);
    }

    /** The screen that a button of the detail starts. */
    private static <T extends Activity> T openFrom(ShowSubOrderDetailActivity detail, int button, Class<T> screen) {
        // The returned screen is built from the intent the detail started for this button, so that
        // intent must start a screen of type T.
        tap(detail.findViewById(button));
        return open(screen, started(detail));
    }

    /** A department's add screen for sub-order 3 with the equipment picked from its list. */
    private static <T extends Activity> T addFor(ShowSubOrderDetailActivity detail, int button, Class<T> screen, String equipment) {
        // Tapping the serial number box opens the equipment list, and pick ticks the given serial
        // number in it.
        T add = openFrom(detail, button, screen);
        OrderScreens.tapBox(add.findViewById(R.id.et_serial_number));
        pick(add, equipment);
        return add;
    }

    /** Taps a button once a reply has shown it, and confirms the dialog it opens. */
    private static void confirmWith(View button) {
        // The wait is needed because these buttons stay hidden until a reply reveals them.
        TestServer.waitFor(() -> button.getVisibility() == View.VISIBLE);
        tap(button);
        confirm();
    }

    /** A department's work marked done with its button on the sub-order detail. */
    private static void completeOnDetail(int orderFormId, int button, String flag) {
        // A new detail is opened on each call, so the button reflects the order form's current
        // state rather than that of a screen opened earlier.
        confirmWith(SubOrderDetailTest.detail(orderFormId).findViewById(button));
        // Only the presence of the flag key is checked, not its value.
        TestServer.waitFor(() -> kept("orderforms", orderFormId).has(flag));
    }

    @Test
    public void designIsWrittenWithPickedPartsAndThenCompleted() {
        AddDesignActivity add = openFrom(detailOf(1), R.id.btn_order_add_design, AddDesignActivity.class);
        type(add, R.id.et_design_content, "300kW 机组设计");
        // The picked name, brand and model are kept as the part's three fields, which are asserted
        // below joined with spaces.
        OrderScreens.pickPart(add, "发电机", "示例电机", "GF-M2");
        type(add, R.id.tv_design_number, "1");
        tap(add.findViewById(R.id.btn_submit));

        // Submitting starts ShowDesignActivity, and its design_id extra locates the stored design
        // content.
        Intent shown = started(add);
        assertEquals(ShowDesignActivity.class.getName(), shown.getComponent().getClassName());
        // an edit from the record's menu returns to the record below it (onNewIntent reloads it), closing the edit
        TestServer.singleTask(shown.getComponent());
        JsonObject design = kept("designcontents", shown.getIntExtra("design_id", 0));
        assertEquals("300kW 机组设计", design.get("OrderForDesignContentDetail").getAsString());
        List<JsonObject> parts = TestServer.server().store.where("designs", "OrderForDepartmentForDesignContentId", design.get("OrderForDepartmentForDesignContentId"));
        assertEquals("发电机 示例电机 GF-M2", parts.get(0).get("OrderForDesignPartName").getAsString() + " "
                + parts.get(0).get("OrderForDesignPartBrand").getAsString() + " " + parts.get(0).get("OrderForDesignPartModelAndNorm").getAsString());
        // Three copies of the same uploaded picture's URL are joined with ';' into one field
        // value.
        String pictures = String.join(";", Collections.nCopies(3, TestServer.server().baseUrl() + "upload/sign.png"));
        design.addProperty("DesignImages", pictures); // the shown design with three pictures of each kind
        design.addProperty("DesignForClientImages", pictures);
        ShowDesignActivity view = open(ShowDesignActivity.class, shown);
        // The check asks for at least three cells, since each picture fills one and the grid may
        // hold more.
        TestServer.waitFor(() -> ((GridView) view.findViewById(R.id.gv_customer_picture)).getCount() >= 3);
        // The sub-design area must be on screen, and the edit button's visible rectangle must be
        // as tall as the button itself, so no part of the button is hidden.
        assertTrue(view.findViewById(R.id.fl_sub_design).getGlobalVisibleRect(new Rect()));
        View edit = view.findViewById(R.id.btn_edit);
        Rect seen = new Rect();
        assertTrue(edit.getGlobalVisibleRect(seen) && seen.height() == edit.getHeight());

        // Marking the design done sets DesignOk on order form 1.
        completeOnDetail(1, R.id.tv_design_done, "DesignOk");
    }

    @Test
    public void purchaseIsAddedForADesignPartWithItsArrivalAndThenCompleted() {
        PurchaseListActivity list = openFrom(detailOf(2), R.id.btn_order_add_purchase, PurchaseListActivity.class);
        // The add view can only be found once the list has built it.
        TestServer.waitFor(() -> list.findViewById(R.id.tv_add) != null);
        tap(list.findViewById(R.id.tv_add));

        // Grants the location, storage and phone-state permissions before the add screen is built
        // from the intent the list started.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION,
                Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_PHONE_STATE);
        AddPurchaseActivity add = open(AddPurchaseActivity.class, started(list));
        type(add, R.id.et_number, "2");
        type(add, R.id.et_content, "发动机采购");
        type(add, R.id.tv_end_time, "2024-03-01");
        type(add, R.id.et_remark, "备注");
        type(add, R.id.et_purchase_remark, "采购备注");
        type(add, R.id.et_customer_remark, "客户备注");
        tap(add.findViewById(R.id.btn_complete));
        Intent shown = started(add);
        assertEquals(ShowPurchaseActivity.class.getName(), shown.getComponent().getClassName());
        // The purchase is tied to design 1, and its three remarks are kept in three separate
        // fields.
        JsonObject purchase = kept("purchases", shown.getIntExtra("purchase_id", 0));
        assertEquals(1, purchase.get("OrderForDepartForDesignId").getAsInt());
        assertEquals("备注 采购备注 客户备注", purchase.get("Remark").getAsString() + " " + purchase.get("OrderForDepartRemark").getAsString()
                + " " + purchase.get("OrderForDepartForClientRemark").getAsString());

        ShowPurchaseActivity show = open(ShowPurchaseActivity.class, shown);
        // The arrival dialog takes a quantity of 2, and exactly one arrival record is then kept.
        tap(show.findViewById(R.id.iv_add_arrive_record));
        ((TitleEditView) inDialog(R.id.tev_number)).setText("2");
        confirm();
        TestServer.waitFor(() -> TestServer.server().store.list("arrivals").size() == 1);

        // edited from the record's menu, it still buys the design's part
        menu(show, R.id.action_submit_again);
        AddPurchaseActivity edit = open(AddPurchaseActivity.class, started(show));
        // The save waits until the old content has loaded, so the edit sends the record as it was
        // and the design link can be checked afterwards.
        TestServer.waitFor(() -> "发动机采购".equals(text(edit.getWindow().getDecorView(), R.id.et_content)));
        tap(edit.findViewById(R.id.btn_complete));
        // the saved edit goes back to the record it came from, which reloads, not to a new one over it
        TestServer.singleTask(started(edit).getComponent());
        // Read back through the record's own OrderForDepartId, the purchase still points at design
        // 1.
        assertEquals(1, kept("purchases", purchase.get("OrderForDepartId").getAsLong()).get("OrderForDepartForDesignId").getAsInt());

        // Completing the purchase sets PurchaseOk on order form 2.
        completeOnDetail(2, R.id.tv_purchase_done, "PurchaseOk");
    }

    @Test
    public void equipmentIsManufacturedListedAndSubmitted() {
        ShowSubOrderDetailActivity detail = detailOf(3);
        AddManufactureActivity add = openFrom(detail, R.id.btn_order_add_manufacture, AddManufactureActivity.class);
        TestServer.labelled(add.findViewById(R.id.et_collector_token), "所属采集器");
        // a submitted equipment's row shows its serial number beside 复制, and its arrow opens the rest
        View submitted = OrderScreens.row(add.findViewById(R.id.lv_manufacture), 1, 0);
        // A positive width shows that the serial number box is laid out in the row rather than
        // squeezed out.
        assertTrue(submitted.findViewById(R.id.et_number).getWidth() > 0);
        tap(submitted.findViewById(R.id.iv_collapsing));
        type(add, R.id.et_serial_number, "SN-0006");
        type(add, R.id.et_date, "2024-04-06");
        // The commit asks for confirmation; once it is confirmed, the store holds six manufacture
        // records with the new one last.
        tap(add.findViewById(R.id.btn_commit));
        confirm();
        TestServer.waitFor(() -> TestServer.server().store.list("manufactures").size() == 6);
        // The part name is set on the new record even though the form never typed it.
        assertEquals("500kW 发电机组", TestServer.server().store.list("manufactures").get(5).get("OrderForManufacturePartName").getAsString());
        // an edit, as a list row's edit starts it, keeps the record's collector token
        kept("manufactures", 1).addProperty("CollectorToken", "TOKEN0002");
        // The edit screen is opened directly with the sub-order and manufacture ids, as a list
        // row's edit would open it, and is saved only once SN-0001 has loaded.
        AddManufactureActivity edit = open(AddManufactureActivity.class, OrderScreens.intent(AddManufactureActivity.class)
                .putExtra("sub_order_id", 3).putExtra("manufacture_id", 1));
        TestServer.waitFor(() -> "SN-0001".equals(text(edit.getWindow().getDecorView(), R.id.et_serial_number)));
        tap(edit.findViewById(R.id.btn_commit));
        confirm();
        TestServer.waitFor(edit::isFinishing);
        // The collector token set on the stored record survives the save.
        assertEquals("TOKEN0002", kept("manufactures", 1).get("CollectorToken").getAsString());

        ManufactureFilterListActivity list = openFrom(detail, R.id.btn_show_manufacture_list, ManufactureFilterListActivity.class);
        RecyclerView rows = list.findViewById(R.id.rv_sub_equipment);
        // All six records must appear as rows before the list is inspected.
        TestServer.waitFor(() -> rows.getAdapter().getItemCount() == 6);
        assertTrue(recyclerRow(rows, 0).findViewById(R.id.et_number).getWidth() > 0);
        // the in-progress row's edit and delete say what they do; a finger on the word edits
        TestServer.labelled(recyclerRow(rows, 0).findViewById(R.id.iv_delete), "删除");
        TestServer.labelled(recyclerRow(rows, 0).findViewById(R.id.iv_edit), "编辑");
        // Using touch rather than tap checks that a finger on the icon reaches the edit, which
        // starts AddManufactureActivity.
        TestServer.touch(recyclerRow(rows, 0).findViewById(R.id.iv_edit));
        assertEquals(AddManufactureActivity.class.getName(), OrderScreens.startedClass(list));
        View submit = list.findViewById(R.id.btn_submit);
        TestServer.waitFor(() -> submit.getVisibility() == View.VISIBLE);
        tap(submit);
        // One submit moves every equipment to status 1, as checked for equipment 6 and 1, and
        // hides the button.
        TestServer.waitFor(() -> equipmentStatus(6) == 1 && submit.getVisibility() == View.GONE);
        assertEquals(1, equipmentStatus(1));

        // The fifth row opens the life cycle of SN-0005, which shows its on-site section and its
        // warranty status text.
        tap(recyclerRow(rows, 4));
        Intent life = started(list);
        assertEquals(EquipmentLifeCycleActivity.class.getName(), life.getComponent().getClassName());
        EquipmentLifeCycleActivity cycle = open(EquipmentLifeCycleActivity.class, life);
        TestServer.waitFor(() -> "SN-0005".equals(text(cycle.findViewById(R.id.et_number), R.id.et_number)));
        assertEquals(View.VISIBLE, cycle.findViewById(R.id.ll_sub_on_site).getVisibility());
        assertEquals("创建时间", ((TitleEditView) cycle.findViewById(R.id.et_on_site_create_time)).getTitle());
        assertEquals("质保中", text(cycle.findViewById(R.id.et_status), R.id.et_status));
        // after the submit (which resets the filter) 筛选 opens the panel; the status is followed by the picked time once, however often 确定 is pressed
        assertEquals("筛选条件：生产中2024-01-01 ~ 至今", OrderScreens.filteredTwice(list, R.id.rb_manufacture_product, 2024, 1, 1));
    }

    @Test
    public void productListSubmitShowsTheEquipmentManufactured() {
        TestServer.loginAsAdmin();
        // Opened with only sub_order_id 3, the product list first shows equipment 1 as "生产中".
        ManufactureListActivity list = open(ManufactureListActivity.class, OrderScreens.intent(ManufactureListActivity.class).putExtra("sub_order_id", 3));
        RecyclerView rows = list.findViewById(R.id.rv_manufacture);
        assertEquals("生产中", text(recyclerRow(rows, 0), R.id.et_status));
        tap(list.findViewById(R.id.btn_submit));
        confirm();
        // After the confirmed submit, equipment 1 reaches status 1, its row text changes to
        // "生产完成", and the submit button is hidden.
        TestServer.waitFor(() -> equipmentStatus(1) == 1 && "生产完成".equals(text(recyclerRow(rows, 0), R.id.et_status)));
        assertEquals(View.GONE, list.findViewById(R.id.btn_submit).getVisibility());
    }

    @Test
    public void qualityIsCheckedForAManufacturedEquipmentAndFinished() {
        ShowSubOrderDetailActivity detail = detailOf(3);
        AddQualityActivity add = addFor(detail, R.id.btn_order_add_quality, AddQualityActivity.class, "SN-0002");
        // unticked again in the picker, its number leaves the form, so 提交 asks for one rather than crash
        OrderScreens.tapBox(add.findViewById(R.id.et_serial_number));
        pick(add, "SN-0002");
        tap(add.findViewById(R.id.btn_commit));
        // With the serial number unticked, the commit saves nothing and the box stays empty.
        assertEquals("", text(add.getWindow().getDecorView(), R.id.et_serial_number));
        OrderScreens.tapBox(add.findViewById(R.id.et_serial_number));
        pick(add, "SN-0002");
        // The check is given a date, the agree choice and a signature, and the signature dialog is
        // confirmed before the commit.
        OrderScreens.pickDate(add.findViewById(R.id.et_date), 2024, 4, 11);
        tap(add.findViewById(R.id.rd_agree));
        tap(add.findViewById(R.id.sgv).findViewById(R.id.ll_signature));
        confirm();
        tap(add.findViewById(R.id.btn_commit));
        // The saved check finishes the form and moves equipment 2 to status 2.
        TestServer.waitFor(() -> add.isFinishing() && equipmentStatus(2) == 2);
        // the record's edit returns to it (onNewIntent reloads it) rather than over it
        TestServer.singleTask(new android.content.ComponentName(RuntimeEnvironment.getApplication(), ShowQualityActivity.class));
        // the record opened after it shows the signature loaded back (the error icon is square)
        android.widget.ImageView sign = open(ShowQualityActivity.class, started(add)).findViewById(R.id.sgv).findViewById(R.id.iv_signature);
        TestServer.waitFor(() -> sign.getDrawable() instanceof android.graphics.drawable.BitmapDrawable
                && sign.getDrawable().getIntrinsicWidth() > sign.getDrawable().getIntrinsicHeight());

        QualityListActivity list = openFrom(detail, R.id.btn_quality_show, QualityListActivity.class);
        // The list's part-finish button, once confirmed, moves equipment 2 from status 2 to 3.
        confirmWith(list.findViewById(R.id.btn_part_finish));
        TestServer.waitFor(() -> equipmentStatus(2) == 3);
    }

    @Test
    public void logisticsCarryACheckedEquipmentUntilItsReceipt() {
        ShowSubOrderDetailActivity detail = detailOf(3);
        AddLogisticActivity add = addFor(detail, R.id.btn_order_add_logistic, AddLogisticActivity.class, "SN-0003");
        OrderScreens.tapBox(add.findViewById(R.id.tv_logistic_type)); // 其他 takes a typed type, its box says so
        tap(inDialog(R.id.rd_other));
        android.widget.EditText other = inDialog(R.id.et_other_type);
        assertEquals("请输入物流方式", String.valueOf(other.getHint()));
        other.setText("公路");
        confirm();
        type(add, R.id.tv_logistic_time, "2024-05-01");
        type(add, R.id.et_logistic_number, "WL-0002");
        tap(add.findViewById(R.id.btn_logistic_submit));
        // The submit finishes the form and moves equipment 3 to status 4, and the record is kept
        // as logistics 2.
        TestServer.waitFor(() -> add.isFinishing() && equipmentStatus(3) == 4);
        assertEquals("WL-0002", kept("logistics", 2).get("OrderForLogisticsNumber").getAsString());
        // The department name is set on the record without being typed on the form.
        assertEquals("管理部", kept("logistics", 2).get("DepartmentName").getAsString());

        LogisticListActivity list = openFrom(detail, R.id.btn_logistic_show, LogisticListActivity.class);
        // its row's edit shows this record (not the sub-order's first) and saves its company back
        kept("logistics", 2).addProperty("LogisticsCompanyId", 1);
        tap(OrderScreens.row(list.findViewById(R.id.lv_logistic), 2, 1).findViewById(R.id.tv_edit));
        AddLogisticActivity edit = open(AddLogisticActivity.class, started(list));
        // The save waits until the number has loaded, so the edit cannot send an empty form.
        TestServer.waitFor(() -> !text(edit.getWindow().getDecorView(), R.id.et_logistic_number).isEmpty());
        tap(edit.findViewById(R.id.btn_logistic_submit));
        TestServer.waitFor(edit::isFinishing);
        assertEquals("WL-0002", kept("logistics", 2).get("OrderForLogisticsNumber").getAsString());
        assertEquals(1, kept("logistics", 2).get("LogisticsCompanyId").getAsInt());
        View row = OrderScreens.row(list.findViewById(R.id.lv_logistic), 2, 1);
        // The row of a record not yet received shows the completed button, and its dialog takes
        // the real arrival time.
        assertEquals(View.VISIBLE, row.findViewById(R.id.tv_completed).getVisibility());
        tap(row.findViewById(R.id.tv_completed));
        ((TitleEditView) inDialog(R.id.tev_arrive_time)).setText("2024-05-03");
        confirm();
        // Confirming the receipt moves equipment 3 to status 5 and stores the typed date on the
        // record.
        TestServer.waitFor(() -> equipmentStatus(3) == 5);
        assertEquals("2024-05-03", kept("logistics", 2).get("LogisticsRealArrivalTime").getAsString());
        ShowLogisticActivity show = open(ShowLogisticActivity.class, OrderScreens.intent(ShowLogisticActivity.class).putExtra("logistic_id", 2).putExtra("sub_order_id", 3));
        // The show screen then displays the same arrival date.
        TestServer.waitFor(() -> "2024-05-03".equals(text(show.findViewById(R.id.tev_arrive_time), R.id.tev_arrive_time)));
        // the record's edit returns to it (onNewIntent reloads it) rather than over it
        TestServer.singleTask(show.getComponentName());
    }

    @Test
    public void logisticListCountsTheUnfinishedApartFromTheFinished() {
        LogisticListActivity list = openFrom(detailOf(3), R.id.btn_logistic_show, LogisticListActivity.class);
        // of the six sets two have been received, four not
        TestServer.waitFor(() -> text(list.getWindow().getDecorView(), R.id.tv_logistic_number).contains("已完成2"));
        String counts = text(list.getWindow().getDecorView(), R.id.tv_logistic_number);
        // The counts text doubles as the failure message, so a mismatch shows what the list
        // displayed.
        assertTrue(counts, counts.contains("未完成4 已完成2"));
    }

    @Test
    public void logisticReceiptOpenedBeforeARotationIsStillSent() {
        ShowSubOrderDetailActivity detail = detailOf(3);
        kept("logistics", 1).remove("LogisticsRealArrivalTime"); // still on its way
        tap(detail.findViewById(R.id.btn_logistic_show));
        // Built through a controller from the intent the detail started, so the list can be
        // recreated while the receipt dialog is open.
        ActivityController<LogisticListActivity> list = Robolectric.buildActivity(LogisticListActivity.class, OrderScreens.delivered(started(detail))).setup();
        tap(OrderScreens.row(list.get().findViewById(R.id.lv_logistic), 1, 0).findViewById(R.id.tv_completed));
        // The dialog is opened before the recreate and filled in after it, and the confirm must
        // still update logistics record 1.
        list.recreate();
        ((TitleEditView) inDialog(R.id.tev_arrive_time)).setText("2024-05-03");
        confirm();
        TestServer.waitFor(() -> kept("logistics", 1).has("LogisticsRealArrivalTime"));
        assertEquals("2024-05-03", kept("logistics", 1).get("LogisticsRealArrivalTime").getAsString());
    }

    @Test
    public void purchaseArrivalOpenedBeforeARotationIsStillRecorded() {
        TestServer.loginAsAdmin();
        ActivityController<ShowPurchaseActivity> show = Robolectric.buildActivity(ShowPurchaseActivity.class,
                OrderScreens.delivered(OrderScreens.intent(ShowPurchaseActivity.class).putExtra("purchase_id", 1).putExtra("sub_order_id", 3))).setup();
        tap(show.get().findViewById(R.id.iv_add_arrive_record));
        // Recreated with the arrival dialog open, the screen must still keep the arrival against
        // purchase 1.
        show.recreate();
        ((TitleEditView) inDialog(R.id.tev_number)).setText("2");
        confirm();
        TestServer.waitFor(() -> TestServer.server().store.list("arrivals").size() == 1);
        assertEquals(1, TestServer.server().store.list("arrivals").get(0).get("OrderForDepartId").getAsInt());
    }

    @Test
    public void onSiteServiceStartsTheWarrantyWhichIsThenReturned() {
        ShowSubOrderDetailActivity detail = detailOf(3);
        AddOnsiteActivity add = addFor(detail, R.id.btn_order_add_on_site, AddOnsiteActivity.class, "SN-0004");
        type(add, R.id.tv_on_site_time, "2024-05-10 09:00");
        TestServer.labelled(add.findViewById(R.id.tv_address), "地址");
        type(add, R.id.tv_warranty_due_time, "2026-05-10");
        type(add, R.id.et_warranty_reminder_days_time, "30");
        tap(add.findViewById(R.id.ll_engineer_signature));
        // The engineer signature dialog is saved straight away with its save button.
        tap(inDialog(R.id.btn_savepicture));
        tap(add.findViewById(R.id.btn_submit));
        // The submit finishes the form and moves equipment 4 to status 6; the kept signature path
        // starts with the engineer images folder.
        TestServer.waitFor(() -> add.isFinishing() && equipmentStatus(4) == 6);
        assertTrue(kept("onsites", 2).get("OrderForOnSiteSigns").getAsString().startsWith("../../Images/OrderForOnSite/engineer"));
        // the record's edit returns to it (onNewIntent reloads it) rather than over it
        TestServer.singleTask(new android.content.ComponentName(RuntimeEnvironment.getApplication(), ShowOnSiteActivity.class));

        OnSiteListActivity list = openFrom(detail, R.id.btn_on_site_show, OnSiteListActivity.class);
        // Submitting the on-site list moves equipment 4 to status 7.
        confirmWith(list.findViewById(R.id.btn_submit));
        TestServer.waitFor(() -> equipmentStatus(4) == 7);

        View first = OrderScreens.row(list.findViewById(R.id.lv_onsite), 2, 0);
        // Completing the warranty from this row moves equipment 5 to status 8.
        tap(first.findViewById(R.id.btn_on_site_complete));
        confirm();
        TestServer.waitFor(() -> equipmentStatus(5) == 8);
        // the returned warranty's button leaves its row once the list reloads
        TestServer.waitFor(() -> OrderScreens.row(list.findViewById(R.id.lv_onsite), 2, 0).findViewById(R.id.btn_on_site_complete).getVisibility() == View.GONE);
        // The warranty due date typed on the form is kept at the start of the stored value.
        assertTrue(kept("onsites", 2).get("WarrantyDueTime").getAsString().startsWith("2026-05-10"));
        ShowOnSiteActivity show = open(ShowOnSiteActivity.class, OrderScreens.intent(ShowOnSiteActivity.class).putExtra("onsite_id", 1).putExtra("sub_order_id", 3));
        // Record 1 shows its stored address, and the test checks the label given to that field.
        TestServer.waitFor(() -> "示例医院".equals(text(show.findViewById(R.id.et_address), R.id.et_address)));
        TestServer.labelled(show.findViewById(R.id.et_address), "地址");
    }

    @Test
    public void onSiteTimePickedBeforeTheEquipmentIsKept() {
        ShowSubOrderDetailActivity detail = detailOf(3);
        tap(detail.findViewById(R.id.btn_order_add_on_site));
        // Built through a controller so the form can be paused and stopped while the equipment
        // list covers it.
        ActivityController<AddOnsiteActivity> form = Robolectric.buildActivity(AddOnsiteActivity.class, OrderScreens.delivered(started(detail))).setup();
        AddOnsiteActivity add = form.get();
        type(add, R.id.tv_on_site_time, "2024-05-10 09:00");
        OrderScreens.tapBox(add.findViewById(R.id.et_serial_number));
        form.pause().stop(); // the equipment list covers the form
        pick(add, "SN-0004");
        // After restart and resume, the submit must still carry the time typed before the pick.
        form.restart().resume();
        tap(add.findViewById(R.id.btn_submit));
        TestServer.waitFor(add::isFinishing);
        assertTrue(kept("onsites", 2).get("OrderForOnSiteTime").getAsString().startsWith("2024-05-10 09:00"));
    }

    @Test
    public void designPartGivenAnotherNameDropsTheOldModelsCost() {
        TestServer.loginAsAdmin();
        // Giving design 1 a recommended cost makes the edit first show its price as "1500.0".
        kept("designs", 1).addProperty("OrderForDesignPartModelAndNormRecommendCost", 1500);
        AddDesignActivity edit = open(AddDesignActivity.class, OrderScreens.intent(AddDesignActivity.class)
                .putExtra("design_id", 1).putExtra("sub_order_id", 2));
        TestServer.waitFor(() -> edit.findViewById(R.id.tv_price) != null && "1500.0".equals(text(edit.findViewById(R.id.tv_price), R.id.tv_price)));
        OrderScreens.tapBox(edit.findViewById(R.id.tv_design_name));
        pick(edit, "发电机");
        // Picking another part name resets the price to "0.0".
        assertEquals("0.0", text(edit.findViewById(R.id.tv_price), R.id.tv_price));
    }

    @Test
    public void designWithoutPartsIsSavedAndShown() {
        TestServer.loginAsAdmin();
        // Order form 2 is given DesignOk false before the design is edited.
        kept("orderforms", 2).addProperty("DesignOk", false);
        TestServer.server().store.delete("designs", 1); // the design's only part
        AddDesignActivity edit = open(AddDesignActivity.class, OrderScreens.intent(AddDesignActivity.class)
                .putExtra("design_id", 1).putExtra("sub_order_id", 2));
        // The wait needs both the loaded content and the absence of a part name view, which is the
        // form's state for a design without parts.
        TestServer.waitFor(() -> "400kW 机组设计".equals(text(edit.findViewById(R.id.et_design_content), R.id.et_design_content))
                && edit.findViewById(R.id.tv_design_name) == null);
        type(edit, R.id.et_design_content, "400kW 机组设计 二版");
        tap(edit.findViewById(R.id.btn_submit));
        // Saving still starts ShowDesignActivity and keeps the changed content.
        assertEquals(ShowDesignActivity.class.getName(), started(edit).getComponent().getClassName());
        assertEquals("400kW 机组设计 二版", kept("designcontents", 1).get("OrderForDesignContentDetail").getAsString());
    }

    @Test
    public void onSiteRecordReloadedForANewIntentShowsEachPictureOnce() {
        TestServer.loginAsAdmin();
        // Record 1 is given exactly one picture URL.
        kept("onsites", 1).addProperty("OrderForOnSiteImages", TestServer.server().baseUrl() + "upload/sign.png");
        Intent record = OrderScreens.intent(ShowOnSiteActivity.class).putExtra("onsite_id", 1).putExtra("sub_order_id", 3);
        ActivityController<ShowOnSiteActivity> screen = Robolectric.buildActivity(ShowOnSiteActivity.class, OrderScreens.delivered(record)).setup();
        GridView pictures = screen.get().findViewById(R.id.gv_on_site_picture);
        TestServer.waitFor(() -> pictures.getCount() == 2); // the picture and the grid's last cell
        // The changed address makes the reload visible, and the grid count staying at 2 shows that
        // the pictures were replaced rather than appended.
        kept("onsites", 1).addProperty("Address", "示例工厂");
        screen.newIntent(OrderScreens.delivered(record));
        TestServer.waitFor(() -> "示例工厂".equals(text(screen.get().findViewById(R.id.et_address), R.id.et_address)));
        assertEquals(2, pictures.getCount());
    }
}
