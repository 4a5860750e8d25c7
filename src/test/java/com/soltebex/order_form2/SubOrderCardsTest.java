/*
 * Robolectric tests that drive the contract screens and their sub-order cards against the rule's
 * TestServer, whose in-memory store the screens read and write. Tests change the store first, then
 * log in and open screens with the OrderScreens helpers, and use TestServer.waitFor to wait until
 * the loaded views show up before tapping. Edit screens pass sub-orders, BOM rows and fundings to
 * one another through the NeedAddOrder singleton. Pressing btn_save_net sends that state to the
 * server, so the assertions after a save read the rows the store now keeps. The private helpers
 * share the setup and the lookups in the store.
 */
package com.soltebex.order_form2;

import static com.soltebex.order_form2.OrderScreens.headed;
import static com.soltebex.order_form2.OrderScreens.intent;
import static com.soltebex.order_form2.OrderScreens.open;
import static com.soltebex.order_form2.OrderScreens.recyclerRow;
import static com.soltebex.order_form2.OrderScreens.started;
import static com.soltebex.order_form2.OrderScreens.tap;
import static com.soltebex.order_form2.OrderScreens.text;
import static com.soltebex.order_form2.OrderScreens.type;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.google.gson.JsonObject;
import com.soltebex.A8.dherss.R;
import com.soltebex.common.view.ProgressHUD;
import com.soltebex.common.view.TitleEditView;
import com.soltebex.order_form2.bean.Funding;
import com.soltebex.order_form2.bean.NeedAddOrder;
import com.soltebex.order_form2.view.activity.AddMoneyPlanActivity;
import com.soltebex.order_form2.view.activity.AddOrderActivity;
import com.soltebex.order_form2.view.activity.AddOrderActivity2;
import com.soltebex.order_form2.view.activity.AddSubDesignActivity2;
import com.soltebex.order_form2.view.activity.AddSubOrderActivity;
import com.soltebex.order_form2.view.activity.BomSubOrderEditActivity;
import com.soltebex.order_form2.view.activity.BrandListActivity;
import com.soltebex.order_form2.view.activity.PartModelListActivity;
import com.soltebex.order_form2.view.activity.PartNameListActivity;
import com.soltebex.order_form2.view.activity.ShowOrderApprovalActivity;
import com.soltebex.order_form2.view.activity.ShowSubDesignActivity2;
import com.soltebex.order_form2.view.activity.ShowSubOrderActivity;
import com.soltebex.server.BackendServer;
import com.soltebex.testsupport.TestServer;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import java.util.List;

/**
 * The sub-order cards of a contract (jobs 7, 9, 10, 11 and 25): shown from the contract screen, edited from the
 * contract edit screens (BOM, payment plan), and the older part lists (job 13).
 */
@RunWith(RobolectricTestRunner.class)
public class SubOrderCardsTest {
    /**
     * Tests change this server's store before a screen opens, so the screen loads the changed
     * rows. Handlers swapped with on() also run here.
     */
    @Rule
    public TestServer server = new TestServer();

    /** The draft contract 1 with its sub-order card, as the contract screen's edit menu opens it. */
    private static AddOrderActivity2 editContract() {
        // Logging in comes before the push screen, because that screen loads contract 1 from the
        // server.
        TestServer.loginAsAdmin();
        ShowOrderApprovalActivity show = ContractScreensTest.fromPush(1);
        // The submit-approval button becomes visible only after the contract has loaded, so
        // waiting on it ensures that the menu action acts on a loaded screen.
        TestServer.waitFor(() -> show.findViewById(R.id.btn_submit_approval).getVisibility() == View.VISIBLE);
        OrderScreens.menu(show, R.id.action_submit_again);
        AddOrderActivity2 edit = open(AddOrderActivity2.class, started(show));
        // The method returns only once NeedAddOrder holds exactly one sub-order and the BOM row
        // exists. Callers can then tap ll_bom or the sub-order brief at once.
        TestServer.waitFor(() -> NeedAddOrder.getInstance().getSubOrderSize() == 1 && edit.findViewById(R.id.ll_bom) != null);
        return edit;
    }

    private static List<JsonObject> kept(String collection) {
        // The store's rows for OrderFormId 4, which is the sub-order that contract 1 loads. Tests
        // read them after a save to see what the save wrote.
        return TestServer.server().store.where(collection, "OrderFormId", 4);
    }

