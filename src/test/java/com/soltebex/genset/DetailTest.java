package com.soltebex.genset;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.support.v4.view.ViewPager;

import com.soltebex.A8.dherss.R;
import com.soltebex.common.api.AppState;
import com.soltebex.genset.activity.AlarmActivity;
import com.soltebex.genset.activity.CrewMap;
import com.soltebex.genset.activity.MaintenanceActivity;
import com.soltebex.genset.activity.NewStatisticWebAct;
import com.soltebex.genset.activity.RealEquipmentActivity;
import com.soltebex.genset.bean.Generatorset;
import com.soltebex.video_monitor.act.VideoMonitorAct;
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

    private static String tapCard(RealEquipmentActivity detail, int id) {
        TestServer.tap(detail.findViewById(id));
        return shadowOf(detail).getNextStartedActivity().getComponent().getClassName();
    }

    @Test
    public void detailLoadsProfileAndLiveDataShowsEachPageAndOpensTheGensetScreens() {
        RealEquipmentActivity detail = open(1);
        TestServer.waitFor(() -> detail.getGensetInfo() != null && detail.getGensetData() != null);
        assertEquals("GS-0001", detail.getGensetInfo().getSerial());
        assertEquals("自动", detail.getGensetData().getControllerStatu());
        // monitor, engine, water pump, run data, profile; each tab lays its page out (the water
        // pump page sizes its bars from inside their own layouts)
        ViewPager pages = detail.findViewById(R.id.vp_unitdetails);
        assertEquals(5, pages.getAdapter().getCount());
        for (int i = 4; i >= 0; i--) {
            Screens.tapTab(detail.findViewById(R.id.tab_real_status), i);
            assertEquals(i, pages.getCurrentItem());
        }
        // the cards show on the bar that the other pages bring up
        Screens.tapTab(detail.findViewById(R.id.tab_real_status), 1);
        assertEquals(AlarmActivity.class.getName(), tapCard(detail, R.id.ll_alarm));
        assertEquals(CrewMap.class.getName(), tapCard(detail, R.id.ll_location));
        assertEquals(NewStatisticWebAct.class.getName(), tapCard(detail, R.id.ll_statistical));
        assertEquals(MaintenanceActivity.class.getName(), tapCard(detail, R.id.ll_maintenance));
        assertEquals(VideoMonitorAct.class.getName(), tapCard(detail, R.id.ll_control));
    }

    /** Lets the clock run the time on and waits half a second for what that sent and its replies. */
    private static void runFor(long ms) throws InterruptedException {
        shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(ms));
        for (int i = 0; i < 50; i++) {
            Thread.sleep(10);
            shadowOf(android.os.Looper.getMainLooper()).idle();
        }
    }

    @Test
    public void liveDataPollsNotWhilePausedAndOnceAfterResuming() throws Exception {
        String path = "Api/GeneratorSet/FindGeneratorSetNowData";
        com.soltebex.server.BackendServer.Handler nowData = TestServer.server().handler(path);
        java.util.concurrent.atomic.AtomicInteger asked = new java.util.concurrent.atomic.AtomicInteger();
        java.util.concurrent.atomic.AtomicReference<java.util.concurrent.CountDownLatch> hold =
                new java.util.concurrent.atomic.AtomicReference<>(new java.util.concurrent.CountDownLatch(1));
        TestServer.server().on(path, r -> {
            asked.incrementAndGet();
            hold.get().await(10, java.util.concurrent.TimeUnit.SECONDS);
            return nowData.handle(r);
        });
        Intent start = new Intent().putExtra("genset", genset(1)).putExtra("genset_id", 1);
        org.robolectric.android.controller.ActivityController<RealEquipmentActivity> shown =
                Robolectric.buildActivity(RealEquipmentActivity.class, start).setup();
        // paused while the first request is out: its reply asks for nothing more
        TestServer.waitFor(() -> asked.get() == 1);
        shown.pause();
        hold.get().countDown();
        TestServer.waitFor(() -> shown.get().getGensetData() != null);
        runFor(2L * AppState.refreshInterval);
        assertEquals(1, asked.get());
        // paused and resumed again while a request is out (the server answers one at a time):
        // the two replies keep one poll going
        hold.set(new java.util.concurrent.CountDownLatch(1));
        shown.resume();
        TestServer.waitFor(() -> asked.get() == 2);
        shown.pause().resume();
        shadowOf(android.os.Looper.getMainLooper()).idle();
        hold.get().countDown();
        TestServer.waitFor(() -> {
            shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(1));
            return asked.get() >= 4;
        });
        runFor(0);
        assertEquals(4, asked.get());
    }

    /** Opens the genset screen, brings up its card bar and starts the screen behind the card. */
    static <T extends android.app.Activity> T fromCard(int gensetId, int card, Class<T> type) {
        RealEquipmentActivity detail = open(gensetId);
        Screens.tapTab(detail.findViewById(R.id.tab_real_status), 1);
        TestServer.tap(detail.findViewById(card));
        return Screens.next(detail, type);
    }
}
