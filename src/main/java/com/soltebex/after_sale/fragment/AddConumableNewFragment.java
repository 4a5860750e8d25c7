/*
 * Builds and submits a service card for one generator set. onViewCreated prepares the form: it
 * hosts four child fragments (materials, work condition, load test and maintenance rules), chooses
 * the card type, and adds a photo grid, the spare part rows and a one-shot location fix. Both the
 * submit and the save buttons first call collectFragmentData, which fills inspectionItem, and then
 * submitInspectionCard. That method builds a RepairCardNew from the child fragments and this form
 * and posts it, chaining a spare-parts request when rows exist. handleSubmitResult then posts
 * inspectionItem for type 1, posts a list refresh event and closes the host activity. The network
 * callbacks write type, the signature paths, the coordinates, inspectionItem and inspectionCardId.
 */
package com.soltebex.after_sale.fragment;

import a8.soltebex.com.precommon.util.TextViewUtils;

import android.app.Activity;
import android.content.Intent;
import android.gesture.GestureOverlayView;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.os.Environment;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentTransaction;
import android.support.v7.app.AlertDialog;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.baidu.location.BDLocation;
import com.baidu.location.BDLocationListener;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;
import com.soltebex.A8.dherss.R;
import com.soltebex.after_sale.api.InspectionNet;
import com.soltebex.after_sale.bean.InsectionListRefreshEvent;
import com.soltebex.after_sale.bean.InspectionCard;
import com.soltebex.after_sale.bean.InspectionCardIdWrap;
import com.soltebex.after_sale.bean.InspectionCardItem;
import com.soltebex.after_sale.bean.RepairCardNew;
import com.soltebex.after_sale.bean.SparePart;
import com.soltebex.common.activity.ImagePathActivity;
import com.soltebex.common.activity.base.AutoLoginAppCompatAty;
import com.soltebex.common.adapter.GvPicDeleteAdapter;
import com.soltebex.common.bean.ImagePath;
import com.soltebex.common.bean.base.Result;
import com.soltebex.common.service.LocationService;
import com.soltebex.common.utils.BitmapUtils;
import com.soltebex.common.utils.CoordinateTransform;
import com.soltebex.common.utils.LogUtils;
import com.soltebex.common.utils.MiscUtils;
import com.soltebex.common.utils.PictureUtils;
import com.soltebex.common.view.MyGridView;
import com.soltebex.common.view.TitleEditView;
import com.soltebex.genset.bean.GensetInfo;
import com.soltebex.myApplication;

import java.io.File;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

import rx.Observable;
import rx.functions.Action1;
import rx.functions.Func1;

/**
 * The host activity must be an AutoLoginAppCompatAty, because the progress, hide-progress and
 * location checks cast getActivity() to it, and its application must be myApplication.
 */
public class AddConumableNewFragment extends Fragment {

    /**
     * Bundle key for the InspectionCard parcelable; newInstance writes it only when the card is
     * non-null, so onCreate then reads null.
     */
    private static final String ARG_DATA = "DATA";

    private static final String TAG = "AddConumableNewFragment";

    private static final String ARG_HAS_CONTENT = "hasContent";

    private static final String ARG_GENSET_NAME = "gensetName";

    /**
     * newInstance writes this key only when MiscUtils.isValidString accepts the suggestion,
     * otherwise onCreate reads back null.
     */
    private static final String ARG_SUGGEST = "suggest";

    @BindView(R.id.tv_back)
    TextView tvBack;

    /**
     * Also takes 3 and 4 through the type radio group and initViewsByMode; buildRepairCard sends
     * it as the card type, and handleSubmitResult posts the extra inspection-item request only
     * when it is 1.
     */
    private int type = 1; // 1:维保巡检, 2:维保维修

    /**
     * Copied into the card by buildRepairCard; the value 3 is the only one that reveals the reason
     * layout, but the reason text is sent for every value.
     */
    private int evaluation = 1; // 1:非常满意 2:满意 3:不满意

    // 1为维保巡检，2为维保维修，3为非维保维修，4为新机调试
    private int inspectionSelectType; // -1为手机新增  1为维保巡检  2为 维保维修  3为 非维保维修 4为新机调试

    /**
     * Read only in the -1 branch of initViewsByMode: 1 selects inspection, and every other value,
     * including the default 0, selects maintenance repair.
     */
    private int inspectionType;

    @BindView(R.id.rb_inspection_add_agree_verry)
    RadioButton rbInspectionAddAgreeVerry; // 非常满意，评价为1

    @BindView(R.id.rb_inspection_add_agree)
    RadioButton rbInspectionAddAgree; // 满意，评价为2

    @BindView(R.id.rb_inspection_add_disagree)
    RadioButton rbInspectionAddDisagree; // 不满意，评价为3

    @BindView(R.id.lin_reason_new)
    LinearLayout linReasonNew; // 原因布局

    @BindView(R.id.r_inspection_typeb1)
    RadioButton rInspectionTypeb1; // 维保巡检

    @BindView(R.id.r_inspection_typeb2)
    RadioButton rInspectionTypeb2; // 维保维修

    @BindView(R.id.r_inspection_typeb3)
    RadioButton rInspectionTypeb3; // 非保维修

    @BindView(R.id.r_inspection_typeb4)
    RadioButton rInspectionTypeb4; // 新机调试

    @BindView(R.id.rg_inspection_add_evaluate)
    RadioGroup rgInspectionAddEvaluate; // 评价Radiogroup

    @BindView(R.id.rg_inspection_type)
    RadioGroup rgInspectionType; // 类型Radiogroup

    @BindView(R.id.ed_customer_opinion_new)
    EditText edCustomerOpinionNew; // 客户意见

    @BindView(R.id.et_yawp_causes_new)
    EditText etYawpCausesNew; // 客户不满意原因

    @BindView(R.id.et_spare_parts_new)
    EditText etSparePartsNew; // 维修后配件

    @BindView(R.id.et_repair_situation_new)
    EditText etRepairSituationNew; // 维修后情况

    @BindView(R.id.tev_address_new)
    TitleEditView tevAddressNew; // 地址

    @BindView(R.id.tv_name_new)
    TextView tvNameNew; // 名称

    @BindView(R.id.tv_number_new)
    TextView tvNumberNew;

    @BindView(R.id.tv_determine_new)
    TextView tvDetermineNew;

    @BindView(R.id.content_easywear_material_statistics)
    LinearLayout contentEasywearMaterialStatistics;

