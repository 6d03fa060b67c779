/*
 * Debounced click handler for the add-account button on the Alipay withdraw list. Each accepted
 * click calls the activity's add(), which opens the add-account screen.
 */
package com.raldelor.xunpao.ui.concern.alipay;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class AddAccountButtonListener extends DebouncingOnClickListener {
  final WithdrawAliPayActivity$$ViewBinder binder;

  final WithdrawAliPayActivity activity;

  AddAccountButtonListener(WithdrawAliPayActivity$$ViewBinder binder,
      WithdrawAliPayActivity activity) {
    super();
    this.binder = binder;
    this.activity = activity;
  }

  @Override
  public void doClick(View view) {
    activity.add();
  }
}
