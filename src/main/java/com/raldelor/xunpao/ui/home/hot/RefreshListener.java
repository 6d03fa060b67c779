/*
 * Pull-to-refresh handler: each swipe makes the fragment reload with refresh on, and
 * HotDataCallback later stops the spinner.
 */
package com.raldelor.xunpao.ui.home.hot;

import android.support.v4.widget.SwipeRefreshLayout;

class RefreshListener implements SwipeRefreshLayout.OnRefreshListener {
    final HotFragment fragment;

    RefreshListener(HotFragment hotFragment) {
        this.fragment = hotFragment;
    }

    @Override
    public void onRefresh() {
        this.fragment.loadData(true);
    }
}
