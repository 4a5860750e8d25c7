/*
 * Draws a bar chart of how many times a user signed in on each day of the current month, with a
 * header showing the monthly total. onCreate and onNewIntent read the user, reset the calendar and
 * the sign-in set, then call requestSignIns. That method asks SignDetailRequest to fill signIns
 * and post MSG_REFRESH_CHART or MSG_NONE to handler. On a refresh, the handler counts sign-ins per
 * day into dailyCounts, rebuilds the chart and updates the header. calendar, signIns and
 * dailyCounts are shared across these steps. resetData must run before a request, and dailyCounts
 * must hold one entry per day of the month before updateChart runs.
 */
package com.soltebex.oa.activity;

import android.content.Intent;
import android.graphics.RectF;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.Toolbar;
import android.view.Menu;
import android.view.MenuItem;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.github.mikephil.charting.charts.BarChart;
import com.github.mikephil.charting.components.Description;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.BarData;
import com.github.mikephil.charting.data.BarDataSet;
import com.github.mikephil.charting.data.BarEntry;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.formatter.IValueFormatter;
import com.github.mikephil.charting.highlight.Highlight;
import com.github.mikephil.charting.interfaces.datasets.IBarDataSet;
import com.github.mikephil.charting.listener.OnChartValueSelectedListener;
import com.github.mikephil.charting.utils.ColorTemplate;
import com.github.mikephil.charting.utils.MPPointF;
import com.github.mikephil.charting.utils.ViewPortHandler;
import com.soltebex.A8.dherss.R;
import com.soltebex.common.api.AppState;
import com.soltebex.common.activity.DepartUserListActivity;
import com.soltebex.common.activity.base.AutoLoginAppCompatAty;
import com.soltebex.common.bean.UserInfo;
import com.soltebex.common.utils.LogUtils;
import com.soltebex.common.view.chart.XYMarkerView;
import com.soltebex.common.view.chart.XAxisDateFormatter;
import com.soltebex.common.view.chart.YAxisValueFormatter;
import com.soltebex.oa.net.SignDetailRequest;
import com.soltebex.oa.bean.SignIn;
import a8.soltebex.com.precommon.util.DateUtils;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.TreeSet;

