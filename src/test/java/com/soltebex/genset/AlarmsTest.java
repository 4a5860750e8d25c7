package com.soltebex.genset;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.widget.ListView;
import android.widget.TextView;

import com.github.mikephil.charting.charts.LineChart;
import com.google.gson.JsonObject;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.soltebex.A8.dherss.R;
import com.soltebex.genset.activity.AlarmActivity;
import com.soltebex.genset.activity.AlarmHistoryDetailActivity;
import com.soltebex.genset.activity.AlarmHistoryDetailNewActivity;
import com.soltebex.genset.fragment.AlarmHistoryFragment;
import com.soltebex.genset.fragment.AlarmInfoFragment;
import com.soltebex.testsupport.TestServer;
import lecho.lib.hellocharts.model.Line;
import lecho.lib.hellocharts.view.LineChartView;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** One genset's alarms: the live alarms, the history within dates, and the curve around an alarm. */
@RunWith(RobolectricTestRunner.class)
public class AlarmsTest {
    @Rule
    public TestServer server = new TestServer();

    @Before
    public void login() {
        TestServer.loginAsAdmin();
    }

    private static android.view.View pageView(AlarmActivity alarms, Class<? extends Fragment> type) {
        for (Fragment f : alarms.getSupportFragmentManager().getFragments()) {
            if (type.isInstance(f)) {
                return f.getView();
            }
        }
        throw new AssertionError(type.getSimpleName() + " not shown");
    }

    @Test
    public void liveAndHistoryAlarmsAndTheCurveAroundOne() {
        AlarmActivity alarms = DetailTest.fromCard(3, R.id.ll_alarm, AlarmActivity.class);
        ListView live = (ListView) pageView(alarms, AlarmInfoFragment.class).findViewById(R.id.lv_nowalarminfo);
        TestServer.waitFor(() -> live.getAdapter() != null && live.getAdapter().getCount() == 1);
        // the live alarm's time comes as /Date(ms)/
        TestServer.waitFor(() -> live.getChildCount() == 1);
        assertEquals("2024-01-02 09:58", ((TextView) live.getChildAt(0).findViewById(R.id.tv_shijian)).getText().toString());

        Screens.tapTab(alarms.findViewById(R.id.tab_alarm), 1);
        android.view.View history = pageView(alarms, AlarmHistoryFragment.class);
        // the first page, over the last three days, has come back
        SmartRefreshLayout refresh = history.findViewById(R.id.refresh_layout);
        TestServer.waitFor(() -> !refresh.isRefreshing());
        Screens.pickDate(history.findViewById(R.id.et_start_date), 2023, 12, 1);
        Screens.pickDate(history.findViewById(R.id.et_end_date), 2024, 1, 31);
        assertEquals("2023-12-01", ((TextView) history.findViewById(R.id.et_start_date)).getText().toString());
        TestServer.tap(history.findViewById(R.id.lin_query));
        ListView rows = history.findViewById(R.id.lv_history);
        TestServer.waitFor(() -> rows.getAdapter().getCount() == 2);
        TestServer.labelled(Screens.row(rows, 1).findViewById(R.id.history_end_time), "结束时间");

        Screens.tapRow(rows, 0);
        AlarmHistoryDetailNewActivity curve = Screens.next(alarms, AlarmHistoryDetailNewActivity.class);
        assertEquals("水温高停机-", ((TextView) curve.findViewById(R.id.tv_name)).getText().toString());
        LineChart chart = curve.findViewById(R.id.lc_alarm_histoty_detail);
        TestServer.waitFor(() -> chart.getData() != null && chart.getData().getDataSetCount() == 1);
        assertEquals(4, chart.getData().getDataSetByIndex(0).getEntryCount());
        RecyclerView values = curve.findViewById(R.id.rlv_alarm_history); // each value's row shows below the chart
        TestServer.waitFor(() -> values.getAdapter().getItemCount() > 1 && values.getChildCount() == values.getAdapter().getItemCount());
        // unticking 冷却液温度 by a finger on its box takes its line off the chart
        android.view.View coolant = Screens.row(values, 0);
        assertEquals("冷却液温度", ((TextView) coolant.findViewById(R.id.tv_control_brand)).getText().toString());
        // the generator's frequency comes under r_019, a register the curve draws from the start
        android.view.View frequency = Screens.row(values, 2);
        assertEquals("频率", ((TextView) frequency.findViewById(R.id.tv_control_brand)).getText().toString());
        assertTrue(((android.widget.CheckBox) frequency.findViewById(R.id.cb_control_checkbox)).isChecked());
        TestServer.touch(coolant.findViewById(R.id.cb_control_checkbox));
        TestServer.waitFor(() -> chart.getData().getDataSetCount() == 0); // the curve is asked for again
    }

    @Test
    public void olderCurveScreenDrawsEachHistoryValueOverItsTime() {
        // genset 3's frequency at 50 Hz from 09:30 to 09:45, inside the 40 minutes before the alarm at 09:58
        JsonObject value = new JsonObject();
        value.addProperty("GeneratorSetId", 3);
        value.addProperty("No", "R_019");
        value.addProperty("Describe", "频率");
        value.addProperty("Unit", "Hz");
        value.addProperty("Value", "50.0");
        value.addProperty("StartTime", "2024-01-02 09:30:00");
        value.addProperty("EndTime", "2024-01-02 09:45:00");
        TestServer.server().store.list("historydata").add(value); // these rows have no ID of their own
        AlarmHistoryDetailActivity curve = Robolectric.buildActivity(AlarmHistoryDetailActivity.class,
                new Intent().putExtra("genset_id", 3).putExtra("startTime", "2024-01-02 09:58")).setup().get();
        LineChartView chart = curve.findViewById(R.id.chart);
        // the range's two ends, and the value's line between them
        TestServer.waitFor(() -> chart.getLineChartData().getLines().size() == 3);
        Line line = chart.getLineChartData().getLines().get(1);
        assertEquals(2, line.getValues().size());
        assertEquals(12 * 60 * 1000f, line.getValues().get(0).getX(), 1f); // 09:30, 12 minutes into the range
        assertEquals(27 * 60 * 1000f, line.getValues().get(1).getX(), 1f);
        assertEquals(50f, line.getValues().get(1).getY(), 0.01f);
    }

    @Test
    public void queryAfterLoadingMoreShowsTheNewRangeFromItsFirstPage() {
        AlarmActivity alarms = DetailTest.fromCard(3, R.id.ll_alarm, AlarmActivity.class);
        Screens.tapTab(alarms.findViewById(R.id.tab_alarm), 1);
        android.view.View history = pageView(alarms, AlarmHistoryFragment.class);
        SmartRefreshLayout refresh = history.findViewById(R.id.refresh_layout);
        TestServer.waitFor(() -> !refresh.isRefreshing());
        // the last three days hold no alarm; pulling up asks for their next page
        refresh.autoLoadmore();
        TestServer.waitFor(() -> !refresh.isLoading());
        Screens.pickDate(history.findViewById(R.id.et_start_date), 2023, 12, 1);
        Screens.pickDate(history.findViewById(R.id.et_end_date), 2024, 1, 31);
        TestServer.tap(history.findViewById(R.id.lin_query));
        ListView rows = history.findViewById(R.id.lv_history);
        // both alarms of the new range, from its first page
        TestServer.waitFor(() -> rows.getAdapter().getCount() == 2);
    }
}
