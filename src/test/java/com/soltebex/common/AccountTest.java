/*
 * These tests drive the account screens: password change, reset by SMS code, and personal and
 * company registration. Outcomes are checked by logging in against TestServer and by reading the
 * codes it recorded in smsCodes. fromLogin opens LoginActivity, optionally switches it to company
 * mode, and taps a link. It returns the Intent that was started, so the next screen is built
 * exactly from what the app sent. The local type only checks that the field is shown and then
 * idles the main looper. waitForStart polls until some screen has been started.
 */
package com.soltebex.common;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.widget.EditText;

import com.soltebex.A8.dherss.R;
import com.soltebex.common.activity.ForgetPasswardActivity;
import com.soltebex.common.activity.LoginActivity;
import com.soltebex.common.activity.MainV3Activity;
import com.soltebex.common.activity.ModifyPasswordActivity;
import com.soltebex.common.activity.RegistNewActivity;
import com.soltebex.common.activity.ResertPasswardActivity;
import com.soltebex.common.api.AppState;
import com.soltebex.public_cloud.act.PublicCloudGuideAct;
import com.soltebex.testsupport.TestServer;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

/** Account jobs: change password, forgotten password by SMS code, and registering a personal account by phone. */
@RunWith(RobolectricTestRunner.class)
public class AccountTest {
    @Rule
    public TestServer server = new TestServer();

