/*
 * Shows one sub-order's details. A pull-to-refresh, or the automatic refresh at start, loads the
 * sub-order by id from the repository. The result fills the header fields and is handed to six
 * child fragments, each rendering one department section. The close and warranty-recovery actions
 * each have a center button and a top button, and scrolling swaps which of the pair is visible.
 * Other screens can request a reload through EventBus: a SubOrderRefreshEvent either refreshes at
 * once or sets a static flag that onResume acts on.
 */
package com.soltebex.order_form2.view.fragment;

import a8.soltebex.com.precommon.util.DateUtils;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.widget.NestedScrollView;
import android.support.v7.app.AlertDialog;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.google.devtools.build.android.desugar.runtime.ThrowableExtension;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.soltebex.A8.dherss.R;
import com.soltebex.common.bean.base.Result;
import com.soltebex.common.utils.FragmentHelper;
import com.soltebex.common.view.TitleEditView;
import com.soltebex.order_form2.repository.SubOrderRepository;
import com.soltebex.order_form2.bean.SubOrder;
import com.soltebex.order_form2.bean.Warranty;
import com.soltebex.order_form2.bean.event.SubOrderRefreshEvent;
import com.soltebex.order_form2.bean.event.WarrantyEvent;
import com.soltebex.order_form2.utils.SubOrderHelp;
import com.soltebex.order_form2.view.activity.AddWorkHoursActivity;
import com.soltebex.order_form2.view.activity.ShowSubDesignActivity2;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import rx.Subscriber;

/**
 * 显示子订单数据
 */
public class SubOrderDetailFragment extends Fragment {
    /**
     * Argument keys used by newInstance and onCreate, and reused as Intent extra keys when the BOM
     * screen is opened.
     */
    public static final String ORDER_ID = "order_id";
    public static final String SUB_ORDER_ID = "sub_order_id";

    /**
     * Returned by ButterKnife.bind in onCreateView and released in onDestroyView, after which
     * every bound view field is null.
     */
    Unbinder unbinder;
    @BindView(R.id.tv_number)
    TextView tvNumber;
    @BindView(R.id.et_product_no)
    TitleEditView etProductNo;
    @BindView(R.id.et_product_name)
    TitleEditView etProductName;
    @BindView(R.id.et_model_specifications)
    TitleEditView etModelSpecifications;
    @BindView(R.id.et_product_number)
    TitleEditView etProductNumber;
    @BindView(R.id.tv_order_time)
    TitleEditView tvOrderTime;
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
    @BindView(R.id.tv_item_hint)
    TextView tvItemHint;
    @BindView(R.id.tv_warranty_month)
    TitleEditView tvWarrantyMonth;
    @BindView(R.id.fl_design)
    FrameLayout flDesign;
    @BindView(R.id.fl_purchase)
    FrameLayout flPurchase;
    @BindView(R.id.fl_manufacture)
    FrameLayout flManufacture;
    @BindView(R.id.fl_quality)
    FrameLayout flQuality;
    @BindView(R.id.fl_logistic)
    FrameLayout flLogistic;
    @BindView(R.id.fl_on_site)
    FrameLayout flOnSite;
    @BindView(R.id.refresh_layout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.tv_status)
    TextView tvStatus;
    @BindView(R.id.btn_center_close)
    TextView btnCenterClose;
    @BindView(R.id.btn_top_close)
    TextView btnTopClose;
    @BindView(R.id.sv)
    NestedScrollView sv;
    @BindView(R.id.btn_center_warranty_recovery)
    TextView btnCenterWarrantyRecovery;
    @BindView(R.id.btn_top_warranty_recovery)
    TextView btnTopWarrantyRecovery;
    @BindView(R.id.et_sub_order_content)
    TitleEditView etSubOrderContent;
    @BindView(R.id.tv_bom)
    TextView tvBom;
    @BindView(R.id.ll_bom)
    LinearLayout llBom;

