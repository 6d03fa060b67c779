package com.raldelor.xunpao.ui.user;

import android.support.v4.widget.SwipeRefreshLayout;

/**
 * Pull-to-refresh handler for the message list.
 */
class MessageRefreshListener implements SwipeRefreshLayout.b_2 {

    final MessageActivity activity;

    MessageRefreshListener(MessageActivity activity) {
        this.activity = activity;
    }

    @Override
    public void cG() {
        activity.loadMessages(true);
    }
}
