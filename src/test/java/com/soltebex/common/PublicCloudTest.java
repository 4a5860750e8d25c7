/*
 * Exercises the public-cloud screens through Robolectric. It covers joining another cloud by
 * invitation code from the cloud switch, and the switch restoring a cloud joined before from
 * shared preferences. It also covers the about page's QR codes and update check, the user
 * agreement page, and the registration guide, where a company's platform name, logo, banners and a
 * genset are set up. Screens open through OaScreens helpers, and pictures and picker choices come
 * back through receiveResult as the other apps would return them. The tests check the server's
 * store after each save, and an @After step empties the app-database tables the guide writes.
 */
package com.soltebex.common;

import static com.soltebex.oa.OaScreens.lastToast;
import static com.soltebex.oa.OaScreens.open;
import static com.soltebex.oa.OaScreens.row;
import static com.soltebex.oa.OaScreens.started;
import static com.soltebex.oa.OaScreens.tap;
import static com.soltebex.oa.OaScreens.text;
import static com.soltebex.oa.OaScreens.type;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.Rect;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.provider.MediaStore;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.TextView;

import com.baidu.mapapi.model.LatLng;
import com.baidu.mapapi.search.core.PoiInfo;
import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.google.zxing.BinaryBitmap;
import com.google.zxing.RGBLuminanceSource;
import com.google.zxing.common.HybridBinarizer;
import com.google.zxing.qrcode.QRCodeReader;
import com.soltebex.A8.dherss.R;
import com.soltebex.common.activity.LoginActivity;
import com.soltebex.common.activity.MainV3Activity;
import com.soltebex.common.activity.StartA8;
import com.soltebex.common.api.ApiUrls;
import com.soltebex.common.keys.SpfHelper;
import com.soltebex.common.view.TitleEditView;
import com.soltebex.genset.bean.GensentContonlTypeBean;
import com.soltebex.myApplication;
import com.soltebex.order_form2.OrderScreens;
import com.soltebex.order_service.ServiceScreens;
import com.soltebex.organiation_structure.act.OrganiationStructureAddDepartmentAct;
import com.soltebex.public_cloud.act.JoinOtherCloudAct;
import com.soltebex.public_cloud.act.PublicCloudAboutAppAct;
import com.soltebex.public_cloud.act.PublicCloudGuideAct;
import com.soltebex.public_cloud.act.PublicCloudSwitchAct;
import com.soltebex.public_cloud.act.UserAgreementWebAct;
import com.soltebex.testsupport.TestServer;

import org.junit.After;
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
import java.net.URI;
import java.util.ArrayList;

/**
 * The public-cloud screens against the backend stand-in, which holds one cloud (itself) under the
 * invitation code 8888: joining it from the cloud switch, an unknown code, the switch naming the
 * cloud joined before, the about page and the user agreement, and the platform a registered company configures in the
 * guide and the genset it adds there.
 */
@RunWith(RobolectricTestRunner.class)
public class PublicCloudTest {
    @Rule
    public TestServer server = new TestServer();

    /**
     * MODE_PRIVATE opens the app's own named preference file; tests use it to seed state before a
     * screen opens and to read what the screen wrote.
     */
    private static SharedPreferences prefs(String file) {
        return RuntimeEnvironment.getApplication().getSharedPreferences(file, Context.MODE_PRIVATE);
    }

    /** The join screen, from the cloud switch's add button (the switch opens from the login screen). */
    private static JoinOtherCloudAct openJoin() {
        // The join screen is built from the intent the add button actually fired, so it gets the
        // extras a real launch would pass.
        PublicCloudSwitchAct sw = open(PublicCloudSwitchAct.class);
        tap(sw, R.id.ll_btn_add_new_cloud);
        return open(JoinOtherCloudAct.class, started(sw));
    }

