/*
 * Drives the user-info, developer-settings, push-history, about, scanner and image-viewer screens
 * under Robolectric against the TestServer rule. Each test logs in where the screen needs it,
 * builds an activity, taps its views, and then checks the screen (texts, hints, toasts, dialogs,
 * started intents) and the records in the server's store. Work that waits on a network answer is
 * awaited with TestServer.waitFor, which polls a condition. The scan helper hands a decoded code
 * to the capture activity, and the intent it starts becomes the launch intent of
 * ScanTokenResultsAct or ScanResults, so the scanning tests run through it. Static values the
 * screens set, such as ApiUrls.defaultBaseUrl, BuildFlavor.skipUpdateCheck and
 * DownAppVersion.dversion, are read directly after the taps.
 */
package com.soltebex.common;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.os.Looper;
import android.support.v7.app.AlertDialog;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.HeaderViewListAdapter;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.Switch;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.soltebex.A8.dherss.R;
import com.soltebex.BuildFlavor;
import com.soltebex.common.activity.DevSettingAty;
import com.soltebex.common.activity.JpushThistoryActivity;
import com.soltebex.common.activity.LoginActivity;
import com.soltebex.common.activity.MipcaActivityCapture;
import com.soltebex.common.activity.ScanResults;
import com.soltebex.common.activity.ScanTokenResultsAct;
import com.soltebex.common.activity.ShowImageActivity;
import com.soltebex.common.activity.UserInfoActivity;
import com.soltebex.common.api.ApiUrls;
import com.soltebex.common.bean.DownAppVersion;
import com.soltebex.common.view.TitleEditView;
import com.google.zxing.BarcodeFormat;
import com.google.zxing.Result;
import com.soltebex.genset.activity.GensetDetailWebAct;
import com.soltebex.genset.activity.RealEquipmentActivity;
import com.soltebex.oa.OaScreens;
import com.soltebex.order_form2.OrderScreens;
import com.soltebex.public_cloud.act.PublicCloudAboutAppAct;
import com.soltebex.testsupport.TestServer;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import a8.soltebex.com.precommon.net.HttpClient2;

/** Profile edit, developer settings, push history, the update check, scanned genset codes and collector tokens, the image viewer. */
@RunWith(RobolectricTestRunner.class)
public class InfoScreensTest {
    /**
     * The rule's server answers every request these screens make, and the tests read its records
     * through TestServer.server().store.
     */
    @Rule
    public TestServer server = new TestServer();

