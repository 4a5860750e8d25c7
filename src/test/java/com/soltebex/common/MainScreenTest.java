package com.soltebex.common;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.DialogInterface;
import android.graphics.drawable.BitmapDrawable;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.support.v7.app.AlertDialog;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.soltebex.A8.dherss.R;
import com.soltebex.common.activity.ImagePathActivity;
import com.soltebex.common.activity.LoginActivity;
import com.soltebex.common.activity.MainV3Activity;
import com.google.gson.JsonObject;
import com.jude.rollviewpager.RollPagerView;
import com.soltebex.common.api.AppState;
import com.soltebex.common.bean.ImagePath;
import com.soltebex.common.keys.SpfHelper;
import com.soltebex.common.observable.QrCodeRepository;
import com.soltebex.common.fragment.MonitorApplicationFrag;
import com.soltebex.common.fragment.My_fragment;
import com.soltebex.oa.activity.OfficeNewActivity;
import com.soltebex.organiation_structure.act.OrganiationStructureAct;
import com.soltebex.testsupport.TestServer;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import a8.soltebex.com.precommon.net.NetConfig;

/** MainV3Activity: its pages by login type, the module grid with its gating and QR card, and the "My" drawer's logout. */
@RunWith(RobolectricTestRunner.class)
public class MainScreenTest {
    @Rule
    public TestServer server = new TestServer();

    /** Opens the main screen as LoginActivity leaves things after a company or personal login. */
    private static MainV3Activity openMain(String user, boolean personal) {
        TestServer.loginAs(personal ? "" : TestServer.COMPANY, user);
        RuntimeEnvironment.getApplication().getSharedPreferences("user", Context.MODE_PRIVATE).edit()
                .putBoolean("isPersonLogin", personal).putBoolean("user_isauto_login", true)
                .putString("xuhao", personal ? "" : TestServer.COMPANY).putString("name", user).commit();
        return Robolectric.buildActivity(MainV3Activity.class).setup().get();
    }

    private static View card(MainV3Activity main, int id) {
        for (Fragment f : main.getSupportFragmentManager().getFragments()) {
            if (f instanceof MonitorApplicationFrag) {
                return f.getView().findViewById(id);
            }
        }
        throw new AssertionError("module grid not shown");
    }

    private static String clickAndGetStarted(MainV3Activity main, int id) {
        card(main, id).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        android.content.Intent next = shadowOf(main).getNextStartedActivity();
        return next == null ? null : next.getComponent().getClassName();
    }

    @Test
    public void companyLoginShowsEquipmentAndModulePagesWithMyDrawer() {
        MainV3Activity main = openMain("admin", false);
        ViewPager pages = main.findViewById(R.id.vp_content);

        assertEquals(2, pages.getAdapter().getCount());
        assertEquals(View.VISIBLE, main.findViewById(R.id.ll_home_bottom_tab).getVisibility());
        assertTrue(main.getFragmentManager().findFragmentById(R.id.fragment_my) instanceof My_fragment);

        main.findViewById(R.id.cv_application).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(1, pages.getCurrentItem());
    }

    @Test
    public void personalLoginShowsOnlyTheEquipmentPage() {
        MainV3Activity main = openMain("13900000003", true);
        ViewPager pages = main.findViewById(R.id.vp_content);

        assertEquals(1, pages.getAdapter().getCount());
        assertEquals(View.GONE, main.findViewById(R.id.ll_home_bottom_tab).getVisibility());
    }

    @Test
    public void moduleGridOpensModulesAndKeepsStaffManagementForAdmins() {
        MainV3Activity admin = openMain("admin", false);
        assertEquals(OfficeNewActivity.class.getName(), clickAndGetStarted(admin, R.id.cv_oa));
        assertEquals(OrganiationStructureAct.class.getName(), clickAndGetStarted(admin, R.id.cv_organiation_structure));

        MainV3Activity engineer = openMain("engineer", false);
        assertNull(clickAndGetStarted(engineer, R.id.cv_organiation_structure));
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
    }

    @Test
    public void moduleGridShowsTheServerBannerAndLogsItsClick() {
        MainV3Activity main = openMain("admin", false);
        RollPagerView banner = (RollPagerView) card(main, R.id.vp_banner);
        TestServer.waitFor(() -> banner.getChildCount() > 1);

        banner.performItemClick(0);
        TestServer.waitFor(() -> !TestServer.server().store.list("bannerclicks").isEmpty());
        JsonObject click = TestServer.server().store.list("bannerclicks").get(0);
        assertEquals(1, click.get("BannerADId").getAsInt());
        assertEquals("1", click.get("UserId").getAsString());
        assertEquals("http://127.0.0.1/help", shadowOf(main).getNextStartedActivity().getDataString());
    }

    @Test
    public void qrCardShowsTheCompanyQrImageFetchedAtStart() {
        MainV3Activity main = openMain("admin", false);
        // what the splash keeps of the server's company QR code
        String url = QrCodeRepository.fetchQrCode().toBlocking().first().Data.getQrCodeUrl();
        SpfHelper.putString2("qr_file", "QR_URL", url);

        card(main, R.id.cv_qr).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        android.content.Intent viewer = shadowOf(main).getNextStartedActivity();
        java.util.ArrayList<ImagePath> paths = viewer.getParcelableArrayListExtra(ImagePathActivity.EXTRA_PATHS);
        assertEquals(url, paths.get(0).getImagePath());

        ImagePathActivity shown = Robolectric.buildActivity(ImagePathActivity.class, viewer).setup().get();
        assertEquals("1/1", ((TextView) shown.findViewById(R.id.tv_index)).getText().toString());
        ViewPager pages = shown.findViewById(R.id.viewpager_for_imageview);
        // the server's QR picture, larger than the 48 px error icon
        TestServer.waitFor(() -> pages.getChildCount() == 1 && ((ImageView) pages.getChildAt(0)).getDrawable() instanceof BitmapDrawable
                && ((BitmapDrawable) ((ImageView) pages.getChildAt(0)).getDrawable()).getBitmap().getWidth() > 48);
    }

    @Test
    public void guestModeSendsModuleCardsToLogin() {
        MainV3Activity main = openMain("admin", false);
        AppState.guestMode = true;

        assertEquals(LoginActivity.class.getName(), clickAndGetStarted(main, R.id.cv_oa));
    }

    @Test
    public void logoutEndsTheSessionAndTheAutoLogin() {
        MainV3Activity main = openMain("admin", false);
        My_fragment my = (My_fragment) main.getFragmentManager().findFragmentById(R.id.fragment_my);

        my.getView().findViewById(R.id.log_off).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();

        assertEquals(LoginActivity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
        assertTrue(main.isFinishing());
        assertTrue(NetConfig.sessionId == null || NetConfig.sessionId.isEmpty());
        assertFalse(RuntimeEnvironment.getApplication().getSharedPreferences("user", Context.MODE_PRIVATE)
                .getBoolean("user_isauto_login", true));
    }
}
