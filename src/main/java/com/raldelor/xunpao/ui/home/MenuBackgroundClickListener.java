/*
 * Debounced click listener that calls backClick on the calendar fragment it was given, whatever
 * view was clicked.
 */
package com.raldelor.xunpao.ui.home;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class MenuBackgroundClickListener extends DebouncingOnClickListener {
  final CalendarFragment$$ViewBinder binder;
  final CalendarFragment fragment;

  MenuBackgroundClickListener(CalendarFragment$$ViewBinder binder, CalendarFragment fragment) {
    this.binder = binder;
    this.fragment = fragment;
  }

  @Override
  public void doClick(View view) {
    fragment.backClick();
  }
}