    @Test
    public void invitationCodeJoinsThatCloudAndAsksForANewLogin() {
        // Auto-login is switched on beforehand so that the test can see joining turn it off.
        prefs("user").edit().putBoolean("user_isauto_login", true).commit();
        JoinOtherCloudAct join = openJoin();
        type(join, R.id.et_organiation_structure_user_name, "8888");
        tap(join, R.id.tv_btn_join_other_cloud);
        // The loading dialog shows first; the confirm dialog follows the reply.
        tap(TestServer.showing(d -> d.findViewById(R.id.tv_confirm) != null).findViewById(R.id.tv_confirm));

        assertEquals(LoginActivity.class.getName(), started(join).getComponent().getClassName());
        // Joining rewrites the static default base URL, so requests after the new login go to the
        // joined server.
        assertEquals(TestServer.server().baseUrl(), ApiUrls.defaultBaseUrl);
        // The joined port is kept as text under the last-port key, the same key the switch test
        // seeds to name a cloud joined before.
        assertEquals(String.valueOf(TestServer.server().port()), prefs("file_public_cloud").getString("key_public_cloud_last_port", null));
        assertFalse(prefs("user").getBoolean("user_isauto_login", true));
    }

    @Test
    public void unknownInvitationCodeIsRefused() {
        JoinOtherCloudAct join = openJoin();
        type(join, R.id.et_organiation_structure_user_name, "1234");
        tap(join, R.id.tv_btn_join_other_cloud);
        // A refused code shows a toast; waiting on its text covers the reply's arrival, after
        // which no screen may have been started.
        TestServer.waitFor(() -> "该邀请码不存在".equals(lastToast()));
        assertNull(shadowOf(join).getNextStartedActivity());
    }

    @Test
    public void cloudSwitchNamesTheCloudJoinedBefore() {
        // Seeds the file as an earlier join would leave it: the app's own host and port under the
        // current keys, and this server's host and port under the last keys.
        prefs("file_public_cloud").edit()
                .putString("key_public_cloud_ip", ApiUrls.serverHost).putString("key_public_cloud_port", ApiUrls.serverPort)
                .putString("key_public_cloud_last_ip", URI.create(TestServer.server().baseUrl()).getHost())
                .putString("key_public_cloud_last_port", String.valueOf(TestServer.server().port())).commit();

        PublicCloudSwitchAct sw = open(PublicCloudSwitchAct.class);
        // The title may appear only after a request, so it is polled rather than read once.
        TestServer.waitFor(() -> "示例私有云".equals(text(sw, R.id.tv_other_cloud_title)));
        assertEquals(View.VISIBLE, sw.findViewById(R.id.ll_btn_other_cloud).getVisibility());
        // The public-cloud entry stays marked as current while the other cloud is offered as a
        // second button.
        assertEquals(true, sw.findViewById(R.id.ll_btn_public_cloud).isSelected());
    }

