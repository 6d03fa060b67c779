/*
 * Runs when the auto-refresh timer is subscribed and turns the spinner on before the first
 * loadData call.
 */
package com.raldelor.xunpao.ui.user.collect;

import rx.functions.Action0;

class CollectRefreshStartAction implements Action0 {

    final CollectFragment fragment;

    CollectRefreshStartAction(CollectFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void call() {
        fragment.mRefreshLayout.setRefreshing(true);
    }
}
