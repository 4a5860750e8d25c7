/*
 * Shows a paged list of repair orders in a RecyclerView wrapped in a SmartRefreshLayout. When the
 * view is created, the fragment builds the list, shows a HUD and loads page one through
 * loadOrders, using status filters picked from AppState flags. Pull-to-refresh and load-more use
 * requestOrders instead, which reuses the filters stored by loadInitialData. Both paths make the
 * network call on an io scheduler, parse the reply with GsonUtils and update the shared orders
 * list on the main thread. currentPage is moved back when a page comes back empty or fails.
 * Tapping an item either closes the order or opens OrderReviewActivity for a result.
 */
package com.soltebex.order_service.fragment;

import a8.soltebex.com.precommon.util.DensityUtils;
import a8.soltebex.com.precommon.util.RxSchedulers;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.SimpleItemAnimator;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.google.devtools.build.android.desugar.runtime.ThrowableExtension;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadmoreListener;
import com.soltebex.A8.dherss.R;
import com.soltebex.after_sale.api.RepairNet;
import com.soltebex.common.api.AppState;
import com.soltebex.common.bean.base.PageData;
import com.soltebex.common.bean.base.Result;
import com.soltebex.common.utils.GsonUtils;
import com.soltebex.common.utils.LogUtils;
import com.soltebex.common.view.ProgressHUD;
import com.soltebex.order_service.activity.OrderReviewActivity;
import com.soltebex.order_service.adapter.OrderMessageListAdapter;
import com.soltebex.order_service.bean.RepairOrders;
import com.soltebex.order_service.view.SpaceItemDecoration;

