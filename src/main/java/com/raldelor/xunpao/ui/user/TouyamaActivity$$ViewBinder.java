/*
 * Butter Knife view binder for TouyamaActivity. It binds the `recycler` view into `mRecycler` and
 * attaches a click listener to the `nao` view. Both lookups are required.
 */
package com.raldelor.xunpao.ui.user;

import android.view.View;

import butterknife.ButterKnife;

import com.raldelor.xunpao.R;
import com.raldelor.xunpao.base.BaseActivity$$ViewBinder;

public class TouyamaActivity$$ViewBinder<T extends TouyamaActivity>
    extends BaseActivity$$ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    super.bind(finder, target, source);
    View view;
    view = finder.findRequiredView(source, R.id.recycler, "field 'mRecycler'");
    // `castView` converts the found view to the field's type and reports the id and description if
    // the cast fails.
    target.mRecycler = finder.castView(view, R.id.recycler, "field 'mRecycler'");
    view = finder.findRequiredView(source, R.id.nao, "method 'nao'");
    view.setOnClickListener(new TouyamaClickListener(this, target));
  }

  @Override
  public void unbind(T target) {
    super.unbind(target);
    // Only the field is cleared; the `nao` listener remains on its view.
    target.mRecycler = null;
  }
}
