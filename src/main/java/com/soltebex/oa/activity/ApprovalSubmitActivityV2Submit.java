/*
 * Collects the approvers, readers, attached pictures and a free-text note for one approval sheet
 * of a chosen kind, uploads it, and closes with RESULT_OK once the server accepts it. The sheet
 * details come back from a per-kind editor screen as an Approval parcel, which showApprovalInfo
 * summarises and the submit methods read field by field. On each submit tap, semicolon-joined ID
 * strings are built from approverList and readerList, and a multipart upload sends imagePaths
 * together with the form fields. Reimbursement and travel then send one request per claim or
 * journey tied to the returned sheet ID, and count the replies in successCount. A radio group
 * chooses whether the sheet is bound to an order number, a service number or neither; the number
 * itself is picked on a separate list screen.
 */
package com.soltebex.oa.activity;

import com.google.devtools.build.android.desugar.runtime.ThrowableExtension;
import a8.soltebex.com.precommon.net.HttpClient2;
import a8.soltebex.com.precommon.util.BitmapUtils;
import a8.soltebex.com.precommon.util.UrlBuilder;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;
import android.os.Parcelable;
import android.support.v4.app.ActivityCompat;
import android.support.v7.app.AlertDialog;
import android.text.TextUtils;
import android.view.View;
import android.view.Window;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.jakewharton.rxbinding.view.RxView;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;
import com.soltebex.A8.dherss.R;
import com.soltebex.common.api.ApiUrls2;
import com.soltebex.common.activity.CompanyMemberChoseActivity;
import com.soltebex.common.activity.ImagePathActivity;
import com.soltebex.common.activity.base.AutoLoginAppCompatAty;
import com.soltebex.common.adapter.GvPicDeleteAdapter;
import com.soltebex.common.adapter.EditableImageAdapter;
import com.soltebex.common.bean.ImagePath;
import com.soltebex.common.bean.UserInfo;
import com.soltebex.common.bean.base.Result;
import com.soltebex.common.keys.ApprovalKeys;
import com.soltebex.common.keys.SpfHelper;
import com.soltebex.common.utils.GsonUtils;
import com.soltebex.common.utils.ImageViewUtils;
import com.soltebex.common.utils.LogUtils;
import com.soltebex.common.utils.MiscUtils;
import com.soltebex.common.view.MyGridView;
import com.soltebex.common.view.ProgressHUD;
import com.soltebex.common.view.TitleEditView;
import com.soltebex.oa.adapter.GvApprovelDeleteAdapter;
import com.soltebex.oa.bean.approval.Approval;
import com.soltebex.oa.bean.approval.ExpenseClaim;
import com.soltebex.oa.bean.approval.Travel;
import com.soltebex.oa.event.OAEvent;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import okhttp3.Request;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONException;
import org.json.JSONObject;

public class ApprovalSubmitActivityV2Submit extends AutoLoginAppCompatAty {
    public static String logTag5 = "ApprovalSubmitActivityV2Submit";
    public static String typeExtraKey = "type";
    /**
     * Request codes for startActivityForResult, matched in onActivityResult; the approver chooser
     * uses the literal 147 instead of a field.
     */
    public static int readerRequestCode = 291;
    public static int cameraRequestCode = 292;
    public static int approvalRequestCode = 296;
    public static String approvalExtraKey = "approval_bean";


    /**
     * Request code passed to requestPermissions for the camera permission; both requestPermission
     * and onRequestPermissionsResult open the gallery picker only for this code.
     */
    private static final int cameraPermissionCode = 1;
    /**
     * Request codes for the service-number and order-number list screens started by
     * openBindSelector; their results set approvalTypeId and the number shown in
     * tvOaApprovalAddTypeTitle.
     */
    private static final int serviceSelectRequestCode = 220;
    private static final int orderSelectRequestCode = 230;


    @BindView(R.id.iv_approval_type)
    ImageView ivApprovalType;
    @BindView(R.id.tv_bill_type)
    TextView tvBillType;
    @BindView(R.id.tv_reason_and_value)
    TextView tvReasonAndValue;
    @BindView(R.id.llout_approval_type)
    LinearLayout lloutApprovalType;

    @BindView(R.id.gv_read_range)
    MyGridView gvReadRange;
    @BindView(R.id.gv_send_range)
    MyGridView gvSendRange;
    @BindView(R.id.gv_picture)
    MyGridView gvPicture;

