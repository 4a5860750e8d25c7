/*
 * Shows live engine readings for one generator: a needle dial driven by R_032, three vertical bars
 * with labels for R_025, R_026 and R_027, and text for R_044 and R_040. Data enters through
 * onResult, either pushed by a caller or pulled from a GensetDataHolder activity when the activity
 * is created or the page's visibility changes. Each accepted result reads ratings from a
 * GensetInfoHolder activity to set the dial and bar ranges, registers one-shot layout listeners
 * for the bars, then parses readings into the fields those listeners read. Results are ignored
 * until the views are bound and the page is visible.
 */
package com.soltebex.genset.fragment;

import a8.soltebex.com.precommon.callback.Callback;

import android.content.Context;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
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
import com.soltebex.common.utils.DecimalFormatUtils;
import com.soltebex.common.utils.LogUtils;
import com.soltebex.common.utils.MiscUtils;
import com.soltebex.genset.bean.GeneratorData;
import com.soltebex.genset.bean.GensetDataHolder;
import com.soltebex.genset.bean.GensetInfo;
import com.soltebex.genset.bean.GensetInfoHolder;
import com.soltebex.genset.bean.RunningData;

import java.util.Timer;

/**
 * Callback<GeneratorData> lets outside code push new data through onResult; the same method also
 * handles data pulled in loadGensetData.
 */
public class LoadFragment extends Fragment implements Callback<GeneratorData> {
    private TextView liquidText;
    private TextView oilPressureText;  //机油压力
    private TextView spareTextJ;//备用部件圆圈J文本

    public LinearLayout waterLayout;
    public LinearLayout oilPressureLayout;
    public LinearLayout liquidLayout;

    private ImageView waterImage;//水箱温度
    private ImageView oilPressureImage;
    private ImageView spareImageH;//备用部件圆圈H
    private ImageView spareImageI;//备用部件圆圈I

    public RelativeLayout spareLayoutD;//备用部件矩形D
    public RelativeLayout spareLayoutE;//备用部件矩形E

    public TextView levelLabel;// L1
    public LinearLayout layoutL2;// L2
    public LinearLayout layoutL3;// L3

    private ImageView needleImage;// 需要转动的指针

    private TextView scaleValueText1; // 刻盘上第一个刻度
    private TextView scaleValueText2; // 刻盘上第二个刻度
    private TextView scaleValueText3; // 刻盘上第三个刻度
    private TextView scaleValueText4; // 刻盘上第四个刻度
    private TextView scaleValueText5; // 刻盘上第五个刻度
    private TextView scaleValueText6; // 刻盘上第六个刻度

    private TextView belowUnit1Text; //底部第一个单位
    private TextView belowUnit2Text; //底部第二个单位
    private TextView leftUnitText; // 左侧单位
    private TextView centerUnitText; // 中间单位
    private TextView rightUnitText; // 右侧单位
    private TextView plateUnitText; // 转速盘上文本


    public TextView apparentLabel;// 碟盘上的量程文字

    private TextView temperatureText; //水箱温度值
    private TextView speedText; // 速度计
    private TextView timeText; //运行时长

    private TextView powerText; //有功功率
    private TextView apparentText; //视在功率

    private String logTag = "LoadFragment";
    Context context;
    private Timer refreshTimer;

    /**
     * Full-scale value of the dial; it stays 0 until applyRatedInfo sees a rating, and
     * rotateNeedle does nothing while it truncates to 0.
     */
    private float maxPower = 0.0f; //最大功率
    /**
     * Value the needle last animated to; it becomes the start angle of the next animation, so the
     * needle sweeps on from where it stopped.
     */
    private int currentSpeed = 0;   //指针当前所指的值
    private boolean firstAnimation = true;

    int ratedPowerDivider = 500;//量程步长，大于50时速度只显示整数部分

    /**
     * Full scale shared by all three bars; it is 500 until applyRatedInfo replaces it with the
     * rated current times 1.3.
     */
    double ratedCurrentMax = 500;

