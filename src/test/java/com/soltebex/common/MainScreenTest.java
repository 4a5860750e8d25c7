/*
 * Opens MainV3Activity as a logged-in company or personal user and exercises its pager, the module
 * cards, the banner, the QR card and the "My" drawer. openMain logs in through TestServer and
 * writes the same "user" preferences that LoginActivity leaves behind. card switches to the module
 * tab and looks up views inside MonitorApplicationFrag. slide drives animations by advancing the
 * main looper and redrawing until a condition holds. Taps are checked by the activity they start,
 * which tapAndGetStarted consumes one at a time, or by dialogs found through TestServer.showing,
 * the server's store and SharedPreferences. openDrawer and choose are public static so that other
 * tests can reuse them.
 */
package com.soltebex.common;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.BitmapDrawable;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.support.v4.view.GravityCompat;
import android.support.v4.view.ViewPager;
import android.support.v4.widget.DrawerLayout;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.Toolbar;
import android.text.InputType;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.jude.rollviewpager.RollPagerView;
import com.soltebex.A8.dherss.R;
import com.soltebex.common.activity.Cloud;
import com.soltebex.common.activity.ImagePathActivity;
import com.soltebex.common.activity.LoginActivity;
import com.soltebex.common.activity.MainV3Activity;
import com.soltebex.common.activity.MipcaActivityCapture;
import com.soltebex.common.activity.ModifyPasswordActivity;
import com.soltebex.common.activity.NotificationSwitchActivity;
import com.soltebex.common.activity.SettingGestrueActivity;
import com.soltebex.common.activity.StartA8;
import com.soltebex.common.activity.UserInfoActivity;
import com.soltebex.common.api.AppState;
import com.soltebex.common.bean.ImagePath;
import com.soltebex.common.fragment.MonitorApplicationFrag;
import com.soltebex.common.fragment.My_fragment;
import com.soltebex.common.keys.SpfHelper;
import com.soltebex.genset.activity.Crew_listActivity;
import com.soltebex.genset.activity.MaintenRemindActivity;
import com.soltebex.oa.activity.ContactSelectListActivity;
import com.soltebex.oa.activity.CustomerSelectActivity;
import com.soltebex.oa.activity.OfficeNewActivity;
import com.soltebex.order_service.OrderServiceActivity;
import com.soltebex.organiation_structure.act.OrganiationStructureAct;
import com.soltebex.organiation_structure.act.PersonalLocationDistributionAct;
import com.soltebex.public_cloud.act.PublicCloudAboutAppAct;
import com.soltebex.testsupport.TestServer;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

import java.io.IOException;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Scanner;
import java.util.concurrent.Callable;

import a8.soltebex.com.precommon.net.NetConfig;

/**
 * MainV3Activity: its pages by login type, the module page (every card, its banner and the company QR card), and
 * the "My" drawer: its rows, switches and setting dialogs, the language switch and logout.
 */
@RunWith(RobolectricTestRunner.class)
public class MainScreenTest {
    @Rule
    public TestServer server = new TestServer();

    /** Opens the main screen as LoginActivity leaves things after a company or personal login. */
    public static MainV3Activity openMain(String user, boolean personal) {
        // A personal login passes an empty company code, so the user name alone identifies the
        // user.
        TestServer.loginAs(personal ? "" : TestServer.COMPANY, user);
        // commit writes the preferences before the activity is built, so the activity reads them
        // in onCreate.
        prefs("user").edit()
                .putBoolean("isPersonLogin", personal).putBoolean("user_isauto_login", true)
                .putString("xuhao", personal ? "" : TestServer.COMPANY).putString("name", user).commit();
        return Robolectric.buildActivity(MainV3Activity.class).setup().get();
    }

    static SharedPreferences prefs(String file) {
        return RuntimeEnvironment.getApplication().getSharedPreferences(file, Context.MODE_PRIVATE);
    }

