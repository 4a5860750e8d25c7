package com.soltebex.order_service;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.os.Looper;
import android.support.design.widget.TabLayout;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.soltebex.A8.dherss.R;
import com.soltebex.testsupport.TestServer;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import java.time.Duration;

/** Shared steps of the service-order screen tests: the hub, its lists and rows, taps, the next screen, kept records. */
public final class ServiceScreens {
    private ServiceScreens() {
    }

    /** Logs in and opens the service-order hub as the app page's after-sale card does. */
    public static OrderServiceActivity hub(String company, String user) {
        TestServer.loginAs(company, user);
        return Robolectric.buildActivity(OrderServiceActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), OrderServiceActivity.class)).setup().get();
    }

    public static OrderServiceActivity hub(String user) {
        return hub(TestServer.COMPANY, user);
    }

    /**
     * On a screen with the bottom card 服务列表 (the hub, or the user build's main screen): taps the card, then the
     * tab (0 the first, 1 unfinished, 2 finished) and returns that tab's list.
     */
    public static RecyclerView serviceTab(Activity screen, int tab) {
        tap(screen.findViewById(R.id.cv_application));
        TabLayout tabs = screen.findViewById(R.id.tabLayout);
        TestServer.waitFor(() -> tabs.getTabCount() == 3);
        settle(tabs);
        tap(((ViewGroup) tabs.getChildAt(0)).getChildAt(tab));
        ViewPager pages = screen.findViewById(R.id.view_pager);
        return ((FragmentPagerAdapter) pages.getAdapter()).getItem(tab).getView().findViewById(R.id.rv_service_status);
    }

    /**
     * Redraws the screen frame by frame, as a device does, until the view has slid in (pages, panels) and shows its
     * whole width.
     */
    public static void settle(View view) {
        View screen = view.getRootView();
        Canvas canvas = new Canvas(Bitmap.createBitmap(screen.getWidth(), screen.getHeight(), Bitmap.Config.ARGB_8888));
        Rect shown = new Rect();
        TestServer.waitFor(() -> {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(16));
            screen.draw(canvas);
            return view.getGlobalVisibleRect(shown) && shown.width() == view.getWidth();
        });
    }

    /** Once the list holds at least n rows and has slid in, scrolls row pos into view and returns the row the list shows. */
    public static View row(RecyclerView list, int count, int pos) {
        TestServer.waitFor(() -> list.getAdapter() != null && list.getAdapter().getItemCount() >= count);
        settle(list);
        list.scrollToPosition(pos);
        TestServer.waitFor(() -> list.findViewHolderForAdapterPosition(pos) != null);
        return list.findViewHolderForAdapterPosition(pos).itemView;
    }

    public static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    /** Taps a view as a user can (see TestServer.tap). */
    public static void tap(View view) {
        TestServer.tap(view);
    }

    /** Taps item pos of a list (a dialog's choices) that shows on the screen. */
    public static void tapItem(ListView list, int pos) {
        TestServer.waitFor(() -> list.getChildCount() > pos);
        View item = list.getChildAt(pos);
        if (!item.isShown() || !item.getGlobalVisibleRect(new Rect())) {
            throw new AssertionError("item " + pos + " can't be tapped");
        }
        list.performItemClick(item, pos, list.getItemIdAtPosition(pos));
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** A copy of the sheet taken under the store's lock, so never half-way through a request's handler. */
    public static JsonObject sheet(long id) {
        synchronized (TestServer.server().store) {
            return TestServer.server().store.get("servicesheets", id).deepCopy();
        }
    }

    public static int status(long id) {
        return sheet(id).get("Status").getAsInt();
    }

    /** The position the stand-in location client reports (WGS84). */
    public static void locateAt(double latitude, double longitude) {
        RuntimeEnvironment.getApplication().getSharedPreferences("baidu_location", Context.MODE_PRIVATE).edit()
                .putString("latitude", String.valueOf(latitude)).putString("longitude", String.valueOf(longitude)).commit();
    }

    /** Lets RxView's one-second throttle pass, so the same button can be tapped again. */
    public static void afterThrottle() throws InterruptedException {
        Thread.sleep(1100);
    }

    /** The next screen the activity started (waiting for a reply that starts it). */
    public static Intent started(Activity activity) {
        TestServer.waitFor(() -> shadowOf(activity).peekNextStartedActivity() != null);
        return shadowOf(activity).getNextStartedActivity();
    }

    /** Opens the next screen the activity started, which must be of that type, as the system would. */
    public static <T extends Activity> T next(Activity from, Class<T> type) {
        Intent intent = started(from);
        assertEquals(type.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(type, intent).setup().get();
    }
}
