/*
 * Displays one sub-order inside a larger screen: its title, product fields, BOM count, total money
 * and up to four payment-plan rows. Arguments packed by newInstance are read in onCreate.
 * ButterKnife binds the views in onCreateView, and onActivityCreated fills them from the SubOrder.
 * The mode field, 0 meaning edit, picks the hint texts and which activity each click opens. It is
 * kept across recreation through the saved state. The add-money button opens a warranty dialog
 * whose confirmation is sent through SubOrderRepository, and success is announced as a
 * WarrantyEvent on the default EventBus.
 */
package com.soltebex.order_form2.view.fragment;

import com.google.devtools.build.android.desugar.runtime.ThrowableExtension;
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
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.soltebex.A8.dherss.R;
import com.soltebex.common.view.TitleEditView;
import com.soltebex.order_form2.repository.SubOrderRepository;
import com.soltebex.order_form2.bean.Funding;
import com.soltebex.order_form2.bean.SubOrder;
import com.soltebex.order_form2.bean.Warranty;
import com.soltebex.order_form2.bean.event.WarrantyEvent;
import com.soltebex.order_form2.view.activity.AddMoneyPlanActivity;
import com.soltebex.order_form2.view.activity.AddSubOrderActivity;
import com.soltebex.order_form2.view.activity.BomSubOrderEditActivity;
import com.soltebex.order_form2.view.activity.ShowSubDesignActivity2;
import com.soltebex.order_form2.view.activity.ShowSubOrderActivity;
import com.soltebex.order_form2.view.activity.ShowSubOrderDetailActivity;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class ShowSubOrderItemFragment extends Fragment {

    /**
     * Set in onCreateView and released in onDestroyView. The bound view fields are only valid
     * between those two calls.
     */
    Unbinder unbinder;
    @BindView(R.id.tv_bom)
    TextView tvBom;
    @BindView(R.id.ll_bom)
    LinearLayout llBom;
    @BindView(R.id.tv_bom_hint)
    TextView tvBomHint;
    @BindView(R.id.btn_add_money)
    ImageView btnAddMoney;
    @BindView(R.id.tv_total_money)
    TextView tvTotalMoney;
    @BindView(R.id.tev_deposit_per)
    TitleEditView tevDepositPer;
    @BindView(R.id.tev_deliver_per)
    TitleEditView tevDeliverPer;
    @BindView(R.id.tev_on_site_per)
    TitleEditView tevOnSitePer;
    @BindView(R.id.tev_after_sale_per)
    TitleEditView tevAfterSalePer;
    @BindView(R.id.tv_deposit)
    TextView tvDeposit;
    @BindView(R.id.tv_deliver)
    TextView tvDeliver;
    @BindView(R.id.tv_on_site)
    TextView tvOnSite;
    @BindView(R.id.tv_after_sale)
    TextView tvAfterSale;
    @BindView(R.id.tv_deposit_date)
    TextView tvDepositDate;
    @BindView(R.id.tv_deliver_date)
    TextView tvDeliverDate;
    @BindView(R.id.tv_on_site_date)
    TextView tvOnSiteDate;
    @BindView(R.id.tv_after_sale_date)
    TextView tvAfterSaleDate;
    @BindView(R.id.ll_money)
    LinearLayout llMoney;
    @BindView(R.id.tv_money_hint)
    TextView tvMoneyHint;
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
    @BindView(R.id.tv_warranty_month)
    TitleEditView tvWarrantyMonth;
    @BindView(R.id.et_sub_order_content)
    TitleEditView etSubOrderContent;
    @BindView(R.id.ll_sub_order_brief)
    LinearLayout llSubOrderBrief;
    @BindView(R.id.rl_sub_order_brief)
    RelativeLayout rlSubOrderBrief;
    @BindView(R.id.tv_sub_order_hint)
    TextView tvSubOrderHint;
    /**
     * Filled from the arguments in onCreate and passed on unchanged as the "order_id" extra to the
     * activities this fragment opens.
     */
    private int orderId;
    /**
     * May stay null if no arguments were given, in which case bindData leaves every view
     * untouched.
     */
    private SubOrder subOrder;
    /**
     * This sub-order's index, forwarded as "subOrder_position" so the opened activities know which
     * entry to work on.
     */
    private int subOrderPosition;

    /**
     * Stores the values in the argument Bundle rather than in fields, so they are restored when
     * the system recreates the fragment. The keys here must match those read in onCreate.
     */
    public static ShowSubOrderItemFragment newInstance(int orderId, SubOrder subOrder, int subOrderPosition) {
        ShowSubOrderItemFragment fragment = new ShowSubOrderItemFragment();
        Bundle args = new Bundle();
        args.putInt("order_id", orderId);
        args.putParcelable("subOrder", subOrder);
        args.putInt("subOrder_position", subOrderPosition);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            orderId = getArguments().getInt("order_id");
            // The fallback is the field's current value, which is 0 on a fresh instance.
            subOrderPosition = getArguments().getInt("subOrder_position", subOrderPosition);
            subOrder = getArguments().getParcelable("subOrder");
        }
        // mode is not part of the arguments, so it is read back only from the state saved in
        // onSaveInstanceState. A fresh start keeps the default of 0, which is edit mode.
        if (savedInstanceState != null) {
            mode = savedInstanceState.getInt("mode", mode);
        }
        // A warranty dialog the system recreated (e.g. on rotation) submits here too
        WarrantyDialogFragment warrantyDialog =
                (WarrantyDialogFragment) getChildFragmentManager().findFragmentByTag("showSubOrderItemFragment");
        // The tag looked up above must equal the one passed to showForOrder in onViewClicked, or a
        // recreated dialog is not found and its confirmation goes nowhere.
        if (warrantyDialog != null) {
            warrantyDialog.setConfirmListener(warranty -> submitWarranty(warranty, subOrder.getOrderFormId()));
        }
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Saves mode under the same key that onCreate restores, so a mode set through setMode
        // survives recreation.
        outState.putInt("mode", mode);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View root = inflater.inflate(R.layout.fragment_show_sub_order_item, container, false);
        // Must run before bindData in onActivityCreated, since bindData writes into these fields.
        unbinder = ButterKnife.bind(this, root);
        return root;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Filling happens here, after onCreateView has bound the views, so every @BindView field
        // is non-null.
        bindData();
    }

    private void bindData() {
        // Without a sub-order, nothing is filled and the layout's own default texts remain.
        if (subOrder == null) {
            return;
        }
        // Hints are set first so they reflect the mode even if a later step throws.
        updateHints();
        //BOM
        if (subOrder.getOrderFormForDesignLists() != null) {
            // The count is the list size followed by fixed text, so three BOM entries show as
            // "3条BOM信息". A null list leaves the layout text unchanged.
            tvBom.setText(subOrder.getOrderFormForDesignLists().size() + "条BOM信息");
        }

        String subOrderTitle;
        // A non-empty custom number is appended in parentheses after the sub_order string.
        // Otherwise the plain sub_order string is shown.
        if (!TextUtils.isEmpty(subOrder.getOrderFormCustomNumber())) {
            subOrderTitle = getString(R.string.sub_order) + "(" + subOrder.getOrderFormCustomNumber() + ")";
        } else {
            subOrderTitle = getString(R.string.sub_order);
        }
        tvNumber.setText(subOrderTitle);

        etProductName.setText(subOrder.getOrderFormProduct());
        etModelSpecifications.setText(subOrder.getOrderFormModelAndNorm());
        // Concatenating with the empty string turns the quantity into text before it is set.
        etProductNumber.setText("" + subOrder.getOrderFormQuantity());
        tvOrderTime.setText(DateUtils.normalizeToDate(subOrder.getDueTime()));
        tvWarrantyMonth.setText(subOrder.getWarrantyMonth() + "");
        etSubOrderContent.setText(subOrder.getOrderFormContent());

        //金额
        tvTotalMoney.setText("" + subOrder.getMoney());
        // Run last because it relies on the same non-null subOrder checked at the top.
        bindFundings();
    }

    private void updateHints() {
        // In edit mode all three hints read edit. Otherwise the money hint is blanked, because a
        // click on ll_money does nothing outside edit mode.
        if (isEditMode()) {
            tvSubOrderHint.setText(R.string.edit);
            tvBomHint.setText(R.string.edit);
            tvMoneyHint.setText(R.string.edit);
        } else {
            tvSubOrderHint.setText(R.string.detail);
            tvBomHint.setText(R.string.detail);
            tvMoneyHint.setText("");
        }
    }

    private void bindFundings() {
        List<Funding> fundings = subOrder.getOrderFormForFundingLists();
        // A null list is treated as empty, so the loop runs zero times and the payment rows keep
        // their layout defaults.
        if (fundings == null) {
            fundings = new ArrayList<>();
        }

        for (int i = 0; i < fundings.size(); i++) {
            Funding funding = fundings.get(i);
            TextView date;
            // Each type fills one row. Types 2 and 3 share the deliver row and retitle it, so with
            // both present the one later in the list wins. For example, [type 2, type 3] ends with
            // the after_deliver title and type 3's values.
            switch (funding.getType()) {
                case 1:
                    tevDepositPer.setText(funding.getMoneyPercentage());
                    tvDeposit.setText("" + funding.getMoney());
                    date = tvDepositDate;
                    break;
                case 2:
                    tevDeliverPer.setTitle(getString(R.string.before_deliver_money));
                    tevDeliverPer.setText(funding.getMoneyPercentage());
                    tvDeliver.setText("" + funding.getMoney());
                    date = tvDeliverDate;
                    break;
                case 3:
                    tevDeliverPer.setTitle(getString(R.string.after_deliver_money));
                    tevDeliverPer.setText(funding.getMoneyPercentage());
                    tvDeliver.setText("" + funding.getMoney());
                    date = tvDeliverDate;
                    break;
                case 4:
                    tevOnSitePer.setText(funding.getMoneyPercentage());
                    tvOnSite.setText("" + funding.getMoney());
                    date = tvOnSiteDate;
                    break;
                case 5:
                    tevAfterSalePer.setText(funding.getMoneyPercentage());
                    tvAfterSale.setText("" + funding.getMoney());
                    date = tvAfterSaleDate;
                    break;
                default:
                    // Unknown types are skipped. The continue also avoids the shared date step
                    // below, where date would be unassigned.
                    continue;
            }
            // Shared final step: writes the planned arrival date into whichever row's date view
            // the case chose.
            date.setText(DateUtils.normalizeToDate(funding.getPlanArriveTime()));
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // After this, the bound fields are null, so no code path may touch the views until
        // onCreateView binds them again.
        unbinder.unbind();
    }

    /**
     * One handler serves four ids. It reads isEditMode at click time, so the destinations follow
     * the current mode even if setMode was called after bindData.
     */
    @OnClick({R.id.ll_bom, R.id.rl_sub_order_brief, R.id.ll_money, R.id.btn_add_money})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_add_money:
                // A new dialog is created on each click. Its listener is attached before showing
                // so the confirmation reaches submitWarranty with this sub-order's id.
                WarrantyDialogFragment warrantyDialogFragment = new WarrantyDialogFragment();
                warrantyDialogFragment.setConfirmListener(warranty -> {
                    submitWarranty(warranty, subOrder.getOrderFormId());
                });
                warrantyDialogFragment.showForOrder(getChildFragmentManager(), "showSubOrderItemFragment", subOrder.getOrderFormId());
                break;
            case R.id.ll_bom:
                // In edit mode the BOM row opens the editor. Otherwise it opens the viewer with
                // the main_important_parts title and show_price set to true.
                if (isEditMode()) {
                    Intent intent = new Intent(getContext(), BomSubOrderEditActivity.class);
                    intent.putExtra("order_id", orderId);
                    intent.putExtra("subOrder_position", subOrderPosition);
                    intent.putExtra("subOrder", subOrder);
                    startActivity(intent);
                } else {
                    Intent intent = new Intent(getContext(), ShowSubDesignActivity2.class);
                    intent.putExtra("order_id", orderId);
                    intent.putExtra("subOrder_position", subOrderPosition);
                    intent.putExtra("subOrder", subOrder);
                    intent.putExtra("title", getString(R.string.main_important_parts));
                    intent.putExtra("show_price", true);
                    startActivity(intent);
                }
                break;
            case R.id.ll_money:
                // Outside edit mode a money-row click does nothing, which is why updateHints
                // blanks its hint.
                if (isEditMode()) {
                    Intent intent = new Intent(getContext(), AddMoneyPlanActivity.class);  //添加payment条款
                    intent.putExtra("order_id", orderId);
                    intent.putExtra("total_money", subOrder.getMoney());
                    intent.putExtra("subOrder_position", subOrderPosition);
                    startActivity(intent);
                }
                break;
            case R.id.rl_sub_order_brief:
                if (isEditMode()) {
                    Intent intent = new Intent(getContext(), AddSubOrderActivity.class);  //添加订单内容
                    intent.putExtra("order_id", orderId);
                    intent.putExtra("subOrder_position", subOrderPosition);
                    startActivity(intent);
                } else {
                    // Viewing a sub-order with status 1 or more opens the detail screen keyed by
                    // contract and form ids. Status 0 or below opens ShowSubOrderActivity with the
                    // position-based extras instead.
                    if (subOrder.getStatus() >= 1) {
                        //状态 >= 1 时打开子订单详情页
                        Intent intent = new Intent(getActivity(), ShowSubOrderDetailActivity.class);
                        intent.putExtra("order_id", subOrder.getOrderContractId());
                        intent.putExtra("sub_order_id", subOrder.getOrderFormId());
                        startActivity(intent);
                    } else {
                        Intent intent = new Intent(getContext(), ShowSubOrderActivity.class);
                        intent.putExtra("order_id", orderId);
                        intent.putExtra("subOrder_position", subOrderPosition);
                        intent.putExtra("subOrder", subOrder);
                        startActivity(intent);
                    }
                }
                break;
            default:
                break;
        }
    }

    /**
     * 添加质保条款
     */
    private void submitWarranty(Warranty warranty, int subOrderId) {
        // Writes the sub-order id into the warranty object passed in, so the caller's instance is
        // changed before it is submitted.
        warranty.setOrderFromId(subOrderId);
        SubOrderRepository.submitWarranty(warranty)
                .subscribe(result -> {
                    // Code 1 counts as success and is only broadcast as a WarrantyEvent. Any other
                    // code shows the server's Message as a toast.
                    if (result.Code == 1) {
                        EventBus.getDefault().post(new WarrantyEvent(true));
                    } else if (getContext() != null) {
                        Toast.makeText(getContext(), result.Message, Toast.LENGTH_SHORT).show();
                    }
                }, throwable -> {
                    // Errors are logged and reported with the generic network string rather than
                    // the throwable's message.
                    ThrowableExtension.printStackTrace(throwable);
                    if (getContext() != null) {
                        Toast.makeText(getContext(), R.string.network, Toast.LENGTH_SHORT).show();
                    }
                });
    }


    // 0 为编辑模式
    private boolean isEditMode() {
        // Only 0 means edit. Every other value, positive or negative, selects the detail
        // behaviour.
        return mode == 0;
    }

    /**
     * Defaults to 0, so a fragment whose mode is never set starts in edit mode.
     */
    private int mode = 0;

    /**
     * Only stores the value. Hints already shown are not refreshed until bindData runs again,
     * though clicks use the new mode at once.
     */
    public void setMode(int mode) {
        this.mode = mode;
    }
}
