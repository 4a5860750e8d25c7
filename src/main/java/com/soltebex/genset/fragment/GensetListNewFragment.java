/*
 * Shows a paged list of generator sets that can be filtered by status tab, along with a count for
 * each status. After onActivityCreated wires the refresh layout and calls initRecyclerView,
 * autoRefresh fires onRefresh, which calls reloadList. reloadList resets page to 1, clears
 * gensetList and calls loadPage; when the adapter has a header it also calls loadStatusCounts.
 * Tabs can be clicked in the list header (through the adapter listener) or in the floating strip
 * (through onViewClicked). Either way statusMode is set, the tabs are redrawn, "StatusMode" is
 * written into queryParams and the list reloads. A GensetEvent with refreshList set also starts a
 * refresh, and a scroll listener shows or hides the floating strip depending on which row is under
 * it.
 */
package com.soltebex.genset.fragment;

import com.google.devtools.build.android.desugar.runtime.ThrowableExtension;
import a8.soltebex.com.precommon.util.RxSchedulers;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.design.widget.FloatingActionButton;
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
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadmoreListener;
import com.soltebex.A8.dherss.R;
import com.soltebex.common.api.AppState;
import com.soltebex.common.activity.MainV3Activity;
import com.soltebex.common.activity.MipcaActivityCapture;
import com.soltebex.common.activity.base.AutoLoginAppCompatAty;
import com.soltebex.common.bean.base.PageData;
import com.soltebex.common.bean.base.Result;
import com.soltebex.common.help.WrapLinearLayoutManager;
import com.soltebex.common.utils.GsonUtils;
import com.soltebex.common.utils.LogUtils;
import com.soltebex.genset.activity.AddGensetActivity;
import com.soltebex.genset.activity.GensetSearchActivity;
import com.soltebex.genset.adapter.RvGensetNewAdapter;
import com.soltebex.genset.api.GensetNet;
import com.soltebex.genset.bean.Generatorset;
import com.soltebex.genset.bean.GensetEvent;
import com.soltebex.genset.bean.GensetStatusBean;
import com.soltebex.oa.util.DensityUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.greenrobot.eventbus.EventBus;

import rx.Observable;

