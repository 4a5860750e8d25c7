/*
 * Collects a repair request for one generator set and submits it. On create, the intent's genset
 * id decides whether the set's record is fetched on an IO thread and copied into the form, and a
 * reverse geocode of its coordinates then fills the city. On start, the shared location service
 * fills the country and, when it is empty, the service address. Pickers fill the time, date and
 * fault-source fields, and two upload screens hand back photo and video lists through
 * onActivityResult, which are held in fields until submit. submitRepairSheet reads every field,
 * stops at the first empty required one, sends the sheet on an IO thread and opens the main screen
 * when the reply's Code is 1.
 */
package com.soltebex.user.activity;

import a8.soltebex.com.precommon.util.DateUtils;
import a8.soltebex.com.precommon.util.KeyboardUtils;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;
import android.support.v4.app.ActivityCompat;
import android.text.TextUtils;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.baidu.location.BDLocation;
import com.baidu.location.BDLocationListener;
import com.baidu.mapapi.model.LatLng;
import com.baidu.mapapi.search.core.SearchResult;
import com.baidu.mapapi.search.geocode.GeoCodeResult;
import com.baidu.mapapi.search.geocode.GeoCoder;
import com.baidu.mapapi.search.geocode.OnGetGeoCoderResultListener;
import com.baidu.mapapi.search.geocode.ReverseGeoCodeOption;
import com.baidu.mapapi.search.geocode.ReverseGeoCodeResult;
import com.bigkoo.pickerview.builder.TimePickerBuilder;
import com.bigkoo.pickerview.view.TimePickerView;
import com.google.devtools.build.android.desugar.runtime.ThrowableExtension;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.jakewharton.rxbinding.view.RxView;
import com.soltebex.A8.dherss.R;
import com.soltebex.after_sale.api.RepairNet;
import com.soltebex.after_sale.bean.RepairSheetModelData;
import com.soltebex.common.activity.MainV3Activity;
import com.soltebex.common.activity.base.AutoLoginAppCompatAty;
import com.soltebex.common.api.AppState;
import com.soltebex.common.bean.ImagePath;
import com.soltebex.common.bean.base.Result;
import com.soltebex.common.service.LocationService;
import com.soltebex.common.utils.GsonUtils;
import com.soltebex.common.utils.LogUtils;
import com.soltebex.myApplication;
import com.soltebex.order_service.asset.AssetReader;
import com.soltebex.order_service.bean.Province;
import com.soltebex.order_service.picker.AddressDialog;
import com.soltebex.user.bean.FindGeneratorSetBean;
import com.trello.rxlifecycle.android.ActivityEvent;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.concurrent.TimeUnit;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.Subscriber;
import rx.schedulers.Schedulers;

/**
 * Relies on the inherited base for logTag, showProgress, hideProgress, showSettingDialog,
 * isLocationInvalid and bindUntilEvent, none of which are defined in this class.
 */
public class FillInTheMaintenanceFormActivity extends AutoLoginAppCompatAty {
    /**
     * Intent extra key for the reapply string: launch writes it and loadExtras reads it back into
     * reapplyFlag.
     */
    private static final String REAPPLY_EXTRA_KEY = "IS_REAPPLY";

    /**
     * Request code sent with the location permission request in startLocationIfPermitted.
     */
    private final int REQUEST_CODE_LOCATION_PERMISSION = 127;
    /**
     * Taken from the application object in onStart, so it is null until the first onStart. The
     * location listener stops it after each non-null fix.
     */
    private LocationService locationService;
    /**
     * Replaced by each reverseGeocode call and released in onDestroy.
     */
    private GeoCoder geoCoder;

