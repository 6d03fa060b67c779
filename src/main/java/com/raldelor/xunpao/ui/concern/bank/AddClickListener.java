/*
 * Debounced click handler that forwards a tap on the list screen's add button to
 * WithdrawBankActivity.add; the click goes only to the activity.
 */
package com.raldelor.xunpao.ui.concern.bank;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class AddClickListener extends DebouncingOnClickListener {
    final WithdrawBankActivity$$ViewBinder binder;
    final WithdrawBankActivity activity;

    AddClickListener(WithdrawBankActivity$$ViewBinder binder, WithdrawBankActivity target) {
        this.binder = binder;
        this.activity = target;
    }

    @Override
    public void doClick(View view) {
        activity.add();
    }
}