public class GensetListNewFragment extends Fragment {
    private static final String TAG = "GensetListNewFragment";
    @BindView(R.id.rv_genset)
    RecyclerView rvGenset;
    @BindView(R.id.refresh_layout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.ll_include_genset_tab_flow)
    LinearLayout llIncludeGensetTabFlow;
    @BindView(R.id.flab_genset_repair)
    FloatingActionButton flabGensetRepair;
    @BindView(R.id.tv_genset_alarm_left)
    TextView tvGensetAlarmLeft;
    @BindView(R.id.tv_genset_alarm_right)
    TextView tvGensetAlarmRight;
    @BindView(R.id.line_gesent_alarm)
    View lineGesentAlarm;
    @BindView(R.id.ll_btn_genset_alarm)
    LinearLayout llBtnGensetAlarm;
    @BindView(R.id.tv_genset_alarm_count)
    TextView tvGensetAlarmCount;
    @BindView(R.id.tv_genset_warn_left)
    TextView tvGensetWarnLeft;
    @BindView(R.id.tv_genset_warn_right)
    TextView tvGensetWarnRight;
    @BindView(R.id.line_gesent_worn)
    View lineGesentWorn;
    @BindView(R.id.ll_btn_genset_warn)
    LinearLayout llBtnGensetWarn;
    @BindView(R.id.tv_genset_warn_count)
    TextView tvGensetWarnCount;
    @BindView(R.id.tv_genset_working_left)
    TextView tvGensetWorkingLeft;
    @BindView(R.id.tv_genset_working_right)
    TextView tvGensetWorkingRight;
    @BindView(R.id.line_gesent_working)
    View lineGesentWorking;
    @BindView(R.id.ll_btn_genset_working)
    LinearLayout llBtnGensetWorking;
    @BindView(R.id.tv_genset_working_count)
    TextView tvGensetWorkingCount;
    @BindView(R.id.tv_genset_stop_left)
    TextView tvGensetStopLeft;
    @BindView(R.id.tv_genset_stop_right)
    TextView tvGensetStopRight;
    @BindView(R.id.line_gesent_stop)
    View lineGesentStop;
    @BindView(R.id.ll_btn_genset_stop)
    LinearLayout llBtnGensetStop;
    @BindView(R.id.tv_genset_stop_count)
    TextView tvGensetStopCount;
    @BindView(R.id.tv_genset_unline_left)
    TextView tvGensetUnlineLeft;
    @BindView(R.id.tv_genset_unline_right)
    TextView tvGensetUnlineRight;
    @BindView(R.id.line_gesentunline)
    View lineGesentunline;
    @BindView(R.id.ll_btn_genset_unline)
    LinearLayout llBtnGensetUnline;
    @BindView(R.id.tv_genset_unline_count)
    TextView tvGensetUnlineCount;
    @BindView(R.id.tv_genset_all_left)
    TextView tvGensetAllLeft;
    @BindView(R.id.line_genset_all)
    View lineGensetAll;
    @BindView(R.id.ll_btn_genset_all)
    LinearLayout llBtnGensetAll;
    /**
     * Set in onCreateView and released in onDestroyView, which clears the bound view fields; the
     * later null checks on refreshLayout and tvGensetAlarmCount rely on that.
     */
    Unbinder unbinder;
    /**
     * Handed to the adapter when it is built; it is only cleared and appended in place, never
     * replaced, and each change is followed by notifyDataSetChanged.
     */
    private List<Generatorset> gensetList = new ArrayList<>();
    private RvGensetNewAdapter adapter;
    private WrapLinearLayoutManager layoutManager;
    /**
     * Server total from the last non-empty page, shown as the right side of the "loaded/total"
     * subtitle; a reload does not reset it.
     */
    private int totalCount;
    /**
     * Every page request sends these parameters; its "StatusMode" entry is rewritten before each
     * tab-triggered reload.
     */
    private Map<String, String> queryParams;
    /**
     * One-based number of the last requested page. Load-more raises it before loading, and a
     * failed or empty load lowers it again so the next load-more asks for the same number. For
     * example, if page 4 comes back empty it drops to 3.
     */
    int page = 1;
    final int pageSize = 20;
    /**
     * Read by updateStatusTabs, by the scroll listener and for the StatusMode query value; a value
     * missing from updateStatusTabs' cases leaves the tab highlights as they were.
     */
    int statusMode = 0;   // 状态筛选模式：0-全部；2-告警；3-警告；4-运行；5-停机；6-未上线

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Without this flag onCreateOptionsMenu and onOptionsItemSelected would never be called
        // for this fragment.
        setHasOptionsMenu(true);
        // Created here because onCreate runs before onActivityCreated, where initRecyclerView
        // first writes StatusMode into it.
        queryParams = new HashMap<>();
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Registered while attached and unregistered in onDetach, so events can arrive after the
        // view is destroyed; that is why onGensetEvent checks refreshLayout.
        EventBus.getDefault().register(this);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onGensetEvent(GensetEvent events) {
        // autoRefresh ends in onRefresh, so the event reloads from page 1 with the current status
        // filter.
        if (events.refreshList && refreshLayout != null) {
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
        View view = inflater.inflate(R.layout.fragment_genset_new, container, false);
        // Binds the @BindView fields and @OnClick handlers; onActivityCreated uses refreshLayout
        // and the tab views, so it must run after this.
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Pull-down restarts from page 1; load-more raises page first because loadPage's request
        // reads the field when it runs.
        refreshLayout.setOnRefreshLoadmoreListener(new OnRefreshLoadmoreListener() {
            @Override
            public void onRefresh(final RefreshLayout refreshLayout) {
                reloadList();
            }

            @Override
            public void onLoadmore(RefreshLayout refreshLayout) {
                page++;
                loadPage();
            }
        });
        // The adapter must exist before autoRefresh, because reloadList calls adapter.hasHeader
        // and the load callbacks notify it.
        initRecyclerView();
        refreshLayout.autoRefresh();
    }

    /**
     * Fetches the count for each status with a blocking call inside Observable.create. An empty
     * response completes without emitting, so nothing is updated. Only a parsed result with Code 1
     * reaches the adapter header and the strip badges.
     */
    private void loadStatusCounts() {
        Observable.create((Observable.OnSubscribe<String>) subscriber -> {
                    String html = GensetNet.fetchSync();
                    LogUtils.info(TAG, html);
                    if (TextUtils.isEmpty(html)) {
                        subscriber.onCompleted();
                    } else {
                        subscriber.onNext(html);
                    }
                }).map(body -> GsonUtils.parseResult(body, GensetStatusBean.class))
                .compose(RxSchedulers.applySchedulers())
                .subscribe(result -> {
                    // A null tvGensetAlarmCount means the view has been unbound, and the other
                    // badge views are then skipped as well.
                    if (result.Code == 1 && tvGensetAlarmCount != null) {
                        final GensetStatusBean data = result.Data;

                        adapter.updateCounts(data.getGensetOffline(),
                                data.getGensetStop(),
                                data.getGensetAlarm(),
                                data.getGensetWarn(),
                                data.getGensetRun());

                        // Each badge is capped at "99+": 150 shows "99+", 100 shows "99+", and 99
                        // shows "99".
                        tvGensetAlarmCount.setText(data.getGensetAlarm() > 99 ? 99 + "+" : data.getGensetAlarm() + "");
                        tvGensetWarnCount.setText(data.getGensetWarn() > 99 ? 99 + "+" : data.getGensetWarn() + "");
                        tvGensetWorkingCount.setText(data.getGensetRun() > 99 ? 99 + "+" : data.getGensetRun() + "");
                        tvGensetStopCount.setText(data.getGensetStop() > 99 ? 99 + "+" : data.getGensetStop() + "");
                        tvGensetUnlineCount.setText(data.getGensetOffline() > 99 ? 99 + "+" : data.getGensetOffline() + "");
                    }
                }, e -> ThrowableExtension.printStackTrace(e));
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        // Removes any items already in the menu before this fragment's menu is inflated into it.
        menu.clear();
        inflater.inflate(R.menu.menu_application_genset, menu);
        MenuItem add = menu.findItem(R.id.action_add);
        // The add action appears only for users whose isAppGenset returns true.
        if (AppState.currentUser.isAppGenset()) {
            add.setVisible(true);
        } else {
            add.setVisible(false);
        }
        super.onCreateOptionsMenu(menu, inflater);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Handle item selection
        switch (item.getItemId()) {
            case R.id.action_add:
                startActivity(new Intent(getActivity(), AddGensetActivity.class));
                break;
            case R.id.action_qr_code:
                Intent intent = new Intent(getActivity().getApplicationContext(), MipcaActivityCapture.class);
                intent.putExtra("scanning_state", 0);
                intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                startActivityForResult(intent, 1);
                break;
            case R.id.action_refresh:
                // A previous empty page may have switched load-more off; clearing the flag lets
                // paging resume after this refresh.
                refreshLayout.setLoadmoreFinished(false);
                refreshLayout.autoRefresh();
                break;
            case R.id.action_search:
                startActivity(new Intent(getActivity(), GensetSearchActivity.class));
                break;
            default:
                return super.onOptionsItemSelected(item);
        }

        return true;
    }

    /**
     * The header click listener maps ids to statusMode the same way onViewClicked does, with
     * cpv_genset_progress acting as the "all" tab. Both paths set statusMode before
     * updateStatusTabs and the query entry, because both read it.
     */
    private void initRecyclerView() {
        adapter = new RvGensetNewAdapter(gensetList, getActivity());
        adapter.setHasHeader(true);
        rvGenset.setAdapter(adapter);
        adapter.setItemClickListener(view -> {
            switch (view.getId()){
                case R.id.ll_btn_genset_all:
                    statusMode = 0;
                    updateStatusTabs();
                    queryParams.put("StatusMode", statusMode + "");
                    reloadList();
                    break;
                case R.id.ll_btn_genset_alarm:
                    statusMode = 2;
                    updateStatusTabs();
                    queryParams.put("StatusMode", statusMode + "");
                    reloadList();
                    break;
                case R.id.ll_btn_genset_warn:
                    statusMode = 3;
                    updateStatusTabs();
                    queryParams.put("StatusMode", statusMode + "");
                    reloadList();
                    break;
                case R.id.ll_btn_genset_working:
                    statusMode = 4;
                    updateStatusTabs();
                    queryParams.put("StatusMode", statusMode + "");
                    reloadList();
                    break;
                case R.id.ll_btn_genset_stop:
                    statusMode = 5;
                    updateStatusTabs();
                    queryParams.put("StatusMode", statusMode + "");
                    reloadList();
                    break;
                case R.id.ll_btn_genset_unline:
                    statusMode = 6;
                    updateStatusTabs();
                    queryParams.put("StatusMode", statusMode + "");
                    reloadList();
                    break;
                case R.id.cpv_genset_progress:
                    statusMode = 0;
                    updateStatusTabs();
                    queryParams.put("StatusMode", statusMode + "");
                    reloadList();
                    break;
            }
        });
        // Seeds the filter so the first request after autoRefresh carries StatusMode "0".
        queryParams.put("StatusMode", statusMode + "");

        layoutManager = new WrapLinearLayoutManager(getActivity(),
                LinearLayoutManager.VERTICAL, false);
        rvGenset.setLayoutManager(layoutManager);
        addScrollListener();
        // Highlights the starting tab in the floating strip, which is "all" while statusMode is 0.
        updateStatusTabs();

    }

    /**
     * Probes the row at the strip's horizontal centre, 40dp plus 5px below the list top. If that
     * row is tagged "head", the in-list header is there, so the floating strip hides. Any other
     * row shows the strip, and an empty spot, such as an empty list, hides it.
     */
    private void addScrollListener() {
        rvGenset.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                // 获取悬浮栏下方位置的子view
                View childViewSiickTag = recyclerView.findChildViewUnder((float) (llIncludeGensetTabFlow.getMeasuredWidth() / 2),
                        (float) (DensityUtil.dp2px(getContext(), 40.0F) + 5));
                if (childViewSiickTag != null) {
                    Object objTag = childViewSiickTag.getTag();
                    // The cast assumes each row's tag is a String or null.
                    String tag = (String)objTag;
                    LogUtils.debug(TAG, "==========childViewSiickTag======"+tag);
                    if(TextUtils.equals("head",tag)){
                        if(llIncludeGensetTabFlow.getVisibility() == View.VISIBLE){
                            llIncludeGensetTabFlow.setVisibility(View.GONE);

                            if(adapter != null) {
                                // Runs only at the moment the strip goes from visible to hidden,
                                // and gives the adapter the current statusMode so the header it is
                                // revealing can match a choice made in the strip.
                                adapter.onTabClick(statusMode);
                            }
                        }
                    }else {
                        if (llIncludeGensetTabFlow.getVisibility() == View.GONE) {
                            llIncludeGensetTabFlow.setVisibility(View.VISIBLE);
                        }
                    }
                }else {
                    if (llIncludeGensetTabFlow.getVisibility() == View.VISIBLE) {
                        llIncludeGensetTabFlow.setVisibility(View.GONE);
                    }
                }
            }

            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
            }
        });
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        if (unbinder != null)
            unbinder.unbind();
    }

    /**
     * Built once and then reused. Its source reads page and queryParams each time it is
     * subscribed, so every subscription requests the current page and filter; after one load-more
     * it calls requestPageSync(2, 20, queryParams).
     */
    Observable<Result<PageData<Generatorset>>> pageObservable;

    private void loadPage() {
        if (pageObservable == null) {
            pageObservable = Observable.create((Observable.OnSubscribe<String>) subscriber -> {
                        String html = GensetNet.requestPageSync(page, pageSize, queryParams);
                        LogUtils.info(TAG, html);
                        if (TextUtils.isEmpty(html)) {
                            subscriber.onCompleted();
                        } else {
                            subscriber.onNext(html);
                        }
                    })
                    .map(body -> GsonUtils.parseResultPageList(body, Generatorset.class));
        }
        // The source calls onCompleted only for an empty response, so only then does the third
        // callback run. A non-empty response is passed on one second after it arrives, because
        // debounce waits that long for a newer value.
        pageObservable.debounce(1L, TimeUnit.SECONDS)
                .compose(RxSchedulers.applySchedulers())
                .subscribe(result -> {
                    hideLoading();
                    // Rejected result: on page 1 the list is emptied, and on later pages the
                    // number is rolled back so the next load-more retries it; the spinners stop
                    // and the subtitle is refreshed either way.
                    if (result == null || result.Code != 1) {
                        if (page == 1) {
                            gensetList.clear();
                            adapter.notifyDataSetChanged();
                        } else {
                            page--;
                        }
                        finishRefresh();
                        updateTitleCount();
                        return;
                    }

                    LogUtils.info(TAG, result.toString());
                    // The view is unbound, so the list and refresh layout are left alone; the
                    // progress was already hidden above.
                    if (refreshLayout == null) {
                        return;
                    }
                    // Page 1 replaces the list instead of appending to it.
                    if (page == 1) {
                        gensetList.clear();
                        refreshLayout.finishRefresh();
                    }
                    // No rows: load-more is switched off and the page is rolled back. With 57
                    // items and 20 per page, pages 1 to 3 hold 20, 20 and 17 rows. Page 4 comes
                    // back empty, so page returns to 3. If page 1 itself is empty, page becomes 0
                    // until the next reload sets it to 1.
                    if (result.Data == null || result.Data.Data.size() == 0) {
                        refreshLayout.setLoadmoreFinished(true);
                        refreshLayout.finishLoadmore(true);
                        if (page == 1) {
                            // The list was just cleared, so scrollToPosition returns at once here.
                            scrollToPosition(0);
                        }
                        page--;
                    } else {
                        gensetList.addAll(result.Data.Data);
                        // Drives the subtitle; with 40 rows loaded and a total of 57 it reads
                        // "40/57".
                        totalCount = result.Data.TotalItemCount;
                        refreshLayout.finishLoadmore(true);
                        if (page == 1) {
                            scrollToPosition(0);
                        }
                    }
                    adapter.notifyDataSetChanged();
                    updateTitleCount();
                }, e -> {
                    // An error rolls back the page number just as a rejected result does, then
                    // stops the spinners and hides the progress.
                    page--;
                    finishRefresh();
                    hideLoading();
                    adapter.notifyDataSetChanged();
                    ThrowableExtension.printStackTrace(e);
                }, () -> {
                    // Runs for an empty raw response; it stops the spinners and the progress but
                    // leaves page and the list unchanged.
                    finishRefresh();
                    hideLoading();
                    adapter.notifyDataSetChanged();
                });
    }


    private void hideLoading() {
        // The cast assumes the host activity is an AutoLoginAppCompatAty; when detached there is
        // no host and nothing is hidden.
        if (getActivity() != null){
            AutoLoginAppCompatAty activity = (AutoLoginAppCompatAty) getActivity();
            activity.hideProgress();
        }
    }

    /**
     * Stops both the pull-down and the load-more animation, since either kind of load can end
     * here; an unbound view is skipped.
     */
    private void finishRefresh() {
        if (refreshLayout == null) {
            return;
        }
        refreshLayout.finishLoadmore();
        refreshLayout.finishRefresh();
    }

    /**
     * The host must be an AutoLoginAppCompatAty and the adapter must already exist. Page is reset
     * before loadPage because the request reads it. The old rows are cleared and notified at once,
     * so they disappear before the response arrives.
     */
    private void reloadList() {
        ((AutoLoginAppCompatAty) getActivity()).showProgress(false, "正在加载中");
        page = 1;
        if(refreshLayout !=null)
            refreshLayout.setLoadmoreFinished(false);
        gensetList.clear();
        if(adapter !=null)
            adapter.notifyDataSetChanged();
        loadPage();
        if(adapter.hasHeader())
            loadStatusCounts();
    }

    /**
     * This shows "loaded/total". For example, 40 rows loaded out of 57 gives "40/57". It becomes
     * the subtitle only while the title is the "my equipment" string; otherwise the same text is
     * saved with setSavedSubtitle. Hosts other than MainV3Activity get nothing.
     */
    private void updateTitleCount() {
        if (getActivity() == null) {
            return;
        }
        if (getActivity() instanceof MainV3Activity) {
            final MainV3Activity activity = (MainV3Activity) getActivity();
            final CharSequence title = activity.getToolbar().getTitle();
            if (title.equals(getResources().getString(R.string.main_my_equipment))) {
                activity.getToolbar().setSubtitle(gensetList.size() + "/" + totalCount);
            } else {
                activity.setSavedSubtitle(gensetList.size() + "/" + totalCount);
            }
        }
    }

    /**
     * 滚动列表到指定位置
     *
     * @param position 列表 item 的下标
     */
    public void scrollToPosition(int position) {
        // With an empty list there is nothing to scroll to. Otherwise a position past the end is
        // clamped to the last row, so position 30 with 25 rows scrolls to row 24.
        if (gensetList.size() == 0) {
            return;
        }
        if (position < gensetList.size()) {
            rvGenset.smoothScrollToPosition(position);
        } else {
            rvGenset.smoothScrollToPosition(gensetList.size() - 1);
        }
    }

    /**
     * Handles the floating strip tabs, using the same id-to-statusMode mapping as the header
     * listener in initRecyclerView.
     */
    @OnClick({R.id.ll_btn_genset_alarm, R.id.ll_btn_genset_warn, R.id.ll_btn_genset_working, R.id.ll_btn_genset_stop, R.id.ll_btn_genset_unline, R.id.ll_btn_genset_all,R.id.cpv_genset_progress})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.cpv_genset_progress: // the same as the "all" tab
            case R.id.ll_btn_genset_all:
                statusMode = 0;
                updateStatusTabs();
                queryParams.put("StatusMode", statusMode + "");
                reloadList();
                break;
            case R.id.ll_btn_genset_alarm:
                statusMode = 2;
                updateStatusTabs();
                queryParams.put("StatusMode", statusMode + "");
                reloadList();
                break;
            case R.id.ll_btn_genset_warn:
                statusMode = 3;
                updateStatusTabs();
                queryParams.put("StatusMode", statusMode + "");
                reloadList();
                break;
            case R.id.ll_btn_genset_working:
                statusMode = 4;
                updateStatusTabs();
                queryParams.put("StatusMode", statusMode + "");
                reloadList();
                break;
            case R.id.ll_btn_genset_stop:
                statusMode = 5;
                updateStatusTabs();
                queryParams.put("StatusMode", statusMode + "");
                reloadList();
                break;
            case R.id.ll_btn_genset_unline:
                statusMode = 6;
                updateStatusTabs();
                queryParams.put("StatusMode", statusMode + "");
                reloadList();
                break;
        }
    }

    private void updateStatusTabs() {

        // Each tab is either selected, with its texts selected and underline VISIBLE, or cleared,
        // with its texts unselected and underline INVISIBLE, which keeps its space so the tab
        // widths do not shift. The "all" tab has only a left text and a line. Every case sets all
        // six tabs, so exactly one ends up highlighted.
        switch (statusMode){
            case 0:
                tvGensetAlarmLeft.setSelected(false);
                tvGensetAlarmRight.setSelected(false);
                lineGesentAlarm.setVisibility(View.INVISIBLE);
                tvGensetWarnLeft.setSelected(false);
                tvGensetWarnRight.setSelected(false);
                lineGesentWorn.setVisibility(View.INVISIBLE);
                tvGensetWorkingLeft.setSelected(false);
                tvGensetWorkingRight.setSelected(false);
                lineGesentWorking.setVisibility(View.INVISIBLE);
                tvGensetStopLeft.setSelected(false);
                tvGensetStopRight.setSelected(false);
                lineGesentStop.setVisibility(View.INVISIBLE);
                tvGensetUnlineLeft.setSelected(false);
                tvGensetUnlineRight.setSelected(false);
                lineGesentunline.setVisibility(View.INVISIBLE);
                tvGensetAllLeft.setSelected(true);
                lineGensetAll.setVisibility(View.VISIBLE);
                break;

            case 2: // 告警
                tvGensetAlarmLeft.setSelected(true);
                tvGensetAlarmRight.setSelected(true);
                lineGesentAlarm.setVisibility(View.VISIBLE);
                tvGensetWarnLeft.setSelected(false);
                tvGensetWarnRight.setSelected(false);
                lineGesentWorn.setVisibility(View.INVISIBLE);
                tvGensetWorkingLeft.setSelected(false);
                tvGensetWorkingRight.setSelected(false);
                lineGesentWorking.setVisibility(View.INVISIBLE);
                tvGensetStopLeft.setSelected(false);
                tvGensetStopRight.setSelected(false);
                lineGesentStop.setVisibility(View.INVISIBLE);
                tvGensetUnlineLeft.setSelected(false);
                tvGensetUnlineRight.setSelected(false);
                lineGesentunline.setVisibility(View.INVISIBLE);
                tvGensetAllLeft.setSelected(false);
                lineGensetAll.setVisibility(View.INVISIBLE);
                break;

            case 3: // 警告
                tvGensetAlarmLeft.setSelected(false);
                tvGensetAlarmRight.setSelected(false);
                lineGesentAlarm.setVisibility(View.INVISIBLE);
                tvGensetWarnLeft.setSelected(true);
                tvGensetWarnRight.setSelected(true);
                lineGesentWorn.setVisibility(View.VISIBLE);
                tvGensetWorkingLeft.setSelected(false);
                tvGensetWorkingRight.setSelected(false);
                lineGesentWorking.setVisibility(View.INVISIBLE);
                tvGensetStopLeft.setSelected(false);
                tvGensetStopRight.setSelected(false);
                lineGesentStop.setVisibility(View.INVISIBLE);
                tvGensetUnlineLeft.setSelected(false);
                tvGensetUnlineRight.setSelected(false);
                lineGesentunline.setVisibility(View.INVISIBLE);
                tvGensetAllLeft.setSelected(false);
                lineGensetAll.setVisibility(View.INVISIBLE);
                break;

            case 4: // 运行
                tvGensetAlarmLeft.setSelected(false);
                tvGensetAlarmRight.setSelected(false);
                lineGesentAlarm.setVisibility(View.INVISIBLE);
                tvGensetWarnLeft.setSelected(false);
                tvGensetWarnRight.setSelected(false);
                lineGesentWorn.setVisibility(View.INVISIBLE);
                tvGensetWorkingLeft.setSelected(true);
                tvGensetWorkingRight.setSelected(true);
                lineGesentWorking.setVisibility(View.VISIBLE);
                tvGensetStopLeft.setSelected(false);
                tvGensetStopRight.setSelected(false);
                lineGesentStop.setVisibility(View.INVISIBLE);
                tvGensetUnlineLeft.setSelected(false);
                tvGensetUnlineRight.setSelected(false);
                lineGesentunline.setVisibility(View.INVISIBLE);
                tvGensetAllLeft.setSelected(false);
                lineGensetAll.setVisibility(View.INVISIBLE);
                break;

            case 5: // 停机
                tvGensetAlarmLeft.setSelected(false);
                tvGensetAlarmRight.setSelected(false);
                lineGesentAlarm.setVisibility(View.INVISIBLE);
                tvGensetWarnLeft.setSelected(false);
                tvGensetWarnRight.setSelected(false);
                lineGesentWorn.setVisibility(View.INVISIBLE);
                tvGensetWorkingLeft.setSelected(false);
                tvGensetWorkingRight.setSelected(false);
                lineGesentWorking.setVisibility(View.INVISIBLE);
                tvGensetStopLeft.setSelected(true);
                tvGensetStopRight.setSelected(true);
                lineGesentStop.setVisibility(View.VISIBLE);
                tvGensetUnlineLeft.setSelected(false);
                tvGensetUnlineRight.setSelected(false);
                lineGesentunline.setVisibility(View.INVISIBLE);
                tvGensetAllLeft.setSelected(false);
                lineGensetAll.setVisibility(View.INVISIBLE);
                break;

            case 6: // 未上线
                tvGensetAlarmLeft.setSelected(false);
                tvGensetAlarmRight.setSelected(false);
                lineGesentAlarm.setVisibility(View.INVISIBLE);
                tvGensetWarnLeft.setSelected(false);
                tvGensetWarnRight.setSelected(false);
                lineGesentWorn.setVisibility(View.INVISIBLE);
                tvGensetWorkingLeft.setSelected(false);
                tvGensetWorkingRight.setSelected(false);
                lineGesentWorking.setVisibility(View.INVISIBLE);
                tvGensetStopLeft.setSelected(false);
                tvGensetStopRight.setSelected(false);
                lineGesentStop.setVisibility(View.INVISIBLE);
                tvGensetUnlineLeft.setSelected(true);
                tvGensetUnlineRight.setSelected(true);
                lineGesentunline.setVisibility(View.VISIBLE);
                tvGensetAllLeft.setSelected(false);
                lineGensetAll.setVisibility(View.INVISIBLE);
                break;
        }
    }
}
