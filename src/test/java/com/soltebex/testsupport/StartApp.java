/*
 * Launches the app from its launcher Intent under Robolectric with native graphics and follows the
 * screens it starts: splash, login and, once the company form is found, the screen after login.
 * show builds each screen and idles about 1.5 s for its first replies. It then prints the screen's
 * visible texts and saves a numbered screenshot. next waits until a screen starts another and
 * hands over that Intent, so each step feeds the next.
 */
package com.soltebex.testsupport;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.soltebex.A8.dherss.R;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

/**
 * The README's start command (not part of the test suite): starts the backend stand-in, opens the app from its
 * launcher entry under Robolectric, follows the splash to the login screen, logs in as the seeded admin and
 * prints each screen reached with its visible texts, saving a screenshot of each to target/start-N.png.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartApp {
    /**
     * Starts the backend and points the app at its port before the launch.
     */
    @Rule
    public TestServer server = new TestServer();
    /**
     * Raised before each file name, so the first screenshot is start-1.png.
     */
    private int shot;

    @Test
    public void start() throws Exception {
        String pkg = RuntimeEnvironment.getApplication().getPackageName();
        Intent launch = RuntimeEnvironment.getApplication().getPackageManager().getLaunchIntentForPackage(pkg);
        Activity splash = show(launch);
        Activity login = show(next(splash));
        // The company login button is present only on that form; without it the run stops at the
        // login screen.
        if (login.findViewById(R.id.tv_bt_login_company_new) != null) {
            TestServer.tap(login.findViewById(R.id.iv_is_person_company));
            ((EditText) login.findViewById(R.id.et_login_company_name)).setText(TestServer.COMPANY);
            ((EditText) login.findViewById(R.id.et_login_company_user_name)).setText("admin");
            ((EditText) login.findViewById(R.id.et_login_company_user_passward)).setText(TestServer.PASSWORD);
            TestServer.tap(login.findViewById(R.id.tv_bt_login_company_new));
            show(next(login));
        }
    }

    private static Intent next(Activity from) {
        // peek waits without taking the start; get then removes it, so a later call sees only the
        // next one.
        TestServer.waitFor(() -> shadowOf(from).peekNextStartedActivity() != null);
        return shadowOf(from).getNextStartedActivity();
    }

    @SuppressWarnings("unchecked")
    private Activity show(Intent intent) throws Exception {
        // Loads the activity class named by the Intent's component, which a launcher Intent or an
        // app's start gives.
        Class<? extends Activity> type = (Class<? extends Activity>) Class.forName(intent.getComponent().getClassName());
        Activity a = Robolectric.buildActivity(type, intent).setup().get();
        // 30 rounds of idling plus 50 ms sleep is about 1.5 s for replies from worker threads to
        // land.
        for (int i = 0; i < 30; i++) { // the screen's first replies arrive
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(50);
        }
        View root = a.getWindow().getDecorView();
        List<String> texts = new ArrayList<>();
        collect(root, texts);
        File png = new File("target/start-" + (++shot) + ".png");
        save(root, png);
        System.out.println("== screen " + shot + ": " + type.getSimpleName() + " (screenshot " + png + ")");
        System.out.println("   texts: " + texts);
        return a;
    }

    private static void collect(View v, List<String> texts) {
        // Hidden or gone views are skipped with their whole subtree, so only what the screen shows
        // is listed.
        if (v.getVisibility() != View.VISIBLE) return;
        if (v instanceof TextView) {
            TextView t = (TextView) v;
            // An empty field is listed by its hint, so blank inputs still appear in the printout.
            CharSequence s = t.getText().length() > 0 ? t.getText() : t.getHint();
            if (s != null && s.length() > 0) texts.add(s.toString());
        }
        if (v instanceof ViewGroup)
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) collect(((ViewGroup) v).getChildAt(i), texts);
    }

    private static void save(View root, File png) throws IOException {
        // Clamped to at least 1, because a bitmap can't be created with zero width or height.
        int w = Math.max(root.getWidth(), 1), h = Math.max(root.getHeight(), 1);
        Bitmap bmp = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bmp));
        // Creates the target folder on a fresh checkout before the file is opened.
        png.getParentFile().mkdirs();
        try (FileOutputStream out = new FileOutputStream(png)) {
            bmp.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
    }
}
