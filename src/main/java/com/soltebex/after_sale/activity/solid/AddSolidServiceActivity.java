/*
 * Loads one electricity service sheet by id and shows its start and end times, generating
 * capacity, fuel consumption, address and remark, either editable or read-only. onCreate builds
 * the Baidu LocationClient and registers a listener that writes the address and coordinates of a
 * single fix. It then reads the sheet id from the intent and fetches the sheet; when the fetch
 * returns Code 1, refreshView picks the mode from isEditOrIsCompleted. In the editable mode,
 * btnEdit and btnDone both call submit, which posts the current fields, coordinates and sheet id
 * and closes the screen on Code 1. Location is started by refreshView and by the address row, and
 * stopped after each fix and in onDestroy.
 */
package com.soltebex.after_sale.activity.solid;

import com.google.devtools.build.android.desugar.runtime.ThrowableExtension;
import a8.soltebex.com.precommon.util.DateUtils;
import a8.soltebex.com.precommon.util.TextViewUtils;

import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.baidu.location.BDLocation;
import com.baidu.location.BDLocationListener;
import com.baidu.location.LocationClient;
import com.baidu.location.LocationClientOption;
import com.baidu.mapapi.SDKInitializer;
import com.jakewharton.rxbinding.view.RxView;
import com.soltebex.A8.dherss.R;
import com.soltebex.after_sale.api.ApprovalSheetNet;
import com.soltebex.after_sale.bean.solid.ElectricityServiceSheet;
import com.soltebex.common.activity.base.AutoLoginAppCompatAty;
import com.soltebex.common.bean.base.Result;
import com.soltebex.common.utils.DatePickerUtils;
import com.soltebex.common.utils.GsonUtils;
import com.soltebex.common.utils.LogUtils;
import com.soltebex.common.view.linkedit.LinkEditText;
import com.trello.rxlifecycle.android.ActivityEvent;

import java.util.concurrent.TimeUnit;

import rx.Observable;
import rx.Subscriber;
import rx.functions.Action1;
import rx.functions.Func1;

/**
 * 新增发电机服务记录表
 */
public class AddSolidServiceActivity extends AutoLoginAppCompatAty {

    /**
     * Intent key for an ElectricityServiceSheet whose id selects the sheet to load.
     */
    public static final String EXTRA_DATA = "data";
    private static final String TAG = "AddSolidServiceActivity";
    public static final String EXTRA_IS_EDIT = "isEdit";

    /**
     * Starts as the intent's sheet and is replaced by the loaded one when loadSheet gets Code 1;
     * refreshView reads it.
     */
    private ElectricityServiceSheet sheet;
    @BindView(R.id.tv_left)
    ImageView tvLeft;
    @BindView(R.id.tv_title_bar)
    TextView tvTitleBar;
    @BindView(R.id.tv_right)
    TextView tvRight;
    @BindView(R.id.et_start_date)
    LinkEditText etStartDate;
    @BindView(R.id.et_end_date)
    LinkEditText etEndDate;
    @BindView(R.id.et_generating_capacity)
    LinkEditText etGeneratingCapacity;
    @BindView(R.id.et_oil_consumption)
    LinkEditText etOilConsumption;
    @BindView(R.id.et_address)
    LinkEditText etAddress;
    @BindView(R.id.et_remark)
    LinkEditText etRemark;
    @BindView(R.id.btn_edit)
    Button btnEdit;
    @BindView(R.id.btn_done)
    Button btnDone;
    @BindView(R.id.activity_add_bao_xiu)
    LinearLayout activityAddBaoXiu;
    @BindView(R.id.rl_relat_myaddress)
    RelativeLayout rlRelatMyaddress;

    /**
     * Id sent by both the load and the submit requests; it stays null when the intent carries no
     * sheet.
     */
    private String sheetId = null;
    /**
     * Coordinates of the latest fix as text, e.g. 116.4 becomes "116.4"; they stay null until a
     * fix arrives.
     */
    private String longitude, latitude;


    /**
     * Created in onCreate before configureLocation, the listener registration and any start call,
     * all of which use it.
     */
    public LocationClient locationClient = null;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        SDKInitializer.initialize(getApplicationContext());
        locationClient = new LocationClient(getApplicationContext());
        setContentView(R.layout.activity_add_solid_service);
        ButterKnife.bind(this);
        // Options must be set before the client starts, which happens only later in refreshView or
        // from the address row.
        configureLocation();
        locationClient.registerLocationListener(new BDLocationListener() {
            @Override
            public void onReceiveLocation(BDLocation bdLocation) {
                // Stopping on the first fix makes each start fill the address once, instead of
                // repeating at the 3000 ms scan span set in configureLocation.
                locationClient.stop();
                longitude = bdLocation.getLongitude() + "";
                latitude = bdLocation.getLatitude() + "";
                etAddress.setText(bdLocation.getAddrStr());
            }
        });

