/*
 * Shows date and time picker dialogs that start from the date or time in a TextView's text. Most
 * variants write the picked value back as the year, then a two-digit month and day joined by "-".
 * Each dialog parses the view with DateUtils.parseDateAuto to find its start value, pads numbers
 * through padTwoDigits and DecimalFormatUtils.formatTwoDigits, and reports to an optional listener
 * whose month is zero-based. The newest dialogs are held in two static fields. showDateTimePicker
 * chains its date dialog into showTimePicker.
 */
package com.soltebex.common.utils;

import android.app.DatePickerDialog;
import android.app.TimePickerDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.text.TextUtils;
import android.widget.DatePicker;
import android.widget.TextView;
import android.widget.TimePicker;
import android.widget.Toast;

import com.soltebex.A8.dherss.R;

import a8.soltebex.com.precommon.util.DateUtils;

import java.text.ParseException;
import java.util.Calendar;
import java.util.Date;

public class DatePickerUtils {
    public static final String tag = "DatePickerUtils";
    /**
     * Replaced by every date dialog shown; showValidatedDatePicker's callback dismisses whichever
     * dialog this field holds when it accepts a date.
     */
    private static DatePickerDialog datePickerDialog;
    /**
     * showTimePicker dismisses the previous time dialog held here before creating a new one.
     */
    private static TimePickerDialog timePickerDialog;

    /**
     * Called after the view's text has been set in the showDatePicker variants and
     * showValidatedDatePicker, and as the only effect in showDatePickerCallback.
     */
    public interface DateSelectListener {
        /**
         * 月份需要加 1 才是正确的约定
         */
        void onDateSelected(DatePicker view, int year, int monthOfYear, int dayOfMonth);
    }

    /**
     * Called from the date dialog's OnCancelListener in the five-argument showDatePicker.
     */
    public interface DialogCancelListener {
        void onCancel(DialogInterface dialog);
    }

    /**
     * hourOfDay is in 24-hour form, since showTimePicker opens its dialog in 24-hour mode.
     */
    public interface TimeSelectListener {
        void onTimeSelected(TimePicker view, int hourOfDay, int minute);
    }

    /**
     * The shorter overloads pass "" as the title, which the full method skips so the dialog keeps
     * its default title, and null where no listener is given.
     */
    public static void showDatePicker(Context context, final TextView view) {
        showDatePicker(context, view, "", null);
    }

    public static void showDatePicker(Context context, TextView view, String title) {
        showDatePicker(context, view, title, null);
    }

    public static void showDatePicker(Context context, TextView view, DateSelectListener listener) {
        showDatePicker(context, view, "", listener);
    }

    public static void showDatePicker(final Context context, final TextView view, String title, final DateSelectListener listener) {

        // Empty text starts the dialog at today's date, and text that parseDateAuto can read
        // starts it at that date. When parsing throws, year, month and day stay 0 and are passed
        // to the dialog unchanged. month is Calendar's zero-based value, which DatePickerDialog
        // also expects.
        final Calendar calender = Calendar.getInstance();
        int year=0,month=0,day=0;
        if (!TextUtils.isEmpty(view.getText().toString())) {
            try {
                calender.setTime(DateUtils.parseDateAuto(view.getText().toString()));
                year = calender.get(Calendar.YEAR);
                month = calender.get(Calendar.MONTH);
                day = calender.get(Calendar.DAY_OF_MONTH);
            } catch (ParseException e) {
                e.printStackTrace();
                LogUtils.errorWithTag(tag, "项目日期转化异常");
            }
        } else {
            year = calender.get(Calendar.YEAR);
            month = calender.get(Calendar.MONTH);
            day = calender.get(Calendar.DAY_OF_MONTH);
        }

        datePickerDialog = new DatePickerDialog(context, (sideview, year1, monthOfYear, dayOfMonth) -> {
            // monthOfYear is zero-based, so it is raised by one before padding; for example,
            // monthOfYear 2 and day 7 give "-03-07" after the year.
            view.setText(year1 + "-" + padTwoDigits(monthOfYear + 1) + "-" + padTwoDigits(dayOfMonth));
            if (listener != null) {
                listener.onDateSelected(sideview, year1, monthOfYear, dayOfMonth);
            }
        }, year, month, day);
        if (!TextUtils.isEmpty(title)) {
            datePickerDialog.setTitle(title);
        }
        datePickerDialog.show();

    }

