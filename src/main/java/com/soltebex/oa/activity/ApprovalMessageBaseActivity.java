/*
 * Base screen for showing one approval and sending a decision on it to the server. onCreate reads
 * the detail ID and list position from the launching Intent. Subclasses supply showApproval,
 * refreshData, initDialogs and onApproverSelected. Decisions come back through onActivityResult
 * and are posted by submitApproval, or are sent by showSubmitOptions through ApprovalApi with
 * replies handled by handler. Each path that finishes the screen first sets RESULT_OK with the
 * Position and the approval under "Approvaldata", so the caller can update its row. The approval
 * field must be set before any submit path runs, since they all read it.
 */
package com.soltebex.oa.activity;

import com.google.devtools.build.android.desugar.runtime.ThrowableExtension;
import a8.soltebex.com.precommon.net.HttpClient2;
import a8.soltebex.com.precommon.net.Param;
import a8.soltebex.com.precommon.util.DateUtils;
import a8.soltebex.com.precommon.util.UrlBuilder;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v7.app.AlertDialog;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import com.soltebex.A8.dherss.R;
import com.soltebex.common.api.ApiUrls;
import com.soltebex.common.api.ApiUrls2;
import com.soltebex.common.activity.base.AutoLoginAppCompatAty;
import com.soltebex.common.bean.ImagePath;
import com.soltebex.common.bean.base.Result;
import com.soltebex.common.utils.GsonUtils;
import com.soltebex.common.utils.LogUtils;
import com.soltebex.common.utils.MiscUtils;
import com.soltebex.common.view.ProgressHUD;
import com.soltebex.oa.net.ApprovalApi;
import com.soltebex.oa.bean.approval.Approval;
import com.soltebex.oa.bean.approval.ApprovalmessageData;

import java.text.DecimalFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Request;

public abstract class ApprovalMessageBaseActivity extends AutoLoginAppCompatAty {

