/*
 * Shows plans on three tab pages, one OaPlanListFragment each for plan types 1 to 3, filtered by a
 * start and end time. onCreate reads the extras, then fills in default dates, then builds the
 * pickers and the pager, in that order. Passed times must replace the defaults before the pickers
 * and fragments are given them. Choosing a valid new start or end time posts a PlanSearchEventBean
 * on the default EventBus. The bean carries both ends of the range and the plan type of the
 * currently selected tab.
 */
package com.soltebex.oa.activity;

import a8.soltebex.com.precommon.util.DateUtils;
import a8.soltebex.com.precommon.util.LogUtils;

import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bigkoo.pickerview.listener.OnTimeSelectListener;
import com.google.devtools.build.android.desugar.runtime.ThrowableExtension;
import com.luck.picture.lib.entity.LocalMedia;
import com.soltebex.A8.dherss.R;
import com.soltebex.common.activity.base.AutoLoginAppCompatAty;
import com.soltebex.common.adapter.base.TitleFragmentAdapter;
import com.soltebex.common.bean.ImagePath;
import com.soltebex.oa.bean.PlanSearchEventBean;
import com.soltebex.oa.fragment.OaPlanListFragment;

import java.text.ParseException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class OaPlanListActivity extends AutoLoginAppCompatAty implements TabLayout.OnTabSelectedListener {
    private static final String TAG = "OaPlanListActivity";
    private String todayText = DateUtils.formatDate(new Date()) + " ";

    @BindView(R.id.tv_btn_return)
    TextView tvBtnReturn;
    @BindView(R.id.ll_btn_oa_back)
    LinearLayout llBtnOaBack;
    @BindView(R.id.tv_oa_plan_list_title)
    TextView tvOaPlanListTitle;
    @BindView(R.id.tv_btn_select)
    TextView tvBtnSelect;
    @BindView(R.id.tv_btn_new_build)
    TextView tvBtnNewBuild;
    @BindView(R.id.ll_oa_plan_right)
    LinearLayout llOaPlanRight;
    @BindView(R.id.tl_oa_plan_list)
    TabLayout tlOaPlanList;
    @BindView(R.id.vp_oa_plan_list)
    ViewPager vpOaPlanList;

    /**
     * The two search-time labels show the current range and are also the tap targets that open the
     * pickers.
     */
    @BindView(R.id.tv_btn_oa_plan_search_time_s)
    TextView tvBtnOaPlanSearchTimeS;

    @BindView(R.id.tv_btn_oa_plan_search_time_e)
    TextView tvBtnOaPlanSearchTimeE;

    private List<Fragment> fragments;
    private List<String> pageTitles;
    private TitleFragmentAdapter pagerAdapter;
    public List<ImagePath> imagePaths = new ArrayList<>();
    public List<String> pathNames = new ArrayList<>();
    public List<LocalMedia> localMediaList = new ArrayList<LocalMedia>();
    private com.bigkoo.pickerview.view.TimePickerView startTimePicker;
    private com.bigkoo.pickerview.view.TimePickerView endTimePicker;
    /**
     * startCalendar and endCalendar only set where the pickers open. startDate and endDate are the
     * range bounds checked when a new time is picked.
     */
    private Calendar startCalendar;
    private Calendar endCalendar;
    private String searchStartTime;
    private String searchEndTime;
    private Date endDate;
    private Date startDate;
    /**
     * The plan type is 1-based and matches the tab position plus one. It defaults to 1 and can be
     * set by the search_plan_type extra.
     */
    private int planType = 1;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);
        setContentView(R.layout.activity_oa_plan_list);
        // Binding must come first, because initDefaultDates writes to the bound search-time
        // labels.
        ButterKnife.bind(this);
        // The extras are read before the defaults are computed, so that passed times replace them.
        // The defaults are computed before the pickers and fragments, which read the calendars and
        // strings.
        readIntentExtras();
        initDefaultDates();
        initTimePickers();
        initViewPager();
    }

    private void initViewPager() {
        fragments = new ArrayList<>();
        // The tab labels come from the oa_plan_type string array and go to the adapter with the
        // fragments list. Index i of that list holds plan type i + 1.
        pageTitles = Arrays.asList(getResources().getStringArray(R.array.oa_plan_type));    //设置Title

        // Every fragment starts with the same range. Later changes to the range reach them only
        // through the EventBus posts in the picker callbacks.
        OaPlanListFragment fragment1 = OaPlanListFragment.newInstance(1, searchStartTime, searchEndTime);
        fragments.add(fragment1);

        OaPlanListFragment fragment2 = OaPlanListFragment.newInstance(2, searchStartTime, searchEndTime);
        fragments.add(fragment2);

        OaPlanListFragment fragment3 = OaPlanListFragment.newInstance(3, searchStartTime, searchEndTime);
        fragments.add(fragment3);

        pagerAdapter = new TitleFragmentAdapter(getSupportFragmentManager(), fragments, pageTitles);
        vpOaPlanList.setAdapter(pagerAdapter);
        // With three pages, a limit of 3 covers every page, so none is destroyed while the user
        // switches tabs.
        vpOaPlanList.setOffscreenPageLimit(3);

        tlOaPlanList.setupWithViewPager(vpOaPlanList);

        // The page index is planType minus one, so planType 2 opens index 1. ViewPager clamps a
        // value outside 1 to 3 to the nearest page, while planType keeps the passed value until a
        // tab is selected.
        vpOaPlanList.setCurrentItem(planType - 1, true);
        tlOaPlanList.addOnTabSelectedListener(this);
    }

    private void initTimePickers() {
        startTimePicker = new com.bigkoo.pickerview.builder.TimePickerBuilder(this, new OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {//选中事件回调
                // A new start is accepted only when DateUtils.isBeforeDay(date, endDate) holds. On
                // rejection nothing changes and a toast asks for a correct date.
                if (DateUtils.isBeforeDay(date, endDate)) {
                    startDate = date;
                    String timeS = DateUtils.formatDateTime(date);
                    String timeE = DateUtils.formatDateTime(endDate);
                    tvBtnOaPlanSearchTimeS.setText(timeS);
                    // The event carries both formatted ends of the range plus the current plan
                    // type, so a receiver gets a complete query.
                    PlanSearchEventBean bean = new PlanSearchEventBean();
                    bean.setNoEventData(false);
                    bean.setTaskSearchStartTime(timeS);
                    bean.setTaskSearchStopTime(timeE);
                    bean.setPlanType(planType);
                    EventBus.getDefault().post(bean);
                } else {
                    Toast.makeText(OaPlanListActivity.this, "请选择正确的日期", Toast.LENGTH_SHORT).show();
                }
            }
        }).setDate(startCalendar).setType(new boolean[]{true, true, true, true, true, false})
                .setTitleText("选择开始时间").setOutSideCancelable(false).isDialog(false).build();

        endTimePicker = new com.bigkoo.pickerview.builder.TimePickerBuilder(this, new OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {//选中事件回调
                // Here the check runs the other way: the existing startDate must come before the
                // newly picked end.
                if (DateUtils.isBeforeDay(startDate, date)) {
                    endDate = date;
                    String timeE = DateUtils.formatDateTime(date);
                    String timeS = DateUtils.formatDateTime(startDate);
                    tvBtnOaPlanSearchTimeE.setText(timeE);
                    PlanSearchEventBean bean = new PlanSearchEventBean();
                    bean.setNoEventData(false);
                    bean.setTaskSearchStartTime(timeS);
                    bean.setTaskSearchStopTime(timeE);
                    bean.setPlanType(planType);
                    EventBus.getDefault().post(bean);
                } else {
                    Toast.makeText(OaPlanListActivity.this, "请选择正确的日期", Toast.LENGTH_SHORT).show();
                }
            }
        }).setDate(endCalendar).setType(new boolean[]{true, true, true, true, true, false})
                .setTitleText("选择结束时间").setOutSideCancelable(false).isDialog(false).build();
    }

    private void initDefaultDates() {

        startCalendar = Calendar.getInstance();
        // Adding zero months leaves the month as it is. The following sets move to the first day
        // at 00:00:00.000, so on 17 March 14:05 the result is 1 March 00:00.
        startCalendar.add(Calendar.MONTH, 0);
        startCalendar.set(Calendar.DAY_OF_MONTH, 1);
        startCalendar.set(Calendar.HOUR_OF_DAY, 0);
        startCalendar.set(Calendar.MINUTE, 0);
        startCalendar.set(Calendar.SECOND, 0);
        startCalendar.set(Calendar.MILLISECOND, 0);
        // A start time that the caller passed (readIntentExtras) replaces the default.
        if (searchStartTime != null) {
            try {
                startCalendar.setTime(DateUtils.parseDateTime(searchStartTime));
            } catch (ParseException e) {
                // A start time that cannot be parsed is only logged, and the first-of-month
                // default stays.
                ThrowableExtension.printStackTrace(e);
            }
        }
        // Reformatting puts the start string in the same form whether it came from the extra or
        // from the default.
        searchStartTime = DateUtils.formatDateTime(startCalendar.getTimeInMillis());
        LogUtils.debug(TAG, "====firstDayS===" + searchStartTime);
        tvBtnOaPlanSearchTimeS.setText(searchStartTime);
        startDate = startCalendar.getTime();

        endCalendar = Calendar.getInstance();
        endCalendar.add(Calendar.MONTH, 1);
        endCalendar.set(Calendar.DAY_OF_MONTH, 1);
        endCalendar.set(Calendar.HOUR_OF_DAY, 0);
        endCalendar.set(Calendar.MINUTE, 0);
        endCalendar.set(Calendar.SECOND, 0);
        endCalendar.set(Calendar.MILLISECOND, 0);
        // The end is the first day of the next month minus 1 ms, which is the last millisecond of
        // this month. For March that is 1 April 00:00:00.000 minus 1 ms, giving 31 March
        // 23:59:59.999. In December, the month addition rolls the date into January of the next
        // year.
        endCalendar.add(Calendar.MILLISECOND, -1);
        if (searchEndTime != null) {
            try {
                endCalendar.setTime(DateUtils.parseDateTime(searchEndTime));
            } catch (ParseException e) {
                ThrowableExtension.printStackTrace(e);
            }
        }
        searchEndTime = DateUtils.formatDateTime(endCalendar.getTime());
        endDate = endCalendar.getTime();
        LogUtils.debug(TAG, "====lastDayE===" + searchEndTime);
        tvBtnOaPlanSearchTimeE.setText(searchEndTime);

    }

    private void readIntentExtras() {
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            searchStartTime = bundle.getString("search_time_s");
            searchEndTime = bundle.getString("search_time_e");
            // Missing strings stay null, and null makes initDefaultDates use the current-month
            // defaults.
            planType = bundle.getInt("search_plan_type", 1);
        }

        LogUtils.debug(TAG, "=====searchTimeS====" + searchStartTime + "==searchTimeE==" + searchEndTime + "===searchPlanType===" + planType);
    }

    @Override
    protected boolean shouldAutoLogin() {
        return false;
    }

    /**
     * The pickers are built in onCreate, so the null checks matter only if a click arrives before
     * that. tv_btn_select currently does nothing.
     */
    @OnClick({R.id.ll_btn_oa_back, R.id.tv_btn_oa_plan_search_time_s, R.id.tv_btn_oa_plan_search_time_e, R.id.tv_btn_select, R.id.tv_btn_new_build})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ll_btn_oa_back:
                finish();
                break;
            case R.id.tv_btn_oa_plan_search_time_s:
                if (startTimePicker != null) {
                    startTimePicker.show();
                }
                break;
            case R.id.tv_btn_oa_plan_search_time_e:
                if (endTimePicker != null) {
                    endTimePicker.show();
                }
                break;
            case R.id.tv_btn_select:

                break;
            case R.id.tv_btn_new_build:
                // This screen finishes after starting the add screen, so it is not left behind on
                // the back stack.
                OaAddPlanActivity.start(this);
                finish();
                break;
        }
    }


    @Override
    public void onTabSelected(TabLayout.Tab tab) {
        int position = tab.getPosition();
        // Tab position 0 maps to type 1, and so on. The new type is used only in events posted
        // later; no event is sent on the tab change itself.
        planType = position + 1;
        LogUtils.debug(TAG, "===onTabSelected===position===" + position);
    }

    @Override
    public void onTabUnselected(TabLayout.Tab tab) {

    }

    @Override
    public void onTabReselected(TabLayout.Tab tab) {

    }
}
