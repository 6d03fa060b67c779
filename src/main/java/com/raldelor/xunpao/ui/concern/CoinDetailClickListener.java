/*
 * Debounced click handler wired by ConcernFragment's view binder. doClick passes the clicked view
 * unchanged to ConcernFragment.click, the same target the money-detail and rule listeners use.
 */
package com.raldelor.xunpao.ui.concern;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class CoinDetailClickListener extends DebouncingOnClickListener {
  final ConcernFragment$$ViewBinder viewBinder;
  final ConcernFragment fragment;

  CoinDetailClickListener(ConcernFragment$$ViewBinder viewBinder, ConcernFragment fragment) {
      this.viewBinder = viewBinder;
      this.fragment = fragment;
    }

    @Override public void doClick(View view) {
      this.fragment.click(view);
    }
  }
