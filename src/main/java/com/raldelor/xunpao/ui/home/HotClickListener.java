/*
 * Debounced click listener that calls hot on the home fragment it was given, whatever view was
 * clicked.
 */
package com.raldelor.xunpao.ui.home;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class HotClickListener extends DebouncingOnClickListener {
  final HomeFragment$$ViewBinder binder;
  final HomeFragment fragment;

  HotClickListener(HomeFragment$$ViewBinder binder, HomeFragment fragment) {
    this.binder = binder;
    this.fragment = fragment;
  }

  @Override
  public void doClick(View view) {
    fragment.hot();
  }
}