    /**
     * Presses OK on whichever dialog was shown last. The cast fails if that dialog is not an
     * AlertDialog, so each caller must have just opened one.
     */
    private static void confirmLatestDialog() {
        TestServer.tap(((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE));
    }

    @Test
    public void displayNameEditIsStoredByTheServer() {
        // The login comes first because the screen loads the current user when it is built.
        TestServer.loginAs("engineer");
        UserInfoActivity a = Robolectric.buildActivity(UserInfoActivity.class).setup().get();
        TestServer.tap(a.findViewById(R.id.setname));
        // The name box is found in the dialog that the tap on the name row has just opened.
        TestServer.labelled(ShadowDialog.getLatestDialog().findViewById(R.id.et_name_inter), "姓名");
        ((EditText) ShadowDialog.getLatestDialog().findViewById(R.id.et_name_inter)).setText("李工程师");
        // OK sends the new name to the server, and the answer arrives later, so the next step
        // polls the store.
        confirmLatestDialog();

        // Reads the DisplayName of the first users record whose UserID is "engineer", and repeats
        // until the edit has been stored.
        TestServer.waitFor(() -> "李工程师".equals(
                TestServer.server().store.first("users", "UserID", "engineer").get("DisplayName").getAsString()));
        TestServer.tap(a.findViewById(R.id.cv_phone)); // the phone and email dialogs say what they take
        // Each hint is compared with its string resource, so the check follows the screen's
        // language.
        assertEquals(a.getString(R.string.please_input_phone), ((EditText) ShadowDialog.getLatestDialog().findViewById(R.id.et_phone)).getHint().toString());
        TestServer.tap(a.findViewById(R.id.cv_email));
        assertEquals(a.getString(R.string.as_et_message_hint), ((EditText) ShadowDialog.getLatestDialog().findViewById(R.id.et_email)).getHint().toString());
    }

    @Test
    public void personalUserSavesHisInfoWithNoBirthdayAndSeesItOnReturn() {
        // An empty company code makes this a personal login, and the phone number then serves as
        // the UserID that is checked in the store further down.
        TestServer.loginAs("", "13900000003");
        UserInfoActivity a = Robolectric.buildActivity(UserInfoActivity.class).setup().get();
        TestServer.quiet(); // the server's copy of the user, which replaces the kept one, has arrived
        String none = a.getString(R.string.havenostr);
        assertEquals(none, ((TextView) a.findViewById(R.id.tv_company)).getText().toString()); // no company: its row says so
        TestServer.tap(a.findViewById(R.id.cv_email));
        ((EditText) ShadowDialog.getLatestDialog().findViewById(R.id.et_email)).setText("w@example.com");
        confirmLatestDialog();
        // Saving the email shows a toast once the server has answered, and the wait holds until
        // that toast's text appears.
        TestServer.waitFor(() -> "成功".equals(ShadowToast.getTextOfLatestToast()));
        // The toast is cleared so that the next wait can only pass on the toast from the phone
        // save, not on the one left from the email.
        ShadowToast.reset();
        TestServer.tap(a.findViewById(R.id.cv_phone));
        ((EditText) ShadowDialog.getLatestDialog().findViewById(R.id.et_phone)).setText("13900000009");
        confirmLatestDialog();
        TestServer.waitFor(() -> "成功".equals(ShadowToast.getTextOfLatestToast()));
        // Saving finishes the activity, and that is what the next line waits for.
        TestServer.tap(a.findViewById(R.id.tv_save));
        TestServer.waitFor(a::isFinishing);
        // No birthday was picked, so the stored Birthday is an empty string and not a missing
        // field.
        assertEquals("", TestServer.server().store.first("users", "UserID", "13900000003").get("Birthday").getAsString());

        // A second instance shows the saved values as the server now holds them. The empty
        // birthday comes back as the same "none" text the company row uses.
        UserInfoActivity again = Robolectric.buildActivity(UserInfoActivity.class).setup().get();
        assertEquals(none, ((TextView) again.findViewById(R.id.birthday)).getText().toString());
        assertEquals("w@example.com", ((TextView) again.findViewById(R.id.email)).getText().toString());
        assertEquals("13900000009", ((TextView) again.findViewById(R.id.phone)).getText().toString());
    }

    @Test
    public void devSettingsPickAServerFromTheListAndSaveIt() {
        // No login is done, because this screen only picks a server and some switches.
        DevSettingAty a = Robolectric.buildActivity(DevSettingAty.class).setup().get();
        TitleEditView serverName = a.findViewById(R.id.et_server);
        // Waits until the server box shows its entry for the local service before the list is
        // opened.
        TestServer.waitFor(() -> "本机服务".equals(serverName.getText()));
        OrderScreens.tapBox(serverName); // the server list opens on a tap on the box
        // OK is pressed without tapping a row, so the list keeps its current choice.
        confirmLatestDialog();
        TestServer.tap(a.findViewById(R.id.sw_start_ad));
        // The right-hand title button saves the choices and opens the login screen.
        TestServer.tap(a.findViewById(R.id.tv_right));

        String port = String.valueOf(TestServer.server().port());
        assertEquals("http://127.0.0.1:" + port + "/", ApiUrls.defaultBaseUrl);
        assertTrue(BuildFlavor.skipUpdateCheck);
        assertEquals(LoginActivity.class.getName(), shadowOf(a).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void pushHistoryListsTheMessagesOfTheChosenDates() {
        TestServer.loginAs("admin");
        JpushThistoryActivity a = Robolectric.buildActivity(JpushThistoryActivity.class).setup().get();
        ListView list = a.findViewById(R.id.lv_jpushthistory);
        OrderScreens.tapBox(a.findViewById(R.id.et_start_date)); // the dates are picked from a tap on their boxes
        OaScreens.pick(2024, 1, 1, 0, 0);
        OrderScreens.tapBox(a.findViewById(R.id.et_end_date));
        OaScreens.pick(2024, 1, 31, 0, 0);
        // The query button is awaited until it is enabled, and only then tapped.
        TestServer.waitFor(() -> a.findViewById(R.id.bt_query).isEnabled());
        TestServer.tap(a.findViewById(R.id.bt_query));
        // The list wraps its adapter in a HeaderViewListAdapter, so the wrapped adapter's count is
        // the number of messages alone. Two fall in the picked range.
        TestServer.waitFor(() -> ((HeaderViewListAdapter) list.getAdapter()).getWrappedAdapter().getCount() == 2);
        TestServer.labelled(a.findViewById(R.id.et_start_date), "开始日期");

        // A start date after the end date is refused with a toast that the screen shows at once,
        // so no wait is needed before the check.
        OrderScreens.tapBox(a.findViewById(R.id.et_start_date));
        OaScreens.pick(2024, 2, 1, 0, 0);
        TestServer.tap(a.findViewById(R.id.bt_query));
        assertEquals(a.getString(R.string.Sequence_error), ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void updateCheckOffersOnlyANewerVersion() {
        TestServer.loginAs("admin");
        PublicCloudAboutAppAct about = Robolectric.buildActivity(PublicCloudAboutAppAct.class).setup().get();
        // With no newer version in the store, the check ends with the toast saying this is the
        // latest version.
        TestServer.tap(about.findViewById(R.id.btn_checkforupdate));
        TestServer.waitFor(() -> ShadowToast.getLatestToast() != null);
        assertEquals(about.getString(R.string.islastversion), ShadowToast.getTextOfLatestToast());

        // A version record higher than the app's own is added, with an empty DownloadUrl because
        // only the offer is checked.
        JsonObject newer = new JsonObject();
        newer.addProperty("Platform", "Android");
        newer.addProperty("Version", "9.9.9");
        newer.addProperty("Describe", "新版本");
        newer.addProperty("DownloadUrl", "");
        TestServer.server().store.add("versions", newer);
        TestServer.tap(about.findViewById(R.id.btn_checkforupdate));
        // The second check must both record the newer version in DownAppVersion.dversion and show
        // an AlertDialog offering it.
        TestServer.waitFor(() -> "9.9.9".equals(DownAppVersion.dversion)
                && ShadowDialog.getLatestDialog() instanceof AlertDialog && ShadowDialog.getLatestDialog().isShowing());
    }

    /** The screen that the scanner (as the app page's scan card opens it) starts for a scanned code. */
    private static Intent scan(String code) {
        // The scanner is built with a scanning_state of 0 and is given no camera frames.
        MipcaActivityCapture scanner = Robolectric.buildActivity(MipcaActivityCapture.class,
                new Intent().putExtra("scanning_state", 0)).setup().get();
        // Hands the code straight to the decode callback as a QR result with no raw bytes or
        // points.
        scanner.handleDecode(new Result(code, null, null, BarcodeFormat.QR_CODE), null);
        // Returns null when the scanner started nothing for this code.
        return shadowOf(scanner).getNextStartedActivity();
    }

    @Test
    public void scannedCollectorTokenOpensItsGensetOrIsRefused() {
        TestServer.loginAs("admin");
        ScanTokenResultsAct found = Robolectric.buildActivity(ScanTokenResultsAct.class,
                scan("http://127.0.0.1/collector?token=TOKEN0002")).setup().get();
        TextView question = found.findViewById(R.id.tv_warn_content);
        TestServer.waitFor(() -> "是否查看机组详情".equals(question.getText().toString()));
        TestServer.tap(found.findViewById(R.id.tv_btn_confirm));
        Intent detail = shadowOf(found).getNextStartedActivity();
        assertEquals(GensetDetailWebAct.class.getName(), detail.getComponent().getClassName());
        // This screen passes the genset under the key "gensetId", while ScanResults uses
        // "genset_id".
        assertEquals(2, detail.getIntExtra("gensetId", 0));

        ScanTokenResultsAct unknown = Robolectric.buildActivity(ScanTokenResultsAct.class,
                scan("http://127.0.0.1/collector?token=NO-SUCH-TOKEN")).setup().get();
        TextView prompt = unknown.findViewById(R.id.tv_warn_content);
        // Only the start of the refusal text is fixed; the rest follows from the server's answer.
        TestServer.waitFor(() -> prompt.getText().toString().startsWith("获取机组信息异常"));
        TestServer.tap(unknown.findViewById(R.id.tv_btn_confirm));
        // confirming asks the server again, which refuses the token again
        TestServer.waitFor(() -> unknown.findViewById(R.id.ll_alarm_layout).getVisibility() == android.view.View.VISIBLE);
        // A refused token never opens the detail screen.
        assertEquals(null, shadowOf(unknown).getNextStartedActivity());
    }

    @Test
    public void scannedCodeEndingInAQuestionMarkKeepsTheScannerScanning() {
        TestServer.loginAs("admin");
        // A code that ends in "?" makes the scanner start no screen at all.
        assertEquals(null, scan("http://127.0.0.1/scan?"));
    }

    /** Scans a genset's code as the scanner hands it on, and taps "more details" once the server has answered. */
    private static ScanResults scanGenset(String gid) {
        ScanResults results = Robolectric.buildActivity(ScanResults.class,
                scan("http://127.0.0.1/scan?Identification=Y&gid=" + gid + "&SerialNO=GS-000" + gid)).setup().get();
        // Waits until the shared OkHttp client has no call in flight.
        TestServer.waitFor(() -> HttpClient2.getInstance().getClient().dispatcher().runningCallsCount() == 0);
        // Runs what the answer posted to the main looper. Only after that does the tap on "more
        // details" act on the loaded data.
        shadowOf(Looper.getMainLooper()).idle();
        TestServer.tap(results.findViewById(R.id.more_details_btn));
        return results;
    }

    @Test
    public void scannedGensetCodeOpensItsDetailOrSaysNoDataForAnUnknownGenset() {
        TestServer.loginAs("admin");
        ScanResults known = scanGenset("2");
        assertEquals("GS-0002", ((TextView) known.findViewById(R.id.results_Serial_No)).getText().toString());
        assertEquals("暂无", ((TextView) known.findViewById(R.id.tv_GensetName)).getText().toString()); // a field the code leaves out
        // The label is the first child of the serial field's parent row.
        assertEquals(known.getString(R.string.as_label_scan_serial),
                ((TextView) ((ViewGroup) known.findViewById(R.id.results_Serial_No).getParent()).getChildAt(0)).getText().toString());
        Intent detail = shadowOf(known).getNextStartedActivity();
        assertEquals(RealEquipmentActivity.class.getName(), detail.getComponent().getClassName());
        assertEquals(2, detail.getIntExtra("genset_id", 0));

        // Genset 99 is not on the server, so the tap starts nothing and a toast says no valid data
        // was obtained.
        ScanResults unknown = scanGenset("99");
        assertEquals(null, shadowOf(unknown).getNextStartedActivity());
        assertEquals(unknown.getString(R.string.Yet_to_obtain_valid_data), ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void imageViewerShowsTheGivenFile() throws Exception {
        // A real 40x20 PNG is written to the app's cache directory with javax.imageio, so the
        // viewer decodes an actual file.
        java.io.File png = new java.io.File(RuntimeEnvironment.getApplication().getCacheDir(), "photo.png");
        javax.imageio.ImageIO.write(new java.awt.image.BufferedImage(40, 20, java.awt.image.BufferedImage.TYPE_INT_RGB), "png", png);
        // ImageUrl holds a local file path here, not a web address.
        ShowImageActivity a = Robolectric.buildActivity(ShowImageActivity.class,
                new Intent().putExtra("ImageUrl", png.getPath())).setup().get();
        ImageView image = a.findViewById(R.id.paic);
        // the 40x20 picture, fitted to the screen's width, give or take a rounded pixel (the error icon is square)
        TestServer.waitFor(() -> image.getDrawable() instanceof BitmapDrawable
                && Math.abs(((BitmapDrawable) image.getDrawable()).getBitmap().getWidth() - 2 * ((BitmapDrawable) image.getDrawable()).getBitmap().getHeight()) <= 1);

        // Tapping the text below the picture closes the viewer.
        TestServer.tap(a.findViewById(R.id.paic_text));
        assertTrue(a.isFinishing());
    }
}
