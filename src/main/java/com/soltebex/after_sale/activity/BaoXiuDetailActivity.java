/*
 * Shows one repair sheet, picked by an integer id from the launching Intent, and offers the
 * workflow actions the signed-in user may take on it. loadDetail fetches the sheet on an io thread
 * and parses it into BaoXiuDetail. bindDetail then fills, on the main thread, the form, the
 * service-record list and the process view, and finally chooses the button set from the sheet
 * status and the last process step. Each action button opens either a confirmation dialog or a
 * picker screen whose result comes back through onActivityResult. Each submission posts to
 * RepairNet and, on a reply, calls loadDetail again, so fields and buttons are rebuilt from the
 * server state. The fields detail, lastWeiXiu and status are shared by these paths and only hold
 * meaningful values after the first successful load.
 */
package com.soltebex.after_sale.activity;

import a8.soltebex.com.precommon.util.DateUtils;
import a8.soltebex.com.precommon.util.KeyboardUtils;
import a8.soltebex.com.precommon.util.UrlBuilder;
import a8.soltebex.com.precommon.util.TextViewUtils;

import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Parcelable;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.CardView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.ScrollView;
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
import com.jakewharton.rxbinding.widget.RxAdapterView;
import com.soltebex.A8.dherss.R;
import com.soltebex.after_sale.adapter.WeiXiuAdapter;
import com.soltebex.after_sale.api.RepairNet;
import com.soltebex.after_sale.bean.BaoXiuDetail;
import com.soltebex.after_sale.bean.RepairEquipment;
import com.soltebex.after_sale.bean.RepairProcesssBean;
import com.soltebex.after_sale.bean.WeiXiuDan;
import com.soltebex.common.activity.ActivityForURLGetImage;
import com.soltebex.common.activity.ChoseMemberInMyDepartmentActivity;
import com.soltebex.common.activity.SelectCompanyActivity;
import com.soltebex.common.activity.base.AutoLoginAppCompatAty;
import com.soltebex.common.adapter.ImagePathAdapter;
import com.soltebex.common.api.AppState;
import com.soltebex.common.bean.ImagePath;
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
import com.soltebex.common.view.CUDListView;
import com.soltebex.common.view.MyGridView;
import com.soltebex.common.view.flowlayout.TagFlowLayout;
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

public class BaoXiuDetailActivity extends AutoLoginAppCompatAty {
    public static final String LOG_TAG = "BaoXiuDetailActivity";
    /**
     * Intent extra read by handleIntent as an int sheet id. When the extra is absent baoxiuId
     * becomes -1, and that value is still sent to the server as the string "-1".
     */
    public static final String EXTRA_BAOXIU_ID = "baoxiu_id";
    /**
     * Request codes let onActivityResult tell which picker or editor returned. This one comes back
     * from the btnZaichiPaigong worker picker and leads to an assignment with status code "6".
     */
    public static final int REQUEST_CHOOSE_WORKER_RESCHEDULE = 201;
    public static final int REQUEST_DISPATCH_EDIT = 205;

    @BindView(R.id.tv_left)
    ImageView tvLeft;
    @BindView(R.id.tv_title_bar)
    TextView tvTitleBar;
    @BindView(R.id.tv_hint)
    TextView tvHint;
    @BindView(R.id.iv_avatar)
    ImageView ivAvatar;
    @BindView(R.id.tv_create_name)
    TextView tvCreateName;
    @BindView(R.id.tv_create_time)
    TextView tvCreateTime;
    @BindView(R.id.tv_type_name)
    TextView tvTypeName;
    @BindView(R.id.tv_status_name)
    TextView tvStatusName;
    @BindView(R.id.tv_right)
    TextView tvRight;
    @BindView(R.id.tv_photo)
    TextView tvPhoto;
    @BindView(R.id.tv_sheet_number)
    TextView tvSheetNumber;
    @BindView(R.id.tv_top_company)
    TextView tvTopCompany;
    @BindView(R.id.tv_top_accept_company)
    TextView tvTopAcceptCompany;
    @BindView(R.id.tv_companyname)
    TextView tvCompanyname;
    @BindView(R.id.tv_department)
    TextView tvDepartment;
    @BindView(R.id.cv_department)
    CardView cvDepartment;
    @BindView(R.id.et_baoxiuren)
    LinkEditText etBaoxiuren;
    @BindView(R.id.et_xianchangren)
    LinkEditText etXianchangren;
    @BindView(R.id.et_baoxiuren_phone)
    LinkEditText etBaoxiurenPhone;
    @BindView(R.id.et_xianchangren_phone)
    LinkEditText etXianchangrenPhone;
    @BindView(R.id.et_genset_name)
    LinkEditText etGensetName;
    @BindView(R.id.et_factory_number)
    LinkEditText etFactoryNumber;
    @BindView(R.id.et_model)
    LinkEditText etModel;
    @BindView(R.id.et_brand)
    LinkEditText etBrand;
    @BindView(R.id.et_specifications)
    LinkEditText etSpecifications;
    @BindView(R.id.et_fault_description)
    LinkEditText etFaultDescription;
    @BindView(R.id.et_remark)
    LinkEditText etRemark;
    @BindView(R.id.et_address)
    LinkEditText etAddress;
    @BindView(R.id.iv)
    ImageView iv;
    @BindView(R.id.gv_picture)
    MyGridView gvPicture;
    @BindView(R.id.repair_cud)
    CUDListView repairCud;
    @BindView(R.id.scrollView)
    ScrollView scrollView;
    @BindView(R.id.tv_close_reason)
    TextView tvCloseReason;
    @BindView(R.id.ll_close_reason)
    LinearLayout llCloseReason;
    @BindView(R.id.ll_top_accept)
    LinearLayout llTopAccept;
    @BindView(R.id.process_view)
    BaoXiuProcessView processView;
    @BindView(R.id.fl_content)
    TagFlowLayout flContent;
    @BindView(R.id.btn_queren)
    Button btnQueren;
    @BindView(R.id.btn_paigong)
    Button btnPaigong;
    @BindView(R.id.btn_fenpai)
    Button btnFenpai;
    @BindView(R.id.btn_jiedan)
    Button btnJiedan;
    @BindView(R.id.btn_judan)
    Button btnJudan;
    @BindView(R.id.btn_weixiu_edit)
    Button btnEditWeixiu;
    @BindView(R.id.btn_wangcheng)
    Button btnWangcheng;
    @BindView(R.id.btn_zaichi_paigong)
    Button btnZaichiPaigong;
    @BindView(R.id.btn_guangbi)
    Button btnGuangbi;
    @BindView(R.id.btn_zuofui)
    Button btnZuofui;
    @BindView(R.id.btn_bohui)
    Button btnBohui;
    @BindView(R.id.btn_shouli)
    Button btnShouli;
    @BindView(R.id.btn_chongxin_paigong)
    Button btnChongxinPaigong;
    @BindView(R.id.btn_arrive)
    Button btnArrive;
    @BindView(R.id.btn_start_off)
    Button btnStartOff;
    @BindView(R.id.lv_weixiu)
    ListView lvWeixiu;

    /**
     * Start-off and arrival location dialogs; both write into the same three text-view fields
     * below.
     */
    private AlertDialog startAddressDialog;
    private AlertDialog arriveDialog;
    /**
     * Point at the text views of whichever location dialog was built last. They stay null until
     * showArriveDialog or showArriveLocationDialog runs, which is why the location listener checks
     * all three before writing.
     */
    private TextView tvAddress;
    private TextView tvLongitude;
    private TextView tvLatitude;

    /**
     * Shared by the confirmation, assign and dispatch dialogs, and each new dialog replaces the
     * reference. So when showDispatchDialog's company or department text is tapped while that
     * dialog is showing, the dialog dismissed is the dispatch dialog itself.
     */
    AlertDialog dialog;
    private List<ImagePath> imagePaths;
    private ArrayList<String> imageUrls;
    /**
     * The lvWeixiu adapter holds this exact list object, so the list is only cleared and refilled,
     * never replaced.
     */
    private List<WeiXiuDan> weiXiuList;
    /**
     * Last service record of the loaded sheet. bindDetail sets it only when the reply has at least
     * one record, and the edit, start-off and arrive paths read it. onNewIntent resets it so a
     * newly opened sheet does not inherit the previous one's record.
     */
    private WeiXiuDan lastWeiXiu;
    ImagePathAdapter pictureAdapter;
    private Dialog acceptDialog;
    /**
     * Copy of detail.getStatus() taken when the buttons were last chosen. editLastWeiXiu sends
     * this copy instead of reading detail again.
     */
    private int status;

    /**
     * Id of the sheet on screen, sent as a decimal string in every RepairNet call.
     */
    private int baoxiuId;
    /**
     * Result of the latest parse. It is left unchanged when the parsed Result itself is null, so
     * an unparseable reply keeps the previous sheet on screen.
     */
    private BaoXiuDetail detail;

    /**
     * Index i holds the decimal string of i, so statusCodes[14] is "14". Each button's
     * statusCodes[n] therefore sends the string form of n as the target status code.
     */
    private String[] statusCodes = new String[]{
            "0",
            "1",
            "2",
            "3",
            "4",
            "5",
            "6",
            "7",
            "8",
            "9",
            "10",
            "11",
            "12",
            "13",
            "14"
    };
    /**
     * Dispatch type chosen in showDispatchDialog's radio group: 0 or 1, starting at 0. It is kept
     * across dialogs and only sent when the sheet status is 6.
     */
    private int selectedType = 0;

