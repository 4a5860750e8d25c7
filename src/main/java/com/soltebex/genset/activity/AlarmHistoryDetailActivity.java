/*
 * Shows a generator set's recorded values over a time window as a line chart, with pickers to
 * change the window and a dialog to choose the attribute label. Intent extras supply the genset id
 * and a time that becomes the window's end, and the start is set 40 minutes earlier. The text of
 * the two time views is the single source for the request, for validation and for the chart's x
 * offsets. loadGensetHistory sends the request with handler7 as callback, and handler7 closes the
 * progress HUD and then draws the returned segments, clears the chart, or draws a flat
 * placeholder, depending on the message code. The date and time pickers run in sequence, sharing
 * selectedDate and the timeDialogEnabled flag, and write their result back into a time view.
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
import android.support.v7.app.AlertDialog;
import android.view.View;
import android.widget.Button;
import android.widget.DatePicker;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.github.mikephil.charting.charts.LineChart;
import com.google.devtools.build.android.desugar.runtime.ThrowableExtension;
import com.soltebex.A8.dherss.R;
import com.soltebex.common.activity.base.AutoLoginAppCompatAty;
import com.soltebex.common.utils.LogUtils;
import com.soltebex.common.utils.MiscUtils;
import com.soltebex.common.view.ProgressHUD;
import com.soltebex.genset.api.GeneratorsetNet;
import com.soltebex.genset.bean.Generatorset;
import com.soltebex.genset.bean.GensetThistoryData;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import lecho.lib.hellocharts.gesture.ContainerScrollType;
import lecho.lib.hellocharts.gesture.ZoomType;
import lecho.lib.hellocharts.model.Axis;
import lecho.lib.hellocharts.model.AxisValue;
import lecho.lib.hellocharts.model.Line;
import lecho.lib.hellocharts.model.LineChartData;
import lecho.lib.hellocharts.model.PointValue;
import lecho.lib.hellocharts.view.LineChartView;

/**
 * 此activity 已废弃
 */
@Deprecated
public class AlarmHistoryDetailActivity extends AutoLoginAppCompatAty {
    private static final String TAG = "AlarmHistoryDetailActivity";

    /**
     * Normalized copy of the "endTime" extra; it is read only by the debug log, not by the time
     * range.
     */
    private String formatMinEnd;
    /**
     * Milliseconds of the "startTime" extra; initTimeRange uses it as the end of the default
     * window.
     */
    private long endTimeMillis;
    private long startTimeMillis;
    /**
     * Normalized "startTime" extra, shown as the default window end and parsed by initTimeRange.
     */
    private String formatMinStart;

    /**
     * Set by showLoginAgainProgress before each request and closed by dismissProgress when
     * handler7 receives any message.
     */
    public ProgressHUD progressHud4;
    GensetThistoryData historyData;
    @BindView(R.id.lc_alarm_histoty_detail)
    LineChart mLineChartAlrmDetail;
    @BindView(R.id.chart)
    LineChartView mLineChartView;
    /**
     * The key array loaded from R.array.shuxingkey; joinAttributeKeys reads its first eight
     * entries.
     */
    private int chartIndex;
    private String[] attributeKeys;

    @BindView(R.id.tv_time_start)
    TextView tv_time_start;
    @BindView(R.id.tv_time_end)
    TextView tv_time_end;
    @BindView(R.id.tv_attribute)
    TextView tv_attribute;
    @BindView(R.id.tv_name)
    TextView tv_name;
    @BindView(R.id.tv_danweiX)
    TextView tv_danweiX;
    @BindView(R.id.tv_danweiY)
    TextView tv_danweiY;
    @BindView(R.id.tv_shuxing)
    TextView tv_shuxing;
    @BindView(R.id.btn_search)
    Button btn_search;
    /**
     * Window bounds in milliseconds, parsed from the time views when a chart is drawn; every x
     * value on the chart is measured from rangeStartMillis.
     */
    private long rangeStartMillis;
    private long rangeEndMillis;
    private String selectedDate;
    private String selectedTime;
    private Generatorset genset;
    private Toast lastToast;
    private String unusedText;
    private String unusedText2;
    private int gensetId;
    private int unusedCount = 30;
    /**
     * Index into R.array.shuxing chosen in showAttributeDialog; updateUnitLabel maps it to a unit,
     * and the initial value of 15 gives "V".
     */
    private int selectedAttribute = 15;

