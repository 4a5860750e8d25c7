/*
 * A two-column table widget: a content column and a menu column, each a vertical container that
 * refresh fills with rows from a TableViewAdapter. init inflates the two column layouts as
 * children 0 and 1. onMeasure lets both columns take their natural size, and onLayout puts the
 * menu right after the content, or pins it to the right edge when both do not fit the screen
 * width. Touch moves either scroll the whole view vertically or slide the content column under a
 * pinned menu. setAdapter must be called before refresh, and refresh again after the data changes.
 */
package com.soltebex.common.view.tabview;

import a8.soltebex.com.precommon.util.DensityUtils;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.VelocityTracker;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Scroller;
import android.widget.TextView;

import com.soltebex.A8.dherss.R;
import com.soltebex.A8.dherss.StyleableIds;

public class TableView extends ViewGroup {
    private static final String TAG = "TableView";
    /**
     * viewWidth and viewHeight are replaced by the parent's measured size in onLayout and
     * onSizeChanged when there is a parent; verticalScroll treats viewHeight as the visible
     * height.
     */
    private int viewWidth = 0;
    private int viewHeight = 0;
    /**
     * The menu's left edge, set in onLayout; moveContent never lets the content's right edge go
     * left of it.
     */
    private int menuLeft;
    private int contentRight;
    private ViewGroup contentContainer;
    private ViewGroup menuContainer;
    private Scroller scroller;
    private VelocityTracker velocityTracker;
    private LayoutInflater inflater;
    private TableViewAdapter adapter;

    public TableView(Context context) {
        super(context);
        init(null, 0);
    }

