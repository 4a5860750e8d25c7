/*
 * Robolectric tests of the genset camera screens, run against the TestServer rule's backend with
 * the camera platform answered by the same server. Before each test the static app key and cached
 * camera accounts are cleared and the admin is logged in. openDetail builds the detail screen from
 * a stored genset. openVideo can wait for that screen's private cameraInfo, read by reflection,
 * then switches to tab 1, taps the control card and builds the video screen from the Intent it
 * started. playing waits until the loading overlay is gone. Each test then taps controls and waits
 * for the store's yscameras and ystokens records or for view state to change.
 */
package com.soltebex.video_monitor.act;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.soltebex.A8.dherss.R;
import com.soltebex.common.api.AppState;
import com.soltebex.genset.EZopenSDKhelper.MyEZOpenSDK;
import com.soltebex.genset.Screens;
import com.soltebex.genset.activity.RealEquipmentActivity;
import com.soltebex.genset.api.EzvizTokenHelper;
import com.soltebex.genset.bean.Generatorset;
import com.soltebex.genset.fragment.MonitorFragment;
import com.soltebex.myApplication;
import com.soltebex.server.BackendServer;
import com.soltebex.testsupport.TestServer;
import com.videogo.exception.BaseException;
import com.videogo.openapi.EZPlayer;
import com.videogo.util.LocalInfo;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.lang.reflect.Field;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

/**
 * The genset's camera: the live video page of the genset detail screen (MonitorFragment) and the
 * video screen its control card opens (VideoMonitorAct), with the camera account, token and
 * camera lookups served by the backend replacement (video.json: genset 1 has an online PTZ camera,
 * genset 2 an offline one).
 */
@RunWith(RobolectricTestRunner.class)
public class VideoMonitorTest {
    /**
     * The rule resets the store between tests, which is why the static token state below must be
     * cleared as well.
     */
    @Rule
    public TestServer server = new TestServer();

    @Before
    public void forgetKeptTokens() {
        // Tokens of earlier tests are gone from the reset server.
        AppState.ezAppKey = null;
        // Accounts cached by an earlier test would otherwise skip the token requests that these
        // tests count.
        AppState.ezOpenAccounts.clear();
        TestServer.loginAsAdmin();
    }

