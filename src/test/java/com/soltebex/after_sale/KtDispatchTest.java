/*
 * Exercises the KT flavour's repair-dispatch screens under Robolectric. The tests create a
 * dispatch sheet and a supplementary sheet, take and re-dispatch the existing sheet 3, and finish
 * service log 101. Each test has the flavour flag set, logs in as admin or engineer, and drives
 * the screen through the Screens helpers. It then waits on the TestServer store's repairsheets and
 * servicelogs records or on a toast. Two tests replace a server route with on(...): one makes the
 * save fail, and the other strips RepairServices from a reply while keeping the rest of what the
 * stored handler returns.
 */
package com.soltebex.after_sale;

import static com.soltebex.after_sale.Screens.click;
import static com.soltebex.after_sale.Screens.confirm;
import static com.soltebex.after_sale.Screens.kept;
import static com.soltebex.after_sale.Screens.report;
import static com.soltebex.after_sale.Screens.sign;
import static com.soltebex.after_sale.Screens.status;
import static com.soltebex.after_sale.Screens.type;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.soltebex.A8.dherss.R;
import com.soltebex.BuildFlavor;
import com.soltebex.after_sale.activity.kt.AddKTServiceDispatchAty;
import com.soltebex.after_sale.activity.kt.AddKtBuDanActivity;
import com.soltebex.after_sale.activity.kt.KtDispatchDetailActivity;
import com.soltebex.after_sale.activity.kt.KtWeixiuActivity;
import com.soltebex.common.bean.UserInfo;
import com.soltebex.server.BackendServer;
import com.soltebex.testsupport.TestServer;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;

/** The KT flavour's dispatch sheets (BuildFlavor.isKtFlavor). */
@RunWith(RobolectricTestRunner.class)
public class KtDispatchTest {
    @Rule
    public TestServer server = new TestServer();

    /**
     * The flag runs before each test, so it is already true when the screen is built; it is a
     * static field.
     */
    @Before
    public void ktFlavour() {
        BuildFlavor.isKtFlavor = true;
    }

    @Test
    public void newDispatchSheetKeepsItsWorkTrades() {
        TestServer.loginAsAdmin();
        AddKTServiceDispatchAty add = Robolectric.buildActivity(AddKTServiceDispatchAty.class).setup().get();
        TestServer.labelled(add.findViewById(R.id.et_kt_agent), add.getString(R.string.as_label_kt_agent));
        type(add, R.id.et_kt_agent, "示例代理");
        type(add, R.id.et_kt_user, "示例用户");
        type(add, R.id.et_kt_user_contact_no, "13700000005");
        // Two radio choices are made, and the installation one must appear in the stored
        // DetailDescribe text.
        click(add, R.id.rd_installation);
        click(add, R.id.rd_normal_service);

        click(add, R.id.tv_right);

        // isFinishing turns true once the screen closes after the save.
        TestServer.waitFor(add::isFinishing);
        // The new sheet is expected under id 5 in repairsheets.
        JsonObject sheet = kept("repairsheets", 5);
        assertEquals("示例代理", sheet.get("Agent").getAsString());
        // The check uses contains, not equals, because the choice's label is only part of
        // DetailDescribe.
        assertTrue(sheet.get("DetailDescribe").getAsString().contains(add.getString(R.string.as_rd_installation)));
    }

    @Test
    public void supplementaryKtSheetIsFinished() {
        TestServer.loginAs("engineer");
        AddKtBuDanActivity add = Robolectric.buildActivity(AddKtBuDanActivity.class).setup().get();
        TestServer.labelled(add.findViewById(R.id.et_weixiu_arrive_time), add.getString(R.string.as_label_arrive_time));
        type(add, R.id.et_kt_agent, "示例代理");
        // The fourth value, 已完成调试, is the one read back later as the log's RepairSituation.
        report(add, "2024-05-02", "环城路", "调试", "已完成调试", "好");
        sign(add, R.id.ll_weixiu_weibaoren);

        click(add, R.id.tv_right);

        TestServer.waitFor(() -> kept("repairsheets", 5) != null);
        // The supplementary sheet must be stored with status 3.
        assertEquals(3, status("repairsheets", 5));
        // store.first finds the service log by RepairSheetId 5.
        assertEquals("已完成调试", TestServer.server().store.first("servicelogs", "RepairSheetId", 5).get("RepairSituation").getAsString());
    }

    @Test
    public void supplementaryKtSheetKeepsTheNormalWorkTypeChosenLast() {
        TestServer.loginAs("engineer");
        AddKtBuDanActivity add = Robolectric.buildActivity(AddKtBuDanActivity.class).setup().get();
        type(add, R.id.et_kt_agent, "示例代理");
        report(add, "2024-05-02", "环城路", "调试", "已完成调试", "好");
        // Abnormal is chosen and a reason typed, then normal is chosen last. The reason field must
        // hide, and the stored log must carry RepairSituationState 1.
        click(add, R.id.rd_weixiu_abnormal);
        type(add, R.id.et_weixiu_abnormality_reason, "缺少配件");
        click(add, R.id.rd_weixiu_normal);
        assertFalse(add.findViewById(R.id.et_weixiu_abnormality_reason).isShown());
        sign(add, R.id.ll_weixiu_weibaoren);

        click(add, R.id.tv_right);

        TestServer.waitFor(add::isFinishing);
        JsonObject log = TestServer.server().store.first("servicelogs", "RepairSheetId", 5);
        assertEquals(1, log.get("RepairSituationState").getAsInt());
        // The check uses has, not an empty-value check: the reason typed before switching must not
        // be sent at all.
        assertFalse(log.has("FailReason"));
    }

