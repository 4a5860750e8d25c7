/*
 * Shows a paged list of the records returned by RepairNet.getRepairList and lets the user narrow
 * it by type, state, company, date range, role or typed number. It also slides a block of filter
 * rows out of view while scrolling, and offers dialogs for adding records and for the company's
 * stored or newly located position. Each filter listener writes a code or date field and calls
 * reloadList or reloadByRole; these empty dataList, set pageIndex to 1 and reach fetchRepairList
 * through loadPage or loadPageByRole. fetchRepairList runs the request on an io thread and appends
 * the parsed page to dataList on the main thread, and the adapter holds that same list. isRoleMode
 * decides which of the two queries pull-to-refresh and load-more repeat, and pageIndex is read by
 * every load. ButterKnife.bind must run before any bound view is touched, and in the KT build
 * flavor the first load is left to the role menu instead of onCreate.
 */
package com.soltebex.after_sale.activity;

import a8.soltebex.com.precommon.util.DateUtils;
import a8.soltebex.com.precommon.util.KeyboardUtils;
import a8.soltebex.com.precommon.util.TextViewUtils;
import a8.soltebex.com.precommon.util.UrlBuilder;

import android.animation.Animator;
import android.app.Dialog;
import android.content.Intent;
import android.content.res.ColorStateList;
import android.os.Bundle;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.baidu.location.BDLocation;
import com.baidu.location.BDLocationListener;
import com.baidu.location.LocationClient;
import com.baidu.location.LocationClientOption;
import com.google.devtools.build.android.desugar.runtime.ThrowableExtension;
import com.jakewharton.rxbinding.view.RxView;
import com.jakewharton.rxbinding.widget.RxTextView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadmoreListener;
import com.soltebex.A8.dherss.R;
import com.soltebex.BuildFlavor;
import com.soltebex.after_sale.activity.kt.AddKTServiceDispatchAty;
import com.soltebex.after_sale.activity.kt.AddKtBuDanActivity;
import com.soltebex.after_sale.activity.kt.KtDispatchDetailActivity;
import com.soltebex.after_sale.adapter.BaoXiuListAdapter;
import com.soltebex.after_sale.api.RepairNet;
import com.soltebex.after_sale.bean.BaoXiuDan;
import com.soltebex.after_sale.bean.Location;
import com.soltebex.common.activity.base.AutoLoginAppCompatAty;
import com.soltebex.common.api.AppState;
import com.soltebex.common.bean.base.PageData;
import com.soltebex.common.bean.base.Result;
import com.soltebex.common.utils.DatePickerUtils;
import com.soltebex.common.utils.GsonUtils;
import com.soltebex.common.utils.LogUtils;
import com.soltebex.common.utils.ToastUtils;
import com.soltebex.common.view.DialogHandler;
import com.soltebex.common.view.NestRadioGroup;
import com.trello.rxlifecycle.android.ActivityEvent;

import java.lang.reflect.Field;
import java.text.ParseException;
import java.util.ArrayList;
import java.util.Date;
import java.util.concurrent.TimeUnit;

import rx.Observable;
import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * Inherits bindUntilEvent, showProgress and hideProgress from AutoLoginAppCompatAty, since none of
 * them is declared here; bindUntilEvent ties each request's subscription to an activity lifecycle
 * event.
 */
