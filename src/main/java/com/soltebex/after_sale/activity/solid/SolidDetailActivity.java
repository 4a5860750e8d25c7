/*
 * Shows one approval sheet fetched from the server by the id in the launching intent, and offers
 * the actions the server allows on it. loadDetail fetches and parses the sheet off the main
 * thread. bindDetail then fills the header, the fields, the service-sheet list and the process
 * view, and showActionButtons reveals buttons from the sheet's flags. Each action either opens a
 * confirm dialog that calls submitApproval or submitDispatch with a code from statusCodes, or
 * starts a picker whose result arrives in onActivityResult and opens a further dialog. Successful
 * submits and edit results reload the sheet. The dialog, detail, chosenUsers and serviceSheets
 * fields carry state between these steps.
 */
package com.soltebex.after_sale.activity.solid;

import a8.soltebex.com.precommon.util.DateUtils;
import a8.soltebex.com.precommon.util.TextViewUtils;

import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Parcelable;
import android.support.v7.app.AlertDialog;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import android.widget.ScrollView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.devtools.build.android.desugar.runtime.ThrowableExtension;
import com.jakewharton.rxbinding.view.RxView;
import com.jakewharton.rxbinding.widget.RxAdapterView;
import com.soltebex.A8.dherss.R;
import com.soltebex.after_sale.api.ApprovalSheetNet;
import com.soltebex.after_sale.api.RepairNet;
import com.soltebex.after_sale.adapter.solid.SolidWeiXiuAdapter;
import com.soltebex.after_sale.bean.BaoXiuDetail;
import com.soltebex.after_sale.bean.ElectricityProcessListBean;
import com.soltebex.after_sale.bean.solid.ElectricityServiceSheet;
import com.soltebex.after_sale.bean.solid.SolidDetail;
import com.soltebex.after_sale.view.SolidProcessView;
import com.soltebex.common.activity.ChoseMemberInMyDepartmentActivity;
import com.soltebex.common.activity.SelectCompanyActivity;
import com.soltebex.common.activity.base.AutoLoginAppCompatAty;
import com.soltebex.common.api.AppState;
import com.soltebex.common.bean.UserInfo;
import com.soltebex.common.bean.base.Result;
import com.soltebex.common.bean.company.DepartmentBean;
import com.soltebex.common.utils.GsonUtils;
import com.soltebex.common.utils.ImageViewUtils;
import com.soltebex.common.utils.LogUtils;
import com.soltebex.common.utils.MiscUtils;
import com.soltebex.common.view.MylistView;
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
import rx.schedulers.Schedulers;

/**
 * Screen for a single sheet keyed by baoxiuId. It relies on the inherited showProgress,
 * hideProgress and bindUntilEvent for the loading indicator and for dropping results once the
 * activity reaches DESTROY.
 */
public class SolidDetailActivity extends AutoLoginAppCompatAty {

    /**
     * Intent extra holding the sheet id as an int. When the extra is absent, readIntent falls back
     * to -1, and that value is still sent to the server as the string "-1".
     */
    public static final String EXTRA_BAOXIU_ID = "baoxiu_id";
    private static final String TAG = "SolidDetailActivity";
    /**
     * Request codes told apart in onActivityResult. REQUEST_CHOOSE_WORKER,
     * REQUEST_REDISPATCH_WORKER and REQUEST_CHOOSE_WORKER_AGAIN all launch the same member picker
     * and differ only in the dialog and the code that follow the pick.
     */
    public static final int REQUEST_CHOOSE_WORKER = 200;
    public static final int REQUEST_REDISPATCH_WORKER = 201;
    public static final int REQUEST_EDIT_SERVICE = 202;
    public static final int REQUEST_SELECT_COMPANY = 203;
    public static final int REQUEST_CHOOSE_WORKER_AGAIN = 204;
    public static final int REQUEST_CHOOSE_WORKER_ALT = 205;
    /**
     * Request code for the sheet editor opened from the title bar. A RESULT_OK return reloads the
     * detail.
     */
    private static final int REQUEST_EDIT_SHEET = 35;
    /**
     * Holds the dialog most recently built by any action; each new dialog replaces the reference.
     * The external dispatch dialog's company and department labels use it to dismiss the dialog
     * before reopening the company picker.
     */
    AlertDialog dialog;
    @BindView(R.id.tv_left)
    ImageView tvLeft;
    @BindView(R.id.tv_right)
    TextView tvRight;
    @BindView(R.id.tv_title_bar)
    TextView tvTitleBar;
    @BindView(R.id.iv_avatar)
    ImageView ivAvatar;
    @BindView(R.id.tv_hint)
    TextView tvHint;
    @BindView(R.id.tv_top_accept_company)
    TextView tvTopAcceptCompany;
    @BindView(R.id.ll_top_accept)
    LinearLayout llTopAccept;
    @BindView(R.id.ll_close_reason)
    LinearLayout llCloseReason;
    @BindView(R.id.ll_name)
    LinearLayout llName;
    @BindView(R.id.tv_companyname)
    TextView tvCompanyname;
    @BindView(R.id.tv_create_name)
    TextView tvCreateName;
    @BindView(R.id.tv_create_time)
    TextView tvCreateTime;
    @BindView(R.id.tv_status_name)
    TextView tvStatusName;
    @BindView(R.id.tv_type_name)
    TextView tvTypeName;
    @BindView(R.id.scrollView)
    ScrollView scrollView;
    @BindView(R.id.tv_close_reason)
    TextView tvCloseReason;
    @BindView(R.id.tv_top_company)
    TextView tvTopCompany;
    @BindView(R.id.tv_2)
    TextView tv2;
    @BindView(R.id.et_area)
    LinkEditText etArea;
    @BindView(R.id.et_station_number)
    LinkEditText etStationNumber;
    @BindView(R.id.et_station_name)
    LinkEditText etStationName;
    @BindView(R.id.et_generator_number)
    LinkEditText etGeneratorNumber;
    @BindView(R.id.et_collecter_number)
    LinkEditText etCollecterNumber;
    @BindView(R.id.tv_sheet_number)
    TextView tvSheetNumber;
    @BindView(R.id.et_remark)
    LinkEditText etRemark;
    @BindView(R.id.process_view)
    SolidProcessView processView;
    @BindView(R.id.lv_weixiu)
    MylistView lvWeixiu;
    @BindView(R.id.btn_shenpi_y)
    Button btnShenpiY;
    @BindView(R.id.btn_shenpi_n)
    Button btnShenpiN;
    @BindView(R.id.btn_jiedan)
    Button btnJiedan;
    @BindView(R.id.btn_judan)
    Button btnJudan;
    @BindView(R.id.btn_paigong)
    Button btnPaigong;
    @BindView(R.id.btn_zaichi_paigong)
    Button btnZaichiPaigong;
    @BindView(R.id.btn_guangbi)
    Button btnGuangbi;
    @BindView(R.id.btn_fenpai)
    Button btnFenpai;
    @BindView(R.id.btn_zuofui)
    Button btnZuofui;
    @BindView(R.id.btn_chongxin_paigong)
    Button btnChongxinPaigong;

