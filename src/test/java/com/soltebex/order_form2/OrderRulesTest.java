/*
 * Robolectric tests of server-side order rules, called through the app's repositories, whose rx
 * Observables await turns into plain results. After logging in as a role, a test submits a record
 * and reads a Result Code other than 1 as a refusal. It then checks through TestServer's store
 * that nothing was written or changed. The screen check reuses SubOrderDetailTest.detail to see
 * that the same role's buttons are hidden.
 */
package com.soltebex.order_form2;

import static com.soltebex.order_form2.OrderScreens.equipmentStatus;
import static com.soltebex.order_form2.OrderScreens.kept;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;

import com.soltebex.A8.dherss.R;
import com.soltebex.common.bean.base.Result;
import com.soltebex.order_form2.bean.Logistic;
import com.soltebex.order_form2.bean.Manufacture;
import com.soltebex.order_form2.bean.PurchaseArrivalRecord;
import com.soltebex.order_form2.bean.SubOrder;
import com.soltebex.order_form2.bean.Warranty;
import com.soltebex.order_form2.repository.LogisticsRepository;
import com.soltebex.order_form2.repository.ManufactureRepository;
import com.soltebex.order_form2.repository.PurchaseRepository;
import com.soltebex.order_form2.repository.QualityRepository;
import com.soltebex.order_form2.repository.SubOrderRepository;
import com.soltebex.order_form2.view.activity.ShowSubOrderDetailActivity;
import com.soltebex.testsupport.TestServer;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;

import rx.Observable;

/**
 * The rules the department jobs rest on, through the app's repositories against the backend stand-in: who may act
 * on an order form (its departments), the order of the stages, and the quantities and money that may not be exceeded.
 */
@RunWith(RobolectricTestRunner.class)
public class OrderRulesTest {
    @Rule
    public TestServer server = new TestServer();

    /**
     * Subscribes and keeps the first value or error in a one-element array, then polls until the
     * slot is filled. An error becomes an AssertionError, so a refused call fails the test instead
     * of returning.
     */
    static <T> T await(Observable<T> observable) {
        Object[] out = new Object[1];
        observable.subscribe(r -> out[0] = r, e -> out[0] = e);
        TestServer.waitFor(() -> out[0] != null);
        if (out[0] instanceof Throwable) {
            throw new AssertionError((Throwable) out[0]);
        }
        // The cast is unchecked because the slot holds the untyped value passed to onNext.
        @SuppressWarnings("unchecked") T t = (T) out[0];
        return t;
    }

    /**
     * Every piece of equipment built here belongs to order form 3 and differs only by factory
     * number, so repeated submissions are distinct units.
     */
    private static Manufacture equipment(String number) {
        Manufacture m = new Manufacture();
        m.setOrderFormId(3);
        m.setOrderForManufacturePartName("500kW 发电机组");
        m.setOrderForManufacturePartModelAndNorm("GF-500");
        m.setOrderForManufacturePartFactoryNumber(number);
        m.setOrderForManufacturePartFactoryDate("2024-04-07");
        return m;
    }

    @Test
    public void onlyTheFormsDepartmentsActAndEachStageTakesReadyEquipment() {
        TestServer.loginAs("engineer");
        SubOrder seen = await(SubOrderRepository.getSubOrder(3)).Data;
        // For the engineer, sub-order 3 allows on-site work but not a manufacture entry.
        assertFalse(seen.isCanAddOrderForDepartManufacture());
        assertTrue(seen.isCanAddOrderForOnSite());
        // The server refuses the manufacture submission from the engineer as well, not only the
        // screen.
        assertNotEquals(1, await(ManufactureRepository.submitManufacture(equipment("SN-0006"))).Code);
        ShowSubOrderDetailActivity detail = SubOrderDetailTest.detail(3);
        assertEquals(View.GONE, detail.findViewById(R.id.btn_order_add_manufacture).getVisibility());
        assertEquals(View.GONE, detail.findViewById(R.id.btn_center_close).getVisibility());

        // The remaining checks run as admin, so each refusal comes from the order's stage rules
        // and not from the user's role.
        TestServer.loginAsAdmin();
        Logistic unchecked = new Logistic();
        unchecked.setOrderFormId(3);
        unchecked.setCopyForOrderForLogisticsJoinEquipmentStrings("2");
        unchecked.setLocalFiles(new ArrayList<>());
        // Logistics joining equipment id "2" is refused, and record 2 must still read status 1
        // afterwards.
        assertNotEquals(1, await(LogisticsRepository.submitLogistic(unchecked)).Code);
        assertEquals(1, equipmentStatus(2));
        // A quality status change on form 3 is refused at this stage.
        assertNotEquals(1, await(QualityRepository.changeQualityStatus(3, true)).Code);
    }

    @Test
    public void quantitiesAndMoneyAreNotExceeded() {
        TestServer.loginAsAdmin();
        assertEquals(1, await(ManufactureRepository.submitManufacture(equipment("SN-0006"))).Code);
        // SN-0006 is accepted but SN-0007 is refused, and form 3 then holds exactly six equipment
        // records.
        Result<?> seventh = await(ManufactureRepository.submitManufacture(equipment("SN-0007")));
        assertNotEquals(1, seventh.Code);
        assertEquals(6, TestServer.server().store.where("manufactures", "OrderFormId", 3).size());

        PurchaseArrivalRecord arrival = new PurchaseArrivalRecord();
        arrival.setOrderForDepartId(1);
        arrival.setOrderForDepartArrivalQuantity("7");
        arrival.setLocalFiles(new ArrayList<>());
        // An arrival quantity of 7 on department record 1 is refused.
        assertNotEquals(1, await(PurchaseRepository.recordArrival(arrival)).Code);

        Warranty returned = new Warranty();
        returned.setOrderFromId(3);
        returned.setOrderFormFundingId(1);
        returned.setWarrantyBackMoney("300000");
        // A warranty return of 300000 on funding 1 is refused; no warrantybacks record is written,
        // and funding 1 keeps IsWarrantyBack true.
        assertNotEquals(1, await(SubOrderRepository.submitWarranty(returned)).Code);
        assertTrue(TestServer.server().store.list("warrantybacks").isEmpty());
        assertTrue(kept("fundings", 1).get("IsWarrantyBack").getAsBoolean());
    }
}
