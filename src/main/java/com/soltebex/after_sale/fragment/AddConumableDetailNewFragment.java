/*
 * Shows one inspection card's saved detail in read-only form for a host activity of type
 * AutoLoginAppCompatAty. Arguments packed by newInstance are read in onCreate. Once the view is
 * bound, onViewCreated adds four child fragments, sets up the title and type radios from
 * inspectionType, and attaches the photo grid adapter. It then requests the detail for
 * inspectionId. A successful result flows through bindDetail into fillDetail, which fills the
 * bound views, locks them, hands the same detail object to each child fragment and inflates one
 * row per spare part.
 */
package com.soltebex.after_sale.fragment;

import com.google.devtools.build.android.desugar.runtime.ThrowableExtension;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentTransaction;
import android.support.v7.app.AlertDialog;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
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
import com.luck.picture.lib.entity.LocalMedia;
import com.soltebex.A8.dherss.R;
import com.soltebex.after_sale.api.InspectionNet;
import com.soltebex.after_sale.bean.InspectionCardItemDetailNew;
import com.soltebex.common.activity.ImagePathActivity;
import com.soltebex.common.activity.base.AutoLoginAppCompatAty;
import com.soltebex.common.adapter.GvPicDeleteAdapter;
import com.soltebex.common.bean.ImagePath;
import com.soltebex.common.bean.base.Result;
import com.soltebex.common.service.LocationService;
import com.soltebex.common.utils.CoordinateTransform;
import com.soltebex.common.utils.ImageViewUtils;
import com.soltebex.common.utils.LogUtils;
import com.soltebex.common.utils.MiscUtils;
import com.soltebex.common.view.MyGridView;
import com.soltebex.common.view.TitleEditView;
import com.soltebex.genset.bean.GensetInfo;

import java.util.ArrayList;
import java.util.List;

public class AddConumableDetailNewFragment extends Fragment {


    private static final String TAG = "AddConumableDetailNewFragment";


    private static final String HAS_CONTENT_KEY = "hasContent";
    private static final String SUGGEST_KEY = "suggest";
    private static final String GENSET_NAME_KEY = "gensetName";
    private static final String DATA_KEY = "DATA";

    /**
     * Packs the values under string keys that onCreate reads back; selecttype is stored as
     * "inspectionSelectType" and type as "inspectionType".
     */
    public static AddConumableDetailNewFragment newInstance(int gensetID, int insepcitonID, String gensetName, String suggest, String number, int type, int selecttype) {
        AddConumableDetailNewFragment fragment = new AddConumableDetailNewFragment();
        Bundle args = new Bundle();
        args.putInt("genset_id", gensetID);
        args.putInt("inspectionId", insepcitonID);
        args.putInt("inspectionType", type);
        args.putInt("inspectionSelectType", selecttype);
        args.putString("inspectionCardNumber", number);
        args.putString("gensetName", gensetName);

        // The suggestion is stored only when MiscUtils.isValidString accepts it, so onCreate then
        // reads "suggest" as null.
        if (MiscUtils.isValidString(suggest))
            args.putString("suggest", suggest);
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Copies the arguments into fields before any view exists. A missing int key falls back to 0,
     * so a fragment built without arguments would later request the detail for inspection id 0.
     */
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        if (getArguments() != null) {
            gensetId = getArguments().getInt("genset_id", 0);
            inspectionId = getArguments().getInt("inspectionId", 0);
            inspectionType = getArguments().getInt("inspectionType", 0);
            inspectionSelectType = getArguments().getInt("inspectionSelectType", 0);
            gensetName = getArguments().getString("gensetName");
            inspectionCardNumber = getArguments().getString("inspectionCardNumber");
            suggest = getArguments().getString("suggest");
            LogUtils.debugWithTag(TAG, "=======gensetId========" + gensetId + "======inspecitonCardId=====" + inspectionId + "======gensetName=====" + gensetName + "======inspectionCardNumber====" + inspectionCardNumber);

        }
    }

