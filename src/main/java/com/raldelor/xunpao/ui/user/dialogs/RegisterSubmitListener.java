package com.raldelor.xunpao.ui.user.dialogs;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

/**
 * Forwards a debounced click to submit() on val$target. this$0 is stored but never read here.
 */
class RegisterSubmitListener extends DebouncingOnClickListener {
  final RegisterDialog$$ViewBinder this$0;
  final RegisterDialog val$target;

  RegisterSubmitListener(RegisterDialog$$ViewBinder this$0, RegisterDialog target) {
    this.this$0 = this$0;
    this.val$target = target;
  }

  @Override
  public void doClick(View view) {
    // The DebouncingOnClickListener base class drops repeated clicks before this runs.
    this.val$target.submit();
  }
}
