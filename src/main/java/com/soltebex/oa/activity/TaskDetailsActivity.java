/*
 * Shows a single task passed in as a serializable Taskbean extra and lets the user cancel, finish
 * or reset it. onCreate binds the views and builds the image grid adapter over the shared
 * imagePaths list. showTaskDetail then fills every view from the task, and initListeners wires the
 * three action buttons. Which buttons appear depends on the task status, its user id and its
 * appointed users, compared with AppState.currentUser. Each action asks for confirmation and sends
 * the task id to a server URL through HttpClient2. On a result Code of 1 it returns the list
 * position and new status with RESULT_OK and closes.
 */
package com.soltebex.oa.activity;

import a8.soltebex.com.precommon.net.HttpClient2;
import a8.soltebex.com.precommon.net.Param;
import a8.soltebex.com.precommon.util.DateUtils;
import a8.soltebex.com.precommon.util.TextViewUtils;
import a8.soltebex.com.precommon.util.UrlBuilder;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.jakewharton.rxbinding.view.RxView;
import com.soltebex.A8.dherss.R;
import com.soltebex.common.activity.ImagePathActivity;
import com.soltebex.common.activity.base.AutoLoginAppCompatAty;
import com.soltebex.common.adapter.GvPicDeleteAdapter;
import com.soltebex.common.api.ApiUrls2;
import com.soltebex.common.api.AppState;
import com.soltebex.common.bean.ImagePath;
import com.soltebex.common.bean.base.Result;
import com.soltebex.common.utils.GsonUtils;
import com.soltebex.common.utils.ImageViewUtils;
import com.soltebex.common.utils.LogUtils;
import com.soltebex.common.utils.MiscUtils;
import com.soltebex.common.view.MyGridView;
import com.soltebex.oa.bean.Taskbean;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.concurrent.TimeUnit;

import okhttp3.Request;

