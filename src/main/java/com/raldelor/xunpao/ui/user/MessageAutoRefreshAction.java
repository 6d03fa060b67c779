package com.raldelor.xunpao.ui.user;

import rx.functions.Action1;

/**
 * Timer callback that starts the first load of messages.
 */
class MessageAutoRefreshAction implements Action1<Long> {

    final MessageActivity activity;

    MessageAutoRefreshAction(MessageActivity activity) {
        this.activity = activity;
    }

    @Override
    public void call(Long integer) {
        onTimerRefresh(integer);
    }

    /**
     * Treated as a full refresh, so the list is replaced, not appended.
     */
    public void onTimerRefresh(Long integer) {
        activity.loadMessages(true);
    }
}
