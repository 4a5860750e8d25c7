/*
 * Turns a position string into a section title: the uppercased first character when it is an ASCII
 * letter, 热门 when it is 1, and 定位 otherwise, including null or empty input.
 */
package com.zaaach.citypicker.util;

import android.text.TextUtils;

import java.util.regex.Pattern;

public class LetterUtils {

    public static String getSectionTitle(String position) {
        if (!TextUtils.isEmpty(position)) {
            String c = position.substring(0, 1);
            //模式匹配
            Pattern p = Pattern.compile("^[A-Za-z]+$");
            if (p.matcher(c).matches()) {
                return c.toUpperCase();
            } else if ("0".equals(c)){

            }else if ("1".equals(c)) {
                return "热门";
            }
        }
        return "定位";
    }
}
