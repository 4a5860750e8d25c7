/*
 * Walks the contract screens the way a user does under Robolectric, then checks the records the
 * TestServer store holds. The OrderScreens helpers do the work: they open each activity from the
 * intent the previous screen started, type into fields, tap views and confirm dialogs. The tests
 * cover several flows. A contract is created with one sub-order from the list's add menu, saved
 * and opened. Contract 1 goes from draft through submit, check and approval, and its screen is
 * reopened as a push opens it after each step. A rejected contract is resubmitted on a single
 * screen instance. Finally, the created list is searched, a draft is deleted, and an approved
 * contract keeps its delete entry hidden.
 */
package com.soltebex.order_form2;

import static com.soltebex.order_form2.OrderScreens.confirm;
import static com.soltebex.order_form2.OrderScreens.inDialog;
import static com.soltebex.order_form2.OrderScreens.intent;
import static com.soltebex.order_form2.OrderScreens.kept;
import static com.soltebex.order_form2.OrderScreens.open;
import static com.soltebex.order_form2.OrderScreens.started;
import static com.soltebex.order_form2.OrderScreens.tap;
import static com.soltebex.order_form2.OrderScreens.text;
import static com.soltebex.order_form2.OrderScreens.type;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.support.v4.app.Fragment;
import android.widget.EditText;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.google.gson.JsonObject;
import com.soltebex.A8.dherss.R;
import com.soltebex.common.view.TitleEditView;
import com.soltebex.order_form2.bean.NeedAddOrder;
import com.soltebex.order_form2.view.activity.AddOrderActivity2;
import com.soltebex.order_form2.view.activity.AddSubOrderActivity;
import com.soltebex.order_form2.view.activity.CreateFromListActivity;
import com.soltebex.order_form2.view.activity.ShowOrderApprovalActivity;
import com.soltebex.order_form2.view.fragment.ApprovalFragment;
import com.soltebex.order_form2.view.fragment.OrderCreateFilterFragment;
import com.soltebex.testsupport.TestServer;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.fakes.RoboMenu;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.List;

/** Order contracts (jobs 3 to 6 and 8): create one with a sub-order, list and open it, submit it, check and approve it, delete a draft. */
@RunWith(RobolectricTestRunner.class)
public class ContractScreensTest {
    @Rule
    public TestServer server = new TestServer();