    /**
     * REQUEST_APPROVER serves as both the request code and the expected result code of the
     * approver picker. REQUEST_APPROVAL_SUBMIT likewise pairs with a result code of the same
     * value, and the KEY_ constants name the extras read back from that result.
     */
    public static final int REQUEST_APPROVER = 100;
    public static final int REQUEST_APPROVAL_SUBMIT = 1298;
    public static final String KEY_APPROVER_ID = "approvalerid";
    public static final String KEY_IS_AGREE = "isagree";
    public static final String KEY_APPROVAL_CONTEXT = "approvalcontext";
    public static final String KEY_AGREE_VALUE = "agreevalue";
    /**
     * These fields are static, so approverId and readerId are shared by every instance of this
     * class and its subclasses and keep their last values after a screen closes.
     */
    protected static String approverId = "";
    protected static String readerId = "";
    protected ProgressHUD progressHud;
    public Approval approval;
    public ArrayList<String> copyUserIds;//抄送人
    /**
     * 默认pos
     */
    public static final int DEFAULT_POSITION = 1000;
    //position 传过来 结束时再传回去
    protected int position;
    public int approvalId;//approvalId 详情id
    public int status;//审批状态
    protected int selectedIndex = -1;
    protected String approvalContext;
    // 选择的图片
    protected ArrayList<ImagePath> imagePaths = new ArrayList<>();
    public String TAG = "ApprovalMessageBase";
    protected SimpleDateFormat dateTimeFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm");
    protected SimpleDateFormat dateTimeSecondFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
    protected DecimalFormat decimalFormat = new DecimalFormat();
    private String agreeValueText;
    private boolean isAgree = false;
    public boolean canEdit = true;
    private String agreeValue = "";
    private String suggestion = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Sets at least two fraction digits, so in a locale with a dot separator 5 formats as 5.00
        // and 3.456 stays 3.456.
        decimalFormat.setMinimumFractionDigits(2);
        // -1 marks "no ID passed"; onApprovalIdPassed runs only when a real ID came in.
        approvalId = getIntent().getIntExtra("ID", -1);
        // A missing Position becomes DEFAULT_POSITION; the value is echoed back unchanged in every
        // result that carries Approvaldata.
        position = getIntent().getIntExtra("Position", DEFAULT_POSITION);
        if (approvalId != -1) {
            onApprovalIdPassed();
        }
    }

    public abstract void showApproval();

    public abstract void refreshData();

    /**
     * 传入了详情id时调用, 子类可覆盖
     */
    public void onApprovalIdPassed() {
    }

    /**
     * Hook run after the approver picker returns, once approverId, readerId, approvalContext and
     * imagePaths have been updated.
     */
    public abstract void onApproverSelected();

    /**
     * Each show call replaces progressHud, so dismissProgress only closes the most recent dialog.
     */
    public void showLoadingProgress() {
        progressHud = ProgressHUD.show(this, getString(R.string.loading), true, null);
    }

    public void showCommitProgress() {
        progressHud = ProgressHUD.show(this, getString(R.string.commit), true, null);
    }

    /**
     * 进行空值检查
     */
    public boolean checkInputsFilled(View... view) {
        for (View v : view) {
            if (v instanceof TextView) {
                if (!MiscUtils.isValidString(((TextView) v).getText().toString())) {
                    return false;
                }
            } else if (v instanceof EditText) {
                if (!MiscUtils.isValidString(((EditText) v).getText().toString())) {
                    return false;
                }
            }
        }
        return true;
    }

    protected abstract void initDialogs();

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The picker must also return REQUEST_APPROVER as its result code; any other result, such
        // as a cancel, leaves all state untouched.
        if (requestCode == REQUEST_APPROVER) {
            if (resultCode == REQUEST_APPROVER) {
                approverId = data.getStringExtra("APPROVALERID");
                readerId = data.getStringExtra("READERID");
                approvalContext = data.getStringExtra("APPROVALCONTEXT");
                ArrayList<ImagePath> paths = data.getParcelableArrayListExtra("PICTRUES");
                // New pictures are appended, so images from earlier selections stay in the list.
                imagePaths.addAll(paths);
                Intent intent = new Intent();
                // Marks the result OK with an empty Intent; a later setResult, as in the submit
                // paths, replaces it.
                setResult(RESULT_OK, intent);
                onApproverSelected();
            }
        } else if (requestCode == ApprovalMessageBaseActivity.REQUEST_APPROVAL_SUBMIT && resultCode == ApprovalMessageBaseActivity.REQUEST_APPROVAL_SUBMIT) {
            approverId = data.getStringExtra(KEY_APPROVER_ID);
            isAgree = data.getBooleanExtra(KEY_IS_AGREE, false);

            approvalContext = data.getStringExtra(KEY_APPROVAL_CONTEXT);
            agreeValueText = data.getStringExtra(KEY_AGREE_VALUE);
            String agreeValue = this.agreeValueText.toString();
            String suggestion = approvalContext;
            submitApproval(agreeValue, suggestion, isAgree);
        } else if (requestCode == REQUEST_APPROVAL_SUBMIT && resultCode == 22088) {
            // 审批页返回的另一种结果码
            isAgree = data.getBooleanExtra(KEY_IS_AGREE, false);
            // This branch reads the next approver from the "approvalid" extra and the comment from
            // "suggesstion", keys that differ from those in the branch above.
            approverId = data.getStringExtra("approvalid");
            String agreeValue = data.getStringExtra(KEY_AGREE_VALUE);
            String suggestion = data.getStringExtra("suggesstion");
            submitApproval(agreeValue, suggestion, isAgree);
        }
    }

    /**
     * 提交审批数据
     */
    private void submitApproval(String agreeValue, String suggestion, boolean agree) {
        showCommitProgress();
        Map<String, String> datas = new HashMap<>();
        datas.put("IsPass", String.valueOf(agree));
        datas.put("AgreeValue", agreeValue);
        datas.put("NextUserId", approverId);
        // Defaults to "0" when there are no process sheets. Otherwise the ID of the last sheet
        // replaces it, so sheets with IDs 7 and 12 send "12".
        datas.put("LastApprovalProcessSheet", "0");
        datas.put("Suggesstion", suggestion);
        if (approval.getProcessSheets() != null && approval.getProcessSheets().size() != 0) {
            datas.put("LastApprovalProcessSheet", "" + approval.getProcessSheets().get(approval.getProcessSheets().size() - 1).getID());
        }

        String id = String.valueOf(approval.getID());
        Param param = new Param("id", id);
        String approvalUrl = UrlBuilder.build(ApiUrls2.getApprovalV3Url(), param);
        HttpClient2.request(approvalUrl,
                new HttpClient2.HttpCallback() {
                    @Override
                    public void onResponse(Object response) {
                        handleResponse((String) response);
                    }

                    @Override
                    public void onError(Request request, Exception e) {
                        // A failure keeps the screen open so the user can retry; only the progress
                        // dialog is closed.
                        dismissProgress();
                        ThrowableExtension.printStackTrace(e);
                        Toast.makeText(getApplicationContext(), R.string.submit_failed, Toast.LENGTH_SHORT).show();
                    }

                    public void handleResponse(String r) {
                        dismissProgress();
                        LogUtils.info(TAG, r);
                        // Code 1 is the only success case. Any other code shows the server's
                        // Message and leaves approval and the screen as they were.
                        Result result = GsonUtils.parseResult(r, Object.class);
                        if (result.Code == 1) {
                            Toast.makeText(getApplicationContext(), R.string.submit_success, Toast.LENGTH_SHORT).show();

                            approval.setAgreeValue(agreeValue);
                            approval.setSuggestion(suggestion);
                            // Status becomes 1 when agreed and 2 otherwise, and the approval time
                            // is set to now, so the caller can refresh the row without reloading.
                            if (agree) approval.setStatus(1);
                            else approval.setStatus(2);
                            approval.setApprovalTime(DateUtils.formatSecond(new Date()));

                            Intent intent = new Intent();
                            intent.putExtra("Position", position);
                            intent.putExtra("Approvaldata", approval);
                            ApprovalMessageBaseActivity.this.setResult(RESULT_OK, intent);

                            ApprovalMessageBaseActivity.this.finish();

                        } else {
                            Toast.makeText(getApplicationContext(), result.Message, Toast.LENGTH_SHORT).show();
                        }
                    }
                }, datas);
    }

    /**
     * Receives messages from the ApprovalApi calls made in showSubmitOptions. The progress dialog
     * is closed for every message, including unhandled what values.
     */
    Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            dismissProgress();
            switch (msg.what) {
                // 53 applies the stored agreeValue, suggestion and isAgree fields to approval in
                // the same way submitApproval does, then finishes with it.
                case 53:
                    Toast.makeText(getApplicationContext(),
                            R.string.submit_upper_succeed, Toast.LENGTH_SHORT).show();

                    approval.setAgreeValue(agreeValue);
                    approval.setSuggestion(suggestion);
                    if (isAgree) approval.setStatus(1);
                    else approval.setStatus(2);
                    approval.setApprovalTime(DateUtils.formatSecond(new Date()));

                    Intent intent = new Intent();
                    intent.putExtra("Position", position);
                    intent.putExtra("Approvaldata", approval);
                    ApprovalMessageBaseActivity.this.setResult(RESULT_OK, intent);
                    finish();
                    break;
                case 56:
                    Toast toast = Toast.makeText(getApplicationContext(), R.string.submit_upper_failed, Toast.LENGTH_SHORT);
                    toast.show();
                    break;
                // 57 returns approval to the caller unchanged, after showing the finish-approval
                // message.
                case 57:
                    Toast.makeText(getApplicationContext(),
                            R.string.finish_approval_succeed, Toast.LENGTH_SHORT).show();

                    Intent intentabort = new Intent();
                    intentabort.putExtra("Position", position);
                    intentabort.putExtra("Approvaldata", approval);
                    ApprovalMessageBaseActivity.this.setResult(RESULT_OK, intentabort);
                    finish();
                    break;
                // 128 carries the error text in msg.obj, which must be a String or the cast
                // throws.
                case 128:
                    String error = (String) msg.obj;
                    Toast toastMsg = Toast.makeText(getApplicationContext(), error, Toast.LENGTH_SHORT);
                    toastMsg.show();
                    break;
                default:
                    break;
            }
        }
    };

    /**
     * With direct true, asks whether to submit onward or end the approval, then sends the prepared
     * fields or completes the sheet. With direct false, skips the server and returns approval
     * unchanged.
     */
    public void showSubmitOptions(boolean direct) {
        HashMap<String, String> datas = new HashMap<>();
        datas.put("Type", String.valueOf(approval.getType()));
        // LastApprovalSheetId is included only when process sheets exist, unlike submitApproval,
        // which sends "0"; the remaining fields go as empty strings.
        if (approval.getProcessSheets() != null && approval.getProcessSheets().size() != 0) {
            datas.put("LastApprovalSheetId", "" + approval.getProcessSheets().get(approval.getProcessSheets().size() - 1).getID());
        }
        datas.put("OAApprovalSheetId", "" + approval.getID());
        datas.put("Approver_UserId", "");
        datas.put("Suggestion", "");
        datas.put("Value", "");
        datas.put("AgreeValue", "");
        datas.put("Remark", "");
        datas.put("CopyForUsers", "");
        if (direct) {
            AlertDialog.Builder builder = new AlertDialog.Builder(this);
            builder.setTitle(R.string.memo);
            builder.setMessage(R.string.whether_to_continue);
            builder.setPositiveButton(R.string.submit_approval, (dialog, which) -> {
                showCommitProgress();
                // Progress is shown before the call, and handleMessage closes it for any message
                // handler receives.
                ApprovalApi.addApprovalProcessSheet(datas, handler);
            });
            builder.setNegativeButton(R.string.abort_approval, (dialog, which) -> {
                showCommitProgress();
                ApprovalApi.completeProcessSheet(approval.getID(), handler);
            });
            AlertDialog dialog = builder.create();
            // Touching outside does not close the dialog, but the back key still can, in which
            // case no request is sent.
            dialog.setCanceledOnTouchOutside(false);
            dialog.show();
        } else {
            Intent intent = new Intent();
            intent.putExtra("Position", position);
            intent.putExtra("Approvaldata", approval);
            ApprovalMessageBaseActivity.this.setResult(RESULT_OK, intent);
            finish();
        }
    }

    private void startSubmitActivity() {
        ApprovalmessageData approvalmessageData = new ApprovalmessageData();

        Intent intent = new Intent(ApprovalMessageBaseActivity.this, ApprovalSubmitActivity.class);
        switch (approval.getType()) {
            //通用审批
            case 1: {
                approvalmessageData.setType(1);
                approvalmessageData.setContent(approval.getContent());
                approvalmessageData.setValue(approval.getValue());
            }
            break;
            //现金征用
            case 2: {
                approvalmessageData.setType(2);
                intent.putExtra("money", approval.getValue());
            }
            break;
            //出差单
            case 3: {
                approvalmessageData.setType(3);
                approvalmessageData.setTravelExpense(approval.getTravelExpense());
            }
            break;
            //借款单
            case 4: {
                approvalmessageData.setType(4);
                approvalmessageData.setLoanBill(approval.getLoanBill());
            }
            break;
        }
        intent.putExtra("approvaldata", approval);
        intent.putExtra("data", approvalmessageData);
        intent.putExtra("approval", true);
        startActivityForResult(intent, ApprovalMessageBaseActivity.REQUEST_APPROVAL_SUBMIT);//跳转
    }

    /**
     * The null check covers calls made before any show method ran; isShowing avoids dismissing a
     * dialog that is already closed.
     */
    private void dismissProgress() {
        if (progressHud != null && progressHud.isShowing()) progressHud.dismiss();
    }

    /**
     * 给图片的相对路径拼接服务器地址
     */
    public ArrayList<String> buildImagePaths(List<String> images) {
        ArrayList<String> paths = new ArrayList<>();
        String path;
        if (images != null) {
            for (int i = 0; i < images.size(); i++) {
                path = ApiUrls.defaultBaseUrl + (images.get(i)).replace("../../", "");
                LogUtils.info(TAG, path);
                paths.add(path);
            }
        }
        return paths;
    }
}
