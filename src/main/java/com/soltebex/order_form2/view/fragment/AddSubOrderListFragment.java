/*
 * Lets the user edit the sub-orders of an order contract in a CUDListView. Each row binds product
 * fields and six department pickers, and every text change is written straight back into that
 * row's SubOrder. A picker click stores the row position and department type in shared fields and
 * starts SelectCompanyActivity. The result then replaces that department list on the stored row.
 * Default departments come from ids kept in preferences and are looked up through greenDAO. The
 * host loads rows with setSubOrders and collects them with getValidSubOrders, which stamps the
 * contract id and returns null if any row fails validation.
 */
package com.soltebex.order_form2.view.fragment;

import com.google.devtools.build.android.desugar.runtime.ThrowableExtension;
import a8.soltebex.com.precommon.util.DateUtils;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.jakewharton.rxbinding.widget.RxTextView;
import com.soltebex.A8.dherss.R;
import com.soltebex.common.activity.SelectCompanyActivity;
import com.soltebex.common.bean.company.DepartmentBean;
import com.soltebex.common.keys.SpfHelper;
import com.soltebex.common.utils.DatePickerUtils;
import com.soltebex.common.utils.MiscUtils;
import com.soltebex.common.view.CUDListView;
import com.soltebex.common.view.TitleEditView;
import com.soltebex.myApplication;
import com.soltebex.order_form2.repository.SubOrderRepository;
import com.soltebex.order_form2.bean.NeedAddOrder;
import com.soltebex.order_form2.bean.SubOrder;
import com.soltebex.order_form2.utils.SubOrderHelp;
import com.soltebex.order_form2.view.activity.AddOrderActivity;

import greendao.DepartmentBeanDao;

import java.util.ArrayList;
import java.util.List;

import rx.functions.Action1;

public class AddSubOrderListFragment extends Fragment {

    /**
     * Bound by ButterKnife in onCreateView and set back to null by unbind in onDestroyView, so
     * code that can run after the view is gone has to check it for null.
     */
    @BindView(R.id.lv_sub_order)
    CUDListView lvSubOrder;
    /**
     * Kept from ButterKnife.bind so that onDestroyView can release the view references.
     */
    Unbinder unbinder;
    /**
     * Bundle keys shared by newInstance, which writes the arguments, and onCreate, which reads
     * them back.
     */
    private static final String orderIdKey = "order_id";
    private static final String param2Key = "param2";

    /**
     * Copied onto every sub-order in getValidSubOrders. It stays 0 when the fragment was created
     * without arguments.
     */
    private int orderContractId;
    private String extraParam;
    /**
     * Created in onCreateView and handed to the list view in setupList. setSubOrders refills it in
     * place instead of replacing the reference.
     */
    private List<SubOrder> subOrders;
    //记录将要修改的位置，用于部门选择后定位修改
    private int editingPosition = 0;
    //记录将要修改的类型，用于后续操作
    private SubOrderHelp.DepartType departType = SubOrderHelp.DepartType.DESIGN;

    //设计部门
    List<DepartmentBean> designDepartments;
    //采购部门
    List<DepartmentBean> purchaseDepartments;
    //生产部门
    List<DepartmentBean> manufactureDepartments;
    //品质部门
    List<DepartmentBean> qualityDepartments;
    //物流部门
    List<DepartmentBean> logisticsDepartments;
    //售后部门
    List<DepartmentBean> afterSaleDepartments;

    /**
     * Android re-creates fragments through this public no-argument constructor, so values must
     * reach the fragment through the arguments Bundle and not through constructor parameters.
     */
    public AddSubOrderListFragment() {
    }

