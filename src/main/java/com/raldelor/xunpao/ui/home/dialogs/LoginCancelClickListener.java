/*
 * Click handler for the login dialog's cancel control. ButterKnife's DebouncingOnClickListener
 * ignores clicks that arrive before its debounce resets, and each accepted click cancels the
 * dialog.
 */
package com.raldelor.xunpao.ui.home.dialogs;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class LoginCancelClickListener extends DebouncingOnClickListener {
    final LoginDialog$$ViewBinder binder;
    final LoginDialog dialog;

    LoginCancelClickListener(LoginDialog$$ViewBinder loginDialog$$ViewBinder, LoginDialog loginDialog) {
        this.binder = loginDialog$$ViewBinder;
        this.dialog = loginDialog;
    }

    @Override
    public void doClick(View view) {
        this.dialog.cancel();
    }
}
