/*
 * Shows a month calendar of one user's diary notes, marks days that have server notes or local
 * drafts, and lists the notes of the selected day. Setup runs from onCreate and onNewIntent:
 * readIntent picks the viewed user and start date, initData resets the shared collections,
 * initListView builds the adapter over dayNotes, and initCalendar calls onMonthChange, which asks
 * DiaryRepository for the day stamps of the month. The stamps are merged into the diaryTimes set,
 * drawn by refreshSchemes, and then loadDayNotes fills dayNotes from the server or from drafts in
 * localNotes, which come from greenDAO. Editor results come back through onActivityResult, and a
 * CloseActEvent of type 2 received over EventBus ends the activity.
 */
package com.soltebex.oa.activity;

import a8.soltebex.com.precommon.util.DateUtils;
import a8.soltebex.com.precommon.util.RxSchedulers;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.haibin.calendarview.CalendarLayout;
import com.haibin.calendarview.CalendarView;
import com.soltebex.A8.dherss.R;
import com.soltebex.common.api.AppState;
import com.soltebex.common.activity.base.AutoLoginAppCompatAty;
import com.soltebex.common.bean.UserInfo;
import com.soltebex.common.bean.base.Result;
import com.soltebex.common.utils.ImageViewUtils;
import com.soltebex.common.utils.LogUtils;
import com.soltebex.common.view.EmptyView;
import com.soltebex.myApplication;
import com.soltebex.oa.adapter.DiaryPContentAdapter;
import com.soltebex.oa.bean.CloseActEvent;
import com.soltebex.oa.bean.DiaryTime;
import com.soltebex.oa.bean.NotePContent;
import com.soltebex.oa.repository.DiaryRepository;
import com.soltebex.oa.util.DiaryOperationUtils;
import com.trello.rxlifecycle.android.ActivityEvent;

import greendao.NotePContentDao;

import hirondelle.date4j.DateTime;

import java.text.ParseException;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.Comparator;
import java.util.Date;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.TreeSet;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.greenrobot.eventbus.EventBus;

import rx.Observable;

/**
 * Implements the three calendar listener interfaces so the view calls back into this activity;
 * onYearChange only logs, while onMonthChange and onDateSelected drive all loading.
 */
public class NotePNewActivity extends AutoLoginAppCompatAty implements CalendarView.OnDateSelectedListener, CalendarView.OnMonthChangeListener, CalendarView.OnYearChangeListener {
    private static final String TAG = "NotePNewActivity";

    /**
     * Intent extra holding a parcelable UserInfo; when it is present the page shows that user's
     * notes read-only, and when absent readIntent falls back to AppState.currentUser.
     */
    public static final String KEY_USER_ID = "key_userid";
    /**
     * Intent string extra read into initialDate; initCalendar parses it with
     * DateUtils.digitsToDate and uses the current calendar fields when it is empty or does not
     * parse.
     */
    public static final String KEY_NOTE_DATE = "note_date";

