package com.soltebex.common.utils;

import java.util.regex.Pattern;

/**
 * Checks of what the user typed in forms. Each returns true when the input is acceptable.
 */
public class ValidationUtils {
    private static final Pattern MOBILE = Pattern.compile("^1\\d{10}$");
    private static final Pattern TELEPHONE = Pattern.compile("^(0\\d{2,3}-?)?\\d{7,8}$");
    private static final Pattern EMAIL = Pattern.compile("^[\\w.+-]+@[\\w-]+(\\.[\\w-]+)+$");
    private static final Pattern ACCOUNT = Pattern.compile("^[A-Za-z0-9_]{1,20}$");
    private static final Pattern VERIFY_CODE = Pattern.compile("^\\d{4,6}$");
    private static final Pattern AMOUNT = Pattern.compile("^\\d+(\\.\\d{1,2})?$");
    private static final Pattern NUMBER = Pattern.compile("^-?\\d+(\\.\\d+)?$");

    private static String text(CharSequence s) {
        return s == null ? "" : s.toString().trim();
    }

    /**
     * True when the text is at least min and at most max characters long.
     */
    public static boolean isLengthInRange(CharSequence s, int min, int max) {
        int length = s == null ? 0 : s.length();
        return length >= min && length <= max;
    }

    /**
     * A mobile number (11 digits starting with 1) or a fixed-line number with optional area code.
     */
    public static boolean isValidPhone(CharSequence s) {
        String t = text(s);
        return MOBILE.matcher(t).matches() || TELEPHONE.matcher(t).matches();
    }

    public static boolean isValidEmail(CharSequence s) {
        return EMAIL.matcher(text(s)).matches();
    }

    /**
     * 6 to 20 characters without spaces.
     */
    public static boolean isValidPassword(CharSequence s) {
        String t = s == null ? "" : s.toString();
        return t.length() >= 6 && t.length() <= 20 && !t.contains(" ");
    }

    public static boolean isValidName(CharSequence s) {
        return isLengthInRange(text(s), 1, 20);
    }

    public static boolean isValidCompanyName(CharSequence s) {
        return isLengthInRange(text(s), 2, 50);
    }

    /**
     * A company code or a login account: letters, digits and underscores, at most 20.
     */
    public static boolean isValidCompanyId(CharSequence s) {
        return ACCOUNT.matcher(text(s)).matches();
    }

    public static boolean isValidJobNumber(CharSequence s) {
        return ACCOUNT.matcher(text(s)).matches();
    }

    public static boolean isValidVerifyCode(CharSequence s) {
        return VERIFY_CODE.matcher(text(s)).matches();
    }

    public static boolean isValidProjectName(CharSequence s) {
        return isLengthInRange(text(s), 1, 50);
    }

    public static boolean isValidGensetName(CharSequence s) {
        return isLengthInRange(text(s), 1, 50);
    }

    public static boolean isValidModel(CharSequence s) {
        return isLengthInRange(text(s), 0, 50);
    }

    public static boolean isValidFactoryNumber(CharSequence s) {
        return isLengthInRange(text(s), 0, 50);
    }

    public static boolean isValidShortText(CharSequence s) {
        return isLengthInRange(text(s), 0, 50);
    }

    public static boolean isValidText(CharSequence s) {
        return isLengthInRange(text(s), 0, 200);
    }

    /**
     * A money amount with at most two decimals.
     */
    public static boolean isValidAmount(CharSequence s) {
        return AMOUNT.matcher(text(s)).matches();
    }

    /**
     * A number of days greater than 0.
     */
    public static boolean isValidDays(CharSequence s) {
        String t = text(s);
        return NUMBER.matcher(t).matches() && Double.parseDouble(t) > 0;
    }

    public static boolean isNumber(CharSequence s) {
        return NUMBER.matcher(text(s)).matches();
    }
}
