/*
 * Debounced click listener that forwards each accepted click to checkCollect on the ad activity,
 * whatever view was clicked.
 */
package com.raldelor.xunpao.ui.home;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class CollectClickListener extends DebouncingOnClickListener {
  final AdActivity$$ViewBinder binder;
  final AdActivity activity;

  CollectClickListener(AdActivity$$ViewBinder binder, AdActivity activity) {
    this.binder = binder;
    this.activity = activity;
  }

  @Override
  public void doClick(View view) {
    activity.checkCollect();
  }
}
