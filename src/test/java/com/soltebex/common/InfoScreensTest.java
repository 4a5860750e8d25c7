package com.soltebex.common;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.support.v7.app.AlertDialog;
import android.widget.EditText;
import android.widget.HeaderViewListAdapter;
import android.widget.ListView;
import android.widget.Switch;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.soltebex.A8.dherss.R;
import com.soltebex.BuildFlavor;
import com.soltebex.common.activity.DevSettingAty;
import com.soltebex.common.activity.JpushThistoryActivity;
import com.soltebex.common.activity.LoginActivity;
import com.soltebex.common.activity.ScanTokenResultsAct;
import com.soltebex.common.activity.UserInfoActivity;
import com.soltebex.common.api.ApiUrls;
import com.soltebex.common.bean.DownAppVersion;
import com.soltebex.common.view.TitleEditView;
import com.soltebex.genset.activity.GensetDetailWebAct;
import com.soltebex.public_cloud.act.PublicCloudAboutAppAct;
import com.soltebex.testsupport.TestServer;

import org.junit.After;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** Profile edit, developer settings, push history, the update check and a scanned collector token. */
@RunWith(RobolectricTestRunner.class)
public class InfoScreensTest {
    @Rule
    public TestServer server = new TestServer();

    @After
    public void restoreFlavor() {
        BuildFlavor.skipUpdateCheck = false;
    }

    private static void confirmLatestDialog() {
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void displayNameEditIsStoredByTheServer() {
        TestServer.loginAs("engineer");
        UserInfoActivity a = Robolectric.buildActivity(UserInfoActivity.class).setup().get();
        a.findViewById(R.id.setname).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        ((EditText) ShadowDialog.getLatestDialog().findViewById(R.id.et_name_inter)).setText("李工程师");
        confirmLatestDialog();

        TestServer.waitFor(() -> "李工程师".equals(
                TestServer.server().store.first("users", "UserID", "engineer").get("DisplayName").getAsString()));
    }

    @Test
    public void devSettingsPickAServerFromTheListAndSaveIt() {
        DevSettingAty a = Robolectric.buildActivity(DevSettingAty.class).setup().get();
        TitleEditView serverName = a.findViewById(R.id.et_server);
        TestServer.waitFor(() -> "本机服务".equals(serverName.getText()));
        serverName.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        confirmLatestDialog();
        ((Switch) a.findViewById(R.id.sw_start_ad)).setChecked(true);
        a.findViewById(R.id.tv_right).performClick();
        shadowOf(Looper.getMainLooper()).idle();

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
        ((EditText) a.findViewById(R.id.et_start_date)).setText("2024-01-01");
        ((EditText) a.findViewById(R.id.et_end_date)).setText("2024-01-31");
        TestServer.waitFor(() -> a.findViewById(R.id.bt_query).isEnabled());
        a.findViewById(R.id.bt_query).performClick();
        TestServer.waitFor(() -> ((HeaderViewListAdapter) list.getAdapter()).getWrappedAdapter().getCount() == 2);

        ((EditText) a.findViewById(R.id.et_start_date)).setText("2024-02-01");
        a.findViewById(R.id.bt_query).performClick();
        assertEquals(a.getString(R.string.Sequence_error), ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void updateCheckOffersOnlyANewerVersion() {
        TestServer.loginAs("admin");
        PublicCloudAboutAppAct about = Robolectric.buildActivity(PublicCloudAboutAppAct.class).setup().get();
        about.findViewById(R.id.btn_checkforupdate).performClick();
        TestServer.waitFor(() -> ShadowToast.getLatestToast() != null);
        assertEquals(about.getString(R.string.islastversion), ShadowToast.getTextOfLatestToast());

        JsonObject newer = new JsonObject();
        newer.addProperty("Platform", "Android");
        newer.addProperty("Version", "9.9.9");
        newer.addProperty("Describe", "新版本");
        newer.addProperty("DownloadUrl", "");
        TestServer.server().store.add("versions", newer);
        about.findViewById(R.id.btn_checkforupdate).performClick();
        TestServer.waitFor(() -> "9.9.9".equals(DownAppVersion.dversion)
                && ShadowDialog.getLatestDialog() instanceof AlertDialog && ShadowDialog.getLatestDialog().isShowing());
    }

    @Test
    public void scannedCollectorTokenOpensItsGensetOrIsRefused() {
        TestServer.loginAs("admin");
        ScanTokenResultsAct found = Robolectric.buildActivity(ScanTokenResultsAct.class,
                new Intent().putExtra("tokenId", "TOKEN0002")).setup().get();
        TextView question = found.findViewById(R.id.tv_warn_content);
        TestServer.waitFor(() -> "是否查看机组详情".equals(question.getText().toString()));
        found.findViewById(R.id.tv_btn_confirm).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        Intent detail = shadowOf(found).getNextStartedActivity();
        assertEquals(GensetDetailWebAct.class.getName(), detail.getComponent().getClassName());
        assertEquals(2, detail.getIntExtra("gensetId", 0));

        ScanTokenResultsAct unknown = Robolectric.buildActivity(ScanTokenResultsAct.class,
                new Intent().putExtra("tokenId", "NO-SUCH-TOKEN")).setup().get();
        TextView prompt = unknown.findViewById(R.id.tv_warn_content);
        TestServer.waitFor(() -> prompt.getText().toString().startsWith("获取机组信息异常"));
        unknown.findViewById(R.id.tv_btn_confirm).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(android.view.View.GONE, unknown.findViewById(R.id.ll_alarm_layout).getVisibility());
        assertEquals(null, shadowOf(unknown).getNextStartedActivity());
    }
}
