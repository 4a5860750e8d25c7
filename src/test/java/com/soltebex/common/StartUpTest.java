/*
 * Robolectric tests launch the StartA8 splash and AdActivity and check which screen each starts
 * next. Saved login state is seeded into the "user" SharedPreferences file, and ad data into
 * "ad_file" when a test needs it. Sign-in is judged by NetConfig.sessionId and
 * AppState.currentUser, and timed hand-offs are reached by advancing the main looper's clock
 * rather than by waiting in real time.
 */
package com.soltebex.common;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Looper;
import android.text.TextUtils;
import android.widget.ImageView;

import com.soltebex.A8.dherss.R;
import com.soltebex.common.activity.AdActivity;
import com.soltebex.common.activity.LoginActivity;
import com.soltebex.common.activity.MainV3Activity;
import com.soltebex.common.activity.StartA8;
import com.soltebex.common.api.AppState;
import com.soltebex.myApplication;
import com.soltebex.testsupport.TestServer;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.time.Duration;

import a8.soltebex.com.precommon.net.NetConfig;

/**
 * The launcher splash: the Application starts, StartA8 opens and hands on to login or, with a saved login, to the main
 * screen; and the start-up ad, which signs in with the saved login while the ad shows.
 */
@RunWith(RobolectricTestRunner.class)
public class StartUpTest {
    @Rule
    public TestServer server = new TestServer();

    /**
     * AppState.currentUser and NetConfig.sessionId are static, so without this reset a login from
     * one test would carry into the next.
     */
    @Before
    public void clearSession() {
        AppState.currentUser = null;
        NetConfig.sessionId = null;
    }

    /**
     * Polls in rounds: each round advances the main looper by 500 ms of clock time and peeks for a
     * started activity without taking it; once one appears, getNextStartedActivity takes and
     * returns it.
     */
    private static Intent nextStarted(StartA8 splash) {
        ShadowActivity shadow = shadowOf(splash);
        TestServer.waitFor(() -> {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
            return shadow.peekNextStartedActivity() != null;
        });
        return shadow.getNextStartedActivity();
    }

    @Test
    public void splashWithoutSavedLoginOpensLogin() {
        // Confirms Robolectric created the app's own Application class, so its start-up code has
        // run.
        assertTrue(RuntimeEnvironment.getApplication() instanceof myApplication);

        StartA8 splash = Robolectric.buildActivity(StartA8.class).setup().get();

        assertEquals(LoginActivity.class.getName(), nextStarted(splash).getComponent().getClassName());
        assertTrue(splash.isFinishing());
    }

    @Test
    public void savedLoginSignsInSilentlyAndOpensMain() {
        // A saved login with auto-login on, using the company and password the TestServer accepts.
        RuntimeEnvironment.getApplication().getSharedPreferences("user", Context.MODE_PRIVATE).edit()
                .putBoolean("user_isauto_login", true).putBoolean("isPersonLogin", false)
                .putString("xuhao", TestServer.COMPANY).putString("name", "admin")
                .putString("pwd", TestServer.PASSWORD).commit();

        StartA8 splash = Robolectric.buildActivity(StartA8.class).setup().get();

        assertEquals(MainV3Activity.class.getName(), nextStarted(splash).getComponent().getClassName());
        // A non-empty session id shows the silent login reached the server and succeeded.
        assertFalse(TextUtils.isEmpty(NetConfig.sessionId));
        assertEquals("张经理", AppState.currentUser.getDisplayName());
    }

    @Test
    public void savedLoginRefusedByServerFallsBackToLogin() {
        // The password "changed" differs from TestServer.PASSWORD, so the server refuses the saved
        // login.
        RuntimeEnvironment.getApplication().getSharedPreferences("user", Context.MODE_PRIVATE).edit()
                .putBoolean("user_isauto_login", true).putBoolean("isPersonLogin", false)
                .putString("xuhao", TestServer.COMPANY).putString("name", "admin")
                .putString("pwd", "changed").commit();

        StartA8 splash = Robolectric.buildActivity(StartA8.class).setup().get();

        assertEquals(LoginActivity.class.getName(), nextStarted(splash).getComponent().getClassName());
        // The read defaults to true, so a false result means the splash explicitly wrote
        // user_isauto_login as false.
        assertFalse(RuntimeEnvironment.getApplication().getSharedPreferences("user", Context.MODE_PRIVATE)
                .getBoolean("user_isauto_login", true));
    }

