/*
 * Runs when the startup timer is subscribed, turning on the refresh spinner before the first load
 * begins.
 */
package com.raldelor.xunpao.ui.concern.bank;

class RefreshStartAction implements rx.functions.Action0 {
    final WithdrawBankActivity activity;

    RefreshStartAction(WithdrawBankActivity activity) {
        this.activity = activity;
    }

    @Override
    public void call() {
        activity.mRefreshLayout.setRefreshing(true);
    }
}
