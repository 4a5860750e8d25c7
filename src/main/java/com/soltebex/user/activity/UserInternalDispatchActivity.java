/*
 * Shows a paged list of engineers from the company repair-sheet query, lets the user pick one, and
 * assigns the current repair sheet to that engineer. onCreate reads the sheet id and the two
 * statuses from the launching intent, builds the title bar and the list, loads page one, and then
 * wires the back and confirm buttons. Paging state lives in pageIndex and the orders list, which
 * the adapter displays directly. loadNextPage and refreshOrders set pageIndex before calling
 * loadOrders. The static cancelRepairOrder stands apart: it closes a repair sheet on a background
 * thread and updates the caller's row views when that succeeds.
 */
package com.soltebex.user.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.jakewharton.rxbinding.view.RxView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.soltebex.A8.dherss.R;
import com.soltebex.after_sale.api.RepairNet;
import com.soltebex.common.activity.base.AutoLoginAppCompatAty;
import com.soltebex.common.bean.base.PageData;
import com.soltebex.common.bean.base.Result;
import com.soltebex.common.utils.GsonUtils;
import com.soltebex.common.utils.LogUtils;
import com.soltebex.order_service.adapter.InternalDispatchListAdapter;
import com.soltebex.order_service.bean.RepairOrders;
import com.soltebex.order_service.bean.ServiceEngineerBean;
import com.soltebex.order_service.view.SpaceItemDecoration;
import com.trello.rxlifecycle.android.ActivityEvent;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import org.json.JSONException;
import org.json.JSONObject;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;
import a8.soltebex.com.precommon.util.DensityUtils;

/**
 * 用户-内部派工界面
 */

public class UserInternalDispatchActivity extends AutoLoginAppCompatAty {
    @BindView(R.id.tv_left)
    ImageView mTvLeft;
    @BindView(R.id.tv_back)
    TextView mTvBack;
    @BindView(R.id.tv_title_bar)
    TextView mTvTitleBar;
    @BindView(R.id.tv_right)
    TextView mTvRight;
    @BindView(R.id.rv_internal_dispatch)
    RecyclerView mRvInternalDispatch;
    @BindView(R.id.smart_refresh_layout)
    SmartRefreshLayout mSmartRefreshLayout;

    /**
     * Read from the intent extras, and -1 when an extra is missing. status and subStatus are only
     * passed on to UserOrderTrackingActivity after a successful assignment.
     */
    private int repairSheetId;
    private int status;
    private int subStatus;

    /**
     * Built with no explicit Looper, so it binds to the thread that loads this class.
     * cancelRepairOrder posts each row's update to it.
     */
    private static Handler cancelHandler = new Handler();

    private InternalDispatchListAdapter adapter;
    /**
     * The adapter receives this same list instance, so it is changed in place and each change is
     * followed by notifyDataSetChanged rather than a new list.
     */
    private ArrayList<ServiceEngineerBean> orders;
    /**
     * A 1-based page number sent to the server with PAGE_SIZE items per request. For example, page
     * 2 asks for items 21 to 40.
     */
    private int pageIndex = 1;
    private static final int PAGE_SIZE = 20;

    /**
     * The extra keys here must match the ones readIntentExtras reads, or the activity falls back
     * to -1.
     */
    public static void startInternalDispatch(Context context, int status, int subStatus, int repairSheetId) {
        Intent intent = new Intent(context, UserInternalDispatchActivity.class);
        intent.putExtra("REPAIR_SHEET_ID", repairSheetId);
        intent.putExtra("STATUS", status);
        intent.putExtra("SUBSTATUS", subStatus);
        context.startActivity(intent);
    }