    @Test
    public void newContractWithASubOrderIsKeptAsDraftWithItsBom() {
        // This class has no @Before method, so each test logs in itself before opening a screen.
        TestServer.loginAsAdmin();
        CreateFromListActivity list = open(CreateFromListActivity.class, intent(CreateFromListActivity.class));
        // The list's add menu item starts AddOrderActivity2, which is then built from the intent
        // the list started.
        OrderScreens.menu(list, R.id.action_add);
        AddOrderActivity2 add = open(AddOrderActivity2.class, started(list));
        TitleEditView number = add.findViewById(R.id.et_order_customer_number);
        // The contract number arrives already filled in, and the test waits for it because the
        // stored contract number and the sub-order number are both compared against its final
        // value.
        TestServer.waitFor(() -> !number.getText().isEmpty());
        type(add, R.id.et_order_content, "备用电源");
        type(add, R.id.tv_order_time, "2025-01-31");
        tap(add.findViewById(R.id.iv_customer_edit));
        type(add, R.id.et_customer_company, "示例工厂");
        type(add, R.id.et_customer_depart, "设备科");
        type(add, R.id.et_customer_user, "李工");
        tap(add.findViewById(R.id.ll_project));
        android.widget.ListView projects = inDialog(R.id.lv_project);
        // The clicked row's project is the one the show screen waits for below, "示例电站安装".
        projects.performItemClick(OrderScreens.row(projects, 1, 0), 0, 0);
        // the picked project's name stands apart from the 选择项目 prompt after it
        android.view.View picked = add.findViewById(R.id.tv_project);
        assertTrue(add.findViewById(R.id.tv_project_no_data).getLeft() > picked.getRight());

        tap(add.findViewById(R.id.ll_add_sub_order));
        AddSubOrderActivity sub = open(AddSubOrderActivity.class, started(add));
        // Typing waits until the shared NeedAddOrder instance holds the design list under key 0;
        // the saved sub-order later has two design records.
        TestServer.waitFor(() -> NeedAddOrder.getInstance().getSubDesignListByKey(0) != null);
        type(sub, R.id.et_product_name, "200kW 发电机组");
        type(sub, R.id.et_model_specifications, "GF-200");
        type(sub, R.id.et_product_number, "2");
        type(sub, R.id.tv_order_time, "2025-01-15");
        tap(sub.findViewById(R.id.btn_next));
        // The first tap on next, made before any department is picked, leaves the sub-order screen
        // open; only after pickDepartments does the second tap finish it.
        assertFalse(sub.isFinishing());
        OrderScreens.pickDepartments(sub, "服务部");
        tap(sub.findViewById(R.id.btn_next));
        assertTrue(sub.isFinishing());

        tap(add.findViewById(R.id.btn_save_net));
        // Saving starts the show screen, and its order_id extra is the id of the newly kept
        // contract.
        Intent shown = started(add);
        JsonObject contract = kept("contracts", shown.getIntExtra("order_id", 0));
        assertEquals(number.getText(), contract.get("OrderContractCustomNumber").getAsString());
        // Status 0 marks the contract as saved but not submitted.
        assertEquals(0, contract.get("Status").getAsInt());
        assertEquals("示例工厂", contract.get("Client").getAsString());
        ShowOrderApprovalActivity show = open(ShowOrderApprovalActivity.class, shown);
        TestServer.waitFor(() -> "示例电站安装".equals(text(show.findViewById(R.id.et_order_project), R.id.et_order_project)));
        List<JsonObject> forms = TestServer.server().store.where("orderforms", "OrderContractId", contract.get("OrderContractId"));
        assertEquals("200kW 发电机组", forms.get(0).get("OrderFormProduct").getAsString());
        // The first sub-order's number is the contract number followed by "-1".
        assertEquals(number.getText() + "-1", forms.get(0).get("OrderFormCustomNumber").getAsString());
        assertEquals("2", forms.get(0).get("CopyForDepartmentForOnSiteStrings").getAsString());
        assertEquals(2, TestServer.server().store.where("designs", "OrderFormId", forms.get(0).get("OrderFormId")).size());
    }

    @Test
    public void contractTheServerRefusesEndsTheSaveWithItsMessage() {
        TestServer.loginAsAdmin();
        CreateFromListActivity list = open(CreateFromListActivity.class, intent(CreateFromListActivity.class));
        OrderScreens.menu(list, R.id.action_add);
        AddOrderActivity2 add = open(AddOrderActivity2.class, started(list));
        TitleEditView number = add.findViewById(R.id.et_order_customer_number);
        TestServer.waitFor(() -> !number.getText().isEmpty());
        number.setText(""); // the server asks for a contract number
        type(add, R.id.tv_order_time, "2025-01-31");
        tap(add.findViewById(R.id.ll_add_sub_order));
        AddSubOrderActivity sub = open(AddSubOrderActivity.class, started(add));
        TestServer.waitFor(() -> NeedAddOrder.getInstance().getSubDesignListByKey(0) != null);
        type(sub, R.id.et_product_name, "200kW 发电机组");
        type(sub, R.id.et_model_specifications, "GF-200");
        type(sub, R.id.et_product_number, "2");
        type(sub, R.id.tv_order_time, "2025-01-15");
        OrderScreens.pickDepartments(sub, "服务部");
        tap(sub.findViewById(R.id.btn_next));
        assertTrue(sub.isFinishing());

        tap(add.findViewById(R.id.btn_save_net));
        // The save's progress dialog is dismissed once the refusal arrives; the server's message
        // then shows as a toast and the add screen stays open.
        TestServer.waitFor(() -> !ShadowDialog.getLatestDialog().isShowing());
        assertEquals("请输入合同编号", ShadowToast.getTextOfLatestToast());
        assertFalse(add.isFinishing());
    }

