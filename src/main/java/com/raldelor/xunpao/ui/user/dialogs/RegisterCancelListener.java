package com.raldelor.xunpao.ui.user.dialogs;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

/**
 * Forwards a debounced click to the dialog's cancel(). The binder is stored but never read here.
 */
class RegisterCancelListener extends DebouncingOnClickListener {
  final RegisterDialog$$ViewBinder binder;
  final RegisterDialog dialog;

  RegisterCancelListener(RegisterDialog$$ViewBinder binder, RegisterDialog dialog) {
    this.binder = binder;
    this.dialog = dialog;
  }

  @Override
  public void doClick(View view) {
    // The DebouncingOnClickListener base class drops repeated clicks before this runs.
    this.dialog.cancel();
  }
}
