// Stand-in for the drop-badge library's badge (not served): a TextView that, when it can move, is dragged through DropCoverManager.
package com.view.drop;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.TextView;

public class WaterDrop extends TextView {
    private boolean canMove;
    private DropCover.OnDragCompeteListener onDragCompeteListener;

    public WaterDrop(Context context) {
        super(context);
    }

    public WaterDrop(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setCanMove(boolean canMove) {
        this.canMove = canMove;
    }

    public void setOnDragCompeteListener(DropCover.OnDragCompeteListener listener) {
        onDragCompeteListener = listener;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (!canMove) {
            return super.onTouchEvent(event);
        }
        DropCoverManager manager = DropCoverManager.getInstance();
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                getParent().requestDisallowInterceptTouchEvent(true);
                manager.startDrag(this, event.getRawX(), event.getRawY(), onDragCompeteListener);
                break;
            case MotionEvent.ACTION_MOVE:
                if (manager.isCoverAttached()) {
                    manager.moveDrag(event.getRawX(), event.getRawY());
                }
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                getParent().requestDisallowInterceptTouchEvent(false);
                if (manager.isCoverAttached()) {
                    manager.endDrag(this, event.getRawX(), event.getRawY());
                }
                break;
            default:
                break;
        }
        return true;
    }
}
