/*
 * Collects a generator-set repair application: contact and site fields, a part/phenomenon picker
 * loaded from a bundled JSON asset, date pickers, up to five part photos, three nameplate photos
 * and three videos. onCreate binds the views and reads the genset id; when one is given, it
 * fetches that genset on an IO thread to prefill the form, and reverse geocoding fills the city.
 * onStart attaches the app's LocationService to fill the country and an empty address. Media come
 * back through onActivityResult, which names files by each list's current size. Submit checks four
 * fields, then posts everything off the main thread.
 */
package com.soltebex.user.activity;

import a8.soltebex.com.precommon.util.BitmapUtils;
import a8.soltebex.com.precommon.util.DateUtils;
import a8.soltebex.com.precommon.util.KeyboardUtils;

import android.app.DatePickerDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.provider.MediaStore;
import android.support.v4.app.ActivityCompat;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.baidu.location.BDLocation;
import com.baidu.location.BDLocationListener;
import com.baidu.mapapi.model.LatLng;
import com.baidu.mapapi.search.core.SearchResult;
import com.baidu.mapapi.search.geocode.GeoCodeResult;
import com.baidu.mapapi.search.geocode.GeoCoder;
import com.baidu.mapapi.search.geocode.OnGetGeoCoderResultListener;
import com.baidu.mapapi.search.geocode.ReverseGeoCodeOption;
import com.baidu.mapapi.search.geocode.ReverseGeoCodeResult;
import com.google.devtools.build.android.desugar.runtime.ThrowableExtension;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;
import com.soltebex.A8.dherss.R;
import com.soltebex.after_sale.api.RepairNet;
import com.soltebex.after_sale.bean.RepairSheetItem;
import com.soltebex.after_sale.bean.RepairSheetModelData;
import com.soltebex.common.activity.ImagePathActivity;
import com.soltebex.common.activity.MainV3Activity;
import com.soltebex.common.activity.base.AutoLoginAppCompatAty;
import com.soltebex.common.adapter.GvPicDeleteAdapter;
import com.soltebex.common.api.AppState;
import com.soltebex.common.bean.ImagePath;
import com.soltebex.common.bean.base.Result;
import com.soltebex.common.service.LocationService;
import com.soltebex.common.utils.GsonUtils;
import com.soltebex.common.utils.ImageViewUtils;
import com.soltebex.common.utils.LogUtils;
import com.soltebex.common.view.MyGridView;
import com.soltebex.genset.activity.RealEquipmentActivity;
import com.soltebex.genset.activity.RealEquipmentActivity;
import com.soltebex.genset.bean.Generatorset;
import com.soltebex.myApplication;
import com.soltebex.order_service.asset.AssetReader;
import com.soltebex.order_service.bean.Province;
import com.soltebex.order_service.bean.RepairOrderDetailsBean;
import com.soltebex.order_service.picker.AddressDialog;
import com.soltebex.user.Anticipation.CityPicker;
import com.soltebex.user.bean.FindGeneratorSetBean;
import com.soltebex.user.test.CustomDatePicker;
import com.soltebex.user.test.FullyGridLayoutManager;
import com.soltebex.user.test.PhotoAdapter;
import com.soltebex.user.view.SpinnerPopupWindow;
import com.trello.rxlifecycle.android.ActivityEvent;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.concurrent.TimeUnit;

import rx.Subscriber;

@Deprecated
public class ServiceApplicationActivity extends AutoLoginAppCompatAty {

    @BindView(R.id.tv_accumulative_time)
    EditText accumulative_time;

    @BindView(R.id.tv_adress)
    EditText adress;

    @BindView(R.id.et_alternator)
    EditText alternator;

    @BindView(R.id.et_baoxiuren)
    EditText baoxiuren;

    @BindView(R.id.et_baoxiuren_phone)
    EditText baoxiuren_phone;

    @BindView(R.id.et_city)
    EditText city;

    @BindView(R.id.tv_commit)
    TextView commit;

    @BindView(R.id.et_controller)
    EditText controller;

    @BindView(R.id.et_country)
    EditText country;

    /**
     * Shows only the date part of a picked time; the full "yyyy-MM-dd HH:mm:ss" string sent on
     * submit is kept in currentTimeText.
     */
    @BindView(R.id.currentTime)
    TextView currentTime;

    /**
     * Shows only the date part of the manufacture date, while manufactureDate keeps the full
     * date-time string that is actually submitted.
     */
    @BindView(R.id.date)
    TextView date;

    @BindView(R.id.et_describe)
    EditText describe;

    @BindView(R.id.tv_dianji)
    TextView dianji;

    @BindView(R.id.et_equipment_model)
    EditText equipment_model;

    @BindView(R.id.et_factory_number)
    EditText factory_number;

    @BindView(R.id.tv_fadongji)
    TextView fadongji;

    /**
     * ButterKnife attaches myOnclick to this view, but onStart later calls setOnClickListener on
     * it, and that call replaces the earlier listener.
     */
    @BindView(R.id.iv_flush)
    ImageView flush;

    @BindView(R.id.tv_guzhang_vedio)
    TextView guzhang_vedio;

    @BindView(R.id.tv_guzhangjian)
    TextView guzhangjian;

    @BindView(R.id.tv_jizu)
    TextView jizu;

    /**
     * Grid for the video list; its adapter is built over videoImages but displays the file-size
     * strings handed to it through setPicPaths.
     */
    @BindView(R.id.gv_video)
    MyGridView mGvVideo;

    @BindView(R.id.rl_selectTime)
    RelativeLayout mRlSelectTime;

    @BindView(R.id.tv_happen_time)
    TextView mTvHappenTime;

    @BindView(R.id.et_maintenance_content)
    EditText maintenance_content;

    @BindView(R.id.tv_mianban)
    TextView mianban;

    @BindView(R.id.tv_mianban_vedio)
    TextView mianban_vedio;

    @BindView(R.id.tv_mingpai)
    TextView mingpai;

    /**
     * Part-photo grid. showPhotoSourceDialog compares the grid it receives with this field by
     * reference to decide whether part mode is on.
     */
    @BindView(R.id.gv_picture1)
    MyGridView pictrre1;

    /**
     * Nameplate/breakdown photo grid, backed by nameplateImages, which holds at most three
     * entries.
     */
    @BindView(R.id.gv_picture2)
    MyGridView picture2;

    @BindView(R.id.power)
    EditText power;

    @BindView(R.id.tv_qita)
    TextView qita;

    @BindView(R.id.tv_qita_vedio)
    TextView qita_vedio;

    @BindView(R.id.tv_quanjing)
    TextView quanjing;

    /**
     * Bound by ButterKnife and then assigned again with findViewById in initPictureRecycler; both
     * point to the same view.
     */
    @BindView(R.id.recycler)
    RecyclerView recycler;

    @BindView(R.id.selectTime)
    RelativeLayout selectTime;

    @BindView(R.id.tv_unit_data_info)
    TextView tvUnitDataInfo;

    @BindView(R.id.tv_break_down_parts)
    TextView tv_break_down_parts;

    @BindView(R.id.tv_break_down_phenomenon)
    TextView tv_break_down_phenomenon;

    @BindView(R.id.et_unitBrand)
    EditText unitBrand;

    @BindView(R.id.tv_username)
    EditText username;

    /**
     * Engine-brand field; the genset prefill, or a row picked in the value popup, writes its text.
     */
    @BindView(R.id.tv_value)
    EditText value;

    @BindView(R.id.iv_xialaTime)
    ImageView xialaTime;

    @BindView(R.id.et_xianchangren)
    EditText xianchangren;

    @BindView(R.id.et_xianchangren_phone)
    EditText xianchangren_phone;

    @BindView(R.id.et_yongtu)
    EditText yongtu;

    @BindView(R.id.tv_yunId)
    TextView yunId;
    /**
     * takeAdapterPhoto and saveAdapterPhoto both read the entry at adapterIndex, so an adapter
     * must exist at that index before either runs.
     */
    private ArrayList<GvPicDeleteAdapter> adapterList = new ArrayList<>();

