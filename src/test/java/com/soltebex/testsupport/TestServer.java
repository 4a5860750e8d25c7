package com.soltebex.testsupport;

import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.graphics.Rect;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.os.SystemClock;
import android.support.v4.content.FileProvider;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManagerGlobal;
import android.widget.ImageView;
import android.widget.TextView;

import com.soltebex.BuildFlavor;
import com.soltebex.common.api.ApiConfig;
import com.soltebex.common.api.ApiUrls;
import com.soltebex.common.api.AppState;
import com.soltebex.common.bean.AppToken;
import com.soltebex.common.bean.base.Result;
import com.soltebex.common.net.base.InfoNet;
import com.soltebex.common.observable.LoginRepository;
import com.soltebex.oa.repository.NoteProjectRepository;
import com.soltebex.order_form2.bean.NeedAddOrder;
import com.soltebex.server.BackendServer;

import org.greenrobot.eventbus.EventBus;
import org.junit.rules.ExternalResource;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.io.IOException;
import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.time.Duration;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.Callable;
import java.util.function.Predicate;

import a8.soltebex.com.precommon.net.CookiesManager;
import a8.soltebex.com.precommon.net.NetConfig;
import butterknife.internal.DebouncingOnClickListener;

/**
 * JUnit rule for Robolectric tests: starts the backend stand-in in-process (once per class loader),
 * reloads its seed data before each test, and points the app at it through the developer host/port
 * setting (ApiConfig.saveDevHost, prefs file_dev). After each test it lets replies in flight arrive and
 * idles the main looper (for ButterKnife's click debouncer). Seeded company code 1001, users admin / engineer (password 123456).
 * <pre>
 *   &#64;Rule public TestServer server = new TestServer();
 *   ... TestServer.loginAsAdmin(); ... TestServer.waitFor(() -> adapter.getCount() > 0);
 * </pre>
 */
public class TestServer extends ExternalResource {
    public static final String COMPANY = "1001";
    public static final String PASSWORD = "123456";
    private static BackendServer server;

    /** The running server (its store holds what the app sent; smsCodes the codes "sent" by SMS). */
    public static synchronized BackendServer server() {
        if (server == null) {
            try {
                server = new BackendServer().start(0);
            } catch (IOException e) {
                throw new IllegalStateException(e);
            }
        }
        return server;
    }

    /**
     * The app's session statics and in-memory caches (projects, the contract being built) as the class loader first
     * set them; Robolectric keeps statics between tests.
     * ButterKnife's click debouncer stays off when its re-enabling post went to a view that was never attached.
     */
    private static final Class<?>[] STATE = {AppState.class, NetConfig.class, BuildFlavor.class, ApiUrls.class,
            DebouncingOnClickListener.class, NoteProjectRepository.class, NeedAddOrder.class};
    private static Map<Field, Object> pristine;

    private static void restoreState() throws IllegalAccessException {
        if (pristine == null) {
            pristine = new HashMap<>();
            for (Class<?> c : STATE)
                for (Field f : c.getDeclaredFields())
                    if (Modifier.isStatic(f.getModifiers()) && !Modifier.isFinal(f.getModifiers())) {
                        f.setAccessible(true);
                        pristine.put(f, f.get(null));
                    }
        }
        for (Map.Entry<Field, Object> e : pristine.entrySet()) e.getKey().set(null, e.getValue());
    }

    @Override
    protected void before() throws ReflectiveOperationException {
        restoreState();
        Field bus = EventBus.class.getDeclaredField("defaultInstance"); // the last test's screens stay subscribed
        bus.setAccessible(true);
        bus.set(null, null);
        Field roots = FileProvider.class.getDeclaredField("sCache"); // the roots it keeps lie in the last test's data dir
        roots.setAccessible(true);
        ((Map<?, ?>) roots.get(null)).clear();
        if (CookiesManager.getCookieStore() != null) CookiesManager.getCookieStore().removeAll(); // last test's session
        server().reset();
        ApiConfig.saveDevHost(RuntimeEnvironment.getApplication(), "127.0.0.1", String.valueOf(server().port()));
    }

    @Override
    protected void after() {
        settle();
    }