    /** Opens the "My" drawer with the toolbar's menu button and returns its fragment's view. */
    public static View openDrawer(MainV3Activity main) {
        // The menu button is found by type, and every ImageButton child of the toolbar is tapped.
        Toolbar toolbar = main.findViewById(R.id.toolbar);
        for (int i = 0; i < toolbar.getChildCount(); i++) {
            if (toolbar.getChildAt(i) instanceof ImageButton) {
                TestServer.tap(toolbar.getChildAt(i));
            }
        }
        DrawerLayout drawer = main.findViewById(R.id.drawer_layout);
        // The drawer slides in over frames, so it is only open after slide has drawn enough of
        // them.
        slide(main, () -> drawer.isDrawerOpen(GravityCompat.START));
        // The drawer's fragment is looked up in the framework fragment manager. The module grid at
        // 558 uses the support manager instead.
        return main.getFragmentManager().findFragmentById(R.id.fragment_my).getView();
    }

    /** Redraws the screen frame by frame, as a device does, until a sliding view (pager, drawer) has come in. */
    static void slide(Activity a, Callable<Boolean> done) {
        // The canvas has the decor view's size and is reused for each frame.
        View screen = a.getWindow().getDecorView();
        Canvas canvas = new Canvas(Bitmap.createBitmap(screen.getWidth(), screen.getHeight(), Bitmap.Config.ARGB_8888));
        TestServer.waitFor(() -> {
            // Each poll advances the main looper by 16 ms, about one frame, then draws and checks
            // the condition.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(16));
            screen.draw(canvas);
            return done.call();
        });
    }

    /** Shows the module page with its bottom tab and returns the card of that id. */
    private static View card(MainV3Activity main, int id) {
        // The bottom tab is tapped on every call, which also works when the module page is already
        // showing.
        TestServer.tap(main.findViewById(R.id.cv_application));
        ViewPager pages = main.findViewById(R.id.vp_content);
        // The second page is fully in when the pager's scroll equals one page width. For example,
        // a width of 480 means a scrollX of 480.
        slide(main, () -> pages.getScrollX() == pages.getWidth());
        for (Fragment f : main.getSupportFragmentManager().getFragments()) {
            if (f instanceof MonitorApplicationFrag) {
                return f.getView().findViewById(id);
            }
        }
        // Reached only when no MonitorApplicationFrag is among the support fragments.
        throw new AssertionError("module grid not shown");
    }

    private static String tapAndGetStarted(MainV3Activity main, View control) {
        TestServer.tap(control);
        // getNextStartedActivity consumes the intent, so each call sees only the start caused by
        // its own tap. The helper returns null when nothing started.
        Intent next = shadowOf(main).getNextStartedActivity();
        return next == null ? null : next.getComponent().getClassName();
    }

    /** Taps the row of a dialog's choice list, then its OK button. */
    public static void choose(int row) {
        // The first dialog shown that is an AlertDialog is used; its list row is tapped, and then
        // OK is pressed.
        AlertDialog dialog = (AlertDialog) TestServer.showing(d -> d instanceof AlertDialog);
        PickersTest.tapRow(dialog.getListView(), row);
        TestServer.tap(dialog.getButton(DialogInterface.BUTTON_POSITIVE));
    }

    @Test
    public void companyLoginShowsEquipmentAndModulePagesWithMyDrawer() {
        MainV3Activity main = openMain("admin", false);
        ViewPager pages = main.findViewById(R.id.vp_content);

        // A company login gets two pages, equipment and modules.
        assertEquals(2, pages.getAdapter().getCount());
        assertEquals(View.VISIBLE, main.findViewById(R.id.ll_home_bottom_tab).getVisibility());
        assertTrue(main.getFragmentManager().findFragmentById(R.id.fragment_my) instanceof My_fragment);

        TestServer.tap(main.findViewById(R.id.cv_application));
        // The module tab moves the pager to page 1.
        assertEquals(1, pages.getCurrentItem());
    }

    @Test
    public void personalLoginShowsOnlyTheEquipmentPage() {
        MainV3Activity main = openMain("13900000003", true);
        ViewPager pages = main.findViewById(R.id.vp_content);

        // A personal login gets the equipment page only, and the tab bar is GONE rather than just
        // hidden.
        assertEquals(1, pages.getAdapter().getCount());
        assertEquals(View.GONE, main.findViewById(R.id.ll_home_bottom_tab).getVisibility());
    }

