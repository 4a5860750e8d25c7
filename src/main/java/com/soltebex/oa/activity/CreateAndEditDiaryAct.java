/*
 * Screen for writing, editing or viewing one day's work diary entry. It reads a date, the day's
 * other entries and an optional entry to edit from the launching intent, loads both project lists
 * and, when a server id was given, the stored entry, then fills the time, content, project, reader
 * and picture fields. Start and end times are picked as hour and minute and appended to the date
 * string; each change recomputes the work time text and checks the range against the other
 * entries, recording the first overlap in conflictIndex and flagging that entry for the list
 * adapter. Submit posts a new entry or updates a stored one through DiaryRepository, Save writes a
 * draft to the local database, and both end the screen with a result; a successful server write
 * also reopens this screen for the saved entry.
 */
package com.soltebex.oa.activity;

import a8.soltebex.com.precommon.util.DateUtils;
import a8.soltebex.com.precommon.util.TextViewUtils;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Parcelable;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.CardView;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.util.Log;
import android.view.MenuItem;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.devtools.build.android.desugar.runtime.ThrowableExtension;
import com.google.gson.reflect.TypeToken;
import com.jakewharton.rxbinding.view.RxView;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;
import com.soltebex.A8.dherss.R;
import com.soltebex.common.activity.CompanyMemberChoseActivity;
import com.soltebex.common.activity.ImagePathActivity;
import com.soltebex.common.activity.base.AutoLoginAppCompatAty;
import com.soltebex.common.adapter.EditableImageAdapter;
import com.soltebex.common.adapter.GvPicDeleteAdapter;
import com.soltebex.common.api.AppState;
import com.soltebex.common.bean.ImagePath;
import com.soltebex.common.bean.UserInfo;
import com.soltebex.common.keys.ApprovalKeys;
import com.soltebex.common.keys.SpfHelper;
import com.soltebex.common.utils.DatePickerUtils;
import com.soltebex.common.utils.JsonUtils;
import com.soltebex.common.utils.LogUtils;
import com.soltebex.common.utils.PictureUtils;
import com.soltebex.common.utils.UserInfoListUtils;
import com.soltebex.common.view.MyGridView;
import com.soltebex.common.view.MylistView;
import com.soltebex.common.view.TitleEditView;
import com.soltebex.common.view.flowlayout.FlowLayout;
import com.soltebex.common.view.flowlayout.TagFlowLayout;
import com.soltebex.myApplication;
import com.soltebex.oa.adapter.DiaryPContentCreateAdapter;
import com.soltebex.oa.bean.NotePContent;
import com.soltebex.oa.bean.NoteProject;
import com.soltebex.oa.event.OAEvent;
import com.soltebex.oa.fragment.NotePDialogFragment;
import com.soltebex.oa.repository.DiaryRepository;
import com.soltebex.oa.repository.NoteProjectRepository;
import com.soltebex.oa.util.DiaryOperationUtils;
import com.trello.rxlifecycle.android.ActivityEvent;

import java.io.File;
import java.text.DecimalFormat;
import java.text.ParseException;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import org.greenrobot.eventbus.EventBus;

import rx.Observable;

/**
 * Implements the project dialog's listener so that the dialog opened from llProject reports the
 * picked row back through onProjectSelected or onOtherSelected.
 */
public class CreateAndEditDiaryAct extends AutoLoginAppCompatAty implements NotePDialogFragment.NoteSelectListener {
    private static final String TAG = "CreateAndEditDiaryAct";
    @BindView(com.luck.picture.lib.R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.tv_start_time)
    TextView tvStartTime;
    @BindView(R.id.cv_start_time)
    CardView cvStartTime;
    @BindView(R.id.rl_start_time)
    RelativeLayout rlStartTime;
    @BindView(R.id.tv_end_time)
    TextView tvEndTime;
    @BindView(R.id.rl_end_time)
    RelativeLayout rlEndTime;
    @BindView(R.id.cv_end_time)
    CardView cvEndTime;
    @BindView(R.id.tv_work_time)
    TextView tvWorkTime;
    @BindView(R.id.et_content)
    TitleEditView etContent;
    @BindView(R.id.tv_project)
    TextView tvProject;
    @BindView(R.id.btn_save)
    Button btnSave;
    @BindView(R.id.btn_submit)
    Button btnSubmit;
    @BindView(R.id.tv_hint)
    TextView tvHint;
    @BindView(R.id.tv_project_no_data)
    TextView tvProjectNoData;
    @BindView(R.id.ll_project)
    LinearLayout llProject;
    @BindView(R.id.gv_read_range)
    MyGridView gvReadRange;
    @BindView(R.id.gv_diary_other_file)
    MyGridView gvDiaryOtherFile;
    @BindView(R.id.lv_time)
    MylistView lvTime;
    /**
     * Request code for the member picker started from readRangeAdapter; onActivityResult uses it
     * to tell that result apart from PictureConfig.CHOOSE_REQUEST.
     */
    private static int REQUEST_CODE_CHOOSE_USER = 210;
    /**
     * Company projects filled by loadProjects; onProjectSelected indexes into it with the dialog's
     * row, so the dialog must be given this same list.
     */
    private List<NoteProject> projectList = null;
    /**
     * Other projects filled by loadProjects; onOtherSelected indexes into it the same way.
     */
    private List<NoteProject> otherProjectList = null;
    /**
     * Date prefix with a trailing space, to which picked times are appended; readIntentExtras
     * replaces it with the intent's value or the same today default.
     */
    private String date = DateUtils.formatDate(new Date()) + " ";
    /**
     * List of the day's other entries; it exists only when projectList is non-null in
     * initAdapters, and every conflict check calls notifyDataSetChanged on it.
     */
    private DiaryPContentCreateAdapter diaryAdapter;
    /**
     * Shows copyUsers; its add action opens the member picker.
     */
    private EditableImageAdapter readRangeAdapter;
    /**
     * Shows imagePaths with add, open and delete callbacks; it may still be null when showNote or
     * onActivityResult run, hence their null checks.
     */
    private GvPicDeleteAdapter picAdapter;

    /**
     * Readers of the entry; they are joined to an id string for upload, draft storage and
     * SpfHelper, and replaced wholesale by the member picker result.
     */
    public List<UserInfo> copyUsers = new ArrayList<>();
    /**
     * 图片路径集合
     */
    public List<ImagePath> imagePaths = new ArrayList<>();
    /**
     * Pictures restored from a draft; kept apart from imagePaths so that a new pick rebuilds the
     * list from these plus the picks, and so the picker limit can subtract them.
     */
    public List<ImagePath> localImagePaths = new ArrayList<>();//本地图片路径集合
    /**
     * 图片本地String路径集合
     */
    public List<String> imageUrls = new ArrayList<>();
    /**
     * 已选择的图片
     */
    public List<LocalMedia> localMedia = new ArrayList<>();