    @Test
    public void supplementaryKtSheetRefusedByTheServerShowsWhy() {
        TestServer.loginAs("engineer");
        // The save route is replaced so it answers fail(0, ...) whatever is sent. The toast must
        // show that message, and the screen must stay open.
        TestServer.server().on("Api/Services/AddSupplementarySheet", r -> BackendServer.fail(0, "补单保存失败"));
        AddKtBuDanActivity add = Robolectric.buildActivity(AddKtBuDanActivity.class).setup().get();
        type(add, R.id.et_kt_agent, "示例代理");
        report(add, "2024-05-02", "环城路", "调试", "已完成调试", "好");
        sign(add, R.id.ll_weixiu_weibaoren);

        click(add, R.id.tv_right);

        TestServer.waitFor(() -> "补单保存失败".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(add.isFinishing());
    }

    @Test
    public void dispatchSheetWhoseReplyHasNoServiceListIsShown() {
        // The stored handler is fetched before it is replaced, so the new one can call it and
        // strip only Data.RepairServices from its reply.
        BackendServer.Handler sheet = TestServer.server().handler("Api/Services/GetRepairSheet/v2");
        TestServer.server().on("Api/Services/GetRepairSheet/v2", r -> {
            // The cast assumes the original handler returns a JsonObject.
            JsonObject reply = (JsonObject) sheet.handle(r);
            reply.getAsJsonObject("Data").remove("RepairServices");
            return reply;
        });
        TestServer.loginAs("engineer");
        Intent intent = new Intent().putExtra("baoxiu_id", 3);
        KtDispatchDetailActivity detail = Robolectric.buildActivity(KtDispatchDetailActivity.class, intent).setup().get();
        // A non-empty sheet number shows that the reply has been displayed.
        TestServer.waitFor(() -> ((TextView) detail.findViewById(R.id.tv_sheet_number)).length() > 0);

        // Without a service list the hint stays hidden, and the take button btn_jiedan is still
        // offered.
        assertFalse(detail.findViewById(R.id.tv_hint).isShown());
        assertTrue(detail.findViewById(R.id.btn_jiedan).isShown());
    }

    @Test
    public void appointedWorkerTakesTheDispatchSheet() {
        TestServer.loginAs("engineer");
        Intent intent = new Intent().putExtra("baoxiu_id", 3);
        KtDispatchDetailActivity detail = Robolectric.buildActivity(KtDispatchDetailActivity.class, intent).setup().get();
        TestServer.waitFor(() -> ((TextView) detail.findViewById(R.id.tv_sheet_number)).length() > 0);
        TestServer.labelled(detail.findViewById(R.id.et_kt_user_contact), detail.getString(R.string.as_label_kt_user_contact));

        click(detail, R.id.btn_jiedan);
        // Taking the sheet opens a dialog whose arrive-time field opens a picker; the first
        // confirm closes the picker, and the second closes the dialog.
        click(Screens.dialog().findViewById(R.id.et_weixiu_arrive_time));
        confirm();
        confirm();

        // Once taken, sheet 3 moves to status 2.
        TestServer.waitFor(() -> status("repairsheets", 3) == 2);
    }

    @Test
    public void supplementaryDispatchShowsWhenItWasMade() {
        TestServer.loginAsAdmin();
        Intent intent = new Intent().putExtra("baoxiu_id", 3);
        KtDispatchDetailActivity detail = Robolectric.buildActivity(KtDispatchDetailActivity.class, intent).setup().get();
        TestServer.waitFor(() -> ((TextView) detail.findViewById(R.id.tv_sheet_number)).length() > 0);

        // btn_bupai starts another activity; its result is fed back by hand, with user 2 in the
        // choselist extra.
        click(detail, R.id.btn_bupai);
        ArrayList<UserInfo> chosen = new ArrayList<>();
        chosen.add(new UserInfo(2L));
        // getNextStartedActivity is the intent that bupai started, and receiveResult delivers
        // RESULT_OK as if that screen had returned it.
        shadowOf(detail).receiveResult(shadowOf(detail).getNextStartedActivity(), Activity.RESULT_OK,
                new Intent().putParcelableArrayListExtra("choselist", chosen));
        confirm();

        // Today's date is formatted as yyyy-MM-dd. The creation time only has to contain it, so a
        // time part after the date still passes.
        String today = new SimpleDateFormat("yyyy-MM-dd").format(new Date());
        TestServer.waitFor(() -> ((TextView) detail.findViewById(R.id.tv_weixiu_create_time)).getText().toString().contains(today));
    }

    @Test
    public void serviceLogIsFinishedByTheWorker() {
        TestServer.loginAs("engineer");
        // The service id is passed as the String "101", along with status 2, editing allowed, and
        // a route and arrival time already given.
        Intent intent = new Intent().putExtra(KtWeixiuActivity.EXTRA_REPAIR_SERVICE_ID, "101").putExtra("status", 2)
                .putExtra("can_edit", true).putExtra("is_have_huifang", false).putExtra("arrival_route", "广州大道")
                .putExtra("arrival_time", "2024-01-04");
        KtWeixiuActivity log = Robolectric.buildActivity(KtWeixiuActivity.class, intent).setup().get();
        TestServer.labelled(log.findViewById(R.id.et_weixiu_arrive_handle_detail), log.getString(R.string.as_label_work_content));
        report(log, "检修", "运行正常", "满意");
        click(log, R.id.rd_weixiu_normal);
        sign(log, R.id.ll_weixiu_weibaoren);

        click(log, R.id.btn_wangcheng);

        // Finishing the log moves sheet 4 to status 3, and Processing must hold the first value
        // given to report.
        TestServer.waitFor(() -> status("repairsheets", 4) == 3);
        assertEquals("检修", kept("servicelogs", 101).get("Processing").getAsString());
    }
}
