/*
 * A form fragment for one sub-order that keeps a single SubOrder object as the model behind its
 * views. onActivityCreated creates a default sub-order if none was set, with departments looked up
 * by ids kept in preferences, then fills the views from it and binds listeners. Text listeners
 * write the descriptive fields back as the user types. Department and picture choices come back
 * through onActivityResult. A table of SubDesign rows is edited in place and shared with
 * NeedAddOrder under the sub-order position. A host calls collectSubOrder to read the numeric
 * fields, rename local picture files, build the image keys and validate; it gets the sub-order
 * back, or null if a check fails.
 */
package com.soltebex.order_form2.view.fragment;

import a8.soltebex.com.precommon.util.DateUtils;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.jakewharton.rxbinding.view.RxView;
import com.jakewharton.rxbinding.widget.RxTextView;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;
import com.soltebex.A8.dherss.R;
import com.soltebex.common.activity.ImagePathActivity;
import com.soltebex.common.activity.SelectCompanyActivity;
import com.soltebex.common.adapter.GvPicDeleteAdapter;
import com.soltebex.common.bean.ImagePath;
import com.soltebex.common.bean.base.Result;
import com.soltebex.common.bean.company.DepartmentBean;
import com.soltebex.common.keys.SpfHelper;
import com.soltebex.common.utils.DatePickerUtils;
import com.soltebex.common.utils.PictureUtils;
import com.soltebex.common.utils.MiscUtils;
import com.soltebex.common.view.MyGridView;
import com.soltebex.common.view.TitleEditView;
import com.soltebex.common.view.tabview.TableView;
import com.soltebex.myApplication;
import com.soltebex.order_form2.repository.PartRepository;
import com.soltebex.order_form2.repository.SubOrderRepository;
import com.soltebex.order_form2.adapter.BomTableAdapter;
import com.soltebex.order_form2.bean.NeedAddOrder;
import com.soltebex.order_form2.bean.SubDesign;
import com.soltebex.order_form2.bean.SubDesignEvent;
import com.soltebex.order_form2.bean.SubOrder;
import com.soltebex.order_form2.utils.SubOrderHelp;
import com.soltebex.order_form2.view.activity.AddMoneyPlanActivity;
import com.soltebex.order_form2.view.activity.AddOrderActivity;
import com.soltebex.order_form2.view.activity.AddSubDesignActivity2;
import com.soltebex.order_form2.view.component.BomItemFragmentDialog;

import greendao.DepartmentBeanDao;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.greenrobot.eventbus.EventBus;

import rx.functions.Action1;

public class AddSubOrderFragment extends Fragment {

    @BindView(R.id.et_product_name)
    TitleEditView etProductName;
    @BindView(R.id.et_model_specifications)
    TitleEditView etModelSpecifications;
    @BindView(R.id.et_product_number)
    TitleEditView etProductNumber;
    @BindView(R.id.et_warranty_month)
    TitleEditView etWarrantyMonth;
    @BindView(R.id.et_product_no)
    TitleEditView etProductNo;
    @BindView(R.id.tev_rating_speed)
    TitleEditView tevRatingSpeed;
    @BindView(R.id.tev_rating_frequency)
    TitleEditView tevRatingFrequency;
    @BindView(R.id.tev_rating_voltage)
    TitleEditView tevRatingVoltage;
    @BindView(R.id.tev_rating_current)
    TitleEditView tevRatingCurrent;
    @BindView(R.id.tev_rating_power)
    TitleEditView tevRatingPower;
    @BindView(R.id.tev_power_factor)
    TitleEditView tevPowerFactor;
    @BindView(R.id.tev_emergency_power)
    TitleEditView tevEmergencyPower;
    //电压类型
    @BindView(R.id.rg_voltage)
    RadioGroup rgVoltage;
    @BindView(R.id.rd_voltage_type_0)
    RadioButton rdVoltageType0;
    @BindView(R.id.rd_voltage_type_1)
    RadioButton rdVoltageType1;
    @BindView(R.id.rd_voltage_type_2)
    RadioButton rdVoltageType2;
    @BindView(R.id.rd_voltage_type_3)
    RadioButton rdVoltageType3;
    @BindView(R.id.rd_voltage_type_4)
    RadioButton rdVoltageType4;
    @BindView(R.id.tv_order_time)
    TitleEditView tvOrderTime;
    @BindView(R.id.et_money)
    TitleEditView etMoney;
    @BindView(R.id.ll_design_department)
    LinearLayout llDesignDepartment;
    @BindView(R.id.tv_design_department_name)
    TitleEditView tvDesignDepartmentName;
    @BindView(R.id.ll_purchase_department)
    LinearLayout llPurchaseDepartment;
    @BindView(R.id.tv_purchase_department_name)
    TitleEditView tvPurchaseDepartmentName;
    @BindView(R.id.ll_manufacture_department)
    LinearLayout llManufactureDepartment;
    @BindView(R.id.tv_manufacture_department_name)
    TitleEditView tvManufactureDepartmentName;
    @BindView(R.id.ll_quality_department)
    LinearLayout llQualityDepartment;
    @BindView(R.id.tv_department_quality_name)
    TitleEditView tvDepartmentQualityName;
    @BindView(R.id.ll_logistic_department)
    LinearLayout llLogisticDepartment;
    @BindView(R.id.tv_logistic_department_name)
    TitleEditView tvLogisticDepartmentName;
    @BindView(R.id.ll_after_sale_department)
    LinearLayout llAfterSaleDepartment;
    @BindView(R.id.tv_after_sale_department_name)
    TitleEditView tvAfterSaleDepartmentName;
    @BindView(R.id.et_sub_order_content)
    TitleEditView etSubOrderContent;
    @BindView(R.id.gv_picture)
    MyGridView gvPicture;
    @BindView(R.id.table_default_bom)
    TableView tab;
    @BindView(R.id.ll_add_design)
    LinearLayout llAddDesign;
    @BindView(R.id.ll_add_money_plan)
    LinearLayout llAddMoneyPlan;
    /**
     * Set to the department type of the picker just opened, and read in onDepartmentSelected when
     * the result arrives, since the result intent carries no type.
     */
    private SubOrderHelp.DepartType currentDepartType = SubOrderHelp.DepartType.DESIGN;//当前的部门类型
    private SubOrder subOrder;
    private int orderId;

