/*
 * Pull-to-refresh listener that reloads the card list in refresh mode, so the results replace the
 * current items and stop the spinner.
 */
package com.raldelor.xunpao.ui.concern.bank;

import android.support.v4.widget.SwipeRefreshLayout;

class RefreshListener implements SwipeRefreshLayout.OnRefreshListener {
    final WithdrawBankActivity activity;

    RefreshListener(WithdrawBankActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onRefresh() {
        activity.loadWithdrawCards(true);
    }
}
