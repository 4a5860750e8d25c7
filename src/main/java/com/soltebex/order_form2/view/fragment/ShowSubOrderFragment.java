/*
 * Shows a single sub-order in read-only form: product fields, motor parameters, responsible
 * departments, attached images and a payment plan. The SubOrder comes from the Parcelable
 * arguments, or later from setSubOrder or setSubOrderList. Each of these runs fillViews, which
 * does nothing until the views are bound. getValidSubOrder and getValidSubOrders put the order id
 * on the held sub-order and then check its required fields, showing a toast for the first one that
 * is missing. Tapping the BOM row opens ShowSubDesignActivity2 with this sub-order.
 */
package com.soltebex.order_form2.view.fragment;

import a8.soltebex.com.precommon.util.DateUtils;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.soltebex.A8.dherss.R;
import com.soltebex.common.activity.ImagePathActivity;
import com.soltebex.common.adapter.ImagePathAdapter;
import com.soltebex.common.bean.ImagePath;
import com.soltebex.common.bean.company.DepartmentBean;
import com.soltebex.common.view.MyGridView;
import com.soltebex.common.view.TitleEditView;
import com.soltebex.order_form2.bean.Funding;
import com.soltebex.order_form2.bean.SubOrder;
import com.soltebex.order_form2.repository.SubOrderRepository;
import com.soltebex.order_form2.utils.SubOrderHelp;
import com.soltebex.order_form2.view.activity.AddOrderActivity;
import com.soltebex.order_form2.view.activity.ShowSubDesignActivity2;

import java.util.ArrayList;
import java.util.List;

public class ShowSubOrderFragment extends Fragment {
    /**
     * Argument keys. The sub-order itself is stored under the literal key "subOrder".
     */
    private static final String ARG_ORDER_ID = "order_id";
    private static final String ARG_POSITION = "position";
    /**
     * Index of this sub-order inside the order. It is only passed on to the BOM screen.
     */
    private int position;
    private int orderId;
    Unbinder binding;
    @BindView(R.id.et_product_name)
    TitleEditView etProductName;
    @BindView(R.id.et_model_specifications)
    TitleEditView etModelSpecifications;
    @BindView(R.id.et_product_number)
    TitleEditView etProductNumber;
    @BindView(R.id.tv_order_time)
    TitleEditView tvOrderTime;
    @BindView(R.id.et_sub_order_content)
    TitleEditView etSubOrderContent;
    @BindView(R.id.tv_design_department_name)
    TitleEditView tvDesignDepartmentName;
    @BindView(R.id.tv_purchase_department_name)
    TitleEditView tvPurchaseDepartmentName;
    @BindView(R.id.tv_manufacture_department_name)
    TitleEditView tvManufactureDepartmentName;
    @BindView(R.id.tv_department_quality_name)
    TitleEditView tvDepartmentQualityName;
    @BindView(R.id.tv_logistic_department_name)
    TitleEditView tvLogisticDepartmentName;
    @BindView(R.id.tv_after_sale_department_name)
    TitleEditView tvAfterSaleDepartmentName;
    @BindView(R.id.et_product_no)
    TitleEditView etProductNo;

    @BindView(R.id.tv_deposit)
    TextView tvDeposit;// 定金

    @BindView(R.id.tv_deliver)
    TextView tvDeliver; // 发货

    @BindView(R.id.tv_on_site)
    TextView tvOnSite;
    @BindView(R.id.tv_after_sale)
    TextView tvAfterSale;

    @BindView(R.id.tv_deposit_date)
    TextView tvDepositDate;// 定金

    @BindView(R.id.tv_deliver_date)
    TextView tvDeliverDate; // 发货

    @BindView(R.id.tv_on_site_date)
    TextView tvOnSiteDate;
    @BindView(R.id.tv_after_sale_date)
    TextView tvAfterSaleDate;

    @BindView(R.id.tev_deposit_per)
    TitleEditView tevDepositPer;

