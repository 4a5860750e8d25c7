/*
 * Screen for filling in or viewing a leave request: applicant name, a reason picked from a string
 * array, start and end date-times, and a duration shown in hours. The Type extra decides whether
 * the rows can be edited, and an Approval extra, if present, pre-fills the fields. Start and end
 * times come from a date picker chained to a time picker. Text-change listeners on the time views
 * and the three number fields keep the shared days, otherHours, dayWorkHours and totalHours fields
 * in step. Confirming builds a new Approval, saves the daily work hours to SharedPreferences and
 * hands the Approval back to the caller through setResult before finishing.
 */
package com.soltebex.oa.activity;

import com.google.devtools.build.android.desugar.runtime.ThrowableExtension;
import a8.soltebex.com.precommon.util.DateUtils;

import android.app.Activity;
import android.app.DatePickerDialog;
import android.app.TimePickerDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.support.v7.app.AlertDialog;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.TimePicker;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.jakewharton.rxbinding.widget.TextViewAfterTextChangeEvent;
import com.jakewharton.rxbinding.view.RxView;
import com.jakewharton.rxbinding.widget.RxTextView;
import com.soltebex.A8.dherss.R;
import com.soltebex.common.activity.base.AutoLoginAppCompatAty;
import com.soltebex.common.api.AppState;
import com.soltebex.common.utils.LogUtils;
import com.soltebex.common.utils.MiscUtils;
import com.soltebex.oa.bean.approval.Approval;
import com.soltebex.oa.bean.approval.Leaveapplication;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.concurrent.TimeUnit;

import rx.functions.Action1;

/**
 * 请假申请页面2
 */
public class LeaveApplicationV2 extends AutoLoginAppCompatAty {

    /**
     * TYPE_KEY names the intent extra holding a Type. PREFS_NAME and WORK_HOURS_KEY name the
     * preferences file and key that keep dayWorkHours from one submit to the next open.
     */
    public static String TYPE_KEY = "type";
    public static String PREFS_NAME = "LeaveApplicationV2";
    public static String WORK_HOURS_KEY = "workeveryday";

    @BindView(R.id.rl_leave_name)
    RelativeLayout rlLeaveName;
    @BindView(R.id.rl_leave_matters)
    RelativeLayout rlLeaveMatters;
    @BindView(R.id.rl_start_time)
    RelativeLayout rlStartTime;
    @BindView(R.id.rl_end_time)
    RelativeLayout rlEndTime;
    @BindView(R.id.tv_leave_names)
    TextView tvLeaveNames;
    @BindView(R.id.tv_leave_text)
    TextView tvLeaveText;
    @BindView(R.id.rlout_alltime)
    RelativeLayout rloutAlltime;
    @BindView(R.id.tv_start_time)
    TextView tvStartTime;
    @BindView(R.id.tv_end_time)
    TextView tvEndTime;
    @BindView(R.id.tv_alltime)
    TextView tvAlltime;
    @BindView(R.id.tv_left2)
    TextView tvLeft2;
    @BindView(R.id.list_back_btn)
    ImageView listBackBtn;
    @BindView(R.id.common_title_RL)
    RelativeLayout commonTitleRL;
    @BindView(R.id.log_send_out)
    TextView logSendOut;
    @BindView(R.id.iv_left2)
    ImageView ivLeft2;
    @BindView(R.id.iv_left3)
    ImageView ivLeft3;
    @BindView(R.id.iv_left4)
    ImageView ivLeft4;
    /**
     * etDay, etOtherhour and etDayworkhour hold whole days, extra hours and work hours per day;
     * their listeners compute totalHours as days * dayWorkHours + otherHours.
     */
    @BindView(R.id.et_day)
    EditText etDay;
    @BindView(R.id.et_otherhour)
    EditText etOtherhour;
    @BindView(R.id.et_dayworkhour)
    EditText etDayworkhour;
    /**
     * Shows totalHours with an "h" suffix; at submit the suffix is stripped and the number becomes
     * the approval value.
     */
    @BindView(R.id.tv_common_time)
    TextView tvCommonTime;
    @BindView(R.id.llout_calculate_time)
    LinearLayout lloutCalculateTime;