    /**
     * True when an existing entry from noteList is being edited; it picks the draft or edit
     * branches in onActivityResult and decides, with isLocalData, whether submit updates or
     * creates.
     */
    private boolean isLocal;
    /**
     * Selected company project; the selection paths set this or otherProject and clear the other
     * one.
     */
    private NoteProject companyProject;
    /**
     * Selected other project; it is checked before companyProject when building upload maps and
     * drafts, so it wins if both are set.
     */
    private NoteProject otherProject;
    /**
     * Entry being edited: taken from noteList in readIntentExtras or replaced by the server copy
     * in loadDiary; null for a new entry.
     */
    private NotePContent editNote;
    /**
     * Server id of the entry; 0 means there is none, so loadDiary does nothing. submitNote sets it
     * from the response before openDiaryDetail passes it on.
     */
    private int noteId;
    /**
     * The day's entries without the one being edited; conflict checks scan it and its items carry
     * the conflict flag shown by diaryAdapter.
     */
    private List<NotePContent> noteList;
    /**
     * Index in noteList of the first entry that overlaps the current times, or -1 when none does;
     * submit, update, draft and the backgrounds all read it.
     */
    private int conflictIndex = -1;
    /**
     * Index of the edited entry in the incoming list, -1 for a new entry; openDiaryDetail puts
     * editNote back at this index.
     */
    private int position;
    /**
     * Read from the launching intent and passed on unchanged by openDiaryDetail.
     */
    private boolean onlyShow;

    @Override
    protected boolean shouldAutoLogin() {
        return false;
    }

    /**
     * The call order matters: readIntentExtras reads the intent and sets editNote and date before the
     * title is built. initNoteList creates projectList before initAdapters, which only creates
     * diaryAdapter when projectList is non-null. initTimeFields runs last because it reaches
     * diaryAdapter and readRangeAdapter.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);
        setContentView(R.layout.activity_diary_create);
        // Binding has to happen before readIntentExtras, which already sets the visibility of
        // btnSave.
        ButterKnife.bind(this);
        readIntentExtras();
        initToolbar();
        initNoteList();
        initAdapters();
        // Both project loads are asynchronous, so showNote can run before projectList and
        // otherProjectList are filled; the project built in readIntentExtras covers that gap.
        loadProjects();
        loadDiary();
        bindListeners();
        initTimeFields();
    }


    /**
     * Fetches the stored entry when a server id was passed; the result becomes editNote before
     * showNote runs, so isRemoteNote and the reader branch in showNote see the server copy.
     */
    private void loadDiary() {
        // 0 is the default of the noteId extra, meaning a new or never-uploaded entry.
        if (noteId == 0) {
            return;
        }
        showProgress(false, getString(R.string.loading));
        // Bound to DESTROY so the callback is dropped once the screen is gone; hideProgress is
        // also passed as the completion action.
        DiaryRepository
                .getDiaryById(noteId)
                .compose(bindUntilEvent(ActivityEvent.DESTROY))
                .subscribe(result -> {
                            hideProgress();
                            editNote = result.Data;
                            showNote(result.Data);
                        },
                        throwable -> {
                            hideProgress();
                            ThrowableExtension.printStackTrace(throwable);
                        }, this::hideProgress);
    }


    /**
     * 读取 Intent 传入的参数
     */
    private void readIntentExtras() {
        // Keys read here: date, local, noteId, only_show, position and note_list; openDiaryDetail
        // writes the same keys when it reopens this screen.
        Intent intent = getIntent();
        date = intent.getStringExtra("date");
        // an uploaded note from the list (a position) is edited in place too, as a draft is
        isLocal = intent.getBooleanExtra("local", intent.getIntExtra("position", -1) != -1);
        // Defaults to 0 when absent, which loadDiary treats as no server copy.
        noteId = intent.getIntExtra("noteId", 0);
        date = intent.getStringExtra("date");
        onlyShow = intent.getBooleanExtra("only_show", false);
        // Must be a valid index into note_list whenever isLocal is true, because the entry is
        // taken and removed at this index.
        position = intent.getIntExtra("position", -1);

        // Falls back to today in the field initializer's format, trailing space included, so the
        // time concatenation in the pickers stays well formed.
        if (TextUtils.isEmpty(date)) {
            date = DateUtils.formatDate(new Date()) + " ";
        }
        // note_list must be present: the loop below and initNoteList read it without a null check.
        noteList = intent.getParcelableArrayListExtra("note_list");
        for (NotePContent temp : noteList) {
            LogUtils.infoWithTag(TAG, "initIntent: " + temp.getLocalImageUrlArray());
        }
        if (isLocal) {
            // The edited entry is removed from noteList so that its own times are never reported
            // as a conflict with itself; openDiaryDetail inserts it back.
            editNote = noteList.get(position);
            LogUtils.infoWithTag(TAG, "initIntent: " + editNote);
            noteList.remove(position);
            // Only a draft keeps the Save button, and only a draft carries pictures as a local
            // JSON array of paths.
            if (NotePContent.isLocalData(editNote)) {
                btnSave.setVisibility(View.VISIBLE);
                String imageListLocal = editNote.getLocalImageUrlArray();
                if (!TextUtils.isEmpty(imageListLocal)) {
                    // The stored value is the JSON array that saveDraft writes with
                    // JsonUtils.toJson2.
                    List<String> ls = JsonUtils.fromJsonList(imageListLocal, new TypeToken<List<String>>() {
                    }.getType());
                    List<ImagePath> listPicturesLocal = ImagePath.imageUrl2ImagePath(ls);
                    //=======初始化本地路径和合并路径======
                    imagePaths.clear();
                    localImagePaths.clear();
                    if (listPicturesLocal != null && listPicturesLocal.size() > 0) {
                        localImagePaths.addAll(listPicturesLocal);
                        // Right after loading, the combined list equals the draft list; new picks
                        // are appended to it later in onActivityResult.
                        imagePaths.addAll(localImagePaths);//合并的路径等于本地的路径
                    }
                }

            } else {
                btnSave.setVisibility(View.GONE);
            }
            LogUtils.debugWithTag(TAG, "====initIntent=====mListPicture===" + imagePaths.size() + "==========editNotePContent.getLocalImageUrlArray()===" + editNote.getLocalImageUrlArray());
        } else {
            editNote = null;
        }
        // A project object is built from the entry so a project is selected even before the
        // project lists load; the name prefers the other project name, then the company project
        // name, then the entry name.
        if (editNote != null) {
            NoteProject project = new NoteProject();
            project.setOACompanyProjectId(editNote.getCompanyProjectId());
            String projectName;
            if (!TextUtils.isEmpty(editNote.getCompanyOtherProjectName())) {
                projectName = editNote.getCompanyOtherProjectName();
            } else if (!TextUtils.isEmpty(editNote.getCompanyProjectName())) {
                projectName = editNote.getCompanyProjectName();
            } else {
                projectName = editNote.getName();
            }
            project.setName(projectName);
            project.setOACompanyOtherProjectId(editNote.getCompanyOtherProjectId());
            // A company project id of 0 marks the entry as belonging to an other project, so the
            // built object goes into otherProject instead.
            if (editNote.getCompanyProjectId() != 0) {
                companyProject = project;
            } else {
                otherProject = project;
            }
        }
    }

