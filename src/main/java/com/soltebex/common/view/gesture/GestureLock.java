/*
 * Draws a three-by-three pattern lock and records the dots a finger passes through. The first
 * onDraw lays out the grid from the view's size and loads the dot bitmaps. onTouchEvent then
 * hit-tests each touch against that grid, marks hit dots as pressed and appends them to two
 * parallel lists, one of points and one of indexes. When the finger lifts, the index list goes to
 * the listener; a false answer, or no listener, turns every selected dot to the error state.
 * onDraw paints each dot by its state and joins the selected dots in order.
 */
package com.soltebex.common.view.gesture;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import com.soltebex.A8.dherss.R;

import java.util.ArrayList;
import java.util.List;

public class GestureLock extends View {

    /**
     * Indexed [row][column]. Entries stay null until initLayout fills them on the first draw, so
     * touch handling and resetPoints depend on that draw having run.
     */
    private GesturePoint[][] points = new GesturePoint[3][3];
    /**
     * When false, touches are still consumed and their coordinates recorded, but no dot is
     * selected or changed.
     */
    public boolean touchEnabled = true;
    private boolean initialized = false;
    private Bitmap errorBitmap;
    private Bitmap normalBitmap;
    private Bitmap pressedBitmap;

    Paint pressedLinePaint;
    Paint errorLinePaint;
    /**
     * 是否正在绘制手势的标志
     */
    private boolean drawing = false;
    /**
     * Latest finger position, updated on every touch event. It is used both for hit-testing and
     * for the trailing line to the finger.
     */
    private float touchX;
    private float touchY;

    /**
     * Dots in the order they were hit, kept in step with selectedIndexes. A dot is added at most
     * once per gesture because ACTION_MOVE checks contains first.
     */
    private ArrayList<GesturePoint> selectedPoints = new ArrayList<>();
    /**
     * Index of each selected dot as row * 3 + column, from 0 to 8; for example, row 1, column 2
     * gives 5.
     */
    private ArrayList<Integer> selectedIndexes = new ArrayList<>();
    /**
     * Half the error bitmap's height. It serves as the hit radius around each dot centre and as
     * the offset that centres each bitmap on its dot.
     */
    private float radius;
    Paint bitmapPaint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public GestureLock(Context context) {
        super(context);
    }

