package com.raldelor.xunpao.ui.user;

import e.c.a_2;

/**
 * Shows the spinner before the timer-driven load begins.
 */
class MessageRefreshStartAction implements a_2 {

    final MessageActivity activity;

    MessageRefreshStartAction(MessageActivity activity) {
        this.activity = activity;
    }

    @Override
    public void call() {
        activity.mRefreshLayout.setRefreshing(true);
    }
}
