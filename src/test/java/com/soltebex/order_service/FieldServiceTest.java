/*
 * Tests for the field service order, kept as a local greenDAO draft per sheet, and for its service
 * process record of photos and videos. tracking() and openForm() walk from the service list to the
 * tracking and on to the form, and EvaluationAndPathTest uses them as well. pickPhoto() and
 * recordVideo() answer the intents the record screen starts, with files written to temp storage or
 * to the camera's output URI. The tests cover the saved draft, the preview of a replacement photo,
 * the breakdown picker and a form opened before the engineer has arrived.
 */
package com.soltebex.order_service;

import static com.soltebex.order_service.ServiceScreens.next;
import static com.soltebex.order_service.ServiceScreens.row;
import static com.soltebex.order_service.ServiceScreens.tap;
import static com.soltebex.order_service.ServiceScreens.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Looper;
import android.provider.MediaStore;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.app.AlertDialog;
import android.widget.EditText;

import com.soltebex.A8.dherss.R;
import com.soltebex.common.activity.ImagePathActivity;
import com.soltebex.common.bean.ImagePath;
import com.soltebex.myApplication;
import com.soltebex.order_service.activity.AuditReportActivity;
import com.soltebex.order_service.activity.FieldServiceOrderActivity;
import com.soltebex.order_service.activity.OrderTrackingActivity;
import com.soltebex.order_service.activity.ServiceProcessRecordActivity;
import com.soltebex.order_service.bean.FieldServiceOrderBean;
import com.soltebex.order_service.picker.AddressDialog;
import com.soltebex.testsupport.TestServer;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.List;

import greendao.FieldServiceOrderBeanDao;
import rx.plugins.RxJavaErrorHandler;
import rx.plugins.RxJavaPlugins;

/** The field service order (a local draft per sheet) and its service process record (photos, videos). */
@RunWith(RobolectricTestRunner.class)
public class FieldServiceTest {
    @Rule
    public TestServer server = new TestServer();

    /** The tracking of a sheet in the engineer's service list (row 0: arrived, row 1: accepted), as a row tap opens it. */
    static OrderTrackingActivity tracking(String user, int pos) {
        OrderServiceActivity hub = ServiceScreens.hub(user);
        tap(row(ServiceScreens.serviceTab(hub, 0), 2, pos));
        OrderTrackingActivity tracking = next(hub, OrderTrackingActivity.class);
        // The tracking text is empty until the sheet is loaded.
        TestServer.waitFor(() -> !text(tracking.getWindow().getDecorView(), R.id.tv_order_tracking).isEmpty());
        return tracking;
    }

    /** The tracking's 现场服务单. */
    static FieldServiceOrderActivity openForm(OrderTrackingActivity tracking, String number) {
        // The form row is settled before it is tapped.
        ServiceScreens.settle(tracking.findViewById(R.id.rl_field_service_order));
        tap(tracking.findViewById(R.id.rl_field_service_order));
        FieldServiceOrderActivity form = next(tracking, FieldServiceOrderActivity.class);
        // The form is returned only once its service number matches the expected sheet.
        TestServer.waitFor(() -> number.equals(text(form.getWindow().getDecorView(), R.id.tv_service_number)));
        return form;
    }

