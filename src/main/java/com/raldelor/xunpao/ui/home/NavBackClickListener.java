/*
 * Debounced click listener that calls back on the ad activity, so this control acts as that
 * activity's back action.
 */
package com.raldelor.xunpao.ui.home;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class NavBackClickListener extends DebouncingOnClickListener {
  final AdActivity$$ViewBinder binder;
  final AdActivity activity;

  NavBackClickListener(AdActivity$$ViewBinder binder, AdActivity activity) {
    this.binder = binder;
    this.activity = activity;
  }

  @Override
  public void doClick(View view) {
    activity.back();
  }
}
