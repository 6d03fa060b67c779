/*
 * Runs when the auto-refresh timer is subscribed and turns the spinner on before the first load is
 * requested.
 */
package com.raldelor.xunpao.ui.user;

import rx.functions.Action0;

class MessageRefreshStartAction implements Action0 {

    final MessageActivity activity;

    MessageRefreshStartAction(MessageActivity activity) {
        this.activity = activity;
    }

    @Override
    public void call() {
        activity.mRefreshLayout.setRefreshing(true);
    }
}
