package com.soltebex.common.utils;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.support.v7.app.AlertDialog;

import com.soltebex.myApplication;

import java.math.BigDecimal;
import java.text.DecimalFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * Small checks and helpers shared by many screens.
 */
public class MiscUtils {

    /**
     * True for a string that holds something: not null, not empty or blank, and not the text
     * "null" that the server sends for missing values.
     */
    public static boolean isValidString(String s) {
        return s != null && s.trim().length() > 0 && !"null".equalsIgnoreCase(s.trim());
    }

    /**
     * True when the server's version is newer than both the version already offered to the user
     * (known) and the installed one. Versions compare part by part as numbers, e.g. 1.10 &gt; 1.9.
     */
    public static boolean isNewerVersion(String known, String server, String installed) {
        if (!isValidString(server)) {
            return false;
        }
        return compareVersion(server, known) > 0 && compareVersion(server, installed) > 0;
    }

    private static int compareVersion(String a, String b) {
        if (!isValidString(b)) {
            return 1;
        }
        String[] pa = a.trim().split("\\.");
        String[] pb = b.trim().split("\\.");
        for (int i = 0; i < Math.max(pa.length, pb.length); i++) {
            long va = i < pa.length ? parseLong(pa[i]) : 0;
            long vb = i < pb.length ? parseLong(pb[i]) : 0;
            if (va != vb) {
                return va > vb ? 1 : -1;
            }
        }
        return 0;
    }

    private static long parseLong(String s) {
        try {
            return Long.parseLong(s.replaceAll("[^0-9]", ""));
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    /**
     * True when start is on or before end, both read with the given format. Text that does not
     * parse makes the range invalid.
     */
    public static boolean isDateRangeValid(String start, String end, SimpleDateFormat format) {
        try {
            Date dateStart = format.parse(start);
            Date dateEnd = format.parse(end);
            return !dateStart.after(dateEnd);
        } catch (ParseException e) {
            return false;
        }
    }

    public static void showAlertDialog(Context context, String title, String message, String button) {
        new AlertDialog.Builder(context)
                .setTitle(title)
                .setMessage(message)
                .setPositiveButton(button, null)
                .show();
    }

    /**
     * Applies the language saved in prefs "language" ("ch" or "en") to the app's resources.
     */
    public static void setAppLanguage() {
        Context context = myApplication.getContext();
        SharedPreferences shared = context.getSharedPreferences("language", Context.MODE_PRIVATE);
        String language = shared.getString("language", "ch");
        Resources resources = context.getResources();
        Configuration configuration = resources.getConfiguration();
        if ("ch".equals(language)) {
            configuration.locale = Locale.SIMPLIFIED_CHINESE;
        } else if ("en".equals(language)) {
            configuration.locale = Locale.US;
        }
        resources.updateConfiguration(configuration, resources.getDisplayMetrics());
    }

    /**
     * The sum of two amounts given as text; text that is no number counts as 0.
     */
    public static double addDoubleStrings(String a, String b) {
        return new BigDecimal(toNumber(a)).add(new BigDecimal(toNumber(b))).doubleValue();
    }

    private static String toNumber(String s) {
        try {
            return new BigDecimal(s.trim()).toPlainString();
        } catch (RuntimeException e) {
            return "0";
        }
    }

    public static String formatTwoDecimals(double value) {
        return new DecimalFormat("0.00").format(value);
    }
}
