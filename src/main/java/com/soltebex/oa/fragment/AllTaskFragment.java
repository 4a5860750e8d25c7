/*
 * Shows a paged task list for one user scope and status, both chosen by the arguments given to
 * newInstance and mapped in onCreate to the request's UserId and Status values. createView
 * inflates and reuses one root view, binds it and registers for EventBus. loadData then wires the
 * list and the pull-to-refresh listeners, and starts the first refresh once the page is visible;
 * if it is not yet visible, setUserVisibleHint does this later. A refresh resets to page 1 and a
 * load-more requests the current pageNumber; requestTasks replaces or appends rows in taskList and
 * posts a TaskErrorEventBean for each outcome. Search and refresh events arrive on the main thread
 * and trigger a refresh.
 */
package com.soltebex.oa.fragment;

import a8.soltebex.com.precommon.net.Param;
import a8.soltebex.com.precommon.net.HttpClient2;
import a8.soltebex.com.precommon.util.RxSchedulers;
import a8.soltebex.com.precommon.util.UrlBuilder;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.ezviz.push.sdk.utils.Logger;
import com.google.devtools.build.android.desugar.runtime.ThrowableExtension;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadmoreListener;
import com.soltebex.A8.dherss.R;
import com.soltebex.common.api.ApiUrls2;
import com.soltebex.common.help.FastScrollLinearLayoutManager;
import com.soltebex.common.utils.GsonUtils;
import com.soltebex.common.utils.LogUtils;
import com.soltebex.oa.activity.TaskDetailsNewActivity;
import com.soltebex.oa.adapter.TaskNewAdapter;
import com.soltebex.oa.bean.TaskErrorEventBean;
import com.soltebex.oa.bean.TaskRefreshEventBean;
import com.soltebex.oa.bean.TaskSearchEventBean;
import com.soltebex.oa.bean.Taskbean;

import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.greenrobot.eventbus.EventBus;

import rx.Observable;

public class AllTaskFragment extends OriginalFragment implements TaskNewAdapter.ItemClickListener {
    private static final String TAG = "AllTaskFragment";
    private static final String TASK_TYPE_KEY = "task_type";
    private static final String USER_TYPE_KEY = "user_type";
    /**
     * Set on each createView and released in onDestroyView.
     */
    Unbinder unbinder;
    @BindView(R.id.rlv_all_task)
    RecyclerView rlvAllTask;
    @BindView(R.id.smrfl_all_task)
    SmartRefreshLayout smrflAllTask;
    @BindView(R.id.iv_no_more)
    ImageView ivNoMore;

    /**
     * Request Status value. It stays "-1" when no arguments were given.
     */
    private String status = "-1";
    /**
     * Request UserId value. It stays "0" when no arguments were given.
     */
    private String userId = "0";
    private TaskNewAdapter adapter;
    private View rootView;
    private FastScrollLinearLayoutManager layoutManager;
    /**
     * Next page to request. It starts at 1, is reset by reloadFromFirstPage, and grows only after
     * a page returned at least one task, so a load-more that returns nothing asks for the same
     * page again next time.
     */
    int pageNumber = 1;       //分页页码
    int pageSize = 20;       //每页显示条数 20
    /**
     * Filled by the search event and used for just one request, when searchPending is set.
     */
    private Map<String, String> searchParams = new HashMap<>();     //存储需要搜索的信息
    public static final SimpleDateFormat DATE_FORMAT = new SimpleDateFormat("yyyy-MM-dd");
    private boolean visibleToUser;      //当前页面已显示
    /**
     * Set by a search event; cleared when fetchTasks consumes it or when a refresh event arrives.
     */
    private boolean searchPending;
    private boolean resetPending = true;
    /**
     * Makes sure the automatic first refresh happens once. Whichever of loadData or
     * setUserVisibleHint starts it first clears the flag.
     */
    private boolean pendingFirstLoad = true;


