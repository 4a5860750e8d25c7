/*
 * Shows a paged, pull-to-refresh list of gensets with a status header whose weights come from a
 * separate request. page, statusParams and gensetList are shared state: reload resets page to 1
 * and clears the list, load-more increments page, and each response either appends rows or rolls
 * page back. Tapping a header cell sets the StatusMode filter and reloads. A GensetEvent with
 * refreshList set, delivered on the main thread through EventBus, starts the same auto refresh.
 * After each page the toolbar shows the loaded count over the total count.
 */
package com.soltebex.genset.fragment;

import a8.soltebex.com.precommon.util.RxSchedulers;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadmoreListener;
import com.soltebex.A8.dherss.R;
import com.soltebex.common.api.AppState;
import com.soltebex.common.activity.MainV3Activity;
import com.soltebex.common.activity.MipcaActivityCapture;
import com.soltebex.common.bean.base.PageData;
import com.soltebex.common.bean.base.Result;
import com.soltebex.common.help.FastScrollLinearLayoutManager;
import com.soltebex.common.utils.GsonUtils;
import com.soltebex.common.utils.LogUtils;
import com.soltebex.genset.activity.AddGensetActivity;
import com.soltebex.genset.activity.GensetSearchActivity;
import com.soltebex.genset.adapter.RvGensetAdapter;
import com.soltebex.genset.api.GensetNet;
import com.soltebex.genset.bean.Generatorset;
import com.soltebex.genset.bean.GensetEvent;
import com.soltebex.genset.bean.GensetStatusBean;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.greenrobot.eventbus.EventBus;

import rx.Observable;

public class GensetListFragment extends Fragment {

    private static final String logTag = "GensetListFragment";
    Unbinder unbinder;

    /**
     * Built once and then reused. Its lambda reads page and statusParams at subscribe time, so
     * each subscription requests the current page with the current filter.
     */
    Observable<Result<PageData<Generatorset>>> pageObservable;
    /**
     * Taken from TotalItemCount on the last non-empty page and used only in the title count.
     */
    private int totalCount;
    private LinearLayoutManager layoutManager;
    private RvGensetAdapter adapter;
    @BindView(R.id.rv_genset)
    RecyclerView rvGenset;
    @BindView(R.id.refresh_layout)
    SmartRefreshLayout refreshLayout;
    /**
     * The same list instance is handed to the adapter. It is changed in place, and each change is
     * followed by notifyDataSetChanged.
     */
    private List<Generatorset> gensetList = new ArrayList<>();
    /**
     * Holds only the StatusMode key, which is put on header clicks. It starts empty, so the first
     * load sends no filter.
     */
    private Map<String, String> statusParams;

    /**
     * Page numbers start at 1. A failed or empty page rolls the number back.
     */
    int page = 1;
    final int pageSize = 20;

    /**
     * Set from the header cell ids: all gives 0, alarm 2, warn 3, run 4, stop 5 and offline 6.
     */
    int statusMode = 0;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setHasOptionsMenu(true);

        statusParams = new HashMap<>();
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Registered from attach to detach, so events can arrive while no view exists. The
        // handler's null check on refreshLayout covers that case.
        EventBus.getDefault().register(this);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onGensetEvent(GensetEvent gensetEvent) {
        if (gensetEvent.refreshList && refreshLayout != null) {
            refreshLayout.autoRefresh();
        }
    }

    @Override
    public void onDetach() {
        EventBus.getDefault().unregister(this);
        super.onDetach();
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_genset_v3, container, false);
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        refreshLayout.setOnRefreshLoadmoreListener(new OnRefreshLoadmoreListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                reload();
            }

