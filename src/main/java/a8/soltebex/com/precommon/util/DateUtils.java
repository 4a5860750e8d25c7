/*
 * Parses, formats and compares dates using shared SimpleDateFormat instances and Calendar in the
 * default time zone. The normalize methods accept either a string that already contains '-', which
 * is returned unchanged, or any text whose digits are read as epoch milliseconds through
 * extractDigits and digitsToDate. parseDateAuto chooses a pattern by string length and feeds
 * isTodayString and isDateInRange. The day, month and week checks compare Calendar fields, so the
 * time of day is ignored. SimpleDateFormat keeps mutable state, so the shared formats assume calls
 * do not overlap across threads.
 */
package a8.soltebex.com.precommon.util;

import android.support.annotation.NonNull;
import android.text.TextUtils;
import android.util.Log;

import com.google.devtools.build.android.desugar.runtime.ThrowableExtension;

import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

public class DateUtils {

    private static final String TAG = "DateUtils";

    /**
     * Shared by parseDate, formatDate, normalizeToDate, addFieldAndFormat and parseDateAuto for
     * 10-character input.
     */
    private static final DateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd");

    private static final DateFormat minuteFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm");

    private static final DateFormat secondFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");

    private static final DateFormat chineseDateFormat = new SimpleDateFormat("yyyy年MM月dd日");

    private static final DateFormat timeFormat = new SimpleDateFormat("HH:mm:ss");


    /**
     * Throws ParseException when the start of str does not match yyyy-MM-dd. Any trailing text,
     * such as a time, is ignored.
     */
    public static Date parseDate(String str) throws ParseException {
        return dateFormat.parse(str);
    }

    public static Date parseDateTime(String str) throws ParseException {
        return minuteFormat.parse(str);
    }

    public static String formatDate(Date date) {
        return dateFormat.format(date);
    }

    /**
     * DateFormat.format(Object) accepts the boxed long as epoch milliseconds.
     */
    public static String formatDate(long millis) {
        return dateFormat.format(millis);
    }

    public static String formatDateTime(long millis) {
        return minuteFormat.format(millis);
    }

    public static String formatDateTime(Date date) {
        return minuteFormat.format(date);
    }

    /**
     * Returns "" for empty or invalid input and returns dashed input unchanged, even if it holds
     * no time. Otherwise the digits are read as millis, so "1500000000000" is formatted as
     * yyyy-MM-dd HH:mm. Text with no digits makes digitsToDate throw NumberFormatException.
     */
    public static String normalizeToDateTime(String rawDate) {

        if (isEmptyOrInvalid(rawDate))
            return "";

        if (isFormattedDate(rawDate)) {
            return rawDate;
        }
        Date date = digitsToDate(rawDate);
        return minuteFormat.format(date);

    }

    public static String formatSecond(Date date) {
        return secondFormat.format(date);
    }

    public static String normalizeToDateTimeSecond(String rawDate) {
        if (isEmptyOrInvalid(rawDate))
            return "";

        if (isFormattedDate(rawDate)) {
            return rawDate;
        }
        Date date = digitsToDate(rawDate);
        return secondFormat.format(date);
    }

    /**
     * Calendar is lenient, so an out-of-range value rolls over. Adding 1 to DAY_OF_MONTH on a
     * month's last day gives the first of the next month. Only the date part is returned.
     */
    public static String addFieldAndFormat(Date date, int field, int amount) {

        Calendar calendar = Calendar.getInstance();
        calendar.setTime(date);

        int value = calendar.get(field);

        calendar.set(field, value + amount);

        return dateFormat.format(calendar.getTime());
    }

    /** A yyyyMMdd... value (a service ticket's appointment time) as yyyy-MM-dd; a shorter one as it is. */
    public static String compactToDate(String digits) {
        return digits != null && digits.length() >= 8 ? digits.substring(0, 4) + "-" + digits.substring(4, 6) + "-" + digits.substring(6, 8) : digits;
    }

