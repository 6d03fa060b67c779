/*
 * Binds RuruActivity's pager indicator and pager from the layout by id after the base binder has
 * bound its own views, and on unbind clears both references so the activity stops holding those
 * views.
 */
package com.raldelor.xunpao.ui.user;

import android.view.View;

import butterknife.ButterKnife;

import com.raldelor.xunpao.R;
import com.raldelor.xunpao.base.BaseActivity$$ViewBinder;

public class RuruActivity$$ViewBinder<T extends RuruActivity> extends BaseActivity$$ViewBinder<T> {
  @Override public void bind(ButterKnife.Finder finder, T target, Object source) {
    super.bind(finder, target, source);

    View view;
    view = finder.findRequiredView(source, R.id.pager_indicator, "field 'mPagerIndicator'");
    target.mPagerIndicator = finder.castView(view, R.id.pager_indicator, "field 'mPagerIndicator'");
    view = finder.findRequiredView(source, R.id.pager, "field 'mPager'");
    target.mPager = finder.castView(view, R.id.pager, "field 'mPager'");
  }

  /**
   * The base references are released first, then this class's two fields, mirroring the order used
   * in bind.
   */
  @Override public void unbind(T target) {
    super.unbind(target);
    target.mPagerIndicator = null;
    target.mPager = null;
  }
}