    /**
     * Key of this sub-order in the NeedAddOrder design-list cache; -1 makes loadSubDesigns always
     * fetch the list from the repository.
     */
    private int subOrderPosition;
    /**
     * Returned by ButterKnife.bind in onCreateView and released in onDestroyView.
     */
    Unbinder unbinder;

    /**
     * 部门
     */
    List<DepartmentBean> designDepartments;
    List<DepartmentBean> purchaseDepartments;
    List<DepartmentBean> manufactureDepartments;
    List<DepartmentBean> qualityDepartments;
    List<DepartmentBean> logisticDepartments;
    List<DepartmentBean> afterSaleDepartments;
    /**
     * 图片
     */
    public List<LocalMedia> selectedMedia = new ArrayList<>();
    /**
     * Backs the picture grid: URL entries come from the sub-order's stored images, and path
     * entries come from the gallery. openPictureSelector and the remove callback keep it in step
     * with selectedMedia.
     */
    public ArrayList<ImagePath> imagePaths = new ArrayList<>();
    private GvPicDeleteAdapter pictureAdapter;

    /**
     * 默认设计
     */
    private BomTableAdapter subDesignAdapter;
    /**
     * Rows shown by the BOM table adapter; the adapter reads this same list, so every change here
     * is followed by subDesignAdapter.refresh().
     */
    private ArrayList<SubDesign> subDesigns = new ArrayList<>();

    /**
     * Cleared and refilled by each collectSubOrder call, then handed to the sub-order, so it holds
     * only the current local picture files.
     */
    private List<File> localFiles = new ArrayList<>();

    /**
     * Stores both ids under the same keys onCreate reads back, so they survive the fragment being
     * recreated by the system.
     */
    public static AddSubOrderFragment newInstance(int orderId, int subOrderPosition) {
        AddSubOrderFragment fragment = new AddSubOrderFragment();
        Bundle args = new Bundle();
        args.putInt("order_id", orderId);
        args.putInt("subOrder_position", subOrderPosition);
        fragment.setArguments(args);
        return fragment;
    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // With no arguments both ids stay 0.
        if (getArguments() != null) {
            orderId = getArguments().getInt("order_id");
            subOrderPosition = getArguments().getInt("subOrder_position");
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_sub_order, container, false);
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    /**
     * Order matters here: the default sub-order must exist before setupClickListeners binds to it,
     * and showOrderData must fill the views before the text listeners subscribe.
     * RxTextView.textChanges emits the current text at once, so shown values are written straight
     * back into the sub-order. setupPictureGrid also creates subDesignAdapter, which
     * loadSubDesigns needs.
     */
    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // A sub-order set through setSubOrder or setSubOrders before this point is kept rather
        // than replaced by a default one.
        if (subOrder == null) {
            createSubOrder();
        }
        setupPictureGrid();
        showOrderData();
        setupClickListeners();
        loadSubDesigns();
    }