    private static RealEquipmentActivity openDetail(long gensetId) {
        // The stored JSON is turned into a Generatorset with Gson so the screen receives the same
        // object type that its caller passes.
        Generatorset genset = new Gson().fromJson(TestServer.server().store.get("generatorsets", gensetId), Generatorset.class);
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), RealEquipmentActivity.class).putExtra("genset", genset);
        return Robolectric.buildActivity(RealEquipmentActivity.class, intent).setup().get();
    }

    /** Waits for the detail screen's camera lookup, then opens the video screen by its control card. */
    private static VideoMonitorAct openVideo(long gensetId, boolean waitForCamera) {
        RealEquipmentActivity detail = openDetail(gensetId);
        // Callers pass false only after every camera has been removed, so that test does not wait
        // on cameraInfo.
        if (waitForCamera) {
            TestServer.waitFor(() -> field(detail, "cameraInfo") != null);
        }
        // The control card is on page 1 of the real-status tabs.
        Screens.tapTab(detail.findViewById(R.id.tab_real_status), 1);
        TestServer.tap(detail.findViewById(R.id.ll_control));
        // Robolectric records started activities without launching them, so the Intent is taken
        // from the shadow and built by hand.
        Intent next = shadowOf(detail).getNextStartedActivity();
        assertEquals(VideoMonitorAct.class.getName(), next.getComponent().getClassName());
        return Robolectric.buildActivity(VideoMonitorAct.class, next).setup().get();
    }

    private static VideoMonitorAct playing() {
        VideoMonitorAct video = openVideo(1, true);
        // The loading overlay is hidden once playback has started.
        TestServer.waitFor(() -> video.findViewById(R.id.realplay_loading_rl).getVisibility() == View.GONE);
        return video;
    }

    /**
     * getDeclaredField sees only fields declared on the object's own class. A missing field fails
     * the test through AssertionError.
     */
    private static Object field(Object o, String name) {
        try {
            Field f = o.getClass().getDeclaredField(name);
            f.setAccessible(true);
            return f.get(o);
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
    }

    private static JsonObject camera(long id) {
        return TestServer.server().store.get("yscameras", id);
    }

    private static void click(View v) {
        TestServer.tap(v);
    }

    private static PopupWindow latestPopup() {
        return shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
    }

    @Test
    public void monitorPageOfTheDetailScreenPlaysTheGensetsCamera() {
        RealEquipmentActivity detail = openDetail(1);
        MonitorFragment monitor = null;
        // If several MonitorFragment instances are present, the last one listed is kept.
        for (android.support.v4.app.Fragment f : detail.getSupportFragmentManager().getFragments()) {
            if (f instanceof MonitorFragment) {
                monitor = (MonitorFragment) f;
            }
        }
        // monitor is reassigned in the loop, so the lambda needs this effectively final copy.
        MonitorFragment page = monitor;
        TestServer.waitFor(() -> page.getPlayState() == 3);
        // Starting playback on the page makes the server issue at least one token.
        assertFalse(TestServer.server().store.list("ystokens").isEmpty());
        // the quality popup names its levels, and a pick is kept for the camera
        click(page.getView().findViewById(R.id.realplay_quality_btn));
        click(latestPopup().getContentView().findViewById(R.id.quality_flunet_btn));
        // Picking the fluent quality stores VideoLevel 0 on camera 1.
        TestServer.waitFor(() -> camera(1).get("VideoLevel").getAsInt() == 0);
        // meanwhile the wait shows over the page in a window that draws nothing: on its own dark veil, in light words
        View wait = ((ViewGroup) ShadowDialog.getLatestDialog().findViewById(android.R.id.content)).getChildAt(0);
        assertEquals(0x99000000, ((ColorDrawable) wait.getBackground()).getColor());
        // A luminance above 0.6 means the wait text is light on the dark background.
        assertTrue(Color.luminance(((TextView) ((ViewGroup) wait).getChildAt(1)).getCurrentTextColor()) > 0.6f);
    }

    @Test
    public void controlCardOpensTheVideoScreenPlayingTheCamera() {
        VideoMonitorAct video = playing();

        // The title is the genset's name.
        assertEquals("1号机组", ((TextView) video.findViewById(R.id.tv_title_bar)).getText().toString());
        assertTrue(video.findViewById(R.id.realplay_ptz_btn).isEnabled());
        assertTrue(video.findViewById(R.id.realplay_previously_btn).isEnabled());
        // Tapping play while playing stops the video, shows the replay icon and disables capture.
        // Tapping that icon starts playback again.
        click(video.findViewById(R.id.realplay_play_btn));
        assertEquals(View.VISIBLE, video.findViewById(R.id.realplay_play_iv).getVisibility());
        assertFalse(video.findViewById(R.id.realplay_previously_btn).isEnabled());
        click(video.findViewById(R.id.realplay_play_iv));
        TestServer.waitFor(() -> video.findViewById(R.id.realplay_loading_rl).getVisibility() == View.GONE);
    }

    @Test
    public void stopTappedWhileTheDeviceIsLookedUpPlaysNoVideo() {
        // the platform answers the screen's device lookup only after the stop
        CountDownLatch stopped = new CountDownLatch(1);
        // The existing api/method handler is kept so that every request, delayed or not, is still
        // answered by it.
        BackendServer.Handler platform = TestServer.server().handler("api/method");
        TestServer.server().on("api/method", r -> {
            // Only the device/info lookup waits on the latch, for at most 10 seconds, so the stop
            // tap lands while the lookup is still pending.
            if (String.valueOf(r.json).contains("\"device/info\"")) {
                stopped.await(10, TimeUnit.SECONDS);
            }
            return platform.handle(r);
        });
        VideoMonitorAct video = openVideo(1, true);
        click(video.findViewById(R.id.realplay_play_btn));
        // Releasing the latch after the stop lets the delayed device answer arrive only once
        // stopping has happened.
        stopped.countDown();
        TestServer.waitFor(() -> field(video, "player") != null);
        TestServer.quiet();
        // the stand-in player reports its steps from its own threads
        TestServer.waitFor(() -> Thread.getAllStackTraces().keySet().stream().noneMatch(t -> "EZPlayer".equals(t.getName())));

        assertEquals(View.VISIBLE, video.findViewById(R.id.realplay_play_iv).getVisibility());
        // With no video played, capturePicture returns null.
        assertNull(((EZPlayer) field(video, "player")).capturePicture());
    }

    @Test
    public void soundTalkAndFullScreenControls() {
        VideoMonitorAct video = playing();
        // The expected sound state is taken from the current one, so the test holds whatever the
        // stored setting was.
        boolean sound = LocalInfo.getInstance().isSoundOpen();
        click(video.findViewById(R.id.realplay_sound_btn));
        assertEquals(!sound, LocalInfo.getInstance().isSoundOpen());

        click(video.findViewById(R.id.realplay_talk_btn));
        View talk = latestPopup().getContentView();
        // A press on the talkback button, rather than a click, shows the talkback view.
        talk.findViewById(R.id.talkback_control_btn).dispatchTouchEvent(touch(MotionEvent.ACTION_DOWN));
        assertEquals(View.VISIBLE, talk.findViewById(R.id.talkback_rv).getVisibility());

        click(video.findViewById(R.id.fullscreen_button));
        // Full screen asks for landscape orientation.
        assertEquals(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE, video.getRequestedOrientation());
    }

    @Test
    public void qualityPickedInThePopupIsKeptForTheCamera() {
        VideoMonitorAct video = playing();
        click(video.findViewById(R.id.realplay_quality_btn));
        click(latestPopup().getContentView().findViewById(R.id.quality_flunet_btn));

        TestServer.waitFor(() -> camera(1).get("VideoLevel").getAsInt() == 0);
        // The quality button's label changes to the picked level's name.
        TestServer.waitFor(() -> getString(video, R.id.realplay_quality_btn).equals(video.getString(R.string.quality_flunet)));
    }

    @Test
    public void holdingAPtzDirectionMovesTheCameraUntilReleased() {
        VideoMonitorAct video = playing();
        click(video.findViewById(R.id.realplay_ptz_btn));
        View up = latestPopup().getContentView().findViewById(R.id.ptz_top_btn);
        // the close and flip buttons' images are named by a word beside them
        View flip = latestPopup().getContentView().findViewById(R.id.ptz_flip_btn);
        ViewGroup panel = (ViewGroup) flip.getParent();
        assertEquals("画面翻转", ((TextView) panel.getChildAt(panel.indexOfChild(flip) + 1)).getText().toString());
        ViewGroup top = (ViewGroup) latestPopup().getContentView().findViewById(R.id.ptz_close_btn).getParent();
        assertEquals("关闭", ((TextView) top.getChildAt(0)).getText().toString());

        up.dispatchTouchEvent(touch(MotionEvent.ACTION_DOWN));
        // Pressing up sends EZPTZCommandUp, which camera 1 keeps until release clears it to an
        // empty command.
        TestServer.waitFor(() -> "EZPTZCommandUp".equals(camera(1).get("PtzCommand").getAsString()));
        up.dispatchTouchEvent(touch(MotionEvent.ACTION_UP));
        TestServer.waitFor(() -> camera(1).get("PtzCommand").getAsString().isEmpty());
    }

    @Test
    public void captureSavesThePictureAndRecordingShowsItsBar() {
        VideoMonitorAct video = playing();
        // realplay_previously_btn takes the picture, and the preview's tag holds the saved file's
        // path.
        click(video.findViewById(R.id.realplay_previously_btn));
        View preview = video.findViewById(R.id.realplay_capture_rl);
        TestServer.waitFor(() -> preview.getVisibility() == View.VISIBLE);
        assertTrue(new File((String) preview.getTag()).length() > 0);

        click(video.findViewById(R.id.realplay_video_btn));
        assertEquals(View.VISIBLE, video.findViewById(R.id.realplay_record_ly).getVisibility());
        // Starting the recording hides the record bar and shows the video button again.
        click(video.findViewById(R.id.realplay_video_start_btn));
        assertEquals(View.GONE, video.findViewById(R.id.realplay_record_ly).getVisibility());
        assertEquals(View.VISIBLE, video.findViewById(R.id.realplay_video_btn).getVisibility());
    }

    @Test
    public void offlineCameraOrNoCameraShowsItsTipInsteadOfVideo() {
        // Genset 2's camera is offline, so PTZ stays disabled.
        VideoMonitorAct offline = openVideo(2, true);
        TestServer.waitFor(() -> getString(offline, R.id.realplay_tip_tv).equals(offline.getString(R.string.video_device_offline)));
        assertFalse(offline.findViewById(R.id.realplay_ptz_btn).isEnabled());

        // The list returned by the store is cleared in place, so the server then has no cameras.
        TestServer.server().store.list("yscameras").clear();
        VideoMonitorAct none = openVideo(1, false);
        assertEquals(none.getString(R.string.video_no_camera), getString(none, R.id.realplay_tip_tv));
        // Without a camera the play button is disabled and the no-camera tip shows at once, with
        // no wait needed.
        assertFalse(none.findViewById(R.id.realplay_play_btn).isEnabled());
    }

    @Test
    public void expiredTokenStopsPlayingWithThePlatformsCode() {
        VideoMonitorAct video = playing();
        click(video.findViewById(R.id.realplay_play_btn));
        for (JsonObject token : TestServer.server().store.list("ystokens")) {
            // ExpireTime 0 puts every stored token out of date before playback restarts.
            token.addProperty("ExpireTime", 0);
        }
        click(video.findViewById(R.id.realplay_play_iv));
        // The platform's code for the refused token appears in the tip.
        TestServer.waitFor(() -> getString(video, R.id.realplay_tip_tv).contains("10002"));
    }

    @Test
    public void tokenIsIssuedOncePerAppKeyAndReused() {
        JsonObject account = TestServer.server().store.get("ysaccounts", 1);
        String appKey = account.get("AppKey").getAsString();
        String[] tokens = new String[2];
        Handler handler = new Handler(Looper.getMainLooper()) {
            @Override
            public void handleMessage(Message msg) {
                // The first message fills slot 0 and any later one fills slot 1.
                tokens[tokens[0] == null ? 0 : 1] = (String) msg.obj;
            }
        };
        EzvizTokenHelper.ensureAccessToken(appKey, account.get("Secret").getAsString(), account.get("Phone").getAsString(), handler);
        // A new app key sets the SDK up with one request and asks once more for the handler.
        TestServer.waitFor(() -> tokens[0] != null && TestServer.server().store.list("ystokens").size() == 2);

        EzvizTokenHelper.ensureAccessToken(appKey, account.get("Secret").getAsString(), account.get("Phone").getAsString(), handler);
        TestServer.waitFor(() -> tokens[1] != null);
        // The second request for the same app key issues no new token, and the handler gets a
        // token that is already stored.
        assertEquals(2, TestServer.server().store.list("ystokens").size());
        assertNotNull(TestServer.server().store.first("ystokens", "AccessToken", tokens[1]));
        // A single cached account for the app key shows that it was reused.
        assertEquals(1, AppState.ezOpenAccounts.size());
    }

    @Test
    public void deviceSerialMustHaveNineCharactersBeforeThePlatformIsAsked() {
        JsonObject account = TestServer.server().store.get("ysaccounts", 1);
        // The SDK is set up for the stored app key, with null as the third argument.
        MyEZOpenSDK.initLib(myApplication.getInstance(), account.get("AppKey").getAsString(), null);
        try {
            // An 8-character serial is rejected with -410030.
            MyEZOpenSDK.getInstance().getDeviceInfoBySerial("52000000");
            fail("an 8-character serial was accepted");
        } catch (BaseException e) {
            assertEquals(-410030, e.getErrorCode());
        }
        try {
            // Letters pass the app's own check (MyLocalValidate); the platform then knows no such device.
            MyEZOpenSDK.getInstance().getDeviceInfoBySerial("ABCDEFGHI");
            fail("no token, yet the platform answered");
        } catch (BaseException e) {
            // The nine-letter serial reaches the platform, which answers 10002.
            assertEquals(10002, e.getErrorCode());
        }
    }

    private static String getString(VideoMonitorAct video, int id) {
        return ((TextView) video.findViewById(id)).getText().toString();
    }

    private static MotionEvent touch(int action) {
        // Both the down time and the event time are now, and the touch is at (10, 10) inside the
        // target view.
        long now = SystemClock.uptimeMillis();
        return MotionEvent.obtain(now, now, action, 10, 10, 0);
    }
}
