package com.soltebex.common.view.chart;

import com.github.mikephil.charting.charts.BarLineChartBase;
import com.github.mikephil.charting.components.AxisBase;
import com.github.mikephil.charting.formatter.IAxisValueFormatter;

/**
 * Labels the x axis of a month chart, whose x values are the days of the month (1 to 31).
 */
public class XAxisDateFormatter implements IAxisValueFormatter {

    private final BarLineChartBase<?> chart;

    public XAxisDateFormatter(BarLineChartBase<?> chart) {
        this.chart = chart;
    }

    @Override
    public String getFormattedValue(float value, AxisBase axis) {
        int day = Math.round(value);
        return day <= 0 ? "" : day + "日";
    }
}