    @BindView(R.id.et_user_name)
    EditText mEtUserName;
    @BindView(R.id.et_repair_person)
    EditText mEtRepairPerson;
    @BindView(R.id.et_reporter_phone)
    EditText mEtReporterPhone;
    @BindView(R.id.et_field_person)
    EditText mEtFieldPerson;
    @BindView(R.id.et_field_person_phone)
    EditText mEtFieldPersonPhone;
    @BindView(R.id.et_country)
    EditText mEtCountry;
    @BindView(R.id.et_city)
    EditText mEtCity;
    @BindView(R.id.et_service_address)
    EditText mEtServiceAddress;
    @BindView(R.id.tv_uploading_unit_photo)
    TextView mTvUploadingUnitPhoto;
    @BindView(R.id.tv_upload_fault_photos_and_video)
    TextView mTvUploadFaultPhotosAndVideo;
    @BindView(R.id.tv_service_completion_time)
    TextView mTvServiceCompletionTime;
    @BindView(R.id.et_unit_brand)
    EditText mEtUnitBrand;
    @BindView(R.id.et_equipment_model)
    EditText mEtEquipmentModel;
    @BindView(R.id.et_factory_number)
    EditText mEtFactoryNumber;
    @BindView(R.id.et_power)
    EditText mEtPower;
    @BindView(R.id.tv_production_date)
    TextView mTvProductionDate;
    @BindView(R.id.et_cumulative_run_time)
    EditText mEtCumulativeRunTime;
    @BindView(R.id.et_engine_brand)
    EditText mEtEngineBrand;
    @BindView(R.id.et_generator_brand)
    EditText mEtGeneratorBrand;
    @BindView(R.id.et_controller_brand)
    EditText mEtControllerBrand;
    @BindView(R.id.tv_cloud_service_id)
    TextView mTvCloudServiceId;
    @BindView(R.id.et_genset_usage_description)
    EditText mEtGensetUsageDescription;
    @BindView(R.id.et_fault_description)
    EditText mEtFaultDescription;
    @BindView(R.id.tv_failure_time)
    TextView mTvFailureTime;
    @BindView(R.id.tv_fault_source)
    TextView mTvFaultSource;
    @BindView(R.id.tv_fault_description)
    TextView mTvFaultDescription;
    @BindView(R.id.et_maintenance_content)
    EditText mEtMaintenanceContent;
    @BindView(R.id.tv_cancel)
    TextView mTvCancel;
    @BindView(R.id.tv_commit)
    TextView mTvCommit;
    /**
     * Generator-set id from the genset_id extra. -1 means none was passed, and then
     * loadGeneratorSetInfo does nothing. It is also sent to the server as text with the repair
     * sheet.
     */
    private int gensetId;
    private String reapplyFlag;
    /**
     * Holds the production date, either in the string form the date picker builds or as the raw
     * manufacture date copied by fillForm. submitRepairSheet only logs it and sends the displayed
     * date text instead.
     */
    private String productionDate;
    /**
     * Built anew on every fault-source click. showProgress runs, the asset list is loaded into it,
     * and then it is shown.
     */
    private AddressDialog faultSourcePicker;
    private TimePickerView completionTimePicker;
    /**
     * Tells onActivityResult which upload screen returned, and so which group of list fields gets
     * replaced.
     */
    private static final int REQUEST_CODE_UNIT_PHOTO = 0x21;
    private static final int REQUEST_CODE_FAULT_PHOTO = 0x22;

