/*
 * Binds TanedaDialog's info container and its cancel and submit buttons, and attaches listeners
 * that call the dialog's cancel and submit. All three views are required, so the lookup fails if
 * the layout lacks one; the descriptive strings name the field and method for that error. unbind
 * clears the three fields.
 */
package com.raldelor.xunpao.ui.user.dialogs;

import android.view.View;

import butterknife.ButterKnife;

import com.raldelor.xunpao.R;

public class TanedaDialog$$ViewBinder<T extends TanedaDialog> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.inf_container, "field 'mInfoContainer'");
    target.mInfoContainer = finder.castView(view, R.id.inf_container, "field 'mInfoContainer'");
    view = finder.findRequiredView(source, R.id.cancel, "field 'mCancel' and method 'cancel'");
    target.mCancel = finder.castView(view, R.id.cancel, "field 'mCancel'");
    // The view already found for mCancel also receives the click listener, so one lookup serves
    // both the field and the method.
    view.setOnClickListener(
      new TanedaCancelListener(this, target));
    view = finder.findRequiredView(source, R.id.submit, "field 'mSubmit' and method 'submit'");
    target.mSubmit = finder.castView(view, R.id.submit, "field 'mSubmit'");
    view.setOnClickListener(
      new TanedaSubmitListener(this, target));
  }

  @Override
  public void unbind(T target) {
    target.mInfoContainer = null;
    target.mCancel = null;
    target.mSubmit = null;
  }
}