            @Override
            public void onLoadmore(RefreshLayout refreshlayout) {
                // The page number goes up before the request, and loadGensets undoes the increment
                // on failure or when the page is empty.
                page++;
                loadGensets();
            }
        });
        // The adapter must exist before autoRefresh, because the refresh calls reload, which uses
        // the adapter.
        initAdapter();
        refreshLayout.autoRefresh();
    }

    /**
     * Runs fetchSync inside the subscription. An empty response completes without a value, so the
     * header keeps its old weights, and errors are only printed.
     */
    private void loadStatus() {
        Observable.create((Observable.OnSubscribe<String>) (subscriber) -> {
            String str = GensetNet.fetchSync();
            LogUtils.info(logTag, str);
            if (TextUtils.isEmpty(str)) {
                subscriber.onCompleted();
            } else {
                subscriber.onNext(str);
            }
        }).map(s -> GsonUtils.parseResult(s, GensetStatusBean.class))
                .compose(RxSchedulers.applySchedulers())
                .subscribe(result -> {
                    if (result.Code == 1 && result.Data != null) {
                        GensetStatusBean value = result.Data;
                        adapter.setWeights(value.getGensetStop(), value.getGensetRun(), value.getGensetWarn(),
                                value.getGensetAlarm(), value.getGensetOffline());
                    }
                }, error -> error.printStackTrace());
    }



    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        // Removes any items already in the menu before inflating this fragment's own menu.
        menu.clear();
        inflater.inflate(R.menu.menu_application_genset, menu);
        // Add is shown only to users with the genset role.
        menu.findItem(R.id.action_add).setVisible(AppState.currentUser.isAppGenset());
        super.onCreateOptionsMenu(menu, inflater);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            case R.id.action_add:
                startActivity(new Intent(getActivity(), AddGensetActivity.class));
                return true;
            case R.id.action_search:
                startActivity(new Intent(getActivity(), GensetSearchActivity.class));
                return true;
            case R.id.action_refresh:
                // The flag is reset because an empty page sets it to true, which would otherwise
                // block load-more after this refresh.
                refreshLayout.setLoadmoreFinished(false);
                refreshLayout.autoRefresh();
                return true;
            case R.id.action_qr_code:
                //获取 开始扫描
                Intent intent = new Intent(getActivity().getApplicationContext(), MipcaActivityCapture.class);
                intent.putExtra("scanning_state", 0);
                intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                // Starts the scanner with scanning_state 0 and request code 1.
                startActivityForResult(intent, 1);
                return true;
            default:
                return super.onOptionsItemSelected(item);
        }
    }

    private void initAdapter() {
        adapter = new RvGensetAdapter(gensetList, getActivity());
        // With the header on, reload also calls loadStatus.
        adapter.setHasHeader(true);
        rvGenset.setAdapter(adapter);

        adapter.setListener(v -> {
            switch (v.getId()) {
                case R.id.ll_all:
                    statusMode = 0;
                    break;
                case R.id.ll_alarm:
                    statusMode = 2;
                    break;
                case R.id.ll_warn:
                    statusMode = 3;
                    break;
                case R.id.ll_run:
                    statusMode = 4;
                    break;
                case R.id.ll_stop:
                    statusMode = 5;
                    break;
                case R.id.ll_offline:
                    statusMode = 6;
                    break;
            }
            // An unmatched id keeps the previous statusMode, but the list still reloads.
            statusParams.put("StatusMode", statusMode + "");
            reload();
        });

        layoutManager = new FastScrollLinearLayoutManager(getActivity());
        rvGenset.setLayoutManager(layoutManager);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Unbinding sets rvGenset and refreshLayout to null, so callbacks that arrive later must
        // check for null.
        unbinder.unbind();
    }

    private void loadGensets() {
        if (pageObservable == null) {
            pageObservable = Observable.create((Observable.OnSubscribe<String>) (subscriber) -> {
                String str = GensetNet.requestPageSync(page, pageSize, statusParams);
                LogUtils.info(logTag, str);
                if (TextUtils.isEmpty(str)) {
                    subscriber.onCompleted();
                } else {
                    subscriber.onNext(str);
                }
            }).map(s -> GsonUtils.parseResultPageList(s, Generatorset.class));
        }

        // A non-empty response is emitted but never completed, so debounce releases it after one
        // second of quiet. Only an empty response completes, and that runs the completion handler.
        pageObservable.debounce(1, TimeUnit.SECONDS)
                .compose(RxSchedulers.applySchedulers())
                .subscribe(result -> {
                    if (result == null) {
                        return;
                    }

                    // A Code other than 1 undoes this call's page change. For example, a load-more
                    // from page 2 to page 3 that fails goes back to page 2.
                    if (result.Code != 1) {
                        page--;
                        finishRefresh();
                        adapter.notifyDataSetChanged();
                        return;
                    }


                    LogUtils.info(logTag, result.toString());

                    // Stops here once the view has been destroyed and the bindings cleared.
                    if (refreshLayout == null) {
                        return;
                    }
                    //刷新
                    if (page == 1) {
                        gensetList.clear();
                        refreshLayout.finishRefresh();
                    }
                    // An empty page marks that there is no more data and rolls the number back.
                    // For example, an empty page 3 leaves page at 2.
                    if (result.Data == null || result.Data.Data.size() == 0) {
                        refreshLayout.setLoadmoreFinished(true);
                        refreshLayout.finishLoadmore(true);
                        if (page == 1) {
                            scrollToPosition(0);
                        }
                        page--;
                    } else {
                        gensetList.addAll(result.Data.Data);
                        totalCount = result.Data.TotalItemCount;
                        refreshLayout.finishLoadmore(true);
                        if (page == 1) {
                            scrollToPosition(0);
                        }
                    }
                    adapter.notifyDataSetChanged();
                    updateTitleCount();
                }, error -> {
                    // An error rolls the page back the same way a bad Code does, and ends both
                    // indicators.
                    page--;
                    finishRefresh();
                    adapter.notifyDataSetChanged();
                    error.printStackTrace();
                }, () -> {
                    finishRefresh();
                    adapter.notifyDataSetChanged();
                });
    }

    /**
     * Ends both the load-more and refresh indicators, and does nothing once the view is gone.
     */
    private void finishRefresh() {
        if (refreshLayout == null) {
            return;
        }
        refreshLayout.finishLoadmore();
        refreshLayout.finishRefresh();
    }

    private void reload() {
        page = 1;
        refreshLayout.setLoadmoreFinished(false);
        // The list is cleared before the request, so the old rows disappear at once rather than
        // when the response arrives.
        gensetList.clear();
        adapter.notifyDataSetChanged();
        loadGensets();
        if (adapter.getHasHeader()) {
            loadStatus();
        }
    }

    private void updateTitleCount() {
        if (getActivity() != null && getActivity() instanceof MainV3Activity) {
            MainV3Activity mainActivity = (MainV3Activity) getActivity();
            // On the equipment tab the count goes into the subtitle; otherwise it is passed to
            // setSavedSubtitle.
            if (mainActivity.getToolbar().getTitle().equals(getResources().getString(R.string.main_my_equipment))) {
                // For example, 40 rows loaded out of 57 gives "40/57".
                mainActivity.getToolbar().setSubtitle(gensetList.size() + "/" + totalCount);
            } else {
                mainActivity.setSavedSubtitle(gensetList.size() + "/" + totalCount);
            }
        }
    }

    /**
     * Clamps to the last row. For example, position 25 with 20 rows scrolls to row 19, and an
     * empty list does nothing.
     */
    public void scrollToPosition(int position) {
        if (gensetList.size() == 0) {
            return;
        }
        if (position < gensetList.size()) {
            rvGenset.smoothScrollToPosition(position);
        } else {
            rvGenset.smoothScrollToPosition(gensetList.size() - 1);
        }
    }
}
