/*
 * Collects a repair sheet and submits it through RepairNet. The sheet holds reporter and on-site
 * contact names and phones, a fault description, a remark, an address, up to five photos, a
 * department, and a list of equipment rows with up to two photos each. onCreate reads the intent
 * and seeds the department and photo paths. It then builds the photo grid and equipment list,
 * copies a passed BaoXiuDetail into the fields, wires the buttons and loads fault categories as
 * tags that edit the description text. Submitting either creates a new sheet plus its equipment,
 * or updates an existing sheet and then creates, updates and deletes its equipment. Camera,
 * gallery and department results return through onActivityResult, routed by request code.
 */
package com.soltebex.after_sale.activity;

import com.google.devtools.build.android.desugar.runtime.ThrowableExtension;
import a8.soltebex.com.precommon.util.BitmapUtils;
import a8.soltebex.com.precommon.util.DateUtils;
import a8.soltebex.com.precommon.util.DensityUtils;
import a8.soltebex.com.precommon.util.TextViewUtils;

import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.provider.MediaStore;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.CardView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.jakewharton.rxbinding.view.RxView;
import com.jakewharton.rxbinding.widget.RxCompoundButton;
import com.jakewharton.rxbinding.widget.RxRadioGroup;
import com.jakewharton.rxbinding.widget.RxTextView;
import com.soltebex.A8.dherss.R;
import com.soltebex.after_sale.api.RepairNet;
import com.soltebex.after_sale.bean.BaoXiuDetail;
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
import java.util.Collection;
import java.util.List;
import java.util.Set;
import java.util.concurrent.TimeUnit;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.Subscriber;
import rx.schedulers.Schedulers;

/**
 * 报修单
 */

public class Add_BaoXiuActivity extends AutoLoginAppCompatAty {
    public static final String TAG = "Add_BaoXiuAty";
    public static final String EXTRA_BAOXIU_DETAIL = "baoxiu_detail";
    public static final String EXTRA_TYPE = "type";
    public static final String EXTRA_TITLE = "title";
    /**
     * Request codes 18, 36, 37, 38 and 40 are all distinct, so onActivityResult can tell the
     * department picker, the two camera flows and the two gallery variants apart.
     */
    public static final int REQUEST_DEPARTMENT = 18;
    /**
     * The two gallery codes record which SDK branch launched the picker, and getImagePath later
     * uses that code to choose how to turn the returned Intent into a file path.
     */
    private static final int REQUEST_PICK_IMAGE = 38;
    private static final int REQUEST_PICK_IMAGE_LEGACY = 37;

    @BindView(R.id.et_baoxiuren)
    LinkEditText etBaoxiuren;//报修人
    @BindView(R.id.et_baoxiuren_phone)
    LinkEditText etBaoxiurenPhone;//报修人手机
    @BindView(R.id.et_xianchangren)
    LinkEditText etXianchangren;//现场人
    @BindView(R.id.et_xianchangren_phone)
    LinkEditText etXianchangrenPhone;//现场人手机

    @BindView(R.id.et_remark)
    LinkEditText etRemark;//备注
    @BindView(R.id.et_address)
    LinkEditText etAddress;//地址
    @BindView(R.id.gv_picture)
    MyGridView gvPicture;//图片
    @BindView(R.id.repair_cud)
    CUDListView repairCud;

    @BindView(R.id.tv_title_bar)
    TextView tvTitleBar;
    @BindView(R.id.tv_left)
    ImageView tvLeft;
    @BindView(R.id.tv_right)
    TextView tvRight;
    @BindView(R.id.tv_department)
    TextView tv_department;
    @BindView(R.id.fl_content)
    TagFlowLayout flContent;
    /**
     * Non-null only when the intent carried an existing sheet. It drives fillFields, the tag
     * preselection in loadRepairItems and the sheet id that submitEdit sends.
     */
    private BaoXiuDetail baoXiuDetail;
    private GvPicDeleteAdapter picAdapter;
    private String title;

    private List<RepairSheetItem> repairSheetItems;
    /**
     * Sheet-level photos shared by reference with picAdapter, so adding to this list and calling
     * notifyDataSetChanged is how the grid updates. openCamera and openGallery refuse to add once
     * it holds 5 entries.
     */
    protected ArrayList<ImagePath> imagePaths = new ArrayList<>();
    @BindView(R.id.cv_department)
    CardView cvDepartment;
    private static final int REQUEST_CAMERA = 36;
    private static final int REQUEST_EQUIPMENT_CAMERA = 40;
    /**
     * One temporary capture file shared by the sheet camera and the equipment camera.
     * onActivityResult compresses it into imageDir and then deletes it, so each capture starts
     * from a fresh file.
     */
    private String cameraPath = null;
    /**
     * Folder under the disk cache that holds the compressed copies of every photo added to the
     * sheet or to an equipment row.
     */
    private String imageDir = null;
    private ArrayList<String> imageUrls = new ArrayList<>();
    /**
     * Backing list handed to repairCud. The item binder's text watchers write edits straight into
     * these objects, which is what submitNew and submitEdit later read through
     * repairCud.getDatas().
     */
    private List<RepairEquipment> equipments = new ArrayList<>();
    /**
     * Starts as ADD, but readIntent overwrites it with the intent extra, which is null when the
     * extra is absent. The submit button treats null the same as ADD.
     */
    private Type type = Type.ADD;
    private int departmentId;
    /**
     * Photo adapters for the equipment rows, kept at the same index as the row they belong to.
     * bindItem fills it, the delete callback removes from it, and the submit loops read photos by
     * row index.
     */
    ArrayList<GvPicDeleteAdapter> equipmentAdapters = new ArrayList<>();
    private TagAdapter<RepairSheetItem> tagAdapter = null;
    /**
     * Ids of rows removed from repairCud; submitEdit sends a delete request for each one after the
     * row updates.
     */
    private List<Integer> deletedEquipmentIds = new ArrayList<>();
    /**
     * Last department returned by SelectCompanyActivity; it is passed back into the picker as the
     * current choice when the card is tapped again.
     */
    DepartmentBean selectedDepartment;
    @BindView(R.id.et_fault_description)
    LinkEditText etFaultDescription;
    private int currentEquipmentPosition = 0;//设备列表图片存储时记录当前数组坐标。

