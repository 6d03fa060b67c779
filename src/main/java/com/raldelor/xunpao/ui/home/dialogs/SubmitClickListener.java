/*
 * Routes a submit-button click to AdDialog.submit, which validates and sends the answers; the
 * debouncing base class ignores a second click that arrives too soon.
 */
package com.raldelor.xunpao.ui.home.dialogs;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class SubmitClickListener extends DebouncingOnClickListener {
  final AdDialog$$ViewBinder binder;
  final AdDialog dialog;

  SubmitClickListener(AdDialog$$ViewBinder binder, AdDialog dialog) {
    this.binder = binder;
    this.dialog = dialog;
  }

  @Override
  public void doClick(View view) {
    dialog.submit();
  }
}
