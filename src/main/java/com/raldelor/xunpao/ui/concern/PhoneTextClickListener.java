/*
 * Debounced click handler wired by HanazawaActivity's view binder. A click calls
 * activity.phoneText(), and the clicked view is not passed on.
 */
package com.raldelor.xunpao.ui.concern;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class PhoneTextClickListener extends DebouncingOnClickListener {
  final HanazawaActivity$$ViewBinder viewBinder;
  final HanazawaActivity activity;

    PhoneTextClickListener(HanazawaActivity$$ViewBinder viewBinder, HanazawaActivity activity) {
      this.viewBinder = viewBinder;
      this.activity = activity;
    }

    @Override public void doClick(View view) {
      this.activity.phoneText();
    }
  }
