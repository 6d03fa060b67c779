/*
 * Error handler for a refresh stream: on any failure it only hides the refresh spinner and leaves
 * the list and its load-more status as they were.
 */
package com.raldelor.xunpao.ui.user;

import rx.functions.Action1;

class SukuraRefreshErrorAction implements Action1<Throwable> {
  final SukuraActivity activity;

  SukuraRefreshErrorAction(SukuraActivity target) {
    activity = target;
  }

  @Override public void call(Throwable value) {
    onRefreshFailed(value);
  }

  public void onRefreshFailed(Throwable throwable) {
    activity.mRefreshLayout.setRefreshing(false);
  }
}