    /**
     * Lists returned by the two upload screens. Each stays null until its screen returns
     * RESULT_OK. The click handlers send the first path of each non-null list back to its screen,
     * and submitRepairSheet joins all non-null lists into one upload list in the order the fields
     * are declared.
     */
    private ArrayList<ImagePath> panoramaPhotos;
    private ArrayList<ImagePath> controlPanelPhotos;
    private ArrayList<ImagePath> nameplatePhotos;
    private ArrayList<ImagePath> mottoLicensePhotos;
    private ArrayList<ImagePath> licensePlatePhotos;
    private ArrayList<ImagePath> faultPhotos;
    private ArrayList<ImagePath> faultNameplatePhotos;
    private ArrayList<ImagePath> otherPhotos;
    private ArrayList<ImagePath> faultVideos;
    private ArrayList<ImagePath> monitorPanelVideos;
    private ArrayList<ImagePath> otherVideos;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_fill_in_the_maintenance_form);
        // Binding has to come before loadGeneratorSetInfo and initListeners, because both touch
        // the bound views.
        ButterKnife.bind(this);
        // Reads gensetId before loadGeneratorSetInfo runs, because that method compares it with
        // -1.
        loadExtras(getIntent());

        loadGeneratorSetInfo();

        initListeners();
    }

    @Override
    protected void onStart() {
        super.onStart();
        // The location service is shared through the application object. The listener and options
        // are set before startLocationIfPermitted may start it, so the first fix is delivered here.
        locationService = ((myApplication) getApplication()).locationService;
        locationService.registerListener(locationListener);
        locationService.setOption(locationService.getDefaultOption());
        startLocationIfPermitted();
    }

    @Override
    protected void onDestroy() {
        // Releases the geocoder made by the latest reverseGeocode call before the base class tears
        // the activity down.
        if (geoCoder != null) {
            geoCoder.destroy();
            geoCoder = null;
        }
        super.onDestroy();
    }

    private void startLocationIfPermitted() {
        // Below Android 6.0 (API 23), location permissions are granted at install, so the service
        // starts at once. From 6.0 on, it starts here only when both fine and coarse location are
        // already granted.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            ArrayList<String> permissons = new ArrayList<>();
            if (ActivityCompat.checkSelfPermission(this, Manifest.permission.ACCESS_FINE_LOCATION)
                    != PackageManager.PERMISSION_GRANTED) {
                permissons.add(Manifest.permission.ACCESS_FINE_LOCATION);
            }
            if (ActivityCompat.checkSelfPermission(this, Manifest.permission.ACCESS_COARSE_LOCATION)
                    != PackageManager.PERMISSION_GRANTED) {
                permissons.add(Manifest.permission.ACCESS_COARSE_LOCATION);
            }

            // Requests only the missing permissions, and location does not start in this method.
            // For example, with fine denied and coarse granted, the array holds just
            // ACCESS_FINE_LOCATION.
            if (permissons.size() > 0) {
                ActivityCompat.requestPermissions(this, permissons.toArray(new String[permissons.size()]), REQUEST_CODE_LOCATION_PERMISSION);
            } else {
                LogUtils.infoWithTag(logTag, "getLocationPersimmions: startLocation");
                locationService.start();
            }
        } else {
            locationService.start();
        }
    }

    /**
     * Every click stream uses throttleFirst with one second. Two taps within a second therefore
     * open one picker or screen, or send one submit.
     */
    private void initListeners() {

        /*
         * 取消
         */
        RxView.clicks(mTvCancel)
                .throttleFirst(1, TimeUnit.SECONDS)
                .subscribe(v -> finish());

        /*
         * 提交
         */
        RxView.clicks(mTvCommit)
                .throttleFirst(1, TimeUnit.SECONDS)
                .subscribe(v -> submitRepairSheet());

        /*
         * 故障来源
         */
        RxView.clicks(mTvFaultSource)
                .throttleFirst(1, TimeUnit.SECONDS)
                .subscribe(v -> {
                    mTvFaultSource.requestFocus();

                    // A fresh dialog on each click. Its selection writes the first-level value to
                    // the fault source field and the second-level value to the fault description
                    // text, and submit sends both.
                    faultSourcePicker = new AddressDialog(FillInTheMaintenanceFormActivity.this);
                    faultSourcePicker.setOnCitySelectedListener((province, city) -> {
                        mTvFaultSource.setText(province);
                        mTvFaultDescription.setText(city);
                    });

                    // The listener is attached before this call, because the dialog is shown only
                    // after the asset data has loaded.
                    showFaultSourcePicker();
                });

        /*
         * 服务完工需求时间
         */
        RxView.clicks(mTvServiceCompletionTime)
                .throttleFirst(1, TimeUnit.SECONDS)
                .subscribe(v -> {
                    mTvServiceCompletionTime.requestFocus();
                    KeyboardUtils.hideKeyboard(mTvServiceCompletionTime, getBaseContext());
                    // initCompletionTimePicker rebuilds completionTimePicker on every click, so the earliest
                    // selectable time is the moment of the click. The field stays null until this
                    // has run once.
                    initCompletionTimePicker();
                    completionTimePicker.show();
                });

        /*
         * 故障发生时间
         */
        RxView.clicks(mTvFailureTime)
                .throttleFirst(1, TimeUnit.SECONDS)
                .subscribe(v -> {
                    mTvFailureTime.requestFocus();
                    KeyboardUtils.hideKeyboard(mTvFailureTime, getBaseContext());
                    // The picker opens on the current time and cannot go past it. The range starts
                    // at the first day of 1900, since Calendar months count from 0.
                    Calendar selectedDate = Calendar.getInstance();//系统当前时间
                    Calendar startDate = Calendar.getInstance();
                    startDate.set(1900, 0, 1);
                    // Writes the full yyyy-MM-dd HH:mm:ss text to the field, and submit sends that
                    // text unchanged as the failure time.
                    TimePickerView timePicker = new TimePickerBuilder(FillInTheMaintenanceFormActivity.this, (date, v1) -> {
                        SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");    //设置时间格式
                        String dateString = dateFormat.format(date);//格式化选中时间
                        mTvFailureTime.setText(dateString);//设置选中时间控件上的值

                    }).setType(new boolean[]{true, true, true, true, true, true})//控制显示的格式
                            .setDate(selectedDate)
                            .setRangDate(startDate, selectedDate)
                            .build();
                    timePicker.show();

                });

        /*
         * 出厂日期
         */
        RxView.clicks(mTvProductionDate)
                .throttleFirst(1, TimeUnit.SECONDS)
                .subscribe(v -> {
                    mTvProductionDate.requestFocus();
                    // Range runs from the start of 1900 to the moment of the click, and the picker
                    // opens on the click moment.
                    Calendar startDate = Calendar.getInstance();
                    startDate.set(1900, 0, 1);
                    Calendar endDate = Calendar.getInstance();

                    TimePickerView datePicker = new TimePickerBuilder(FillInTheMaintenanceFormActivity.this, (date, v1) -> {
                        SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd");    //设置时间格式
                        String text = dateFormat.format(date);//格式化选中时间
                        // Stores the selected epoch milliseconds with three zero digits appended
                        // inside /Date(...)/, while the field shows only the yyyy-MM-dd part.
                        productionDate = "/Date(" + date.getTime() + "000)/";
                        mTvProductionDate.setText(text);//设置选中时间控件上的值
                    }).setDate(endDate)//设置默认时间，即初始化显示时间
                            .setRangDate(startDate, endDate)
                            .build();

                    datePicker.show();
                });

        /*
         * 上传机组照片
         */
        RxView.clicks(mTvUploadingUnitPhoto)
                .throttleFirst(1, TimeUnit.SECONDS)
                .subscribe(v -> {
                    // Passes back the first saved path of each unit-photo category so the upload
                    // screen can show what was chosen before. A category with no saved list is not
                    // put into the intent.
                    Intent intent = new Intent(this, UploadingUnitPhotoActivity.class);
                    if (panoramaPhotos != null) {
                        intent.putExtra("TEMP_ENGINE_PANORAMA_PHOTO_PATH", panoramaPhotos.get(0).getImagePath());
                    }
                    if (controlPanelPhotos != null) {
                        intent.putExtra("TEMP_ENGINE_UNIT_CONTROL_PANEL_PHOTO_PATH", controlPanelPhotos.get(0).getImagePath());
                    }
                    if (nameplatePhotos != null) {
                        intent.putExtra("TEMP_GENERATOR_SET_NAMEPLATE_PHOTO_PATH", nameplatePhotos.get(0).getImagePath());
                    }
                    if (mottoLicensePhotos != null) {
                        intent.putExtra("TEMP_GENERATOR_MOTTO_LICENSE_PHOTO_PATH", mottoLicensePhotos.get(0).getImagePath());
                    }
                    if (licensePlatePhotos != null) {
                        intent.putExtra("TEMP_ENGINE_LICENSE_PLATE_PHOTO_PATH", licensePlatePhotos.get(0).getImagePath());
                    }
                    // The answer comes back in onActivityResult under REQUEST_CODE_UNIT_PHOTO.
                    startActivityForResult(intent, REQUEST_CODE_UNIT_PHOTO);
                });

        /*
         * 上传故障照片视频
         */
        RxView.clicks(mTvUploadFaultPhotosAndVideo)
                .throttleFirst(1, TimeUnit.SECONDS)
                .subscribe(v -> {
                    // Same scheme for the fault screen: one extra per saved category of photos and
                    // videos, each holding the first path of its list.
                    Intent intent = new Intent(this, UploadFaultPhotoVideoActivity.class);
                    if (faultPhotos != null) {
                        intent.putExtra("TEMP_FAULT_PHOTO_PATH", faultPhotos.get(0).getImagePath());
                    }
                    if (faultNameplatePhotos != null) {
                        intent.putExtra("TEMP_FAULT_NAMEPLATE_PHOTO_PATH", faultNameplatePhotos.get(0).getImagePath());
                    }
                    if (otherPhotos != null) {
                        intent.putExtra("TEMP_OTHER_PHOTO_PATH", otherPhotos.get(0).getImagePath());
                    }
                    if (faultVideos != null) {
                        intent.putExtra("TEMP_FAULT_PHENOMENON_VIDEO_PATH", faultVideos.get(0).getImagePath());
                    }
                    if (monitorPanelVideos != null) {
                        intent.putExtra("TEMP_MONITOR_PANEL_VIDEO_PATH", monitorPanelVideos.get(0).getImagePath());
                    }
                    if (otherVideos != null) {
                        intent.putExtra("TEMP_OTHER_VIDEO_PATH", otherVideos.get(0).getImagePath());
                    }
                    // The answer comes back in onActivityResult under REQUEST_CODE_FAULT_PHOTO.
                    startActivityForResult(intent, REQUEST_CODE_FAULT_PHOTO);
                });
    }

    /**
     * 定位SDK监听函数
     */
    private BDLocationListener locationListener = new BDLocationListener() {

        @Override
        public void onReceiveLocation(BDLocation bdLocation) {
            // A null fix is ignored, and the service keeps running until a non-null one arrives.
            if (null == bdLocation) {
                return;
            }
            LogUtils.infoWithTag(logTag, "onReceiveLocation: bdLocation" + bdLocation.getLocType());
            LogUtils.infoWithTag(logTag, "onReceiveLocation: address +++> " + bdLocation.getAddrStr());
            LogUtils.infoWithTag(logTag, "onReceiveLocation: add +++> " + bdLocation.getAddress());
            // Stops after the first non-null fix, valid or not, so each start reads one position.
            // The next onStart starts the service again.
            locationService.stop();
            //无效定位
            if (isLocationInvalid(bdLocation)) {
                // For a fix the inherited isLocationInvalid rejects, opens the settings dialog
                // with the permission message and leaves every field untouched.
                showSettingDialog(
                        getString(R.string.permission_apply),
                        String.format(getString(R.string.permission_apply_hint), getString(R.string.app_name)));
                return;
            }

            // 设置定位数据
            mEtCountry.setText(bdLocation.getCountry());
            // The country is always overwritten, but the service address is filled only when
            // empty. This keeps an address typed by the user or set earlier by fillForm.
            if (TextUtils.isEmpty(mEtServiceAddress.getText().toString()))
                mEtServiceAddress.setText(bdLocation.getAddrStr());
        }
    };

    /**
     * Reads the thirteen required fields first and checks them before showing progress or reading
     * the optional fields. A failed check therefore leaves no progress dialog on screen.
     */
    private void submitRepairSheet() {
        String userName = mEtUserName.getText().toString();//用户名
        String repairPerson = mEtRepairPerson.getText().toString();//报修人
        String reporterPhone = mEtReporterPhone.getText().toString();//报修人电话
        String fieldPerson = mEtFieldPerson.getText().toString();//现场人
        String fieldPersonPhone = mEtFieldPersonPhone.getText().toString();//现场人电话
        String country = mEtCountry.getText().toString();//国家名
        String city = mEtCity.getText().toString();//城市名
        String serviceAddress = mEtServiceAddress.getText().toString();//服务地址
        String completionTime = mTvServiceCompletionTime.getText().toString();//服务完工需求时间
        String unitBrand = mEtUnitBrand.getText().toString();//机组品牌
        String equipmentModel = mEtEquipmentModel.getText().toString();//设备型号
        String factoryNumber = mEtFactoryNumber.getText().toString();//出厂编号
        String power = mEtPower.getText().toString();//功率
        // validateRequiredFields has already shown the toast, so this only stops the submit.
        if (validateRequiredFields(userName, repairPerson, reporterPhone, fieldPerson, fieldPersonPhone, country, city, serviceAddress, completionTime, unitBrand, equipmentModel, factoryNumber, power))
            return;

        showProgress(true, getString(R.string.committing));
        // The production date sent is the displayed yyyy-MM-dd text from the field, not
        // productionDate.
        String production_date = mTvProductionDate.getText().toString();//出厂日期
        String cumulative_run_time = mEtCumulativeRunTime.getText().toString();//累计运行时间
        String engine_brand = mEtEngineBrand.getText().toString();//发动机品牌
        String generator_brand = mEtGeneratorBrand.getText().toString();//发电机品牌
        String controller_brand = mEtControllerBrand.getText().toString();//控制器品牌
        // The usage description is passed under the name serial, and the cloud service id under
        // collectorToken, and reaches RepairNet under those names.
        String serial = mEtGensetUsageDescription.getText().toString();//机组用途说明
        String collectorToken = mTvCloudServiceId.getText().toString();//云服务编号
        String fault_detail = mEtFaultDescription.getText().toString();//故障描述
        String failureTime = mTvFailureTime.getText().toString();//故障发生时间
        String fault_source = mTvFaultSource.getText().toString();//故障来源
        String fault_source_describe = mTvFaultDescription.getText().toString();//故障来源描述
        String maintenanceContent = mEtMaintenanceContent.getText().toString();//维修内容

        //上传的照片和视频
        ArrayList<ImagePath> imgList = new ArrayList<>();
        if (panoramaPhotos != null)
            imgList.addAll(panoramaPhotos);
        if (controlPanelPhotos != null)
            imgList.addAll(controlPanelPhotos);
        if (nameplatePhotos != null)
            imgList.addAll(nameplatePhotos);
        if (mottoLicensePhotos != null)
            imgList.addAll(mottoLicensePhotos);
        if (licensePlatePhotos != null)
            imgList.addAll(licensePlatePhotos);
        if (faultPhotos != null)
            imgList.addAll(faultPhotos);
        if (faultNameplatePhotos != null)
            imgList.addAll(faultNameplatePhotos);
        if (otherPhotos != null)
            imgList.addAll(otherPhotos);
        if (faultVideos != null)
            imgList.addAll(faultVideos);
        if (monitorPanelVideos != null)
            imgList.addAll(monitorPanelVideos);
        if (otherVideos != null)
            imgList.addAll(otherVideos);
        LogUtils.infoWithTag("================", "---------------" + productionDate);
        // requestRepairSheet runs on an IO thread and emits one Result. The callbacks run on the
        // main thread, and the subscription is dropped when the activity is destroyed, so no view
        // is touched after that.
        Observable.create((Observable.OnSubscribe<Result>) subscriber -> requestRepairSheet(
                userName, repairPerson, reporterPhone,
                fieldPerson, fieldPersonPhone, country,
                city, serviceAddress,
                completionTime, unitBrand, equipmentModel,
                factoryNumber, power, engine_brand,
                generator_brand, controller_brand, production_date,
                cumulative_run_time, collectorToken,
                serial, fault_detail,
                fault_source, fault_source_describe,
                failureTime, maintenanceContent, imgList, subscriber))
                .subscribeOn(Schedulers.io())
                .compose(this.bindUntilEvent(ActivityEvent.DESTROY))
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe((result) -> {
                    // Only Code 1 opens the main screen. Any other code just hides the progress,
                    // and the form stays as filled.
                    if (result.Code == 1) {
                        MainV3Activity.launch(this, "cancel");
                    }
                    hideProgress();
                }, throwable -> {
                    // Errors from the network call or from parsing end here. Progress is hidden
                    // and a submit-failed toast is shown.
                    ThrowableExtension.printStackTrace(throwable);
                    hideProgress();
                    Toast.makeText(this, R.string.submit_failed, Toast.LENGTH_SHORT).show();
                });

    }

    /**
     * Synchronous and meant for the IO thread. RepairNet returns the reply JSON, GsonUtils parses
     * it into a Result of RepairSheetModelData, and the result goes to the subscriber through
     * onNext. onCompleted is never called, so the stream ends through the destroy binding.
     */
    final void requestRepairSheet(final String userName, final String repairPerson, final String reporterPhone,
                              final String fieldPerson, final String fieldPersonPhone,
                              final String country, final String city,
                              final String serviceAddress,
                              final String completionTime,
                              final String unitBrand, final String equipmentModel,
                              final String factoryNumber, final String power, final String engine_brand,
                              final String generator_brand, final String controller_brand, final String production_date,
                              final String cumulative_run_time, final String collectorToken,
                              final String serial, final String fault_detail, final String fault_source, final String fault_source_describe, final String failureTime,
                              final String maintenanceContent, ArrayList<ImagePath> imgList,
                              Subscriber subscriber) {
        // The argument order here differs from this method's own parameters, for example
        // factoryNumber comes before unitBrand, so match by name when editing. gensetId is sent as
        // text: 42 becomes "42", and with no genset_id extra "-1" is sent.
        String json = RepairNet.createRepairSheetV2(0, completionTime, userName, serviceAddress,
                country, city, repairPerson, reporterPhone, fieldPerson, fieldPersonPhone,
                factoryNumber, unitBrand, equipmentModel,
                power, engine_brand,
                generator_brand, controller_brand, production_date,
                cumulative_run_time, collectorToken,
                serial, fault_detail,
                fault_source, fault_source_describe,
                maintenanceContent, gensetId + "",
                failureTime, imgList);
        Result<RepairSheetModelData> result = GsonUtils.parseResult(json, RepairSheetModelData.class);
        LogUtils.infoWithTag("================", "---------------" + json + "\n" + result);
        subscriber.onNext(result);
    }

    /**
     * 验证必填输入项
     */
    private boolean validateRequiredFields(final String userName, final String repairPerson, final String reporterPhone,
                                           final String fieldPerson, final String fieldPersonPhone,
                                           final String country, final String city,
                                           final String serviceAddress,
                                           final String completionTime,
                                           final String unitBrand, final String equipmentModel,
                                           final String factoryNumber, final String power) {
        // Checks the fields in form order and keeps only the first empty one, so a single toast
        // names a single field. A value of only spaces is not empty to TextUtils.isEmpty and
        // passes.
        String str = "";
        if (TextUtils.isEmpty(userName)) {
            str = "用户名为空";
        } else if (TextUtils.isEmpty(repairPerson)) {
            str = "报修人为空";
        } else if (TextUtils.isEmpty(reporterPhone)) {
            str = "报修人电话为空";
        } else if (TextUtils.isEmpty(fieldPerson)) {
            str = "现场人为空";
        } else if (TextUtils.isEmpty(fieldPersonPhone)) {
            str = "现场人电话为空";
        } else if (TextUtils.isEmpty(country)) {
            str = "国家名为空";
        } else if (TextUtils.isEmpty(city)) {
            str = "城市名为空";
        } else if (TextUtils.isEmpty(serviceAddress)) {
            str = "服务地址为空";
        } else if (TextUtils.isEmpty(completionTime)) {
            str = "服务完工需求时间为空";
        } else if (TextUtils.isEmpty(unitBrand)) {
            str = "机组品牌为空";
        } else if (TextUtils.isEmpty(equipmentModel)) {
            str = "设备型号为空";
        } else if (TextUtils.isEmpty(factoryNumber)) {
            str = "出厂编号为空";
        } else if (TextUtils.isEmpty(power)) {
            str = "功率为空";
        }
        // Returns true when a field is missing, which tells the caller to stop. It returns false
        // when all thirteen have text.
        if (!TextUtils.isEmpty(str)) {
            Toast.makeText(this, str, Toast.LENGTH_SHORT).show();
            return true;
        }
        return false;
    }

    private void initCompletionTimePicker() {
        // The range runs from the click moment to the last day of 2100, where month 11 is December
        // because Calendar months count from 0.
        Calendar selectedDate = Calendar.getInstance();
        Calendar endDate = Calendar.getInstance();
        endDate.set(2100, 11, 31);

        completionTimePicker = new TimePickerBuilder(this, (date, v) -> {
            SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");    //设置时间格式
            String dateString = dateFormat.format(date);//格式化选中时间
            // The picker formats the full date and time, but only the part before the space is
            // kept. The field shows yyyy-MM-dd, and submit sends just that date.
            String[] split = dateString.split(" ");
            mTvServiceCompletionTime.setText(split[0]);//设置选中时间控件上的值

        }).setDate(selectedDate)//设置默认时间，即初始化显示时间
                .setRangDate(selectedDate, endDate)
                .build();
    }

    /**
     * 读取故障来源数据并显示选择框
     */
    private void showFaultSourcePicker() {
        // Progress is shown before loading and hidden in both callbacks, so it never stays up
        // after the load ends.
        showProgress(true, "正在获取数据");
        // Reads breakDownParts.json from assets on an IO thread and parses it into the Province
        // list that AddressDialog takes. The dialog is filled and shown on the main thread once
        // the list arrives.
        Observable.create((Observable.OnSubscribe<ArrayList<Province>>) subscriber -> {
            String json = AssetReader.readAsset(FillInTheMaintenanceFormActivity.this, "breakDownParts.json");
            Gson gson = new Gson();
            LogUtils.infoWithTag("====================", "-------------" + json);
            ArrayList<Province> province = gson.fromJson(json, new TypeToken<ArrayList<Province>>() {
            }.getType());
            subscriber.onNext(province);
        }).subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .compose(this.bindUntilEvent(ActivityEvent.DESTROY))
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(provinces -> {
                    // faultSourcePicker has to be set by the click handler before this runs. A
                    // read or parse error only hides the progress, and no dialog appears.
                    faultSourcePicker.setProvinces(provinces);
                    faultSourcePicker.show();
                    hideProgress();
                }, throwable -> {
                    ThrowableExtension.printStackTrace(throwable);
                    hideProgress();
                });

    }

    private void loadGeneratorSetInfo() {
        // The whole load, including the progress dialog, runs only for a real id. For -1, the form
        // starts with just the location data.
        if (-1 != gensetId) {
            showProgress(false, getString(R.string.loading));

            // The request runs on an IO thread, map parses the JSON into a Result of
            // FindGeneratorSetBean on that same thread, and the form is filled on the main thread.
            // An error only hides the progress.
            Observable.create((Observable.OnSubscribe<String>) subscriber -> {
                String json = RepairNet.getGeneratorSet(gensetId + "");
                LogUtils.infoWithTag("===================", "------------" + json + "\n" + gensetId);
                subscriber.onNext(json);
            }).map(s -> {
                Result<FindGeneratorSetBean> result = GsonUtils.parseResult(s, FindGeneratorSetBean.class);
                return result;
            })
                    .subscribeOn(Schedulers.io())
                    .unsubscribeOn(Schedulers.io())
                    .compose(this.bindUntilEvent(ActivityEvent.DESTROY))
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(result -> {
                        // A null Result or null Data is skipped. fillForm reads bean fields right
                        // away, so it needs a non-null Data.
                        if (result != null && result.Data != null)
                            fillForm(result.Data);

                        hideProgress();
                    }, throwable -> {
                        ThrowableExtension.printStackTrace(throwable);
                        hideProgress();
                    });
        }
    }

    private void fillForm(FindGeneratorSetBean bean) {
        // The user name, reporter name and reporter phone come from the logged-in AppState, not
        // from the bean. The rest mirrors the generator-set record.
        mEtUserName.setText(AppState.userName);
        mEtRepairPerson.setText(AppState.reporterName);
        mEtReporterPhone.setText(AppState.reporterPhone);

        String installationSite = bean.getInstallationSite();

        // If this runs before the location fix arrives, the fix will not replace it, because the
        // listener fills only an empty address.
        mEtServiceAddress.setText(installationSite);
        // Latitude and longitude arrive as strings. A null or non-numeric coordinate skips the
        // address lookup, and the remaining fields are still filled.
        reverseGeocode(bean.getLatitude(), bean.getLongitude());


        mEtUnitBrand.setText(bean.getBrand());
        mEtEquipmentModel.setText(bean.getModel());
        mEtFactoryNumber.setText(bean.getSerial());
        String ratedPower = bean.getRatedPower();

        // Appends the unit to the stored number, for example "500" becomes "500kW". submitRepairSheet
        // sends the field text unchanged, so a prefilled power goes out with the suffix.
        mEtPower.setText(TextUtils.isEmpty(ratedPower) ? "" : (ratedPower + "kW"));

        String manufactureDate = bean.getManufactureDate();
        //出厂日期
        if (manufactureDate != null) {
            productionDate = manufactureDate;
            String time = DateUtils.normalizeToDateTimeSecond(bean.getManufactureDate());
            String[] split = TextUtils.split(time, " ");
            mTvProductionDate.setText(split[0]);
        } else {
            mTvProductionDate.setText("");
            productionDate = "";
        }

        mEtCumulativeRunTime.setText(bean.getTotalRunTime());
        // Null brands become empty text, while the run time and cloud service id are set as
        // returned.
        mEtEngineBrand.setText(bean.getEngineBrand() != null ? bean.getEngineBrand() : "");
        mEtGeneratorBrand.setText(bean.getGeneratorBrand() != null ? bean.getGeneratorBrand() : "");
        mEtControllerBrand.setText(bean.getControllerBrand() != null ? bean.getControllerBrand() : "");
        mTvCloudServiceId.setText(bean.getCollectorToken());
    }

    /**
     * 逆地理编码定位地址信息
     */
    private void reverseGeocode(String latitude, String longitude) {
        // Makes a new geocoder and attaches the listener before parsing. When a coordinate fails
        // to parse, the method returns with the geocoder created but no query sent.
        LogUtils.infoWithTag("===========", latitude + "--------" + longitude);
        geoCoder = GeoCoder.newInstance();
        OnGetGeoCoderResultListener listener = new OnGetGeoCoderResultListener() {
            @Override
            public void onGetReverseGeoCodeResult(ReverseGeoCodeResult result) {
                // A null or failed result is ignored and the city field keeps its text. On success
                // only the city component is written, and the other parts are just logged.
                if (result == null || result.error != SearchResult.ERRORNO.NO_ERROR) {
                } else {
                    ReverseGeoCodeResult.AddressComponent addressDetail = result.getAddressDetail();
                    String city = addressDetail.city;
                    String city1 = addressDetail.province;
                    String city2 = addressDetail.district;
                    String city3 = addressDetail.street;
                    LogUtils.infoWithTag("===========", addressDetail + "\n" + city1 + "\n" + city + "\n" + city2 + "\n" + city3);
                    mEtCity.setText(addressDetail.city);
                }
            }

            @Override
            public void onGetGeoCodeResult(GeoCodeResult result) {
            }
        };
        geoCoder.setOnGetGeoCodeResultListener(listener);
        // y holds latitude and x holds longitude, matching LatLng, which takes latitude first.
        double y;
        double x;
        try {
            y = Double.parseDouble(latitude);
            x = Double.parseDouble(longitude);
        } catch (NullPointerException | NumberFormatException e) {
            return;
        }
        LogUtils.infoWithTag("===========", y + "--------" + x);
        // The answer arrives later in onGetReverseGeoCodeResult. onDestroy releases the geocoder,
        // so no result is handled after that.
        geoCoder.reverseGeoCode(new ReverseGeoCodeOption().location(new LatLng(y, x)));
    }


    public static void launch(Context context, String reapply) {
        // Puts only the reapply string into the intent. gensetId therefore reads as -1 and no
        // generator set is loaded on that screen.
        Intent intent = new Intent(context, FillInTheMaintenanceFormActivity.class);
        intent.putExtra(REAPPLY_EXTRA_KEY, reapply);
        context.startActivity(intent);
    }

    private void loadExtras(Intent intent) {
        // Reads -1 when genset_id is absent, which loadGeneratorSetInfo treats as no set.
        // reapplyFlag is null when the reapply extra is absent.
        gensetId = intent.getIntExtra("genset_id", -1);
        reapplyFlag = intent.getStringExtra(REAPPLY_EXTRA_KEY);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled or failed return keeps the lists from the last successful one.
        if (resultCode != Activity.RESULT_OK)
            return;

        // Every list of the returning screen is replaced. A category the returned intent does not
        // carry becomes null, so it is left out of later extras and of the submit.
        if (requestCode == REQUEST_CODE_UNIT_PHOTO) {
            panoramaPhotos = data.getParcelableArrayListExtra("PICTURE_PANORAMA");
            controlPanelPhotos = data.getParcelableArrayListExtra("PICTURE_UNIT_CONTROL_PANEL");
            nameplatePhotos = data.getParcelableArrayListExtra("PICTURE_GENERATOR_SET_NAMEPLATE");
            mottoLicensePhotos = data.getParcelableArrayListExtra("PICTURE_GENERATOR_MOTTO_LICENSE");
            licensePlatePhotos = data.getParcelableArrayListExtra("PICTURE_ENGINE_LICENSE_PLATE");
        }

        if (requestCode == REQUEST_CODE_FAULT_PHOTO) {
            faultPhotos = data.getParcelableArrayListExtra("PICTURE_FAULT");
            faultNameplatePhotos = data.getParcelableArrayListExtra("PICTURE_FAULT_NAMEPLATE");
            otherPhotos = data.getParcelableArrayListExtra("PICTURE_OTHER");
            faultVideos = data.getParcelableArrayListExtra("VIDEO_FAULT_PHENOMENON");
            monitorPanelVideos = data.getParcelableArrayListExtra("VIDEO_MONITOR_PANEL");
            otherVideos = data.getParcelableArrayListExtra("VIDEO_OTHER");
        }
    }
}
