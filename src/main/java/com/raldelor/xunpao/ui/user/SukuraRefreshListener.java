/*
 * Pull-to-refresh hook: a swipe reloads the list with refresh true, so the data callback replaces
 * the items instead of appending.
 */
package com.raldelor.xunpao.ui.user;

import android.support.v4.widget.SwipeRefreshLayout;

class SukuraRefreshListener implements SwipeRefreshLayout.OnRefreshListener {
  final SukuraActivity activity;

  SukuraRefreshListener(SukuraActivity target) {
    activity = target;
  }

  @Override public void onRefresh() {
    activity.loadList(true);
  }
}
