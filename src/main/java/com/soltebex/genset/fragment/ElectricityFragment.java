/*
 * Shows generator readings as bars and text: three phase-to-neutral values as vertical bars, three
 * line-to-line values as horizontal bars, and a frequency value. Readings reach onResult in one of
 * two ways: through the Callback interface, or pulled from a GensetDataHolder activity when the
 * activity is created or the visibility hint changes. onResult stores them in six float fields and
 * writes them to text views. Global-layout listeners registered in onCreateView read those fields
 * and the rated scales on each layout pass to size each bar image. The scales and the single-phase
 * layout come once from a GensetInfoHolder activity, and nothing is shown until the view is bound
 * and the fragment is marked visible.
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

public class ElectricityFragment extends Fragment implements Callback<GeneratorData> {

    Context context;
    GensetInfo gensetInfo;
    /**
     * 负载页面所有的柱形图
     */
    public LinearLayout linL1N;
    public ImageView imgL1N;
    public LinearLayout linL2N;
    public ImageView imgL2N;
    public TextView textL2N;
    public TextView textL1N;
    public LinearLayout linL3N;
    public ImageView imgL3N;
    public TextView textL3N;
    public RelativeLayout relL1L2;
    public ImageView imgL1L2;
    public TextView textL1L2;
    public RelativeLayout relL2L3;
    public ImageView imgL2L3;
    public TextView textL2L3;
    public RelativeLayout relL1L3;
    public ImageView imgL1L3;
    public TextView textL1L3;
    public TextView textL1NLabel;

    /**
     * LinearLayout标题
     */
    public LinearLayout lloutL2N;
    public LinearLayout lloutL1N;
    public LinearLayout lloutL3N;
    public LinearLayout lloutL1L2;
    public LinearLayout lloutL2L3;
    public LinearLayout lloutL1L3;


    public TextView frequencyText;
    private TextView belowUnit1, belowUnit2, belowUnit3, belowUnit4;
    private TextView leftUnit, centerUnit, rightUnit;
    View rootView;
    private String TAG = "ElectricityFragment";

    /**
     * Default full-scale values for the phase and line bars. loadGensetInfo replaces each one with
     * the genset's rating times 1.3 when that rating is nonzero.
     */
    float ratedPhaseVoltage = 286;
    float ratedLineVoltage = 494;

    /**
     * Latest readings, written by updateValues and read by the layout listeners; each is 0 when
     * its reading is missing. left, center and right feed the three phase bars; below1, below2 and
     * below3 feed the L1-L2, L2-L3 and L1-L3 bars.
     */
    float leftValue = 0;
    float centerValue = 0;
    float rightValue = 0;
    float below1Value = 0;
    float below2Value = 0;
    float below3Value = 0;

    /**
     * Set only by setUserVisibleHint; while it is false, onResult drops every reading.
     */
    private boolean visibleToUser=false;

    private Runinifobean runInfo;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // bindViews must run before the listeners are registered, because they dereference the
        // bound views.
        rootView = inflater.inflate(R.layout.fragment_load, container, false);
        bindViews();
        // gensetInfo outlives view recreation, so a single-phase genset loaded earlier gets its
        // reduced labels again on the new view.
        if (gensetInfo != null && gensetInfo.getVoltageType() == 1) {
            showPhaseNeutralLabel();
        }
        // The listeners stay registered for the view's life and resize the bars on every layout
        // pass, so later values reach the bars without calling these methods again.
        adjustBarHeightL1N();
        adjustBarHeightL2N();
        adjustBarHeightL3N();
        adjustBarWidthL1L2();
        adjustBarWidthL2L3();
        adjustBarWidthL1L3();

        return rootView;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Pulls the activity's current data once the activity exists; onResult still ignores it
        // until the visibility hint is true.
        loadGensetData();
    }

    private void loadGensetData() {
        // A detached fragment has no activity to ask for data.
        if(getActivity()==null){
            return;
        }

        if (getActivity() instanceof GensetDataHolder) {
            onResult(((GensetDataHolder) getActivity()).getGensetData());
        }
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // The flag is stored before loading so onResult sees the new state. Becoming visible
        // triggers an immediate refresh; becoming hidden turns the call into a no-op inside
        // onResult.
        visibleToUser = isVisibleToUser;
        loadGensetData();
    }

    private void bindViews() {
        textL1N = rootView.findViewById(R.id.tv_L1_N);
        linL1N = rootView.findViewById(R.id.lin_L1_N);
        imgL1N = rootView.findViewById(R.id.img_L1_N);
        textL1NLabel = rootView.findViewById(R.id.tv_text_L1_N);

        textL2N = rootView.findViewById(R.id.tv_L2_N);
        linL2N = rootView.findViewById(R.id.lin_L2_N);
        imgL2N = rootView.findViewById(R.id.img_L2_N);

        textL3N = rootView.findViewById(R.id.tv_L3_N);
        linL3N = rootView.findViewById(R.id.lin_L3_N);
        imgL3N = rootView.findViewById(R.id.img_L3_N);

        textL1L2 = rootView.findViewById(R.id.tv_L1_L2);
        relL1L2 = rootView.findViewById(R.id.rl_L1_L2);
        imgL1L2 = rootView.findViewById(R.id.img_L1_L2);

        textL2L3 = rootView.findViewById(R.id.tv_L2_L3);
        relL2L3 = rootView.findViewById(R.id.rl_L2_L3);
        imgL2L3 = rootView.findViewById(R.id.img_L2_L3);

        textL1L3 = rootView.findViewById(R.id.tv_L1_L3);
        relL1L3 = rootView.findViewById(R.id.rl_L1_L3);
        imgL1L3 = rootView.findViewById(R.id.img_L1_L3);

        frequencyText = rootView.findViewById(R.id.tv_frequencys);

        lloutL2N = rootView.findViewById(R.id.llout_L2_N);
        lloutL3N = rootView.findViewById(R.id.llout_L3_N);
        lloutL1L2 = rootView.findViewById(R.id.llout_L1_L2);
        lloutL1L3 = rootView.findViewById(R.id.llout_L1_L3);
        lloutL2L3 = rootView.findViewById(R.id.llout_L2_L3);
        lloutL1N = rootView.findViewById(R.id.llout_L1_N);
        //单位
        belowUnit1 = rootView.findViewById(R.id.tv_below_1_unit);
        belowUnit2 = rootView.findViewById(R.id.tv_below_2_unit);
        belowUnit3 = rootView.findViewById(R.id.tv_below_3_unit);
        belowUnit4 = rootView.findViewById(R.id.tv_below_4_unit);
        leftUnit = rootView.findViewById(R.id.tv_left_unit);
        centerUnit = rootView.findViewById(R.id.tv_center_unit);
        rightUnit = rootView.findViewById(R.id.tv_right_unit);

    }

    /**
     * The image fills the part of the bar not reached by the reading: height = container height ×
     * (1 − value / scale). Example: container 400 px, leftValue 143, scale 286 gives 400 × 0.5 =
     * 200 px.
     */
    private void adjustBarHeightL1N() {
        imgL1N.getViewTreeObserver().addOnGlobalLayoutListener(
                () -> {
                    double height = linL1N.getHeight();
                    LinearLayout.LayoutParams lps = (LinearLayout.LayoutParams) imgL1N.getLayoutParams();
                    lps.height = (int) (height * (1 - leftValue / ratedPhaseVoltage));
                    imgL1N.setLayoutParams(lps);
                }
        );
    }

    private void adjustBarHeightL2N() {
        imgL2N.getViewTreeObserver().addOnGlobalLayoutListener(
                () -> {
                    double height = linL2N.getHeight();
                    LinearLayout.LayoutParams lps = (LinearLayout.LayoutParams) imgL2N.getLayoutParams();
                    lps.height = (int) (height * (1 - centerValue / ratedPhaseVoltage));
                    imgL2N.setLayoutParams(lps);
                }
        );
    }

    private void adjustBarHeightL3N() {
        imgL1N.getViewTreeObserver().addOnGlobalLayoutListener(
                () -> {
                    double height = linL3N.getHeight();
                    LinearLayout.LayoutParams lps = (LinearLayout.LayoutParams) imgL3N.getLayoutParams();
                    lps.height = (int) (height * (1 - rightValue / ratedPhaseVoltage));
                    imgL3N.setLayoutParams(lps);
                }
        );
    }

    /**
     * Same rule horizontally against the line scale. Example: container 300 px wide, below1Value
     * 247, scale 494 gives 300 × 0.5 = 150 px.
     */
    private void adjustBarWidthL1L2() {
        imgL1L2.getViewTreeObserver().addOnGlobalLayoutListener(
                () -> {
                    double width = relL1L2.getWidth();
                    RelativeLayout.LayoutParams lps = (RelativeLayout.LayoutParams) imgL1L2.getLayoutParams();
                    lps.width = (int) (width * (1 - below1Value / ratedLineVoltage));
                    imgL1L2.setLayoutParams(lps);
                }
        );
    }

    /**
     * Uses below3Value, the L1-L3 reading; the L2-L3 bar below uses below2Value.
     */
    private void adjustBarWidthL1L3() {
        imgL1L3.getViewTreeObserver().addOnGlobalLayoutListener(
                () -> {
                    double width = relL1L3.getWidth();
                    RelativeLayout.LayoutParams lps = (RelativeLayout.LayoutParams) imgL1L3.getLayoutParams();
                    lps.width = (int) (width * (1 - below3Value / ratedLineVoltage));
                    imgL1L3.setLayoutParams(lps);
                }
        );
    }

    private void adjustBarWidthL2L3() {
        imgL2L3.getViewTreeObserver().addOnGlobalLayoutListener(
                () -> {
                    double width = relL2L3.getWidth();
                    RelativeLayout.LayoutParams lps = (RelativeLayout.LayoutParams) imgL2L3.getLayoutParams();
                    lps.width = (int) (width * (1 - below2Value / ratedLineVoltage));
                    imgL2L3.setLayoutParams(lps);
                }
        );
    }

    private void updateValues(GeneratorData data) {
        LogUtils.infoWithTag(TAG, TAG + "赋值操作");
        // Each reading follows one pattern. If the entry and its value pass the checks, store the
        // float for the bars, show the value rounded to an integer and copy its unit. Otherwise
        // store 0 and show "0", leaving the previous unit text in place.
        RunningData d = data.getNowData();

        if (d != null && d.getR_013() != null && MiscUtils.isValidString(d.getR_013().getValue())) {
            leftValue = Float.valueOf(d.getR_013().getValue());
            // Adding 0.5 then casting rounds to the nearest integer for positive values: "220.6"
            // gives 221.1, shown as 221. A value that passes isValidString but is not numeric
            // makes Float.valueOf throw NumberFormatException.
            textL1N.setText((int) (Double.parseDouble(d.getR_013().getValue()) + 0.5) + "");
            leftUnit.setText(d.getR_013().getUnit());
        } else {
            leftValue = 0;
            textL1N.setText("0");
        }

        if (d != null && d.getR_014() != null && MiscUtils.isValidString(d.getR_014().getValue())) {
            centerValue = Float.valueOf(d.getR_014().getValue());
            textL2N.setText((int) (Double.parseDouble(d.getR_014().getValue()) + 0.5) + "");
            centerUnit.setText(d.getR_014().getUnit());
        } else {
            centerValue = 0;
            textL2N.setText("0");
        }

        if (d != null && d.getR_015() != null && MiscUtils.isValidString(d.getR_015().getValue())) {
            rightValue = Float.valueOf(d.getR_015().getValue());
            textL3N.setText((int) (Double.parseDouble(d.getR_015().getValue()) + 0.5) + "");
            rightUnit.setText(d.getR_015().getUnit());
        } else {
            rightValue = 0;
            textL3N.setText("0");
        }

        if (d != null && d.getR_010() != null && MiscUtils.isValidString(d.getR_010().getValue())) {
            below1Value = Float.valueOf(d.getR_010().getValue());
            textL1L2.setText((int) (Double.parseDouble(d.getR_010().getValue()) + 0.5) + "");
            belowUnit1.setText(d.getR_010().getUnit());
        } else {
            below1Value = 0;
            textL1L2.setText("0");
        }

        if (d != null && d.getR_011() != null && MiscUtils.isValidString(d.getR_011().getValue())) {
            below2Value = Float.valueOf(d.getR_011().getValue());
            textL2L3.setText((int) (Double.parseDouble(d.getR_011().getValue()) + 0.5) + "");
            belowUnit2.setText(d.getR_011().getUnit());
        } else {
            below2Value = 0;
            textL2L3.setText("0");
        }

        if (d != null && d.getR_012() != null && MiscUtils.isValidString(d.getR_012().getValue())) {
            below3Value = Float.valueOf(d.getR_012().getValue());
            textL1L3.setText((int) (Double.parseDouble(d.getR_012().getValue()) + 0.5) + "");
            belowUnit3.setText(d.getR_012().getUnit());
        } else {
            below3Value = 0;
            textL1L3.setText("0");
        }

        if (d != null && d.getR_019() != null && MiscUtils.isValidString(d.getR_019().getValue())) {
            // Frequency is shown unrounded, as the float's string form, so "50" becomes "50.0";
            // the fallback text uses the same form.
            frequencyText.setText(Float.valueOf(d.getR_019().getValue()) + "");
            belowUnit4.setText(d.getR_019().getUnit());
        } else {
            frequencyText.setText("0.0");
        }


    }

    @Override
    public void onResult(GeneratorData data) {
        // textL1N stays null until bindViews has run, so readings that arrive before onCreateView
        // are dropped instead of touching unbound views.
        if (data == null || textL1N == null){
            return;
        }

        if (!visibleToUser){
            return;
        }
        // Info must load first so a newly learned scale and single-phase layout are in place
        // before values are written.
        loadGensetInfo();
        updateValues(data);
    }

    private void loadGensetInfo() {
        if(getActivity() instanceof GensetInfoHolder){
            // Loaded only once: after gensetInfo is set, later changes to the activity's info are
            // not picked up.
            if(((GensetInfoHolder)getActivity()).getGensetInfo() != null && gensetInfo == null) {
                gensetInfo = ((GensetInfoHolder) getActivity()).getGensetInfo();
                // A zero rating keeps the current scale, so the bar listeners never divide by a
                // zero scale from this path.
                if(gensetInfo.getRatedPhaseVoltage() != 0) {
                    // Example: a rated phase voltage of 230 gives a scale of 299.
                    ratedPhaseVoltage = (float) (gensetInfo.getRatedPhaseVoltage() * 1.3);
                }
                if(gensetInfo.getRatedLineVoltage() != 0 ) {
                    ratedLineVoltage = (float) (gensetInfo.getRatedLineVoltage() * 1.3);
                }
                if (gensetInfo.getVoltageType() == 1) {
                    showPhaseNeutralLabel();
                }
            }
        }
    }

    private void showPhaseNeutralLabel() {
        // The margin change is made on the existing params object, so it takes effect at the next
        // layout of lloutL1N.
        LinearLayout.LayoutParams lps = (LinearLayout.LayoutParams) lloutL1N.getLayoutParams();
        lps.setMargins(0, 0, 0, 0);

        // Only the L1-N block stays visible, and it is relabelled L-N.
        lloutL2N.setVisibility(View.GONE);
        lloutL3N.setVisibility(View.GONE);
        lloutL1L2.setVisibility(View.GONE);
        lloutL1L3.setVisibility(View.GONE);
        lloutL2L3.setVisibility(View.GONE);

        textL1NLabel.setText("L-N");
    }

}
