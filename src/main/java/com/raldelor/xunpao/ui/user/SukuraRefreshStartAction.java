package com.raldelor.xunpao.ui.user;

import e.c.a_2;

class SukuraRefreshStartAction implements a_2 {
  final SukuraActivity activity;

  SukuraRefreshStartAction(SukuraActivity target) {
    activity = target;
  }

  /**
   * Shows the spinner before the request starts.
   */
  @Override public void call() {
    activity.mRefreshLayout.setRefreshing(true);
  }
}
