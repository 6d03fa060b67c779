/*
 * Fills the fragment's recycler and refresh-layout fields from the inflated layout by id, and sets
 * both fields back to null on unbind. findRequiredView fails on a missing id, and the quoted field
 * names label that failure.
 */
package com.raldelor.xunpao.ui.user.collect;

import android.view.View;

import butterknife.ButterKnife;

import com.raldelor.xunpao.R;

public class CollectFragment$$ViewBinder<T extends CollectFragment> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.recycler, "field 'mRecycler'");
    target.mRecycler = finder.castView(view, R.id.recycler, "field 'mRecycler'");
    view = finder.findRequiredView(source, R.id.refreshLayout, "field 'mRefreshLayout'");
    target.mRefreshLayout = finder.castView(view, R.id.refreshLayout, "field 'mRefreshLayout'");
  }

  @Override
  public void unbind(T target) {
    target.mRecycler = null;
    target.mRefreshLayout = null;
  }
}
