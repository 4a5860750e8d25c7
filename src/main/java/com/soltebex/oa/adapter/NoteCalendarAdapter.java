/*
 * Draws each day cell of a Caldroid month grid and marks days that have diary entries.
 * setCaldroidData copies the TreeSet stored under "DiaryList" into diaryTimes, replacing the
 * previous contents, and getView reads only that copy. For a cell, the first entry in the set's
 * order that falls on its date decides the marks. A checked entry shows a dark dot, an unchecked
 * non-local one shows a green "新", and a local one shows "稿" on the left. Caldroid's usual styling
 * for other months, disabled, selected and today then follows.
 */
package com.soltebex.oa.adapter;

import com.google.devtools.build.android.desugar.runtime.ThrowableExtension;
import a8.soltebex.com.precommon.util.DateUtils;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.roomorama.caldroid.CaldroidFragment;
import com.soltebex.A8.dherss.R;
import com.soltebex.oa.bean.DiaryTime;

import hirondelle.date4j.DateTime;

import java.text.ParseException;
import java.util.Calendar;
import java.util.Date;
import java.util.Map;
import java.util.TreeSet;

public class NoteCalendarAdapter extends com.roomorama.caldroid.CaldroidGridAdapter {

    private static final String TAG = "CaldroidNoteProjectAdap";
    /**
     * Own copy of the entries. As a TreeSet it iterates in DiaryTime's natural order, which
     * decides which entry on a day counts as the first.
     */
    private TreeSet<DiaryTime> diaryTimes;
    /**
     * Scratch calendar reused to split each entry's date into year, month and day.
     */
    private Calendar calendar = Calendar.getInstance();

    public NoteCalendarAdapter(Context context, int month, int year,
                               Map<String, Object> caldroidData,
                               Map<String, Object> extraData) {
        super(context, month, year, caldroidData, extraData);
    }

    @Override
    public void setCaldroidData(Map<String, Object> caldroidData) {
        // The base data is applied first. The set is created on the first call and cleared each
        // time so entries from earlier data do not remain, and a missing key leaves it empty.
        super.setCaldroidData(caldroidData);
        if (diaryTimes == null) {
            diaryTimes = new TreeSet<>();
        }
        diaryTimes.clear();
        // The cast requires a TreeSet under this key; any other type throws ClassCastException
        // here.
        TreeSet<DiaryTime> timeList = (TreeSet<DiaryTime>) caldroidData.get("DiaryList");
        if (timeList != null) {
            diaryTimes.addAll(timeList);
        }
    }

