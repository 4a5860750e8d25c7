/*
 * Shows a generator set's history as a line chart over a time window, with a list of alarm items
 * beside it. onCreate seeds the centre-time and minute-range text views, sets up the chart and
 * then fetches the alarm items. The response keeps only items with one of nine fixed codes, and
 * that triggers loadCurveData. loadCurveData turns the two text views into a millisecond window,
 * requests series for the kept items, and handler14 draws or clears the chart. The date/time
 * pickers, the plus/minus buttons and list taps change the inputs and request again, sharing the
 * window fields, the filtered list and the loading flag.
 */
package com.soltebex.genset.activity;

import a8.soltebex.com.precommon.util.DateUtils;

import android.app.DatePickerDialog;
import android.app.TimePickerDialog;
import android.content.DialogInterface;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.MotionEvent;
import android.view.View;
import android.widget.DatePicker;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.github.mikephil.charting.charts.LineChart;
import com.github.mikephil.charting.components.Legend;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.LineData;
import com.github.mikephil.charting.data.LineDataSet;
import com.github.mikephil.charting.highlight.Highlight;
import com.github.mikephil.charting.listener.ChartTouchListener;
import com.github.mikephil.charting.listener.OnChartGestureListener;
import com.github.mikephil.charting.listener.OnChartValueSelectedListener;
import com.soltebex.A8.dherss.R;
import com.soltebex.common.activity.base.AutoLoginAppCompatAty;
import com.soltebex.common.utils.LogUtils;
import com.soltebex.common.utils.RandomColorUtils;
import com.soltebex.common.view.ProgressHUD;
import com.soltebex.genset.adapter.AlarmHistoryDetailRlvAdapter;
import com.soltebex.genset.api.GeneratorsetNet;
import com.soltebex.genset.bean.AlarmHistoryValueBean;
import com.soltebex.genset.bean.Generatorset;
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

import lecho.lib.hellocharts.model.AxisValue;
import lecho.lib.hellocharts.model.Line;
import lecho.lib.hellocharts.model.PointValue;

import rx.functions.Action1;

/**
 * Receives chart gesture and selection callbacks as both listeners; only onValueSelected and
 * onChartGestureEnd have bodies.
 */
public class NewStatisticNewActivity extends AutoLoginAppCompatAty implements OnChartGestureListener, OnChartValueSelectedListener {

