/*
 * Drives three picker screens of the genset profile under Robolectric and checks what each one
 * hands back through its result intent. Each test starts logged in as admin through the TestServer
 * rule and the @Before hook. It then builds the picker with the extras it reads, waits for the
 * server-fed list to fill, taps a row and confirms through a menu item. The brand test feeds the
 * brand it gets back straight into the type picker, so those two steps must run in that order. The
 * location test checks that the map opens on the place passed in and that confirming returns that
 * place.
 */
package com.soltebex.genset;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Rect;
import android.os.Bundle;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.baidu.mapapi.map.MapView;
import com.baidu.mapapi.model.LatLng;
import com.baidu.mapapi.search.core.PoiInfo;
import com.soltebex.A8.dherss.R;
import com.soltebex.genset.activity.BaiduLocationActivity;
import com.soltebex.genset.activity.GensetAgencySelectActivity;
import com.soltebex.genset.activity.GensetControlBrandSelectActivity;
import com.soltebex.genset.activity.GensetControlTypeSelectActivity;
import com.soltebex.genset.bean.AgencyGenset;
import com.soltebex.genset.bean.GensentContonlTypeBean;
import com.soltebex.testsupport.TestServer;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;

import java.util.ArrayList;
import java.util.List;

/** The pickers of the genset profile: controller brand, controller type of that brand, office. */
@RunWith(RobolectricTestRunner.class)
public class GensetPickersTest {
    @Rule
    public TestServer server = new TestServer();

    @Before
    public void login() {
        TestServer.loginAsAdmin();
    }

    /**
     * Taps the row view at an adapter position; positions count from zero, so 1 is the second row.
     */
    private static void clickRow(RecyclerView list, int position) {
        TestServer.tap(Screens.row(list, position));
    }

    @Test
    @SuppressWarnings("unchecked")
    public void brandPickerThenTypePickerOfThatBrandReturnTheChoices() {
        Bundle extras = new Bundle();
        // The picker reads its current choice under this key, and the chosen brand is read back
        // from the result under the same key.
        extras.putSerializable(GensetControlBrandSelectActivity.EXTRA_CONTROL_DATA, new ArrayList<String>());
        GensetControlBrandSelectActivity brands = Robolectric.buildActivity(GensetControlBrandSelectActivity.class,
                new Intent().putExtras(extras)).setup().get();
        RecyclerView brandList = brands.findViewById(R.id.rlv_control_type_select);
        // The test server offers two brands; row 1 is the second one, whose name is asserted after
        // submit.
        TestServer.waitFor(() -> brandList.getAdapter().getItemCount() == 2);
        clickRow(brandList, 1);
        // Confirming through the action_submit menu item must set RESULT_OK and the result intent
        // that are read next.
        shadowOf(brands).clickMenuItem(R.id.action_submit);
        ShadowActivity shadow = shadowOf(brands);
        assertEquals(Activity.RESULT_OK, shadow.getResultCode());
        List<String> brand = (List<String>) shadow.getResultIntent().getSerializableExtra(GensetControlBrandSelectActivity.EXTRA_CONTROL_DATA);
        assertEquals("另一品牌", brand.get(0));

        extras = new Bundle();
        // The brand returned by the first picker decides which types the second one lists; that
        // brand has a single type on the server, hence the wait for one row.
        extras.putString(GensetControlTypeSelectActivity.EXTRA_CONTROL_BRAND, brand.get(0));
        extras.putSerializable(GensetControlTypeSelectActivity.EXTRA_CONTROL_TYPE_DATA, new ArrayList<GensentContonlTypeBean>());
        GensetControlTypeSelectActivity types = Robolectric.buildActivity(GensetControlTypeSelectActivity.class,
                new Intent().putExtras(extras)).setup().get();
        RecyclerView typeList = types.findViewById(R.id.rlv_control_type_select);
        TestServer.waitFor(() -> typeList.getAdapter().getItemCount() == 1);
        clickRow(typeList, 0);
        shadowOf(types).clickMenuItem(R.id.action_submit);
        List<GensentContonlTypeBean> type = (List<GensentContonlTypeBean>) shadowOf(types).getResultIntent()
                .getSerializableExtra(GensetControlTypeSelectActivity.EXTRA_CONTROL_TYPE_DATA);
        // Row 0 was the only row, so the first bean in the returned list is the type that was
        // tapped.
        assertEquals("另一品牌 B1", type.get(0).getCollectorConfigName());
    }