    private void initAdapters() {
        // projectList is set by initNoteList before this runs, so the list view is hidden only if
        // that order changes.
        if (projectList == null) {
            lvTime.setVisibility(View.GONE);
        } else {
            diaryAdapter = new DiaryPContentCreateAdapter(noteList, getBaseContext());
            lvTime.setAdapter(diaryAdapter);
        }
        // Tapping add opens the member picker with the current readers preselected and a title
        // from R.string.reader; its result arrives as REQUEST_CODE_CHOOSE_USER.
        readRangeAdapter = new EditableImageAdapter(copyUsers, this, view -> {
            Intent intent = new Intent(CreateAndEditDiaryAct.this, CompanyMemberChoseActivity.class);
            intent.putExtra("adaptertype", 23);
            intent.putParcelableArrayListExtra("choselist", (ArrayList<? extends Parcelable>) copyUsers);
            intent.putExtra("title", getString(R.string.reader));
            startActivityForResult(intent, REQUEST_CODE_CHOOSE_USER);
        });
        gvReadRange.setAdapter(readRangeAdapter);

        // Only for new entries: the same "CopyUser" and "note" keys under which saveCopyUsers
        // stores the last readers are passed to ApprovalKeys.filterUsers with copyUsers.
        if (copyUsers != null && !isLocal) {
            ApprovalKeys.filterUsers("CopyUser", "note", copyUsers);
        }
        readRangeAdapter.notifyDataSetChanged();
        // Three callbacks: add opens the picker, a tap opens the viewer at that index, and delete
        // removes the picture at that index.
        picAdapter = new GvPicDeleteAdapter(imagePaths, this, view -> openImagePicker(),
                (view, position) -> ImagePathActivity.start(CreateAndEditDiaryAct.this, imagePaths, position),
                position -> {
                    // The delete callback runs removeLocalMedia first and then reads imagePaths at
                    // the same index to find the path to drop from the draft list.
                    PictureUtils.removeLocalMedia(position, imagePaths, localMedia);

                    // Every draft entry whose path equals the deleted one is removed by the
                    // iterator, so duplicates of that path are all dropped.
                    ImagePath imPath = imagePaths.get(position);
                    if (imPath != null) {
                        String pathRemove = imPath.getImagePath();
                        Iterator<ImagePath> it = localImagePaths.iterator();
                        while (it.hasNext()) {
                            ImagePath imLocalPath = it.next();
                            if (imLocalPath != null) {
                                String path = imLocalPath.getImagePath();
                                if (TextUtils.equals(pathRemove, path)) {
                                    it.remove();
                                }
                            }
                        }
                    }
                });
        gvDiaryOtherFile.setAdapter(picAdapter);
    }

    private void openImagePicker() {
        // At most five pictures per entry; the check runs before opening the gallery.
        if (imagePaths != null && imagePaths.size() >= 5) {
            Toast.makeText(this, "最多提交5张照片", Toast.LENGTH_SHORT).show();
            return;
        }
        // Counts pictures that are server URLs, which the gallery cannot preselect, so they are
        // subtracted from the allowance.
        int count = 0;
        for (ImagePath imagePath : imagePaths) {
            switch (imagePath.getType()) {
                case URL:
                    count++;
                    break;
            }
        }
        // The allowance is 5 minus server pictures minus draft pictures; for example 2 URLs and 1
        // draft picture leave 2. Earlier picks in localMedia are handed back as the current
        // selection, and compressed copies are requested because onActivityResult reads
        // getCompressPath.
        PictureSelector.create(this)
                .openGallery(PictureMimeType.ofImage())
                .selectionMedia(localMedia)
                .maxSelectNum(5 - count - localImagePaths.size())// 最大图片选择数量 int
                .compress(true)// 是否压缩 true or false
                .minimumCompressSize(100)
                .forResult(PictureConfig.CHOOSE_REQUEST);
    }

    private void initToolbar() {
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        // New entries get an add title with the date; existing ones get a detail title chosen by
        // whether DiaryOperationUtils.canAddDiary accepts the entry's start time.
        String title = editNote == null ?
                getString(R.string.add) + date + getString(R.string.diaries) :
                getString(DiaryOperationUtils.canAddDiary(editNote.getStartTime()) ? R.string.diary_detail : R.string.diary_detail_out_of_date);
        getSupportActionBar().setTitle(title);
    }

