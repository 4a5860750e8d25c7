/*
 * Shows a paged list of alarm history entries filtered by a start and end date typed or picked in
 * a list header. onCreate must create historyList first, because the adapter is built on it, then
 * build the header, because loadHistory reads the date fields the header creates. Every query goes
 * through requestHistory, which disables the query button and hands a SearchMode, resultHandler
 * and the same historyList to JpushHistoryNet. resultHandler then re-enables the controls, stops
 * the list's refresh and load-more animations, hides the HUD and redraws the adapter. Refresh,
 * load-more and the query button all share pageIndex and the two enable flags.
 */
package com.soltebex.common.activity;

import a8.soltebex.com.precommon.util.DateUtils;
import a8.soltebex.com.precommon.util.TextViewUtils;

import android.app.DatePickerDialog;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.soltebex.A8.dherss.R;
import com.soltebex.common.activity.base.AutoLoginAppCompatAty;
import com.soltebex.common.adapter.JpushHistoryAdapter;
import com.soltebex.common.bean.JpushThistoryBean;
import com.soltebex.common.bean.SearchMode;
import com.soltebex.common.net.JpushHistoryNet;
import com.soltebex.common.utils.DatePickerUtils;
import com.soltebex.common.utils.MiscUtils;
import com.soltebex.common.view.ProgressHUD;
import com.soltebex.common.view.pullToRefrsh.XListView;

import java.text.ParseException;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

/**
 * 告警历史
 */
public class JpushThistoryActivity extends AutoLoginAppCompatAty implements XListView.XListViewListener {
    @BindView(R.id.lv_jpushthistory)
    XListView lv_jpushthistory;//用于展示历史告警的 ListView

