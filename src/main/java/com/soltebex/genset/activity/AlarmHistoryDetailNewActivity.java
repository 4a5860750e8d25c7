/*
 * Shows a line chart of genset history readings around one alarm. onCreate binds the views, gives
 * the list adapter two shared lists, reads the alarm time from the intent to set a 40-minute
 * window that ends one minute after the alarm, then styles the chart and loads the list of values.
 * loadAlarmHistoryValues fills allValues and copies a fixed set of codes into displayValues. It
 * then calls requestData, which joins those codes into the Items parameter and asks for the
 * history. The reply arrives on handler8, and showChartData draws one line per code. The isLoading
 * flag stops list clicks from starting a second request until handler8 or an empty request resets
 * it.
 */
package com.soltebex.genset.activity;

import a8.soltebex.com.precommon.util.DateUtils;

import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.github.mikephil.charting.charts.LineChart;
import com.github.mikephil.charting.components.Legend;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.LineData;
import com.github.mikephil.charting.data.LineDataSet;
import com.github.mikephil.charting.highlight.Highlight;
import com.github.mikephil.charting.listener.ChartTouchListener;
import com.github.mikephil.charting.listener.OnChartGestureListener;
import com.github.mikephil.charting.listener.OnChartValueSelectedListener;
import com.google.devtools.build.android.desugar.runtime.ThrowableExtension;
import com.soltebex.A8.dherss.R;
import com.soltebex.common.activity.base.AutoLoginAppCompatAty;
import com.soltebex.common.bean.base.Result;
import com.soltebex.common.utils.LogUtils;
import com.soltebex.common.utils.RandomColorUtils;
import com.soltebex.common.view.ProgressHUD;
import com.soltebex.genset.adapter.AlarmHistoryDetailRlvAdapter;
import com.soltebex.genset.api.GeneratorsetNet;
import com.soltebex.genset.bean.AlarmHistoryValueBean;
import com.soltebex.genset.bean.GensetThistoryData;
import com.soltebex.genset.lineUtlis.MyMarkView;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import rx.functions.Action1;

/**
 * initChart registers this activity as the chart's gesture and selection listener. Only gesture
 * end and value selection do anything.
 */
public class AlarmHistoryDetailNewActivity extends AutoLoginAppCompatAty implements OnChartGestureListener, OnChartValueSelectedListener {
    private static final String logTag2 = "AlarmHistoryDetailNewActivity";
    private String formatStartTime;
    private String formatEndTime;
    private String timeStart;
    private String timeEnd;
    private int maxValueCount = 15;
    /**
     * allValues holds every value the server returns, and displayValues holds the subset whose
     * codes are sent in requests. The adapter keeps both list objects, so they must only be
     * changed in place.
     */
    private List<AlarmHistoryValueBean> allValues = new ArrayList<>();
    private List<AlarmHistoryValueBean> displayValues = new ArrayList<>();
    private LinearLayoutManager layoutManager;
    private AlarmHistoryDetailRlvAdapter adapter;
    private int gensetId;
    private int alarmDetailType; //当前是哪个报警
    /**
     * Set true only by a list item click, and set back to false by each branch of handler8 and by
     * the empty-items branch of requestData.
     */
    private boolean isLoading;
    private String alarmDescribe;
    private String unusedLabel;
    private String[] unusedItemNames;
    private String[] unusedValueNames;
    @BindView(R.id.rlv_alarm_history)
    RecyclerView rlvAlarmHistoryDetail;