    @Test
    public void contractScreenShowsTheSubOrderAndItsBom() {
        // PowerFactor is set on the kept sub-order before the screen loads it, so that the 0.8 can
        // later be seen on the sub-order screen.
        TestServer.server().store.get("orderforms", 4).addProperty("PowerFactor", 0.8);
        TestServer.loginAsAdmin();
        ShowOrderApprovalActivity show = open(ShowOrderApprovalActivity.class, intent(ShowOrderApprovalActivity.class).putExtra("order_id", 1));
        // The condition waits for both the brief card and the BOM count text. The count reads one
        // row because the store holds a single design for this sub-order.
        TestServer.waitFor(() -> show.findViewById(R.id.rl_sub_order_brief) != null
                && "1条BOM信息".equals(text(show.findViewById(R.id.ll_bom), R.id.tv_bom)));
        // The total is looked up beside tv_money_hint through their shared parent, and it must
        // carry the 合同金额 label.
        TestServer.labelled(((View) show.findViewById(R.id.tv_money_hint).getParent()).findViewById(R.id.tv_total_money), "合同金额");

        // Tapping the brief makes the contract screen start ShowSubOrderActivity. started returns
        // that intent, and open builds the activity from it.
        tap(show.findViewById(R.id.rl_sub_order_brief));
        ShowSubOrderActivity subOrder = open(ShowSubOrderActivity.class, started(show));
        TestServer.waitFor(() -> "500kW 发电机组".equals(text(subOrder.findViewById(R.id.et_product_name), R.id.et_product_name)));
        TestServer.labelled(subOrder.findViewById(R.id.tv_total_money), "合同金额");
        headed(subOrder.findViewById(R.id.tv_deposit_date), "计划日期");
        assertEquals("0.8", text(subOrder.findViewById(R.id.tev_power_factor), R.id.tev_power_factor));

        // The BOM row is tapped on the contract screen, not on the sub-order screen, so
        // started(show) yields the BOM screen's intent.
        tap(show.findViewById(R.id.ll_bom));
        ShowSubDesignActivity2 bom = open(ShowSubDesignActivity2.class, started(show));
        TestServer.waitFor(() -> bom.findViewById(R.id.tv_part_name) != null);
        assertEquals("发动机", text(bom.findViewById(R.id.tv_part_name), R.id.tv_part_name));
    }

    @Test
    public void subOrderShownAgainWithoutPicturesLeavesNoPicture() {
        // One attached image URL on the test server means that the picture grid should show
        // exactly one child.
        TestServer.server().store.get("orderforms", 4).addProperty("AttachedImages", TestServer.server().baseUrl() + "upload/sign.png");
        TestServer.loginAsAdmin();
        ShowOrderApprovalActivity show = open(ShowOrderApprovalActivity.class, intent(ShowOrderApprovalActivity.class).putExtra("order_id", 1));
        TestServer.waitFor(() -> show.findViewById(R.id.rl_sub_order_brief) != null);
        tap(show.findViewById(R.id.rl_sub_order_brief));
        Intent opened = started(show);
        ShowSubOrderActivity subOrder = open(ShowSubOrderActivity.class, opened);
        android.widget.GridView pictures = subOrder.findViewById(R.id.gv_picture);
        // The test waits until the single picture is laid out and its Glide load has ended.
        // Clearing the pictures later then does not race a load still in flight.
        TestServer.waitFor(() -> pictures.getChildCount() == 1 && !pictures.isLayoutRequested() && done(pictures.getChildAt(0).findViewById(R.id.iv_avatar)));

        // The SubOrder taken from the launching intent loses its image URLs and is put back in
        // NeedAddOrder at the same position, 0 by default. showLocalSubOrder then redraws from
        // that local copy.
        com.soltebex.order_form2.bean.SubOrder plain = opened.getParcelableExtra("subOrder");
        plain.setAttachedImagesUrlsArrays(null);
        NeedAddOrder.getInstance().putSubOrder(opened.getIntExtra("subOrder_position", 0), plain);
        subOrder.showLocalSubOrder();
        // Idling the main looper runs the updates that were posted before the grid's children are
        // counted.
        shadowOf(android.os.Looper.getMainLooper()).idle();
        assertEquals(0, pictures.getChildCount());
    }

