/*
 * Lists the controller types for one brand and returns the types the user picks to the calling
 * activity. The caller passes the brand under EXTRA_CONTROL_BRAND and any earlier choices under
 * EXTRA_CONTROL_TYPE_DATA. The chosen list is shared with SelectControlTypeRlvAdapter, built here
 * with mode value 2, alongside typeList. The automatic refresh started during setup calls
 * loadControlTypes, which fetches types for the brand and refills typeList in place. Submitting
 * puts the shared selection back under EXTRA_CONTROL_TYPE_DATA with RESULT_OK, while up/home only
 * finishes.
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
import com.soltebex.common.utils.LogUtils;
import com.soltebex.genset.adapter.SelectControlTypeRlvAdapter;
import com.soltebex.genset.api.AgencyGensetRepository;
import com.soltebex.genset.bean.GensentContonlTypeBean;
import com.trello.rxlifecycle.android.ActivityEvent;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

/**
 * 控制类型选择
 */
public class GensetControlTypeSelectActivity extends AutoLoginAppCompatAty {
    public static final int REQUEST_CODE_CONTROL_TYPE = 2002;//控制类型请求码
    /**
     * Read once in getIntentData, and that value is the argument of every type fetch.
     */
    public static final String EXTRA_CONTROL_BRAND = "ControlBrand";//传递控制器品牌的key
    /**
     * Carries lists of GensentContonlTypeBean both ways: the earlier selection in and the
     * submitted one out.
     */
    public static final String EXTRA_CONTROL_TYPE_DATA = "control_type_data";//传递数据的key
    private static final String TAG = "GensetControlTypeSelectActivity";
    private Unbinder unbinder;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.rlv_control_type_select)
    RecyclerView rlvControlTypeSelect;
    @BindView(R.id.sfl_control_type_select)
    SmartRefreshLayout sflControlTypeSelect;
    @BindView(R.id.tv_btn_cloud)
    TextView tvBtnCloud;

    private LinearLayoutManager layoutManager;
    private SelectControlTypeRlvAdapter adapter;
    /**
     * Refilled in place on each successful load and never reassigned, since the adapter keeps this
     * list object.
     */
    private List<GensentContonlTypeBean> typeList = new ArrayList<>();//控制类型数据源
    private List<GensentContonlTypeBean> selectedTypes = new ArrayList<>();//选中控制类型数据
    private int selectedPosition = -1;
    public boolean multiSelectEnabled = true;

    /**
     * Null until getIntentData finds extras, and it stays null if the brand key is absent.
     */
    private String brand;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_control_type_select);
        unbinder = ButterKnife.bind(this);
        // This must run before initRecyclerView, because the adapter holds the selectedTypes reference it
        // receives at construction.
        getIntentData();
        initToolbar();
        initRecyclerView();
        initCloudButton();
    }

    //云服务地址
    private void initCloudButton() {
        tvBtnCloud.setVisibility(View.VISIBLE);
        // Only the first tap in each one-second window opens Cloud; taps at 0 ms and 500 ms open
        // it once.
        com.jakewharton.rxbinding.view.RxView.clicks(tvBtnCloud).throttleFirst(1, TimeUnit.SECONDS).subscribe(v -> {
            Intent it = new Intent(this, Cloud.class);
            startActivity(it);
        });
    }

    private void initRecyclerView() {
        if (layoutManager == null) {
            layoutManager = new LinearLayoutManager(this);
            rlvControlTypeSelect.setLayoutManager(layoutManager);
        }
        if (adapter == null) {
            // typeList and selectedTypes go in as the same objects this class later refills and
            // returns, which is why neither field is reassigned after this point.
            adapter = new SelectControlTypeRlvAdapter(typeList, this, selectedTypes,2);
            rlvControlTypeSelect.setAdapter(adapter);
        }
        sflControlTypeSelect.setEnableLoadmore(false);
        // Each pull refetches types for the same brand. autoRefresh on the next line triggers the
        // first fetch through this listener.
        sflControlTypeSelect.setOnRefreshListener((OnRefreshListener) refreshLayout -> loadControlTypes());
        sflControlTypeSelect.autoRefresh();
    }


    private void initToolbar() {
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);//设置显示返回键
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_part_name_select_list, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Up/home finishes with no result set; only action_submit sends the selection back.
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
        // getExtras gives null when the caller attached none, and brand then stays null.
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            brand = bundle.getString(EXTRA_CONTROL_BRAND);
            // When extras exist without this key, selectedTypes keeps its empty default list.
            List<GensentContonlTypeBean> selected = (List<GensentContonlTypeBean>) bundle.getSerializable(EXTRA_CONTROL_TYPE_DATA);
            if (selected != null) {
                selectedTypes = selected;
            }
        }
        LogUtils.debugWithTag(TAG, "=========getIntentData======controlBrand===" + brand);
    }

    //网络获取控制类型数据
    protected void loadControlTypes() {

        // brand is passed on unchanged, including when it is null.
        AgencyGensetRepository.fetchControlTypeList(brand)
                .compose(bindUntilEvent(ActivityEvent.DESTROY))
                .subscribe(result -> {
                    LogUtils.infoWithTag(TAG, "call: result===getDataNet======" + result);
                    // Ends the refresh indicator before the result is examined, so it stops on
                    // every outcome.
                    stopRefreshing();
                    // Code 1 marks success. Other codes only show the server's Message and keep
                    // the list as it was.
                    if (result.Code == 1) {
                        List<GensentContonlTypeBean> beans = result.Data;
                        // Cleared before the check, so a success with null or empty Data both
                        // empties the page and shows the no-types toast.
                        typeList.clear();
                        if (beans != null && beans.size() > 0) {
                            typeList.addAll(beans);
                        } else {
                            Toast.makeText(this, "暂无控制器类型", Toast.LENGTH_SHORT).show();
                        }

                        if (adapter != null) {
                            adapter.notifyDataSetChanged();
                        }
                    } else {
                        Toast.makeText(this, result.Message, Toast.LENGTH_SHORT).show();
                    }
                }, e -> {
                    // A failed request ends the refresh and is only printed, so the previous types
                    // stay listed.
                    stopRefreshing();
                    ThrowableExtension.printStackTrace(e);
                });
    }

    private void stopRefreshing() {
        if (sflControlTypeSelect != null) {
            sflControlTypeSelect.finishRefresh();
        }
    }

    protected void returnSelection() {
        Intent intent = new Intent();
        Bundle bundle = new Bundle();
        // The list is put in as an ArrayList because putSerializable needs a Serializable; the
        // default field value is one.
        bundle.putSerializable(EXTRA_CONTROL_TYPE_DATA, (ArrayList<GensentContonlTypeBean>) selectedTypes);
        intent.putExtras(bundle);
        // 设置返回数据
        setResult(RESULT_OK, intent);
        finish();
    }

    @Override
    protected boolean shouldAutoLogin() {
        // Reports false to the base class's shouldAutoLogin hook.
        return false;
    }

}
