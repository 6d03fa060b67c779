/*
 * Debounced click listener that forwards a click on its bound view to CheckInfoActivity.submit.
 * The clicked view itself is not passed along.
 */
package com.raldelor.xunpao.ui.concern;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class CheckInfoSubmitListener extends DebouncingOnClickListener {
  private final CheckInfoActivity$$ViewBinder binder;

  private final CheckInfoActivity activity;

  CheckInfoSubmitListener(CheckInfoActivity$$ViewBinder binder, CheckInfoActivity activity) {
    this.binder = binder;
    this.activity = activity;
  }

  @Override
  public void doClick(View view) {
    activity.submit();
  }
}
