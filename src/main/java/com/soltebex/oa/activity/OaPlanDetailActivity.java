/*
 * Shows one existing plan read-only. onCreate binds the views, reads the plan id from the launch
 * extras, hides the editing controls and attaches two grid adapters to the activity's own lists,
 * then loadPlanDetail fetches the record through OaPlanRepository. On success showPlan fills the
 * text fields, the plan-type marker, the reporter, copy-to users, assignee and images, filling the
 * same lists the adapters hold and then notifying them. The request's Subscription is kept so
 * onDestroy can cancel it, and the static start helper launches the screen with a Bundle that
 * should carry PLAN_ID.
 */
package com.soltebex.oa.activity;

import com.google.devtools.build.android.desugar.runtime.ThrowableExtension;
import a8.soltebex.com.precommon.util.DateUtils;
import a8.soltebex.com.precommon.util.LogUtils;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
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
import rx.Subscription;

import com.luck.picture.lib.entity.LocalMedia;
import com.soltebex.A8.dherss.R;
import com.soltebex.common.activity.ImagePathActivity;
import com.soltebex.common.activity.base.AutoLoginAppCompatAty;
import com.soltebex.common.adapter.GvPicNewDeleteAdapter;
import com.soltebex.common.adapter.UserInfoDeleteAdapter;
import com.soltebex.common.bean.ImagePath;
import com.soltebex.common.bean.UserInfo;
import com.soltebex.common.utils.UserInfoListUtils;
import com.soltebex.common.view.MyGridView;
import com.soltebex.oa.bean.NoteProject;
import com.soltebex.oa.bean.OaPlanListBean;
import com.soltebex.oa.repository.OaPlanRepository;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

public class OaPlanDetailActivity extends AutoLoginAppCompatAty {

    private static final String TAG = "OaPlanDetailActivity";
    private static int REQUEST_CODE = 0xd2;

    /**
     * Keys for the launch Bundle; of these, getIntentData reads only PLAN_ID, and reads it as an
     * int.
     */
    public static final String SEARCH_TIME_START = "search_time_s";
    public static final String SEARCH_TIME_END = "search_time_e";
    public static final String SEARCH_PLAN_TYPE = "search_plan_type";
    public static final String PLAN_ID = "planId";

    @BindView(R.id.tv_btn_current_month_plan)
    TextView tvBtnCurrentMonthPlan;

    @BindView(R.id.tv_oa_plan_list_title)
    TextView tvOaPlanListTitle;

    @BindView(R.id.tv_btn_submit_plan)
    TextView tvBtnSubmitPlan;

    @BindView(R.id.rg_oa_plan_type)
    LinearLayout rgOaPlanType;
    @BindView(R.id.ll_rb_oa_plan_type_month)
    LinearLayout llRbOaPlanTypeMonth;
    /**
     * The plan-type choices are ImageViews, not RadioButtons: showPlan marks the active type with
     * setSelected on exactly one of the three images.
     */
    @BindView(R.id.rb_oa_plan_type_month)
    ImageView rbOaPlanTypeMonth;

    @BindView(R.id.ll_rb_oa_plan_type_current_week)
    LinearLayout llRbOaPlanTypeCurrentWeek;
    @BindView(R.id.rb_oa_plan_type_current_week)
    ImageView rbOaPlanTypeCurrentWeek;

    @BindView(R.id.ll_rb_oa_plan_type_next_week)
    LinearLayout llRbOaPlanTypeNextWeek;
    @BindView(R.id.rb_oa_plan_type_next_week)
    ImageView rbOaPlanTypeNextWeek;

    /**
     * Declared as a TextView although named like an input; initViews disables it together with the
     * content EditText.
     */
    @BindView(R.id.et_oa_add_plan_title)
    TextView etOaAddPlanTitle;

    @BindView(R.id.et_oa_add_plan_content)
    EditText etOaAddPlanContent;

    @BindView(R.id.tv_btn_plan_start_time)
    TextView tvBtnPlanStartTime;

    @BindView(R.id.iv_btn_oa_plan_start_time)
    ImageView ivBtnOaPlanStartTime;

    @BindView(R.id.tv_btn_plan_end_time)
    TextView tvBtnPlanEndTime;

    @BindView(R.id.iv_btn_oa_plan_end_time)
    ImageView ivBtnOaPlanEndTime;

    @BindView(R.id.tv_oa_plan_other_project)
    TextView tvOaPlanOtherProject;

    @BindView(R.id.iv_btn_oa_plan_work_type_other)
    ImageView ivBtnOaPlanWorkTypeOther;

    @BindView(R.id.rg_oa_plan_work_type)
    RadioGroup rgOaPlanWorkType;