    /** Whether the picture's load has ended (shown or failed). */
    private static boolean done(View picture) {
        // Glide keeps the request as the view's tag under this key. A null tag means no load has
        // started, and that counts as not done.
        com.bumptech.glide.request.Request load = (com.bumptech.glide.request.Request) picture.getTag(com.bumptech.glide.R.id.glide_custom_view_target_tag);
        return load != null && (load.isComplete() || load.isFailed());
    }

    @Test
    public void bomRowEditedAndAddedOnTheBomScreenAreSavedWithTheContract() {
        // Loads the draft contract and its one sub-order through the edit menu.
        AddOrderActivity2 edit = editContract();
        TestServer.labelled(edit.findViewById(R.id.tv_customer), "客户");
        tap(edit.findViewById(R.id.ll_bom));
        BomSubOrderEditActivity bom = open(BomSubOrderEditActivity.class, started(edit));
        // The tap opens a quantity dialog, where the value then typed replaces the first row's 2
        // with 4.
        tap(bom.findViewById(R.id.tv_edit)); // the first row's, its quantity 2
        ((TitleEditView) OrderScreens.inDialog(R.id.tv_design_number)).setText("4");
        OrderScreens.confirm();
        // The add action opens AddSubDesignActivity2 for a new BOM row. pickPart chooses its name,
        // brand and model in order.
        OrderScreens.menu(bom, R.id.action_add);
        AddSubDesignActivity2 row = open(AddSubDesignActivity2.class, started(bom));
        OrderScreens.pickPart(row, "发电机", "示例电机", "GF-M2");
        type(row, R.id.tv_design_number, "2");
        tap(row.findViewById(R.id.btn_submit));
        // Submitting finishes the row screen, and key 0's list grows from 1 row to 2: the edited
        // row and the added one.
        assertTrue(row.isFinishing());
        assertEquals(2, NeedAddOrder.getInstance().getSubDesignListByKey(0).size());

        // started(edit) takes the intent launched after the save. By then the designs are in the
        // store, in list order.
        tap(edit.findViewById(R.id.btn_save_net));
        started(edit);
        assertEquals(2, kept("designs").size());
        // The first kept row is the edited one with quantity 4, and the second is the added GF-M2.
        assertEquals("4", kept("designs").get(0).get("OrderForDesignPartQuantity").getAsString());
        assertEquals("GF-M2", kept("designs").get(1).get("OrderForDesignPartModelAndNorm").getAsString());
    }

    @Test
    public void savedBomRowDeletedOnTheBomScreenIsGoneAfterSaving() {
        AddOrderActivity2 edit = editContract();
        tap(edit.findViewById(R.id.ll_bom));
        // The BOM screen starts from the contract edit, so it edits the sub-order's list held in
        // NeedAddOrder.
        BomSubOrderEditActivity bom = open(BomSubOrderEditActivity.class, started(edit));
        // the menu column's 操作 heading covers the 数量 heading it lies over; the 合计 row shows no 删除
        android.view.ViewGroup menus = (android.view.ViewGroup) ((android.view.ViewGroup) bom.findViewById(R.id.table_default_bom)).getChildAt(1);
        // Child 1 of the table is the menu column. Its first child spans the column's full width
        // and has a background, and its last child belongs to the total row.
        assertTrue(menus.getChildAt(0).getBackground() != null && menus.getChildAt(0).getWidth() == menus.getWidth());
        assertFalse(menus.getChildAt(menus.getChildCount() - 1).findViewById(R.id.tv_delete).isShown());
        tap(bom.findViewById(R.id.tv_delete)); // the one row the server holds
        tap(edit.findViewById(R.id.btn_save_net));
        // After the save, the contract screen opens and reloads. With the one design deleted from
        // the store, it shows 0条BOM信息.
        ShowOrderApprovalActivity show = open(ShowOrderApprovalActivity.class, started(edit));
        assertTrue(kept("designs").isEmpty());
        TestServer.waitFor(() -> show.findViewById(R.id.ll_bom) != null && "0条BOM信息".equals(text(show.findViewById(R.id.ll_bom), R.id.tv_bom)));
    }

