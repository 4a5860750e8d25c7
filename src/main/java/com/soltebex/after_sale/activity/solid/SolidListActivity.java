/*
 * Shows a pull-to-refresh list of approval sheets fetched through ApprovalSheetNet and filtered by
 * a status radio group and by a start/end date pair picked in date dialogs. Each filter change
 * updates stateValue, startDate or endDate and the summary labels, then reloadData clears
 * solidList, shows progress and calls fetchList, which requests on the io scheduler and refills
 * the shared list and adapter on the main thread. The refreshable and loadable flags are cleared
 * when a pull gesture starts a request and set again when fetchList succeeds or fails, so a second
 * pull during a request is ignored. Scrolling or tapping ivCollapsing slides the filter controls
 * away in favour of a one-line summary, or brings them back. A title-bar action bound to tvRight1
 * fetches the company's stored location and shows a dialog in which admins without a stored
 * location can take a device fix and submit it.
 */
package com.soltebex.after_sale.activity.solid;

import a8.soltebex.com.precommon.util.DateUtils;
import a8.soltebex.com.precommon.util.TextViewUtils;
import a8.soltebex.com.precommon.util.UrlBuilder;

import android.animation.Animator;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AlertDialog;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.DatePicker;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.baidu.location.BDLocation;
import com.baidu.location.BDLocationListener;
import com.baidu.location.LocationClient;
import com.baidu.location.LocationClientOption;
import com.jakewharton.rxbinding.view.RxView;
import com.soltebex.A8.dherss.R;
import com.soltebex.BuildFlavor;
import com.soltebex.after_sale.api.ApprovalSheetNet;
import com.soltebex.after_sale.api.RepairNet;
import com.soltebex.after_sale.activity.AddBuDanActivity;
import com.soltebex.after_sale.activity.Add_BaoXiuActivity;
import com.soltebex.after_sale.activity.kt.AddKTServiceDispatchAty;
import com.soltebex.after_sale.activity.kt.AddKtBuDanActivity;
import com.soltebex.after_sale.adapter.solid.SolidListAdapter;
import com.soltebex.after_sale.bean.Location;
import com.soltebex.after_sale.bean.solid.SolidData;
import com.soltebex.common.activity.base.AutoLoginAppCompatAty;
import com.soltebex.common.api.AppState;
import com.soltebex.common.bean.base.Result;
import com.soltebex.common.utils.DatePickerUtils;
import com.soltebex.common.utils.GsonUtils;
import com.soltebex.common.utils.LogUtils;
import com.soltebex.common.utils.ToastUtils;
import com.soltebex.common.view.DialogHandler;
import com.soltebex.common.view.NestRadioGroup;
import com.soltebex.common.view.pullToRefrsh.XListView;
import com.trello.rxlifecycle.android.ActivityEvent;

import java.lang.reflect.Field;
import java.text.ParseException;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.concurrent.TimeUnit;

import rx.Observable;
import rx.Subscriber;
import rx.functions.Action1;
import rx.functions.Func1;

/**
 * Implements XListViewListener so the list's pull-down and pull-up gestures call onRefresh and
 * onLoadMore.
 */
public class SolidListActivity extends AutoLoginAppCompatAty implements XListView.XListViewListener {
    private static final String TAG = "SolidListActivity";
    /**
     * Joins the status label and the time label in getFilterSummary: status label X and time label
     * Y give "X - Y".
     */
    private static final String SEPARATOR = " - ";
    /**
     * One request code serves every screen started for a result here; onActivityResult reloads the
     * list only when this code comes back with RESULT_OK.
     */
    private static final int REQUEST_CODE = 50;
    @BindView(R.id.rd_all_state)
    RadioButton rdAllState;
    @BindView(R.id.list)
    XListView listView;
    @BindView(R.id.tv_left)
    ImageView tvLeft;
    @BindView(R.id.tv_title_bar)
    TextView tvTitleBar;
    @BindView(R.id.tv_right)
    TextView tvRight;
    @BindView(R.id.tv_right1)
    TextView tvRight1;
    @BindView(R.id.cb_all_time)
    CheckBox cbAllTime;
    @BindView(R.id.cb_end_time)
    CheckBox cbEndTime;
    @BindView(R.id.cb_start_time)
    CheckBox cbStartTime;
    @BindView(R.id.tv_message)
    TextView tvMessage;
    @BindView(R.id.iv_collapsing)
    ImageView ivCollapsing;
    @BindView(R.id.rg_select)
    NestRadioGroup rgSelect;
    @BindView(R.id.ll_status)
    LinearLayout llStatus;
    @BindView(R.id.ll_time)
    RelativeLayout llTime;
    @BindView(R.id.ll_cb_time)
    LinearLayout llCbTime;
    @BindView(R.id.rd_wait_approve)
    RadioButton rdWaitApprove;
    @BindView(R.id.rd_approve_n)
    RadioButton rdApproveN;
    @BindView(R.id.rd_approve_y)
    RadioButton rdApproveY;
    @BindView(R.id.rd_start)
    RadioButton rdStart;
    @BindView(R.id.rd_sending)
    RadioButton rdSending;
    @BindView(R.id.rd_finish)
    RadioButton rdFinish;
    @BindView(R.id.rd_close)
    RadioButton rdClose;
    @BindView(R.id.activity_bao_xiu_list)
    LinearLayout activityBaoXiuList;
    /**
     * Built in showAddMenu and cancelled, not dismissed, by dismissAddMenu in onStop, so its
     * cancel listener runs then.
     */
    private AlertDialog addDialog;
    /**
     * The admin submit dialog from loadCompanyLocation; submitLocation's subscriber dismisses it
     * when the request ends or fails.
     */
    private AlertDialog locationDialog;
    /**
     * Lower date bound passed to fetchList; an empty string is stored for "no bound", and the
     * field stays null until a time filter is first applied.
     */
    private String startDate;
    /**
     * Upper date bound passed to fetchList, with the same empty and null rules as startDate.
     */
    private String endDate;
    private String[] approveValues = {"-1", "0", "1"};
    /**
     * Status codes sent to the server as fetchList's content argument; the radio listener picks
     * one by index and index 0 is the starting value.
     */
    private String[] stateValues = {"-1", "0", "1", "2", "3", "4", "5", "6", "7"};
    private String[] sourceValues = {"0", "1", "2"};
    private String[] orderValues = {"0", "1", "2"};
    /**
     * Each current selection starts at index 0 of its array.
     */
    private String orderValue = orderValues[0];
    private String stateValue = stateValues[0];
    private String approveValue = approveValues[0];
    private String sourceValue = sourceValues[0];
    private String keyword = "";
    /**
     * Time half of the summary; updateTimeRange sets it to the all-time text or to "start ~ end".
     */
    private String timeLabel;
    /**
     * Status half of the summary; the radio listener sets it to the checked button's text.
     */
    private String statusLabel;
    /**
     * Id of the time checkbox clicked last. It starts as all-time, matching the labels seeded in
     * readFilterLabels.
     */
    private int checkedTimeId = R.id.cb_all_time;
    private boolean firstLoad = true;

