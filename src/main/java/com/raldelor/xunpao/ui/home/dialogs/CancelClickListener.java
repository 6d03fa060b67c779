/*
 * Routes a cancel-button click to AdDialog.cancel, which dismisses the dialog; the ButterKnife
 * base class drops rapid repeat clicks.
 */
package com.raldelor.xunpao.ui.home.dialogs;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class CancelClickListener extends DebouncingOnClickListener {
  final AdDialog$$ViewBinder binder;
  final AdDialog dialog;

  CancelClickListener(AdDialog$$ViewBinder binder, AdDialog dialog) {
    this.binder = binder;
    this.dialog = dialog;
  }

  @Override
  public void doClick(View view) {
    dialog.cancel();
  }
}
