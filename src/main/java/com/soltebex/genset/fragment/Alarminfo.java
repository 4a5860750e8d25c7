/*
 * Shows a generator's alarm states as a table of rows, where each row is hidden or labelled
 * according to a status code. onCreateView inflates the layout, and initViews binds a date row
 * plus 23 label and row pairs. updateAlarmViews takes a raw JSON response and unwraps it with
 * parseResponseData. It maps the result into GeneratorDetail with Gson, formats the server time
 * through extractDigits, and applies one status table to every pair. A Handler loop is started in
 * onResume, cleared in onPause and onDestroy, and re-posts a message to itself; a static flag lets
 * finishActivityIfNeeded close the host activity.
 */
package com.soltebex.genset.fragment;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.google.gson.Gson;
import com.soltebex.A8.dherss.R;
import com.soltebex.common.utils.LogUtils;
import com.soltebex.genset.bean.GeneratorDetail;

import java.text.SimpleDateFormat;

import org.json.JSONObject;

/**
 * Lint's SimpleDateFormat check is suppressed for the whole class because the formatter built in
 * updateAlarmViews uses the device's default locale rather than an explicit one. The class extends
 * the support-library Fragment, so getActivity() gives the hosting activity while attached and
 * null otherwise.
 */
@SuppressLint("SimpleDateFormat")
public class Alarminfo extends Fragment {

    /**
     * Tag under which extractDigits logs each digit string it builds, so a logged value can be
     * matched to the server time that produced it.
     */
    private static final String TAG = "Alarminfo";

    /**
     * Holds 5000 ms, but the refresh loop below posts with its own 3000 ms literal, so changing
     * this field alone does not change how often that loop runs.
     */
    private int refreshIntervalMs = 5000;

    /**
     * Static, so one value is shared by every instance of this fragment in the process. It starts
     * as false and is unboxed in finishActivityIfNeeded.
     */
    static Boolean shouldFinish = false;

    /**
     * Labels for the alarms whose rows are alarminfo_lin13 to alarminfo_lin23. Each label is
     * paired by position with the LinearLayout declared in the same order below, and the arrays in
     * updateAlarmViews rely on that pairing.
     */
    TextView overCurrentText;
    TextView groundFaultText;
    TextView oilPressureSenderText;
    TextView coolantTempSenderText;
    TextView oilTempSenderText;
    TextView fuelLevelSenderText;
    TextView magneticPickUpText;
    TextView inputAlarmText;
    TextView emergencyShutDownText;
    TextView switchClosingFailText;
    TextView switchCuttingFailText;

    /**
     * Rows that hold those labels. updateAlarmViews hides a row with View.GONE when its status is
     * "0", so the row takes no space rather than showing an empty entry.
     */
    LinearLayout overCurrentLayout;
    LinearLayout groundFaultLayout;
    LinearLayout oilPressureSenderLayout;
    LinearLayout coolantTempSenderLayout;
    LinearLayout oilTempSenderLayout;
    LinearLayout fuelLevelSenderLayout;
    LinearLayout magneticPickUpLayout;
    LinearLayout inputAlarmLayout;
    LinearLayout emergencyShutDownLayout;
    LinearLayout switchClosingFailLayout;
    LinearLayout switchCuttingFailLayout;

    /**
     * Rebuilt on every updateAlarmViews call with a date-only pattern, so any time of day carried
     * in the server value never reaches the screen.
     */
    SimpleDateFormat dateFormat;
    TextView timeText;
    /**
     * Row around timeText. Its visibility follows whether the last parsed server time was usable.
     */
    LinearLayout dateLayout;
    TextView waterTempHighText; //水温高
    /**
     * Colour list read once from the water-temperature label as inflated. updateAlarmViews applies
     * it to all 23 labels before re-evaluating statuses, which is how a label turned red by an
     * earlier status returns to normal.
     */
    ColorStateList waterTempDefaultColors;
    LinearLayout waterTempLayout;
    TextView oilPressureLowText;//机油压力低
    LinearLayout oilPressureLowLayout;
    TextView overSpeedText;//超速
    LinearLayout overSpeedLayout;
    TextView storageBatteryText;//蓄电池电压故障
    LinearLayout storageBatteryLayout;
    TextView startUpFailText;//启动失败
    LinearLayout startUpFailLayout;
    TextView voltageLowText;//电压低
    LinearLayout voltageLowLayout;
    TextView voltageHighText;//电压高
    LinearLayout voltageHighLayout;
    TextView frequencyLowText;//频率低
    LinearLayout frequencyLowLayout;
    TextView frequencyHighText;//频率高
    LinearLayout frequencyHighLayout;
    TextView synchronousFailText;//并机同步失败
    LinearLayout synchronousFailLayout;
    TextView phaseSequenceText;//相序错误
    LinearLayout phaseSequenceLayout;
    TextView overloadText;//过载
    LinearLayout overloadLayout;

    /**
     * Last response mapped by Gson. Each successful updateAlarmViews call replaces it, and it is
     * read only within that same call.
     */
    GeneratorDetail generatorDetail;
    /**
     * View inflated in onCreateView and searched by initViews; it has to be set before initViews
     * runs.
     */
    View rootView;
    Context context;

