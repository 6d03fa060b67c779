package com.raldelor.xunpao.ui.concern;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

/**
 * Forwards to the same openInfoPage as ConcernClickListener, which tells the views apart by id.
 */
class ConcernSecondClickListener extends DebouncingOnClickListener {
  private final ConcernFragment$$ViewBinder binder;

  private final ConcernFragment fragment;

  ConcernSecondClickListener(ConcernFragment$$ViewBinder binder, ConcernFragment fragment) {
    this.binder = binder;
    this.fragment = fragment;
  }

  @Override
  public void doClick(View view) {
    fragment.openInfoPage(view);
  }
}
