/*
 * Edits an existing work plan: it reads a plan id from the launching Intent, loads the two project
 * lists in parallel, then fetches the plan and fills the form with its title, content, time range,
 * plan type, project, approver, readers and executor. The UI callbacks share state through fields:
 * the user lists and image list are changed in place, so the grid adapters that wrap them only
 * need a refresh. Submitting first validates the form and copies it into requestParams, then asks
 * for confirmation. It then uploads those params and the image files to the edit endpoint with the
 * plan id, and closes when the server answers with code 1. Plans the server marks as not editable
 * are shown read-only, with the submit button hidden.
 */
package com.soltebex.oa.activity;

import a8.soltebex.com.precommon.net.HttpClient2;
import a8.soltebex.com.precommon.net.Param;
import a8.soltebex.com.precommon.util.DateUtils;
import a8.soltebex.com.precommon.util.LogUtils;
import a8.soltebex.com.precommon.util.RxSchedulers;
import a8.soltebex.com.precommon.util.TextViewUtils;
import a8.soltebex.com.precommon.util.UrlBuilder;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Parcelable;
import android.support.v7.app.AlertDialog;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.Switch;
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
import com.soltebex.common.activity.CompanyMemberChoseActivity;
import com.soltebex.common.activity.ImagePathActivity;
import com.soltebex.common.activity.base.AutoLoginAppCompatAty;
import com.soltebex.common.adapter.GvPicNewDeleteAdapter;
import com.soltebex.common.adapter.UserInfoDeleteAdapter;
import com.soltebex.common.api.ApiUrls2;
import com.soltebex.common.bean.IDWarp;
import com.soltebex.common.bean.ImagePath;
import com.soltebex.common.bean.UserInfo;
import com.soltebex.common.utils.GsonUtils;
import com.soltebex.common.utils.UserInfoListUtils;
import com.soltebex.common.view.MyGridView;
import com.soltebex.oa.bean.NoteProject;
import com.soltebex.oa.bean.OaPlanListBean;
import com.soltebex.oa.bean.PlanSearchEventBean;
import com.soltebex.oa.fragment.NotePDialogFragment;
import com.soltebex.oa.repository.NoteProjectRepository;
import com.soltebex.oa.repository.OaPlanRepository;
import com.trello.rxlifecycle.android.ActivityEvent;

import java.io.File;
import java.io.IOException;
import java.text.ParseException;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;

import rx.Observable;

/**
 * Implements NotePDialogFragment.NoteSelectListener so the project dialog opened by
 * openNoteProjectPicker can report the picked row back through onProjectSelected or
 * onOtherSelected.
 */
public class OaPlanEditActivity extends AutoLoginAppCompatAty implements NotePDialogFragment.NoteSelectListener {

    //传递的值
    public static final String SEARCH_TIME_START_KEY = "search_time_s";
    /**
     * These search keys are written by openPlanList together with the current start and end label
     * texts and the plan type.
     */
    public static final String SEARCH_TIME_END_KEY = "search_time_e";

    public static final String SEARCH_PLAN_TYPE_KEY = "search_plan_type";
    /**
     * getIntentData reads the plan id under this key, so callers of start must put it into the
     * Bundle they pass.
     */
    public static final String PLAN_ID_KEY = "planId";
    /**
     * onActivityResult tells results apart only by request code, so 210, 211, the literal 1001
     * used for approvers and PictureConfig.CHOOSE_REQUEST must stay distinct from one another.
     */
    private static int READER_REQUEST_CODE = 210;
    private static int DO_PERSON_REQUEST_CODE = 211;
    @BindView(R.id.iv_btn_oa_more_plan)
    ImageView ivBtnOaMorePlan;
    @BindView(R.id.ll_oa_plan_do_person)
    LinearLayout llOaPlanDoPerson;
    /**
     * Range the two pickers compare against when a new time is picked. It is set by fillForm,
     * applyPlanType and the picker callbacks. validateForm sends the label texts, not these
     * fields.
     */
    private Date startDate;
    private Date endDate;
    @BindView(R.id.tv_oa_plan_list_title)
    TextView tvOaPlanListTitle;
    @BindView(R.id.ll_oa_plan_right)
    LinearLayout llOaPlanRight;
    @BindView(R.id.ll_current_oa_plan)
    LinearLayout llCurrentOaPlan;
    //选择时间类型
    @BindView(R.id.rg_oa_plan_type)
    LinearLayout rgOaPlanType;
    //本周
    @BindView(R.id.ll_rb_oa_plan_type_current_week)
    LinearLayout llRbOaPlanTypeCurrentWeek;
    @BindView(R.id.rb_oa_plan_type_current_week)
    ImageView rbOaPlanTypeCurrentWeek;
    //本月
    @BindView(R.id.ll_rb_oa_plan_type_month)
    LinearLayout llRbOaPlanTypeMonth;
    @BindView(R.id.rb_oa_plan_type_month)
    ImageView rbOaPlanTypeMonth;
    //下周
    @BindView(R.id.ll_rb_oa_plan_type_next_week)
    LinearLayout llRbOaPlanTypeNextWeek;

    @BindView(R.id.rb_oa_plan_type_next_week)
    ImageView rbOaPlanTypeNextWeek;

    @BindView(R.id.tv_btn_current_month_plan)
    TextView tvBtnCurrentMonthPlan;
    @BindView(R.id.ll_btn_oa_back)
    LinearLayout llBtnOaBack;
    @BindView(R.id.tv_btn_plan_start_time)
    TextView tvBtnPlanStartTime;
    @BindView(R.id.iv_btn_oa_plan_start_time)
    ImageView ivBtnOaPlanStartTime;
    @BindView(R.id.tv_btn_plan_end_time)
    TextView tvBtnPlanEndTime;
    @BindView(R.id.iv_btn_oa_plan_end_time)
    ImageView ivBtnOaPlanEndTime;
    @BindView(R.id.iv_btn_oa_plan_add_agree_person)
    ImageView ivBtnOaPlanAddAgreePerson;
    @BindView(R.id.tv_oa_plan_agree_person)
    TextView tvOaPlanAgreePerson;
    @BindView(R.id.iv_btn_oa_plan_add_do_person)
    ImageView ivBtnOaPlanDoPerson;
    @BindView(R.id.tv_oa_plan_do_person)
    TextView tvOaPlanDoPerson;
    @BindView(R.id.ll_is_reverse_task)
    LinearLayout llIsReverseTask;
    @BindView(R.id.sw_is_reverse_task)
    Switch swIsReverseTask;