    /**
     * Read from the arguments in onCreate; subOrderId drives loading, closing and warranty
     * submission.
     */
    private int orderId;
    private int subOrderId;
    /**
     * The last sub-order that loaded with Code 1. It stays null until then, which is why both
     * button updates return early on null.
     */
    private SubOrder subOrder;
    private FragmentManager childFragmentManager;
    /**
     * Created in initChildFragments. bindSubOrder dereferences all six, so they must exist before
     * any load result arrives.
     */
    private SubDesignFragment designFragment;
    private SubPurchaseFragment purchaseFragment;
    private SubManufactureFragment manufactureFragment;
    private SubQualityFragment qualityFragment;
    private SubLogisticFragment logisticFragment;
    private SubOnSiteFragment onSiteFragment;
    /**
     * Static, so it is shared by every instance of this fragment: an event received by one
     * instance, or a pause in another, changes it for all. Set from SubOrderRefreshEvent, and
     * cleared by onPause and by a successful load.
     */
    private static boolean needRefresh;


    /**
     * Stores both ids in the arguments bundle so they survive the framework recreating the
     * fragment; onCreate reads them back.
     */
    public static SubOrderDetailFragment newInstance(int orderId, int subOrderId) {
        SubOrderDetailFragment fragment = new SubOrderDetailFragment();
        Bundle args = new Bundle();
        args.putInt(ORDER_ID, orderId);
        args.putInt(SUB_ORDER_ID, subOrderId);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Without arguments, both ids stay 0.
        if (getArguments() != null) {
            orderId = getArguments().getInt(ORDER_ID);
            subOrderId = getArguments().getInt(SUB_ORDER_ID);
        }
        // A warranty dialog the system recreated (e.g. on rotation) submits here too
        WarrantyDialogFragment warrantyDialog =
                (WarrantyDialogFragment) getChildFragmentManager().findFragmentByTag("SubOrderDetailFragment");
        if (warrantyDialog != null) warrantyDialog.setConfirmListener(this::submitWarranty);
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_sub_order_detail, container, false);
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Order matters. The child fragments come first because a load result calls bindSubOrder,
        // which uses them. The listeners come next so the refresh listener exists before
        // autoRefresh starts the first load.
        initChildFragments();
        initRefreshAndScroll();