import java.util.ArrayList;
import java.util.concurrent.TimeUnit;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class OrderMessageFragment extends Fragment {
    /**
     * Filled by ButterKnife.bind in onCreateView and set to null again when onDestroyView calls
     * binder.unbind.
     */
    @BindView(R.id.rv_order_message)
    RecyclerView mRvOrderMessage;
    @BindView(R.id.smart_refresh_layout)
    SmartRefreshLayout mSmartRefreshLayout;
    Unbinder binder;
    protected ProgressHUD progressDialog;
    /**
     * loadOrders sends this value as the page size; requestOrders sends the literal "20".
     */
    private static final int PAGE_SIZE = 20;
    /**
     * One-based page index shared by both load paths. It is advanced before a load-more request
     * and stepped back when that page is empty or fails, so it tracks the last page that returned
     * rows.
     */
    private int currentPage = 1;

    private OrderMessageListAdapter adapter;
    /**
     * Built once in requestOrders and subscribed again for every refresh and load-more. Its
     * OnSubscribe reads currentPage and the filters at subscribe time, so each subscription
     * fetches the page that is current then.
     */
    private Observable<Result<PageData<RepairOrders>>> listObservable;
    /**
     * The adapter holds this same list instance, so the screen changes only through edits to this
     * list followed by notifyDataSetChanged; the list must not be replaced.
     */
    private ArrayList<RepairOrders> orders;

    public static final String EXTRA_REPAIR_SHEET_ID = "REPAIR_SHEET_ID";
    public static final String EXTRA_ORDER_POSITION = "ORDER_POSITION";
    public static final String EXTRA_STATUS = "STATUS";
    public static final String EXTRA_SUBSTATUS = "SUBSTATUS";
    /**
     * Request code that onActivityResult matches for results from OrderReviewActivity.
     */
    public static final int REQUEST_REVIEW = 16;

    public OrderMessageFragment() {
    }

    public static OrderMessageFragment newInstance() {
        return new OrderMessageFragment();

    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_order_message, container,
                false);
        binder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle b) {
        super.onViewCreated(view, b);
        // initViews has to run first, because loadInitialData and setItemClickListener both use
        // the adapter and the list it creates.
        initViews();
        showProgress(false, getResources().getString(
                R.string.loading_text_default));
        loadInitialData();

        setItemClickListener();
    }

    private void setItemClickListener(){
        //订单流程
        adapter.setOnOrderActionListener((view, position, close) -> {
            if (close){
                int repairSheetId = orders.get(position).getRepairSheetId();
                closeOrder(repairSheetId, position);
            }else {
                RepairOrders orders = this.orders.get(position);
                int repairSheetId = orders.getRepairSheetId();
                Intent intent = new Intent(getActivity(), OrderReviewActivity.class);
                intent.putExtra(EXTRA_REPAIR_SHEET_ID, repairSheetId);
                intent.putExtra(EXTRA_ORDER_POSITION, position);
                intent.putExtra(EXTRA_STATUS, orders.getStatus());
                intent.putExtra(EXTRA_SUBSTATUS, orders.getSubStatus());
                intent.putExtra("REVIEW_TYPE", orders.getRepairSheetType());
                startActivityForResult(intent, REQUEST_REVIEW);
            }
        });
    }

    private void closeOrder(int repairId, int position){
        showProgress(false, getString(R.string.loading));
        // The "Close" action is sent for this sheet id on an io thread. A reply with Code 1
        // removes the row at the tapped position; any other reply, or an error, only hides the
        // HUD.
        Observable.create((Observable.OnSubscribe<String>) emitter -> {
                    String result = RepairNet.saveServiceAction(repairId + "", "Close",
                            "", "", 0, "", "", "", "", false);
                    Log.d("OrderMessageFragment", "==================" + result);
                    emitter.onNext(result);

                }
        ).map(orderData -> GsonUtils.parseResult(orderData,String.class))
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(orderData -> {
                    //通讯成功
                    if (orderData != null && orderData.Code == 1){
                        orders.remove(position);
                        adapter.notifyDataSetChanged();
                    }
                    hideProgress();
                }, throwable -> {
                    ThrowableExtension.printStackTrace(throwable);
                    //错误处理
                    hideProgress();
                });

    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled review, or any result other than OK, leaves the list unchanged.
        if (resultCode != Activity.RESULT_OK) {
            return;
        }

        switch (requestCode) {
            case REQUEST_REVIEW:
                String result = data.getStringExtra("ORDER_RESULT");
                // The position defaults to -1 when the extra is missing; an "isReject" result
                // marks that position in the adapter.
                int position = data.getIntExtra(EXTRA_ORDER_POSITION, -1);
                if ("isReject".equals(result)){
                    adapter.setSelectedPosition(position);
                }
                break;
        }
    }

    private String statusCode;
    private String subStatusCode;

    private void loadInitialData() {
        statusCode = "";
        subStatusCode = "";
        // The two flags are checked in order, so when both are set the 101/"1" filter overwrites
        // 202/"0".
        if (AppState.useStatus202Filter) {
            statusCode = "202";
            subStatusCode = "0";
        }
        if (AppState.useStatus101Filter) {
            statusCode = "101";
            subStatusCode = "1";
        }
        // statusCode goes in as the status argument and subStatusCode as the last filter argument,
        // with an empty string between them.
        loadOrders("0", statusCode, "", subStatusCode);
    }

    private void loadOrders(String code, String status, String substatus, String repstatus) {

        Observable.create((Observable.OnSubscribe<String>) emitter -> {
                    String result = RepairNet.queryServiceLogs(code, status, substatus, repstatus,
                            currentPage + "", PAGE_SIZE + "");
                    LogUtils.infoWithTag("OrderMessageFragment","result-----------------------"+result);

                    emitter.onNext(result);
                }
        )
                .map(orderData -> {
                    Result<PageData<RepairOrders>> result = GsonUtils.parseResultPageList(orderData, RepairOrders.class);
                    hideProgress();
                    LogUtils.infoWithTag("OrderMessageFragment","result-----------------------"+result);
                    // The inner page list is returned, or null when parsing fails or Data is
                    // missing; the subscriber treats null as an empty page.
                    if (result != null && result.Data != null) {
                        return result.Data.Data;
                    }
                    return null;
                })
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(orderData -> {
                    //通讯成功
                    if (currentPage == 1) {
                        orders.clear();
                    }

                    if (orderData != null && orderData.size() != 0) {
                        orders.addAll(orderData);
                    } else {
                        // After an empty page the counter is stepped back, so the next
                        // loadNextPage asks for the same page again; the toast is only shown while
                        // the fragment is attached.
                        currentPage--;
                        if (getActivity() != null) {
                            Toast.makeText(getActivity(), R.string.have_no_more_data, Toast.LENGTH_SHORT)
                                    .show();
                        }
                    }
                    // The layout is null once the view has been unbound, so a reply that arrives
                    // late skips these calls.
                    if (mSmartRefreshLayout != null) {
                        mSmartRefreshLayout.finishLoadmore();
                        mSmartRefreshLayout.finishRefresh();
                    }

                    adapter.notifyDataSetChanged();
                }, throwable -> {
                    ThrowableExtension.printStackTrace(throwable);
                    //错误处理
                    hideProgress();
                });

    }




    private void initViews() {
        orders = new ArrayList<>();
        adapter = new OrderMessageListAdapter(orders, getActivity());
        mRvOrderMessage.setLayoutManager(new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false));
        int dp16 = DensityUtils.dp2px(getActivity(), 16f);
        int dp20 = DensityUtils.dp2px(getActivity(), 20f);
        mRvOrderMessage.addItemDecoration(new SpaceItemDecoration(0, dp16, dp16, dp20));

        //消除recyclerview动画闪烁
        ((SimpleItemAnimator) mRvOrderMessage.getItemAnimator()).setSupportsChangeAnimations(false);

        mRvOrderMessage.setAdapter(adapter);
        mSmartRefreshLayout.setOnRefreshLoadmoreListener(new OnRefreshLoadmoreListener() {
            @Override
            public void onLoadmore(RefreshLayout refreshLayout) {
                // The counter is advanced before the request; requestOrders steps it back if the
                // page turns out empty or fails.
                currentPage++;
                requestOrders();
            }

            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                showProgress(false, getString(R.string.loading));
                refresh();
            }
        });
    }

    private void refresh() {
        currentPage = 1;
        // Load-more is enabled again here because requestOrders disables it after an empty page.
        mSmartRefreshLayout.setLoadmoreFinished(false);
        orders.clear();
        if (adapter != null) {
            adapter.notifyDataSetChanged();
        }
        requestOrders();
    }

    private void requestOrders() {
        if (listObservable == null) {
            listObservable = Observable.create((Observable.OnSubscribe<String>) emitter -> {
                        String result = RepairNet.queryServiceLogs("0", statusCode,
                                "", subStatusCode, currentPage + "", "20");
                        LogUtils.infoWithTag("===============", "result-----------------------" + result);
                        // An empty response completes without a value, and the completion callback
                        // then stops the refresh animations and hides the HUD.
                        if (TextUtils.isEmpty(result)) {
                            emitter.onCompleted();
                            return;
                        }
                        emitter.onNext(result);
                    }
            )
                    .map(orderData -> GsonUtils.parseResultPageList(orderData, RepairOrders.class));
        }
        // debounce holds the single parsed value for one second before passing it on. The
        // threading comes from RxSchedulers.applySchedulers.
        listObservable.debounce(1, TimeUnit.SECONDS)
                .compose(RxSchedulers.<Result<PageData<RepairOrders>>>applySchedulers())
                .subscribe(orderData -> {
                    hideProgress();
                    // Code 1 means success. For example, if page 3 comes back with no rows,
                    // load-more is switched off and currentPage goes back to 2.
                    if (orderData != null && orderData.Code == 1) {
                        LogUtils.infoWithTag("===============", orderData.toString());
                        if (mSmartRefreshLayout == null) {
                            return;
                        }
                        if (currentPage == 1) {
                            orders.clear();
                            mSmartRefreshLayout.finishRefresh();

                        }
                        // A missing Data and an empty row list both end paging.
                        if (orderData.Data == null || orderData.Data.Data.size() == 0) {
                            mSmartRefreshLayout.setLoadmoreFinished(true);
                            mSmartRefreshLayout.finishLoadmore(true);
                            if (currentPage == 1) {
                                scrollToPosition(0);
                            }
                            currentPage--;
                        } else {
                            orders.addAll(orderData.Data.Data);
                            mSmartRefreshLayout.finishLoadmore(true);
                            if (currentPage == 1) {
                                scrollToPosition(0);
                            }

                        }
                        adapter.notifyDataSetChanged();
                    } else {
                        // A failed reply on page 1 empties the list; on a later page it only steps
                        // the counter back, so the rows already shown stay.
                        if (currentPage == 1) {
                            orders.clear();
                            adapter.notifyDataSetChanged();
                        } else {
                            currentPage--;
                        }
                        finishRefresh();
                    }

                }, throwable -> {
                    // On any error the counter goes back by one, whatever page was requested.
                    currentPage--;
                    finishRefresh();
                    hideProgress();
                    adapter.notifyDataSetChanged();
                    ThrowableExtension.printStackTrace(throwable);

                }, () -> {
                    finishRefresh();
                    hideProgress();
                    adapter.notifyDataSetChanged();
                });
    }

    /**
     * Clamps the target to the last row and does nothing on an empty list: with 5 rows, position 9
     * scrolls to row 4.
     */
    public void scrollToPosition(int position){
        int size = orders.size();

        if (size == 0) return;

        if (position < orders.size()){
            mRvOrderMessage.scrollToPosition(position);
        }else {
            mRvOrderMessage.scrollToPosition(orders.size() -1);
        }
    }


    private void finishRefresh() {
        if (mSmartRefreshLayout == null) {
            return;
        }
        mSmartRefreshLayout.finishLoadmore();
        mSmartRefreshLayout.finishRefresh();
    }

    public void loadNextPage() {
        // The counter is advanced and then loadInitialData runs, which reads the AppState filters
        // again before loading through loadOrders.
        currentPage++;
        loadInitialData();
    }

    private void reloadOrders() {
        orders.clear();
        currentPage = 1;
        showProgress(false, getResources().getString(
                R.string.loading_text_default));
        loadInitialData();
    }

    public void showProgress(boolean cancelAble, String msg) {
        // Any HUD already on screen is dismissed first, so progressDialog refers to the one
        // currently shown.
        if (progressDialog != null && progressDialog.isShowing()) {
            progressDialog.dismiss();
        }
        progressDialog = ProgressHUD.show(getActivity(), msg, false, null);
    }

    public void hideProgress() {
        if (progressDialog != null && progressDialog.isShowing()) {
            progressDialog.cancel();
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // After this, mRvOrderMessage and mSmartRefreshLayout are null; the result callbacks
        // null-check the refresh layout.
        binder.unbind();
    }


}