public class BaoXiuListActivity extends AutoLoginAppCompatAty {
    /**
     * Request code used by all four add screens started from showAddMenu; onActivityResult reloads
     * the list only when this code comes back with RESULT_OK.
     */
    private static final int REQUEST_ADD = 50;
    private static final String TAG = "BaoXiuListActivity";
    /**
     * Joins all three labels in the collapsed summary, not only times; the date range inside
     * timeText uses " ~ " instead.
     */
    private static final String TIME_SEPARATOR = " - ";
    /**
     * Created in onCreate and replaced by a new instance every time the location dialog is built
     * in loadLocation; configureLocationOption, the location listener and the locate button all
     * act on whichever instance the field holds at that moment.
     */
    public LocationClient locationClient = null;
    @BindView(R.id.activity_bao_xiu_list)
    LinearLayout activityBaoXiuList;
    @BindView(R.id.tv_title_bar)
    TextView tvTitleBar;
    @BindView(R.id.tv_right1)
    TextView tvRight1;
    @BindView(R.id.tv_right)
    TextView tvRight;
    @BindView(R.id.btnSearch)
    TextView btnSearch;
    @BindView(R.id.tv_message)
    TextView tvMessage;
    @BindView(R.id.id_ed_Search)
    EditText etSearch;
    @BindView(R.id.iv_collapsing)
    ImageView ivCollapsing;
    @BindView(R.id.ll_role)
    LinearLayout llRole;
    @BindView(R.id.ll_time)
    RelativeLayout llTime;
    @BindView(R.id.lv_form)
    RecyclerView lvForm;
    @BindView(R.id.refresh_layout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.ll_center)
    LinearLayout llCenter;
    @BindView(R.id.tv_left)
    ImageView tvLeft;
    @BindView(R.id.ll_cb_time)
    LinearLayout llCbTime;
    @BindView(R.id.cb_start_time)
    CheckBox cbStartTime;
    @BindView(R.id.cb_end_time)
    CheckBox cbEndTime;
    @BindView(R.id.cb_all_time)
    CheckBox cbAllTime;
    @BindView(R.id.rd_company_all)
    RadioButton rdCompanyAll;
    @BindView(R.id.rd_company_my)
    RadioButton rdCompanyMy;
    @BindView(R.id.rd_company_other)
    RadioButton rdCompanyOther;
    @BindView(R.id.rd_all_state)
    RadioButton rdAllState;
    @BindView(R.id.rd_wait_send)
    RadioButton rdWaitSend;
    @BindView(R.id.rd_yiqueren)
    RadioButton rdYiqueren;
    @BindView(R.id.rd_sending)
    RadioButton rdSending;
    @BindView(R.id.rd_start)
    RadioButton rdStart;
    @BindView(R.id.rd_finish)
    RadioButton rdFinish;
    @BindView(R.id.rd_buhege)
    RadioButton rdBuhege;
    @BindView(R.id.rd_close)
    RadioButton rdClose;
    @BindView(R.id.rd_all_type)
    RadioButton rdAllType;
    @BindView(R.id.rd_normal)
    RadioButton rdNormal;
    @BindView(R.id.rd_budan)
    RadioButton rdBudan;
    @BindView(R.id.rd_all)
    RadioButton rdAll;
    @BindView(R.id.rd_waiting_list)
    RadioButton rdWaitingList;
    @BindView(R.id.rd_pending_dispatch)
    RadioButton rdPendingDispatch;
    @BindView(R.id.rd_shouli)
    RadioButton rdShouli;
    @BindView(R.id.rg_company)
    RadioGroup rgCompany;
    @BindView(R.id.rg_role)
    RadioGroup rgRole;
    @BindView(R.id.rg_select)
    NestRadioGroup rgSelect;
    @BindView(R.id.rg_type)
    RadioGroup rgType;
    private Dialog roleDialog;
    private BaoXiuListAdapter adapter;
    /**
     * The same list instance is handed to the adapter in initListView, so the code only clears and
     * appends to it and then calls notifyDataSetChanged; assigning a new list here would leave the
     * adapter showing the old one.
     */
    private ArrayList<BaoXiuDan> dataList;
    /**
     * Set true by the role group's listener and false by the type, state and company listeners;
     * reloadFirstPage and loadNextPage read it to repeat the matching query.
     */
    private boolean isRoleMode;
    /**
     * The radio listeners pick these by index and the values are sent as strings; index 0 is the
     * choice behind each "all" button. For example, rd_all_state gives "-1", rd_wait_send gives
     * stateCodes[1] = "0" and rd_shouli gives stateCodes[8] = "7".
     */
    private String[] typeCodes = {"-1", "0", "1"};
    private String[] stateCodes = {"-1", "0", "1", "2", "3", "4", "5", "6", "7"};
    private String[] companyCodes = {"0", "1", "2"};
    private String[] roleCodes = {"0", "1", "2"};
    /**
     * Current selections, each starting at the index-0 "all" entry so the first query matches the
     * default checked buttons.
     */
    private String roleCode = roleCodes[0];
    private String stateCode = stateCodes[0];
    private String typeCode = typeCodes[0];
    private String companyCode = companyCodes[0];
    private String searchKeyword = "";
    /**
     * Labels joined by buildFilterSummary; readFilterLabels fills them from the "all" buttons and
     * the type, state and time handlers replace them.
     */
    private String timeText;
    private String typeText;
    private String stateText;
    /**
     * Text the start or end box showed when its date picker opened, written back by the picker's
     * cancel listener.
     */
    String startTimeValue;
    String endTimeValue;
    /**
     * Id of the last clicked time box. The click listeners assign it only after onTimeCheckChanged
     * returns, so inside that method it still holds the previous box.
     */
    private int checkedTimeId = R.id.cb_all_time;
    /**
     * RxTextView.textChanges emits the current text as soon as it is subscribed; this flag lets
     * that first emission pass without reloading the list.
     */
    private boolean skipFirstInput = true;
    private AlertDialog addDialog;
    /**
     * True only until the add dialog is first cancelled; after that, cancelling it no longer
     * triggers a refresh.
     */
    private boolean refreshOnCancel = true;
    private static final int PAGE_SIZE = 20;
    /**
     * One-based page number sent with every request; loadNextPage raises it before fetching and
     * fetchRepairList lowers it again when a page comes back empty.
     */
    private int pageIndex = 1;
    private int pendingOffset = 0;
    /**
     * Becomes true when expandFilter's animation ends, with the filter rows moved up and the
     * summary line shown. It becomes false when collapseFilter's animation ends, so while an
     * animation is running it still holds the old value.
     */
    private boolean isCollapsed = false;
    private AlertDialog locationDialog;
    private int animDuration = 500;// 动画持续时间
    /**
     * Both are null until a time box is first used, then either "" for an open end or the date
     * text from a box; loadPage and loadPageByRole pass them on as they are.
     */
    private String startDate;// 开始时间
    private String endDate;// 结束时间
    /**
     * Record whether the start box showed its placeholder or past_time text, or the end box its
     * placeholder or up_to_now text, when the picker opened; the cancel listeners restore the
     * saved text only in those cases.
     */
    boolean startPast = false;
    boolean endNow = false;
    /**
     * Starts at 3 and showRoleMenu lowers it once for each permission the current user lacks. The
     * result, from 0 to 3, decides whether the role menu loads directly, shows a dialog or does
     * nothing.
     */
    private int roleCount = 3;// 角色类型数量，默认角色权限都有

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_bao_xiu_list);
        locationClient = new LocationClient(getApplicationContext());
        // Must run before readFilterLabels, initTitleBar, initListView and bindListeners, because
        // all of them read the @BindView fields it fills.
        ButterKnife.bind(this);
        readFilterLabels();
        initTitleBar();
        initListView();
        bindListeners();
        // In the KT flavor no load starts here. A single role loads through updateRoleVisibility,
        // a role chosen in the dialog loads through the rgRole listener, and cancelling the dialog
        // triggers autoRefresh; with no roles at all the list stays empty until the user pulls.
        if (BuildFlavor.isKtFlavor) {
            showRoleMenu();
        } else {
            llRole.setVisibility(View.GONE);
            applyTabStyle(false);
            reloadList();
        }
    }

    /**
     * Shows which query drives the list. With true, the three role buttons get the normal selector
     * and colours and every type, state and company button turns gray; with false it is the other
     * way round. The listeners call it together with setting isRoleMode.
     */
    private void applyTabStyle(boolean isRoleGroup) {
        ColorStateList cslGray = getResources().getColorStateList(R.color.rdbtn_check_gary_selector);
        ColorStateList csl = getResources().getColorStateList(R.color.rdbtn_check_selector);
        if (isRoleGroup) {
            rdAll.setBackgroundResource(R.drawable.select_selector);
            rdWaitingList.setBackgroundResource(R.drawable.select_selector);
            rdPendingDispatch.setBackgroundResource(R.drawable.select_selector);
            rdAllType.setBackgroundResource(R.drawable.select_gray_selector);
            rdNormal.setBackgroundResource(R.drawable.select_gray_selector);
            rdBudan.setBackgroundResource(R.drawable.select_gray_selector);
            rdAllState.setBackgroundResource(R.drawable.select_gray_selector);
            rdYiqueren.setBackgroundResource(R.drawable.select_gray_selector);
            rdWaitSend.setBackgroundResource(R.drawable.select_gray_selector);
            rdSending.setBackgroundResource(R.drawable.select_gray_selector);
            rdStart.setBackgroundResource(R.drawable.select_gray_selector);
            rdFinish.setBackgroundResource(R.drawable.select_gray_selector);
            rdBuhege.setBackgroundResource(R.drawable.select_gray_selector);
            rdClose.setBackgroundResource(R.drawable.select_gray_selector);
            rdCompanyAll.setBackgroundResource(R.drawable.select_gray_selector);
            rdCompanyMy.setBackgroundResource(R.drawable.select_gray_selector);
            rdCompanyOther.setBackgroundResource(R.drawable.select_gray_selector);
            rdAll.setTextColor(csl);
            rdWaitingList.setTextColor(csl);
            rdPendingDispatch.setTextColor(csl);
            rdAllType.setTextColor(cslGray);
            rdNormal.setTextColor(cslGray);
            rdBudan.setTextColor(cslGray);
            rdAllState.setTextColor(cslGray);
            rdWaitSend.setTextColor(cslGray);
            rdSending.setTextColor(cslGray);
            rdYiqueren.setTextColor(cslGray);
            rdStart.setTextColor(cslGray);
            rdFinish.setTextColor(cslGray);
            rdBuhege.setTextColor(cslGray);
            rdClose.setTextColor(cslGray);
            rdCompanyAll.setTextColor(cslGray);
            rdCompanyMy.setTextColor(cslGray);
            rdCompanyOther.setTextColor(cslGray);
        } else {
            rdAll.setBackgroundResource(R.drawable.select_gray_selector);
            rdWaitingList.setBackgroundResource(R.drawable.select_gray_selector);
            rdPendingDispatch.setBackgroundResource(R.drawable.select_gray_selector);
            rdAllType.setBackgroundResource(R.drawable.select_selector);
            rdNormal.setBackgroundResource(R.drawable.select_selector);
            rdBudan.setBackgroundResource(R.drawable.select_selector);
            rdAllState.setBackgroundResource(R.drawable.select_selector);
            rdWaitSend.setBackgroundResource(R.drawable.select_selector);
            rdYiqueren.setBackgroundResource(R.drawable.select_selector);
            rdSending.setBackgroundResource(R.drawable.select_selector);
            rdStart.setBackgroundResource(R.drawable.select_selector);
            rdFinish.setBackgroundResource(R.drawable.select_selector);
            rdBuhege.setBackgroundResource(R.drawable.select_selector);
            rdClose.setBackgroundResource(R.drawable.select_selector);
            rdCompanyAll.setBackgroundResource(R.drawable.select_selector);
            rdCompanyMy.setBackgroundResource(R.drawable.select_selector);
            rdCompanyOther.setBackgroundResource(R.drawable.select_selector);
            rdAll.setTextColor(cslGray);
            rdWaitingList.setTextColor(cslGray);
            rdPendingDispatch.setTextColor(cslGray);
            rdAllType.setTextColor(csl);
            rdNormal.setTextColor(csl);
            rdBudan.setTextColor(csl);
            rdAllState.setTextColor(csl);
            rdWaitSend.setTextColor(csl);
            rdSending.setTextColor(csl);
            rdStart.setTextColor(csl);
            rdYiqueren.setTextColor(csl);
            rdFinish.setTextColor(csl);
            rdBuhege.setTextColor(csl);
            rdClose.setTextColor(csl);
            rdCompanyAll.setTextColor(csl);
            rdCompanyMy.setTextColor(csl);
            rdCompanyOther.setTextColor(csl);
        }
    }

    private void initTitleBar() {
        if (BuildFlavor.isKtFlavor) {
            tvTitleBar.setText(R.string.dispatch_form_list);
        } else {
            tvTitleBar.setText(R.string.baoxiu_list);
        }
        // tvRight1 opens the location dialog through loadLocation, so that entry point is hidden
        // when getDistanceAccountMethod returns 1.
        if (AppState.currentUser.getDistanceAccountMethod() == 1) {
            tvRight1.setVisibility(View.GONE);
        } else {
            tvRight1.setVisibility(View.VISIBLE);
        }
        tvRight.setVisibility(View.VISIBLE);
    }

    /**
     * The labels come from the "all" buttons so the first summary matches the index-0 codes the
     * first query uses.
     */
    private void readFilterLabels() {
        typeText = TextViewUtils.getText(rdAllType);
        stateText = TextViewUtils.getText(rdAllState);
        timeText = TextViewUtils.getText(cbAllTime);
    }

    private void initListView() {
        dataList = new ArrayList<>();
        adapter = new BaoXiuListAdapter(dataList, getBaseContext());
        lvForm.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        lvForm.setAdapter(adapter);
        // Pull-to-refresh restarts at page 1 with the current mode's query; load-more asks for the
        // next page of that same query.
        refreshLayout.setOnRefreshLoadmoreListener(new OnRefreshLoadmoreListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                reloadFirstPage();
            }

            @Override
            public void onLoadmore(RefreshLayout refreshlayout) {
                loadNextPage();
            }
        });
        // Opens the detail screen for the current flavor with the record's repair sheet id. The
        // position indexes dataList directly, which works because the adapter shows that same
        // list.
        adapter.setOnItemClickListener((v, position) -> {// Item点击
            Intent intent;
            if (BuildFlavor.isKtFlavor) {
                intent = new Intent(getBaseContext(), KtDispatchDetailActivity.class);
            } else {
                intent = new Intent(getBaseContext(), BaoXiuDetailActivity.class);
            }
            intent.putExtra("baoxiu_id", dataList.get(position).getRepairSheetId());
            startActivity(intent);

        });
        lvForm.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                // Mostly horizontal drags are ignored, so only vertical scrolling moves the filter
                // rows.
                if (Math.abs(dx) > Math.abs(dy)) {
                    return;
                }
                // The labeled break only leaves this block, so it behaves the same as falling
                // through to its end.
                must:
                {
                    // A positive dy moves the list toward later items: the filter rows are slid
                    // away while they are shown. Any other dy brings them back while they are
                    // hidden.
                    if (dy > 0) {//向上滚动
                        if (!isCollapsed) {
                            expandFilter();
                            break must;
                        }
                    } else {//向下滚动
                        if (isCollapsed) {
                            collapseFilter();
                        }
                    }
                }
            }
        });
    }

    /**
     * Moves every row back to translation 0 and turns the arrow to 0 degrees. The summary line
     * slides down by llCbTime's height and is hidden when done, and then the time row is shown
     * again and isCollapsed is cleared.
     */
    private void collapseFilter() {
        llCbTime.animate().translationY(0).setDuration(animDuration);
        tvMessage.animate().translationY(llCbTime.getHeight()).setDuration(animDuration).setListener(new Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(Animator animation) {
                tvMessage.setVisibility(View.VISIBLE);
            }

            @Override
            public void onAnimationEnd(Animator animation) {
                tvMessage.setVisibility(View.GONE);
                llCbTime.setVisibility(View.VISIBLE);
                // Copies the current layout params and zeroes the margins, removing the negative
                // bottom margin expandFilter gave the list.
                LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(refreshLayout.getLayoutParams());
                params.setMargins(0, 0, 0, 0);
                refreshLayout.setLayoutParams(params);
                isCollapsed = false;
            }

            @Override
            public void onAnimationCancel(Animator animation) {
            }

            @Override
            public void onAnimationRepeat(Animator animation) {
            }
        });
        llCenter.animate().translationY(0).setDuration(animDuration);
        llRole.animate().translationY(0).setDuration(animDuration);
        llTime.animate().translationY(0).setDuration(animDuration);
        refreshLayout.animate().translationY(0).setDuration(animDuration);
        ivCollapsing.animate().rotation(0).setDuration(animDuration);
    }

    private void expandFilter() {
        // Sum of the four filter rows plus 2 px. With a 40 px role row and 80, 40 and 40 px groups
        // this gives 202, so offset is -202 and the list, time row, centre block and role row all
        // move up by 202 px.
        int height = llRole.getHeight() + rgSelect.getHeight() + rgType.getHeight() + rgCompany.getHeight() + 2;
        int offset = -height;
        tvMessage.setText(buildFilterSummary());
        // The summary and time-row animations take animDuration * 1.5 = 750 ms, while the other
        // rows take 500 ms, so isCollapsed flips 250 ms after the rows stop moving.
        tvMessage.animate().translationY(0).setDuration((long) (animDuration * 1.5));
        llCbTime.animate().translationY(-llCbTime.getHeight()).setDuration((long) (animDuration * 1.5)).setListener(new Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(Animator animation) {
                llCbTime.setVisibility(View.VISIBLE);
                // The bottom margin is set to the same negative offset when the animation starts
                // and again when it ends, pairing the list's layout with its upward translation.
                LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(refreshLayout.getLayoutParams());
                params.setMargins(0, 0, 0, offset);
                refreshLayout.setLayoutParams(params);
            }

            @Override
            public void onAnimationEnd(Animator animation) {
                llCbTime.setVisibility(View.GONE);
                tvMessage.setVisibility(View.VISIBLE);
                LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(refreshLayout.getLayoutParams());
                params.setMargins(0, 0, 0, offset);
                refreshLayout.setLayoutParams(params);
                isCollapsed = true;
            }

            @Override
            public void onAnimationCancel(Animator animation) {
            }

            @Override
            public void onAnimationRepeat(Animator animation) {
            }
        });
        refreshLayout.animate().translationY(offset).setDuration(animDuration);
        llTime.animate().translationY(offset).setDuration(animDuration);
        llCenter.animate().translationY(offset).setDuration(animDuration);
        llRole.animate().translationY(offset).setDuration(animDuration);
        ivCollapsing.animate().rotation(180).setDuration(animDuration);
    }

    private String buildFilterSummary() {
        // Builds a line such as "A - B - C" from the type, state and time labels last stored by
        // the filter handlers.
        return typeText + TIME_SEPARATOR + stateText + TIME_SEPARATOR + timeText;
    }

    private void bindListeners() {
        // throttleFirst passes the first click and drops any further ones for one second, so a
        // double tap does not act twice.
        RxView.clicks(tvLeft).throttleFirst(1, TimeUnit.SECONDS).subscribe(v -> finish());
        RxView.clicks(tvRight).throttleFirst(1, TimeUnit.SECONDS).subscribe(v -> showAddMenu());
        RxTextView.textChanges(etSearch).throttleFirst(1, TimeUnit.SECONDS).subscribe(text -> {
            //                对于不输入内容的清空也进行筛选
            searchKeyword = TextViewUtils.getText(etSearch);
            // Only an empty box after the first emission reloads the list and brings the filter
            // rows back; typing text runs no query, and number search needs btnSearch.
            if (TextUtils.isEmpty(searchKeyword) && !skipFirstInput) {//避免每次打开都会刷新页面
                LogUtils.errorWithTag(TAG, "etSearch");
                reloadList();
                collapseFilter();
            } else {
                skipFirstInput = false;
            }
        });
        // The arrow toggles the filter rows from isCollapsed, which only changes when an animation
        // ends.
        RxView.clicks(ivCollapsing).throttleFirst(1, TimeUnit.SECONDS).subscribe(v -> {
            if (!isCollapsed) {
                expandFilter();
            } else {
                collapseFilter();
            }
        });
        RxView.clicks(btnSearch).throttleFirst(1, TimeUnit.SECONDS).subscribe(v -> {
            searchKeyword = TextViewUtils.getText(etSearch);
            // An empty box shows a toast instead of querying; any text goes to searchByNumber.
            if (TextUtils.isEmpty(searchKeyword)) {
                Toast.makeText(this, R.string.search_number_empty, Toast.LENGTH_SHORT).show();
            } else {//value不为空
                searchByNumber();
            }
        });
        // Role buttons map rd_all, rd_pending_dispatch and rd_waiting_list to roleCodes 0, 1 and
        // 2, switch to role mode and run the role query. Checking a button in code fires this
        // listener too.
        rgRole.setOnCheckedChangeListener((group, checkedId) -> {
            applyTabStyle(true);
            isRoleMode = true;
            switch (checkedId) {
                case R.id.rd_all:
                    roleCode = roleCodes[0];
                    break;
                case R.id.rd_pending_dispatch:
                    roleCode = roleCodes[1];
                    break;
                case R.id.rd_waiting_list:
                    roleCode = roleCodes[2];
                    break;
            }
            reloadByRole();
        });
        // Type buttons map to typeCodes 0, 1 and 2, store the button text as the summary label,
        // leave role mode and run the filter query.
        rgType.setOnCheckedChangeListener((group, checkedId) -> {
            applyTabStyle(false);
            isRoleMode = false;
            switch (checkedId) {
                case R.id.rd_all_type:
                    typeText = TextViewUtils.getText(rdAllType);
                    typeCode = typeCodes[0];
                    break;
                case R.id.rd_normal:
                    typeText = TextViewUtils.getText(rdNormal);
                    typeCode = typeCodes[1];
                    break;
                case R.id.rd_budan:
                    typeText = TextViewUtils.getText(rdBudan);
                    typeCode = typeCodes[2];
                    break;
            }
            reloadList();
        });
        // Each state button stores its state code from stateCodes and, for most buttons, its
        // label, then leaves role mode and runs the filter query.
        rgSelect.setOnCheckedChangeListener((group, checkedId) -> {
            LogUtils.infoWithTag(TAG, "checkid--> " + checkedId);
            applyTabStyle(false);
            isRoleMode = false;
            switch (checkedId) {
                case R.id.rd_all_state:
                    stateText = TextViewUtils.getText(rdAllState);
                    stateCode = stateCodes[0];
                    break;
                case R.id.rd_wait_send:
                    stateText = TextViewUtils.getText(rdWaitSend);
                    stateCode = stateCodes[1];
                    break;
                case R.id.rd_sending:
                    stateText = TextViewUtils.getText(rdSending);
                    stateCode = stateCodes[2];
                    break;
                case R.id.rd_yiqueren:
                    stateCode = stateCodes[6];
                    break;
                case R.id.rd_shouli:
                    stateCode = stateCodes[8];
                    break;
                case R.id.rd_start:
                    stateText = TextViewUtils.getText(rdStart);
                    stateCode = stateCodes[3];
                    break;
                case R.id.rd_finish:
                    stateText = TextViewUtils.getText(rdFinish);
                    stateCode = stateCodes[4];
                    break;
                case R.id.rd_close:
                    stateText = TextViewUtils.getText(rdClose);
                    stateCode = stateCodes[5];
                    break;
                case R.id.rd_buhege:
                    stateCode = stateCodes[7];
                    break;
            }
            reloadList();
        });
        // Company buttons map to companyCodes 0, 1 and 2 and run the filter query outside role
        // mode.
        rgCompany.setOnCheckedChangeListener((group, checkedId) -> {
            applyTabStyle(false);
            isRoleMode = false;
            switch (checkedId) {
                case R.id.rd_company_all:
                    companyCode = companyCodes[0];
                    break;
                case R.id.rd_company_my:
                    companyCode = companyCodes[1];
                    break;
                case R.id.rd_company_other:
                    companyCode = companyCodes[2];
                    break;
            }
            reloadList();
        });
        RxView.clicks(tvLeft).throttleFirst(1, TimeUnit.SECONDS).subscribe(v -> finish());
        // Each time box first runs onTimeCheckChanged with its own id and only then records itself
        // in checkedTimeId.
        cbAllTime.setOnClickListener(v -> {// 日期CheckBox监听筛选
            onTimeCheckChanged(v.getId());
            checkedTimeId = R.id.cb_all_time;
        });
        cbEndTime.setOnClickListener(v -> {
            onTimeCheckChanged(v.getId());
            checkedTimeId = R.id.cb_end_time;
        });
        cbStartTime.setOnClickListener(v -> {
            onTimeCheckChanged(v.getId());
            checkedTimeId = R.id.cb_start_time;
        });
        // 监听重新获取原始位置
        RxView.clicks(tvRight1).throttleFirst(2, TimeUnit.SECONDS).subscribe(v -> {
            // A second click within two seconds is dropped, so the customer lookup and its dialog
            // are not started twice.
            loadLocation();
        });
    }

    // 日期CheckBox选择监听
    private void onTimeCheckChanged(int v) {
        // Handles a click on one of the three time boxes. All-time applies at once; start or end
        // opens a date picker on that box with its own select and cancel listeners, and those
        // listeners adjust the three boxes and call updateTimeRange.
        CheckBox filterCheckBox = null;
        DatePickerUtils.DateSelectListener listener = null;
        DatePickerUtils.DialogCancelListener cancelListener = null;
        switch (v) {
            case R.id.cb_all_time:
                // The click has already toggled the box, so it is forced back on; a second tap
                // keeps all-time selected instead of clearing it.
                cbAllTime.setChecked(true);
                // The other two boxes are reset to their placeholder texts only when the previous
                // click was on one of them.
                if (v != checkedTimeId) {
                    cbEndTime.setChecked(false);
                    cbEndTime.setText(R.string.end_time);
                    cbStartTime.setChecked(false);
                    cbStartTime.setText(R.string.start_time);
                }
                updateTimeRange(v);
                return;
            case R.id.cb_end_time:
                cbEndTime.setChecked(true);//终止时间选中是为了修改时触发弹出日期选择框
                if (cbEndTime.isChecked()) {// 只选中终止时间
                    // The end box shows its placeholder or up_to_now text, so that text is saved
                    // and endNow is set for the cancel listener to restore.
                    if (cbEndTime.getText().equals(getString(R.string.end_time))
                            || cbEndTime.getText().equals(getString(R.string.up_to_now))) {
                        endTimeValue = TextViewUtils.getText(cbEndTime);
                        endNow = true;
                    } else {
                        endNow = false;
                    }
                    filterCheckBox = cbEndTime;
                    // The year, month and day arguments are not used; the listener parses the end
                    // date back from cbEndTime's text, which is the box the picker was given.
                    listener = (view, year, month, dayOfMonth) -> {
                        try {
                            // An end date after today is shown as up_to_now. If the start box
                            // shows up_to_now too, all three boxes go back to their defaults with
                            // all-time checked; otherwise start is checked and all-time cleared.
                            if (DateUtils.isUpcoming(DateUtils.parseDateAuto(TextViewUtils.getText(cbEndTime)))) {//设置时间为未来时，CheckBox的文字改为现在为止
                                cbEndTime.setText(getString(R.string.up_to_now));
                                /*开始与结束时间均为现在为止时，恢复CheckBox默认值*/
                                if (TextViewUtils.getText(cbStartTime).equals(TextViewUtils.getText(cbEndTime)) && TextViewUtils.getText(cbStartTime).equals(getString(R.string.up_to_now))) {
                                    cbStartTime.setText(R.string.start_time);
                                    cbEndTime.setText(R.string.end_time);
                                    cbStartTime.setChecked(false);
                                    cbEndTime.setChecked(false);
                                    cbAllTime.setChecked(true);
                                } else {
                                    cbStartTime.setChecked(true);
                                    cbAllTime.setChecked(false);
                                }
                            } else {//修改时间不为未来，即可能为过去或者现在
                                cbAllTime.setChecked(false);
                                // When the end date falls on an earlier day than the start date,
                                // the two are exchanged. For example, start X and end Y with Y
                                // earlier becomes start Y and end X; if start still shows its
                                // placeholder, start takes the end date and end shows up_to_now.
                                if (DateUtils.isBeforeDay(DateUtils.parseDateAuto(TextViewUtils.getText(cbEndTime)),//开始时间晚于结束时间时，自动交换
                                        DateUtils.parseDateAuto(TextViewUtils.getText(cbStartTime)))) {
                                    String end = TextViewUtils.getText(cbEndTime);
                                    String start = TextViewUtils.getText(cbStartTime);

                                    if (TextViewUtils.getText(cbStartTime).equals(getString(R.string.start_time))) {
                                        cbStartTime.setText(end);
                                        cbEndTime.setText(getString(R.string.up_to_now));
                                        cbStartTime.setChecked(true);
                                        cbEndTime.setChecked(true);
                                    } else {
                                        cbStartTime.setText(end);
                                        cbEndTime.setText(start);
                                        cbStartTime.setChecked(true);
                                        cbEndTime.setChecked(true);
                                    }

                                } else {
                                    cbEndTime.setChecked(true);
                                    cbStartTime.setChecked(true);
                                }
                            }
                        } catch (ParseException parseException) {
                            LogUtils.errorWithTag(TAG, "解析结束时间出错");
                            ThrowableExtension.printStackTrace(parseException);
                        }

                        // Runs after every pick, including after a ParseException is logged, so
                        // the range and list always follow the box texts.
                        updateTimeRange(v);
                    };//选择回调
                    cancelListener = dialog -> {
                        // Cancelling restores the end box only when it showed a placeholder or
                        // up_to_now before the picker opened; a previously picked date stays as it
                        // is.
                        if (endNow) {//选择时间时点击取消，保持原有文本不变
                            cbEndTime.setText(endTimeValue);
                            cbEndTime.setChecked(false);
                        }
                    };//取消回调
                } else {
                    return;
                }
                break;
            case R.id.cb_start_time:
                cbStartTime.setChecked(true);
                if (cbStartTime.isChecked()) {
                    // The start box shows its placeholder or past_time text, so startPast is set
                    // and the text is saved for the cancel listener.
                    if (cbStartTime.getText().equals(getString(R.string.start_time)) || TextViewUtils.getText(cbStartTime).equals(getString(R.string.past_time))) {
                        startPast = true;//过去时间
                        startTimeValue = TextViewUtils.getText(cbStartTime);
                    } else {
                        startPast = false;
                    }
                    filterCheckBox = cbStartTime;
                    listener = (view, year, month, dayOfMonth) -> {
                        try {
                            /*开始日期设置为将来的某天时把文字改为现在为止
                             * 同时将开始时间的文字变为过去时间，这样用户可以取消日期的设定*/
                            if (DateUtils.isUpcoming(DateUtils.parseDateAuto(TextViewUtils.getText(cbStartTime)))) {
                                cbStartTime.setText(getString(R.string.up_to_now));
                                /*开始与结束时间均为现在为止时，恢复CheckBox默认值*/
                                if (TextViewUtils.getText(cbStartTime).equals(TextViewUtils.getText(cbEndTime)) && TextViewUtils.getText(cbStartTime).equals(getString(R.string.up_to_now))) {
                                    cbStartTime.setText(R.string.start_time);
                                    cbEndTime.setText(R.string.end_time);
                                    cbStartTime.setChecked(false);
                                    cbEndTime.setChecked(false);
                                    cbAllTime.setChecked(true);
                                } else {
                                    cbStartTime.setChecked(false);
                                    cbEndTime.setChecked(true);
                                    cbStartTime.setText(R.string.past_time);
                                    cbAllTime.setChecked(false);
                                    cbEndTime.setText(getString(R.string.up_to_now));
                                }
                            } else {//修改时间不为未来，即可能为过去或者现在
                                cbAllTime.setChecked(false);
                                // A real end date exists, so the two dates are compared and
                                // exchanged if needed; otherwise, in the else branch, the end box
                                // is set to up_to_now and checked.
                                if (!(TextViewUtils.getText(cbEndTime).equals(getString(R.string.end_time)) || TextViewUtils.getText(cbEndTime).equals(getString(R.string.up_to_now)))) {//结束时间不为“结束时间"
                                    if (DateUtils.isBeforeDay(DateUtils.parseDateAuto(TextViewUtils.getText(cbEndTime)),//开始时间晚于结束时间时，自动交换
                                            DateUtils.parseDateAuto(TextViewUtils.getText(cbStartTime)))) {
                                        String end = TextViewUtils.getText(cbEndTime);
                                        String start = TextViewUtils.getText(cbStartTime);
                                        cbStartTime.setText(end);
                                        cbEndTime.setText(start);
                                        cbStartTime.setChecked(true);
                                        cbEndTime.setChecked(true);
                                    } else {//结束时间晚于开始时间直接确定
                                        cbStartTime.setChecked(true);
                                        cbEndTime.setChecked(true);
                                    }

                                } else {//结束时间为“现在为止”,且开始时间不为未来，开始时间默认显示
                                    cbEndTime.setText(getString(R.string.up_to_now));
                                    cbEndTime.setChecked(true);
                                }
                            }
                        } catch (ParseException parseException) {
                            LogUtils.errorWithTag(TAG, "解析开始时间出错");
                            ThrowableExtension.printStackTrace(parseException);
                        }
                        // Updates the range and reloads even after a ParseException was only
                        // logged.
                        updateTimeRange(v);
                    };
                    cancelListener = dialog -> {
                        // Re-checks all-time when checkedTimeId holds it at cancel time, then puts
                        // back the start box's saved text if it showed a placeholder or past_time
                        // before.
                        if (checkedTimeId == R.id.cb_all_time) {//取消开始时间时点击取消会恢复上一次的选择，这里恢复全部时间选中状态
                            cbAllTime.setChecked(true);
                        }
                        if (startPast) {//选择时间时点击取消，保持原有文本不变
                            cbStartTime.setText(startTimeValue);
                            cbStartTime.setChecked(false);
                        }
                    };
                } else {
                    return;
                }
                break;
            default:
                return;
        }
        // Reached only for the start and end boxes; all-time and unknown ids have already
        // returned.
        DatePickerUtils.showDatePicker(BaoXiuListActivity.this, filterCheckBox, listener, cancelListener);
    }

    /**
     * Turns the box texts into the startDate, endDate and timeText values and reloads the list,
     * using the filter query whatever the current mode.
     */
    private void updateTimeRange(int pickerId) {
        String endText;
        switch (pickerId) {
            case R.id.cb_all_time:
                timeText = cbAllTime.getText().toString();
                startDate = "";
                endDate = "";
                break;
            case R.id.cb_start_time:
                endText = TextViewUtils.getText(cbStartTime);
                // Both the placeholder and past_time leave startDate empty, meaning no lower
                // bound; any other text is sent as the date.
                if (getString(R.string.start_time).equals(endText)) {
                    startDate = "";
                } else if (getString(R.string.past_time).equals(endText)) {
                    startDate = "";
                } else {
                    startDate = endText;
                }
                // timeText becomes "start ~ end" from the two box texts unless both still show
                // their placeholders, in which case it falls back to the all-time label.
                if (!TextViewUtils.getText(cbStartTime).equals(getString(R.string.start_time))
                        || !TextViewUtils.getText(cbEndTime).equals(getString(R.string.end_time))) {
                    timeText = TextViewUtils.getText(cbStartTime) + " ~ "
                            + TextViewUtils.getText(cbEndTime);
                } else {
                    timeText = cbAllTime.getText().toString();
                }
                break;
            case R.id.cb_end_time:
                endText = TextViewUtils.getText(cbEndTime);
                if (getString(R.string.end_time).equals(endText)) {
                    endDate = "";
                } else if (getString(R.string.up_to_now).equals(endText)) {
                    // up_to_now is turned into today's date formatted by DateUtils.formatDate, so
                    // the request gets a concrete upper bound.
                    endDate = DateUtils.formatDate(new Date());
                } else {
                    endDate = endText;
                }
                if (!TextViewUtils.getText(cbStartTime).equals(getString(R.string.start_time))
                        || !TextViewUtils.getText(cbEndTime).equals(getString(R.string.end_time))) {
                    timeText = TextViewUtils.getText(cbStartTime) + " ~ "
                            + TextViewUtils.getText(cbEndTime);
                } else {
                    timeText = cbAllTime.getText().toString();
                }
                break;
        }
        reloadList();
    }

    //     -------按报修单号搜索
    private void searchByNumber() {
        // Starts from page 1 and hides the filter rows, then replaces the summary with the
        // number-search text, since expandFilter has just written the filter summary there.
        pageIndex = 1;
        KeyboardUtils.hideKeyboard(etSearch, etSearch.getContext());
        expandFilter();
        tvMessage.setText(R.string.search_by_number);
        dataList.clear();
        // Queries with every "all" code, empty dates and the typed keyword, ignoring the current
        // type, state, company and time filters.
        fetchRepairList(stateCodes[0], typeCodes[0], "", "",
                companyCodes[0], searchKeyword, "0", "0");
    }

    // 重新加载列表
    private void reloadList() {
        // Shows the progress indicator before loading; fetchRepairList hides it again once the
        // response is parsed or the request fails.
        KeyboardUtils.hideKeyboard(etSearch, etSearch.getContext());
        dataList.clear();
        pageIndex = 1;
        showProgress(false, getResources().getString(R.string.loading_text_default));
        loadPage();
    }

    /**
     * Same reset as reloadList, but it loads through the role query.
     */
    private void reloadByRole() {
        LogUtils.infoWithTag(TAG, "clearAndGetRoleData: =====================================================================");
        KeyboardUtils.hideKeyboard(etSearch, etSearch.getContext());
        dataList.clear();
        pageIndex = 1;
        showProgress(false, getResources().getString(R.string.loading_text_default));
        loadPageByRole();
    }

    private void loadPage() {
        // Filter query: the current state, type, dates and company, an empty keyword, and the
        // literal "0" for the role and user arguments.
        fetchRepairList(stateCode, typeCode, startDate, endDate, companyCode,
                "", "0", "0");
    }

    //—————————按角色搜索—————————
    private void loadPageByRole() {
        String stateCode, typeCode, startDate, endDate, companyCode, keyword, roleCode, userId;
        // The role query ignores state, type and company, sending their "all" codes, but keeps the
        // dates and search keyword. Only roleCodes[2], set by rd_waiting_list, also sends the
        // current user's ID; other roles send an empty user id.
        if (roleCodes[2].equals(this.roleCode)) {
            stateCode = stateCodes[0];
            typeCode = typeCodes[0];
            startDate = this.startDate;
            endDate = this.endDate;
            companyCode = companyCodes[0];
            keyword = searchKeyword;
            roleCode = this.roleCode;
            userId = "" + AppState.currentUser.getID();
        } else {
            stateCode = stateCodes[0];
            typeCode = typeCodes[0];
            startDate = this.startDate;
            endDate = this.endDate;
            companyCode = companyCodes[0];
            keyword = searchKeyword;
            roleCode = this.roleCode;
            userId = "";
        }
        fetchRepairList(stateCode, typeCode, startDate, endDate, companyCode, keyword, roleCode, userId);
    }

    private void fetchRepairList(String stateCode, String typeCode, String startDate, String endDate,
                                 String companyCode, String keyword, String roleCode, String userId) {
        LogUtils.errorWithTag(TAG, "initView ------");
        // The request runs on an io thread when the chain is subscribed, so pageIndex is read at
        // that moment. The chain is bound to DESTROY so its result is not delivered after the
        // activity is destroyed.
        Observable.create((Observable.OnSubscribe<String>) s -> s.onNext(RepairNet.getRepairList(stateCode, typeCode,
                startDate, endDate, companyCode, keyword, roleCode, userId,
                pageIndex + "", ""

        ))).map(s -> {
            Result<PageData<BaoXiuDan>> result = GsonUtils.parseResultPageList(s, BaoXiuDan.class);//解析结果
            hideProgress();//隐藏进度条
            LogUtils.infoWithTag(TAG, "result-----------------------" + result);
            // Yields the page's list, or null when the response or its data could not be parsed.
            return result != null && result.Data != null ? result.Data.Data : null;
        }).subscribeOn(Schedulers.io()).unsubscribeOn(Schedulers.io()).compose(bindUntilEvent(ActivityEvent.DESTROY)).observeOn(AndroidSchedulers.mainThread()).subscribe(datas -> {
            // A first-page result replaces the list, covering refreshes that did not clear it
            // beforehand.
            if (pageIndex == 1)
                dataList.clear();
            if (datas != null && datas.size() != 0) {
                dataList.addAll(datas);
            } else {
                // An empty or null page undoes the increment. If page 3 comes back empty,
                // pageIndex returns to 2 and the next load-more asks for 3 again; an empty first
                // page leaves it at 0 until the next load raises it to 1.
                pageIndex--;
                Toast.makeText(getBaseContext(), R.string.have_no_more_data, Toast.LENGTH_SHORT).show();
            }
            // Both indicators are closed because this method serves refresh and load-more alike.
            if (refreshLayout != null) {
                refreshLayout.finishRefresh();
                refreshLayout.finishLoadmore();
            }
            adapter.notifyDataSetChanged();

        }, e -> {
            ThrowableExtension.printStackTrace(e);
            hideProgress();
        });
    }

    //    新增报修单
    private void showAddMenu() {
        // Builds a new add dialog on each call, inflating the KT or standard layout, and stores it
        // in addDialog for the option listeners and dismissDialogs.
        View view;
        if (BuildFlavor.isKtFlavor) {
            view = LayoutInflater.from(getBaseContext()).inflate(R.layout.kt_baoxiu_add, null);
        } else {
            view = LayoutInflater.from(getBaseContext()).inflate(R.layout.baoxiu_add, null);
        }
        TextView addBaoXiu = (TextView) view.findViewById(R.id.add_baoxiu);
        TextView addBuDan = (TextView) view.findViewById(R.id.bu_dan);
        addBaoXiu.setOnClickListener(v -> {
            // dismiss does not fire the cancel listener, so picking an option starts the add
            // screen without the refresh; the list reloads on return through onActivityResult.
            addDialog.dismiss();
            if (BuildFlavor.isKtFlavor) {
                Intent addBaoxiu = new Intent(getBaseContext(), AddKTServiceDispatchAty.class);
                startActivityForResult(addBaoxiu, REQUEST_ADD);
            } else {
                Intent addBaoxiu = new Intent(getBaseContext(), Add_BaoXiuActivity.class);
                startActivityForResult(addBaoxiu, REQUEST_ADD);
            }
        });
        addBuDan.setOnClickListener(v -> {
            addDialog.dismiss();
            if (BuildFlavor.isKtFlavor) {
                Intent addbudan = new Intent(getBaseContext(), AddKtBuDanActivity.class);
                startActivityForResult(addbudan, REQUEST_ADD);
            } else {
                Intent addbudan = new Intent(getBaseContext(), AddBuDanActivity.class);
                startActivityForResult(addbudan, REQUEST_ADD);
            }
        });
        addDialog = new AlertDialog.Builder(this).setView(view).create();
        addDialog.setOnCancelListener(dialog -> {
            // Only the first cancel shows the summary and triggers autoRefresh, which runs
            // onRefresh and reloadFirstPage; refreshOnCancel is then cleared for good.
            if (refreshOnCancel) {
                expandFilter();
                if (refreshLayout != null) {
                    refreshLayout.autoRefresh();
                }
            }
            refreshOnCancel = false;
        });
        addDialog.show();
    }

    /**
     * Hides each menu entry the current user lacks permission for and counts the rest in
     * roleCount. It loads directly when one entry remains and shows a dialog when two or three
     * remain.
     */
    private void showRoleMenu() {
        View view = LayoutInflater.from(getBaseContext()).inflate(R.layout.baoxiu_role_add, null);
        TextView tvService = (TextView) view.findViewById(R.id.tv_service);
        TextView tvServiceManager = (TextView) view.findViewById(R.id.tv_service_manager);
        TextView tvServiceEngineer = (TextView) view.findViewById(R.id.tv_service_engineer);
        if (!AppState.currentUser.isAddRepairSheet()) {
            tvService.setVisibility(View.GONE);
            roleCount--;
        }
        if (!AppState.currentUser.isManager()) {
            tvServiceManager.setVisibility(View.GONE);
            roleCount--;
        }
        if (!AppState.currentUser.isAgree()) {
            tvServiceEngineer.setVisibility(View.GONE);
            roleCount--;
        }
        // A user with none of the three permissions gets no menu and no first load.
        if (roleCount == 0) {
            return;
        }
        // With one role left no dialog is shown; updateRoleVisibility selects it. The role colours
        // are applied unless that role is adding records, in which case only the add menu opens.
        if (roleCount == 1) {
            updateRoleVisibility(1);
            if (!AppState.currentUser.isAddRepairSheet()) {
                applyTabStyle(true);
            }
        } else {
            if (roleCount == 2) {
                updateRoleVisibility(2);
                applyTabStyle(true);
            } else {
                applyTabStyle(true);
            }
            // The service entry opens the add menu, while the manager and engineer entries set the
            // role code and check the matching button, whose rgRole listener switches to role mode
            // and loads.
            tvService.setOnClickListener(v -> {
                expandFilter();
                showAddMenu();
                roleDialog.dismiss();
            });
            tvServiceManager.setOnClickListener(v -> {
                expandFilter();
                roleCode = roleCodes[1];
                rdPendingDispatch.setChecked(true);
                roleDialog.dismiss();
            });
            tvServiceEngineer.setOnClickListener(v -> {
                expandFilter();
                roleCode = roleCodes[2];
                rdWaitingList.setChecked(true);
                roleDialog.dismiss();
            });

            roleDialog = new AlertDialog.Builder(this).setView(view).create();
            // Cancelling the menu shows the summary and triggers autoRefresh; isRoleMode is still
            // false then, so the filter query runs.
            roleDialog.setOnCancelListener(dialog -> {
                expandFilter();
                if (refreshLayout != null) {
                    refreshLayout.autoRefresh();
                }
            });
            roleDialog.show();
        }
    }


    /**
     * With one role, an add-only user gets the add menu and no role row. Otherwise the one allowed
     * role button is checked and shown, the other is hidden, and the role query runs. With two
     * roles it only hides the button the user lacks.
     */
    private void updateRoleVisibility(int rCount) {
        if (rCount == 1) {
            if (AppState.currentUser.isAddRepairSheet()) {
                showAddMenu();
                llRole.setVisibility(View.GONE);
                return;
            }
            if (AppState.currentUser.isManager()) {
                // Checking the button fires the rgRole listener, which sets isRoleMode and
                // roleCode before the reloadByRole below.
                rdPendingDispatch.setChecked(true);
                rdPendingDispatch.setVisibility(View.VISIBLE);
            } else {
                rdPendingDispatch.setVisibility(View.GONE);
            }
            if (AppState.currentUser.isAgree()) {
                rdWaitingList.setChecked(true);
                rdWaitingList.setVisibility(View.VISIBLE);
            } else {
                rdWaitingList.setVisibility(View.GONE);
            }
            reloadByRole();
        } else if (rCount == 2) {
            if (!AppState.currentUser.isManager()) {
                rdPendingDispatch.setVisibility(View.GONE);
            }
            if (!AppState.currentUser.isAgree()) {
                rdWaitingList.setVisibility(View.GONE);
            }
        }
    }

    /**
     * Dialogs are closed whenever the activity stops so none stays attached to a window the user
     * has left.
     */
    @Override
    protected void onStop() {
        super.onStop();
        dismissDialogs();
    }

    private void dismissDialogs() {
        // cancel rather than dismiss, so each dialog's cancel listener runs, which can trigger the
        // refresh in showAddMenu and showRoleMenu.
        if (addDialog != null && addDialog.isShowing()) addDialog.cancel();
        if (roleDialog != null && roleDialog.isShowing()) roleDialog.cancel();
    }

    /**
     * Pull-to-refresh repeats whichever query isRoleMode says is active, from page 1.
     */
    public void reloadFirstPage() {
        if (isRoleMode) {
            reloadByRole();
        } else {
            reloadList();
        }
    }

    // 加载下一页
    public void loadNextPage() {
        // The page is raised before the request; fetchRepairList lowers it again when that page
        // turns out empty.
        pageIndex++;
        if (isRoleMode) {
            loadPageByRole();
        } else {
            loadPage();
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a successful return from one of the add screens reloads the list, using the filter
        // query.
        if (resultCode == RESULT_OK && requestCode == REQUEST_ADD) {
            reloadList();
        }
    }

    /**
     * Fetches the company's stored position and builds a dialog from it. A stored position is
     * shown read-only; otherwise an admin can locate the device and submit the result, and other
     * users see a hint.
     */
    private void loadLocation() {
        Observable.create((Observable.OnSubscribe<String>) s -> {
            // Without a network connection the stream completes without a value, so the subscriber
            // below never builds the dialog.
            if (UrlBuilder.isNetworkAvailable(getBaseContext())) {
                s.onNext(RepairNet.getCustomerInfo(AppState.currentUser.getCustomerKeyID() + ""));
            } else {
                ToastUtils.show(getBaseContext(), getString(R.string.network), Toast.LENGTH_SHORT);
                s.onCompleted();
            }
        }).map(s -> GsonUtils.parseResult(s, Location.class)).subscribeOn(Schedulers.io()).compose(bindUntilEvent(ActivityEvent.STOP)).observeOn(AndroidSchedulers.mainThread()).subscribe(result -> {
            LogUtils.infoWithTag(TAG, "result -- > " + result);
            View view = getLayoutInflater().inflate(R.layout.location_item, null);
            TextView tvCompanyName = (TextView) view.findViewById(R.id.tv_company_name);
            LinearLayout llOriginalAddress = (LinearLayout) view.findViewById(R.id.ll_original_address);
            LinearLayout llOriginalLa = (LinearLayout) view.findViewById(R.id.ll_original_la);
            LinearLayout llOriginalLo = (LinearLayout) view.findViewById(R.id.ll_original_lo);
            TextView tvOriginalAddress = (TextView) view.findViewById(R.id.tv_original_address);
            TextView tvOriginalLo = (TextView) view.findViewById(R.id.tv_original_lo);
            TextView tvOriginalLa = (TextView) view.findViewById(R.id.tv_original_la);
            TextView tvHint = (TextView) view.findViewById(R.id.tv_hint);
            LinearLayout llAddress = (LinearLayout) view.findViewById(R.id.ll_address);
            LinearLayout llLa = (LinearLayout) view.findViewById(R.id.ll_la);
            LinearLayout llLo = (LinearLayout) view.findViewById(R.id.ll_lo);
            TextView tvAddress = (TextView) view.findViewById(R.id.tv_address);
            TextView tvLo = (TextView) view.findViewById(R.id.tv_lo);
            TextView tvLa = (TextView) view.findViewById(R.id.tv_la);
            final Button btnLocation = (Button) view.findViewById(R.id.btn_location);
            // A new client is created for each dialog and configureLocationOption must run after
            // this assignment, because it applies the options to the field.
            locationClient = new LocationClient(getApplicationContext());
            configureLocationOption();// 配置
            // 监听获取地址
            locationClient.registerLocationListener(new BDLocationListener() {
                @Override
                public void onReceiveLocation(BDLocation bdLocation) {
                    String address = bdLocation.getAddrStr();
                    tvAddress.setText(address);
                    tvLo.setText("" + bdLocation.getLongitude());
                    tvLa.setText("" + bdLocation.getLatitude());
                    // Stops the client after the first fix is written into the address, longitude
                    // and latitude views; the locate button starts it again.
                    locationClient.stop();
                    LogUtils.infoWithTag(TAG, "address - > " + address);
                }
            });
            btnLocation.setOnClickListener(v -> locationClient.start());
            tvHint.setVisibility(View.GONE);
            tvCompanyName.setText(AppState.currentUser.getCompanyName());
            // When the stored position is in use it is shown with an OK-only dialog, and the
            // locate button and new-position rows are hidden.
            if (result.Data.isUsing()) {// 返回记录表中是否存在该公司的位置信息
                llOriginalAddress.setVisibility(View.VISIBLE);
                llOriginalLa.setVisibility(View.VISIBLE);
                llOriginalLo.setVisibility(View.VISIBLE);
                tvOriginalAddress.setText(result.Data.getAddress());
                tvOriginalLa.setText(result.Data.getLatitude());
                tvOriginalLo.setText(result.Data.getLongitude());
                llAddress.setVisibility(View.GONE);
                llLa.setVisibility(View.GONE);
                llLo.setVisibility(View.GONE);
                btnLocation.setVisibility(View.GONE);

                new AlertDialog.Builder(this).setTitle(R.string.initial_position_in_my_company).setPositiveButton(R.string.ok, (dialog, id) -> {
                    dialog.dismiss();
                }).setView(view).create().show();
            } else {
                llOriginalAddress.setVisibility(View.GONE);
                llOriginalLa.setVisibility(View.GONE);
                llOriginalLo.setVisibility(View.GONE);
                llAddress.setVisibility(View.VISIBLE);
                llLa.setVisibility(View.VISIBLE);
                llLo.setVisibility(View.VISIBLE);
                if (AppState.currentUser.isAdminRole()) {
                    btnLocation.setVisibility(View.VISIBLE);
                    locationDialog = new AlertDialog.Builder(this)
                            .setTitle(R.string.initial_position_in_my_company)
                            .setPositiveButton(R.string.submit_localtion, (dialog, id) -> {
                                // All three located values are required; if any is empty the user
                                // is told to locate again and the client is stopped, and
                                // locationDialog is dismissed only on the other branch.
                                if (TextUtils.isEmpty(TextViewUtils.getText(tvLa)) || TextUtils.isEmpty(TextViewUtils.getText(tvLo)) || TextUtils.isEmpty(TextViewUtils.getText(tvAddress))) {
                                    ToastUtils.show(getBaseContext(), R.string.toast_reacquire_location, Toast.LENGTH_SHORT);
                                    locationClient.stop();
                                } else {
                                    locationDialog.dismiss();
                                    // A second dialog asks for confirmation, and only its OK
                                    // button calls submitLocation.
                                    new AlertDialog.Builder(this)
                                            .setMessage(R.string.whether_ensure_position)//弹出框内容
                                            .setTitle(R.string.initial_company_dispatch_position)
                                            .setPositiveButton(R.string.ok, (dialog1, id1) -> {//确认保存位置信息
                                                submitLocation(tvLa, tvLo, tvAddress);// 提交数据到服务器
                                            })
                                            .setNegativeButton(R.string.cancel, (dialog2, id2) -> {
                                                locationDialog.dismiss();
                                            }).create().show();
                                }
                            })
                            .setNegativeButton(R.string.cancel, (dialog, id) -> dialog.dismiss())
                            .setView(view).create();

                    // 替换对话框内部的Handler
                    try {
                        // Reads the dialog's private mAlert field and replaces that object's
                        // mHandler with a DialogHandler for locationDialog. If either field is
                        // missing, the exception is printed and the dialog keeps its own handler.
                        Field mAlert = locationDialog.getClass().getDeclaredField("mAlert");
                        mAlert.setAccessible(true);
                        Object mUnderlyingAlertDialog = mAlert.get(locationDialog);
                        Field mHandler = mUnderlyingAlertDialog.getClass().getDeclaredField("mHandler");
                        mHandler.setAccessible(true);
                        mHandler.set(mUnderlyingAlertDialog, new DialogHandler(locationDialog));
                    } catch (Exception e) {
                        ThrowableExtension.printStackTrace(e);
                    }

                    locationDialog.show();
                } else {
                    btnLocation.setVisibility(View.GONE);
                    tvHint.setVisibility(View.VISIBLE);

                    // Users who are not admins get the hint and an OK button that does nothing
                    // more than close the dialog.
                    new AlertDialog.Builder(this).setView(view).setTitle(R.string.initial_position_in_my_company).setPositiveButton(R.string.ok,
                            (dialog, id) -> {
                            }).create().show();
                }
            }
        }, e -> {
            ThrowableExtension.printStackTrace(e);
        });
    }

    /**
     * Sends the located position for the current customer key and shows the server's message. The
     * field checks are repeated on the io thread before the request.
     */
    private void submitLocation(final TextView tvLa, final TextView tvLo, final TextView tvAddress) {
        showProgress(false, "");
        Observable.create((Observable.OnSubscribe<String>) s -> {
            if (TextUtils.isEmpty(TextViewUtils.getText(tvAddress)) || TextUtils.isEmpty(TextViewUtils.getText(tvLo)) || TextUtils.isEmpty(TextViewUtils.getText(tvLa))) {
                ToastUtils.show(getBaseContext(), R.string.toast_reacquire_location, Toast.LENGTH_SHORT);
                s.onCompleted();
            } else if (UrlBuilder.isNetworkAvailable(getBaseContext())) {
                // The argument order is customer key, longitude, latitude, address.
                s.onNext(RepairNet.addCustomerAddress(AppState.currentUser.getCustomerKeyID() + "", TextViewUtils.getText(tvLo), TextViewUtils.getText(tvLa), TextViewUtils.getText(tvAddress)));
            } else {
                ToastUtils.show(getBaseContext(), getString(R.string.network), Toast.LENGTH_SHORT);
                s.onCompleted();
            }
        }).map(s -> GsonUtils.parseResult(s, Object.class)).subscribeOn(Schedulers.io()).unsubscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).compose(bindUntilEvent(ActivityEvent.DESTROY)).subscribe(new Subscriber<Result>() {
            // The success path emits a value without completing, so onCompleted runs only on the
            // empty-field and no-network paths; onNext hides the progress itself for that reason.
            @Override
            public void onCompleted() {
                locationDialog.dismiss();
                hideProgress();
            }

            @Override
            public void onError(Throwable e) {
                locationDialog.dismiss();
                hideProgress();
            }

            @Override
            public void onNext(Result result) {
                Toast.makeText(BaoXiuListActivity.this, result.Message, Toast.LENGTH_SHORT).show();
                hideProgress();
            }
        });
    }

    /**
     * Builds a fresh option set and applies it to the current locationClient; it must be called
     * before that client's start for the options to apply.
     */
    private void configureLocationOption() {
        LocationClientOption option = new LocationClientOption();
        option.setLocationMode(LocationClientOption.LocationMode.Hight_Accuracy);// 设置定位模式为高精度
        option.setCoorType("");// 设置返回经纬度坐标类型
        option.setScanSpan(0);// 设置发起定位请求的间隔
        option.setIsNeedAddress(true);// 设置需要地址信息
        option.setOpenGps(true);// 设置使用gps
        option.setLocationNotify(true);// 设置当gps有效时输出GPS结果
        option.setIgnoreKillProcess(false);// 设置是否在stop的时候杀死定位进程
        option.SetIgnoreCacheException(false);// 设置是否忽略CRASH信息收集
        locationClient.setLocOption(option);
    }
}
