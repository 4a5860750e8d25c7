/*
 * Collects a telephone follow-up review for one repair service and submits it to the server.
 * onCreate binds the views, reads the service id from the intent, then installs listeners. Three
 * radio groups write small integer codes into shared fields, and three time fields are filled by a
 * date dialog chained to a time dialog through selectedDate and timePickerPending. On commit,
 * checkInput must pass before submitReturnVisit sends the form on an io thread and handles the
 * JSON reply on the main thread.
 */
package com.soltebex.after_sale.activity;

import com.google.devtools.build.android.desugar.runtime.ThrowableExtension;
import a8.soltebex.com.precommon.util.DensityUtils;

import android.app.Activity;
import android.app.DatePickerDialog;
import android.app.TimePickerDialog;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.view.WindowManager;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;
import android.widget.TimePicker;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.jakewharton.rxbinding.view.RxView;
import com.soltebex.A8.dherss.R;
import com.soltebex.after_sale.api.RepairNet;
import com.soltebex.common.api.AppState;
import com.soltebex.common.activity.base.AutoLoginAppCompatAty;
import com.soltebex.common.utils.LogUtils;
import com.soltebex.common.utils.MiscUtils;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.concurrent.TimeUnit;

import org.json.JSONException;
import org.json.JSONObject;

import rx.Observable;
import rx.Subscriber;
import rx.functions.Action1;

/**
 * Holds its state in fields shared between the listeners and the submit path, so every handler
 * runs on the main thread except the body of submitReturnVisit's Observable.
 */
public class TelephoneReturnVisit extends AutoLoginAppCompatAty {

    @BindView(R.id.tv_left)
    ImageView tvLeft;
    @BindView(R.id.tv_title_bar)
    TextView tvTitleBar;
    @BindView(R.id.tv_right)
    TextView tvRight;
    @BindView(R.id.et_hui_fang_ren)
    EditText etHuiFangRen;
    @BindView(R.id.tv_huifang_time)
    TextView tvHuifangTime;
    @BindView(R.id.llout_huifang_time)
    LinearLayout lloutHuifangTime;
    @BindView(R.id.textView17)
    TextView textView17;
    @BindView(R.id.tv_fuwu_shouli_time)
    TextView tvFuwuShouliTime;
    @BindView(R.id.tv_beijian_daowei_time)
    TextView tvBeijianDaoweiTime;
    @BindView(R.id.tv_renyuan_daowei_time)
    TextView tvRenyuanDaoweiTime;
    @BindView(R.id.tv_jiejue_wenti_time)
    TextView tvJiejueWentiTime;
    @BindView(R.id.rb_solvetheproblem_yes)
    RadioButton rbSolvetheproblemYes;
    @BindView(R.id.rb_solvetheproblem_no)
    RadioButton rbSolvetheproblemNo;
    @BindView(R.id.rb_jishixing_manyi)
    RadioButton rbJishixingManyi;
    @BindView(R.id.rb_jishixing_yiban)
    RadioButton rbJishixingYiban;
    @BindView(R.id.rb_jishixing_bumanyi)
    RadioButton rbJishixingBumanyi;
    @BindView(R.id.rb_fuwutaidu_manyi)
    RadioButton rbFuwutaiduManyi;
    @BindView(R.id.rb_fuwutaidu_yiban)
    RadioButton rbFuwutaiduYiban;
    @BindView(R.id.rb_fuwutaidu_bumanyi)
    RadioButton rbFuwutaiduBumanyi;
    @BindView(R.id.activity_telephone_return_visit)
    LinearLayout activityTelephoneReturnVisit;
    @BindView(R.id.rg_solvetheproblem)
    RadioGroup rgSolvetheproblem;
    @BindView(R.id.rg_jishixing)
    RadioGroup rgJishixing;
    @BindView(R.id.rg_fuwutaidu)
    RadioGroup rgFuwutaidu;
    @BindView(R.id.llout_fuwushouli_time)
    LinearLayout llout_fuwushouli_time;
    @BindView(R.id.et_remark)
    EditText etRemark;
    /**
     * Intent key for the repair service id, which is passed through unchanged as the last argument
     * of RepairNet.submitServiceReview.
     */
    public  static final String EXTRA_REPAIR_SERVICE_ID = "repairserviceid";

