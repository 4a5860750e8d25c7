/*
 * Shows a paged list of sub-orders limited to a date range and returns the one the user taps to
 * the calling activity. onCreate sets the range to the current month, builds two time pickers over
 * it, and starts a refresh. The refresh and load-more callbacks set pageIndex and call loadOrders,
 * which sends the range and filters to SubOrderRepository and merges each page into the orders
 * list shown by the adapter. Accepting a new start or end time reloads the list from page 1.
 * Tapping a row puts the order id and number into the result intent and finishes.
 */
package com.soltebex.oa.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.MenuItem;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bigkoo.pickerview.builder.TimePickerBuilder;
import com.bigkoo.pickerview.listener.OnTimeSelectListener;
import com.bigkoo.pickerview.view.TimePickerView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadmoreListener;
import com.soltebex.A8.dherss.R;
import com.soltebex.common.activity.base.AutoLoginAppCompatAty;
import com.soltebex.common.bean.base.PageData;
import com.soltebex.common.bean.base.Result;
import com.soltebex.common.utils.LogUtils;
import com.soltebex.oa.adapter.SelectOrderIdListAdapter;
import com.soltebex.order_form2.bean.SubOrder;
import com.soltebex.order_form2.repository.SubOrderRepository;
import a8.soltebex.com.precommon.util.DateUtils;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import rx.functions.Action1;

/**
 * Registers itself as the adapter's selection listener, so row taps arrive in onItemClick.
 */
public class SelectApprovalOrderIdListActivity extends AutoLoginAppCompatAty implements SelectOrderIdListAdapter.OnOrderSelectListener {

    public static String TAG= SelectApprovalOrderIdListActivity.class.getSimpleName();

    @BindView(R.id.ll_oa_plan_right)
    LinearLayout llOaPlanRight;
    @BindView(R.id.tv_btn_return)
    TextView tvBtnReturn;
    @BindView(R.id.ll_btn_oa_back)
    LinearLayout llBtnOaBack;
    @BindView(R.id.tv_oa_plan_list_title)
    TextView tvOaPlanListTitle;
    @BindView(R.id.tv_btn_select)
    TextView tvBtnSelect;
    @BindView(R.id.tv_btn_new_build)
    TextView tvBtnNewBuild;
    @BindView(R.id.tv_btn_order_search_time_s)
    TextView tvBtnOrderSearchTimeS;
    @BindView(R.id.tv_btn_order_search_time_e)
    TextView tvBtnOrderSearchTimeE;
    private LinearLayoutManager layoutManager;

    private SelectOrderIdListAdapter adapter;
    @BindView(R.id.rlv_select_service_id)
    RecyclerView rlvSelectServiceId;

    /**
     * Page to request next. It is 0 until a refresh sets it to 1, load-more raises it, and a
     * failed page lowers it again.
     */
    int pageIndex;
    @BindView(R.id.sfl_select_service_id)
    SmartRefreshLayout sflSelectServiceId;

    /**
     * The adapter is built over this list, and loadOrders changes it in place with clear and
     * addAll rather than replacing it, then notifies the adapter.
     */
    private List<SubOrder> orders = new ArrayList<>();//列表源

    private TimePickerView startTimePicker;
    private TimePickerView endTimePicker;
    /**
     * The calendars only set the pickers' opening positions. startDate and endDate hold the
     * accepted bounds compared on each pick, and the two text fields are what loadOrders sends.
     */
    private Calendar startCalendar, endCalendar;
    private Date startDate, endDate;
    private String startDateText, endDateText;

    /**
     * The first entry of each array, -1, is the default sent as Status and DepartType.
     */
    private int[] statusValues = new int[]{-1, 0, 1, 2, 3, 4, 5, 6, 7};
    private int[] departTypeValues = new int[]{-1, 0, 1, 2, 3};


    private int statusFilter = statusValues[0]; //默认是类型是-1
    private int departTypeFilter = departTypeValues[0];//默认是类型是-1
    private String orderNumberFilter = "";


