/*
 * Connects HomeFragment's pager indicator and three navigation clicks for ButterKnife. nav_sign_in
 * calls signIn, nav_ad calls phone and hot_go calls hot. The indicator is looked up as optional
 * and the clickable views as required. unbind clears only the indicator field.
 */
package com.raldelor.xunpao.ui.home;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.raldelor.xunpao.R;

public class HomeFragment$$ViewBinder<T extends com.raldelor.xunpao.ui.home.HomeFragment> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findOptionalView(source, R.id.pager_indicator, null);
    target.mPagerIndicator = finder.castView(view, R.id.pager_indicator, "field 'mPagerIndicator'");
    view = finder.findRequiredView(source, R.id.nav_sign_in, "method 'signIn'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(
          android.view.View p0
        ) {
          target.signIn();
        }
      });
    // The nav_ad view opens the phone dialog through phone.
    view = finder.findRequiredView(source, R.id.nav_ad, "method 'phone'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(
          android.view.View p0
        ) {
          target.phone();
        }
      });
    view = finder.findRequiredView(source, R.id.hot_go, "method 'hot'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(
          android.view.View p0
        ) {
          target.hot();
        }
      });
  }

  @Override public void unbind(T target) {
    target.mPagerIndicator = null;
  }
}
