/*
 * Wraps an activity's content so that a rightward drag starting near the left edge slides the page
 * away and finishes the activity. attachToActivity moves the decor's content into this layout.
 * onInterceptTouchEvent claims horizontal drags from the left tenth of the width, and onTouchEvent
 * makes the content follow the finger using negative scrollX values. On release, a Scroller
 * animates the content either back to 0 or out by the full width, and computeScroll drives that
 * animation and finishes the activity once the page is fully off screen. dispatchDraw paints a
 * shadow strip along the content's left edge.
 */
package com.soltebex.common.view;

import android.app.Activity;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.util.Log;
import android.view.MotionEvent;
import android.view.VelocityTracker;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.Scroller;

import com.soltebex.A8.dherss.R;

/**
 * 滑动返回
 * usage:
 * 调用 attachToActivity() 将 Activity 的内容包裹在此布局中
 */
public class SlidingLayout extends FrameLayout{

    private final static String TAG = "SlidingLayout";

    /**
     * Release speed in px per second above which a rightward fling closes the activity even when
     * the page has moved less than a third of the width.
     */
    public static int flingVelocityThreshold = 1500;

    private static final int SHADOW_WIDTH_DP = 16;

    private Scroller scroller;

    //左侧阴影区的Drawable
    private Drawable shadowDrawable;

    //左侧阴影的宽度px
    private int shadowWidth;

    /**
     * Set only by attachToActivity, and computeScroll calls finish on it, so the layout must be
     * attached this way before a close animation ends.
     */
    private Activity activity;

    //是否正在拖动
    private boolean isDragging = false;

    //上次的触摸位置
    private int lastX;
    private int lastY;

    //拦截时按下的触摸位置
    private int downX;

    //按下时的触摸位置
    private int touchDownX;

    private int lastInterceptX;
    private int lastInterceptY;

    private VelocityTracker velocityTracker = null;

    private int maxFlingVelocity;

    public SlidingLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    public SlidingLayout(Context context) {
        this(context, null);
    }

    public SlidingLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    private void init(Context context){
        scroller = new Scroller(context);
        shadowDrawable = getResources().getDrawable(R.drawable.left_shadow);
        // The cast applies to the product, so density 2.75 gives 44 px.
        shadowWidth = (int) (getResources().getDisplayMetrics().density * SHADOW_WIDTH_DP);
        // Upper bound for the velocity computed on release.
        maxFlingVelocity = ViewConfiguration.get(context).getScaledMaximumFlingVelocity();
    }

