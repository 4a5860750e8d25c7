/*
 * Tests two screens opened from genset 1's cards: CrewMap, which marks the genset and draws routes
 * from the user's position, and the older MaintenanceActivity, whose pages are hosted activities.
 * The user's position is supplied by writing latitude and longitude into the LocationClient
 * settings preferences and then advancing the main looper five seconds. The map tests read
 * overlays straight from CrewMap's mapView and turn positions into screen points through its
 * projection. The tests of the older screen call hostLocalActivities first so its pages can start,
 * and find views through onPage because the screen's own lookup doesn't enter those pages.
 */
package com.soltebex.genset;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.graphics.Rect;
import android.graphics.Point;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import com.android.sdksandbox.flags.FakeFeatureFlagsImpl;
import com.android.sdksandbox.flags.Flags;
import com.baidu.location.LocationClient;
import com.baidu.mapapi.map.Marker;
import com.baidu.mapapi.map.Overlay;
import com.baidu.mapapi.map.Polyline;
import com.baidu.mapapi.map.Projection;
import com.baidu.mapapi.model.LatLng;
import com.google.gson.JsonObject;
import com.soltebex.A8.dherss.R;
import com.soltebex.genset.activity.CrewMap;
import com.soltebex.genset.activity.Maintcontent;
import com.soltebex.genset.activity.MaintenanceActivity;
import com.soltebex.server.BackendServer;
import com.soltebex.testsupport.TestServer;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.lang.reflect.Field;
import java.time.Duration;
import java.util.List;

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
        // Walks the overlays in the map's order and returns the first one of the type, or null
        // when there is none, which the no-route assertion relies on.
        for (Overlay o : map.mapView.getMap().getOverlays()) {
            if (type.isInstance(o)) {
                return type.cast(o);
            }
        }
        return null;
    }

    @Test
    public void mapMarksTheGensetAndDrawsTheRouteFromTheUsersPosition() {
        // Genset 1's location card must open CrewMap.
        CrewMap map = DetailTest.fromCard(1, R.id.ll_location, CrewMap.class);
        Marker marker = overlay(map, Marker.class);
        // GPS 23.13,113.26 moved onto the Baidu map's coordinates: within about two kilometres
        assertEquals(23.13, marker.getPosition().latitude, 0.02);
        assertEquals(113.26, marker.getPosition().longitude, 0.02);

        // no position of the user yet: no route
        TestServer.tap(map.findViewById(R.id.rb_drive));
        // Asking for a driving route before any fix only toasts map_sorry.
        assertEquals(map.getString(R.string.map_sorry), ShadowToast.getTextOfLatestToast());
        assertNull(overlay(map, Polyline.class));

        // the next fix (every 5 s) near the genset
        RuntimeEnvironment.getApplication().getSharedPreferences(LocationClient.SETTING_PREFS, Context.MODE_PRIVATE).edit()
                .putString("latitude", "23.12").putString("longitude", "113.25").commit();
        // Advancing five seconds lets the next fix pick up the stored position.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5));
        TestServer.tap(map.findViewById(R.id.rb_drive));
        Polyline route = overlay(map, Polyline.class);
        // The route ends at the genset (23.13) and starts at the user (23.12); the 0.02 tolerance
        // absorbs the coordinate conversion.
        assertEquals(23.13, route.getPoints().get(route.getPoints().size() - 1).latitude, 0.02);
        assertEquals(23.12, route.getPoints().get(0).latitude, 0.02);

        // tapping the genset's marker shows its name above it
        marker = overlay(map, Marker.class);
        // The marker's map position is turned into a screen point so the touch lands on it.
        Point at = map.mapView.getMap().getProjection().toScreenLocation(marker.getPosition());
        // The child count before the tap; showing the name adds one child view to the map.
        int children = map.mapView.getChildCount();
        long now = SystemClock.uptimeMillis();
        map.mapView.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, at.x, at.y, 0));
        // A down event and then an up event 50 ms later at the same point make a tap.
        map.mapView.dispatchTouchEvent(MotionEvent.obtain(now, now + 50, MotionEvent.ACTION_UP, at.x, at.y, 0));
        assertEquals(children + 1, map.mapView.getChildCount());
    }

    @Test
    public void routeByEachModeShowsTheStartAndTheGensetOnTheMap() {
        CrewMap map = DetailTest.fromCard(1, R.id.ll_location, CrewMap.class);
        // A start position about 0.03 degrees south and 0.06 degrees west of the genset.
        RuntimeEnvironment.getApplication().getSharedPreferences(LocationClient.SETTING_PREFS, Context.MODE_PRIVATE).edit()
                .putString("latitude", "23.10").putString("longitude", "113.20").commit();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5));
        // Each mode button redraws the route, and after each tap the route's first point and the
        // genset's marker must both fall inside the map view.
        for (int mode : new int[]{R.id.rb_drive, R.id.rb_walk, R.id.rb_transit}) {
            TestServer.tap(map.findViewById(mode));
            // The projection is taken after each tap, so any camera move that the route caused is
            // included.
            Projection projection = map.mapView.getMap().getProjection();
            for (LatLng end : new LatLng[]{overlay(map, Polyline.class).getPoints().get(0), overlay(map, Marker.class).getPosition()}) {
                Point at = projection.toScreenLocation(end);
                // The message names the mode and the point, so a failure shows which route fell
                // outside the view.
                assertTrue(map.getResources().getResourceEntryName(mode) + " " + at,
                        at.x >= 0 && at.y >= 0 && at.x < map.mapView.getWidth() && at.y < map.mapView.getHeight());
            }
        }
    }

    @Test
    public void myPositionShowsItsLatitudeAndLongitudeInTheirFields() {
        CrewMap map = DetailTest.fromCard(1, R.id.ll_location, CrewMap.class);
        RuntimeEnvironment.getApplication().getSharedPreferences(LocationClient.SETTING_PREFS, Context.MODE_PRIVATE).edit()
                .putString("latitude", "23.12").putString("longitude", "113.25").commit();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5));
        // The my-position button fills the two fields with the current fix, which is compared to
        // within 0.01.
        TestServer.tap(map.findViewById(R.id.MapStatusUpdate_btn));
        assertEquals(23.12, Double.parseDouble(((TextView) map.findViewById(R.id.tv_mylatitude)).getText().toString()), 0.01);
        assertEquals(113.25, Double.parseDouble(((TextView) map.findViewById(R.id.tv_mylongitude)).getText().toString()), 0.01);
    }

    /**
     * Robolectric's ActivityThread has no system context. With this SDK 35 flag on, LocalActivityManager.startActivity
     * asks that context whether the page's intent starts an SDK sandbox activity, and throws a NullPointerException.
     * Turned off, the check is skipped; a device's system context answers it with false.
     */
    private static void hostLocalActivities() throws ReflectiveOperationException {
        // A fake flag set in which the sandbox flag is turned off.
        FakeFeatureFlagsImpl flags = new FakeFeatureFlagsImpl();
        flags.setFlag(Flags.FLAG_SANDBOX_ACTIVITY_SDK_BASED_CONTEXT, false);
        // FEATURE_FLAGS is a private static field, so it is made accessible and set with a null
        // target.
        Field field = Flags.class.getDeclaredField("FEATURE_FLAGS");
        field.setAccessible(true);
        field.set(null, flags);
    }

    /** A view of the screen's pages: each is a hosted activity's window, which the screen's own lookup doesn't enter. */
    private static <T extends View> T onPage(MaintenanceActivity maintenance, int id) {
        // The view pager holds the pages; each child's subtree is searched in turn, and the first
        // view with the id is returned, or null if none has it.
        ViewGroup pages = maintenance.findViewById(R.id.vp_maintenance);
        for (int i = 0; i < pages.getChildCount(); i++) {
            T found = pages.getChildAt(i).findViewById(id);
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    @Test
    public void olderMaintenanceScreenSendsTheSameSignaturesAgainAfterARefusal() throws Exception {
        // Must run before the screen opens, because its pages start while it is set up.
        hostLocalActivities();
        BackendServer.Handler add = TestServer.server().handler("Api/Maintenance/AddMaintenanceRecord");
        int[] calls = {0};
        // The first AddMaintenanceRecord call fails with 保存失败, and later calls go to the original
        // handler.
        TestServer.server().on("Api/Maintenance/AddMaintenanceRecord", r -> ++calls[0] == 1 ? BackendServer.fail(0, "保存失败") : add.handle(r));
        MaintenanceActivity form = DetailTest.fromCard(1, R.id.ll_maintenance, MaintenanceActivity.class);
        // The page's list exists only after its hosted activity has started, so the lookup itself
        // is waited for.
        TestServer.waitFor(() -> onPage(form, R.id.mlistView) != null);
        ListView contents = onPage(form, R.id.mlistView);
        TestServer.waitFor(() -> contents.getAdapter().getCount() == 2);
        // 更换空滤, ticked and unticked again, leaves its longer reminder lead behind
        TestServer.touch(Screens.row(contents, 1).findViewById(R.id.cb_item));
        TestServer.touch(Screens.row(contents, 1).findViewById(R.id.cb_item));
        // The touches land on the check boxes themselves, not on whole rows as on the newer form.
        TestServer.touch(Screens.row(contents, 0).findViewById(R.id.cb_item));
        // Both signature slots, each signed through its own dialog's save button.
        for (int sign : new int[]{R.id.llayout_qianming, R.id.lin_add_client}) {
            TestServer.tap(onPage(form, sign));
            TestServer.tap(ShadowDialog.getLatestDialog().findViewById(R.id.btn_savepicture));
        }
        TestServer.tap(onPage(form, R.id.upload));
        TestServer.waitFor(() -> form.getString(R.string.parameter_notenough_tryagain).equals(ShadowToast.getTextOfLatestToast()));
        // the signatures still show: sent again as they are, the visit is kept with both
        int toasts = ShadowToast.shownToastCount();
        TestServer.tap(onPage(form, R.id.upload));
        TestServer.waitFor(() -> ShadowToast.shownToastCount() > toasts);
        // The second send succeeds and the screen finishes.
        assertEquals(form.getString(R.string.upload_success), ShadowToast.getTextOfLatestToast());
        assertTrue(form.isFinishing());
        List<JsonObject> records = TestServer.server().store.list("maintenancerecords");
        // The last stored record is the visit that was retried.
        JsonObject record = records.get(records.size() - 1);
        assertTrue(record.get("MainEngineer").getAsString().endsWith(".png") && record.get("MainCustomer").getAsString().endsWith(".png"));
        assertEquals(10, record.get("HourAhead").getAsInt());
        assertEquals(7, record.get("DayAhead").getAsInt());
    }

    @Test
    public void leavingTheOlderMaintenanceScreenStopsItsLocationUpdates() throws Exception {
        hostLocalActivities();
        // Opens genset 1's detail and switches its status tab to position 1 before tapping the
        // maintenance card.
        com.soltebex.genset.activity.RealEquipmentActivity detail = DetailTest.open(1);
        Screens.tapTab(detail.findViewById(R.id.tab_real_status), 1);
        TestServer.tap(detail.findViewById(R.id.ll_maintenance));
        // The started intent is built into a controller so the lifecycle can be taken through to
        // destroy.
        org.robolectric.android.controller.ActivityController<MaintenanceActivity> form =
                org.robolectric.Robolectric.buildActivity(MaintenanceActivity.class, shadowOf(detail).getNextStartedActivity()).setup();
        assertTrue(form.get().locationClient.isStarted());
        form.pause().stop().destroy();
        assertTrue(!form.get().locationClient.isStarted());
    }

    @Test
    public void olderMaintenanceScreenRecordsAVisitAndShowsItInTheGensetsHistory() throws Exception {
        hostLocalActivities();
        MaintenanceActivity form = DetailTest.fromCard(1, R.id.ll_maintenance, MaintenanceActivity.class);
        TestServer.waitFor(() -> onPage(form, R.id.mlistView) != null);
        ListView contents = onPage(form, R.id.mlistView);
        TestServer.waitFor(() -> contents.getAdapter().getCount() == 2);
        // 更换机油 and 更换空滤 ticked by a finger on their boxes, the visit signed by both and sent
        for (int i = 0; i < 2; i++) {
            TestServer.touch(Screens.row(contents, i).findViewById(R.id.cb_item));
        }
        TestServer.labelled(onPage(form, R.id.LastDate), "本次维保日期");
        assertTrue(TestServer.reads((ViewGroup) onPage(form, R.id.Sweep).getParent(), null, "扫一扫"));
        assertTrue(TestServer.reads((ViewGroup) onPage(form, R.id.Picture_btn).getParent(), null, "拍照"));
        Screens.pickDate(onPage(form, R.id.LastDate), 2024, 6, 1);
        for (int sign : new int[]{R.id.llayout_qianming, R.id.lin_add_client}) {
            TestServer.tap(onPage(form, sign));
            TestServer.tap(ShadowDialog.getLatestDialog().findViewById(R.id.btn_savepicture));
        }
        TestServer.tap(onPage(form, R.id.upload));
        // The successful upload finishes the form.
        TestServer.waitFor(form::isFinishing);

        MaintenanceActivity maintenance = DetailTest.fromCard(1, R.id.ll_maintenance, MaintenanceActivity.class);
        // Switches to the history page and runs Screens.frames on the pager before the page's
        // fields are used.
        TestServer.tap(maintenance.findViewById(R.id.tv_weibaolishi));
        Screens.frames(maintenance.findViewById(R.id.vp_maintenance));
        Screens.pickDate(onPage(maintenance, R.id.et_start_date), 2023, 11, 1);
        Screens.pickDate(onPage(maintenance, R.id.et_end_date), 2024, 12, 31);
        // The query range spans both stored records, so two rows must come back.
        TestServer.tap(onPage(maintenance, R.id.lin_query));
        ListView records = onPage(maintenance, R.id.History_list);
        TestServer.waitFor(() -> records.getAdapter() != null && records.getAdapter().getCount() == 2);
        // Row 0 is the visit just sent, which names both ticked items.
        TextView sent = Screens.row(records, 0).findViewById(R.id.whdtroy_MaintenanceContent);
        assertTrue(sent.getText().toString().contains("更换机油") && sent.getText().toString().contains("更换空滤"));
        TestServer.labelled(Screens.row(records, 0).findViewById(R.id.whdtroy_State), "机组状态");

        // Row 1's history button opens Maintcontent; the page's own activity starts it, so the
        // list's context is used as the starting activity.
        TestServer.tap(Screens.row(records, 1).findViewById(R.id.wh_story));
        Maintcontent record = Screens.next((Activity) records.getContext(), Maintcontent.class);
        TextView nextDate = record.findViewById(R.id.whdtroy_date);
        // Scrolls the next-date field into view so the visibility check finds it on screen.
        nextDate.requestRectangleOnScreen(new Rect(0, 0, nextDate.getWidth(), nextDate.getHeight()), true);
        assertTrue(nextDate.isShown() && nextDate.getGlobalVisibleRect(new Rect()));
        assertEquals("2024-05-29", nextDate.getText().toString());
        // The label is the first child of the field's parent and must read genset_hint_next_date.
        TextView label = (TextView) ((ViewGroup) nextDate.getParent()).getChildAt(0);
        assertEquals(record.getString(R.string.genset_hint_next_date), label.getText().toString());
        // 维保人, which the record doesn't carry, stands nowhere without its value
        TextView operator = record.findViewById(R.id.whdtroy_Operator);
        assertTrue(!operator.isShown() || operator.length() > 0);
    }
}
