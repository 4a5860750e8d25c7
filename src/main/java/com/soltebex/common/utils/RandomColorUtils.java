/*
 * Returns a random opaque color whose channels are each drawn from 0 to 179, which keeps the color
 * away from full brightness, and prints the drawn values to standard output.
 */
package com.soltebex.common.utils;

import android.graphics.Color;

import java.util.Random;

/**
 * 随机颜色工具类
 *
 */
public class RandomColorUtils {
    public static int randomColor() {
        Random random = new Random();
        int red = random.nextInt(180);
        int green = random.nextInt(180);
        int blue = random.nextInt(180);
        System.out.println(red + ":" + green + ":" + blue);
        return Color.rgb(red, blue, green);
    }
}