    SolidWeiXiuAdapter serviceAdapter;
    /**
     * Sheet id read from the intent. Every request joins it with "" so the server gets its decimal
     * string; for example, 42 becomes "42".
     */
    private int baoxiuId;
    private int status;
    /**
     * Created once in initListView and shared with serviceAdapter. It is only cleared and refilled,
     * never reassigned, so the adapter keeps seeing the same list.
     */
    private List<ElectricityServiceSheet> serviceSheets;
    /**
     * Action codes sent as approvalType. Each entry is the decimal string of its own index, so
     * statusCodes[7] is "7" and statusCodes[11] is "11". Indexes used: 1 and 8 for the two
     * btnShenpi buttons, 5 for btnJiedan, 6 for btnJudan, 7 for both btnGuangbi and btnZuofui, 9
     * for external dispatch, and 10 and 11 for the two worker dispatches.
     */
    private String[] statusCodes = {"0","1","2","3","4","5","6","7","8","9","10","11"};
    /**
     * Workers picked last time. The list goes back to the picker as its preselection and is
     * replaced wholesale by each picker result. It is cast to ArrayList when put into an intent,
     * so it must stay an ArrayList.
     */
    public List<UserInfo> chosenUsers = new ArrayList<>();
    /**
     * Last sheet the server returned. A later load that yields a null Result keeps it. The
     * title-bar edit action and the external dispatch dialog both read it.
     */
    private SolidDetail detail;

