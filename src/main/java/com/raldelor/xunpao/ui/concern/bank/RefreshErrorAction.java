/*
 * Error handler for the startup timer: it casts the raw argument to Throwable and hides the
 * spinner that RefreshStartAction showed.
 */
package com.raldelor.xunpao.ui.concern.bank;

class RefreshErrorAction implements rx.functions.Action1 {
    final WithdrawBankActivity activity;

    RefreshErrorAction(WithdrawBankActivity activity) {
        this.activity = activity;
    }

    @Override
    public void call(Object o) {
        onError((Throwable) o);
    }

    public void onError(Throwable error) {
        activity.mRefreshLayout.setRefreshing(false);
    }
}
