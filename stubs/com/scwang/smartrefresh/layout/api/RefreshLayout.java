// Stand-in for SmartRefreshLayout 1.0.x's RefreshLayout interface: the members the app calls on it.
package com.scwang.smartrefresh.layout.api;

public interface RefreshLayout {

    RefreshLayout setOnRefreshListener(com.scwang.smartrefresh.layout.listener.OnRefreshListener listener);

    RefreshLayout setOnLoadmoreListener(com.scwang.smartrefresh.layout.listener.OnLoadmoreListener listener);

    RefreshLayout setOnRefreshLoadmoreListener(com.scwang.smartrefresh.layout.listener.OnRefreshLoadmoreListener listener);

    RefreshLayout setEnableLoadmore(boolean enable);

    RefreshLayout setEnableAutoLoadmore(boolean enable);

    RefreshLayout setEnableOverScrollBounce(boolean enable);

    RefreshLayout setLoadmoreFinished(boolean finished);

    RefreshLayout finishRefresh();

    RefreshLayout finishLoadmore();

    RefreshLayout finishLoadmore(boolean success);

    boolean autoRefresh();

    boolean autoLoadmore();

    boolean isRefreshing();

    boolean isLoading();
}