    /**
     * Uses the cached list for this position when one exists; otherwise it fetches. On the fetch
     * path the table is refreshed inside the fetch callback.
     */
    private void loadSubDesigns() {
        if (subOrderPosition == -1) {
            fetchSubDesigns();
            return;
        }

        subDesigns.clear();
        ArrayList<SubDesign> subDesignList = NeedAddOrder.getInstance().getSubDesignListByKey(subOrderPosition);
        if (subDesignList != null) {
            subDesigns.addAll(subDesignList);
        } else {
            fetchSubDesigns();
        }
        subDesignAdapter.refresh();
    }

    /**
     * Unlike loadSubDesigns, never fetches: if the cache has no list for this position, the table
     * is simply left empty.
     */
    private void refreshSubDesigns() {
        subDesigns.clear();
        ArrayList<SubDesign> subDesignList = NeedAddOrder.getInstance().getSubDesignListByKey(subOrderPosition);
        if (subDesignList != null) {
            subDesigns.addAll(subDesignList);
        }
        subDesignAdapter.refresh();
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Registered for the whole time the fragment is attached, and undone in onDetach, so
        // saved-design events can refresh the table even while the view is off screen.
        EventBus.getDefault().register(this);
    }

    /**
     * MAIN thread mode delivers the event on the UI thread, where the adapter refresh has to run.
     * Events not marked as saved are ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onSubDesignEvent(SubDesignEvent event) {
        if (event.isSaved) {
            refreshSubDesigns();
        }
    }

    @Override
    public void onDetach() {
        super.onDetach();
        EventBus.getDefault().unregister(this);
    }

    /**
     * A result code of 1 counts as success. The rows are then copied into a new list and cached
     * under subOrderPosition, so the cache and the table hold separate list objects. On any other
     * code the table is cleared and the server message is shown. A thrown error only prints its
     * stack trace and leaves the table as it was.
     */
    private void fetchSubDesigns() {
        PartRepository.getSubDesigns().subscribe(new Action1<Result<List<SubDesign>>>() {
            @Override
            public void call(Result<List<SubDesign>> result) {
                subDesigns.clear();
                if (result.Code == 1) {
                    subDesigns.addAll(result.Data);
                    ArrayList<SubDesign> subDesignArrayList = new ArrayList<>();
                    subDesignArrayList.addAll(subDesigns);

                    NeedAddOrder.getInstance().putSubDesignListByKey(subOrderPosition, subDesignArrayList);
                } else {
                    Toast.makeText(getContext(), result.Message, Toast.LENGTH_SHORT).show();
                }
                subDesignAdapter.refresh();
            }
        }, Throwable::printStackTrace);
    }


    /**
     * The grid's add action opens the gallery, and a tap opens the image viewer at that index. The
     * remove callback drops the entry from both imagePaths and selectedMedia. The BOM table is set
     * up here as well.
     */
    private void setupPictureGrid() {
        pictureAdapter = new GvPicDeleteAdapter(imagePaths, getContext(), v -> openPictureSelector(),
                (parent, position) -> ImagePathActivity.start(getActivity(), imagePaths, position),
                position -> PictureUtils.removeLocalMedia(position, imagePaths, selectedMedia));
        gvPicture.setAdapter(pictureAdapter);
        setupBomTable();
    }


    /**
     * 设计bom   对象   可编辑
     */
    private void setupBomTable() {
        subDesignAdapter = new BomTableAdapter(tab, subDesigns, getActivity(), true);
        subDesignAdapter.setEditMode(true);
        tab.setAdapter(subDesignAdapter);
        // Edits run through a dialog that shows prices and is flagged as default BOM. Its callback
        // swaps the edited row into subDesigns at the same index.
        subDesignAdapter.setOnEditListener((position, data) -> {
            //跳到编辑页面
            BomItemFragmentDialog itemDialog = new BomItemFragmentDialog();
            itemDialog.setDefaultBom(true);
            itemDialog.setShowPrice(true);
            itemDialog.setPosition(position);
            itemDialog.setSubDesign(data);
            itemDialog.setListener((position1, subDesign) -> {
                subDesigns.set(position1, subDesign);
                subDesignAdapter.refresh();
            });
            itemDialog.show(getChildFragmentManager(), "addSubOrderFragment");
        });
        // The row is removed from the table list and, by index, from the cached list as well. The
        // size check covers a cache that is shorter than the table or holds no row at that index.
        subDesignAdapter.setOnDeleteListener((position, data) -> {
            subDesigns.remove(position);
            List<SubDesign> subDesignList = NeedAddOrder.getInstance().getSubDesignListByKey(subOrderPosition);
            if (subDesignList != null) {
                if (position < subDesignList.size()) {
                    subDesignList.remove(position);
                }
            }
            subDesignAdapter.refresh();
        });
    }