    /**
     * Inflates with attachToRoot false because the framework attaches the returned view to
     * container itself. savedInstanceState is not read, so a re-created fragment shows the
     * layout's own texts until the next update.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // 通过 LayoutInflater 实例化 fragment3 布局，获得 View 对象
        rootView = inflater.inflate(R.layout.fragment3, container, false);
        // Must come after the inflate call. initViews searches rootView for every widget, and
        // calling it earlier would dereference a null field.
        this.initViews();
        return rootView;
    }

    /**
     * Binds every widget field once per view creation. An id absent from fragment3 leaves its
     * field null, which fails only later when updateAlarmViews touches it. An id that names a view
     * of another type fails at once at its cast.
     */
    private void initViews() {
        // 在 rootView 中查找控件
        timeText = (TextView) rootView.findViewById(R.id.alarminfo_time);
        dateLayout = (LinearLayout)rootView.findViewById(R.id.alarminfo_date);

        // The label ids do not share a naming scheme with the row ids. The only link between
        // alarminfo_IsOverCurrent and alarminfo_lin13 is the order of this block and the next, so
        // a new alarm's label and row must sit at matching positions.
        overCurrentText = (TextView) rootView.findViewById(R.id.alarminfo_IsOverCurrent);
        groundFaultText = (TextView) rootView.findViewById(R.id.alarminfo_IsGroundFault);
        oilPressureSenderText = (TextView) rootView.findViewById(R.id.alarminfo_IsOilPressures);
        coolantTempSenderText = (TextView) rootView.findViewById(R.id.alarminfo_IsCoolantTemp);
        oilTempSenderText = (TextView) rootView.findViewById(R.id.alarminfo_IsOilTempera);
        fuelLevelSenderText = (TextView) rootView.findViewById(R.id.alarminfo_IsFuelLevel);
        magneticPickUpText = (TextView) rootView.findViewById(R.id.alarminfo_IsMagneticPick);
        inputAlarmText = (TextView) rootView.findViewById(R.id.alarminfo_IsInputAlarm);
        emergencyShutDownText = (TextView) rootView.findViewById(R.id.alarminfo_IsEmergencyShutDown);
        switchClosingFailText = (TextView) rootView.findViewById(R.id.alarminfo_IsSwitchClosingFail);
        switchCuttingFailText = (TextView) rootView.findViewById(R.id.alarminfo_IsSwitchCuttingFail);

        overCurrentLayout = (LinearLayout) rootView.findViewById(R.id.alarminfo_lin13);
        groundFaultLayout = (LinearLayout) rootView.findViewById(R.id.alarminfo_lin14);
        oilPressureSenderLayout = (LinearLayout) rootView.findViewById(R.id.alarminfo_lin15);
        coolantTempSenderLayout = (LinearLayout) rootView.findViewById(R.id.alarminfo_lin16);
        oilTempSenderLayout = (LinearLayout) rootView.findViewById(R.id.alarminfo_lin17);
        fuelLevelSenderLayout = (LinearLayout) rootView.findViewById(R.id.alarminfo_lin18);
        magneticPickUpLayout = (LinearLayout) rootView.findViewById(R.id.alarminfo_lin19);
        inputAlarmLayout = (LinearLayout) rootView.findViewById(R.id.alarminfo_lin20);
        emergencyShutDownLayout = (LinearLayout) rootView.findViewById(R.id.alarminfo_lin21);
        switchClosingFailLayout = (LinearLayout) rootView.findViewById(R.id.alarminfo_lin22);
        switchCuttingFailLayout = (LinearLayout) rootView.findViewById(R.id.alarminfo_lin23);

        // From here each label is fetched next to its row, alarminfo_lin1 to alarminfo_lin12, in
        // the same order the update code tests them.
        waterTempHighText = (TextView) rootView.findViewById(R.id.alarminfo_WaterTempHigh);
        waterTempLayout = (LinearLayout)rootView.findViewById(R.id.alarminfo_lin1);
        // Read right after lookup, before any update has coloured the label, so it holds the
        // layout's original ColorStateList. Reading it after an update could capture Color.RED
        // instead.
        waterTempDefaultColors = waterTempHighText.getTextColors();

        oilPressureLowText = (TextView) rootView.findViewById(R.id.alarminfo_IsOilPressureLow);
        oilPressureLowLayout = (LinearLayout)rootView.findViewById(R.id.alarminfo_lin2);

        overSpeedText = (TextView)rootView.findViewById(R.id.alarminfo_IsOverSpeed);
        overSpeedLayout= (LinearLayout)rootView.findViewById(R.id.alarminfo_lin3);

        storageBatteryText = (TextView)rootView.findViewById(R.id.alarminfo_IsStorageBattery);
        storageBatteryLayout = (LinearLayout)rootView.findViewById(R.id.alarminfo_lin4);

        startUpFailText = (TextView)rootView.findViewById(R.id.alarminfo_IsStartUpFail);
        startUpFailLayout = (LinearLayout)rootView.findViewById(R.id.alarminfo_lin5);

        voltageLowText = (TextView)rootView.findViewById(R.id.alarminfo_IsVoltageLow);
        voltageLowLayout = (LinearLayout)rootView.findViewById(R.id.alarminfo_lin6);

        voltageHighText = (TextView)rootView.findViewById(R.id.alarminfo_IsVoltageHigh);
        voltageHighLayout = (LinearLayout)rootView.findViewById(R.id.alarminfo_lin7);

        frequencyLowText = (TextView)rootView.findViewById(R.id.alarminfo_IsFrequencyLow);
        frequencyLowLayout = (LinearLayout)rootView.findViewById(R.id.alarminfo_lin8);

        frequencyHighText = (TextView)rootView.findViewById(R.id.alarminfo_IsFrequenctHigh);
        frequencyHighLayout = (LinearLayout)rootView.findViewById(R.id.alarminfo_lin9);

        synchronousFailText = (TextView)rootView.findViewById(R.id.alarminfo_IsSynchronousFail);
        synchronousFailLayout = (LinearLayout)rootView.findViewById(R.id.alarminfo_lin10);

        phaseSequenceText = (TextView)rootView.findViewById(R.id.alarminfo_IsPhaseSeq);
        phaseSequenceLayout = (LinearLayout)rootView.findViewById(R.id.alarminfo_lin11);

        overloadText = (TextView)rootView.findViewById(R.id.alarminfo_IsOverload);
        overloadLayout = (LinearLayout)rootView.findViewById(R.id.alarminfo_lin12);
    }