    @BindView(R.id.rb_oa_plan_work_type1)
    RadioButton rbOaPlanWorkType1;

    @BindView(R.id.rb_oa_plan_work_type2)
    RadioButton rbOaPlanWorkType2;

    @BindView(R.id.gv_oa_add_plan_copy_person)
    MyGridView gvOaAddPlanCopyPerson;
    @BindView(R.id.tv_oa_plan_agree_person)
    TextView tvOaPlanAgreePerson;

    @BindView(R.id.iv_btn_oa_plan_add_pic)
    ImageView ivBtnOaPlanAddPic;

    @BindView(R.id.gv_oa_add_plan_add_pic)
    MyGridView gvOaAddPlanAddPic;

    @BindView(R.id.ll_oa_plan_right)
    LinearLayout llOaPlanRight;

    @BindView(R.id.tv_btn_return)
    TextView tvBtnReturn;

    @BindView(R.id.ll_current_oa_plan)
    LinearLayout llCurrentOaPlan;

    @BindView(R.id.tv_btn_select)
    TextView tvBtnSelect;

    @BindView(R.id.tv_oa_plan_do_person)
    TextView tvOaPlanDoPerson;

    @BindView(R.id.ll_oa_plan_do_person)
    LinearLayout llOaPlanDoPerson;

    @BindView(R.id.gv_oa_add_plan_agreen_person)
    MyGridView gvOaAddPlanAgreenPerson;

    @BindView(R.id.et_oa_add_plan_content_more_count)
    TextView etOaAddPlanContentMoreCount;

    @BindView(R.id.iv_btn_oa_plan_add_do_person)
    ImageView ivBtnOaPlanDoPerson;

    @BindView(R.id.ll_oa_plan_other_file)
    LinearLayout llOaPlanOtherFile;

    @BindView(R.id.iv_btn_oa_plan_add_copy_person)
    ImageView ivBtnOaPlanAddCopyPerson;

    @BindView(R.id.iv_btn_oa_plan_add_agree_person)
    ImageView ivBtnOaPlanAddAgreePerson;

    @BindView(R.id.tv_btn_new_build)
    TextView tvBtnNewBuild;

    @BindView(R.id.ll_is_reverse_task)
    LinearLayout llIsReverseTask;

    @BindView(R.id.sw_is_reverse_task)
    Switch swIsReverseTask;

    @BindView(R.id.iv_btn_oa_more_plan)
    ImageView ivBtnOaMorePlan;

    @BindView(R.id.ll_btn_oa_back)
    LinearLayout llBtnOaBack;

    private Calendar startCalendar;
    private Calendar endCalendar;
    private com.bigkoo.pickerview.view.TimePickerView startTimePicker;
    private com.bigkoo.pickerview.view.TimePickerView endTimePicker;
    private Date selectedDate;

    private NoteProject companyProject;
    private NoteProject companyOtherProject;
    private List<NoteProject> projects = new ArrayList<>();
    private List<NoteProject> otherProjects = new ArrayList<>();

    /**
     * Computed once when the activity object is constructed, as the formatted current date
     * followed by a space.
     */
    private String currentDateText = DateUtils.formatDate(new Date()) + " ";
    /**
     * The lists are owned by the activity and handed by reference to the adapters in initAdapters,
     * so showPlan fills them in place and the grids pick up the change after notifyDataSetChanged.
     */
    public List<UserInfo> readUsers = new ArrayList<>();
    public List<UserInfo> agreeUsers = new ArrayList<>();
    public List<UserInfo> doUsers = new ArrayList<>();
    public List<ImagePath> imagePaths = new ArrayList<>();
    public List<String> attachmentNames = new ArrayList<>();
    public List<LocalMedia> localMedia = new ArrayList<>();
    private UserInfoDeleteAdapter copyPersonAdapter;

    private GvPicNewDeleteAdapter picAdapter;
    /**
     * Stays 0 when the launch has no extras or no PLAN_ID entry, and loadPlanDetail then requests
     * plan 0.
     */
    private int planId;
    private Date date;
    private int mode = 1;
    /**
     * Held so onDestroy can cancel the detail request if the screen closes before it answers.
     */
    private Subscription planDetailSubscription;


