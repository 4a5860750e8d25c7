/*
 * Shows a paged, sortable list of sub-orders in a pull-to-refresh RecyclerView, narrowed either by
 * filter fields (status, depart type, date range) or by a searched order number. Filter results,
 * searches, title-sort taps and refresh() all update the shared query fields and then call
 * autoRefresh, whose refresh listener resets pageNo to 1 and calls loadData; load-more advances
 * pageNo instead. loadData sends the fields to the repository, and each response passes through a
 * per-request subscriber into resultObserver, which merges rows into subOrders, the same list the
 * adapter displays. Views are bound in onCreateView, the list and listeners set up in
 * onActivityCreated, and bindings cleared in onDestroyView.
 */
package com.soltebex.order_form2.view.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.google.devtools.build.android.desugar.runtime.ThrowableExtension;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadmoreListener;
import com.soltebex.A8.dherss.R;
import com.soltebex.common.bean.base.PageData;
import com.soltebex.common.bean.base.Result;
import com.soltebex.common.view.FilterView;
import com.soltebex.common.view.OrderListTitleFilterView;
import com.soltebex.order_form2.repository.SubOrderRepository;
import com.soltebex.order_form2.adapter.SubOrderBriefListAdapter;
import com.soltebex.order_form2.bean.SubOrder;
import com.soltebex.order_form2.bean.SubOrderFilterBean;
import com.soltebex.order_form2.view.activity.ShowSubOrderDetailActivity;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import rx.Subscriber;

public class SubOrderBriefListFragment extends FilterView.ResultFragment<SubOrderFilterBean> {
    private List<SubOrder> subOrders;
    private SubOrderBriefListAdapter subOrderAdapter;
    /**
     * The first entry of each array is the default that refresh() and onSearchText restore and
     * that the fields start with.
     */
    private int[] statusValues = new int[]{-1, 0, 1, 2, 3, 4, 5, 6, 7};
    private int[] departTypeValues = new int[]{-1, 0, 1, 2, 3};
    //RefreshListener中使用
    private int pageNo = 1;
    /**
     * Incremented once per loadData call; each request's subscriber keeps its own value and
     * compares it with this field to tell whether a newer request has started since.
     */
    private int loadRequest;
    private String orderFormCustomNumber = "";
    private int status = statusValues[0];
    private int departType = departTypeValues[0];
    private String dateStart = "";
    private String dateEnd = "";
    private String sortField = "time";
    private String sortDirection = "desc";
    /**
     * Field and direction are joined with no separator, so the defaults give "timedesc", which is
     * sent as the "Order" parameter.
     */
    private String sortOrder = sortField + sortDirection;
    Unbinder unbinder;
    private static final String TAG = "ShowSubOrderBriefListFr";
    @BindView(R.id.order_filter_view)
    OrderListTitleFilterView orderFilterView;
    @BindView(R.id.refresh_layout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.rv_sub_order)
    RecyclerView rvSubOrder;
    private static final String ARG_ORDER_ID = "order_id";
    private int orderId;
    private String extraParam;
    private static final String ARG_PARAM2 = "param2";