    @Test
    public void bomScreenShowsTheTotalPriceInItsTotalRow() {
        // Design 3 gets a unit cost of 1500. Its stored quantity of 2 gives the total that is
        // checked below.
        TestServer.server().store.get("designs", 3).addProperty("OrderForDesignPartModelAndNormRecommendCost", 1500);
        AddOrderActivity2 edit = editContract();
        tap(edit.findViewById(R.id.ll_bom));
        BomSubOrderEditActivity bom = open(BomSubOrderEditActivity.class, started(edit));
        // Child 0 of the table is the data column. Its last child is the total row that holds
        // tv_total_price.
        android.view.ViewGroup rows = (android.view.ViewGroup) ((android.view.ViewGroup) bom.findViewById(R.id.table_default_bom)).getChildAt(0);
        assertEquals("3000.00", text(rows.getChildAt(rows.getChildCount() - 1), R.id.tv_total_price)); // 2 x 1500
    }

    @Test
    public void editedSubOrderKeepsItsPowerFactor() {
        TestServer.server().store.get("orderforms", 4).addProperty("PowerFactor", 0.8);
        AddOrderActivity2 edit = editContract();
        tap(edit.findViewById(R.id.rl_sub_order_brief));
        AddSubOrderActivity sub = open(AddSubOrderActivity.class, started(edit));
        // The sub-order edit screen shows the power factor that the contract loaded.
        assertEquals("0.8", text(sub.findViewById(R.id.tev_power_factor), R.id.tev_power_factor));
        // Typing content changes the sub-order, and btn_next hands it back to NeedAddOrder before
        // the contract is saved.
        type(sub, R.id.et_sub_order_content, "加装静音箱");
        tap(sub.findViewById(R.id.btn_next));
        tap(edit.findViewById(R.id.btn_save_net));
        started(edit);
        // The saved sub-order row still carries 0.8, compared within 0.001.
        assertEquals(0.8, kept("orderforms").get(0).get("PowerFactor").getAsDouble(), 0.001);
    }

    @Test
    public void contractWhoseSubOrderHasNoBomNorPlanIsSaved() {
        // Every design of sub-order 4 is deleted by its OrderForDepartForDesignId before the
        // contract loads, which leaves the sub-order without a BOM.
        for (JsonObject row : TestServer.server().store.where("designs", "OrderFormId", 4)) {
            TestServer.server().store.delete("designs", row.get("OrderForDepartForDesignId").getAsLong());
        }
        AddOrderActivity2 edit = editContract();
        tap(edit.findViewById(R.id.btn_save_net));
        Intent shown = started(edit);
        // A save with an empty BOM and no plan still leads to the contract screen rather than
        // stopping on the edit screen.
        assertEquals(ShowOrderApprovalActivity.class.getName(), shown.getComponent().getClassName());
        // the contract below the edit (and after an approval, the contract itself) takes the intent and reloads
        TestServer.singleTask(shown.getComponent());
    }

    @Test
    public void paymentPlanSplitsTheMoneyAndIsSavedWithTheContract() {
        AddOrderActivity2 edit = editContract();
        // a sub-order screen opened and left: its default BOM stays behind, but no sub-order goes with it
        tap(edit.findViewById(R.id.ll_add_sub_order));
        AddSubOrderActivity left = open(AddSubOrderActivity.class, started(edit));
        // The new sub-order screen puts a default BOM at key 1. Waiting for it before pressing
        // back makes the left-behind list exist during the save.
        TestServer.waitFor(() -> NeedAddOrder.getInstance().getSubDesignListByKey(1) != null);
        left.onBackPressed();

        // The money row opens AddMoneyPlanActivity; the assertion on the intent's class checks
        // that before the screen is built.
        tap(edit.findViewById(R.id.ll_money));
        Intent planned = started(edit);
        assertEquals(AddMoneyPlanActivity.class.getName(), planned.getComponent().getClassName());
        AddMoneyPlanActivity plan = open(AddMoneyPlanActivity.class, planned);
        type(plan, R.id.tev_deposit_per, "30");
        // 30% giving 240000.0 means the plan splits a total of 800000, since 800000 × 0.3 =
        // 240000. The 20% delivery share below is then 160000.
        assertEquals("240000.0", text(plan.findViewById(R.id.tv_deposit), R.id.tv_deposit));
        TestServer.labelled(plan.findViewById(R.id.tv_total_money), "合同金额");
        TestServer.labelled(plan.findViewById(R.id.tv_total_money_remain_percent), "剩余比例");
        headed(plan.findViewById(R.id.tv_deposit), "金额");
        type(plan, R.id.tev_deliver_per, "20"); // under the row's first title, 发货前付款
        tap(plan.findViewById(R.id.btn_submit));
        // After submitting, the first funding of the first list is the deposit, of type 1.
        List<Funding> fundings = NeedAddOrder.getInstance().getFundingListArr().get(0);
        assertEquals(1, fundings.get(0).getType());

        tap(edit.findViewById(R.id.btn_save_net));
        started(edit);
        // Type 1 holds the deposit at 30% and type 2 the 20% paid before delivery. There is no
        // type 3, because the switch was never turned.
        assertEquals(240000, typed(kept("fundings"), 1).get("Money").getAsDouble(), 0.01);
        assertEquals("30", typed(kept("fundings"), 1).get("MoneyPercentage").getAsString());
        assertEquals(160000, typed(kept("fundings"), 2).get("Money").getAsDouble(), 0.01);
        assertNull(typed(kept("fundings"), 3));
    }

