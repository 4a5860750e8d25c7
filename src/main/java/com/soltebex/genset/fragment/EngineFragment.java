/*
 * Shows a generator's live engine readings on one page: engine speed on a needle dial with a
 * six-mark scale, three sensor gauges drawn as bars, a battery-voltage bar, and the running time.
 * Data arrives through onResult, either from the host activity as a Callback or pulled from it by
 * refreshFromHolder when the view is ready or the page's visibility changes. The first accepted
 * call reads the genset info once to fix the dial's top value and the sensor labels, then installs
 * the global layout listeners. Every accepted call then runs updateDisplay, which writes the
 * parsed values into fields. Those listeners read the fields to resize the bar images, while
 * rotateNeedle animates the needle.
 */
package com.soltebex.genset.fragment;

import a8.soltebex.com.precommon.callback.Callback;

import android.content.Context;
import android.content.DialogInterface;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v7.app.AlertDialog;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.view.animation.RotateAnimation;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.soltebex.A8.dherss.R;
import com.soltebex.common.utils.LogUtils;
import com.soltebex.common.utils.MiscUtils;
import com.soltebex.genset.bean.GeneratorData;
import com.soltebex.genset.bean.GensetDataHolder;
import com.soltebex.genset.bean.GensetInfo;
import com.soltebex.genset.bean.GensetInfoHolder;
import com.soltebex.genset.bean.RunningData;

import java.util.Timer;

public class EngineFragment extends Fragment implements Callback<GeneratorData> {

    static Boolean flag = false;

    private ImageView needleImage;
    private TextView degreeText;
    private TextView scaleValue1Text, scaleValue2Text, scaleValue3Text, scaleValue4Text, scaleValue5Text, scaleValue6Text;
    private TextView leftNameText,leftUnitText,centerNameText,centerUnitText, rightUnitText,batteryVoltageText,batteryUnitText,timeText,liquidLevelText,plateUnitText;
    private ImageView waterAnimImage, oilPressureAnimImage,liquidAnimImage,batteryVoltageImage;
    private ImageView temperatureIcon, oilPressureIcon, liquidIcon;
    private TextView temperatureText, oilPressureText,liquidText;
    private Timer timer;
    public LinearLayout waterLayout, oilPressureLayout,liquidLayout;
    public RelativeLayout batteryVoltageLayout;

    private RotateAnimation rotateAnimation;
    /**
     * Last engine-speed value the needle was turned to, in the same units as maxDegrees; each
     * animation starts from it.
     */
    private int lastDegree = 0;
    private float rpm = 0;
    private float angle = 0;
    /**
     * Top value of the speed dial. It stays 0 until onResult's one-time setup sets it, and
     * rotateNeedle divides by it.
     */
    private float maxDegrees = 0;
    private boolean firstRun = true;
    int hours = 0, minutes = 0;

    private int defaultDegrees = 5000;
    /**
     * Full-scale values for the bars: a reading equal to or above one of these draws a full bar.
     * liquidMax also scales the temperature bar.
     */
    float oilPressureMax = 1000;
    float liquidMax = 100;
    float batteryVoltageMax = 36;

    /**
     * Latest parsed readings, written by updateDisplay and read by the layout listeners. A missing
     * or unparseable reading leaves 0 here.
     */
    float temperature = 0;
    float oilPressure = 0;
    float liquidValue = 0;
    float batteryVoltage = 0;



    public GensetInfo gensetInfo;
    Context context;

    private String logTag = "EngineFragment";
    /**
     * Mirrors setUserVisibleHint; onResult ignores all data while this is false.
     */
    private boolean userVisible = false;

    View rootView;

