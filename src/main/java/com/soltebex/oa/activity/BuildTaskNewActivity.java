/*
 * Runs the create-task screen: the user enters a title and content, picks executors and readers,
 * start and stop times, a duration, up to five images and a project, then submits. onCreate fixes
 * the order: bind the views, restore cached readers, build the image grid, load both project lists
 * in the background, wire the listeners and build the time pickers. Member pickers, the gallery
 * and the project dialog report back through onActivityResult or the listener callbacks. Those
 * callbacks update shared fields, chiefly the user lists with their joined name and ID strings and
 * two parallel image lists. submitTask validates and then sends everything in one multipart
 * upload; on success it caches the reader IDs, posts events and closes the screen.
 */
package com.soltebex.oa.activity;

import a8.soltebex.com.precommon.net.HttpClient2;
import a8.soltebex.com.precommon.util.BitmapUtils;
import a8.soltebex.com.precommon.util.DateUtils;
import a8.soltebex.com.precommon.util.LogUtils;
import a8.soltebex.com.precommon.util.TextViewUtils;
import a8.soltebex.com.precommon.util.UrlBuilder;

import android.app.Activity;
import android.app.DatePickerDialog;
import android.content.Intent;
import android.os.Bundle;
import android.os.Parcelable;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.CardView;
import android.text.TextUtils;
import android.view.View;
import android.view.WindowManager;
import android.widget.AutoCompleteTextView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.Switch;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bigkoo.pickerview.builder.TimePickerBuilder;
import com.bigkoo.pickerview.listener.OnTimeSelectListener;
import com.bigkoo.pickerview.view.TimePickerView;
import com.jakewharton.rxbinding.view.RxView;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;
import com.soltebex.A8.dherss.R;
import com.soltebex.common.activity.CompanyMemberChoseActivity;
import com.soltebex.common.activity.ImagePathActivity;
import com.soltebex.common.activity.base.AutoLoginAppCompatAty;
import com.soltebex.common.adapter.GvPicDeleteAdapter;
import com.soltebex.common.api.ApiUrls2;
import com.soltebex.common.bean.ImagePath;
import com.soltebex.common.bean.UserInfo;
import com.soltebex.common.bean.base.Result;
import com.soltebex.common.keys.ApprovalKeys;
import com.soltebex.common.keys.SpfHelper;
import com.soltebex.common.utils.DialogHandlerUtils;
import com.soltebex.common.utils.GsonUtils;
import com.soltebex.common.utils.MiscUtils;
import com.soltebex.common.utils.TimeUtils;
import com.soltebex.common.utils.ValidationUtils;
import com.soltebex.common.view.MyGridView;
import com.soltebex.oa.bean.NoteProject;
import com.soltebex.oa.bean.TaskRefreshEventBean;
import com.soltebex.oa.event.OAEvent;
import com.soltebex.oa.fragment.NotePDialogFragment;
import com.soltebex.oa.repository.NoteProjectRepository;
import com.trello.rxlifecycle.android.ActivityEvent;

import java.io.File;
import java.io.IOException;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import okhttp3.Request;

import rx.Observable;

public class BuildTaskNewActivity extends AutoLoginAppCompatAty implements NotePDialogFragment.NoteSelectListener {