    @Test
    public void startAdSignsInWithTheSavedLoginAndOpensMainWhenItEnds() throws IOException {
        // The ad file holds three bytes that are no valid image; the flow must still sign in and
        // reach the main screen.
        File ad = new File(RuntimeEnvironment.getApplication().getCacheDir(), "ad.png");
        try (FileOutputStream out = new FileOutputStream(ad)) {
            out.write(new byte[]{1, 2, 3});
        }
        RuntimeEnvironment.getApplication().getSharedPreferences("ad_file", Context.MODE_PRIVATE).edit()
                .putInt("ad_id", 1).putString("ad_local", ad.getPath()).commit();

        adScreenEndsOnMainWithTheSavedLogin();
        assertEquals("李工", AppState.currentUser.getDisplayName());
    }

    @Test
    public void startAdWithoutAnAdFileStillSignsInWithTheSavedLogin() {
        // Here no ad_file preferences exist at all.
        adScreenEndsOnMainWithTheSavedLogin();
    }

    /** Saves the engineer's login, opens the ad screen and lets its countdown end. */
    private static void adScreenEndsOnMainWithTheSavedLogin() {
        // Unlike the splash tests, user_isauto_login is not set, yet the ad screen still signs in.
        RuntimeEnvironment.getApplication().getSharedPreferences("user", Context.MODE_PRIVATE).edit()
                .putBoolean("isPersonLogin", false).putString("xuhao", TestServer.COMPANY)
                .putString("name", "engineer").putString("pwd", TestServer.PASSWORD).commit();

        AdActivity adScreen = Robolectric.buildActivity(AdActivity.class).setup().get();
        // Waits for the login to finish first, then advances 4 seconds so the countdown runs out.
        TestServer.waitFor(() -> AppState.currentUser != null);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(4));

        assertEquals(MainV3Activity.class.getName(), shadowOf(adScreen).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void startAdWithoutAnAdFileGoesToLogin() {
        // With neither a saved login nor an ad file, the login screen is started during setup,
        // with no clock advance needed.
        AdActivity adScreen = Robolectric.buildActivity(AdActivity.class).setup().get();

        assertEquals(LoginActivity.class.getName(), shadowOf(adScreen).getNextStartedActivity().getComponent().getClassName());
        assertTrue(adScreen.isFinishing());
    }

    @Test
    public void tappingTheStartAdOpensItsLinkAndNoScreenAfterIt() throws IOException {
        // A real 400x200 JPEG, so the ImageView gets a drawable and a height and can take the tap;
        // ad_web supplies the link.
        File ad = new File(RuntimeEnvironment.getApplication().getCacheDir(), "ad.jpg");
        try (FileOutputStream out = new FileOutputStream(ad)) {
            Bitmap.createBitmap(400, 200, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, out);
        }
        RuntimeEnvironment.getApplication().getSharedPreferences("ad_file", Context.MODE_PRIVATE).edit()
                .putInt("ad_id", 1).putString("ad_local", ad.getPath()).putString("ad_web", "http://example.com/offer").commit();

        AdActivity adScreen = Robolectric.buildActivity(AdActivity.class).setup().get();
        ImageView shown = adScreen.findViewById(R.id.iv_ad);
        // Advances the clock in 16 ms steps until the image is set and laid out.
        TestServer.waitFor(() -> {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(16));
            return shown.getDrawable() != null && shown.getHeight() > 0;
        });
        TestServer.tap(shown);
        // Runs past the countdown to show that nothing else is started after the tap.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(4));

        // The first started activity is the ACTION_VIEW for the link, and the second read returns
        // null.
        assertEquals(Intent.ACTION_VIEW, shadowOf(adScreen).getNextStartedActivity().getAction());
        assertNull(shadowOf(adScreen).getNextStartedActivity());
    }
}
