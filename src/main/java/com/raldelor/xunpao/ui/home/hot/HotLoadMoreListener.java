/*
 * Load-more hook for the hot list: when the recycler asks for more, the fragment fetches the next
 * page with refresh turned off.
 */
package com.raldelor.xunpao.ui.home.hot;

import me.oo.recyclerview.OOLoadMoreListener;

class HotLoadMoreListener implements OOLoadMoreListener {
    final HotFragment fragment;

    HotLoadMoreListener(HotFragment hotFragment) {
        this.fragment = hotFragment;
    }

    @Override
    public void loadMore() {
        this.fragment.loadData(false);
    }
}
