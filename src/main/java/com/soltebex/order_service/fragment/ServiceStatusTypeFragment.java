/*
 * Shows one tab of repair orders, chosen by the type argument, as a paged list with
 * pull-to-refresh and load-more, and reports the device location while an order is being travelled
 * to. getData turns the tab type and the user's role into query fields. refreshData resets paging,
 * and initData fetches a page and merges it into mRepairOrdersList, which the adapter renders. A
 * Baidu location client keeps the latest fix in laDouble and loDouble, and "Set Out" taps or
 * LocationEvent posts call setOut or arrive. A successful set-out starts a ten-second timer per
 * sheet in locationSubscriptions, and the timer repeats the report until arrive or onDestroy
 * cancels it.
 */
package com.soltebex.order_service.fragment;

import a8.soltebex.com.precommon.util.DensityUtils;
import a8.soltebex.com.precommon.util.RxSchedulers;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.Log;
import android.util.SparseArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.baidu.location.BDLocation;
import com.baidu.location.BDLocationListener;
import com.baidu.location.LocationClient;
import com.baidu.location.LocationClientOption;
import com.baidu.mapapi.SDKInitializer;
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
import com.soltebex.order_service.activity.OrderTrackingActivity;
import com.soltebex.order_service.adapter.ServiceStatusTypeListAdapter;
import com.soltebex.order_service.bean.LocationEvent;
import com.soltebex.order_service.bean.RepairOrders;
import com.soltebex.order_service.view.SpaceItemDecoration;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import rx.Observable;
import rx.Subscriber;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;
import rx.functions.Func1;
import rx.schedulers.Schedulers;

public class ServiceStatusTypeFragment extends BaseFragment {

    /**
     * Argument key under which newInstance stores the tab type; the four constants below are the
     * values that getData and the item click handler switch on.
     */
    public static final String SERVICE_STATUS_TYPE = "SERVICE_STATUS_TYPE";
    public static final int SERVICE_STATUS_TYPE_DISPATCH = 0;//待派工
    public static final int SERVICE_STATUS_TYPE_IN_SERVICE = 1;//服务中
    public static final int SERVICE_STATUS_TYPE_UNDONE = 2;//未完成
    public static final int SERVICE_STATUS_TYPE_COMPLETED = 3;//已完成
    @BindView(R.id.rv_service_status)
    RecyclerView mRvServiceStatus;
    @BindView(R.id.smart_refresh_layout)
    SmartRefreshLayout mSmartRefreshLayout;
    Unbinder unbinder;
    private String mStatus;
    private String mIsCompleted;
    private String mAuthorityType;
    /**
     * Tab type read from the arguments; it stays 0, the dispatch tab, when no arguments were set.
     */
    private int mType;
    private ServiceStatusTypeListAdapter mAdapter;
    /**
     * Passed to the adapter in initListView; the fetch callbacks clear and fill this list in place
     * and then call notifyDataSetChanged.
     */
    private ArrayList<RepairOrders> mRepairOrdersList = new ArrayList<>();
    private static final int pageSize = 20;
    /**
     * One-based number of the last requested page; load-more increments it before the request, and
     * the result handlers step it back when nothing new arrives, so it can drop to 0 after an
     * empty first page.
     */
    private int page = 1;
    /**
     * Fetch pipeline built once by initData and subscribed again on every refresh or load-more;
     * its source reads page and the query fields at subscription time, so each subscription asks
     * for the current page.
     */
    private Observable<Result<PageData<RepairOrders>>> mUserServiceStatusTypeFragment;

    private int lastPosition;

    public LocationClient mLocationClient = null;