    @Test
    public void officePickerListsOfficesInUseAndReturnsTheChoice() {
        // requestCode and spareParts are plain string keys; the chosen offices come back under the
        // same spareParts key as AgencyGenset parcelables.
        Intent start = new Intent().putExtra("requestCode", 2001).putParcelableArrayListExtra("spareParts", new ArrayList<AgencyGenset>());
        GensetAgencySelectActivity offices = Robolectric.buildActivity(GensetAgencySelectActivity.class, start).setup().get();
        ListView list = offices.findViewById(R.id.lvContent);
        // the two offices in use, each under its index letter
        TestServer.waitFor(() -> list.getAdapter() != null && list.getAdapter().getCount() >= 2);
        // The office's position isn't fixed because index-letter rows sit among the offices, so
        // the loop finds the row by its name; rows without a tv_company_name view are passed over
        // by the null check.
        View shenzhen = null;
        for (int i = 0; i < list.getAdapter().getCount(); i++) {
            TextView name = Screens.row(list, i).findViewById(R.id.tv_company_name);
            if (name != null && "深圳办事处".equals(name.getText().toString())) {
                shenzhen = Screens.row(list, i);
            }
        }
        // The search box is typed into and then cleared before the tap, so the row found above is
        // tapped after that round trip.
        android.widget.EditText search = offices.findViewById(R.id.id_ed_Search);
        search.setText("深圳");
        TestServer.tap(offices.findViewById(R.id.btn_clear_edit)); // the clear button beside the search box empties it
        assertEquals("", search.getText().toString());
        TestServer.tap(shenzhen);
        shadowOf(offices).clickMenuItem(R.id.action_submit);
        ArrayList<AgencyGenset> chosen = shadowOf(offices).getResultIntent().getParcelableArrayListExtra("spareParts");
        // One tapped row gives exactly one chosen office, and its id is 2, the id of the Shenzhen
        // office on the test server.
        assertEquals(1, chosen.size());
        assertEquals(2L, (long) chosen.get(0).getGeneratorSetOfficeId());
    }

    @Test
    public void locationPickerOpensOnTheCallersPlaceAndReturnsToIt() {
        // The caller's place, an address and a coordinate, passed to the picker as the POI_EXTRA
        // parcelable.
        PoiInfo place = new PoiInfo();
        place.address = "广州市示例路1号";
        place.location = new LatLng(23.13, 113.26);
        BaiduLocationActivity picker = Robolectric.buildActivity(BaiduLocationActivity.class,
                new Intent().putExtra(BaiduLocationActivity.POI_EXTRA, place)).setup().get();
        // Runs the work posted to the main looper, so the map has taken the passed place as its
        // centre before its status is read.
        shadowOf(Looper.getMainLooper()).idle();
        MapView map = picker.findViewById(R.id.map);
        // The map's target latitude must equal the passed 23.13 within 1e-9, so the map opens on
        // the caller's place.
        assertEquals(23.13, map.getMap().getMapStatus().target.latitude, 1e-9);
        Rect onMap = new Rect(), pin = new Rect(); // the centre pin marks the middle of the map
        ImageView centre = picker.findViewById(R.id.iv_center);
        // The pin must have a drawable and be visible, and its centre point must lie inside the
        // map's visible rectangle.
        assertTrue(centre.getDrawable() != null && centre.getGlobalVisibleRect(pin) && map.getGlobalVisibleRect(onMap) && onMap.contains(pin.centerX(), pin.centerY()));

        RecyclerView places = picker.findViewById(R.id.rv_location);
        // Tapping the first nearby place and then the my-location button moves the map away, yet
        // confirming must still return longitude 113.26, the caller's place.
        TestServer.tap(Screens.row(places, 0));
        TestServer.tap(picker.findViewById(R.id.iv_my_location));
        shadowOf(picker).clickMenuItem(R.id.action_ensure);
        assertEquals(Activity.RESULT_OK, shadowOf(picker).getResultCode());
        PoiInfo chosen = shadowOf(picker).getResultIntent().getParcelableExtra(BaiduLocationActivity.POI_EXTRA);
        assertEquals(113.26, chosen.location.longitude, 1e-9);
        // Confirming also finishes the picker.
        assertTrue(picker.isFinishing());
    }
}