    @BindView(R.id.tev_deliver_per)
    TitleEditView tevDeliverPer;

    @BindView(R.id.tev_on_site_per)
    TitleEditView tevOnSitePer;
    @BindView(R.id.tev_after_sale_per)
    TitleEditView tevAfterSalePer;

    @BindView(R.id.gv_picture)
    MyGridView gvPicture;
    private ImagePathAdapter picAdapter;
    private SubOrder subOrder;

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
    @BindView(R.id.tev_voltage_type)
    TitleEditView tevVoltageType;
    @BindView(R.id.et_warranty_month)
    TitleEditView etWarrantyMonth;

    @BindView(R.id.tv_total_money)
    TextView tvTotalMoney;
    @BindView(R.id.btn_add_money)
    ImageView btnAddMoney;
    @BindView(R.id.tv_bom_hint)
    TextView tvBomHint;

    @BindView(R.id.tv_number)
    TextView tvNumber; // 编号

    @BindView(R.id.tev_power_factor)
    TitleEditView tevPowerFactor;//功率因数

    @BindView(R.id.tev_emergency_power)
    TitleEditView tevEmergencyPower;

    @BindView(R.id.ll_bom)
    LinearLayout llBom;

    @BindView(R.id.ll_money)
    LinearLayout llMoney;

    @BindView(R.id.tv_money_hint)
    TextView tvMoneyHint;

    @BindView(R.id.tv_bom)
    TextView tvBom;// bom信息

    /**
     * This same list object is handed to the picture adapter, so fillViews refills it in place and
     * then notifies the adapter.
     */
    public ArrayList<ImagePath> imagePaths = new ArrayList<>();

    public ShowSubOrderFragment() {
        // Required empty public constructor
    }

