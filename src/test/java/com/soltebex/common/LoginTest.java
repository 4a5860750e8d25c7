/*
 * Drives both panels of LoginActivity against the TestServer rule by typing into fields and
 * tapping the login buttons. clearSession resets the static AppState.currentUser and
 * NetConfig.sessionId before each test, so the null checks only see what that test did. type first
 * checks that the field is on screen, which proves that the toggle taps showed the right panel. A
 * successful login starts MainV3Activity after the server answers, so waitForStart polls for the
 * started intent. The tests then check the stored user and the "user" preferences that auto-login
 * reads.
 */
package com.soltebex.common;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.widget.EditText;

import com.soltebex.A8.dherss.R;
import com.soltebex.common.activity.LoginActivity;
import com.soltebex.common.activity.MainV3Activity;
import com.soltebex.common.api.AppState;
import com.soltebex.testsupport.TestServer;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import a8.soltebex.com.precommon.net.NetConfig;

/** LoginActivity: company and personal login against the backend, and the checks before a request. */
@RunWith(RobolectricTestRunner.class)
public class LoginTest {
    @Rule
    public TestServer server = new TestServer();

    @Before
    public void clearSession() {
        // Both values are static and can survive from an earlier test, so they are reset here.
        AppState.currentUser = null;
        NetConfig.sessionId = null;
    }

    /** Types into a field that shows on the screen (the other login panel's fields are hidden). */
    private static void type(LoginActivity a, int id, String text) {
        EditText field = a.findViewById(id);
        // On failure, the message names the field's resource entry, which shows which panel was
        // showing instead.
        assertTrue(a.getResources().getResourceEntryName(id) + " not shown", field.isShown());
        field.setText(text);
    }

    private static void click(LoginActivity a, int id) {
        TestServer.tap(a.findViewById(id));
    }

    private static Intent waitForStart(LoginActivity a) {
        // peekNextStartedActivity leaves the intent in place, so the wait does not use it up.
        // getNextStartedActivity then takes it.
        TestServer.waitFor(() -> shadowOf(a).peekNextStartedActivity() != null);
        return shadowOf(a).getNextStartedActivity();
    }

    @Test
    public void companyLoginOpensMainAndKeepsTheLoginForAutoLogin() {
        LoginActivity a = Robolectric.buildActivity(LoginActivity.class).setup().get();
        // This toggle tap is what makes the company fields visible, and type() checks them next.
        click(a, R.id.iv_is_person_company);
        type(a, R.id.et_login_company_name, TestServer.COMPANY);
        type(a, R.id.et_login_company_user_name, "engineer");
        type(a, R.id.et_login_company_user_passward, TestServer.PASSWORD);
        click(a, R.id.tv_bt_login_company_new);

        assertEquals(MainV3Activity.class.getName(), waitForStart(a).getComponent().getClassName());
        assertEquals("李工", AppState.currentUser.getDisplayName());
        // The "user" preferences are what an automatic login reads on a later start.
        SharedPreferences user = RuntimeEnvironment.getApplication().getSharedPreferences("user", Context.MODE_PRIVATE);
        // Each default is the opposite of the expected value, so a key that was never written
        // fails the check.
        assertTrue(user.getBoolean("user_isauto_login", false));
        assertEquals(TestServer.COMPANY, user.getString("xuhao", null));
        assertEquals(false, user.getBoolean("isPersonLogin", true));
    }

    @Test
    public void personalLoginNeedsNoCompanyCode() {
        LoginActivity a = Robolectric.buildActivity(LoginActivity.class).setup().get();
        click(a, R.id.iv_is_person_company);
        // The second toggle brings back the personal panel, whose fields need no company code.
        click(a, R.id.iv_is_person_company_c);
        type(a, R.id.et_login_user_name, "13900000003");
        type(a, R.id.et_login_user_passward, TestServer.PASSWORD);
        click(a, R.id.tv_bt_login_user_new);

        assertEquals(MainV3Activity.class.getName(), waitForStart(a).getComponent().getClassName());
        assertEquals("王先生", AppState.currentUser.getDisplayName());
        // AppState.isPersonLogin records which kind of login succeeded.
        assertTrue(AppState.isPersonLogin);
    }

    @Test
    public void emptyFieldsAreRefusedBeforeAnyRequest() {
        LoginActivity a = Robolectric.buildActivity(LoginActivity.class).setup().get();
        click(a, R.id.iv_is_person_company);
        type(a, R.id.et_login_company_name, TestServer.COMPANY);
        type(a, R.id.et_login_company_user_name, "admin");
        // The password is left empty, and the screen refuses before sending a request, so the
        // toast can be read at once.
        click(a, R.id.tv_bt_login_company_new);

        assertEquals(a.getString(R.string.Customer_userID), ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(a).getNextStartedActivity());
        // No request was made, so no session was opened.
        assertNull(NetConfig.sessionId);
    }

    @Test
    public void wrongPasswordStaysOnLoginWithoutSession() {
        LoginActivity a = Robolectric.buildActivity(LoginActivity.class).setup().get();
        click(a, R.id.iv_is_person_company);
        type(a, R.id.et_login_company_name, TestServer.COMPANY);
        type(a, R.id.et_login_company_user_name, "admin");
        type(a, R.id.et_login_company_user_passward, "wrong1");
        click(a, R.id.tv_bt_login_company_new);

        // The progress HUD closing shows that the refusal has come back from the server.
        TestServer.waitFor(() -> !a.progressHud.isShowing());
        assertNull(shadowOf(a).getNextStartedActivity());
        assertNull(NetConfig.sessionId);
        assertNull(AppState.currentUser);
        assertEquals(a.getString(R.string.log_error), ShadowToast.getTextOfLatestToast()); // the refusal is told
    }
}
