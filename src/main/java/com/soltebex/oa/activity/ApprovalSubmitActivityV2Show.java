/*
 * Displays one approval sheet fetched from the server and lets the user approve or reject it,
 * cancel it, add approvers, or open its type-specific form read-only. onCreate reads the Approval
 * from the intent, then loadApproval fetches the full sheet by that ID and showApprovalDetails
 * fills the views. showApprovalDetails also decides from the status and process sheets whether the
 * approve button shows. The approvers list, currentApproverIndex and nextUserId are shared state:
 * onActivityResult appends chosen users and derives nextUserId, which submitApproval later sends.
 * Cancel and submit both return the caller's list position in the result intent.
 */
package com.soltebex.oa.activity;

import a8.soltebex.com.precommon.net.HttpClient2;
import a8.soltebex.com.precommon.net.Param;
import a8.soltebex.com.precommon.util.RxSchedulers;
import a8.soltebex.com.precommon.util.UrlBuilder;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Parcelable;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.Toolbar;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.devtools.build.android.desugar.runtime.ThrowableExtension;
import com.jakewharton.rxbinding.view.RxView;
import com.soltebex.A8.dherss.R;
import com.soltebex.common.api.ApiUrls2;
import com.soltebex.common.api.AppState;
import com.soltebex.common.activity.CompanyMemberChoseActivity;
import com.soltebex.common.activity.ImagePathActivity;
import com.soltebex.common.activity.base.AutoLoginAppCompatAty;
import com.soltebex.common.adapter.GvPicDeleteAdapter;
import com.soltebex.common.bean.ImagePath;
import com.soltebex.common.bean.UserInfo;
import com.soltebex.common.bean.base.Result;
import com.soltebex.common.utils.GsonUtils;
import com.soltebex.common.utils.LogUtils;
import com.soltebex.common.utils.MiscUtils;
import com.soltebex.common.view.MyGridView;
import com.soltebex.common.view.ProgressHUD;
import com.soltebex.oa.adapter.GvApprovelDeleteAdapter;
import com.soltebex.oa.bean.approval.Approval;
import com.soltebex.oa.bean.approval.ProcessSheet;
import com.soltebex.oa.net.ApprovalApi;
import com.trello.rxlifecycle.android.ActivityEvent;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import okhttp3.Request;

import rx.Observable;

public class ApprovalSubmitActivityV2Show extends AutoLoginAppCompatAty {