    @Test
    public void everyModuleCardOpensItsModule() {
        MainV3Activity main = openMain("admin", false);
        for (int id : new int[]{R.id.cv_genset_monitor, R.id.cv_oa, R.id.cv_maintenance, R.id.cv_after_sale,
                R.id.cv_organiation_structure, R.id.cv_person_info, R.id.cv_company, R.id.cv_cloud, R.id.cv_scan_add_genset}) {
            // each card shows an image above its word
            View card = card(main, id);
            // The card itself is used when it is a ViewGroup; otherwise its parent is.
            ViewGroup box = card instanceof ViewGroup ? (ViewGroup) card : (ViewGroup) card.getParent();
            // The icon is taken as the first child of the box's last child.
            ImageView icon = (ImageView) ((ViewGroup) box.getChildAt(box.getChildCount() - 1)).getChildAt(0);
            // A non-zero width shows that the icon has been laid out as well as given a drawable.
            assertTrue(icon.getDrawable() != null && icon.getWidth() > 0);
        }
        assertEquals(Crew_listActivity.class.getName(), tapAndGetStarted(main, card(main, R.id.cv_genset_monitor)));
        assertEquals(OfficeNewActivity.class.getName(), tapAndGetStarted(main, card(main, R.id.cv_oa)));
        assertEquals(MaintenRemindActivity.class.getName(), tapAndGetStarted(main, card(main, R.id.cv_maintenance)));
        assertEquals(OrderServiceActivity.class.getName(), tapAndGetStarted(main, card(main, R.id.cv_after_sale)));
        assertEquals(OrganiationStructureAct.class.getName(), tapAndGetStarted(main, card(main, R.id.cv_organiation_structure)));
        assertEquals(PersonalLocationDistributionAct.class.getName(), tapAndGetStarted(main, card(main, R.id.cv_person_info)));
        // The scan card opens the scanner activity.
        assertEquals(MipcaActivityCapture.class.getName(), tapAndGetStarted(main, card(main, R.id.cv_scan_add_genset)));
        // the address book asks for customers or contacts
        TestServer.tap(card(main, R.id.cv_company));
        Dialog book = TestServer.showing(d -> d.findViewById(R.id.btn_customer) != null);
        // its window is transparent: the sheet draws a background of its own, the words dark on it
        assertEquals(Color.WHITE, ((ColorDrawable) ((View) book.findViewById(R.id.btn_customer).getParent()).getBackground()).getColor());
        assertTrue(Color.luminance(((TextView) book.findViewById(R.id.btn_customer)).getCurrentTextColor()) < 0.2f);
        assertEquals(CustomerSelectActivity.class.getName(), tapAndGetStarted(main, book.findViewById(R.id.btn_customer)));
        TestServer.tap(card(main, R.id.cv_company));
        // isShowing is also required, so that the address-book dialog from the first tap is not
        // picked if it is still listed.
        book = TestServer.showing(d -> d.isShowing() && d.findViewById(R.id.btn_linkman) != null);
        assertEquals(ContactSelectListActivity.class.getName(), tapAndGetStarted(main, book.findViewById(R.id.btn_linkman)));
    }

    @Test
    public void cloudCardLoadsThePlatformLoginThatChecksTheCompanyUser() throws IOException {
        MainV3Activity main = openMain("admin", false);
        TestServer.tap(card(main, R.id.cv_cloud));
        // Cloud is built from the intent the card started.
        Cloud cloud = Robolectric.buildActivity(Cloud.class, shadowOf(main).getNextStartedActivity()).setup().get();
        // the page is titled beside its back button
        assertEquals("云平台", ((TextView) ((ViewGroup) cloud.findViewById(R.id.list_back_btn).getParent()).getChildAt(1)).getText().toString());
        // Robolectric's WebView runs no page: what the server answers at the URL it loads
        String url = shadowOf((WebView) cloud.findViewById(R.id.two_webView)).getLastLoadedUrl();
        // A plain GET returns the login form with a password field.
        assertTrue(fetch(url, null).contains("name=\"password\""));
        // The form posts the company code and user id, with the password added by each call below.
        String form = "customerid=" + TestServer.COMPANY + "&userid=admin&password=";
        // The right password gets the welcome page for this user, and 654321 gets the error text.
        assertTrue(fetch(url, form + TestServer.PASSWORD).contains("欢迎，张经理"));
        assertTrue(fetch(url, form + "654321").contains("用户名或密码错误"));

        TestServer.tap(cloud.findViewById(R.id.list_back_btn));
        // The back button finishes the screen.
        assertTrue(cloud.isFinishing());
    }

