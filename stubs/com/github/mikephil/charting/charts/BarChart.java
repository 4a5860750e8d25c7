// Stand-in for MPAndroidChart 3.0.x's BarChart: each entry drawn as a bar from zero, its value above it.
package com.github.mikephil.charting.charts;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;

import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.BarData;
import com.github.mikephil.charting.data.BarEntry;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.interfaces.datasets.IBarDataSet;
import com.github.mikephil.charting.utils.MPPointF;

public class BarChart extends BarLineChartBase<BarData> {

    private boolean drawBarShadow;

    public BarChart(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setDrawBarShadow(boolean enabled) {
        drawBarShadow = enabled;
    }

    @Override
    protected float xSpace() {
        // Half a bar is always added on each side, which the real chart does only when fit bars is
        // on.
        return mData == null ? 0.5f : mData.getBarWidth() / 2f;
    }

    /** The bar's rectangle in pixels. */
    public void getBarBounds(BarEntry e, RectF outputRect) {
        float half = mData == null ? 0.5f : mData.getBarWidth() / 2f;
        MPPointF left = getPosition(new Entry(e.getX() - half, e.getY()), YAxis.AxisDependency.LEFT);
        MPPointF right = getPosition(new Entry(e.getX() + half, 0f), YAxis.AxisDependency.LEFT);
        outputRect.set(left.x, Math.min(left.y, right.y), right.x, Math.max(left.y, right.y));
    }

    @Override
    protected void drawValues(Canvas canvas) {
        float density = getResources().getDisplayMetrics().density;
        RectF bar = new RectF();
        for (int s = 0; s < mData.getDataSetCount(); s++) {
            IBarDataSet set = mData.getDataSetByIndex(s);
            for (int i = 0; i < set.getEntryCount(); i++) {
                Entry e = set.getEntryForIndex(i);
                getBarBounds(new BarEntry(e.getX(), e.getY()), bar);
                if (drawBarShadow) {
                    paint.setStyle(Paint.Style.FILL);
                    // A fixed shadow colour; the real chart uses each set's bar shadow colour.
                    paint.setColor(0x22000000);
                    canvas.drawRect(bar.left, content.top, bar.right, content.bottom, paint);
                }
                paint.setStyle(Paint.Style.FILL);
                paint.setColor(set.getColor(i));
                canvas.drawRect(bar, paint);
                if (set.isDrawValuesEnabled()) {
                    paint.setColor(mData.getValueTextColor());
                    paint.setTextSize(mData.getValueTextSize() * density);
                    paint.setTextAlign(Paint.Align.CENTER);
                    canvas.drawText(valueText(set, s, e), bar.centerX(), bar.top - 3 * density, paint);
                }
            }
        }
    }
}
