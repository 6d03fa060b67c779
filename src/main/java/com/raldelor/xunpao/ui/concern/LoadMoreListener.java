/*
 * Bridges the recycler's load-more event to activity.loadData(false), whereas a time-tab change
 * calls loadData(true).
 */
package com.raldelor.xunpao.ui.concern;

import me.oo.recyclerview.OOLoadMoreListener;

class LoadMoreListener implements OOLoadMoreListener {
  final IncomeExpenseInfoActivity activity;

  LoadMoreListener(IncomeExpenseInfoActivity activity) {
      this.activity = activity;
    }

    @Override public void loadMore() {
      activity.loadData(false);
    }
}
