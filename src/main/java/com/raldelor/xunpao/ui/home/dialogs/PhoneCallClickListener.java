/*
 * Click handler for the phone dialog's call control. DebouncingOnClickListener drops rapid repeat
 * clicks, so each accepted click makes the dialog start one call.
 */
package com.raldelor.xunpao.ui.home.dialogs;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class PhoneCallClickListener extends DebouncingOnClickListener {
    final PhoneDialog$$ViewBinder binder;
    final PhoneDialog dialog;

    PhoneCallClickListener(PhoneDialog$$ViewBinder phoneDialog$$ViewBinder, PhoneDialog phoneDialog) {
        this.binder = phoneDialog$$ViewBinder;
        this.dialog = phoneDialog;
    }

    @Override
    public void doClick(View view) {
        this.dialog.call();
    }
}
