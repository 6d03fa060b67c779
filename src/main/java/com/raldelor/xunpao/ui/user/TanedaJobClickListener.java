/*
 * Debounced handler for the job field. It passes the tapped view to the activity's shared
 * click(view), so the activity tells the fields apart by that view.
 */
package com.raldelor.xunpao.ui.user;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class TanedaJobClickListener extends DebouncingOnClickListener {
  final TanedaActivity$$ViewBinder viewBinder;
  final TanedaActivity activity;

  TanedaJobClickListener(TanedaActivity$$ViewBinder viewBinder,
      TanedaActivity target) {
    this.viewBinder = viewBinder;
    activity = target;
  }

  @Override public void doClick(View view) {
    activity.click(view);
  }
}
