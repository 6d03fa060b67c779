/*
 * Wires the three buttons of an AvatarDialog layout to the dialog's click methods through
 * debouncing listeners. Each view is looked up as optional, so a layout without one of these ids
 * leaves that button without a listener instead of failing.
 */
package com.raldelor.xunpao.ui.user.dialogs;

import android.view.View;

import butterknife.ButterKnife;

import com.raldelor.xunpao.R;

public class AvatarDialog$$ViewBinder<T extends AvatarDialog> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findOptionalView(source, R.id.take_photo, null);
    if (view != null) {
      view.setOnClickListener(
        new TakePhotoListener(this, target));
    }
    view = finder.findOptionalView(source, R.id.take_pictures, null);
    if (view != null) {
      view.setOnClickListener(
        new TakePicturesListener(this, target));
    }
    view = finder.findOptionalView(source, R.id.cancel, null);
    if (view != null) {
      view.setOnClickListener(
        new AvatarCancelListener(this, target));
    }
  }

  /**
   * No fields are bound here, so there is nothing to clear on unbind.
   */
  @Override
  public void unbind(T target) {
  }
}
