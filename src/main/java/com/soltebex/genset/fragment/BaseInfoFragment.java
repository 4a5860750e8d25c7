/*
 * Shows the stored details of one generator set, whose integer id comes from the fragment
 * arguments, and lets the user edit its photos. onCreateView inflates the layout, reads the id and
 * lets ButterKnife fill the annotated fields; onViewCreated looks up the remaining views by hand
 * and attaches the scroll and edit-button listeners; onActivityCreated loads the controller type
 * names and asks GeneratorsetNet for the data, which returns through the handler into
 * bindGensetInfo. Photo edits go through a ShowImageDialogFragment whose confirm callback uploads
 * local files and then replaces the shared imagePaths list and the image strip. The isResumed and
 * isUserVisible flags, set by lifecycle callbacks, decide whether scrolling may hide or show the
 * host activity's menu.
 */
package com.soltebex.genset.fragment;

import a8.soltebex.com.precommon.net.HttpClient2;
import a8.soltebex.com.precommon.net.Param;
import a8.soltebex.com.precommon.util.DateUtils;
import a8.soltebex.com.precommon.util.TextViewUtils;
import a8.soltebex.com.precommon.util.UrlBuilder;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.widget.NestedScrollView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.jakewharton.rxbinding.view.RxView;
import com.soltebex.A8.dherss.R;
import com.soltebex.common.api.ApiUrls2;
import com.soltebex.common.bean.ImagePath;
import com.soltebex.common.fragment.ShowImageDialogFragment;
import com.soltebex.common.utils.DecimalFormatUtils;
import com.soltebex.common.utils.LogUtils;
import com.soltebex.common.utils.MiscUtils;
import com.soltebex.common.view.ImageShowLinearLayout;
import com.soltebex.genset.api.GeneratorsetNet;
import com.soltebex.genset.bean.GensetInfo;
import com.soltebex.genset.bean.MenuButtonControl;
import com.soltebex.genset.bean.ProgrammableSensorsBean;
import com.soltebex.genset.bean.Runinifobean;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import okhttp3.Request;

/**
 * Class info
 * 机组信息
 */

public class BaseInfoFragment extends Fragment implements ShowImageDialogFragment.PhotoDialogListener {
    /**
     * Layout inflated in onCreateView; it is returned to the framework and is also the root that
     * ButterKnife binds against.
     */
    View rootView;
    //region fields
    Context context;
    /**
     * Filled only by the handler when the info reply arrives; it stays null until then, which is
     * why bindGensetInfo returns early on null.
     */
    GensetInfo gensetInfo;
    Runinifobean runinfo;
    /**
     * Read from the arguments in onCreateView and sent both as the fetch id and as the
     * generatorSetId parameter of the image upload.
     */
    private int gensetId;
    private String TAG = "BaseInfoFragment";
    /**
     * Loaded in onActivityCreated and indexed directly by the controller type number in
     * showControllerType.
     */
    private String[] controllerTypeNames;
    /**
     * Created by ButterKnife.bind in onCreateView and released in onDestroyView.
     */
    Unbinder unbinder = null;
    /**
     * Set by onResume and cleared by onPause; together with isUserVisible it gates the scroll
     * listener, so a paused or hidden page never moves the menu.
     */
    private boolean isResumed = false;
    private boolean isUserVisible = false;

    static Boolean sDebugFlag = false;
    /**
     * Argument key under which callers store the genset id as an int; Bundle.getInt returns 0 when
     * the key is absent.
     */
    public static String ARG_GENSET_ID = "BaseInfoFragment.id";
    private ImageShowLinearLayout imageLayout;
    /**
     * Stays null until info is bound or an upload succeeds; the edit dialog receives whatever this
     * holds when it is opened.
     */
    private List<ImagePath> imagePaths = null;
    /**
     * Recreated on each edit-button click; onConfirm reads the edited list back from it, and
     * bindGensetInfo refreshes it if it already exists.
     */
    private ShowImageDialogFragment imageDialog;
    //endregion

    //region 基本信息控件声明
    private TextView displayNameView, longitudeView, collectorTokenView, latitudeView;
    //endregion

    //region 执行标准
    private LinearLayout standLayout;
    private TextView ratedSpeedView, ratedCurrentView, ratedVoltageView, ratedFrequencyView, ratedPowerView;
    //endregion

