/*
 * Click handler that forwards each click on its bound view to NaoActivity.phone; repeat clicks in
 * quick succession are dropped by the debouncing base class before doClick runs.
 */
package com.raldelor.xunpao.ui.user;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class NaoPhoneClickListener extends DebouncingOnClickListener {
  final NaoActivity$$ViewBinder binder;

  final NaoActivity activity;

  NaoPhoneClickListener(NaoActivity$$ViewBinder binder, NaoActivity activity) {
    this.binder = binder;
    this.activity = activity;
  }

  @Override
  public void doClick(View view) {
    activity.phone();
  }
}
