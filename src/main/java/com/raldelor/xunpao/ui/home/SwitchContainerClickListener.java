/*
 * Debounced click listener that SignInActivity's binder sets on the switch container; each
 * accepted click calls switchCalandar to slide the calendar.
 */
package com.raldelor.xunpao.ui.home;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class SwitchContainerClickListener extends DebouncingOnClickListener {
  final SignInActivity$$ViewBinder binder;
  final SignInActivity activity;

  SwitchContainerClickListener(SignInActivity$$ViewBinder binder, SignInActivity activity) {
    this.binder = binder;
    this.activity = activity;
  }

  @Override
  public void doClick(View view) {
    activity.switchCalandar();
  }
}