    public JpushHistoryAdapter historyAdapter;//ListView 的适配器
    private View headerView;//查询头布局
    private EditText startDateInput;//查询的开始时间
    private EditText endDateInput;//查询的结束时间
    private Button queryButton;
    /**
     * One list per instance. Each onCreate creates a fresh list before the
     * adapter is built on it.
     */
    private List<JpushThistoryBean> historyList;
    /**
     * Each flag is cleared as soon as a refresh or load-more request starts and set back to true
     * by resultHandler, so a second pull cannot start while a request is outstanding.
     */
    private boolean refreshEnabled = true;
    private boolean loadMoreEnabled = true;
    /**
     * Pages count from 1; every reset (query button, refresh) goes back to 1, and load-more moves
     * forward one page of pageSize rows.
     */
    public int pageIndex = 1;
    public int pageSize = 10;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_quertext);
        ButterKnife.bind(this);
        // Order matters: the adapter needs historyList to exist, and loadHistory reads
        // startDateInput and endDateInput, which setupListView creates.
        initHistoryList();
        setupListView();
        loadHistory();
    }

    //初始化历史数据列表
    private void initHistoryList() {
        historyList = new ArrayList<>();
    }

    /**
     * Loads the page held in pageIndex (1 on first load) for the default date range filled in by
     * setupHeaderViews.
     */
    private void loadHistory() {
        showProgress2();
        requestHistory(pageIndex, pageSize, startDateInput.getText().toString(), endDateInput.getText().toString());
    }


    /**
     * Created with the looper of the thread that constructs the activity, so handleMessage can
     * touch the views directly.
     */
    public Handler resultHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            // This cleanup runs for every message, whatever its what value, so the controls are
            // released even for codes the switch does not list.
            refreshEnabled = true;
            loadMoreEnabled = true;
            lv_jpushthistory.stopRefresh();
            lv_jpushthistory.stopLoadMore();
            hideProgress2();
            queryButton.setEnabled(true);
            switch (msg.what) {
                case 325:
                    historyAdapter.notifyDataSetChanged();
                    break;

                case 598:
                    historyAdapter.notifyDataSetChanged();
                    break;

                // Rolls back the page advanced in onLoadMore: if load-more moved pageIndex from 2
                // to 3 and this code arrives, it returns to 2, so the next load-more asks for page
                // 3 again.
                case 2132:
                    pageIndex--;
                    historyAdapter.notifyDataSetChanged();
                    break;
            }
        }
    };


    /**
     * 设置 ListView 以及其头部视图，并且添加事件监听
     */
    private void setupListView() {
        // Inflated without a parent because the list view becomes its parent through
        // addHeaderView.
        headerView = LayoutInflater.from(this).inflate(R.layout.jpushthistory_head, null);
        setupHeaderViews();
        lv_jpushthistory.setPullLoadEnable(true);
        // The header is added before setAdapter, which older platform versions require for
        // ListView headers.
        lv_jpushthistory.addHeaderView(headerView);
        lv_jpushthistory.setXListViewListener(this);
        historyAdapter = new JpushHistoryAdapter(historyList, this);
        lv_jpushthistory.setAdapter(historyAdapter);
    }


    /**
     * 初始化头布局控件
     */
    private void setupHeaderViews() {

        endDateInput = (EditText) headerView.findViewById(R.id.et_end_date);
        // End date defaults to today, formatted by DateUtils.formatDate.
        endDateInput.setText(DateUtils.formatDate(new Date()));

        startDateInput = (EditText) headerView.findViewById(R.id.et_start_date);
        // Start date defaults to three days before today: with today on the 10th, the field shows
        // the 7th.
        startDateInput.setText(DateUtils.addFieldAndFormat(new Date(), Calendar.DAY_OF_MONTH, -3));

        queryButton = (Button) headerView.findViewById(R.id.bt_query);
        queryButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // An invalid range leaves the list and page unchanged; validateDateRange has
                // already shown any message.
                if (!validateDateRange()) {
                    return;
                }
                showProgress2();
                // Clears the old rows and redraws at once, so stale entries are not shown while
                // page 1 of the new range loads.
                historyList.clear();
                historyAdapter.notifyDataSetChanged();
                pageIndex = 1;
                requestHistory(pageIndex, pageSize, startDateInput.getText().toString(), endDateInput.getText().toString());
            }
        });


        startDateInput.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                try {
                    // Opens the picker on the date already in the field; if the text cannot be
                    // parsed, the ParseException is caught and no dialog appears.
                    Date startDate = DateUtils.parseDateAuto(TextViewUtils.getText((TextView) startDateInput));
                    //记录开始时间
                    Calendar calendar = Calendar.getInstance();
                    calendar.setTime(startDate);
                    DatePickerDialog datePickerDialog = new DatePickerDialog(JpushThistoryActivity.this, new DatePickerDialog.OnDateSetListener() {
                        @Override
                        public void onDateSet(DatePicker view, int year, int monthOfYear, int dayOfMonth) {
                            // DatePicker months are zero-based: March 5 arrives as monthOfYear 2
                            // and dayOfMonth 5 and is written as the year followed by "-03-05".
                            monthOfYear += 1;
                            String monthOfYearString = DatePickerUtils.padTwoDigits(monthOfYear);
                            String dayOfMonthString = DatePickerUtils.padTwoDigits(dayOfMonth);
                            startDateInput.setText(year + "-" + monthOfYearString + "-" + dayOfMonthString);
                        }
                    }, calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH), calendar.get(Calendar.DAY_OF_MONTH));
                    datePickerDialog.setCancelable(true);
                    datePickerDialog.setTitle(R.string.start_date);
                    datePickerDialog.show();
                } catch (ParseException e) {
                    e.printStackTrace();
                }
            }
        });

        endDateInput.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                try {
                    Date endDate = DateUtils.parseDateAuto(TextViewUtils.getText((TextView) endDateInput));
                    //记录结束时间
                    Calendar calendar = Calendar.getInstance();
                    calendar.setTime(endDate);
                    DatePickerDialog datePickerDialog = new DatePickerDialog(JpushThistoryActivity.this, new DatePickerDialog.OnDateSetListener() {
                        @Override
                        public void onDateSet(DatePicker view, int year, int monthOfYear, int dayOfMonth) {
                            // Same zero-based month fix and two-digit padding as the start-date
                            // picker.
                            monthOfYear += 1;
                            String monthOfYearString = DatePickerUtils.padTwoDigits(monthOfYear);
                            String dayOfMonthString = DatePickerUtils.padTwoDigits(dayOfMonth);
                            endDateInput.setText(year + "-" + monthOfYearString + "-" + dayOfMonthString);
                        }
                    }, calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH), calendar.get(Calendar.DAY_OF_MONTH));
                    datePickerDialog.setCancelable(true);
                    datePickerDialog.setTitle(R.string.end_date);
                    datePickerDialog.show();
                } catch (ParseException e) {
                    e.printStackTrace();
                }
            }
        });
    }


    /**
     * 验证查询时间是否有效
     * 开始时间必须在结束时间之前才有效
     *
     * @return boolean
     */
    private boolean validateDateRange() {
        // An empty field rejects the query silently, without a toast.
        if (!MiscUtils.isValidString(endDateInput.getText().toString()) || !MiscUtils.isValidString(startDateInput.getText().toString())) {
            return false;
        }
        try {
            Date startDate = DateUtils.parseDateAuto(TextViewUtils.getText((TextView) startDateInput));
            Date endDate = DateUtils.parseDateAuto(TextViewUtils.getText((TextView) endDateInput));
            // Equal dates are accepted; only a start strictly later than the end is rejected, with
            // the Sequence_error toast.
            if (startDate.getTime() > endDate.getTime()) {
                Toast.makeText(this, R.string.Sequence_error, Toast.LENGTH_SHORT).show();
                return false;
            } else {
                return true;
            }
        } catch (ParseException e) {
            e.printStackTrace();
        }
        // Reached only when a field fails to parse, so unparseable text also blocks the query.
        return false;
    }


    /**
     * The query button stays disabled from here until resultHandler receives a message.
     */
    public void requestHistory(int page, int pageSize, String startDate, String endDate) {
        queryButton.setEnabled(false);
        JpushHistoryNet.loadJpushHistory(new SearchMode(page, pageSize, startDate, endDate), resultHandler, historyList);
    }

    @OnClick(R.id.infor_back)
    public void allClick(View view) {
        switch (view.getId()) {
            case R.id.infor_back:
                //返回上级的点击事件
                finish();
                break;
        }
    }

    @Override
    public void onLoadMore() {
        // Ignored while another refresh or load-more is in flight.
        if (loadMoreEnabled) {
            refreshEnabled = false;
            loadMoreEnabled = false;
            // The page advances before the request; resultHandler undoes this on message 2132.
            pageIndex++;
            requestHistory(pageIndex, pageSize, startDateInput.getText().toString(), endDateInput.getText().toString());
        }
    }


    @Override
    public void onRefresh() {
        if (refreshEnabled) {
            refreshEnabled = false;
            loadMoreEnabled = false;
            // A refresh always restarts at page 1 with an empty list, keeping the current date
            // fields.
            historyList.clear();
            historyAdapter.notifyDataSetChanged();
            pageIndex = 1;
            requestHistory(pageIndex, pageSize, startDateInput.getText().toString(), endDateInput.getText().toString());
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Dismisses the loading HUD when the screen leaves the foreground, so it does not remain
        // showing behind other screens.
        hideProgress2();
    }

    private void hideProgress2() {
        // progressHud2 is first set by showProgress2 in onCreate. Later requests reuse the last
        // HUD, so the isShowing check avoids dismissing one that is already hidden.
        if (progressHud2.isShowing()) {
            progressHud2.dismiss();
        }
    }

    public ProgressHUD progressHud2;

    /**
     * Each call creates a new HUD and replaces the reference, so hideProgress2 can only dismiss
     * the most recent one.
     */
    public void showProgress2() {
        progressHud2 = ProgressHUD.show(this, getString(R.string.loading), true, null);
    }
}
