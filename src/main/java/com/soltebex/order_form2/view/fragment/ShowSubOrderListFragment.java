/*
 * Shows the sub-orders of an order as a vertical RecyclerView list and opens a detail screen for a
 * tapped sub-order. The view is bound in onCreateView, where the backing list is also created. The
 * adapter is attached to that list in onActivityCreated. Callers push new data through
 * refreshSubOrders, which refills the same list and notifies the adapter.
 */
package com.soltebex.order_form2.view.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.soltebex.A8.dherss.R;
import com.soltebex.order_form2.adapter.SubOrderListAdapter;
import com.soltebex.order_form2.bean.SubOrder;
import com.soltebex.order_form2.view.activity.ShowSubOrderDetailActivity;

import java.util.ArrayList;
import java.util.List;

/**
 * 子订单列表
 */
public class ShowSubOrderListFragment extends Fragment {
    /**
     * Argument keys written by newInstance and read back in onCreate.
     */
    private static final String ARG_ORDER_ID = "order_id";
    private static final String ARG_PARAM2 = "param2";

    private int orderId;
    private String param2Value;

    @BindView(R.id.rv_sub_order)
    RecyclerView rvSubOrder;


    /**
     * Created in onCreateView and handed to the adapter by reference, so refreshSubOrders must
     * change its contents in place rather than replace it. It is still null before onCreateView,
     * so refreshSubOrders must not be called with a non-null result before then.
     */
    private List<SubOrder> subOrders;
    private SubOrderListAdapter adapter;
    Unbinder unbinder;
    public ShowSubOrderListFragment() {
        // Required empty public constructor
    }

    public static ShowSubOrderListFragment newInstance(int param1, String param2) {
        ShowSubOrderListFragment fragment = new ShowSubOrderListFragment();
        Bundle args = new Bundle();
        args.putInt(ARG_ORDER_ID, param1);
        args.putString(ARG_PARAM2, param2);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Arguments are absent only if the fragment was not built through newInstance; the fields
        // then keep their defaults of 0 and null.
        if (getArguments() != null) {
            orderId = getArguments().getInt(ARG_ORDER_ID);
            param2Value = getArguments().getString(ARG_PARAM2);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        View view = inflater.inflate(R.layout.fragment_show_sub_order_detail, container, false);
        unbinder = ButterKnife.bind(this, view);
        subOrders = new ArrayList<>();
        return view;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        initRecyclerView();
    }

    /**
     * A null result keeps the current items but still notifies the adapter. Before
     * initRecyclerView has run, the data is stored without any notification.
     */
    public void refreshSubOrders(List<SubOrder> result) {
        if (result != null) {
            this.subOrders.clear();
            this.subOrders.addAll(result);
        }
        if (adapter != null) {
            adapter.notifyDataSetChanged();
        }
    }

    private void initRecyclerView() {
        adapter = new SubOrderListAdapter(getContext(), subOrders);
        rvSubOrder.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false));
        rvSubOrder.setAdapter(adapter);
        // The position indexes subOrders, the list the adapter shows. For example, a sub-order
        // with status 0 does nothing on tap, while status 1 opens the detail screen with its order
        // form id as sub_order_id.
        adapter.setOnItemClickListener((view, position) -> {
            if (subOrders.get(position).getStatus() > 0) {// 子订单状态大于零才能进入详情
                Intent intent = new Intent(getActivity(), ShowSubOrderDetailActivity.class);
                intent.putExtra("sub_order_id", subOrders.get(position).getOrderFormId());
                startActivity(intent);
            }
        });
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Releases the view bindings; rvSubOrder is null afterwards.
        unbinder.unbind();
    }
}
