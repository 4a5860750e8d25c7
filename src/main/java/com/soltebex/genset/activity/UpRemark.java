/*
 * Shows one remark field for a maintenance record, prefilled from the launching intent, and sends
 * its text to the server. onCreate hides the keyboard, binds the views, reads the record id and
 * state, creates the parameter map and then fills the field. On submit, the text goes under
 * "Suggest" through one of two MaintenanceNet calls while a progress dialog shows. resultHandler
 * closes the dialog, and on its single handled code it reports RESULT_OK, sends a local broadcast
 * and finishes.
 */
package com.soltebex.genset.activity;

import a8.soltebex.com.precommon.util.TextViewUtils;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v4.content.LocalBroadcastManager;
import android.view.View;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.soltebex.A8.dherss.R;
import com.soltebex.common.activity.base.AutoLoginAppCompatAty;
import com.soltebex.common.utils.ProgressDialogUtils;
import com.soltebex.genset.api.MaintenanceNet;

import java.util.HashMap;
import java.util.Map;

public class UpRemark extends AutoLoginAppCompatAty {
    @BindView(R.id.remark)
    EditText remark;
    /**
     * Created once in initParams and reused, so each submit overwrites the same "Suggest" key and
     * sends only the latest text.
     */
    private Map<String, String> params;
    private String recordId;
    private String state;
    private Dialog progressDialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Keeps the keyboard from opening on its own even though the screen's only input is an
        // EditText.
        getWindow().setSoftInputMode(
                WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.shengpi_remark);
        // Must follow setContentView and precede fillRemark, because remark stays null until
        // binding assigns it.
        ButterKnife.bind(this);
        readIntentExtras();
        initParams();
        fillRemark();
    }

    private void initParams() {

        params = new HashMap<>();

    }

    private void readIntentExtras() {
        Intent intent = getIntent();
        // Either extra may be absent and then is null; a null state takes the confirm branch,
        // since "1".equals(null) is false.
        recordId = intent.getStringExtra("MaintenanceRecordId");
        state = intent.getStringExtra("State");
    }

    private void fillRemark() {
        Intent intent = getIntent();
        String zt = intent.getStringExtra("shenpi");
        // A missing "shenpi" extra gives null here, which leaves the field empty.
        remark.setText(zt);
    }

    @OnClick({R.id.list_back_btn, R.id.submit})
    public void OnClick(View v) {
        switch (v.getId()) {
            case R.id.list_back_btn:
                finish();
                break;
            case R.id.submit:
                submitRemark(state);
                break;

        }

    }

    private void submitRemark(String state) {
        String Remark = TextViewUtils.getText((TextView) remark);
        params.put("Suggest", Remark);
        // Each submit builds a new dialog and replaces the reference, so the handler only ever
        // cancels the latest one.
        progressDialog = new ProgressDialogUtils().createDialog(this, getString(R.string.submitting));
        progressDialog.show();
        // state "1" submits the inspection, any other state confirms it
        if ("1".equals(state)) {

            MaintenanceNet.submitInspection(recordId, params, resultHandler, getBaseContext());
        } else {
            MaintenanceNet.confirmInspection(recordId, params, resultHandler, getBaseContext());
        }
    }

    /**
     * Built without a Looper during activity construction, so it is tied to the main thread and
     * its handleMessage can touch the dialog and finish the activity.
     */
    private Handler resultHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            // The dialog is closed for every message, whatever its code.
            if (progressDialog != null && progressDialog.isShowing()) {
                progressDialog.cancel();
            }
            // Any other code only closes the dialog, so the user stays on this screen and may
            // press submit again.
            switch (msg.what) {
                // request succeeded: report back and refresh the maintenance list
                case 65537:
                    setResult(RESULT_OK);
                    Intent intent = new Intent();
                    // Delivery depends on the receiver registering for this exact action string
                    // with LocalBroadcastManager.
                    intent.setAction("BaseMaintenanceFragment.RefreshBroadCastReceiver.ACTION_LOGIN");
                    LocalBroadcastManager.getInstance(getBaseContext()).sendBroadcast(intent);
                    finish();
                    break;
            }
        }
    };

}
