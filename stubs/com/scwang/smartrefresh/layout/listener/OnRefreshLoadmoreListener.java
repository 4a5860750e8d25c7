// Stand-in for SmartRefreshLayout 1.0.x's OnRefreshLoadmoreListener: both callbacks in one listener.
package com.scwang.smartrefresh.layout.listener;

public interface OnRefreshLoadmoreListener extends OnRefreshListener, OnLoadmoreListener {
}