    /**
     * Host activity captured in onActivityCreated, used as the dialog context in
     * AlertClickListener.
     */
    private Context activity;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.frement_electricity, container, false);
        findViews();
        // Clearing the info makes the first onResult on this new view redo the one-time setup, so
        // the labels and layout listeners are attached to these freshly inflated views, not to
        // views from an earlier onCreateView.
        gensetInfo = null;
        return rootView;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Captured here rather than in onCreateView, after the activity is attached.
        activity = getActivity();
        // 设置发动机参数点击监听器
        setClickListeners();
        // Views exist by now, so the first pull can draw at once, but only if the page is already
        // marked visible.
        refreshFromHolder();
    }

    private void refreshFromHolder() {
        // Pulls the activity's current data rather than waiting for the next callback. onResult
        // then applies its own guards, so a null result here is harmless.
        if (getActivity() == null) {
            return;
        }
        if (getActivity() instanceof GensetDataHolder) {
            GeneratorData data = ((GensetDataHolder) getActivity()).getGensetData();
            onResult(data);
        }
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        userVisible = isVisibleToUser;
        // This hint can arrive before onCreateView. onResult then returns early on the null
        // needleImage, and onActivityCreated repeats the pull later.
        refreshFromHolder();
    }

    private void findViews() {
        needleImage = (ImageView) rootView.findViewById(R.id.needle);
        degreeText = (TextView) rootView.findViewById(R.id.degreeID);
        //左边说明文字
        leftNameText = (TextView) rootView.findViewById(R.id.tv_name_left);
        //左单位
        leftUnitText = (TextView) rootView.findViewById(R.id.tv_unit_left);
        //中间说明文字
        centerNameText = (TextView) rootView.findViewById(R.id.tv_name_center);
        //中间单位描述
        centerUnitText = (TextView) rootView.findViewById(R.id.tv_unit_center);
        //右边单位
        rightUnitText = (TextView) rootView.findViewById(R.id.tv_unit_right);
        scaleValue1Text = (TextView) rootView.findViewById(R.id.tv_scale_value1);
        scaleValue2Text = (TextView) rootView.findViewById(R.id.tv_scale_value2);
        scaleValue3Text = (TextView) rootView.findViewById(R.id.tv_scale_value3);
        scaleValue4Text = (TextView) rootView.findViewById(R.id.tv_scale_value4);
        scaleValue5Text = (TextView) rootView.findViewById(R.id.tv_scale_value5);
        scaleValue6Text = (TextView) rootView.findViewById(R.id.tv_scale_value6);

        //左边数值
        temperatureText = (TextView) rootView.findViewById(R.id.tv_temperature);
        //中间数值
        oilPressureText = (TextView) rootView.findViewById(R.id.tv_oil_pressure);
        //右边数值
        liquidText = (TextView) rootView.findViewById(R.id.tv_liquid);

        //左边背景
        waterAnimImage = (ImageView) rootView.findViewById(R.id.img_anima);
        // 中间背景
        oilPressureAnimImage = (ImageView) rootView.findViewById(R.id.img_animation);
        // 右边背景
        liquidAnimImage = (ImageView) rootView.findViewById(R.id.img_animations);
        // 电瓶电压
        batteryVoltageImage = (ImageView) rootView.findViewById(R.id.img_battery_voltage);
        // 电瓶电压值
        batteryVoltageText = (TextView) rootView.findViewById(R.id.tv_battery_voltage);
        // 电瓶单位描述
        batteryUnitText = (TextView) rootView.findViewById(R.id.tv_battery_unit);
        // 机器运作时间
        timeText = (TextView) rootView.findViewById(R.id.tv_time);
        liquidLevelText = (TextView) rootView.findViewById(R.id.tv_liquid_level);

        plateUnitText = (TextView) rootView.findViewById(R.id.tv_plate_unit);
        // 左边液位模块
        waterLayout = (LinearLayout) rootView.findViewById(R.id.lin_watar);
        // 中间液位模块
        oilPressureLayout = (LinearLayout) rootView.findViewById(R.id.lin_oil_pressure);
        // 右边液位模块
        liquidLayout = (LinearLayout) rootView.findViewById(R.id.lin_liquid);
        // 电瓶电压模块
        batteryVoltageLayout = (RelativeLayout) rootView.findViewById(R.id.lin_battery_voltage);

        // 左模块信号丢失解决全显示安全门模块
        temperatureIcon = (ImageView) rootView.findViewById(R.id.iv_temperature);
        // 中间模块信号丢失解决全显示安全门模块
        oilPressureIcon = (ImageView) rootView.findViewById(R.id.iv_oil_pressure);
        // 右模块信号丢失解决全显示安全门模块
        liquidIcon = (ImageView) rootView.findViewById(R.id.iv_liquid);
    }

    // 设置发动机参数点击监听器
    private void setClickListeners() {
        // One shared listener serves all three warning icons. updateDisplay shows these icons only
        // when a reading fails to parse.
        AlertClickListener mAlertClickListener = new AlertClickListener();
        temperatureIcon.setOnClickListener(mAlertClickListener);
        oilPressureIcon.setOnClickListener(mAlertClickListener);
        liquidIcon.setOnClickListener(mAlertClickListener);
    }

    /**
     * Shows a cancelable notice about the real-time data. The positive button has an empty
     * handler, so it only closes the dialog, as a tap outside or back does.
     */
    class AlertClickListener implements View.OnClickListener {
        @Override
        public void onClick(View view) {
            final AlertDialog aDialog = new AlertDialog.Builder(activity)
                    .setTitle(R.string.dialog_title_alert).setMessage(R.string.real_data_tips)
                    .setPositiveButton(R.string.quren, new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {

                        }
                    }).create();
            aDialog.setCancelable(true);
            aDialog.setCanceledOnTouchOutside(true);
            aDialog.show();
        }
    }

    //设置里程表刻度值
    public void updateScaleText() {
        // Splits the dial into five equal steps and rounds each mark up. With maxDegrees 2000 the
        // marks read 0, 400, 800, 1200, 1600 and 2000; with 2100 they read 0, 420, 840, 1260, 1680
        // and 2100.
        double intevel = maxDegrees / 5.0;
        scaleValue1Text.setText("" + (int) Math.ceil(0 * intevel));
        scaleValue2Text.setText("" + (int) Math.ceil(1 * intevel));
        scaleValue3Text.setText("" + (int) Math.ceil(2 * intevel));
        scaleValue4Text.setText("" + (int) Math.ceil(3 * intevel));
        scaleValue5Text.setText("" + (int) Math.ceil(4 * intevel));
        scaleValue6Text.setText("" + (int) Math.ceil(5 * intevel));
    }

    private void setupWaterImageListener() {
        // Runs on every global layout pass and reads the current field, so each updateDisplay
        // result shows up on the next layout. Only a changed size asks for a new layout; setting
        // it on every pass would lay the page out again forever (likewise in the listeners below).
        waterAnimImage.getViewTreeObserver().addOnGlobalLayoutListener(() -> {
            //获得容器的总高度
            double linLayoutHeight = waterLayout.getHeight();
            //获得容器的布局参数
            LinearLayout.LayoutParams lp = (LinearLayout.LayoutParams) waterAnimImage.getLayoutParams();
            //改变上下的高度
            int height = (int) (linLayoutHeight * (1 - (Math.min(temperature, liquidMax) / liquidMax)));
            if (lp.height != height) {
                lp.height = height;
                waterAnimImage.setLayoutParams(lp);
            }

        });
    }

    private void setupOilPressureImageListener() {
        oilPressureAnimImage.getViewTreeObserver().addOnGlobalLayoutListener(() -> {
            //获得容器的总高度
            double linLayoutHeight = oilPressureLayout.getHeight();
            //获得容器的布局参数
            LinearLayout.LayoutParams lp = (LinearLayout.LayoutParams) oilPressureAnimImage.getLayoutParams();
            // Unlike the temperature bar, this writes the cap back into the shared field, so
            // oilPressure stays at oilPressureMax until updateDisplay parses a new value.
            if (oilPressure > oilPressureMax) {
                oilPressure = oilPressureMax;
            }
            //改变上下的高度
            int height = (int) (linLayoutHeight * (1 - (oilPressure / oilPressureMax)));
            if (lp.height != height) {
                lp.height = height;
                oilPressureAnimImage.setLayoutParams(lp);
            }

        });
    }

    private void setupLiquidImageListener() {
        liquidAnimImage.getViewTreeObserver().addOnGlobalLayoutListener(() -> {
            //获得容器的总高度
            double linLayoutHeight = liquidLayout.getHeight();
            //获得容器的布局参数
            LinearLayout.LayoutParams lp = (LinearLayout.LayoutParams) liquidAnimImage.getLayoutParams();

            // Caps the shared field at liquidMax, as the oil listener does, so the fraction below
            // is never above 1.
            if (liquidValue > liquidMax) {
                liquidValue = liquidMax;
            }
            //改变上下的高度
            int height = (int) (linLayoutHeight * (1 - (liquidValue / liquidMax)));
            if (lp.height != height) {
                lp.height = height;
                liquidAnimImage.setLayoutParams(lp);
            }

        });
    }
    private void setupBatteryVoltageListener() {
        batteryVoltageImage.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                //获得容器的总宽度
                double linLayoutHeight = batteryVoltageLayout.getWidth();
                //获得容器的布局参数
                RelativeLayout.LayoutParams lp = (RelativeLayout.LayoutParams) batteryVoltageImage.getLayoutParams();
                if (batteryVoltage > batteryVoltageMax) {
                    batteryVoltage = batteryVoltageMax;
                }
                //改变宽度
                int width = (int) (linLayoutHeight * (1 - (batteryVoltage / batteryVoltageMax)));
                if (lp.width != width) {
                    lp.width = width;
                    batteryVoltageImage.setLayoutParams(lp);
                }
            }
        });
    }
    private void updateDisplay(GeneratorData data) {
        if (data == null)
            return;

        // Each block below handles one reading the same way. A good value is parsed and shown with
        // its unit. An unparseable value becomes 0 and swaps the unit for the warning icon, but
        // the raw text is still shown. A missing reading shows "0" and leaves the icon and unit as
        // they were.
        RunningData runningData = data.getNowData();

        if (runningData != null && runningData.getR_050() != null && MiscUtils.isValidString(runningData.getR_050().getValue())) {
            try {
                temperature = Float.parseFloat(runningData.getR_050().getValue());
                leftUnitText.setVisibility(View.VISIBLE);
                temperatureIcon.setVisibility(View.GONE);
            } catch (Exception e) {
                temperature = 0;
                leftUnitText.setVisibility(View.GONE);
                temperatureIcon.setVisibility(View.VISIBLE);
            }
            // Shows the received string even when parsing failed, so the user sees what arrived
            // beside the warning icon.
            temperatureText.setText(runningData.getR_050().getValue() + "");


        } else {
            temperature = 0;
            temperatureText.setText("0");
        }
        if (runningData != null && runningData.getR_051() != null && MiscUtils.isValidString(runningData.getR_051().getValue())) {
            try {
                oilPressure = Float.valueOf(runningData.getR_051().getValue());
                oilPressureIcon.setVisibility(View.GONE);
                centerUnitText.setVisibility(View.VISIBLE);
            } catch (Exception e) {
                oilPressure = 0;
                oilPressureIcon.setVisibility(View.VISIBLE);
                centerUnitText.setVisibility(View.GONE);
            }
            oilPressureText.setText("" + runningData.getR_051().getValue());
            // The reading's own unit replaces the unit set from the sensor list in onResult.
            centerUnitText.setText(runningData.getR_051().getUnit());

        } else {
            oilPressure = 0;
            oilPressureText.setText("0");
        }

        if (runningData != null && runningData.getR_052() != null && MiscUtils.isValidString(runningData.getR_052().getValue())) {
            try {
                liquidValue = Float.valueOf(runningData.getR_052().getValue());
                liquidIcon.setVisibility(View.GONE);
                rightUnitText.setVisibility(View.VISIBLE);
            } catch (Exception e) {
                liquidValue = 0;
                liquidIcon.setVisibility(View.VISIBLE);
                rightUnitText.setVisibility(View.GONE);
            }
            liquidText.setText("" + runningData.getR_052().getValue());
            rightUnitText.setText(runningData.getR_052().getUnit());

        } else {
            liquidValue = 0;
            liquidText.setText("0");
        }

        if (runningData != null && runningData.getR_048() != null && MiscUtils.isValidString(runningData.getR_048().getValue())) {
            try {
                batteryVoltage = Float.valueOf(runningData.getR_048().getValue());
                // Text and unit change only after a successful parse; a bad value shows "0" and
                // keeps the previous unit.
                batteryVoltageText.setText("" + runningData.getR_048().getValue());
                batteryUnitText.setText(runningData.getR_048().getUnit());
            } catch (Exception e) {
                batteryVoltage = 0;
                batteryVoltageText.setText("0");
            }
        } else {
            batteryVoltage = 0;
            batteryVoltageText.setText("0");
        }

        if (runningData != null && runningData.getR_047() != null && MiscUtils.isValidString(runningData.getR_047().getValue())) {
            try {
                rpm = Float.parseFloat(runningData.getR_047().getValue());
                // Rounded up for display: 1499.2 shows as 1500, while the needle below uses the
                // truncated 1499.
                degreeText.setText(((int) Math.ceil(rpm)) + "");
                plateUnitText.setText(runningData.getR_047().getUnit());
            } catch (Exception e) {
                rpm = 0;
                degreeText.setText("0");
            }
        } else {
            rpm = 0;
            degreeText.setText("0");
        }


        // Minutes are read only when an hours value is present. An unparseable hours value shows
        // as 0 h while the minutes still show.
        if (runningData != null && runningData.getR_073() != null && MiscUtils.isValidString(runningData.getR_073().getValue())) {
            int runHours = 0;
            try {
                runHours = (int)Double.parseDouble(runningData.getR_073().getValue());

            } catch (Exception e) {
            }
            int runMinutes;
            if (runningData != null && runningData.getR_074() != null && MiscUtils.isValidString(runningData.getR_074().getValue())) {
                try {
                    runMinutes = (int)Double.parseDouble(runningData.getR_074().getValue());
                } catch (Exception e) {
                    runMinutes = 0;
                }
            } else {
                runMinutes = 0;
            }

            // The parsed values go straight to the text and are not kept in the hours and minutes
            // fields, which only the else branch below resets.
            timeText.setText(String.format("%d h %d min", runHours, runMinutes));

        } else {
            hours = 0;
            minutes = 0;
            timeText.setText(String.format("%d h %d min", hours, minutes));
        }


        // Redrawn on every update, although maxDegrees changes only during onResult's one-time
        // setup.
        updateScaleText();
        int degree = 0;
        if (runningData != null && runningData.getR_047() != null && MiscUtils.isValidString(runningData.getR_047().getValue())) {
            try {
                // Reparses the speed reading instead of using rpm; the cast drops the fraction,
                // and a missing or bad reading leaves degree at 0.
                degree = (int) Double.parseDouble((runningData.getR_047().getValue()));
            } catch (Exception e) {
                degree = 0;
            }
        }
        // Speeds above the dial's top pin the needle at full scale instead of turning it past the
        // last mark.
        degree = Math.min(degree, (int) maxDegrees);
        // Skipping equal values avoids restarting the three-second animation on every update when
        // the speed has not changed.
        if (lastDegree != degree) {
            rotateNeedle(degree);
        }

    }

    private void rotateNeedle(int degree) {
        int degreesPerMph = (lastDegree - degree) * 271 / (int) maxDegrees;
        // Maps a speed onto a 271° sweep using integer maths. With maxDegrees 2000, a speed of
        // 1000 gives 1000 × 271 / 2000 = 135°. It relies on onResult having set a nonzero
        // maxDegrees first.
        int fromDegrees = lastDegree * 271 / (int) maxDegrees;
        int toDegrees = degree * 271 / (int) maxDegrees;
        // Pivots on the image's centre. fillAfter keeps the needle at toDegrees after the
        // animation ends instead of snapping back.
        RotateAnimation rotateAnimation = new RotateAnimation(fromDegrees, toDegrees, RotateAnimation.RELATIVE_TO_SELF, (float) 0.5, RotateAnimation.RELATIVE_TO_SELF, (float) 0.5);
        rotateAnimation.setDuration(3000);
        rotateAnimation.setFillAfter(true);
        needleImage.startAnimation(rotateAnimation);
        firstRun = false;

        // Stored so the next animation starts where this one left the needle.
        lastDegree = degree;
    }

    @Override
    public void onResult(GeneratorData data) {
        // A null needle means findViews has not run yet, so there is nothing to draw into.
        if (needleImage == null)
            return;
        // Hidden pages drop data; setUserVisibleHint pulls the latest data again once the page is
        // shown.
        if (!userVisible)
            return;
        if (!(getActivity() instanceof GensetInfoHolder))
            return;

        // Without genset info the dial range and labels cannot be set, so the data is dropped
        // until info is available.
        if (((GensetInfoHolder) getActivity()).getGensetInfo() == null) {
            return;
        }

        // 获取机组信息
        if (gensetInfo == null) {
            gensetInfo = ((GensetInfoHolder) getActivity()).getGensetInfo();
            /*
             * 额定转速
             */
            if (gensetInfo.getRatedSpeed() != 0) {
                // Rounds up to the next multiple of 500 above the rated speed: a rated speed of
                // 1500 gives (3 + 1) × 500 = 2000.
                maxDegrees = ((gensetInfo.getRatedSpeed() / 500 + 1) * 500);
            } else {
                if (data != null) {
                    RunningData runningData = data.getNowData();
                    int degree = 0;
                    if (runningData != null && runningData.getR_047() != null && MiscUtils.isValidString(runningData.getR_047().getValue())) {
                        try {
                            degree = (int) Double.parseDouble((runningData.getR_047().getValue()));
                        } catch (Exception e) {
                            degree = 0;
                        }
                        if (degree > 0) {
                            // Without a rated speed, the current speed plus 30% is rounded up to
                            // the next 500. For 1500: 1500 × 1.3 = 1950, 1950 / 500 = 3, so (3 +
                            // 1) × 500 = 2000. No usable speed falls back to 3000.
                            maxDegrees = (((int) (degree * 1.3) / 500) + 1) * 500;
                            LogUtils.infoWithTag(logTag, "==maxDegrees==" + maxDegrees);
                        } else {
                            maxDegrees = 3000;
                        }
                    } else {
                        maxDegrees = 3000;
                    }
                } else {
                    maxDegrees = 3000;
                }
            }
            // Sensor slots 0, 1 and 2 label the left, centre and right gauges, each only if the
            // list is long enough and the name is valid. The unit is always taken from the sensor.
            if (gensetInfo.getProgrammableSensors().size() > 0 && MiscUtils.isValidString(gensetInfo.getProgrammableSensors().get(0).getName())) {
                leftUnitText.setText(gensetInfo.getProgrammableSensors().get(0).getUnit());
                // When the name equals the localized temperature string, it is written only under
                // the "ch" language setting. Under any other setting the layout's own label stays.
                if(getString(R.string.temperature).equals(gensetInfo.getProgrammableSensors().get(0).getName())) {
                    // Reads the app's "language" preference file, defaulting to "en" when unset.
                    SharedPreferences sharedPreferences = getActivity().getSharedPreferences("language", Context.MODE_PRIVATE);
                    String language = sharedPreferences.getString("language", "en");

                    if("ch".equals(language)){
                        leftNameText.setText(gensetInfo.getProgrammableSensors().get(0).getName());
                    }else if("en".equals(language)){

                    }

                }else {
                    leftNameText.setText(gensetInfo.getProgrammableSensors().get(0).getName());
                }

            }

            if (gensetInfo.getProgrammableSensors().size() > 1 && MiscUtils.isValidString(gensetInfo.getProgrammableSensors().get(1).getName())) {
                centerUnitText.setText(gensetInfo.getProgrammableSensors().get(1).getUnit());
                // Same rule as the left gauge, keyed on the localized oil pressure string.
                if(getString(R.string.oil_pressure).equals(gensetInfo.getProgrammableSensors().get(1).getName())) {
                    SharedPreferences sharedPreferences = getActivity().getSharedPreferences("language", Context.MODE_PRIVATE);
                    String language = sharedPreferences.getString("language", "en");

                    if("ch".equals(language)){
                        centerNameText.setText(gensetInfo.getProgrammableSensors().get(1).getName());
                    }else if("en".equals(language)){

                    }

                }else{
                    centerNameText.setText(gensetInfo.getProgrammableSensors().get(1).getName());
                }

            }

            if (gensetInfo.getProgrammableSensors().size() > 2 && MiscUtils.isValidString(gensetInfo.getProgrammableSensors().get(2).getName())) {
                rightUnitText.setText(gensetInfo.getProgrammableSensors().get(2).getUnit());
                // The sensor name is written directly unless it is the oil level or liquid level
                // string or "WaterLevel". Those three follow the language rule, which writes the
                // name only under "ch".
                if(!getString(R.string.oil_level).equals(gensetInfo.getProgrammableSensors().get(2).getName()) && !getString(R.string.liquid_level).equals(gensetInfo.getProgrammableSensors().get(2).getName()) && !"WaterLevel".equals(gensetInfo.getProgrammableSensors().get(2).getName())) {

                    liquidLevelText.setText(gensetInfo.getProgrammableSensors().get(2).getName());
                }else {
                    SharedPreferences sharedPreferences = getActivity().getSharedPreferences("language", Context.MODE_PRIVATE);
                    String language = sharedPreferences.getString("language", "en");

                    if("ch".equals(language)){
                        liquidLevelText.setText(gensetInfo.getProgrammableSensors().get(2).getName());
                    }else if("en".equals(language)){

                    }

                }

            }
            // Runs once per created view, because this whole block runs only while gensetInfo is
            // null. Each call adds one more listener to the view's tree observer.
            setupWaterImageListener();
            setupOilPressureImageListener();
            setupLiquidImageListener();
            setupBatteryVoltageListener();
        }
        // Runs on every call that passes the guards, including the first, once maxDegrees is set.
        updateDisplay(data);
    }
}
