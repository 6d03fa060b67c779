/*
 * Runs when the collection fragment's one-second timer fires and loads the first page by calling
 * loadData with refreshing true.
 */
package com.raldelor.xunpao.ui.user.collect;

import rx.functions.Action1;

class CollectAutoRefreshAction implements Action1<Long> {

    final CollectFragment fragment;

    CollectAutoRefreshAction(CollectFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void call(Long tick) {
        onTimerRefresh(tick);
    }

    public void onTimerRefresh(Long tick) {
        fragment.loadData(true);
    }
}