    private void openPictureSelector() {
        // Sets the maximum the gallery may select so that at most five pictures are shown in
        // total. Already-selected media are passed back in and can be reselected, so only the
        // other grid items count against the limit. Example: 4 items, 2 of them from the gallery,
        // gives 5 - (4 - 2) = 3.
        int restSize = 5 - (pictureAdapter.getItems().size() - selectedMedia.size());
        PictureSelector.create(AddSubOrderFragment.this)
                .openGallery(PictureMimeType.ofImage())
                .maxSelectNum(restSize)
                .selectionMedia(selectedMedia)
                .compress(true)// 是否压缩
                .minimumCompressSize(100)// 小于100kb
                .forResult(188);
    }


    /**
     * throttleFirst drops further clicks for one second after the first one, so a double tap opens
     * the target screen only once.
     */
    private void setupClickListeners() {
        RxView.clicks(llAddDesign)
                .throttleFirst(1, TimeUnit.SECONDS)
                .subscribe(v -> {
                    //        跳到设计页面
                    Intent intent = new Intent(getContext(), AddSubDesignActivity2.class);
                    intent.putExtra("order_id", orderId);
                    intent.putExtra("subOrder_position", subOrderPosition);
                    // The design screen gets an empty list; saved designs come back through
                    // SubDesignEvent and the NeedAddOrder cache, not through a result.
                    intent.putExtra("sub_design_list", new ArrayList<SubDesign>());
                    startActivity(intent);
                });
        RxView.clicks(llAddMoneyPlan)
                .throttleFirst(1, TimeUnit.SECONDS)
                .subscribe(v -> {
                    //          跳到回款计划页面
                    Intent intent = new Intent(getContext(), AddMoneyPlanActivity.class);
                    intent.putExtra("order_id", orderId);
                    // The total is passed only when the money field has text. Non-numeric text
                    // would make Double.parseDouble throw here.
                    if (!TextUtils.isEmpty(etMoney.getText())) {
                        intent.putExtra("total_money", Double.parseDouble(etMoney.getText()));
                    }
                    intent.putExtra("subOrder_position", subOrderPosition);
                    startActivity(intent);
                });

        bindInputListeners();

        // 部门
        String selectLabel = getString(R.string.select);
        String departTail = getString(R.string.depart);

        // Each picker keeps the sub-order object it is given here. Its title is built from the
        // shared "select" and "department" strings around the department's own name.
        bindDepartmentPicker(llDesignDepartment, subOrder,
                SubOrderHelp.DepartType.DESIGN,
                selectLabel + getString(R.string.product_department_design) + departTail);
        bindDepartmentPicker(llPurchaseDepartment, subOrder,
                SubOrderHelp.DepartType.PURCHASE,
                selectLabel + getString(R.string.product_department_purchase) + departTail);
        bindDepartmentPicker(llManufactureDepartment, subOrder,
                SubOrderHelp.DepartType.MANUFACTURE,
                selectLabel + getString(R.string.product_department_manufacture) + departTail);
        bindDepartmentPicker(llQualityDepartment, subOrder,
                SubOrderHelp.DepartType.QUALITY,
                selectLabel + getString(R.string.product_department_quality) + departTail);
        bindDepartmentPicker(llLogisticDepartment, subOrder,
                SubOrderHelp.DepartType.LOGISTIC,
                selectLabel + getString(R.string.title_logistic_depart) + departTail);
        bindDepartmentPicker(llAfterSaleDepartment, subOrder,
                SubOrderHelp.DepartType.AFTER_SALE,
                selectLabel + getString(R.string.title_after_sale_depart) + departTail);

    }