    public static String normalizeToDate(String rawDate) {
        if (isEmptyOrInvalid(rawDate))
            return "";

        if (isFormattedDate(rawDate)) {
            return rawDate;
        }

        Date date = digitsToDate(rawDate);
        return formatDate(date);
    }

    /**
     * Treats as invalid any empty string, and any string that contains both '-' and "Date", such
     * as "Date(-100)".
     */
    private static boolean isEmptyOrInvalid(String rawDate) {

        if (TextUtils.isEmpty(rawDate) || (rawDate.contains("-") && rawDate.contains("Date"))  ) {
            Log.w(TAG, "日期为空或者数据无效");
            return true;
        }
        return false;
    }


    private static boolean isFormattedDate(String rawDate) {
        return rawDate.contains("-") && !rawDate.contains("Date");
    }

    /**
     * Unlike the other normalizers, this skips the empty and dashed checks and always reads the
     * digits as epoch milliseconds.
     */
    public static String normalizeToMinute(String rawDate) {
        Date date = digitsToDate(rawDate);
        return formatMinute(date);
    }

    /**
     * Matches the year and month through isCurrentMonth, then the day of month, so any time on the
     * current calendar day counts.
     */
    public static boolean isToday(Date date) {

        Calendar now = Calendar.getInstance();
        Date date1 = new Date();
        now.setTime(date1);

        Calendar target = Calendar.getInstance();
        target.setTime(date);

        if (isCurrentMonth(date) &&
                now.get(Calendar.DAY_OF_MONTH) == target.get(Calendar.DAY_OF_MONTH)) {
            return true;
        }
        return false;
    }

    public static String formatMinute(Date date1) {
        SimpleDateFormat formatter = new SimpleDateFormat("yyyy-MM-dd HH:mm");
        return formatter.format(date1);
    }

    /**
     * True only for a calendar day after today, because today and earlier days are both rejected.
     */
    public static boolean isUpcoming(Date date) {

        if (isToday(date))
            return false;

        if (isBeforeToday(date))
            return false;

        return true;

    }


    public static boolean isTodayString(String dateStr) {
        Date date = null;
        try {
            // A null dateStr throws here. A string of unrecognized length makes parseDateAuto
            // return the current time, so the answer is then true.
            date = parseDateAuto(dateStr.trim());
        } catch (ParseException e) {
            Log.i("DateUtils", "isToDay: 解析日期报错");
            ThrowableExtension.printStackTrace(e);
            return false;
        }
        return isToday(date);
    }



    /**
     * month is 1-based: month 3 becomes Calendar month 2, and the day is set to the 1st.
     */
    public static boolean isInMonth(int year,int month) {
        Log.i("123", "month " + month);

        Calendar calendar = Calendar.getInstance();
        calendar.set(year,month-1,1);

        return isCurrentMonth(calendar.getTime());
    }


    /**
     * True only when year/month lies strictly after the current month. The current month itself
     * gives false.
     */
    public static boolean isMonthLater(int year,int month) {
        Log.i("123", "month " + month);

        Calendar dateC = Calendar.getInstance();
        dateC.set(year,month-1,1);

        Calendar now = Calendar.getInstance();

        if(now.get(Calendar.YEAR) < dateC.get(Calendar.YEAR) ||
                (now.get(Calendar.YEAR) == dateC.get(Calendar.YEAR) &&
                        now.get(Calendar.MONTH) < dateC.get(Calendar.MONTH))){//比较年月
            return true;
        }
        return false;
    }

    public static boolean isCurrentMonth(Date date) {
        Calendar c = Calendar.getInstance();
        c.setTime(date);
        return isCurrentMonth(c);
    }


    public static boolean isCurrentMonth(Calendar c) {
        Calendar now = Calendar.getInstance();
        if (now.get(Calendar.YEAR) == c.get(Calendar.YEAR) &&
                now.get(Calendar.MONTH) == c.get(Calendar.MONTH)) {
            //同一月
            return true;
        }
        return false;
    }