    @BindView(R.id.iv_btn_oa_plan_add_copy_person)
    ImageView ivBtnOaPlanAddCopyPerson;
    @BindView(R.id.gv_oa_add_plan_copy_person)
    MyGridView gvOaAddPlanCopyPerson;
    @BindView(R.id.rg_oa_plan_work_type)
    RadioGroup rgOaPlanWorkType;
    @BindView(R.id.rb_oa_plan_work_type1)
    RadioButton rbOaPlanWorkType1;
    @BindView(R.id.rb_oa_plan_work_type2)
    RadioButton rbOaPlanWorkType2;


    @BindView(R.id.iv_btn_oa_plan_work_type_other)
    ImageView ivBtnOaPlanWorkTypeOther;
    @BindView(R.id.tv_oa_plan_other_project)
    TextView tvOaPlanOtherProject;
    @BindView(R.id.et_oa_add_plan_title)
    TextView etOaAddPlanTitle;
    @BindView(R.id.et_oa_add_plan_content)
    EditText etOaAddPlanContent;
    @BindView(R.id.et_oa_add_plan_content_more_count)
    TextView etOaAddPlanContentMoreCount;
    @BindView(R.id.iv_btn_oa_plan_add_pic)
    ImageView ivBtnOaPlanAddPic;
    @BindView(R.id.gv_oa_add_plan_add_pic)
    MyGridView gvOaAddPlanAddPic;
    @BindView(R.id.gv_oa_add_plan_agreen_person)
    MyGridView gvOaAddPlanAgreenPerson;
    @BindView(R.id.tv_btn_select)
    TextView tvBtnSelect;
    @BindView(R.id.tv_btn_new_build)
    TextView tvBtnNewBuild;
    @BindView(R.id.ll_oa_plan_other_file)
    LinearLayout llOaPlanOtherFile;
    @BindView(R.id.tv_btn_return)
    TextView tvBtnReturn;
    @BindView(R.id.tv_btn_submit_plan)
    TextView tvBtnSubmitPlan;