    public GestureLock(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public GestureLock(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // Runs only once; later draws reuse the grid and bitmaps built here.
        if (!initialized) {
            initLayout();
            initialized = true;
        }
        //绘制解锁圆点
        drawPoints(canvas);
        //绘制已选圆点之间的连线，正在绘制时再连到手指位置
        if (selectedPoints.size() > 0) {
            // Each segment takes its colour from its starting dot's state, so after a rejected
            // gesture every segment turns red.
            GesturePoint a = selectedPoints.get(0);
            for (int i = 1; i < selectedPoints.size(); i++) {
                GesturePoint b = selectedPoints.get(i);
                drawConnection(canvas, a, b);
                a = b;
            }
            if (drawing) {
                // A temporary point at the finger; its own state is irrelevant because the line
                // colour comes from the last selected dot.
                drawConnection(canvas, a, new GesturePoint(touchX, touchY));
            }
        }

    }

    @Override
    public boolean onTouchEvent(MotionEvent motionEvent) {
        touchX = motionEvent.getX();
        touchY = motionEvent.getY();
        //根据motionEvent的动作来执行相应的操作
        if (touchEnabled)
            switch (motionEvent.getAction()) {
                case MotionEvent.ACTION_DOWN:
                    //每次点击屏幕的时候初始化，清除所有点。
                    resetPoints();
                    //获取选取的圆点
                    int[] xy = getSelectedPoint();
                    // A down that misses every dot leaves drawing false, so the following moves
                    // select nothing and a gesture cannot start midway.
                    if (xy != null) {
                        drawing = true;
                        int x = xy[0];
                        int y = xy[1];
                        points[x][y].state = GesturePoint.STATE_PRESSED;
                        selectedPoints.add(points[x][y]);
                        // Same index as in ACTION_MOVE, written as y + x * 3.
                        selectedIndexes.add(y + x * 3);
                    }
                    break;
                case MotionEvent.ACTION_MOVE:
                    //移动，并选择圆点。
                    if (drawing) {
                        xy = getSelectedPoint();
                        if (xy != null) {
                            int x = xy[0];
                            int y = xy[1];
                            if (!selectedPoints.contains(points[x][y])) {
                                selectedPoints.add(points[x][y]);
                                selectedIndexes.add(x * 3 + y);
                                points[x][y].state = GesturePoint.STATE_PRESSED;
                            }
                        }
                    }
                    break;
                case MotionEvent.ACTION_UP:
                    //手指松开动作，没有监听或未在绘制时也按错误处理
                    boolean isLegal = false;
                    // If the down missed every dot, drawing is false and the listener is not
                    // called; the selection is then empty, so nothing turns red.
                    if (drawFinishedListener != null && drawing) {
                        // The listener gets the view's own index list, which the next ACTION_DOWN
                        // or resetPoints clears.
                        isLegal = drawFinishedListener.onDrawFinished(selectedIndexes);
                    }
                    if (!isLegal) {
                        for (GesturePoint p : selectedPoints) {
                            p.state = GesturePoint.STATE_ERROR;
                        }
                    }
                    // The dots keep their pressed or error state until the next ACTION_DOWN or a
                    // resetPoints call.
                    drawing = false;
                    break;
            }
        postInvalidate();
        // Returning true for every event, ACTION_DOWN included, keeps the view receiving the rest
        // of the gesture.
        return true;
    }

    //获取选中的圆点，数组第一个是行，第二个是列
    private int[] getSelectedPoint() {
        // Scans in row-major order and returns the first dot whose centre is strictly closer than
        // radius, or null when the finger is off every dot.
        GesturePoint me = new GesturePoint(touchX, touchY);
        for (int i = 0; i < points.length; i++) {
            for (int j = 0; j < points[i].length; j++) {
                if (points[i][j].distanceTo(me) < radius) {
                    return new int[]{i, j};
                }
            }
        }
        return null;
    }

    //绘制解锁圆点
    private void drawPoints(Canvas canvas) {
        for (int i = 0; i < points.length; i++) {
            for (int j = 0; j < points[i].length; j++) {
                // Each bitmap's top-left corner sits radius up and left of the dot centre, so the
                // image is centred on the dot.
                if (points[i][j].state == GesturePoint.STATE_NORMAL)
                    canvas.drawBitmap(normalBitmap, points[i][j].x - radius, points[i][j].y - radius, bitmapPaint);
                else if (points[i][j].state == GesturePoint.STATE_PRESSED) {
                    canvas.drawBitmap(pressedBitmap, points[i][j].x - radius, points[i][j].y - radius, bitmapPaint);
                } else {
                    canvas.drawBitmap(errorBitmap, points[i][j].x - radius, points[i][j].y - radius, bitmapPaint);
                }
            }
        }
    }

    //绘制连线
    private void drawConnection(Canvas canvas, GesturePoint a, GesturePoint b) {
        // A start dot in the normal state draws no line.
        if (a.state == GesturePoint.STATE_PRESSED) {
            canvas.drawLine(a.x, a.y, b.x, b.y, pressedLinePaint);
        } else if (a.state == GesturePoint.STATE_ERROR) {
            canvas.drawLine(a.x, a.y, b.x, b.y, errorLinePaint);
        }
    }


    //在第一次绘制的时候必须初始化，因为此刻，屏幕才真正地显示东西，
    //onCreate的时候，屏幕宽高还没有被赋值。
    public void initLayout() {
        errorBitmap = BitmapFactory.decodeResource(getResources(), R.drawable.error2);
        normalBitmap = BitmapFactory.decodeResource(getResources(), R.drawable.normal2);
        pressedBitmap = BitmapFactory.decodeResource(getResources(), R.drawable.press2);
        radius = errorBitmap.getHeight() / 2;
        int width = getWidth();
        int height=getHeight();

        //宽高之差的一半，用于把正方形的锁居中
        int padX = Math.abs(width - height) / 2;

        pressedLinePaint = new Paint();
        errorLinePaint=new Paint();
        pressedLinePaint.setColor(Color.YELLOW);
        pressedLinePaint.setStrokeWidth(5);

        errorLinePaint.setColor(Color.RED);
        errorLinePaint.setStrokeWidth(5);
        //根据宽高设定锁的大小
        int cell;
        int padY;
        // In landscape, cell is a quarter of the height and padX centres the grid horizontally; in
        // portrait, cell is a quarter of the width and the offset moves to padY. For example, 1080
        // x 1920 gives cell 270 and padY 420, with dot centres at x 270, 540, 810 and y 690, 960,
        // 1230.
        if (width > height) {//横屏时，水平居中
            cell = height / 4;
            padY = 0;
        } else {//竖屏时，垂直居中
            cell = width / 4;
            padY = padX;
            padX = 0;
        }

        // Dots sit 1, 2 and 3 cells from the padded origin, leaving one cell of margin on each
        // side of a square four cells wide.
        points[0][0] = new GesturePoint(padX + cell, padY + cell);
        points[0][1] = new GesturePoint(padX + cell * 2, padY + cell);
        points[0][2] = new GesturePoint(padX + cell * 3, padY + cell);

        points[1][0] = new GesturePoint(padX + cell, padY + cell * 2);
        points[1][1] = new GesturePoint(padX + cell * 2, padY + cell * 2);
        points[1][2] = new GesturePoint(padX + cell * 3, padY + cell * 2);

        points[2][0] = new GesturePoint(padX + cell, padY + cell * 3);
        points[2][1] = new GesturePoint(padX + cell * 2, padY + cell * 3);
        points[2][2] = new GesturePoint(padX + cell * 3, padY + cell * 3);

    }

    /**
     * Clears both selection lists together so they stay in step, and returns every dot to normal.
     * Expects the grid already built by initLayout.
     */
    public void resetPoints() {
        selectedPoints.clear();
        selectedIndexes.clear();
        for (int i = 0; i < points.length; i++) {
            for (int j = 0; j < points[i].length; j++) {
                points[i][j].state=GesturePoint.STATE_NORMAL;
            }
        }
        postInvalidate();
    }
    private OnDrawFinishedListener drawFinishedListener;

    public void setOnDrawFinishedListener(OnDrawFinishedListener listener) {
        this.drawFinishedListener = listener;
    }

    /**
     * Return true to accept the gesture; false leaves the selected dots shown in the error state.
     */
    public interface OnDrawFinishedListener {
        /**
         * 绘制手势完成回调
         * */
        boolean onDrawFinished(List<Integer> passList);
    }
}