    /**
     * Home finishes the screen and still falls through to the base handling.
     */
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            case android.R.id.home:
                finish();
                break;
        }
        return super.onOptionsItemSelected(item);
    }

    /**
     * 提交 新建或本地保存的数据
     */
    private void submitNote() {
        // A submit is blocked only when the overlapping entry is already uploaded; an overlap with
        // a draft, shown in yellow, does not stop it.
        if (conflictIndex != -1 && !NotePContent.isLocalData(noteList.get(conflictIndex))) {
            Toast.makeText(this, R.string.log_time_conflict, Toast.LENGTH_SHORT).show();
            return;
        }
        Map<String, String> map = new HashMap<>();
        // Form values are sent as shown in the fields, so the text views must hold parseable
        // date-time strings.
        map.put("Content", etContent.getText());
        map.put("StartTime", TextViewUtils.getText(tvStartTime));
        map.put("EndTime", TextViewUtils.getText(tvEndTime));
        map.put("WorkTime", TextViewUtils.getText(tvWorkTime));
        // WorkDuration is the difference in hours formatted with "#.00": 1.5 hours gives "1.50",
        // while 0.75 gives ".75" because the pattern has no forced integer digit. On a parse
        // failure the key is left out.
        try {
            Date parseEndTime = DateUtils.parseDateAuto(TextViewUtils.getText(tvEndTime));
            Date parseStartTime = DateUtils.parseDateAuto(TextViewUtils.getText(tvStartTime));
            double hourInterval = DateUtils.millisToHours(parseEndTime.getTime() - parseStartTime.getTime());
            Log.i(TAG, "hourInterval " + hourInterval);
            String result = new DecimalFormat("#.00").format(hourInterval);
            map.put("WorkDuration", result);
        } catch (ParseException e) {
            Log.i(TAG, "c");
            ThrowableExtension.printStackTrace(e);
        }
        // Only one project id is sent; the other project wins when both are set, and with neither
        // the submit stops with a toast.
        if (otherProject != null) {
            map.put("CompanyOtherProjectId", "" + otherProject.getOACompanyOtherProjectId());
            map.put("Project", "" + otherProject.getName());
        } else if (companyProject != null) {
            map.put("CompanyProjectId", "" + companyProject.getOACompanyProjectId());
            map.put("Project", companyProject.getName() + "");
        } else {
            Toast.makeText(this, R.string.please_select_project, Toast.LENGTH_SHORT).show();
            return;
        }

        map.put("CopyForUserIdStrings", UserInfoListUtils.joinUserIds(copyUsers));
        // Empty string handed to imagePath2FileList together with the picture list.
        String s = "";
        showProgress(false, getString(R.string.committing));
        List<File> fileList = new ArrayList<>();//在提交的时候
        fileList.addAll(ImagePath.imagePath2FileList(imagePaths, s));
        // Pictures in imagePaths are sent as files together with the field map.
        DiaryRepository.uploadDiaryFiles(map, fileList)
                .subscribe(result -> {
                    hideProgress();
                    // Code 1 is success: a submitted draft is deleted from the local database, the
                    // new server id is kept for openDiaryDetail, the readers are remembered and
                    // OAEvent(4) is posted.
                    if (result.Code == 1) {
                        if (isLocal) {
                            myApplication.getDaoSession().getNotePContentDao().delete(editNote);
                        }
                        if (result.Data != null) {
                            noteId = result.Data.getId();
                        }
                        saveCopyUsers();
                        EventBus.getDefault().post(new OAEvent(4));
                        // A draft's caller gets delete_id with the draft's local id; a new entry
                        // only gets RESULT_OK.
                        if (isLocal) {
                            Intent data = new Intent();
                            data.putExtra("delete_id", editNote.getLocalId());
                            setResult(Activity.RESULT_OK, data);
                        } else {
                            setResult(Activity.RESULT_OK);
                        }
                        openDiaryDetail();
                        finish();
                    }
                    // The server message is shown on success and on failure alike.
                    Toast.makeText(this, result.Message, Toast.LENGTH_SHORT).show();
                }, throwable -> {
                    hideProgress();
                    ThrowableExtension.printStackTrace(throwable);
                    LogUtils.infoWithTag(TAG, "==printStackTrace=" + throwable);
                    Toast.makeText(this, R.string.failed, Toast.LENGTH_SHORT).show();
                });
    }

    /**
     * Stores the reader ids under the same two keys that initAdapters passes to
     * ApprovalKeys.filterUsers for new entries.
     */
    private void saveCopyUsers() {
        SpfHelper.putString2("CopyUser", "note", UserInfoListUtils.joinUserIds(copyUsers));
    }

    /**
     * 提交 当是远程数据
     */
    private void updateNote() {
        // Unlike submitNote, any overlap blocks an update, whether with a draft or an uploaded
        // entry.
        if (conflictIndex != -1) {
            Toast.makeText(this, R.string.log_time_conflict, Toast.LENGTH_SHORT).show();
            return;
        }
        Map<String, String> map = new HashMap<>();
        String text = etContent.getText();
        // Content is sent as an empty string when the field is empty.
        map.put("Content", TextUtils.isEmpty(text) ? "" : text);
        map.put("StartTime", TextViewUtils.getText(tvStartTime));
        map.put("EndTime", TextViewUtils.getText(tvEndTime));
        map.put("WorkTime", TextViewUtils.getText(tvWorkTime));

        try {
            Date parseEndTime = DateUtils.parseDateAuto(TextViewUtils.getText(tvEndTime));
            Date parseStartTime = DateUtils.parseDateAuto(TextViewUtils.getText(tvStartTime));
            long EndTime = parseEndTime.getTime();
            long StartTime = parseStartTime.getTime();
            LogUtils.infoWithTag(TAG, "endTime -> " + EndTime);
            LogUtils.infoWithTag(TAG, "statTime -> " + StartTime);
            double hourInterval = DateUtils.millisToHours(EndTime - StartTime);
            LogUtils.infoWithTag(TAG, "hourInterval " + hourInterval);
            String result = new DecimalFormat("#.00").format(hourInterval);
            map.put("WorkDuration", result);
        } catch (ParseException e) {
            LogUtils.infoWithTag(TAG, "c");
            ThrowableExtension.printStackTrace(e);
        }

        if (otherProject != null) {
            map.put("CompanyOtherProjectId", "" + otherProject.getOACompanyOtherProjectId());
            map.put("Project", "" + otherProject.getName());
        } else if (companyProject != null) {
            map.put("CompanyProjectId", "" + companyProject.getOACompanyProjectId());
            map.put("Project", companyProject.getName() + "");
        } else {
            Toast.makeText(this, "请至少选择一个项目", Toast.LENGTH_SHORT).show();
            return;
        }
        map.put("CopyForUserIdStrings", UserInfoListUtils.joinUserIds(copyUsers));
        List<File> fileList = new ArrayList<>();//在提交的时候
        fileList.addAll(ImagePath.imagePath2FileList(imagePaths, ""));
        // Server URLs are joined with a semicolon and the trailing one is cut: two URLs a and b
        // give "a;b" and none gives "". New picks are sent as files instead.
        String imageUrls = "";
        for (ImagePath imageUrl : imagePaths) {
            if (imageUrl != null) {
                String path = imageUrl.getImagePath();
                switch (imageUrl.getType()) {
                    case URL:
                        imageUrls += path + ";";
                        break;
                    default:

                        break;
                }
            }
        }
        map.put("ImageUrls", imageUrls.length() > 0 ? imageUrls.substring(0, imageUrls.length() - 1) : imageUrls);//上传远程图片集合
        showProgress(false, getString(R.string.committing));
        // Updates the entry with id noteId; bound to DESTROY like loadDiary.
        DiaryRepository
                .updateDiaryWithFiles(map, noteId, fileList)
                .compose(bindUntilEvent(ActivityEvent.DESTROY))
                .subscribe(result -> {
                            hideProgress();
                            if (result.Code == 1) {
                                saveCopyUsers();
                                openDiaryDetail();
                                Toast.makeText(this, result.Message, Toast.LENGTH_SHORT).show();
                                setResult(Activity.RESULT_OK);
                                finish();
                            } else {
                                Toast.makeText(this, result.Message, Toast.LENGTH_SHORT).show();
                            }
                        },
                        throwable -> {
                            hideProgress();
                            ThrowableExtension.printStackTrace(throwable);
                            Toast.makeText(this, R.string.failed, Toast.LENGTH_SHORT).show();
                        }, this::hideProgress);
    }


    /**
     * Reopens this screen for the saved entry with the same list, date and position, so its
     * readIntentExtras and loadDiary rebuild the state from the server copy.
     */
    private void openDiaryDetail() {
        Intent intent = new Intent(getBaseContext(), CreateAndEditDiaryAct.class);
        if (position != -1) {
            // Puts the edited entry back at its original index because readIntentExtras removes it
            // again when position is not -1.
            noteList.add(position, editNote);
        }
        intent.putParcelableArrayListExtra("note_list", (ArrayList<? extends Parcelable>) noteList);
        // A nonzero noteId makes the reopened screen fetch the entry from the server.
        intent.putExtra("noteId", noteId);
        // Passes date as it came in, "yyyy-MM-dd " with its trailing space, as the picked times
        // are appended to it.
        intent.putExtra("date", date);
        intent.putExtra("position", position);
        intent.putExtra("only_show", onlyShow);
        startActivity(intent);
    }

    private void saveDraft() {
        // insertOrReplace below keys on the local id: reusing editNote's id overwrites the
        // existing draft row, while null leaves the id to the database.
        NotePContent note = new NotePContent();
        if (editNote != null) {
            note.setLocalId(editNote.getLocalId());
            note.setProject(editNote.getName());
        } else {
            note.setLocalId(null); // auto increase
        }
        note.setContent(etContent.getText());
        note.setStartTime(TextViewUtils.getText(tvStartTime));
        note.setEndTime(TextViewUtils.getText(tvEndTime));
        note.setWorkTime(TextViewUtils.getText(tvWorkTime));
        note.setCopyForUserIds(UserInfoListUtils.joinUserIds(copyUsers));
        // Save time stored as epoch milliseconds in a string.
        note.setSaveTimestamp("" + new Date().getTime());
        note.setSaveUserId(AppState.currentUser.getID());
        if (otherProject != null) {
            note.setCompanyOtherProjectId(otherProject.getOACompanyOtherProjectId());
            note.setProject(otherProject.getName());
            note.setCompanyOtherProjectName(otherProject.getName());
        } else if (companyProject != null) {
            note.setCompanyProjectId(companyProject.getOACompanyProjectId());
            note.setProject(companyProject.getName());
            note.setCompanyProjectName(companyProject.getName());
        }
        // imageUrls is rebuilt from every picture, server URLs and local paths alike, and stored
        // as the JSON array that readIntentExtras parses back.
        imageUrls.clear();
        for (ImagePath imageUrl : imagePaths) {
            imageUrls.add(imageUrl.getImagePath());
        }
        String imageList = JsonUtils.toJson2(imageUrls);
        note.setLocalImageUrlArray(imageList);
        // The pass flag is true only when no overlap is recorded and the silent validation
        // succeeds, so a draft can be saved while incomplete.
        if (conflictIndex == -1 && validateInput(false)) {
            note.setPass(true);
        } else {
            note.setPass(false);
        }
        LogUtils.debugWithTag(TAG, "========本地数据库附件地址===imageList====" + imageList);
        myApplication.getDaoSession().getNotePContentDao().insertOrReplace(note);

        // The caller receives the saved draft under "note" with isSave set to true.
        Intent data = new Intent();
        data.putExtra("isSave", true);
        data.putExtra("note", note);
        setResult(Activity.RESULT_OK, data);
        Toast.makeText(this, R.string.save_succeed, Toast.LENGTH_SHORT).show();
        finish();
    }

    /**
     * Passes only when calculateWorkTime parses both times, which also refreshes the work time
     * text and may swap the fields, and a project is chosen; with isShowToast false it fails
     * without messages, as saveDraft uses it.
     */
    private boolean validateInput(boolean isShowToast) {
        if (calculateWorkTime(TextViewUtils.getText(tvStartTime), TextViewUtils.getText(tvEndTime))) {
            if (TextUtils.isEmpty(TextViewUtils.getText(tvStartTime))) {
                if (isShowToast) {
                    Toast.makeText(this, R.string.please_select_start_time, Toast.LENGTH_SHORT).show();
                }
                return false;
            }
            if (TextUtils.isEmpty(TextViewUtils.getText(tvEndTime))) {
                if (isShowToast) {
                    Toast.makeText(this, R.string.please_select_end_time, Toast.LENGTH_SHORT).show();
                }
                return false;
            }
            if (otherProject == null && companyProject == null) {
                if (isShowToast) {
                    Toast.makeText(this, getString(R.string.please_select_project), Toast.LENGTH_SHORT).show();
                }
                return false;
            }
            return true;
        } else {
            return false;
        }
    }

    private void initNoteList() {
        // Must run before initAdapters; a null projectList would leave diaryAdapter uncreated.
        projectList = new ArrayList<>();
        otherProjectList = new ArrayList<>();
        // The hint is shown only when the day already has other entries.
        tvHint.setVisibility(noteList.size() != 0 ? View.VISIBLE : View.GONE);
    }

    private void loadProjects() {
        showProgress(false, getString(R.string.loading));
        // zip waits for both project lists and fills them in one step; the combined value is a
        // placeholder and subscribers only hide the progress dialog.
        Observable
                .zip(
                        NoteProjectRepository.getTypeZeroProjects(),
                        NoteProjectRepository.getTypeOneProjects(),
                        (result0, result1) -> {
                            // A null response leaves that list as it was; setProjects and
                            // setOtherProjects handle a null Data.
                            if (result0 != null) {
                                setProjects(result0.Data);
                            }
                            if (result1 != null) {
                                setOtherProjects(result1.Data);
                            }
                            return new Object();
                        })
                .compose(bindUntilEvent(ActivityEvent.DESTROY))
                .subscribe(obj -> {
                            hideProgress();
                        },
                        throwable -> {
                            hideProgress();
                            ThrowableExtension.printStackTrace(throwable);
                        }, this::hideProgress);
    }


    private void initTimeFields() {
        // An edited entry shows its own times; a new entry starts at the current time of day on
        // the chosen date.
        if (isLocal) {
            showNote(editNote);
        } else {
            // Cuts the length of "yyyy-MM-dd ", eleven characters, off the current date-time to
            // keep its time part and appends it to date, so the chosen day is kept with the
            // present time.
            tvStartTime.setText(date + DateUtils.formatDateTime(new Date()).substring("yyyy-MM-dd ".length()));
            onStartTimeChanged(TextViewUtils.getText(tvStartTime));
        }
    }

    /**
     * Fills the form from an entry: uploaded entries lock their times and project and show server
     * pictures, then project, readers and conflict marks are refreshed.
     */
    private void showNote(NotePContent data) {
        if (data == null) return;
        // For an uploaded entry the time and project fields are no longer clickable, and the
        // picture list becomes the server URLs.
        if (isRemoteNote()) {//远程
            cvStartTime.setClickable(false);
            cvEndTime.setClickable(false);
            llProject.setClickable(false);
            List<String> imgList = data.getImageUrlArray();
            imagePaths.clear();
            if (imgList != null && imgList.size() > 0) {
                List<ImagePath> imagePathRemote = ImagePath.imageUrl2ImagePath(imgList);
                if (imagePathRemote != null && imagePathRemote.size() > 0) {
                    imagePaths.addAll(imagePathRemote);
                }
            }
            if (picAdapter != null) {
                picAdapter.notifyDataSetChanged();
            }
        }
        LogUtils.infoWithTag(TAG, "setContent: data" + data);
        // Times are normalized before display so the pickers and the parsers see one format.
        tvStartTime.setText(DateUtils.normalizeToDateTime(data.getStartTime()));
        tvEndTime.setText(DateUtils.normalizeToDateTime(data.getEndTime()));
        tvWorkTime.setText(data.getWorkTime());
        etContent.setText(data.getContent());
        int companyId;
        // Matches the entry's company project id in the loaded list; with an empty list the
        // project from readIntentExtras stays selected.
        if (projectList != null && projectList.size() != 0) {
            companyId = data.getCompanyProjectId();
            for (int i = 0; i < projectList.size(); i++) {
                if (companyId == projectList.get(i).getOACompanyProjectId()) {
                    companyProject = projectList.get(i);
                    otherProject = null;
                    LogUtils.infoWithTag(TAG, "setContent: i " + i);
                    break;
                }
            }
        }
        LogUtils.infoWithTag(TAG, "setContent: data-->  " + data);
        LogUtils.infoWithTag(TAG, "setContent: dataOther -- > " + otherProjectList);
        // The other project match runs second, so when both ids match it replaces the company
        // project.
        companyId = data.getCompanyOtherProjectId();
        if (otherProjectList == null || otherProjectList.size() == 0) {

        } else {
            LogUtils.infoWithTag(TAG, "setContent: projectOtherId-->  " + companyId);
            LogUtils.infoWithTag(TAG, "setContent: dataOther -- > " + otherProjectList);
            for (int i = 0; i < otherProjectList.size(); i++) {
                if (companyId == otherProjectList.get(i).getOACompanyOtherProjectId()) {
                    otherProject = otherProjectList.get(i);
                    companyProject = null;
                    LogUtils.infoWithTag(TAG, "setContent: other i " + i);
                    break;
                }
            }
        }

        if (!TextUtils.isEmpty(data.getProject()))
            tvProject.setText(data.getProject());
        // Drafts keep reader ids as a semicolon string, uploaded entries carry user objects; the
        // list is cleared first so it is replaced, not extended.
        copyUsers.clear();
        if (editNote != null) {
            if (NotePContent.isLocalData(editNote)) {
                if (!TextUtils.isEmpty(data.getCopyForUserIds())) {
                    UserInfoListUtils.loadUsersBySemicolonIds(copyUsers, data.getCopyForUserIds());
                }
            } else {
                if (data.getCopyForUser() != null) {
                    copyUsers.addAll(data.getCopyForUser());
                }
            }
        }
        readRangeAdapter.notifyDataSetChanged();
        // The end check runs only if the start check found no overlap, so conflictIndex keeps the
        // first conflict found.
        if (conflictIndex == -1) {
            onStartTimeChanged(TextViewUtils.getText(tvStartTime));
        }
        if (conflictIndex == -1) {
            onEndTimeChanged(TextViewUtils.getText(tvEndTime));
        }
    }

    /**
     * 是不是 远程已经保存过的数据 不是第一次上传
     */
    private boolean isRemoteNote() {
        // True only when an entry is being edited and isLocalData says it is not a draft.
        if (editNote != null && !NotePContent.isLocalData(editNote)) {
            return true;
        } else {
            return false;
        }
    }

    /**
     * Replaces the list contents instead of the list itself, so the dialog and selection code keep
     * their reference; a null result leaves it empty.
     */
    private void setOtherProjects(List<NoteProject> result) {
        LogUtils.infoWithTag(TAG, "call: result" + result);
        otherProjectList.clear();
        if (result != null) {
            otherProjectList.addAll(result);
        }
    }

    /**
     * 设置公司项目列表，没有数据时显示提示
     */
    private void setProjects(List<NoteProject> tempList) {
        // The no-data hint is shown only for a null list; an empty list hides it.
        LogUtils.infoWithTag(TAG, "call: tempList" + tempList);
        projectList.clear();
        if (tempList != null) {
            tvProjectNoData.setVisibility(View.GONE);
            projectList.addAll(tempList);
        } else {
            tvProjectNoData.setVisibility(View.VISIBLE);
        }
    }

    private void bindListeners() {
        // throttleFirst drops repeated taps within one second so a double tap does not submit
        // twice.
        RxView.clicks(btnSubmit)
                .throttleFirst(1, TimeUnit.SECONDS)
                .subscribe(v -> {
                            if (!validateInput(true)) {
                                return;
                            }
                            // A confirmation shows the number of readers before anything is sent.
                            new AlertDialog.Builder(this)
                                    .setMessage(String.format(getString(R.string.select_copy_people), copyUsers.size()))
                                    .setPositiveButton(R.string.quren, (dialog, which) -> {
                                        // An uploaded entry being edited is updated by its server
                                        // id; drafts and new entries are submitted as new.
                                        if (isLocal) {
                                            if (!NotePContent.isLocalData(editNote)) {
                                                updateNote();
                                            } else {
                                                submitNote();
                                            }
                                        } else {
                                            submitNote();
                                        }
                                    }).setNegativeButton(R.string.cancel, (dialog, which) -> {
                            }).setTitle(R.string.submit_log).create().show();
                        }
                );

        // Save is throttled the same way before writing the draft.
        RxView.clicks(btnSave)
                .throttleFirst(1, TimeUnit.SECONDS)
                .subscribe(v -> saveDraft());
        cvStartTime.setOnClickListener(v -> DatePickerUtils.showTimePicker(CreateAndEditDiaryAct.this, tvStartTime, (view, hourOfDay, minute) -> {
            // The picked hour and minute, each passed through padTwoDigits, are appended to date,
            // which already ends with a space.
            String dateStr = date + DatePickerUtils.padTwoDigits(hourOfDay) + ":" + DatePickerUtils.padTwoDigits(minute);
            tvStartTime.setText(dateStr);
            onStartTimeChanged(dateStr);
        }));

        cvEndTime.setOnClickListener(v -> DatePickerUtils.showTimePicker(CreateAndEditDiaryAct.this, tvEndTime, (view, hourOfDay, minute) -> {
            LogUtils.infoWithTag(TAG, "afterTimeSet: hour " + hourOfDay + " min " + minute);
            String dateStr = date + DatePickerUtils.padTwoDigits(hourOfDay) + ":" + DatePickerUtils.padTwoDigits(minute);
            tvEndTime.setText(dateStr);
            onEndTimeChanged(dateStr);
        }));
        // The dialog gets both lists and reports the chosen index through this activity's listener
        // methods.
        llProject.setOnClickListener(view -> {
            NotePDialogFragment projectWorkFragment = new NotePDialogFragment();
            projectWorkFragment.setListener(this);
            projectWorkFragment.show(getSupportFragmentManager(), "NotePDialogFragment");
            projectWorkFragment.setData(projectList, otherProjectList);
        });
    }

    /**
     * Checks the new end time against the other entries, colours the field and shows the
     * overlapping entry number, then recomputes the work time.
     */
    private void onEndTimeChanged(String dateStr) {
        // checkHistoryDate tests whether the new end falls inside another entry;
        // checkConflictRange tests whether another entry's start or end falls inside the new
        // range.
        if (checkHistoryDate(dateStr) && checkConflictRange(TextViewUtils.getText(tvStartTime), dateStr)) {
            rlStartTime.setBackgroundResource(R.color.transparent);
            diaryAdapter.notifyDataSetChanged();
        } else {
            resetEndTimeBackground();
            Toast.makeText(CreateAndEditDiaryAct.this,
                    String.format(getString(R.string.end_time_conflict), conflictIndex + 1),
                    Toast.LENGTH_SHORT)
                    .show();
            // The overlapping entry is flagged after the checks, because each check clears all
            // flags first.
            if (conflictIndex != -1) {
                noteList.get(conflictIndex).setConflict(true);
                diaryAdapter.notifyDataSetChanged();
            }
        }
        // calculateWorkTime also writes the work time text and may swap the two fields when the
        // start is not earlier than the end.
        if (calculateWorkTime(TextViewUtils.getText(tvStartTime), dateStr)) {
            rlEndTime.setBackgroundResource(R.drawable.transparent);
        } else {
            resetEndTimeBackground();
        }
    }

    private void resetEndTimeBackground() {
        // Yellow marks an overlap with a draft; red marks an overlap with an uploaded entry or a
        // failed time check with no recorded overlap.
        if (conflictIndex != -1 && NotePContent.isLocalData(noteList.get(conflictIndex))) {
            rlEndTime.setBackgroundResource(R.drawable.yellow_gap_shape);
        } else {
            rlEndTime.setBackgroundResource(R.drawable.red_gap_shape);
        }
    }

    /**
     * 日志开始时间改变，然后判断是否在历史冲突范围
     */
    private void onStartTimeChanged(String dateStr) {
        // Mirror of onEndTimeChanged for the start field; the new start is checked inside the
        // other entries and the new range against their ends.
        if (checkHistoryDate(dateStr) && checkConflictRange(dateStr, TextViewUtils.getText(tvEndTime))) {
            rlStartTime.setBackgroundResource(R.color.transparent);
            diaryAdapter.notifyDataSetChanged();
        } else {
            resetStartTimeBackground();
            Toast.makeText(CreateAndEditDiaryAct.this,
                    String.format(getString(R.string.start_time_conflict), conflictIndex + 1),
                    Toast.LENGTH_SHORT)
                    .show();
            // Flags the overlapping entry after the checks have cleared every flag.
            if (conflictIndex != -1) {
                noteList.get(conflictIndex).setConflict(true);
                diaryAdapter.notifyDataSetChanged();
            }
        }
        // Recomputes the work time from the new start and the current end field.
        if (calculateWorkTime(dateStr, TextViewUtils.getText(tvEndTime))) {
            rlEndTime.setBackgroundResource(R.drawable.transparent);
        } else {
            resetStartTimeBackground();
        }
    }


    private void resetStartTimeBackground() {
        // Same colour rule as resetEndTimeBackground, applied to the start row.
        if (conflictIndex != -1 && NotePContent.isLocalData(noteList.get(conflictIndex))) {
            rlStartTime.setBackgroundResource(R.drawable.yellow_gap_shape);
        } else {
            rlStartTime.setBackgroundResource(R.drawable.red_gap_shape);
        }
    }

    /**
     * With either time missing there is no range yet, so it reports no conflict and leaves
     * conflictIndex and flags untouched.
     */
    private boolean checkConflictRange(String startTime, String endTime) {
        if (TextUtils.isEmpty(startTime) || TextUtils.isEmpty(endTime)) return true;
        // Resets every flag and conflictIndex so only the overlap found by this scan remains.
        clearConflicts();
        conflictIndex = -1;
        if (noteList != null) {
            for (int i = 0; i < noteList.size(); i++) {
                NotePContent conflictNote = noteList.get(i);
                String conflictStartTime = conflictNote.getStartTime();
                String conflictEndTime = conflictNote.getEndTime();
                // For each entry, isDateInRange is asked whether the entry's start, then its end,
                // falls between the new start and end; the first entry that matches is recorded
                // and the scan stops.
                if (DateUtils.isDateInRange(DateUtils.normalizeToDateTimeSecond(startTime),
                        DateUtils.normalizeToDateTimeSecond(endTime),
                        DateUtils.normalizeToDateTimeSecond(conflictStartTime))) {
                    LogUtils.infoWithTag(TAG, "checkHistoryDate2: 开始时间冲突");
                    conflictIndex = i;
                    return false;
                } else if (DateUtils.isDateInRange(DateUtils.normalizeToDateTimeSecond(startTime),
                        DateUtils.normalizeToDateTimeSecond(endTime),
                        DateUtils.normalizeToDateTimeSecond(conflictEndTime))) {
                    LogUtils.infoWithTag(TAG, "checkHistoryDate2: 结束时间冲突");
                    conflictIndex = i;
                    return false;
                }
            }
        }
        return true;
    }

    /**
     * 检查是否冲突
     */
    public boolean checkHistoryDate(String startTime) {
        // Resets flags and conflictIndex, then asks for each entry whether the given time falls
        // within that entry's normalized start and end; the first match is recorded.
        clearConflicts();
        conflictIndex = -1;
        if (noteList != null) {
            for (int i = 0; i < noteList.size(); i++) {
                NotePContent conflictNote = noteList.get(i);
                String conflictStartTime = conflictNote.getStartTime();
                String conflictEndTime = conflictNote.getEndTime();
                if (DateUtils.isDateInRange(DateUtils.normalizeToDateTimeSecond(conflictStartTime), DateUtils.normalizeToDateTimeSecond(conflictEndTime), startTime)) {
                    conflictIndex = i;
                    return false;
                }
            }
        }
        return true;
    }

    /**
     * Requires diaryAdapter, which exists only when initAdapters found projectList non-null.
     */
    private void clearConflicts() {
        // Clears the conflict flag of every entry in noteList and redraws the list.
        for (int i = 0; i < noteList.size(); i++) {
            noteList.get(i).setConflict(false);
        }
        diaryAdapter.notifyDataSetChanged();
    }

    /**
     * 计算工作时长，开始时间不早于结束时间时交换两者
     */
    private boolean calculateWorkTime(String startTime, String endTime) {
        // Needs both strings non-empty and parseable; otherwise it returns false and leaves the
        // work time text as it was.
        if (!TextUtils.isEmpty(startTime) && !TextUtils.isEmpty(endTime)) {
            LogUtils.infoWithTag(TAG, "calculateWorkTime: startTimeStr " + startTime);
            LogUtils.infoWithTag(TAG, "calculateWorkTime: endTimeStr   " + endTime);
            Date startTime1 = null;
            Date endTime1 = null;
            try {
                startTime1 = DateUtils.parseDateAuto(startTime);
                endTime1 = DateUtils.parseDateAuto(endTime);
                LogUtils.infoWithTag(TAG, "calculateWorkTime: startTime" + startTime1.getTime());
                LogUtils.infoWithTag(TAG, "calculateWorkTime: endTime" + endTime1.getTime());
                // When the start is equal to or later than the end the two field texts are
                // swapped, so the form keeps the earlier time first; the local Date values are not
                // swapped.
                if (startTime1.getTime() >= endTime1.getTime()) {
                    tvStartTime.setText(endTime);
                    tvEndTime.setText(startTime);
                }
            } catch (ParseException e) {
                ThrowableExtension.printStackTrace(e);
                return false;
            }
            // The absolute difference makes the result the same whichever order the two times came
            // in.
            long diff = Math.abs(endTime1.getTime() - startTime1.getTime());
            // Integer division drops seconds and splits the rest into hours and minutes: 5,400,000
            // ms gives 90 minutes, so hour 1 and minute 30.
            long minutes = diff / 1000 / 60;
            int hour = (int) (minutes / 60);
            int minute = (int) (minutes - hour * 60);

            tvWorkTime.setText(String.format(getString(R.string.hour_and_minute), hour, minute));
            return true;
        }
        return false;
    }

    /**
     * 设置标签布局
     */
    private void setupTagLayout(com.soltebex.common.view.flowlayout.TagFlowLayout tagLayout, List<String> tagList,
                                TagFlowLayout.OnTagClickListener auntTagClickListener) {
        // Each tag becomes a plain TextView using the selector background and colour state list,
        // so its look follows the layout's selection state.
        com.soltebex.common.view.flowlayout.TagAdapter tagAdapter = new com.soltebex.common.view.flowlayout.TagAdapter<String>(tagList) {
            @Override
            public View getView(FlowLayout parent, int position, String tag) {
                TextView tv = new TextView(getBaseContext());
                tv.setBackgroundResource(R.drawable.select_stroke_selector);
                tv.setTextColor(getResources().getColorStateList(R.color.rdbtn_check_selector));
                tv.setText(tag);
                return tv;
            }
        };
        // Sets the click listener and then the adapter on the given layout.
        tagLayout.setOnTagClickListener(auntTagClickListener);
        tagLayout.setAdapter(tagAdapter);
    }

    /**
     * 接收 选人与选图结果
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled pickers change nothing.
        if (resultCode != RESULT_OK) return;
        if (requestCode == REQUEST_CODE_CHOOSE_USER) {
            // Readers are replaced by the picker's full selection, since the current list was sent
            // as preselected.
            copyUsers.clear();
            List<UserInfo> users = data.getParcelableArrayListExtra("choselist");
            if (users != null) {
                copyUsers.addAll(users);
            }
            readRangeAdapter.notifyDataSetChanged();
            return;
        }
        if (requestCode == PictureConfig.CHOOSE_REQUEST) {// 图片选择结果回调
            // Picked media list; PictureSelector.obtainMultipleResult reads it from the result
            // intent.
            List<LocalMedia> selectList = PictureSelector.obtainMultipleResult(data);
            if (isLocal) {
                // For a draft the list is rebuilt from the draft pictures plus the returned picks,
                // so earlier picks are replaced rather than added twice.
                if (!isRemoteNote()) {//本地 手动保存的数据
                    localMedia.clear();
                    imagePaths.clear();
                    //添加本地图片地址
                    imagePaths.addAll(localImagePaths);
                    // Kept so that the next gallery opening shows these picks as already selected.
                    localMedia.addAll(selectList);
                    for (int i = 0; i < selectList.size(); i++) {//添加本地和手动添加的图片
                        imagePaths.add(new ImagePath(ImagePath.Type.PATH, selectList.get(i).getCompressPath()));
                    }
                    if (picAdapter != null) {
                        picAdapter.notifyDataSetChanged();
                    }
                    LogUtils.infoWithTag(TAG, "==mListPicture==" + imagePaths.size() + "==mLocalListPicture==" + localImagePaths);
                } else {
                    //远程 ==添加远程图片地址和手动添加的地址==
                    PictureUtils.replaceMedia(selectList, localMedia, imagePaths);
                    // For an uploaded entry the picks are merged by PictureUtils.replaceMedia; the
                    // adapter is refreshed only when it exists.
                    if (picAdapter == null) return;
                    picAdapter.notifyDataSetChanged();
                }
            } else {//新建 手动添加的
                // A new entry has no stored pictures, so its list is just the returned picks as
                // local paths.
                if (imagePaths == null) {
                    imagePaths = new ArrayList<>();
                }
                localMedia.clear();
                imagePaths.clear();
                localMedia.addAll(selectList);
                for (int i = 0; i < selectList.size(); i++) {
                    imagePaths.add(new ImagePath(ImagePath.Type.PATH, selectList.get(i).getCompressPath()));
                }
                if (picAdapter == null) return;
                picAdapter.notifyDataSetChanged();
            }
        }
    }


    /**
     * Selects the company project at the dialog's row in projectList and clears any other project.
     */
    @Override
    public void onProjectSelected(int position) {
        companyProject = projectList.get(position);
        otherProject = null;
        tvProject.setText(companyProject.getName());
    }

    /**
     * Selects the other project at the dialog's row in otherProjectList and clears the company
     * project.
     */
    @Override
    public void onOtherSelected(int position) {
        companyProject = null;
        otherProject = otherProjectList.get(position);
        tvProject.setText(otherProject.getName());
    }
}
