package com.soltebex.genset;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;

import com.baidu.mapapi.map.Marker;
import com.baidu.mapapi.map.Overlay;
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

/** From the detail screen: the genset on the map, and the older maintenance screen's history. */
@RunWith(RobolectricTestRunner.class)
public class MapAndHistoryTest {
    @Rule
    public TestServer server = new TestServer();

    @Before
    public void login() {
        TestServer.loginAsAdmin();
    }

    private static Intent fromDetail(int card) {
        RealEquipmentActivity detail = DetailTest.open(1);
        detail.findViewById(card).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        return shadowOf(detail).getNextStartedActivity();
    }

    @Test
    public void mapMarksTheGensetWhereItStands() {
        CrewMap map = Robolectric.buildActivity(CrewMap.class, fromDetail(R.id.ll_location)).setup().get();
        Marker marker = null;
        for (Overlay o : map.mapView.getMap().getOverlays()) {
            if (o instanceof Marker) {
                marker = (Marker) o;
            }
        }
        // GPS 23.13,113.26 moved onto the Baidu map's coordinates: within about two kilometres
        assertEquals(23.13, marker.getPosition().latitude, 0.02);
        assertEquals(113.26, marker.getPosition().longitude, 0.02);
    }

    @Test
    public void olderMaintenanceHistoryListsTheGensetsRecords() {
        Intent maintenance = fromDetail(R.id.ll_maintenance);
        assertEquals(MaintenanceActivity.class.getName(), maintenance.getComponent().getClassName());
        // MaintenanceActivity hosts its history page as this activity (a LocalActivityManager page,
        // which Robolectric cannot host); the detail card has set the genset it shows
        Mainthistory history = Robolectric.buildActivity(Mainthistory.class).setup().get();
        // the first query, over the last three days, has come back
        TestServer.waitFor(() -> !history.progressHud7.isShowing());
        ((EditText) history.findViewById(R.id.et_start_date)).setText("2023-11-01");
        ((EditText) history.findViewById(R.id.et_end_date)).setText("2024-12-31");
        history.findViewById(R.id.lin_query).performClick();
        ListView records = history.findViewById(R.id.History_list);
        TestServer.waitFor(() -> records.getAdapter() != null && records.getAdapter().getCount() == 1);
    }
}
