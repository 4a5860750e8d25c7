/*
 * Shows one tab of the customer's service orders as a paged list with pull-to-refresh and
 * load-more. newInstance stores the tab type in the arguments. onCreate turns that type into the
 * status and completed filters. onCreateView builds the list and the refresh handlers.
 * onFirstVisible shows a progress dialog and loads the first page. Every load goes through
 * loadPage, which sends the shared page number and filters, then clears or appends to the one list
 * the adapter also holds.
 */
package com.soltebex.user.fragment;

import a8.soltebex.com.precommon.util.DensityUtils;
import a8.soltebex.com.precommon.util.RxSchedulers;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadmoreListener;
import com.soltebex.A8.dherss.R;
import com.soltebex.after_sale.api.RepairNet;
import com.soltebex.common.bean.base.PageData;
import com.soltebex.common.bean.base.Result;
import com.soltebex.common.utils.GsonUtils;
import com.soltebex.order_service.bean.RepairOrders;
import com.soltebex.order_service.fragment.BaseFragment;
import com.soltebex.order_service.fragment.ServiceStatusTypeFragment;
import com.soltebex.order_service.view.SpaceItemDecoration;
import com.soltebex.user.activity.UserOrderTrackingActivity;
import com.soltebex.user.adapter.UserServiceStatusTypeListAdapter;

import java.util.ArrayList;

import rx.Observable;

/**
 * The customer's service list for one tab of UserServiceSituationFragment: all services (type 0),
 * unfinished (2) or finished (3), in pages; a row opens the order's tracking screen.
 */
public class UserServiceStatusTypeFragment extends BaseFragment {
    /**
     * The page size sent with every request, as text.
     */
    private static final int PAGE_SIZE = 20;
    private RecyclerView mRvServiceStatus;
    private SmartRefreshLayout mSmartRefreshLayout;
    private int mType;
    private String mStatus = "";
    private String mIsCompleted = "";
    /**
     * Counts from 1. The refresh handler resets it, the load-more handler raises it, and loadPage
     * steps it back when a later page brings nothing.
     */
    private int page = 1;
    /**
     * The adapter is given this same list object, so it must be cleared and filled in place rather
     * than replaced.
     */
    private final ArrayList<RepairOrders> mRepairOrdersList = new ArrayList<>();
    private UserServiceStatusTypeListAdapter mAdapter;

