/*
 * Shows a loan request form with borrower, reason, amount and return date. The form is editable or
 * read-only depending on a Type passed in the intent, and it can be pre-filled from an Approval
 * extra. onCreate reads the extras, builds a date picker that defaults to one week ahead, applies
 * the edit mode and any existing data to the views, then attaches throttled click handlers. The
 * reason and amount are entered through dialogs that write straight into their labels. On submit
 * with the required labels filled, it hands an Approval carrying a Borrowingsingle back to the
 * caller through setResult and closes.
 */
package com.soltebex.oa.activity;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AlertDialog;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bigkoo.pickerview.builder.TimePickerBuilder;
import com.bigkoo.pickerview.listener.OnTimeSelectListener;
import com.bigkoo.pickerview.view.TimePickerView;
import com.jakewharton.rxbinding.widget.RxTextView;
import com.jakewharton.rxbinding.widget.TextViewAfterTextChangeEvent;
import com.jakewharton.rxbinding.view.RxView;
import com.soltebex.A8.dherss.R;
import com.soltebex.common.api.AppState;
import com.soltebex.common.activity.base.AutoLoginAppCompatAty;
import com.soltebex.common.utils.MiscUtils;
import com.soltebex.oa.bean.approval.Approval;
import com.soltebex.oa.bean.approval.Borrowingsingle;
import a8.soltebex.com.precommon.util.DateUtils;

import java.text.DecimalFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.concurrent.TimeUnit;

import rx.functions.Action1;

/**
 * The bound TextViews are the only store of the form's values: the dialogs and the picker write
 * into them, and returnLoanBill reads them back.
 */
public class LoanBillV2 extends AutoLoginAppCompatAty {

    // use the defined types as extra with this intent
    public static String TYPE_EXTRA = "type";

    /**
     * Sent as a Serializable extra under TYPE_EXTRA. CAN_EDIT enables the rows and shows the next
     * button; any other value, or none, leaves the form read-only.
     */
    public enum Type {
        CAN_EDIT,
        CAN_NOT_EDIT
    }

    @BindView(R.id.list_back_btn)
    ImageView listBackBtn;
    @BindView(R.id.log_send_out)
    TextView logSendOut;
    @BindView(R.id.common_title_RL)
    RelativeLayout commonTitleRL;
    @BindView(R.id.tv_name_text)
    TextView tvNameText;
    @BindView(R.id.rl_setname)
    RelativeLayout rlSetname;
    @BindView(R.id.tv_reason)
    TextView tvReason;
    @BindView(R.id.tv_reasons_borrowing)
    TextView tvReasonsBorrowing;
    @BindView(R.id.img_borrowing)
    ImageView imgBorrowing;
    @BindView(R.id.rl_reasons_borrowing)
    RelativeLayout rlReasonsBorrowing;
    @BindView(R.id.tv_money)
    TextView tvMoney;
    @BindView(R.id.img_money)
    ImageView imgMoney;
    @BindView(R.id.rl_amount_of_money)
    RelativeLayout rlAmountOfMoney;
    @BindView(R.id.rl_return_money_date)
    RelativeLayout rlReturnMoneyDate;
    @BindView(R.id.tv_return_money_date)
    TextView tvReturnMoneyDate;

