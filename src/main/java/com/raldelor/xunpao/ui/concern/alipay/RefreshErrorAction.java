/*
 * Error handler for the startup timer in the withdraw screen. It hides the refresh spinner that
 * RefreshStartAction turned on.
 */
package com.raldelor.xunpao.ui.concern.alipay;

class RefreshErrorAction implements rx.functions.Action1<Throwable> {
  final WithdrawAliPayActivity activity;

  RefreshErrorAction(WithdrawAliPayActivity activity) {
    this.activity = activity;
  }

  @Override
  public void call(Throwable throwable) {
    activity.mRefreshLayout.setRefreshing(false);
  }
}