    List<PointValue> pointValues;
    List<AxisValue> axisValues;
    List<Line> lines;

    /**
     * Order matters: readIntentExtras() sets the time fields that the first request in initData() reads
     * back as its TimeStart/TimeEnd.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_alarm_history_detail);
        // Binding must come before readIntentExtras, because initTimeRange writes into
        // tv_time_start and tv_time_end.
        ButterKnife.bind(this);
        readIntentExtras();
        initData();

    }


    private void readIntentExtras() {
        Bundle bundle = getIntent().getExtras();

        if (bundle != null) {
            String startTime = bundle.getString("startTime");
            String endTime = bundle.getString("endTime");
            gensetId = bundle.getInt("genset_id");

            // Both extras are normalized before parsing; if the bundle is absent these fields stay
            // null.
            formatMinStart = DateUtils.normalizeToDateTime(startTime);
            formatMinEnd = DateUtils.normalizeToDateTime(endTime);

        }
        // Runs even without extras, so the window derives from whatever formatMinStart holds.
        initTimeRange();

        LogUtils.debugWithTag(TAG, "=======getLastData===formatMinStart=====" + formatMinStart + "=====formatMinEnd======" + formatMinEnd + "=======gensetId========" + gensetId);
    }

    private void initTimeRange() {
        try {
            // The passed start time becomes the window end. For example, an input of 10:40 gives
            // an end of 10:40 and a start 2400000 ms (40 minutes) earlier, 10:00.
            endTimeMillis = DateUtils.parseDateTime(formatMinStart).getTime();
            startTimeMillis = endTimeMillis - 2400000L;
            String formatMin = DateUtils.formatDateTime(new Date(startTimeMillis));
            tv_time_start.setText(formatMin);
            LogUtils.debugWithTag(TAG, "=======inittime========formatMin==============" + formatMin + "=========startTimeM========" + startTimeMillis + "====endTimeM===" + endTimeMillis);

        } catch (ParseException e) {
            ThrowableExtension.printStackTrace(e);
        }

        tv_time_end.setText(formatMinStart);
    }

    private void initData() {
        // Must be loaded before loadGensetHistory, which joins these keys into the request.
        attributeKeys = getResources().getStringArray(R.array.shuxingkey);

        genset = (Generatorset) getIntent().getSerializableExtra("genset");
        if (genset != null) {
            tv_name.setText(genset.getDisplayName() + "-");
        }

        initViews();
        loadGensetHistory();
    }

    /**
     * Builds the request from the current text of the time views, not from the millisecond fields.
     * The attribute selection is not part of the request: Items is built from the first eight keys
     * every time.
     */
    private void loadGensetHistory() {
        // The HUD stays up until handler7 calls dismissProgress on the reply.
        showLoginAgainProgress(false);


        String startTime = tv_time_start.getText().toString();
        String endTime = tv_time_end.getText().toString();

        String attributes = joinAttributeKeys();

        Map<String, String> params = new HashMap<>();
        params.put("TimeStart", startTime);
        params.put("TimeEnd", endTime);
        params.put("Items", attributes);
        GeneratorsetNet.fetchGensetThistory(gensetId, params, handler7);

        // Unhides the chart, which handler7's failure case sets to GONE.
        mLineChartView.setVisibility(View.VISIBLE);

    }

    /**
     * Joins keys from R.array.shuxingkey with commas for the "Items" parameter. The array must
     * have at least eight entries (index 7), or an ArrayIndexOutOfBoundsException is thrown.
     */
    private String joinAttributeKeys() {
        String a = attributeKeys[0];
        String b = attributeKeys[1];
        String c = attributeKeys[2];
        String d = attributeKeys[3];
        String e = attributeKeys[4];
        String f = attributeKeys[5];
        String g = attributeKeys[6];
        String h = attributeKeys[7];

        // With keys k0 to k7 this returns "k0,k1,k2,k3,k4,k5,k6,k7"; any entries past index 7 are
        // ignored.
        return a + "," +
                b + "," +
                c + "," +
                d + "," +
                e + "," +
                f + "," +
                g + "," +
                h;
    }