    @Test
    public void deliveryPaymentTurnedToAfterDeliveryReplacesTheKeptOne() {
        // A kept type-2 funding at 20% for sub-order 4 is seeded before the contract loads, so the
        // plan screen starts with it.
        JsonObject before = new JsonObject(); // 发货前付款 20%, kept with the sub-order
        before.addProperty("OrderFormId", 4);
        before.addProperty("Type", 2);
        before.addProperty("Money", "160000");
        before.addProperty("MoneyPercentage", "20");
        before.addProperty("PlanArriveTime", "2024-05-01");
        TestServer.server().store.add("fundings", before);
        AddOrderActivity2 edit = editContract();
        tap(edit.findViewById(R.id.ll_money));
        AddMoneyPlanActivity plan = open(AddMoneyPlanActivity.class, started(edit));
        tap(plan.findViewById(R.id.iv_switch)); // the delivery row turns to 发货后付款
        tap(plan.findViewById(R.id.btn_submit));

        tap(edit.findViewById(R.id.btn_save_net));
        started(edit);
        // After the switch, the save leaves no type-2 row, and the same 20% is kept as type 3.
        assertNull(typed(kept("fundings"), 2));
        assertEquals("20", typed(kept("fundings"), 3).get("MoneyPercentage").getAsString());
    }

    @Test
    public void percentageOfOnlyAPointCountsAsNone() {
        // Opens the plan screen from the contract edit with the sub-order that editContract
        // loaded.
        AddOrderActivity2 edit = editContract();
        tap(edit.findViewById(R.id.ll_money));
        AddMoneyPlanActivity plan = open(AddMoneyPlanActivity.class, started(edit));
        type(plan, R.id.tev_deposit_per, "30");
        // A lone "." counts as 0%, so the remainder is 100 − 30 − 0 = 70.0%.
        type(plan, R.id.tev_deliver_per, ".");
        assertEquals("70.0%", text(plan.findViewById(R.id.tv_total_money_remain_percent), R.id.tv_total_money_remain_percent));
    }

    /** The funding of the type among those kept, or null. */
    private static JsonObject typed(List<JsonObject> fundings, int type) {
        // Every funding is scanned and the last match is kept, so with duplicates the last one of
        // that type wins. An empty list or no match gives null. Each funding must carry a Type.
        JsonObject found = null;
        for (JsonObject funding : fundings) {
            found = funding.get("Type").getAsInt() == type ? funding : found;
        }
        return found;
    }