    /**
     * Stays null until readIntentExtras finds the type extra. The handlers compare it with
     * CAN_EDIT, so null behaves as read-only.
     */
    private Type editType;
    /**
     * Set only when the caller passes an Approval; initViews then reads its loan bill.
     */
    private Approval approval;
    /**
     * Formats the entered amount with exactly two decimals and no grouping, e.g. 12.5 becomes
     * "12.50" and 1234 becomes "1234.00".
     */
    DecimalFormat moneyFormat = new DecimalFormat("######0.00");

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // requestWindowFeature has to run before any content is set, so it comes ahead of
        // super.onCreate and setContentView.
        this.requestWindowFeature(Window.FEATURE_NO_TITLE);
        this.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.oa_shenpiwork_loan_bill);

        // Fills the @BindView fields from the layout set just above; every later step reads those
        // fields.
        ButterKnife.bind(this);

        // Order matters. readIntentExtras reads editType and approval, and initTimePicker sets the default
        // date and builds the picker. initViews then applies editType and may replace
        // the default date with the approval's. The handlers registered last read editType and
        // pickerView.
        readIntentExtras();
        initTimePicker();
        initViews();
        initListeners();
    }
    private Calendar calendar; // 需要设置的日期
    private Date returnDate;// 需要设置的时间
    /**
     * Built once in initTimePicker and shown again on each click of the date row.
     */
    private TimePickerView pickerView;

    private void initTimePicker() {
        calendar = Calendar.getInstance(); // 得到日历
        // Moves the default return date seven days ahead. Calendar is lenient, so in a non-leap
        // year day 362 plus 7 rolls over to January 4 of the next year rather than failing.
        calendar.set(Calendar.DAY_OF_YEAR, calendar.get(Calendar.DAY_OF_YEAR) + 7);
        returnDate = calendar.getTime();
        // The label keeps this default until the user picks a valid date or initViews replaces it
        // from an approval.
        tvReturnMoneyDate.setText(DateUtils.formatDate(returnDate));
        // 时间选择器
        pickerView = new TimePickerBuilder(LoanBillV2.this, new OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View view) {
                returnDate = date;
                // returnDate takes the pick either way, but returnLoanBill reads the label. The
                // label changes only when isUpcoming is true; otherwise a toast shows and the old
                // label stays.
                boolean isBefore = DateUtils.isUpcoming(returnDate);
                if (isBefore) {
                    String returnTime = DateUtils.formatDate(date);
                    tvReturnMoneyDate.setText(returnTime);
                } else {
                    Toast.makeText(LoanBillV2.this, "请选择正确的交账日期", Toast.LENGTH_SHORT).show();
                }
            }
        }).setDate(calendar).setType(new boolean[]{true, true, true, false, false, false}) // 年月日时分秒 的显示与否
                .setTitleText("选择交账日期")
                .setOutSideCancelable(true).isDialog(false).build();
    }

    private void initListeners() {
        // Every click stream uses throttleFirst, so further clicks on that view are dropped for 2
        // s after a click (3 s for reason and amount). Back finishes without setting a result,
        // which Android reports to the caller as RESULT_CANCELED.
        RxView.clicks(listBackBtn).throttleFirst(2L, TimeUnit.SECONDS)
                .subscribe(new Action1<Void>() {
                    @Override
                    public void call(Void aVoid) {
                        finish();
                    }
                });
        // Checks editType as well as pickerView, because clickability set in setFieldsEnabled does
        // not by itself stop this handler.
        RxView.clicks(rlReturnMoneyDate).throttleFirst(2L, TimeUnit.SECONDS)
                .subscribe(new Action1<Void>() {
                    @Override
                    public void call(Void aVoid) {
                        if (editType == Type.CAN_EDIT && pickerView != null) {
                            pickerView.show();
                        }
                    }
                });
        // Submitting is not gated on editType; in read-only mode initViews hides this button
        // instead.
        RxView.clicks(logSendOut).throttleFirst(2L, TimeUnit.SECONDS)
                .subscribe(new Action1<Void>() {
                    @Override
                    public void call(Void aVoid) {
                        returnLoanBill();
                    }
                });
        // 借款原因
        RxView.clicks(rlReasonsBorrowing).throttleFirst(3, TimeUnit.SECONDS).subscribe(new Action1<Void>() {
            @Override
            public void call(Void aVoid) {
                if (editType == Type.CAN_EDIT) {
                    showInputDialog(1, getString(R.string.please_input_load_reason));
                }
            }
        });
        // 借款金额
        RxView.clicks(rlAmountOfMoney).throttleFirst(3, TimeUnit.SECONDS).subscribe(new Action1<Void>() {
            // Builds a fresh numeric dialog on each click. Its EditText is filtered as the text
            // changes, and the result reaches tvMoney only on OK.
            @Override
            public void call(Void aVoid) {
                if (editType == Type.CAN_EDIT) {
                    AlertDialog.Builder builder = new AlertDialog.Builder(LoanBillV2.this);
                    View v = getLayoutInflater().inflate(R.layout.dialog_setnumber_layout, null);
                    TextView tvTitle = (TextView) v.findViewById(R.id.tv_title);
                    tvTitle.setText(R.string.please_input_load_money);
                    builder.setView(v);
                    final EditText numberEdit = (EditText) v.findViewById(R.id.et_number);
                    // Runs after each edit and rewrites the text only when needed. setText fires
                    // this again, but the rewritten text no longer matches a branch that changes
                    // it. Text with no dot is left as it is, whatever its length.
                    RxTextView.afterTextChangeEvents(numberEdit).subscribe(new Action1<TextViewAfterTextChangeEvent>() {
                        @Override
                        public void call(TextViewAfterTextChangeEvent textViewAfterTextChangeEvent) {
                            String numberStr = numberEdit.getText().toString();
                            int index = numberStr.indexOf(".");
                            if (index == -1) {
                                return;
                            } else if (index == 0) {
                                // A leading dot, e.g. ".5", clears the whole field.
                                numberEdit.setText("");
                            } else if (index < 7) {
                                //小数点小数两位
                                if (numberStr.length() - 1 - index > 2) {
                                    // Keeps two decimals. For "123.456" the dot is at 3 and 7-1-3
                                    // = 3 digits follow it, so the text becomes substring(0, 6) =
                                    // "123.45".
                                    numberEdit.setText(numberStr.substring(0, index + 3));
                                }
                            } else {
                                // A dot at index 7 or later means seven or more integer digits,
                                // e.g. "1234567.8". Only a toast shows, and the text stays.
                                Toast.makeText(LoanBillV2.this, R.string.budget_value_error, Toast.LENGTH_SHORT).show();
                            }
                        }
                    });


                    builder.setPositiveButton(R.string.ok, new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            String name = numberEdit.getText().toString();
                            // When MiscUtils.isValidString accepts the text, it is parsed as a
                            // double and reformatted, so "12." shows as "12.00".
                            if (MiscUtils.isValidString(name)) {
                                tvMoney.setText(moneyFormat.format(Double.parseDouble(name)));
                            }
                        }
                    });
                    builder.setNegativeButton(R.string.cancel, new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                        }
                    });
                    builder.create().show();
                }
            }
        });
    }

    /**
     * Requires the name, reason and amount labels to pass MiscUtils.isValidString. The date label
     * is not checked, since initTimePicker always fills it. The caller reads the approval from the
     * result intent under approvalExtraKey; the class set on the intent plays no part in
     * setResult.
     */
    private void returnLoanBill() {
        if (MiscUtils.isValidString(tvNameText.getText().toString()) && MiscUtils.isValidString(tvReasonsBorrowing.getText().toString()) && MiscUtils.isValidString(tvMoney.getText().toString())
                ) {
            Approval approval = new Approval();
            // Borrowingsingle takes reason, borrower, amount and date in that order, all taken
            // from the label texts.
            approval.setLoanBill(new Borrowingsingle(tvReasonsBorrowing.getText().toString(), tvNameText.getText().toString(), tvMoney.getText().toString(), tvReturnMoneyDate.getText().toString().trim()));
            approval.setType(4);
            Intent intent = new Intent(this, ApprovalSubmitActivityV2Submit.class);
            intent.putExtra(ApprovalSubmitActivityV2Submit.approvalExtraKey, approval);
            setResult(RESULT_OK, intent);
            finish();
        } else {
            Toast.makeText(getApplicationContext(), R.string.please_fill_in_data, Toast.LENGTH_SHORT).show();
        }
    }


    private void readIntentExtras() {
        if (getIntent().getSerializableExtra(TYPE_EXTRA) != null) {
            editType = (Type) getIntent().getSerializableExtra(TYPE_EXTRA);
        } else {
            // finish() does not return from here, so onCreate still runs the rest of setup with
            // editType null.
            finish();
        }

        // approval is optional; when present, initViews fills the form from its loan
        // bill.
        if (getIntent().getParcelableExtra(ApprovalSubmitActivityV2Submit.approvalExtraKey) != null) {
            approval = (Approval) getIntent().getParcelableExtra(ApprovalSubmitActivityV2Submit.approvalExtraKey);
        }
    }

    /**
     * Applies the mode before the data, so an approval's values overwrite the default name and
     * date in either mode.
     */
    private void initViews() {

        // Defaults the borrower to the signed-in user; a passed approval's borrower replaces it
        // below.
        tvNameText.setText(AppState.currentUser.getDisplayName());
        if (editType == Type.CAN_EDIT) {
            setFieldsEnabled(true);
            logSendOut.setVisibility(View.VISIBLE);
            logSendOut.setText(getString(R.string.next));
            imgBorrowing.setVisibility(View.VISIBLE);
            imgMoney.setVisibility(View.VISIBLE);
        } else {
            setFieldsEnabled(false);
            logSendOut.setVisibility(View.GONE);
            imgMoney.setVisibility(View.GONE);
            imgBorrowing.setVisibility(View.GONE);
        }

        if (approval != null) {
            tvNameText.setText(approval.getLoanBill().getBorrowers());
            tvMoney.setText(approval.getLoanBill().getMoney());
            tvReasonsBorrowing.setText(approval.getLoanBill().getReason());
            // The stored date goes through DateUtils.normalizeToDate before display, and
            // returnLoanBill later sends this label text back.
            tvReturnMoneyDate.setText(DateUtils.normalizeToDate(approval.getLoanBill().getDate()));
        }
    }

    /**
     * initListeners runs after initViews, and RxView.clicks installs click listeners; on Android,
     * setting a click listener makes a view clickable again. The editType checks inside the
     * handlers are therefore what keep read-only mode from opening the editors. rlSetname is made
     * unclickable in both modes.
     */
    private void setFieldsEnabled(boolean enable) {
        rlAmountOfMoney.setClickable(enable);
        rlReasonsBorrowing.setClickable(enable);
        rlReasonsBorrowing.setFocusable(enable);
        rlAmountOfMoney.setFocusable(enable);
        rlReturnMoneyDate.setClickable(enable);
        rlReturnMoneyDate.setFocusable(enable);
        rlSetname.setClickable(false);
    }

    /**
     * 输入对话框
     */
    public void showInputDialog(final int index, String title) {
        AlertDialog.Builder inputDialog = new AlertDialog.Builder(this);
        View v = LayoutInflater.from(this).inflate(R.layout.dialog_setname_layout, null);
        inputDialog.setView(v);
        final EditText nameEdit = (EditText) v.findViewById(R.id.et_name_inter);
        TextView tvTitle = (TextView) v.findViewById(R.id.tv_title);
        tvTitle.setText(title);
        inputDialog.setPositiveButton(getString(R.string.oa_quren), new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int which) {
                TextView tvTarget = null;
                String s1 = nameEdit.getText().toString().trim();
                switch (index) {
                    case 0:
                        tvTarget = tvNameText;
                        break;
                    case 1:
                        tvTarget = tvReasonsBorrowing;
                        break;
                    default:
                        return;
                }
                tvTarget.setText(s1);
            }
        });
        inputDialog.setNegativeButton(getString(R.string.cancel), new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int which) {
            }
        });
        inputDialog.create().show();
    }

}
