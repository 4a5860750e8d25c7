/*
 * Shows one user's sign-in records on a CalendarView. It marks every day that has a record and
 * lists the records of the tapped day. onCreate binds the views, sets up the collections and the
 * list, and then initCalendar scrolls to today and calls onMonthChange. That call labels the
 * header and requests the shown month plus the one before; later month swipes take the same path
 * through the listener. handler28 rebuilds the day marks from signInSet and filters it again into
 * signInList. While registered on EventBus between onCreate and onDestroy, a CloseActEvent with
 * close type 1 finishes the activity.
 */
package com.soltebex.oa.activity;

import a8.soltebex.com.precommon.util.DateUtils;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v7.widget.Toolbar;
import android.view.Menu;
import android.view.MenuItem;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.haibin.calendarview.CalendarLayout;
import com.haibin.calendarview.CalendarView;
import com.soltebex.A8.dherss.R;
import com.soltebex.common.api.AppState;
import com.soltebex.common.activity.DepartUserListActivity;
import com.soltebex.common.activity.base.AutoLoginAppCompatAty;
import com.soltebex.common.bean.UserInfo;
import com.soltebex.common.utils.LogUtils;
import com.soltebex.common.view.EmptyView;
import com.soltebex.common.view.MylistView;
import com.soltebex.oa.adapter.SignDetailAdapter;
import com.soltebex.oa.net.SignDetailRequest;
import com.soltebex.oa.bean.CloseActEvent;
import com.soltebex.oa.bean.SignIn;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.TreeSet;

import com.google.devtools.build.android.desugar.runtime.ThrowableExtension;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.greenrobot.eventbus.EventBus;

public class SignDetailAllNew extends AutoLoginAppCompatAty implements CalendarView.OnDateSelectedListener, CalendarView.OnMonthChangeListener, CalendarView.OnYearChangeListener {
    public static final String USER_ID_KEY = "key_userid";
    public static final String LIST_KEY = "list";
    /**
     * handler28 acts only on TYPE_DATE; TYPE_USER is passed to the request but ends in the
     * handler's default branch.
     */
    private static final int TYPE_DATE = 1;
    private static final int TYPE_USER = 2;
    private static final String TAG = "SignDetailAllNew";
    @BindView(R.id.lv_content)
    MylistView lvContent;
    @BindView(com.luck.picture.lib.R.id.toolbar)
    Toolbar toolbar;
    private SignDetailAdapter adapter;
    private List<SignIn> signInList;
    private UserInfo userInfo = AppState.currentUser;
    private TreeSet<SignIn> signInSet;
    private Map<String, String> requestParams;

    private String userId;

    @BindView(R.id.calendar1)
    LinearLayout calendar1;
    private Date selectedDate;


