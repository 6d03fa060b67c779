/*
 * Handles the swipe-to-refresh gesture on the message list by reloading from the first page, with
 * refreshing set to true.
 */
package com.raldelor.xunpao.ui.user;

import android.support.v4.widget.SwipeRefreshLayout;

class MessageRefreshListener implements SwipeRefreshLayout.OnRefreshListener {

    final MessageActivity activity;

    MessageRefreshListener(MessageActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onRefresh() {
        activity.loadMessages(true);
    }
}