    /**
     * Shared with the adapter and only cleared or refilled in place, so the adapter always sees
     * the same list object.
     */
    private ArrayList<SolidData> solidList;
    private SolidListAdapter adapter;
    /**
     * Starts true and is set false by the first cancel of the add menu, so only that first cancel
     * triggers a refresh.
     */
    private boolean shouldRefresh = true;
    /**
     * Created in onCreate and created again each time loadCompanyLocation gets a result, so the
     * listener and options belong to the newest instance.
     */
    public LocationClient locationClient = null;
    /**
     * Chooses between the role reload and the plain reload in onRefresh and onLoadMore; the status
     * listener resets it to false.
     */
    private boolean filterChanged;
    /**
     * First visible row from the previous scroll callback, compared with the new one to tell
     * scroll direction.
     */
    private int lastFirstVisibleItem = 0;
    /**
     * True after expandFilter has slid the controls up and shown the summary, false after
     * collapseFilter; it flips at the start of the animation, not at its end.
     */
    private boolean filterExpanded = false;
    /**
     * Milliseconds; expandFilter runs the summary and time-row animations at 1.5 times this, 750
     * ms.
     */
    private int animDuration = 500;
    /**
     * Set when the start box showed a placeholder before the picker opened, so a cancelled picker
     * restores savedStartTime and unchecks the box.
     */
    boolean startTimeCleared = false;
    /**
     * Same role as startTimeCleared for the end box and savedEndTime.
     */
    boolean endTimeCleared = false;
    /**
     * Together with loadable, blocks a new refresh or load-more while a request started by a pull
     * gesture is running.
     */
    private boolean refreshable = true;
    private boolean loadable = true;
    String savedStartTime;
    String savedEndTime;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_solid_list);
        // This client is configured later only if loadCompanyLocation replaces it with a new one.
        locationClient = new LocationClient(getApplicationContext());//声明LocationClient类
        // Views must be bound before readFilterLabels reads the two default labels. initListView
        // must create solidList before reloadData clears it.
        ButterKnife.bind(this);

        readFilterLabels();

        initTitleBar();

        initListView();
        initListeners();
        // startDate and endDate are still null on this first request, so the first query carries
        // null bounds rather than empty strings.
        reloadData();


    }

    /**
     * Shows tvRight, which opens AddSolidActivity, and hides tvRight1, the company-location
     * action.
     */
    private void initTitleBar() {
        tvTitleBar.setText(R.string.power_apply_form_list);
        tvRight1.setVisibility(View.GONE);
        tvRight.setVisibility(View.VISIBLE);
    }

    /**
     * Seeds both summary halves from the all-state radio and the all-time box, matching the filter
     * state on first load.
     */
    private void readFilterLabels() {
        statusLabel = TextViewUtils.getText(rdAllState);
        timeLabel = TextViewUtils.getText(cbAllTime);
    }

    /**
     * Wires the list to solidList through SolidListAdapter and registers this activity for pull
     * gestures, item clicks and scroll-driven filter animation.
     */
    private void initListView() {
        solidList = new ArrayList<SolidData>();
        adapter = new SolidListAdapter(solidList, getBaseContext());
        listView.setAdapter(adapter);
        listView.setPullLoadEnable(true);
        listView.setXListViewListener(this);
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // An empty list has no row to open.
                if (solidList.size() == 0) {
                    return;
                }
                // Positions are offset by one: position 1 maps to solidList index 0, and position
                // 0 is ignored.
                int i = position - 1;
                if (i < 0) {
                    return;
                }
                Intent intent = new Intent(getBaseContext(), SolidDetailActivity.class);
                // The detail screen receives the sheet's approval id under the key "baoxiu_id".
                intent.putExtra("baoxiu_id", solidList.get(i).getApprovalSheetId());
                startActivity(intent);
            }
        });
        listView.setOnScrollListener(new XListView.OnScrollListener() {
            @Override
            public void onXScrolling(View view) {

            }

            @Override
            public void onScrollStateChanged(AbsListView view, int scrollState) {

            }

            @Override
            public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
                // Only when the list is longer than the screen and the first visible row has moved
                // down, for example from 3 to 4, are the controls slid away.
                if (visibleItemCount != totalItemCount) {
                    if (firstVisibleItem > lastFirstVisibleItem) {
                        if (!filterExpanded) {
                            //向下滚动
                            expandFilter();
                        }
                    }
                }
                // Only at the very top, after the first visible row has decreased, for example
                // from 1 to 0, are the controls brought back.
                if (firstVisibleItem == 0) {
                    if (visibleItemCount != totalItemCount) {
                        if (firstVisibleItem < lastFirstVisibleItem) {
                            if (filterExpanded) {
                                collapseFilter();
                            }
                        }
                    }
                }
                // Saved after both checks so the next callback compares against this one.
                lastFirstVisibleItem = firstVisibleItem;
            }
        });
    }

    /**
     * Moves rgSelect, llTime, the list and the time row back to translation 0 and turns the icon
     * back to 0 degrees, while the summary slides down out of view.
     */
    private void collapseFilter() {
        llCbTime.animate().translationY(0).setDuration(animDuration);
        // The summary moves down by the time row's height; it is made visible as this starts and
        // hidden when it ends.
        tvMessage.animate().translationY(llCbTime.getHeight()).setDuration(animDuration).setListener(new Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(Animator animation) {
                tvMessage.setVisibility(View.VISIBLE);
            }

            @Override
            public void onAnimationEnd(Animator animation) {
                tvMessage.setVisibility(View.GONE);
                llCbTime.setVisibility(View.VISIBLE);
                // The new params copy only the list's width and height, with margins set here,
                // replacing the negative bottom margin that expandFilter gave it.
                LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(listView.getLayoutParams());
                layoutParams.setMargins(0, 0, 0, 0);
                listView.setLayoutParams(layoutParams);
            }

            @Override
            public void onAnimationCancel(Animator animation) {

            }

            @Override
            public void onAnimationRepeat(Animator animation) {

            }
        });
        rgSelect.animate().translationY(0).setDuration(animDuration);
        llTime.animate().translationY(0).setDuration(animDuration);
        listView.animate().translationY(0).setDuration(animDuration);
        ivCollapsing.animate().rotation(0).setDuration(animDuration);
        // Set at once rather than at animation end, so a second trigger within the 500 ms runs the
        // opposite animation.
        filterExpanded = false;
    }

    /**
     * Slides rgSelect, llTime and the list up by the status group's height plus 2 px and replaces
     * the time row with the one-line summary.
     */
    private void expandFilter() {
        // For a status group 120 px tall the offset is -122, so those views move 122 px up.
        final int offset = -(rgSelect.getHeight() + 2);
        // The summary text is set before the animation starts so it is current when it slides in.
        tvMessage.setText(getFilterSummary());
        tvMessage.animate().translationY(0).setDuration((long) (animDuration * 1.5));
        llCbTime.animate().translationY(-llCbTime.getHeight()).setDuration((long) (animDuration * 1.5)).setListener(new Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(Animator animation) {
                llCbTime.setVisibility(View.VISIBLE);
                LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(listView.getLayoutParams());
                // A bottom margin equal to the negative offset lets the list extend past its
                // parent's bottom, so after moving up by the same amount it still reaches the
                // bottom edge.
                layoutParams.setMargins(0, 0, 0, offset);
                listView.setLayoutParams(layoutParams);
            }

            @Override
            public void onAnimationEnd(Animator animation) {
                // At the end the time row is removed from layout and the summary stays visible in
                // its place.
                llCbTime.setVisibility(View.GONE);
                tvMessage.setVisibility(View.VISIBLE);
                LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(listView.getLayoutParams());
                layoutParams.setMargins(0, 0, 0, offset);
                listView.setLayoutParams(layoutParams);
            }

            @Override
            public void onAnimationCancel(Animator animation) {

            }

            @Override
            public void onAnimationRepeat(Animator animation) {

            }
        });
        listView.animate().translationY(offset).setDuration(animDuration);
        llTime.animate().translationY(offset).setDuration(animDuration);
        rgSelect.animate().translationY
                (offset).setDuration(animDuration);
        // A 180 degree icon turn marks this state; collapseFilter turns it back to 0.
        ivCollapsing.animate().rotation(180).setDuration(animDuration);
        filterExpanded = true;
    }

    /**
     * Produces the text shown in tvMessage while the controls are slid away.
     */
    private String getFilterSummary() {
        return statusLabel + SEPARATOR + timeLabel;
    }

    /**
     * Attaches all click and selection handlers; throttleFirst lets the first click in each window
     * through and drops the rest, so a double tap does not open two screens or run two animations.
     */
    private void initListeners() {
        RxView
                .clicks(ivCollapsing)
                .throttleFirst(1L, TimeUnit.SECONDS)
                .subscribe(new Action1<Void>() {
                    @Override
                    public void call(Void aVoid) {
                        // The icon toggles between the two panel states according to
                        // filterExpanded.
                        if (!filterExpanded) {
                            expandFilter();
                            return;
                        }
                        collapseFilter();
                    }
                });
        RxView
                .clicks(tvLeft)
                .throttleFirst(1L, TimeUnit.SECONDS)
                .subscribe(new Action1<Void>() {
                    @Override
                    public void call(Void aVoid) {
                        finish();
                    }
                });
        RxView
                .clicks(tvRight)
                .throttleFirst(1L, TimeUnit.SECONDS)
                .subscribe(new Action1<Void>() {
                    @Override
                    public void call(Void aVoid) {
                        // The new sheet screen reports back through onActivityResult, which
                        // reloads the list on RESULT_OK.
                        startActivityForResult(new Intent(getBaseContext(), AddSolidActivity.class),
                                REQUEST_CODE);

                    }
                });
        rgSelect.setOnCheckedChangeListener(new NestRadioGroup.GroupCheckListener() {
            @Override
            public void onCheckedChanged(NestRadioGroup group, int checkedId) {
                LogUtils.infoWithTag(TAG, "checkid--> " + checkedId);
                // Cleared so later pull gestures use reloadData and therefore the status chosen
                // here.
                filterChanged = false;
                switch (checkedId) {
                    case R.id.rd_wait_approve:
                        statusLabel = TextViewUtils.getText(rdWaitApprove);
                        stateValue = stateValues[1];
                        break;
                    case R.id.rd_approve_n:
                        statusLabel = TextViewUtils.getText(rdApproveN);
                        // The code indices do not follow the button order; for example the
                        // rejected button sends stateValues[3] and the approved button
                        // stateValues[2].
                        stateValue = stateValues[3];
                        break;
                    case R.id.rd_approve_y:
                        statusLabel = TextViewUtils.getText(rdApproveY);
                        stateValue = stateValues[2];
                        break;
                    case R.id.rd_all_state:
                        statusLabel = TextViewUtils.getText(rdAllState);
                        stateValue = stateValues[0];
                        break;
                    case R.id.rd_start:
                        statusLabel = TextViewUtils.getText(rdStart);
                        stateValue = stateValues[5];
                        break;
                    case R.id.rd_sending:
                        statusLabel = TextViewUtils.getText(rdSending);
                        stateValue = stateValues[4];
                        break;
                    case R.id.rd_finish:
                        statusLabel = TextViewUtils.getText(rdFinish);
                        stateValue = stateValues[6];
                        break;
                    case R.id.rd_close:
                        statusLabel = TextViewUtils.getText(rdClose);
                        stateValue = stateValues[7];
                        break;
                    default:
                        break;
                }
                // Each status change reloads at once with the current date bounds.
                reloadData();
            }
        });
        RxView
                .clicks(tvLeft)
                .throttleFirst(1L, TimeUnit.SECONDS)
                .subscribe(new Action1<Void>() {
                    @Override
                    public void call(Void aVoid) {
                        finish();
                    }
                });

        cbAllTime.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // onTimeFilterSelected runs before checkedTimeId is updated, so inside it
                // checkedTimeId still holds the previously clicked box; the all-time branch and
                // the start cancel listener rely on that.
                onTimeFilterSelected(view.getId());
                checkedTimeId = R.id.cb_all_time;
            }
        });
        cbEndTime.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onTimeFilterSelected(view.getId());
                checkedTimeId = R.id.cb_end_time;
            }
        });
        cbStartTime.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onTimeFilterSelected(view.getId());
                checkedTimeId = R.id.cb_start_time;
            }
        });
        RxView
                .clicks(tvRight1)
                .throttleFirst(2L, TimeUnit.SECONDS)
                .subscribe(new Action1<Void>() {
                    @Override
                    public void call(Void aVoid) {
                        // Throttled to one call per 2 seconds because each call makes a network
                        // request and opens a dialog.
                        loadCompanyLocation();
                    }
                });
    }

    /**
     * For the start and end boxes, records whether the box held a placeholder, builds a date
     * listener and a cancel listener, then opens the date picker on that box; the all-time box
     * resets the range directly without a picker.
     */
    private void onTimeFilterSelected(final int id) {
        DatePickerUtils.DateSelectListener listener;
        // Stays null only on paths that return before the picker is shown.
        DatePickerUtils.DialogCancelListener cancelListener = null;
        CheckBox tvDate;
        // Captured so the listeners can pass the clicked id to updateTimeRange after the picker
        // closes.
        final int curId = id;
        switch (id) {
            case R.id.cb_start_time:
                cbStartTime.setChecked(true);
                if (cbStartTime.isChecked()) {
                    // The start_time and past_time texts count as "no date"; the text is saved so
                    // a cancelled picker can put it back.
                    if (cbStartTime.getText().equals(getString(R.string.start_time)) ||
                            TextViewUtils.getText(cbStartTime).equals(
                                    getString(R.string.past_time))) {
                        startTimeCleared = true;
                        savedStartTime = TextViewUtils.getText(cbStartTime);
                    } else {
                        startTimeCleared = false;
                    }


                    tvDate = cbStartTime;
                    listener =
                            new DatePickerUtils.DateSelectListener() {
                                @Override
                                public void onDateSelected(DatePicker view, int year, int
                                        monthOfYear, int dayOfMonth) {
                                    try {
                                        // If DateUtils.isUpcoming holds for the chosen start, the
                                        // start is shown as up_to_now and then compared with the
                                        // end box.
                                        if (DateUtils.isUpcoming(
                                                DateUtils
                                                        .parseDateAuto(TextViewUtils.getText(cbStartTime)))) {
                                            cbStartTime.setText(R.string.up_to_now);
                                            // Since the start now reads up_to_now, this test
                                            // passes exactly when the end box does not also read
                                            // up_to_now; then the start shows past_time and the
                                            // end up_to_now, for example when the end still showed
                                            // its placeholder.
                                            if (!TextViewUtils.getText(cbStartTime)
                                                    .equals(TextViewUtils.getText(cbEndTime)) || !TextViewUtils.getText(cbStartTime).equals(getString(R.string.up_to_now))) {
                                                cbStartTime.setChecked(false);
                                                cbEndTime.setChecked(true);
                                                cbStartTime.setText(R.string.past_time);
                                                cbAllTime.setChecked(false);
                                                cbEndTime.setText(R.string.up_to_now);
                                            } else {
                                                // Both boxes reading up_to_now means no real range,
                                                // so both return to placeholders and all-time is
                                                // checked.
                                                cbStartTime.setText(R.string.start_time);
                                                cbEndTime.setText(R.string.end_time);
                                                cbStartTime.setChecked(false);
                                                cbEndTime.setChecked(false);
                                                cbAllTime.setChecked(true);
                                            }
                                        } else {
                                            cbAllTime.setChecked(false);
                                            // An end box showing its placeholder or up_to_now
                                            // becomes an open range to now.
                                            if ((TextViewUtils.getText(cbEndTime)
                                                    .equals(getString(R.string.end_time)) || TextViewUtils.getText(cbEndTime)
                                                    .equals(getString(R.string.up_to_now)))) {
                                                cbEndTime.setText(R.string.up_to_now);
                                                cbEndTime.setChecked(true);
                                            } else if (DateUtils.isBeforeDay(
                                                    DateUtils
                                                            .parseDateAuto(TextViewUtils.getText(cbEndTime)),
                                                    DateUtils
                                                            .parseDateAuto(TextViewUtils.getText(cbStartTime)))) {
                                                String endTime = TextViewUtils.getText(cbEndTime);
                                                String startTime = TextViewUtils.getText(cbStartTime);
                                                cbStartTime.setChecked(true);
                                                cbEndTime.setChecked(true);
                                                cbStartTime.setText(endTime);
                                                cbEndTime.setText(startTime);
                                                // endDate is set here because updateTimeRange for
                                                // the start box only recomputes startDate.
                                                endDate = startTime;
                                            } else {
                                                cbStartTime.setChecked(true);
                                                cbEndTime.setChecked(true);
                                            }
                                        }
                                    } catch (ParseException e) {
                                        // A parse failure is logged and the range is still
                                        // recomputed from whatever text the boxes show.
                                        LogUtils.errorWithTag(TAG, "解析开始时间出错");
                                        e.printStackTrace();
                                    }
                                    // Recomputes startDate and the time label from the box text
                                    // and reloads the list.
                                    updateTimeRange(curId);
                                }
                            }
                    ;
                    cancelListener = new DatePickerUtils.DialogCancelListener() {
                        @Override
                        public void onCancel(DialogInterface dialog) {
                            // If all-time was the last clicked filter, its check mark is restored
                            // because the start box was forced checked.
                            if (checkedTimeId == R.id.cb_all_time) {
                                cbAllTime.setChecked(true);
                            }


                            // Only a box that showed a placeholder is reverted; a box that already
                            // held a date keeps it and stays checked.
                            if (startTimeCleared) {
                                cbStartTime.setText(savedStartTime);
                                cbStartTime.setChecked(false);
                            }
                        }

                    }
                    ;
                } else {
                    return;
                }
                break;
            case R.id.cb_end_time:
                cbEndTime.setChecked(true);
                if (cbEndTime.isChecked()) {
                    // The end_time and up_to_now texts count as "no date" for the end box.
                    if (cbEndTime.getText().equals(getString(R.string.end_time))
                            || cbEndTime.getText().equals(
                            getString(R.string.up_to_now))) {
                        endTimeCleared = true;
                        savedEndTime = TextViewUtils.getText(cbEndTime);
                    } else {
                        endTimeCleared = false;
                    }


                    tvDate = cbEndTime;
                    listener =
                            new DatePickerUtils.DateSelectListener() {
                                @Override
                                public void onDateSelected(DatePicker view, int year, int
                                        monthOfYear, int dayOfMonth) {
                                    try {
                                        // If DateUtils.isUpcoming holds for the chosen end, the
                                        // end is shown as up_to_now.
                                        if (DateUtils.isUpcoming(
                                                DateUtils
                                                        .parseDateAuto(TextViewUtils.getText(cbEndTime)))) {
                                            cbEndTime.setText(R.string.up_to_now);
                                            // When the start also reads up_to_now the range is
                                            // empty, so both boxes reset to placeholders and
                                            // all-time is checked; otherwise the start box is
                                            // checked alongside the end.
                                            if( TextViewUtils.getText(cbStartTime).equals(
                                                    TextViewUtils.getText(cbEndTime)) &&
                                            TextViewUtils.getText(cbStartTime).equals(
                                                            getString(R.string.up_to_now)) ){
                                                cbStartTime.setText(R.string.start_time);
                                                cbEndTime.setText(R.string.end_time);
                                                cbStartTime.setChecked(false);
                                                cbEndTime.setChecked(false);
                                                cbAllTime.setChecked(true);
                                            } else {
                                                cbStartTime.setChecked(true);
                                                cbAllTime.setChecked(false);
                                            }
                                        } else {
                                            cbAllTime.setChecked(false);
                                            // The placeholder test comes first, so a start box
                                            // reading start_time is never passed to parseDateAuto.
                                            if (TextViewUtils.getText(cbStartTime)
                                                    .equals(getString(R.string.start_time)) || DateUtils.isBeforeDay(
                                                    DateUtils
                                                            .parseDateAuto(TextViewUtils.getText(cbEndTime)),
                                                    DateUtils
                                                            .parseDateAuto(TextViewUtils.getText(cbStartTime)))) {
                                                String endTime = TextViewUtils.getText(cbEndTime);
                                                String startTime = TextViewUtils.getText(cbStartTime);
                                                // With no start, the picked end day D becomes the
                                                // start and the end becomes up_to_now, giving "D ~
                                                // up_to_now"; with an earlier end than start, the
                                                // two texts swap.
                                                if (TextViewUtils.getText(cbStartTime)
                                                        .equals(getString(R.string.start_time))) {
                                                    cbStartTime.setText(endTime);
                                                    cbEndTime.setText(R.string.up_to_now);
                                                } else {
                                                    cbStartTime.setText(endTime);
                                                    cbEndTime.setText(startTime);
                                                }
                                                // startDate is set here because updateTimeRange for
                                                // the end box only recomputes endDate.
                                                startDate = endTime;
                                                cbStartTime.setChecked(true);
                                                cbEndTime.setChecked(true);
                                            } else {
                                                cbEndTime.setChecked(true);
                                                cbStartTime.setChecked(true);
                                            }
                                        }
                                    } catch (ParseException e) {
                                        LogUtils.errorWithTag(TAG, "解析结束时间出错");
                                        e.printStackTrace();
                                    }
                                    // Recomputes endDate and the time label from the end box and
                                    // reloads.
                                    updateTimeRange(curId);
                                }
                            }
                    ;

                    // Unlike the start cancel listener, this one does not restore the all-time
                    // check mark.
                    cancelListener = new DatePickerUtils.DialogCancelListener() {
                        @Override
                        public void onCancel(DialogInterface dialog) {

                            if (endTimeCleared) {
                                cbEndTime.setText(savedEndTime);
                                cbEndTime.setChecked(false);
                            }

                        }

                    }
                    ;
                } else {
                    return;
                }
                break;

            case R.id.cb_all_time:
                cbAllTime.setChecked(true);
                // The boxes are reset only when all-time was not already the last clicked filter,
                // so a repeated all-time click keeps their text.
                if (id != checkedTimeId) {
                    cbEndTime.setChecked(false);
                    cbEndTime.setText(R.string.end_time);

                    cbStartTime.setChecked(false);
                    cbStartTime.setText(R.string.start_time);
                }
                // Clears both bounds, sets the all-time label and reloads; no picker is shown.
                updateTimeRange(curId);
                return;
            default:
                return;
        }
        // Shows the picker for the chosen box; the listeners built above run when it is confirmed
        // or cancelled.
        DatePickerUtils.showDatePicker(this, tvDate, listener, cancelListener);
    }

    /**
     * Turns the clicked box's text into a date bound, rebuilds the time label from both boxes and
     * always reloads the list.
     */
    private void updateTimeRange(int id) {
        switch (id) {
            case R.id.cb_end_time:
                String str = TextViewUtils.getText(cbEndTime);
                // The end placeholder means no upper bound, up_to_now becomes today's date through
                // DateUtils.formatDate, and any other text is sent unchanged.
                if (getString(R.string.end_time).equals(str)) {
                    endDate = "";
                } else if (getString(R.string.up_to_now).equals(str)) {
                    endDate = DateUtils.formatDate(new Date());
                } else {
                    endDate = str;
                }
                // When both boxes show their placeholders the label falls back to the all-time
                // text; otherwise it reads "start ~ end" with the raw box texts.
                if (TextViewUtils.getText(cbStartTime).equals(
                        getString(R.string.start_time)
                )
                        && TextViewUtils.getText(cbEndTime).equals(getString(R.string.end_time))) {
                    timeLabel = cbAllTime.getText().toString();
                    break;
                }
                timeLabel = TextViewUtils.getText(cbStartTime) + " ~ " + TextViewUtils.getText(cbEndTime);

                break;
            case R.id.cb_start_time:
                String ss = TextViewUtils.getText(cbStartTime);
                // Both start_time and past_time mean no lower bound, so past_time ranges start
                // open-ended.
                if (getString(R.string.start_time).equals(ss)) {
                    startDate = "";
                } else if (getString(R.string.past_time).equals(ss)) {
                    startDate = "";
                } else {
                    startDate = ss;
                }
                if (TextViewUtils.getText(cbStartTime).equals(
                        getString(R.string.start_time)
                )
                        && TextViewUtils.getText(cbEndTime).equals(getString(R.string.end_time))) {
                    timeLabel = cbAllTime.getText().toString();
                    break;
                }
                timeLabel = TextViewUtils.getText(cbStartTime) + " ~ " + TextViewUtils.getText(cbEndTime);

                break;
            case R.id.cb_all_time:
                startDate = "";
                endDate = "";
                timeLabel = cbAllTime.getText().toString();
                break;

            default:
                break;
        }
        // Every branch, including an unknown id, ends in a reload.
        reloadData();
    }

    /**
     * Slides the controls away, shows the search message in their place and fetches with the first
     * status code and empty bounds, ignoring the current filters.
     */
    private void searchByNumber() {
        expandFilter();

        tvMessage.setText(R.string.search_by_number);
        solidList.clear();
        fetchList(stateValues[0], "", "");
    }

    /**
     * Clears the rows and shows progress before the request; fetchList's map step hides the
     * progress and its subscriber refills the list.
     */
    private void reloadData() {
        solidList.clear();
        showProgress(false, getResources().getString(R.string .loading_text_default));

        loadData();
    }

    /**
     * Same sequence as reloadData but fetches through loadRoleData.
     */
    private void reloadWithRoleData() {
        LogUtils.infoWithTag(TAG,
                "clearAndGetRoleData: ====================================================================="
        );
        solidList.clear();
        showProgress(false, getResources().getString(R.string .loading_text_default));
        loadRoleData();
    }

    /**
     * Requests with the current status code and date bounds.
     */
    private void loadData() {
        fetchList(stateValue, startDate, endDate);
    }

    /**
     * Both branches of the conditional pass stateValues[0], so this request uses the first status
     * code whatever orderValue holds, with the current date bounds.
     */
    private void loadRoleData() {
        fetchList(
                orderValues[2].equals(orderValue) ? stateValues[0]
                        : stateValues[0],
                startDate, endDate);
    }

    /**
     * Runs ApprovalSheetNet.getApprovalSheets on the io scheduler, parses the reply into SolidData
     * rows and applies them on the main thread; content is the status code and is passed as the
     * third argument.
     */
    private void fetchList(final String content, final String startDate,
                           final String endDate) {
        LogUtils.errorWithTag(TAG, "initView ------");
        Observable.create(new Observable.OnSubscribe<String>() {
            @Override
            public void call(Subscriber<? super String> subscriber) {
                String s = ApprovalSheetNet.getApprovalSheets(startDate, endDate, content);
                LogUtils.infoWithTag(TAG, "call: s--->" + s);
                subscriber.onNext(s);
            }
        })
                .map(new Func1<String, List<SolidData>>() {
                    @Override
                    public List<SolidData> call(String s) {
                        // A reply that does not parse yields a null result, which becomes a null
                        // list and leaves the list empty.
                        Result<List<SolidData>> result = GsonUtils.parseResultList(s,
                                SolidData.class);
                        // hideProgress is called inside map, which runs on the io scheduler before
                        // observeOn switches to the main thread.
                        hideProgress();
                        LogUtils.infoWithTag(TAG, "result-----------------------" + result);
                        return result == null ? null : result.Data;
                    }
                }).subscribeOn(rx.schedulers.Schedulers.io())
                .unsubscribeOn(rx.schedulers.Schedulers.io())
                .compose(bindUntilEvent(ActivityEvent.DESTROY))
                .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(new Action1<List<SolidData>>() {
                    @Override
                    public void call(List<SolidData> repairHeads) {
                        // Replaces the rows in place so the adapter keeps its list, then stops
                        // both pull indicators and re-enables refresh and load-more.
                        solidList.clear();
                        if (repairHeads != null && repairHeads.size() != 0) {
                            solidList.addAll(repairHeads);
                        }
                        listView.stopRefresh();
                        listView.stopLoadMore();
                        adapter.notifyDataSetChanged();
                        refreshable = true;
                        loadable = true;
                    }
                }, new Action1<Throwable>() {
                    @Override
                    public void call(Throwable throwable) {
                        // On failure the indicators stop and the flags are restored, but the rows
                        // are not refilled.
                        throwable.printStackTrace();
                        listView.stopRefresh();
                        listView.stopLoadMore();
                        refreshable = true;
                        loadable = true;
                        hideProgress();
                    }
                });
    }

    /**
     * Builds the add menu from the flavor-specific layout; each entry closes the menu and opens
     * the matching add screen for a result.
     */
    private void showAddMenu() {
        View rootView;
        if (BuildFlavor.isKtFlavor) {
            rootView = LayoutInflater.from(getBaseContext()).inflate(R.layout.kt_baoxiu_add, null);
        } else {
            rootView = LayoutInflater.from(getBaseContext()).inflate(R.layout.baoxiu_add, null);
        }
        TextView addBaoXiu = (TextView) rootView.findViewById(R.id.add_baoxiu);
        TextView addBuDan = (TextView) rootView.findViewById(R.id.bu_dan);
        addBaoXiu.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // dismiss does not fire the cancel listener, so choosing an entry does not
                // refresh; onActivityResult reloads instead.
                addDialog.dismiss();
                if (BuildFlavor.isKtFlavor) {
                    startActivityForResult(new Intent(getBaseContext(), AddKTServiceDispatchAty.class), REQUEST_CODE);
                } else {
                    startActivityForResult(new Intent(getBaseContext(), Add_BaoXiuActivity.class), REQUEST_CODE);
                }
            }
        });

        addBuDan.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                addDialog.dismiss();
                if (BuildFlavor.isKtFlavor) {
                    startActivityForResult(new Intent(getBaseContext(), AddKtBuDanActivity.class), REQUEST_CODE);
                } else {
                    startActivityForResult(new Intent(getBaseContext(), AddBuDanActivity.class), REQUEST_CODE);
                }
            }
        });
        addDialog = new AlertDialog.Builder(this)
                .setView(rootView)
                .create();
        // Only a cancel, such as a back press, an outside tap or dismissAddMenu, reaches this
        // listener, and only the first one refreshes.
        addDialog.setOnCancelListener(new DialogInterface.OnCancelListener() {
            @Override
            public void onCancel(DialogInterface dialog) {
                if (shouldRefresh) {
                    expandFilter();
                    onRefresh();
                }
                shouldRefresh = false;
            }
        });
        addDialog.show();
    }



    @Override
    protected void onStop() {
        super.onStop();
        // Cancelling the menu on stop means it is not left open when the activity returns.
        dismissAddMenu();
    }

    private void dismissAddMenu() {
        if (addDialog != null && addDialog.isShowing()) {
            addDialog.cancel();
        }
    }

    /**
     * Ignored while refreshable is false; both flags stay off until fetchList's success or error
     * callback sets them again.
     */
    @Override
    public void onRefresh() {
        if (refreshable) {
            refreshable = false;
            loadable = false;
            if (filterChanged) {
                reloadWithRoleData();
            } else {
                reloadData();
            }
        }
    }

    /**
     * The list has no paging: an empty list is fetched again, while a list with rows, for example
     * 20, shows "no more data" and ends the gesture at once.
     */
    @Override
    public void onLoadMore() {
        if (loadable) {
            loadable = false;
            refreshable = false;
            if (solidList.size() == 0) {
                if (filterChanged) {
                    loadRoleData();
                } else {
                    loadData();
                }
            } else {
                Toast.makeText(
                        this, R.string.have_no_more_data, Toast.LENGTH_SHORT
                )
                        .show();
                listView.stopRefresh();
                listView.stopLoadMore();
                adapter.notifyDataSetChanged();
                // Flags are restored here directly because no request was started.
                refreshable = true;
                loadable = true;
            }
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a successful result from one of this activity's add screens reloads the list.
        if (resultCode == RESULT_OK) {
            if (requestCode == REQUEST_CODE) {
                reloadData();
            }
        }
    }

    /**
     * Fetches the current customer's record on the io scheduler and, on the main thread, builds a
     * location dialog whose content depends on whether a position is already stored and on the
     * user's role.
     */
    private void loadCompanyLocation() {
        Observable.create(new Observable.OnSubscribe<String>() {
            @Override
            public void call(Subscriber<? super String> subscriber) {
                // Without a network a toast is shown and the stream completes, so no dialog
                // appears.
                if (UrlBuilder.isNetworkAvailable(getBaseContext())) {
                    subscriber.onNext(RepairNet
                            .getCustomerInfo("" + AppState.currentUser.getCustomerKeyID()));
                } else {
                    ToastUtils.show(
                            getBaseContext(), getString(R.string.network),
                            Toast.LENGTH_SHORT
                    )
                    ;
                    subscriber.onCompleted();
                }
            }
        }).map(new Func1<String, Result<Location>>() {
            @Override
            public Result<Location> call(String s) {
                return GsonUtils.parseResult(s, Location.class);
            }
        }).subscribeOn(rx.schedulers.Schedulers.io()).compose(bindUntilEvent(ActivityEvent.STOP)).observeOn(rx.android.schedulers.AndroidSchedulers
                .mainThread()).subscribe(new Action1<Result<Location>>() {
            @Override
            public void call(final Result<Location> result) {

                LogUtils.infoWithTag(TAG, "result -- > " + result);
                View view =
                        getLayoutInflater().inflate(R.layout.location_item, null);
                final TextView companyName =
                        (TextView) view.findViewById(R.id.tv_company_name);
                LinearLayout originalAddressLayout =
                        (LinearLayout) view
                                .findViewById(R.id.ll_original_address);
                LinearLayout originalLatitudeLayout =
                        (LinearLayout) view.findViewById(R.id.ll_original_la);
                LinearLayout originalLongitudeLayout =
                        (LinearLayout) view.findViewById(R.id.ll_original_lo);
                TextView originalAddress =
                        (TextView) view
                                .findViewById(R.id.tv_original_address);
                TextView originalLongitude =
                        (TextView) view.findViewById(R.id.tv_original_lo);
                TextView originalLatitude =
                        (TextView) view.findViewById(R.id.tv_original_la);
                final TextView hintText =
                        (TextView) view.findViewById(R.id.tv_hint);
                LinearLayout addressLayout =
                        (LinearLayout) view.findViewById(R.id.ll_address);
                LinearLayout latitudeLayout =
                        (LinearLayout) view.findViewById(R.id.ll_la);
                LinearLayout longitudeLayout =
                        (LinearLayout) view.findViewById(R.id.ll_lo);
                final TextView address =
                        (TextView) view.findViewById(R.id.tv_address);
                final TextView longitude =
                        (TextView) view.findViewById(R.id.tv_lo);
                final TextView latitude = (TextView) view.findViewById(R.id.tv_la);
                Button addressBtn = (Button) view.findViewById(R.id.btn_location);

                // A fresh client per dialog; its listener writes into this dialog's address,
                // longitude and latitude fields and stops after one fix.
                locationClient = new LocationClient(getApplicationContext());     //声明LocationClient类
                configureLocationOption();
                locationClient.registerLocationListener(new BDLocationListener() {
                    @Override
                    public void onReceiveLocation(BDLocation bdLocation) {
                        String addr = bdLocation.getAddrStr();
                        address.setText(addr);
                        longitude.setText("" + bdLocation.getLongitude());
                        latitude.setText("" + bdLocation.getLatitude());
                        locationClient.stop();
                        LogUtils.infoWithTag(TAG, "address - > " + addr);
                    }
                });
                // The fix is requested only when the button is tapped; configureLocationOption has
                // already set the options on this client.
                addressBtn.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        locationClient.start();
                    }
                });

                hintText.setVisibility(View.GONE);
                companyName.setText(AppState.currentUser.getCompanyName());
                // A stored position is shown read-only with a plain OK button, and the
                // device-location fields and button are hidden.
                if (result.Data.isUsing()) {
                    originalAddressLayout.setVisibility(View.VISIBLE);
                    originalLatitudeLayout.setVisibility(View.VISIBLE);
                    originalLongitudeLayout.setVisibility(View.VISIBLE);
                    originalAddress.setText(result.Data.getAddress());
                    originalLatitude.setText(result.Data.getLatitude());
                    originalLongitude.setText(result.Data.getLongitude());

                    addressLayout.setVisibility(View.GONE);
                    latitudeLayout.setVisibility(View.GONE);
                    longitudeLayout.setVisibility(View.GONE);

                    addressBtn.setVisibility(View.GONE);
                    new AlertDialog.Builder(SolidListActivity.this)
                            .setTitle(R.string.initial_position_in_my_company).
                            setPositiveButton(R.string.ok,
                                    new DialogInterface.OnClickListener() {
                                        @Override
                                        public void onClick(DialogInterface dialog, int which) {
                                            dialog.dismiss();
                                        }
                                    }).setView(view)
                            .create()
                            .show();
                } else {
                    originalAddressLayout.setVisibility(View.GONE);
                    originalLatitudeLayout.setVisibility(View.GONE);
                    originalLongitudeLayout.setVisibility(View.GONE);
                    addressLayout.setVisibility(View.VISIBLE);
                    latitudeLayout.setVisibility(View.VISIBLE);
                    longitudeLayout.setVisibility(View.VISIBLE);

                    // Only admins get the locate button and a submit dialog; other users see the
                    // hint and an OK button that does nothing beyond closing.
                    if (AppState.currentUser.isAdminRole()) {
                        addressBtn.setVisibility(View.VISIBLE);
                        locationDialog = new AlertDialog.Builder(SolidListActivity.this)
                                .setTitle(R.string.initial_position_in_my_company)
                                .setPositiveButton(R.string.submit_localtion,
                                        new DialogInterface.OnClickListener
                                                () {
                                            @Override
                                            public void onClick(DialogInterface dialog, int which) {
                                                // Submitting with any of the three fields empty
                                                // shows a toast, stops the client and returns
                                                // without dismissing this dialog.
                                                if ((TextUtils.isEmpty(TextViewUtils
                                                        .getText(latitude)))
                                                        || (TextUtils.isEmpty(
                                                        TextViewUtils.getText(longitude)))
                                                        || TextUtils.isEmpty(
                                                        TextViewUtils.getText(address))) {
                                                    ToastUtils
                                                            .show(getBaseContext(),
                                                                    R.string
                                                                            .toast_reacquire_location,
                                                                    Toast.LENGTH_SHORT
                                                            )
                                                    ;
                                                    locationClient.stop();
                                                    return;
                                                }
                                                locationDialog.dismiss();
                                                // After the fields are filled, a second dialog asks
                                                // for confirmation before submitLocation sends them.
                                                new AlertDialog.Builder(SolidListActivity.this)
                                                        .setMessage(
                                                                R.string.whether_ensure_position
                                                        )
                                                        .setTitle(R.string
                                                                .initial_company_dispatch_position
                                                        )
                                                        .setPositiveButton(R.string.ok,
                                                                new DialogInterface.OnClickListener() {
                                                                    @Override
                                                                    public void onClick(
                                                                            DialogInterface dialog, int which
                                                                    ) {
                                                                        submitLocation(latitude,
                                                                                longitude,
                                                                                address);
                                                                    }
                                                                }
                                                        )
                                                        .setNegativeButton(R.string.cancel,
                                                                new DialogInterface.OnClickListener() {
                                                                    @Override
                                                                    public void onClick(
                                                                            DialogInterface dialog, int which
                                                                    ) {
                                                                        locationDialog.dismiss();
                                                                    }
                                                                }
                                                        )
                                                        .create()
                                                        .show();
                                            }
                                        }
                                )
                                .setNegativeButton(R.string.cancel,
                                        new DialogInterface.OnClickListener
                                                () {
                                            @Override
                                            public void onClick(DialogInterface dialog, int which) {
                                                dialog.dismiss();
                                            }
                                        }
                                )
                                .setView(view)
                                .create();
                        try {
                            // AlertDialog dismisses itself through the controller's handler after
                            // a button press; this swaps that handler, found through the fields
                            // "mAlert" and "mHandler", for DialogHandler, and this branch
                            // dismisses locationDialog itself once the fields are filled.
                            Field field = locationDialog.getClass().getDeclaredField("mAlert");
                            field.setAccessible(true);
                            Object alertController = field.get(locationDialog);
                            Field handlerFields =
                                    alertController.getClass().getDeclaredField("mHandler");//从mAlert中获得成员变量ButtonHandler
                            handlerFields.setAccessible(true);
                            handlerFields.set(
                                    alertController,
                                    new DialogHandler(locationDialog)
                            );
                        } catch (Exception e) {
                            // If a field lookup fails the exception is printed and the dialog is
                            // shown with its handler unchanged.
                            e.printStackTrace();
                        }
                        locationDialog.show();
                    } else {
                        addressBtn.setVisibility(View.GONE);
                        hintText.setVisibility(View.VISIBLE);
                        new AlertDialog.Builder(SolidListActivity.this).setView(view)
                                .setTitle(R.string.initial_position_in_my_company).
                                setPositiveButton(R.string.ok,
                                        new DialogInterface.OnClickListener() {
                                            @Override
                                            public void onClick(DialogInterface dialog, int which) {

                                            }
                                        }).create()
                                .show();
                    }
                }
            }
        }, new Action1<Throwable>() {
            @Override
            public void call(Throwable throwable) {
                throwable.printStackTrace();
            }
        });
    }

    /**
     * Sends the located position to RepairNet.addCustomerAddress on the io scheduler and reports
     * the server's message in a toast.
     */
    private void submitLocation(final TextView latitude,
                                final TextView longitude,
                                final TextView address) {
        showProgress(false, getString(R.string.committing));
        Observable.create(new Observable.OnSubscribe<String>() {
            @Override
            public void call(Subscriber<? super String> subscriber) {
                // The fields are checked again here; any empty one shows a toast and completes the
                // stream without a request.
                if ((TextUtils.isEmpty(TextViewUtils.getText(latitude)))
                        || (TextUtils.isEmpty(TextViewUtils.getText(longitude)))
                        || TextUtils.isEmpty(TextViewUtils.getText(address))) {
                    ToastUtils.show(getBaseContext(),
                            R.string.toast_reacquire_location,
                            Toast.LENGTH_SHORT
                    );
                    subscriber.onCompleted();
                    return;
                }
                if (UrlBuilder.isNetworkAvailable(getBaseContext())) {
                    // Argument order is customer key, longitude, latitude, then address.
                    subscriber.onNext(
                            RepairNet.addCustomerAddress(
                                    "" + AppState.currentUser.getCustomerKeyID(),
                                    TextViewUtils.getText(longitude),
                                    TextViewUtils.getText(latitude),
                                    TextViewUtils.getText(address)
                            ));
                } else {
                    ToastUtils.show(getBaseContext(), getString(R.string.network),
                            Toast.LENGTH_SHORT
                    );
                    subscriber.onCompleted();
                }
            }
        }).map(new Func1<String, Result>() {
            @Override
            public Result call(String s) {
                // Parsed with Object as the data type, since only the result's Message is read.
                return GsonUtils.parseResult(s, Object.class);
            }
        }).subscribeOn(rx.schedulers.Schedulers.io())
                .unsubscribeOn(rx.schedulers.Schedulers.io())
                .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                .compose(bindUntilEvent(ActivityEvent.DESTROY))
                .subscribe(new Subscriber<Result>() {
                    @Override
                    public void onNext(Result result) {
                        // A reply shows its Message as a toast and hides progress; the submit
                        // dialog is only dismissed from onCompleted or onError.
                        handleResult(result);
                    }

                    @Override
                    public void onCompleted() {
                        // Runs on the early-exit paths above, which complete the stream, and
                        // closes the submit dialog with the progress indicator.
                        locationDialog.dismiss();
                        hideProgress();
                    }

                    @Override
                    public void onError(Throwable e) {
                        locationDialog.dismiss();
                        hideProgress();
                    }

                    public void handleResult(Result result) {
                        Toast.makeText(SolidListActivity.this, result.Message, Toast.LENGTH_SHORT)
                                .show();
                        hideProgress();
                    }
                });
    }

    /**
     * Applies the options to whichever client locationClient holds now, so it must run after that
     * client is created and before start.
     */
    private void configureLocationOption() {
        LocationClientOption option = new LocationClientOption();
        option.setLocationMode(LocationClientOption.LocationMode.Hight_Accuracy);//设置定位模式：高精度
        option.setCoorType("bd09ll");//设置返回的定位结果坐标系
        option.setScanSpan(0);//0 即仅定位一次
        // Needed so getAddrStr in the location listener returns a street address rather than only
        // coordinates.
        option.setIsNeedAddress(true);
        option.setOpenGps(true);//使用gps
        option.setLocationNotify(true);
        option.setIgnoreKillProcess(false);
        option.SetIgnoreCacheException(false);
        locationClient.setLocOption(option);
    }

}