    /**
     * Answers the base class's shouldAutoLogin hook with false for this screen.
     */
    @Override
    protected boolean shouldAutoLogin() {
        return false;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Keeps the soft keyboard closed on entry; initViews disables the text fields, so there is
        // nothing to type into.
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);
        setContentView(R.layout.activity_oa_add_plan);
        ButterKnife.bind(this);
        // planId must be read before loadPlanDetail() uses it, and the views must be bound before
        // initViews() and initAdapters() touch them.
        getIntentData();
        initViews();
        initAdapters();
        loadPlanDetail();
        LogUtils.debug(TAG, "====onCreate====");
    }

    private void getIntentData() {
        Bundle extras = getIntent().getExtras();
        if (extras != null) {
            planId = extras.getInt(PLAN_ID,0);
        }


        LogUtils.debug(TAG, "=====getIntentData=====planId====" + planId);

    }

    private void loadPlanDetail() {
        // Both the success and the error callback call hideProgress, so the dialog closes
        // whichever way the request ends.
        showProgress(false, "正在加载中...");
        // The callbacks write to views directly, so they rely on fetchOaPlanDetail delivering its
        // result on the main thread.
        planDetailSubscription = OaPlanRepository.fetchOaPlanDetail(planId)
                .subscribe(result -> {
                    hideProgress();
                    // Code 1 is treated as success; with a null Data the screen keeps the "计划详情"
                    // placeholder and empty fields, and any other code shows the server's Message
                    // as a toast.
                    if (result.Code == 1) {
                        OaPlanListBean mOaPlanListBean = result.Data;

                        if (mOaPlanListBean != null) {
                            showPlan(mOaPlanListBean);
                        }


                    } else {
                        // The application context is used so the toast does not hold a reference
                        // to this activity.
                        Toast.makeText(this.getApplicationContext(), result.Message, Toast.LENGTH_SHORT).show();
                    }
                }, throwable -> {
                    hideProgress();
                    LogUtils.debug(TAG, "===获取计划详情失败=====");
                    // The failure is only logged; the user sees the progress dialog close and the
                    // placeholder screen remain.
                    ThrowableExtension.printStackTrace(throwable);
                });
    }

    private void showPlan(OaPlanListBean mOaPlanListBean) {

        if (mOaPlanListBean != null) {
            String content = mOaPlanListBean.getContent();
            String startTime = mOaPlanListBean.getStartTime();
            String endTime = mOaPlanListBean.getEndTime();
            String otherProject = mOaPlanListBean.getProject();
            int planType = mOaPlanListBean.getType();
            String title = mOaPlanListBean.getTiTle();
            String name = mOaPlanListBean.getCreateName();
            // This replaces the "计划详情" placeholder that initViews() set.
            tvOaPlanListTitle.setText(name + "的计划");

            etOaAddPlanContent.setText(content);
            etOaAddPlanTitle.setText(title);

            // Both times go through normalizeToDateTime before display, so the raw server strings
            // never reach the views.
            String startTimeStr = DateUtils.normalizeToDateTime(startTime);
            String endTimeStr = DateUtils.normalizeToDateTime(endTime);
            tvBtnPlanStartTime.setText(startTimeStr);
            tvBtnPlanEndTime.setText(endTimeStr);

            //1:月计划，2:本周工作计划，3:下周工作计划
            switch (planType) {
                // A type other than 1, 2 or 3 falls through the switch and leaves every marker in
                // its layout state.
                case 1:
                    rbOaPlanTypeMonth.setSelected(true);
                    rbOaPlanTypeCurrentWeek.setSelected(false);
                    rbOaPlanTypeNextWeek.setSelected(false);
                    break;
                case 2:
                    rbOaPlanTypeMonth.setSelected(false);
                    rbOaPlanTypeCurrentWeek.setSelected(true);
                    rbOaPlanTypeNextWeek.setSelected(false);

                    break;
                case 3:
                    rbOaPlanTypeMonth.setSelected(false);
                    rbOaPlanTypeCurrentWeek.setSelected(false);
                    rbOaPlanTypeNextWeek.setSelected(true);
                    break;
            }

            mOaPlanListBean.getCompanyProjectId();
            mOaPlanListBean.getCompanyOtherProjectId();

            // An empty or null project name keeps whatever text the layout gives this view.
            if (!TextUtils.isEmpty(otherProject)) {
                tvOaPlanOtherProject.setText(otherProject);
            }

            int submitUserId = mOaPlanListBean.getSubmitUserId();//汇报人ID
            String submitUserName = mOaPlanListBean.getSubmitName();

            // The single int reporter id is turned into a string so it can go through the
            // semicolon-id loader; for example id 57 becomes "57".
            UserInfoListUtils.loadUsersBySemicolonIds(agreeUsers, submitUserId + "");
            if (!TextUtils.isEmpty(submitUserName)) {
                tvOaPlanAgreePerson.setText(submitUserName);
            }
            LogUtils.debug(TAG, "===" + "mAgreeList" + "==" + agreeUsers.size());
            mOaPlanListBean.getCopyForUserName();
            List<Integer> copyForUserIds = mOaPlanListBean.getCopyForUserIds();

            UserInfoListUtils.loadUsersByIntIds(readUsers, copyForUserIds);

            LogUtils.debug(TAG, "===" + "mListRead" + "==" + readUsers.size());

            // An empty value or "0" means no assignee, and the assignee row keeps its layout
            // visibility.
            String userId3 = mOaPlanListBean.getAppointUserId();
            if (!TextUtils.isEmpty(userId3)) {
                if (!TextUtils.equals("0", userId3)) {
                    UserInfoListUtils.loadUsersBySemicolonIds(doUsers, userId3);

                    // When several ids load, only the first user's display name is shown in the
                    // assignee row.
                    if (doUsers != null && doUsers.size() > 0) {
                        UserInfo doUserInfo = doUsers.get(0);
                        if (doUserInfo != null) {
                            llOaPlanDoPerson.setVisibility(View.VISIBLE);
                            tvOaPlanDoPerson.setText(doUserInfo.getDisplayName());
                        }
                    }


                }
            }

            // readUsers was filled in place above, so the adapter must be notified before the
            // copy-to grid shows them.
            if (copyPersonAdapter != null) {
                copyPersonAdapter.setClearMode(1);
                copyPersonAdapter.notifyDataSetChanged();
            }

            // The image URL array from the bean is converted to ImagePath entries and appended to
            // imagePaths, which picAdapter already holds.
            List<ImagePath> imagePaths1 = ImagePath.imageUrl2ImagePath(mOaPlanListBean.getImageUrlArray());
            if (imagePaths1 != null && imagePaths1.size() > 0) {
                imagePaths.addAll(imagePaths1);
            }

            // The attachment row and grid are shown only when at least one image exists; with none
            // both are GONE.
            if (imagePaths != null && imagePaths.size() > 0) {
                llOaPlanOtherFile.setVisibility(View.VISIBLE);
                gvOaAddPlanAddPic.setVisibility(View.VISIBLE);
            } else {
                llOaPlanOtherFile.setVisibility(View.GONE);
                gvOaAddPlanAddPic.setVisibility(View.GONE);
            }

            if (picAdapter != null) {
                picAdapter.notifyDataSetChanged();
            }

        }
    }


    /**
     * With null extras the Intent carries no PLAN_ID, so the detail screen requests plan 0.
     */
    public static void start(Activity context, Bundle extras) {
        Intent intent = new Intent(context, OaPlanDetailActivity.class);
        if (extras != null) {
            intent.putExtras(extras);
        }
        context.startActivity(intent);
    }

    private void initAdapters() {

        // The null checks mean each adapter is created and attached only once, binding it to the
        // lists that showPlan later fills.
        if (copyPersonAdapter == null) {
            // The click callback is empty, so tapping a copy-to user does nothing on this screen.
            copyPersonAdapter = new UserInfoDeleteAdapter(readUsers, this, (v) -> {
            });
            gvOaAddPlanCopyPerson.setAdapter(copyPersonAdapter);
        }

        if (picAdapter == null) {
            // ONLY_SHOW with a no-op delete callback keeps the picture grid display-only; tapping
            // a picture opens ImagePathActivity with the full list and the tapped position.
            picAdapter = new GvPicNewDeleteAdapter(imagePaths, this, v -> {},
                    (view, position) ->
                            ImagePathActivity.start(this, imagePaths, position), GvPicNewDeleteAdapter.Type.ONLY_SHOW);
            gvOaAddPlanAddPic.setAdapter(picAdapter);

        }
    }

    /***
     * 只读展示：隐藏编辑相关控件并禁用输入
     */
    private void initViews() {
        // A placeholder title until showPlan replaces it with the creator's name.
        tvOaPlanListTitle.setText("计划详情");
        tvBtnReturn.setVisibility(View.VISIBLE);
        llOaPlanRight.setVisibility(View.GONE);
        llCurrentOaPlan.setVisibility(View.GONE);
        tvBtnSubmitPlan.setVisibility(View.GONE);
        etOaAddPlanContentMoreCount.setVisibility(View.GONE);

        // Disabling the fields keeps the loaded text from being edited.
        etOaAddPlanContent.setEnabled(false);
        etOaAddPlanTitle.setEnabled(false);
    }

    @Override
    protected void onDestroy() {
        // Cancelling first stops a late response from calling showPlan on views of a destroyed
        // activity.
        if (planDetailSubscription != null) {
            planDetailSubscription.unsubscribe();
        }
        super.onDestroy();
    }

    @OnClick(R.id.ll_btn_oa_back)
    public void onViewClicked(View view) {
        // Only the back row is bound to this handler, and it simply closes the screen.
        switch (view.getId()) {
            case R.id.ll_btn_oa_back:
                finish();
                break;
        }
    }
}