    /** Waits until no worker thread or server call is running and their replies have reached the main looper. */
    public static void quiet() {
        long end = System.currentTimeMillis() + 3000;
        for (int quiet = 0; quiet < 3 && System.currentTimeMillis() < end; ) {
            shadowOf(Looper.getMainLooper()).idle();
            quiet = busy() ? 0 : quiet + 1;
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                throw new IllegalStateException(e);
            }
        }
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Lets replies still on their way (worker threads, the server) reach the main looper, so none lands in the next test. */
    private static void settle() {
        quiet();
        // Windows left open would still be laid out and focused in later tests, running this test's listeners.
        WindowManagerGlobal windows = WindowManagerGlobal.getInstance();
        for (String name : windows.getViewRootNames()) {
            try {
                windows.removeView(windows.getRootView(name), true);
            } catch (IllegalArgumentException goneWithItsParent) {
                // a popup's window closes with the window it was shown over
            }
        }
    }

    private static boolean busy() {
        for (Thread t : Thread.getAllStackTraces().keySet()) {
            String name = t.getName();
            if (t != Thread.currentThread() && t.getState() == Thread.State.RUNNABLE && (name.startsWith("backend")
                    || name.startsWith("Rx") || name.startsWith("OkHttp") || name.startsWith("Thread-"))) {
                return true;
            }
        }
        return false;
    }

    /** Company login through LoginRepository as LoginActivity does; on success NetConfig.sessionId is set. */
    public static Result<AppToken> login(String company, String user, String password) {
        Map<String, String> params = new HashMap<>();
        params.put("customerid", company);
        params.put("userid", user);
        params.put("password", password);
        params.put("Language", "0");
        params.put("type", company.isEmpty() ? "1" : "0");
        params.put("OS", "android");
        Object[] reply = new Object[1];
        LoginRepository.login(params).subscribe(r -> reply[0] = r, e -> reply[0] = e);
        waitFor(() -> reply[0] != null);
        if (reply[0] instanceof Throwable) {
            throw new AssertionError("login failed", (Throwable) reply[0]);
        }
        @SuppressWarnings("unchecked")
        Result<AppToken> result = (Result<AppToken>) reply[0];
        if (result.Code == 1) {
            NetConfig.sessionId = result.Data.getSessionId();
        }
        return result;
    }

    /** Logs in as the seeded admin and loads AppState.currentUser through InfoNet, as the login flow leaves them. */
    public static void loginAsAdmin() {
        loginAs("admin");
    }

    public static void loginAs(String user) {
        loginAs(COMPANY, user);
    }

    /** As {@link #loginAs(String)} for the user of another company, or a personal user (company ""). */
    public static void loginAs(String company, String user) {
        if (login(company, user, PASSWORD).Code != 1) {
            throw new AssertionError("seeded login refused");
        }
        int[] what = {-1};
        InfoNet.getUserInfo(new Handler(Looper.getMainLooper()) {
            @Override
            public void handleMessage(Message msg) {
                what[0] = msg.what;
            }
        });
        waitFor(() -> what[0] != -1);
        if (what[0] != InfoNet.SUCCESS) {
            throw new AssertionError("user info not loaded");
        }
    }

    /** The last dialog shown that is still showing and is the one meant (waits for it): a load's ProgressHUD may come after it. */
    public static Dialog showing(Predicate<Dialog> meant) {
        Dialog[] found = new Dialog[1];
        waitFor(() -> {
            List<Dialog> shown = ShadowDialog.getShownDialogs();
            for (int i = shown.size() - 1; i >= 0 && found[0] == null; i--) {
                Dialog dialog = shown.get(i);
                found[0] = dialog.isShowing() && meant.test(dialog) ? dialog : null;
            }
            return found[0] != null;
        });
        return found[0];
    }