    /**
     * Stores the tab type in the fragment arguments, which Android keeps when it recreates the
     * fragment, so onCreate can read it back.
     */
    public static ServiceStatusTypeFragment newInstance(int type) {

        ServiceStatusTypeFragment serviceStatusTypeFragment = new ServiceStatusTypeFragment();
        Bundle args = new Bundle();
        args.putInt(SERVICE_STATUS_TYPE, type);
        serviceStatusTypeFragment.setArguments(args);

        return serviceStatusTypeFragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            mType = getArguments().getInt(SERVICE_STATUS_TYPE);
        }
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // The map SDK is initialised with the activity before the location client is created from
        // that same activity.
        SDKInitializer.initialize(getActivity());
        mLocationClient = new LocationClient(getActivity());
        View rootView = inflater.inflate(R.layout.fragment_service_status_type, container, false);
        // Binding fills mRvServiceStatus and mSmartRefreshLayout; onViewCreated, which runs after
        // this returns, relies on both being set.
        unbinder = ButterKnife.bind(this, rootView);
        return rootView;
    }

    @Override
    protected void onFirstVisible() {
        super.onFirstVisible();
        // Runs the first load once the tab is first shown; whichever initData handler ends the
        // request closes this dialog.
        showMyDialog(false, getResources().getString(R.string.loading_text_default));
        getData();

        //1. register EventBus
        EventBus.getDefault().register(this);
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Options are applied and the listener is registered before start, so the client begins
        // with the ten-second high-accuracy settings and no fix goes unreported to
        // LocationReceiver.
        initLocation();
        mLocationClient.registerLocationListener(new LocationReceiver());
        //开始定位
        mLocationClient.start();
        initListView();
    }

    /**
     * Maps the tab type and role to query fields. When the user is both dispatcher and engineer,
     * the engineer checks run last and win, so the dispatch tab then sends status "102" and
     * authority "1". The undone and completed tabs share status "201" and differ only in
     * mIsCompleted, while the other tabs send an empty mIsCompleted. A type outside the four
     * constants leaves the status empty.
     */
    private void getData() {
        mStatus = "";
        mIsCompleted = "";
        switch (mType) {
            case SERVICE_STATUS_TYPE_DISPATCH:
                if (AppState.isDispatcher) {
                    mStatus = "200";
                }
                if (AppState.isEngineer) {
                    mStatus = "102";
                }
                break;
            case SERVICE_STATUS_TYPE_IN_SERVICE:
                mStatus = "102";
                break;
            case SERVICE_STATUS_TYPE_UNDONE:
                mStatus = "201";//未完成
                mIsCompleted = "false";
                break;
            case SERVICE_STATUS_TYPE_COMPLETED:
                mStatus = "201";//完成
                mIsCompleted = "true";
                break;
        }
        mAuthorityType = "";
        if (AppState.isDispatcher) {
            mAuthorityType = "0";
        }
        if (AppState.isEngineer) {
            mAuthorityType = "1";
        }

        refreshData();
    }


    private void getData(String statusId, String subId, String isCompleted, String authorityType) {

        Observable.create(new Observable.OnSubscribe<String>() {
            @Override
            public void call(Subscriber<? super String> subscriber) {
                String s = RepairNet.queryServiceLogs(statusId, subId, isCompleted, authorityType, page + "", "20");
                Log.d("ServiceStatusType", s);
                LogUtils.infoWithTag("ServiceStatusType", "result-----------------------" + s);
                subscriber.onNext(s);
            }
        }).map(new Func1<String, List<RepairOrders>>() {
            @Override
            public List<RepairOrders> call(String s) {
                Result<PageData<RepairOrders>> result = GsonUtils.parseResultPageList(s,
                        RepairOrders.class);
                cancelProgressDialog();
                LogUtils.infoWithTag("ServiceStatusType", "result-----------------------" + result);
                if (result == null || result.Data == null) {
                    return null;
                } else {
                    return result.Data.Data;
                }
            }
        }).subscribeOn(Schedulers.io()).unsubscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Action1<List<RepairOrders>>() {
            @Override
            public void call(List<RepairOrders> data) {

                if (page == 1) {
                    mRepairOrdersList.clear();
                }

                if (data != null && data.size() != 0) {
                    mRepairOrdersList.addAll(data);
                } else {
                    --page;
                    Toast.makeText(getActivity(), R.string.have_no_more_data, Toast.LENGTH_SHORT).show();
                }
                if (mSmartRefreshLayout != null) {
                    mSmartRefreshLayout.finishLoadmore();
                    mSmartRefreshLayout.finishRefresh();
                }
                mAdapter.notifyDataSetChanged();

            }
        }, new Action1<Throwable>() {
            @Override
            public void call(Throwable throwable) {
                throwable.printStackTrace();
                cancelProgressDialog();
            }
        });

    }

    /**
     * Must run after binding, because it configures the bound RecyclerView and refresh layout and
     * creates the adapter that the fetch callbacks notify.
     */
    private void initListView() {
        mAdapter = new ServiceStatusTypeListAdapter(mRepairOrdersList, mType, getActivity());
        mRvServiceStatus.setLayoutManager(new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false));
        // Item spacing receives 0, 10 dp, 0 and 10 dp, with the dp values converted to pixels for
        // the current screen density.
        mRvServiceStatus.addItemDecoration(new SpaceItemDecoration(0, DensityUtils.dp2px(getActivity(), 10), 0, DensityUtils.dp2px(getActivity(), 10)));
        mRvServiceStatus.setAdapter(mAdapter);
        // Opens order tracking for the tapped row with flags derived from the tab. The in-service
        // tab falls to the default branch and so sends the same "isDispatch" and empty completion
        // flag as the dispatch tab. pos indexes mRepairOrdersList directly.
        mAdapter.setOnItemClickListener((view, pos) -> {
            RepairOrders repairOrders = mRepairOrdersList.get(pos);
            String isCompleted;
            String isDisPatch;
            switch (mType) {
                case SERVICE_STATUS_TYPE_DISPATCH:
                    isDisPatch = "isDispatch";
                    isCompleted = "";
                    break;
                case SERVICE_STATUS_TYPE_UNDONE:
                    isDisPatch = "false";
                    isCompleted = "false";
                    break;
                case SERVICE_STATUS_TYPE_COMPLETED:
                    isDisPatch = "true";
                    isCompleted = "true";
                    break;
                default:
                    isDisPatch = "isDispatch";
                    isCompleted = "";
                    break;
            }

            OrderTrackingActivity.start(repairOrders.getRepairSheetId(), repairOrders.getStatus(), repairOrders.getSubStatus(), isDisPatch,
                    getActivity(), pos, repairOrders.isOutsourceToShop(), isCompleted);
        });
        // Pull-to-refresh reloads from page 1 behind a loading dialog; pulling up asks for the
        // next page through onLoadMore.
        mSmartRefreshLayout.setOnRefreshLoadmoreListener(new OnRefreshLoadmoreListener() {
            @Override
            public void onLoadmore(RefreshLayout refreshLayout) {
                onLoadMore();
            }

            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                showMyDialog(false, getString(R.string.loading));
                refreshData();
            }
        });

        // The set-out button reports the latest stored fix; when no fix has arrived yet, setOut
        // closes the dialog and returns, so the tap sends nothing.
        mAdapter.setOnReadyToGoClickListener((view, pos) -> {
            showMyDialog(false, getString(R.string.loading));
            int repairSheetId = mRepairOrdersList.get(pos).getRepairSheetId();
            int lastServiceLogId = mRepairOrdersList.get(pos).getLastServiceLogId();
            LogUtils.infoWithTag("===============", "result-----------------------" + repairSheetId);
            setOut(repairSheetId, lastServiceLogId + "", laDouble, loDouble, "Set Out");
        });

        // Confirm arrival reports the sheet's arrival and, on success, stops its periodic location
        // report.
        mAdapter.setOnConfirmArrivalClickListener((v, pos) -> {
            int repairSheetId = mRepairOrdersList.get(pos).getRepairSheetId();
            int lastServiceLogId = mRepairOrdersList.get(pos).getLastServiceLogId();
            arrive(repairSheetId, lastServiceLogId + "");

        });
    }

    /**
     * Resets to page 1, empties the visible list before fetching, and re-enables load-more, which
     * initData switches off after an empty page. The null checks let it run whether or not the
     * refresh layout and adapter exist yet.
     */
    private void refreshData() {
        page = 1;
        if (mSmartRefreshLayout != null) {
            mSmartRefreshLayout.setLoadmoreFinished(false);
        }
        if (mRepairOrdersList.size() != 0)
            mRepairOrdersList.clear();
        if (mAdapter != null) {
            mAdapter.notifyDataSetChanged();
        }
        initData();
    }

    /**
     * Builds the fetch pipeline once and subscribes again on each call. The source calls
     * onCompleted on an empty response, which reaches the completion handler; otherwise it emits
     * the body, which map parses into a paged result.
     */
    private void initData() {
        if (mUserServiceStatusTypeFragment == null) {
            mUserServiceStatusTypeFragment = Observable.create(new Observable.OnSubscribe<String>() {
                @Override
                public void call(Subscriber<? super String> subscriber) {
                    String lang = RepairNet.queryServiceLogs("0", mStatus, mIsCompleted, mAuthorityType, "" + page, "" + pageSize);

                    LogUtils.infoWithTag("===============", "result-----------------------" + lang);
                    if (TextUtils.isEmpty(lang)) {
                        subscriber.onCompleted();
                    } else {
                        subscriber.onNext(lang);
                    }

                }
            }).map(result -> {
                return GsonUtils.parseResultPageList(result, RepairOrders.class);
            });
        }

        // debounce passes the single emitted page on one second after it arrives, because after a
        // body the source emits nothing more and never completes; the thread setup comes from
        // RxSchedulers.applySchedulers.
        mUserServiceStatusTypeFragment
                .debounce((long) 1, TimeUnit.SECONDS)
                .compose(RxSchedulers.applySchedulers())
                .subscribe(result -> {
                    //获取到后台数据
                    cancelProgressDialog();
                    // Code 1 marks success. When the view is unbound, the result is dropped after
                    // the dialog closes. On page 1 the list is replaced rather than appended.
                    if (result != null && result.Code == 1) {
                        LogUtils.infoWithTag("===============", result.toString());
                        if (mSmartRefreshLayout == null) {
                            return;
                        }
                        if (page == 1) {
                            mRepairOrdersList.clear();
                            mSmartRefreshLayout.finishRefresh();
                        }
                        // A non-empty page is appended, while an empty page marks load-more
                        // finished and steps page back. For example, loading more from page 2 asks
                        // for page 3; if page 3 is empty, page returns to 2. An empty first page
                        // leaves page at 0, so the next load-more asks for page 1 again.
                        if (result.Data != null && result.Data.Data.size() != 0) {
                            //有数据的情况下
                            mRepairOrdersList.addAll(result.Data.Data);
                            mSmartRefreshLayout.finishLoadmore(true);

                            //初次进入刷新数据,滚动到第0项
                            if (page == 1) {
                                resetCurrentPosition(0);
                            }
                        } else {
                            //没有数据的情况下,page要减1
                            mSmartRefreshLayout.setLoadmoreFinished(true);
                            mSmartRefreshLayout.finishLoadmore(true);
                            //初次进入刷新数据,滚动到第0项
                            if (page == 1) {
                                resetCurrentPosition(0);
                            }
                            page--;
                        }
                        mAdapter.notifyDataSetChanged();
                    } else {
                        // For a response with another code, page 1 shows an empty list; on later
                        // pages the loaded rows stay, and page steps back so the same page is
                        // requested next time.
                        if (page == 1) {
                            mRepairOrdersList.clear();
                            mAdapter.notifyDataSetChanged();
                        } else {
                            page--;
                        }
                        finishRefresh();
                    }
                }, throwable -> {
                    // A failed request also steps page back: a failure on page 3 leaves page at 2.
                    --page;
                    finishRefresh();
                    cancelProgressDialog();
                    mAdapter.notifyDataSetChanged();
                    throwable.printStackTrace();
                }, () -> {
                    // Reached for an empty response body: it only closes the loading indicators
                    // and redraws, leaving page at the requested value.
                    finishRefresh();
                    cancelProgressDialog();
                    mAdapter.notifyDataSetChanged();
                });
    }

    /**
     * Scrolls to pos, clamped to the last item, and does nothing on an empty list; with 5 orders,
     * pos 8 scrolls to index 4.
     */
    public void resetCurrentPosition(int pos) {
        if (mRepairOrdersList.size() == 0) {
            return;
        }
        if (pos < mRepairOrdersList.size()) {
            mRvServiceStatus.scrollToPosition(pos);
        } else {
            mRvServiceStatus.scrollToPosition(mRepairOrdersList.size() - 1);
        }
    }

    /**
     * The null check skips both calls once ButterKnife has cleared the view fields in
     * onDestroyView.
     */
    private void finishRefresh() {
        if (mSmartRefreshLayout == null) {
            return;
        }
        mSmartRefreshLayout.finishLoadmore();
        mSmartRefreshLayout.finishRefresh();
    }

    /**
     * EventBus相关信息
     */
    @Override
    public void onDetach() {
        // Unregisters from EventBus, balancing the registration in onFirstVisible.
        super.onDetach();
        //3. unregister EventBus
        EventBus.getDefault().unregister(this);
    }

    private void initLocation() {
        LocationClientOption option = new LocationClientOption();
        option.setLocationMode(LocationClientOption.LocationMode.Hight_Accuracy);//设置定位模式为高精度
        option.setCoorType("bd09ll");//设置返回的定位结果坐标系
        // 10000 ms gives ten seconds between fixes, the same period as the report timer in
        // location().
        option.setScanSpan(10000);//设置发起定位请求的间隔
        option.setIsNeedAddress(true);//设置是否需要地址信息
        option.setOpenGps(true);//设置是否使用gps
        option.setLocationNotify(true);//设置是否当gps有效时输出GPS结果
        option.setIgnoreKillProcess(false);
        option.SetIgnoreCacheException(false);
        mLocationClient.setLocOption(option);
    }

    /**
     * 到达现场
     *
     * @param sheetId          service id
     * @param lastServiceLogId last service log id
     */
    private void arrive(int sheetId, String lastServiceLogId) {
        // Sends an "Arrive" action with the latest stored fix, longitude before latitude as in
        // setOut. On code 1 it reloads the list and cancels and removes this sheet's report timer.
        // The dialog closes whether or not the code is 1, and on error.
        showMyDialog(false, getString(R.string.loading));
        Observable.create(new Observable.OnSubscribe<String>() {
            @Override
            public void call(Subscriber<? super String> subscriber) {
                String s = RepairNet.saveServiceAction(sheetId + "", "Arrive", "", "", 0, loDouble + "", laDouble + "", "",
                        lastServiceLogId, false);
                LogUtils.infoWithTag("ServiceStatusType", "==================" + s);
                subscriber.onNext(s);
            }
        }).map(new Func1<String, Result>() {
            @Override
            public Result call(String s) {
                return GsonUtils.parseResult(s, Result.class);
            }
        }).subscribeOn(Schedulers.io()).unsubscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Action1<Result>() {
            @Override
            public void call(Result result) {
                if (result.Code == 1) {
                    refreshData();
                    // Arrival ends periodic reporting for this sheet, so the next location() call
                    // for it starts a fresh one.
                    Subscription subscription = locationSubscriptions.get(sheetId);
                    LogUtils.infoWithTag("ServiceStatusType", "==================" + locationSubscriptions.toString());
                    if (subscription != null && !subscription.isUnsubscribed()) {
                        subscription.unsubscribe();
                        locationSubscriptions.remove(sheetId);
                    }
                    LogUtils.infoWithTag("ServiceStatusType", "==================" + locationSubscriptions.toString());
                }
                cancelProgressDialog();
            }
        }, new Action1<Throwable>() {
            @Override
            public void call(Throwable throwable) {
                throwable.printStackTrace();
                cancelProgressDialog();
            }
        });
    }

    /**
     * Overwrites laDouble and loDouble with each fix, so readers get the most recent one; both
     * stay null until the first fix arrives.
     */
    class LocationReceiver implements BDLocationListener {

        @Override
        public void onReceiveLocation(BDLocation bdLocation) {
            laDouble = bdLocation.getLatitude();
            loDouble = bdLocation.getLongitude();
        }
    }

    //  2. add @Subscribe annotation method。Receiving subscribed events
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(LocationEvent locationEvent) {
        // Delivered on the main thread, the same thread the report and action callbacks observe
        // on, so all of them touch locationSubscriptions from one thread.
        int sheetId = locationEvent.getRepairSheetId();
        String lastServiceLogId = locationEvent.getLastServiceLogId();
        LogUtils.infoWithTag("ServiceStatusType", "==================" + sheetId);
        boolean isFirst = locationEvent.isFirst();
        if (AppState.readyToDepart) {
            LogUtils.infoWithTag("ServiceStatusType", "==================出发========" + isFirst);
            // The isFirst flag is cleared on the event object, so the same event triggers set-out
            // or arrival only once. AppState.readyToDepart decides which of the two runs.
            if (isFirst) {
                locationEvent.setFirst(false);
                LogUtils.infoWithTag("ServiceStatusType", "==================出发========" + isFirst + "========1");
                setOut(sheetId, lastServiceLogId, laDouble, loDouble, "Set Out");
            }
            LogUtils.infoWithTag("ServiceStatusType", "==================出发========" + isFirst);
        } else {
            LogUtils.infoWithTag("ServiceStatusType", "==================到达========" + isFirst);
            if (isFirst) {
                locationEvent.setFirst(false);
                LogUtils.infoWithTag("ServiceStatusType", "==================到达========" + isFirst + "========1");
                arrive(sheetId, lastServiceLogId);
            }
            LogUtils.infoWithTag("ServiceStatusType", "==================到达========" + isFirst);
            LogUtils.infoWithTag("ServiceStatusType", "==================" + locationSubscriptions.toString());
        }
    }

    /**
     * Latest latitude and longitude written by LocationReceiver; both are null until the first
     * fix.
     */
    private Double laDouble;
    private Double loDouble;
    /**
     * Report timers keyed by repair sheet id; location() adds at most one per sheet, arrive()
     * removes the sheet's entry, and onDestroy unsubscribes them all.
     */
    SparseArray<Subscription> locationSubscriptions = new SparseArray<>();

    /**
     * Sends the action with the given coordinates, longitude first and then latitude. On code 1,
     * "Set Out" reloads the list and then starts the sheet's timer through location(). "Location",
     * the timer's own report, returns at that point without reloading or closing the dialog.
     */
    private void setOut(int sheetId, String lastServiceLogId, Double lattitude, Double longtitude, String action) {
        // Nothing is sent before LocationReceiver has stored a first fix.
        if (lattitude == null || longtitude == null) {
            cancelProgressDialog();
            return;
        }
        Observable.create(new Observable.OnSubscribe<String>() {
            @Override
            public void call(Subscriber<? super String> subscriber) {
                String s = RepairNet.saveServiceAction(sheetId + "", action, "", "", 0, longtitude + "", lattitude + "", "",
                        lastServiceLogId, false);
                LogUtils.infoWithTag("ServiceStatusType", "==================" + s);
                subscriber.onNext(s);
            }
        }).map(new Func1<String, Result>() {
            @Override
            public Result call(String s) {
                return GsonUtils.parseResult(s, Result.class);
            }
        }).subscribeOn(Schedulers.io()).unsubscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Action1<Result>() {
            @Override
            public void call(Result result) {
                if (result.Code == 1) {
                    // Only a successful "Set Out" reloads the list and, through location() below,
                    // starts the periodic report for that sheet.
                    if (action.equals("Set Out")) {//点击出发 刷新列表
                        refreshData();
                    }
                    if (action.equals("Location")) {
                        return;
                    }
                    // A repeated "Set Out" for the same sheet adds no second timer, because
                    // location() skips sheets already in the map.
                    location(sheetId, lastServiceLogId);
                }
                cancelProgressDialog();
            }
        }, new Action1<Throwable>() {
            @Override
            public void call(Throwable throwable) {
                throwable.printStackTrace();
                cancelProgressDialog();
            }
        });
    }

    /**
     * Every tick of the timer, ten seconds apart starting ten seconds after subscription, calls
     * setOut with "Location" and the fix stored at that moment rather than the one at start. When
     * no fix is stored, that tick sends nothing, and errors from the interval are ignored.
     */
    private void location(int sheetId, String lastServiceLogId) {
        Subscriber subscribe = new Subscriber() {
            @Override
            public void onCompleted() {
            }

            @Override
            public void onError(Throwable throwable) {

            }

            @Override
            public void onNext(Object o) {
                onLocationTimer((Long) o);
            }

            public void onLocationTimer(Long aLong) {
                setOut(sheetId, lastServiceLogId + "", laDouble, loDouble, "Location");
            }
        };
        // report the location every 10 seconds, one timer per repair sheet: a timer is started
        // only for a sheet that has none yet, and stored under its sheet id so arrive() can stop it.
        if (locationSubscriptions.get(sheetId) == null) {
            locationSubscriptions.put(sheetId, Observable.interval(10L, TimeUnit.SECONDS).observeOn(AndroidSchedulers.mainThread()).subscribe(subscribe));
        }
        LogUtils.infoWithTag("ServiceStatusType", "==================" + locationSubscriptions.toString());
    }


    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // unbind sets the view fields to null, which is why the result handlers and finishRefresh
        // check mSmartRefreshLayout for null.
        unbinder.unbind();
        // Location updates stop with the view, while the timers in locationSubscriptions are
        // cancelled later in onDestroy.
        mLocationClient.stop();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Cancels each stored report timer so none fires into a destroyed fragment, then empties
        // the map.
        for (int i = 0; i < locationSubscriptions.size(); i++) {
            locationSubscriptions.valueAt(i).unsubscribe();
        }
        locationSubscriptions.clear();
    }

    /**
     * Moves to the next page before fetching; initData steps page back if that page is empty or
     * the request fails.
     */
    public void onLoadMore() {
        page++;
        initData();
    }

    private void refresh() {
        mRepairOrdersList.clear();
        page = 1;
        showMyDialog(false, getResources().getString(R.string.loading_text_default));
        getData();
    }

}
