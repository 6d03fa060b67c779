package com.raldelor.xunpao.ui.user.dialogs;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

/**
 * Forwards a debounced click to cancel() on val$target. this$0 is stored but never read here.
 */
class TanedaCancelListener extends DebouncingOnClickListener {
  final TanedaDialog$$ViewBinder this$0;
  final TanedaDialog val$target;

  TanedaCancelListener(TanedaDialog$$ViewBinder this$0, TanedaDialog target) {
    this.this$0 = this$0;
    this.val$target = target;
  }

  @Override
  public void doClick(View view) {
    // The DebouncingOnClickListener base class drops repeated clicks before this runs.
    this.val$target.cancel();
  }
}
