// Stand-in for SmartRefreshLayout's RefreshHeader (the 1.x library is not served): the view shown
// above the content while it is pulled or refreshing.
package com.scwang.smartrefresh.layout.api;

import android.view.View;

public interface RefreshHeader {
    View getView();

    /** percent: pulled distance over the header height (1 = far enough to refresh). */
    void onPulling(float percent);

    void onRefreshing(boolean refreshing);
}
