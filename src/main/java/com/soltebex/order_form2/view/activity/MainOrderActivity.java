/*
 * Shows a filtered, paged list of orders with their process status and quantity, and routes taps
 * to four other screens. A pull-down refresh resets to page 1 through resetAndLoad, while a
 * pull-up load-more raises the page before loadOrders runs. Both paths share the page counter and
 * the orders list, and the data binding displays the list through setProcessStatusList. loadOrders
 * builds its request observable once and subscribes to it again on every call, so the filter
 * fields and page are read at the moment of each request. The create section is shown only when
 * the current user is an order clerk.
 */
package com.soltebex.order_form2.view.activity;

import a8.soltebex.com.precommon.util.RxSchedulers;
import a8.soltebex.com.precommon.util.UrlBuilder;
import a8.soltebex.com.precommon.net.Param;

import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.text.TextUtils;
import android.view.MenuItem;
import android.view.View;

import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadmoreListener;
import com.google.devtools.build.android.desugar.runtime.ThrowableExtension;
import com.soltebex.A8.dherss.R;
import com.soltebex.A8.dherss.databinding.ActivityMainOrderBinding;
import com.soltebex.common.api.AppState;
import com.soltebex.common.api.ApiUrls2;
import com.soltebex.common.bean.base.PageData;
import com.soltebex.common.bean.base.Result;
import com.soltebex.common.net.base.BaseRepository;
import com.soltebex.common.utils.GsonUtils;
import com.soltebex.common.utils.LogUtils;
import com.soltebex.common.view.ProgressHUD;
import com.soltebex.order_form2.repository.SubOrderRepository;
import com.soltebex.order_form2.bean.ProcessStatusAndQuantity;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import rx.Observable;
import rx.Subscriber;
import rx.functions.Action0;
import rx.functions.Action1;
import rx.functions.Func1;

public class MainOrderActivity extends AppCompatActivity {
    ActivityMainOrderBinding binding;
    protected ProgressHUD progressHud;
    /**
     * Backing list for the binding: cleared on page 1 and appended to on later pages.
     */
    private List<ProcessStatusAndQuantity> orders = new ArrayList<>();
    /**
     * Filter choices; the first element of each array is the default used for status and
     * departType below.
     */
    private int[] statusValues = {-1, 0, 1, 2, 3, 4, 5, 6, 7};
    private int[] departTypeValues = {-1, 0, 1, 2, 3};
    /**
     * 1-based page number sent with each request. It is lowered again when a page comes back empty
     * or the request fails.
     */
    private int page = 1;
    /**
     * An empty custom number is left out of the request entirely, while the empty date strings are
     * still sent.
     */
    private String customNumber = "";
    private int status = statusValues[0];
    private int departType = departTypeValues[0];
    private String dateStart = "";
    private String dateEnd = "";
    /**
     * Created on the first loadOrders call and reused by every later call.
     */
    private Observable<Result<PageData<ProcessStatusAndQuantity>>> observable;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        binding = DataBindingUtil.setContentView(this, (R.layout.activity_main_order));

        setupToolbar();

        // The progress shown here is dismissed by whichever callback of the first load runs.
        showProgress(false, getString(R.string.loading));


        resetAndLoad();

        setupRefresh();

