/*
 * Shows a paged, sortable list of orders driven by the SmartRefreshLayout: every reload path first
 * sets the query fields (page, status, dates, keyword, sort) and then calls autoRefresh, whose
 * refresh or load-more callback runs loadData against ContractRepository. Page 1 replies replace
 * orders and later pages are appended, and the adapter shares that same list. An OrderEvent from
 * EventBus only sets needRefresh, which onResume acts on. Filter and search input reach it through
 * onFilterResult and onSearchText, and a tap opens the order's approval screen.
 */
package com.soltebex.order_form2.view.fragment;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.FragmentManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.google.devtools.build.android.desugar.runtime.ThrowableExtension;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.soltebex.A8.dherss.R;
import com.soltebex.common.view.FilterCondition;
import com.soltebex.common.view.FilterView;
import com.soltebex.common.view.OrderListTitleFilterView;
import com.soltebex.order_form2.adapter.OrderListAdapter;
import com.soltebex.order_form2.bean.Order;
import com.soltebex.order_form2.bean.event.OrderEvent;
import com.soltebex.order_form2.repository.ContractRepository;
import com.soltebex.order_form2.view.activity.ShowOrderApprovalActivity;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class OrderListFragment extends FilterView.ResultFragment {
    private static final String TAG = "OrderListFragment";

    Unbinder unbinder;
    @BindView(R.id.rv_order)
    RecyclerView rvOrder;
    @BindView(R.id.refresh_layout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.ll_content)
    LinearLayout llContent;
    @BindView(R.id.order_filter_view)
    OrderListTitleFilterView orderFilterView;

    private OrderListAdapter adapter;
    private List<Order> orders;
    /**
     * Pages start at 1; load-more increments before fetching, and a failed fetch steps back so the
     * same page is asked for again next time.
     */
    private int pageIndex = 1;

    private FragmentManager fragmentManager;
    private int orderType;

    /**
     * Set from OrderEvent and cleared after a successful load; only onResume reads it.
     */
    private boolean needRefresh;
    /**
     * -1 is the unfiltered default that refresh and search reset to; a filter result overwrites
     * it.
     */
    private int status = -1;

    private static final String STATUS = "status";
    private static final String ORDER_TYPE = "order_type";

    private String startDate = "";
    private String endDate = "";
    private String keyword = "";

    private String sortField = "time";
    private String sortOrder = "desc";
    /**
     * The sort key sent to the server is field and direction joined with no separator, so it
     * starts as "timedesc"; each header click rebuilds it.
     */
    private String sortParam = sortField + sortOrder;


    public OrderListFragment() {
        // Required empty public constructor
    }

    /**
     * Use this factory method to create a new instance of
     * this fragment using the provided parameters.
     *
     * @return A new instance of fragment OrderListFragment.
     */
    public static OrderListFragment newInstance(int status, int orderType) {
        OrderListFragment fragment = new OrderListFragment();
        Bundle args = new Bundle();
        args.putInt(STATUS, status);
        args.putInt(ORDER_TYPE, orderType);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Registration lasts from attach to detach, so events still arrive while the view is
        // destroyed; onMessageEvent touches only a flag, never views.
        EventBus.getDefault().register(this);
    }

    @Override
    public void onDetach() {
        super.onDetach();
        EventBus.getDefault().unregister(this);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(OrderEvent event) {
        // Delivered on the main thread; an event with a false value can cancel a pending refresh
        // that an earlier event asked for.
        needRefresh = event.isRefresh();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            status = getArguments().getInt(STATUS);
            orderType = getArguments().getInt(ORDER_TYPE);
        }
        if (fragmentManager == null)
            fragmentManager = getChildFragmentManager();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_order_list, container, false);
        unbinder = ButterKnife.bind(this, view);
        // A new list is made for each view, and initAdapter, run later in onActivityCreated, hands
        // this same instance to the adapter, so loadData's changes show after
        // notifyDataSetChanged.
        orders = new ArrayList<>();
        return view;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Listeners must be set before autoRefresh, because the refresh callback is what runs the
        // first loadData.
        initListeners();
        initAdapter();
        refreshLayout.autoRefresh();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Reloads page 1 only if an OrderEvent asked for it since the last successful load.
        if (needRefresh) {
            refreshLayout.autoRefresh();
        }
    }

    private void initListeners() {
        orderFilterView.setOnItemClickListener((title, order) -> {

            // Titles are compared to localized strings; a title matching none keeps the old
            // sortField, but the direction is still updated.
            if (title.equals(getString(R.string.f_order_no))) {
                sortField = "number";
            } else if (title.equals(getString(R.string.f_product))) {
                sortField = "product";
            } else if (title.equals(getString(R.string.f_customer_company))) {
                sortField = "client";
            } else if (title.equals(getString(R.string.f_due_date))) {
                sortField = "time";
            }
            // Example: a product header click with order 0 gives sortParam "productasc"; any other
            // order value gives desc.
            sortOrder = (order == 0 ? "asc" : "desc");
            sortParam = sortField + sortOrder;

            refreshLayout.autoRefresh();
        });

        refreshLayout.setOnRefreshLoadmoreListener(new com.scwang.smartrefresh.layout.listener.OnRefreshLoadmoreListener() {

            @Override
            public void onLoadmore(RefreshLayout refreshlayout) {
                // Advances before loading; the error branch in loadData undoes it.
                pageIndex++;
                loadData();
            }

            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                // Going back to page 1 makes loadData clear the list before adding the reply.
                pageIndex = 1;
                loadData();
            }
        });
        rvOrder.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                //横向滑动不处理
                if (Math.abs(dx) > Math.abs(dy)) {
                    return;
                }
                //向下滑动
                if (dy > 0) {
                    // helper is inherited, not set here, and may be null, so each call is checked.
                    if (helper != null) {
                        helper.onScrollDown();
                    }
                } else {
                    //向上滑动
                    if (helper != null) {
                        // A scroll with dx 0 and dy 0 also lands here, since only dy > 0 counts as
                        // down.
                        helper.onScrollUp();
                    }

                }
            }
        });
    }

    /**
     * Fetches pageIndex with the current filters and sortParam; both indicators are stopped on
     * every reply, whichever kind of load started it.
     */
    private void loadData() {
        ContractRepository
                .getOrderContractPage(pageIndex, startDate, endDate, keyword, status, orderType, sortParam)
                .subscribe(result -> {
                    finishRefresh();
                    finishLoadMore();
                    // Only Code 1 changes data; other codes leave orders, pageIndex and
                    // needRefresh as they were.
                    if (result.Code == 1) {
                        needRefresh = false;
                        List<Order> list = null;
                        if (result.Data != null) {
                            list = result.Data.Data;
                        }
                        // A null list keeps the old rows, even on page 1.
                        if (list != null) {
                            if (pageIndex == 1) {
                                orders.clear();
                            }
                            orders.addAll(list);
                        }
                        // The null check covers a reply that arrives before initAdapter has run;
                        // orders is still updated then.
                        if (adapter != null)
                            adapter.notifyDataSetChanged();
                    }

                }, error -> {
                    ThrowableExtension.printStackTrace(error);
                    finishRefresh();
                    finishLoadMore();
                    // Example: a failed load-more for page 3 sets pageIndex back to 2; page 1
                    // never goes below 1.
                    if (pageIndex > 1) {
                        pageIndex--;
                    }
                }, () -> {

                });
    }

    /**
     * refreshLayout is set to null by the view binding's unbind, so callbacks that arrive after
     * onDestroyView skip the call instead of failing.
     */
    public void finishRefresh() {
        if (refreshLayout != null) {
            refreshLayout.finishRefresh();
        }
    }

    public void finishLoadMore() {
        if (refreshLayout != null) {
            refreshLayout.finishLoadmore();
        }
    }

    private void initAdapter() {
        adapter = new OrderListAdapter(orders);
        LinearLayoutManager manager = new LinearLayoutManager(getContext(),
                LinearLayoutManager.VERTICAL, false);
        rvOrder.setLayoutManager(manager);
        rvOrder.setAdapter(adapter);
        // Position indexes orders, the list the adapter shows, and that order's contract id goes
        // in as the "order_id" extra.
        adapter.setItemClickListener((view, position) -> {
            Intent intent = new Intent(getContext(), ShowOrderApprovalActivity.class);
            intent.putExtra("order_id", orders.get(position).getOrderContractId());
            startActivity(intent);
        });
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Clears the bound view fields; a second unbind throws IllegalStateException.
        unbinder.unbind();
    }


    @Override
    public void onFilterResult(FilterCondition filter) {
        Log.i(TAG, "filter: object" + filter);
        status = filter.getStatus();
        pageIndex = 1;
        startDate = filter.getStartDate();
        endDate = filter.getEndDate();
        keyword = "";
        refreshLayout.autoRefresh();
    }

    @Override
    public void onSearchText(String s) {
        Log.i(TAG, "search: s" + s);
        pageIndex = 1;
        status = -1;
        startDate = "";
        endDate = "";
        keyword = s;
        refreshLayout.autoRefresh();
    }

    @Override
    public void refresh() {
        pageIndex = 1;
        status = -1;
        startDate = "";
        endDate = "";
        keyword = "";
        refreshLayout.autoRefresh();
    }
}