    /**
     * Consumes one raw server response string. When parseResponseData yields null it touches no
     * view, so the screen keeps whatever the last successful call showed. All view fields must
     * already be bound, which requires onCreateView to have run.
     */
    private void updateAlarmViews(String s){
        // The helper returns the inner data object only for a well-formed envelope with code 1.
        // Every other outcome comes back as null and skips the whole update.
        JSONObject jsonObject = Alarminfo.parseResponseData(getActivity(), s);

        if (jsonObject != null) {
            Gson gson = new Gson();
            // Gson reads strings, not org.json objects, so the unwrapped data is turned back into
            // text and parsed again into GeneratorDetail. Gson fills only the fields whose keys
            // are present, and a status left null falls to the reserved branch below.
            generatorDetail = gson.fromJson(jsonObject.toString(), GeneratorDetail.class);

            // With the pattern yyyy-MM-dd, a value is formatted in the default time zone and
            // locale of the device.
            dateFormat =  new SimpleDateFormat("yyyy-MM-dd");

            // getAlarminfo() is dereferenced here and again for every alarm without a check. If it
            // returns null, this line throws NullPointerException and no view changes.
            String date = generatorDetail.getAlarminfo().getServerTime();
            // "".equals(date) is false for null, so the empty-string test cannot throw before the
            // null test runs. The literal text "null" is also treated as having no time.
            if (!"".equals(date) && date != null && !"null".equals(date)) {
                // Keeps only the digits, so "t=86400000" becomes "86400000". A value with no
                // digits gives "", and Long.parseLong then throws NumberFormatException; it throws
                // the same way for a digit run beyond the long range.
                String datetime = extractDigits(date);
                long lcc = Long.parseLong(datetime);
                // DateFormat.format accepts a Number and treats it as milliseconds since the
                // epoch. For example, 86400000 formats as "1970-01-02" when the default zone is
                // UTC.
                date = dateFormat.format(Long.valueOf(lcc));
                timeText.setText(date);
                // Set explicitly because an earlier call may have hidden the row in the branch
                // below.
                dateLayout.setVisibility(View.VISIBLE);
            }else {
                // The date row is hidden here and shown again when a later call brings a usable
                // time.
                dateLayout.setVisibility(View.GONE);
            }

            // Water-temperature status for the alarminfo_lin1 row. Its label also supplied the
            // default colours that every label is reset to.
            String isWaterTemperatureHigh = generatorDetail.getAlarminfo().getIsWaterTemperatureHigh();
            // Every alarm below follows the same table. Status "0" sets the text and hides the
            // whole row. "1", "2", "3", "4", "8", "9", "10" and "15" each pick their own string,
            // and "3" also turns the text red. Any other value, including null, shows the reserved
            // string. The comparison is on exact text, so "03" or " 3" also fall to reserved. Every
            // row is first reset to visible with its default colour.
            TextView[] texts = {waterTempHighText, oilPressureLowText, overSpeedText, storageBatteryText,
                    startUpFailText, voltageLowText, voltageHighText, frequencyLowText, frequencyHighText,
                    synchronousFailText, phaseSequenceText, overloadText, overCurrentText, groundFaultText,
                    oilPressureSenderText, coolantTempSenderText, oilTempSenderText, fuelLevelSenderText,
                    magneticPickUpText, inputAlarmText, emergencyShutDownText, switchClosingFailText,
                    switchCuttingFailText};
            // Must stay the same length and order as texts. Index i of both arrays names one
            // alarm's label and its row, and the loop below bounds rows by texts.length.
            LinearLayout[] rows = {waterTempLayout, oilPressureLowLayout, overSpeedLayout, storageBatteryLayout,
                    startUpFailLayout, voltageLowLayout, voltageHighLayout, frequencyLowLayout, frequencyHighLayout,
                    synchronousFailLayout, phaseSequenceLayout, overloadLayout, overCurrentLayout, groundFaultLayout,
                    oilPressureSenderLayout, coolantTempSenderLayout, oilTempSenderLayout, fuelLevelSenderLayout,
                    magneticPickUpLayout, inputAlarmLayout, emergencyShutDownLayout, switchClosingFailLayout,
                    switchCuttingFailLayout};
            // Without this reset, a row hidden by an earlier "0" would stay hidden, and a label
            // turned red by an earlier "3" would stay red, even after the status changed.
            for (int i = 0; i < texts.length; i++) {
                // Every label gets the water-temperature label's original colours. A layout that
                // gave some other label a different default colour loses it after the first
                // update.
                texts[i].setTextColor(waterTempDefaultColors);
                rows[i].setVisibility(View.VISIBLE);
            }
            // Trace for "3": the reset leaves the row visible, and the label gets alarminfo_Three
            // and turns red. For "5" no branch matches, so the label shows alarminfo_Reserved in
            // the default colour and the row stays visible.
            if ("0".equals(isWaterTemperatureHigh)) {
                waterTempHighText.setText(R.string.alarminfo_Zero);
                waterTempLayout.setVisibility(View.GONE);
            }else if ("1".equals(isWaterTemperatureHigh)) {
                waterTempHighText.setText(R.string.alarminfo_One);
            }else if ("2".equals(isWaterTemperatureHigh)) {
                waterTempHighText.setText(R.string.alarminfo_Two);
            }else if ("3".equals(isWaterTemperatureHigh)) {
                waterTempHighText.setText(R.string.alarminfo_Three);
                // Runs after the reset loop, so the red lasts only until the next call resets the
                // colours.
                waterTempHighText.setTextColor(Color.RED);
            }else if ("4".equals(isWaterTemperatureHigh)) {
                waterTempHighText.setText(R.string.alarminfo_Four);
            }else if ("8".equals(isWaterTemperatureHigh)) {
                waterTempHighText.setText(R.string.alarminfo_Eight);
            }else if ("9".equals(isWaterTemperatureHigh)) {
                waterTempHighText.setText(R.string.alarminfo_Nine);
            }else if ("10".equals(isWaterTemperatureHigh)) {
                waterTempHighText.setText(R.string.alarminfo_Ten);
            }else if ("15".equals(isWaterTemperatureHigh)) {
                waterTempHighText.setText(R.string.alarminfo_Fifteen);
            }else {
                // Null, empty text and every code outside the listed set end here, so a missing
                // key shows as reserved rather than hiding the row.
                waterTempHighText.setText(R.string.alarminfo_Reserved);
            }

            // Oil-pressure-low status drives oilPressureLowText and the row bound from
            // alarminfo_lin2. A "0" hides that row.
            String isOilPressureLow = generatorDetail.getAlarminfo().getIsOilPressureLow();
            if ("0".equals(isOilPressureLow)) {
                oilPressureLowText.setText(R.string.alarminfo_Zero);
                oilPressureLowLayout.setVisibility(View.GONE);
            }else if ("1".equals(isOilPressureLow)) {
                oilPressureLowText.setText(R.string.alarminfo_One);
            }else if ("2".equals(isOilPressureLow)) {
                oilPressureLowText.setText(R.string.alarminfo_Two);
            }else if ("3".equals(isOilPressureLow)) {
                oilPressureLowText.setText(R.string.alarminfo_Three);
                oilPressureLowText.setTextColor(Color.RED);
            }else if ("4".equals(isOilPressureLow)) {
                oilPressureLowText.setText(R.string.alarminfo_Four);
            }else if ("8".equals(isOilPressureLow)) {
                oilPressureLowText.setText(R.string.alarminfo_Eight);
            }else if ("9".equals(isOilPressureLow)) {
                oilPressureLowText.setText(R.string.alarminfo_Nine);
            }else if ("10".equals(isOilPressureLow)) {
                oilPressureLowText.setText(R.string.alarminfo_Ten);
            }else if ("15".equals(isOilPressureLow)) {
                oilPressureLowText.setText(R.string.alarminfo_Fifteen);
            }else {
                oilPressureLowText.setText(R.string.alarminfo_Reserved);
            }

            // Over-speed status, shown in the alarminfo_lin3 row. Because matching is on exact
            // text, "10" reaches only the Ten branch and never the One branch.
            String isOverSpeed = generatorDetail.getAlarminfo().getIsOverSpeed();
            if ("0".equals(isOverSpeed)) {
                overSpeedText.setText(R.string.alarminfo_Zero);
                overSpeedLayout.setVisibility(View.GONE);
            }else if ("1".equals(isOverSpeed)) {
                overSpeedText.setText(R.string.alarminfo_One);
            }else if ("2".equals(isOverSpeed)) {
                overSpeedText.setText(R.string.alarminfo_Two);
            }else if ("3".equals(isOverSpeed)) {
                overSpeedText.setText(R.string.alarminfo_Three);
                overSpeedText.setTextColor(Color.RED);
            }else if ("4".equals(isOverSpeed)) {
                overSpeedText.setText(R.string.alarminfo_Four);
            }else if ("8".equals(isOverSpeed)) {
                overSpeedText.setText(R.string.alarminfo_Eight);
            }else if ("9".equals(isOverSpeed)) {
                overSpeedText.setText(R.string.alarminfo_Nine);
            }else if ("10".equals(isOverSpeed)) {
                overSpeedText.setText(R.string.alarminfo_Ten);
            }else if ("15".equals(isOverSpeed)) {
                overSpeedText.setText(R.string.alarminfo_Fifteen);
            }else {
                overSpeedText.setText(R.string.alarminfo_Reserved);
            }

            // Battery-voltage status for the alarminfo_lin4 row. The getter result is read once
            // into a local, so the whole chain compares one value.
            String isStorageBatteryVoltageFail = generatorDetail.getAlarminfo().getIsStorageBatteryVoltageFail();
            if ("0".equals(isStorageBatteryVoltageFail)) {
                storageBatteryText.setText(R.string.alarminfo_Zero);
                storageBatteryLayout.setVisibility(View.GONE);
            }else if ("1".equals(isStorageBatteryVoltageFail)) {
                storageBatteryText.setText(R.string.alarminfo_One);
            }else if ("2".equals(isStorageBatteryVoltageFail)) {
                storageBatteryText.setText(R.string.alarminfo_Two);
            }else if ("3".equals(isStorageBatteryVoltageFail)) {
                storageBatteryText.setText(R.string.alarminfo_Three);
                storageBatteryText.setTextColor(Color.RED);
            }else if ("4".equals(isStorageBatteryVoltageFail)) {
                storageBatteryText.setText(R.string.alarminfo_Four);
            }else if ("8".equals(isStorageBatteryVoltageFail)) {
                storageBatteryText.setText(R.string.alarminfo_Eight);
            }else if ("9".equals(isStorageBatteryVoltageFail)) {
                storageBatteryText.setText(R.string.alarminfo_Nine);
            }else if ("10".equals(isStorageBatteryVoltageFail)) {
                storageBatteryText.setText(R.string.alarminfo_Ten);
            }else if ("15".equals(isStorageBatteryVoltageFail)) {
                storageBatteryText.setText(R.string.alarminfo_Fifteen);
            }else {
                storageBatteryText.setText(R.string.alarminfo_Reserved);
            }

            // Start-up failure status for the alarminfo_lin5 row. A "2" selects alarminfo_Two with
            // the reset colour.
            String isStartUpFail = generatorDetail.getAlarminfo().getIsStartUpFail();
            if ("0".equals(isStartUpFail)) {
                startUpFailText.setText(R.string.alarminfo_Zero);
                startUpFailLayout.setVisibility(View.GONE);
            }else if ("1".equals(isStartUpFail)) {
                startUpFailText.setText(R.string.alarminfo_One);
            }else if ("2".equals(isStartUpFail)) {
                startUpFailText.setText(R.string.alarminfo_Two);
            }else if ("3".equals(isStartUpFail)) {
                startUpFailText.setText(R.string.alarminfo_Three);
                startUpFailText.setTextColor(Color.RED);
            }else if ("4".equals(isStartUpFail)) {
                startUpFailText.setText(R.string.alarminfo_Four);
            }else if ("8".equals(isStartUpFail)) {
                startUpFailText.setText(R.string.alarminfo_Eight);
            }else if ("9".equals(isStartUpFail)) {
                startUpFailText.setText(R.string.alarminfo_Nine);
            }else if ("10".equals(isStartUpFail)) {
                startUpFailText.setText(R.string.alarminfo_Ten);
            }else if ("15".equals(isStartUpFail)) {
                startUpFailText.setText(R.string.alarminfo_Fifteen);
            }else {
                startUpFailText.setText(R.string.alarminfo_Reserved);
            }

            // Voltage-low status for the alarminfo_lin6 row. A "4" selects alarminfo_Four and
            // keeps the default colour set by the loop.
            String isVoltageLow = generatorDetail.getAlarminfo().getIsVoltageLow();
            if ("0".equals(isVoltageLow)) {
                voltageLowText.setText(R.string.alarminfo_Zero);
                voltageLowLayout.setVisibility(View.GONE);
            }else if ("1".equals(isVoltageLow)) {
                voltageLowText.setText(R.string.alarminfo_One);
            }else if ("2".equals(isVoltageLow)) {
                voltageLowText.setText(R.string.alarminfo_Two);
            }else if ("3".equals(isVoltageLow)) {
                voltageLowText.setText(R.string.alarminfo_Three);
                voltageLowText.setTextColor(Color.RED);
            }else if ("4".equals(isVoltageLow)) {
                voltageLowText.setText(R.string.alarminfo_Four);
            }else if ("8".equals(isVoltageLow)) {
                voltageLowText.setText(R.string.alarminfo_Eight);
            }else if ("9".equals(isVoltageLow)) {
                voltageLowText.setText(R.string.alarminfo_Nine);
            }else if ("10".equals(isVoltageLow)) {
                voltageLowText.setText(R.string.alarminfo_Ten);
            }else if ("15".equals(isVoltageLow)) {
                voltageLowText.setText(R.string.alarminfo_Fifteen);
            }else {
                voltageLowText.setText(R.string.alarminfo_Reserved);
            }

            // Voltage-high status for the alarminfo_lin7 row. An "8" selects alarminfo_Eight, and
            // the row stays visible.
            String isVoltageHigh = generatorDetail.getAlarminfo().getIsVoltageHigh();
            if ("0".equals(isVoltageHigh)) {
                voltageHighText.setText(R.string.alarminfo_Zero);
                voltageHighLayout.setVisibility(View.GONE);
            }else if ("1".equals(isVoltageHigh)) {
                voltageHighText.setText(R.string.alarminfo_One);
            }else if ("2".equals(isVoltageHigh)) {
                voltageHighText.setText(R.string.alarminfo_Two);
            }else if ("3".equals(isVoltageHigh)) {
                voltageHighText.setText(R.string.alarminfo_Three);
                voltageHighText.setTextColor(Color.RED);
            }else if ("4".equals(isVoltageHigh)) {
                voltageHighText.setText(R.string.alarminfo_Four);
            }else if ("8".equals(isVoltageHigh)) {
                voltageHighText.setText(R.string.alarminfo_Eight);
            }else if ("9".equals(isVoltageHigh)) {
                voltageHighText.setText(R.string.alarminfo_Nine);
            }else if ("10".equals(isVoltageHigh)) {
                voltageHighText.setText(R.string.alarminfo_Ten);
            }else if ("15".equals(isVoltageHigh)) {
                voltageHighText.setText(R.string.alarminfo_Fifteen);
            }else {
                voltageHighText.setText(R.string.alarminfo_Reserved);
            }

            // Frequency-low status for the alarminfo_lin8 row. A "15" reaches the Fifteen branch
            // only after eight unmatched comparisons.
            String isFrequencyLow = generatorDetail.getAlarminfo().getIsFrequencyLow();
            if ("0".equals(isFrequencyLow)) {
                frequencyLowText.setText(R.string.alarminfo_Zero);
                frequencyLowLayout.setVisibility(View.GONE);
            }else if ("1".equals(isFrequencyLow)) {
                frequencyLowText.setText(R.string.alarminfo_One);
            }else if ("2".equals(isFrequencyLow)) {
                frequencyLowText.setText(R.string.alarminfo_Two);
            }else if ("3".equals(isFrequencyLow)) {
                frequencyLowText.setText(R.string.alarminfo_Three);
                frequencyLowText.setTextColor(Color.RED);
            }else if ("4".equals(isFrequencyLow)) {
                frequencyLowText.setText(R.string.alarminfo_Four);
            }else if ("8".equals(isFrequencyLow)) {
                frequencyLowText.setText(R.string.alarminfo_Eight);
            }else if ("9".equals(isFrequencyLow)) {
                frequencyLowText.setText(R.string.alarminfo_Nine);
            }else if ("10".equals(isFrequencyLow)) {
                frequencyLowText.setText(R.string.alarminfo_Ten);
            }else if ("15".equals(isFrequencyLow)) {
                frequencyLowText.setText(R.string.alarminfo_Fifteen);
            }else {
                frequencyLowText.setText(R.string.alarminfo_Reserved);
            }

            // getIsFrequenctHigh supplies the status for frequencyHighText and the alarminfo_lin9
            // row.
            String isFrequenctHigh = generatorDetail.getAlarminfo().getIsFrequenctHigh();
            if ("0".equals(isFrequenctHigh)) {
                frequencyHighText.setText(R.string.alarminfo_Zero);
                frequencyHighLayout.setVisibility(View.GONE);
            }else if ("1".equals(isFrequenctHigh)) {
                frequencyHighText.setText(R.string.alarminfo_One);
            }else if ("2".equals(isFrequenctHigh)) {
                frequencyHighText.setText(R.string.alarminfo_Two);
            }else if ("3".equals(isFrequenctHigh)) {
                frequencyHighText.setText(R.string.alarminfo_Three);
                frequencyHighText.setTextColor(Color.RED);
            }else if ("4".equals(isFrequenctHigh)) {
                frequencyHighText.setText(R.string.alarminfo_Four);
            }else if ("8".equals(isFrequenctHigh)) {
                frequencyHighText.setText(R.string.alarminfo_Eight);
            }else if ("9".equals(isFrequenctHigh)) {
                frequencyHighText.setText(R.string.alarminfo_Nine);
            }else if ("10".equals(isFrequenctHigh)) {
                frequencyHighText.setText(R.string.alarminfo_Ten);
            }else if ("15".equals(isFrequenctHigh)) {
                frequencyHighText.setText(R.string.alarminfo_Fifteen);
            }else {
                frequencyHighText.setText(R.string.alarminfo_Reserved);
            }

            // Synchronisation-failure status for the alarminfo_lin10 row. A "9" selects
            // alarminfo_Nine.
            String isSynchronousFail = generatorDetail.getAlarminfo().getIsSynchronousFail();
            if ("0".equals(isSynchronousFail)) {
                synchronousFailText.setText(R.string.alarminfo_Zero);
                synchronousFailLayout.setVisibility(View.GONE);
            }else if ("1".equals(isSynchronousFail)) {
                synchronousFailText.setText(R.string.alarminfo_One);
            }else if ("2".equals(isSynchronousFail)) {
                synchronousFailText.setText(R.string.alarminfo_Two);
            }else if ("3".equals(isSynchronousFail)) {
                synchronousFailText.setText(R.string.alarminfo_Three);
                synchronousFailText.setTextColor(Color.RED);
            }else if ("4".equals(isSynchronousFail)) {
                synchronousFailText.setText(R.string.alarminfo_Four);
            }else if ("8".equals(isSynchronousFail)) {
                synchronousFailText.setText(R.string.alarminfo_Eight);
            }else if ("9".equals(isSynchronousFail)) {
                synchronousFailText.setText(R.string.alarminfo_Nine);
            }else if ("10".equals(isSynchronousFail)) {
                synchronousFailText.setText(R.string.alarminfo_Ten);
            }else if ("15".equals(isSynchronousFail)) {
                synchronousFailText.setText(R.string.alarminfo_Fifteen);
            }else {
                synchronousFailText.setText(R.string.alarminfo_Reserved);
            }

            // Phase-sequence status for the alarminfo_lin11 row. A value with padding such as " 1"
            // matches no branch and shows alarminfo_Reserved.
            String isPhaseSequenceWrong = generatorDetail.getAlarminfo().getIsPhaseSequenceWrong();
            if ("0".equals(isPhaseSequenceWrong)) {
                phaseSequenceText.setText(R.string.alarminfo_Zero);
                phaseSequenceLayout.setVisibility(View.GONE);
            }else if ("1".equals(isPhaseSequenceWrong)) {
                phaseSequenceText.setText(R.string.alarminfo_One);
            }else if ("2".equals(isPhaseSequenceWrong)) {
                phaseSequenceText.setText(R.string.alarminfo_Two);
            }else if ("3".equals(isPhaseSequenceWrong)) {
                phaseSequenceText.setText(R.string.alarminfo_Three);
                phaseSequenceText.setTextColor(Color.RED);
            }else if ("4".equals(isPhaseSequenceWrong)) {
                phaseSequenceText.setText(R.string.alarminfo_Four);
            }else if ("8".equals(isPhaseSequenceWrong)) {
                phaseSequenceText.setText(R.string.alarminfo_Eight);
            }else if ("9".equals(isPhaseSequenceWrong)) {
                phaseSequenceText.setText(R.string.alarminfo_Nine);
            }else if ("10".equals(isPhaseSequenceWrong)) {
                phaseSequenceText.setText(R.string.alarminfo_Ten);
            }else if ("15".equals(isPhaseSequenceWrong)) {
                phaseSequenceText.setText(R.string.alarminfo_Fifteen);
            }else {
                phaseSequenceText.setText(R.string.alarminfo_Reserved);
            }

            // Overload status for the alarminfo_lin12 row. A null from the getter passes every
            // equals test as false and shows reserved with the row visible.
            String isOverload = generatorDetail.getAlarminfo().getIsOverload();
            if ("0".equals(isOverload)) {
                overloadText.setText(R.string.alarminfo_Zero);
                overloadLayout.setVisibility(View.GONE);
            }else if ("1".equals(isOverload)) {
                overloadText.setText(R.string.alarminfo_One);
            }else if ("2".equals(isOverload)) {
                overloadText.setText(R.string.alarminfo_Two);
            }else if ("3".equals(isOverload)) {
                overloadText.setText(R.string.alarminfo_Three);
                overloadText.setTextColor(Color.RED);
            }else if ("4".equals(isOverload)) {
                overloadText.setText(R.string.alarminfo_Four);
            }else if ("8".equals(isOverload)) {
                overloadText.setText(R.string.alarminfo_Eight);
            }else if ("9".equals(isOverload)) {
                overloadText.setText(R.string.alarminfo_Nine);
            }else if ("10".equals(isOverload)) {
                overloadText.setText(R.string.alarminfo_Ten);
            }else if ("15".equals(isOverload)) {
                overloadText.setText(R.string.alarminfo_Fifteen);
            }else {
                overloadText.setText(R.string.alarminfo_Reserved);
            }

            // Over-current status, the first of the alarms bound in the second block of initViews.
            // It drives the alarminfo_lin13 row.
            String isOverCurrent = generatorDetail.getAlarminfo().getIsOverCurrent();
            if ("0".equals(isOverCurrent)) {
                overCurrentText.setText(R.string.alarminfo_Zero);
                overCurrentLayout.setVisibility(View.GONE);
            }else if ("1".equals(isOverCurrent)) {
                overCurrentText.setText(R.string.alarminfo_One);
            }else if ("2".equals(isOverCurrent)) {
                overCurrentText.setText(R.string.alarminfo_Two);
            }else if ("3".equals(isOverCurrent)) {
                overCurrentText.setText(R.string.alarminfo_Three);
                overCurrentText.setTextColor(Color.RED);
            }else if ("4".equals(isOverCurrent)) {
                overCurrentText.setText(R.string.alarminfo_Four);
            }else if ("8".equals(isOverCurrent)) {
                overCurrentText.setText(R.string.alarminfo_Eight);
            }else if ("9".equals(isOverCurrent)) {
                overCurrentText.setText(R.string.alarminfo_Nine);
            }else if ("10".equals(isOverCurrent)) {
                overCurrentText.setText(R.string.alarminfo_Ten);
            }else if ("15".equals(isOverCurrent)) {
                overCurrentText.setText(R.string.alarminfo_Fifteen);
            }else {
                overCurrentText.setText(R.string.alarminfo_Reserved);
            }

            // Ground-fault status for the alarminfo_lin14 row.
            String isGroundFault = generatorDetail.getAlarminfo().getIsGroundFault();
            if ("0".equals(isGroundFault)) {
                groundFaultText.setText(R.string.alarminfo_Zero);
                groundFaultLayout.setVisibility(View.GONE);
            }else if ("1".equals(isGroundFault)) {
                groundFaultText.setText(R.string.alarminfo_One);
            }else if ("2".equals(isGroundFault)) {
                groundFaultText.setText(R.string.alarminfo_Two);
            }else if ("3".equals(isGroundFault)) {
                groundFaultText.setText(R.string.alarminfo_Three);
                groundFaultText.setTextColor(Color.RED);
            }else if ("4".equals(isGroundFault)) {
                groundFaultText.setText(R.string.alarminfo_Four);
            }else if ("8".equals(isGroundFault)) {
                groundFaultText.setText(R.string.alarminfo_Eight);
            }else if ("9".equals(isGroundFault)) {
                groundFaultText.setText(R.string.alarminfo_Nine);
            }else if ("10".equals(isGroundFault)) {
                groundFaultText.setText(R.string.alarminfo_Ten);
            }else if ("15".equals(isGroundFault)) {
                groundFaultText.setText(R.string.alarminfo_Fifteen);
            }else {
                groundFaultText.setText(R.string.alarminfo_Reserved);
            }

            // Oil-pressure sender status for the alarminfo_lin15 row. It is separate from the
            // oil-pressure-low row above and can show a different code at the same time.
            String isOilPressureSenderFault = generatorDetail.getAlarminfo().getIsOilPressureSenderFault();
            if ("0".equals(isOilPressureSenderFault)) {
                oilPressureSenderText.setText(R.string.alarminfo_Zero);
                oilPressureSenderLayout.setVisibility(View.GONE);
            }else if ("1".equals(isOilPressureSenderFault)) {
                oilPressureSenderText.setText(R.string.alarminfo_One);
            }else if ("2".equals(isOilPressureSenderFault)) {
                oilPressureSenderText.setText(R.string.alarminfo_Two);
            }else if ("3".equals(isOilPressureSenderFault)) {
                oilPressureSenderText.setText(R.string.alarminfo_Three);
                oilPressureSenderText.setTextColor(Color.RED);
            }else if ("4".equals(isOilPressureSenderFault)) {
                oilPressureSenderText.setText(R.string.alarminfo_Four);
            }else if ("8".equals(isOilPressureSenderFault)) {
                oilPressureSenderText.setText(R.string.alarminfo_Eight);
            }else if ("9".equals(isOilPressureSenderFault)) {
                oilPressureSenderText.setText(R.string.alarminfo_Nine);
            }else if ("10".equals(isOilPressureSenderFault)) {
                oilPressureSenderText.setText(R.string.alarminfo_Ten);
            }else if ("15".equals(isOilPressureSenderFault)) {
                oilPressureSenderText.setText(R.string.alarminfo_Fifteen);
            }else {
                oilPressureSenderText.setText(R.string.alarminfo_Reserved);
            }

            // Coolant-temperature sender status for the alarminfo_lin16 row.
            String isCoolantTemperatureSenderFault = generatorDetail.getAlarminfo().getIsCoolantTemperatureSenderFault();
            if ("0".equals(isCoolantTemperatureSenderFault)) {
                coolantTempSenderText.setText(R.string.alarminfo_Zero);
                coolantTempSenderLayout.setVisibility(View.GONE);
            }else if ("1".equals(isCoolantTemperatureSenderFault)) {
                coolantTempSenderText.setText(R.string.alarminfo_One);
            }else if ("2".equals(isCoolantTemperatureSenderFault)) {
                coolantTempSenderText.setText(R.string.alarminfo_Two);
            }else if ("3".equals(isCoolantTemperatureSenderFault)) {
                coolantTempSenderText.setText(R.string.alarminfo_Three);
                coolantTempSenderText.setTextColor(Color.RED);
            }else if ("4".equals(isCoolantTemperatureSenderFault)) {
                coolantTempSenderText.setText(R.string.alarminfo_Four);
            }else if ("8".equals(isCoolantTemperatureSenderFault)) {
                coolantTempSenderText.setText(R.string.alarminfo_Eight);
            }else if ("9".equals(isCoolantTemperatureSenderFault)) {
                coolantTempSenderText.setText(R.string.alarminfo_Nine);
            }else if ("10".equals(isCoolantTemperatureSenderFault)) {
                coolantTempSenderText.setText(R.string.alarminfo_Ten);
            }else if ("15".equals(isCoolantTemperatureSenderFault)) {
                coolantTempSenderText.setText(R.string.alarminfo_Fifteen);
            }else {
                coolantTempSenderText.setText(R.string.alarminfo_Reserved);
            }

            // Oil-temperature sender status for the alarminfo_lin17 row.
            String isOilTemperatureSenderFault = generatorDetail.getAlarminfo().getIsOilTemperatureSenderFault();
            if ("0".equals(isOilTemperatureSenderFault)) {
                oilTempSenderText.setText(R.string.alarminfo_Zero);
                oilTempSenderLayout.setVisibility(View.GONE);
            }else if ("1".equals(isOilTemperatureSenderFault)) {
                oilTempSenderText.setText(R.string.alarminfo_One);
            }else if ("2".equals(isOilTemperatureSenderFault)) {
                oilTempSenderText.setText(R.string.alarminfo_Two);
            }else if ("3".equals(isOilTemperatureSenderFault)) {
                oilTempSenderText.setText(R.string.alarminfo_Three);
                oilTempSenderText.setTextColor(Color.RED);
            }else if ("4".equals(isOilTemperatureSenderFault)) {
                oilTempSenderText.setText(R.string.alarminfo_Four);
            }else if ("8".equals(isOilTemperatureSenderFault)) {
                oilTempSenderText.setText(R.string.alarminfo_Eight);
            }else if ("9".equals(isOilTemperatureSenderFault)) {
                oilTempSenderText.setText(R.string.alarminfo_Nine);
            }else if ("10".equals(isOilTemperatureSenderFault)) {
                oilTempSenderText.setText(R.string.alarminfo_Ten);
            }else if ("15".equals(isOilTemperatureSenderFault)) {
                oilTempSenderText.setText(R.string.alarminfo_Fifteen);
            }else {
                oilTempSenderText.setText(R.string.alarminfo_Reserved);
            }

            // Fuel-level sender status for the alarminfo_lin18 row.
            String isFuelLevelSenderFault = generatorDetail.getAlarminfo().getIsFuelLevelSenderFault();
            if ("0".equals(isFuelLevelSenderFault)) {
                fuelLevelSenderText.setText(R.string.alarminfo_Zero);
                fuelLevelSenderLayout.setVisibility(View.GONE);
            }else if ("1".equals(isFuelLevelSenderFault)) {
                fuelLevelSenderText.setText(R.string.alarminfo_One);
            }else if ("2".equals(isFuelLevelSenderFault)) {
                fuelLevelSenderText.setText(R.string.alarminfo_Two);
            }else if ("3".equals(isFuelLevelSenderFault)) {
                fuelLevelSenderText.setText(R.string.alarminfo_Three);
                fuelLevelSenderText.setTextColor(Color.RED);
            }else if ("4".equals(isFuelLevelSenderFault)) {
                fuelLevelSenderText.setText(R.string.alarminfo_Four);
            }else if ("8".equals(isFuelLevelSenderFault)) {
                fuelLevelSenderText.setText(R.string.alarminfo_Eight);
            }else if ("9".equals(isFuelLevelSenderFault)) {
                fuelLevelSenderText.setText(R.string.alarminfo_Nine);
            }else if ("10".equals(isFuelLevelSenderFault)) {
                fuelLevelSenderText.setText(R.string.alarminfo_Ten);
            }else if ("15".equals(isFuelLevelSenderFault)) {
                fuelLevelSenderText.setText(R.string.alarminfo_Fifteen);
            }else {
                fuelLevelSenderText.setText(R.string.alarminfo_Reserved);
            }

            // Magnetic pick-up status for the alarminfo_lin19 row.
            String isMagneticPickUpFault = generatorDetail.getAlarminfo().getIsMagneticPickUpFault();
            if ("0".equals(isMagneticPickUpFault)) {
                magneticPickUpText.setText(R.string.alarminfo_Zero);
                magneticPickUpLayout.setVisibility(View.GONE);
            }else if ("1".equals(isMagneticPickUpFault)) {
                magneticPickUpText.setText(R.string.alarminfo_One);
            }else if ("2".equals(isMagneticPickUpFault)) {
                magneticPickUpText.setText(R.string.alarminfo_Two);
            }else if ("3".equals(isMagneticPickUpFault)) {
                magneticPickUpText.setText(R.string.alarminfo_Three);
                magneticPickUpText.setTextColor(Color.RED);
            }else if ("4".equals(isMagneticPickUpFault)) {
                magneticPickUpText.setText(R.string.alarminfo_Four);
            }else if ("8".equals(isMagneticPickUpFault)) {
                magneticPickUpText.setText(R.string.alarminfo_Eight);
            }else if ("9".equals(isMagneticPickUpFault)) {
                magneticPickUpText.setText(R.string.alarminfo_Nine);
            }else if ("10".equals(isMagneticPickUpFault)) {
                magneticPickUpText.setText(R.string.alarminfo_Ten);
            }else if ("15".equals(isMagneticPickUpFault)) {
                magneticPickUpText.setText(R.string.alarminfo_Fifteen);
            }else {
                magneticPickUpText.setText(R.string.alarminfo_Reserved);
            }

            // Input-alarm status for the alarminfo_lin20 row.
            String isInputAlarm = generatorDetail.getAlarminfo().getIsInputAlarm();
            if ("0".equals(isInputAlarm)) {
                inputAlarmText.setText(R.string.alarminfo_Zero);
                inputAlarmLayout.setVisibility(View.GONE);
            }else if ("1".equals(isInputAlarm)) {
                inputAlarmText.setText(R.string.alarminfo_One);
            }else if ("2".equals(isInputAlarm)) {
                inputAlarmText.setText(R.string.alarminfo_Two);
            }else if ("3".equals(isInputAlarm)) {
                inputAlarmText.setText(R.string.alarminfo_Three);
                inputAlarmText.setTextColor(Color.RED);
            }else if ("4".equals(isInputAlarm)) {
                inputAlarmText.setText(R.string.alarminfo_Four);
            }else if ("8".equals(isInputAlarm)) {
                inputAlarmText.setText(R.string.alarminfo_Eight);
            }else if ("9".equals(isInputAlarm)) {
                inputAlarmText.setText(R.string.alarminfo_Nine);
            }else if ("10".equals(isInputAlarm)) {
                inputAlarmText.setText(R.string.alarminfo_Ten);
            }else if ("15".equals(isInputAlarm)) {
                inputAlarmText.setText(R.string.alarminfo_Fifteen);
            }else {
                inputAlarmText.setText(R.string.alarminfo_Reserved);
            }

            // Emergency shut-down status for the alarminfo_lin21 row. Like every row, a "3" turns
            // its label red until the next reset.
            String isEmergencyShutDown = generatorDetail.getAlarminfo().getIsEmergencyShutDown();
            if ("0".equals(isEmergencyShutDown)) {
                emergencyShutDownText.setText(R.string.alarminfo_Zero);
                emergencyShutDownLayout.setVisibility(View.GONE);
            }else if ("1".equals(isEmergencyShutDown)) {
                emergencyShutDownText.setText(R.string.alarminfo_One);
            }else if ("2".equals(isEmergencyShutDown)) {
                emergencyShutDownText.setText(R.string.alarminfo_Two);
            }else if ("3".equals(isEmergencyShutDown)) {
                emergencyShutDownText.setText(R.string.alarminfo_Three);
                emergencyShutDownText.setTextColor(Color.RED);
            }else if ("4".equals(isEmergencyShutDown)) {
                emergencyShutDownText.setText(R.string.alarminfo_Four);
            }else if ("8".equals(isEmergencyShutDown)) {
                emergencyShutDownText.setText(R.string.alarminfo_Eight);
            }else if ("9".equals(isEmergencyShutDown)) {
                emergencyShutDownText.setText(R.string.alarminfo_Nine);
            }else if ("10".equals(isEmergencyShutDown)) {
                emergencyShutDownText.setText(R.string.alarminfo_Ten);
            }else if ("15".equals(isEmergencyShutDown)) {
                emergencyShutDownText.setText(R.string.alarminfo_Fifteen);
            }else {
                emergencyShutDownText.setText(R.string.alarminfo_Reserved);
            }

            // Switch-closing failure status for the alarminfo_lin22 row.
            String isSwitchClosingFail = generatorDetail.getAlarminfo().getIsSwitchClosingFail();
            if ("0".equals(isSwitchClosingFail)) {
                switchClosingFailText.setText(R.string.alarminfo_Zero);
                switchClosingFailLayout.setVisibility(View.GONE);
            }else if ("1".equals(isSwitchClosingFail)) {
                switchClosingFailText.setText(R.string.alarminfo_One);
            }else if ("2".equals(isSwitchClosingFail)) {
                switchClosingFailText.setText(R.string.alarminfo_Two);
            }else if ("3".equals(isSwitchClosingFail)) {
                switchClosingFailText.setText(R.string.alarminfo_Three);
                switchClosingFailText.setTextColor(Color.RED);
            }else if ("4".equals(isSwitchClosingFail)) {
                switchClosingFailText.setText(R.string.alarminfo_Four);
            }else if ("8".equals(isSwitchClosingFail)) {
                switchClosingFailText.setText(R.string.alarminfo_Eight);
            }else if ("9".equals(isSwitchClosingFail)) {
                switchClosingFailText.setText(R.string.alarminfo_Nine);
            }else if ("10".equals(isSwitchClosingFail)) {
                switchClosingFailText.setText(R.string.alarminfo_Ten);
            }else if ("15".equals(isSwitchClosingFail)) {
                switchClosingFailText.setText(R.string.alarminfo_Fifteen);
            }else {
                switchClosingFailText.setText(R.string.alarminfo_Reserved);
            }

            // Last alarm in both arrays and in initViews, with its row at alarminfo_lin23. A new
            // alarm needs a label and row bound in initViews, an entry at the same index in both
            // arrays, and its own chain like this one.
            String isSwitchCuttingFail = generatorDetail.getAlarminfo().getIsSwitchCuttingFail();
            if ("0".equals(isSwitchCuttingFail)) {
                switchCuttingFailText.setText(R.string.alarminfo_Zero);
                switchCuttingFailLayout.setVisibility(View.GONE);
            }else if ("1".equals(isSwitchCuttingFail)) {
                switchCuttingFailText.setText(R.string.alarminfo_One);
            }else if ("2".equals(isSwitchCuttingFail)) {
                switchCuttingFailText.setText(R.string.alarminfo_Two);
            }else if ("3".equals(isSwitchCuttingFail)) {
                switchCuttingFailText.setText(R.string.alarminfo_Three);
                switchCuttingFailText.setTextColor(Color.RED);
            }else if ("4".equals(isSwitchCuttingFail)) {
                switchCuttingFailText.setText(R.string.alarminfo_Four);
            }else if ("8".equals(isSwitchCuttingFail)) {
                switchCuttingFailText.setText(R.string.alarminfo_Eight);
            }else if ("9".equals(isSwitchCuttingFail)) {
                switchCuttingFailText.setText(R.string.alarminfo_Nine);
            }else if ("10".equals(isSwitchCuttingFail)) {
                switchCuttingFailText.setText(R.string.alarminfo_Ten);
            }else if ("15".equals(isSwitchCuttingFail)) {
                switchCuttingFailText.setText(R.string.alarminfo_Fifteen);
            }else {
                switchCuttingFailText.setText(R.string.alarminfo_Reserved);
            }
        }
    }

