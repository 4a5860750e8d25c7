/*
 * Turns an axis value into a label by casting it to int, which cuts toward zero: 2.9 becomes "2"
 * and -0.5 becomes "0".
 */
package com.soltebex.common.view.chart;

import com.github.mikephil.charting.components.AxisBase;
import com.github.mikephil.charting.formatter.IAxisValueFormatter;

/**
 * Labels the y axis with whole counts.
 */
public class YAxisValueFormatter implements IAxisValueFormatter {

    @Override
    public String getFormattedValue(float value, AxisBase axis) {
        return String.valueOf((int) value);
    }
}