    /**
     * Packs the order id, the position and the Parcelable sub-order into the arguments that
     * onCreate reads.
     */
    public static ShowSubOrderFragment newInstance(int orderId, int position, SubOrder subOrder) {
        ShowSubOrderFragment fragment = new ShowSubOrderFragment();
        Bundle args = new Bundle();
        args.putInt(ARG_ORDER_ID, orderId);
        args.putInt(ARG_POSITION, position);
        args.putParcelable("subOrder", subOrder);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            orderId = getArguments().getInt(ARG_ORDER_ID);
            position = getArguments().getInt(ARG_POSITION);
            // If there are no arguments, subOrder stays null until setSubOrder or setSubOrderList
            // supplies one.
            subOrder = getArguments().getParcelable("subOrder");
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_show_sub_order, container, false);
        binding = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // The grid adapter is created before fillViews so that fillViews' notifyDataSetChanged
        // reaches it.
        setupPictureGrid();
        fillViews();

    }

    private void setupPictureGrid() {
        picAdapter = new ImagePathAdapter(imagePaths, getContext(), (v, position1) -> {
            // Opens the image viewer on the full list, starting at the tapped index.
            ImagePathActivity.start(getActivity(), imagePaths, position1);
        });
        gvPicture.setAdapter(picAdapter);
    }

    private void fillViews() {
        // With no sub-order yet, the views keep their layout defaults.
        if (subOrder == null) return;
        // A null bound field means the view is not created yet or has been unbound, so data set
        // early is shown later when onActivityCreated calls fillViews.
        if (etProductName == null) return;

        // Produces the sub_order string followed by the custom number in parentheses.
        tvNumber.setText(getString(R.string.sub_order)+ "(" + subOrder.getOrderFormCustomNumber()+ ")");
        etProductName.setText(subOrder.getOrderFormProduct());
        etModelSpecifications.setText(subOrder.getOrderFormModelAndNorm());
        etProductNumber.setText(subOrder.getOrderFormQuantity());
        tvOrderTime.setText(DateUtils.normalizeToDate(subOrder.getDueTime()));
        etWarrantyMonth.setText(subOrder.getWarrantyMonth());
        etSubOrderContent.setText(subOrder.getOrderFormContent());
        // When the design list is null, tvBom keeps its layout text. Otherwise, three entries show
        // as "3条BOM信息".
        if (subOrder.getOrderFormForDesignLists() != null)
            tvBom.setText(subOrder.getOrderFormForDesignLists().size()+"条BOM信息");
        tvTotalMoney.setText(subOrder.getMoney()+"");

        // 电机参数
        tevRatingSpeed.setText("" + subOrder.getRatedSpeed());
        tevRatingFrequency.setText("" + subOrder.getRatedFrequency());
        tevRatingVoltage.setText("" + subOrder.getRatedVoltage());
        tevRatingCurrent.setText("" + subOrder.getRatedCurrent());
        tevRatingPower.setText("" + subOrder.getRatedPower());
        tevPowerFactor.setText("" + subOrder.getPowerFactor());
        // Shows the voltage type as a label from getVoltageTypeName, not as the raw number.
        tevVoltageType.setText(getVoltageTypeName(subOrder.getVoltageType()));
        tevEmergencyPower.setText("" + subOrder.getEmergencyPower());

        // Each department field shows the name of the first department of its type, if one has a
        // name.
        fillDepartment(SubOrderHelp.DepartType.DESIGN, tvDesignDepartmentName);
        fillDepartment(SubOrderHelp.DepartType.PURCHASE, tvPurchaseDepartmentName);
        fillDepartment(SubOrderHelp.DepartType.MANUFACTURE, tvManufactureDepartmentName);
        fillDepartment(SubOrderHelp.DepartType.QUALITY, tvDepartmentQualityName);
        fillDepartment(SubOrderHelp.DepartType.LOGISTIC, tvLogisticDepartmentName);
        fillDepartment(SubOrderHelp.DepartType.AFTER_SALE, tvAfterSaleDepartmentName);
        List<String> images = subOrder.getAttachedImagesUrlsArrays();
        // Rebuilt from scratch on every fill, so repeated calls do not add duplicate images.
        imagePaths.clear();
        if (images != null) {
            for (int i = 0; i < images.size(); i++) {
                // Each attached image is treated as a URL-type ImagePath.
                ImagePath imagePath = new ImagePath(ImagePath.Type.URL, images.get(i));
                imagePaths.add(imagePath);
            }
        }
        // The adapter can be null when fillViews runs before setupPictureGrid has been called.
        if (picAdapter != null) picAdapter.notifyDataSetChanged();
        // funding
        fillFundings();
    }

    private void fillFundings() {
        // A null funding list is treated as empty, so the payment views keep their defaults.
        List<Funding> list = subOrder.getOrderFormForFundingLists();
        if (list == null) list = new ArrayList<>();
        for (int i = 0; i < list.size(); i++) {
            Funding funding = list.get(i);
            // Types 2 and 3 both write the single deliver row and differ only in its title. If
            // both are present, the later one in the list wins. Unknown types are ignored.
            switch (funding.getType()) {
                case 1:
                    tevDepositPer.setText(funding.getMoneyPercentage());
                    tvDeposit.setText(funding.getMoney()+"");
                    tvDepositDate.setText(DateUtils.normalizeToDate(funding.getPlanArriveTime()));
                    break;
                case 2:
                    tevDeliverPer.setTitle(getString(R.string.before_deliver_money));
                    tevDeliverPer.setText(funding.getMoneyPercentage());
                    tvDeliver.setText(funding.getMoney()+"");
                    tvDeliverDate.setText(DateUtils.normalizeToDate(funding.getPlanArriveTime()));
                    break;
                case 3:
                    tevDeliverPer.setTitle(getString(R.string.after_deliver_money));
                    tevDeliverPer.setText(funding.getMoneyPercentage());
                    tvDeliver.setText(funding.getMoney()+"");
                    tvDeliverDate.setText(DateUtils.normalizeToDate(funding.getPlanArriveTime()));
                    break;
                case 4:
                    tevOnSitePer.setText(funding.getMoneyPercentage());
                    tvOnSite.setText(funding.getMoney()+"");
                    tvOnSiteDate.setText(DateUtils.normalizeToDate(funding.getPlanArriveTime()));
                    break;
                case 5:
                    tevAfterSalePer.setText(funding.getMoneyPercentage());
                    tvAfterSale.setText(funding.getMoney()+"");
                    tvAfterSaleDate.setText(DateUtils.normalizeToDate(funding.getPlanArriveTime()));
                    break;
                default:
                    break;
            }
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Nulls the bound views, which makes fillViews return early until the view is bound again.
        binding.unbind();
    }

    /**
     * Maps voltage types 1 to 4 to their string resources. Any other value, including 0, returns
     * the unknown string.
     */
    public String getVoltageTypeName(int voltageType) {
        switch (voltageType) {
            case 1:
                return getString(R.string._1p2w);
            case 2:
                return getString(R.string._2p3w);
            case 3:
                return getString(R.string._3p3w);
            case 4:
                return getString(R.string._3p4w);
        }
        return getString(R.string.unknown);
    }

    /**
     * Leaves the field's current text unchanged when there is no department of that type or its
     * name is empty.
     */
    private void fillDepartment(SubOrderHelp.DepartType departType, TitleEditView textView) {
        if (subOrder == null) return;
        DepartmentBean firstDepartment = SubOrderHelp.getFirstDepartment(subOrder, departType);
        if (firstDepartment != null) {
            if (!TextUtils.isEmpty(firstDepartment.getName())) {
                textView.setText(firstDepartment.getName());
            }
        }
    }

    /**
     * Checks are made in a fixed order and only the first failure is toasted. Quantity and
     * warranty must be non-empty and must not be exactly the string "0", so "00" passes.
     */
    private boolean validateSubOrder(SubOrder subOrder, int position) {
        if (TextUtils.isEmpty(subOrder.getOrderFormProduct())) {
            Toast.makeText(getContext(), getString(R.string.please_input) +
                    getString(R.string.title_product_name), Toast.LENGTH_SHORT).show();
        } else if (TextUtils.isEmpty(subOrder.getOrderFormModelAndNorm())) {
            Toast.makeText(getContext(), getString(R.string.please_input) +
                    getString(R.string.title_model_specifications), Toast.LENGTH_SHORT).show();
        } else if (TextUtils.isEmpty(subOrder.getOrderFormQuantity())
                || "0".equals(subOrder.getOrderFormQuantity())) {
            Toast.makeText(getContext(), getString(R.string.please_input) + getString(R.string.title_product_number), Toast.LENGTH_SHORT).show();
        } else if (TextUtils.isEmpty(subOrder.getWarrantyMonth()) || "0".equals(subOrder.getWarrantyMonth())) {
            Toast.makeText(getContext(), getString(R.string.please_input) +
                    getString(R.string.title_warranty_month), Toast.LENGTH_SHORT).show();
        } else if (TextUtils.isEmpty(subOrder.getDueTime())) {
            Toast.makeText(getContext(), getString(R.string.please_input) + getString(R.string.title_delivery_date), Toast.LENGTH_SHORT).show();
        } else if (subOrder.getJoinDepartListForDepartmentForDesign() == null
                || subOrder.getJoinDepartListForDepartmentForDesign().size() == 0) {
            Toast.makeText(getContext(), getString(R.string.please_input) +
                    getString(R.string.product_department_design), Toast.LENGTH_SHORT).show();
        } else if (subOrder.getJoinDepartListForDepartmentForPurchase() == null
                || subOrder.getJoinDepartListForDepartmentForPurchase().size() == 0) {
            Toast.makeText(getContext(), getString(R.string.please_input) +
                    getString(R.string.product_department_purchase), Toast.LENGTH_SHORT).show();
        } else if (subOrder.getJoinDepartListForDepartmentForManufacture() == null
                || subOrder.getJoinDepartListForDepartmentForManufacture().size() == 0) {
            Toast.makeText(getContext(), getString(R.string.please_input) +
                    getString(R.string.product_department_manufacture), Toast.LENGTH_SHORT).show();
        } else if (subOrder.getJoinDepartListForDepartmentForQuality() == null
                || subOrder.getJoinDepartListForDepartmentForQuality().size() == 0) {
            Toast.makeText(getContext(), getString(R.string.please_input) +
                    getString(R.string.product_department_quality), Toast.LENGTH_SHORT).show();
        } else if (subOrder.getJoinDepartListForLogistics() == null
                || subOrder.getJoinDepartListForLogistics().size() == 0) {
            Toast.makeText(getContext(), getString(R.string.please_input) +
                    getString(R.string.title_logistic_depart), Toast.LENGTH_SHORT).show();
        } else if (subOrder.getJoinDepartListForOnSite() == null
                || subOrder.getJoinDepartListForOnSite().size() == 0) {
            Toast.makeText(getContext(), getString(R.string.please_input) +
                    getString(R.string.title_after_sale_depart), Toast.LENGTH_SHORT).show();
        } else {
            return true;
        }
        return false;
    }

    /**
     * subOrder must already be set. The order id is written onto the held object before
     * validation, so it stays set even when validation fails and null is returned.
     */
    public SubOrder getValidSubOrder() {
        subOrder.setOrderContractId(orderId);
        if (validateSubOrder(subOrder, 0)) {
            return subOrder;
        }
        return null;
    }

    /**
     * Wraps the single held sub-order in a one-element list, or returns null when it fails
     * validation.
     */
    public List<SubOrder> getValidSubOrders() {
        List<SubOrder> subOrders = new ArrayList<>();
        subOrder.setOrderContractId(orderId);
        subOrders.add(subOrder);
        if (validateSubOrders(subOrders)) {
            return subOrders;
        }
        return null;
    }

    private boolean validateSubOrders(List<SubOrder> subOrders) {
        // Stops at the first invalid sub-order, so only one toast is shown.
        for (int i = 0; i < subOrders.size(); i++) {
            if (!validateSubOrder(subOrders.get(i), i)) {
                return false;
            }
        }
        return true;
    }

    public void setSubOrderList(List<SubOrder> subOrderList) {
        // Only the first element is kept. A null or empty list keeps the current sub-order, but
        // the views are still refilled.
        if (subOrderList != null && subOrderList.size() > 0) {
            subOrder = subOrderList.get(0);
        }
        fillViews();
    }

    public void setSubOrder(SubOrder subOrder) {
        this.subOrder = subOrder;
        fillViews();
    }

    private void deleteSubOrder(int subOrderId) {
        // Errors from the removal request only print a stack trace and show nothing to the user.
        SubOrderRepository.removeSubOrder(subOrderId)
                .subscribe(result -> {
                    // A Code of 1 ends here silently. Any other code shows the server message and,
                    // when the host is AddOrderActivity, calls loadOrderContract.
                    if (result.Code == 1) {
                        return;
                    }
                    Toast.makeText(getContext(), result.Message, Toast.LENGTH_SHORT).show();
                    if (getActivity() instanceof AddOrderActivity) {
                        ((AddOrderActivity) getActivity()).loadOrderContract();
                    }
                }, Throwable::printStackTrace);

    }

    @OnClick({R.id.ll_bom, R.id.ll_money})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ll_bom: {
                // Passes the order id, this sub-order, its position, a title and a show_price flag
                // of true to the BOM screen.
                Intent intent = new Intent(getContext(), ShowSubDesignActivity2.class);
                intent.putExtra("order_id", orderId);
                intent.putExtra("subOrder_position", position);
                intent.putExtra("subOrder", subOrder);
                intent.putExtra("show_price", true);
                intent.putExtra("title", getString(R.string.main_important_parts));
                startActivity(intent);
            } break;

            case R.id.ll_money:
                break;
        }
    }
}