    /**
     * Stays null when the extra is absent or MiscUtils.isValidString rejects it, and is then
     * submitted as null.
     */
    private String repairServiceId;

    /**
     * Written by the date dialog as "yyyy-MM-dd" and read by the time dialog that follows, so it
     * holds the last date picked in any of the three fields.
     */
    private String selectedDate;
    /**
     * Codes for the three radio groups: 0 means nothing picked yet, and 1, 2, 3 follow the button
     * order in each group; checkInput rejects 0.
     */
    private int solvedChoice = 0;
    private int timelinessChoice = 0;
    private int attitudeChoice = 0;
    /**
     * While true, picking a date opens the time dialog; showTimePicker clears it and onTimeSet or
     * the next field click sets it again.
     */
    private boolean timePickerPending = true;
    /**
     * The same pattern parses a field's current text and matches the "date time" text written
     * back, so a filled field reopens its dialogs at its stored value.
     */
    private SimpleDateFormat dateTimeFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm");


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Keeps the keyboard hidden on entry even though the first editable field is prefilled.
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_telephone_return_visit);
        // Must follow setContentView and come before initViews, because every @BindView field is
        // null until the views are looked up here.
        ButterKnife.bind(this);
        readIntentExtras();
        initViews();
        initListeners();
    }

    private void initViews() {
        // Hiding this row means tvFuwuShouliTime is never edited, and submitReturnVisit does not
        // read it.
        llout_fuwushouli_time.setVisibility(View.GONE);
        {
            tvTitleBar.setText(R.string.telephone_return_vist);
            // Converts 8dp to pixels for the right padding of the text-only commit button.
            tvRight.setPadding(0, 0, DensityUtils.dp2px(this, 8.0F), 0);
            tvRight.setText(R.string.commit);
            tvRight.setBackgroundColor(Color.TRANSPARENT);
        }
        // Prefills the visitor with the logged-in user's display name; the user can still edit it,
        // and the edited text is what gets submitted.
        etHuiFangRen.setText(AppState.currentUser.getDisplayName());
        rgSolvetheproblem.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup radioGroup, int i) {
                // An unmatched id leaves solvedChoice unchanged, so only the two listed buttons
                // can set it.
                switch (i) {
                    case R.id.rb_solvetheproblem_yes:
                        solvedChoice = 1;
                        break;
                    case R.id.rb_solvetheproblem_no:
                        solvedChoice = 2;
                        break;
                }
            }
        });
        rgJishixing.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup radioGroup, int i) {
                switch (i) {
                    case R.id.rb_jishixing_manyi:
                        timelinessChoice = 1;
                        break;
                    case R.id.rb_jishixing_yiban:
                        timelinessChoice = 2;
                        break;
                    case R.id.rb_jishixing_bumanyi:
                        timelinessChoice = 3;
                        break;
                }
            }
        });
        rgFuwutaidu.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup radioGroup, int i) {
                switch (i) {
                    case R.id.rb_fuwutaidu_manyi:
                        attitudeChoice = 1;
                        break;
                    case R.id.rb_fuwutaidu_yiban:
                        attitudeChoice = 2;
                        break;
                    case R.id.rb_fuwutaidu_bumanyi:
                        attitudeChoice = 3;
                        break;
                }
            }
        });
    }

    private void readIntentExtras() {
        if (MiscUtils.isValidString(getIntent().getStringExtra(EXTRA_REPAIR_SERVICE_ID)))
            repairServiceId = getIntent().getStringExtra(EXTRA_REPAIR_SERVICE_ID);
    }

    private void initListeners() {
        // throttleFirst drops taps within one second of the last accepted one, so a double tap
        // cannot finish twice, submit twice or open two dialogs.
        RxView.clicks(tvLeft).throttleFirst(1, TimeUnit.SECONDS).subscribe(new Action1<Void>() {
            @Override
            public void call(Void avoid) {
                finish();
            }
        });
        RxView.clicks(tvRight).throttleFirst(1, TimeUnit.SECONDS).subscribe(new Action1<Void>() {
            @Override
            public void call(Void avoid) {
                // Submission is skipped entirely when checkInput fails; checkInput shows its own
                // message.
                if (checkInput()) {
                    submitReturnVisit();
                }
            }
        });
        RxView.clicks(tvJiejueWentiTime).throttleFirst(1, TimeUnit.SECONDS).subscribe(new Action1<Void>() {
            @Override
            public void call(Void avoid) {
                // Re-arms the chain in case an earlier time dialog was closed without a time,
                // which leaves the flag false.
                timePickerPending = true;
                showDatePicker(tvJiejueWentiTime);
            }
        });
        RxView.clicks(tvRenyuanDaoweiTime).throttleFirst(1, TimeUnit.SECONDS).subscribe(new Action1<Void>() {
            @Override
            public void call(Void avoid) {
                timePickerPending = true;
                showDatePicker(tvRenyuanDaoweiTime);
            }
        });
        RxView.clicks(tvBeijianDaoweiTime).throttleFirst(1, TimeUnit.SECONDS).subscribe(new Action1<Void>() {
            @Override
            public void call(Void avoid) {
                timePickerPending = true;
                showDatePicker(tvBeijianDaoweiTime);
            }
        });
    }


    private void showDatePicker(final TextView textView) {
        final String text = textView.getText().toString();
        final Calendar calendar = Calendar.getInstance();
        try {
            // An empty or unparseable field throws ParseException, which is only logged, so the
            // calendar stays at the current time and the dialog opens on today.
            calendar.setTime(dateTimeFormat.parse(text));
        } catch (ParseException e) {
            ThrowableExtension.printStackTrace(e);
        }
        DatePickerDialog datePickerDialog = new DatePickerDialog(this, new DatePickerDialog.OnDateSetListener() {
            @Override
            public void onDateSet(DatePicker view, int year, int monthOfYear, int dayOfMonth) {
                calendar.set(year, monthOfYear, dayOfMonth);
                String y = year + "";
                // DatePickerDialog gives a zero-based month, so monthOfYear 0 becomes "01"; single
                // digits are zero-padded, and dayOfMonth 5 becomes "05".
                String m = (monthOfYear + 1 < 10 ? "0" : "") + (monthOfYear + 1);
                String d = (dayOfMonth < 10 ? "0" : "") + dayOfMonth;
                selectedDate = y + "-" + m + "-" + d;
                // If the date dialog is cancelled, onDateSet never runs and the field text is left
                // as it was.
                if (timePickerPending) {
                    showTimePicker(textView);
                }
            }
        }, calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH), calendar.get(Calendar.DATE));
        datePickerDialog.setCancelable(true);
        datePickerDialog.show();
    }

    private void showTimePicker(final TextView textView) {
        LogUtils.infoWithTag("6666", "openTimedialog");
        String text = textView.getText().toString();
        final Calendar calendar = Calendar.getInstance();
        try {
            // Parses the field again rather than using the date just picked, so the dialog starts
            // at the field's old time, or the current time when it is empty.
            calendar.setTime(dateTimeFormat.parse(text));
        } catch (ParseException e) {
            ThrowableExtension.printStackTrace(e);
        }
        // Cleared before showing the dialog; only a confirmed time sets it back to true.
        timePickerPending = false;
        TimePickerDialog timePickerDialog = new TimePickerDialog(this, new TimePickerDialog.OnTimeSetListener() {
            @Override
            public void onTimeSet(TimePicker timePicker, int hourOfDay, int minute) {
                // Only this local calendar is updated; the text written below takes its date from
                // selectedDate, not from this calendar.
                calendar.set(calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH), calendar.get(Calendar.DATE), hourOfDay, minute);
                // Zero-pads both parts, so 9 and 5 give "09:05"; with selectedDate this yields the
                // "yyyy-MM-dd HH:mm" text that dateTimeFormat parses.
                String h = (hourOfDay < 10 ? "0" : "") + hourOfDay;
                String m = (minute < 10 ? "0" : "") + minute;
                String time = h + ":" + m;
                textView.setText(selectedDate + " " + time);
                timePickerPending = true;
            }
        }, calendar.get(Calendar.HOUR_OF_DAY), calendar.get(Calendar.MINUTE), true);
        timePickerDialog.show();
    }

    private void submitReturnVisit() {
        // submit the return-visit result in the background, handle the reply on the main thread
        Observable.create(new Observable.OnSubscribe<String>() {
            @Override
            public void call(Subscriber<? super String> subscriber) {
                // solvedChoice 2 and any other value leave this false.
                boolean issolved = false;
                // Only choice 1 counts as solved; 2 maps to false, and 0 never gets here because
                // of checkInput.
                switch (solvedChoice) {
                    case 1:
                        issolved = true;
                        break;
                }
                // The three time fields are sent as their displayed text, so a field never picked
                // is sent as it stands in the layout.
                String statusJson = RepairNet.submitServiceReview(
                        etHuiFangRen.getText().toString(),
                        tvBeijianDaoweiTime.getText().toString(),
                        tvJiejueWentiTime.getText().toString(),
                        issolved,
                        timelinessChoice,
                        attitudeChoice,
                        etRemark.getText().toString(),
                        tvRenyuanDaoweiTime.getText().toString(),
                        repairServiceId
                );
                // Emits a single value, the raw reply string, which the main-thread handler
                // parses.
                subscriber.onNext(statusJson);
            }
        }).subscribeOn(rx.schedulers.Schedulers.io()).observeOn(rx.android.schedulers.AndroidSchedulers.mainThread()).subscribe(new Action1<String>() {
            @Override
            public void call(String s) {
                try {
                    JSONObject loginStat = new JSONObject(s);
                    // optInt and optString return 0 and an empty string when the keys are missing,
                    // so a reply without Code is treated as a failure.
                    int status = loginStat.optInt("Code");
                    String message = loginStat.optString("Message");
                    Toast.makeText(TelephoneReturnVisit.this,message,Toast.LENGTH_SHORT).show();
                    // Only Code 1 reports RESULT_OK and closes the screen; any other code shows
                    // the server message and keeps the form open for another try.
                    if(status == 1) {
                        setResult(Activity.RESULT_OK);
                        finish();
                    }
                } catch (JSONException e) {
                    ThrowableExtension.printStackTrace(e);
                }
            }
        }, new Action1<Throwable>() {
            @Override
            public void call(Throwable throwable) {
                // Reached when the Observable body throws, for example from
                // RepairNet.submitServiceReview, and shows a generic failure toast.
                ThrowableExtension.printStackTrace(throwable);
                Toast.makeText(TelephoneReturnVisit.this, R.string.submit_failed, Toast.LENGTH_SHORT).show();
            }
        });
    }
    /**
     * Checks the groups in screen order and stops at the first unanswered one, so at most one
     * message shows per tap.
     */
    private boolean checkInput() {
        boolean ret = true;
        if (solvedChoice == 0) {
            ret = false;
            Toast.makeText(this, getString(R.string.pelase_input) + getString(R.string.whether_solved_problem), Toast.LENGTH_SHORT).show();
        }
        else if (timelinessChoice == 0) {
            ret = false;
            Toast.makeText(this, getString(R.string.pelase_input) + getString(R.string.whether_timeliness_satisfied), Toast.LENGTH_SHORT).show();
        }
        else if (attitudeChoice == 0) {
            ret = false;
            Toast.makeText(this, getString(R.string.pelase_input) + getString(R.string.whether_service_attitude_statisfied), Toast.LENGTH_SHORT).show();
        }

        return ret;
    }
}
