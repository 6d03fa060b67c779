/*
 * Binds CalendarFragment's recycler, hooks the optional menuBackground view to backClick, and
 * copies three color resources into int fields. unbind clears only the recycler; the colors are
 * plain ints and stay set.
 */
package com.raldelor.xunpao.ui.home;

import android.content.Context;
import android.content.res.Resources;
import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.raldelor.xunpao.R;

public class CalendarFragment$$ViewBinder<T extends com.raldelor.xunpao.ui.home.CalendarFragment> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.recycler, "field 'recycler'");
    target.recycler = finder.castView(view, R.id.recycler, "field 'recycler'");
    view = finder.findOptionalView(source, R.id.menuBackground, null);
    if (view != null) {
      view.setOnClickListener(
        new DebouncingOnClickListener() {
          @Override
          public void doClick(
            android.view.View p0
          ) {
            target.backClick();
          }
        });
    }
    // The colors are resolved once from the source's context resources, so they reflect the
    // configuration at bind time.
    Context context = finder.getContext(source);
    Resources res = context.getResources();
    target.colorPrimary = res.getColor(R.color.colorPrimary);
    target.dividers = res.getColor(R.color.dividers);
    target.secondary_text = res.getColor(R.color.secondary_text);
  }

  @Override public void unbind(T target) {
    target.recycler = null;
  }
}
