/*
 * Handler for a timer stream: every tick reloads the list as a refresh, and the tick count is
 * ignored.
 */
package com.raldelor.xunpao.ui.user;

import rx.functions.Action1;

class SukuraAutoRefreshAction implements Action1<Long> {
  final SukuraActivity activity;

  SukuraAutoRefreshAction(SukuraActivity target) {
    activity = target;
  }

  @Override public void call(Long value) {
    refreshOnTick(value);
  }

  public void refreshOnTick(Long tick) {
    activity.loadList(true);
  }
}
