/*
 * On the startup timer's single tick, loads the card list in refresh mode; the raw argument is
 * cast to Long and otherwise ignored.
 */
package com.raldelor.xunpao.ui.concern.bank;

class RefreshOnTickAction implements rx.functions.Action1 {
    final WithdrawBankActivity activity;

    RefreshOnTickAction(WithdrawBankActivity activity) {
        this.activity = activity;
    }

    @Override
    public void call(Object o) {
        onTick((Long) o);
    }

    public void onTick(Long tick) {
        activity.loadWithdrawCards(true);
    }
}
