/*
 * Shows one user's sign-in records as a Caldroid month calendar with a list below it of the
 * records for the selected day. On start, and again on each new intent, it works out which user to
 * query and prepares empty collections. It then requests the shown month plus the month before
 * through SignDetailRequest, which fills signInSet and posts a message to handler27. The handler
 * passes the set to the calendar fragment and filters it into signInList for the selected day.
 * Tapping a date filters the same set again without a new request, and tapping a row opens
 * SignDetailItemActivity.
 */
package com.soltebex.oa.activity;

import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v4.app.FragmentTransaction;
import android.support.v7.widget.Toolbar;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.roomorama.caldroid.CaldroidFragment;
import com.roomorama.caldroid.CaldroidListener;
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
import com.soltebex.oa.bean.SignIn;
import com.soltebex.oa.fragment.CaldroidSignInFragment;
import a8.soltebex.com.precommon.util.DateUtils;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.TreeSet;

public class SignDetailAll extends AutoLoginAppCompatAty {
    /**
     * Intent extra key. parseIntent reads a Parcelable UserInfo under it, while the row click
     * handler puts the record's user name under the same key.
     */
    public static final String USER_ID_KEY = "key_userid";
    /**
     * Key under which the loaded record set is placed in the calendar fragment's extra data map.
     */
    public static final String LIST_KEY = "list";
    /**
     * Both codes are passed to fetchSignIns, but handler27 acts only on TYPE_DATE; any other
     * message only hides the progress indicator.
     */
    private static final int TYPE_DATE = 1;
    private static final int TYPE_USER = 2;
    @BindView(R.id.lv_content)
    MylistView lvContent;
    @BindView(com.luck.picture.lib.R.id.toolbar)
    Toolbar toolbar;
    /**
     * Month to load at start; set to now by initData and by onNewIntent.
     */
    private Calendar calendar;
    private SignDetailAdapter adapter;
    /**
     * Records of the selected day only. It backs the adapter, so it is cleared and refilled in
     * place and never replaced.
     */
    private List<SignIn> signInList;
    private UserInfo userInfo = AppState.currentUser;
    /**
     * Every record loaded so far, filled by SignDetailRequest. As a TreeSet it is ordered and
     * de-duplicated by SignIn's natural ordering.
     */
    private TreeSet<SignIn> signInSet;
    /**
     * Rebuilt on every request.
     */
    private Map<String, String> requestParams;

    /**
     * "0" when the viewed user is the current user, otherwise that user's ID as text; it is sent
     * as the UserId parameter.
     */
    private String userId;

    @BindView(R.id.calendar1)
    LinearLayout calendar1;
    private CaldroidFragment calendarFragment;
    /**
     * Date the list is filtered by. It starts as now and is needed by decorateDate to clear the
     * previous highlight.
     */
    private Date selectedDate;