    @Test
    public void aboutPageChecksForAnUpdateAndTheUserAgreementOpens() throws Exception {
        // The splash is set up for its side effect alone: storing the QR address in preferences,
        // which the wait below checks.
        Robolectric.buildActivity(StartA8.class).setup(); // the splash keeps the company's WeChat QR
        TestServer.waitFor(() -> !TextUtils.isEmpty(SpfHelper.getString2("qr_file", "QR_URL")));
        PublicCloudAboutAppAct about = open(PublicCloudAboutAppAct.class); // as the My page's about entry opens it
        assertEquals("1.0", text(about, R.id.tv_version));
        // the WeChat QR loads at a size a scanner reads (the 24 px placeholder gives way to the 300 px picture)
        ImageView wechat = about.findViewById(R.id.iv_wechat_qr);
        // A bitmap wider than 48 px, twice the 24 px placeholder, shows that the loaded picture
        // has replaced the placeholder.
        TestServer.waitFor(() -> wechat.getDrawable() instanceof BitmapDrawable && ((BitmapDrawable) wechat.getDrawable()).getBitmap().getWidth() > 48);
        float dp = about.getResources().getDisplayMetrics().density;
        // The 160 dp minimum is converted with the display density, e.g. 160 × 1.5 = 240 px on a
        // screen of density 1.5.
        assertTrue(wechat.getWidth() >= 160 * dp && wechat.getHeight() >= 160 * dp);
        // its QR code leads to the server's download page of the newest version
        Bitmap qr = ((BitmapDrawable) ((ImageView) about.findViewById(R.id.iv_qr)).getDrawable()).getBitmap();
        // getPixels writes one ARGB int per pixel, row by row with the width as stride, which is
        // the layout RGBLuminanceSource takes; HybridBinarizer then thresholds it for the QR
        // reader.
        int[] pixels = new int[qr.getWidth() * qr.getHeight()];
        qr.getPixels(pixels, 0, qr.getWidth(), 0, 0, qr.getWidth(), qr.getHeight());
        String download = new QRCodeReader().decode(new BinaryBitmap(new HybridBinarizer(new RGBLuminanceSource(qr.getWidth(), qr.getHeight(), pixels)))).getText();
        // The \A delimiter makes Scanner return the whole stream as one token, so the page body
        // can be searched for the version text; try-with-resources closes the stream.
        try (java.util.Scanner in = new java.util.Scanner(new java.net.URL(download).openStream(), "UTF-8")) {
            assertTrue(in.useDelimiter("\\A").next().contains("最新版本 1.0.0"));
        }
        tap(about, R.id.btn_checkforupdate);
        TestServer.waitFor(() -> "已是最新版本".equals(lastToast()));
        // Once the up-to-date toast shows, the latest dialog must no longer be showing.
        assertFalse(ShadowDialog.getLatestDialog().isShowing());

        UserAgreementWebAct agreement = open(UserAgreementWebAct.class); // as the registration's agreement link opens it
        WebView page = agreement.findViewById(R.id.web_view_statistic);
        // Compares the last URL the WebView shadow recorded with the server's base URL plus the
        // agreement path.
        TestServer.waitFor(() -> (TestServer.server().baseUrl() + "Account/UserProtocol").equals(shadowOf(page).getLastLoadedUrl()));
        tap(agreement, R.id.tv_back);
        assertEquals(true, agreement.isFinishing());
    }

    /** The guide caches the configure for the login and app pages in the app's database, which outlives a test. */
    @After
    public void forgetCachedPlatform() {
        // Clears the configure and banner tables the guide fills, so no later test starts with
        // this platform.
        myApplication.getDaoSession().getAdConfigBeanDao().deleteAll();
        myApplication.getDaoSession().getBannerListBeanDao().deleteAll();
    }

