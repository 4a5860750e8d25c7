/*
 * Collects a supplementary repair sheet on one screen and submits it. Inputs include reporter and
 * site contacts, genset data, fault tags, arrival and handling details, photos, two hand-drawn
 * signatures, a department and a GPS position. onCreate binds the views, wires adapters and
 * listeners, starts the location client and loads the fault tags in the background. Photo and
 * department pickers return through onActivityResult, which fills the shared picture lists and the
 * per-device adapters. When validateForm passes, submitRepairSheet posts the sheet on an IO
 * thread, then one request per device row linked to the returned sheet id, and closes the screen
 * only if every call reports Code 1.
 */
package com.soltebex.after_sale.activity;

import a8.soltebex.com.precommon.util.BitmapUtils;
import a8.soltebex.com.precommon.util.DateUtils;
import a8.soltebex.com.precommon.util.TextViewUtils;

import android.app.DatePickerDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.gesture.GestureOverlayView;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.CardView;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.ScrollView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.baidu.location.BDLocation;
import com.baidu.location.BDLocationListener;
import com.baidu.location.LocationClient;
import com.baidu.location.LocationClientOption;
import com.baidu.mapapi.SDKInitializer;
import com.jakewharton.rxbinding.view.RxView;
import com.jakewharton.rxbinding.widget.RxCompoundButton;
import com.jakewharton.rxbinding.widget.RxRadioGroup;
import com.jakewharton.rxbinding.widget.RxTextView;
import com.soltebex.A8.dherss.R;
import com.soltebex.after_sale.api.RepairNet;
import com.soltebex.after_sale.bean.RepairEquipment;
import com.soltebex.after_sale.bean.RepairSheetItem;
import com.soltebex.after_sale.bean.RepairSheetModelData;
import com.soltebex.common.activity.ImagePathActivity;
import com.soltebex.common.activity.SelectCompanyActivity;
import com.soltebex.common.activity.base.AutoLoginAppCompatAty;
import com.soltebex.common.adapter.GvPicDeleteAdapter;
import com.soltebex.common.api.AppState;
import com.soltebex.common.bean.ImagePath;
import com.soltebex.common.bean.base.Result;
import com.soltebex.common.bean.company.DepartmentBean;
import com.soltebex.common.utils.DatePickerUtils;
import com.soltebex.common.utils.GsonUtils;
import com.soltebex.common.utils.ImageViewUtils;
import com.soltebex.common.utils.LogUtils;
import com.soltebex.common.utils.MiscUtils;
import com.soltebex.common.utils.ValidationUtils;
import com.soltebex.common.view.CUDListView;
import com.soltebex.common.view.MyGridView;
import com.soltebex.common.view.flowlayout.FlowLayout;
import com.soltebex.common.view.flowlayout.TagAdapter;
import com.soltebex.common.view.flowlayout.TagFlowLayout;
import com.soltebex.common.view.linkedit.LinkEditText;
import com.trello.rxlifecycle.android.ActivityEvent;

import java.io.File;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Set;
import java.util.concurrent.TimeUnit;

import rx.Observable;
import rx.Subscriber;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;
import rx.functions.Func1;
import rx.schedulers.Schedulers;

/**
 * 维修单录入-补单
 */
public class AddBuDanActivity extends AutoLoginAppCompatAty {

    /**
     * Request code for SelectCompanyActivity; onActivityResult reads the chosen DepartmentBean
     * back under the extra key "Department".
     */
    private static final int REQUEST_DEPARTMENT = 1409;

    /**
     * Request codes for the camera and gallery flows. Parts and general pictures each have a
     * camera and a gallery code, so onActivityResult can tell which list receives the image.
     * Device photos only have a camera code; the device row comes from currentEquipmentIndex, not
     * from the request code.
     */
    private static final int REQUEST_PARTS_CAMERA = 36;
    private static final int REQUEST_PARTS_GALLERY = 37;
    private static final int REQUEST_DEVICE_CAMERA = 40;
    private static final int REQUEST_PICTURE_CAMERA = 133;
    private static final int REQUEST_PICTURE_GALLERY = 134;

    /**
     * Holds the arrival date last picked in showDatePicker so the dialog reopens on it; initViews
     * sets it to the current time.
     */
    Calendar calendar;
    @BindView(R.id.tv_left)
    ImageView tvLeft;
    @BindView(R.id.tv_title_bar)
    TextView tvTitleBar;
    @BindView(R.id.tv_right)
    TextView tvRight;
    @BindView(R.id.textView2)
    TextView textView2;
    @BindView(R.id.et_baoxiuren)
    LinkEditText etBaoxiuren;
    @BindView(R.id.et_baoxiuren_phone)
    LinkEditText etBaoxiurenPhone;
    @BindView(R.id.et_xianchangren)
    LinkEditText etXianchangren;
    @BindView(R.id.et_xianchangren_phone)
    LinkEditText etXianchangrenPhone;
    @BindView(R.id.et_genset_name)
    LinkEditText etGensetName;
    @BindView(R.id.et_factory_number)
    LinkEditText etFactoryNumber;
    @BindView(R.id.et_model)
    LinkEditText etModel;
    @BindView(R.id.et_brand)
    LinkEditText etBrand;
    @BindView(R.id.et_specifications)
    LinkEditText etSpecifications;
    @BindView(R.id.et_fault_description)
    LinkEditText etFaultDescription;
    @BindView(R.id.et_remark)
    LinkEditText etRemark;
    @BindView(R.id.et_address)
    LinkEditText etAddress;
    @BindView(R.id.et_weixiu_arrive_time)
    TextView etWeixiuArriveTime;
    @BindView(R.id.et_weixiu_arrive_road)
    LinkEditText etWeixiuArriveRoad;
    @BindView(R.id.et_weixiu_arrive_handle_detail)
    LinkEditText etWeixiuArriveHandleDetail;
    @BindView(R.id.et_weixiu_handle_detail)
    LinkEditText etWeixiuHandleDetail;
    @BindView(R.id.rd_weixiu_normal)
    RadioButton rdWeixiuNormal;
    @BindView(R.id.rd_weixiu_abnormal)
    RadioButton rdWeixiuAbnormal;
    @BindView(R.id.rg_weixiu_type)
    RadioGroup rgWeixiuType;
    @BindView(R.id.gv_weixiu_parts)
    MyGridView gvWeixiuParts;
    @BindView(R.id.gv_weixiu_picture)
    MyGridView gvWeixiuPicture;
    @BindView(R.id.rd_weixiu_manyi)
    RadioButton rdWeixiuManyi;
    @BindView(R.id.rd_weixiu_bumanyi)
    RadioButton rdWeixiuBumanyi;
    @BindView(R.id.rd_weixiu_henbumanyi)
    RadioButton rdWeixiuHenbumanyi;
    @BindView(R.id.rd_weixiu_jiaomanyi)
    RadioButton rdWeixiuJiaomanyi;
    @BindView(R.id.rd_weixiu_henmanyi)
    RadioButton rdWeixiuHenmanyi;
    @BindView(R.id.rg_weixiu_manyi)
    RadioGroup rgWeixiuManyi;
    @BindView(R.id.iv_weixiu_weibaoren)
    ImageView ivWeixiuWeibaoren;
    @BindView(R.id.tv_weixiu_weibaoren)
    TextView tvWeixiuWeibaoren;
    @BindView(R.id.ll_weixiu_weibaoren)
    LinearLayout llWeixiuWeibaoren;
    @BindView(R.id.iv_weixiu_ca)
    ImageView ivWeixiuCa;
    @BindView(R.id.tv_weihu_ca)
    TextView tvWeihuCa;
    @BindView(R.id.et_weixiu_repair_evaluate)
    LinkEditText etWeixiuRepairEvaluate;
    @BindView(R.id.et_weixiu_remark)
    LinkEditText etWeixiuRemark;
    @BindView(R.id.et_weixiu_customer_phone)
    TextView etWeixiuCustomerPhone;
    @BindView(R.id.gv_picture)
    MyGridView gvPicture;
    @BindView(R.id.tv_photo)
    TextView tvPhoto;
    @BindView(R.id.activity_bu_dan)
    LinearLayout activityBuDan;
    @BindView(R.id.iv_weixiu_kehu)
    ImageView ivWeixiuKehu;
    @BindView(R.id.tv_weixiu_kehu)
    TextView tvWeixiuKehu;
    @BindView(R.id.ll_weixiu_kehu)
    LinearLayout llWeixiuKehu;
    @BindView(R.id.tv_weihu_parts)
    TextView tvWeihuParts;
    @BindView(R.id.tv_department)
    TextView tvDepartment;
    @BindView(R.id.cv_department)
    CardView cvDepartment;
    @BindView(R.id.ll_real_time)
    LinearLayout llRealTime;
    @BindView(R.id.et_weixiu_real_arrive_time)
    TextView etWeixiuRealArriveTime;
    @BindView(R.id.et_weixiu_real_arrive_address)
    TextView etWeixiuRealArriveAddress;
    @BindView(R.id.tv_set_location)
    TextView tvSetLocation;
    @BindView(R.id.fl_content)
    TagFlowLayout flContent;
    @BindView(com.yalantis.ucrop.R.id.scrollView)
    ScrollView scrollView;
    @BindView(R.id.repair_cud)
    CUDListView repairCud;

