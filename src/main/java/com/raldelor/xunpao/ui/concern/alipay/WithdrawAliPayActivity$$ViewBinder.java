/*
 * Wires the withdraw list screen. It binds the recycler and the swipe-refresh layout to the
 * activity's fields and attaches a debounced listener to the add button that calls add().
 */
package com.raldelor.xunpao.ui.concern.alipay;

import android.view.View;

import butterknife.ButterKnife;

import com.raldelor.xunpao.R;
import com.raldelor.xunpao.base.BaseActivity$$ViewBinder;

public class WithdrawAliPayActivity$$ViewBinder<T extends com.raldelor.xunpao.ui.concern.alipay.WithdrawAliPayActivity> extends BaseActivity$$ViewBinder<T> {
  @Override public void bind(ButterKnife.Finder finder, final T target, Object source) {
    super.bind(finder, target, source);

    View view;
    // All three views are required: a layout missing any of them makes binding fail rather than
    // leaving a field null.
    view = finder.findRequiredView(source, R.id.recycler, "field 'mRecycler'");
    target.mRecycler = finder.castView(view, R.id.recycler, "field 'mRecycler'");
    view = finder.findRequiredView(source, R.id.refreshLayout, "field 'mRefreshLayout'");
    target.mRefreshLayout = finder.castView(view, R.id.refreshLayout, "field 'mRefreshLayout'");
    view = finder.findRequiredView(source, R.id.nav_add, "method 'add'");
    view.setOnClickListener(new AddAccountButtonListener(this, target));
  }

  @Override public void unbind(T target) {
    super.unbind(target);

    // Unbinding clears both view fields; the add button's listener stays on its view.
    target.mRecycler = null;
    target.mRefreshLayout = null;
  }
}