    private void initViews() {

    }

    /**
     * A single handler for every clickable view; each view id selects its action.
     */
    @OnClick({R.id.tv_back, R.id.btn_search, R.id.tv_time_start, R.id.tv_time_end, R.id.tv_attribute})
    public void allClick(View v) {
        switch (v.getId()) {

            case R.id.tv_back:
                finish();
                break;
            case R.id.btn_search:
                // A new request is sent only when the window passes isTimeRangeValid; otherwise
                // that method has already shown a toast, unless parsing failed.
                boolean sequenceValid = false;
                sequenceValid = isTimeRangeValid();

                if (sequenceValid) {
                    loadGensetHistory();
                }

                break;
            case R.id.tv_time_start:
                showDatePicker(R.id.tv_time_start);
                break;
            case R.id.tv_time_end:
                showDatePicker(R.id.tv_time_end);
                break;
            case R.id.tv_attribute:
                showAttributeDialog();
                break;

        }
    }

    /**
     * Accepts the window only when end minus start is greater than 0 and no more than 86400000 ms.
     * For example, 10:00 to 10:00 gives 0 and the sequence-error toast, while a span of 25 hours
     * gives the one-day toast.
     */
    private boolean isTimeRangeValid() {
        boolean sequenceValid;
        String starttime = tv_time_start.getText().toString();
        String endtime = tv_time_end.getText().toString();
        LogUtils.infoWithTag(TAG, "starttime:" + starttime + "endtime:" + endtime);
        try {
            LogUtils.infoWithTag(TAG, "时间差:" + (DateUtils.parseDateAuto(endtime).getTime() - DateUtils.parseDateAuto(starttime).getTime()));

            // The span is checked first, so a window over a day gets only the one-day message,
            // even though its order is correct.
            if (DateUtils.parseDateAuto(endtime).getTime() - DateUtils.parseDateAuto(starttime).getTime() > 1 * 24 * 60 * 60 * 1000) { // 1 day = 86400000ms
                Toast.makeText(this, getResources().getString(R.string.space_should_less1day), Toast.LENGTH_SHORT).show();
                sequenceValid = false;

            } else {

                if (DateUtils.parseDateAuto(endtime).getTime() - DateUtils.parseDateAuto(starttime).getTime() > 0) {
                    sequenceValid = true;

                } else {
                    Toast.makeText(this, getResources().getString(R.string.Sequence_error), Toast.LENGTH_SHORT).show();
                    sequenceValid = false;
                }
            }
        } catch (ParseException e) {
            ThrowableExtension.printStackTrace(e);
            LogUtils.infoWithTag(TAG, "异常");
            sequenceValid = false;

        }
        return sequenceValid;
    }

    private void showAttributeDialog() {
        AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(AlarmHistoryDetailActivity.this);
        alertDialogBuilder.setTitle(getString(R.string.Please_select_query_properties));
        String[] arrays = getResources().getStringArray(R.array.shuxing);
        // Stores the tapped index and shows its label; the chart is not redrawn until the next
        // reply arrives.
        alertDialogBuilder.setItems(arrays, (dialogInterface, i) -> {

            selectedAttribute = i;
            tv_attribute.setText(arrays[i]);
        });

        alertDialogBuilder.show();
    }

