package com.raldelor.xunpao.ui.user.dialogs;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

/**
 * Forwards a debounced click to the dialog's submit(). The binder is stored but never read here.
 */
class TanedaSubmitListener extends DebouncingOnClickListener {
  final TanedaDialog$$ViewBinder binder;
  final TanedaDialog dialog;

  TanedaSubmitListener(TanedaDialog$$ViewBinder binder, TanedaDialog dialog) {
    this.binder = binder;
    this.dialog = dialog;
  }

  @Override
  public void doClick(View view) {
    // The DebouncingOnClickListener base class drops repeated clicks before this runs.
    this.dialog.submit();
  }
}
