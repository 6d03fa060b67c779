/*
 * Debounced click handler that passes the clicked view to SettingsActivity.cancel. castParam casts
 * the view to Button for parameter 0 of cancel; its string arguments name the listener method and
 * the target method.
 */
package com.raldelor.xunpao.ui.user;

import android.view.View;
import android.widget.Button;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

class SettingsCancelClickListener extends DebouncingOnClickListener {
  final SettingsActivity$$ViewBinder binder;

  final SettingsActivity activity;

  final ButterKnife.Finder finder;

  SettingsCancelClickListener(SettingsActivity$$ViewBinder binder, SettingsActivity activity,
      ButterKnife.Finder finder) {
    this.binder = binder;
    this.activity = activity;
    this.finder = finder;
  }

  @Override
  public void doClick(View view) {
    activity.cancel(
      finder.<Button>castParam(view, "doClick", 0, "cancel", 0)
    );
  }
}