    /** Types into a field that shows on the screen. */
    private static void type(Activity a, int id, String text) {
        // Unlike Screens.type, this version does not scroll the field or check that it is enabled.
        // Idling after setText lets work posted by the change run, such as the check marks the
        // registration tests wait on.
        EditText field = a.findViewById(id);
        assertTrue(a.getResources().getResourceEntryName(id) + " not shown", field.isShown());
        field.setText(text);
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static void click(Activity a, int id) {
        TestServer.tap(a.findViewById(id));
    }

    /** The screen that the login screen's link opens (login in the given mode, then the link). */
    private static Intent fromLogin(boolean company, int link) {
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        if (company) {
            // Only the company mode taps iv_is_person_company before the link.
            click(login, R.id.iv_is_person_company);
        }
        click(login, link);
        // getNextStartedActivity does not wait, so the link has to start its screen synchronously,
        // or this returns null.
        return shadowOf(login).getNextStartedActivity();
    }

    private static Intent waitForStart(Activity a) {
        TestServer.waitFor(() -> shadowOf(a).peekNextStartedActivity() != null);
        return shadowOf(a).getNextStartedActivity();
    }

    @Test
    public void changedPasswordIsTheOneTheServerAccepts() {
        TestServer.loginAs("engineer");
        // Writes the saved login, including the current password, into the "user" preferences
        // before the screen opens.
        RuntimeEnvironment.getApplication().getSharedPreferences("user", 0).edit().putString("xuhao", TestServer.COMPANY)
                .putString("name", "engineer").putString("pwd", TestServer.PASSWORD).putBoolean("isPersonLogin", false).commit();
        ModifyPasswordActivity a = Robolectric.buildActivity(ModifyPasswordActivity.class).setup().get();
        type(a, R.id.et_old, TestServer.PASSWORD);
        type(a, R.id.et_new, "abc789");
        type(a, R.id.et_confirm_password, "abc789");
        click(a, R.id.btn_reset_password);

        Intent login = waitForStart(a);
        assertTrue(login.getComponent().getClassName().endsWith("LoginActivity"));
        // the login screen offers the new password, not the one the server no longer takes
        LoginActivity again = Robolectric.buildActivity(LoginActivity.class, login).setup().get();
        // The login screen built from the returned Intent must offer the new password.
        assertEquals("abc789", ((EditText) again.findViewById(R.id.et_login_company_user_passward)).getText().toString());
        assertEquals(1, TestServer.login(TestServer.COMPANY, "engineer", "abc789").Code);
        // The old password must now be refused, while the new one gets Code 1.
        assertNotEquals(1, TestServer.login(TestServer.COMPANY, "engineer", TestServer.PASSWORD).Code);
    }

    @Test
    public void forgottenPasswordIsResetWithTheSmsCode() {
        Intent forgot = fromLogin(true, R.id.tv_bt_forget_passward_company);
        ForgetPasswardActivity forget = Robolectric.buildActivity(ForgetPasswardActivity.class, forgot).setup().get();
        type(forget, R.id.et_find_passward_phone, "13800000002");
        click(forget, R.id.tv_find_passward_send_code);
        TestServer.waitFor(() -> TestServer.server().smsCodes.containsKey("13800000002"));
        // The code is read from what the server recorded as sent to this phone.
        type(forget, R.id.et_find_passward_code, TestServer.server().smsCodes.get("13800000002"));
        click(forget, R.id.tv_bt_find_passward_next);
        Intent next = waitForStart(forget);
        assertEquals(ResertPasswardActivity.class.getName(), next.getComponent().getClassName());

        ResertPasswardActivity reset = Robolectric.buildActivity(ResertPasswardActivity.class, next).setup().get();
        type(reset, R.id.et_resert_passward, "new456");
        click(reset, R.id.iv_resert_passward_hint); // the eye shows the password typed
        assertTrue(((EditText) reset.findViewById(R.id.et_resert_passward)).getTransformationMethod() instanceof android.text.method.HideReturnsTransformationMethod);
        type(reset, R.id.et_resert_passward_certern, "new456");
        click(reset, R.id.tv_bt_certern_resert_passward);
        // After the reset screen finishes, the company account "engineer" must accept the new
        // password.
        TestServer.waitFor(reset::isFinishing);

        assertEquals(1, TestServer.login(TestServer.COMPANY, "engineer", "new456").Code);
    }

    @Test
    public void wrongSmsCodeDoesNotOpenTheResetScreen() {
        ForgetPasswardActivity forget = Robolectric.buildActivity(ForgetPasswardActivity.class).setup().get();
        type(forget, R.id.et_find_passward_phone, "13800000002");
        click(forget, R.id.tv_find_passward_send_code);
        // the sending's own toast first, so that it can't come after the refusal's
        TestServer.waitFor(() -> "发送验证码成功！".equals(String.valueOf(ShadowToast.getTextOfLatestToast())));
        // Picks a code that differs from the sent one: if the sent code is "000000" it uses
        // "111111", otherwise "000000". For example, a sent code of "123456" leads to "000000"
        // being typed.
        String wrong = TestServer.server().smsCodes.get("13800000002").equals("000000") ? "111111" : "000000";
        type(forget, R.id.et_find_passward_code, wrong);
        click(forget, R.id.tv_bt_find_passward_next);
        TestServer.waitFor(() -> "验证码错误".equals(String.valueOf(ShadowToast.getTextOfLatestToast())));

        // No screen was started, so ResertPasswardActivity never opened.
        assertEquals(null, shadowOf(forget).getNextStartedActivity());
    }

    @Test
    public void personalAccountIsRegisteredByPhoneAndLoggedIn() {
        RegistNewActivity a = Robolectric.buildActivity(RegistNewActivity.class,
                fromLogin(false, R.id.tv_bt_user_regist)).setup().get();
        type(a, R.id.et_regist_name, "13700000007");
        // The send-code tap waits until the phone number is marked valid, and the code field waits
        // the same way after typing.
        TestServer.waitFor(() -> a.findViewById(R.id.iv_is_phone_true).isSelected());
        click(a, R.id.iv_regist_person_send_code);
        TestServer.waitFor(() -> TestServer.server().smsCodes.containsKey("13700000007"));
        type(a, R.id.et_regist_person_code, TestServer.server().smsCodes.get("13700000007"));
        TestServer.waitFor(() -> a.findViewById(R.id.iv_is_code_true).isSelected());
        type(a, R.id.et_regist_person_passward, "reg123");
        type(a, R.id.et_regist_certern_passward, "reg123");
        click(a, R.id.tv_bt_regis_person_new);

        assertEquals(MainV3Activity.class.getName(), waitForStart(a).getComponent().getClassName());
        // Registering also logs in: the current user carries the phone, and a personal login,
        // which uses an empty company, succeeds.
        assertEquals("13700000007", AppState.currentUser.getPhone());
        assertEquals(1, TestServer.login("", "13700000007", "reg123").Code);
    }

    @Test
    public void companyAccountIsRegisteredWithItsAdminAndOpensTheCloudGuide() {
        RegistNewActivity a = Robolectric.buildActivity(RegistNewActivity.class,
                fromLogin(true, R.id.tv_bt_company_regist)).setup().get();
        type(a, R.id.et_regist_company_number, "2001");
        type(a, R.id.et_regist_company_name, "新注册动力公司");
        type(a, R.id.et_regist_company_phone, "13700000008");
        TestServer.waitFor(() -> a.findViewById(R.id.iv_is_company_phone_true).isSelected());
        click(a, R.id.iv_regist_company_send_code);
        TestServer.waitFor(() -> TestServer.server().smsCodes.containsKey("13700000008"));
        type(a, R.id.et_regist_company_code, TestServer.server().smsCodes.get("13700000008"));
        TestServer.waitFor(() -> a.findViewById(R.id.iv_is_company_code_true).isSelected());
        type(a, R.id.et_regist_company_passward, "reg456");
        type(a, R.id.et_regist_company_certern_passward, "reg456");
        click(a, R.id.tv_bt_regist_company_new);

        Intent guide = waitForStart(a);
        assertEquals(PublicCloudGuideAct.class.getName(), guide.getComponent().getClassName());
        // The cloud guide must be told, through "guide_is_regist", that it opened after a
        // registration.
        assertTrue(guide.getBooleanExtra("guide_is_regist", false));
        // The company is stored under the number 2001 that was typed, and its phone logs in with
        // the new password.
        assertEquals("新注册动力公司", TestServer.server().store.first("customers", "CustomerNo", "2001").get("CompanyName").getAsString());
        assertEquals(1, TestServer.login("2001", "13700000008", "reg456").Code);
    }
}
