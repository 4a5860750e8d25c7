/*
 * Decides whether a diary date can be acted on. The date string is normalized by DateUtils, cut to
 * its first ten characters in yyyy-MM-dd form, parsed, and then passed to DateUtils.isBeforeDay
 * together with the current time moved back seven days.
 */
package com.soltebex.oa.util;

import a8.soltebex.com.precommon.util.DateUtils;

import com.google.devtools.build.android.desugar.runtime.ThrowableExtension;
import com.soltebex.common.utils.LogUtils;

import java.util.Calendar;
import java.util.Date;

public class DiaryOperationUtils {

    private static final String TAG = "DiaryOperationUtils";

    /**
     * 指定日期是否可以进行操作(日记)
     */
    public static boolean canAddDiary(String dateTime) {
        String normalDateTime = DateUtils.normalizeToDate(dateTime);
        try {
            // A result shorter than ten characters, or one that cannot be parsed, ends in the
            // catch and returns false.
            String dateStr = normalDateTime.substring(0, "yyyy-MM-dd".length());
            LogUtils.infoWithTag(TAG, "canAdd: dateStr" + dateStr);
            return isWithinLastWeek(DateUtils.parseDateAuto(dateStr));
        } catch (Exception e) {
            ThrowableExtension.printStackTrace(e);
        }
        return false;
    }

    public static boolean isWithinLastWeek(Date date) {
        Calendar calendar = Calendar.getInstance();
        int day = calendar.get(Calendar.DATE);
        // Calendar is lenient here, so going below day 1 rolls back into the previous month. On
        // the 3rd, for example, the value -4 lands seven days earlier, late in the previous month,
        // and the current time of day is kept.
        calendar.set(Calendar.DATE, day - 7);
        return DateUtils.isBeforeDay(calendar.getTime(), date);
    }

    public static boolean isDiaryAddable(String dateStr) {
        return canAddDiary(dateStr);
    }
}