    private int inspectionType;
    private int inspectionSelectType;
    private String inspectionCardNumber;
    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View  view = inflater.inflate(R.layout.fragment_easywear_material_statistics_new, container, false);
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    /**
     * Holds the most recently loaded detail, assigned in loadDetail's success callback just before
     * bindDetail runs.
     */
    private InspectionCardItemDetailNew inspectionCardDetail;
    public AlertDialog alertDialog;
    private int gensetId;
    private String gensetName;
    private GensetInfo gensetInfo;
    private String suggest;
    private TextView labelView;
    private LinearLayout containerLayout;
    /**
     * The order matters. The bound views exist only after onCreateView. initChildFragments must
     * run before loadDetail because fillDetail calls straight into all four child fragment fields.
     * initPictureAdapter must also run first so that picAdapter is set when fillDetail refreshes
     * the photo list.
     */
    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        hideRightButton();
        initEmptyState();
        initChildFragments( );
        setupInspectionType();
        initPictureAdapter();
        loadDetail();
    }

    /**
     * Shows a progress indicator through the host activity and subscribes to the detail request.
     * Both callbacks end up in hideLoading, either through bindDetail or through onLoadError, so
     * the indicator is cleared on success and on failure.
     */
    private void loadDetail() {
        ((AutoLoginAppCompatAty) getActivity()).showProgress(false, "正在获取巡检卡详情");
        InspectionNet.getInspectionDetail(inspectionId)
                .subscribe(result -> {
                    // Once the view is destroyed, getView() returns null and the bound fields are
                    // unbound, so a late result is dropped instead of touching views that are
                    // gone.
                    if (getView() == null) return;
                    inspectionCardDetail = result.Data;
                    bindDetail(result, inspectionCardDetail);
                }, e -> {
                    if (getView() == null) return;
                    onLoadError(e);
                });
    }

    private String pendingText;
    private String pendingValue;
    private int pageNumber = 1;
    private int pageSize = 1;
    //工况
    private  InspectionWorkConditionlNewFragment workConditionFragment;
    //耗材
    private InspectionMaterialNewFragment materialFragment ;
    //维保
    private MaintenanceRulesActivityFragmentNew  maintenanceRulesFragment ;
    //加测设计
    private LoadTestActivityFragmentNew loadTestFragment ;
    /**
     * Adds all four child fragments in one transaction. Each add method first checks for an
     * existing fragment, so the transaction may end up empty when every child is already present.
     */
    private void initChildFragments(  ) {
        FragmentTransaction transaction = getChildFragmentManager().beginTransaction();
        addMaterialFragment(transaction);
        //工况
        addWorkConditionFragment(transaction);
        //维保
        addMaintenanceFragment(transaction);
        //加测设计
        addLoadTestFragment(transaction);
        // Commit schedules the transaction, but the child fragment fields were already assigned
        // inside the add methods, so fillDetail can call them even before the fragments are
        // attached.
        transaction.commit();
    }

    /**
     * Reuses a work-condition fragment already held by the child fragment manager in its
     * container, as happens when the fragment manager restores state. It adds a new one in SHOW
     * mode only when none is found, which keeps a second copy out of the same container.
     */
    private void addWorkConditionFragment(FragmentTransaction transaction ) {
        if (workConditionFragment == null) workConditionFragment = (InspectionWorkConditionlNewFragment) getChildFragmentManager().findFragmentById(R.id.fl_genst_inspection_work_condition_new);
        if (workConditionFragment == null) {
            LogUtils.infoWithTag(TAG, "id------main----------initInspectionMatetrial-------" + "inspectionCardNumber---" + inspectionCardNumber);
            workConditionFragment = InspectionWorkConditionlNewFragment.newInstance(AddInspectionItemFragment.Type.SHOW, null);
            transaction.add(R.id.fl_genst_inspection_work_condition_new, workConditionFragment);
        }

    }

    /**
     * Works like addWorkConditionFragment, for the consumables container, passing null for both
     * extra factory arguments.
     */
    private void addMaterialFragment(FragmentTransaction transaction ) {
        if (materialFragment == null) materialFragment = (InspectionMaterialNewFragment) getChildFragmentManager().findFragmentById(R.id.fl_genst_material_new);
        if (materialFragment == null) {
            LogUtils.infoWithTag(TAG, "id------main----------initInspectionMatetrial-------" + "inspectionCardNumber---" + inspectionCardNumber);
            materialFragment = InspectionMaterialNewFragment.newInstance(AddInspectionItemFragment.Type.SHOW, null, null);
            transaction.add(R.id.fl_genst_material_new, materialFragment);
        }
    }

    /**
     * Works like the other add methods; this is the only child built with the inspection card
     * number read in onCreate.
     */
    private void addMaintenanceFragment(FragmentTransaction transaction) {
        if (maintenanceRulesFragment == null) maintenanceRulesFragment = (MaintenanceRulesActivityFragmentNew) getChildFragmentManager().findFragmentById(R.id.maintenance_rules_new);
        if (maintenanceRulesFragment == null) {
            LogUtils.infoWithTag(TAG, "id------main----------" + "inspectionCardNumber---" + inspectionCardNumber);
            maintenanceRulesFragment = MaintenanceRulesActivityFragmentNew.newInstance(AddInspectionItemFragment.Type.SHOW, inspectionCardNumber, null);
            transaction.add(R.id.maintenance_rules_new, maintenanceRulesFragment);
        }
    }

    /**
     * Works like the other add methods, for the load-test container.
     */
    private void addLoadTestFragment(FragmentTransaction transaction) {
        if (loadTestFragment == null) loadTestFragment = (LoadTestActivityFragmentNew) getChildFragmentManager().findFragmentById(R.id.load_test_new);
        if (loadTestFragment == null) {
            loadTestFragment = LoadTestActivityFragmentNew.newInstance(AddInspectionItemFragment.Type.SHOW, null);
            transaction.add(R.id.load_test_new, loadTestFragment);
        }
    }

    /**
     * Builds a display-only photo grid over imagePaths. The first callback does nothing, and
     * tapping item i opens ImagePathActivity with the whole list and that index. fillDetail later
     * refills imagePaths and notifies this adapter.
     */
    private void initPictureAdapter( ) {
        picAdapter = new GvPicDeleteAdapter(imagePaths, getActivity(),
                v -> {
                }, (v, i) -> ImagePathActivity.start(getActivity(), imagePaths, i), GvPicDeleteAdapter.Type.ONLY_SHOW);
        gvPictureAddIndespictionNew.setAdapter(picAdapter);
    }


    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

    }

    @BindView(R.id.tv_btn_add_parts_new)
    TextView tvBtnAddPartsNew;
    /**
     * Hides the title bar's right-hand action, since this screen only displays data.
     */
    private void hideRightButton() {
        tvRight.setVisibility(View.GONE);
    }

    @BindView(R.id.r_inspection_typeb1)
    RadioButton rInspectionTypeb1;
    @BindView(R.id.r_inspection_typeb2)
    RadioButton rInspectionTypeb2;
    @BindView(R.id.r_inspection_typeb3)
    RadioButton rInspectionTypeb3;
    @BindView(R.id.r_inspection_typeb4)
    RadioButton rInspectionTypeb4;
    @BindView(R.id.et_inspection_card_new)
    EditText etInspectionCardNew;
    @BindView(R.id.ll_add_indpection_weihu_detail)
    LinearLayout llAddIndpectionWeihuDetail;
    @BindView(R.id.ll_add_indpection_runnling_data)
    LinearLayout llAddIndpectionRunnlingData;
    @BindView(R.id.lin_btn_customer_signature_new)
    LinearLayout linBtnCustomerSignatureNew;
    @BindView(R.id.lin_btn_customer_signature_new2)
    LinearLayout linBtnCustomerSignatureNew2;
    @BindView(R.id.lin_btn_customer_signature2_new)
    LinearLayout linBtnCustomerSignature2New;
    /**
     * Shows the card number and picks the title, the checked radio and the visible radio pair from
     * inspectionType.
     */
    private void setupInspectionType() {
        etInspectionCardNew.setText(inspectionCardNumber);
        // Types 1 and 2 show radios b1 and b2, while types 3 and 4 show b3 and b4. Only type 1
        // also shows the maintenance-detail and running-data sections. Any value outside 1..4,
        // including the default 0, leaves the title, radios and sections as the layout defines
        // them.
        switch (inspectionType) {
            case 1:// 维保巡检
                tvTitleBar.setText("维保巡检");
                rInspectionTypeb1.setChecked(true);
                llAddIndpectionWeihuDetail.setVisibility(View.VISIBLE);
                llAddIndpectionRunnlingData.setVisibility(View.VISIBLE);
                rInspectionTypeb1.setVisibility(View.VISIBLE);
                rInspectionTypeb2.setVisibility(View.VISIBLE);
                rInspectionTypeb3.setVisibility(View.GONE);
                rInspectionTypeb4.setVisibility(View.GONE);
                break;

            case 2:// 维保维修
                tvTitleBar.setText("维保维修");
                rInspectionTypeb2.setChecked(true);
                llAddIndpectionWeihuDetail.setVisibility(View.GONE);
                llAddIndpectionRunnlingData.setVisibility(View.GONE);
                rInspectionTypeb1.setVisibility(View.VISIBLE);
                rInspectionTypeb2.setVisibility(View.VISIBLE);
                rInspectionTypeb3.setVisibility(View.GONE);
                rInspectionTypeb4.setVisibility(View.GONE);
                break;

            case 3:// 非维保巡检
                tvTitleBar.setText("非维保巡检");
                rInspectionTypeb3.setChecked(true);
                llAddIndpectionWeihuDetail.setVisibility(View.GONE);
                llAddIndpectionRunnlingData.setVisibility(View.GONE);
                rInspectionTypeb1.setVisibility(View.GONE);
                rInspectionTypeb2.setVisibility(View.GONE);
                rInspectionTypeb3.setVisibility(View.VISIBLE);
                rInspectionTypeb4.setVisibility(View.VISIBLE);
                break;

            case 4:// 新机测试
                tvTitleBar.setText("新机测试");
                rInspectionTypeb4.setChecked(true);
                llAddIndpectionWeihuDetail.setVisibility(View.GONE);
                llAddIndpectionRunnlingData.setVisibility(View.GONE);
                rInspectionTypeb1.setVisibility(View.GONE);
                rInspectionTypeb2.setVisibility(View.GONE);
                rInspectionTypeb3.setVisibility(View.VISIBLE);
                rInspectionTypeb4.setVisibility(View.VISIBLE);
                break;
        }
        // Whatever the type, every control that could change the card is then disabled or hidden:
        // the type radios, the add-parts button, the signature areas and both submit buttons.
        rInspectionTypeb1.setEnabled(false);
        rInspectionTypeb2.setEnabled(false);
        rInspectionTypeb3.setEnabled(false);
        rInspectionTypeb4.setEnabled(false);
        tvBtnAddPartsNew.setVisibility(View.GONE);
        tvBtnAddPartsNew.setClickable(false);
        linBtnCustomerSignatureNew.setClickable(false);
        linBtnCustomerSignatureNew2.setClickable(false);
        linBtnCustomerSignature2New.setClickable(false);
        btnOk.setVisibility(View.GONE);
        btnSave.setVisibility(View.GONE);
    }
    private void initEmptyState() {

    }

    private void setLoadingFlag(boolean isLoading) {

    }

    private void setEditFlag(boolean isEdit) {


    }
    private void bindGensetInfo(GensetInfo gensetInfo) {
        setLoadingFlag(false);

    }
    public void onDetailReady() {
    }

    public void onDetailRefresh() {
    }

    @BindView(R.id.tev_address_new)
    TitleEditView tevAddressNew;
    @BindView(R.id.gv_picture_add_indespiction_new)
    MyGridView gvPictureAddIndespictionNew;
    @BindView(R.id.rg_inspection_type)
    RadioGroup rgInspectionType;
    @BindView(R.id.ll_xunjian_number)
    LinearLayout llXuJianNumber;
    @BindView(R.id.engineer_new)
    EditText engineerNew;
    @BindView(R.id.et_add_inspecttion_genset_fault)
    EditText etAddInspecttionGensetFault;
    @BindView(R.id.et_add_inspecttion_genset_reason)
    EditText etAddInspecttionGensetReason;
    @BindView(R.id.et_add_inspecttion_genset_method)
    EditText etAddInspecttionGensetMethod;
    @BindView(R.id.et_spare_parts_new)
    EditText etSparePartsNew;
    @BindView(R.id.et_repair_situation_new)
    EditText etRepairSituationNew;
    @BindView(R.id.ed_customer_opinion_new)
    EditText edCustomerOpinionNew;
    @BindView(R.id.rb_inspection_add_agree_verry)
    RadioButton rbInspectionAddAgreeVerry;
    @BindView(R.id.rb_inspection_add_agree)
    RadioButton rbInspectionAddAgree;
    @BindView(R.id.rb_inspection_add_disagree)
    RadioButton rbInspectionAddDisagree;
    @BindView(R.id.rg_inspection_add_evaluate)
    RadioGroup rgInspectionAddEvaluate;
    @BindView(R.id.et_yawp_causes_new)
    EditText etYawpCausesNew;
    @BindView(R.id.img_customer_sign_new)
    ImageView imgCustomerSignNew;
    @BindView(R.id.img_customer_sign_new2)
    ImageView imgCustomerSignNew2;
    @BindView(R.id.img_customer_sign2_new)
    ImageView imgCustomerSign2New;
    @BindView(R.id.et_add_inspecttion_genset_work_load)
    EditText etAddInspecttionGensetWorkLoad;
    @BindView(R.id.et_add_inspecttion_genset_server_user)
    EditText etAddInspecttionGensetServberUser;
    @BindView(R.id.et_add_inspecttion_genset_server_remark)
    EditText etAddInspecttionGensetServerRemark;
    @BindView(R.id.content_easywear_material_statistics)
    LinearLayout contentEasywearMaterialStatistics;
    @BindView(R.id.load_test_new)
    FrameLayout loadTestNew;
    @BindView(R.id.maintenance_rules_new)
    FrameLayout maintenanceRulesNew;
    @BindView(R.id.tv_name_new)
    TextView tvNameNew;
    @BindView(R.id.tv_number_new)
    TextView tvNumberNew;
    /**
     * Hides the progress indicator before anything else, whatever the outcome. A Code of 1 with a
     * non-null detail is filled into the views; a null detail under Code 1 shows nothing and
     * raises no message.
     */
    private void bindDetail(Result result, InspectionCardItemDetailNew icidn) {
        hideLoading();
            // Any Code other than 1 is reported by showing the server's Message in a short toast.
            if (result.Code == 1) {
                if (icidn != null) {
                    fillDetail(icidn);
                    int type = icidn.getType();//巡检卡类型
                }
            } else {
                Toast.makeText(getActivity(),result.Message,Toast.LENGTH_SHORT).show();
            }

    }
    /**
     * Fills every view from the detail and disables it. It then passes the same object to each
     * child fragment and builds one read-only row per spare part.
     */
    private void fillDetail(InspectionCardItemDetailNew icidn) {
        List<ImagePath> photos = ImagePath.imageUrl2ImagePath(icidn.getInspectionCardImageUrlArrays());
        // imagePaths is cleared before the new photos are added, so a repeated call replaces the
        // grid instead of appending to it. A null or empty photo list leaves the grid empty.
        imagePaths.clear();
        if (photos !=null && photos.size()!=0){
            imagePaths.addAll(photos);
        }

        if (picAdapter != null) {
            picAdapter.notifyDataSetChanged();
        }
        engineerNew.setText(icidn.getGenSetName());
        etAddInspecttionGensetFault.setText(icidn.getGensetPhenomenon());
        etAddInspecttionGensetReason.setText(icidn.getGensetReason());
        etAddInspecttionGensetMethod.setText(icidn.getGensetSolution());
        etSparePartsNew.setText(icidn.getAfterRepairAccessories());
        etRepairSituationNew.setText(icidn.getAfterRepairSituation());
        edCustomerOpinionNew.setText(icidn.getCustomerFeedback());
        etAddInspecttionGensetWorkLoad.setText(icidn.getWorkload());
        etAddInspecttionGensetServberUser.setText(icidn.getServiceUser());
        etAddInspecttionGensetServerRemark.setText(icidn.getServiceRemark());

        // The evaluation remark field is shown only when the remark is non-empty and hidden
        // otherwise.
        if(!TextUtils.isEmpty(icidn.getEvaluationRemark())){
            etYawpCausesNew.setVisibility(View.VISIBLE);
            etYawpCausesNew.setText(icidn.getEvaluationRemark());
        }else {
            etYawpCausesNew.setVisibility(View.GONE);
        }

        tevAddressNew.setText(icidn.getAddress());
        // The card-number row is hidden when the detail has no card number. The number shown in
        // the field itself comes from the fragment arguments, set in setupInspectionType.
        if(TextUtils.isEmpty(icidn.getInspectionCardNumber())){
            llXuJianNumber.setVisibility(View.GONE);
        }else {
            llXuJianNumber.setVisibility(View.VISIBLE);
        }

        //客户评价
        switch (icidn.getEvaluation()){
            // Evaluations 1, 2 and 3 check the very satisfied, satisfied and dissatisfied radios
            // in turn. Any other value checks none of them, and all three are disabled afterwards
            // either way.
            case 1:
                //非常满意
                rbInspectionAddAgreeVerry.setChecked(true);
                break;
            case 2:
                //满意
                rbInspectionAddAgree.setChecked(true);
                break;
            case 3:
                //不满意
                rbInspectionAddDisagree.setChecked(true);
                break;
        }

        rbInspectionAddAgreeVerry.setEnabled(false);
        rbInspectionAddAgree.setEnabled(false);
        rbInspectionAddDisagree.setEnabled(false);

        //客户签名
        List<String>signatureArrays = icidn.getCustomerSignatureArrays();
        // Only the first two customer signatures are shown. Index 0 loads into imgCustomerSignNew
        // and index 1 into imgCustomerSignNew2, so with three URLs the third is ignored.
        if(signatureArrays !=null && signatureArrays.size()>0){
            for (int i = 0;i<signatureArrays.size();i++){
                if(i==0){
                    ImageViewUtils.loadImageWithErrorIcon(signatureArrays.get(i), imgCustomerSignNew);
                }else if(i == 1){
                    ImageViewUtils.loadImageWithErrorIcon(signatureArrays.get(i), imgCustomerSignNew2);
                }
            }
        }

        //工程师签名
        ImageViewUtils.loadImageWithErrorIcon(icidn.getEngineerSignature(), imgCustomerSign2New);
        // The engineer signature goes into imgCustomerSign2New. All text fields are then disabled
        // so that the loaded values cannot be edited.
        etAddInspecttionGensetFault.setEnabled(false);
        etAddInspecttionGensetReason.setEnabled(false);
        etAddInspecttionGensetMethod.setEnabled(false);
        etAddInspecttionGensetWorkLoad.setEnabled(false);
        etAddInspecttionGensetServberUser.setEnabled(false);
        etAddInspecttionGensetServerRemark.setEnabled(false);
        etSparePartsNew.setEnabled(false);
        etRepairSituationNew.setEnabled(false);
        edCustomerOpinionNew.setEnabled(false);
        etYawpCausesNew.setEnabled(false);

        //耗材
        materialFragment.setDetail(icidn,false);

        //工况
        workConditionFragment.setDetail(icidn,false);
        ///加测设计
        loadTestFragment.bindData(icidn,false);
        // The material, work-condition, load-test and maintenance fragment fields are all
        // dereferenced here without a null check. They rely on initChildFragments having assigned
        // them earlier in onViewCreated; each call passes false alongside the detail.
        maintenanceRulesFragment.setDetailData(icidn,false);
        //备件添加
        List<InspectionCardItemDetailNew.SparePart>spareParts1 = icidn.getNewInspectionReplacementParts();
        // spareParts is refilled in place from the detail, and a null list counts as empty.
        spareParts.clear();
        if(spareParts1 !=null){
            spareParts.addAll(spareParts1);
        }
        // With no spare parts the whole spare-part section is hidden, and the loop below adds no
        // rows.
        if(spareParts.size() == 0){
            llInspectionContentNew.setVisibility(View.GONE);
        }
        // Each part becomes one inflated row appended to linViewInspectionNew, in list order.
        for( int i = 0; i< spareParts.size(); i++){
            addSparePartView(spareParts.get(i));
        }
    }
    @BindView(R.id.tv_back)
    TextView tvBack;
    @BindView(R.id.tv_title_bar)
    TextView tvTitleBar;
    @BindView(R.id.btn_ok)
    Button btnOk;
    @BindView(R.id.btn_save)
    Button btnSave;
    @BindView(R.id.tv_right)
    TextView tvRight;
    @BindView(R.id.tv_right1)
    TextView tvRight1;
    /**
     * Only tv_left does anything here, by finishing the host activity. btn_ok, the QR-code icon,
     * the signature area and add-parts fall through to a plain break, and tv_determine_new matches
     * no case.
     */
    @OnClick({R.id.tv_determine_new, R.id.iv_btn_erweima, R.id.lin_btn_customer_signature_new,R.id.tv_btn_add_parts_new,R.id.btn_ok,R.id.tv_left})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_ok:
            case R.id.iv_btn_erweima:
            case R.id.lin_btn_customer_signature_new:
            case R.id.tv_btn_add_parts_new:
                break;
            case R.id.tv_left:
                getActivity().finish();
                break;
        }
    }
    @BindView(R.id.lin_reason_new)
    LinearLayout linReasonNew;
    @BindView(R.id.iv_btn_erweima)
    ImageView ivBtnErweima;
    @BindView(R.id.tv_determine_new)
    TextView tvDetermineNew;
    private int inspectionId;
    @BindView(R.id.ll_inspection_content_new)
    LinearLayout llInspectionContentNew;

    @BindView(R.id.lin_view_inspection_new)
    LinearLayout linViewInspectionNew;

    /**
     * Handles a location fix by storing it in the fragment's location fields and showing the
     * address in tevAddressNew. A null fix is ignored without stopping locationService.
     */
    public class LocationReceiver implements BDLocationListener {

        @Override
        public void onReceiveLocation(BDLocation location) {
            if (location == null)
                return;

            // Stops the service after the first non-null fix, so at most one fix is handled per
            // start.
            locationService.stop();
            // When the host activity rejects the fix, a permission-settings dialog is shown, and
            // latitude, longitude and address keep their earlier values.
            if (getActivity() != null
                    && ((AutoLoginAppCompatAty)getActivity()).isLocationInvalid(location)) {
                ((AutoLoginAppCompatAty) getActivity()).showSettingDialog(getString(R.string.permission_apply),
                        String.format(getString(R.string.permission_apply_hint), getString(R.string.app_name)));
                return;
            }

            // bd09ToWgs84 takes longitude first and latitude second, and its result is read back
            // in the same order: index 1 as latitude and index 0 as longitude.
            final double[] wgsPoint = CoordinateTransform.bd09ToWgs84(location.getLongitude(), location.getLatitude());
            latitude = wgsPoint[1];
            longitude = wgsPoint[0];
            address = location.getAddrStr();
            LogUtils.debugWithTag(TAG, "============address====" + address);
            tevAddressNew.setText(address);
        }
    }
    /**
     * Appends one read-only row for a spare part: name, model, quantity and warehouse number, with
     * the delete control hidden. A null part adds no row and so leaves the numbering unchanged.
     */
    public void addSparePartView(InspectionCardItemDetailNew.SparePart sparePart) {
        //添加View
        if(sparePart == null){
            return;
        }
        // Inflated with a null parent and added to linViewInspectionNew by hand, so that the child
        // count read below already includes this row.
        View view = LayoutInflater.from(getActivity()).inflate(R.layout.genst_type_item, null);
        linViewInspectionNew.addView(view);

        TextView sparePartName = view.findViewById(R.id.et_parets_name);
        TextView sparePartModel = view.findViewById(R.id.et_parts_model);
        TextView sparePartNumber = view.findViewById(R.id.et_parts_number);
        TextView warehouseNumber = view.findViewById(R.id.et_outbound_order_no);

        sparePartName.setText(sparePart.getReplacementPartName());
        sparePartModel.setText(sparePart.getReplacementPartModel());
        // Concatenating an empty string turns the quantity into a String; a bare int passed to
        // setText would pick the overload that treats it as a string resource id.
        sparePartNumber.setText(sparePart.getReplacementPartQuantity()+"");
        warehouseNumber.setText(sparePart.getWarehouseNumber());

        sparePartName.setEnabled(false);
        sparePartModel.setEnabled(false);
        sparePartNumber.setEnabled(false);
        warehouseNumber.setEnabled(false);

        TextView ivDelete = view.findViewById(R.id.ib_delete);
        ivDelete.setVisibility(View.GONE);
        TextView ssn = view.findViewById(R.id.tv_serial_number);
        // The serial number is the container's child count after this row was added. If the
        // container starts empty, three parts are labelled with the serial_number text followed by
        // 1, 2 and 3.
        ssn.setText(getString(R.string.serial_number) + linViewInspectionNew.getChildCount());
    }

    Unbinder unbinder;

    /**
     * Releases the ButterKnife bindings made in onCreateView, which is why the request callbacks
     * check getView() before touching any view.
     */
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
    }

    /**
     * Casts the host activity in the same way loadDetail does when it shows progress, so both
     * depend on the host being an AutoLoginAppCompatAty.
     */
    public void hideLoading() {
        ((AutoLoginAppCompatAty)getActivity()).hideProgress();
    }



    private LocationService locationService;
    private String address;
    private double latitude;
    private double longitude;
    //位置监听器
    private LocationReceiver locationReceiver = new LocationReceiver();
    private GvPicDeleteAdapter picAdapter;
    /**
     * Shared with picAdapter and with ImagePathActivity. It is filled only by fillDetail, which
     * clears it first.
     */
    public ArrayList<ImagePath> imagePaths = new ArrayList<>();

    public List<LocalMedia> localMediaList = new ArrayList<>();

    /**
     * Mirrors the spare parts of the last loaded detail. fillDetail clears and refills it before
     * building the rows.
     */
    public List<InspectionCardItemDetailNew.SparePart> spareParts = new ArrayList<>();

    /**
     * Called on a failed detail request: clears the progress indicator, then logs the error and
     * prints its stack trace. Nothing is shown to the user.
     */
    private void onLoadError(Throwable e) {
        hideLoading();
        LogUtils.debugWithTag(TAG, "+=onError=====" + e.toString());
        ThrowableExtension.printStackTrace(e);
    }

}
