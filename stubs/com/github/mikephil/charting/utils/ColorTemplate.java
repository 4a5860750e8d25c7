// Stand-in for MPAndroidChart 3.0.x's ColorTemplate: a set of distinct soft colours for bars.
package com.github.mikephil.charting.utils;

import android.graphics.Color;

public class ColorTemplate {

    public static final int[] VORDIPLOM_COLORS = {
            Color.rgb(150, 200, 250), Color.rgb(250, 200, 150), Color.rgb(170, 230, 170),
            Color.rgb(230, 170, 230), Color.rgb(250, 240, 150)
    };
}
