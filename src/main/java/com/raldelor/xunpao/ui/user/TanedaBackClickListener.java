/*
 * Debounced click handler created by the profile view binder. Unlike the field listeners, which
 * all go through click(view), each accepted click calls the activity's back().
 */
package com.raldelor.xunpao.ui.user;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class TanedaBackClickListener extends DebouncingOnClickListener {
  final TanedaActivity$$ViewBinder viewBinder;
  final TanedaActivity activity;

  TanedaBackClickListener(TanedaActivity$$ViewBinder viewBinder,
      TanedaActivity target) {
    this.viewBinder = viewBinder;
    activity = target;
  }

  @Override public void doClick(View view) {
    activity.back();
  }
}