    /**
     * Image adapters of the equipment rows, inserted at each row's index by the equipment item
     * binder.
     */
    private ArrayList<ImagePathAdapter> equipmentAdapters = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Views must be bound before anything touches them. initListView must create weiXiuList
        // and its adapter before loadDetail, because bindDetail clears and refills that list.
        // loadDetail returns at once and delivers on the main thread later, so initListeners still
        // installs the button listeners and the location client before a reply is bound.
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_bao_xiu_detail);
        ButterKnife.bind(this);
        handleIntent(getIntent());
        initListView();
        initTitleBar();
        loadDetail();
        initListeners();
    }

    @Override
    protected void onNewIntent(Intent intent) {
        // Reuses this activity for another sheet id. The previous sheet's image lists, service
        // records and lastWeiXiu are dropped before reloading, so none of them survives a reply
        // that lacks those parts.
        super.onNewIntent(intent);
        handleIntent(intent);
        if (imageUrls != null) {
            imageUrls.clear();
        }
        if (imagePaths != null) {
            imagePaths.clear();
        }
        if (weiXiuList != null) {
            weiXiuList.clear();
        }
        lastWeiXiu = null;
        loadDetail();
    }

    private void handleIntent(Intent intent) {
        // A missing extra yields -1.
        baoxiuId = intent.getIntExtra(EXTRA_BAOXIU_ID, -1);
        LogUtils.infoWithTag(LOG_TAG, "baoxiu_id--->" + baoxiuId);
    }

    private boolean isCurrentDepartment(BaoXiuDetail detail) {
        return detail.isCurrentUserDepart();
    }

    WeiXiuAdapter weiXiuAdapter;

    public static final int REQUEST_CHOOSE_WORKER = 200;

    public static final int REQUEST_EDIT_WEIXIU = 202;
    public static final int REQUEST_SELECT_COMPANY = 203;
    public static final int REQUEST_CHOOSE_WORKER_REDISPATCH = 204;
    private static final int REQUEST_EDIT_DISPATCH = 0x23;

    /**
     * Binds the service-record list once; later loads only change the list's contents and notify
     * the adapter.
     */
    private void initListView() {
        weiXiuList = new ArrayList<>();
        weiXiuAdapter = new WeiXiuAdapter(weiXiuList, getBaseContext());
        lvWeixiu.setAdapter(weiXiuAdapter);
        //修改维修单 弹出一个修改界面
        RxAdapterView.itemClicks(lvWeixiu).subscribe(new Action1<Integer>() {
            @Override
            public void call(Integer integer) {
                // A tapped row is either edited or viewed. Editing is offered only while
                // btnEditWeixiu is visible, which showEnabledActions decides. Example: with three
                // records and the button shown, tapping row 2 edits, and rows 0 and 1 open
                // read-only.
                if (btnEditWeixiu.getVisibility() == View.VISIBLE) {
                    // The last row is the same record that bindDetail stores as lastWeiXiu, so
                    // editLastWeiXiu opens this row.
                    if (integer == weiXiuList.size() - 1) {//可以修改当前单子
                        editLastWeiXiu();
                    } else {//看之前的单子
                        openWeiXiuDetail(integer);
                    }
                } else {
                    // Without the edit button, every row, the last included, opens read-only.
                    openWeiXiuDetail(integer);
                }
            }
        });
    }

    /**
     * Opens the service-record form for lastWeiXiu with can_edit set to true. lastWeiXiu and
     * detail must be non-null: the button handler checks lastWeiXiu, and the row-tap path relies
     * on the list having a last row. The form returns under REQUEST_EDIT_WEIXIU, and a RESULT_OK
     * there reloads the sheet.
     */
    private void editLastWeiXiu() {
        Intent intent = new Intent(getBaseContext(), AddWeiXiuActivity.class);
        // The id is turned into a string by concatenation; for example, id 57 becomes "57".
        intent.putExtra("weixiu_id", lastWeiXiu.getRepairServiceId() + "");
        intent.putExtra("arrival_time", lastWeiXiu.getArrivalTime());
        intent.putExtra("arrival_route", lastWeiXiu.getArrivalRoute());
        intent.putExtra("arrival_real_time", lastWeiXiu.getRealityTime());
        intent.putExtra("arrival_real_route", lastWeiXiu.getRepairAddress());
        intent.putExtra("can_edit", true);
        intent.putExtra("is_have_huifang", lastWeiXiu.isEdit());
        LogUtils.infoWithTag(LOG_TAG, "deid-->" + detail.getAcceptDepartmentId());
        LogUtils.infoWithTag(LOG_TAG, "Companyid-->" + detail.getAcceptCompanyId());
        // These keys are literal strings with spaces. Renaming one here needs the same change
        // wherever the form reads it.
        intent.putExtra("accept departmentId", detail.getAcceptDepartmentId());
        intent.putExtra("accept company Id", detail.getAcceptCompanyId());
        // Sends the status captured at the last button decision, not a fresh read of detail.
        intent.putExtra("status", status);
        intent.putExtra("wexiugong_id", lastWeiXiu.getRepairServiceUserId());
        startActivityForResult(intent, REQUEST_EDIT_WEIXIU);

    }

    /**
     * Read-only variant for any row. It takes the same extras from weiXiuList at the tapped index,
     * sets can_edit to false and sends the status read straight from detail. It also uses
     * REQUEST_EDIT_WEIXIU, so coming back with RESULT_OK reloads the sheet.
     */
    private void openWeiXiuDetail(Integer integer) {
        Intent intent = new Intent(getBaseContext(), AddWeiXiuActivity.class);
        intent.putExtra("weixiu_id", weiXiuList.get(integer).getRepairServiceId() + "");
        intent.putExtra("arrival_time", weiXiuList.get(integer).getArrivalTime());
        intent.putExtra("arrival_real_time", weiXiuList.get(integer).getRealityTime());
        intent.putExtra("arrival_route", weiXiuList.get(integer).getArrivalRoute());
        intent.putExtra("arrival_real_route", weiXiuList.get(integer).getRepairAddress());
        intent.putExtra("is_have_huifang", weiXiuList.get(integer).isEdit());
        intent.putExtra("wexiugong_id", weiXiuList.get(integer).getRepairServiceUserId());
        LogUtils.infoWithTag(LOG_TAG, "deid-->" + detail.getAcceptDepartmentId());
        LogUtils.infoWithTag(LOG_TAG, "Companyid-->" + detail.getAcceptCompanyId());
        intent.putExtra("accept departmentId", detail.getAcceptDepartmentId());
        intent.putExtra("accept company Id", detail.getAcceptCompanyId());
        intent.putExtra("status", detail.getStatus());
        intent.putExtra("can_edit", false);
        startActivityForResult(intent, REQUEST_EDIT_WEIXIU);
    }

    private boolean isSourceCompany(BaoXiuDetail detail) {
        // True when the user's customer key equals the sheet's source company id. It gates
        // btnGuangbi and btnZuofui in both action methods.
        boolean yes = AppState.currentUser.getCustomerKeyID() == detail.getSourceCompanyId();
        return yes;
    }


    //跳转修改
    private void initTitleBar() {
        // tvRight starts hidden; only showEnabledActions reveals it, for statuses 0, 6 and 7.
        tvRight.setVisibility(View.GONE);
        tvRight.setBackgroundColor(Color.TRANSPARENT);
        tvRight.setText(R.string.oa_add_right_button_modification);
        tvTitleBar.setText(R.string.dipatch_detail);
        //跳转修改页面
        RxView.clicks(tvRight).throttleFirst(1, TimeUnit.SECONDS).subscribe(new Action1<Void>() {
            @Override
            public void call(Void aVoid) {
                // Clicks arrive through throttleFirst(1, SECONDS): the first passes and any others
                // within that second are dropped, so a double tap opens one editor. Every button
                // below uses the same guard. Before the first load finishes, detail is null and
                // the tap does nothing.
                if (BaoXiuDetailActivity.this.detail != null) {
                    Intent intent = new Intent(getBaseContext(), Add_BaoXiuActivity.class);
                    Bundle b = new Bundle();
                    // The whole BaoXiuDetail travels as a Parcelable together with Type.EDIT. A
                    // RESULT_OK under REQUEST_EDIT_DISPATCH reloads the sheet.
                    b.putParcelable("baoxiu_detail", BaoXiuDetailActivity.this.detail);
                    b.putSerializable("type", Add_BaoXiuActivity.Type.EDIT);
                    b.putString("title", BaoXiuDetailActivity.this.getString(R.string.edit_dispatch_form_2));

                    intent.putExtras(b);
                    BaoXiuDetailActivity.this.startActivityForResult(intent, REQUEST_EDIT_DISPATCH);
                }
            }

        });
    }


    private void initListeners() {
        //返回
        RxView.clicks(tvLeft).throttleFirst(1, TimeUnit.SECONDS).subscribe(new Action1<Void>() {
            @Override
            public void call(Void aVoid) {
                finish();
            }
        });
        //重新刷新数据
        RxView.clicks(tvHint).throttleFirst(1, TimeUnit.SECONDS).subscribe(new Action1<Void>() {
            @Override
            public void call(Void aVoid) {
                // tvHint is visible only after a failed or empty load, so tapping it is the retry
                // path.
                loadDetail();
            }
        });
        //确认
        RxView.clicks(btnQueren).throttleFirst(1, TimeUnit.SECONDS).subscribe(new Action1<Void>() {
            @Override
            public void call(Void aVoid) {
                // The confirmation dialogs below all inflate queren_item and send its text as
                // content, with operator "0", no assignee and no department. They differ only in
                // title and status code.
                View inflate = LayoutInflater.from(getBaseContext()).inflate(R.layout.queren_item, null);
                final EditText contentEdit = (EditText) inflate.findViewById(R.id.et_content);
                // Replaces the shared dialog reference; see the field comment for how
                // showDispatchDialog relies on it.
                dialog = new AlertDialog.Builder(BaoXiuDetailActivity.this)
                        .setTitle(R.string.ok)
                        .setView(inflate)
                        .setPositiveButton(R.string.submit, new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                String content = TextViewUtils.getText(contentEdit);
                                // Sends status code "1".
                                submitStatusChange("0", statusCodes[1], "", "", content, "");
                            }
                        })
                        .setNegativeButton(R.string.cancel, new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {

                            }
                        })
                        .create();
                // Outside taps do not dismiss, so only the two buttons close the dialog.
                dialog.setCanceledOnTouchOutside(false);
                dialog.show();
            }
        });
        //确认接受
        RxView.clicks(btnShouli).throttleFirst(1, TimeUnit.SECONDS).subscribe(new Action1<Void>() {
            @Override
            public void call(Void aVoid) {
                View inflate = LayoutInflater.from(getBaseContext()).inflate(R.layout.queren_item, null);
                final EditText contentEdit = (EditText) inflate.findViewById(R.id.et_content);
                dialog = new AlertDialog.Builder(BaoXiuDetailActivity.this)
                        .setTitle(R.string.accepted)
                        .setView(inflate)
                        .setPositiveButton(R.string.submit, new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                String content = TextViewUtils.getText(contentEdit);
                                // Sends status code "14".
                                submitStatusChange("0", statusCodes[14], "", "", content, "");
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
        //接单
        RxView.clicks(btnJiedan).throttleFirst(1, TimeUnit.SECONDS).subscribe(new Action1<Void>() {
            @Override
            public void call(Void aVoid) {
                // Opens the accept form. Its submission goes through acceptRepair, not
                // submitStatusChange.
                showAcceptDialog();
            }
        });
        //修改维修单
        RxView.clicks(btnEditWeixiu).throttleFirst(1, TimeUnit.SECONDS).subscribe(new Action1<Void>() {
            @Override
            public void call(Void aVoid) {
                // Guards editLastWeiXiu, which reads fields of lastWeiXiu directly.
                if (lastWeiXiu != null) {
                    editLastWeiXiu();
                }
            }
        });
        //驳回
        RxView.clicks(btnJudan).throttleFirst(1, TimeUnit.SECONDS).subscribe(new Action1<Void>() {
            @Override
            public void call(Void aVoid) {
                View inflate = LayoutInflater.from(getBaseContext()).inflate(R.layout.queren_item, null);
                final EditText contentEdit = (EditText) inflate.findViewById(R.id.et_content);
                dialog = new AlertDialog.Builder(BaoXiuDetailActivity.this)
                        .setView(inflate)
                        .setTitle(R.string.reject_form)
                        .setPositiveButton(R.string.submit, new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                String content = TextViewUtils.getText(contentEdit);
                                // Sends status code "8".
                                submitStatusChange("0", statusCodes[8], "", "", content, "");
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
        //不予受理
        RxView.clicks(btnBohui).throttleFirst(1, TimeUnit.SECONDS).subscribe(new Action1<Void>() {
            @Override
            public void call(Void aVoid) {
                View inflate = LayoutInflater.from(getBaseContext()).inflate(R.layout.queren_item, null);
                final EditText contentEdit = (EditText) inflate.findViewById(R.id.et_content);
                dialog = new AlertDialog.Builder(BaoXiuDetailActivity.this)
                        .setView(inflate)
                        .setTitle(R.string.disallowance)
                        .setPositiveButton(R.string.submit, new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                String content = TextViewUtils.getText(contentEdit);
                                // Sends status code "10".
                                submitStatusChange("0", statusCodes[10], "", "", content, "");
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
        //分派
        RxView.clicks(btnFenpai).throttleFirst(1, TimeUnit.SECONDS).subscribe(new Action1<Void>() {
            @Override
            public void call(Void aVoid) {
                // At status 6 the target is the sheet's last department, company and id, and the
                // dispatch dialog opens without a company picker. Any other status goes through
                // SelectCompanyActivity first and continues in onActivityResult under
                // REQUEST_SELECT_COMPANY.
                if (BaoXiuDetailActivity.this.detail != null && BaoXiuDetailActivity.this.detail.getStatus() == 6) {
                    DepartmentBean bean = new DepartmentBean(BaoXiuDetailActivity.this.detail.getLastDepartmentName(),
                            BaoXiuDetailActivity.this.detail.getLastCompanyName(), BaoXiuDetailActivity.this.detail.getLastDepartmentId());
                    BaoXiuDetailActivity.this.showDispatchDialog(bean);
                } else {
                    Intent intent;
                    // This branch reads detail, so it needs a loaded sheet; the button only
                    // becomes visible through bindDetail with a non-null detail. Status 2 opens
                    // the picker with TYPE.OTHER, and every other status uses TYPE.All.
                    if (BaoXiuDetailActivity.this.detail.getStatus() == 2) {
                        intent = new Intent(getBaseContext(), SelectCompanyActivity.class);
                        intent.putExtra("companyType", SelectCompanyActivity.TYPE.OTHER);
                        BaoXiuDetailActivity.this.startActivityForResult(intent, REQUEST_SELECT_COMPANY);
                    } else {
                        intent = new Intent(getBaseContext(), SelectCompanyActivity.class);
                        intent.putExtra("companyType", SelectCompanyActivity.TYPE.All);
                        BaoXiuDetailActivity.this.startActivityForResult(intent, REQUEST_SELECT_COMPANY);
                    }
                }
            }
        });
        //指派
        RxView.clicks(btnPaigong).throttleFirst(1, TimeUnit.SECONDS).subscribe(new Action1<Void>() {
            @Override
            public void call(Void aVoid) {
                // The three worker pickers build the same Intent, and only the request code
                // differs. That code decides the outcome in onActivityResult: an assignment with
                // code "3" here, an assignment with code "6" for btnZaichiPaigong, or a
                // reassignment with code "3" through the reassign call for btnChongxinPaigong.
                Intent intent = new Intent(getBaseContext(), ChoseMemberInMyDepartmentActivity.class);
                intent.putExtra("title", BaoXiuDetailActivity.this.getString(R.string.choose_maintenance_worker));
                intent.putExtra("dispatch", true);
                // Sends the current selection under "choselist", the same key the result is read
                // back from.
                intent.putParcelableArrayListExtra("choselist", (ArrayList<? extends Parcelable>) selectedWorkers);
                BaoXiuDetailActivity.this.startActivityForResult(intent, REQUEST_CHOOSE_WORKER);
            }
        });
        //重新选择
        RxView.clicks(btnZaichiPaigong).throttleFirst(1, TimeUnit.SECONDS).subscribe(new Action1<Void>() {
            @Override
            public void call(Void aVoid) {
                Intent intent = new Intent(getBaseContext(), ChoseMemberInMyDepartmentActivity.class);
                intent.putExtra("title", BaoXiuDetailActivity.this.getString(R.string.choose_maintenance_worker));
                intent.putExtra("dispatch", true);
                intent.putParcelableArrayListExtra("choselist", (ArrayList<? extends Parcelable>) selectedWorkers);
                BaoXiuDetailActivity.this.startActivityForResult(intent, REQUEST_CHOOSE_WORKER_RESCHEDULE);
            }
        });
        //关闭维修单
        RxView.clicks(btnGuangbi).throttleFirst(1, TimeUnit.SECONDS).subscribe(new Action1<Void>() {
            @Override
            public void call(Void aVoid) {
                View inflate = LayoutInflater.from(getBaseContext()).inflate(R.layout.queren_item, null);
                final EditText contentEdit = (EditText) inflate.findViewById(R.id.et_content);
                dialog = new AlertDialog.Builder(BaoXiuDetailActivity.this)
                        .setView(inflate)
                        .setTitle(R.string.close)
                        .setPositiveButton(R.string.submit, new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                String content = TextViewUtils.getText(contentEdit);
                                // btnGuangbi and btnZuofui both submit status code "7"; only their
                                // dialog titles differ.
                                submitStatusChange("0", statusCodes[7], "", "", content, "");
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
        //作废维修单
        RxView.clicks(btnZuofui).throttleFirst(1, TimeUnit.SECONDS).subscribe(new Action1<Void>() {
            @Override
            public void call(Void aVoid) {
                View inflate = LayoutInflater.from(getBaseContext()).inflate(R.layout.queren_item, null);
                final EditText contentEdit = (EditText) inflate.findViewById(R.id.et_content);
                dialog = new AlertDialog.Builder(BaoXiuDetailActivity.this)
                        .setView(inflate)
                        .setTitle(R.string.become_invalid)
                        .setPositiveButton(R.string.submit, new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                String content = TextViewUtils.getText(contentEdit);
                                submitStatusChange("0", statusCodes[7], "", "", content, "");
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
        //重新指派
        RxView.clicks(btnChongxinPaigong).throttleFirst(1, TimeUnit.SECONDS).subscribe(new Action1<Void>() {
            @Override
            public void call(Void aVoid) {
                Intent intent = new Intent(getBaseContext(), ChoseMemberInMyDepartmentActivity.class);
                intent.putExtra("title", BaoXiuDetailActivity.this.getString(R.string.choose_maintenance_worker));
                intent.putExtra("dispatch", true);
                intent.putParcelableArrayListExtra("choselist", (ArrayList<? extends Parcelable>) selectedWorkers);
                BaoXiuDetailActivity.this.startActivityForResult(intent, REQUEST_CHOOSE_WORKER_REDISPATCH);
            }
        });
        //距离计算中的到达与出发
        if (locationClient == null) {
            // One location client serves both the start-off flow and the arrival flow. Its
            // listener writes into whichever dialog's text views were inflated last.
            locationClient = new LocationClient(getApplicationContext());
            locationClient.registerLocationListener(new BDLocationListener() {
                @Override
                public void onReceiveLocation(BDLocation bdLocation) {
                    // Each fix re-enables btnArrive and overwrites the three fields, so the open
                    // dialog shows the newest position until the client is stopped.
                    btnArrive.setEnabled(true);
                    if (tvAddress != null && tvLongitude != null && tvLatitude != null) {
                        String addr = bdLocation.getAddrStr();
                        tvAddress.setText(addr);
                        // Coordinates are stored as plain decimal text and read back as text when
                        // submitting.
                        tvLongitude.setText("" + bdLocation.getLongitude());
                        tvLatitude.setText("" + bdLocation.getLatitude());
                    }
                }
            });
        } else {
            locationClient = new LocationClient(getApplicationContext());
        }

        //到达按钮点击
        RxView.clicks(btnArrive).throttleFirst(1, TimeUnit.SECONDS).subscribe(new Action1<Void>() {
            @Override
            public void call(Void aVoid) {
                // Disables the button, applies the options and starts updates only when a network
                // is available. Without a network a toast appears but the dialog still opens with
                // empty fields, and submitting then shows the reacquire toast.
                btnArrive.setEnabled(false);
                configureLocation();
                if (UrlBuilder.isNetworkAvailable(BaoXiuDetailActivity.this.getBaseContext())) {
                    locationClient.start();
                } else {
                    ToastUtils.show(BaoXiuDetailActivity.this.getBaseContext(), getString(R.string.network), Toast.LENGTH_SHORT);
                }
                BaoXiuDetailActivity.this.showArriveLocationDialog();
            }
        });
        //出发
        RxView.clicks(btnStartOff).throttleFirst(1, TimeUnit.SECONDS).subscribe(new Action1<Void>() {
            @Override
            public void call(Void aVoid) {
                // btnStartOff stays disabled until the dialog is cancelled, the request ends
                // without a reply, or a reload runs hideAllActions.
                btnStartOff.setEnabled(false);
                configureLocation();
                if (UrlBuilder.isNetworkAvailable(BaoXiuDetailActivity.this.getBaseContext())) {
                    locationClient.start();
                } else {
                    ToastUtils.show(BaoXiuDetailActivity.this.getBaseContext(), getString(R.string.network), Toast.LENGTH_SHORT);
                }
                BaoXiuDetailActivity.this.showArriveDialog();
            }
        });
    }

    /**
     * Builds the start-off dialog and points tvAddress, tvLongitude and tvLatitude at its own
     * views, so location fixes land there. Confirming calls submitStartLocation.
     */
    private void showArriveDialog() {
        View inflate = LayoutInflater.from(getBaseContext()).inflate(R.layout.baoxiu_arrival, null);
        tvAddress = (TextView) inflate.findViewById(R.id.tv_address);
        tvLongitude = (TextView) inflate.findViewById(R.id.tv_lo);
        tvLatitude = (TextView) inflate.findViewById(R.id.tv_la);

        startAddressDialog = new AlertDialog.Builder(this)
                .setTitle(R.string.set_start_address)
                .setView(inflate)
                .setPositiveButton(R.string.submit_localtion, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        submitStartLocation();
                    }
                })
                .setNegativeButton(R.string.cancel, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // The cancel button dismisses without firing onCancel, so it re-enables
                        // btnStartOff and stops the client itself.
                        btnStartOff.setEnabled(true);
                        locationClient.stop();
                    }
                })
                .create();
        // Runs when the dialog is cancelled, for example by the back key; outside taps are
        // switched off below. It re-enables both location buttons and stops updates.
        startAddressDialog.setOnCancelListener(new DialogInterface.OnCancelListener() {
            @Override
            public void onCancel(DialogInterface dialog) {
                btnStartOff.setEnabled(true);
                btnArrive.setEnabled(true);
                locationClient.stop();
            }
        });
        startAddressDialog.setCanceledOnTouchOutside(false);
        startAddressDialog.show();
    }


    /**
     * Sends the start-off position of the last service record. The OnSubscribe body runs on an io
     * thread because of subscribeOn, which is why the progress spinner is posted to the main
     * looper. If a field is empty, there is no network or lastWeiXiu is null, the stream completes
     * without a value; onCompleted then stops the client and re-enables btnStartOff. A reply is
     * parsed, shown and followed by a reload, and an exception reaches onError.
     */
    private void submitStartLocation() {
        Observable.create(new Observable.OnSubscribe<String>() {
            @Override
            public void call(final Subscriber<? super String> subscriber) {
                LogUtils.infoWithTag(LOG_TAG, "!!!!!!!!!!!!!!!!!!!!!!!!!!!");
                // All three fields must hold text. The listener fills them only after a fix, so
                // submitting before the first fix ends here.
                if (TextUtils.isEmpty(TextViewUtils.getText(BaoXiuDetailActivity.this.tvLatitude)) || TextUtils.isEmpty(TextViewUtils.getText(BaoXiuDetailActivity.this.tvLongitude)) || TextUtils.isEmpty(TextViewUtils.getText(BaoXiuDetailActivity.this.tvAddress))) {
                    ToastUtils.show(BaoXiuDetailActivity.this.getBaseContext(), R.string.toast_reacquire_location, Toast.LENGTH_SHORT);
                    subscriber.onCompleted();
                } else {
                    if (UrlBuilder.isNetworkAvailable(BaoXiuDetailActivity.this.getBaseContext())) {
                        new Handler(Looper.getMainLooper()).post(new Runnable() {
                            @Override
                            public void run() {
                                showProgress(false, getString(R.string.committing));
                            }
                        });
                        if (lastWeiXiu != null) {
                            // This path emits onNext but never onCompleted, so btnStartOff is not
                            // re-enabled here. It becomes enabled again through the reload, where
                            // bindDetail calls hideAllActions if the process list is non-empty.
                            subscriber.onNext(RepairNet.startRepairService(lastWeiXiu.getRepairServiceId() + "", TextViewUtils.getText(BaoXiuDetailActivity.this.tvLongitude), TextViewUtils.getText(BaoXiuDetailActivity.this.tvLatitude), TextViewUtils.getText(BaoXiuDetailActivity.this.tvAddress)));
                        } else {
                            subscriber.onCompleted();
                        }
                    } else {
                        ToastUtils.show(BaoXiuDetailActivity.this.getBaseContext(), getString(R.string.network), Toast.LENGTH_SHORT);
                        subscriber.onCompleted();
                    }
                }
            }
        }).map(new Func1<String, Result<Object>>() {
            // Parses the raw reply into a Result with an Object payload; only Message is used
            // afterwards.
            public Result<Object> parseResponse(String str) {
                return GsonUtils.parseResult(str, Object.class);
            }

            @Override
            public Result<Object> call(String s) {
                return parseResponse(s);
            }
        })
                .subscribeOn(Schedulers.io()).unsubscribeOn(
                Schedulers.io()).
                observeOn(AndroidSchedulers.mainThread()).
                compose(bindUntilEvent(ActivityEvent.DESTROY)).subscribe(
                new Subscriber<Result<Object>>() {
                    // Shows the server's Message, hides the spinner, reloads the sheet and stops
                    // location updates.
                    public void showResult(Result<Object> str) {
                        Toast.makeText(BaoXiuDetailActivity.this, str.Message, Toast.LENGTH_SHORT).show();
                        hideProgress();
                        BaoXiuDetailActivity.this.loadDetail();
                        locationClient.stop();
                    }

                    @Override
                    public void onNext(Result<Object> s) {
                        showResult(s);
                    }

                    @Override
                    public void onCompleted() {
                        locationClient.stop();
                        btnStartOff.setEnabled(true);
                    }

                    // A network or parse failure hides the spinner, stops updates and re-enables
                    // btnStartOff, leaving the sheet as it was.
                    @Override
                    public void onError(Throwable e) {
                        ThrowableExtension.printStackTrace(e);
                        hideProgress();
                        locationClient.stop();
                        btnStartOff.setEnabled(true);
                    }
                });
    }

    /**
     * Arrival counterpart of showArriveDialog. It builds arriveDialog over the same three field
     * references, and confirming calls submitArriveLocation.
     */
    private void showArriveLocationDialog() {
        View inflate = LayoutInflater.from(getBaseContext()).inflate(R.layout.baoxiu_arrival, null);
        tvAddress = (TextView) inflate.findViewById(R.id.tv_address);
        tvLongitude = (TextView) inflate.findViewById(R.id.tv_lo);
        tvLatitude = (TextView) inflate.findViewById(R.id.tv_la);
        btnArrive.setEnabled(true);
        arriveDialog = new AlertDialog.Builder(this)
                .setTitle(R.string.set_arrive_address)
                .setView(inflate)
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
        arriveDialog.setCanceledOnTouchOutside(false);
        // Back-key cancellation is handled as in the start-off dialog: both buttons are enabled
        // and the client is stopped.
        arriveDialog.setOnCancelListener(new DialogInterface.OnCancelListener() {
            @Override
            public void onCancel(DialogInterface dialog) {
                btnStartOff.setEnabled(true);
                btnArrive.setEnabled(true);
                locationClient.stop();
            }
        });
        arriveDialog.show();
    }


    /**
     * Same flow as submitStartLocation, but the position is posted through
     * RepairNet.updateRepairAddress. Its completion and error handlers stop the client without
     * touching btnStartOff. btnArrive is re-enabled by the dialog and by the location listener.
     */
    private void submitArriveLocation() {
        Observable.create(new Observable.OnSubscribe<String>() {
            @Override
            public void call(final Subscriber<? super String> subscriber) {
                LogUtils.infoWithTag(LOG_TAG, "!!!!!!!!!!!!!!!!!!!!!!!!!!!");
                if (TextUtils.isEmpty(TextViewUtils.getText(BaoXiuDetailActivity.this.tvLatitude)) || TextUtils.isEmpty(TextViewUtils.getText(BaoXiuDetailActivity.this.tvLongitude)) || TextUtils.isEmpty(TextViewUtils.getText(BaoXiuDetailActivity.this.tvAddress))) {
                    ToastUtils.show(BaoXiuDetailActivity.this.getBaseContext(), R.string.toast_reacquire_location, Toast.LENGTH_SHORT);
                    subscriber.onCompleted();
                } else {
                    if (UrlBuilder.isNetworkAvailable(BaoXiuDetailActivity.this.getBaseContext())) {
                        new Handler(Looper.getMainLooper()).post(new Runnable() {
                            @Override
                            public void run() {
                                showProgress(false, getString(R.string.committing));
                            }
                        });
                        if (lastWeiXiu != null) {
                            subscriber.onNext(RepairNet.updateRepairAddress(lastWeiXiu.getRepairServiceId() + "", TextViewUtils.getText(BaoXiuDetailActivity.this.tvLongitude), TextViewUtils.getText(BaoXiuDetailActivity.this.tvLatitude), TextViewUtils.getText(BaoXiuDetailActivity.this.tvAddress)));
                        } else {
                            subscriber.onCompleted();
                        }
                    } else {
                        ToastUtils.show(BaoXiuDetailActivity.this.getBaseContext(), getString(R.string.network), Toast.LENGTH_SHORT);
                        subscriber.onCompleted();
                    }
                }
            }
        }).map(new Func1<String, Result<Object>>() {
            public Result<Object> parseResponse(String str) {
                return GsonUtils.parseResult(str, Object.class);
            }

            @Override
            public Result<Object> call(String s) {
                return parseResponse(s);
            }
        })
                .subscribeOn(Schedulers.io()).unsubscribeOn(
                Schedulers.io()).
                observeOn(AndroidSchedulers.mainThread()).
                compose(bindUntilEvent(ActivityEvent.DESTROY)).subscribe(
                new Subscriber<Result<Object>>() {
                    public void showResult(Result<Object> str) {
                        Toast.makeText(BaoXiuDetailActivity.this, str.Message, Toast.LENGTH_SHORT).show();
                        hideProgress();
                        BaoXiuDetailActivity.this.loadDetail();
                        locationClient.stop();
                    }

                    @Override
                    public void onNext(Result<Object> s) {
                        showResult(s);
                    }

                    // Reached when a field is empty, there is no network or lastWeiXiu is null; it
                    // only stops location updates.
                    @Override
                    public void onCompleted() {
                        locationClient.stop();

                    }

                    @Override
                    public void onError(Throwable e) {
                        ThrowableExtension.printStackTrace(e);
                        hideProgress();
                        locationClient.stop();
                    }
                });
    }

    /**
     * Options applied before every start: high-accuracy mode, coordinates in the bd09ll type, a
     * request every 3000 ms while running, street address requested so getAddrStr has a value, and
     * GPS not opened. Because of the scan span the listener keeps receiving results until stop()
     * is called.
     */
    private void configureLocation() {
        LocationClientOption option = new LocationClientOption();
        option.setLocationMode(LocationClientOption.LocationMode.Hight_Accuracy);
        option.setCoorType("bd09ll");
        option.setScanSpan(3000);
        option.setIsNeedAddress(true);
        option.setOpenGps(false);
        option.setLocationNotify(false);
        option.setIgnoreKillProcess(false);
        option.SetIgnoreCacheException(false);
        locationClient.setLocOption(option);
    }

    /**
     * Created in initListeners. start() is called by the two location button handlers, and stop()
     * by every dialog exit and every request outcome.
     */
    public LocationClient locationClient = null;

    /**
     * Posts a workflow operation for this sheet and reloads when a reply arrives. operatorId,
     * statusCode, assigneeId and departmentId are strings, "" when unused; type is the dispatch
     * type, -1 when none applies. The source emits one value; if the call throws, the error action
     * only prints the stack trace and the screen stays as it was.
     */
    private void submitRepairStatus(final String operatorId, final String statusCode, final String assigneeId, final String departmentId, final String content, final String remark, final int type) {
        Observable.create(
                new Observable.OnSubscribe<String>() {
                    @Override
                    public void call(Subscriber<? super String> subscriber) {
                        subscriber.onNext(RepairNet.postOperation(baoxiuId + "", operatorId, statusCode, assigneeId, departmentId, content, remark, type));
                    }
                }).
                map(new Func1<String, Result<Object>>() {
                    public Result<Object> parseResponse(String str) {
                        return GsonUtils.parseResult(str, Object.class);
                    }

                    @Override
                    public Result<Object> call(String s) {
                        return parseResponse(s);
                    }
                }).
                subscribeOn(Schedulers.io()).unsubscribeOn(
                Schedulers.io()).
                compose(bindUntilEvent(ActivityEvent.DESTROY)).
                observeOn(AndroidSchedulers.mainThread()).
                subscribe(
                        new Action1<Result<Object>>() {
                            // Shows the server's Message whatever the outcome, then reloads so the
                            // buttons follow the new status.
                            public void handleResult(Result<Object> str) {
                                Toast.makeText(BaoXiuDetailActivity.this, str.Message, Toast.LENGTH_SHORT).show();
                                loadDetail();
                            }

                            @Override
                            public void call(Result<Object> s) {
                                handleResult(s);
                            }
                        }, new Action1<Throwable>() {
                            @Override
                            public void call(Throwable throwable) {
                                handleError(throwable);
                            }

                            private void handleError(Throwable e) {
                                ThrowableExtension.printStackTrace(e);
                            }
                        });
    }

    /**
     * Same pipeline as submitRepairStatus, but it calls RepairNet.reassign; only
     * showReassignDialog uses it.
     */
    private void submitRepairTransfer(final String operatorId, final String statusCode, final String assigneeId, final String departmentId, final String content, final String remark, final int type) {
        Observable.create(
                new Observable.OnSubscribe<String>() {
                    @Override
                    public void call(Subscriber<? super String> subscriber) {
                        subscriber.onNext(RepairNet.reassign(baoxiuId + "", operatorId, statusCode, assigneeId, departmentId, content, remark, type));
                    }
                }).
                map(new Func1<String, Result<Object>>() {
                    public Result<Object> parseResponse(String str) {
                        return GsonUtils.parseResult(str, Object.class);
                    }

                    @Override
                    public Result<Object> call(String s) {
                        return parseResponse(s);
                    }
                }).
                subscribeOn(Schedulers.io()).unsubscribeOn(
                Schedulers.io()).
                compose(bindUntilEvent(ActivityEvent.DESTROY)).
                observeOn(AndroidSchedulers.mainThread()).
                subscribe(
                        new Action1<Result<Object>>() {
                            public void handleResult(Result<Object> str) {
                                Toast.makeText(BaoXiuDetailActivity.this, str.Message, Toast.LENGTH_SHORT).show();
                                loadDetail();
                            }

                            @Override
                            public void call(Result<Object> s) {
                                handleResult(s);
                            }
                        }, new Action1<Throwable>() {
                            @Override
                            public void call(Throwable throwable) {
                                handleError(throwable);
                            }

                            private void handleError(Throwable e) {
                                ThrowableExtension.printStackTrace(e);
                            }
                        });
    }

    /**
     * Shortcut for operations without a dispatch type: type is fixed at -1.
     */
    private void submitStatusChange(String operatorId, String statusCode, String assigneeId, String departmentId, String content, String remark) {
        submitRepairStatus(operatorId, statusCode, assigneeId, departmentId, content, remark, -1);
    }

    /**
     * Fetches and binds the sheet. The spinner shows at once; the request and the Gson parse run
     * on an io thread, and binding runs on the main thread. The subscription ends at DESTROY, so a
     * reply arriving after the activity is destroyed is dropped.
     */
    private void loadDetail() {
        showProgress(false, getString(R.string.loading));
        LogUtils.infoWithTag(LOG_TAG, "getAllData-------------getAllData-----------");
        Observable.create(new Observable.OnSubscribe<String>() {
            @Override
            public void call(Subscriber<? super String> subscriber) {
                subscriber.onNext(RepairNet.getRepairDetail(baoxiuId + ""));
            }
        })
                .map(new Func1<String, Result<BaoXiuDetail>>() {
                    public Result<BaoXiuDetail> parseResponse(String str) {
                        return GsonUtils.parseResult(str, BaoXiuDetail.class);
                    }

                    @Override
                    public Result<BaoXiuDetail> call(String s) {
                        return parseResponse(s);
                    }
                })
                .subscribeOn(Schedulers.io()).unsubscribeOn(Schedulers.io())
                .compose(bindUntilEvent(ActivityEvent.DESTROY))
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Action1<Result<BaoXiuDetail>>() {
                    public void handleResult(Result<BaoXiuDetail> str) {
                        // A null Result keeps the previous detail. A Result whose Data is null
                        // sets detail to null, and bindDetail then shows tvHint instead of the
                        // form.
                        if (str != null) {
                            BaoXiuDetailActivity.this.detail = str.Data;
                        }
                        BaoXiuDetailActivity.this.bindDetail(BaoXiuDetailActivity.this.detail);
                        BaoXiuDetailActivity.this.hideProgress();
                        // Both success and failure scroll back to the top.
                        BaoXiuDetailActivity.this.scrollView.smoothScrollTo(0, 0);
                    }

                    @Override
                    public void call(Result<BaoXiuDetail> s) {
                        handleResult(s);
                    }
                }, new Action1<Throwable>() {
                    @Override
                    public void call(Throwable throwable) {
                        handleError(throwable);
                    }

                    private void handleError(Throwable e) {
                        ThrowableExtension.printStackTrace(e);
                        // Failure hides the form and shows tvHint, whose click reloads; detail
                        // keeps its earlier value.
                        BaoXiuDetailActivity.this.toggleDetailVisibility(null);
                        BaoXiuDetailActivity.this.hideProgress();
                        BaoXiuDetailActivity.this.scrollView.smoothScrollTo(0, 0);
                    }
                });
    }

    /**
     * Fills the whole screen from one detail, in this order. Visibility comes first, so a null
     * detail shows the hint and stops there. The header and form fields, images and equipment
     * follow, then the service list and the process view. The buttons come last because they read
     * the lastWeiXiu set earlier in this method.
     */
    private void bindDetail(BaoXiuDetail detail) {
        toggleDetailVisibility(detail);
        if (detail == null) {
            return;
        }
        if (!TextUtils.isEmpty(detail.getCreateHeaderUrl())) {
            ImageViewUtils.loadImage(detail.getCreateHeaderUrl(),
                    ivAvatar);
        } else {
            ivAvatar.setImageResource(R.drawable.ic_person_black_24dp);
        }
        tvCreateName.setText(detail.getCreateName());
        // Create time is reformatted through DateUtils.normalizeToDateTime before display.
        tvCreateTime.setText(DateUtils.normalizeToDateTime(detail.getCreateTime()));
        tvTypeName.setText(detail.getTypeName());
        tvStatusName.setText(detail.getStatusName());
        tvSheetNumber.setText(detail.getRepairSheetNumber());
        bindContactFields(detail);
        // Without a current company name, both company lines fall back to the signed-in user's own
        // company and department joined by "-", for example "CompanyA-DeptB".
        if (TextUtils.isEmpty(detail.getCurrentCompanyName())) {
            tvCompanyname.setText(AppState.currentUser.getCompanyName() + "-" + AppState.currentUser.getDepartmentName());
            tvTopCompany.setText(AppState.currentUser.getCompanyName() + "-" + AppState.currentUser.getDepartmentName());
        } else {
            tvCompanyname.setText(detail.getCurrentCompanyName() + "-" + detail.getCurrentDepartmentName());
            tvTopCompany.setText(detail.getCurrentCompanyName() + "-" + detail.getCurrentDepartmentName());
        }
        // The accept-company line is hidden unless the sheet names an accept company.
        if (TextUtils.isEmpty(detail.getAcceptCompanyName())) {
            llTopAccept.setVisibility(View.GONE);
        } else {
            llTopAccept.setVisibility(View.VISIBLE);
            tvTopAcceptCompany.setText(detail.getAcceptCompanyName() + "-" + detail.getAcceptDepartmentName());
        }

        List<WeiXiuDan> weiXiuDans = detail.getRepairServices();
        //维修单列表
        if (weiXiuDans != null && weiXiuDans.size() > 0) {
            // Takes the final element; with three records that is index 2. When the list is null
            // or empty, lastWeiXiu keeps its earlier value.
            lastWeiXiu = weiXiuDans.get(weiXiuDans.size() - 1);
        }
        // Cleared and refilled in place because the adapter holds this same list. A reply without
        // the list leaves it empty.
        weiXiuList.clear();
        if (weiXiuDans != null) {
            weiXiuList.addAll(weiXiuDans);
        }
        weiXiuAdapter.notifyDataSetChanged();
        //加载流程
        List<RepairProcesssBean> beanList = detail.getRepairProcesss();
        /** 流程列表*/
        processView.removeAllViews();
        // The process view's old rows are removed just before setList, so repeated loads do not
        // stack steps.
        processView.setList(beanList);
        //显示各种按钮
        if (beanList != null && beanList.size() != 0) {
            // Reached only with at least one process step; with none, the buttons from the
            // previous load stay as they were. The last step feeds the submitter and
            // process-person checks. Users outside the handling department get only the restricted
            // set from showCloseActions.
            hideAllActions();
            if (!isCurrentDepartment(detail)) {
                showCloseActions(detail, beanList.get(beanList.size() - 1));
            } else {
                showEnabledActions(detail, beanList.get(beanList.size() - 1));
            }
        }
    }


    /**
     * Writes the contact, generator and fault fields, then rebuilds the picture grid and the
     * equipment list. Every LinkEditText gets setType(0) before its text, as the equipment rows
     * do.
     */
    private void bindContactFields(BaoXiuDetail detail) {
        etBaoxiuren.setType(0);
        etBaoxiurenPhone.setType(0);
        etXianchangren.setType(0);
        etXianchangrenPhone.setType(0);
        etGensetName.setType(0);
        etFactoryNumber.setType(0);
        etModel.setType(0);
        etBrand.setType(0);
        etSpecifications.setType(0);
        etFaultDescription.setType(0);
        etRemark.setType(0);
        etAddress.setType(0);
        etBaoxiuren.setText(detail.getRepairPersonName());
        etBaoxiurenPhone.setText(detail.getRepairPersonPhone());
        etXianchangren.setText(detail.getFieldPersonName());
        etXianchangrenPhone.setText(detail.getFieldPersonPhone());
        etGensetName.setText(detail.getGenDisplayName());
        etFactoryNumber.setText(detail.getSerial());
        etModel.setText(detail.getModelNumber());
        etBrand.setText(detail.getBrand());
        etSpecifications.setText(detail.getStandard());
        etFaultDescription.setText(detail.getDetailDescribe());
        etRemark.setText(detail.getRemark());
        etAddress.setText(detail.getAddress());

        /**
         * 处理图片
         * 处理列表
         * <p>
         * <p>
         * 维修配件 信息
         */
        imagePaths = new ArrayList<>();
        imageUrls = new ArrayList<>();
        // Each bind creates new image lists and a new adapter, so the grid never shows images from
        // an earlier load. The click lambda reads the imageUrls field at tap time. Example: with
        // two URLs, tapping the second opens the viewer at position 1 with both URLs.
        pictureAdapter = new ImagePathAdapter(imagePaths, this.getBaseContext(), (view, position) -> {
            Intent intent = new Intent(BaoXiuDetailActivity.this.getBaseContext(), ActivityForURLGetImage.class);
            intent.putExtra("position", position);
            intent.putStringArrayListExtra("urls", imageUrls);
            startActivity(intent);
        });
        gvPicture.setAdapter(pictureAdapter);
        imagePaths.clear();
        ArrayList<String> imageUrlList = detail.getImageUrlArrays();
        imageUrls.clear();
        imageUrls.addAll(detail.getImageUrlArrays());
        // One URL-type ImagePath per URL in server order, so grid positions match indexes in
        // imageUrls.
        for (int i = 0; i < imageUrlList.size(); i++) {
            imagePaths.add(new ImagePath(ImagePath.Type.URL, imageUrlList.get(i)));
        }
        // The equipment list is bound next from the detail field, the same object bindDetail
        // received.
        pictureAdapter.notifyDataSetChanged();

        //维修设备
        bindEquipments(this.detail);
    }

    /**
     * Binds the equipment rows into repairCud, each one read-only: delete link hidden, fields set
     * with setType(0), and its own image grid. When getRepairEquipments() is null, repairCud keeps
     * whatever it showed before.
     */
    private void bindEquipments(BaoXiuDetail detail) {
        if (detail.getRepairEquipments() != null) {
            repairCud.setTextVisible(View.GONE);
            repairCud.setData(detail.getRepairEquipments(), RepairEquipment.class, R.layout.repair_equipment_item, BaoXiuDetailActivity.this, new CUDListView.ItemBinder() {
                @Override
                public void bindItem(final int position, View itemView, List list) {
                    LinkEditText et_name = (LinkEditText) itemView.findViewById(R.id.et_name);
                    LinkEditText et_repair_equipment_name = (LinkEditText) itemView.findViewById(R.id.et_repair_equipment_name);
                    LinkEditText et_repair_equipment_number = (LinkEditText) itemView.findViewById(R.id.et_repair_equipment_number);
                    LinkEditText et_repair_equipment_date = (LinkEditText) itemView.findViewById(R.id.et_repair_equipment_date);
                    LinkEditText et_repair_equipment_model = (LinkEditText) itemView.findViewById(R.id.et_repair_equipment_model);
                    et_name.setType(0);
                    et_repair_equipment_name.setType(0);
                    et_repair_equipment_number.setType(0);
                    et_repair_equipment_date.setType(0);
                    et_repair_equipment_model.setType(0);
                    //维修设备图片
                    final MyGridView gv = (MyGridView) itemView.findViewById(R.id.gv_picture);

                    final RepairEquipment equipment = (RepairEquipment) list.get(position);
                    et_name.setText(equipment.getName());
                    et_repair_equipment_name.setText(equipment.getRepairEquipmentName());
                    et_repair_equipment_number.setText(equipment.getRepairEquipmentNumber());
                    // Manufacture date goes through DateUtils.normalizeToDate before display.
                    et_repair_equipment_date.setText(DateUtils.normalizeToDate(equipment.getRepairEquipmentManufactureDate()));
                    et_repair_equipment_model.setText(equipment.getRepairEquipmentModel());
                    repairCud.setTextVisible(View.GONE);
                    TextView tv_delete = (TextView) itemView.findViewById(R.id.tv_delete);
                    tv_delete.setVisibility(View.GONE);
                    // Each row builds its own image adapter from the equipment's URL array.
                    // Tapping an image opens the viewer at that index with only this equipment's
                    // URLs.
                    ImagePathAdapter imagePathAdapter = new ImagePathAdapter(ImagePath.imageUrl2ImagePath(equipment.getImageUrlArray()), BaoXiuDetailActivity.this.getBaseContext(), new ImagePathAdapter.OnItemClickListener2() {
                        @Override
                        public void onClick(View view, int position) {
                            Intent intent = new Intent(BaoXiuDetailActivity.this.getBaseContext(), ActivityForURLGetImage.class);
                            intent.putExtra("position", position);
                            intent.putStringArrayListExtra("urls", (ArrayList<String>) (equipment.getImageUrlArray()));
                            startActivity(intent);
                        }
                    });
                    LogUtils.infoWithTag(LOG_TAG, "hashcode " + position + "-->" + imagePathAdapter.hashCode());
                    // After the adapter is set, it is read back from the grid and inserted at the
                    // row's position in equipmentAdapters.
                    gv.setAdapter(imagePathAdapter);
                    imagePathAdapter.notifyDataSetChanged();
                    //存储adpater
                    equipmentAdapters.add(position, ((ImagePathAdapter) ((MyGridView) itemView.findViewById(R.id.gv_picture)).getAdapter()));

                    // Moves focus to the model field, then hides the soft keyboard for it.
                    et_repair_equipment_model.requestFocus();
                    KeyboardUtils.hideKeyboard(et_repair_equipment_model, getBaseContext());

                }
            }, null);
        }
    }

    /**
     * Shows the form for a non-null detail; otherwise it shows the retry hint.
     */
    private void toggleDetailVisibility(BaoXiuDetail detail) {
        if (detail != null) {
            scrollView.setVisibility(View.VISIBLE);
            tvHint.setVisibility(View.GONE);
        } else {
            scrollView.setVisibility(View.GONE);
            tvHint.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Decides which actions a user in the handling department sees, from the sheet status and the
     * last process step. Every case only turns buttons on, so hideAllActions must run first or
     * buttons from an earlier status stay visible. It also stores the status that editLastWeiXiu
     * passes to the service form.
     */
    private void showEnabledActions(BaoXiuDetail detail, RepairProcesssBean repairProcesssBean) {
        LogUtils.infoWithTag(LOG_TAG, "type --->" + detail.getStatus());
        status = detail.getStatus();
        switch (detail.getStatus()) {
            // Status 0: btnQueren for anyone in the department, btnBohui for managers or users
            // with isAccept, the edit link, and btnPaigong plus btnFenpai for managers only.
            case 0:
                btnQueren.setVisibility(View.VISIBLE);
                if (AppState.currentUser.isManager() || AppState.currentUser.isAccept()) {
                    btnBohui.setVisibility(View.VISIBLE);
                }
                tvRight.setVisibility(View.VISIBLE);
                LogUtils.infoWithTag(LOG_TAG, "isManager --> " + AppState.currentUser.isManager());
                if (AppState.currentUser.isManager()) {
                    btnPaigong.setVisibility(View.VISIBLE);
                    btnFenpai.setVisibility(View.VISIBLE);
                }
                break;
            // Status 1: the last step's submitter gets btnJiedan and btnJudan, and the step's
            // person gets btnChongxinPaigong. One user can be both and see all three.
            case 1:
                if (isSubmitter(repairProcesssBean)) {
                    btnJiedan.setVisibility(View.VISIBLE);
                    btnJudan.setVisibility(View.VISIBLE);
                }
                if (isProcessPerson(repairProcesssBean)) {
                    btnChongxinPaigong.setVisibility(View.VISIBLE);
                }
                break;
            // Status 2 runs several independent checks, so one user can see several of these
            // buttons at once.
            case 2:
                /**
                 * 维修单按钮显示
                 */
                if (lastWeiXiu != null) {
                    // Editing needs the user to be the last step's submitter and the last record
                    // to already have a reality time.
                    if (isSubmitter(repairProcesssBean) && (!TextUtils.isEmpty(lastWeiXiu.getRealityTime()))) {//是自己的工单那么可以修改,
                        LogUtils.infoWithTag(LOG_TAG, "realTime -- -> " + lastWeiXiu.getRealityTime());
                        btnEditWeixiu.setVisibility(View.VISIBLE);
                    }
                }
                /**
                 * 判断是不是最新的分派经理
                 */
                if (detail.getLastAssignmentManagerId() == AppState.currentUser.getID()) {
                    btnFenpai.setVisibility(View.VISIBLE);
                }
                if (isProcessPerson(repairProcesssBean)) {
                    btnJudan.setVisibility(View.VISIBLE);
                }
                if (isProcessPerson(repairProcesssBean)) {//到达+出发 维修编辑
                    // Start-off and arrival are offered only to the step's person, and only while
                    // the last record has no reality time. A distance method of 0 shows btnArrive
                    // alone. Method 1 shows btnStartOff while isStart is false and btnArrive once
                    // it is true. Any other value shows neither.
                    if (lastWeiXiu != null && TextUtils.isEmpty(lastWeiXiu.getRealityTime())) {//没有实到时间的才能开启到达和出发
                        if (AppState.currentUser.getDistanceAccountMethod() == 0) {
                            btnArrive.setVisibility(View.VISIBLE);
                        } else if (AppState.currentUser.getDistanceAccountMethod() == 1) {
                            if (lastWeiXiu.isStart()) {//已经点击了出发
                                btnArrive.setVisibility(View.VISIBLE);
                            } else {
                                btnStartOff.setVisibility(View.VISIBLE);
                            }
                        }
                    }
                }
                break;
            // Status 3 buttons are for managers only; btnGuangbi also needs the user's company to
            // be the source company.
            case 3:
                if (AppState.currentUser.isManager()) {
                    btnZaichiPaigong.setVisibility(View.VISIBLE);
                    btnFenpai.setVisibility(View.VISIBLE);
                    if (isSourceCompany(detail)) {
                        btnGuangbi.setVisibility(View.VISIBLE);
                    }
                    btnEditWeixiu.setVisibility(View.VISIBLE);
                }
                break;
            // Status 4 shows no action button, only the close-reason row.
            case 4:
                llCloseReason.setVisibility(View.VISIBLE);
                tvCloseReason.setText(detail.getCloseReason());
                break;
            case 5:
                if (AppState.currentUser.isManager()) {
                    btnFenpai.setVisibility(View.VISIBLE);
                    btnPaigong.setVisibility(View.VISIBLE);
                }
                if (AppState.currentUser.isManager() || AppState.currentUser.isAccept()) {
                    btnBohui.setVisibility(View.VISIBLE);
                }
                break;
            // Status 6: managers and the sheet's creator get the edit link, and btnZuofui when
            // they belong to the source company.
            case 6:
                if (AppState.currentUser.isManager() || AppState.currentUser.getID() == detail.getCreatePersonId()) {
                    if (isSourceCompany(detail)) {
                        btnZuofui.setVisibility(View.VISIBLE);
                    }
                    tvRight.setVisibility(View.VISIBLE);
                }
                // Managers also get btnFenpai when a last department is recorded (non-zero id),
                // which the btnFenpai handler reuses at status 6. this.detail is the same object
                // as the parameter here.
                if (AppState.currentUser.isManager() && this.detail.getLastDepartmentId() != 0) {
                    btnFenpai.setVisibility(View.VISIBLE);
                }
                break;
            // Status 7: btnFenpai for managers, btnBohui for managers or users with isAccept, the
            // edit link for everyone, and btnShouli for users with isAccept.
            case 7:
                if (AppState.currentUser.isManager()) {
                    btnFenpai.setVisibility(View.VISIBLE);
                }
                if (AppState.currentUser.isManager() || AppState.currentUser.isAccept()) {
                    btnBohui.setVisibility(View.VISIBLE);
                }
                tvRight.setVisibility(View.VISIBLE);
                if (AppState.currentUser.isAccept()) {
                    btnShouli.setVisibility(View.VISIBLE);
                }
                break;
            // Any status outside 0 to 7 leaves every action hidden.
            default:
                break;
        }
    }

    /**
     * Restricted set for users outside the handling department. Only source-company managers see
     * anything: btnGuangbi at status 3 and btnZuofui at status 6. Like showEnabledActions, it
     * records status for editLastWeiXiu.
     */
    private void showCloseActions(BaoXiuDetail detail, RepairProcesssBean repairProcesssBean) {
        LogUtils.infoWithTag(LOG_TAG, "type --->" + detail.getStatus());
        status = detail.getStatus();
        switch (detail.getStatus()) {
            case 0:
            case 1:
            case 2:
            case 4:
            case 5:
                break;
            case 3:
                if (isSourceCompany(detail) && AppState.currentUser.isManager()) {
                    btnGuangbi.setVisibility(View.VISIBLE);
                }
                break;
            case 6:
                if (isSourceCompany(detail) && AppState.currentUser.isManager()) {
                    btnZuofui.setVisibility(View.VISIBLE);
                }
                break;
            default:
                break;
        }
    }


    /**
     * Hides every action and re-enables btnArrive and btnStartOff, which clears any disabled state
     * left over from a location submission.
     */
    private void hideAllActions() {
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
        tvRight.setVisibility(View.GONE);
        //改派
        btnChongxinPaigong.setVisibility(View.GONE);
        btnArrive.setVisibility(View.GONE);
        llCloseReason.setVisibility(View.GONE);
        btnShouli.setVisibility(View.GONE);
        btnStartOff.setVisibility(View.GONE);
        btnArrive.setEnabled(true);
        btnStartOff.setEnabled(true);
    }

    /**
     * True when the last step's submitter id equals the signed-in user's id, compared as long
     * values.
     */
    private boolean isSubmitter(RepairProcesssBean repairProcesssBean) {
        long submitterId = repairProcesssBean.getSubmitterId();
        long userId = AppState.currentUser.getID();
        return submitterId == userId;
    }

    /**
     * Same comparison against the person recorded on the step.
     */
    private boolean isProcessPerson(RepairProcesssBean repairProcesssBean) {
        long processId = repairProcesssBean.getPersonId();
        long userId = AppState.currentUser.getID();
        return processId == userId;
    }

    /**
     * Builds the accept_form dialog. Tapping the time field opens a date picker that writes into
     * that field. Confirming passes both texts, even when empty, to acceptRepair; cancel does
     * nothing.
     */
    public void showAcceptDialog() {
        View content = LayoutInflater.from(BaoXiuDetailActivity.this.getBaseContext()).inflate(R.layout.baoxiu_jiedan, null);
        final TextView arriveTimeView = (TextView) content.findViewById(R.id.et_weixiu_arrive_time);
        final LinkEditText arriveRoadEdit = (LinkEditText) content.findViewById(R.id.et_weixiu_arrive_road);
        arriveTimeView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                DatePickerUtils.showDatePicker(BaoXiuDetailActivity.this, arriveTimeView);
            }
        });
        this.acceptDialog = new AlertDialog.Builder(BaoXiuDetailActivity.this).setView(content).setTitle(R.string.accept_form).setPositiveButton(R.string.confirm, new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int which) {
                String arrivalString = TextViewUtils.getText(arriveTimeView);
                String routeString = TextViewUtils.getText(arriveRoadEdit);
                BaoXiuDetailActivity.this.acceptRepair(arrivalString, routeString);
            }
        }).setNegativeButton(R.string.cancel, new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int which) {
            }
        }).create();
        this.acceptDialog.show();

    }


    /**
     * Posts the arrival time and route for this sheet. Unlike the other submissions it emits
     * onNext and then onCompleted: the reply is parsed as Result<String> and shown in onNext, and
     * the reload happens in onCompleted. An exception only prints its trace and skips the reload.
     */
    private void acceptRepair(String arrivalString, String routeString) {
        Observable.create(new Observable.OnSubscribe<String>() {
            @Override
            public void call(Subscriber<? super String> subscriber) {
                subscriber.onNext(RepairNet.acceptRepair(arrivalString, routeString, baoxiuId + ""));
                subscriber.onCompleted();
            }
        })
                .subscribeOn(Schedulers.io()).
                unsubscribeOn(Schedulers.io()).
                observeOn(AndroidSchedulers.mainThread()).
                compose(bindUntilEvent(ActivityEvent.DESTROY)).
                subscribe(new Subscriber<String>() {
                    // Only the Message of the reply is used.
                    void handleResponse(String str) {
                        Result<String> response = GsonUtils.parseResult(str, String.class);
                        Toast.makeText(BaoXiuDetailActivity.this, response.Message, Toast.LENGTH_SHORT).show();
                    }

                    @Override
                    public void onCompleted() {
                        loadDetail();
                    }

                    @Override
                    public void onError(Throwable e) {
                        ThrowableExtension.printStackTrace(e);
                    }

                    @Override
                    public void onNext(String s) {
                        handleResponse(s);
                    }
                });
    }

    /**
     * Shared by the three worker pickers: sent as the current selection and replaced on each
     * RESULT_OK.
     */
    public List<UserInfo> selectedWorkers = new ArrayList<>();

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        //分配师傅
        if (resultCode == RESULT_OK) {
            // Only RESULT_OK results are handled, so a cancelled picker or editor leaves the
            // screen unchanged. The request code picks the branch.
            if (requestCode == REQUEST_CHOOSE_WORKER) {
                // The list is replaced, not appended to, and only the first chosen worker is used;
                // picking A and then B assigns A.
                selectedWorkers.clear();
                List<UserInfo> members = data.getParcelableArrayListExtra("choselist");
                selectedWorkers.addAll(members);
                if (selectedWorkers.size() > 0) {
                    showAssignDialog(selectedWorkers.get(0), BaoXiuDetailActivity.this.statusCodes[3]);
                }
            }
            //改派
            if (requestCode == REQUEST_CHOOSE_WORKER_RESCHEDULE) {
                selectedWorkers.clear();
                List<UserInfo> members = data.getParcelableArrayListExtra("choselist");
                selectedWorkers.addAll(members);
                if (selectedWorkers.size() > 0) {
                    // Same as the assignment above, but with status code "6".
                    showAssignDialog(selectedWorkers.get(0), BaoXiuDetailActivity.this.statusCodes[6]);
                }
            }
            // 改派分配
            if (requestCode == REQUEST_CHOOSE_WORKER_REDISPATCH) {
                selectedWorkers.clear();
                List<UserInfo> members = data.getParcelableArrayListExtra("choselist");
                selectedWorkers.addAll(members);
                if (selectedWorkers.size() > 0) {
                    // Reassignment goes through showReassignDialog and submitRepairTransfer
                    // instead of the plain status call.
                    showReassignDialog(selectedWorkers.get(0), BaoXiuDetailActivity.this.statusCodes[3]);
                }
            }

            //修改维修单之后
            if (requestCode == REQUEST_EDIT_WEIXIU) {
                // Any return from the service-record form with RESULT_OK reloads, whether it was
                // opened for editing or viewing.
                loadDetail();
            }
            //编辑分派单
            if (resultCode == RESULT_OK && requestCode == REQUEST_EDIT_DISPATCH) {
                loadDetail();
            }


            //公司选择
            //分发给其他公司
            if (resultCode == RESULT_OK && requestCode == REQUEST_SELECT_COMPANY) {
                // The chosen department arrives under "Department"; if it is null, no dialog
                // opens.
                DepartmentBean bean = data.getParcelableExtra("Department");
                if (bean != null) {
                    showDispatchDialog(bean);
                }
            }
        }
    }

    /**
     * Dispatch dialog for a chosen department. The company and department texts dismiss the stored
     * dialog and reopen the company picker; its result comes back to onActivityResult and builds a
     * new dispatch dialog. Submitting sends operator "1", status code "2" and the department id as
     * a string.
     */
    private void showDispatchDialog(final DepartmentBean bean) {
        View inflate = LayoutInflater.from(getBaseContext()).inflate(R.layout.baoxiu_feipai, null);
        TextView tvDepartment = (TextView) inflate.findViewById(R.id.tv_department);
        TextView tvCompany = (TextView) inflate.findViewById(R.id.tv_company);
        TextView contentEdit = (TextView) inflate.findViewById(R.id.et_content);
        TextView tvSourceCompanyname = (TextView) inflate.findViewById(R.id.tv_source_companyname);
        TextView tvSourceDepartmentname = (TextView) inflate.findViewById(R.id.tv_source_departmentname);
        LinearLayout llSource = (LinearLayout) inflate.findViewById(R.id.llout_source);
        // The source row is shown only when both source names pass MiscUtils.isValidString.
        if (MiscUtils.isValidString(detail.getSourceCompanyName()) && MiscUtils.isValidString(detail.getSourceDepartmentName())) {
            llSource.setVisibility(View.VISIBLE);
            tvSourceCompanyname.setText(detail.getSourceCompanyName());
            tvSourceDepartmentname.setText(detail.getSourceDepartmentName());
        }

        //点击编辑
        tvCompany.setOnClickListener(v -> {
            if (BaoXiuDetailActivity.this.dialog != null && BaoXiuDetailActivity.this.dialog.isShowing()) {
                BaoXiuDetailActivity.this.dialog.dismiss();
            }
            Intent intent1 = new Intent(getBaseContext(), SelectCompanyActivity.class);
            intent1.putExtra("companyType", SelectCompanyActivity.TYPE.All);
            BaoXiuDetailActivity.this.startActivityForResult(intent1, REQUEST_SELECT_COMPANY);
        });

        tvDepartment.setOnClickListener(v -> {
            if (BaoXiuDetailActivity.this.dialog != null && BaoXiuDetailActivity.this.dialog.isShowing()) {
                BaoXiuDetailActivity.this.dialog.dismiss();
            }
            Intent intent1 = new Intent(getBaseContext(), SelectCompanyActivity.class);
            intent1.putExtra("companyType", SelectCompanyActivity.TYPE.All);
            BaoXiuDetailActivity.this.startActivityForResult(intent1, REQUEST_SELECT_COMPANY);
        });

        tvCompany.setText(bean.getCompanyName());
        tvDepartment.setText(bean.getName());

        //类型选择
        RadioGroup rg = (RadioGroup) inflate.findViewById(R.id.rg_fenpai);
        RadioButton btnType_0 = (RadioButton) inflate.findViewById(R.id.rbfenpaitype_0);
        RadioButton btnType_1 = (RadioButton) inflate.findViewById(R.id.rbfenpaitype_1);

        // A check outside the two known radio buttons leaves selectedType unchanged.
        rg.setOnCheckedChangeListener((group, checkedId) -> {
            int type = -1;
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
            selectedType = type;
        });

        // The type radio group appears only at status 6, matching the submit branch below.
        if (detail.getStatus() == 6) {
            rg.setVisibility(View.VISIBLE);
        } else {
            rg.setVisibility(View.GONE);
        }
        dialog = new AlertDialog.Builder(BaoXiuDetailActivity.this)
                .setView(inflate)
                .setTitle(R.string.external_dispatch)
                .setPositiveButton(R.string.submit, (dialog, which) -> {
                    String content = TextViewUtils.getText(contentEdit);
                    LogUtils.infoWithTag(LOG_TAG, "deparentid--?>" + bean.getID());
                    // At status 6 the selected type goes with the request; otherwise
                    // submitStatusChange sends type -1.
                    if (detail.getStatus() == 6) {
                        submitRepairStatus("1", statusCodes[2], "", bean.getID() + "", content, "", selectedType);
                    } else {

                        submitStatusChange("1", statusCodes[2], "", bean.getID() + "", content, "");
                    }
                })
                .setNegativeButton(R.string.cancel, (dialog, which) -> {
                })
                .setNeutralButton(R.string.select_again, (dialog, which) -> {
                    //重新选择
                    Intent intent1 = new Intent(getBaseContext(), SelectCompanyActivity.class);
                    // The neutral button opens the company picker again, and its result opens a
                    // fresh dispatch dialog.
                    intent1.putExtra("companyType", SelectCompanyActivity.TYPE.All);
                    BaoXiuDetailActivity.this.startActivityForResult(intent1, REQUEST_SELECT_COMPANY);
                })
                .create();
        dialog.setCanceledOnTouchOutside(false);
        dialog.show();
    }


    /**
     * Confirms one chosen worker. It shows the avatar or a default icon, the display name, and the
     * phone or a placeholder string. Submitting sends statusCode with the worker's id as assignee
     * and operator "0". A null user leaves the views unfilled.
     */
    private void showAssignDialog(final UserInfo user, final String statusCode) {
        View inflate = LayoutInflater.from(getBaseContext()).inflate(R.layout.baoxiu_paigong, null);
        ImageView ivAvatar = (ImageView) inflate.findViewById(R.id.iv_avatar);
        TextView tvName = (TextView) inflate.findViewById(R.id.tv_name);
        TextView tvSubName = (TextView) inflate.findViewById(R.id.tv_sub_name);
        final TextView contentEdit = (TextView) inflate.findViewById(R.id.et_content);
        if (user != null) {
            if (!TextUtils.isEmpty(user.getHeadImgUrl())) {
                ImageViewUtils.loadImage(user.getHeadImgUrl(), ivAvatar);
            } else {
                ivAvatar.setImageResource(R.drawable.ic_person_black_24dp);
            }
            tvName.setText(user.getDisplayName());

            if (!TextUtils.isEmpty(user.getPhone())) {
                tvSubName.setText(user.getPhone());
            } else {
                tvSubName.setText(R.string.number_unfilled);
            }
        }
        dialog = new AlertDialog.Builder(BaoXiuDetailActivity.this)
                .setView(inflate)
                .setTitle(R.string.dispatch)
                .setPositiveButton(R.string.submit, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        String content = TextViewUtils.getText(contentEdit);
                        // The assignee id is sent as a decimal string.
                        submitStatusChange("0", statusCode, user.getID() + "", "", content, "");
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
     * Same layout and fields as showAssignDialog, but submitting goes through submitRepairTransfer
     * with type -1.
     */
    private void showReassignDialog(final UserInfo user, final String statusCode) {
        View inflate = LayoutInflater.from(getBaseContext()).inflate(R.layout.baoxiu_paigong, null);
        ImageView ivAvatar = (ImageView) inflate.findViewById(R.id.iv_avatar);
        TextView tvName = (TextView) inflate.findViewById(R.id.tv_name);
        TextView tvSubName = (TextView) inflate.findViewById(R.id.tv_sub_name);
        final TextView contentEdit = (TextView) inflate.findViewById(R.id.et_content);
        if (user != null) {
            if (!TextUtils.isEmpty(user.getHeadImgUrl())) {
                ImageViewUtils.loadImage(user.getHeadImgUrl(), ivAvatar);
            } else {
                ivAvatar.setImageResource(R.drawable.ic_person_black_24dp);
            }
            tvName.setText(user.getDisplayName());

            if (!TextUtils.isEmpty(user.getPhone())) {
                tvSubName.setText(user.getPhone());
            } else {
                tvSubName.setText(R.string.number_unfilled);
            }
        }
        dialog = new AlertDialog.Builder(BaoXiuDetailActivity.this)
                .setView(inflate)
                .setTitle(R.string.dispatch)
                .setPositiveButton(R.string.submit, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        String content = TextViewUtils.getText(contentEdit);
                        submitRepairTransfer("0", statusCode, user.getID() + "", "", content, "", -1);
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
