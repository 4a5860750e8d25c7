// Stand-in for Android-PickerView 4.x's TimePickerView: picks the date, then the time, with the platform dialogs.
package com.bigkoo.pickerview.view;

import android.app.DatePickerDialog;
import android.app.TimePickerDialog;

import com.bigkoo.pickerview.builder.TimePickerBuilder;

import java.util.Calendar;

public class TimePickerView {

    private final TimePickerBuilder options;
    private Calendar date;

    public TimePickerView(TimePickerBuilder options) {
        this.options = options;
        this.date = options.date;
    }

    public void setDate(Calendar date) {
        this.date = date;
    }

    public void show() {
        final Calendar picked = Calendar.getInstance();
        if (date != null) {
            picked.setTimeInMillis(date.getTimeInMillis());
        }
        if (!options.type[3] && !options.type[4]) {
            picked.set(Calendar.HOUR_OF_DAY, 0);
            picked.set(Calendar.MINUTE, 0);
        }
        if (!options.type[5]) {
            picked.set(Calendar.SECOND, 0);
        }
        picked.set(Calendar.MILLISECOND, 0);
        DatePickerDialog dialog = new DatePickerDialog(options.context, (view, year, month, day) -> {
            picked.set(year, month, day);
            if (options.type[3] || options.type[4]) {
                // Seconds are never asked for, even when type[5] is set and the real view would
                // show a seconds wheel; the preset seconds are kept.
                new TimePickerDialog(options.context, (tp, hour, minute) -> {
                    picked.set(Calendar.HOUR_OF_DAY, hour);
                    picked.set(Calendar.MINUTE, minute);
                    select(picked);
                }, picked.get(Calendar.HOUR_OF_DAY), picked.get(Calendar.MINUTE), true).show();
            } else {
                select(picked);
            }
        }, picked.get(Calendar.YEAR), picked.get(Calendar.MONTH), picked.get(Calendar.DAY_OF_MONTH));
        if (options.startDate != null) {
            dialog.getDatePicker().setMinDate(options.startDate.getTimeInMillis());
        }
        if (options.endDate != null) {
            dialog.getDatePicker().setMaxDate(options.endDate.getTimeInMillis());
        }
        if (options.titleText != null) {
            dialog.setTitle(options.titleText);
        }
        dialog.setCanceledOnTouchOutside(options.outSideCancelable);
        dialog.show();
    }

    private void select(Calendar picked) {
        date = (Calendar) picked.clone();
        options.listener.onTimeSelect(picked.getTime(), null);
    }
}
