/*
 * Stand-in for the SmartRefreshLayout library (com.scwang.smartrefresh 1.0.x): the interface the
 * listeners get, with the members the app calls plus autoRefresh/autoLoadmore.
 */
package com.scwang.smartrefresh.layout.api;

import android.view.ViewGroup;

import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

public interface RefreshLayout {

    ViewGroup getLayout();

    RefreshLayout finishRefresh();

    RefreshLayout finishRefresh(int delayed);

    RefreshLayout finishLoadmore(int delayed);

    RefreshLayout setEnableLoadMore(boolean enable);

    RefreshLayout setNoMoreData(boolean noMoreData);

    RefreshLayout setOnRefreshListener(OnRefreshListener listener);

    RefreshLayout setOnLoadmoreListener(OnLoadmoreListener listener);

    /** Starts a refresh as if pulled down (the listener is called); false when busy. */
    boolean autoRefresh();

    /** Starts loading more as if the end was reached (the listener is called); false when off or busy. */
    boolean autoLoadmore();
}