    /**
     * Starts from the same date as showDatePicker, but the picked date is not written to the view
     * and no title is set; the listener alone receives the result.
     */
    public static void showDatePickerCallback(Context context, final TextView view, final DateSelectListener listener) {

        final Calendar calender = Calendar.getInstance();
        int year=0,month=0,day=0;
        if (!TextUtils.isEmpty(view.getText().toString())) {
            try {
                calender.setTime(DateUtils.parseDateAuto(view.getText().toString()));
                year = calender.get(Calendar.YEAR);
                month = calender.get(Calendar.MONTH);
                day = calender.get(Calendar.DAY_OF_MONTH);
            } catch (ParseException e) {
                e.printStackTrace();
                LogUtils.errorWithTag(tag, "项目日期转化异常");
            }
        } else {
            year = calender.get(Calendar.YEAR);
            month = calender.get(Calendar.MONTH);
            day = calender.get(Calendar.DAY_OF_MONTH);
        }

        datePickerDialog = new DatePickerDialog(context, new DatePickerDialog.OnDateSetListener() {
            @Override
            public void onDateSet(DatePicker view, int year, int monthOfYear, int dayOfMonth) {
                String month = padTwoDigits(monthOfYear + 1);
                String day = padTwoDigits(dayOfMonth);
                if (listener != null) {
                    listener.onDateSelected(view, year, monthOfYear, dayOfMonth);
                }
            }
        }, year, month, day);

        datePickerDialog.show();

    }

    /**
     * Picks a date, then opens showTimePicker on the same view. The view is written only after a
     * time is chosen, so cancelling the time dialog leaves its text as it was.
     */
    public static void showDateTimePicker(Context context, TextView view) {

        final Calendar calender = Calendar.getInstance();
        int year=0,month=0,day=0;
        if (!TextUtils.isEmpty(view.getText().toString())) {
            try {
                calender.setTime(DateUtils.parseDateAuto(view.getText().toString()));
                year = calender.get(Calendar.YEAR);
                month = calender.get(Calendar.MONTH);
                day = calender.get(Calendar.DAY_OF_MONTH);
            } catch (ParseException e) {
                e.printStackTrace();
                LogUtils.errorWithTag(tag, "项目日期转化异常");
            }
        } else {
            year = calender.get(Calendar.YEAR);
            month = calender.get(Calendar.MONTH);
            day = calender.get(Calendar.DAY_OF_MONTH);
        }

        datePickerDialog = new DatePickerDialog(context, new DatePickerDialog.OnDateSetListener() {
            @Override
            public void onDateSet(DatePicker sideview, int year, int monthOfYear, int dayOfMonth) {
                String month = padTwoDigits(monthOfYear + 1);
                String day = padTwoDigits(dayOfMonth);
                // showTimePicker reads its start hour and minute from the view's current text,
                // which still holds the old value at this point.
                showTimePicker(context, view, new TimeSelectListener() {
                    @Override
                    public void onTimeSelected(TimePicker timePicker, int hourOfDay, int minute) {
                        // The result has the form year-MM-dd HH:mm; for example, hour 9 and minute
                        // 5 give "09:05".
                        view.setText(year + "-" + month + "-" + day + " " + padTwoDigits(hourOfDay) + ":" + padTwoDigits(minute));
                    }
                });
            }
        }, year, month, day);

        datePickerDialog.show();
    }

    /**
     * Works like showDatePicker, but a date is accepted only when its parsed time is earlier than
     * the current moment. Later dates show a toast and leave the view and the listener untouched.
     */
    public static void showValidatedDatePicker(Context context, final TextView view, final DateSelectListener listener) {

        final Calendar calender = Calendar.getInstance();
        int year=0,month=0,day=0;
        if (!TextUtils.isEmpty(view.getText().toString())) {
            try {
                calender.setTime(DateUtils.parseDateAuto(view.getText().toString()));
                year = calender.get(Calendar.YEAR);
                month = calender.get(Calendar.MONTH);
                day = calender.get(Calendar.DAY_OF_MONTH);
            } catch (ParseException e) {
                e.printStackTrace();
                LogUtils.errorWithTag(tag, "项目日期转化异常");
            }
        } else {
            year = calender.get(Calendar.YEAR);
            month = calender.get(Calendar.MONTH);
            day = calender.get(Calendar.DAY_OF_MONTH);
        }

        datePickerDialog = new DatePickerDialog(context, new DatePickerDialog.OnDateSetListener() {
            @Override
            public void onDateSet(DatePicker sideview, int year, int monthOfYear, int dayOfMonth) {
                long selecttime = 0;
                try {
                    // The month is raised by one and not padded: monthOfYear 0 and day 5 give the
                    // year followed by "-1-5". If parsing throws, selecttime stays 0, which is
                    // before now, so the date is accepted.
                    selecttime = DateUtils.parseDate(year + "-" + (monthOfYear + 1) + "-" + dayOfMonth).getTime();
                } catch (ParseException e) {
                    e.printStackTrace();
                }
                if (selecttime < new Date().getTime()) {
                    String month = padTwoDigits(monthOfYear + 1);
                    String day = padTwoDigits(dayOfMonth);
                    view.setText(year + "-" + month + "-" + day);
                    if (listener != null) {
                        listener.onDateSelected(sideview, year, monthOfYear, dayOfMonth);
                    }
                    // Dismisses whatever dialog the static field holds at this moment.
                    datePickerDialog.dismiss();
                } else {
                    Toast.makeText(context, R.string.please_choose_the_right_date, Toast.LENGTH_SHORT).show();
                }
            }
        }, year, month, day);

        datePickerDialog.show();
    }