    /**
     * Stays null when the intent has no type extra, which makes initViews take its read-only
     * branch and makes every edit click do nothing.
     */
    private Type type;
    /**
     * Same pattern the pickers build ("yyyy-MM-dd HH:mm"), so checkTimeOrder and calculateDuration
     * can parse the text of tvStartTime and tvEndTime back into dates.
     */
    protected SimpleDateFormat dateTimeFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm");
    /**
     * Index into the leave_reasons array; it is preselected when the reason dialog opens again.
     */
    private int reasonIndex;
    /**
     * Starts at 8, is replaced by the saved preference in initViews, and changes again whenever
     * etDayworkhour holds a number below 24.
     */
    private int dayWorkHours = 8;

    /**
     * Whole hours between start and end, truncated by integer division.
     */
    private long durationHours;

    private int days, otherHours;

    /**
     * Shared by both pickers: the date picker writes the date, the time picker keeps that date and
     * sets hour and minute, and both dialogs open at the last value picked.
     */
    Calendar calendar = Calendar.getInstance();
    /**
     * True makes onDateSet continue into the time picker. showTimePicker clears it while its
     * dialog is open and sets it again once a time is chosen.
     */
    private boolean pickingTime;
    /**
     * leaveDate and leaveTime are the two halves joined with a space into the start or end text.
     */
    String leaveDate;
    String leaveTime;

