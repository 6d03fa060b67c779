/*
 * Called by the recycler when the user reaches the end of the list; requests the next page through
 * loadData with refreshing false.
 */
package com.raldelor.xunpao.ui.user.collect;

import me.oo.recyclerview.OOLoadMoreListener;

class CollectLoadMoreListener implements OOLoadMoreListener {

    final CollectFragment fragment;

    CollectLoadMoreListener(CollectFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void loadMore() {
        fragment.loadData(false);
    }
}
