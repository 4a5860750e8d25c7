/*
 * Collects a work plan for one of three periods (this month, this week or next week), with an
 * approver, copy recipients, one project, a title, content and up to five images, and uploads it
 * as a multipart request. On creation it binds the views and loads the two project lists in
 * parallel. It then computes the default date range for the current plan type, fetches any
 * existing plan text for that range, and builds the time pickers from that range. The tabs,
 * pickers, member chooser, picture selector and project dialog each write into activity fields.
 * validateInput copies those fields into the shared params map, and submitPlan sends that map with
 * the image files. Chooser and selector results come back through onActivityResult and are told
 * apart by request code.
 */
package com.soltebex.oa.activity;

import a8.soltebex.com.precommon.util.DateUtils;
import a8.soltebex.com.precommon.util.LogUtils;
import a8.soltebex.com.precommon.util.RxSchedulers;
import a8.soltebex.com.precommon.util.TextViewUtils;
import a8.soltebex.com.precommon.util.UrlBuilder;
import a8.soltebex.com.precommon.net.HttpClient2;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Parcelable;
import android.support.v7.app.AlertDialog;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.devtools.build.android.desugar.runtime.ThrowableExtension;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;
import com.soltebex.A8.dherss.R;
import com.soltebex.common.api.ApiUrls2;
import com.soltebex.common.activity.CompanyMemberChoseActivity;
import com.soltebex.common.activity.ImagePathActivity;
import com.soltebex.common.activity.base.AutoLoginAppCompatAty;
import com.soltebex.common.adapter.GvPicNewDeleteAdapter;
import com.soltebex.common.adapter.UserInfoDeleteAdapter;
import com.soltebex.common.bean.IDWarp;
import com.soltebex.common.bean.ImagePath;
import com.soltebex.common.bean.UserInfo;
import com.soltebex.common.utils.UserInfoListUtils;
import com.soltebex.common.utils.GsonUtils;
import com.soltebex.common.view.MyGridView;
import com.soltebex.oa.bean.NoteProject;
import com.soltebex.oa.bean.OaPlanListBean;
import com.soltebex.oa.repository.OaPlanRepository;
import com.soltebex.oa.repository.NoteProjectRepository;
import com.soltebex.oa.fragment.NotePDialogFragment;
import com.trello.rxlifecycle.android.ActivityEvent;
import com.bigkoo.pickerview.builder.TimePickerBuilder;
import com.bigkoo.pickerview.listener.OnTimeSelectListener;
import com.bigkoo.pickerview.view.TimePickerView;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collection;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import rx.Observable;

/**
 * Implements NotePDialogFragment.NoteSelectListener so the project dialog opened by openNotePicker
 * can report a pick through onProjectSelected or onOtherSelected. Each pick arrives as an index
 * into companyProjects or otherProjects.
 */
