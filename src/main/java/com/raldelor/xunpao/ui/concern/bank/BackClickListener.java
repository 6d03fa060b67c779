/*
 * Debounced click handler that forwards a tap on the form's back button to
 * AddBankAccountActivity.back, which runs the normal back-press behavior.
 */
package com.raldelor.xunpao.ui.concern.bank;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class BackClickListener extends DebouncingOnClickListener {
    final AddBankAccountActivity$$ViewBinder binder;
    final AddBankAccountActivity activity;

    BackClickListener(AddBankAccountActivity$$ViewBinder binder, AddBankAccountActivity target) {
        this.binder = binder;
        this.activity = target;
    }

    @Override
    public void doClick(View view) {
        activity.back();
    }
}
