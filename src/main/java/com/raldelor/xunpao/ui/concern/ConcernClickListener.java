/*
 * Debounced click listener that passes the clicked view itself to ConcernFragment.openInfoPage, so
 * the fragment gets to see which view was tapped.
 */
package com.raldelor.xunpao.ui.concern;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class ConcernClickListener extends DebouncingOnClickListener {
  private final ConcernFragment$$ViewBinder binder;

  private final ConcernFragment fragment;

  ConcernClickListener(ConcernFragment$$ViewBinder binder, ConcernFragment fragment) {
    this.binder = binder;
    this.fragment = fragment;
  }

  @Override
  public void doClick(View view) {
    fragment.openInfoPage(view);
  }
}