    private int adapterIndex = 0;
    /**
     * A new dialog is created on every throttled click of the parts field, so no selection state
     * carries over from one opening to the next.
     */
    private AddressDialog breakDownPicker;

    private CustomDatePicker currentDatePicker;

    /**
     * Rebuilt by initTimePicker on each click of selectTime, so its start date is always the
     * moment of that click.
     */
    private com.bigkoo.pickerview.view.TimePickerView currentTimePicker;

    /**
     * Full "yyyy-MM-dd HH:mm:ss" text from the time picker, passed to createRepairSheetV2 as the
     * sheet time; it stays null until the user confirms a time.
     */
    private String currentTimeText;
    /**
     * Given to PhotoAdapter so that tapping its add cell opens the video picker instead of a photo
     * source.
     */
    private PhotoAdapter.OnAddClickListener videoAddListener = new PhotoAdapter.OnAddClickListener() {
        @Override
        public void onAddClick() {
            ServiceApplicationActivity.this.openVideoPicker();
        }
    };
    /**
     * Set to an empty list in initImageDirectories; no other shown method reads it.
     */
    private List<RepairSheetItem> repairSheetItems;

    private GvPicDeleteAdapter partPhotoAdapter;
    private GvPicDeleteAdapter nameplatePhotoAdapter;
    private GvPicDeleteAdapter videoAdapter;

    /**
     * Comes from the application object in onStart, so the same service instance is shared with
     * the rest of the app.
     */
    private LocationService locationService;

    /**
     * Last address string from a valid location fix; it is copied into the address field only when
     * that field is empty.
     */
    private String locatedAddress;

    /**
     * Full date-time string submitted as the manufacture date; it is set by the genset prefill or
     * the date picker and is null if neither ran.
     */
    private String manufactureDate;
    /**
     * Text appended by startLocationIfPermitted for the storage and phone-state checks; it is only
     * ever appended to.
     */
    private String permissionDenyLog;

    private String reapplyFlag;

    /**
     * Picker built by initDatePickers whose select callback does nothing; precise time and scroll
     * looping are both off.
     */
    private CustomDatePicker silentDatePicker;

    private SpinnerPopupWindow<String> valueSelectPopup;
    private List<String> valueOptions;

