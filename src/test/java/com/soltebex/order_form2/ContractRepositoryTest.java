/*
 * Calls ContractRepository through the TestServer rule, then checks each Result's Code and the
 * contract records that the server's store keeps. Every assertion treats Code 1 as success and any
 * other Code as a refusal. The stored Status reads 0 before submission, 1 while under approval, 2
 * once approved and 3 after a disagreeing check. The @Before method runs before each test, so
 * every repository call is made after TestServer.loginAsAdmin.
 */
package com.soltebex.order_form2;

import static com.soltebex.order_form2.OrderRulesTest.await;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;

import com.google.gson.JsonObject;
import com.soltebex.common.bean.base.PageData;
import com.soltebex.common.bean.base.Result;
import com.soltebex.order_form2.bean.IdWarp;
import com.soltebex.order_form2.bean.Order;
import com.soltebex.order_form2.bean.OrderApprovalID;
import com.soltebex.order_form2.bean.WrapOrderContractId;
import com.soltebex.order_form2.repository.ContractRepository;
import com.soltebex.testsupport.TestServer;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;


/**
 * The order contract rules the contract screens rest on, through ContractRepository against the
 * backend stand-in: create as draft, list by number, submit to checkers and an approver, check before approval, and
 * delete.
 */
@RunWith(RobolectricTestRunner.class)
public class ContractRepositoryTest {
    @Rule
    public TestServer server = new TestServer();

    @Before
    public void login() {
        TestServer.loginAsAdmin();
    }

    @Test
    public void draftIsCheckedThenApprovedAndThenCannotBeDeleted() {
        Order order = new Order();
        order.setOrderContractCustomNumber("HT-T-1");
        order.setOrderContractContent("测试合同");
        order.setLocalFiles(new ArrayList<File>());
        // The second argument 0 keeps the new contract unsubmitted; the test further down passes 1
        // and finds the contract submitted at once.
        Result<WrapOrderContractId> created = await(ContractRepository.createOrderContract(order, 0));
        assertEquals(1, created.Code);
        int id = created.Data.getOrderContractId();

        // "HT-T" matches the new number as its prefix, and exactly one row must come back, so no
        // other stored contract may match that text.
        Result<PageData<Order>> drafts = await(ContractRepository.getOrderContractPage(1, "", "", "HT-T", 0, -1, ""));
        assertEquals(1, drafts.Data.Data.size());
        assertEquals("HT-T-1", drafts.Data.Data.get(0).getOrderContractCustomNumber());

        OrderApprovalID approvers = new OrderApprovalID(new ArrayList<>(Collections.singletonList(new IdWarp(1))), 1);
        assertEquals(1, await(ContractRepository.appointContractApproval(id, approvers)).Code);
        // The Status checks after further calls read this same object, so they rely on the store
        // returning the record the server goes on updating.
        JsonObject kept = TestServer.server().store.get("contracts", id);
        assertEquals(1, kept.get("Status").getAsInt());

        // An answer at step 2 before step 1 is refused; step 1 alone leaves Status at 1, and only
        // the step-2 answer after it moves Status to 2.
        assertNotEquals(1, await(ContractRepository.replyContractApproval(id, 2, true, "批准")).Code);
        assertEquals(1, await(ContractRepository.replyContractApproval(id, 1, true, "同意")).Code);
        assertEquals(1, kept.get("Status").getAsInt());
        assertEquals(1, await(ContractRepository.replyContractApproval(id, 2, true, "批准")).Code);
        assertEquals(2, kept.get("Status").getAsInt());

        // Once approved (Status 2), the contract can no longer be cancelled.
        Result deleted = await(ContractRepository.cancelOrderContract(id));
        assertNotEquals(1, deleted.Code);
    }

    @Test
    public void contractSavedForApprovalGoesToTheDefaultCheckerAndApprover() {
        Order order = new Order();
        order.setOrderContractCustomNumber("HT-T-2");
        order.setLocalFiles(new ArrayList<File>());
        int id = await(ContractRepository.createOrderContract(order, 1)).Data.getOrderContractId();
        assertEquals(1, TestServer.server().store.get("contracts", id).get("Status").getAsInt());
        // Two approval rows are created for this contract without any appointment call.
        assertEquals(2, TestServer.server().store.where("contractapprovals", "OrderContractId", id).size());
        // A disagreeing answer (false) is still a successful call, and it moves Status from 1 to
        // 3.
        assertEquals(1, await(ContractRepository.replyContractApproval(id, 1, false, "金额有误")).Code);
        assertEquals(3, TestServer.server().store.get("contracts", id).get("Status").getAsInt());
    }

    @Test
    public void submittingWithoutApproversIsRefused() {
        OrderApprovalID none = new OrderApprovalID(new ArrayList<IdWarp>(), 0);
        Result r = await(ContractRepository.appointContractApproval(1, none));
        // Contract 1 still reads Status 0 afterwards, so the refusal leaves its record untouched.
        assertNotEquals(1, r.Code);
        assertEquals(0, TestServer.server().store.get("contracts", 1).get("Status").getAsInt());
    }
}
