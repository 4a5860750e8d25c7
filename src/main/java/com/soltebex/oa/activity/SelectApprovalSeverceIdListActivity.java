/*
 * Shows a paged list of repair orders and returns the tapped one to the calling activity. onCreate
 * binds views, sets the title, attaches the adapter over the orders list and starts a refresh.
 * Refresh sets pageIndex to 1 and load-more raises it; both then call loadServiceApplications,
 * which requests that page from ApprovalApi with fixed filters. Each page is merged into the
 * orders list in place, and the adapter is notified. Tapping a row puts the sheet id and number
 * into the result intent under the same keys the sub-order picker uses, then finishes.
 */
package com.soltebex.oa.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.MenuItem;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadmoreListener;
import com.soltebex.A8.dherss.R;
import com.soltebex.after_sale.view.CustomPopWindow;
import com.soltebex.common.api.AppState;
import com.soltebex.common.activity.base.AutoLoginAppCompatAty;
import com.soltebex.common.bean.base.PageData;
import com.soltebex.common.bean.base.Result;
import com.soltebex.common.utils.LogUtils;
import com.soltebex.oa.adapter.SelectServiceIdListAdapter;
import com.soltebex.oa.net.ApprovalApi;
import com.soltebex.order_service.bean.RepairOrders;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import rx.Subscriber;

public class SelectApprovalSeverceIdListActivity extends AutoLoginAppCompatAty implements SelectServiceIdListAdapter.OnServiceSelectListener {
    public static String TAG = SelectApprovalSeverceIdListActivity.class.getSimpleName();
    @BindView(R.id.ll_oa_plan_right)
    LinearLayout llOaPlanRight;
    @BindView(R.id.tv_btn_note_list_person_search)
    TextView tvBtnNoteListPersonSearch;
    @BindView(R.id.tv_btn_note_list_progect_search)
    TextView tvBtnNoteListProgectSearch;
    @BindView(R.id.tv_btn_note_list_time_search)
    TextView tvBtnNoteListTimeSearch;
    @BindView(R.id.tv_btn_note_list_search)
    TextView tvBtnNoteListSearch;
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
    private LinearLayoutManager layoutManager;

    private SelectServiceIdListAdapter adapter;
    @BindView(R.id.rlv_select_service_id)
    RecyclerView rlvSelectServiceId;

    /**
     * Page to request. It is 0 until the first refresh sets it to 1, and onError lowers it after a
     * failed load-more.
     */
    int pageIndex;
    @BindView(R.id.sfl_select_service_id)
    SmartRefreshLayout sflSelectServiceId;
    /**
     * The adapter is built over this list, and handleResult changes it in place rather than
     * replacing it.
     */
    private List<RepairOrders> orders = new ArrayList<>();//列表源


    public static final int TYPE_FIRST = 0;
    public static final String STATUS_TYPE_EXTRA = "SERVICE_STATUS_TYPE";

    private String projectFilter;
    private String selectedStatus;

    public static final int TYPE_SECOND = 1;

    public static final int TYPE_THIRD = 2;

    public static final int TYPE_FOURTH = 3;


    private int selectedIndex = TYPE_FIRST;

    private String serviceType;

    private CustomPopWindow projectSearchPopWindow;
    private CustomPopWindow personSearchPopWindow;
    private CustomPopWindow searchPopWindow;


    //设置一个map 保存条件查询到的参数