    /**
     * Compares year, then month, then day, so two times on the same calendar day give false, and
     * times of day are ignored.
     */
    public static boolean isBeforeDay(Date date1, Date date2) {

        Calendar c1 = Calendar.getInstance();
        c1.setTime(date1);

        Calendar c2 = Calendar.getInstance();
        c2.setTime(date2);

        if (c1.get(Calendar.YEAR) < c2.get(Calendar.YEAR)) {
            //下一年
            return true;
        }else if (c1.get(Calendar.YEAR) == c2.get(Calendar.YEAR)) {
            //同一年
            if (c1.get(Calendar.MONTH) < c2.get(Calendar.MONTH)) {
                //下一个月
                return true;
            }else if (c1.get(Calendar.MONTH) == c2.get(Calendar.MONTH)) {
                //同一个月
                if (c1.get(Calendar.DAY_OF_MONTH) < c2.get(Calendar.DAY_OF_MONTH)) {
                    return true;
                }
            }
        }
        return false;
    }

    public static boolean isBeforeToday(Date date1) {
        Date date2 = new Date();
        return isBeforeDay(date1, date2);
    }

    public static boolean isBeforeCurrentTime(Date  date1) {
        Date date2 = new Date();
        return isEarlierThan(date1, date2);
    }

    /**
     * Compares exact milliseconds. Equal instants give false.
     */
    public static boolean isEarlierThan(Date  date1,Date date2) {
        long time1 =  date1.getTime();
        long time2 =  date2.getTime();
        return (time1 < time2) ;
    }


    public static boolean isSameDay(Date date1, Date date2) {

        Calendar c1 = Calendar.getInstance();
        c1.setTime(date1);

        Calendar c2 = Calendar.getInstance();
        c2.setTime(date2);

        return c1.get(Calendar.YEAR) == c2.get(Calendar.YEAR) && c1.get(Calendar.MONTH) == c2.get(Calendar.MONTH) && c1.get(Calendar.DAY_OF_MONTH) == c2.get(Calendar.DAY_OF_MONTH);

    }

    /**
     * Chooses the pattern by length: 10, 16 or 19 characters. Any other length is logged and
     * returns the current time instead of throwing. The local variable shadows the field, which is
     * why the field is qualified as DateUtils.dateFormat.
     */
    public static Date parseDateAuto(String s) throws ParseException {
        DateFormat dateFormat;
        s = s.trim();
        if (s.length() == "yyyy-MM-dd".length()) {
            dateFormat = DateUtils.dateFormat;
        } else if (s.length() == "yyyy-MM-dd HH:mm".length()) {
            dateFormat = minuteFormat;
        } else if (s.length() == "yyyy-MM-dd HH:mm:ss".length()) {
            dateFormat = secondFormat;
        } else {
            Log.e(TAG, "parse: 解析日期出错");
            return new Date();
        }
        return dateFormat.parse(s);
    }

    /**
     * Keeps only ASCII digits, so "12:30-ab" becomes "1230". A null argument throws.
     */
    @NonNull
    public static String extractDigits(String date1) {
        StringBuilder stringBuilder = new StringBuilder();
        for (int i = 0; i < date1.length(); i++) {
            if (date1.charAt(i) >= '0' && date1.charAt(i) <= '9') {
                stringBuilder.append(date1.charAt(i));
            }
        }
        return stringBuilder.toString();
    }

    /**
     * Returns 0 when the digit string is empty or longer than a long can hold, for example 20
     * digits.
     */
    public static Long parseDigitsToLong(String date1) {
        StringBuilder stringBuilder = new StringBuilder();
        for (int i = 0; i < date1.length(); i++) {
            if (date1.charAt(i) >= '0' && date1.charAt(i) <= '9') {
                stringBuilder.append(date1.charAt(i));
            }
        }
        String date1Str = stringBuilder.toString();
        try {
            return Long.parseLong(date1Str);
        } catch (Exception e) {
            ThrowableExtension.printStackTrace(e);
        }
        return 0l;
    }

