/*
 * Binds the six views of IncomeExpenseInfoActivity after the base binder has run. Each id is
 * looked up as a required view, so a layout that lacks it fails at bind time. The view is then
 * cast to the type of its matching field. unbind clears the same six fields after the base unbind,
 * so the activity keeps no view references afterwards.
 */
package com.raldelor.xunpao.ui.concern;

import android.view.View;

import butterknife.ButterKnife;

import com.raldelor.xunpao.R;
import com.raldelor.xunpao.base.BaseActivity$$ViewBinder;

public class IncomeExpenseInfoActivity$$ViewBinder<T extends IncomeExpenseInfoActivity> extends BaseActivity$$ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // Base bindings run first, so whatever BaseActivity$$ViewBinder binds is in place before these
    // fields.
    super.bind(finder, target, source);

    View view;
    // The quoted text names the target field in the error raised when the id is missing.
    view = finder.findRequiredView(source, R.id.time_container, "field 'mTimeContainer'");
    target.mTimeContainer = finder.castView(view, R.id.time_container, "field 'mTimeContainer'");
    view = finder.findRequiredView(source, R.id.recycler, "field 'mRecycler'");
    target.mRecycler = finder.castView(view, R.id.recycler, "field 'mRecycler'");
    view = finder.findRequiredView(source, R.id.nav_title, "field 'mTitle'");
    target.mTitle = finder.castView(view, R.id.nav_title, "field 'mTitle'");
    view = finder.findRequiredView(source, R.id.date, "field 'mDate'");
    target.mDate = finder.castView(view, R.id.date, "field 'mDate'");
    view = finder.findRequiredView(source, R.id.plus, "field 'mPlus'");
    target.mPlus = finder.castView(view, R.id.plus, "field 'mPlus'");
    view = finder.findRequiredView(source, R.id.minus, "field 'mMinus'");
    target.mMinus = finder.castView(view, R.id.minus, "field 'mMinus'");
  }

  @Override public void unbind(T target) {
    super.unbind(target);

    target.mTimeContainer = null;
    target.mRecycler = null;
    target.mTitle = null;
    target.mDate = null;
    target.mPlus = null;
    target.mMinus = null;
  }
}