	@BindView(R.id.iv_custom_back_new)
	ImageView ivCustomBackNew;
	@BindView(R.id.tv_custom_title_bar_new)
	TextView tvCustomTitleBarNew;
	@BindView(R.id.tv_custom_cancle_new)
	TextView tvCustomCancleNew;
	@BindView(R.id.tv_custom_right1_new)
	TextView tvCustomRight1New;
	@BindView(R.id.tv_custom_right2_new)
	TextView tvCustomRight2New;
	@BindView(R.id.et_task_build_new_title)
	EditText etTaskBuildNewTitle;
	@BindView(R.id.ll_custom_item_select_project_new)
	CardView llCustomItemSelectProjectNew;
	@BindView(R.id.acet_task_build_new_content)
	AutoCompleteTextView acetTaskBuildNewContent;
	@BindView(R.id.et_task_build_new_content)
	EditText etTaskBuildNewContent;
	@BindView(R.id.tv_custom_content_do_person_new)
	TextView tvCustomContentDoPersonNew;
	@BindView(R.id.tv_custom_content_copy_range_new)
	TextView tvCustomContentCopyRangeNew;
	@BindView(R.id.tv_custom_content_start_time_new)
	TextView tvCustomContentStartTimeNew;
	@BindView(R.id.tv_custom_content_stop_time_new)
	TextView tvCustomContentStopTimeNew;
	@BindView(R.id.tv_custom_content_pre_time_new)
	TextView tvCustomContentPreTimeNew;
	@BindView(R.id.tv_custom_content_file_new)
	TextView tvCustomContentFileNew;
	@BindView(R.id.gv_add_picture)
	MyGridView gvAddPicture;
	@BindView(R.id.ll_custom_item_do_person_new)
	CardView llCustomItemDoPersonNew;
	@BindView(R.id.ll_custom_item_copy_range_new)
	CardView llCustomItemCopyRangeNew;
	@BindView(R.id.ll_custom_item_start_time_new)
	CardView llCustomItemStartTimeNew;
	@BindView(R.id.ll_custom_item_stop_time_new)
	CardView llCustomItemStopTimeNew;
	@BindView(R.id.ll_custom_item_pre_time_new)
	CardView llCustomItemPreTimeNew;
	@BindView(R.id.ll_custom_item_file_new)
	CardView llCustomItemFileNew;
	@BindView(R.id.iv_right_custom_next)
	ImageView ivRightCustomNext;
	@BindView(R.id.tv_t_import)
	TextView tvTImport;
	@BindView(R.id.sw_task_is_important)
	Switch swTaskIsImportant;
    @BindView(R.id.tv_custom_content)
    TextView tvCustomContent;

	private static final String logTag6 = "BuildTaskNewActivity";
	/**
	 * Used only to parse the "year-MM-dd" string built in showStopDatePicker.
	 */
	SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd");

	private boolean isSubmitting = false;

	/**
	 * The current member selections. Each is sent to the chooser as "choselist" and replaced
	 * wholesale from the "choselist" that the chooser returns.
	 */
	public List<UserInfo> executors = new ArrayList<>();
	public List<UserInfo> readers = new ArrayList<>();
	/**
	 * Joined forms of the lists: names with "、" for the labels, and IDs with ";" for the
	 * AppointUsersStr and CopyForUsers params. For example, executors with IDs 7 and 9 give
	 * executorIds "7;9".
	 */
	public String executorNames = "";
	public String executorIds = "";
	public String readerNames = "";
	public String readerIds = "";
	/**
	 * Backs the picture grid adapter. onDestroy sets it to null, so submitTask and
	 * onActivityResult check for null before using it.
	 */
	public List<ImagePath> imagePaths = new ArrayList<>();

	private String defaultImagePath = null;
	private String imagesDir = null;
	private GvPicDeleteAdapter picAdapter;

	private int startYear;
	private int startMonth;
	private int startDay;
	/**
	 * Seeds the date picker dialog and is moved to each picked date, so the next open starts
	 * there.
	 */
	Calendar today;
	/**
	 * Kept as a field so the button lambdas can dismiss the dialog after it is built.
	 */
	AlertDialog preTimeDialog;

	/**
	 * After any pick, at most one of these is non-null, because each selection callback clears the
	 * other. validateInput needs one of them, and submitTask sends the ID of whichever is set.
	 */
	private NoteProject selectedProject;
	private NoteProject selectedOtherProject;
	private List<NoteProject> projects = null;
	private List<NoteProject> otherProjects = null;