    @BindView(R.id.tv_name)
    TextView tv_name;
    @BindView(R.id.tv_add_value)
    TextView tvAddValue;
    @BindView(R.id.lc_alarm_histoty_detail)
    LineChart mLineChartAlrmDetail;
    GensetThistoryData gensetThistoryData;
    /**
     * startTimeMillis and endTimeMillis are the computed query window. syncTimeRange copies them
     * into chartStartTime and chartEndTime, and chartStartTime is the zero point of the chart's x
     * values.
     */
    private long startTimeMillis, endTimeMillis, chartStartTime, chartEndTime;
    Calendar calendar = Calendar.getInstance();
    Calendar endCalendar = Calendar.getInstance();
    SimpleDateFormat timeFormat = new SimpleDateFormat("H:mm");
    private String unusedNames;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_alarm_history_detail);
        // Order matters. Views must be bound before initRecyclerView sets up the list. readIntentExtras
        // must compute the time window before initData builds the chart, because the marker reads
        // chartStartTime when it is created.
        ButterKnife.bind(this);

        initRecyclerView();

        readIntentExtras();

        initData();
    }

    /**
     * 加载报警值列表并筛选默认显示的值
     */
    private void loadAlarmHistoryValues() {
        // The progress dialog opened here is closed by both the success callback and the error
        // callback.
        showLoginAgainProgress(false);
        GeneratorsetNet.fetchAlarmHistoryValues().subscribe(new Action1<Result<List<AlarmHistoryValueBean>>>() {
                                                        @Override
                                                        public void call(Result<List<AlarmHistoryValueBean>> result) {
                                                            dismissProgress();
                                                            // For any Code other than 1, or for null Data, the
                                                            // lists and the chart stay as they were and no chart
                                                            // request is made.
                                                            if (result.Code == 1) {
                                                                List<AlarmHistoryValueBean> values = result.Data;
                                                                // Both lists are cleared and refilled in place, not
                                                                // reassigned, because these same list objects were
                                                                // passed to the adapter in initRecyclerView.
                                                                if (values != null) {
                                                                    //重置展示数据集合
                                                                    allValues.clear();
                                                                    //重置显示数据集合
                                                                    displayValues.clear();
                                                                    allValues.addAll(values);
                                                                    //判断过滤
                                                                    for (AlarmHistoryValueBean n : allValues) {
                                                                        String nos = n.getNos();
                                                                        // Only these twelve codes are shown and queried by
                                                                        // default. Entries with any other code stay in
                                                                        // allValues alone.
                                                                        if (TextUtils.equals("r_048", nos) ||
                                                                            TextUtils.equals("r_010", nos) ||
                                                                            TextUtils.equals("r_011", nos) ||
                                                                            TextUtils.equals("r_012", nos) ||
                                                                            TextUtils.equals("r_013", nos) ||
                                                                            TextUtils.equals("r_014", nos) ||
                                                                            TextUtils.equals("r_015", nos) ||
                                                                            TextUtils.equals("r_051", nos) ||
                                                                            TextUtils.equals("r_050", nos) ||
                                                                            TextUtils.equals("r_055", nos) ||
                                                                            TextUtils.equals("r_019", nos) ||
                                                                            TextUtils.equals("r_052", nos)) {
                                                                            displayValues.add(n);
                                                                        }
                                                                    }
                                                                    if (adapter != null) {
                                                                        adapter.notifyDataSetChanged();
                                                                    }
                                                                    //默认显示chart
                                                                    requestData();
                                                                }
                                                            }
                                                        }
                                                    }
                , new Action1<Throwable>() {
                    @Override
                    public void call(Throwable throwable) {
                        dismissProgress();
                        Toast.makeText(AlarmHistoryDetailNewActivity.this, R.string.getdatafailed, Toast.LENGTH_SHORT).show();
                        // A network or parsing error gives only a toast. The lists keep their
                        // earlier contents.
                        ThrowableExtension.printStackTrace(throwable);
                    }
                });
    }

    /**
     * 初始化RecyclerView
     */
    private void initRecyclerView() {
        // The null checks make a second call harmless: the layout manager, the adapter and the
        // click listener are each set up only once.
        if (layoutManager == null) {
            layoutManager = new LinearLayoutManager(this);
            rlvAlarmHistoryDetail.setLayoutManager(layoutManager);
        }
        if (adapter == null) {
            adapter = new AlarmHistoryDetailRlvAdapter(allValues, this, displayValues);
            rlvAlarmHistoryDetail.setAdapter(adapter);
            // The clicked position is not used. The request is rebuilt from displayValues as it
            // stands, and clicks are ignored while a request is still running.
            adapter.setOnItemClickListener(position -> {
                if (!isLoading) {
                    isLoading = true;
                    requestData();
                }
            });
        }
    }

    /**
     * 读取传入参数并初始化时间范围
     */
    private void readIntentExtras() {

        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            String startTime = bundle.getString("startTime");
            String endTime = bundle.getString("endTime");
            alarmDescribe = bundle.getString("alarmDescribe");
            alarmDetailType = bundle.getInt("alarmDetailType");
            gensetId = bundle.getInt("genset_id");
            // Only the normalized start time decides the query window. formatEndTime is just
            // logged below.
            formatStartTime = DateUtils.normalizeToDateTime(startTime);
            formatEndTime = DateUtils.normalizeToDateTime(endTime);
        }
        // Runs even when there are no extras, in which case formatStartTime is still null when
        // computeTimeRange parses it.
        computeTimeRange();
        LogUtils.infoWithTag(logTag2, "=======getLastData===" +
                "formatMinStart=====" +
                formatStartTime + "=====formatMinEnd======" + formatEndTime + "=======gensetId========" + gensetId + "===alarmSelectType==" + alarmDetailType);
    }

    /**
     * 初始化界面数据
     */
    private void initData() {
        tv_name.setText(alarmDescribe + "-");
        LogUtils.infoWithTag(logTag2, "========getDisplayName========" + alarmDescribe);
        // The chart is styled before the values are loaded, so it is ready when the history reply
        // comes back and is drawn.
        initChart();
        loadAlarmHistoryValues();
    }

    /**
     * 初始化chart样式
     */
    private void initChart() {
        mLineChartAlrmDetail.getDescription().setEnabled(false);
        // draw no background color
        mLineChartAlrmDetail.setDrawGridBackground(false);

        // enable touch gestures
        mLineChartAlrmDetail.setTouchEnabled(true);

        // enable scaling and dragging
        mLineChartAlrmDetail.setDragDecelerationFrictionCoef(0.9f);
        mLineChartAlrmDetail.setDragEnabled(true);
        mLineChartAlrmDetail.setScaleEnabled(true);
        mLineChartAlrmDetail.setHighlightPerDragEnabled(true);
        // if disabled, scaling can be done on x-and y-axis separately
        mLineChartAlrmDetail.setPinchZoom(true);
        // chartStartTime is passed as a long, so the marker keeps the value it has now. A later
        // syncTimeRange does not change the marker's copy.
        MyMarkView mv = new MyMarkView(this, R.layout.line_mark_view, chartStartTime);
        // Set the marker to the chart
        mv.setChartView(mLineChartAlrmDetail);
        mLineChartAlrmDetail.setMarker(mv);
        // animate calls invalidate()...
        mLineChartAlrmDetail.animateX(100);
        // restrain the maximum scale-out factor
        mLineChartAlrmDetail.setScaleMinima(1f, 1f);
        mLineChartAlrmDetail.getAxisRight().setEnabled(false);
        // The X axis is hidden because the x values are millisecond offsets from chartStartTime,
        // not readable times.
        mLineChartAlrmDetail.getXAxis().setEnabled(false);
        mLineChartAlrmDetail.setOnChartValueSelectedListener(this);
        mLineChartAlrmDetail.setOnChartGestureListener(this);

        Legend l = mLineChartAlrmDetail.getLegend();
        l.setForm(Legend.LegendForm.SQUARE);
        l.setWordWrapEnabled(true);
        l.setHorizontalAlignment(Legend.LegendHorizontalAlignment.LEFT);
        l.setOrientation(Legend.LegendOrientation.HORIZONTAL);

        // The left axis starts at 0, so negative readings would be drawn below the visible area.
        mLineChartAlrmDetail.getAxisLeft().setAxisMinimum(0f);
    }

    /**
     * 根据查询 请求数据
     */
    private void requestData() {
        showLoginAgainProgress(false);
        if (mLineChartAlrmDetail != null) {
            // An old highlight is cleared so that the marker does not stay on an entry from the
            // data about to be replaced.
            mLineChartAlrmDetail.highlightValues(null);
        }

        String items = buildItemsParam();
        // An empty string means no codes were selected. Then no request is sent, the chart is
        // cleared and isLoading is reset, so the next click can try again.
        if (!TextUtils.isEmpty(items)) {
            Map<String, String> params = new HashMap<>();
            params.put("TimeStart", timeStart);
            params.put("TimeEnd", timeEnd);
            params.put("Items", items);
            // The result comes back as a message to handler8, which closes the progress dialog and
            // draws or clears the chart.
            GeneratorsetNet.fetchGensetThistory(gensetId, params, handler8);
        } else {
            dismissProgress();
            clearChartData();
            isLoading = false;
        }


    }

    /**
     * Joins the codes of displayValues with commas, with no comma after the last one. For codes
     * r_010 and r_048 the result is "r_010,r_048". An empty list gives "".
     */
    private String buildItemsParam() {
        StringBuilder sb = new StringBuilder();
        for (int i = 0; i < displayValues.size(); i++) {
            AlarmHistoryValueBean selected = displayValues.get(i);
            if (selected != null) {
                String nos = selected.getNos();
                if (i == displayValues.size() - 1) {
                    sb.append(nos);
                } else {
                    sb.append(nos).append(",");
                }
            }
        }

        return sb.toString();
    }

    /**
     * 初始化时间范围 结束时间为报警时间后1min，开始时间为结束时间前40min
     */
    private void computeTimeRange() {
        try {
            //以闪断时间为基准
            endTimeMillis = DateUtils.parseDateTime(this.formatStartTime).getTime() + (1) * 60 * 1000;
            //前40min
            startTimeMillis = endTimeMillis - 40 * 60 * 1000;
            timeStart = DateUtils.formatDateTime(new Date(startTimeMillis));
            // The start and end are formatted by two different DateUtils methods, formatDateTime
            // and formatSecond, before they are sent as TimeStart and TimeEnd.
            timeEnd = DateUtils.formatSecond(new Date(endTimeMillis));
            LogUtils.debugWithTag(logTag2, "=======inittime========formatMin==============" + this.formatStartTime + "=========startTimeM========" + startTimeMillis + "====endTimeM===" + endTimeMillis);
        } catch (ParseException e) {
            ThrowableExtension.printStackTrace(e);
        }
        // Runs whether or not parsing worked, so the chart origin always matches the current
        // window fields.
        syncTimeRange();

    }

    @OnClick({R.id.tv_back, R.id.tv_add_value})
    public void allClick(View v) {
        // Only tv_back has a case: it closes the activity.
        switch (v.getId()) {
            case R.id.tv_back:
                finish();
                break;
        }
    }

    /**
     * Removes the data sets from the chart's current LineData and redraws. Before any data has
     * been set, getLineData is null and nothing happens.
     */
    private void clearChartData() {
        if (mLineChartAlrmDetail.getLineData() != null) {
            mLineChartAlrmDetail.getLineData().clearValues();
            mLineChartAlrmDetail.invalidate();
            LogUtils.debugWithTag(logTag2, "====starttimeMillisecond=====清除=========getStartTimeLong()====");
        }
    }

    /**
     * The handler is created while the activity is being built, so it is tied to the main thread
     * and handleMessage can safely touch the chart and show toasts.
     */
    Handler handler8 = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            dismissProgress();
            switch (msg.what) {
                // This code carries a GensetThistoryData in msg.obj. It is the only branch that
                // draws new data.
                case 141964560:
                    gensetThistoryData = ((GensetThistoryData) msg.obj);
                    // 设置数据
                    showChartData(gensetThistoryData);
                    isLoading = false;
                    break;
                // These two codes only clear the chart and unlock clicks. The next code does the
                // same and also shows a failure toast. Any other code only closes the progress
                // dialog and leaves isLoading as it is.
                case 542244:
                case 622744:
                    clearChartData();
                    isLoading = false;
                    break;
                case 554627:
                    Toast.makeText(AlarmHistoryDetailNewActivity.this, R.string.getdatafailed, Toast.LENGTH_SHORT).show();
                    clearChartData();
                    isLoading = false;
                    break;
            }
        }
    };

    /**
     * Closes only the dialog stored by the latest showLoginAgainProgress call, and does nothing if
     * it is missing or already hidden.
     */
    private void dismissProgress() {
        if (progressHud5 != null && progressHud5.isShowing()) {
            progressHud5.cancel();
        }
    }

    private void showChartData(GensetThistoryData gensetThistoryData) {
        //设置的时间范围 用于画线
        syncTimeRange();

        // The old data sets are emptied first. The new LineData built below replaces them through
        // setData.
        clearChartData();
        List<GensetThistoryData.DatasBean> datas = gensetThistoryData.getDatas();


        LineData data = new LineData();
        if (datas != null) {
            for (int i = 0; i < datas.size(); i++) {
                GensetThistoryData.DatasBean item = datas.get(i);
                List<GensetThistoryData.DatasBean.DataBean> values = item.getData();
                // A code with a null or empty value list adds no data set, so it has no line and
                // no legend entry.
                if (values != null && values.size() > 0) {
                    //dataList为entry集合
                    ArrayList<Entry> dataList = new ArrayList<>();
                    String datasBeanNo = item.getNo();
                    for (int j = 0; j < values.size(); j++) {
                        GensetThistoryData.DatasBean.DataBean v = values.get(j);
                        long startTimeLong;
                        long endTimeLong;
                        String value = v.getValue();
                        // 遇到中断标记时不再绘制
                        if (TextUtils.equals("####", value)
                                ||
                                TextUtils.equals("++++", value))
                            break;
                        else if (TextUtils.equals("----", value))
                            break;
                        else {
                            // Each reading adds two points with the same y, at its start time and
                            // at its end time, so the value shows as a flat stretch over the
                            // interval it covers.
                            startTimeLong = v.getStartTimeLong();
                            endTimeLong = v.getEndTimeLong();
                            // Example: with chartStartTime at 09:21:00 and a reading that starts
                            // at 09:30:00, x = 540,000, i.e. nine minutes in milliseconds.
                            Entry entry = new Entry(startTimeLong - chartStartTime, v.getFloatValue(), v);
                            dataList.add(entry);
                            Entry entry2 = new Entry(endTimeLong - chartStartTime, v.getFloatValue(), v);
                            dataList.add(entry2);
                            LogUtils.debugWithTag(logTag2, "====starttimeMillisecond=====划线=========getStartTimeLong()====" + v.getStartTimeLong() + "=========getEndTimeLong()========" + v.getEndTimeLong() + "===========datasBeanNo===" + datasBeanNo);
                        }
                    }
                    // The code given here as the label is replaced right away by the item's
                    // description, which is what the legend shows.
                    LineDataSet dataSet = new LineDataSet(dataList, datasBeanNo);
                    // A new random color is picked for each series on every redraw, so one code
                    // may change color between requests.
                    int color = RandomColorUtils.randomColor();

                    dataSet.setLabel(item.getDescribe());
                    dataSet.setColor(color);
                    dataSet.setCircleColor(color);
                    //左Y轴
                    dataSet.setAxisDependency(YAxis.AxisDependency.LEFT);
                    //三次贝塞尔曲线
                    dataSet.setMode(LineDataSet.Mode.CUBIC_BEZIER);
                    dataSet.setLineWidth(1f);
                    dataSet.setCircleRadius(3f);
                    // don't show values of each point
                    dataSet.setDrawValues(false);
                    dataSet.setFillAlpha(65);

                    //圆点实心
                    dataSet.setDrawCircleHole(false);
                    //允许高亮选中
                    dataSet.setHighlightEnabled(true);
                    dataSet.setHighLightColor(Color.BLACK);
                    dataSet.setHighlightLineWidth(1);
                    data.addDataSet(dataSet);


                }

            }
        }

        data.setValueTextColor(Color.BLACK);
        data.setValueTextSize(9f);
        // notifyDataSetChanged makes the chart recalculate its axis ranges for the new data before
        // invalidate redraws it.
        mLineChartAlrmDetail.setData(data);
        mLineChartAlrmDetail.notifyDataSetChanged();
        mLineChartAlrmDetail.invalidate();
    }

    /**
     * Copies the computed window into the chart origin. showChartData calls it before it builds
     * any entries.
     */
    private void syncTimeRange() {
        chartStartTime = startTimeMillis;
        chartEndTime = endTimeMillis;
    }


    public ProgressHUD progressHud5;

    /**
     * Overrides the base method so that each dialog is stored in progressHud5, which
     * dismissProgress closes. Each call replaces the stored dialog.
     */
    @Override
    public void showLoginAgainProgress(boolean cancelable) {
        progressHud5 = ProgressHUD.show(this, getString(R.string.loading),
                cancelable, null);
    }

    @Override
    public void onChartGestureStart(MotionEvent me, ChartTouchListener.ChartGesture lastPerformedGesture) {

    }

    @Override
    public void onChartGestureEnd(MotionEvent me, ChartTouchListener.ChartGesture lastPerformedGesture) {

        // After a drag, pinch or other gesture that is not a single tap, the highlight and its
        // marker are removed. A single tap keeps the selection it just made.
        if (lastPerformedGesture != ChartTouchListener.ChartGesture.SINGLE_TAP)
            mLineChartAlrmDetail.highlightValues(null);
    }

    @Override
    public void onChartLongPressed(MotionEvent me) {

    }

    @Override
    public void onChartDoubleTapped(MotionEvent me) {

    }

    @Override
    public void onChartSingleTapped(MotionEvent me) {

    }

    @Override
    public void onChartFling(MotionEvent me1, MotionEvent me2, float velocityX, float velocityY) {

    }

    @Override
    public void onChartScale(MotionEvent me, float scaleX, float scaleY) {

    }

    @Override
    public void onChartTranslate(MotionEvent me, float dX, float dY) {

    }

    @Override
    public void onValueSelected(Entry e, Highlight h) {
        LogUtils.debugWithTag(logTag2, "====onValueSelected=====手势=========Highlight====" + h.toString() + "======e.getData======" + e.getData());

        // Centers the view on the selected entry over 500 ms, using the axis of the data set that
        // owns the entry. In this chart that is always the left axis.
        mLineChartAlrmDetail.centerViewToAnimated(e.getX(), e.getY(), mLineChartAlrmDetail.getData().getDataSetByIndex(h.getDataSetIndex())
                .getAxisDependency(), 500);
    }

    @Override
    public void onNothingSelected() {
        LogUtils.debugWithTag(logTag2, "====onValueSelected=====手势=========onNothingSelected==============");
    }
}
