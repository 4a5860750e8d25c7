/*
 * Screen for writing one work diary entry: a fresh one, a local draft or a server entry taken from
 * the "note_list" extra, or one fetched by id. The user picks start and end times, a project,
 * readers and up to five images. Each time change is checked against the other entries in
 * noteList. The result is stored in conflictIndex, which decides whether submitting or saving is
 * allowed. Submitting either uploads a new entry as multipart form data or updates an existing
 * one, then opens the detail screen. Saving writes a local draft through the DAO. The shared state
 * (currentNote, noteList, companyProject/otherProject, copyUsers, imagePaths) is filled in
 * onCreate's order, and two asynchronous loads may refill it later.
 */
package com.soltebex.oa.activity;

import a8.soltebex.com.precommon.net.HttpClient2;
import a8.soltebex.com.precommon.util.DateUtils;
import a8.soltebex.com.precommon.util.RxSchedulers;
import a8.soltebex.com.precommon.util.TextViewUtils;
import a8.soltebex.com.precommon.util.UrlBuilder;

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
import com.soltebex.common.bean.IDWarp;
import com.soltebex.common.bean.ImagePath;
import com.soltebex.common.bean.UserInfo;
import com.soltebex.common.api.ApiUrls2;
import com.soltebex.common.api.AppState;
import com.soltebex.common.keys.ApprovalKeys;
import com.soltebex.common.keys.SpfHelper;
import com.soltebex.common.utils.DatePickerUtils;
import com.soltebex.common.utils.GsonUtils;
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

import org.greenrobot.eventbus.EventBus;

import java.io.File;
import java.io.IOException;
import java.text.DecimalFormat;
import java.text.ParseException;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;

import java.util.concurrent.TimeUnit;

import okhttp3.Request;

import rx.Observable;

/**
 * 写新的工作日志（包含从草稿生成的情况）
 */
@Deprecated
public class CreateDiaryNewActivity extends AutoLoginAppCompatAty implements NotePDialogFragment.NoteSelectListener {

    private final static String TAG = "DiaryCreateActivity";
    @BindView(R.id.et_content)
    TitleEditView etContent;
    @BindView(R.id.cv_start_time)
    CardView cvStartTime;
    @BindView(R.id.cv_end_time)
    CardView cvEndTime;

