/*
 * Debounced click handler wired by ConcernFragment's view binder. Unlike the detail listeners, it
 * drops the clicked view and calls fragment.share() directly.
 */
package com.raldelor.xunpao.ui.concern;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class ConcernShareClickListener extends DebouncingOnClickListener {
  final ConcernFragment$$ViewBinder viewBinder;
  final ConcernFragment fragment;

  ConcernShareClickListener(ConcernFragment$$ViewBinder viewBinder, ConcernFragment fragment) {
      this.viewBinder = viewBinder;
      this.fragment = fragment;
    }

    @Override public void doClick(View view) {
      this.fragment.share();
    }
  }
