/*
 * Draws a numbered progress track: one circle per step, connectors between neighbours, and three
 * label lines (title, name, time) under each step, wrapped into rows of columns steps. position is
 * 1-based: steps before it are drawn as passed and the one at position - 1 is current. next and
 * back move position within 1 to the number of titles, and reset returns it to 1. onMeasure sizes
 * the height from the row count, onSizeChanged fixes the horizontal margins and the line band, and
 * onDraw lays out every step from those values and the three lists set by the setters.
 */
package com.soltebex.common.view;

import a8.soltebex.com.precommon.util.DensityUtils;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.util.DisplayMetrics;
import android.view.View;

import java.util.List;

/**
 * 进度条引导Item
 */
public class StepsView extends View {

    public static final int MARGIN_DP = 20;

    public static final int COLOR_LIGHT = 0xFFDDDDE1;
    public static final int COLOR_ACCENT = 0xFF94C540;
    public static final int COLOR_MUTED = 0xFFCECED0;
    public static final int COLOR_DARK = 0xFF828282;

    public static final int DEFAULT_LINE_WIDTH_DP = 5;
    public static final int DEFAULT_CIRCLE_RADIUS_DP = 30;
    /**
     * Steps per row; each x position uses i % columns and each row offset is itemHeight * (i /
     * columns).
     */
    private int columns = 3;

    private int defaultColor = COLOR_LIGHT;
    private int passedColor = COLOR_ACCENT;
    private int labelColor = COLOR_MUTED;
    private int currentLabelColor = COLOR_DARK;
    private Paint linePaint;
    private Paint titlePaint;
    private Paint labelPaint;
    private Paint circlePaint;
    /**
     * Used as raw pixels in the line band, not converted from dp.
     */
    private float lineWidth = DEFAULT_LINE_WIDTH_DP;
    /**
     * Replaced in initPaints by 10 dp converted to pixels.
     */
    private float circleRadius = DEFAULT_CIRCLE_RADIUS_DP;

    private float baseOffset = 0f;

    private float startX = 0f;
    private float lineTop = 0f;
    private float endX = 0f;
    private float lineBottom = 0f;
    private float stepWidth = 0f;
    private List<String> titles;
    private List<String> names;
    private List<String> times;
    private int position = 1;
    /**
     * Height of one row of steps, 80 dp by default; onDraw also uses it as the vertical stride
     * between rows.
     */
    private int itemHeight;

