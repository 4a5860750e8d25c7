/*
 * Shows a list of expense claims that the user can either edit and hand back to the caller, or
 * only view. onCreate first reads the mode and an optional Approval from the launching intent. It
 * then sets up the list, the add control and the submit control to match that mode, and wires
 * throttled click handlers. In editable mode the user adds up to five claims, and the adapter's
 * callback keeps the total label current. Submitting packs the claims and the total into the
 * Approval and returns it as RESULT_OK data.
 */
package com.soltebex.oa.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.devtools.build.android.desugar.runtime.ThrowableExtension;
import com.jakewharton.rxbinding.view.RxView;
import com.soltebex.A8.dherss.R;
import com.soltebex.common.activity.base.AutoLoginAppCompatAty;
import com.soltebex.common.utils.LogUtils;
import com.soltebex.common.view.MylistView;
import com.soltebex.oa.adapter.ExpenseClaimAdapter;
import com.soltebex.oa.bean.approval.Approval;
import com.soltebex.oa.bean.approval.ExpenseClaim;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

/**
 * @des 报销管理页面
 */
public class ReimbursementActivityV2 extends AutoLoginAppCompatAty {
    public static final String TAG = "ReimbursementActivity";
    /**
     * Intent key for the Type extra. The value must be a Type constant, because initData reads it
     * with getSerializableExtra and casts it.
     */
    public static String EXTRA_TYPE = "type";

    @BindView(R.id.list_back_btn)
    ImageView listBackBtn;
    @BindView(R.id.log_send_out)
    TextView logSendOut;
    @BindView(R.id.common_title_RL)
    RelativeLayout commonTitleRL;
    @BindView(R.id.lv_baoxiudan)
    MylistView lvBaoxiudan;
    @BindView(R.id.tv_account)
    TextView tvAccount;
    @BindView(R.id.gv_download_picture)
    GridView gvDownloadPicture;
    @BindView(R.id.main_layout)
    LinearLayout mainLayout;
    @BindView(R.id.llout_boom)
    LinearLayout lloutBoom;
    @BindView(R.id.tv_operation)
    TextView tvOperation;
    @BindView(R.id.llout_shenpi_button)
    LinearLayout lloutShenpiButton;
    @BindView(R.id.scrollview_chailvdan)
    ScrollView scrollviewChailvdan;
    Intent intent;