	private TimePickerView startTimePicker;
	private TimePickerView stopTimePicker;
	/**
	 * The current bounds of the two pickers, compared by their listeners so that start stays
	 * earlier than stop.
	 */
	private Date startDate;
	private Date stopDate;
	private Calendar startCalendar;
	private Calendar stopCalendar;

	@Override
	protected boolean shouldAutoLogin() {
		return false;
	}


	@Override
	protected void onCreate(Bundle savedInstanceState) {
		// Set before super.onCreate and setContentView so the keyboard stays hidden when the form
		// first gets focus.
		getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);
		super.onCreate(savedInstanceState);


		setContentView(R.layout.oa_tasks_new_build);
		// Must follow setContentView; every @BindView field used below is null until this call.
		ButterKnife.bind(this);

		// Must run before loadProjects and initListeners. It creates the projects and otherProjects lists
		// that updateProjects clears and the project dialog receives.
		initData();

		// Fills readers from the "CopyUser"/"copy_task" entry, which is the same key pair a
		// successful submit writes reader IDs under. This must run before refreshReaderNames.
		loadCopyUserCache();

		refreshReaderNames();


		// The grid adapter wraps imagePaths itself, so later in-place changes show after
		// notifyDataSetChanged.
		initAdapter();


		// Returns at once; the project lists are filled when both requests answer.
		loadProjects();
		initListeners();

