/*
 * Runs when the startup timer is subscribed and shows the refresh spinner before the first account
 * load.
 */
package com.raldelor.xunpao.ui.concern.alipay;

class RefreshStartAction implements rx.functions.Action0 {
  final WithdrawAliPayActivity activity;

  RefreshStartAction(WithdrawAliPayActivity activity) {
    this.activity = activity;
  }

  @Override
  public void call() {
    activity.mRefreshLayout.setRefreshing(true);
  }
}
