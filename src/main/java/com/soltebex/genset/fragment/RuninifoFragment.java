/*
 * Shows a generator set's live readings and lets the user turn four alerts on or off: ADC voltage
 * push, the no-generation reminder, fuel anti-theft and an electronic fence. Views are looked up
 * once in bindViews during onCreateView, so every update and bind method assumes that step has
 * run. Samples reach onResult, either from the host activity through GensetDataHolder in
 * loadGensetData or from any other caller of the Callback. onResult stores the sample in nowData,
 * and a series of update methods then formats each register value into its TextView. Each alert
 * opens a confirmation dialog and submits through GensetInfoRepository. On success it re-fetches
 * the status so the control matches the server; on failure it resets the control from a cached
 * status field.
 */
package com.soltebex.genset.fragment;

import com.google.devtools.build.android.desugar.runtime.ThrowableExtension;
import a8.soltebex.com.precommon.callback.Callback;
import a8.soltebex.com.precommon.util.DateUtils;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.widget.NestedScrollView;
import android.support.v7.app.AlertDialog;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Switch;
import android.widget.TextView;
import android.widget.Toast;

import com.baidu.mapapi.model.LatLng;
import com.baidu.mapapi.search.core.PoiInfo;
import com.google.gson.Gson;
import com.soltebex.A8.dherss.R;
import com.soltebex.BuildFlavor;
import com.soltebex.common.activity.base.AutoLoginAppCompatAty;
import com.soltebex.common.api.AppState;
import com.soltebex.common.bean.UserInfo;
import com.soltebex.common.utils.AppInfoUtils;
import com.soltebex.common.utils.CoordinateTransform;
import com.soltebex.common.utils.DecimalFormatUtils;
import com.soltebex.common.utils.LogUtils;
import com.soltebex.common.utils.MiscUtils;
import com.soltebex.genset.activity.BaiduLocationActivity;
import com.soltebex.genset.api.GeneratorsetNet;
import com.soltebex.genset.api.GensetInfoRepository;
import com.soltebex.genset.bean.AdcStatusParamsBean;
import com.soltebex.genset.bean.FromLastGenerationStatusBean;
import com.soltebex.genset.bean.GeneratorData;
import com.soltebex.genset.bean.GeneratorDetail;
import com.soltebex.genset.bean.Generatorset;
import com.soltebex.genset.bean.GensetDataHolder;
import com.soltebex.genset.bean.GensetInfo;
import com.soltebex.genset.bean.GensetInfoHolder;
import com.soltebex.genset.bean.GensetOtherSettingBean;
import com.soltebex.genset.bean.MenuButtonControl;
import com.soltebex.genset.bean.Runinifobaseinfo;
import com.soltebex.genset.bean.Runinifobean;
import com.soltebex.genset.bean.RunningData;
import com.soltebex.oa.util.MediaUtils;

import java.util.HashMap;
import java.util.Map;

/**
 * 运行信息界面
 */
public class RuninifoFragment extends Fragment implements Callback<GeneratorData> {

    /**
     * Log tag passed to every LogUtils call in this class.
     */
    private static final String TAG = "RuninifoFragment";
    static Boolean initialized = false;

    BaseInfoFragment baseInfoFragment;
    /**
     * Latest sample, taken from GeneratorData.getNowData() in onResult. Every update method reads
     * it. Most of them return early, or clear their view, when it is null.
     */
    RunningData nowData;
    GeneratorDetail generatorDetail;


    /**
     * Argument key under which the creator must put a Serializable Generatorset. initData reads it
     * with no null check, so the fragment must be created with this argument set.
     */
    public static String ARG_GENSET = "RuninifoFragment.genset";
    public static final int REQUEST_CODE = 0x1488;
    /**
     * Passed to GeneratorsetNet.fetchGeneratorData as the reply target. handleMessage returns true
     * for every message, so each one counts as handled whatever its what value.
     */
    Handler handler=new Handler(new Handler.Callback() {
        @Override
        public boolean handleMessage(Message message) {
            switch (message.what){
                case 65553:
                    GeneratorData  generatorData=   (GeneratorData)message.obj;
                    break;
                default:
                    break;
            }
            return true;
        }
    });
    Context  context;
    /**
     * Inflated layout. bindViews looks up every view from it, so it must be assigned before
     * initData runs.
     */
    View rootView;
    private NestedScrollView scrollView;


    //常规信息
    private TextView voltageL1NView;//线电压-L1-N 工频
    private TextView voltageL2NView;//线电压-L2-N 工频
    private TextView voltageL3NView;//线电压-L3-N 工频
    private TextView voltageL1L2View;//线电压-L1-L2 工频
    private TextView voltageL1L3View;//线电压-L1-L3 工频
    private TextView voltageL2L3View;//线电压-L2-L3 工频
    private TextView frequencyView;//频率 工频
    private TextView currentL1View;//电流L1 工频
    private TextView currentL2View;//电流L2 工频
    private TextView currentL3View;//电流L3 工频
    private TextView wattsView;//功率 工频
    private TextView powerFactorView;//功率因数 工频

    private TextView activePowerView;
    private TextView activePowerAddUpView;
    private TextView reactivePowerAddUpView;
    private TextView apparentPowerAddUpView;
    private TextView reactivePowerView;//无功功率 工频
    private TextView apparentPowerView;//视在功率 工频
    /**
     * Section containers. bindViews sets their visibility from controllerType before any data
     * arrives, and bindRuninfo can set it again from the module type.
     */
    private LinearLayout loadLayout;
    private LinearLayout ecuLayout;
    private TextView generatorNameView, utilityNameView;
    private LinearLayout generatorLayout, utilityLayout, engineLayout;

    private TextView mainsVoltageL1NView;//线电压-L1-N 市电
    private TextView mainsVoltageL2NView;//线电压-L2-N 市电
    private TextView mainsVoltageL3NView;//线电压-L3-N 市电
    private TextView mainsVoltageL1L2View_;//线电压-L1-L2 市电
    private TextView mainsVoltageL1L3View_;//线电压-L1-L3 市电
    private TextView mainsVoltageL2L3View_;//线电压-L2-L3 市电
    private TextView mainsFrequencyView_;//频率 市电

    private LinearLayout mainsVoltageL1NLayout;
    private LinearLayout mainsVoltageL2NLayout;
    private LinearLayout mainsVoltageL3NLayout;
    private LinearLayout mainsVoltageL1L2Layout;
    private LinearLayout mainsVoltageL1L3Layout;
    private LinearLayout mainsVoltageL2L3Layout;
    private LinearLayout mainsFrequencyLayout;

    private LinearLayout voltageL1NLayout;
    private LinearLayout voltageL2NLayout;
    private LinearLayout voltageL3NLayout;
    private LinearLayout voltageL1L2Layout;
    private LinearLayout voltageL1L3Layout;
    private LinearLayout voltageL2L3Layout;
    private LinearLayout frequencyLayout;

    private LinearLayout currentL1Layout;
    private LinearLayout currentL2Layout;
    private LinearLayout currentL3Layout;
    private LinearLayout wattsLayout;
    private LinearLayout powerFactorLayout;

    //可编程参数
    private LinearLayout sensor1Layout;
    private LinearLayout sensor2Layout;
    private LinearLayout sensor3Layout;
    /**
     * Rows for sensors 4 and 5 are shown by bindRuninfo only when the base info flags ask for
     * them. Nothing in this class hides them again.
     */
    private LinearLayout sensor4Layout;
    private LinearLayout sensor5Layout;

    private LinearLayout coolantTemperatureLayout;
    private LinearLayout waterLevelLayout;
    private LinearLayout oilPressureLayout;
    private LinearLayout batteryVoltageLayout;
    private LinearLayout engineSpeedLayout;
    private LinearLayout engineRunTimeLayout;

    private TextView programmableSensor1NameView;//可编程传感器1 名字
    private TextView programmableSensor2NameView;//可编程传感器2 名字
    private TextView programmableSensor3NameView;//可编程传感器3 名字
    private TextView programmableSensor4NameView;//可编程传感器4 名字
    private TextView programmableSensor5NameView;//可编程传感器5 名字

    private TextView sensor1ValueView;//可编程传感器1
    private TextView sensor2ValueView;//可编程传感器2
    private TextView sensor3ValueView;//可编程传感器3
    private TextView sensor4ValueView;//可编程传感器4
    private TextView sensor5ValueView;//可编程传感器5

    private TextView programmableSensor1UnitView;//可编程传感器1单位
    private TextView programmableSensor2UnitView;//可编程传感器2单位
    private TextView programmableSensor3UnitView;//可编程传感器3单位
    private TextView programmableSensor4UnitView;//可编程传感器4单位
    private TextView programmableSensor5UnitView;//可编程传感器5单位


    private TextView coolantTemperatureView;//冷却液温度
    private TextView oilTemperatureView;//油温 工频
    private TextView waterLevelView;//水位
    private TextView tvDView;//D
    private TextView oilPressureView;//机油压力
    /**
     * Show the same R_051 reading as oilPressureView, converted to bar and psi in
     * updateOilPressureText.
     */
    private TextView oilPressureBarView, oilPressurePsiView;
    private TextView batteryVoltageView;//电池电压
    private TextView engineSpeedView;//发动机转速
    private TextView engineRunTimeView;//引擎运行时间

    //发动机运行时间adc
    private LinearLayout engineRunTimeAdcLayout;
    private TextView engineRunTimeAdcView;//引擎运行时间adc电压
    private TextView engineRunTimeAdcTitleView;//引擎运行时间adc电压
    /**
     * The click listener opens showAdcDialog. The bind and failure paths set its checked state
     * back from adcStatus.
     */
    private Switch adcSwitch;


    //距上次未发电
    private LinearLayout fromLastGenerationLayout;
    private TextView fromLastGenerationView;//持续未发电时长
    private TextView fromLastGenerationTitleView;//持续未发电时长
    private Switch fromLastGenerationSwitch;

    private LinearLayout fenceRangeLayout;//是否圈定安全围栏
    private TextView fenceRangeTitleView;
    private TextView fenceRangeValueView;
    /**
     * An image button whose selected state stands for whether the fence is on. bindFence sets that
     * state and showFenceRangeDialog reads it.
     */
    private ImageView fenceRangeButton;

    private LinearLayout oilSecurityLayout;//是否开启燃油防盗推送
    private TextView oilSecurityTitleView;
    private TextView oilSecurityValueView;
    /**
     * Reset from oilSecurityOpen when the dialog is cancelled or a submission fails.
     */
    private Switch oilSecuritySwitch;

    private TextView openTimesView;
    private TextView ecuWaterLevelView;
    private TextView ecuOilTemperatureView;
    private TextView ecuWaterPressureView;
    private TextView ecuOilPressureView;
    private TextView ecuInletPortTemperatureView;
    private TextView ecuExhaustPortTemperatureView;
    private TextView ecuTurbinePressureView;
    private TextView ecuFuelTemperatureView;
    private TextView ecuOilUseUpView;
    private TextView ecuTotalOilUseUpView;


    private Generatorset generatorset;
    private int gensetId;
    private RelativeLayout noDataLayout;

    /**
     * Copied from the Generatorset in initData. bindViews uses it to choose which sections and
     * titles to show before any data arrives.
     */
    private int controllerType;

    private TextView intervalView;
    private TextView lastStartTimeView;
    private TextView lastEndTimeView;
    private TextView l1NNameView;
    private TextView lastGenerationTimeView;

    private int refreshDelay = 5000;