    /**
     * Single scratch file that every camera intent writes into. Each camera result compresses it
     * into imageDirectory and then deletes it, so only one capture can be pending at a time.
     */
    private String tempImagePath = null;
    /**
     * Folder under the disk cache where compressed copies of all camera and gallery images are
     * kept; it is created on demand before each write.
     */
    private String imageDirectory = null;
    /**
     * General repair pictures. pictureAdapter shows this same list, so adding to it and calling
     * notifyDataSetChanged updates the grid; takePhoto and pickPhoto refuse a sixth entry.
     */
    protected ArrayList<ImagePath> pictures = new ArrayList<>();
    /**
     * Set by the rgWeixiuType listener to "1" or "2"; it stays empty until a button is checked,
     * and validateForm rejects the form while it is empty.
     */
    public String repairStatus = "";
    public String[] repairStatusValues = {"1", "2"};
    /**
     * Set by the satisfaction radio group, from "1" for the top choice down to "5" for the lowest;
     * validateForm rejects an empty value.
     */
    public String attitudeEvaluation = "";
    public String[] attitudeValues = {"1", "2", "3", "4", "5"};
    /**
     * Dialog shared by both signature methods. Each method assigns it before showing, so the
     * cancel and save buttons dismiss whichever signature dialog was built last.
     */
    private Dialog dialog;
    /**
     * File path of the saved repairer signature; validateForm requires it, and each new save
     * deletes the file it replaces. clientSignaturePath does the same for the customer.
     */
    private String signaturePath = "";
    private String clientSignaturePath = "";
    /**
     * Pictures of replaced parts, shown by partsAdapter and capped at five like pictures.
     */
    protected ArrayList<ImagePath> partsPictures = new ArrayList<>();
    /**
     * Device rows shown by repairCud; initAdapters seeds one default row so the list never starts
     * empty.
     */
    private List<RepairEquipment> equipments = new ArrayList<>();
    /**
     * One picture adapter per device row, kept at the same index as the row. submitRepairSheet
     * pairs row i with adapter i, so inserts and deletes must keep both lists aligned.
     */
    ArrayList<GvPicDeleteAdapter> equipmentAdapters = new ArrayList<>();

    /**
     * Fault tags returned by the server; the tag click handler looks items up by position in this
     * list.
     */
    private List<RepairSheetItem> faultItems;
    private TagAdapter<RepairSheetItem> faultAdapter = null;

    /**
     * Filled by LocationListener2 on the first fix. Until then these are null, and
     * submitRepairSheet sends them as the text "null" because it concatenates them with "".
     */
    private Double latitude;
    private Double longitude;
    private String address;
    public LocationClient locationClient = null;
    public BDLocationListener locationListener = new LocationListener2();

    private GvPicDeleteAdapter pictureAdapter;
    private GvPicDeleteAdapter partsAdapter;

    /**
     * Starts as the logged-in user's department and is replaced by a department chosen in
     * SelectCompanyActivity; it is sent as an int.
     */
    private long departmentId;
    private DepartmentBean department;

