// Stand-in for haibin CalendarView: draws one month as a plain grid with scheme marks; tap a day to select it, the title's left/right part to change month.
package com.haibin.calendarview;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import java.util.ArrayList;
import java.util.List;

public class CalendarView extends View {

    public interface OnDateSelectedListener {
        void onDateSelected(Calendar calendar, boolean isClick);
    }

    public interface OnMonthChangeListener {
        void onMonthChange(int year, int month);
    }

    public interface OnYearChangeListener {
        void onYearChange(int year);
    }

    private static final int ROWS = 7;
    private final List<Calendar> schemes = new ArrayList<>();
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private OnDateSelectedListener onDateSelectedListener;
    private OnMonthChangeListener onMonthChangeListener;
    private OnYearChangeListener onYearChangeListener;
    private int year;
    private int month;
    private Calendar selected;

    /**
     * Passes the attributes only to View, so none of haibin CalendarView's XML settings (colours,
     * sizes, week start) take effect in this stub; it opens on the current month with today
     * selected.
     */
    public CalendarView(Context context, AttributeSet attrs) {
        super(context, attrs);
        java.util.Calendar now = java.util.Calendar.getInstance();
        year = now.get(java.util.Calendar.YEAR);
        month = now.get(java.util.Calendar.MONTH) + 1;
        selected = day(year, month, now.get(java.util.Calendar.DAY_OF_MONTH));
    }

    public void setOnDateSelectedListener(OnDateSelectedListener listener) {
        onDateSelectedListener = listener;
    }

    public void setOnMonthChangeListener(OnMonthChangeListener listener) {
        onMonthChangeListener = listener;
    }

    public void setOnYearChangeListener(OnYearChangeListener listener) {
        onYearChangeListener = listener;
    }

    /** Shows the month of the given day (month 1..12) and selects the day. */
    public void scrollToCalendar(int year, int month, int day) {
        this.year = year;
        this.month = month;
        selected = day(year, month, day);
        invalidate();
    }

    public void setSchemeDate(List<Calendar> dates) {
        schemes.clear();
        schemes.addAll(dates);
        invalidate();
    }

    public void removeSchemeDate(Calendar date) {
        schemes.remove(date);
        invalidate();
    }

    public void clearSchemeDate() {
        schemes.clear();
        invalidate();
    }

    public void update() {
        invalidate();
    }


    private static Calendar day(int year, int month, int day) {
        Calendar c = new Calendar();
        c.setYear(year);
        c.setMonth(month);
        c.setDay(day);
        return c;
    }

    private java.util.Calendar firstOfMonth() {
        java.util.Calendar c = java.util.Calendar.getInstance();
        c.clear();
        c.set(year, month - 1, 1);
        return c;
    }

    /** Grid cell (0-based, after the title row) of day 1. */
    private int firstCell() {
        return firstOfMonth().get(java.util.Calendar.DAY_OF_WEEK) - java.util.Calendar.SUNDAY;
    }

    private void changeMonth(int delta) {
        int oldYear = year;
        java.util.Calendar c = firstOfMonth();
        c.add(java.util.Calendar.MONTH, delta);
        year = c.get(java.util.Calendar.YEAR);
        month = c.get(java.util.Calendar.MONTH) + 1;
        invalidate();
        if (year != oldYear && onYearChangeListener != null) {
            onYearChangeListener.onYearChange(year);
        }
        if (onMonthChangeListener != null) {
            onMonthChangeListener.onMonthChange(year, month);
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int width = MeasureSpec.getSize(widthMeasureSpec);
        int rowHeight = (int) (40 * getResources().getDisplayMetrics().density);
        setMeasuredDimension(width, resolveSize(rowHeight * ROWS, heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float cellW = getWidth() / 7f;
        float cellH = getHeight() / (float) ROWS;
        paint.setTextAlign(Paint.Align.CENTER);
        paint.setTextSize(cellH / 3);
        paint.setColor(Color.BLACK);
        canvas.drawText("<", cellW / 2, cellH / 2, paint);
        canvas.drawText(year + "-" + month, getWidth() / 2f, cellH / 2, paint);
        canvas.drawText(">", getWidth() - cellW / 2, cellH / 2, paint);
        int days = firstOfMonth().getActualMaximum(java.util.Calendar.DAY_OF_MONTH);
        int first = firstCell();
        for (int d = 1; d <= days; d++) {
            int cell = first + d - 1;
            float cx = (cell % 7) * cellW + cellW / 2;
            float top = (cell / 7 + 1) * cellH;
            Calendar c = day(year, month, d);
            if (c.equals(selected)) {
                paint.setColor(Color.LTGRAY);
                canvas.drawRect(cx - cellW / 2, top, cx + cellW / 2, top + cellH, paint);
            }
            paint.setColor(Color.BLACK);
            canvas.drawText(String.valueOf(d), cx, top + cellH / 2, paint);
            int i = schemes.indexOf(c);
            if (i >= 0 && schemes.get(i).getScheme() != null) {
                paint.setColor(schemes.get(i).getSchemeColor());
                canvas.drawText(schemes.get(i).getScheme(), cx, top + cellH * 0.9f, paint);
            }
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (event.getActionMasked() != MotionEvent.ACTION_UP) {
            return true;
        }
        float cellW = getWidth() / 7f;
        float cellH = getHeight() / (float) ROWS;
        int col = (int) (event.getX() / cellW);
        int row = (int) (event.getY() / cellH);
        // Row 0 is a title row drawn by onDraw: its first cell goes back a month and its last goes
        // forward. haibin's CalendarView has no such title and changes month by swiping pages.
        if (row == 0) {
            if (col == 0) {
                changeMonth(-1);
            } else if (col == 6) {
                changeMonth(1);
            }
            return true;
        }
        int d = (row - 1) * 7 + col - firstCell() + 1;
        if (d >= 1 && d <= firstOfMonth().getActualMaximum(java.util.Calendar.DAY_OF_MONTH)) {
            selected = day(year, month, d);
            invalidate();
            if (onDateSelectedListener != null) {
                onDateSelectedListener.onDateSelected(selected, true);
            }
        }
        return true;
    }
}
