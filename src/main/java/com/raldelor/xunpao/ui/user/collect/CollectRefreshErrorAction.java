/*
 * Error callback for the collection fragment's auto-refresh timer; it only turns off the refresh
 * spinner, so the indicator does not stay on after the timer stream fails.
 */
package com.raldelor.xunpao.ui.user.collect;

import rx.functions.Action1;

class CollectRefreshErrorAction implements Action1<Throwable> {

    final CollectFragment fragment;

    CollectRefreshErrorAction(CollectFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void call(Throwable throwable) {
        onRefreshError(throwable);
    }

    public void onRefreshError(Throwable throwable) {
        fragment.mRefreshLayout.setRefreshing(false);
    }
}
