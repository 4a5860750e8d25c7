/*
 * These tests cover three screens against TestServer: the supplementary sheet, the service report,
 * and the telephone return visit. They check stored records, toast texts, and whether each screen
 * finishes. The refusal tests replace one endpoint with BackendServer.fail before the screen is
 * built. They then expect that endpoint's message as a toast and the screen to stay open.
 * openReport builds the report screen for service log 101 from the extras it reads. The kt tests
 * set the static BuildFlavor.isKtFlavor before building that screen.
 */
package com.soltebex.after_sale;

import static com.soltebex.after_sale.Screens.click;
import static com.soltebex.after_sale.Screens.kept;
import static com.soltebex.after_sale.Screens.report;
import static com.soltebex.after_sale.Screens.sign;
import static com.soltebex.after_sale.Screens.status;
import static com.soltebex.after_sale.Screens.type;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Intent;

import com.google.gson.JsonObject;
import com.soltebex.A8.dherss.R;
import com.soltebex.BuildFlavor;
import com.soltebex.after_sale.activity.AddBuDanActivity;
import com.soltebex.after_sale.activity.AddWeiXiuActivity;
import com.soltebex.after_sale.activity.TelephoneReturnVisit;
import com.soltebex.common.view.ProgressHUD;
import com.soltebex.server.BackendServer;
import com.soltebex.testsupport.TestServer;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class ServiceReportTest {
    @Rule
    public TestServer server = new TestServer();

    @Test
    public void supplementarySheetRecordsAFinishedJob() {
        TestServer.loginAs("engineer");
        AddBuDanActivity add = Robolectric.buildActivity(AddBuDanActivity.class).setup().get();
        TestServer.labelled(add.findViewById(R.id.et_weixiu_arrive_time), add.getString(R.string.as_label_arrive_time));
        assertTrue(add.findViewById(R.id.et_weixiu_customer_phone).onCheckIsTextEditor());
        fillSupplementarySheet(add);

        click(add, R.id.tv_right);

        // The submit makes sheet 5, the id after the four seeded sheets, with Type 1 and Status 3.
        TestServer.waitFor(() -> kept("repairsheets", 5) != null);
        JsonObject sheet = kept("repairsheets", 5);
        assertEquals(1, sheet.get("Type").getAsInt());
        assertEquals(3, sheet.get("Status").getAsInt());
        // The report fields typed in fillSupplementarySheet are checked on the first service log
        // stored for sheet 5.
        JsonObject log = TestServer.server().store.first("servicelogs", "RepairSheetId", 5);
        assertEquals("更换油封", log.get("Processing").getAsString());
        assertEquals("13700000008", log.get("CustomerTelPhone").getAsString());
    }

    @Test
    public void supplementarySheetWhoseFaultPartIsRefusedClosesItsProgress() {
        TestServer.loginAs("engineer");
        // Only the fault-part endpoint refuses, so the sheet request itself can still succeed.
        TestServer.server().on("Api/Services/AddRepairEquipment", r -> BackendServer.fail(0, "故障部件保存失败"));
        AddBuDanActivity add = Robolectric.buildActivity(AddBuDanActivity.class).setup().get();
        fillSupplementarySheet(add);

        click(add, R.id.tv_right);

        TestServer.waitFor(() -> "故障部件保存失败".equals(ShadowToast.getTextOfLatestToast()));
        // After the refusal toast, every ProgressHUD must be closed, not only the toast shown, and
        // the screen must stay open.
        TestServer.waitFor(() -> ShadowDialog.getShownDialogs().stream().noneMatch(d -> d instanceof ProgressHUD && d.isShowing()));
        assertFalse(add.isFinishing());
    }

    @Test
    public void supplementarySheetRefusedByTheServerShowsWhy() {
        TestServer.loginAs("engineer");
        TestServer.server().on("Api/Services/AddSupplementarySheet", r -> BackendServer.fail(0, "补单保存失败"));
        AddBuDanActivity add = Robolectric.buildActivity(AddBuDanActivity.class).setup().get();
        fillSupplementarySheet(add);

        click(add, R.id.tv_right);

        TestServer.waitFor(() -> "补单保存失败".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(add.isFinishing());
    }

    /** A supplementary sheet with every field that the submit asks for, signed by both sides. */
    /** Opens the report of service log 101 (sheet 4) as the engineer. */
    private static AddWeiXiuActivity openReport() {
        TestServer.loginAs("engineer");
        // weixiu_id is passed as the String "101", while status is passed as the int 2.
        Intent intent = new Intent().putExtra("weixiu_id", "101").putExtra("status", 2).putExtra("can_edit", true)
                .putExtra("is_have_huifang", false).putExtra("arrival_route", "广州大道");
        return Robolectric.buildActivity(AddWeiXiuActivity.class, intent).setup().get();
    }

    /**
     * Fills every field the submit checks. Five texts given to report fill all five REPORT fields,
     * because the start index is 5 - 5 = 0. Each sign call opens a pad and saves it blank.
     */
    private static void fillSupplementarySheet(AddBuDanActivity add) {
        type(add, R.id.et_baoxiuren, "吴女士");
        type(add, R.id.et_factory_number, "GS-0002");
        type(add, R.id.et_model, "M2");
        type(add, R.id.et_brand, "示例");
        type(add, R.id.et_specifications, "300kW");
        type(add, R.id.et_fault_description, "漏油;");
        type(add, R.id.et_address, "佛山市示例路2号");
        report(add, "2024-05-01", "佛山大道", "更换油封", "运行正常", "及时");
        type(add, R.id.et_weixiu_customer_phone, "13700000008");
        click(add, R.id.rd_weixiu_normal);
        click(add, R.id.rd_weixiu_manyi);
        sign(add, R.id.ll_weixiu_weibaoren);
        sign(add, R.id.ll_weixiu_kehu);
    }

    @Test
    public void workerFinishesTheServiceReport() {
        AddWeiXiuActivity report = openReport();
        TestServer.labelled(report.findViewById(R.id.et_weixiu_arrive_road), report.getString(R.string.as_label_arrive_road));
        // With three texts, the start index is 5 - 3 = 2, so typing begins at
        // et_weixiu_arrive_handle_detail. The arrival time and route are left as the screen shows
        // them.
        report(report, "更换油封", "运行正常", "满意");
        sign(report, R.id.ll_weixiu_weibaoren);

        click(report, R.id.btn_wangcheng);

        TestServer.waitFor(report::isFinishing);
        // Finishing the report moves sheet 4 to status 3 and marks log 101 complete.
        assertEquals(3, status("repairsheets", 4));
        assertTrue(kept("servicelogs", 101).get("IsCompleteed").getAsBoolean());
    }

    @Test
    public void ktWorkerFinishesTheServiceReportWithoutRatingOrCustomerSignature() {
        BuildFlavor.isKtFlavor = true;
        AddWeiXiuActivity report = openReport();
        report(report, "更换油封", "运行正常", "满意");
        type(report, R.id.et_weixiu_customer_phone, "13700000008");
        // In the kt flavor, the report is finished with only the engineer's signature and
        // rd_weixiu_normal checked, with no rating and no customer pad.
        click(report, R.id.rd_weixiu_normal);
        sign(report, R.id.ll_weixiu_weibaoren);

        click(report, R.id.btn_wangcheng);

        TestServer.waitFor(report::isFinishing);
        assertEquals(3, status("repairsheets", 4));
    }

    @Test
    public void ktWorkerGivesTheReasonOfAnAbnormalRepair() {
        BuildFlavor.isKtFlavor = true;
        AddWeiXiuActivity report = openReport();
        report(report, "更换油封", "待换配件", "满意");
        type(report, R.id.et_weixiu_customer_phone, "13700000008");
        click(report, R.id.rd_weixiu_abnormal);
        // type asserts that the field is shown and enabled, so this step also checks that choosing
        // rd_weixiu_abnormal brings up the reason field.
        type(report, R.id.et_weixiu_abnormality_reason, "缺少配件");
        sign(report, R.id.ll_weixiu_weibaoren);

        click(report, R.id.btn_wangcheng);

        TestServer.waitFor(report::isFinishing);
        // The abnormal choice is stored as RepairSituationState 2, together with the typed reason.
        assertEquals(2, kept("servicelogs", 101).get("RepairSituationState").getAsInt());
        assertEquals("缺少配件", kept("servicelogs", 101).get("FailReason").getAsString());
    }

    @Test
    public void returnVisitIsKeptOnlyWhenEveryQuestionIsAnswered() {
        TestServer.loginAsAdmin();
        Intent intent = new Intent().putExtra("repairserviceid", "101");
        TelephoneReturnVisit visit = Robolectric.buildActivity(TelephoneReturnVisit.class, intent).setup().get();
        click(visit, R.id.rb_solvetheproblem_yes);
        click(visit, R.id.rb_jishixing_manyi);
        click(visit, R.id.tv_right);
        // Only two of the three questions are answered at this point, so the submit must leave the
        // screen open.
        assertFalse(visit.isFinishing());

        click(visit, R.id.rb_fuwutaidu_yiban);
        // The second tv_right tap falls inside RxView's one-second throttle, so the test waits
        // first to keep that tap from being dropped.
        Screens.afterThrottle();
        click(visit, R.id.tv_right);

        TestServer.waitFor(visit::isFinishing);
        JsonObject review = TestServer.server().store.first("repairreviews", "RepairServiceId", 101);
        assertTrue(review.get("IsSolveProblem").getAsBoolean());
        // The reviewer name was not typed on the screen, yet the stored review must carry it.
        assertEquals("张经理", review.get("ReviewPerson").getAsString());
    }
}
