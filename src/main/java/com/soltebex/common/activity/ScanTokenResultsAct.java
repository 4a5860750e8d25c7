/*
 * Takes a token from the launching intent, asks GensetInfoRepository for the genset id it maps to,
 * and shows a confirm/cancel prompt whose confirm action depends on the reply. loadGensetId()
 * records the outcome in pendingAction and shows the prompt. runPendingAction() reads
 * pendingAction when confirm is pressed and then re-requests, hides the prompt or opens
 * GensetDetailWebAct with gensetId. Cancel always finishes the activity.
 */
package com.soltebex.common.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.devtools.build.android.desugar.runtime.ThrowableExtension;
import com.soltebex.A8.dherss.R;
import com.soltebex.common.activity.base.AutoLoginAppCompatAty;
import com.soltebex.common.bean.IDWarp;
import com.soltebex.common.utils.LogUtils;
import com.soltebex.genset.activity.GensetDetailWebAct;
import com.soltebex.genset.api.GensetInfoRepository;

public class ScanTokenResultsAct extends AutoLoginAppCompatAty {
    private static final String TAG = "ScanTokenResultsAct";
    private static final int REQUEST_CODE = 1;
    @BindView(R.id.tv_warn_content)
    TextView tvWarnContent;
    @BindView(R.id.tv_btn_cancel)
    TextView tvBtnCancel;
    @BindView(R.id.tv_btn_confirm)
    TextView tvBtnConfirm;
    @BindView(R.id.ll_alarm_layout)
    LinearLayout llAlarmLayout;

    /**
     * Outcome of the last request: 0 means no reply or an error, 1 a non-success code or missing
     * data, 2 an id of zero or less, and 3 a positive id ready to open.
     */
    private int pendingAction = 0;

    private String tokenId;
    /**
     * Set from the reply and sent to the detail page when pendingAction is 3.
     */
    private int gensetId;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.act_scan_token_results);
        ButterKnife.bind(this);
        // readIntentExtras() must run first because it reads tokenId, which loadGensetId() sends in the
        // request.
        readIntentExtras();
        loadGensetId();
    }


    private void readIntentExtras() {
        Intent intent1 = getIntent();
        tokenId = intent1.getStringExtra("tokenId");
        LogUtils.infoWithTag(TAG, "==tokenId==" +tokenId);
    }

    private void loadGensetId() {
        // A progress indicator covers each attempt, and both callbacks hide it before changing the
        // prompt.
        showProgress(false, "加载中");
        GensetInfoRepository.getIdWarpByToken(tokenId)
                .subscribe(data -> {
                    hideProgress();
                    // The prompt is shown for every reply, including success, so the user confirms
                    // before leaving this screen.
                    llAlarmLayout.setVisibility(View.VISIBLE);
                    String message = "";
                    if (data != null) {
                        // Only Code 1 counts as success; for any other code the server's Message
                        // becomes the toast text.
                        if (data.Code == 1) { // 1 正常
                            IDWarp dataInfo = data.Data;
                            if (dataInfo != null) {
                                gensetId = dataInfo.getId();
                                // Example: an id of 42 sets pendingAction to 3 and returns before
                                // the toast, so confirm opens the detail page for 42. An id of 0
                                // shows a toast and closes this screen.
                                if(gensetId>0){
                                    pendingAction = 3;
                                    tvWarnContent.setText("是否查看机组详情");
                                    return;
                                }else {
                                    pendingAction = 2;
                                    message = "未找到该机组信息";
                                    tvWarnContent.setText(message);
                                    Toast.makeText(this, message, Toast.LENGTH_SHORT).show();
                                    finish();
                                    return;
                                }
                            } else {
                                pendingAction = 1;
                                tvWarnContent.setText("获取机组信息异常，确定重新获取吗");
                                message = data.Message;
                            }
                        } else {
                            pendingAction = 1;

                            tvWarnContent.setText("获取机组信息异常，确定重新获取吗");
                            message = data.Message;
                        }
                    } else {
                        // A null reply is handled like a failed request, so confirm retries.
                        pendingAction = 0;
                        message = "请求异常";
                        tvWarnContent.setText("获取机组信息异常，确定重新获取吗");
                    }
                    // Reached only on the retry paths, because the success and not-found branches
                    // return earlier.
                    Toast.makeText(this, message, Toast.LENGTH_SHORT).show();
                }, throwable -> {
                    hideProgress();
                    ThrowableExtension.printStackTrace(throwable);
                    // Errors get the same retry state and prompt as a null reply, so confirm
                    // requests again.
                    pendingAction = 0;
                    llAlarmLayout.setVisibility(View.VISIBLE);
                    tvWarnContent.setText("获取机组信息异常，确定重新获取吗");
                    Toast.makeText(this, "请求异常", Toast.LENGTH_SHORT).show();
                    LogUtils.infoWithTag(TAG, "===throwable=" + throwable);
                });
    }


    @OnClick({R.id.tv_btn_cancel, R.id.tv_btn_confirm})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_btn_cancel:
                finish();
                break;

            case R.id.tv_btn_confirm:
                // For codes 0 and 1, confirm hides the prompt and repeats the request. Code 2 only
                // hides the prompt. Code 3 opens the detail page.
                runPendingAction();
                break;
        }
    }

    private void runPendingAction() {
        // Any value outside 0 to 3 does nothing and leaves the prompt as it is.
        switch (pendingAction) {
            case 0:
                llAlarmLayout.setVisibility(View.GONE);
                // The retry shows progress again, and the new reply sets a fresh pendingAction.
                loadGensetId();
                break;
            case 1:
                llAlarmLayout.setVisibility(View.GONE);
                loadGensetId();
                break;
            case 2:
                llAlarmLayout.setVisibility(View.GONE);
                break;
            case 3:
                // gensetId is sent as an int extra under "gensetId". Finishing removes this
                // screen, so Back from the detail page does not return to it.
                Intent intent = new Intent(this, GensetDetailWebAct.class);
                intent.putExtra("gensetId", gensetId);
                startActivity(intent);
                finish();
                break;
            default:
                break;
        }
    }
}
