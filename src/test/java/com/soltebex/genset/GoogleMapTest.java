/*
 * Walks a user who picked the Google map in the drawer settings from the genset's location card
 * into GoogleMapsActivity and through its controls. Play services are absent under Robolectric, so
 * the test first dismisses the dialog that says so. It then changes the range through its popup,
 * switches to satellite, and leaves by the back button. The map type is read from the GoogleMap
 * that getMapAsync delivers once the main looper is idled.
 */
package com.soltebex.genset;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.DialogInterface;
import android.support.v7.app.AlertDialog;
import android.view.View;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.SupportMapFragment;
import com.soltebex.A8.dherss.R;
import com.soltebex.common.MainScreenTest;
import com.soltebex.genset.activity.GoogleMapsActivity;
import com.soltebex.testsupport.TestServer;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The genset's surroundings on the Google map, for a user who chose that map in My settings. */
@RunWith(RobolectricTestRunner.class)
public class GoogleMapTest {
    @Rule
    public TestServer server = new TestServer();

    @Test
    public void googleMapOpensFromTheGensetTakesARangeSatelliteAndBack() {
        // Opens the main screen as admin with its drawer; choice 1 in the map dialog is the Google
        // map, which decides the activity that the location card starts.
        View my = MainScreenTest.openDrawer(MainScreenTest.openMain("admin", false));
        TestServer.tap(my.findViewById(R.id.re_select_map));
        MainScreenTest.choose(1);
        // Genset 1's ll_location card must now start GoogleMapsActivity.
        GoogleMapsActivity map = DetailTest.fromCard(1, R.id.ll_location, GoogleMapsActivity.class);

        // no Google Play services here, so no fix: the screen says so and loads no gensets
        AlertDialog noGoogle = (AlertDialog) TestServer.showing(d -> d instanceof AlertDialog && map.getString(R.string.no_google_toast)
                .equals(((TextView) d.findViewById(android.R.id.message)).getText().toString()));
        // Confirming the dialog clears it, so the screen underneath takes the taps that follow.
        TestServer.tap(noGoogle.getButton(DialogInterface.BUTTON_POSITIVE));

        // the range starts at the screen's default, written as a picked range writes it
        assertEquals("500", ((TextView) map.findViewById(R.id.rice_text)).getText().toString());
        TestServer.tap(map.findViewById(R.id.llout_range_choice));
        PopupWindow ranges = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        // Picking 1 km writes the range in metres, 1000, and closes the popup.
        TestServer.tap(ranges.getContentView().findViewById(R.id.map_choice_1km));
        assertEquals("1000", ((TextView) map.findViewById(R.id.rice_text)).getText().toString());
        assertFalse(ranges.isShowing());

        // A one-slot array lets the lambda hand the map out, since a captured local variable must
        // be effectively final.
        GoogleMap[] shown = new GoogleMap[1];
        ((SupportMapFragment) map.getSupportFragmentManager().findFragmentById(R.id.map)).getMapAsync(m -> shown[0] = m);
        // The map callback runs on the main looper, so the looper is idled before shown[0] is
        // read.
        shadowOf(map.getMainLooper()).idle();
        TestServer.tap(map.findViewById(R.id.statellite));
        assertEquals(GoogleMap.MAP_TYPE_SATELLITE, shown[0].getMapType());
        TestServer.tap(map.findViewById(R.id.map_back_btn));
        // The back button finishes the activity.
        assertTrue(map.isFinishing());
    }
}
