/*
 * Shows one task and lets the user act on it. onCreate reads the task id from the intent, and
 * loadTaskDetail fetches the task through TaskRepository. showTaskDetail fills the views and turns
 * the server's permission flags into a list of action beans, one per visible button. A button
 * click finds its bean by index and opens a NiceDialog. Confirming the dialog sends a request; on
 * success the screen posts EventBus refresh events and reloads itself, or closes after a delete.
 * State shared between these steps: the actionBeans list, the two date TextView fields set by the
 * dialogs, and selectedProgress.
 */
package com.soltebex.oa.activity;

import a8.soltebex.com.precommon.net.HttpClient2;
import a8.soltebex.com.precommon.net.Param;
import a8.soltebex.com.precommon.util.DateUtils;
import a8.soltebex.com.precommon.util.TextViewUtils;
import a8.soltebex.com.precommon.util.UrlBuilder;

import android.app.DatePickerDialog;
import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.view.MenuItem;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.SeekBar;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.devtools.build.android.desugar.runtime.ThrowableExtension;
import com.jakewharton.rxbinding.view.RxView;
import com.soltebex.A8.dherss.R;
import com.soltebex.common.activity.ImagePathActivity;
import com.soltebex.common.activity.base.AutoLoginAppCompatAty;
import com.soltebex.common.adapter.GvPicDeleteAdapter;
import com.soltebex.common.api.ApiUrls2;
import com.soltebex.common.bean.ImagePath;
import com.soltebex.common.bean.base.Result;
import com.soltebex.common.help.FastScrollLinearLayoutManager;
import com.soltebex.common.utils.GsonUtils;
import com.soltebex.common.utils.ImageViewUtils;
import com.soltebex.common.utils.LogUtils;
import com.soltebex.common.utils.MiscUtils;
import com.soltebex.common.view.MyGridView;
import com.soltebex.oa.adapter.TaskStepsAdapter;
import com.soltebex.oa.bean.TaskDetailClickBean;
import com.soltebex.oa.bean.TaskRefreshEventBean;
import com.soltebex.oa.bean.Taskbean;
import com.soltebex.oa.repository.TaskRepository;
import com.soltebex.oa.weight.BaseNiceDialog;
import com.soltebex.oa.weight.NiceDialog;
import com.soltebex.oa.weight.NiceViewHolder;
import com.soltebex.oa.weight.ViewConvertListener;
import com.trello.rxlifecycle.android.ActivityEvent;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import okhttp3.Request;

/**
 * Implements the swipe-to-refresh listener so that a pull on swipeLayout calls onRefresh, which
 * runs the same loadTaskDetail used at startup.
 */
public class TaskDetailsNewActivity extends AutoLoginAppCompatAty implements SwipeRefreshLayout.OnRefreshListener {

    public static final String EXTRA_TASK_BEAN = "com.soltebex.deherss.oa.activity.taskbean";
    public static final String EXTRA_POSITION = "com.soltebex.deherss.oa.activity.position";
    /**
     * Same literal that initData passes to getIntExtra, so callers can use this constant to put
     * the task id.
     */
    public static final String EXTRA_TASK_ID = "taskID";

    /**
     * Fallback for EXTRA_POSITION when the intent has no such extra; showTaskDetail reads that
     * extra into the public position field.
     */
    public static int DEFAULT_POSITION = 1000;
    public static int REQUEST_CODE = 1000;
    public static String EXTRA_STATUS = "com.soltebex.deherss.oa.activity.status";

    private static final String TAG = "TaskDetailsNewActivity";

    /**
     * Each KEY_ constant is the copertateTitleKey of one action bean. handleActionClick uses them
     * as switch case labels, so they must stay compile-time String constants. KEY_CAN_DELETE also
     * chooses the red button background.
     */
    private final static String KEY_CAN_COMPLETE = "IsCanComplete";//是否能完成
    private final static String KEY_CAN_CANCEL = "IsCanCancel";//是否能取消任务
    private final static String KEY_CAN_CANCEL_COMPLETE = "IsCanCancelComplete";//是否能取消完成
    private final static String KEY_CAN_DELETE = "IsCanDelete";//是否能删除
    private final static String KEY_ACCEPT_TASK = "IsAcceptTask";//是否是接收人,是否能接受
    private final static String KEY_EDIT_PROGRESS = "IsEditProgress";//是否是接收人,是否能调整进度
    private final static String KEY_CAN_EXTENSION = "IsCanExtension";//是否可以延期
    private final static String KEY_CAN_EDIT_TASK_DATE = "IsCanEditTaskDate";//是否可以编辑停止时间
    private final static String KEY_CAN_APPROVAL = "IsCanApproval";//是否能回复延期，即同意或者拒绝

