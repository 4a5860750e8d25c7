/*
 * Shows a paged list of alarm records for one generator set, filtered by the start and end dates
 * shown in two text views. onCreate reads the set id from the intent, fills the range with three
 * days ago through today, wires up the XListView and loads the first page. Each load sends the
 * request through an Rx chain, parses the JSON reply with Gson and appends the alarms to the list
 * the adapter shares; a first-page load clears that list first. The query button, pull-to-refresh
 * and load-more all share the page counter, and two flags block refresh and load-more while either
 * one is still running.
 */
package com.soltebex.genset.activity;

import a8.soltebex.com.precommon.util.DateUtils;
import a8.soltebex.com.precommon.util.RxSchedulers;
import a8.soltebex.com.precommon.util.TextViewUtils;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.devtools.build.android.desugar.runtime.ThrowableExtension;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.soltebex.A8.dherss.R;
import com.soltebex.common.activity.base.AutoLoginAppCompatAty;
import com.soltebex.common.bean.base.ResultAlarm;
import com.soltebex.common.utils.DatePickerUtils;
import com.soltebex.common.utils.LogUtils;
import com.soltebex.common.view.EmptyView;
import com.soltebex.common.view.pullToRefrsh.XListView;
import com.soltebex.genset.adapter.AlarmHistoryAdapter;
import com.soltebex.genset.api.AlarmNet;
import com.soltebex.genset.bean.Alarm;
import com.soltebex.genset.bean.Generatorset;
import com.trello.rxlifecycle.android.ActivityEvent;

import java.text.ParseException;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import rx.Observable;

public class AlarmHistoryActivity extends AutoLoginAppCompatAty implements XListView.XListViewListener {

    /**
     * One list instance is handed to the adapter and then only cleared and appended in place, so
     * notifyDataSetChanged is enough for the adapter to see changes.
     */
    private List<Alarm> alarms;
    AlarmHistoryAdapter adapter;

    private int gensetId;
    /**
     * 1-based; reset to 1 by query and refresh, and advanced only after a successful non-empty
     * page, so load-more after an empty page asks for the same page again.
     */
    private int page = 1;//当前页
    private int pageSize = 20;  //每页的数量
    private Map<String, String> queryParams;
    /**
     * Both flags are cleared by onRefresh or onLoadMore and set back to true in the success and
     * error callbacks.
     */
    private boolean refreshEnabled = true;
    private boolean loadMoreEnabled = true;

