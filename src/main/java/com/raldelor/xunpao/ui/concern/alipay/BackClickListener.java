/*
 * Debounced click handler for the optional back button on the add-account screen. Each accepted
 * click calls the activity's back(), which runs the normal back-press behavior.
 */
package com.raldelor.xunpao.ui.concern.alipay;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class BackClickListener extends DebouncingOnClickListener {
  final AddAlipayAccountActivity$$ViewBinder binder;

  final AddAlipayAccountActivity activity;

  BackClickListener(AddAlipayAccountActivity$$ViewBinder binder, AddAlipayAccountActivity activity) {
    super();
    this.binder = binder;
    this.activity = activity;
  }

  @Override
  public void doClick(View view) {
    activity.back();
  }
}
