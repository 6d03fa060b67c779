/*
 * Wires AdDialog's views: it binds the question RecyclerView field and attaches debounced click
 * listeners that route the cancel and submit buttons to the dialog's cancel and submit methods. A
 * missing view fails at bind time; unbind clears only the field.
 */
package com.raldelor.xunpao.ui.home.dialogs;

import android.view.View;

import butterknife.ButterKnife;

import com.raldelor.xunpao.R;

public class AdDialog$$ViewBinder<T extends AdDialog> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.issue_recycler, "field 'mRecycler'");
    target.mRecycler = finder.castView(view, R.id.issue_recycler, "field 'mRecycler'");
    view = finder.findRequiredView(source, R.id.cancel, "method 'cancel'");
    view.setOnClickListener(new CancelClickListener(this, target));
    view = finder.findRequiredView(source, R.id.submit, "method 'submit'");
    view.setOnClickListener(new SubmitClickListener(this, target));
  }

  @Override public void unbind(T target) {
    target.mRecycler = null;
  }
}