    /**
     * 撤销工单
     *
     * @param orders          显示工单的数据源
     * @param position        要撤销工单在数据源中的位置
     * @param statusText      修改后显示新状态的TextView
     * @param firstActionView 修改后需要隐藏的TextView，为了更新UI而传入
     * @param secondActionView 同上
     */
    public static void cancelRepairOrder(final ArrayList<RepairOrders> orders, final int position, TextView statusText, TextView firstActionView
            , TextView secondActionView) {
        // A plain thread with no link to any activity lifecycle, so the request completes even if
        // the screen that started it has gone.
        new Thread(new Runnable() {
            @Override
            public void run() {
                // The sheet id is turned into a string by concatenation and sent with the action
                // "Close".
                String result = RepairNet.closeRepairSheet(orders.get(position).getRepairSheetId() + "", "Close");
                Log.i("ssxx", result);
                try {
                    JSONObject object = new JSONObject(result);
                    int code = object.getInt("Code");
                    // Only Code 1 changes the row. Any other code leaves it unchanged, and a
                    // response that is not valid JSON just prints the exception.
                    if (code == 1) {
                        // The posted Runnable keeps this call's own views, so each cancel
                        // updates its own row.
                        cancelHandler.post(() -> {
                            statusText.setText("已取消");
                            firstActionView.setVisibility(View.GONE);
                            secondActionView.setVisibility(View.GONE);
                        });
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        }).start();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The binding must run before the init methods touch views. initRecyclerView must run
        // before loadOrders, because the result handler uses orders and adapter.
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_internal_dispatch);
        ButterKnife.bind(this);
        readIntentExtras(getIntent());
        initTitleBar();
        initRecyclerView();
        loadOrders();
        bindActions();
    }

    private void readIntentExtras(Intent intent) {
        repairSheetId = intent.getIntExtra("REPAIR_SHEET_ID", -1);
        status = intent.getIntExtra("STATUS", -1);
        subStatus = intent.getIntExtra("SUBSTATUS", -1);
    }

    /**
     * Requests page pageIndex with state "0" on an IO thread, parses it, and hands the list to the
     * main thread. Page 1 replaces the list and later pages append to it.
     */
    private void loadOrders() {
        showProgress(false, getString(R.string.loading));
        String state = "0";
        Observable.create((Observable.OnSubscribe<String>) subscriber -> {
            String result = RepairNet.queryCompanyRepairSheets(state, pageIndex + "", PAGE_SIZE + "");
            Log.d("InternalDispatch", result);
            subscriber.onNext(result);
        }).map(s -> {
            Result<PageData<ServiceEngineerBean>> result = GsonUtils.parseResultPageList(s, ServiceEngineerBean.class);
            hideProgress();
            LogUtils.infoWithTag("InternalDispatch", "result-----------------------" + result);
            if (result != null && result.Data != null) {
                return result.Data.Data;
            }

            return null;
        }).subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .compose(bindUntilEvent(ActivityEvent.DESTROY))
                .observeOn(AndroidSchedulers.mainThread()).subscribe(serviceEngineerBeans -> {
            // Only a fresh first page clears the list. For example, 20 rows plus a 20-item page 2
            // give 40 rows.
            if (pageIndex == 1) {
                orders.clear();
            }
            if (serviceEngineerBeans != null && serviceEngineerBeans.size() != 0) {
                orders.addAll(serviceEngineerBeans);
            } else {
                // An empty page undoes the increment made by loadNextPage. For example, if page 3 is
                // empty, pageIndex goes back to 2.
                pageIndex--;
                Toast.makeText(UserInternalDispatchActivity.this, R.string.have_no_more_data, Toast.LENGTH_SHORT).show();
            }
            // Both finish calls run whichever gesture started the load, so the pull-down and
            // pull-up indicators each stop.
            if (mSmartRefreshLayout != null) {
                mSmartRefreshLayout.finishLoadmore();
                mSmartRefreshLayout.finishRefresh();
            }
            adapter.notifyDataSetChanged();
            hideProgress();
        }, throwable -> {
            throwable.printStackTrace();
            // A failed load-more is rolled back, but never below page 1. For example, if page 3
            // fails, pageIndex returns to 2 and the next pull-up asks for page 3 again.
            if (pageIndex > 1) {
                pageIndex--;
            }
            if (mSmartRefreshLayout != null) {
                mSmartRefreshLayout.finishLoadmore();
                mSmartRefreshLayout.finishRefresh();
            }
            hideProgress();
        });
    }

    /**
     * throttleFirst passes the first click in each one-second window and drops the rest.
     */
    private void bindActions() {
        RxView.clicks(mTvBack)
                  .throttleFirst(1, TimeUnit.SECONDS) // 1秒内不允许连续点击
                  .subscribe(v -> {
                      finish();
                  });
        RxView.clicks(mTvRight)
                  .throttleFirst(1, TimeUnit.SECONDS) // 1秒内不允许连续点击
                  .subscribe(v -> {
                      // -1 from the adapter means no engineer row is selected.
                      int selectedPosition = adapter.getSelectedPosition();
                      Log.d("map", "选择了" + selectedPosition);
                      if (selectedPosition != -1) {
                          assignEngineer(selectedPosition);
                      } else {
                          Toast.makeText(UserInternalDispatchActivity.this, "当前未选择", Toast.LENGTH_SHORT).show();
                      }

                  });
    }

    private void assignEngineer(final int position) {
        // position indexes the engineer list. An engineer with no last sign-in record is assigned
        // with an empty remark and coordinates.
        final ServiceEngineerBean bean = orders.get(position);
        final ServiceEngineerBean.OaSignInLastBean oaSignInLast = bean.getOaSignInLast();

        showProgress(false, getString(R.string.loading));
        // Arguments in order are the sheet id, the action "Assign", a fixed note, the sign-in
        // remark, the engineer ID, longitude and latitude, then six empty strings.
        Observable.create((Observable.OnSubscribe<String>) subscriber -> {
            String result = RepairNet.saveUserAction(repairSheetId + "", "Assign"
                    , "同意执行，请尽快。"
                    , oaSignInLast != null ? oaSignInLast.getRemark() : ""
                    , bean.getID()
                    , oaSignInLast != null ? oaSignInLast.getLongitude() + "" : ""
                    , oaSignInLast != null ? oaSignInLast.getLatitude() + "" : "", "", "", "", "", "", "");
            Log.d("DispatchActivity", "==================" + result);
            LogUtils.infoWithTag("DispatchActivity", "==================" + result);
            subscriber.onNext(result);
        }).map(s -> GsonUtils.parseResult(s, String.class))
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .compose(bindUntilEvent(ActivityEvent.DESTROY))
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(result -> {
                    // Only a parsed result with Code 1 opens the tracking screen. Other codes and
                    // parse failures just hide the progress with no message, and this activity
                    // stays open.
                    if (result != null) {
                        if (result.Code == 1) {
                            //指派成功
                            UserOrderTrackingActivity.start(repairSheetId, status, subStatus, "isAccepted", UserInternalDispatchActivity.this);
                        }
                    }
                    hideProgress();
                }, throwable -> {
                    throwable.printStackTrace();
                    hideProgress();
                });

    }


    private void initRecyclerView() {
        orders = new ArrayList<>();
        adapter = new InternalDispatchListAdapter(orders, this);
        mRvInternalDispatch.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        // The dp values are converted to pixels so the gaps scale with screen density.
        mRvInternalDispatch.addItemDecoration(new SpaceItemDecoration(0, DensityUtils.dp2px(this, 10.0F), 0, DensityUtils.dp2px(this, 1.0F)));
        mRvInternalDispatch.setAdapter(adapter);
        // Pull-down reloads from page 1 and pull-up fetches the next page.
        mSmartRefreshLayout.setOnRefreshLoadmoreListener(new com.scwang.smartrefresh.layout.listener.OnRefreshLoadmoreListener() {
            @Override
            public void onLoadmore(RefreshLayout refreshlayout) {
                loadNextPage();
            }

            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                refreshOrders();
            }
        });
    }

    /**
     * The page is advanced before loading. loadOrders steps it back when that page comes back
     * empty or fails.
     */
    public void loadNextPage() {
        pageIndex++;
        loadOrders();
    }

    /**
     * Clearing first empties the list at once, before the first page arrives. Resetting pageIndex
     * to 1 also makes the result handler replace rather than append.
     */
    private void refreshOrders() {
        orders.clear();
        adapter.notifyDataSetChanged();
        pageIndex = 1;
        showProgress(false, getResources().getString(R.string.loading_text_default));
        loadOrders();
    }

    private void initTitleBar() {
        mTvLeft.setVisibility(View.GONE);
        mTvBack.setVisibility(View.VISIBLE);
        mTvTitleBar.setText("内部派工");
        // Right-hand text becomes the confirm button, with 8 dp of right padding and a fully
        // transparent background.
        mTvRight.setPadding(0, 0, DensityUtils.dp2px(this, 8.0F), 0);
        mTvRight.setText("确定");
        mTvRight.setBackgroundColor(0x00000000);
    }

    @Override
    protected boolean shouldAutoLogin() {
        return false;
    }

}