    /**
     * Taps a control as a user can: scrolled into view, it must show on the screen with a size, be enabled and show
     * a word, an image or a background; then clicks it and idles the main looper (ButterKnife's click debouncer).
     */
    public static void tap(View view) {
        shadowOf(Looper.getMainLooper()).idle();
        view.requestRectangleOnScreen(new Rect(0, 0, view.getWidth(), view.getHeight()), true);
        shadowOf(Looper.getMainLooper()).idle();
        String name = name(view);
        if (!view.isShown() || !view.getGlobalVisibleRect(new Rect()) || !view.isEnabled() || !shows(view)) {
            throw new AssertionError(name + " can't be tapped: shown " + view.isShown() + ", enabled " + view.isEnabled()
                    + ", size " + view.getWidth() + "x" + view.getHeight() + ", shows something " + shows(view));
        }
        view.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static String name(View view) {
        return view.getId() == View.NO_ID ? view.toString() : view.getResources().getResourceEntryName(view.getId());
    }

    /** Taps the middle of the view as a finger does: a touch through its window, taken by whatever shows there on top. */
    public static void touch(View view) {
        view.requestRectangleOnScreen(new Rect(0, 0, view.getWidth(), view.getHeight()), true);
        shadowOf(Looper.getMainLooper()).idle();
        if (!view.isShown() || !view.getGlobalVisibleRect(new Rect())) {
            throw new AssertionError(name(view) + " is not on the screen");
        }
        int[] at = new int[2];
        view.getLocationInWindow(at);
        long now = SystemClock.uptimeMillis();
        for (int action : new int[]{MotionEvent.ACTION_DOWN, MotionEvent.ACTION_UP}) {
            MotionEvent touch = MotionEvent.obtain(now, now, action, at[0] + view.getWidth() / 2f, at[1] + view.getHeight() / 2f, 0);
            view.getRootView().dispatchTouchEvent(touch);
            touch.recycle();
        }
        // a list hands the tap to its row once the row has shown pressed
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200));
    }

    /** The screen is singleTask: a start of it returns to the one below (its onNewIntent), closing the screens over it. */
    public static void singleTask(android.content.ComponentName screen) {
        try {
            org.junit.Assert.assertEquals(android.content.pm.ActivityInfo.LAUNCH_SINGLE_TASK,
                    RuntimeEnvironment.getApplication().getPackageManager().getActivityInfo(screen, 0).launchMode);
        } catch (android.content.pm.PackageManager.NameNotFoundException e) {
            throw new AssertionError(e);
        }
    }

    /** The value shows on the screen, with a width, beside its label: a shown TextView of its row (its parent) reads the label. */
    public static void labelled(View value, String label) {
        if (!reads((ViewGroup) value.getParent(), value, label)) {
            throw new AssertionError(name(value) + " shows no label " + label);
        }
        if (!value.isShown() || value.getWidth() == 0) {
            throw new AssertionError(name(value) + " beside its label " + label + " doesn't show");
        }
    }

    /** A shown TextView of the row, other than the one left out, reads the text. */
    public static boolean reads(ViewGroup row, View except, String text) {
        for (int i = 0; i < row.getChildCount(); i++) {
            View v = row.getChildAt(i);
            if (v != except && v instanceof TextView && v.isShown() && text.equals(((TextView) v).getText().toString())) {
                return true;
            }
        }
        return false;
    }

    /** Draws a finger stroke across the pad at the height y, from x 20 to 300 with a small zigzag. */
    public static void stroke(View pad, int y) {
        long t = SystemClock.uptimeMillis();
        pad.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 20, y, 0));
        for (int x = 40; x <= 300; x += 20) {
            pad.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_MOVE, x, y + x % 40, 0));
        }
        pad.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_UP, 300, y, 0));
    }

    private static boolean shows(View v) {
        if (v.getVisibility() != View.VISIBLE || v.getWidth() == 0 || v.getHeight() == 0) return false;
        if (v.getBackground() != null) return true;
        if (v instanceof TextView) {
            TextView t = (TextView) v;
            for (Object d : t.getCompoundDrawables()) if (d != null) return true;
            if (t.getText().length() > 0 || (t.getHint() != null && t.getHint().length() > 0)) return true;
        }
        if (v instanceof ImageView && ((ImageView) v).getDrawable() != null) return true;
        if (v instanceof ViewGroup)
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) if (shows(((ViewGroup) v).getChildAt(i))) return true;
        return false;
    }

    /** Idles the main looper until the condition holds (replies arrive on io threads), at most 30 s (a loaded machine is slow). */
    public static void waitFor(Callable<Boolean> condition) {
        long end = System.currentTimeMillis() + 30000;
        try {
            while (true) {
                shadowOf(Looper.getMainLooper()).idle();
                if (condition.call()) {
                    return;
                }
                if (System.currentTimeMillis() > end) {
                    throw new AssertionError("timed out waiting for the server's reply");
                }
                Thread.sleep(10);
            }
        } catch (AssertionError e) {
            throw e;
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }
}
