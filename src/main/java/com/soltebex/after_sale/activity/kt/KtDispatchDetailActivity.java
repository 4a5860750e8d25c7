/*
 * Shows one KT service sheet, chosen by the id in the launching intent, and offers the workflow
 * actions the current user may take on it. loadDetail fetches and parses the sheet on an IO
 * thread. bindDetail then fills the read-only form, groups repair orders by record number for the
 * spinner and list, and picks the visible buttons from the sheet status through
 * showActionsForSubmitter or showActionsForOther. Each button either opens a comment dialog that
 * posts an operation, or starts a picker activity whose result in onActivityResult opens a
 * confirmation dialog; each successful post calls loadDetail again so the buttons follow the new
 * status. The start-off and arrive buttons run the Baidu location client, which writes fixes into
 * the open location dialog before its address is sent for the latest repair order. The fields
 * detail, currentRepair, repairList and the selected-user fields are shared across these steps and
 * hold current data only after a load has finished.
 */
package com.soltebex.after_sale.activity.kt;

import a8.soltebex.com.precommon.util.DateUtils;
import a8.soltebex.com.precommon.util.TextViewUtils;
import a8.soltebex.com.precommon.util.UrlBuilder;

import android.app.Activity;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.support.v7.app.AlertDialog;
import android.text.TextUtils;
import android.util.SparseArray;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.ScrollView;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.baidu.location.BDLocation;
import com.baidu.location.BDLocationListener;
import com.baidu.location.LocationClient;
import com.baidu.location.LocationClientOption;
import com.jakewharton.rxbinding.view.RxView;
import com.jakewharton.rxbinding.widget.RxAdapterView;
import com.soltebex.A8.dherss.R;
import com.soltebex.after_sale.adapter.WeiXiuAdapter;
import com.soltebex.after_sale.api.RepairNet;
import com.soltebex.after_sale.bean.BaoXiuDetail;
import com.soltebex.after_sale.bean.RepairProcesssBean;
import com.soltebex.after_sale.bean.WeiXiuDan;
import com.soltebex.common.activity.AllCompanyDispatchActivity;
import com.soltebex.common.activity.SelectCompanyActivity;
import com.soltebex.common.activity.base.AutoLoginAppCompatAty;
import com.soltebex.common.api.AppState;
import com.soltebex.common.bean.UserInfo;
import com.soltebex.common.bean.base.Result;
import com.soltebex.common.bean.company.DepartmentBean;
import com.soltebex.common.utils.DatePickerUtils;
import com.soltebex.common.utils.GsonUtils;
import com.soltebex.common.utils.ImageViewUtils;
import com.soltebex.common.utils.LogUtils;
import com.soltebex.common.utils.MiscUtils;
import com.soltebex.common.utils.ToastUtils;
import com.soltebex.common.view.BaoXiuProcessView;
import com.soltebex.common.view.linkedit.LinkEditText;
import com.trello.rxlifecycle.android.ActivityEvent;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import rx.Observable;
import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;
import rx.functions.Func1;

/**
 * KT服务单详情
 */
public class KtDispatchDetailActivity extends AutoLoginAppCompatAty {

    /**
     * Log tag passed to LogUtils for every log line written by this activity.
     */
    public static final String TAG = "KtDispatchDetailAty";
    public static final String EXTRA_EMPTY_KEY = "";
    /**
     * Sent with the user picker from the dispatch button; on return only the first chosen user is
     * shown in showDispatchUserDialog. onActivityResult tests every request code one after
     * another, so all of them must stay distinct, including REQUEST_EDIT.
     */
    public static final int REQUEST_DISPATCH = 200;
    /**
     * Shares its result handling with REQUEST_SUPPLEMENT_DISPATCH: the chosen users are joined
     * into semicolon lists and confirmed, and only the dialog title differs.
     */
    public static final int REQUEST_REDISPATCH = 201;
    /**
     * The picker result for this code goes to showReassignUserDialog, which posts through
     * RepairNet.reassign instead of RepairNet.postOperation.
     */
    public static final int REQUEST_RESELECT_DISPATCH = 204;
    /**
     * Used by the supplement button, which also hands the ids from getAllRemoveAppointUserIds to
     * the picker.
     */
    public static final int REQUEST_SUPPLEMENT_DISPATCH = 206;
    /**
     * Used by the confirm button only when the sheet has no appointed users yet; its result leads
     * to showDispatchDialog and the two-step submit in submitDispatchForm.
     */
    public static final int REQUEST_CONFIRM_DISPATCH = 207;
    /**
     * Used by both the editor and the viewer of a repair order; an OK result reloads the sheet.
     */
    public static final int REQUEST_REPAIR = 202;
    /**
     * Company picker for external dispatch; an OK result carrying a Department extra reopens
     * showExternalDispatchDialog with that department.
     */
    public static final int REQUEST_SELECT_COMPANY = 203;

    /**
     * Edit screen opened from the right title button; an OK result reloads the sheet.
     */
    private static final int REQUEST_EDIT = 35;
    private TextView tvLatitude;
    /**
     * Copied from the sheet status each time the action buttons are chosen; openRepairEditor sends
     * this copy, while openRepairViewer reads the status from detail directly.
     */
    private int currentStatus;

    /**
     * 外部派单对话框中选择的分派方式
     */
    private int dispatchType = 0;
    /**
     * Holds the dialog built by showAcceptDialog, kept apart from the shared dialog field.
     */
    private Dialog acceptDialog;
    /**
     * Ids of the users picked for supplement, redispatch or confirm dispatch, joined with
     * semicolons and no trailing one, e.g. "5;9"; selectedUserNames holds the matching display
     * names in the same order.
     */
    private String selectedUserIds;
    private String selectedUserNames;
    @BindView(R.id.btn_arrive)
    Button btnArrive;
    @BindView(R.id.btn_bohui)
    Button btnBohui;
    @BindView(R.id.btn_bupai)
    Button btnBupai;
    @BindView(R.id.btn_chongxin_paigong)
    Button btnChongxinPaigong;
    @BindView(R.id.btn_weixiu_edit)
    Button btnEditWeixiu;
    @BindView(R.id.btn_fenpai)
    Button btnFenpai;
    @BindView(R.id.btn_guangbi)
    Button btnGuangbi;
    @BindView(R.id.btn_jiedan)
    Button btnJiedan;
    @BindView(R.id.btn_judan)
    Button btnJudan;
    @BindView(R.id.btn_paigong)
    Button btnPaigong;
    @BindView(R.id.btn_queren)
    Button btnQueren;
    @BindView(R.id.btn_shouli)
    Button btnShouli;
    @BindView(R.id.btn_start_off)
    Button btnStartOff;
    @BindView(R.id.btn_wangcheng)
    Button btnWangcheng;
    @BindView(R.id.btn_zaichi_paigong)
    Button btnZaichiPaigong;
    @BindView(R.id.btn_zuofui)
    Button btnZuofui;
    @BindView(R.id.et_genset_no)
    LinkEditText etGensetNo;
    @BindView(R.id.et_kt_agent)
    LinkEditText etKtAgent;
    @BindView(R.id.et_kt_agent_address)
    LinkEditText etKtAgentAddress;
    @BindView(R.id.et_kt_agent_contact)
    LinkEditText etKtAgentContact;
    @BindView(R.id.et_kt_agent_contact_no)
    LinkEditText etKtAgentContactNo;
    @BindView(R.id.et_kt_service_other)
    EditText etKtServiceOther;
    @BindView(R.id.et_kt_user)
    LinkEditText etKtUser;
    @BindView(R.id.et_kt_user_address)
    LinkEditText etKtUserAddress;
    @BindView(R.id.et_kt_user_contact)
    LinkEditText etKtUserContact;
    @BindView(R.id.et_kt_user_contact_no)
    LinkEditText etKtUserContactNo;
    @BindView(R.id.et_product_name)
    LinkEditText etProductName;
    @BindView(R.id.et_travel_advance)
    LinkEditText etTravelAdvance;
    @BindView(R.id.et_work_other)
    EditText etWorkOther;
    @BindView(R.id.iv_avatar)
    ImageView ivAvatar;
    /**
     * Adapter over repairList; repairList is only cleared and refilled in place, so
     * notifyDataSetChanged is all the adapter needs after each change.
     */
    WeiXiuAdapter weixiuAdapter;
    /**
     * Shared by the comment dialogs, the external-dispatch dialog and the dispatch-user dialogs;
     * each new dialog overwrites it, and the external-dispatch click handlers dismiss whatever it
     * holds before opening the company picker.
     */
    AlertDialog dialog;
    @BindView(R.id.ll_close_reason)
    LinearLayout llCloseReason;
    @BindView(R.id.ll_kt_work_trade)
    LinearLayout llKtWorkTrade;
    @BindView(R.id.ll_name)
    LinearLayout llName;
    @BindView(R.id.ll_top_accept)
    LinearLayout llTopAccept;
    @BindView(R.id.ll_weixiu_info)
    LinearLayout llWeixiuInfo;
    @BindView(R.id.lv_weixiu)
    ListView lvWeixiu;
    /**
     * Repair orders shown in the list right now; item clicks index into it, so it must always
     * match what the adapter displays.
     */
    private List<WeiXiuDan> repairList;
    /**
     * Last sheet parsed by loadDetail; null until the first successful load, and it keeps its old
     * value when a load returns a null result. Most button handlers read it without a null check.
     */
    private BaoXiuDetail detail;
    /**
     * Last entry of the sheet's repair services and the target of the start-off and arrival
     * submissions; while it is null those submissions complete without sending a request.
     */
    private WeiXiuDan currentRepair;
    @BindView(R.id.process_view)
    BaoXiuProcessView processView;
    /**
     * Sheet id from the baoxiu_id extra, or -1 when that extra is missing; it is sent as text with
     * every request.
     */
    private int sheetId;
    @BindView(R.id.rd_commissioning)
    CheckBox rdCommissioning;
    @BindView(R.id.rd_inspection)
    CheckBox rdInspection;
    @BindView(R.id.rd_installation)
    CheckBox rdInstallation;
    @BindView(R.id.rd_maintenance)
    CheckBox rdMaintenance;
    @BindView(R.id.rd_normal_service)
    RadioButton rdNormalService;
    @BindView(R.id.rd_other)
    CheckBox rdOther;
    @BindView(R.id.rd_paid_service)
    RadioButton rdPaidService;
    @BindView(R.id.rd_service_other)
    RadioButton rdServiceOther;
    @BindView(R.id.rd_technical_communication)
    CheckBox rdTechnicalCommunication;
    @BindView(R.id.rd_training)
    CheckBox rdTraining;
    @BindView(R.id.rg_service_type)
    RadioGroup rgServiceType;
    @BindView(com.yalantis.ucrop.R.id.scrollView)
    ScrollView scrollView;
    @BindView(R.id.sp_times)
    Spinner spTimes;
    @BindView(R.id.textView12)
    TextView textView12;
    @BindView(R.id.tv_2)
    TextView tv2;
    @BindView(R.id.tv_assign_user)
    TextView tvAssignUser;
    @BindView(R.id.tv_close_reason)
    TextView tvCloseReason;
    @BindView(R.id.tv_companyname)
    TextView tvCompanyname;
    @BindView(R.id.tv_create_name)
    TextView tvCreateName;
    @BindView(R.id.tv_create_time)
    TextView tvCreateTime;
    @BindView(R.id.tv_departure_time)
    TextView tvDepartureTime;
    @BindView(R.id.tv_estimated_work_time)
    TextView tvEstimatedWorkTime;
    @BindView(R.id.tv_hint)
    TextView tvHint;
    @BindView(R.id.tv_leave)
    TextView tvLeave;
    @BindView(R.id.tv_left)
    ImageView tvLeft;
    @BindView(R.id.tv_return)
    TextView tvReturn;
    @BindView(R.id.tv_right)
    TextView tvRight;
    @BindView(R.id.tv_sheet_number)
    TextView tvSheetNumber;
    @BindView(R.id.tv_status_name)
    TextView tvStatusName;
    @BindView(R.id.tv_title_bar)
    TextView tvTitleBar;
    @BindView(R.id.tv_top_accept_company)
    TextView tvTopAcceptCompany;
    @BindView(R.id.tv_top_company)
    TextView tvTopCompany;
    @BindView(R.id.tv_type_name)
    TextView tvTypeName;
    @BindView(R.id.tv_weixiu_create_time)
    TextView tvWeixiuCreateTime;
    @BindView(R.id.tv_weixiu_status)
    TextView tvWeixiuStatus;
    private AlertDialog startAddressDialog;
    private AlertDialog arriveAddressDialog;
    /**
     * tvAddress, tvLongitude and tvLatitude point into whichever location dialog was opened last;
     * they stay null until the first one opens, which is why the location listener checks them
     * before writing.
     */
    private TextView tvAddress;
    private TextView tvLongitude;
    /**
     * Entry i holds the decimal text of i, so operationCodes[14] is "14"; the array only turns an
     * index into the code string passed to the operation requests.
     */
    private String[] operationCodes = {"0", "1", "2", "3", "4", "5", "6", "7", "8", "9", "10", "11", "12", "13", "14"};
    //百度地图定位服务
    public LocationClient locationClient = null;
    /**
     * Users returned by the last picker; handed to the picker on each launch and cleared before
     * each new result is copied in.
     */
    public List<UserInfo> selectedUsers = new ArrayList<>();
    /**
     * Repair orders keyed by their record number and rebuilt on every bindDetail; spinner position
     * p reads key recordCount - p.
     */
    private SparseArray<List<WeiXiuDan>> repairsByRecord = new SparseArray<>();
    /**
     * Per-record text of repair user names, rebuilt by bindDetail alongside repairsByRecord.
     */
    private SparseArray<String> namesByRecord = new SparseArray<>();
    /**
     * Set to false while an accept request is in flight so that submitAccept ignores a second
     * confirm; it is reset on next, on completion and on error.
     */
    private boolean canSubmit = true;

