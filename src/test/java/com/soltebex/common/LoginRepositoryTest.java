/*
 * Calls the login and user-info requests directly through TestServer and InfoNet, with no screen
 * involved. A successful login sets NetConfig.sessionId and fills AppState.currentUser from the
 * server. A refused login leaves the session null. InfoNet.getUserInfo reports its outcome to a
 * Handler through msg.what.
 */
package com.soltebex.common;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import com.soltebex.common.api.AppState;
import com.soltebex.common.net.base.InfoNet;
import com.soltebex.testsupport.TestServer;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import a8.soltebex.com.precommon.net.NetConfig;

@RunWith(RobolectricTestRunner.class)
public class LoginRepositoryTest {
    @Rule
    public TestServer server = new TestServer();

    @Test
    public void companyLoginOpensSessionAndLoadsUserInfo() {
        TestServer.loginAs("engineer");

        assertNotNull(NetConfig.sessionId);
        assertEquals("李工", AppState.currentUser.getDisplayName());
        assertEquals("示例动力设备有限公司", AppState.currentUser.getCompanyName());
        assertEquals(1, AppState.currentUser.getCustomerKeyID());
    }

    @Test
    public void wrongPasswordOrCompanyIsRefusedWithoutSession() {
        // The session is cleared first, so the null check at the end shows that neither refused
        // login set one.
        NetConfig.sessionId = null;

        // Code 1 marks a successful login. Both a wrong password and an unknown company code
        // "9999" must return something else.
        assertNotEquals(1, TestServer.login(TestServer.COMPANY, "admin", "wrong").Code);
        assertNotEquals(1, TestServer.login("9999", "admin", TestServer.PASSWORD).Code);
        assertNull(NetConfig.sessionId);
    }

    @Test
    public void userInfoNeedsTheLoginSession() {
        NetConfig.sessionId = "not-a-session";
        // A one-element array lets the anonymous Handler store its result. The value -1 means that
        // no message has arrived yet.
        int[] what = {-1};
        InfoNet.getUserInfo(new Handler(Looper.getMainLooper()) {
            @Override
            public void handleMessage(Message msg) {
                what[0] = msg.what;
            }
        });
        // The answer comes back through the main looper, so the test polls until handleMessage has
        // run.
        TestServer.waitFor(() -> what[0] != -1);

        // A session id the server never issued makes the request report FAILED.
        assertEquals(InfoNet.FAILED, what[0]);
    }
}
