/*
 * Shows the quality inspection section of a sub-order: a list of inspection records, unit counts
 * per state, and buttons to add records, view them, or mark inspection as partly or fully
 * complete. The host creates it with newInstance, and onCreate reads the order and sub-order ids
 * back. onCreateView binds the views and onActivityCreated attaches an adapter over the shared
 * qualities list. bindSubOrder later refills that list and updates the visible controls from a
 * SubOrder. Clicks reach onViewClicked, which either opens another activity with the ids or asks
 * for confirmation and calls markQualityDone, which posts a refresh event when the server reports
 * success.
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
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.soltebex.A8.dherss.R;
import com.soltebex.common.view.MylistView;
import com.soltebex.order_form2.repository.QualityRepository;
import com.soltebex.order_form2.adapter.SubOrderQualityAdapter;
import com.soltebex.order_form2.bean.QualityBean;
import com.soltebex.order_form2.bean.SubOrder;
import com.soltebex.order_form2.bean.event.SubOrderRefreshEvent;
import com.soltebex.order_form2.view.activity.AddQualityActivity;
import com.soltebex.order_form2.view.activity.QualityListActivity;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class SubQualityFragment extends Fragment {

    Unbinder unbinder;
    @BindView(R.id.tv_part_quality_done)
    TextView tvPartQualityDone;
    @BindView(R.id.tv_quality_done)
    TextView tvQualityDone;
    @BindView(R.id.btn_order_add_quality)
    TextView btnOrderAddQuality;
    @BindView(R.id.ll_qualitys)
    LinearLayout llQualitys;
    @BindView(R.id.tv_top)
    TextView tvTop;
    @BindView(R.id.tv_bottom)
    TextView tvBottom;
    @BindView(R.id.lv_quality)
    MylistView lvQuality;
    @BindView(R.id.btn_quality_show)
    TextView btnQualityShow;
    @BindView(R.id.ll_quality_content)
    LinearLayout llQualityContent;
    @BindView(R.id.ll_product_quality_content)
    LinearLayout llProductQualityContent;
    @BindView(R.id.tv_quality_number)
    TextView tvQualityNumber;
    @BindView(R.id.tv_quality_number_explain)
    TextView tvQualityNumberExplain;
    /**
     * Last sub-order passed to bindSubOrder; opening the quality list reads the edit permission
     * from it, so bindSubOrder must have run before that click.
     */
    private SubOrder subOrder;
    private int orderId;
    private int subOrderId;

    /**
     * Owned by this fragment and shared with the adapter by reference, so it is cleared and
     * refilled in place rather than replaced, and the adapter only needs notifyDataSetChanged.
     */
    private List<QualityBean> qualities = new ArrayList<>();
    private SubOrderQualityAdapter adapter;

    /**
     * A null sub-order is ignored and the previous contents stay. The method writes to the bound
     * views directly, so it must run after onCreateView.
     */
    public void bindSubOrder(SubOrder subOrder) {

        if (subOrder == null) return;

        this.subOrder = subOrder;
        if (qualities.size() != 0) {
            qualities.clear();
        }

        if (subOrder.getOrderForDepartmentQualityThreeList() != null) {
            qualities.addAll(subOrder.getOrderForDepartmentQualityThreeList());
        }

        // The adapter is still null when this runs before onActivityCreated; the list is filled
        // anyway, and initAdapter later wraps that same list.
        if (adapter != null) {
            adapter.notifyDataSetChanged();
        }

        if (subOrder.isCanChangeOrderForDepartQualityEquipmentStatus()) {
            tvPartQualityDone.setVisibility(View.VISIBLE);
        } else {
            tvPartQualityDone.setVisibility(View.GONE);
        }

        if (subOrder.isCanAddOrderForDepartQuality()) {
            btnOrderAddQuality.setVisibility(View.VISIBLE);

        } else {
            btnOrderAddQuality.setVisibility(View.GONE);
        }

        // Each label resource is joined to the shared format resource, and the count is the single
        // format argument. A count of 5 becomes the argument "5 ", and its trailing space
        // separates it from the next segment; the last segment gets none. The joined text is
        // rendered as HTML, so markup in the format resource takes effect.
        String quantity = String.format(getString(R.string.t_all) + getString(R.string.red_format), subOrder.getOrderFormQuantity() + " ");
        String uncompleted = String.format(getString(R.string.t_uncompleted) + getString(R.string.red_format), subOrder.getUnFinishedOrderForDepartmentManufactureForQualityCount() + " ");
        String completed = String.format(getString(R.string.t_completed) + getString(R.string.red_format), subOrder.getFinishedOrderForDepartmentManufactureForQualityCount() + " ");
        String processing = String.format(getString(R.string.t_handling) + getString(R.string.red_format), subOrder.getOrderForDepartmentManufactureForQualityHasAddCount() + " ");
        String canHandle = String.format(getString(R.string.t_pending_handle) + getString(R.string.red_format), subOrder.getOrderForDepartmentManufactureForQualityCanAddCount() + "");
        tvQualityNumber.setText(Html.fromHtml(quantity + uncompleted + completed + processing + canHandle));
    }

    /**
     * The ids travel in the arguments bundle so they survive the system recreating the fragment,
     * which would lose constructor parameters.
     */
    public static SubQualityFragment newInstance(int orderId, int subOrderId) {

        SubQualityFragment subQualityFragment = new SubQualityFragment();

        Bundle bundle = new Bundle();
        bundle.putInt("order_id", orderId);
        bundle.putInt("sub_order_id", subOrderId);

        subQualityFragment.setArguments(bundle);

        return subQualityFragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);

        // Without arguments both ids stay 0, and that is what the add and list screens then
        // receive.
        if (getArguments() != null) {

            orderId = getArguments().getInt("order_id");
            subOrderId = getArguments().getInt("sub_order_id");
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {

        View view = inflater.inflate(R.layout.fragment_sub_order_quality, container, false);

        unbinder = ButterKnife.bind(this, view);

        return view;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {

        super.onActivityCreated(savedInstanceState);

        initAdapter();
    }

    private void initAdapter() {

        adapter = new SubOrderQualityAdapter(qualities, getActivity());

        lvQuality.setAdapter(adapter);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();

        // Nulls every bound field, so view work after this point, such as a late result in
        // markQualityDone, finds null fields.
        unbinder.unbind();
    }

    @OnClick({R.id.tv_part_quality_done, R.id.tv_quality_done, R.id.btn_order_add_quality, R.id.btn_quality_show, R.id.ll_quality_content})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            // The two completion buttons differ only in their texts and in the flag given to
            // markQualityDone: false for partial, true for full completion. Cancel does nothing.
            case R.id.tv_part_quality_done:
                new AlertDialog.Builder(getActivity())
                        .setPositiveButton(R.string.ok, (dialog, which) -> markQualityDone(false))
                        .setNegativeButton(R.string.cancel, (dialog, which) -> {
                        })
                        .setTitle(R.string.part_completed_quality)
                        .setMessage(R.string.quality_part_completed_hint)
                        .create().show();
                break;
            case R.id.tv_quality_done:
                new AlertDialog.Builder(getActivity())
                        .setPositiveButton(R.string.ok, (dialog, which) -> markQualityDone(true))
                        .setNegativeButton(R.string.cancel, (dialog, which) -> {
                        })
                        .setTitle(R.string.sure_all_completed_quality)
                        .setMessage(R.string.quality_all_completed_hint)
                        .create().show();
                break;
            case R.id.btn_order_add_quality:
                Intent intent = new Intent(getActivity(), AddQualityActivity.class);
                intent.putExtra("order_id", orderId);
                intent.putExtra("sub_order_id", subOrderId);
                startActivity(intent);
                break;
            // The show button and the whole content area open the same list; the edit flag comes
            // from the bound sub-order.
            case R.id.btn_quality_show:
            case R.id.ll_quality_content:
                Intent showIntent = new Intent(getActivity(), QualityListActivity.class);

                showIntent.putExtra("order_id", orderId);
                showIntent.putExtra("sub_order_id", subOrderId);
                showIntent.putExtra("editable", subOrder.isDepartmentUserHasEditQualityAuthority());
                startActivity(showIntent);
                break;
        }
    }

    private void markQualityDone(boolean all) {

        // On result code 1 it first posts a refresh event so other screens reload, then hides
        // buttons that no longer apply. Any other code, and any error, leaves the screen
        // unchanged.
        QualityRepository.changeQualityStatus(subOrderId, all).subscribe(result -> {
            if (result.Code == 1) {
                EventBus.getDefault().post(new SubOrderRefreshEvent(true, true));
                // The result can arrive after onDestroyView has cleared the views; this check then
                // stops the view updates, while the refresh event has already been posted.
                if (tvPartQualityDone == null) return;
                // Full completion hides both buttons. Partial completion hides only the partial
                // one, so full completion stays available.
                if (all) {
                    tvQualityDone.setVisibility(View.GONE);
                    tvPartQualityDone.setVisibility(View.GONE);
                } else {
                    tvPartQualityDone.setVisibility(View.GONE);
                }

            }
        }, throwable -> {
        });
    }
}
