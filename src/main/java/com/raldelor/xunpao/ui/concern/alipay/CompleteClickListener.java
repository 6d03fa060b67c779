/*
 * Debounced click handler for the required complete button on the add-account screen. Each
 * accepted click runs complete(), which validates the form and submits the account.
 */
package com.raldelor.xunpao.ui.concern.alipay;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class CompleteClickListener extends DebouncingOnClickListener {
  final AddAlipayAccountActivity$$ViewBinder binder;

  final AddAlipayAccountActivity activity;

  CompleteClickListener(AddAlipayAccountActivity$$ViewBinder binder,
      AddAlipayAccountActivity activity) {
    super();
    this.binder = binder;
    this.activity = activity;
  }

  @Override
  public void doClick(View view) {
    activity.complete();
  }
}