        // AppState.currentUser is dereferenced here, so it must already be set when this screen
        // opens.
        if (AppState.currentUser.isOrderClerk()) {
            binding.createLayout.setVisibility(View.VISIBLE);
        } else {
            binding.createLayout.setVisibility(View.GONE);
        }

    }

    /**
     * 布局刷新
     */
    private void setupRefresh() {
        binding.smartRefreshLayout.setOnRefreshLoadmoreListener(new OnRefreshLoadmoreListener() {
            @Override
            public void onLoadmore(RefreshLayout refreshlayout) {//上拉加载更多
                // Raised before loading; loadOrders lowers it again if the page is empty or the
                // request fails.
                page += 1;
                loadOrders();
            }

            @Override
            public void onRefresh(RefreshLayout refreshlayout) {//下拉刷新
                showProgress(false, getString(R.string.loading));
                resetAndLoad();
            }
        });
    }

    /**
     * 重置加载订单
     */
    private void resetAndLoad() {
        page = 1;
        // Turns load-more back on after loadOrders has turned it off for a short or empty page.
        binding.smartRefreshLayout.setLoadmoreFinished(false);
        if (orders.size() != 0) {
            orders.clear();
        }
        if (binding != null) {
            binding.executePendingBindings(); //刷新
        }
        loadOrders();
    }

    /**
     * 加载订单请求接口
     */
    private void loadOrders() {
        // The OnSubscribe body runs on every subscribe. So even though the observable is built
        // only once, each call rebuilds the parameter map and page URL from the current filters
        // and page.
        if (observable == null) {
            observable = Observable.create(new Observable.OnSubscribe<Object>() {
                @Override
                public void call(Subscriber<? super Object> subscriber) {
                    Map<String, String> map = new HashMap<>();
                    map.clear();
                    if (!TextUtils.isEmpty(customNumber)) {
                        map.put("OrderFormCustomNumber", customNumber);
                    }
                    map.put("DateStart", dateStart);
                    map.put("Status", status + "");
                    map.put("DepartType", departType + "");
                    map.put("DateEnd", dateEnd);
                    final String pageUrl = UrlBuilder.build(ApiUrls2.getOrderFormProcessListUrl(), new Param("page", page));

                    String result = BaseRepository.postAsString(map, pageUrl);
                    LogUtils.infoWithTag("===============", "result-----------------------" + result);
                    // An empty response completes without emitting. Only the completion callback
                    // then runs, and it stops the indicators and the progress.
                    if (TextUtils.isEmpty(result)) {
                        subscriber.onCompleted();
                    } else {
                        subscriber.onNext(result);
                    }
                }
            }).map(new Func1<Object, Result<PageData<ProcessStatusAndQuantity>>>() {
                @Override
                public Result<PageData<ProcessStatusAndQuantity>> call(Object s) {
                    // The raw response string is parsed here into a result holding one page of
                    // items.
                    return GsonUtils.parseResultPageList(s, ProcessStatusAndQuantity.class);
                }
            });
        }
        observable
                .debounce(1, TimeUnit.SECONDS)
                .compose(RxSchedulers.applySchedulers())
                .subscribe(new Action1<Result<PageData<ProcessStatusAndQuantity>>>() {
                    @Override
                    public void call(Result<PageData<ProcessStatusAndQuantity>> result) {
                        dismissProgress();
                        binding.recyclerView.scrollToPosition(orders.size());
                        if (result != null &&
                                result.Code == 1) {
                            LogUtils.infoWithTag("===============", result.toString());
                            if (binding.smartRefreshLayout == null) {
                                return;
                            }
                            // Page 1 replaces the list and ends the pull-down animation.
                            if (page == 1) {
                                orders.clear();
                                binding.smartRefreshLayout.finishRefresh(); //下拉刷新
                            }
                            // A non-empty page is appended and ends the load-more animation; on
                            // page 1 the list also scrolls back to the top.
                            if (result.Data != null && result.Data.Data.size() != 0) {
                                orders.addAll(result.Data.Data);
                                binding.smartRefreshLayout.finishLoadmore(true); //有数据才刷新,上拉加载更多
                                if (page == 1) {
                                    scrollToPosition(0);
                                }
                                // Fewer than 5 items is taken as the last page. For example, 3
                                // items on page 2 are appended, and load-more stays off until the
                                // next refresh.
                                if (result.Data.Data.size() < 5) {
                                    binding.smartRefreshLayout.setLoadmoreFinished(true);
                                }
                            } else {
                                // An empty page turns load-more off and steps page back, so page
                                // stays on the last page that held items.
                                binding.smartRefreshLayout.setLoadmoreFinished(true);
                                binding.smartRefreshLayout.finishLoadmore(true);
                                if (page == 1) {
                                    scrollToPosition(0);
                                }
                                page--;
                            }
                            binding.setProcessStatusList(orders); //更新UI
                        } else {
                            // A null result, or one with another Code, clears the list only on
                            // page 1 and then stops both indicators.
                            if (page == 1) {
                                orders.clear();
                                binding.executePendingBindings();
                            }
                            hideLoading();
                        }
                    }
                }, new Action1<Throwable>() {
                    @Override
                    public void call(Throwable throwable) {
                        // Steps page back so the next load-more asks for the same page, then stops
                        // the indicators and the progress.
                        page--;
                        hideLoading();
                        dismissProgress();
                        binding.executePendingBindings();
                        ThrowableExtension.printStackTrace(throwable);
                    }
                }, new Action0() {
                    @Override
                    public void call() {
                        hideLoading();
                        dismissProgress();
                        binding.executePendingBindings();
                    }
                });
    }

    /**
     * Clamps the target to the last index and does nothing for an empty list. For example, with 10
     * orders, position 12 scrolls to index 9.
     */
    public void scrollToPosition(int position) {
        if (orders.size() == 0) {
            return;
        }
        if (position < orders.size()) {
            binding.recyclerView.scrollToPosition(position);
        } else {
            binding.recyclerView.scrollToPosition(orders.size() - 1);
        }
    }

    /**
     * Ends both the load-more and refresh animations; a null layout is skipped.
     */
    private void hideLoading() {
        if (binding.smartRefreshLayout == null) {
            return;
        }
        binding.smartRefreshLayout.finishLoadmore();
        binding.smartRefreshLayout.finishRefresh();
    }

    /**
     * 初始化toolbar
     */
    private void setupToolbar() {
        setSupportActionBar(binding.toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {

        if (item.getItemId() == android.R.id.home) {
            finish();
        }

        return super.onOptionsItemSelected(item);
    }

    /**
     * 刷新
     */
    private void loadProcessStatus() {
        // Builds the same filter map as loadOrders, but sends it through SubOrderRepository with
        // page passed separately.
        Map<String, String> map = new HashMap<>();
        map.clear();
        if (!TextUtils.isEmpty(customNumber)) {
            map.put("OrderFormCustomNumber", customNumber);
        }
        map.put("DateStart", dateStart);
        map.put("Status", status + "");
        map.put("DepartType", departType + "");
        map.put("DateEnd", dateEnd);
        SubOrderRepository.getProcessStatusPage(page, map)
                .subscribe(new Action1<Result<PageData<ProcessStatusAndQuantity>>>() {
                    @Override
                    public void call(Result<PageData<ProcessStatusAndQuantity>> result) {
                        // With Code 1 and data present, page 1 replaces the list and later pages
                        // append, before the binding is updated.
                        if (result.Code == 1 && result.Data.Data != null) {
                            if (page == 1) {
                                orders.clear();
                            }
                            orders.addAll(result.Data.Data);
                            int size = orders.size();
                            if (orders.size() > 2) {
                                for (int i = 2; i < orders.size(); i++) {
                                    double rate = Math.random();
                                    double rate2 = Math.random();
                                    double rate3 = Math.random();
                                    double rate4 = Math.random();
                                }
                            }
                            binding.setProcessStatusList(orders);
                        }
                    }
                }, new Action1<Throwable>() {
                    @Override
                    public void call(Throwable throwable) {
                        ThrowableExtension.printStackTrace(throwable);
                    }
                });
    }

    /**
     * Routes a click by view id to one of four screens; any other id is ignored.
     */
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ll_order_create:
                startActivity(new Intent(getBaseContext(), CreateFromListActivity.class));
                break;
            case R.id.ll_order_input:
                startActivity(new Intent(getBaseContext(), NodeInputActivity.class));
                break;
            case R.id.ll_order_track:
                startActivity(new Intent(getBaseContext(), SubOrderTrackListActivity.class));
                break;
            case R.id.ll_order_approval:
                startActivity(new Intent(getBaseContext(), OrderApprovalListActivity.class));
                break;
            default:
                break;
        }
    }

    public void showProgress(boolean cancelable, String message) {
        // Dismisses any visible HUD first, so only one is on screen at a time.
        if (progressHud != null && progressHud.isShowing()) {
            progressHud.dismiss();
        }

        progressHud = ProgressHUD.show(this, message, false, null);
    }

    public void dismissProgress() {
        // Does nothing when no HUD is showing.
        if (progressHud != null && progressHud.isShowing()) {
            progressHud.cancel();
        }
    }
}
