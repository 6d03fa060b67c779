/*
 * Debounced click handler created by the settings view binder; each accepted click calls the
 * activity's bmw() method, whichever view was tapped.
 */
package com.raldelor.xunpao.ui.user;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class SettingsItemClickListener extends DebouncingOnClickListener {
  final SettingsActivity$$ViewBinder viewBinder;
  final SettingsActivity activity;

  SettingsItemClickListener(SettingsActivity$$ViewBinder viewBinder,
      SettingsActivity target) {
    this.viewBinder = viewBinder;
    activity = target;
  }

  @Override public void doClick(View view) {
    activity.bmw();
  }
}