    //region 机组信息控件声明
    private LinearLayout gensetLayout;
    /**
     * Each section reuses the same child ids (tv_Serial, tv_Model and so on), so these views are
     * found inside their own section container in bindViews rather than from the root view.
     */
    private TextView serialView, modelView, manufacturerView, remarkView, brandView, standardView, manufactureDateView;
    //endregion

    //region 控制器信息控件声明
    private LinearLayout controllerLayout;
    private TextView controllerSerialView, controllerModelView, controllerManufacturerView, controllerRemarkView, controllerBrandView, controllerStandardView, controllerManufactureDateView, controllerTypeView;
    //endregion

    //region 柴油机信息控件声明
    private LinearLayout engineLayout;
    private TextView engineSerialView, engineModelView, engineManufacturerView, engineRemarkView, engineBrandView, engineStandardView, engineManufactureDateView;
    //endregion

    //region 采集器信息控件声明
    private LinearLayout collectorLayout;
    private TextView collectorSerialView, collectorModelView, collectorManufacturerView, collectorRemarkView, collectorBrandView, collectorStandardView, collectorManufactureDateView;
    //endregion

    //region 可编程传感器
    private LinearLayout sensorsLayout;
    //endregion
    private TextView installationSiteView;
    //region 发电机信息控件声明
    private LinearLayout generatorLayout;
    private TextView generatorSerialView, generatorModelView, generatorManufacturerView, generatorBrandView, generatorStandardView, generatorManufactureDateView;
    //endregion