    /**
     * Kept so onDestroy can unsubscribe a submission that is still running.
     */
    private Subscription submitSubscription;
    /**
     * Ids of device rows deleted through repairCud, recorded by its delete listener.
     */
    private List<Integer> removedEquipmentIds = new ArrayList<>();
    /**
     * Row whose camera button was tapped last; the REQUEST_DEVICE_CAMERA result adds the photo to
     * the adapter at this index.
     */
    private int currentEquipmentIndex = 0;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_bu_dan);
        ButterKnife.bind(this);
        etBaoxiuren.requestFocus();

        // initViews must run before loadFaultItems, because it creates the faultItems list the
        // loader appends to; initLocation must run before start() below, because it creates
        // locationClient.
        initViews();
        initTitleBar();
        initAdapters();
        initClickListeners();
        initLocation();
        // Requests a fix at once; the listener stops the client after the first result, so it does
        // not keep polling.
        locationClient.start();
        loadFaultItems();
    }

    private void loadFaultItems() {
        // Fetches the fault tag config on an IO thread, parses it into a Result list and handles
        // it on the main thread. The chain is bound to DESTROY, so a late answer is dropped once
        // the screen is gone.
        Observable.create(new Observable.OnSubscribe<String>() {
            @Override
            public void call(Subscriber<? super String> subscriber) {
                subscriber.onNext(RepairNet.getRepairConfig());
            }
        }).map(new Func1<String, Result<List<RepairSheetItem>>>() {
            @Override
            public Result<List<RepairSheetItem>> call(String value) {
                LogUtils.infoWithTag(logTag, "" + value.toString());
                return GsonUtils.parseResultList(value, RepairSheetItem.class);
            }
        }).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).compose(bindUntilEvent(ActivityEvent.DESTROY)).subscribe(new Action1<Result<List<RepairSheetItem>>>() {
            @Override
            public void call(Result<List<RepairSheetItem>> listResult) {
                // Only Code 1 fills the tags; any other code leaves the tag area empty without a
                // message, and errors only print a stack trace.
                if (listResult.Code == 1) {
                    faultItems.addAll(listResult.Data);
                    // Each tag is a plain TextView whose background and text colour come from
                    // selectors, so selected tags look different from the rest.
                    faultAdapter = new TagAdapter<RepairSheetItem>(faultItems) {
                        @Override
                        public View getView(FlowLayout parent, int position, RepairSheetItem item) {
                            TextView textView = new TextView(getBaseContext());
                            textView.setBackgroundResource(R.drawable.select_stroke_selector);
                            textView.setTextColor(getResources().getColorStateList(R.color.rdbtn_check_selector));
                            textView.setText(item.getName());
                            return textView;
                        }
                    };
                    flContent.setAdapter(faultAdapter);
                    flContent.setOnTagClickListener(new TagFlowLayout.OnTagClickListener() {
                        @Override
                        public boolean onTagClick(View view, int position, FlowLayout parent) {
                            // Keeps the fault description in step with the selected tags. Each tag
                            // name is followed by ";" in the text. Example: the text is "A;" and
                            // tag B gets selected, so it becomes "A;B;". Deselecting B removes
                            // "B;" and leaves "A;".
                            Set<Integer> selectedList = flContent.getSelectedList();
                            String faultName = faultItems.get(position).getName();
                            // 选中时追加故障项，取消时从描述中移除
                            String fault = TextViewUtils.getText(etFaultDescription);
                            // The contains check stops a second append when the name is already in
                            // the text; in that case the else branch runs and removes the entry,
                            // even though the tag is still selected.
                            if (selectedList.contains(position) && !fault.contains(faultName + ";")) {
                                fault += faultName + ";";
                            } else {
                                fault = fault.replace(faultName + ";", "");
                            }
                            etFaultDescription.setText(fault);
                            return true;
                        }
                    });
                }
            }
        }, new Action1<Throwable>() {
            @Override
            public void call(Throwable throwable) {
                throwable.printStackTrace();
            }
        });
    }

    private void initLocation() {
        // Initialises the location SDK and configures a client. It scans every 3000 ms with GPS
        // on, asks for a street address and reports to locationListener. locationClient.start() is
        // called by onCreate and by the relocate button.
        SDKInitializer.initialize(getApplicationContext());
        locationClient = new LocationClient(getApplicationContext());
        LocationClientOption option = new LocationClientOption();
        option.setLocationMode(LocationClientOption.LocationMode.Hight_Accuracy);
        option.setCoorType("");
        option.setScanSpan(3000);
        option.setIsNeedAddress(true);
        option.setOpenGps(true);
        option.setLocationNotify(true);
        option.setIgnoreKillProcess(false);
        option.SetIgnoreCacheException(false);
        locationClient.setLocOption(option);
        locationClient.registerLocationListener(locationListener);
    }

    private void initClickListeners() {
        // throttleFirst ignores further taps within one second, so a double tap opens the picker
        // only once. The current department is passed so the picker can show it.
        RxView.clicks(cvDepartment).throttleFirst(1L, TimeUnit.SECONDS).subscribe(new Action1<Void>() {
            @Override
            public void call(Void v) {
                Intent intent = new Intent(getBaseContext(), SelectCompanyActivity.class);
                intent.putExtra("companyType", SelectCompanyActivity.TYPE.SELF);
                if (department != null) {
                    intent.putExtra("Department", department);
                }
                startActivityForResult(intent, REQUEST_DEPARTMENT);
            }
        });
        // The relocate link clears the shown address and restarts the client; LocationListener2
        // fills it again and stops the client.
        tvSetLocation.setVisibility(View.VISIBLE);
        RxView.clicks(tvSetLocation).throttleFirst(1L, TimeUnit.SECONDS).subscribe(new Action1<Void>() {
            @Override
            public void call(Void aVoid) {
                etWeixiuRealArriveAddress.setText("");
                locationClient.start();
            }
        });
        // The real arrival time row is hidden on this screen.
        llRealTime.setVisibility(View.GONE);
    }

    private void initViews() {
        // faultItems must exist before loadFaultItems adds to it; the department label defaults to
        // the logged-in user's department until one is picked.
        faultItems = new ArrayList<>();
        calendar = Calendar.getInstance();
        departmentId = AppState.currentUser.getDepartmentID();
        tvDepartment.setText(AppState.currentUser.getDepartmentName());
        cvDepartment.setVisibility(View.VISIBLE);
        // Maps the checked radio button to a status code; checkedId values from other views fall
        // to default and leave repairStatus unchanged.
        rgWeixiuType.setOnCheckedChangeListener((group, checkedId) -> {
            switch (checkedId) {
                case R.id.rd_weixiu_normal:
                    repairStatus = repairStatusValues[0];
                    break;
                case R.id.rd_weixiu_abnormal:
                    repairStatus = repairStatusValues[1];
                    break;
                default:
                    break;
            }
        });
        // Satisfaction mapping: very satisfied gives "1", satisfied "2", fairly satisfied "3",
        // dissatisfied "4", very dissatisfied "5".
        rgWeixiuManyi.setOnCheckedChangeListener((group, checkedId) -> {
            switch (checkedId) {
                case R.id.rd_weixiu_henmanyi:
                    attitudeEvaluation = attitudeValues[0];
                    break;
                case R.id.rd_weixiu_manyi:
                    attitudeEvaluation = attitudeValues[1];
                    break;
                case R.id.rd_weixiu_jiaomanyi:
                    attitudeEvaluation = attitudeValues[2];
                    break;
                case R.id.rd_weixiu_bumanyi:
                    attitudeEvaluation = attitudeValues[3];
                    break;
                case R.id.rd_weixiu_henbumanyi:
                    attitudeEvaluation = attitudeValues[4];
                    break;
                default:
                    break;
            }
        });
        // The separate photo grid and its label are hidden here; pictures are taken through
        // gvWeixiuPicture instead.
        tvPhoto.setVisibility(View.GONE);
        gvPicture.setVisibility(View.GONE);
    }

    private void initTitleBar() {
        tvRight.setBackgroundResource(R.drawable.transparent);
        tvRight.setText(R.string.commit);
        tvTitleBar.setText(R.string.budan);
    }

    /**
     * 初始化适配器
     */
    private void initAdapters() {
        // Both paths depend on the disk cache path; takePhoto, pickPhoto and takeDevicePhoto check
        // it for null before starting an intent.
        tempImagePath = BitmapUtils.getDiskCachePath(this.getBaseContext()) + File.separator + "default.jpg";
        imageDirectory = BitmapUtils.getDiskCachePath(this.getBaseContext()) + File.separator + "Images";
        // The add cell opens the source chooser with this grid's own request codes, and tapping a
        // thumbnail opens ImagePathActivity at that index of pictures.
        pictureAdapter = new GvPicDeleteAdapter(pictures, this, new GvPicDeleteAdapter.OnAddClickListener() {
            @Override
            public void onAddClick(View view) {
                showPhotoSourceDialog(REQUEST_PICTURE_CAMERA, REQUEST_PICTURE_GALLERY);
            }
        }, new GvPicDeleteAdapter.OnItemClickListener2() {
            @Override
            public void onClick(View view, int index) {
                ImagePathActivity.start(AddBuDanActivity.this, pictures, index);
            }
        });
        gvWeixiuPicture.setAdapter(pictureAdapter);
        partsAdapter = new GvPicDeleteAdapter(partsPictures, this, new GvPicDeleteAdapter.OnAddClickListener() {
            @Override
            public void onAddClick(View view) {
                showPhotoSourceDialog(REQUEST_PARTS_CAMERA, REQUEST_PARTS_GALLERY);
            }
        }, new GvPicDeleteAdapter.OnItemClickListener2() {
            @Override
            public void onClick(View view, int position) {
                ImagePathActivity.start(AddBuDanActivity.this, partsPictures, position);
            }
        });
        gvWeixiuParts.setAdapter(partsAdapter);
        // Seeds one device row with the default fault-piece name so the form always shows at least
        // one device.
        if (equipments.size() == 0) {
            RepairEquipment equipment = new RepairEquipment();
            equipment.setName(getString(R.string.fault_pieces));
            equipments.add(equipment);
        }
        repairCud.setAddText(getString(R.string.add_a_repair_device));
        // repairCud shows equipments with one repair_equipment_item layout per row; the binder
        // below fills each row and the delete listener keeps side lists aligned.
        repairCud.setData(equipments, RepairEquipment.class, R.layout.repair_equipment_item, this, new CUDListView.ItemBinder() {
            // Shared by every row's type dialog and overwritten by each radio change or text edit;
            // the confirm button copies whatever it holds at that moment.
            private String selectedValue = "";

            @Override
            public void bindItem(final int i, View view, final List list) {
                final LinkEditText etEquipmentName = (LinkEditText) view.findViewById(R.id.et_name);
                etEquipmentName.setType(0);
                final LinkEditText etRepairEquipmentName = (LinkEditText) view.findViewById(R.id.et_repair_equipment_name);
                final LinkEditText etRepairEquipmentNumber = (LinkEditText) view.findViewById(R.id.et_repair_equipment_number);
                final LinkEditText etRepairEquipmentDate = (LinkEditText) view.findViewById(R.id.et_repair_equipment_date);
                etRepairEquipmentDate.setType(0);
                final LinkEditText etRepairEquipmentModel = (LinkEditText) view.findViewById(R.id.et_repair_equipment_model);
                final MyGridView gvPicture = (MyGridView) view.findViewById(R.id.gv_picture);
                // Copies the model values into the row's fields first, then setupEditors attaches
                // the listeners that write edits back into the same list item.
                final RepairEquipment equipment = (RepairEquipment) list.get(i);
                etEquipmentName.setText(equipment.getName());
                etRepairEquipmentName.setText(equipment.getRepairEquipmentName());
                etRepairEquipmentNumber.setText(equipment.getRepairEquipmentNumber());
                etRepairEquipmentDate.setText(DateUtils.normalizeToDate(equipment.getRepairEquipmentManufactureDate()));
                etRepairEquipmentModel.setText(equipment.getRepairEquipmentModel());
                setupEditors(i, list, etEquipmentName, etRepairEquipmentName, etRepairEquipmentNumber, etRepairEquipmentDate, etRepairEquipmentModel);
                // Rebinding a row reuses its adapter, so photos added earlier are kept; only the
                // add-click listener is refreshed so it points at the current index.
                if (equipmentAdapters.size() > i && equipmentAdapters.size() != 0 && equipmentAdapters.get(i) != null) {
                    GvPicDeleteAdapter adapter = equipmentAdapters.get(i);
                    adapter.setOnAddClickListener(new GvPicDeleteAdapter.OnAddClickListener() {
                        @Override
                        public void onAddClick(View view) {
                            takeDevicePhoto(i);
                        }
                    });
                    gvPicture.setAdapter(adapter);
                } else {
                    // First bind of a row builds its adapter from the device's image URLs and
                    // inserts it at index i, which keeps equipmentAdapters parallel to the rows.
                    final GvPicDeleteAdapter adapter = new GvPicDeleteAdapter(ImagePath.imageUrl2ImagePath(equipment.getImageUrlArray()),
                            getBaseContext(), new GvPicDeleteAdapter.OnAddClickListener() {
                        @Override
                        public void onAddClick(View view) {
                            takeDevicePhoto(i);
                        }
                    }, new GvPicDeleteAdapter.OnItemClickListener2() {
                        @Override
                        public void onClick(View view, int index) {
                        }
                    });
                    gvPicture.setAdapter(adapter);
                    adapter.notifyDataSetChanged();
                    equipmentAdapters.add(i, (GvPicDeleteAdapter) gvPicture.getAdapter());
                }
            }

            private void setupEditors(final int i, final List list, final LinkEditText etEquipmentName,
                                      final LinkEditText etRepairEquipmentName, final LinkEditText etRepairEquipmentNumber,
                                      final LinkEditText etRepairEquipmentDate, final LinkEditText etRepairEquipmentModel) {
                // Builds a type chooser for this row. Radio buttons give fixed names; "other"
                // shows a free-text field whose text becomes the value. Confirming writes the
                // value into the name field, and the name field's text listener then stores it in
                // the model.
                final View dialogView = LayoutInflater.from(getBaseContext()).inflate(R.layout.baoxiu_equipment, null);
                final EditText etEquipmentName2 = (EditText) dialogView.findViewById(R.id.et_equipment_name);
                RadioGroup radioGroup = (RadioGroup) dialogView.findViewById(R.id.rg_equipment);
                final RadioButton rdOther = (RadioButton) dialogView.findViewById(R.id.rd_other);
                RxRadioGroup.checkedChanges(radioGroup).subscribe(new Action1<Integer>() {
                    @Override
                    public void call(Integer checkId) {
                        switch (checkId) {
                            case R.id.rd_generator:
                                selectedValue = getString(R.string.alternator);
                                break;
                            case R.id.rd_all:
                                selectedValue = getString(R.string.generator_set);
                                break;
                            case R.id.rd_engine:
                                selectedValue = getString(R.string.fadongji);
                                break;
                            case R.id.rd_controller:
                                selectedValue = getString(R.string.controller_condition);
                                break;
                            default:
                                break;
                        }
                    }
                });
                RxTextView.textChanges(etEquipmentName2).subscribe(new Action1<CharSequence>() {
                    @Override
                    public void call(CharSequence charSequence) {
                        LogUtils.infoWithTag(logTag, "" + charSequence);
                        // Typed text only counts while the free-text field is visible, that is
                        // while "other" is checked.
                        if (etEquipmentName2.getVisibility() == View.VISIBLE) {
                            selectedValue = charSequence.toString();
                        }
                    }
                });
                RxCompoundButton.checkedChanges(rdOther).subscribe(new Action1<Boolean>() {
                    @Override
                    public void call(Boolean isChecked) {
                        // Checking "other" takes the text already typed, so reopening the dialog
                        // keeps an earlier custom name.
                        if (isChecked) {
                            etEquipmentName2.setVisibility(View.VISIBLE);
                            selectedValue = etEquipmentName2.getText().toString();
                        } else {
                            etEquipmentName2.setVisibility(View.GONE);
                        }
                    }
                });
                final AlertDialog dialog = new AlertDialog.Builder(AddBuDanActivity.this).setTitle(R.string.select_repair_type).setView(dialogView).setPositiveButton(R.string.quren, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialogInterface, int i) {
                        etEquipmentName.setText(selectedValue);
                    }
                }).setNegativeButton(R.string.cancel, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialogInterface, int i) {
                    }
                }).create();
                // The name field works as a button: tapping it shows the prepared dialog,
                // throttled to one open per second.
                RxView.clicks(etEquipmentName).throttleFirst(1L, TimeUnit.SECONDS).subscribe(new Action1<Void>() {
                    @Override
                    public void call(Void v) {
                        dialog.show();
                    }
                });
                // Each text listener writes straight into list.get(i), so the model always matches
                // the fields and submitRepairSheet can read repairCud.getDatas() without gathering
                // the views again.
                RxTextView.textChanges(etEquipmentName).subscribe(new Action1<CharSequence>() {
                    @Override
                    public void call(CharSequence charSequence) {
                        ((RepairEquipment) list.get(i)).setName(charSequence.toString());
                    }
                });
                RxTextView.textChanges(etRepairEquipmentName).subscribe(new Action1<CharSequence>() {
                    @Override
                    public void call(CharSequence charSequence) {
                        ((RepairEquipment) list.get(i)).setRepairEquipmentName(charSequence.toString());
                    }
                });
                RxTextView.textChanges(etRepairEquipmentNumber).subscribe(new Action1<CharSequence>() {
                    @Override
                    public void call(CharSequence charSequence) {
                        ((RepairEquipment) list.get(i)).setRepairEquipmentNumber(charSequence.toString());
                    }
                });
                // The manufacture date is chosen through DatePickerUtils, which sets the field's
                // text; the text listener below then stores it on the device.
                RxView.clicks(etRepairEquipmentDate).throttleFirst(1L, TimeUnit.SECONDS).subscribe(new Action1<Void>() {
                    @Override
                    public void call(Void v) {
                        DatePickerUtils.showDatePicker(AddBuDanActivity.this, etRepairEquipmentDate);
                    }
                });
                RxTextView.textChanges(etRepairEquipmentDate).subscribe(new Action1<CharSequence>() {
                    @Override
                    public void call(CharSequence charSequence) {
                        ((RepairEquipment) list.get(i)).setRepairEquipmentManufactureDate(charSequence.toString());
                    }
                });
                RxTextView.textChanges(etRepairEquipmentModel).subscribe(new Action1<CharSequence>() {
                    @Override
                    public void call(CharSequence charSequence) {
                        ((RepairEquipment) list.get(i)).setRepairEquipmentModel(charSequence.toString());
                    }
                });
            }
        }, new CUDListView.OnItemDeleteListener<RepairEquipment>() {
            // Records the removed device's id and drops the adapter at the same position, keeping
            // equipmentAdapters aligned with the remaining rows.
            @Override
            public void onItemDeleted(int position, RepairEquipment item) {
                int id = item.getRepairEquipmentId();
                removedEquipmentIds.add(id);
                equipmentAdapters.remove(position);
            }
        });
    }

    /**
     * 选择照片来源
     */
    private void showPhotoSourceDialog(final int camera, final int gallery) {
        // Shows the take_photo item list: item 0 starts the camera with the given camera code,
        // item 1 the gallery with the given gallery code.
        AlertDialog.Builder builder = new AlertDialog.Builder(AddBuDanActivity.this);
        builder.setItems(getResources().getStringArray(R.array.take_photo), new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                switch (which) {
                    case 0:
                        takePhoto(camera);
                        break;
                    case 1:
                        pickPhoto(gallery);
                        break;
                    default:
                        break;
                }
            }
        });
        builder.show();
    }

    public void takePhoto(int requestCode) {
        // Picks the list to check from the request code. No disk cache gives a toast; five or more
        // pictures give a limit toast. Otherwise the camera is told to write into tempImagePath.
        ArrayList<ImagePath> pics = null;
        if (requestCode == REQUEST_PARTS_CAMERA) {
            pics = partsPictures;
        } else if (requestCode == REQUEST_PICTURE_CAMERA) {
            pics = pictures;
        }
        if (BitmapUtils.getDiskCachePath(getBaseContext()) == null) {
            Toast.makeText(AddBuDanActivity.this, R.string.please_install_SDCard, Toast.LENGTH_SHORT)
                    .show();
        } else {
            // Example: pictures holds 5 entries, so the camera is not started and "most allow 5
            // pictures" is shown. A code other than the two known ones leaves pics null and skips
            // the check.
            if (pics != null && pics.size() >= 5) {
                Toast.makeText(this, getResources().getString(R.string.most_allow) + "5" + getResources().getString(R.string.apicture), Toast.LENGTH_SHORT).show();
                return;
            }
            final Intent intent = new Intent("android.media.action.IMAGE_CAPTURE");
            intent.putExtra(MediaStore.EXTRA_OUTPUT,
                    Uri.fromFile(new File(tempImagePath)));
            startActivityForResult(intent, requestCode);
        }
    }

    public void takeDevicePhoto(int postion) {
        // Records the row first, so the REQUEST_DEVICE_CAMERA result knows which device adapter to
        // fill.
        LogUtils.infoWithTag(logTag, "postion--> " + " " + postion);
        currentEquipmentIndex = postion;
        if (BitmapUtils.getDiskCachePath(getBaseContext()) == null) {
            Toast.makeText(AddBuDanActivity.this, R.string.please_install_SDCard, Toast.LENGTH_SHORT)
                    .show();
        } else {
            // Each device allows two photos: a row with 2 images shows the limit toast instead of
            // opening the camera. The row's adapter must already exist, which bindItem ensures.
            if (equipmentAdapters.get(currentEquipmentIndex).getItems() != null && equipmentAdapters.get(currentEquipmentIndex).getItems().size() >= 2) {
                Toast.makeText(this, getResources().getString(R.string.most_allow) + "2" + getResources().getString(R.string.apicture), Toast.LENGTH_SHORT).show();
                return;
            }
            final Intent intent = new Intent("android.media.action.IMAGE_CAPTURE");
            intent.putExtra(MediaStore.EXTRA_OUTPUT,
                    Uri.fromFile(new File(tempImagePath)));
            startActivityForResult(intent, REQUEST_DEVICE_CAMERA);
        }
    }

    /**
     * 从相册取照片
     */
    private void pickPhoto(int requestCode) {
        // Gallery counterpart of takePhoto with the same disk-cache check and five-picture limit;
        // the image is picked through ACTION_GET_CONTENT limited to image types.
        ArrayList<ImagePath> pics = null;
        if (requestCode == REQUEST_PARTS_GALLERY) {
            pics = partsPictures;
        } else if (requestCode == REQUEST_PICTURE_GALLERY) {
            pics = pictures;
        }
        if (BitmapUtils.getDiskCachePath(getBaseContext()) == null) {
            Toast.makeText(this, R.string.please_install_SDCard, Toast.LENGTH_SHORT).show();
        } else {
            if (pics != null && pics.size() >= 5) {
                Toast.makeText(this, getResources().getString(R.string.most_allow) + "5" + getResources().getString(R.string.apicture), Toast.LENGTH_SHORT).show();
                return;
            }
            final Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
            // 设置文件类型
            intent.setType("image/*");
            startActivityForResult(intent, requestCode);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled or failed results are ignored; after a cancelled camera call the scratch file
        // is left as it is.
        if (resultCode != RESULT_OK) {
            return;
        }
        switch (requestCode) {
            case REQUEST_PARTS_CAMERA:
            case REQUEST_PICTURE_CAMERA:
                // Camera results: ensure the image folder exists, compress the scratch file into a
                // new named file, add it to the matching list, refresh its grid and delete the
                // scratch file.
                File dirFile = new File(imageDirectory);
                if (!dirFile.exists() || !dirFile.isDirectory()) {
                    dirFile.mkdirs();
                }
                String targetPath;
                if (requestCode == REQUEST_PARTS_CAMERA) {
                    String sourcePath = tempImagePath;
                    // Parts images get a "parts" prefix in front of the generated name, so they
                    // can be told apart from general pictures in the same folder.
                    targetPath = imageDirectory + File.separator + "parts" + ImageViewUtils.createImageName();
                    BitmapUtils.compressImageToFile(tempImagePath, targetPath);
                    if (partsPictures == null) {
                        partsPictures = new ArrayList<>();
                    }
                    partsPictures.add(new ImagePath(ImagePath.Type.PATH, targetPath));
                    partsAdapter.notifyDataSetChanged();
                    File file = new File(sourcePath);
                    file.delete();
                } else if (requestCode == REQUEST_PICTURE_CAMERA) {
                    targetPath = imageDirectory + File.separator + ImageViewUtils.createImageName();
                    BitmapUtils.compressImageToFile(tempImagePath, targetPath);
                    File srcFile = new File(tempImagePath);
                    srcFile.delete();
                    if (pictures == null) {
                        pictures = new ArrayList<ImagePath>();
                    }
                    pictures.add(new ImagePath(ImagePath.Type.PATH, targetPath));
                    pictureAdapter.notifyDataSetChanged();
                } else {
                    return;
                }
                break;
            case REQUEST_PARTS_GALLERY:
            case REQUEST_PICTURE_GALLERY:
                String srcPath = "";
                // Gallery results come back as a content Uri; from KitKat on, the path is resolved
                // from the Uri, and on older systems from the Intent. The picked file is only
                // read, compressed into the image folder and never deleted.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
                    // 4.4及以上系统使用这个方法处理图片
                    srcPath = ImageViewUtils.getPathFromUri(getBaseContext(), data.getData());
                } else {
                    srcPath = ImageViewUtils.getPathFromIntent(this, data);
                }
                dirFile = new File(imageDirectory);
                if (!dirFile.exists() || !dirFile.isDirectory()) {
                    dirFile.mkdirs();
                }
                if (requestCode == REQUEST_PARTS_GALLERY) {
                    targetPath = imageDirectory + File.separator + "parts" + ImageViewUtils.createImageName();
                    LogUtils.infoWithTag("123", "targetPath--->" + targetPath);
                    BitmapUtils.compressImageToFile(srcPath, targetPath);
                    if (partsPictures == null) {
                        partsPictures = new ArrayList<ImagePath>();
                    }
                    partsPictures.add(new ImagePath(ImagePath.Type.PATH, targetPath));
                    partsAdapter.notifyDataSetChanged();
                } else if (requestCode == REQUEST_PICTURE_GALLERY) {
                    targetPath = imageDirectory + File.separator + ImageViewUtils.createImageName();
                    LogUtils.infoWithTag("123", "targetPath--->" + targetPath);
                    BitmapUtils.compressImageToFile(srcPath, targetPath);
                    if (pictures == null) {
                        pictures = new ArrayList<ImagePath>();
                    }
                    pictures.add(new ImagePath(ImagePath.Type.PATH, targetPath));
                    pictureAdapter.notifyDataSetChanged();
                } else {
                    return;
                }
                break;
            case REQUEST_DEVICE_CAMERA:
                // Device photo: compress the scratch file into the adapter of the row recorded by
                // takeDevicePhoto, then remove the scratch file.
                String sourcePath = tempImagePath;
                savePhotoToEquipment(sourcePath, currentEquipmentIndex);
                File file = new File(sourcePath);
                file.delete();
                break;
            case REQUEST_DEPARTMENT:
                // Takes the picked department; the id is updated whenever a department comes back,
                // and the label only when its name passes isValidString.
                department = data.getParcelableExtra("Department");
                if (department != null)
                    departmentId = department.getID();
                if (department != null && MiscUtils.isValidString(department.getName())) {
                    tvDepartment.setText(department.getName());
                }
                break;
            default:
                break;
        }
    }

    private void savePhotoToEquipment(String sourcePath, int position) {
        // Compresses the captured image into the image folder and appends it to the device
        // adapter's own item list. The adapter is looked up by currentEquipmentIndex. If the
        // adapter has no item list, the file is still written but not shown.
        File dirFile = new File(imageDirectory);
        if (!dirFile.exists() || !dirFile.isDirectory()) {
            dirFile.mkdirs();
        }
        String targetPath = imageDirectory + File.separator
                + ImageViewUtils.createImageName();
        LogUtils.infoWithTag("123", "targetPath--->" + targetPath);
        BitmapUtils.compressImageToFile(sourcePath, targetPath);
        GvPicDeleteAdapter adapter = equipmentAdapters.get(currentEquipmentIndex);
        List<ImagePath> imagePaths = adapter.getItems();
        if (imagePaths != null) {
            imagePaths.add(new ImagePath(ImagePath.Type.PATH, targetPath));
            LogUtils.infoWithTag(logTag, "lisurls -->" + adapter.hashCode());
            adapter.notifyDataSetChanged();
        }
    }

    /**
     * ButterKnife sends these six views here. Submit runs validation first and only then submits;
     * the two signature rows open their drawing dialogs; the arrival time uses the local picker
     * and the real arrival time uses DatePickerUtils.
     */
    @OnClick({R.id.tv_left, R.id.tv_right, R.id.ll_weixiu_weibaoren, R.id.ll_weixiu_kehu, R.id.et_weixiu_arrive_time, R.id.et_weixiu_real_arrive_time})
    public void Click(View view) {
        switch (view.getId()) {
            case R.id.tv_right:
                if (validateForm())
                    submitRepairSheet();
                break;
            case R.id.ll_weixiu_weibaoren:
                showRepairerSignature();
                break;
            case R.id.tv_left:
                finish();
                break;
            case R.id.ll_weixiu_kehu:
                showCustomerSignature();
                break;
            case R.id.et_weixiu_arrive_time:
                showDatePicker();
                break;
            case R.id.et_weixiu_real_arrive_time:
                DatePickerUtils.showDatePicker(AddBuDanActivity.this, etWeixiuRealArriveTime);
                break;
            default:
                break;
        }
    }

    private void submitRepairSheet() {
        // The progress indicator shown here is hidden in onCompleted, onError or onDestroy.
        showProgress(true, getString(R.string.committing));
        submitSubscription = Observable.create(new Observable.OnSubscribe<Result<RepairSheetModelData>>() {

            @Override
            public void call(Subscriber<? super Result<RepairSheetModelData>> subscriber) {

                // Runs on an IO thread and sends every form field in one call, together with the
                // picture lists, signature paths, department, customer phone and location. A null
                // response emits nothing, so the user sees no message and only the progress
                // indicator is hidden.
                String response = RepairNet.submitRepairSheetFull(etBaoxiuren.getText().toString(), etBaoxiurenPhone.getText().toString(), etXianchangren.getText().toString(), etXianchangrenPhone.getText().toString(), etGensetName.getText().toString(), etFactoryNumber.getText().toString(), etModel.getText().toString(), etBrand.getText().toString(), etSpecifications.getText().toString(), etFaultDescription.getText().toString(), etRemark.getText().toString(), etAddress.getText().toString(), etWeixiuArriveTime.getText().toString(), etWeixiuArriveRoad.getText().toString(), etWeixiuArriveHandleDetail.getText().toString(), etWeixiuHandleDetail.getText().toString(), repairStatus, pictures, partsPictures, attitudeEvaluation, etWeixiuRepairEvaluate.getText().toString(), signaturePath, clientSignaturePath, etWeixiuRemark.getText().toString(), (int) departmentId, TextViewUtils.getText(etWeixiuCustomerPhone), address, latitude + "", longitude + "");
                if (response != null) {
                    Result<RepairSheetModelData> result = GsonUtils.parseResult(response, RepairSheetModelData.class);
                    subscriber.onNext(result);
                }
                subscriber.onCompleted();
            }
        }).map(new Func1<Result<RepairSheetModelData>, String>() {
            @Override
            public String call(Result<RepairSheetModelData> result) {
                // A failed sheet stops here and its server message is shown; no device requests
                // are sent.
                if (result.Code != 1) {
                    return result.Message;
                }
                int sheetModelId = result.Data.getRepairSheetModel().getRepairSheetId();
                String message = result.Message;
                int code = result.Code;
                // Posts each device row with the new sheet id and the photos from the adapter at
                // the same index. Any failing row replaces message and code, so the last failure
                // wins. Example: three rows where row 2 fails give row 2's message, and the screen
                // stays open.
                for (int i = 0; i < repairCud.getDatas().size(); i++) {
                    RepairEquipment equipment = (RepairEquipment) repairCud.getDatas().get(i);
                    GvPicDeleteAdapter adapter = equipmentAdapters.get(i);
                    String equipmentResponse = RepairNet.createRepairEquipment(equipment.getName(), equipment.getRepairEquipmentName(), equipment.getRepairEquipmentNumber(), equipment.getRepairEquipmentManufactureDate(), equipment.getRepairEquipmentModel(), sheetModelId, (ArrayList<ImagePath>) adapter.getItems());
                    Result<Object> equipmentResult = GsonUtils.parseResult(equipmentResponse, Object.class);
                    if (equipmentResult.Code != 1) {
                        message = equipmentResult.Message;
                        code = equipmentResult.Code;
                    }
                }
                LogUtils.infoWithTag(logTag, "showAddDialog code -- > " + code);
                // Only an all-successful run returns RESULT_OK and closes the screen; the result
                // message is still toasted on the main thread.
                if (code == 1) {
                    setResult(RESULT_OK);
                    finish();
                }
                return message;
            }
        }).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).compose(bindUntilEvent(ActivityEvent
                .DESTROY)).subscribe(new Subscriber<String>() {
            @Override
            public void onNext(String s) {
                showMessage(s);
            }

            @Override
            public void onCompleted() {
                hideProgress();
            }

            @Override
            public void onError(Throwable e) {
                e.printStackTrace();
                hideProgress();
            }

            private void showMessage(String message) {
                Toast.makeText(AddBuDanActivity.this, message, Toast.LENGTH_SHORT).show();
            }
        });
    }

    private void showDatePicker() {
        // The dialog opens on the calendar's date and writes the choice back to it, so reopening
        // starts at the last pick.
        final DatePickerDialog dialog = new DatePickerDialog(this, new DatePickerDialog.OnDateSetListener() {
            @Override
            public void onDateSet(DatePicker datePicker, int year, int month, int day) {
                calendar.set(year, month, day);
                String y = year + "";
                // DatePicker months start at 0, so 1 is added; single-digit months and days get a
                // leading zero, so month index 0 and day 7 come out as "-01-07".
                String m = (month + 1) < 10 ? "0" + (month + 1) : (month + 1) + "";
                String d = (day) < 10 ? "0" + (day) : (day) + "";
                etWeixiuArriveTime.setText(y + "-" + m + "-" + d);
            }
        }, calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH), calendar.get(Calendar.DAY_OF_MONTH));
        dialog.getDatePicker();
        dialog.setCancelable(true);
        dialog.setCanceledOnTouchOutside(false);
        dialog.show();
        // Setting the date again after show keeps the displayed date in line with the calendar
        // field.
        dialog.updateDate(calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH), calendar.get(Calendar.DAY_OF_MONTH));
    }
    //电子签名 维修人员
    public void showRepairerSignature() {
        // Builds the repairer signature dialog from the gesture layout. The view is attached only
        // if it has no parent yet.
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        View view = getLayoutInflater().inflate(R.layout.activity_name_gesture, null);
        WindowManager.LayoutParams wmParams = new WindowManager.LayoutParams();
        wmParams.type = WindowManager.LayoutParams.TYPE_PHONE;
        wmParams.gravity = Gravity.CENTER_VERTICAL;
        wmParams.x = 0;
        wmParams.y = 0;
        wmParams.width = android.view.ViewGroup.LayoutParams.MATCH_PARENT;
        wmParams.height = android.view.ViewGroup.LayoutParams.WRAP_CONTENT;
        if (view.getParent() == null) {
            builder.setView(view);
        }
        Button btn_cancel = (Button) view.findViewById(R.id.btn_cancel);
        Button btn_savepicture = (Button) view.findViewById(R.id.btn_savepicture);
        // The fade offset keeps strokes on screen for 10000 ms, long enough to finish a signature
        // before it fades.
        GestureOverlayView gesture_name = (GestureOverlayView) view.findViewById(R.id.gesture_name);
        //定义手势动画的绘制时间
        gesture_name.setFadeOffset(10000);
        btn_cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Both buttons use the dialog field, which is assigned below before show, so they
                // refer to this dialog when clicked.
                dialog.dismiss();
            }
        });
        btn_savepicture.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Draws the gesture view into a bitmap through its drawing cache, shows it in
                // place of the prompt text and saves it as PNG.
                gesture_name.setDrawingCacheEnabled(true);
                Bitmap bm = Bitmap.createBitmap(gesture_name
                        .getDrawingCache());
                gesture_name.setDrawingCacheEnabled(false);
                ivWeixiuWeibaoren.setImageBitmap(bm);
                ivWeixiuWeibaoren.setVisibility(View.VISIBLE);
                tvWeixiuWeibaoren.setVisibility(View.GONE);
                // The file name is the current time in milliseconds, so each save makes a new file
                // under the external "picture" folder.
                String name = new Date().getTime() + ".png";
                File dirfiles = new File(Environment.getExternalStorageDirectory().getAbsolutePath() + File.separator + "picture");
                if (!dirfiles.exists()) {
                    dirfiles.mkdirs();
                }
                String path = Environment.getExternalStorageDirectory().getAbsolutePath() + File.separator + "picture" + File.separator + name;

                // The old path is kept so its file can be removed after the new one is saved,
                // leaving only one repairer signature file on disk.
                String needdelet = signaturePath;
                com.soltebex.common.utils.BitmapUtils.saveBitmap(bm, path);

                signaturePath = path;
                if (needdelet != null) {
                    File file = new File(needdelet);
                    if (file.exists()) {
                        file.delete();
                    }
                }
                dialog.dismiss();
            }
        });
        dialog = builder.create();
        dialog.setCanceledOnTouchOutside(false);
        dialog.show();
    }

    //电子签名 客户
    public void showCustomerSignature() {
        // Same flow as showRepairerSignature for the customer, filling ivWeixiuKehu and
        // clientSignaturePath. Here the view is always attached.
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        View view = getLayoutInflater().inflate(R.layout.activity_name_gesture, null);
        WindowManager.LayoutParams wmParams = new WindowManager.LayoutParams();
        wmParams.type = WindowManager.LayoutParams.TYPE_SYSTEM_ALERT; // 设置window类型
        wmParams.gravity = Gravity.CENTER_VERTICAL;
        // 以屏幕左上角为原点，设置x、y初始值
        wmParams.x = 0;
        wmParams.y = 0;
        // 设置悬浮窗口长宽数据
        wmParams.width = android.view.ViewGroup.LayoutParams.MATCH_PARENT;
        wmParams.height = android.view.ViewGroup.LayoutParams.WRAP_CONTENT;
        builder.setView(view);
        Button btn_cancel = (Button) view.findViewById(R.id.btn_cancel);
        Button btn_savepicture = (Button) view.findViewById(R.id.btn_savepicture);
        GestureOverlayView gesture_name = (GestureOverlayView) view.findViewById(R.id.gesture_name);
        //定义手势动画的绘制时间
        gesture_name.setFadeOffset(10000);
        btn_cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        btn_savepicture.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                gesture_name.setDrawingCacheEnabled(true);
                Bitmap bm = Bitmap.createBitmap(gesture_name
                        .getDrawingCache());
                gesture_name.setDrawingCacheEnabled(false);
                ivWeixiuKehu.setImageBitmap(bm);
                ivWeixiuKehu.setVisibility(View.VISIBLE);
                tvWeixiuKehu.setVisibility(View.GONE);
                String name = new Date().getTime() + ".png";
                File dirfiles = new File(Environment.getExternalStorageDirectory().getAbsolutePath() + File.separator + "picture");
                if (!dirfiles.exists()) {
                    dirfiles.mkdirs();
                }
                String path = Environment.getExternalStorageDirectory().getAbsolutePath() + File.separator + "picture" + File.separator + name;

                // Keeps the previous customer signature path so its file can be deleted once the
                // new one is written.
                String needdelet = clientSignaturePath;
                com.soltebex.common.utils.BitmapUtils.saveBitmap(bm, path);

                clientSignaturePath = path;
                if (needdelet != null) {
                    File file = new File(needdelet);
                    if (file.exists()) {
                        file.delete();
                    }
                }
                dialog.dismiss();
            }
        });
        dialog = builder.create();
        dialog.setCanceledOnTouchOutside(false);
        dialog.show();
    }

    /**
     * Handles a location fix: stores address, latitude and longitude for the submission and shows
     * the address.
     */
    class LocationListener2 implements BDLocationListener {
        @Override
        public void onReceiveLocation(BDLocation bdLocation) {
            address = bdLocation.getAddrStr();
            latitude = bdLocation.getLatitude();
            longitude = bdLocation.getLongitude();
            etWeixiuRealArriveAddress.setText(address);
            // Stopping after the first result makes each start() yield a single fix; the relocate
            // link starts it again.
            locationClient.stop();
        }
    }

    private boolean validateForm() {
        // Checks the fields from top to bottom and stops at the first failure, which toasts the
        // field name with a reason. Passing every check returns true.
        boolean valid = true;
        if (!ValidationUtils.isValidName(etBaoxiuren.getText().toString())) {
            Toast.makeText(this, getString(R.string.repair_people_name) + getString(R.string.format_invalid), Toast.LENGTH_SHORT).show();
            return false;
        } else if (!"".equals(etBaoxiurenPhone.getText().toString()) && !ValidationUtils.isValidPhone(etBaoxiurenPhone.getText().toString())) {
            Toast.makeText(this, getString(R.string.repair_user_telephone) + getString(R.string.format_invalid), Toast.LENGTH_SHORT).show();
            return false;
        } else if (!"".equals(etXianchangren.getText().toString()) && !ValidationUtils.isValidName(etXianchangren.getText().toString())) {
            Toast.makeText(this, getString(R.string.site_people_name) + getString(R.string.format_invalid), Toast.LENGTH_SHORT).show();
            return false;
        } else if (!"".equals(etXianchangrenPhone.getText().toString()) && !ValidationUtils.isValidPhone(etXianchangrenPhone.getText().toString())) {
            Toast.makeText(this, getString(R.string.site_people_telephone) + getString(R.string.format_invalid), Toast.LENGTH_SHORT).show();
            return false;
        } else if (!"".equals(etGensetName.getText().toString()) && !ValidationUtils.isValidGensetName(etGensetName.getText().toString())) {
            Toast.makeText(this, getString(R.string.genst_name) + getString(R.string.format_invalid), Toast.LENGTH_SHORT).show();
            return false;
        } else if (!ValidationUtils.isValidFactoryNumber(etFactoryNumber.getText().toString())) {
            Toast.makeText(this, getString(R.string.unit_factory_number) + getString(R.string.format_invalid), Toast.LENGTH_SHORT).show();
            return false;
        } else if (!ValidationUtils.isValidModel(etModel.getText().toString())) {
            Toast.makeText(this, getString(R.string.genset_type) + getString(R.string.format_invalid), Toast.LENGTH_SHORT).show();
            return false;
        } else if (!ValidationUtils.isValidShortText(etBrand.getText().toString())) {
            Toast.makeText(this, getString(R.string.genset_brand) + getString(R.string.format_invalid), Toast.LENGTH_SHORT).show();
            return false;
        } else if (!ValidationUtils.isValidShortText(etSpecifications.getText().toString())) {
            Toast.makeText(this, getString(R.string.genset_specifications) + getString(R.string.format_invalid), Toast.LENGTH_SHORT).show();
            return false;
        } else if ("".equals(etFaultDescription.getText().toString())) {
            Toast.makeText(this, getString(R.string.please_input) + getString(R.string.diagnosis), Toast.LENGTH_SHORT).show();
            return false;
        } else if (!ValidationUtils.isValidText(etFaultDescription.getText().toString())) {
            Toast.makeText(this, getString(R.string.diagnosis) + getString(R.string.format_invalid), Toast.LENGTH_SHORT).show();
            return false;
        } else if (!ValidationUtils.isValidText(etRemark.getText().toString())) {
            Toast.makeText(this, getString(R.string.remark) + getString(R.string.format_invalid), Toast.LENGTH_SHORT).show();
            return false;
        } else if ("".equals(etAddress.getText().toString())) {
            Toast.makeText(this, getString(R.string.please_input) + getString(R.string.address_text), Toast.LENGTH_SHORT).show();
            return false;
        } else if (!ValidationUtils.isValidText(etAddress.getText().toString())) {
            Toast.makeText(this, getString(R.string.address_text) + getString(R.string.format_invalid), Toast.LENGTH_SHORT).show();
            return false;
        } else if ("".equals(etWeixiuArriveTime.getText().toString())) {
            Toast.makeText(this, getString(R.string.please_select) + getString(R.string.arrive_time), Toast.LENGTH_SHORT).show();
            return false;
        } else if ("".equals(etWeixiuArriveRoad.getText().toString())) {
            Toast.makeText(this, getString(R.string.please_input) + getString(R.string.arrive_road), Toast.LENGTH_SHORT).show();
            return false;
        } else if (!ValidationUtils.isLengthInRange(etWeixiuArriveRoad.getText().toString(), 0, 200)) {
            Toast.makeText(this, getString(R.string.arrive_road) + getString(R.string.format_invalid), Toast.LENGTH_SHORT).show();
            return false;
        } else if ("".equals(etWeixiuArriveHandleDetail.getText().toString())) {
            Toast.makeText(this, getString(R.string.please_input) + getString(R.string.process_description), Toast.LENGTH_SHORT).show();
            return false;
        } else if (!ValidationUtils.isLengthInRange(etWeixiuArriveHandleDetail.getText().toString(), 0, 200)) {
            Toast.makeText(this, getString(R.string.process_description) + getString(R.string.format_invalid), Toast.LENGTH_SHORT).show();
            return false;
        } else if ("".equals(etWeixiuHandleDetail.getText().toString())) {
            Toast.makeText(this, getString(R.string.please_input) + getString(R.string.genst_repair_situation), Toast.LENGTH_SHORT).show();
            return false;
        } else if (!ValidationUtils.isLengthInRange(etWeixiuHandleDetail.getText().toString(), 0, 200)) {
            Toast.makeText(this, getString(R.string.genst_repair_situation) + getString(R.string.format_invalid), Toast.LENGTH_SHORT).show();
            return false;
        } else if ("".equals(repairStatus)) {
            Toast.makeText(this, getString(R.string.please_select) + getString(R.string.after_repair_status), Toast.LENGTH_SHORT).show();
            return false;
        } else if ("".equals(attitudeEvaluation)) {
            Toast.makeText(this, getString(R.string.please_select) + getString(R.string.attitude_evaluation), Toast.LENGTH_SHORT).show();
            return false;
        } else if ("".equals(signaturePath)) {
            Toast.makeText(this, getString(R.string.please_add) + getString(R.string.add_signatures), Toast.LENGTH_SHORT).show();
            return false;
        } else if ("".equals(clientSignaturePath)) {
            Toast.makeText(this, getString(R.string.please_add) + getString(R.string.add_signature_client), Toast.LENGTH_SHORT).show();
            return false;
        } else if ("".equals(etWeixiuRepairEvaluate.getText().toString())) {
            Toast.makeText(this, getString(R.string.please_add) + getString(R.string.comment_content), Toast.LENGTH_SHORT).show();
            return false;
        } else if (!ValidationUtils.isLengthInRange(etWeixiuRepairEvaluate.getText().toString(), 0, 200)) {
            Toast.makeText(this, getString(R.string.comment_content) + getString(R.string.format_invalid), Toast.LENGTH_SHORT).show();
            return false;
        } else {
            return valid;
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Hides any remaining progress and cancels a submission still running, so its callbacks do
        // not touch a destroyed screen.
        hideProgress();
        if (submitSubscription != null && !submitSubscription.isUnsubscribed()) {
            submitSubscription.unsubscribe();
        }
    }
}
