/*
 * Debounced click handler created by the settings view binder; each accepted click starts the
 * activity's checkAndroidVersion() flow, whichever view was tapped.
 */
package com.raldelor.xunpao.ui.user;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class SettingsVersionClickListener extends DebouncingOnClickListener {
  final SettingsActivity$$ViewBinder viewBinder;
  final SettingsActivity activity;

  SettingsVersionClickListener(SettingsActivity$$ViewBinder viewBinder,
      SettingsActivity target) {
    this.viewBinder = viewBinder;
    activity = target;
  }

  @Override public void doClick(View view) {
    activity.checkAndroidVersion();
  }
}
