/*
 * Debounced click handler created by the avatar screen's view binder; each accepted click calls
 * avatar() on the activity and ignores which view was clicked.
 */
package com.raldelor.xunpao.ui.user;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

/**
 * Holds both the binder and the target activity; only the activity is used when a click arrives.
 */
class AvatarPicClickListener extends DebouncingOnClickListener {
  final AvatarActivity$$ViewBinder viewBinder;
  final AvatarActivity activity;

  AvatarPicClickListener(AvatarActivity$$ViewBinder viewBinder,
      AvatarActivity target) {
    this.viewBinder = viewBinder;
    activity = target;
  }

  @Override public void doClick(View view) {
    activity.avatar();
  }
}
