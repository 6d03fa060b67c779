/*
 * Runs on the zero-delay startup timer's tick and triggers the first account load in refresh mode.
 */
package com.raldelor.xunpao.ui.concern.alipay;

class RefreshTimerAction implements rx.functions.Action1<Long> {
  final WithdrawAliPayActivity activity;

  RefreshTimerAction(WithdrawAliPayActivity activity) {
    this.activity = activity;
  }

  @Override
  public void call(Long tick) {
    activity.loadAccounts(true);
  }
}