    /**
     * Day-level format used for the DateStart and DateEnd request parameters.
     */
    final SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd");

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_sign_detail);
        // Views must be bound before parseIntent and initToolbar, which touch the toolbar.
        ButterKnife.bind(this);
        parseIntent(getIntent());
        // Creates signInSet and signInList. This must run before loadMonthData, which hands
        // signInSet to the request, and before initListView builds the adapter over signInList.
        initData();
        initToolbar();
        loadMonthData(calendar);
        initCalendar(savedInstanceState);
        initListView();
    }

    /**
     * Reuses the running activity for another user. The collections are cleared rather than
     * replaced, so the adapter built in onCreate stays bound to signInList. The date resets to
     * now, the title is rebuilt and a fresh load starts; the calendar fragment is kept as it is.
     */
    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        parseIntent(intent);
        signInSet.clear();
        signInList.clear();
        calendar = Calendar.getInstance();
        selectedDate = new Date();
        initToolbar();
        loadMonthData(calendar);
    }

    /**
     * The title joins the viewed user's display name with the signDetail string, so parseIntent
     * must run first.
     */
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

    /**
     * Home closes the screen and action_more opens DepartUserListActivity with companyType 24.
     * Every case still returns the superclass result.
     */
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
     * A missing extra falls back to the current user with "0". An extra holding the current user's
     * own ID also maps to "0", so both send the same UserId.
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
     * The adapter wraps signInList itself, which is why refreshDayList mutates that list in place.
     * A row tap sends the record under "data" and its user name under USER_ID_KEY.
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
     * Saves the Caldroid state under the key that initCalendar restores from after recreation.
     */
    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        if (calendarFragment != null) {
            calendarFragment.saveStatesToKey(outState, "CALDROID_SAVED_STATE");
        }
    }

    /**
     * A new fragment is created on every call. After recreation it restores the saved state;
     * otherwise it opens on the current month with swipe, a six-week grid and no arrows. The
     * listener is attached after the transaction is committed.
     */
    private void initCalendar(Bundle savedInstanceState) {
        calendarFragment = new CaldroidSignInFragment();

        if (savedInstanceState != null) {
            calendarFragment.restoreStatesFromKey(savedInstanceState, "CALDROID_SAVED_STATE");
        } else {
            Bundle args = new Bundle();
            Calendar cal = Calendar.getInstance();
            // Calendar.MONTH is zero-based and these arguments are one-based, so January, which is
            // MONTH 0, is passed as 1.
            args.putInt("month", cal.get(Calendar.MONTH) + 1);
            args.putInt("year", cal.get(Calendar.YEAR));
            args.putBoolean("enableSwipe", true);
            args.putBoolean("sixWeeksInCalendar", true);
            args.putBoolean("showNavigationArrows", false);
            calendarFragment.setArguments(args);
        }

        FragmentTransaction t = getSupportFragmentManager().beginTransaction();
        t.replace(R.id.calendar1, calendarFragment);
        t.commit();

        calendarFragment.refreshView();
        calendarFragment.setCaldroidListener(calendarListener);
    }

    /**
     * Selecting a date recolours the grid and filters the list locally. Changing the month starts
     * a new load.
     */
    final CaldroidListener calendarListener = new CaldroidListener() {
        @Override
        public void onSelectDate(Date date, View view) {
            String dateStr = DateUtils.formatDate(date);
            LogUtils.infoWithTag("123", "date------>" + date);
            LogUtils.infoWithTag("123", "dateStr---->" + dateStr);
            decorateDate(date);
            refreshDayList(date);
            // Assigned only after decorateDate, which still needs the previous selection in order
            // to reset its background.
            selectedDate = date;
        }

        @Override
        public void onChangeMonth(int month, int year) {
            showMonth(year, month);
        }

        // Paints the new date blue and resets the previous date's background when the selection
        // moved. Today gets the red-border drawable instead, and because that is set afterwards it
        // overrides the colour for both the new and the old date.
        public void decorateDate(Date date) {
            ColorDrawable colorDrawable = new ColorDrawable(getResources().getColor(R.color.caldroid_holo_blue_light));
            calendarFragment.setBackgroundDrawableForDate(colorDrawable, date);

            // When the same date is tapped again, its blue highlight is left in place.
            if (selectedDate != null && !selectedDate.equals(date)) {
                ColorDrawable colorDrawable1 = new ColorDrawable(-1);
                calendarFragment.setBackgroundDrawableForDate(colorDrawable1, selectedDate);
            }
            if (DateUtils.isToday(date)) {
                Drawable drawable = getBaseContext().getResources().getDrawable(R.drawable.red_border_gray_bg);
                calendarFragment.setBackgroundDrawableForDate(drawable, date);
            }
            if (selectedDate != null && DateUtils.isToday(selectedDate)) {
                Drawable drawable = getBaseContext().getResources().getDrawable(R.drawable.red_border_gray_bg);
                calendarFragment.setBackgroundDrawableForDate(drawable, selectedDate);
            }
            calendarFragment.refreshView();
        }
    };

    /**
     * Keeps each record whose time, normalised to a day string, equals the date as formatted by
     * DateUtils.formatDate. It scans the whole set, and the list follows the set's order.
     */
    private void refreshDayList(Date date) {
        signInList.clear();
        String dateStr = DateUtils.formatDate(date);
        for (SignIn signIn : signInSet) {
            if (dateStr.equals(DateUtils.normalizeToDate(signIn.getTime()))) {
                signInList.add(signIn);
            }
        }
        adapter.notifyDataSetChanged();
    }

    /**
     * Caldroid months are one-based, hence month - 1. Fixing the day to 1 keeps the date from
     * rolling over, for example from day 31 into a 30-day month.
     */
    private void showMonth(int year, int month) {
        Calendar calendar = Calendar.getInstance();
        calendar.set(year, month - 1, 1);
        loadMonthData(calendar);
    }

    // Loads the given month together with the month before it
    private void loadMonthData(Calendar calendar) {
        // lastMonth begins as now and takes the year and month - 1. A lenient Calendar rolls
        // January's MONTH of -1 back to December of the previous year.
        Calendar lastMonth = Calendar.getInstance();
        lastMonth.set(Calendar.YEAR, calendar.get(Calendar.YEAR));
        lastMonth.set(Calendar.MONTH, calendar.get(Calendar.MONTH) - 1);
        requestSignIns(lastMonth, calendar);
    }

    /**
     * Mutates both calendars: start moves to day 1 and end to the last day of its month via
     * getActualMaximum, for example 29 for a leap-year February. The request therefore covers two
     * whole months and writes straight into signInSet. The progress indicator shown here is hidden
     * by handler27.
     */
    private void requestSignIns(Calendar start, Calendar end) {
        showProgress(false, getString(R.string.loading_text_default));
        requestParams = new HashMap<>();
        requestParams.put("UserId", userId);
        start.set(Calendar.DAY_OF_MONTH, 1);
        requestParams.put("DateStart", dateFormat.format(start.getTime()));
        end.set(Calendar.DAY_OF_MONTH, end.getActualMaximum(Calendar.DAY_OF_MONTH));
        requestParams.put("DateEnd", dateFormat.format(end.getTime()));
        SignDetailRequest.fetchSignIns(requestParams, signInSet, handler27, TYPE_DATE, TYPE_USER);
    }

    /**
     * Created during construction on the main thread, so messages are handled there. The progress
     * indicator is hidden for every message.
     */
    private Handler handler27 = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            hideProgress();
            switch (msg.what) {
                case TYPE_DATE:
                    // The set goes into the fragment's extra data under LIST_KEY before
                    // refreshView, so the redraw can use the loaded records.
                    Map hashMap = (HashMap) calendarFragment.getExtraData();
                    hashMap.put(LIST_KEY, signInSet);
                    calendarFragment.refreshView();
                    // Filters again for the current selection so the list reflects the newly
                    // loaded records.
                    refreshDayList(selectedDate);
                    break;
                default:
                    break;
            }
        }
    };

    /**
     * Must run before the first load and before initListView. onNewIntent clears these collections
     * instead of calling this method.
     */
    private void initData() {
        signInSet = new TreeSet<>();
        signInList = new ArrayList<>();
        calendar = Calendar.getInstance();
        selectedDate = new Date();
    }
}
