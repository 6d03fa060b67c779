/*
 * Binds a NameDialog's title and input views and wires its submit and cancel buttons to debouncing
 * listeners that call back into the dialog. The buttons are looked up as optional, so a layout
 * without one of them leaves it without a listener.
 */
package com.raldelor.xunpao.ui.user.dialogs;

import android.view.View;

import butterknife.ButterKnife;

import com.raldelor.xunpao.R;

public class NameDialog$$ViewBinder<T extends NameDialog> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findOptionalView(source, R.id.name_input, null);
    target.nameInput = finder.castView(view, R.id.name_input, "field 'nameInput'");
    view = finder.findOptionalView(source, R.id.name_title, null);
    target.nameTitle = finder.castView(view, R.id.name_title, "field 'nameTitle'");
    view = finder.findOptionalView(source, R.id.submit, null);
    if (view != null) {
      view.setOnClickListener(
        new NameSubmitListener(this, target));
    }
    view = finder.findOptionalView(source, R.id.cancel, null);
    if (view != null) {
      view.setOnClickListener(
        new NameCancelListener(this, target));
    }
  }

  /**
   * Clearing both fields drops the dialog's references to views that no longer belong to it.
   */
  @Override
  public void unbind(T target) {
    target.nameInput = null;
    target.nameTitle = null;
  }
}
