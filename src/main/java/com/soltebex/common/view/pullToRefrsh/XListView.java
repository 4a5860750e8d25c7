/*
 * Watches raw touch movement to drive a pull-to-refresh header and owns a tappable footer for
 * loading more. onTouchEvent adds up how far the list is dragged down while its first row shows.
 * On release past 60dp it sets refreshing and calls onRefresh, and the header stays until
 * stopRefresh. startLoadMore, reached by a footer tap or by scrolling stopping at the end, sets
 * loading and calls onLoadMore until stopLoadMore. The view is its own scroll listener and
 * forwards events to the caller's listener.
 */
package com.soltebex.common.view.pullToRefrsh;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.widget.AbsListView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

/**
 * A ListView with pull-down refresh and a "load more" footer. Pulling the list down from its
 * top by more than the header height asks the listener to refresh; the footer, when enabled,
 * asks it to load more when tapped or when the list is scrolled to its end.
 */
public class XListView extends ListView implements AbsListView.OnScrollListener {

    /** Told when the user asks for a refresh or for more rows. */
    public interface XListViewListener {
        void onRefresh();

        void onLoadMore();
    }

    /** A scroll listener that is also told while the list is pulled. */
    public interface OnScrollListener extends AbsListView.OnScrollListener {
        void onXScrolling(View view);
    }

    /**
     * Pull threshold in dp, multiplied by density where it is compared; for example, 120 px at
     * density 2.
     */
    private static final int PULL_TO_REFRESH = 60;

    private final TextView headerView;
    private final TextView headerTimeView;
    private final LinearLayout header;
    private final TextView footerView;
    private XListViewListener listener;
    private AbsListView.OnScrollListener scrollListener;
    private boolean pullLoadEnable;
    private boolean refreshing;
    private boolean loading;
    /**
     * -1 means no move has been seen since the gesture ended, so the next move measures from its
     * own position instead of an old one.
     */
    private float lastY = -1;
    /**
     * Pixels the list has been dragged down in the current gesture; it never goes below zero.
     */
    private int pulled;

    public XListView(Context context, AttributeSet attrs) {
        super(context, attrs);
        float density = getResources().getDisplayMetrics().density;
        header = new LinearLayout(context);
        header.setOrientation(LinearLayout.VERTICAL);
        header.setGravity(Gravity.CENTER);
        headerView = new TextView(context);
        headerView.setText("下拉刷新");
        headerTimeView = new TextView(context);
        headerTimeView.setVisibility(GONE);
        header.addView(headerView);
        header.addView(headerTimeView);
        header.setPadding(0, 0, 0, 0);
        header.setVisibility(GONE);
        // Added as a header that cannot be selected and has no data, so it counts in
        // getHeaderViewsCount but is not a data row.
        addHeaderView(header, null, false);
        footerView = new TextView(context);
        footerView.setGravity(Gravity.CENTER);
        footerView.setMinHeight((int) (40 * density));
        footerView.setText("查看更多");
        footerView.setOnClickListener(v -> startLoadMore());
        // Goes through super because this class overrides setOnScrollListener to store the
        // caller's listener instead of registering it.
        super.setOnScrollListener(this);
    }

    public void setXListViewListener(XListViewListener listener) {
        this.listener = listener;
    }

    public void setPullLoadEnable(boolean enable) {
        pullLoadEnable = enable;
        if (enable) {
            // Checking the count keeps the footer from being added a second time when enable is
            // set again.
            if (getFooterViewsCount() == 0) {
                addFooterView(footerView, null, false);
            }
        } else if (getFooterViewsCount() > 0) {
            removeFooterView(footerView);
        }
    }

    public void setRefreshTime(String time) {
        headerTimeView.setText(time);
        headerTimeView.setVisibility(VISIBLE);
    }

    /**
     * The listener's owner must call this after onRefresh; until then refreshing blocks new pulls
     * and load-more.
     */
    public void stopRefresh() {
        refreshing = false;
        header.setVisibility(GONE);
        headerView.setText("下拉刷新");
    }

    /**
     * Ends a load-more; while loading is true, further footer taps and scrolls to the end are
     * ignored.
     */
    public void stopLoadMore() {
        loading = false;
        footerView.setText("查看更多");
    }

    @Override
    public void setOnScrollListener(AbsListView.OnScrollListener l) {
        // Only stores the listener: the list stays registered as its own scroll listener and
        // forwards events to this one.
        scrollListener = l;
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        switch (ev.getAction()) {
            case MotionEvent.ACTION_DOWN:
                lastY = ev.getRawY();
                pulled = 0;
                break;
            case MotionEvent.ACTION_MOVE:
                // A move that arrives without a down event starts its measurement from here.
                if (lastY < 0) {
                    lastY = ev.getRawY();
                }
                float deltaY = ev.getRawY() - lastY;
                lastY = ev.getRawY();
                // A pull counts only while the first row shows and no refresh runs. Once pulled is
                // above 0, moving up shrinks it: down 100 px then up 30 px leaves 70.
                if (getFirstVisiblePosition() == 0 && !refreshing && (deltaY > 0 || pulled > 0)) {
                    pulled = Math.max(0, pulled + (int) deltaY);
                    header.setVisibility(pulled > 0 ? VISIBLE : GONE);
                    headerView.setText(pulled > PULL_TO_REFRESH * getResources().getDisplayMetrics().density
                            ? "松开刷新" : "下拉刷新");
                    if (scrollListener instanceof OnScrollListener) {
                        ((OnScrollListener) scrollListener).onXScrolling(this);
                    }
                }
                break;
            default:
                lastY = -1;
                // Any action other than down or move, such as up or cancel, ends the gesture. For
                // example, pulled 130 at density 2 is over 120 and starts a refresh.
                if (pulled > PULL_TO_REFRESH * getResources().getDisplayMetrics().density && !refreshing) {
                    refreshing = true;
                    headerView.setText("正在刷新…");
                    if (listener != null) {
                        listener.onRefresh();
                    }
                } else if (!refreshing) {
                    header.setVisibility(GONE);
                }
                pulled = 0;
                break;
        }
        // The event still reaches ListView, so normal scrolling and item clicks keep working.
        return super.onTouchEvent(ev);
    }

    private void startLoadMore() {
        // Load-more never starts during a refresh or while one is already loading, and does
        // nothing while the footer is turned off.
        if (!pullLoadEnable || loading || refreshing) {
            return;
        }
        loading = true;
        footerView.setText("正在加载…");
        if (listener != null) {
            listener.onLoadMore();
        }
    }

    @Override
    public void onScrollStateChanged(AbsListView view, int scrollState) {
        // Fires when scrolling stops with the last position, the footer, in view and at least one
        // data row besides the headers and footers. For example, with one header and one footer,
        // getCount must be above 2.
        if (scrollState == SCROLL_STATE_IDLE && getLastVisiblePosition() == getCount() - 1
                && getFooterViewsCount() > 0 && getCount() > getHeaderViewsCount() + getFooterViewsCount()) {
            startLoadMore();
        }
        if (scrollListener != null) {
            scrollListener.onScrollStateChanged(view, scrollState);
        }
    }

    @Override
    public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
        if (scrollListener != null) {
            scrollListener.onScroll(view, firstVisibleItem, visibleItemCount, totalItemCount);
        }
    }
}