    private PopupWindow regionPopupWindow;
    private PopupWindow auxPopupWindow;
    private CityPicker cityPicker;
    /**
     * These selections are static so that the static regionHandler, which has no activity
     * reference, can read them when it updates the popup.
     */
    private static String selectedProvince;
    private static String selectedCity;
    private static String selectedArea;
    /**
     * Public and static: confirming the region popup sets it to the province and city joined by
     * two spaces, and cancelling resets it to an empty string.
     */
    public static String SELECTED_REGION_TEXT = "";
    public static final int REQUEST_RESULT_CODE = 18;
    /**
     * Static so the static regionHandler can write to them; initRegionPopup must assign them
     * before any message with what 1 arrives.
     */
    private static TextView provinceView;
    private static TextView cityView;
    private TextView confirmRegionView;
    private TextView cancelRegionView;
    private View regionPopupView;
    private static final String EXTRA_REAPPLY_KEY = "IS_REAPPLY";
    // Shows the picked province and city in the region popup
    public static Handler regionHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            // Only what 1, which the CityPicker callback sends, updates the labels; any other code
            // is ignored. A null selection shows as the text "null" because of the string
            // concatenation.
            switch (msg.what) {
                case 1:
                    ServiceApplicationActivity.provinceView.setText("" + ServiceApplicationActivity.selectedProvince);
                    ServiceApplicationActivity.cityView.setText("" + ServiceApplicationActivity.selectedCity);
                    return;
                default:
                    return;
            }
        }
    };
    /**
     * Request codes: camera capture for the two photo grids, gallery pick below API 19, gallery
     * pick from API 19 up, and camera capture for an adapter in adapterList.
     */
    private static final int REQUEST_CAPTURE_PHOTO = 36;
    private static final int REQUEST_PICK_IMAGE = 37;
    private static final int REQUEST_PICK_IMAGE_KITKAT = 38;
    private static final int REQUEST_CAPTURE_ADAPTER_PHOTO = 40;
    private View spareView;
    /**
     * Part photos, capped at five by takePhoto and pickImageFromGallery; the list size picks each
     * new file name in handlePartPhotoResult.
     */
    protected ArrayList<ImagePath> partImages = new ArrayList<>();
    /**
     * Nameplate and breakdown photos, capped at three; like partImages, the current size chooses
     * the next file name.
     */
    protected ArrayList<ImagePath> nameplateImages = new ArrayList<>();
    /**
     * Copied video paths, capped at three by openVideoPicker; submitRepairSheet sends them after
     * the part and nameplate photos.
     */
    protected ArrayList<ImagePath> videoImages = new ArrayList<>();
    /**
     * Kept in step with videoImages: each video copy adds one path there and its size string here,
     * and the video grid shows these strings.
     */
    protected ArrayList<String> videoSizes = new ArrayList<>();
    /**
     * Single shared file that every camera capture writes to; onActivityResult compresses it
     * elsewhere and then deletes it, so only one capture may be pending at a time.
     */
    private String tempPhotoPath = null;
    private String imageDirectory = null;
    private String videoDirectory = null;
    /**
     * Set by showPhotoSourceDialog and read again when the result arrives; it picks the list, the
     * limit and the name table, so it must not change between launch and result.
     */
    private boolean inPartPhotoMode;
    /**
     * Holds -1 when the intent carries no "genset_id"; onCreate then skips the prefill and submit
     * sends "-1" as the genset id.
     */
    private int gensetId;
    private final int permissionRequestCode = 127;
    /**
     * Column count given to PhotoAdapter; the recycler's layout manager is built separately with 4
     * spans.
     */
    private int columnCount = 3;
    /**
     * Replaced entirely with each picker result in onActivityResult, then pushed to photoAdapter.
     */
    private List<LocalMedia> selectedMedia = new ArrayList<>();
    private PhotoAdapter photoAdapter;
    /**
     * Resets the value field's trailing icon to the down arrow whenever the value popup closes.
     */
    private PopupWindow.OnDismissListener onPopupDismissListener = new PopupWindow.OnDismissListener() {
        @Override
        public void onDismiss() {
            ServiceApplicationActivity.this.setValueIcon(R.drawable.icon_down);
        }
    };

    /**
     * The clicked position indexes valueOptions directly, so the popup's rows must list the same
     * items in the same order.
     */
    private AdapterView.OnItemClickListener onValueItemClickListener = new AdapterView.OnItemClickListener() {
        @Override
        public void onItemClick(AdapterView<?> parent, View view, int pos, long id) {
            ServiceApplicationActivity.this.valueSelectPopup.dismiss();
            ServiceApplicationActivity.this.value.setText(ServiceApplicationActivity.this.valueOptions.get(pos));
        }
    };
    /**
     * Handles one location fix: it logs it and stops the service, then fills the country and
     * possibly the address, or asks the user to open permission settings.
     */
    private BDLocationListener locationListener = new BDLocationListener() {
        @Override
        public void onReceiveLocation(BDLocation location) {
            if (location == null) {
                return;
            }
            LogUtils.infoWithTag(AutoLoginAppCompatAty.logTag, "onReceiveLocation: bdLocation" + location.getLocType());
            LogUtils.infoWithTag(AutoLoginAppCompatAty.logTag, "onReceiveLocation: address +++> " + location.getAddrStr());
            LogUtils.infoWithTag(AutoLoginAppCompatAty.logTag, "onReceiveLocation: add +++> " + location.getAddress());
            // The service is stopped before the fix is checked, so each start yields at most one
            // handled fix, valid or not.
            ServiceApplicationActivity.this.locationService.stop();
            if (!ServiceApplicationActivity.this.isLocationInvalid(location)) {
                ServiceApplicationActivity.this.country.setText(location.getCountry());
                ServiceApplicationActivity.this.locatedAddress = location.getAddrStr();
                // Fill the address only if the user has not typed one
                if (TextUtils.isEmpty(ServiceApplicationActivity.this.adress.getText().toString())) {
                    ServiceApplicationActivity.this.adress.setText(ServiceApplicationActivity.this.locatedAddress);
                }
                return;
            }
            // An invalid fix opens the settings dialog, with the app name formatted into the hint
            // string.
            ServiceApplicationActivity.this.showSettingDialog(ServiceApplicationActivity.this.getString(R.string.permission_apply), String.format(ServiceApplicationActivity.this.getString(R.string.permission_apply_hint), ServiceApplicationActivity.this.getString(R.string.app_name)));
        }
    };

    /**
     * Only the refresh, date-arrow, cancel and commit ids act here; selectTime, the parts field
     * and the value field return at once, and the first two get their behaviour from the Rx
     * listeners in bindClickListeners.
     */
    @OnClick({R.id.tv_commit, R.id.tv_cancel, R.id.iv_flush, R.id.iv_xialaTime, R.id.tv_value, R.id.tv_break_down_parts, R.id.selectTime})
    public void myOnclick(View view) {
        DatePickerDialog datePickerDialog = null;
        switch (view.getId()) {
            case R.id.iv_flush:
                this.adress.setText("");
                return;
            case R.id.selectTime:
            case R.id.tv_break_down_parts:
            case R.id.tv_value:
            default:
                return;
            case R.id.iv_xialaTime:
                // Opens on 1 June 2018, because DatePickerDialog months are zero-based (5 is
                // June); the picked date is not written anywhere by this listener.
                datePickerDialog = new DatePickerDialog(this, new DatePickerDialog.OnDateSetListener() {
                    @Override
                    public void onDateSet(DatePicker datePicker, int i, int i2, int i3) {
                    }
                }, 2018, 5, 1);
                datePickerDialog.show();
                return;
            case R.id.tv_cancel:
                finish();
                return;
            case R.id.tv_commit:
                submitRepairSheet();
                return;
        }
    }

    public ServiceApplicationActivity() {
    }

    /**
     * The intent carries only the IS_REAPPLY flag and no "genset_id", so the opened form gets
     * gensetId -1 and is not prefilled.
     */
    public static void launchReapply(Context context, String flag) {
        Intent intent = new Intent(context, ServiceApplicationActivity.class);
        intent.putExtra(EXTRA_REAPPLY_KEY, flag);
        context.startActivity(intent);
    }

    /**
     * The order matters: views must be bound before any init touches them, and the intent must be
     * read before the gensetId check. loadGensetInfo only starts an async request, so the init
     * calls after it run before its result arrives.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_service_application);
        ButterKnife.bind(this);
        readIntentExtras(getIntent());
        if (-1 != this.gensetId) {
            loadGensetInfo();
        }
        initValueOptions();
        initImageDirectories();
        initPictureRecycler();
        initPartPhotoGrid();
        initNameplatePhotoGrid();
        initVideoGrid();
        bindClickListeners();
    }

    private void readIntentExtras(Intent intent) {
        // -1 is the default that onCreate and openGensetDetail treat as "no genset".
        this.gensetId = intent.getIntExtra("genset_id", -1);
        this.reapplyFlag = intent.getStringExtra(EXTRA_REAPPLY_KEY);
    }

    // Clicks are throttled to one per second
    private void bindClickListeners() {
        // Each click makes a fresh AddressDialog whose callback writes the chosen part and
        // phenomenon into two fields. loadBreakDownParts fills and shows the dialog once the asset
        // is parsed, which is why the dialog is assigned before that call.
        com.jakewharton.rxbinding.view.RxView.clicks(this.tv_break_down_parts).throttleFirst(1L, TimeUnit.SECONDS).subscribe(aVoid -> {
            this.tv_break_down_parts.requestFocus();
            this.breakDownPicker = new AddressDialog(this);
            this.breakDownPicker.setOnCitySelectedListener((p, c) -> {
                this.tv_break_down_parts.setText(p);
                this.tv_break_down_phenomenon.setText(c);
            });
            loadBreakDownParts();
        });
        // The keyboard is hidden before the picker opens so it does not cover the picker;
        // initTimePicker builds a new picker on each click.
        com.jakewharton.rxbinding.view.RxView.clicks(this.selectTime).throttleFirst(1L, TimeUnit.SECONDS).subscribe(aVoid -> {
            this.selectTime.requestFocus();
            KeyboardUtils.hideKeyboard(this.selectTime, getBaseContext());
            initTimePicker();
            this.currentTimePicker.show();
        });
        // Fault-time picker ranging from 1 January 1900 to now, with all six fields (year to
        // second) shown; the field gets the full "yyyy-MM-dd HH:mm:ss" text.
        com.jakewharton.rxbinding.view.RxView.clicks(this.mRlSelectTime).throttleFirst(1L, TimeUnit.SECONDS).subscribe(aVoid -> {
            this.mRlSelectTime.requestFocus();
            KeyboardUtils.hideKeyboard(this.mRlSelectTime, getBaseContext());
            Calendar calendar = Calendar.getInstance();
            Calendar calendar1 = Calendar.getInstance();
            calendar1.set(1900, 0, 1);
            new com.bigkoo.pickerview.builder.TimePickerBuilder(this, (date, v) -> {
                String time = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(date);
                this.mTvHappenTime.setText(time);
            }).setType(new boolean[]{true, true, true, true, true, true}).setDate(calendar).setRangDate(calendar1, calendar).build().show();
        });
        // Manufacture-date picker limited to 1 January 1900 through today. Picking 5 March 2020 at
        // 14:22:10 stores "2020-03-05 14:22:10" in manufactureDate and shows "2020-03-05" in the
        // field.
        com.jakewharton.rxbinding.view.RxView.clicks(this.date).throttleFirst(1L, TimeUnit.SECONDS).subscribe(aVoid -> {
            this.date.requestFocus();
            Calendar calendar1 = Calendar.getInstance();
            calendar1.set(1900, 0, 1);
            Calendar calendar2 = Calendar.getInstance();
            new com.bigkoo.pickerview.builder.TimePickerBuilder(this, (date, v) -> {
                String dateTimeString = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(date);
                String str = TextUtils.split(dateTimeString, " ")[0];
                this.date.setText(str);
                this.manufactureDate = dateTimeString;
            }).setDate(calendar2).setRangDate(calendar1, calendar2).build().show();
        });
        // Opens the genset detail screen for the genset this form was opened with.
        com.jakewharton.rxbinding.view.RxView.clicks(this.tvUnitDataInfo).throttleFirst(1L, TimeUnit.SECONDS).subscribe(aVoid -> {
            this.tvUnitDataInfo.requestFocus();
            openGensetDetail(this.gensetId);
        });
    }

    /**
     * Loads the genset on an IO thread, parses it into a Result of Generatorset and, on the main
     * thread, opens RealEquipmentActivity with the extras that screen reads. The subscription is
     * cut when the activity is destroyed.
     */
    private void openGensetDetail(final int gensetId) {
        // An id of 0 or -1 is treated as no bound genset, and no request is made.
        if (gensetId == 0 || gensetId == -1) {
            Toast.makeText(this, "未绑定机组", Toast.LENGTH_SHORT).show();
        } else {
            rx.Observable.create((rx.Observable.OnSubscribe<String>) subscriber -> {
                subscriber.onNext(RepairNet.getGeneratorSet("" + gensetId));
            }).map(json -> GsonUtils.parseResult(json, Generatorset.class)).subscribeOn(rx.schedulers.Schedulers.io()).unsubscribeOn(rx.schedulers.Schedulers.io()).compose(bindUntilEvent(ActivityEvent.DESTROY)).observeOn(rx.android.schedulers.AndroidSchedulers.mainThread()).subscribe(result -> {
                Intent intent;
                if (result != null && result.Data != null) {
                    Generatorset generatorset = result.Data;
                    // Types 0 and 1 both open RealEquipmentActivity; any other type only shows a
                    // toast and opens nothing.
                    if (generatorset.getGeneratorSetType() == 0) {
                        intent = new Intent(this, RealEquipmentActivity.class);
                    } else if (generatorset.getGeneratorSetType() == 1) {
                        intent = new Intent(this, RealEquipmentActivity.class);
                    } else {
                        Toast.makeText(this, R.string.unknown_device_type, Toast.LENGTH_SHORT).show();
                        return;
                    }
                    // The controller type travels as a string, and both flags are passed as the
                    // literal text "False".
                    intent.putExtra("ModuleType", String.valueOf(generatorset.getControllerType()));
                    intent.putExtra("isalarm", "False");
                    intent.putExtra("ismaintenance", "False");
                    intent.putExtra("genset", generatorset);
                    intent.putExtra("genset_id", generatorset.getID());
                    startActivity(intent);
                    // The app-wide current genset id is updated right after the detail screen is
                    // launched.
                    AppState.currentGensetId = generatorset.getID();
                }
                hideProgress();
            }, throwable -> {
                ThrowableExtension.printStackTrace(throwable);
                hideProgress();
            });
        }
    }

    /**
     * Range runs from now to 31 December 2100 (Calendar months are zero-based, so 11 is December).
     * The callback keeps the full text in currentTimeText and shows only the part before the
     * space.
     */
    private void initTimePicker() {
        Calendar calendar = Calendar.getInstance();
        Calendar calendar2 = Calendar.getInstance();
        calendar2.set(2100, 11, 31);
        this.currentTimePicker = new com.bigkoo.pickerview.builder.TimePickerBuilder(this, (date, v) -> {
            this.currentTimeText = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(date);
            this.currentTime.setText(this.currentTimeText.split(" ")[0]);
        }).setDate(calendar).setRangDate(calendar, calendar2).build();
    }

    /**
     * Reads breakDownParts.json from assets on an IO thread and uses Gson to turn it into a list
     * of Province, which the dialog shows as part-to-phenomenon pairs. The result handler uses the
     * breakDownPicker field, so that field must be set before this is called.
     */
    private void loadBreakDownParts() {
        showProgress(true, "正在获取数据");
        rx.Observable.create((rx.Observable.OnSubscribe<ArrayList<Province>>) subscriber -> {
            String json = AssetReader.readAsset(this, "breakDownParts.json");
            Gson gson = new Gson();
            LogUtils.infoWithTag("====================", "-------------" + json);
            subscriber.onNext((ArrayList<Province>) gson.fromJson(json, new TypeToken<ArrayList<Province>>() {
            }.getType()));
        }).subscribeOn(rx.schedulers.Schedulers.io()).unsubscribeOn(rx.schedulers.Schedulers.io()).compose(bindUntilEvent(ActivityEvent.DESTROY)).observeOn(rx.android.schedulers.AndroidSchedulers.mainThread()).subscribe(obj -> {
            this.breakDownPicker.setProvinces(obj);
            this.breakDownPicker.show();
            hideProgress();
        }, throwable -> {
            ThrowableExtension.printStackTrace(throwable);
            hideProgress();
        });
    }

    /**
     * Media are sent in a fixed order: part photos, then nameplate photos, then videos. The
     * reporter name, reporter phone, country and city are checked in that order, and the first
     * empty one gives the toast at the end.
     */
    private void submitRepairSheet() {
        String message;
        showProgress(true, getString(R.string.committing));
        ArrayList<ImagePath> images = new ArrayList<>();
        images.addAll(this.partImages);
        images.addAll(this.nameplateImages);
        images.addAll(this.videoImages);
        String baoxiuren_name = this.baoxiuren.getText().toString();
        String baoxiuren_phone1 = this.baoxiuren_phone.getText().toString();
        String xianchangren_name = this.xianchangren.getText().toString();
        String xianchangren_phone1 = this.xianchangren_phone.getText().toString();
        String country1 = this.country.getText().toString();
        String city1 = this.city.getText().toString();
        if (TextUtils.isEmpty(baoxiuren_name)) {
            message = "请填写报修人";
        } else if (TextUtils.isEmpty(baoxiuren_phone1)) {
            message = "请填写报修人电话";
        } else if (TextUtils.isEmpty(country1)) {
            message = "请填写国家名";
        } else if (TextUtils.isEmpty(city1)) {
            message = "请填写城市";
        } else {
            // The network call runs inside the emitter on an IO thread; the remaining fields are
            // read there rather than before validation.
            rx.Observable.create((rx.Observable.OnSubscribe<Result>) subscriber -> {
                String name = this.username.getText().toString();
                String address = this.adress.getText().toString();
                String factory_number1 = this.factory_number.getText().toString();
                String unitBrand1 = this.unitBrand.getText().toString();
                String equipment_model1 = this.equipment_model.getText().toString();
                String power1 = this.power.getText().toString();
                String value1 = this.value.getText().toString();
                String alternator1 = this.alternator.getText().toString();
                String controller1 = this.controller.getText().toString();
                String date1 = this.manufactureDate;
                String accumulative_time1 = this.accumulative_time.getText().toString();
                String yunId1 = this.yunId.getText().toString();
                String yongtu1 = this.yongtu.getText().toString();
                String describe1 = this.describe.getText().toString();
                String breakDownParts = this.tv_break_down_parts.getText().toString();
                String breakDownPhenomenon = this.tv_break_down_phenomenon.getText().toString();
                String maintenanceContent = this.maintenance_content.getText().toString();
                String happenTime = this.mTvHappenTime.getText().toString();
                LogUtils.infoWithTag("================", "---------------" + date1 + "\n" + happenTime);
                // Passes 0 as the first argument, the picked sheet time (null if none was chosen),
                // and the genset id as text, for example "-1" when the form was opened without a
                // genset.
                String result = RepairNet.createRepairSheetV2(0, this.currentTimeText, name, address, country1, city1, baoxiuren_name, baoxiuren_phone1, xianchangren_name, xianchangren_phone1, factory_number1, unitBrand1, equipment_model1, power1, value1, alternator1, controller1, date1, accumulative_time1, yunId1, yongtu1, describe1, breakDownParts, breakDownPhenomenon, maintenanceContent, "" + this.gensetId, happenTime, images);
                Log.i("sss", result);
                if (result != null) {
                    Result op = GsonUtils.parseResult(result, RepairSheetModelData.class);
                    LogUtils.debugWithTag("AAAAAAAAAAA", op.toString());
                    // Any code other than 1 completes the stream without emitting, so no message
                    // toast appears and onCompleted only hides the progress.
                    if (op.Code != 1) {
                        subscriber.onCompleted();
                        return;
                    }
                    // On success the result is emitted first, then MainV3Activity is launched with
                    // "cancel".
                    subscriber.onNext(op);
                    MainV3Activity.launch(this, "cancel");
                }
            }).map(op -> {
                ((RepairSheetModelData) op.Data).getRepairSheetModel().getRepairSheetId();
                String s = "";
                s = op.Message;
                int address = op.Code;
                LogUtils.infoWithTag(AutoLoginAppCompatAty.logTag, "showAddDialog code -- > " + address);
                // Code 1 sets result code -1 (RESULT_OK) and finishes this screen; either way the
                // server message is passed on to be shown as a toast.
                if (address == 1) {
                    setResult(-1);
                    finish();
                }
                return s;
            }).subscribeOn(rx.schedulers.Schedulers.io()).compose(bindUntilEvent(ActivityEvent.DESTROY)).observeOn(rx.android.schedulers.AndroidSchedulers.mainThread()).subscribe(new Subscriber<String>() {
                @Override
                public void onCompleted() {
                    ServiceApplicationActivity.this.hideProgress();
                }

                @Override
                public void onError(Throwable e) {
                    ThrowableExtension.printStackTrace(e);
                    ServiceApplicationActivity.this.hideProgress();
                }

                @Override
                public void onNext(String op) {
                    showMessage(op);
                }

                public void showMessage(String op) {
                    Toast.makeText(ServiceApplicationActivity.this, op, Toast.LENGTH_SHORT).show();
                }
            });
            return;
        }
        Toast.makeText(this, message, Toast.LENGTH_SHORT).show();
    }


    /**
     * Media grid backed by selectedMedia; its add cell opens the video picker through
     * videoAddListener.
     */
    private void initPictureRecycler() {
        this.recycler = (RecyclerView) findViewById(R.id.recycler);
        FullyGridLayoutManager manager = new FullyGridLayoutManager(this, 4, 1, false);
        this.recycler.setLayoutManager(manager);
        this.photoAdapter = new PhotoAdapter(this, this.videoAddListener);
        this.photoAdapter.setData(this.selectedMedia);
        this.photoAdapter.setColumnCount(this.columnCount);
        this.recycler.setAdapter(this.photoAdapter);
        this.photoAdapter.setOnPhotoClickListener(new PhotoAdapter.OnPhotoClickListener() {
            @Override
            public void onPhotoClick(int postition, View v) {
                Log.i("sss", "进入");
                // The tapped position indexes selectedMedia. The library's pictureToVideo type
                // selects the viewer: case 1 opens the image preview, case 2 the video player and
                // case 3 the audio player.
                if (ServiceApplicationActivity.this.selectedMedia.size() > 0) {
                    LocalMedia media = ServiceApplicationActivity.this.selectedMedia.get(postition);
                    switch (PictureMimeType.pictureToVideo(media.getPictureType())) {
                        case 1:
                            PictureSelector.create(ServiceApplicationActivity.this).externalPicturePreview(postition, ServiceApplicationActivity.this.selectedMedia);
                            return;
                        case 2:
                            PictureSelector.create(ServiceApplicationActivity.this).externalPictureVideo(media.getPath());
                            return;
                        case 3:
                            PictureSelector.create(ServiceApplicationActivity.this).externalPictureAudio(media.getPath());
                            return;
                        default:
                            return;
                    }
                }
            }
        });
    }

    private void openVideoPicker() {
        this.mGvVideo.requestFocus();
        // At most 3 videos are kept. The picker is also capped at 3, records at most 10 seconds,
        // and returns with PictureConfig.CHOOSE_REQUEST.
        if (this.videoImages != null && this.videoImages.size() >= 3) {
            Toast.makeText(this, getResources().getString(R.string.most_allow) + "3" + getResources().getString(R.string.video), Toast.LENGTH_SHORT).show();
        } else {
            // Single selection mode means one item comes back, which is why the result handler
            // copies only lists.get(0).
            PictureSelector.create(this).openGallery(2).theme(R.style.picture_white_style).maxSelectNum(3).minSelectNum(1).imageSpanCount(4).selectionMode(PictureConfig.SINGLE).previewImage(false).previewVideo(true).enablePreviewAudio(true).isCamera(true).isZoomAnim(true).enableCrop(false).compress(false).synOrAsy(true).glideOverride(160, 160).openClickSound(false).minimumCompressSize(100).videoQuality(0).recordVideoSecond(10).videoMaxSecond(10).forResult(PictureConfig.CHOOSE_REQUEST);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        File file = null;
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled or failed pick or capture is ignored, and the
        // temporary capture file is kept.
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                // The camera wrote to tempPhotoPath; after the result is handled, the temp file is
                // marked for deletion after the switch.
                case REQUEST_CAPTURE_PHOTO:
                    String photoPath = this.tempPhotoPath;
                    handlePartPhotoResult(photoPath);
                    file = new File(photoPath);
                    break;
                // Gallery picks use REQUEST_PICK_IMAGE_KITKAT from API 19 up and REQUEST_PICK_IMAGE below; resolveImagePath reads the
                // path differently for each.
                case REQUEST_PICK_IMAGE:
                // Gallery picks return straight away, so nothing is deleted: the path belongs to
                // the picked file, not to the temp capture.
                case REQUEST_PICK_IMAGE_KITKAT:
                    String photoPath2 = resolveImagePath(data, requestCode);
                    handlePartPhotoResult(photoPath2);
                    return;
                case REQUEST_CAPTURE_ADAPTER_PHOTO:
                    String photoPath3 = this.tempPhotoPath;
                    saveAdapterPhoto(photoPath3, this.adapterIndex);
                    file = new File(photoPath3);
                    break;
                // Replaces the recycler's media with the pick, then copies the first file into the
                // Videos folder. The name depends on how many videos are already kept, for example
                // one existing video gives BREAKDOWN_MONITORING_PANEL_VEDIO.mp4. With three or
                // more kept, the name stays empty and the target path ends with the separator.
                case PictureConfig.CHOOSE_REQUEST:
                    this.selectedMedia = PictureSelector.obtainMultipleResult(data);
                    for (LocalMedia media : this.selectedMedia) {
                        Log.i("图片-----》", media.getPath());
                    }
                    this.photoAdapter.setData(this.selectedMedia);
                    this.photoAdapter.notifyDataSetChanged();
                    List<LocalMedia> lists = PictureSelector.obtainMultipleResult(data);
                    for (LocalMedia media1 : lists) {
                        LogUtils.infoWithTag("-------------", "getPath==============getCompressPath" + media1.getPath() + "\n" + media1.getCompressPath());
                    }
                    File dir = new File(this.videoDirectory);
                    if (!(dir.exists() && dir.isDirectory())) {
                        dir.mkdirs();
                    }
                    String name = "";
                    switch (this.videoImages.size()) {
                        case 0:
                            name = "BREAKDOWN_PHENOMENON_VIDEO.mp4";
                            break;
                        case 1:
                            name = "BREAKDOWN_MONITORING_PANEL_VEDIO.mp4";
                            break;
                        case 2:
                            name = "OTHER_VEDIO.mp4";
                            break;
                    }
                    String targetPath = this.videoDirectory + File.separator + name;
                    // The original file path is copied, not the compressed one; the size is read
                    // from that same source file.
                    AssetReader.copyFile(lists.get(0).getPath(), targetPath);
                    String fileSize = AssetReader.getFileSize(lists.get(0).getPath());
                    LogUtils.infoWithTag("=================", "fileSize--->" + fileSize);
                    LogUtils.infoWithTag("图片-----》", "targetPath--->" + targetPath);
                    this.videoImages.add(new ImagePath(ImagePath.Type.PATH, targetPath));
                    // Path and size are added together so the two lists stay the same length, and
                    // the size list is what the video grid displays.
                    this.videoSizes.add(fileSize);
                    this.videoAdapter.setPicPaths(this.videoSizes);
                    this.videoAdapter.notifyDataSetChanged();
                    return;
            }
            // Only the two capture cases reach this point with a file, so only the shared temp
            // capture is ever deleted here.
            if (file != null) {
                file.delete();
            }
        }
    }

    /**
     * The temp capture file and both output folders sit under the same disk cache root, which
     * capture and pick methods check for null before starting.
     */
    private void initImageDirectories() {
        this.repairSheetItems = new ArrayList<>();
        this.tempPhotoPath = BitmapUtils.getDiskCachePath(getBaseContext()) + File.separator + "default.jpg";
        this.imageDirectory = BitmapUtils.getDiskCachePath(getBaseContext()) + File.separator + "Images";
        this.videoDirectory = BitmapUtils.getDiskCachePath(getBaseContext()) + File.separator + "Videos";
    }

    /**
     * The adapter wraps partImages itself, so adding to the list and calling notifyDataSetChanged
     * refreshes the grid. Tapping the add cell opens the source dialog for this grid, and tapping
     * an item opens ImagePathActivity at that position.
     */
    private void initPartPhotoGrid() {
        this.partPhotoAdapter = new GvPicDeleteAdapter(this.partImages, this, v -> showPhotoSourceDialog(this.pictrre1), (v, postion) -> ImagePathActivity.start(this, this.partImages, postion));
        this.pictrre1.setAdapter(this.partPhotoAdapter);
    }

    /**
     * Same as the part grid but backed by nameplateImages; passing picture2 switches part mode off
     * in the source dialog.
     */
    private void initNameplatePhotoGrid() {
        this.nameplatePhotoAdapter = new GvPicDeleteAdapter(this.nameplateImages, this, v -> showPhotoSourceDialog(this.picture2), (v, postion) -> ImagePathActivity.start(this, this.nameplateImages, postion));
        this.picture2.setAdapter(this.nameplatePhotoAdapter);
    }

    private void initVideoGrid() {
        // Tapping a video plays the copied file at that position from videoImages.
        this.videoAdapter = new GvPicDeleteAdapter(this.videoImages, this, v -> openVideoPicker(), (v, postion) -> PictureSelector.create(this).externalPictureVideo(this.videoImages.get(postion).getImagePath()));
        this.mGvVideo.setAdapter(this.videoAdapter);
    }

    private void showPhotoSourceDialog(MyGridView gv) {
        gv.requestFocus();
        // Reference comparison: only the part grid turns part mode on, and any other grid turns it
        // off.
        this.inPartPhotoMode = gv == this.pictrre1;
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setItems(getResources().getStringArray(R.array.take_photo), new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                // Option 0 of the take_photo array captures with the camera and option 1 opens the
                // gallery, so the array's order must match.
                switch (which) {
                    case 0:
                        ServiceApplicationActivity.this.takePhoto();
                        return;
                    case 1:
                        ServiceApplicationActivity.this.pickImageFromGallery();
                        return;
                    default:
                        return;
                }
            }
        });
        builder.show();
    }

    /**
     * Option 0 captures into the current entry of adapterList, while option 1 uses the shared
     * gallery pick, whose result goes to the part or nameplate list depending on inPartPhotoMode.
     */
    private void showVideoSourceDialog() {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setItems(getResources().getStringArray(R.array.take_photo), new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                switch (which) {
                    case 0:
                        ServiceApplicationActivity.this.takeAdapterPhoto();
                        return;
                    case 1:
                        ServiceApplicationActivity.this.pickImageFromGallery();
                        return;
                    default:
                        return;
                }
            }
        });
        builder.show();
    }

    /**
     * Each adapter in adapterList holds at most five photos; a null item list counts as empty and
     * still allows a capture.
     */
    public void takeAdapterPhoto() {
        if (BitmapUtils.getDiskCachePath(getBaseContext()) == null) {
            Toast.makeText(this, R.string.please_install_SDCard, Toast.LENGTH_SHORT).show();
        } else if (this.adapterList.get(this.adapterIndex).getItems() == null || this.adapterList.get(this.adapterIndex).getItems().size() < 5) {
            Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
            intent.putExtra("output", Uri.fromFile(new File(this.tempPhotoPath)));
            startActivityForResult(intent, REQUEST_CAPTURE_ADAPTER_PHOTO);
        } else {
            Toast.makeText(this, getResources().getString(R.string.most_allow) + "5" + getResources().getString(R.string.apicture), Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * A null cache root stops the pick, because the result would be compressed into that
     * directory. The limit is three for nameplate photos and five for part photos; a null list
     * counts as empty.
     */
    private void pickImageFromGallery() {
        if (BitmapUtils.getDiskCachePath(getBaseContext()) == null) {
            Toast.makeText(this, R.string.please_install_SDCard, Toast.LENGTH_SHORT).show();
            return;
        }
        if (!this.inPartPhotoMode) {
            if (this.nameplateImages == null || this.nameplateImages.size() < 3) {
                Intent intent = new Intent("android.intent.action.GET_CONTENT");
                intent.addCategory("android.intent.category.OPENABLE");
                intent.setType("image/*");
                intent.putExtra("return-data", true);
                // From API 19 up the KitKat code is used so that resolveImagePath reads the URI
                // instead of the intent.
                startActivityForResult(intent, Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT ? REQUEST_PICK_IMAGE_KITKAT : REQUEST_PICK_IMAGE);
                return;
            }
            Toast.makeText(this, getResources().getString(R.string.most_allow) + "3" + getResources().getString(R.string.apicture), Toast.LENGTH_SHORT).show();
        } else if (this.partImages == null || this.partImages.size() < 5) {
            Intent intent2 = new Intent("android.intent.action.GET_CONTENT");
            intent2.addCategory("android.intent.category.OPENABLE");
            intent2.setType("image/*");
            intent2.putExtra("return-data", true);
            startActivityForResult(intent2, Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT ? REQUEST_PICK_IMAGE_KITKAT : REQUEST_PICK_IMAGE);
        } else {
            Toast.makeText(this, getResources().getString(R.string.most_allow) + "5" + getResources().getString(R.string.apicture), Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * The limits and null-list rules match pickImageFromGallery, and both modes write to the same
     * temp file with the same request code; inPartPhotoMode decides where the result goes.
     */
    public void takePhoto() {
        if (BitmapUtils.getDiskCachePath(getBaseContext()) == null) {
            Toast.makeText(this, R.string.please_install_SDCard, Toast.LENGTH_SHORT).show();
            return;
        }
        if (!this.inPartPhotoMode) {
            if (this.nameplateImages == null || this.nameplateImages.size() < 3) {
                Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
                // The camera writes the full-size image to tempPhotoPath, and case REQUEST_CAPTURE_PHOTO compresses
                // it from there.
                intent.putExtra("output", Uri.fromFile(new File(this.tempPhotoPath)));
                startActivityForResult(intent, REQUEST_CAPTURE_PHOTO);
                return;
            }
            Toast.makeText(this, getResources().getString(R.string.most_allow) + "3" + getResources().getString(R.string.apicture), Toast.LENGTH_SHORT).show();
        } else if (this.partImages == null || this.partImages.size() < 5) {
            Intent intent2 = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
            intent2.putExtra("output", Uri.fromFile(new File(this.tempPhotoPath)));
            startActivityForResult(intent2, REQUEST_CAPTURE_PHOTO);
        } else {
            Toast.makeText(this, getResources().getString(R.string.most_allow) + "5" + getResources().getString(R.string.apicture), Toast.LENGTH_SHORT).show();
        }
    }

    private void setValueIcon(int res) {
        Drawable valueIcon = getResources().getDrawable(res);
        // setCompoundDrawables draws a drawable using its bounds, so the bounds are set to the
        // minimum size first, otherwise the icon would have no size.
        valueIcon.setBounds(0, 0, valueIcon.getMinimumWidth(), valueIcon.getMinimumHeight());
        this.value.setCompoundDrawables(null, null, valueIcon, null);
    }

    /**
     * Five fixed engine-brand choices; their order is the order the value popup's positions map
     * to.
     */
    private void initValueOptions() {
        this.valueOptions = new ArrayList<>();
        this.valueOptions.add("上柴");
        this.valueOptions.add("潍柴");
        this.valueOptions.add("玉柴");
        this.valueOptions.add("孚创");
        this.valueOptions.add("康发");
    }

    private void showRegionPopup(View v) {
        // Showing is skipped while the popup is already visible, so repeated taps do not stack
        // popups.
        if (!this.regionPopupWindow.isShowing()) {
            this.regionPopupWindow.showAtLocation(v, 80, 0, 0);
        }
    }

    /**
     * Inflates the given layout into a popup and wires the CityPicker: each selection stores the
     * province and city in static fields and posts message 1 so the handler refreshes the labels.
     * Confirm or cancel sets SELECTED_REGION_TEXT and closes the popup, and closing restores full
     * window alpha.
     */
    private void initRegionPopup(int view) {
        this.regionPopupView = ((LayoutInflater) getSystemService("layout_inflater")).inflate(view, null);
        this.regionPopupWindow = new PopupWindow(this.regionPopupView, -1, -2);
        this.regionPopupWindow.setBackgroundDrawable(getResources().getDrawable(R.drawable.fullscreen_share_bg));
        this.regionPopupWindow.setOutsideTouchable(true);
        this.regionPopupWindow.setAnimationStyle(R.style.mypopwindow_anim_style);
        this.cityPicker = (CityPicker) this.regionPopupView.findViewById(R.id.citypicker);
        provinceView = (TextView) this.regionPopupView.findViewById(R.id.get_sheng);
        cityView = (TextView) this.regionPopupView.findViewById(R.id.get_shi);
        this.confirmRegionView = (TextView) this.regionPopupView.findViewById(R.id.Select_City_Ok);
        this.cancelRegionView = (TextView) this.regionPopupView.findViewById(R.id.Select_City_Cancel);
        provinceView.setText("" + this.cityPicker.getCity_string());
        cityView.setText("");
        this.cityPicker.setCity(new CityPicker.OnCitySelectListener() {
            @Override
            public void onCitySelect(String province, String city) {
                ServiceApplicationActivity.selectedProvince = province;
                ServiceApplicationActivity.selectedCity = city;
                ServiceApplicationActivity.regionHandler.sendEmptyMessage(1);
            }
        });
        this.confirmRegionView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // For example, a picked province A and city B give "A  B", with two spaces between
                // them.
                ServiceApplicationActivity.SELECTED_REGION_TEXT = ServiceApplicationActivity.selectedProvince + "  " + ServiceApplicationActivity.selectedCity;
                ServiceApplicationActivity.this.regionPopupWindow.dismiss();
            }
        });
        this.cancelRegionView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ServiceApplicationActivity.SELECTED_REGION_TEXT = "";
                ServiceApplicationActivity.this.regionPopupWindow.dismiss();
            }
        });
        this.regionPopupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                ServiceApplicationActivity.this.setWindowAlpha(1.0f);
            }
        });
        // Touch and focus are turned on after update so the popup's buttons and picker receive
        // input.
        this.regionPopupWindow.update();
        this.regionPopupWindow.setTouchable(true);
        this.regionPopupWindow.setFocusable(true);
    }

    /**
     * 1.0 is fully opaque; the region popup's dismiss listener calls this with 1.0 to undo any
     * dimming.
     */
    public void setWindowAlpha(float alpha) {
        WindowManager.LayoutParams lp = getWindow().getAttributes();
        lp.alpha = alpha;
        getWindow().setAttributes(lp);
    }

    /**
     * Both pickers run from 2010-01-01 00:00 up to the current minute, formatted with
     * Locale.CHINA; currentTime starts out showing that current minute. Only the second picker
     * writes the picked time back to the field.
     */
    private void initDatePickers() {
        String date1 = new SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.CHINA).format(new Date());
        this.currentTime.setText(date1);
        this.silentDatePicker = new CustomDatePicker(this, new CustomDatePicker.OnDateSelectListener() {
            @Override
            public void onDateSelect(String s) {
            }
        }, "2010-01-01 00:00", date1);
        this.silentDatePicker.setCanShowPreciseTime(false);
        this.silentDatePicker.setScrollLoop(false);
        this.currentDatePicker = new CustomDatePicker(this, new CustomDatePicker.OnDateSelectListener() {
            @Override
            public void onDateSelect(String time) {
                ServiceApplicationActivity.this.currentTime.setText(time);
            }
        }, "2010-01-01 00:00", date1);
        this.currentDatePicker.setCanShowPreciseTime(true);
        this.currentDatePicker.setScrollLoop(true);
    }

    /**
     * Runs on every start, so the listener is registered and the default option applied each time
     * the screen becomes visible. The refresh button clears the address so the next fix can fill
     * it again.
     */
    @Override
    protected void onStart() {
        super.onStart();
        this.locationService = ((myApplication) getApplication()).locationService;
        this.locationService.registerListener(this.locationListener);
        this.locationService.setOption(this.locationService.getDefaultOption());
        startLocationIfPermitted();
        this.flush.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ServiceApplicationActivity.this.startLocationIfPermitted();
                ServiceApplicationActivity.this.adress.setText("");
                ServiceApplicationActivity.this.locationService.start();
            }
        });
    }

    /**
     * From API 23 up, fine and coarse location are requested when missing, and storage and phone
     * state are added through addPermissionIfMissing. If anything was requested, location is not
     * started in this call. Below API 23 location starts at once.
     */
    private void startLocationIfPermitted() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            ArrayList<String> permissions = new ArrayList<>();
            if (ActivityCompat.checkSelfPermission(this, "android.permission.ACCESS_FINE_LOCATION") != PackageManager.PERMISSION_GRANTED) {
                permissions.add("android.permission.ACCESS_FINE_LOCATION");
            }
            if (ActivityCompat.checkSelfPermission(this, "android.permission.ACCESS_COARSE_LOCATION") != PackageManager.PERMISSION_GRANTED) {
                permissions.add("android.permission.ACCESS_COARSE_LOCATION");
            }
            if (addPermissionIfMissing(permissions, "android.permission.WRITE_EXTERNAL_STORAGE")) {
                this.permissionDenyLog += "Manifest.permission.WRITE_EXTERNAL_STORAGE Deny \n";
            }
            if (addPermissionIfMissing(permissions, "android.permission.READ_PHONE_STATE")) {
                this.permissionDenyLog += "Manifest.permission.READ_PHONE_STATE Deny \n";
            }
            if (permissions.size() > 0) {
                ActivityCompat.requestPermissions(this, permissions.toArray(new String[permissions.size()]), this.permissionRequestCode);
                return;
            } else {
                LogUtils.infoWithTag(logTag, "getLocationPersimmions: startLocation");
                this.locationService.start();
                return;
            }
        }
        this.locationService.start();
    }

    /**
     * Returns true without adding when the permission is granted or a rationale should be shown.
     * Otherwise it adds the permission to the request list and returns false.
     */
    private boolean addPermissionIfMissing(ArrayList<String> permissionsList, String permission) {
        if (isPermissionGranted(permission) || ActivityCompat.shouldShowRequestPermissionRationale(this, permission)) {
            return true;
        }
        permissionsList.add(permission);
        return false;
    }

    /**
     * Compresses the capture or pick into the Images folder under a fixed name taken from the
     * target list's current size. For example, a third part photo (size 2) becomes
     * GENSET_NAMEPLATE_PHOTO.png. Sizes past the table give an empty name.
     */
    private void handlePartPhotoResult(String photoPath) {
        File imageDir = new File(this.imageDirectory);
        if (!imageDir.exists() || !imageDir.isDirectory()) {
            imageDir.mkdirs();
        }
        if (this.partImages == null) {
            this.partImages = new ArrayList<>();
        }
        if (this.nameplateImages == null) {
            this.nameplateImages = new ArrayList<>();
        }
        String imageName = "";
        if (this.inPartPhotoMode) {
            switch (this.partImages.size()) {
                case 0:
                    imageName = "GENSET_PANORAMIC_PHOTO.png";
                    break;
                case 1:
                    imageName = "GENSET_CONTROL_PANEL_PHOTO.png";
                    break;
                case 2:
                    imageName = "GENSET_NAMEPLATE_PHOTO.png";
                    break;
                case 3:
                    imageName = "GEN_NAMEPLATE_PHOTO.png";
                    break;
                case 4:
                    imageName = "ENGINE_NAMEPLATE_PHOTO.png";
                    break;
            }
        } else {
            switch (this.nameplateImages.size()) {
                case 0:
                    imageName = "BREAKDOWN_PARTS_PHOTO.png";
                    break;
                case 1:
                    imageName = "BREAKDOWN_PARTS_NAMEPLATE_PHOTO.png";
                    break;
                case 2:
                    imageName = "BREAKDOWN_OTHER_PHOTO.png";
                    break;
            }
        }
        String targetPath = this.imageDirectory + File.separator + imageName;
        LogUtils.infoWithTag("123", "targetPath--->" + targetPath);
        BitmapUtils.compressImageToFile(photoPath, targetPath);
        // The same flag chooses the list that was used to pick the name, so the file name and the
        // list it is added to always agree.
        if (this.inPartPhotoMode) {
            this.partImages.add(new ImagePath(ImagePath.Type.PATH, targetPath));
            this.partPhotoAdapter.notifyDataSetChanged();
            Log.i("sss", targetPath);
            return;
        }
        this.nameplateImages.add(new ImagePath(ImagePath.Type.PATH, targetPath));
        this.nameplatePhotoAdapter.notifyDataSetChanged();
    }

    /**
     * Unlike the grid photos, the file gets a generated name from ImageViewUtils, so captures into
     * adapterList never reuse a name. The photo is added to the item list of the adapter at the
     * adapterIndex field.
     */
    private void saveAdapterPhoto(String photoPath, int adapterIndex) {
        File imageDir = new File(this.imageDirectory);
        if (!imageDir.exists() || !imageDir.isDirectory()) {
            imageDir.mkdirs();
        }
        String targetPath = this.imageDirectory + File.separator + ImageViewUtils.createImageName();
        LogUtils.infoWithTag("123", "targetPath--->" + targetPath);
        BitmapUtils.compressImageToFile(photoPath, targetPath);
        GvPicDeleteAdapter picAResturnPicAdapterdapter = this.adapterList.get(this.adapterIndex);
        if (picAResturnPicAdapterdapter.getItems() != null) {
            picAResturnPicAdapterdapter.getItems().add(new ImagePath(ImagePath.Type.PATH, targetPath));
            LogUtils.infoWithTag(logTag, "lisurls -->" + picAResturnPicAdapterdapter.hashCode());
            picAResturnPicAdapterdapter.notifyDataSetChanged();
        }
    }

    /**
     * REQUEST_PICK_IMAGE reads the path from the returned intent and REQUEST_PICK_IMAGE_KITKAT from its URI. Any other code gives null.
     */
    private String resolveImagePath(Intent data, int requestCode) {
        switch (requestCode) {
            case REQUEST_PICK_IMAGE:
                return ImageViewUtils.getPathFromIntent(getBaseContext(), data);
            case REQUEST_PICK_IMAGE_KITKAT:
                return ImageViewUtils.getPathFromUri(getBaseContext(), data.getData());
            default:
                return null;
        }
    }

    /**
     * Fetches the genset by id on an IO thread, parses it as FindGeneratorSetBean and fills the
     * form on the main thread; the request is dropped when the activity is destroyed.
     */
    private void loadGensetInfo() {
        showProgress(false, getString(R.string.loading));
        LogUtils.infoWithTag(logTag, "getAllData-------------getAllData-----------");
        rx.Observable.create((rx.Observable.OnSubscribe<String>) subscriber -> {
            String gensetInfo = RepairNet.getGeneratorSet("" + this.gensetId);
            Log.d("GensetInfo", "GensetInfo" + gensetInfo);
            LogUtils.infoWithTag("===================", "------------" + gensetInfo + "\n" + this.gensetId);
            subscriber.onNext(gensetInfo);
        }).map(json -> GsonUtils.parseResult(json, FindGeneratorSetBean.class)).subscribeOn(rx.schedulers.Schedulers.io()).unsubscribeOn(rx.schedulers.Schedulers.io()).compose(bindUntilEvent(ActivityEvent.DESTROY)).observeOn(rx.android.schedulers.AndroidSchedulers.mainThread()).subscribe(op -> {
            // A null result, or one without data, leaves the form unfilled but still hides the
            // progress.
            if (op != null && op.Data != null) {
                fillFormFromGenset(op.Data);
            }
            hideProgress();
        }, throwable -> {
            ThrowableExtension.printStackTrace(throwable);
            hideProgress();
        });
    }

    /**
     * User and reporter fields come from AppState, not from the genset. The remaining fields come
     * from the fetched genset, and the city is filled later by the reverse geocode started here.
     */
    private void fillFormFromGenset(FindGeneratorSetBean op) {
        this.username.setText(AppState.userName);
        this.baoxiuren.setText(AppState.reporterName);
        this.baoxiuren_phone.setText(AppState.reporterPhone);
        String adressName = op.getInstallationSite();
        this.adress.setText(adressName);
        reverseGeocodeLocation(op.getLatitude(), op.getLongitude());
        this.unitBrand.setText(op.getBrand());
        this.equipment_model.setText(op.getModel());
        this.factory_number.setText(op.getSerial());
        String power2 = op.getRatedPower();
        // The unit is added only to a non-empty value: "500" becomes "500kW", and empty or null
        // power gives an empty field.
        this.power.setText(TextUtils.isEmpty(power2) ? "" : power2 + "kW");
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd");
        String date1 = op.getManufactureDate();
        if (date1 != null) {
            // The date is normalized by DateUtils into a date-time string, and only the part
            // before the first space is shown, as with a picked date.
            this.manufactureDate = DateUtils.normalizeToDateTimeSecond(op.getManufactureDate());
            String dateText = TextUtils.split(this.manufactureDate, " ")[0];
            this.date.setText(dateText);
        } else {
            this.date.setText("");
        }
        LogUtils.infoWithTag("================", "---------------" + op.getManufactureDate() + "\n" + date1 + "\n" + this.manufactureDate + "\n" + this.date.getText().toString());
        this.accumulative_time.setText(op.getTotalRunTime());
        // Null brands become empty text so the fields show nothing rather than stale values.
        this.value.setText(op.getEngineBrand() != null ? op.getEngineBrand() : "");
        this.alternator.setText(op.getGeneratorBrand() != null ? op.getGeneratorBrand() : "");
        this.controller.setText(op.getControllerBrand() != null ? op.getControllerBrand() : "");
        this.yunId.setText(op.getCollectorToken());
    }

    private GeoCoder geoCoder;

    @Override
    protected void onDestroy() {
        // Releases the geocoder kept by reverseGeocodeLocation before the activity is torn down.
        if (this.geoCoder != null) {
            this.geoCoder.destroy();
            this.geoCoder = null;
        }
        super.onDestroy();
    }

    private void reverseGeocodeLocation(String latitude, String longitude) {
        LogUtils.infoWithTag("===========", latitude + "--------" + longitude);
        // Empty coordinates return before a geocoder is created, so the city field keeps whatever
        // it had.
        if (TextUtils.isEmpty(latitude) || TextUtils.isEmpty(longitude)) {
            return;
        }
        // A new geocoder is created on every call and kept in the field; the previous one is
        // released first.
        if (this.geoCoder != null) {
            this.geoCoder.destroy();
        }
        this.geoCoder = GeoCoder.newInstance();
        OnGetGeoCoderResultListener listener = new OnGetGeoCoderResultListener() {
            @Override
            public void onGetGeoCodeResult(GeoCodeResult result) {
                if (result == null) {
                    return;
                }
                // Forward geocode results are not used; only the reverse lookup below sets
                // anything.
                if (result.error == SearchResult.ERRORNO.NO_ERROR) {
                }
            }

            @Override
            public void onGetReverseGeoCodeResult(ReverseGeoCodeResult result) {
                if (result == null) {
                    return;
                }
                if (result.error != SearchResult.ERRORNO.NO_ERROR) {
                    return;
                }

                ReverseGeoCodeResult.AddressComponent addressComponent = result.getAddressDetail();
                String city = addressComponent.city;
                LogUtils.infoWithTag("===========", addressComponent + "\n" + city);

                // The looked-up city replaces the city field's text, including anything the user
                // had typed.
                ServiceApplicationActivity.this.city.setText(city);
            }
        };
        this.geoCoder.setOnGetGeoCodeResultListener(listener);
        // A non-numeric coordinate sends no lookup.
        double lat;
        double lng;
        try {
            lat = Double.parseDouble(latitude);
            lng = Double.parseDouble(longitude);
        } catch (NumberFormatException e) {
            return;
        }
        LogUtils.infoWithTag("===========", lat + "--------" + lng);
        // The lookup is asynchronous; its result comes back to the reverse-geocode callback of the
        // listener set above.
        this.geoCoder.reverseGeoCode(new ReverseGeoCodeOption().location(new LatLng(lat, lng)));
    }

    private void fillFromOrderDetails(RepairOrderDetailsBean order) {
    }

}
