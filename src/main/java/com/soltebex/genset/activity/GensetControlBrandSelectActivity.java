/*
 * Shows a pull-to-refresh list of controller brand names fetched through AgencyGensetRepository
 * and hands the brands the user picks back to the calling activity. The caller's earlier selection
 * arrives under EXTRA_CONTROL_DATA. That same list object is given to SelectControlTypeRlvAdapter
 * together with brandNames, so whatever it holds at submit time is what goes back. During creation
 * the extras are read first, then the toolbar, list and cloud button are set up, and an automatic
 * refresh runs the first network load. The submit menu item returns the list with RESULT_OK, while
 * up/home finishes without setting a result.
 */
package com.soltebex.genset.activity;

import com.google.devtools.build.android.desugar.runtime.ThrowableExtension;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.soltebex.A8.dherss.R;
import com.soltebex.common.activity.Cloud;
import com.soltebex.common.activity.base.AutoLoginAppCompatAty;
import com.soltebex.common.bean.ControlBrandBean;
import com.soltebex.common.utils.LogUtils;
import com.soltebex.genset.adapter.SelectControlTypeRlvAdapter;
import com.soltebex.genset.api.AgencyGensetRepository;
import com.trello.rxlifecycle.android.ActivityEvent;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

/**
 * 控制器品牌选择页界面
 *
 */

