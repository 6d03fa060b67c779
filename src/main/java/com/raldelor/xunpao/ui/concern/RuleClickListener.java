/*
 * Debounced click handler wired by ConcernFragment's view binder. doClick passes the clicked view
 * unchanged to ConcernFragment.click, like the coin and money detail listeners.
 */
package com.raldelor.xunpao.ui.concern;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class RuleClickListener extends DebouncingOnClickListener {
  final ConcernFragment$$ViewBinder viewBinder;
  final ConcernFragment fragment;

  RuleClickListener(ConcernFragment$$ViewBinder viewBinder, ConcernFragment fragment) {
      this.viewBinder = viewBinder;
      this.fragment = fragment;
    }

    @Override public void doClick(View view) {
      this.fragment.click(view);
    }
  }
