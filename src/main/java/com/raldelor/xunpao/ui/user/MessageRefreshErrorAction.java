/*
 * Error callback for the message screen's auto-refresh timer; it only turns off the refresh
 * spinner, so the indicator does not stay on when the timer stream fails.
 */
package com.raldelor.xunpao.ui.user;

import rx.functions.Action1;

class MessageRefreshErrorAction implements Action1<Throwable> {

    final MessageActivity activity;

    MessageRefreshErrorAction(MessageActivity activity) {
        this.activity = activity;
    }

    @Override
    public void call(Throwable throwable) {
        onRefreshError(throwable);
    }

    public void onRefreshError(Throwable throwable) {
        activity.mRefreshLayout.setRefreshing(false);
    }
}
