/*
 * Debounced listener that RegisterActivity's view binder attaches to code_send. Each accepted tap
 * calls sendCode(), which checks the phone number before requesting a code.
 */
package com.raldelor.xunpao.ui.login;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class RegisterSendCodeClickListener extends DebouncingOnClickListener {
  final RegisterActivity$$ViewBinder binder;
  final RegisterActivity activity;

  RegisterSendCodeClickListener(RegisterActivity$$ViewBinder binder, RegisterActivity activity) {
    this.binder = binder;
    this.activity = activity;
  }

  @Override
  public void doClick(View view) {
      activity.sendCode();
    }
}