    /**
     * Backing list for the adapter. setupView may replace it with the incoming Approval's list,
     * and adapter and field must share one list for added rows to appear.
     */
    List<ExpenseClaim> expenseClaims = new ArrayList<>();
    ExpenseClaimAdapter adapter;
    private Approval approval;
    private Type type;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Window features must be requested before the content view is set.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.oa_shenpiwork_work_reimbursement);
        ButterKnife.bind(this);
        // Order matters: initData fills type and approval, and setupView reads both to choose its
        // branch.
        initData();
        setupView();
        setupClickListeners();
    }

    /**
     * 点击事件
     */
    private void setupClickListeners() {
        // throttleFirst passes the first click and drops the rest for two seconds. For example,
        // clicks at 0 s, 1 s and 2.5 s fire only at 0 s and 2.5 s.
        RxView.clicks(listBackBtn)
                .throttleFirst(2L, TimeUnit.SECONDS)
                .subscribe(aVoid1 -> finish());
        RxView.clicks(logSendOut)
                .throttleFirst(2L, TimeUnit.SECONDS)
                .subscribe(aVoid -> {
                    // An empty list counts as valid here, because the loop never runs.
                    boolean isAllChecked = areAllClaimsValid();
                    if (isAllChecked) {
                        submit();
                    } else {
                        Toast.makeText(getApplicationContext(), R.string.please_fill_in_data, Toast.LENGTH_SHORT).show();
                    }
                });

        RxView.clicks(lloutBoom)
                .throttleFirst(2L, TimeUnit.SECONDS)
                .subscribe(c -> {
                    expenseClaims.add(new ExpenseClaim());
                    LogUtils.infoWithTag(TAG, expenseClaims.toString());
                    adapter.notifyDataSetChanged();
                    scrollviewChailvdan.fullScroll(ScrollView.FOCUS_DOWN);
                    // With four claims, one more tap adds the fifth claim and hides the add
                    // control.
                    if (expenseClaims.size() == 5) {
                        lloutBoom.setVisibility(View.GONE);
                    }
                });
    }

    private void submit() {
        if (approval == null) {
            approval = new Approval();
        }

        approval.setExpenseClaims(expenseClaims);
        // The type and the claim list are set on every submit, overwriting whatever the incoming
        // Approval held.
        approval.setType(2);
        // The stored value is the total label with the R.string.yuan text removed, so only the
        // formatted number remains.
        approval.setValue(tvAccount.getText().toString().replaceAll(getString(R.string.yuan), ""));
        intent = new Intent();
        // Uses the same key that initData reads, so the caller can reopen this screen with the
        // returned Approval.
        intent.putExtra(ApprovalSubmitActivityV2Submit.approvalExtraKey, approval);
        setResult(Activity.RESULT_OK, intent);
        finish();
    }

    private void setupView() {
        // Only CAN_EDIT shows the next button and the add control. Any other value, including a
        // null type, hides both.
        if (type == Type.CAN_EDIT) {//可编辑
            logSendOut.setVisibility(View.VISIBLE);
            logSendOut.setText(getString(R.string.next));
            lloutBoom.setVisibility(View.VISIBLE);
        } else {//不可编辑
            logSendOut.setVisibility(View.GONE);
            lloutBoom.setVisibility(View.GONE);
        }
        if (type == Type.CAN_EDIT) {
            // A new form starts with one blank claim.
            if (approval == null) {
                expenseClaims.add(new ExpenseClaim());
                // Editable lists use mode 0. The callback recomputes the total from the adapter
                // and rewrites the label, and keeps the old text if formatting throws.
                adapter = new ExpenseClaimAdapter(this, getApplicationContext(), expenseClaims, 0,
                        () -> {
                            double totalMoney = adapter.getTotalMoney();
                            try {
                                tvAccount.setText(ExpenseClaimAdapter.MONEY_FORMAT.format(totalMoney) + getString(R.string.yuan));
                            } catch (Exception e) {
                                ThrowableExtension.printStackTrace(e);
                            }
                        });
                lvBaoxiudan.setAdapter(adapter);
            } else {
                // Editing reuses the Approval's claims and stored total, and hides the add control
                // if five claims are already present.
                expenseClaims = approval.getExpenseClaims();
                tvAccount.setText(approval.getValue() + getString(R.string.yuan));
                if (approval.getExpenseClaims().size() == 5) {
                    lloutBoom.setVisibility(View.GONE);
                }
                adapter = new ExpenseClaimAdapter(this, getApplicationContext(), expenseClaims, 0,
                        () -> {
                            double totalMoney = adapter.getTotalMoney();
                            try {
                                tvAccount.setText(ExpenseClaimAdapter.MONEY_FORMAT.format(totalMoney) + getString(R.string.yuan));
                            } catch (Exception e) {
                                ThrowableExtension.printStackTrace(e);
                            }
                        });
                lvBaoxiudan.setAdapter(adapter);
            }
        } else {
            if (approval == null) {
                // In read-only mode with no Approval, the list gets no adapter.
                return;
            }
            tvAccount.setText(approval.getValue() + getString(R.string.yuan));
            expenseClaims = approval.getExpenseClaims();
            adapter = new ExpenseClaimAdapter(this, getApplicationContext(), expenseClaims, 1,
                    () -> {
                        double totalMoney = adapter.getTotalMoney();
                        try {
                            tvAccount.setText(ExpenseClaimAdapter.MONEY_FORMAT.format(totalMoney) + getString(R.string.yuan));
                        } catch (Exception e) {
                            ThrowableExtension.printStackTrace(e);
                        }
                    });
            lvBaoxiudan.setAdapter(adapter);
        }
    }

    private void initData() {
        // Without a type extra the screen finishes, but onCreate still runs setupView, which then
        // takes the read-only path.
        if (getIntent().getSerializableExtra(EXTRA_TYPE) != null) {
            type = (Type) getIntent().getSerializableExtra(EXTRA_TYPE);
        } else {
            finish();
            Toast.makeText(this, R.string.no_specified_type, Toast.LENGTH_SHORT).show();
        }

        //判断是否为编辑
        if (getIntent().getParcelableExtra(ApprovalSubmitActivityV2Submit.approvalExtraKey) != null) {
            // Without this extra, approval stays null and setupView treats the screen as a new
            // form.
            approval = getIntent().getParcelableExtra(ApprovalSubmitActivityV2Submit.approvalExtraKey);
        }
    }

    private boolean areAllClaimsValid() {
        boolean isAllChecked = true;
        for (ExpenseClaim c : expenseClaims) {
            if (!c.checktravletable()) {
                isAllChecked = false;
                break;
            }
        }
        return isAllChecked;
    }

    /**
     * 可编辑，不可编辑
     */
    public enum Type {
        /**
         * CAN_EDIT enables adding and submitting. Any other value shows the list read-only.
         */
        CAN_EDIT, CAN_NOT_EDIT
    }
}
