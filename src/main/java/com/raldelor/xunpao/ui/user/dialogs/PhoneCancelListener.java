package com.raldelor.xunpao.ui.user.dialogs;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

/**
 * Forwards a debounced click to the dialog's cancel(). The binder is stored but never read here.
 */
class PhoneCancelListener extends DebouncingOnClickListener {
  final PhoneDialog$$ViewBinder binder;
  final PhoneDialog dialog;

  PhoneCancelListener(PhoneDialog$$ViewBinder binder, PhoneDialog dialog) {
    this.binder = binder;
    this.dialog = dialog;
  }

  @Override
  public void doClick(View view) {
    // The DebouncingOnClickListener base class drops repeated clicks before this runs.
    this.dialog.cancel();
  }
}