    @Test
    public void draftIsSubmittedCheckedAndApprovedFromItsScreen() {
        TestServer.loginAsAdmin();
        ShowOrderApprovalActivity show = fromPush(1);
        View submit = show.findViewById(R.id.btn_submit_approval);
        ApprovalFragment approvers = (ApprovalFragment) show.getSupportFragmentManager().findFragmentById(R.id.fl_approval);
        // Submitting needs the approval fragment's admin approvers loaded as well as the button
        // shown, since an empty approver list is refused.
        TestServer.waitFor(() -> submit.getVisibility() == View.VISIBLE && !approvers.adminApprovers.isEmpty());

        tap(submit);
        // The submit restarts the show screen for the same contract, which is now at Status 1.
        assertEquals(1, started(show).getIntExtra("order_id", 0));
        assertEquals(1, kept("contracts", 1).get("Status").getAsInt());

        show = fromPush(1);
        View check = show.findViewById(R.id.btn_check);
        TestServer.waitFor(() -> check.getVisibility() == View.VISIBLE);
        // At Status 1 only the check button is offered; approval and resubmission stay hidden
        // until the check is answered.
        assertEquals(View.GONE, show.findViewById(R.id.btn_approval).getVisibility());
        assertEquals(View.GONE, show.findViewById(R.id.btn_submit_approval).getVisibility());
        answer(check, "核对无误");
        // Each answer restarts the screen, and that started intent is taken before the contract is
        // reopened from a push.
        started(show);

        show = fromPush(1);
        View approve = show.findViewById(R.id.btn_approval);
        TestServer.waitFor(() -> approve.getVisibility() == View.VISIBLE);
        answer(approve, "同意");
        started(show);
        assertEquals(2, kept("contracts", 1).get("Status").getAsInt());
        // Three process records are kept: the submission, the check and the approval.
        assertEquals(3, TestServer.server().store.where("contractprocesses", "OrderContractId", 1).size());
        // the progress list marks the checker's step agreed
        View step = OrderScreens.recyclerRow(fromPush(1).findViewById(R.id.rv_order_progress), 0);
        android.widget.ImageView agreed = step.findViewById(R.id.iv_approval_status);
        TestServer.labelled(step.findViewById(R.id.tv_agree_content), "审批意见");
        // The agree icon is identified by the drawable resource it was created from.
        assertEquals(R.drawable.oaapproval_agree, org.robolectric.Shadows.shadowOf(agreed.getDrawable()).getCreatedFromResId());
    }

    @Test
    public void resubmittedContractShowsItsNewStepsWithoutTheOldOpinions() {
        TestServer.loginAsAdmin();
        // one screen throughout: singleTask hands each restart of the contract to it (onNewIntent)
        ActivityController<ShowOrderApprovalActivity> screen = Robolectric.buildActivity(ShowOrderApprovalActivity.class,
                OrderScreens.delivered(SubOrderDetailTest.push(51, 1, 0)[2])).setup();
        ShowOrderApprovalActivity show = screen.get();
        View submit = show.findViewById(R.id.btn_submit_approval);
        ApprovalFragment approvers = (ApprovalFragment) show.getSupportFragmentManager().findFragmentById(R.id.fl_approval);
        TestServer.waitFor(() -> submit.getVisibility() == View.VISIBLE && !approvers.adminApprovers.isEmpty());
        tap(submit);
        // Every restart is delivered to this one instance, so the submit view and step list
        // captured earlier remain the ones on screen.
        screen.newIntent(started(show));
        View check = show.findViewById(R.id.btn_check);
        TestServer.waitFor(() -> check.getVisibility() == View.VISIBLE);
        answer(check, "数量核对无误");
        screen.newIntent(started(show));
        View approve = show.findViewById(R.id.btn_approval);
        TestServer.waitFor(() -> approve.getVisibility() == View.VISIBLE);
        // Choosing rb_disagree turns the contract down, after which the submit button comes back
        // for a resubmission.
        answer(approve, R.id.rb_disagree, "价格偏高，请重报");
        screen.newIntent(started(show));
        TestServer.waitFor(() -> submit.getVisibility() == View.VISIBLE);
        tap(submit);
        screen.newIntent(started(show));
        RecyclerView steps = show.findViewById(R.id.rv_order_progress);
        TestServer.waitFor(() -> "待审批".equals(text(OrderScreens.recyclerRow(steps, 1), R.id.tv_approval_status)));
        // Both rows' opinion texts join to an empty string, so neither new step carries the
        // earlier check note or the rejection reason.
        assertEquals("", text(OrderScreens.recyclerRow(steps, 0), R.id.tv_agree_content) + text(OrderScreens.recyclerRow(steps, 1), R.id.tv_agree_content));
    }

