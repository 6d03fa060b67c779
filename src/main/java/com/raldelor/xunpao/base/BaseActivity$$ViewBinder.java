package com.raldelor.xunpao.base;

import android.view.View;

import butterknife.ButterKnife;

import com.raldelor.xunpao.R;

/**
 * Binds the optional nav_back view of every BaseActivity to back(); the subclasses' binders call
 * this one first.
 */
public class BaseActivity$$ViewBinder<T extends BaseActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(ButterKnife.Finder finder, final T target, Object source) {
    // The view is optional, so layouts without nav_back bind without error.
    View view = finder.findOptionalView(source, R.id.nav_back, null);
    if (view != null) {
      view.setOnClickListener(new BackClickListener(this, target));
    }
  }

  /**
   * Nothing is released; the click listener stays on the view.
   */
  @Override public void unbind(T target) {
  }
}
