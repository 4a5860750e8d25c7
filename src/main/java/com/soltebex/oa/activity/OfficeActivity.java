/*
 * Drives the office home screen, binding its layout both through data binding and through view
 * injection. It then loads a slogan, an announcement list, statistics and sign-in status from
 * OaDataSource in Rx pipelines that are unsubscribed at DESTROY. The announcement list feeds a
 * four-slot ViewFlipper marquee whose out-animation listener refills two slots at a time using
 * noticeIndex and showFirstNotice. Statistics and sign-in results are pushed into the data-binding
 * object, and the shared swipe spinner is cleared by whichever load finishes. EventBus OAEvents
 * trigger targeted reloads, and onClick routes taps to other screens.
 */
package com.soltebex.oa.activity;

import a8.soltebex.com.precommon.util.RxSchedulers;

import android.app.Activity;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.CardView;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.view.MenuItem;
import android.view.View;
import android.view.animation.Animation;
import android.widget.TextView;
import android.widget.Toast;
import android.widget.ViewFlipper;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.devtools.build.android.desugar.runtime.ThrowableExtension;
import com.soltebex.A8.dherss.R;
import com.soltebex.A8.dherss.databinding.OfficeActivityBinding;
import com.soltebex.common.activity.base.AutoLoginAppCompatAty;
import com.soltebex.common.bean.JPushBean;
import com.soltebex.common.bean.Slogan;
import com.soltebex.common.receiver.MyJpushBroadcastReceive;
import com.soltebex.common.service.CheckUpdateService;
import com.soltebex.common.utils.GsonUtils;
import com.soltebex.common.utils.LogUtils;
import com.soltebex.BuildFlavor;
import com.soltebex.oa.net.OaDataSource;
import com.soltebex.oa.bean.Announcement;
import com.soltebex.oa.bean.OASign;
import com.soltebex.oa.bean.OATaskAndOther;
import com.soltebex.oa.event.OAEvent;
import com.trello.rxlifecycle.android.ActivityEvent;
import com.view.drop.DropCoverManager;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.greenrobot.eventbus.EventBus;

public class OfficeActivity extends AutoLoginAppCompatAty {

    @BindView(R.id.swipe_layout)
    SwipeRefreshLayout swipeLayout;
    @BindView(R.id.marquee_view)
    ViewFlipper marqueeView;
    @BindView(R.id.cv_notification)
    CardView cvNotification;
    @BindView(R.id.tv_notify_1)
    TextView tvNotify1;
    @BindView(R.id.tv_notify_2)
    TextView tvNotify2;
    @BindView(R.id.tv_notify_3)
    TextView tvNotify3;
    @BindView(R.id.tv_notify_4)
    TextView tvNotify4;
    @BindView(R.id.tv_slogan)
    TextView tvSlogan;
    OfficeActivityBinding binding = null;
    @BindView(com.luck.picture.lib.R.id.toolbar)
    Toolbar toolbar;
    /**
     * Chooses which pair of marquee text views the next out-animation refills: true means
     * tvNotify1 and tvNotify2, false means tvNotify3 and tvNotify4. It flips after every refill.
     */
    private boolean showFirstNotice = true;
    /**
     * Index of the last announcement put into a marquee slot. It starts at -1 so the first
     * pre-increment reads index 0; the listener only increments it and wraps by modulo when
     * reading.
     */
    private int noticeIndex = -1;
    private List<Announcement> announcements;
    private static final String TAG = "OfficeActivity";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Data binding sets the content view and returns the binding object, and ButterKnife then
        // binds fields against that same view hierarchy. Both must run in this order before any
        // field is used.
        binding = DataBindingUtil.setContentView(this, R.layout.activity_office);
        ButterKnife.bind(this);
        DropCoverManager.getInstance().initCover(this);
        DropCoverManager.getInstance().setMaxDragDistance(150);
        DropCoverManager.getInstance().setDuration(150);
        setupToolbar();
        // Runs after the toolbar is set up; if the activity was launched from the push receiver,
        // the pushed target is opened right away.
        handleJPushIntent();
        // 检查更新
        startService(new Intent(this, CheckUpdateService.class));

