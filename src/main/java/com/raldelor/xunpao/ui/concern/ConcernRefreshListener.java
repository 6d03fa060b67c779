/*
 * Pull-to-refresh handler: each gesture calls ConcernFragment.init() again, and the balance and
 * real-name callbacks stop the spinner when their replies arrive.
 */
package com.raldelor.xunpao.ui.concern;

import android.support.v4.widget.SwipeRefreshLayout;

class ConcernRefreshListener implements SwipeRefreshLayout.OnRefreshListener {
  final ConcernFragment fragment;

  ConcernRefreshListener(ConcernFragment fragment) {
      this.fragment = fragment;
    }

    @Override public void onRefresh() {
      this.fragment.init();
    }
  }
