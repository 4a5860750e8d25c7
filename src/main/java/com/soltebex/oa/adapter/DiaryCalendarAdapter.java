/*
 * Draws each day cell of a Caldroid month grid and marks the days that have diaries. The diary
 * list is read from caldroidData under "DiaryList" on every getView call. For a matching diary,
 * the right label shows a small blue dot if it is checked or a green newly string otherwise, and
 * the left label shows the supplement string when the diary is additional. Caldroid's usual
 * styling follows: gray for days of other months, disabled and selected backgrounds, and a red
 * border for today.
 */
package com.soltebex.oa.adapter;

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
import com.soltebex.oa.bean.Diary;

import hirondelle.date4j.DateTime;

import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Map;

public class DiaryCalendarAdapter extends com.roomorama.caldroid.CaldroidGridAdapter {

    /**
     * Scratch calendar reused for every diary to split its time into year, month and day.
     */
    private Calendar calendar = Calendar.getInstance();
    /**
     * Overwritten from caldroidData each time a cell is drawn.
     */
    private List<Diary> mList;

    public DiaryCalendarAdapter(Context context, int month, int year,
                                Map<String, Object> caldroidData,
                                Map<String, Object> extraData) {
        super(context, month, year, caldroidData, extraData);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        View cellView = convertView;
        LayoutInflater inflater = (LayoutInflater) context
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // For reuse
        if (convertView == null) {
            // Only a missing convertView is inflated; recycled cells are reused and reset below.
            cellView = inflater.inflate(R.layout.custom_cell, null);
        }

        int topPadding = cellView.getPaddingTop();
        int leftPadding = cellView.getPaddingLeft();
        int bottomPadding = cellView.getPaddingBottom();
        int rightPadding = cellView.getPaddingRight();

        TextView tv_date = (TextView) cellView.findViewById(R.id.tv_date);
        TextView tv_RList = (TextView) cellView.findViewById(R.id.tv_right);
        TextView tv_LList = (TextView) cellView.findViewById(R.id.tv_left);

        // Recycled cells still carry the colour and marks of the date they showed before, so both
        // labels are cleared first.
        tv_date.setTextColor(Color.BLACK);
        tv_RList.setText("");
        tv_LList.setText("");

        // Get dateTime of this cell
        DateTime dateTime = datetimeList.get(position);
        Resources resources = context.getResources();

        // Set color of the dates in previous / next month
        if (dateTime.getMonth() != month) {
            // Days from the previous or next month are grayed.
            tv_date.setTextColor(resources
                    .getColor(R.color.caldroid_darker_gray));
        }
        // Together these flags allow the today or default background only when the date is neither
        // disabled nor selected.
        boolean shouldResetDiabledView = false;
        boolean shouldResetSelectedView = true;

        // Customize for disabled dates and date outside min/max dates
        if ((minDateTime != null && dateTime.lt(minDateTime))
                || (maxDateTime != null && dateTime.gt(maxDateTime))
                || (disableDates != null && disableDates.indexOf(dateTime) != -1)) {

            tv_date.setTextColor(CaldroidFragment.disabledTextColor);
            cellView.setBackgroundResource(CaldroidFragment.disabledBackgroundDrawable == -1 ? R.drawable.disable_cell
                    : CaldroidFragment.disabledBackgroundDrawable);
            // A disabled today still gets the red border.
            if (dateTime.equals(getToday())) {
                cellView.setBackgroundResource(R.drawable.red_border);
            }
        } else {
            shouldResetDiabledView = true;
        }
        mList = (List<Diary>) caldroidData.get("DiaryList");
        if (mList != null) {

            for (int i = 0; i < mList.size(); i++) {
                Diary mDiary = mList.get(i);
                // Each diary's time is converted by DateUtils.digitsToDate and compared field by
                // field with the cell's date.
                Date date = DateUtils.digitsToDate(mDiary.getTime());
                calendar.setTime(date);
                if (dateTime.getYear() == calendar.get(Calendar.YEAR)) {
                    // Calendar.MONTH is zero-based while DateTime months start at 1, hence the +1:
                    // March is 2 there and 3 here.
                    if (dateTime.getMonth() == calendar.get(Calendar.MONTH) + 1) {
                        if (dateTime.getDay() == calendar
                                .get(Calendar.DAY_OF_MONTH)) {
                            // The loop has no break, so the last diary on a date decides the right
                            // mark. The supplement label, once set, stays for the rest of the
                            // loop. A checked diary followed by an unchecked one on the same day
                            // shows the newly string.
                            if (mDiary.isCheck()) {
                                tv_RList.setText("●");
                                tv_RList.setTextSize(6);
                                tv_RList.setTextColor(Color.BLUE);
                            } else {
                                tv_RList.setText(R.string.newly);
                                tv_RList.setTextSize(10);
                                tv_RList.setTextColor(Color.GREEN);
                            }

                            if(mDiary.IsAdditional) {
                                tv_LList.setText(R.string.supplement);
                                tv_LList.setTextColor(Color.parseColor("#603b07"));
                            }
                        }
                    }
                }
            }

        }
        // Customize for selected dates
        if (selectedDates != null && selectedDates.indexOf(dateTime) != -1) {
            // Selection replaces the background and blocks the today or default background below.
            cellView.setBackgroundColor(resources
                    .getColor(R.color.caldroid_sky_blue));
            tv_date.setTextColor(Color.BLACK);

            shouldResetSelectedView = false;
        }

        if (shouldResetDiabledView && shouldResetSelectedView) {
            // Customize for today
            if (dateTime.equals(getToday())) {
                cellView.setBackgroundResource(R.drawable.red_border);
            } else {
                cellView.setBackgroundResource(R.drawable.cell_bg);
            }
        }

        // The day number is written after all colour changes; setCustomResources runs afterwards
        // and may still override them.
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
