/*
 * Tests two screens that list gensets. openList logs in, writes the isPersonLogin preference and
 * builds the main screen, then picks out its genset list fragment. The first test adds 21 copies
 * of genset 2 so that the list needs a second page. It then checks the status counts, loads the
 * next page by dragging up, filters to the alarm status and taps a row to start the detail screen.
 * The second test starts Crew_listActivity through its start method and checks its title count.
 */
package com.soltebex.genset;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.soltebex.A8.dherss.R;
import com.soltebex.common.activity.MainV3Activity;
import com.soltebex.genset.activity.Crew_listActivity;
import com.soltebex.genset.activity.RealEquipmentActivity;
import com.soltebex.genset.bean.Generatorset;
import com.soltebex.genset.fragment.GensetListNewFragment;
import com.soltebex.testsupport.TestServer;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The genset list, page 0 of the main screen: status counts, status tabs, the next page, and a row opening the detail screen. */
@RunWith(RobolectricTestRunner.class)
public class GensetListTest {
    @Rule
    public TestServer server = new TestServer();

    /**
     * The preference is written with commit, so it is saved before MainV3Activity is built and set
     * up.
     */
    static GensetListNewFragment openList() {
        TestServer.loginAsAdmin();
        RuntimeEnvironment.getApplication().getSharedPreferences("user", Context.MODE_PRIVATE).edit()
                .putBoolean("isPersonLogin", false).commit();
        MainV3Activity main = Robolectric.buildActivity(MainV3Activity.class).setup().get();
        for (Fragment f : main.getSupportFragmentManager().getFragments()) {
            if (f instanceof GensetListNewFragment) {
                return (GensetListNewFragment) f;
            }
        }
        throw new AssertionError("genset list not shown");
    }

    private static String text(Fragment f, int id) {
        return ((TextView) f.getView().findViewById(id)).getText().toString();
    }

    @Test
    public void listShowsCountsFiltersByStatusScrollsForMoreAndOpensTheDetailScreen() {
        // 21 more stopped gensets: the first page holds 20 of the 25
        for (int i = 0; i < 21; i++) {
            // Each copy is a deep copy of genset 2 without its ID and with a new DisplayName, so
            // the stored genset 2 stays as it is. The 21 copies are part of the stop count of 22.
            JsonObject more = TestServer.server().store.get("generatorsets", 2).deepCopy();
            more.remove("ID");
            more.addProperty("DisplayName", "备用" + i);
            TestServer.server().store.add("generatorsets", more);
        }
        GensetListNewFragment list = openList();
        RecyclerView rows = list.getView().findViewById(R.id.rv_genset);
        // the header row and the first page
        TestServer.waitFor(() -> rows.getAdapter().getItemCount() == 21);
        TestServer.waitFor(() -> "1".equals(text(list, R.id.tv_genset_alarm_count)));
        assertEquals("1", text(list, R.id.tv_genset_working_count));
        assertEquals("22", text(list, R.id.tv_genset_stop_count));
        assertEquals("0", text(list, R.id.tv_genset_unline_count));

        // at the end of the list an upward drag loads the next page
        Screens.row(rows, 20);
        View refresh = list.getView().findViewById(R.id.refresh_layout);
        long now = SystemClock.uptimeMillis();
        refresh.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 200, 600, 0));
        refresh.dispatchTouchEvent(MotionEvent.obtain(now, now + 100, MotionEvent.ACTION_UP, 200, 200, 0));
        TestServer.waitFor(() -> rows.getAdapter().getItemCount() == 26);

        // Row 0 is the header that holds the status buttons. After the alarm button is tapped, the
        // list holds the header and the single alarming genset.
        Screens.row(rows, 0);
        TestServer.tap(rows.findViewById(R.id.ll_btn_genset_alarm));
        TestServer.waitFor(() -> rows.getAdapter().getItemCount() == 2);
        View row = Screens.row(rows, 1);
        assertEquals("3号机组", ((TextView) row.findViewById(R.id.tv_genset_name)).getText().toString());
        TestServer.tap(row);
        // Idling the main looper runs the click, so the started intent is recorded. That intent
        // carries the tapped Generatorset, whose ID is 3, as a serializable extra.
        shadowOf(Looper.getMainLooper()).idle();
        Intent next = shadowOf(list.getActivity()).getNextStartedActivity();
        assertEquals(RealEquipmentActivity.class.getName(), next.getComponent().getClassName());
        assertEquals(3, ((Generatorset) next.getSerializableExtra("genset")).getID());
    }

    @Test
    public void gensetMonitorCardOpensThePagedGensetList() {
        TestServer.loginAsAdmin();
        // The plain Activity serves only as the context that Crew_listActivity.start launches
        // from. The intent it records then builds the list screen.
        android.app.Activity from = Robolectric.buildActivity(android.app.Activity.class).setup().get();
        Crew_listActivity.start(from);
        Intent open = shadowOf(from).getNextStartedActivity();
        Crew_listActivity list = Robolectric.buildActivity(Crew_listActivity.class, open).setup().get();
        android.widget.ListView rows = list.findViewById(R.id.crew_list);
        // The ListView is wrapped in a HeaderViewListAdapter, so the rows are counted on the
        // wrapped adapter. The title then shows 4/4.
        TestServer.waitFor(() -> ((android.widget.HeaderViewListAdapter) rows.getAdapter()).getWrappedAdapter().getCount() == 4);
        assertEquals(list.getString(R.string.jzlb_name) + " (4/4)", text(list, R.id.common_title_TV_center));
    }

    private static String text(android.app.Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }
}
