/*
 * Tests for the completion report of a service sheet: it is filled from the locally kept field
 * draft, signed on two pads and submitted, and its results are checked on the server and on
 * screen. Before every test the greenDAO draft table is emptied. openReport() then inserts a
 * draft, opens the report from the engineer's service list and leaves the signature confirm dialog
 * open. sign() fills one signature pad, and the tests check the stored records, the pixels of a
 * saved signature and the refusal of an unsigned report.
 */
package com.soltebex.order_service;

import static com.soltebex.order_service.ServiceScreens.row;
import static com.soltebex.order_service.ServiceScreens.sheet;
import static com.soltebex.order_service.ServiceScreens.status;
import static com.soltebex.order_service.ServiceScreens.tap;
import static com.soltebex.order_service.ServiceScreens.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.os.Environment;
import android.os.Looper;
import android.view.View;
import android.widget.ImageView;

import com.soltebex.A8.dherss.R;
import com.soltebex.myApplication;
import com.soltebex.order_service.activity.AuditReportActivity;
import com.soltebex.order_service.activity.ServiceProcessRecordActivity;
import com.soltebex.order_service.bean.FieldServiceOrderBean;
import com.soltebex.testsupport.TestServer;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.IOException;
import java.time.Duration;

/** The completion report of a sheet in service: filled from the field draft, signed, and submitted. */
@RunWith(RobolectricTestRunner.class)
public class AuditReportTest {
    @Rule
    public TestServer server = new TestServer();

    @Before
    public void noDrafts() {
        // Drafts are cleared so that every test starts with only the draft that openReport
        // inserts.
        myApplication.getDaoSession().getFieldServiceOrderBeanDao().deleteAll();
    }

    private static String media(String name) throws IOException {
        // A three-byte temp file stands in for a media file; only its path is stored in the draft.
        File f = File.createTempFile("media", name);
        java.nio.file.Files.write(f.toPath(), new byte[]{1, 2, 3});
        return f.getPath();
    }

    /** From the engineer's service list, the arrived sheet's "项目完成", with the field draft kept for the sheet. */
    private static AuditReportActivity openReport() throws IOException {
        // A real 40x20 PNG is written with ImageIO so that the photo path in the draft can be
        // decoded when it is shown later.
        File photo = new File(java.nio.file.Files.createTempDirectory("Images").toFile(), "BEFORE_REPAIR_GENSET_PANORAMIC_PHOTO.png");
        javax.imageio.ImageIO.write(new java.awt.image.BufferedImage(40, 20, java.awt.image.BufferedImage.TYPE_INT_RGB), "png", photo);
        // The draft carries the repair content, part and phenomenon that the report is expected to
        // show, plus the photo and the two .jpg and two .mp4 paths.
        myApplication.getDaoSession().getFieldServiceOrderBeanDao().insert(new FieldServiceOrderBean(null, 5, "更换调压板",
                "发电机", "电压不稳", photo.getPath(), media(".jpg"), media(".jpg"), media(".mp4"), media(".mp4")));
        OrderServiceActivity hub = ServiceScreens.hub("engineer");
        // The 项目完成 button of the first row in the engineer's service tab opens the report.
        tap(row(ServiceScreens.serviceTab(hub, 0), 2, 0).findViewById(R.id.tv_project_completion));
        AuditReportActivity report = ServiceScreens.next(hub, AuditReportActivity.class);
        View screen = report.getWindow().getDecorView();
        TestServer.waitFor(() -> "更换调压板".equals(text(screen, R.id.et_repair_content)));
        assertEquals("填写完工报告", text(screen, R.id.tv_title_bar));
        // The right title button and the dialog's confirm lead on to the signature confirm dialog,
        // which is the latest dialog when this returns.
        tap(report.findViewById(R.id.tv_right));
        tap(ShadowDialog.getLatestDialog().findViewById(R.id.tv_confirm));
        return report;
    }

