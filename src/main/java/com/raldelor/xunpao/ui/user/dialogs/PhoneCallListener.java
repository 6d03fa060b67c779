package com.raldelor.xunpao.ui.user.dialogs;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

/**
 * Forwards a debounced click to call() on val$target. this$0 is stored but never read here.
 */
class PhoneCallListener extends DebouncingOnClickListener {
  final PhoneDialog$$ViewBinder this$0;
  final PhoneDialog val$target;

  PhoneCallListener(PhoneDialog$$ViewBinder this$0, PhoneDialog target) {
    this.this$0 = this$0;
    this.val$target = target;
  }

  @Override
  public void doClick(View view) {
    // The DebouncingOnClickListener base class drops repeated clicks before this runs.
    this.val$target.call();
  }
}