        // Shows the refresh header and fires the listener set in initRefreshAndScroll, which calls
        // loadSubOrder.
        refreshLayout.autoRefresh();
    }

    private void initRefreshAndScroll() {
        // Only pull-down refresh is used; nothing is paged.
        refreshLayout.setEnableLoadmore(false);
        refreshLayout.setOnRefreshListener((OnRefreshListener) refreshLayout -> {
            loadSubOrder();
        });
        // Every scroll step recomputes which copy of each action button is shown.
        sv.setOnScrollChangeListener((NestedScrollView.OnScrollChangeListener) (v, scrollX, scrollY, oldScrollX, oldScrollY) -> {
            updateCloseButtons();
            updateWarrantyButtons();
        });
    }

    /**
     * Chooses between the two close buttons by their vertical screen positions. Example: top
     * button at y=120 and center at y=400 gives 280 > 0, so the center one shows. After scrolling
     * the center to y=100, the difference is -20, so the top one shows instead. If the order
     * cannot be closed, both are hidden with GONE.
     */
    private void updateCloseButtons() {
        if (subOrder == null) {
            return;
        }
        int[] centerBtnLoc = new int[2];
        btnCenterClose.getLocationOnScreen(centerBtnLoc);
        int centerX = centerBtnLoc[0];
        int centerY = centerBtnLoc[1];
        int[] topBtnLoc = new int[2];
        btnTopClose.getLocationOnScreen(topBtnLoc);
        int topX = topBtnLoc[0];
        int topY = topBtnLoc[1];
        if (!subOrder.isCanCloseOrderForm()) {
            btnCenterClose.setVisibility(View.GONE);
            btnTopClose.setVisibility(View.GONE);
        } else {
            // INVISIBLE rather than GONE keeps the center button laid out, so its screen position
            // keeps following the scroll and the comparison can switch back.
            if (centerY - topY <= 0) {
                btnCenterClose.setVisibility(View.INVISIBLE);
                btnTopClose.setVisibility(View.VISIBLE);
            } else {
                btnCenterClose.setVisibility(View.VISIBLE);
                btnTopClose.setVisibility(View.INVISIBLE);
            }
        }
    }

    /**
     * Applies the same position rule as updateCloseButtons to the warranty-recovery pair, gated by
     * isCanBackOrderForm.
     */
    private void updateWarrantyButtons() {
        if (subOrder == null) {
            return;
        }
        int[] centerBtnLoc = new int[2];
        btnCenterWarrantyRecovery.getLocationOnScreen(centerBtnLoc);
        int centerX = centerBtnLoc[0];
        int centerY = centerBtnLoc[1];
        int[] topBtnLoc = new int[2];
        btnTopWarrantyRecovery.getLocationOnScreen(topBtnLoc);
        int topX = topBtnLoc[0];
        int topY = topBtnLoc[1];
        if (!subOrder.isCanBackOrderForm()) {
            btnCenterWarrantyRecovery.setVisibility(View.GONE);
            btnTopWarrantyRecovery.setVisibility(View.GONE);
        } else {
            if (centerY - topY <= 0) {
                btnCenterWarrantyRecovery.setVisibility(View.INVISIBLE);
                btnTopWarrantyRecovery.setVisibility(View.VISIBLE);
            } else {
                btnCenterWarrantyRecovery.setVisibility(View.VISIBLE);
                btnTopWarrantyRecovery.setVisibility(View.INVISIBLE);
            }
        }
    }

    /**
     * ThreadMode.MAIN delivers on the main thread, so the refresh layout is touched on the UI
     * thread. isRefresh only marks a refresh for the next onResume, while isNow reloads
     * immediately.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(SubOrderRefreshEvent e) {
        needRefresh = e.isRefresh();
        if (e.isNow()) {
            refreshData();
        }
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Registered from attach to detach, so events also arrive while the fragment is paused or
        // stopped.
        EventBus.getDefault().register(this);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Picks up a refresh that was requested while this screen was in the background.
        if (needRefresh) {
            refreshData();
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        // Cleared on pause, so only requests posted after this point trigger a reload on the next
        // resume.
        needRefresh = false;
    }

    @Override
    public void onDetach() {
        super.onDetach();
        EventBus.getDefault().unregister(this);
    }

    /**
     * Fetches the sub-order for subOrderId, and both callbacks end the refresh animation. Only
     * Code 1 replaces subOrder and redraws; any other code, or an error, leaves the data already
     * shown in place.
     */
    private void loadSubOrder() {
        SubOrderRepository.getSubOrder(subOrderId)
                .subscribe(
                        result -> {
                            stopRefreshing();
                            if (result.Code == 1) {
                                subOrder = result.Data;
                                bindSubOrder();
                                needRefresh = false;
                            }
                        },
                        throwable -> {
                            stopRefreshing();
                            ThrowableExtension.printStackTrace(throwable);
                        }
                );
    }

    private void stopRefreshing() {
        // The view may already be unbound when a result arrives, in which case this field is null.
        if (refreshLayout != null) {
            refreshLayout.finishRefresh();
        }
    }

    private void bindSubOrder() {
        // A null tvNumber means onDestroyView has unbound the views, so a late result is dropped.
        if (subOrder == null || tvNumber == null) {
            return;
        }
        tvNumber.setText(getString(R.string.sub_order) + "(" + subOrder.getOrderFormCustomNumber() + ")");
        etProductName.setText(subOrder.getOrderFormProduct());
        etModelSpecifications.setText(subOrder.getOrderFormModelAndNorm());
        // Concatenation turns the number into text, e.g. a quantity of 5 becomes "5".
        etProductNumber.setText("" + subOrder.getOrderFormQuantity());
        tvOrderTime.setText(DateUtils.normalizeToDate(subOrder.getDueTime()));
        etSubOrderContent.setText(subOrder.getOrderFormContent());
        tvStatus.setText(subOrder.getStatusName());
        // Each department label comes from the first department of that type; getName is called
        // directly on what the helper returns.
        tvDesignDepartmentName.setText(SubOrderHelp.getFirstDepartment(subOrder, SubOrderHelp.DepartType.DESIGN).getName());
        tvPurchaseDepartmentName.setText(SubOrderHelp.getFirstDepartment(subOrder, SubOrderHelp.DepartType.PURCHASE).getName());
        tvManufactureDepartmentName.setText(SubOrderHelp.getFirstDepartment(subOrder, SubOrderHelp.DepartType.MANUFACTURE).getName());
        tvDepartmentQualityName.setText(SubOrderHelp.getFirstDepartment(subOrder, SubOrderHelp.DepartType.QUALITY).getName());
        tvLogisticDepartmentName.setText(SubOrderHelp.getFirstDepartment(subOrder, SubOrderHelp.DepartType.LOGISTIC).getName());
        tvAfterSaleDepartmentName.setText(SubOrderHelp.getFirstDepartment(subOrder, SubOrderHelp.DepartType.AFTER_SALE).getName());
        tvWarrantyMonth.setText("" + subOrder.getWarrantyMonth());
        // The design, purchase and manufacture sections are always shown; quality, logistics and
        // on-site follow the sub-order's flags.
        updateDesignFragment();
        updatePurchaseFragment();
        updateManufactureFragment();
        updateQualityFragment();
        updateLogisticFragment();
        updateOnSiteFragment();
        // If the action is not allowed, the update hides both buttons. If it is allowed and one of
        // the pair is already visible, the placement is left for the next scroll to recompute;
        // only when neither is visible is it worked out here.
        if (!subOrder.isCanCloseOrderForm()) {
            updateCloseButtons();
        } else {
            if (btnTopClose.getVisibility() == View.VISIBLE || btnCenterClose.getVisibility() == View.VISIBLE) {

            } else {
                updateCloseButtons();
            }
        }
        if (!subOrder.isCanBackOrderForm()) {
            updateWarrantyButtons();
        } else {
            if (btnTopWarrantyRecovery.getVisibility() == View.VISIBLE || btnCenterWarrantyRecovery.getVisibility() == View.VISIBLE) {

            } else {
                updateWarrantyButtons();
            }
        }

        // Set again on every bind so the listener captures the current subOrder, which is passed
        // whole as an extra together with both ids.
        llBom.setOnClickListener(v->{
            Intent intent = new Intent(getContext(), ShowSubDesignActivity2.class);
            intent.putExtra(ORDER_ID, orderId);
            intent.putExtra(SUB_ORDER_ID, subOrderId);
            intent.putExtra("subOrder", subOrder);
            intent.putExtra("title", getString(R.string.main_important_parts));
            startActivity(intent);
        });

        // Puts the number of design list entries into the BOM label, e.g. 3 entries gives a label
        // starting with 3.
        tvBom.setText(String.format("%d条BOM信息", subOrder.getOrderFormForDesignLists().size()));
    }

    /**
     * Shown and given the sub-order only when it has on-site work; otherwise it is hidden but
     * stays added to the child manager.
     */
    private void updateOnSiteFragment() {
        if (subOrder.isHaveOrderForOnSite()) {
            FragmentHelper.show(childFragmentManager, onSiteFragment);
            onSiteFragment.bindSubOrder(subOrder);
        } else {
            FragmentHelper.hide(childFragmentManager, onSiteFragment);
        }
    }

    private void updateLogisticFragment() {
        if (subOrder.isHaveOrderForLogistics()) {
            FragmentHelper.show(childFragmentManager, logisticFragment);
            logisticFragment.showSubOrder(subOrder);
        } else {
            FragmentHelper.hide(childFragmentManager, logisticFragment);
        }
    }

    private void updateQualityFragment() {
        if (subOrder.isHaveOrderForDepartQuality()) {
            FragmentHelper.show(childFragmentManager, qualityFragment);
            qualityFragment.bindSubOrder(subOrder);
        } else {
            FragmentHelper.hide(childFragmentManager, qualityFragment);
        }
    }

    private void updateManufactureFragment() {
        FragmentHelper.show(childFragmentManager, manufactureFragment);
        manufactureFragment.showSubOrder(subOrder);
    }

    private void updatePurchaseFragment() {
        FragmentHelper.show(childFragmentManager, purchaseFragment);
        purchaseFragment.bindSubOrder(subOrder);
    }

    private void updateDesignFragment() {
        FragmentHelper.show(childFragmentManager, designFragment);
        designFragment.bindSubOrder(subOrder);
    }

    /**
     * Creates the six section fragments with the same two ids and adds each one into its
     * FrameLayout container through the child manager.
     */
    private void initChildFragments() {
        childFragmentManager = getChildFragmentManager();
        designFragment = SubDesignFragment.newInstance(orderId, subOrderId);
        purchaseFragment = SubPurchaseFragment.newInstance(orderId, subOrderId);
        manufactureFragment = SubManufactureFragment.newInstance(orderId, subOrderId);
        qualityFragment = SubQualityFragment.newInstance(orderId, subOrderId);
        logisticFragment = SubLogisticFragment.newInstance(orderId, subOrderId);
        onSiteFragment = SubOnSiteFragment.newInstance(orderId, subOrderId);
        FragmentHelper.add(childFragmentManager, designFragment, R.id.fl_design);
        FragmentHelper.add(childFragmentManager, purchaseFragment, R.id.fl_purchase);
        FragmentHelper.add(childFragmentManager, manufactureFragment, R.id.fl_manufacture);
        FragmentHelper.add(childFragmentManager, qualityFragment, R.id.fl_quality);
        FragmentHelper.add(childFragmentManager, logisticFragment, R.id.fl_logistic);
        FragmentHelper.add(childFragmentManager, onSiteFragment, R.id.fl_on_site);
    }


    /**
     * Goes through the refresh layout rather than calling loadSubOrder directly, so the indicator
     * shows and the refresh listener performs the load.
     */
    public void refreshData() {
        refreshLayout.autoRefresh();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Nulls every bound view field; the asynchronous callbacks check for that before touching
        // views.
        unbinder.unbind();
    }

    /**
     * Both copies of each action route to the same case, so the center and top buttons behave
     * identically.
     */
    @OnClick({R.id.btn_center_close, R.id.btn_top_close,
            R.id.btn_center_warranty_recovery, R.id.btn_top_warranty_recovery, R.id.btn_work_hours})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_center_close:
            case R.id.btn_top_close:
                showCloseDialog();
                break;
            case R.id.btn_center_warranty_recovery:
            case R.id.btn_top_warranty_recovery:
                WarrantyDialogFragment dialog = new WarrantyDialogFragment();
                // The listener is attached before the dialog is shown. The tag passed here is the
                // one onCreate looks up to reconnect a recreated dialog.
                dialog.setConfirmListener(this::submitWarranty);
                dialog.showForOrder(getChildFragmentManager(), "SubOrderDetailFragment", subOrderId);
                break;
            case R.id.btn_work_hours:
                // Opens the work-hours screen with no extras.
                startActivity(new Intent(getContext(), AddWorkHoursActivity.class));
                break;
        }
    }

    /**
     * Stamps the sub-order id on the warranty from the dialog and submits it. On Code 1, both
     * recovery buttons are hidden at once, a WarrantyEvent is posted for other subscribers, and
     * the sub-order reloads. Otherwise the server message, or a network message on error, is
     * toasted if the fragment still has a context.
     */
    private void submitWarranty(Warranty warranty) {
        warranty.setOrderFromId(subOrderId);
        SubOrderRepository.submitWarranty(warranty)
                .subscribe(
                        result -> {
                            if (result.Code == 1) {
                                btnCenterWarrantyRecovery.setVisibility(View.GONE);
                                btnTopWarrantyRecovery.setVisibility(View.GONE);
                                EventBus.getDefault().post(new WarrantyEvent(true));
                                refreshData();
                            } else if (getContext() != null) {
                                Toast.makeText(getContext(), result.Message, Toast.LENGTH_SHORT).show();
                            }
                        },
                        throwable -> {
                            ThrowableExtension.printStackTrace(throwable);
                            if (getContext() != null) {
                                Toast.makeText(getContext(), R.string.network, Toast.LENGTH_SHORT).show();
                            }
                        });

    }

    /**
     * Asks for confirmation before closing; the message joins the confirm text, the custom number
     * and the sub-order label. OK sends status 2 for this sub-order and routes the result to
     * orderCallback, while Cancel only dismisses.
     */
    private void showCloseDialog() {
        new AlertDialog.Builder(getActivity())
                .setPositiveButton(R.string.ok, (dialog, which) -> {
                    SubOrderRepository
                            .changeSubOrderStatus(subOrderId, 2)
                            .subscribe(orderCallback);
                })
                .setNegativeButton(R.string.cancel, (dialog, which) -> {

                })
                .setMessage(getString(R.string.sure_colse)+subOrder.getOrderFormCustomNumber()+getString(R.string.sub_order))
                .create()
                .show();
    }

    /**
     * A single Subscriber instance that handles close requests. Errors are only printed, and a
     * Code 1 result reloads the sub-order so the new status and buttons appear.
     */
    private Subscriber<Result> orderCallback = new Subscriber<Result>() {
        @Override
        public void onCompleted() {
        }

        @Override
        public void onError(Throwable e) {
            ThrowableExtension.printStackTrace(e);
        }

        @Override
        public void onNext(Result result) {
            onResult(result);
        }

        public void onResult(Result result) {
            if (result.Code == 1) {
                refreshData();
            }
        }
    };
}