    public StepsView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initPaints();
    }

    public StepsView(Context context){
        this(context, null);
    }

    public StepsView(Context context, AttributeSet attrs){
        this(context, attrs, 0);
    }

    private void initPaints(){
        itemHeight = DensityUtils.dp2px(getContext(),80);
        circleRadius = DensityUtils.dp2px(getContext(),10);
        circlePaint = new Paint();
        circlePaint.setAntiAlias(true);
        circlePaint.setStyle(Paint.Style.FILL);

        linePaint = new Paint();
        linePaint.setAntiAlias(true);
        linePaint.setStyle(Paint.Style.FILL);

        titlePaint = new Paint(Paint.ANTI_ALIAS_FLAG | Paint.DEV_KERN_TEXT_FLAG);
        titlePaint.setTextSize(DensityUtils.sp2px(getContext(),16));
        titlePaint.setTypeface(Typeface.DEFAULT_BOLD);
        titlePaint.setColor(Color.WHITE);

        labelPaint = new Paint(Paint.ANTI_ALIAS_FLAG | Paint.DEV_KERN_TEXT_FLAG );
        labelPaint.setTextSize(DensityUtils.sp2px(getContext(),10));
        labelPaint.setTypeface(Typeface.DEFAULT_BOLD);
        labelPaint.setColor(defaultColor);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        // Without a width constraint, the view takes the screen width less 20 dp on each side.
        int width = getDefaultWidth();
        if (MeasureSpec.getMode(widthMeasureSpec) != MeasureSpec.UNSPECIFIED){
            width = MeasureSpec.getSize(widthMeasureSpec);
        }

        if (MeasureSpec.getMode(heightMeasureSpec) != MeasureSpec.UNSPECIFIED){
            setMeasuredDimension(width, MeasureSpec.getSize(heightMeasureSpec));
            return;
        }
        if (titles != null) {
            // Ceiling division gives the row count: 5 titles in 3 columns give (5 + 2) / 3 = 2
            // rows, so the height is 2 * itemHeight.
            setMeasuredDimension(width, itemHeight *  ((titles.size() + columns -1) / columns));
        } else {
            setMeasuredDimension(width, itemHeight);
        }
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        // startX is the x of the circle centres in the first column, and the row's spacing is
        // measured from it.
        startX = getLeft() + getPaddingLeft() + dpToPx(15);
        // Circles are centred at lineTop and connectors span from lineTop to lineBottom; a 30 px
        // radius gives 32.5 to 35.
        lineTop = circleRadius + lineWidth / 2;
        endX = getRight() - getPaddingRight() + dpToPx(15);
        lineBottom = circleRadius + lineWidth;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        Rect rect = new Rect();
        // Nothing is drawn unless titles, names and times are all non-empty. names and times are
        // read at every title index, so they need at least as many entries as titles.
        if (titles == null || titles.size() == 0) {
            return;
        }
        if (names == null || names.size() == 0) {
            return;
        }
        if (times == null) {
            return;
        }
        if (times.size() == 0) {
            return;
        }
        int labeled = position;
        // Gap between circle centres in a row. With fewer titles than columns, the width is split
        // among titles.size() - 1 gaps, otherwise among columns - 1; width 1000 and startX 60 in 3
        // columns give (1000 - 120) / 2 = 440.
        if (titles.size() <= columns) {
            stepWidth = (getWidth() - startX * 2) / (titles.size() - 1);
        } else {
            stepWidth = (getWidth() - startX * 2) / (columns - 1);
        }
        for (int i = 0; i < titles.size(); i++) {
            // Row offset: with 3 columns, step index 4 falls in row 1, one itemHeight below row 0.
            int yOffet = itemHeight * (i / columns);
            String title = "" + (i + 1);
            titlePaint.getTextBounds(title, 0, title.length(), rect);

            // Colours depend on the step's relation to position. With position 2, step 0 is passed
            // with a passed connector, and step 1 is current with a passed circle and a default
            // connector. Later steps use the default colour.
            if (i == labeled - 1) {
                labelPaint.setColor(currentLabelColor);
            } else {
                labelPaint.setColor(labelColor);
            }
            if (i < labeled) {
                circlePaint.setColor(passedColor);

                if (labeled - 1 != i) {
                    linePaint.setColor(passedColor);
                }else{
                    linePaint.setColor(defaultColor);
                }
            } else {
                circlePaint.setColor(defaultColor);
                linePaint.setColor(defaultColor);
            }
            if (i < titles.size() - 1 && (i + 1) % columns != 0) {
                // Line from just right of this circle to the next circle in the row; a step in the
                // row's last column has none. At this point rect holds the step number's bounds.
                canvas.drawRect(startX + (i % columns) * stepWidth + rect.width(),
                        lineTop + yOffet,
                        startX + ((i + 1) % columns) * stepWidth,
                        lineBottom + yOffet,
                        linePaint);
            }
            // Extra passed segment from the current step halfway to the next, on the current step's
            // row. With position 2 it ends at startX + 1.5 * stepWidth. A current step in the row's
            // last column has no connector, so none.
            if (labeled < titles.size() && labeled % columns != 0) {
                linePaint.setColor(passedColor);
                canvas.drawRect(startX + ((labeled - 1) % columns) * stepWidth + rect.width(),
                        lineTop + itemHeight * ((labeled - 1) / columns),
                        startX + ( 2 * ((labeled - 1) % columns) + 1) * stepWidth / 2,
                        lineBottom + itemHeight * ((labeled - 1) / columns),
                        linePaint);
            }
            // First-column steps are centred on startX itself; the number is shifted left by half
            // its text width so it sits centred in the circle.
            if (i % columns == 0) {
                canvas.drawCircle(startX, lineTop + yOffet, circleRadius, circlePaint);
                canvas.drawText(title, startX - rect.width() / 2, lineTop + rect.height() / 2 + yOffet, titlePaint);
            } else {
                canvas.drawCircle(startX + (i % columns) * stepWidth, lineTop + yOffet, circleRadius, circlePaint);
                canvas.drawText(title, startX + (i % columns) * stepWidth - rect.width() / 2, lineTop + rect.height() / 2 + yOffet, titlePaint);
            }
            // height and width are the title's text bounds. They set the vertical spacing for all
            // three lines and the offset for right-column steps, while rect is measured again for
            // each line in the other branches.
            this.labelPaint.getTextBounds(titles.get(i), 0, titles.get(i).length(), rect);
            int height = rect.height();
            int width = rect.width();
            // First-column labels start half the title width left of the circle centre.
            // Last-column steps, and the last step when all steps fit in one row, are aligned to
            // the view's right edge minus half the title width. Other steps are centred on their
            // circle.
            if (i % columns == 0) {
                // The title sits 24 dp below lineTop, the name one title height plus 6 dp lower,
                // and the time another title height plus 6 dp below that.
                canvas.drawText(titles.get(i), startX - width / 2, lineTop + DensityUtils.dp2px(getContext(),24) + yOffet, labelPaint);
                canvas.drawText(names.get(i), startX - width / 2, lineTop + height + DensityUtils.dp2px(getContext(),24) + DensityUtils.dp2px(getContext(),6) + yOffet, labelPaint);
                canvas.drawText(times.get(i), startX - width / 2, lineTop + height * 2 + DensityUtils.dp2px(getContext(),24) + DensityUtils.dp2px(getContext(),6) * 2 + yOffet, labelPaint);
            } else if ((i + 1) % columns == 0 || (i < columns && i == titles.size() - 1)){
                this.labelPaint.getTextBounds(titles.get(i), 0, titles.get(i).length(), rect);
                canvas.drawText(titles.get(i), getWidth() - rect.width() - width / 2, lineTop + DensityUtils.dp2px(getContext(),24) + yOffet, labelPaint);
                this.labelPaint.getTextBounds(names.get(i), 0, names.get(i).length(), rect);
                canvas.drawText(names.get(i), getWidth() - rect.width() - width / 2, lineTop + height + DensityUtils.dp2px(getContext(),24) + DensityUtils.dp2px(getContext(),6) + yOffet, labelPaint);
                this.labelPaint.getTextBounds(times.get(i), 0, times.get(i).length(), rect);
                canvas.drawText(times.get(i), getWidth() - rect.width() - width / 2, lineTop + height * 2 + DensityUtils.dp2px(getContext(),24) + DensityUtils.dp2px(getContext(),6) * 2 + yOffet, labelPaint);
            } else{
                this.labelPaint.getTextBounds(titles.get(i), 0, titles.get(i).length(), rect);
                canvas.drawText(titles.get(i), startX + (i % columns) * stepWidth - rect.width() / 2, lineTop + DensityUtils.dp2px(getContext(),24.0f) + yOffet, labelPaint);
                this.labelPaint.getTextBounds(names.get(i), 0, names.get(i).length(), rect);
                canvas.drawText(names.get(i), startX + (i % columns) * stepWidth - rect.width() / 2, lineTop + height + DensityUtils.dp2px(getContext(),24.0f) + DensityUtils.dp2px(getContext(),6.0f) + yOffet, labelPaint);
                this.labelPaint.getTextBounds(times.get(i), 0, times.get(i).length(), rect);
                canvas.drawText(times.get(i), startX + (i % columns) * stepWidth - rect.width() / 2, lineTop + height * 2 + DensityUtils.dp2px(getContext(),24.0f) + DensityUtils.dp2px(getContext(),6.0f) * 2 + yOffet, labelPaint);
            }
        }
    }

    public void next(){
        // Stops at the last step, so next never moves position past titles.size(); titles must
        // already be set.
        if(position < titles.size()){
            position ++;
            invalidate();
        }
    }

    public void back(){
        // Never goes below the first step.
        if(position > 1){
            position --;
            invalidate();
        }
    }

    public void reset(){
        if(position != 1){
            position = 1;
            invalidate();
        }
    }

    public void setTitles(List<String> titles){
        // Stores the list only, without remeasuring or redrawing.
        this.titles = titles;
    }

    public void setNames(List<String> names){
        this.names = names;
    }

    public void setTimes(List<String> times){
        this.times = times;
    }

    public void setPosition(int position) {
        // Stores the value as given, with no range check and no redraw.
        this.position = position;
    }

    /**
     * 设置行高
     * @param rawHeight 高度
     */
    public void setRawHeight(int rawHeight) {
        // Takes effect at the next measure and draw; nothing is triggered here.
        this.itemHeight = rawHeight;
    }

    private int getDefaultWidth(){
        DisplayMetrics dm = getResources().getDisplayMetrics();
        int screenWidth = dm.widthPixels;
        // A 1080 px screen at density 3 gives 1080 - 60 * 2 = 960 px.
        return screenWidth - dpToPx(MARGIN_DP) * 2;
    }

    public int dpToPx(int dp){
        float density = getContext().getResources().getDisplayMetrics().density;
        // Rounds half up: 15 dp at density 2.75 is 41.25 + 0.5 = 41.75, truncated to 41 px.
        return (int) (dp * density + 0.5);
    }
}
