/*
 * Click handler for the login dialog's confirm control. DebouncingOnClickListener drops rapid
 * repeat clicks, so each accepted click starts one login through the dialog.
 */
package com.raldelor.xunpao.ui.home.dialogs;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class LoginClickListener extends DebouncingOnClickListener {
    final LoginDialog$$ViewBinder binder;
    final LoginDialog dialog;

    LoginClickListener(LoginDialog$$ViewBinder loginDialog$$ViewBinder, LoginDialog loginDialog) {
        this.binder = loginDialog$$ViewBinder;
        this.dialog = loginDialog;
    }

    @Override
    public void doClick(View view) {
        this.dialog.login();
    }
}