    private static void pickPhoto(ServiceProcessRecordActivity record, int addButton) throws IOException {
        // The add button opens a choice dialog; its item 1 starts the gallery intent answered
        // below.
        tap(record.findViewById(addButton));
        AlertDialog choice = (AlertDialog) ShadowDialog.getLatestDialog();
        ServiceScreens.tapItem(choice.getListView(), 1);
        Intent gallery = ServiceScreens.started(record);
        File photo = File.createTempFile("photo", ".jpg");
        // A real 40x30 JPEG is written so that the picked file can be decoded.
        try (FileOutputStream out = new FileOutputStream(photo)) {
            Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, out);
        }
        // The gallery's result is delivered with the file's Uri as its data.
        shadowOf(record).receiveResult(gallery, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(photo)));
    }

    /** Records the video with the camera that the gallery's chooser offers. */
    private static void recordVideo(ServiceProcessRecordActivity record, int addButton) throws IOException {
        tap(record.findViewById(addButton));
        Intent chooser = ServiceScreens.started(record);
        // The chooser's first initial intent must be the video camera.
        Intent camera = (Intent) chooser.getParcelableArrayExtra(Intent.EXTRA_INITIAL_INTENTS)[0];
        assertEquals(MediaStore.ACTION_VIDEO_CAPTURE, camera.getAction());
        // Four bytes are written to the camera's EXTRA_OUTPUT Uri so that the video file exists;
        // the result Intent stays empty, so the screen has to use its own output Uri.
        try (OutputStream out = record.getContentResolver().openOutputStream(camera.getParcelableExtra(MediaStore.EXTRA_OUTPUT))) {
            out.write(new byte[]{0, 0, 0, 24});
        }
        shadowOf(record).receiveResult(chooser, Activity.RESULT_OK, new Intent());
    }

    @Test
    public void recordedMediaAndRepairContentAreKeptAsTheSheetsDraft() throws Exception {
        OrderTrackingActivity tracking = tracking("engineer", 0);
        FieldServiceOrderActivity form = openForm(tracking, "FW202401150005");
        tap(form.findViewById(R.id.ll_service_process_record));
        Intent toRecord = ServiceScreens.started(form);
        // The record screen is built by hand from the intent the form started.
        ServiceProcessRecordActivity record = Robolectric.buildActivity(ServiceProcessRecordActivity.class, toRecord).setup().get();

        pickPhoto(record, R.id.iv_add_fault_crew_panorama_photo);
        pickPhoto(record, R.id.iv_add_fault_before_replacement);
        pickPhoto(record, R.id.iv_add_fault_after_replacement);
        recordVideo(record, R.id.iv_add_before_operation);
        tap(record.findViewById(R.id.tv_right));
        // With only four of the five items, saving does not finish the screen.
        assertFalse("all five are needed", record.isFinishing());
        recordVideo(record, R.id.iv_add_after_operation);
        // ServiceScreens.afterThrottle runs before the same button is tapped a second time.
        ServiceScreens.afterThrottle();
        tap(record.findViewById(R.id.tv_right));
        assertTrue(record.isFinishing());
        // The record's result is passed back to the form as the answer to the intent it started.
        shadowOf(form).receiveResult(toRecord, Activity.RESULT_OK, shadowOf(record).getResultIntent());

        ((EditText) form.findViewById(R.id.et_repair_content)).setText("更换调压板");
        tap(form.findViewById(R.id.tv_right));

        assertTrue(form.isFinishing());
        // Exactly one draft must exist for sheet 5, holding the repair content and an after-video
        // path that exists on disk.
        List<FieldServiceOrderBean> drafts = myApplication.getDaoSession().getFieldServiceOrderBeanDao().queryBuilder()
                .where(FieldServiceOrderBeanDao.Properties.repairSheetId.eq(5)).build().list();
        assertEquals(1, drafts.size());
        assertEquals("更换调压板", drafts.get(0).getRepairContent());
        assertTrue(new File(drafts.get(0).getMListVideoAfter()).exists());

        // Reopening the form from the same tracking must show the saved repair content again.
        ServiceScreens.afterThrottle();
        FieldServiceOrderActivity again = openForm(tracking, "FW202401150005");
        assertEquals("更换调压板", ((EditText) again.findViewById(R.id.et_repair_content)).getText().toString());
    }

    /**
     * A finished report opened as a field service order (the order type AuditReportActivity.start takes; its callers
     * pass none today): a photo taken in place of the server's deleted one is what its thumbnail previews.
     */
    @Test
    public void photoTakenInPlaceOfTheServersIsTheOnePreviewed() throws IOException {
        // Service record 4 is given a server photo URL, which the test then deletes and replaces.
        TestServer.server().store.get("servicerecords", 4).addProperty("BeforRepairBreakDownGenSetPanoramicPhotoUrl", "upload/1/P.png");
        OrderServiceActivity hub = ServiceScreens.hub("engineer");
        // The report is started directly in the field service order mode for sheet 6.
        AuditReportActivity.start(hub, 6, "isFieldServiceOrder", "");
        AuditReportActivity report = next(hub, AuditReportActivity.class);
        TestServer.waitFor(() -> "设置控制器参数并试机".equals(text(report.getWindow().getDecorView(), R.id.et_repair_content)));
        tap(report.findViewById(R.id.ll_service_process_record));
        ServiceProcessRecordActivity record = next(report, ServiceProcessRecordActivity.class);

        // Deleting the server photo and picking a new one must make the thumbnail preview a local
        // path, so the first ImagePath is of type PATH.
        tap(record.findViewById(R.id.iv_delete_panorama));
        pickPhoto(record, R.id.iv_add_fault_crew_panorama_photo);
        tap(record.findViewById(R.id.iv_fault_crew_panorama_photo));

        ArrayList<ImagePath> shown = ServiceScreens.started(record).getParcelableArrayListExtra(ImagePathActivity.EXTRA_PATHS);
        assertEquals(ImagePath.Type.PATH, shown.get(0).getType());
    }

    @Test
    public void breakdownPartAndPhenomenonArePickedFromTheList() {
        FieldServiceOrderActivity form = openForm(tracking("engineer", 0), "FW202401150005");
        tap(form.findViewById(R.id.tv_break_down_parts));
        // The wait ends on an AddressDialog that is showing.
        TestServer.waitFor(() -> ShadowDialog.getLatestDialog() instanceof AddressDialog && ShadowDialog.getLatestDialog().isShowing());
        ViewPager pages = ShadowDialog.getLatestDialog().findViewById(R.id.vp_address);

        // Row 1 of the six parts on page 0 fills page 1, where row 1 of the three phenomena is
        // 电压不稳.
        tap(ServiceScreens.row((RecyclerView) pages.getChildAt(0), 6, 1));
        RecyclerView phenomena = (RecyclerView) pages.getChildAt(1);
        assertEquals("电压不稳", ServiceScreens.text(ServiceScreens.row(phenomena, 3, 1), R.id.tv_address));
        tap(ServiceScreens.row(phenomena, 3, 1));

        assertEquals("发电机", text(form.getWindow().getDecorView(), R.id.tv_break_down_parts));
        assertEquals("电压不稳", text(form.getWindow().getDecorView(), R.id.tv_break_down_phenomenon));
    }

    /** The dispatcher opens the field service order of a sheet whose engineer has not arrived yet (no service place). */
    @Test
    public void fieldServiceOrderOfASheetNotYetReachedOpens() {
        // A global RxJava error handler collects errors raised while the form opens.
        List<Throwable> errors = new ArrayList<>();
        RxJavaPlugins.getInstance().registerErrorHandler(new RxJavaErrorHandler() {
            @Override
            public void handleError(Throwable e) {
                errors.add(e);
            }
        });
        try {
            // The admin's row 1 is the accepted sheet FW202401150004, which has no service place
            // yet.
            FieldServiceOrderActivity form = openForm(tracking("admin", 1), "FW202401150004");
            ServiceScreens.settle(form.findViewById(R.id.ll_service_path));
            // The collected errors serve as the failure message, so any that occurred are shown.
            assertTrue(errors.toString(), errors.isEmpty());
            assertFalse(text(form.getWindow().getDecorView(), R.id.et_agree_time).isEmpty());
        } finally {
            // RxJavaPlugins is a process-wide singleton that refuses a second registered handler,
            // so it is reset even when an assertion fails.
            RxJavaPlugins.getInstance().reset();
        }
    }
}
