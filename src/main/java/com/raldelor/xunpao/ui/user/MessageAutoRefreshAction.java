/*
 * Runs when the message screen's timer emits and reloads the first page of messages by calling
 * loadMessages with refreshing set to true.
 */
package com.raldelor.xunpao.ui.user;

import rx.functions.Action1;

class MessageAutoRefreshAction implements Action1<Long> {

    final MessageActivity activity;

    MessageAutoRefreshAction(MessageActivity activity) {
        this.activity = activity;
    }

    @Override
    public void call(Long tick) {
        onTimerRefresh(tick);
    }

    public void onTimerRefresh(Long tick) {
        activity.loadMessages(true);
    }
}