public class SignInStatisticsActivity extends AutoLoginAppCompatAty implements
        OnChartValueSelectedListener {
    /**
     * The extra under this key is read as a Parcelable UserInfo, not as an id string.
     */
    public static final String EXTRA_USER_ID = "key_userid";

    /**
     * Both codes go to SignDetailRequest; only MSG_REFRESH_CHART makes the handler do anything.
     */
    private static final int MSG_REFRESH_CHART = 1;
    private static final int MSG_NONE = 2;

    private static final String LOG_TAG = "SignInStatistics";// 考勤统计

    @BindView(R.id.chart1)
    BarChart mChart;

    @BindView(com.luck.picture.lib.R.id.toolbar)
    Toolbar toolbar;

    @BindView(R.id.tv_sign_name)
    TextView tvSignName;
    @BindView(R.id.tv_sign_times)
    TextView tvSignTimes;

    private String userId;
    /**
     * On reset this set is cleared rather than replaced, so the instance handed to
     * SignDetailRequest is the same one computeDailyCounts later reads.
     */
    private TreeSet<SignIn> signIns;
    /**
     * Set to now by resetData, then moved to the last day of the month by requestSignIns. Its
     * month length sets the number of bars and counts.
     */
    private Calendar calendar;
    /**
     * One count per day of the month; index 0 is day 1.
     */
    private List<Integer> dailyCounts;

    /**
     * Only a starting value; readUserFromIntent replaces it in onCreate and onNewIntent.
     */
    private UserInfo user = AppState.currentUser;

    /**
     * Formats both the request date range and the per-day keys. A sign-in is counted only when
     * DateUtils.normalizeToDate gives exactly this format.
     */
    final SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd");

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_sign_in_statistics);

        ButterKnife.bind(this);

        readUserFromIntent(getIntent());

        resetData();

        initToolbar();

        initChart();
        // Fills dailyCounts with zeros so the chart can show every day of the month before any
        // data arrives.
        showEmptyChart();

        requestSignIns(calendar);
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);

        // Unlike onCreate, this does not rebuild or empty the chart, so the previous bars stay
        // until the refresh message comes in.
        readUserFromIntent(intent);

        resetData();

        initToolbar();
        requestSignIns(calendar);
    }

    @Override
    protected void onDestroy() {
        // The flag is set before pending messages are removed. handleMessage checks it, so a
        // message posted after this point is ignored.
        destroyed = true;
        handler.removeCallbacksAndMessages(null);
        super.onDestroy();
    }

    private void initToolbar() {
        setSupportActionBar(toolbar);

        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        // Falls back to the current user when user is null; the title is the name followed by the
        // statistics string.
        String title = (user != null ? user.getDisplayName() : AppState.currentUser.getDisplayName())
                + getString(R.string.title_attendance_statistics);

        getSupportActionBar().setTitle(title);
    }

    @Override// 菜单栏
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_sign_detail, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            case R.id.action_more:
                // Opens the department user list. No result is read back here.
                Intent listIntent = new Intent(this, DepartUserListActivity.class);
                listIntent.putExtra("companyType", 25);
                startActivity(listIntent);
                break;
            case android.R.id.home:
                finish();
                break;
        }
        // Returns the superclass result even for items handled above.
        return super.onOptionsItemSelected(item);
    }

    private boolean destroyed;

    /**
     * A Handler created without a Looper uses the Looper of the thread that builds it. Here that
     * is the activity's main thread, so handleMessage runs on the UI thread.
     */
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            if (destroyed)
                return;
            switch (msg.what) {
                case MSG_REFRESH_CHART:
                    // Counting must come before updateHeader, because the header total is summed
                    // from dailyCounts.
                    showLoadedChart();

                    updateHeader();
                    break;

                case MSG_NONE:
                    break;
            }
        }
    };

    private void resetData() {
        // A fresh Calendar holds the current date, so the chart always covers the current month.
        calendar = Calendar.getInstance();

        if (signIns == null)
            signIns = new TreeSet<>();
        else
            signIns.clear();
    }

    private void showEmptyChart() {
        resetDailyCounts();
        updateChart();
    }

    private void showLoadedChart() {
        computeDailyCounts();
        updateChart();
    }

    /**
     * userId is "0" when the screen shows the signed-in user, whether by a missing extra or a
     * matching ID. Otherwise it is that user's ID as text. For example, an extra user with ID 30
     * gives "30".
     */
    private void readUserFromIntent(Intent intent) {
        user = intent.getParcelableExtra(EXTRA_USER_ID);

        if (user == null) {
            user = AppState.currentUser;
            userId = "0";
        } else {
            userId = AppState.currentUser.getID() == user.getID() ? "0" : user.getID() + "";
        }
    }

    /**
     * Reused on each selection to avoid allocating a new rectangle every time.
     */
    protected RectF bounds = new RectF();

    private void initChart() {
        mChart.setOnChartValueSelectedListener(this);
        mChart.setDrawBarShadow(false);
        mChart.setDrawGridBackground(false);

        Description description = new Description();
        description.setText("");

        mChart.setDescription(description);
        // Only horizontal zoom is allowed; the y scale stays fixed.
        mChart.setScaleMinima(1f, 1f);
        mChart.setScaleXEnabled(true);
        mChart.setScaleYEnabled(false);
        mChart.setPinchZoom(false);

        mChart.setAutoScaleMinMaxEnabled(true);

        XAxisDateFormatter xAxisFormatter = new XAxisDateFormatter(mChart);
        XAxis xAxis = mChart.getXAxis();
        // x-labels below the chart
        xAxis.setPosition(XAxis.XAxisPosition.BOTTOM);
        xAxis.setDrawGridLines(false);
        // A granularity of 1 keeps x labels on whole days.
        xAxis.setGranularity(1f);
        xAxis.setLabelCount(10);

        xAxis.setAxisLineColor(ContextCompat.getColor(this, com.luck.picture.lib.R.color.black));
        xAxis.setAxisLineWidth(1);

        xAxis.setValueFormatter(xAxisFormatter);
        xAxis.setPosition(XAxis.XAxisPosition.BOTTOM);

        YAxisValueFormatter custom = new YAxisValueFormatter();
        YAxis leftAxis = mChart.getAxisLeft();

        leftAxis.setValueFormatter(custom);
        leftAxis.setAxisLineWidth(1);
        leftAxis.setAxisLineColor(ContextCompat.getColor(this, com.luck.picture.lib.R.color.black));
        leftAxis.setInverted(false);
        leftAxis.setDrawGridLines(false);
        leftAxis.setPosition(YAxis.YAxisLabelPosition.OUTSIDE_CHART);
        // Leaves 25% of headroom above the tallest bar, and the axis starts at zero.
        leftAxis.setSpaceTop(25f);
        leftAxis.setAxisMinValue(0f);

        mChart.getAxisRight().setEnabled(false);

        XYMarkerView marker = new XYMarkerView(this, xAxisFormatter);
        mChart.setMarkerView(marker);

        mChart.animateY(800);
    }

    /**
     * Changes the calendar passed in. Day 1 of the month becomes DateStart and the last day
     * becomes DateEnd, so a 30-day month requests day 1 through day 30. The calendar is left on
     * the last day.
     */
    private void requestSignIns(Calendar calendar) {
        Map<String, String> p = new HashMap<>();
        p.put("UserId", userId);

        calendar.set(calendar.DATE, 1);
        p.put("DateStart", dateFormat.format(calendar.getTime()));

        // getActualMaximum 获取当月的最大日期
        calendar.set(calendar.DATE, calendar.getActualMaximum(calendar.DATE));
        p.put("DateEnd", dateFormat.format(calendar.getTime()));

        // Results are written into signIns and reported through handler with one of the two
        // message codes.
        SignDetailRequest.fetchSignIns(p, signIns, handler, MSG_REFRESH_CHART, MSG_NONE);
    }

    @Override
    public void onValueSelected(Entry e, Highlight h) {
        if (e == null)
            return;

        // The local copy shadows the field but refers to the same reused rectangle, which
        // getBarBounds fills in.
        RectF bounds = this.bounds;
        mChart.getBarBounds((BarEntry) e, bounds);
        MPPointF position = mChart.getPosition(e, YAxis.AxisDependency.LEFT);

        LogUtils.infoWithTag("bounds", bounds.toString());
        LogUtils.infoWithTag("position", position.toString());

        LogUtils.infoWithTag("x-index", "low: " + mChart.getLowestVisibleX() + ", high: "
                + mChart.getHighestVisibleX());

        // Returns the point to the library's pool; it must not be used after this call.
        MPPointF.recycleInstance(position);
    }

    @Override
    public void onNothingSelected() {

    }

    /**
     * Adds up every day's count; this is the number shown in the header.
     */
    private int getTotalCount() {
        int count = 0;
        for (int i = 0; i < dailyCounts.size(); i++) {
            count += dailyCounts.get(i);
        }
        return count;
    }

    /**
     * Sets the x range from 0 to the number of days and puts bars at x = 1 through that number. A
     * 31-day month gives 31 bars on an axis from 0 to 31. dailyCounts must have at least that many
     * entries, or get(i) throws.
     */
    private void updateChart() {
        mChart.getXAxis().setAxisMinValue(0f);
        mChart.getXAxis().setAxisMaxValue(
                calendar.getActualMaximum(calendar.DATE) + 0.0f);

        ArrayList<BarEntry> values = new ArrayList<>();

        for (int i = (int) 0f; i < calendar.getActualMaximum(calendar.DATE); i++) {
            float val = Float.valueOf(dailyCounts.get(i));
            values.add(new BarEntry(i+1, val));
        }

        mChart.clear();
        if (mChart.getData() != null &&
                mChart.getData().getDataSetCount() > 0) {
            BarDataSet set1 = (BarDataSet) mChart.getData().getDataSetByIndex(0);
            set1.setValues(values);

            mChart.getData().notifyDataChanged();
            mChart.notifyDataSetChanged();
        } else {
            BarDataSet set1;

            set1 = new BarDataSet(values, "");
            set1.setColors(ColorTemplate.VORDIPLOM_COLORS);
            // Hides labels on empty days and shows whole numbers otherwise: 3.0 shows as "3", 0.0
            // shows nothing.
            set1.setValueFormatter(new IValueFormatter() {
                @Override
                public String getFormattedValue(float value, Entry entry, int dataSetIndex, ViewPortHandler viewPortHandler) {
                    if (value == 0.0f) {
                        return "";
                    }
                    return (int) value + "";
                }
            });

            // create a data object with the datasets
            List<IBarDataSet> lbs = new ArrayList<>();
            lbs.add(set1);
            BarData data = new BarData(lbs);
            data.setValueTextSize(10f);
            // With bars one unit apart, a width of 0.99 leaves a thin gap between neighbours.
            data.setBarWidth(0.99f);

            // set data
            mChart.setData(data);
        }
        mChart.notifyDataSetChanged();
    }

    /**
     * 按天统计签到次数
     */
    private void computeDailyCounts() {
        // For each day, formats that date and counts the sign-ins whose normalized time matches
        // it. The cost is days times sign-ins.
        dailyCounts = new ArrayList<>();

        // A fresh calendar set to now, with only its day changed. The counted month is therefore
        // today's month, which matches calendar only if the month has not changed since resetData.
        Calendar calendar1 = Calendar.getInstance();
        for (int i = 0; i < calendar.getActualMaximum(calendar.DATE); i++) {// 当月天数

            calendar1.set(calendar.DATE, i + 1);
            String strDate = dateFormat.format(calendar1.getTime());

            LogUtils.infoWithTag(LOG_TAG, "strDate-->" + strDate);

            int dataCount = 0;
            for (SignIn signIn : signIns) {
                String signDate = DateUtils.normalizeToDate(signIn.getTime());

                LogUtils.infoWithTag(LOG_TAG, "signDate-->" + signDate);

                if (strDate.equals(signDate))
                    dataCount++;
            }

            LogUtils.infoWithTag(LOG_TAG, "datacount-->" + dataCount);

            dailyCounts.add(dataCount);
        }
    }

    /**
     * Gives exactly as many zeros as updateChart reads, one per day of calendar's month.
     */
    private void resetDailyCounts() {
        dailyCounts = new ArrayList<>();
        for (int i = 0; i < calendar.getActualMaximum(calendar.DATE); i++) {
            dailyCounts.add(0);
        }
    }

    private void updateHeader() {
        tvSignName.setText(user.getDisplayName());
        int times = getTotalCount();
        // The total comes first, followed by the string resource, for example "12" followed by
        // that text.
        tvSignTimes.setText(times + getString(R.string.times2));// 本月签到
    }

}
