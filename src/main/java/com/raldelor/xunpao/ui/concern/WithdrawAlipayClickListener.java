/*
 * Debounced click handler wired by WithdrawActivity's view binder. doClick passes the clicked view
 * unchanged to WithdrawActivity.click.
 */
package com.raldelor.xunpao.ui.concern;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class WithdrawAlipayClickListener extends DebouncingOnClickListener {
  final WithdrawActivity$$ViewBinder viewBinder;
  final WithdrawActivity activity;

    WithdrawAlipayClickListener(WithdrawActivity$$ViewBinder viewBinder, WithdrawActivity activity) {
      this.viewBinder = viewBinder;
      this.activity = activity;
    }

    @Override public void doClick(View view) {
      this.activity.click(view);
    }
  }