    /**
     * Returns early while the views are not bound. Data set before the view exists is then shown
     * later by onActivityCreated.
     */
    private void showOrderData() {
        if (subOrder != null) {
            if (etProductName == null) {
                return;
            }
            etProductName.setText(subOrder.getOrderFormProduct());
            etModelSpecifications.setText(subOrder.getOrderFormModelAndNorm());
            etProductNumber.setText(subOrder.getOrderFormQuantity());
            tvOrderTime.setText(DateUtils.normalizeToDate(subOrder.getDueTime()));
            etWarrantyMonth.setText(subOrder.getWarrantyMonth());
            etSubOrderContent.setText(subOrder.getOrderFormContent());
            // Concatenating with an empty string turns the numeric getters into text; this and the
            // rated fields below show "0" rather than an empty field when nothing was set.
            etMoney.setText("" + subOrder.getMoney());

            tevRatingSpeed.setText("" + subOrder.getRatedSpeed());
            tevRatingFrequency.setText("" + subOrder.getRatedFrequency());
            tevRatingVoltage.setText("" + subOrder.getRatedVoltage());
            tevRatingCurrent.setText("" + subOrder.getRatedCurrent());
            tevRatingPower.setText("" + subOrder.getRatedPower());
            tevPowerFactor.setText("" + subOrder.getPowerFactor());
            // Unknown voltage types fall back to the first radio button through getVoltageRadioId.
            rgVoltage.check(getVoltageRadioId(subOrder.getVoltageType()));
            tevEmergencyPower.setText("" + subOrder.getEmergencyPower());

            showDepartmentName(SubOrderHelp.DepartType.DESIGN, tvDesignDepartmentName);
            showDepartmentName(SubOrderHelp.DepartType.PURCHASE, tvPurchaseDepartmentName);
            showDepartmentName(SubOrderHelp.DepartType.MANUFACTURE, tvManufactureDepartmentName);
            showDepartmentName(SubOrderHelp.DepartType.QUALITY, tvDepartmentQualityName);
            showDepartmentName(SubOrderHelp.DepartType.LOGISTIC, tvLogisticDepartmentName);
            showDepartmentName(SubOrderHelp.DepartType.AFTER_SALE, tvAfterSaleDepartmentName);

            List<String> attachedImagesUrlsArrays = subOrder.getAttachedImagesUrlsArrays();
            // Stored pictures replace whatever the grid held, and each one becomes a URL entry. A
            // null list leaves the grid empty.
            imagePaths.clear();
            if (attachedImagesUrlsArrays != null) {
                for (int i = 0; i < attachedImagesUrlsArrays.size(); i++) {
                    ImagePath imagePath = new ImagePath(ImagePath.Type.URL, attachedImagesUrlsArrays.get(i));
                    imagePaths.add(imagePath);
                }
            }
            if (pictureAdapter != null) {
                pictureAdapter.notifyDataSetChanged();
            }
        }
    }

    /**
     * Twelve months is the default warranty. Each department list holds the stored department, or
     * is empty when no record matches the saved id.
     */
    private void createSubOrder() {
        loadDepartments();

        subOrder = new SubOrder();
        subOrder.setWarrantyMonth("12");
        subOrder.setJoinDepartListForDepartmentForDesign(designDepartments);
        subOrder.setJoinDepartListForDepartmentForPurchase(purchaseDepartments);
        subOrder.setJoinDepartListForDepartmentForManufacture(manufactureDepartments);
        subOrder.setJoinDepartListForDepartmentForQuality(qualityDepartments);
        subOrder.setJoinDepartListForLogistics(logisticDepartments);
        subOrder.setJoinDepartListForOnSite(afterSaleDepartments);
    }

    /**
     * On click the chooser opens on the company's own departments, starting from the first
     * department already set for this type, if there is one. The result comes back under request
     * code 148.
     */
    public void bindDepartmentPicker(View departmentView, SubOrder order,
                                     SubOrderHelp.DepartType departType, String pickerTitle) {
        departmentView.setOnClickListener((View v) -> {
            Intent intent = new Intent(getActivity(), SelectCompanyActivity.class);
            intent.putExtra("companyType", SelectCompanyActivity.TYPE.SELF);
            DepartmentBean department = SubOrderHelp.getFirstDepartment(order, departType);
            if (department != null) {
                intent.putExtra("Department", department);
            }
            if (!TextUtils.isEmpty(pickerTitle)) {
                intent.putExtra("title", pickerTitle);
            }
            currentDepartType = departType;
            startActivityForResult(intent, 148);
        });
    }

    /**
     * Only the descriptive fields are kept in sync here. The rated values, money and voltage type
     * are read from the views once, in collectSubOrder.
     */
    private void bindInputListeners() {

        RxTextView.textChanges(etProductName.getEtView()).subscribe((CharSequence text) -> {
            subOrder.setOrderFormProduct(text.toString());
        });
        RxTextView.textChanges(etModelSpecifications.getEtView()).subscribe((CharSequence text) -> {
            subOrder.setOrderFormModelAndNorm(text.toString());
        });
        RxTextView.textChanges(etProductNumber.getEtView()).subscribe((CharSequence text) -> {
            subOrder.setOrderFormQuantity(text.toString());
        });
        RxTextView.textChanges(etWarrantyMonth.getEtView()).subscribe((CharSequence text) -> {
            subOrder.setWarrantyMonth(text.toString());
        });
        RxTextView.textChanges(etSubOrderContent.getEtView()).subscribe((CharSequence text) -> {
            subOrder.setOrderFormContent(text.toString());
        });
        RxTextView.textChanges(tvOrderTime.getEtView()).subscribe((CharSequence text) -> {
            subOrder.setDueTime(text.toString());
        });
        // The picker writes into the due-date text field, and the text listener above then copies
        // the date into the sub-order.
        tvOrderTime.setOnClickListener((View v) -> {
            DatePickerUtils.showDatePicker(getActivity(), tvOrderTime.getEtView());
        });
    }


