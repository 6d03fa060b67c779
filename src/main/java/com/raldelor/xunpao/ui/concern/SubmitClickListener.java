/*
 * Debounced click listener that calls WithdrawSubmitActivity.submit for the bound submit view. The
 * clicked view is not passed, because submit reads the selection from the activity's own buttons.
 */
package com.raldelor.xunpao.ui.concern;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class SubmitClickListener extends DebouncingOnClickListener {
  private final WithdrawSubmitActivity$$ViewBinder binder;

  private final WithdrawSubmitActivity activity;

  SubmitClickListener(WithdrawSubmitActivity$$ViewBinder binder, WithdrawSubmitActivity activity) {
    this.binder = binder;
    this.activity = activity;
  }

  @Override
  public void doClick(View view) {
    activity.submit();
  }
}