    /**
     * Unwraps an envelope of the form {"code":1,"message":...,"data":{...}} and returns the inner
     * data object. Any other code, a missing key or malformed text yields null, because every
     * exception is caught and discarded. For example, {"code":1,"message":"ok","data":{}} returns
     * an empty object, and {"code":0,"message":"x"} returns null.
     */
    public static JSONObject parseResponseData(Context context, String responseData) {
        JSONObject data = null;
        try {
            JSONObject response = new JSONObject(responseData);
            // optInt gives 0 when the key is absent or not numeric, so such a response takes the
            // failure path.
            int code = response.optInt("code");
            // getString throws JSONException when "message" is missing. The catch below turns that
            // into null even when code is 1, so the key is required although its value is not
            // used.
            String message = response.getString("message");

            if (code == 1) {
                // getJSONObject throws if "data" is missing or is not an object, and data then
                // stays null when the method returns.
                data = response.getJSONObject("data");

            } else {
                // Returns at once; code 1 is the only value that counts as success.
                return null;
            }

        } catch (Exception e) {
        }
        // Reached either with data filled by the success branch or with null after a caught
        // exception.
        return data;

    }

    /**
     * Builds a string from the ASCII digits of src in their original order, dropping every other
     * character. For example, "a12b3" gives "123", and an input with no digits gives "". A null
     * src throws NullPointerException at the length call.
     */
    private String extractDigits(String src) {
        StringBuffer sb = new StringBuffer();
        for (int i = 0; i < src.length(); i++) {
            // The test compares against the characters '0' to '9', so digits from other scripts,
            // which Character.isDigit would accept, are dropped.
            if (src.charAt(i) >= '0' && src.charAt(i) <= '9') {
                sb.append(src.charAt(i));
            }
        }
        // Logs the result before returning, so an empty result that is about to fail
        // Long.parseLong shows up in the log.
        LogUtils.infoWithTag(TAG,sb.toString());
        return sb.toString();
    }

