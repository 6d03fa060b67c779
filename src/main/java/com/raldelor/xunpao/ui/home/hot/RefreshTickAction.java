/*
 * Runs when the startup timer fires. The tick value is ignored, and the fragment loads in refresh
 * mode, so the adapter's items are replaced.
 */
package com.raldelor.xunpao.ui.home.hot;

class RefreshTickAction implements rx.functions.Action1 {
    final HotFragment fragment;

    RefreshTickAction(HotFragment hotFragment) {
        this.fragment = hotFragment;
    }

    @Override
    public void call(Object obj) {
        onRefreshTick((Long) obj);
    }

    public void onRefreshTick(Long tick) {
        this.fragment.loadData(true);
    }
}
