/*
 * Shows a line chart of one generator-set attribute over a chosen time span, fetching the data
 * from the network and drawing it when the reply arrives. On creation the start and end text views
 * are filled with the last three hours and a first query is sent at once. After that the text
 * views are the only store of the range, and every later query, check and chart parses them again.
 * Date and time dialogs write new values into those views, the attribute dialog sets
 * attributeIndex, and the search button re-queries after a span check. Replies reach handler13,
 * which closes the progress HUD and then either clears the chart, draws an empty frame, or draws
 * the history as one segment per data node.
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
import lecho.lib.hellocharts.listener.LineChartOnValueSelectListener;
import lecho.lib.hellocharts.model.Axis;
import lecho.lib.hellocharts.model.AxisValue;
import lecho.lib.hellocharts.model.Line;
import lecho.lib.hellocharts.model.LineChartData;
import lecho.lib.hellocharts.model.PointValue;
import lecho.lib.hellocharts.view.LineChartView;

//发电机历史数据查询
public class NewStatisticActivity extends AutoLoginAppCompatAty {
    private static final String TAG = "NewStatis";

    /**
     * Divides the query span in milliseconds to give sampleCount; a three-hour span of 10,800,000
     * ms gives 360,000.
     */
    private int sampleDivisor = 30;

    /**
     * Start and end of the range in epoch milliseconds, parsed from the text views each time a
     * chart is drawn; chart x values are offsets from startMillis.
     */
    private long startMillis;
    private long endMillis;
    List<AxisValue> axisValues;
    private Generatorset genset;
    GensetThistoryData history;
    public ProgressHUD progressHUD;
    private String[] attributeKeys;
    /**
     * Position of the chosen attribute. The same index picks the request key from attributeKeys
     * and the unit in updateUnitLabels, so that array and the dialog titles are expected to list
     * attributes in the same order. It starts at 15, which updateUnitLabels maps to "V".
     */
    private int attributeIndex = 15;
    private int sampleCount;

    /**
     * True while a confirmed date should chain straight into the time dialog; showTimePicker
     * clears it while its dialog is open and sets it back on a pick or a cancel.
     */
    boolean autoOpenTime = true;
    /**
     * Seed the date and time dialogs and hold the last picked values; both start at the current
     * moment, not at the three-hour range shown on screen.
     */
    Calendar startCalendar = Calendar.getInstance();
    Calendar endCalendar = Calendar.getInstance();
    /**
     * Hour without a leading zero and two-digit minutes, used for the x-axis tick labels.
     */
    SimpleDateFormat timeFormat = new SimpleDateFormat("H:mm");
    List<PointValue> points;

    List<Line> lines;
    /**
     * Last point-detail toast, kept so the next tap can cancel it.
     */
    private Toast toast;
    /**
     * Written by the date dialog and then the time dialog, and joined into the "date time" text of
     * the chosen label.
     */
    private String selectedDate;
    private String selectedTime;
    @BindView(R.id.tv_name)
    TextView tv_name;
    @BindView(R.id.tv_attribute)
    TextView tv_attribute;
    @BindView(R.id.tv_danweiX)
    TextView tv_danweiX;
    @BindView(R.id.tv_danweiY)
    TextView tv_danweiY;
    @BindView(R.id.tv_shuxing)
    TextView tv_shuxing;
    @BindView(R.id.btn_search)
    Button btn_search;
    @BindView(R.id.tv_time_end)
    TextView tv_time_end;
    @BindView(R.id.tv_time_start)
    TextView tv_time_start;
    @BindView(R.id.chart)
    LineChartView mLineChartView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_statistic);
        ButterKnife.bind(this);
        initData();
    }

    /**
     * attributeKeys is loaded before the first request because loadGensetHistory indexes it, and
     * the genset extra must be present too, since its ID addresses that request.
     */
    private void initData() {
        attributeKeys = getResources().getStringArray(R.array.shuxingkey);
        genset = (Generatorset) getIntent().getSerializableExtra("genset");
        if (genset != null)
            tv_name.setText((genset.getDisplayName() + "-"));
        // Fills the range before loadGensetHistory, which reads it back from the text views.
        initTimeRange();

        loadGensetHistory();
    }

    /**
     * Shows the progress HUD, builds the request from the range text and the selected attribute
     * key, and passes handler13 to GeneratorsetNet as the reply target. The chart is made visible
     * straight away and stays visible until a failure reply hides it.
     */
    private void loadGensetHistory() {
        showLoginAgainProgress(false);
        String starttime = tv_time_start.getText().toString();
        String endtime = tv_time_end.getText().toString();
        try {
            // Span in ms divided by sampleDivisor. If either text fails to parse, the exception is
            // printed, sampleCount keeps its previous value, and the request is still sent with
            // the raw text.
            sampleCount = (int) ((DateUtils.parseDateAuto(endtime).getTime() - DateUtils.parseDateAuto(starttime).getTime())
                    / sampleDivisor);
        } catch (ParseException e) {
            ThrowableExtension.printStackTrace(e);
        }
        // The range is sent as the exact strings shown on screen, and Items carries the key at
        // attributeIndex.
        Map<String, String> params = new HashMap<>();
        params.put("TimeStart", starttime);
        params.put("TimeEnd", endtime);
        params.put("Items", attributeKeys[attributeIndex]);

        GeneratorsetNet.fetchGensetThistory(genset.getID(), params, handler13);
        mLineChartView.setVisibility(View.VISIBLE);
    }

    private void initTimeRange() {
        // End is now and start is three hours earlier (3 × 60 × 60 × 1000 = 10,800,000 ms). Both
        // use the DateUtils date-time text form that parseDateAuto later reads back.
        tv_time_end.setText(DateUtils.formatDateTime((new Date())));
        tv_time_start.setText(DateUtils.formatDateTime((new Date(new Date().getTime() - 3 * 60 * 60 * 1000))));
    }

    /**
     * One handler serves five views. The attribute label opens the attribute list, back closes the
     * activity, either time label opens the date-then-time dialogs for that label, and search
     * re-queries. Choosing an attribute alone does not reload; it takes effect on the next search.
     */
    @OnClick({R.id.tv_attribute, R.id.tv_back, R.id.tv_time_start, R.id.tv_time_end, R.id.btn_search})
    public void allClick(View view) {
        switch (view.getId()) {
            case R.id.tv_attribute: //属性
                showAttributeDialog();
                break;
            case R.id.tv_back:
                finish();
                break;
            case R.id.tv_time_start:
            case R.id.tv_time_end:
                showDatePicker(view.getId());
                break;
            case R.id.btn_search:
                // A search is only sent when the range passes isTimeRangeValid.
                if (isTimeRangeValid()) {
                    loadGensetHistory();
                }
                break;
        }
    }


    /**
     * Accepts only an end strictly after the start and at most one day later. A span of exactly
     * 86,400,000 ms passes; one ms more shows the one-day toast, and equal or reversed times show
     * the sequence toast. Each rejection and any parse failure return false.
     */
    private boolean isTimeRangeValid() {
        String starttime = tv_time_start.getText().toString();
        String stoptime = tv_time_end.getText().toString();
        LogUtils.infoWithTag(TAG, "starttime:" + starttime + "endtime:" + stoptime);
        try {
            long interval = DateUtils.parseDateAuto(stoptime).getTime() - DateUtils.parseDateAuto(starttime).getTime();
            LogUtils.infoWithTag(TAG, "时间差:" + interval);
            if (DateUtils.parseDateAuto(stoptime).getTime() - DateUtils.parseDateAuto(starttime).getTime() > (long) 1 * 24 * 60 * 60 * 1000) {
                Toast toast = Toast.makeText(this, getResources().getString(R.string.space_should_less1day), Toast.LENGTH_SHORT);
                toast.show();
            } else if (DateUtils.parseDateAuto(stoptime).getTime() - DateUtils.parseDateAuto(starttime).getTime() > 0) {
                return true;
            } else {
                Toast toast = Toast.makeText(this, getResources().getString(R.string.Sequence_error), Toast.LENGTH_SHORT);
                toast.show();
            }
        } catch (ParseException e) {
            ThrowableExtension.printStackTrace(e);
            LogUtils.infoWithTag(TAG, "异常");
        }
        return false;
    }

    /**
     * Lists the display titles. Picking one stores its position in attributeIndex and shows its
     * title in tv_attribute, which getAttributeMax later compares against localized names.
     */
    private void showAttributeDialog() {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setTitle(getString(R.string.Please_select_query_properties));
        final String[] titles = getResources().getStringArray(R.array.shuxing);
        builder.setItems(titles, (dialogInterface, i) -> {
            attributeIndex = i;
            tv_attribute.setText(titles[i]);
        });
        builder.show();
    }

    /**
     * Draws an empty frame rather than data: a zero line with 50 ticks across the range, plus one
     * point at (0, max), so the viewport computed from the points spans 0 up to the attribute's
     * ceiling. handler13 calls it for two of its reply codes.
     */
    private void drawChart() {
        int max = getAttributeMax();
        try {
            startMillis = DateUtils.parseDateAuto(tv_time_start.getText().toString()).getTime();
            endMillis = DateUtils.parseDateAuto(tv_time_end.getText().toString()).getTime();
        } catch (ParseException e) {
            ThrowableExtension.printStackTrace(e);
        }
        points = new ArrayList<>();

        axisValues = new ArrayList<AxisValue>();
        // Tick spacing: a three-hour span gives 10,800,000 / 50 = 216,000 ms. From a 10:00 start
        // the labels read 10:00, 10:03, 10:07 and so on, and the last (i = 49, offset 10,584,000
        // ms) reads 12:56.
        long m = (endMillis - startMillis) / 50;
        // This first point is the only non-zero value; it lifts the y range to max.
        points.add(new PointValue(0, max));
        for (int i = 0; i < 50; ++i) {
            long offset = i * m;
            float value = offset;
            axisValues.add(new AxisValue(value).setLabel(timeFormat.format(new Date(offset + startMillis))));
            points.add(new PointValue(value, 0));
        }
        Line line = new Line(points)
                .setColor(Color.BLACK).setCubic(false);
        line.setStrokeWidth(1);
        line.setPointRadius(0);
        // A local list, so the lines field keeps whatever drawHistoryChart last stored.
        List<Line> lines = new ArrayList<Line>();
        lines.add(line);
        LineChartData data = new LineChartData();
        data.setLines(lines);
        Axis aisx = new Axis();
        aisx.setHasTiltedLabels(true);
        aisx.setTextColor(Color.BLACK);
        aisx.setValues(axisValues);
        data.setAxisXBottom(aisx);
        Axis aisy = new Axis();
        aisy.setTextColor(Color.BLACK);
        aisy.setMaxLabelChars(5);
        data.setAxisYLeft(aisy);
        mLineChartView.setInteractive(true);
        mLineChartView.setZoomType(ZoomType.HORIZONTAL);
        mLineChartView.setContainerScrollEnabled(true, ContainerScrollType.HORIZONTAL);
        // Lets the chart recompute its viewport from the points, so the points alone decide the
        // visible range.
        mLineChartView.setViewportCalculationEnabled(true);

        mLineChartView.setLineChartData(data);
        mLineChartView.startDataAnimation(600L);
        mLineChartView.setOnValueTouchListener(new LineChartOnValueSelectListener() {
            @Override
            public void onValueDeselected() {

            }

            @Override
            public void onValueSelected(int lineIndex, int pointIndex, PointValue m) {
            }
        });
        // Here the unit labels come from attributeIndex, while drawHistoryChart takes them from
        // the response.
        updateUnitLabels();
    }

    /**
     * Maps the label shown in tv_attribute to a y ceiling by comparing it with localized names, so
     * the result depends on the label text rather than on attributeIndex. Any unmatched label
     * gives 100.
     */
    private int getAttributeMax() {
        String devices = tv_attribute.getText().toString();
        if (devices.equals(getString(R.string.text_MainsVoltage_L1_N))
                || devices.equals(getString(R.string.text_MainsVoltage_L2_N))
                || devices.equals(getString(R.string.text_MainsVoltage_L3_N))
                || devices.equals(getString(R.string.text_Voltage_L1_N))
                || devices.equals(getString(R.string.text_Voltage_L2_N))
                || devices.equals(getString(R.string.text_Voltage_L3_N))) {
            return 400;
        } else if (devices.equals(getString(R.string.text_MainsFrequency))
                || devices.equals(getString(R.string.text_Frequency))) {
            return 60;
        } else if (devices.equals(getString(R.string.text_Current_L1))
                || devices.equals(getString(R.string.text_Current_L2))
                || devices.equals(getString(R.string.text_Current_L3))) {
            return 600;
        } else if (devices.equals(getString(R.string.text_Watts))) {
            return 1500;
        } else if (devices.equals(getString(R.string.text_EngineSpeed))) {
            return 2000;
        } else if (devices.equals(getString(R.string.text_CoolantTemperature))) {
            return 100;
        } else if (devices.equals(getString(R.string.text_OilPressure))) {
            return 1000;
        } else if (devices.equals(getString(R.string.text_BatteryVoltage))) {
            return 36;
        } else if (devices.equals(getString(R.string.text_OilLevel))) {
            return 100;
        }
        return 100;
    }

    /**
     * Picks the y unit by attributeIndex for positions 0 to 16, for example 8 to 10 give "A", 12
     * gives "r/min" and 16 gives "%". Any other index leaves the unit empty.
     */
    private void updateUnitLabels() {
        tv_shuxing.setText(tv_attribute.getText().toString());
        tv_danweiX.setText(getString(R.string.please_time));
        tv_danweiX.setVisibility(View.VISIBLE);
        tv_danweiY.setVisibility(View.VISIBLE);
        tv_shuxing.setVisibility(View.VISIBLE);
        String unit = "";
        int index = attributeIndex;
        switch (index) {
            case 8:
            case 9:
            case 10:
                unit = "A";
                break;
            case 12:
                unit = "r/min";
                break;
            case 3:
            case 7:
                unit = "HZ";
                break;
            case 0:
            case 1:
            case 2:
            case 4:
            case 5:
            case 6:
            case 15:
                unit = "V";
                break;
            case 14:
                unit = "KPa";
                break;
            case 13:
                unit = "℃";
                break;
            case 11:
                unit = "Kw";
                break;
            case 16:
                unit = "%";
                break;
        }
        tv_danweiY.setText(unit);
    }

    /**
     * Created on the thread that constructs the activity and runs replies on that thread's looper,
     * so views can be touched directly here. Progress is dismissed before the switch, so every
     * reply, even an unknown code, closes the HUD.
     */
    Handler handler13 = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            dismissProgress();
            switch (msg.what) {
                // Failure branch: hides the chart and blanks the three labels so no stale units
                // remain.
                case 554627:
                    Toast.makeText(NewStatisticActivity.this, R.string.getdatafailed, Toast.LENGTH_SHORT).show();
                    mLineChartView.setVisibility(View.GONE);
                    tv_danweiY.setText("");
                    tv_danweiX.setText("");
                    tv_shuxing.setText("");
                    break;
                case 622744:
                case 542244:
                    drawChart();
                    break;
                // For this code msg.obj must be a GensetThistoryData. It is kept in history, which
                // the point-tap toast reads later.
                case 141964560: //历史查询
                    history = (GensetThistoryData) msg.obj;
                    drawHistoryChart(history);
                    break;
            }
        }
    };

    /**
     * Only cancels a HUD that exists and is showing, so it can be called when none is up.
     */
    private void dismissProgress() {
        if (progressHUD != null && progressHUD.isShowing()) {
            progressHUD.cancel();
        }
    }

    /**
     * Draws each data node as its own blue two-point segment at the node's value, from its start
     * time to its end time, giving flat steps with gaps where nodes do not touch. Grey
     * single-point lines at (0, 0) and (span, 0) make the viewport start at zero and cover the
     * full range. x values are milliseconds after startMillis, and only the first dataset of the
     * response is plotted.
     */
    private void drawHistoryChart(final GensetThistoryData history) {
        showHistoryHeader(history);
        try {
            startMillis = DateUtils.parseDateAuto(tv_time_start.getText().toString()).getTime();
            endMillis = DateUtils.parseDateAuto(tv_time_end.getText().toString()).getTime();
        } catch (ParseException e) {
            ThrowableExtension.printStackTrace(e);
        }
        axisValues = new ArrayList<AxisValue>();
        lines = new ArrayList<Line>();


        List<PointValue> points = new ArrayList<PointValue>();
        points.add(new PointValue(0, 0));
        Line line = new Line(points)
                .setColor(Color.GRAY).setCubic(false); //使用0作为坐标开始
        line.setStrokeWidth(1);
        line.setPointRadius(1);
        lines.add(line);

        List<GensetThistoryData.DatasBean.DataBean> dataBeen = history.getDatas().get(0).getData();
        for (int i = 0; i < dataBeen.size(); ++i) {
            points = new ArrayList<PointValue>();
            GensetThistoryData.DatasBean.DataBean node = dataBeen.get(i);
            // For example, with startMillis at 10:00, a node from 10:30 to 10:45 with value 230
            // becomes (1,800,000, 230) to (2,700,000, 230).
            points.add(new PointValue(node.getStartTimeLong() - startMillis, node.getFloatValue()));
            points.add(new PointValue(node.getEndTimeLong() - startMillis, node.getFloatValue()));
            line = new Line(points)
                    .setColor(Color.BLUE).setCubic(false);
            line.setStrokeWidth(1);
            line.setPointRadius(2);
            lines.add(line);
        }

        points = new ArrayList<PointValue>();
        points.add(new PointValue(endMillis - startMillis, 0));
        line = new Line(points)
                .setColor(Color.GRAY).setCubic(false);
        line.setStrokeWidth(1);
        line.setPointRadius(1);
        lines.add(line);

        LineChartData data = new LineChartData();
        data.setLines(lines);

        //坐标x轴
        long m = (endMillis - startMillis) / 50;
        // Ticks are span/50 apart over 100 steps, so they reach 99/50 of the span; a three-hour
        // range gives a tick every 216,000 ms.
        for (int i = 0; i < 100; ++i) {
            long offset = i * m;
            float value = offset;
            axisValues.add(new AxisValue(value).setLabel(timeFormat.format(new Date(offset + startMillis))));
        }
        Axis aisx = new Axis();
        aisx.setHasTiltedLabels(true);
        aisx.setTextColor(Color.BLACK);
        aisx.setValues(axisValues);
        data.setAxisXBottom(aisx);
        Axis aisy = new Axis();
        aisy.setTextColor(Color.BLACK);
        data.setAxisYLeft(aisy);

        mLineChartView.setInteractive(true);
        mLineChartView.setZoomType(ZoomType.HORIZONTAL);
        mLineChartView.setContainerScrollEnabled(true, ContainerScrollType.HORIZONTAL);
        mLineChartView.setViewportCalculationEnabled(true);

        mLineChartView.setLineChartData(data);
        mLineChartView.startDataAnimation(600L);
        mLineChartView.setOnValueTouchListener(new LineChartOnValueSelectListener() {
            @Override
            public void onValueDeselected() {

            }

            @Override
            public void onValueSelected(int lineIndex, int pointIndex, PointValue m) {
                // Rebuilds a time for the tapped point by adding its x offset to the number formed
                // from the digits of history.StartTime, then formats it with
                // normalizeToDateTimeSecond. The y value is shown as plotted.
                long time = (long) m.getX() + Long.parseLong(DateUtils.extractDigits(history.StartTime));
                // Cancelling the previous toast makes rapid taps replace the message instead of
                // queuing.
                if (toast != null)
                    toast.cancel();
                toast = Toast.makeText(NewStatisticActivity.this, "x: " + DateUtils.normalizeToDateTimeSecond("" + time) + "\ny: " + m.getY(), Toast.LENGTH_SHORT);
                toast.show();
            }
        });
    }


    /**
     * Takes the title from the first dataset's description and the y unit from that dataset's
     * first node, so the response is expected to hold at least one dataset with at least one node.
     */
    private void showHistoryHeader(GensetThistoryData history) {
        tv_shuxing.setText(history.getDatas().get(0).getDescribe());
        tv_danweiY.setText(history.getDatas().get(0).getData().get(0).getUnit());
        tv_danweiX.setText(getString(R.string.please_time));
        tv_danweiX.setVisibility(View.VISIBLE);
        tv_danweiY.setVisibility(View.VISIBLE);
        tv_shuxing.setVisibility(View.VISIBLE);
    }

    @Override
    public void showLoginAgainProgress(boolean cancelable) {
        progressHUD = ProgressHUD.show(this, getString(R.string.loading), true, null);
    }

    /**
     * Opens a date dialog seeded from the calendar of the tapped label. A confirmed date is stored
     * in that calendar and in selectedDate, and the time dialog follows while autoOpenTime is
     * true. Cancelling leaves the label unchanged.
     */
    private void showDatePicker(final int resId) {
        Calendar calendar;
        int title;
        if (resId == R.id.tv_time_start) {
            calendar = startCalendar;
            title = R.string.start_date;
        } else {
            calendar = endCalendar;
            title = R.string.end_date;
        }
        final String titleStr = getString(title);
        final Calendar finalCalendar = calendar;
        DatePickerDialog dialog = new DatePickerDialog(this, new DatePickerDialog.OnDateSetListener() {
            @Override
            public void onDateSet(DatePicker view, int year, int month, int day) {
                // Stored before month is shifted, since Calendar also counts months from 0.
                finalCalendar.set(year, month, day);
                String yearShow = year + "";
                month = month + 1; // 注意谷歌内置控件月份是从 0 开始的，显示时月份+1。
                // dayString holds the padded month and monthString the padded day, so month index
                // 2 and day 5 give "03" and "05" in that order, matching the year-month-day
                // layout.
                String dayString = month < 10 ? "0" + month : "" + month;
                String monthString = day < 10 ? "0" + day : "" + day;
                selectedDate = yearShow + "-" + dayString + "-" + monthString;
                if (autoOpenTime)
                    showTimePicker(resId);
            }
        }, calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH), calendar.get(Calendar.DAY_OF_MONTH));
        dialog.setCancelable(true);
        dialog.setTitle(titleStr);
        dialog.show();
    }

    /**
     * Opens a 24-hour time dialog seeded from the same calendar. A pick writes selectedDate plus
     * "HH:mm" into the label for resId, and that text becomes the range the next search reads.
     */
    public void showTimePicker(final int resId) {
        LogUtils.infoWithTag("6666", "openTimedialog");
        final Calendar calendar;
        if (resId == R.id.tv_time_start) {
            calendar = startCalendar;
        } else {
            calendar = endCalendar;
        }
        // Cleared so that no new date pick chains another time dialog while this one is open; both
        // the pick listener and the cancel listener set it back.
        autoOpenTime = false; //默认自动打开时间控件，点击时间选择后启动时分
        TimePickerDialog dialog = new TimePickerDialog(this, (view, hourOfDay, minute) -> {
            calendar.set(calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH),
                    calendar.get(Calendar.DAY_OF_MONTH), hourOfDay, minute);
            String hour = hourOfDay < 10 ? "0" + hourOfDay : "" + hourOfDay;
            String second = minute < 10 ? "0" + minute : "" + minute;
            selectedTime = hour + ":" + second;
            autoOpenTime = true; //默认自动打开时间控件，点击时间选择后启动时分
            switch (resId) {
                case R.id.tv_time_end:
                    tv_time_end.setText(selectedDate + " " + selectedTime);
                    break;
                case R.id.tv_time_start:
                    tv_time_start.setText(selectedDate + " " + selectedTime);
                    break;
            }
        }, calendar.get(Calendar.HOUR_OF_DAY), calendar.get(Calendar.MINUTE), true);
        dialog.setOnCancelListener(new DialogInterface.OnCancelListener() {
            @Override
            public void onCancel(DialogInterface dialog) {
                autoOpenTime = true;
            }
        });
        dialog.show();
    }


    /**
     * Compares s with the other label's text: viewId 1 treats s as a start that must not be after
     * the end, and 2 treats s as an end that must not be before the start. Equal times pass, and
     * an empty other label, a parse failure or any other viewId all return true.
     */
    private boolean checkTimeOrder(int viewId, String s) {
        switch (viewId) {
            case 1:
                if (MiscUtils.isValidString(tv_time_end.getText().toString())) {
                    String another = tv_time_end.getText().toString();
                    try {
                        Date a = DateUtils.parseDateAuto(s);
                        Date b = DateUtils.parseDateAuto(another);
                        if (a.getTime() > b.getTime()) {
                            Toast.makeText(getApplicationContext(), R.string.time_sequence_error, Toast.LENGTH_SHORT).show();
                            return false;
                        }
                    } catch (ParseException e) {
                        ThrowableExtension.printStackTrace(e);
                    }
                }
                break;
            case 2:
                if (MiscUtils.isValidString(tv_time_start.getText().toString())) {
                    String another = tv_time_start.getText().toString();
                    try {
                        Date b = DateUtils.parseDateAuto(another);
                        Date a = DateUtils.parseDateAuto(s);
                        if (b.getTime() > a.getTime()) {
                            Toast.makeText(getApplicationContext(), R.string.time_sequence_error, Toast.LENGTH_SHORT).show();
                            return false;
                        }
                    } catch (ParseException e) {
                        ThrowableExtension.printStackTrace(e);
                    }
                }
                break;
        }
        return true;
    }
}