    @BindView(R.id.common_title_RL)
    RelativeLayout commonTitleRL;
    @BindView(R.id.tv_back)
    ImageView tvBack;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_submit)
    TextView tvSubmit;

    @BindView(R.id.rb_oa_approval_type_other)
    RadioButton rbOaApprovalTypeOther;
    @BindView(R.id.rb_oa_approval_type_order)
    RadioButton rbOaApprovalTypeOrder;
    @BindView(R.id.rb_oa_approval_type_service)
    RadioButton rbOaApprovalTypeService;
    @BindView(R.id.rg_oa_approval_bind_type)
    RadioGroup rgOaApprovalBindType;

    /**
     * Arrow that opens the number list; it is gone while the other-matters binding is checked, and
     * the row click set in onCreate forwards to it only while it is shown.
     */
    @BindView(R.id.iv_btn_oa_approval_add_type)
    ImageView ivBtnOaApprovalAddType;
    @BindView(R.id.tv_oa_approval_add_type_title)
    TextView tvOaApprovalAddTypeTitle;

    /**
     * Shows the label of the current binding kind, rewritten on every radio change.
     */
    @BindView(R.id.tv_approval_bind_number)
    TextView tvApprovalBindNumber;
    /**
     * Free-text note; an empty value brings up a confirmation dialog before submitting, and its
     * text is sent as the Content field.
     */
    @BindView(R.id.et_approval_context)
    TitleEditView etApprovalContext;


    @BindView(R.id.tv_photo)
    TextView tvPhoto;
    @BindView(R.id.tv_reader)
    TextView tvReader;
    /**
     * Adapters over approverList, readerList and imagePaths; each list is changed in place and the
     * matching adapter is then notified to redraw.
     */
    private GvApprovelDeleteAdapter approverAdapter;
    private EditableImageAdapter readerAdapter;
    private GvPicDeleteAdapter pictureAdapter;

    /**
     * Cache-directory paths set by initPaths: the temporary camera output file and the folder that
     * compressed photos are written to.
     */
    private String imagesDir = null;
    private String defaultImagePath = null;

    public List<UserInfo> approverList = new ArrayList<>();
    public List<UserInfo> readerList = new ArrayList<>();
    /**
     * After a gallery pick, imagePaths and localMediaList are index-aligned: entry i of imagePaths
     * is the compressed path of entry i of localMediaList, and the picture delete callback removes
     * that same position from localMediaList.
     */
    public ArrayList<ImagePath> imagePaths = new ArrayList<>();
    public List<LocalMedia> localMediaList = new ArrayList<>();

    private ProgressHUD progressHUD;
    /**
     * approverIds and readerIds hold the semicolon-joined IDs rebuilt on every submit tap;
     * approverIds stays null until the first tap.
     */
    private String approverIds;
    private String reasonText = "";
    private String readerIds = "";
    /**
     * Counts per-item replies, both accepted ones and network failures, after a reimbursement or
     * travel main sheet is accepted; the screen finishes when it equals the number of claims or
     * journeys.
     */
    public int successCount = 0;
    /**
     * ID returned by the order or service list screen; 0 when that extra is absent.
     */
    private int approvalTypeId;
    /**
     * Server ID of the main sheet, parsed from Data.approval.ID and sent as OAApprovalSheetId with
     * every follow-up item.
     */
    private String approvalSheetId;
    /**
     * Sheet details returned by the per-kind editor; null until one comes back, and submitApproval
     * refuses to send while it is null.
     */
    private Approval approval;
    /**
     * Kind of sheet as used by the switches below: 1 leave, 2 reimbursement, 3 travel, 4 loan, 0
     * none. It is first read from the intent and later replaced by approval.getType().
     */
    private int approvalType;

    @Override
    protected boolean shouldAutoLogin() {
        return false;
    }

    /**
     * Label text of the chosen kind, captured from tvBillType after each render and spliced into
     * the validation toasts.
     */
    private String billTypeName;

    /**
     * 0 other matters, 1 order number, 2 service number; set by the radio group and read by
     * openBindSelector.
     */
    private int bindType = 0;

    /**
     * The office's new-approval entry: the kind of sheet is picked first, 0 general (its own form)
     * and 1 leave, 2 reimbursement, 3 travel, 4 loan (this screen, under typeExtraKey).
     */
    public static void start(android.app.Activity activity) {
        // The tapped item index doubles as the approval type: index 2 starts this screen with
        // typeExtraKey 2, which showApprovalInfo renders as reimbursement.
        new AlertDialog.Builder(activity)
                .setTitle(R.string.oa_new_approval)
                .setItems(R.array.oa_approval_types, (dialog, which) -> {
                    if (which == 0) {
                        activity.startActivity(new Intent(activity, GeneralApprovalNewAct.class));
                    } else {
                        activity.startActivity(new Intent(activity, ApprovalSubmitActivityV2Submit.class).putExtra(typeExtraKey, which));
                    }
                })
                .show();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // requestWindowFeature has to run before setContentView, otherwise Android throws;
        // everything after ButterKnife.bind relies on the bound views.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_approval_submitv2_new);
        ButterKnife.bind(this);
        // a tap on the bound number's row opens the list to pick it from, as its arrow does while a binding shows it
        ((View) ivBtnOaApprovalAddType.getParent()).setOnClickListener(v -> {
            if (ivBtnOaApprovalAddType.isShown()) ivBtnOaApprovalAddType.performClick();
        });
        // readIntentExtras must come before showApprovalInfo, which switches on approvalType, and
        // initAdapters must come before refreshAdapters, which notifies those adapters.
        readIntentExtras();
        initClickListeners();
        initPaths();
        showApprovalInfo();
        initAdapters();
        refreshAdapters();
        initBindTypeGroup();
    }

    /**
     * Maps each radio button to bindType and its label; the arrow is hidden for other matters
     * because openBindSelector has nothing to open for bindType 0.
     */
    private void initBindTypeGroup() {
        rgOaApprovalBindType.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                switch (checkedId) {
                    case R.id.rb_oa_approval_type_other:
                        bindType = 0;
                        tvApprovalBindNumber.setText("其他事项");
                        ivBtnOaApprovalAddType.setVisibility(View.GONE);
                        break;
                    case R.id.rb_oa_approval_type_order:
                        bindType = 1;
                        tvApprovalBindNumber.setText("订单号");
                        ivBtnOaApprovalAddType.setVisibility(View.VISIBLE);
                        break;
                    case R.id.rb_oa_approval_type_service:
                        bindType = 2;
                        tvApprovalBindNumber.setText("服务单号");
                        ivBtnOaApprovalAddType.setVisibility(View.VISIBLE);
                        break;
                }

                // Clears the number picked earlier so that a number chosen under one binding kind
                // is not shown under another; approvalTypeId keeps its previous value.
                tvOaApprovalAddTypeTitle.setText("");
            }
        });
    }

    /**
     * Renders the icon, the title and a one-line summary for the current approvalType. Without an
     * approval only the icon and title change and the summary keeps the input prompt. For type 0
     * no case matches, so the layout's own texts remain. It runs again whenever an editor returns
     * a sheet.
     */
    private void showApprovalInfo() {
        tvSubmit.setText(R.string.commit);
        reasonText = getResources().getString(R.string.input_approval_detail);
        //显示所选单子对应的信息
        switch (approvalType) {
            case 2:
                if (approval != null) {
                    // With approval.getValue() of 350 the summary is the total label, then 350,
                    // then the yuan label.
                    reasonText = getString(R.string.total) + approval.getValue() + getString(R.string.yuan);
                }

                ivApprovalType.setImageResource(R.drawable.approve_reimbursement);
                tvBillType.setText(R.string.approve_reimbursement);
                break;
            case 1:
                if (approval != null) {
                    reasonText = approval.getLeaveApplication().getReson() + getString(R.string.total_leave) + approval.getValue()
                            + getString(R.string.hours);
                }


                ivApprovalType.setImageResource(R.drawable.approve_leave);
                tvBillType.setText(R.string.approve_leave);
                break;
            case 3:
                if (approval != null) {
                    // With 2 journeys, a budget of 800 and an advance budget of 500, the text is 2
                    // plus the journeys label, then the budget label with 800 and yuan, then the
                    // advance label with 500.
                    reasonText = approval.getTravelExpense().getTravels().size() + getString(R.string.journeys);
                    reasonText += getString(R.string.budget) + approval.getTravelExpense().getBudget() + getString(R.string.yuan)
                            + getString(R.string.advice) + approval.getTravelExpense().getAdvanceBudget();
                }

                ivApprovalType.setImageResource(R.drawable.approve_travel);
                tvBillType.setText(R.string.approve_travel);
                break;
            case 4:
                if (approval != null) {
                    reasonText = approval.getLoanBill().getReason();
                    reasonText += getString(R.string.total_borrowing) + approval.getLoanBill().getMoney() + getString(R.string.yuan);
                }

                ivApprovalType.setImageResource(R.drawable.approve_loan);
                tvBillType.setText(R.string.approve_loan);
                break;
        }
        tvReasonAndValue.setText(reasonText);
        // Read after the switch so that it holds the title just set; submitApproval uses it in its
        // toasts.
        billTypeName = tvBillType.getText().toString();

    }

    private void readIntentExtras() {
        // Defaults to 0 when the extra is missing; 0 matches no case in showApprovalInfo or in the
        // submit dispatch.
        approvalType = getIntent().getIntExtra(typeExtraKey, 0);
    }

    private void initClickListeners() {
        //返回
        RxView.clicks(tvBack).throttleFirst(2, TimeUnit.SECONDS)
                .subscribe(aVoid -> finish());


        // throttleFirst passes the first click and drops further clicks for two seconds, so a
        // double tap opens one list or sends one submission.
        RxView.clicks(ivBtnOaApprovalAddType).throttleFirst(2, TimeUnit.SECONDS)
                .subscribe(aVoid -> openBindSelector());

        //提交
        RxView.clicks(tvSubmit).throttleFirst(2, TimeUnit.SECONDS)
                .subscribe(aVoid -> {
                    // IDs are rebuilt and saved in the CopyUser store before any validation, so
                    // the chosen people are kept even when submitApproval then rejects the form;
                    // refreshAdapters passes the same two keys to ApprovalKeys.filterUsers when
                    // the screen opens.
                    buildApproverIds();
                    buildReaderIds();
                    SpfHelper.putString2("CopyUser", "send_approval", approverIds);
                    SpfHelper.putString2("CopyUser", "copy_approval", readerIds);
                    submitApproval();
                });

        //选择新建单据
        RxView.clicks(lloutApprovalType).throttleFirst(3, TimeUnit.SECONDS)
                .subscribe(aVoid -> {
                    // Opens the editor for the current kind and hands it the existing approval, so
                    // earlier input is edited rather than started over; the edited sheet comes
                    // back under approvalRequestCode.
                    Intent intent = new Intent();
                    if (approval != null)
                        intent.putExtra(approvalExtraKey, approval);
                    switch (approvalType) {
                        case 4:
                            intent.setClass(ApprovalSubmitActivityV2Submit.this, LoanBillV2.class);
                            intent.putExtra(LoanBillV2.TYPE_EXTRA, LoanBillV2.Type.CAN_EDIT);
                            break;
                        case 1:
                            intent.setClass(ApprovalSubmitActivityV2Submit.this, LeaveApplicationV2.class);
                            intent.putExtra(LeaveApplicationV2.TYPE_KEY, LeaveApplicationV2.Type.CAN_EDIT);
                            break;
                        case 2:
                            intent.setClass(ApprovalSubmitActivityV2Submit.this, ReimbursementActivityV2.class);
                            intent.putExtra(LeaveApplicationV2.TYPE_KEY, ReimbursementActivityV2.Type.CAN_EDIT);
                            break;
                        case 3:
                            intent.setClass(ApprovalSubmitActivityV2Submit.this, ChaiLvDanActivityV2.class);
                            intent.putExtra(ChaiLvDanActivityV2.TYPE_EXTRA, ChaiLvDanActivityV2.Type.CAN_EDIT);
                            break;
                    }

                    startActivityForResult(intent, approvalRequestCode);
                });

    }

    /**
     * 初始化各种默认路径
     */
    private void initPaths() {
        // Both paths sit in the disk cache directory; the camera branch of onActivityResult
        // compresses default.jpg into a new file under Images and then deletes default.jpg.
        defaultImagePath = BitmapUtils.getDiskCachePath(getBaseContext()) + File.separator + "default.jpg";
        imagesDir = BitmapUtils.getDiskCachePath(getBaseContext()) + File.separator + "Images";
    }

    /**
     * The checks run in order: sheet details present, at least one approver, then the note. A
     * blank note asks for confirmation, and only its OK button continues to the same per-type
     * dispatch used below; type 0 sends nothing.
     */
    private void submitApproval() {
        if (approval == null) {
            Toast.makeText(this, getString(R.string.please_input) + billTypeName + getString(R.string.detail), Toast.LENGTH_SHORT).show();
            return;
        }
        // buildApproverIds yields an empty string for an empty approverList, so this check catches
        // a missing approver.
        if (TextUtils.isEmpty(approverIds)) {
            Toast.makeText(this, getString(R.string.please_input) + billTypeName + getString(R.string.approver), Toast.LENGTH_SHORT).show();
            return;
        }
        if (!MiscUtils.isValidString(etApprovalContext.getText())) {
            AlertDialog.Builder builder = new AlertDialog.Builder(this);
            builder.setTitle(getString(R.string.memo));
            builder.setMessage(getString(R.string.ensure_not_input) + etApprovalContext.getTitle());
            builder.setNegativeButton(R.string.cancel, (dialog, which) -> {

            });
            builder.setPositiveButton(R.string.ok, (dialog, which) -> {
                switch (approvalType) {
                    case 0:
                        break;
                    case 4:
                        //借款单
                        submitLoanBill();
                        break;
                    case 1:
                        submitLeave();
                        break;
                    case 2:
                        submitReimbursement();
                        break;
                    case 3:
                        submitTravel();
                        break;
                }
            });
            builder.show();
            return;
        }

        switch (approvalType) {
            case 0:
                break;
            case 4:
                //借款单
                submitLoanBill();
                break;
            case 1:
                submitLeave();
                break;
            case 2:
                submitReimbursement();
                break;
            case 3:
                submitTravel();
                break;
        }

    }

    /**
     * Posts one reimbursement line item tied to approvalSheetId, which submitReimbursement's
     * accepted main sheet must already have set. A network error and an accepted reply each add
     * one to successCount. A reply whose Code is not 1 only shows its message and is not counted,
     * so the screen then stays open.
     */
    private void submitExpenseClaim(ExpenseClaim expenseClaim, int i) {
        Map<String, String> param = new HashMap<>();
        param.put("Name", expenseClaim.getName());
        param.put("Money", expenseClaim.getMoney().toString());
        param.put("Remark", expenseClaim.getRemark());
        param.put("OAApprovalSheetId", approvalSheetId);

        String url = UrlBuilder.build(ApiUrls2.getAddExpenseClaimUrl());
        LogUtils.infoWithTag(logTag5, "======报销子订单====url===" + url + "======params========" + param);

        HttpClient2.request(url, new HttpClient2.HttpCallback() {

            @Override
            public void onResponse(Object response) {
                handleResult((String) response);
            }

            @Override
            public void onError(Request request, Exception e) {
                ThrowableExtension.printStackTrace(e);
                // A failed request still counts towards completion, so with 3 claims and one
                // network error the third counted reply closes the screen; closing this way skips
                // the OAEvent post.
                successCount++;
                if (successCount == approval.getExpenseClaims().size()) {
                    setResult(RESULT_OK);
                    finish();
                }
                LogUtils.infoWithTag(logTag5, logTag5 + e.getMessage());
                Toast.makeText(getApplicationContext(), R.string.submit_failed, Toast.LENGTH_SHORT)
                        .show();
            }

            public void handleResult(String result) {
                LogUtils.infoWithTag(logTag5, logTag5 + "提交报销单子单" + result);
                Result parsedResult = GsonUtils.parseResult(result, Object.class);
                // Code 1 means the server accepted the item; any other code only shows the
                // server's Message.
                if (parsedResult.Code == 1) {
                    successCount++;
                    Toast.makeText(getApplicationContext(), parsedResult.Message, Toast.LENGTH_SHORT).show();
                    if (ApprovalSubmitActivityV2Submit.this != null && successCount == approval.getExpenseClaims().size()) {
                        setResult(RESULT_OK);
                        // Sent only when the last counted reply is an accepted one, after
                        // RESULT_OK is set and before the screen finishes.
                        EventBus.getDefault().post(new OAEvent(3));
                        finish();
                    }
                } else {
                    Toast.makeText(getApplicationContext(), parsedResult.Message, Toast.LENGTH_SHORT)
                            .show();
                }

            }
        }, param);
    }

    /**
     * 初始化接收人、抄送人、图片适配器
     */
    private void initAdapters() {
        // The approver chooser receives the current list as choselist, is asked to remove the
        // current user, and answers under request 147.
        approverAdapter = new GvApprovelDeleteAdapter(approverList, this,
                v -> {
                    Intent intent = new Intent(ApprovalSubmitActivityV2Submit.this, CompanyMemberChoseActivity.class);
                    intent.putExtra("adaptertype", 25);
                    intent.putExtra("title", getString(R.string.approver));
                    intent.putExtra("remove_myself", true);
                    intent.putParcelableArrayListExtra("choselist", (ArrayList<? extends Parcelable>) approverList);
                    intent.putExtra("isDeleteSelect", true);
                    startActivityForResult(intent, 147);
                });
        gvSendRange.setAdapter(approverAdapter);

        // The reader chooser receives the current readers and answers under readerRequestCode;
        // onActivityResult replaces the whole reader list with its result.
        readerAdapter = new EditableImageAdapter(readerList, this,
                v -> {
                    Intent intent = new Intent(ApprovalSubmitActivityV2Submit.this, CompanyMemberChoseActivity.class);
                    intent.putExtra("adaptertype", 23);
                    intent.putParcelableArrayListExtra("choselist", (ArrayList<? extends Parcelable>) readerList);
                    intent.putExtra("title", getString(R.string.reader));
                    startActivityForResult(intent, readerRequestCode);
                });
        gvReadRange.setAdapter(readerAdapter);

        // Tapping the add cell goes through the camera permission before the gallery opens, and
        // tapping a picture opens the viewer at that position.
        pictureAdapter = new GvPicDeleteAdapter(imagePaths, this,
                v -> requestPermission(Manifest.permission.CAMERA, cameraPermissionCode), (view, position) -> {
            ImagePathActivity.start(this, imagePaths, position);
        }, position -> {
            // Deleting a picture removes the entry at the same index from localMediaList, which
            // keeps the next gallery preselection in step with the grid.
            LocalMedia remove = localMediaList.remove(position);
        });
        gvPicture.setAdapter(pictureAdapter);
    }

    /**
     * Picks up to 10 images and preselects localMediaList so that reopening shows the earlier
     * picks; compression is on, so onActivityResult reads each item's compressed path.
     */
    private void openPictureSelector() {
        PictureSelector.create(this).openGallery(PictureMimeType.ofImage())
                .maxSelectNum(10)
                .selectionMedia(localMediaList)
                .compress(true)
                .minimumCompressSize(200)
                .forResult(PictureConfig.CHOOSE_REQUEST);
    }

    /**
     * Passes both lists to ApprovalKeys.filterUsers with the CopyUser keys that the submit button
     * writes, then redraws both grids; it needs the adapters from initAdapters.
     */
    private void refreshAdapters() {
        ApprovalKeys.filterUsers("CopyUser", "send_approval", approverList);
        approverAdapter.notifyDataSetChanged();

        ApprovalKeys.filterUsers("CopyUser", "copy_approval", readerList);
        readerAdapter.notifyDataSetChanged();
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Every branch below needs an OK result, so a cancelled chooser, editor or picker leaves
        // all state unchanged.
        if (resultCode != RESULT_OK)
            return;
        if (requestCode == 147) {
            ArrayList<UserInfo> result = data.getParcelableArrayListExtra("choselist");
            // Approvers are appended to the current list, while readers below are cleared first
            // and then replaced.
            approverList.addAll(result);
            approverAdapter.notifyDataSetChanged();
        } else if (requestCode == readerRequestCode) {
            readerList.clear();
            ArrayList<UserInfo> result = data.getParcelableArrayListExtra("choselist");
            readerList.addAll(result);
            readerAdapter.notifyDataSetChanged();
        } else if (requestCode == cameraRequestCode) {
            // Makes sure the Images folder exists, writes a compressed copy of default.jpg under a
            // new name there, deletes default.jpg and appends the new path as one more picture.
            File parentDir = new File(imagesDir);
            if (!parentDir.exists() || !parentDir.isDirectory()) {
                parentDir.mkdirs();
            }
            String imagePath = imagesDir + File.separator + ImageViewUtils.createImageName();
            LogUtils.infoWithTag("123", "targetPath--->" + imagePath);
            BitmapUtils.compressImageToFile(defaultImagePath, imagePath);

            new File(defaultImagePath).delete();
            if (imagePaths == null) {
                imagePaths = new ArrayList<>();
            }
            imagePaths.add(new ImagePath(ImagePath.Type.PATH, imagePath));
            pictureAdapter.notifyDataSetChanged();
        } else if (resultCode == RESULT_OK && requestCode == approvalRequestCode) {
            //返回审批信息后，更改显示类型和单据信息
            approval = data.getParcelableExtra(approvalExtraKey);
            // The editor can return a different kind of sheet, so approvalType follows the parcel
            // before the header is redrawn.
            approvalType = approval.getType();
            showApprovalInfo();
        } else if (requestCode == PictureConfig.CHOOSE_REQUEST) {                                                               //结果回调
            List<LocalMedia> selectList = PictureSelector.obtainMultipleResult(data);
            if (imagePaths == null) {
                imagePaths = new ArrayList<>();
            }
            // Both picture lists are replaced rather than appended to, because the gallery opened
            // with the earlier picks preselected; picking 3 images leaves imagePaths with exactly
            // those 3 compressed paths.
            localMediaList.clear();
            imagePaths.clear();
            localMediaList.addAll(selectList);
            for (int i = 0; i < selectList.size(); i++) {
                imagePaths.add(new ImagePath(ImagePath.Type.PATH, selectList.get(i).getCompressPath()));
            }
            pictureAdapter.notifyDataSetChanged();
        } else if (resultCode == RESULT_OK && requestCode == serviceSelectRequestCode) {
            if (data == null) return;

            // Both list screens return approvalTypeId and approvalTypeNumber; the number is shown
            // and the ID is kept in approvalTypeId.
            approvalTypeId = data.getIntExtra("approvalTypeId", 0);
            tvOaApprovalAddTypeTitle.setText(data.getStringExtra("approvalTypeNumber"));

        }else if (resultCode == RESULT_OK && requestCode == orderSelectRequestCode) {
            if (data == null) return;

            approvalTypeId = data.getIntExtra("approvalTypeId", 0);
            tvOaApprovalAddTypeTitle.setText(data.getStringExtra("approvalTypeNumber"));

        }
    }

    /**
     * Shows a progress HUD held in progressHUD; each of the four main submit methods dismisses it
     * in its reply, error and IOException paths.
     */
    public void showProgress() {
        progressHUD = ProgressHUD.show(this, getString(R.string.commit), true,
                null);
    }

    /**
     * 提交借款单
     */
    private void submitLoanBill() {
        // Single-request sheet: the form fields and every picture go out in one multipart upload,
        // and an accepted reply sets RESULT_OK and closes the screen.
        showProgress();
        Map param = new HashMap<>();
        // Type 4 marks a loan sheet; Value is the loan money as text, and approverIds and
        // readerIds were built by the submit click just before.
        param.put("Type", String.valueOf(4));
        param.put("Value", approval.getLoanBill().getMoney().toString());
        param.put("Approver_UserStrIds", approverIds);
        param.put("CopyForUsers", readerIds);
        param.put("Borrowers", approval.getLoanBill().getBorrowers());
        param.put("Reason", approval.getLoanBill().getReason());
        param.put("Content", etApprovalContext.getText().toString());
        param.put("Money", approval.getLoanBill().getMoney());
        param.put("Date", approval.getLoanBill().getDate());

        // The arrays are sized to imagePaths so that fillFilesAndNames can fill index i for
        // picture i; with no pictures both arrays are empty.
        File[] files = new File[imagePaths.size()];
        String[] fileKeys = new String[imagePaths.size()];
        fillFilesAndNames(files, fileKeys);

        String url = UrlBuilder.build(ApiUrls2.getAddLoanBillV3Url());
        LogUtils.infoWithTag(logTag5, "======借款单====url===" + url + "======params========" + param);

        try {
            HttpClient2.uploadFiles(url, new HttpClient2.HttpCallback() {

                @Override
                public void onResponse(Object response) {
                    handleResult((String) response);
                }

                @Override
                public void onError(Request request, Exception e) {
                    ThrowableExtension.printStackTrace(e);
                    progressHUD.dismiss();
                    Toast.makeText(getApplicationContext(), R.string.submit_failed, Toast.LENGTH_SHORT)
                            .show();
                }

                public void handleResult(String result) {
                    progressHUD.dismiss();
                    Result parsedResult = GsonUtils.parseResult(result, Object.class);
                    if (parsedResult.Code == 1) {
                        Toast.makeText(getApplicationContext(), parsedResult.Message, Toast.LENGTH_SHORT).show();
                        setResult(RESULT_OK);
                        finish();
                    } else {
                        Toast.makeText(getApplicationContext(), parsedResult.Message, Toast.LENGTH_SHORT)
                                .show();
                    }
                }
            }, files, fileKeys, param);
        } catch (IOException e) {
            // uploadFiles declares IOException; if it is thrown, the HUD is closed and a failure
            // toast is shown, and the form stays open for another try.
            ThrowableExtension.printStackTrace(e);
            LogUtils.infoWithTag(logTag5, "submitLoanBill:文件上传失败");
            progressHUD.dismiss();
            Toast.makeText(getApplicationContext(), R.string.submit_failed, Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Each part key is the file path with every slash removed, so /cache/Images/a.jpg gives
     * cacheImagesa.jpg. Both arrays must be at least imagePaths.size() long.
     */
    private void fillFilesAndNames(File[] files, String[] fileKeys) {
        for (int i = 0; i < imagePaths.size(); i++) {
            ImagePath imagePath = imagePaths.get(i);
            String path = imagePath.getImagePath();
            files[i] = new File(path);
            fileKeys[i] = files[i].getPath().replace("/", "");
        }
    }


    /**
     * 报销单
     */
    private void submitReimbursement() {
        // Two-step flow: first the main sheet with Type 2, the total value, the note and the
        // pictures is uploaded. Only when its reply has Code 1 are the claim lines sent, each
        // through submitExpenseClaim with the new sheet ID. A network error here closes the HUD
        // and logs, without a toast.
        showProgress();
        Map<String, String> param = new HashMap<>();
        param.put("Type", "2");
        param.put("Value", approval.getValue());
        param.put("Approver_UserStrIds", approverIds);
        param.put("CopyForUsers", readerIds);
        param.put("Content", etApprovalContext.getText().toString());

        File[] files = new File[imagePaths.size()];
        String[] fileKeys = new String[imagePaths.size()];
        fillFilesAndNames(files, fileKeys);

        String url = UrlBuilder.build(ApiUrls2.getAddApprovalSheetV3Url());
        LogUtils.infoWithTag(logTag5, "======报销单====url===" + url + "======params========" + param);

        try {
            HttpClient2.uploadFiles(url, new HttpClient2.HttpCallback() {
                @Override
                public void onResponse(Object response) {
                    handleResult((String) response);
                }

                @Override
                public void onError(Request request, Exception e) {
                    progressHUD.dismiss();
                    ThrowableExtension.printStackTrace(e);
                    LogUtils.infoWithTag(logTag5, logTag5 + e.getMessage());
                }

                public void handleResult(String result) {
                    LogUtils.infoWithTag(logTag5, logTag5 + "报销单" + result);
                    progressHUD.dismiss();
                    try {
                        JSONObject jsonObject = new JSONObject(result);
                        int code = jsonObject.optInt("Code");
                        if (code != 1) {
                            Toast.makeText(ApprovalSubmitActivityV2Submit.this, jsonObject.optString("Message"), Toast.LENGTH_SHORT).show();
                            return;
                        }
                        // Reads Data.approval.ID; if any of these keys is missing, the
                        // JSONException is caught and only printed, and no claim is sent.
                        JSONObject data = jsonObject.getJSONObject("Data");
                        JSONObject approvalJson = data.getJSONObject("approval");
                        approvalSheetId = approvalJson.getString("ID");

                        // 主单提交成功后逐条提交报销明细
                        for (int i = 0; i < approval.getExpenseClaims().size(); i++) {
                            // Claims are sent one after another without waiting for replies, and
                            // completion is counted in successCount instead of being tied to the
                            // last index; with an empty claim list nothing is sent and the screen
                            // stays open.
                            submitExpenseClaim(approval.getExpenseClaims().get(i), i);
                        }
                    } catch (JSONException e) {
                        ThrowableExtension.printStackTrace(e);
                    }
                }

            }, files, fileKeys, param);
        } catch (IOException e) {
            ThrowableExtension.printStackTrace(e);
            LogUtils.infoWithTag(logTag5, "submiReimbursement: 文件上传失败");
            progressHUD.dismiss();
            Toast.makeText(getApplicationContext(), R.string.submit_failed, Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * 差旅单
     */
    private void submitTravel() {
        // Same two-step flow as reimbursement, with Type 3. Value carries the advance budget,
        // while Budget and AdvanceBudget go as separate fields. After an accepted main sheet, each
        // journey is posted through submitTravelItem.
        LogUtils.infoWithTag("8888", "提交差旅单");
        showProgress();
        Map<String, String> param = new HashMap<>();
        param.put("Type", String.valueOf(3));
        param.put("Value", approval.getTravelExpense().getAdvanceBudget());
        param.put("Approver_UserStrIds", approverIds);
        param.put("CopyForUsers", readerIds);
        param.put("Traveler", approval.getTravelExpense().getTraveler());
        param.put("Reason", approval.getTravelExpense().getReason());
        param.put("Content", etApprovalContext.getText().toString());
        param.put("Budget", approval.getTravelExpense().getBudget());
        param.put("AdvanceBudget", approval.getTravelExpense().getAdvanceBudget());
        LogUtils.infoWithTag(logTag5, String.valueOf(3) + "-----" + approval.getTravelExpense().getAdvanceBudget()
                + "--------approvalerid" + approverIds + "-----readid" + readerIds + "------name"
                + approval.getTravelExpense().getTraveler() + "------reason" + approval.getTravelExpense().getReason() + "----"
                + approval.getTravelExpense().getBudget() + "----" + approval.getTravelExpense().getAdvanceBudget());

        File[] files = new File[imagePaths.size()];
        String[] fileKeys = new String[imagePaths.size()];
        fillFilesAndNames(files, fileKeys);

        String url = UrlBuilder.build(ApiUrls2.getAddTravelExpenseV3Url());
        try {
            HttpClient2.uploadFiles(url, new HttpClient2.HttpCallback() {

                @Override
                public void onResponse(Object response) {
                    handleResult((String) response);
                }

                @Override
                public void onError(Request request, Exception e) {
                    progressHUD.dismiss();
                    ThrowableExtension.printStackTrace(e);
                }

                public void handleResult(String result) {
                    progressHUD.dismiss();
                    try {
                        JSONObject jsonObject = new JSONObject(result);
                        int code = jsonObject.optInt("Code");
                        if (code != 1) {
                            Toast.makeText(ApprovalSubmitActivityV2Submit.this, jsonObject.optString("Message"), Toast.LENGTH_SHORT).show();
                            return;
                        }
                        JSONObject data = jsonObject.getJSONObject("Data");
                        JSONObject approvalJson = data.getJSONObject("approval");
                        // Stored before the loop because each submitTravelItem call reads
                        // approvalSheetId for its OAApprovalSheetId field.
                        approvalSheetId = approvalJson.getString("ID");

                        // 主单提交成功后逐条提交行程
                        for (int i = 0; i < approval.getTravelExpense().getTravels().size(); i++) {
                            submitTravelItem(approval.getTravelExpense().getTravels().get(i), i);
                        }

                    } catch (JSONException e) {
                        ThrowableExtension.printStackTrace(e);
                    }

                }
            }, files, fileKeys, param);
        } catch (IOException e) {
            ThrowableExtension.printStackTrace(e);
            LogUtils.infoWithTag(logTag5, "submitChailv: 文件上传失败");
            progressHUD.dismiss();
            Toast.makeText(getApplicationContext(), R.string.submit_failed, Toast.LENGTH_SHORT).show();
        }
        LogUtils.infoWithTag("8888", "正式提交差旅单");
    }

    /**
     * Posts one journey under approvalSheetId with its places, times, transport, length of stay as
     * text and its costs.
     */
    private void submitTravelItem(Travel travel, int i) {
        Map<String, String> param = new HashMap<>();
        param.put("DeparturePlace", travel.getDeparturePlace());
        param.put("Destination", travel.getDestination());
        param.put("DepartureTime", travel.getDepartureTime());
        param.put("ArrivalTime", travel.getArrivalTime());
        param.put("TransPort", travel.getTransport());
        param.put("DayOfStay", String.valueOf(travel.getDayOfStay()));
        param.put("OAApprovalSheetId", approvalSheetId);
        param.put("Money", travel.getMoney());
        param.put("TransportMoney", travel.getTransportMoney());


        String url = UrlBuilder.build(ApiUrls2.getAddTravelUrl());
        LogUtils.debugWithTag(logTag5, "======url=====" + url + "====params======" + param);

        HttpClient2.request(url, new HttpClient2.HttpCallback() {

            @Override
            public void onResponse(Object response) {
                handleResult((String) response);
            }

            @Override
            public void onError(Request request, Exception e) {
                // As with claim items, a network error counts towards completion; with 2 journeys,
                // one failure followed by one accepted reply closes the screen with RESULT_OK.
                successCount++;
                if (successCount == approval.getTravelExpense().getTravels().size()) {
                    setResult(RESULT_OK);
                    finish();
                }
                ThrowableExtension.printStackTrace(e);
                Toast.makeText(getApplicationContext(), R.string.submit_failed, Toast.LENGTH_SHORT)
                        .show();
            }

            public void handleResult(String result) {
                Result parsedResult = GsonUtils.parseResult(result, Object.class);
                if (parsedResult.Code == 1) {
                    successCount++;
                    Toast.makeText(getApplicationContext(), parsedResult.Message, Toast.LENGTH_SHORT).show();
                    // Code 1 counts; when the count reaches the journey count the screen returns
                    // RESULT_OK, without the OAEvent that the claim path posts. Other codes only
                    // show their message.
                    if (ApprovalSubmitActivityV2Submit.this != null && successCount == approval.getTravelExpense().getTravels().size()) {
                        setResult(RESULT_OK);
                        finish();
                    }
                } else {
                    Toast.makeText(getApplicationContext(), parsedResult.Message, Toast.LENGTH_SHORT)
                            .show();
                }

            }
        }, param);
    }

    /**
     * 请假单
     */
    private void submitLeave() {
        // Single-request sheet with Type 1: Value is the approval value, and the reason and the
        // start and end times come from the leave data. The pictures go in the same upload, and an
        // accepted reply closes the screen with RESULT_OK.
        showProgress();
        Map<String, String> param = new HashMap<>();
        param.put("Type", String.valueOf(1));
        param.put("Value", approval.getValue());
        param.put("Approver_UserStrIds", approverIds);
        param.put("CopyForUsers", readerIds);
        param.put("Content", etApprovalContext.getText().toString());
        param.put("Reason", approval.getLeaveApplication().getReson());
        param.put("StartTime", approval.getLeaveApplication().getStartTime());
        param.put("EndTime", approval.getLeaveApplication().getEndTime());

        File[] files = new File[imagePaths.size()];
        String[] fileKeys = new String[imagePaths.size()];
        fillFilesAndNames(files, fileKeys);

        String url = UrlBuilder.build(ApiUrls2.getAddLeaveApplicationV3Url());
        LogUtils.infoWithTag(logTag5, "======请假单====url===" + url + "======params========" + param);

        try {
            HttpClient2.uploadFiles(url, new HttpClient2.HttpCallback() {

                @Override
                public void onResponse(Object response) {
                    handleResult((String) response);
                }

                @Override
                public void onError(Request request, Exception e) {
                    ThrowableExtension.printStackTrace(e);
                    progressHUD.dismiss();
                    Toast.makeText(getApplicationContext(), R.string.submit_failed, Toast.LENGTH_SHORT)
                            .show();
                }

                public void handleResult(String result) {
                    progressHUD.dismiss();
                    Result parsedResult = GsonUtils.parseResult(result, Object.class);
                    if (parsedResult.Code == 1) {
                        Toast.makeText(getApplicationContext(), parsedResult.Message, Toast.LENGTH_SHORT).show();
                        setResult(RESULT_OK);
                        finish();
                    } else {
                        Toast.makeText(getApplicationContext(), parsedResult.Message, Toast.LENGTH_SHORT)
                                .show();
                    }
                }
            }, files, fileKeys, param);
        } catch (IOException e) {
            ThrowableExtension.printStackTrace(e);
            LogUtils.infoWithTag(logTag5, "submitLeaveApplication: 上传失败");
            progressHUD.dismiss();
            Toast.makeText(getApplicationContext(), R.string.submit_failed, Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Joins approver IDs with ';' and no trailing separator: IDs 5, 9 and 12 give "5;9;12", one ID
     * gives "5", and an empty list gives "".
     */
    private void buildApproverIds() {
        approverIds = "";
        if (approverList.size() != 0) {
            for (int i = 0; i < approverList.size(); i++) {
                approverIds += approverList.get(i).getID();
                if (i != approverList.size() - 1) {
                    approverIds += ";";
                }
            }
        }
    }

    /**
     * Same joining for readers; an empty reader list gives "", which is still sent as
     * CopyForUsers.
     */
    private void buildReaderIds() {
        readerIds = "";
        if (readerList.size() != 0) {
            for (int i = 0; i < readerList.size(); i++) {
                readerIds += readerList.get(i).getID();
                if (i != readerList.size() - 1) {
                    readerIds += ";";
                }
            }
        }
        LogUtils.infoWithTag("123", "readerId --- >" + readerIds);
    }


    /**
     * The two rationale branches differ only in their log line and make the same request; the
     * answer arrives in onRequestPermissionsResult. When the permission is already held, the
     * gallery opens at once for cameraPermissionCode, and nothing happens for other codes.
     */
    private void requestPermission(String permission, int requestCode) {
        if (!checkPermission(permission)) {
            boolean isHasToShowReason = ActivityCompat.shouldShowRequestPermissionRationale(this, permission);
            // When a rationale is due, this logs and asks again.
            if (isHasToShowReason) {//true为询问过后申请权限，非第一次
                LogUtils.infoWithTag(logTag5, "requestPermission: 1");
                ActivityCompat.requestPermissions(ApprovalSubmitActivityV2Submit.this, new String[]{permission}, requestCode);
            } else {//false为第一次申请或者设备的策略禁止
                LogUtils.infoWithTag(logTag5, "requestPermission: 2");
                ActivityCompat.requestPermissions(ApprovalSubmitActivityV2Submit.this, new String[]{permission}, requestCode);
            }
        } else {
            LogUtils.infoWithTag(logTag5, "requestPermission: 3");
            if (requestCode == cameraPermissionCode) {
                openPictureSelector();
            }
        }
    }

    @Override
    public boolean checkPermission(String permission) {
        // Below API 23 permissions are granted at install time, so no runtime check is needed.
        if (!isAboveMarshmallow()) {
            return true;
        }
        return isPermissionGranted(permission);
    }

    private boolean isAboveMarshmallow() {
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.M;
    }


    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        LogUtils.infoWithTag(logTag5, "onRequestPermissionsResult: permission->" + permissions);
        LogUtils.infoWithTag(logTag5, "onRequestPermissionsResult: grantResults->" + grantResults);

        if (requestCode == cameraPermissionCode) {
            // An empty grantResults array comes back when the request is interrupted, and it is
            // handled as a denial.
            if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                openPictureSelector();
            } else {
                Toast.makeText(getBaseContext(), R.string.please_grant_photo_permission, Toast.LENGTH_SHORT)
                        .show();
            }
        } else {
            // Any other request code is passed on to the base class.
            super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        }
    }


    /**
     * Starts the order or service number list that matches bindType, with the request code that
     * onActivityResult checks; bindType 0 and any unknown value start nothing.
     */
    private void openBindSelector() {
        Intent intent;
        int requestCode;
        switch (bindType) {
            case 0:
                return;
            case 1:
                //订单号
                intent = new Intent(this, SelectApprovalOrderIdListActivity.class);
                requestCode = orderSelectRequestCode;
                break;
            case 2:
                //服务单号
                intent = new Intent(this, SelectApprovalSeverceIdListActivity.class);
                requestCode = serviceSelectRequestCode;
                break;
            default:
                return;
        }

        startActivityForResult(intent, requestCode);
    }
}