    /**
     * Order matters: initListView must create the list and adapter before loadDetail, because
     * bindDetail clears and refills serviceSheets. The load result is posted to the main thread,
     * so the first bind cannot run until onCreate returns and initListeners has wired the
     * buttons.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_solid_detail);
        ButterKnife.bind(this);
        // Must run before loadDetail, because loadDetail reads baoxiuId.
        readIntent(getIntent());
        initListView();
        initTitleBar();
        loadDetail();
        initListeners();
    }

    /**
     * Reuses this instance for a new sheet id. The list is emptied at once so the old sheet's rows
     * don't stay on screen while the new load runs, and the detail is then fetched with the new
     * id.
     */
    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        readIntent(intent);
        if (serviceSheets != null) {
            this.serviceSheets.clear();
        }
        loadDetail();
    }

    private void readIntent(Intent intent) {
        // Falls back to -1 when the launching intent carries no id.
        baoxiuId = intent.getIntExtra(EXTRA_BAOXIU_ID, -1);
        LogUtils.infoWithTag(TAG, "baoxiu_id--->" + baoxiuId);
    }

    /**
     * Binds the shared list to the adapter and makes each row open the service editor.
     */
    private void initListView() {
        serviceSheets = new ArrayList<>();
        serviceAdapter = new SolidWeiXiuAdapter(serviceSheets, getBaseContext());
        lvWeixiu.setAdapter(serviceAdapter);
        // The click position indexes serviceSheets directly, so the list must match what the
        // adapter shows. The tapped row is passed as a Parcelable under "data", and a RESULT_OK
        // return from the editor reloads the sheet.
        RxAdapterView.itemClicks(lvWeixiu).subscribe(new Action1<Integer>() {
            @Override public void call(Integer position) {
                Intent intent = new Intent(getBaseContext(), AddSolidServiceActivity.class);
                intent.putExtra("data", (Parcelable) serviceSheets.get(position));
                startActivityForResult(intent, REQUEST_EDIT_SERVICE);
            }
        });
    }


    /**
     * Sets up the title-bar button as a hidden edit action with a transparent background.
     * showActionButtons reveals it only when the sheet's edit flag is set.
     */
    private void initTitleBar() {
        tvRight.setVisibility(View.GONE);
        tvRight.setBackgroundColor(Color.TRANSPARENT);
        tvRight.setText(R.string.oa_add_right_button_modification);
        tvTitleBar.setText(R.string.power_apply_detail_form);
        // throttleFirst passes the first tap and drops further taps within one second, so taps at
        // 0 ms and 600 ms start only one editor. Before the first successful load detail is null,
        // so a tap then does nothing.
        RxView.clicks(tvRight).throttleFirst(1, TimeUnit.SECONDS).subscribe(new Action1<Void>() {
            @Override public void call(Void aVoid) {
                if (detail != null) {
                    Intent intent = new Intent(getBaseContext(), AddSolidActivity.class);
                    Bundle extra = new Bundle();
                    // The editor receives the whole sheet plus the EDIT mode under "type". Its
                    // result returns under REQUEST_EDIT_SHEET.
                    extra.putParcelable("data", detail);
                    extra.putSerializable("type", AddSolidActivity.Type.EDIT);
                    intent.putExtras(extra);
                    startActivityForResult(intent, REQUEST_EDIT_SHEET);
                }
            }
        });
    }

    /**
     * Wires every control, each click stream throttled to one event per second. Dialog actions
     * inflate queren_item and send its text as content, with companyId and employeeId "0". Picker
     * actions defer their submit to onActivityResult.
     */
    private void initListeners() {

        // The back arrow only finishes the screen. Pending requests are not cancelled here;
        // bindUntilEvent drops their results at DESTROY.
        RxView.clicks(tvLeft).throttleFirst(1, TimeUnit.SECONDS).subscribe(new Action1<Void>() {
            @Override public void call(Void aVoid) {
                finish();
            }
        });
        // toggleEmptyView shows the hint when no sheet could be bound, so tapping it retries the
        // load.
        RxView.clicks(tvHint).throttleFirst(1, TimeUnit.SECONDS).subscribe(new Action1<Void>() {
            @Override public void call(Void aVoid) {
                loadDetail();
            }
        });
        RxView.clicks(btnShenpiY).throttleFirst(1, TimeUnit.SECONDS).subscribe(new Action1<Void>() {
            @Override public void call(Void aVoid) {
                // Each click inflates a fresh queren_item layout, so the text field starts empty
                // and no earlier entry carries over between dialogs.
                View view1 = LayoutInflater.from(getBaseContext()).inflate(R.layout.queren_item, null);
                final EditText etContent = (EditText) view1.findViewById(R.id.et_content);
                // Built against the activity rather than the base context, which the AlertDialog
                // needs for its window. Cancel does nothing beyond closing the dialog.
                dialog = new AlertDialog.Builder(SolidDetailActivity.this).setTitle(R.string.yshenpi)
                        .setView(view1).setPositiveButton(R.string.submit, new DialogInterface.OnClickListener() {
                            @Override public void onClick(DialogInterface dialog, int which) {
                                // The field is read only when Submit is pressed, and no length
                                // check happens, so empty text is sent as TextViewUtils returns
                                // it. The code is statusCodes[1], i.e. "1".
                                String content = TextViewUtils.getText(etContent);
                                submitApproval(content, "0", statusCodes[1], "0");
                            }
                        }).setNegativeButton(R.string.cancel, new DialogInterface.OnClickListener() {
                            @Override public void onClick(DialogInterface dialog, int which) {

                            }
                        }).create();
                // A stray touch outside cannot close the dialog and lose the typed text; only its
                // buttons or the back key close it.
                dialog.setCanceledOnTouchOutside(false);
                dialog.show();

            }
        });
        // Same confirm flow as the previous button, with the nshenpi title and the code
        // statusCodes[8], i.e. "8".
        RxView.clicks(btnShenpiN).throttleFirst(1, TimeUnit.SECONDS).subscribe(new Action1<Void>() {
            @Override public void call(Void aVoid) {

                View view1 = LayoutInflater.from(getBaseContext()).inflate(R.layout.queren_item, null);
                final EditText etContent = (EditText) view1.findViewById(R.id.et_content);
                dialog = new AlertDialog.Builder(SolidDetailActivity.this).setTitle(R.string.nshenpi)
                        .setView(view1).setPositiveButton(R.string.submit, new DialogInterface.OnClickListener() {
                            @Override public void onClick(DialogInterface dialog, int which) {
                                String content = TextViewUtils.getText(etContent);
                                submitApproval(content, "0", statusCodes[8], "0");
                            }
                        }).setNegativeButton(R.string.cancel, new DialogInterface.OnClickListener() {
                            @Override public void onClick(DialogInterface dialog, int which) {

                            }
                        }).create();
                dialog.setCanceledOnTouchOutside(false);
                dialog.show();

            }
        });
        // Same confirm flow with the accept_form title, sending statusCodes[5], i.e. "5".
        RxView.clicks(btnJiedan).throttleFirst(1, TimeUnit.SECONDS).subscribe(new Action1<Void>() {
            @Override public void call(Void aVoid) {

                View view1 = LayoutInflater.from(getBaseContext()).inflate(R.layout.queren_item, null);
                final EditText etContent = (EditText) view1.findViewById(R.id.et_content);
                dialog = new AlertDialog.Builder(SolidDetailActivity.this).setTitle(R.string.accept_form)
                        .setView(view1).setPositiveButton(R.string.submit, new DialogInterface.OnClickListener() {
                            @Override public void onClick(DialogInterface dialog, int which) {
                                String content = TextViewUtils.getText(etContent);
                                submitApproval(content, "0", statusCodes[5], "0");
                            }
                        }).setNegativeButton(R.string.cancel, new DialogInterface.OnClickListener() {
                            @Override public void onClick(DialogInterface dialog, int which) {

                            }
                        }).create();
                dialog.setCanceledOnTouchOutside(false);
                dialog.show();
            }
        });
        // Same confirm flow with the reject_form title, sending statusCodes[6], i.e. "6".
        RxView.clicks(btnJudan).throttleFirst(1, TimeUnit.SECONDS).subscribe(new Action1<Void>() {
            @Override public void call(Void aVoid) {
                View view1 = LayoutInflater.from(getBaseContext()).inflate(R.layout.queren_item, null);
                final EditText etContent = (EditText) view1.findViewById(R.id.et_content);

                dialog = new AlertDialog.Builder(SolidDetailActivity.this)
                        .setView(view1).setTitle(R.string.reject_form)
                        .setPositiveButton(R.string.submit, new DialogInterface.OnClickListener() {
                            @Override public void onClick(DialogInterface dialog, int which) {
                                String content = TextViewUtils.getText(etContent);
                                submitApproval(content, "0", statusCodes[6], "0");
                            }
                        }).setNegativeButton(R.string.cancel, new DialogInterface.OnClickListener() {
                            @Override public void onClick(DialogInterface dialog, int which) {

                            }
                        }).create();
                dialog.setCanceledOnTouchOutside(false);
                dialog.show();
            }
        });
        // Opens the company picker over all company types. The chosen DepartmentBean returns under
        // REQUEST_SELECT_COMPANY and leads to showExternalDispatchDialog.
        RxView.clicks(btnFenpai).throttleFirst(1, TimeUnit.SECONDS).subscribe(new Action1<Void>() {
            @Override public void call(Void aVoid) {
                Intent intent = new Intent(getBaseContext(), SelectCompanyActivity.class);
                intent.putExtra("companyType", SelectCompanyActivity.TYPE.All);
                startActivityForResult(intent, REQUEST_SELECT_COMPANY);
            }
        });
        // Opens the department member picker in dispatch mode, preselecting chosenUsers. A result
        // under REQUEST_CHOOSE_WORKER leads to a dispatch dialog that sends "11".
        RxView.clicks(btnPaigong).throttleFirst(1, TimeUnit.SECONDS).subscribe(view -> {
            Intent chose = new Intent(getBaseContext(), ChoseMemberInMyDepartmentActivity.class);
            chose.putExtra("title",getString(R.string.choose_maintenance_worker));
            chose.putExtra("dispatch", true);
            chose.putParcelableArrayListExtra("choselist", (ArrayList<UserInfo>) chosenUsers);
            startActivityForResult(chose, REQUEST_CHOOSE_WORKER);
        });
        // Same picker launch, but REQUEST_REDISPATCH_WORKER makes the follow-up dialog send "10"
        // instead.
        RxView.clicks(btnZaichiPaigong).throttleFirst(1, TimeUnit.SECONDS).subscribe(view -> {
            Intent chose = new Intent(getBaseContext(), ChoseMemberInMyDepartmentActivity.class);
            chose.putExtra("title", getString(R.string.choose_maintenance_worker));
            chose.putExtra("dispatch", true);
            chose.putParcelableArrayListExtra("choselist", (ArrayList<UserInfo>) chosenUsers);
            startActivityForResult(chose, REQUEST_REDISPATCH_WORKER);
        });
        // Same confirm flow written with lambdas. It sends statusCodes[7], as btnZuofui does, so
        // the two buttons submit the same code and differ only in the dialog title.
        RxView.clicks(btnGuangbi).throttleFirst(1, TimeUnit.SECONDS).subscribe(view -> {
            View view1 = LayoutInflater.from(getBaseContext()).inflate(R.layout.queren_item, null);
            final EditText etContent = (EditText) view1.findViewById(R.id.et_content);
            dialog = new AlertDialog.Builder(this).setView(view1).setTitle(R.string.close)
                    .setPositiveButton(R.string.submit, (dialog1, which) -> {
                        String content = TextViewUtils.getText(etContent);
                        submitApproval(content, "0", statusCodes[7], "0");
                    }).setNegativeButton(R.string.cancel, (dialog1, which) -> {

                    }).create();
            dialog.setCanceledOnTouchOutside(false);
            dialog.show();
        });
        // Same confirm flow with the become_invalid title and the same code "7" as btnGuangbi.
        RxView.clicks(btnZuofui).throttleFirst(1, TimeUnit.SECONDS).subscribe(new Action1<Void>() {
            @Override public void call(Void aVoid) {
                View view1 = LayoutInflater.from(getBaseContext()).inflate(R.layout.queren_item, null);
                final EditText etContent = (EditText) view1.findViewById(R.id.et_content);
                dialog = new AlertDialog.Builder(SolidDetailActivity.this)
                        .setView(view1).setTitle(R.string.become_invalid)
                        .setPositiveButton(R.string.submit, new DialogInterface.OnClickListener() {
                            @Override public void onClick(DialogInterface dialog, int which) {
                                String content = TextViewUtils.getText(etContent);
                                submitApproval(content, "0", statusCodes[7], "0");
                            }
                        }).setNegativeButton(R.string.cancel, new DialogInterface.OnClickListener() {
                            @Override public void onClick(DialogInterface dialog, int which) {

                            }
                        }).create();
                dialog.setCanceledOnTouchOutside(false);
                dialog.show();
            }
        });
        // Picker launch under REQUEST_CHOOSE_WORKER_AGAIN. Its result goes to showReDispatchDialog
        // and submitDispatch rather than submitApproval. Only this subscription has an error
        // action, which prints the stack trace.
        RxView.clicks(btnChongxinPaigong).throttleFirst(1, TimeUnit.SECONDS).subscribe(new Action1<Void>() {
            @Override public void call(Void aVoid) {
                Intent chose = new Intent(getBaseContext(), ChoseMemberInMyDepartmentActivity.class);
                chose.putExtra("title", getString(R.string.choose_maintenance_worker));
                chose.putExtra("dispatch", true);
                chose.putParcelableArrayListExtra("choselist", (ArrayList<UserInfo>) chosenUsers);
                startActivityForResult(chose, REQUEST_CHOOSE_WORKER_AGAIN);
            }
        }, new Action1<Throwable>() {
            @Override public void call(Throwable throwable) {
                ThrowableExtension.printStackTrace(throwable);
            }
        });
    }

    // 同意/拒绝/确认受理/拒单/关闭/作废
    private void submitApproval(final String content, final String companyId, final String approvalType, final String employeeId) {

        // The blocking request runs on a background scheduler, and the result is handled on the
        // main thread. It is dropped if the activity is destroyed first. On success the server
        // message is shown and the detail reloaded, so the buttons match the new status. On
        // failure the error is logged and shown in a toast, and the screen stays as it was.
        Observable.create(new Observable.OnSubscribe<String>() {
            @Override public void call(Subscriber<? super String> subscriber) {
                // Emits one value and never calls onCompleted. An exception thrown by the request
                // is routed to the error action below rather than escaping.
                subscriber.onNext(ApprovalSheetNet.submitApproval(baoxiuId + "", content, companyId, approvalType, employeeId));
            }
        }).map(new Func1<String, Result>() {
            @Override public Result call(String s) {
                // Object is the data type because only Message is used. A parse that throws also
                // ends in the error action.
                return GsonUtils.parseResult(s, Object.class);
            }
        }).subscribeOn(Schedulers.io()).unsubscribeOn(Schedulers.io()).compose(bindUntilEvent(ActivityEvent.DESTROY)).observeOn(AndroidSchedulers.mainThread()).subscribe(new Action1<Result>() {
            @Override public void call(Result result) {
                // The toast shows result.Message without checking any other field of the Result,
                // and the reload then runs, so the buttons follow whatever state the server now
                // reports.
                Toast.makeText(SolidDetailActivity.this, result.Message, Toast.LENGTH_SHORT).show();
                loadDetail();
            }
        }, new Action1<Throwable>() {
            @Override public void call(Throwable throwable) {
                ThrowableExtension.printStackTrace(throwable);
                Toast.makeText(SolidDetailActivity.this, R.string.submit_failed, Toast.LENGTH_SHORT).show();
            }
        });
    }

    // 重选接单人
    private void submitDispatch(final String content, final String companyId, final String approvalType, final String employeeId) {

        // Same pipeline as submitApproval, but the request goes to
        // ApprovalSheetNet.submitReDispatch. Its only caller passes approvalType "11".
        Observable.create(new Observable.OnSubscribe<String>() {
            @Override public void call(Subscriber<? super String> subscriber) {
                subscriber.onNext(ApprovalSheetNet.submitReDispatch(baoxiuId + "", content, companyId, approvalType, employeeId));
            }
        }).map(new Func1<String, Result>() {
            @Override public Result call(String s) {
                return GsonUtils.parseResult(s, Object.class);
            }
        }).subscribeOn(Schedulers.io()).unsubscribeOn(Schedulers.io()).compose(bindUntilEvent(ActivityEvent.DESTROY)).observeOn(AndroidSchedulers.mainThread()).subscribe(new Action1<Result>() {
            @Override public void call(Result result) {
                Toast.makeText(SolidDetailActivity.this, result.Message, Toast.LENGTH_SHORT).show();
                loadDetail();
            }
        }, new Action1<Throwable>() {
            @Override public void call(Throwable throwable) {
                ThrowableExtension.printStackTrace(throwable);
                Toast.makeText(SolidDetailActivity.this, R.string.submit_failed, Toast.LENGTH_SHORT).show();
            }
        });
    }

    /**
     * Shows progress, fetches the sheet by baoxiuId in the background and binds it on the main
     * thread. It runs at start, on new intents, on retry, after each successful submit and after
     * editors return. Loads can therefore overlap, and whichever result arrives last is the one
     * left on screen.
     */
    private void loadDetail() {
        showProgress(false, getString(R.string.loading));
        LogUtils.infoWithTag("SolidDetailActivity","getAllData-------------getAllData-----------");
        Observable.create(new Observable.OnSubscribe<String>() {
            @Override public void call(Subscriber<? super String> subscriber) {
                subscriber.onNext(ApprovalSheetNet.getApprovalSheetDetail(baoxiuId + ""));
            }
        }).map(new Func1<String, Result>() {
            @Override public Result call(String s) {
                // SolidDetail is passed as the data type so result.Data can be cast to it below.
                return GsonUtils.parseResult(s, SolidDetail.class);
            }
        }).subscribeOn(Schedulers.io()).unsubscribeOn(Schedulers.io()).compose(bindUntilEvent(ActivityEvent.DESTROY))
                .observeOn(AndroidSchedulers.mainThread()).subscribe(new Action1<Result>() {
            @Override public void call(Result result) {
                // A null Result leaves the previously loaded sheet in detail, and that sheet is
                // bound again.
                if (result != null) {
                    detail = (SolidDetail) result.Data;
                }
                bindDetail(detail);
                hideProgress();
                // Returns to the top so the header and the new status are in view after each
                // reload.
                scrollView.smoothScrollTo(0, 0);
            }
        }, new Action1<Throwable>() {
            @Override public void call(Throwable throwable) {
                ThrowableExtension.printStackTrace(throwable);
                // On failure the content is hidden and the retry hint shown. detail keeps whatever
                // value it had before.
                toggleEmptyView(null);
                hideProgress();
                scrollView.smoothScrollTo(0, 0);
            }
        });
    }

    /**
     * Fills every view from one sheet in a fixed order: visibility, header, fields, company line,
     * service list, process view, then action buttons.
     */
    private void bindDetail(SolidDetail detail) {
        toggleEmptyView(detail);
        // An empty avatar URL falls back to the default person icon, so the previous sheet's image
        // never lingers.
        if (!TextUtils.isEmpty(detail.getCreateHeaderUrl())) {
            ImageViewUtils.loadImage(detail.getCreateHeaderUrl(), ivAvatar);
        } else {
            ivAvatar.setImageResource(R.drawable.ic_person_black_24dp);
        }
        tvCreateName.setText(detail.getCreateName());
        // createTime is reformatted by DateUtils into a date-time with seconds before display.
        tvCreateTime.setText(DateUtils.normalizeToDateTimeSecond(detail.getCreateTime()));
        tvStatusName.setText(detail.getStatusName());
        bindFields(detail);
        // With no company name on the sheet, the current user's company and department are shown
        // instead. Both text views get the same string joined by "-"; for example, company "A" and
        // department "B" give "A-B".
        if (TextUtils.isEmpty(detail.getCompanyName()))
        {
            tvCompanyname.setText(AppState.currentUser.getCompanyName() + "-"+AppState.currentUser.getDepartmentName());
            tvTopCompany.setText(AppState.currentUser.getCompanyName() + "-"+AppState.currentUser.getDepartmentName());
        }else
        {
            tvCompanyname.setText(detail.getCompanyName() + "-"+detail.getDepartmentName());
            tvTopCompany.setText(detail.getCompanyName() + "-"+detail.getDepartmentName());
        }

        // The shared list is cleared and refilled in place rather than replaced, then the adapter
        // is told to redraw. This keeps the adapter and the row click handler on the same list.
        List<ElectricityServiceSheet> serviceSheetLis = detail.getElectricityServiceSheetList();
        serviceSheets.clear();
        serviceSheets.addAll(serviceSheetLis);
        serviceAdapter.notifyDataSetChanged();

        List<ElectricityProcessListBean> processList = detail.getElectricityProcessList();
        // Old process rows are removed before the new list is set, so repeated reloads don't stack
        // entries.
        processView.removeAllViews();
        processView.setList(processList);
        // Resets every action control, including the title-bar edit button and the close-reason
        // row, before this sheet's flags are applied.
        hideActionButtons();
        // With no process entries the method returns after the button reset, so no action button
        // is shown.
        if (processList == null || processList.size() == 0) return;
        // The last process entry is passed on as the latest step; with three entries it is index
        // 2. showActionButtons accepts it, but it decides only from the sheet's flags.
        ElectricityProcessListBean process = processList.get(processList.size() - 1);
        showActionButtons(detail,process);

    }

    /**
     * Puts each LinkEditText into type 0 before setting its text. It then fills the area,
     * collector and generator numbers, station name and number, and remark from the sheet.
     */
    private void bindFields(SolidDetail detail) {
        etRemark.setType(0);
        etArea.setType(0);
        etCollecterNumber.setType(0);
        etGeneratorNumber.setType(0);
        etStationName.setType(0);
        etStationNumber.setType(0);
        etRemark.setType(0);
        etArea.setText(detail.getSubordinateRegionArea());
        etCollecterNumber.setText(detail.getCollectorNumber());
        etGeneratorNumber.setText(detail.getGeneratorSetNumber());
        etStationName.setText(detail.getBaseStationName());
        etStationNumber.setText(detail.getBaseStationNumber());
        etRemark.setText(detail.getRemark());

    }

    /**
     * Swaps between content and retry hint: null shows the hint, and any sheet shows the scroll
     * view.
     */
    private void toggleEmptyView(SolidDetail detail) {
        if (detail == null) {
            scrollView.setVisibility(View.GONE);
            tvHint.setVisibility(View.VISIBLE);
        } else {
            scrollView.setVisibility(View.VISIBLE);
            tvHint.setVisibility(View.GONE);
        }
    }

    /**
     * Each server flag reveals one button on its own, so several can show at once. Nothing here
     * hides a button; that relies on hideActionButtons having run first.
     */
    private void showActionButtons(SolidDetail detail,ElectricityProcessListBean processListBean) {

        LogUtils.infoWithTag(TAG, "type --->" + detail.getStatus());

        // The status is stored on the activity. Below, each flag maps onto its own control: the
        // edit flag to the title-bar button, the approval flag to both btnShenpi buttons, and one
        // flag to each remaining button.
        this.status = detail.getStatus();
        if (detail.isEditElectricityApprovalSheet()) {
            tvRight.setVisibility(View.VISIBLE);
        }
        if (detail.isApproval()) {
            btnShenpiN.setVisibility(View.VISIBLE);
            btnShenpiY.setVisibility(View.VISIBLE);
        }
        if (detail.isAgree()) {
            btnJiedan.setVisibility(View.VISIBLE);
        }
        if (detail.isRefuse()) {
            btnJudan.setVisibility(View.VISIBLE);
        }
        if (detail.isAssign()) {
            btnPaigong.setVisibility(View.VISIBLE);
        }
        if (detail.isAssignLevel()) {
            btnFenpai.setVisibility(View.VISIBLE);
        }
        if (detail.isAssignAgain()) {
            btnZaichiPaigong.setVisibility(View.VISIBLE);
        }
        if (detail.isClose()) {
            btnGuangbi.setVisibility(View.VISIBLE);
        }
        if (detail.isVoid()) {
            btnZuofui.setVisibility(View.VISIBLE);
        }
        if (detail.isReDispatch()) {
            btnChongxinPaigong.setVisibility(View.VISIBLE);
        }

    }

    /**
     * True when the logged-in user's customer key equals the source company id of the given
     * BaoXiuDetail.
     */
    private boolean isSourceCompany(BaoXiuDetail detail) {
        return AppState.currentUser.getCustomerKeyID() == detail.getSourceCompanyId();
    }


    /**
     * Hides all ten action buttons, the title-bar edit button and the close-reason row. bindDetail
     * runs it on every bind, so a status change on the server can take buttons away.
     */
    private void hideActionButtons() {
        btnShenpiY.setVisibility(View.GONE);
        btnShenpiN.setVisibility(View.GONE);
        btnPaigong.setVisibility(View.GONE);
        btnJiedan.setVisibility(View.GONE);
        btnJudan.setVisibility(View.GONE);
        btnZaichiPaigong.setVisibility(View.GONE);
        btnGuangbi.setVisibility(View.GONE);
        btnFenpai.setVisibility(View.GONE);
        btnZuofui.setVisibility(View.GONE);
        tvRight.setVisibility(View.GONE);
        btnChongxinPaigong.setVisibility(View.GONE);
        llCloseReason.setVisibility(View.GONE);
    }


    /**
     * Sends an arrival time and remark through RepairNet.acceptRepair for this sheet id. Unlike
     * the other submits, it calls onCompleted, so the toast in onNext comes before the reload in
     * onCompleted.
     */
    private void submitWorkOrder(final String arrivalTime, final String Remark) {

        Observable.create(new Observable.OnSubscribe<String>() {
            @Override public void call(Subscriber<? super String> subscriber) {
                subscriber.onNext(RepairNet.acceptRepair(arrivalTime, Remark, baoxiuId + ""));
                subscriber.onCompleted();
            }
        }).subscribeOn(Schedulers.io()).unsubscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .compose(bindUntilEvent(ActivityEvent.DESTROY))
                .subscribe(new Subscriber<String>() {

                    @Override public void onNext(String s) {
                        // The response is parsed on the main thread with String as the data type,
                        // and only Message is shown.
                        Result result = GsonUtils.parseResult(s, String.class);
                        Toast.makeText(SolidDetailActivity.this, result.Message, Toast.LENGTH_SHORT).show();
                    }

                    @Override public void onCompleted() {
                        loadDetail();
                    }

                    // On error only the stack trace is printed; no toast appears and the sheet is
                    // not reloaded.
                    @Override public void onError(Throwable e) {
                        ThrowableExtension.printStackTrace(e);
                    }
                });
    }

    /**
     * Routes returning screens by request code. Only RESULT_OK results act, so a cancelled picker
     * changes nothing, not even chosenUsers.
     */
    @Override protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        if (resultCode == RESULT_OK && requestCode == REQUEST_CHOOSE_WORKER) {

            // The previous choice is dropped before the new one is copied, so chosenUsers mirrors
            // the picker's latest list. Only the first user is dispatched; picking three workers
            // sends the first one's id.
            chosenUsers.clear();
            ArrayList<UserInfo> chosen = data.getParcelableArrayListExtra("choselist");
            chosenUsers.addAll(chosen);
            if (chosenUsers.size() > 0) {
                showDispatchDialog(chosenUsers.get(0),statusCodes[11]);
            }
        }
        if (resultCode == RESULT_OK && requestCode == REQUEST_REDISPATCH_WORKER)
        {
            // Same handling as above, but the dispatch dialog sends statusCodes[10], i.e. "10".
            chosenUsers.clear();
            ArrayList<UserInfo> chosen = data.getParcelableArrayListExtra("choselist");
            chosenUsers.addAll(chosen);
            if (chosenUsers.size()>0){
                showDispatchDialog(chosenUsers.get(0), statusCodes[10]);
            }
        }
        if (resultCode == RESULT_OK &&  requestCode == REQUEST_CHOOSE_WORKER_AGAIN)
        {
            // Same copy of the picker's list, but the first user goes to showReDispatchDialog,
            // which submits through submitDispatch.
            chosenUsers.clear();
            ArrayList<UserInfo> chosen = data.getParcelableArrayListExtra("choselist");
            chosenUsers.addAll(chosen);
            if (chosenUsers.size()>0){
                showReDispatchDialog(chosenUsers.get(0));
            }
        }
        // The service editor saved changes, so the sheet is fetched again to show the updated
        // rows.
        if (resultCode == RESULT_OK && requestCode == REQUEST_EDIT_SERVICE)
        {
            loadDetail();
        }
        // The sheet editor saved changes, so the header and fields are fetched again.
        if (resultCode == RESULT_OK && requestCode == REQUEST_EDIT_SHEET)
        {
            loadDetail();
        }
        if (resultCode == RESULT_OK && requestCode == REQUEST_SELECT_COMPANY)
        {
            // The picker returns its choice under "Department". A null bean opens no dialog.
            DepartmentBean bean = data.getParcelableExtra("Department");
            if (bean != null) {
                showExternalDispatchDialog(bean);
            }
        }
    }

    /**
     * Confirms handing the sheet to the chosen department. The source block appears only when the
     * loaded sheet has both a company and a department name. Tapping the company or department
     * label, or the neutral button, closes this dialog and reopens the company picker; a new pick
     * returns through onActivityResult and builds a fresh dialog.
     */
    private void showExternalDispatchDialog(final DepartmentBean department) {
        View view = LayoutInflater.from(getBaseContext()).inflate(R.layout.baoxiu_feipai, null);
        TextView tvDepartment = (TextView) view.findViewById(R.id.tv_department);
        TextView tvCompany = (TextView) view.findViewById(R.id.tv_company);
        final TextView etContent = (TextView) view.findViewById(R.id.et_content);
        final TextView tvSourceCompany = (TextView) view.findViewById(R.id.tv_source_companyname);
        final TextView tvSourceDepartment = (TextView) view.findViewById(R.id.tv_source_departmentname);
        LinearLayout llSource = (LinearLayout) view.findViewById(R.id.llout_source);
        if (MiscUtils.isValidString(detail.getCompanyName()) && MiscUtils.isValidString(detail.getDepartmentName())) {
            llSource.setVisibility(View.VISIBLE);
            tvSourceCompany.setText(detail.getCompanyName());
            tvSourceDepartment.setText(detail.getDepartmentName());
        }
        RadioGroup rgFenpai = (RadioGroup) view.findViewById(R.id.rg_fenpai);
        tvCompany.setOnClickListener(new View.OnClickListener() {
            @Override public void onClick(View v) {

                // The label listeners dismiss through the shared dialog field, which refers to
                // this dialog while it is showing.
                if (dialog != null && dialog.isShowing()) {
                    dialog.dismiss();
                }
                Intent intent = new Intent(getBaseContext(), SelectCompanyActivity.class);
                intent.putExtra("companyType", SelectCompanyActivity.TYPE.All);
                startActivityForResult(intent, REQUEST_SELECT_COMPANY);

            }
        });
        tvDepartment.setOnClickListener(new View.OnClickListener() {
            @Override public void onClick(View v) {

                if (dialog != null && dialog.isShowing()) {
                    dialog.dismiss();
                }
                Intent intent = new Intent(getBaseContext(), SelectCompanyActivity.class);
                intent.putExtra("companyType", SelectCompanyActivity.TYPE.All);
                startActivityForResult(intent, REQUEST_SELECT_COMPANY);

            }
        });
        tvCompany.setText(department.getCompanyName());
        tvDepartment.setText(department.getName());
        // The layout's radio group is hidden and plays no part in this dialog.
        rgFenpai.setVisibility(View.GONE);
        dialog = new AlertDialog.Builder(this).setView(view).setTitle(R.string.external_dispatch)
                .setPositiveButton(R.string.submit, new DialogInterface.OnClickListener() {
                    @Override public void onClick(DialogInterface dialog, int which) {
                        // Sends code "9" with the department id as companyId; a department with ID
                        // 15 sends "15". employeeId stays "0".
                        String type = statusCodes[9];
                        String content = TextViewUtils.getText(etContent);
                        LogUtils.infoWithTag(TAG,"deparentid--?>" + department.getID());
                        submitApproval(content, department.getID() + "", type, "0");

                    }
                }).setNegativeButton(R.string.cancel, new DialogInterface.OnClickListener() {
                    @Override public void onClick(DialogInterface dialog, int which) {

                    }
                }).setNeutralButton(R.string.select_again, new DialogInterface.OnClickListener() {
                    @Override public void onClick(DialogInterface dialog, int which) {
                        Intent intent = new Intent(getBaseContext(), SelectCompanyActivity.class);
                        intent.putExtra("companyType", SelectCompanyActivity.TYPE.All);
                        startActivityForResult(intent, REQUEST_SELECT_COMPANY);
                    }
                }).create();
        dialog.setCanceledOnTouchOutside(false);
        dialog.show();
    }

    /**
     * Previews the chosen worker's avatar, name and phone. On Submit it sends dispatchType with
     * the worker's id as employeeId and companyId "0". A missing phone shows number_unfilled, and
     * a missing avatar URL shows the default icon.
     */
    private void showDispatchDialog(UserInfo userInfo,final String dispatchType) {
        View view = LayoutInflater.from(getBaseContext()).inflate(R.layout.baoxiu_paigong, null);

        ImageView ivDialogAvatar = (ImageView) view.findViewById(R.id.iv_avatar);
        TextView tvName = (TextView) view.findViewById(R.id.tv_name);
        TextView tvSubName = (TextView) view.findViewById(R.id.tv_sub_name);
        final TextView etContent = (TextView) view.findViewById(R.id.et_content);
        if (userInfo != null)
        {
           if (!TextUtils.isEmpty(userInfo.getHeadImgUrl()))
           {
               ImageViewUtils.loadImage(userInfo.getHeadImgUrl(),ivDialogAvatar);
           }else
           {
               ivDialogAvatar.setImageResource(R.drawable.ic_person_black_24dp);
           }
           tvName.setText(userInfo.getDisplayName());
           if (!TextUtils.isEmpty(userInfo.getPhone()))
           {
               tvSubName.setText(userInfo.getPhone());
           }
           else
           {
               tvSubName.setText(R.string.number_unfilled);
           }

        }
         dialog = new AlertDialog.Builder(this).setView(view).setTitle(R.string.dispatch)
                        .setPositiveButton(R.string.submit, new DialogInterface.OnClickListener() {
                            @Override public void onClick(DialogInterface dialog, int which) {
                                String content = TextViewUtils.getText(etContent);
                                // dispatchType comes from the caller: "11" after
                                // REQUEST_CHOOSE_WORKER and "10" after REQUEST_REDISPATCH_WORKER.
                                submitApproval(content, "0", dispatchType, userInfo.getID()+ "");

                            }
                        }).setNegativeButton(R.string.cancel, new DialogInterface.OnClickListener() {
                            @Override public void onClick(DialogInterface dialog, int which) {

                            }
                        }).create();
            dialog.setCanceledOnTouchOutside(false);
            dialog.show();

    }
    //再次派工 重新接单

    private void showReDispatchDialog(UserInfo userInfo) {
        // Builds the same worker preview as showDispatchDialog from the same baoxiu_paigong
        // layout, but its Submit goes to submitDispatch rather than submitApproval.
        View view = LayoutInflater.from(getBaseContext()).inflate(R.layout.baoxiu_paigong, null);
        ImageView ivDialogAvatar = (ImageView) view.findViewById(R.id.iv_avatar);
        TextView tvName = (TextView) view.findViewById(R.id.tv_name);
        TextView tvSubName = (TextView) view.findViewById(R.id.tv_sub_name);
        final TextView etContent = (TextView) view.findViewById(R.id.et_content);
        if (userInfo != null)
        {
            if (!TextUtils.isEmpty(userInfo.getHeadImgUrl()))
            {
                ImageViewUtils.loadImage(userInfo.getHeadImgUrl(),ivDialogAvatar);
            }else
            {
                ivDialogAvatar.setImageResource(R.drawable.ic_person_black_24dp);
            }
            tvName.setText(userInfo.getDisplayName());
            if (!TextUtils.isEmpty(userInfo.getPhone()))
            {
                tvSubName.setText(userInfo.getPhone());
            }
            else
            {
                tvSubName.setText(R.string.number_unfilled);
            }
        }
        dialog = new AlertDialog.Builder(this).setView(view).setTitle(R.string.dispatch)
                .setPositiveButton(R.string.submit, new DialogInterface.OnClickListener() {
                    @Override public void onClick(DialogInterface dialog, int which) {
                        String content = TextViewUtils.getText(etContent);
                        // The literal "11" equals statusCodes[11]. The worker's id is sent as
                        // employeeId, and companyId stays "0".
                        submitDispatch(content, "0", "11", userInfo.getID()+ "");
                    }
                }).setNegativeButton(R.string.cancel, new DialogInterface.OnClickListener() {
                    @Override public void onClick(DialogInterface dialog, int which) {

                    }
                }).create();
        dialog.setCanceledOnTouchOutside(false);
        dialog.show();
    }



}