    /**
     * Reused for every request and cleared at the start of loadOrders, so no key from an earlier
     * request carries over.
     */
    private Map<String, String> params = new HashMap<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_select_approval_order_list);
        ButterKnife.bind(this);
        // ButterKnife.bind must come first because every later step touches bound views.
        // initDateRange must run before initTimePickers: the pickers are built from startCalendar and
        // endCalendar, which are null until then. The refresh listener is registered before
        // autoRefresh runs last.
        initViews();
        initRecyclerView();
        initDateRange();
        initTimePickers();
        initRefreshLayout();
        autoRefresh();
    }

    /**
     * Builds the start and end pickers. A choice is accepted only if the start stays earlier than
     * the end per DateUtils.isEarlierThan. Otherwise a toast is shown and the dates, labels and
     * list are left unchanged. An accepted choice updates its label and calls autoRefresh.
     */
    private void initTimePickers() {
        //时间初始化 搜索条件初始化
        // Time
        startTimePicker = new TimePickerBuilder(this, new OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {
                // Compares against endDate, the last accepted end, not endCalendar, so the rule
                // holds whichever picker was used last.
                if (DateUtils.isEarlierThan(date, endDate)) {
                    startDate = date;
                    startDateText = DateUtils.formatDateTime(date);
                    tvBtnOrderSearchTimeS.setText(startDateText);
                    // autoRefresh goes through the refresh listener, so the new range is loaded
                    // from page 1 and replaces the list.
                    autoRefresh();
                } else {
                    Toast.makeText(SelectApprovalOrderIdListActivity.this, "请选择正确的日期", Toast.LENGTH_SHORT).show();
                }
            }
        }).setDate(startCalendar).setType(new boolean[]{true, true, true, true, true, false}).setTitleText("选择开始时间").setOutSideCancelable(true).isDialog(false).build();
        // Built like the start picker. The six setType flags show year, month, day, hour and
        // minute and leave out seconds, and setDate opens it at the default end of the range.
        endTimePicker = new TimePickerBuilder(this, new OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {
                // The same check from the other side: the picked end must come after the accepted
                // startDate.
                if (DateUtils.isEarlierThan(startDate, date)) {
                    endDate = date;
                    endDateText = DateUtils.formatDateTime(date);
                    tvBtnOrderSearchTimeE.setText(endDateText);
                    autoRefresh();
                } else {
                    Toast.makeText(SelectApprovalOrderIdListActivity.this, "请选择正确的日期", Toast.LENGTH_SHORT).show();
                }
            }
        }).setDate(endCalendar).setType(new boolean[]{true, true, true, true, true, false}).setTitleText("选择结束时间").setOutSideCancelable(true).isDialog(false).build();
    }


    /**
     * The default range is the whole current month: the start is day 1 at 00:00:00.000, and the
     * end is one millisecond before day 1 of the next month.
     */
    private void initDateRange() {
        //开始时间默认为当月1号
        startCalendar = Calendar.getInstance();
        startCalendar.add(Calendar.MONTH, 0);
        startCalendar.set(Calendar.DAY_OF_MONTH, 1);
        startCalendar.set(Calendar.HOUR_OF_DAY, 0);
        startCalendar.set(Calendar.MINUTE, 0);
        startCalendar.set(Calendar.SECOND, 0);
        startCalendar.set(Calendar.MILLISECOND, 0);
        startDateText = DateUtils.formatDateTime(startCalendar.getTimeInMillis());
        LogUtils.debug(TAG,"====firstDayS===" + startDateText);
        tvBtnOrderSearchTimeS.setText(startDateText);
        startDate = startCalendar.getTime();
        endCalendar = Calendar.getInstance();
        endCalendar.add(Calendar.MONTH, 1);
        endCalendar.set(Calendar.DAY_OF_MONTH, 1);
        endCalendar.set(Calendar.HOUR_OF_DAY, 0);
        endCalendar.set(Calendar.MINUTE, 0);
        endCalendar.set(Calendar.SECOND, 0);
        endCalendar.set(Calendar.MILLISECOND, 0);
        // Stepping back 1 ms from midnight on day 1 of next month gives the last instant of this
        // month, e.g. day 30 at 23:59:59.999 in a 30-day month, without computing the month's
        // length.
        endCalendar.add(Calendar.MILLISECOND, -1);

        endDateText = DateUtils.formatDateTime(endCalendar.getTime());
        // endDate and endDateText come from the same instant, so the label, the picker checks and
        // the request all agree.
        endDate = endCalendar.getTime();
        LogUtils.debug(TAG,"====lastDayE===" + endDateText);
        tvBtnOrderSearchTimeE.setText(endDateText);
    }

    /**
     * The null check covers calls after unbind has cleared the bound views. Otherwise this fires
     * onRefresh through the listener set in initRefreshLayout.
     */
    private void autoRefresh() {
        if (sflSelectServiceId != null) {
            sflSelectServiceId.autoRefresh();
        }
    }

    private void initRefreshLayout() {
        sflSelectServiceId.setOnRefreshLoadmoreListener(new OnRefreshLoadmoreListener() {

            @Override
            public void onLoadmore(RefreshLayout refreshlayout) {
                // Raised before the request, and taken back by loadOrders on failure. Example: if
                // page 3 fails, pageIndex returns to 2, and the next load-more asks for page 3
                // again.
                pageIndex++;
                loadOrders();
            }

            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                // Resetting to 1 makes handleResult clear the list before adding, so a refresh
                // replaces rows rather than appending them.
                pageIndex = 1;
                loadOrders();
            }
        });
    }




    private void initViews() {
        llOaPlanRight.setVisibility(View.GONE);
        tvOaPlanListTitle.setText("选择订单号");
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Only the home item finishes, but returning true marks every menu selection as handled.
        if (item.getItemId() == android.R.id.home) {
            finish();
        }
        return true;
    }

    /**
     * The null checks keep the layout manager and adapter from being created twice if this runs
     * again.
     */
    private void initRecyclerView() {
        //layoutManager
        if (layoutManager == null) {
            layoutManager = new LinearLayoutManager(this);
            rlvSelectServiceId.setLayoutManager(layoutManager);
        }

        if (adapter == null) {
            adapter = new SelectOrderIdListAdapter(orders, this);
            rlvSelectServiceId.setAdapter(adapter);
            adapter.setListener(this);
        }
    }



    /**
     * Builds the request from the current filter fields and pageIndex. Both subscriber callbacks
     * first stop the refresh, load-more and progress indicators, so they stop whether the call
     * succeeds or fails.
     */
    public void loadOrders() {
        showProgress(false, "正在加载中");
        params.clear();
        // The order number key is sent only when the filter is non-empty. Dates, Status and
        // DepartType are sent on every request.
        if (!TextUtils.isEmpty(orderNumberFilter)) {//如果搜索输入框不为空
            params.put("OrderFormCustomNumber", orderNumberFilter);
        }


        params.put("DateStart", startDateText);
        params.put("Status", statusFilter + "");
        params.put("DepartType", departTypeFilter + "");

        params.put("DateEnd", endDateText);

        LogUtils.debugWithTag(TAG,"====params======" + params);

        // Action1 is used raw, so the payload arrives as Object and is cast to
        // Result<PageData<SubOrder>> in call.
        SubOrderRepository.getSubOrderPage(pageIndex, params).subscribe(new Action1() {
            @Override
            public void call(Object o) {

                handleResult((Result<PageData<SubOrder>>) o);

            }

            public void handleResult(Result<PageData<SubOrder>> result) {
                finishRefresh();
                finishLoadMore();
                hideProgress();
                // Code 1 is success: page 1 clears old rows first, and later pages append. If Data
                // or its inner list is null, the existing rows stay, but the adapter is still
                // notified.
                if (result.Code == 1) {
                    if (orders != null && result.Data != null && result.Data.Data != null) {
                        if (pageIndex == 1) {
                            orders.clear();
                        }
                        orders.addAll(result.Data.Data);
                    }
                    if (adapter != null) {
                        adapter.notifyDataSetChanged();
                    }
                } else if (pageIndex > 1) {
                    pageIndex--;
                }
            }

        }, new Action1<Throwable>() {


            @Override
            public void call(Throwable throwable) {
                handleError(throwable);
            }

            public void handleError(Throwable throwable) {
                finishRefresh();
                finishLoadMore();
                hideProgress();
                // The same rollback as a non-success Code. The error is only printed, and the user
                // sees no message.
                if (pageIndex > 1) {
                    pageIndex--;
                }
                throwable.printStackTrace();
            }
        });
    }

    /**
     * The null checks here and in finishLoadMore cover results that arrive after unbind has nulled
     * the bound views.
     */
    private void finishRefresh() {
        if (sflSelectServiceId != null) {
            sflSelectServiceId.finishRefresh();
        }
    }

    private void finishLoadMore() {
        if (sflSelectServiceId != null) {
            sflSelectServiceId.finishLoadmore();
        }
    }




    /**
     * If orders or the row is null, nothing happens and the screen stays open. The extras are
     * approvalTypeId (the int order id) and approvalTypeNumber (the order number), the same keys
     * the service-order picker returns.
     */
    @Override
    public void onItemClick(int position) {
        if (orders != null) {
            SubOrder ordersBean = orders.get(position);
            if (ordersBean != null) {
                String orderNumber = ordersBean.getOrderFormCustomNumber();
                int ordersId = ordersBean.getOrderFormId();
                Intent intent = new Intent();
                intent.putExtra("approvalTypeId", ordersId);
                intent.putExtra("approvalTypeNumber", orderNumber);

                // The result is set before finish so the caller receives RESULT_OK with the
                // extras.
                SelectApprovalOrderIdListActivity.this.setResult(Activity.RESULT_OK, intent);
                SelectApprovalOrderIdListActivity.this.finish();
            }
        }
    }

    /**
     * A time label opens its picker only once initTimePickers has built it.
     */
    @OnClick({R.id.ll_btn_oa_back, R.id.tv_btn_order_search_time_s, R.id.tv_btn_order_search_time_e})
    public void onViewClicked(View view) {
        switch (view.getId()) {


            case R.id.ll_btn_oa_back:
                finish();
                break;
            case R.id.tv_btn_order_search_time_s:

                if (startTimePicker != null) {
                    startTimePicker.show();
                }
                break;
            case R.id.tv_btn_order_search_time_e:

                if (endTimePicker != null) {
                    endTimePicker.show();
                }
                break;
        }
    }
}