    @Override
    public int getCount() {
        return super.getCount();
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        View cellView = convertView;
        LayoutInflater inflater = (LayoutInflater) context
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // For reuse
        if (convertView == null) {
            cellView = inflater.inflate(R.layout.custom_cell, null);
        }

        int topPadding = cellView.getPaddingTop();
        int leftPadding = cellView.getPaddingLeft();
        int bottomPadding = cellView.getPaddingBottom();
        int rightPadding = cellView.getPaddingRight();

        TextView tv_date = (TextView) cellView.findViewById(R.id.tv_date);
        TextView tv_RList = (TextView) cellView.findViewById(R.id.tv_right);
        TextView tv_LList = (TextView) cellView.findViewById(R.id.tv_left);

        // The recycled cell's date colour and both labels are reset before re-marking.
        tv_date.setTextColor(Color.BLACK);
        tv_RList.setText("");
        tv_LList.setText("");

        // Get dateTime of this cell
        DateTime dateTime = datetimeList.get(position);
        Resources resources = context.getResources();

        boolean shouldResetDiabledView = false;
        boolean shouldResetSelectedView = true;

        // Mark the first diary on this day; a local one is a draft
        boolean haveNewDiary = false;
        if (diaryTimes != null) {
            for (DiaryTime dt : diaryTimes) {
                String time = dt.getTime();
                Date date;
                try {
                    // An entry whose time cannot be parsed is skipped, and the search continues
                    // with the next one.
                    date = DateUtils.parseDateAuto(DateUtils.normalizeToDate(time));
                } catch (ParseException e) {
                    ThrowableExtension.printStackTrace(e);
                    continue;
                }
                calendar.setTime(date);
                if (dateTime.getYear() == calendar.get(Calendar.YEAR)) {
                    // The +1 converts Calendar's zero-based month to DateTime's one-based month,
                    // e.g. 0 for January becomes 1.
                    if (dateTime.getMonth() == calendar.get(Calendar.MONTH) + 1) {
                        if (dateTime.getDay() == calendar
                                .get(Calendar.DAY_OF_MONTH)) {
                            if (dt.isCheck()) {
                                tv_RList.setText("●");
                                tv_RList.setTextColor(Color.parseColor("#202446"));
                                tv_RList.setTextSize(6);
                            } else {
                                // An unchecked local entry leaves the right label empty; only the
                                // left draft label marks it.
                                if (!dt.isLocal()) {
                                    tv_RList.setText("新");
                                    tv_RList.setTextSize(10);
                                    tv_RList.setTextColor(Color.GREEN);
                                }
                            }
                            // Only the first matching entry counts. The draft flag takes its
                            // isLocal, so a checked local entry gets both the dot and the draft
                            // label.
                            haveNewDiary = dt.isLocal();
                            break;
                        }
                    }
                }
            }
        }

        // Both branches set the same colour and size; only the text differs, and it is empty
        // without a draft.
        if (!haveNewDiary) {
            tv_LList.setText("");
            tv_LList.setTextColor(Color.parseColor("#603b07"));
            tv_LList.setTextSize(10);
        } else {
            tv_LList.setText("稿");
            tv_LList.setTextColor(Color.parseColor("#603b07"));
            tv_LList.setTextSize(10);
        }

        // Set color of the dates in previous / next month
        if (dateTime.getMonth() != month) {
            // Days from the previous or next month are grayed.
            tv_date.setTextColor(resources
                    .getColor(R.color.caldroid_darker_gray));
        }

        // Customize for disabled dates and date outside min/max dates
        if ((minDateTime != null && dateTime.lt(minDateTime))
                || (maxDateTime != null && dateTime.gt(maxDateTime))
                || (disableDates != null && disableDates.indexOf(dateTime) != -1)) {

            tv_date.setTextColor(CaldroidFragment.disabledTextColor);
            cellView.setBackgroundResource(CaldroidFragment.disabledBackgroundDrawable == -1 ? R.drawable.disable_cell
                    : CaldroidFragment.disabledBackgroundDrawable);
            if (dateTime.equals(getToday())) {
                // A disabled today still gets the red border.
                cellView.setBackgroundResource(R.drawable.red_border);
            }
        } else {
            shouldResetDiabledView = true;
        }

        // Customize for selected dates
        if (selectedDates != null && selectedDates.indexOf(dateTime) != -1) {
            // Selection replaces the background and stops the today or default background below.
            cellView.setBackgroundColor(resources
                    .getColor(R.color.caldroid_sky_blue));
            tv_date.setTextColor(Color.BLACK);

            shouldResetSelectedView = false;
        }

        // Reached with both flags true only when the date is neither disabled nor selected.
        if (shouldResetDiabledView && shouldResetSelectedView) {
            // Customize for today
            if (dateTime.equals(getToday())) {
                cellView.setBackgroundResource(R.drawable.red_border);
            } else {
                cellView.setBackgroundResource(R.drawable.cell_bg);
            }
        }

        // The day number is written after the colour changes; setCustomResources below runs last
        // and may override them.
        tv_date.setText("" + dateTime.getDay());

        // Somehow after setBackgroundResource, the padding collapse.
        // This is to recover the padding
        cellView.setPadding(leftPadding, topPadding, rightPadding,
                bottomPadding);

        // Set custom color if required
        setCustomResources(dateTime, cellView, tv_date);

        return cellView;
    }
}
