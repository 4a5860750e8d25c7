/*
 * Lets a user create, edit or save as a local draft one timed diary entry for a given day, and
 * checks its time range against the day's other entries passed in the launching intent. onCreate
 * reads the intent, builds the adapters, fetches the two project lists and, when a server id is
 * given, the entry itself, then fills the form. Each start or end time change runs isTimeAvailable
 * and checkHistoryConflict, which share conflictIndex and the conflict flags on noteList to colour
 * the time rows and the day list. Submitting sends a multipart upload for new entries and drafts,
 * or an update request for an existing entry picked from the list. Saving writes a draft to the
 * local database; both paths end the screen with a result.
 */
package com.soltebex.oa.activity;

import a8.soltebex.com.precommon.net.HttpClient2;
import a8.soltebex.com.precommon.util.DateUtils;
import a8.soltebex.com.precommon.util.RxSchedulers;
import a8.soltebex.com.precommon.util.TextViewUtils;
import a8.soltebex.com.precommon.util.UrlBuilder;

import android.content.Intent;
import android.content.res.ColorStateList;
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
import com.soltebex.common.api.ApiUrls2;
import com.soltebex.common.api.AppState;
import com.soltebex.common.bean.IDWarp;
import com.soltebex.common.bean.ImagePath;
import com.soltebex.common.bean.UserInfo;
import com.soltebex.common.keys.ApprovalKeys;
import com.soltebex.common.keys.SpfHelper;
import com.soltebex.common.utils.DatePickerUtils;
import com.soltebex.common.utils.GsonUtils;
import com.soltebex.common.utils.JsonUtils;
import com.soltebex.common.utils.LogUtils;
import com.soltebex.common.utils.UserInfoListUtils;
import com.soltebex.common.view.MyGridView;
import com.soltebex.common.view.MylistView;
import com.soltebex.common.view.TitleEditView;
import com.soltebex.common.view.flowlayout.FlowLayout;
import com.soltebex.common.view.flowlayout.TagAdapter;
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
import java.io.IOException;
import java.text.DecimalFormat;
import java.text.ParseException;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import okhttp3.Request;

import rx.Observable;

public class CreateDiaryActivity extends AutoLoginAppCompatAty implements NotePDialogFragment.NoteSelectListener {
    private static final String logTag7 = "DiaryCreateActivity";
    /**
     * Request code for the reader picker started from the read-range grid; onActivityResult
     * compares against it before replacing copyUsers.
     */
    private static int chooseUserRequestCode = 210;
    @BindView(com.luck.picture.lib.R.id.toolbar)
    Toolbar toolbar;

    @BindView(R.id.ll_project)
    LinearLayout llProject;
    @BindView(R.id.tv_project)
    TextView tvProject;
    @BindView(R.id.tv_project_no_data)
    TextView tvProjectNoData;

    @BindView(R.id.tv_work_time)
    TextView tvWorkTime;


    @BindView(R.id.et_content)
    TitleEditView etContent;

    @BindView(R.id.cv_start_time)
    CardView cvStartTime;
    @BindView(R.id.cv_end_time)
    CardView cvEndTime;

    @BindView(R.id.gv_read_range)
    MyGridView gvReadRange;
    @BindView(R.id.gv_diary_other_file)
    MyGridView gvDiaryOtherFile;

    @BindView(R.id.btn_submit)
    Button btnSubmit;
    @BindView(R.id.btn_save)
    Button btnSave;

    @BindView(R.id.tv_start_time)
    TextView tvStartTime;
    @BindView(R.id.tv_end_time)
    TextView tvEndTime;

    @BindView(R.id.lv_time)
    MylistView lvTime;
    @BindView(R.id.tv_hint)
    TextView tvHint;


    /**
     * Company projects and other projects, filled by loadProjects. initLists replaces these nulls
     * with empty lists before initAdapters runs, which creates the day list adapter only when
     * projectList is non-null. The project dialog reports selections as indexes into these lists.
     */
    private List<NoteProject> projectList = null;
    private List<NoteProject> otherProjectList = null;
    /**
     * Adapter over noteList; clearConflicts and both time-change handlers notify it, so it must
     * exist before any time check runs.
     */
    private DiaryPContentCreateAdapter contentAdapter;
    @BindView(R.id.rl_start_time)
    RelativeLayout rlStartTime;
    @BindView(R.id.rl_end_time)
    RelativeLayout rlEndTime;
    /**
     * At most one of these two is non-null: readIntentExtras sets one while both are still null,
     * and the dialog callbacks and fillContent's matches each clear the other. Submit and save
     * check otherProject first.
     */
    private NoteProject companyProject;
    private NoteProject otherProject;

    /**
     * Day prefix for every time string built here: a formatted date plus a trailing space, so
     * appending a time such as 09:30 yields a full date-time. readIntentExtras replaces it with
     * the intent value when one is given.
     */
    private String date = DateUtils.formatDate(new Date()) + " ";
    /**
     * Mutated in place, cleared and then refilled, rather than reassigned; readRangeAdapter is
     * notified after each change.
     */
    public List<UserInfo> copyUsers = new ArrayList<>(); // 抄送的人
    /**
     * True when the entry being edited comes from the intent's note_list at position. It drives
     * removal from that list, the save button, draft deletion after a submit and the choice
     * between create and update.
     */
    private boolean isLocal;

    private EditableImageAdapter readRangeAdapter;

    /**
     * Images attached to the entry, shown by picAdapter and uploaded or saved by path. A new
     * gallery selection replaces the whole list.
     */
    public List<ImagePath> imagePaths = new ArrayList<>();
    /**
     * Scratch list refilled in saveLocal to serialise imagePaths to JSON.
     */
    public List<String> imagePathStrings = new ArrayList<>();
    /**
     * Gallery selection handed back to PictureSelector as its preselection; the delete callback in
     * initAdapters keeps it in step with removed images.
     */
    public List<LocalMedia> localMedia = new ArrayList<>();
    // 取出的数据和本地数据
    private List<NotePContent> noteList;