public class OaAddPlanActivity extends AutoLoginAppCompatAty implements NotePDialogFragment.NoteSelectListener {
    private static final String TAG = "OaAddPlanActivity";
    /**
     * These three keys carry the current start label, end label and planType to OaPlanListActivity
     * in openPlanList.
     */
    public static final String EXTRA_SEARCH_TIME_START = "search_time_s";
    public static final String EXTRA_SEARCH_TIME_END = "search_time_e";
    public static final String EXTRA_SEARCH_PLAN_TYPE = "search_plan_type";
    /**
     * Request code for the copy-recipient chooser. The approver chooser uses the literal 1001, and
     * the image picker uses PictureConfig.CHOOSE_REQUEST, so onActivityResult can tell the three
     * apart.
     */
    private static int REQUEST_COPY_PERSON = 210;
    /**
     * Start of the current range. updatePlanDateRange rebuilds it, and initTimePickers passes it
     * to the start picker as its initial date.
     */
    private Calendar firstDayCalendar;
    @BindView(R.id.tv_oa_plan_list_title)
    TextView tvOaPlanListTitle;
    @BindView(R.id.tv_btn_return)
    TextView tvBtnReturn;
    @BindView(R.id.iv_btn_oa_more_plan)
    ImageView ivBtnOaMorePlan;
    @BindView(R.id.ll_oa_plan_right)
    LinearLayout llOaPlanRight;
    @BindView(R.id.ll_btn_oa_back)
    LinearLayout llBtnOaBack;
    @BindView(R.id.rg_oa_plan_type)
    LinearLayout rgOaPlanType;
    @BindView(R.id.rb_oa_plan_type_month)
    ImageView rbOaPlanTypeMonth;
    @BindView(R.id.ll_rb_oa_plan_type_month)
    LinearLayout llRbOaPlanTypeMonth;
    @BindView(R.id.rb_oa_plan_type_current_week)
    ImageView rbOaPlanTypeCurrentWeek;
    @BindView(R.id.ll_rb_oa_plan_type_current_week)
    LinearLayout llRbOaPlanTypeCurrentWeek;
    @BindView(R.id.rb_oa_plan_type_next_week)
    ImageView rbOaPlanTypeNextWeek;
    @BindView(R.id.ll_rb_oa_plan_type_next_week)
    LinearLayout llRbOaPlanTypeNextWeek;
    @BindView(R.id.tv_btn_current_month_plan)
    TextView tvBtnCurrentMonthPlan;
    @BindView(R.id.iv_btn_oa_plan_add_agree_person)
    ImageView ivBtnOaPlanAddAgreePerson;
    @BindView(R.id.tv_oa_plan_agree_person)
    TextView tvOaPlanAgreePerson;
    @BindView(R.id.gv_oa_add_plan_agreen_person)
    MyGridView gvOaAddPlanAgreenPerson;
    @BindView(R.id.iv_btn_oa_plan_add_copy_person)
    ImageView ivBtnOaPlanAddCopyPerson;
    @BindView(R.id.gv_oa_add_plan_copy_person)
    MyGridView gvOaAddPlanCopyPerson;
    @BindView(R.id.tv_btn_plan_start_time)
    TextView tvBtnPlanStartTime;
    @BindView(R.id.iv_btn_oa_plan_start_time)
    ImageView ivBtnOaPlanStartTime;
    @BindView(R.id.tv_btn_plan_end_time)
    TextView tvBtnPlanEndTime;
    @BindView(R.id.iv_btn_oa_plan_end_time)
    ImageView ivBtnOaPlanEndTime;
    @BindView(R.id.rb_oa_plan_work_type1)
    RadioButton rbOaPlanWorkType1;
    @BindView(R.id.rb_oa_plan_work_type2)
    RadioButton rbOaPlanWorkType2;
    @BindView(R.id.rg_oa_plan_work_type)
    RadioGroup rgOaPlanWorkType;
    @BindView(R.id.tv_oa_plan_other_project)
    TextView tvOaPlanOtherProject;
    @BindView(R.id.iv_btn_oa_plan_work_type_other)
    ImageView ivBtnOaPlanWorkTypeOther;
    @BindView(R.id.et_oa_add_plan_title)
    EditText etOaAddPlanTitle;
    @BindView(R.id.ll_oa_plan_other_file)
    LinearLayout llOaPlanOtherFile;
    @BindView(R.id.gv_oa_add_plan_add_pic)
    MyGridView gvOaAddPlanAddPic;
    @BindView(R.id.iv_btn_oa_plan_add_pic)
    ImageView ivBtnOaPlanAddPic;
    @BindView(R.id.et_oa_add_plan_content_more_count)
    TextView etOaAddPlanContentMoreCount;
    @BindView(R.id.et_oa_add_plan_content)
    EditText etOaAddPlanContent;
    @BindView(R.id.tv_btn_submit_plan)
    TextView tvBtnSubmitPlan;
    @BindView(R.id.tv_btn_select)
    TextView tvBtnSelect;
    @BindView(R.id.tv_btn_new_build)
    TextView tvBtnNewBuild;
    /**
     * Bound to gvOaAddPlanCopyPerson over the copyPersons list. The list is refilled in place, so
     * this adapter only needs notifyDataSetChanged after a change.
     */
    private UserInfoDeleteAdapter copyPersonAdapter;
    /**
     * Filled by loadProjects from the first repository call and handed to NotePDialogFragment.
     * onProjectSelected indexes into this list.
     */
    private List<NoteProject> companyProjects = new ArrayList<>();
    /**
     * Filled from the second repository call. onOtherSelected indexes into this list.
     */
    private List<NoteProject> otherProjects = new ArrayList<>();
    private String todayPrefix = DateUtils.formatDate(new Date()) + " ";
    private TimePickerView startTimePicker;
    private TimePickerView endTimePicker;
    /**
     * Shared with copyPersonAdapter and sent as preselection to the member chooser. It is cleared
     * and refilled in place, never replaced, so the adapter keeps pointing at it.
     */
    public List<UserInfo> copyPersons = new ArrayList<>();
    /**
     * Only element 0 is read: its ID becomes SubmitUserId and its display name goes into the
     * approver label.
     */
    public List<UserInfo> approvers = new ArrayList<>();
    /**
     * Backs picAdapter and supplies the files for submitPlan. It is kept in the same order as
     * selectedMedia.
     */
    public List<ImagePath> imagePaths = new ArrayList<>();
    public List<String> picPaths = new ArrayList<>();
    /**
     * Passed to the picture selector as preselection, so reopening the picker shows the current
     * set. The delete callback removes from it by the adapter position.
     */
    public List<LocalMedia> selectedMedia = new ArrayList<>();
    private GvPicNewDeleteAdapter picAdapter;
    /**
     * A pick from the dialog sets one of this field and otherProject and nulls the other. After
     * any pick, at most one of the two is non-null.
     */
    private NoteProject companyProject;
    private NoteProject otherProject;
    /**
     * Query bounds for loadCurrentMonthPlan and reference points for the picker checks. The
     * submitted times come from the labels instead.
     */
    private Date startDate;//开始时间
    private Date endDate;//结束时间
    private int planType = 1;//计划类型：1、月计划，2、周计划，3、下周计划
    /**
     * End of the current range. updatePlanDateRange rebuilds it, and the end picker takes it as
     * its initial date.
     */
    private Calendar endCalendar;
    /**
     * Cleared and refilled by each validateInput call that passes the approver and text checks.
     * submitPlan then sends it as the form fields.
     */
    private Map<String, String> params = new HashMap<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_oa_add_plan);
        // Must run before initViews and every later step, because the @BindView fields stay null
        // until binding.
        ButterKnife.bind(this);
        initViews();

        // Starts the asynchronous project load; the lists may still be empty if the dialog is
        // opened before it finishes.
        loadProjects();

        // This must run before loadCurrentMonthPlan and initTimePickers. It sets startDate and endDate,
        // which loadCurrentMonthPlan formats, and it builds firstDayCalendar and endCalendar, which the
        // pickers take as their initial dates. Its picker updates are skipped on this call because
        // the pickers are still null.
        updatePlanDateRange();

        // Uses startDate and endDate, which the call above has just set.
        loadCurrentMonthPlan();

        // Marks the month tab selected, which matches the default planType of 1.
        initPlanTypeTabs();

        // Runs after updatePlanDateRange, because the builders read firstDayCalendar and
        // endCalendar as their initial dates.
        initTimePickers();
        // a tap on a row's value, not only on its arrow, opens the row's picker
        for (View arrow : new View[]{ivBtnOaPlanStartTime, ivBtnOaPlanEndTime, ivBtnOaPlanWorkTypeOther, ivBtnOaPlanAddAgreePerson}) {
            ((View) arrow.getParent()).setOnClickListener(v -> arrow.performClick());
        }

        // Must follow the binding because it attaches adapters to the bound grids.
        initAdapters();


        initTextWatchers();
        LogUtils.debug(TAG, "====onCreate====");
    }

    /**
     * Both watchers only warn: they show a toast and leave the text unchanged. The check uses the
     * trimmed length and >=, so a title of exactly 50 non-blank characters already warns. Every
     * further edit at or past that length shows another toast.
     */
    private void initTextWatchers() {
        etOaAddPlanTitle.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Re-reads the field rather than using s, so the trimmed text is what gets
                // measured.
                String title = etOaAddPlanTitle.getText().toString().trim();
                if (!TextUtils.isEmpty(title) && title.length() >= 50) {
                    Toast.makeText(OaAddPlanActivity.this, "输入字符长度不得超过50", Toast.LENGTH_SHORT).show();
                }
            }
        });

        // Same warning for the content, with a limit of 2000 trimmed characters.
        etOaAddPlanContent.addTextChangedListener(new TextWatcher() {
                                                      @Override
                                                      public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                                                      }

                                                      @Override
                                                      public void onTextChanged(CharSequence s, int start, int before, int count) {

                                                      }

                                                      @Override
                                                      public void afterTextChanged(Editable s) {
                                                          String content = etOaAddPlanContent.getText().toString().trim();
                                                          if (!TextUtils.isEmpty(content) && content.length() >= 2000) {
                                                              Toast.makeText(OaAddPlanActivity.this, "输入字符长度不得超过2000", Toast.LENGTH_SHORT).show();
                                                          }
                                                      }
                                                  }
        );
    }

    /**
     * Reruns the data steps for an activity that is already open. planType and the tab state are
     * kept, so the range is recomputed for whichever tab is selected, not reset to the month. The
     * pickers are rebuilt with the new range, while the adapters, views and user selections stay
     * as they were.
     */
    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        loadProjects();

        updatePlanDateRange();

        loadCurrentMonthPlan();

        initTimePickers();
        LogUtils.debug(TAG, "====onNewIntent====");
    }

    /**
     * Asks OaPlanRepository for the plan covering startDate to endDate, formatted with
     * DateUtils.formatDate. Only Code 1 with a non-null Data changes the marquee label; any other
     * code leaves it as it was, and errors are only logged. bindUntilEvent(DESTROY) drops the
     * subscription when the activity is destroyed, so a late reply does not touch its views.
     */
    private void loadCurrentMonthPlan() {
        OaPlanRepository.fetchOaPlanList(DateUtils.formatDate(startDate), DateUtils.formatDate(endDate))
                .compose(bindUntilEvent(ActivityEvent.DESTROY))
                .subscribe(result -> {
                    if (result.Code == 1) {
                        OaPlanListBean bean = result.Data;
                        if (bean != null) {
                            tvBtnCurrentMonthPlan.setText(bean.getContent());
                        }
                    }
                }, throwable -> {
                    LogUtils.debug(TAG, "===获取月计划异常=====");
                    ThrowableExtension.printStackTrace(throwable);
                });
    }

    /**
     * Plain launcher that passes no extras.
     */
    public static void start(Activity activity) {
        activity.startActivity(new Intent(activity, OaAddPlanActivity.class));
    }

    /**
     * The null checks let a repeated call keep the existing adapters. The copy-person click
     * callback does nothing. On the picture grid, the add tile opens the picker, an item tap opens
     * ImagePathActivity at that position, and delete removes the same position from selectedMedia.
     * That only lines up because onActivityResult builds imagePaths from the picker result in the
     * same order.
     */
    private void initAdapters() {
        if (copyPersonAdapter == null) {
            copyPersonAdapter = new UserInfoDeleteAdapter(copyPersons, this, view -> {
            });
            gvOaAddPlanCopyPerson.setAdapter(copyPersonAdapter);
        }

        if (picAdapter == null) {
            picAdapter = new GvPicNewDeleteAdapter(imagePaths, this, view -> {
                openImagePicker();
            }, (view, position) -> {
                ImagePathActivity.start(OaAddPlanActivity.this, imagePaths, position);
            }, position -> {
                LocalMedia local = selectedMedia.remove(position);
            });
            gvOaAddPlanAddPic.setAdapter(picAdapter);
        }
    }

    /**
     * Allows at most five images and preselects selectedMedia, so a second visit edits the current
     * set rather than adding to it. Compression is on, which is why onActivityResult reads
     * getCompressPath. The result arrives with PictureConfig.CHOOSE_REQUEST.
     */
    private void openImagePicker() {
        PictureSelector.create(this)
                .openGallery(PictureMimeType.ofImage())
                .maxSelectNum(5)// 最大图片选择数量 int
                .selectionMedia(selectedMedia)
                .compress(true)
                .minimumCompressSize(100)
                .forResult(PictureConfig.CHOOSE_REQUEST);
    }

    /**
     * Builds fresh pickers on each call, so onNewIntent replaces the old ones with pickers set to
     * the new range. Each picker shows year, month, day, hour and minute, without seconds. A pick
     * that fails the isBeforeDay check is dropped silently, and both the label and the field keep
     * their old values.
     */
    private void initTimePickers() {
        startTimePicker = new TimePickerBuilder(this, new OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {
                // startDate takes the picked value only when the label is updated too. The
                // label text, not this field, is what validateInput sends as StartTime.
                if (DateUtils.isBeforeDay(date, OaAddPlanActivity.this.endDate)) {
                    OaAddPlanActivity.this.startDate = date;
                    String startDateStr = DateUtils.formatDateTime(date);
                    tvBtnPlanStartTime.setText(startDateStr);
                }
            }
        })
                .setDate(firstDayCalendar)
                .setType(new boolean[]{true, true, true, true, true, false})
                .setTitleText("选择开始时间")
                .setOutSideCancelable(true)
                .isDialog(false)
                .build();

        endTimePicker = new TimePickerBuilder(this, new OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {
                // endDate takes the picked value only when the label is updated too. The label
                // text is what validateInput sends as EndTime.
                if (DateUtils.isBeforeDay(OaAddPlanActivity.this.startDate, date)) {
                    OaAddPlanActivity.this.endDate = date;
                    String endDateStr = DateUtils.formatDateTime(date);
                    tvBtnPlanEndTime.setText(endDateStr);
                }
            }
        })
                .setDate(endCalendar)
                .setType(new boolean[]{true, true, true, true, true, false})
                .setTitleText("选择结束时间")
                .setOutSideCancelable(true)
                .isDialog(false)
                .build();
    }

    /**
     * The three ImageViews behave as one radio group through their selected state. A tap on a
     * row's container sets planType to 1, 2 or 3, selects that row's image and clears the other
     * two. A tap on the row that is already selected is ignored, so the range and any picked dates
     * are not reset.
     */
    private void initPlanTypeTabs() {
        rbOaPlanTypeMonth.setSelected(true);
        rbOaPlanTypeCurrentWeek.setSelected(false);
        rbOaPlanTypeNextWeek.setSelected(false);
        llRbOaPlanTypeMonth.setOnClickListener(view -> {
            if (!rbOaPlanTypeMonth.isSelected()) {
                planType = 1;
                rbOaPlanTypeMonth.setSelected(true);
                rbOaPlanTypeCurrentWeek.setSelected(false);
                rbOaPlanTypeNextWeek.setSelected(false);

                // Replaces any dates picked by hand with the default range for the new tab, both
                // in the labels and in the pickers.
                updatePlanDateRange();
            }
        });


        llRbOaPlanTypeCurrentWeek.setOnClickListener(view -> {
            if (!rbOaPlanTypeCurrentWeek.isSelected()) {
                planType = 2;
                rbOaPlanTypeCurrentWeek.setSelected(true);
                rbOaPlanTypeMonth.setSelected(false);
                rbOaPlanTypeNextWeek.setSelected(false);

                updatePlanDateRange();
            }
        });

        llRbOaPlanTypeNextWeek.setOnClickListener(view -> {
            if (!rbOaPlanTypeNextWeek.isSelected()) {
                planType = 3;
                rbOaPlanTypeNextWeek.setSelected(true);
                rbOaPlanTypeCurrentWeek.setSelected(false);
                rbOaPlanTypeMonth.setSelected(false);

                updatePlanDateRange();
            }
        });
    }

    /**
     * Rebuilds both calendars from the current time for the chosen planType. It then sets the
     * labels, startDate and endDate, and moves the pickers to match once they exist. Example for
     * the month case, on 15 March at 10:30: the start becomes 1 March 00:00:00.000. The end goes
     * to 15 April, then to 1 April 00:00:00.000, and minus 1 ms to 31 March 23:59:59.999.
     */
    private void updatePlanDateRange() {
        firstDayCalendar = Calendar.getInstance();
        endCalendar = Calendar.getInstance();
        switch (planType) {
            case 1: {
                // Adding zero months leaves the calendar unchanged; the start stays in the current
                // month.
                firstDayCalendar.add(Calendar.MONTH, 0);
                firstDayCalendar.set(Calendar.DAY_OF_MONTH, 1);

                firstDayCalendar.set(Calendar.HOUR_OF_DAY, 0);
                firstDayCalendar.set(Calendar.MINUTE, 0);
                firstDayCalendar.set(Calendar.SECOND, 0);
                firstDayCalendar.set(Calendar.MILLISECOND, 0);

                String firstDayS = DateUtils.formatDateTime(firstDayCalendar.getTimeInMillis());
                LogUtils.debug(TAG, "====firstDayS===" + firstDayS);

                tvBtnPlanStartTime.setText(firstDayS);
                startDate = firstDayCalendar.getTime();

                if (startTimePicker != null) {
                    startTimePicker.setDate(firstDayCalendar);
                }


                // Moving to the first day of the next month and subtracting 1 ms gives the month's
                // last instant, whatever its length. In December, adding a month rolls to January
                // of the next year, and subtracting 1 ms lands on 31 December 23:59:59.999.
                endCalendar.add(Calendar.MONTH, 1);
                endCalendar.set(Calendar.DAY_OF_MONTH, 1);

                endCalendar.set(Calendar.HOUR_OF_DAY, 0);
                endCalendar.set(Calendar.MINUTE, 0);
                endCalendar.set(Calendar.SECOND, 0);
                endCalendar.set(Calendar.MILLISECOND, 0);
                endCalendar.add(Calendar.MILLISECOND, -1);

                String lastDayE = DateUtils.formatDateTime(endCalendar.getTime());
                endDate = endCalendar.getTime();
                LogUtils.debug(TAG, "====lastDayE===" + lastDayE);

                tvBtnPlanEndTime.setText(lastDayE);

                if (endTimePicker != null) {
                    endTimePicker.setDate(endCalendar);
                }
                break;
            }
            // In the week cases the label text comes from the DateUtils week formatters, which
            // move the calendars to the week's Monday and Sunday.
            case 2: {
                firstDayCalendar.set(Calendar.HOUR_OF_DAY, 0);
                firstDayCalendar.set(Calendar.MINUTE, 0);
                firstDayCalendar.set(Calendar.SECOND, 0);
                firstDayCalendar.set(Calendar.MILLISECOND, 0);

                String mondayOfThisWeek = DateUtils.formatWeekStart(firstDayCalendar);
                LogUtils.debug(TAG, "====mondayOfThisWeek===" + mondayOfThisWeek);

                tvBtnPlanStartTime.setText(mondayOfThisWeek);
                // Read after formatWeekStart, so startDate reflects whatever that call did to the
                // calendar.
                startDate = firstDayCalendar.getTime();

                if (startTimePicker != null) {
                    startTimePicker.setDate(firstDayCalendar);
                }


                String sundayOfThisWeek = DateUtils.formatWeekEnd(endCalendar);
                LogUtils.debug(TAG, "====sundayOfThisWeek===" + sundayOfThisWeek);

                tvBtnPlanEndTime.setText(sundayOfThisWeek);
                // Likewise read after formatWeekEnd has handled endCalendar.
                endDate = endCalendar.getTime();

                if (endTimePicker != null) {
                    endTimePicker.setDate(endCalendar);
                }
                break;
            }

            case 3: {
                firstDayCalendar.set(Calendar.HOUR_OF_DAY, 0);
                firstDayCalendar.set(Calendar.MINUTE, 0);
                firstDayCalendar.set(Calendar.SECOND, 0);
                firstDayCalendar.set(Calendar.MILLISECOND, 0);
                String mondayOfNextWeek = DateUtils.formatNextWeekStart(firstDayCalendar);
                LogUtils.debug(TAG, "====mondayOfNextWeek===" + mondayOfNextWeek);
                tvBtnPlanStartTime.setText(mondayOfNextWeek);
                // Taken after formatNextWeekStart, so it follows the calendar as that call left
                // it.
                startDate = firstDayCalendar.getTime();
                if (startTimePicker != null) {
                    startTimePicker.setDate(firstDayCalendar);
                }


                String sundayOfNextWeek = DateUtils.formatNextWeekEnd(endCalendar);
                LogUtils.debug(TAG, "====sundayOfNextWeek===" + sundayOfNextWeek);
                tvBtnPlanEndTime.setText(sundayOfNextWeek);
                // Taken after formatNextWeekEnd.
                endDate = endCalendar.getTime();
                if (endTimePicker != null) {
                    endTimePicker.setDate(endCalendar);
                }

                break;
            }
        }
    }

    /**
     * zip subscribes to both repository calls and calls the combiner once, when each has emitted.
     * The combiner clears and refills both lists; a null result leaves its list empty. If Data is
     * null, addAll throws, and zip routes that exception to the error handler. The returned Object
     * carries nothing; it only signals completion. The progress dialog is hidden on emission, on
     * error and on completion.
     */
    private void loadProjects() {
        showProgress(false, getString(R.string.loading));
        Observable.zip(
                NoteProjectRepository.getTypeZeroProjects(),
                NoteProjectRepository.getTypeOneProjects(),
                (companyProjectsResult, otherProjectsResult) -> {
                    companyProjects.clear();
                    if (companyProjectsResult != null) {
                        // The raw Collection cast is needed because Data is added into a typed
                        // List<NoteProject>.
                        companyProjects.addAll((Collection) companyProjectsResult.Data);
                    }
                    otherProjects.clear();
                    if (otherProjectsResult != null) {
                        otherProjects.addAll((Collection) otherProjectsResult.Data);
                    }

                    return new Object();
                }
        )
                .compose(bindUntilEvent(ActivityEvent.DESTROY))
                .subscribe(o -> {
                    hideProgress();
                }, throwable -> {
                    hideProgress();
                    ThrowableExtension.printStackTrace(throwable);
                }, this::hideProgress);
    }


    /**
     * 初始化界面元素
     */
    private void initViews() {
        // A TextView scrolls as a marquee while it is selected. Setting it selected, with MARQUEE
        // ellipsizing and an unlimited repeat count, keeps the month plan text scrolling without
        // needing focus.
        tvOaPlanListTitle.setText("添加计划");
        tvBtnReturn.setVisibility(View.VISIBLE);
        llOaPlanRight.setVisibility(View.GONE);
        llOaPlanOtherFile.setVisibility(View.VISIBLE);
        gvOaAddPlanAddPic.setVisibility(View.VISIBLE);
        tvBtnCurrentMonthPlan.setSelected(true);
        tvBtnCurrentMonthPlan.setHorizontallyScrolling(true);
        tvBtnCurrentMonthPlan.setMarqueeRepeatLimit(Integer.MAX_VALUE);
        tvBtnCurrentMonthPlan.setFocusable(true);
        tvBtnCurrentMonthPlan.setEllipsize(TextUtils.TruncateAt.MARQUEE);

    }

    /**
     * One handler for all the bound buttons, switched on view id. The current-month-plan case does
     * nothing.
     */
    @OnClick({R.id.iv_btn_oa_more_plan, R.id.iv_btn_oa_plan_add_agree_person, R.id.iv_btn_oa_plan_add_copy_person, R.id.iv_btn_oa_plan_end_time, R.id.iv_btn_oa_plan_start_time
            , R.id.iv_btn_oa_plan_work_type_other, R.id.ll_btn_oa_back, R.id.tv_btn_current_month_plan, R.id.tv_btn_submit_plan})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_btn_oa_more_plan:  // 更多计划
                openPlanList();
                break;
            case R.id.iv_btn_oa_plan_add_agree_person: //添加审批人
                chooseApprover();
                break;
            case R.id.iv_btn_oa_plan_add_copy_person: //添加抄送人
                chooseCopyPersons();
                break;
            case R.id.iv_btn_oa_plan_end_time: //结束日期
                // The end picker is shown inline here. The start picker goes through
                // showStartTimePicker, with the same null check.
                if (endTimePicker != null) {
                    endTimePicker.show();
                }
                break;
            case R.id.iv_btn_oa_plan_start_time: //开始日期
                showStartTimePicker();
                break;
            case R.id.iv_btn_oa_plan_work_type_other: //工作项目
                openNotePicker();
                break;
            case R.id.ll_btn_oa_back: // 返回
                finish();
                break;
            case R.id.tv_btn_current_month_plan: // 当月计划


                break;
            case R.id.tv_btn_submit_plan:  // 提交

                showSubmitDialog();
                break;
        }
    }

    /**
     * validateInput runs first and fills params. The confirm button then calls submitPlan, which
     * sends that map unchanged. Cancel does nothing, and the params stay filled until the next
     * validation.
     */
    public void showSubmitDialog() {
        if (validateInput()) {
            AlertDialog.Builder alertDialog = new AlertDialog.Builder(this);
            alertDialog.setTitle("确定提交？");
            alertDialog.setPositiveButton(R.string.ok, (dialogInterface, i) -> {
                submitPlan();
            });
            alertDialog.setNegativeButton(R.string.cancel, (dialogInterface, i) -> {
            });
            alertDialog.create();
            alertDialog.show();
        }
    }

    /**
     * Checks run in order: an approver first, then a non-empty trimmed title and content. Each
     * failure shows a toast and returns false before params is touched. On success, params is
     * cleared and rebuilt, so no value is left over from an earlier attempt. StartTime and EndTime
     * are read from the labels, not from startDate and endDate.
     */
    private boolean validateInput() {
        String tip = "";
        if (approvers == null || approvers.size() <= 0) {
            tip = "请选择审批人";
            Toast.makeText(this, tip, Toast.LENGTH_SHORT).show();
            return false;
        }
        //审批人id
        Long submitId = approvers.get(0).getID();
        //计划内容
        String content = etOaAddPlanContent.getText().toString().trim();
        //计划标题
        String title = etOaAddPlanTitle.getText().toString().trim();
        //参数检查
        if (TextUtils.isEmpty(content) || TextUtils.isEmpty(title)) {
            tip = "请填写计划标题和内容";
            Toast.makeText(this, tip, Toast.LENGTH_SHORT).show();
            return false;
        }
        params.clear();
        String projectName = "";
        // planType is sent as its number: 1, 2 or 3.
        params.put("Type", planType + "");
        if (companyProject != null) {
            projectName = companyProject.getName();
            int companyProjectId = companyProject.getOACompanyProjectId();
            params.put("CompanyProjectId", companyProjectId + "");
        }
        // If both projects were somehow set, this block runs last, so the other-project name would
        // become Project. The dialog callbacks keep only one of them set.
        if (otherProject != null) {
            projectName = otherProject.getName();
            int companyOtherProjectId = otherProject.getOACompanyOtherProjectId();
            params.put("CompanyOtherProjectId", companyOtherProjectId + "");
        }
        // Project is always present: it is an empty string when no project was picked.
        params.put("Project", projectName + "");
        params.put("TiTle", title);
        params.put("Content", content);
        params.put("StartTime", TextViewUtils.getText(tvBtnPlanStartTime));
        params.put("EndTime", TextViewUtils.getText(tvBtnPlanEndTime));
        params.put("SubmitUserId", submitId + "");
        // The copy recipients' IDs are joined by UserInfoListUtils.joinUserIds into one field; an
        // empty list is passed as it is.
        params.put("CopyForUserStrs", UserInfoListUtils.joinUserIds(copyPersons));
        return true;
    }

    /**
     * 打开计划列表
     */
    private void openPlanList() {
        // Passes the range shown in the labels and the current planType, so the list can search
        // the same period.
        Intent intent = new Intent(this, OaPlanListActivity.class);
        intent.putExtra(EXTRA_SEARCH_TIME_START, TextViewUtils.getText(tvBtnPlanStartTime));
        intent.putExtra(EXTRA_SEARCH_TIME_END, TextViewUtils.getText(tvBtnPlanEndTime));
        intent.putExtra(EXTRA_SEARCH_PLAN_TYPE, planType);
        startActivity(intent);
    }

    /**
     * Builds two parallel arrays, files and fileNames, with the same length as imagePaths. An
     * empty list gives zero-length arrays, and the plan is sent with the form fields only. Each
     * name is the full path with every slash removed, so /sdcard/a/b.jpg is sent as sdcardab.jpg.
     */
    private void submitPlan() {
        showProgress(false, "正在提交");

        String url = UrlBuilder.build(ApiUrls2.getAddPlanUrl());
        LogUtils.debug(TAG, "===params==" + params + "=======url=====" + url);

        File[] files = null;
        String[] fileNames = null;
        if (imagePaths != null) {
            files = new File[imagePaths.size()];
            fileNames = new String[imagePaths.size()];
        }

        if (imagePaths != null && imagePaths.size() != 0) {
            for (int i = 0; i < imagePaths.size(); i++) {
                String filePath = imagePaths.get(i).getImagePath();
                File file = new File(filePath);
                LogUtils.info(TAG, "file.path--->" + file.getPath().replace("/", ""));
                files[i] = file;
                fileNames[i] = file.getPath().replace("/", "");
            }
        }

        // The IOException here comes from the uploadFiles call itself. The catch hides the
        // progress dialog and shows the same failure toast as onError.
        try {
            HttpClient2.uploadFiles(url, new HttpClient2.HttpCallback() {
                @Override
                public void onResponse(Object response) {
                    // The callback hands the response over as an Object, and handleResponse takes
                    // it as a String.
                    handleResponse((String) response);
                }

                @Override
                public void onError(okhttp3.Request request, Exception exception) {
                    hideProgress();
                    Toast.makeText(getApplicationContext(), R.string.failed, Toast.LENGTH_SHORT).show();
                }

                // Hides the progress dialog first, whatever the result. It then parses the body
                // into an IDWarp result through an Observable that runs on the schedulers from
                // RxSchedulers and is dropped on destroy. Code 1 shows the server message and
                // closes the activity. Any other code keeps the form open with no message, and
                // parse errors are only logged.
                public void handleResponse(String responseString) {
                    hideProgress();
                    // 这里是对返回结果的json处理
                    LogUtils.info(TAG, "====response====" + responseString);

                    Observable.create((Observable.OnSubscribe<String>) subscriber -> {
                        subscriber.onNext(responseString);
                    })
                            .map(dataString -> GsonUtils.parseResult(dataString, IDWarp.class))
                            .compose(RxSchedulers.applySchedulers())
                            .compose(bindUntilEvent(ActivityEvent.DESTROY))
                            .subscribe(result -> {
                                if (result.Code == 1) {
                                    Toast.makeText(OaAddPlanActivity.this, result.Message, Toast.LENGTH_SHORT).show();
                                    OaAddPlanActivity.this.finish();
                                }
                            }, throwable -> {
                                ThrowableExtension.printStackTrace(throwable);
                            });
                }

            }, files, fileNames, params);
        } catch (IOException e) {
            ThrowableExtension.printStackTrace(e);
            LogUtils.error(TAG, "文件写入异常");
            hideProgress();
            Toast.makeText(getApplicationContext(), R.string.failed, Toast.LENGTH_SHORT).show();
        }


    }


    @Override
    protected boolean shouldAutoLogin() {
        return false;
    }

    /**
     * The dialog gets the two current project lists and reports a pick back through this
     * activity's listener methods. If loadProjects has not finished yet, the lists it receives may
     * be empty.
     */
    private void openNotePicker() {
        NotePDialogFragment notePDialogFragment = new NotePDialogFragment();
        notePDialogFragment.setListener(this);
        notePDialogFragment.show(getSupportFragmentManager(), "NotePDialogFragment");
        notePDialogFragment.setData(companyProjects, otherProjects);
    }

    /**
     * The current approvers go in as preselection under choselist. The chooser's selection returns
     * under the same key with request code 1001, and onActivityResult handles it.
     */
    private void chooseApprover() {
        Intent intent = new Intent(this, CompanyMemberChoseActivity.class);
        intent.putExtra("adaptertype", 25);
        intent.putParcelableArrayListExtra("choselist", (ArrayList<? extends Parcelable>) approvers);
        intent.putExtra("title", "审批人");
        startActivityForResult(intent, 1001);
    }


    /**
     * Same chooser with adapter type 23 and the reader title; the result returns with
     * REQUEST_COPY_PERSON.
     */
    private void chooseCopyPersons() {
        Intent intent = new Intent(this, CompanyMemberChoseActivity.class);
        intent.putExtra("adaptertype", 23);
        intent.putParcelableArrayListExtra("choselist", (ArrayList<? extends Parcelable>) copyPersons);
        intent.putExtra("title", getString(R.string.reader));
        startActivityForResult(intent, REQUEST_COPY_PERSON);
    }

    private void showStartTimePicker() {
        if (startTimePicker != null) {
            startTimePicker.show();
        }
    }


    /**
     * companyIndex indexes into companyProjects. An index outside the list makes get throw. A
     * non-null pick clears otherProject, so validateInput sends only the company project's ID.
     */
    @Override
    public void onProjectSelected(int companyIndex) {
        companyProject = companyProjects.get(companyIndex);
        if (companyProject != null) {
            otherProject = null;
            tvOaPlanOtherProject.setText(companyProject.getName());

        }
    }

    /**
     * Mirrors onProjectSelected for otherProjects: a pick clears companyProject and shows its own
     * name in the shared label.
     */
    @Override
    public void onOtherSelected(int otherIndex) {
        otherProject = otherProjects.get(otherIndex);
        if (otherProject != null) {
            companyProject = null;
            tvOaPlanOtherProject.setText(otherProject.getName());

        }
    }

    /**
     * Any result other than RESULT_OK is ignored, so backing out of a chooser keeps the previous
     * selection. Copy recipients and images are replaced, not merged, with the returned lists,
     * which include the preselection passed in.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode != Activity.RESULT_OK) {
            return;
        }

        if (requestCode == REQUEST_COPY_PERSON) {
            copyPersons.clear();
            ArrayList<UserInfo> dataInfos = data.getParcelableArrayListExtra("choselist");
            if (dataInfos != null) {
                copyPersons.addAll(dataInfos);
            }

            if (copyPersonAdapter != null) {
                copyPersonAdapter.notifyDataSetChanged();
            }
            return;
        }

        if (requestCode == 1001) {
            ArrayList<UserInfo> chose = data.getParcelableArrayListExtra("choselist");
            approvers.clear();
            if (chose != null) {
                approvers.addAll(chose);
            }
            if (approvers != null && approvers.size() > 0) {
                UserInfo userInfo = approvers.get(0);
                if (userInfo != null) {
                    // The label shows only the first approver, which is the one validateInput
                    // submits.
                    tvOaPlanAgreePerson.setText(userInfo.getDisplayName());
                }
            }
        } else if (requestCode == PictureConfig.CHOOSE_REQUEST) {
            List<LocalMedia> chose = PictureSelector.obtainMultipleResult(data);
            if (imagePaths == null) {
                imagePaths = new ArrayList<>();
            }

            // selectedMedia and imagePaths are rebuilt from the same result, in the same order.
            // For three picked images, positions 0 to 2 match in both lists, which the delete
            // callback in initAdapters depends on.
            selectedMedia.clear();
            imagePaths.clear();
            selectedMedia.addAll(chose);

            for (int i = 0; i < chose.size(); i++) {
                // The compressed path is stored because compression is enabled in openImagePicker;
                // submitPlan uploads the file at that path.
                imagePaths.add(new ImagePath(ImagePath.Type.PATH, chose.get(i).getCompressPath()));
            }

            if (picAdapter != null) {
                picAdapter.notifyDataSetChanged();
            }
            return;
        }
    }

}
