/*
 * ViewPager whose swipe paging stays off until setScroll(true) is called; while it is off, touches
 * still reach the child views, but the pager never starts a drag.
 */
package com.soltebex.common.view;

import android.content.Context;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.MotionEvent;

/**
 *
 * 禁止滑动的ViewPager
 */
public class NoScrollViewPager extends ViewPager {
	private boolean scrollEnabled;
	public NoScrollViewPager(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public NoScrollViewPager(Context context) {
		super(context);
	}

	@Override
	public boolean dispatchTouchEvent(MotionEvent ev) {
		return super.dispatchTouchEvent(ev);
	}

	@Override
	public boolean onInterceptTouchEvent(MotionEvent ev) {
		if(scrollEnabled){
			return super.onInterceptTouchEvent(ev);
		}else {
			return false;
		}

	}

	@Override
	public boolean onTouchEvent(MotionEvent ev) {
		if(scrollEnabled) {
			return super.onTouchEvent(ev);
		}else {
			// Consuming the event while paging is disabled keeps it from passing to views behind
			// the pager.
			return true;
		}
	}

	public void setScroll(boolean isScroll){
		scrollEnabled = isScroll;
	}
}