    /**
     * Reads all digits as epoch milliseconds. Empty or overflowing digits throw
     * NumberFormatException.
     */
    public static Date digitsToDate(String date1) {
        String digits = extractDigits(date1);
        long millis =  Long.parseLong(digits);
        return new Date(millis);
    }


    /**
     * Both ends of the range are inclusive. A ParseException gives false. A string of unrecognized
     * length is taken as the current time by parseDateAuto.
     */
    public static boolean isDateInRange(String startDateStr, String endDateStr, String compareDateStr) {

        Date startDate = null;
        Date endDate = null;
        Date compareDate = null;
        try {
            startDate = DateUtils.parseDateAuto(startDateStr);
            endDate = DateUtils.parseDateAuto(endDateStr);
            compareDate = DateUtils.parseDateAuto(compareDateStr);
        } catch (ParseException e) {
            ThrowableExtension.printStackTrace(e);
            return false;
        }
        assert startDate != null;
        assert endDate != null;
        assert compareDate != null;

        Log.i(TAG, "startDateStr" + startDateStr);
        Log.i(TAG, "endDateStr" + endDateStr);
        Log.i(TAG, "compareDateStr" + compareDateStr);

        Log.i(TAG, "containsDate: compareDate.compareTo(startDate)" + compareDate.compareTo(startDate));
        Log.i(TAG, "containsDate:compareDate.compareTo(endDate)" + compareDate.compareTo(endDate));

        if (compareDate.compareTo(startDate) >= 0 && compareDate.compareTo(endDate) <= 0) {
            Log.i(TAG, "containsDate: true");
            return true;
        }
        Log.i(TAG, "containsDate: false");

        return false;
    }

    /**
     * Converts Calendar's Sunday=1 to Saturday=7 into Monday=1 to Sunday=7, then steps back to
     * Monday. Wednesday (4→3) moves -2 days, and Sunday (1→0→7) moves -6 days. The passed Calendar
     * is modified, and its time of day is kept.
     */
    public static String formatWeekStart(Calendar c) {

        int dayOfWeek = c.get(Calendar.DAY_OF_WEEK) - 1;
        if (dayOfWeek == 0)
            dayOfWeek = 7;

        c.add(Calendar.DATE, -dayOfWeek + 1);

        return minuteFormat.format(c.getTime());
    }

    public static String formatWeekEnd(Calendar c) {

        int dayOfWeek = c.get(Calendar.DAY_OF_WEEK) - 1;
        if (dayOfWeek == 0)
            dayOfWeek = 7;

        // Steps forward to Sunday. Wednesday (3) moves +4 days, and Sunday (7) moves 0 days. The
        // passed Calendar is modified.
        c.add(Calendar.DATE, -dayOfWeek + 7);

        return minuteFormat.format(c.getTime());
    }

    public static String formatChinese(Date date) {

    return chineseDateFormat.format(date);

    }

    public static String formatTime(Date date) {
        return timeFormat.format(date);
    }


    public static String formatNextWeekStart(Calendar c) {


        int dayOfWeek = c.get(Calendar.DAY_OF_WEEK) - 1;
        if (dayOfWeek == 0)
            dayOfWeek = 7;

        // Moves to this week's Monday as formatWeekStart does, then adds a week.
        c.add(Calendar.DATE, -dayOfWeek + 1);

        c.add(Calendar.DATE,7);

        return minuteFormat.format(c.getTime());
    }

    public static String formatNextWeekEnd(Calendar c) {

        int dayOfWeek = c.get(Calendar.DAY_OF_WEEK) - 1;
        if (dayOfWeek == 0)
            dayOfWeek = 7;

        // Moves to this week's Sunday as formatWeekEnd does. The next add then moves it to the
        // following Sunday.
        c.add(Calendar.DATE, -dayOfWeek + 7);

        //下一周
        c.add(Calendar.DATE,7);

        return minuteFormat.format(c.getTime());
    }

    /**
     * 5400000 ms / 1000 / 60 / 60 = 1.5 hours.
     */
    public static double millisToHours(long millis) {
        return (millis/1000.0/60.0/60.0);
    }

}
