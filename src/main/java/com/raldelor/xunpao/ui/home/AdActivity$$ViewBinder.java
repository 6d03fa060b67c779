/*
 * Wires AdActivity's views and click handlers to its layout for ButterKnife. bind first lets the
 * base activity binder attach its own views, then looks up each id in source, stores views in the
 * annotated fields and installs debouncing listeners that call back into the activity. unbind
 * clears the fields after the base class does the same. All lookups here are required except
 * nav_back, which is optional.
 */
package com.raldelor.xunpao.ui.home;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.raldelor.xunpao.R;

public class AdActivity$$ViewBinder<T extends com.raldelor.xunpao.ui.home.AdActivity> extends com.raldelor.xunpao.base.BaseActivity$$ViewBinder<T> {
  @Override public void bind(ButterKnife.Finder finder, final T target, Object source) {
    super.bind(finder, target, source);

    View view;
    view = finder.findRequiredView(source, R.id.collect_icon, "field 'mCollectIcon'");
    target.mCollectIcon = finder.castView(view, R.id.collect_icon, "field 'mCollectIcon'");
    view = finder.findRequiredView(source, R.id.collect_text, "field 'mCollectText'");
    target.mCollectText = finder.castView(view, R.id.collect_text, "field 'mCollectText'");
    view = finder.findRequiredView(source, R.id.join_time, "field 'mJoinTime'");
    target.mJoinTime = finder.castView(view, R.id.join_time, "field 'mJoinTime'");
    view = finder.findRequiredView(source, R.id.join_count, "field 'mJoinCount'");
    target.mJoinCount = finder.castView(view, R.id.join_count, "field 'mJoinCount'");
    view = finder.findRequiredView(source, R.id.join_title, "field 'mJoinTitle'");
    target.mJoinTitle = finder.castView(view, R.id.join_title, "field 'mJoinTitle'");
    // join_container is both stored in a field and made clickable; each debounced tap runs
    // checkJoin.
    view = finder.findRequiredView(source, R.id.join_container, "field 'mJoinContainer' and method 'checkJoin'");
    target.mJoinContainer = finder.castView(view, R.id.join_container, "field 'mJoinContainer'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(
          android.view.View p0
        ) {
          target.checkJoin();
        }
      });
    view = finder.findRequiredView(source, R.id.web_container, "field 'mWebContainer'");
    target.mWebContainer = finder.castView(view, R.id.web_container, "field 'mWebContainer'");
    // nav_back may be absent from the layout, so the listener that calls back is installed only
    // when a view is found.
    view = finder.findOptionalView(source, R.id.nav_back, null);
    if (view != null) {
      view.setOnClickListener(
        new DebouncingOnClickListener() {
          @Override
          public void doClick(
            android.view.View p0
          ) {
            target.back();
          }
        });
    }
    // collect_container and share_container get click handlers only, with no field kept on the
    // activity.
    view = finder.findRequiredView(source, R.id.collect_container, "method 'checkCollect'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(
          android.view.View p0
        ) {
          target.checkCollect();
        }
      });
    view = finder.findRequiredView(source, R.id.share_container, "method 'share'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(
          android.view.View p0
        ) {
          target.share();
        }
      });
  }

  @Override public void unbind(T target) {
    super.unbind(target);

    // Only the stored fields are cleared; the click listeners set in bind are not removed here.
    target.mCollectIcon = null;
    target.mCollectText = null;
    target.mJoinTime = null;
    target.mJoinCount = null;
    target.mJoinTitle = null;
    target.mJoinContainer = null;
    target.mWebContainer = null;
  }
}
