/*
 * Attaches click listeners to a PhoneDialog's submit and cancel views; each listener is given this
 * binder and the dialog. A view missing from the layout is skipped.
 */
package com.raldelor.xunpao.ui.user.dialogs;

import android.view.View;

import butterknife.ButterKnife;

import com.raldelor.xunpao.R;

public class PhoneDialog$$ViewBinder<T extends PhoneDialog> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findOptionalView(source, R.id.submit, null);
    if (view != null) {
      view.setOnClickListener(
        new PhoneCallListener(this, target));
    }
    view = finder.findOptionalView(source, R.id.cancel, null);
    if (view != null) {
      view.setOnClickListener(
        new PhoneCancelListener(this, target));
    }
  }

  /**
   * bind keeps no references, so there is nothing to release here.
   */
  @Override
  public void unbind(T target) {
  }
}
