/*
 * Binds SukuraActivity's recycler, refresh layout and count text view by id after the base binder
 * runs, and binding fails if any id is absent. Unbind nulls all three so the activity no longer
 * holds them.
 */
package com.raldelor.xunpao.ui.user;

import android.view.View;

import butterknife.ButterKnife;

import com.raldelor.xunpao.R;
import com.raldelor.xunpao.base.BaseActivity$$ViewBinder;

public class SukuraActivity$$ViewBinder<T extends SukuraActivity> extends BaseActivity$$ViewBinder<T> {
  @Override public void bind(ButterKnife.Finder finder, T target, Object source) {
    super.bind(finder, target, source);

    View view;
    view = finder.findRequiredView(source, R.id.recycler, "field 'mRecycler'");
    target.mRecycler = finder.castView(view, R.id.recycler, "field 'mRecycler'");
    view = finder.findRequiredView(source, R.id.refreshLayout, "field 'mRefreshLayout'");
    target.mRefreshLayout = finder.castView(view, R.id.refreshLayout, "field 'mRefreshLayout'");
    view = finder.findRequiredView(source, R.id.sukura_count, "field 'mCount'");
    target.mCount = finder.castView(view, R.id.sukura_count, "field 'mCount'");
  }

  /**
   * Superclass fields are released first, mirroring bind's order.
   */
  @Override public void unbind(T target) {
    super.unbind(target);
    target.mRecycler = null;
    target.mRefreshLayout = null;
    target.mCount = null;
  }
}