    /**
     * This same instance is handed to TaskNewAdapter and is only changed in place with clear and
     * addAll, never reassigned.
     */
    private List<Taskbean> taskList = new ArrayList<>();


    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            int type = getArguments().getInt(TASK_TYPE_KEY);
            int typeUser = getArguments().getInt(USER_TYPE_KEY);
            LogUtils.infoWithTag(TAG,"int type====="+type+"==="+"typeUser=="+typeUser);

            // Map the fragment arguments to the request's UserId and Status values
            switch (typeUser) {
                // User types map to UserId values: 0 gives "-3", 1 gives "-2", 2 gives "-1", and
                // anything else gives "0".
                case 0:
                    userId = "-3";
                    break;
                case 1:
                    userId = "-2";
                    break;
                case 2:
                    userId = "-1";
                    break;
                default:
                    userId = "0";
                    break;
            }
            // Type indexes map to Status values: 0 gives "-1", 1 gives "0", 2 gives "1", 3 gives
            // "2". Indexes 4 and 5 map crosswise to "4" and "3", and any other index gives "-1",
            // the same as 0.
            switch (type) {
                case 0:
                    status = "-1";
                    break;
                case 1:
                    status = "0";
                    break;
                case 2:
                    status = "1";
                    break;
                case 3:
                    status = "2";
                    break;
                case 4:
                    status = "4";
                    break;
                case 5:
                    status = "3";
                    break;
                default:
                    status = "-1";
                    break;
            }

        }
    }

    @Override
    public View createView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle
            savedInstanceState) {
        // The root is inflated once and reused when the view is recreated.
        if (rootView == null) {
            rootView = LayoutInflater.from(context).inflate(R.layout.fragment_all_task, container, false);
        }
        // A reused root may still be attached to its old parent. Android refuses to add a view
        // that already has a parent, so it is detached first.
        ViewGroup parent = (ViewGroup) rootView.getParent();
        if (parent != null) {
            parent.removeView(rootView);
        }
        // Binding and EventBus registration happen on every createView and are paired with unbind
        // and unregister in onDestroyView. EventBus throws if the same subscriber registers twice
        // without unregistering in between.
        unbinder = ButterKnife.bind(this, rootView);
        EventBus.getDefault().register(this);
        return rootView;
    }

    @Override
    protected void loadData() {
        // initViews runs on every loadData. The layout manager and adapter are created only once,
        // while the listeners are set again each time.
        initViews();

        // If the page is already visible, refresh now. Otherwise setUserVisibleHint starts the
        // refresh later.
        if (visibleToUser) {
            pendingFirstLoad = false;
            smrflAllTask.autoRefresh();
        }

    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        Logger.d(TAG, "====VRVideoBeautifulGirlFragmnet==setUserVisibleHint==" + isVisibleToUser);
        visibleToUser = isVisibleToUser;

        // The hint can arrive before the views are bound or after they are unbound. In that case
        // pendingFirstLoad stays true so that loadData can start the refresh.
        if (isVisibleToUser && pendingFirstLoad && smrflAllTask != null) {
            pendingFirstLoad = false;
            smrflAllTask.autoRefresh();
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        EventBus.getDefault().unregister(this);
        if (unbinder != null) {
            unbinder.unbind();
        }
    }

    /**
     * status is the type index 0..5, not the request value. For example, newInstance(5, 1) sends
     * Status "3" and UserId "-2".
     */
    public static AllTaskFragment newInstance(int status, int typeUser) {
        AllTaskFragment fragment = new AllTaskFragment();
        Bundle args = new Bundle();
        args.putInt(TASK_TYPE_KEY, status);
        args.putInt(USER_TYPE_KEY, typeUser);
        fragment.setArguments(args);
        return fragment;
    }

    private void initViews() {
        if (layoutManager == null) {
            layoutManager = new FastScrollLinearLayoutManager(context);
            rlvAllTask.setLayoutManager(layoutManager);
        }
        if (adapter == null) {
            adapter = new TaskNewAdapter(taskList, context);
            rlvAllTask.setAdapter(adapter);
            adapter.setItemClickListener(this);
            adapter.setSelectMode(false);
        }
        // A pull-down, and each autoRefresh call in this class, ends up here and restarts from
        // page 1.
        smrflAllTask.setOnRefreshListener(layout -> {
            LogUtils.infoWithTag(TAG, "setOnRefreshListener-----------------下拉" + userId);
            reloadFromFirstPage();
        });
        // Load-more requests the page in pageNumber without resetting it, and so appends to the
        // current rows.
        smrflAllTask.setOnLoadmoreListener((OnLoadmoreListener) layout -> fetchTasks());
    }

    public void reloadFromFirstPage() {
        pageNumber = 1;
        resetPending = true;
        fetchTasks();
    }

    private void finishRefreshing() {
        // rlvAllTask is null after unbind. The unbind also clears smrflAllTask at the same time,
        // so this check guards the calls that follow.
        if (rlvAllTask == null) return;
        smrflAllTask.finishRefresh();   //刷新完成
        smrflAllTask.finishLoadmore();
    }

    private void fetchTasks() {
        // These default params have blank dates and title. They are built on every call but
        // ignored while a search is pending.
        Map<String, String> params = new HashMap<>();
        LogUtils.infoWithTag("123", "Userid--->" + userId);
        params.put("UserId", userId);
        params.put("DateStart", "");
        params.put("DateEnd", "");
        params.put("Status", status);
        params.put("Title", "");

        // The search filter applies only to this one request. Because the flag is cleared here,
        // later load-more requests use the default params.
        if (searchPending) {
            LogUtils.debugWithTag(TAG, "======searchParams====" + searchParams);
            searchPending = false;
            requestTasks(searchParams);
        } else {
            LogUtils.debugWithTag(TAG, "======params====" + params);
            requestTasks(params);
        }


    }

    private void requestTasks(final Map<String, String> params) {
        // The page and size go into the URL, and params are passed separately to
        // HttpClient2.request. For example, pageNumber 3 gives page=3 and pageSize=20.
        String url = UrlBuilder.build(ApiUrls2.getFindTasksV2Url(), new Param("page", String.valueOf(pageNumber)), new Param("pageSize", String.valueOf(pageSize)));
        LogUtils.debugWithTag(TAG, "====url=====" + url);
        Observable.create((Observable.OnSubscribe<Object>) subscriber -> {
            String result = null;
            try {
                LogUtils.debugWithTag(TAG, "===taskPost===params=====" + params);
                result = HttpClient2.request(url, params);
                LogUtils.debugWithTag(TAG, "======resultStr====" + result);
            } catch (IOException e) {
                LogUtils.debugWithTag(TAG, "======result=IOException=======" + e.toString());
                ThrowableExtension.printStackTrace(e);
            }
            // On a null or empty result the list is cleared, an error event is posted and the
            // spinner is stopped. The observable then completes without onNext, so the parse and
            // success handler never run.
            if (TextUtils.isEmpty(result)) {
                final String emptyResult = result;
                // These UI changes are posted to the main looper explicitly.
                new Handler(Looper.getMainLooper()).post(() -> {
                    taskList.clear();

                    if (adapter != null) adapter.notifyDataSetChanged();
                    LogUtils.debugWithTag(TAG, "======result=resultStr=======" + emptyResult);

                    TaskErrorEventBean bean = new TaskErrorEventBean();
                    bean.setError(true);
                    EventBus.getDefault().post(bean);
                    finishRefreshing();
                });
                subscriber.onCompleted();
            } else {
                subscriber.onNext(result);
            }
        }).map(s -> GsonUtils.parseResultPageList(s, Taskbean.class)).compose(RxSchedulers.applySchedulers()).subscribe(result -> {
            // The spinner stops before the Code check, so it ends for both success and error
            // codes.
            finishRefreshing();

            // Code 1 is handled as success; any other code counts as an error.
            if (result.Code == 1) {
                TaskErrorEventBean taskErrorEventBean = new TaskErrorEventBean();
                taskErrorEventBean.setError(false);
                EventBus.getDefault().post(taskErrorEventBean);
                // Page 1 always clears the list first, so an empty first page removes old rows.
                // Later pages only append.
                if (pageNumber == 1) {
                    taskList.clear();
                    if (result.Data != null && (result.Data.Data != null) && result.Data.Data.size() != 0) {
                        taskList.addAll(result.Data.Data);
                        // For example, a first page with 20 tasks moves pageNumber to 2. If the
                        // next load-more returns none, it stays 2.
                        pageNumber++;
                    }
                } else {
                    if (result.Data != null && (result.Data.Data != null) && result.Data.Data.size() != 0) {
                        taskList.addAll(result.Data.Data);
                        pageNumber++;
                    }
                }
                // ivNoMore is null once onDestroyView has unbound the views.
                if (ivNoMore == null) {
                    // Views are unbound after onDestroyView.
                } else if (taskList.size() == 0) {
                    // The empty-list image is shown here; clicking it triggers a refresh through
                    // onViewClicked.
                    ivNoMore.setVisibility(View.VISIBLE);
                } else {
                    ivNoMore.setVisibility(View.GONE);
                }
                if (adapter != null) adapter.notifyDataSetChanged();
                LogUtils.debugWithTag(TAG, "======result====" + String.valueOf(result));
            } else {
                // A non-success code leaves taskList and pageNumber unchanged and shows the server
                // Message.
                TaskErrorEventBean taskErrorEventBean = new TaskErrorEventBean();
                taskErrorEventBean.setError(true);
                EventBus.getDefault().post(taskErrorEventBean);
                Toast.makeText(context, result.Message, Toast.LENGTH_SHORT).show();
            }
        }, throwable -> {
            // Failures in the request chain, parsing included, only stop the spinner. No
            // TaskErrorEventBean is posted on this path.
            ThrowableExtension.printStackTrace(throwable);
            finishRefreshing();
        });


    }

    /**
     * Copies the event's keywords and dates, together with the current userId and status, into
     * searchParams. The autoRefresh then runs reloadFromFirstPage, and fetchTasks consumes the
     * pending search on page 1.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(TaskSearchEventBean taskSearchEventBean) {

        if (taskSearchEventBean != null) {

            String searchKeyWords = taskSearchEventBean.getTaskSearchKeyWords();
            String searchStartTime = taskSearchEventBean.getTaskSearchStartTime();
            String searchStopTime = taskSearchEventBean.getTaskSearchStopTime();
            searchParams.clear();
            searchParams.put("UserId", userId);
            searchParams.put("DateStart", searchStartTime);
            searchParams.put("DateEnd", searchStopTime);
            searchParams.put("Status", status);
            searchParams.put("Title", searchKeyWords);
            searchPending = true;

            // If the views are not bound, the search stays pending until the next fetch.
            if (smrflAllTask != null)   smrflAllTask.autoRefresh();
        }

    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(TaskRefreshEventBean taskRefreshEventBean) {

        if (taskRefreshEventBean != null) {

            boolean refreshTask = taskRefreshEventBean.isRefreshTask();
            // Drops any pending search, so the reload uses the default unfiltered params.
            if (refreshTask) {
                searchPending = false;
                if (smrflAllTask != null)   smrflAllTask.autoRefresh();
            }

        }

    }


    @Override
    public void onItemClick(int position) {

        // position indexes straight into taskList. The task's int ID is sent to the details screen
        // under the extra "taskID".
        Taskbean taskbean = taskList.get(position);
        if (taskbean != null) {

            int taskID = taskbean.getID();
            Intent intentTask = new Intent(context, TaskDetailsNewActivity.class);
            intentTask.putExtra("taskID", taskID);
            startActivity(intentTask);
        }

    }

    @OnClick(R.id.iv_no_more)
    public void onViewClicked() {
        // The image is hidden before reloading and appears again if the list is still empty.
        ivNoMore.setVisibility(View.GONE);
        if (smrflAllTask != null)   smrflAllTask.autoRefresh();
    }
}
