/*
 * Lets the user search gensets by name, inspection card number and an office chosen on a separate
 * picker screen, and shows the results in a pull-to-refresh list that loads 20 items per page.
 * Both refresh and the search button go through the refresh layout to restart at page 1, while
 * load-more bumps pageNo before it fetches. loadData reads the current form values, requests one
 * page, and appends the results to gensetList, which the adapter also holds. pageNo is the shared
 * page cursor: failed or empty pages step it back so the same page is requested again. Tapping a
 * row opens the inspection card screen for that genset.
 */
package com.soltebex.genset.activity;

import a8.soltebex.com.precommon.util.TextViewUtils;
import a8.soltebex.com.precommon.util.RxSchedulers;

import android.content.Intent;
import android.os.Bundle;
import android.os.Parcelable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.devtools.build.android.desugar.runtime.ThrowableExtension;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadmoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.soltebex.A8.dherss.R;
import com.soltebex.after_sale.activity.zings.InspectionCardNewActivity;
import com.soltebex.common.activity.base.AutoLoginAppCompatAty;
import com.soltebex.common.help.WrapLinearLayoutManager;
import com.soltebex.common.utils.GsonUtils;
import com.soltebex.common.utils.LogUtils;
import com.soltebex.genset.adapter.RvGensetSearchNewAdapter;
import com.soltebex.genset.api.GensetNet;
import com.soltebex.genset.bean.AgencyGenset;
import com.soltebex.genset.bean.Generatorset;
import com.trello.rxlifecycle.android.ActivityEvent;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import rx.Observable;

public class GensetSearchNewActivity extends AutoLoginAppCompatAty implements RvGensetSearchNewAdapter.OnGensetClickListener {
    @BindView(R.id.tv_left)
    ImageView tvLeft;
    @BindView(R.id.tv_back)
    TextView tvBack;
    @BindView(R.id.tv_title_bar)
    TextView tvTitleBar;
    @BindView(R.id.tv_right1)
    TextView tvRight1;
    @BindView(R.id.tv_right)
    TextView tvRight;
    @BindView(R.id.tv_commit)
    TextView tvCommit;
    @BindView(R.id.et_genset_search_name)
    EditText etGensetSearchName;
    @BindView(R.id.et_genset_search_office)
    TextView etGensetSearchOffice;
    @BindView(R.id.et_genset_search_inspection_number)
    EditText etGensetSearchInspectionNumber;
    @BindView(R.id.rlv_genset_search_new)
    RecyclerView rlvGensetSearchNew;
    @BindView(R.id.srf_genset_search_new)
    SmartRefreshLayout srfGensetSearchNew;
    /**
     * Reused by every loadData call, which clears and refills it before copying it for the
     * request.
     */
    Map<String, String> params = new HashMap<>();
    private List<Generatorset> gensetList = new ArrayList<>();
    private List<AgencyGenset> selectedAgencies = new ArrayList<>();
    private RvGensetSearchNewAdapter adapter;
    private WrapLinearLayoutManager layoutManager;
    private static final String LOG_TAG = "GensetSearchNewActivity";
    private static final String EXTRA_TYPE = "type";