    public enum Type {ADD, EDIT}

    /**
     * The order of the calls matters. readIntent must run before initTitleBar and fillFields,
     * which read title and baoXiuDetail. initAdapters must run before fillFields, because
     * fillFields notifies picAdapter and the repairCud adapter.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_add_bao_xiu);
        ButterKnife.bind(this);

        //读取 Intent
        readIntent();
        //初始化数据
        initData();
        initTitleBar();
        //适配器初始化
        initAdapters();

        //如果是编辑类型
        if (baoXiuDetail != null)
            fillFields(baoXiuDetail);

        etBaoxiuren.requestFocus();
        setListeners();

        loadRepairItems();
    }

    /**
     * Fetches the fault categories on the io scheduler and parses them into RepairSheetItem. On
     * the main thread it shows them as selectable tags and preselects those already named in an
     * edited sheet's description.
     */
    private void loadRepairItems() {
        Observable.create((Observable.OnSubscribe<String>) subscriber -> {
            String data = RepairNet.getRepairConfig();
            subscriber.onNext(data);
        }).map(s -> {
            LogUtils.infoWithTag(TAG, "s___---> " + s.toString());
            return GsonUtils.parseResultList(s, RepairSheetItem.class);
        }).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread()).compose(bindUntilEvent(ActivityEvent.DESTROY)).subscribe(result -> {
            // A reply code other than 1 is ignored, so the tag area simply stays empty.
            if (result.Code == 1) {
                repairSheetItems.addAll((Collection) result.Data);

                // Each tag is a plain TextView whose background and text color selectors change
                // with its selected state.
                tagAdapter = new TagAdapter<RepairSheetItem>(repairSheetItems) {
                    @Override
                    public View getView(FlowLayout parent, int position, RepairSheetItem s) {
                        TextView tv = new TextView(getBaseContext());
                        tv.setBackgroundResource(R.drawable.select_stroke_selector);
                        tv.setTextColor(getResources().getColorStateList(R.color.rdbtn_check_selector));
                        tv.setText(s.getName());
                        return tv;
                    }
                };
                flContent.setAdapter(tagAdapter);
                // Clicking a tag toggles its "name;" token in the fault description. With the text
                // "Leak;" and tag Noise now selected, the result is "Leak;Noise;". A selected tag
                // whose token is missing gets it appended; in every other case its token is
                // removed.
                flContent.setOnTagClickListener((view, position, parent) -> {
                    Set<Integer> selectedList = flContent.getSelectedList();
                    String strCategory = repairSheetItems.get(position).getName();
                    String content = TextViewUtils.getText((TextView) etFaultDescription);
                    if (selectedList.contains(position) && !content.contains(strCategory + ";"))
                        content += strCategory + ";";
                    else content = content.replace(strCategory + ";", "");
                    etFaultDescription.setText(content);
                    return true;
                });

                //初始化已有的选中状态
                for (int i = 0; i < repairSheetItems.size(); i++) {
                    LogUtils.infoWithTag(TAG, "call: i-- >" + i);
                    if (baoXiuDetail != null && baoXiuDetail.getDetailDescribe().contains(repairSheetItems.get(i).getName() + ";")) {
                        LogUtils.infoWithTag(TAG, "call: i-true- >" + i);
                        tagAdapter.setSelected(i);
                    }
                }
            }
        }, ThrowableExtension::printStackTrace);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Dismisses any progress dialog still showing, since the pending submit subscriptions are
        // unsubscribed at DESTROY and will not reach hideProgress themselves.
        hideProgress();
    }

    private void setListeners() {
        // throttleFirst drops repeat taps within one second, so a quick double tap cannot submit
        // twice or open a screen twice.
        RxView.clicks(tvLeft)
                .throttleFirst(1, TimeUnit.SECONDS)
                .subscribe(aVoid -> finish());
        RxView.clicks(tvRight)
                .throttleFirst(1, TimeUnit.SECONDS)
                .subscribe(aVoid -> {
                    if (validateInput()) {
                        // Submission starts only after validateInput passes, and a null type
                        // follows the ADD path.
                        if (type == null || type == Type.ADD) {
                            submitNew();
                        } else if (type == Type.EDIT) {
                            submitEdit();
                        }
                    }
                });
        RxView.clicks(cvDepartment)
                .throttleFirst(1, TimeUnit.SECONDS)
                .subscribe(aVoid -> {
                    Intent intent = new Intent(getBaseContext(), SelectCompanyActivity.class);
                    // The picker is asked for the user's own company departments and is given the
                    // current choice so it can preselect it.
                    intent.putExtra("companyType", SelectCompanyActivity.TYPE.SELF);
                    if (selectedDepartment != null)
                        intent.putExtra("Department", selectedDepartment);
                    startActivityForResult(intent, REQUEST_DEPARTMENT);
                });
    }

    private void readIntent() {
        // Pulls the optional sheet, mode and title extras; an empty or missing title falls back to
        // the add-sheet string.
        baoXiuDetail = getIntent().getParcelableExtra(EXTRA_BAOXIU_DETAIL);
        type = (Type) getIntent().getSerializableExtra(EXTRA_TYPE);
        title = getIntent().getStringExtra(EXTRA_TITLE);

        if (TextUtils.isEmpty(title))
            title = getString(R.string.add_baoxiu);
    }

    /**
     * Copies an existing sheet into the form. imagePaths is cleared and refilled from the sheet's
     * URLs, converted to URL-type ImagePath entries. equipments is cleared first, which drops the
     * placeholder row added by initAdapters.
     */
    private void fillFields(BaoXiuDetail baoXiuDetail) {
        etBaoxiuren.setText(baoXiuDetail.getRepairPersonName());
        etBaoxiurenPhone.setText(baoXiuDetail.getRepairPersonPhone());
        etXianchangren.setText(baoXiuDetail.getFieldPersonName());
        etXianchangrenPhone.setText(baoXiuDetail.getFieldPersonPhone());

        etFaultDescription.setText(baoXiuDetail.getDetailDescribe());

        etRemark.setText(baoXiuDetail.getRemark());
        etAddress.setText(baoXiuDetail.getAddress());

        imagePaths.clear();
        // Keeps the original URL list beside imagePaths; the submit paths send imagePaths, not
        // this list.
        imageUrls.addAll(baoXiuDetail.getImageUrlArrays());
        imagePaths.addAll(ImagePath.imageUrl2ImagePath(baoXiuDetail.getImageUrlArrays()));
        picAdapter.notifyDataSetChanged();

        //添加设备列表
        equipments.clear();
        equipments.addAll(baoXiuDetail.getRepairEquipments());

        repairCud.getAdapter().notifyDataSetChanged();
    }

    private void initAdapters() {
        picAdapter = new GvPicDeleteAdapter(imagePaths, this,
                v -> showPickDialog(),
                (v, i) -> ImagePathActivity.start(this, imagePaths, i));
        gvPicture.setAdapter(picAdapter);

        // A new sheet always starts with one empty equipment row named with the default
        // fault-pieces label, so there is a row to fill in.
        if (equipments.size() == 0) {
            RepairEquipment repairEquipment = new RepairEquipment();
            repairEquipment.setName(getString(R.string.fault_pieces));

            equipments.add(repairEquipment);
        }
        repairCud.setAddText(getString(R.string.add_a_repair_device));
        // repairCud creates one view per RepairEquipment in equipments and calls bindItem for
        // each. The second lambda runs when a row is deleted.
        repairCud.setData(equipments, RepairEquipment.class,
                R.layout.repair_equipment_item, this,
                new CUDListView.ItemBinder<RepairEquipment>() {
                    @Override
                    public void bindItem(final int position, View view, List<RepairEquipment> list) {
                        LinkEditText etName = (LinkEditText) view.findViewById(R.id.et_name);
                        etName.setType(0);

                        LinkEditText etRepairEquipmentName = (LinkEditText) view.findViewById(R.id.et_repair_equipment_name);
                        LinkEditText etRepairEquipmentNumber = (LinkEditText) view.findViewById(R.id.et_repair_equipment_number);
                        LinkEditText etRepairEquipmentDate = (LinkEditText) view.findViewById(R.id.et_repair_equipment_date);
                        etRepairEquipmentDate.setType(0);

                        LinkEditText etRepairEquipmentModel = (LinkEditText) view.findViewById(R.id.et_repair_equipment_model);

                        MyGridView gvPicture = (MyGridView) view.findViewById(R.id.gv_picture);
                        // list is the same equipments list, so setters called on
                        // list.get(position) change the objects that the submit methods later
                        // read.
                        RepairEquipment repairEquipment = list.get(position);

                        if (repairEquipment != null) {
                            etName.setText(repairEquipment.getName());

                            etRepairEquipmentName.setText(repairEquipment.getRepairEquipmentName());
                            etRepairEquipmentNumber.setText(repairEquipment.getRepairEquipmentNumber());
                            // The stored manufacture date is normalized to a date-only string
                            // before display.
                            etRepairEquipmentDate.setText(DateUtils.normalizeToDate(repairEquipment.getRepairEquipmentManufactureDate()));
                            etRepairEquipmentModel.setText(repairEquipment.getRepairEquipmentModel());
                        }

                        // setup equipment dialog
                        setupEquipmentDialog(position, list, etName, etRepairEquipmentName, etRepairEquipmentNumber, etRepairEquipmentDate, etRepairEquipmentModel);


                        // When a photo adapter already exists at this row index, it is reused so
                        // that photos added earlier survive a rebind; only its add-click listener
                        // is rebound to the current position.
                        if (equipmentAdapters.size() > position && equipmentAdapters.size() != 0 && equipmentAdapters.get(position) != null) {
                            LogUtils.infoWithTag(TAG, "set Positon " + position);
                            GvPicDeleteAdapter adapter = equipmentAdapters.get(position);
                            adapter.setOnAddClickListener(new GvPicDeleteAdapter.OnAddClickListener() {
                                @Override
                                public void onAddClick(View view) {
                                    openEquipmentCamera(position);
                                }
                            });
                            gvPicture.setAdapter(adapter);
                        } else {
                            // A row seen for the first time gets an adapter built from its stored
                            // image URLs. Its add button opens the equipment camera for this row,
                            // and tapping a photo does nothing.
                            GvPicDeleteAdapter adapter = new GvPicDeleteAdapter(ImagePath.imageUrl2ImagePath(repairEquipment.getImageUrlArray()),
                                    getBaseContext(),
                                    v -> openEquipmentCamera(position),
                                    new GvPicDeleteAdapter.OnItemClickListener2() {
                                        @Override
                                        public void onClick(View v, int index) {
                                        }
                                    });
                            LogUtils.infoWithTag(TAG, "hashcode " + position + "-->" + adapter.hashCode());
                            gvPicture.setAdapter(adapter);
                            adapter.notifyDataSetChanged();
                            // The adapter is inserted at the row index to keep equipmentAdapters
                            // aligned with the rows.
                            equipmentAdapters.add(position, (GvPicDeleteAdapter) gvPicture.getAdapter());
                        }
                    }

                    private void setupEquipmentDialog(final int position, final List<RepairEquipment> list, final LinkEditText etName, final LinkEditText etRepairEquipmentName, final LinkEditText etRepairEquipmentNumber, final LinkEditText etRepairEquipmentDate, final LinkEditText etRepairEquipmentModel) {
                        //setup repair equipment type dialog.
                        // Each row's dialog keeps its own chosen type. Confirming a dialog copies
                        // whatever was last chosen in it into that row's name field.
                        final String[] selectedType = {""};
                        // A fresh dialog is built on every bind, and selectedType is a one-element
                        // array so that the lambdas below can replace the chosen text.
                        View dialogView = LayoutInflater.from(getBaseContext()).inflate(R.layout.baoxiu_equipment, null);
                        EditText etEquipmentName = (EditText) dialogView.findViewById(R.id.et_equipment_name);
                        RadioGroup rgEquipment = (RadioGroup) dialogView.findViewById(R.id.rg_equipment);
                        RadioButton rdOtherEquipment = (RadioButton) dialogView.findViewById(R.id.rd_other);

                        // set radio button group onCheckChangeListener
                        RxRadioGroup.checkedChanges(rgEquipment)
                                .subscribe(integer -> {
                                    // Each fixed radio button maps to a localized equipment type
                                    // string. Any other id, including the "other" button, leaves
                                    // the choice to the free-text field.
                                    switch (integer) {
                                        case R.id.rd_all:
                                            selectedType[0] = getString(R.string.generator_set);
                                            break;
                                        case R.id.rd_controller:
                                            selectedType[0] = getString(R.string.controller_condition);
                                            break;
                                        case R.id.rd_engine:
                                            selectedType[0] = getString(R.string.engine);
                                            break;
                                        case R.id.rd_generator:
                                            selectedType[0] = getString(R.string.alternator);
                                            break;
                                        default:
                                            break;
                                    }
                                });

                        // Typing into the free-text field only counts while it is visible, that
                        // is, while "other" is checked.
                        RxTextView.textChanges(etEquipmentName).subscribe(s -> {
                            if (etEquipmentName.getVisibility() == View.VISIBLE)
                                selectedType[0] = s.toString();
                        });

                        // Checking "other" shows the text field and takes its current text as the
                        // choice. Unchecking it hides the field; the radio group listener then
                        // sets the new choice.
                        RxCompoundButton.checkedChanges(rdOtherEquipment).subscribe(aBoolean -> {
                            if (aBoolean) {
                                etEquipmentName.setVisibility(View.VISIBLE);
                                selectedType[0] = etEquipmentName.getText().toString();
                            } else {
                                etEquipmentName.setVisibility(View.GONE);
                            }
                        });

                        // Confirming writes the choice into the row's name field, and that field's
                        // text watcher copies it into the model. Cancelling changes nothing.
                        AlertDialog dialog = new AlertDialog.Builder(Add_BaoXiuActivity.this)
                                .setTitle(R.string.select_repair_type)
                                .setView(dialogView)
                                .setPositiveButton(R.string.quren, new DialogInterface.OnClickListener() {
                                    @Override
                                    public void onClick(DialogInterface dialog, int which) {
                                        etName.setText(selectedType[0]);
                                    }
                                })
                                .setNegativeButton(R.string.cancel, new DialogInterface.OnClickListener() {
                                    @Override
                                    public void onClick(DialogInterface dialog, int which) {

                                    }
                                })
                                .create();
                        // Tapping the name field opens the type dialog, throttled to one open per
                        // second.
                        RxView.clicks(etName)
                                .throttleFirst(1, TimeUnit.SECONDS)
                                .subscribe(aVoid -> dialog.show());

                        // RxBinding textChanges emits the current text as soon as it is subscribed
                        // and then again on every edit. Each row field is therefore pushed into
                        // list.get(position) at bind time and kept in sync afterwards.
                        RxTextView.textChanges(etName).subscribe(s -> {
                            list.get(position).setName(s.toString());
                        });
                        RxTextView.textChanges(etRepairEquipmentName).subscribe(s -> {
                            list.get(position).setRepairEquipmentName(s.toString());
                        });
                        RxTextView.textChanges(etRepairEquipmentNumber).subscribe(s -> {
                            list.get(position).setRepairEquipmentNumber(s.toString());
                        });

                        // The date field is filled by a date picker, and the watcher below stores
                        // whatever text the picker writes as the manufacture date.
                        RxView.clicks(etRepairEquipmentDate)
                                .throttleFirst(1, TimeUnit.SECONDS)
                                .subscribe(aVoid -> {
                                    DatePickerUtils.showDatePicker(Add_BaoXiuActivity.this, etRepairEquipmentDate);
                                });
                        RxTextView.textChanges(etRepairEquipmentDate).subscribe(s -> {
                            list.get(position).setRepairEquipmentManufactureDate(s.toString());
                        });
                        RxTextView.textChanges(etRepairEquipmentModel).subscribe(s -> {
                            list.get(position).setRepairEquipmentModel(s.toString());
                        });
                    }
                }, (position, observable) -> {
                    // Removing a row records its server id for submitEdit and drops the photo
                    // adapter at the same index, which keeps later rows aligned with their
                    // adapters.
                    int repairEquipmentId = ((RepairEquipment) observable).getRepairEquipmentId();
                    deletedEquipmentIds.add(repairEquipmentId);

                    equipmentAdapters.remove(position);
                });
    }

    /**
     * 显示选择图片对话框
     */
    private void showPickDialog() {
        // Item 0 of the take_photo array opens the camera and item 1 opens the gallery.
        AlertDialog.Builder b = new AlertDialog.Builder(this);
        b.setItems(getResources().getStringArray(R.array.take_photo),
                (dialog, which) -> {
                    switch (which) {
                        case 0: // 拍照
                            openCamera();
                            break;
                        case 1: // 选择图片
                            openGallery();
                            break;
                    }
                });
        b.show();
    }

    /**
     * 打开相册
     */
    private void openGallery() {
        // A null disk cache path means there is nowhere to store the compressed copy, so the user
        // is told to insert storage and nothing opens.
        if (BitmapUtils.getDiskCachePath(getBaseContext()) == null) {
            Toast.makeText(this, R.string.please_install_SDCard,
                    Toast.LENGTH_SHORT).show();
            return;
        }
        // Sheet photos are capped at 5; when the count has reached 5, a toast such as "at most 5
        // pictures" is built from two strings around the number.
        if (imagePaths != null && imagePaths.size() >= 5) {
            Toast.makeText(this,
                    getResources().getString(R.string.most_allow) + "5" + getResources().getString(R.string.apicture), Toast.LENGTH_SHORT)
                    .show();
            return;
        }
        Intent i = new Intent(Intent.ACTION_GET_CONTENT);
        i.addCategory(Intent.CATEGORY_OPENABLE);
        i.setType("image/*");
        i.putExtra("return-data", true);
        // The request code records whether the device is at least KitKat, so getImagePath can pick
        // the matching way to extract the path.
        startActivityForResult(i,
                Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT ? REQUEST_PICK_IMAGE : REQUEST_PICK_IMAGE_LEGACY);
    }

    /**
     * 打开相机
     */
    public void openCamera() {
        // Uses the same storage check and 5-photo cap as openGallery. The capture is written to
        // cameraPath and handled under REQUEST_CAMERA.
        if (BitmapUtils.getDiskCachePath(getBaseContext()) == null) {
            Toast.makeText(this, R.string.please_install_SDCard,
                    Toast.LENGTH_SHORT).show();
            return;
        }

        if (imagePaths != null && imagePaths.size() >= 5) {
            Toast.makeText(this,
                    getResources().getString(R.string.most_allow) + "5" + getResources().getString(R.string.apicture), Toast.LENGTH_SHORT)
                    .show();
            return;
        }
        Intent imageCaptureIntent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        imageCaptureIntent.putExtra(MediaStore.EXTRA_OUTPUT,
                Uri.fromFile(new File(cameraPath)));
        startActivityForResult(imageCaptureIntent, REQUEST_CAMERA);

    }

    /**
     * 打开相机
     */
    public void openEquipmentCamera(int postion) {
        // The row index is stored before any check, because onActivityResult has only this field
        // to tell which row the captured photo belongs to.
        LogUtils.infoWithTag(TAG, "postion--> " + postion);
        currentEquipmentPosition = postion;
        if (BitmapUtils.getDiskCachePath(getBaseContext()) == null) {
            Toast.makeText(this, R.string.please_install_SDCard,
                    Toast.LENGTH_SHORT).show();
            return;
        }

        // Each equipment row is capped at 2 photos, counted in that row's adapter.
        if (equipmentAdapters.get(currentEquipmentPosition).getItems() != null &&
                equipmentAdapters.get(currentEquipmentPosition).getItems().size() >= 2) {
            Toast.makeText(this,
                    getResources().getString(R.string.most_allow) + "2" + getResources().getString(R.string.apicture), Toast.LENGTH_SHORT)
                    .show();
            return;
        }
        Intent imageCaptureIntent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        // The equipment camera writes to the same cameraPath file as the sheet camera; the request
        // code alone decides whether the photo goes to the sheet or to a row.
        imageCaptureIntent.putExtra(MediaStore.EXTRA_OUTPUT,
                Uri.fromFile(new File(cameraPath)));

        startActivityForResult(imageCaptureIntent, REQUEST_EQUIPMENT_CAMERA);
    }

    private void initTitleBar() {
        tvTitleBar.setText(title);
        // Adds 8 dp of right padding, converted to pixels for this screen, and turns the right
        // title-bar view into a transparent "commit" button.
        tvRight.setPadding(0, 0, DensityUtils.dp2px(this, 8.0F), 0);
        tvRight.setText(R.string.commit);
        tvRight.setBackgroundColor(Color.TRANSPARENT);
    }

    private void submitNew() {
        // Creates the sheet, then creates each equipment row against the new sheet id, all on the
        // io scheduler. The progress dialog is closed in onCompleted or onError.
        showProgress(true, getString(R.string.committing));

        Observable.create((Observable.OnSubscribe<Result<RepairSheetModelData>>) subscriber -> {
            // The sheet request carries the form text, the sheet photos and departmentId, which is
            // the user's own department unless one was picked.
            String s = RepairNet.createRepairSheet(
                    etBaoxiuren.getText().toString(),
                    etBaoxiurenPhone.getText().toString(),
                    etXianchangren.getText().toString(),
                    etXianchangrenPhone.getText().toString(),
                    etFaultDescription.getText().toString(),
                    etRemark.getText().toString(),
                    etAddress.getText().toString(),
                    imagePaths,
                    departmentId);

            if (s != null) {
                Result<RepairSheetModelData> result = GsonUtils.parseResult(s, RepairSheetModelData.class);
                // A reply code other than 1 is passed on with its message, and map returns that
                // message without running the equipment uploads.
                subscriber.onNext(result);
                subscriber.onCompleted();
            } else {
                // A null response is turned into an error, which hides progress and shows the
                // generic submit-failed toast.
                subscriber.onError(new Exception("No response"));
            }
        }).map(result -> {
            if (result.Code != 1) return result.Message;
            int repairSheetId = result.Data.getRepairSheetModel().getRepairSheetId();
            String message = result.Message;
            int code = result.Code;

            // One create request is sent per row, with the photos from the adapter at the same
            // index. Every row is attempted even after a failure.
            for (int i = 0; i < repairCud.getDatas().size(); i++) {
                RepairEquipment repairEquipment = (RepairEquipment) repairCud.getDatas().get(i);
                GvPicDeleteAdapter adapter = equipmentAdapters.get(i);
                Result r1 = GsonUtils.parseResult(createRepairEquipment(repairEquipment, repairSheetId, adapter), Object.class);
                // A later failure overwrites an earlier one, so with rows 0 and 2 failing the
                // toast shows row 2's message.
                if (r1.Code != 1) {
                    message = r1.Message;
                    code = r1.Code;
                }
            }

            LogUtils.infoWithTag(TAG, "showAddDialog code -- > " + code);
            // Only when the sheet and every row succeeded does the screen report RESULT_OK and
            // close. The message is still returned and shown as a toast.
            if (code == 1) {
                setResult(RESULT_OK);
                Add_BaoXiuActivity.this.finish();
            }

            return message;
        }).subscribeOn(Schedulers.io())
                .compose(bindUntilEvent(ActivityEvent.DESTROY))
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<String>() {
                    @Override
                    public void onNext(String s) {
                        showResult(s);
                    }

                    @Override
                    public void onCompleted() {
                        hideProgress();
                    }

                    @Override
                    public void onError(Throwable e) {
                        ThrowableExtension.printStackTrace(e);
                        hideProgress();
                        showResult(getString(R.string.submit_failed));
                    }

                    public void showResult(String s) {
                        Toast.makeText(Add_BaoXiuActivity.this, s, Toast.LENGTH_SHORT).show();
                    }
                });
    }

    private void submitEdit() {
        showProgress(true, getString(R.string.committing));
        // Updates the existing sheet's fields and photos, then reconciles its equipment, with the
        // same error handling as submitNew.
        Observable.create((Observable.OnSubscribe<Result<RepairSheetModelData>>) subscriber -> {
            // The existing sheet id is sent as a string, built by concatenating it with an empty
            // string.
            String s = RepairNet.uploadRepairSheetImages(
                    "" + baoXiuDetail.getRepairSheetId(),
                    etBaoxiuren.getText().toString(),
                    etBaoxiurenPhone.getText().toString(),
                    etXianchangren.getText().toString(),
                    etXianchangrenPhone.getText().toString(),
                    etFaultDescription.getText().toString(),
                    etRemark.getText().toString(),
                    etAddress.getText().toString(),
                    imagePaths);
            if (s != null) {
                Result<RepairSheetModelData> result = GsonUtils.parseResult(s, RepairSheetModelData.class);
                // As in submitNew, a sheet reply code other than 1 is passed on with its message,
                // and map returns it before any equipment is updated or deleted.
                subscriber.onNext(result);
                subscriber.onCompleted();
            } else {
                subscriber.onError(new Exception("No response"));
            }
        }).map(result -> {
            if (result.Code != 1) return result.Message;
            int repairSheetId = result.Data.getRepairSheetModel().getRepairSheetId();
            String message = result.Message;
            int code = result.Code;

            // Every remaining row with an existing RepairEquipmentId is updated and a new row is
            // created, with the photos held in its adapter at the same index.
            for (int i = 0; i < repairCud.getDatas().size(); i++) {
                RepairEquipment repairEquipment = (RepairEquipment) repairCud.getDatas().get(i);
                GvPicDeleteAdapter adapter = equipmentAdapters.get(i);
                Result r1 = GsonUtils.parseResult(repairEquipment.getRepairEquipmentId() == 0
                        ? createRepairEquipment(repairEquipment, repairSheetId, adapter)
                        : RepairNet.updateRepairEquipment(
                        repairEquipment.getRepairEquipmentId(),
                        repairEquipment.getName(),
                        repairEquipment.getRepairEquipmentName(),
                        repairEquipment.getRepairEquipmentNumber(),
                        repairEquipment.getRepairEquipmentManufactureDate(),
                        repairEquipment.getRepairEquipmentModel(),
                        repairSheetId,
                        (ArrayList) adapter.getItems()), Object.class);
                if (r1.Code != 1) {
                    message = r1.Message;
                    code = r1.Code;
                }
            }

            // Deletes run after all row updates, and each failed delete replaces the message and
            // code the same way row failures do.
            for (int i = 0; i < deletedEquipmentIds.size(); i++) {
                Result r1 = GsonUtils.parseResult(RepairNet.deleteRepairEquipment(deletedEquipmentIds.get(i)), Object.class);
                if (r1.Code != 1) {
                    message = r1.Message;
                    code = r1.Code;
                }
            }

            LogUtils.infoWithTag(TAG, "showAddDialog code -- > " + code);
            // The screen closes with RESULT_OK only if the sheet, every row and every delete
            // returned code 1.
            if (code == 1) {
                setResult(RESULT_OK);
                Add_BaoXiuActivity.this.finish();
            }

            return message;
        }).subscribeOn(Schedulers.io())
                .compose(bindUntilEvent(ActivityEvent.DESTROY))
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(r1 -> {
                    hideProgress();
                    showResult(r1);
                }, throwable -> {
                    hideProgress();
                    ThrowableExtension.printStackTrace(throwable);
                    showResult(getString(R.string.submit_failed));
                });


    }

    /**
     * Sends one row's fields and its adapter's current photo items as a create request under the
     * given sheet id, and returns the raw reply for the caller to parse.
     */
    private String createRepairEquipment(RepairEquipment repairEquipment, int repairSheetId, GvPicDeleteAdapter adapter) {
        return RepairNet.createRepairEquipment(
                repairEquipment.getName(),
                repairEquipment.getRepairEquipmentName(),
                repairEquipment.getRepairEquipmentNumber(),
                repairEquipment.getRepairEquipmentManufactureDate(),
                repairEquipment.getRepairEquipmentModel(),
                repairSheetId,
                (ArrayList) adapter.getItems());
    }

    private void showResult(String s) {
        Toast.makeText(Add_BaoXiuActivity.this, s, Toast.LENGTH_SHORT).show();
    }

    private void initData() {
        repairSheetItems = new ArrayList<>();
        // Defaults the department to the logged-in user's own, so a sheet submitted without using
        // the picker goes to that department.
        tv_department.setText(AppState.currentUser.getDepartmentName());
        departmentId = AppState.currentUser.getDepartmentID();
        cvDepartment.setVisibility(View.VISIBLE);
        // Both paths are built from the disk cache path. If that path is null the strings still
        // build, but the camera and gallery entry points check for null before use.
        cameraPath = BitmapUtils.getDiskCachePath(getBaseContext()) + File.separator
                + "default.jpg";
        imageDir = BitmapUtils.getDiskCachePath(getBaseContext()) + File.separator + "Images";
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Any cancelled or failed result is ignored, including a cancelled capture, which then
        // leaves the sheet and rows unchanged.
        if (resultCode != RESULT_OK) {
            return;
        }

        String realPath;
        switch (requestCode) {
            case REQUEST_DEPARTMENT:
                // The department id and label change only when the picker returns a department;
                // the label also needs a valid non-empty name.
                selectedDepartment = data.getParcelableExtra("Department");
                if (selectedDepartment != null)
                    departmentId = selectedDepartment.getID().intValue();
                if (selectedDepartment != null && MiscUtils.isValidString(selectedDepartment.getName())) {
                    tv_department.setText(selectedDepartment.getName());
                }
                break;
            case REQUEST_CAMERA: // 拍照获得图片
                // The capture is compressed into imageDir first, and only then is the temporary
                // file deleted.
                realPath = cameraPath;
                addImage(realPath);
                new File(realPath).delete();
                break;
            case REQUEST_PICK_IMAGE_LEGACY:
            case REQUEST_PICK_IMAGE:// 选图获得图片
                // A gallery item whose path cannot be resolved yields null and is silently
                // skipped.
                realPath = getImagePath(data, requestCode);
                if (realPath != null)
                    addImage(realPath);
                break;
            case REQUEST_EQUIPMENT_CAMERA:
                realPath = cameraPath;
                // The photo goes to the row saved by openEquipmentCamera, and the temporary
                // capture is deleted as for the sheet camera.
                addEquipmentImage(realPath, currentEquipmentPosition);
                new File(realPath).delete();
        }
    }

    /**
     * 添加图片。
     */
    private void addImage(String file) {
        // Creates imageDir on first use, compresses the source image into a newly named file there
        // and appends it to the sheet photos as a local path. The source file itself is not kept.
        File folder = new File(imageDir);
        if (!folder.exists() || !folder.isDirectory()) {
            folder.mkdirs();
        }

        String fileName = ImageViewUtils.createImageName();
        String targetPath = imageDir + File.separator + fileName;

        LogUtils.infoWithTag("123", "targetPath--->" + targetPath);
        BitmapUtils.compressImageToFile(file, targetPath);
        if (imagePaths == null) {
            imagePaths = new ArrayList<>();
        }
        imagePaths.add(new ImagePath(ImagePath.Type.PATH, targetPath));
        picAdapter.notifyDataSetChanged();
    }

    /**
     * 添加图片。
     */
    private void addEquipmentImage(String file, int position) {
        File folder = new File(imageDir);
        if (!folder.exists() || !folder.isDirectory()) {
            folder.mkdirs();
        }

        String fileName = ImageViewUtils.createImageName();
        String targetPath = imageDir + File.separator + fileName;

        LogUtils.infoWithTag("123", "targetPath--->" + targetPath);
        BitmapUtils.compressImageToFile(file, targetPath);
        // The target row comes from currentEquipmentPosition, which onActivityResult passes in as
        // position as well. The photo is added to that adapter's own item list, so the row's next
        // submit sends it.
        GvPicDeleteAdapter adapter = equipmentAdapters.get(currentEquipmentPosition);
        if (adapter.getItems() != null) {
            adapter.getItems().add(new ImagePath(ImagePath.Type.PATH, targetPath));
            LogUtils.infoWithTag(TAG, "lisurls -->" + adapter.hashCode());
            adapter.notifyDataSetChanged();
        }
    }

    /**
     * 获取图片的绝对路径。
     */
    private String getImagePath(Intent data, int requestCode) {
        // REQUEST_PICK_IMAGE reads the content Uri from the result, and REQUEST_PICK_IMAGE_LEGACY
        // hands the whole Intent to the legacy helper. Any other code returns null.
        String path = null;
        switch (requestCode) {
            case REQUEST_PICK_IMAGE: // 系统版本不低于KITKAT
                Uri uri = data.getData();
                path = ImageViewUtils.getPathFromUri(getBaseContext(), uri);
                break;
            case REQUEST_PICK_IMAGE_LEGACY: // 系统版本小于KITKAT
                path = ImageViewUtils.getPathFromIntent(getBaseContext(), data);
                break;
        }
        return path;
    }

    @Override
    protected boolean shouldAutoLogin() {
        // Answers false for every instance of this screen.
        return false;
    }

    /**
     * Checks the fields in form order and stops at the first failure, so only one toast shows. For
     * example, a valid reporter name with reporter phone "123" reports the phone, and the later
     * fields are not checked.
     */
    public boolean validateInput() {
        boolean canSave = true;

        Toast toast = null;
        // 报修人
        if (!ValidationUtils.isValidName(etBaoxiuren.getText().toString())) {
            toast = Toast.makeText(this,
                    getString(R.string.repair_people_name) + getString(R.string.format_invalid),
                    Toast.LENGTH_SHORT);
        }

        // 手机
        else if (!"".equals(etBaoxiurenPhone.getText().toString())
                && !ValidationUtils.isValidPhone(etBaoxiurenPhone.getText().toString())) {
            // Phones are optional: this branch runs only for a non-empty phone that fails
            // isValidPhone.
            toast = Toast.makeText(this,
                    getString(R.string.repair_user_telephone) + getString(R.string.format_invalid),
                    Toast.LENGTH_SHORT);
        }

        // 现场人
        else if (!ValidationUtils.isValidName(etXianchangren.getText().toString())) {
            toast = Toast.makeText(this,
                    getString(R.string.site_people_name) + getString(R.string.format_invalid),
                    Toast.LENGTH_SHORT);
        }

        // 手机
        else if (!"".equals(etXianchangrenPhone.getText().toString())
                && !ValidationUtils.isValidPhone(etXianchangrenPhone.getText().toString())) {
            toast = Toast.makeText(this,
                    getString(R.string.site_people_telephone) + getString(R.string.format_invalid),
                    Toast.LENGTH_SHORT);
        }

        // 故障描述
        else if ("".equals(etFaultDescription.getText().toString())) {
            // The fault description must be non-empty and also pass isValidText; the remark has
            // only the isValidText check.
            toast = Toast.makeText(this,
                    R.string.fault_description_empty,
                    Toast.LENGTH_SHORT);
        }
        else if (!ValidationUtils.isValidText(etFaultDescription.getText().toString())) {
            toast = Toast.makeText(this,
                    R.string.fault_description_invalid,
                    Toast.LENGTH_SHORT);
        }

        // 备注
        else if (!ValidationUtils.isValidText(etRemark.getText().toString())) {
            toast = Toast.makeText(this,
                    getString(R.string.remark) + getString(R.string.format_invalid),
                    Toast.LENGTH_SHORT);
        }

        // 地址
        else if ("".equals(etAddress.getText().toString())) {
            // The address, like the description, must be non-empty and then pass isValidText.
            toast = Toast.makeText(this,
                    getString(R.string.pelase_input) + getString(R.string.address_text),
                    Toast.LENGTH_SHORT);
        }

        else if (!ValidationUtils.isValidText(etAddress.getText().toString())) {
            toast = Toast.makeText(this,
                    getString(R.string.address_text) + getString(R.string.format_invalid),
                    Toast.LENGTH_SHORT);
        }

        // A toast exists only when some check failed, so its presence alone decides the return
        // value.
        if (toast != null) {
            canSave = false;
            toast.show();
        }

        return canSave;
    }

}