    /**
     * Shared by the ADC dialog and the no-generation dialog. Each show replaces the reference, and
     * the button lambdas dismiss whatever dialog it holds at click time.
     */
    private AlertDialog dialog;
    /**
     * Limits last read by bindAdcStatus. They prefill the ADC dialog and appear in the ADC row
     * title.
     */
    private double adcMaxValue;
    private double adcMinValue;
    private int fromLastGenerationTime;
    /**
     * -1 means no status has been read yet. The reset expressions adcStatus==1 and
     * fromLastGenerationStatus==1 then give false, so a cancel before any fetch leaves the switch
     * off.
     */
    private int adcStatus = -1;
    private int fromLastGenerationStatus = -1;

    //燃油防盗
    private AlertDialog oilSecurityDialog;
    private AlertDialog oilWarningDialog;
    /**
     * Shown in the value view and prefilled in the dialog until the server returns a fuel setting.
     * The default 5 prints as "5.0".
     */
    private double oilSecurityPercent = 5;
    /**
     * Server-side on/off state. The switch is reset from it on cancel and on every failed
     * submission.
     */
    private boolean oilSecurityOpen = false;

    //电子围栏
    private AlertDialog fenceDialog;
    /**
     * The default equals the smallest range the fence dialog accepts, since values below 300 are
     * rejected there.
     */
    private double fenceRange = 300d;
    /**
     * 0 means unknown, and the fence dialog refuses to enable unless both are above 0. They hold
     * WGS-84 values, filled from gensetInfo when the dialog opens or from the map pick in
     * onActivityResult.
     */
    private double latitude = 0;
    private double longitude = 0;
    private String installationSite ;
    private GensetInfo gensetInfo;
    /**
     * Set in setUserVisibleHint. onResult skips view updates while it is false, and the scroll
     * listener ignores events.
     */
    private boolean isUserVisible = false;
    /**
     * Parsed response kept by bindRuninfo, which also publishes it to AppState.
     */
    private Runinifobean runinifobean;
    /**
     * Set in onResume and cleared in onPause, so scroll events while paused do not touch the host
     * menu.
     */
    private boolean isResumed = false;


    public RuninifoFragment() {
        // Required empty public constructor
    }