    public static UserServiceStatusTypeFragment newInstance(int type) {
        UserServiceStatusTypeFragment fragment = new UserServiceStatusTypeFragment();
        Bundle args = new Bundle();
        args.putInt(ServiceStatusTypeFragment.SERVICE_STATUS_TYPE, type);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Without arguments the type stays 0.
        if (getArguments() != null) {
            mType = getArguments().getInt(ServiceStatusTypeFragment.SERVICE_STATUS_TYPE);
        }
        // A dispatch tab sends both filters as empty strings. Any other tab sends status "201",
        // plus "true" for the completed tab or "false" for the rest.
        if (mType != ServiceStatusTypeFragment.SERVICE_STATUS_TYPE_DISPATCH) {
            mStatus = "201";
            mIsCompleted = mType == ServiceStatusTypeFragment.SERVICE_STATUS_TYPE_COMPLETED ? "true" : "false";
        }
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fragment_service_status_type, container, false);
        mRvServiceStatus = (RecyclerView) rootView.findViewById(R.id.rv_service_status);
        mSmartRefreshLayout = (SmartRefreshLayout) rootView.findViewById(R.id.smart_refresh_layout);
        mAdapter = new UserServiceStatusTypeListAdapter(mRepairOrdersList, mType, getActivity());
        mRvServiceStatus.setLayoutManager(new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false));
        mRvServiceStatus.addItemDecoration(new SpaceItemDecoration(0, DensityUtils.dp2px(getActivity(), 10), 0, DensityUtils.dp2px(getActivity(), 10)));
        mRvServiceStatus.setAdapter(mAdapter);
        // pos indexes mRepairOrdersList directly, which works because the adapter shows that same
        // list.
        mAdapter.setOnItemClickListener((view, pos) -> {
            RepairOrders order = mRepairOrdersList.get(pos);
            // Maps the tab to the flag for the tracking screen: "isDispatch", "true" for
            // completed, and "false" otherwise.
            String serviceStatusType = mType == ServiceStatusTypeFragment.SERVICE_STATUS_TYPE_DISPATCH ? "isDispatch"
                    : mType == ServiceStatusTypeFragment.SERVICE_STATUS_TYPE_COMPLETED ? "true" : "false";
            UserOrderTrackingActivity.start(order.getRepairSheetId(), order.getStatus(), order.getSubStatus(),
                    serviceStatusType, getActivity());
        });
        mSmartRefreshLayout.setOnRefreshLoadmoreListener(new OnRefreshLoadmoreListener() {
            @Override
            public void onLoadmore(RefreshLayout refreshLayout) {
                // The page is raised before the request, and the result or error handler steps it
                // back if nothing came.
                page++;
                loadPage();
            }

            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // Resetting to 1 makes the result handler clear the list, so a refresh replaces
                // the rows instead of adding to them.
                page = 1;
                loadPage();
            }
        });
        return rootView;
    }

    @Override
    protected void onFirstVisible() {
        super.onFirstVisible();
        // The progress dialog appears only for this first load. Later refreshes rely on the
        // refresh layout's own indicator.
        showMyDialog(false, getString(R.string.loading_text_default));
        loadPage();
    }

    private void loadPage() {
        // Sends the current page and PAGE_SIZE as decimal text (page 3 becomes "3") with the tab's
        // filters. The reply is parsed into a paged Result before the schedulers are applied.
        Observable.create((Observable.OnSubscribe<String>) subscriber ->
                subscriber.onNext(RepairNet.queryServiceLogs("0", mStatus, mIsCompleted, "", "" + page, "" + PAGE_SIZE)))
                .map(json -> GsonUtils.parseResultPageList(json, RepairOrders.class))
                .compose(RxSchedulers.<Result<PageData<RepairOrders>>>applySchedulers())
                .subscribe(result -> {
                    // Cancelled before the null check, so the dialog closes even when the result
                    // is dropped.
                    cancelProgressDialog();
                    if (mSmartRefreshLayout == null) {
                        return;
                    }
                    // Both are finished whichever gesture started the load, which stops any
                    // indicator that is running.
                    mSmartRefreshLayout.finishRefresh();
                    mSmartRefreshLayout.finishLoadmore();
                    // Page 1 clears the list first, so a page-1 reply that fails or comes back
                    // empty leaves an empty list.
                    if (page == 1) {
                        mRepairOrdersList.clear();
                    }
                    // Rows are added only for Code 1 with a non-empty page. Otherwise a later page
                    // is stepped back: if page 3 is empty, the counter goes back to 2 and the next
                    // load-more asks for 3 again.
                    if (result != null && result.Code == 1 && result.Data != null && result.Data.Data.size() != 0) {
                        mRepairOrdersList.addAll(result.Data.Data);
                    } else if (page > 1) {
                        // An empty page steps back, so the next load-more asks for it again.
                        page--;
                    }
                    // Runs after every reply, even when nothing was added, so a cleared first page
                    // shows as empty.
                    mAdapter.notifyDataSetChanged();
                }, throwable -> {
                    // On an error the list is left as it was, and the page counter is stepped back
                    // as for an empty later page.
                    throwable.printStackTrace();
                    cancelProgressDialog();
                    if (page > 1) {
                        page--;
                    }
                    if (mSmartRefreshLayout != null) {
                        mSmartRefreshLayout.finishRefresh();
                        mSmartRefreshLayout.finishLoadmore();
                    }
                });
    }
}
