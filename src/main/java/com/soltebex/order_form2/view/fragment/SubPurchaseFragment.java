/*
 * Shows the purchase part of one sub-order and lets the user open the purchase list or mark
 * purchasing complete. newInstance stores the order and sub-order ids in the arguments and
 * onCreate reads them back. The host then passes the SubOrder to bindSubOrder, which writes to the
 * bound views, so it must be called between onCreateView and onDestroyView. Taps open
 * PurchaseListActivity with the ids, while the done button asks for confirmation and calls
 * PurchaseRepository; on success it hides itself and posts a SubOrderRefreshEvent on the default
 * EventBus.
 */
package com.soltebex.order_form2.view.fragment;

import a8.soltebex.com.precommon.util.DateUtils;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v7.app.AlertDialog;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.google.devtools.build.android.desugar.runtime.ThrowableExtension;
import com.soltebex.A8.dherss.R;
import com.soltebex.order_form2.bean.Purchase;
import com.soltebex.order_form2.bean.SubOrder;
import com.soltebex.order_form2.bean.event.SubOrderRefreshEvent;
import com.soltebex.order_form2.repository.PurchaseRepository;
import com.soltebex.order_form2.utils.SubOrderHelp;
import com.soltebex.order_form2.view.activity.PurchaseListActivity;

import org.greenrobot.eventbus.EventBus;

public class SubPurchaseFragment extends Fragment {
    @BindView(R.id.tv_top)
    TextView tvTop;
    @BindView(R.id.tv_bottom)
    TextView tvBottom;
    @BindView(R.id.tv_no_data)
    TextView tvNoData;

    @BindView(R.id.ll_purchases)
    LinearLayout llPurchases;
    @BindView(R.id.ll_product_purchase_content)
    LinearLayout llProductPurchaseContent;

    private int orderId;
    private SubOrder subOrder;
    private Purchase purchase;
    private int subOrderId;


    @BindView(R.id.ll_purchase_content)
    LinearLayout llPurchaseContent;
    @BindView(R.id.tv_purchase_department_name2)
    TextView tvPurchaseDepartmentName2;
    @BindView(R.id.tv_purchase_create_user)
    TextView tvPurchaseCreateUser;
    @BindView(R.id.tv_purchase_create_time)
    TextView tvPurchaseCreateTime;
    @BindView(R.id.btn_order_add_purchase)
    TextView btnOrderAddPurchase;
    @BindView(R.id.tv_purchase_status)
    TextView tvPurchaseStatus;
    @BindView(R.id.tv_purchase_done)
    TextView tvPurchaseDone;
    @BindView(R.id.btn_purchase_edit)
    TextView btnPurchaseEdit;
    @BindView(R.id.textView21)
    TextView textView21;

    /**
     * Copied from isCanCompleteOrderForDepartPurchase in bindSubOrder and passed only when the
     * purchase content is tapped; false until a sub-order is bound.
     */
    private boolean editable = false;

    /**
     * A null sub-order returns early and leaves whatever the previous call displayed.
     */
    public void bindSubOrder(SubOrder subOrder) {
        if(null==subOrder){
            return;
        }
        this.subOrder = subOrder;

        purchase = subOrder.getOrderForDepartmentPurchase();
        if (purchase == null) {
            // INVISIBLE rather than GONE keeps the content's space, with the no-data text shown in
            // its place.
            llPurchaseContent.setVisibility(View.INVISIBLE);
            tvNoData.setVisibility(View.VISIBLE);
        } else {
            llPurchaseContent.setVisibility(View.VISIBLE);
            tvNoData.setVisibility(View.INVISIBLE);
            // The department name comes from the sub-order's first department of purchase type,
            // not from the purchase object.
            tvPurchaseDepartmentName2.setText(SubOrderHelp.getFirstDepartment(subOrder, SubOrderHelp.DepartType.PURCHASE).getName());
            tvPurchaseCreateUser.setText(purchase.getCreateName());
            tvPurchaseCreateTime.setText(DateUtils.normalizeToDateTimeSecond(purchase.getCreateTime()));
        }

        editable = subOrder.isCanCompleteOrderForDepartPurchase();
        if (subOrder.isCanCompleteOrderForDepartPurchase()) {
            tvPurchaseDone.setVisibility(View.VISIBLE);
        } else {
            tvPurchaseDone.setVisibility(View.GONE);
        }

        // The done button, the add button and the finished label each follow their own flag on the
        // sub-order, so they show independently of one another.
        if (subOrder.isCanAddOrderForDepartPurchase()) {
            btnOrderAddPurchase.setVisibility(View.VISIBLE);
        } else {
            btnOrderAddPurchase.setVisibility(View.GONE);
        }

        if(subOrder.isOrderForDepartPurchaseOk()){
            tvPurchaseStatus.setVisibility(View.VISIBLE);
            tvPurchaseStatus.setText(R.string.finished);
        }else{
            tvPurchaseStatus.setVisibility(View.GONE);
        }
    }

    public static SubPurchaseFragment newInstance(int orderId, int subOrderId){
        SubPurchaseFragment fragment = new SubPurchaseFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("order_id", orderId);
        bundle.putInt("sub_order_id", subOrderId);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Without arguments both ids stay 0 and are sent as 0 to PurchaseListActivity.
        if (getArguments() != null) {
            orderId = getArguments().getInt("order_id");
            subOrderId = getArguments().getInt("sub_order_id");
        }
    }

    Unbinder unbinder;
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
       View view =  inflater.inflate(R.layout.fragment_sub_order_purchase, container, false);
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
    }

    @OnClick({R.id.btn_order_add_purchase, R.id.ll_purchase_content, R.id.tv_purchase_done})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_order_add_purchase: {
                Intent intent = new Intent(getActivity(), PurchaseListActivity.class);
                intent.putExtra("order_id", orderId);
                intent.putExtra("sub_order_id", subOrderId);
                startActivity(intent);
                break;
            }
            case R.id.ll_purchase_content: {
                Intent intent = new Intent(getActivity(), PurchaseListActivity.class);
                intent.putExtra("order_id", orderId);
                // Only this path passes editable; the add button opens the same activity without
                // it.
                intent.putExtra("editable", editable);
                intent.putExtra("sub_order_id", subOrderId);

                startActivity(intent);
                break;
            }
            case R.id.tv_purchase_done: {
                // Nothing changes until the user confirms; cancel only closes the dialog.
                new AlertDialog.Builder(getActivity())
                        .setPositiveButton(R.string.ok, (di, which) ->
                                completePurchase())
                        .setNegativeButton(R.string.cancel, (di, which) -> {
                        })
                        .setTitle(R.string.completed_purchase)
                        .setMessage(R.string.can_not_edit_when_completed)
                        .create()
                        .show();
                break;
            }

        }
    }

    private void completePurchase() {
      // Only a result Code of 1 hides the done button and posts the refresh event; other codes
      // change nothing, and errors are only printed. tvPurchaseDone is checked for null because
      // the views may have been unbound before the result arrives.
      PurchaseRepository.changePurchaseStatus(subOrderId).subscribe(result -> {
            if (result.Code == 1) {
                if (tvPurchaseDone != null) {
                    tvPurchaseDone.setVisibility(View.GONE);
                }
                EventBus.getDefault().post(new SubOrderRefreshEvent(true, true));
            }
        }, ThrowableExtension::printStackTrace);
    }


}
