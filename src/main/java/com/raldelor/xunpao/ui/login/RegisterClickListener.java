/*
 * Debounced listener that LoginActivity's view binder attaches to the register button. A tap calls
 * register(), which opens RegisterActivity with request code 10.
 */
package com.raldelor.xunpao.ui.login;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class RegisterClickListener extends DebouncingOnClickListener {
  final LoginActivity$$ViewBinder binder;
  final LoginActivity activity;

  RegisterClickListener(LoginActivity$$ViewBinder binder, LoginActivity activity) {
    this.binder = binder;
    this.activity = activity;
  }

  @Override
  public void doClick(View view) {
        activity.register();
      }
}
