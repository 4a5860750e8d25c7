package com.soltebex.user.test;

import android.content.Context;

/**
 * Date picker settings for a choice between a start and an end time ("yyyy-MM-dd HH:mm"): whether
 * hours and minutes are offered too, and whether the wheels scroll round. The chosen time goes to
 * the listener in the same form.
 */
public class CustomDatePicker {
    private final Context context;
    private final OnDateSelectListener listener;
    private final String startDate;
    private final String endDate;
    private boolean canShowPreciseTime;
    private boolean scrollLoop = true;

    public CustomDatePicker(Context context, OnDateSelectListener listener, String startDate, String endDate) {
        this.context = context;
        this.listener = listener;
        this.startDate = startDate;
        this.endDate = endDate;
    }

    public void setCanShowPreciseTime(boolean canShowPreciseTime) {
        this.canShowPreciseTime = canShowPreciseTime;
    }

    public void setScrollLoop(boolean scrollLoop) {
        this.scrollLoop = scrollLoop;
    }

    public interface OnDateSelectListener {
        void onDateSelect(String time);
    }
}
