/*
 * Click handler for the phone dialog's cancel control. DebouncingOnClickListener drops rapid
 * repeat clicks, and each accepted click cancels the dialog.
 */
package com.raldelor.xunpao.ui.home.dialogs;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class PhoneCancelClickListener extends DebouncingOnClickListener {
    final PhoneDialog$$ViewBinder binder;
    final PhoneDialog dialog;

    PhoneCancelClickListener(PhoneDialog$$ViewBinder phoneDialog$$ViewBinder, PhoneDialog phoneDialog) {
        this.binder = phoneDialog$$ViewBinder;
        this.dialog = phoneDialog;
    }

    @Override
    public void doClick(View view) {
        this.dialog.cancel();
    }
}