    @Test
    public void cloudLinkShowsLoadingUntilItsPageHasLoaded() {
        // Built with no extras, the page loads its default URL.
        Cloud cloud = Robolectric.buildActivity(Cloud.class).setup().get();
        WebView web = cloud.findViewById(R.id.two_webView);
        String link = shadowOf(web).getLastLoadedUrl() + "?lang=en";
        // Robolectric's WebView runs no page, so its client is called as a tapped link and a finished page call it
        shadowOf(web).getWebViewClient().shouldOverrideUrlLoading(web, link);
        Dialog loading = ShadowDialog.getLatestDialog();
        assertTrue(loading != null && loading.isShowing());
        // The client loads the tapped link itself, and the loading dialog stays up until the page
        // finishes.
        assertEquals(link, shadowOf(web).getLastLoadedUrl());

        shadowOf(web).getWebViewClient().onPageFinished(web, link);
        assertFalse(loading.isShowing());
    }

    /** The page at the URL: a GET, or a POST of the form's fields. */
    private static String fetch(String url, String form) throws IOException {
        HttpURLConnection http = (HttpURLConnection) new URL(url).openConnection();
        if (form != null) {
            // setDoOutput makes the request a POST, with the form as its body.
            http.setDoOutput(true);
            http.getOutputStream().write(form.getBytes(StandardCharsets.UTF_8));
        }
        // The "\\A" delimiter makes Scanner return the whole body as one token, but next() throws
        // when the body is empty.
        return new Scanner(http.getInputStream(), "UTF-8").useDelimiter("\\A").next();
    }

    @Test
    public void staffManagementIsForAdminsOnly() {
        MainV3Activity engineer = openMain("engineer", false);
        // An engineer's tap starts nothing and shows a dialog instead.
        assertNull(tapAndGetStarted(engineer, card(engineer, R.id.cv_organiation_structure)));
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
    }

    @Test
    public void moduleGridShowsTheServerBannerAndLogsItsClick() {
        MainV3Activity main = openMain("admin", false);
        RollPagerView banner = (RollPagerView) card(main, R.id.vp_banner);
        // The banner fills in after its request returns, so the child count is polled.
        TestServer.waitFor(() -> banner.getChildCount() > 1);

        tapShownPage(banner);
        TestServer.waitFor(() -> !TestServer.server().store.list("bannerclicks").isEmpty());
        JsonObject click = TestServer.server().store.list("bannerclicks").get(0);
        // The click is stored with the banner's id 1, and the user id is sent as the string "1".
        assertEquals(1, click.get("BannerADId").getAsInt());
        assertEquals("1", click.get("UserId").getAsString());
        // The started intent carries the banner's link as its data.
        assertEquals("http://www.example.com/help", shadowOf(main).getNextStartedActivity().getDataString());
    }

    @Test
    public void aServerBannerWithoutALinkLogsItsClickAndOpensNothing() {
        // The link is removed from banner 1 in the store before the screen loads it.
        TestServer.server().store.get("banners", 1).remove("Url");
        MainV3Activity main = openMain("admin", false);
        RollPagerView banner = (RollPagerView) card(main, R.id.vp_banner);
        TestServer.waitFor(() -> banner.getChildCount() > 1);

        tapShownPage(banner);
        TestServer.waitFor(() -> !TestServer.server().store.list("bannerclicks").isEmpty());
        // The click is still logged, but no screen is opened.
        assertNull(shadowOf(main).getNextStartedActivity());
    }