        tvSlogan.setSelected(true);
        // The spinner is shown before the first refreshAll, so it keeps spinning until a load
        // pipeline finishes and clears it.
        swipeLayout.setRefreshing(true);
        swipeLayout.setColorSchemeResources(R.color.sign_office, R.color.task_office,
                R.color.approval_office, R.color.diary_office);
        // Pulling to refresh reloads sign status and statistics, but not the slogan or the
        // announcements.
        swipeLayout.setOnRefreshListener(this::refreshAll);
        // Must exist before initMarqueeListener, because the animation listener reads this list.
        announcements = new ArrayList<>();
        initMarqueeListener();
        if (!BuildFlavor.hideSlogan) {
            loadSlogan();
        }
        loadAnnouncements();
        refreshAll();
        // Registered last, after all views and lists exist, so an event handler never sees unset
        // fields; it is unregistered in onDestroy.
        EventBus.getDefault().register(this);
    }


    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(OAEvent event) {
        // Type 1 reloads only sign status and types 2 to 4 reload only statistics, each re-showing
        // the spinner; type 0 and unknown types are ignored.
        switch (event.getType()) {
            case 0:
                break;
            case 1:
                swipeLayout.setRefreshing(true);
                loadSignStatus();
                break;
            case 2:
            case 3:
            case 4:
                swipeLayout.setRefreshing(true);
                loadOaStatistics();
                return;
            default:
                return;
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    private void loadSlogan() {
        // The fetch runs on the io scheduler and the result is handled on the main thread.
        // bindUntilEvent unsubscribes when the activity is destroyed, so no view is touched
        // afterwards.
        rx.Observable.create(subscriber -> {
            Object s = OaDataSource.fetchLastOaSlogan();
            LogUtils.infoWithTag(TAG, "getSlogan: s   ->" + s);
            if (TextUtils.isEmpty((String) s)) {
                subscriber.onCompleted();
            }
            subscriber.onNext(s);
        }).map(s -> GsonUtils.parseResult((String) s, Slogan.class)).subscribeOn(rx.schedulers.Schedulers.io()).observeOn(rx.android.schedulers.AndroidSchedulers.mainThread()).compose(bindUntilEvent(ActivityEvent.DESTROY)).subscribe(result -> {
            LogUtils.infoWithTag(TAG, "call: Slogan" + result);
            // The slogan view is made visible only for Code 1 with a non-null body; otherwise it
            // keeps the visibility set in the layout. Errors are only printed.
            if (result.Code == 1 && result.Data.getMainBody() != null) {
                tvSlogan.setVisibility(View.VISIBLE);
                tvSlogan.setText(result.Data.getMainBody());
            }
        }, ThrowableExtension::printStackTrace);
    }

    // When a page of the marquee scrolls out, fills it with the next two announcements
    void initMarqueeListener() {
        marqueeView.getOutAnimation().setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {
            }

            @Override
            public void onAnimationEnd(Animation animation) {
                int maxNoticeNumber = 10; // 只能有10个公告
                // Caps the rotation at the first 10 announcements. Example with 5 items after
                // loadAnnouncements set noticeIndex to 3: the first call fills tvNotify1 and
                // tvNotify2 with items 4 and 0, and the next fills tvNotify3 and tvNotify4 with
                // items 1 and 2.
                int size = announcements.size() > maxNoticeNumber ? maxNoticeNumber : announcements.size();
                if (showFirstNotice) {
                    showAnnouncement(announcements.get((++noticeIndex) % size), tvNotify1);
                    showAnnouncement(announcements.get((++noticeIndex) % size), tvNotify2);
                } else {
                    showAnnouncement(announcements.get((++noticeIndex) % size), tvNotify3);
                    showAnnouncement(announcements.get((++noticeIndex) % size), tvNotify4);
                }
                showFirstNotice = !showFirstNotice;
            }

            @Override
            public void onAnimationRepeat(Animation animation) {
            }
        });
    }

    /**
     * Each load clears the shared spinner when it finishes, so the spinner can stop before the
     * other load completes.
     */
    private void refreshAll() {
        loadSignStatus();
        loadOaStatistics();
    }

    private void loadAnnouncements() {
        rx.Observable.create(subscriber -> {
            // Fetches page 1 only.
            Object s = OaDataSource.fetchOaAnnouncementList(1);
            if (TextUtils.isEmpty((String) s)) {
                subscriber.onCompleted();
            }
            LogUtils.infoWithTag(TAG, "getAnnouncementList: s--> " + s);
            subscriber.onNext(s);
        }).map(s -> GsonUtils.parseResultPageList((String) s, Announcement.class)).compose(RxSchedulers.applySchedulers()).compose(bindUntilEvent(ActivityEvent.DESTROY)).subscribe(result -> {
            // A null result, or a success with null Data, leaves the current list and marquee unchanged.
            if (result == null || result.Code == 1 && result.Data == null) {
                return;
            }
            if (result.Code == 1) {
                // On success the list is replaced, not appended to. A failure Code shows the
                // server message and keeps the previous list and marquee.
                announcements.clear();
                announcements.addAll(result.Data.Data);
            } else {
                Toast.makeText(OfficeActivity.this, result.Message, Toast.LENGTH_SHORT).show();
                return;
            }
            // An empty list hides the whole notification card and stops the rotation.
            if (announcements.size() == 0) {
                marqueeView.stopFlipping();
                cvNotification.setVisibility(View.GONE);
                return;
            }
            cvNotification.setVisibility(View.VISIBLE);
            // Flipping is stopped before the slots are refilled and restarted only for three or
            // more items, so one or two announcements stay static in the first slots.
            marqueeView.stopFlipping();
            int size = announcements.size();
            if (size > 0 && size <= 2) {
                showAnnouncement(announcements.get(0), tvNotify1);
                // noticeIndex records the last shown index, 0 or 1, so a later rotation continues
                // after it. With exactly three items it is left unchanged, and with four or more
                // it is set to 3.
                noticeIndex = 0;
                if (size == 2) {
                    noticeIndex = 1;
                    showAnnouncement(announcements.get(noticeIndex), tvNotify2);
                }
            } else if (size >= 3) {
                showAnnouncement(announcements.get(0), tvNotify1);
                showAnnouncement(announcements.get(1), tvNotify2);
                showAnnouncement(announcements.get(2), tvNotify3);
                if (size >= 4) {
                    noticeIndex = 3;
                    showAnnouncement(announcements.get(noticeIndex), tvNotify4);
                }
                marqueeView.startFlipping();
            }
        }, error -> {
            // An announcement failure also clears the spinner shared with the statistics and
            // sign-in loads.
            swipeLayout.setRefreshing(false);
            ThrowableExtension.printStackTrace(error);
        }, () -> {
        });
    }

    private void showAnnouncement(Announcement announcement, TextView textView) {
        // Titles are trimmed of leading and trailing whitespace before display.
        textView.setText(announcement.getTitle().trim());
    }

    private void loadOaStatistics() {
        rx.Observable.create(subscriber -> {
            Object s = OaDataSource.fetchOaList();
            if (TextUtils.isEmpty((String) s)) {
                subscriber.onCompleted();
            }
            LogUtils.infoWithTag(TAG, "initView: s--> " + s);
            subscriber.onNext(s);
        }).map(s -> GsonUtils.parseResult((String) s, OATaskAndOther.class)).compose(RxSchedulers.applySchedulers()).compose(bindUntilEvent(ActivityEvent.DESTROY)).subscribe(result -> {
            LogUtils.infoWithTag(TAG, "call: result " + result);
            // A null parse result or missing Data stops the spinner; the server message is shown
            // only when a result object exists.
            if (result == null || result.Data == null) {
                swipeLayout.setRefreshing(false);
                if (result != null) {
                    Toast.makeText(OfficeActivity.this, result.Message, Toast.LENGTH_SHORT).show();
                }
                return;
            }
            // Counts are converted to strings by concatenation before being set. The task count
            // goes into noticeTitle and the approval count into dropCaption.
            binding.setNoticeTitle("" + result.Data.getOATaskCount());
            binding.setDropCaption("" + result.Data.getOAApprovalSheetCount());
            // The offline-mode flavor shows the project diary count in noteSummary instead of the
            // work diary count; both diary lists are bound either way.
            if (!BuildFlavor.enableOfflineMode) {
                binding.setNoteSummary(result.Data.getOAWorkDiaryCount() + "");
            } else {
                binding.setNoteSummary(result.Data.getOAWorkDiaryForProjectCount() + "");
            }
            binding.setTaskList(result.Data.getOATaskList());
            binding.setApprovalList(result.Data.getOAApprovalSheetList());
            binding.setDiaryList(result.Data.getOAWorkDiaryList());
            binding.setNoteList(result.Data.getOAWorkDiaryForProjectList());
            binding.setDropText(result.Data.getOATaskCopyCount() + "");
            binding.setTaskSummary(result.Data.getOATaskAppointCount() + "");
            binding.setApprovalSummary(result.Data.getOATaskBuildCount() + "");
            swipeLayout.setRefreshing(false);
        }, error -> swipeLayout.setRefreshing(false), () -> swipeLayout.setRefreshing(false));
    }

    private void loadSignStatus() {
        rx.Observable.create(subscriber -> {
            Object s = OaDataSource.fetchSignInMonthNo();
            if (TextUtils.isEmpty((String) s)) {
                subscriber.onCompleted();
            }
            subscriber.onNext(s);
        }).map(s -> GsonUtils.parseResult((String) s, OASign.class)).compose(RxSchedulers.applySchedulers()).compose(bindUntilEvent(ActivityEvent.DESTROY)).subscribe(result -> {
            LogUtils.infoWithTag(TAG, "call: result" + result);
            // The spinner is cleared before the sign data is bound, and also on error and on
            // completion.
            swipeLayout.setRefreshing(false);
            binding.setSignData(result.Data);
        }, error -> swipeLayout.setRefreshing(false), () -> swipeLayout.setRefreshing(false));
    }

    /**
     * Dispatches by view ID, and a card and its matching button open the same screen. The three
     * task buttons and the three approval buttons differ only in the pageIndex extra, 0, 1 or 2,
     * and IDs not listed do nothing.
     */
    public void onClick(View view) {
        Intent intent;
        switch (view.getId()) {
            case R.id.ll_task:
                BuildTaskNewActivity.start(this);
                break;
            case R.id.cv_task:
            case R.id.btn_responsible:
                intent = new Intent(this, TaskActivity.class);
                intent.putExtra("pageIndex", 0);
                startActivity(intent);
                break;
            case R.id.btn_send:
                intent = new Intent(this, TaskActivity.class);
                intent.putExtra("pageIndex", 1);
                startActivity(intent);
                break;
            case R.id.btn_copy_me:
                intent = new Intent(this, TaskActivity.class);
                intent.putExtra("pageIndex", 2);
                startActivity(intent);
                break;
            case R.id.ll_approval:
                ApprovalSubmitActivityV2Submit.start(this);
                break;
            case R.id.cv_approval:
            case R.id.btn_pending:
                intent = new Intent(this, ApprovalNotificationActivity.class);
                intent.putExtra("pageIndex", 0);
                startActivity(intent);
                break;
            case R.id.btn_pass:
                intent = new Intent(this, ApprovalNotificationActivity.class);
                intent.putExtra("pageIndex", 1);
                startActivity(intent);
                break;
            case R.id.btn_reject:
                intent = new Intent(this, ApprovalNotificationActivity.class);
                intent.putExtra("pageIndex", 2);
                startActivity(intent);
                break;
            case R.id.ll_diary:
                // The offline-mode flavor opens the project diary calendar (NotePNewActivity)
                // instead of NoteActivity.
                if (BuildFlavor.enableOfflineMode) {
                    NotePNewActivity.start(this);
                } else {
                    NoteActivity.start(this);
                }
                break;
            case R.id.cv_diary:
            case R.id.btn_diary_more:
                startActivity(new Intent(this, NotePListActivity.class));
                break;
            case R.id.ll_sign_in:
                FieldAttendance.start(this);
                break;
            case R.id.btn_sign_for_me:
                startActivity(new Intent(this, SignForMe2Activity.class));
                break;
            case R.id.btn_sign_statistic:
                startActivity(new Intent(this, SignInStatisticsActivity.class));
                break;
            case R.id.cv_sign:
            case R.id.btn_sign_detail:
                startActivity(new Intent(this, SignDetailAll.class));
                break;
            case R.id.cv_notification:
                startActivity(new Intent(this, AnnounceListActivity.class));
                break;
            default:
                break;
        }

    }

    private void handleJPushIntent() {
        final String fromIntent = "MyJpushBroadcastReceive";
        // Only intents whose from extra equals the receiver name are treated as push launches. The
        // constant is compared first, so a missing extra simply fails the test.
        if (fromIntent.equals(getIntent().getStringExtra("from"))) {
            JPushBean bean = (JPushBean) getIntent().getSerializableExtra("JPushBean");
            MyJpushBroadcastReceive.openPushTarget(this, bean);
        }
    }

    private void setupToolbar() {
        setSupportActionBar(toolbar);
        // setSupportActionBar must run first so that getSupportActionBar returns this toolbar's
        // bar.
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setTitle(getString(R.string.office_oa_v3));
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The up arrow finishes the activity; super is still called for every item.
        if (item.getItemId() == android.R.id.home) {
            finish();
        }
        return super.onOptionsItemSelected(item);
    }

    /**
     * Launch helper for callers that hold an Activity.
     */
    public static void start(Activity aty) {
        aty.startActivity(new Intent(aty, OfficeActivity.class));
    }
}
