package com.raldelor.xunpao.ui.concern.alipay;

/**
 * Shows the spinner before the first load starts.
 */
class RefreshStartAction implements e.c.a_2 {
  final WithdrawAliPayActivity activity;

  RefreshStartAction(WithdrawAliPayActivity activity) {
    this.activity = activity;
  }

  @Override
  public void call() {
    activity.mRefreshLayout.setRefreshing(true);
  }
}
