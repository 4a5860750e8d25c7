/*
 * Shows mains voltages: phase readings R_003, R_004 and R_005 as vertical bars, line readings
 * R_000, R_001 and R_002 as horizontal bars, and the R_009 frequency as text. Data enters through
 * onResult, pushed by a caller or pulled from a GensetDataHolder activity on activity creation and
 * on visibility changes. The first visible result that finds genset info sets the phase and line
 * ranges and registers the six bar listeners. Each visible result then parses readings into float
 * fields that those listeners read on later layout passes. Results are ignored until the views are
 * bound and the page is visible.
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
import com.soltebex.genset.bean.Runinifobean;
import com.soltebex.genset.bean.RunningData;

public class MainsSupplyFragment extends Fragment implements Callback<GeneratorData> {
    /**
     * Null until ranges have been applied; onResult uses it as the run-once marker for range setup
     * and listener registration.
     */
    GensetInfo gensetInfo;
    private String logTag = "MainsSupplyFragment";
    private TextView leftUnitText; //左侧电量的单位
    private TextView centerUnitText; //中间电量的单位
    private TextView rightUnitText; //右侧电量的单位

    private TextView belowUnit1Text; //电量的单位
    private TextView belowUnit2Text; //电量的单位
    private TextView belowUnit3Text; //电量的单位
    private TextView belowUnit4Text; //文本的单位

    public TextView l1ValueText;//市电 L1 下电量文本
    public LinearLayout l1Layout;
    public ImageView l1Image;

    public TextView l2ValueText;//市电 L2 下电量文本
    public LinearLayout l2Layout;
    public ImageView l2Image;

    public TextView l3ValueText;//市电 L3 下电量文本
    public LinearLayout l3Layout;
    public ImageView l3Image;

    public TextView l12ValueText;//市电 L1-L2 下电量文本
    public RelativeLayout l12Layout;
    public ImageView l12Image;

    public TextView l23ValueText;//市电 L2-L3 下电量文本
    public RelativeLayout l23Layout;
    public ImageView l23Image;

    public TextView l13ValueText;//市电 L1-L3 下电量文本
    public RelativeLayout l13Layout;
    public ImageView l13Image;

    public TextView frequencyText; //市电频率
    View rootView;
    Context context;


    private Runinifobean runiniInfo;

    /**
     * Phase bar full scale; it is replaced by 130 % of the rated phase voltage when that is
     * non-zero, so 220 becomes 286.
     */
    float maxPhaseVoltage = 286; //定义相电压最大量程的参照标准为此数值
    /**
     * Line bar full scale; it likewise becomes 130 % of the rated line voltage, so 380 becomes
     * 494.
     */
    float maxLineVoltage = 494; //线电压的判断标准
     /**
      * Latest readings, written by updateMainsValues and read by the bar listeners; each is 0 when
      * its reading is missing.
      */
     float l1Voltage = 0; //L1 相电压
     float l2Voltage = 0; //L2 相电压
     float l3Voltage = 0; //L3 相电压
     float l12Voltage = 0; //L1 L2 线电压
     float l23Voltage = 0; //L2 L3 线电压
     float l13Voltage = 0; //L3 L1 线电压


    /**
     * onResult returns early while this is false.
     */
    private boolean userVisible = false;//当前是否对用户可见

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.frement_mainsupper, container, false);
        bindViews();
        // Clearing gensetInfo on each new view makes the next visible result reapply the ranges
        // and register listeners on the fresh views.
        gensetInfo = null;
        return rootView;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Pulls current data as soon as the activity exists.
        loadGensetData();
    }

    /**
     * Returns when detached or when the activity holds no genset data; onResult does the view and
     * visibility checks.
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
        super.setUserVisibleHint(isVisibleToUser);
        // The flag is stored before loading so onResult sees it; a hint that arrives before
        // onCreateView finds l12ValueText null, and the data is dropped.
        userVisible = isVisibleToUser;
        loadGensetData();
    }

    /**
     * 绑定界面控件
     */
    private void bindViews() {
        // Must run before any listener or value update, since those use these fields; onResult
        // checks l12ValueText for that reason.
        l1ValueText = (TextView) rootView.findViewById(R.id.tv_L1_N);
        l1Layout = (LinearLayout) rootView.findViewById(R.id.lin_L1_N);
        l1Image = (ImageView) rootView.findViewById(R.id.img_L1_N);


        l2ValueText = (TextView) rootView.findViewById(R.id.tv_L2_N);
        l2Layout = (LinearLayout) rootView.findViewById(R.id.lin_L2_N);
        l2Image = (ImageView) rootView.findViewById(R.id.img_L2_N);


        l3ValueText = (TextView) rootView.findViewById(R.id.tv_L3_N);
        l3Layout = (LinearLayout) rootView.findViewById(R.id.lin_L3_N);
        l3Image = (ImageView) rootView.findViewById(R.id.img_L3_N);


        l12ValueText = (TextView) rootView.findViewById(R.id.tv_L1_L2);
        l12Layout = (RelativeLayout) rootView.findViewById(R.id.rl_L1_L2);
        l12Image = (ImageView) rootView.findViewById(R.id.img_L1_L2);


        l23ValueText = (TextView) rootView.findViewById(R.id.tv_L2_L3);
        l23Layout = (RelativeLayout) rootView.findViewById(R.id.rl_L2_L3);
        l23Image = (ImageView) rootView.findViewById(R.id.img_L2_L3);


        l13ValueText = (TextView) rootView.findViewById(R.id.tv_L1_L3);
        l13Layout = (RelativeLayout) rootView.findViewById(R.id.rl_L1_L3);
        l13Image = (ImageView) rootView.findViewById(R.id.img_L1_L3);

        frequencyText = (TextView) rootView.findViewById(R.id.tv_frequencys);

        belowUnit1Text = (TextView) rootView.findViewById(R.id.tv_below_1_unit);
        belowUnit2Text = (TextView) rootView.findViewById(R.id.tv_below_2_unit);
        belowUnit3Text = (TextView) rootView.findViewById(R.id.tv_below_3_unit);
        belowUnit4Text = (TextView) rootView.findViewById(R.id.tv_below_4_unit);

        leftUnitText = (TextView) rootView.findViewById(R.id.tv_left_unit);
        centerUnitText = (TextView) rootView.findViewById(R.id.tv_center_unit);
        rightUnitText = (TextView) rootView.findViewById(R.id.tv_right_unit);

    }


    /**
     * 布局完成后，按当前值与最大量程的比例重新设置图片大小
     * 图片高度 = 父级背景高度 * (1 - 当前值 / 最大量程)
     */
    private void updateL1ImageHeight() {
        // The listener is never removed, so it recomputes on every layout pass of the tree and
        // always uses the latest l1Voltage. The height is the unfilled share: a 300 px layout at
        // 143 against a 286 range gives 300 × (1 − 0.5) = 150 px.
        ViewTreeObserver viewTreeObserver = l1Image.getViewTreeObserver();
        viewTreeObserver.addOnGlobalLayoutListener(
                new ViewTreeObserver.OnGlobalLayoutListener() {
                    @Override
                    public void onGlobalLayout() {
                        double backgroundImageHeightCurrent = l1Layout.getHeight();
                        double divHeight = (backgroundImageHeightCurrent) * (1 - l1Voltage / maxPhaseVoltage);
                        LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) l1Image.getLayoutParams();
                        layoutParams.height = (int) divHeight;
                        l1Image.setLayoutParams(layoutParams);
                    }
                }
        );
    }

    private void updateL2ImageHeight() {
        // Same scheme for the L2 phase bar, sizing l2Image from l2Layout.
        ViewTreeObserver viewTreeObserver = l2Image.getViewTreeObserver();
        viewTreeObserver.addOnGlobalLayoutListener(
                () -> {
                    double backgroundImageHeightCurrent = l2Layout.getHeight();
                    double divHeight = (backgroundImageHeightCurrent) * (1 - l2Voltage / maxPhaseVoltage);
                    LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) l2Image.getLayoutParams();
                    layoutParams.height = (int) divHeight;
                    l2Image.setLayoutParams(layoutParams);
                }
        );
    }

    private void updateL3ImageHeight() {
        ViewTreeObserver viewTreeObserver = l1Image.getViewTreeObserver();
        viewTreeObserver.addOnGlobalLayoutListener(
                () -> {
                    // Same scheme for the L3 phase bar, sizing l3Image from l3Layout.
                    double backgroundImageHeightCurrent = l3Layout.getHeight();
                    double divHeight = (backgroundImageHeightCurrent) * (1 - l3Voltage / maxPhaseVoltage);
                    LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) l3Image.getLayoutParams();
                    layoutParams.height = (int) divHeight;
                    l3Image.setLayoutParams(layoutParams);
                }
        );
    }

    private void updateL12ImageWidth() {
        // Line-voltage bars shrink in width instead of height: a 400 px layout at 247 against a
        // 494 range gives 400 × (1 − 0.5) = 200 px.
        ViewTreeObserver viewTreeObserver = l12Image.getViewTreeObserver();
        viewTreeObserver.addOnGlobalLayoutListener(
                () -> {
                    double backgroundWidth = l12Layout.getWidth();
                    double divWidthValue = (backgroundWidth) * (1 - l12Voltage / maxLineVoltage);
                    RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) l12Image.getLayoutParams();
                    layoutParams.width = (int) divWidthValue;
                    l12Image.setLayoutParams(layoutParams);
                }
        );
    }

    private void updateL23ImageWidth() {
        // Same width scheme for the L2-L3 bar.
        ViewTreeObserver viewTreeObserver = l23Image.getViewTreeObserver();
        viewTreeObserver.addOnGlobalLayoutListener(
                () -> {
                    double backgroundWidth = l23Layout.getWidth();
                    double divWidthValue = (backgroundWidth) * (1 - l23Voltage / maxLineVoltage);
                    RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) l23Image.getLayoutParams();
                    layoutParams.width = (int) divWidthValue;
                    l23Image.setLayoutParams(layoutParams);
                }
        );
    }

    private void updateL13ImageWidth() {
        // Same width scheme for the L1-L3 bar.
        ViewTreeObserver viewTreeObserver = l13Image.getViewTreeObserver();
        viewTreeObserver.addOnGlobalLayoutListener(
                () -> {
                    double backgroundWidth = l13Layout.getWidth();
                    double divWidthValue = (backgroundWidth) * (1 - l13Voltage / maxLineVoltage);
                    RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) l13Image.getLayoutParams();
                    layoutParams.width = (int) divWidthValue;
                    l13Image.setLayoutParams(layoutParams);
                }
        );
    }

    /**
     * gensetData must be non-null, which onResult checks. Each present value must parse as a
     * number, since Float.valueOf and Double.parseDouble throw NumberFormatException and nothing
     * here catches it.
     */
    private void updateMainsValues(GeneratorData gensetData) {

        RunningData runningData = gensetData.getNowData();
        // Each reading stores its float for the bar and shows the value after adding 0.5 and
        // truncating, so 229.6 becomes 230 and 229.4 becomes 229. When the reading is missing, the
        // bar value goes to 0 and the text to "0", while the unit label keeps its last text.
        if (runningData != null&& runningData.getR_003() != null
                && MiscUtils.isValidString(runningData.getR_003().getValue())) {
            l1Voltage = Float.valueOf(runningData.getR_003().getValue());
            l1ValueText.setText(((int) (Double.parseDouble(runningData.getR_003().getValue()) + 0.5)) + "");
            leftUnitText.setText(runningData.getR_003().getUnit());
        } else {
            l1Voltage = 0;
            l1ValueText.setText("0");
        }
        if (runningData != null&&runningData.getR_004() != null
                && MiscUtils.isValidString(runningData.getR_004().getValue())) {
            l2Voltage = Float.valueOf(runningData.getR_004().getValue());
            l2ValueText.setText(((int) (Double.parseDouble(runningData.getR_004().getValue()) + 0.5)) + "");
            centerUnitText.setText(runningData.getR_004().getUnit());
        } else {
            l2Voltage = 0;
            l2ValueText.setText("0");
        }
        if (runningData != null && runningData.getR_005() != null
                && MiscUtils.isValidString(runningData.getR_005().getValue())) {
            l3Voltage = Float.valueOf(runningData.getR_005().getValue());
            l3ValueText.setText(((int) (Double.parseDouble(runningData.getR_005().getValue()) + 0.5)) + "");
            rightUnitText.setText(runningData.getR_005().getUnit());
        } else {
            l3Voltage = 0;
            l3ValueText.setText("0");
        }
        // Line voltages follow the same steps, with their units in the lower unit labels.
        if (runningData != null&&runningData.getR_000() != null
                && MiscUtils.isValidString(runningData.getR_000().getValue())) {
            l12Voltage = Float.valueOf(runningData.getR_000().getValue());
            l12ValueText.setText(((int) (Double.parseDouble(runningData.getR_000().getValue()) + 0.5)) + "");
            belowUnit1Text.setText(runningData.getR_000().getUnit());
        } else {
            l12Voltage = 0;
            l12ValueText.setText("0");
        }
        if (runningData != null&&runningData.getR_001() != null
                && MiscUtils.isValidString(runningData.getR_001().getValue())) {
            l23Voltage = Float.valueOf(runningData.getR_001().getValue());
            l23ValueText.setText(((int) (Double.parseDouble(runningData.getR_001().getValue()) + 0.5)) + "");
            belowUnit2Text.setText(runningData.getR_001().getUnit());
        } else {
            l23Voltage = 0;
            l23ValueText.setText("0");
        }
        if (runningData != null&&runningData.getR_002() != null
                && MiscUtils.isValidString(runningData.getR_002().getValue())) {
            l13Voltage = Float.valueOf(runningData.getR_002().getValue());
            l13ValueText.setText(((int) (0.5 + Double.parseDouble(runningData.getR_002().getValue()))) + "");
            belowUnit3Text.setText(runningData.getR_002().getUnit());
        } else {
            l13Voltage = 0;
            l13ValueText.setText("0");
        }
        if (runningData != null&&runningData.getR_009() != null&&MiscUtils.isValidString(runningData.getR_009().getValue())) {
            // Frequency is shown through Float's string form, so "50" reads 50.0; it has no bar.
            frequencyText.setText(Float.valueOf(runningData.getR_009().getValue())+"");
            belowUnit4Text.setText(runningData.getR_009().getUnit());
        } else {
            frequencyText.setText("0.0");
        }

    }

    @Override
    public void onResult(GeneratorData gensetData) {
        LogUtils.infoWithTag(logTag,logTag+"刷新界面");
        // l12ValueText is null until bindViews has run, so results that arrive before onCreateView
        // are dropped.
        if (gensetData != null && l12ValueText!=null) {
            if (!userVisible) {
                return;
            }

            // Runs only on the first visible result that finds genset info after the views are created. The ranges and bar
            // listeners are set once; later results only update the values the listeners read.
            if (getActivity() instanceof GensetInfoHolder
                    && ((GensetInfoHolder) getActivity()).getGensetInfo() != null
                    && gensetInfo == null) {

                gensetInfo = ((GensetInfoHolder) getActivity()).getGensetInfo();

                //更新ratedPhaseVoltage
                if (gensetInfo.getRatedPhaseVoltage() != 0) {
                    // Full scale is 130 % of the rating; a zero rating keeps the default.
                    maxPhaseVoltage = (float) (gensetInfo.getRatedPhaseVoltage() * 1.3);
                }
                //更新ratedLineVoltage
                if (gensetInfo.getRatedLineVoltage() != 0) {
                    maxLineVoltage = (float) (gensetInfo.getRatedLineVoltage() * 1.3);
                }
                // Registering here, once per set of views, keeps a single listener per bar; the
                // values they read are refreshed by updateMainsValues below on each result.
                updateL1ImageHeight();
                updateL2ImageHeight();
                updateL3ImageHeight();
                updateL12ImageWidth();
                updateL23ImageWidth();
                updateL13ImageWidth();
            }
            // Runs on every visible result, whether or not the ranges were just set.
            updateMainsValues(gensetData);
        }
    }
}