    /**
     * Progress percentage from the last loaded task. showEditProgressDialog starts its seek bar at
     * this value.
     */
    private int progress;
    /**
     * Percentage picked in the progress dialog. It is reset to progress each time the dialog is
     * built, changed by the seek bar, and read by updateProgress.
     */
    private int selectedProgress;
    /**
     * Date label of the extension dialog, assigned in showDelayDialog's convert. showDatePicker(1)
     * writes into it and submitExtensionApply sends its text, so the dialog must be built before
     * either runs.
     */
    private TextView tvDelayTimeExtend;
    /**
     * Date label of the deadline-change dialog, assigned in showReverseDelayDialog's convert.
     * showDatePicker(2) writes into it and submitReverseDelayRequest sends its text.
     */
    private TextView tvDelayTimeReverse;
    @BindView(R.id.civ_task_icon)
    ImageView civTaskIcon;
    /**
     * Filled from EXTRA_POSITION each time showTaskDetail runs, defaulting to DEFAULT_POSITION.
     */
    public int position;
    @BindView(R.id.gv_taks_detail_picture)
    MyGridView gvTaksDetailPicture;
    @BindView(R.id.iv_task_other_file1)
    ImageView ivTaskOtherFile1;
    @BindView(R.id.iv_task_other_file2)
    ImageView ivTaskOtherFile2;
    @BindView(R.id.iv_task_other_file3)
    ImageView ivTaskOtherFile3;
    @BindView(R.id.iv_task_other_file4)
    ImageView ivTaskOtherFile4;
    @BindView(R.id.iv_task_other_file5)
    ImageView ivTaskOtherFile5;
    @BindView(R.id.iv_task_steps_up)
    ImageView ivTaskStepsUp;
    @BindView(R.id.ll_task_detail_bt1)
    LinearLayout llTaskDetailBt1;
    @BindView(R.id.ll_task_detail_bt2)
    LinearLayout llTaskDetailBt2;
    @BindView(R.id.ll_task_detail_bt3)
    LinearLayout llTaskDetailBt3;
    @BindView(R.id.ll_task_other_file)
    LinearLayout llTaskOtherFile;
    @BindView(R.id.ll_task_steps)
    LinearLayout llTaskSteps;
    @BindView(R.id.pb_task_progress)
    ProgressBar pbTaskProgress;
    @BindView(R.id.rlv_task_steps)
    RecyclerView rlvTaskSteps;
    @BindView(R.id.swipe_layout)
    SwipeRefreshLayout swipeLayout;
    /**
     * Built in initViews over the imagePaths list. showTaskDetail refills that same list in place
     * and then notifies this adapter.
     */
    private GvPicDeleteAdapter pictureAdapter;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.toolbar_title)
    TextView toolbarTitle;
    @BindView(R.id.tv_bt_task_detail_bt1)
    TextView tvBtTaskDetailBt1;
    @BindView(R.id.tv_bt_task_detail_bt2)
    TextView tvBtTaskDetailBt2;
    @BindView(R.id.tv_bt_task_detail_bt3)
    TextView tvBtTaskDetailBt3;
    @BindView(R.id.tv_bt_task_detail_bt4)
    TextView tvBtTaskDetailBt4;
    @BindView(R.id.tv_bt_task_detail_bt5)
    TextView tvBtTaskDetailBt5;
    @BindView(R.id.tv_bt_task_detail_bt6)
    TextView tvBtTaskDetailBt6;
    @BindView(R.id.tv_bt_task_detail_bt7)
    TextView tvBtTaskDetailBt7;
    @BindView(R.id.tv_bt_task_detail_bt8)
    TextView tvBtTaskDetailBt8;
    @BindView(R.id.tv_bt_task_detail_bt9)
    TextView tvBtTaskDetailBt9;
    @BindView(R.id.tv_task_buildername)
    TextView tvTaskBuildername;
    @BindView(R.id.tv_task_buildertime)
    TextView tvTaskBuildertime;
    @BindView(R.id.tv_task_content)
    TextView tvTaskContent;
    @BindView(R.id.tv_task_copy_range)
    TextView tvTaskCopyRange;
    @BindView(R.id.tv_task_excute)
    TextView tvTaskExcute;
    @BindView(R.id.tv_task_from_time)
    TextView tvTaskFromTime;
    @BindView(R.id.tv_task_pre_time)
    TextView tvTaskPreTime;
    @BindView(R.id.tv_task_progerss)
    TextView tvTaskProgerss;
    @BindView(R.id.tv_task_project)
    TextView tvTaskProject;
    @BindView(R.id.tv_task_start_time)
    TextView tvTaskStartTime;
    @BindView(R.id.tv_task_status)
    TextView tvTaskStatus;
    @BindView(R.id.tv_task_stop_time)
    TextView tvTaskStopTime;
    @BindView(R.id.tv_task_title)
    TextView tvTaskTitle;
    /**
     * Task id from the intent extra "taskID", 0 when the intent has none. loadTaskDetail,
     * acceptTask and updateProgress send this value, while the URL-based submit methods send
     * task.getID().
     */
    private int taskId;
    /**
     * Last task returned by a successful load. It stays unchanged when a load fails or returns a
     * non-1 code.
     */
    private Taskbean task;
    private TaskStepsAdapter stepsAdapter;
    /**
     * Shared by every date picker. Each picked date is stored here, so the next picker opens on
     * the last chosen day.
     */
    Calendar calendar = Calendar.getInstance();
    /**
     * Parses the "year-MM-dd" string that showDatePicker builds. The pattern must match that
     * string, or parse throws ParseException.
     */
    public SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd");
    //图片路径集合-----
    private List<ImagePath> imagePaths = new ArrayList<>();
    /**
     * Backing list of stepsAdapter. It is cleared and refilled in place, never replaced, so the
     * adapter keeps seeing the current steps.
     */
    private List<Taskbean.ProgressListBean> progressList = new ArrayList<>();
    /**
     * Actions available for the loaded task, in button order. Index i belongs to button i+1, and
     * onViewClicked relies on this when it passes a button's index to handleActionClick.
     */
    private List<TaskDetailClickBean> actionBeans = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Order matters here. ButterKnife.bind must come before setupToolbar and initViews, which
        // use the bound views. initData must set taskId before loadTaskDetail sends it.
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_task_detail_new);
        ButterKnife.bind(this);
        setupToolbar();
        initViews();
        initData();
        swipeLayout.setOnRefreshListener(this);
        loadTaskDetail();
    }

    private void initData() {
        // getIntExtra returns 0 when the "taskID" extra is missing, so a bare launch requests task
        // 0.
        if (getIntent() != null) {
            taskId = getIntent().getIntExtra("taskID", 0);
        }

        LogUtils.debugWithTag(TAG, "==initLastData====taskId===" + taskId);
    }

    /**
     * Shows the blocking progress and the swipe spinner, then asks TaskRepository for the task. On
     * code 1 it stores the task and redraws everything through showTaskDetail; otherwise it shows
     * the server message.
     */
    private void loadTaskDetail() {
        showProgress(false, getString(R.string.loading));
        swipeLayout.setRefreshing(true);
        // bindUntilEvent(DESTROY) ends the subscription when the activity is destroyed, so a late
        // response does not reach these callbacks after that.
        TaskRepository.getTaskById(taskId).compose(bindUntilEvent(ActivityEvent.DESTROY)).subscribe(result -> {
            LogUtils.infoWithTag(TAG, "call: result" + String.valueOf(result));
            hideProgress();
            swipeLayout.setRefreshing(false);
            // Code 1 counts as success. Any other code only shows result.Message and leaves task
            // and the screen as they were.
            if (result.Code == 1) {
                task = result.Data;
                showTaskDetail();
            } else {
                Toast.makeText(this, result.Message, Toast.LENGTH_SHORT).show();
            }
        }, error -> {
            // On failure both indicators are cleared and the error is only printed; the user sees
            // no message.
            hideProgress();
            swipeLayout.setRefreshing(false);
            ThrowableExtension.printStackTrace(error);
        });
    }

    /**
     * Connects the picture grid and the step list to their backing lists. Both adapters hold those
     * list objects, so later updates must change the lists in place.
     */
    private void initViews() {
        // ONLY_SHOW mode with an empty add-callback. Tapping a picture opens ImagePathActivity
        // with the whole imagePaths list and the tapped index.
        pictureAdapter = new GvPicDeleteAdapter(imagePaths, this, addView -> {
        }, (itemView, index) -> {
            ImagePathActivity.start(this, imagePaths, index);
        }, GvPicDeleteAdapter.Type.ONLY_SHOW);
        gvTaksDetailPicture.setAdapter(pictureAdapter);

        FastScrollLinearLayoutManager manager2 = new FastScrollLinearLayoutManager(this);
        rlvTaskSteps.setLayoutManager(manager2);
        // The null check keeps a second call from replacing an adapter that already exists.
        if (stepsAdapter == null) {
            stepsAdapter = new TaskStepsAdapter(this, progressList);
            rlvTaskSteps.setAdapter(stepsAdapter);
        }

    }

    private void setupToolbar() {
        // The toolbar becomes the action bar with an up arrow, which onOptionsItemSelected
        // handles, and with the built-in title turned off.
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowTitleEnabled(false);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();

        // The home (up) item closes the screen. The item still goes to super, whose return value
        // is passed back.
        if (id == android.R.id.home) {
            finish();
        }
        return super.onOptionsItemSelected(item);
    }

    /**
     * 根据不同的状态显示数据
     */
    private void showTaskDetail() {
        // Re-read on every display, so each reload takes it from the same launch intent again.
        position = getIntent().getIntExtra(EXTRA_POSITION, DEFAULT_POSITION);
        // With no task loaded, nothing on the screen is touched.
        if (task != null) {

            // Optional fields are set only when their value passes MiscUtils.isValidString. A
            // reload with a blank value therefore keeps whatever text the view already shows.
            if (MiscUtils.isValidString(task.getBuilderName())) {
                tvTaskBuildername.setText(task.getBuilderName());
            }
            if (MiscUtils.isValidString(task.getTime())) {
                tvTaskBuildertime.setText(DateUtils.normalizeToDateTimeSecond(task.getTime()));
            }
            if (MiscUtils.isValidString(task.getCutOffDate())) {
                tvTaskStopTime.setText(DateUtils.normalizeToDateTimeSecond(task.getCutOffDate()));
            }
            if (MiscUtils.isValidString(task.getTimeDifference())) {
                tvTaskFromTime.setText(task.getTimeDifference());
            }
            // Stored so the progress dialog can start from the same value the bar and label show.
            progress = task.getProgress();
            pbTaskProgress.setProgress(progress);
            tvTaskProgerss.setText(progress + "%");
            // An empty duration shows "---"; otherwise the value gets the "小时" (hours) suffix, so
            // "8" shows as "8小时".
            TextViewUtils.setText(tvTaskPreTime, TextUtils.isEmpty(task.getWorkDuration()) ? "---" : task.getWorkDuration() + "小时");
            // The start date is always passed through, unlike the guarded fields above, and
            // TextViewUtils.setText handles what it receives.
            TextViewUtils.setText(tvTaskStartTime, DateUtils.normalizeToDateTimeSecond(task.getStartDate()));
            if (MiscUtils.isValidString(task.getTitle())) {
                tvTaskTitle.setText(task.getTitle());
            }
            if (MiscUtils.isValidString(task.getRemark())) {
                tvTaskContent.setText(task.getRemark());
            }
            if (task.getCopyForUserName() != null) {
                // Shows the toString form with square brackets removed. A value that prints as [A,
                // B] is shown as A, B.
                tvTaskCopyRange.setText(task.getCopyForUserName().toString().replace("[", "").replace("]", ""));
            }

            //处理接收人
            if (task.getAppointUsers() != null && !task.getAppointUsers().isEmpty()) {
                // Joins the receivers with "、". The loop adds every name but the last with a
                // separator, then adds the last one alone. For [A, B, C] this gives A、B、C; for a
                // single name the loop does nothing and the result is just that name.
                String beRecerveName = "";
                List<String> user = task.getAppointUsers();
                for (int i = 0; i < user.size() - 1; i++) {
                    beRecerveName = beRecerveName + user.get(i) + "、";
                }
                beRecerveName = beRecerveName + user.get(user.size() - 1);
                tvTaskExcute.setText(beRecerveName);
            }

            // A null URL falls back to the default person icon; any other value goes to
            // ImageViewUtils.loadImage.
            if (task.getHeaderImgUrl() != null) {
                ImageViewUtils.loadImage(task.getHeaderImgUrl(), civTaskIcon);
            } else {
                civTaskIcon.setImageResource(R.drawable.ic_person_black_24dp);
            }
            // Overdue overrides the status code and shows the expired label in gray. Codes 0 to 4
            // each get their own label; code 0 is red and the rest black. Any other code leaves
            // the label as it was.
            if (!task.isOverdue()) {
                switch (task.getStatus()) {
                    case 0:
                        tvTaskStatus.setText(R.string.string_tv_undo);
                        tvTaskStatus.setTextColor(getResources().getColor(R.color.red));
                        break;
                    case 1:
                        tvTaskStatus.setText(R.string.doing);
                        tvTaskStatus.setTextColor(getResources().getColor(R.color.black));
                        break;
                    case 2:
                        tvTaskStatus.setText(R.string.done);
                        tvTaskStatus.setTextColor(getResources().getColor(R.color.black));
                        break;
                    case 3:
                        tvTaskStatus.setText(R.string.canceled);
                        tvTaskStatus.setTextColor(getResources().getColor(R.color.black));
                        break;
                    case 4:
                        tvTaskStatus.setText(R.string.delay);
                        tvTaskStatus.setTextColor(getResources().getColor(R.color.black));
                        break;
                }
            } else {
                tvTaskStatus.setText(R.string.expired);
                tvTaskStatus.setTextColor(getResources().getColor(R.color.gray));
            }


            // The project name is shown only when it is not empty. The click listener is attached
            // only when a project id exists and the name is not the literal text "null".
            if (!TextUtils.isEmpty(task.getCompanyProjectOrOtherName())) {
                tvTaskProject.setText(task.getCompanyProjectOrOtherName());
                if (!TextUtils.isEmpty(task.getCompanyProjectId()) && !"null".equals(task.getCompanyProjectOrOtherName()))
                    tvTaskProject.setOnClickListener(view -> {


                    });
            }
            //------------处理图片的
            List<ImagePath> images = null;
            // Converts the task's image URL array into ImagePath items. A null or empty result
            // hides the grid.
            images = ImagePath.imageUrl2ImagePath(task.getTaskImagesUrlsArrays());
            // Cleared before refilling, so a reload never adds images twice. The grid is shown
            // again whenever images are present.
            imagePaths.clear();
            if (images == null || images.size() == 0) {
                gvTaksDetailPicture.setVisibility(View.GONE);
            } else {
                gvTaksDetailPicture.setVisibility(View.VISIBLE);
                imagePaths.addAll(images);
            }
            if (pictureAdapter != null) {
                pictureAdapter.notifyDataSetChanged();

            }
            //设置操作按钮
            actionBeans.clear();
            // Each permission flag adds at most one bean, in this fixed order. The order sets the
            // button slot. For example, if only complete, delete and cancel are allowed, they take
            // buttons 1, 2 and 3 in that order. The bt1 view id given here is overwritten by the
            // loop below.
            if (task.isIsCanComplete()) {
                actionBeans.add(new TaskDetailClickBean(KEY_CAN_COMPLETE, getResources().getString(R.string.string_tv_complish_task), R.id.tv_bt_task_detail_bt1));
            }
            if (task.isIsEditProgress()) {
                actionBeans.add(new TaskDetailClickBean(KEY_EDIT_PROGRESS, getResources().getString(R.string.string_tv_reverse_progerss), R.id.tv_bt_task_detail_bt1));
            }
            if (task.isIsCanExtension()) {
                actionBeans.add(new TaskDetailClickBean(KEY_CAN_EXTENSION, getResources().getString(R.string.string_tv_delay), R.id.tv_bt_task_detail_bt1));
            }
            if (task.isIsCanDelete()) {
                actionBeans.add(new TaskDetailClickBean(KEY_CAN_DELETE, getResources().getString(R.string.string_tv_delete_require), R.id.tv_bt_task_detail_bt1));
            }

            if (task.isIsCanCancel()) {
                actionBeans.add(new TaskDetailClickBean(KEY_CAN_CANCEL, getResources().getString(R.string.string_tv_cancle_task), R.id.tv_bt_task_detail_bt1));
            }
            if (task.isIsCanApproval()) {
                actionBeans.add(new TaskDetailClickBean(KEY_CAN_APPROVAL, getResources().getString(R.string.string_tv_delay_agree), R.id.tv_bt_task_detail_bt1));
            }
            if (task.isIsCanEditTaskDate()) {
                actionBeans.add(new TaskDetailClickBean(KEY_CAN_EDIT_TASK_DATE, getString(R.string.string_tv_reverse_delay), R.id.tv_bt_task_detail_bt1));
            }
            if (task.isIsCanCancelComplete()) {
                actionBeans.add(new TaskDetailClickBean(KEY_CAN_CANCEL_COMPLETE, getString(R.string.string_tv_cancle_complish), R.id.tv_bt_task_detail_bt1));
            }
            if (task.isIsAcceptTask()) {
                actionBeans.add(new TaskDetailClickBean(KEY_ACCEPT_TASK, getString(R.string.string_tv_receive_task), R.id.tv_bt_task_detail_bt1));
            }

            // With nine possible flags, size is always between 0 and 9.
            int size = actionBeans.size();
            // Visibility is set before the texts, so a list that shrank on reload hides the
            // buttons it no longer uses.
            updateButtonVisibility(size);
            if (size > 0) {


                // Index i fills button i+1: it sets the label, records that button's view id in
                // the bean, and colors the button red for delete and with the normal background
                // for every other action.
                for (int i = 0; i < actionBeans.size(); i++) {
                    TaskDetailClickBean bean = actionBeans.get(i);
                    String isCoopetateValue = bean.isCoopetateValue;
                    String copertateTitleKey = bean.copertateTitleKey;
                    switch (i) {
                        case 0:
                            tvBtTaskDetailBt1.setText(isCoopetateValue);
                            bean.viewId = R.id.tv_bt_task_detail_bt1;
                            if (TextUtils.equals(KEY_CAN_DELETE, copertateTitleKey)) {
                                tvBtTaskDetailBt1.setBackgroundResource(R.drawable.shape_red_btn);
                            } else {
                                tvBtTaskDetailBt1.setBackgroundResource(R.drawable.shape_scan_btn);
                            }
                            break;
                        case 1:
                            tvBtTaskDetailBt2.setText(isCoopetateValue);
                            bean.viewId = R.id.tv_bt_task_detail_bt2;
                            if (TextUtils.equals(KEY_CAN_DELETE, copertateTitleKey)) {
                                tvBtTaskDetailBt2.setBackgroundResource(R.drawable.shape_red_btn);
                            } else {
                                tvBtTaskDetailBt2.setBackgroundResource(R.drawable.shape_scan_btn);
                            }
                            break;
                        case 2:
                            tvBtTaskDetailBt3.setText(isCoopetateValue);
                            bean.viewId = R.id.tv_bt_task_detail_bt3;
                            if (TextUtils.equals(KEY_CAN_DELETE, copertateTitleKey)) {
                                tvBtTaskDetailBt3.setBackgroundResource(R.drawable.shape_red_btn);
                            } else {
                                tvBtTaskDetailBt3.setBackgroundResource(R.drawable.shape_scan_btn);
                            }
                            break;
                        case 3:
                            tvBtTaskDetailBt4.setText(isCoopetateValue);
                            bean.viewId = R.id.tv_bt_task_detail_bt4;
                            if (TextUtils.equals(KEY_CAN_DELETE, copertateTitleKey)) {
                                tvBtTaskDetailBt4.setBackgroundResource(R.drawable.shape_red_btn);
                            } else {
                                tvBtTaskDetailBt4.setBackgroundResource(R.drawable.shape_scan_btn);
                            }
                            break;
                        case 4:
                            tvBtTaskDetailBt5.setText(isCoopetateValue);
                            bean.viewId = R.id.tv_bt_task_detail_bt5;
                            if (TextUtils.equals(KEY_CAN_DELETE, copertateTitleKey)) {
                                tvBtTaskDetailBt5.setBackgroundResource(R.drawable.shape_red_btn);
                            } else {
                                tvBtTaskDetailBt5.setBackgroundResource(R.drawable.shape_scan_btn);
                            }
                            break;
                        case 5:
                            tvBtTaskDetailBt6.setText(isCoopetateValue);
                            bean.viewId = R.id.tv_bt_task_detail_bt6;
                            if (TextUtils.equals(KEY_CAN_DELETE, copertateTitleKey)) {
                                tvBtTaskDetailBt6.setBackgroundResource(R.drawable.shape_red_btn);
                            } else {
                                tvBtTaskDetailBt6.setBackgroundResource(R.drawable.shape_scan_btn);
                            }
                            break;
                        case 6:
                            tvBtTaskDetailBt7.setText(isCoopetateValue);
                            bean.viewId = R.id.tv_bt_task_detail_bt7;
                            if (TextUtils.equals(KEY_CAN_DELETE, copertateTitleKey)) {
                                tvBtTaskDetailBt7.setBackgroundResource(R.drawable.shape_red_btn);
                            } else {
                                tvBtTaskDetailBt7.setBackgroundResource(R.drawable.shape_scan_btn);
                            }

                            break;
                        case 7:
                            tvBtTaskDetailBt8.setText(isCoopetateValue);
                            bean.viewId = R.id.tv_bt_task_detail_bt8;
                            if (TextUtils.equals(KEY_CAN_DELETE, copertateTitleKey)) {
                                tvBtTaskDetailBt8.setBackgroundResource(R.drawable.shape_red_btn);
                            } else {
                                tvBtTaskDetailBt8.setBackgroundResource(R.drawable.shape_scan_btn);
                            }
                            break;
                        case 8:
                            tvBtTaskDetailBt9.setText(isCoopetateValue);
                            bean.viewId = R.id.tv_bt_task_detail_bt9;
                            if (TextUtils.equals(KEY_CAN_DELETE, copertateTitleKey)) {
                                tvBtTaskDetailBt9.setBackgroundResource(R.drawable.shape_red_btn);
                            } else {
                                tvBtTaskDetailBt9.setBackgroundResource(R.drawable.shape_scan_btn);
                            }
                            break;
                        // With at most nine beans, this default branch is never reached.
                        default:
                            break;
                    }
                }
            }
            /**
             * 操作步骤条目
             */
            List<Taskbean.ProgressListBean> progressListBeans = task.getProgressList();
            // Cleared in place before refilling. When the task has no steps, the step list view is
            // hidden; otherwise its visibility is left to the step header toggle.
            progressList.clear();
            if (progressListBeans != null && progressListBeans.size() > 0) {
                progressList.addAll(task.getProgressList());
            } else {
                rlvTaskSteps.setVisibility(View.GONE);
            }
            // Notifying after the clear keeps the adapter in step with the list, even when the
            // list is now empty.
            if (stepsAdapter != null) {
                stepsAdapter.notifyDataSetChanged();
            }
        }
    }

    //根据button数量显示界面
    private void updateButtonVisibility(int size) {

        // The nine buttons sit in three rows of three. The first size buttons become visible, and
        // a row's container is visible only when at least one of its buttons is. For size 5:
        // buttons 1 to 5 are visible, rows one and two are shown, and row three is hidden.
        switch (size) {
            case 1:

                tvBtTaskDetailBt1.setVisibility(View.VISIBLE);
                tvBtTaskDetailBt2.setVisibility(View.GONE);
                tvBtTaskDetailBt3.setVisibility(View.GONE);
                llTaskDetailBt1.setVisibility(View.VISIBLE);

                tvBtTaskDetailBt4.setVisibility(View.GONE);
                tvBtTaskDetailBt5.setVisibility(View.GONE);
                tvBtTaskDetailBt6.setVisibility(View.GONE);
                llTaskDetailBt2.setVisibility(View.GONE);

                tvBtTaskDetailBt7.setVisibility(View.GONE);
                tvBtTaskDetailBt8.setVisibility(View.GONE);
                tvBtTaskDetailBt9.setVisibility(View.GONE);
                llTaskDetailBt3.setVisibility(View.GONE);
                break;
            case 2:
                tvBtTaskDetailBt1.setVisibility(View.VISIBLE);
                tvBtTaskDetailBt2.setVisibility(View.VISIBLE);
                tvBtTaskDetailBt3.setVisibility(View.GONE);
                llTaskDetailBt1.setVisibility(View.VISIBLE);

                tvBtTaskDetailBt4.setVisibility(View.GONE);
                tvBtTaskDetailBt5.setVisibility(View.GONE);
                tvBtTaskDetailBt6.setVisibility(View.GONE);
                llTaskDetailBt2.setVisibility(View.GONE);

                tvBtTaskDetailBt7.setVisibility(View.GONE);
                tvBtTaskDetailBt8.setVisibility(View.GONE);
                tvBtTaskDetailBt9.setVisibility(View.GONE);
                llTaskDetailBt3.setVisibility(View.GONE);
                break;
            case 3:

                tvBtTaskDetailBt1.setVisibility(View.VISIBLE);
                tvBtTaskDetailBt2.setVisibility(View.VISIBLE);
                tvBtTaskDetailBt3.setVisibility(View.VISIBLE);
                llTaskDetailBt1.setVisibility(View.VISIBLE);

                tvBtTaskDetailBt4.setVisibility(View.GONE);
                tvBtTaskDetailBt5.setVisibility(View.GONE);
                tvBtTaskDetailBt6.setVisibility(View.GONE);
                llTaskDetailBt2.setVisibility(View.GONE);

                tvBtTaskDetailBt7.setVisibility(View.GONE);
                tvBtTaskDetailBt8.setVisibility(View.GONE);
                tvBtTaskDetailBt9.setVisibility(View.GONE);
                llTaskDetailBt3.setVisibility(View.GONE);
                break;
            case 4:
                tvBtTaskDetailBt1.setVisibility(View.VISIBLE);
                tvBtTaskDetailBt2.setVisibility(View.VISIBLE);
                tvBtTaskDetailBt3.setVisibility(View.VISIBLE);
                llTaskDetailBt1.setVisibility(View.VISIBLE);

                tvBtTaskDetailBt4.setVisibility(View.VISIBLE);
                tvBtTaskDetailBt5.setVisibility(View.GONE);
                tvBtTaskDetailBt6.setVisibility(View.GONE);
                llTaskDetailBt2.setVisibility(View.VISIBLE);

                tvBtTaskDetailBt7.setVisibility(View.GONE);
                tvBtTaskDetailBt8.setVisibility(View.GONE);
                tvBtTaskDetailBt9.setVisibility(View.GONE);
                llTaskDetailBt3.setVisibility(View.GONE);
                break;
            case 5:
                tvBtTaskDetailBt1.setVisibility(View.VISIBLE);
                tvBtTaskDetailBt2.setVisibility(View.VISIBLE);
                tvBtTaskDetailBt3.setVisibility(View.VISIBLE);
                llTaskDetailBt1.setVisibility(View.VISIBLE);

                tvBtTaskDetailBt4.setVisibility(View.VISIBLE);
                tvBtTaskDetailBt5.setVisibility(View.VISIBLE);
                tvBtTaskDetailBt6.setVisibility(View.GONE);
                llTaskDetailBt2.setVisibility(View.VISIBLE);

                tvBtTaskDetailBt7.setVisibility(View.GONE);
                tvBtTaskDetailBt8.setVisibility(View.GONE);
                tvBtTaskDetailBt9.setVisibility(View.GONE);
                llTaskDetailBt3.setVisibility(View.GONE);
                break;
            case 6:
                tvBtTaskDetailBt1.setVisibility(View.VISIBLE);
                tvBtTaskDetailBt2.setVisibility(View.VISIBLE);
                tvBtTaskDetailBt3.setVisibility(View.VISIBLE);
                llTaskDetailBt1.setVisibility(View.VISIBLE);

                tvBtTaskDetailBt4.setVisibility(View.VISIBLE);
                tvBtTaskDetailBt5.setVisibility(View.VISIBLE);
                tvBtTaskDetailBt6.setVisibility(View.VISIBLE);
                llTaskDetailBt2.setVisibility(View.VISIBLE);

                tvBtTaskDetailBt7.setVisibility(View.GONE);
                tvBtTaskDetailBt8.setVisibility(View.GONE);
                tvBtTaskDetailBt9.setVisibility(View.GONE);
                llTaskDetailBt3.setVisibility(View.GONE);
                break;
            case 7:
                tvBtTaskDetailBt1.setVisibility(View.VISIBLE);
                tvBtTaskDetailBt2.setVisibility(View.VISIBLE);
                tvBtTaskDetailBt3.setVisibility(View.VISIBLE);
                llTaskDetailBt1.setVisibility(View.VISIBLE);

                tvBtTaskDetailBt4.setVisibility(View.VISIBLE);
                tvBtTaskDetailBt5.setVisibility(View.VISIBLE);
                tvBtTaskDetailBt6.setVisibility(View.VISIBLE);
                llTaskDetailBt2.setVisibility(View.VISIBLE);

                tvBtTaskDetailBt7.setVisibility(View.VISIBLE);
                tvBtTaskDetailBt8.setVisibility(View.GONE);
                tvBtTaskDetailBt9.setVisibility(View.GONE);
                llTaskDetailBt3.setVisibility(View.VISIBLE);
                break;
            case 8:
                tvBtTaskDetailBt1.setVisibility(View.VISIBLE);
                tvBtTaskDetailBt2.setVisibility(View.VISIBLE);
                tvBtTaskDetailBt3.setVisibility(View.VISIBLE);
                llTaskDetailBt1.setVisibility(View.VISIBLE);

                tvBtTaskDetailBt4.setVisibility(View.VISIBLE);
                tvBtTaskDetailBt5.setVisibility(View.VISIBLE);
                tvBtTaskDetailBt6.setVisibility(View.VISIBLE);
                llTaskDetailBt2.setVisibility(View.VISIBLE);

                tvBtTaskDetailBt7.setVisibility(View.VISIBLE);
                tvBtTaskDetailBt8.setVisibility(View.VISIBLE);
                tvBtTaskDetailBt9.setVisibility(View.GONE);
                llTaskDetailBt3.setVisibility(View.VISIBLE);
                break;
            case 9:
                tvBtTaskDetailBt1.setVisibility(View.VISIBLE);
                tvBtTaskDetailBt2.setVisibility(View.VISIBLE);
                tvBtTaskDetailBt3.setVisibility(View.VISIBLE);
                llTaskDetailBt1.setVisibility(View.VISIBLE);

                tvBtTaskDetailBt4.setVisibility(View.VISIBLE);
                tvBtTaskDetailBt5.setVisibility(View.VISIBLE);
                tvBtTaskDetailBt6.setVisibility(View.VISIBLE);
                llTaskDetailBt2.setVisibility(View.VISIBLE);

                tvBtTaskDetailBt7.setVisibility(View.VISIBLE);
                tvBtTaskDetailBt8.setVisibility(View.VISIBLE);
                tvBtTaskDetailBt9.setVisibility(View.VISIBLE);
                llTaskDetailBt3.setVisibility(View.VISIBLE);
                break;
            default:
                // Covers size 0, when there are no actions: every button and all three rows are
                // hidden.
                tvBtTaskDetailBt1.setVisibility(View.GONE);
                tvBtTaskDetailBt2.setVisibility(View.GONE);
                tvBtTaskDetailBt3.setVisibility(View.GONE);
                llTaskDetailBt1.setVisibility(View.GONE);

                tvBtTaskDetailBt4.setVisibility(View.GONE);
                tvBtTaskDetailBt5.setVisibility(View.GONE);
                tvBtTaskDetailBt6.setVisibility(View.GONE);
                llTaskDetailBt2.setVisibility(View.GONE);

                tvBtTaskDetailBt7.setVisibility(View.GONE);
                tvBtTaskDetailBt8.setVisibility(View.GONE);
                tvBtTaskDetailBt9.setVisibility(View.GONE);
                llTaskDetailBt3.setVisibility(View.GONE);
                break;

        }
    }

    /**
     * One handler for the step header and the nine action buttons. ButterKnife binds it in
     * onCreate.
     */
    @OnClick({R.id.ll_task_steps, R.id.tv_bt_task_detail_bt1, R.id.tv_bt_task_detail_bt2, R.id.tv_bt_task_detail_bt3, R.id.tv_bt_task_detail_bt4, R.id.tv_bt_task_detail_bt5, R.id.tv_bt_task_detail_bt6, R.id.tv_bt_task_detail_bt7, R.id.tv_bt_task_detail_bt8, R.id.tv_bt_task_detail_bt9})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ll_task_steps:
                // The arrow's selected state tracks whether the step list is expanded. Each tap
                // flips both the arrow and the list together.
                if (ivTaskStepsUp.isSelected()) {
                    ivTaskStepsUp.setSelected(false);
                    rlvTaskSteps.setVisibility(View.GONE);
                } else {
                    ivTaskStepsUp.setSelected(true);
                    rlvTaskSteps.setVisibility(View.VISIBLE);
                }
                break;
            case R.id.tv_bt_task_detail_bt1:
                // Button N passes index N-1, the slot the showTaskDetail loop gave that action.
                handleActionClick(0);
                break;
            case R.id.tv_bt_task_detail_bt2:
                handleActionClick(1);
                break;
            case R.id.tv_bt_task_detail_bt3:
                handleActionClick(2);
                break;
            case R.id.tv_bt_task_detail_bt4:
                handleActionClick(3);
                break;
            case R.id.tv_bt_task_detail_bt5:
                handleActionClick(4);
                break;
            case R.id.tv_bt_task_detail_bt6:
                handleActionClick(5);
                break;
            case R.id.tv_bt_task_detail_bt7:
                handleActionClick(6);
                break;
            case R.id.tv_bt_task_detail_bt8:
                handleActionClick(7);
                break;
            case R.id.tv_bt_task_detail_bt9:
                handleActionClick(8);
                break;
        }
    }

    //操作事件
    private void handleActionClick(int position) {
        // The index is in range because only buttons with an index below actionBeans.size() are
        // visible. The switch then opens the dialog that matches the bean's key.
        TaskDetailClickBean bean = actionBeans.get(position);
        if (bean != null) {
            switch (bean.copertateTitleKey) {
                case KEY_CAN_COMPLETE: {
                    showCompleteDialog();
                }
                break;
                case KEY_CAN_CANCEL: {
                    showCancelTaskDialog();
                }
                break;
                case KEY_CAN_CANCEL_COMPLETE: {
                    showCancelCompleteDialog();
                }
                break;
                case KEY_CAN_DELETE: {
                    showDeleteDialog();
                }
                break;
                case KEY_ACCEPT_TASK: {
                    showAcceptDialog();
                }
                break;
                case KEY_EDIT_PROGRESS: {
                    showEditProgressDialog();
                }
                break;
                case KEY_CAN_EXTENSION: {
                    showDelayDialog();
                }
                break;
                case KEY_CAN_EDIT_TASK_DATE: {
                    showReverseDelayDialog();
                }
                break;
                case KEY_CAN_APPROVAL: {
                    showAgreeDelayDialog();
                }
                break;
            }
        }
    }

    /**
     * Dialog for answering an extension request. Close and cancel only dismiss it. OK sends the
     * typed remark through submitAgreeDelay and then dismisses at once, without waiting for the
     * response.
     */
    private void showAgreeDelayDialog() {
        NiceDialog.newInstance()
                .setLayoutId(R.layout.dialog_task_detail_apply_custom)
                .setConvertListener(new ViewConvertListener() {
                    @Override
                    protected void convert(NiceViewHolder holder, final BaseNiceDialog dialog) {
                        TextView title = (TextView) holder.getView(R.id.iv_dialog_custom_title);
                        TextView mTvSonTitle2 = (TextView) holder.getView(R.id.tv_dialog_custom_apply_son_title2);
                        // Relabels the shared apply layout's text-field caption to "备注" (remark).
                        // This dialog does not show the date row.
                        mTvSonTitle2.setText("备注");
                        EditText contentEdit = (EditText) holder.getView(R.id.ev_dialog_custom_apply_content);
                        TextView tv_cancle = (TextView) holder.getView(R.id.tv_dialog_btn_task_cancle);
                        TextView tv_ok = (TextView) holder.getView(R.id.tv_dialog_btn_task_ok);
                        ImageView close = (ImageView) holder.getView(R.id.iv_dialog_custom_close);
                        title.setText(getResources().getString(R.string.string_tv_delay_agree));
                        close.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                dialog.dismiss();
                            }
                        });
                        tv_cancle.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                dialog.dismiss();
                            }
                        });
                        tv_ok.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                submitAgreeDelay(TextViewUtils.getText(contentEdit));
                                dialog.dismiss();
                            }
                        });
                    }
                })
                .setMargin(40)
                .setOutCancel(false)
                .setDimAmount(.5f)
                .show(getSupportFragmentManager());
    }

    //修改截止日期
    private void showReverseDelayDialog() {
        // Dialog for changing the deadline. It shows the date row and the reason field. OK sends
        // the reason while submitReverseDelayRequest reads the date from tvDelayTimeReverse.
        NiceDialog.newInstance()
                .setLayoutId(R.layout.dialog_task_detail_apply_custom)
                .setConvertListener(new ViewConvertListener() {
                    @Override
                    protected void convert(NiceViewHolder holder, final BaseNiceDialog dialog) {
                        TextView title = (TextView) holder.getView(R.id.iv_dialog_custom_title);
                        TextView mTvSonTitle = (TextView) holder.getView(R.id.tv_dialog_custom_apply_son_title);
                        TextView mTvSonTitle2 = (TextView) holder.getView(R.id.tv_dialog_custom_apply_son_title2);
                        mTvSonTitle2.setText("延期理由");
                        // Stored in the field because showDatePicker(2) and
                        // submitReverseDelayRequest read it after this method returns.
                        tvDelayTimeReverse = (TextView) holder.getView(R.id.tv_dialog_custom_apply_delay_time);
                        tvDelayTimeReverse.setVisibility(View.VISIBLE);
                        mTvSonTitle.setVisibility(View.VISIBLE);

                        // throttleFirst passes at most one tap per second, so a quick double tap
                        // opens only one picker.
                        RxView.clicks(tvDelayTimeReverse).throttleFirst(1, TimeUnit.SECONDS).subscribe(value -> {
                            showDatePicker(2);
                        });
                        EditText contentEdit = (EditText) holder.getView(R.id.ev_dialog_custom_apply_content);
                        TextView tv_cancle = (TextView) holder.getView(R.id.tv_dialog_btn_task_cancle);
                        TextView tv_ok = (TextView) holder.getView(R.id.tv_dialog_btn_task_ok);
                        ImageView close = (ImageView) holder.getView(R.id.iv_dialog_custom_close);
                        title.setText(getResources().getString(R.string.string_tv_reverse_delay));
                        close.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                dialog.dismiss();
                            }
                        });
                        tv_cancle.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                dialog.dismiss();
                            }
                        });
                        tv_ok.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                submitReverseDelayRequest(TextViewUtils.getText(contentEdit));
                                dialog.dismiss();
                            }
                        });
                    }
                })
                .setMargin(40)
                .setOutCancel(false)
                .setDimAmount(.5f)
                .show(getSupportFragmentManager());
    }

    //延期申请Dialog
    private void showDelayDialog() {
        // Dialog for asking for an extension. It uses the same layout as the deadline dialog, but
        // mode 1 and the tvDelayTimeExtend field. OK sends the reason through
        // submitExtensionApply.
        NiceDialog.newInstance()
                .setLayoutId(R.layout.dialog_task_detail_apply_custom)
                .setConvertListener(new ViewConvertListener() {
                    @Override
                    protected void convert(NiceViewHolder holder, final BaseNiceDialog dialog) {
                        TextView title = (TextView) holder.getView(R.id.iv_dialog_custom_title);
                        TextView mTvSonTitle = (TextView) holder.getView(R.id.tv_dialog_custom_apply_son_title);
                        // Held in the field so showDatePicker(1) can write the picked date and
                        // submitExtensionApply can send it.
                        tvDelayTimeExtend = (TextView) holder.getView(R.id.tv_dialog_custom_apply_delay_time);
                        tvDelayTimeExtend.setVisibility(View.VISIBLE);
                        mTvSonTitle.setVisibility(View.VISIBLE);
                        TextView mTvSonTitle2 = (TextView) holder.getView(R.id.tv_dialog_custom_apply_son_title2);
                        mTvSonTitle2.setText("延期理由");
                        // At most one picker per second, as in the deadline dialog.
                        RxView.clicks(tvDelayTimeExtend).throttleFirst(1, TimeUnit.SECONDS).subscribe(value -> {
                            showDatePicker(1);
                        });
                        EditText contentEdit = (EditText) holder.getView(R.id.ev_dialog_custom_apply_content);
                        TextView tv_cancle = (TextView) holder.getView(R.id.tv_dialog_btn_task_cancle);
                        TextView tv_ok = (TextView) holder.getView(R.id.tv_dialog_btn_task_ok);
                        ImageView close = (ImageView) holder.getView(R.id.iv_dialog_custom_close);
                        title.setText(getResources().getString(R.string.string_tv_delay));
                        close.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                dialog.dismiss();
                            }
                        });
                        tv_cancle.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                dialog.dismiss();
                            }
                        });
                        tv_ok.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                submitExtensionApply(TextViewUtils.getText(contentEdit));
                                dialog.dismiss();
                            }
                        });
                    }
                })
                .setMargin(40)
                .setOutCancel(false)
                .setDimAmount(.5f)
                .show(getSupportFragmentManager());
    }

    //调整进度
    private void showEditProgressDialog() {
        // Seek-bar dialog that starts at the loaded progress. OK sends selectedProgress through
        // updateProgress. Closing or cancelling sends nothing.
        NiceDialog.newInstance()
                .setLayoutId(R.layout.dialog_task_detail_apply_custom_seek)
                .setConvertListener(new ViewConvertListener() {
                    @Override
                    protected void convert(NiceViewHolder holder, final BaseNiceDialog dialog) {
                        TextView title = (TextView) holder.getView(R.id.iv_dialog_custom_title);
                        TextView mTvSeekBarValue = (TextView) holder.getView(R.id.tv_dialog_custom_apply_seek_bar_value);
                        SeekBar mSeekBar = (SeekBar) holder.getView(R.id.dialog_seek_bar_task);
                        TextView tv_cancle = (TextView) holder.getView(R.id.tv_dialog_btn_task_cancle);
                        TextView tv_ok = (TextView) holder.getView(R.id.tv_dialog_btn_task_ok);
                        ImageView close = (ImageView) holder.getView(R.id.iv_dialog_custom_close);
                        title.setText(getResources().getString(R.string.string_tv_reverse_progerss));
                        mTvSeekBarValue.setText(progress + "%");
                        mSeekBar.setProgress(progress);
                        // Reset here so that confirming without moving the bar sends the current
                        // value, not one left over from an earlier dialog.
                        selectedProgress = progress;
                        mSeekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
                            @Override
                            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                                mTvSeekBarValue.setText(progress + "%");
                                selectedProgress = progress;
                            }

                            @Override
                            public void onStartTrackingTouch(SeekBar seekBar) {

                            }

                            @Override
                            public void onStopTrackingTouch(SeekBar seekBar) {

                            }
                        });
                        close.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                dialog.dismiss();
                            }
                        });
                        tv_cancle.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                dialog.dismiss();
                            }
                        });
                        tv_ok.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                updateProgress();
                                dialog.dismiss();
                            }
                        });
                    }
                })
                .setMargin(40)
                .setOutCancel(false)
                .setDimAmount(.5f)
                .show(getSupportFragmentManager());
    }

    //接收任务
    private void showAcceptDialog() {
        // Confirmation dialog for accepting the task. OK calls acceptTask and dismisses without
        // waiting for the response.
        NiceDialog.newInstance()
                .setLayoutId(R.layout.dialog_task_detail_custom)
                .setConvertListener(new ViewConvertListener() {
                    @Override
                    protected void convert(NiceViewHolder holder, final BaseNiceDialog dialog) {
                        TextView title = (TextView) holder.getView(R.id.iv_dialog_custom_title);
                        TextView content = (TextView) holder.getView(R.id.tv_dialog_custom_certern_content);
                        TextView tv_cancle = (TextView) holder.getView(R.id.tv_dialog_btn_task_cancle);
                        TextView tv_ok = (TextView) holder.getView(R.id.tv_dialog_btn_task_ok);
                        ImageView close = (ImageView) holder.getView(R.id.iv_dialog_custom_close);
                        title.setText(getResources().getString(R.string.string_tv_receive_task));
                        content.setText("确定接受任务？");
                        close.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                dialog.dismiss();
                            }
                        });
                        tv_cancle.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                dialog.dismiss();
                            }
                        });
                        tv_ok.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                acceptTask();
                                dialog.dismiss();
                            }
                        });
                    }
                })
                .setMargin(40)
                .setOutCancel(false)
                .setDimAmount(.5f)
                .show(getSupportFragmentManager());
    }

    //删除任务
    private void showDeleteDialog() {
        // Confirmation dialog for deleting the task. OK calls submitDelete, which closes the
        // screen when the server reports success.
        NiceDialog.newInstance()
                .setLayoutId(R.layout.dialog_task_detail_custom)
                .setConvertListener(new ViewConvertListener() {
                    @Override
                    protected void convert(NiceViewHolder holder, final BaseNiceDialog dialog) {
                        TextView title = (TextView) holder.getView(R.id.iv_dialog_custom_title);
                        TextView content = (TextView) holder.getView(R.id.tv_dialog_custom_certern_content);
                        TextView tv_cancle = (TextView) holder.getView(R.id.tv_dialog_btn_task_cancle);
                        TextView tv_ok = (TextView) holder.getView(R.id.tv_dialog_btn_task_ok);
                        ImageView close = (ImageView) holder.getView(R.id.iv_dialog_custom_close);
                        title.setText(getResources().getString(R.string.string_tv_delete_require));
                        content.setText("确定删除任务？");
                        close.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                dialog.dismiss();
                            }
                        });
                        tv_cancle.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                dialog.dismiss();
                            }
                        });
                        tv_ok.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                submitDelete();
                                dialog.dismiss();
                            }
                        });
                    }
                })
                .setMargin(40)
                .setOutCancel(false)
                .setDimAmount(.5f)
                .show(getSupportFragmentManager());
    }

    //取消完成任务
    private void showCancelCompleteDialog() {
        // Confirmation dialog for undoing completion. OK calls submitCancelComplete.
        NiceDialog.newInstance()
                .setLayoutId(R.layout.dialog_task_detail_custom)
                .setConvertListener(new ViewConvertListener() {
                    @Override
                    protected void convert(NiceViewHolder holder, final BaseNiceDialog dialog) {
                        TextView title = (TextView) holder.getView(R.id.iv_dialog_custom_title);
                        TextView content = (TextView) holder.getView(R.id.tv_dialog_custom_certern_content);
                        TextView tv_cancle = (TextView) holder.getView(R.id.tv_dialog_btn_task_cancle);
                        TextView tv_ok = (TextView) holder.getView(R.id.tv_dialog_btn_task_ok);
                        ImageView close = (ImageView) holder.getView(R.id.iv_dialog_custom_close);
                        title.setText(getResources().getString(R.string.string_tv_cancle_complish));
                        content.setText("确定取消完成任务？");
                        close.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                dialog.dismiss();
                            }
                        });
                        tv_cancle.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                dialog.dismiss();
                            }
                        });
                        tv_ok.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                submitCancelComplete();
                                dialog.dismiss();
                            }
                        });
                    }
                })
                .setMargin(40)
                .setOutCancel(false)
                .setDimAmount(.5f)
                .show(getSupportFragmentManager());
    }

    //取消任务
    private void showCancelTaskDialog() {
        // Confirmation dialog for cancelling the task. OK calls submitCancelTask.
        NiceDialog.newInstance()
                .setLayoutId(R.layout.dialog_task_detail_custom)
                .setConvertListener(new ViewConvertListener() {
                    @Override
                    protected void convert(NiceViewHolder holder, final BaseNiceDialog dialog) {
                        TextView title = (TextView) holder.getView(R.id.iv_dialog_custom_title);
                        TextView content = (TextView) holder.getView(R.id.tv_dialog_custom_certern_content);
                        TextView tv_cancle = (TextView) holder.getView(R.id.tv_dialog_btn_task_cancle);
                        TextView tv_ok = (TextView) holder.getView(R.id.tv_dialog_btn_task_ok);
                        ImageView close = (ImageView) holder.getView(R.id.iv_dialog_custom_close);
                        title.setText(getResources().getString(R.string.string_tv_cancle_task));
                        content.setText("确定取消任务？");
                        close.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                dialog.dismiss();
                            }
                        });
                        tv_cancle.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                dialog.dismiss();
                            }
                        });
                        tv_ok.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                submitCancelTask();
                                dialog.dismiss();
                            }
                        });
                    }
                })
                .setMargin(40)
                .setOutCancel(false)
                .setDimAmount(.5f)
                .show(getSupportFragmentManager());
    }

    //完成任务
    private void showCompleteDialog() {
        // Confirmation dialog for completing the task. OK calls submitComplete.
        NiceDialog.newInstance()
                .setLayoutId(R.layout.dialog_task_detail_custom)
                .setConvertListener(new ViewConvertListener() {
                    @Override
                    protected void convert(NiceViewHolder holder, final BaseNiceDialog dialog) {
                        TextView title = (TextView) holder.getView(R.id.iv_dialog_custom_title);
                        TextView content = (TextView) holder.getView(R.id.tv_dialog_custom_certern_content);
                        TextView tv_cancle = (TextView) holder.getView(R.id.tv_dialog_btn_task_cancle);
                        TextView tv_ok = (TextView) holder.getView(R.id.tv_dialog_btn_task_ok);
                        ImageView close = (ImageView) holder.getView(R.id.iv_dialog_custom_close);
                        title.setText(getResources().getString(R.string.string_tv_complish_task));
                        content.setText("确定完成任务？");
                        close.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                dialog.dismiss();
                            }
                        });
                        tv_cancle.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                dialog.dismiss();
                            }
                        });
                        tv_ok.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                submitComplete();
                                dialog.dismiss();
                            }
                        });
                    }
                })
                .setMargin(40)
                .setOutCancel(false)
                .setDimAmount(.5f)
                .show(getSupportFragmentManager());
    }


    @Override
    public void onRefresh() {
        loadTaskDetail();
    }

    //完成任务
    private void submitComplete() {
        // Sends the complete request with the task id in the URL and an empty parameter map. On
        // code 1 it posts a TaskRefreshEventBean and an OAEvent(2) on the default EventBus, then
        // reloads.
        showProgress(false, getString(R.string.committing));
        Map<String, String> params = new HashMap<>();

        // When task is null, an empty id is put in the URL.
        HttpClient2.request(UrlBuilder.build(ApiUrls2.getCompleteTaskUrl(), new Param("id", task == null ? "" : String.valueOf(task.getID()))), new HttpClient2.HttpCallback() {
            @Override
            public void onResponse(Object response) {
                String body = (String) response;
                LogUtils.infoWithTag(TAG, body);
                hideProgress();
                // GsonUtils.parseResult turns the body into a Result whose Code and Message decide
                // the outcome.
                Result r = GsonUtils.parseResult(body, Object.class);
                if (r.Code == 1) {
                    TaskRefreshEventBean taskRefreshEvent = new TaskRefreshEventBean();
                    taskRefreshEvent.setRefreshTask(true);
                    org.greenrobot.eventbus.EventBus.getDefault().post(taskRefreshEvent);
                    org.greenrobot.eventbus.EventBus.getDefault().post(new com.soltebex.oa.event.OAEvent(2));
                    onRefresh();
                }
                // The server message is shown for success and failure alike. The application
                // context is used so the toast does not rely on this screen.
                Toast.makeText(getApplicationContext(), r.Message, Toast.LENGTH_SHORT).show();
            }

            @Override
            public void onError(Request request, Exception e) {
                hideProgress();
                Toast.makeText(TaskDetailsNewActivity.this, R.string.submit_failed, Toast.LENGTH_SHORT).show();
            }
        }, params);
    }

    //取消任务
    private void submitCancelTask() {
        // Same flow as submitComplete, using the cancel-task URL: empty map, id in the URL, both
        // events and a reload on code 1.
        showProgress(false, getString(R.string.committing));
        Map<String, String> params = new HashMap<>();
        HttpClient2.request(UrlBuilder.build(ApiUrls2.getCancelTaskUrl(), new Param("id", task == null ? "" : String.valueOf(task.getID()))), new HttpClient2.HttpCallback() {
            @Override
            public void onResponse(Object response) {
                String body = (String) response;
                hideProgress();
                Result r = GsonUtils.parseResult(body, Object.class);
                LogUtils.infoWithTag(TAG, body);
                if (r.Code == 1) {
                    TaskRefreshEventBean taskRefreshEvent = new TaskRefreshEventBean();
                    taskRefreshEvent.setRefreshTask(true);
                    org.greenrobot.eventbus.EventBus.getDefault().post(taskRefreshEvent);
                    org.greenrobot.eventbus.EventBus.getDefault().post(new com.soltebex.oa.event.OAEvent(2));
                    onRefresh();
                }
                Toast.makeText(getApplicationContext(), r.Message, Toast.LENGTH_SHORT).show();
            }

            @Override
            public void onError(Request request, Exception e) {
                hideProgress();
                Toast.makeText(TaskDetailsNewActivity.this, R.string.submit_failed, Toast.LENGTH_SHORT).show();
            }
        }, params);
    }

    //取消完成任务
    private void submitCancelComplete() {
        // Same flow as submitComplete, using the reset URL, which undoes completion.
        showProgress(false, getString(R.string.committing));
        Map<String, String> params = new HashMap<>();
        HttpClient2.request(UrlBuilder.build(ApiUrls2.getResetTaskUrl(), new Param("id", task == null ? "" : String.valueOf(task.getID()))), new HttpClient2.HttpCallback() {
            @Override
            public void onResponse(Object response) {
                String body = (String) response;
                hideProgress();
                Result r = GsonUtils.parseResult(body, Object.class);
                LogUtils.infoWithTag(TAG, body);
                if (r.Code == 1) {
                    TaskRefreshEventBean taskRefreshEvent = new TaskRefreshEventBean();
                    taskRefreshEvent.setRefreshTask(true);
                    org.greenrobot.eventbus.EventBus.getDefault().post(taskRefreshEvent);
                    org.greenrobot.eventbus.EventBus.getDefault().post(new com.soltebex.oa.event.OAEvent(2));
                    onRefresh();
                }
                Toast.makeText(getApplicationContext(), r.Message, Toast.LENGTH_SHORT).show();
            }

            @Override
            public void onError(Request request, Exception e) {
                hideProgress();
                Toast.makeText(TaskDetailsNewActivity.this, R.string.submit_failed, Toast.LENGTH_SHORT).show();
            }
        }, params);
    }

    //删除任务
    private void submitDelete() {
        // Puts the id under "taskId", not "id". On code 1 it posts both events and closes the
        // screen instead of reloading.
        showProgress(false, getString(R.string.committing));
        Map<String, String> params = new HashMap<>();

        // This call reads task.getID() directly, with no null check on task.
        HttpClient2.request(UrlBuilder.build(ApiUrls2.getDeleteTaskUrl(), new Param("taskId", String.valueOf(task.getID()))), new HttpClient2.HttpCallback() {
            @Override
            public void onResponse(Object response) {
                String body = (String) response;
                hideProgress();
                Result r = GsonUtils.parseResult(body, Object.class);
                LogUtils.infoWithTag(TAG, body);
                if (r.Code == 1) {
                    TaskRefreshEventBean taskRefreshEvent = new TaskRefreshEventBean();
                    taskRefreshEvent.setRefreshTask(true);
                    org.greenrobot.eventbus.EventBus.getDefault().post(taskRefreshEvent);
                    org.greenrobot.eventbus.EventBus.getDefault().post(new com.soltebex.oa.event.OAEvent(2));
                    finish();
                }
                Toast.makeText(getApplicationContext(), r.Message, Toast.LENGTH_SHORT).show();
            }

            @Override
            public void onError(Request request, Exception e) {
                hideProgress();
                Toast.makeText(TaskDetailsNewActivity.this, R.string.submit_failed, Toast.LENGTH_SHORT).show();
            }
        }, params);
    }

    //接受任务
    private void acceptTask() {
        // Sends taskId from the intent, not task.getID(). On code 1 it posts only the
        // TaskRefreshEventBean, without an OAEvent, and reloads. The server message is shown
        // either way.
        showProgress(false, getString(R.string.loading));
        swipeLayout.setRefreshing(true);
        // Bound to DESTROY like loadTaskDetail, so a late response is dropped after the screen is
        // destroyed.
        TaskRepository.acceptTask(taskId).compose(bindUntilEvent(ActivityEvent.DESTROY)).subscribe(result -> {
            LogUtils.infoWithTag(TAG, "call: result" + String.valueOf(result));
            hideProgress();
            swipeLayout.setRefreshing(false);
            if (result.Code == 1) {
                TaskRefreshEventBean taskRefreshEvent = new TaskRefreshEventBean();
                taskRefreshEvent.setRefreshTask(true);
                org.greenrobot.eventbus.EventBus.getDefault().post(taskRefreshEvent);
                onRefresh();
            }
            Toast.makeText(this, result.Message, Toast.LENGTH_SHORT).show();
        }, error -> {
            hideProgress();
            swipeLayout.setRefreshing(false);
            ThrowableExtension.printStackTrace(error);
        });
    }

    //调整进度
    private void updateProgress() {

        // Sends taskId with selectedProgress, the last value from the seek bar. Success posts the
        // refresh event and reloads, which also resets progress to the server's value.
        showProgress(false, getString(R.string.loading));
        swipeLayout.setRefreshing(true);
        TaskRepository.updateTaskProgress(taskId, selectedProgress).compose(bindUntilEvent(ActivityEvent.DESTROY)).subscribe(result -> {
            LogUtils.infoWithTag(TAG, "call: result" + String.valueOf(result));
            hideProgress();
            swipeLayout.setRefreshing(false);
            if (result.Code == 1) {
                TaskRefreshEventBean taskRefreshEvent = new TaskRefreshEventBean();
                taskRefreshEvent.setRefreshTask(true);
                org.greenrobot.eventbus.EventBus.getDefault().post(taskRefreshEvent);
                onRefresh();
            }
            Toast.makeText(this, result.Message, Toast.LENGTH_SHORT).show();
        }, error -> {
            hideProgress();
            swipeLayout.setRefreshing(false);
            ThrowableExtension.printStackTrace(error);
        });

    }

    /**
     * 提交延期申请
     *
     * @param content 备注
     */
    private void submitExtensionApply(String content) {
        // Sends the date as "Time", taken from whatever tvDelayTimeExtend shows when OK is
        // pressed, and the reason as "Content". The task id goes in the URL under "taskId".
        showProgress(false, getString(R.string.committing));
        Map<String, String> params = new HashMap<>();
        params.put("Time", TextViewUtils.getText(tvDelayTimeExtend));
        params.put("Content", content);
        HttpClient2.request(UrlBuilder.build(ApiUrls2.getExtensionApplyUrl(), new Param("taskId", task == null ? "" : String.valueOf(task.getID()))), new HttpClient2.HttpCallback() {
            @Override
            public void onResponse(Object response) {
                String body = (String) response;
                LogUtils.infoWithTag(TAG, body);
                hideProgress();
                Result r = GsonUtils.parseResult(body, Object.class);
                if (r.Code == 1) {
                    TaskRefreshEventBean taskRefreshEvent = new TaskRefreshEventBean();
                    taskRefreshEvent.setRefreshTask(true);
                    org.greenrobot.eventbus.EventBus.getDefault().post(taskRefreshEvent);
                    onRefresh();
                }
                Toast.makeText(getApplicationContext(), r.Message, Toast.LENGTH_SHORT).show();
            }

            @Override
            public void onError(Request request, Exception e) {
                hideProgress();
                Toast.makeText(TaskDetailsNewActivity.this, R.string.submit_failed, Toast.LENGTH_SHORT).show();
            }
        }, params);
    }

    //提交截止日期修改
    private void submitReverseDelayRequest(String s) {
        // Same form as submitExtensionApply, but the date comes from tvDelayTimeReverse and the
        // request goes to the edit-task-date URL.
        showProgress(false, getString(R.string.committing));
        Map<String, String> params = new HashMap<>();
        params.put("Time", TextViewUtils.getText(tvDelayTimeReverse));
        params.put("Content", s);
        HttpClient2.request(UrlBuilder.build(ApiUrls2.getEditTaskDateUrl(), new Param("taskId", task == null ? "" : String.valueOf(task.getID()))), new HttpClient2.HttpCallback() {
            @Override
            public void onResponse(Object response) {
                String body = (String) response;
                LogUtils.infoWithTag(TAG, body);
                hideProgress();
                Result r = GsonUtils.parseResult(body, Object.class);
                if (r.Code == 1) {
                    TaskRefreshEventBean taskRefreshEvent = new TaskRefreshEventBean();
                    taskRefreshEvent.setRefreshTask(true);
                    org.greenrobot.eventbus.EventBus.getDefault().post(taskRefreshEvent);
                    onRefresh();
                }
                Toast.makeText(getApplicationContext(), r.Message, Toast.LENGTH_SHORT).show();
            }

            @Override
            public void onError(Request request, Exception e) {
                hideProgress();
                Toast.makeText(TaskDetailsNewActivity.this, R.string.submit_failed, Toast.LENGTH_SHORT).show();
            }
        }, params);
    }

    //提交同意延期
    private void submitAgreeDelay(String s) {
        // Sends only the remark as "Content" to the approval URL, with the task id under "taskId".
        // Success posts the refresh event and reloads.
        showProgress(false, getString(R.string.committing));
        Map<String, String> params = new HashMap<>();
        params.put("Content", s);
        HttpClient2.request(UrlBuilder.build(ApiUrls2.getApprovalTaskUrl(), new Param("taskId", task == null ? "" : String.valueOf(task.getID()))), new HttpClient2.HttpCallback() {
            @Override
            public void onResponse(Object response) {
                String body = (String) response;
                LogUtils.infoWithTag(TAG, body);
                hideProgress();
                Result r = GsonUtils.parseResult(body, Object.class);
                if (r.Code == 1) {
                    TaskRefreshEventBean taskRefreshEvent = new TaskRefreshEventBean();
                    taskRefreshEvent.setRefreshTask(true);
                    org.greenrobot.eventbus.EventBus.getDefault().post(taskRefreshEvent);
                    onRefresh();
                }
                Toast.makeText(getApplicationContext(), r.Message, Toast.LENGTH_SHORT).show();
            }

            @Override
            public void onError(Request request, Exception e) {
                hideProgress();
                Toast.makeText(TaskDetailsNewActivity.this, R.string.submit_failed, Toast.LENGTH_SHORT).show();
            }
        }, params);
    }

    /**
     * @param i 1、延期，2、调整止工作日
     */
    private void showDatePicker(final int i) {
        // Mode 1 writes the chosen date into the extension dialog's label, mode 2 into the
        // deadline dialog's label. Dates before today are rejected with a toast.
        DatePickerDialog dialog = new DatePickerDialog(TaskDetailsNewActivity.this, (view, year, month, dayOfMonth) -> {
            // The calendar is updated even when the date is rejected below, so the next picker
            // opens on the rejected day.
            calendar.set(year, month, dayOfMonth);
            String monthStr = null;
            String dayStr = null;
            // DatePickerDialog months are zero-based, so one is added. Month and day are padded to
            // two digits to match dateFormat: month index 2 with day 7 becomes "03" and "07".
            if (month + 1 < 10) {
                monthStr = "0" + (month + 1);
            } else {
                monthStr = (month + 1) + "";
            }
            if (dayOfMonth < 10) {
                dayStr = "0" + dayOfMonth;
            } else {
                dayStr = dayOfMonth + "";
            }
            String time = year + "-" + monthStr + "-" + dayStr;
            try {
                // DateUtils.isBeforeToday decides which dates are accepted. Only dates it does not
                // mark as before today reach the label.
                if (!DateUtils.isBeforeToday(dateFormat.parse(time))) {
                    TextView contentView;
                    switch (i) {
                        case 1:
                            contentView = tvDelayTimeExtend;
                            break;
                        case 2:
                            contentView = tvDelayTimeReverse;
                            break;
                        // Any mode other than 1 or 2 returns without writing anything.
                        default:
                            return;
                    }
                    contentView.setText(time);
                } else {
                    // The toast asks the user to choose a valid extension date.
                    Toast.makeText(getApplicationContext(), "请选择正确的延期时间", Toast.LENGTH_SHORT).show();
                }
            } catch (ParseException e) {
                ThrowableExtension.printStackTrace(e);
            }
        }, calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH), calendar.get(Calendar.DAY_OF_MONTH));
        dialog.setCancelable(true);
        dialog.show();
    }
}
