/*
 * Debounced click listener that SignInActivity's binder sets on the sign-in container; each
 * accepted click calls signIn on that activity.
 */
package com.raldelor.xunpao.ui.home;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class SignInContainerClickListener extends DebouncingOnClickListener {
  final SignInActivity$$ViewBinder binder;
  final SignInActivity activity;

  SignInContainerClickListener(SignInActivity$$ViewBinder binder, SignInActivity activity) {
    this.binder = binder;
    this.activity = activity;
  }

  @Override
  public void doClick(View view) {
    activity.signIn();
  }
}
