/*
 * Debounced click listener for one amount button that casts the tapped view to Button and hands it
 * to WithdrawSubmitActivity.select.
 */
package com.raldelor.xunpao.ui.concern;

import android.view.View;
import android.widget.Button;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

class Gold02ClickListener extends DebouncingOnClickListener {
  private final WithdrawSubmitActivity$$ViewBinder binder;

  private final WithdrawSubmitActivity activity;

  private final ButterKnife.Finder finder;

  Gold02ClickListener(WithdrawSubmitActivity$$ViewBinder binder, WithdrawSubmitActivity activity, ButterKnife.Finder finder) {
    this.binder = binder;
    this.activity = activity;
    this.finder = finder;
  }

  @Override
  public void doClick(View view) {
    // The name and index arguments only label the error raised if the view is not a Button.
    activity.select(finder.<Button>castParam(view, "doClick", 0, "select", 0));
  }
}