public class TaskDetailsActivity
        extends AutoLoginAppCompatAty {
    /**
     * task 的bean对象
     */
    public static final String EXTRA_TASK_BEAN = "com.soltebex.deherss.oa.activity.taskbean";
    /**
     * task 的在列表中的对象
     */
    public static final String EXTRA_POSITION = "com.soltebex.deherss.oa.activity.position";
    /**
     * task 的在列表中的请求码
     */
    public static int REQUEST_CODE = 1000;
    /**
     * task 的在列表中默认的的位置
     */
    public static int DEFAULT_POSITION = 1000;
    /**
     * task 事务状态
     */
    public static String EXTRA_STATUS = "com.soltebex.deherss.oa.activity.status";
    private static final String TAG = "TaskDetailsActivity";

    @BindView(com.luck.picture.lib.R.id.toolbar)
    Toolbar toolbar;

    /**
     * Assigned from the intent in showTaskDetail, then read again by the three action requests for
     * its id and by the project click listener.
     */
    public Taskbean task;

    @BindView(R.id.tv_buildername)
    TextView tvBuildername;
    @BindView(R.id.tv_buildertime)
    TextView tvBuildertime;
    @BindView(R.id.tv_cutoffdate)
    TextView tvCutoffdate;
    @BindView(R.id.tv_work_hour)
    TextView tvWorkHour;
    @BindView(R.id.tv_isimportant)
    TextView tvIsimportant;
    @BindView(R.id.tv_status)
    TextView tvStatus;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_copyName)
    TextView tvCopyName;
    @BindView(R.id.tv_executor)
    TextView tvExecutor;

    @BindView(R.id.tv_remark)
    TextView tvRemark;
    @BindView(R.id.tv_start_time)
    TextView tvStartTime;
    @BindView(R.id.btn_cancle)
    Button btnCancle;
    @BindView(R.id.btn_finish)
    Button btnFinish;
    @BindView(R.id.btn_reset)
    Button btnReset;
    @BindView(R.id.ll_project)
    LinearLayout llProject;
    @BindView(R.id.tv_project_no_data)
    TextView tvProjectNoData;
    @BindView(R.id.tv_project)
    TextView tvProject;
    @BindView(R.id.iv_remark)
    ImageView ivRemark;
    @BindView(R.id.iv_tixing)
    ImageView ivTixing;
    @BindView(R.id.iv_copyName)
    ImageView ivCopyName;
    @BindView(R.id.iv_title)
    ImageView ivTitle;
    @BindView(R.id.iv_executor)
    ImageView ivExecutor;
    @BindView(R.id.iv_cutoffdate)
    ImageView ivCutoffdate;
    @BindView(R.id.iv_status)
    ImageView ivStatus;
    @BindView(R.id.iv_head)
    ImageView ivHead;
    @BindView(R.id.gv_picture)
    MyGridView gvPicture;
    @BindView(R.id.tv_photo_title)
    TextView tvPhotoTitle;
    @BindView(R.id.tv_status_left)
    TextView tvStatusLeft;
    @BindView(R.id.tv_isimportant_left)
    TextView tvIsimportantLeft;

    /**
     * Shows dates as a four-digit year, then zero-padded month and day, separated by hyphens.
     */
    public SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd");

    /**
     * Falls back to REQUEST_CODE, which is 1000, when the intent has no EXTRA_POSITION. Each
     * successful action sends it back to the caller unchanged.
     */
    public int position;//在列表中的位置

    private GvPicDeleteAdapter picAdapter;
    /**
     * The adapter holds this same list object, so showTaskDetail clears and refills it instead of
     * replacing it.
     */
    private List<ImagePath> imagePaths = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_task_details);
        ButterKnife.bind(this);
        // initToolbar sets up the toolbar and initAdapter creates picAdapter. Both must run before
        // showTaskDetail, which fills the views and calls picAdapter.notifyDataSetChanged.
        initToolbar();
        initAdapter();
        showTaskDetail();
        initListeners();
    }

    private void initAdapter() {
        // The adapter and the image click handler both use the imagePaths field, which showTaskDetail
        // refills in place. Clicking an image opens ImagePathActivity at that index; the first
        // listener does nothing.
        picAdapter = new GvPicDeleteAdapter(imagePaths,
                this,
                view -> {
                },
                (view, index) -> ImagePathActivity.start(this, imagePaths, index), GvPicDeleteAdapter.Type.ONLY_SHOW);

        gvPicture.setAdapter(picAdapter);
    }

    private void initToolbar() {
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setTitle(getString(R.string.task_detail));
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Home closes the screen, but the item is still passed on to the superclass.
        if (item.getItemId() == android.R.id.home) {
            finish();
        }
        return super.onOptionsItemSelected(item);
    }

    private void initListeners() {
        // throttleFirst lets the first click through and drops any others within the next second,
        // so a quick double tap opens only one dialog. The request starts only from the dialog's
        // OK button; the cancel button just dismisses it.
        RxView.clicks(btnCancle)
                .throttleFirst(1L, TimeUnit.SECONDS)
                .subscribe(aVoid -> {
                    AlertDialog.Builder dialog = new AlertDialog.Builder(this);
                    dialog.setTitle(R.string.memo);
                    dialog.setMessage(R.string.ensure_cancel);
                    dialog.setPositiveButton(R.string.ok, (dialog1, which) ->
                            cancelTask());
                    dialog.setNegativeButton(R.string.cancel, (dialog12, which) -> {
                    });
                    dialog.create().show();
                });

        // Same confirm-then-request pattern, with OK calling finishTask.
        RxView.clicks(btnFinish)
                .throttleFirst(1L, TimeUnit.SECONDS)
                .subscribe(aVoid -> {
                    AlertDialog.Builder dialog = new AlertDialog.Builder(this);
                    dialog.setTitle(R.string.memo);
                    dialog.setMessage(R.string.ensure_finish);
                    dialog.setPositiveButton(R.string.ok, (dialog1, which) -> finishTask());
                    dialog.setNegativeButton(R.string.cancel, (dialog12, which) -> {
                    });
                    dialog.create().show();
                });

        // Same pattern again, with OK calling resetTask.
        RxView.clicks(btnReset)
                .throttleFirst(1L, TimeUnit.SECONDS)
                .subscribe(aVoid -> {
                    AlertDialog.Builder dialog = new AlertDialog.Builder(this);
                    dialog.setTitle(R.string.memo);
                    dialog.setMessage(R.string.ensure_reset);
                    dialog.setPositiveButton(R.string.ok, (dialog1, which) -> resetTask());
                    dialog.setNegativeButton(R.string.cancel, (dialog12, which) -> {
                    });
                    dialog.create().show();
                });
    }

    private void showTaskDetail() {

        // task is assigned only when the extra is present.
        if (getIntent().getSerializableExtra(EXTRA_TASK_BEAN) != null) {
            task = (Taskbean) getIntent().getSerializableExtra(EXTRA_TASK_BEAN);
        }

        position = getIntent().getIntExtra(EXTRA_POSITION, REQUEST_CODE);

        // Each of these text views is set only when its value passes MiscUtils.isValidString;
        // otherwise it keeps the text it already has.
        if (MiscUtils.isValidString(task.getBuilderName()))
            tvBuildername.setText(task.getBuilderName());
        if (MiscUtils.isValidString(task.getTime()))
            tvBuildertime.setText(dateFormat.format(DateUtils.digitsToDate(task.getTime())));
        if (MiscUtils.isValidString(task.getCutOffDate()))
            tvCutoffdate.setText(dateFormat.format(DateUtils.digitsToDate(task.getCutOffDate())));

        TextViewUtils.setText(tvWorkHour, task.getWorkDuration());
        TextViewUtils.setText(tvStartTime, DateUtils.normalizeToDate(task.getStartDate()));
        if (MiscUtils.isValidString(task.getTitle()))
            tvTitle.setText(task.getTitle());
        if (MiscUtils.isValidString(task.getRemark()))
            tvRemark.setText(task.getRemark());
        // The copy-to value is shown through its toString with every [ and ] removed, so a value
        // that prints as [A, B] appears as A, B.
        if (task.getCopyForUserName() != null)
            tvCopyName.setText(task.getCopyForUserName().toString()
                    .replace("[", "")
                    .replace("]", ""));
        // Joins the appointed users with 、 between them. The loop adds every name except the last
        // with a separator, then the last is added alone, so [A, B, C] gives A、B、C, and a one-name
        // list gives just that name. The isEmpty check keeps name.size() - 1 from being -1.
        if (task.getAppointUsers() != null && !task.getAppointUsers().isEmpty()) {
            List<String> name = task.getAppointUsers();
            String s = "";
            for (int i = 0; i < name.size() - 1; i++) {
                s += name.get(i) + "、";
            }
            s += name.get(name.size() - 1);
            tvExecutor.setText(s);
        }
        // A null avatar URL falls back to a bundled person icon.
        if (task.getHeaderImgUrl() != null)
            ImageViewUtils.loadImage(task.getHeaderImgUrl(), ivHead);
        else
            ivHead.setImageResource(R.drawable.ic_person_black_24dp);

        if (task.isImportant()) {
            tvIsimportant.setText(R.string.very_important);
            tvIsimportant.setTextColor(Color.RED);
        } else {
            tvIsimportant.setText(R.string.unimportant);
            tvIsimportant.setTextColor(Color.BLACK);
        }

        // Overdue takes precedence over the status code. Otherwise 0 shows as in progress in red,
        // and 1 (done) and 2 (cancelled) show in black. Any other code leaves the status view
        // unchanged.
        if (task.isOverdue()) {
            tvStatus.setText(R.string.expired);
            tvStatus.setTextColor(getResources().getColor(R.color.gray));
        } else {
            switch (task.getStatus()) {
                case 0:
                    tvStatus.setText(R.string.doing);
                    tvStatus.setTextColor(getResources().getColor(R.color.red));
                    break;
                case 1:
                    tvStatus.setText(R.string.done);
                    tvStatus.setTextColor(getResources().getColor(com.luck.picture.lib.R.color.black));
                    break;
                case 2:
                    tvStatus.setText(R.string.canceled);
                    tvStatus.setTextColor(getResources().getColor(com.luck.picture.lib.R.color.black));
                    break;
            }
        }
        // Buttons are only ever made visible here, never hidden, and none is shown for a cancelled
        // task (status 2). Cancel appears when the task's user id equals the current user's ID.
        // For an appointed user whose name equals the current user's display name, status 1 shows
        // Reset and status 0 shows Finish. Appointees are therefore matched by name, not by id.
        if (task.getStatus() != 2) {
            if (task.getUserId() == AppState.currentUser.getID().longValue())
                btnCancle.setVisibility(View.VISIBLE);
            // A null appointee list is replaced by an empty one, so the loop runs zero times.
            for (String auther : task.getAppointUsers() != null ? task.getAppointUsers() : new ArrayList<String>()) {
                if (AppState.currentUser.getDisplayName().equals(auther)) {
                    if (task.getStatus() == 1) {
                        btnReset.setVisibility(View.VISIBLE);
                    } else if (task.getStatus() == 0) {
                        btnFinish.setVisibility(View.VISIBLE);
                    }
                }
            }
        }
        // The project name is shown whenever it is non-empty. The link to DiaryProjectActivity is
        // attached only when a project id exists and the name is not the literal string null. The
        // id is parsed to an int for the extra.
        if(!TextUtils.isEmpty(task.getCompanyProjectOrOtherName())) {
            tvProject.setText(task.getCompanyProjectOrOtherName());
            if(!TextUtils.isEmpty(task.getCompanyProjectId()) && !"null".equals(task.getCompanyProjectOrOtherName())){
                tvProject.setOnClickListener(v->{
                    Intent intent = new Intent(TaskDetailsActivity.this,DiaryProjectActivity.class);
                    intent.putExtra("id",Integer.parseInt(task.getCompanyProjectId()));
                    intent.putExtra("name",task.getCompanyProjectOrOtherName());
                    startActivity(intent);
                });
            }
        }

        // imagePaths is cleared in every case. With no images, the grid and its title are hidden;
        // otherwise the list is refilled. notifyDataSetChanged then lets the adapter redraw from
        // the updated list.
        List<ImagePath> imagePath = ImagePath.imageUrl2ImagePath(task.getTaskImagesUrlsArrays());
        imagePaths.clear();
        if(imagePath == null || imagePath.size() == 0){
            gvPicture.setVisibility(View.GONE);
            tvPhotoTitle.setVisibility(View.GONE);
        }else {
            gvPicture.setVisibility(View.VISIBLE);
            tvPhotoTitle.setVisibility(View.VISIBLE);
            imagePaths.addAll(imagePath);
        }
        picAdapter.notifyDataSetChanged();
    }

    /**
     * Shows a progress indicator, builds the cancel URL with the task id as its only parameter and
     * sends it with empty headers. The error path and the response path both hide the progress
     * indicator.
     */
    private void cancelTask() {

        showProgress(false, getString(R.string.committing));
        HashMap<String, String> headers = new HashMap<>();
        Param[] params = new Param[]{
                new Param("id", String.valueOf(task.getID())),

        };

        String url = ApiUrls2.getCancelTaskUrl();
        url = UrlBuilder.build(url, params);

        HttpClient2.request(url,
                new HttpClient2.HttpCallback() {

                    @Override
                    public void onResponse(Object response) {
                        // The response is cast to String before parsing; handleResponse is a plain
                        // method of this callback, not an override.
                        handleResponse((String) response);
                    }

                    @Override
                    public void onError(Request response, Exception exception) {
                        // After a failed request the screen stays open and shows a generic
                        // submit-failed toast.
                        hideProgress();
                        Toast.makeText(TaskDetailsActivity.this, R.string.submit_failed, Toast.LENGTH_SHORT)
                                .show();
                    }

                    public void handleResponse(String response) {
                        hideProgress();

                        Result<Object> result = GsonUtils.parseResult(response,
                                Object.class);
                        LogUtils.infoWithTag(TAG, response);
                        // Code 1 means success: the caller receives EXTRA_POSITION and status 2
                        // with RESULT_OK, and the screen closes. The server's message is shown as
                        // a toast in both cases, using the application context because the
                        // activity may already be finishing.
                        if (result.Code == 1) {
                            Intent i = new Intent();
                            i.putExtra(EXTRA_POSITION, position);
                            i.putExtra(EXTRA_STATUS, 2);
                            setResult(RESULT_OK, i);
                            finish();
                        }

                        Toast.makeText(getApplicationContext(), result.Message, Toast.LENGTH_SHORT)
                                .show();
                    }

                }, headers);
    }

    /**
     * Same request flow as cancelTask, sent to the reset URL.
     */
    private void resetTask() {

        showProgress(false, getString(R.string.committing));
        HashMap<String, String> headers = new HashMap<>();
        Param[] params = new Param[]{
                new Param("id", String.valueOf(task.getID())),

        };

        String url = ApiUrls2.getResetTaskUrl();
        url = UrlBuilder.build(url, params);

        HttpClient2.request(url,
                new HttpClient2.HttpCallback() {

                    @Override
                    public void onResponse(Object response) {
                        handleResponse((String) response);
                    }

                    @Override
                    public void onError(Request response, Exception exception) {
                        hideProgress();
                        Toast.makeText(TaskDetailsActivity.this, R.string.submit_failed, Toast.LENGTH_SHORT)
                                .show();
                    }

                    public void handleResponse(String response) {
                        hideProgress();

                        Result<Object> result = GsonUtils.parseResult(response,
                                Object.class);
                        LogUtils.infoWithTag(TAG, response);
                        // On success the reported status is 0, the in-progress code, which is the
                        // state where the Finish button appears.
                        if (result.Code == 1) {
                            Intent i = new Intent();
                            i.putExtra(EXTRA_POSITION, position);
                            i.putExtra(EXTRA_STATUS, 0);
                            setResult(RESULT_OK, i);
                            finish();
                        }

                        Toast.makeText(getApplicationContext(), result.Message, Toast.LENGTH_SHORT)
                                .show();
                    }

                }, headers);
    }

    /**
     * Same request flow as cancelTask, sent to the complete URL.
     */
    private void finishTask() {

        showProgress(false, getString(R.string.committing));
        HashMap<String, String> headers = new HashMap<>();
        Param[] params = new Param[]{
                new Param("id", String.valueOf(task.getID())),

        };

        String url = ApiUrls2.getCompleteTaskUrl();
        url = UrlBuilder.build(url, params);

        HttpClient2.request(url,
                new HttpClient2.HttpCallback() {

                    @Override
                    public void onResponse(Object response) {
                        handleResponse((String) response);
                    }

                    @Override
                    public void onError(Request response, Exception exception) {
                        hideProgress();
                        Toast.makeText(TaskDetailsActivity.this, R.string.submit_failed, Toast.LENGTH_SHORT)
                                .show();
                    }

                    public void handleResponse(String response) {
                        LogUtils.infoWithTag(TAG, response);
                        hideProgress();

                        Result<Object> result = GsonUtils.parseResult(response,
                                Object.class);
                        // On success the reported status is 1, the done code, which is the state
                        // where the Reset button appears.
                        if (result.Code == 1) {
                            Intent i = new Intent();
                            i.putExtra(EXTRA_POSITION, position);
                            i.putExtra(EXTRA_STATUS, 1);
                            setResult(RESULT_OK, i);
                            finish();
                        }

                        Toast.makeText(getApplicationContext(), result.Message, Toast.LENGTH_SHORT)
                                .show();
                    }

                }, headers);
    }
}
