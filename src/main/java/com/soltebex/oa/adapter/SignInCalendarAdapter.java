/*
 * Draws each day cell of a Caldroid month grid and puts a blue check mark on days that have at
 * least one sign-in. setCaldroidData copies the TreeSet stored under "list" into signIns,
 * replacing earlier contents. getView scans that copy for the cell's date, then applies Caldroid's
 * usual styling for other months, disabled, selected and today.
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
import com.soltebex.oa.bean.SignIn;

import hirondelle.date4j.DateTime;

import java.util.Calendar;
import java.util.Date;
import java.util.Map;
import java.util.TreeSet;

public class SignInCalendarAdapter extends com.roomorama.caldroid.CaldroidGridAdapter {

    /**
     * Scratch calendar reused to split each sign-in time into year, month and day.
     */
    private Calendar calendar = Calendar.getInstance();
    /**
     * Own copy of the sign-ins, iterated in SignIn's natural order since it is a TreeSet.
     */
    private TreeSet<SignIn> signIns;

    public SignInCalendarAdapter(Context context, int month, int year,
                                 Map<String, Object> caldroidData,
                                 Map<String, Object> extraData) {
        super(context, month, year, caldroidData, extraData);
    }

    @Override
    public void setCaldroidData(Map<String, Object> caldroidData) {
        // The base data is applied first. The set is created on the first call and cleared every
        // time, so a missing "list" key leaves no marks. A value that is not a TreeSet throws
        // ClassCastException at the cast.
        super.setCaldroidData(caldroidData);
        if (signIns == null) {
            signIns = new TreeSet<>();
        }
        signIns.clear();
        TreeSet<SignIn> timeList = (TreeSet<SignIn>) caldroidData.get("list");
        if (timeList != null) {
            signIns.addAll(timeList);
        }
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

        // Recycled cells keep their old colour and labels, so they are reset before this date's
        // marks are drawn.
        tv_date.setTextColor(Color.BLACK);
        tv_RList.setText("");
        tv_LList.setText("");

        // Get dateTime of this cell
        DateTime dateTime = datetimeList.get(position);
        Resources resources = context.getResources();

        if (signIns != null) {
            // The scan stops at the first sign-in on the cell's date, so several sign-ins on one
            // day still give a single check.
            for (SignIn signIn : signIns) {
                String time = signIn.getTime();
                // Each time is converted by DateUtils.digitsToDate and compared field by field
                // with the cell's DateTime.
                Date date = DateUtils.digitsToDate(time);
                calendar.setTime(date);
                if (dateTime.getYear() == calendar.get(Calendar.YEAR)) {
                    // Calendar months are zero-based and DateTime months one-based, so the +1
                    // aligns them: December is 11 there and 12 here.
                    if (dateTime.getMonth() == calendar.get(Calendar.MONTH) + 1) {
                        if (dateTime.getDay() == calendar.get(Calendar.DAY_OF_MONTH)) {
                            tv_RList.setTextColor(Color.BLUE);
                            tv_RList.setText("√");
                            break;
                        }
                    }
                }

            }
        }

        // Set color of the dates in previous / next month
        if (dateTime.getMonth() != month) {
            // Days belonging to the previous or next month are grayed.
            tv_date.setTextColor(resources
                    .getColor(R.color.caldroid_darker_gray));
        }

        // Together these flags allow the today or default background only for dates that are
        // neither disabled nor selected.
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

        // Customize for selected dates
        if (selectedDates != null && selectedDates.indexOf(dateTime) != -1) {
            // Selection replaces the background and prevents the today or default background
            // below.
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