    /** Picks a picture from the photo menu's gallery and hands it back cropped, as those apps would. */
    private static void pickAndCrop(Activity a) throws IOException {
        // The gallery button tells the photo menu apart from other open dialogs.
        Dialog menu = TestServer.showing(d -> d.findViewById(R.id.btn_check_from_gallery) != null);
        // the photo menu's window is transparent: the menu draws a background of its own, the words dark on it
        assertEquals(Color.WHITE, ((ColorDrawable) ((View) menu.findViewById(R.id.btn_cancel).getParent()).getBackground()).getColor());
        // A luminance under 0.2 means dark text: black is 0 and white is 1.
        assertTrue(Color.luminance(((TextView) menu.findViewById(R.id.btn_cancel)).getCurrentTextColor()) < 0.2f);
        tap(menu.findViewById(R.id.btn_check_from_gallery));
        // A real 40×30 PNG is written so that the screen can decode whatever it receives.
        File picture = File.createTempFile("picked", ".png");
        try (FileOutputStream out = new FileOutputStream(picture)) {
            Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        // Answers the gallery request the tap started with the picture's file URI, as a gallery
        // app's result carries it.
        shadowOf(a).receiveResult(started(a), Activity.RESULT_OK, new Intent().setData(Uri.fromFile(picture)));
        Intent crop = started(a);
        // The screen names the crop output file in EXTRA_OUTPUT. The picture is moved there, its
        // parent folder created first, so the file the screen reads after cropping exists.
        File cropped = new File(((Uri) crop.getParcelableExtra(MediaStore.EXTRA_OUTPUT)).getPath());
        cropped.getParentFile().mkdirs();
        assertTrue(picture.renameTo(cropped));
        // An empty OK intent is enough because the cropped file already sits at the output path.
        shadowOf(a).receiveResult(crop, Activity.RESULT_OK, new Intent());
    }

    /** The dialog's window is transparent: its layout draws a background of its own, with dark words on it. */
    private static void onItsOwnBackground(Dialog d) {
        // Two parents up from the OK button is the layout root that carries the white background.
        View layout = (View) d.findViewById(R.id.tv_dialog_btn_ok).getParent().getParent();
        assertEquals(Color.WHITE, ((ColorDrawable) layout.getBackground()).getColor());
        assertTrue(Color.luminance(((TextView) d.findViewById(R.id.tv_dialog_btn_ok)).getCurrentTextColor()) < 0.2f);
    }

    @Test
    public void platformConfiguredInTheRegistrationGuideIsWhatTheServerAnswers() throws IOException {
        TestServer.loginAsAdmin(); // as a company's registration leaves its admin, with the company code kept
        // xuhao holds the company code and isPersonLogin is false, matching a company login.
        prefs("user").edit().putString("xuhao", TestServer.COMPANY).putBoolean("isPersonLogin", false).commit();
        // guide_is_regist opens the guide in its registration flow.
        PublicCloudGuideAct guide = open(PublicCloudGuideAct.class, new Intent(RuntimeEnvironment.getApplication(),
                PublicCloudGuideAct.class).putExtra("guide_is_regist", true));
        ImageView wiring = guide.findViewById(R.id.iv_app_guide_pic); // the first step's picture
        // A drawable alone is not enough: a zero height or an empty visible rect would mean the
        // picture cannot be seen.
        assertTrue(wiring.getDrawable() != null && wiring.getHeight() > 0 && wiring.getGlobalVisibleRect(new Rect()));
        // Two taps on next move to the people page; settle waits out its slide before its views
        // are touched.
        tap(guide, R.id.tv_btn_app_guide_next);
        tap(guide, R.id.tv_btn_app_guide_next);
        ServiceScreens.settle(guide.findViewById(R.id.tv_btn_add_department)); // the people page slides in
        TestServer.labelled(guide.findViewById(R.id.tv_company_contact_person_name), "联系人姓名");
        assertTrue(TestServer.reads((android.view.ViewGroup) guide.findViewById(R.id.iv_btn_company_edit).getParent(), null, "编辑"));
        tap(guide, R.id.tv_btn_add_department);
        // Adding a department opens a screen of its own; only the started class is checked.
        assertEquals(OrganiationStructureAddDepartmentAct.class.getName(), started(guide).getComponent().getClassName());
        tap(guide, R.id.tv_btn_app_guide_next);
        // The last page's button must be shown and its slide settled before it is tapped.
        TestServer.waitFor(() -> guide.findViewById(R.id.tv_add_config).isShown());
        ServiceScreens.settle(guide.findViewById(R.id.tv_add_config)); // the last page slides in
        tap(guide, R.id.tv_add_config);
        Dialog config = TestServer.showing(d -> d.findViewById(R.id.ev_dialog_config_name) != null);
        assertTrue(TestServer.reads((android.view.ViewGroup) config.findViewById(R.id.iv_dialog_custom_close).getParent(), null, "关闭"));
        onItsOwnBackground(config);
        ((TextView) config.findViewById(R.id.ev_dialog_config_name)).setText("动力监控云");
        tap(config.findViewById(R.id.dialog_iv_personal_logo));
        pickAndCrop(guide);
        // OK saves the name and the cropped logo; the stored configure is checked at the end of
        // the test.
        tap(config.findViewById(R.id.tv_dialog_btn_ok));
        // the page reloads the configure through GetPlatformConfigure
        TestServer.waitFor(() -> "动力监控云".equals(text(guide, R.id.tv_config_name)));
        TestServer.labelled(guide.findViewById(R.id.tv_config_customer_name), "公司编号");
        assertTrue(TestServer.reads((android.view.ViewGroup) guide.findViewById(R.id.iv_edit_config).getParent(), null, "编辑"));

        RecyclerView banners = guide.findViewById(R.id.rlv_personal_ad_made);
        // A tap on the banner card starts the picture flow before the ad dialog appears, hence
        // pickAndCrop before the dialog is looked up.
        tap(row(banners, 5, 0).findViewById(R.id.cv_personal_ad_item));
        pickAndCrop(guide);
        Dialog ad = TestServer.showing(d -> d.findViewById(R.id.ev_dialog_personal_ad_web) != null);
        onItsOwnBackground(ad);
        String link = TestServer.server().baseUrl() + "ad";
        ((TextView) ad.findViewById(R.id.ev_dialog_personal_ad_web)).setText(link);
        ((TextView) ad.findViewById(R.id.ev_dialog_personal_ad_title)).setText("新品推荐");
        tap(ad.findViewById(R.id.tv_dialog_btn_ok));
        // The row shows the saved link once the save returns, so waiting on it covers the reply.
        TestServer.waitFor(() -> link.equals(text(row(banners, 5, 0), R.id.tv_personal_ad_web)));
        assertEquals("新品推荐", text(row(banners, 5, 0), R.id.tv_personal_ad_title));
        JsonObject banner = TestServer.server().store.first("platformbanners", "CustomerNo", TestServer.COMPANY);
        assertEquals(link, banner.get("LinkUrl").getAsString());
        // The saved picture is stored under the server's upload path, not as the local file.
        assertTrue(banner.get("ImageUrl").getAsString().startsWith(TestServer.server().baseUrl() + "upload/"));
        tap(row(banners, 5, 0).findViewById(R.id.iv_ad_delete));
        // After the delete, the store has no banner left for the company.
        TestServer.waitFor(() -> TestServer.server().store.first("platformbanners", "CustomerNo", TestServer.COMPANY) == null);
        tap(guide, R.id.tv_btn_app_guide_next);
        // The last tap on next leaves the guide for the main screen.
        assertEquals(MainV3Activity.class.getName(), started(guide).getComponent().getClassName());

        JsonObject kept = TestServer.server().store.first("platformconfigs", "CustomerNo", TestServer.COMPANY);
        assertEquals("动力监控云", kept.get("PlatformName").getAsString());
        assertTrue(kept.get("PlatformLogo").getAsString().startsWith(TestServer.server().baseUrl() + "upload/"));
    }

    @Test
    public void logoCroppedInACancelledEditIsNotSentByTheNextEdit() throws IOException {
        TestServer.loginAsAdmin();
        prefs("user").edit().putString("xuhao", TestServer.COMPANY).putBoolean("isPersonLogin", false).commit();
        // The configure is seeded with a name but no logo, so any PlatformLogo found later came
        // from the app.
        JsonObject kept = new JsonObject();
        kept.addProperty("CustomerNo", TestServer.COMPANY);
        kept.addProperty("PlatformName", "动力监控云");
        TestServer.server().store.add("platformconfigs", kept);
        PublicCloudGuideAct guide = open(PublicCloudGuideAct.class, new Intent(RuntimeEnvironment.getApplication(),
                PublicCloudGuideAct.class).putExtra("guide_is_regist", true));
        tap(guide, R.id.tv_btn_app_guide_next);
        tap(guide, R.id.tv_btn_app_guide_next);
        ServiceScreens.settle(guide.findViewById(R.id.tv_btn_add_department));
        tap(guide, R.id.tv_btn_app_guide_next);
        // Waits for both the loaded name and the edit icon, because the configure page fills from
        // the server.
        TestServer.waitFor(() -> "动力监控云".equals(text(guide, R.id.tv_config_name)) && guide.findViewById(R.id.iv_edit_config).isShown());
        ServiceScreens.settle(guide.findViewById(R.id.iv_edit_config));
        tap(guide, R.id.iv_edit_config);
        Dialog edit = TestServer.showing(d -> d.findViewById(R.id.ev_dialog_config_name) != null);
        tap(edit.findViewById(R.id.dialog_iv_personal_logo));
        pickAndCrop(guide);
        tap(edit.findViewById(R.id.tv_dialog_btn_cancle)); // the new logo is given up
        TestServer.waitFor(() -> !edit.isShowing());
        // The edit dialog is opened again; a logo left over from the cancelled edit must not ride
        // along with this save.
        tap(guide, R.id.iv_edit_config);
        Dialog again = TestServer.showing(d -> d.findViewById(R.id.ev_dialog_config_name) != null);
        ((TextView) again.findViewById(R.id.ev_dialog_config_name)).setText("动力监控平台");
        tap(again.findViewById(R.id.tv_dialog_btn_ok));
        TestServer.waitFor(() -> "动力监控平台".equals(text(guide, R.id.tv_config_name)));
        // The stored record must still lack a PlatformLogo key after the second save.
        assertFalse(TestServer.server().store.first("platformconfigs", "CustomerNo", TestServer.COMPANY).has("PlatformLogo"));
    }

    @Test
    public void gensetAddedInTheRegistrationGuideKeepsThePickedControllerModel() {
        TestServer.loginAsAdmin();
        PublicCloudGuideAct guide = open(PublicCloudGuideAct.class, new Intent(RuntimeEnvironment.getApplication(),
                PublicCloudGuideAct.class).putExtra("guide_is_regist", true));
        // One tap on next reaches the genset page; settle waits for its slide to end.
        tap(guide, R.id.tv_btn_app_guide_next);
        ServiceScreens.settle(guide.findViewById(R.id.tv_control_brand_new));
        for (int field : new int[]{R.id.tv_displayname_new, R.id.tv_collectortoken_new, R.id.tv_control_brand_new, R.id.tv_control_new,
                R.id.tv_control_type_nomber_new, R.id.tv_InstallationSite_new, R.id.tv_Latitude_new, R.id.tv_Longitude_new, R.id.tv_agency})
            assertFalse(((TitleEditView) guide.findViewById(field)).getTitle().isEmpty()); // each field says what it takes
        // The scan button beside the token field must read as its label.
        assertTrue(TestServer.reads((android.view.ViewGroup) guide.findViewById(R.id.iv_scan_collection_tocken).getParent(), null, "扫一扫"));
        // the brand and the model come from their pickers, which a tap on each box opens
        OrderScreens.tapBox(guide.findViewById(R.id.tv_control_brand_new));
        ArrayList<String> brand = new ArrayList<>();
        brand.add("示例控制器");
        shadowOf(guide).receiveResult(started(guide), Activity.RESULT_OK, new Intent().putExtra("control_data", brand));
        OrderScreens.tapBox(guide.findViewById(R.id.tv_control_type_nomber_new));
        ArrayList<GensentContonlTypeBean> model = new ArrayList<>();
        // The model is built from JSON with Gson so its ID and name fields are set directly; ID 1
        // is what the saved genset must carry.
        model.add(new Gson().fromJson("{\"CollectorConfigId\":1,\"CollectorConfigName\":\"示例控制器 A1\"}", GensentContonlTypeBean.class));
        shadowOf(guide).receiveResult(started(guide), Activity.RESULT_OK, new Intent().putExtra("control_type_data", model));
        type(guide, R.id.tv_displayname_new, "6号机组");
        type(guide, R.id.tv_collectortoken_new, "TOKEN0006");
        // The location button starts a place picker, answered with a PoiInfo holding an address
        // and a latitude and longitude.
        tap(guide, R.id.btn_location);
        PoiInfo place = new PoiInfo();
        place.address = "东莞市示例路6号B栋";
        place.location = new LatLng(23.05, 113.75);
        shadowOf(guide).receiveResult(started(guide), Activity.RESULT_OK, new Intent().putExtra("baidu_poi", place));
        tap(guide, R.id.tv_bt_add_genset);
        // The save is asynchronous, so the store is polled until a genset with the typed name
        // appears.
        TestServer.waitFor(() -> TestServer.server().store.first("generatorsets", "DisplayName", "6号机组") != null);
        // getAsString turns a stored number 1 into "1", so the comparison holds whether the ID was
        // stored as a number or as text.
        assertEquals("1", TestServer.server().store.first("generatorsets", "DisplayName", "6号机组").get("CollectorConfigId").getAsString());
        assertEquals("东莞市示例路6号B栋", TestServer.server().store.first("generatorsets", "DisplayName", "6号机组").get("InstallationSite").getAsString());
    }
}