    /**
     * Total item count reported by the server with the latest non-empty page.
     */
    private int totalCount;
    private int pendingCount;
    private int inspectionSelectType;
    /**
     * Office filter taken from the agency picker; null when none is chosen.
     */
    private Long officeId;
    /**
     * Page most recently requested, starting at 1; load-more bumps it and pages that yield nothing
     * step it back.
     */
    int pageNo = 1;
    final int pageSize = 20;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_genset_search_new);
        ButterKnife.bind(this);
        initIntentData();
        initTitleBar();
        initRecyclerView();
        // autoRefresh fires the refresh listener set in initRecyclerView, so the first page loads
        // with whatever the form holds when the screen opens.
        if (srfGensetSearchNew != null) {
            srfGensetSearchNew.autoRefresh();
        }

    }

    private void initIntentData() {
        // Defaults to 0 when the caller sends no value; it is only passed on to the inspection
        // card screen in onItemClick.
        inspectionSelectType = getIntent().getIntExtra("inspectionSelectType", 0);
        LogUtils.debugWithTag(LOG_TAG, "======inspectionSelecType===" + inspectionSelectType);
    }

    private void initRecyclerView() {
        // The null checks stop a repeated call from replacing the manager and adapter. The adapter
        // holds gensetList itself, so later code changes that list and calls notifyDataSetChanged
        // instead of swapping adapters.
        if (layoutManager == null) {
            layoutManager = new WrapLinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);
            rlvGensetSearchNew.setLayoutManager(layoutManager);
        }
        if (adapter == null) {
            adapter = new RvGensetSearchNewAdapter(gensetList, GensetSearchNewActivity.this);
            rlvGensetSearchNew.setAdapter(adapter);
            adapter.setOnItemClickListener(this);
        }

        srfGensetSearchNew.setOnRefreshListener((OnRefreshListener) refreshLayout -> refreshData());
        // Advances the page before fetching so loadData requests the next one; the failure paths
        // in loadData undo the increment.
        srfGensetSearchNew.setOnLoadmoreListener((OnLoadmoreListener) refreshLayout -> {
            pageNo++;
            loadData();
        });
    }

    private void initTitleBar() {
        tvRight.setVisibility(View.GONE);
        tvCommit.setVisibility(View.VISIBLE);
        tvCommit.setText("搜索");
        tvTitleBar.setText("搜索机组");
    }

    private void refreshData() {
        pageNo = 1;
        // Re-enables load-more, which an earlier empty page may have switched off.
        srfGensetSearchNew.setLoadmoreFinished(false);
        // Clearing and notifying before the request empties the list right away instead of leaving
        // stale rows on screen.
        gensetList.clear();
        adapter.notifyDataSetChanged();
        loadData();
    }

    private void loadData() {

        String displayName = TextViewUtils.getText(etGensetSearchName);
        String inspectionCardNumber = TextViewUtils.getText(etGensetSearchInspectionNumber);

        params.clear();
        params.put("DisplayName", displayName);
        params.put("InspectionCardNumber", inspectionCardNumber);
        // String concatenation turns a null officeId into the text "null".
        params.put("GeneratorSetOfficeId", officeId + "");
        // The page number and a copy of params are captured here, so the request stays the same
        // even if pageNo or params change before it runs.
        final int requestPage = pageNo;
        final Map<String, String> requestParams = new HashMap<>(params);
        Observable
                .create((Observable.OnSubscribe<String>) subscriber -> {
                    String str = GensetNet.requestPageSync(requestPage, pageSize, requestParams);
                    LogUtils.infoWithTag(LOG_TAG, "======params=======" + requestParams + "===str=====" + str
                            + "====pageno====" + requestPage + "===pagesize=====" + pageSize);
                    // An empty response completes the stream without a value. A non-empty one
                    // emits but never completes, so the completion handler at the end runs only
                    // for empty responses.
                    if (TextUtils.isEmpty(str)) {
                        subscriber.onCompleted();
                    } else {
                        subscriber.onNext(str);
                    }
                })
                .map(json -> GsonUtils.parseResultPageList(json, Generatorset.class))
                .debounce(1, TimeUnit.SECONDS)
                .compose(RxSchedulers.applySchedulers())
                .compose(bindUntilEvent(ActivityEvent.DESTROY))
                .subscribe(result -> {
                    // Code 1 counts as success; a null result or any other code goes to the else
                    // branch.
                    if (result != null && result.Code == 1) {
                        LogUtils.info(result.toString());

                        // Unbinding nulls this view field, so the check covers callbacks that
                        // arrive after the bindings are cleared.
                        if (srfGensetSearchNew == null) {
                            return;
                        }
                        if (pageNo == 1) {
                            gensetList.clear();
                            srfGensetSearchNew.finishRefresh();
                        }
                        // For example, if load-more asked for page 3 and it came back empty,
                        // load-more is switched off and pageNo returns to 2 until a refresh turns
                        // load-more back on.
                        if (result.Data == null || result.Data.Data.size() == 0) {
                            // nothing more to load: step back to the last page that had data
                            srfGensetSearchNew.setLoadmoreFinished(true);
                            srfGensetSearchNew.finishLoadmore(true);
                            pageNo--;
                        } else {
                            gensetList.addAll(result.Data.Data);
                            totalCount = result.Data.TotalItemCount;
                            srfGensetSearchNew.finishLoadmore(true);
                        }

                        if (adapter != null) {
                            adapter.notifyDataSetChanged();
                        }
                    } else {
                        // A failed first page empties the list; on later pages the cursor steps
                        // back so the next load-more retries the same page.
                        if (pageNo == 1) {
                            gensetList.clear();
                            if (adapter != null) {
                                adapter.notifyDataSetChanged();
                            }
                        } else {
                            pageNo--;
                        }
                        finishLoading();
                    }
                }, e -> {
                    // An exception in the request or in parsing also steps the cursor back: a
                    // failed page 3 leaves pageNo at 2, so the next load-more asks for page 3
                    // again.
                    pageNo--;
                    finishLoading();
                    if (adapter != null) {
                        adapter.notifyDataSetChanged();
                    }
                    ThrowableExtension.printStackTrace(e);
                }, () -> {
                    // Reached only for empty responses; the guard keeps the cursor from dropping
                    // below 1.
                    if (pageNo > 1) pageNo--;
                    finishLoading();
                });
    }

    /**
     * Stops both the refresh and the load-more indicators, because the request may have started
     * from either one.
     */
    private void finishLoading() {
        if (srfGensetSearchNew == null) {
            return;
        }
        srfGensetSearchNew.finishLoadmore();
        srfGensetSearchNew.finishRefresh();
    }


    @Override
    public void onItemClick(int position) {
        // position comes from the adapter, which renders this same list.
        Generatorset genset = gensetList.get(position);
        if (genset != null) {
            Intent intentt = new Intent(this, InspectionCardNewActivity.class);
            intentt.putExtra("genset_id", genset.getID());
            intentt.putExtra("inspectionSelectType", inspectionSelectType);
            intentt.putExtra("genset_name", genset.getDisplayName());
            startActivity(intentt);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode != RESULT_OK) {
            return;
        }
        // 2001 matches the request code used to launch the agency picker in onViewClicked.
        if (requestCode == 2001) {
            // The picker's returned list replaces the previous selection, which is sent back to
            // the picker the next time it opens.
            selectedAgencies.clear();
            ArrayList<AgencyGenset> list = data.getParcelableArrayListExtra("spareParts");
            if (list != null) {
                selectedAgencies.addAll(data.getParcelableArrayListExtra("spareParts"));
            }
            AgencyGenset selected = null;
            // Only the first returned agency sets the office filter; an empty result clears both
            // the filter and the office field.
            if (selectedAgencies != null && selectedAgencies.size() > 0) {
                selected = selectedAgencies.get(0);
            }
            if (selected != null) {
                officeId = selected.getGeneratorSetOfficeId();
                etGensetSearchOffice.setText(selected.getGeneratorSetOfficeName());
                LogUtils.debugWithTag(LOG_TAG, "===========generatorSetOfficeId====" + officeId);

            } else {
                officeId = null;
                etGensetSearchOffice.setText("");
            }
            // Reloads from page 1 so the results reflect the new office filter.
            if (srfGensetSearchNew != null) {
                srfGensetSearchNew.autoRefresh();
            }
        }
    }

    @OnClick({R.id.tv_left, R.id.tv_commit, R.id.et_genset_search_office})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_left:
                finish();
                break;
            // Search goes through autoRefresh, so it takes the same page-1 path as
            // pull-to-refresh.
            case R.id.tv_commit:
                if (srfGensetSearchNew != null){
                    srfGensetSearchNew.autoRefresh();
                }
                break;
            case R.id.et_genset_search_office:
                Intent intent = new Intent(this, GensetAgencySelectActivity.class);
                intent.putExtra("requestCode", 2001);
                Bundle bundle = new Bundle();
                // The cast holds because selectedAgencies is created as an ArrayList and is only
                // ever cleared and refilled.
                bundle.putParcelableArrayList("spareParts", (ArrayList<? extends Parcelable>) selectedAgencies);
                intent.putExtras(bundle);
                startActivityForResult(intent, 2001);
                break;
        }
    }
}