    /**
     * A Handler made without a Looper binds to the looper of the thread that builds the activity,
     * so the reply runs on that thread and can touch views.
     */
    Handler handler7 = new Handler() {
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            // Every reply closes the HUD first, so one that falls to the default case still ends
            // loading.
            dismissProgress();
            switch (msg.what) {
                case 141964560:
                    // For this code msg.obj must be a GensetThistoryData; it is kept in
                    // historyData and read later by the point-touch listener.
                    historyData = (GensetThistoryData) msg.obj;

                    drawHistoryChart(historyData);
                    break;
                case 554627:
                    Toast.makeText(AlarmHistoryDetailActivity.this, R.string.getdatafailed, Toast.LENGTH_SHORT).show();
                    // Hides the chart and blanks its titles so no stale data stays visible after a
                    // failed load.
                    mLineChartView.setVisibility(View.GONE);
                    //重置title
                    tv_danweiY.setText("");
                    tv_danweiX.setText("");
                    tv_shuxing.setText("");
                    break;
                case 542244:
                case 622744:
                    // Both codes draw the same flat placeholder in place of real data.
                    drawDemoChart();

                    break;

                default:
                    break;
            }
        }
    };


    /**
     * Draws a placeholder: one point at (0, max) and then 50 points at y=0, so the line drops at
     * x=0 and runs flat. The first point exists so that viewport calculation stretches the y axis
     * up to the attribute's maximum.
     */
    private void drawDemoChart() {
        int max = getAxisMaxForAttribute();
        int axisMin = 0;
        try {
            // If parsing fails, the previous range values stay, and they are 0 before any chart
            // has been drawn, which makes every x value 0.
            rangeStartMillis = DateUtils.parseDateAuto(tv_time_start.getText().toString()).getTime();
            rangeEndMillis = DateUtils.parseDateAuto(tv_time_end.getText().toString()).getTime();
        } catch (ParseException e) {
            ThrowableExtension.printStackTrace(e);
        }


        int numValues = 50;
        pointValues = new ArrayList<>();
        axisValues = new ArrayList<>();

        // Integer division. For example, a 40-minute window of 2400000 ms gives a gap of 48000 ms,
        // so the ticks fall every 48 seconds and the last one is 49 gaps in, not at the window
        // end.
        long time_gap_millis = (rangeEndMillis - rangeStartMillis) / numValues;
        float timeGap = 0;

        pointValues.add(new PointValue(0, max));
        //In most cased you can call data model methods in builder-pattern-like manner.
        for (int i = 0; i < numValues; ++i) {
            long gapMillis = time_gap_millis * i;
            timeGap = gapMillis;
            // The tick value is an offset from the window start; the label adds the start back and
            // formats it as H:mm.
            axisValues.add(new AxisValue(timeGap).setLabel(timeFormat.format(gapMillis + rangeStartMillis)));

            pointValues.add(new PointValue(timeGap, axisMin));
        }

        Line line1 = new Line(pointValues).setColor(Color.BLACK).setCubic(false);
        line1.setStrokeWidth(1);
        line1.setPointRadius(0);

        // This local list shadows the lines field; the field is not changed here.
        List<Line> lines = new ArrayList<>();
        lines.add(line1);

        LineChartData data = new LineChartData();
        data.setLines(lines);
        Axis axisX = new Axis();
        axisX.setHasTiltedLabels(true);
        axisX.setTextColor(Color.BLACK);
        axisX.setValues(axisValues);

        data.setAxisXBottom(axisX);

        Axis axisY = new Axis();
        axisY.setTextColor(Color.BLACK);
        axisY.setMaxLabelChars(5);

        data.setAxisYLeft(axisY);
        mLineChartView.setInteractive(true);
        mLineChartView.setZoomType(ZoomType.HORIZONTAL);
        mLineChartView.setContainerScrollEnabled(true, ContainerScrollType.HORIZONTAL);
        mLineChartView.setViewportCalculationEnabled(true);

        mLineChartView.setLineChartData(data);
        mLineChartView.startDataAnimation(600L);
        // Touches on the placeholder do nothing.
        mLineChartView.setOnValueTouchListener(new lecho.lib.hellocharts.listener.LineChartOnValueSelectListener() {
            @Override
            public void onValueSelected(int i, int i1, PointValue m) {


            }

            @Override
            public void onValueDeselected() {

            }
        });

        // Titles come from the selected index here, whereas drawHistoryChart takes them from the
        // reply.
        updateUnitLabel();


    }

    /**
     * Used by both chart methods for tick labels, in the default locale and time zone, so 9:05
     * prints without a leading zero on the hour.
     */
    SimpleDateFormat timeFormat = new SimpleDateFormat("H:mm");

    /**
     * Picks the placeholder's y maximum by comparing the attribute view's text with the localized
     * labels. Text that matches none of them, such as the layout's initial text, gives 100.
     */
    private int getAxisMaxForAttribute() {
        int axisMax = 100;


        String attribute = tv_attribute.getText().toString();


        if (attribute.equals(getString(R.string.text_MainsVoltage_L1_N)) ||
                attribute.equals(getString(R.string.text_MainsVoltage_L2_N)) ||
                attribute.equals(getString(R.string.text_MainsVoltage_L3_N)) ||
                attribute.equals(getString(R.string.text_Voltage_L1_N)) ||
                attribute.equals(getString(R.string.text_Voltage_L2_N)) ||
                attribute.equals(getString(R.string.text_Voltage_L3_N))) {
            axisMax = 400;

        } else if (attribute.equals(getString(R.string.text_MainsFrequency)) ||
                attribute.equals(getString(R.string.text_Frequency))) {
            axisMax = 60;

        } else if (attribute.equals(getString(R.string.text_Current_L1)) ||
                attribute.equals(getString(R.string.text_Current_L2)) ||
                attribute.equals(getString(R.string.text_Current_L3))) {
            axisMax = 600;

        } else if (attribute.equals(getString(R.string.text_Watts))) {
            axisMax = 1500;

        } else if (attribute.equals(getString(R.string.text_EngineSpeed))) {
            axisMax = 2000;

        } else if (attribute.equals(getString(R.string.text_CoolantTemperature))) {
            axisMax = 100;

        } else if (attribute.equals(getString(R.string.text_OilPressure))) {
            axisMax = 1000;

        } else if (attribute.equals(getString(R.string.text_BatteryVoltage))) {
            axisMax = 36;

        } else if (attribute.equals(getString(R.string.text_OilLevel))) {
            axisMax = 100;

        }


        return axisMax;
    }

    /**
     * Copies the attribute label into the chart title and sets the y unit from selectedAttribute.
     * An index with no case, such as 17, leaves the unit empty.
     */
    private void updateUnitLabel() {
        tv_shuxing.setText(tv_attribute.getText().toString());
        String unit = "";
        switch (selectedAttribute) {
            case 0:
            case 1:
            case 2:
            case 4:
            case 5:
            case 6:
            case 15:
                unit = "V";
                break;
            case 8:
            case 9:
            case 10:
                unit = "A";
                break;
            case 3:
            case 7:
                unit = "HZ";
                break;
            case 11:
                unit = "Kw";
                break;
            case 12:
                unit = "r/min";
                break;
            case 13:
                unit = "℃";
                break;
            case 14:
                unit = "KPa";
                break;
            case 16:
                unit = "%";
                break;

        }

        tv_danweiY.setText(unit);
        tv_danweiX.setText(getString(R.string.please_time));
        tv_danweiX.setVisibility(View.VISIBLE);
        tv_danweiY.setVisibility(View.VISIBLE);
        tv_shuxing.setVisibility(View.VISIBLE);
    }

    private void dismissProgress() {
        // Cancels only a HUD that is currently showing, so a second reply or a HUD that never
        // opened is harmless.
        if (progressHud4 != null && progressHud4.isShowing()) {
            progressHud4.cancel();
        }
    }

    /**
     * Draws each returned reading as a flat two-point segment from its start time to its end time
     * at its value. The x values are milliseconds after rangeStartMillis.
     */
    private void drawHistoryChart(GensetThistoryData historyData) {

        // Runs before the null check on getDatas() below, so its precondition is checked here.
        List<GensetThistoryData.DatasBean> headerDatas = historyData.getDatas();
        // updateHeader reads index 0 of both nested lists, so the titles update only when the
        // first series has at least one reading.
        if (headerDatas != null && !headerDatas.isEmpty() && headerDatas.get(0).getData() != null
                && !headerDatas.get(0).getData().isEmpty()) {
            updateHeader(historyData);
        }

        try {
            rangeStartMillis = DateUtils.parseDateAuto(tv_time_start.getText().toString()).getTime();
            rangeEndMillis = DateUtils.parseDateAuto(tv_time_end.getText().toString()).getTime();
        } catch (ParseException e) {
            ThrowableExtension.printStackTrace(e);
        }


        int numValues = 10;
        axisValues = new ArrayList<>();
        lines = new ArrayList<>();

        List<PointValue> stableLinePoints = new ArrayList<>();
        // A single gray point at (0,0) paired with the red point at the window's width below makes
        // the viewport span the whole window and include y=0, even when the readings cover only
        // part of it.
        stableLinePoints.add(new PointValue(0, 0));
        Line stableLine = new Line(stableLinePoints).setColor(Color.GRAY).setCubic(false);
        stableLine.setStrokeWidth(1);
        stableLine.setPointRadius(1);
        lines.add(stableLine);

        List<GensetThistoryData.DatasBean> datas = historyData.getDatas();

        if (datas != null) {

            for (int i = 0; i < datas.size(); ++i) {

                GensetThistoryData.DatasBean datasBean = datas.get(i);

                List<GensetThistoryData.DatasBean.DataBean> datasBeanData = datasBean.getData();
                for (int j = 0; j < datasBeanData.size(); ++j) {


                    List<PointValue> pvalues = new ArrayList<>();
                    GensetThistoryData.DatasBean.DataBean dataBean = datasBeanData.get(j);
                    // For example, with the window starting at 10:00, a reading from 10:05 to
                    // 10:07 with value 230 gives the points (300000, 230) and (420000, 230).
                    pvalues.add(new PointValue(dataBean.getStartTimeLong() - rangeStartMillis, dataBean.getFloatValue()));
                    pvalues.add(new PointValue(dataBean.getEndTimeLong() - rangeStartMillis, dataBean.getFloatValue()));
                    Line line1 = new Line(pvalues);
                    //根据 比较序列号的值

                    String datasBeanNo = datasBean.getNo();
                    // The color depends on the series number; any number not listed, like the case
                    // for "r_004", is drawn red.
                    switch (datasBeanNo) {
                        case "r_003":
                        case "r_015":
                        case "r_019":
                        case "r_025":
                        case "r_026":
                        case "r_027":
                        case "r_032":
                        case "r_047":
                        case "r_050":
                        case "r_058":
                        case "r_048":
                        case "r_052":
                            line1.setColor(Color.BLUE);
                            break;

                        case "r_004":
                            line1.setColor(Color.RED);
                            break;
                        case "r_005":
                        case "r_014":
                            line1.setColor(Color.YELLOW);

                            break;
                        case "r_009":
                            line1.setColor(Color.GREEN);

                            break;
                        case "r_013":
                            line1.setColor(Color.CYAN);

                            break;
                        default:
                            line1.setColor(Color.RED);
                            break;
                    }

                    line1.setCubic(false);
                    line1.setStrokeWidth(1);
                    line1.setPointRadius(2);
                    lines.add(line1);

                    LogUtils.debugWithTag(TAG, "====starttimeMillisecond=====" + "划线"
                            + "=========getStartTimeLong()===="
                            + dataBean.getStartTimeLong() + "=========getEndTimeLong()========"
                            + dataBean.getEndTimeLong() + "===========datasBeanNo===" + datasBeanNo);

                }
            }
        }


        List<PointValue> pvalues = new ArrayList<>();

        // The far x anchor sits at the window's full width in milliseconds.
        pvalues.add(new PointValue(rangeEndMillis - rangeStartMillis, 0));
        Line line = new Line(pvalues);
        line.setColor(Color.RED).setCubic(false);
        line.setStrokeWidth(1);
        line.setPointRadius(1);
        lines.add(line);


        LineChartData data = new LineChartData();
        data.setLines(lines);

        // Ten ticks at a tenth of the window each; as in the placeholder, the last tick falls one
        // gap before the end.
        long time_gap_millis = (rangeEndMillis - rangeStartMillis) / numValues;

        for (int i = 0; i < numValues; ++i) {
            long timeGap = time_gap_millis * i;
            axisValues.add(new AxisValue(timeGap).setLabel(timeFormat.format(timeGap + rangeStartMillis)));
        }


        Axis axisX = new Axis();
        axisX.setHasTiltedLabels(true);
        axisX.setTextColor(Color.BLACK);
        axisX.setValues(axisValues);

        data.setAxisXBottom(axisX);

        Axis axisY = new Axis();
        axisY.setTextColor(Color.BLACK);

        data.setAxisYLeft(axisY);
        mLineChartView.setInteractive(true);
        mLineChartView.setZoomType(ZoomType.HORIZONTAL);
        mLineChartView.setContainerScrollEnabled(true, ContainerScrollType.HORIZONTAL);
        mLineChartView.setViewportCalculationEnabled(true);

        mLineChartView.setLineChartData(data);
        mLineChartView.startDataAnimation(600L);
        mLineChartView.setOnValueTouchListener(new lecho.lib.hellocharts.listener.LineChartOnValueSelectListener() {
            @Override
            public void onValueDeselected() {

            }

            @Override
            public void onValueSelected(int i, int i1, PointValue m) {
                float pointX = m.getX();//这里获取的X,Y是相对的坐标系，并非绝对屏幕坐标

                // The touched x is a relative offset. It is added to the number formed from the
                // digits of the reply's StartTime and then formatted with
                // normalizeToDateTimeSecond.
                long xLong = (long) pointX + Long.parseLong(DateUtils.extractDigits(historyData.StartTime));
                LogUtils.infoWithTag(TAG,"long -- >"+"==========getY==========="+m.getY());

                // Cancelling the previous toast keeps only one value popup on screen during fast
                // taps.
                if (lastToast != null) {
                    lastToast.cancel();
                }
                lastToast = Toast.makeText(AlarmHistoryDetailActivity.this, "x: " + DateUtils.normalizeToDateTimeSecond(""+xLong) + "\ny: " + m.getY(), Toast.LENGTH_SHORT);
                lastToast.show();


            }
        });
    }


    /**
     * The caller must ensure that getDatas() and its first getData() list are non-empty; the title
     * is the first series' description and the unit is its first reading's unit.
     */
    private void updateHeader(GensetThistoryData historyData) {

        tv_shuxing.setText(historyData.getDatas().get(0).getDescribe());
        tv_danweiY.setText(historyData.getDatas().get(0).getData().get(0).getUnit());
        tv_danweiX.setText(getString(R.string.please_time));
        tv_danweiX.setVisibility(View.VISIBLE);
        tv_danweiY.setVisibility(View.VISIBLE);
        tv_shuxing.setVisibility(View.VISIBLE);

    }


    @Override
    public void showLoginAgainProgress(boolean cancelable) {
        // The parameter is not used; the HUD is kept in progressHud4 so that dismissProgress can
        // close it.
        progressHud4 = ProgressHUD.show(this, getString(R.string.loading), true, null);
    }

    /**
     * Each calendar starts at the current time and then keeps the last picked date and time, so
     * the pickers reopen there. They are not read back from the time views.
     */
    Calendar startCalendar = Calendar.getInstance();
    Calendar endCalendar = Calendar.getInstance();

    /**
     * Opens the date picker for one time view; choosing a date chains into the time picker. The
     * view itself changes only after a time is chosen.
     */
    private void showDatePicker(final int elementRef) {
        final Calendar target;
        String title;
        if (elementRef == R.id.tv_time_start) {
            target = startCalendar;
            title = getString(R.string.start_date);
        } else {
            target = endCalendar;
            title = getString(R.string.end_date);
        }

        DatePickerDialog datePickerDialog = new DatePickerDialog(this, new DatePickerDialog.OnDateSetListener() {
            @Override
            public void onDateSet(DatePicker view, int year, int month, int day) {
                target.set(year, month, day);
                String yearStr = "" + year;
                // Calendar months are zero-based, hence the + 1; for example, month index 0 and
                // day 5 give "01" and "05".
                String monthStr = ((month + 1) < 10 ? "0" : "") + (month + 1);
                String dayStr = ((day < 10) ? "0" : "") + day;
                selectedDate = yearStr + "-" + monthStr + "-" + dayStr;

                // The flag stops a second time picker from opening while one is already open.
                if (timeDialogEnabled) {
                    showTimePicker(elementRef);
                }
            }
        }, target.get(Calendar.YEAR), target.get(Calendar.MONTH), target.get(Calendar.DAY_OF_MONTH));
        datePickerDialog.setCancelable(true);
        datePickerDialog.setTitle(title);
        datePickerDialog.show();
    }

    /**
     * False while a time picker is open; it is reset when a time is set or the picker is
     * cancelled.
     */
    boolean timeDialogEnabled = true;

    /**
     * Opens a 24-hour time picker seeded from the same calendar as the date picker. On confirm it
     * writes the shared selectedDate plus the time into the matching view.
     */
    public void showTimePicker(final int elementRef) {
        Calendar target = null;
        LogUtils.infoWithTag("6666", "openTimedialog");
        if (elementRef == R.id.tv_time_start) {
            target = startCalendar;
        } else {
            target = endCalendar;
        }

        // Cleared before showing, so a repeated date confirmation cannot stack a second picker.
        timeDialogEnabled = false;

        final Calendar t = target;
        TimePickerDialog timePickerDialog = new TimePickerDialog(this, (timePicker, hour, minutes) -> {
            t.set(t.get(Calendar.YEAR), t.get(Calendar.MONTH), t.get(Calendar.DAY_OF_MONTH), hour, minutes);

            String hourStr = ((hour < 10) ? "0" : "") + hour;
            // Zero-pads both parts; for example, hour 9 and minute 5 give "09:05".
            String minStr = ((minutes < 10) ? "0" : "") + minutes;

            selectedTime = hourStr + ":" + minStr;
            timeDialogEnabled = true;
            switch (elementRef) {
                case R.id.tv_time_start:
                    // selectedDate is shared by both views, so this depends on the date picker
                    // having run just before for the same view.
                    tv_time_start.setText(selectedDate + " " + selectedTime);
                    break;
                case R.id.tv_time_end:
                    tv_time_end.setText(selectedDate + " " + selectedTime);
                    break;
            }
        }, target.get(Calendar.HOUR_OF_DAY), target.get(Calendar.MINUTE), true);

        timePickerDialog.setOnCancelListener(new DialogInterface.OnCancelListener() {
            @Override
            public void onCancel(DialogInterface dialog) {
                timeDialogEnabled = true;
            }
        });

        timePickerDialog.show();
    }

    /**
     * elementRef is 1 for a new start time or 2 for a new end time, not a view id. It returns
     * false only when the start is strictly after the end. It returns true when the times are
     * equal, when the other view is empty, when parsing fails, or for any other ref.
     */
    private boolean isSequenceValid(int elementRef, String datetime) {
        switch (elementRef) {
            case 1: {
                if (!MiscUtils.isValidString(tv_time_end.getText().toString()))
                    break;
                String endDateTime = tv_time_end.getText().toString();
                Date startDate = null;
                Date endDate = null;
                try {
                    startDate = DateUtils.parseDateAuto(datetime);
                    endDate = DateUtils.parseDateAuto(endDateTime);
                    if (startDate.getTime() > endDate.getTime()) {
                        Toast.makeText(getApplicationContext(), R.string.time_sequence_error, Toast.LENGTH_SHORT).show();
                        return false;
                    }
                } catch (ParseException e) {
                    ThrowableExtension.printStackTrace(e);
                }
                break;
            }
            case 2: {
                if (!MiscUtils.isValidString(tv_time_start.getText().toString()))
                    break;
                String startDateTime = tv_time_start.getText().toString();
                Date startDate = null;
                Date endDate = null;
                try {
                    startDate = DateUtils.parseDateAuto(startDateTime);
                    endDate = DateUtils.parseDateAuto(datetime);
                    if (startDate.getTime() > endDate.getTime()) {
                        Toast.makeText(getApplicationContext(), R.string.time_sequence_error, Toast.LENGTH_SHORT).show();
                        return false;
                    }
                } catch (ParseException e) {
                    ThrowableExtension.printStackTrace(e);
                }
                break;
            }
        }

        return true;
    }
}
