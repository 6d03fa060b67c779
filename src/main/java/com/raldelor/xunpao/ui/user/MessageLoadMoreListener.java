/*
 * Called by the recycler when the user reaches the end of the list; asks the activity for the next
 * page with refreshing false.
 */
package com.raldelor.xunpao.ui.user;

import me.oo.recyclerview.OOLoadMoreListener;

class MessageLoadMoreListener implements OOLoadMoreListener {

    final MessageActivity activity;

    MessageLoadMoreListener(MessageActivity activity) {
        this.activity = activity;
    }

    @Override
    public void loadMore() {
        activity.loadMessages(false);
    }
}