    @BindView(R.id.gv_picture_add_indespiction_new)
    MyGridView gvPictureAddIndespictionNew;

    @BindView(R.id.iv_btn_erweima)
    ImageView ivBtnErweima;

    @BindView(R.id.lin_btn_customer_signature2_new)
    LinearLayout linBtnCustomerSignature2New;

    @BindView(R.id.lin_btn_customer_signature_new)
    LinearLayout linBtnCustomerSignatureNew;

    @BindView(R.id.lin_btn_customer_signature_new2)
    LinearLayout linBtnCustomerSignatureNew2;

    @BindView(R.id.load_test_new)
    FrameLayout loadTestNew;

    @BindView(R.id.maintenance_rules_new)
    FrameLayout maintenanceRulesNew;

    // 现场运行数据
    @BindView(R.id.ll_add_indpection_runnling_data)
    LinearLayout llAddIndpectionRunnlingData;

    @BindView(R.id.ll_add_indpection_weihu_detail)
    LinearLayout llAddIndpectionWeihuDetail;

    // 机组故障现象
    @BindView(R.id.et_add_inspecttion_genset_fault)
    EditText etAddInspecttionGensetFault;

    // 机组故障原因
    @BindView(R.id.et_add_inspecttion_genset_reason)
    EditText etAddInspecttionGensetReason;

    // 机组故障方法
    @BindView(R.id.et_add_inspecttion_genset_method)
    EditText etAddInspecttionGensetMethod;

    // 工作负荷
    @BindView(R.id.et_add_inspecttion_genset_work_load)
    EditText etAddInspecttionGensetWorkLoad;

    // 服务人员
    @BindView(R.id.et_add_inspecttion_genset_server_user)
    EditText etAddInspecttionGensetServberUser;

    // 服务人员备注
    @BindView(R.id.et_add_inspecttion_genset_server_remark)
    EditText etAddInspecttionGensetServerRemark;

    @BindView(R.id.engineer_new)
    EditText engineerNew;

    @BindView(R.id.et_inspection_card_new)
    EditText etInspectionCardNew;

    @BindView(R.id.lin_view_inspection_new)
    LinearLayout linViewInspectionNew;

    @BindView(R.id.tv_btn_add_parts_new)
    TextView tvBtnAddPartsNew;

    @BindView(R.id.img_customer_sign_new)
    ImageView imgCustomerSignNew; // 客户签名

    @BindView(R.id.img_customer_sign_new2)
    ImageView imgCustomerSignNew2; // 客户签名2

    @BindView(R.id.img_customer_sign2_new)
    ImageView imgCustomerSign2New; // 工程师签名

    @BindView(R.id.btn_save)
    Button btnSave; // 保存

    @BindView(R.id.btn_ok)
    Button btnOk; // 提交 保存

    @BindView(R.id.tv_right)
    TextView tvRight; // 头右侧按钮的XML

    /**
     * Shown for select types 1 and 2 and hidden for 3 and 4; the -1 case leaves it as the layout
     * sets it.
     */
    @BindView(R.id.ll_xunjian_number)
    LinearLayout llXuJianNumber;

    /**
     * Optional parcelable from the arguments, handed unchanged to the material child fragment.
     */
    private GensetInfo gensetInfo;

    /**
     * current logined inspection card
     */
    private InspectionCard inspectionCard;

    /**
     * Shown in etInspectionCardNew and passed to the maintenance-rules fragment; at submit time
     * the card number is read back from that edit text, so user edits win over this value.
     */
    private String inspectionCardNumber;

    /**
     * Placed into engineerNew, which buildRepairCard reads back as the genset name; an empty name
     * there blocks submission.
     */
    private String gensetName; // 机组name

    private String suggest;

    private boolean hasContent;

    /**
     * Replaced by a fresh object from the load-test form on every collectFragmentData call; the
     * network callbacks later add the server's test id to it before it is posted for type 1.
     */
    private InspectionCardItem inspectionItem;

    @BindView(R.id.tv_title_bar)
    TextView tvTitleBar;

    @BindView(R.id.tv_right1)
    TextView tvRight1;

    /**
     * Null until the first save in the matching dialog; every later save writes a new file and
     * deletes the one named here before.
     */
    private String engineerSignaturePath; // 工程师签名

    private String customerSignaturePath; // 客户签名

    private String customerSignaturePath2; // 客户签名2

    /**
     * Argument "genset_id", default 0, written into the card as the generator set id.
     */
    private int gensetId; // 机组号id

    private InspectionWorkConditionlNewFragment workConditionFragment;

    private MaintenanceRulesActivityFragmentNew maintenanceRulesFragment;

    private LoadTestActivityFragmentNew loadTestFragment;

    // 定位服务
    private LocationService locationService;

    /**
     * Stays 0.0 until LocationReceiver accepts a fix; buildRepairCard sends whatever value is held
     * at submit time.
     */
    private double latitude;

    private double longitude;

    private String address;

    /**
     * Taken from the card-creation response and stamped onto each spare part before the parts
     * request.
     */
    private int inspectionCardId; // 巡检卡Id ,在调接口的时候返回id

    private LocationReceiver locationListener = new LocationReceiver();

    Unbinder unbinder;

    private InspectionMaterialNewFragment materialFragment;

    /**
     * 获得对话框
     */
    public AlertDialog alertDialog;

    //gridview适配器跟路径
    public ArrayList<ImagePath> imagePaths = new ArrayList<>();

    /**
     * Passed to the picker as the current selection and kept in step with imagePaths by
     * PictureUtils.
     */
    public List<LocalMedia> localMediaList = new ArrayList<LocalMedia>();

    private GvPicDeleteAdapter picAdapter;