    /**
     * These seed the pickers when initTimePickers builds them. applyPlanType replaces them with
     * fresh instances and pushes those to pickers that already exist.
     */
    private Calendar startCalendar;
    private Calendar endCalendar;
    /**
     * Both stay null until fillForm calls initTimePickers, so until the plan detail has loaded,
     * taps on the time rows do nothing because of the null checks.
     */
    private com.bigkoo.pickerview.view.TimePickerView startTimePicker;
    private com.bigkoo.pickerview.view.TimePickerView endTimePicker;
    /**
     * Filled by loadProjects with clear and addAll. fillForm matches plan ids against them, and
     * the positions NotePDialogFragment reports index into these same lists.
     */
    private List<NoteProject> companyProjects = new ArrayList<>();
    private List<NoteProject> otherProjects = new ArrayList<>();
    private static final String TAG = "OaPlanEditActivity";
    private String currentDateText = DateUtils.formatDate(new Date()) + " ";
    //抄阅人
    public List<UserInfo> readerList = new ArrayList<>();
    //审批人
    public List<UserInfo> approverList = new ArrayList<>();
    //执行人
    public List<UserInfo> doPersonList = new ArrayList<>();
    //图片
    public List<ImagePath> imagePaths = new ArrayList<>();
    public List<String> imagePathStrings = new ArrayList<>();
    public List<LocalMedia> selectedMedia = new ArrayList<>();
    private UserInfoDeleteAdapter copyPersonAdapter;
    private GvPicNewDeleteAdapter picAdapter;
    //计划类型：1月计划｜2当前周计划｜3下一周计划
    private int planType = 1;
    /**
     * After fillForm or either selection callback, at most one of these is non-null. validateForm
     * sends the id and name of whichever is set.
     */
    private NoteProject selectedCompanyProject;
    private NoteProject selectedOtherProject;
    /**
     * Filled by validateForm and read later by submitPlan after the dialog is confirmed. It is
     * cleared at the start of a validation only when an approver exists.
     */
    private Map<String, String> requestParams = new HashMap<>();
    /**
     * Stays 0 when the Intent has no extras or no PLAN_ID_KEY entry; submitPlan sends it as the id
     * parameter of the edit URL.
     */
    private int planId;//要编辑的计划id


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Keeps the soft keyboard closed when the screen opens, even though the title and content
        // fields can take focus.
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);
        setContentView(R.layout.activity_oa_add_plan);
        ButterKnife.bind(this);
        //获取界面回参数
        getIntentData();
        initViews();
        // loadProjects starts the async chain that ends in loadPlanDetail and fillForm. fillForm
        // writes into startCalendar, endCalendar and copyPersonAdapter, which initCalendars and
        // initAdapters create here, so those calls must stay in onCreate.
        loadProjects();
        initCalendars();
        bindPlanTypeClicks();
        initAdapters();
        // a tap on a row's value, not only on its arrow, opens the row's picker while the arrow takes taps
        for (View arrow : new View[]{ivBtnOaPlanStartTime, ivBtnOaPlanEndTime, ivBtnOaPlanWorkTypeOther, ivBtnOaPlanAddAgreePerson, ivBtnOaPlanDoPerson}) {
            ((View) arrow.getParent()).setOnClickListener(v -> {
                if (arrow.isEnabled()) arrow.performClick();
            });
        }
        //编辑计划时获得网络回来的数据，来填充页面（在项目列表加载后获取）

        //输入字符监听
        initTextWatchers();
        LogUtils.debug(TAG, "====onCreate====");
    }

    /**
     * Both watchers only warn with a toast; they never cut the text. The check uses the trimmed
     * length with >=, so a title of exactly 50 characters, or content of exactly 2000, already
     * shows the warning, and every further keystroke at or above the limit shows it again.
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
                String titleText = etOaAddPlanTitle.getText().toString().trim();
                if (!TextUtils.isEmpty(titleText) && titleText.length() >= 50) {
                    Toast.makeText(OaPlanEditActivity.this, "输入字符长度不得超过50", Toast.LENGTH_SHORT).show();
                }
            }
        });

        etOaAddPlanContent.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                String contentText = etOaAddPlanContent.getText().toString().trim();
                if (!TextUtils.isEmpty(contentText) && contentText.length() >= 2000) {
                    Toast.makeText(OaPlanEditActivity.this, "输入字符长度不得超过2000", Toast.LENGTH_SHORT).show();
                }
            }
        });
    }

    private void getIntentData() {
        // With no extras at all, planId keeps its field default of 0. The same happens when the
        // key is missing, through the default passed to getInt.
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            planId = bundle.getInt(PLAN_ID_KEY, 0);
        }
        LogUtils.debug(TAG, "=====getIntentData=====planId====" + planId);
    }

    /**
     * Runs only from loadProjects' callbacks, so the project lists are settled before fillForm
     * matches the plan's project ids against them. Code 1 with a null Data does nothing, other
     * codes show the server's Message, and a stream error is only logged, leaving the form at its
     * initial state.
     */
    private void loadPlanDetail() {
        showProgress(false, "正在加载中...");
        OaPlanRepository.fetchOaPlanDetail(planId)
                .compose(bindUntilEvent(ActivityEvent.DESTROY))
                .subscribe(result -> {
                    hideProgress();
                    if (result.Code == 1) {
                        OaPlanListBean planListData = result.Data;
                        if (planListData != null) {
                            fillForm(planListData);
                        }
                    } else {
                        Toast.makeText(getApplicationContext(),result.Message,Toast.LENGTH_SHORT).show();
                    }
                }, e -> {
                    hideProgress();
                    LogUtils.debug(TAG, "===获取计划详情失败=====");
                    ThrowableExtension.printStackTrace(e);
                });
    }

    private void fillForm(OaPlanListBean oaPlanListBean) {
        // A null bean leaves the whole form untouched, including the pickers, which then stay
        // unbuilt.
        if (oaPlanListBean != null) {
            String content = oaPlanListBean.getContent();
            String startTime = oaPlanListBean.getStartTime();
            String endTime = oaPlanListBean.getEndTime();

            String project = oaPlanListBean.getProject();

            int planType = oaPlanListBean.getType();
            String planTitle = oaPlanListBean.getTiTle();

            etOaAddPlanContent.setText(content);
            etOaAddPlanTitle.setText(planTitle);
            // Both strings are normalized before being shown and parsed, so each label and its
            // Date come from the same text.
            startTime = DateUtils.normalizeToDateTime(startTime);
            endTime = DateUtils.normalizeToDateTime(endTime);

            tvBtnPlanStartTime.setText(startTime);
            tvBtnPlanEndTime.setText(endTime);

            // If parsing fails, the Date falls back to the current time while the label still
            // shows the normalized server text, so the two can differ.
            try {
                startDate = DateUtils.parseDateTime(startTime);
            } catch (ParseException e) {
                ThrowableExtension.printStackTrace(e);
                startDate = new Date();
            }
            try {
                endDate = DateUtils.parseDateTime(endTime);
            } catch (ParseException e) {
                ThrowableExtension.printStackTrace(e);
                endDate = new Date();
            }
            //开始时间，结束时间
            startCalendar.setTime(startDate);
            endCalendar.setTime(endDate);
            // The pickers are built only now, after the calendars hold the plan's times, so they
            // open on those times. Because initTimePickers builds each picker once, a later
            // fillForm call would not move them.
            initTimePickers();
            //计划类型：1月计划｜2当前周计划｜3下一周计划
            switch (planType) {
                // The local planType shadows the field. Any value other than 1, 2 or 3 falls to
                // default, leaving the field at its initial 1 and the three indicators as they
                // were.
                case 1:
                    this.planType = planType;
                    rbOaPlanTypeMonth.setSelected(true);
                    rbOaPlanTypeCurrentWeek.setSelected(false);
                    rbOaPlanTypeNextWeek.setSelected(false);
                    break;
                case 2:
                    this.planType = planType;
                    rbOaPlanTypeMonth.setSelected(false);
                    rbOaPlanTypeCurrentWeek.setSelected(true);
                    rbOaPlanTypeNextWeek.setSelected(false);
                    break;
                case 3:
                    this.planType = planType;
                    rbOaPlanTypeMonth.setSelected(false);
                    rbOaPlanTypeCurrentWeek.setSelected(false);
                    rbOaPlanTypeNextWeek.setSelected(true);
                    break;
                default:
                    break;
            }
            //计划对应的是公司项目还是其他项目
            if (companyProjects != null && companyProjects.size() != 0) {
                // If loadProjects failed or returned nothing, both lists are empty and neither
                // project gets selected, though the label below can still show the project text.
                int projectId = oaPlanListBean.getCompanyProjectId();
                for (int i = 0; i < companyProjects.size(); i++) {
                    if (projectId == companyProjects.get(i).getOACompanyProjectId()) {
                        selectedCompanyProject = companyProjects.get(i);
                        selectedOtherProject = null;
                        LogUtils.info(TAG, "setContent: i " + i);
                        break;
                    }
                }
            }
            // The other-project match runs after the company match and clears
            // selectedCompanyProject. So if company id 5 and other id 9 both match loaded entries,
            // only the other project stays selected.
            int projectOtherId = oaPlanListBean.getCompanyOtherProjectId();

            if (otherProjects != null && otherProjects.size() != 0) {
                LogUtils.info(TAG, "setContent: projectOtherId-->  " + projectOtherId);
                LogUtils.info(TAG, "setContent: dataOther -- > " + otherProjects );
                for (int i = 0; i < otherProjects.size(); i++) {
                    if (projectOtherId == otherProjects.get(i).getOACompanyOtherProjectId()) {
                        selectedOtherProject = otherProjects.get(i);
                        selectedCompanyProject = null;
                        LogUtils.info(TAG, "setContent: other i " + i);
                        break;
                    }
                }
            }
            // The label is set only for non-empty text; otherwise it keeps whatever the layout
            // shows.
            if (!TextUtils.isEmpty(project)) {
                tvOaPlanOtherProject.setText(project);
            }


            //审批人
            int submitUserId = oaPlanListBean.getSubmitUserId();
            String submitName = oaPlanListBean.getSubmitName();
            // The numeric approver id becomes a string through concatenation and is loaded into
            // approverList in place. The label below shows the server's submitName, not a name
            // taken from the loaded user.
            UserInfoListUtils.loadUsersBySemicolonIds(approverList,submitUserId+"");
            //抄阅人
            List<String> copyForUserName = oaPlanListBean.getCopyForUserName();
            List<Integer> copyForUserIds = oaPlanListBean.getCopyForUserIds();
            // Readers are loaded into the same list copyPersonAdapter wraps, so the
            // notifyDataSetChanged at the end of this method makes them appear.
            UserInfoListUtils.loadUsersByIntIds(readerList, copyForUserIds);

            if (!TextUtils.isEmpty(submitName)) {
                tvOaPlanAgreePerson.setText(submitName);
            }

            LogUtils.debug(TAG, "===mAgreeList==" + approverList.size());

            LogUtils.debug(TAG, "===mListRead==" + readerList.size());



            //执行人、转发
            boolean isTranForm = oaPlanListBean.isIsTranForm();
            // initViews shows the switch row, but a plan with isTranForm false hides both the
            // switch row and the executor row here.
            swIsReverseTask.setChecked(isTranForm);
            if (!isTranForm){
                llIsReverseTask.setVisibility(View.GONE);
                llOaPlanDoPerson.setVisibility(View.GONE);
            }else {
                llIsReverseTask.setVisibility(View.VISIBLE);
                llOaPlanDoPerson.setVisibility(View.VISIBLE);
                String appointUserId = oaPlanListBean.getAppointUserId();
                // The executor ids come as one string and fill doPersonList in place; the label
                // shows only the first user found.
                UserInfoListUtils.loadUsersBySemicolonIds(doPersonList,appointUserId);
                if ((doPersonList != null && doPersonList.size() > 0)) {
                    UserInfo data = doPersonList.get(0);
                    if (data != null) {
                        tvOaPlanDoPerson.setText(data.getDisplayName());
                    }
                }
            }

            //不可编辑时禁用所有输入
            boolean isEdit = oaPlanListBean.isIsEdit();
            // In read-only mode the arrows are disabled, and the row-tap listeners from onCreate
            // check arrow.isEnabled, so whole rows stop responding too. The plan-type rows are
            // disabled so their click listeners cannot call applyPlanType.
            if (!isEdit) {
                rbOaPlanTypeMonth.setEnabled(false);
                rbOaPlanTypeCurrentWeek.setEnabled(false);
                rbOaPlanTypeNextWeek.setEnabled(false);

                ivBtnOaPlanStartTime.setEnabled(false);
                ivBtnOaPlanEndTime.setEnabled(false);
                ivBtnOaPlanAddAgreePerson.setEnabled(false);
                ivBtnOaPlanAddCopyPerson.setEnabled(false);
                ivBtnOaPlanWorkTypeOther.setEnabled(false);


                swIsReverseTask.setEnabled(false);
                etOaAddPlanContent.setEnabled(false);
                tvBtnSubmitPlan.setVisibility(View.GONE);
                tvBtnSubmitPlan.setEnabled(false);
                ivBtnOaPlanDoPerson.setEnabled(false);
                etOaAddPlanTitle.setEnabled(false);

                if (copyPersonAdapter != null) {
                    copyPersonAdapter.setClearMode(1);
                }

                llRbOaPlanTypeMonth.setEnabled(false);
                llRbOaPlanTypeCurrentWeek.setEnabled(false);
                llRbOaPlanTypeNextWeek.setEnabled(false);
            }
            // Refreshes on every fill, editable or not, so the readers loaded above reach the
            // grid.
            if (copyPersonAdapter != null) {
                copyPersonAdapter.notifyDataSetChanged();
            }
        }
    }

    public static void start(Activity activity, Bundle data) {
        // A null Bundle still opens the screen, which then runs with planId 0.
        Intent intent = new Intent(activity, OaPlanEditActivity.class);
        if (data != null) {
            intent.putExtras(data);
        }
        activity.startActivity(intent);
    }

    private void initAdapters() {

        // Each adapter wraps the list object itself. Code that changes selections must therefore
        // clear and refill that same list and then notify; assigning a new list to the field would
        // not reach the grid.
        if (copyPersonAdapter == null) {
            copyPersonAdapter = new UserInfoDeleteAdapter(readerList, this, view -> {

            });
            gvOaAddPlanCopyPerson.setAdapter(copyPersonAdapter);
        }
        if (picAdapter == null) {
            // The picture grid is built in ONLY_SHOW mode; tapping an item opens ImagePathActivity
            // over the whole imagePaths list at that position.
            picAdapter = new GvPicNewDeleteAdapter(imagePaths, this,
                    view -> {
                    },
                    (view, position) -> ImagePathActivity.start(this, imagePaths, position), GvPicNewDeleteAdapter.Type.ONLY_SHOW);
            gvOaAddPlanAddPic.setAdapter(picAdapter);
        }
    }

    private void openImagePicker() {

        PictureSelector.create(this)
                .openGallery(PictureMimeType.ofImage())
                .maxSelectNum(5)
                .selectionMedia(selectedMedia)
                .compress(true)//开启压缩
                .minimumCompressSize(100)
                .forResult(PictureConfig.CHOOSE_REQUEST);
    }

    private void initTimePickers() {
        // Each picker is built once. The boolean array turns on year, month, day, hour and minute
        // and leaves seconds off, and a tap outside the picker cancels it without changing the
        // time.
        if (startTimePicker == null) {
            startTimePicker = new com.bigkoo.pickerview.builder.TimePickerBuilder(this, new com.bigkoo.pickerview.listener.OnTimeSelectListener() {
                @Override
                public void onTimeSelect(Date date, View v) {
                    // The picked date is kept only when the label is updated, that is when
                    // DateUtils.isBeforeDay(date, endDate) holds.
                    if (DateUtils.isBeforeDay(date, endDate)) {
                        startDate = date;
                        String time = DateUtils.formatDateTime(date);
                        tvBtnPlanStartTime.setText(time);
                    }
                }
            })
                    .setDate(startCalendar)
                    // 0 年 1 月 2 日 3 时 4 分 5 秒
                    .setType(new boolean[]{true, true, true, true, true, false})
                    .setTitleText("选择开始时间")
                    .setOutSideCancelable(true)
                    .isDialog(false)
                    .build();
        }

        if (endTimePicker == null) {
            endTimePicker = new com.bigkoo.pickerview.builder.TimePickerBuilder(this, new com.bigkoo.pickerview.listener.OnTimeSelectListener() {

                @Override
                public void onTimeSelect(Date date, View v) {
                    // Same rule as the start picker: endDate and the label take the pick only if
                    // start is before end.
                    if (DateUtils.isBeforeDay(startDate, date)) {
                        endDate = date;
                        String time = DateUtils.formatDateTime(date);
                        tvBtnPlanEndTime.setText(time);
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
    }

    /**
     * Tapping the type that is already selected does nothing, so hand-picked times survive.
     * Tapping another type sets planType, moves the selection mark and lets applyPlanType
     * overwrite both times and labels, discarding any picked times.
     */
    private void bindPlanTypeClicks() {

        llRbOaPlanTypeMonth.setOnClickListener(v -> {
            if (!rbOaPlanTypeMonth.isSelected()) {
                planType = 1;
                rbOaPlanTypeMonth.setSelected(true);
                rbOaPlanTypeCurrentWeek.setSelected(false);
                rbOaPlanTypeNextWeek.setSelected(false);
                applyPlanType();
            }
        });
        llRbOaPlanTypeCurrentWeek.setOnClickListener(v -> {
            if (!rbOaPlanTypeCurrentWeek.isSelected()) {
                planType = 2;
                rbOaPlanTypeCurrentWeek.setSelected(true);
                rbOaPlanTypeMonth.setSelected(false);
                rbOaPlanTypeNextWeek.setSelected(false);
                applyPlanType();
            }
        });
        llRbOaPlanTypeNextWeek.setOnClickListener(v -> {
            if (!rbOaPlanTypeNextWeek.isSelected()) {
                planType = 3;
                rbOaPlanTypeNextWeek.setSelected(true);
                rbOaPlanTypeCurrentWeek.setSelected(false);
                rbOaPlanTypeMonth.setSelected(false);
                applyPlanType();
            }
        });
    }

    private void applyPlanType() {
        // Fresh calendars at the current moment on every call, so each type is computed from now
        // rather than from the previous range.
        startCalendar = Calendar.getInstance();
        endCalendar = Calendar.getInstance();

        switch (planType) {
            //本月
            case 1:
                // Adding 0 months leaves the month as is; the start becomes day 1 of the current
                // month at 00:00:00.000.
                startCalendar.add(Calendar.MONTH, 0);
                startCalendar.set(Calendar.DAY_OF_MONTH, 1);
                startCalendar.set(Calendar.HOUR_OF_DAY, 0);
                startCalendar.set(Calendar.MINUTE, 0);
                startCalendar.set(Calendar.SECOND, 0);
                startCalendar.set(Calendar.MILLISECOND, 0);
                String s = DateUtils.formatDateTime(startCalendar.getTimeInMillis());
                LogUtils.debug(TAG, "====firstDayS===" + s);
                tvBtnPlanStartTime.setText(s);
                startDate = startCalendar.getTime();
                if (startTimePicker != null) {
                    startTimePicker.setDate(startCalendar);
                }
                //结束时间
                endCalendar.add(Calendar.MONTH, 1);
                // The end goes to day 1 of the next month at midnight, then 1 ms is subtracted,
                // which lands on the month's last day at 23:59:59.999 whatever its length. For a
                // 30-day month that is day 30, 23:59:59.999; in December Calendar rolls the add
                // into January of the next year.
                endCalendar.set(Calendar.DAY_OF_MONTH, 1);
                endCalendar.set(Calendar.HOUR_OF_DAY, 0);
                endCalendar.set(Calendar.MINUTE, 0);
                endCalendar.set(Calendar.SECOND, 0);
                endCalendar.set(Calendar.MILLISECOND, 0);
                endCalendar.add(Calendar.MILLISECOND, -1);

                String eTime = DateUtils.formatDateTime(endCalendar.getTime());
                endDate = endCalendar.getTime();
                LogUtils.debug(TAG, "====lastDayE===" + eTime);
                tvBtnPlanEndTime.setText(eTime);
                if (endTimePicker != null) {
                    endTimePicker.setDate(endCalendar);
                }
                break;
            //本周
            case 2:
                //当前周一的日期
                startCalendar.set(Calendar.HOUR_OF_DAY, 0);
                startCalendar.set(Calendar.MINUTE, 0);
                startCalendar.set(Calendar.SECOND, 0);
                startCalendar.set(Calendar.MILLISECOND, 0);
                // The label text comes from DateUtils.formatWeekStart. startDate and the picker
                // then take whatever startCalendar holds after that helper returns, already cut to
                // midnight above.
                String mondayOfThisWeek = DateUtils.formatWeekStart(startCalendar);
                LogUtils.debug(TAG, "====mondayOfThisWeek===" + mondayOfThisWeek);
                tvBtnPlanStartTime.setText(mondayOfThisWeek);
                startDate = startCalendar.getTime();
                if (startTimePicker != null) {
                    startTimePicker.setDate(startCalendar);
                }
                //结束时间
                //当前周日的日期
                String sundayOfThisWeek = DateUtils.formatWeekEnd(endCalendar);
                LogUtils.debug(TAG, "====sundayOfThisWeek===" + sundayOfThisWeek);
                tvBtnPlanEndTime.setText(sundayOfThisWeek);
                // Unlike the start, the end calendar is not cut to midnight here, so endDate and
                // the end picker take endCalendar as formatWeekEnd leaves it.
                endDate = endCalendar.getTime();
                if (endTimePicker != null) {
                    endTimePicker.setDate(endCalendar);
                }
                break;
            //下周
            case 3:
                //下周一的日期
                startCalendar.set(Calendar.HOUR_OF_DAY, 0);
                startCalendar.set(Calendar.MINUTE, 0);
                startCalendar.set(Calendar.SECOND, 0);
                startCalendar.set(Calendar.MILLISECOND, 0);
                // The next-week case follows the same pattern as the current week, but uses the
                // next-week helpers for both labels.
                String mondayOfNext = DateUtils.formatNextWeekStart(startCalendar);
                LogUtils.debug(TAG, "====mondayOfNextWeek===" + mondayOfNext);
                tvBtnPlanStartTime.setText(mondayOfNext);
                startDate = startCalendar.getTime();
                if (startTimePicker != null) {
                    startTimePicker.setDate(startCalendar);
                }
                //结束时间
                //下周日的日期
                String sundayOfNext = DateUtils.formatNextWeekEnd(endCalendar);
                LogUtils.debug(TAG, "====sundayOfNextWeek===" + sundayOfNext);
                tvBtnPlanEndTime.setText(sundayOfNext);
                endDate = endCalendar.getTime();
                if (endTimePicker != null) {
                    endTimePicker.setDate(endCalendar);
                }
                break;
        }
    }

    private void initCalendars() {
        // Placeholders at the current moment until fillForm sets the plan's times or applyPlanType
        // replaces them.
        startCalendar = Calendar.getInstance();
        endCalendar = Calendar.getInstance();
    }

    private void loadProjects() {
        showProgress(false, getString(R.string.loading));
        // zip waits for both project requests before the combiner runs. If either source completes
        // without emitting, zip emits nothing, and defaultIfEmpty then supplies an item so the
        // success callback still runs loadPlanDetail.
        Observable.zip(

                NoteProjectRepository.getTypeZeroProjects(),
                NoteProjectRepository.getTypeOneProjects(),

                (response, otherResponse) -> {
                    // Clearing first keeps a repeated load from adding duplicate entries.
                    companyProjects.clear();
                    if (response != null) {
                        // Data is added as received; a null Data makes addAll throw, which sends
                        // the chain to the error callback.
                        companyProjects.addAll(response.Data);
                    }
                    otherProjects.clear();
                    if (otherResponse != null) {
                        otherProjects.addAll(otherResponse.Data);
                    }
                    // The placeholder object carries no data; only the fact that the combiner ran
                    // matters downstream.
                    return new Object();
                }).defaultIfEmpty(new Object())
                .compose(bindUntilEvent(ActivityEvent.DESTROY))
                .subscribe(
                        o -> {
                            // loadPlanDetail runs on both success and error, so the plan still
                            // loads when the project lists fail, only without a project match in
                            // fillForm.
                            hideProgress();
                            loadPlanDetail();
                        },
                        e -> {
                            hideProgress();
                            ThrowableExtension.printStackTrace(e);
                            loadPlanDetail();
                        },
                        this::hideProgress);
    }

    private void initViews() {
        // The switch row is shown by default; fillForm hides it again for plans whose isTranForm
        // is false.
        tvOaPlanListTitle.setText("编辑计划");
        tvBtnReturn.setVisibility(View.VISIBLE);
        llOaPlanRight.setVisibility(View.GONE);
        llCurrentOaPlan.setVisibility(View.GONE);
        llIsReverseTask.setVisibility(View.VISIBLE);
    }

    @OnClick({R.id.iv_btn_oa_more_plan,
            R.id.tv_btn_current_month_plan,
            R.id.ll_btn_oa_back,
            R.id.iv_btn_oa_plan_start_time,
            R.id.iv_btn_oa_plan_end_time,
            R.id.iv_btn_oa_plan_add_agree_person,
            R.id.iv_btn_oa_plan_add_copy_person,
            R.id.iv_btn_oa_plan_work_type_other,
            R.id.iv_btn_oa_plan_add_do_person,
            R.id.tv_btn_submit_plan})
    public void onViewClicked(View view) {
        // Dispatches the ids bound through @OnClick. Both time cases check the picker for null
        // because the pickers exist only after fillForm.
        switch (view.getId()) {
            case R.id.iv_btn_oa_more_plan:
                openPlanList();
                break;
            case R.id.ll_btn_oa_back:
                finish();
                break;
            case R.id.tv_btn_current_month_plan:
                break;

            case R.id.iv_btn_oa_plan_start_time:
                showStartTimePicker();
                break;

            case R.id.iv_btn_oa_plan_add_do_person:
                openDoPersonChooser();
                break;

            case R.id.iv_btn_oa_plan_end_time:
                if (endTimePicker != null) {
                    endTimePicker.show();
                }
                break;
            case R.id.iv_btn_oa_plan_add_agree_person:
                openApproverChooser();
                break;

            case R.id.iv_btn_oa_plan_add_copy_person:
                openReaderChooser();
                break;

            case R.id.iv_btn_oa_plan_work_type_other:
                openNoteProjectPicker();
                break;
            case R.id.tv_btn_submit_plan:
                showSubmitDialog();
                break;
        }
    }

    public void showSubmitDialog() {
        // validateForm both checks the form and fills requestParams, so the confirmed submitPlan
        // sends the values as they were at this moment. The title reads differently when the
        // forward switch is on, and cancel does nothing.
        if (validateForm()) {
            AlertDialog.Builder builder = new AlertDialog.Builder(this);
            String text = swIsReverseTask.isChecked() == true ? "确定转发？" : "确定编辑？";
            builder.setTitle(text);
            builder.setPositiveButton(R.string.ok, (di, which) -> submitPlan());
            builder.setNegativeButton(R.string.cancel, (di, which) -> {

            });
            builder.create();
            builder.show();
        }
    }

    private boolean validateForm() {
        String errorMsg = null;
        // At most one error message is set per call, checked in this order: approver, then title
        // and content, then executor when the switch is on.
        if (approverList == null || approverList.size() <= 0) {
            errorMsg = "请选择审批人";
        } else {
            requestParams.clear();
            // Only the first chosen approver is sent, as SubmitUserId.
            UserInfo currentUser = approverList.get(0);

            Long submitUserId = currentUser.getID();

            String contentText = etOaAddPlanContent.getText().toString().trim();
            String titleText = etOaAddPlanTitle.getText().toString().trim();

            if (TextUtils.isEmpty(contentText) || TextUtils.isEmpty(titleText)) {
                errorMsg = "请填写计划标题和内容";
            } else {
                // With the switch on and no executor, the error is set but the remaining params
                // are still filled; the method then returns false, so nothing is sent.
                if (swIsReverseTask.isChecked()) {
                    if (doPersonList != null && doPersonList.size() > 0) {
                        UserInfo data = doPersonList.get(0);
                        if (data != null) {
                            Long doPersonId = data.getID();
                            requestParams.put("AppointUserId", doPersonId + "");
                        }
                    } else {
                        errorMsg = "请选择选择执行人";
                    }
                }

                // Sent as the text form of 1, 2 or 3 for month, current week and next week.
                requestParams.put("Type", planType + "");

                //项目名取所选的公司项目或其他项目
                String project = "";
                // Both branches run, so if both projects were set the other project's name would
                // replace the company name. With neither set, Project is sent as an empty string
                // and no id key is added.
                if (selectedCompanyProject != null) {
                    project = selectedCompanyProject.getName();
                    int projectId = selectedCompanyProject.getOACompanyProjectId();
                    requestParams.put("CompanyProjectId", projectId + "");
                }
                if (selectedOtherProject != null) {
                    project = selectedOtherProject.getName();
                    int projectId = selectedOtherProject.getOACompanyOtherProjectId();
                    requestParams.put("CompanyOtherProjectId", projectId + "");
                }
                requestParams.put("Project", project + "");//选择后项目后会填入Project


                requestParams.put("TiTle", titleText + "");
                requestParams.put("Content", contentText + "");

                // Times go out as the label texts, which are what fillForm, applyPlanType and the
                // pickers update, not the startDate and endDate fields.
                requestParams.put("StartTime", TextViewUtils.getText(tvBtnPlanStartTime));
                requestParams.put("EndTime", TextViewUtils.getText(tvBtnPlanEndTime));

                requestParams.put("SubmitUserId", submitUserId + "");
                requestParams.put("CopyForUserStrs", UserInfoListUtils.joinUserIds(readerList));
                // Boolean concatenation gives the strings "true" or "false".
                requestParams.put("IsTranForm", swIsReverseTask.isChecked() + "");//转发计划true，不转发计划false
            }
        }
        if (errorMsg != null) {
            Toast.makeText(OaPlanEditActivity.this, errorMsg, Toast.LENGTH_SHORT).show();
            return false;
        }

        return true;
    }

    //执行人
    private void openDoPersonChooser() {
        // Passes the current executors as the preselection. The chooser's answer comes back under
        // the same "choselist" key with DO_PERSON_REQUEST_CODE.
        Intent intent = new Intent(OaPlanEditActivity.this, CompanyMemberChoseActivity.class);
        intent.putExtra("adaptertype", 25);
        intent.putParcelableArrayListExtra("choselist", (ArrayList<? extends Parcelable>) doPersonList);
        intent.putExtra("title", "执行人");
        startActivityForResult(intent, DO_PERSON_REQUEST_CODE);
    }

    //跳转查询
    private void openPlanList() {
        Intent intent = new Intent(this, OaPlanListActivity.class);
        // Carries the current label texts and plan type to the list screen under the SEARCH_*
        // keys; this editor stays open underneath.
        intent.putExtra(OaPlanEditActivity.SEARCH_TIME_START_KEY, TextViewUtils.getText(tvBtnPlanStartTime));
        intent.putExtra(OaPlanEditActivity.SEARCH_TIME_END_KEY, TextViewUtils.getText(tvBtnPlanEndTime));
        intent.putExtra(OaPlanEditActivity.SEARCH_PLAN_TYPE_KEY, planType);
        startActivity(intent);
    }

    private void submitPlan() {
        showProgress(false, "正在提交");
        // The plan id goes into the URL as the id parameter, while the form fields travel in
        // requestParams.
        String url = UrlBuilder.build(ApiUrls2.editPlanUrl(),
                new Param("id", planId)
        );
        LogUtils.debug(TAG, "===params==" + requestParams + "====url===" + url);
        //传文件
        File[] f = (imagePaths != null) ? new File[imagePaths.size()] : null;
        String[] filenames = (imagePaths != null) ? new String[imagePaths.size()] : null;
        if (imagePaths != null && imagePaths.size() != 0) {
            for (int i = 0; i < imagePaths.size(); i++) {
                String path = imagePaths.get(i).getImagePath();
                File file = new File(path);
                com.soltebex.common.utils.LogUtils.infoWithTag(TAG,"file.path--->"+file.getPath().replace("/",""));
                f[i] = file;
                // Each upload name is the full path with every '/' removed, so a path such as
                // /storage/pic/a.jpg is sent as storagepica.jpg.
                filenames[i] = file.getPath().replace("/",""); //去掉文件路径中的斜杠
            }
        }
        try {
            // onError and the IOException path below show the same failure toast. handleResponse
            // hides progress, parses the body into a result wrapping IDWarp, and when Code is 1
            // shows the message, posts a PlanSearchEventBean with noEventData true on the default
            // EventBus, and finishes. Any other code only closes the progress.
            HttpClient2.uploadFiles(url, new HttpClient2.HttpCallback() {
                @Override
                public void onResponse(Object response) {
                    handleResponse((String) response);

                }

                @Override
                public void onError(okhttp3.Request request, Exception e) {
                    hideProgress();
                    Toast.makeText(getApplicationContext(), R.string.failed, Toast.LENGTH_SHORT).show();
                }

                public void handleResponse(String json) {
                    hideProgress();
                    LogUtils.info(TAG, "====response====" + json);
                    Observable.create(subscriber -> subscriber.onNext(json))
                            .map(s -> GsonUtils.parseResult(s, IDWarp.class))
                            .compose(RxSchedulers.applySchedulers())
                            .compose(bindUntilEvent(ActivityEvent.DESTROY))
                            .subscribe(result -> {
                                if (result.Code == 1) {
                                    Toast.makeText(OaPlanEditActivity.this, result.Message, Toast.LENGTH_SHORT).show();
                                    PlanSearchEventBean planSearchEventBean = new PlanSearchEventBean();
                                    planSearchEventBean.setNoEventData(true);
                                    EventBus.getDefault().post(planSearchEventBean);
                                    finish();
                                }
                            }, e -> {
                                ThrowableExtension.printStackTrace(e);
                            });
                }
            }, f, filenames, requestParams);
        } catch (IOException e) {
            // An IOException thrown by uploadFiles gets the same handling as a network error:
            // progress hidden and the failure toast shown.
            ThrowableExtension.printStackTrace(e);
            LogUtils.error("OaPlanEditActivity", "文件写入异常");
            hideProgress();
            Toast.makeText(getApplicationContext(), R.string.failed, Toast.LENGTH_SHORT).show();
        }

    }

    private void openNoteProjectPicker() {
        // The listener is set before show so the fragment can report picks. The same list objects
        // are handed over, so the positions it returns index directly into companyProjects and
        // otherProjects.
        NotePDialogFragment fragment = new NotePDialogFragment();
        fragment.setListener(this);
        fragment.show(getSupportFragmentManager(), "NotePDialogFragment");
        fragment.setData(companyProjects, otherProjects);
    }

    private void openApproverChooser() {
        // Uses the literal request code 1001, which onActivityResult matches for approvers; the
        // current approvers go along as the preselection.
        Intent addIntent = new Intent(OaPlanEditActivity.this, CompanyMemberChoseActivity.class);
        addIntent.putExtra("adaptertype", 25);
        addIntent.putParcelableArrayListExtra("choselist", (ArrayList<? extends Parcelable>) approverList);
        addIntent.putExtra("title", "审批人");
        startActivityForResult(addIntent, 1001);
    }

    private void openReaderChooser() {
        // Reader picks go out with adapter type 23 and come back under READER_REQUEST_CODE,
        // replacing readerList.
        Intent addIntent = new Intent(this, CompanyMemberChoseActivity.class);
        addIntent.putExtra("adaptertype", 23);
        addIntent.putParcelableArrayListExtra("choselist", (ArrayList<? extends Parcelable>) readerList);
        addIntent.putExtra("title", getString(R.string.reader));
        startActivityForResult(addIntent, READER_REQUEST_CODE);
    }

    private void showStartTimePicker() {
        if (startTimePicker != null) {
            startTimePicker.show();
        }
    }

    @Override
    public void onProjectSelected(int projectPos) {
        // The position indexes companyProjects. A non-null pick clears the other-project selection
        // so only one project is sent, and updates the shared project label.
        selectedCompanyProject = companyProjects.get(projectPos);
        if (selectedCompanyProject != null) {
            selectedOtherProject = null;
            tvOaPlanOtherProject.setText(selectedCompanyProject.getName());
        }
    }

    @Override
    public void onOtherSelected(int projectPos) {
        // Mirror of onProjectSelected for otherProjects: a non-null pick clears the company
        // selection.
        selectedOtherProject = otherProjects.get(projectPos);
        if (selectedOtherProject != null) {
            selectedCompanyProject = null;
            tvOaPlanOtherProject.setText(selectedOtherProject.getName());
        }
    }

    @Override
    protected boolean shouldAutoLogin() {
        return false;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Any result other than RESULT_OK is ignored, so cancelling a chooser keeps the earlier
        // selections.
        if (resultCode != Activity.RESULT_OK) {
            return;
        }

        if (requestCode == READER_REQUEST_CODE) {
            // The chooser returns the full selection, preselected users included, so the list is
            // replaced rather than added to.
            readerList.clear();
            List<UserInfo> list = data.getParcelableArrayListExtra("choselist");
            if (list != null) {
                readerList.addAll(list);
            }
            if (copyPersonAdapter != null) {
                copyPersonAdapter.notifyDataSetChanged();
            }
        } else if (requestCode == 1001) {
            List<UserInfo> list = data.getParcelableArrayListExtra("choselist");
            // The label shows only the first approver. If the returned list is empty, the label
            // keeps its old text while approverList is empty, and validateForm then blocks
            // submitting.
            approverList.clear();
            if (list != null) {
                approverList.addAll(list);
            }
            if (approverList != null && approverList.size() > 0) {
                UserInfo info = approverList.get(0);
                if (info == null) {
                    return;
                }
                tvOaPlanAgreePerson.setText(info.getDisplayName());
            }
        } else if (requestCode == PictureConfig.CHOOSE_REQUEST) {
            //图片选择结果
            List<LocalMedia> sMedias = PictureSelector.obtainMultipleResult(data);
            //获取图片路径
            if (imagePaths == null) {
                // The list is recreated only when null. A recreated list would not be the one
                // picAdapter wraps, so normally the existing list is cleared and refilled.
                imagePaths = new ArrayList<>();
            }
            // The pick replaces the whole image set. selectedMedia keeps it as the preselection
            // for the next gallery visit, and the compressed path of each item is used.
            selectedMedia.clear();
            imagePaths.clear();
            selectedMedia.addAll(sMedias);
            for (int i = 0; i < sMedias.size(); i++) {
                String compressPath = sMedias.get(i).getCompressPath();//压缩图
                imagePaths.add(new ImagePath(ImagePath.Type.PATH, compressPath));
            }
            if (picAdapter != null) {
                picAdapter.notifyDataSetChanged();
            }
        } else if (requestCode == DO_PERSON_REQUEST_CODE) {
            // Same pattern as approvers: replace the list and show the first executor's name,
            // keeping the old label if nothing came back.
            List<UserInfo> list = data.getParcelableArrayListExtra("choselist");
            doPersonList.clear();
            if (list != null) {
                doPersonList.addAll(list);
            }
            if (doPersonList != null && doPersonList.size() > 0) {
                UserInfo info = doPersonList.get(0);
                if (info == null) {
                    return;
                }
                tvOaPlanDoPerson.setText(info.getDisplayName());
            }
        }
    }
}
