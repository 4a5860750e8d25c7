package com.soltebex.common;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.soltebex.A8.dherss.R;
import com.soltebex.common.activity.LoginActivity;
import com.soltebex.common.api.ApiUrls;
import com.soltebex.public_cloud.act.JoinOtherCloudAct;
import com.soltebex.public_cloud.act.PublicCloudSwitchAct;
import com.soltebex.testsupport.TestServer;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** The public-cloud screens: join another cloud by invitation code, and the cloud switch that lists it. */
@RunWith(RobolectricTestRunner.class)
public class PublicCloudTest {
    @Rule
    public TestServer server = new TestServer();

    @Before
    public void keepACloud() {
        JsonObject cloud = new JsonObject();
        cloud.addProperty("ServerName", "示例私有云");
        cloud.addProperty("ServerCode", "8888");
        cloud.addProperty("ServerAddress", "127.0.0.1");
        cloud.addProperty("ServerUrl", "127.0.0.1");
        cloud.addProperty("ServerPort", String.valueOf(TestServer.server().port()));
        TestServer.server().store.add("clouds", cloud);
    }

    private static SharedPreferences prefs(String file) {
        return RuntimeEnvironment.getApplication().getSharedPreferences(file, Context.MODE_PRIVATE);
    }

    @Test
    public void invitationCodeJoinsThatCloudAndAsksForANewLogin() {
        prefs("user").edit().putBoolean("user_isauto_login", true).commit();
        JoinOtherCloudAct join = Robolectric.buildActivity(JoinOtherCloudAct.class).setup().get();
        ((EditText) join.findViewById(R.id.et_organiation_structure_user_name)).setText("8888");
        join.findViewById(R.id.tv_btn_join_other_cloud).performClick();
        // The loading dialog shows first; the confirm dialog follows the reply.
        TestServer.waitFor(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing()
                && ShadowDialog.getLatestDialog().findViewById(R.id.tv_confirm) != null);

        ShadowDialog.getLatestDialog().findViewById(R.id.tv_confirm).performClick();
        shadowOf(Looper.getMainLooper()).idle();

        assertEquals(LoginActivity.class.getName(), shadowOf(join).getNextStartedActivity().getComponent().getClassName());
        String port = String.valueOf(TestServer.server().port());
        assertEquals("http://127.0.0.1:" + port + "/", ApiUrls.defaultBaseUrl);
        assertEquals(port, prefs("file_public_cloud").getString("key_public_cloud_last_port", null));
        assertFalse(prefs("user").getBoolean("user_isauto_login", true));
    }

    @Test
    public void unknownInvitationCodeIsRefused() {
        JoinOtherCloudAct join = Robolectric.buildActivity(JoinOtherCloudAct.class).setup().get();
        ((EditText) join.findViewById(R.id.et_organiation_structure_user_name)).setText("1234");
        join.findViewById(R.id.tv_btn_join_other_cloud).performClick();
        TestServer.waitFor(() -> ShadowToast.getLatestToast() != null);

        assertEquals("该邀请码不存在", ShadowToast.getTextOfLatestToast());
        assertEquals(null, shadowOf(join).getNextStartedActivity());
    }

    @Test
    public void cloudSwitchNamesTheCloudJoinedBefore() {
        prefs("file_public_cloud").edit()
                .putString("key_public_cloud_ip", ApiUrls.serverHost).putString("key_public_cloud_port", ApiUrls.serverPort)
                .putString("key_public_cloud_last_ip", "127.0.0.1")
                .putString("key_public_cloud_last_port", String.valueOf(TestServer.server().port())).commit();

        PublicCloudSwitchAct sw = Robolectric.buildActivity(PublicCloudSwitchAct.class).setup().get();
        TextView other = sw.findViewById(R.id.tv_other_cloud_title);
        TestServer.waitFor(() -> "示例私有云".equals(other.getText().toString()));

        assertEquals(View.VISIBLE, sw.findViewById(R.id.ll_btn_other_cloud).getVisibility());
        assertEquals(true, sw.findViewById(R.id.ll_btn_public_cloud).isSelected());
    }
}