    /**
     * Bar values written by updateReadings and read later by the layout listeners; each drops to 0
     * whenever its reading is missing or fails to parse.
     */
    double oilPressureValue = 0;
    double liquidValue = 0;
    double temperatureValue = 0;
    /**
     * onResult returns early while this is false, so a hidden page skips all parsing and layout
     * work.
     */
    private boolean userVisible = false;//当前是否对用户可见


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.frement_engine, container, false);
        bindViews(rootView);
        return rootView;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Pulls the activity's current data once the activity exists, so a page that is already
        // visible shows values without waiting for the next push.
        loadGensetData();
    }

    /**
     * Returns quietly when detached or when the activity does not hold genset data; otherwise
     * feeds that data through onResult, which applies its own view and visibility checks.
     */
    private void loadGensetData() {
        if (getActivity() == null) {
            return;
        }

        if (getActivity() instanceof GensetDataHolder) {
            onResult(((GensetDataHolder) getActivity()).getGensetData());
        }
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        // The flag is stored before loading so onResult sees the new visibility; a hint that
        // arrives before onCreateView finds layoutL2 still null, and onResult drops the data.
        super.setUserVisibleHint(isVisibleToUser);
        userVisible = isVisibleToUser;
        loadGensetData();
    }

    /**
     * Looks up every view that onResult and its helpers touch; it must run before any of them,
     * which is why onResult checks layoutL2 first.
     */
    private void bindViews(View rootView) {
        layoutL2 = (LinearLayout) rootView.findViewById(R.id.llout_L2);
        layoutL3 = (LinearLayout) rootView.findViewById(R.id.llout_L3);
        levelLabel = (TextView) rootView.findViewById(R.id.tv_L1);
        // 指针
        needleImage = (ImageView) rootView.findViewById(R.id.needle);
        // 速度
        speedText = (TextView) rootView.findViewById(R.id.degreeID);
        // 刻度值1
        scaleValueText1 = (TextView) rootView.findViewById(R.id.tv_scale_value1);
        // 刻度值2
        scaleValueText2 = (TextView) rootView.findViewById(R.id.tv_scale_value2);
        // 刻度值3
        scaleValueText3 = (TextView) rootView.findViewById(R.id.tv_scale_value3);
        // 刻度值4
        scaleValueText4 = (TextView) rootView.findViewById(R.id.tv_scale_value4);
        // 刻度值5
        scaleValueText5 = (TextView) rootView.findViewById(R.id.tv_scale_value5);
        // 刻度值6
        scaleValueText6 = (TextView) rootView.findViewById(R.id.tv_scale_value6);
        temperatureText = (TextView) rootView.findViewById(R.id.tv_temperatures);
        oilPressureText = (TextView) rootView.findViewById(R.id.tv_oil_pressures);
        liquidText = (TextView) rootView.findViewById(R.id.tv_liquid);

        waterImage = (ImageView) rootView.findViewById(R.id.img_anima);
        oilPressureImage = (ImageView) rootView.findViewById(R.id.img_animation);
        liquidImage = (ImageView) rootView.findViewById(R.id.img_animations);

        leftUnitText = (TextView) rootView.findViewById(R.id.tv_left_unit);
        centerUnitText = (TextView) rootView.findViewById(R.id.tv_center_unit);
        rightUnitText = (TextView) rootView.findViewById(R.id.tv_right_unit);

        plateUnitText = (TextView) rootView.findViewById(R.id.tv_plate_unit);

        belowUnit1Text = (TextView) rootView.findViewById(R.id.tv_below_1_unit);
        belowUnit2Text = (TextView) rootView.findViewById(R.id.tv_below_2_unit);

        powerText = (TextView) rootView.findViewById(R.id.tv_power);
        apparentText = (TextView) rootView.findViewById(R.id.tv_apparent);
        timeText = (TextView) rootView.findViewById(R.id.tv_time);

        waterLayout = (LinearLayout) rootView.findViewById(R.id.lin_watar);
        oilPressureLayout = (LinearLayout) rootView.findViewById(R.id.lin_oil_pressure);
        liquidLayout = (LinearLayout) rootView.findViewById(R.id.lin_liquid);

        apparentLabel = (TextView) rootView.findViewById(R.id.tv_appare);

        apparentLabel = (TextView) rootView.findViewById(R.id.tv_appare);
    }


    /**
     * 根据满刻度值，刷新页面标签
     */
    public void refreshScaleLabels() {
        // Splits the range into five equal steps, rounded up: for maxPower 350 the labels read 0,
        // 70, 140, 210, 280 and 350. It is called only when a non-zero rated power is known.
        double maxSize = maxPower;
        scaleValueText1.setText(((int) (Math.ceil((double) 0 * (maxSize / 5)))) + "");
        scaleValueText2.setText(((int) Math.ceil((double) 1 * (maxSize / 5))) + "");
        scaleValueText3.setText(((int) Math.ceil((double) 2 * (maxSize / 5))) + "");
        scaleValueText4.setText(((int) Math.ceil((double) 3 * (maxSize / 5))) + "");
        scaleValueText5.setText(((int) Math.ceil((double) 4 * (maxSize / 5))) + "");
        scaleValueText6.setText(((int) Math.ceil((double) 5 * (maxSize / 5))) + "");
    }


    private ImageView liquidImage;

    /**
     * 布局完成后，按当前值与量程的比例重新设置图片高度
     */
    private void updateWaterHeight() {
        // The listener waits for layout so waterLayout has its measured height, then removes
        // itself so it runs once per call. It sets waterImage to the unfilled share of that height
        // using oilPressureValue: a 200 px layout with value 65 against ratedCurrentMax 130 gives
        // 200 × (1 − 0.5) = 100 px.
        ViewTreeObserver viewTreeObserver = waterImage.getViewTreeObserver();
        viewTreeObserver.addOnGlobalLayoutListener(
                new ViewTreeObserver.OnGlobalLayoutListener() {
                    @Override
                    public void onGlobalLayout() {
                        waterImage.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                        int backgroundImageHeightCurrent = waterLayout.getHeight();
                        double divHeight = (backgroundImageHeightCurrent) * (1 - oilPressureValue / ratedCurrentMax);
                        LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) waterImage.getLayoutParams();
                        layoutParams.height = (int) divHeight;
                        waterImage.setLayoutParams(layoutParams);
                    }
                }
        );
    }

    private void updateOilPressureHeight() {
        // Same scheme as updateWaterHeight, but it sizes oilPressureImage inside oilPressureLayout
        // from liquidValue.
        ViewTreeObserver viewTreeObserver = oilPressureImage.getViewTreeObserver();
        viewTreeObserver.addOnGlobalLayoutListener(
                new ViewTreeObserver.OnGlobalLayoutListener() {
                    @Override
                    public void onGlobalLayout() {
                        oilPressureImage.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                        int backgroundImageHeightCurrent = oilPressureLayout.getHeight();
                        double divHeight = (backgroundImageHeightCurrent) * (1 - liquidValue / ratedCurrentMax);
                        LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) oilPressureImage.getLayoutParams();
                        layoutParams.height = (int) divHeight;
                        oilPressureImage.setLayoutParams(layoutParams);
                    }
                }
        );
    }


    private void updateLiquidHeight() {
        // Same scheme again, sizing liquidImage inside liquidLayout from temperatureValue.
        ViewTreeObserver viewTreeObserver = liquidImage.getViewTreeObserver();
        viewTreeObserver.addOnGlobalLayoutListener(
                new ViewTreeObserver.OnGlobalLayoutListener() {
                    @Override
                    public void onGlobalLayout() {
                        liquidImage.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                        int backgroundImageHeightCurrent = liquidLayout.getHeight();
                        double divHeight = (backgroundImageHeightCurrent) * (1 - temperatureValue / ratedCurrentMax);
                        LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) liquidImage.getLayoutParams();
                        layoutParams.height = (int) divHeight;
                        liquidImage.setLayoutParams(layoutParams);
                    }
                }
        );
    }

    /**
     * 刷新各项运行数据
     */
    private void updateReadings(GeneratorData gensetData) {
        // Null data changes nothing; all fields and texts keep their previous values.
        if (gensetData == null) {
            return;
        }
        RunningData runningData = gensetData.getNowData();

        // Stays 0 when R_032 is missing or unparseable; the parsed double is truncated, so 1499.9
        // becomes 1499.
        int motorSpeedCurrent = 0;
        if (runningData != null
                && runningData.getR_032() != null
                && MiscUtils.isValidString(runningData.getR_032().getValue())) {

            // A parse failure is swallowed and leaves the speed at 0, which moves the needle
            // toward zero if it was elsewhere.
            try {
                motorSpeedCurrent = (int) Double.parseDouble(runningData.getR_032().getValue());
            } catch (Exception e) {
            }
        }

        //刷新速度
        if (currentSpeed != motorSpeedCurrent) {
            // Animates only on a change, so repeated identical readings do not restart the
            // three-second sweep.
            rotateNeedle(motorSpeedCurrent);
        }

        // R_025 feeds oilPressureValue, which sizes waterImage; its text goes to temperatureText
        // and its unit to leftUnitText. The value is parsed before any text is set, so a bad value
        // drops to the catch and shows zero. On both fallback paths the unit label keeps its
        // previous text.
        if (runningData != null
                && runningData.getR_025() != null
                && MiscUtils.isValidString(runningData.getR_025().getValue())) {
            try {
                oilPressureValue = Float.valueOf(runningData.getR_025().getValue());
                //显示水箱的温度
                temperatureText.setText(DecimalFormatUtils.formatOneDecimalString(runningData.getR_025().getValue()));
                leftUnitText.setText(runningData.getR_025().getUnit());
            } catch (Exception e) {
                oilPressureValue = 0;
                temperatureText.setText(DecimalFormatUtils.formatOneDecimal(0d));
            }
        } else {
            oilPressureValue = 0;
            temperatureText.setText(DecimalFormatUtils.formatOneDecimal(0d));
        }

        // R_026 follows the same pattern: it sets liquidValue for oilPressureImage's bar, puts its
        // text into oilPressureText and its unit into centerUnitText.
        if (runningData != null
                && runningData.getR_026() != null
                && MiscUtils.isValidString(runningData.getR_026().getValue())) {
            try {
                liquidValue = Float.valueOf(runningData.getR_026().getValue());
                oilPressureText.setText(DecimalFormatUtils.formatOneDecimalString(runningData.getR_026().getValue()));
                centerUnitText.setText(runningData.getR_026().getUnit());
            } catch (Exception e) {
                liquidValue = 0;
                oilPressureText.setText(DecimalFormatUtils.formatOneDecimal(0d));
            }
        } else {
            liquidValue = 0;
            oilPressureText.setText(DecimalFormatUtils.formatOneDecimal(0d));
        }

        // R_027 follows it too: it sets temperatureValue for liquidImage's bar, puts its text into
        // liquidText and its unit into rightUnitText.
        if (runningData != null
                && runningData.getR_027() != null
                && MiscUtils.isValidString(runningData.getR_027().getValue())) {
            try {
                temperatureValue = Float.valueOf(runningData.getR_027().getValue());
                liquidText.setText(DecimalFormatUtils.formatOneDecimalString(runningData.getR_027().getValue()));
                rightUnitText.setText(runningData.getR_027().getUnit());
            } catch (Exception e) {
                temperatureValue = 0;
                liquidText.setText(DecimalFormatUtils.formatOneDecimal(0d));
            }
        } else {
            temperatureValue = 0;
            liquidText.setText(DecimalFormatUtils.formatOneDecimal(0d));
        }

        //功率的显示
        if (
                runningData != null
                        && runningData.getR_044() != null
                        && MiscUtils.isValidString(runningData.getR_044().getValue())) {
            // Power texts are formatted straight from the string with no parse step here; R_044
            // gets two decimals and R_040 below gets one.
            powerText.setText(DecimalFormatUtils.formatTwoDecimalsString(runningData.getR_044().getValue()));
            belowUnit1Text.setText(runningData.getR_044().getUnit());
        } else {
            powerText.setText(DecimalFormatUtils.formatTwoDecimals(0d));
        }
        if (runningData != null
                && runningData.getR_040() != null
                && MiscUtils.isValidString(runningData.getR_040().getValue())) {
            apparentText.setText(DecimalFormatUtils.formatOneDecimalString(runningData.getR_040().getValue()));
            belowUnit2Text.setText(runningData.getR_040().getUnit());
        } else {
            apparentText.setText(DecimalFormatUtils.formatOneDecimal(0d));
        }

        // The dial's number text is refreshed on every call, while the needle moves only when the
        // truncated speed changed.
        updateSpeedDisplay(runningData);
    }


    /**
     * Text precision follows the dial range: a step of 50 or less shows one decimal, and the 500
     * step shows whole numbers. The missing-value fallback uses the same rule.
     */
    private void updateSpeedDisplay(RunningData runningData) {//更新转速盘上的文字
        if (runningData != null
                && runningData.getR_032() != null
                && MiscUtils.isValidString(runningData.getR_032().getValue())) {
            if (ratedPowerDivider <= 50) {
                speedText.setText(
                        DecimalFormatUtils.formatOneDecimalString(runningData.getR_032().getValue()));
            } else {
                speedText.setText(
                        DecimalFormatUtils.formatWholeNumber(runningData.getR_032().getValue()));
            }
            plateUnitText.setText(runningData.getR_032().getUnit());
        } else {
            showFallbackSpeed();
        }
    }

    private void showFallbackSpeed() {
        // Matches the precision updateSpeedDisplay would use for a real value.
        String defaultSpeed = ratedPowerDivider <= 50 ? "0.0" : "0";
        speedText.setText(defaultSpeed);
    }

    //ImageView图片旋转
    private void rotateNeedle(int targetSpeed) {
        // Guards the divisions below. Until a rated power is known, maxPower is 0, so the needle
        // stays put and currentSpeed also keeps its old value.
        if ((int) maxPower == 0) {
            return;
        }

        //获取两个转动角度的差
        int currentRotate = (currentSpeed - targetSpeed) * 271
                / (int) maxPower;
        //从零开始转，左侧角度值
        int needleRotationAngleLeft = currentSpeed;
        // The full range maps onto a 271-degree sweep using integer math, so with maxPower 500 a
        // speed of 250 maps to 67750 / 500 = 135 degrees.
        needleRotationAngleLeft *= 271;
        needleRotationAngleLeft /= (int) maxPower;
        //从零开始转，右侧角度值
        int needleRotationAngleRight = targetSpeed;
        needleRotationAngleRight *= 271;
        needleRotationAngleRight /= (int) maxPower;
        // Readings past full scale are pinned at 271 degrees, for example 600 on a 500 dial.
        if (needleRotationAngleLeft > 271)
            needleRotationAngleLeft = 271;
        if (needleRotationAngleRight > 271)
            needleRotationAngleRight = 271;

        // Rotates about the image's own centre, from the previous angle to the new one.
        RotateAnimation rotateAnimation = new RotateAnimation(
                needleRotationAngleLeft,
                needleRotationAngleRight,
                RotateAnimation.RELATIVE_TO_SELF, 0.5f,
                RotateAnimation.RELATIVE_TO_SELF, 0.5f);
        rotateAnimation.setDuration(3000);
        // 如果不添加这个属性，动画结束后，瞬间就会切换到动画开始的状态，view本身的状态不随动画变化状态
        rotateAnimation.setFillAfter(true);

        needleImage.startAnimation(rotateAnimation);
        firstAnimation = false;
        // Records the raw target, not the clamped angle, so the next start angle is recomputed
        // from it.
        currentSpeed = targetSpeed;
    }


    @Override
    public void onResult(GeneratorData gensetData) {
        // layoutL2 is null until bindViews has run, so results that arrive earlier are dropped
        // rather than touching unbound views.
        if (gensetData != null && layoutL2 != null) {
            if (!userVisible) {
                return;
            }

            //刻度值和额定值
            applyRatedInfo();

            //各个标签的高矮
            updateWaterHeight();
            updateOilPressureHeight();
            updateLiquidHeight();

            // Runs after applyRatedInfo, so rotateNeedle uses the fresh maxPower. The bar
            // listeners were registered just above but fire on a later layout pass, so they read
            // the values parsed here.
            updateReadings(gensetData);
        }
    }

    private void applyRatedInfo() {
        LogUtils.debugWithTag(logTag, "===getRatedPower=====initRatedValues=========");
        // Without a GensetInfoHolder activity, the dial and bar ranges keep their current values.
        if (getActivity() instanceof GensetInfoHolder) {
            LogUtils.debugWithTag(logTag, "===getRatedPower=====initRatedValues=======");
            if (((GensetInfoHolder) getActivity()).getGensetInfo() == null) {
                LogUtils.debugWithTag(logTag, "===getRatedPower=====initRatedValues====error===");
                return;
            }

            GensetInfo gensetInfo = ((GensetInfoHolder) getActivity()).getGensetInfo();
            if (gensetInfo == null) {
                return;
            }
            LogUtils.debugWithTag(logTag, "===getRatedPower=====initRatedValues=======" + gensetInfo.getRatedPower());
            //额定功率
            if (gensetInfo.getRatedPower() != 0) {
                // The rated power plus 30 % picks the step: 50 when that is at most 500, otherwise
                // 500. maxPower is the next multiple of the step above the rating. A rating of 300
                // gives 390 → step 50 → (6 + 1) × 50 = 350, and a rating of 500 gives 650 → step
                // 500 → 1000.
                double largestMeasurableValueMin = gensetInfo.getRatedPower() * 1.3;
                ratedPowerDivider = largestMeasurableValueMin <= 500 ? 50 : 500;
                maxPower = (float) (gensetInfo.getRatedPower() / ratedPowerDivider + 1) * ratedPowerDivider;

                // Shows the same full-scale value as maxPower, computed again from the rating, for
                // example (0~350).
                apparentLabel.setText("(" + "0" + "~" + (1 + gensetInfo.getRatedPower() / ratedPowerDivider) * ratedPowerDivider + ")");
                refreshScaleLabels();

            } else {
                // With no rating, the range falls back to the current step (500 at first). Because
                // maxPower is a float, the label reads (0~500.0), and the scale labels are left as
                // they were.
                maxPower = ratedPowerDivider;
                apparentLabel.setText("(" + "0" + "~" + maxPower + ")");
            }


            LogUtils.debugWithTag(logTag, "===getRatedPower=====initRatedValues=======" + gensetInfo.getRatedPower() + "=====ratedPowerDivider====" + ratedPowerDivider + "=====maxPower===" + maxPower);

            //更新ratedCurrentMax
            if (gensetInfo.getRatedCurrent() != 0) {
                // Bar full scale is 130 % of the rated current, so 100 becomes 130; a zero rating
                // keeps the previous range.
                ratedCurrentMax = gensetInfo.getRatedCurrent() * 1.3;
            }
            // Voltage type 1 hides the L2 and L3 rows and relabels L1 as L; other types leave
            // these views as they are.
            if (gensetInfo.getVoltageType() == 1) {
                showLineLabelOnly();
            }
        }
    }

    private void showLineLabelOnly() {
        layoutL2.setVisibility(View.GONE);
        layoutL3.setVisibility(View.GONE);
        levelLabel.setText("L");
    }
}