        // readIntentData sets sheetId before loadSheet uses it. initListeners runs before the load
        // result arrives, because that result is posted to the main thread and handled only after
        // onCreate returns.
        readIntentData();
        initTitleBar();
        loadSheet();
        initListeners();

    }

    /**
     * Fetches the sheet by sheetId and parses it on the IO scheduler, then handles the result on
     * the main thread. bindUntilEvent(DESTROY) drops the subscription once the activity is
     * destroyed.
     */
    private void loadSheet() {
        showProgress(true, getString(R.string.loading));
        Observable.create(new Observable.OnSubscribe<String>() {
            @Override
            public void call(Subscriber<? super String> subscriber) {
                String result = ApprovalSheetNet.getElectricityServiceSheet(sheetId);
                LogUtils.infoWithTag(TAG, "call: result " + result);
                subscriber.onNext(result);
            }
        })
                .map(new Func1<String, Result<ElectricityServiceSheet>>() {
                    @Override
                    public Result<ElectricityServiceSheet> call(String s) {
                        return GsonUtils.parseResult(s, ElectricityServiceSheet.class);
                    }
                })
                .subscribeOn(rx.schedulers.Schedulers.io())
                .compose(bindUntilEvent(ActivityEvent.DESTROY))
                .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<Result<ElectricityServiceSheet>>() {
                    @Override
                    public void onCompleted() {
                        hideProgress();
                    }

                    @Override
                    public void onError(Throwable e) {
                        ThrowableExtension.printStackTrace(e);
                        hideProgress();
                        Toast.makeText(AddSolidServiceActivity.this.getBaseContext(), R.string.getdatafailed, Toast.LENGTH_SHORT).show();
                        // A failed load or parse shows the toast and then closes the screen.
                        finish();
                    }

                    @Override
                    public void onNext(Result<ElectricityServiceSheet> result) {
                        hideProgress();
                        // Only Code 1 replaces sheet and fills the views; any other code leaves
                        // the views unfilled and the screen open.
                        if (result.Code == 1) {
                            sheet = result.Data;
                            refreshView();
                        }
                    }
                });
    }

    //可编辑时开启定位和日期选择，否则只读显示
    private void refreshView() {
        LogUtils.infoWithTag(TAG, "refreshView: iscomplete " + sheet.isComplete());
        // The editable branch starts locating, so etAddress is filled by the listener rather than
        // from the sheet, and the submitted coordinates are the device's own.
        if (sheet.isEditOrIsCompleted()) {
            btnDone.setVisibility(View.VISIBLE);
            btnEdit.setVisibility(View.VISIBLE);
            locationClient.start();
            etStartDate.setText(DateUtils.normalizeToDateTime(sheet.getStartTime()));
            etEndDate.setText(DateUtils.normalizeToDateTime(sheet.getEndTime()));
            etGeneratingCapacity.setText(sheet.getGenerationCapacity());
            etOilConsumption.setText(sheet.getFuelConsumption());
            etRemark.setText(sheet.getRemark());
            rlRelatMyaddress.setVisibility(View.VISIBLE);
            // Re-enables the date pickers; the row listeners set up in initListeners check
            // isClickable before forwarding a tap.
            etStartDate.setClickable(true);
            etEndDate.setClickable(true);
        } else {
            btnDone.setVisibility(View.GONE);
            btnEdit.setVisibility(View.GONE);
            locationClient.stop();
            etAddress.setText(sheet.getAddress());
            etStartDate.setText(DateUtils.normalizeToDateTime(sheet.getStartTime()));
            etEndDate.setText(DateUtils.normalizeToDateTime(sheet.getEndTime()));
            etGeneratingCapacity.setText(sheet.getGenerationCapacity());
            etOilConsumption.setText(sheet.getFuelConsumption());
            etRemark.setText(sheet.getRemark());

            rlRelatMyaddress.setVisibility(View.GONE);
            // setType(0) is applied to every input, and the date fields lose clickability so that
            // neither they nor their rows open the picker. This runs after initListeners, which
            // matters because setOnClickListener makes a view clickable again.
            etAddress.setType(0);
            etStartDate.setType(0);
            etStartDate.setClickable(false);
            etEndDate.setClickable(false);
            etEndDate.setType(0);
            etGeneratingCapacity.setType(0);
            etOilConsumption.setType(0);
            etRemark.setType(0);
        }
    }

    private void readIntentData() {
        // sheetId is the sheet's numeric id as text, e.g. 42 becomes "42".
        sheet = getIntent().getParcelableExtra(EXTRA_DATA);
        if (sheet != null) {
            sheetId = sheet.getElectricityServiceSheetId() + "";
        }
    }

    private void initTitleBar() {
        tvTitleBar.setText(R.string.power_record_form);
        tvRight.setBackgroundColor(Color.TRANSPARENT);
        // The title bar's right button is hidden; submission goes through btnEdit and btnDone
        // instead.
        tvRight.setVisibility(View.GONE);
    }

    private void initListeners() {
        // Tapping the address row starts one more location fix, and the listener stops the client
        // again after it.
        RxView.clicks(rlRelatMyaddress).throttleFirst(1L, TimeUnit.SECONDS)
                .subscribe(new Action1<Void>() {
                    @Override
                    public void call(Void Void) {
                        locationClient.start();
                    }
                });
        RxView.clicks(tvLeft).throttleFirst(1L, TimeUnit.SECONDS)
                .subscribe(new Action1<Void>() {
                    @Override
                    public void call(Void aVoid) {
                        AddSolidServiceActivity.this.finish();
                    }
                });
        // btnEdit sends isEdit false and btnDone sends true; submit posts the value as the string
        // "false" or "true".
        RxView.clicks(btnEdit).throttleFirst(1L, TimeUnit.SECONDS)
                .subscribe(new Action1<Void>() {
                    @Override
                    public void call(Void aVoid) {
                        submit(false);
                    }
                });
        RxView.clicks(btnDone).throttleFirst(1L, TimeUnit.SECONDS)
                .subscribe(new Action1<Void>() {
                    @Override
                    public void call(Void aVoid) {
                        submit(true);
                    }
                });

        etStartDate.setType(0);
        // Each date field opens DatePickerUtils.showDateTimePicker bound to that same field.
        etStartDate.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                DatePickerUtils.showDateTimePicker(AddSolidServiceActivity.this,etStartDate);
            }
        });
        etEndDate.setType(0);
        etEndDate.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                DatePickerUtils.showDateTimePicker(AddSolidServiceActivity.this,etEndDate);
            }
        });
        // The row with the field's label opens the same picker, unless refreshView made the field
        // read-only.
        for (final LinkEditText dateField : new LinkEditText[]{etStartDate, etEndDate}) {
            ((View) dateField.getParent()).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (dateField.isClickable()) {
                        dateField.performClick();
                    }
                }
            });
        }

    }

    /**
     * Posts the form, the last coordinates and sheetId. On Code 1 the caller gets RESULT_OK and
     * the screen closes, and the server's Message is toasted in either case; a thrown exception
     * shows submit_failed and leaves the form open.
     */
    private void submit(boolean isEdit) {
        showProgress(true, getString(R.string.committing));
        Observable.create(new Observable.OnSubscribe<String>() {
            @Override
            public void call(Subscriber<? super String> subscriber) {
                String resultStr = ApprovalSheetNet.submitElectricityServiceSheet(
                        isEdit + "",
                        longitude, latitude,
                        TextViewUtils.getText((TextView) etGeneratingCapacity),
                        TextViewUtils.getText((TextView) etOilConsumption),
                        TextViewUtils.getText((TextView) etAddress),
                        TextViewUtils.getText((TextView) etStartDate),
                        TextViewUtils.getText((TextView) etEndDate),
                        TextViewUtils.getText((TextView) etRemark),
                        sheetId);
                LogUtils.infoWithTag(TAG, "call: resultStr-->" + resultStr);
                subscriber.onNext(resultStr);
            }
        })
                .map(new Func1<String, Result<Object>>() {
                    @Override
                    public Result<Object> call(String s) {
                        return GsonUtils.parseResult(s, Object.class);
                    }
                })
                .subscribeOn(rx.schedulers.Schedulers.io())
                .compose(bindUntilEvent(ActivityEvent.DESTROY))
                .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<Result<Object>>() {
                    @Override
                    public void onCompleted() {
                        hideProgress();

                    }

                    @Override
                    public void onError(Throwable e) {
                        ThrowableExtension.printStackTrace(e);
                        hideProgress();
                        Toast.makeText(AddSolidServiceActivity.this.getBaseContext(), R.string.submit_failed, Toast.LENGTH_SHORT).show();
                    }

                    @Override
                    public void onNext(Result<Object> result) {
                        hideProgress();
                        if (result.Code == 1) {
                            setResult(RESULT_OK);
                            finish();
                        }
                        Toast.makeText(AddSolidServiceActivity.this.getBaseContext(), result.Message, Toast.LENGTH_SHORT).show();
                    }
                });
    }


    @Override
    protected void onDestroy() {
        // Stops location updates so the client does not keep running after this screen is
        // destroyed.
        locationClient.stop();
        super.onDestroy();
    }


    /**
     * Applied once in onCreate before any start. The address option is what lets the listener fill
     * etAddress from getAddrStr().
     */
    private void configureLocation() {
        LocationClientOption option = new LocationClientOption();
        option.setLocationMode(LocationClientOption.LocationMode.Hight_Accuracy);
        //设置返回的定位结果坐标系
        option.setCoorType("bd09ll");
        //设置发起连续定位请求的间隔
        option.setScanSpan(3000);
        //设置是否需要地址信息
        option.setIsNeedAddress(true);
        //设置是否使用gps
        option.setOpenGps(true);
        //设置是否当gps有效时按照1S/1次频率输出GPS结果
        option.setLocationNotify(true);
        option.setIgnoreKillProcess(false);
        option.SetIgnoreCacheException(false);

        locationClient.setLocOption(option);
    }
}
