/*
 * Debounced listener on the login screen's code_send button. An accepted tap calls sendCode(),
 * which checks the phone number before requesting an SMS code.
 */
package com.raldelor.xunpao.ui.login;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class SendCodeClickListener extends DebouncingOnClickListener {
  final LoginActivity$$ViewBinder binder;
  final LoginActivity activity;

  SendCodeClickListener(LoginActivity$$ViewBinder binder, LoginActivity activity) {
    this.binder = binder;
    this.activity = activity;
  }

  @Override
  public void doClick(View view) {
        activity.sendCode();
      }
}
