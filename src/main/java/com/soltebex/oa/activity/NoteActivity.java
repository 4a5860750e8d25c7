/*
 * Shows a month calendar of work diary entries, either for the signed-in user or for another user
 * passed in the start intent, and shows the selected day's diary, its readers and its comments.
 * When a month changes, loadMonth or loadPrevMonth builds a date range and fetchDiaries sends it
 * to DiaryApi together with the shared diaries list; results come back as messages to handler19.
 * That handler hands the list to the calendar fragment and calls showDiaryOn for selectedDate.
 * showDiaryOn either fetches that day's detail, which then triggers the comment fetch and
 * showComments, or shows an editor for writing or supplementing an entry. Commits, comments and
 * edits all come back through the same handler and reload the month or the selected day.
 */
package com.soltebex.oa.activity;

import a8.soltebex.com.precommon.util.DateUtils;
import a8.soltebex.com.precommon.util.KeyboardUtils;
import a8.soltebex.com.precommon.util.TextViewUtils;

import android.app.Activity;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v4.app.FragmentTransaction;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.CardView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.ScrollView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.roomorama.caldroid.CaldroidFragment;
import com.roomorama.caldroid.CaldroidListener;
import com.soltebex.A8.dherss.R;
import com.soltebex.common.api.AppState;
import com.soltebex.common.activity.CompanyMemberChoseActivity;
import com.soltebex.common.activity.base.AutoLoginAppCompatAty;
import com.soltebex.common.adapter.EditableImageAdapter;
import com.soltebex.common.bean.UserInfo;
import com.soltebex.common.keys.ApprovalKeys;
import com.soltebex.common.keys.SpfHelper;
import com.soltebex.common.utils.ProgressDialogUtils;
import com.soltebex.common.utils.ImageViewUtils;
import com.soltebex.common.utils.LogUtils;
import com.soltebex.common.view.MyGridView;
import com.soltebex.oa.net.DiaryApi;
import com.soltebex.oa.bean.Comment;
import com.soltebex.oa.bean.Diary;
import com.soltebex.oa.event.OAEvent;
import com.soltebex.oa.fragment.CaldroidNoteFragment;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;