    public TableView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(attrs, 0);
    }

    public TableView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init(attrs, defStyle);
    }

    private void init(AttributeSet attrs, int defStyle) {

        // Load attributes
        final TypedArray a = getContext().obtainStyledAttributes(
                attrs, StyleableIds.Styleables.TableView, defStyle, 0);

        a.recycle();

        scroller = new Scroller(getContext());

        velocityTracker = VelocityTracker.obtain();

        inflater = LayoutInflater.from(getContext());

        // Child order matters: onLayout and moveContent take child 0 as the content column and
        // child 1 as the menu column.
        ViewGroup contentItem = (ViewGroup) inflater.inflate(R.layout.content_item, this, false);
        ViewGroup menuItem = (ViewGroup) inflater.inflate(R.layout.menu_item, this, false);
        contentContainer = contentItem.findViewById(R.id.ll_content);
        menuContainer = menuItem.findViewById(R.id.ll_menu);

        addView(contentItem);
        addView(menuItem);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {

        viewWidth = MeasureSpec.getSize(widthMeasureSpec);
        viewHeight = MeasureSpec.getSize(heightMeasureSpec);

        // MeasureSpec keeps the mode in the top two bits, so the size must fit in the remaining
        // bits; MAX_VALUE >> 2 fits and lets columns grow as large as their rows need.
        // halfWidthSpec is passed as the width spec and widthSpec as the height spec.
        int halfWidthSpec = MeasureSpec.makeMeasureSpec(Integer.MAX_VALUE >> 2, MeasureSpec.AT_MOST);
        int widthSpec = MeasureSpec.makeMeasureSpec(Integer.MAX_VALUE >> 2, MeasureSpec.AT_MOST);
        measureChildren(halfWidthSpec, widthSpec);

        int width = 0;
        int height = 0;

        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            width += child.getMeasuredWidth();
            height = Math.max(height, child.getMeasuredHeight());
        }
        // The incoming specs are ignored for this view's own size: columns 900 and 300 wide, 2000
        // and 1800 tall, give 1200 by 2000.
        setMeasuredDimension(width, height);
    }

    @Override
    protected void onLayout(boolean b, int l, int t, int r, int b1) {
        //获取父视图的宽高
        if (getParent() != null) {
            viewWidth = ((ViewGroup) getParent()).getMeasuredWidth();
            viewHeight = ((ViewGroup) getParent()).getMeasuredHeight();
        }

        //布局竖向容器
        ViewGroup content = (ViewGroup) getChildAt(0);
        ViewGroup menu = (ViewGroup) getChildAt(1);

        // contentRight keeps the content's resting right edge, which moveContent snaps back to.
        // Children are placed in this view's own coordinates (l and t are its place in the parent).
        contentRight = content.getMeasuredWidth();
        content.layout(0, 0, contentRight, getMeasuredHeight());

        //内容加菜单超出屏幕宽度时，菜单靠右放置，否则紧跟内容
        if (contentRight + menu.getMeasuredWidth() > DensityUtils.getScreenWidth(getContext())) {
            menuLeft = viewWidth - menu.getMeasuredWidth();
            menu.layout(menuLeft, 0, viewWidth, getMeasuredHeight());
        } else {
            menuLeft = contentRight;
            menu.layout(menuLeft, 0, menuLeft + menu.getMeasuredWidth(), getMeasuredHeight());
        }
    }

    /**
     * 当控件的尺寸发生变化时回调
     * (当视图首次被分配尺寸时，它自己的旧尺寸都会被初始为0)
     */
    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        //获取父视图的宽高
        if (getParent() != null) {
            viewWidth = ((ViewGroup) getParent()).getMeasuredWidth();
            viewHeight = ((ViewGroup) getParent()).getMeasuredHeight();
        }
    }

    int lastX;
    int lastY;

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        velocityTracker.addMovement(event);
        int x = (int) event.getX();
        int y = (int) event.getY();
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                // Stops a running scroller animation so that computeScroll does not move the view
                // during the new drag.
                if (!scroller.isFinished()) {
                    scroller.abortAnimation();
                }
                break;
            case MotionEvent.ACTION_MOVE:
                int dx = x - lastX;
                int dy = y - lastY;
                if (Math.abs(dx) > Math.abs(dy)) {
                    //拖动内容·
                    if (contentRight >= menuLeft) {
                        moveContent(dx);
                    } else {
                        return super.onTouchEvent(event);
                    }
                } else {
                    //拖动竖向
                    verticalScroll(dy);
                }
                break;
        }
        // Updated after every handled event, so the first MOVE delta is measured from the DOWN
        // point.
        lastX = x;
        lastY = y;
        return true;
    }

    private void verticalScroll(int dy) {
        int scrollDy;
        // Example: scrollY 100, viewHeight 800, measured height 1000. A finger moving up 30 (dy
        // -30) gives 130, and 130 + 800 < 1000, so the view scrolls by 30. A finger moving down
        // 120 gives -20 <= 0, so there is no scroll at all.
        if (getScrollY() - dy <= 0) {
            scrollDy = 0;
        } else {
            scrollDy = -dy;
        }
        Log.i(TAG, "verticalScroll: deltaY " + dy);
        Log.i(TAG, "verticalScroll: scrollY " + getScrollY() + " height "+ getMeasuredHeight() + " screenH "+ viewHeight);
        scrollBy(0, getScrollY() - dy + viewHeight >= getMeasuredHeight() ? 0 : scrollDy);
    }

    /**
     * Example: content 1200 wide with menuLeft 800. A drag of -500 from left 0 gives right 700,
     * which is clamped to 800 with left -400. A rightward drag past 0 resets the content to
     * 0..contentRight.
     */
    private void moveContent(int dx) {
        View v = getChildAt(0);
        int left = v.getLeft() + dx;
        int right = v.getRight() + dx;
        int top = v.getTop();
        int bottom = v.getBottom();
        if (left >= 0) {
            left = 0;
            right = contentRight;
        }

        if (right <= menuLeft) {
            right = menuLeft;
            left = right - v.getMeasuredWidth();
        }
        // Any later onLayout pass puts the content back at 0.
        v.layout(left, top, right, bottom);
    }

    @Override
    public void computeScroll() {
        // Applies the scroller's current position to this view's scroll while an animation runs;
        // postInvalidate triggers the next frame.
        if (scroller.computeScrollOffset()) {
            scrollTo(scroller.getCurrX(), scroller.getCurrY());
            postInvalidate();
        }
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        // onDetachedFromWindow releases and nulls the tracker, so a view that is attached again
        // needs a new one before onTouchEvent uses it.
        if (velocityTracker == null) {
            velocityTracker = VelocityTracker.obtain();
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        // The tracker is obtained in init or on attach and released here.
        velocityTracker.recycle();
        velocityTracker = null;
        super.onDetachedFromWindow();
    }

    public void setAdapter(TableViewAdapter adapter) {
        this.adapter = adapter;
    }

    public void refresh() {
        if (adapter == null) {
            return;
        }
        // Rebuilds both columns from scratch: the placeholders go first, then the content and menu
        // view for each position, with null views skipped.
        contentContainer.removeAllViews();
        menuContainer.removeAllViews();
        addContentPlaceholder();
        addMenuPlaceholder();
        for (int i = 0; i < adapter.getCount(); i++) {
            View contentView = adapter.getContentView(i, contentContainer);
            if (contentView != null) {
                this.contentContainer.addView(contentView);
            }
            if (adapter.getMenuView(i, menuContainer) != null) {
                menuContainer.addView(adapter.getMenuView(i, menuContainer));
            }
        }
    }

    private void addMenuPlaceholder() {

        // Placeholders are always requested with position 0.
        View menuPlaceholder = adapter.getMenuPlaceholder(0, menuContainer);
        if (menuPlaceholder != null) {
            menuContainer.addView(menuPlaceholder);
        } else {
            View contentPlaceholder = adapter.getContentPlaceholder(0, contentContainer);
            // If there is no menu placeholder but the content placeholder is visible, an invisible
            // TextView of the same measured height is added. This keeps menu rows level with the
            // content rows below the placeholder.
            if (contentPlaceholder != null && contentPlaceholder.getVisibility() != View.GONE) {
                contentPlaceholder.measure(View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED),
                        View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
                TextView textView = new TextView(getContext());
                textView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, contentPlaceholder.getMeasuredHeight()));
                textView.setText("");
                textView.setVisibility(View.INVISIBLE);
                menuContainer.addView(textView);
            }
        }
    }

    private void addContentPlaceholder() {

        View contentPlaceholder = adapter.getContentPlaceholder(0, contentContainer);
        if (contentPlaceholder != null) {
            contentContainer.addView(contentPlaceholder);
        } else {
            // The fallback view is GONE, so it takes no space in the content column.
            contentPlaceholder = new View(getContext());
            contentPlaceholder.setVisibility(View.GONE);
            contentContainer.addView(contentPlaceholder);
        }
    }
}
