package com.soltebex.genset;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.support.v4.view.ViewPager;

import com.soltebex.A8.dherss.R;
import com.soltebex.genset.activity.AlarmActivity;
import com.soltebex.genset.activity.CrewMap;
import com.soltebex.genset.activity.MaintenanceActivity;
import com.soltebex.genset.activity.NewStatisticWebAct;
import com.soltebex.genset.activity.RealEquipmentActivity;
import com.soltebex.genset.bean.Generatorset;
import com.soltebex.testsupport.TestServer;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** The genset detail screen: its profile and live data, its pages and the cards that open the genset's other screens. */
@RunWith(RobolectricTestRunner.class)
public class DetailTest {
    @Rule
    public TestServer server = new TestServer();

    @Before
    public void login() {
        TestServer.loginAsAdmin();
    }

    static Generatorset genset(int id) {
        com.google.gson.JsonObject row = TestServer.server().store.get("generatorsets", id);
        return new com.google.gson.Gson().fromJson(row, Generatorset.class);
    }

    static RealEquipmentActivity open(int id) {
        Intent start = new Intent().putExtra("genset", genset(id)).putExtra("genset_id", id);
        return Robolectric.buildActivity(RealEquipmentActivity.class, start).setup().get();
    }

    private static String clickAndGetStarted(RealEquipmentActivity detail, int id) {
        detail.findViewById(id).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        return shadowOf(detail).getNextStartedActivity().getComponent().getClassName();
    }

    @Test
    public void detailLoadsProfileAndLiveDataAndOpensTheGensetScreens() {
        RealEquipmentActivity detail = open(1);
        TestServer.waitFor(() -> detail.getGensetInfo() != null && detail.getGensetData() != null);
        assertEquals("GS-0001", detail.getGensetInfo().getSerial());
        assertEquals("自动", detail.getGensetData().getControllerStatu());
        // monitor, engine, water pump, run data, profile
        assertEquals(5, ((ViewPager) detail.findViewById(R.id.vp_unitdetails)).getAdapter().getCount());

        assertEquals(AlarmActivity.class.getName(), clickAndGetStarted(detail, R.id.ll_alarm));
        assertEquals(CrewMap.class.getName(), clickAndGetStarted(detail, R.id.ll_location));
        assertEquals(NewStatisticWebAct.class.getName(), clickAndGetStarted(detail, R.id.ll_statistical));
        assertEquals(MaintenanceActivity.class.getName(), clickAndGetStarted(detail, R.id.ll_maintenance));
    }
}
