// Stand-in for SmartRefreshLayout's RefreshLayout interface (the 1.x library is not served):
// what a refresh listener gets to act on the layout.
package com.scwang.smartrefresh.layout.api;

public interface RefreshLayout {
    RefreshLayout finishRefresh();

    RefreshLayout finishRefresh(int delayed);

    boolean autoRefresh();

    boolean isRefreshing();
}
