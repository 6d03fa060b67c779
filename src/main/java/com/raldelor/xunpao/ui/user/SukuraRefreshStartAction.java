/*
 * Shows the refresh spinner; SukuraRefreshErrorAction and the data callback are the code that
 * hides it again.
 */
package com.raldelor.xunpao.ui.user;

import rx.functions.Action0;

class SukuraRefreshStartAction implements Action0 {
  final SukuraActivity activity;

  SukuraRefreshStartAction(SukuraActivity target) {
    activity = target;
  }

  @Override public void call() {
    activity.mRefreshLayout.setRefreshing(true);
  }
}
