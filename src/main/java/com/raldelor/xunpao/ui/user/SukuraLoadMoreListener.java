/*
 * Load-more hook for the recycler: reaching the end requests more with refresh false, so the new
 * rows are appended.
 */
package com.raldelor.xunpao.ui.user;

import me.oo.recyclerview.OOLoadMoreListener;

class SukuraLoadMoreListener implements OOLoadMoreListener {
  final SukuraActivity activity;

  SukuraLoadMoreListener(SukuraActivity target) {
    activity = target;
  }

  @Override public void loadMore() {
    activity.loadList(false);
  }
}