    private static void sign(Dialog confirm, int row) {
        tap(confirm.findViewById(row));
        Dialog pad = ShadowDialog.getLatestDialog();
        View gesture = pad.findViewById(R.id.gesture_name);
        // The pad is given a fixed 400x200 size before saving, so the image it saves has nonzero
        // dimensions.
        gesture.measure(View.MeasureSpec.makeMeasureSpec(400, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(200, View.MeasureSpec.EXACTLY));
        gesture.layout(0, 0, 400, 200);
        tap(pad.findViewById(R.id.btn_savepicture));
    }

    @Test
    public void signedReportFinishesTheService() throws IOException {
        // Emptying ExpectedTime covers a sheet that was applied for without a time; the
        // manufacture date must still be filled in.
        TestServer.server().store.get("servicesheets", 5).addProperty("ExpectedTime", ""); // applied for without a time
        AuditReportActivity report = openReport();
        org.junit.Assert.assertFalse(text(report.getWindow().getDecorView(), R.id.et_manufacture_date).isEmpty()); // filled past the missing time
        Dialog confirm = ShadowDialog.getLatestDialog();
        sign(confirm, R.id.rl_user_representative_signature);
        sign(confirm, R.id.rl_engineer_signature);

        tap(confirm.findViewById(R.id.tv_confirm));
        // Submitting moves sheet 5 to status 3 and marks it completed.
        TestServer.waitFor(() -> status(5) == 3);
        assertTrue(sheet(5).get("IsCompleted").getAsBoolean());
        assertEquals("更换调压板", TestServer.server().store.get("servicerecords", 3).get("RepairContent").getAsString());
        assertTrue(TestServer.server().store.get("servicerecords", 3).has("AfterRepairBreakDownGenSetRunVideoUrl"));
        // The customer signature is uploaded under a path containing "/customer", the name the pad
        // gives the file it saves.
        assertTrue(TestServer.server().store.get("servicerecords", 3).get("CustomerSignatureUrl").getAsString().contains("/customer"));
        Intent next = ServiceScreens.started(report);
        assertEquals(OrderServiceActivity.class.getName(), next.getComponent().getClassName());

        // the finished report's 服务过程记录 shows the photo (cropped to its slot, larger than the 48 px error icon), to the dispatcher and the customer
        for (String[] user : new String[][]{{TestServer.COMPANY, "admin"}, {"1002", "client"}}) {
            OrderServiceActivity hub = ServiceScreens.hub(user[0], user[1]);
            // Tab 2 holds the finished sheets; the third of its three rows is the one just
            // completed.
            tap(row(ServiceScreens.serviceTab(hub, 2), 3, 2).findViewById(R.id.tv_confirm_archive));
            AuditReportActivity finished = ServiceScreens.next(hub, AuditReportActivity.class);
            View shown = finished.getWindow().getDecorView();
            TestServer.waitFor(() -> "更换调压板".equals(text(shown, R.id.et_repair_content)));
            // each value beside its label, the hints being cleared in display mode
            TestServer.labelled(shown.findViewById(R.id.et_repair_content), finished.getString(R.string.svl_repair_content));
            TestServer.labelled(shown.findViewById(R.id.et_controller_brand), finished.getString(R.string.svc_controller_brand));
            TestServer.labelled(shown.findViewById(R.id.et_service_complete_time), finished.getString(R.string.svl_service_complete_time));
            TestServer.labelled(shown.findViewById(R.id.tv_break_down_phenomenon), finished.getString(R.string.svc_break_down_phenomenon));
            tap(finished.findViewById(R.id.ll_service_process_record));
            ServiceProcessRecordActivity record = ServiceScreens.next(finished, ServiceProcessRecordActivity.class);
            TestServer.labelled(record.findViewById(R.id.et_create_time), record.getString(R.string.svc_order_time));
            ImageView panorama = record.findViewById(R.id.iv_fault_crew_panorama_photo);
            // The wait ends only on a decoded bitmap wider than 48 px, which tells the photo apart
            // from the error icon.
            TestServer.waitFor(() -> panorama.getDrawable() instanceof BitmapDrawable
                    && ((BitmapDrawable) panorama.getDrawable()).getBitmap().getWidth() > 48);
        }
    }

    /** Two strokes drawn with a finger on the customer's pad are in the image that 保存 writes, past the fade offset. */
    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void savedSignatureHoldsTheStrokes() throws IOException {
        openReport();
        tap(ShadowDialog.getLatestDialog().findViewById(R.id.rl_user_representative_signature));
        Dialog pad = ShadowDialog.getLatestDialog();
        View gesture = pad.findViewById(R.id.gesture_name);
        for (int y : new int[]{50, 150}) {
            // Two horizontal strokes are drawn, at y 50 and y 150.
            TestServer.stroke(gesture, y);
        }
        // The main looper is advanced eleven seconds so that delayed callbacks posted while
        // drawing have run before 保存.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(11));
        tap(pad.findViewById(R.id.btn_savepicture));

        // The pad writes into external storage's picture folder under a name starting with
        // "customer"; the first match is taken.
        File[] saved = new File(Environment.getExternalStorageDirectory(), "picture").listFiles((d, n) -> n.startsWith("customer"));
        Bitmap signature = BitmapFactory.decodeFile(saved[0].getPath());
        for (int y : new int[]{50, 150}) {
            int ink = 0;
            for (int x = 0; x < signature.getWidth(); x++) {
                int pixel = signature.getPixel(x, y);
                // A pixel counts as ink when it is not transparent and differs from the corner
                // pixel, which is taken as the background.
                ink += Color.alpha(pixel) > 0 && pixel != signature.getPixel(0, 0) ? 1 : 0;
            }
            // More than 100 inked pixels along each stroke's row are required.
            assertTrue("no ink on the stroke at y " + y, ink > 100);
        }
    }

    @Test
    public void unsignedReportIsNotSent() throws IOException {
        openReport();
        // Confirming with no signatures must be refused with a toast.
        tap(ShadowDialog.getLatestDialog().findViewById(R.id.tv_confirm));

        assertEquals("请确认签名", ShadowToast.getTextOfLatestToast());
        // Sheet 5 stays at status 2.
        assertEquals(2, status(5));
    }
}
