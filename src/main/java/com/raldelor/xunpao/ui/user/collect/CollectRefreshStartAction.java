package com.raldelor.xunpao.ui.user.collect;

import e.c.a_2;

/**
 * Shows the spinner before the timer-driven load.
 */
class CollectRefreshStartAction implements a_2 {

    final CollectFragment fragment;

    CollectRefreshStartAction(CollectFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void call() {
        fragment.mRefreshLayout.setRefreshing(true);
    }
}
