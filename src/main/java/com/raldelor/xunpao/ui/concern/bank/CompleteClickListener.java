/*
 * Debounced click handler that forwards a tap on the form's complete button to
 * AddBankAccountActivity.complete, so a quick double tap runs complete once.
 */
package com.raldelor.xunpao.ui.concern.bank;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class CompleteClickListener extends DebouncingOnClickListener {
    final AddBankAccountActivity$$ViewBinder binder;
    final AddBankAccountActivity activity;

    CompleteClickListener(AddBankAccountActivity$$ViewBinder binder, AddBankAccountActivity target) {
        this.binder = binder;
        this.activity = target;
    }

    @Override
    public void doClick(View view) {
        activity.complete();
    }
}