    @Test
    public void subOrderAddedWithItsDepartmentsIsSavedWithTheContract() {
        // older is the kept sub-order. The assertions at the end check its fields after the new
        // sub-order is saved.
        JsonObject older = TestServer.server().store.get("orderforms", 4);
        older.addProperty("CopyForDesignDepartmentStrings", ""); // a sub-order kept without its design department
        AddOrderActivity2 edit = editContract();
        tap(edit.findViewById(R.id.ll_add_sub_order));
        AddSubOrderActivity sub = open(AddSubOrderActivity.class, started(edit));
        // The test waits for the new sub-order's default BOM at key 1 before filling the form.
        TestServer.waitFor(() -> NeedAddOrder.getInstance().getSubDesignListByKey(1) != null);
        type(sub, R.id.et_product_name, "300kW 发电机组");
        type(sub, R.id.et_model_specifications, "GF-300");
        type(sub, R.id.et_product_number, "1");
        OrderScreens.pickDate(sub.findViewById(R.id.tv_order_time), 2024, 7, 15);
        type(sub, R.id.et_money, "100000");
        OrderScreens.pickDepartments(sub, "管理部");
        tap(sub.findViewById(R.id.ll_add_money_plan));
        // The plan is opened from the sub-order screen, so it splits that sub-order's 100000
        // rather than the contract's total.
        AddMoneyPlanActivity plan = open(AddMoneyPlanActivity.class, started(sub));
        type(plan, R.id.tev_deposit_per, "30");
        tap(plan.findViewById(R.id.iv_switch)); // the delivery row turns to 发货后付款
        type(plan, R.id.tev_deliver_per, "20");
        tap(plan.findViewById(R.id.btn_submit));
        // btn_next finishes the sub-order screen and hands the sub-order, with its plan, back to
        // the contract edit.
        tap(sub.findViewById(R.id.btn_next));
        assertTrue(sub.isFinishing());

        tap(edit.findViewById(R.id.btn_save_net));
        started(edit);
        // Index 0 is the sub-order that was already kept, and index 1 is the one just added.
        List<JsonObject> forms = TestServer.server().store.where("orderforms", "OrderContractId", 1);
        assertEquals("300kW 发电机组", forms.get(1).get("OrderFormProduct").getAsString());
        assertEquals("2024-07-15", forms.get(1).get("DueTime").getAsString());
        assertEquals(100000, forms.get(1).get("Money").getAsDouble(), 0.01);
        List<JsonObject> fundings = TestServer.server().store.where("fundings", "OrderFormId", forms.get(1).get("OrderFormId"));
        // 30% of 100000 gives the 30000 deposit. The switched 20% is kept as type 3 with 20000,
        // and no type 2 remains.
        assertEquals(30000, typed(fundings, 1).get("Money").getAsDouble(), 0.01);
        assertEquals(20000, typed(fundings, 3).get("Money").getAsDouble(), 0.01);
        assertNull(typed(fundings, 2));
        // The department picked with pickDepartments is stored as "1".
        assertEquals("1", forms.get(1).get("CopyForDepartmentForOnSiteStrings").getAsString());
        // The sub-order that was already kept still has an empty design department, an empty
        // content and its earlier due date.
        assertEquals("", older.get("CopyForDesignDepartmentStrings").getAsString());
        assertEquals("", older.get("OrderFormContent").getAsString());
        assertEquals("2024-06-30", older.get("DueTime").getAsString());
    }

    @Test
    public void warrantyCardDialogOpenedBeforeARotationReturnsTheFunding() {
        TestServer.loginAsAdmin();
        // An ActivityController is used here because the test needs recreate(). The intent comes
        // from the third push of the helper.
        ActivityController<ShowOrderApprovalActivity> show = Robolectric.buildActivity(ShowOrderApprovalActivity.class,
                OrderScreens.delivered(SubOrderDetailTest.push(51, 2, 0)[2])).setup();
        TabLayout tabs = show.get().findViewById(R.id.tab_layout);
        // The test waits for three tabs before selecting the tab at index 2.
        TestServer.waitFor(() -> tabs.getTabCount() == 3);
        ViewPager cards = show.get().findViewById(R.id.vp_sub_order);
        OrderScreens.tab(tabs, cards, 2);
        View card = null;
        // The loop keeps the last card whose number contains HT-2024-002-3. If none matches, card
        // stays null.
        for (int i = 0; i < cards.getChildCount(); i++) {
            card = text(cards.getChildAt(i), R.id.tv_number).contains("HT-2024-002-3") ? cards.getChildAt(i) : card;
        }
        tap(card.findViewById(R.id.btn_add_money));
        // The screen is recreated while the warranty dialog is open. Filling the dialog afterwards
        // must still return the money to funding 2.
        show.recreate();
        OrderScreens.returnWarranty("质保金", "50000");
        TestServer.waitFor(() -> OrderScreens.kept("fundings", 2).get("IsWarrantyBack").getAsBoolean());
        // The return is recorded against sub-order 3.
        assertEquals(3, TestServer.server().store.list("warrantybacks").get(0).get("OrderFormId").getAsInt());
    }