    private Map<String, String> params = new HashMap<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_select_approval_serverce_list);
        ButterKnife.bind(this);
        // initViews and initRecyclerView need the views from ButterKnife.bind. initRefreshLayout
        // registers the refresh listener before autoRefresh runs last.
        initViews();
        initRecyclerView();
        initRefreshLayout();

        autoRefresh();

    }

    /**
     * Goes through the refresh listener, so it loads page 1. The null check covers views that have
     * already been cleared.
     */
    private void autoRefresh() {
        if (sflSelectServiceId != null) {
            sflSelectServiceId.autoRefresh();
        }

    }

    private void initRefreshLayout() {
        //平板下拉刷新控件作用 先下拉清空List<RepairOrders> orders = new ArrayList<>();//列表源然后add数据之后 进行RecyclerView adapter刷新
        sflSelectServiceId.setOnRefreshLoadmoreListener(new OnRefreshLoadmoreListener() {

            @Override
            public void onLoadmore(RefreshLayout refreshlayout) {
                // Raised before the request so onError can step it back and the same page is
                // retried.
                pageIndex++;
                loadServiceApplications();
            }

            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                // Page 1 makes handleResult clear the list before adding the new rows.
                pageIndex = 1;
                loadServiceApplications();
            }
        });
    }

    private void initViews() {
        llOaPlanRight.setVisibility(View.GONE);
        tvOaPlanListTitle.setText("选择服务单号");
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Only home finishes, but true is returned for every item.
        if (item.getItemId() == android.R.id.home) {
            finish();
        }
        return true;
    }

    private void initRecyclerView() {
        if (layoutManager == null) {
            layoutManager = new LinearLayoutManager(this);
            rlvSelectServiceId.setLayoutManager(layoutManager);
        }

        if (adapter == null) {
            adapter = new SelectServiceIdListAdapter(orders, this);
            rlvSelectServiceId.setAdapter(adapter);
            adapter.setListener(this);
        }
    }


    /**
     * Builds the filters and subscribes. The Subscriber stops the refresh, load-more and progress
     * indicators in each of onNext, onError and onCompleted, so they stop however the stream ends.
     */
    public void loadServiceApplications() {
        showProgress(false, "正在加载中");
        params.clear();

        serviceType = "";
        if (AppState.isServiceTypeZero) {

            serviceType = "0";
        }
        if (AppState.isServiceTypeOne) {

            serviceType = "1";
        }
        // Only Type and IsCompleted are sent, and their values depend on no field. Every page
        // therefore uses the same filters: Type 0 and not completed.
        params.put("Type", "0");
        params.put("IsCompleted", "false");//是否完结


        LogUtils.debugWithTag(TAG,"====params======" + params);
        ApprovalApi.findServiceApplications(pageIndex, params)
                .subscribe(new Subscriber<Object>() {
                    @Override
                    public void onCompleted() {
                        finishRefresh();
                        finishLoadMore();

                        hideProgress();
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Example: if load-more to page 2 fails, pageIndex returns to 1, and the
                        // next load-more asks for page 2 again. A failed refresh keeps 1. A toast
                        // reports the failure.
                        if (pageIndex > 1) {
                            pageIndex--;
                        }
                        finishRefresh();
                        finishLoadMore();
                        hideProgress();
                        Toast.makeText(SelectApprovalSeverceIdListActivity.this, R.string.failed, Toast.LENGTH_SHORT).show();
                    }

                    @Override
                    public void onNext(Object o) {
                        // The stream item arrives as Object and is cast to
                        // Result<PageData<RepairOrders>> before use.
                        handleResult((Result<PageData<RepairOrders>>) o);
                    }

                    public void handleResult(Result<PageData<RepairOrders>> result) {
                        finishRefresh();
                        finishLoadMore();

                        hideProgress();
                        // Code 1 is success: page 1 clears the list, later pages append, and the
                        // adapter is notified only when rows were added. Any other Code, or null
                        // Data, leaves both the list and pageIndex as they are.
                        if (result.Code == 1) {
                            if (orders != null && result.Data != null && result.Data.Data != null) {
                                if (pageIndex == 1) {
                                    orders.clear();
                                }
                                orders.addAll(result.Data.Data);
                                //刷新RecyclerView adapter
                                if (adapter != null) {

                                    adapter.notifyDataSetChanged();
                                }
                            }
                        }
                    }
                });

    }

    /**
     * The null checks here and in finishLoadMore cover callbacks that arrive after the bound views
     * were cleared.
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
     * The header back button closes the screen without setting a result, so the caller receives
     * RESULT_CANCELED.
     */
    @OnClick(R.id.ll_btn_oa_back)
    public void onViewClicked() {
        finish();
    }

    /**
     * If orders or the row is null, nothing happens. approvalTypeId gets the repair sheet id and
     * approvalTypeNumber its number, so the caller reads them exactly as it does from the
     * sub-order picker.
     */
    @Override
    public void onItemClick(int position) {

        if (orders !=null  ){

            RepairOrders repairOrders = orders.get(position);
            if (repairOrders != null){

                String repairSheetNumber = repairOrders.getRepairSheetNumber();
                int repairSheetId = repairOrders.getRepairSheetId();

                Intent intent = new Intent();
                intent.putExtra("approvalTypeId",repairSheetId);
                intent.putExtra("approvalTypeNumber",repairSheetNumber);
                // The result is set before finish so the caller gets RESULT_OK with these extras.
                SelectApprovalSeverceIdListActivity.this.setResult(Activity.RESULT_OK, intent);
                SelectApprovalSeverceIdListActivity.this.finish();


            }


        }


    }
}