    public void attachToActivity(Activity activity){
        this.activity = activity;
        // The decor's first child is moved under this layout and this layout takes its place, so
        // the whole content scrolls as one.
        ViewGroup decor = (ViewGroup) this.activity.getWindow().getDecorView();
        View mContentView = decor.getChildAt(0);
        decor.removeView(mContentView);
        addView(mContentView);
        decor.addView(this);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        int x = (int) ev.getX();
        int y = (int) ev.getY();

        switch (ev.getAction()) {
            case MotionEvent.ACTION_DOWN:
                downX = x;
                lastInterceptX = x;
                lastInterceptY = y;
                return false;
            case MotionEvent.ACTION_UP:
                lastInterceptX = lastInterceptY = downX = 0;
                return false;
            case MotionEvent.ACTION_MOVE:
                int deltaX = x - lastInterceptX;
                int deltaY = y - lastInterceptY;

                boolean intercept = false;
                // Claims the gesture only for a press in the left tenth of the width (x < 108 on a
                // 1080 px view) that moves more sideways than vertically. lastX and lastY are
                // seeded so that onTouchEvent continues from this point.
                if (downX < getWidth() / 10 && Math.abs(deltaX) > Math.abs(deltaY)) {
                    //若能进到这里则说明按下位置在左侧十分之一内并且横向移动距离大于竖向移动距离
                    intercept = true;
                    lastX = x;
                    lastY = y;
                }

                lastInterceptX = x;
                lastInterceptY = y;

                return intercept;
        }

        return false;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {

        // A tracker is obtained on the first event of a gesture and recycled on release, and it
        // records every event in between.
        getVelocityTracker();
        velocityTracker.addMovement(event);

        int x = (int) event.getX();
        int y = (int) event.getY();
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                touchDownX = x;
                lastX = x;
                lastY = y;
                event.getPointerId(0);
                return true;
            case MotionEvent.ACTION_MOVE:
                int deltaX = x - lastX;
                int deltaY = y - lastY;

                if (!isDragging) {
                    if (touchDownX < getWidth() / 10 && Math.abs(deltaX) > Math.abs(deltaY)) {
                        //若能进到这里则说明按下位置在左侧十分之一内并且横向移动距离大于竖向移动距离
                        isDragging = true;
                    }

                }

                if (isDragging) {
                    // When the finger moves right, mDeltaX is negative, and scrollBy with a
                    // negative x shifts the content right, so scrollX runs from 0 down toward
                    // minus the width.
                    int mDeltaX = lastX - (int) event.getX();
                    if (getScrollX() + mDeltaX >= 0) {
                        //到了初始位置不允许往右边再移
                        scrollTo(0, 0);
                    } else {
                        //跟随手指移动（注意scrollBy坐标轴方向和x轴方向相反）
                        scrollBy(mDeltaX, 0);
                    }
                }

                lastX = x;
                lastY = y;

                return true;
            case MotionEvent.ACTION_CANCEL:
            case MotionEvent.ACTION_UP:

                isDragging = false;
                lastY = lastX = touchDownX = 0;

                // Velocity in px per second, capped at the system's maximum fling velocity.
                velocityTracker.computeCurrentVelocity(1000, maxFlingVelocity);
                float mVelocityX = velocityTracker.getXVelocity(-1);
                Log.i(TAG, "mVelocityX:" + mVelocityX);

                // On a 1080 px wide view, a release at scrollX -400 passes the 360 px third and
                // closes the page. A release at -200 closes it only if the fling is faster than
                // the threshold.
                if (-getScrollX() >= getWidth() / 3 || mVelocityX > flingVelocityThreshold) {
                    //划出去足够多或划动速度足够快才判定为要关闭Activity
                    /*开始移动Activity到屏幕外*/
                    scrollToClose();
                } else {
                    //划出去不够多则还原
                    scrollToOpen();
                }

                recycleVelocityTracker();

                return true;
        }

        return true;
    }

    /**
     * 弹回初始位置
     */
    private void scrollToOpen() {
        int startX = getScrollX();
        // Animates from the current offset back to 0 over 300 ms.
        int delta = -getScrollX();
        scroller.startScroll(startX, 0, delta, 0, 300);
        invalidate();
    }

    /**
     * 强制关闭Activity
     */
    private void scrollToClose() {
        int startX = getScrollX();
        // The animation ends at scrollX = -width. From -400 on a 1080 px view, the delta is 400 -
        // 1080 = -680, run over 300 ms.
        int delta = -getScrollX() - getWidth();
        scroller.startScroll(startX, 0, delta, 0, 300);
        invalidate();
    }

    @Override
    public void computeScroll() {
        // While the Scroller runs, each frame moves to its current x and asks for another frame.
        // Once it has finished, a page at -width or beyond ends the activity.
        if (scroller.computeScrollOffset()) {
            scrollTo(scroller.getCurrX(), 0);
            postInvalidate();
        } else {
            if (-getScrollX() >= getWidth()) {
                activity.finish();
            }
        }
    }

    @Override
    protected void dispatchDraw(Canvas canvas) {
        super.dispatchDraw(canvas);
        drawShadow(canvas);
    }

    private void drawShadow(Canvas canvas){
        // The bounds span the shadow width and the full height. Translating by -shadowWidth places
        // the strip just left of the content's left edge, so it appears only while the page is
        // slid right.
        shadowDrawable.setBounds(0, 0, shadowWidth, getHeight());
        canvas.save();
        canvas.translate(-shadowWidth, 0);
        shadowDrawable.draw(canvas);
        canvas.restore();
    }

    private VelocityTracker getVelocityTracker(){
        if (velocityTracker == null) {
            velocityTracker = VelocityTracker.obtain();
        }

        return velocityTracker;
    }

    private void recycleVelocityTracker(){
        if (velocityTracker != null) {
            velocityTracker.clear();
            velocityTracker.recycle();
            velocityTracker = null;
        }
    }

}