    @Test
    public void warrantyMoneyIsReturnedFromTheSubOrderCard() {
        TestServer.loginAsAdmin();
        ShowOrderApprovalActivity show = ContractScreensTest.fromPush(2);
        TabLayout tabs = show.findViewById(R.id.tab_layout);
        TestServer.waitFor(() -> tabs.getTabCount() == 3);
        ViewPager cards = show.findViewById(R.id.vp_sub_order);
        OrderScreens.tab(tabs, cards, 2);
        View card = null;
        for (int i = 0; i < cards.getChildCount(); i++) {
            card = text(cards.getChildAt(i), R.id.tv_number).contains("HT-2024-002-3") ? cards.getChildAt(i) : card;
        }
        // The card's total is shown with the Double's one decimal, as 1000000.0.
        assertEquals("1000000.0", text(card, R.id.tv_total_money));
        tap(card.findViewById(R.id.btn_add_money));
        OrderScreens.returnWarranty("质保金", "50000");
        TestServer.waitFor(() -> OrderScreens.kept("fundings", 2).get("IsWarrantyBack").getAsBoolean());
        assertEquals(3, TestServer.server().store.list("warrantybacks").get(0).get("OrderFormId").getAsInt());
        // the contract on screen reloads and shows the money returned
        TestServer.waitFor(() -> show.findViewById(R.id.tv_warranty_back_money).isShown() && "50000".equals(text(show.findViewById(R.id.tv_warranty_back_money), R.id.tv_warranty_back_money)));
        // A second screen opened from the same push loads the contract again from the store and
        // must show the same 50000.
        ShowOrderApprovalActivity shown = ContractScreensTest.fromPush(2);
        View back = shown.findViewById(R.id.tv_warranty_back_money);
        TestServer.waitFor(() -> back.getVisibility() == View.VISIBLE && "50000".equals(text(back, R.id.tv_warranty_back_money)));
        // The detail icon opens a dialog. Its first row lists the card's number and the returned
        // money.
        tap(shown.findViewById(R.id.iv_warranty_detail));
        View listed = recyclerRow(OrderScreens.inDialog(R.id.rv_warranty), 0);
        assertEquals("HT-2024-002-3", text(listed, R.id.tv_no));
        assertEquals("50000", text(listed, R.id.tv_money));
    }

    @Test
    public void listVariantEditsTheContractAndItsSubOrders() {
        TestServer.loginAsAdmin();
        // The older list variant of the edit screen, opened for contract 1.
        AddOrderActivity edit = open(AddOrderActivity.class, intent(AddOrderActivity.class).putExtra("order_id", 1));
        // The wait ends only when the contract number has loaded and the sub-order form exists,
        // because the save needs both.
        TestServer.waitFor(() -> "HT-2024-001".equals(text(edit.findViewById(R.id.et_order_customer_number), R.id.et_order_customer_number))
                && edit.findViewById(R.id.et_product_name) != null);
        type(edit, R.id.et_order_content, "500kW 发电机组一台");
        tap(edit.findViewById(R.id.btn_save_net));
        // The save starts the next screen with the same order_id, 1.
        Intent shown = started(edit);
        assertEquals(1, shown.getIntExtra("order_id", 0));
        assertEquals("500kW 发电机组一台", TestServer.server().store.get("contracts", 1).get("OrderContractContent").getAsString());
        // The contract content is stored on the contract, and the sub-order keeps its number
        // HT-2024-001-1.
        assertEquals("HT-2024-001-1", kept("orderforms").get(0).get("OrderFormCustomNumber").getAsString());
    }

