package com.soltebex.common;

import static com.soltebex.oa.OaScreens.lastToast;
import static com.soltebex.oa.OaScreens.open;
import static com.soltebex.oa.OaScreens.started;
import static com.soltebex.oa.OaScreens.tap;
import static com.soltebex.oa.OaScreens.text;
import static com.soltebex.oa.OaScreens.type;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.SharedPreferences;
import android.view.View;
import android.webkit.WebView;

import com.soltebex.A8.dherss.R;
import com.soltebex.common.activity.LoginActivity;
import com.soltebex.common.api.ApiUrls;
import com.soltebex.public_cloud.act.JoinOtherCloudAct;
import com.soltebex.public_cloud.act.PublicCloudAboutAppAct;
import com.soltebex.public_cloud.act.PublicCloudSwitchAct;
import com.soltebex.public_cloud.act.UserAgreementWebAct;
import com.soltebex.testsupport.TestServer;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.net.URI;

/**
 * The public-cloud screens against the backend stand-in, which holds one cloud (itself) under the
 * invitation code 8888: joining it from the cloud switch, an unknown code, the switch naming the
 * cloud joined before, and the about page and the user agreement.
 */
@RunWith(RobolectricTestRunner.class)
public class PublicCloudTest {
    @Rule
    public TestServer server = new TestServer();

    private static SharedPreferences prefs(String file) {
        return RuntimeEnvironment.getApplication().getSharedPreferences(file, Context.MODE_PRIVATE);
    }

    /** The join screen, from the cloud switch's add button (the switch opens from the login screen). */
    private static JoinOtherCloudAct openJoin() {
        PublicCloudSwitchAct sw = open(PublicCloudSwitchAct.class);
        tap(sw, R.id.ll_btn_add_new_cloud);
        return open(JoinOtherCloudAct.class, started(sw));
    }

    @Test
    public void invitationCodeJoinsThatCloudAndAsksForANewLogin() {
        prefs("user").edit().putBoolean("user_isauto_login", true).commit();
        JoinOtherCloudAct join = openJoin();
        type(join, R.id.et_organiation_structure_user_name, "8888");
        tap(join, R.id.tv_btn_join_other_cloud);
        // The loading dialog shows first; the confirm dialog follows the reply.
        tap(TestServer.showing(d -> d.findViewById(R.id.tv_confirm) != null).findViewById(R.id.tv_confirm));

        assertEquals(LoginActivity.class.getName(), started(join).getComponent().getClassName());
        assertEquals(TestServer.server().baseUrl(), ApiUrls.defaultBaseUrl);
        assertEquals(String.valueOf(TestServer.server().port()), prefs("file_public_cloud").getString("key_public_cloud_last_port", null));
        assertFalse(prefs("user").getBoolean("user_isauto_login", true));
    }

    @Test
    public void unknownInvitationCodeIsRefused() {
        JoinOtherCloudAct join = openJoin();
        type(join, R.id.et_organiation_structure_user_name, "1234");
        tap(join, R.id.tv_btn_join_other_cloud);
        TestServer.waitFor(() -> "该邀请码不存在".equals(lastToast()));
        assertNull(shadowOf(join).getNextStartedActivity());
    }

    @Test
    public void cloudSwitchNamesTheCloudJoinedBefore() {
        prefs("file_public_cloud").edit()
                .putString("key_public_cloud_ip", ApiUrls.serverHost).putString("key_public_cloud_port", ApiUrls.serverPort)
                .putString("key_public_cloud_last_ip", URI.create(TestServer.server().baseUrl()).getHost())
                .putString("key_public_cloud_last_port", String.valueOf(TestServer.server().port())).commit();

        PublicCloudSwitchAct sw = open(PublicCloudSwitchAct.class);
        TestServer.waitFor(() -> "示例私有云".equals(text(sw, R.id.tv_other_cloud_title)));
        assertEquals(View.VISIBLE, sw.findViewById(R.id.ll_btn_other_cloud).getVisibility());
        assertEquals(true, sw.findViewById(R.id.ll_btn_public_cloud).isSelected());
    }

    @Test
    public void aboutPageChecksForAnUpdateAndTheUserAgreementOpens() {
        PublicCloudAboutAppAct about = open(PublicCloudAboutAppAct.class); // as the My page's about entry opens it
        assertEquals("1.0", text(about, R.id.tv_version));
        tap(about, R.id.btn_checkforupdate);
        TestServer.waitFor(() -> "已是最新版本".equals(lastToast()));
        assertFalse(ShadowDialog.getLatestDialog().isShowing());

        UserAgreementWebAct agreement = open(UserAgreementWebAct.class); // as the registration's agreement link opens it
        WebView page = agreement.findViewById(R.id.web_view_statistic);
        TestServer.waitFor(() -> (TestServer.server().baseUrl() + "Account/UserProtocol").equals(shadowOf(page).getLastLoadedUrl()));
        tap(agreement, R.id.tv_back);
        assertEquals(true, agreement.isFinishing());
    }
}