    public static void showDatePicker(Context context, final TextView view, final DateSelectListener listener, final DialogCancelListener cancelListener) {
        showDatePicker(context, view, "", listener, cancelListener);
    }

    /**
     * Same as the four-argument showDatePicker plus a cancel hook. The hook runs when the dialog
     * is cancelled, not when a date is set, and a null cancelListener makes cancelling do nothing
     * extra.
     */
    public static void showDatePicker(Context context, final TextView view, String title, final DateSelectListener listener, final DialogCancelListener cancelListener) {

        final Calendar calender = Calendar.getInstance();
        int year=0,month=0,day=0;
        if (!TextUtils.isEmpty(view.getText().toString())) {
            try {
                calender.setTime(DateUtils.parseDateAuto(view.getText().toString()));
                year = calender.get(Calendar.YEAR);
                month = calender.get(Calendar.MONTH);
                day = calender.get(Calendar.DAY_OF_MONTH);
            } catch (ParseException e) {
                e.printStackTrace();
                LogUtils.errorWithTag(tag, "项目日期转化异常");
            }
        } else {
            year = calender.get(Calendar.YEAR);
            month = calender.get(Calendar.MONTH);
            day = calender.get(Calendar.DAY_OF_MONTH);
        }

        datePickerDialog = new DatePickerDialog(context, (sideview, year1, monthOfYear, dayOfMonth) -> {
            view.setText(year1 + "-" + padTwoDigits(monthOfYear + 1) + "-" + padTwoDigits(dayOfMonth));
            if (listener != null) {
                listener.onDateSelected(sideview, year1, monthOfYear, dayOfMonth);
            }
        }, year, month, day);
        datePickerDialog.setOnCancelListener(dialog -> {
                    if (cancelListener != null) {
                        cancelListener.onCancel(dialog);
                    }
                }
        );
        if (!TextUtils.isEmpty(title)) {
            datePickerDialog.setTitle(title);
        }
        datePickerDialog.show();

    }

    /**
     * Only reports through listener and never writes to view, so callers set the text themselves,
     * as showDateTimePicker does. Empty or unparsable text starts the dialog at the current time,
     * because calendar keeps its Calendar.getInstance() value when parseDateAuto throws before
     * setTime runs.
     */
    public static void showTimePicker(Context context, TextView view, TimeSelectListener listener) {
        final Calendar calendar = Calendar.getInstance();
        int hours = 0, minutes = 0;
        if (TextUtils.isEmpty(view.getText().toString())) {
            LogUtils.infoWithTag("8888", "空" + calendar.get(Calendar.HOUR_OF_DAY) + ":" + calendar.get(Calendar.MINUTE));
        } else {
            try {
                calendar.setTime(DateUtils.parseDateAuto(view.getText().toString()));
                LogUtils.infoWithTag("8888", "" + calendar.get(Calendar.HOUR_OF_DAY) + ":" + calendar.get(Calendar.MINUTE));
            } catch (ParseException e) {
                e.printStackTrace();
                LogUtils.errorWithTag(tag, "项目日期转化异常");
                LogUtils.infoWithTag("8888", "转化错位" + hours + ":" + minutes);
            }
        }

        if (timePickerDialog != null) timePickerDialog.dismiss();
        // The final constructor argument true opens the dialog in 24-hour mode.
        timePickerDialog = new TimePickerDialog(context, new TimePickerDialog.OnTimeSetListener() {

            @Override
            public void onTimeSet(TimePicker view, int hourOfDay, int minute) {
                String hour = padTwoDigits(hourOfDay);
                String minuteStr = padTwoDigits(minute);
                if (listener != null) {
                    listener.onTimeSelected(view, hourOfDay, minute);
                }
            }
        }, calendar.get(Calendar.HOUR_OF_DAY), calendar.get(Calendar.MINUTE), true);
        timePickerDialog.show();
    }

    /**
     * Examples: 7 gives "07" and 12 gives "12".
     */
    public static String padTwoDigits(int num) {
        return DecimalFormatUtils.formatTwoDigits(num);
    }
}