    private static void tapShownPage(RollPagerView banner) {
        // The banner's first child is its pager.
        ViewPager pages = (ViewPager) banner.getChildAt(0);
        for (int i = 0; i < pages.getChildCount(); i++) {
            // The page on screen is the one whose left edge equals the pager's scroll. For
            // example, a scrollX of 960 on 480-wide pages picks the page laid out at 960.
            if (pages.getChildAt(i).getLeft() == pages.getScrollX()) {
                TestServer.tap(pages.getChildAt(i)); // the page on screen
            }
        }
    }

    @Test
    public void qrCardShowsTheCompanyQrFetchedByTheSplashBeforeTheFirstLogin() {
        // a first start: the splash asks for the company QR with no session yet, then opens the login
        Robolectric.buildActivity(StartA8.class).setup();
        // The splash stores the URL under QR_URL in the qr_file preferences, and the test waits
        // until it is there.
        TestServer.waitFor(() -> !TextUtils.isEmpty(SpfHelper.getString2("qr_file", "QR_URL")));
        String url = SpfHelper.getString2("qr_file", "QR_URL");

        // The login happens after the splash, so the QR was fetched without a session.
        MainV3Activity main = openMain("admin", false);
        View qr = card(main, R.id.cv_qr);
        ImageView image = qr.findViewById(R.id.iv_qr);
        // the server's QR picture, larger than the 48 px error icon
        TestServer.waitFor(() -> image.getDrawable() instanceof BitmapDrawable
                && ((BitmapDrawable) image.getDrawable()).getBitmap().getWidth() > 48);

        TestServer.tap(qr);
        Intent viewer = shadowOf(main).getNextStartedActivity();
        // The viewer receives a list of ImagePath, and its first entry is the URL the splash
        // stored.
        ArrayList<ImagePath> paths = viewer.getParcelableArrayListExtra(ImagePathActivity.EXTRA_PATHS);
        assertEquals(url, paths.get(0).getImagePath());
        ImagePathActivity shown = Robolectric.buildActivity(ImagePathActivity.class, viewer).setup().get();
        // "1/1" shows a single picture.
        assertEquals("1/1", ((TextView) shown.findViewById(R.id.tv_index)).getText().toString());
    }

    @Test
    public void guestModeSendsModuleCardsToLogin() {
        MainV3Activity main = openMain("admin", false);
        // The flag is set after the screen is open, so the card reads it when it is tapped.
        AppState.guestMode = true;

        assertEquals(LoginActivity.class.getName(), tapAndGetStarted(main, card(main, R.id.cv_oa)));
    }

    @Test
    public void myDrawerRowsOpenTheirScreens() {
        MainV3Activity main = openMain("admin", false);
        View my = openDrawer(main);
        // The company code and account rows are both checked for their labels.
        TestServer.labelled(my.findViewById(R.id.tv_fxid), "公司编号");
        TestServer.labelled(my.findViewById(R.id.tv_name), "用户账号");

        // Each row starts its own screen, and each call takes only that row's intent.
        assertEquals(UserInfoActivity.class.getName(), tapAndGetStarted(main, my.findViewById(R.id.re_myinfo)));
        assertEquals(ModifyPasswordActivity.class.getName(), tapAndGetStarted(main, my.findViewById(R.id.re_modify_password)));
        assertEquals(SettingGestrueActivity.class.getName(), tapAndGetStarted(main, my.findViewById(R.id.re_card_bag5)));
        assertEquals(NotificationSwitchActivity.class.getName(), tapAndGetStarted(main, my.findViewById(R.id.cv_notification)));
        assertEquals(PublicCloudAboutAppAct.class.getName(), tapAndGetStarted(main, my.findViewById(R.id.re_about)));
    }