    private Approval approval;
    private int totalHours;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.oa_shenpiwork_leave_application);
        ButterKnife.bind(this);
        // type and approval must be read from the intent first, because initViews
        // branches on both.
        readIntentExtras();
        initListeners();
        initViews();
    }

    private void initListeners() {
        // throttleFirst drops further taps within two seconds of the first, so a quick double tap
        // does not open two dialogs or run finish twice.
        RxView.clicks(listBackBtn).throttleFirst(2L, TimeUnit.SECONDS).subscribe(new Action1<Void>() {
            @Override
            public void call(Void aVoid) {
                finish();
            }
        });
        RxView.clicks(logSendOut).throttleFirst(2L, TimeUnit.SECONDS).subscribe(new Action1<Void>() {
            @Override
            public void call(Void aVoid) {
                showConfirmDialog();
            }
        });
        // The reason, start and end rows respond only in CAN_EDIT mode.
        RxView.clicks(rlLeaveMatters).throttleFirst(2L, TimeUnit.SECONDS).subscribe(new Action1<Void>() {
            @Override
            public void call(Void aVoid) {
                if (type == Type.CAN_EDIT) {
                    showReasonDialog();
                }
            }
        });
        RxView.clicks(rlStartTime).throttleFirst(2L, TimeUnit.SECONDS).subscribe(new Action1<Void>() {
            @Override
            public void call(Void aVoid) {
                if (type == Type.CAN_EDIT) {
                    // Set before the date picker so that picking a date goes straight on to
                    // picking a time.
                    pickingTime = true;
                    showDatePicker(R.id.rl_start_time);
                }
            }
        });
        RxView.clicks(rlEndTime).throttleFirst(2L, TimeUnit.SECONDS).subscribe(new Action1<Void>() {
            @Override
            public void call(Void aVoid) {
                if (type == Type.CAN_EDIT) {
                    pickingTime = true;
                    showDatePicker(R.id.rl_end_time);
                }
            }
        });

        // Text that does not parse as an int, including empty text, returns early and leaves days
        // unchanged.
        RxTextView.afterTextChangeEvents(etDay).subscribe(new Action1<TextViewAfterTextChangeEvent>() {
            @Override
            public void call(TextViewAfterTextChangeEvent event) {
                try {
                    days = Integer.parseInt(etDay.getText().toString());
                } catch (Exception e){
                    return;
                }
                updateTotalHours();
            }
        });
        // Extra hours must be below the daily work hours. With dayWorkHours 8, entering 7 is kept
        // and entering 8 shows a toast and clears the field. Clearing fires this listener again,
        // and the empty text then fails to parse and returns.
        RxTextView.afterTextChangeEvents(etOtherhour).subscribe(new Action1<TextViewAfterTextChangeEvent>() {
            @Override
            public void call(TextViewAfterTextChangeEvent event) {
                try {
                    if (Integer.parseInt(etOtherhour.getText().toString()) < dayWorkHours) {
                        otherHours = Integer.parseInt(etOtherhour.getText().toString());
                    } else {
                        Toast.makeText(LeaveApplicationV2.this, R.string.arg_must_less_work_time, Toast.LENGTH_SHORT).show();
                        otherHours = 0;
                        etOtherhour.setText("");
                    }
                } catch (Exception e){
                    return;
                }
                updateTotalHours();
            }
        });
        // Work hours must be below 24, and any extra hours that are no longer below the new value
        // are cleared. If etOtherhour is empty its parse throws after dayWorkHours has already
        // been updated, so the catch returns without recomputing the total.
        RxTextView.afterTextChangeEvents(etDayworkhour).subscribe(new Action1<TextViewAfterTextChangeEvent>() {
            @Override
            public void call(TextViewAfterTextChangeEvent event) {
                try {
                    if (Integer.parseInt(etDayworkhour.getText().toString()) < 24) {
                        dayWorkHours = Integer.parseInt(etDayworkhour.getText().toString());
                        if (Integer.parseInt(etDayworkhour.getText().toString()) <= Integer.parseInt(etOtherhour.getText().toString())) {
                            Toast.makeText(LeaveApplicationV2.this, R.string.hour_must_less_work_time, Toast.LENGTH_SHORT).show();
                            otherHours = 0;
                            etOtherhour.setText("");
                        }
                    } else{
                        Toast.makeText(LeaveApplicationV2.this, R.string.invalid_workload, Toast.LENGTH_SHORT).show();
                        etDayworkhour.setText("");
                    }
                } catch (Exception e){
                    return;
                }
                // Recomputed here without the all-fields check that updateTotalHours applies.
                totalHours = days * dayWorkHours + otherHours;
                tvCommonTime.setText(totalHours + "h");
            }
        });
        // Start and end text changes, whether from the pickers or from initViews, rederive the day
        // and hour split from the two times.
        RxTextView.afterTextChangeEvents(tvEndTime).subscribe(new Action1<TextViewAfterTextChangeEvent>() {
            @Override
            public void call(TextViewAfterTextChangeEvent event) {
                calculateDuration();
            }
        });
        RxTextView.afterTextChangeEvents(tvStartTime).subscribe(new Action1<TextViewAfterTextChangeEvent>() {
            @Override
            public void call(TextViewAfterTextChangeEvent event) {
                calculateDuration();
            }
        });

    }

    /**
     * Recomputes only when all three number fields are non-empty. Example: days 2, dayWorkHours 8,
     * otherHours 3 gives 2 * 8 + 3 = 19, shown as "19h".
     */
    public void updateTotalHours(){
        if(MiscUtils.isValidString(etDay.getText().toString()) && MiscUtils.isValidString(etDayworkhour.getText().toString()) && MiscUtils.isValidString(etOtherhour.getText().toString())) {
            totalHours = days * dayWorkHours + otherHours;
            tvCommonTime.setText(totalHours + "h");
        }
    }
    //下一步
    private void showConfirmDialog() {
        // Only the text views are checked; the duration counts as filled through tvCommonTime,
        // which the listeners write.
        if (checkAllFilled(tvLeaveNames, tvLeaveText, tvCommonTime, tvStartTime, tvEndTime)) {
            AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(this);
            alertDialogBuilder.setTitle(R.string.memo);
            // The message shows the totalHours field, not the text of tvCommonTime.
            alertDialogBuilder.setMessage(String.format(getString(R.string.leave_hours), totalHours));
            // The confirming action sits on the negative button, and the cancel action on the
            // neutral button does nothing.
            alertDialogBuilder.setNegativeButton(R.string.ok, new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    // A new Approval, separate from the approval field, so no data from the
                    // incoming extra carries over except what the views show.
                    Approval approval = new Approval();
                    SharedPreferences prefs = getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
                    // Saved synchronously with commit so that initViews reads the same daily work
                    // hours the next time this screen opens.
                    prefs.edit().putInt(WORK_HOURS_KEY, dayWorkHours).commit();
                    Leaveapplication leaveapplication = new Leaveapplication();
                    leaveapplication.setStartTime(tvStartTime.getText().toString());
                    leaveapplication.setEndTime(tvEndTime.getText().toString());
                    leaveapplication.setReson(tvLeaveText.getText().toString());
                    approval.setLeaveApplication(leaveapplication);
                    approval.setApplicantName(tvLeaveNames.getText().toString());
                    approval.setContent(tvLeaveText.getText().toString());
                    approval.setType(1);
                    // Drops the suffix, so "19h" becomes the value "19", which initViews later
                    // parses with Integer.parseInt.
                    approval.setValue(tvCommonTime.getText().toString().replace("h", ""));
                    // The intent only carries the result back to whatever started this screen; the
                    // named class is not launched here.
                    Intent intent = new Intent(LeaveApplicationV2.this, ApprovalSubmitActivityV2Submit.class);
                    intent.putExtra(ApprovalSubmitActivityV2Submit.approvalExtraKey, approval);
                    setResult(Activity.RESULT_OK, intent);
                    finish();
                }

            });
            alertDialogBuilder.setNeutralButton(R.string.cancel, new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {

                }
            });
            alertDialogBuilder.show();
        } else {

            Toast.makeText(getApplicationContext(), R.string.please_fill_in_data, Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Returns false at the first TextView whose text fails MiscUtils.isValidString. Views that are
     * not TextViews are skipped and count as filled, and an empty argument list returns true.
     */
    public boolean checkAllFilled(View... views) {
        for (View v : views) {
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

    /**
     * Called before initViews, which reads both type and approval.
     */
    private void readIntentExtras() {
        if (getIntent().getSerializableExtra(TYPE_KEY) != null) {
            type = (Type) getIntent().getSerializableExtra(TYPE_KEY);
        } else {
            // finish() does not stop onCreate. With type still null, setup continues and
            // initViews takes its read-only branch.
            finish();
        }
        // Type is read as a Serializable extra, the approval as a Parcelable under the submit
        // screen's key.
        if (getIntent().getParcelableExtra(ApprovalSubmitActivityV2Submit.approvalExtraKey) != null) {
            approval = getIntent().getParcelableExtra(ApprovalSubmitActivityV2Submit.approvalExtraKey);
        }
    }

    /**
     * Setting etDayworkhour here runs its listener, which reads the saved hours back into
     * dayWorkHours. The current user's display name is shown first and is replaced by the
     * applicant name when an approval is present.
     */
    private void initViews() {
        SharedPreferences prefs = getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
        dayWorkHours = prefs.getInt(WORK_HOURS_KEY, 8);
        tvLeaveNames.setText(AppState.currentUser.getDisplayName());
        etDayworkhour.setText(""+dayWorkHours);
        // Edit mode shows the next button and row icons; read-only mode hides them and the whole
        // calculation row.
        if (type == Type.CAN_EDIT) {
            logSendOut.setVisibility(View.VISIBLE);
            logSendOut.setText(R.string.next);
            ivLeft2.setVisibility(View.VISIBLE);
            ivLeft3.setVisibility(View.VISIBLE);
            ivLeft4.setVisibility(View.VISIBLE);
        } else {
            logSendOut.setVisibility(View.GONE);
            ivLeft2.setVisibility(View.GONE);
            ivLeft3.setVisibility(View.GONE);
            ivLeft4.setVisibility(View.GONE);
            lloutCalculateTime.setVisibility(View.GONE);
        }
        if (approval != null) {
            tvLeaveNames.setText(approval.getApplicantName());
            if (MiscUtils.isValidString(approval.getContent())) {
                tvLeaveText.setText(approval.getContent());
            }
            // In read-only mode the stored times go through DateUtils.digitsToDate and are
            // formatted with dateTimeFormat. In edit mode they are shown as stored, which is the
            // same pattern this screen writes at submit.
            if (type == Type.CAN_NOT_EDIT) {
                if (MiscUtils.isValidString(approval.getLeaveApplication().getStartTime())) {
                    tvStartTime.setText(dateTimeFormat.format(DateUtils.digitsToDate(approval.getLeaveApplication().getStartTime())));
                }
                if (MiscUtils.isValidString(approval.getLeaveApplication().getEndTime())) {
                    tvEndTime.setText(dateTimeFormat.format(DateUtils.digitsToDate(approval.getLeaveApplication().getEndTime())));
                }
            } else {
                if (MiscUtils.isValidString(approval.getLeaveApplication().getStartTime())) {
                    tvStartTime.setText(approval.getLeaveApplication().getStartTime());
                }
                if (MiscUtils.isValidString(approval.getLeaveApplication().getEndTime())) {
                    tvEndTime.setText(approval.getLeaveApplication().getEndTime());
                }
            }
            if (MiscUtils.isValidString(approval.getLeaveApplication().getReson())) {
                tvLeaveText.setText(approval.getLeaveApplication().getReson());
            }
            // Setting the times above ran calculateDuration, which overwrote the number fields.
            // The lines below run afterwards, so the stored value wins. Example: value "19" with 8
            // work hours gives days 19 / 8 = 2 and extra hours 19 - 2 * 8 = 3. A value that is not
            // an integer throws NumberFormatException here.
            tvCommonTime.setText(approval.getValue() + "(h)");
            etDay.setText(""+Integer.parseInt(approval.getValue()) / dayWorkHours);
            etOtherhour.setText(""+ (Integer.parseInt(approval.getValue()) - Integer.parseInt(etDay.getText().toString())*dayWorkHours));
            tvCommonTime.setText(approval.getValue()+"h");
        }
    }


    /**
     * Pressing OK without touching the list applies the preselected reason, which is the first
     * entry until one is picked.
     */
    private void showReasonDialog() {
        AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(this);
        alertDialogBuilder.setTitle(R.string.please_leave_reason);
        final String[] reasons = getResources().getStringArray(R.array.leave_reasons);
        alertDialogBuilder.setSingleChoiceItems(reasons, reasonIndex, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                reasonIndex = which;
            }

        });
        alertDialogBuilder.setPositiveButton(R.string.ok, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                tvLeaveText.setText(reasons[reasonIndex]);
            }
        });
        alertDialogBuilder.show();
    }

    /**
     * DatePicker months are zero-based, hence the +1. Month and day are padded to two digits, so
     * month index 2 and day 5 become "03" and "05".
     */
    private void showDatePicker(final int viewId) {
        DatePickerDialog dialog = new DatePickerDialog(this, new DatePickerDialog.OnDateSetListener() {

            @Override
            public void onDateSet(DatePicker view, int year,
                                  int monthOfYear, int dayOfMonth) {
                calendar.set(year, monthOfYear, dayOfMonth);

                String s0 = year + "";
                String s1 = "";
                String s2 = "";
                if (monthOfYear + 1 < 10) {
                    s1 = s1 + "0";
                }
                s1 = s1 + (monthOfYear + 1);
                if (dayOfMonth < 10)
                    s2 = s2 + "0";
                s2 = s2 + dayOfMonth;

                leaveDate = s0 + "-" + s1 + "-" + s2;
                // Both row clicks set pickingTime, so in practice every date choice leads to a
                // time choice.
                if (pickingTime) {
                    showTimePicker(viewId);
                }
            }

        }, calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH), calendar.get(Calendar.DAY_OF_MONTH));
        dialog.setCancelable(true);
        dialog.show();

    }

    /**
     * If the time dialog is cancelled, nothing is written and pickingTime stays false until the
     * next row click sets it again.
     */
    public void showTimePicker(final int viewId) {
        LogUtils.debugWithTag("6666", "openTimedialog");
        pickingTime = false;
        new TimePickerDialog(this, new TimePickerDialog.OnTimeSetListener() {

            @Override
            public void onTimeSet(TimePicker view, int hourOfDay,
                                  int minute) {
                // Keeps the date chosen in the date picker and replaces only hour and minute, so
                // the next picker opens at this moment.
                calendar.set(calendar.get(Calendar.YEAR),
                        calendar.get(Calendar.MONTH),
                        calendar.get(Calendar.DAY_OF_MONTH), hourOfDay, minute);
                String s0 = "";
                String s1 = "";
                // Hour and minute are padded the same way, so 9 and 5 give "09:05".
                if (hourOfDay < 10)
                    s0 = s0 + "0";
                s0 = s0 + hourOfDay;
                if (minute < 10)
                    s1 = s1 + "0";
                s1 = s1 + minute;
                leaveTime = s0 + ":" + s1;
                pickingTime = true;

                // The text is written only if the order check passes; on a rejected time the row
                // keeps its previous value.
                switch (viewId) {
                    case R.id.rl_end_time:
                        if (checkTimeOrder(2, leaveDate + " " + leaveTime))
                            tvEndTime.setText(leaveDate + " "
                                    + leaveTime);
                        break;
                    case R.id.rl_start_time:
                        if (checkTimeOrder(1, leaveDate + " " + leaveTime))
                            tvStartTime.setText(leaveDate + " " + leaveTime);
                        break;
                }

            }
        }, calendar.get(Calendar.HOUR_OF_DAY),
                calendar.get(Calendar.MINUTE), true).show();
    }
    /**
     * type 1 checks a candidate start against the current end; type 2 checks a candidate end
     * against the current start. It rejects only when the start is strictly later than the end, so
     * equal times pass. If the other side is empty or either text fails to parse, it returns true.
     */
    private boolean checkTimeOrder(int type, String dateTime) {
        String anotherDate;
        switch (type) {

            case 1:
                if (MiscUtils.isValidString(tvEndTime.getText().toString())) {
                    anotherDate = tvEndTime.getText().toString();
                    try {
                        Date date = dateTimeFormat.parse(dateTime);
                        Date anotherDateParsed = dateTimeFormat.parse(anotherDate);
                        if (date.getTime() > anotherDateParsed.getTime()) {
                            Toast.makeText(getApplicationContext(), R.string.date_order_error, Toast.LENGTH_SHORT).show();
                            return false;
                        }
                    } catch (ParseException e) {
                        ThrowableExtension.printStackTrace(e);
                    }
                }

                break;
            case 2:
                if (MiscUtils.isValidString(tvStartTime.getText().toString())) {
                    anotherDate = tvStartTime.getText().toString();
                    try {
                        Date date = dateTimeFormat.parse(anotherDate);
                        Date anotherDateParsed = dateTimeFormat.parse(dateTime);
                        if (date.getTime() > anotherDateParsed.getTime()) {
                            Toast.makeText(getApplicationContext(), R.string.date_order_error, Toast.LENGTH_SHORT).show();
                            return false;
                        }
                    } catch (ParseException e) {
                        ThrowableExtension.printStackTrace(e);
                    }
                }
                break;

        }
        return true;
    }

    /**
     * Runs only when both times are set. The millisecond difference is cut down to whole hours, so
     * 51 hours 30 minutes becomes 51, which gives days 2 and a remainder of 3. With dayWorkHours
     * 8, a remainder of 10 instead shows one more day and 0 extra hours.
     */
    private void calculateDuration() {
        if (MiscUtils.isValidString(tvStartTime.getText().toString()) && MiscUtils.isValidString(tvEndTime.getText().toString())) {
            try {
                Date startDate = dateTimeFormat.parse(tvStartTime.getText().toString());
                Date endDate = dateTimeFormat.parse(tvEndTime.getText().toString());
                durationHours = (endDate.getTime() - startDate.getTime()) / 1000L / 60L / 60L;
                days = ((int) durationHours) / 24;
                // 余下小时数不少于每日工时时按多一天计
                if ((int) durationHours % 24 < dayWorkHours) {
                    otherHours = (int) durationHours % 24;
                } else{
                    otherHours = -1;
                }
                if (otherHours >= 0) {
                    etDay.setText(""+ days);
                    etOtherhour.setText(""+otherHours);
                } else {
                    etDay.setText(""+ (days + 1));
                    etOtherhour.setText("0");
                }

                // The setText calls above fire the etDay and etOtherhour listeners, which set days
                // and otherHours from the shown text before this sum. So the 10-hour case gives 1
                // * 8 + 0 = 8.
                totalHours = days * dayWorkHours +otherHours;
                tvCommonTime.setText(totalHours + "h");
            } catch (ParseException e) {
                ThrowableExtension.printStackTrace(e);
            }
        }
    }

    /**
     * CAN_EDIT enables the reason and time rows and shows the next button. CAN_NOT_EDIT shows the
     * data only, and initViews then formats the stored times for display.
     */
    public enum Type {
        CAN_EDIT,
        CAN_NOT_EDIT
    }

}