    @BindView(R.id.ll_project)
    LinearLayout llProject;
    @BindView(R.id.btn_submit)
    Button btnSubmit;
    @BindView(R.id.btn_save)
    Button btnSave;
    /**
     * 已添加or某一条待发 日志
     */
    @BindView(R.id.lv_time)
    MylistView lvTime;
    /**
     * 写日志/编辑草稿/编辑待发日志的 toolbar
     */
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.tv_hint)
    TextView tvHint;
    @BindView(R.id.rl_end_time)
    RelativeLayout rlEndTime;
    @BindView(R.id.rl_start_time)
    RelativeLayout rlStartTime;
    @BindView(R.id.tv_start_time)
    TextView tvStartTime;
    @BindView(R.id.tv_end_time)
    TextView tvEndTime;
    @BindView(R.id.tv_project)
    TextView tvProject;
    @BindView(R.id.tv_work_time)
    TextView tvWorkTime;

    @BindView(R.id.gv_read_range)
    MyGridView gvReadRange;
    @BindView(R.id.tv_project_no_data)
    TextView tvProjectNoData;
    @BindView(R.id.gv_diary_other_file)
    MyGridView gvDiaryOtherFile;
    /**
     * 项目列表
     */
    private List<NoteProject> projectList = null;
    /**
     * 其他列表
     */
    private List<NoteProject> otherProjectList = null;
    /**
     * 加载草稿/发送的待发日志
     */
    private List<NotePContent> noteList;
    /**
     * Renders noteList and is notified by every conflict check; clearConflicts and the time
     * handlers use it without a null check, so it must exist before initTimes runs.
     */
    private DiaryPContentCreateAdapter diaryAdapter;
    /**
     * True when launched with the "local" extra; currentNote is then the entry at position in
     * note_list, and that entry is removed from noteList so it is never checked against itself.
     */
    private boolean isLocal;
    private GvPicDeleteAdapter picAdapter;
    /**
     * Entry being edited: taken from noteList when isLocal, replaced by the server copy in
     * loadDiary when noteId is non-zero, and null for a fresh entry.
     */
    private NotePContent currentNote;
    /**
     * companyProject and otherProject are set by readIntentExtras, fillForm and the two selection
     * callbacks, and each of them sets at most one of the pair; submit and save read otherProject
     * first.
     */
    private NoteProject companyProject;
    private NoteProject otherProject;
    /**
     * Date text followed by one space, so a picked time can be appended directly; readIntentExtras
     * replaces it with the "date" extra, or with today again when that extra is empty.
     */
    private String dateStr =             DateUtils.formatDate(new Date()) + " ";
    /**
     * Server id of the entry; 0 makes loadDiary skip the fetch. After a successful new submit it
     * is replaced by the id in the response and handed to the detail screen.
     */
    private int noteId;
    private boolean onlyShow;
    /**
     * Index of currentNote in the incoming note_list, -1 when the extra is absent; openDiaryDetail
     * puts currentNote back at this index.
     */
    private int position;
    private EditableImageAdapter readerAdapter;

    /**
     * Readers the entry is copied to; readerAdapter holds this same list object, so every refill
     * clears it and adds in place instead of reassigning it.
     */
    public List<UserInfo> copyUsers = new ArrayList<>();
    /**
     * Images to upload, shared with picAdapter; onActivityResult keeps it index-aligned with
     * localMedia, which the delete callback in initAdapters relies on.
     */
    public List<ImagePath> imagePaths = new ArrayList<>();
    /**
     * Picker selection handed back through selectionMedia so earlier picks show as selected when
     * the gallery reopens.
     */
    public List<LocalMedia> localMedia = new ArrayList<>();


    private static int requestCodeChooseMember = 210;
    /**
     * Index in noteList of the entry the latest check found overlapping, or -1. isDiaryAddable and
     * checkRangeConflict each reset it before scanning, so it reflects only the most recent check.
     */
    private int conflictIndex = -1;


    /**
     * The order matters. readIntentExtras reads the extras that the title needs. initLists needs noteList
     * from the "note_list" extra. initAdapters creates diaryAdapter only after initLists has
     * made projectList non-null. initTimes runs last because the conflict checks notify
     * diaryAdapter.
     */
    @Override protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Keeps the soft keyboard closed when the screen opens, since the first inputs are pickers
        // and cards.
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);
        setContentView(R.layout.activity_diary_create);
        // Binding has to come before readIntentExtras, which already sets btnSave's visibility.
        ButterKnife.bind(this);
        // initIntent 1
        readIntentExtras();
        // initActionBar
        initToolbar();
        //initList
        initLists();
        // initAdapter
        initAdapters();
        // initData
        loadProjects();
        // loadProjects and loadDiary finish asynchronously, usually after initTimes; when the
        // fetch returns, fillForm runs again and can then match the entry's project ids against
        // the loaded lists.
        loadDiary();
        // initListeners
        bindListeners();
        // initCurrentTime
        initTimes();
    }

    /**
     * Runs only for a known server id, and the request is bound to DESTROY so no callback touches
     * a destroyed activity. hideProgress may run both on the result and on completion.
     */
    private void loadDiary() {
        if (noteId == 0) {
            return;
        }
        showProgress(false, getString(R.string.loading));
        DiaryRepository.getDiaryById(noteId)
                .compose(bindUntilEvent(ActivityEvent.DESTROY))
                .subscribe(result -> {
                    hideProgress();
                    currentNote = result.Data;
                    // currentNote must be assigned before fillForm, because fillForm decides
                    // between semicolon ids and user objects for the readers by looking at
                    // currentNote.
                    fillForm(result.Data);
                }, throwable -> {
                    hideProgress();
                    ThrowableExtension.printStackTrace(throwable);
                }, () -> hideProgress());
    }

    /**
     * Reads the launch extras and, for an entry passed in the list, builds a provisional project
     * selection from the entry's own ids and names.
     */
    private void readIntentExtras() {
        dateStr = getIntent().getStringExtra("date");
        isLocal = getIntent().getBooleanExtra("local", false);
        noteId = getIntent().getIntExtra("noteId", 0);
        dateStr = getIntent().getStringExtra("date");
        onlyShow = getIntent().getBooleanExtra("only_show", false);
        position = getIntent().getIntExtra("position", -1);
        if (TextUtils.isEmpty(dateStr)) {
            dateStr = DateUtils.formatDate(new Date()) + " ";
        }

        // For isLocal the caller has to pass both note_list and a valid position; the position
        // read here indexes straight into that list.
        noteList = getIntent().getParcelableArrayListExtra("note_list");
        if (isLocal) {
            currentNote = noteList.get(position);
            LogUtils.infoWithTag(TAG, "initIntent: " + currentNote);
            // Removing the entry keeps the conflict checks from matching it against its own time
            // range; openDiaryDetail reinserts it before handing the list on.
            noteList.remove(position);
            // The draft button is offered only for entries that are still local drafts; server
            // entries can only be submitted as edits.
            if (NotePContent.isLocalData(currentNote)) {
                btnSave.setVisibility(View.VISIBLE);
            } else {
                btnSave.setVisibility(View.GONE);
            }
        } else {
            currentNote = null;
        }

        if (currentNote != null) {
            NoteProject project;
            project = new NoteProject();
            project.setOACompanyProjectId(currentNote.getCompanyProjectId());
            String name = "";
            if (!TextUtils.isEmpty(currentNote.getCompanyOtherProjectName())) {
                name = currentNote.getCompanyOtherProjectName();
            } else if (!TextUtils.isEmpty(currentNote.getCompanyProjectName())) {
                name = currentNote.getCompanyProjectName();
            } else {
                name = currentNote.getName();
            }
            project.setName(name);
            project.setOACompanyOtherProjectId(currentNote.getCompanyOtherProjectId());
            // A non-zero company project id makes this a company selection; otherwise it counts as
            // an other-project selection.
            if (currentNote.getCompanyProjectId() != 0) {
                companyProject = project;
            } else {
                otherProject = project;
            }

        }
    }

    private void initAdapters() {
        // initLists has already created projectList, so in the shown order this always takes the
        // else branch and builds diaryAdapter.
        if (projectList == null) {
            lvTime.setVisibility(View.GONE);
        } else {
            diaryAdapter = new DiaryPContentCreateAdapter(noteList, getBaseContext());
            lvTime.setAdapter(diaryAdapter);
        }


        // The add tile opens the member chooser with the current readers preselected; the answer
        // comes back in onActivityResult under requestCodeChooseMember.
        readerAdapter = new EditableImageAdapter(copyUsers, this, v -> {
            Intent intent = new Intent(this, CompanyMemberChoseActivity.class);
            intent.putExtra("adaptertype", 23);
            intent.putParcelableArrayListExtra("choselist", (ArrayList<? extends Parcelable>) copyUsers);
            intent.putExtra("title", getString(R.string.reader));
            startActivityForResult(intent, requestCodeChooseMember);
        });
        gvReadRange.setAdapter(readerAdapter);
        // Only for a fresh entry, copyUsers is passed to ApprovalKeys.filterUsers. It uses the
        // same "CopyUser"/"note" keys that syncCopyUsers writes after a successful submit.
        if(copyUsers!=null && !isLocal){
            ApprovalKeys.filterUsers( "CopyUser","note",copyUsers);
        }

        readerAdapter.notifyDataSetChanged();

        // The three callbacks open the picker, open the viewer at the tapped image, and remove the
        // entry with the same index from localMedia so the next picker session no longer
        // preselects it.
        picAdapter = new GvPicDeleteAdapter(imagePaths, this, v-> {
            openImagePicker();
        }, (view, position) -> {
            ImagePathActivity.start(this, imagePaths, position);
        }, position -> {
            LocalMedia localMedia1 = localMedia.remove(position);
        });
        gvDiaryOtherFile.setAdapter(picAdapter);
    }

    /**
     * Opens the gallery for at most five images, preselecting localMedia and asking for
     * compression; onActivityResult reads the compressed paths.
     */
    private void openImagePicker() {
        PictureSelector.create(CreateDiaryNewActivity.this)
                .openGallery(PictureMimeType.ofImage())
                .maxSelectNum(5)
                .selectionMedia(localMedia)
                .compress(true)
                .minimumCompressSize(100)
                .forResult(PictureConfig.CHOOSE_REQUEST);
    }

    /**
     * At this point currentNote is set only for isLocal, so a fresh entry, including one later
     * fetched by noteId, gets the "add" title with dateStr. The other title depends on whether the
     * entry's start time still allows adding.
     */
    private void initToolbar() {
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        String title = currentNote == null
                ? getString(R.string.add) + dateStr + getString(R.string.diaries)
                : getString(DiaryOperationUtils.canAddDiary(currentNote.getStartTime()) ? R.string.diary_detail : R.string.diary_detail_out_of_date);
        getSupportActionBar().setTitle(title);
    }

    @Override protected boolean shouldAutoLogin() {
        return false;
    }

    /**
     * The home case has no break, so after finish() the item still goes to the superclass handler.
     */
    @Override public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            case android.R.id.home:
                finish();
        }
        return super.onOptionsItemSelected(item);
    }

    /**
     * 创建新日志
     * 保证日期不冲突
     * 提交之后，如果是某个草稿然后自动填充，则删除该草稿
     * 新日志 ：存在点击某一个草稿生成的情况
     */
    private void submitNewDiary() {
        // Runs when nothing overlaps, or when the overlap is with a local draft; drafts do not
        // block a new submission, but an overlap with a server entry does.
        if (conflictIndex == -1 || NotePContent.isLocalData(noteList.get(conflictIndex))) {
            HashMap<String, String> formData = new HashMap<>();
            formData.put("Content", etContent.getText());
            formData.put("StartTime", TextViewUtils.getText(tvStartTime));
            formData.put("EndTime", TextViewUtils.getText(tvEndTime));
            formData.put("WorkTime", TextViewUtils.getText(tvWorkTime));
            // Duration is end minus start in hours. If millisToHours yields 8.5, "#.00" gives
            // "8.50"; a value below one, such as 0.5, gives ".50" because # drops the leading
            // zero.
            try {
                Date startDate = DateUtils.parseDateAuto(TextViewUtils.getText(tvStartTime));
                Date endDate = DateUtils.parseDateAuto(TextViewUtils.getText(tvEndTime));
                long between = endDate.getTime() - startDate.getTime();// 得到两者的毫秒数
                double betweenHours = DateUtils.millisToHours(between) ;
                Log.i(TAG, "hourInterval " + betweenHours);
                DecimalFormat df = new DecimalFormat("#.00");
                formData.put("WorkDuration", df.format(betweenHours));
            } catch (ParseException e) {
                Log.i(TAG, "c");
                ThrowableExtension.printStackTrace(e);
            }
            /**
             * otherProject 不为空
             */
            if (otherProject != null) {
                formData.put("CompanyOtherProjectId", otherProject.getOACompanyOtherProjectId() + "");
                formData.put("Project", otherProject.getName() + "");
            } else if (companyProject != null) {
                formData.put("CompanyProjectId", companyProject.getOACompanyProjectId() + "");
                formData.put("Project", companyProject.getName() + "");
            } else {
                Toast.makeText(this, R.string.please_select_project, Toast.LENGTH_SHORT).show();
                return;
            }
            formData.put("CopyForUserIdStrings", UserInfoListUtils.joinUserIds(copyUsers));

            showProgress(false, getString(R.string.committing));

            File[] files = null;
            String[] FileHeads = null;
            String url = UrlBuilder.build(ApiUrls2.getAddWorkDiaryForProjectUrl());
            // imagePaths is never reassigned to null in the shown code, so both arrays are always
            // allocated with one slot per image, and they are empty when no image was picked.
            if (imagePaths != null) {
                files = new File[imagePaths.size()];
                FileHeads = new String[imagePaths.size()];
            }
            if (imagePaths != null && imagePaths.size() != 0) {
                for (int i = 0; i < imagePaths.size(); i++) {
                    String path = imagePaths.get(i).getImagePath();
                    File file = new File(path);
                    LogUtils.infoWithTag(TAG, "file.path--->" + file.getPath().replace("/", ""));
                    files[i] = file;
                    // Each part name is the file path with every "/" removed, for example
                    // "/sdcard/a.jpg" becomes "sdcarda.jpg".
                    FileHeads[i] = file.getPath().replace("/", "");
                }
            }
            try {
                HttpClient2.uploadFiles(url, new HttpClient2.HttpCallback() {

                    @Override public void onResponse(Object response) {
                        // The upload callback delivers the body as a String, which is parsed in
                        // handleResponse.
                        final String resultVal = (String) response;
                        handleResponse(resultVal);
                    }

                    @Override public void onError(Request request, Exception e) {
                        hideProgress();
                        Toast.makeText(getApplicationContext(), R.string.failed, Toast.LENGTH_SHORT).show();
                    }

                    // Wraps the raw JSON in an Observable so the parse into IDWarp can go through
                    // RxSchedulers and be dropped if the activity is destroyed before it finishes.
                    public void handleResponse(String jsonStr) {
                        hideProgress();
                        LogUtils.infoWithTag(TAG, jsonStr);
                        Observable.create((Observable.OnSubscribe<String>) subscriber -> {
                            subscriber.onNext(jsonStr);
                        }).map(result -> GsonUtils.parseResult(result, IDWarp.class))//解析结果
                                .compose(RxSchedulers.applySchedulers())
                                .compose(CreateDiaryNewActivity.this.bindUntilEvent(ActivityEvent.DESTROY))
                                .subscribe(result -> {
                                    // Code 1 means success. Any other code only shows the server
                                    // message and leaves the form open for another try.
                                    if (result.Code == 1) {
                                        if (isLocal) {
                                            // Submitted drafts are removed from the local table;
                                            // this path runs only for local drafts, because
                                            // bindListeners sends server entries to
                                            // submitEditedDiary.
                                            myApplication.getDaoSession().getNotePContentDao().delete(currentNote);//之后都不会再保留了
                                        }
                                        if (result.Data != null) {
                                            // The new server id replaces noteId, so
                                            // openDiaryDetail opens the entry just created.
                                            noteId = result.Data.getId();
                                        }
                                        syncCopyUsers();
                                        // Broadcast on the EventBus so other screens subscribed to
                                        // OAEvent can react to a submitted diary.
                                        EventBus.getDefault().post(new OAEvent(4));
                                        if (isLocal) {
                                            Intent data = new Intent();
                                            // The local id lets the caller drop the submitted
                                            // draft from its own list.
                                            data.putExtra("delete_id", currentNote.getLocalId());
                                            setResult(RESULT_OK, data);
                                        } else {
                                            setResult(RESULT_OK);
                                        }
                                        // The detail screen is started before finish(), so the
                                        // user lands on the new entry instead of the previous
                                        // screen.
                                        openDiaryDetail();
                                        finish();
                                    }
                                    // Shown for both success and failure, with whatever message
                                    // the server returned.
                                    Toast.makeText(CreateDiaryNewActivity.this, result.Message, Toast.LENGTH_SHORT).show();
                                }, throwable -> {
                                    ThrowableExtension.printStackTrace(throwable);
                                    Toast.makeText(CreateDiaryNewActivity.this, R.string.failed, Toast.LENGTH_SHORT).show();
                                });
                    }
                }, files, FileHeads, formData);
            } catch (IOException e) {
                ThrowableExtension.printStackTrace(e);
                LogUtils.errorWithTag(TAG, "文件写入异常");
                hideProgress();
                Toast.makeText(this, R.string.failed, Toast.LENGTH_SHORT).show();
            }

        } else {
            // 不能添加，在时间轴上提示用户已经写过在此时间段内的日志
            Toast.makeText(this, R.string.log_time_conflict, Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Stores the joined reader ids under the same keys passed to filterUsers in initAdapters.
     */
    private void syncCopyUsers() {
        SpfHelper.putString2("CopyUser","note", UserInfoListUtils.joinUserIds(copyUsers));
    }

    /**
     * Updates an existing server entry. Unlike submitNewDiary, any overlap blocks the update,
     * including one with a local draft, and no images are sent.
     */
    private void submitEditedDiary() {
        if (conflictIndex == -1) {
            HashMap<String, String> formData = new HashMap<>();
            formData.put("Content", etContent.getText());
            formData.put("StartTime", TextViewUtils.getText(tvStartTime));
            formData.put("EndTime", TextViewUtils.getText(tvEndTime));
            formData.put("WorkTime", TextViewUtils.getText(tvWorkTime));
            try {
                // The local names are crosswise: startDate holds the end time and feeds endTime,
                // so between still comes out as end minus start, as in submitNewDiary.
                Date startDate = DateUtils.parseDateAuto(TextViewUtils.getText(tvEndTime));
                Date endDate = DateUtils.parseDateAuto(TextViewUtils.getText(tvStartTime));
                long endTime = startDate.getTime();
                long startTime = endDate.getTime();
                Log.i(TAG, "endTime -> " + endTime);
                Log.i(TAG, "statTime -> " + startTime);

                long between = endTime - startTime;// 得到两者的毫秒数
                double betweenHours = DateUtils.millisToHours(between);
                Log.i(TAG, "hourInterval " + betweenHours);
                DecimalFormat df = new DecimalFormat("#.00");
                formData.put("WorkDuration", df.format(betweenHours));
            } catch (ParseException e) {
                Log.i(TAG, "c");
                ThrowableExtension.printStackTrace(e);
            }
            /**
             * otherProject 不为空
             */
            if (otherProject != null) {
                formData.put("CompanyOtherProjectId", otherProject.getOACompanyOtherProjectId() + "");
                formData.put("Project", otherProject.getName() + "");
            } else if (companyProject != null) {
                formData.put("CompanyProjectId", companyProject.getOACompanyProjectId() + "");
                formData.put("Project", companyProject.getName() + "");
            } else {
                Toast.makeText(this, "请至少选择一个项目", Toast.LENGTH_SHORT).show();
                return;
            }
            formData.put("CopyForUserIdStrings", UserInfoListUtils.joinUserIds(copyUsers));

            showProgress(false, getString(R.string.committing));
            // Updates by the noteId received at launch or set by loadDiary. When the code is not 1
            // the screen stays open with no message.
            DiaryRepository.updateDiary(formData, noteId)
                    .compose(bindUntilEvent(ActivityEvent.DESTROY))
                    .subscribe(result -> {
                        hideProgress();
                        if (result.Code == 1) {
                            syncCopyUsers();
                            openDiaryDetail();
                            Toast.makeText(this, result.Message, Toast.LENGTH_SHORT).show();
                            setResult(RESULT_OK);
                            finish();
                        }
                    }, throwable -> {
                        hideProgress();
                        ThrowableExtension.printStackTrace(throwable);
                    }, () -> hideProgress());

        } else {
            // 不能添加，在时间轴上提示用户已经写过在此时间段内的日志
            Toast.makeText(this, R.string.log_time_conflict, Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Opens the detail screen with the same extras this screen received, and updates noteId for a
     * new entry.
     */
    private void openDiaryDetail() {
        Intent detailIntent = new Intent(getBaseContext(), CreateAndEditDiaryAct.class);
        // position is -1 unless an entry was taken out of noteList in readIntentExtras.
        if (position != -1) {
            // Puts currentNote back where readIntentExtras removed it, so the detail screen sees
            // the full list in its original order.
            noteList.add(position, currentNote);
        }
        detailIntent.putParcelableArrayListExtra("note_list", (ArrayList<? extends Parcelable>) noteList);
        detailIntent.putExtra("noteId", noteId);
        detailIntent.putExtra("date", dateStr);
        detailIntent.putExtra("position", position);
        detailIntent.putExtra("only_show", onlyShow);
        startActivity(detailIntent);
    }

    /*
    需要重新生成一个草稿
     */
    private void saveDraft() {
        // A new object is built on every save. Reusing currentNote's local id makes
        // insertOrReplace overwrite that draft row, while a null id makes it a new row.
        NotePContent note = new NotePContent();
        if (currentNote != null) {
            note.setLocalId(currentNote.getLocalId());
            // The entry name is only a fallback project name; a selected project below overwrites
            // it.
            note.setProject(currentNote.getName());
        } else {
            note.setLocalId(null);
        }
        note.setContent(etContent.getText());
        note.setStartTime(TextViewUtils.getText(tvStartTime));
        note.setEndTime(TextViewUtils.getText(tvEndTime));
        note.setWorkTime(TextViewUtils.getText(tvWorkTime));
        note.setCopyForUserIds(UserInfoListUtils.joinUserIds(copyUsers));
        // Save time in epoch milliseconds, stored as text.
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
        // Pass is true only with no overlap and a complete form. checkInput(false) shows no
        // toasts, and it runs after the times were copied, so a swap it makes does not change the
        // saved values.
        if (conflictIndex == -1 && checkInput(false)) {
            // 既没有冲突，又输入完整
            note.setPass(true);
        } else {
            note.setPass(false);
        }
        // Written before finish(), so the draft is stored even if the caller ignores the result.
        myApplication.getDaoSession().getNotePContentDao().insertOrReplace(note);
        Intent data = new Intent();
        // isSave tells the caller that this result is a saved draft, not a submission, and note
        // carries the stored values.
        data.putExtra("isSave", true);
        data.putExtra("note", note);
        setResult(RESULT_OK, data);
        Toast.makeText(this, R.string.save_succeed, Toast.LENGTH_SHORT).show();
        finish();
    }

    /**
     * calculateWorkTime runs first. It returns false for an empty or unparsable time, and it also
     * rewrites tvWorkTime and may swap the two time texts. A project must be selected as well;
     * toast decides whether the reason is shown.
     */
    private boolean checkInput(boolean toast) {
        boolean isTimeValid = calculateWorkTime(TextViewUtils.getText(tvStartTime), TextViewUtils.getText(tvEndTime));// 计算时间
        if (isTimeValid) {
            if (TextUtils.isEmpty(TextViewUtils.getText(tvStartTime))) {
                if (toast) {
                    Toast.makeText(this, R.string.please_select_start_time, Toast.LENGTH_SHORT).show();
                }
                return false;
            }
            if (TextUtils.isEmpty(TextViewUtils.getText(tvEndTime))) {
                if (toast) {
                    Toast.makeText(this, R.string.please_select_end_time, Toast.LENGTH_SHORT).show();
                }
                return false;
            }
            if (otherProject == null && companyProject == null) {
                if (toast) {
                    Toast.makeText(this, getString(R.string.please_select_project), Toast.LENGTH_SHORT).show();
                }
                return false;
            }
            return true;
        }
        return false;
    }

    /**
     * Starts both project lists empty, so fillForm, the selection callbacks and the dialog always
     * get non-null lists. The hint appears when other entries exist to compare with; noteList must
     * already be set.
     */
    private void initLists() {
        projectList = new ArrayList<>();
        otherProjectList = new ArrayList<>();
        tvHint.setVisibility(noteList.size() == 0 ? View.GONE : View.VISIBLE);
    }

    /**
     * zip waits for both requests. The combiner fills the two lists as a side effect and returns a
     * placeholder, because only completion matters to the subscriber.
     */
    private void loadProjects() {
        showProgress(false, getString(R.string.loading));
        Observable.zip(NoteProjectRepository.getTypeZeroProjects(), NoteProjectRepository.getTypeOneProjects(), (result, result2) -> {
            if (result != null) {
                onProjectsLoaded(result.Data);
            }
            if (result2 != null) {
                onOtherProjectsLoaded(result2.Data);
            }
            return new Object();
        }).compose(bindUntilEvent(ActivityEvent.DESTROY))
                .subscribe(o -> {
                    hideProgress();
                }, throwable -> {
                    hideProgress();
                    ThrowableExtension.printStackTrace(throwable);
                }, () -> hideProgress());
    }

    /**
     * A listed entry shows its own values. A fresh entry starts at the current time on dateStr,
     * and its end is left empty.
     */
    private void initTimes() {
        if (isLocal) {
            fillForm(currentNote);
        } else {
            // formatDateTime's output is stripped of its first 11 characters, the length of
            // "yyyy-MM-dd ", leaving only the time of day to append to dateStr.
            tvStartTime.setText(dateStr + DateUtils.formatDateTime(new Date()).substring("yyyy-MM-dd ".length()));
            // Checks the default start at once, so an overlap with an existing entry is marked
            // before the user touches anything. With no end time, the range check passes.
            onStartTimeChanged(TextViewUtils.getText(tvStartTime));
        }
    }

    private void fillForm(NotePContent data) {
        if (data == null) {
            return;
        }
        // Server entries opened from the list keep their times and project locked; only content
        // and readers stay editable.
        if (isReadOnly()) {
            cvStartTime.setClickable(false);
            cvEndTime.setClickable(false);
            llProject.setClickable(false);
        }
        LogUtils.infoWithTag(TAG, "setContent: data" + data);
        // normalizeToDateTime brings stored times into the text form that the pickers and the
        // parsers expect.
        tvStartTime.setText(DateUtils.normalizeToDateTime(data.getStartTime()));
        tvEndTime.setText(DateUtils.normalizeToDateTime(data.getEndTime()));
        tvWorkTime.setText(data.getWorkTime());
        etContent.setText(data.getContent());

        // Project lookup only works once loadProjects has filled the lists. While they are empty,
        // the selection built in readIntentExtras is kept. A match in the other list overrides a company
        // match.
        if (projectList != null && projectList.size() != 0) {
            int projectId = data.getCompanyProjectId();
            for (int i = 0; i < projectList.size(); i++) {
                if (projectId == projectList.get(i).getOACompanyProjectId()) {
                    companyProject = projectList.get(i);
                    otherProject = null;
                    LogUtils.infoWithTag(TAG, "setContent: i " + i);
                    break;
                }
            }
        }
        LogUtils.infoWithTag(TAG, "setContent: data-->  " + data);
        LogUtils.infoWithTag(TAG, "setContent: dataOther -- > " + otherProjectList);

        int otherProjectId = data.getCompanyOtherProjectId();
        if (otherProjectList != null && otherProjectList.size() != 0) {
            LogUtils.infoWithTag(TAG, "setContent: projectOtherId-->  " + otherProjectId);
            LogUtils.infoWithTag(TAG, "setContent: dataOther -- > " + otherProjectList);
            for (int i = 0; i < otherProjectList.size(); i++) {
                if (otherProjectId == otherProjectList.get(i).getOACompanyOtherProjectId()) {
                    otherProject = otherProjectList.get(i);
                    companyProject = null;
                    LogUtils.infoWithTag(TAG, "setContent: other i " + i);
                    break;
                }
            }
        }
        // An entry without a project name keeps whatever tvProject already shows.
        if (!TextUtils.isEmpty(data.getProject())) {
            tvProject.setText(data.getProject());
        }

        // Drafts keep readers as a semicolon-separated id string, and server entries carry user
        // objects. With no currentNote the readers are just cleared.
        copyUsers.clear();
        if (currentNote != null) {
            if (NotePContent.isLocalData(currentNote)) {
                if (!TextUtils.isEmpty(data.getCopyForUserIds())) {
                    UserInfoListUtils.loadUsersBySemicolonIds(copyUsers, data.getCopyForUserIds());
                }
            } else {
                if (data.getCopyForUser() != null) {
                    copyUsers.addAll(data.getCopyForUser());
                }
            }
        }
        readerAdapter.notifyDataSetChanged();
        // The start check runs first. The end check runs only if the start left no conflict, so a
        // start conflict's index and background are not reset by the second check.
        if (conflictIndex == -1) {
            onStartTimeChanged(TextViewUtils.getText(tvStartTime));
        }
        if (conflictIndex == -1) {
            onEndTimeChanged(TextViewUtils.getText(tvEndTime));
        }
    }

    /**
     * True for a server entry opened through the list, which is the case routed to
     * submitEditedDiary.
     */
    private boolean isReadOnly() {
        return currentNote != null && isLocal && !NotePContent.isLocalData(currentNote);
    }

    /**
     * Cleared and refilled in place, not reassigned, because the dialog and the selection
     * callbacks index into these same list objects.
     */
    private void onOtherProjectsLoaded(List<NoteProject> result2) {
        LogUtils.infoWithTag(TAG, "call: result" + result2);
        otherProjectList.clear();
        if (result2 != null) {
            otherProjectList.addAll(result2);
        }
    }

    /**
     * A null result shows the no-data hint; an empty list hides it like a normal result.
     */
    private void onProjectsLoaded(List<NoteProject> result) {
        LogUtils.infoWithTag(TAG, "call: tempList" + result);
        projectList.clear();
        if (result != null) {
            tvProjectNoData.setVisibility(View.GONE);
            projectList.addAll(result);
        }else {
            tvProjectNoData.setVisibility(View.VISIBLE);
        }

    }

    private void bindListeners() {
        // throttleFirst drops repeat taps within one second, so a double tap cannot open two
        // confirmation dialogs or send twice.
        RxView.clicks(btnSubmit).throttleFirst(1, TimeUnit.SECONDS).subscribe((v) -> {
            if (!checkInput(true)) {
                return;
            }

            /**
             * 弹出提示框，确定提交
             */
            new AlertDialog.Builder(CreateDiaryNewActivity.this).setMessage(
                    String.format(getString(R.string.select_copy_people), copyUsers.size()))
                    .setPositiveButton(R.string.quren, (dialog, which) -> {

                /**
                 * 判断是走新建还是编辑
                 * isLocal 是 true
                 */
                if (isLocal) {
                    // A local draft goes through the create path and a server entry through the
                    // update; a fresh entry always goes through create.
                    if (NotePContent.isLocalData(currentNote)) {
                        submitNewDiary();
                    } else {
                        submitEditedDiary();
                    }
                } else {
                    submitNewDiary();//普通的直接从日志表进来提交
                }
            }).setNegativeButton(R.string.cancel, (dialog, which) -> {
            }).setTitle(R.string.submit_log).create().show();

        });
        // Taps are throttled the same way as submit; the draft is saved even when times conflict,
        // only with pass set to false.
        RxView.clicks(btnSave).throttleFirst(1, TimeUnit.SECONDS).subscribe(v -> {
            saveDraft();
        });
        cvStartTime.setOnClickListener(view -> {
            DatePickerUtils.showTimePicker(CreateDiaryNewActivity.this, tvStartTime, (picker, hourOfDay, minute1) -> {
                // Builds the full time as dateStr plus zero-padded hour and minute; 9 and 5 become
                // "09:05" after the date and space.
                String value = dateStr + DatePickerUtils.padTwoDigits(hourOfDay) + ":" + DatePickerUtils.padTwoDigits(minute1);
                tvStartTime.setText(value);
                onStartTimeChanged(value);
            });
        });
        cvEndTime.setOnClickListener(view -> {
            DatePickerUtils.showTimePicker(CreateDiaryNewActivity.this, tvEndTime, (picker, hourOfDay, minute) -> {
                LogUtils.infoWithTag(TAG, "afterTimeSet: hour " + hourOfDay + " min " + minute);
                String value = dateStr + DatePickerUtils.padTwoDigits(hourOfDay) + ":" + DatePickerUtils.padTwoDigits(minute);
                tvEndTime.setText(value);
                onEndTimeChanged(value);
            });
        });
        // The dialog gets the live lists after show(); a pick comes back as an index into them
        // through onProjectSelected or onOtherSelected.
        llProject.setOnClickListener(v -> {
            NotePDialogFragment fragment = new NotePDialogFragment();
            fragment.setListener(this);
            fragment.show(getSupportFragmentManager(), "NotePDialogFragment");
            fragment.setData(projectList, otherProjectList);
        });

    }


    /**
     * First checks that the new end does not fall inside another entry, then that no entry's start
     * or end falls inside the new range; the && skips the range check when the first fails. The
     * toast shows the conflicting entry's 1-based number.
     */
    private void onEndTimeChanged(String value) {
        if (isDiaryAddable(value) && checkRangeConflict(TextViewUtils.getText(tvStartTime), value)) {
            // 通过了日期合法性检查
            rlStartTime.setBackgroundResource(R.color.transparent);
            diaryAdapter.notifyDataSetChanged();
        } else {// 与旧日志冲突
            resetEndTimeBackground();
            Toast.makeText(CreateDiaryNewActivity.this, String.format(getString(R.string.end_time_conflict), conflictIndex + 1), Toast.LENGTH_SHORT).show();
            if (conflictIndex != -1) {
                noteList.get(conflictIndex).setConflict(true);
                diaryAdapter.notifyDataSetChanged();
            }
        }
        // The second check only confirms both times parse, and it may swap them; an unparsable
        // pair marks the end field again.
        if (calculateWorkTime(TextViewUtils.getText(tvStartTime), value)) {
            rlEndTime.setBackgroundResource(R.drawable.transparent);
        } else {
            resetEndTimeBackground();
        }

    }

    /**
     * Red for an overlap with a server entry or an unparsable time, yellow for an overlap with a
     * local draft, which a new submission still accepts.
     */
    private void resetEndTimeBackground() {
        int resID = R.drawable.red_gap_shape;
        if (conflictIndex != -1 && NotePContent.isLocalData(noteList.get(conflictIndex))) {
            resID = R.drawable.yellow_gap_shape;
        }
        rlEndTime.setBackgroundResource(resID);

    }

    /**
     * Same flow as onEndTimeChanged, with the new start paired with the current end text.
     */
    private void onStartTimeChanged(String value) {
        if (isDiaryAddable(value) && checkRangeConflict(value, TextViewUtils.getText(tvEndTime))) {
            // 通过了日期合法性检查
            rlStartTime.setBackgroundResource(R.color.transparent);
            diaryAdapter.notifyDataSetChanged();
        } else {// 与旧日志冲突
            resetStartTimeBackground();
            Toast.makeText(CreateDiaryNewActivity.this, String.format(getString(R.string.start_time_conflict), conflictIndex + 1), Toast.LENGTH_SHORT).show();
            if (conflictIndex != -1) {
                noteList.get(conflictIndex).setConflict(true);
                diaryAdapter.notifyDataSetChanged();
            }
        }
        if (calculateWorkTime(value, TextViewUtils.getText(tvEndTime))) {
            rlEndTime.setBackgroundResource(R.drawable.transparent);
        } else {
            resetStartTimeBackground();
        }
    }

    private void resetStartTimeBackground() {
        int resID = R.drawable.red_gap_shape;
        if (conflictIndex != -1 && NotePContent.isLocalData(noteList.get(conflictIndex))) {
            resID = R.drawable.yellow_gap_shape;
        }
        rlStartTime.setBackgroundResource(resID);
    }

    /**
     * @param startStr 起始时间
     * @param endStr   结束时间
     * @return 与已有日志的时间段无重叠时返回 true
     */
    private boolean checkRangeConflict(final String startStr, final String endStr) {
        if (TextUtils.isEmpty(startStr) || TextUtils.isEmpty(endStr)) {
            return true;
        }
        // Conflict marks and conflictIndex are reset only when a real range is checked; the early
        // return keeps the marks from isDiaryAddable.
        clearConflicts();
        conflictIndex = -1;
        if (noteList != null) {
            for (int i = 0; i < noteList.size(); i++) {
                NotePContent tem = noteList.get(i);
                String start = tem.getStartTime();
                String end = tem.getEndTime();
                // 日志部分和此时间段重合了 或者包裹了此时间段
                if (DateUtils.isDateInRange(DateUtils.normalizeToDateTimeSecond(startStr), DateUtils.normalizeToDateTimeSecond(endStr), DateUtils.normalizeToDateTimeSecond(start))) {
                    LogUtils.infoWithTag(TAG, "checkHistoryDate2: 开始时间冲突");
                    conflictIndex = i;
                    return false;
                }
                if (DateUtils.isDateInRange(DateUtils.normalizeToDateTimeSecond(startStr), DateUtils.normalizeToDateTimeSecond(endStr), DateUtils.normalizeToDateTimeSecond(end))) {
                    LogUtils.infoWithTag(TAG, "checkHistoryDate2: 结束时间冲突");
                    conflictIndex = i;
                    return false;
                }
            }
        }
        return true;
    }

    /**
     * Tests one time against every entry's [start, end]. Together with checkRangeConflict, this
     * catches a new range that starts or ends inside an entry as well as one that wraps an entry.
     * The tested value is passed as given, while the entry bounds are normalized to seconds.
     */
    public boolean isDiaryAddable(String date) {
        clearConflicts();
        boolean canAddDate = true;
        conflictIndex = -1;
        if (noteList != null) {
            for (int i = 0; i < noteList.size(); i++) {
                NotePContent tem = noteList.get(i);
                String start = tem.getStartTime();
                String end = tem.getEndTime();
                if (DateUtils.isDateInRange(
                        DateUtils.normalizeToDateTimeSecond(start),
                        DateUtils.normalizeToDateTimeSecond(end),
                        date)) {
                    canAddDate = false;
                    conflictIndex = i;
                    break;
                }
            }
        }
        return canAddDate;
    }

    /**
     * Needs noteList and diaryAdapter to be non-null; it clears every entry's mark and refreshes
     * the list once.
     */
    private void clearConflicts() {
        for (int i = 0; i < noteList.size(); i++) {
            noteList.get(i).setConflict(false);
        }
        diaryAdapter.notifyDataSetChanged();
    }

    /**
     * @param startStr 起始时间
     * @param endStr   结束时间
     *                 1. 起始时间必须早于结束时间
     *                 2. 计算工作时长
     * @return 是否可用
     */
    private boolean calculateWorkTime(final String startStr, final String endStr) {
        if (TextUtils.isEmpty(startStr) || TextUtils.isEmpty(endStr)) {
            return false;
        }
        /*
         @constraint:
          @1 起始时间必须早于结束时间
         */
        LogUtils.infoWithTag(TAG, "calculateWorkTime: startTimeStr " + startStr);
        LogUtils.infoWithTag(TAG, "calculateWorkTime: endTimeStr   " + endStr);
        Date startDate = null;
        Date endDate = null;
        try {
            startDate = DateUtils.parseDateAuto(startStr);
            endDate = DateUtils.parseDateAuto(endStr);
            LogUtils.infoWithTag(TAG, "calculateWorkTime: startTime" + startDate.getTime());
            LogUtils.infoWithTag(TAG, "calculateWorkTime: endTime" + endDate.getTime());
            if (startDate.getTime() >= endDate.getTime()) {
                tvStartTime.setText(endStr);
                tvEndTime.setText(startStr);
            }
        } catch (ParseException e) {
            ThrowableExtension.printStackTrace(e);
            return false;
        }

        // Integer division drops seconds, so 90 seconds counts as one minute.
        long minuteSpace = Math.abs(endDate.getTime() - startDate.getTime()) / 1000 / 60;
        int hourInt = (int) (minuteSpace / 60);
        int minInt = (int) (minuteSpace - hourInt * 60);
        tvWorkTime.setText(String.format(getString(R.string.hour_and_minute), hourInt, minInt));
        return true;
    }

    /**
     * Builds a TagAdapter that renders each string as a TextView with a selectable stroke
     * background and a state-dependent text color, then attaches it together with the click
     * listener.
     */
    private void setupTagLayout(TagFlowLayout tagFlowLayout, List<String> tempList, TagFlowLayout.OnTagClickListener listener) {
        TagAdapter<String> progressAdapter = new TagAdapter<String>(tempList) {
            @Override public View getView(final FlowLayout parent, final int position, String o) {
                TextView tv = new TextView(CreateDiaryNewActivity.this.getBaseContext());
                tv.setBackgroundResource(R.drawable.select_stroke_selector);
                tv.setTextColor(getResources().getColorStateList(R.color.rdbtn_check_selector));
                tv.setText(o);
                return tv;
            }
        };
        tagFlowLayout.setOnTagClickListener(listener);
        tagFlowLayout.setAdapter(progressAdapter);
    }

    @Override protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled chooser or picker leaves the current readers and images unchanged.
        if (resultCode != RESULT_OK) {
            return;
        }
        if(requestCode == requestCodeChooseMember){
            // The chooser returns the full selection, so the old readers are replaced, not merged.
            copyUsers.clear();
            List<UserInfo> uList = data.getParcelableArrayListExtra("choselist");
            if(uList != null) {
                copyUsers.addAll(uList);
            }
            readerAdapter.notifyDataSetChanged();
        } else if(requestCode == PictureConfig.CHOOSE_REQUEST){
            List<LocalMedia> mList = PictureSelector.obtainMultipleResult(data);
            if (this.imagePaths == null) {
                this.imagePaths = new ArrayList<>();
            }
            // The picker also returns the full selection. localMedia and imagePaths are rebuilt
            // together in the same order, so the delete callback's index matches in both, and each
            // path is the compressed copy requested in openImagePicker.
            this.localMedia.clear();
            this.imagePaths.clear();
            this.localMedia.addAll(mList);
            for (int i = 0; i < mList.size(); i++) {
                LocalMedia media = mList.get(i);
                imagePaths.add(new ImagePath(ImagePath.Type.PATH, media.getCompressPath()));
            }
            picAdapter.notifyDataSetChanged();
        }

    }

    /**
     * Selecting a company project clears any other-project choice, keeping at most one of the pair
     * set.
     */
    @Override public void onProjectSelected(int position) {
        companyProject = projectList.get(position);
        otherProject = null;
        tvProject.setText(companyProject.getName());
    }

    /**
     * Selecting an other project clears the company choice; submit and save then send only the
     * other-project id.
     */
    @Override public void onOtherSelected(int position) {
        companyProject = null;
        otherProject = otherProjectList.get(position);
        tvProject.setText(otherProject.getName());

    }

}