    /**
     * Arguments go into the fragment's Bundle rather than fields, so onCreate can read them back
     * after the framework recreates the fragment.
     */
    public static SubOrderBriefListFragment newInstance(int orderId, String extra) {
        SubOrderBriefListFragment fragment = new SubOrderBriefListFragment();
        Bundle args = new Bundle();
        args.putInt(ARG_ORDER_ID, orderId);
        args.putString(ARG_PARAM2, extra);
        fragment.setArguments(args);
        return fragment;
    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            orderId = getArguments().getInt(ARG_ORDER_ID);
            extraParam = getArguments().getString(ARG_PARAM2);
        }

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_show_sub_order_brief_container, container, false);
        unbinder = ButterKnife.bind(this, view);
        // The list is created before onActivityCreated hands it to the adapter; the adapter, the
        // click handler and handleResult all work on this one instance.
        subOrders = new ArrayList<>();
        return view;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        initAdapter();
        initListeners();
        // Starts the first load: the refresh listener sets pageNo to 1 and calls loadData.
        refreshLayout.autoRefresh();
    }

    private void initListeners() {
        orderFilterView.setSubOrder(true);
        // A title matching none of the four strings keeps the previous sortField. candoSort 0
        // means ascending and any other value descending, so tapping the product title with 0
        // gives "productasc". The list then reloads from page 1.
        orderFilterView.setOnItemClickListener((titleString, candoSort) -> {
            if (titleString.equals(getString(R.string.f_order_no))) {
                sortField = "number";
            } else if (titleString.equals(getString(R.string.f_product))) {
                sortField = "product";
            } else if (titleString.equals(getString(R.string.f_customer_company))) {
                sortField = "client";
            } else if (titleString.equals(getString(R.string.f_due_date))) {
                sortField = "time";
            }

            sortDirection = candoSort == 0 ? "asc" : "desc";
            sortOrder = sortField + sortDirection;
            refreshLayout.autoRefresh();
        });
        refreshLayout.setOnRefreshLoadmoreListener(new OnRefreshLoadmoreListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                // Page 1 makes handleResult clear the list before adding rows, so a refresh
                // replaces the list instead of appending to it.
                pageNo = 1;
                loadData();
            }

            @Override
            public void onLoadmore(RefreshLayout refreshlayout) {
                // The page number is advanced before the request and is rolled back if the
                // request fails, but not if it returns no rows.
                pageNo++;
                loadData();
            }
        });
        rvSubOrder.addOnScrollListener(new RecyclerView.OnScrollListener() {

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                //过滤水平滑动事件
                if (Math.abs(dx) > Math.abs(dy)) {
                    return;
                }
                if (dy > 0) {
                    if (helper != null) helper.onScrollDown();
                } else {
                    if (helper != null)
                        helper.onScrollUp();
                }

            }
        });
    }

    private void loadData() {
        // A fresh map is built on each call from the current fields. The number key is sent only
        // when a search is active; the other keys are always sent, even as empty strings.
        Map<String, String> sortMap = new HashMap<>();
        sortMap.clear();
        //如果不为空，就增加按单号搜索
        if (!TextUtils.isEmpty(orderFormCustomNumber))
            sortMap.put("OrderFormCustomNumber", orderFormCustomNumber);

        sortMap.put("DateStart", dateStart);
        sortMap.put("Status", status + "");
        sortMap.put("DepartType", departType + "");
        sortMap.put("DateEnd", dateEnd);
        sortMap.put("Order", sortOrder);

        // Each request gets its own subscriber that passes only the latest request's events on
        // to resultObserver, so a response always matches the current pageNo.
        final int request = ++loadRequest;
        SubOrderRepository.getSubOrderPage(pageNo, sortMap)
                .subscribe(new Subscriber<Result<PageData<SubOrder>>>() {
                    @Override
                    public void onCompleted() {
                        if (request == loadRequest) resultObserver.onCompleted();
                    }

                    @Override
                    public void onError(Throwable e) {
                        // A superseded request's error is dropped before the rollback, so it
                        // cannot lower the page number that a newer request set.
                        if (request != loadRequest) return;
                        if (pageNo > 1) pageNo--;
                        resultObserver.onError(e);
                    }

                    @Override
                    public void onNext(Result<PageData<SubOrder>> pageDataResult) {
                        if (request == loadRequest) resultObserver.onNext(pageDataResult);
                    }
                });
    }


    /**
     * One observer shared by all requests; it only sees events that the current request's
     * subscriber forwards. Completion and errors both stop the refresh and load-more indicators.
     */
    private Subscriber<Result<PageData<SubOrder>>> resultObserver = new Subscriber<Result<PageData<SubOrder>>>() {
        @Override
        public void onCompleted() {
            finishRefresh();
            finishLoadMore();
        }

        @Override
        public void onError(Throwable e) {
            ThrowableExtension.printStackTrace(e);
            finishRefresh();
            finishLoadMore();
        }

        @Override
        public void onNext(Result<PageData<SubOrder>> pageDataResult) {
            handleResult(pageDataResult);
        }

        // Any Code other than 1 only stops the indicators and leaves the list unchanged. On
        // success, page 1 replaces the list and later pages append to it: ten rows on page 1 plus
        // ten on page 2 give twenty. A null row list is logged and leaves the list as it is.
        public void handleResult(Result<PageData<SubOrder>> pageDataResult) {
            finishRefresh();
            finishLoadMore();
            Log.i(TAG, pageDataResult.toString());
            if (pageDataResult.Code == 1) {
                if (pageDataResult.Data.Data != null) {
                    if (pageNo == 1) {
                        subOrders.clear();
                    }
                    subOrders.addAll(pageDataResult.Data.Data);
                    subOrderAdapter.notifyDataSetChanged();
                } else {
                    Log.i(TAG, "没有更多数据");
                }
            }
        }
    };

    private void initAdapter() {
        subOrderAdapter = new SubOrderBriefListAdapter(getContext(), subOrders);
        rvSubOrder.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false));
        rvSubOrder.setAdapter(subOrderAdapter);
        // position indexes the same subOrders list the adapter draws, so the detail screen gets
        // the contract id and form id of the tapped row.
        subOrderAdapter.setOnItemClickListener((view, position) -> {
            Intent intent = new Intent(getActivity(), ShowSubOrderDetailActivity.class);
            intent.putExtra("order_id", subOrders.get(position).getOrderContractId());
            intent.putExtra("sub_order_id", subOrders.get(position).getOrderFormId());
            startActivity(intent);
        });
    }

    /**
     * refreshLayout is set to null by the view binding's unbind, so a response that arrives after
     * the view is destroyed skips these calls.
     */
    public void finishRefresh() {
        if (refreshLayout != null) refreshLayout.finishRefresh();
    }

    public void finishLoadMore() {
        if (refreshLayout != null) refreshLayout.finishLoadmore();
    }


    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
    }

    @Override
    public void onFilterResult(SubOrderFilterBean result) {
        // A filter clears the searched number, so filter and search never apply together; the sort
        // choice is kept.
        pageNo = 1;
        orderFormCustomNumber = "";
        status = result.getStatus();
        departType = result.getDepartType();
        dateStart = result.getStartDate();
        dateEnd = result.getEndDate();
        refreshLayout.autoRefresh();
    }

    @Override
    public void onSearchText(String result) {
        // Searching resets every filter field to its default, so only the number and the sort
        // narrow the list.
        pageNo = 1;
        orderFormCustomNumber = result;
        status = statusValues[0];
        departType = departTypeValues[0];
        dateStart = "";
        dateEnd = "";
        refreshLayout.autoRefresh();
    }

    @Override
    public void refresh() {
        // Clears both search and filters back to their defaults, but keeps the current sort field
        // and direction.
        pageNo = 1;
        orderFormCustomNumber = "";
        status = statusValues[0];
        departType = departTypeValues[0];
        dateStart = "";
        dateEnd = "";
        refreshLayout.autoRefresh();
    }
}