    /**
     * The HandlerLeak lint check is suppressed for this anonymous callback. The Handler uses the
     * Looper of the thread that constructs the fragment, and its pending messages are cleared in
     * onPause and onDestroy.
     */
    @SuppressLint("HandlerLeak")
    // 每 3 秒重复发送刷新消息
    Handler refreshHandler = new Handler(new Handler.Callback() {

        // Treats every message the same regardless of msg.what: it schedules the next message with
        // what 1 and does no other work.
        @Override
        public boolean handleMessage(Message msg) {
            // The next message is posted before returning, so the chain continues until something
            // removes the pending message. The 3000 ms delay is written here as a literal.
            refreshHandler.sendEmptyMessageDelayed(1, 3000);

            // Returning true marks the message as handled, so the Handler's own handleMessage is
            // not called.
            return true;
        }
    });

    // 需要时直接关闭当前的activity
    public void finishActivityIfNeeded() {
        // Unboxes the static Boolean, so the value set for any instance of this fragment applies
        // here.
        if (shouldFinish) {
            // getActivity() is null once the fragment is detached, so this call needs the fragment
            // to be attached when the flag is true.
            getActivity().finish();
        }
    }

    @Override
    public void onDestroy() {
        // Removes any pending message with what 1, so the loop cannot fire after destruction.
        // Removing by what clears every pending copy at once.
        refreshHandler.removeMessages(1);

        super.onDestroy();
    }

    @Override
    public void onPause() {
        // Each message only schedules the next one, so removing the pending one ends the chain
        // while the fragment is paused.
        refreshHandler.removeMessages(1);

        super.onPause();
    }

    @Override
    public void onResume() {
        // The superclass call runs first, as the framework requires for lifecycle callbacks,
        // before the loop is started.
        super.onResume();

        // Starts the chain at once: the first handleMessage runs on the Looper's next pass and
        // schedules the following message 3000 ms later. onPause removes every pending message
        // with what 1, so each resume begins from a cleared queue.
        refreshHandler.sendEmptyMessage(1);
    }

}