    /** The contract as its approval push (type 51) opens it. */
    static ShowOrderApprovalActivity fromPush(int orderId) {
        return open(ShowOrderApprovalActivity.class, SubOrderDetailTest.push(51, orderId, 0)[2]);
    }

    private static void answer(View button, String words) {
        // Answers with the agree choice.
        answer(button, R.id.rb_agreee, words);
    }

    /**
     * Taps the button to open the answer dialog, picks the choice, writes the opinion and
     * confirms; callers then read the restart the answer causes.
     */
    private static void answer(View button, int choice, String words) {
        tap(button);
        tap(inDialog(choice));
        ((TitleEditView) inDialog(R.id.tev_agree_content)).setText(words);
        confirm();
    }

    @Test
    public void createdListShowsDraftsSearchesAllByNumberAndOpensOne() {
        TestServer.loginAsAdmin();
        CreateFromListActivity list = open(CreateFromListActivity.class, intent(CreateFromListActivity.class));
        RecyclerView rows = list.findViewById(R.id.rv_order);
        // The first tab lists only the one draft, HT-2024-001.
        TestServer.waitFor(() -> rows.getAdapter().getItemCount() == 1);
        assertEquals("HT-2024-001", text(OrderScreens.recyclerRow(rows, 0), R.id.et_order_number));
        assertEquals("草稿", text(OrderScreens.recyclerRow(rows, 0), R.id.tv_status));

        // the second tab's filter view: its search panel hands the text to its own list, once its first load is in
        OrderScreens.tab(list.findViewById(R.id.tab_layout), list.findViewById(R.id.vp), 1);
        View filter = null;
        // Keeps the view of the last OrderCreateFilterFragment found; if none is found, filter
        // stays null and the lookup after the loop throws.
        for (Fragment f : list.getSupportFragmentManager().getFragments()) {
            filter = f instanceof OrderCreateFilterFragment ? f.getView() : filter;
        }
        RecyclerView found = filter.findViewById(R.id.rv_order);
        // The search waits for the tab's first load of two rows, so that load cannot arrive
        // afterwards and overwrite the filtered result.
        TestServer.waitFor(() -> found.getAdapter().getItemCount() == 2);
        tap(filter.findViewById(R.id.ll_search));
        ((EditText) filter.findViewById(R.id.et_search)).setText("002");
        // The text "002" narrows the two contracts down to HT-2024-002.
        tap(filter.findViewById(R.id.btn_search));
        TestServer.waitFor(() -> found.getAdapter().getItemCount() == 1
                && "HT-2024-002".equals(text(OrderScreens.recyclerRow(found, 0), R.id.et_order_number)));

        tap(OrderScreens.recyclerRow(found, 0));
        // The tapped row opens contract 2.
        assertEquals(2, started(list).getIntExtra("order_id", 0));
    }

    @Test
    public void draftIsDeletedFromTheMenuButAnApprovedContractIsNot() {
        TestServer.loginAsAdmin();
        ShowOrderApprovalActivity show = open(ShowOrderApprovalActivity.class, intent(ShowOrderApprovalActivity.class).putExtra("order_id", 1));
        // The visible submit button shows that contract 1 has loaded as a draft before the delete
        // is tried.
        TestServer.waitFor(() -> show.findViewById(R.id.btn_submit_approval).getVisibility() == View.VISIBLE);
        OrderScreens.menu(show, R.id.action_submit_delete);
        confirm();
        TestServer.waitFor(show::isFinishing);
        // After the confirmed delete the screen finishes, and the store no longer holds contract
        // 1.
        assertNull(kept("contracts", 1));

        ShowOrderApprovalActivity approved = open(ShowOrderApprovalActivity.class, intent(ShowOrderApprovalActivity.class).putExtra("order_id", 2));
        // The number must be loaded first, so that the menu is prepared with the approved
        // contract's state.
        TestServer.waitFor(() -> "HT-2024-002".equals(text(approved.findViewById(R.id.et_order_customer_number), R.id.et_order_customer_number)));
        RoboMenu menu = new RoboMenu();
        // The menu is created and prepared by hand on a RoboMenu, and the delete item must come
        // out hidden.
        approved.onCreateOptionsMenu(menu);
        approved.onPrepareOptionsMenu(menu);
        assertFalse(menu.findItem(R.id.action_submit_delete).isVisible());
    }
}