    @Test
    public void myDrawerSwitchesAndDialogsKeepTheSettings() {
        MainV3Activity main = openMain("admin", false);
        View my = openDrawer(main);

        TestServer.tap(my.findViewById(R.id.re_jiange));
        AlertDialog interval = (AlertDialog) TestServer.showing(d -> d.findViewById(R.id.et_refresh_interval) != null);
        // the seconds are typed as digits: a letter would stop the app in Integer.parseInt
        assertEquals(InputType.TYPE_CLASS_NUMBER, ((EditText) interval.findViewById(R.id.et_refresh_interval)).getInputType());
        ((EditText) interval.findViewById(R.id.et_refresh_interval)).setText("9999999999");
        // the box holds six digits at most: more would stop the app or overflow the int of milliseconds
        assertEquals("999999", ((EditText) interval.findViewById(R.id.et_refresh_interval)).getText().toString());
        ((EditText) interval.findViewById(R.id.et_refresh_interval)).setText("5");
        // The value is stored in milliseconds: 5 seconds becomes 5000 under "jiange" in
        // "shijianjiange".
        TestServer.tap(interval.getButton(DialogInterface.BUTTON_POSITIVE));
        assertEquals(5000, prefs("shijianjiange").getInt("jiange", 0));

        TestServer.tap(my.findViewById(R.id.re_select_map));
        // Row 1 of the map list stores the map type string checked below.
        choose(1);
        assertEquals("google", prefs("maptype").getString("maptype", null));

        TestServer.tap(my.findViewById(R.id.re_yiyinshibieanniu));
        choose(1);
        // The stored style is the text of row 1 of the anniumoshi array, not its index.
        assertEquals(main.getResources().getStringArray(R.array.anniumoshi)[1], prefs("yuyingstyle").getString("style", null));

        // Each toggle flips one stored flag: music and shake from off to on, and notifications
        // from on to off.
        TestServer.tap(my.findViewById(R.id.mTogBtn));
        TestServer.tap(my.findViewById(R.id.mTogBtn2));
        TestServer.tap(my.findViewById(R.id.ToggleButton_jieshoutongzhi));
        // The defaults are the opposite of the expected values, so a key left unwritten fails.
        assertTrue(prefs("isopenmusic").getBoolean("isopenmusic", false));
        assertTrue(prefs("isopengshake").getBoolean("isopengshake", false));
        assertFalse(prefs("isreceivernotification").getBoolean("isreceivernotification", true));
    }

    @Test
    @Config(qualifiers = "+zh-rCN") // a phone set to Chinese, the app's own language
    public void languageSwitchRestartsTheAppInEnglish() {
        MainV3Activity main = openMain("admin", false);
        View language = openDrawer(main).findViewById(R.id.re_setlanguage);
        // Under zh-rCN, the row's first child shows the title in Chinese.
        assertEquals("语言", ((TextView) ((ViewGroup) language).getChildAt(0)).getText().toString());
        TestServer.tap(language);
        // Row 1 of the language list is English.
        choose(1);
        assertTrue(main.isFinishing()); // the login then builds a new home, drawer and tabs in English
        Intent restart = shadowOf(main).getNextStartedActivity();
        // The restart goes through the splash, not straight to the login.
        assertEquals(StartA8.class.getName(), restart.getComponent().getClassName());

        // The splash is started with the restart intent and then starts the login, whose button
        // text is now in English.
        StartA8 splash = Robolectric.buildActivity(StartA8.class, restart).setup().get();
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class,
                shadowOf(splash).getNextStartedActivity()).setup().get();
        assertEquals("Log in", ((TextView) login.findViewById(R.id.tv_bt_login_user_new)).getText().toString());
    }

    @Test
    public void logoutEndsTheSessionAndTheAutoLogin() {
        MainV3Activity main = openMain("admin", false);

        // Log off first asks for confirmation, and nothing ends until OK is pressed.
        TestServer.tap(openDrawer(main).findViewById(R.id.log_off));
        AlertDialog sure = (AlertDialog) TestServer.showing(d -> d instanceof AlertDialog);
        TestServer.tap(sure.getButton(DialogInterface.BUTTON_POSITIVE));

        assertEquals(LoginActivity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
        assertTrue(main.isFinishing());
        // An empty id counts as ended too, as well as null.
        assertTrue(NetConfig.sessionId == null || NetConfig.sessionId.isEmpty());
        // The default is true, so a key that was removed rather than set false also fails.
        assertFalse(prefs("user").getBoolean("user_isauto_login", true));
    }
}
