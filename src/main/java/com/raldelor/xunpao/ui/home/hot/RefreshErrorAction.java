/*
 * Error handler for HotFragment's startup timer. It casts the error and only turns the refresh
 * spinner off, so no request is made and nothing is shown.
 */
package com.raldelor.xunpao.ui.home.hot;

class RefreshErrorAction implements rx.functions.Action1 {
    final HotFragment fragment;

    RefreshErrorAction(HotFragment hotFragment) {
        this.fragment = hotFragment;
    }

    @Override
    public void call(Object obj) {
        onRefreshError((Throwable) obj);
    }

    public void onRefreshError(Throwable throwable) {
        this.fragment.mRefreshLayout.setRefreshing(false);
    }
}