    final SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd");
    @BindView(R.id.calendarView_not_p)
    CalendarView calendarViewNotP;
    @BindView(R.id.calendarLayout_note_p)
    CalendarLayout calendarLayoutNoteP;
    @BindView(R.id.tv_note_p_date)
    TextView tvNotePDate;
    /**
     * Captured once when the activity is constructed, so initCalendar called from onNewIntent
     * still scrolls to that day.
     */
    private Calendar today = Calendar.getInstance();
    /**
     * Reused by refreshSchemes to split each record's date into year, month and day.
     */
    private Calendar scratchCalendar = Calendar.getInstance();
    private com.haibin.calendarview.Calendar selectedCalendar;
    @BindView(R.id.sc_all)
    ScrollView scAll;
    /**
     * Rebuilt on each refresh and handed whole to setSchemeDate.
     */
    private List<com.haibin.calendarview.Calendar> schemes = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_sign_detail_new);
        ButterKnife.bind(this);
        parseIntent(getIntent());
        // Collections must exist before initListView builds the adapter over signInList.
        initData();
        initToolbar();
        initListView();
        // Runs last. It calls onMonthChange(year, month), which starts the first request and so needs userId
        // and the collections in place.
        initCalendar();
        // Registration here is matched by unregister in onDestroy, so onEvent is delivered only
        // while the activity exists.
        EventBus.getDefault().register(this);
        LogUtils.debugWithTag(TAG, "=====onCreate========");
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    //Eventbus 发送过来的数据
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(CloseActEvent wrapper) {
        // Any other close type is ignored.
        if (wrapper != null) {
            if (wrapper.getCloseType() == 1) {
                finish();
            }
        }
    }


    /**
     * The listeners are set before scrolling. onMonthChange is then called directly, so the first
     * load happens whether or not scrolling to the current month reports a change. The month is
     * made one-based to match what the view passes to onMonthChange.
     */
    private void initCalendar() {

        calendarViewNotP.setOnYearChangeListener(this);
        calendarViewNotP.setOnMonthChangeListener(this);
        calendarViewNotP.setOnDateSelectedListener(this);
        int year = today.get(Calendar.YEAR);
        int month = today.get(Calendar.MONTH) + 1;
        int day = today.get(Calendar.DAY_OF_MONTH);
        calendarViewNotP.scrollToCalendar(year, month, day);
        onMonthChange(year, month);
        LogUtils.debugWithTag(TAG, "==initCanaderNew======year===" + year + "===month===" + month + "===day===" + day);
    }

    /**
     * initData creates new collections, so the adapter has to be rebuilt over the new signInList.
     * The click listener from initListView reads the signInList field, so it uses the new list
     * without being set again.
     */
    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        parseIntent(intent);
        initData();
        adapter = new SignDetailAdapter(signInList, getBaseContext());
        lvContent.setAdapter(adapter);
        initToolbar();
        initCalendar();
        LogUtils.debugWithTag(TAG, "=====onNewIntent========");
    }

    private void initToolbar() {
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        String title = userInfo.getDisplayName() + getString(R.string.signDetail);
        getSupportActionBar().setTitle(title);
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_sign_detail, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            case android.R.id.home:
                finish();
                break;
            case R.id.action_more:
                Intent intent = new Intent(this, DepartUserListActivity.class);
                intent.putExtra("companyType", 24);
                startActivity(intent);
                break;
            default:
                break;
        }
        return super.onOptionsItemSelected(item);
    }

    /**
     * A missing extra falls back to the current user with userId "0". The current user's own ID
     * also maps to "0".
     */
    private void parseIntent(Intent intent) {
        userInfo = intent.getParcelableExtra(USER_ID_KEY);

        if (userInfo == null) {
            userInfo = AppState.currentUser;
            userId = "0";
        } else {

            userId = userInfo.getID() == AppState.currentUser.getID() ? "0" : "" + userInfo.getID();
        }
    }


    /**
     * The adapter wraps signInList itself, and refreshDayList refills that list in place. A row
     * tap sends the record under "data" and its user name under USER_ID_KEY.
     */
    private void initListView() {

        adapter = new SignDetailAdapter(signInList, getBaseContext());
        lvContent.setAdapter(adapter);
        new EmptyView(this).attachTo(lvContent);
        lvContent.setOnItemClickListener((adapterView, view, position, id) -> {
            Intent intent = new Intent(getBaseContext(), SignDetailItemActivity.class);
            intent.putExtra("data", signInList.get(position));
            intent.putExtra(USER_ID_KEY, signInList.get(position).getUserName());
            startActivity(intent);
        });
    }


    /**
     * Keeps each record whose time, normalised to a day, matches DateUtils.formatDate of the date.
     * The adapter check covers calls made before an adapter exists.
     */
    private void refreshDayList(Date date) {
        signInList.clear();
        String dateStr = DateUtils.formatDate(date);
        for (SignIn signIn : signInSet) {
            if (dateStr.equals(DateUtils.normalizeToDate(signIn.getTime()))) {
                signInList.add(signIn);
            }
        }
        if (adapter != null) {
            adapter.notifyDataSetChanged();
        }
    }


    /**
     * The month from CalendarView is one-based, hence month - 1. Day 1 keeps the date from rolling
     * over into the next month.
     */
    private void showMonth(int year, int month) {
        Calendar calendar = Calendar.getInstance();
        calendar.set(year, month - 1, 1);
        loadMonthData(calendar);
    }

    // Loads the given month together with the month before it
    private void loadMonthData(Calendar calendar) {
        // A lenient Calendar turns January's month - 1 into December of the previous year.
        // requestSignIns then moves this date to day 1.
        Calendar lastMonth = Calendar.getInstance();
        lastMonth.set(Calendar.YEAR, calendar.get(Calendar.YEAR));
        lastMonth.set(Calendar.MONTH, calendar.get(Calendar.MONTH) - 1);
        requestSignIns(lastMonth, calendar);
    }

    /**
     * Sets start to day 1 and end to the last day of its month, so the request covers two whole
     * months. SignDetailRequest writes into signInSet and then notifies handler28, which hides the
     * progress indicator shown here.
     */
    private void requestSignIns(Calendar start, Calendar end) {
        showProgress(false, getString(R.string.loading_text_default));
        requestParams = new HashMap<>();
        requestParams.put("UserId", userId);
        start.set(Calendar.DAY_OF_MONTH, 1);
        requestParams.put("DateStart", dateFormat.format(start.getTime()));
        end.set(Calendar.DAY_OF_MONTH, end.getActualMaximum(Calendar.DAY_OF_MONTH));
        requestParams.put("DateEnd", dateFormat.format(end.getTime()));
        SignDetailRequest.fetchSignIns(requestParams, signInSet, handler28, TYPE_DATE, TYPE_USER);
    }


    /**
     * Runs on the main thread. The progress indicator is hidden for every message, and only
     * TYPE_DATE redraws the marks and the list.
     */
    private Handler handler28 = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            hideProgress();
            switch (msg.what) {
                case TYPE_DATE:
                    refreshSchemes();
                    refreshDayList(selectedDate);
                    break;
                default:
                    break;
            }
        }
    };

    // Marks every day that has a sign-in on the calendar view
    private void refreshSchemes() {
        // Rebuilds the marks from scratch. The view's old marks and the list are cleared, then
        // each record adds a green check for its day. Several records on one day add several
        // entries for that same day. update() redraws the view.
        if (signInSet != null) {
            LogUtils.debugWithTag(TAG, "========刷新页面=====signInAllDatas==" + signInSet.size());
            calendarViewNotP.clearSchemeDate();
            schemes.clear();
            for (SignIn signIn : signInSet) {
                String time = signIn.getTime();
                Date date = null;
                try {
                    date = DateUtils.parseDateAuto(DateUtils.normalizeToDate(time));
                } catch (ParseException e) {
                    ThrowableExtension.printStackTrace(e);
                    // A record whose time cannot be parsed is skipped and leaves no mark.
                    continue;
                }
                scratchCalendar.setTime(date);
                //  根据日期转换为年月日
                int year = scratchCalendar.get(Calendar.YEAR);
                // Calendar.MONTH is zero-based, while scheme months are one-based like the view's
                // own months.
                int month = scratchCalendar.get(Calendar.MONTH) + 1;
                int day = scratchCalendar.get(Calendar.DAY_OF_MONTH);
                schemes.add(buildScheme(year, month, day, Color.GREEN, "√"));
            }
            calendarViewNotP.setSchemeDate(schemes);
            calendarViewNotP.update();
        }
    }


    /**
     * 拼装具有日期的类对象
     *
     * @param color 设置标记显示颜色 颜色请填写Color.parseColor("#aabbcc");
     */
    private com.haibin.calendarview.Calendar buildScheme(int year, int month, int day, int color, String text) {
        com.haibin.calendarview.Calendar calendar = new com.haibin.calendarview.Calendar();
        calendar.setYear(year);
        calendar.setMonth(month);
        calendar.setDay(day);
        calendar.setSchemeColor(color);
        calendar.setScheme(text);
        return calendar;
    }


    /**
     * Creates new instances on every call. When this runs from onNewIntent, the old adapter is
     * left wrapping the discarded list, which is why the adapter is rebuilt there.
     */
    private void initData() {
        signInSet = new TreeSet<>();
        signInList = new ArrayList<>();
        selectedDate = new Date();
    }

    /**
     * Reached from the view's listener and directly from initCalendar. The header reads year 年
     * month 月. selectedDate is not changed here, so the handler filters the new data for the
     * previous selection.
     */
    @Override
    public void onMonthChange(int year, int month) {
        tvNotePDate.setText(year + "年" + month + "月");
        showMonth(year, month);
        LogUtils.infoWithTag(TAG, "month---change---change----month-----------------" + month + "========year====" + year);
    }

    @Override
    public void onDateSelected(com.haibin.calendarview.Calendar calendar, boolean isClick) {

        int year = calendar.getYear();
        int month = calendar.getMonth();
        int day = calendar.getDay();
        selectedCalendar = calendar;
        String stryear = year + "";
        String strmon = month < 10 ? "0" + month : month + "";
        String strday = day < 10 ? "0" + day : day + "";
        String dat = stryear + "-" + strmon + "-" + strday;
        LogUtils.infoWithTag(TAG, "===stryear------>" + stryear + "====strmon=====" + strmon + "=====strday======" + strday);
        Date date = null;
        try {
            date = DateUtils.parseDate(dat);
            refreshDayList(date);
            selectedDate = date;
        } catch (ParseException e) {
            LogUtils.infoWithTag(TAG, "===选择日期转换异常------>");
        }
    }

    @Override
    public void onYearChange(int year) {

    }


}