public class NoteActivity extends AutoLoginAppCompatAty {
    /**
     * Intent extra holding a UserInfo parcelable; when it is present, parseIntent sets
     * viewingOther, the right title button is hidden and days with no entry hide the info panel
     * instead of offering the editor.
     */
    public static final String USER_ID_KEY = "key_userid";
    private static final String TAG = "NoteActivity";
    /**
     * what codes for messages DiaryApi posts to handler19; MSG_LOAD_DONE and MSG_COMMIT_DONE reach
     * no real work in the switch and only cause the dialog dismissal done at the top of
     * handleMessage.
     */
    private static final int MSG_DIARIES_LOADED = 1;
    private static final int MSG_LOAD_DONE = 7;
    private static final int MSG_COPY_COMMITTED = 2;
    private static final int MSG_COMMIT_DONE = 8;
    private static final int MSG_COMMENTS_LOADED = 3;
    private static final int MSG_DIARY_DETAIL = 19;
    private static final int MSG_DIARY_DETAIL_END = 20;
    private static final int MSG_HIDE_PROGRESS = 6;
    private static final int MSG_COMMENT_SENT = 4;
    /**
     * Request codes that tell onActivityResult whether the member chooser or the diary editor
     * returned.
     */
    private static final int REQUEST_CHOOSE_MEMBERS = 9;
    private static final int REQUEST_EDIT_DIARY = 21;
    /**
     * Static, so it is shared by every instance of this screen; initData replaces it with the
     * current time, and onChangeMonth moves it to day 1 of the shown month before a load.
     */
    private static Calendar calendar;
    /**
     * Last diary that showDiaryOn matched to a date; sendComment refuses to send while it is null.
     */
    private Diary selectedDiary;
    private List<Comment> comments;
    private Dialog refreshDialog;
    private Dialog commentDialog;
    private Dialog commitDialog;
    private String avatarUrl;
    private Dialog pendingDialog;
    private ArrayList<UserInfo> copyUsers;
    private ProgressDialogUtils progressUtils;
    /**
     * Id of the entry on the date last passed to showDiaryOn, or -1 when that date has none; it is
     * reused for the detail, comment and check calls and is sent to the editor.
     */
    private int diaryId;
    @BindView(R.id.btn_comment_send)
    Button btnCommentSend;
    @BindView(R.id.calendar1)
    LinearLayout calendar1;
    @BindView(R.id.chatting_footer)
    LinearLayout chattingFooter;
    @BindView(R.id.comment_btn)
    LinearLayout commentBtn;
    @BindView(R.id.et_comment)
    EditText etComment;
    @BindView(R.id.et_content)
    EditText etContent;
    @BindView(R.id.gv_read_range)
    MyGridView gvReadRange;
    @BindView(R.id.info_content)
    LinearLayout infoContent;
    @BindView(R.id.iv_avatar)
    ImageView ivAvatar;
    @BindView(R.id.iv_supplement)
    ImageView ivSupplement;
    @BindView(R.id.lin_copyName)
    LinearLayout linCopyName;
    @BindView(R.id.ll_comment_pop)
    LinearLayout llCommentPop;
    @BindView(R.id.ll_copyName)
    LinearLayout llCopyName;
    @BindView(R.id.ll_info_and_comment)
    LinearLayout llInfoAndComment;
    @BindView(R.id.llayout_comment_content)
    LinearLayout llayoutCommentContent;
    private EditableImageAdapter readerAdapter;
    private String copyUserIds;
    @BindView(R.id.pb)
    ProgressBar pb;
    private List<Diary> diaries;
    private CaldroidFragment calendarFragment;
    @BindView(R.id.sc_all)
    ScrollView scAll;
    private Date selectedDate;
    @BindView(R.id.tv_copyName)
    TextView tvCopyName;
    @BindView(R.id.tv_create_time)
    TextView tvCreateTime;
    @BindView(R.id.tv_diary)
    TextView tvDiary;
    @BindView(R.id.tv_great)
    TextView tvGreat;
    @BindView(R.id.tv_left)
    ImageView tvLeft;
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.tv_read)
    TextView tvRead;
    @BindView(R.id.tv_reader)
    TextView tvReader;
    @BindView(R.id.tv_right)
    TextView tvRight;
    @BindView(R.id.tv_time)
    TextView tvTime;
    @BindView(R.id.tv_title_bar)
    TextView tvTitleBar;
    private int currentYear;
    private int currentMonth;
    /**
     * Set true by a month change or a cancelled member choice, and cleared on date selection and
     * after a month load.
     */
    private boolean monthChanged;
    /**
     * Rebuilt by each request method, so it only holds the last request's parameters.
     */
    private Map<String, String> params;
    private UserInfo userInfo = AppState.currentUser;
    private boolean viewingOther = false;
    /**
     * Receives every DiaryApi result on the main thread and drives the chain: month list, then day
     * detail, then comments; commit and comment results reload the month or the selected day.
     */
    private Handler handler19 = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            // Runs before the switch, so any message, even one of the ignored codes, closes the
            // refresh, commit and comment dialogs.
            dismissDialogs();
            switch (msg.what) {
                case MSG_DIARY_DETAIL:
                    Diary diary = (Diary) msg.obj;
                    // Drops detail replies for a day other than the one now selected, since the
                    // user may tap another date while a request is running; for example, selecting
                    // the 3rd and then the 4th discards the 3rd's late reply.
                    if (DateUtils.isSameDay(DateUtils.digitsToDate(diary.getTime()), selectedDate)) {
                        // Comments are fetched only once the detail has arrived; the reply comes
                        // back as MSG_COMMENTS_LOADED with the diary's date in msg.obj, which
                        // showComments checks again.
                        DiaryApi.fetchComments(diaryId, comments, DateUtils.digitsToDate(diary.getTime()), getApplicationContext(), handler19, MSG_COMMENTS_LOADED, MSG_HIDE_PROGRESS);
                        showDiary(diary);
                    }
                    break;
                case MSG_DIARY_DETAIL_END:
                case MSG_HIDE_PROGRESS:
                    pb.setVisibility(View.GONE);
                    break;
                case MSG_COPY_COMMITTED:
                    // Stores the reader ids joined by commitCopy under the same two keys that
                    // initData passes to ApprovalKeys.filterUsers.
                    SpfHelper.putString2("CopyUser", "note", copyUserIds);
                    ProgressDialogUtils.dismissDialog(commitDialog);
                    etComment.setText("");
                    etContent.setText("");
                    etContent.setVisibility(View.GONE);
                    linCopyName.setVisibility(View.GONE);
                    commentBtn.setVisibility(View.VISIBLE);
                    tvDiary.setText(etContent.getText().toString().trim());
                    tvDiary.setVisibility(View.VISIBLE);
                    // Reloads the month containing the selected date so the new entry reaches the
                    // calendar; the resulting MSG_DIARIES_LOADED then redisplays the day, and the
                    // OAEvent(4) post tells other EventBus subscribers.
                    Calendar cal = Calendar.getInstance();
                    cal.setTime(selectedDate);
                    loadMonth(cal);
                    EventBus.getDefault().post(new OAEvent(4));
                    break;
                case MSG_COMMENTS_LOADED:
                    pb.setVisibility(View.GONE);
                    LogUtils.infoWithTag(TAG, "commentList--->" + String.valueOf(comments));
                    showComments((Date) msg.obj);
                    // The diary is marked through checkDiary only after its comments have been
                    // shown, and the quick reply popup is closed.
                    DiaryApi.checkDiary(diaryId);
                    hideCommentPop();
                    break;
                case MSG_LOAD_DONE:
                    break;
                case MSG_DIARIES_LOADED:
                    ProgressDialogUtils.dismissDialog(refreshDialog);
                    LogUtils.infoWithTag(TAG, "mDiary--->" + String.valueOf(diaries));
                    ((HashMap) calendarFragment.getExtraData()).put("DiaryList", diaries);
                    calendarFragment.refreshView();
                    if (monthChanged) {
                        monthChanged = false;
                    }
                    //当月拉取完后，选中日期
                    showDiaryOn(selectedDate);
                    break;
                case MSG_COMMENT_SENT:
                    ProgressDialogUtils.dismissDialog(commentDialog);
                    // Reloading the selected day fetches the detail again, which in turn refetches
                    // the comments, so the new comment appears.
                    showDiaryOn(selectedDate);
                    etComment.setText("");
                    KeyboardUtils.hideKeyboard(etComment, getApplicationContext());
                    break;
            }
        }
    };
    /**
     * Starts above every month value from 1 to 12, so the first onChangeMonth always takes the
     * loadPrevMonth branch. Trace: first call with month 5 loads from April 1 to the end of May;
     * moving to 6 loads only June; moving back to 5 loads April and May again; December to January
     * gives 1 < 12 and loads December and January.
     */
    private int lastMonth = 13;
    final CaldroidListener calendarListener = new CaldroidListener() {
        @Override
        public void onSelectDate(Date date, View view) {
            String dateStr = DateUtils.formatDate(date);
            LogUtils.infoWithTag("123", "date------>" + date);
            LogUtils.infoWithTag("123", "dateStr---->" + dateStr);
            monthChanged = false;
            resetCommentArea();
            // A future day shows nothing and starts no request.
            if (DateUtils.isUpcoming(date)) {
                LogUtils.infoWithTag("123", "super-----------super------------");
                llInfoAndComment.setVisibility(View.GONE);
                llayoutCommentContent.setVisibility(View.GONE);
                etContent.setVisibility(View.GONE);
                linCopyName.setVisibility(View.GONE);
                tvCopyName.setVisibility(View.GONE);
                tvDiary.setVisibility(View.GONE);
                tvCreateTime.setVisibility(View.GONE);
                ivSupplement.setVisibility(View.GONE);
            } else if (DateUtils.isToday(date)) {
                llInfoAndComment.setVisibility(View.VISIBLE);
                ivSupplement.setVisibility(View.GONE);
                pb.setVisibility(View.VISIBLE);
                showDiaryOn(date);
            } else {
                LogUtils.infoWithTag("123", "sub-----------sub------------");
                llInfoAndComment.setVisibility(View.VISIBLE);
                llayoutCommentContent.setVisibility(View.VISIBLE);
                pb.setVisibility(View.VISIBLE);
                showDiaryOn(date);
            }
            updateRightButton(date);
            markDate(date);
            selectedDate = date;
        }

        @Override
        public void onChangeMonth(int month, int year) {
            monthChanged = true;
            if (viewingOther) {
                if (DateUtils.isInMonth(year, month)) {
                    showDiaryOn(selectedDate);
                } else {
                    infoContent.setVisibility(View.GONE);
                }
            } else {
                if (DateUtils.isMonthLater(year, month)) {
                    infoContent.setVisibility(View.GONE);
                } else {
                    infoContent.setVisibility(View.VISIBLE);
                }
            }
            LogUtils.infoWithTag("123", "month---change---change----month-----------------" + month);
            currentYear = year;
            currentMonth = month;
            // Day 1 of the shown month, with MONTH converted to Calendar's 0-based value, is what
            // loadMonth and loadPrevMonth copy year and month from.
            calendar.set(Calendar.YEAR, year);
            calendar.set(Calendar.MONTH, month - 1);
            calendar.set(Calendar.DATE, 1);
            if (month < lastMonth) {
                loadPrevMonth(calendar);
            } else {
                loadMonth(calendar);
            }
            lastMonth = month;
            LogUtils.infoWithTag("123", "month---change---change----change====" + calendar.get(Calendar.MONTH));
        }
    };
    private boolean commentPopShown = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_note);
        ButterKnife.bind(this);
        readStartIntent();
        initData();
        initTitleBar();
        showUserHeader();
        initCalendar(savedInstanceState);
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        parseIntent(intent);
        initData();
        initTitleBar();
        showUserHeader();
        loadPrevMonth(calendar);
        LogUtils.infoWithTag(TAG, "onNewIntent -- userInfo-- " + userInfo.toString());
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    protected void onPause() {
        super.onPause();
        dismissDialogs();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == REQUEST_CHOOSE_MEMBERS && resultCode == RESULT_OK) {
            copyUsers.clear();
            ArrayList<UserInfo> choselist = data.getParcelableArrayListExtra("choselist");
            copyUsers.addAll(choselist);
            readerAdapter.notifyDataSetChanged();
        } else if (requestCode == REQUEST_CHOOSE_MEMBERS && resultCode == RESULT_CANCELED) {
            monthChanged = true;
        } else if (requestCode == REQUEST_EDIT_DIARY && resultCode == RESULT_OK) {
            DiaryApi.fetchDiary(diaryId, new Date(), getApplicationContext(), handler19, MSG_DIARY_DETAIL, MSG_DIARY_DETAIL_END);
        }
    }

    private void dismissDialogs() {
        ProgressDialogUtils.dismissDialog(refreshDialog);
        ProgressDialogUtils.dismissDialog(commitDialog);
        ProgressDialogUtils.dismissDialog(commentDialog);
    }

    /**
     * The name is always shown; the avatar is loaded only when parseIntent found a head image URL.
     */
    private void showUserHeader() {
        tvName.setText(userInfo.getDisplayName());
        tvName.setVisibility(View.VISIBLE);
        if (avatarUrl != null)
            ImageViewUtils.loadImage(avatarUrl, ivAvatar);
    }

    /**
     * The right button is first set up for today; it is then hidden when another user's diary is
     * shown, and the plain title is replaced by the user's name followed by a suffix.
     */
    private void initTitleBar() {
        tvTitleBar.setText(R.string.note);
        tvRight.setBackgroundColor(0);
        updateRightButton(new Date());
        if (viewingOther)
            tvRight.setVisibility(View.GONE);
        if (userInfo != null) {
            tvTitleBar.setText((userInfo.getDisplayName() + getString(R.string.somebody_note)));
        }
    }

    private void readStartIntent() {
        parseIntent(getIntent());
    }

    /**
     * Without the USER_ID_KEY extra, the screen falls back to the signed-in user and own-diary
     * mode.
     */
    private void parseIntent(Intent intent) {
        userInfo = intent.getParcelableExtra(USER_ID_KEY);
        if (userInfo != null) {
            viewingOther = true;
        } else {
            viewingOther = false;
            userInfo = AppState.currentUser;
        }
        avatarUrl = userInfo.getHeadImgUrl();
    }

    /**
     * Resets the selection to today and replaces the shared lists. The reader grid's add button
     * opens the member chooser with the current readers, and its result comes back under
     * REQUEST_CHOOSE_MEMBERS.
     */
    private void initData() {
        selectedDate = new Date();
        diaries = new ArrayList<Diary>();
        comments = new ArrayList<Comment>();
        calendar = Calendar.getInstance();
        progressUtils = new ProgressDialogUtils();
        copyUsers = new ArrayList<UserInfo>();
        readerAdapter = new EditableImageAdapter(copyUsers, this, new EditableImageAdapter.AddClickListener() {
            @Override
            public void onAddClick(View v) {
                Intent i = new Intent(getBaseContext(), CompanyMemberChoseActivity.class);
                i.putExtra("adaptertype", 23);
                i.putExtra("choselist", copyUsers);
                i.putExtra("title", getString(R.string.reader));
                startActivityForResult(i, REQUEST_CHOOSE_MEMBERS);
            }
        });
        gvReadRange.setAdapter(readerAdapter);
        if (copyUsers != null) {
            // Fills copyUsers from the stored reader choice under the same keys that a successful
            // commit writes.
            ApprovalKeys.filterUsers("CopyUser", "note", copyUsers);
        }
        readerAdapter.notifyDataSetChanged();
    }

    /**
     * A restored state takes priority; otherwise the fragment opens on the current month
     * (Calendar.MONTH is 0-based, hence the +1), with swipe paging, a six-week grid and no arrows.
     */
    private void initCalendar(Bundle savedInstanceState) {
        calendarFragment = new CaldroidNoteFragment();
        if (savedInstanceState != null) {
            calendarFragment.restoreStatesFromKey(savedInstanceState, "CALDROID_SAVED_STATE");
        } else {
            Bundle args = new Bundle();
            Calendar cal = Calendar.getInstance();
            args.putInt("month", cal.get(Calendar.MONTH) + 1);
            args.putInt("year", cal.get(Calendar.YEAR));
            args.putBoolean("enableSwipe", true);
            args.putBoolean("sixWeeksInCalendar", true);
            args.putBoolean("showNavigationArrows", false);
            calendarFragment.setArguments(args);
        }
        FragmentTransaction t = getSupportFragmentManager().beginTransaction();
        t.replace(R.id.calendar1, calendarFragment);
        t.commit();
        calendarFragment.setCaldroidListener(calendarListener);
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        if (calendarFragment != null) {
            calendarFragment.saveStatesToKey(outState, "CALDROID_SAVED_STATE");
        }
    }

    /**
     * Derives the right button from the date and the editor: today with the editor open shows the
     * commit text, today without it shows an edit icon with no text, and any other day shows
     * commit text only while the editor is open. OnClick uses the same editor check to choose
     * between committing and opening the editor.
     */
    public void updateRightButton(Date date) {
        if (DateUtils.isToday(date)) {
            if (etContent.getVisibility() == View.VISIBLE) {
                tvRight.setBackgroundDrawable(new ColorDrawable());
                tvRight.setText(R.string.commit);
            } else {
                tvRight.setText("");
                tvRight.setBackgroundResource(R.drawable.ic_border_color_white_24dp);
            }
        } else {
            tvRight.setBackgroundDrawable(new ColorDrawable());
            if (etContent.getVisibility() == View.VISIBLE)
                tvRight.setText(R.string.commit);
            else
                tvRight.setText("");
        }
    }

    /**
     * Paints the new date blue and resets the previous selectedDate to opaque white (-1 is
     * 0xFFFFFFFF); today's cell gets its red-bordered drawable back whether it is the new or the
     * old selection, and refreshView applies all of these. This must run before selectedDate is
     * updated.
     */
    public void markDate(Date date) {
        ColorDrawable blue = new ColorDrawable(getResources().getColor(R.color.caldroid_holo_blue_light));
        calendarFragment.setBackgroundDrawableForDate(blue, date);
        if (selectedDate != null && !selectedDate.equals(date)) {
            ColorDrawable white = new ColorDrawable(-1);
            calendarFragment.setBackgroundDrawableForDate(white, selectedDate);
        }
        if (DateUtils.isToday(date)) {
            Drawable redRed = getResources().getDrawable(R.drawable.red_border_gray_bg);
            calendarFragment.setBackgroundDrawableForDate(redRed, date);
        }
        if (selectedDate != null && DateUtils.isToday(selectedDate)) {
            Drawable redRed = getResources().getDrawable(R.drawable.red_border_gray_bg);
            calendarFragment.setBackgroundDrawableForDate(redRed, selectedDate);
        }
        calendarFragment.refreshView();
    }

    /**
     * Clears the comment list and its views, closes the quick reply popup, hides the comment input
     * bar and hides the keyboard, so that nothing from the previous day remains.
     */
    private void resetCommentArea() {
        comments.clear();
        llayoutCommentContent.removeAllViews();
        hideCommentPop();
        chattingFooter.setVisibility(View.GONE);
        KeyboardUtils.hideKeyboard(etComment, getBaseContext());
    }

    private void hideCommentPop() {
        llCommentPop.setVisibility(View.GONE);
        commentPopShown = false;
    }

    /**
     * Ignores comment results for a day that is no longer selected. The list is walked from last
     * to first, so the last comment is drawn at the top; an empty list leaves the container as
     * resetCommentArea left it.
     */
    private void showComments(Date date) {
        if (!DateUtils.isSameDay(date, selectedDate))
            return;
        if ((comments.size()) > 0) {
            llayoutCommentContent.removeAllViews();
            for (int i = comments.size() - 1; i >= 0; i--) {
                Comment current = comments.get(i);
                CardView cardView = (CardView) LayoutInflater.from(this).inflate(R.layout.oa_note_comment, llayoutCommentContent, false);
                TextView username = (TextView) cardView.findViewById(R.id.tv_comment_name);
                TextView usercontent = (TextView) cardView.findViewById(R.id.tv_comment_content);
                TextView commenttime = (TextView) cardView.findViewById(R.id.tv_comment_time);
                usercontent.setText(current.getContent());
                username.setText(current.getWriterName());
                commenttime.setText(current.getTime());
                llayoutCommentContent.addView(cardView);
            }
        }
    }

    @OnClick({R.id.tv_left, R.id.comment_btn, R.id.tv_right, R.id.btn_comment_send})
    public void OnClick(View view) {
        switch (view.getId()) {
            case R.id.btn_comment_send:
                sendComment();
                break;
            case R.id.tv_left:
                finish();
                break;
            case R.id.tv_right:
                hideCommentPop();
                if (etContent.getVisibility() == View.VISIBLE) {
                    if (TextUtils.isEmpty(etContent.getText().toString().trim())) {
                        Toast.makeText(this, R.string.please_add_note_content, Toast.LENGTH_SHORT).show();
                        return;
                    } else {
                        AlertDialog.Builder builder = new AlertDialog.Builder(this)
                                .setMessage(String.format(getString(R.string.makesure_copynames), copyUsers.size()))
                                .setPositiveButton(R.string.quren, new DialogInterface.OnClickListener() {
                                    @Override
                                    public void onClick(DialogInterface dialog, int which) {
                                        commitCopy(selectedDate, copyUsers);
                                    }
                                })
                                .setNegativeButton(R.string.cancel, new DialogInterface.OnClickListener() {
                                    @Override
                                    public void onClick(DialogInterface dialog, int which) {
                                    }
                                });
                        builder.create().show();
                    }
                } else {
                    openEditor();
                }
                break;
            case R.id.comment_btn:
                etComment.requestFocus();
                KeyboardUtils.hideKeyboard(etComment, getBaseContext());
                if (commentPopShown) {
                    hideCommentPop();
                } else {
                    commentPopShown = true;
                    showCommentPop();
                }
                break;
        }
    }

    /**
     * Each quick reply writes a preset text into the comment field and sends it at once through
     * the normal sendComment checks; the listeners are set again every time the popup opens.
     */
    private void showCommentPop() {
        llCommentPop.setVisibility(View.VISIBLE);
        TextView read = (TextView) llCommentPop.findViewById(R.id.tv_read);
        TextView great = (TextView) llCommentPop.findViewById(R.id.tv_great);
        great.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                etComment.setText(R.string.great);
                sendComment();
            }
        });
        read.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                etComment.setText(R.string.readed);
                sendComment();
            }
        });
    }

    /**
     * Passes the displayed content, time and diaryId to the editor, but starts it only when the
     * loaded month holds an entry dated today; otherwise the tap does nothing. The result returns
     * under REQUEST_EDIT_DIARY.
     */
    private void openEditor() {
        Intent i = new Intent(getBaseContext(), NoteEditActivity.class);
        i.putExtra("com.soltebex.deherss.oa.activity.content", TextViewUtils.getText(tvDiary));
        i.putExtra("com.soltebex.deherss.oa.activity.time", TextViewUtils.getText(tvTime));
        i.putExtra("com.soltebex.deherss.oa.activity.id", diaryId);
        String todayStr = DateUtils.formatDate(new Date());
        for (int i1 = 0; i1 < diaries.size(); i1++) {
            if (todayStr.equals(DateUtils.normalizeToDate(diaries.get(i1).getTime()))) {
                startActivityForResult(i, REQUEST_EDIT_DIARY);
                return;
            }
        }
    }

    /**
     * Empty input is dropped silently. The comment is attached to selectedDiary, whose time is
     * normalized to a date for the "Time" field, and the reply arrives as MSG_COMMENT_SENT.
     */
    private void sendComment() {
        if (selectedDiary == null) {
            Toast.makeText(this, R.string.no_permit_comment, Toast.LENGTH_SHORT).show();
            return;
        }
        if (TextUtils.isEmpty(TextViewUtils.getText(etComment))) {
            return;
        }
        params = new HashMap<String, String>();
        params.put("Content", TextViewUtils.getText(etComment));
        params.put("Time", DateUtils.normalizeToDate(selectedDiary.getTime()));
        params.put("OAWorkDiaryId", "" + selectedDiary.getID());
        params.put("ReceiveId", "");
        commentDialog = progressUtils.createAndShowDialog(this, getString(R.string.sending));
        DiaryApi.addComment(params, getApplicationContext(), handler19, MSG_COMMENT_SENT);
    }

    /**
     * Joins the reader ids with ";" and no trailing separator: ids 5, 8 and 12 give "5;8;12", and
     * no readers gives "". The joined value stays in the copyUserIds field so that
     * MSG_COPY_COMMITTED can store it.
     */
    private void commitCopy(Date date, ArrayList<UserInfo> copyUsers) {
        params = new HashMap<String, String>();
        params.put("Content", TextViewUtils.getText(etContent));
        String todayStr = DateUtils.formatDate(date);
        params.put("Time", todayStr);
        copyUserIds = "";
        for (int i = 0; i < copyUsers.size(); i++) {
            copyUserIds += copyUsers.get(i).getID();
            if (i != copyUsers.size() - 1)
                copyUserIds += ";";
        }
        params.put("CopyForUsers", copyUserIds);
        commitDialog = progressUtils.createAndShowDialog(this, getString(R.string.committing));
        DiaryApi.addDiary(params, getApplicationContext(), handler19, MSG_COPY_COMMITTED, MSG_COMMIT_DONE);
    }

    /**
     * Copies year and month only; fetchDiaries then moves the copy to day 1 and cal to its last
     * day, so the range covers one month. Note that cal itself is changed.
     */
    private void loadMonth(Calendar cal) {
        Calendar template = Calendar.getInstance();
        template.set(Calendar.YEAR, cal.get(Calendar.YEAR));
        template.set(Calendar.MONTH, cal.get(Calendar.MONTH));
        fetchDiaries(template, cal);
    }

    /**
     * Same as loadMonth but starts a month earlier, so the range covers two months; a lenient
     * Calendar turns month -1 for January into December of the previous year.
     */
    private void loadPrevMonth(Calendar cal) {
        Calendar template = Calendar.getInstance();
        template.set(Calendar.YEAR, cal.get(Calendar.YEAR));
        template.set(Calendar.MONTH, cal.get(Calendar.MONTH) - 1);
        fetchDiaries(template, cal);
    }

    /**
     * "UserId" is "0" for the own diary and the viewed user's id otherwise. The refresh dialog is
     * created once and shown again on later loads, and the result arrives as MSG_DIARIES_LOADED.
     */
    private void fetchDiaries(Calendar mDateStart, Calendar mDateEnd) {
        params = new HashMap<String, String>();
        params.put("UserId", viewingOther ? ("" + userInfo.getID()) : "0");
        mDateStart.set(Calendar.DATE, 1);
        params.put("DateStart", DateUtils.formatDate(mDateStart.getTime()));
        mDateEnd.set(Calendar.DATE, mDateEnd.getActualMaximum(Calendar.DATE));
        params.put("DateEnd", DateUtils.formatDate(mDateEnd.getTime()));
        if (refreshDialog == null) {
            refreshDialog = progressUtils.createAndShowDialog(this, getString(R.string.refreshing));
        } else if (!refreshDialog.isShowing()) {
            refreshDialog.show();
        }
        DiaryApi.fetchDiaries(params, diaries, handler19, MSG_DIARIES_LOADED, MSG_LOAD_DONE);
    }

    /**
     * Finds the loaded entry whose normalized time equals the formatted date; if several match,
     * the last one wins. A match starts the detail fetch. Without one, another user's day hides
     * the panel, while for the own diary a past day offers a supplement editor, a future day shows
     * nothing and today offers the editor.
     */
    private void showDiaryOn(Date date) {
        diaryId = -1;
        String dateStr = DateUtils.formatDate(date);
        LogUtils.infoWithTag("123", "mDiarys--test-》" + diaries);
        for (int i = 0; i < diaries.size(); i++) {
            Diary d = diaries.get(i);
            if (dateStr.equals(DateUtils.normalizeToDate(d.getTime()))) {
                selectedDiary = d;
                diaryId = d.getID().intValue();
            }
        }
        tvTime.setText(DateUtils.formatDate(date));
        if (diaryId != -1)
            DiaryApi.fetchDiary(diaryId, date, getApplicationContext(), handler19, MSG_DIARY_DETAIL, MSG_DIARY_DETAIL_END);
        else {
            pb.setVisibility(View.GONE);
            dismissDialogs();
            if (viewingOther) {
                infoContent.setVisibility(View.GONE);
                return;
            }
            if (DateUtils.isBeforeToday(date)) {
                //补充日志
                ivSupplement.setVisibility(View.VISIBLE);
                etContent.setVisibility(View.VISIBLE);
                linCopyName.setVisibility(View.VISIBLE);
            } else if (!DateUtils.isToday(date)) {
                //根本没日志
                ivSupplement.setVisibility(View.GONE);
                etContent.setVisibility(View.GONE);
                linCopyName.setVisibility(View.GONE);
            } else {
                etContent.setVisibility(View.VISIBLE);
                linCopyName.setVisibility(View.VISIBLE);
            }
            // None of these no-entry cases has content to comment on or readers to list, so those
            // views are hidden.
            commentBtn.setVisibility(View.GONE);
            llCopyName.setVisibility(View.GONE);
            tvDiary.setVisibility(View.GONE);
            tvCreateTime.setVisibility(View.GONE);
        }
    }

    /**
     * Fills the detail views from the fetched entry and switches from the editor to the read view.
     * The last updateRightButton call wins, and it runs after the editor is hidden, so the button
     * reflects the read view for the selected date.
     */
    private void showDiary(Diary diary) {
        updateRightButton(DateUtils.digitsToDate(diary.getTime()));
        tvName.setText(diary.getDisplayName());
        // Compares the list's string form with "[]" to detect no readers; otherwise display names
        // are joined with commas after the title text.
        if (diary.getCopyForUserName().toString().equals("[]"))
            tvCopyName.setText(R.string.no_copyname);
        else {
            List<UserInfo> list = diary.getCopyForUserName();
            StringBuilder sb = new StringBuilder();
            for (int i = 0; i < list.size(); i++) {
                UserInfo user = list.get(i);
                sb.append(user.getDisplayName());
                if (i != list.size() - 1) {
                    sb.append(",");
                }
            }
            tvCopyName.setText(getString(R.string.title_copyname) + sb.toString());
        }
        tvDiary.setText(diary.getContent());
        tvCreateTime.setText(DateUtils.normalizeToDateTime(diary.getSubmitTime()));
        infoContent.setVisibility(View.VISIBLE);
        llInfoAndComment.setVisibility(View.VISIBLE);
        llayoutCommentContent.setVisibility(View.VISIBLE);
        chattingFooter.setVisibility(View.VISIBLE);
        commentBtn.setVisibility(View.VISIBLE);
        tvCopyName.setVisibility(View.VISIBLE);
        tvDiary.setVisibility(View.VISIBLE);
        // Submit time is shown only when it normalizes to non-empty text.
        if (TextUtils.isEmpty(TextViewUtils.getText(tvCreateTime)))
            tvCreateTime.setVisibility(View.GONE);
        else
            tvCreateTime.setVisibility(View.VISIBLE);
        llCopyName.setVisibility(View.VISIBLE);
        etComment.requestFocus();
        etContent.setVisibility(View.GONE);
        linCopyName.setVisibility(View.GONE);
        if (diary.isAdditional()) {
            ivSupplement.setVisibility(View.VISIBLE);
        } else {
            ivSupplement.setVisibility(View.GONE);
        }
        updateRightButton(selectedDate);
    }

    /**
     * Starts the screen without USER_ID_KEY, so it opens on the signed-in user's own diary.
     */
    public static void start(Activity activity) {
        activity.startActivity(new Intent(activity, NoteActivity.class));
    }
}
