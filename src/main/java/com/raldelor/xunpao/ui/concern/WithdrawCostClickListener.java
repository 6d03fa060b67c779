/*
 * Debounced click listener that hands the tapped view to WithdrawActivity.click. It is bound to
 * gotoCost, so that id routes to HanazawaActivity.
 */
package com.raldelor.xunpao.ui.concern;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class WithdrawCostClickListener extends DebouncingOnClickListener {
  private final WithdrawActivity$$ViewBinder binder;

  private final WithdrawActivity activity;

  WithdrawCostClickListener(WithdrawActivity$$ViewBinder binder, WithdrawActivity activity) {
    this.binder = binder;
    this.activity = activity;
  }

  @Override
  public void doClick(View view) {
    activity.click(view);
  }
}
