/*
 * Shows a paged, pull-to-refresh list of tasks for one of three views chosen by the Type argument,
 * each mapped to a fixed UserId sent to the server. onCreate picks the UserId, onActivityCreated
 * builds the views and starts an automatic refresh, and refresh, the search button and load-more
 * all lead into loadTasks. loadTasks posts the UserId and date range with page and pageSize URL
 * parameters, parses the reply and, on success, replaces or extends taskList, which the adapter
 * shows. pageIndex and startDateUnset are the shared state that decide which page is asked for and
 * whether a start date is sent.
 */
package com.soltebex.oa.fragment;

import a8.soltebex.com.precommon.net.Param;
import a8.soltebex.com.precommon.net.HttpClient2;
import a8.soltebex.com.precommon.util.DateUtils;
import a8.soltebex.com.precommon.util.EnumUtils;
import a8.soltebex.com.precommon.util.UrlBuilder;
import a8.soltebex.com.precommon.util.TextViewUtils;
import a8.soltebex.com.precommon.util.RxSchedulers;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v7.widget.CardView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.jakewharton.rxbinding.view.RxView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.soltebex.A8.dherss.R;
import com.soltebex.common.api.ApiUrls2;
import com.soltebex.common.utils.DatePickerUtils;
import com.soltebex.common.utils.GsonUtils;
import com.soltebex.common.utils.LogUtils;
import com.soltebex.common.view.EmptyView;
import com.soltebex.oa.activity.TaskDetailsActivity;
import com.soltebex.oa.adapter.TaskAdapter;
import com.soltebex.oa.bean.Taskbean;

import java.io.IOException;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import rx.Observable;

public class TaskFragment extends Fragment {
    private static final String TAG = "TaskFragment";
    /**
     * Used by isDateRangeValid; a text in any other form throws ParseException and the range
     * counts as invalid.
     */
    public static final SimpleDateFormat DATE_FORMAT = new SimpleDateFormat("yyyy-MM-dd");
    /**
     * Request code for TaskDetailsActivity, started when a list row is tapped.
     */
    public static final int REQUEST_TASK_DETAIL = 300;
    private static final String KEY_ID = "id";
    /**
     * Bundle key for the int that newInstance stores and onCreate reads to pick the Type.
     */
    private static final String ARG_TYPE = "enum type";

    @BindView(R.id.tv_start_time)
    TextView tvStartTime;
    @BindView(R.id.tv_end_time)
    TextView tvEndTime;
    @BindView(R.id.btn_search)
    CardView btnSearch;
    @BindView(R.id.ll_time_search)
    LinearLayout llTimeSearch;
    @BindView(R.id.lv_Task)
    ListView lvTask;
    @BindView(R.id.refresh_layout)
    SmartRefreshLayout refreshLayout;

    public Calendar calendar;
    public Type type;

    private Context context;
    TaskAdapter adapter;
    /**
     * Next page to request; reset to 1 by refresh and search, and advanced by loadTasks only after
     * a successful reply with a list (on later pages only a non-empty one), so a failed or empty
     * load-more asks for the same page again.
     */
    int pageIndex = 1;
    int pageSize = 20;
    /**
     * Sent as UserId; keeps this initial value when no arguments were set, else onCreate replaces
     * it with the value for the Type.
     */
    private String userId = "0";
    /**
     * Shared with the adapter and the row click handler; loadTasks clears or extends it and then
     * notifies the adapter.
     */
    private List<Taskbean> taskList = new ArrayList<>();

    public enum Type {
        TYPE_SEND, TYPE_RESPONSIBLE, TYPE_COPY;
    }

