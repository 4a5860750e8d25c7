// Stand-in for SwipeMenuListView: a ListView that, when a row is swiped sideways, shows the creator's menu beside the row.
package com.baoyz.swipemenulistview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.PopupWindow;

public class SwipeMenuListView extends ListView {

    /** A swipe towards the left opens the menu. */
    public static final int DIRECTION_LEFT = 1;
    public static final int DIRECTION_RIGHT = -1;

    public interface OnMenuItemClickListener {
        /** Returns true to keep the menu open. */
        boolean onMenuItemClick(int position, SwipeMenu menu, int index);
    }

    private SwipeMenuCreator menuCreator;
    private OnMenuItemClickListener onMenuItemClickListener;
    private int direction = DIRECTION_LEFT;
    private float downX;
    private float downY;
    private PopupWindow openMenu;

    public SwipeMenuListView(Context context) {
        super(context);
    }

    public SwipeMenuListView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setMenuCreator(SwipeMenuCreator menuCreator) {
        this.menuCreator = menuCreator;
    }

    public void setOnMenuItemClickListener(OnMenuItemClickListener listener) {
        this.onMenuItemClickListener = listener;
    }

    public void setSwipeDirection(int direction) {
        this.direction = direction;
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        if (ev.getActionMasked() == MotionEvent.ACTION_DOWN) {
            downX = ev.getX();
            downY = ev.getY();
        } else if (ev.getActionMasked() == MotionEvent.ACTION_UP) {
            float dx = (downX - ev.getX()) * direction;
            float dy = Math.abs(ev.getY() - downY);
            // The menu opens only when the finger lifts after a swipe of more than three touch
            // slops that is over twice as wide as it is tall. In the library, the row instead
            // slides open under the finger.
            if (dx > ViewConfiguration.get(getContext()).getScaledTouchSlop() * 3 && dx > dy * 2) {
                int position = pointToPosition((int) downX, (int) downY);
                if (position != INVALID_POSITION && openMenu(position)) {
                    MotionEvent cancel = MotionEvent.obtain(ev);
                    cancel.setAction(MotionEvent.ACTION_CANCEL);
                    super.onTouchEvent(cancel);
                    cancel.recycle();
                    return true;
                }
            }
        }
        return super.onTouchEvent(ev);
    }

    /** Shows the menu of the row at position beside it; false if the row has none. */
    public boolean openMenu(final int position) {
        ListAdapter adapter = getAdapter();
        if (menuCreator == null || (adapter instanceof BaseSwipListAdapter
                && !((BaseSwipListAdapter) adapter).getSwipEnableByPosition(position))) {
            return false;
        }
        View row = getChildAt(position - getFirstVisiblePosition());
        if (row == null) {
            return false;
        }
        final SwipeMenu menu = new SwipeMenu(getContext());
        menuCreator.create(menu);
        if (menu.getMenuItems().isEmpty()) {
            return false;
        }
        closeMenu();
        LinearLayout bar = new LinearLayout(getContext());
        int width = 0;
        for (int i = 0; i < menu.getMenuItems().size(); i++) {
            SwipeMenuItem item = menu.getMenuItems().get(i);
            ImageView button = new ImageView(getContext());
            button.setBackgroundDrawable(item.getBackground());
            button.setImageDrawable(item.getIcon());
            button.setScaleType(ImageView.ScaleType.CENTER);
            final int index = i;
            button.setOnClickListener(v -> {
                boolean keepOpen = onMenuItemClickListener != null
                        && onMenuItemClickListener.onMenuItemClick(position, menu, index);
                if (!keepOpen) {
                    closeMenu();
                }
            });
            bar.addView(button, new LinearLayout.LayoutParams(item.getWidth(), row.getHeight()));
            width += item.getWidth();
        }
        // The buttons sit in a popup laid over the row's end rather than inside the row, which the
        // library slides aside to reveal its menu.
        openMenu = new PopupWindow(bar, width, row.getHeight(), true);
        openMenu.setOutsideTouchable(true);
        openMenu.showAsDropDown(row, direction == DIRECTION_LEFT ? row.getWidth() - width : 0, -row.getHeight());
        return true;
    }

    public void closeMenu() {
        if (openMenu != null) {
            openMenu.dismiss();
            openMenu = null;
        }
    }
}
