/*
 * Debounced click listener that forwards each accepted click to checkJoin on the ad activity,
 * whatever view was clicked.
 */
package com.raldelor.xunpao.ui.home;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class JoinClickListener extends DebouncingOnClickListener {
  final AdActivity$$ViewBinder binder;
  final AdActivity activity;

  JoinClickListener(AdActivity$$ViewBinder binder, AdActivity activity) {
    this.binder = binder;
    this.activity = activity;
  }

  @Override
  public void doClick(View view) {
    activity.checkJoin();
  }
}