    public static final String DIARY_LIST_KEY = "DiaryList";
    /**
     * Static, so every instance of this class shares it; initData replaces it, and onMonthChange
     * sets it to the first day of the shown month before loadDiaries moves its day to the month's
     * last day.
     */
    private static Calendar sCalendar;
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.tv_btn_return)
    TextView tvBtnReturn;
    @BindView(R.id.tv_btn_new_build)
    TextView tvBtnNewBuild;
    @BindView(R.id.tv_btn_select)
    TextView tvBtnSelect;
    @BindView(R.id.tv_oa_plan_list_title)
    TextView tvOaPlanListTitle;
    @BindView(R.id.calendarView_not_p)
    CalendarView calendarViewNotP;
    @BindView(R.id.tv_note_p_date)
    TextView tvNotePDate;
    @BindView(R.id.calendarLayout_note_p)
    CalendarLayout calendarLayoutNoteP;
    @BindView(R.id.sc_all)
    ScrollView scAll;
    @BindView(R.id.iv_avatar)
    ImageView ivAvatar;
    @BindView(R.id.tv_time)
    TextView tvTime;
    @BindView(R.id.tv_create_time)
    TextView tvCreateTime;
    @BindView(R.id.info_content)
    LinearLayout infoContent;
    @BindView(R.id.tv_diary)
    TextView tvDiary;
    @BindView(R.id.ll_info_and_comment)
    LinearLayout llInfoAndComment;
    @BindView(R.id.iv_add)
    TextView ivAdd;
    @BindView(R.id.pb)
    ProgressBar pb;
    @BindView(R.id.lv_diary)
    ListView lvDiary;
    // 点击左上角返回
    @BindView(R.id.ll_btn_oa_back)
    LinearLayout llBtnOaBack;
    //点击右上角,跳到日志列表页面
    @BindView(R.id.ll_oa_plan_right)
    LinearLayout llOaPlanRight;
    /**
     * Request codes let onActivityResult tell an opened note (reload the day only) from a create
     * or draft edit (update drafts and stamps).
     */
    private static final int REQUEST_DIARY_DETAIL = 21;
    private static final int REQUEST_CREATE_DIARY = 22;
    /**
     * Receives the parsed initial date in initCalendar; it is not reset in initData, so with no
     * usable date it still holds the creation time or the date an earlier intent set.
     */
    private Calendar baseCalendar = Calendar.getInstance();
    /**
     * Scratch calendar reused by refreshSchemes to split each parsed date into year, month and
     * day.
     */
    private Calendar tempCalendar = Calendar.getInstance();
    /**
     * Starts above any 1-based month so the first onMonthChange takes the "month < lastMonth"
     * branch and loads the previous month as well; for example a first call with month 5 requests
     * April 1 through May 31. initData does not reset it.
     */
    private int lastMonth = 13;
    private String subtitle;
    private String initialDate; // 获取上个界面传递过来的日期
    private UserInfo userInfo = AppState.currentUser;  // 获取上个界面传递的用户信息
    private String avatarUrl;   //  头像的的地址
    /**
     * Set only by readIntent; true hides the add button, sends the viewed user's ID to the server
     * and skips local draft loading.
     */
    private boolean isViewingOthers = false;
    /**
     * Being a TreeSet, contains, add and remove match entries by DiaryTime's natural ordering
     * rather than equals, so add ignores an entry that compares equal to one already stored.
     */
    private TreeSet<DiaryTime> diaryTimes;  //存放日志列表
    //用来记录当前日历组件的日期 选中状态
    private com.haibin.calendarview.Calendar selectedCalendar;

    private int currentYear;
    private int currentMonth;
    private boolean needsRefresh;
    private DiaryPContentAdapter diaryAdapter;
    /**
     * 日志详情列表
     */
    private List<NotePContent> dayNotes;
    /**
     * 草稿箱数据
     */
    private List<NotePContent> localNotes;
    /**
     * Rebuilt from scratch by every refreshSchemes call and then handed to the calendar view as
     * its complete set of marks.
     */
    final List<com.haibin.calendarview.Calendar> schemeDates = new ArrayList<>();
    /**
     * onDateSelected assigns it only after calling loadDayNotes, so a server reply that arrives
     * later is checked against the newest selection.
     */
    private Date currentDate = new Date();//当前页面显示的日期

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        //始终隐藏软键盘
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);
        setContentView(R.layout.activity_note_project_new);
        //butterknife的初始化
        ButterKnife.bind(this);
        // readIntent must run after ButterKnife.bind because it touches ivAdd. initData must come
        // before initListView so the adapter wraps the new dayNotes. initListView must come before
        // initCalendar, because onMonthChange(year, month) can reach loadDayNotes, which uses diaryAdapter.
        readIntent(getIntent());
        initData();

        initTitle();

        initListView();

        // 初始化日历
        initCalendar();

        // Drafts are read only for the user's own notes, because queryLocalDrafts filters by the
        // logged-in user's ID, not by userInfo.
        if (!isViewingOthers) {
            loadLocalDrafts();
        }
        // 注册事件总线
        EventBus.getDefault().register(this);
        LogUtils.debugWithTag(TAG, "====onCreate======");
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    /**
     * 收到关闭类型为 2 的事件时结束本页面
     *
     * @param event close行为
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(CloseActEvent event) {
        // A null event and every other close type are ignored; ThreadMode.MAIN delivers on the
        // main thread, so finish() runs there.
        if (event != null && event.getCloseType() == 2) {
            finish();
        }
    }

    /**
     * 设置日历监听，并定位到初始日期
     */
    private void initCalendar() {
        calendarViewNotP.setOnYearChangeListener(this);
        calendarViewNotP.setOnMonthChangeListener(this);
        calendarViewNotP.setOnDateSelectedListener(this); //这个日历选择的监听器

        int year;
        int month;
        int day;
        // All three branches produce 1-based year, month and day; only a non-empty initialDate
        // that DateUtils.digitsToDate parses moves baseCalendar to a new date.
        if (!TextUtils.isEmpty(initialDate)) {
            Date date = DateUtils.digitsToDate(initialDate);
            if (null != date) {
                baseCalendar.setTime(date);
                year = baseCalendar.get(Calendar.YEAR);
                // Calendar.MONTH is zero-based, while onMonthChange(year, month) and the scheme builders take
                // 1-based months. onMonthChange(year, month) subtracts 1 again when it fills sCalendar.
                month = baseCalendar.get(Calendar.MONTH) + 1;
                day = baseCalendar.get(Calendar.DAY_OF_MONTH);
                LogUtils.debugWithTag(TAG, "==initCanaderNew======year===" + year + "===month===" + month + "===day===" + day);
            } else {
                year = baseCalendar.get(Calendar.YEAR);
                month = baseCalendar.get(Calendar.MONTH) + 1;
                day = baseCalendar.get(Calendar.DAY_OF_MONTH);
            }
        } else {
            year = baseCalendar.get(Calendar.YEAR);
            month = baseCalendar.get(Calendar.MONTH) + 1;
            day = baseCalendar.get(Calendar.DAY_OF_MONTH);
        }
        // onMonthChange is called directly after scrolling so the month header, infoContent
        // visibility and the month stamp request run for the starting month.
        calendarViewNotP.scrollToCalendar(year, month, day);
        onMonthChange(year, month);

        LogUtils.debugWithTag(TAG, "==initCanaderNew======year===" + year + "===month===" + month + "===day===" + day);
    }

    /**
     * 设置页面标题
     */
    private void initTitle() {
        // 顶部标题
        String oalist = getString(R.string.note);
        // readIntent leaves userInfo set from the intent or from AppState.currentUser, so the
        // plain R.string.note title is used only if both are null.
        if (userInfo != null) {
            oalist = userInfo.getDisplayName() + getString(R.string.somebody_note);
        }
        tvOaPlanListTitle.setText(oalist);
        tvBtnNewBuild.setText("更多");
    }

    /**
     * 读取本地草稿，生成日历上的日期标记
     */
    private void loadLocalDrafts() {
        // The draft query is wrapped in an Observable that emits one list with onNext and never
        // completes; bindUntilEvent(DESTROY) stops the callback once the activity is destroyed.
        Observable.create(subscriber -> {
            subscriber.onNext(queryLocalDrafts());
        })
                .compose(RxSchedulers.<Object>applySchedulers())
                .compose(this.<Object>bindUntilEvent(ActivityEvent.DESTROY))
                .subscribe((result) -> {
                    // localNotes is replaced rather than extended, but diaryTimes only grows here,
                    // so drafts read on an earlier call stay in the set unless the TreeSet finds
                    // them equal.
                    localNotes.clear();
                    // The Observable is typed Object, so the emitted value is cast back to the
                    // list returned by queryLocalDrafts.
                    List<NotePContent> note_notes = (List<NotePContent>) result;
                    if (note_notes != null) {
                        localNotes.addAll(note_notes);
                    }

                    /**
                     * 先求出diaryTimes
                     */
                    for (int i = 0; i < localNotes.size(); i++) {
                        // Each draft becomes a DiaryTime with local set to true and its save
                        // timestamp kept, which the delete and submit handlers later use to find
                        // and remove or convert the stamp.
                        DiaryTime diaryTime = new DiaryTime();
                        diaryTime.setLocal(true);
                        diaryTime.setTime(localNotes.get(i).getStartTime());
                        diaryTime.setSaveTime(localNotes.get(i).getSaveTimestamp());
                        diaryTimes.add(diaryTime);
                    }
                    LogUtils.infoWithTag(TAG, "doInBackground: localNotePContents" + localNotes);
                    LogUtils.infoWithTag(TAG, "doInBackground: diaryTimes" + diaryTimes);
                    /**
                     * 日志草稿箱数据list<NotePContent>获取之后，把之前存储过的草稿箱的相关日期显示在页面上
                     */
                    refreshSchemes();
                }, Throwable::printStackTrace);
    }

    /**
     * 查询当前用户的本地草稿
     *
     * @return
     */
    private List<NotePContent> queryLocalDrafts() {
        // 草稿箱
        return myApplication.getDaoSession().getNotePContentDao().queryBuilder().where(
                NotePContentDao.Properties.SaveUserId.eq(AppState.currentUser.getID())).list();
    }


    /**
     * 重新读取草稿箱并刷新日志列表
     */
    private void reloadLocalDrafts() {
        // Re-reads drafts after an editor save and rebuilds the day list as server notes plus the
        // fresh drafts of currentDate.
        pb.setVisibility(View.VISIBLE);
        Observable.create(subscriber -> {
            subscriber.onNext(queryLocalDrafts());
        })
                .compose(RxSchedulers.<Object>applySchedulers())
                .compose(this.<Object>bindUntilEvent(ActivityEvent.DESTROY))
                .subscribe((result) -> {
                    pb.setVisibility(View.GONE);
                    // Walks backwards so remove(i) does not shift indices still to be visited;
                    // entries with a null or 0 local ID count as server notes and stay. For
                    // example [server, draft with localId 7] keeps index 0 and removes index 1.
                    for (int i = dayNotes.size() - 1; i >= 0; i--) {
                        NotePContent hort = dayNotes.get(i);
                        if (hort.getLocalId() == null || hort.getLocalId() == 0) {
                            continue;
                        }
                        LogUtils.infoWithTag(TAG, "doInBackground: i=-->" + i);
                        dayNotes.remove(i);
                    }

                    localNotes.clear();
                    List<NotePContent> hortensiaLocals1 = (List<NotePContent>) result;
                    if (hortensiaLocals1 != null) {
                        localNotes.addAll(hortensiaLocals1);
                    }
                    for (NotePContent pContent : localNotes) {
                        LogUtils.infoWithTag(TAG, "doInBackground: localNotePContents===========" + pContent.getLocalImageUrlArray() + "");
                    }
                    // Appends the drafts of the shown day and sorts the merged list ascending by
                    // start time with startTimeComparator.
                    dayNotes.addAll(filterLocalNotes(currentDate));
                    Collections.sort(dayNotes, startTimeComparator);
                    for (NotePContent pContent : dayNotes) {
                        LogUtils.infoWithTag(TAG, "doInBackground: localNotePContents===========" + pContent.getLocalImageUrlArray() + "");
                    }
                    // The adapter wraps dayNotes itself, so changes show only after
                    // notifyDataSetChanged.
                    diaryAdapter.notifyDataSetChanged();
                    pb.setVisibility(View.GONE);
                }, throwable -> pb.setVisibility(View.GONE));
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Repeats onCreate's setup without rebinding views or registering EventBus again; initData
        // gives new collections, so initListView must build a new adapter over the new dayNotes.
        readIntent(intent);
        initData();
        initTitle();
        initListView();
        initCalendar();
        LogUtils.infoWithTag(TAG, "---onNewIntent -- userInfo-- " + userInfo.toString());
        if (!isViewingOthers) {
            loadLocalDrafts();
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
    }

    /**
     * 初始化用户信息和日志列表
     */
    private void initListView() {
        // Relies on readIntent having set userInfo from the intent or the current user.
        tvName.setText(userInfo.getDisplayName());
        tvName.setVisibility(View.VISIBLE);

        // 设置头像图片的信息
        if (avatarUrl != null) {
            //头像
            ImageViewUtils.loadImage(avatarUrl, ivAvatar);
        }
        //日记列表适配器 dayNotes是整理过可以显示在列表上的信息
        diaryAdapter = new DiaryPContentAdapter(dayNotes, this, new DiaryPContentAdapter.OnContentActionListener() {
            @Override
            public void onContentDeleted(NotePContent note) {
                hideProgress();
                localNotes.remove(note);
                //循环全部记录并移除
                Iterator<DiaryTime> iterator = diaryTimes.iterator();
                while (iterator.hasNext()) {
                    DiaryTime diaryTime = iterator.next();
                    if (note.getSaveTimestamp().equals(diaryTime.getSaveTime())) {
                        iterator.remove();
                        //更新草稿箱日期
                        calendarViewNotP.removeSchemeDate(selectedCalendar);
                        LogUtils.debugWithTag(TAG, "========删除日志成功===diaryTimes==" + diaryTimes.size());
                    }
                }
                //刷新标记
                refreshSchemes();
                //更新日志列表
                loadDayNotes(currentDate);
            }

            @Override
            public void onContentSubmitted(int position, NotePContent note) {
                hideProgress();
                // ArrayList.remove accepts null and just returns false, so this runs safely before
                // the null check below.
                localNotes.remove(note);
                if (note != null) {
                    for (DiaryTime diaryTime : diaryTimes) {
                        if (note.getSaveTimestamp().equals(diaryTime.getSaveTime())) {
                            // A submitted draft stops being local and gets the check flag, so
                            // refreshSchemes draws it with the first style instead of the draft
                            // style.
                            diaryTime.setLocal(false);
                            diaryTime.setCheck(true);
                            //更新草稿箱日期
                            calendarViewNotP.removeSchemeDate(selectedCalendar);
                        }
                    }
                    //刷新标记
                    refreshSchemes();
                }
                loadDayNotes(currentDate);
            }

            @Override
            public void onCommitProgress(int position, String errorMsg) {
                showProgress(false, errorMsg);
            }

            @Override
            public void onCommitFailed(int position) {
                hideProgress();
            }

        });

        //只能查看,
        diaryAdapter.setEditable(isViewingOthers);
        lvDiary.setAdapter(diaryAdapter);
        new EmptyView(this).attachTo(lvDiary);

        //点击新建日志，日期后追加一个空格
        ivAdd.setOnClickListener(v -> {
            Intent i = new Intent(this, CreateAndEditDiaryAct.class);
            i.putExtra("date", DateUtils.formatDate(currentDate) + " ");
            i.putParcelableArrayListExtra("note_list",
                    (ArrayList<NotePContent>) dayNotes);
            startActivityForResult(i, REQUEST_CREATE_DIARY);
        });

        // Rows the adapter reports as local drafts open the editor with "local" and the row
        // position under REQUEST_CREATE_DIARY, so their result takes the draft branch of
        // onActivityResult.
        lvDiary.setOnItemClickListener((parent, view, position, id) -> {
            Intent i;
            int requestCode;
            if (diaryAdapter.isLocalDraft(dayNotes.get(position))) {
                i = new Intent(this, CreateAndEditDiaryAct.class);
                for (NotePContent pContent : dayNotes) {
                    LogUtils.infoWithTag(TAG, "doInBackground: localNotePContents===========" + pContent.getLocalImageUrlArray() + "");
                }
                i.putParcelableArrayListExtra("note_list",
                        (ArrayList<NotePContent>) dayNotes);
                i.putExtra("date", DateUtils.formatDate(currentDate) + " ");
                i.putExtra("position", position);
                i.putExtra("local", true);
                requestCode = REQUEST_CREATE_DIARY;
            } else {
                // Server notes open the same editor with their ID and "only_show" under
                // REQUEST_DIARY_DETAIL, whose result only reloads the day.
                i = new Intent(this, CreateAndEditDiaryAct.class);
                i.putParcelableArrayListExtra("note_list",
                        (ArrayList<NotePContent>) dayNotes);
                i.putExtra("noteId", dayNotes.get(position).getID());
                i.putExtra("date", DateUtils.formatDate(currentDate) + " ");
                i.putExtra("position", position);
                i.putExtra("only_show", isViewingOthers);
                requestCode = REQUEST_DIARY_DETAIL;
            }
            startActivityForResult(i, requestCode);
        });
    }

    /**
     * 读取上个界面跳转过来的数据, 没有传入用户时查看当前用户
     *
     * @param intent
     */
    private void readIntent(Intent intent) {
        // Called before initData and the views that use userInfo and avatarUrl; ivAdd must already
        // be bound here.
        userInfo = intent.getParcelableExtra(KEY_USER_ID);
        initialDate = intent.getStringExtra(KEY_NOTE_DATE);
        if (userInfo != null) {
            isViewingOthers = true;
            ivAdd.setVisibility(View.GONE);
        } else {
            isViewingOthers = false;
            ivAdd.setVisibility(View.VISIBLE);
            userInfo = AppState.currentUser;
        }

        // After the branch above userInfo comes from the intent or AppState.currentUser, and the
        // avatar URL is taken from whichever was chosen.
        avatarUrl = userInfo.getHeadImgUrl();

        LogUtils.infoWithTag(TAG, "initIntent: userInfo -- > " + userInfo + "========intentNoteDate===" + initialDate);
    }

    /**
     * 初始化data
     */
    private void initData() {
        // Resets the page to today and gives fresh collections, dropping the stamps and drafts of
        // a previous intent.
        currentDate = new Date();
        diaryTimes = new TreeSet<>(); // 存放日志的日期时间，可以回显
        sCalendar = Calendar.getInstance();
        dayNotes = new ArrayList<>();
        localNotes = new ArrayList<>();
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
    }

    /**
     * 加载月份中的日志
     *
     * @param baseCalendar
     */
    private void loadMonthDiaries(Calendar baseCalendar) {
        // 开始日期取同一月份
        Calendar beginCalendar = Calendar.getInstance();
        // Only year and month are copied; loadDiaries sets the day to 1 before getTime, and since
        // Calendar resolves set fields lazily the current day of month cannot roll the date into
        // the next month.
        beginCalendar.set(Calendar.YEAR, baseCalendar.get(Calendar.YEAR));
        beginCalendar.set(Calendar.MONTH, baseCalendar.get(Calendar.MONTH));

        loadDiaries(beginCalendar, baseCalendar);
    }

    /**
     * 从上个月开始加载日志
     *
     * @param baseCalendar
     */
    private void loadPrevMonthDiaries(Calendar baseCalendar) {
        Calendar beginCalendar = Calendar.getInstance();
        beginCalendar.set(Calendar.YEAR, baseCalendar.get(Calendar.YEAR));
        // Month minus 1 on January gives -1, which the lenient Calendar resolves to December of
        // the previous year; for example base January 2025 begins the range at 2024-12-01.
        beginCalendar.set(Calendar.MONTH, baseCalendar.get(Calendar.MONTH) - 1);
        loadDiaries(beginCalendar, baseCalendar);
    }

    /**
     * 在开始日期和结束日期之间加载日志
     *
     * @param beginCalendar
     * @param endCalendar
     */
    private void loadDiaries(Calendar beginCalendar, Calendar endCalendar) {
        // 请求日志日期数据
        Map<String, String> filters = new HashMap<>();
        // Sends the viewed user's ID only when viewing others; for the own page it sends the
        // literal "0".
        filters.put("UserId", isViewingOthers ? "" + userInfo.getID() : "0");


        beginCalendar.set(Calendar.DAY_OF_MONTH, 1);
        filters.put("StartTime", DateUtils.formatDate(beginCalendar.getTime()));

        //结束日期取该月最后一天
        endCalendar.set(Calendar.DAY_OF_MONTH, endCalendar.getActualMaximum(Calendar.DAY_OF_MONTH));
        filters.put("EndTime", DateUtils.formatDate(endCalendar.getTime()));
        filters.put("IsMobile", "true");
        //显示加载框
        showProgress(false, getString(R.string.refreshing));
        DiaryRepository.getDiaryTimes(filters)
                .compose(NotePNewActivity.this.<Result<List<DiaryTime>>>bindUntilEvent(ActivityEvent.DESTROY))
                .subscribe((result) -> {
                    //关闭加载框
                    hideProgress();
                    // Only a result with Code 1 changes the stamps; any other code or an error
                    // just hides the progress dialog.
                    if (result.Code == 1) {
                        //用新数据替换原有的日志日期
                        for (int i = 0; i < result.Data.size(); i++) {
                            DiaryTime d = result.Data.get(i);
                            // Removing before adding makes the server's DiaryTime replace one that
                            // compares equal, because TreeSet.add keeps the existing element.
                            if (diaryTimes.contains(d)) {
                                diaryTimes.remove(d);
                            }
                            diaryTimes.add(d);
                        }
                        if (calendarViewNotP != null) {
                            //更新草稿箱日期
                            calendarViewNotP.removeSchemeDate(selectedCalendar);
                        }
                        //刷新标记
                        refreshSchemes();
                        if (needsRefresh) {
                            needsRefresh = false;
                        }
                        // The day list is reloaded after the stamps change because loadDayNotes
                        // chooses between server and drafts by looking at diaryTimes.
                        loadDayNotes(currentDate);
                    }
                }, throwable -> {
                    hideProgress();
                });
    }

    /**
     * @Description 把日历界面有日志的日期显示出来
     */
    private void refreshSchemes() {
        if (null != diaryTimes) {
            LogUtils.debugWithTag(TAG, "========刷新页面=====diaryTimes==" + diaryTimes.size());
            // Every mark is cleared and rebuilt from diaryTimes, so stamps removed from the set
            // disappear from the calendar.
            calendarViewNotP.clearSchemeDate();
            schemeDates.clear();
            for (DiaryTime diaryTime : diaryTimes) {
                String time = diaryTime.getTime();
                Date date = null;
                try {
                    // An entry whose time cannot be parsed gets no mark; the loop moves on to the
                    // next one.
                    date = DateUtils.parseDateAuto(DateUtils.normalizeToDate(time));
                } catch (ParseException e) {
                    e.printStackTrace();
                    continue;
                }
                tempCalendar.setTime(date);
                int year = tempCalendar.get(Calendar.YEAR);
                // Calendar.MONTH is zero-based, while buildScheme and the calendar view's Calendar
                // take 1-based months.
                int month = tempCalendar.get(Calendar.MONTH) + 1;
                int day = tempCalendar.get(Calendar.DAY_OF_MONTH);
                // Each DiaryTime gets exactly one style: the check flag wins over the local flag,
                // and the draft style applies only to local entries without the check flag.
                if (diaryTime.isCheck()) {
                    schemeDates.add(buildScheme(year, month, day, 0xFF0C8EF8, "●"));
                } else if (!diaryTime.isLocal()) {
                    schemeDates.add(buildScheme(year, month, day, 0xFF00FF00, "新"));
                } else if (diaryTime.isLocal()) {
                    //草稿箱：黑色
                    LogUtils.debugWithTag(TAG, "========草稿=====diaryTimes==" + diaryTimes.size());
                    schemeDates.add(buildScheme(year, month, day, 0xFF000000, "稿"));
                }
            }
            // 添加标记
            calendarViewNotP.setSchemeDate(schemeDates);
            //刷新日历界面
            calendarViewNotP.update();
        }
    }

    /**
     * 建立scheme对象
     *
     * @param year
     * @param month
     * @param day
     * @param color
     * @param text
     * @return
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
     * 根据日期加载详情
     *
     * @param date
     */
    private void loadDayNotes(Date date) {
        //判断所选日期是否含有日志
        String diaryTime = "";
        // A day counts as having saved notes when some non-local stamp's normalized time starts
        // with the same ten-character yyyy-MM-dd prefix as the formatted date; both strings must
        // be at least ten characters long, or substring throws.
        String dateStr = DateUtils.formatDate(date);
        LogUtils.infoWithTag(TAG, "diaryTimes--test-》" + diaryTimes);
        for (DiaryTime item : diaryTimes) {
            String tempStr = DateUtils.normalizeToDate(item.getTime());
            LogUtils.infoWithTag(TAG, "findDiaryAndComment tempdate---》" + tempStr.substring(0, "yyyy-MM-dd".length()));
            if (!item.isLocal()) { //确保是已保存
                if (dateStr.substring(0, "yyyy-MM-dd".length())
                        .equals(tempStr.substring(0, "yyyy-MM-dd".length()))) {
                    // 这个日期当天存在已保存的日志
                    diaryTime = item.getTime();
                }
            }
        }
        tvTime.setText(DateUtils.formatDate(date));
        LogUtils.infoWithTag(TAG, "findDiaryAndComment: diaryTime" + diaryTime);
        // 当天有已保存的日志，请求后台数据
        if (!TextUtils.isEmpty(diaryTime)) {
            loadRemoteDayNotes(date);
            return;
        }
        //没有日志，dayNote进行清空，同时获取草稿箱数据，如果草稿箱数据为空那么清空 没有日志界面
        dayNotes.clear();
        List<NotePContent> hortensiaLocals = filterLocalNotes(date);
        if (hortensiaLocals == null || hortensiaLocals.size() == 0) {
            if (isViewingOthers) {
                tvDiary.setVisibility(View.GONE);
                tvCreateTime.setVisibility(View.GONE);
            } else {
                tvDiary.setVisibility(View.GONE);
                tvCreateTime.setVisibility(View.GONE);
            }
        } else {
            infoContent.setVisibility(View.VISIBLE);
            dayNotes.addAll(hortensiaLocals);
            Collections.sort(dayNotes, startTimeComparator);
        }
        diaryAdapter.notifyDataSetChanged();
        //隐藏加载进度
        pb.setVisibility(View.GONE);
    }

    /**
     * 当前日期有日志，联网获取指定用户在指定时间范围内的数据
     *
     * @param date
     */
    private void loadRemoteDayNotes(Date date) {
        Map<String, String> filters = new HashMap<>();
        // StartTime and EndTime are the same formatted date, so the request covers exactly one
        // day.
        filters.put("UserId", isViewingOthers ? "" + userInfo.getID() : "0");
        filters.put("StartTime", DateUtils.formatDate(date));
        filters.put("EndTime", DateUtils.formatDate(date));
        filters.put("IsMobile", "true");
        DiaryRepository.getDiaries(filters)
                .compose(NotePNewActivity.this.<Result<List<NotePContent>>>bindUntilEvent(ActivityEvent.DESTROY))
                .subscribe((result) -> {
                    //隐藏加载进度
                    pb.setVisibility(View.GONE);
                    if (result.Code == 1) {
                        List<NotePContent> notePContents = result.Data;
                        if (notePContents == null || notePContents.size() == 0) {
                            return;
                        }
                        //确认返回的数据仍属于当前选中的日期
                        if (DateUtils.isSameDay(DateUtils.digitsToDate(notePContents.get(0).getStartTime()), currentDate)) {
                            showDayNotes(currentDate, notePContents);
                        }
                    }
                }, throwable -> {
                    //隐藏加载进度
                    pb.setVisibility(View.GONE);
                });
    }

    /**
     * 显示正式日志，并加入当天的草稿
     *
     * @param date
     * @param notes
     */
    private void showDayNotes(Date date, List<NotePContent> notes) {
        // Server notes come first; the list is sorted by start time only when drafts were added,
        // otherwise the server order is kept.
        infoContent.setVisibility(View.VISIBLE);
        dayNotes.clear();
        dayNotes.addAll(notes);
        List<NotePContent> locals = filterLocalNotes(date);
        if (locals != null && locals.size() != 0) {
            dayNotes.addAll(filterLocalNotes(date));
            Collections.sort(dayNotes, startTimeComparator);
        }
        diaryAdapter.notifyDataSetChanged();
        //隐藏加载进度
        pb.setVisibility(View.GONE);
    }

    /**
     * 筛选出指定日期的草稿
     *
     * @param date
     * @return
     */
    private ArrayList<NotePContent> filterLocalNotes(Date date) {
        // Always returns a new list, possibly empty; drafts with an empty start time are skipped,
        // so isSameDay never sees them.
        ArrayList<NotePContent> filterLocalNotes = new ArrayList<>();
        for (int i = 0; i < localNotes.size(); i++) {
            NotePContent diary = localNotes.get(i);
            if (TextUtils.isEmpty(diary.getStartTime())) {
                continue;
            }
            if (isSameDay(date, diary)) {
                filterLocalNotes.add(diary);
            }
        }
        return filterLocalNotes;
    }

    /**
     * 日志按开始时间排序
     */
    Comparator<NotePContent> startTimeComparator =
            (NotePContent data1, NotePContent data2) ->
                    new DateTime(DateUtils.normalizeToDateTime(data1.getStartTime()))
                            .compareTo(new DateTime(DateUtils.normalizeToDateTime(data2.getStartTime())));

    /**
     * 判断是否是同一天
     *
     * @param date
     * @return
     */
    private boolean isSameDay(Date date, NotePContent hortensiaLocal) {
        // Compares the first ten characters of the draft's start time with the formatted date; for
        // example a start of "2024-03-05 14:30" matches when formatDate yields "2024-03-05".
        return TextUtils.substring(hortensiaLocal.getStartTime(),
                0, "yyyy-MM-dd".length()).equals(DateUtils.formatDate(date));
    }


    /**
     * 打开本页面
     *
     * @param activity
     */
    public static void start(Activity activity) {
        // No extras are passed, so readIntent picks the logged-in user and initCalendar falls back
        // to the calendar's current fields.
        Intent intent = new Intent(activity, NotePNewActivity.class);
        activity.startActivity(intent);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == REQUEST_CREATE_DIARY && resultCode == RESULT_OK) {
            // Defaults hold when data is null or an extra is missing; -1 is the "no draft deleted"
            // marker.
            boolean isSave = false;
            long deleteLocalId = -1;
            NotePContent note = null;
            if (data != null) {
                isSave = data.getBooleanExtra("isSave", false);
                deleteLocalId = data.getLongExtra("delete_id", -1);
                note = data.getParcelableExtra("note");
            }
            if (isSave) {
                if (note != null) {
                    // A saved draft gets a local stamp at once so its mark appears before the
                    // draft table is read again.
                    DiaryTime diaryTime = new DiaryTime();
                    diaryTime.setLocal(true);
                    diaryTime.setIsCheck(false);
                    diaryTime.setSaveTime(note.getSaveTimestamp());
                    diaryTime.setTime(note.getStartTime());
                    diaryTimes.add(diaryTime);
                    refreshSchemes();
                }

                // 查看自己的日志时刷新草稿箱
                if (!isViewingOthers) {
                    reloadLocalDrafts();
                }
            } else {
                //点击草稿箱跳转过来，更新草稿箱界面
                if (deleteLocalId != -1) {
                    NotePContent hortensiaLocal = new NotePContent();
                    hortensiaLocal.setLocalId(deleteLocalId);
                    // indexOf finds the draft only if NotePContent.equals matches a probe carrying
                    // just the local ID; a -1 result would make get throw.
                    NotePContent hortensiaLocal1 = localNotes.get(localNotes.indexOf(hortensiaLocal));
                    localNotes.remove(hortensiaLocal1);
                    Iterator<DiaryTime> iterator = diaryTimes.iterator();
                    while (iterator.hasNext()) {
                        DiaryTime diaryTime = iterator.next();
                        // Stamps without a save time come from the server and are kept; only the
                        // deleted draft's stamp is removed.
                        if (diaryTime.getSaveTime() == null) {
                            continue;
                        } else {
                            if (!diaryTime.getSaveTime().equals(hortensiaLocal1.getSaveTimestamp())) {
                                continue;
                            }
                            //循环全部记录并移除
                            iterator.remove();
                        }
                    }
                    if (calendarViewNotP != null) {
                        //更新草稿箱日期
                        calendarViewNotP.removeSchemeDate(selectedCalendar);
                    }
                    refreshSchemes();
                }

                //此处需要获取一个日历选择框的时间
                Calendar calendar = Calendar.getInstance();
                calendar.setTime(currentDate);
                loadMonthDiaries(calendar);
            }
        }
        if (requestCode == REQUEST_DIARY_DETAIL && resultCode == RESULT_OK) { // 操作后需要刷新相应的列表
            // 重新加载当天的日志
            loadDayNotes(currentDate);
        }
    }

    //自带接口的监听器
    @Override
    public void onYearChange(int year) {
        LogUtils.debugWithTag(TAG, "=====onYearChange===year=====" + year);
    }

    @Override
    public void onMonthChange(int year, int month) {
        //根据点击的日期改变月份，
        tvNotePDate.setText(year + "年" + month + "月");
        needsRefresh = true;
        //根据点击的月份年份来联网获取数据。
        if (isViewingOthers) {
            // When viewing others the day list is reloaded for currentDate at once; for the own
            // page it waits for loadDiaries, which reloads it after the stamps arrive.
            if (!DateUtils.isMonthLater(year, month)) {
                infoContent.setVisibility(View.VISIBLE);
                // 获取日志列表
                loadDayNotes(currentDate);
            } else {
                infoContent.setVisibility(View.GONE);
            }
        } else {
            if (!DateUtils.isMonthLater(year, month)) {
                infoContent.setVisibility(View.VISIBLE);
            } else {
                infoContent.setVisibility(View.GONE);
            }
        }
        LogUtils.infoWithTag(TAG, "month---change---change----month-----------------" + month);
        currentYear = year;
        currentMonth = month;
        // MONTH is zero-based, so month - 1 is stored; the day is set back to 1 because the
        // previous loadDiaries left it at the month's last day.
        sCalendar.set(Calendar.YEAR, year);
        sCalendar.set(Calendar.MONTH, month - 1);
        sCalendar.set(Calendar.DAY_OF_MONTH, 1);
        // Going back a month, or wrapping from December to January, also loads the previous month:
        // after 6 a change to 5 requests April 1 through May 31, while 5 to 6 requests only June.
        if (month < lastMonth) {
            // 从上个月份开始加载日志
            loadPrevMonthDiaries(sCalendar);
        } else {
            // 加载当前月份的日志
            loadMonthDiaries(sCalendar);
        }
        //把当前月赋值给上一个月份。
        lastMonth = month;
        LogUtils.infoWithTag(TAG, "month---change---change----change====" + sCalendar.get(Calendar.MONTH));
    }

    //自带接口的监听器 DateSelectListener
    @Override
    public void onDateSelected(com.haibin.calendarview.Calendar calendar, boolean isClick) {
        int year = calendar.getYear();
        int month = calendar.getMonth();
        int day = calendar.getDay();
        selectedCalendar = calendar;
        String stryear = "" + year;
        // The view's month is 1-based; day and month are zero-padded so DateUtils.parseDate gets a
        // yyyy-MM-dd string such as 2024-03-05.
        String strmon = month < 10 ? "0" + month : "" + month;
        String strday = day < 10 ? "0" + day : "" + day;
        String strDate = stryear + "-" + strmon + "-" + strday;
        LogUtils.infoWithTag(TAG, "===stryear------>" + stryear + "====strmon=====" + strmon + "=====strday======" + strday);

        try {
            Date date = DateUtils.parseDate(strDate);
            needsRefresh = false;
            // A future date empties the list without contacting the server; today and past dates
            // both show the progress bar and load the day.
            if (DateUtils.isUpcoming(date)) {//校验不能创建未来时间
                LogUtils.infoWithTag(TAG, "super-----------super------------");
                llInfoAndComment.setVisibility(View.GONE);
                tvDiary.setVisibility(View.GONE);
                tvCreateTime.setVisibility(View.GONE);
                dayNotes.clear();
                diaryAdapter.notifyDataSetChanged();
            } else if (DateUtils.isToday(date)) {
                llInfoAndComment.setVisibility(View.VISIBLE);
                pb.setVisibility(View.VISIBLE);
                loadDayNotes(date);
            } else {
                LogUtils.infoWithTag(TAG, "sub-----------sub------------");
                llInfoAndComment.setVisibility(View.VISIBLE);
                pb.setVisibility(View.VISIBLE);
                loadDayNotes(date);
            }

            // The add button is shown only on the own page and only when
            // DiaryOperationUtils.isWithinLastWeek accepts the date; otherwise it is INVISIBLE.
            if (!isViewingOthers && DiaryOperationUtils.isWithinLastWeek(date)) {
                ivAdd.setVisibility(View.VISIBLE);
            } else {
                ivAdd.setVisibility(View.INVISIBLE);
            }

            // 日期更新回调
            onDateUpdated(date);
            //当前所选中的日期。
            currentDate = date;

        } catch (ParseException e) {
            LogUtils.infoWithTag(TAG, "===选择日期转换异常------>");
        }
    }

    /**
     * Empty hook that receives the new date just before currentDate is updated; being public and
     * non-final, a subclass can override it.
     */
    public void onDateUpdated(Date date) {

    }

    /**
     * 控件点击事件
     * @param view
     */
    @OnClick({R.id.ll_btn_oa_back, R.id.ll_oa_plan_right})
    public void onViewClicked(View view) {
        // The back area ends the page; the right area opens NotePListActivity on top of it.
        switch (view.getId()) {
            case R.id.ll_btn_oa_back:
                //结束销毁该活动
                finish();
                break;
            case R.id.ll_oa_plan_right:
                startActivity(new Intent(this, NotePListActivity.class));
                break;
        }
    }
}
