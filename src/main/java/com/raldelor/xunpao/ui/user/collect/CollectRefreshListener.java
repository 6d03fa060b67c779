/*
 * Handles the swipe-to-refresh gesture on the collection list by reloading from the first page,
 * with refreshing set to true.
 */
package com.raldelor.xunpao.ui.user.collect;

import android.support.v4.widget.SwipeRefreshLayout;

class CollectRefreshListener implements SwipeRefreshLayout.OnRefreshListener {

    final CollectFragment fragment;

    CollectRefreshListener(CollectFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onRefresh() {
        fragment.loadData(true);
    }
}