		// The pickers are created last, which is why the click handlers check them for null.
		initTimePickers();

	}



	private void initTimePickers() {
		// Start defaults to today at 00:00:00.000 and stop defaults to the current moment, so the
		// defaults already satisfy start < stop.
		startCalendar = Calendar.getInstance();
		startCalendar.set(Calendar.HOUR_OF_DAY, 0);
		startCalendar.set(Calendar.MINUTE, 0);
		startCalendar.set(Calendar.SECOND, 0);
		startCalendar.set(Calendar.MILLISECOND, 0);//毫秒
		startDate = startCalendar.getTime();

		stopCalendar = Calendar.getInstance();
		stopDate = stopCalendar.getTime();
		//时间选择器

		startTimePicker = new TimePickerBuilder(this, new OnTimeSelectListener() {
			@Override
			public void onTimeSelect(Date date, View v) {//选中事件回调
				// startDate takes the picked value only when the label is updated too.
				if (DateUtils.isEarlierThan(date, stopDate)) {
					startDate = date;
					String startTime = DateUtils.formatDateTime(date);
					tvCustomContentStartTimeNew.setText(startTime);

				} else Toast.makeText(BuildTaskNewActivity.this,
						"请选择正确的日期", Toast.LENGTH_SHORT).show();
			}
		}).setDate(startCalendar)
				.setType(new boolean[]{true, true, true, true, true, false})
				.setTitleText("选择开始时间").setOutSideCancelable(false)
				.isDialog(false).build();
		//时间选择器
		stopTimePicker = new TimePickerBuilder(this, new OnTimeSelectListener() {
			@Override
			public void onTimeSelect(Date date, View v) {//选中事件回调

				// The stop picker accepts a date only when it is after startDate. For example,
				// with start at 09:00, a pick of 08:00 leaves stopDate and the labels unchanged
				// and shows the toast.
				if (DateUtils.isEarlierThan(startDate, date)) {
					stopDate = date;
					String stopTime = DateUtils.formatDateTime(date);
					tvCustomContentStopTimeNew.setText(stopTime);
					// The duration label gets TimeUtils.calculateDaysBetween(startDate, stopDate)
					// with "小时" appended; this label is later sent as WorkDuration.
					tvCustomContentPreTimeNew.setText(TimeUtils.calculateDaysBetween(startDate, stopDate)+"小时");
				} else Toast.makeText(BuildTaskNewActivity.this,
						"请选择正确的日期", Toast.LENGTH_SHORT).show();
			}
		}).setDate(stopCalendar)
				.setType(new boolean[]{true, true, true, true, true, false})
				.setTitleText("选择结束时间").setOutSideCancelable(false)
				.isDialog(false).build();
	}

	private void initListeners() {
		// throttleFirst lets only the first click in each one-second window through, so two taps
		// 300 ms apart open the chooser once.
		RxView.clicks(llCustomItemDoPersonNew)
				.throttleFirst(1L, TimeUnit.SECONDS)
				.subscribe( aVoid -> {

					Intent intent1 = new Intent(BuildTaskNewActivity.this, CompanyMemberChoseActivity.class);
					intent1.putExtra("adaptertype", 25);
					// putParcelableArrayListExtra needs an ArrayList. The cast holds because the
					// field is only ever an ArrayList, filled in place.
					intent1.putParcelableArrayListExtra("choselist", (ArrayList<? extends Parcelable>) this.executors);
					intent1.putExtra("title", getString(R.string.executor));
					// The request code routes the chooser's reply to the matching case in
					// onActivityResult.
					startActivityForResult(intent1, requestCodeExecutor);
				});

		RxView.clicks(llCustomItemCopyRangeNew)
				.throttleFirst(1L, TimeUnit.SECONDS)
				.subscribe( aVoid -> {
					Intent intent2 = new Intent(BuildTaskNewActivity.this, CompanyMemberChoseActivity.class);
					intent2.putExtra("adaptertype", 23);
					intent2.putParcelableArrayListExtra("choselist", (ArrayList<? extends Parcelable>) this.readers);
					intent2.putExtra("title", getString(R.string.reader));
					startActivityForResult(intent2, requestCodeReader);
				});

		RxView.clicks(llCustomItemStartTimeNew)
				.throttleFirst(1L, TimeUnit.SECONDS)
				.subscribe( aVoid -> {

					// Guards against a click that arrives before initTimePickers has run, since
					// onCreate wires listeners first.
					if (startTimePicker != null)
						startTimePicker.show();
				});
		RxView.clicks(llCustomItemStopTimeNew)
				.throttleFirst(1L, TimeUnit.SECONDS)
				.subscribe( aVoid -> {
					if (stopTimePicker != null)
						stopTimePicker.show();
				});

		// A plain listener with no throttling, so quick repeated taps can open more than one
		// dialog.
		llCustomItemSelectProjectNew.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				NotePDialogFragment dialogFragment = new NotePDialogFragment();
				// Registers this activity so the dialog's picks arrive in onProjectSelected and
				// onOtherSelected.
				dialogFragment.setListener(BuildTaskNewActivity.this);
				dialogFragment.show(getSupportFragmentManager(), "NotePDialogFragment");
				// Passes the same list instances that loadProjects refills, and onProjectSelected /
				// onOtherSelected index into them by position.
				dialogFragment.setData(projects, otherProjects);
			}
		});


	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		// The null checks on imagePaths in submitTask and onActivityResult exist because of this
		// line.
		imagePaths = null;
	}

	private void initData() {
		// Both paths sit under the disk cache directory reported by BitmapUtils.
		defaultImagePath = BitmapUtils.getDiskCachePath(getBaseContext()) + File.separator + "default.jpg";
		imagesDir = BitmapUtils.getDiskCachePath(getBaseContext()) + File.separator + "Images";
		today = Calendar.getInstance();
		// Created once here and later only cleared and refilled, never replaced.
		projects = new ArrayList<>();
		otherProjects = new ArrayList<>();
	}

	/**
	 * zip waits for one item from each repository call, then runs the combiner once to fill both
	 * lists. Every outcome (item, error or completion) hides the progress. bindUntilEvent(DESTROY)
	 * drops the subscription when the activity is destroyed. If either call fails, the error
	 * branch runs and both lists keep their earlier contents, which are empty on first load.
	 */
	private void loadProjects() {
		showProgress(false, getString(R.string.loading));
		//多个项目接口
		Observable.zip(
				NoteProjectRepository.getTypeZeroProjects(),
				NoteProjectRepository.getTypeOneProjects(),
				(projectOp, otherOp) -> {
					// A null response leaves the matching list unchanged instead of clearing it.
					if (projectOp != null) {
						updateProjects(projectOp.Data);
					}
					if (otherOp != null) {
						updateOtherProjects(otherOp.Data);
					}
					// Only the side effects matter, so a placeholder is emitted to the subscriber.
					return new Object();
				}
		).compose(bindUntilEvent(ActivityEvent.DESTROY))
				.subscribe(
						o -> {
							hideProgress();
						},
						error -> {
							hideProgress();
							error.printStackTrace();
						},
						() -> {
							hideProgress();
						}
				);

	}

	private void updateOtherProjects(List<NoteProject> otherProjectOp) {
		// Refilled in place and not reassigned, so the list reference handed to the dialog
		// fragment stays current. Null input leaves the list empty.
		otherProjects.clear();
		if (otherProjectOp != null) {
			otherProjects.addAll(otherProjectOp);
		}
	}

	private void updateProjects(List<NoteProject> projectList) {
		projects.clear();
		if (projectList != null) {
			projects.addAll(projectList);
		}
	}

	private void initAdapter() {

		// The three callbacks are: the add tile opens the gallery, an image tap opens
		// ImagePathActivity at that position, and a delete removes the same position from
		// selectedMedia. onActivityResult fills both lists in the same order, so one position
		// refers to the same image in each.
		picAdapter = new GvPicDeleteAdapter(imagePaths, this,
				v -> openGallery2(),
				(view, position) -> ImagePathActivity.start(BuildTaskNewActivity.this, imagePaths, position),
				position -> {
					// Dropping the entry keeps it from being preselected the next time the gallery
					// opens.
					LocalMedia removed = selectedMedia.remove(position);
				});
		gvAddPicture.setAdapter(picAdapter);
	}

	/**
	 * Passed to selectionMedia so the gallery reopens with the current picks ticked.
	 */
	public List<LocalMedia> selectedMedia = new ArrayList<>();

	private void openGallery2() {
		// Only images, at most five. The result comes back to onActivityResult as CHOOSE_REQUEST.
		PictureSelector.create(BuildTaskNewActivity.this)
				.openGallery(PictureMimeType.ofImage())
				.maxSelectNum(5)
				.selectionMedia(selectedMedia)
				.compress(true)
				.minimumCompressSize(100)
				.forResult(PictureConfig.CHOOSE_REQUEST);
	}

	/**
	 * The two codes must differ so the switch in onActivityResult can tell the two choosers apart.
	 */
	public static final int requestCodeExecutor = 1001;
	public static final int requestCodeReader = 1002;

	private void loadCopyUserCache() {
		ApprovalKeys.filterUsers("CopyUser", "copy_task", readers);
	}

	private void showStopDatePicker() {
		DatePickerDialog datePickerDialog = new DatePickerDialog(BuildTaskNewActivity.this, (view, year, monthOfYear, dayOfMonth) -> {

			today.set(year, monthOfYear, dayOfMonth);
			String month;
			String day;
			if ((monthOfYear + 1) < 10) {
				month = "0" + (monthOfYear + 1);
			} else {
				month = (monthOfYear + 1) + "";
			}
			if ((dayOfMonth) < 10) {
				day = "0" + dayOfMonth;
			} else {
				day = (dayOfMonth) + "";
			}
			String stopTime = year + "-" + month + "-" + day;
			try {
				Date stopDate2 = dateFormat.parse(stopTime);
				if (!DateUtils.isBeforeToday(stopDate2)) {
					tvCustomContentStopTimeNew.setText(stopTime);
					tvCustomContentPreTimeNew.setText(TimeUtils.calculateDaysBetween(startYear, startMonth, startDay, year, month, day) + "小时");
				} else {
					Toast.makeText(getApplicationContext(), R.string.please_select_valid_end_time, Toast.LENGTH_SHORT).show();
				}
			} catch (ParseException e) {
				e.printStackTrace();
			}

		}, today.get(Calendar.YEAR), today.get(Calendar.MONTH), today.get(Calendar.DAY_OF_MONTH));
		datePickerDialog.setCancelable(true);
		datePickerDialog.show();
	}




	/**
	 * Checks run in order: title, executor label, stop-time label, project. The first failure
	 * shows its toast and returns false. The executor and stop-time checks read the labels, which
	 * only onActivityResult and the stop picker fill.
	 */
	private boolean validateInput() {
		boolean isOk = MiscUtils.isValidString(etTaskBuildNewTitle.getText().toString());
		if (!isOk) {
			Toast.makeText(getApplicationContext(), R.string.please_input_task_title, Toast.LENGTH_SHORT).show();
			return false;
		}
		isOk = MiscUtils.isValidString(tvCustomContentDoPersonNew.getText().toString());
		if (!isOk) {
			Toast.makeText(getApplicationContext(), R.string.please_select_executor, Toast.LENGTH_SHORT).show();
			return false;
		}
		isOk = MiscUtils.isValidString(tvCustomContentStopTimeNew.getText().toString());
		if (!isOk) {
			Toast.makeText(getApplicationContext(), R.string.please_select_deadline, Toast.LENGTH_SHORT).show();
			return false;
		}
		// Either project kind is enough.
		if (selectedOtherProject != null || selectedProject != null) {

			return true;
		} else {
			Toast.makeText(getApplicationContext(), R.string.please_input_project, Toast.LENGTH_SHORT).show();
			return false;
		}

	}

	/**
	 * Progress stays up until a callback or the IOException branch hides it. Values are read from
	 * the fields and labels as they are at the time of the call.
	 */
	private void submitTask() {
		showProgress(false, getString(R.string.committing));

		Map<String, String> params = new HashMap<>();
		params.put("Title", TextViewUtils.getText(etTaskBuildNewTitle));
		params.put("Remark", TextViewUtils.getText(etTaskBuildNewContent));
		params.put("CutOffDate", tvCustomContentStopTimeNew.getText().toString());
		// String.valueOf gives the literal "true" or "false".
		params.put("IsImportant", String.valueOf(swTaskIsImportant.isChecked()));
		params.put("AppointUsersStr", executorIds);
		params.put("CopyForUsers", readerIds);
		// StartDate and WorkDuration are read from their labels as shown, including any suffix the
		// stop picker added.
		params.put("StartDate",TextViewUtils.getText(tvCustomContentStartTimeNew));
		params.put("WorkDuration",TextViewUtils.getText(tvCustomContentPreTimeNew));
        // Only one project key is sent, and the regular project is checked first.
        if (selectedProject != null) {
            params.put("CompanyProjectId", selectedProject.getOACompanyProjectId() + "");
        } else if (selectedOtherProject != null) {
            params.put("CompanyOtherProjectId", selectedOtherProject.getOACompanyOtherProjectId() + "");
        }

		LogUtils.info(logTag6, "=======params---=======>" + params);
		File[] files = null;
		String[] fileNames = null;
		// Both arrays match the size of imagePaths. When imagePaths is null, both stay null and
		// are passed that way.
		if (imagePaths != null) {
			files = new File[imagePaths.size()];
			fileNames = new String[imagePaths.size()];
		}

		if (imagePaths != null && imagePaths.size() != 0) {
			for (int i = 0; i < imagePaths.size(); i++) {
				// After a gallery pick, each entry holds the compressed path taken from
				// LocalMedia.
				String imagePath = imagePaths.get(i).getImagePath();
				File file = new File(imagePath);
				LogUtils.info(logTag6, "file.path--->" + file.getPath().replace("/", ""));
				files[i] = file;
				// The name is the full path with every "/" removed, so "/a/b/c.jpg" becomes
				// "abc.jpg".
				fileNames[i] = file.getPath().replace("/", "");
			}
		}




		String url = UrlBuilder.build(ApiUrls2.getAddTaskUrl());
		try {
			// Only response strings that pass the Code check below close the screen; the message
			// toast shows either way.
			HttpClient2.uploadFiles(url, new HttpClient2.HttpCallback() {
				@Override
				public void onResponse(Object response) {
					handleResponse((String) response);
				}

				@Override
				public void onError(Request call, final Exception e) {
					hideProgress();
					Toast.makeText(getApplicationContext(), R.string.failed, Toast.LENGTH_SHORT).show();
				}

				public void handleResponse(final String response) {
					hideProgress();
					LogUtils.info(logTag6, response);
					Result result = GsonUtils.parseResult(response, Object.class);
					// On success, the reader IDs are saved under the key pair that
					// loadCopyUserCache reads, so the next new task starts with the same readers.
					if (result.Code == 1) {
						SpfHelper.putString2("CopyUser", "copy_task", readerIds);
						org.greenrobot.eventbus.EventBus.getDefault().post(new OAEvent(2));
						// The task list behind this screen reloads on the same event as after a task's actions.
						TaskRefreshEventBean taskRefreshEvent = new TaskRefreshEventBean();
						taskRefreshEvent.setRefreshTask(true);
						org.greenrobot.eventbus.EventBus.getDefault().post(taskRefreshEvent);
						finish();
					}
					// Shown for both success and failure, using the server's message.
					Toast.makeText(getApplicationContext(), result.Message, Toast.LENGTH_SHORT).show();
				}
			}, files, fileNames, params);
		} catch (IOException e) {
			e.printStackTrace();
			LogUtils.error(logTag6, "文件写入异常");
			hideProgress();
			Toast.makeText(getApplicationContext(), R.string.failed, Toast.LENGTH_SHORT).show();
		}
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// A cancelled chooser or gallery returns here, leaving all selections untouched.
		if (resultCode != Activity.RESULT_OK)
			return;
		switch (requestCode) {
		case requestCodeExecutor:
			// The executors are joined with separators after all but the last entry. For example,
			// A (ID 7) and B (ID 9) give "A、B" and "7;9". An empty list gives empty strings, which
			// clears the label and makes validateInput fail.
			executorNames = "";
			executorIds = "";
			ArrayList<UserInfo> selecteds = data.getParcelableArrayListExtra("choselist");
			executors.clear();
			executors.addAll(selecteds);
			if (executors.size() != 0) {
				for (int i = 0; i < executors.size() - 1; i++) {
					executorNames += executors.get(i).getDisplayName() + "、";
					executorIds += executors.get(i).getID() + ";";
				}
				executorNames += executors.get(executors.size() - 1).getDisplayName();
				executorIds += executors.get(executors.size() - 1).getID();
			} else {
				executorNames = "";
				executorIds = "";
			}
			tvCustomContentDoPersonNew.setText(executorNames);
			LogUtils.info(logTag6, executorIds);

			break;
		case requestCodeReader:
			// readerNames must be cleared here because refreshReaderNames appends to it and resets
			// only readerIds.
			readerNames = "";
			readerIds = "";
			ArrayList<UserInfo> selecteds2 = data.getParcelableArrayListExtra("choselist");
			readers.clear();
			readers.addAll(selecteds2);

			refreshReaderNames();
			LogUtils.info(logTag6, readerIds);
			break;
		case PictureConfig.CHOOSE_REQUEST:
			// The new pick replaces the old one entirely. Both image lists are rebuilt in the same
			// order so that grid positions match.
			List<LocalMedia> list = PictureSelector.obtainMultipleResult(data);
			if (imagePaths == null) {
				imagePaths = new ArrayList<>();
			}
			selectedMedia.clear();
			imagePaths.clear();
			selectedMedia.addAll(list);
			for (int i = 0; i < list.size(); i++) {
				imagePaths.add(new ImagePath(ImagePath.Type.PATH, list.get(i).getCompressPath()));
			}
			// The adapter already holds imagePaths, so a refresh is enough.
			picAdapter.notifyDataSetChanged();
		}
	}

	/**
	 * Same join as for executors: "、" between names and ";" between IDs, with no separator after
	 * the last entry. readerNames is not reset here, so callers start it empty.
	 */
	private void refreshReaderNames() {
		readerIds = "";

		if (readers.size() != 0) {
			for (int i = 0; i < readers.size() - 1; i++) {
				readerNames += readers.get(i).getDisplayName() + "、";
				readerIds += readers.get(i).getID() + ";";
			}
			readerNames += readers.get(readers.size() - 1).getDisplayName();
			readerIds += readers.get(readers.size() - 1).getID();
		} else {
			readerNames = "";
			readerIds = "";
		}
		tvCustomContentCopyRangeNew.setText(readerNames);
	}

	public static void start(Activity activity) {
		Intent intent = new Intent(activity, BuildTaskNewActivity.class);
		activity.startActivity(intent);
	}

	@Override
	public void onProjectSelected(int index) {
		// index is a position in projects, the list handed to the dialog. Choosing one clears the
		// other-project choice and shows the name.
		selectedProject = projects.get(index);
		if (selectedProject != null) {
			selectedOtherProject = null;

			tvCustomContent.setText(selectedProject.getName());
		}
	}

	@Override
	public void onOtherSelected(int index) {
		// Mirrors onProjectSelected for otherProjects and clears the regular project choice.
		selectedOtherProject = otherProjects.get(index);
		if (selectedOtherProject != null) {
			selectedProject = null;

			tvCustomContent.setText(selectedOtherProject.getName());
		}
	}



	@OnClick({R.id.tv_custom_cancle_new, R.id.tv_custom_right2_new, R.id.ll_custom_item_pre_time_new})
	public void onViewClicked(View view) {
		// Cancel closes the screen without saving, the right button submits only after
		// validateInput passes, and the duration row opens the manual duration dialog.
		switch (view.getId()) {
			case R.id.tv_custom_cancle_new:
				finish();
				break;
			case R.id.tv_custom_right2_new:
				if (validateInput()) {
					submitTask();
				}
				break;
			case R.id.ll_custom_item_pre_time_new:
				showPreTimeDialog();
				break;
		}
	}

	private void showPreTimeDialog() {
		View view = getLayoutInflater().inflate(R.layout.dialog_set_pre_time_layout, null);
		final EditText editText = (EditText) view.findViewById(R.id.et_dialog_pre_time);
		String preTime = TextViewUtils.getText(tvCustomContentPreTimeNew);
		// The field is prefilled only when the label is non-empty and ValidationUtils.isNumber
		// accepts it; the cursor is placed at the end.
		if (!TextUtils.isEmpty(preTime) && ValidationUtils.isNumber(preTime)) {
			editText.setText(preTime);
			editText.setSelection(preTime.length());
		}
		preTimeDialog = new AlertDialog.Builder(this).setView(view)
				.setPositiveButton(getString(R.string.quren), (dialog, which) -> {
					String text = TextViewUtils.getText(editText);
					// The typed text replaces the label as is, with nothing appended, and
					// submitTask sends it as WorkDuration.
					tvCustomContentPreTimeNew.setText(text);
					preTimeDialog.dismiss();
				})
				.setNegativeButton(getString(R.string.cancel), (dialog, which) -> preTimeDialog.dismiss())
				.create();
		DialogHandlerUtils.fixDialogHandler(preTimeDialog);
		preTimeDialog.show();
	}

}
