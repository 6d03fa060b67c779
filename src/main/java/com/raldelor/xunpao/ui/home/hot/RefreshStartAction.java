/*
 * Runs when the startup timer is subscribed and shows the refresh spinner until the first load's
 * reply stops it.
 */
package com.raldelor.xunpao.ui.home.hot;

class RefreshStartAction implements rx.functions.Action0 {
    final HotFragment fragment;

    RefreshStartAction(HotFragment hotFragment) {
        this.fragment = hotFragment;
    }

    @Override
    public void call() {
        this.fragment.mRefreshLayout.setRefreshing(true);
    }
}