    /**
     * Puts both values into the arguments Bundle so that they survive re-creation of the fragment
     * and are read back in onCreate.
     */
    public static AddSubOrderListFragment newInstance(int orderContractId, String param2) {
        AddSubOrderListFragment fragment = new AddSubOrderListFragment();
        Bundle args = new Bundle();
        args.putInt(orderIdKey, orderContractId);
        args.putString(param2Key, param2);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Arguments are absent when the constructor is called directly. In that case
        // orderContractId stays 0 and extraParam stays null.
        if (getArguments() != null) {
            orderContractId = getArguments().getInt(orderIdKey);
            extraParam = getArguments().getString(param2Key);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        View rootView = inflater.inflate(R.layout.fragment_sub_order_list, container, false);
        unbinder = ButterKnife.bind(this, rootView);
        // A new empty list is made each time the view is created, so any rows added earlier are
        // dropped. setSubOrders depends on this list existing, so it can only be called after
        // onCreateView has run.
        subOrders = new ArrayList<>();
        return rootView;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        // The department lists must be loaded before setupList so that the default row and newly
        // added rows get the stored departments.
        loadDepartments();
        setupList();
    }

    /**
     * 子单列表
     */
    private void setupList() {

        // Reads the department lists from the database again just before the default row is built
        // from them.
        loadDepartments();
        //添加一个空子单，用于支持新建订单时创建子单
        if (subOrders.size() == 0) {
            // Only an empty list gets this default row, with a warranty of "12" months and the
            // stored departments, so a list already filled through setSubOrders is shown as it is.
            SubOrder subOrder = new SubOrder();
            subOrder.setWarrantyMonth("12");
            subOrder.setJoinDepartListForDepartmentForDesign(designDepartments);
            subOrder.setJoinDepartListForDepartmentForPurchase(purchaseDepartments);
            subOrder.setJoinDepartListForDepartmentForManufacture(manufactureDepartments);
            subOrder.setJoinDepartListForDepartmentForQuality(qualityDepartments);
            subOrder.setJoinDepartListForLogistics(logisticsDepartments);
            subOrder.setJoinDepartListForOnSite(afterSaleDepartments);
            subOrders.add(subOrder);
        }
        // The arguments are the data, the item type, the row layout, the context, a row binder, a
        // delete listener, and a last callback that gives the SubOrder it receives the same
        // defaults as the first row.
        lvSubOrder.setData(subOrders, SubOrder.class, R.layout.sub_order_item, getActivity(), new CUDListView.ItemBinder() {

            @Override
            public void bindItem(int position, final View view, final List mData) {
                // The row is read from the list the view passes in, and it can be null, which is
                // why filling the fields is guarded below.
                final SubOrder order = (SubOrder) mData.get(position);
                //产品编码
                TitleEditView etProductNo = (TitleEditView) view.findViewById(R.id.et_product_no);
                //产品名称
                TitleEditView etProductName = (TitleEditView) view.findViewById(R.id.et_product_name);
                //型号规范
                TitleEditView etModelSpecifications = (TitleEditView) view.findViewById(R.id.et_model_specifications);
                //产品数量
                TitleEditView etProductNumber = (TitleEditView) view.findViewById(R.id.et_product_number);
                //交货日期
                TitleEditView tvOrderTime = (TitleEditView) view.findViewById(R.id.tv_order_time);
                //保修月数
                TitleEditView etMonth = (TitleEditView) view.findViewById(R.id.et_warranty_month);
                //订单内容
                TitleEditView etOrderContent = (TitleEditView) view.findViewById(R.id.et_sub_order_content);

                //部门选择点击区
                LinearLayout designDepartmentLayout = (LinearLayout) view.findViewById(R.id.ll_design_department);
                LinearLayout purchaseDepartmentLayout = (LinearLayout) view.findViewById(R.id.ll_purchase_department);
                LinearLayout manufactureDepartmentLayout = (LinearLayout) view.findViewById(R.id.ll_manufacture_department);
                LinearLayout qualityDepartmentLayout = (LinearLayout) view.findViewById(R.id.ll_quality_department);
                LinearLayout logisticsDepartmentLayout = (LinearLayout) view.findViewById(R.id.ll_logistic_department);
                LinearLayout afterSaleDepartmentLayout = (LinearLayout) view.findViewById(R.id.ll_after_sale_department);

                //部门
                TitleEditView designDepartmentName = (TitleEditView) view.findViewById(R.id.tv_design_department_name);
                TitleEditView purchaseDepartmentName = (TitleEditView) view.findViewById(R.id.tv_purchase_department_name);
                TitleEditView manufactureDepartmentName = (TitleEditView) view.findViewById(R.id.tv_manufacture_department_name);
                TitleEditView qualityDepartmentName = (TitleEditView) view.findViewById(R.id.tv_department_quality_name);
                TitleEditView logisticDepartmentName = (TitleEditView) view.findViewById(R.id.tv_logistic_department_name);
                TitleEditView afterSaleDepartmentName = (TitleEditView) view.findViewById(R.id.tv_after_sale_department_name);

                // The fields are filled before the listeners are bound. RxTextView emits the
                // current text as soon as it is subscribed, so the first emission writes the
                // displayed value back unchanged.
                if (order != null) {
                    etProductName.setText(order.getOrderFormProduct());
                    etModelSpecifications.setText(order.getOrderFormModelAndNorm());
                    etProductNumber.setText(order.getOrderFormQuantity());
                    // The stored due time is shown through DateUtils.normalizeToDate. The change
                    // listener then stores the shown text, not the raw value, back into the order.
                    tvOrderTime.setText(DateUtils.normalizeToDate(order.getDueTime()));
                    etMonth.setText(order.getWarrantyMonth());
                    etOrderContent.setText(order.getOrderFormContent());

                    // Each name field shows the first department of its type, as chosen by
                    // SubOrderHelp.getFirstDepartment.
                    fillDepartmentName(order, SubOrderHelp.DepartType.DESIGN, designDepartmentName);
                    fillDepartmentName(order, SubOrderHelp.DepartType.PURCHASE, purchaseDepartmentName);
                    fillDepartmentName(order, SubOrderHelp.DepartType.MANUFACTURE, manufactureDepartmentName);
                    fillDepartmentName(order, SubOrderHelp.DepartType.QUALITY, qualityDepartmentName);
                    fillDepartmentName(order, SubOrderHelp.DepartType.LOGISTIC, logisticDepartmentName);
                    fillDepartmentName(order, SubOrderHelp.DepartType.AFTER_SALE, afterSaleDepartmentName);
                }

                bindEditListeners(position, mData,
                        etProductName, etModelSpecifications, etProductNumber, tvOrderTime, etMonth, etOrderContent);

                // The picker title joins three strings: the word for "select", the department
                // label and the word for "department".
                bindDepartmentPicker(designDepartmentLayout, order, position, SubOrderHelp.DepartType.DESIGN,
                        getString(R.string.select) + getString(R.string.product_department_design) + getString(R.string.depart));
                bindDepartmentPicker(purchaseDepartmentLayout, order, position, SubOrderHelp.DepartType.PURCHASE,
                        getString(R.string.select) + getString(R.string.product_department_purchase) + getString(R.string.depart));
                bindDepartmentPicker(manufactureDepartmentLayout, order, position, SubOrderHelp.DepartType.MANUFACTURE,
                        getString(R.string.select) + getString(R.string.product_department_manufacture) + getString(R.string.depart));
                bindDepartmentPicker(qualityDepartmentLayout, order, position, SubOrderHelp.DepartType.QUALITY,
                        getString(R.string.select) + getString(R.string.product_department_quality) + getString(R.string.depart));
                bindDepartmentPicker(logisticsDepartmentLayout, order, position, SubOrderHelp.DepartType.LOGISTIC,
                        getString(R.string.select) + getString(R.string.title_logistic_depart) + getString(R.string.depart));
                bindDepartmentPicker(afterSaleDepartmentLayout, order, position, SubOrderHelp.DepartType.AFTER_SALE,
                        getString(R.string.select) + getString(R.string.title_after_sale_depart) + getString(R.string.depart));
            }

            // Sets the text only when a first department exists and its name is not empty.
            // Otherwise the view keeps whatever text it already had.
            private void fillDepartmentName(SubOrder order, SubOrderHelp.DepartType type, TitleEditView nameView) {
                if (order != null) {
                    DepartmentBean bean = SubOrderHelp.getFirstDepartment(order, type);
                    if (bean != null) {
                        if (!TextUtils.isEmpty(bean.getName())) {
                            nameView.setText(bean.getName());
                        }
                    }
                }
            }

            /**
             * 设置部门选择
             */
            public void bindDepartmentPicker(View departmentView, final SubOrder order, final int position,
                                             final SubOrderHelp.DepartType departType, final String title) {
                // The click passes the row's current first department as "Department" when there
                // is one, so the picker can start from it. A title is passed only when it is not
                // empty.
                departmentView.setOnClickListener(button -> {
                    Intent intent = new Intent(getActivity(),
                            SelectCompanyActivity.class);
                    intent.putExtra("companyType", SelectCompanyActivity.TYPE.SELF);
                    DepartmentBean bean = SubOrderHelp.getFirstDepartment(order, departType);
                    if (bean != null) {
                        intent.putExtra("Department", bean);
                    }
                    if (!TextUtils.isEmpty(title)) {
                        intent.putExtra("title", title);
                    }
                    // 记录将要修改的位置，用于部门选择后定位修改
                    editingPosition = position;
                    // 记录将要修改的类型，用于后续操作
                    AddSubOrderListFragment.this.departType = departType;
                    // Request code 148 is the one onActivityResult checks for. Each click
                    // overwrites editingPosition and departType, so the result is always applied
                    // to the row and type of the latest click.
                    startActivityForResult(intent, 148);
                });
            }

            // Each field's inner EditText feeds its own setter on the SubOrder. The row is looked
            // up in mData at the position on every emission rather than captured once. For
            // example, typing "5" in the quantity field sets orderFormQuantity to "5".
            private void bindEditListeners(final int position, List mData, TitleEditView editProductName,
                                           TitleEditView editModelSpecifications, TitleEditView editProductNumber,
                                           TitleEditView tvOrderTime, TitleEditView editMonth, TitleEditView editOrderContent) {
                RxTextView.textChanges(editProductName.getEtView()).subscribe(charSequence -> {
                    SubOrder entity = (SubOrder) mData.get(position);
                    entity.setOrderFormProduct(charSequence.toString());
                });
                RxTextView.textChanges(editModelSpecifications.getEtView()).subscribe(charSequence -> {
                    SubOrder entity = (SubOrder) mData.get(position);
                    entity.setOrderFormModelAndNorm(charSequence.toString());
                });

                RxTextView.textChanges(editProductNumber.getEtView()).subscribe(charSequence -> {
                    SubOrder entity = (SubOrder) mData.get(position);
                    entity.setOrderFormQuantity(charSequence.toString());
                });

                RxTextView.textChanges(editMonth.getEtView()).subscribe(charSequence -> {
                    SubOrder entity = (SubOrder) mData.get(position);
                    entity.setWarrantyMonth(charSequence.toString());
                });

                RxTextView.textChanges(editOrderContent.getEtView()).subscribe(charSequence -> {
                    SubOrder entity = (SubOrder) mData.get(position);
                    entity.setOrderFormContent(charSequence.toString());
                });

                // The due date field is filled by the date picker below, so this subscription is
                // the path by which a picked date reaches the SubOrder as a string.
                RxTextView.textChanges(tvOrderTime.getEtView()).subscribe(charSequence -> {
                    SubOrder entity = (SubOrder) mData.get(position);
                    entity.setDueTime(charSequence.toString());
                });
                // The click is handled on the TitleEditView, but the picker writes into its inner
                // EditText, which then triggers the subscription above.
                tvOrderTime.setOnClickListener(view ->
                        DatePickerUtils.showDatePicker(getActivity(), tvOrderTime.getEtView()));
            }
        }, new CUDListView.OnItemDeleteListener<SubOrder>() {
            @Override
            public void onItemDeleted(int position, SubOrder subOrder) {
                // An id of 0 sends no delete request. A non-zero id is removed on the server
                // through deleteSubOrder.
                int subOrderId = subOrder.getOrderFormId();
                if (subOrderId != 0)
                    deleteSubOrder(subOrderId, position);
            }
        }, (subOrder, i) -> {
            // These are the same defaults the empty first row gets: a 12-month warranty and the
            // department lists last read by loadDepartments.
            subOrder.setWarrantyMonth("12");
            subOrder.setJoinDepartListForDepartmentForDesign(designDepartments);
            subOrder.setJoinDepartListForDepartmentForPurchase(purchaseDepartments);
            subOrder.setJoinDepartListForDepartmentForManufacture(manufactureDepartments);
            subOrder.setJoinDepartListForDepartmentForQuality(qualityDepartments);
            subOrder.setJoinDepartListForLogistics(logisticsDepartments);
            subOrder.setJoinDepartListForOnSite(afterSaleDepartments);
        });

    }

    /**
     * 读取本地存储的各部门信息
     */
    private void loadDepartments() {
        //设计部门id
        int designId = SpfHelper.getInt2("file_order_depart", "design");
        //采购部门id
        int purchaseDepartId = SpfHelper.getInt2("file_order_depart", "purchase");
        //生产部门id
        int manufactureDepartId = SpfHelper.getInt2("file_order_depart", "manufacture");
        //品质部门id
        int qualityDepartId = SpfHelper.getInt2("file_order_depart", "quality");
        //物流部门id
        int logisticsDepartId = SpfHelper.getInt2("file_order_depart", "logistic");
        //售后部门id
        int afterSaleDepartId = SpfHelper.getInt2("file_order_depart", "after_sale");

        // Each department id read from the "file_order_depart" preferences is looked up in the
        // DepartmentBean table. A query that matches no row gives an empty list, and
        // validateSubOrder rejects that type until the user picks one.
        DepartmentBeanDao dao = myApplication.getDaoSession().getDepartmentBeanDao();
        designDepartments = dao.queryBuilder().where(DepartmentBeanDao.Properties.id.eq(designId)).list();
        purchaseDepartments = dao.queryBuilder().where(DepartmentBeanDao.Properties.id.eq(purchaseDepartId)).list();
        manufactureDepartments = dao.queryBuilder().where(DepartmentBeanDao.Properties.id.eq(manufactureDepartId)).list();
        qualityDepartments = dao.queryBuilder().where(DepartmentBeanDao.Properties.id.eq(qualityDepartId)).list();
        logisticsDepartments = dao.queryBuilder().where(DepartmentBeanDao.Properties.id.eq(logisticsDepartId)).list();
        afterSaleDepartments = dao.queryBuilder().where(DepartmentBeanDao.Properties.id.eq(afterSaleDepartId)).list();

    }

    /**
     * 删除子订单
     *
     * @param subOrderId 子订单ID
     * @param position   子订单位置
     */
    private void deleteSubOrder(int subOrderId, int position) {
        // Code 1 removes the entry at this position from NeedAddOrder. Any other code, or a failed
        // request, shows a message and notifies AddOrderActivity.
        SubOrderRepository.removeSubOrder(subOrderId)
                .subscribe(result -> {
                    if (result.Code == 1) {
                        // Removal is by position, so the entry in NeedAddOrder must sit at the
                        // same index as the deleted row in the list.
                        NeedAddOrder.getInstance().removeSubOrderValueAt(position);
                    } else {
                        // The message text comes from the server result.
                        Toast.makeText(getContext(), result.Message, Toast.LENGTH_SHORT).show();
                        // The reload happens only when the host is AddOrderActivity. When the
                        // fragment is detached, getActivity() returns null and instanceof is
                        // false, so nothing is reloaded.
                        if (getActivity() instanceof AddOrderActivity) {
                            ((AddOrderActivity) getActivity()).loadOrderContract();
                        }
                    }
                }, (Action1<Throwable>) throwable -> {
                    // The error handler shows a generic network message and reloads the contract
                    // in the same way as the non-success branch.
                    ThrowableExtension.printStackTrace(throwable);
                    Toast.makeText(getContext(), R.string.network, Toast.LENGTH_SHORT).show();
                    if (getActivity() instanceof AddOrderActivity) {
                        ((AddOrderActivity) getActivity()).loadOrderContract();
                    }
                });
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Unbinding sets lvSubOrder to null, as the generated binding class shows.
        unbinder.unbind();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Results with another request code, or from a cancelled picker, are ignored.
        if (resultCode == Activity.RESULT_OK && requestCode == 148) {
            DepartmentBean department = data.getParcelableExtra("Department");
            applySelectedDepartment(department);
        }
    }

    /**
     * 将选择的部门应用到对应子单中
     *
     * @param department 部门
     */
    private void applySelectedDepartment(DepartmentBean department) {
        // A selection that is null or whose name fails MiscUtils.isValidString changes nothing.
        // Otherwise the whole list for that type is replaced by a one-element list holding the
        // chosen department.
        if (department != null && MiscUtils.isValidString(department.getName())) {
            List<DepartmentBean> departments = new ArrayList<>();
            departments.add(department);
            // The row is taken from the list view's data at the position recorded when the picker
            // was opened.
            SubOrder order = (SubOrder) lvSubOrder.getDatas().get(editingPosition);
            if (order != null) {
                // The department type recorded at click time picks the setter. LOGISTIC goes to
                // the logistics list and AFTER_SALE to the on-site list. A type matching no case
                // leaves the order as it was.
                switch (departType) {
                    case DESIGN:
                        order.setJoinDepartListForDepartmentForDesign(departments);
                        break;
                    case PURCHASE:
                        order.setJoinDepartListForDepartmentForPurchase(departments);
                        break;
                    case MANUFACTURE:
                        order.setJoinDepartListForDepartmentForManufacture(departments);
                        break;
                    case QUALITY:
                        order.setJoinDepartListForDepartmentForQuality(departments);
                        break;
                    case LOGISTIC:
                        order.setJoinDepartListForLogistics(departments);
                        break;
                    case AFTER_SALE:
                        order.setJoinDepartListForOnSite(departments);
                        break;
                }
            }
            if (lvSubOrder != null) {
                // Rebinding the rows runs fillDepartmentName again, so the row shows the new
                // department's name.
                lvSubOrder.getAdapter().notifyDataSetChanged();
            }
        }
    }

    /**
     * 获取订单列表
     */
    public List<SubOrder> getValidSubOrders() {
        //子单关联的订单id
        for (int i = 0; i < subOrders.size(); i++) {
            // Every row gets the contract id before validation, so rows are stamped even when
            // validation then fails.
            subOrders.get(i).setOrderContractId(orderContractId);
        }
        // On success the fragment's own list is returned, not a copy. On failure the user has
        // already seen a toast and the caller gets null.
        if (validateSubOrders()) {
            return subOrders;
        }
        return null;
    }

    /**
     * 验证订单信息
     *
     * @return 是否通过
     */
    private boolean validateSubOrders() {
        // Stops at the first failing row, so at most one toast is shown. For example, with two
        // rows where the second has no model, the second check fails and false is returned.
        for (int i = 0; i < subOrders.size(); i++) {
            if (!validateSubOrder(subOrders.get(i), i)) {
                return false;
            }
        }
        return true;
    }

    /**
     * 单项验证
     */
    private boolean validateSubOrder(SubOrder order, int position) {
        // Fields are checked in a fixed order and only the first failure is reported. For quantity
        // and warranty, the check is a string comparison, so only the exact text "0" is rejected
        // along with empty text.
        if (TextUtils.isEmpty(order.getOrderFormProduct())) {
            Toast.makeText(getContext(), getString(R.string.please_input) + getString(R.string.title_product_name),
                    Toast.LENGTH_SHORT).show();
        } else if (TextUtils.isEmpty(order.getOrderFormModelAndNorm())) {
            Toast.makeText(getContext(), getString(R.string.please_input) + getString(R.string.title_model_specifications),
                    Toast.LENGTH_SHORT).show();
        } else if (TextUtils.isEmpty(order.getOrderFormQuantity()) || "0".equals(order.getOrderFormQuantity())) {
            Toast.makeText(getContext(), getString(R.string.please_input) + getString(R.string.title_product_number),
                    Toast.LENGTH_SHORT).show();
        } else if (TextUtils.isEmpty(order.getWarrantyMonth()) || "0".equals(order.getWarrantyMonth())) {
            Toast.makeText(getContext(), getString(R.string.please_input) + getString(R.string.title_warranty_month),
                    Toast.LENGTH_SHORT).show();
        } else if (TextUtils.isEmpty(order.getDueTime())) {
            Toast.makeText(getContext(), getString(R.string.please_input) + getString(R.string.title_delivery_date),
                    Toast.LENGTH_SHORT).show();
        } else if (order.getJoinDepartListForDepartmentForDesign() == null || order.getJoinDepartListForDepartmentForDesign().size() == 0) {
            // Each of the six department lists fails when it is null or empty, for example when no
            // stored id matched a department.
            Toast.makeText(getContext(), getString(R.string.please_input) + getString(R.string.product_department_design),
                    Toast.LENGTH_SHORT).show();
        } else if (order.getJoinDepartListForDepartmentForPurchase() == null || order.getJoinDepartListForDepartmentForPurchase().size() == 0) {
            Toast.makeText(getContext(), getString(R.string.please_input) + getString(R.string.product_department_purchase),
                    Toast.LENGTH_SHORT).show();
        } else if (order.getJoinDepartListForDepartmentForManufacture() == null || order.getJoinDepartListForDepartmentForManufacture().size() == 0) {
            Toast.makeText(getContext(), getString(R.string.please_input) + getString(R.string.product_department_manufacture),
                    Toast.LENGTH_SHORT).show();
        } else if (order.getJoinDepartListForDepartmentForQuality() == null || order.getJoinDepartListForDepartmentForQuality().size() == 0) {
            Toast.makeText(getContext(), getString(R.string.please_input) + getString(R.string.product_department_quality),
                    Toast.LENGTH_SHORT).show();
        } else if (order.getJoinDepartListForLogistics() == null || order.getJoinDepartListForLogistics().size() == 0) {
            Toast.makeText(getContext(), getString(R.string.please_input) + getString(R.string.title_logistic_depart),
                    Toast.LENGTH_SHORT).show();
        } else if (order.getJoinDepartListForOnSite() == null || order.getJoinDepartListForOnSite().size() == 0) {
            Toast.makeText(getContext(), getString(R.string.please_input) + getString(R.string.title_after_sale_depart),
                    Toast.LENGTH_SHORT).show();
        } else {
            // Reached only when every check above has passed.
            return true;
        }
        return false;
    }

    /**
     * 设置子单信息
     *
     * @param subOrders 子单
     */
    public void setSubOrders(List<SubOrder> subOrders) {
        // A null argument leaves the rows as they are but still refreshes the adapter. Otherwise
        // the rows are copied into the existing list, so later changes to the caller's list do not
        // show up here.
        if (subOrders != null) {
            this.subOrders.clear();
            this.subOrders.addAll(subOrders);
        }
        // Before setupList runs, or after the view is destroyed, there is no adapter to refresh,
        // so the call is skipped.
        if (lvSubOrder != null && lvSubOrder.getAdapter() != null)
            lvSubOrder.getAdapter().notifyDataSetChanged();
    }
}