    /**
     * Packs every value into the argument bundle, so the fragment can be recreated from the bundle
     * alone; the three optional values are written only when present.
     */
    public static AddConumableNewFragment newInstance(int gensetId, String gensetName, boolean hasContent, InspectionCard inspectionCard, String suggest,
                                                      String inspectionCardNumber, GensetInfo mgensetInfo, int mInspectionType, int inspectionSelectType) {

        AddConumableNewFragment fragment = new AddConumableNewFragment();
        final Bundle args = new Bundle();
        args.putInt("genset_id", gensetId);
        args.putInt("inspectionType", mInspectionType);
        args.putInt("inspectionSelectType", inspectionSelectType);
        args.putString("inspectionCardNumber", inspectionCardNumber);
        args.putString(ARG_GENSET_NAME, gensetName);
        args.putBoolean(ARG_HAS_CONTENT, hasContent);
        if (mgensetInfo != null) {
            args.putParcelable("inspectionData", mgensetInfo);
        }
        if (MiscUtils.isValidString(suggest)) {
            args.putString(ARG_SUGGEST, suggest);
        }
        if (inspectionCard != null) {
            args.putParcelable(ARG_DATA, inspectionCard);
        }
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Defaults when a key is missing: gensetId 0, inspectionType 0, inspectionSelectType 1.
        if (getArguments() != null) {
            gensetId = getArguments().getInt("genset_id", 0);
            inspectionType = getArguments().getInt("inspectionType", 0);
            inspectionSelectType = getArguments().getInt("inspectionSelectType", 1);
            gensetName = getArguments().getString(ARG_GENSET_NAME);
            inspectionCardNumber = getArguments().getString("inspectionCardNumber");
            hasContent = getArguments().getBoolean(ARG_HAS_CONTENT);
            inspectionCard = getArguments().getParcelable(ARG_DATA);
            gensetInfo = getArguments().getParcelable("inspectionData");
            suggest = getArguments().getString(ARG_SUGGEST);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        View view = inflater.inflate(R.layout.fragment_easywear_material_statistics_new, container, false);
        // Binding must run before onViewCreated touches any @BindView field.
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The order below matters: the radio listeners are installed before initViewsByMode, so
        // its setChecked calls also run the listener, and the titles that initViewsByMode sets
        // afterwards override the listener's titles.
        hideRightButton();
        setupTypeListeners();
        initFragments();
        initViewsByMode();
        initPictureAdapter();
        // Creates the first spare part row, whose delete button stays hidden.
        addSparePartView();
        // initLocation must run first, because it assigns locationService; the next call starts
        // it.
        initLocation();
        stopLocation();
    }

    /**
     * 初始化所有子Fragment
     */
    private void initFragments() {
        // All four child fragments are added in one transaction; commit is asynchronous, so they
        // are attached only after this method returns.
        FragmentTransaction ft = getChildFragmentManager().beginTransaction();
        addMaterialFragment(ft);
        addWorkConditionFragment(ft);
        addLoadTestFragment(ft);
        addMaintenanceFragment(ft);
        ft.commit();
    }

    /**
     * 添加机组情况Fragment
     */
    private void addWorkConditionFragment(FragmentTransaction ft) {
        // The null check keeps a second call from adding a duplicate child while the field still
        // holds the first instance.
        if (workConditionFragment == null) {
            LogUtils.infoWithTag(TAG, "id------main----------initInspectionMatetrial-------inspectionCardNumber---" + inspectionCardNumber);
            workConditionFragment = InspectionWorkConditionlNewFragment.newInstance(AddInspectionItemFragment.Type.ADD_NUMBER, null);
            ft.add(R.id.fl_genst_inspection_work_condition_new, workConditionFragment);
        }
    }

    /**
     * 添加物料Fragment
     */
    private void addMaterialFragment(FragmentTransaction ft) {
        if (materialFragment == null) {
            LogUtils.infoWithTag(TAG, "id------main----------initInspectionMatetrial-------inspectionCardNumber---" + inspectionCardNumber);
            materialFragment = InspectionMaterialNewFragment.newInstance(AddInspectionItemFragment.Type.ADD_NUMBER, null, gensetInfo);
            ft.add(R.id.fl_genst_material_new, materialFragment);
        }
    }

    /**
     * 添加维保Fragment
     */
    private void addMaintenanceFragment(FragmentTransaction ft) {
        if (maintenanceRulesFragment == null) {
            LogUtils.infoWithTag(TAG, "id------main----------inspectionCardNumber---" + inspectionCardNumber);
            // Only the maintenance-rules child receives the card number; the other children get
            // null for that argument.
            maintenanceRulesFragment = MaintenanceRulesActivityFragmentNew.newInstance(AddInspectionItemFragment.Type.ADD_NUMBER, inspectionCardNumber, null);
            ft.add(R.id.maintenance_rules_new, maintenanceRulesFragment);
        }
    }

    /**
     * 添加加载测试Fragment
     */
    private void addLoadTestFragment(FragmentTransaction ft) {
        if (loadTestFragment == null) {
            loadTestFragment = LoadTestActivityFragmentNew.newInstance(AddInspectionItemFragment.Type.ADD_NUMBER, null);
            ft.add(R.id.load_test_new, loadTestFragment);
        }
    }

    /**
     * 初始化照片Adapter
     */
    private void initPictureAdapter() {
        // Three callbacks: the add cell opens the camera, tapping a photo opens ImagePathActivity
        // at that position, and delete removes the entry from both imagePaths and localMediaList.
        picAdapter = new GvPicDeleteAdapter(imagePaths,
                getContext(),
                (view1) -> openCameraPicker(),
                (view1, position) -> ImagePathActivity.start(getActivity(), imagePaths, position),
                (position) -> PictureUtils.removeLocalMedia(position, imagePaths, localMediaList)
        );
        gvPictureAddIndespictionNew.setAdapter(picAdapter);
    }

    /**
     * 打开相机选择器
     */
    private void openCameraPicker() {
        // Caps the grid at five photos, for example 3 already present leaves room for 2 more, and
        // 5 present shows the toast instead of opening the camera.
        int remainCount = 5 - picAdapter.getItems().size();
        if (remainCount > 0) {
            PictureSelector.create(this)
                    .openCamera(PictureMimeType.ofImage())
                    .selectionMedia(localMediaList)
                    .maxSelectNum(remainCount)
                    .compress(true).minimumCompressSize(100)
                    .forResult(PictureConfig.CHOOSE_REQUEST);
        } else {
            Toast.makeText(getActivity(), "最多提交5张照片", Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled or failed results are ignored for every request code.
        if (resultCode != Activity.RESULT_OK) return;
        switch (requestCode) {
            case 291:
                break;
            case PictureConfig.CHOOSE_REQUEST:
                List<LocalMedia> resultList = PictureSelector.obtainMultipleResult(data);
                if (imagePaths == null) imagePaths = new ArrayList<>();
                // PictureUtils updates imagePaths in place from the picker result, and the adapter
                // is then told to redraw from it.
                PictureUtils.replaceMedia(resultList, localMediaList, imagePaths);
                picAdapter.notifyDataSetChanged();
                break;
        }
    }

    /**
     * 初始化定位服务
     */
    private void initLocation() {
        // Needs the fragment to be attached, since it reads the shared service from the activity's
        // application object.
        locationService = ((myApplication) getActivity().getApplication()).locationService;
        // The listener is registered before start is called, so the first fix is not missed.
        locationService.registerListener(locationListener);
        locationService.setOption(locationService.getDefaultOption());
    }

    /**
     * 启动定位
     */
    private void stopLocation() {
        if (locationService != null) {
            locationService.start();
        }
    }

    /**
     * 设置巡检类型监听
     */
    private void setupTypeListeners() {
        // The second parameter is the checked button id; only type 1 shows the maintenance detail
        // and running data sections, and the other three types hide both.
        rgInspectionType.setOnCheckedChangeListener((radioGroup, isSelect) -> {
            switch (isSelect) {
                case R.id.r_inspection_typeb1:
                    type = 1;
                    llAddIndpectionWeihuDetail.setVisibility(View.VISIBLE);
                    llAddIndpectionRunnlingData.setVisibility(View.VISIBLE);
                    tvTitleBar.setText("维保巡检");
                    break;
                case R.id.r_inspection_typeb2:
                    type = 2;
                    llAddIndpectionWeihuDetail.setVisibility(View.GONE);
                    llAddIndpectionRunnlingData.setVisibility(View.GONE);
                    tvTitleBar.setText("维保维修");
                    break;
                case R.id.r_inspection_typeb3:
                    type = 3;
                    llAddIndpectionWeihuDetail.setVisibility(View.GONE);
                    llAddIndpectionRunnlingData.setVisibility(View.GONE);
                    tvTitleBar.setText("非维保维修");
                    break;
                case R.id.r_inspection_typeb4:
                    type = 4;
                    llAddIndpectionWeihuDetail.setVisibility(View.GONE);
                    llAddIndpectionRunnlingData.setVisibility(View.GONE);
                    tvTitleBar.setText("新机测试");
                    break;
            }
        });

        // Only the dissatisfied choice, value 3, shows the reason layout; the other two hide it.
        rgInspectionAddEvaluate.setOnCheckedChangeListener((group, checkedId) -> {
            switch (checkedId) {
                case R.id.rb_inspection_add_agree_verry:
                    evaluation = 1;
                    linReasonNew.setVisibility(View.GONE);
                    break;
                case R.id.rb_inspection_add_agree:
                    evaluation = 2;
                    linReasonNew.setVisibility(View.GONE);
                    break;
                case R.id.rb_inspection_add_disagree:
                    evaluation = 3;
                    linReasonNew.setVisibility(View.VISIBLE);
                    break;
            }
        });
    }

    private void hideRightButton() {
        tvRight.setVisibility(View.GONE);
    }

    /**
     * 根据模式初始化视图
     */
    private void initViewsByMode() {
        // 设置基本信息
        engineerNew.setText(gensetName);
        etInspectionCardNew.setText(inspectionCardNumber);
        // 根据 inspectionSelectType 和 inspectionType 初始化
        switch (inspectionSelectType) {
            // 非手机新增
            case 1: // 维保巡检
                rInspectionTypeb1.setChecked(true);
                type = 1;
                tvTitleBar.setText("维保巡检");
                llAddIndpectionWeihuDetail.setVisibility(View.VISIBLE);
                llAddIndpectionRunnlingData.setVisibility(View.VISIBLE);
                rInspectionTypeb1.setVisibility(View.VISIBLE);
                rInspectionTypeb2.setVisibility(View.VISIBLE);
                rInspectionTypeb3.setVisibility(View.GONE);
                rInspectionTypeb4.setVisibility(View.GONE);
                llXuJianNumber.setVisibility(View.VISIBLE);
                // Both fields are locked for select types 1 and -1 and editable for 3 and 4; case
                // 2 leaves them as the layout sets them.
                engineerNew.setEnabled(false);
                etInspectionCardNew.setEnabled(false);
                break;
            case 2: // 维保维修
                rInspectionTypeb2.setChecked(true);
                type = 2;
                tvTitleBar.setText("维保维修");
                llAddIndpectionWeihuDetail.setVisibility(View.GONE);
                llAddIndpectionRunnlingData.setVisibility(View.GONE);
                rInspectionTypeb1.setVisibility(View.VISIBLE);
                rInspectionTypeb2.setVisibility(View.VISIBLE);
                rInspectionTypeb3.setVisibility(View.GONE);
                rInspectionTypeb4.setVisibility(View.GONE);
                llXuJianNumber.setVisibility(View.VISIBLE);
                break;
            case 3: // 非维保维修
                rInspectionTypeb3.setChecked(true);
                type = 3;
                tvTitleBar.setText("非维保维修");
                llAddIndpectionWeihuDetail.setVisibility(View.GONE);
                llAddIndpectionRunnlingData.setVisibility(View.GONE);
                rInspectionTypeb1.setVisibility(View.GONE);
                rInspectionTypeb2.setVisibility(View.GONE);
                rInspectionTypeb3.setVisibility(View.VISIBLE);
                rInspectionTypeb4.setVisibility(View.VISIBLE);
                llXuJianNumber.setVisibility(View.GONE);
                engineerNew.setEnabled(true);
                etInspectionCardNew.setEnabled(true);
                break;
            case 4: // 新机调试
                rInspectionTypeb4.setChecked(true);
                type = 4;
                tvTitleBar.setText("新机调试");
                llXuJianNumber.setVisibility(View.GONE);
                llAddIndpectionWeihuDetail.setVisibility(View.GONE);
                llAddIndpectionRunnlingData.setVisibility(View.GONE);
                rInspectionTypeb1.setVisibility(View.GONE);
                rInspectionTypeb2.setVisibility(View.GONE);
                rInspectionTypeb3.setVisibility(View.VISIBLE);
                rInspectionTypeb4.setVisibility(View.VISIBLE);
                engineerNew.setEnabled(true);
                etInspectionCardNew.setEnabled(true);
                break;
            case -1: // 手机新增
                rInspectionTypeb1.setVisibility(View.VISIBLE);
                rInspectionTypeb2.setVisibility(View.VISIBLE);
                rInspectionTypeb3.setVisibility(View.GONE);
                rInspectionTypeb4.setVisibility(View.GONE);
                engineerNew.setEnabled(false);
                etInspectionCardNew.setEnabled(false);
                // Phone-created cards choose between only the two maintenance types, decided by
                // inspectionType.
                if (inspectionType == 1) {
                    rInspectionTypeb1.setChecked(true);
                    type = 1;
                    tvTitleBar.setText("维保巡检");
                    llAddIndpectionWeihuDetail.setVisibility(View.VISIBLE);
                    llAddIndpectionRunnlingData.setVisibility(View.VISIBLE);
                } else {
                    tvTitleBar.setText("维保维修");
                    rInspectionTypeb2.setChecked(true);
                    type = 2;
                    llAddIndpectionWeihuDetail.setVisibility(View.GONE);
                    llAddIndpectionRunnlingData.setVisibility(View.GONE);
                }
                break;
        }
    }


    /**
     * 应用从Activity传递过来的InspectionData
     */
    private void applyInspectionData(GensetInfo data) {
        setLoadingState(false);
    }

    /**
     * 显示工程师签名对话框
     */
    public void showOperatorSignatureDialog() {
        // Builds a modal dialog from the gesture layout; lp is filled in here but is not handed to
        // the dialog or its window.
        AlertDialog.Builder builer = new AlertDialog.Builder(getActivity());
        View v = getLayoutInflater().inflate(R.layout.activity_name_gesture, null);
        WindowManager.LayoutParams lp = new WindowManager.LayoutParams();
        lp.type = WindowManager.LayoutParams.TYPE_PHONE;
        lp.gravity = Gravity.CENTER_VERTICAL;
        lp.x = 0;
        lp.y = 0;
        lp.width = WindowManager.LayoutParams.MATCH_PARENT;
        lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
        // A view inflated with a null root has no parent, so this check passes for the view just
        // inflated.
        if (v.getParent() == null) {
            builer.setView(v);
        }
        final Button btnCancel = (Button) v.findViewById(R.id.btn_cancel);
        final Button btnSaveName = (Button) v.findViewById(R.id.btn_savepicture);
        final GestureOverlayView gestureView = (GestureOverlayView) v.findViewById(R.id.gesture_name);
        // The fade offset is in milliseconds. Strokes stay on screen until save; a stroke begun
        // over 10 seconds after the last one clears them and starts the signature afresh.
        gestureView.setFadeOffset(10000);
        // Reads alertDialog when clicked, which by then holds this dialog because create runs
        // before show.
        btnCancel.setOnClickListener(view -> alertDialog.dismiss());

        // Copies the drawing cache into a new Bitmap so the cache can be released at once, shows
        // it, saves it as a PNG named "engineer" plus the current epoch milliseconds in the
        // picture folder of external storage, and then deletes the file saved before.
        btnSaveName.setOnClickListener(view -> {
            gestureView.setDrawingCacheEnabled(true);
            Bitmap signaturebitmap = Bitmap.createBitmap(gestureView.getDrawingCache());
            gestureView.setDrawingCacheEnabled(false);
            imgCustomerSign2New.setImageBitmap(signaturebitmap);
            String imageName = "engineer" + (new Date()).getTime() + ".png";
            File file = new File(Environment.getExternalStorageDirectory().getAbsolutePath() + File.separator + "picture");
            if (!file.exists()) {
                file.mkdirs();
            }
            String path = Environment.getExternalStorageDirectory().getAbsolutePath() + File.separator + "picture"
                    + File.separator + imageName;
            // The old path is kept before the field is overwritten so that the replaced file can
            // be removed once the new one is written.
            String deleteFile = engineerSignaturePath;
            BitmapUtils.saveBitmap(signaturebitmap, path);
            engineerSignaturePath = path;
            if (deleteFile != null) {
                // 删除旧的签名文件
                final File f = new File(deleteFile);
                if (f.exists()) {
                    f.delete();
                }
            }

            alertDialog.dismiss();
        });
        // The dialog is created after the listeners exist; the lambdas only read the field when
        // clicked.
        alertDialog = builer.create();
        // Touching outside cannot dismiss it, so a stroke that slips past the edge does not
        // discard the signature.
        alertDialog.setCanceledOnTouchOutside(false);
        alertDialog.show();
    }

    /**
     * 显示客户签名对话框 第一个客户签名
     */
    public void showCustomerSignatureDialog() {
        // Same flow as the engineer dialog but for the first customer signature: it shows in
        // imgCustomerSignNew, uses the "customer" name prefix and sets customerSignaturePath.
        AlertDialog.Builder builer = new AlertDialog.Builder(getActivity());
        View v = getLayoutInflater().inflate(R.layout.activity_name_gesture, null);
        WindowManager.LayoutParams lp = new WindowManager.LayoutParams();
        lp.type = WindowManager.LayoutParams.TYPE_SYSTEM_ALERT;
        lp.gravity = Gravity.CENTER_VERTICAL;
        lp.x = 0;
        lp.y = 0;
        lp.width = WindowManager.LayoutParams.MATCH_PARENT;
        lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
        builer.setView(v);
        final Button btnCancel = (Button) v.findViewById(R.id.btn_cancel);
        final Button btnSaveName = (Button) v.findViewById(R.id.btn_savepicture);
        final GestureOverlayView gestureView = (GestureOverlayView) v.findViewById(R.id.gesture_name);
        gestureView.setFadeOffset(10000);
        btnCancel.setOnClickListener(view -> alertDialog.dismiss());

        btnSaveName.setOnClickListener(view -> {
            gestureView.setDrawingCacheEnabled(true);
            Bitmap signaturebitmap = Bitmap.createBitmap(gestureView.getDrawingCache());
            gestureView.setDrawingCacheEnabled(false);
            imgCustomerSignNew.setImageBitmap(signaturebitmap);
            String imageName = "customer" + (new Date()).getTime() + ".png";
            File file = new File(Environment.getExternalStorageDirectory().getAbsolutePath() + File.separator + "picture");
            if (!file.exists()) {
                file.mkdirs();
            }
            String path = Environment.getExternalStorageDirectory().getAbsolutePath() + File.separator + "picture"
                    + File.separator + imageName;
            String deleteFile = customerSignaturePath;
            BitmapUtils.saveBitmap(signaturebitmap, path);
            customerSignaturePath = path;
            if (deleteFile != null) {
                // 删除旧的签名文件
                final File f = new File(deleteFile);
                if (f.exists()) {
                    f.delete();
                }
            }

            alertDialog.dismiss();
        });
        alertDialog = builer.create();
        alertDialog.setCanceledOnTouchOutside(false);
        alertDialog.show();
    }

    /**
     * 显示客户签名对话框 第二个客户签名
     */
    public void showCustomerSignatureDialog2() {
        // Second customer signature: it uses the same "customer" prefix as the first, so only the
        // millisecond timestamp separates the two file names; the path is stored in
        // customerSignaturePath2.
        AlertDialog.Builder builer = new AlertDialog.Builder(getActivity());
        View v = getLayoutInflater().inflate(R.layout.activity_name_gesture, null);
        WindowManager.LayoutParams lp = new WindowManager.LayoutParams();
        lp.type = WindowManager.LayoutParams.TYPE_SYSTEM_ALERT;
        lp.gravity = Gravity.CENTER_VERTICAL;
        lp.x = 0;
        lp.y = 0;
        lp.width = WindowManager.LayoutParams.MATCH_PARENT;
        lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
        builer.setView(v);
        final Button btnCancel = (Button) v.findViewById(R.id.btn_cancel);
        final Button btnSaveName = (Button) v.findViewById(R.id.btn_savepicture);
        final GestureOverlayView gestureView = (GestureOverlayView) v.findViewById(R.id.gesture_name);
        gestureView.setFadeOffset(10000);
        btnCancel.setOnClickListener(view -> alertDialog.dismiss());

        btnSaveName.setOnClickListener(view -> {
            gestureView.setDrawingCacheEnabled(true);
            Bitmap signaturebitmap = Bitmap.createBitmap(gestureView.getDrawingCache());
            gestureView.setDrawingCacheEnabled(false);
            imgCustomerSignNew2.setImageBitmap(signaturebitmap);
            String imageName = "customer" + (new Date()).getTime() + ".png";
            File file = new File(Environment.getExternalStorageDirectory().getAbsolutePath() + File.separator + "picture");
            if (!file.exists()) {
                file.mkdirs();
            }
            String path = Environment.getExternalStorageDirectory().getAbsolutePath() + File.separator + "picture"
                    + File.separator + imageName;
            String deleteFile = customerSignaturePath2;
            BitmapUtils.saveBitmap(signaturebitmap, path);
            customerSignaturePath2 = path;
            if (deleteFile != null) {
                // 删除旧的签名文件
                final File f = new File(deleteFile);
                if (f.exists()) {
                    f.delete();
                }
            }

            alertDialog.dismiss();
        });
        alertDialog = builer.create();
        alertDialog.setCanceledOnTouchOutside(false);
        alertDialog.show();
    }

    /**
     * 收集Fragment数据到inspectionItem
     */
    private void collectFragmentData() {
        // Must run before submitInspectionCard, whose callbacks write the test id into this object
        // and post it; the child fragments must already be attached for readForm and the getters
        // to work.
        inspectionItem = loadTestFragment.readForm();
        // The maintenance-rules fragment returns item ids, status codes and reasons as three
        // strings that are stored side by side on the item.
        String itemsIds = maintenanceRulesFragment.getInspectionItemIds();
        String dataValues = maintenanceRulesFragment.getStatusCodes();
        String reasonValues = maintenanceRulesFragment.getReasons();
        inspectionItem.setItemIds(itemsIds);
        inspectionItem.setDataValues(dataValues);
        inspectionItem.setReasonValues(reasonValues);
    }

    /**
     * 提交巡检卡
     */
    private void submitInspectionCard(int isCompleted) {
        // isCompleted is 0 from the submit button and 1 from the save button.
        RepairCardNew repairCardNew = buildRepairCard();
        repairCardNew.setIsCompleted(isCompleted);
        // An empty genset name blocks both submit and save.
        if (TextUtils.isEmpty(repairCardNew.getGenSetName())) {
            Toast.makeText(getActivity(), "请填写机组名称", Toast.LENGTH_SHORT).show();
        } else if (isCompleted != 0 || (!TextUtils.isEmpty(repairCardNew.getCustomerSignature()) && !TextUtils.isEmpty(repairCardNew.getEngineerSignature()))) {
            ((AutoLoginAppCompatAty) getActivity()).showProgress(false, "正在提交");
            Observable observable = InspectionNet.addRepairCardNew(repairCardNew);  // 提交巡检卡
            List<SparePart> mInspectionCardReplacementParts = repairCardNew.getMInspectionCardReplacementParts();  // 获取物料清单
            // Both branches end in handleSubmitResult; when spare part rows exist, the parts
            // request runs only after the card is created, because the parts need the new card id.
            if (mInspectionCardReplacementParts != null && mInspectionCardReplacementParts.size() > 0) {

                // A failed card result (Code other than 1) is passed through unchanged, so
                // handleSubmitResult sees that failure; on success the parts response replaces the
                // card response, so its Code and Message decide the outcome.
                observable.flatMap((Func1<Result, Observable>) result -> {
                    if (result.Code != 1) {
                        return Observable.just(result);
                    }
                    inspectionCardId = ((InspectionCardIdWrap) result.Data).getInspectionCardId();
                    String inspectionCardTestId = ((InspectionCardIdWrap) result.Data).getInspectionCardTestId();
                    inspectionItem.setInspectionCardTestId(inspectionCardTestId);
                    // Null entries in the parts list are skipped when the new card id is stamped,
                    // but the whole list is still sent.
                    for (SparePart sp : mInspectionCardReplacementParts) {
                        if (sp != null) {
                            sp.setInspectionCardId(inspectionCardId);
                        }
                    }
                    return InspectionNet.addRepairSparePartsWithLog(repairCardNew.getMInspectionCardReplacementParts());
                }).subscribe((Action1<Result>) result -> {
                    handleSubmitResult(result, inspectionItem);
                }, (Action1<Throwable>) this::handleError);
            } else {
                // Without parts, the returned ids are read only on success, and handleSubmitResult
                // runs for every result.
                observable.subscribe((Action1<Result>) result -> {
                    if (result.Code == 1) {
                        inspectionCardId = ((InspectionCardIdWrap) result.Data).getInspectionCardId();
                        String inspectionCardTestId = ((InspectionCardIdWrap) result.Data).getInspectionCardTestId();
                        inspectionItem.setInspectionCardTestId(inspectionCardTestId);
                    }
                    handleSubmitResult(result, inspectionItem);
                }, (Action1<Throwable>) e -> handleError(e));
            }
        } else {
            Toast.makeText(getActivity(), "客户签名或工程师签名", Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * 处理提交结果
     */
    private void handleSubmitResult(Result result, InspectionCardItem inspectionCardItem) {
        // For type 1 the card response and the inspection-item response each show a toast, so the
        // user can see two messages.
        if (result.Code == 1) {
            // 维保巡检还需提交巡检项，其他类型直接结束该界面
            if (type == 1) {
                // inspectionItem must already hold the test id set in submitInspectionCard; the
                // list refresh and the finish happen only when this second request also reports
                // Code 1.
                InspectionNet.addInspectionCardTimes(inspectionItem).subscribe((Action1<Result>) result1 -> {
                    hideLoading();
                    if (1 == result1.Code) {
                        InsectionListRefreshEvent event = new InsectionListRefreshEvent();
                        event.setRegfresh(true);
                        EventBus.getDefault().post(event);
                        getActivity().finish();
                    }
                    Toast.makeText(getContext(), result1.Message, Toast.LENGTH_SHORT).show();
                }, (Action1<Throwable>) e -> {
                    hideLoading();
                    e.printStackTrace();
                });
            } else {
                hideLoading();
                InsectionListRefreshEvent event = new InsectionListRefreshEvent();
                event.setRegfresh(true);
                EventBus.getDefault().post(event);
                getActivity().finish();
            }
        } else {
            // A failed card or parts result only drops the progress indicator, leaving the form
            // open with its data so the user can retry.
            hideLoading();
        }
        Toast.makeText(getActivity(), result.Message, Toast.LENGTH_SHORT).show();
    }

    /**
     * 处理错误
     */
    private void handleError(Throwable e) {
        // Errors hide the progress and are logged, but no toast is shown to the user.
        hideLoading();
        LogUtils.debugWithTag(TAG, "+=onError=====" + e.toString());
        e.printStackTrace();
    }

    public void hideLoading() {
        ((AutoLoginAppCompatAty) getActivity()).hideProgress();
    }

    /**
     * 巡检卡
     */
    private RepairCardNew buildRepairCard() {
        // The material fragment creates the card; the work-condition fragment returns the card to
        // continue with, so its return value is kept rather than the original reference.
        RepairCardNew repairCard = materialFragment.buildRepairCard();
        repairCard = workConditionFragment.fillRepairCard(repairCard);
        repairCard.setGeneratorSetId(gensetId);
        // 把用户输入的值转换成字符串，存到对象中
        repairCard.setGensetPhenomenon(etAddInspecttionGensetFault.getText().toString());
        repairCard.setGensetReason(etAddInspecttionGensetReason.getText().toString());
        repairCard.setGensetSolution(etAddInspecttionGensetMethod.getText().toString());
        repairCard.setWorkload(etAddInspecttionGensetWorkLoad.getText().toString());
        repairCard.setServiceUser(etAddInspecttionGensetServberUser.getText().toString());
        repairCard.setServiceRemark(etAddInspecttionGensetServerRemark.getText().toString());
        repairCard.setAfterRepairAccessories(etSparePartsNew.getText().toString());
        repairCard.setAfterRepairSituation(etRepairSituationNew.getText().toString());
        repairCard.setCustomerFeedback(edCustomerOpinionNew.getText().toString());
        repairCard.setEvaluation(evaluation);
        repairCard.setEvaluationRemark(etYawpCausesNew.getText().toString());
        // The genset name is read from engineerNew, the field that initViewsByMode filled with
        // gensetName.
        repairCard.setGenSetName(engineerNew.getText().toString());
        repairCard.setInspectionCardNumber(etInspectionCardNew.getText().toString());
        repairCard.setType(type);
        repairCard.setLatitude(latitude);
        repairCard.setLongitude(longitude);
        repairCard.setAddress(address);


        List<File> files = new ArrayList<>();

        // The signature fields are set only when a signature was saved; otherwise they keep
        // whatever the child fragments gave the card, which is what the submit check in
        // submitInspectionCard reads.
        if (!TextUtils.isEmpty(engineerSignaturePath)) {
            repairCard.setEngineerSignature(engineerSignaturePath);
        }

        if (!TextUtils.isEmpty(customerSignaturePath)) {
            repairCard.setCustomerSignature(customerSignaturePath);
        }
        // Grid photos are turned into File objects first, using "report" as the second argument.
        files.addAll(ImagePath.imagePath2FileList(imagePaths, "report"));
        repairCard.setLocalFiles(files);

        List<String> imgPaths = new ArrayList<>();
        // imgPaths is built before the signature files are appended below, so the URL list holds
        // photos only.
        for (int i = 0; i < files.size(); i++) {
            imgPaths.add(files.get(i).getAbsolutePath());
        }
        repairCard.setInspectionCardImageUrlArrays(imgPaths);
        LogUtils.debugWithTag(TAG, "=========OperatorImagepath=====" + engineerSignaturePath + "======CustomerImagepath====" + customerSignaturePath + "==CustomerImagepath2==" + customerSignaturePath2);

        // The signature files, including the second customer signature, are added to the same list
        // object after setLocalFiles was called with it.
        if (!TextUtils.isEmpty(engineerSignaturePath))
            files.add(new File(engineerSignaturePath)); // 添加签名图片

        if (!TextUtils.isEmpty(customerSignaturePath))
            files.add(new File(customerSignaturePath));
        if (!TextUtils.isEmpty(customerSignaturePath2))
            files.add(new File(customerSignaturePath2));

        // 更换件的上报的逻辑
        repairCard.setMInspectionCardReplacementParts(buildSpareParts(null));
        return repairCard;
    }

    /**
     * Reads each row's four inputs through the shared partNameEdit-style fields, for example rows
     * with name "filter", then all blank, then model "A1" give two parts.
     */
    public List<SparePart> buildSpareParts(Long inspectionCardId) {  // 物料详情 带入数据，获取的物料数据信息
        List<SparePart> list = new ArrayList<>();
        // One SparePart is built per row; rows whose inputs are all empty are skipped.
        for (int i = 0; i < linViewInspectionNew.getChildCount(); i++) {
            View viewSpareParts = linViewInspectionNew.getChildAt(i);
            SparePart sparePart = new SparePart();
            partNameEdit = (EditText) viewSpareParts.findViewById(R.id.et_parets_name);
            partModelEdit = (EditText) viewSpareParts.findViewById(R.id.et_parts_model);
            partNumberEdit = (EditText) viewSpareParts.findViewById(R.id.et_parts_number);
            outboundOrderEdit = (EditText) viewSpareParts.findViewById(R.id.et_outbound_order_no);
            String name = TextViewUtils.getText(partNameEdit);
            String model = TextViewUtils.getText(partModelEdit);
            String warehouseNumber = TextViewUtils.getText(outboundOrderEdit);
            String replacementPartQuantity = TextViewUtils.getText(partNumberEdit);
            if (TextUtils.isEmpty(name) && TextUtils.isEmpty(model) && TextUtils.isEmpty(warehouseNumber) && TextUtils.isEmpty(replacementPartQuantity)) {
                continue;
            }
            sparePart.setReplacementPartName(name);
            sparePart.setReplacementPartModel(model);
            sparePart.setWarehouseNumber(warehouseNumber);
            sparePart.setReplacementPartQuantity(replacementPartQuantity);
            // Only the null case writes the card id; a non-null argument leaves the part's id
            // unset.
            if (inspectionCardId == null) {
                sparePart.setInspectionCardId(null);
            }
            list.add(sparePart);
        }
        return list;
    }

    public void onDataRefresh() {
    }

    public void onSaveComplete() {
    }

    /**
     * Non-static inner class so it can write the fragment's coordinate and address fields and
     * reach locationService.
     */
    public class LocationReceiver implements BDLocationListener {

        @Override
        public void onReceiveLocation(BDLocation location) {
            // A null fix is ignored and the service keeps running until a usable one arrives.
            if (location == null) {
                return;
            }
            // Stopped before validation, so only one fix per start is handled; an invalid fix is
            // not retried here.
            locationService.stop();
            // If the activity reports the fix as invalid, a settings dialog built from the
            // permission strings is shown and the stored coordinates stay unchanged; a detached
            // fragment skips this check.
            if ((getActivity() != null) && ((AutoLoginAppCompatAty) getActivity()).isLocationInvalid(location)) {
                ((AutoLoginAppCompatAty) getActivity()).showSettingDialog(getString(R.string.permission_apply), String.format(getString(R.string.
                        permission_apply_hint), getString(R.string.app_name)));
                return;
            }

            // The returned array holds longitude at index 0 and latitude at index 1, as the two
            // assignments below read it.
            double[] wgs84 = CoordinateTransform.bd09ToWgs84(location.getLongitude(), location.getLatitude());

            latitude = wgs84[1];
            longitude = wgs84[0];
            address = location.getAddrStr();
            LogUtils.debugWithTag(TAG, "============address====" + address);

            // The address is shown in the form and also kept in the field that buildRepairCard
            // sends.
            tevAddressNew.setText(address);
        }
    }

    /**
     * 点击事件
     */
    @OnClick({R.id.tv_left, R.id.tv_btn_add_parts_new, R.id.lin_btn_customer_signature_new, R.id.lin_btn_customer_signature2_new, R.id.btn_save, R.id.lin_btn_customer_signature_new2, R.id.btn_ok, R.id.iv_btn_erweima})
    public void onViewClicked(View view) {
        int isCompleted;
        // Navigation, row and signature clicks return at once; only submit and save fall through
        // to collect the child data and call submitInspectionCard.
        switch (view.getId()) {
            case R.id.tv_left: // 返回
                getActivity().finish();
                return;
            case R.id.tv_btn_add_parts_new: // 添加更换件
                addSparePartView();
                return;
            case R.id.lin_btn_customer_signature_new: // 客户签名
                showCustomerSignatureDialog();
                return;
            case R.id.lin_btn_customer_signature_new2: // 客户签名2
                showCustomerSignatureDialog2();
                return;
            case R.id.lin_btn_customer_signature2_new: // 工程师签名
                showOperatorSignatureDialog();
                return;
            case R.id.btn_ok: // 提交
                collectFragmentData();
                // 0 makes submitInspectionCard require both signatures.
                isCompleted = 0;
                break;
            case R.id.btn_save: // 保存
                collectFragmentData();
                // 1 lets submitInspectionCard skip the signature check.
                isCompleted = 1;
                break;
            default:
                return;
        }
        submitInspectionCard(isCompleted);
    }

    public void addSparePartView() {

        // Inflated with a null root and then appended, so each row gets the container's default
        // layout params.
        View viewSpareParts = LayoutInflater.from(getActivity()).inflate(R.layout.genst_type_item, null);
        linViewInspectionNew.addView(viewSpareParts);
        final int count = linViewInspectionNew.getChildCount();
        // 只有一条时隐藏删除按钮
        final TextView deletePartsBtn = (TextView) viewSpareParts.findViewById(R.id.ib_delete);
        TextView tvDisposeTypeName = (TextView) viewSpareParts.findViewById(R.id.tv_serial_number);// 序号
        // The serial number is the child count after appending, for example 3 for the third row.
        tvDisposeTypeName.setText(getString(R.string.serial_number) + count);
        // The tag stores a number unique to the row, taken when the row is appended. Deletion looks for the
        // row whose tag equals this one and removes the first match. Tags are not renumbered after
        // a removal, and the serial numbers already shown are not renumbered either.
        deletePartsBtn.setTag(sparePartTagSeq++);
        // Only a row added to an empty container hides its delete button, so that first row cannot
        // be removed from the screen and the container keeps at least one row.
        if (linViewInspectionNew.getChildCount()==1){
            deletePartsBtn.setVisibility(View.GONE);
        }
        // The row is found by tag rather than by an index captured now, because indices shift
        // whenever an earlier row is removed.
        deletePartsBtn.setOnClickListener(v -> {
            int currentTAg = (int) deletePartsBtn.getTag();
            for (int i = 0; i < linViewInspectionNew.getChildCount(); i++) {
                TextView deleteView = (TextView) linViewInspectionNew.getChildAt(i).findViewById(R.id.ib_delete);
                if (currentTAg == (int) deleteView.getTag()) {
                    linViewInspectionNew.removeViewAt(i);
                    break;
                }
            }
        });
    }

    @SuppressWarnings("unused")
    private void setLoadingState(boolean loading) {
    }

    @SuppressWarnings("unused")
    private void setSavingState(boolean saving) {
    }

    /**
     * Reassigned for each row inside buildSpareParts; afterwards they point at the last row that
     * was read.
     */
    EditText partNameEdit = null;//备件名称

    EditText partModelEdit = null;//零件型号

    EditText outboundOrderEdit = null;//出库单号

    EditText partNumberEdit = null;//备件数量

    /**
     * Starts at 0 and only grows, one step per row added, so two rows in this fragment instance
     * never share a tag.
     */
    private int sparePartTagSeq; // 更换件行标记
}
