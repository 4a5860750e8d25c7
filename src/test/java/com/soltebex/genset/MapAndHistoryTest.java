package com.soltebex.genset;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.graphics.Point;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.widget.ListView;

import com.baidu.location.LocationClient;
import com.baidu.mapapi.map.Marker;
import com.baidu.mapapi.map.Overlay;
import com.baidu.mapapi.map.Polyline;
import com.soltebex.A8.dherss.R;
import com.soltebex.genset.activity.CrewMap;
import com.soltebex.genset.activity.MaintenanceActivity;
import com.soltebex.genset.activity.Mainthistory;
import com.soltebex.genset.activity.RealEquipmentActivity;
import com.soltebex.testsupport.TestServer;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;

/** From the genset screen's cards: the genset on the map with a route, and the older maintenance screen. */
@RunWith(RobolectricTestRunner.class)
public class MapAndHistoryTest {
    @Rule
    public TestServer server = new TestServer();

    @Before
    public void login() {
        TestServer.loginAsAdmin();
    }

    /** The first overlay of the type: the genset's marker comes before a route's step markers. */
    private static <T extends Overlay> T overlay(CrewMap map, Class<T> type) {
        for (Overlay o : map.mapView.getMap().getOverlays()) {
            if (type.isInstance(o)) {
                return type.cast(o);
            }
        }
        return null;
    }

    @Test
    public void mapMarksTheGensetAndDrawsTheRouteFromTheUsersPosition() {
        CrewMap map = DetailTest.fromCard(1, R.id.ll_location, CrewMap.class);
        Marker marker = overlay(map, Marker.class);
        // GPS 23.13,113.26 moved onto the Baidu map's coordinates: within about two kilometres
        assertEquals(23.13, marker.getPosition().latitude, 0.02);
        assertEquals(113.26, marker.getPosition().longitude, 0.02);

        // no position of the user yet: no route
        TestServer.tap(map.findViewById(R.id.rb_drive));
        assertEquals(map.getString(R.string.map_sorry), ShadowToast.getTextOfLatestToast());
        assertNull(overlay(map, Polyline.class));

        // the next fix (every 5 s) near the genset
        RuntimeEnvironment.getApplication().getSharedPreferences(LocationClient.SETTING_PREFS, Context.MODE_PRIVATE).edit()
                .putString("latitude", "23.12").putString("longitude", "113.25").commit();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5));
        TestServer.tap(map.findViewById(R.id.rb_drive));
        Polyline route = overlay(map, Polyline.class);
        assertEquals(23.13, route.getPoints().get(route.getPoints().size() - 1).latitude, 0.02);
        assertEquals(23.12, route.getPoints().get(0).latitude, 0.02);

        // tapping the genset's marker shows its name above it
        marker = overlay(map, Marker.class);
        Point at = map.mapView.getMap().getProjection().toScreenLocation(marker.getPosition());
        int children = map.mapView.getChildCount();
        long now = SystemClock.uptimeMillis();
        map.mapView.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, at.x, at.y, 0));
        map.mapView.dispatchTouchEvent(MotionEvent.obtain(now, now + 50, MotionEvent.ACTION_UP, at.x, at.y, 0));
        assertEquals(children + 1, map.mapView.getChildCount());
    }

    @Test
    public void olderMaintenanceHistoryListsTheGensetsRecords() {
        RealEquipmentActivity detail = DetailTest.open(1);
        Screens.tapTab(detail.findViewById(R.id.tab_real_status), 1);
        TestServer.tap(detail.findViewById(R.id.ll_maintenance));
        assertEquals(MaintenanceActivity.class.getName(), shadowOf(detail).getNextStartedActivity().getComponent().getClassName());
        // MaintenanceActivity hosts its history page as this activity (a LocalActivityManager page,
        // whose record form page, layout weihuluru, holds none of the form's views yet); the card
        // has set the genset it shows
        Mainthistory history = Robolectric.buildActivity(Mainthistory.class).setup().get();
        // the first query, over the last three days, has come back
        TestServer.waitFor(() -> !history.progressHud7.isShowing());
        Screens.pickDate(history.findViewById(R.id.et_start_date), 2023, 11, 1);
        Screens.pickDate(history.findViewById(R.id.et_end_date), 2024, 12, 31);
        TestServer.tap(history.findViewById(R.id.lin_query));
        ListView records = history.findViewById(R.id.History_list);
        TestServer.waitFor(() -> records.getAdapter() != null && records.getAdapter().getCount() == 1);
        assertTrue(Screens.row(records, 0).isShown());
    }
}