public class GensetControlBrandSelectActivity extends AutoLoginAppCompatAty {
    public static final int REQUEST_CODE_BRAND = 2003;//控制器品牌请求码
    /**
     * The same key carries the caller's preselected brands in and the submitted list back out, as
     * a Serializable list of strings.
     */
    public static final String EXTRA_CONTROL_DATA = "control_data";//控制器品牌传递参数key
    private static final String TAG = "GensetControlBrandSelectActivity";
    private Unbinder unbinder;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.rlv_control_type_select)
    RecyclerView rlvControlTypeSelect;
    @BindView(R.id.sfl_control_type_select)
    SmartRefreshLayout sflControlTypeSelect;
    @BindView(R.id.tv_btn_cloud)
    TextView tvBtnCloud;

    /**
     * Both fields are created lazily and only once, so calling initRecyclerView again keeps the same
     * adapter and selection list.
     */
    private LinearLayoutManager layoutManager;
    private SelectControlTypeRlvAdapter adapter;
    /**
     * Cleared and refilled in place on each successful load and never reassigned, because the
     * adapter holds this exact list object.
     */
    private List<String> brandNames = new ArrayList<>();//控制器品牌数据源
    /**
     * Replaced in getIntentData by whatever the extras hold under EXTRA_CONTROL_DATA, so the page
     * starts from the caller's earlier choices.
     */
    private List<String> selectedItems = new ArrayList<>();//选中控制器品牌数据
    private int selectedPosition = -1;
    public boolean multiSelectEnabled = true;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_control_type_select);
        unbinder = ButterKnife.bind(this);
        // This must run before initRecyclerView. The adapter keeps the selectedItems reference it is
        // constructed with, so a list assigned after that would not be the one the adapter shows.
        getIntentData();
        initToolbar();
        initRecyclerView();
        initCloudButton();
    }

    //云服务地址
    private void initCloudButton() {
        tvBtnCloud.setVisibility(View.VISIBLE);
        // throttleFirst passes the first tap and drops the rest of that one-second window: taps at
        // 0 ms, 400 ms and 1200 ms open Cloud at 0 ms and 1200 ms only.
        com.jakewharton.rxbinding.view.RxView.clicks(tvBtnCloud).throttleFirst(1, TimeUnit.SECONDS).subscribe(v -> {
            Intent it = new Intent(this, Cloud.class);
            startActivity(it);
        });
    }

    /**
     * Sets up the list and starts the first load. The refresh listener is attached before
     * autoRefresh, so the automatic refresh reaches loadControlBrands.
     */
    private void initRecyclerView() {
        if (layoutManager == null) {
            layoutManager = new LinearLayoutManager(this);
            rlvControlTypeSelect.setLayoutManager(layoutManager);
        }
        if (adapter == null) {
            // The adapter gets the same list instances this activity reads later, so returnSelection
            // returns whatever selectedItems holds at submit time. The trailing 1 is the mode
            // value used for brands; the type page passes 2.
            adapter = new SelectControlTypeRlvAdapter(brandNames, this, selectedItems,1);
            rlvControlTypeSelect.setAdapter(adapter);
        }
        // Load-more is off because the brand list arrives whole in one request, so only
        // pull-to-refresh reloads it.
        sflControlTypeSelect.setEnableLoadmore(false);
        // Every refresh gesture re-requests the brand list from the network through loadControlBrands.
        sflControlTypeSelect.setOnRefreshListener((OnRefreshListener) refreshLayout -> loadControlBrands());
        sflControlTypeSelect.autoRefresh();
    }


    private void initToolbar() {
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);//设置显示返回键
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // The inflated menu supplies action_submit, and returning true makes it show.
        getMenuInflater().inflate(R.menu.menu_part_name_select_list, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Up/home closes the page with no result set, so the caller's selection is left as it was;
        // only action_submit sends the current selection back.
        switch (item.getItemId()) {
            case android.R.id.home:
                finish();
                break;
            case R.id.action_submit:
                //传递参数
                returnSelection();
                break;
            default:
                break;
        }
        return super.onOptionsItemSelected(item);
    }

    /**
     * 获取数据
     */
    private void getIntentData() {
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            // From here on, selectedItems is the caller's own list object, and it is the one later
            // handed to the adapter and returned.
            selectedItems = (List<String>) bundle.getSerializable(EXTRA_CONTROL_DATA);
        }
        for (String s : selectedItems) {
            LogUtils.debugWithTag(TAG, "=========getIntentData============s=============" + s);
        }
    }

    //网络获取控制器品牌数据
    protected void loadControlBrands() {

        // bindUntilEvent(DESTROY) ends the subscription when the activity is destroyed, so a late
        // response does not reach a finished page.
        AgencyGensetRepository.fetchControlBrandList()
                .compose(bindUntilEvent(ActivityEvent.DESTROY))
                .subscribe(result -> {
                    LogUtils.infoWithTag(TAG, "call: result===getDataNet======" + result);
                    // Stopped first so the refresh indicator ends whatever the result code or data
                    // turn out to be.
                    stopRefreshing();
                    // Code 1 marks success. Any other code shows the server's Message as a toast
                    // and leaves the current list untouched.
                    if (result.Code == 1)  {
                        ControlBrandBean brandBean = result.Data;
                        if (brandBean != null) {
                            // A non-null bean with a null or empty brand list still clears the
                            // list, leaving an empty page and no toast.
                            brandNames.clear();
                            List<String> strings = brandBean.getBrandList();
                            if (strings != null && strings.size() > 0) {
                                brandNames.addAll(strings);
                            }
                            if (adapter != null) {
                                adapter.notifyDataSetChanged();
                            }
                        } else {
                            // Only a null Data gets the no-brands toast, and the previous entries
                            // stay on screen.
                            Toast.makeText(this, "暂无控制器品牌", Toast.LENGTH_SHORT).show();
                        }
                    } else {
                        Toast.makeText(this, result.Message, Toast.LENGTH_SHORT).show();
                    }
                }, e -> {
                    // A failed request ends the refresh and its error is only printed, so the list
                    // keeps its previous entries.
                    stopRefreshing();
                    ThrowableExtension.printStackTrace(e);
                });
    }

    private void stopRefreshing() {
        if (sflControlTypeSelect != null) {
            sflControlTypeSelect.finishRefresh();
        }
    }

    /**
     * Returns the shared selectedItems list as it stands, under the same key used for input, with
     * RESULT_OK, and closes the page.
     */
    protected void returnSelection() {
        Intent intent = new Intent();
        Bundle bundle = new Bundle();
        for (String s : selectedItems) {
            LogUtils.debugWithTag(TAG, "=======s======" + s);
        }
        // putSerializable needs a Serializable, so the list goes in as an ArrayList; the field's
        // default value is one.
        bundle.putSerializable(EXTRA_CONTROL_DATA, (ArrayList<String>) selectedItems);
        intent.putExtras(bundle);
        // 设置返回数据
        setResult(RESULT_OK, intent);
        finish();
    }

    @Override
    protected boolean shouldAutoLogin() {
        // Reports false to the base class's shouldAutoLogin hook for this page.
        return false;
    }

}