    private GvPicDeleteAdapter picAdapter;
    /**
     * Server id of the entry; 0 means none, and then loadDiary does nothing. After a successful
     * create it holds the id the server returned.
     */
    private int noteId;
    /**
     * Entry being edited. It is taken from note_list when local, replaced by the server copy when
     * loadDiary succeeds, and null for a brand-new entry.
     */
    private NotePContent editNote;
    /**
     * Passed through unchanged to the screen opened by openShowDiary.
     */
    private boolean onlyShow;
    /**
     * Index of editNote in the original note_list, or -1 when there is none; openShowDiary
     * reinserts the entry there.
     */
    private int position;

    /**
     * Index in noteList of the first entry found overlapping the chosen times, or -1 when there is
     * none. isTimeAvailable and checkHistoryConflict write it; submit, update, save and the
     * background colouring read it.
     */
    private int conflictIndex = -1;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The keyboard stays hidden when the screen opens, even though etContent is an edit field.
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);
        setContentView(R.layout.activity_diary_create);
        // Binding must come before readIntentExtras, which already changes btnSave's visibility.
        ButterKnife.bind(this);
        readIntentExtras();
        initToolbar();
        // initLists must run before initAdapters because it makes projectList non-null, the
        // condition for creating contentAdapter, which every conflict check notifies. It also
        // reads noteList, so readIntentExtras has to run first.
        initLists();
        initAdapters();
        // loadProjects and loadDiary run concurrently; fillContent only matches project ids
        // against lists that have already arrived.
        loadProjects();
        loadDiary();
        bindListeners();
        // Runs last so the time checks see the adapters and the pruned noteList. For a local entry
        // it fills the form from editNote instead of setting a default time.
        initStartTime();
    }

    private void loadDiary() {
        // No server id was passed, so there is nothing to fetch; the form keeps its defaults or
        // its local data.
        if (noteId == 0) {
            return;
        }
        showProgress(false, getString(R.string.loading));
        // bindUntilEvent drops the subscription on DESTROY, so a late response cannot touch a
        // finished activity. A null Data leaves editNote null and the form unchanged, because
        // fillContent returns early on null.
        DiaryRepository.getDiaryById(noteId).compose(bindUntilEvent(ActivityEvent.DESTROY))
                .subscribe(result -> {
                    hideProgress();
                    editNote = result.Data;
                    fillContent(result.Data);
                }, e -> {
                    hideProgress();
                    ThrowableExtension.printStackTrace(e);
                }, this::hideProgress);
    }

    /**
     * Reads the launch extras and, for a local entry, takes that entry out of the day list so the
     * overlap checks never compare it with itself. note_list is required, because it is iterated
     * here and sized in initLists without a null check.
     */
    private void readIntentExtras() {
        // base data
        date = getIntent().getStringExtra("date");
        isLocal = getIntent().getBooleanExtra("local", false);
        noteId = getIntent().getIntExtra("noteId", 0);
        date = getIntent().getStringExtra("date");
        onlyShow = getIntent().getBooleanExtra("only_show", false);
        position = getIntent().getIntExtra("position", -1);

        // A missing or empty date falls back to today, with the trailing space the time strings
        // expect.
        if (TextUtils.isEmpty(date)) {
            date = DateUtils.formatDate(new Date()) + " ";
        }

        noteList = getIntent().getParcelableArrayListExtra("note_list");
        for (NotePContent note : noteList) {
            LogUtils.infoWithTag(logTag7, "initIntent: " + note.getLocalImageUrlArray());
        }


        // When local is true, position must be a valid index into note_list, because get and
        // remove use it directly.
        if (isLocal) {
            editNote = noteList.get(position);
            LogUtils.infoWithTag(logTag7, "initIntent: " + editNote);
            // Removing the edited entry keeps its own times out of isTimeAvailable and
            // checkHistoryConflict; openShowDiary puts it back before opening the next screen.
            noteList.remove(position);
            // Only drafts can be saved locally again; an entry that isLocalData does not mark as a
            // draft offers submit alone.
            if (NotePContent.isLocalData(editNote)) { //本地数
                btnSave.setVisibility(View.VISIBLE);
            } else {
                btnSave.setVisibility(View.GONE);
            }

            // Drafts store their images as a JSON array of path strings, the format saveLocal
            // writes; here they are turned back into ImagePath items for the grid.
            String imgUrls = editNote.getLocalImageUrlArray();
            if (!TextUtils.isEmpty(imgUrls)) { // 本地数据
                List<String> imageUrlList = JsonUtils.fromJsonList(imgUrls, new TypeToken<List<String>>() {
                }.getType());
                List<ImagePath> mListPicture = ImagePath.imageUrl2ImagePath(imageUrlList);

                if (mListPicture != null && mListPicture.size() > 0) {
                    this.imagePaths.addAll(mListPicture);
                }
            }

            LogUtils.debugWithTag(logTag7, "====initIntent=====mListPicture===" + imagePaths.size()
                    + "==========editNotePContent.getLocalImageUrlArray()===" + editNote.getLocalImageUrlArray());
        } else {
            editNote = null;
        }

        // Rebuilds a project selection from the entry's ids, so submit and save work without
        // reopening the project dialog.
        if (editNote != null) {
            NoteProject project = new NoteProject();
            project.setOACompanyProjectId(editNote.getCompanyProjectId());
            String name;
            // The display name prefers the other-project name, then the company-project name, then
            // the entry's own name.
            if (!TextUtils.isEmpty(editNote.getCompanyOtherProjectName())) {
                name = editNote.getCompanyOtherProjectName();
            } else if (!TextUtils.isEmpty(editNote.getCompanyProjectName())) {
                name = editNote.getCompanyProjectName();
            } else {
                name = editNote.getName();
            }
            project.setName(name);
            project.setOACompanyOtherProjectId(editNote.getCompanyOtherProjectId());
            // A non-zero company project id marks a company project. Otherwise the entry is
            // treated as an other project, even if its other-project id is also 0.
            if (editNote.getCompanyProjectId() != 0) {
                companyProject = project;
            } else {
                otherProject = project;
            }
        }
    }


    /**
     * Sets up the day list, the reader grid and the image grid. The reader and image adapters are
     * built over copyUsers, imagePaths and localMedia, which later code changes in place before
     * notifying them.
     */
    private void initAdapters() {

        /**
         * 时间段
         */
        if (projectList == null) {
            lvTime.setVisibility(View.GONE);
        } else {
            // noteList here no longer contains the edited entry.
            contentAdapter = new DiaryPContentCreateAdapter(noteList, getBaseContext());
            lvTime.setAdapter(contentAdapter);
        }
        // Tapping add opens the member picker with the current readers preselected under the
        // choselist extra; the answer comes back through onActivityResult with
        // chooseUserRequestCode.
        readRangeAdapter = new EditableImageAdapter(copyUsers, this, v -> {
            Intent chooseUserIntent = new Intent(this, CompanyMemberChoseActivity.class);
            chooseUserIntent.putExtra("adaptertype", 23);
            chooseUserIntent.putParcelableArrayListExtra("choselist", (ArrayList<? extends Parcelable>) copyUsers);
            chooseUserIntent.putExtra("title", getString(R.string.reader));
            startActivityForResult(chooseUserIntent, chooseUserRequestCode);
        });

        gvReadRange.setAdapter(readRangeAdapter);
        // For a non-local entry, copyUsers is passed to filterUsers with the same CopyUser and
        // note keys that saveCopyUsers writes after a successful submit or update. Local entries
        // skip this, because fillContent reloads their readers from the entry.
        if (copyUsers != null && !isLocal) {
            ApprovalKeys.filterUsers("CopyUser", "note", copyUsers);
        }
        readRangeAdapter.notifyDataSetChanged();

        /**
         * 图片
         */
        picAdapter = new GvPicDeleteAdapter(imagePaths, this, v -> openImagePicker(), (view, position) -> ImagePathActivity.start(this, imagePaths, position), position -> {
            // Only removals inside the gallery selection's range shrink localMedia. Indexes past
            // it, such as images restored from a draft that were not picked in this session, leave
            // it unchanged.
            if (position < localMedia.size()) {
                LocalMedia remove = localMedia.remove(position);
            }
        });

        gvDiaryOtherFile.setAdapter(picAdapter);

    }

    /**
     * Opens the gallery for up to five images with compression on and localMedia preselected;
     * onActivityResult then treats the returned list as the complete selection.
     */
    private void openImagePicker() {
        // 进入相册
        PictureSelector.create(this)
                .openGallery(PictureMimeType.ofImage())
                .maxSelectNum(5)
                .selectionMedia(localMedia)
                .compress(true)
                .minimumCompressSize(100)
                .forResult(PictureConfig.CHOOSE_REQUEST);
    }

    /**
     * Runs after readIntentExtras so that editNote is known when choosing between the add title and the
     * detail titles.
     */
    private void initToolbar() {
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        String title;
        if (editNote == null) {
            title = getString(R.string.add) + date + getString(R.string.diaries);
        } else {
            // For an existing entry, the title depends on whether DiaryOperationUtils still allows
            // adding a diary at its start time.
            boolean canAddDiary = DiaryOperationUtils.canAddDiary(editNote.getStartTime());
            title = getString(canAddDiary ? R.string.diary_detail : R.string.diary_detail_out_of_date);
        }
        getSupportActionBar().setTitle(title);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Only the home arrow is handled: it finishes the screen and still reaches the superclass
        // call.
        switch (item.getItemId()) {
            case android.R.id.home:
                finish();
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    protected boolean shouldAutoLogin() {
        return false;
    }

    /**
     * Creates an entry on the server as a multipart upload of the form fields plus every image
     * path. It serves new entries and drafts; entries from the list that are not drafts go through
     * updateDiary instead.
     */
    private void submitNewDiary() {

        int resId;
        // Overlap with a local draft is tolerated here, and only overlap with any other entry
        // blocks the submit. updateDiary blocks on any overlap at all.
        if (conflictIndex != -1 && !NotePContent.isLocalData(noteList.get(conflictIndex))) { // 冲突 并且 不是一个本地数据
            resId = R.string.log_time_conflict;
            Toast.makeText(this, resId, Toast.LENGTH_SHORT).show();
            return;
        }

        // The keys below are the server's form field names; updateDiary sends the same set.
        Map<String, String> params = new HashMap<String, String>();

        // 获取EditText里面的内容
        String content = etContent.getText();
        params.put("Content", content);
        /**
         * 时间段
         */
        params.put("StartTime", TextViewUtils.getText(tvStartTime));
        params.put("EndTime", TextViewUtils.getText(tvEndTime));
        params.put("WorkTime", TextViewUtils.getText(tvWorkTime));

        // WorkDuration is the span in hours, formatted with DecimalFormat "#.00": 8.5 is sent as
        // 8.50, and 0.5 becomes .50 with no leading zero. A parse failure is only logged, and the
        // key is then left out.
        try {
            Date endTime = DateUtils.parseDateAuto(TextViewUtils.getText(tvEndTime));
            Date statTime = DateUtils.parseDateAuto(TextViewUtils.getText(tvStartTime));
            double hourInterval = DateUtils.millisToHours(endTime.getTime() - statTime.getTime());
            Log.i(logTag7, "hourInterval " + hourInterval);
            params.put("WorkDuration", new DecimalFormat("#.00").format(hourInterval));
        } catch (ParseException e) {
            Log.i(logTag7, "c");
            ThrowableExtension.printStackTrace(e);
        }

        // 获取当前选中的项目
        if (otherProject != null) {
            // An other project wins when both are set. With neither, the submit stops with a
            // prompt before any progress dialog appears.
            params.put("CompanyOtherProjectId", otherProject.getOACompanyOtherProjectId() + "");
            params.put("Project", otherProject.getName() + "");
        } else if (companyProject != null) {
            params.put("CompanyProjectId", companyProject.getOACompanyProjectId() + "");
            params.put("Project", companyProject.getName() + "");
        } else {
            resId = R.string.please_select_project;
            Toast.makeText(this, resId, Toast.LENGTH_SHORT).show();
            return;
        }

        // 抄送
        params.put("CopyForUserIdStrings", UserInfoListUtils.joinUserIds(copyUsers));
        // From here every path must reach hideProgress: the error callback, the response handler
        // or the IOException branch.
        showProgress(false, getString(R.string.committing));
        String url = UrlBuilder.build(ApiUrls2.getAddWorkDiaryForProjectUrl());


        // Parallel arrays for the upload, sized to imagePaths, so an empty list sends empty
        // arrays. Each file's form name is its path with every slash removed, so /sdcard/a/b.jpg
        // is sent as sdcardab.jpg.
        File fileadd[] = null;
        String[] fileNameadd = null;
        if (imagePaths != null) {
            fileadd = new File[imagePaths.size()];
            fileNameadd = new String[imagePaths.size()];
        }
        if (imagePaths != null && imagePaths.size() != 0) {
            for (int x = 0; x < imagePaths.size(); x++) {
                String imagePath = imagePaths.get(x).getImagePath();
                File file = new File(imagePath);
                LogUtils.infoWithTag(logTag7, "file.path--->" + file.getPath().replace("/", ""));
                fileadd[x] = file;
                fileNameadd[x] = file.getPath().replace("/", "");

            }
        }

        // uploadFiles can throw IOException before any callback runs; that branch hides the
        // progress and reports the failure itself.
        try {
            HttpClient2.uploadFiles(url, new HttpClient2.HttpCallback() {
                @Override
                public void onResponse(Object o) {
                    // The response body arrives as a String.
                    handleResponse((String) o);
                }

                @Override
                public void onError(Request request, Exception e) {
                    hideProgress();
                    Toast.makeText(getApplicationContext(), R.string.failed, Toast.LENGTH_SHORT).show();
                }

                public void handleResponse(final String json) {
                    hideProgress();
                    LogUtils.infoWithTag(logTag7, json);
                    // The raw JSON is wrapped in an Observable so that parsing goes through
                    // RxSchedulers and ends with the activity's lifecycle.
                    Observable<String> simpleJsonObservable = Observable.create(subscriber -> {
                        subscriber.onNext(json);
                    });
                    simpleJsonObservable.map(json1 -> {
                        return GsonUtils.parseResult(json1, IDWarp.class);
                    }).compose(RxSchedulers.applySchedulers()).compose(bindUntilEvent(ActivityEvent.DESTROY))
                            .subscribe(result -> {
                                // Code 1 means success; any other code only shows the server
                                // message below.
                                if (result.Code == 1) {
                                    // A submitted draft is deleted from the local database. Its
                                    // local id is returned below as delete_id so the caller can
                                    // drop it from its own list.
                                    if (isLocal) {
                                        myApplication.getInstance().getDbHelper().deleteNote(editNote);
                                    }

                                    // Keeps the new server id so openShowDiary passes the created
                                    // entry on.
                                    if (result.Data != null) {
                                        noteId = result.Data.getId();
                                    }

                                    // Remembers these readers for the next new entry, under the
                                    // keys initAdapters reads. OAEvent(4) is then broadcast over
                                    // EventBus to other subscribers.
                                    saveCopyUsers();
                                    // 修改总数
                                    org.greenrobot.eventbus.EventBus.getDefault().post(new OAEvent(4));

                                    if (isLocal) {
                                        Intent data = new Intent();
                                        data.putExtra("delete_id", editNote.getLocalId());
                                        setResult(RESULT_OK, data);
                                    } else {
                                        setResult(RESULT_OK);
                                    }

                                    // openShowDiary must run before finish; it also reinserts
                                    // editNote into noteList first.
                                    openShowDiary();
                                    finish();
                                }
                                // The server message is shown for success and failure alike.
                                Toast.makeText(CreateDiaryActivity.this, result.Message, Toast.LENGTH_SHORT).show();
                            }, e -> {
                                ThrowableExtension.printStackTrace(e);
                                Toast.makeText(CreateDiaryActivity.this, R.string.failed, Toast.LENGTH_SHORT).show();
                            });
                }
            }, fileadd, fileNameadd, params);
        } catch (IOException e) {
            ThrowableExtension.printStackTrace(e);
            LogUtils.errorWithTag(logTag7, "文件写入异常");
            hideProgress();
            Toast.makeText(this, R.string.failed, Toast.LENGTH_SHORT).show();
        }
    }

    private void saveCopyUsers() {
        SpfHelper.putString2("CopyUser", "note", UserInfoListUtils.joinUserIds(copyUsers));
    }

    /**
     * Sends changes to the server entry identified by noteId. Unlike submitNewDiary, it uploads no
     * images and rejects any recorded overlap, whether with a draft or not.
     */
    private void updateDiary() {

        if (conflictIndex != -1) {
            Toast.makeText(this, R.string.log_time_conflict, Toast.LENGTH_SHORT).show();
            return;
        }

        Map<String, String> params = new HashMap<String, String>();
        // 获取EditText里面的内容
        final String content = etContent.getText();
        params.put("Content", content);

        /**
         * 时间段
         */
        params.put("StartTime", TextViewUtils.getText(tvStartTime));
        params.put("EndTime", TextViewUtils.getText(tvEndTime));
        params.put("WorkTime", TextViewUtils.getText(tvWorkTime));

        // Same hour calculation as submitNewDiary; a parse failure leaves WorkDuration out.
        try {
            long endTime = DateUtils.parseDateAuto(TextViewUtils.getText(tvEndTime)).getTime();
            long statTime = DateUtils.parseDateAuto(TextViewUtils.getText(tvStartTime)).getTime();

            LogUtils.infoWithTag(logTag7, "endTime -> " + endTime);
            LogUtils.infoWithTag(logTag7, "statTime -> " + statTime);
            double hourInterval = DateUtils.millisToHours(endTime - statTime);
            LogUtils.infoWithTag(logTag7, "hourInterval " + hourInterval);
            params.put("WorkDuration", new DecimalFormat("#.00").format(hourInterval));
        } catch (ParseException e) {
            LogUtils.infoWithTag(logTag7, "c");
            ThrowableExtension.printStackTrace(e);
        }

        // 获取当前选中的项目
        if (otherProject != null) {
            params.put("CompanyOtherProjectId", otherProject.getOACompanyOtherProjectId() + "");
            params.put("Project", otherProject.getName() + "");
        } else if (companyProject != null) {
            params.put("CompanyProjectId", companyProject.getOACompanyProjectId() + "");
            params.put("Project", companyProject.getName() + "");
        } else {
            // Same guard as in submitNewDiary, using an inline message instead of the string
            // resource.
            Toast.makeText(this, "请至少选择一个项目", Toast.LENGTH_SHORT).show();
            return;
        }

        // 抄送
        params.put("CopyForUserIdStrings", UserInfoListUtils.joinUserIds(copyUsers));
        showProgress(false, getString(R.string.committing));

        // On code 1 it saves the readers, opens the detail screen, sets RESULT_OK and finishes.
        // Any other code keeps the form open and shows the server message.
        DiaryRepository.updateDiary(params, noteId)
                .compose(bindUntilEvent(ActivityEvent.DESTROY))
                .subscribe(result -> {
                    hideProgress();
                    if (result.Code == 1) {
                        saveCopyUsers();
                        openShowDiary();
                        Toast.makeText(this, result.Message, Toast.LENGTH_SHORT).show();
                        setResult(RESULT_OK);
                        finish();
                    } else {
                        Toast.makeText(this, result.Message, Toast.LENGTH_SHORT).show();
                    }
                }, e -> {
                    hideProgress();
                    ThrowableExtension.printStackTrace(e);
                    Toast.makeText(this, R.string.failed, Toast.LENGTH_SHORT).show();
                }, this::hideProgress);
    }

    /**
     * 打开showDiary
     */
    private void openShowDiary() {
        // Opens CreateAndEditDiaryAct with the same extras this screen reads, so that screen gets
        // the same day, entry and list.
        Intent openIntent = new Intent(getBaseContext(), CreateAndEditDiaryAct.class);
        // Restores the entry removed in readIntentExtras so the next screen receives the full day list.
        if (position != -1) {
            noteList.add(position, editNote);
        }
        // After the reinsertion above, the list again matches what this screen received.
        openIntent.putParcelableArrayListExtra("note_list", (ArrayList<? extends Parcelable>) noteList);
        openIntent.putExtra("noteId", noteId);
        openIntent.putExtra("date", date);
        openIntent.putExtra("position", position);
        openIntent.putExtra("only_show", onlyShow);
        startActivity(openIntent);
    }


    /**
     * Stores the form as a local draft and returns it to the caller without contacting the server.
     * It accepts incomplete input; the pass flag records whether the draft would currently submit.
     */
    private void saveLocal() {

        NotePContent note = new NotePContent();
        // Keeping the edited entry's local id ties this save to that draft; a new draft starts
        // with a null id.
        if (editNote != null) {
            note.setLocalId(editNote.getLocalId());
            note.setProject(editNote.getName());
        } else {
            note.setLocalId(null);
        }

        note.setContent(etContent.getText());
        note.setStartTime(TextViewUtils.getText(tvStartTime));
        note.setEndTime(TextViewUtils.getText(tvEndTime));
        note.setWorkTime(TextViewUtils.getText(tvWorkTime));
        note.setCopyForUserIds(UserInfoListUtils.joinUserIds(copyUsers));
        note.setSaveTimestamp(new Date().getTime() + "");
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

        /**
         * 本地图片数据缓存
         */
        imagePathStrings.clear();
        // Paths are serialised as a JSON string array, the same form readIntentExtras parses back
        // into imagePaths.
        for (ImagePath imagePath : imagePaths) {
            imagePathStrings.add(imagePath.getImagePath());
        }

        String imageList = JsonUtils.toJson2(imagePathStrings);
        note.setLocalImageUrlArray(imageList);

        // checkInput(false) validates without toasts, and a draft passes only when no overlap is
        // recorded as well.
        if (conflictIndex == -1 && checkInput(false)) {
            note.setPass(true);
        } else {
            note.setPass(false);
        }

        LogUtils.debugWithTag(logTag7, "========本地数据库附件地址===imageList====" + imageList);

        // saveNote receives the note with the local id chosen above.
        myApplication.getInstance().getDbHelper().saveNote(note);

        // The caller receives isSave and the saved note with RESULT_OK.
        Intent intent = new Intent();
        intent.putExtra("isSave", true);
        intent.putExtra("note", note);
        setResult(RESULT_OK, intent);
        Toast.makeText(this, R.string.save_succeed, Toast.LENGTH_SHORT).show();
        finish();
    }

    /**
     * Validates the form. With flag true, a toast names the first missing item; with flag false,
     * the check is silent. calculateWorkTime runs first and returns false, with no toast, when
     * either time is empty or unparsable; it also rewrites tvWorkTime and may swap the two times.
     */
    private boolean checkInput(boolean flag) {

        if (!calculateWorkTime(TextViewUtils.getText(tvStartTime), TextViewUtils.getText(tvEndTime))) {
            // 实际工作时间有误
            return false;
        }

        Toast toast;
        if (TextUtils.isEmpty(TextViewUtils.getText(tvStartTime))) {
            if (!flag) return false;
            toast = Toast.makeText(this, R.string.please_select_start_time, Toast.LENGTH_SHORT);
        } else if (TextUtils.isEmpty(TextViewUtils.getText(tvEndTime))) {
            if (!flag) return false;
            toast = Toast.makeText(this, R.string.please_select_end_time, Toast.LENGTH_SHORT);
        } else if (otherProject == null && companyProject == null) {
            if (!flag) return false;
            toast = Toast.makeText(this, getString(R.string.please_select_project), Toast.LENGTH_SHORT);
        } else {
            return true;
        }
        toast.show();
        return false;
    }


    /**
     * Makes both project lists empty but non-null before initAdapters and loadProjects use them.
     */
    private void initLists() {
        projectList = new ArrayList<>();
        otherProjectList = new ArrayList<>();
        // The hint appears only when the day already holds other entries, counted after the edited
        // one was removed.
        tvHint.setVisibility(noteList.size() != 0 ? View.VISIBLE : View.GONE);
    }

    /**
     * Fetches both project lists in parallel; zip waits for both responses, and the combiner
     * stores them before its single emission.
     */
    private void loadProjects() {
        showProgress(false, getString(R.string.loading));
        rx.Observable
                .zip(NoteProjectRepository.getTypeZeroProjects(),
                        NoteProjectRepository.getTypeOneProjects(),
                        (r1, r2) -> {
                            // A null response leaves that list as initLists created it; a null
                            // Data inside a response empties it.
                            if (r1 != null) {
                                setProjects(r1.Data);
                            }
                            if (r2 != null) {
                                setOtherProjects(r2.Data);
                            }
                            // The combined value carries nothing; the subscriber only needs the
                            // signal to hide the progress.
                            return new Object();
                        })
                .compose(bindUntilEvent(ActivityEvent.DESTROY))
                .subscribe(o -> {
                    hideProgress();
                }, e -> {
                    hideProgress();
                    ThrowableExtension.printStackTrace(e);
                }, this::hideProgress);
    }

    /**
     * Sets the initial times: a local entry is shown as stored, and a new entry starts at the
     * current time of day.
     */
    private void initStartTime() {

        if (isLocal) {
            fillContent(editNote);
            return;
        }

        // Drops as many leading characters as the "yyyy-MM-dd " pattern has, 11, keeping the clock
        // time, and prefixes date, so the day comes from the intent while the time is now.
        tvStartTime.setText(date + DateUtils.formatDateTime(new Date()).substring("yyyy-MM-dd ".length()));
        // The end time is still empty here, so checkHistoryConflict passes, and only
        // isTimeAvailable can report an overlap.
        onStartTimeChanged(TextViewUtils.getText(tvStartTime));
    }

    /**
     * Copies an entry into the form and reruns the overlap checks. initStartTime calls it for
     * local entries, and loadDiary calls it with the fetched entry.
     */
    private void fillContent(NotePContent data) {

        if (data == null) {
            return;
        }

        // For an entry from the list that is not a draft, the time and project rows stop
        // responding to taps; the text and readers stay editable.
        if (isReadOnly()) {
            cvStartTime.setClickable(false);
            cvEndTime.setClickable(false);
            llProject.setClickable(false);
        }

        LogUtils.infoWithTag(logTag7, "setContent: data" + data);
        // Stored times are normalised so they match the date-time strings the pickers produce.
        tvStartTime.setText(DateUtils.normalizeToDateTime(data.getStartTime()));
        tvEndTime.setText(DateUtils.normalizeToDateTime(data.getEndTime()));
        tvWorkTime.setText(data.getWorkTime());
        etContent.setText(data.getContent());

        // Matching only works once loadProjects has filled the lists. While they are still empty,
        // the selection built in readIntentExtras stays.
        if (projectList != null && projectList.size() != 0) {
            int projectId = data.getCompanyProjectId();
            for (int i = 0; i < projectList.size(); i++) {
                if (projectId == projectList.get(i).getOACompanyProjectId()) {
                    companyProject = projectList.get(i);
                    otherProject = null;
                    LogUtils.infoWithTag(logTag7, "setContent: i " + i);
                    break;
                }
            }
        }

        LogUtils.infoWithTag(logTag7, "setContent: data-->  " + data);
        LogUtils.infoWithTag(logTag7, "setContent: dataOther -- > " + otherProjectList);
        int projectOtherId = data.getCompanyOtherProjectId();
        // Runs after the company match, so when both lists hold a matching id, the other project
        // is kept and companyProject is cleared.
        if (otherProjectList != null && otherProjectList.size() != 0) {

            LogUtils.infoWithTag(logTag7, "setContent: projectOtherId-->  " + projectOtherId);
            LogUtils.infoWithTag(logTag7, "setContent: dataOther -- > " + otherProjectList);
            for (int i = 0; i < otherProjectList.size(); i++) {
                if (projectOtherId == otherProjectList.get(i).getOACompanyOtherProjectId()) {
                    otherProject = otherProjectList.get(i);
                    companyProject = null;
                    LogUtils.infoWithTag(logTag7, "setContent: other i " + i);
                    break;
                }
            }
        }


        // The label is only replaced when the entry has a project name; an empty name leaves the
        // previous text.
        if (!TextUtils.isEmpty(data.getProject())) {
            tvProject.setText(data.getProject());
        }

        // Readers are rebuilt from the entry. Drafts hold them as the joined id string that
        // saveLocal writes, and other entries hold user objects. With editNote null the list stays
        // empty.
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

        // Each check runs only while no overlap is recorded. An overlap found earlier, including
        // by the start check just above, is therefore not reset by the next check's scan.
        if (conflictIndex == -1) {
            onStartTimeChanged(TextViewUtils.getText(tvStartTime));
        }
        if (conflictIndex == -1) {
            onEndTimeChanged(TextViewUtils.getText(tvEndTime));
        }
    }

    /**
     * True for an entry passed in from the list that isLocalData does not mark as a draft; the
     * same condition sends submit to updateDiary.
     */
    private boolean isReadOnly() {
        return editNote != null && isLocal
                && !NotePContent.isLocalData(editNote);
    }

    /**
     * Refills the list in place; a null result leaves it empty.
     */
    private void setOtherProjects(List<NoteProject> result) {

        LogUtils.infoWithTag(logTag7, "call: result" + result);
        otherProjectList.clear();
        if (result != null) {
            otherProjectList.addAll(result);
        }
    }

    /**
     * A null result empties the list and shows the no-data label. A non-null result, even an empty
     * one, hides it.
     */
    private void setProjects(List<NoteProject> result) {

        LogUtils.infoWithTag(logTag7, "call: tempList" + result);
        projectList.clear();
        if (result != null) {
            tvProjectNoData.setVisibility(View.GONE);
            projectList.addAll(result);
        } else {
            tvProjectNoData.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Wires submit, save, both time pickers and the project dialog.
     */
    private void bindListeners() {
        // throttleFirst ignores further taps for one second after a handled one, so a double tap
        // cannot open two confirmation dialogs.
        RxView.clicks(btnSubmit).throttleFirst(1, TimeUnit.SECONDS).subscribe(click -> {
            if (!checkInput(true)) return;
            // The confirmation shows how many readers will receive a copy.
            new AlertDialog.Builder(this)
                    .setMessage(String.format(getString(R.string.select_copy_people), copyUsers.size()))
                    .setPositiveButton(R.string.quren, (dialog, which) -> {
                        // A new entry or a local draft is created with submitNewDiary; an entry
                        // from the list that is not a draft is updated by noteId.
                        if (isLocal) {
                            if (NotePContent.isLocalData(editNote)) {
                                submitNewDiary();
                            } else {
                                updateDiary();
                            }
                        } else {
                            submitNewDiary();
                        }
                    })
                    .setNegativeButton(R.string.cancel, (dialog, which) -> {
                    })
                    .setTitle(R.string.submit_log)
                    .create()
                    .show();
        });


        // Save is throttled the same way; saveLocal finishes the screen.
        RxView.clicks(btnSave).throttleFirst(1, TimeUnit.SECONDS).subscribe(click -> {
            saveLocal();
        });

        cvStartTime.setOnClickListener(v -> {
            DatePickerUtils.showTimePicker(this, tvStartTime, (view, hourOfDay, minute) -> {
                // Builds the same date-plus-HH:mm form as initStartTime's default; for example,
                // hour 9 and minute 5 give 09:05 after the date.
                String dateStr = date
                        + DatePickerUtils.padTwoDigits(hourOfDay)
                        + ":" + DatePickerUtils.padTwoDigits(minute);
                tvStartTime.setText(dateStr);
                onStartTimeChanged(dateStr);
            });
        });
        cvEndTime.setOnClickListener(v -> {
            DatePickerUtils.showTimePicker(this, tvEndTime, (view, hourOfDay, minute) -> {
                LogUtils.infoWithTag(logTag7, "afterTimeSet: hour " + hourOfDay + " min " + minute);
                String dateStr = date
                        + DatePickerUtils.padTwoDigits(hourOfDay)
                        + ":" + DatePickerUtils.padTwoDigits(minute);
                tvEndTime.setText(dateStr);
                onEndTimeChanged(dateStr);
            });
        });

        // The dialog gets the current lists each time it opens and reports back by index through
        // onProjectSelected or onOtherSelected.
        llProject.setOnClickListener(v -> {
            NotePDialogFragment fragment = new NotePDialogFragment();
            fragment.setListener(this);
            fragment.show(getSupportFragmentManager(), "NotePDialogFragment");
            fragment.setData(projectList, otherProjectList);
        });

    }

    /**
     * Rechecks after an end time change: first whether the end lies inside an existing entry,
     * then, once both times are set, whether the new range covers an existing entry's start or
     * end. Either failure colours the end row and flags the conflicting entry in the day list. The
     * work time is then recomputed, and the end row is cleared when it is valid.
     */
    private void onEndTimeChanged(String endTime) {
        if (isTimeAvailable(endTime)
                && checkHistoryConflict(TextViewUtils.getText(tvStartTime), endTime)) {
            rlStartTime.setBackgroundResource(R.color.transparent);
            contentAdapter.notifyDataSetChanged();
        } else {

            resetEndTimeBackground();

            // conflictIndex is 0-based, so adding one shows the entry's number as listed; index 2
            // appears as 3.
            Toast.makeText(this,
                    String.format(getString(R.string.end_time_conflict), conflictIndex + 1),
                    Toast.LENGTH_SHORT).show();
            if (conflictIndex != -1) {
                noteList.get(conflictIndex).setConflict(true);
                contentAdapter.notifyDataSetChanged();
            }
        }
        // 工作时间
        if (calculateWorkTime(TextViewUtils.getText(tvStartTime), endTime)) {
            rlEndTime.setBackgroundResource(R.drawable.transparent);
        } else {
            resetEndTimeBackground();
        }
    }

    /**
     * Yellow when the overlap is with a local draft, which submitNewDiary tolerates, and red for
     * every other case, including no recorded overlap.
     */
    private void resetEndTimeBackground() {
        if (conflictIndex != -1 && NotePContent.isLocalData(noteList.get(conflictIndex))) {
            rlEndTime.setBackgroundResource(R.drawable.yellow_gap_shape);
        } else {
            rlEndTime.setBackgroundResource(R.drawable.red_gap_shape);
        }
    }

    /**
     * Mirror of onEndTimeChanged for the start time: the start is checked against existing
     * entries, then the full range is checked.
     */
    private void onStartTimeChanged(String startTime) {
        if (isTimeAvailable(startTime)
                && checkHistoryConflict(startTime, TextViewUtils.getText(tvEndTime))) {
            rlStartTime.setBackgroundResource(R.color.transparent);
            contentAdapter.notifyDataSetChanged();
        } else {
            resetStartTimeBackground();
            Toast.makeText(this,
                    String.format(getString(R.string.start_time_conflict), conflictIndex + 1),
                    Toast.LENGTH_SHORT).show();
            if (conflictIndex != -1) {
                noteList.get(conflictIndex).setConflict(true);
                contentAdapter.notifyDataSetChanged();
            }
        }
        // 工作时间
        if (calculateWorkTime(startTime, TextViewUtils.getText(tvEndTime))) {
            rlEndTime.setBackgroundResource(R.drawable.transparent);
        } else {
            resetStartTimeBackground();
        }
    }

    /**
     * Same colour rule as resetEndTimeBackground, applied to the start row.
     */
    private void resetStartTimeBackground() {
        if (conflictIndex != -1 && NotePContent.isLocalData(noteList.get(conflictIndex))) {
            rlStartTime.setBackgroundResource(R.drawable.yellow_gap_shape);
        } else {
            rlStartTime.setBackgroundResource(R.drawable.red_gap_shape);
        }
    }

    /**
     * Catches new ranges that enclose an existing entry, which isTimeAvailable misses because
     * neither new endpoint lies inside it. For a new range of 08:00 to 12:00 and an existing entry
     * of 09:00 to 10:00, the existing start 09:00 is tested against the new bounds and sets
     * conflictIndex. With either time empty, it returns true and leaves the conflict state
     * untouched.
     */
    private boolean checkHistoryConflict(String startTime, String endTime) {
        if (!TextUtils.isEmpty(startTime) && !TextUtils.isEmpty(endTime)) {
            clearConflicts();
            conflictIndex = -1;
            if (noteList != null) {
                for (int i = 0; i < noteList.size(); i++) {
                    NotePContent note = noteList.get(i);
                    String historyStart = note.getStartTime();
                    String historyEnd = note.getEndTime();
                    // All three values are normalised to second precision; the existing start is
                    // tested first, then its end, with the new range as the bounds.
                    if (DateUtils.isDateInRange(
                            DateUtils.normalizeToDateTimeSecond(startTime),
                            DateUtils.normalizeToDateTimeSecond(endTime),
                            DateUtils.normalizeToDateTimeSecond(historyStart))) {
                        LogUtils.infoWithTag(logTag7, "checkHistoryDate2: 开始时间冲突");
                        conflictIndex = i;
                        return false;
                    }
                    if (DateUtils.isDateInRange(
                            DateUtils.normalizeToDateTimeSecond(startTime),
                            DateUtils.normalizeToDateTimeSecond(endTime),
                            DateUtils.normalizeToDateTimeSecond(historyEnd))) {
                        LogUtils.infoWithTag(logTag7, "checkHistoryDate2: 结束时间冲突");
                        conflictIndex = i;
                        return false;
                    }
                }
            }
        }
        return true;
    }

    // Returns false and records the index when the time falls inside an existing entry
    public boolean isTimeAvailable(String time) {
        // Clears every flag and the index before scanning, so only the first overlapping entry
        // found is recorded.
        clearConflicts();
        conflictIndex = -1;
        if (noteList != null) {
            for (int i = 0; i < noteList.size(); i++) {
                NotePContent note = noteList.get(i);
                String historyStart = note.getStartTime();
                String historyEnd = note.getEndTime();

                // The existing entry's times are normalised, while the candidate is passed as
                // given. For an existing 09:00 to 11:00, a chosen 10:00 records that entry's
                // index.
                if (DateUtils.isDateInRange(
                        DateUtils.normalizeToDateTimeSecond(historyStart),
                        DateUtils.normalizeToDateTimeSecond(historyEnd),
                        time)) {
                    conflictIndex = i;
                    return false;
                }
            }
        }
        return true;
    }

    /**
     * Requires contentAdapter, which initAdapters creates only when projectList is non-null.
     */
    private void clearConflicts() {
        for (int i = 0; i < noteList.size(); i++) {
            noteList.get(i).setConflict(false);
        }
        contentAdapter.notifyDataSetChanged();
    }


    /**
     * Parses both times, puts them in order and writes the span into tvWorkTime; it returns false
     * for an empty or unparsable time. When the start is not before the end, the two text views
     * swap their texts, so afterwards the start view holds the earlier time.
     */
    private boolean calculateWorkTime(String startTimeStr, String endTimeStr) {
        Date endTime;
        Date startTime;
        Date finalEndTime;
        Date finalStartTime;

        if (TextUtils.isEmpty(startTimeStr) || TextUtils.isEmpty(endTimeStr)) {
            return false;
        }

        LogUtils.infoWithTag(logTag7, "calculateWorkTime: startTimeStr " + startTimeStr);
        LogUtils.infoWithTag(logTag7, "calculateWorkTime: endTimeStr   " + endTimeStr);

        try {
            startTime = DateUtils.parseDateAuto(startTimeStr);
            endTime = DateUtils.parseDateAuto(endTimeStr);
            LogUtils.infoWithTag(logTag7, "calculateWorkTime: startTime" + startTime.getTime());
            LogUtils.infoWithTag(logTag7, "calculateWorkTime: endTime" + endTime.getTime());
            if (startTime.getTime() >= endTime.getTime()) {
                tvStartTime.setText(endTimeStr);
                tvEndTime.setText(startTimeStr);
                finalEndTime = startTime;
                finalStartTime = endTime;
            } else {
                finalEndTime = endTime;
                finalStartTime = startTime;
            }
            // 计算工作时间
            long interval = finalEndTime.getTime() - finalStartTime.getTime();
            // 毫秒转化为分钟
            interval = Math.abs(interval);
            // Milliseconds become whole minutes and seconds are dropped; 09:15 to 17:45 is
            // 30,600,000 ms, which is 510 minutes.
            interval = interval / 1000 / 60;

            // 510 minutes split into 8 hours and 30 minutes for the hour_and_minute format.
            int hour = (int) (interval / 60);
            int min = (int) (interval - (hour * 60));
            tvWorkTime.setText(String.format(getString(R.string.hour_and_minute), hour, min));
        } catch (ParseException e) {
            ThrowableExtension.printStackTrace(e);
            return false;
        }


        return true;

    }

    /**
     * Fills a TagFlowLayout with one TextView per string, each with the selector background and a
     * colour state list so a selected tag is styled, and attaches the click listener.
     */
    private void bindTagLayout(TagFlowLayout layout, List<String> array, TagFlowLayout.OnTagClickListener listener) {

        TagAdapter<String> adapter =
                new TagAdapter<String>(array) {
                    @Override
                    public View getView(FlowLayout parent, int position, String o) {
                        TextView tv = new TextView(CreateDiaryActivity.this.getBaseContext());
                        tv.setBackgroundResource(R.drawable.select_stroke_selector);
                        ColorStateList csl = getResources().getColorStateList(R.color.rdbtn_check_selector);

                        tv.setTextColor(csl);
                        tv.setText(o);
                        return tv;
                    }
                };

        layout.setOnTagClickListener(listener);
        layout.setAdapter(adapter);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // A cancelled picker changes nothing.
        if (resultCode != RESULT_OK) return;

        // 添加抄送人
        if (requestCode == chooseUserRequestCode) {
            // The picker returns the full chosen set, so the old readers are replaced rather than
            // merged.
            copyUsers.clear();
            List<UserInfo> tempList = data.getParcelableArrayListExtra("choselist");
            if (tempList != null) {
                copyUsers.addAll(tempList);
            }
            readRangeAdapter.notifyDataSetChanged();

        } else if (requestCode == PictureConfig.CHOOSE_REQUEST) {
            // A new gallery selection replaces all images, including any restored from a draft.
            List<LocalMedia> selectList = PictureSelector.obtainMultipleResult(data);
            if (imagePaths == null) {
                imagePaths = new ArrayList<>();
            }

            localMedia.clear();
            imagePaths.clear();
            localMedia.addAll(selectList);
            for (int i = 0; i < selectList.size(); i++) {
                LocalMedia media = selectList.get(i);
                // Uses the compressed path, which depends on compress(true) in openImagePicker.
                imagePaths.add(new ImagePath(ImagePath.Type.PATH, media.getCompressPath()));
            }
            picAdapter.notifyDataSetChanged();
        }
    }

    @Override
    public void onProjectSelected(int position) {
        // position indexes projectList as it was given to the dialog; choosing a company project
        // clears the other one.
        companyProject = projectList.get(position);
        otherProject = null;
        tvProject.setText(companyProject.getName());
    }

    @Override
    public void onOtherSelected(int position) {
        // The inverse of onProjectSelected: choosing an other project clears the company project.
        companyProject = null;
        otherProject = otherProjectList.get(position);
        tvProject.setText(otherProject.getName());
    }

}
