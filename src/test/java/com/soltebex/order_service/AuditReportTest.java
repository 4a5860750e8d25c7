package com.soltebex.order_service;

import static com.soltebex.order_service.ServiceScreens.row;
import static com.soltebex.order_service.ServiceScreens.sheet;
import static com.soltebex.order_service.ServiceScreens.status;
import static com.soltebex.order_service.ServiceScreens.tap;
import static com.soltebex.order_service.ServiceScreens.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;

import com.soltebex.A8.dherss.R;
import com.soltebex.myApplication;
import com.soltebex.order_service.activity.AuditReportActivity;
import com.soltebex.order_service.bean.FieldServiceOrderBean;
import com.soltebex.testsupport.TestServer;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.IOException;

/** The completion report of a sheet in service: filled from the field draft, signed, and submitted. */
@RunWith(RobolectricTestRunner.class)
public class AuditReportTest {
    @Rule
    public TestServer server = new TestServer();

    @Before
    public void noDrafts() {
        myApplication.getDaoSession().getFieldServiceOrderBeanDao().deleteAll();
    }

    private static String media(String name) throws IOException {
        File f = File.createTempFile("media", name);
        java.nio.file.Files.write(f.toPath(), new byte[]{1, 2, 3});
        return f.getPath();
    }

    /** From the engineer's service list, the arrived sheet's "项目完成", with the field draft kept for the sheet. */
    private static AuditReportActivity openReport() throws IOException {
        myApplication.getDaoSession().getFieldServiceOrderBeanDao().insert(new FieldServiceOrderBean(null, 5, "更换调压板",
                "发电机", "电压不稳", media(".jpg"), media(".jpg"), media(".jpg"), media(".mp4"), media(".mp4")));
        OrderServiceActivity hub = ServiceScreens.hub("engineer");
        tap(row(ServiceScreens.serviceTab(hub, 0), 2, 0).findViewById(R.id.tv_project_completion));
        AuditReportActivity report = ServiceScreens.next(hub, AuditReportActivity.class);
        View screen = report.getWindow().getDecorView();
        TestServer.waitFor(() -> "更换调压板".equals(text(screen, R.id.et_repair_content)));
        assertEquals("填写完工报告", text(screen, R.id.tv_title_bar));
        tap(report.findViewById(R.id.tv_right));
        tap(ShadowDialog.getLatestDialog().findViewById(R.id.tv_confirm));
        return report;
    }

    private static void sign(Dialog confirm, int row) {
        tap(confirm.findViewById(row));
        Dialog pad = ShadowDialog.getLatestDialog();
        View gesture = pad.findViewById(R.id.gesture_name);
        gesture.measure(View.MeasureSpec.makeMeasureSpec(400, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(200, View.MeasureSpec.EXACTLY));
        gesture.layout(0, 0, 400, 200);
        tap(pad.findViewById(R.id.btn_savepicture));
    }

    @Test
    public void signedReportFinishesTheService() throws IOException {
        AuditReportActivity report = openReport();
        Dialog confirm = ShadowDialog.getLatestDialog();
        sign(confirm, R.id.rl_user_representative_signature);
        sign(confirm, R.id.rl_engineer_signature);

        tap(confirm.findViewById(R.id.tv_confirm));
        TestServer.waitFor(() -> status(5) == 3);
        assertTrue(sheet(5).get("IsCompleted").getAsBoolean());
        assertEquals("更换调压板", TestServer.server().store.get("servicerecords", 3).get("RepairContent").getAsString());
        assertTrue(TestServer.server().store.get("servicerecords", 3).has("AfterRepairBreakDownGenSetRunVideoUrl"));
        assertTrue(TestServer.server().store.get("servicerecords", 3).get("CustomerSignatureUrl").getAsString().contains("/customer"));
        Intent next = ServiceScreens.started(report);
        assertEquals(OrderServiceActivity.class.getName(), next.getComponent().getClassName());
    }

    @Test
    public void unsignedReportIsNotSent() throws IOException {
        openReport();
        tap(ShadowDialog.getLatestDialog().findViewById(R.id.tv_confirm));

        assertEquals("请确认签名", ShadowToast.getTextOfLatestToast());
        assertEquals(2, status(5));
    }
}
