/*
 * Stand-in for the SmartRefreshLayout library (com.scwang.smartrefresh 1.0.x) for this
 * app: the load-more listener (the app imports it from the api package).
 */
package com.scwang.smartrefresh.layout.api;

public interface OnLoadmoreListener {
    void onLoadmore(RefreshLayout refreshlayout);
}
