/*
 * Debounced click listener that forwards each click its ButterKnife base lets through to back() on
 * the activity it was built with.
 */
package com.raldelor.xunpao.base;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class BackClickListener extends DebouncingOnClickListener {
  final BaseActivity$$ViewBinder binder;
  final BaseActivity target;

  BackClickListener(BaseActivity$$ViewBinder binder, BaseActivity baseActivity) {
    this.binder = binder;
    this.target = baseActivity;
  }

  @Override
  public void doClick(View view) {
    this.target.back();
  }
}