    @BindView(R.id.btn_edit_img)
    TextView btnEditImg;
    /**
     * Scroll container whose scroll direction drives hiding and showing of the activity's menu.
     */
    @BindView(R.id.sv_info)
    NestedScrollView nsvInfo;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.fragment_info, container, false);
        // Runs before ButterKnife.bind, so gensetId is already set by the time any bound view or
        // listener could use it.
        readArguments();
        unbinder = ButterKnife.bind(this, rootView);
        return rootView;
    }

    /**
     * initListeners depends on nsvInfo and btnEditImg, which ButterKnife has already bound in
     * onCreateView, and bindViews fills the section views that bindGensetInfo later writes to.
     */
    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        bindViews(view);
        initListeners();
    }

    private void initListeners() {
        // 向上滑动时，隐藏按钮
        nsvInfo.setOnScrollChangeListener((NestedScrollView.OnScrollChangeListener) (v, scrollX, scrollY, oldScrollX, oldScrollY) -> {
            // A positive offset means the content moved up (the user scrolled down), which hides
            // the menu; for example scrollY 300 after 280 gives 20 and calls hideMenu, while 280
            // after 300 gives -20 and calls showMenu. An offset of zero does nothing.
            int offsetY = scrollY - oldScrollY;
            LogUtils.infoWithTag(TAG, "offsetY -- > " + offsetY);
            LogUtils.infoWithTag(TAG, "scrollY -- > " + scrollY);
            LogUtils.infoWithTag(TAG, "isResume -- > " + isResumed);
            FragmentActivity activity = getActivity();
            if (isResumed) {//如果resume了再去监听滑动距离
                // The page must also be the one the user currently sees, as reported through
                // setUserVisibleHint.
                if (!isUserVisible) return;
                if (offsetY > 0) {
                    // Activities that do not implement MenuButtonControl are left alone; the cast
                    // happens only after the instanceof check.
                    if (activity instanceof MenuButtonControl) {
                        LogUtils.infoWithTag(TAG, "hide -- > " + offsetY);
                        ((MenuButtonControl) activity).hideMenu();
                    }
                } else if (offsetY < 0) {
                    if (activity instanceof MenuButtonControl) {
                        LogUtils.infoWithTag(TAG, "show -- > " + offsetY);
                        ((MenuButtonControl) activity).showMenu();
                    }
                }
            }
        });

        // throttleFirst passes the first tap and drops any further taps in the next second, so a
        // quick double tap opens only one dialog.
        RxView.clicks(btnEditImg).throttleFirst(1L, TimeUnit.SECONDS).subscribe((click) -> {
            imageDialog = new ShowImageDialogFragment();
            imageDialog.show(this.getChildFragmentManager(), "ShowImageDialogFragment");
            // Passes the current imagePaths, which is null if no genset info has been bound yet.
            imageDialog.setImagePaths(imagePaths);
            // Registers this fragment so the dialog's confirm and cancel actions call onConfirm
            // and onCancel below.
            imageDialog.setListener(BaseInfoFragment.this);
        });
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // The names must be loaded before the fetch starts, because the reply path indexes this
        // array in showControllerType.
        controllerTypeNames = getActivity().getResources().getStringArray(R.array.ControllerType);
        fetchGensetInfo();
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

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // Only stores the flag; the method may run before any view exists, so it touches no views.
        isUserVisible = isVisibleToUser;
    }

    /**
     * Writes every section of the screen from gensetInfo; it is called from the handler once the
     * fetch reply has arrived.
     */
    private void bindGensetInfo() {
        if (gensetInfo == null) {
            return;
        }
        // A fresh list is built on every bind, so the image strip and an already open dialog both
        // get the server's current images.
        imagePaths = new ArrayList<>();
        imagePaths.addAll(ImagePath.imageUrl2ImagePath(gensetInfo.getImagesUrls()));
        imageLayout.setImagePaths(imagePaths);
        // If the edit dialog was opened before the data arrived, it is given the new list and
        // redrawn so it does not keep the earlier null or stale list.
        if(imageDialog != null){
            imageDialog.setImagePaths(imagePaths);
            imageDialog.refreshAdapter();
        }

        //region info
        TextViewUtils.setText(displayNameView, gensetInfo.getDisplayName());
        // Concatenating with an empty string turns the numeric coordinate into its decimal text
        // before it is set on the view.
        TextViewUtils.setText(longitudeView, gensetInfo.getLongitude() + "");
        TextViewUtils.setText(collectorTokenView, gensetInfo.getCollectorToken());
        TextViewUtils.setText(latitudeView, gensetInfo.getLatitude() + "");
        //endregion

        //region standard
        TextViewUtils.setText(ratedSpeedView, gensetInfo.getRatedSpeedStr());
        TextViewUtils.setText(ratedCurrentView, gensetInfo.getRatedCurrentStr());
        TextViewUtils.setText(ratedVoltageView, gensetInfo.getRatedVoltageStr());
        // The frequency is formatted by DecimalFormatUtils, while power goes through plain string
        // conversion.
        TextViewUtils.setText(ratedFrequencyView, DecimalFormatUtils.formatOneDecimal(gensetInfo.getRatedFrequency()) + "");
        TextViewUtils.setText(ratedPowerView, gensetInfo.getRatedPower() + "");
        //endregion

        //region genset
        TextViewUtils.setText(serialView, gensetInfo.getSerial() + "");
        TextViewUtils.setText(modelView, gensetInfo.getModel() + "");
        TextViewUtils.setText(manufacturerView, gensetInfo.getManufacturer() + "");
        TextViewUtils.setText(remarkView, gensetInfo.getReMark() + "");
        TextViewUtils.setText(brandView, gensetInfo.getBrand() + "");
        TextViewUtils.setText(standardView, gensetInfo.getStandard() + "");
        // Raw date text from the bean is passed through DateUtils.normalizeToDate before display;
        // the controller and engine dates below follow the same pattern.
        TextViewUtils.setText(manufactureDateView, DateUtils.normalizeToDate(gensetInfo.getManufactureDate() + ""));
        //endregion

        //region controller
        TextViewUtils.setText(controllerSerialView, gensetInfo.getControllerSerial() + "");
        TextViewUtils.setText(controllerModelView, gensetInfo.getControllerModel() + "");
        TextViewUtils.setText(controllerManufacturerView, gensetInfo.getControllerManufacturer() + "");
        TextViewUtils.setText(controllerRemarkView, gensetInfo.getCollectorBrand() + "");
        TextViewUtils.setText(controllerBrandView, gensetInfo.getControllerBrand() + "");
        TextViewUtils.setText(controllerStandardView, gensetInfo.getControllerStandard() + "");
        TextViewUtils.setText(controllerManufactureDateView, DateUtils.normalizeToDate(gensetInfo.getControllerManufactureDate() + ""));

        //region controller type
        showControllerType(gensetInfo.getControllerType());
        //endregion
        //endregion
        addSensorViews();

        //region Engine
        TextViewUtils.setText(engineSerialView, gensetInfo.getEngineSerial() + "");
        TextViewUtils.setText(engineModelView, gensetInfo.getEngineModel() + "");
        TextViewUtils.setText(engineManufacturerView, gensetInfo.getEngineManufacturer() + "");
        TextViewUtils.setText(engineBrandView, gensetInfo.getEngineBrand() + "");
        TextViewUtils.setText(engineStandardView, gensetInfo.getEngineStandard() + "");
        TextViewUtils.setText(engineManufactureDateView, DateUtils.normalizeToDate(gensetInfo.getEngineManufactureDate() + ""));
        //endregion

        //region Collector
        TextViewUtils.setText(collectorSerialView, gensetInfo.getCollectorSerial() + "");
        TextViewUtils.setText(collectorModelView, gensetInfo.getCollectorModel() + "");
        TextViewUtils.setText(collectorManufacturerView, gensetInfo.getCollectorManufacturer() + "");
        TextViewUtils.setText(collectorBrandView, gensetInfo.getCollectorBrand() + "");
        TextViewUtils.setText(collectorStandardView, gensetInfo.getCollectorStandard() + "");
        // The collector date is written only when MiscUtils.isValidString accepts it; otherwise
        // the view keeps whatever text it already had. The generator date below follows the same
        // rule.
        if (MiscUtils.isValidString(gensetInfo.getCollectorManufactureDate())) {
            TextViewUtils.setText(collectorManufactureDateView, DateUtils.normalizeToDate(gensetInfo.getCollectorManufactureDate() + ""));
        }
        //endregion

        //region generator
        TextViewUtils.setText(generatorSerialView, gensetInfo.getGeneratorSerial() + "");
        TextViewUtils.setText(generatorModelView, gensetInfo.getGeneratorModel() + "");
        TextViewUtils.setText(generatorManufacturerView, gensetInfo.getGeneratorManufacturer() + "");
        TextViewUtils.setText(generatorBrandView, gensetInfo.getGeneratorBrand() + "");
        TextViewUtils.setText(generatorStandardView, gensetInfo.getGeneratorStandard() + "");
        if (MiscUtils.isValidString(gensetInfo.getGeneratorManufactureDate())) {
            TextViewUtils.setText(generatorManufactureDateView, DateUtils.normalizeToDate(gensetInfo.getGeneratorManufactureDate() + ""));
        }
        //endregion

        //region Maintenance Info
        TextViewUtils.setText(tvInspectionNumber, gensetInfo.getInspectionCardNumber());
        TextViewUtils.setText(tvEngineOil, gensetInfo.getEngineOil());
        TextViewUtils.setText(tvAirCleaner, gensetInfo.getAirFilterModel());
        TextViewUtils.setText(tvAirCleanerQuantity, gensetInfo.getAirFilterQuantityStr());
        TextViewUtils.setText(tvEngineOilVolume, gensetInfo.getEngineOilCapacityStr());
        TextViewUtils.setText(tvEngineOilType, gensetInfo.getOilFilterModel());
        TextViewUtils.setText(tvEngineOilTypeQuality, gensetInfo.getOilFilterQuantityStr());
        TextViewUtils.setText(tvEngineOilType2, gensetInfo.getOilFilterSideModel());
        TextViewUtils.setText(tvEngineOilType2Quantity, gensetInfo.getOilFilterSideQuantityStr());
        TextViewUtils.setText(tvDieselOilType, gensetInfo.getDieselFilterModel());
        TextViewUtils.setText(tvDieselOilTypeQuantity, gensetInfo.getDieselFilterQuantityStr());
        TextViewUtils.setText(tvWaterType, gensetInfo.getWaterFilterModel());
        TextViewUtils.setText(tvWaterTypeQuantity, gensetInfo.getWaterFilterQuantityStr());
        //endregion

        //处理基站信息
        TextViewUtils.setText(tv_basestation_name, gensetInfo.getBaseStationName() + "");
        TextViewUtils.setText(tv_basestation_number, gensetInfo.getBaseStationNumber() + "");
        TextViewUtils.setText(tv_basestation_address, gensetInfo.getBaseStationAddress() + "");
        //安装地址
        TextViewUtils.setText(installationSiteView, gensetInfo.getInstallationSite() + "");
        //电压类型
        switch (gensetInfo.getVoltageType()) {
            case 1:
                TextViewUtils.setText(tv_VoltageType, "1P2W");
                break;
            case 2:
                TextViewUtils.setText(tv_VoltageType, "2P3W");
                break;
            case 3:
                TextViewUtils.setText(tv_VoltageType, "3P3W");
                break;
            case 4:
                TextViewUtils.setText(tv_VoltageType, "3P4W");
                break;
            default:
                break;
        }
    }

    /**
     * Adds one inflated row per sensor flagged isShow, labelled with the programmable_sensor
     * string plus a one-based position in the full list. Hidden sensors still count toward that
     * position; for example, if the first sensor is hidden and the second is shown, the single row
     * is labelled with number 2.
     */
    private void addSensorViews() {
        List<ProgrammableSensorsBean> programmableSensors = gensetInfo.getProgrammableSensors();
        for (int idx = 0; idx < programmableSensors.size(); idx++) {
            ProgrammableSensorsBean sensor = programmableSensors.get(idx);
            if (sensor.isShow() == true) {
                // If the fragment has lost its context part way through, the loop stops and the
                // remaining sensors are not added.
                if (getContext() == null) {
                    return;
                }
                // The row is inflated with no parent and then appended to sensorsLayout, whose own
                // layout parameters apply.
                View childView = LayoutInflater.from(getContext()).inflate(R.layout.sensor_info, null);
                TextView tv_sensorName = childView.findViewById(R.id.tv_sensorName);
                TextView tv_Name = childView.findViewById(R.id.tv_Name);
                TextView tv_Unit = childView.findViewById(R.id.tv_Unit);
                TextViewUtils.setText(tv_sensorName, getContext().getString(R.string.programmable_sensor) + (idx + 1));
                TextViewUtils.setText(tv_Name, sensor.getName());
                TextViewUtils.setText(tv_Unit, sensor.getUnit());
                childView.setVisibility(View.VISIBLE);
                sensorsLayout.addView(childView);
            }
        }
    }

    private void showControllerType(int controllerType) {
        TextViewUtils.setText(controllerTypeView, controllerTypeNames[controllerType]);
    }

    /**
     * Looks up the non-ButterKnife views. Inside each section the search starts from that
     * section's container, so the shared child ids resolve to the child inside that section.
     */
    private void bindViews(View view) {
        imageLayout = (ImageShowLinearLayout) view.findViewById(R.id.ll_show_image);
        //region info
        displayNameView = (TextView) view.findViewById(R.id.tv_displayname);
        longitudeView = (TextView) view.findViewById(R.id.tv_Longitude);
        collectorTokenView = (TextView) view.findViewById(R.id.tv_collectortoken);
        latitudeView = (TextView) view.findViewById(R.id.tv_Latitude);
        //endregion

        //region stand
        standLayout = (LinearLayout) view.findViewById(R.id.ll_stand);
        ratedSpeedView = standLayout.findViewById(R.id.tv_RatedSpeed);
        ratedCurrentView = standLayout.findViewById(R.id.tv_RatedCurrent);
        ratedVoltageView = standLayout.findViewById(R.id.tv_RatedVoltage);
        ratedFrequencyView = standLayout.findViewById(R.id.tv_RatedFrequency);
        ratedPowerView = standLayout.findViewById(R.id.tv_RatedPower);
        //endregion

        //region Genset
        gensetLayout = (LinearLayout) view.findViewById(R.id.lin_genset);
        serialView = gensetLayout.findViewById(R.id.tv_Serial);
        modelView = gensetLayout.findViewById(R.id.tv_Model);
        manufacturerView = gensetLayout.findViewById(R.id.tv_Manufacturer);
        remarkView = gensetLayout.findViewById(R.id.tv_remark);
        brandView = gensetLayout.findViewById(R.id.tv_Brand);
        standardView = gensetLayout.findViewById(R.id.tv_Standard);
        manufactureDateView = gensetLayout.findViewById(R.id.tv_ManufactureDate);
        //endregion

        //region Controller
        controllerLayout = (LinearLayout) view.findViewById(R.id.lin_controller);
        controllerSerialView = controllerLayout.findViewById(R.id.tv_Serial);
        controllerModelView = controllerLayout.findViewById(R.id.tv_Model);
        controllerManufacturerView = controllerLayout.findViewById(R.id.tv_Manufacturer);
        controllerRemarkView = controllerLayout.findViewById(R.id.tv_remark);
        controllerBrandView = controllerLayout.findViewById(R.id.tv_Brand);
        controllerStandardView = controllerLayout.findViewById(R.id.tv_Standard);
        controllerManufactureDateView = controllerLayout.findViewById(R.id.tv_ManufactureDate);
        // Controller type lives outside the controller container and is found from the root view.
        controllerTypeView = (TextView) view.findViewById(R.id.tv_ControllerType);
        //endregion

        sensorsLayout = (LinearLayout) view.findViewById(R.id.ll_ProgrammableSensors);

        //region Engine
        engineLayout = (LinearLayout) view.findViewById(R.id.ll_Engine);
        engineSerialView = engineLayout.findViewById(R.id.tv_Serial);
        engineModelView = engineLayout.findViewById(R.id.tv_Model);
        engineManufacturerView = engineLayout.findViewById(R.id.tv_Manufacturer);
        engineRemarkView = engineLayout.findViewById(R.id.tv_remark);
        engineBrandView = engineLayout.findViewById(R.id.tv_Brand);
        engineStandardView = engineLayout.findViewById(R.id.tv_Standard);
        engineManufactureDateView = engineLayout.findViewById(R.id.tv_ManufactureDate);
        //endregion

        //region Collector
        collectorLayout = (LinearLayout) view.findViewById(R.id.ll_Collector);
        collectorSerialView = collectorLayout.findViewById(R.id.tv_Serial);
        collectorModelView = collectorLayout.findViewById(R.id.tv_Model);
        collectorManufacturerView = collectorLayout.findViewById(R.id.tv_Manufacturer);
        collectorRemarkView = collectorLayout.findViewById(R.id.tv_remark);
        collectorBrandView = collectorLayout.findViewById(R.id.tv_Brand);
        collectorStandardView = collectorLayout.findViewById(R.id.tv_Standard);
        collectorManufactureDateView = collectorLayout.findViewById(R.id.tv_ManufactureDate);
        //endregion

        //region Generator
        generatorLayout = (LinearLayout) view.findViewById(R.id.ll_Generator);
        generatorSerialView = generatorLayout.findViewById(R.id.tv_Serial);
        generatorModelView = generatorLayout.findViewById(R.id.tv_Model);
        generatorManufacturerView = generatorLayout.findViewById(R.id.tv_Manufacturer);
        generatorBrandView = generatorLayout.findViewById(R.id.tv_Brand);
        generatorStandardView = generatorLayout.findViewById(R.id.tv_Standard);
        generatorManufactureDateView = generatorLayout.findViewById(R.id.tv_ManufactureDate);
        //endregion

        installationSiteView = (TextView) view.findViewById(R.id.tv_InstallationSite);

    }

    private void readArguments() {
        Bundle bundle = getArguments();
        // getInt reads the id stored under ARG_GENSET_ID; the fragment is expected to be created
        // with an arguments bundle.
        gensetId = bundle.getInt(ARG_GENSET_ID);
    }

    private void fetchGensetInfo() {
        // The result is not returned here: GeneratorsetNet posts it to handler, whose
        // handleMessage stores it and binds the views.
        GeneratorsetNet.fetchGensetInfo(String.valueOf(gensetId), handler, getActivity());
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Releases the ButterKnife bindings made in onCreateView.
        unbinder.unbind();
    }

    //region handler
    Handler handler = new Handler() {
        // Created with the no-argument Handler constructor, so messages are handled on the looper
        // of the thread that built the fragment; that is the thread on which bindGensetInfo
        // touches the views.
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            // only the genset info result is handled here
            if (msg.what != 65553) {
                return;
            }
            // msg.obj is cast to GensetInfo, so the sender must put that type in the message for
            // the code handled here.
            gensetInfo = (GensetInfo) msg.obj;
            bindGensetInfo();
        }
    };
    //endregion

    @Override
    public void onConfirm() {
        // Called by the edit dialog on confirm. Entries of type URL are already on the server and
        // are sent back only as text; every other entry is treated as a local file path and
        // uploaded.
        List<File> files = new ArrayList<>();
        List<String> paths = new ArrayList<>();
        List<ImagePath> paths1 = imageDialog.getImagePaths();
        String localPath = "";
        for(int i = 0; i < paths1.size(); i++){
            ImagePath imagePath = paths1.get(i);
            if(imagePath.getType() == ImagePath.Type.URL){
                // URLs are joined with a trailing separator each; for example two URLs a and b
                // build "a;b;", and the trailing ";" is cut off below to give "a;b".
                localPath += imagePath.getImagePath() + ";";
            } else {
                files.add(new File(imagePath.getImagePath()));
                paths.add(imagePath.getImagePath());
            }
        }
        File[] file = null;
        String[] path = null;
        Map<String,String> params = new HashMap<>();
        // The file and path arrays stay null when there are no local images, and that null pair is
        // passed to the upload unchanged.
        if(files.size()!=0){
            file = files.toArray(new File[files.size()]);
            path = paths.toArray(new String[paths.size()]);
        }
        // When no URL entries remain, an empty ImagePhotoUrl value is still sent.
        if(localPath.length() > 0) params.put("ImagePhotoUrl", localPath.substring(0, localPath.length() - 1));
        else params.put("ImagePhotoUrl", "");
        try {
            // The target URL carries the genset id as the generatorSetId query parameter, built by
            // UrlBuilder.
            HttpClient2.uploadFiles(
                    UrlBuilder.build(
                            ApiUrls2.getEditGeneratorSetImageUrlUrl(),
                            new Param("generatorSetId", gensetId)
                            ),
                    new HttpClient2.HttpCallback() {
                @Override
                public void onResponse(Object arg) {
                    // The callback result is cast to String before handling.
                    handleResponse((String) arg);
                }

                @Override
                public void onError(Request call, Exception e) {
                    // Upload failures are only printed; imagePaths and the image strip keep their
                    // previous contents.
                    e.printStackTrace();
                }

                // The response text is only logged, not inspected; the screen is updated from the
                // dialog's list paths1 that was sent.
                public void handleResponse(String response){
                    LogUtils.infoWithTag(TAG, response);
                    // imagePaths can still be null here if genset info was never bound, so the
                    // list is created on demand.
                    if (imagePaths == null) {
                        imagePaths = new ArrayList<>();
                    } else {
                        imagePaths.clear();
                    }
                    imagePaths.addAll(paths1);
                    // The strip is cleared before the new list is set so earlier images are not
                    // left behind.
                    imageLayout.clearImages();
                    imageLayout.setImagePaths(paths1);
                }
            }, file,path,params);
        }catch (IOException e) {
            // An IOException thrown while starting the upload is printed and logged; nothing on
            // screen changes.
            e.printStackTrace();
            LogUtils.errorWithTag(TAG, "上传图片异常");
        }
    }

    /**
     * Cancelling the dialog changes nothing; the images shown stay as they were.
     */
    @Override
    public void onCancel() {

    }

    //region Maintenance
    @BindView(R.id.tv_inspection_number)
    TextView tvInspectionNumber;
    /**
     * Maintenance views are filled by ButterKnife in onCreateView, so they are valid from then
     * until onDestroyView unbinds them.
     */
    @BindView(R.id.tv_engine_oil)
    TextView tvEngineOil;
    @BindView(R.id.tv_air_cleaner)
    TextView tvAirCleaner;
    @BindView(R.id.tv_air_cleaner_quantity)
    TextView tvAirCleanerQuantity;
    @BindView(R.id.tv_engine_oil_volume)
    TextView tvEngineOilVolume;
    @BindView(R.id.tv_engine_oil_type)
    TextView tvEngineOilType;
    @BindView(R.id.tv_engine_oil_type_quality)
    TextView tvEngineOilTypeQuality;
    @BindView(R.id.tv_engine_oil_type2)
    TextView tvEngineOilType2;
    @BindView(R.id.tv_engine_oil_type2_quantity)
    TextView tvEngineOilType2Quantity;
    @BindView(R.id.tv_diesel_oil_type)
    TextView tvDieselOilType;
    @BindView(R.id.tv_diesel_oil_type_quantity)
    TextView tvDieselOilTypeQuantity;
    @BindView(R.id.tv_water_type)
    TextView tvWaterType;
    @BindView(R.id.tv_water_type_quantity)
    TextView tvWaterTypeQuantity;
    //endregion

    //region 基站信息
    @BindView(R.id.tv_basestation_name)
    TextView tv_basestation_name;
    /**
     * Base station views, also bound by ButterKnife and written at the end of bindGensetInfo.
     */
    @BindView(R.id.tv_basestation_number)
    TextView tv_basestation_number;
    @BindView(R.id.tv_basestation_address)
    TextView tv_basestation_address;
    //endregion

    //region 电压类型
    @BindView(R.id.tv_VoltageType)
    TextView tv_VoltageType;
    //endregion
}