    /**
     * Binding must come before readIntent and the init calls because they all touch the bound
     * views. loadDetail runs before initListeners, but its result is delivered later on the main
     * thread, after onCreate has returned.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_kt_dispatch_detail);
        ButterKnife.bind(this);
        readIntent(getIntent());

        initListView();
        initTitleBar();
        loadDetail();
        initListeners();
    }

    /**
     * A reused instance receives a new sheet id; the repair list and currentRepair are dropped so
     * nothing from the previous sheet stays selectable while the reload runs.
     */
    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        readIntent(intent);
        if (repairList != null) {
            repairList.clear();
        }
        currentRepair = null;
        loadDetail();
    }

    private void readIntent(Intent intent) {
        sheetId = intent.getIntExtra("baoxiu_id", -1);
        LogUtils.infoWithTag(TAG, "" + sheetId);
    }

    /**
     * Chooses which of the two button rules bindDetail applies; the answer comes entirely from the
     * current-department flag the server sets on the sheet.
     */
    private boolean isDispatchedToCurrentDepart(BaoXiuDetail detail) {
        return detail.isCurrentUserDepart();
    }

    /**
     * Creates repairList once and gives the same list instance to the adapter; later code never
     * replaces it, it only clears and refills it. A tap opens the editor only for the repair's own
     * service user on an unfinished repair; everyone else, and the owner of a completed repair,
     * gets the read-only viewer.
     */
    private void initListView() {
        repairList = new ArrayList<>();
        weixiuAdapter = new WeiXiuAdapter(repairList, getBaseContext());
        lvWeixiu.setAdapter(weixiuAdapter);
        RxAdapterView.itemClicks(lvWeixiu)
                .subscribe(new Action1<Integer>() {
                    @Override
                    public void call(Integer integer) {
                        /*
                         * 如果是维修工 进入编辑模式
                         */
                        if (AppState.currentUser.getID().longValue() == repairList.get(integer).getRepairServiceUserId()) {
                            if (!repairList.get(integer).isCompleteed()) {
                                openRepairEditor(integer);
                            } else {
                                openRepairViewer(integer);
                            }
                        } else {
                            openRepairViewer(integer);
                        }
                    }
                });

    }

    /**
     * Editor and viewer start KtWeixiuActivity with the same extras and differ only in can_edit
     * and in where the status comes from; this one sends currentStatus, so it relies on a finished
     * bindDetail. Any OK result reloads the sheet through REQUEST_REPAIR.
     */
    private void openRepairEditor(Integer integer) {
        WeiXiuDan weiXiuDan = repairList.get(integer);
        Intent intent = new Intent(getBaseContext(), KtWeixiuActivity.class);
        intent.putExtra("", weiXiuDan.getRepairServiceId() + "");
        intent.putExtra("arrival_time", weiXiuDan.getArrivalTime());
        intent.putExtra("arrival_route", weiXiuDan.getArrivalRoute());
        intent.putExtra("arrival_real_time", weiXiuDan.getRealityTime());
        intent.putExtra("arrival_real_route", weiXiuDan.getRepairAddress());
        intent.putExtra("can_edit", true);
        intent.putExtra("is_have_huifang", weiXiuDan.isEdit());
        LogUtils.infoWithTag(TAG, "deid-->" + detail.getAcceptDepartmentId());
        LogUtils.infoWithTag(TAG, "Companyid-->" + detail.getAcceptCompanyId());
        intent.putExtra("accept departmentId", detail.getAcceptDepartmentId());
        intent.putExtra("accept company Id", detail.getAcceptCompanyId());
        intent.putExtra("status", currentStatus);
        intent.putExtra("wexiugong_id", weiXiuDan.getRepairServiceUserId());

        startActivityForResult(intent, REQUEST_REPAIR);
    }

    /**
     * Read-only variant: can_edit is false and the status is taken straight from detail.
     */
    private void openRepairViewer(Integer integer) {
        WeiXiuDan weiXiuDan = repairList.get(integer);
        Intent intent = new Intent(getBaseContext(), KtWeixiuActivity.class);
        intent.putExtra("", weiXiuDan.getRepairServiceId() + "");
        intent.putExtra("arrival_time", weiXiuDan.getArrivalTime());
        intent.putExtra("arrival_real_time", weiXiuDan.getRealityTime());
        intent.putExtra("arrival_route", weiXiuDan.getArrivalRoute());
        intent.putExtra("arrival_real_route", weiXiuDan.getRepairAddress());
        intent.putExtra("is_have_huifang", weiXiuDan.isEdit());
        intent.putExtra("wexiugong_id", weiXiuDan.getRepairServiceUserId());
        LogUtils.infoWithTag(TAG, "deid-->" + detail.getAcceptDepartmentId());
        LogUtils.infoWithTag(TAG, "Companyid-->" + detail.getAcceptCompanyId());
        intent.putExtra("accept departmentId", detail.getAcceptDepartmentId());
        intent.putExtra("accept company Id", detail.getAcceptCompanyId());
        intent.putExtra("status", detail.getStatus());
        intent.putExtra("can_edit", false);
        startActivityForResult(intent, REQUEST_REPAIR);
    }

    /**
     * The right title button starts hidden and is shown only by the status rules. Its click needs
     * a loaded detail, passes it as a parcelable together with the EDIT type, and reloads the
     * sheet on an OK result through REQUEST_EDIT.
     */
    private void initTitleBar() {
        tvRight.setVisibility(View.GONE);
        tvRight.setBackgroundColor(Color.TRANSPARENT);
        tvRight.setText(R.string.oa_add_right_button_modification);
        tvTitleBar.setText(R.string.dispatch_detail_form);
        RxView.clicks(tvRight)
                .throttleFirst(1, TimeUnit.SECONDS)
                .subscribe(new Action1<Void>() {
                    @Override
                    public void call(Void aVoid) {
                        if (detail != null) {
                            Intent intent = new Intent(getBaseContext(), AddKTServiceDispatchAty.class);
                            Bundle bundle = new Bundle();
                            bundle.putParcelable("baoxiu_detail", detail);
                            bundle.putSerializable("type", AddKTServiceDispatchAty.Type.EDIT);
                            bundle.putString("title", getString(R.string.edit_dispatch_form));
                            intent.putExtras(bundle);
                            startActivityForResult(intent, REQUEST_EDIT);
                        }
                    }
                });
    }

    /**
     * Every click stream here uses throttleFirst(1, SECONDS), so further taps within one second of
     * the first are dropped. These subscriptions are made once, from onCreate.
     */
    private void initListeners() {
        RxView.clicks(tvLeft)
                .throttleFirst(1, TimeUnit.SECONDS)
                .subscribe(new Action1<Void>() {
                    @Override
                    public void call(Void aVoid) {
                        finish();

                    }
                });
        // The hint is visible only after a failed load, so tapping it retries loadDetail.
        RxView.clicks(tvHint)
                .throttleFirst(1, TimeUnit.SECONDS)
                .subscribe(new Action1<Void>() {
                    @Override
                    public void call(Void aVoid) {
                        loadDetail();

                    }
                });
        // With no appointed users, the confirm step first needs people, so it opens the picker for
        // REQUEST_CONFIRM_DISPATCH; otherwise it only asks for a comment and posts operation code
        // 1.
        RxView.clicks(btnQueren)
                .throttleFirst(1, TimeUnit.SECONDS)
                .subscribe(new Action1<Void>() {
                    @Override
                    public void call(Void aVoid) {
                        if (detail.getAppointUserIdArray() == null || detail.getAppointUserIdArray().size() == 0) {
                            AllCompanyDispatchActivity.start(KtDispatchDetailActivity.this, REQUEST_CONFIRM_DISPATCH, selectedUsers, 23);
                        } else {
                            View view = LayoutInflater.from(getBaseContext()).inflate(R.layout.queren_item, null);
                            final EditText contentEdit = (EditText) view.findViewById(R.id.et_content);
                            dialog = new AlertDialog.Builder(KtDispatchDetailActivity.this)
                                    .setTitle(R.string.agree)
                                    .setView(view)
                                    .setPositiveButton(R.string.submit, new DialogInterface.OnClickListener() {
                                        @Override
                                        public void onClick(DialogInterface dialog, int which) {
                                            String content = TextViewUtils.getText((TextView) contentEdit);
                                            // Arguments follow postOperation's parameter order, so
                                            // the operation code sits in the userIds slot and the
                                            // typed text in content; the type defaults to -1.
                                            postOperationDefault("0", operationCodes[1], "", "", content, "");
                                        }
                                    })
                                    .setNegativeButton(R.string.cancel, new DialogInterface.OnClickListener() {
                                        @Override
                                        public void onClick(DialogInterface dialog, int which) {

                                        }
                                    })
                                    .create();
                            // Only the buttons close the dialog; a tap outside is ignored, so the
                            // typed text is kept.
                            dialog.setCanceledOnTouchOutside(false);
                            dialog.show();
                        }

                    }
                });

        // Same comment-dialog pattern as the other buttons, posting operation code 14 with the
        // typed text.
        RxView.clicks(btnShouli)
                .throttleFirst(1, TimeUnit.SECONDS)
                .subscribe(new Action1<Void>() {
                    @Override
                    public void call(Void aVoid) {
                        View view = LayoutInflater.from(getBaseContext()).inflate(R.layout.queren_item, null);
                        final EditText contentEdit = (EditText) view.findViewById(R.id.et_content);
                        dialog = new AlertDialog.Builder(KtDispatchDetailActivity.this)
                                .setTitle(R.string.accepted)
                                .setView(view)
                                .setPositiveButton(R.string.submit, new DialogInterface.OnClickListener() {
                                    @Override
                                    public void onClick(DialogInterface dialog, int which) {
                                        String content = TextViewUtils.getText((TextView) contentEdit);
                                        postOperationDefault("0", operationCodes[14], "", "", content, "");
                                    }
                                })
                                .setNegativeButton(R.string.cancel, new DialogInterface.OnClickListener() {
                                    @Override
                                    public void onClick(DialogInterface dialog, int which) {

                                    }
                                })
                                .create();
                        dialog.setCanceledOnTouchOutside(false);
                        dialog.show();
                    }
                });
        RxView.clicks(btnJiedan)
                .throttleFirst(1, TimeUnit.SECONDS)
                .subscribe(new Action1<Void>() {
                    @Override
                    public void call(Void aVoid) {
                        showAcceptDialog();
                    }
                });
        // Posts operation code 8 with the typed reason.
        RxView.clicks(btnJudan)
                .throttleFirst(1, TimeUnit.SECONDS)
                .subscribe(new Action1<Void>() {
                    @Override
                    public void call(Void aVoid) {
                        View view = LayoutInflater.from(getBaseContext()).inflate(R.layout.queren_item, null);
                        final EditText contentEdit = (EditText) view.findViewById(R.id.et_content);
                        dialog = new AlertDialog.Builder(KtDispatchDetailActivity.this)
                                .setView(view)
                                .setTitle(R.string.reject_form)
                                .setPositiveButton(R.string.submit, new DialogInterface.OnClickListener() {
                                    @Override
                                    public void onClick(DialogInterface dialog, int which) {
                                        String content = TextViewUtils.getText((TextView) contentEdit);
                                        postOperationDefault("0", operationCodes[8], "", "", content, "");
                                    }
                                })
                                .setNegativeButton(R.string.cancel, new DialogInterface.OnClickListener() {
                                    @Override
                                    public void onClick(DialogInterface dialog, int which) {

                                    }
                                })
                                .create();
                        dialog.setCanceledOnTouchOutside(false);
                        dialog.show();

                    }
                });
        // Posts operation code 10 with the typed reason.
        RxView.clicks(btnBohui)
                .throttleFirst(1, TimeUnit.SECONDS)
                .subscribe(new Action1<Void>() {
                    @Override
                    public void call(Void aVoid) {
                        View view = LayoutInflater.from(getBaseContext()).inflate(R.layout.queren_item, null);
                        final EditText contentEdit = (EditText) view.findViewById(R.id.et_content);
                        dialog = new AlertDialog.Builder(KtDispatchDetailActivity.this)
                                .setView(view)
                                .setTitle(R.string.disallowance)
                                .setPositiveButton(R.string.submit, new DialogInterface.OnClickListener() {
                                    @Override
                                    public void onClick(DialogInterface dialog, int which) {
                                        String content = TextViewUtils.getText((TextView) contentEdit);
                                        postOperationDefault("0", operationCodes[10], "", "", content, "");
                                    }
                                })
                                .setNegativeButton(R.string.cancel, new DialogInterface.OnClickListener() {
                                    @Override
                                    public void onClick(DialogInterface dialog, int which) {

                                    }
                                })
                                .create();
                        dialog.setCanceledOnTouchOutside(false);
                        dialog.show();

                    }
                });
        // For status 6 the last department on the sheet is used directly and the dialog opens
        // without a picker. Otherwise the company picker opens with the OTHER list for status 2 or
        // the All list for any other status, and its result reopens the dialog through
        // onActivityResult.
        RxView.clicks(btnFenpai)
                .throttleFirst(1, TimeUnit.SECONDS)
                .subscribe(new Action1<Void>() {
                    @Override
                    public void call(Void aVoid) {
                        if (detail != null && detail.getStatus() == 6) {
                            DepartmentBean departmentBean = new DepartmentBean(detail.getLastDepartmentName(), detail.getLastCompanyName(), detail.getLastDepartmentId());
                            showExternalDispatchDialog(departmentBean);
                        } else {
                            Intent intent;
                            if (detail.getStatus() == 2) {
                                intent = new Intent(getBaseContext(), SelectCompanyActivity.class);
                                intent.putExtra("companyType", SelectCompanyActivity.TYPE.OTHER);
                            } else {
                                intent = new Intent(getBaseContext(), SelectCompanyActivity.class);
                                intent.putExtra("companyType", SelectCompanyActivity.TYPE.All);
                            }

                            startActivityForResult(intent, REQUEST_SELECT_COMPANY);
                        }
                    }
                });
        // btnPaigong, btnZaichiPaigong and btnChongxinPaigong all open the same picker with
        // selectedUsers and the same trailing 23; only the request code differs, and it decides
        // which follow-up dialog onActivityResult shows.
        RxView.clicks(btnPaigong)
                .throttleFirst(1, TimeUnit.SECONDS)
                .subscribe(new Action1<Void>() {
                    @Override
                    public void call(Void aVoid) {
                        AllCompanyDispatchActivity.start(KtDispatchDetailActivity.this, REQUEST_DISPATCH, selectedUsers, 23);
                    }
                });
        RxView.clicks(btnZaichiPaigong)
                .throttleFirst(1, TimeUnit.SECONDS)
                .subscribe(new Action1<Void>() {
                    @Override
                    public void call(Void aVoid) {
                        AllCompanyDispatchActivity.start(KtDispatchDetailActivity.this, REQUEST_REDISPATCH, selectedUsers, 23);
                    }
                });
        // Posts operation code 7 with the typed text.
        RxView.clicks(btnGuangbi)
                .throttleFirst(1, TimeUnit.SECONDS)
                .subscribe(new Action1<Void>() {
                    @Override
                    public void call(Void aVoid) {
                        View view = LayoutInflater.from(getBaseContext()).inflate(R.layout.queren_item, null);
                        final EditText contentEdit = (EditText) view.findViewById(R.id.et_content);
                        dialog = new AlertDialog.Builder(KtDispatchDetailActivity.this)
                                .setView(view)
                                .setTitle(R.string.close)
                                .setPositiveButton(R.string.submit, new DialogInterface.OnClickListener() {
                                    @Override
                                    public void onClick(DialogInterface dialog, int which) {
                                        String content = TextViewUtils.getText((TextView) contentEdit);
                                        postOperationDefault("0", operationCodes[7], "", "", content, "");
                                    }
                                })
                                .setNegativeButton(R.string.cancel, new DialogInterface.OnClickListener() {
                                    @Override
                                    public void onClick(DialogInterface dialog, int which) {

                                    }
                                })
                                .create();
                        dialog.setCanceledOnTouchOutside(false);
                        dialog.show();
                    }
                });
        // Also posts operation code 7, the same code the btnGuangbi dialog sends; only the dialog
        // title differs.
        RxView.clicks(btnZuofui)
                .throttleFirst(1, TimeUnit.SECONDS)
                .subscribe(new Action1<Void>() {
                    @Override
                    public void call(Void aVoid) {
                        View view = LayoutInflater.from(getBaseContext()).inflate(R.layout.queren_item, null);
                        final EditText contentEdit = (EditText) view.findViewById(R.id.et_content);
                        dialog = new AlertDialog.Builder(KtDispatchDetailActivity.this)
                                .setView(view)
                                .setTitle(R.string.become_invalid)
                                .setPositiveButton(R.string.submit, new DialogInterface.OnClickListener() {
                                    @Override
                                    public void onClick(DialogInterface dialog, int which) {

                                        String content = TextViewUtils.getText((TextView) contentEdit);
                                        postOperationDefault("0", operationCodes[7], "", "", content, "");
                                    }
                                })
                                .setNegativeButton(R.string.cancel, new DialogInterface.OnClickListener() {
                                    @Override
                                    public void onClick(DialogInterface dialog, int which) {

                                    }
                                })
                                .create();
                        dialog.setCanceledOnTouchOutside(false);
                        dialog.show();
                    }
                });
        RxView.clicks(btnChongxinPaigong)
                .throttleFirst(1, TimeUnit.SECONDS)
                .subscribe(new Action1<Void>() {
                    @Override
                    public void call(Void aVoid) {
                        AllCompanyDispatchActivity.start(KtDispatchDetailActivity.this, REQUEST_RESELECT_DISPATCH, selectedUsers, 23);
                    }
                });


        // locationClient is still null on the pass from onCreate, so this branch registers the
        // listener. Each fix re-enables the arrive button and, once a location dialog has set the
        // three views, writes the address and coordinates into them; the submit methods later read
        // the values back from those views.
        if (locationClient == null) {
            locationClient = new LocationClient(getApplicationContext());
            locationClient.registerLocationListener(new BDLocationListener() {
                @Override
                public void onReceiveLocation(BDLocation bdLocation) {
                    btnArrive.setEnabled(true);
                    if (tvAddress != null && tvLongitude != null && tvLatitude != null) {
                        String address = bdLocation.getAddrStr();
                        tvAddress.setText(address);
                        tvLongitude.setText(bdLocation.getLongitude() + "");
                        tvLatitude.setText(bdLocation.getLatitude() + "");
                    }
                }
            });
        } else {
            locationClient = new LocationClient(getApplicationContext());
        }
        // Disables itself, configures the client, starts locating only when the network is up, and
        // shows the arrive dialog in every case; with no network the dialog stays empty and
        // submitting it only shows the reacquire toast.
        RxView.clicks(btnArrive)
                .throttleFirst(1, TimeUnit.SECONDS)
                .subscribe(new Action1<Void>() {
                    @Override
                    public void call(Void aVoid) {
                        btnArrive.setEnabled(false);
                        configLocationOption();
                        if (UrlBuilder.isNetworkAvailable(getBaseContext())) {
                            locationClient.start();
                        } else {
                            ToastUtils.show(getBaseContext(), getString(R.string.network), Toast.LENGTH_SHORT);
                        }
                        showArriveAddressDialog();
                    }
                });
        // Same sequence as the arrive button but for the start dialog; btnStartOff stays disabled
        // until the dialog is cancelled, the submit completes early or fails, or the reload after
        // a successful submit passes through hideAllButtons.
        RxView.clicks(btnStartOff)
                .throttleFirst(1, TimeUnit.SECONDS)
                .subscribe(new Action1<Void>() {
                    @Override
                    public void call(Void aVoid) {
                        btnStartOff.setEnabled(false);
                        configLocationOption();
                        if (UrlBuilder.isNetworkAvailable(getBaseContext())) {
                            locationClient.start();
                        } else {
                            ToastUtils.show(getBaseContext(), getString(R.string.network), Toast.LENGTH_SHORT);
                        }
                        showStartAddressDialog();
                    }
                });
        // Also hands the ids from getAllRemoveAppointUserIds to the picker; the result is handled
        // together with REQUEST_REDISPATCH.
        RxView.clicks(btnBupai)
                .throttleFirst(1, TimeUnit.SECONDS)
                .subscribe(new Action1<Void>() {
                    @Override
                    public void call(Void aVoid) {

                        AllCompanyDispatchActivity.start(KtDispatchDetailActivity.this, REQUEST_SUPPLEMENT_DISPATCH, selectedUsers, 23, detail.getAllRemoveAppointUserIds());
                    }
                });
    }

    /**
     * Inflates a fresh view and points tvAddress, tvLongitude and tvLatitude at it before showing,
     * so fixes that arrive while the dialog is open land in these views. The cancel button stops
     * the client, while cancelling with back only re-enables the two buttons.
     */
    private void showStartAddressDialog() {
        View view = LayoutInflater.from(getBaseContext()).inflate(R.layout.baoxiu_arrival, null);
        tvAddress = (TextView) view.findViewById(R.id.tv_address);
        tvLongitude = (TextView) view.findViewById(R.id.tv_lo);
        tvLatitude = (TextView) view.findViewById(R.id.tv_la);

        startAddressDialog = new AlertDialog.Builder(this)
                .setTitle(R.string.set_start_address)
                .setView(view)
                .setPositiveButton(R.string.submit_localtion, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        submitStartLocation();
                    }
                })
                .setNegativeButton(R.string.cancel, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        btnStartOff.setEnabled(true);
                        // Stops the repeating location reports once the user leaves the dialog
                        // without submitting.
                        locationClient.stop();
                    }
                })
                .create();
        startAddressDialog.setOnCancelListener(new DialogInterface.OnCancelListener() {
            @Override
            public void onCancel(DialogInterface dialog) {
                btnStartOff.setEnabled(true);
                btnArrive.setEnabled(true);
            }
        });

        startAddressDialog.setCanceledOnTouchOutside(false);
        startAddressDialog.show();
    }

    /**
     * The source runs on the IO scheduler, so progress is posted to the main looper. A missing
     * coordinate or address, no network, or no currentRepair ends the stream with onCompleted and
     * sends nothing; a request result is emitted without completing, so onNext alone then stops
     * the client and reloads.
     */
    private void submitStartLocation() {
        Observable.create(new Observable.OnSubscribe<String>() {
                    @Override
                    public void call(Subscriber<? super String> subscriber) {
                        LogUtils.infoWithTag(TAG, "!!!!!!!!!!!!!!!!!!!!!!!!!!!");
                        // All three views must hold text; they stay empty until the first location
                        // fix, so submitting too early only shows the reacquire toast.
                        if (TextUtils.isEmpty(TextViewUtils.getText(tvLatitude))
                                || TextUtils.isEmpty(TextViewUtils.getText(tvLongitude))
                                || TextUtils.isEmpty(TextViewUtils.getText(tvAddress))) {
                            ToastUtils.show(getBaseContext(), getString(R.string.toast_reacquire_location), Toast.LENGTH_SHORT);
                            subscriber.onCompleted();
                            return;
                        }
                        if (UrlBuilder.isNetworkAvailable(getBaseContext())) {
                            // Progress has to be shown on the main thread, while this source runs
                            // on an IO thread.
                            new Handler(Looper.getMainLooper()).post(new Runnable() {
                                @Override
                                public void run() {
                                    showProgress(false, getResources().getString(R.string.committing));
                                }
                            });
                            if (currentRepair != null) {
                                // Sends the latest repair order's id with the coordinates and
                                // address as the text shown in the dialog.
                                String json = RepairNet.startRepairService(currentRepair.getRepairServiceId() + "",
                                        TextViewUtils.getText(tvLongitude),
                                        TextViewUtils.getText(tvLatitude),
                                        TextViewUtils.getText(tvAddress)
                                );
                                subscriber.onNext(json);
                            } else {
                                subscriber.onCompleted();
                            }
                        } else {
                            ToastUtils.show(getBaseContext(), getString(R.string.network), Toast.LENGTH_SHORT);
                            subscriber.onCompleted();
                        }
                    }
                })
                .map(new Func1<String, Result>() {
                    @Override
                    public Result call(String s) {
                        return GsonUtils.parseResult(s, Object.class);
                    }
                })
                .subscribeOn(rx.schedulers.Schedulers.io())
                .unsubscribeOn(rx.schedulers.Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(bindUntilEvent(ActivityEvent.DESTROY))
                .subscribe(new Subscriber<Result>() {
                    @Override
                    public void onCompleted() {
                        locationClient.stop();
                        btnStartOff.setEnabled(true);
                    }

                    @Override
                    public void onError(Throwable e) {
                        e.printStackTrace();
                        hideProgress();
                        locationClient.stop();
                        btnStartOff.setEnabled(true);

                    }

                    @Override
                    public void onNext(Result s) {
                        Toast.makeText(KtDispatchDetailActivity.this, s.Message, Toast.LENGTH_SHORT).show();
                        hideProgress();
                        loadDetail();
                        locationClient.stop();
                    }
                });
    }

    /**
     * Same view wiring as the start dialog, but the arrive button is re-enabled as soon as the
     * dialog is built, and cancelling with back re-enables both location buttons.
     */
    private void showArriveAddressDialog() {
        View view = LayoutInflater.from(getBaseContext()).inflate(R.layout.baoxiu_arrival, null);
        tvAddress = (TextView) view.findViewById(R.id.tv_address);
        tvLongitude = (TextView) view.findViewById(R.id.tv_lo);
        tvLatitude = (TextView) view.findViewById(R.id.tv_la);
        btnArrive.setEnabled(true);
        arriveAddressDialog = new AlertDialog.Builder(this)
                .setTitle(R.string.set_arrive_address)
                .setView(view)
                .setPositiveButton(R.string.submit_localtion, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        submitArriveLocation();
                    }
                })
                .setNegativeButton(R.string.cancel, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        btnArrive.setEnabled(true);
                        locationClient.stop();
                    }
                })
                .create();
        arriveAddressDialog.setCanceledOnTouchOutside(false);
        arriveAddressDialog.setOnCancelListener(new DialogInterface.OnCancelListener() {
            @Override
            public void onCancel(DialogInterface dialog) {
                btnStartOff.setEnabled(true);
                btnArrive.setEnabled(true);
            }
        });
        arriveAddressDialog.show();
    }

    /**
     * Mirrors submitStartLocation but sends the fix through updateRepairAddress, and its
     * completion callback stops the client without touching any button.
     */
    private void submitArriveLocation() {
        Observable.create(new Observable.OnSubscribe<String>() {
                    @Override
                    public void call(Subscriber<? super String> subscriber) {
                        LogUtils.infoWithTag(TAG, "!!!!!!!!!!!!!!!!!!!!!!!!!!!");
                        if (TextUtils.isEmpty(TextViewUtils.getText(tvLatitude))
                                || TextUtils.isEmpty(TextViewUtils.getText(tvLongitude))
                                || TextUtils.isEmpty(TextViewUtils.getText(tvAddress))) {
                            ToastUtils.show(getBaseContext(), R.string.toast_reacquire_location, Toast.LENGTH_SHORT);
                            subscriber.onCompleted();
                            return;
                        }
                        if (UrlBuilder.isNetworkAvailable(getBaseContext())) {
                            new Handler(Looper.getMainLooper()).post(new Runnable() {
                                @Override
                                public void run() {
                                    showProgress(false, getResources().getString(R.string.committing));
                                }
                            });
                            if (currentRepair != null) {
                                String json = RepairNet.updateRepairAddress(currentRepair.getRepairServiceId() + "",
                                        TextViewUtils.getText(tvLongitude),
                                        TextViewUtils.getText(tvLatitude),
                                        TextViewUtils.getText(tvAddress)
                                );
                                subscriber.onNext(json);

                            } else {
                                subscriber.onCompleted();
                            }
                        } else {
                            ToastUtils.show(getBaseContext(), getString(R.string.network), Toast.LENGTH_SHORT);
                            subscriber.onCompleted();
                        }
                    }
                })
                .map(new Func1<String, Result>() {
                    @Override
                    public Result call(String s) {
                        return GsonUtils.parseResult(s, Object.class);
                    }
                })
                .subscribeOn(rx.schedulers.Schedulers.io())
                .unsubscribeOn(rx.schedulers.Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(bindUntilEvent(ActivityEvent.DESTROY))
                .subscribe(new Subscriber<Result>() {
                    @Override
                    public void onCompleted() {
                        locationClient.stop();
                    }

                    @Override
                    public void onError(Throwable e) {
                        e.printStackTrace();
                        hideProgress();
                        locationClient.stop();

                    }

                    @Override
                    public void onNext(Result s) {
                        Toast.makeText(KtDispatchDetailActivity.this, s.Message, Toast.LENGTH_SHORT).show();
                        hideProgress();
                        loadDetail();
                        locationClient.stop();
                    }
                });
    }

    /**
     * Rebuilt on each start-off or arrive tap before start is called. The 3000 ms scan span makes
     * the client report again and again, each fix overwriting the dialog fields, until stop is
     * called; address lookup stays on because the dialog needs the address string, and GPS is
     * switched off.
     */
    private void configLocationOption() {
        LocationClientOption option = new LocationClientOption();
        option.setLocationMode(LocationClientOption.LocationMode.Hight_Accuracy);//设置定位模式：高精度
        option.setCoorType("");//设置返回的定位结果坐标系
        option.setScanSpan(3000);//发起定位请求的间隔，单位毫秒
        option.setIsNeedAddress(true);//需要地址信息
        option.setOpenGps(false);//不使用gps
        option.setLocationNotify(false);
        option.setIgnoreKillProcess(false);
        option.SetIgnoreCacheException(false);
        locationClient.setLocOption(option);
    }


    /**
     * 提交单据操作，成功后刷新详情
     */

    private void postOperation(final String status, final String userIds, final String userNames, final String departmentid, final String content, final String remark, final int type) {
        // Sends one workflow operation for this sheet on an IO thread, then toasts the server
        // message and reloads on the main thread. Parameters go positionally to
        // RepairNet.postOperation; the callers here pass a flag string first, an operation code
        // second, and a user id or department id in the later slots.
        Observable.create(new Observable.OnSubscribe<String>() {
                    @Override
                    public void call(Subscriber<? super String> subscriber) {
                        // The response is emitted without onCompleted; the subscriber acts only on
                        // this single onNext.
                        String json = RepairNet.postOperation(sheetId + "", status, userIds, userNames, departmentid, content, remark, type);
                        subscriber.onNext(json);
                    }
                })
                .map(new Func1<String, Result>() {
                    @Override
                    public Result call(String s) {
                        return GsonUtils.parseResult(s, Object.class);
                    }
                })
                .subscribeOn(rx.schedulers.Schedulers.io())
                .unsubscribeOn(rx.schedulers.Schedulers.io())
                .compose(bindUntilEvent(ActivityEvent.DESTROY))
                .observeOn(AndroidSchedulers.mainThread()).subscribe(new Action1<Result>() {
            @Override
            public void call(Result result) {
                Toast.makeText(KtDispatchDetailActivity.this, result.Message, Toast.LENGTH_SHORT).show();
                loadDetail();
            }
        });
    }

    /**
     * Posts the semicolon-joined selectedUserIds for supplement or redispatch. On success it
     * clears the picked users, so the next picker launch starts empty, and reloads; errors are
     * only printed.
     */
    private void submitSelectedDispatch() {
        Observable.create(new Observable.OnSubscribe<String>() {
                    @Override
                    public void call(Subscriber<? super String> subscriber) {
                        subscriber.onNext(RepairNet.postSelectedUsers(sheetId + "", selectedUserIds));
                    }
                })
                .map(new Func1<String, Result>() {
                    @Override
                    public Result call(String s) {
                        return GsonUtils.parseResult(s, Object.class);
                    }
                })
                .subscribeOn(rx.schedulers.Schedulers.io())
                .unsubscribeOn(rx.schedulers.Schedulers.io())
                .compose(bindUntilEvent(ActivityEvent.DESTROY))
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Action1<Result>() {
                            @Override
                            public void call(Result s) {
                                Toast.makeText(KtDispatchDetailActivity.this, s.Message, Toast.LENGTH_SHORT).show();
                                selectedUsers.clear();
                                selectedUserIds = "";
                                loadDetail();
                            }
                        }, new Action1<Throwable>() {

                            @Override
                            public void call(Throwable throwable) {
                                throwable.printStackTrace();
                            }
                        }
                );
    }

    /**
     * Same pipeline as postOperation, but sent through RepairNet.reassign; only the reselect flow
     * uses it.
     */
    private void postOperationAlt(final String status, final String userIds, final String userNames, final String departmentid, final String content, final String remark, final int type) {
        Observable.create(new Observable.OnSubscribe<String>() {
                    @Override
                    public void call(Subscriber<? super String> subscriber) {
                        String json = RepairNet.reassign(sheetId + "", status, userIds, userNames, departmentid, content, remark, type);
                        subscriber.onNext(json);
                    }
                })
                .map(new Func1<String, Result>() {
                    @Override
                    public Result call(String s) {
                        return GsonUtils.parseResult(s, Object.class);
                    }
                })
                .subscribeOn(rx.schedulers.Schedulers.io())
                .unsubscribeOn(rx.schedulers.Schedulers.io())
                .compose(bindUntilEvent(ActivityEvent.DESTROY))
                .observeOn(AndroidSchedulers.mainThread()).subscribe(new Action1<Result>() {
            @Override
            public void call(Result result) {
                Toast.makeText(KtDispatchDetailActivity.this, result.Message, Toast.LENGTH_SHORT).show();
                loadDetail();
            }
        });
    }

    /**
     * Convenience form with type -1; only the status-6 external dispatch passes a real
     * dispatchType.
     */
    private void postOperationDefault(final String status, final String userIds, final String userNames, final String departmentid, final String content, final String remark) {
        postOperation(status, userIds, userNames, departmentid, content, remark, -1);
    }


    /**
     * 加载数据
     */
    private void loadDetail() {
        // Progress is shown before the request and hidden in both callbacks, and both paths scroll
        // back to the top so a refreshed sheet starts at its header.
        showProgress(false, getString(R.string.loading));
        LogUtils.infoWithTag(TAG, "getAllData-------------getAllData-----------");
        Observable.create(new Observable.OnSubscribe<String>() {
                    @Override
                    public void call(Subscriber<? super String> subscriber) {
                        String json = RepairNet.getDetail(sheetId + "");
                        subscriber.onNext(json);
                    }
                })
                .map(new Func1<String, Result>() {
                    @Override
                    public Result call(String json) {
                        // Parses the data part as BaoXiuDetail; the success callback casts
                        // Result.Data back to that type.
                        return GsonUtils.parseResult(json, BaoXiuDetail.class);
                    }
                })
                .subscribeOn(rx.schedulers.Schedulers.io())
                .unsubscribeOn(rx.schedulers.Schedulers.io())
                .compose(bindUntilEvent(ActivityEvent.DESTROY))
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Action1<Result>() {
                    @Override
                    public void call(Result result) {
                        // A null result keeps the previous detail, so bindDetail redraws the sheet
                        // that was already loaded.
                        if (result != null) {
                            detail = (BaoXiuDetail) result.Data;
                        }
                        bindDetail(detail);
                        hideProgress();
                        scrollView.smoothScrollTo(0, 0);
                    }
                }, new Action1<Throwable>() {
                    @Override
                    public void call(Throwable throwable) {
                        throwable.printStackTrace();
                        // A failed load swaps the content for the retry hint without clearing
                        // detail.
                        updateEmptyState(null);
                        hideProgress();
                        scrollView.smoothScrollTo(0, 0);
                    }
                });
    }


    /**
     * Fills the header, the read-only form, the repair list with its spinner, and the action
     * buttons from one sheet. It is called only from loadDetail with the field itself, so the
     * parameter detail and this.detail are the same object here.
     */
    private void bindDetail(BaoXiuDetail detail) {

        updateEmptyState(detail);
        if (!TextUtils.isEmpty(detail.getCreateHeaderUrl())) {
            ImageViewUtils.loadImage(detail.getCreateHeaderUrl(), ivAvatar);
        } else {
            ivAvatar.setImageResource(R.drawable.ic_person_black_24dp);
        }
        tvCreateName.setText(detail.getCreateName());
        tvCreateTime.setText(DateUtils.normalizeToDateTime(detail.getCreateTime()));
        tvTypeName.setText(detail.getTypeName());
        tvStatusName.setText(detail.getStatusName());
        tvSheetNumber.setText(detail.getRepairSheetNumber());

        bindFormFields(detail);

        // With no current company on the sheet, the logged-in user's own company and department
        // are shown instead, both in the body and in the top bar.
        if (TextUtils.isEmpty(detail.getCurrentCompanyName())) {
            tvCompanyname.setText(AppState.currentUser.getCompanyName() + "-" + AppState.currentUser.getDepartmentName());
            tvTopCompany.setText(AppState.currentUser.getCompanyName() + "-" + AppState.currentUser.getDepartmentName());
        } else {
            tvCompanyname.setText(detail.getCurrentCompanyName() + "-" + detail.getCurrentDepartmentName());
            tvTopCompany.setText(detail.getCurrentCompanyName() + "-" + detail.getCurrentDepartmentName());
        }
        // Hides the accept row when the sheet has no accept company.
        if (TextUtils.isEmpty(detail.getAcceptCompanyName())) {
            llTopAccept.setVisibility(View.GONE);
        } else {
            tvTopAcceptCompany.setText(detail.getAcceptCompanyName() + "-" + detail.getAcceptDepartmentName());
        }
        List<WeiXiuDan> repairs = detail.getRepairServices();
        // The last repair service becomes the target of location submissions; with none,
        // currentRepair keeps its previous value.
        if (repairs != null && repairs.size() > 0) {
            currentRepair = repairs.get(repairs.size() - 1);
        }
        // 记录id --- 维修单
        repairsByRecord.clear();
        // 记录id --- 拼接维修工的字符串
        namesByRecord.clear();
        // Buckets the repairs by record number: keys 0 up to the sheet's record count are created
        // on first use, and each repair joins the bucket equal to its own record number. E.g. a
        // count of 2 and repairs with records 1, 2, 2 give key 0 empty, key 1 one repair and key 2
        // two; no buckets exist when there are no repairs.
        for (int i = 0; repairs != null && i < repairs.size(); i++) {
            for (int j = 0; j <= this.detail.getRecordIdentification(); j++) {
                if (repairsByRecord.get(j) == null) {
                    repairsByRecord.put(j, new ArrayList<WeiXiuDan>());
                    namesByRecord.put(j, "");
                }
                String temp = "";
                if (repairs.get(i).getRecordIdentification() == j) {
                    repairsByRecord.get(j).add(repairs.get(i));
                    temp = namesByRecord.get(j) + repairs.get(i).getRepairServiceUserName();
                }
                namesByRecord.put(j, temp);
            }
        }
        LogUtils.infoWithTag(TAG, "handleUI: sparseArr--> " + repairsByRecord);
        repairList.clear();
        int reco = this.detail.getRecordIdentification();
        LogUtils.infoWithTag(TAG, "handleUI: reco-->" + reco);
        // Shows the bucket for the sheet's highest record number when it has entries; otherwise
        // the list stays empty at this point.
        while (reco >= 1) {
            if (repairsByRecord.get(this.detail.getRecordIdentification()) != null && repairsByRecord.get(this.detail.getRecordIdentification()).size() != 0) {
                repairList.clear();
                repairList.addAll(repairsByRecord.get(this.detail.getRecordIdentification()));
                break;
            }
            --reco;
        }
        LogUtils.infoWithTag(TAG, "handleUI: reco-->" + reco);
        weixiuAdapter.notifyDataSetChanged();

        // Buttons are reset and chosen only when the sheet has process entries; the newest entry
        // is passed on to the status rules.
        List<RepairProcesssBean> process = detail.getRepairProcesss();
        processView.removeAllViews();
        processView.setList(process);
        if (process != null && process.size() != 0) {
            hideAllButtons();
            if (isDispatchedToCurrentDepart(detail)) {
                showActionsForSubmitter(detail, process.get(process.size() - 1));
            } else {
                showActionsForOther(detail, process.get(process.size() - 1));
            }
        }
        // Spinner labels count down: entry i shows recordCount - i, so a count of 3 gives labels
        // 3, 2, 1 and position 0 is the latest record. A count of 0 gives a single label showing
        // 1.
        String[] timesStrings = new String[this.detail.getRecordIdentification()];
        for (int i = 0; i < this.detail.getRecordIdentification(); i++) {
            timesStrings[i] = String.format(getString(R.string.times), (this.detail.getRecordIdentification() - i));
        }
        if (timesStrings.length == 0) {
            timesStrings = new String[]{(String.format(getString(R.string.times), 1))};
        }

        ArrayAdapter adapter = new ArrayAdapter(
                this, android.R.layout.simple_spinner_item, timesStrings);
        adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        spTimes.setAdapter(adapter);
        // Captured once per bind; the listener maps position p to bucket recordCount - p, matching
        // the labels above.
        final int recordCount = this.detail.getRecordIdentification();
        spTimes.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                repairList.clear();
                if (repairsByRecord.get(recordCount - position) != null) {
                    repairList.addAll(repairsByRecord.get(recordCount - position));
                }
                weixiuAdapter.notifyDataSetChanged();
                tvAssignUser.setVisibility(View.VISIBLE);
                tvWeixiuCreateTime.setVisibility(View.VISIBLE);
                // Position p reads the dispatch time at index size - p - 1, counting from the end
                // like the labels; with 3 times, position 0 reads index 2. A position past the
                // stored times hides the time line.
                if (KtDispatchDetailActivity.this.detail.getDispatchTimeArray().size() - position - 1 >= 0) {
                    tvWeixiuCreateTime.setText(getString(R.string.title_assign_time) + KtDispatchDetailActivity.this.detail.getDispatchTimeArray().get(KtDispatchDetailActivity.this.detail.getDispatchTimeArray().size() -
                            position - 1));
                } else {
                    tvWeixiuCreateTime.setVisibility(View.GONE);
                    tvWeixiuCreateTime.setText("");
                }
                // Older records, or a sheet with no appointed-user name, take the name from
                // getAppointName counted from the end; the latest record with a name uses
                // getAppointUserName directly.
                if (TextUtils.isEmpty(KtDispatchDetailActivity.this.detail.getAppointUserName()) || position != 0) {
                    List<String> appointName = KtDispatchDetailActivity.this.detail.getAppointName();
                    if (appointName != null && appointName.size() > 0) {
                        tvAssignUser.setText(getString(R.string.title_assign_people) + appointName.get(KtDispatchDetailActivity.this.detail.getAppointName().size() - position - 1));

                    } else {
                        tvAssignUser.setVisibility(View.GONE);
                    }
                } else {
                    llWeixiuInfo.setVisibility(View.VISIBLE);

                    if (KtDispatchDetailActivity.this.detail.getDispatchTimeArray().size() - position - 1 >= 0) {
                        tvWeixiuCreateTime.setText(getString(R.string.title_assign_time) + KtDispatchDetailActivity.this.detail.getDispatchTimeArray().get(KtDispatchDetailActivity.this.detail.getDispatchTimeArray().size() -
                                position - 1));
                    } else {
                        tvWeixiuCreateTime.setText("");
                    }
                    if (!TextUtils.isEmpty(KtDispatchDetailActivity.this.detail.getAppointUserName())) {
                        tvAssignUser.setVisibility(View.VISIBLE);
                        tvAssignUser.setText(getString(R.string.title_assign_people) + KtDispatchDetailActivity.this.detail.getAppointUserName());
                    } else {
                        tvAssignUser.setText("");
                        tvAssignUser.setVisibility(View.GONE);
                    }
                }

                // The info block shows only when at least one of the two lines has text.
                if (TextUtils.isEmpty(TextViewUtils.getText(tvAssignUser))
                        && TextUtils.isEmpty(TextViewUtils.getText(tvWeixiuCreateTime))) {
                    llWeixiuInfo.setVisibility(View.GONE);
                } else {
                    llWeixiuInfo.setVisibility(View.VISIBLE);
                }

            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });

    }


    /**
     * Writes the sheet's text fields after locking the inputs, then turns the two combined strings
     * back into check states. Buttons are found by position, so the order of R.array.work_trades
     * must match the children of llKtWorkTrade, and R.array.service_types the children of
     * rgServiceType.
     */
    private void bindFormFields(BaoXiuDetail detail) {

        lockFormFields();

        etKtAgent.setText(detail.getAgent());
        etKtAgentContact.setText(detail.getFieldPersonName());
        etKtAgentContactNo.setText(detail.getFieldPersonPhone());
        etKtAgentAddress.setText(detail.getAgentAddress());

        etKtUser.setText(detail.getUser());
        etKtUserContact.setText(detail.getRepairPersonName());
        etKtUserContactNo.setText(detail.getRepairPersonPhone());
        etKtUserAddress.setText(detail.getUserAddress());

        {
            // Each known trade found in the description is removed with its trailing semicolon,
            // then bare, and its box is checked; what remains becomes free text for Other. E.g.
            // with trades A and B, "A;B;pump" checks the first two boxes and leaves "pump".
            String value = detail.getDetailDescribe();
            if (!TextUtils.isEmpty(value)) {
                String[] workTrades = getResources().getStringArray(R.array.work_trades);
                for (int i = 0; i < workTrades.length; i++) {
                    if(value.contains(workTrades[i])) {
                        value = value.replace(workTrades[i] + ";", "");
                        value = value.replace(workTrades[i], "");
                        // The i-th trade maps to the i-th child, and the cast expects that child
                        // to be a CheckBox.
                        CheckBox cb = (CheckBox) llKtWorkTrade.getChildAt(i);
                        cb.setChecked(true);
                    }
                }

                if(!TextUtils.isEmpty(value)) {
                    rdOther.setChecked(true);
                    etWorkOther.setText(value);
                    etWorkOther.setVisibility(View.VISIBLE);
                }
            }
        }
        {
            // Service types are removed without a separator; any leftover text checks the Other
            // service button and fills its text field.
            String value = detail.getServiceType();
            if (!TextUtils.isEmpty(value)) {
                String[] serviceTypes = getResources().getStringArray(R.array.service_types);
                for (int i = 0; i < serviceTypes.length; i++) {
                    if(value.contains(serviceTypes[i])) {
                        value = value.replace(serviceTypes[i], "");
                        RadioButton cb = (RadioButton) rgServiceType.getChildAt(i);
                        cb.setChecked(true);
                    }
                }

                if(!TextUtils.isEmpty(value)) {
                    rdServiceOther.setChecked(true);
                    etKtServiceOther.setText(value);
                    etKtServiceOther.setVisibility(View.VISIBLE);
                }
            }
        }

        etProductName.setText(detail.getGenDisplayName());
        etGensetNo.setText(detail.getSerial());
        tvLeave.setText(detail.getLeave());
        tvReturn.setText(detail.getReturn());

        tvDepartureTime.setText(DateUtils.normalizeToDateTime(detail.getDepartureTime()));
        tvEstimatedWorkTime.setText(DateUtils.normalizeToDateTime(detail.getEstimatedWorkTime()));

        etTravelAdvance.setText(detail.getTravelAdvance());

        // The spinner callback rewrites these two lines for the record it selects.
        tvAssignUser.setText(getString(R.string.title_assign_people) + detail.getAppointUserName());
        tvWeixiuCreateTime.setText(getString(R.string.title_assign_time) + DateUtils.normalizeToDateTime(detail.getDispatchTime()));

    }

    /**
     * Puts every LinkEditText into type 0, disables the two free-text fields and makes every check
     * and radio button unclickable; setChecked calls from code still take effect.
     */
    private void lockFormFields() {
        etKtAgent.setType(0);
        etKtAgentContact.setType(0);
        etKtAgentContactNo.setType(0);
        etKtAgentAddress.setType(0);
        etKtUser.setType(0);
        etKtUserContact.setType(0);
        etKtUserContactNo.setType(0);
        etKtUserAddress.setType(0);
        etProductName.setType(0);
        etGensetNo.setType(0);
        etTravelAdvance.setType(0);
        etWorkOther.setEnabled(false);
        etKtServiceOther.setEnabled(false);
        rdInstallation.setClickable(false);
        rdCommissioning.setClickable(false);
        rdMaintenance.setClickable(false);
        rdInspection.setClickable(false);
        rdTechnicalCommunication.setClickable(false);
        rdTraining.setClickable(false);
        rdOther.setClickable(false);
        rdNormalService.setClickable(false);
        rdPaidService.setClickable(false);
        rdServiceOther.setClickable(false);
    }

    /**
     * A null sheet hides the content and shows the tap-to-retry hint; any sheet shows the content
     * again.
     */
    private void updateEmptyState(BaoXiuDetail detail) {
        if (detail == null) {

            scrollView.setVisibility(View.GONE);
            tvHint.setVisibility(View.VISIBLE);
        } else {
            scrollView.setVisibility(View.VISIBLE);
            tvHint.setVisibility(View.GONE);
        }
    }

    /**
     * 根据单据状态显示当前部门可执行的操作按钮
     */

    private void showActionsForSubmitter(BaoXiuDetail detail, RepairProcesssBean currentProcess) {
        // Also records the status in currentStatus for the repair editor. Status 1 or 2 shows
        // btnJiedan and btnJudan when the sheet allows it and btnBupai when it is flagged; 3 shows
        // btnZaichiPaigong to managers and btnGuangbi to source-company managers; 6 shows edit to
        // managers or the creator, with btnZuofui only for source-company users among them; 0
        // shows btnQueren and btnBohui to managers and edit to everyone. Any other status adds
        // nothing.
        LogUtils.infoWithTag(TAG, "type --->" + detail.getStatus());
        currentStatus = detail.getStatus();

        switch (detail.getStatus()) {
            case 1:
            case 2:
                if (detail.isAgreeSheet()) {
                    btnJiedan.setVisibility(View.VISIBLE);
                    btnJudan.setVisibility(View.VISIBLE);
                }
                if (detail.isAdditional()) {
                    btnBupai.setVisibility(View.VISIBLE);
                }
                break;
            case 3:
                if (AppState.currentUser.isManager()) {
                    btnZaichiPaigong.setVisibility(View.VISIBLE);

                    if (isSourceCompanyUser(detail)) {
                        btnGuangbi.setVisibility(View.VISIBLE);
                    }
                }
                break;
            case 6:
                if (AppState.currentUser.isManager() || AppState.currentUser.getID().longValue() == detail.getCreatePersonId()) {
                    if (isSourceCompanyUser(detail)) {
                        btnZuofui.setVisibility(View.VISIBLE);
                    }
                    tvRight.setVisibility(View.VISIBLE);
                }
                break;
            case 0:
                if (AppState.currentUser.isManager()) {
                    btnQueren.setVisibility(View.VISIBLE);
                    btnBohui.setVisibility(View.VISIBLE);
                }
                tvRight.setVisibility(View.VISIBLE);
                break;
        }
    }

    /**
     * 根据单据状态显示其他部门可执行的操作按钮
     */
    private void showActionsForOther(BaoXiuDetail detail, RepairProcesssBean currentProcess) {
        // Other departments get fewer actions: 0, 4 and 5 show nothing; 1 and 2 follow the same
        // flags as the submitter rules; 3 and 6 show btnGuangbi or btnZuofui only to managers of
        // the source company.
        LogUtils.infoWithTag(TAG, "type --->" + detail.getStatus());
        currentStatus = detail.getStatus();
        switch (detail.getStatus()) {
            case 0:
            case 4:
            case 5:
                return;
            case 1:
            case 2:
                if (detail.isAgreeSheet()) {
                    btnJiedan.setVisibility(View.VISIBLE);
                    btnJudan.setVisibility(View.VISIBLE);
                }
                if (detail.isAdditional()) {
                    btnBupai.setVisibility(View.VISIBLE);
                }
                break;
            case 3:
                if (isSourceCompanyUser(detail) && AppState.currentUser.isManager()) {
                    btnGuangbi.setVisibility(View.VISIBLE);

                }
                break;
            case 6:
                if (isSourceCompanyUser(detail) && AppState.currentUser.isManager()) {
                    btnZuofui.setVisibility(View.VISIBLE);
                }
                break;
        }
    }

    /**
     * Compares the logged-in user's customer key with the sheet's source company id.
     */
    private boolean isSourceCompanyUser(BaoXiuDetail detail) {
        return AppState.currentUser.getCustomerKeyID() == detail.getSourceCompanyId();
    }

    /**
     * Resets every action button and the close-reason row before the status rules pick what to
     * show, and re-enables the two location buttons so a reload after a location submit leaves
     * them usable.
     */
    private void hideAllButtons() {
        btnQueren.setVisibility(View.GONE);
        btnPaigong.setVisibility(View.GONE);
        btnJiedan.setVisibility(View.GONE);
        btnJudan.setVisibility(View.GONE);
        btnWangcheng.setVisibility(View.GONE);
        btnEditWeixiu.setVisibility(View.GONE);
        btnZaichiPaigong.setVisibility(View.GONE);
        btnGuangbi.setVisibility(View.GONE);
        btnFenpai.setVisibility(View.GONE);
        btnBohui.setVisibility(View.GONE);
        btnZuofui.setVisibility(View.GONE);
        btnBupai.setVisibility(View.GONE);
        tvRight.setVisibility(View.GONE);
        btnChongxinPaigong.setVisibility(View.GONE);
        btnArrive.setVisibility(View.GONE);
        llCloseReason.setVisibility(View.GONE);
        btnShouli.setVisibility(View.GONE);
        btnStartOff.setVisibility(View.GONE);
        btnArrive.setEnabled(true);
        btnStartOff.setEnabled(true);
    }

    /**
     * Compares the process entry's submitter id with the logged-in user's id after unboxing both
     * to long.
     */
    private boolean isCurrentUserSubmitter(RepairProcesssBean currentProcess) {
        long submitterId = currentProcess.getSubmitterId();
        long currentUserId = AppState.currentUser.getID();
        return submitterId == currentUserId;
    }

    /**
     * Same comparison as above, but against the process entry's person id.
     */
    private boolean isCurrentUserPerson(RepairProcesssBean currentProcess) {
        long personId = currentProcess.getPersonId();
        long currentUserId = AppState.currentUser.getID();
        return personId == currentUserId;
    }

    /**
     * 接单
     */
    public void showAcceptDialog() {
        // Asks for an arrival time, picked through DatePickerUtils, and an arrival route, then
        // hands both texts to submitAccept when confirm is tapped.
        TextView arriveTimeView;
        LinkEditText arriveRoadView;

        View acceptView = LayoutInflater.from(getBaseContext()).inflate(R.layout.baoxiu_jiedan, null);
        arriveTimeView = (TextView) acceptView.findViewById(R.id.et_weixiu_arrive_time);
        arriveRoadView = (LinkEditText) acceptView.findViewById(R.id.et_weixiu_arrive_road);


        arriveTimeView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                DatePickerUtils.showDatePicker(KtDispatchDetailActivity.this, arriveTimeView);
            }
        });
        acceptDialog = new AlertDialog.Builder(this).setView(acceptView).setTitle("")
                .setPositiveButton(R.string.confirm, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        String arrivalTime = TextViewUtils.getText(arriveTimeView);
                        String arrivalRoad = TextViewUtils.getText((TextView) arriveRoadView);
                        submitAccept(arrivalTime, arrivalRoad);
                    }
                }).setNegativeButton(R.string.cancel, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {

                    }
                }).create();
        acceptDialog.show();

    }

    /**
     * canSubmit admits one request at a time and is cleared on next, completion or error. The
     * source emits the response and then completes, so onNext toasts the parsed message first and
     * onCompleted then reloads the sheet.
     */
    private void submitAccept(final String arrivalTime, final String arrivalRoad) {
        showProgress(false, getString(R.string.committing));
        if (canSubmit) {
            canSubmit = false;
            Observable.create(new Observable.OnSubscribe<String>() {
                @Override
                public void call(Subscriber<? super String> subscriber) {
                    String ret = RepairNet.acceptRepair(arrivalTime, arrivalRoad, sheetId + "");
                    subscriber.onNext(ret);
                    // onCompleted follows onNext here, unlike the other request sources in this
                    // class, so the reload happens in onCompleted.
                    subscriber.onCompleted();
                }
            })
                    .subscribeOn(rx.schedulers.Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .compose(bindUntilEvent(ActivityEvent.DESTROY))
                    .throttleFirst(2, TimeUnit.SECONDS)
                    .subscribe(new Subscriber<String>() {
                        @Override
                        public void onCompleted() {
                            hideProgress();
                            canSubmit = true;
                            loadDetail();
                        }

                        @Override
                        public void onError(Throwable e) {
                            canSubmit = true;
                            e.printStackTrace();
                            hideProgress();
                        }

                        @Override
                        public void onNext(String s) {
                            canSubmit = true;
                            hideProgress();
                            // Parsed with String as the data type; only Message is used.
                            Result ret = GsonUtils.parseResult(s, String.class);
                            Toast.makeText(KtDispatchDetailActivity.this, ret.Message, Toast.LENGTH_SHORT).show();
                        }
                    });
        }
    }

    /**
     * Each request code is tested on its own together with RESULT_OK; a cancelled picker changes
     * nothing. Picker results arrive as the parcelable list choselist and replace selectedUsers.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        LogUtils.infoWithTag(TAG, "onActivityResult: requestCode" + requestCode);
        if ((resultCode == Activity.RESULT_OK) && (requestCode == REQUEST_DISPATCH)) {
            selectedUsers.clear();
            List<UserInfo> list = data.getParcelableArrayListExtra("choselist");
            selectedUsers.addAll(list);
            if (selectedUsers.size() > 0) {
                // Only the first picked user goes into the dialog, though the whole list is kept
                // in selectedUsers.
                showDispatchUserDialog(selectedUsers.get(0), operationCodes[3]);
            }
        }
        if ((resultCode == Activity.RESULT_OK) && (requestCode == REQUEST_RESELECT_DISPATCH)) {
            selectedUsers.clear();
            List<UserInfo> list = data.getParcelableArrayListExtra("choselist");
            selectedUsers.addAll(list);
            if (selectedUsers.size() > 0) {
                showReassignUserDialog(selectedUsers.get(0), operationCodes[3]);
            }
        }
        /*
         * 维修单页面返回
         */
        if ((resultCode == Activity.RESULT_OK) && (requestCode == REQUEST_REPAIR)) {
            loadDetail();
        }
        /*
         * 新建页面编辑之后
         */
        if ((resultCode == Activity.RESULT_OK) && (requestCode == REQUEST_EDIT)) {
            loadDetail();
        }
        /*
         * 外部派单
         */
        if ((resultCode == Activity.RESULT_OK) && (requestCode == REQUEST_SELECT_COMPANY)) {
            // The Department extra carries the chosen department; when it is null no dialog opens.
            DepartmentBean departmentBean = data.getParcelableExtra("Department");
            if (departmentBean != null) {
                showExternalDispatchDialog(departmentBean);
            }
        }

        /*
         * 补派 重派
         */
        if ((resultCode == Activity.RESULT_OK && (requestCode == REQUEST_SUPPLEMENT_DISPATCH || requestCode == REQUEST_REDISPATCH))) {
            selectedUsers.clear();
            selectedUserIds = "";
            selectedUserNames = "";
            List<UserInfo> list = data.getParcelableArrayListExtra("choselist");
            selectedUsers.addAll(list);
            // Joins ids and names with semicolons, then strips the trailing one from both; e.g.
            // users 5 (A) and 9 (B) give "5;9" and "A;B". Names are stripped only when the ids end
            // with a semicolon, which holds whenever at least one user was picked.
            for (int i = 0; i < selectedUsers.size(); i++) {
                selectedUserIds = selectedUserIds + selectedUsers.get(i).getID() + ";";
                selectedUserNames = selectedUserNames + selectedUsers.get(i).getDisplayName() + ";";
            }
            if (selectedUserIds.endsWith(";")) {
                selectedUserIds = selectedUserIds.substring(0, selectedUserIds.length() - 1);
                selectedUserNames = selectedUserNames.substring(0, selectedUserNames.length() - 1);
            }
            if (!TextUtils.isEmpty(selectedUserIds)) {
                // The title is chosen by request code; both titles confirm into
                // submitSelectedDispatch.
                showDispatchConfirmDialog(getString(requestCode == REQUEST_SUPPLEMENT_DISPATCH ? R.string.supplementary_dispatch : R.string.again_dispatch));
            }
        }
        /*
         * 确认派工
         */
        if ((resultCode == Activity.RESULT_OK && requestCode == REQUEST_CONFIRM_DISPATCH)) {
            selectedUsers.clear();
            selectedUserIds = "";
            selectedUserNames = "";
            List<UserInfo> list = data.getParcelableArrayListExtra("choselist");
            selectedUsers.addAll(list);
            for (int i = 0; i < selectedUsers.size(); i++) {
                selectedUserIds = selectedUserIds + selectedUsers.get(i).getID() + ";";
                selectedUserNames = selectedUserNames + selectedUsers.get(i).getDisplayName() + ";";
            }
            if (selectedUserIds.endsWith(";")) {
                selectedUserIds = selectedUserIds.substring(0, selectedUserIds.length() - 1);
                selectedUserNames = selectedUserNames.substring(0, selectedUserNames.length() - 1);
            }
            // An empty pick opens no dialog.
            if (!TextUtils.isEmpty(selectedUserIds)) {
                showDispatchDialog();
            }
        }
    }

    /***
     * 补派或者重派确认框
     * @param title
     */

    private void showDispatchConfirmDialog(String title) {

        // Lists the picked names as the message; confirming sends selectedUserIds as they stand
        // when the button is tapped.
        AlertDialog confirmDialog = new AlertDialog.Builder(this)
                .setTitle(title)
                .setMessage(selectedUserNames)
                .setPositiveButton(R.string.quren, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        submitSelectedDispatch();
                    }
                })
                .setNegativeButton(R.string.cancel, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {

                    }
                })
                .create();
        confirmDialog.setCanceledOnTouchOutside(false);
        confirmDialog.show();
    }

    private void showDispatchDialog() {
        // Shows the picked names and a comment box; the box is passed on so that
        // submitDispatchForm reads its text in the second request.
        View dispatchView = getLayoutInflater().inflate(R.layout.dialog_queren_paigong, null);

        TextView nameView = (TextView) dispatchView.findViewById(R.id.tv_name);
        final LinkEditText contentEdit = (LinkEditText) dispatchView.findViewById(R.id.et_content);
        nameView.setText(selectedUserNames);
        AlertDialog dispatchDialog = new AlertDialog.Builder(this)
                .setTitle(R.string.dispatch)
                .setView(dispatchView)
                .setPositiveButton(R.string.quren, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        submitDispatchForm(contentEdit);
                    }
                })
                .setNegativeButton(R.string.cancel, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {

                    }
                })
                .create();
        dispatchDialog.setCanceledOnTouchOutside(false);
        dispatchDialog.show();
    }

    private void submitDispatchForm(final LinkEditText contentEdit) {
        // Two requests in a row on the IO thread: the sheet is submitted again with its current
        // fields plus selectedUserIds, and only when that returns Code 1 is operation code 1
        // posted with the comment. Otherwise an empty Result is passed down and its Message is
        // toasted before the reload.
        LogUtils.infoWithTag(TAG, "post_querenPaigong_Data: departTime -- > " + detail.getDepartureTime());
        Observable.create(new Observable.OnSubscribe<String>() {
                    @Override
                    public void call(Subscriber<? super String> subscriber) {
                        // Most fields go back unchanged from detail; the departure time is
                        // normalised first, while the estimated work time is sent as stored.
                        String result = RepairNet.submitRepairSheetV2(
                                detail.getCurrentDepartmentId(),
                                detail.getSerial(),
                                detail.getGenDisplayName(),
                                detail.getAgent(),
                                detail.getFieldPersonName(),
                                detail.getFieldPersonPhone(),
                                detail.getAgentAddress(),
                                detail.getUser(),
                                detail.getRepairPersonName(),
                                detail.getRepairPersonPhone(),
                                detail.getUserAddress(),
                                detail.getDetailDescribe(),
                                detail.getLeave(),
                                detail.getReturn(),
                                DateUtils.normalizeToDateTime(detail.getDepartureTime()),
                                detail.getEstimatedWorkTime(),
                                detail.getTravelAdvance(),
                                detail.getServiceType(),
                                1,
                                detail.getRepairSheetId() + "",
                                "",
                                selectedUserIds

                        );
                        subscriber.onNext(result);
                    }

                })
                .map(new Func1<String, Result>() {
                    @Override
                    public Result call(String json) {
                        return GsonUtils.parseResult(json, Object.class);
                    }
                })
                .map(new Func1<Result, Result>() {
                    @Override
                    public Result call(Result result) {
                        // Runs on the IO thread as well, since no observeOn comes before this map.
                        if (result.Code == 1) {
                            // The positional arguments put an empty string first and operation
                            // code 1 second, with the comment in the content slot.
                            String ret = RepairNet.postOperation("" + sheetId, "", operationCodes[1], "", "", TextViewUtils.getText((TextView) contentEdit), "", -1);
                            return GsonUtils.parseResult(ret, Object.class);
                        }
                        return new Result();
                    }
                })
                .subscribeOn(rx.schedulers.Schedulers.io())
                .unsubscribeOn(rx.schedulers.Schedulers.io())
                .compose(bindUntilEvent(ActivityEvent.DESTROY))
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Action1<Result>() {
                            @Override
                            public void call(Result s) {
                                Toast.makeText(KtDispatchDetailActivity.this, s.Message, Toast.LENGTH_SHORT).show();
                                loadDetail();
                            }
                        }, new Action1<Throwable>() {

                            @Override
                            public void call(Throwable throwable) {
                                throwable.printStackTrace();
                            }
                        }
                );
    }

    /**
     * The source company row shows only when both source names are valid. Tapping company or
     * department dismisses the shared dialog and reopens the company picker, whose result builds a
     * fresh dialog through onActivityResult; the neutral button reopens the picker too.
     */
    private void showExternalDispatchDialog(DepartmentBean department) {

        View fenpaiView = LayoutInflater.from(getBaseContext()).inflate(R.layout.baoxiu_feipai, null);
        TextView departmentView = (TextView) fenpaiView.findViewById(R.id.tv_department);
        TextView companyView = (TextView) fenpaiView.findViewById(R.id.tv_company);
        TextView contentView = (TextView) fenpaiView.findViewById(R.id.et_content);
        TextView sourceCompanyView = (TextView) fenpaiView.findViewById(R.id.tv_source_companyname);
        TextView sourceDepartmentView = (TextView) fenpaiView.findViewById(R.id.tv_source_departmentname);
        LinearLayout llout_source = (LinearLayout) fenpaiView.findViewById(R.id.llout_source);
        if (MiscUtils.isValidString(detail.getSourceCompanyName()) && MiscUtils.isValidString(detail.getSourceDepartmentName())) {
            llout_source.setVisibility(View.VISIBLE);
            sourceCompanyView.setText(detail.getSourceCompanyName());
            sourceDepartmentView.setText(detail.getSourceDepartmentName());
        }
        // These lambdas read the dialog field when tapped, and by then it holds the dialog built
        // below.
        companyView.setOnClickListener((v) -> {
            if (dialog != null && dialog.isShowing()) {
                dialog.dismiss();
            }
            Intent intent = new Intent(getBaseContext(), SelectCompanyActivity.class);
            intent.putExtra("companyType", SelectCompanyActivity.TYPE.All);
            startActivityForResult(intent, REQUEST_SELECT_COMPANY);
        });
        departmentView.setOnClickListener((v) -> {
            if (dialog != null && dialog.isShowing()) {
                dialog.dismiss();
            }
            Intent intent = new Intent(getBaseContext(), SelectCompanyActivity.class);
            intent.putExtra("companyType", SelectCompanyActivity.TYPE.All);
            startActivityForResult(intent, REQUEST_SELECT_COMPANY);
        });
        companyView.setText(department.getCompanyName());
        departmentView.setText(department.getName());

        RadioGroup rgFenpai = (RadioGroup) fenpaiView.findViewById(R.id.rg_fenpai);
        RadioButton rbFenpaiType0 = (RadioButton) fenpaiView.findViewById(R.id.rbfenpaitype_0);
        RadioButton rbFenpaiType1 = (RadioButton) fenpaiView.findViewById(R.id.rbfenpaitype_1);
        // Stores 0 or 1 into the dispatchType field; the field is not reset when a new dialog
        // opens.
        rgFenpai.setOnCheckedChangeListener((group, checkedId) -> {
            int type;
            switch (checkedId) {
                case R.id.rbfenpaitype_0:
                    type = 0;
                    break;
                case R.id.rbfenpaitype_1:
                    type = 1;
                    break;
                default:
                    return;
            }
            dispatchType = type;
        });
        // The type choice is offered only for status 6, matching the submit branch below that
        // sends dispatchType.
        if (detail.getStatus() == 6) {
            rgFenpai.setVisibility(View.VISIBLE);
        } else {
            rgFenpai.setVisibility(View.GONE);
        }
        dialog = new AlertDialog.Builder(this)
                .setView(fenpaiView)
                .setTitle(R.string.external_dispatch)
                .setPositiveButton(R.string.submit, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // The comment is read when submit is tapped.
                        String content = TextViewUtils.getText(contentView);
                        LogUtils.infoWithTag(TAG, "deparentid--?>" + department.getID());
                        if (detail.getStatus() == 6) {
                            // Flag "1", operation code 2 and the department id in the fourth slot;
                            // status 6 adds the chosen dispatchType, while other statuses send -1.
                            postOperation("1", operationCodes[2], "", department.getID() + "", content, "", dispatchType);
                        } else {
                            postOperationDefault("1", operationCodes[2], "", department.getID() + "", content, "");

                        }

                    }
                })
                .setNegativeButton(R.string.cancel, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                    }
                })
                .setNeutralButton(R.string.select_again, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        Intent intent;
                        intent = new Intent(getBaseContext(), SelectCompanyActivity.class);
                        intent.putExtra("companyType", SelectCompanyActivity.TYPE.All);
                        startActivityForResult(intent, REQUEST_SELECT_COMPANY);

                    }
                })
                .create();

        dialog.setCanceledOnTouchOutside(false);
        dialog.show();

    }


    /**
     * Shows the picked user's avatar, name and phone, falling back to a placeholder image and the
     * number-unfilled text. Submit posts the given operation code with the user's id in the third
     * slot.
     */
    private void showDispatchUserDialog(final UserInfo user, final String operationcode) {

        View view = LayoutInflater.from(getBaseContext()).inflate(R.layout.baoxiu_paigong, null);
        ImageView avatarView = (ImageView) view.findViewById(R.id.iv_avatar);
        TextView nameView = (TextView) view.findViewById(R.id.tv_name);
        TextView subnameView = (TextView) view.findViewById(R.id.tv_sub_name);
        final TextView reasonView = (TextView) view.findViewById(R.id.et_content);
        if (user != null) {
            if (!TextUtils.isEmpty(user.getHeadImgUrl())) {
                ImageViewUtils.loadImage(user.getHeadImgUrl(), avatarView);
            } else {
                avatarView.setImageResource(R.drawable.ic_person_black_24dp);
            }
            nameView.setText(user.getDisplayName());
            if (!TextUtils.isEmpty(user.getPhone())) {
                subnameView.setText(user.getPhone());

            } else {
                subnameView.setText(R.string.number_unfilled);
            }
        }
        dialog = new AlertDialog.Builder(this)
                .setView(view)
                .setTitle(R.string.dispatch)
                .setPositiveButton(R.string.submit, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        String content = TextViewUtils.getText(reasonView);
                        postOperationDefault("0", operationcode, user.getID() + "", "", content, "");

                    }
                })
                .setNegativeButton(R.string.cancel, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                    }
                })
                .create();

        dialog.setCanceledOnTouchOutside(false);
        dialog.show();

    }
    /**
     * Same layout as showDispatchUserDialog but submits through postOperationAlt, so the request
     * goes to RepairNet.reassign.
     */
    private void showReassignUserDialog(final UserInfo user, final String operationcode) {

        View view = LayoutInflater.from(getBaseContext()).inflate(R.layout.baoxiu_paigong, null);
        ImageView avatarView = (ImageView) view.findViewById(R.id.iv_avatar);
        TextView nameView = (TextView) view.findViewById(R.id.tv_name);
        TextView subnameView = (TextView) view.findViewById(R.id.tv_sub_name);
        final TextView reasonView = (TextView) view.findViewById(R.id.et_content);
        if (user != null) {
            if (!TextUtils.isEmpty(user.getHeadImgUrl())) {
                ImageViewUtils.loadImage(user.getHeadImgUrl(), avatarView);
            } else {
                avatarView.setImageResource(R.drawable.ic_person_black_24dp);
            }
            nameView.setText(user.getDisplayName());
            if (!TextUtils.isEmpty(user.getPhone())) {
                subnameView.setText(user.getPhone());

            } else {
                subnameView.setText(R.string.number_unfilled);
            }
        }
        dialog = new AlertDialog.Builder(this)
                .setView(view)
                .setTitle(R.string.dispatch)
                .setPositiveButton(R.string.submit, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        String content = TextViewUtils.getText(reasonView);
                        postOperationAlt("0", operationcode, user.getID() + "", "", content, "",-1);
                    }
                })
                .setNegativeButton(R.string.cancel, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                    }
                })
                .create();

        dialog.setCanceledOnTouchOutside(false);
        dialog.show();

    }

}