    Unbinder unbinder = null;

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Clears the bound view fields, so callbacks that arrive later must check for null as
        // finishRefresh does.
        unbinder.unbind();
    }

    @Override
    public View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle savedInstanceState) {
        View mContentView = layoutInflater.inflate(R.layout.fragment_task, viewGroup, false);
        // Kept so onDestroyView can release the views this call set.
        unbinder = ButterKnife.bind(this, mContentView);
        return mContentView;
    }


    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        context = getActivity();
        // initView must run first because it installs the refresh listener, which autoRefresh then
        // reaches to load the first page through refresh().
        initView();
        refreshLayout.autoRefresh();
    }

    /**
     * Reloads from page 1 without a start date, so the server gets an empty DateStart and only the
     * end date bounds the query.
     */
    public void refresh() {
        pageIndex = 1;
        startDateUnset = true;
        loadTasks();
    }

    private void finishRefresh() {
        // Returns when unbind has cleared the views, which happens if the reply arrives after
        // onDestroyView.
        if (lvTask == null) return;
        refreshLayout.finishRefresh();
        // Both are stopped because the same reply handler serves pull-to-refresh and load-more.
        refreshLayout.finishLoadmore();
    }

    /**
     * onCreate turns the stored int back into a Type.
     */
    public static TaskFragment newInstance(int type) {
        TaskFragment fragment = new TaskFragment();
        Bundle args = new Bundle();
        args.putInt(ARG_TYPE, type);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle bundle = getArguments();
        if (null != bundle) {
            int int_Type = bundle.getInt(ARG_TYPE);
            LogUtils.infoWithTag(TAG, "int type" + int_Type);
            // EnumUtils does the lookup; the switch below then sets the UserId for that Type.
            type = EnumUtils.getEnumByIndex(Type.class, int_Type);
            switch (type) {
                case TYPE_SEND:
                    userId = "-2";
                    break;
                case TYPE_RESPONSIBLE:
                    userId = "-3";
                    break;
                case TYPE_COPY:
                    userId = "-1";
                    break;
                default:
                    return;
            }
        }
    }

    private void initView() {
        calendar = Calendar.getInstance();
        tvEndTime.setText(DateUtils.formatDate(new Date()));
        // The default range is the last seven days: the end is today and the start is today moved
        // back seven days.
        tvStartTime.setText(DateUtils.addFieldAndFormat(new Date(), Calendar.DATE, -7));

        // throttleFirst drops further taps within one second, so a double tap opens only one date
        // picker.
        RxView.clicks(tvStartTime).throttleFirst(1, TimeUnit.SECONDS).subscribe(v -> DatePickerUtils.showDatePicker(context, tvStartTime));

        RxView.clicks(tvEndTime).throttleFirst(1, TimeUnit.SECONDS).subscribe(v -> DatePickerUtils.showDatePicker(context, tvEndTime));

        // Search keeps the chosen start date, unlike refresh, and restarts at page 1; an inverted
        // range only shows a toast.
        RxView.clicks(btnSearch).throttleFirst(1, TimeUnit.SECONDS).subscribe(v -> {
            if (isDateRangeValid()) {
                pageIndex = 1;
                startDateUnset = false;
                loadTasks();
            } else {
                Toast.makeText(context, R.string.end_time_must_greater_start_time, Toast.LENGTH_SHORT).show();
            }
        });
        adapter = new TaskAdapter(taskList, context);
        // Pull-down restarts paging, while load-more calls loadTasks with the current pageIndex
        // and so appends the next page.
        refreshLayout.setOnRefreshListener((OnRefreshListener) refreshlayout -> refresh());
        refreshLayout.setOnLoadmoreListener((com.scwang.smartrefresh.layout.listener.OnLoadmoreListener) refreshLayout -> loadTasks());
        lvTask.setAdapter(adapter);
        lvTask.setOnItemClickListener((parent, view, position, id) -> {
            Intent intent = new Intent(context, TaskDetailsActivity.class);
            // Passes the tapped task and its index; the index matches taskList because the adapter
            // shows that same list.
            intent.putExtra("com.soltebex.deherss.oa.activity.taskbean", taskList.get(position));
            intent.putExtra("com.soltebex.deherss.oa.activity.position", position);
            startActivityForResult(intent, REQUEST_TASK_DETAIL);
        });

        new EmptyView(getContext()).attachTo(lvTask); //没有数据的时候显示
    }

    /**
     * True sends an empty DateStart; refresh sets it and search clears it.
     */
    private boolean startDateUnset = true;

    private void loadTasks() {
        Map<String, String> map = new HashMap<>();
        LogUtils.infoWithTag("123", "Userid--->" + userId);
        map.put("UserId", userId);
        // For example, after a refresh the request has an empty DateStart and DateEnd set to the
        // end text; after a search both texts are sent.
        map.put("DateStart", startDateUnset ? "" : tvStartTime.getText().toString());
        map.put("DateEnd", tvEndTime.getText().toString());

        // Paging goes in the URL query, while the filters go in the posted map.
        final String finalUrl = UrlBuilder.build(ApiUrls2.getFindTasksV2Url(),
                new Param("page", String.valueOf(pageIndex)),
                new Param("pageSize", String.valueOf(pageSize))
        );

        // On IOException or an empty body, the stream ends with an error, so the error callback
        // below runs for that request.
        Observable.create((Observable.OnSubscribe<String>) subscriber -> {
            String json = null;
            try {
                json = HttpClient2.request(finalUrl, map);
            } catch (IOException e) {
                e.printStackTrace();
                subscriber.onError(e);
                return;
            }
            if (TextUtils.isEmpty(json)) subscriber.onError(new IOException("Empty response body"));
            else subscriber.onNext(json);
        })
                .map(json -> GsonUtils.parseResultPageList(json, Taskbean.class))
                .compose(RxSchedulers.applySchedulers())
                .subscribe(result -> {
                    finishRefresh();//取消刷新状态
                    // Any other Code shows the server message and leaves taskList as it was.
                    if (result.Code == 1) {
                        ///成功取到服务器返回的数据list,添加到listView的adapter
                        if (pageIndex == 1) {
                            // Page 1 replaces the list; a null Data leaves it empty and pageIndex
                            // at 1, so the next load-more asks for page 1 again.
                            taskList.clear();
                            if (result.Data != null && result.Data.Data != null) {
                                taskList.addAll(result.Data.Data);
                                pageIndex++;
                            }
                        } else {
                            // Later pages append; an empty page keeps pageIndex, e.g. after pages
                            // 1 and 2 pageIndex is 3 and an empty reply leaves it at 3.
                            if (result.Data != null && result.Data.Data != null && result.Data.Data.size() != 0) {
                                taskList.addAll(result.Data.Data);
                                pageIndex++;

                            }
                        }

                    } else {
                        Toast.makeText(context, result.Message, Toast.LENGTH_SHORT).show();
                    }
                    // Runs for every reply that parsed, including error codes, so the list view is
                    // redrawn from taskList each time.
                    adapter.notifyDataSetChanged();
                }, throwable -> {
                    throwable.printStackTrace();
                    // Errors only stop the spinners; the list and pageIndex are kept, so the next
                    // load-more retries the same page.
                    finishRefresh();//取消刷新状态
                });
    }

    /**
     * Accepts a start before or on the same day as the end, and returns false for unparseable
     * text; a start equal to the end passes, a start one day after the end fails.
     */
    private boolean isDateRangeValid() {
        String strStart = TextViewUtils.getText(tvStartTime);
        String strEnd = TextViewUtils.getText(tvEndTime);
        try {
            Date dateStart = DATE_FORMAT.parse(strStart);
            Date dateEnd = DATE_FORMAT.parse(strEnd);
            if (DateUtils.isBeforeDay(dateStart, dateEnd)) return true;
            if (DateUtils.isSameDay(dateStart, dateEnd)) return true;
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return false;
    }
}
