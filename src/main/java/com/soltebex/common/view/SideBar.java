/*
 * Draws a vertical A–Z plus # index strip and turns touches on it into letter selections. onLayout
 * splits the height into equal sections, onDraw puts one letter in each, and dispatchTouchEvent
 * maps the finger's y to a section. When the section changes it reports the new one to the
 * OnTouchingLetterChangedListener and shows that letter in a popup window. The popup is created in
 * init and torn down in removePopup on detach, so the windowManager and popupView fields hold
 * values only between attach and detach.
 */
package com.soltebex.common.view;

import a8.soltebex.com.precommon.util.DensityUtils;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.PixelFormat;
import android.graphics.Typeface;
import android.graphics.drawable.ColorDrawable;
import android.support.v7.widget.CardView;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManager;
import android.widget.ListView;
import android.widget.SectionIndexer;
import android.widget.TextView;

import com.soltebex.A8.dherss.R;

/**
 * A-Z滑动索引栏
 */
public class SideBar extends View {
    /**
     * 默认索引
     */
    public static String[] indexLetters;
    protected WindowManager windowManager;
    private OnTouchingLetterChangedListener listener;
    /**
     * Pixel height of one letter section; 26 is used only until the first onLayout replaces it.
     */
    private int sectionHeight = 26;
    private ListView listView;
    private SectionIndexer sectionIndexer = null;
    private CardView popupView;
    /**
     * Index last reported to the listener, or -1 when no touch is active, so the first section of
     * each new gesture is always reported.
     */
    private int lastIndex = -1;
    private Context context;

    public SideBar(Context context) {
        super(context);
        init(context);
    }

    public SideBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public SideBar(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    /**
     * Runs from every constructor and again on reattach once removePopup has cleared
     * windowManager; it creates the popup that dispatchTouchEvent later writes letters into.
     */
    private void init(Context context) {
        this.context = context;
        // indexLetters is static, so all SideBar instances share one array, and each init replaces
        // it with the same 27 entries; layout, drawing and touch mapping all divide by its length.
        indexLetters = new String[]{"A", "B", "C", "D", "E", "F", "G", "H", "I",
                "J", "K", "L", "M", "N", "O", "P", "Q", "R", "S", "T", "U", "V",
                "W", "X", "Y", "Z", "#"};
        windowManager = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        // The popup letter lives in its own window, outside this view's hierarchy. It is added
        // here, added again on each reattach after removePopup, and removed only in removePopup. Its flags keep it from taking
        // focus or touches.
        CardView popupView = (CardView) LayoutInflater.from(context).inflate(R.layout.oa_list_position, null);
        popupView.setVisibility(INVISIBLE);
        WindowManager.LayoutParams params = new WindowManager.LayoutParams(WindowManager.LayoutParams.WRAP_CONTENT, WindowManager.LayoutParams.WRAP_CONTENT, WindowManager.LayoutParams.TYPE_APPLICATION, WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE | WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE, PixelFormat.TRANSLUCENT);
        windowManager.addView(popupView, params);
        this.setTextView(popupView);
    }

    public void setListView(ListView _listView) {
        SideBar.this.listView = _listView;
    }

    public void setTextView(CardView textView) {
        this.popupView = textView;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        // Integer division: a measured height of 810 px gives 810 / 27 = 30 px per letter, and any
        // remainder is left blank at the bottom.
        sectionHeight = getMeasuredHeight() / indexLetters.length;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        Paint paint = new Paint();
        paint.setColor(Color.parseColor("#f4a49ea4"));
        paint.setTypeface(Typeface.DEFAULT_BOLD);
        paint.setAntiAlias(true);
        paint.setTextSize(DensityUtils.sp2px(context,12f));
        paint.setTextAlign(Paint.Align.CENTER);
        float widthCenter = getMeasuredWidth() / 2;
        //通过循环，利用画笔分别绘制A-Z和#
        for (int i = 0; i < indexLetters.length; i++) {
            // The baseline sits three quarters of the way down each section. With 30 px sections
            // 30 * 3 / 4 = 22, so letter i is drawn at y = 22 + 30 * i.
            canvas.drawText(String.valueOf(indexLetters[i]), widthCenter, sectionHeight * 3 / 4 + sectionHeight * i, paint);
        }
        super.onDraw(canvas);
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent event) {
        // Touches are handled in dispatchTouchEvent and the method always returns true, so this
        // view consumes every event of each gesture that reaches it.
        final int action = event.getAction();
        final float y = event.getY(); //获得当前Y坐标
        final int oldIndex = lastIndex;
        final OnTouchingLetterChangedListener listener = SideBar.this.listener;
        //获得Y坐标对应的索引位置
        final int sectionIndex = (int) (y / getHeight() * indexLetters.length);
        // sectionIndex maps y in proportion to the height: y = 400 on an 810 px view gives 400 /
        // 810 * 27 ≈ 13.3, truncated to 13 ("N"). The cast truncates toward zero, so y slightly
        // above the top still gives 0, while y at or past the bottom gives 27 and fails the range
        // check below.
        switch (action) {
            case MotionEvent.ACTION_CANCEL:
            case MotionEvent.ACTION_UP: //当手指抬起
                setBackgroundDrawable(new ColorDrawable(0x00000000));
                // Resetting to -1 makes the next gesture report its first letter even when it is
                // the same letter as before.
                lastIndex = -1;
                invalidate();
                if (popupView != null) {
                    popupView.setVisibility(INVISIBLE);
                }
                break;
            default:
                setBackgroundDrawable(new ColorDrawable(0x00FFFFFF));
                // The listener fires only on a change of section, so moving within one letter's
                // band sends no repeat callbacks.
                if (oldIndex != sectionIndex) { //如果查询的字母不相同
                    if (sectionIndex >= 0 && sectionIndex < indexLetters.length) {
                        if (listener != null) {
                            listener.onTouchingLetterChanged(indexLetters[sectionIndex], sectionIndex); //监听索引字母
                        }
                        // The popup layout must have a TextView as the CardView's first child;
                        // that TextView receives the current letter.
                        if (popupView != null) {//将字母显示在手指中央处
                            ((TextView) popupView.getChildAt(0)).setText(indexLetters[sectionIndex]);
                            popupView.setVisibility(VISIBLE);
                        }
                        lastIndex = sectionIndex;
                        invalidate();
                    }
                }
                break;
        }

        return true;
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        if (windowManager == null) {
            init(context);
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // Takes the popup window off screen together with this view; a later attach finds
        // windowManager null and builds a new one.
        removePopup();
    }

    private void removePopup() {
        if (windowManager != null) {
            // Clearing windowManager makes a second call do nothing. The popup may already be gone
            // with the activity's windows.
            if (popupView.isAttachedToWindow()) {
                windowManager.removeViewImmediate(popupView);
            }
            windowManager = null;
            popupView = null;
        }
    }

    /**
     * 设置监听事件
     */
    public void setOnTouchingLetterChangedListener(OnTouchingLetterChangedListener onTouchingLetterChangedListener) {
        this.listener = onTouchingLetterChangedListener;
    }

    /**
     * 监听字母后调用
     */
    public interface OnTouchingLetterChangedListener {
        /**
         * Receives the letter and its index in indexLetters, 0 to 26, once per change of section
         * during a drag.
         */
        void onTouchingLetterChanged(String substring, int position);
    }

}