    private static final String TAG = "NewStatisticNewActivity";
    @BindView(R.id.common_title_RL)
    RelativeLayout commonTitleRL;
    @BindView(R.id.lc_alarm_histoty_detail)
    LineChart lcAlarmHistotyDetail;
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.tv_time_start)
    TextView tvTimeStart;
    @BindView(R.id.ll_time_reduce)
    LinearLayout llTimeReduce;
    @BindView(R.id.tv_distance_time)
    TextView tvDistanceTime;
    @BindView(R.id.ll_time_add)
    LinearLayout llTimeAdd;
    @BindView(R.id.ll_time_srarch)
    RelativeLayout llTimeSrarch;
    @BindView(R.id.rlv_alarm_history)
    RecyclerView rlvAlarmHistory;
    @BindView(R.id.tv_add_value)
    TextView tvAddValue;
    @BindView(R.id.tv_back)
    TextView tvBack;
    List<PointValue> markerLines;
    List<AxisValue> columnItems;
    List<Line> lineItems;
    /**
     * Holds the last response handed to drawChart by handler14.
     */
    GensetThistoryData gensetHistoryData;
    /**
     * Replaced on every showLoginAgainProgress call, so dismissProgress only reaches the HUD shown
     * last.
     */
    public ProgressHUD progressHUD;
    private Generatorset generatorset;
    private LinearLayoutManager layoutManager;
    private AlarmHistoryDetailRlvAdapter alarmAdapter;
    private String[] itemOptions;
    /**
     * Left edge of the query window, in epoch milliseconds; chart x values are offsets from it,
     * and the marker is given the same value so it can map x back to time.
     */
    private long startTimeMillis;
    private long endTimeMillis;
    private String[] timeOptions;
    private String selectedDate;
    private String selectedTime;
    private MyMarkView markView;
    /**
     * Set by a list-item tap before it requests; the handler branches and the empty-items path
     * clear it, so taps made while a request is pending are dropped.
     */
    private boolean loading;
    /**
     * Every alarm item from the last successful fetch; the adapter holds this same list instance,
     * so clear/addAll followed by notifyDataSetChanged is enough to refresh it.
     */
    private List<AlarmHistoryValueBean> alarmValues = new ArrayList<>();
    /**
     * Also shared with the adapter; its order decides the order of keys in the Items query
     * parameter.
     */
    private List<AlarmHistoryValueBean> filteredAlarmValues = new ArrayList<>();//存放需要查询历史曲线的发电机组下的报警项
    /**
     * False while a time picker is open; onDateSet opens the time picker only when this is true,
     * and both time-set and cancel set it back.
     */
    boolean dateChangeEnabled = true;
    /**
     * Kept across picker openings, so each picker starts at the last chosen value.
     */
    Calendar startCalendar = Calendar.getInstance();
    Calendar endCalendar = Calendar.getInstance();
    SimpleDateFormat timeFormat = new SimpleDateFormat("H:mm");


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_statistic_new);
        ButterKnife.bind(this);
        initData();

    }

    //初始化界面并请求数据
    private void initData() {

        // The curve request later reads generatorset.getID(), so it depends on this extra being
        // present.
        generatorset = (Generatorset) getIntent().getSerializableExtra("genset");//接收机组信息
        if (generatorset != null) {
            tvName.setText(generatorset.getDisplayName() + "-" + "统计");
        }
        LogUtils.infoWithTag(TAG, "========getDisplayName========" + (generatorset != null ? generatorset.getDisplayName() : null));
        initRecyclerView();
        // Order matters here. The list and adapter come first. Then the time fields and window are
        // set, because initChart hands startTimeMillis to the marker. Only then does
        // loadCurveData read tvTimeStart and tvDistanceTime.
        initTimeRange();
        initChart();
        loadCurveData();
        // When loadCurveData runs just above, filteredAlarmValues is still empty, so it only
        // clears the chart; the real curve request follows once this fetch fills the list.
        loadAlarmHistoryValues();
    }

    /**
     * 获取报警项并筛选出需要统计的报警项
     */
    private void loadAlarmHistoryValues() {

        showLoginAgainProgress(false);

        GeneratorsetNet.fetchAlarmHistoryValues()
                .subscribe(
                        result -> {
                            dismissProgress();
                            // Anything other than Code 1 with data just dismisses the progress;
                            // the lists keep their old contents and no curve request is made.
                            if (result.Code == 1 && result.Data != null) {
                                List<AlarmHistoryValueBean> values = result.Data;
                                // Both lists are cleared before refilling so a repeated fetch does
                                // not duplicate entries.
                                alarmValues.clear();
                                filteredAlarmValues.clear();
                                alarmValues.addAll(values);

                                //讲需要进行统计的报警项定义为赋值
                                for (AlarmHistoryValueBean alarmValue : alarmValues) {
                                    String nos = alarmValue.getNos();
                                    // Matching is by exact string equality; TextUtils.equals
                                    // returns false for a null code, so such items are dropped.
                                    // Kept items stay in server order.
                                    if (TextUtils.equals("r_013", nos) ||
                                            TextUtils.equals("r_014", nos) ||
                                            TextUtils.equals("r_015", nos) ||
                                            TextUtils.equals("r_019", nos) ||
                                            TextUtils.equals("r_025", nos) ||
                                            TextUtils.equals("r_026", nos) ||
                                            TextUtils.equals("r_027", nos) ||
                                            TextUtils.equals("r_032", nos) ||
                                            TextUtils.equals("r_058", nos)) {
                                        filteredAlarmValues.add(alarmValue);
                                    }
                                }
                                if (alarmAdapter != null) {
                                    alarmAdapter.notifyDataSetChanged();
                                }
                                // The request goes out only if at least one item matched;
                                // otherwise loadCurveData takes its empty-items branch.
                                loadCurveData();
                            }
                        },

                        new Action1() {
                            @Override
                            public void call(Object throwable) {
                                onError((Throwable) throwable);
                            }

                            public void onError(Throwable throwable) {
                                dismissProgress();
                                throwable.printStackTrace();
                            }
                        }
                );


    }

    //初始化报警项列表
    private void initRecyclerView() {
        // Both null checks let this method run again without rebinding the manager or adapter.
        if (layoutManager == null) {
            layoutManager = new LinearLayoutManager(this);
            rlvAlarmHistory.setLayoutManager(layoutManager);
        }
        if (alarmAdapter == null) {
            alarmAdapter = new AlarmHistoryDetailRlvAdapter(alarmValues, this, filteredAlarmValues);
            rlvAlarmHistory.setAdapter(alarmAdapter);

            // The tapped position is not read here; the click just repeats the request with the
            // current filtered list, guarded by the loading flag.
            alarmAdapter.setOnItemClickListener(position -> {
                if (!loading) {
                    loading = true;
                    loadCurveData();
                }

            });
        }
    }


    //初始化曲线图
    private void initChart() {

        lcAlarmHistotyDetail.getDescription().setEnabled(false);//----------不需要在图标中显示描述
        lcAlarmHistotyDetail.setDrawGridBackground(false);   //true 显示网格线
        lcAlarmHistotyDetail.setTouchEnabled(true);   //设置是否响应手势
        lcAlarmHistotyDetail.setDragDecelerationFrictionCoef(0.9f);
        lcAlarmHistotyDetail.setDragEnabled(true);
        lcAlarmHistotyDetail.setScaleEnabled(true);
        lcAlarmHistotyDetail.setHighlightPerDragEnabled(true);
        lcAlarmHistotyDetail.setPinchZoom(true);

        // The marker gets startTimeMillis as set by initTimeRange; loadCurveData updates it
        // through setStartTime before each request.
        markView = new MyMarkView(this, R.layout.line_mark_view, startTimeMillis);
        markView.setChartView(lcAlarmHistotyDetail);
        lcAlarmHistotyDetail.setMarker(markView);
        lcAlarmHistotyDetail.animateX(100);

        //图表边界设置
        lcAlarmHistotyDetail.setScaleMinima(1f, 1f);
        lcAlarmHistotyDetail.getAxisRight().setEnabled(false);
        XAxis xAxis = lcAlarmHistotyDetail.getXAxis();
        // X values are raw millisecond offsets, so no axis labels are drawn; time is shown through
        // the marker instead.
        xAxis.setEnabled(false);// 设置为false不绘制X轴以及X轴上网格线
        lcAlarmHistotyDetail.setOnChartValueSelectedListener(this);
        lcAlarmHistotyDetail.setOnChartGestureListener(this);
        Legend legend = lcAlarmHistotyDetail.getLegend();
        legend.setForm(Legend.LegendForm.SQUARE);
        legend.setWordWrapEnabled(true);
        legend.setHorizontalAlignment(Legend.LegendHorizontalAlignment.LEFT);
        legend.setOrientation(Legend.LegendOrientation.HORIZONTAL);  //左下角解释符号


        YAxis leftAxis = lcAlarmHistotyDetail.getAxisLeft();
        // Fixes the Y floor at 0 for every series.
        leftAxis.setAxisMinimum(0f);

    }

    /**
     * 请求该设备下历史曲线数据
     */
    private void loadCurveData() {

        // Each exit path closes this progress: the handler on a response, and the empty and
        // parse-failure branches directly.
        showLoginAgainProgress(false);
        if (lcAlarmHistotyDetail != null) {
            // Removes any highlight so the marker does not point at entries that are about to be
            // replaced.
            lcAlarmHistotyDetail.highlightValues(null);
        }

        try {
            // The window is rebuilt from the text views on every call. With a range of "30", min =
            // 30*60*1000 = 1,800,000 ms, giving a 60-minute window centred on the start time.
            Date dateFromMin = DateUtils.parseDateAuto(tvTimeStart.getText().toString());//传入要比较的时间
            long timeMillis = dateFromMin.getTime();//长整形的时间变量
            String time = tvDistanceTime.getText().toString().trim();//查询前后的分钟数
            // Multiplied as int before widening; adjustDistanceTime keeps the value in 1..30, far
            // below int overflow.
            long min = Integer.parseInt(time) * 60 * 1000;  //转化为毫秒
            startTimeMillis = timeMillis - min;
            endTimeMillis = timeMillis + min;
            // Keeps the marker's time base in step with the offsets drawChart will compute from
            // the new startTimeMillis.
            markView.setStartTime(startTimeMillis);
            String formatMinStart = DateUtils.formatDateTime(new Date(startTimeMillis));
            String formatMinEnd = DateUtils.formatDateTime(new Date(endTimeMillis));
            String items = buildItemsParam();
            LogUtils.debugWithTag("NewStatisticNewActivity", "=======inittime========startTime==============" + startTimeMillis + "=========endTime========" + endTimeMillis + "====formatMinStart===" + formatMinStart + "===formatMinEnd====" + formatMinEnd);
            // With no item keys there is nothing to query, so no request is sent, the chart is
            // emptied and loading is released.
            if (!TextUtils.isEmpty(items)) {
                Map<String, String> queryMap = new HashMap<>();
                queryMap.put("TimeStart", formatMinStart);
                queryMap.put("TimeEnd", formatMinEnd);
                queryMap.put("Items", items);
                // The result comes back to handler14 as a Message whose what code picks the
                // branch.
                GeneratorsetNet.fetchGensetThistory(generatorset.getID(), queryMap, handler14);
            } else {
                dismissProgress();
                clearChart();
                loading = false;

            }
        } catch (ParseException e) {
            e.printStackTrace();
            LogUtils.infoWithTag(TAG, "==========时间解析异常===============");
            // Reached when the start text cannot be parsed; the window and marker keep their
            // previous values.
            dismissProgress();
        }
    }

    //传入需要查询的报警项的值
    private String buildItemsParam() {
        // Joins getTitleKey (not getNos) of each filtered item with commas, e.g. keys A, B, C give
        // "A,B,C". A null item is skipped; if it sits last, the string ends with a comma.
        StringBuilder items = new StringBuilder();
        for (int i = 0; i < filteredAlarmValues.size(); i++) {
            AlarmHistoryValueBean item = filteredAlarmValues.get(i);
            if (item != null) {
                String nos = item.getTitleKey();
                if (i == filteredAlarmValues.size() - 1) {
                    items.append(nos);
                } else {
                    items.append(nos).append(",");
                }
            }
        }
        return items.toString();
    }


    /**
     * This sets the start field to now and the range to 30 minutes. The window is recomputed in
     * loadCurveData before every request.
     */
    private void initTimeRange() {
        Date date = new Date();
        String formatDateTime = DateUtils.formatDateTime(date);
        // The centre time lives only as text in this view; every later request parses it back from
        // here.
        tvTimeStart.setText(formatDateTime);
        tvDistanceTime.setText("30");
        Date dateFromMin = null;
        try {
            dateFromMin = DateUtils.parseDateAuto(tvTimeStart.getText().toString());//传入要比较的时间
            long timeMillis = dateFromMin.getTime();//长整形的时间变量

            String time = tvDistanceTime.getText().toString().trim();
            long min = Integer.parseInt(time);
            startTimeMillis = timeMillis - min;
            endTimeMillis = timeMillis + min;

        } catch (ParseException e) {
            e.printStackTrace();
        }
    }

    //隐藏进度条
    private void dismissProgress() {
        // The isShowing check avoids cancelling a HUD that is already closed.
        if (progressHUD != null && progressHUD.isShowing()) {
            progressHUD.cancel();
        }
    }

    //历史曲线
    Handler handler14 = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            dismissProgress();
            switch (msg.what) {
                // This code is treated as success with a GensetThistoryData in msg.obj. The next
                // two codes clear the chart, the last one also shows a failure toast, and any
                // other code leaves the chart and loading unchanged.
                case 141964560:
                    gensetHistoryData = (GensetThistoryData) msg.obj;
                    drawChart(gensetHistoryData);
                    loading = false;
                    break;
                case 542244:
                case 622744:
                    clearChart();
                    loading = false;
                    break;
                case 554627:
                    Toast.makeText(NewStatisticNewActivity.this, R.string.getdatafailed, Toast.LENGTH_SHORT).show();
                    clearChart();
                    loading = false;
                    break;
                default:
                    break;
            }
        }
    };

    //绘制曲线图
    private void drawChart(GensetThistoryData gensetHistoryData) {

        // Clear first so the previous series are gone before the new ones are drawn.
        clearChart();

        // Each DatasBean becomes one series; a series with no samples is skipped and gets no
        // legend entry.
        List<GensetThistoryData.DatasBean> datas = gensetHistoryData.getDatas();
        LineData lineData = new LineData();
        if (null != datas) {//最外层的节点
            series:
            for (int i = 0; i < datas.size(); i++) {
                GensetThistoryData.DatasBean datasBean = datas.get(i);
                List<GensetThistoryData.DatasBean.DataBean> data = datasBean.getData();//绘图数据
                if (data == null || data.size() <= 0) {
                    continue;
                }
                List<Entry> values = new ArrayList<>();
                // The number is the initial label; setLabel below replaces it with the
                // description.
                String datasBeanNo = datasBean.getNo();
                for (int j = 0; j < data.size(); j++) {  //每个数据用开始和结束两个点表示
                    GensetThistoryData.DatasBean.DataBean dataBean = data.get(j);
                    String value = dataBean.getValue();
                    // A sentinel value skips only the series it belongs to; the other series are
                    // still drawn.
                    if (TextUtils.equals("####", value) || TextUtils.equals("++++", value)) {
                        //"####"值表示无此传感器，"++++"值表示传感器故障，则不显示其历史曲线
                        continue series;
                    } else if (TextUtils.equals("----", value)) {//表示该参数无单位，不显示其曲线
                        continue series;
                    }
                    // Each sample adds two entries with the same y, at its start and end time, so
                    // it draws as a flat segment. X is the offset from the window start, e.g. a
                    // sample starting 90,000 ms after startTimeMillis gets x = 90000. The bean
                    // rides along as entry data for the marker.
                    values.add(new Entry(dataBean.getStartTimeLong() - startTimeMillis, dataBean.getFloatValue(), dataBean));
                    values.add(new Entry(dataBean.getEndTimeLong() - startTimeMillis, dataBean.getFloatValue(), dataBean));
                    LogUtils.debugWithTag("NewStatisticNewActivity", "====starttimeMillisecond=====划线=========getStartTimeLong()====" + dataBean.getStartTimeLong() + "=========getEndTimeLong()========" + dataBean.getEndTimeLong() + "===========datasBeanNo===" + datasBeanNo);
                }
                LineDataSet set1 = new LineDataSet(values, datasBeanNo);

                //设置折线的颜色 线图只有一个颜色
                int color = RandomColorUtils.randomColor();
                set1.setLabel(datasBean.getDescribe());
                set1.setColor(color);
                //设置点标识的颜色，并不是点的连线颜色
                set1.setCircleColor(color);

                set1.setAxisDependency(YAxis.AxisDependency.LEFT);
                //设置图表圆滑度
                set1.setMode(LineDataSet.Mode.CUBIC_BEZIER);  //圆滑
                set1.setDrawValues(false);//是否在图上显示值

                set1.setLineWidth(1f);//设置线宽
                set1.setCircleRadius(3f);//设置点的交点圆半径
                set1.setFillAlpha(65);//设置色阶
                set1.setDrawCircleHole(false);
                set1.setHighlightEnabled(true);//显示十字架交叉线
                set1.setHighLightColor(Color.BLACK);//十字架线颜色
                set1.setHighlightLineWidth(1f);//十字架宽度
                lineData.addDataSet(set1);
            }
        }
        lineData.setValueTextColor(Color.BLACK);
        lineData.setValueTextSize(9f);

        // setData must be followed by notifyDataSetChanged so the bounds are recomputed for the
        // new sets before invalidate redraws.
        lcAlarmHistotyDetail.setData(lineData);
        lcAlarmHistotyDetail.notifyDataSetChanged();
        lcAlarmHistotyDetail.invalidate();
    }

    //清除曲线图
    private void clearChart() {
        // LineData is null before the first draw, so the first clear does nothing; afterwards it
        // removes every data set from the current data in place.
        if (lcAlarmHistotyDetail.getLineData() != null) {
            lcAlarmHistotyDetail.getLineData().clearValues();
            lcAlarmHistotyDetail.invalidate();
            LogUtils.debugWithTag(TAG, "====starttimeMillisecond=====清除=========getStartTimeLong()====");
        }
    }

    /**
     * 显示加载进度框
     *
     * @param cancellable 是否可取消
     */
    @Override
    public void showLoginAgainProgress(boolean cancellable) {
        // Each call builds and shows a new HUD and stores only the newest one in progressHUD.
        progressHUD = ProgressHUD.show(this, getString(R.string.loading), cancellable, null);
    }

    //弹出日期时间选择器
    private void showDatePicker(int id) {
        Calendar calendar;
        String title;
        // Only the start id reaches here in this class; any other id uses endCalendar and the end
        // title.
        if (id == R.id.tv_time_start) {
            calendar = startCalendar;
            title = getString(R.string.start_date);
        } else {
            calendar = endCalendar;
            title = getString(R.string.end_date);
        }
        DatePickerDialog dialog = new DatePickerDialog(NewStatisticNewActivity.this, new DatePickerDialog.OnDateSetListener() {
            @Override
            public void onDateSet(DatePicker view, int year, int month, int dayOfMonth) {
                // Stores the date in the calendar so the time picker keeps it; Calendar months are
                // 0-based, hence month + 1 below.
                calendar.set(year, month, dayOfMonth);
                String valueYear = year + "";
                // Zero-pads month and day, e.g. month index 0 and day 5 give "01" and "05", so
                // selectedDate reads yyyy-MM-dd.
                String valueMonth = (month + 1) < 10 ? "0" + (month + 1) : "" + (month + 1);
                String valueDay = dayOfMonth < 10 ? "0" + dayOfMonth : "" + dayOfMonth;
                selectedDate = valueYear + "-" + valueMonth + "-" + valueDay;
                if (dateChangeEnabled) {
                    showTimePicker(id);
                }
            }
        }, calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH),
                calendar.get(Calendar.DAY_OF_MONTH));
        dialog.setCancelable(true);   //设置为可取消
        dialog.setTitle(title);
        dialog.show();
    }

    //弹出时间选择器
    public void showTimePicker(final int id) {
        Calendar calendar;
        LogUtils.infoWithTag("6666","openTimedialog");
        if (id == R.id.tv_time_start) {
            calendar = startCalendar;
        } else {
            calendar = endCalendar;
        }
        // Blocks a new time picker until this one is set or cancelled.
        dateChangeEnabled = false;
        TimePickerDialog dlgTimePicker = new TimePickerDialog(NewStatisticNewActivity.this, (view, hourOfDay, minute) -> {
            // Keeps the date chosen in the date picker and replaces only the hour and minute.
            calendar.set(calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH),
                    calendar.get(Calendar.DAY_OF_MONTH), hourOfDay, minute);
            String valueHour = hourOfDay < 10 ? "0" + hourOfDay : "" + hourOfDay;
            String valueMinute = minute < 10 ? "0" + minute : "" + minute;
            selectedTime = valueHour + ":" + valueMinute;
            dateChangeEnabled = true;
            // selectedDate is always set first, since in this class this dialog is opened only
            // from onDateSet.
            String dateT = selectedDate + " " + selectedTime;  //获取划为进行比较的时间
            Date dateFromMin = null;
            try {
                dateFromMin = DateUtils.parseDateAuto(dateT);//传入要比较的时间
                LogUtils.debugWithTag("NewStatisticNewActivity", "========dateT======" + dateT + "====dateFromMin===" + dateFromMin.getTime() + "=======Date=====" + new Date().getTime());
                // A time equal to or later than now is rejected with a toast and leaves the start
                // field unchanged.
                if (dateFromMin.getTime() >= new Date().getTime()) {
                    Toast.makeText(getApplicationContext(), "请选择正确的日期", Toast.LENGTH_SHORT).show();
                    return;
                } else {
                    switch (id) {
                        // Only the start field updates and triggers a new request; the end case
                        // does nothing.
                        case R.id.tv_time_start:
                            tvTimeStart.setText(dateT);
                            loadCurveData();
                            break;
                        case R.id.tv_time_end:
                            break;
                        default:
                            break;
                    }
                }

            } catch (ParseException e) {
                LogUtils.debugWithTag("NewStatisticNewActivity", "==========时间解析异常===");
                e.printStackTrace();
            }
        }, calendar.get(Calendar.HOUR_OF_DAY), calendar.get(Calendar.MINUTE), true);
        dlgTimePicker.setOnCancelListener(new DialogInterface.OnCancelListener() {
            @Override
            public void onCancel(DialogInterface dialog) {
                dateChangeEnabled = true;
            }
        });
        dlgTimePicker.show();
    }

    @OnClick({R.id.tv_time_start, R.id.ll_time_reduce, R.id.ll_time_add, R.id.tv_add_value, R.id.tv_back, 2131298142})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_time_start:
                //弹出日期选择器
                showDatePicker(R.id.tv_time_start);
                break;
            case R.id.ll_time_reduce:
                // Any argument other than 1 decreases the range; 2 is used for the minus button.
                adjustDistanceTime(2);
                break;
            case R.id.ll_time_add:
                adjustDistanceTime(1);
                break;
            case R.id.tv_add_value:
                // These clicks are bound but take no action here.
                break;
            case R.id.tv_back:
                finish();
                break;
            default:
                break;
        }
    }

    /**
     * 数据点选中事件
     *
     * @param e
     * @param h
     */
    @Override
    public void onValueSelected(Entry e, Highlight h) {

        LogUtils.debugWithTag(TAG, "====onValueSelected=====手势=========Highlight====" + h.toString() + "======e.getData======" + e.getData());

        // Pans the chart over 500 ms to centre the picked entry, using the axis of the data set it
        // belongs to.
        lcAlarmHistotyDetail.centerViewToAnimated(e.getX(), e.getY(),
                lcAlarmHistotyDetail.getData().getDataSetByIndex(h.getDataSetIndex())
                        .getAxisDependency(), 500);
    }

    @Override
    public void onNothingSelected() {

    }

    /**
     * 手势事件  开始手势的时候调用的方法
     */
    @Override
    public void onChartGestureStart(MotionEvent me, ChartTouchListener.ChartGesture lastPerformedGesture) {

    }

    @Override
    public void onChartFling(MotionEvent me1, MotionEvent me2, float velocityX, float velocityY) {


    }

    /**
     * 手势事件结束事件的方法
     *
     * @param me
     * @param lastPerformedGesture
     */
    @Override
    public void onChartGestureEnd(MotionEvent me, ChartTouchListener.ChartGesture lastPerformedGesture) {

        // Drags, zooms and other gestures clear the highlight so the marker goes away; a single
        // tap keeps the selection made by that tap.
        if (lastPerformedGesture != ChartTouchListener.ChartGesture.SINGLE_TAP) {
            lcAlarmHistotyDetail.highlightValues(null);
        }
    }

    @Override
    public void onChartScale(MotionEvent me, float scaleX, float scaleY) {

    }

    @Override
    public void onChartTranslate(MotionEvent me, float dX, float dY) {

    }

    @Override
    public void onChartSingleTapped(MotionEvent me) {


    }

    @Override
    public void onChartDoubleTapped(MotionEvent me) {

    }

    @Override
    public void onChartLongPressed(MotionEvent me) {

    }

    //加减号点击事件
    private void adjustDistanceTime(int i) {  //1为加，其他为减
        // The range field holds whole minutes and stays within 1..30. For example, at 30 a plus
        // press only shows a toast, and at 2 a minus press sets 1 and requests again.
        int valueADD = Integer.parseInt(tvDistanceTime.getText().toString().trim());
        if (i == 1) {
            if (valueADD < 30) {
                tvDistanceTime.setText(valueADD + 1 + "");
                loadCurveData();//重新请求绘图数据
            } else {
                Toast.makeText(getApplicationContext(), "最多可查前后30分钟内数据", Toast.LENGTH_SHORT).show();
            }
        } else {
            if (valueADD > 1) {
                tvDistanceTime.setText(valueADD - 1 + "");
                loadCurveData();//重新请求绘图数据
            } else {
                Toast.makeText(getApplicationContext(), "输入时间有误", Toast.LENGTH_SHORT).show();
            }
        }
    }

}