    /**
     * 加载部门数据
     */
    private void loadDepartments() {
        // Reads one saved department id per role from the "file_order_depart" preferences; each id
        // is then matched against the id property in the local greenDAO table.
        int designDepart = SpfHelper.getInt2("file_order_depart", "design");
        int purchaseDepart = SpfHelper.getInt2("file_order_depart", "purchase");
        int manufactureDepart = SpfHelper.getInt2("file_order_depart", "manufacture");
        int qualityDepart = SpfHelper.getInt2("file_order_depart", "quality");
        int logisticDepart = SpfHelper.getInt2("file_order_depart", "logistic");
        int afterSaleDepart = SpfHelper.getInt2("file_order_depart", "after_sale");

        DepartmentBeanDao departmentBeanDao = myApplication.getDaoSession().getDepartmentBeanDao();
        designDepartments = departmentBeanDao.queryBuilder()
                .where(DepartmentBeanDao.Properties.id.eq(designDepart))
                .list();
        purchaseDepartments = departmentBeanDao.queryBuilder()
                .where(DepartmentBeanDao.Properties.id.eq(purchaseDepart))
                .list();
        manufactureDepartments = departmentBeanDao.queryBuilder()
                .where(DepartmentBeanDao.Properties.id.eq(manufactureDepart))
                .list();
        qualityDepartments = departmentBeanDao.queryBuilder()
                .where(DepartmentBeanDao.Properties.id.eq(qualityDepart))
                .list();
        logisticDepartments = departmentBeanDao.queryBuilder()
                .where(DepartmentBeanDao.Properties.id.eq(logisticDepart))
                .list();
        afterSaleDepartments = departmentBeanDao.queryBuilder()
                .where(DepartmentBeanDao.Properties.id.eq(afterSaleDepart))
                .list();
    }


    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // ButterKnife clears the bound view fields here, which is why showOrderData checks
        // etProductName for null.
        unbinder.unbind();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled or failed results are ignored for both request codes.
        if (resultCode != Activity.RESULT_OK) return;
        switch (requestCode) {
            case 148://部门更新
                onDepartmentSelected((DepartmentBean) data.getParcelableExtra("Department"));
                break;
            case 188://图片更新
                // The gallery returns the whole current selection, not only new picks.
                // replaceMedia swaps it into selectedMedia and imagePaths before the grid is
                // redrawn.
                List<LocalMedia> medias = PictureSelector.obtainMultipleResult(data);
                if (this.imagePaths == null) this.imagePaths = new ArrayList<>();
                PictureUtils.replaceMedia(medias, selectedMedia, imagePaths);
                pictureAdapter.notifyDataSetChanged();
                break;
        }
    }

    /**
     * Results with no department or no usable name are dropped. Otherwise the chosen department
     * replaces the whole list for the type stored in currentDepartType, as a one-element list.
     */
    private void onDepartmentSelected(DepartmentBean department) {
        if (department == null || !MiscUtils.isValidString(department.getName())) return;
        List<DepartmentBean> departs = new ArrayList<>();
        departs.add(department);

        if (subOrder == null) return;
        SubOrderHelp.DepartType type = null;
        TitleEditView tev = null;
        switch (currentDepartType) {
            case DESIGN:
                subOrder.setJoinDepartListForDepartmentForDesign(departs);
                type = SubOrderHelp.DepartType.DESIGN;
                tev = tvDesignDepartmentName;
                break;
            case PURCHASE:
                subOrder.setJoinDepartListForDepartmentForPurchase(departs);
                type = SubOrderHelp.DepartType.PURCHASE;
                tev = tvPurchaseDepartmentName;
                break;
            case MANUFACTURE:
                subOrder.setJoinDepartListForDepartmentForManufacture(departs);
                type = SubOrderHelp.DepartType.MANUFACTURE;
                tev = tvManufactureDepartmentName;
                break;
            case QUALITY:
                subOrder.setJoinDepartListForDepartmentForQuality(departs);
                type = SubOrderHelp.DepartType.QUALITY;
                tev = tvDepartmentQualityName;
                break;
            case LOGISTIC:
                subOrder.setJoinDepartListForLogistics(departs);
                type = SubOrderHelp.DepartType.LOGISTIC;
                tev = tvLogisticDepartmentName;
                break;
            case AFTER_SALE:
                subOrder.setJoinDepartListForOnSite(departs);
                type = SubOrderHelp.DepartType.AFTER_SALE;
                tev = tvAfterSaleDepartmentName;
                break;
            default:
                return;
        }
        showDepartmentName(type, tev);
    }


    /**
     * Shows the first department's name. When there is none, or it has no name, the field keeps
     * its previous text rather than being cleared.
     */
    private void showDepartmentName(SubOrderHelp.DepartType departType, TitleEditView tev) {
        if (subOrder == null) return;
        DepartmentBean department = SubOrderHelp.getFirstDepartment(subOrder, departType);
        if (department != null && !TextUtils.isEmpty(department.getName())) {
            tev.setText(department.getName());
        }
    }

    /**
     * Checks run in this order, and only the first failure is shown. Quantity and warranty reject
     * empty text and the exact text "0"; then each department must be chosen.
     */
    private boolean validateSubOrder(SubOrder subOrder, int position) {

        if (TextUtils.isEmpty(subOrder.getOrderFormProduct())) {
            Toast.makeText(getContext(), getString(R.string.please_input) + getString(R.string.title_product_name), Toast.LENGTH_SHORT).show();
            return false;
        }

        if (TextUtils.isEmpty(subOrder.getOrderFormModelAndNorm())) {
            Toast.makeText(getContext(), getString(R.string.please_input) + getString(R.string.title_model_specifications), Toast.LENGTH_SHORT).show();
            return false;
        }
        if (TextUtils.isEmpty(subOrder.getOrderFormQuantity()) ||
                "0".equals(subOrder.getOrderFormQuantity())) {
            Toast.makeText(getContext(), getString(R.string.please_input) + getString(R.string.title_product_number), Toast.LENGTH_SHORT).show();
            return false;
        }

        if (TextUtils.isEmpty(subOrder.getWarrantyMonth()) || "0".equals(subOrder.getWarrantyMonth())) {
            Toast.makeText(getContext(), getString(R.string.please_input) + getString(R.string.title_warranty_month), Toast.LENGTH_SHORT).show();
            return false;
        }

        if (TextUtils.isEmpty(subOrder.getDueTime())) {
            Toast.makeText(getContext(), getString(R.string.please_input) + getString(R.string.title_delivery_date), Toast.LENGTH_SHORT).show();
            return false;
        }

        // Each department is required, as in the other sub-order forms (their names in DepartType order).
        int[] departNames = {R.string.product_department_design, R.string.product_department_purchase, R.string.product_department_manufacture,
                R.string.product_department_quality, R.string.title_logistic_depart, R.string.title_after_sale_depart};
        // The name array is indexed by DepartType ordinal, so it has to list one entry per enum
        // constant in declaration order.
        for (SubOrderHelp.DepartType type : SubOrderHelp.DepartType.values()) {
            if (SubOrderHelp.getFirstDepartment(subOrder, type).getID() == null) {
                Toast.makeText(getContext(), getString(R.string.please_input) + getString(departNames[type.ordinal()]), Toast.LENGTH_SHORT).show();
                return false;
            }
        }
        return true;
    }


    /**
     * The returned object is the same one this fragment keeps editing. A null return means a toast
     * has already told the user which field is missing.
     */
    public SubOrder collectSubOrder() {
        subOrder.setOrderContractId(orderId);

        localFiles.clear();

        for (int i = 0; i < imagePaths.size(); i++) {
            ImagePath imagePath = imagePaths.get(i);
            // Only local files are renamed; URL entries are already stored remotely and just take
            // part in the key list below.
            if (imagePath.getType() == ImagePath.Type.PATH) {
                File file = new File(imagePath.getImagePath());

                //如果有起始文字,则表示是旧的
                if (imagePath.getImagePath().startsWith("form")) {
                    localFiles.add(file);
                } else {
                    //改下名称
                    File newFile = new File(file.getParent(), "form" + file.getName());
                    file.renameTo(newFile);
                    localFiles.add(newFile);
                }
            }
        }

        subOrder.setLocalFiles(localFiles);

        String[] keys = ImagePath.getFileKeys(imagePaths, "../../Images/OrderForm/", "form");
        String fileKeys = "";
        // Joins the keys with semicolons and then cuts off the trailing one, so ["a","b"] gives
        // "a;b". With no keys the string stays empty.
        for (int i = 0; i < keys.length; i++) {
            fileKeys += keys[i] + ";";
        }
        if (!TextUtils.isEmpty(fileKeys)) {
            fileKeys = fileKeys.substring(0, fileKeys.length() - 1);
        }
        subOrder.setAttachedImages(fileKeys);

        // Unparseable or empty text becomes 0. For example, "12.5" in an integer field fails
        // Integer.parseInt and is stored as 0.
        subOrder.setRatedSpeed(getIntValue(tevRatingSpeed));
        subOrder.setRatedFrequency(getDoubleValue(tevRatingFrequency));
        subOrder.setRatedVoltage(getDoubleValue(tevRatingVoltage));
        subOrder.setRatedCurrent(getDoubleValue(tevRatingCurrent));
        subOrder.setRatedPower(getIntValue(tevRatingPower));
        subOrder.setPowerFactor(getDoubleValue(tevPowerFactor));
        subOrder.setVoltageType(getVoltageType());
        subOrder.setEmergencyPower(getIntValue(tevEmergencyPower));

        subOrder.setMoney(getDoubleValue(etMoney));

        if (validateSubOrder(subOrder, 0)) {
            return subOrder;
        }
        return null;
    }

    /**
     * Inverse of getVoltageRadioId. Type 0 and no checked button (id -1) both give 0.
     */
    private int getVoltageType() {
        int radioButtonId = rgVoltage.getCheckedRadioButtonId();
        int position = 0;
        switch (radioButtonId) {
            case R.id.rd_voltage_type_1:
                position = 1;
                break;
            case R.id.rd_voltage_type_2:
                position = 2;
                break;
            case R.id.rd_voltage_type_3:
                position = 3;
                break;
            case R.id.rd_voltage_type_4:
                position = 4;
                break;
            default:
                break;
        }
        return position;
    }

    /**
     * Returns 0 for empty text and for text Double.parseDouble rejects, after printing the stack
     * trace.
     */
    private double getDoubleValue(TitleEditView tev) {
        if (!TextUtils.isEmpty(tev.getText())) {
            try {
                return Double.parseDouble(tev.getText());
            } catch (NumberFormatException e) {
                e.printStackTrace();
            }
        }
        return 0;
    }

    /**
     * Same as getDoubleValue but with Integer.parseInt, so decimals and values beyond the int
     * range give 0.
     */
    private int getIntValue(TitleEditView tev) {
        if (!TextUtils.isEmpty(tev.getText())) {
            try {
                return Integer.parseInt(tev.getText());
            } catch (NumberFormatException e) {
                e.printStackTrace();
            }
        }

        return 0;
    }


    /**
     * Stops at the first sub-order that fails, so only that one's message is shown.
     */
    private boolean validateAllSubOrders(List<SubOrder> subOrders) {
        for (int i = 0; i < subOrders.size(); i++) {
            if (!validateSubOrder(subOrders.get(i), i)) return false;
        }
        return true;
    }


    /**
     * Only the first sub-order is used. A null or empty list keeps the current one but still
     * refreshes the views.
     */
    public void setSubOrders(List<SubOrder> subOrders) {
        if (subOrders != null && subOrders.size() > 0) {
            this.subOrder = subOrders.get(0);
        }
        showOrderData();
    }

    public void setSubOrder(SubOrder subOrder) {
        this.subOrder = subOrder;
        showOrderData();
    }

    /**
     * 暂时没用
     */
    private void submitSubOrder(int orderId) {
        // A result code of 1 ends the callback with nothing shown. Any other code shows the server
        // message and, when the host is AddOrderActivity, asks it to reload the order contract.
        SubOrderRepository.submitSubOrder(orderId).subscribe(new Action1<Result>() {
            @Override
            public void call(Result result) {
                if (result.Code == 1) {
                    return;
                }
                Toast.makeText(getContext(), result.Message, Toast.LENGTH_SHORT).show();

                if (getActivity() instanceof AddOrderActivity) {
                    ((AddOrderActivity) getActivity()).loadOrderContract();
                }
            }
        }, Throwable::printStackTrace);
    }


    /**
     * Maps types 0 to 4 onto the five voltage radio buttons. Any other value selects the type 0
     * button.
     */
    public int getVoltageRadioId(int voltageType) {
        int radioId = R.id.rd_voltage_type_0;
        switch (voltageType) {
            case 0:
                radioId = R.id.rd_voltage_type_0;
                break;
            case 1:
                radioId = R.id.rd_voltage_type_1;
                break;
            case 2:
                radioId = R.id.rd_voltage_type_2;
                break;
            case 3:
                radioId = R.id.rd_voltage_type_3;
                break;
            case 4:
                radioId = R.id.rd_voltage_type_4;
                break;
            default:
                break;
        }
        return radioId;
    }


}