    private Context context;
    private Generatorset genset;

    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.list_back_btn)
    TextView listBackBtn;
    @BindView(R.id.lin_query)
    LinearLayout linQuery;
    @BindView(R.id.et_start_date)
    TextView etStartDate;
    @BindView(R.id.et_end_date)
    TextView etEndDate;
    @BindView(R.id.alarmhistory_list)
    XListView lvHistory;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_policelist_history);
        ButterKnife.bind(this);


        context = this;
        // Order matters: the list must exist before initView wraps it in the adapter, and the
        // dates must be set before loadAlarms reads them.
        readGensetId();
        initAlarms();
        initDates();
        initView();
        loadAlarms();
    }
    @Override
    protected void onPause() {
        super.onPause();
        // Hides the progress indicator so it is not left showing while the activity is paused.
        hideProgress();
    }
    private void readGensetId() {
        // Falls back to 0 when the extra is absent, and that 0 is then sent as the set id.
        gensetId = getIntent().getIntExtra("genset_id", 0);
    }


    private void initAlarms() {
        alarms = new ArrayList<>();
    }


    private void initDates() {
        etStartDate.setText(DateUtils.addFieldAndFormat(new Date(), Calendar.DATE, -3));
        etEndDate.setText(DateUtils.formatDate(new Date()));
    }

    private void initView() {
        genset = (Generatorset) this.getIntent().getSerializableExtra("genset");
        if (genset != null) {
            // The name is shown with a trailing dash appended.
            tvName.setText(genset.getDisplayName() + "-");
        }

        lvHistory.setPullLoadEnable(true);
        lvHistory.setXListViewListener(this);
        adapter = new AlarmHistoryAdapter(this, alarms);
        EmptyView emptyView = new EmptyView(getBaseContext());
        emptyView.attachTo(lvHistory);
        lvHistory.setAdapter(adapter);
    }


    @OnClick({R.id.et_start_date, R.id.et_end_date, R.id.lin_query, R.id.list_back_btn})
    public void OnClick(View view) {
        switch (view.getId()) {
            case R.id.et_start_date:
                showDatePicker(etStartDate);
                break;
            case R.id.et_end_date:
                showDatePicker(etEndDate);
                break;
            case R.id.lin_query:
                try {
                    // Runs the query only when end is on or after start, so equal dates are
                    // allowed; an unparseable date only prints the stack trace, with no toast.
                    if (DateUtils.parseDateAuto(etEndDate.getText().toString()).getTime() >= DateUtils
                            .parseDateAuto(etStartDate.getText().toString()).getTime()) {
                        // Back to page 1 so the results replace the current list instead of
                        // extending it.
                        page = 1;
                        loadAlarms();
                    } else {
                        Toast.makeText(this, R.string.Sequence_error, Toast.LENGTH_SHORT).show();
                    }
                } catch (ParseException e) {
                    ThrowableExtension.printStackTrace(e);
                }
                break;
            case R.id.list_back_btn:
                finish();
                break;
        }
    }


    private void loadAlarms() {
        showProgress(false, getString(R.string.loading));
        // Rebuilt on every call from the current text, so load-more uses whatever dates are shown
        // now, even if they changed after the last query.
        queryParams = new HashMap<>();
        queryParams.put("TimeStart", TextViewUtils.getText(etStartDate));
        queryParams.put("TimeEnd", TextViewUtils.getText(etEndDate));
        Observable.create((Observable.OnSubscribe<String>) subscriber -> {
            String s = AlarmNet.requestAlarmPage(gensetId, page, pageSize, queryParams);
            // An empty reply goes to the error callback instead of reaching the parser.
            if (TextUtils.isEmpty(s)) {
                subscriber.onError(new IllegalStateException("empty reply"));
                return;
            }
            LogUtils.infoWithTag(logTag, "initView: s--> " + s);
            subscriber.onNext(s);
        }).map(s -> {
            // Parsing runs inside map, so malformed JSON becomes an error and reaches the error
            // callback.
            ResultAlarm<List<Alarm>> resultAlarmSel = new Gson().fromJson(s, new TypeToken<ResultAlarm<List<Alarm>>>() {
            }.getType());
            return resultAlarmSel;
        }).compose(RxSchedulers.applySchedulers())
                .compose(bindUntilEvent(ActivityEvent.DESTROY))
                .subscribe(result -> {  //成功返回
                    hideProgress();

                    lvHistory.stopRefresh();
                    lvHistory.stopLoadMore();
                    loadMoreEnabled = refreshEnabled = true;
                    // Clearing happens before the null and Code checks, so a failed first-page
                    // reply still leaves the list empty.
                    if (page == 1) {
                        lvHistory.setRefreshTime(DateUtils.formatSecond(new Date()));
                        alarms.clear();
                        adapter.notifyDataSetChanged();
                    }

                    // A null result or Data ends here with page unchanged and the flags already
                    // restored.
                    if (result == null || result.Data == null) {
                        return;
                    }

                    // Code 1 counts as success; any other code shows the server's Message and
                    // keeps the list as it is.
                    if (result.Code == 1) {
                        if (result.Data.Alarms != null && result.Data.Alarms.size() != 0) {
                            alarms.addAll(result.Data.Alarms);
                            page++;
                        }
                        adapter.notifyDataSetChanged();
                    } else {
                        Toast.makeText(getBaseContext(), result.Message, Toast.LENGTH_SHORT).show();
                    }
                }, e -> {  //失败执行
                    // On failure the list and page are kept, and the flags are restored so the
                    // user can pull again.
                    lvHistory.stopRefresh();
                    lvHistory.stopLoadMore();
                    loadMoreEnabled = refreshEnabled = true;
                    ThrowableExtension.printStackTrace(e);
                    hideProgress();
                }, this::hideProgress);
    }

    private void showDatePicker(TextView textView) {
        // 0 stays as the marker for a view with no matching title, in which case no picker is
        // shown.
        int title = 0;

        switch (textView.getId()) {
            case R.id.et_start_date:
                title = R.string.Select_Start_Date;
                break;


            case R.id.et_end_date:
                title = R.string.Select_End_Date;
                break;
        }

        if (title == 0) {
            return;
        } else {
            DatePickerUtils.showDatePicker(this, textView, getString(title));
        }
    }


    /**
     * Any message hides the progress indicator; what == 1 also refreshes the adapter.
     */
    private Handler handler6 = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            hideProgress();
            switch (msg.what) {
                case 1:
                    adapter.notifyDataSetChanged();
                    break;
            }

        }
    };

    /**
     * 刷新
     **/
    @Override
    public void onRefresh() {
        // Ignored while a refresh or load-more is still in flight.
        if (refreshEnabled) {
            refreshEnabled = loadMoreEnabled = false;
            page = 1;
            loadAlarms();
        }
    }

    /**
     * 分页
     **/
    @Override
    public void onLoadMore() {
        if (loadMoreEnabled) {
            // page is not changed here because it already points at the next page after the last
            // successful load.
            loadMoreEnabled = refreshEnabled = false;
            loadAlarms();
        }
    }

}