    /**
     * Runs initData, which binds the views and listeners, before initScrollListener. The listener
     * needs scrollView, which bindViews assigns.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.fragment_runinifo, container, false);
        initData();//初始化数据
        initScrollListener();
        return rootView;
    }

    /**
     * Runs after onCreateView has bound the views, so the rows that loadGensetData shows or hides
     * already exist.
     */
    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        loadGensetData();

    }

    /**
     * Reads the cached sample and genset info from the host activity, if it implements the holder
     * interfaces. It then starts the ADC status fetch, which chains into the no-generation status
     * fetch. On the flavor flag it shows the fuel and fence rows and fetches their settings;
     * otherwise it hides both rows. It runs from onActivityCreated and again each time the page
     * becomes visible, so every visit fetches again.
     */
    private void loadGensetData() {
        // setUserVisibleHint can call this while no activity is attached, and both holder checks
        // and the fetches need one.
        if(getActivity() == null){
            return;
        }
        if( getActivity() instanceof GensetDataHolder){
            // Goes through onResult, so the cached sample is shown only if the page is already
            // visible. If not, it is still stored in nowData.
            onResult(((GensetDataHolder) getActivity()).getGensetData());
        }
        if(getActivity() instanceof GensetInfoHolder){
            gensetInfo = ((GensetInfoHolder) getActivity()).getGensetInfo();
            bindLastElectricity(gensetInfo);
        }
        // Passing false makes the ADC callback chain into fetchFromLastGenerationStatus instead of
        // hiding a progress indicator. None was shown for this load.
        fetchAdcStatus(false);//看看adc状态

        // Both settings rows and their server fetch exist only for this build flavor. Otherwise
        // the rows collapse and no request is made.
        if(BuildFlavor.isMonitorFpsSeasy){
            oilSecurityLayout.setVisibility(View.VISIBLE);
            fenceRangeLayout.setVisibility(View.VISIBLE);
            fetchOtherSettings();
        }else{
            oilSecurityLayout.setVisibility(View.GONE);
            fenceRangeLayout.setVisibility(View.GONE);
        }

    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        isUserVisible= isVisibleToUser;
        if(isVisibleToUser){
            loadGensetData();
        }
    }

    /**
     * Hides the host's menu when the content scrolls toward its end and shows it when scrolling
     * back. This applies only while the fragment is resumed and visible, and only if the activity
     * implements MenuButtonControl.
     */
    private void initScrollListener() {
        scrollView.setOnScrollChangeListener(new NestedScrollView.OnScrollChangeListener() {
            @Override
            public void onScrollChange(NestedScrollView nestedScrollView, int x, int y, int lastX, int lasty) {
                // Positive when the scroll position grew. For example, y 120 and lasty 100 give
                // 20, which hides the menu; -20 shows it; 0 does neither.
                int offsetY=  y-lasty;
                LogUtils.infoWithTag(TAG,"offsetY -- > "+offsetY);
                LogUtils.infoWithTag(TAG,"isResume -- > "+isResumed);
                if(isResumed){
                    if(!isUserVisible){
                        return;
                    }
                    FragmentActivity activity=  getActivity();
                    /**
                     * 处理菜单显示或者隐藏
                     */
                    if (offsetY > 0){
                        if(activity instanceof MenuButtonControl){
                            LogUtils.infoWithTag(TAG,"hide -- > "+offsetY);
                            ((MenuButtonControl)activity).hideMenu();
                        }
                    } else if (offsetY < 0){
                        if(activity instanceof MenuButtonControl){
                            LogUtils.infoWithTag(TAG,"show -- > "+offsetY);
                            ((MenuButtonControl)activity).showMenu();
                        }
                    }
                }

            }
        });
    }

    @Override
    public void onResume() {
        super.onResume();
        isResumed = true;
    }

    @Override
    public void onPause() {
        super.onPause();
        isResumed = false;
    }

    /**
     * Uses click listeners, not checked-change listeners. The switch has already flipped when the
     * dialog opens, and the setChecked calls in the bind and failure paths never reopen a dialog.
     */
    private void initListeners() {

        // isChecked here is the state after the user's tap, so true means the user is asking to
        // enable.
        adcSwitch.setOnClickListener(v -> {
            showAdcDialog(adcSwitch.isChecked());
        });

        fromLastGenerationSwitch.setOnClickListener(v -> {
            showFromLastGenerationDialog(fromLastGenerationSwitch.isChecked());
        });

        oilSecuritySwitch.setOnClickListener(v -> {
            //弹出燃油防盗提示框
            showOilSecurityDialog(oilSecuritySwitch.isChecked());
        });

        // A click does not change the selected state, so the dialog receives the current fence
        // state rather than the requested one.
        fenceRangeButton.setOnClickListener(v -> {
            //弹出电子围栏设置提示框
            showFenceRangeDialog(fenceRangeButton.isSelected());
        });

    }

    /**
     * Confirms an ADC push change. When enabling, the lower limit must be above 0 and the upper
     * above the lower. When disabling, both fields are hidden and their current text is sent
     * without checks. Cancel resets the switch, because the tap has already toggled it.
     */
    private void showAdcDialog(boolean isChecked) {
        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity(), R.style.Dialog);
        View view = getLayoutInflater().inflate(R.layout.alert_dialog_close_adc, null);
        builder.setView(view);
        TextView message = (TextView) view.findViewById(R.id.tv_message);
        LinearLayout content = (LinearLayout) view.findViewById(R.id.content);
        TextView title = (TextView) view.findViewById(android.support.v4.R.id.title);
        TextView cancel = (TextView) view.findViewById(R.id.tv_cancel);
        TextView confirm = (TextView) view.findViewById(R.id.tv_confirm);
        EditText et_adc_min = (EditText) view.findViewById(R.id.et_adc_min);
        EditText et_adc_max = (EditText) view.findViewById(R.id.et_adc_max);
        // Prefilled from the last server values through string concatenation. For example, 12
        // prints as "12.0"; before any fetch both show "0.0".
        et_adc_min.setText(""+adcMinValue);
        et_adc_max.setText(""+adcMaxValue);
        // The limit inputs live in content, so they are shown only when enabling.
        if (isChecked) {
            title.setText("确认开启ADC电压推送");
            content.setVisibility(View.VISIBLE);
        } else {
            title.setText("确认关闭ADC电压推送");
            content.setVisibility(View.GONE);
        }
        cancel.setOnClickListener(v -> {
            dialog.dismiss();
            // Resets the switch from the server state, because the tap that opened the dialog
            // already flipped it.
            adcSwitch.setChecked(adcStatus==1);
        });
        confirm.setOnClickListener(v -> {
            // Read in both cases. When disabling, these raw strings still go to submitAdc as
            // MinValue and MaxValue.
            String adcMin = et_adc_min.getText().toString().trim();
            String adcMax = et_adc_max.getText().toString().trim();
            if (isChecked) {
                // Only the lower limit is checked for emptiness. An empty upper limit fails to
                // parse, stays 0 and is caught by the max <= min check; for example, min 2 and max
                // empty gives 0 <= 2, which is rejected.
                if (TextUtils.isEmpty(adcMin)) {
                    Toast.makeText(getActivity(), "请填写ADC电压下限", Toast.LENGTH_SHORT).show();
                    return;
                }
                // Text that fails to parse falls back to 0, which the checks below then reject.
                double min = 0, max = 0;
                try {
                    min =  Double.parseDouble(adcMin);
                } catch (Exception e) {
                }
                try {
                    max =  Double.parseDouble(adcMax);
                } catch (Exception e) {
                }
                // For example, "-1" or "abc" gives min <= 0 and is rejected. Then "2" with "2" is
                // rejected because the upper limit must be strictly larger.
                if(min <=0){
                    Toast.makeText(getActivity(), "请填写正确的ADC电压下限(大于0)", Toast.LENGTH_SHORT).show();
                    return;
                }
                if(max <=min){
                    Toast.makeText(getActivity(), "请填写正确的ADC电压上限(大于下限)", Toast.LENGTH_SHORT).show();
                    return;
                }
            }
            // The dialog closes before submitting. submitAdc shows its own progress indicator,
            // which stays up until the re-fetch finishes.
            dialog.dismiss();
            // The trimmed text is sent, not the parsed doubles, so the server receives the numbers
            // exactly as typed.
            submitAdc(adcMin, adcMax, isChecked);//提交adc
        });

        dialog = builder.create();
        // Outside touches and the back key are blocked because the switch is reverted only by the
        // cancel button. Dismissing another way would leave it toggled.
        dialog.setCanceledOnTouchOutside(false);
        dialog.setCancelable(false);
        dialog.show();
    }


    /**
     * Confirms a change to the no-generation reminder. Enabling needs only a non-empty interval;
     * it is not parsed here and goes to the server as typed. Disabling hides the field and submits
     * its current text.
     */
    private void showFromLastGenerationDialog(boolean isChecked) {
        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity(), R.style.Dialog);
        View view = getLayoutInflater().inflate(R.layout.alert_dialog_close_from_last_generation, null);
        builder.setView(view);
        TextView message = (TextView) view.findViewById(R.id.tv_message);
        LinearLayout content = (LinearLayout) view.findViewById(R.id.content);
        TextView title = (TextView) view.findViewById(android.support.v4.R.id.title);
        TextView cancel = (TextView) view.findViewById(R.id.tv_cancel);
        TextView confirm = (TextView) view.findViewById(R.id.tv_confirm);
        EditText fromLastGeneration = (EditText) view.findViewById(R.id.et_from_last_generation);
        if (isChecked) {
            title.setText("确认开启未发电提醒推送");
            content.setVisibility(View.VISIBLE);
        } else {
            title.setText("确认关闭未发电提醒推送");
            content.setVisibility(View.GONE);
        }
        // Prefilled from the last fetched interval, which is 0 before any fetch succeeds.
        fromLastGeneration.setText(""+fromLastGenerationTime);
        cancel.setOnClickListener(v -> {
            dialog.dismiss();
            // Same reset as the ADC dialog: the switch returns to the last server state.
            fromLastGenerationSwitch.setChecked(fromLastGenerationStatus==1);
        });
        confirm.setOnClickListener(v -> {
            String timeInterval = fromLastGeneration.getText().toString().trim();
            // Only emptiness is checked, so a value such as "abc" passes and is left to the server
            // to accept or refuse.
            if (isChecked && TextUtils.isEmpty(timeInterval)) {
                Toast.makeText(getActivity(), "请填写推送时间间隔", Toast.LENGTH_SHORT).show();
                return;
            }
            submitFromLastGeneration(timeInterval, isChecked);//提交距上次未发电
            dialog.dismiss();
        });

        dialog = builder.create();
        // Only cancel resets the switch, so touches outside the dialog and the back key cannot
        // close it.
        dialog.setCanceledOnTouchOutside(false);
        dialog.setCancelable(false);
        dialog.show();
    }

    /**
     * 获取发电机运行时的基本参数和相关状态
     */
    private void fetchRuninfo() {
        // The result is delivered through handler, not returned, so the caller sees nothing here.
        LogUtils.infoWithTag(TAG,"获取数据");
        GeneratorsetNet.fetchGeneratorData(generatorset.getID(), handler,getActivity());
    }

    /**
     * Parses a JSON response, keeps it, and publishes it and the engine run time to AppState. It
     * then shows sections by module type: 0 and 3 show all four sections; 1 and 2 leave the mains
     * section unchanged; 4 shows all four and renames the generator title; 5 shows all but the
     * load section and renames both titles. Any other type leaves visibility unchanged.
     */
    private void bindRuninfo(String gensetData) {
        // The chains below dereference getData(), getBaseinfo() and getRuninfo() without checks,
        // so gensetData must be a complete response.
        runinifobean = new Gson().fromJson(gensetData, Runinifobean.class);
        AppState.runinifoBean = runinifobean;
        AppState.runSeconds = runinifobean.getData().getRuninfo().getEngineRunTime();
        Runinifobaseinfo baseinfo = runinifobean.getData().getBaseinfo();
        //可编程参传感器是否显示酌情显示
        if (baseinfo.isIsShowProgrammableSensro4()) {
            sensor4Layout.setVisibility(View.VISIBLE);
        }
        if (baseinfo.isIsShowProgrammableSensro5()) {
            sensor5Layout.setVisibility(View.VISIBLE);
        }
        //工频数据展示酌情显示
        switch (runinifobean.getData().getBaseinfo().getModuleType()) {
            case 0:
            case 3:
                generatorLayout.setVisibility(View.VISIBLE);
                utilityLayout.setVisibility(View.VISIBLE);
                loadLayout.setVisibility(View.VISIBLE);
                engineLayout.setVisibility(View.VISIBLE);
                break;
            case 1:
            case 2:
                generatorLayout.setVisibility(View.VISIBLE);
                loadLayout.setVisibility(View.VISIBLE);
                engineLayout.setVisibility(View.VISIBLE);
                break;
            case 4:
                generatorLayout.setVisibility(View.VISIBLE);
                utilityLayout.setVisibility(View.VISIBLE);
                loadLayout.setVisibility(View.VISIBLE);
                engineLayout.setVisibility(View.VISIBLE);
                generatorNameView.setText(R.string.mupa);
                break;
            case 5:
                generatorLayout.setVisibility(View.VISIBLE);
                utilityLayout.setVisibility(View.VISIBLE);
                engineLayout.setVisibility(View.VISIBLE);
                generatorNameView.setText(getString(R.string.mupa2));
                utilityNameView.setText(getString(R.string.mupa1));
                break;
        }
        // Unlike the sensor rows, the ECU section is both shown and hidden here, so it follows
        // each response.
        if(runinifobean.getData().getBaseinfo().isIsShowECU()){
            ecuLayout.setVisibility(View.VISIBLE);
        }else{
            ecuLayout.setVisibility(View.GONE);
        }
    }

    /**
     * Order matters: controllerType must be read before bindViews uses it, and the views must
     * exist before initListeners attaches to them.
     */
    private void initData() {
        // Fails with a NullPointerException if the fragment was created without arguments or
        // without ARG_GENSET.
        generatorset = (Generatorset) getArguments().getSerializable(ARG_GENSET);
        gensetId = generatorset.getID();
        controllerType = generatorset.getControllerType();
        bindViews();
        initListeners();
    }


    /**
     * Looks up every view from rootView and hides admin-only controls from other users. It sets
     * the starting section visibility from controllerType and hides the ECU and no-data sections;
     * bindRuninfo can later show the ECU section again.
     */
    private void bindViews() {

        scrollView = (NestedScrollView) rootView.findViewById(R.id.sv_run_info);
        noDataLayout = (RelativeLayout) rootView.findViewById(R.id.rlout_nodata);
        intervalView = (TextView) rootView.findViewById(R.id.tv_Interval);
        lastGenerationTimeView = (TextView) rootView.findViewById(R.id.tv_shangcicaiyangshijian);
        generatorNameView = (TextView) rootView.findViewById(R.id.tv_name_fadian);
        utilityNameView = (TextView) rootView.findViewById(R.id.tv_name_shidian);
        l1NNameView = (TextView) rootView.findViewById(R.id.tv_L1_N_name);
        lastStartTimeView = (TextView) rootView.findViewById(R.id.tv_laststarttime);
        lastEndTimeView = (TextView) rootView.findViewById(R.id.tv_lastendtime);
        mainsVoltageL1NLayout = (LinearLayout) rootView.findViewById(R.id.layout_MainsVoltage_L1_N);
        mainsVoltageL2NLayout = (LinearLayout) rootView.findViewById(R.id.layout_MainsVoltage_L2_N);
        mainsVoltageL3NLayout = (LinearLayout) rootView.findViewById(R.id.layout_MainsVoltage_L3_N);
        mainsVoltageL1L2Layout = (LinearLayout) rootView.findViewById(R.id.layout_MainsVoltage_L1_L2);
        mainsVoltageL1L3Layout = (LinearLayout) rootView.findViewById(R.id.layout_MainsVoltage_L1_L3);
        mainsVoltageL2L3Layout = (LinearLayout) rootView.findViewById(R.id.layout_MainsVoltage_L2_L3);
        mainsFrequencyLayout = (LinearLayout) rootView.findViewById(R.id.layout_MainsFrequency);
        ecuLayout = (LinearLayout) rootView.findViewById(R.id.llout_ecu);

        mainsVoltageL1NView = (TextView) rootView.findViewById(R.id.MainsVoltage_L1_N);
        mainsVoltageL2NView = (TextView) rootView.findViewById(R.id.MainsVoltage_L2_N);
        mainsVoltageL3NView = (TextView) rootView.findViewById(R.id.MainsVoltage_L3_N);
        mainsVoltageL1L2View_ = (TextView) rootView.findViewById(R.id.MainsVoltage_L1_L2);
        mainsVoltageL1L3View_ = (TextView) rootView.findViewById(R.id.MainsVoltage_L1_L3);
        mainsVoltageL2L3View_ = (TextView) rootView.findViewById(R.id.MainsVoltage_L2_L3);
        mainsFrequencyView_ = (TextView) rootView.findViewById(R.id.MainsFrequency);


        voltageL1NLayout = (LinearLayout) rootView.findViewById(R.id.layout_Voltage_L1_N);
        voltageL2NLayout = (LinearLayout) rootView.findViewById(R.id.layout_Voltage_L2_N);
        voltageL3NLayout = (LinearLayout) rootView.findViewById(R.id.layout_Voltage_L3_N);
        voltageL1L2Layout = (LinearLayout) rootView.findViewById(R.id.layout_Voltage_L1_L2);
        voltageL1L3Layout = (LinearLayout) rootView.findViewById(R.id.layout_Voltage_L1_L3);
        voltageL2L3Layout = (LinearLayout) rootView.findViewById(R.id.layout_Voltage_L2_L3);
        frequencyLayout = (LinearLayout) rootView.findViewById(R.id.layout_Frequency);

        generatorLayout = (LinearLayout) rootView.findViewById(R.id.llout_fadian);
        utilityLayout = (LinearLayout) rootView.findViewById(R.id.llout_shidian);
        loadLayout = (LinearLayout) rootView.findViewById(R.id.llout_fuzai);
        engineLayout = (LinearLayout) rootView.findViewById(R.id.llout_fadongji);

        voltageL1L3View = (TextView) rootView.findViewById(R.id.Voltage_L1_L3);
        voltageL1NView = (TextView) rootView.findViewById(R.id.Voltage_L1_N);
        voltageL2NView = (TextView) rootView.findViewById(R.id.Voltage_L2_N);
        voltageL3NView = (TextView) rootView.findViewById(R.id.Voltage_L3_N);
        voltageL1L2View = (TextView) rootView.findViewById(R.id.Voltage_L1_L2);
        voltageL2L3View = (TextView) rootView.findViewById(R.id.Voltage_L2_L3);
        frequencyView = (TextView) rootView.findViewById(R.id.Frequency);

        //共有  电流 有功 无功 视在
        currentL1Layout = (LinearLayout) rootView.findViewById(R.id.layout_Current_L1);
        currentL2Layout = (LinearLayout) rootView.findViewById(R.id.layout_Current_L2);
        currentL3Layout = (LinearLayout) rootView.findViewById(R.id.layout_Current_L3);
        wattsLayout = (LinearLayout) rootView.findViewById(R.id.layout_Watts);
        powerFactorLayout = (LinearLayout) rootView.findViewById(R.id.layout_PowerFactor);

        currentL1View = (TextView) rootView.findViewById(R.id.Current_L1);
        currentL2View = (TextView) rootView.findViewById(R.id.Current_L2);
        currentL3View = (TextView) rootView.findViewById(R.id.Current_L3);
        wattsView = (TextView) rootView.findViewById(R.id.Watts);
        powerFactorView = (TextView) rootView.findViewById(R.id.PowerFactor);
        activePowerAddUpView = (TextView) rootView.findViewById(R.id.ActivePowerAddUpElectric);//有功电能
        reactivePowerAddUpView = (TextView) rootView.findViewById(R.id.ReactivePowerAddUpElectric);//无功电能
        apparentPowerAddUpView = (TextView) rootView.findViewById(R.id.ApparentPowerAddUpElectric); //视在电能
        reactivePowerView = (TextView) rootView.findViewById(R.id.ReactivePower);
        apparentPowerView = (TextView) rootView.findViewById(R.id.ApparentPower);


        coolantTemperatureLayout = (LinearLayout) rootView.findViewById(R.id.layout_CoolantTemperature);
        waterLevelLayout = (LinearLayout) rootView.findViewById(R.id.layout_WaterLevel);
        oilPressureLayout = (LinearLayout) rootView.findViewById(R.id.layout_OilPressure);
        batteryVoltageLayout = (LinearLayout) rootView.findViewById(R.id.layout_BatteryVoltage);
        engineSpeedLayout = (LinearLayout) rootView.findViewById(R.id.layout_EngineSpeed);
        engineRunTimeLayout = (LinearLayout) rootView.findViewById(R.id.layout_EngineRunTime);

        sensor1Layout = (LinearLayout) rootView.findViewById(R.id.layout_Sensor1);
        sensor2Layout = (LinearLayout) rootView.findViewById(R.id.layout_Sensor2);
        sensor3Layout = (LinearLayout) rootView.findViewById(R.id.layout_Sensor3);
        sensor4Layout = (LinearLayout) rootView.findViewById(R.id.layout_Sensor4);
        sensor5Layout = (LinearLayout) rootView.findViewById(R.id.layout_Sensor5);

        //引擎运行时间adc
        engineRunTimeAdcLayout = (LinearLayout) rootView.findViewById(R.id.layout_EngineRunTime_adc_v);
        engineRunTimeAdcView = (TextView) rootView.findViewById(R.id.EngineRunTime_adc_v);
        engineRunTimeAdcTitleView = (TextView) rootView.findViewById(R.id.engineruntime_adc_title);
        adcSwitch = (Switch) rootView.findViewById(R.id.sw_engineruntime_adc);

        //距上次未发电
        fromLastGenerationLayout = (LinearLayout) rootView.findViewById(R.id.layout_engineruntime_from_last_generattion);
        fromLastGenerationView = (TextView) rootView.findViewById(R.id.engineruntime_from_last_generattion_v);
        fromLastGenerationTitleView = (TextView) rootView.findViewById(R.id.engineruntime_from_last_generattion_title);
        fromLastGenerationSwitch = (Switch) rootView.findViewById(R.id.sw_from_last_generattion);
        //圈定电子围栏
        fenceRangeLayout = (LinearLayout) rootView.findViewById(R.id.layout_genset_fence_range);
        fenceRangeTitleView = (TextView) rootView.findViewById(R.id.tv_genset_fence_range_title);
        fenceRangeValueView = (TextView) rootView.findViewById(R.id.tv_genset_fence_range_value);
        fenceRangeButton = (ImageView) rootView.findViewById(R.id.iv_btn_genset_fence_range);
        //只有管理员才能设置电子围栏
        UserInfo userInfo = AppState.currentUser;
        if(userInfo != null){
            if(userInfo.isAdminRole()){
                fenceRangeButton.setVisibility(View.VISIBLE);
            }else{
                fenceRangeButton.setVisibility(View.GONE);
            }
        }


        oilSecurityLayout = (LinearLayout) rootView.findViewById(R.id.layout_genset_oil_security);
        oilSecurityTitleView = (TextView) rootView.findViewById(R.id.tv_genset_oil_security_title);
        oilSecurityValueView = (TextView) rootView.findViewById(R.id.tv_genset_oil_security_value);
        oilSecuritySwitch = (Switch) rootView.findViewById(R.id.sw_genset_oil_security);

        programmableSensor1NameView = (TextView) rootView.findViewById(R.id.ProgrammableSensor1Name);//可编程传感器1 名字
        programmableSensor2NameView = (TextView) rootView.findViewById(R.id.ProgrammableSensor2Name);//可编程传感器2 名字
        programmableSensor3NameView = (TextView) rootView.findViewById(R.id.ProgrammableSensor3Name);//可编程传感器3 名字
        programmableSensor4NameView = (TextView) rootView.findViewById(R.id.ProgrammableSensor4Name);//可编程传感器4 名字
        programmableSensor5NameView = (TextView) rootView.findViewById(R.id.ProgrammableSensor5Name);//可编程传感器5 名字

        sensor1ValueView = (TextView) rootView.findViewById(R.id.Sensor1Value);//可编程传感器1
        sensor2ValueView = (TextView) rootView.findViewById(R.id.Sensor2Value);//可编程传感器2
        sensor3ValueView = (TextView) rootView.findViewById(R.id.Sensor3Value);//可编程传感器3
        sensor4ValueView = (TextView) rootView.findViewById(R.id.Sensor4Value);//可编程传感器4
        sensor5ValueView = (TextView) rootView.findViewById(R.id.Sensor5Value);//可编程传感器5

        programmableSensor1UnitView = (TextView) rootView.findViewById(R.id.ProgrammableSensor1Unit);//可编程传感器1单位
        programmableSensor2UnitView = (TextView) rootView.findViewById(R.id.ProgrammableSensor2Unit);//可编程传感器2单位
        programmableSensor3UnitView = (TextView) rootView.findViewById(R.id.ProgrammableSensor3Unit);//可编程传感器3单位
        programmableSensor4UnitView = (TextView) rootView.findViewById(R.id.ProgrammableSensor4Unit);//可编程传感器4单位
        programmableSensor5UnitView = (TextView) rootView.findViewById(R.id.ProgrammableSensor5Unit);//可编程传感器5单位


        coolantTemperatureView = (TextView) rootView.findViewById(R.id.CoolantTemperature);//冷却液温度
        oilTemperatureView = (TextView) rootView.findViewById(R.id.OilTemperature);//油温 工频
        waterLevelView = (TextView) rootView.findViewById(R.id.WaterLevel);//水位
        tvDView = (TextView) rootView.findViewById(R.id.tv_d);//D
        oilPressureView = (TextView) rootView.findViewById(R.id.OilPressure);//机油压力
        oilPressureBarView = (TextView) rootView.findViewById(R.id.OilPressure_Bar);
        oilPressurePsiView = (TextView) rootView.findViewById(R.id.OilPressure_Psi);
        batteryVoltageView = (TextView) rootView.findViewById(R.id.BatteryVoltage);//电池电压
        engineSpeedView = (TextView) rootView.findViewById(R.id.EngineSpeed);//发动机转速
        engineRunTimeView = (TextView) rootView.findViewById(R.id.EngineRunTime);//引擎运行时间

        openTimesView = (TextView) rootView.findViewById(R.id.Opentimes);
        ecuWaterLevelView = (TextView) rootView.findViewById(R.id.ECUWaterLevel);
        ecuExhaustPortTemperatureView = (TextView) rootView.findViewById(R.id.ECUExhaustPortTemperature);
        ecuFuelTemperatureView = (TextView) rootView.findViewById(R.id.ECUFuelTemperature);
        ecuInletPortTemperatureView = (TextView) rootView.findViewById(R.id.ECUInletPortTemperature);
        ecuOilPressureView = (TextView) rootView.findViewById(R.id.ECUOilPressure);
        ecuOilTemperatureView = (TextView) rootView.findViewById(R.id.ECUOilTemperature);
        ecuOilUseUpView = (TextView) rootView.findViewById(R.id.ECUOilUseUp);
        ecuTotalOilUseUpView = (TextView) rootView.findViewById(R.id.ECUTotalOilUseUp);
        ecuTurbinePressureView =(TextView) rootView.findViewById(R.id.ECUTurbinePressure);
        ecuWaterPressureView =(TextView) rootView.findViewById(R.id.ECUWaterPressure);



        // 0 to 4 show all four sections, and 4 also renames the generator title. 5 shows all but
        // the load section and renames both titles. Any other value keeps the layout defaults. In
        // cases 1 and 2 the mains section is shown here, while bindRuninfo leaves it unchanged for
        // module types 1 and 2.
        switch (controllerType){
            case 0:
            case 3:
                generatorLayout.setVisibility(View.VISIBLE);
                utilityLayout.setVisibility(View.VISIBLE);
                loadLayout.setVisibility(View.VISIBLE);
                engineLayout.setVisibility(View.VISIBLE);
                break;
            case 1:
            case 2:
                generatorLayout.setVisibility(View.VISIBLE);
                utilityLayout.setVisibility(View.VISIBLE);
                loadLayout.setVisibility(View.VISIBLE);
                engineLayout.setVisibility(View.VISIBLE);
                break;
            case 4:
                generatorLayout.setVisibility(View.VISIBLE);
                utilityLayout.setVisibility(View.VISIBLE);
                loadLayout.setVisibility(View.VISIBLE);
                engineLayout.setVisibility(View.VISIBLE);
                generatorNameView.setText(R.string.mupa);
                break;
            case 5:
                generatorLayout.setVisibility(View.VISIBLE);
                utilityLayout.setVisibility(View.VISIBLE);
                engineLayout.setVisibility(View.VISIBLE);
                generatorNameView.setText(R.string.mupa2);
                utilityNameView.setText(R.string.mupa1);
                break;
        }
        // The ECU section starts hidden and appears only when bindRuninfo sees the ECU flag set.
        ecuLayout.setVisibility(View.GONE);

        noDataLayout.setVisibility(View.GONE);
    }



    /**
     * Stores the sample even while the page is hidden. Views are touched only after bindViews has
     * run, with lastGenerationTimeView as the marker, and only while the page is visible. A sample
     * that arrives while hidden is shown only when onResult runs again, for example through
     * loadGensetData when the page becomes visible.
     */
    @Override
    public void onResult(GeneratorData  data) {
         // A null sample leaves nowData as it was, so the previous reading stays in place.
         if(data == null){
             return;
         }
        nowData = data.getNowData();
        if(lastGenerationTimeView != null){
            //如果view存在的话，说明已经初始化，而界面在用户可见模式下，就应该刷新一下前台界面
            if(!isUserVisible){
                return;
            }
            // The sample time is shown only when the server sent a usable string. Otherwise the
            // earlier timestamp stays.
            if(MiscUtils.isValidString(data.getServerTime())){
                lastGenerationTimeView.setText(DateUtils.normalizeToDateTimeSecond(data.getServerTime()));
            }

            // Start and end come from the Generatorset argument, not from the sample, so this text
            // stays the same across samples. A start with no end shows the start followed by "至—";
            // with neither, it shows "—至—"; with only an end, it shows "—至" and the end.
            if(MiscUtils.isValidString(generatorset.getGeneratorStartStopRecordStartTime())){
                if(!MiscUtils.isValidString(generatorset.getGeneratorStartStopRecordEndTime())){
                    lastStartTimeView.setText(DateUtils.normalizeToDateTimeSecond(generatorset.getGeneratorStartStopRecordStartTime()) + "至—");
                }else{
                    lastStartTimeView.setText(DateUtils.normalizeToDateTimeSecond(generatorset.getGeneratorStartStopRecordStartTime()) + "至" +
                            DateUtils.normalizeToDateTimeSecond(generatorset.getGeneratorStartStopRecordEndTime()) );
                }
            }else{
                if(!MiscUtils.isValidString(generatorset.getGeneratorStartStopRecordEndTime())){
                    lastStartTimeView.setText("—至—");
                }else{
                    lastStartTimeView.setText(  "—至" +
                            DateUtils.normalizeToDateTimeSecond(generatorset.getGeneratorStartStopRecordEndTime()));

                }
            }

            // Mains values R_000 to R_005 and R_009 come first, then the generator, current,
            // power, engine and ECU fields. Each call writes only its own view, so their order
            // here does not matter.
            updatePhaseVoltageL1L2Text();
            updateIntervalText(data);
            updatePhaseVoltageL2NText();
            updatePhaseVoltageL3NText();
            updatePhaseVoltageL1NText();
            updatePhaseVoltageL1L3Text();
            updatePhaseVoltageL2L3Text();


            updateFrequencyText();
            updateVoltageL1NText();
            updateVoltageL2NText();
            updateVoltageL3NText();
            updateVoltageL1_L2Text();
            updateVoltageL1L3Text();
            updateVoltageL2L3Text();
            updateVoltageFrequencyText();
            updateCurrentL1Text();
            updateCurrentL2Text();
            updateCurrentL3Text();
            updateWattsText();
            updateReactivePowerText();
            updateActivePowerAddUpText();
            updatePowerFactorText();
            updateApparentPowerText();
            updateCoolantTemperatureText();
            updateOilTemperatureText();
            updateWaterLevelText();
            updateDText();
            updateOilPressureText();
            updateBatteryVoltageText();
            updateAdcEngineRunTime();
            updateEngineSpeedText();
            updateOpentimes();
            updateTotalTime();
            //ECU
            updateEcuFuelTemperature();
            updateEcuExhaustPortTemperature();
            updateEcuInletPortTemperature();
            updateEcuOilPressure();
            updateEcuOilTemperature();
            updateEcuOilUseUp();
            updateEcuTotalOilUseUp();
            updateEcuTurbinePressure();
            updateEcuWaterLevel();
            updateEcuWaterPressure();

            // With voltage type 1, the line voltages and the L2 and L3 phase rows are hidden, and
            // the L1-N row is relabelled "L-N:". The L1-L2 row uses INVISIBLE so it keeps its
            // space while the others collapse. Nothing here makes these rows visible again.
            if(generatorset.getVoltageType() == 1){//采用相电压的话，就隐藏相应电压
                voltageL1L2Layout.setVisibility(View.INVISIBLE);
                voltageL1L3Layout.setVisibility(View.GONE);
                voltageL2NLayout.setVisibility(View.GONE);
                voltageL2L3Layout.setVisibility(View.GONE);
                voltageL3NLayout.setVisibility(View.GONE);
                l1NNameView.setText("L-N:");
            }
        }
    }



    //发动机运行总时长
    private void updateTotalTime() {
        if(nowData != null && nowData.getR_073() !=null && MiscUtils.isValidString(nowData.getR_073().getValue())){
            int hour = 0;
            try{
                hour = (int) Double.parseDouble(nowData.getR_073().getValue());
            }catch (Exception e){

            }
            int minute = 0;
            if(nowData.getR_074() !=null && MiscUtils.isValidString(nowData.getR_074().getValue())){
                try{
                    minute = (int) Double.parseDouble(nowData.getR_074().getValue());
                }catch (Exception e){

                }
            }
            engineRunTimeView.setText(String.format("%d h %d min", hour,minute));
        }else{
            engineRunTimeView.setText(String.format("%d h %d min", 0, 0));
        }
    }

    /**
     * Formats the custom ADC reading to one decimal through MediaUtils.formatDecimal and appends
     * the server's unit. When the value is missing, the earlier text stays.
     */
    private void updateAdcEngineRunTime() {
        if(nowData == null){
            return;
        }
        if(nowData.getCus_adc() !=null && MiscUtils.isValidString(nowData.getCus_adc().getValue())){
            String adcValue = MediaUtils.formatDecimal(nowData.getCus_adc().getValue(), 1);
            engineRunTimeAdcView.setText(adcValue + nowData.getCus_adc().getUnit());
        }
    }



    /**
     * This method and the other engine and ECU update methods keep their earlier text when a value
     * is missing. The voltage and frequency methods further down clear their views instead.
     */
    private void updateEcuWaterPressure() {
        if(nowData == null){
            return;
        }
        if(nowData.getR_057() !=null && MiscUtils.isValidString(nowData.getR_057().getValue())){
            ecuWaterPressureView.setText((nowData.getR_057().getValue() + nowData.getR_057().getUnit()));
        }
    }

    private void updateEcuTurbinePressure() {
        if(nowData == null){
            return;
        }
        if(nowData.getR_062() !=null && MiscUtils.isValidString(nowData.getR_062().getValue())){
            ecuTurbinePressureView.setText((nowData.getR_062().getValue() + nowData.getR_062().getUnit()));
        }
    }

    private void updateEcuFuelTemperature() {
        if(nowData == null){
            return;
        }
        if(nowData.getR_059() !=null && MiscUtils.isValidString(nowData.getR_059().getValue())){
            ecuFuelTemperatureView.setText((nowData.getR_059().getValue() + nowData.getR_059().getUnit()));
        }
    }

    private void updateEcuWaterLevel() {
        if(nowData == null){
            return;
        }
        if(nowData.getR_052() !=null && MiscUtils.isValidString(nowData.getR_052().getValue())){
            ecuWaterLevelView.setText((nowData.getR_052().getValue() + nowData.getR_052().getUnit()) );
        }
    }

    private void updateEcuOilTemperature() {
        if(nowData == null){
            return;
        }
        if(nowData.getR_059() !=null && MiscUtils.isValidString(nowData.getR_059().getValue())){
            ecuOilTemperatureView.setText((nowData.getR_059().getValue() + nowData.getR_059().getUnit()));
        }
    }

    /**
     * Appends the kPa string resource rather than the unit sent with the value.
     */
    private void updateEcuOilPressure() {
        if(nowData == null){
            return;
        }
        if(nowData.getR_058() !=null && MiscUtils.isValidString(nowData.getR_058().getValue())){
            ecuOilPressureView.setText((nowData.getR_058().getValue() + getString(R.string.kPa)) );
        }
    }

    private void updateEcuExhaustPortTemperature() {
        if(nowData == null){
            return;
        }
        if(nowData.getR_061() !=null && MiscUtils.isValidString(nowData.getR_061().getValue())){
            ecuExhaustPortTemperatureView.setText((nowData.getR_061().getValue() + nowData.getR_061().getUnit()));
        }
    }

    private void updateEcuInletPortTemperature() {
        if(nowData == null){
            return;
        }
        if(nowData.getR_060() !=null && MiscUtils.isValidString(nowData.getR_060().getValue())){
            ecuInletPortTemperatureView.setText((nowData.getR_060().getValue() + nowData.getR_060().getUnit()));
        }
    }

    /**
     * Shown as the raw value with no unit, as is the total in the next method.
     */
    private void updateEcuOilUseUp() {
        if(nowData == null){
            return;
        }
        if(nowData.getR_063() !=null && MiscUtils.isValidString(nowData.getR_063().getValue())){
            ecuOilUseUpView.setText(nowData.getR_063().getValue() );
        }
    }

    private void updateEcuTotalOilUseUp() {
        if(nowData == null){
            return;
        }
        if(nowData.getR_064() !=null && MiscUtils.isValidString(nowData.getR_064().getValue())){
            ecuTotalOilUseUpView.setText(nowData.getR_064().getValue() );
        }
    }

    /**
     * Opening count from R_075, with the server's unit.
     */
    private void updateOpentimes() {
        if(nowData == null){
            return;
        }
        if(nowData.getR_075() !=null && MiscUtils.isValidString(nowData.getR_075().getValue())){
            openTimesView.setText(nowData.getR_075().getValue() + nowData.getR_075().getUnit());
        }
    }

    /**
     * Shows R_051 as kPa, then derives bar as kPa / 100 to two decimals and psi as bar × 14.5,
     * truncated to an integer. For example, "350" shows 3.50 bar and 50 psi, since 3.5 × 14.5 =
     * 50.75. If parsing fails, bar and psi show "0" while the kPa view shows the raw text.
     */
    private void updateOilPressureText() {
        if(nowData == null){
            return;
        }
        if(nowData.getR_051() !=null && MiscUtils.isValidString(nowData.getR_051().getValue())){
            oilPressureView.setText(nowData.getR_051().getValue() + getString(R.string.kPa));

            try {
                oilPressureBarView.setText(DecimalFormatUtils.formatTwoDecimals(
                        Double.parseDouble(nowData.getR_051().getValue()) / 100.0d) + getString(R.string.Bar));
            } catch (Exception e) {
                oilPressureBarView.setText("0" + getString(R.string.Bar));
            }

            try {
                oilPressurePsiView.setText((int) (Double.parseDouble(nowData.getR_051().getValue()) / 100.0d * 14.5d) +
                        getString(R.string.Psi));
            } catch (Exception e) {
                oilPressurePsiView.setText("0" + getString(R.string.Psi));
            }

        }
    }

    /**
     * R_049 shown with the V string resource rather than the unit sent with the value.
     */
    private void updateDText() {
        if(nowData == null){
            return;
        }
        if (nowData.getR_049() !=null && MiscUtils.isValidString(nowData.getR_049().getValue())) {
            tvDView.setText(nowData.getR_049().getValue() + getString(R.string.V));
        }
    }

    /**
     * R_052 shown with the percent string resource. The ECU water level view shows the same
     * register with its own unit.
     */
    private void updateWaterLevelText() {
        if(nowData == null){
            return;
        }
        if(nowData.getR_052() !=null && MiscUtils.isValidString(nowData.getR_052().getValue())){
            waterLevelView.setText(nowData.getR_052().getValue() + getString(R.string.persent));
        }
    }

    private void updateOilTemperatureText() {
        if(nowData == null){
            return;
        }
        if(nowData.getR_056() !=null && MiscUtils.isValidString(nowData.getR_056().getValue())){
            oilTemperatureView.setText(nowData.getR_056().getValue() + nowData.getR_056().getUnit());
        }
    }

    private void updateCoolantTemperatureText() {
        if(nowData == null){
            return;
        }
        if(nowData.getR_050() !=null && MiscUtils.isValidString(nowData.getR_050().getValue())){
            coolantTemperatureView.setText(nowData.getR_050().getValue() + nowData.getR_050().getUnit());
        }

    }

    private void updateApparentPowerText() {
        if(nowData == null){
            return;
        }
        if(nowData.getR_040() !=null && MiscUtils.isValidString(nowData.getR_040().getValue())){
            apparentPowerView.setText(nowData.getR_040().getValue() + nowData.getR_040().getUnit());
        }

    }

    /**
     * Rounded to two decimals by DecimalFormatUtils and shown without a unit, since a power factor
     * has none.
     */
    private void updatePowerFactorText() {
        if(nowData == null){
            return;
        }
        if(nowData.getR_044() !=null && MiscUtils.isValidString(nowData.getR_044().getValue())){
            powerFactorView.setText(DecimalFormatUtils.formatTwoDecimalsString(
                    nowData.getR_044().getValue()
            ));
        }

    }

    /**
     * Shows the accumulated active energy from R_076 in the view bound to
     * ActivePowerAddUpElectric.
     */
    private void updateActivePowerAddUpText() {
        if(nowData == null){
            return;
        }
        if(nowData.getR_076() !=null && MiscUtils.isValidString(nowData.getR_076().getValue())){
            activePowerAddUpView.setText(nowData.getR_076().getValue() + nowData.getR_076().getUnit());
        }

    }

    private void updateReactivePowerText() {
        if(nowData == null){
            return;
        }
        if(nowData.getR_036() !=null && MiscUtils.isValidString(nowData.getR_036().getValue())){
            reactivePowerView.setText(nowData.getR_036().getValue() + nowData.getR_036().getUnit());
        }
    }

    private void updateWattsText() {
        if(nowData == null){
            return;
        }
        if(nowData.getR_032() !=null && MiscUtils.isValidString(nowData.getR_032().getValue())){
            wattsView.setText(nowData.getR_032().getValue() + nowData.getR_032().getUnit());
        }
    }

    /**
     * The L3 current takes the server's unit, while L1 and L2 append the A string resource. All
     * three are rounded to one decimal.
     */
    private void updateCurrentL3Text() {
        if(nowData == null){
            return;
        }
        if(nowData.getR_027() != null && MiscUtils.isValidString(nowData.getR_027().getValue())){
            currentL3View.setText(DecimalFormatUtils.formatOneDecimalString(nowData.getR_027().getValue()) + nowData.getR_027().getUnit());
        }
    }

    private void updateCurrentL2Text() {
        if(nowData == null){
            return;
        }
        if(nowData.getR_026() !=null && MiscUtils.isValidString(nowData.getR_026().getValue())){
            currentL2View.setText(DecimalFormatUtils.formatOneDecimalString(nowData.getR_026().getValue()) + getString(R.string.A));
        }

    }

    private void updateCurrentL1Text() {
        if(nowData == null){
            return;
        }
        if(nowData.getR_025() !=null && MiscUtils.isValidString(nowData.getR_025().getValue())){
            currentL1View.setText(DecimalFormatUtils.formatOneDecimalString(nowData.getR_025().getValue()) + getString(R.string.A));
        }
    }

    /**
     * Generator frequency from R_019, one decimal, with the Hz string resource.
     */
    private void updateVoltageFrequencyText() {
        if(nowData == null){
            return;
        }
        if(nowData.getR_019() !=null && MiscUtils.isValidString(nowData.getR_019().getValue())){
            frequencyView.setText(DecimalFormatUtils.formatOneDecimalString(nowData.getR_019().getValue()) + getString(R.string.Hz));
        }
    }

    /**
     * Generator line voltages pass through AppInfoUtils.identity and get the V suffix. When the
     * value is missing they are set to empty text, so a stale voltage never stays on screen.
     */
    private void updateVoltageL2L3Text() {
        if(nowData != null && nowData.getR_011() !=null && MiscUtils.isValidString(nowData.getR_011().getValue())){
            voltageL2L3View.setText(AppInfoUtils.identity(nowData.getR_011().getValue()) + getString(R.string.V));
        }else{
            voltageL2L3View.setText("");
        }
    }

    private void updateVoltageL1L3Text() {
        if(nowData != null && nowData.getR_012() !=null &&MiscUtils.isValidString(nowData.getR_012().getValue())){
            voltageL1L3View.setText(AppInfoUtils.identity(nowData.getR_012().getValue()) + getString(R.string.V));
        }else{
            voltageL1L3View.setText("");
        }

    }

    private void updateVoltageL1_L2Text() {
        if(nowData != null && nowData.getR_010() !=null &&MiscUtils.isValidString(nowData.getR_010().getValue())){
            voltageL1L2View.setText(AppInfoUtils.identity(nowData.getR_010().getValue()) + getString(R.string.V));
        }else{
            voltageL1L2View.setText("");
        }
    }

    private void updateVoltageL3NText() {
        if(nowData != null && nowData.getR_015() !=null && MiscUtils.isValidString(nowData.getR_015().getValue())){
            voltageL3NView.setText(AppInfoUtils.identity(nowData.getR_015().getValue()) + getString(R.string.V));
        }else{
            voltageL3NView.setText("");
        }

    }

    private void updateVoltageL2NText() {
        if(nowData != null && nowData.getR_014() !=null &&MiscUtils.isValidString(nowData.getR_014().getValue())){
            voltageL2NView.setText(AppInfoUtils.identity(nowData.getR_014().getValue()) + getString(R.string.V));
        }else{
            voltageL2NView.setText("");
        }
    }

    private void updateVoltageL1NText() {
        if(nowData != null && nowData.getR_013() !=null && MiscUtils.isValidString(nowData.getR_013().getValue())){
            voltageL1NView.setText(AppInfoUtils.identity(nowData.getR_013().getValue()) + getString(R.string.V));
        }else{
            voltageL1NView.setText("");
        }

    }

    /**
     * Mains frequency from R_009, one decimal. It is cleared when missing, like the voltage views.
     */
    private void updateFrequencyText() {
        if(nowData != null && nowData.getR_009() !=null && MiscUtils.isValidString(nowData.getR_009().getValue())){
            mainsFrequencyView_.setText(DecimalFormatUtils.formatOneDecimalString(
                    nowData.getR_009().getValue()) + getString(R.string.Hz));
        }else{
            mainsFrequencyView_.setText("");
        }

    }

    private void updatePhaseVoltageL1L2Text() {
        if(nowData != null && nowData.getR_000() != null && MiscUtils.isValidString(nowData.getR_000().getValue())){
            mainsVoltageL1L2View_.setText(AppInfoUtils.identity(nowData.getR_000().getValue()) + getString(R.string.V));
        }else{
            mainsVoltageL1L2View_.setText("");
        }
    }

    /**
     * data is non-null here because onResult returned early on null. The value is shown as a count
     * with an "s" suffix.
     */
    private void updateIntervalText(GeneratorData data){
        intervalView.setText(data.getInterval() + "s");
    }

    private void updatePhaseVoltageL2NText() {
        if(nowData != null && nowData.getR_004() !=null && MiscUtils.isValidString(nowData.getR_004().getValue())){
            mainsVoltageL2NView.setText(AppInfoUtils.identity(nowData.getR_004().getValue()) + getString(R.string.V));
        }else{
            mainsVoltageL2NView.setText("");
        }
    }
    private void updatePhaseVoltageL3NText()
    {
        if(nowData != null && nowData.getR_005() !=null && MiscUtils.isValidString(nowData.getR_005().getValue())){
            mainsVoltageL3NView.setText(AppInfoUtils.identity(nowData.getR_005().getValue()) + getString(R.string.V));
        }else{
            mainsVoltageL3NView.setText("");
        }
    }
    private void updatePhaseVoltageL1NText() {
        if(nowData != null && nowData.getR_003() !=null && MiscUtils.isValidString(nowData.getR_003().getValue())){
            mainsVoltageL1NView.setText(AppInfoUtils.identity(nowData.getR_003().getValue()) + getString(R.string.V));
        }else{
            mainsVoltageL1NView.setText("");
        }
    }
    private void updatePhaseVoltageL1L3Text() {
        if(nowData != null && nowData.getR_002() !=null && MiscUtils.isValidString(nowData.getR_002().getValue())){
            mainsVoltageL1L3View_.setText(AppInfoUtils.identity(nowData.getR_002().getValue()) + getString(R.string.V));
        }else{
            mainsVoltageL1L3View_.setText("");
        }
    }
    private void updatePhaseVoltageL2L3Text() {
        if(nowData != null && nowData.getR_001() !=null && MiscUtils.isValidString(nowData.getR_001().getValue())){
            mainsVoltageL2L3View_.setText(AppInfoUtils.identity(nowData.getR_001().getValue()) + getString(R.string.V));
        }else{
            mainsVoltageL2L3View_.setText("");
        }
    }



    /**
     * Battery voltage from R_048, with the server's unit.
     */
    private void updateBatteryVoltageText() {
        if(nowData == null){
            return;
        }
        if(nowData.getR_048() !=null && MiscUtils.isValidString(nowData.getR_048().getValue())){
            batteryVoltageView.setText(nowData.getR_048().getValue()+nowData.getR_048().getUnit());
        }

    }

    /**
     * Engine speed from R_047, with the server's unit.
     */
    private void updateEngineSpeedText() {
        if(nowData == null){
            return;
        }
        if(nowData.getR_047() !=null && MiscUtils.isValidString(nowData.getR_047().getValue())){
            engineSpeedView.setText(nowData.getR_047().getValue() + nowData.getR_047().getUnit());
        }
    }

    /**
     * 开启或者关闭adc
     */
    private void submitAdc(String min, String max, boolean status) {
        // Sends the genset id, Status as "1" or "0" and both limits as the text typed. The host
        // must be an AutoLoginAppCompatAty, since the progress methods are called through a cast.
        Map<String, String> params = new HashMap<>();
        params.put("GeneratorSetId", generatorset.getID() + "");
        params.put("Status", status ? "1" : "0");
        params.put("MaxValue", max);
        params.put("MinValue", min);

        ((AutoLoginAppCompatAty)getActivity()).showProgress(false, "加载中");
        GensetInfoRepository.submitGensetStatus(params).subscribe(popResult -> {
            if (popResult != null) {
                // Code 1 means the server accepted the change. The progress indicator stays up
                // until fetchAdcStatus(true) finishes and rebinds the switch and limits from the
                // server.
                if (popResult.Code == 1) {
                    fetchAdcStatus(true);

                } else {
                    ((AutoLoginAppCompatAty)getActivity()).hideProgress();
                    // Any rejection, empty result or error hides the progress indicator and resets
                    // the switch from the cached adcStatus, because the server state did not
                    // change.
                    adcSwitch.setChecked(adcStatus==1);
                    Toast.makeText(getActivity(), popResult.Message, Toast.LENGTH_SHORT).show();
                }
            } else {
                ((AutoLoginAppCompatAty)getActivity()).hideProgress();
                adcSwitch.setChecked(adcStatus==1);
                Toast.makeText(getActivity(), "修改ADC电压极值和推送失败", Toast.LENGTH_SHORT).show();
            }
        }, throwable -> {
            ((AutoLoginAppCompatAty)getActivity()).hideProgress();
            adcSwitch.setChecked(adcStatus==1);
            ThrowableExtension.printStackTrace(throwable);
            LogUtils.infoWithTag(TAG,"===throwable===" + throwable);
            Toast.makeText(getActivity(), "请求异常", Toast.LENGTH_SHORT).show();
        });
    }

    /**
     * 开启或者关闭未发电提醒推送
     */
    private void submitFromLastGeneration(String timeInterval, boolean status) {
        // Works like submitAdc against submitGensetSettings. On success
        // fetchFromLastGenerationStatus rebinds the switch and closes the progress indicator; any
        // other result resets the switch from fromLastGenerationStatus.
        Map<String, String> params = new HashMap<>();
        params.put("GeneratorSetId", generatorset.getID() + "");
        params.put("Status", status ? "1" : "0");
        params.put("TimeInterval", timeInterval);

        ((AutoLoginAppCompatAty)getActivity()).showProgress(false, "加载中");
        GensetInfoRepository.submitGensetSettings(params).subscribe(popResult -> {
            if (popResult != null) {
                if (popResult.Code == 1) {
                    fetchFromLastGenerationStatus();
                } else {
                    ((AutoLoginAppCompatAty)getActivity()).hideProgress();
                    fromLastGenerationSwitch.setChecked(fromLastGenerationStatus==1);
                    Toast.makeText(getActivity(), popResult.Message, Toast.LENGTH_SHORT).show();
                }
            } else {
                ((AutoLoginAppCompatAty)getActivity()).hideProgress();
                fromLastGenerationSwitch.setChecked(fromLastGenerationStatus==1);
                Toast.makeText(getActivity(), "修改距上次未发电累计时间和推送失败", Toast.LENGTH_SHORT).show();
            }
        }, throwable -> {
            ((AutoLoginAppCompatAty)getActivity()).hideProgress();
            fromLastGenerationSwitch.setChecked(fromLastGenerationStatus==1);
            ThrowableExtension.printStackTrace(throwable);
            LogUtils.infoWithTag(TAG,"===throwable===" + throwable);
            Toast.makeText(getActivity(), "请求异常", Toast.LENGTH_SHORT).show();
        });
    }

    /**
     * Reads the reminder interval and on/off state. It hides the progress indicator on every
     * response or error that arrives while the fragment is attached. This closes the indicator
     * opened by submitFromLastGeneration, and the same call runs during the initial load chain
     * when no indicator was shown.
     */
    private void fetchFromLastGenerationStatus(){
        GensetInfoRepository.getFromLastGenerationStatus(
                generatorset.getID()).subscribe(
                        popResult -> {
                        // The response can arrive after the fragment has left its activity, so
                        // nothing is touched then.
                        if (getActivity() == null) {
                            return;
                        }
                        ((AutoLoginAppCompatAty)getActivity()).hideProgress();
                            if(popResult != null){
                                if(popResult.Code == 1){
                                    FromLastGenerationStatusBean fromLastGenerationStatusBean = popResult.Data;
                                    bindFromLastGenerationStatus(fromLastGenerationStatusBean);
                                }else{
                                    Toast.makeText(getActivity(), popResult.Message,Toast.LENGTH_SHORT).show();
                                }
                            }else{
                                Toast.makeText(getActivity(), "获取距上次未发电累计时间失败",Toast.LENGTH_SHORT).show();
                            }

                },
                throwable -> {
                    if (getActivity() == null) {
                        return;
                    }
                    ((AutoLoginAppCompatAty)getActivity()).hideProgress();
                    ThrowableExtension.printStackTrace(throwable);
                    LogUtils.infoWithTag(TAG,"===throwable===" + throwable);
                    Toast.makeText(getActivity(), "请求异常", Toast.LENGTH_SHORT).show();
                });
    }

    /**
     * 获取adc电压极值和推送状态
     */
    private void fetchAdcStatus(boolean showProgress) {
        GensetInfoRepository.getAdcStatusParams(
                generatorset.getID()).subscribe(
                        popResult -> {
                    if (getActivity() == null) {
                        return;
                    }
                    if(popResult != null){
                        if(popResult.Code == 1){
                            AdcStatusParamsBean adcStatusParamsBean = popResult.Data;
                            bindAdcStatus(adcStatusParamsBean);
                        }else{
                            Toast.makeText(getActivity(), popResult.Message,Toast.LENGTH_SHORT).show();
                        }
                    }else{
                        Toast.makeText(getActivity(), "获取ADC电压异常",Toast.LENGTH_SHORT).show();
                    }

                    // Runs after both success and server-side failure, so the reminder status is
                    // fetched even when the ADC read fails.
                    if(!showProgress){
                        fetchFromLastGenerationStatus();
                    }else{
                        ((AutoLoginAppCompatAty)getActivity()).hideProgress();
                    }
                },

                throwable -> {
                    if (getActivity() == null) {
                        return;
                    }
                    // The error path branches the same way, so a failed ADC read during the
                    // initial load still leads to the reminder fetch.
                    if(!showProgress){
                        fetchFromLastGenerationStatus();
                    }else{
                        ((AutoLoginAppCompatAty)getActivity()).hideProgress();
                    }
                    ThrowableExtension.printStackTrace(throwable);
                    LogUtils.infoWithTag(TAG,"===throwable===" + throwable);
                    Toast.makeText(getActivity(), "请求异常", Toast.LENGTH_SHORT).show();
                });
    }

    /**
     * Shows the ADC row and caches the limits and status for the dialog and for resets. It sets
     * the switch, shows the switch only to admins, and writes the range into the title. For
     * example, limits 1.5 and 12.0 give the title "ADC电压(1.5V-12.0V):".
     */
    private void bindAdcStatus(AdcStatusParamsBean adcStatusParamsBean){
        if(adcStatusParamsBean == null){
            return;
        }

        if(engineRunTimeAdcLayout.getVisibility() !=View.VISIBLE){
            engineRunTimeAdcLayout.setVisibility(View.VISIBLE);
        }
        adcMaxValue = adcStatusParamsBean.getMaxValue();
        adcMinValue = adcStatusParamsBean.getMinValue();
        adcStatus = adcStatusParamsBean.getStatus();
        // setChecked does not fire the OnClickListener, so binding never opens the dialog.
        adcSwitch.setChecked(adcStatus == 1);
        UserInfo userInfo = AppState.currentUser;
        if(userInfo != null){
            if(userInfo.isAdminRole()){
                adcSwitch.setVisibility(View.VISIBLE);
            }else{
                adcSwitch.setVisibility(View.GONE);
            }
        }
        engineRunTimeAdcTitleView.setText("ADC电压("+adcMinValue+"V-"+adcMaxValue+"V):");
    }

    /**
     * Caches the interval for the dialog prefill and the status for resets, sets the switch, and
     * shows the switch only to admins. A null bean changes nothing.
     */
    private void bindFromLastGenerationStatus(FromLastGenerationStatusBean fromLastGenerationStatusBean){
        if(fromLastGenerationStatusBean ==null){
            return;
        }
        if(fromLastGenerationLayout.getVisibility() !=View.VISIBLE){
            fromLastGenerationLayout.setVisibility(View.VISIBLE);
        }
        fromLastGenerationTime =fromLastGenerationStatusBean.getTimeInterval();
        fromLastGenerationStatus= fromLastGenerationStatusBean.getStatus();
        fromLastGenerationSwitch.setChecked(fromLastGenerationStatus == 1);
        UserInfo userInfo = AppState.currentUser;
        if(userInfo != null){
            if(userInfo.isAdminRole()){
                fromLastGenerationSwitch.setVisibility(View.VISIBLE);
            }else{
                fromLastGenerationSwitch.setVisibility(View.GONE);
            }
        }
    }

    /**
     * The hour value is truncated to an int before display, so 0.8 becomes 0 and shows " — h",
     * while 26.4 shows "26h". The title is set only when gensetInfo is non-null.
     */
    private void bindLastElectricity(GensetInfo gensetInfo) {
        if(gensetInfo == null){
            return;
        }
        gensetInfo.getLastElectricityTime();
        double hour = gensetInfo.getLastElectricityHour();
        fromLastGenerationTitleView.setText("持续未发电时长:");
        int time = (int) (hour);
        if(time == 0 ){
            fromLastGenerationView.setText(" — h");
        }else{
            fromLastGenerationView.setText(time + "h");
        }
    }


    /**
     * enable is the switch's state after the tap. When enabling, the percent must parse to a value
     * from 0 to 100 inclusive; an unparseable value becomes -1 and is rejected. For example, "5.5"
     * passes and "120" fails. Disabling hides the input and submits its text unchecked. The help
     * icon opens an explanation dialog over this one.
     */
    private void showOilSecurityDialog(boolean enable){
        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity(), R.style.Dialog);
        View view = getLayoutInflater().inflate(R.layout.alert_dialog_close_oil_security, null);
        builder.setView(view);
        TextView message = (TextView) view.findViewById(R.id.tv_message);
        LinearLayout content = (LinearLayout) view.findViewById(R.id.content);
        TextView title = (TextView) view.findViewById(android.support.v4.R.id.title);
        TextView cancel = (TextView) view.findViewById(R.id.tv_cancel);
        TextView confirm = (TextView) view.findViewById(R.id.tv_confirm);
        EditText et_oil_security = (EditText) view.findViewById(R.id.et_genset_fence_range);
        ImageView btn_oil_problem = (ImageView) view.findViewById(R.id.iv_btn_oil_problem);

        if (enable) {
            title.setText("确认开启机组油品防盗推送");
            content.setVisibility(View.VISIBLE);
        } else {
            title.setText("确认关闭机组油品防盗推送");
            content.setVisibility(View.GONE);
        }
        // Shows the cached percent, which is "5.0" before any server setting is bound.
        et_oil_security.setText(oilSecurityPercent+"");
        cancel.setOnClickListener(v -> {
            // Resets the switch before closing, because the tap already flipped it. The dialog is
            // not cancelable, so cancel and confirm are the only ways to close it.
            oilSecuritySwitch.setChecked(oilSecurityOpen);
            oilSecurityDialog.dismiss();
        });
        confirm.setOnClickListener(v -> {
            String oilSecurePercent = et_oil_security.getText().toString().trim();
            if (enable) {
                if (TextUtils.isEmpty(oilSecurePercent)) {
                    Toast.makeText(getActivity(), "请填写油品防盗范围", Toast.LENGTH_SHORT).show();
                    return;
                }
                double securePercent;
                try {
                    securePercent = Double.parseDouble(oilSecurePercent);
                } catch (NumberFormatException e) {
                    securePercent = -1;
                }
                if (securePercent < 0 || securePercent > 100) {
                    Toast.makeText(getActivity(), "请填写正确的油品防盗范围(0-100)", Toast.LENGTH_SHORT).show();
                    return;
                }
            }
            // Submits first and then dismisses. The progress indicator from submitOilSecurity
            // stays up until fetchOtherSettings answers.
            submitOilSecurity(oilSecurePercent,enable,generatorset.getID());//修改普通设置
            oilSecurityDialog.dismiss();
        });
        // The explanation dialog uses its own oilWarningDialog field, so it does not replace the
        // reference to this dialog.
        btn_oil_problem.setOnClickListener(v -> showOilWarningDialog());
        oilSecurityDialog = builder.create();
        oilSecurityDialog.setCanceledOnTouchOutside(false);
        oilSecurityDialog.setCancelable(false);
        oilSecurityDialog.show();
    }


    /**
     * status is the fence button's selected state, meaning whether the fence is on now, not the
     * requested state. So false opens the enable form and true asks to disable. When opened, it
     * reloads the location from gensetInfo if both coordinates are above 0 and labels it with the
     * site name or the coordinates.
     */
    private void showFenceRangeDialog(boolean status){
        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity(), R.style.Dialog);
        View view = getLayoutInflater().inflate(R.layout.alert_dialog_close_fence_range, null);
        builder.setView(view);
        TextView message = (TextView) view.findViewById(R.id.tv_message);
        LinearLayout content = (LinearLayout) view.findViewById(R.id.content);
        TextView title = (TextView) view.findViewById(android.support.v4.R.id.title);
        TextView cancel = (TextView) view.findViewById(R.id.tv_cancel);
        TextView confirm = (TextView) view.findViewById(R.id.tv_confirm);
        EditText et_fence_range = (EditText) view.findViewById(R.id.et_genset_fence_range);
        TextView title_location_message = (TextView) view.findViewById(R.id.title_location_message);
        LinearLayout ll_btn_fence_location = (LinearLayout) view.findViewById(R.id.ll_btn_fence_location);

        String text = "开启电子围栏位置：";
        // If gensetInfo has no positive location, latitude and longitude keep their current
        // values, 0 at first or the last map pick, while the label asks the user to choose.
        if(gensetInfo != null && gensetInfo.getLatitude() > 0 && gensetInfo.getLongitude() > 0){

            installationSite = gensetInfo.getInstallationSite();
            latitude = gensetInfo.getLatitude();
            longitude=   gensetInfo.getLongitude();
            if(!TextUtils.isEmpty(installationSite)){
                text += installationSite ;
            }else{
                // Coordinates print with seven decimals, so a longitude of 116.4 shows as
                // 116.4000000.
                text += "经度：" + String.format("%.7f", longitude) + "    "
                        +"；   "+"纬度："+String.format("%.7f", latitude);
            }

        }else{
            text += "—未知—请选择—";
        }
        title_location_message.setText(text);
        if (!status) {
            title.setText("确认开启机组电子围栏推送");
            content.setVisibility(View.VISIBLE);
            ll_btn_fence_location.setVisibility(View.VISIBLE);
        } else {
            title.setText("确认关闭机组电子围栏推送");
            content.setVisibility(View.GONE);
            ll_btn_fence_location.setVisibility(View.GONE);
        }
        et_fence_range.setText(fenceRange+"");
        // Nothing needs resetting, because a click never changes the fence button's selected
        // state.
        cancel.setOnClickListener(v -> {
            fenceDialog.dismiss();
        });
        // When enabling, three checks run in order: the location must be known, the range
        // non-empty, and the range at least 300. For example, "250" is rejected, and "abc" parses
        // to 0 and is rejected. Disabling skips all checks.
        confirm.setOnClickListener(v -> {
            String fenceRange = et_fence_range.getText().toString().trim();
            if (!status) {
                if (!(latitude > 0) || !(longitude > 0)) {
                    Toast.makeText(getActivity(), "当前机组位置未知，无法开启电子围栏！", Toast.LENGTH_SHORT).show();
                    return;
                }
                if (TextUtils.isEmpty(fenceRange)) {
                    Toast.makeText(getActivity(), "请填写电子围栏范围", Toast.LENGTH_SHORT).show();
                    return;
                }
                double val = 0;
                try {
                    val = Double.parseDouble(fenceRange);
                }catch (Exception e){

                }
                if (val < 300) {
                    Toast.makeText(getActivity(), "电子围栏范围不得小于300", Toast.LENGTH_SHORT).show();
                    return;
                }
            }
            // The requested state is the inverse of the current one: an open fence is closed, a
            // closed fence is opened.
            boolean open = true;
            if(status){
               open = false;
            }
            submitFence(fenceRange,open,generatorset.getID());//修改普通设置
            fenceDialog.dismiss();
        });

        // Opens the map picker at the current location when gensetInfo has non-zero coordinates.
        // They are converted from WGS-84 to BD-09 first. The returned array is ordered longitude
        // then latitude, so the two indices are swapped when building LatLng.
        ll_btn_fence_location.setOnClickListener(_v -> {
            Intent intent = new Intent(getActivity(), BaiduLocationActivity.class);
            if(gensetInfo != null){
                //wgs84经纬度 转bd09
                boolean isValidLocation =(gensetInfo.getLongitude() !=0 && gensetInfo.getLatitude() != 0);
                if(isValidLocation){
                    PoiInfo info=new PoiInfo();
                    double locationArray[] = CoordinateTransform.wgs84ToBd09(gensetInfo.getLongitude(),gensetInfo.getLatitude());
                    info.address = gensetInfo.getInstallationSite();
                    info.location = new LatLng(locationArray[1],locationArray[0]);
                    intent.putExtra("baidu_poi",info);
                }
            }
            startActivityForResult(intent,locationRequestCode);
        });
        fenceDialog = builder.create();
        fenceDialog.setCanceledOnTouchOutside(false);
        fenceDialog.show();
    }

    /**
     * Request code matched in onActivityResult to recognise the map picker's result.
     */
    private final int locationRequestCode =100;
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if(resultCode != Activity.RESULT_OK){
            return;
        }
        if(requestCode ==locationRequestCode){
            // The picker must return the PoiInfo under the same "baidu_poi" key used when starting
            // it. A missing extra leaves the location unchanged.
            PoiInfo poiInfo = (PoiInfo) data.getParcelableExtra("baidu_poi");
            if(poiInfo != null){
                //bd09坐标转wgs84
                double[] wgs54Location = CoordinateTransform.bd09ToWgs84(poiInfo.location.longitude,poiInfo.location.latitude);
                // The converted array is ordered longitude then latitude, so index 1 is latitude.
                latitude =wgs54Location[1];
                longitude =wgs54Location[0];
                installationSite =poiInfo.address;
                LogUtils.infoWithTag(TAG,"====installationSite==="+ installationSite);
                //如果dialog存在的话，直接刷新
                if(fenceDialog != null){
                    TextView title_location_message = (TextView) fenceDialog.findViewById(R.id.title_location_message);
                    LogUtils.infoWithTag(TAG,"====installationSite==="+ installationSite);
                    title_location_message.setText(
                            !TextUtils.isEmpty(installationSite) ? ("开启电子围栏位置：" + installationSite): "开启电子围栏位置：经度：" + String.format("%.7f", longitude) + "    " + "；   " + "纬度：" + String.format("%.7f", latitude)
                    );
                }
            }
        }
    }

    //弹出油品防盗说明窗口
    private void showOilWarningDialog() {
        // Explains the fuel alert range. It is informational only, so both buttons just dismiss it
        // and a touch outside also closes it.
        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity(), R.style.Dialog);
        View view = getLayoutInflater().inflate(R.layout.alert_dialog_certern_cancle, null);
        builder.setView(view);
        TextView message = (TextView) view.findViewById(R.id.tv_message);
        LinearLayout content = (LinearLayout) view.findViewById(R.id.content);
        TextView title = (TextView) view.findViewById(android.support.v4.R.id.title);
        TextView cancel = (TextView) view.findViewById(R.id.tv_cancel);
        TextView confirm = (TextView) view.findViewById(R.id.tv_confirm);
        title.setText("提示信息");
        message.setText("说明：每30分钟燃油位变化值的警戒范围");
        cancel.setOnClickListener(v -> {
            oilWarningDialog.dismiss();
        });
        confirm.setOnClickListener(v -> {
            oilWarningDialog.dismiss();
        });
        oilWarningDialog = builder.create();
        oilWarningDialog.setCanceledOnTouchOutside(true);
        oilWarningDialog.show();
    }



    /**
     * 开启或者关闭油品防盗
     */
    private void submitOilSecurity(String percent,boolean status,int gensetId) {
        // IsOpen is sent as "true" or "false", unlike the "1" or "0" used by the ADC and reminder
        // requests. On success fetchOtherSettings rebinds both the fuel and fence rows and hides
        // the progress indicator; on any failure the switch returns to oilSecurityOpen.
        Map<String, String> params = new HashMap<>();
        params.put("IsOpen", status+"");
        params.put("Percent", percent);
        ((AutoLoginAppCompatAty)getActivity()).showProgress(false, "加载中");
        // The gensetId parameter, not generatorset.getID(), chooses which genset's setting is
        // updated. The one caller passes the same value.
        GensetInfoRepository.updateGensetOtherSetting(params,gensetId).subscribe(
                popResult -> {
                    if (popResult != null) {
                        if (popResult.Code == 1) {
                            fetchOtherSettings();
                        } else {
                            oilSecuritySwitch.setChecked(oilSecurityOpen);
                            ((AutoLoginAppCompatAty)getActivity()).hideProgress();
                            Toast.makeText(getActivity(), popResult.Message, Toast.LENGTH_SHORT).show();
                        }
                    } else {
                        oilSecuritySwitch.setChecked(oilSecurityOpen);
                        ((AutoLoginAppCompatAty)getActivity()).hideProgress();
                        Toast.makeText(getActivity(), "请求异常", Toast.LENGTH_SHORT).show();
                    }
                },
                throwable -> {
                    oilSecuritySwitch.setChecked(oilSecurityOpen);
                    ((AutoLoginAppCompatAty)getActivity()).hideProgress();
                    ThrowableExtension.printStackTrace(throwable);
                    LogUtils.infoWithTag(TAG,"==throwable=="+ throwable);
                    Toast.makeText(getActivity(), "网络异常", Toast.LENGTH_SHORT).show();
                }
        );
    }

    /**
     * 开启或者关闭电子围栏
     */
    private void submitFence(String range,boolean status,int gensetId) {
        // Sends only IsOpen as "true" or "false" and the range text. On success fetchOtherSettings
        // rebinds the fence button. Failure paths only hide progress and toast, since the button's
        // selected state never changed.
        Map<String, String> params = new HashMap<>();
        params.put("IsOpen", status+"");
        params.put("Range", range);
        ((AutoLoginAppCompatAty)getActivity()).showProgress(false, "加载中");
        GensetInfoRepository.updateGensetSetting(params,gensetId).subscribe(
                popResult -> {
                    if (popResult != null) {
                        if (popResult.Code == 1) {
                         fetchOtherSettings();
                        } else {
                            ((AutoLoginAppCompatAty)getActivity()).hideProgress();
                            Toast.makeText(getActivity(), popResult.Message, Toast.LENGTH_SHORT).show();
                        }
                    } else {
                        ((AutoLoginAppCompatAty)getActivity()).hideProgress();
                        Toast.makeText(getActivity(), "请求异常", Toast.LENGTH_SHORT).show();
                    }
                },
                throwable -> {
                    ((AutoLoginAppCompatAty)getActivity()).hideProgress();
                    ThrowableExtension.printStackTrace(throwable);
                    LogUtils.infoWithTag(TAG,"==throwable==" + throwable);
                    Toast.makeText(getActivity(), "网络异常", Toast.LENGTH_SHORT).show();
                });
    }

    /**
     * 油品防盗以及电子围栏
     */
    private void fetchOtherSettings() {
        // Reads the fuel and fence settings in one request. A bean with an id above 0 means a
        // stored record and is bound. Otherwise the defaults (5.0 percent, 300.0 range) are shown
        // with the fuel switch off and the fence button unselected. Failures hide only the fuel
        // switch; the fence button is not affected.
        GensetInfoRepository.getGensetOtherSetting(
                generatorset.getID()).subscribe(
                        popResult -> {
                    if (getActivity() == null) {
                        return;
                    }
                    ((AutoLoginAppCompatAty)getActivity()).hideProgress();
                    if(popResult != null){
                        if(popResult.Code == 1){
                            GensetOtherSettingBean gensetOtherSettingBean = popResult.Data;
                            if(gensetOtherSettingBean != null){
                                //油品防盗设置
                                GensetOtherSettingBean.LeaseGensetFuelBean leaseGensetFuelBean =
                                        gensetOtherSettingBean.getLeaseGensetFuel();
                                // An id of 0 or less counts as no record. The switch stays visible
                                // with the default percent so the user can still enable it.
                                if(leaseGensetFuelBean != null
                                    && leaseGensetFuelBean.getLeaseGensetFuelId() > 0)
                                {
                                    oilSecuritySwitch.setVisibility(View.VISIBLE);
                                    bindOilSecurity(leaseGensetFuelBean);
                                }else{
                                    oilSecuritySwitch.setVisibility(View.VISIBLE);
                                    oilSecurityValueView.setText(oilSecurityPercent+"");
                                    oilSecuritySwitch.setChecked(false);

                                }

                                //电子围栏
                                GensetOtherSettingBean.LeaseGensetFenceBean leaseGensetFenceBean =
                                        gensetOtherSettingBean.getLeaseGensetFence();
                                if(leaseGensetFenceBean != null
                                        && leaseGensetFenceBean.getLeaseGensetFenceId() > 0)
                                {
                                    bindFence(leaseGensetFenceBean);
                                }else{
                                    fenceRangeValueView.setText(fenceRange+"");
                                    fenceRangeButton.setSelected(false);
                                }
                            }else{
                                // The response had no data, so the fuel switch is hidden and the
                                // server's message is shown.
                                oilSecuritySwitch.setVisibility(View.GONE);
                                Toast.makeText(getActivity(), popResult.Message,Toast.LENGTH_SHORT).show();
                            }

                        }else{
                            oilSecuritySwitch.setVisibility(View.GONE);
                            Toast.makeText(getActivity(), popResult.Message,Toast.LENGTH_SHORT).show();
                        }
                    }else{
                        oilSecuritySwitch.setVisibility(View.GONE);
                        Toast.makeText(getActivity(), "请求异常",Toast.LENGTH_SHORT).show();
                    }
                },
                throwable -> {
                    if (getActivity() == null) {
                        return;
                    }
                    // Hides the fuel switch so it cannot be toggled without a known server state
                    // to reset to.
                    oilSecuritySwitch.setVisibility(View.GONE);
                    ((AutoLoginAppCompatAty)getActivity()).hideProgress();
                    ThrowableExtension.printStackTrace(throwable);
                    LogUtils.infoWithTag(TAG,"==throwable=="+throwable);
                    Toast.makeText(getActivity(), "网络异常", Toast.LENGTH_SHORT).show();
                });
    }

    /**
     * Caches the server percent and open state. Later dialogs prefill from oilSecurityPercent, and
     * cancels and failures reset the switch from oilSecurityOpen.
     */
    private void bindOilSecurity(GensetOtherSettingBean.LeaseGensetFuelBean leaseGensetFuelBean) {
        oilSecurityPercent = leaseGensetFuelBean.getPercent();
        oilSecurityOpen = leaseGensetFuelBean.isIsOpen();
        oilSecurityValueView.setText(oilSecurityPercent+"");
        oilSecuritySwitch.setChecked(oilSecurityOpen);
    }
    /**
     * Caches the stored range as the next dialog's prefill. The button's selected state then
     * decides whether the dialog offers enabling or disabling.
     */
    private void bindFence(GensetOtherSettingBean.LeaseGensetFenceBean leaseGensetFenceBean) {
        fenceRange = leaseGensetFenceBean.getRange();
        fenceRangeValueView.setText(fenceRange+"");
        fenceRangeButton.setSelected(leaseGensetFenceBean.isIsOpen());
    }

}
