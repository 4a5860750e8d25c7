/*
 * Shows one sub-order's on-site records in a list, with summary counts and buttons whose
 * visibility follows the sub-order's permissions. newInstance stores the order and sub-order ids
 * in the arguments, and onCreate reads them back. onCreateView inflates and binds the views, and
 * onActivityCreated attaches an adapter over onSiteList. Data arrives only through bindSubOrder,
 * which refills that list in place, toggles the buttons and writes the counts. Clicks open the
 * add, list or voucher screens, or, after confirmation, mark on-site work done through the
 * repository and post a refresh event.
 */
package com.soltebex.order_form2.view.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v7.app.AlertDialog;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.google.devtools.build.android.desugar.runtime.ThrowableExtension;
import com.soltebex.A8.dherss.R;
import com.soltebex.common.view.MylistView;
import com.soltebex.order_form2.repository.OrderOnSiteRepository;
import com.soltebex.order_form2.adapter.SubOrderOnSiteAdapter;
import com.soltebex.order_form2.bean.OnSite;
import com.soltebex.order_form2.bean.SubOrder;
import com.soltebex.order_form2.bean.event.SubOrderRefreshEvent;
import com.soltebex.order_form2.view.activity.AddOnsiteActivity;
import com.soltebex.order_form2.view.activity.OnSiteListActivity;
import com.soltebex.order_form2.view.activity.OnSiteVoucherActivity;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class SubOnSiteFragment extends Fragment {
    /**
     * Returned by ButterKnife.bind in onCreateView and released in onDestroyView; the bound view
     * fields below are null outside that window.
     */
    Unbinder unbinder;
    @BindView(R.id.tv_top)
    TextView tvTop;
    @BindView(R.id.tv_bottom)
    TextView tvBottom;
    @BindView(R.id.iv_title_on_site)
    ImageView ivTitleOnSite;
    @BindView(R.id.tv_on_site_number)
    TextView tvOnSiteNumber;
    @BindView(R.id.tv_on_site_number_explain)
    TextView tvOnSiteNumberExplain;
    @BindView(R.id.tv_on_site_done)
    TextView tvOnSiteDone;
    @BindView(R.id.btn_order_add_on_site)
    TextView btnOrderAddOnSite;
    @BindView(R.id.ll_on_site_title)
    LinearLayout llOnSiteTitle;
    @BindView(R.id.lv_onsite)
    MylistView lvOnsite;
    @BindView(R.id.btn_on_site_show)
    TextView btnOnSiteShow;
    @BindView(R.id.ll_on_site_content)
    LinearLayout llOnSiteContent;
    @BindView(R.id.ll_on_site)
    LinearLayout llOnSite;

    private int orderId;
    private int subOrderId;
    /**
     * Shared with the adapter, which reads this exact list instance; it is only cleared and
     * refilled, never replaced, so notifyDataSetChanged shows the new rows.
     */
    private List<OnSite> onSiteList = new ArrayList<>();
    private SubOrderOnSiteAdapter adapter;
    /**
     * The last sub-order passed to bindSubOrder; it is null until then, which onViewClicked treats
     * as not editable.
     */
    private SubOrder subOrder;

    /**
     * Storing the ids in the arguments bundle lets the framework restore them when it recreates
     * the fragment.
     */
    public static SubOnSiteFragment newInstance(int orderId, int subOrderId) {
        SubOnSiteFragment fragment = new SubOnSiteFragment();
        Bundle args = new Bundle();
        args.putInt("order_id", orderId);
        args.putInt("sub_order_id", subOrderId);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Without arguments both ids stay 0 and are passed on as 0 to the screens opened from
        // onViewClicked.
        if (getArguments() != null) {
            orderId = getArguments().getInt("order_id");
            subOrderId = getArguments().getInt("sub_order_id");
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View view = inflater.inflate(R.layout.fragment_sub_order_on_site, container, false);
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // lvOnsite is bound by this point; bindSubOrder tolerates being called before this runs by
        // checking for a null adapter.
        initAdapter();
    }

    private void initAdapter() {
        adapter = new SubOrderOnSiteAdapter(this.onSiteList, this.getActivity());
        lvOnsite.setAdapter(this.adapter);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // After this the bound view fields are null, so bindSubOrder must not be called until the
        // view is created again.
        unbinder.unbind();
    }

    /**
     * Must be called while the view is bound, because it writes to bound TextViews and reads
     * string resources; a null sub-order is ignored and leaves the previous data on screen.
     */
    public void bindSubOrder(SubOrder subOrder) {
        if(subOrder == null) {
            return;
        }
        this.subOrder = subOrder;
        if(onSiteList.size() != 0) {
            onSiteList.clear();
        }
        if(onSiteList!=null&&subOrder.getOrderForOnSiteThreeList() != null) {
            onSiteList.addAll(subOrder.getOrderForOnSiteThreeList());
        }
        if(adapter!=null) {
            adapter.notifyDataSetChanged();
        }
        // GONE removes the done and add buttons from the layout entirely when the sub-order does
        // not allow those actions.
        if(subOrder.isCanChangeOrderForOnSiteEquipmentStatus()) {
            tvOnSiteDone.setVisibility(View.VISIBLE);
        } else {
            tvOnSiteDone.setVisibility(View.GONE);
        }
        if(subOrder.isCanAddOrderForOnSite()) {
            btnOrderAddOnSite.setVisibility(View.VISIBLE);
        } else {
            btnOrderAddOnSite.setVisibility(View.GONE);
        }

        // Each piece joins a label resource with the red_format resource and fills the result with
        // one count; the five pieces are concatenated and parsed as HTML below, so markup in those
        // resources renders as styled text.
        String orderSum = String.format(getString(R.string.t_all) + getString(R.string.red_format), subOrder.getOrderFormQuantity()+" ");
        String orderSum2 = String.format(getString(R.string.t_uncompleted) + getString(R.string.red_format), subOrder.getUnFinishedOrderForDepartmentManufactureForOnSiteCount()+" ");
        String orderSum3 = String.format(getString(R.string.t_warranty) + getString(R.string.red_format), subOrder.getOrderForDepartmentManufactureForOnSiteInWarrantyCount() + " ");
        String orderSum4 = String.format(getString(R.string.t_handling) + getString(R.string.red_format), subOrder.getOrderForDepartmentManufactureForOnSiteHasAddCount()) + " ";
        String orderSum5 = String.format(getString(R.string.t_pending_handle) + getString(R.string.red_format), subOrder.getOrderForDepartmentManufactureForOnSiteCanAddCount());

        tvOnSiteNumber.setText(Html.fromHtml(orderSum + orderSum2 + orderSum3 + orderSum4 + orderSum5));
    }

    /**
     * btn_order_on_site_voucher has no field and is bound here for clicks only; the case is chosen
     * by the clicked view's id.
     */
    @OnClick({R.id.btn_order_on_site_voucher, R.id.tv_on_site_done, R.id.btn_order_add_on_site, R.id.btn_on_site_show, R.id.ll_on_site_content})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_order_on_site_voucher:
                Intent intent = new Intent(getActivity(), OnSiteVoucherActivity.class);
                startActivity(intent);
                break;
            case R.id.tv_on_site_done:
                // Only the positive button calls completeOnSite; cancel just closes the dialog.
                new AlertDialog.Builder(getActivity()).setPositiveButton(R.string.ok, (dialog, which) -> this.completeOnSite()).setNegativeButton(R.string.cancel, (dialog, which) -> {
                }).setTitle(R.string.on_site_completed).setMessage(R.string.on_site_completed_hint).create().show();
                break;
            case R.id.btn_order_add_on_site:
                Intent intent1 = new Intent(getActivity(), AddOnsiteActivity.class);
                intent1.putExtra("order_id", orderId);
                intent1.putExtra("sub_order_id", subOrderId);
                startActivity(intent1);
                break;
            // Both the show button and the content area open the full list; editable stays false
            // until a sub-order with edit authority has been bound.
            case R.id.btn_on_site_show: case R.id.ll_on_site_content:
                Intent intent2 = new Intent(getActivity(), OnSiteListActivity.class);
                intent2.putExtra("order_id", orderId);
                intent2.putExtra("sub_order_id", subOrderId);
                intent2.putExtra("editable", subOrder != null && subOrder.isDepartmentUserHasEditOnSiteAuthority());
                startActivity(intent2);
                break;
            default:
                break;
        }
    }

    /**
     * On success, a SubOrderRefreshEvent goes out on the default EventBus so subscribers can
     * reload; on failure the stack trace is only printed and the screen is left unchanged.
     */
    private void completeOnSite() {
        OrderOnSiteRepository.changeOnSiteStatus(subOrderId).subscribe(result -> {
            EventBus.getDefault().post(new SubOrderRefreshEvent(true, true));
        }, throwable -> {
            ThrowableExtension.printStackTrace(throwable);
        });
    }

}
