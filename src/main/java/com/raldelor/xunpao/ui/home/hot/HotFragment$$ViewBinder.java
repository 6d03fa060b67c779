/*
 * ButterKnife view binding for HotFragment. bind finds the recycler and the swipe-refresh layout
 * by id in the inflated view and stores them in the fragment; unbind sets both back to null so the
 * fragment stops holding the old views.
 */
package com.raldelor.xunpao.ui.home.hot;

import butterknife.ButterKnife;

import com.raldelor.xunpao.R;

public class HotFragment$$ViewBinder<T extends HotFragment> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        target.mRecycler = finder.castView(finder.findRequiredView(source, R.id.recycler, "field 'mRecycler'"), R.id.recycler, "field 'mRecycler'");
        target.mRefreshLayout = finder.castView(finder.findRequiredView(source, R.id.refreshLayout, "field 'mRefreshLayout'"), R.id.refreshLayout, "field 'mRefreshLayout'");
    }

    @Override
    public void unbind(T target) {
        target.mRecycler = null;
        target.mRefreshLayout = null;
    }
}