    /**
     * Intent extra key for the Approval passed in by the caller; loadApproval needs its ID, so the
     * extra must be present.
     */
    public static final String APPROVAL_BEAN_KEY = "APPROVAL_BEAN";
    public static String TAG = "ApprovalSubmitActivityV2Show";
    @BindView(R.id.et_approval_context)
    EditText etApprovalContext;
    @BindView(R.id.iv_approval_type)
    ImageView ivApprovalType;
    @BindView(R.id.tv_bill_type)
    TextView tvBillType;
    @BindView(R.id.tv_reason_and_value)
    TextView tvReasonAndValue;
    @BindView(R.id.llout_approval_type)
    LinearLayout lloutApprovalType;
    @BindView(R.id.llout_cancel_button)
    LinearLayout lloutCancelButton;
    @BindView(R.id.tv_photo)
    TextView tvPhoto;
    @BindView(R.id.gv_picture)
    MyGridView gvPicture;
    @BindView(R.id.gv_send_range)
    MyGridView gvSendRange;
    @BindView(R.id.tv_reader)
    TextView tvReader;
    @BindView(R.id.gv_read_range)
    MyGridView gvReadRange;
    @BindView(R.id.tv_operation)
    TextView tvOperation;
    @BindView(R.id.llout_shenpi_button)
    LinearLayout lloutShenpiButton;
    /**
     * Built from approvalImagesUrls in showApprovalDetails and also handed to ImagePathActivity
     * when a picture is tapped.
     */
    List<ImagePath> imagePaths;
    List<String> approvalImagesUrls;
    @BindView(R.id.sv)
    ScrollView sv;
    private Approval approval;
    /**
     * Adapter position from the "Position" extra, -1 when absent, echoed back unchanged in every
     * result intent.
     */
    private int position;
    /**
     * Set in showApprovalDetails: CANEDIT when the current user may act on the sheet, ONLY_SHOW
     * otherwise; passed to the approver grid adapter.
     */
    private GvApprovelDeleteAdapter.Type adapterType;
    /**
     * Empty until onActivityResult picks approvers; submitApproval always sends it as NextUserId,
     * so an empty string is sent when none were chosen.
     */
    public String nextUserId = "";
    /**
     * onDestroy deletes the file at each entry's image path.
     */
    public ArrayList<ImagePath> pictureList = new ArrayList<>();
    public List<UserInfo> approvers = new ArrayList<>();
    private GvPicDeleteAdapter pictureAdapter;
    /**
     * Used only by the submit flow; loadApproval and cancelApproval use showProgress/hideProgress
     * instead.
     */
    private ProgressHUD progressHud11;
    private GvApprovelDeleteAdapter approverAdapter;
    /**
     * Matches the member chooser started from the approver grid, checked in onActivityResult.
     */
    private static int REQUEST_CODE_APPROVER = 200;
    /**
     * -1 means the current user is not a pending approver; onActivityResult uses it to pick the
     * next approver.
     */
    private int currentApproverIndex = -1;
    @BindView(com.luck.picture.lib.R.id.toolbar)
    Toolbar toolbar;
    /**
     * Built per sheet type in showApprovalDetails; starts empty, so type 0 shows an empty summary
     * on first display.
     */
    private String summaryText = "";


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_approval_submitv2show);
        ButterKnife.bind(this);
        // Must run before loadApproval, which builds its request from approval.getID(). The
        // APPROVAL_BEAN_KEY extra is therefore required.
        readIntentExtras();
        initToolbar();
        loadApproval();

        initListeners();
    }

    private void initToolbar() {
        setSupportActionBar(toolbar);
        // Safe to dereference only because setSupportActionBar ran on the line before.
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setTitle(getString(R.string.approval_message));
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The up arrow finishes without setting a result, so the caller sees a cancel.
        if (item.getItemId() == android.R.id.home) {
            finish();
        }

        return super.onOptionsItemSelected(item);
    }

    private void loadApproval() {
        //获取数据
        showProgress(true, getString(R.string.loading));
        // The request runs synchronously inside create and only emits onNext; threading is set by
        // the applySchedulers compose step below.
        Observable.create((Observable.OnSubscribe<String>) s -> {
            s.onNext(ApprovalApi.getApprovalSheetOa(approval.getID() + ""));
        }).map(s -> {
            LogUtils.infoWithTag(TAG, "call: s - > " + s);
            return GsonUtils.parseResult(s, Approval.class);
        }).compose(RxSchedulers.applySchedulers())
                .compose(ApprovalSubmitActivityV2Show.this.bindUntilEvent(ActivityEvent.DESTROY))
                .subscribe(result -> {
                    hideProgress();
                    LogUtils.infoWithTag(TAG, "call: result-data -- " + result.Data);
                    //代表成功
                    if (result != null && result.Data != null) {
                        // Replaces the partial Approval from the intent; openApprovalForm, cancel
                        // and submit all use this full copy afterwards.
                        approval = result.Data;
                        /*更新 dataView中的数据*/
                        showApprovalDetails();
                    } else
                        Toast.makeText(this, result.Message, Toast.LENGTH_SHORT).show();

                }, throwable -> {
                    hideProgress();
                    ThrowableExtension.printStackTrace(throwable);
                    // Any network or parse failure ends here with a generic toast and the scroll
                    // view left hidden.
                    Toast.makeText(this, R.string.getdatafailed, Toast.LENGTH_SHORT).show();
                });
    }

    private void initListeners() {
        //提交审批按钮的操作
        RxView.clicks(lloutShenpiButton)
                .throttleFirst(2, TimeUnit.SECONDS)
                .subscribe(v -> {
                    showApprovalDialog();
                });


        //打开审批表单
        RxView.clicks(lloutApprovalType)
                .throttleFirst(3, TimeUnit.SECONDS)
                .subscribe(v -> {
                    openApprovalForm();
                });

        //取消审批单
        RxView.clicks(lloutCancelButton)
                .throttleFirst(3, TimeUnit.SECONDS)
                .subscribe(v -> {
                    // Cancelling needs confirmation; only the OK button calls cancelApproval, the
                    // negative button does nothing.
                    new AlertDialog.Builder(this)
                            .setMessage(R.string.ensure_cancel_approval_sheet)
                            .setPositiveButton(R.string.ok, (dialog, which) -> cancelApproval())
                            .setNegativeButton(R.string.cancel, (dialog, which) -> {
                            })
                            .create()
                            .show();
                });
    }

    //取消审批
    private void cancelApproval() {
        showProgress(false, getString(R.string.canceling));

        Observable.create((Observable.OnSubscribe<String>) s -> {
            // The response is parsed against Object because only Code and Message are used.
            s.onNext(ApprovalApi.dropApprovalSheet(approval.getID() + ""));
        }).map(s -> {
            LogUtils.infoWithTag(TAG, "call: s - > " + s);
            return GsonUtils.parseResult(s, Object.class);
        }).compose(RxSchedulers.applySchedulers())
                .compose(ApprovalSubmitActivityV2Show.this.bindUntilEvent(ActivityEvent.DESTROY))
                .subscribe(result -> {
                    hideProgress();
                    LogUtils.infoWithTag(TAG, "call: result-data -- " + result.Data);
                    //代表成功
                    if (result.Code == 1) {
                        Intent intent = new Intent();
                        intent.putExtra("Position", position);
                        LogUtils.infoWithTag(TAG, "onSuccess: result.Data -->" + result.Data);
                        setResult(Activity.RESULT_OK, intent);
                        finish();
                    }
                    // Runs on both success and failure, so the server message is always shown.
                    Toast.makeText(this, result.Message, Toast.LENGTH_SHORT).show();
                }, throwable -> {
                    hideProgress();
                    ThrowableExtension.printStackTrace(throwable);
                });
    }

    private void readIntentExtras() {
        approval = getIntent().getParcelableExtra(APPROVAL_BEAN_KEY);
        position = getIntent().getIntExtra("Position", -1);  //Adapter的位置
    }

    private void showApprovalDetails() {
        // The scroll view becomes visible only once data has arrived.
        sv.setVisibility(View.VISIBLE);
        //审批的内容
        etApprovalContext.setHint("");

        // A missing or invalid content string shows the placeholder text instead.
        if (!MiscUtils.isValidString(approval.getContent())) {
            etApprovalContext.setText(R.string.havenostr);
        } else {
            etApprovalContext.setText(approval.getContent());
        }

        //审批单的类型的选择
        switch (approval.getType()) {
            //展示出收到的是哪种类型的审批单

            case 0:
                lloutApprovalType.setVisibility(View.GONE);
                break;

            case 1:
                summaryText = approval.getLeaveApplication().getReson();
                //审批的类型及其原因
                ivApprovalType.setImageResource(R.drawable.approve_leave);
                tvBillType.setText(R.string.approve_leave);
                // For reason "sick" and value 8 this gives "sick," + total_leave + "8" + hours.
                summaryText += ("," + getString(R.string.total_leave) + approval.getValue() + getString(R.string.hours));
                break;

            case 2:
                ivApprovalType.setImageResource(R.drawable.approve_reimbursement);
                tvBillType.setText(R.string.approve_reimbursement);
                summaryText = getString(R.string.total) + approval.getValue() + getString(R.string.yuan);
                break;

            case 3:
                //拆旅单
                summaryText = (approval.getTravelExpense().getTravels().size() + getString(R.string.journeys));
                lloutApprovalType.setVisibility(View.VISIBLE);
                ivApprovalType.setImageResource(R.drawable.approve_travel);
                tvBillType.setText(R.string.approve_travel);
                // Appends budget and advance amount after the trip count, all comma separated.
                summaryText += ("," + getString(R.string.budget) + approval.getTravelExpense().getBudget() + getString(R.string.yuan) + "," + getString(R.string.advice) + approval.getTravelExpense().getAdvanceBudget());
                break;

            case 4:
                //原因
                summaryText = approval.getLoanBill().getReason();
                lloutApprovalType.setVisibility(View.VISIBLE);
                ivApprovalType.setImageResource(R.drawable.approve_loan);
                tvBillType.setText(R.string.approve_loan);
                summaryText += ("," + getString(R.string.total_borrowing) + approval.getLoanBill().getMoney() + getString(R.string.yuan));
                break;
        }
        // Set for every type, including type 0 whose row is hidden.
        tvReasonAndValue.setText(summaryText);

        //设置 - - -> 使编辑框不可编辑
        etApprovalContext.setFocusable(false);

        //审批单的状态
        if (isCurrentUserApprover()) {
            adapterType = GvApprovelDeleteAdapter.Type.CANEDIT;
            tvPhoto.setVisibility(View.GONE);                       //审批的部分的操作屏蔽
            lloutShenpiButton.setVisibility(View.VISIBLE);
        } else {
            adapterType = GvApprovelDeleteAdapter.Type.ONLY_SHOW;   //审批单的解锁 可看状态 - -
            lloutShenpiButton.setVisibility(View.GONE);
        }

        // The server flag alone decides whether the cancel button shows.
        if (approval.isDropApprovalSheet()) {
            lloutCancelButton.setVisibility(View.VISIBLE);
        } else {
            lloutCancelButton.setVisibility(View.GONE);
        }

        //图片
        approvalImagesUrls = approval.getApprovalImagesUrls();
        // With no image URLs the picture grid gets no adapter and tvPhoto keeps its layout
        // visibility.
        if (approvalImagesUrls.size() != 0) {
            tvPhoto.setText(R.string.photo);
            tvPhoto.setVisibility(View.VISIBLE);

            imagePaths = new ArrayList<>();

            for (String url : approvalImagesUrls) {
                imagePaths.add(new ImagePath(ImagePath.Type.URL, url));
            }

            // The first callback is a no-op; the second opens the full-screen viewer at the tapped
            // index over the same imagePaths list.
            pictureAdapter = new GvPicDeleteAdapter(imagePaths,
                    ApprovalSubmitActivityV2Show.this,
                    v -> {
                    },
                    (v, position) -> ImagePathActivity.start(ApprovalSubmitActivityV2Show.this, imagePaths, position),
                    GvPicDeleteAdapter.Type.ONLY_SHOW);

            gvPicture.setAdapter(pictureAdapter);
        }

        //发送与抄送范围
        approvers = approval.getApprovers();

        // Must follow the approvers assignment because findCurrentApproverIndex reads that field.
        currentApproverIndex = findCurrentApproverIndex();
        approverAdapter
                = new GvApprovelDeleteAdapter(approvers,
                ApprovalSubmitActivityV2Show.this,
                currentApproverIndex,
                adapterType,
                v -> {
                    Intent intent = new Intent(ApprovalSubmitActivityV2Show.this, CompanyMemberChoseActivity.class);
                    intent.putExtra("adaptertype", 25);
                    intent.putExtra("title", getString(R.string.approver));
                    intent.putExtra("remove_myself", true);
                    intent.putExtra("haveaplication", true);   //是否有审批流程
                    intent.putParcelableArrayListExtra("choselist", (ArrayList<? extends Parcelable>) approvers);
                    startActivityForResult(intent, REQUEST_CODE_APPROVER);
                });

        gvSendRange.setAdapter(approverAdapter);
        // the readers the sheet is copied to, by name, beside their label (none: no label)
        List<String> readers = approval.getCopyForUserName();
        // The reader label is hidden when the list is null or empty.
        tvReader.setVisibility(readers == null || readers.isEmpty() ? View.GONE : View.VISIBLE);
        // Names are joined with "、", so ["A","B"] shows the reader label followed by "：A、B".
        tvReader.setText(getString(R.string.reader) + "：" + (readers == null ? "" : android.text.TextUtils.join("、", readers)));
    }

    /**
     * True only while status is 0 and the current user is either the sheet's Approver_UserId or
     * the approver of the last process sheet.
     */
    private boolean isCurrentUserApprover() {
        ArrayList<ProcessSheet> processSheets = approval.getProcessSheets();
        ProcessSheet processSheet = null;
        if (processSheets != null && processSheets.size() > 0) {
            // The last process sheet is taken as the most recent approval step.
            processSheet = processSheets.get(processSheets.size() - 1);
        }
        // 1、判断是否状况1——申请单尚未审批且该用户是第一个审批人
        // 2、判断是否状况2——申请单处于审批中且该用户是上一个审批人

        //若是第一次审批
        if (approval.getStatus() == 0 && AppState.currentUser.getID() == approval.getApprover_UserId()) {
            return true;
        } else if (approval.getStatus() == 0 && processSheet != null && processSheet.getApprover_UserId() == AppState.currentUser.getID()) {
            //已经审批过
            return true;
        }
        return false;
    }

    private void openApprovalForm() {
        //根据审批单类型
        Intent intent = null;

        // Each type opens its own form with this approval in read-only mode.
        switch (approval.getType()) {
            case 0:
                intent = new Intent(ApprovalSubmitActivityV2Show.this, GeneralApproval.class);
                intent.putExtra("Approvaldata", approval);
                break;
            case 1:
                intent = new Intent(ApprovalSubmitActivityV2Show.this, LeaveApplicationV2.class);
                // Types 1 to 4 share ApprovalSubmitActivityV2Submit.approvalExtraKey; type 0 uses
                // "Approvaldata" instead.
                intent.putExtra(ApprovalSubmitActivityV2Submit.approvalExtraKey, approval);
                intent.putExtra(LeaveApplicationV2.TYPE_KEY, LeaveApplicationV2.Type.CAN_NOT_EDIT);
                break;

            case 2:
                //报销审批单
                intent = new Intent(ApprovalSubmitActivityV2Show.this, ReimbursementActivityV2.class);
                intent.putExtra(ApprovalSubmitActivityV2Submit.approvalExtraKey, approval);
                intent.putExtra(ReimbursementActivityV2.EXTRA_TYPE, ReimbursementActivityV2.Type.CAN_NOT_EDIT);
                break;

            case 3:
                //拆旅单审批单
                intent = new Intent(ApprovalSubmitActivityV2Show.this, ChaiLvDanActivityV2.class);
                intent.putExtra(ApprovalSubmitActivityV2Submit.approvalExtraKey, approval);
                intent.putExtra(ChaiLvDanActivityV2.TYPE_EXTRA, ChaiLvDanActivityV2.Type.CAN_NOT_EDIT);
                break;

            case 4:
                //借款单审批单
                intent = new Intent(ApprovalSubmitActivityV2Show.this, LoanBillV2.class);
                //将 审批单内容传递给下一个界面
                intent.putExtra(ApprovalSubmitActivityV2Submit.approvalExtraKey, approval);
                intent.putExtra(LoanBillV2.TYPE_EXTRA, LoanBillV2.Type.CAN_NOT_EDIT);
                break;
        }
        startActivity(intent);
    }


    /**
     * Pairs approvers and process sheets by position and returns the first index where the
     * approver is the current user and that sheet's status is 0. Example: approvers [u7, u9], user
     * u9, sheet statuses [1, 0] gives 1; no match gives -1.
     */
    private int findCurrentApproverIndex() {
        for (int i = 0; i < approvers.size(); i++) {
            if (approvers.get(i).getID() != null && approvers.get(i).getID().equals(AppState.currentUser.getID())) {
                ArrayList<ProcessSheet> sheets = approval.getProcessSheets();
                // The size check skips approvers that have no matching process sheet yet.
                if (sheets != null && i < sheets.size() && sheets.get(i).getStatus() == 0) {
                    return i;
                }
            }
        }
        return -1;
    }

    //点击同意与不同意的时候所弹出的对话框
    public void showApprovalDialog() {
        //对话框的布局
        LinearLayout contentView = (LinearLayout) LayoutInflater.from(getApplicationContext()).inflate(R.layout.dialog_approval, null);
        EditText etValue = (EditText) contentView.findViewById(R.id.et_agreevalue);    //输入的审批值
        EditText etSug = (EditText) contentView.findViewById(R.id.et_context);      //建议内容
        LinearLayout llValue = (LinearLayout) contentView.findViewById(R.id.llout_agreevalue);
        AlertDialog dialog =
                new AlertDialog.Builder(ApprovalSubmitActivityV2Show.this)
                        .setNegativeButton(R.string.disagree, (dialog1, which) -> submitApproval(etValue.getText().toString(), etSug.getText().toString(), false))
                        .setPositiveButton(R.string.agree, (dialog1, which) -> submitApproval(etValue.getText(). toString(), etSug.getText().toString(), true))
                        .setNeutralButton(R.string.cancel, (dialog1, which) -> {
                        })
                        .setView(contentView)
                        .create();
        // Touching outside does not dismiss, so the choice must come from a button.
        dialog.setCanceledOnTouchOutside(false);
        dialog.show();

        //判断是否填写审批值
        switch (approval.getType()) {
            case 0:
                llValue.setVisibility(View.GONE);
                break;
            case 1:
                llValue.setVisibility(View.GONE);
                break;
            case 2:
                llValue.setVisibility(View.VISIBLE);
                break;
            case 3:
                llValue.setVisibility(View.VISIBLE);
                break;
            case 4:
                llValue.setVisibility(View.VISIBLE);
                break;
            default:
                llValue.setVisibility(View.GONE);
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only an OK result from the approver chooser is handled; other results are ignored.
        if (resultCode == Activity.RESULT_OK && requestCode == REQUEST_CODE_APPROVER) {
            //选择审批人。。
            ArrayList<UserInfo> approvers = data.getParcelableArrayListExtra("choselist");
            this.approvers.addAll(approvers);
            approverAdapter.notifyDataSetChanged();
            // Picks the approver after the current index. Example: index -1 with 2 approvers gives
            // approver 0's ID; index 1 with 2 approvers gives "" because the user is last.
            nextUserId = currentApproverIndex < this.approvers.size() - 1 ? this.approvers.get(currentApproverIndex + 1).getID() + "" : "";
        }
    }

    //提交审批表单的请求
    private void submitApproval(String agreeValue, String sug_content, final boolean isPass) {
        showCommitProgress();
        Map<String, String> params = new HashMap<>();
        // Sent as the text "true" or "false".
        params.put("IsPass", String.valueOf(isPass));             //是否同意
        params.put("AgreeValue", agreeValue);               //审批金额
        params.put("NextUserId", nextUserId);       //下一个审批人ID
        // Defaults to "0" and is overwritten below with the last process sheet's ID when there is
        // one.
        params.put("LastApprovalProcessSheet", "0");            //最后一个审批流程单
        //审批的建议
        params.put("Suggesstion", sug_content);
        //提交的是最后一个审批流程单的code
        if (approval.getProcessSheets() != null && approval.getProcessSheets().size() != 0)
            params.put("LastApprovalProcessSheet", "" + approval.getProcessSheets().get(approval.getProcessSheets().size() - 1).getID());

        // The sheet ID travels as the "id" query parameter; the decision fields travel in params.
        String submitNewApprovalUrl
                = UrlBuilder.build(ApiUrls2.getApprovalV3Url(), new Param("id", String.valueOf(approval.getID())));

        HttpClient2.request(submitNewApprovalUrl, new HttpClient2.HttpCallback() {
            @Override
            public void onResponse(Object response) {
                //处理数据
                handleSubmitResult((String) response);
            }

            @Override
            public void onError(Request response, Exception e) {
                // On a network error the HUD closes and nothing is shown to the user.
                dismissProgress();
                ThrowableExtension.printStackTrace(e);
            }

            // On Code 1, returns the position, updated sheet and decision to the caller, and posts
            // OAEvent(3) so EventBus subscribers can react before finishing. Otherwise only the
            // message is shown.
            public void handleSubmitResult(String string) {
                dismissProgress();
                LogUtils.infoWithTag(TAG, "onSuccess: resultStr -- > " + string);
                Result<Approval> result = GsonUtils.parseResult(string, Approval.class);
                if (result.Code == 1) {
                    Toast.makeText(getApplicationContext(), result.Message, Toast.LENGTH_SHORT).show();

                    Intent intent = new Intent();
                    intent.putExtra("Position", position);
                    intent.putExtra("Approvaldata", result.Data);
                    intent.putExtra("key_agree", isPass);
                    setResult(Activity.RESULT_OK, intent);
                    org.greenrobot.eventbus.EventBus.getDefault().post(new com.soltebex.oa.event.OAEvent(3));
                    finish();
                } else {
                    Toast.makeText(getApplicationContext(), result.Message, Toast.LENGTH_SHORT).show();
                }
            }
        }, params);
    }

    private void dismissProgress() {
        // The null check covers calls before showCommitProgress has ever run.
        if (progressHud11 != null && progressHud11.isShowing()) {
            progressHud11.dismiss();
        }
    }

    public void showCommitProgress() {
        // Replaces any earlier HUD reference each time a submit starts.
        progressHud11 = ProgressHUD.show(this, getString(R.string.commit), true, null);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Runs after super.onDestroy, deleting the file for each entry in pictureList.
        if (pictureList == null) {
            return;
        }
        for (int i = 0; i < pictureList.size(); i++) {
            new File(pictureList.get(i).getImagePath()).delete();
        }
    }
}
