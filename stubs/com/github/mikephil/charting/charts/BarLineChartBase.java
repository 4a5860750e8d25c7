// Stand-in for MPAndroidChart 3.0.x's BarLineChartBase: x/y axes over the whole data range (no zoom or scroll), grid and labels.
package com.github.mikephil.charting.charts;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;

import com.github.mikephil.charting.components.AxisBase;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.ChartData;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.interfaces.datasets.IDataSet;
import com.github.mikephil.charting.utils.MPPointF;

public abstract class BarLineChartBase<T extends ChartData<? extends IDataSet>> extends Chart<T> {

    private final XAxis xAxis = new XAxis();
    private final YAxis axisLeft = new YAxis();
    private final YAxis axisRight = new YAxis();
    private boolean dragEnabled = true;
    private boolean scaleXEnabled = true;
    private boolean scaleYEnabled = true;
    private boolean pinchZoom;
    private boolean drawGridBackground;
    private boolean autoScaleMinMax;
    private float scaleMinimumX = 1f;
    private float scaleMinimumY = 1f;
    /** Data range, worked out before each drawing. */
    protected float xMin;
    protected float xMax;
    private float yMin;
    private float yMax;
    protected final RectF content = new RectF();

    public BarLineChartBase(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public XAxis getXAxis() {
        return xAxis;
    }

    public YAxis getAxisLeft() {
        return axisLeft;
    }

    public YAxis getAxisRight() {
        return axisRight;
    }

    /**
     * These zoom and drag settings are only stored; the whole range always stays in view, unlike
     * the real chart.
     */
    public void setDragEnabled(boolean enabled) {
        dragEnabled = enabled;
    }

    public void setScaleEnabled(boolean enabled) {
        scaleXEnabled = enabled;
        scaleYEnabled = enabled;
    }

    public void setScaleXEnabled(boolean enabled) {
        scaleXEnabled = enabled;
    }

    public void setScaleYEnabled(boolean enabled) {
        scaleYEnabled = enabled;
    }

    public void setPinchZoom(boolean enabled) {
        pinchZoom = enabled;
    }

    public void setScaleMinima(float scaleX, float scaleY) {
        scaleMinimumX = scaleX;
        scaleMinimumY = scaleY;
    }

    public void setDrawGridBackground(boolean enabled) {
        drawGridBackground = enabled;
    }

    public void setAutoScaleMinMaxEnabled(boolean enabled) {
        autoScaleMinMax = enabled;
    }

    /** The whole range is always shown, so this only redraws. */
    public void centerViewToAnimated(float xValue, float yValue, YAxis.AxisDependency axis, long duration) {
        invalidate();
    }

    public float getLowestVisibleX() {
        computeRange();
        return xMin;
    }

    public float getHighestVisibleX() {
        computeRange();
        return xMax;
    }

    /** Extra x room on each side, e.g. half a bar. */
    protected float xSpace() {
        return 0f;
    }

    private void computeRange() {
        float minX = Float.MAX_VALUE, maxX = -Float.MAX_VALUE, minY = Float.MAX_VALUE, maxY = -Float.MAX_VALUE;
        if (mData != null) {
            for (IDataSet set : mData.getDataSets()) {
                for (int i = 0; i < set.getEntryCount(); i++) {
                    Entry e = set.getEntryForIndex(i);
                    minX = Math.min(minX, e.getX());
                    maxX = Math.max(maxX, e.getX());
                    minY = Math.min(minY, e.getY());
                    maxY = Math.max(maxY, e.getY());
                }
            }
        }
        if (minX > maxX) {
            minX = 0f;
            maxX = 1f;
            minY = 0f;
            maxY = 1f;
        }
        xMin = xAxis.getAxisMinimum() != null ? xAxis.getAxisMinimum() : minX - xSpace();
        xMax = xAxis.getAxisMaximum() != null ? xAxis.getAxisMaximum() : maxX + xSpace();
        yMax = axisLeft.getAxisMaximum() != null ? axisLeft.getAxisMaximum()
                : maxY + Math.abs(maxY - minY) * axisLeft.getSpaceTop() / 100f;
        // With no set minimum the axis starts at the lowest value, without the bottom space the
        // real axis adds.
        yMin = axisLeft.getAxisMinimum() != null ? axisLeft.getAxisMinimum() : minY;
        if (xMax <= xMin) {
            xMax = xMin + 1f;
        }
        if (yMax <= yMin) {
            yMax = yMin + 1f;
        }
        float density = getResources().getDisplayMetrics().density;
        // Fixed margins; the real chart sizes them from labels and legend.
        content.set(40 * density, 10 * density, getWidth() - 10 * density, getHeight() - 40 * density);
    }

    @Override
    public MPPointF getPosition(Entry e, YAxis.AxisDependency axis) {
        computeRange();
        // The left axis range serves every set whatever axis is passed, unlike the real chart.
        float fy = (e.getY() - yMin) / (yMax - yMin);
        if (axisLeft.isInverted()) {
            fy = 1f - fy;
        }
        return MPPointF.getInstance(content.left + (e.getX() - xMin) / (xMax - xMin) * content.width(),
                content.bottom - fy * content.height());
    }

    @Override
    protected void drawChart(Canvas canvas) {
        computeRange();
        float density = getResources().getDisplayMetrics().density;
        if (drawGridBackground) {
            paint.setStyle(Paint.Style.FILL);
            paint.setColor(Color.rgb(240, 240, 240));
            canvas.drawRect(content, paint);
        }
        paint.setTextSize(9 * density);
        // The right axis is never drawn, though the real chart draws it when enabled.
        if (axisLeft.isEnabled()) {
            drawAxis(canvas, axisLeft, yMin, yMax, false);
        }
        if (xAxis.isEnabled()) {
            drawAxis(canvas, xAxis, xMin, xMax, true);
        }
        drawValues(canvas);
    }

    private void drawAxis(Canvas canvas, AxisBase axis, float min, float max, boolean horizontal) {
        paint.setStyle(Paint.Style.STROKE);
        paint.setColor(axis.getAxisLineColor());
        paint.setStrokeWidth(axis.getAxisLineWidth());
        if (horizontal) {
            // Drawn along the bottom; the real x axis defaults to the top.
            canvas.drawLine(content.left, content.bottom, content.right, content.bottom, paint);
        } else {
            canvas.drawLine(content.left, content.top, content.left, content.bottom, paint);
        }
        // Labels split the range evenly, ends included, ignoring granularity: 0 to 10 with six
        // labels gives 0, 2, 4, 6, 8, 10, where the real axis picks rounded steps.
        int count = Math.max(2, axis.getLabelCount());
        for (int i = 0; i < count; i++) {
            float value = min + (max - min) * i / (count - 1);
            String label = axis.getValueFormatter() != null ? axis.getValueFormatter().getFormattedValue(value, axis)
                    : String.valueOf(Math.round(value * 100) / 100f);
            float pos = horizontal ? content.left + content.width() * i / (count - 1)
                    : content.bottom - content.height() * i / (count - 1);
            if (axis.isDrawGridLinesEnabled()) {
                paint.setStyle(Paint.Style.STROKE);
                paint.setColor(Color.LTGRAY);
                paint.setStrokeWidth(1f);
                if (horizontal) {
                    canvas.drawLine(pos, content.top, pos, content.bottom, paint);
                } else {
                    canvas.drawLine(content.left, pos, content.right, pos, paint);
                }
            }
            paint.setStyle(Paint.Style.FILL);
            paint.setColor(Color.DKGRAY);
            paint.setTextAlign(horizontal ? Paint.Align.CENTER : Paint.Align.RIGHT);
            if (horizontal) {
                canvas.drawText(label, pos, content.bottom + paint.getTextSize() + 2, paint);
            } else {
                canvas.drawText(label, content.left - 4, pos + paint.getTextSize() / 3, paint);
            }
        }
    }

    /** Draws the data sets inside the content area. */
    protected abstract void drawValues(Canvas canvas);

    /** The value's text, through the data set's formatter when it has one. */
    protected String valueText(IDataSet set, int setIndex, Entry e) {
        return set.getValueFormatter() != null
                ? set.getValueFormatter().getFormattedValue(e.getY(), e, setIndex, null)
                : String.valueOf(e.getY());
    }
}