    @Test
    public void listVariantSavesAgainAfterTheFirstSaveFailed() {
        TestServer.loginAsAdmin();
        // The real handler is kept so that the replacement can forward to it after the first call.
        BackendServer.Handler editor = TestServer.server().handler("Api/Order/EditOrderFormForContract");
        boolean[] failed = new boolean[1];
        // The one-element array is a flag that the lambda can change. Only the first call throws,
        // and later calls reach the real handler.
        TestServer.server().on("Api/Order/EditOrderFormForContract", r -> {
            if (!failed[0]) {
                failed[0] = true;
                throw new IllegalStateException("服务器繁忙"); // the server answers 500
            }
            return editor.handle(r);
        });
        AddOrderActivity edit = open(AddOrderActivity.class, intent(AddOrderActivity.class).putExtra("order_id", 1));
        TestServer.waitFor(() -> "HT-2024-001".equals(text(edit.findViewById(R.id.et_order_customer_number), R.id.et_order_customer_number))
                && edit.findViewById(R.id.et_product_name) != null);
        tap(edit.findViewById(R.id.btn_save_net));
        // The test waits until the failed call has happened and no ProgressHUD is still showing,
        // which means the request has ended.
        TestServer.waitFor(() -> failed[0] && ShadowDialog.getShownDialogs().stream().noneMatch(d -> d instanceof ProgressHUD && d.isShowing()));
        // After the failed save, no screen was started.
        assertNull(shadowOf(edit).peekNextStartedActivity());

        tap(edit.findViewById(R.id.btn_save_net));
        // The second tap saves through the real handler and moves on with order_id 1.
        assertEquals(1, started(edit).getIntExtra("order_id", 0));
    }

    @Test
    public void listVariantSendsNoSubOrderForAContractTheServerRefused() {
        TestServer.loginAsAdmin();
        BackendServer.Handler adder = TestServer.server().handler("Api/Order/AddOrderFormForContract");
        // Counts the calls to the add-sub-order endpoint and still forwards each call to the real
        // handler.
        int[] sent = new int[1];
        TestServer.server().on("Api/Order/AddOrderFormForContract", r -> {
            sent[0]++;
            return adder.handle(r);
        });
        AddOrderActivity add = open(AddOrderActivity.class, intent(AddOrderActivity.class));
        TitleEditView number = add.findViewById(R.id.et_order_customer_number);
        // The wait ends once the new contract's number field has been filled and the sub-order
        // form exists. Clearing the number then makes the server refuse the contract.
        TestServer.waitFor(() -> !number.getText().isEmpty() && add.findViewById(R.id.et_product_name) != null);
        number.setText(""); // the server asks for a contract number
        type(add, R.id.tv_order_time, "2025-01-31");
        View subOrder = add.findViewById(R.id.fl_sub_order);
        type(add, R.id.et_product_name, "200kW 发电机组");
        type(add, R.id.et_model_specifications, "GF-200");
        type(add, R.id.et_product_number, "2");
        ((TitleEditView) subOrder.findViewById(R.id.tv_order_time)).setText("2025-01-15");
        OrderScreens.pickDepartments(add, "服务部");
        tap(add.findViewById(R.id.btn_save_net));
        // A HUD must have shown and none may still be showing, so the contract request has
        // finished.
        TestServer.waitFor(() -> ShadowDialog.getShownDialogs().stream().anyMatch(d -> d instanceof ProgressHUD)
                && ShadowDialog.getShownDialogs().stream().noneMatch(d -> d instanceof ProgressHUD && d.isShowing()));
        // With the contract refused, no sub-order was sent and the add screen stays open.
        assertEquals(0, sent[0]);
        assertFalse(add.isFinishing());
    }

    @Test
    public void partListsHandBackTheChosenNameBrandAndModel() {
        TestServer.loginAsAdmin();
        PartNameListActivity names = open(PartNameListActivity.class, intent(PartNameListActivity.class));
        // Tapping the second name row returns OrderPartNameId 2 as the result.
        tap(recyclerRow(names.findViewById(R.id.rv_content), 1));
        assertEquals(2, shadowOf(names).getResultIntent().getLongExtra("OrderPartNameId", 0));

        // The brand list for name 2 loads one row, and tapping it sets RESULT_OK.
        BrandListActivity brands = open(BrandListActivity.class, intent(BrandListActivity.class).putExtra("OrderPartNameId", 2));
        RecyclerView brandRows = brands.findViewById(R.id.rv_content);
        TestServer.waitFor(() -> brandRows.getAdapter().getItemCount() == 1);
        tap(recyclerRow(brandRows, 0));
        assertEquals(Activity.RESULT_OK, shadowOf(brands).getResultCode());

        // The model list for brand 1 loads one row, named D500-A.
        PartModelListActivity models = open(PartModelListActivity.class, intent(PartModelListActivity.class).putExtra("OrderPartBrandId", 1));
        RecyclerView modelRows = models.findViewById(R.id.rv_content);
        TestServer.waitFor(() -> modelRows.getAdapter().getItemCount() == 1);
        assertEquals("D500-A", text(recyclerRow(modelRows, 0), R.id.tv_name));
    }
}
