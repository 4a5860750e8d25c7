/*
 * Builds the office dashboard screen: a sign-in summary, task, approval and diary counts and
 * lists, an optional slogan, and a notice card that flips through announcements two at a time.
 * onCreate binds the views, starts the loaders and registers for OAEvent messages, which later
 * reload the sign summary or the counts. Each loader fetches a JSON string from OaDataSource off
 * the main thread, parses it with GsonUtils and updates views or data-binding variables on the
 * main thread until the activity is destroyed. The announcement list, the pair flag and the
 * running index are shared between loadAnnouncements and the flipper's animation listener.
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
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;
import android.widget.ViewFlipper;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.devtools.build.android.desugar.runtime.ThrowableExtension;
import com.soltebex.A8.dherss.R;
import com.soltebex.A8.dherss.databinding.ActivityOfficeNewBinding;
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

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class OfficeNewActivity extends AutoLoginAppCompatAty {
    private static final String TAG = "OfficeNewActivity";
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
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.ll_sign_and_plan)
    LinearLayout llSignAndPlan;
    @BindView(R.id.tv_oa_expend)
    TextView tvAaExpend;

    /**
     * Created by DataBindingUtil in onCreate; the loaders push counts, lists and the sign record
     * into its variables, and the layout shows them from there.
     */
    ActivityOfficeNewBinding binding = null;

    /**
     * Refilled in place by loadAnnouncements and read by the marquee listener; it is created in
     * onCreate before either of them runs, so neither sees null.
     */
    private List<Announcement> announcements;
    /**
     * Chooses which pair the next finished flip refills: tvNotify1/2 when true, tvNotify3/4 when
     * false. It toggles after every flip.
     */
    private boolean showFirstPair = true;
    /**
     * Index of the last announcement written to a text view. It is pre-incremented before each
     * lookup and taken modulo the shown count, so it keeps growing while the lookups wrap around.
     */
    private int announcementIndex = -1;

    /**
     * Starts the screen with an intent that has no extras, so handleJpushIntent does nothing for
     * this path.
     */
    public static void start(Activity activity) {
        Intent intent = new Intent(activity, OfficeNewActivity.class);
        activity.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Inflates the layout and returns the binding in one step. It must run before
        // ButterKnife.bind, because the binder looks up views in the window's decor view.
        binding = DataBindingUtil.setContentView(this, R.layout.activity_office_new);
        ButterKnife.bind(this);
        DropCoverManager.getInstance().initCover(this);
        DropCoverManager.getInstance().setMaxDragDistance(150);
        DropCoverManager.getInstance().setDuration(150);

        setupToolbar();
        handleJpushIntent();
        startService(new Intent(this, CheckUpdateService.class));
        tvSlogan.setSelected(true);
        // Shows the spinner before the first load; loadSign and loadTaskAndOtherCounts each stop
        // it, so it hides as soon as the first of them finishes.
        swipeLayout.setRefreshing(true);
        swipeLayout.setColorSchemeResources(R.color.sign_office, R.color.task_office, R.color.approval_office, R.color.diary_office);
        // Pull-to-refresh reloads only the sign summary and the counts; the slogan and
        // announcements load once, below.
        swipeLayout.setOnRefreshListener(this::refreshData);
        announcements = new ArrayList<>();
        initMarqueeListener();
        if (!BuildFlavor.hideSlogan)
            loadSlogan();
        loadAnnouncements();
        refreshData();
        // Registered last and unregistered in onDestroy. EventBus rejects a second registration of
        // the same subscriber, so the two calls must stay paired.
        EventBus.getDefault().register(this);
    }

    /**
     * Runs on the main thread. Type 1 reloads the sign summary, types 2 to 4 reload counts and
     * lists, and any other type is ignored. The spinner is shown first and the loader hides it.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(OAEvent baseEvent) {
        switch (baseEvent.getType()) {
            case 1:
                swipeLayout.setRefreshing(true);
                loadSign();
                break;
            case 2:
            case 3:
            case 4:
                swipeLayout.setRefreshing(true);
                loadTaskAndOtherCounts();
                break;
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    // Loads the slogan shown in the marquee text at the top.
    private void loadSlogan() {
        // The blocking fetch runs inside create, so subscribeOn(io) keeps it off the main thread;
        // an empty response completes the stream.
        Observable.create(emitter -> {
            String s = OaDataSource.fetchLastOaSlogan();
            LogUtils.infoWithTag(TAG, "getSlogan: s   ->" + s);
            if (TextUtils.isEmpty(s)) {
                emitter.onCompleted();
            }
            emitter.onNext(s);
        })
                .map(json -> GsonUtils.parseResult(json, Slogan.class))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(bindUntilEvent(ActivityEvent.DESTROY))
                .subscribe(result -> {
                    LogUtils.infoWithTag(TAG, "call: Slogan" + result);
                    // The slogan is shown only when Code is 1 and the body is non-null; otherwise
                    // the view keeps the visibility the layout gives it.
                    if (result.Code == 1 && result.Data.getMainBody() != null) {
                        tvSlogan.setVisibility(View.VISIBLE);
                        tvSlogan.setText(result.Data.getMainBody());
                    }
                }, ThrowableExtension::printStackTrace);
    }


    // Each time the flipper switches, fills the hidden pair of text views with the next announcements.
    void initMarqueeListener() {
        // getOutAnimation() must be non-null here, so the layout has to give the flipper an out
        // animation; the listener then fires once at the end of each flip.
        marqueeView.getOutAnimation().setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {

            }

            @Override
            public void onAnimationEnd(Animation animation) {
                // Example with 5 announcements: after loading, the views hold items 0 to 3 and the
                // index is 3. The first flip end refills tvNotify1/2 with 4%5=4 and 5%5=0, and the
                // next refills tvNotify3/4 with 6%5=1 and 7%5=2.
                int size = announcements.size();
                // Only the first 10 announcements ever cycle, however many the page holds.
                int valid = size > 10 ? 10 : announcements.size();
                if (showFirstPair) {
                    setAnnouncementText(announcements.get(++announcementIndex % valid), tvNotify1);
                    setAnnouncementText(announcements.get(++announcementIndex % valid), tvNotify2);
                } else {
                    setAnnouncementText(announcements.get(++announcementIndex % valid), tvNotify3);
                    setAnnouncementText(announcements.get(++announcementIndex % valid), tvNotify4);
                }
                showFirstPair = !showFirstPair;
            }

            @Override
            public void onAnimationRepeat(Animation animation) {

            }
        });
    }

    /**
     * Reloads the sign summary and the task/approval/diary data. Both requests run in parallel and
     * both stop the same spinner.
     */
    private void refreshData() {
        loadSign();
        loadTaskAndOtherCounts();
    }

    private void loadAnnouncements() {
        Observable.create(emitter -> {
            // Requests page 1 of the announcement list.
            String s = OaDataSource.fetchOaAnnouncementList(1);
            if (TextUtils.isEmpty(s)) {
                emitter.onCompleted();
            }
            LogUtils.infoWithTag(TAG, "getAnnouncementList: s--> " + s);
            emitter.onNext(s);
        })
                .map(json -> GsonUtils.parseResultPageList(json, Announcement.class))
                .compose(RxSchedulers.applySchedulers())
                .compose(bindUntilEvent(ActivityEvent.DESTROY))
                .subscribe(result -> {
                    // A null result is ignored. Code other than 1 shows the server message.
                    // Missing Data leaves the current list untouched.
                    if (result == null) return;
                    if (result.Code != 1) {
                        Toast.makeText(this, result.Message, Toast.LENGTH_SHORT).show();
                        return;
                    }
                    if (result.Data == null) return;

                    // Cleared and refilled instead of reassigned, because the animation listener
                    // holds this same list.
                    announcements.clear();
                    announcements.addAll(result.Data.Data);
                    if (announcements.size() == 0) {
                        marqueeView.stopFlipping();
                        cvNotification.setVisibility(View.GONE);
                        return;
                    }
                    cvNotification.setVisibility(View.VISIBLE);
                    // Flipping is stopped before the text views are refilled and restarts only
                    // when there are three or more items; with one or two the first pair stays
                    // still.
                    marqueeView.stopFlipping();
                    int size = announcements.size();
                    if (size > 0 && size <= 2) {
                        setAnnouncementText(announcements.get(0), tvNotify1);
                        // The index is set to the last item written so the listener's
                        // pre-increment continues from there.
                        announcementIndex = 0;
                        if (size == 2) {
                            announcementIndex = 1;
                            setAnnouncementText(announcements.get(1), tvNotify2);
                        }
                    } else if (size >= 3) {
                        setAnnouncementText(announcements.get(0), tvNotify1);
                        setAnnouncementText(announcements.get(1), tvNotify2);
                        setAnnouncementText(announcements.get(2), tvNotify3);
                        if (size >= 4) {
                            announcementIndex = 3;
                            setAnnouncementText(announcements.get(3), tvNotify4);
                        }
                        marqueeView.startFlipping();
                    }
                }, e -> {
                    // A failed announcement load also hides the refresh spinner.
                    swipeLayout.setRefreshing(false);
                    ThrowableExtension.printStackTrace(e);
                }, () -> {
                });
    }

    private void setAnnouncementText(Announcement announcement, TextView tvNotify) {
        // Titles are trimmed so leading or trailing whitespace does not show in the one-line
        // notice views.
        tvNotify.setText(announcement.getTitle().trim());
    }

    private void loadTaskAndOtherCounts() {
        Observable.create(emitter -> {
            // Fetches the task, approval and diary summary as one JSON response.
            String s = OaDataSource.fetchOaList();
            if (TextUtils.isEmpty(s)) {
                emitter.onCompleted();
            }
            LogUtils.infoWithTag(TAG, "initView: s--> " + s);
            emitter.onNext(s);
        })
                .map(json -> GsonUtils.parseResult(json, OATaskAndOther.class))
                .compose(RxSchedulers.applySchedulers())
                .compose(bindUntilEvent(ActivityEvent.DESTROY))
                .subscribe(result -> {
                    LogUtils.infoWithTag(TAG, "call: result " + result);
                    // With no result or no Data the spinner stops, and the server message is shown
                    // when a result exists.
                    if (result == null || result.Data == null) {
                        swipeLayout.setRefreshing(false);
                        if (result != null) {
                            Toast.makeText(this, result.Message, Toast.LENGTH_SHORT).show();
                        }
                        return;
                    }
                    // Counts go into binding variables as they are named: the task count into
                    // signInTime and the approval-sheet count into notifyText.
                    binding.setSignInTime("" + result.Data.getOATaskCount());
                    binding.setNotifyText("" + result.Data.getOAApprovalSheetCount());
                    // The BuildFlavor flag picks the third count: the work-diary count normally,
                    // the per-project diary count in offline mode.
                    if (!BuildFlavor.enableOfflineMode) {
                        binding.setExpendText("" + result.Data.getOAWorkDiaryCount() + "");
                    } else {
                        binding.setExpendText("" + result.Data.getOAWorkDiaryForProjectCount() + "");
                    }

                    binding.setTaskList(result.Data.getOATaskList());
                    binding.setApprovalList(result.Data.getOAApprovalSheetList());
                    binding.setDiaryList(result.Data.getOAWorkDiaryList());
                    binding.setNoteList(result.Data.getOAWorkDiaryForProjectList());

                    // The task copy, appoint and build counts go into the headerTitle,
                    // responsibleName and slogan variables.
                    binding.setHeaderTitle("" + result.Data.getOATaskCopyCount());
                    binding.setResponsibleName("" + result.Data.getOATaskAppointCount());
                    binding.setSlogan("" + result.Data.getOATaskBuildCount());
                    swipeLayout.setRefreshing(false);
                }, e -> {
                    // An error or an empty response still hides the spinner through the onError
                    // and onCompleted handlers.
                    swipeLayout.setRefreshing(false);
                }, () -> {
                    swipeLayout.setRefreshing(false);
                });
    }

    private void loadSign() {
        Observable.create(emitter -> {
            // Fetches this month's sign-in summary, which is bound as a whole through setOaSign.
            String s = OaDataSource.fetchSignInMonthNo();
            if (TextUtils.isEmpty(s)) {
                emitter.onCompleted();
            }
            emitter.onNext(s);
        })
                .map(json -> GsonUtils.parseResult(json, OASign.class))
                .compose(RxSchedulers.applySchedulers())
                .compose(bindUntilEvent(ActivityEvent.DESTROY))
                .subscribe(result -> {
                    LogUtils.infoWithTag(TAG, "call: result" + result);
                    swipeLayout.setRefreshing(false);
                    binding.setOaSign(result.Data);
                }, e -> {
                    swipeLayout.setRefreshing(false);
                }, () -> {
                    swipeLayout.setRefreshing(false);
                });
    }

    /**
     * Dispatches taps by view id. The TaskActivity and ApprovalNotificationActivity entries differ
     * only in the pageIndex extra (0, 1 or 2), and several ids share a case.
     */
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.ll_task:
                BuildTaskNewActivity.start(this);
                break;
            case R.id.ll_sign_in:
                SignInAttendanceAct.start(this);
                break;
            case R.id.ll_out_sign_in:
                OutAttendanceAct.start(this);
                break;
            case R.id.ll_plan_task:
                OaAddPlanActivity.start(OfficeNewActivity.this);
                break;
            case R.id.ll_diary:
                if (BuildFlavor.enableOfflineMode)
                    NotePNewActivity.start(this);
                else
                    NotePNewActivity.start(this);
                break;
            case R.id.ll_approval:
                ApprovalSubmitActivityV2Submit.start(OfficeNewActivity.this);
                break;
            case R.id.tv_oa_expend:
                toggleExpand();
                break;
            case R.id.cv_notification:
                startActivity(new Intent(OfficeNewActivity.this, AnnounceListActivity.class));
                break;

            case R.id.btn_sign_for_me:
                startActivity(new Intent(OfficeNewActivity.this, SignForMe2Activity.class));
                break;
            case R.id.cv_sign:
            case R.id.btn_sign_detail:
                startActivity(new Intent(this, SignDetailAllNew.class));
                break;

            case R.id.btn_sign_statistic:
                startActivity(new Intent(OfficeNewActivity.this, SignInStatisticsActivity.class));
                break;
            case R.id.cv_task:
            case R.id.btn_responsible:
                Intent intent1 = new Intent(this, TaskActivity.class);
                intent1.putExtra("pageIndex", 0);
                startActivity(intent1);
                break;
            case R.id.btn_send:
                Intent intent2 = new Intent(this, TaskActivity.class);
                intent2.putExtra("pageIndex", 1);
                startActivity(intent2);
                break;
            case R.id.btn_copy_me:
                Intent intent3 = new Intent(this, TaskActivity.class);
                intent3.putExtra("pageIndex", 2);
                startActivity(intent3);
                break;
            case R.id.cv_diary:
            case R.id.btn_diary_more:
                startActivity(new Intent(this, NotePListActivity.class));
                break;
            case R.id.cv_approval:
            case R.id.btn_pending:
                Intent intent4 = new Intent(this, ApprovalNotificationActivity.class);
                intent4.putExtra("pageIndex", 0);
                startActivity(intent4);
                break;
            case R.id.btn_pass:
                Intent intent5 = new Intent(this, ApprovalNotificationActivity.class);
                intent5.putExtra("pageIndex", 1);
                startActivity(intent5);
                break;
            case R.id.btn_reject:
                Intent intent6 = new Intent(this, ApprovalNotificationActivity.class);
                intent6.putExtra("pageIndex", 2);
                startActivity(intent6);
                break;
        }

    }

    private void toggleExpand() {
        // Shows or hides the sign-and-plan row and switches the label between its two texts, based
        // on the row's current visibility.
        if (llSignAndPlan.getVisibility() == View.VISIBLE){
            llSignAndPlan.setVisibility(View.GONE);
            tvAaExpend.setText("展开");
        } else {
            llSignAndPlan.setVisibility(View.VISIBLE);
            tvAaExpend.setText("收缩");
        }
    }

    private void handleJpushIntent() {
        // Acts only when the "from" extra names the push receiver; the serialized JPushBean extra
        // is then handed to openPushTarget. It runs once, from onCreate.
        if ("MyJpushBroadcastReceive".equals(getIntent().getStringExtra("from"))) {
            MyJpushBroadcastReceive.openPushTarget(this, (JPushBean) getIntent().getSerializableExtra("JPushBean"));
        }
    }

    private void setupToolbar() {
        setSupportActionBar(toolbar);
        // getSupportActionBar() is non-null here because setSupportActionBar has just installed
        // the toolbar.
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setTitle(getString(R.string.office_oa_v3));

    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The home arrow closes the screen, and the item is still passed to super, whose result is
        // returned.
        if (item.getItemId() == android.R.id.home) {
            finish();
        }
        return super.onOptionsItemSelected(item);
    }
}
