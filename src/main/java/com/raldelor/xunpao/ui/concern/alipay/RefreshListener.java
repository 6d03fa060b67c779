/*
 * Swipe-to-refresh handler for the withdraw screen. Each pull reloads the account list in refresh
 * mode, replacing the current items.
 */
package com.raldelor.xunpao.ui.concern.alipay;

import android.support.v4.widget.SwipeRefreshLayout;

class RefreshListener implements SwipeRefreshLayout.OnRefreshListener {
  final WithdrawAliPayActivity activity;

  RefreshListener(WithdrawAliPayActivity activity) {
    this.activity = activity;
  }

  @Override
  public void onRefresh() {
    activity.loadAccounts(true);
  }
}
